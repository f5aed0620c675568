/*
 * Checks ShieldDexLoader's loader lifecycle and its byte helpers on plain inputs.
 */
package com.unicom.xiaowo.account.shield;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.calnefen.warfare.LaunchedTest;
import com.calnefen.warfare.MainActivity;

import dalvik.system.DexClassLoader;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class ShieldDexLoaderTest extends LaunchedTest {

  @Test
  public void loadAndReleaseDex() throws Exception {
    DexClassLoader loader = ShieldDexLoader.loadDex(activity, activity.getFilesDir() + "/none.dex");
    assertSame(loader, ShieldDexLoader.getLoader());
    // Even with no dex file at the given path, the loader returns the very MainActivity class
    // already loaded, so app classes still resolve through it.
    assertSame(MainActivity.class, loader.loadClass(MainActivity.class.getName()));
    // releaseLoader hands back null and clears the loader that getLoader reports.
    assertNull(ShieldDexLoader.releaseLoader(loader));
    assertNull(ShieldDexLoader.getLoader());
  }

  @Test
  public void readsHeadersAndBytes() {
    byte[] dex = "dex\n035\0header-and-more".getBytes();
    // decodeHeader keeps only the first 15 bytes of its input as text, and null gives an empty
    // string.
    assertEquals("dex\n035\0header-", ShieldDexLoader.decodeHeader(dex));
    assertEquals("", ShieldDexLoader.decodeHeader(null));
    assertArrayEquals(dex, ShieldDexLoader.readAllBytes(new ByteArrayInputStream(dex)));
    assertNull(ShieldDexLoader.readAllBytes(null));
    assertFalse(ShieldDexLoader.writeDexFile(activity, new byte[15]));
  }
}

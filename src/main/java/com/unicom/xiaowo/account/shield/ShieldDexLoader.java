/*
 * Manages a dex file kept in a directory beside the app's files directory and a class loader over
 * it. writeDexFile strips a 16-byte header from a buffer, decodes the 4-byte-aligned body with
 * ByteCodec and writes the result to the cache file. loadDex builds a DexClassLoader over a given
 * path with that directory as its output directory. It keeps the loader in a static field until
 * releaseLoader clears it. Other helpers open the asset or the cached copy as a stream, read a
 * stream fully, and delete the cached files.
 */
package com.unicom.xiaowo.account.shield;

import android.content.Context;

import dalvik.system.DexClassLoader;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ShieldDexLoader {

  /**
   * The path constants are decoded once, at class initialization; the separators on both sides let
   * getCacheDir end in a directory separator.
   */
  private static final String cacheDirSuffix =
      File.separator
          + new String(ByteCodec.decode(""))
          + File.separator;
  private static final String cacheFileName =
      new String(ByteCodec.decode(""));
  private static final String dexRelativePath =
      new String(ByteCodec.decode(""))
          + File.separator
          + new String(ByteCodec.decode(""));
  private static final String assetName = new String(ByteCodec.decode(""));
  /**
   * Set by loadDex and cleared by releaseLoader; getLoader returns it as is.
   */
  private static DexClassLoader loader = null;

  public static DexClassLoader getLoader() {
    return loader;
  }

  /**
   * The parent is the context's class loader, so classes it can resolve take precedence. If an
   * exception occurs, null is returned and the stored loader is left unchanged.
   */
  public static DexClassLoader loadDex(Context ctx, String dexPath) {
    try {
      String cacheDir = getCacheDir(ctx);
      File file = new File(cacheDir);
      if (!file.exists()) {
        file.mkdirs();
      }
      return loader = new DexClassLoader(dexPath, cacheDir, null, ctx.getClassLoader());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Clears the stored loader so getLoader returns null afterwards, and always returns null.
   */
  public static DexClassLoader releaseLoader(DexClassLoader loader) {
    return ShieldDexLoader.loader = null;
  }

  public static String getCacheFilePath(Context context) {
    return getCacheDir(context) + cacheFileName;
  }

  /**
   * Returns the first 15 bytes as a string in the default charset; with fewer than 15 bytes the
   * out-of-bounds exception is caught and "" is returned.
   */
  public static String decodeHeader(byte[] dex) {
    if (dex == null) {
      return "";
    }
    String header = "";
    try {
      byte[] headerBytes = new byte[15];
      for (int i = 0; i < headerBytes.length; i++) {
        headerBytes[i] = dex[i];
      }
      header = new String(headerBytes);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return header;
  }

  public static boolean writeDexFile(Context ctx, byte[] buffer) {
    try {
      // skip the 16-byte header; only the 4-byte aligned part is decoded, the tail is kept as is
      int dexLength = buffer.length - 16;

      // Rounds down to a multiple of 4. A 123-byte buffer gives dexLength 107 and alignedLength
      // 104, so bytes 16 to 119 are decoded and the last 3 are copied unchanged. A buffer under 16
      // bytes fails on the negative array size and returns false.
      int alignedLength = (dexLength >> 2) << 2;

      byte[] alignedBytes = new byte[alignedLength];

      byte[] dexBytes = new byte[dexLength];

      for (int i = 0; i < alignedBytes.length; i++) {
        alignedBytes[i] = buffer[i + 16];
      }
      for (int i = 0; i < dexBytes.length; i++) {
        dexBytes[i] = buffer[i + 16];
      }
      byte[] decodedBytes = ByteCodec.decode(alignedBytes);
      for (int i = 0; i < alignedBytes.length; i++) {
        dexBytes[i] = decodedBytes[i];
      }

      File cacheDir = new File(ShieldDexLoader.getCacheDir(ctx));
      if (!cacheDir.exists()) {
        cacheDir.mkdirs();
      }
      String cacheFilePath = ShieldDexLoader.getCacheFilePath(ctx);
      File cacheFile = new File(cacheFilePath);
      // Any existing file is replaced. Write errors in the inner try are only logged, so the
      // method can still return true.
      if (cacheFile.exists()) {
        cacheFile.delete();
      }
      cacheFile.createNewFile();
      BufferedOutputStream bout = null;
      FileOutputStream fout = null;
      try {
        fout = new FileOutputStream(new File(cacheFilePath));
        bout = new BufferedOutputStream(fout);
        bout.write(dexBytes);
        bout.flush();
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        if (bout != null) {
          try {
            bout.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
        if (fout != null) {
          try {
            fout.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }

    return true;
  }

  public static byte[] readAllBytes(InputStream fin) {
    // Returns null for a null stream or when reading fails.
    if (fin == null) {
      return null;
    }
    try {
      return FileUtils.readStream(fin);
    } catch (Exception e) {
    }
    return null;
  }

  public static InputStream openAssetStream(Context context) {
    InputStream fin = null;
    try {
      // Returns null if the asset can't be opened.
      fin = context.getResources().getAssets().open(assetName);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return fin;
  }

  public static InputStream openCachedStream(Context context) {
    try {
      String dexpath = getCacheDir(context) + dexRelativePath;
      File file = new File(dexpath);
      // Returns null if the cached dex is absent.
      if (file.exists()) {
        return new FileInputStream(file);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Errors are silently ignored, as in deleteDexFile.
   */
  public static void deleteCacheFile(Context context) {
    try {
      String cacheFilePath = getCacheFilePath(context);
      FileUtils.deleteFile(new File(cacheFilePath));
    } catch (Exception e) {
    }
  }

  public static void deleteDexFile(Context context) {
    try {
      String dexPath = getCacheDir(context) + dexRelativePath;
      FileUtils.deleteFile(new File(dexPath));
    } catch (Exception e) {
    }
  }

  private static String getCacheDir(Context context) {
    // The directory lies in the parent of getFilesDir(), which is the app's data directory,
    // followed by the decoded suffix.
    return context.getFilesDir().getParent() + cacheDirSuffix;
  }
}

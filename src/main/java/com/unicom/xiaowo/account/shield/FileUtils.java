/*
 * Reads a whole stream into memory and deletes files.
 */
package com.unicom.xiaowo.account.shield;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

final class FileUtils {

  static byte[] readStream(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    int n;
    while ((n = in.read(buffer)) != -1) {
      // Only the n bytes from this read are copied, since the rest of the buffer may still hold
      // older data.
      out.write(buffer, 0, n);
    }
    return out.toByteArray();
  }

  static void deleteFile(File file) {
    file.delete();
  }
}

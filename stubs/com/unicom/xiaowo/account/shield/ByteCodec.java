// Stand-in for the encoding that hides this loader's names and its dex. Nothing hidden is decoded here:
// decode hands the bytes back unchanged.
package com.unicom.xiaowo.account.shield;

final class ByteCodec {

  static byte[] decode(String s) {
    return s.getBytes();
  }

  static byte[] decode(byte[] bytes) {
    return bytes;
  }
}

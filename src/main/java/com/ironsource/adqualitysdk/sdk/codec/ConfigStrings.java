/*
 * Holds three key strings decoded when the object is built, and joins a stored key with a caller
 * token. Decoding works on pairs of chars through sixteen rounds that use four static round
 * constants. The static initializer sets those constants before its first decode runs. Each decode
 * takes an output length computed from platform configuration values. The static counter and flag
 * fields are rewritten by most methods and are shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class ConfigStrings {
  // counter and flag are scrambling counters; branches that throw are traps
  private static int counter;
  private static int flag = 1;
  private static char xorKeyA;
  private static char xorKeyB;
  private static char xorKeyC;
  private static char xorKeyD;
  private String primaryKey;
  private String secondaryKey;
  private String tertiaryKey;

  static {
    // Must come before the decode below, because decryptPair reads the four round constants that
    // this call assigns.
    initConstants();
    decryptPair("", 15 + (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
    int i = counter + 75;
    flag = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
  }

  public ConfigStrings() {
    primaryKey =
        decryptPair("", 35 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern();
    secondaryKey = decryptPair("", 35 - KeyEvent.normalizeMetaState(0)).intern();
    tertiaryKey =
        decryptPair("", 35 + (ViewConfiguration.getTouchSlop() >> 8)).intern();
    decryptPair("", 15 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
  }

  public final String decodePrimary(String token) {
    counter = (flag + 71) % 128;
    // The counter writes around this call have no effect on the returned string.
    String result = appendDecoded(primaryKey, token);
    counter = (flag + 7) % 128;
    return result;
  }

  public final String decodeSecondary(String token) {
    String result;
    int i = flag + 3;
    counter = i % 128;
    if (i % 2 != 0) {
      result = appendDecoded(secondaryKey, token);
      int trap = 16 / 0;
    } else result = appendDecoded(secondaryKey, token);
    counter = (flag + 11) % 128;
    return result;
  }

  /**
   * Returns prefix, then a decoded middle string, then suffix, with a null prefix or suffix
   * treated as empty; the counter and flag updates in the suffix branch do not change the result.
   */
  private static String appendDecoded(String prefix, String suffix) {
    StringBuilder sb = new StringBuilder();
    if (prefix == null) {
      counter = (flag + 55) % 128;
      prefix = "";
    }
    StringBuilder sb2 =
        sb.append(prefix)
            .append(
                decryptPair("", 1 + (ViewConfiguration.getMinimumFlingVelocity() >> 16))
                    .intern());
    if (suffix != null) {
      int current = counter;
      flag = (current + 29) % 128;
      flag = (current + 35) % 128;
    } else {
      suffix = "";
    }
    return sb2.append(suffix).toString();
  }

  public final String getTertiaryKey() {
    int i = flag + 25;
    counter = i % 128;
    if (i % 2 == 0) {
      String result = tertiaryKey;
      counter = i % 128;
      if (i % 2 == 0) return result;
      int trap = 59 / 0;
      return result;
    }
    throw null;
  }

  public final String getPrimaryKey() {
    int i = counter + 27;
    flag = i % 128;
    if (i % 2 != 0) return primaryKey;
    throw null;
  }

  public static String getDefaultKey() {
    flag = (counter + 47) % 128;
    long time = ViewConfiguration.getGlobalActionKeyTimeout();
    // The sign of the timeout (-1, 0 or 1) is subtracted from 16, so the length is 17, 16 or 15; a
    // positive timeout gives 15.
    String result = decryptPair("", 16 - (time < 0L ? -1 : (time == 0L ? 0 : 1))).intern();
    flag = (counter + 111) % 128;
    return result;
  }

  /**
   * Decodes input two chars at a time and returns its first length chars. The input needs an even
   * length, or the read at index + 1 throws, and must hold at least length chars, or the String
   * constructor throws.
   */
  private static String decryptPair(String input, int length) {
    final char[] encData = (input != null) ? input.toCharArray() : null;
    final char[] outBuf;
    // The lock guards DecodeState.index, a static loop index shared by every caller.
    synchronized (DecodeState.lock) {
      outBuf = new char[encData.length];
      for (DecodeState.index = 0; DecodeState.index < encData.length; DecodeState.index += 2) {
        final char[] pair = {encData[DecodeState.index], encData[DecodeState.index + 1]};
        int sum = 58224;
        for (int k = 0; k < 16; k++) {
          int firstSum = pair[0] + sum;
          int firstShiftXor = ((pair[0] << 4) + xorKeyA);
          firstShiftXor ^= (pair[0] >>> 5) + xorKeyB;
          pair[1] -= firstSum ^ firstShiftXor;
          int secondSum = pair[1] + sum;
          int secondShiftXor = ((pair[1] << 4) + xorKeyD);
          secondShiftXor ^= (pair[1] >>> 5) + xorKeyC;
          pair[0] -= secondSum ^ secondShiftXor;
          // Sum starts at 58224 and drops by 40503 in each of 16 rounds, ending at 58224 - 648048
          // = -589824.
          sum -= 40503;
        }
        outBuf[DecodeState.index] = pair[0];
        outBuf[DecodeState.index + 1] = pair[1];
      }
    }
    return new String(outBuf, 0, length);
  }

  static void initConstants() {
    xorKeyA = '\ucf18';
    xorKeyC = '\u5e8d';
    xorKeyB = '\u609f';
    xorKeyD = '\u1e95';
  }
}

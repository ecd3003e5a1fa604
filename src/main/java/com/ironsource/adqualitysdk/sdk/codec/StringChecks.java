/*
 * Provides three checks. One asks whether a map lacks a given key while still holding enough
 * entries. One compares a string with a decoded constant. One asks whether two strings both pass
 * StringValidator with limit 64. Constants come from decode, which walks an input in reverse,
 * shifts each unit by an offset, looks it up in a static char table and subtracts a fixed shift.
 * The static counters base and state are rewritten by each check.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.ImageFormat;
import android.view.KeyEvent;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public final class StringChecks {
  // base and state are scrambling counters; branches that divide by zero are traps
  private static int base = 1;
  private static int state;
  private static char[] table;
  private static boolean useChars;
  private static boolean useBytes;
  private static int shift;

  /**
   * Returns false if the key is present. Otherwise it needs at least 5 entries, or 6 if the map
   * holds the decoded key. Example: a 5-entry map with neither key gives true; with the decoded
   * key present it gives false.
   */
  public static boolean isMissingKey(Map<String, String> map, String secretKeyName) {
    int i = base + 41;
    state = i % 128;
    if (i % 2 != 0) {
      boolean containsKey = map.containsKey(secretKeyName);
      int trap = 33 / 0;
      if (containsKey) {
        state = (base + 103) % 128;
        return false;
      }
    } else if (map.containsKey(secretKeyName)) {
      state = (base + 103) % 128;
      return false;
    }
    if (map.size() < (containsDecodedKey(map) ? 1 : 0) + 5) {
      base = (state + 113) % 128;
      return false;
    }
    return true;
  }

  private static boolean containsDecodedKey(Map<String, String> map) {
    int i = state + 99;
    base = i % 128;
    return map.containsKey(
        decode(null, null,
            i % 2 != 0 ? 127 - KeyEvent.getDeadChar(0, 0) : 125 - KeyEvent.getDeadChar(0, 1),
            "").intern());
  }

  public static boolean equalsDecoded(String str) {
    int i = base + 43;
    state = i % 128;
    boolean equals = decode(null, null,
        i % 2 != 0
            ? 25749 << ImageFormat.getBitsPerPixel(1)
            : ImageFormat.getBitsPerPixel(0) + 128,
        "").intern().equals(str);
    int j = state + 81;
    base = j % 128;
    if (j % 2 != 0) return equals;
    int trap = 99 / 0;
    return equals;
  }

  /**
   * True only when both strings pass isValid with 64; the right string is checked only after the
   * left one passes.
   */
  public static boolean bothMatch(String leftCheckString, String rightCheckString) {
    state = (base + 113) % 128;
    if (StringValidator.isValid(leftCheckString, 64)) {
      state = (base + 1) % 128;
      if (StringValidator.isValid(rightCheckString, 64)) {
        int current = base;
        state = (current + 103) % 128;
        int i = current + 35;
        state = i % 128;
        if (i % 2 != 0) {
          int trap = 15 / 0;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Chooses its input by the static flags: the bytes of s2 when useBytes is set, else the chars of
   * s1 when useChars is set, else arrayInt1. The byte path adds shift2 to each unit; the other two
   * paths subtract it.
   */
  private static String decode(String s1, int[] arrayInt1, int shift2, String s2) {
    byte[] byteArray;
    try {
      byteArray = (s2 != null) ? s2.getBytes("") : null;
    } catch (UnsupportedEncodingException e) {
      // An encoding failure is rethrown unchecked through sneakyThrow.
      throw sneakyThrow(e);
    }
    char[] charArray = (s1 != null) ? s1.toCharArray() : null;
    synchronized (DecodeState2.lock) {
      char[] data = table;
      int s = shift;
      if (useBytes) {
        DecodeState2.length = byteArray.length;
        char[] res = new char[DecodeState2.length];
        for (DecodeState2.index = 0; DecodeState2.index < DecodeState2.length; ++DecodeState2.index)
          res[DecodeState2.index] =
              (char)
                  (data[(byteArray[DecodeState2.length - 1 - DecodeState2.index] + shift2)] - s);
        return new String(res);
      }
      if (useChars) {
        char[] cArr = charArray;
        DecodeState2.length = cArr.length;
        char[] res = new char[DecodeState2.length];
        for (DecodeState2.index = 0; DecodeState2.index < DecodeState2.length; ++DecodeState2.index)
          res[DecodeState2.index] =
              (char)
                  (data[(cArr[DecodeState2.length - 1 - DecodeState2.index] - shift2)] - s);
        return new String(res);
      }
      int[] arr = arrayInt1;
      DecodeState2.length = arr.length;
      char[] res = new char[DecodeState2.length];
      for (DecodeState2.index = 0; DecodeState2.index < DecodeState2.length; ++DecodeState2.index)
        res[DecodeState2.index] =
            (char) (data[(arr[DecodeState2.length - 1 - DecodeState2.index] - shift2)] - s);
      return new String(res);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    shift = 69;
    // With both flags set, decode always takes the byte path.
    useBytes = true;
    useChars = true;
    table = new char[] {};
  }
}

/*
 * Comparison operator whose hooks all report difference: isZero returns true for a nonzero result,
 * equalsStrings returns true when the strings' contents differ, and isNotSame returns true when
 * the references differ. The static index and counter fields are rewritten with values modulo 128
 * on each call. describe builds its label through decodeChars, which picks one of three input
 * forms by the static useBytes and useChars flags and maps each code, read back to front, through
 * table under DecodeState2.lock.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.text.TextUtils;

/**
 * Specializes {@link ComparisonOperator} to report values as different.
 * <p>
 * Strings are compared with {@link String#equals(Object)}, other objects by reference.
 * </p>
 */
public final class StringComparator extends ComparisonOperator {
    /**
     * useBytes is checked first, so while it is true the data and map inputs are never read.
     */
    private static boolean useBytes = true, useChars = true;
    private static int index = 0, counter = 1;
    /**
     * offset is subtracted from every table entry that decodeChars picks.
     */
    private static int offset = 31;
    /**
     * table is indexed by an input code plus or minus mapsize, so those sums must fall within its
     * two entries.
     */
    private static char[] table = new char[]{'@', '\\'};

    public StringComparator(Expression left, Expression right, ProtectedValue value) {
        super(left, right, value);
    }

    @Override
    final boolean isZero(int value) {
        int state = counter;
        int step = state + 59;
        index = step % 128;
        // Only 0 returns false; any other result, such as -1 or 3, returns true.
        if (value == 0) {
            state += 111;
            index = state % 128;
            return false;
        }
        return true;
    }

    @Override
    final boolean equalsStrings(String first, String second) {
        int step = counter + 17;
        index = step % 128;
        if (step % 2 == 0) {
            // This compares contents with equals, so "a" and a separately built "a" are equal and
            // false is returned. first must not be null.
            if (!first.equals(second)) {
                int next = index + 23;
                counter = next % 128;
                return true;
            }
            return false;
        }
        first.equals(second);
        throw null;
    }

    @Override
    final boolean isNotSame(Object first, Object second) {
        int step = counter + 61;
        int state = step % 128;
        index = state;
        // This compares references only, so two distinct Integer objects holding the same value
        // count as not the same.
        if (first != second) {
            state += 69;
            int updated = counter = state % 128;
            int next = updated + 93;
            index = next % 128;
            if (next % 2 == 0) {
                return true;
            }
            throw null;
        }
        return false;
    }

    @Override
    public final String describe() {
        int step = counter + 53;
        index = step % 128;
        // data and map are null here, so decodeChars can complete only through its byte path,
        // which runs while useBytes is true.
        return decodeChars(null, null,
                step % 2 == 0 ? 127 - TextUtils.indexOf("", "", 0) : 114 / TextUtils.indexOf("", "", 1),
                "").intern();
    }

    // Decodes an obfuscated string constant by mapping reversed codes through the character table.
    private static String decodeChars(String data, int[] map, int mapsize, String text) {
        // text is read as ISO-8859-1 bytes, one byte per char. Java bytes are signed, so codes
        // 128..255 become negative before mapsize is added.
        byte[] key = text != null ? text.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1) : null;
        char[] array = data != null ? data.toCharArray() : null;
        char[] results;
        final char[] mapLocal = table;
        final int offsetLocal = offset;
        synchronized (DecodeState2.lock) {
            if (useBytes) {
                DecodeState2.length = key.length;
                results = new char[DecodeState2.length];
                DecodeState2.index = 0;
                while (DecodeState2.index < DecodeState2.length) {
                    // Input is read from the end of key, so the output comes out reversed; with a
                    // length of 3, result 0 uses key[2].
                    results[DecodeState2.index] =
                            (char) (mapLocal[key[((DecodeState2.length - 1) - DecodeState2.index)] + mapsize] - offsetLocal);
                    DecodeState2.index += 1;
                }
            } else if (useChars) {
                DecodeState2.length = array.length;
                results = new char[DecodeState2.length];
                DecodeState2.index = 0;
                while (DecodeState2.index < DecodeState2.length) {
                    results[DecodeState2.index] =
                            (char) (mapLocal[array[((DecodeState2.length - 1) - DecodeState2.index)] - mapsize] - offsetLocal);
                    DecodeState2.index += 1;
                }
            } else {
                DecodeState2.length = map.length;
                results = new char[DecodeState2.length];
                DecodeState2.index = 0;
                while (DecodeState2.index < DecodeState2.length) {
                    results[DecodeState2.index] =
                            (char) (mapLocal[map[((DecodeState2.length - 1) - DecodeState2.index)] - mapsize] - offsetLocal);
                    DecodeState2.index += 1;
                }
            }
        }
        return new String(results);
    }
}

/*
 * Binary operator that computes left - right over Number operands. It uses double arithmetic when
 * either side is a Double, long when either side is a Long, and int arithmetic otherwise. describe
 * takes a length from the sign of SystemClock.elapsedRealtime and an offset from the scroll bar
 * size. decodeString then reads that many entries of separatorChars from the offset onward, XORing
 * each with a position-scaled seed and a key under CipherState.lock, and index and counter are
 * updated on each call.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

/**
 * Represents the arithmetic subtraction operator ({@code -}).
 */
public final class SubtractOperator extends BinaryOperator {
    private static long seed = -2278175146553347009L;

    private static int index = 1;

    private static int counter;

    /**
     * separatorChars is indexed from mapsize onward, so mapsize + length must not exceed its
     * single entry.
     */
    private static char[] separatorChars = new char[]{'-'};

    public SubtractOperator(Expression left, Expression right, ProtectedValue value) {
        super(left, right, value);
    }

    @Override
    public final Number calculate(Number left, Number right) {
        int step = counter + 21;
        int state = step % 128;
        index = state;
        if (step % 2 == 0) {
            boolean isDouble = left instanceof Double;
            int flag;
            try {
                int unused = 0 / 0;
                flag = isDouble ? 1 : 0;
            } catch (Throwable e) {
                throw e;
            }
            if (flag != 0) {
                return left.doubleValue() - right.doubleValue();
            }
        } else if (left instanceof Double) {
            // A Double on the left is handled before the right side is checked, so 5.0 - 2 gives
            // 3.0.
            return left.doubleValue() - right.doubleValue();
        }
        if (!(right instanceof Double)) {
            if (!(left instanceof Long)) {
                state += 19;
                counter = state % 128;
                if (state % 2 != 0) {
                    boolean isLong = right instanceof Long;
                    int flag;
                    try {
                        int unused = 69 / 0;
                        flag = isLong ? 38 : 76;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (flag != 38) {
                        return left.intValue() - right.intValue();
                    }
                } else if (!(right instanceof Long)) {
                    // When neither side is a Long or a Double, as with two Integers, int
                    // subtraction is used. It wraps on overflow, so Integer.MIN_VALUE - 1 gives
                    // Integer.MAX_VALUE.
                    return left.intValue() - right.intValue();
                }
            }
            // A Long on either side widens both operands to long.
            return left.longValue() - right.longValue();
        }
        // This is reached only when right is a Double and left is not, so 5 - 2.5 gives 2.5.
        return left.doubleValue() - right.doubleValue();
    }

    @Override
    public final String describe() {
        int step = counter + 105;
        index = step % 128;
        char key;
        int length;
        int offset;
        if (step % 2 == 0) {
            key = (char) TextUtils.getTrimmedLength("");
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // This is a sign test on the clock: below 1 gives -1, exactly 1 gives 0 and anything
            // higher gives 1. The other branch uses 0 as its threshold, so in both branches the
            // length is 1 once the clock has passed the threshold.
            length = elapsedRealtime < 1L ? -1 : elapsedRealtime == 1L ? 0 : 1;
            offset = ViewConfiguration.getScrollBarSize() + 75;
        } else {
            key = (char) TextUtils.getTrimmedLength("");
            long elapsedRealtime = SystemClock.elapsedRealtime();
            length = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
            // Shifting right by 8 drops the low byte, so any scroll bar size below 256 gives an
            // offset of 0.
            offset = ViewConfiguration.getScrollBarSize() >> 8;
        }
        return decodeString(key, length, offset).intern();
    }

    // Decodes an obfuscated string constant from the character table.
    private static String decodeString(char key_high_xor, int length, int mapsize) {
        synchronized (CipherState.lock) {
            char[] tmp = new char[length];
            for (CipherState.index = 0; CipherState.index < length; CipherState.index += 1) {
                // Char i is XORed with i * seed and with key_high_xor, and the long result is cut
                // to its low 16 bits. At index 0 the product is zero, so only key_high_xor changes
                // the table entry.
                tmp[CipherState.index] = (char) (separatorChars[mapsize + CipherState.index] ^ CipherState.index * seed ^ key_high_xor);
            }
            return new String(tmp);
        }
    }
}

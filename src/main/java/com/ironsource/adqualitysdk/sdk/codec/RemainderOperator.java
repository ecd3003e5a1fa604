/*
 * Binary operator that computes left % right over Number operands. It uses double arithmetic when
 * either side is a Double, long when either side is a Long, and int arithmetic when neither is.
 * describe builds its label with decodeString, which holds CharDecodeState.lock and XORs each char
 * with a key scaled by position and with the low bits of seed. The static index and counter fields
 * are updated on each call.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.text.TextUtils;

/**
 * Represents the arithmetic remainder (modulo) operator ({@code %}).
 */
public final class RemainderOperator extends BinaryOperator {
    private static long seed = -8451600952936787627L;

    private static int index = 1;

    private static int counter;

    public RemainderOperator(Expression left, Expression right, ProtectedValue value) {
        super(left, right, value);
    }

    @Override
    public final Number calculate(Number left, Number right) {
        int state = index;
        int step = state + 93;
        counter = step % 128;
        // A Double on either side sends both operands through doubleValue, so 7.5 % 2 gives 1.5.
        if (!(left instanceof Double) && !(right instanceof Double)) {
            if (!(left instanceof Long)) {
                state += 93;
                counter = state % 128;
                if (state % 2 != 0) {
                    boolean isLong = right instanceof Long;
                    int flag;
                    try {
                        int unused = 31 / 0;
                        flag = isLong ? 25 : 29;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (flag != 25) {
                        return left.intValue() % right.intValue();
                    }
                } else if (!(right instanceof Long)) {
                    // Two values that are neither Long nor Double, such as two Integers, use int
                    // remainder. Int and long remainder by zero throw ArithmeticException, while
                    // the double path yields NaN.
                    return left.intValue() % right.intValue();
                }
            }
            // This is reached when either side is a Long. The result keeps the dividend's sign, so
            // -7L % 3L is -1.
            return left.longValue() % right.longValue();
        }
        Double result = left.doubleValue() % right.doubleValue();
        int next = index + 41;
        counter = next % 128;
        return result;
    }

    @Override
    public final String describe() {
        int step = counter + 77;
        index = step % 128;
        String s = decodeString("", 55897 - TextUtils.getOffsetAfter("", 0)).intern();
        int next = index + 37;
        counter = next % 128;
        if (next % 2 == 0) {
            return s;
        }
        throw null;
    }

    // Decodes an obfuscated string constant with a position-dependent XOR key.
    private static String decodeString(String source_string, int key_high_xor) {
        synchronized (CharDecodeState.lock) {
            char[] source = source_string != null ? source_string.toCharArray() : null;
            CharDecodeState.shift = (key_high_xor);
            char[] tmp = new char[source.length];
            for (CharDecodeState.index = 0; CharDecodeState.index < tmp.length; CharDecodeState.index++) {
                // The key grows with position because char i is XORed with shift * i. Index 0
                // therefore gets only seed's low bits, and the long result is cut back to a char.
                tmp[CharDecodeState.index] = (char) (source[CharDecodeState.index] ^ (CharDecodeState.shift * CharDecodeState.index)
                        ^ seed);
            }
            // source_string must be non-null, and an empty one returns an empty string.
            return new String(tmp);
        }
    }
}

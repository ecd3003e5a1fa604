/*
 * Chain operator that runs the left expression and returns its result when that result is true;
 * otherwise it runs the right expression, so the right side runs only when the left is not true.
 * The static index and counter fields are shared by all instances and are updated on each call,
 * and seed is also subtracted from every char in decodeShifted. describe builds its label through
 * decodeShifted, which holds DecodeBuffer.lock while it uses DecodeBuffer's static index, base and
 * shift fields.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

/**
 * Chains two expressions: if the left-hand result is true it is returned, otherwise the
 * right-hand expression is evaluated and its result returned.
 */
public final class ExecuteOperator extends ChainOperator {
    private static int index = 0, counter = 1;

    private static int seed = 121;

    public ExecuteOperator(Expression left, Expression right, ProtectedValue value) {
        super(left, right, value);
    }

    @Override
    public final EvalResult evaluate(EvalScope scope, EvalEnvironment environment) {
        int step = index + 51;
        counter = step % 128;
        if (step % 2 != 0) {
            // The left side runs first, and a true result returns before the right expression is
            // run, which gives logical-or behaviour.
            EvalResult left = getLeft().run(scope, environment);
            if (left.isTrue()) {
                return left;
            }
            EvalResult right = getRight().run(scope, environment);
            int next = index + 99;
            counter = next % 128;
            if (next % 2 != 0) {
                return right;
            }
            throw null;
        }
        getLeft().run(scope, environment).isTrue();
        throw null;
    }

    @Override
    public final String describe() {
        int step = counter + 41;
        index = step % 128;
        // The two lengths are a platform value shifted right by 16 plus 2, so any value below
        // 65536 gives 2. key_xor is 245 minus the touch slop shifted right by 8.
        String s = decodeShifted(true, (KeyEvent.getMaxKeyCode() >> 16) + 2, "\0\0", (ViewConfiguration.getEdgeSlop() >> 16) + 2, 245 - (
                ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
        int next = index + 107;
        counter = next % 128;
        return s;
    }

    // Decodes an obfuscated string constant: offsets each character, rotates the result and optionally reverses it.
    private static String decodeShifted(boolean reverse, int source_length, String source_string, int shift, int key_xor) {
        char[] char_buffer;
        // source_string must be non-null whenever source_length is above zero, because each char
        // is read from source.
        char[] source = source_string != null ? source_string.toCharArray() : null;
        synchronized (DecodeBuffer.lock) {
            char_buffer = new char[source_length];
            DecodeBuffer.index = 0;
            while (DecodeBuffer.index < source_length) {
                DecodeBuffer.base = source[DecodeBuffer.index];

                // Each char is offset by key_xor and then by minus seed, wrapping modulo 65536
                // through the char cast. For example, base 10 with key_xor 5 and seed 3 gives 12.
                char_buffer[DecodeBuffer.index] = (char) (DecodeBuffer.base + key_xor);
                char_buffer[DecodeBuffer.index] = (char) (char_buffer[DecodeBuffer.index] - seed);
                DecodeBuffer.index++;
            }
            // This rotates the chars left by shift: those from index shift onward move to the
            // front and the first shift chars go to the end, so "abcd" with shift 1 becomes
            // "bcda". A shift larger than source_length makes arraycopy throw.
            if (shift > 0) {
                DecodeBuffer.shift = (shift);
                char[] shift_buffer = new char[source_length];
                System.arraycopy(char_buffer, 0, shift_buffer, 0, source_length);
                System.arraycopy(shift_buffer, 0, char_buffer, source_length - DecodeBuffer.shift, DecodeBuffer.shift);
                System.arraycopy(shift_buffer, DecodeBuffer.shift, char_buffer, 0, source_length - DecodeBuffer.shift);
            }
            // Reversal is applied after the rotation, so "bcda" becomes "adcb".
            if (reverse) {
                char[] reverse_buffer = new char[source_length];
                DecodeBuffer.index = 0;
                while (DecodeBuffer.index < source_length) {
                    reverse_buffer[DecodeBuffer.index] = char_buffer[source_length - DecodeBuffer.index - 1];
                    DecodeBuffer.index++;
                }
                char_buffer = reverse_buffer;
            }
        }
        return new String(char_buffer);
    }
}

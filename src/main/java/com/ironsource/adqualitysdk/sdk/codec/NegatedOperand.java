/*
 * Expression that runs its inner expression and returns the opposite truth value. toString
 * prefixes the inner expression's text with a label from decodeText, which advances a four-slot
 * rolling key state and XORs each derived value into the input chars under CipherState2.lock. The
 * static fields seed, mask and nonce are mixed into every decoded char, and counter and index are
 * updated in toString.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.view.View;
import android.view.ViewConfiguration;

/**
 * Represents a logical negation operator.
 * <p>
 * This operator toggles the Boolean result of its inner expression. If the inner expression
 * evaluates to {@code true}, the result is {@code false}, and vice versa.
 * </p>
 */
public final class NegatedOperand extends Expression {
    private Expression inner;
    private static int counter = 1, index;
    private static int seed = -1594107060;
    private static char mask;
    private static long nonce;

    public NegatedOperand(Expression inner, ProtectedValue value) {
        super(value);
        this.inner = inner;
    }

    @Override
    public final EvalResult evaluate(EvalScope scope, EvalEnvironment environment) {
        // The inner result is reduced to a boolean through isTrue before it is flipped, so the new
        // result is always a plain boolean.
        return new EvalResult(!inner.run(scope, environment).isTrue());
    }

    @Override
    public final String toString() {
        // The decoded label is concatenated with inner, so the string ends with the inner
        // expression's own toString text.
        String s = decodeText("\0\0\0\0", (char) (49712 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                "", View.combineMeasuredStates(0, 0) + 1212236016, "").intern() + inner;
        int step = counter + 89;
        index = step % 128;
        if (step % 2 == 0) {
            return s;
        }
        int unused = 80 / 0;
        return s;
    }

    // Decodes an obfuscated string constant with a rolling key stream.
    private static String decodeText(String key_str, char key_low, String cipher_str, int key_high_xor, String text) {
        char[] aux;

        char[] cipher = cipher_str != null ? cipher_str.toCharArray() : null;
        char[] key = key_str != null ? key_str.toCharArray() : null;
        char[] result = text != null ? text.toCharArray() : null;
        synchronized (CipherState2.lock) {
            // aux and key are cloned so the updates below stay inside this call. aux[0] and key[2]
            // are then perturbed by key_low and key_high_xor before the loop starts.
            aux = result.clone();
            key = key.clone();
            aux[0] = (char) (aux[0] ^ key_low);
            key[2] = (char) (key[2] + key_high_xor);
            result = new char[cipher.length];
            // The output length follows cipher, not key. Step i reads slot (i+2)%4 and writes slot
            // (i+3)%4, so i = 0 reads key[2] and writes key[3] and aux[3].
            for (CipherState2.index = 0; CipherState2.index < result.length; CipherState2.index += 1) {
                int j = (CipherState2.index + 2) % 4;
                int k = (CipherState2.index + 3) % 4;
                // last is (key[j] + aux[i % 4] * 32718) mod 65535, and key[k] receives the
                // quotient of key[j] + aux[k] * 32718 divided by 65535, which carries into the
                // next step.
                CipherState2.last = (char) ((key[j] + (aux[CipherState2.index % 4] * 32718)) % 65535);
                key[k] = (char) (
                        (key[j] + (aux[k] * 32718)) / 65535);
                aux[k] = CipherState2.last;
                // The long nonce and the int seed are XORed in and the result is truncated to a
                // char, so only their low 16 bits affect the output.
                result[CipherState2.index] = (char) (cipher[CipherState2.index] ^ CipherState2.last
                        ^ nonce ^ seed ^ mask);
            }
        }
        return new String(result);
    }
}

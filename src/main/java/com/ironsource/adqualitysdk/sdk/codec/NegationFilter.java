/*
 * Wraps one expression through BaseFilter. On evaluate it takes the result the base class produces
 * and sets its return flag, so an enclosing LoopFilter hands that result straight up instead of
 * continuing. toString gives a decoded prefix followed by the base text when an expression is
 * present, and a different decoded text on its own when the expression is absent. The decode
 * helper turns a four-slot key state into a running value and XORs it with the static keys, under
 * StringCipherState.lock.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

public final class NegationFilter extends BaseFilter {
    private static int flowCounter;
    private static long longKey;
    private static int intKey;
    private static int flowState = 1;
    private static char charKey = '\u9a14';

    /**
     * The expression is kept by BaseFilter and read back through getExpression in toString.
     */
    public NegationFilter(Expression expression) {
        super(expression);
    }

    @Override
    public final EvalResult evaluate(EvalScope evalScope, EvalEnvironment evalEnvironment) {
        int i = flowState + 17;
        flowCounter = i % 128;
        int i2 = i % 2;
        // The base result itself gets the return flag and is what gets returned, with no new
        // EvalResult built.
        EvalResult evaluate = super.evaluate(evalScope, evalEnvironment);
        evaluate.setReturn(true);
        int i3 = flowState + 115;
        flowCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) == 1) {
            return evaluate;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String toString() {
        int i = flowCounter + 95;
        flowState = i % 128;
        if ((i % 2 == 0 ? 71 : 91) == 91) {
            // With an expression the text is a decoded prefix plus the base class's text; without
            // one a separate decoded text stands alone.
            if (getExpression() != null) {
                return new StringBuilder()
                        .append(decode("\0\0\0\0", (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        "", Color.green(0) - 1730949482,
                        "").intern()).append(super.toString()).toString();
            }
            String str = decode("\0\0\0\0", (char) View.resolveSizeAndState(0, 0, 0),
                    "",
                    1899247168 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "")
                    .intern();
            int i2 = flowCounter + 113;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            return str;
        }
        getExpression();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string literal.
    private static String decode(String str, char c, String str2, int i, String str3) {
        char[] charArray = str3 != null ? str3.toCharArray() : null;
        char[] charArray2 = str2 != null ? str2.toCharArray() : null;
        char[] charArray3 = str != null ? str.toCharArray() : null;
        synchronized (StringCipherState.lock) {
            // The key arrays are cloned before being changed, so the strings passed in stay as
            // they were; slot 0 of the first state is XORed with c and slot 2 of the second is
            // shifted by i before the loop.
            char[] cArr = charArray.clone();
            char[] cArr2 = charArray3.clone();
            cArr[0] = (char) (c ^ cArr[0]);
            cArr2[2] += (char) i;
            int length = charArray2.length;
            char[] cArr3 = new char[length];
            StringCipherState.index = 0;
            while (true) {
                int index = StringCipherState.index;
                if (index >= length) {
                    return new String(cArr3);
                }
                // Each step reads both states by position mod 4. Slot index%4 of cArr times 32718,
                // plus slot (index+2)%4 of cArr2, mod 65535, gives the running value c3. c3 then
                // overwrites slot (index+3)%4 of cArr, and cArr2 takes the carry.
                int i2 = (index + 2) % 4;
                int i3 = (index + 3) % 4;
                int i4 = cArr[index % 4] * 32718;
                char c2 = cArr2[i2];
                char c3 = (char) ((i4 + c2) % 65535);
                StringCipherState.current = c3;
                cArr2[i3] = (char) ((cArr[i3] * 32718 + c2) / 65535);
                cArr[i3] = c3;
                int index2 = StringCipherState.index;
                // The output char is c3 XORed with the input char and the three static keys.
                cArr3[index2] = (char) (int) (c3 ^ charArray2[index2] ^ longKey ^ intKey ^ charKey);
                StringCipherState.index = index2 + 1;
            }
        }
    }
}

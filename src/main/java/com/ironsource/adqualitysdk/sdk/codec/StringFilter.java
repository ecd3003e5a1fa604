/*
 * Holds a string value. The constructor runs the raw string through KeyCodec.decode and passes the
 * result, with the ProtectedValue, to ValueBase, so the decoded form is what the base class
 * stores. toString places the base class's text between two decoded fragments. The decode helper
 * works like the one in NegationFilter, with the same four-slot routine and the same
 * StringCipherState.lock, but mixes in this class's own static keys.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.view.View;
import android.view.ViewConfiguration;

public final class StringFilter extends ValueBase<String> {
    private static int flowState = 1;
    private static char charKey = '\ub840';
    private static int flowCounter;
    private static int intKey;
    private static long longKey;

    public StringFilter(String str, ProtectedValue protectedValue) {
        // KeyCodec.decode runs once, at construction, before the base class receives the value.
        super(KeyCodec.decode(str), protectedValue);
    }

    @Override
    public final String toString() {
        // Prefix, base text and suffix are joined in that order into one string.
        String str = new StringBuilder()
                .append(decode("\0\0\0\0", (char) (View.resolveSize(0, 0) + 23097), "",
                1922560854 - (ViewConfiguration.getTapTimeout() >> 16), "").intern())
                .append(super.toString())
                .append(decode("\0\0\0\0", (char) (23145 - AndroidCharacter.getMirror('0')), "",
                Color.argb(0, 0, 0, 0) + 1922560854, "").intern()).toString();
        int i = flowCounter + 19;
        flowState = i % 128;
        if ((i % 2 == 0 ? 46 : 93) != 93) {
            try {
                int i2 = 93 / 0;
                return str;
            } catch (Throwable e) {
                throw e;
            }
        }
        return str;
    }

    // Decodes an obfuscated string literal.
    private static String decode(String str, char c, String str2, int i, String str3) {
        char[] charArray = str3 != null ? str3.toCharArray() : null;
        char[] charArray2 = str2 != null ? str2.toCharArray() : null;
        char[] charArray3 = str != null ? str.toCharArray() : null;
        // This lock is the same StringCipherState.lock used by NegationFilter's decode, so decodes
        // in either class run one at a time.
        synchronized (StringCipherState.lock) {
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
                int i2 = (index + 2) % 4;
                int i3 = (index + 3) % 4;
                int i4 = cArr[index % 4] * 32718;
                char c2 = cArr2[i2];
                char c3 = (char) ((i4 + c2) % 65535);
                StringCipherState.current = c3;
                cArr2[i3] = (char) ((cArr[i3] * 32718 + c2) / 65535);
                cArr[i3] = c3;
                int index2 = StringCipherState.index;
                // Same output step as NegationFilter's, but XORed with this class's charKey,
                // intKey and longKey.
                cArr3[index2] = (char) (int) (c3 ^ charArray2[index2] ^ longKey ^ intKey ^ charKey);
                StringCipherState.index = index2 + 1;
            }
        }
    }
}

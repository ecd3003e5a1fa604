/*
 * Provides a name, a target class, a label and a config bridge for one SDK. decodeXor uses the
 * same header-and-keystream XOR scheme as the other CipherState3 users, but with its own 64-bit
 * key. createConfig wraps the decoded label, and the accessors advance the counter and seed
 * statics modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.ImageFormat;

import com.inmobi.sdk.InMobiSdk;

public final class InMobiStrings extends BaseInfoProvider {
    // Counters that drive the obfuscated control flow.
    private static int seed;
    private static int counter = 1;
    private static long key = -5062824579786728627L;

    @Override
    public final String getDecodedName() {
        int i = seed;
        int i2 = i + 119;
        counter = i2 % 128;
        // The thread priority lies in -20..19, so (priority + 20) >> 6 is 0 and the first branch
        // passes 1; the other branch shifts 0, which stays 0.
        String intern = decodeXor("", (i2 % 2 == 0 ? 0 : 1) != 0 ? (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1 : 0 >> ((android.os.Process.getThreadPriority(0) * 64) % 116)).intern();
        int i3 = seed + 125;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return intern;
    }

    @Override
    public final Class getTargetClass() {
        int i = counter + 25;
        int i2 = seed = i % 128;
        int i3 = i % 2;
        Class cls = InMobiSdk.class;
        int i4 = i2 + 75;
        counter = i4 % 128;
        if ((i4 % 2 == 0 ? 5 : 1) != 5) {
            return cls;
        }
        throw null;
    }

    @Override
    public final BaseBridge createConfig() {
        InMobiConfig inMobiConfig = new InMobiConfig(getLabel());
        int i = seed;
        int i2 = i + 25;
        counter = i2 % 128;
        int i3 = i2 % 2;
        return inMobiConfig;
    }

    @Override
    public final String getLabel() {
        int i = counter;
        int i2 = i + 35;
        seed = i2 % 128;
        int i3 = i2 % 2;
        // Format 0 has no known bit depth, so getBitsPerPixel returns -1 and the negation passes
        // 1.
        String intern = decodeXor("", -ImageFormat.getBitsPerPixel(0)).intern();
        int i4 = counter + 97;
        seed = i4 % 128;
        int i5 = i4 % 2;
        return intern;
    }

    // XOR-decodes the characters after the 4-character header with the class key.
    private static String decodeXor(String str, int i) {
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (CipherState3.lock) {
            char[] cArr = CipherState3.prepare(key, chars, i);
            for (CipherState3.index = 4; CipherState3.index < cArr.length; CipherState3.index++) {
                CipherState3.temp = CipherState3.index - 4;
                int i2 = CipherState3.index;
                // Each char after the header is XORed with header char index % 4 and with the low
                // 16 bits of (index - 4) * key.
                cArr[i2] = (char) (int) (cArr[i2] ^ cArr[i2 % 4] ^ CipherState3.temp * key);
            }
            return new String(cArr, 4, cArr.length - 4);
        }
    }
}

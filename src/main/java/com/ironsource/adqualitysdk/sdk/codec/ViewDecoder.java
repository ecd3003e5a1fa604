/*
 * Supplies the tag, target class and key for IronSourceAdQuality and wraps the key in a
 * NetworkConfig, each string taken from decode, which runs CipherState3.decode and then unmasks
 * the result while holding CipherState3.lock.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class ViewDecoder extends BaseInfoProvider {
    private static int counter;
    /**
     * Mask constant passed to CipherState3.decode and reused in the per-char XOR of decode.
     */
    private static long key = 2857427371983926496L;
    private static int position = 1;

    @Override
    public final String getTag() {
        int i = counter + 19;
        position = i % 128;
        return decode("",
                (i % 2 == 0 ? 1 : 0) != 1 ? View.resolveSizeAndState(0, 0, 0) : View.resolveSizeAndState(0, 1, 0))
                .intern();
    }

    @Override
    public final Class getTargetClass() {
        int i = counter + 95;
        position = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            try {
                int trap = 77 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return IronSourceAdQuality.class;
    }

    @Override
    public final BaseBridge createConfig() {
        NetworkConfig networkConfig = new NetworkConfig(getKey());
        int i = position + 109;
        counter = i % 128;
        return networkConfig;
    }

    @Override
    public final String getKey() {
        int i = counter + 81;
        position = i % 128;
        return decode("",
                (i % 2 == 0 ? 1 : 0) != 0 ? ViewConfiguration.getDoubleTapTimeout() * 89
                : ViewConfiguration.getDoubleTapTimeout() >> 16).intern();
    }

    // Unmasks every char after the 4-char header with the header and the key
    private static String decode(String encoded, int seed) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        synchronized (CipherState3.lock) {
            // The first four chars act as a header and are dropped from the result, so decoded
            // needs at least four chars or the String constructor throws.
            char[] decoded = CipherState3.decode(key, source, seed);
            CipherState3.index = 4;
            while (true) {
                int pos = CipherState3.index;
                if (pos >= decoded.length) {
                    return new String(decoded, 4, decoded.length - 4);
                }
                pos -= 4;
                CipherState3.offset = pos;
                int at = CipherState3.index;
                // Each char is XORed with header char at % 4 and with (at - 4) times key cut to
                // its low 16 bits; at 6 that is header char 2 and 2 * key.
                decoded[at] = (char) (int) (decoded[at] ^ decoded[at % 4] ^ CipherState3.offset * key);
                CipherState3.index++;
            }
        }
    }
}

/*
 * Supplies the tag, target class and key for the IronSourceAdQuality entry point, each string
 * produced by decode and interned, and createConfig wraps the key from getKey in a
 * PreferenceConfig. Every method writes counter or position as a sum modulo 128, so the branch a
 * call takes depends on the calls before it. decode holds CipherState.lock for its whole run
 * because the block halves and the index live in static CipherState fields.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.text.TextUtils;
import android.util.TypedValue;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class AdQualityDecoder extends BaseInfoProvider {
    private static int counter = 1;
    private static int position;
    private static int[] table = {};

    @Override
    public final String getTag() {
        int i = counter + 71;
        position = i % 128;
        // The parity of i picks the call: with counter 1, i is 72 and even, so the selector is 88
        // and the second decode runs.
        String result = ((i % 2 != 0 ? 55 : 88) != 88
                ? decode(new int[]{}, 123 >> TextUtils.lastIndexOf("", 'B'))
                : decode(new int[]{}, TextUtils.lastIndexOf("", '0') + 52)).intern();
        int next = counter + 113;
        position = next % 128;
        return result;
    }

    @Override
    public final Class getTargetClass() {
        int i = position + 37;
        int step = i % 128;
        counter = step;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 86 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        step += 69;
        position = step % 128;
        return IronSourceAdQuality.class;
    }

    @Override
    public final BaseBridge createConfig() {
        // getKey runs first and rewrites position, so the parity test below reads the value it
        // left.
        PreferenceConfig preferenceConfig = new PreferenceConfig(getKey());
        int i = position + 123;
        counter = i % 128;
        if ((i % 2 == 0 ? 28 : 90) != 28) {
            return preferenceConfig;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final String getKey() {
        int i = counter + 13;
        position = i % 128;
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, so the sign term is 0 and the length passed is 15.
        String result = decode(new int[]{}, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 15).intern();
        int next = position + 113;
        counter = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            try {
                int trap = 85 / 0;
                return result;
            } catch (Throwable th) {
                throw th;
            }
        }
        return result;
    }

    // Decrypts the encoded words two at a time with a 16-round Feistel cipher
    private static String decode(int[] encoded, int length) {
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            // Each int yields two chars, so the requested length must not exceed twice the word
            // count or the final String constructor throws.
            char[] output = new char[encoded.length << 1];
            int[] keyTable = table.clone();
            CipherState.index = 0;
            while (true) {
                int pos = CipherState.index;
                if (pos >= encoded.length) {
                    return new String(output, 0, length);
                }
                // Words are taken in pairs, so encoded needs an even count; an odd one makes
                // encoded[pos + 1] run past the end.
                int word = encoded[pos];
                char high1 = block[0] = (char) (word >> 16);
                char low1 = block[1] = (char) word;
                char high2 = block[2] = (char) (encoded[pos + 1] >> 16);
                pos++;
                char low2 = block[3] = (char) encoded[pos];
                CipherState.left = (high1 << 16) + low1;
                CipherState.right = (high2 << 16) + low2;
                CipherState.expandKey(keyTable);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs the left half with that round's key, mixes it through
                    // feistel into the right half, then swaps the halves.
                    CipherState.right = CipherState.feistel(CipherState.left ^= keyTable[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // Undoes the last round's swap before XORing in the two final keys.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ keyTable[16];
                CipherState.left ^= keyTable[17];
                int leftWord = CipherState.left;
                block[0] = (char) (leftWord >>> 16);
                block[1] = (char) leftWord;
                int rightWord = CipherState.right;
                block[2] = (char) (rightWord >>> 16);
                block[3] = (char) rightWord;
                CipherState.expandKey(keyTable);
                int current = CipherState.index;
                // The word pair at index k fills chars 2k to 2k+3; at index 2 these are output[4]
                // to output[7].
                output[current << 1] = block[0];
                output[(current << 1) + 1] = block[1];
                output[(current << 1) + 2] = block[2];
                output[(current << 1) + 3] = block[3];
                CipherState.index = current + 2;
            }
        }
    }
}

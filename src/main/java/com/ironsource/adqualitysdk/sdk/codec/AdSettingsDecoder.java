/*
 * Supplies the tag, target class and key for the AdSettings class, each string decoded by the
 * routine below and interned, and createConfig wraps the key from getKey in a FacebookBridge.
 * Every method updates the shared counter and position fields modulo 128, and the parity of that
 * sum picks which length getTag and getKey pass to decode. decode holds CipherState.lock because
 * its block halves and index are static fields of CipherState.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.widget.ExpandableListView;

import com.facebook.ads.AdSettings;

public final class AdSettingsDecoder extends BaseInfoProvider {
    private static int counter;
    private static int position = 1;
    private static int[] table = {};

    @Override
    public final String getTag() {
        int i = counter + 89;
        position = i % 128;
        // With counter 0, i is 89 and odd, so the selector is 0 and the first call runs;
        // getPackedPositionChild(0L) gives -1 for this group position, making the lengths 27 or 0.
        return ((i % 2 == 0 ? 1 : 0) != 1
                ? decode(new int[]{},
                ExpandableListView.getPackedPositionChild(0L) + 28)
                : decode(new int[]{},
                103 % ExpandableListView.getPackedPositionChild(0L))).intern();
    }

    @Override
    public final Class getTargetClass() {
        int i = counter + 55;
        int step = i % 128;
        position = step;
        if ((i % 2 == 0 ? 0 : 1) == 1) {
            step += 95;
            counter = step % 128;
            return AdSettings.class;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final BaseBridge createConfig() {
        // getKey rewrites only position, so counter + 31 here sees the same counter as before the
        // call.
        FacebookBridge facebookBridge = new FacebookBridge(getKey());
        int i = counter + 31;
        position = i % 128;
        return facebookBridge;
    }

    @Override
    public final String getKey() {
        int i = counter + 71;
        position = i % 128;
        // Java masks an int shift distance to five bits, so myPid() >>> 84 shifts by 20.
        String result = ((i % 2 == 0 ? 0 : 1) != 0
                ? decode(new int[]{}, (android.os.Process.myPid() >> 22) + 8)
                : decode(new int[]{},
                33 % (android.os.Process.myPid() >>> 84))).intern();
        int next = counter + 57;
        position = next % 128;
        return result;
    }

    // Decrypts the encoded words two at a time with a 16-round Feistel cipher
    private static String decode(int[] encoded, int length) {
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            char[] output = new char[encoded.length << 1];
            // Only this copy reaches expandKey, so the static table keeps its declared values.
            int[] keyTable = table.clone();
            CipherState.index = 0;
            while (true) {
                int pos = CipherState.index;
                if (pos >= encoded.length) {
                    return new String(output, 0, length);
                }
                int word = encoded[pos];
                char high1 = block[0] = (char) (word >> 16);
                char low1 = block[1] = (char) word;
                // encoded[pos + 1] needs a partner word, so an odd word count runs past the array.
                char high2 = block[2] = (char) (encoded[pos + 1] >> 16);
                pos++;
                char low2 = block[3] = (char) encoded[pos];
                CipherState.left = (high1 << 16) + low1;
                CipherState.right = (high2 << 16) + low2;
                CipherState.expandKey(keyTable);
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.feistel(CipherState.left ^= keyTable[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // Reverses the final round's swap, then XORs the halves with keys 16 and 17.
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
                output[current << 1] = block[0];
                output[(current << 1) + 1] = block[1];
                output[(current << 1) + 2] = block[2];
                output[(current << 1) + 3] = block[3];
                CipherState.index = current + 2;
            }
        }
    }
}

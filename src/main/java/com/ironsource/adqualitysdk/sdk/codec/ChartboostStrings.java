/*
 * Provides a name, a target class, a label and a config bridge for one SDK, with the strings
 * decoded by decodeWithKey using a fixed 64-bit key. The char array comes from
 * CipherState3.prepare: its first four chars act as a header, and every later char is XORed with
 * one header char and with a keystream derived from its position. createConfig wraps the decoded
 * label, and the accessors advance the counter and seed statics modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.text.TextUtils;
import android.widget.ExpandableListView;

import com.chartboost.sdk.Chartboost;

public final class ChartboostStrings extends BaseInfoProvider {
    // Counters that drive the obfuscated control flow.
    private static int counter = 1;
    /**
     * Multiplied by each position to form the keystream; the char cast keeps only the low 16 bits
     * of that product.
     */
    private static long key = -9011043738333321718L;
    private static int seed;

    @Override
    public final String getDecodedName() {
        int i = seed;
        int i2 = i + 63;
        counter = i2 % 128;
        int i3 = i2 % 2;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The sign of the packed position is reduced to -1, 0 or 1 before it is passed as the
        // decoder's int argument.
        String intern = decodeWithKey("", packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1).intern();
        int i4 = i + 9;
        counter = i4 % 128;
        if ((i4 % 2 == 0 ? 'M' : 23) == 'M') {
            throw null;
        }
        return intern;
    }

    @Override
    public final Class getTargetClass() {
        int i = counter;
        int i2 = i + 45;
        seed = i2 % 128;
        int i3 = i2 % 2;
        Class cls = Chartboost.class;
        int i4 = i + 47;
        seed = i4 % 128;
        if (i4 % 2 == 0) {
            return cls;
        }
        throw null;
    }

    @Override
    public final BaseBridge createConfig() {
        ChartboostConfig chartboostConfig = new ChartboostConfig(getLabel());
        int i = counter;
        int i2 = i + 75;
        seed = i2 % 128;
        int i3 = i2 % 2;
        return chartboostConfig;
    }

    @Override
    public final String getLabel() {
        int i = counter;
        int i2 = i + 75;
        seed = i2 % 128;
        int i3 = i2 % 2;
        String intern = decodeWithKey("", TextUtils.getOffsetBefore("", 0)).intern();
        int i4 = counter;
        int i5 = i4 + 89;
        seed = i5 % 128;
        int i6 = i5 % 2;
        return intern;
    }

    // XOR-decodes the characters after the 4-character header with the class key.
    private static String decodeWithKey(String str, int i) {
        char[] chars = str != null ? str.toCharArray() : null;
        // The lock is needed because CipherState3.index and temp are static and shared with other
        // decoders.
        synchronized (CipherState3.lock) {
            char[] cArr = CipherState3.prepare(key, chars, i);
            for (CipherState3.index = 4; CipherState3.index < cArr.length; CipherState3.index++) {
                CipherState3.temp = CipherState3.index - 4;
                int i2 = CipherState3.index;
                // For index 5, temp is 1, so the char is XORed with header char cArr[1] and with
                // the low 16 bits of key itself.
                cArr[i2] = (char) (int) (cArr[i2] ^ cArr[i2 % 4] ^ CipherState3.temp * key);
            }
            // The four header chars are skipped, so the result is four chars shorter than the
            // prepared array.
            return new String(cArr, 4, cArr.length - 4);
        }
    }
}

/*
 * Provides a name, a target class, a label and a config bridge for one SDK, with the strings
 * produced by decodeTable. decodeTable reads its input from last element to first, looks each
 * value up in the static table at a shifted index, and subtracts charOffset. The useBytes flag is
 * checked before useChars, and the int array is used only when both are false; with both flags at
 * their initial true values, the byte path is taken. The accessors advance the counter and seed
 * statics modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.view.ViewConfiguration;

import com.five_corp.ad.FiveAd;

public final class FiveAdStrings extends BaseInfoProvider {
    // Counters that drive the obfuscated control flow.
    private static int counter = 1;
    /**
     * Chooses the char-array source when useBytes is false.
     */
    private static boolean useChars = true;
    private static int seed;
    /**
     * Subtracted from every looked-up table entry to give the output char.
     */
    private static int charOffset = 106;
    private static boolean useBytes = true;
    private static char[] table = {};

    @Override
    public final String getDecodedName() {
        int i = seed;
        int i2 = i + 123;
        counter = i2 % 128;
        // The parity of the step picks the index offset, computed either as (max drawing cache
        // size >> 24) + 127 or as 56 shifted right by that size modulo 69.
        return decodeTable(null, null, (i2 % 2 == 0 ? 41 : 12) != 41 ? (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127 : 56 >> ViewConfiguration.getMaximumDrawingCacheSize() % 69, "").intern();
    }

    @Override
    public final Class getTargetClass() {
        int i = counter;
        int i2 = i + 69;
        seed = i2 % 128;
        int i3 = i2 % 2;
        if (i3 != 0) {
            throw null;
        }
        Class cls = FiveAd.class;
        int i4 = i + 51;
        seed = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 92 / 0;
        }
        return cls;
    }

    @Override
    public final BaseBridge createConfig() {
        // The bridge is built from the decoded label returned by getLabel.
        FiveAdBridge fiveAdBridge = new FiveAdBridge(getLabel());
        int i = seed;
        int i2 = i + 67;
        counter = i2 % 128;
        int i3 = i2 % 2;
        return fiveAdBridge;
    }

    @Override
    public final String getLabel() {
        int i = seed;
        int i2 = i + 3;
        counter = i2 % 128;
        int i3 = i2 % 2;
        // Any thread id below 4194304 shifts to 0, which gives an index offset of 127.
        String intern = decodeTable(null, null, 127 - (android.os.Process.myTid() >> 22), "").intern();
        int i4 = counter + 105;
        seed = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 43 / 0;
        }
        return intern;
    }

    // Maps the reversed input through the lookup table, taken from bytes, chars or ints.
    private static String decodeTable(String str, int[] iArr, int i, String str2) {
        try {
            byte[] bytes = str2 != null ? str2.getBytes("") : null;
            char[] charArray = str != null ? str.toCharArray() : null;
            String result;
            synchronized (DecodeState2.lock) {
                char[] table = FiveAdStrings.table;
                int offset = FiveAdStrings.charOffset;
                if (FiveAdStrings.useBytes) {
                    // On the byte path the offset is added to each byte; for example, a last byte
                    // of 3 with offset 127 reads table[130] and subtracts 106.
                    char[] cArr = new char[DecodeState2.length = bytes.length];
                    for (DecodeState2.index = 0; DecodeState2.index < DecodeState2.length; DecodeState2.index++) {
                        cArr[DecodeState2.index] = (char) (table[bytes[(DecodeState2.length - 1) - DecodeState2.index] + i] - offset);
                    }
                    // Returning here inside the synchronized block still releases
                    // DecodeState2.lock.
                    return new String(cArr);
                }
                if (FiveAdStrings.useChars) {
                    char[] cArr2 = new char[DecodeState2.length = charArray.length];
                    for (DecodeState2.index = 0; DecodeState2.index < DecodeState2.length; DecodeState2.index++) {
                        // Unlike the byte path, the char and int paths subtract the offset from
                        // the element before the lookup.
                        cArr2[DecodeState2.index] = (char) (table[charArray[(DecodeState2.length - 1) - DecodeState2.index] - i] - offset);
                    }
                    return new String(cArr2);
                }
                char[] cArr3 = new char[DecodeState2.length = iArr.length];
                for (DecodeState2.index = 0; DecodeState2.index < DecodeState2.length; DecodeState2.index++) {
                    cArr3[DecodeState2.index] = (char) (table[iArr[(DecodeState2.length - 1) - DecodeState2.index] - i] - offset);
                }
                result = new String(cArr3);
            }
            return result;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Erasure of T lets a checked exception from getBytes leave decodeTable without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}

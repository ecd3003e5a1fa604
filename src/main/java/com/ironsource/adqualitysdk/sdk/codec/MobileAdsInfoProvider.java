/*
 * Supplies the name, entry class and version of the Yandex MobileAds SDK and builds an AdApiBridge
 * for it. The name and version are decoded by decodeWithKeys, which runs 16 TEA-style rounds over
 * each pair of chars using four static char keys and then trims the result to a given length. Each
 * public method updates the two static counters, and in getVersionName the counter's parity
 * chooses how the output length is computed.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.view.View;

import com.yandex.mobile.ads.common.MobileAds;

/**
 * SDK information provider for Mobile Ads.
 */
public final class MobileAdsInfoProvider extends BaseInfoProvider {
    private static int findViewWithTagSmart = 1;
    /**
     * The four static chars mE, mLock, mStatus and mSync are the round keys mixed into both halves
     * of each pair.
     */
    private static char mE = '\ud3d1';
    private static char mLock = '\u59d6';
    private static char mStatus = '\u0121';
    private static char mSync = '\u1ccd';
    private static int setObservers = 0;


    /**
     * Get the SDK name
     */
    @Override
    public final String getSdkName() {
        findViewWithTagSmart = (setObservers + 11) % 128;
        // MeasureSpec.getMode(0) is 0, so the decoded name is cut to 38 chars.
        String intern = decodeWithKeys("", View.MeasureSpec.getMode(0) + 38).intern();
        int i = setObservers + 19;
        findViewWithTagSmart = i % 128;
        if (i % 2 != 0) {
            return intern;
        }
        int i2 = 71 / 0;
        return intern;
    }

    /**
     * Get the SDK class
     */
    @Override
    public final Class getSdkClass() {
        int i = setObservers + 55;
        int i1 = i % 128;
        findViewWithTagSmart = i1;
        Class cls;
        if (i % 2 == 0) {
            cls = MobileAds.class;
            int i2 = 53 / 0;
        } else {
            cls = MobileAds.class;
        }
        i1 += 83;
        setObservers = i1 % 128;
        return cls;
    }

    /**
     * Create the adapter
     */
    @Override
    public final BaseBridge createAdapter() {
        AdApiBridge adApiBridge = new AdApiBridge(getVersionName());
        findViewWithTagSmart = (setObservers + 115) % 128;
        return adApiBridge;
    }

    /**
     * Get the SDK version name
     */
    @Override
    public final String getVersionName() {
        int i = setObservers + 105;
        findViewWithTagSmart = i % 128;
        // The parity of the counter picks which expression around getGidForName gives the output
        // length.
        String intern = decodeWithKeys("", i % 2 != 0
                ? 5 - android.os.Process.getGidForName("")
                : 3 % android.os.Process.getGidForName("")).intern();
        setObservers = (findViewWithTagSmart + 99) % 128;
        return intern;
    }

    // Decrypts the input two chars at a time in 16 rounds using the static char keys.
    private static String decodeWithKeys(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (ByteDecoder.byteStringPool) {
            // The output has the input's length, and input is read two chars at a time, so the
            // decoder expects an even input length.
            char[] cArr = new char[charArray.length];
            ByteDecoder.data = 0;
            char[] cArr2 = new char[2];
            while (true) {
                int i2 = ByteDecoder.data;
                if (i2 < charArray.length) {
                    cArr2[0] = charArray[i2];
                    cArr2[1] = charArray[i2 + 1];
                    // The round sum starts at 58224 and drops by 40503 after each round, wrapping
                    // in int arithmetic. Each round first updates the second char from the first
                    // char, and then updates the first char from the new second char.
                    int i3 = 58224;
                    for (int i4 = 0; i4 < 16; i4++) {
                        char c = cArr2[1];
                        char c1 = cArr2[0];
                        char c2 = (char) (c - ((c1 + i3) ^ ((c1 << 4) + mLock) ^ ((c1 >>> 5) + mStatus)));
                        cArr2[1] = c2;
                        int i5 = (c2 + i3) ^ ((c2 << 4) + mSync);
                        cArr2[0] = (char) (c1 - (((c2 >>> 5) + mE) ^ i5));
                        i3 -= 40503;
                    }
                    int i6 = ByteDecoder.data;
                    cArr[i6] = cArr2[0];
                    cArr[i6 + 1] = cArr2[1];
                    ByteDecoder.data = i6 + 2;
                } else {
                    // Only the first i decoded chars are returned, which drops any padding in the
                    // last pair.
                    return new String(cArr, 0, i);
                }
            }
        }
    }
}

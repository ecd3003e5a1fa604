/*
 * Supplies the name, entry class and version of the AwesomeAds SDK and builds an AwesomeAdsAdapter
 * for it. The name and version are text decoded at run time by decodeWithCipher, which runs a
 * four-lane key stream XORed with static keys. Each public method first updates the static
 * counters ClearFriend and snapshot, and their parity picks which branch runs. createAdapter calls
 * getVersionName, so the adapter gets the same decoded version string.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import tv.superawesome.sdk.publisher.AwesomeAds;

/**
 * SDK information provider for Awesome Ads.
 */
public final class AwesomeAdsInfoProvider extends BaseInfoProvider {
    private static int ClearFriend = 1;
    private static int snapshot;
    private static long startsSinceReset;
    private static int unblockNeeded;
    /**
     * Char key XORed into every output char, along with startsSinceReset and unblockNeeded.
     */
    private static char xorKey = '\uc5e9';


    /**
     * Get the SDK name
     */
    @Override
    public final String getSdkName() {
        int i = ClearFriend + 73;
        snapshot = i % 128;
        // The counter's parity picks one of two decode calls, which differ in the key char and in
        // the offset added to the seed.
        String intern = (i % 2 == 0
                ? decodeWithCipher("\0\0\0\0", (char) (3449 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                "", TextUtils.lastIndexOf("", '0', 0, 0) + 1, "")
                : decodeWithCipher("\0\0\0\0", (char) (20097 - (ViewConfiguration.getKeyRepeatTimeout() + 5)),
                "", 1 % TextUtils.lastIndexOf("", 'R', 1, 1), "")).intern();
        snapshot = (ClearFriend + 77) % 128;
        return intern;
    }

    /**
     * Get the SDK class
     */
    @Override
    public final Class getSdkClass() {
        int i = ClearFriend;
        snapshot = (i + 23) % 128;
        Class cls = AwesomeAds.class;
        int i2 = i + 97;
        snapshot = i2 % 128;
        if (i2 % 2 == 0) {
            return cls;
        }
        throw null;
    }

    /**
     * Create the Adapter
     */
    @Override
    public final BaseBridge createAdapter() {
        // The adapter is built with the decoded version string from getVersionName.
        AwesomeAdsAdapter awesomeAdsAdapter = new AwesomeAdsAdapter(getVersionName());
        int i = snapshot + 55;
        ClearFriend = i % 128;
        if (i % 2 == 0) {
            int i2 = 5 / 0;
        }
        return awesomeAdsAdapter;
    }

    /**
     * Get the SDK version name
     */
    @Override
    public final String getVersionName() {
        snapshot = (ClearFriend + 27) % 128;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The key char is 1 minus the sign of the global action key timeout, so a positive timeout
        // gives 0 and a zero timeout gives 1.
        String intern = decodeWithCipher("\0\0\0\0",
                (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                "", View.combineMeasuredStates(0, 0), "").intern();
        ClearFriend = (snapshot + 125) % 128;
        return intern;
    }

    // Decodes an obfuscated string with a mixing key stream and the static xor keys.
    private static String decodeWithCipher(String str, char c, String str2, int i, String str3) {
        char[] charArray = str3 != null ? str3.toCharArray() : null;
        char[] charArray2 = str2 != null ? str2.toCharArray() : null;
        char[] charArray3 = str != null ? str.toCharArray() : null;
        // Decoding is locked on a shared CipherState2 object because the loop index and last key
        // char live in static CipherState2 fields that any caller could overwrite.
        synchronized (CipherState2.type) {
            char[] cArr = charArray.clone();
            char[] cArr2 = charArray3.clone();
            // Both key arrays are clones, so the static input arrays stay unchanged; only the
            // first lane of the key is mixed with c.
            cArr[0] = (char) (c ^ cArr[0]);
            cArr2[2] += (char) i;
            int length = charArray2.length;
            char[] cArr3 = new char[length];
            CipherState2.index = 0;
            while (true) {
                int i2 = CipherState2.index;
                if (i2 >= length) {
                    return new String(cArr3);
                }
                // Each step takes lane index%4 times 32718 plus lane (index+2)%4, modulo 65535, as
                // the next key char and keeps the quotient as a carry; for index 0, lane 0 and
                // lane 2 feed the value and lane 3 is updated.
                int i4 = (i2 + 2) % 4;
                int i5 = (i2 + 3) % 4;
                int i6 = cArr[i2 % 4] * 32718;
                char c1 = cArr2[i4];
                char c2 = (char) ((i6 + c1) % 65535);
                CipherState2.counter = c2;
                cArr2[i5] = (char) ((cArr[i5] * 32718 + c1) / 65535);
                cArr[i5] = c2;
                int i7 = CipherState2.index;
                // The output char is the key-stream char XORed with the input char and with the
                // three static keys.
                cArr3[i7] = (char) (c2 ^ charArray2[i7] ^ startsSinceReset ^ unblockNeeded ^ xorKey);
                CipherState2.index = i7 + 1;
            }
        }
    }
}

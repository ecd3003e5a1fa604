/*
 * Supplies names, entry classes and versions for the Presage and Ogury Reward SDKs and builds
 * their adapters. The outer provider decodes its strings with decodeString. That method takes a
 * char array from CipherState3.keys, in which the first four chars act as a seed, and XORs each
 * later char with a seed char and a position multiple of a long key. The nested
 * OguryRewardInfoProvider has its own counters and decodes with decodeWithOffsets, which shifts
 * chars, rotates them and can reverse them. In both classes createAdapter calls getVersionName, so
 * each adapter gets the decoded version.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

import com.ogury.ad.OguryReward;

import io.presage.Presage;

/**
 * SDK information provider for Presage.
 */
public final class PresageInfoProvider extends BaseInfoProvider {
    private static int ClearFriend = 0;
    private static int SetActivereporter = 1;
    /**
     * Long key used to build the key array and to mix into every decoded char.
     */
    private static long toggleLogLevel = 2841101729363958740L;


    /**
     * Get the SDK name
     */
    @Override
    public final String getSdkName() {
        SetActivereporter = (ClearFriend + 97) % 128;
        // Color.argb(0, 0, 0, 0) is 0, so the name is decoded with a zero int argument.
        String intern = decodeString("", Color.argb(0, 0, 0, 0)).intern();
        int i = ClearFriend + 71;
        SetActivereporter = i % 128;
        if ((i % 2 == 0 ? 16 : 'M') != 'M') {
            int i2 = 99 / 0;
        }
        return intern;
    }

    /**
     * Get the SDK class
     */
    @Override
    public final Class getSdkClass() {
        int i = ClearFriend + 117;
        int i1 = i % 128;
        SetActivereporter = i1;
        Class cl;
        if (i % 2 == 0) {
            cl = Presage.class;
            int i2 = 86 / 0;
        } else {
            cl = Presage.class;
        }
        i1 += 77;
        ClearFriend = i1 % 128;
        if (i1 % 2 == 0) {
            return cl;
        }
        throw null;
    }

    /**
     * Create the adapter
     */
    @Override
    public final BaseBridge createAdapter() {
        // The adapter is built with the decoded version from getVersionName.
        PresageAdapter adapter = new PresageAdapter(getVersionName());
        int i = ClearFriend + 93;
        SetActivereporter = i % 128;
        if (i % 2 != 0) {
            return adapter;
        }
        throw null;
    }

    /**
     * Get the SDK version name
     */
    @Override
    public final String getVersionName() {
        int i = SetActivereporter + 87;
        ClearFriend = i % 128;
        // The counter's parity picks which long-press-timeout expression is passed as the
        // decoder's int argument.
        String intern = decodeString("", i % 2 != 0
                ? ViewConfiguration.getLongPressTimeout() - 105
                : ViewConfiguration.getLongPressTimeout() >> 16).intern();
        ClearFriend = (SetActivereporter + 101) % 128;
        return intern;
    }

    // Decodes an obfuscated string with a key stream derived from the long key.
    private static String decodeString(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // The lock guards the static count and reset fields of CipherState3, which the loop uses
        // as its index and position.
        synchronized (CipherState3.dispatchEvent) {
            char[] keys = CipherState3.keys(toggleLogLevel, charArray, i);
            // Decoding starts at index 4, because the first four chars of the array act as the
            // seed.
            CipherState3.count = 4;
            while (true) {
                int i2 = CipherState3.count;
                if (i2 >= keys.length) {
                    // The four seed chars are left out of the returned string.
                    return new String(keys, 4, keys.length - 4);
                }
                CipherState3.reset = i2 - 4;
                int i3 = CipherState3.count;
                // Each char is XORed with seed char index%4 and with its payload position times
                // the long key, and the char cast keeps only the low 16 bits; for example, index 6
                // uses seed char 2 and position 2.
                keys[i3] = (char) (keys[i3] ^ keys[i3 % 4] ^ CipherState3.reset * toggleLogLevel);
                CipherState3.count = i3 + 1;
            }
        }
    }

    /**
     * The information provider for the Ogury Reward Ads SDK.
     */
    public static final class OguryRewardInfoProvider extends BaseInfoProvider {
        private static int ClearFriend = 0;
        private static int SetActivereporter = 1;
        /**
         * Amount subtracted from every char by decodeWithOffsets.
         */
        private static int charShift = 113;

        /**
         * Get the SDK name
         */
        @Override
        public final String getSdkName() {
            int i = ClearFriend + 63;
            SetActivereporter = i % 128;
            // The parity picks the parameter set. In the first set, Color.green(0) is 0, so the
            // length is 24. Java masks int shift counts to five bits, so >>> 72 acts as >>> 8 and
            // >> 71 acts as >> 7.
            return (i % 2 != 0
                    ? decodeWithOffsets(false, 24 - Color.green(0), "",
                    24 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    211 - (ViewConfiguration.getScrollBarSize() >> 8))
                    : decodeWithOffsets(true, Color.green(0) * 34, "",
                    (ViewConfiguration.getScrollDefaultDelay() >>> 72) * 72,
                    10523 >> (ViewConfiguration.getScrollBarSize() >> 71))).intern();
        }

        /**
         * Get the SDK class
         */
        @Override
        public final Class getSdkClass() {
            int i = ClearFriend;
            int i1 = i + 45;
            SetActivereporter = i1 % 128;
            Class cls = OguryReward.class;
            if (i1 % 2 != 0) {
                i += 25;
                SetActivereporter = i % 128;
                return cls;
            }
            throw null;
        }

        /**
         * Create the adapter
         */
        @Override
        public final BaseBridge createAdapter() {
            // The adapter gets the decoded Ogury version string.
            OguryRewardAdapter oguryRewardAdapter = new OguryRewardAdapter(getVersionName());
            ClearFriend = (SetActivereporter + 37) % 128;
            return oguryRewardAdapter;
        }

        /**
         * Get the SDK version name
         */
        @Override
        public final String getVersionName() {
            ClearFriend = (SetActivereporter + 31) % 128;
            // The length is 5 minus the jump tap timeout shifted right by 16.
            int length = 5 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // The rotation is 5 minus the sign of the scroll friction, so a positive friction
            // gives 4. The char offset is 226, because makeMeasureSpec(0, 0) is 0.
            String intern = decodeWithOffsets(true, length, "",
                    5 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 226).intern();
            int i = SetActivereporter + 81;
            ClearFriend = i % 128;
            if (i % 2 == 0) {
                return intern;
            }
            throw null;
        }

        // Shifts each char, then optionally rotates and reverses the result.
        private static String decodeWithOffsets(boolean z, int i, String str, int i2, int i3) {
            char[] charArray = str != null ? str.toCharArray() : null;
            synchronized (DecodeBuffer.decodeParams) {
                // Only the first i input chars are read; each becomes its input value plus i3
                // minus charShift.
                char[] cArr = new char[i];
                DecodeBuffer.type = 0;
                while (true) {
                    int i5 = DecodeBuffer.type;
                    if (i5 >= i) {
                        break;
                    }
                    DecodeBuffer.total = charArray[i5];
                    cArr[DecodeBuffer.type] = (char) (DecodeBuffer.total + i3);
                    int i6 = DecodeBuffer.type;
                    cArr[i6] -= charShift;
                    DecodeBuffer.type = i6 + 1;
                }
                // Rotates left by i2, the same way as a rotation in decodeWithTable; a
                // non-positive i2 leaves the order unchanged.
                if (i2 > 0) {
                    DecodeBuffer.offset = i2;
                    char[] cArr2 = new char[i];
                    System.arraycopy(cArr, 0, cArr2, 0, i);
                    System.arraycopy(cArr2, 0, cArr, i - DecodeBuffer.offset, DecodeBuffer.offset);
                    System.arraycopy(cArr2, DecodeBuffer.offset, cArr, 0, i - DecodeBuffer.offset);
                }
                // Reversal, when requested, is applied after the rotation.
                if (z) {
                    char[] cArr3 = new char[i];
                    DecodeBuffer.type = 0;
                    while (DecodeBuffer.type < i) {
                        cArr3[DecodeBuffer.type] = cArr[(i - DecodeBuffer.type) - 1];
                        DecodeBuffer.type++;
                    }
                    cArr = cArr3;
                }
                return new String(cArr);
            }
        }

    }
}

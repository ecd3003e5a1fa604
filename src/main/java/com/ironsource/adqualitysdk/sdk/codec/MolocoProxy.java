/*
 * Bridges callers to the Moloco publisher SDK through string names rather than direct type
 * references. resolveClass maps an incoming canonical name to one of a fixed set of SDK and
 * ad-activity classes, and getHandlers returns a map from command names to handlers that fetch the
 * SDK singleton, read a banner's show listener or set one. Every name compared or used as a key is
 * built at run time by decodeChars or decodeBlocks, which read static tables under their own
 * locks. Most methods also advance the shared counters stateHigh and stateLow, so their values
 * depend on the order of calls.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.moloco.sdk.BuildConfig;
import com.moloco.sdk.publisher.AdFormatType;
import com.moloco.sdk.publisher.AdShowListener;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.BannerAdShowListener;
import com.moloco.sdk.publisher.FullscreenAd;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.InterstitialAdShowListener;
import com.moloco.sdk.publisher.MediationInfo;
import com.moloco.sdk.publisher.Moloco;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.RewardedInterstitialAd;
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener;
import com.moloco.sdk.publisher.init.MolocoInitParams;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclass of BaseBridge whose resolveClass and getHandlers overrides supply the class lookup and
 * the command table; getSdkVersion reads the SDK's build constant.
 */
public final class MolocoProxy extends BaseBridge {
    /**
     * stateHigh and stateLow are rolling counters: each update sets one of them to (the other + a
     * positive constant) % 128, so both stay in 0..127. For example, from the initial stateHigh of
     * 0, getMolocoInstance sets stateLow to 33.
     */
    private static int stateHigh;
    private static int stateLow = 1;
    /**
     * Subtracted from every table entry that decodeChars reads, turning the entry into the output
     * char.
     */
    private static int charOffset = 117;
    /**
     * Together with useBytes, picks which input decodeChars reads: bytes when useBytes is set,
     * otherwise chars when useChars is set, otherwise the int array.
     */
    private static boolean useChars = true;
    private static boolean useBytes = true;
    private static char[] charTable = {};
    /**
     * Round and whitening keys for decodeBlocks, which clones this array per call and reads
     * indexes 0 through 17.
     */
    private static int[] keyTable = {};

    /**
     * Returns the SDK singleton obtained by getIconPanelHeader; it backs the first handler
     * registered in getHandlers, which ignores its arguments.
     */
    static Object getMolocoInstance() {
        int next = stateHigh + 33;
        stateLow = next % 128;
        int parity = next % 2;
        // The instance is fetched before the second counter update, so the counters move whether
        // or not the value is handed back.
        Object instance = getIconPanelHeader();
        int next2 = stateLow + 55;
        stateHigh = next2 % 128;
        if ((next2 % 2 != 0 ? 94 : 15) == 15) {
            return instance;
        }
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    /**
     * Returns the show listener currently attached to the given banner, read through
     * getStringUrkType; reached from the second handler in getHandlers with the first call
     * argument.
     */
    static BannerAdShowListener getSupportedUrlType(Banner banner) {
        int next = stateLow + 49;
        stateHigh = next % 128;
        int parity = next % 2;
        int zero = 0;
        if ((parity != 0 ? 1 : 0) != 1) {
            BannerAdShowListener listener = getStringUrkType(banner);
            int next2 = stateHigh + 67;
            stateLow = next2 % 128;
            if ((next2 % 2 == 0 ? 1 : zero) != 1) {
                return listener;
            }
            try {
                throw null;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        getStringUrkType(banner);
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    /**
     * Attaches a show listener to a banner by delegating to applyAdShowListener; returns nothing,
     * so its handler in getHandlers yields null to the caller.
     */
    static void setBannerListener(Banner banner, BannerAdShowListener listener) {
        int next = stateLow + 47;
        stateHigh = next % 128;
        int parity = next % 2;
        applyAdShowListener(banner, listener);
        int next2 = stateLow + 63;
        stateHigh = next2 % 128;
        int parity2 = next2 % 2;
    }

    /**
     * Hands the string straight to BaseBridge; this class keeps no per-instance state of its own.
     */
    public MolocoProxy(String remote) {
        super(remote);
    }

    /**
     * Reads the SDK version by asking the class resolver held by SdkHolder for a named constant on
     * the SDK's BuildConfig class; the constant's name comes from decodeChars with offset 127,
     * because Color.alpha(0) is 0.
     */
    @Override
    public final String getSdkVersion() {
        int next = stateLow + 83;
        stateHigh = next % 128;
        int parity = next % 2;
        String version = null;
        try {
            version = SdkHolder.getInstance().getClassResolver()
                    .readConstant(BuildConfig.class,
                    decodeChars(null, null, 127 - Color.alpha(0),
                    "").intern());
        } catch (Throwable thrown) {
            // If the lookup throws, the assignment never happened, so the method returns null
            // instead of failing.
            return version;
        }
        int next2 = stateLow + 39;
        stateHigh = next2 % 128;
        int parity2 = next2 % 2;
        return version;
    }

    /**
     * Resolves a name in two stages: the first switch narrows by String.hashCode and then confirms
     * with equals against a decoded name, so a different string that shares the hash still ends at
     * -1; the second switch turns the chosen index into a Class, and anything unmatched returns
     * null.
     */
    @Override
    final Class resolveClass(String canonicalName) {
        int hashCode = canonicalName.hashCode();
        int index = 15;
        int one = 1;
        int zero = 0;
        // Most offsets passed to decodeChars below are expressions that equal 127 under ordinary
        // platform values; for example, 126 - TextUtils.indexOf("", '0', 0) is 126 - (-1), since
        // an empty string never contains the char.
        switch (hashCode) {
            case -1984684559:
                if (canonicalName.equals(decodeChars(null, null, 127 - (ViewConfiguration.getPressedStateDuration() >> 16),
                        "").intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -1940439161:
                if (canonicalName.equals(decodeBlocks(new int[]{}, View.getDefaultSize(0, 0) + 16).intern())) {
                    int step = stateLow + 15;
                    stateHigh = step % 128;
                    int parity = step % 2;
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case -1921270373:
                if (canonicalName.equals(decodeChars(null, null, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127,
                        "").intern())) {
                    int step = stateLow + 29;
                    stateHigh = step % 128;
                    index = (step % 2 != 0 ? 26 : 25) != 26 ? 18 : 102;
                    break;
                }
                index = -1;
                break;
            case -1483746188:
                if ((canonicalName.equals(decodeBlocks(new int[]{},
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 12).intern()) ? 58 : 74) != 58) {
                    index = -1;
                    break;
                }
                index = 3;
                break;
            case -1473265726:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (canonicalName.equals(decodeChars(null, null,
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 127,
                            "")
                            .intern())) {
                        int step = stateHigh + 71;
                        stateLow = step % 128;
                        index = step % 2 == 0 ? 68 : 6;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1435839138:
                if ((canonicalName.equals(decodeChars(null, null, 127 - View.resolveSize(0, 0),
                        "").intern()) ? 30 : 43)
                        != 30) {
                    index = -1;
                    break;
                }
                index = 8;
                break;
            case -1413560652:
                {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // getGlobalActionKeyTimeout is a positive timeout, so the sign expression
                    // gives 1 and the offset is 128 - 1 = 127.
                    if (canonicalName.equals(decodeChars(null, null,
                            128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                            "")
                            .intern())) {
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1323289850:
                if ((canonicalName.equals(decodeChars(null, null, 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        "")
                        .intern()) ? 33 : 20) != 20) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case -789262976:
                // getPackedPositionChild(0L) returns -1 for a position packed as a group, giving
                // 126 + 1 = 127.
                if (canonicalName.equals(decodeChars(null, null, 126 - ExpandableListView.getPackedPositionChild(0L),
                        "")
                        .intern())) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case -671875674:
                if ((!canonicalName.equals(decodeChars(null, null, 126 - TextUtils.indexOf("", '0', 0),
                        "").intern()) ? 1
                        : zero) != 1) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case -556413696:
                if (canonicalName.equals(decodeChars(null, null, TextUtils.getOffsetBefore("", 0) + 127,
                        "")
                        .intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case -543102915:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (canonicalName.equals(decodeChars(null, null, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126,
                            "")
                            .intern())) {
                        int step = stateLow + 95;
                        stateHigh = step % 128;
                        index = step % 2 != 0 ? 96 : 12;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -517600968:
                // On a match this case leaves index at its starting value 15, which the second
                // switch maps to MraidActivity.
                if ((!canonicalName.equals(decodeChars(null, null, 127 - (ViewConfiguration.getTapTimeout() >> 16),
                        "")
                        .intern()) ? 1 : zero) != 1) {
                    int step = stateHigh + 121;
                    stateLow = step % 128;
                    int parity = step % 2;
                    break;
                }
                index = -1;
                break;
            case -316379660:
                if (canonicalName.equals(decodeChars(null, null, android.os.Process.getGidForName("") + 128,
                        "").intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 320151695:
                if (canonicalName.equals(decodeBlocks(new int[]{}, ExpandableListView.getPackedPositionGroup(0L) + 14).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case 664452134:
                if (canonicalName.equals(decodeBlocks(new int[]{}, (android.os.Process.myPid() >> 22) + 77).intern())) {
                    int step = stateLow + 63;
                    stateHigh = step % 128;
                    index = (step % 2 != 0 ? 0 : one) != 0 ? 19 : 66;
                    break;
                }
                index = -1;
                break;
            case 704479150:
                if (canonicalName.equals(decodeChars(null, null, 127 - Gravity.getAbsoluteGravity(0, 0),
                        "")
                        .intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case 1395486086:
                if (canonicalName.equals(decodeChars(null, null, 127 - Gravity.getAbsoluteGravity(0, 0),
                        "").intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case 1928690944:
                if (canonicalName.equals(decodeChars(null, null, 126 - TextUtils.indexOf("", '0', 0, 0),
                        "")
                        .intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 1982491468:
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // Thread CPU time is never below -1 ms, so the comparison yields 1 and the
                    // offset is 128 - 1 = 127.
                    if (canonicalName.equals(decodeChars(null, null,
                            128 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            "").intern())) {
                        index = 5;
                        break;
                    }
                    index = -1;
                    break;
                }
            default:
                index = -1;
                break;
        }
        // Several indexes share a class (5 and 6 give Banner, 14 and 15 MraidActivity, 16 and 17
        // StaticAdActivity, 18 and 19 VastActivity); for instance, a name matched under hash
        // 1928690944 sets index 7 and returns BannerAdShowListener.class, and indexes outside
        // 0..19, including -1, return null.
        switch (index) {
            case 0:
                return MolocoInitParams.class;
            case 1:
                return Moloco.class;
            case 2:
                return MolocoAd.class;
            case 3:
                return AdFormatType.class;
            case 4:
                return AdShowListener.class;
            case 5:
            case 6:
                return Banner.class;
            case 7:
                {
                    Class<BannerAdShowListener> listenerClass = BannerAdShowListener.class;
                    int step = stateHigh + 121;
                    stateLow = step % 128;
                    int parity = step % 2;
                    return listenerClass;
                }
            case 8:
                return FullscreenAd.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return InterstitialAdShowListener.class;
            case 11:
                return MediationInfo.class;
            case 12:
                return RewardedInterstitialAd.class;
            case 13:
                return RewardedInterstitialAdShowListener.class;
            case 14:
            case 15:
                return MraidActivity.class;
            case 16:
            case 17:
                return StaticAdActivity.class;
            case 18:
            case 19:
                return VastActivity.class;
            default:
                return null;
        }
    }

    /**
     * Builds a new map on each call with three entries keyed by decoded command names; callers
     * receive fresh handler objects every time, and later changes to the map do not affect other
     * calls.
     */
    @Override
    final Map<String, Handler2> getHandlers() {
        Map<String, Handler2> hashMap = new HashMap<>();
        MolocoProxy self = this;
        hashMap.put(decodeBlocks(new int[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 20).intern(),
                new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                return MolocoProxy.getMolocoInstance();
            }
        });
        hashMap.put(decodeChars(null, null, 127 - View.resolveSizeAndState(0, 0, 0),
                "")
                .intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                // Expects the first argument to be a Banner; any other type fails with
                // ClassCastException before the SDK is reached.
                return MolocoProxy.getSupportedUrlType((Banner) args.get(0));
            }
        });
        hashMap.put(decodeBlocks(new int[]{}, 23 - Color.argb(0, 0, 0, 0)).intern(),
                new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                // Arguments are positional: index 0 must be the Banner and index 1 the
                // BannerAdShowListener, and a list shorter than two throws
                // IndexOutOfBoundsException.
                MolocoProxy.setBannerListener((Banner) args.get(0), (BannerAdShowListener) args.get(1));
                return null;
            }
        });
        int step = stateHigh + 7;
        stateLow = step % 128;
        int parity = step % 2;
        return hashMap;
    }

    /**
     * Returns Moloco.INSTANCE, the SDK's singleton object, typed as Object so callers stay
     * independent of the SDK type.
     */
    private static Object getIconPanelHeader() {
        int step = stateLow + 125;
        stateHigh = step % 128;
        int parity = step % 2;
        Moloco moloco = Moloco.INSTANCE;
        int step2 = stateLow + 113;
        stateHigh = step2 % 128;
        int parity2 = step2 % 2;
        return moloco;
    }

    /**
     * Reads the listener with banner.getAdShowListener(); a null banner throws
     * NullPointerException here.
     */
    private static BannerAdShowListener getStringUrkType(Banner banner) {
        int step = stateHigh + 7;
        stateLow = step % 128;
        if ((step % 2 == 0 ? 93 : 89) == 89) {
            BannerAdShowListener adShowListener = banner.getAdShowListener();
            int step2 = stateLow + 57;
            stateHigh = step2 % 128;
            if ((step2 % 2 != 0 ? 1 : 0) != 1) {
                return adShowListener;
            }
            try {
                throw null;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        banner.getAdShowListener();
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    /**
     * Calls banner.setAdShowListener before the counter check, so the listener is attached
     * whichever branch follows.
     */
    private static void applyAdShowListener(Banner banner, BannerAdShowListener listener) {
        int step = stateHigh + 101;
        stateLow = step % 128;
        int odd = step % 2 == 0 ? 1 : 0;
        banner.setAdShowListener(listener);
        if (odd != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    // Maps each source element (read back to front) through the character table.
    private static String decodeChars(String charsSource, int[] ints, int offset, String bytesSource) {
        try {
            byte[] bytes = bytesSource != null ? bytesSource.getBytes("") : null;
            char[] chars = charsSource != null ? charsSource.toCharArray() : null;
            String result;
            // CharCipherState's index and length are shared static fields that drive every loop
            // below, so all decoding has to run under this lock, or concurrent callers would
            // overwrite each other's positions.
            synchronized (CharCipherState.lock) {
                char[] table = charTable;
                int shift = charOffset;
                // With both flags set as declared, the byte path always wins; it adds offset to
                // each source value, while the char and int paths subtract it.
                if (useBytes) {
                    char[] out = new char[CharCipherState.length = bytes.length];
                    CharCipherState.index = 0;
                    while (CharCipherState.index < CharCipherState.length) {
                        int position = CharCipherState.index;
                        int last = CharCipherState.length - 1;
                        int current = CharCipherState.index;
                        // Output position i reads source element length-1-i; for a three-element
                        // input, out[0] comes from element 2 and out[2] from element 0, each
                        // mapped as table[value + offset] minus charOffset.
                        out[position] = (char) (table[bytes[last - current] + offset] - shift);
                        CharCipherState.index = current + 1;
                    }
                    return new String(out);
                }
                if (useChars) {
                    char[] out = new char[CharCipherState.length = chars.length];
                    CharCipherState.index = 0;
                    while (CharCipherState.index < CharCipherState.length) {
                        int position = CharCipherState.index;
                        int last = CharCipherState.length - 1;
                        int current = CharCipherState.index;
                        out[position] = (char) (table[chars[last - current] - offset] - shift);
                        CharCipherState.index = current + 1;
                    }
                    return new String(out);
                }
                char[] out = new char[CharCipherState.length = ints.length];
                CharCipherState.index = 0;
                while (CharCipherState.index < CharCipherState.length) {
                    int position = CharCipherState.index;
                    int last = CharCipherState.length - 1;
                    int current = CharCipherState.index;
                    out[position] = (char) (table[ints[last - current] - offset] - shift);
                    CharCipherState.index = current + 1;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes pairs of ints with a 16-round Feistel network keyed by the key table.
    private static String decodeBlocks(int[] ints, int length) {
        // BlockCipherState holds left, right and offset as shared statics, so the whole decode
        // runs under its lock.
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            // Each int supplies two chars, so the buffer holds twice as many chars as there are
            // ints.
            char[] out = new char[ints.length << 1];
            // Works on a copy so that prepareKeys can change key order or values without altering
            // keyTable for later calls.
            int[] keys = keyTable.clone();
            BlockCipherState.offset = 0;
            while (true) {
                int pos = BlockCipherState.offset;
                if (pos >= ints.length) {
                    // Once every pair is consumed, only the first length chars are returned, which
                    // drops trailing padding; length must not exceed twice ints.length.
                    return new String(out, 0, length);
                }
                int first = ints[pos];
                char high0 = block[0] = (char) (first >> 16);
                char low0 = block[1] = (char) first;
                // Ints are read in pairs, pos and pos + 1, so an array with an odd count throws
                // ArrayIndexOutOfBoundsException on its last element.
                char high1 = block[2] = (char) (ints[pos + 1] >> 16);
                pos++;
                char low1 = block[3] = (char) ints[pos];
                // Splitting into chars and rebuilding with (high << 16) + low restores the
                // original 32-bit value, because chars are unsigned and the low half is never
                // sign-extended.
                BlockCipherState.left = (high0 << 16) + low0;
                BlockCipherState.right = (high1 << 16) + low1;
                BlockCipherState.prepareKeys(keys);
                for (int round = 0; round < 16; round++) {
                    // One round: left is XORed with the round key, passed through roundFunction
                    // and XORed into right, then the halves swap, so each round feeds one half
                    // into the other.
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                // The extra swap undoes the swap from the last round, and then keys 16 and 17 are
                // XORed into the halves, so the key array needs at least 18 entries.
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right = swap ^ keys[16];
                BlockCipherState.left ^= keys[17];
                int offsetBefore = BlockCipherState.offset;
                int left = BlockCipherState.left;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = BlockCipherState.right;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                BlockCipherState.prepareKeys(keys);
                int current = BlockCipherState.offset;
                // Block results land at twice the int offset; the pair at offset 2 fills out[4]
                // through out[7], and offset then advances by 2.
                out[current << 1] = block[0];
                out[(current << 1) + 1] = block[1];
                out[(current << 1) + 2] = block[2];
                out[(current << 1) + 3] = block[3];
                BlockCipherState.offset = current + 2;
            }
        }
    }

    /**
     * Casting to the inferred type parameter lets any Throwable, checked ones included, escape
     * without a throws clause; the RuntimeException return type only lets callers write throw
     * rethrow(x), since the method always throws.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

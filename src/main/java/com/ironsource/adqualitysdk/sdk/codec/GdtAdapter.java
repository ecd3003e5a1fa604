/*
 * Connects a name-based caller to the GDT ad SDK in three ways. resolveClass maps a requested name
 * to one of the SDK's Class objects. getHandlers returns a map from names to handlers, and each
 * handler unwraps one argument and calls an SDK getter. getSdkVersion reports the SDK's
 * integration version. Every name that is compared or used as a map key is built at runtime by
 * decryptBlocks (a 16-round Feistel network over int pairs) or decryptStream (a
 * multiply-with-carry keystream XORed over chars), and each decoder holds a lock while it uses its
 * shared static state. Most methods read one of two static counters, add a constant and store the
 * sum modulo 128; the parity of that sum picks the branch taken.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends BaseBridge by supplying name-to-class resolution, name-to-handler dispatch and the SDK
 * version; all helpers are static and share the counter and mask fields below.
 */
public final class GdtAdapter extends BaseBridge
{
    // Opaque control-flow counters
    private static int branchSeed = 1;
    /**
     * Each update adds a positive constant to a counter and takes the result modulo 128. Both
     * counters start non-negative, so they stay in 0..127. No lock guards them, so calls on
     * different threads interleave their updates.
     */
    private static int branchState;
    // Key schedule for the block decoder
    private static int[] cipherKey = {};
    // Masks for the stream decoder
    private static long streamMaskLong = 0L;
    /**
     * Together with streamMaskLong and streamMaskChar, this is XORed into every output char of
     * decryptStream. The long operand widens the expression to long, and the casts back to char
     * keep only its low 16 bits.
     */
    private static int streamMaskInt = 25315254;
    private static char streamMaskChar = '\0';

    /**
     * Entry point for the handler that fetches the SDK ad manager. The sum of branchSeed and 41
     * goes into branchState, and an even sum returns getAdManager's result. On a fresh class
     * branchSeed is 1, so the sum is 42, which is even.
     */
    static IGDTAdManager callGetAdManager() {
        int seed = branchSeed + 41;
        branchState = seed % 128;
        if ((seed % 2 != 0 ? 0 : 1) == 1) {
            return getAdManager();
        }
        getAdManager();
        throw null;
    }

    /**
     * Used by the app-id handler. An odd sum of branchState and 87 reads the id through getAppId,
     * and a second step then moves the counters again before the id is returned.
     */
    static String callGetAppId(APPStatus status) {
        int seed = branchState + 87;
        branchSeed = seed % 128;
        if ((seed % 2 == 0 ? 1 : 0) != 1) {
            String appId = getAppId(status);
            int next = branchSeed + 23;
            branchState = next % 128;
            int parity = next % 2;
            return appId;
        }
        getAppId(status);
        throw null;
    }

    /**
     * Used by the reward-extras handler. An odd sum of branchState and 75 fetches the map through
     * getExts, and a second counter step follows before the map is returned.
     */
    static Map callGetExts(RewardVideoAD ad) {
        int seed = branchState + 75;
        branchSeed = seed % 128;
        if ((seed % 2 == 0 ? 0 : 1) == 1) {
            Map<String, String> map = getExts(ad);
            int next = branchState + 31;
            branchSeed = next % 128;
            if ((next % 2 == 0 ? 43 : 92) != 92) {
                int trap = 55 / 0;
                return map;
            }
            return map;
        }
        getExts(ad);
        throw null;
    }

    /**
     * Used by the reward-type handler. Both counter steps run on every call, and the SDK value is
     * returned unchanged.
     */
    static int callGetRewardAdType(RewardVideoAD ad) {
        int seed = branchState + 11;
        branchSeed = seed % 128;
        int parity = seed % 2;
        int type = getRewardAdType(ad);
        int next = branchState + 11;
        branchSeed = next % 128;
        int nextParity = next % 2;
        return type;
    }

    /**
     * Used by the extra-info handler. An even sum of branchSeed and 45 returns getExtraInfo's map.
     */
    static Map callGetExtraInfo(LiteAbstractAD ad) {
        int seed = branchSeed + 45;
        branchState = seed % 128;
        if ((seed % 2 != 0 ? 0 : 1) == 1) {
            Map<String, Object> map = getExtraInfo(ad);
            int next = branchSeed + 97;
            branchState = next % 128;
            int parity = next % 2;
            return map;
        }
        getExtraInfo(ad);
        throw null;
    }

    /**
     * Used by the interstitial-ext handler. The map is fetched first, then returned when the sum
     * of branchSeed and 43 is even.
     */
    static Map callGetExt(UnifiedInterstitialAD ad) {
        int seed = branchSeed + 107;
        branchState = seed % 128;
        int parity = seed % 2;
        Map map = getExt(ad);
        int next = branchSeed + 43;
        branchState = next % 128;
        if ((next % 2 != 0 ? 28 : 48) == 48) {
            return map;
        }
        throw null;
    }

    /**
     * Only forwards the name to BaseBridge.
     */
    public GdtAdapter(String name) {
        super(name);
    }

    @Override
    public final String getSdkVersion() {
        int seed = branchSeed + 115;
        branchState = seed % 128;
        String integrationSDKVersion;
        // An even sum takes this path, which simply reads the integration version string from
        // SDKStatus.
        if ((seed % 2 != 0 ? 25 : 96) != 25) {
            integrationSDKVersion = SDKStatus.getIntegrationSDKVersion();
        } else {
            integrationSDKVersion = SDKStatus.getIntegrationSDKVersion();
            int trap = 4 / 0;
        }
        int next = branchSeed + 9;
        branchState = next % 128;
        // The version is returned when the sum of branchSeed and 9 is even.
        if ((next % 2 != 0 ? 53 : 19) != 53) {
            return integrationSDKVersion;
        }
        throw null;
    }

    @Override
    final Class resolveClass(String name) {
        int seed = branchState + 87;
        branchSeed = seed % 128;
        // Starts at 2 so that the one case which matches without assigning (hash 814717722) falls
        // through to ADActivity, the class shared by indices 1 and 2.
        int index = 2;
        // The lookup runs only when the sum of branchState and 87 is odd.
        if ((seed % 2 == 0 ? 42 : 36) != 42) {
            // The first switch uses String.hashCode to narrow the name to at most one candidate.
            // The equals check in each case then rejects a different string that shares the hash,
            // and a rejected name gets index -1.
            int hashCode = name.hashCode();
            int altMarker = 65;
            int zero = 0;
            switch (hashCode) {
                case -1950656211:
                    // The test is inverted: a match makes !equals false, which yields 0, and 0
                    // passes the != 1 check, so a match selects index 5 and a mismatch gives -1.
                    if ((!name.equals(decryptStream("\0\0\0\0", (char) (TextUtils.getCapsMode("", 0, 0) + 25724),
                            "",
                            -619025471 - ImageFormat.getBitsPerPixel(0), "").intern()) ? 1 : zero)
                            != 1) {
                        int step = branchSeed + 113;
                        branchState = step % 128;
                        int parity = step % 2;
                        index = 5;
                        break;
                    }
                    index = -1;
                    break;
                case -1537668511:
                    {
                        // The char argument folds in the sign (-1, 0 or 1) of the process CPU
                        // time. It therefore differs from the constant 1 by at most one.
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        if (name.equals(decryptStream("\0\0\0\0",
                                (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                "",
                                -1250128711 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                "").intern())) {
                            index = 13;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case -1192770783:
                    if (name.equals(decryptBlocks(new int[]{}, 30 - (ViewConfiguration.getFadingEdgeLength() >> 16))
                            .intern())) {
                        index = 9;
                        break;
                    }
                    index = -1;
                    break;
                case -1125491209:
                    {
                        int[] key = {};
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        // A match yields 40, which passes != 90, so it selects index 25; a
                        // mismatch yields 90 and gives -1.
                        if ((name.equals(decryptBlocks(key,
                                10 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())
                                ? 40 : 90) != 90) {
                            index = 25;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case -1040623465:
                    {
                        // A mismatch yields 45, which passes != 10 and gives -1. A match yields 10
                        // and continues to the counter step that sets index 3.
                        if ((name.equals(decryptStream("\0\0\0\0", (char) (29321 - TextUtils.indexOf("", '0', 0)),
                                "",
                                ViewConfiguration.getWindowTouchSlop() >> 8, "").intern()) ? 10
                                : 45) != 10) {
                            index = -1;
                            break;
                        }
                        int step = branchSeed + 109;
                        branchState = step % 128;
                        int parity = step % 2;
                        index = 3;
                        break;
                    }
                case -839956733:
                    if (name.equals(decryptStream("\0\0\0\0", (char) (View.getDefaultSize(0, 0) + 1708),
                            "",
                            View.resolveSize(0, 0) + 1524181161, "").intern())) {
                        index = 18;
                        break;
                    }
                    index = -1;
                    break;
                case -570955421:
                    if (name.equals(decryptBlocks(new int[]{},
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 21).intern())) {
                        index = 16;
                        break;
                    }
                    index = -1;
                    break;
                case -427681737:
                    if (name.equals(decryptBlocks(new int[]{},
                            7 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                        index = 20;
                        break;
                    }
                    index = -1;
                    break;
                case -358530385:
                    // The ternary works like the others: a mismatch yields 98 and gives -1, and a
                    // match yields 85 and gives index 17.
                    if ((name.equals(decryptStream("\0\0\0\0", (char) (-1 - MotionEvent.axisFromString("")),
                            "",
                            -1 - TextUtils.lastIndexOf("", '0', 0), "").intern()) ? 85 : 98)
                            != 85) {
                        index = -1;
                        break;
                    }
                    index = 17;
                    break;
                case -311779863:
                    // On a match, the parity of the sum of branchSeed and 33 picks the index: an
                    // odd sum gives 41 and an even sum gives 10.
                    if (name.equals(decryptStream("\0\0\0\0", (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 31226),
                            "",
                            -572911960 - (ViewConfiguration.getFadingEdgeLength() >> 16), "")
                            .intern())) {
                        int step = branchSeed + 33;
                        branchState = step % 128;
                        if (step % 2 != 0) {
                            index = 41;
                            break;
                        }
                        index = 10;
                        break;
                    }
                    index = -1;
                    break;
                case -301299368:
                    if (name.equals(decryptBlocks(new int[]{},
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 17).intern())) {
                        index = 22;
                        break;
                    }
                    index = -1;
                    break;
                case -287046183:
                    {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        // The sign of the packed child position shifts the char argument by at
                        // most one. A match yields 86 and selects index 11, and any other result
                        // (65) gives -1.
                        if ((name.equals(decryptStream("\0\0\0\0",
                                (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 7009),
                                "",
                                ImageFormat.getBitsPerPixel(0) - 652056112, "").intern()) ? 86
                                : altMarker) != 86) {
                            index = -1;
                            break;
                        }
                        index = 11;
                        break;
                    }
                case -207731435:
                    // The inverted test works as for hash -1950656211: a match yields 0 and
                    // selects index 8.
                    if ((!name.equals(decryptStream("\0\0\0\0", (char) (47046 - TextUtils.indexOf("", '0', 0, 0)),
                            "",
                            -1926324771 - Gravity.getAbsoluteGravity(0, 0), "").intern()) ? 1
                            : zero) != 1) {
                        index = 8;
                        break;
                    }
                    index = -1;
                    break;
                // Worked trace: a name whose hash is 2003474 is compared only with this one
                // decoded string. If they are equal, index 23 is set and the second switch returns
                // ACTD.class.
                case 2003474:
                    if (name.equals(decryptBlocks(new int[]{}, 4 - TextUtils.getTrimmedLength("")).intern())) {
                        index = 23;
                        break;
                    }
                    index = -1;
                    break;
                case 167349330:
                    if (name.equals(decryptBlocks(new int[]{}, (ViewConfiguration.getWindowTouchSlop() >> 8) + 10).intern())) {
                        index = 1;
                        break;
                    }
                    index = -1;
                    break;
                case 555831221:
                    if (name.equals(decryptBlocks(new int[]{},
                            23 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                        index = 19;
                        break;
                    }
                    index = -1;
                    break;
                case 796884557:
                    if (name.equals(decryptStream("\0\0\0\0", (char) (61821 - View.getDefaultSize(0, 0)),
                            "",
                            MotionEvent.axisFromString("") + 1, "").intern())) {
                        int step = branchSeed + 119;
                        branchState = step % 128;
                        // On a match, an even step yields 61, and since 61 != 92 this selects 7;
                        // an odd step yields 92 and selects 65.
                        index = (step % 2 != 0 ? 92 : 61) != 92 ? 7 : 65;
                        break;
                    }
                    index = -1;
                    break;
                case 814717722:
                    if (name.equals(decryptStream("\0\0\0\0", (char) (ViewConfiguration.getTapTimeout() >> 16),
                            "",
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 903645411,
                            "").intern())) {
                        // A match leaves index at its starting value 2.
                        break;
                    }
                    index = -1;
                    break;
                case 937653587:
                    // A match yields 17, which passes != 67. The parity of the sum of branchState
                    // and 65 then picks the index: an odd sum gives 21 and an even sum gives 41.
                    if ((name.equals(decryptBlocks(new int[]{},
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 9).intern()) ? 17 : 67) != 67) {
                        int step = branchState + 65;
                        branchSeed = step % 128;
                        if ((step % 2 == 0 ? 1 : zero) != 1) {
                            index = 21;
                            break;
                        }
                        index = 41;
                        break;
                    }
                    index = -1;
                    break;
                case 1265986405:
                    {
                        int[] key = {};
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // The char count passed to decryptBlocks includes the sign of the uptime,
                        // so it can differ from 33 by at most one.
                        if (name.equals(decryptBlocks(key, 33 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                            index = 6;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case 1305853839:
                    {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        // Both the CPU-time sign and the sign of the minimum track volume adjust
                        // the decoder arguments by at most one each.
                        float minVolume = AudioTrack.getMinVolume();
                        if (name.equals(decryptStream("\0\0\0\0",
                                (char) (40547 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                "",
                                -1306263113 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                "").intern())) {
                            index = 15;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case 1336889139:
                    if (name.equals(decryptBlocks(new int[]{}, 14 - View.MeasureSpec.getSize(0)).intern())) {
                        int step = branchState + 5;
                        branchSeed = step % 128;
                        int parity = step % 2;
                        index = 24;
                        break;
                    }
                    index = -1;
                    break;
                case 1773421109:
                    if (name.equals(decryptStream("\0\0\0\0", (char) (17142 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                            "",
                            1262351008 - (ViewConfiguration.getEdgeSlop() >> 16), "").intern())) {
                        index = 14;
                        break;
                    }
                    index = -1;
                    break;
                case 1874129984:
                    if (name.equals(decryptBlocks(new int[]{},
                            8 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                        index = 0;
                        break;
                    }
                    index = -1;
                    break;
                case 1958130193:
                    if (name.equals(decryptBlocks(new int[]{}, ExpandableListView.getPackedPositionGroup(0L) + 42).intern())) {
                        int step = branchSeed + 69;
                        branchState = step % 128;
                        int parity = step % 2;
                        index = 12;
                        break;
                    }
                    index = -1;
                    break;
                case 2111488863:
                    if (name.equals(decryptBlocks(new int[]{}, Color.green(0) + 27).intern())) {
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                default:
                    index = -1;
                    break;
            }
            // Maps an index to its Class. Several pairs (1/2, 3/4, 5/6, 7/8, 9/10, 11/12) return
            // the same class. Index -1 and any index without a case return null.
            switch (index) {
                case 0:
                    return GDTAdSdk.class;
                case 1:
                case 2:
                    return ADActivity.class;
                case 3:
                case 4:
                    return DialogActivity.class;
                case 5:
                case 6:
                    return LandscapeADActivity.class;
                case 7:
                case 8:
                    return PortraitADActivity.class;
                case 9:
                case 10:
                    return RewardvideoLandscapeADActivity.class;
                case 11:
                case 12:
                    return RewardvideoPortraitADActivity.class;
                case 13:
                    return UnifiedInterstitialAD.class;
                case 14:
                    return UnifiedInterstitialADListener.class;
                case 15:
                    return RewardVideoAD.class;
                case 16:
                    return RewardVideoADListener.class;
                case 17:
                    return LoadAdParams.class;
                case 18:
                    return UnifiedBannerView.class;
                case 19:
                    return UnifiedBannerADListener.class;
                case 20:
                    return ADEvent.class;
                case 21:
                    return APPStatus.class;
                case 22:
                    return RewardVideoAD.ADListenerAdapter.class;
                case 23:
                    return ACTD.class;
                case 24:
                    return LiteAbstractAD.class;
                case 25:
                    return ADListener.class;
                default:
                    return null;
            }
        }
        name.hashCode();
        throw null;
    }

    @Override
    final Map<String, BaseBridge.Handler> getHandlers() {
        // A new map is built on every call, so callers never share or change a cached instance.
        // The six keys come from the decoders and are interned.
        Map<String, BaseBridge.Handler> map = new HashMap<>();
        map.put(decryptBlocks(new int[]{}, (android.os.Process.myPid() >> 22) + 14).intern(), new BaseBridge.Handler() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                // Ignores its arguments and returns the SDK-wide ad manager.
                return GdtAdapter.callGetAdManager();
            }
        });
        map.put(decryptStream("\0\0\0\0", (char) (android.os.Process.myTid() >> 22),
                "", Color.argb(0, 0, 0, 0), "")
                .intern(), new BaseBridge.Handler() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                // The list must hold an APPStatus at position 0. An empty list raises
                // IndexOutOfBoundsException, and another type raises ClassCastException.
                return GdtAdapter.callGetAppId((APPStatus) list.get(0));
            }
        });
        map.put(decryptStream("\0\0\0\0", (char) Color.alpha(0),
                "",
                ViewConfiguration.getJumpTapTimeout() >> 16, "").intern(), new BaseBridge.Handler() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                // Needs a LiteAbstractAD at index 0 and returns its extra-info map through the
                // wrapper.
                return GdtAdapter.callGetExtraInfo((LiteAbstractAD) list.get(0));
            }
        });
        map.put(decryptBlocks(new int[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 15).intern(), new BaseBridge.Handler() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                // Needs a RewardVideoAD at index 0. The int result is boxed to Integer when
                // returned as Object.
                return GdtAdapter.callGetRewardAdType((RewardVideoAD) list.get(0));
            }
        });
        map.put(decryptBlocks(new int[]{}, 14 - ImageFormat.getBitsPerPixel(0)).intern(), new BaseBridge.Handler() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                // Reads the extras map of the RewardVideoAD at index 0.
                return GdtAdapter.callGetExts((RewardVideoAD) list.get(0));
            }
        });
        map.put(decryptStream("\0\0\0\0", (char) (32529 - TextUtils.getCapsMode("", 0, 0)),
                "",
                -1 - TextUtils.indexOf("", '0'), "").intern(), new BaseBridge.Handler() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                // Reads the ext map of the UnifiedInterstitialAD at index 0.
                return GdtAdapter.callGetExt((UnifiedInterstitialAD) list.get(0));
            }
        });
        // The counter advances only after all six entries have been added, and the map is returned
        // either way.
        int seed = branchSeed + 107;
        branchState = seed % 128;
        int parity = seed % 2;
        return map;
    }

    /**
     * Fetches the ad manager from GDTAdSdk's static accessor. Both branches make the same call,
     * and the counters then advance again. On a fresh class the sum of branchSeed and 33 is 34,
     * which is even, so the else branch runs.
     */
    private static IGDTAdManager getAdManager() {
        int seed = branchSeed + 33;
        branchState = seed % 128;
        IGDTAdManager gdtAdManger;
        if ((seed % 2 != 0 ? 1 : 0) != 0) {
            gdtAdManger = GDTAdSdk.getGDTAdManger();
            int trap = 62 / 0;
        } else {
            gdtAdManger = GDTAdSdk.getGDTAdManger();
        }
        int next = branchState + 51;
        branchSeed = next % 128;
        int parity = next % 2;
        return gdtAdManger;
    }

    /**
     * Reads the app id straight from the given APPStatus, moving branchSeed before and after the
     * call.
     */
    private static String getAppId(APPStatus status) {
        int seed = branchState + 75;
        branchSeed = seed % 128;
        int parity = seed % 2;
        String appid = status.getAPPID();
        int next = branchState + 67;
        branchSeed = next % 128;
        int nextParity = next % 2;
        return appid;
    }

    /**
     * An odd sum of branchState and 105 returns the ad's extra-info map directly.
     */
    private static Map<String, Object> getExtraInfo(LiteAbstractAD ad) {
        int seed = branchState + 105;
        branchSeed = seed % 128;
        if ((seed % 2 == 0 ? 1 : 0) == 0) {
            return ad.getExtraInfo();
        }
        ad.getExtraInfo();
        throw null;
    }

    /**
     * Reads the reward ad type from the SDK object, moving branchState before and after the call.
     */
    private static int getRewardAdType(RewardVideoAD ad) {
        int seed = branchSeed + 125;
        branchState = seed % 128;
        int parity = seed % 2;
        int rewardAdType = ad.getRewardAdType();
        int next = branchSeed + 87;
        branchState = next % 128;
        int nextParity = next % 2;
        return rewardAdType;
    }

    /**
     * The extras map is read first, then returned when the sum of branchSeed and 9 is even.
     */
    private static Map<String, String> getExts(RewardVideoAD ad) {
        int seed = branchSeed + 47;
        branchState = seed % 128;
        int parity = seed % 2;
        Map exts = ad.getExts();
        int next = branchSeed + 9;
        branchState = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return exts;
        }
        throw null;
    }

    /**
     * Reads the interstitial's ext map, stepping branchState twice around the call.
     */
    private static Map getExt(UnifiedInterstitialAD ad) {
        int seed = branchSeed + 9;
        branchState = seed % 128;
        int parity = seed % 2;
        Map ext = ad.getExt();
        int next = branchSeed + 93;
        branchState = next % 128;
        int nextParity = next % 2;
        return ext;
    }

    // Decodes a 16-round Feistel-encrypted int array into a string of the given length
    private static String decryptBlocks(int[] data, int length) {
        // FeistelState holds the halves and the position as statics, so the lock stops concurrent
        // decodes from corrupting each other's state.
        synchronized (FeistelState.lock) {
            char[] block = new char[4];
            // Each pair of input ints produces four chars, so the buffer holds twice as many chars
            // as there are ints. For example, 4 ints give 8 chars, and a length of 7 drops the
            // last one.
            char[] out = new char[data.length << 1];
            int[] keySchedule = cipherKey.clone();
            FeistelState.index = 0;
            while (true) {
                int pos = FeistelState.index;
                // Once every pair has been consumed, only the first length chars are kept, which
                // trims any padding in the final block.
                if (pos >= data.length) {
                    return new String(out, 0, length);
                }
                int word = data[pos];
                char c0 = block[0] = (char) (word >> 16);
                char c1 = block[1] = (char) word;
                // Both c2 and c3 come from data[pos + 1], the high and low halves of that int. The
                // array therefore needs an even number of entries, or this read goes past its end.
                char c2 = block[2] = (char) (data[pos + 1] >> 16);
                pos++;
                char c3 = block[3] = (char) data[pos];
                // The two 16-bit halves of each int are joined again into the 32-bit left and
                // right halves of the block.
                FeistelState.left = (c0 << 16) + c1;
                FeistelState.right = (c2 << 16) + c3;
                FeistelState.scheduleKey(keySchedule);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs the round subkey into left and XORs feistel(left) into
                    // right, then swaps the halves.
                    FeistelState.right = FeistelState.feistel(FeistelState.left ^= keySchedule[round]) ^ FeistelState.right;
                    int swap = FeistelState.left;
                    FeistelState.left = FeistelState.right;
                    FeistelState.right = swap;
                }
                // This undoes the swap from the last round. The two whitening XORs with subkeys 16
                // and 17 then complete the block.
                int swap = FeistelState.left;
                FeistelState.left = FeistelState.right;
                FeistelState.right = swap;
                FeistelState.right = swap ^ keySchedule[16];
                FeistelState.left ^= keySchedule[17];
                int left = FeistelState.left;
                // The unsigned shift and the char cast split each 32-bit half back into two chars,
                // high char first.
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = FeistelState.right;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                FeistelState.scheduleKey(keySchedule);
                int outPos = FeistelState.index;
                out[outPos << 1] = block[0];
                out[(outPos << 1) + 1] = block[1];
                out[(outPos << 1) + 2] = block[2];
                out[(outPos << 1) + 3] = block[3];
                // Moves the position forward by 2, so the next iteration reads the following int
                // pair and writes four chars further on.
                FeistelState.index = outPos + 2;
            }
        }
    }

    // Decodes a string with a keyed linear-congruential stream cipher
    private static String decryptStream(String seed, char mask, String cipher, int offset, String key) {
        // A null string becomes a null array. key and seed must be non-null, because both are
        // cloned below.
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] cipherChars = cipher != null ? cipher.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        synchronized (StreamCipherState.lock) {
            // The clones are the mutable generator state, so the caller's strings and arrays stay
            // unchanged.
            char[] keyState = keyChars.clone();
            char[] seedState = seedChars.clone();
            // The mask goes into the first key char and the offset into the third seed char; char
            // arithmetic wraps modulo 65536. Both must have at least four chars whenever cipher is
            // non-empty, because indices up to 3 are read.
            keyState[0] = (char) (mask ^ keyState[0]);
            seedState[2] += (char) offset;
            int length = cipherChars.length;
            char[] out = new char[length];
            StreamCipherState.index = 0;
            while (true) {
                int pos = StreamCipherState.index;
                if (pos >= length) {
                    return new String(out);
                }
                // Positions rotate through 0..3. For pos 0, the key multiplier slot is 0, the
                // carry comes from seed slot 2, and slot 3 of both arrays is rewritten.
                int first = (pos + 2) % 4;
                int second = (pos + 3) % 4;
                // A key char is at most 65535, so the product is at most 2144174130. Adding a
                // carry of at most 65535 still fits in an int, so the arithmetic never overflows.
                int product = keyState[pos % 4] * 32718;
                char carry = seedState[first];
                // For example, with key 2 and carry 5: 2 * 32718 = 65436, plus 5 gives 65441, and
                // 65441 % 65535 = 65441, which becomes the output word for this position.
                char mixed = (char) ((product + carry) % 65535);
                StreamCipherState.last = mixed;
                // The quotient by 65535 becomes the carry held in seed slot (pos + 3) % 4. The new
                // word replaces the key char in that slot, so later positions depend on every
                // earlier one.
                seedState[second] = (char) ((keyState[second] * 32718 + carry) / 65535);
                keyState[second] = mixed;
                int outPos = StreamCipherState.index;
                // Each output char is the keystream word XORed with the cipher char and the three
                // static masks.
                out[outPos] = (char) (int) (mixed ^ cipherChars[outPos] ^ GdtAdapter.streamMaskLong ^ streamMaskInt ^ streamMaskChar);
                StreamCipherState.index = outPos + 1;
            }
        }
    }
}

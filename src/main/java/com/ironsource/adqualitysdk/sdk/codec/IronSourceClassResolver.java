/*
 * Resolves incoming name strings to ad SDK classes, and provides a table of named handlers that
 * read placement names, impression data and server data or register listeners. resolveClass
 * switches on the name's String hash and confirms the match against text built by decryptString. A
 * second switch then turns the resulting index into a Class. buildFunctionMap decodes each handler
 * key the same way and pairs it with a Handler2 that casts its positional arguments and calls one
 * private static helper. decryptString reads the character table and key filled by the static
 * initializer, so the class must finish initializing before any lookup. It serializes its work
 * through a lock held in CipherState.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.device.ads.DTBAdView;
import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayMediaView;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener;
import com.ironsource.mediationsdk.ads.nativead.NativeAdLayout;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdAdapterInterface;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdDataInterface;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdInteractionListener;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdInterface;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdViewBinderInterface;
import com.ironsource.mediationsdk.ads.nativead.internal.InternalNativeAdListener;
import com.ironsource.mediationsdk.ads.nativead.internal.NativeAdViewHolder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoAutomaticListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.ironsource.sdk.controller.ControllerActivity;
import com.ironsource.sdk.controller.InterstitialActivity;
import com.ironsource.sdk.controller.OpenUrlActivity;
import com.unity3d.ironsourceads.IronSourceAds;
import com.unity3d.ironsourceads.banner.BannerAdInfo;
import com.unity3d.ironsourceads.banner.BannerAdRequest;
import com.unity3d.ironsourceads.banner.BannerAdView;
import com.unity3d.ironsourceads.banner.BannerAdViewListener;
import com.unity3d.ironsourceads.interstitial.InterstitialAd;
import com.unity3d.ironsourceads.interstitial.InterstitialAdInfo;
import com.unity3d.ironsourceads.interstitial.InterstitialAdListener;
import com.unity3d.ironsourceads.interstitial.InterstitialAdRequest;
import com.unity3d.ironsourceads.rewarded.RewardedAd;
import com.unity3d.ironsourceads.rewarded.RewardedAdInfo;
import com.unity3d.ironsourceads.rewarded.RewardedAdListener;
import com.unity3d.ironsourceads.rewarded.RewardedAdRequest;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Extends BaseBridge with this SDK's class lookup, version report and handler map; the constructor
 * hands its string straight to the superclass.
 */
public final class IronSourceClassResolver extends BaseBridge {
    /**
     * Character data read by decryptString at offset plus position; it is sized to 1507 chars, so
     * every offset plus length passed by callers has to stay within 1507.
     */
    private static char[] table;
    /**
     * Mixed into each decoded char as position times key; only the low 16 bits of that 64-bit
     * product survive the final char cast.
     */
    private static long key;

    static {
        // The try is needed because getBytes with a charset name declares the checked
        // UnsupportedEncodingException, which a static initializer cannot let escape; rethrow
        // passes it on unchecked.
        try {
            // ISO-8859-1 turns each char of the literal into one byte, and asCharBuffer joins each
            // pair of bytes in the buffer's default big-endian order into one char, so filling
            // 1507 chars consumes 3014 bytes.
            char[] chars = new char[1507];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1507);
            // Assigned only after get has returned, so table is never left pointing at a partly
            // filled array.
            table = chars;
            key = -9100695982650099863L;
        } catch (Throwable throwable) {
            // The throwable is rethrown unchanged; because this runs in a static initializer, a
            // non-Error throwable reaches the first user as ExceptionInInitializerError, and later
            // uses of the class fail with NoClassDefFoundError.
            throw rethrow(throwable);
        }
    }

    public IronSourceClassResolver(String str) {
        super(str);
    }

    /**
     * Returns the class for a known name, or null for anything else, including a name whose hash
     * matches a case but whose text differs. A null name throws NullPointerException at hashCode.
     * The local c has two roles: first the seed passed to decryptString, then the match index read
     * by the second switch, with 65535 meaning no match.
     */
    @Override
    public final Class resolveClass(String s) {
        char c;
        // The hash switch only narrows the candidates; each case still confirms with equals,
        // because different strings can share a hashCode.
        switch (s.hashCode()) {
            // Each case has the same shape: compute a seed, call decryptString with that seed plus
            // a length and offset built from platform calls and constants, intern the decoded
            // text, and compare it with s.
            case -2063883567:
                // The platform calls in these arguments run on every lookup, so resolveClass needs
                // the Android framework classes to be present at runtime.
                c = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                // The byte cast keeps only the low 8 bits of the mask, sign-extended, before 19 is
                // added. intern returns a canonical copy, and equals compares contents, so the
                // match result does not depend on interning.
                if (s.equals(decryptString(c, (byte) KeyEvent.getModifierMetaStateMask() + 19, 628 - KeyEvent.normalizeMetaState(0))
                        .intern())) {
                    // Index 26 is looked up by the second switch, where it yields
                    // LevelPlayMediaView.
                    c = 26;
                    break;
                }
                // 65535, the largest char value, has no case in the second switch, so a hash hit
                // with different text ends in null.
                c = 65535;
                break;
            case -2054763962:
                // The nested conditional is a three-way sign test giving -1, 0 or 1; adding 1
                // shifts it to 0, 1 or 2 before the cast to char.
                c = (char) ((ExpandableListView.getPackedPositionForChild(0, 0) < 0 ? -1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : 1)) + 1);
                if (s.equals(decryptString(c, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 25, TextUtils.lastIndexOf("", '0', 0, 0) + 604).intern())) {
                    // Index 25 resolves to LevelPlayNativeAdListener.
                    c = 25;
                    break;
                }
                c = 65535;
                break;
            case -2044561387:
                c = (char) View.getDefaultSize(0, 0);
                if (s.equals(decryptString(c, 21 - View.resolveSizeAndState(0, 0, 0), android.os.Process.getGidForName("") + 732).intern())) {
                    c = 31;
                    break;
                }
                c = 65535;
                break;
            case -2012752057:
                c = (char) ((android.os.Process.myTid() >> 22) + 14163);
                if (s.equals(decryptString(c, 23 - View.MeasureSpec.getSize(0), 1241 - TextUtils.indexOf("", '0', 0)).intern())) {
                    // Index 56 resolves to LevelPlayInterstitialAd.
                    c = 56;
                    break;
                }
                c = 65535;
                break;
            case -1879025222:
                c = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                if (s.equals(decryptString(c, Color.alpha(0) + 9, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 369).intern())) {
                    c = 15;
                    break;
                }
                c = 65535;
                break;
            case -1810844504:
                c = (char) (View.MeasureSpec.getSize(0) + 33575);
                if (s.equals(decryptString(c, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 20, Gravity.getAbsoluteGravity(0, 0) + 1088).intern())) {
                    c = 47;
                    break;
                }
                c = 65535;
                break;
            case -1704786309:
                c = (char) (ImageFormat.getBitsPerPixel(0) + 62943);
                // getElapsedCpuTime changes while the process runs, so its sign term is read again
                // on each lookup rather than fixed once.
                if (s.equals(decryptString(c, (android.os.Process.getElapsedCpuTime() < 0 ? -1 : (android.os.Process.getElapsedCpuTime() == 0 ? 0 : 1)) + 19, 90 - (ExpandableListView.getPackedPositionForGroup(0) < 0 ? -1 : (ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : 1))).intern())) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case -1678289205:
                c = (char) (View.resolveSizeAndState(0, 0, 0) + 29694);
                if (s.equals(decryptString(c, TextUtils.indexOf("", '0') + 49, 42 - View.combineMeasuredStates(0, 0)).intern())) {
                    // Index 3 shares its class with index 2, so two different names both resolve
                    // to ControllerActivity.
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case -1555060867:
                c = (char) (-1 - MotionEvent.axisFromString(""));
                if (s.equals(decryptString(c, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 27, 1315 - KeyEvent.normalizeMetaState(0)).intern())) {
                    c = 59;
                    break;
                }
                c = 65535;
                break;
            case -1406023077:
                c = (char) TextUtils.getCapsMode("", 0, 0);
                if (s.equals(decryptString(c, 50 - ExpandableListView.getPackedPositionGroup(0L), KeyEvent.getDeadChar(0, 0) + 110).intern())) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            case -1323215337:
                c = (char) View.resolveSizeAndState(0, 0, 0);
                // PointF.length returns a float, so the comparison chain reduces it to a sign of
                // 1, 0 or -1 that is subtracted from 12.
                if (s.equals(decryptString(c, 12 - (PointF.length(0, 0) > 0 ? 1 : (PointF.length(0, 0) == 0 ? 0 : -1)), Color.blue(0) + 292).intern())) {
                    c = 10;
                    break;
                }
                c = 65535;
                break;
            case -1282106699:
                c = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                if (s.equals(decryptString(c, TextUtils.lastIndexOf("", '0', 0) + 51, 906 - (TypedValue.complexToFraction(0, 0, 0) > 0 ? 1 : (TypedValue.complexToFraction(0, 0, 0) == 0 ? 0 : -1))).intern())) {
                    c = 40;
                    break;
                }
                c = 65535;
                break;
            case -1276273849:
                c = (char) (36529 - KeyEvent.keyCodeFromString(""));
                if (s.equals(decryptString(c, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 22, View.MeasureSpec.getSize(0) + 347).intern())) {
                    c = 14;
                    break;
                }
                c = 65535;
                break;
            case -1115843213:
                c = (char) (15163 - TextUtils.lastIndexOf("", '0', 0, 0));
                if (s.equals(decryptString(c, 14 - (ViewConfiguration.getWindowTouchSlop() >> 8), (AudioTrack.getMinVolume() > 0 ? 1 : (AudioTrack.getMinVolume() == 0 ? 0 : -1)) + 333).intern())) {
                    c = 13;
                    break;
                }
                c = 65535;
                break;
            case -1088585376:
                c = (char) ((AudioTrack.getMinVolume() > 0 ? 1 : (AudioTrack.getMinVolume() == 0 ? 0 : -1)) + 49165);
                // TypedValue.complexToFloat gives a float; only its sign, not its size, reaches
                // the length argument.
                if (s.equals(decryptString(c, (TypedValue.complexToFloat(0) > 0 ? 1 : (TypedValue.complexToFloat(0) == 0 ? 0 : -1)) + 29, (ViewConfiguration.getEdgeSlop() >> 16) + 956).intern())) {
                    c = 41;
                    break;
                }
                c = 65535;
                break;
            case -989825485:
                c = (char) View.resolveSizeAndState(0, 0, 0);
                if (s.equals(decryptString(c, 18 - TextUtils.indexOf("", '0'), 646 - TextUtils.getOffsetBefore("", 0)).intern())) {
                    c = 27;
                    break;
                }
                c = 65535;
                break;
            case -838208757:
                c = (char) (41639 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                if (s.equals(decryptString(c, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 18, 665 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    c = 28;
                    break;
                }
                c = 65535;
                break;
            case -643050252:
                c = (char) (Color.green(0) + 26355);
                if (s.equals(decryptString(c, 45 - (KeyEvent.getMaxKeyCode() >> 16), Color.blue(0) + 175).intern())) {
                    c = 7;
                    break;
                }
                c = 65535;
                break;
            case -609786639:
                c = (char) ((ViewConfiguration.getGlobalActionKeyTimeout() < 0 ? -1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : 1)) - 1);
                if (s.equals(decryptString(c, View.MeasureSpec.getSize(0) + 10, View.MeasureSpec.makeMeasureSpec(0, 0) + 1183).intern())) {
                    c = 52;
                    break;
                }
                c = 65535;
                break;
            case -559540471:
                c = (char) TextUtils.getTrimmedLength("");
                if (s.equals(decryptString(c, 30 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), 500 - TextUtils.indexOf("", "", 0)).intern())) {
                    c = 20;
                    break;
                }
                c = 65535;
                break;
            case -498709917:
                c = (char) (TextUtils.indexOf("", '0', 0, 0) + 19061);
                if (s.equals(decryptString(c, 22 - KeyEvent.getDeadChar(0, 0), 1140 - (TypedValue.complexToFloat(0) > 0 ? 1 : (TypedValue.complexToFloat(0) == 0 ? 0 : -1))).intern())) {
                    c = 50;
                    break;
                }
                c = 65535;
                break;
            case -498060603:
                c = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 64066);
                if (s.equals(decryptString(c, ExpandableListView.getPackedPositionType(0) + 9, 15 - View.combineMeasuredStates(0, 0)).intern())) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case -393802555:
                c = (char) Gravity.getAbsoluteGravity(0, 0);
                if (s.equals(decryptString(c, 18 - View.combineMeasuredStates(0, 0), 1206 - ImageFormat.getBitsPerPixel(0)).intern())) {
                    c = 54;
                    break;
                }
                c = 65535;
                break;
            case -284636416:
                c = (char) (ViewConfiguration.getTouchSlop() >> 8);
                if (s.equals(decryptString(c, 15 - (ViewConfiguration.getEdgeSlop() >> 16), Color.blue(0) + 1016).intern())) {
                    c = 44;
                    break;
                }
                c = 65535;
                break;
            // This case inverts the usual test: a mismatch stores 21 and a match stores '[' (91),
            // and the check below turns '[' into index 35 and any other value into 65535.
            case -154075626:
                c = (!s.equals(decryptString((char) (-1 - android.os.Process.getGidForName("")), TextUtils.getCapsMode("", 0, 0) + 21,
                        816 - View.MeasureSpec.getMode(0)).intern()) ? (char) 21 : '[');
                // 21 is only a marker here; it is overwritten with 65535 before the second switch
                // reads c.
                if (c != '[') {
                    c = 65535;
                    break;
                }
                // Index 35 resolves to NativeAdSmashListener.
                c = 35;
                break;
            case -153002112:
                c = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                if (s.equals(decryptString(c, 45 - TextUtils.indexOf("", ""), 1043 + (android.os.Process.myPid() >> 22)).intern())) {
                    c = 46;
                    break;
                }
                c = 65535;
                break;
            case 30304559:
                c = (char) (ExpandableListView.getPackedPositionChild(0) + 52383);
                if (s.equals(decryptString(c, 35 - TextUtils.indexOf("", '0', 0, 0), 530 - Drawable.resolveOpacity(0, 0)).intern())) {
                    c = 21;
                    break;
                }
                c = 65535;
                break;
            case 85893348:
                c = (char) TextUtils.getTrimmedLength("");
                if (s.equals(decryptString(c, (TextUtils.indexOf("", '0') + 20), 985 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                    c = 42;
                    break;
                }
                c = 65535;
                break;
            case 149942051:
                c = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                if (s.equals(decryptString(c, 10 - View.MeasureSpec.makeMeasureSpec(0, 0), (SystemClock.elapsedRealtime() < 0 ? -1 : (SystemClock.elapsedRealtime() == 0 ? 0 : 1)) + 322).intern())) {
                    c = 12;
                    break;
                }
                c = 65535;
                break;
            case 204617641:
                c = (char) (16630 - (KeyEvent.getMaxKeyCode() >> 16));
                if (s.equals(decryptString(c, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19, 1295 - ImageFormat.getBitsPerPixel(0)).intern())) {
                    c = 58;
                    break;
                }
                c = 65535;
                break;
            case 204897024:
                c = (char) (43316 - Color.green(0));
                // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which as an int is -16777216, so
                // the offset argument is -16777216 + 16778378 = 1162.
                if (s.equals(decryptString(c, TextUtils.getOffsetAfter("", 0) + 21, Color.rgb(0, 0, 0) + 16778378).intern())) {
                    c = 51;
                    break;
                }
                c = 65535;
                break;
            case 307677661:
                // Addition binds tighter than the shift, so this computes (priority + 20) >> 6,
                // not priority + (20 >> 6).
                c = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                if (s.equals(decryptString(c, View.resolveSize(0, 0) + 12, Color.alpha(0) + 1004).intern())) {
                    c = 43;
                    break;
                }
                c = 65535;
                break;
            case 308060116:
                c = (char) (19762 - ExpandableListView.getPackedPositionChild(0));
                if (s.equals(decryptString(c, android.os.Process.getGidForName("") + 13, TextUtils.indexOf("", '0') + 1032).intern())) {
                    c = 45;
                    break;
                }
                c = 65535;
                break;
            case 320151695:
                c = (char) (50437 - TextUtils.getOffsetBefore("", 0));
                if (s.equals(decryptString(c, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 14, 1108 + (android.os.Process.myPid() >> 22)).intern())) {
                    c = 48;
                    break;
                }
                c = 65535;
                break;
            case 334118616:
                c = (char) (9241 - ExpandableListView.getPackedPositionType(0L));
                if (s.equals(decryptString(c, 23 - KeyEvent.getDeadChar(0, 0), 409 + (android.os.Process.myPid() >> 22)).intern())) {
                    c = 17;
                    break;
                }
                c = 65535;
                break;
            case 663296747:
                c = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 19602);
                if (s.equals(decryptString(c, (ViewConfiguration.getZoomControlsTimeout() < 0 ? -1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : 1)) + 17, 25 - (SystemClock.uptimeMillis() < 0 ? -1 : (SystemClock.uptimeMillis() == 0 ? 0 : 1))).intern())) {
                    // Index 2 resolves to ControllerActivity, the same class as index 3.
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 766880816:
                c = (char) Drawable.resolveOpacity(0, 0);
                if (s.equals(decryptString(c, 27 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 837 - (ExpandableListView.getPackedPositionForGroup(0) < 0 ? -1 : (ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : 1))).intern())) {
                    c = 36;
                    break;
                }
                c = 65535;
                break;
            case 779287609:
                c = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                if (s.equals(decryptString(c, TextUtils.lastIndexOf("", '0') + 23, MotionEvent.axisFromString("") + 221).intern())) {
                    c = 8;
                    break;
                }
                c = 65535;
                break;
            case 823061407:
                c = (char) (TextUtils.indexOf("", '0') + 1);
                if (s.equals(decryptString(c, 16 - (ExpandableListView.getPackedPositionForChild(0, 0) < 0 ? -1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : 1)), 779 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    c = 33;
                    break;
                }
                c = 65535;
                break;
            case 894546539:
                // As above, Color.rgb(0, 0, 0) is -16777216 as an int, so the seed is -16777216 +
                // 16805920 = 28704 before the char cast.
                c = (char) (Color.rgb(0, 0, 0) + 16805920);
                if (s.equals(decryptString(c, 24 - TextUtils.getTrimmedLength(""), (ViewConfiguration.getPressedStateDuration() >> 16) + 683).intern())) {
                    c = 29;
                    break;
                }
                c = 65535;
                break;
            case 1052532031:
                c = (char) (6471 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                if (s.equals(decryptString(c, View.resolveSize(0, 0) + 14, TextUtils.getCapsMode("", 0, 0) + 1193).intern())) {
                    c = 53;
                    break;
                }
                c = 65535;
                break;
            case 1069602180:
                c = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                if (s.equals(decryptString(c, (ExpandableListView.getPackedPositionForChild(0, 0) < 0 ? -1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : 1)) + 25, 707 - Color.red(0)).intern())) {
                    c = 30;
                    break;
                }
                c = 65535;
                break;
            case 1081984916:
                c = (char) TextUtils.indexOf("", "");
                if (s.equals(decryptString(c, (ViewConfiguration.getGlobalActionKeyTimeout() < 0 ? -1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : 1)) + 19, 796 - TextUtils.indexOf("", "")).intern())) {
                    c = 34;
                    break;
                }
                c = 65535;
                break;
            case 1180349927:
                c = (char) (40937 - (ViewConfiguration.getLongPressTimeout() >> 16));
                if (s.equals(decryptString(c, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 50, 242 - (android.os.Process.myTid() >> 22)).intern())) {
                    c = 9;
                    break;
                }
                c = 65535;
                break;
            case 1226831433:
                c = (char) View.resolveSizeAndState(0, 0, 0);
                if (s.equals(decryptString(c, (ViewConfiguration.getTouchSlop() >> 8) + 15, 869 - (ExpandableListView.getPackedPositionForChild(0, 0) < 0 ? -1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : 1))).intern())) {
                    c = 38;
                    break;
                }
                c = 65535;
                break;
            case 1266525324:
                c = (char) KeyEvent.getDeadChar(0, 0);
                if (s.equals(decryptString(c, 21 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 885 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    c = 39;
                    break;
                }
                c = 65535;
                break;
            case 1267145181:
                c = (char) (1 - (ViewConfiguration.getZoomControlsTimeout() < 0 ? -1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : 1)));
                // The sign test is taken around -1 rather than 0: any thread time of 0 or more
                // gives 1, so the offset is 1122 in that case.
                if (s.equals(decryptString(c, 19 + ExpandableListView.getPackedPositionChild(0L), (SystemClock.currentThreadTimeMillis() < -1 ? -1 : (SystemClock.currentThreadTimeMillis() == -1 ? 0 : 1)) + 1121).intern())) {
                    c = 49;
                    break;
                }
                c = 65535;
                break;
            case 1304950957:
                c = (char) (14971 + Gravity.getAbsoluteGravity(0, 0));
                if (s.equals(decryptString(c, 14 - TextUtils.indexOf("", '0'), -1 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    // Index 0 resolves to AbstractAdapter.
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case 1432059210:
                c = (char) (62019 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                if (s.equals(decryptString(c, 39 - TextUtils.indexOf("", "", 0), TextUtils.lastIndexOf("", '0') + 462).intern())) {
                    c = 19;
                    break;
                }
                c = 65535;
                break;
            case 1517126868:
                c = (char) (46747 + (android.os.Process.myTid() >> 22));
                if (s.equals(decryptString(c, Color.alpha(0) + 15, 160 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    c = 6;
                    break;
                }
                c = 65535;
                break;
            case 1628896204:
                c = (char) (13146 - TextUtils.indexOf("", '0', 0, 0));
                if (s.equals(decryptString(c, KeyEvent.keyCodeFromString("") + 27, 752 + (ExpandableListView.getPackedPositionForGroup(0) < 0 ? -1 : (ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : 1)))
                        .intern())) {
                    c = 32;
                    break;
                }
                c = 65535;
                break;
            case 1715808775:
                c = (char) (KeyEvent.getMaxKeyCode() >> 16);
                if (s.equals(decryptString(c, (android.os.Process.myTid() >> 22) + 15, 1342 + (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    c = 60;
                    break;
                }
                c = 65535;
                break;
            case 1773831812:
                c = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                if (s.equals(decryptString(c, (AudioTrack.getMinVolume() > 0 ? 1 : (AudioTrack.getMinVolume() == 0 ? 0 : -1)) + 14, 589 - KeyEvent.keyCodeFromString("")).intern())) {
                    c = 24;
                    break;
                }
                c = 65535;
                break;
            case 1870849118:
                c = (char) (14407 - (ViewConfiguration.getPressedStateDuration() >> 16));
                if (s.equals(decryptString(c, (AudioTrack.getMinVolume() > 0 ? 1 : (AudioTrack.getMinVolume() == 0 ? 0 : -1)) + 17, (ViewConfiguration.getZoomControlsTimeout() < 0 ? -1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : 1)) + 1224).intern())) {
                    c = 55;
                    break;
                }
                c = 65535;
                break;
            case 1910059890:
                c = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                if (s.equals(decryptString(c, 17 - (android.os.Process.myTid() >> 22), TextUtils.indexOf("", '0', 0, 0) + 573).intern())) {
                    c = 23;
                    break;
                }
                c = 65535;
                break;
            case 1910219460:
                // Another inverted case: a mismatch stores '*' and a match stores 'a', and the
                // check below treats '*' as the no-match path.
                c = (!s.equals(decryptString((char) (TextUtils.lastIndexOf("", '0', 0) + 30751), 18 - TextUtils.indexOf("", '0', 0),
                        304 - TextUtils.getTrimmedLength("")).intern())) ? '*' : 'a';
                // Any value other than '*' means the decoded text matched, giving index 11, which
                // resolves to BannerSmashListener.
                if (c != '*') {
                    c = 11;
                    break;
                }
                c = 65535;
                break;
            case 1955369613:
                c = (char) (21830 - (ExpandableListView.getPackedPositionForGroup(0) < 0 ? -1 : (ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : 1)));
                if (s.equals(decryptString(c, (SystemClock.currentThreadTimeMillis() < -1 ? -1 : (SystemClock.currentThreadTimeMillis() == -1 ? 0 : 1)) + 5, 865 - (ViewConfiguration.getGlobalActionKeyTimeout() < 0 ? -1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : 1))).intern())) {
                    c = 37;
                    break;
                }
                c = 65535;
                break;
            case 1955530641:
                c = (char) (55073 - View.combineMeasuredStates(0, 0));
                if (s.equals(decryptString(c, 6 - TextUtils.indexOf("", "", 0), View.getDefaultSize(0, 0) + 566).intern())) {
                    c = 22;
                    break;
                }
                c = 65535;
                break;
            case 2019413793:
                c = (char) (PointF.length(0, 0) > 0 ? 1 : (PointF.length(0, 0) == 0 ? 0 : -1));
                if (s.equals(decryptString(c, Color.alpha(0) + 31, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 378).intern())) {
                    c = 16;
                    break;
                }
                c = 65535;
                break;
            case 2019599576:
                c = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                if (s.equals(decryptString(c, 28 - (ExpandableListView.getPackedPositionForChild(0, 0) < 0 ? -1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : 1)), 432 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                    c = 18;
                    break;
                }
                c = 65535;
                break;
            case 2102577435:
                c = (char) ExpandableListView.getPackedPositionGroup(0L);
                if (s.equals(decryptString(c, 30 - ExpandableListView.getPackedPositionChild(0), TextUtils.getOffsetBefore("", 0) + 1265).intern())) {
                    c = 57;
                    break;
                }
                c = 65535;
                break;
            // Hashes that no case lists skip decoding entirely and go straight to the no-match
            // sentinel.
            default:
                c = 65535;
                break;
        }
        // Second stage: each index from the first switch names one class. The index pairs 2 and 3,
        // 4 and 5, 6 and 7, 8 and 9, 15 and 16, 39 and 40, and 45 and 46 each share a class, so
        // two different names resolve to the same type.
        switch (c) {
            case 0:
                return AbstractAdapter.class;
            case 1:
                return Placement.class;
            // Trace: a name hashing to 663296747 whose text matches sets c to 2, and one hashing
            // to -1678289205 whose text matches sets c to 3; both return here.
            case 2:
            case 3:
                return ControllerActivity.class;
            case 4:
            case 5:
                return InterstitialActivity.class;
            case 6:
            case 7:
                return OpenUrlActivity.class;
            case 8:
            case 9:
                return IronSourceBannerLayout.class;
            case 10:
                return ISBannerSize.class;
            case 11:
                return BannerSmashListener.class;
            case 12:
                return IronSource.class;
            case 13:
                return ImpressionData.class;
            case 14:
                return ImpressionDataListener.class;
            case 15:
            case 16:
                return DTBAdView.class;
            case 17:
                return LevelPlayBannerListener.class;
            case 18:
                return LevelPlayInterstitialListener.class;
            case 19:
                return LevelPlayRewardedVideoAutomaticListener.class;
            case 20:
                return LevelPlayRewardedVideoListener.class;
            case 21:
                return LevelPlayRewardedVideoManualListener.class;
            case 22:
                return AdInfo.class;
            case 23:
                return LevelPlayNativeAd.class;
            case 24:
                return NativeAdLayout.class;
            case 25:
                return LevelPlayNativeAdListener.class;
            case 26:
                return LevelPlayMediaView.class;
            case 27:
                return AdapterNativeAdData.class;
            case 28:
                return NativeAdViewHolder.class;
            case 29:
                return InternalNativeAdListener.class;
            case 30:
                return NativeAdAdapterInterface.class;
            case 31:
                return NativeAdDataInterface.class;
            case 32:
                return NativeAdInteractionListener.class;
            case 33:
                return NativeAdInterface.class;
            case 34:
                return NativeAdLoadListener.class;
            case 35:
                return NativeAdSmashListener.class;
            case 36:
                return NativeAdViewBinderInterface.class;
            case 37:
                return AdData.class;
            case 38:
                return LevelPlayAdInfo.class;
            case 39:
            case 40:
                return LevelPlayBannerAdView.class;
            case 41:
                return LevelPlayBannerAdViewListener.class;
            case 42:
                // Returns the nested AdFormat type, not IronSourceAds itself.
                return IronSourceAds.AdFormat.class;
            case 43:
                return BannerAdInfo.class;
            case 44:
                return BannerAdRequest.class;
            case 45:
            case 46:
                return BannerAdView.class;
            case 47:
                return BannerAdViewListener.class;
            case 48:
                return InterstitialAd.class;
            case 49:
                return InterstitialAdInfo.class;
            case 50:
                return InterstitialAdListener.class;
            case 51:
                return InterstitialAdRequest.class;
            case 52:
                return RewardedAd.class;
            case 53:
                return RewardedAdInfo.class;
            case 54:
                return RewardedAdListener.class;
            case 55:
                return RewardedAdRequest.class;
            case 56:
                return LevelPlayInterstitialAd.class;
            case 57:
                return LevelPlayInterstitialAdListener.class;
            case 58:
                return LevelPlayRewardedAd.class;
            case 59:
                return LevelPlayRewardedAdListener.class;
            case 60:
                return LevelPlayReward.class;
            // Reached both by the 65535 sentinel and by any index without a case, so callers must
            // treat null as an unknown name.
            default:
                return null;
        }
    }

    /**
     * Reports the mediation SDK version straight from IronSourceUtils on each call, with nothing
     * cached here.
     */
    @Override
    public final String getSdkVersion() {
        return IronSourceUtils.getSDKVersion();
    }

    /**
     * Builds a fresh HashMap on every call. Keys are decoded names; values are Handler2 objects
     * that take positional arguments from list, cast them to the expected types and call one
     * static helper. No handler reads context. A wrong argument type throws ClassCastException,
     * and a list that is too short throws IndexOutOfBoundsException.
     */
    @Override
    final Map<String, BaseBridge.Handler2> buildFunctionMap() {
        // HashMap keeps only the last value put under a key, so two keys decoding to the same text
        // would leave a single handler.
        Map<String, BaseBridge.Handler2> handlers = new HashMap<>();

        // Each key is decoded once, while the map is built; a caller has to look a handler up by
        // exactly that text.
        handlers.put(decryptString((char) (8438 - Color.blue(0)), TextUtils.getTrimmedLength("") + 16,
                        1357 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), new BaseBridge.Handler2() {
                    @Override
                    public final Object invoke(List<Object> list, CallContext context) {
                        // Argument 0 must be a Placement or null; null passes through
                        // getPlacementName and comes back as null.
                        return getPlacementName((Placement) list.get(0));
                    }
                }
        );

        handlers.put(decryptString((char) (View.resolveSizeAndState(0, 0, 0) + 48893), 27 - TextUtils.lastIndexOf("", '0'),
                        (ViewConfiguration.getTapTimeout() >> 16) + 1373).intern(), new BaseBridge.Handler2() {
                    @Override
                    public final Object invoke(List<Object> list, CallContext context) {
                        // Argument 0 must be a non-null IronSourceBannerLayout, because
                        // getLayoutPlacementName calls it without a null check.
                        return getLayoutPlacementName((IronSourceBannerLayout) list.get(0));
                    }
                }
        );

        handlers.put(decryptString((char) ((byte) KeyEvent.getModifierMetaStateMask() + 1), 21 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        TextUtils.indexOf("", "", 0, 0) + 1401).intern(), new BaseBridge.Handler2() {
                    @Override
                    public final Object invoke(List<Object> list, CallContext context) {
                        // Returns the JSONObject produced by getAllData on the supplied impression
                        // data.
                        return getAllImpressionData((ImpressionData) list.get(0));
                    }
                }
        );

        handlers.put(decryptString((char) (Color.green(0) + 16597), 24 - MotionEvent.axisFromString(""),
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1422).intern(), new BaseBridge.Handler2() {
                    @Override
                    public final Object invoke(List<Object> list, CallContext context) {
                        // Operations with no result return null, so every handler fits the Object
                        // return type of Handler2.
                        addImpressionListener((ImpressionDataListener) list.get(0));
                        return null;
                    }
                }
        );

        handlers.put(decryptString((char) (51876 - Color.red(0)), 28 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        1447 - TextUtils.getCapsMode("", 0, 0)).intern(), new BaseBridge.Handler2() {
                    @Override
                    public final Object invoke(List<Object> list, CallContext context) {
                        // Removal hands over whichever listener object the caller passes; whether
                        // it matches a registered one is decided inside IronSource.
                        removeImpressionListener((ImpressionDataListener) list.get(0));
                        return null;
                    }
                }
        );

        handlers.put(decryptString((char) (2875 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), 18 - TextUtils.lastIndexOf("", '0', 0),
                        View.getDefaultSize(0, 0) + 1475).intern(), new BaseBridge.Handler2() {
                    @Override
                    public final Object invoke(List<Object> list, CallContext context) {
                        // Takes two arguments: index 0 is the native ad and index 1 is the
                        // listener to attach to it.
                        setNativeAdListener((LevelPlayNativeAd) list.get(0), (LevelPlayNativeAdListener) list.get(1));
                        return null;
                    }
                }
        );

        handlers.put(decryptString((char) (22592 - (ViewConfiguration.getTapTimeout() >> 16)), 13 - (ExpandableListView.getPackedPositionForGroup(0) < 0 ? -1 : (ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : 1)),
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 1494).intern(), new BaseBridge.Handler2() {
                    @Override
                    public final Object invoke(List<Object> list, CallContext context) {
                        // Argument 0 must be a non-null AdData, since getServerData calls it
                        // directly.
                        return getServerData((AdData) list.get(0));
                    }
                }
        );

        // The map is not stored anywhere in this class; the caller owns it.
        return handlers;
    }

    /**
     * The only helper here that accepts null, returning null instead of throwing.
     */
    private static String getPlacementName(final Placement placement) {
        if (placement != null) {
            return placement.getPlacementName();
        }

        return null;
    }

    /**
     * Throws NullPointerException when banner is null.
     */
    private static String getLayoutPlacementName(final IronSourceBannerLayout banner) {
        return banner.getPlacementName();
    }

    private static JSONObject getAllImpressionData(final ImpressionData impressionData) {
        return impressionData.getAllData();
    }

    /**
     * Registers through the static IronSource API, so the listener is not tied to any ad object
     * passed to this bridge.
     */
    private static void addImpressionListener(final ImpressionDataListener impressionListener) {
        IronSource.addImpressionDataListener(impressionListener);
    }

    private static void removeImpressionListener(final ImpressionDataListener impressionListener) {
        IronSource.removeImpressionDataListener(impressionListener);
    }

    /**
     * Attaches listener to this native ad; a null ad throws NullPointerException.
     */
    private static void setNativeAdListener(LevelPlayNativeAd levelPlayNativeAd, LevelPlayNativeAdListener listener) {
        levelPlayNativeAd.setListener(listener);
    }

    /**
     * Throws NullPointerException when adData is null; otherwise returns getServerData unchanged.
     */
    private static String getServerData(AdData adData) {
        return adData.getServerData();
    }

    /**
     * Decodes a string from the static character table; the shared cipher state serializes access.
     */
    private static String decryptString(char seed, int length, int offset) {
        // The lock is required because the loop counter lives in the shared static
        // CipherState.index; two callers running without it would advance each other's counter and
        // skip or overwrite chars.
        synchronized (CipherState.lock) {
            // A length of 0 gives an empty string without reading table.
            char[] chars = new char[length];
            // An offset plus length past the end of table throws ArrayIndexOutOfBoundsException
            // inside the block, and the lock is released as the exception leaves it.
            for (CipherState.index = 0; CipherState.index < length;) {
                // seed widens to long and position times key is a long product, so the XOR runs in
                // 64 bits and the char cast keeps the low 16. Example: at position 0 the product
                // is 0, so the first char is seed ^ table[offset]; from position 1 on, multiples
                // of key are mixed in as well.
                chars[CipherState.index] = (char) (seed ^ CipherState.index * key ^ table[offset + CipherState.index]);
                CipherState.index++;
            }
            // The String constructor copies the array, so the returned string does not share chars
            // with this local buffer.
            return new String(chars);
        }
    }

    /**
     * Throws th unchanged, with no wrapping: the cast to T is erased at runtime, so the compiler
     * treats a checked throwable as unchecked. The RuntimeException return type only lets callers
     * write throw rethrow(t); the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}

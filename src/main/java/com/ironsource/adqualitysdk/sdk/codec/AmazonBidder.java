/*
 * Connects the APS and DTB ad SDK classes to the BaseBridge interface. resolveClass maps string
 * lookup keys to SDK and wrapper classes. createHandlers maps string keys to handlers that take an
 * argument list and a CallContext and return one value read from an SDK object, and parseVersion
 * and getVersion report the SDK version string. A handler call runs handler, then a static call*
 * wrapper, then a private extract or read method, then the SDK getter, and each of those layers
 * updates the shared static counters stateIndex and stateCounter. All string constants here
 * (handler keys, lookup keys, the version pattern) are built at run time by decode from the
 * lookupChars table that the static initializer fills. BidExecutor and FetchManagerMap wrap a
 * thread pool and a fetch-manager map, and pass each execute or put to the bridge's dispatch with
 * the CallContext they were created with.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.ApsAdController;
import com.amazon.aps.ads.ApsAdRequest;
import com.amazon.aps.ads.ApsAdView;
import com.amazon.aps.ads.activity.ApsAdActivity;
import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.aps.ads.listeners.ApsAdListener;
import com.amazon.aps.ads.listeners.ApsAdRequestListener;
import com.amazon.aps.ads.model.ApsAdFormat;
import com.amazon.aps.ads.model.ApsAdType;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdType;
import com.amazon.device.ads.DTBActivity;
import com.amazon.device.ads.DTBAdActivity;
import com.amazon.device.ads.DTBAdBannerListener;
import com.amazon.device.ads.DTBAdBaseBannerListener;
import com.amazon.device.ads.DTBAdBaseInterstitialListener;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdExpandedListener;
import com.amazon.device.ads.DTBAdInterstitial;
import com.amazon.device.ads.DTBAdInterstitialListener;
import com.amazon.device.ads.DTBAdListener;
import com.amazon.device.ads.DTBAdLoader;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdView;
import com.amazon.device.ads.DTBAdViewSupportClient;
import com.amazon.device.ads.DTBFetchFactory;
import com.amazon.device.ads.DTBFetchManager;
import com.amazon.device.ads.DTBInterstitialActivity;
import com.amazon.device.ads.DTBRenderer;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Final bridge whose methods are static accessors over SDK objects, plus the BaseBridge overrides
 * that expose them by key; the only instance state it adds is what BaseBridge holds from the
 * constructor argument.
 */
public final class AmazonBidder extends BaseBridge {
    /**
     * Shared bookkeeping counter kept in 0..127 by the "% 128" after each addition; it is read and
     * written by almost every method without locking, so its value at any moment depends on call
     * order across threads.
     */
    private static int stateIndex;
    /**
     * Partner counter to stateIndex, starting at 1; each method reads one of the two counters,
     * adds a constant and stores the remainder mod 128 into the other (or the same) one, e.g. 1 +
     * 109 = 110 stored as 110.
     */
    private static int stateCounter = 1;
    /**
     * Table of 1191 chars that decode slices by (offset, length); every decoded string in this
     * class reads from it, so any offset + length used must stay within 1191.
     */
    private static char[] lookupChars;
    /**
     * Per-position multiplier mixed into each char by decode; it is a long, so the product with
     * the position is a long before being cut down to 16 bits.
     */
    private static long xorKey;

    static {
        // Runs once at class initialization; if it fails, the class cannot be used at all, because
        // every key, pattern and lookup string depends on lookupChars.
        try {
            char[] cs = new char[1191];
            // Wraps the encoded bytes in a ByteBuffer and views them as chars, two bytes per char
            // in ByteBuffer's default big-endian order, copying exactly 1191 chars; fewer than
            // 2382 bytes would raise BufferUnderflowException.
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(cs, 0, 1191);
            lookupChars = cs;
            xorKey = 2569653093536168821L;
        } catch (Throwable th) {
            // Any Throwable, checked or not, is thrown on unchanged through rethrow, so class
            // initialization fails with the original cause instead of a wrapped checked exception.
            throw rethrow(th);
        }
    }

    /**
     * Handler-facing wrapper around extractAdLoader; the counter arithmetic before and after the
     * call does not feed into the returned request.
     */
    static ApsAdRequest callExtractAdLoader(ApsAd ad) {
        // Example of the counter step: with stateCounter = 1 the sum is 110 and stateIndex becomes
        // 110 % 128 = 110; from 127 it would be 236 % 128 = 108.
        int i = stateCounter + 109;
        stateIndex = i % 128;
        int i1 = i % 2;
        ApsAdRequest request = extractAdLoader(ad);
        int i2 = stateIndex + 73;
        stateCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            int i3 = 75 / 0;
            return request;
        }
        return request;
    }

    /**
     * Wrapper used by the app-key handler; returns the app key string read from AdRegistration
     * through readAppKey.
     */
    static String callReadAppKey() {
        int i = stateCounter + 67;
        stateIndex = i % 128;
        int i1 = i % 2;
        String s = readAppKey();
        int i2 = stateIndex + 11;
        stateCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            return s;
        }
        throw null;
    }

    /**
     * Wrapper for the DTB ad-size list of a response; the list object is the one the response
     * getter returns, passed back unchanged.
     */
    static List callExtractDtbAds(DTBAdResponse response) {
        int i = stateCounter + 109;
        stateIndex = i % 128;
        int i1 = i % 2;
        List<DTBAdSize> list = extractDtbAds(response);
        int i2 = stateCounter + 57;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return list;
    }

    /**
     * Wrapper returning the response's default video request parameters as a string map, exactly
     * as extractVideoParams reads them.
     */
    static Map callExtractVideoParams(DTBAdResponse response) {
        int i = stateCounter + 19;
        stateIndex = i % 128;
        int i1 = i % 2;
        Map<String, String> map = extractVideoParams(response);
        int i2 = stateCounter + 49;
        stateIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) == 0) {
            return map;
        }
        throw null;
    }

    /**
     * Wrapper returning the DTBAdView held by an ApsAd; note this one starts from stateIndex
     * rather than stateCounter.
     */
    static DTBAdView callExtractAdView(ApsAd ad) {
        int i = stateIndex + 115;
        stateCounter = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        DTBAdView view = extractAdView(ad);
        if (i1 == 1) {
            int i2 = 25 / 0;
        }
        int i2 = stateCounter + 7;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return view;
    }

    /**
     * Wrapper over obtainFetchFactory; takes no argument because the factory is obtained through
     * DTBFetchFactory.getInstance().
     */
    static DTBFetchFactory callObtainFetchFactory() {
        int i = stateIndex + 105;
        stateCounter = i % 128;
        int i1 = i % 2;
        DTBFetchFactory factory = obtainFetchFactory();
        int i2 = stateIndex + 75;
        stateCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 11 : 19) != 11) {
            return factory;
        }
        int i3 = 87 / 0;
        return factory;
    }

    /**
     * Wrapper returning the AdType of a DTBAdSize through extractAdType.
     */
    static AdType callExtractAdType(DTBAdSize size) {
        int i = stateCounter + 9;
        stateIndex = i % 128;
        if ((i % 2 != 0 ? 0 : 1) == 1) {
            return extractAdType(size);
        }
        extractAdType(size);
        throw null;
    }

    /**
     * Wrapper returning the slot UUID of an ApsAd; compare callReadSlotUUID, which reads the same
     * kind of value from a DTBAdSize instead.
     */
    static String callExtractSlotUuid(ApsAd ad) {
        int i = stateIndex + 39;
        stateCounter = i % 128;
        int i1 = i % 2;
        String s = extractSlotUuid(ad);
        int i2 = stateCounter + 103;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    /**
     * Wrapper returning the creative id string of a DTB response through extractCrid.
     */
    static String callExtractCrid(DTBAdResponse response) {
        int i = stateIndex + 123;
        stateCounter = i % 128;
        if ((i % 2 == 0 ? 10 : 54) != 10) {
            String s = extractCrid(response);
            int i1 = stateIndex + 117;
            stateCounter = i1 % 128;
            int i2 = i1 % 2;
            return s;
        }
        extractCrid(response);
        throw null;
    }

    /**
     * Instance-bound wrapper: BidExecutor is an inner class, so the AmazonBidder passed in becomes
     * the enclosing instance whose dispatch the new executor will call.
     */
    static BidExecutor callCreateBidExecutor(AmazonBidder bidder, ThreadPoolExecutor executor, CallContext callContext) {
        int i = stateIndex + 101;
        stateCounter = i % 128;
        int i1 = i % 2;
        BidExecutor bidExecutor = bidder.createBidExecutor(executor, callContext);
        int i2 = stateCounter + 49;
        stateIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 73 : 9) != 73) {
            return bidExecutor;
        }
        throw null;
    }

    /**
     * Instance-bound wrapper creating a FetchManagerMap owned by the given bidder; the raw HashMap
     * is handed on unchecked, so its values must really be DTBFetchManager instances for later
     * casts to succeed.
     */
    static FetchManagerMap callCreateFetchMap(AmazonBidder bidder, HashMap map, CallContext callContext) {
        int i = stateCounter + 81;
        stateIndex = i % 128;
        int i1 = i % 2 != 0 ? 76 : 54;
        FetchManagerMap fetchManagerMap = bidder.createFetchMap(map, callContext);
        if (i1 != 54) {
            int i2 = 11 / 0;
        }
        return fetchManagerMap;
    }

    /**
     * Wrapper returning the single price point string of an ApsAd; the DTB counterpart with an ad
     * size is callExtractPricePoints.
     */
    static String callExtractPricePoint(ApsAd ad) {
        int i = stateCounter + 113;
        stateIndex = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            return extractPricePoint(ad);
        }
        extractPricePoint(ad);
        throw null;
    }

    /**
     * Wrapper returning the rendering map of a DTB response as a String-to-Object HashMap.
     */
    static HashMap callExtractRenderingMap(DTBAdResponse response) {
        int i = stateIndex + 5;
        stateCounter = i % 128;
        int i1 = i % 2;
        HashMap<String, Object> map = extractRenderingMap(response);
        int i2 = stateCounter + 77;
        stateIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            return map;
        }
        throw null;
    }

    /**
     * Wrapper reporting whether a DTBAdSize describes an interstitial ad.
     */
    static boolean callIsInterstitial(DTBAdSize size) {
        int i = stateCounter + 13;
        stateIndex = i % 128;
        int i1 = i % 2;
        boolean interstitial = isInterstitial(size);
        int i2 = stateCounter + 121;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return interstitial;
    }

    /**
     * Wrapper returning the ApsAdRequest held by an ApsAd through extractApsAdRequest.
     */
    static ApsAdRequest callExtractApsAdRequest(ApsAd ad) {
        int i = stateIndex + 113;
        stateCounter = i % 128;
        int i1 = i % 2;
        ApsAdRequest request = extractApsAdRequest(ad);
        int i2 = stateCounter + 93;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return request;
    }

    /**
     * Wrapper returning the impression URL string of a DTB response.
     */
    static String callExtractImpressionUrl(DTBAdResponse response) {
        int i = stateCounter + 97;
        stateIndex = i % 128;
        int i1 = i % 2;
        String s = extractImpressionUrl(response);
        int i2 = stateIndex + 111;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    /**
     * Two-argument wrapper: the price points are looked up for the given size within the given
     * response.
     */
    static String callExtractPricePoints(DTBAdResponse response, DTBAdSize size) {
        int i = stateCounter + 21;
        stateIndex = i % 128;
        if ((i % 2 != 0 ? 1 : 0) == 0) {
            String s = extractPricePoints(response, size);
            int i1 = stateCounter + 7;
            stateIndex = i1 % 128;
            int i2 = i1 % 2;
            return s;
        }
        extractPricePoints(response, size);
        throw null;
    }

    /**
     * Wrapper returning the rendering data of a DTB response as an Android Bundle.
     */
    static Bundle callExtractRenderingBundle(DTBAdResponse response) {
        int i = stateIndex + 61;
        stateCounter = i % 128;
        int i1 = i % 2;
        Bundle bundle = extractRenderingBundle(response);
        int i2 = stateCounter + 91;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return bundle;
    }

    /**
     * Wrapper returning the ApsAdFormat of an ApsAd.
     */
    static ApsAdFormat callExtractAdFormat(ApsAd ad) {
        int i = stateCounter + 123;
        stateIndex = i % 128;
        if ((i % 2 != 0 ? 84 : 22) == 22) {
            return extractAdFormat(ad);
        }
        extractAdFormat(ad);
        throw null;
    }

    /**
     * Wrapper returning the publisher settings JSONObject attached to a DTBAdSize.
     */
    static JSONObject callExtractPubSettings(DTBAdSize size) {
        int i = stateIndex + 99;
        stateCounter = i % 128;
        if ((i % 2 == 0 ? 1 : 0) == 0) {
            return extractPubSettings(size);
        }
        extractPubSettings(size);
        throw null;
    }

    /**
     * Wrapper returning the bid info string of an ApsAd.
     */
    static String callExtractBidInfo(ApsAd ad) {
        int i = stateCounter + 71;
        stateIndex = i % 128;
        int i1 = i % 2;
        String s = extractBidInfo(ad);
        int i2 = stateIndex + 87;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    /**
     * Wrapper returning the bid id string of a DTB response.
     */
    static String callExtractBidId(DTBAdResponse response) {
        int i = stateCounter + 99;
        stateIndex = i % 128;
        if ((i % 2 != 0 ? 45 : 38) != 45) {
            return extractBidId(response);
        }
        extractBidId(response);
        throw null;
    }

    /**
     * Wrapper returning the slot UUID of a DTBAdSize via readSlotUUID.
     */
    static String callReadSlotUUID(DTBAdSize size) {
        int i = stateIndex + 3;
        stateCounter = i % 128;
        int i1 = i % 2;
        String s = readSlotUUID(size);
        int i2 = stateCounter + 65;
        stateIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 58 : 46) == 46) {
            return s;
        }
        throw null;
    }

    /**
     * The only constructor; the string is passed straight to BaseBridge, which this class does not
     * read back.
     */
    public AmazonBidder(String str) {
        super(str);
    }

    /**
     * Extracts a sub-part of the SDK version: the full version from getVersion is matched against
     * a decoded pattern and capture group 1 is returned, or null if the whole string does not
     * match.
     */
    @Override
    public final String parseVersion() {
        int i = stateCounter + 79;
        stateIndex = i % 128;
        int i1 = i % 2;
        String version = getVersion();
        // The pattern text comes from the lookup table and is compiled anew on every call; the
        // offset argument Color.alpha(0) is 0, so it reads from the start of lookupChars, and
        // Drawable.resolveOpacity(0, 0) returns 0, so the mask is 22772.
        Matcher matcher = Pattern.compile(decode((char) (22772 - Drawable.resolveOpacity(0, 0)),
                (byte) KeyEvent.getModifierMetaStateMask() + 14, Color.alpha(0)).intern()).matcher(version);
        // matches() requires the entire version string to fit the pattern, not just a substring; a
        // null version would make matcher throw NullPointerException before this test.
        if ((matcher.matches() ? 1 : 0) != 0) {
            return matcher.group(1);
        }
        // Reached only when the version does not match; callers must handle the null result.
        int i2 = stateIndex + 29;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        return null;
    }

    /**
     * Returns the SDK version string exactly as AdRegistration.getVersion() reports it;
     * parseVersion builds on this value.
     */
    @Override
    public final String getVersion() {
        int i = stateCounter + 55;
        stateIndex = i % 128;
        int i1 = i % 2;
        String version = AdRegistration.getVersion();
        int i2 = stateIndex + 99;
        stateCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 28 : 3) != 3) {
            int i3 = 36 / 0;
            return version;
        }
        return version;
    }

    // Returns the SDK class registered under the given lookup key, or null.
    @Override
    final Class resolveClass(String s) {
        // Dispatches first on hashCode so only one decoded string is compared per call; a null key
        // throws NullPointerException here.
        int hashCode = s.hashCode();
        // Index 17 is the fallback for a case that matches without setting an index (see case
        // -723985259), and maps to DTBRenderer below.
        int i = 17;
        int i1 = 1;
        // The labeled block lets a matching case jump past "i = -1" with break match, while a
        // plain break falls through to it; the index found is then turned into a class by the
        // second switch.
        match: {
            switch (hashCode) {
                // Like several cases below, the index chosen on a match depends on the parity of a
                // shared counter: an even sum gives 39 (ApsAdRequest) and an odd sum gives 8
                // (DTBAdLoader), so the same key can resolve differently from call to call.
                case -2137858584:
                    {
                        char c1 = (char) (18938 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                        int i2 = TextUtils.getTrimmedLength("") + 11;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        // A hash match alone is not trusted, because distinct strings can share a
                        // hashCode; equals against the decoded key confirms the match.
                        if (s.equals(decode(c1, i2,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 203)
                                .intern())) {
                            int i3 = stateIndex + 71;
                            stateCounter = i3 % 128;
                            if (i3 % 2 == 0) {
                                i = 39;
                                break match;
                            }
                            i = 8;
                            break match;
                        }
                        // A hash hit whose string differs ends up here and reaches "i = -1", so
                        // the method returns null.
                        break;
                    }
                case -2133119933:
                    // ExpandableListView.getPackedPositionType(0L) is 0 for a group position, so
                    // this key is decoded with mask 0.
                    if (s.equals(decode((char) ExpandableListView.getPackedPositionType(0L),
                            15 - View.MeasureSpec.makeMeasureSpec(0, 0), 673 - TextUtils.getOffsetAfter("", 0)).intern())) {
                        i = 34;
                        break match;
                    }
                    break;
                case -1987686071:
                    if (s.equals(decode((char) (49016 - TextUtils.indexOf("", "", 0)), 13 - Drawable.resolveOpacity(0, 0),
                            (KeyEvent.getMaxKeyCode() >> 16) + 482).intern())) {
                        i = 24;
                        break match;
                    }
                    break;
                case -1885106463:
                    {
                        char c1 = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // The ternary maps the equals result to 16 or 51 and only 16 selects index
                        // 1 (DTBActivity); a mismatch breaks out to the null result.
                        if ((s.equals(decode(c1, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10,
                                27 - (android.os.Process.myPid() >> 22)).intern()) ? 16 : 51) != 16) {
                            break;
                        }
                        i = 1;
                        break match;
                    }
                case -1879113962:
                    {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        float minVolume = AudioTrack.getMinVolume();
                        if (s.equals(decode((char) (4505
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                9 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                279 - TextUtils.lastIndexOf("", '0')).intern())) {
                            // Odd counter sum selects 25 (FetchManagerMap), even selects 13
                            // (DTBAdSize).
                            int i2 = stateCounter + 125;
                            stateIndex = i2 % 128;
                            if (i2 % 2 != 0) {
                                i = 25;
                                break match;
                            }
                            i = 13;
                            break match;
                        }
                        break;
                    }
                case -1879025222:
                    {
                        char c1 = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        if ((!s.equals(decode(c1, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 9,
                                239 - TextUtils.indexOf("", '0', 0, 0)).intern()) ? 0 : i1) != 0) {
                            i = 11;
                            break match;
                        }
                        break;
                    }
                case -1554728876:
                    {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char c1 = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        int i2 = 45 - ExpandableListView.getPackedPositionGroup(0L);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        if (s.equals(decode(c1, i2,
                                95 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))
                                .intern())) {
                            i = 4;
                            break match;
                        }
                        break;
                    }
                case -1464660218:
                    {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        if (s.equals(decode((char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                29 - KeyEvent.keyCodeFromString(""),
                                394 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                            i = 20;
                            break match;
                        }
                        break;
                    }
                case -1358954558:
                    if (s.equals(decode((char) (ViewConfiguration.getTapTimeout() >> 16),
                            (KeyEvent.getMaxKeyCode() >> 16) + 15,
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 311).intern())) {
                        i = 15;
                        break match;
                    }
                    break;
                case -1293925587:
                    // Same mismatch pattern with 37 and 33: only a true equals result keeps 37 and
                    // goes on to index 3 (DTBInterstitialActivity).
                    if ((s.equals(decode((char) (22784 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                            23 - (android.os.Process.myPid() >> 22), (ViewConfiguration.getWindowTouchSlop() >> 8) + 71)
                            .intern()) ? 37 : 33) != 37) {
                        break;
                    }
                    i = 3;
                    break match;
                case -1291566264:
                    if (s.equals(decode((char) ExpandableListView.getPackedPositionType(0L),
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 12,
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 741).intern())) {
                        i = 39;
                        break match;
                    }
                    break;
                case -1092884085:
                    {
                        char c1 = (char) (AndroidCharacter.getMirror('0') + 43507);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        if (s.equals(decode(c1,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 34,
                                152 - Color.green(0)).intern())) {
                            i = 6;
                            break match;
                        }
                        break;
                    }
                case -1090060454:
                    {
                        char c1 = (char) (6105 - ExpandableListView.getPackedPositionChild(0L));
                        int i2 = View.MeasureSpec.getSize(0) + 12;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        if (s.equals(decode(c1, i2, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 215)
                                .intern())) {
                            i = 9;
                            break match;
                        }
                        break;
                    }
                case -832298225:
                    if (s.equals(decode((char) (TextUtils.indexOf("", '0') + 57396), 15 - TextUtils.indexOf("", '0', 0, 0),
                            495 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                        i = 25;
                        break match;
                    }
                    break;
                case -791598050:
                    {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (s.equals(decode((char) ((packedPositionForChild < 0L ? -1
                                : packedPositionForChild == 0L ? 0 : 1) + 55083), TextUtils.lastIndexOf("", '0') + 12,
                                721 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                            i = 37;
                            break match;
                        }
                        break;
                    }
                case -723985259:
                    {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (s.equals(decode((char) (13471 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 12,
                                341 - View.combineMeasuredStates(0, 0)).intern())) {
                            // Matches without assigning i, so i keeps its initial 17 and the
                            // result is DTBRenderer.
                            break match;
                        }
                        break;
                    }
                case -696695160:
                    {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (s.equals(decode((char) ((packedPositionForChild < 0L ? -1
                                : packedPositionForChild == 0L ? 0 : 1) + 1),
                                33 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                38 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                            i = 2;
                            break match;
                        }
                        break;
                    }
                case -694845532:
                    if (s.equals(decode((char) ExpandableListView.getPackedPositionType(0L),
                            12 - ExpandableListView.getPackedPositionChild(0L),
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 139).intern())) {
                        i = 5;
                        break match;
                    }
                    break;
                case -466918522:
                    if (s.equals(decode((char) ExpandableListView.getPackedPositionType(0L),
                            23 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            android.os.Process.getGidForName("") + 372).intern())) {
                        i = 19;
                        break match;
                    }
                    break;
                case -341719851:
                    if ((!s.equals(decode((char) (56469 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                            18 - TextUtils.indexOf("", '0'), TextUtils.getCapsMode("", 0, 0) + 352).intern()) ? 0 : i1)
                            != 0) {
                        i = 18;
                        break match;
                    }
                    break;
                case -300800492:
                    if (s.equals(decode((char) (26485 - TextUtils.getCapsMode("", 0, 0)),
                            (android.os.Process.myPid() >> 22) + 17,
                            ExpandableListView.getPackedPositionChild(0L) + 512).intern())) {
                        i = 26;
                        break match;
                    }
                    break;
                case -197992833:
                    {
                        char c1 = (char) Color.green(0);
                        int i2 = 71 - AndroidCharacter.getMirror('0');
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Only a true equals result gives 4, which goes on to index 27
                        // (ApsInterstitialActivity) after a counter update.
                        if ((s.equals(decode(c1, i2, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 527).intern())
                                ? 4 : 87) != 4) {
                            break;
                        }
                        int i3 = stateIndex + 101;
                        stateCounter = i3 % 128;
                        int i4 = i3 % 2;
                        i = 27;
                        break match;
                    }
                case -27446238:
                    {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char c1 = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        int i2 = (ViewConfiguration.getTouchSlop() >> 8) + 21;
                        float length = PointF.length(0.0F, 0.0F);
                        if ((s.equals(decode(c1, i2, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 436).intern()) ? 93
                                : 99) != 99) {
                            i = 22;
                            break match;
                        }
                        break;
                    }
                case 66052:
                    // The mask is AndroidCharacter.getMirror('0') - 48; '0' has no mirror form, so
                    // getMirror returns it unchanged and the mask is 0.
                    if (s.equals(decode((char) (AndroidCharacter.getMirror('0') - 48), 3 - Color.green(0),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 665).intern())) {
                        i = 32;
                        break match;
                    }
                    break;
                case 63478087:
                    if (s.equals(decode((char) (54417 - View.resolveSize(0, 0)), MotionEvent.axisFromString("") + 6,
                            668 - TextUtils.indexOf("", "", 0)).intern())) {
                        i = 33;
                        break match;
                    }
                    break;
                case 355568411:
                    {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        char c1 = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                - 1);
                        int i2 = Gravity.getAbsoluteGravity(0, 0) + 13;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        if (s.equals(decode(c1, i2, 689 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))
                                .intern())) {
                            int i3 = stateCounter + 79;
                            stateIndex = i3 % 128;
                            i = (i3 % 2 != 0 ? 55 : 51) != 51 ? 48 : 35;
                            break match;
                        }
                        break;
                    }
                case 568188517:
                    {
                        float maxVolume = AudioTrack.getMaxVolume();
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        if (s.equals(decode((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 14,
                                326 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                            i = 16;
                            break match;
                        }
                        break;
                    }
                case 620798166:
                    if (s.equals(decode((char) (11180 - View.resolveSizeAndState(0, 0, 0)),
                            13 - (ViewConfiguration.getEdgeSlop() >> 16), TextUtils.lastIndexOf("", '0') + 228).intern())) {
                        i = 10;
                        break match;
                    }
                    break;
                case 788901082:
                    {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        float minVolume = AudioTrack.getMinVolume();
                        if (s.equals(decode((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 13,
                                422 - android.os.Process.getGidForName("")).intern())) {
                            int i2 = stateCounter + 47;
                            stateIndex = i2 % 128;
                            i = (i2 % 2 != 0 ? 98 : 79) != 98 ? 21 : 63;
                            break match;
                        }
                        break;
                    }
                case 1036908700:
                    {
                        char c1 = (char) (View.MeasureSpec.getMode(0) + 24330);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        if (s.equals(decode(c1, 15 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                12 - ImageFormat.getBitsPerPixel(0)).intern())) {
                            i = 0;
                            break match;
                        }
                        break;
                    }
                case 1251356764:
                    {
                        float maxVolume = AudioTrack.getMaxVolume();
                        if (s.equals(decode((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 20091),
                                TextUtils.indexOf("", '0', 0) + 42,
                                615 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                            int i2 = stateIndex + 65;
                            stateCounter = i2 % 128;
                            i = (i2 % 2 == 0 ? 0 : 1) != 1 ? 99 : 30;
                            break match;
                        }
                        break;
                    }
                case 1306698049:
                    if (s.equals(decode((char) (39219 - TextUtils.getOffsetAfter("", 0)),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 17,
                            (ViewConfiguration.getScrollBarSize() >> 8) + 187).intern())) {
                        i = 7;
                        break match;
                    }
                    break;
                case 1328085269:
                    if (s.equals(decode((char) (40877 - TextUtils.indexOf("", "")), 25 - Drawable.resolveOpacity(0, 0),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 457).intern())) {
                        i = 23;
                        break match;
                    }
                    break;
                case 1340383521:
                    if (s.equals(decode((char) ExpandableListView.getPackedPositionType(0L),
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 9,
                            ExpandableListView.getPackedPositionType(0L) + 732).intern())) {
                        int i2 = stateCounter + 99;
                        stateIndex = i2 % 128;
                        int i3 = i2 % 2;
                        i = 38;
                        break match;
                    }
                    break;
                case 1340427404:
                    if ((s.equals(decode((char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                            KeyEvent.keyCodeFromString("") + 9,
                            656 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern()) ? 32 : 60) != 60) {
                        i = 31;
                        break match;
                    }
                    break;
                case 1600627740:
                    {
                        char c1 = (char) TextUtils.indexOf("", "", 0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        if (s.equals(decode(c1, 21 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                Drawable.resolveOpacity(0, 0) + 701).intern())) {
                            int i2 = stateCounter + 97;
                            stateIndex = i2 % 128;
                            i = i2 % 2 != 0 ? 53 : 36;
                            break match;
                        }
                        break;
                    }
                case 1648408950:
                    {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        if (s.equals(decode((char) (47282
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                Color.rgb(0, 0, 0) + 16777229, Drawable.resolveOpacity(0, 0) + 602).intern())) {
                            i = 29;
                            break match;
                        }
                        break;
                    }
                case 1713728997:
                    {
                        char c1 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        if (s.equals(decode(c1,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 50,
                                551 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                            i = 28;
                            break match;
                        }
                        break;
                    }
                case 2019413793:
                    if (s.equals(decode((char) (3855 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                            (byte) KeyEvent.getModifierMetaStateMask() + 32, Color.alpha(0) + 249).intern())) {
                        i = 12;
                        break match;
                    }
                    break;
                case 2144664800:
                    {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        float complexToFloat = TypedValue.complexToFloat(0);
                        if (s.equals(decode((char) ((globalActionKeyTimeout < 0L ? -1
                                : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                22 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 289).intern())) {
                            int i2 = stateIndex + 67;
                            stateCounter = i2 % 128;
                            int i3 = i2 % 2;
                            i = 14;
                            break match;
                        }
                        break;
                    }
                default:
                    break;
            }
            // Reached by every plain break, including the default case, so an unknown key ends as
            // index -1 and the second switch returns null.
            i = -1;
        }
        // Turns the index into a class; several indexes share one class, e.g. 1 and 2 both give
        // DTBActivity, so two different keys can name the same type.
        switch (i) {
            case 0:
                return AdRegistration.class;
            case 1:
            // Indexes 1 and 2 reach this block, which returns DTBActivity on both counter-parity
            // branches.
            case 2:
                {
                    Class<DTBActivity> activityClass = DTBActivity.class;
                    int i2 = stateIndex + 13;
                    stateCounter = i2 % 128;
                    if (i2 % 2 == 0) {
                        int i3 = 3 / 0;
                        return activityClass;
                    }
                    return activityClass;
                }
            case 3:
            case 4:
                return DTBInterstitialActivity.class;
            case 5:
            case 6:
                return DTBAdActivity.class;
            case 7:
                return DTBAdInterstitial.class;
            case 8:
                return DTBAdLoader.class;
            case 9:
                return DTBAdRequest.class;
            case 10:
                return DTBAdResponse.class;
            case 11:
            case 12:
                return DTBAdView.class;
            case 13:
                return DTBAdSize.class;
            case 14:
                return DTBAdViewSupportClient.class;
            case 15:
                return DTBFetchFactory.class;
            case 16:
                return DTBFetchManager.class;
            case 17:
                return DTBRenderer.class;
            case 18:
                return DTBAdBannerListener.class;
            case 19:
                return DTBAdBaseBannerListener.class;
            case 20:
                return DTBAdBaseInterstitialListener.class;
            case 21:
                return DTBAdCallback.class;
            case 22:
                return DTBAdExpandedListener.class;
            case 23:
                return DTBAdInterstitialListener.class;
            case 24:
                return DTBAdListener.class;
            case 25:
                // The two inner wrapper types are exposed by key as well, next to the SDK types.
                return FetchManagerMap.class;
            case 26:
                return BidExecutor.class;
            case 27:
            case 28:
                return ApsInterstitialActivity.class;
            case 29:
            case 30:
                return ApsAdActivity.class;
            case 31:
                return ApsAdView.class;
            case 32:
                return Aps.class;
            case 33:
                return ApsAd.class;
            case 34:
                return ApsAdController.class;
            case 35:
                return ApsAdListener.class;
            case 36:
                return ApsAdRequestListener.class;
            case 37:
                return ApsAdFormat.class;
            case 38:
                return ApsAdType.class;
            case 39:
                return ApsAdRequest.class;
            // Any index without a case, including -1, yields null; callers must handle a missing
            // class.
            default:
                return null;
        }
    }

    @Override
    final Map<String, BaseBridge.Handler2> createHandlers() {
        // A new map is built on every call, so each caller gets its own handler table; the keys
        // are decoded strings, and if two keys decoded equal the later put would replace the
        // earlier handler.
        Map<String, BaseBridge.Handler2> map = new HashMap<>();
        // Captured for the two handlers that must create inner-class instances bound to this
        // bidder.
        AmazonBidder amazonBidder = this;
        // Each put pairs one decoded key with an anonymous Handler2 that forwards to one static
        // call* wrapper; the call arguments are computed from platform calls at each put, as in
        // resolveClass.
        map.put(decode((char) (View.MeasureSpec.getMode(0) + 33467), TextUtils.getCapsMode("", 0, 0) + 9,
                752 - TextUtils.lastIndexOf("", '0', 0)).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Ignores both the argument list and the CallContext; the app key is read from the
                // SDK each time.
                return AmazonBidder.callReadAppKey();
            }
        });
        float minVolume = AudioTrack.getMinVolume();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        map.put(decode((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                24 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                762 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Also argument-free; returns the factory from DTBFetchFactory.getInstance() on
                // each call.
                return AmazonBidder.callObtainFetchFactory();
            }
        });
        char c1 = (char) (27609 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        long elapsedRealtime1 = SystemClock.elapsedRealtime();
        map.put(decode(c1, 19 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1),
                TextUtils.indexOf("", "") + 785).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Handlers cast list elements without checks: a wrong type throws
                // ClassCastException and an empty list throws IndexOutOfBoundsException, so
                // callers must pass the SDK object at index 0.
                return AmazonBidder.callExtractBidId((DTBAdResponse) list.get(0));
            }
        });
        char c2 = (char) (10989 - (android.os.Process.myTid() >> 22));
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        map.put(decode(c2, 24 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                803 - View.resolveSize(0, 0)).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Same contract as the bid-id handler: element 0 must be a DTBAdResponse.
                return AmazonBidder.callExtractCrid((DTBAdResponse) list.get(0));
            }
        });
        map.put(decode((char) (23999 - AndroidCharacter.getMirror('0')), 26 - View.MeasureSpec.getSize(0),
                826 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return AmazonBidder.callExtractImpressionUrl((DTBAdResponse) list.get(0));
            }
        });
        map.put(decode((char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 48806),
                TextUtils.lastIndexOf("", '0', 0, 0) + 26, 852 - View.resolveSizeAndState(0, 0, 0)).intern(),
                new BaseBridge.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return AmazonBidder.callExtractRenderingMap((DTBAdResponse) list.get(0));
            }
        });
        map.put(decode((char) View.combineMeasuredStates(0, 0), (ViewConfiguration.getScrollBarSize() >> 8) + 28,
                877 - TextUtils.indexOf("", "")).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return AmazonBidder.callExtractRenderingBundle((DTBAdResponse) list.get(0));
            }
        });
        float maxVolume = AudioTrack.getMaxVolume();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        map.put(decode((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                38 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                905 - Drawable.resolveOpacity(0, 0)).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return AmazonBidder.callExtractVideoParams((DTBAdResponse) list.get(0));
            }
        });
        char c3 = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int i = 15 - TextUtils.lastIndexOf("", '0', 0, 0);
        long uptimeMillis = SystemClock.uptimeMillis();
        map.put(decode(c3, i, 943 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(),
                new BaseBridge.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Element 0 must be a DTBAdResponse; the handler returns its list of DTBAdSize
                // entries.
                return AmazonBidder.callExtractDtbAds((DTBAdResponse) list.get(0));
            }
        });
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        map.put(decode((char) (9570 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1)),
                TextUtils.lastIndexOf("", '0', 0) + 24, 957 - TextUtils.indexOf("", '0', 0, 0)).intern(),
                new BaseBridge.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // The only handler that reads two elements: index 0 must be the DTBAdResponse and
                // index 1 the DTBAdSize whose price points are wanted.
                return AmazonBidder.callExtractPricePoints((DTBAdResponse) list.get(0), (DTBAdSize) list.get(1));
            }
        });
        map.put(decode((char) (-1 - TextUtils.indexOf("", '0', 0)), 17 - KeyEvent.normalizeMetaState(0),
                981 - View.resolveSizeAndState(0, 0, 0)).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Element 0 must be a DTBAdSize here and in the next three handlers, unlike the
                // response-based handlers above.
                return AmazonBidder.callReadSlotUUID((DTBAdSize) list.get(0));
            }
        });
        int axisFromString = MotionEvent.axisFromString("");
        int i1 = 1;
        map.put(decode((char) (axisFromString + 1), 15 - View.MeasureSpec.getMode(0),
                998 - View.resolveSizeAndState(0, 0, 0)).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return AmazonBidder.callExtractAdType((DTBAdSize) list.get(0));
            }
        });
        char c4 = (char) View.resolveSizeAndState(0, 0, 0);
        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        map.put(decode(c4, 21 - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1),
                TextUtils.lastIndexOf("", '0', 0) + 1014).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return AmazonBidder.callExtractPubSettings((DTBAdSize) list.get(0));
            }
        });
        char c5 = (char) (35692 - TextUtils.indexOf("", ""));
        float minVolume1 = AudioTrack.getMinVolume();
        map.put(decode(c5, (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 22,
                KeyEvent.normalizeMetaState(0) + 1033).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Returns a boxed Boolean, because Handler2.invoke returns Object.
                return AmazonBidder.callIsInterstitial((DTBAdSize) list.get(0));
            }
        });
        map.put(decode((char) (23542 - Color.blue(0)), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 30,
                Color.argb(0, 0, 0, 0) + 1055).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Unlike the accessors, this handler uses the CallContext: it is stored in the new
                // FetchManagerMap and passed to dispatch on each later put.
                return AmazonBidder.callCreateFetchMap(amazonBidder, (HashMap) list.get(0), callContext);
            }
        });
        map.put(decode((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), Drawable.resolveOpacity(0, 0) + 23,
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1085).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Element 0 must be a ThreadPoolExecutor; its settings and queue are copied into a
                // BidExecutor that carries this call's CallContext.
                return AmazonBidder.callCreateBidExecutor(amazonBidder, (ThreadPoolExecutor) list.get(0), callContext);
            }
        });
        map.put(decode((char) KeyEvent.normalizeMetaState(0), View.resolveSizeAndState(0, 0, 0) + 15,
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1108).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // From here on element 0 must be an ApsAd; the handlers read request, bid info,
                // price point, slot UUID, format, loader and view from it.
                return AmazonBidder.callExtractApsAdRequest((ApsAd) list.get(0));
            }
        });
        map.put(decode((char) (TextUtils.indexOf("", "", 0) + 32559), 10 - View.resolveSizeAndState(0, 0, 0),
                TextUtils.getTrimmedLength("") + 1123).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return AmazonBidder.callExtractBidInfo((ApsAd) list.get(0));
            }
        });
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decode((char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                Color.red(0) + 13, Color.argb(0, 0, 0, 0) + 1133).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return AmazonBidder.callExtractPricePoint((ApsAd) list.get(0));
            }
        });
        map.put(decode((char) Color.argb(0, 0, 0, 0), 11 - Color.argb(0, 0, 0, 0), 1146 - TextUtils.getTrimmedLength(""))
                .intern(), new BaseBridge.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return AmazonBidder.callExtractSlotUuid((ApsAd) list.get(0));
            }
        });
        char c6 = (char) (41234 - ExpandableListView.getPackedPositionChild(0L));
        float maxVolume1 = AudioTrack.getMaxVolume();
        map.put(decode(c6, (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 13,
                TextUtils.indexOf("", '0', 0) + 1158).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return AmazonBidder.callExtractAdFormat((ApsAd) list.get(0));
            }
        });
        map.put(decode((char) (52664 - TextUtils.indexOf("", "")), (ViewConfiguration.getWindowTouchSlop() >> 8) + 11,
                KeyEvent.normalizeMetaState(0) + 1171).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return AmazonBidder.callExtractAdLoader((ApsAd) list.get(0));
            }
        });
        map.put(decode((char) (ViewConfiguration.getScrollDefaultDelay() >> 16), 8 - TextUtils.indexOf("", '0', 0, 0),
                1182 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), new BaseBridge.Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return AmazonBidder.callExtractAdView((ApsAd) list.get(0));
            }
        });
        // Counter update after registration; the map returned is the one built above, whatever the
        // parity.
        int i2 = stateIndex + 77;
        stateCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : i1) != 0) {
            return map;
        }
        int i3 = 17 / 0;
        return map;
    }

    /**
     * Innermost step for the app-key handler: reads AdRegistration.getAppKey() and returns it
     * unchanged, null included.
     */
    private static String readAppKey() {
        int i = stateIndex + 13;
        stateCounter = i % 128;
        int i1 = i % 2;
        String appKey = AdRegistration.getAppKey();
        int i2 = stateCounter + 3;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return appKey;
    }

    /**
     * Innermost step for the fetch-factory handler; the factory comes from the SDK's getInstance
     * accessor.
     */
    private static DTBFetchFactory obtainFetchFactory() {
        int i = stateIndex + 67;
        stateCounter = i % 128;
        if ((i % 2 == 0 ? 49 : 91) != 49) {
            return DTBFetchFactory.getInstance();
        }
        DTBFetchFactory.getInstance();
        throw null;
    }

    /**
     * Reads the bid id from the response; a null response throws NullPointerException.
     */
    private static String extractBidId(DTBAdResponse response) {
        int i = stateIndex + 41;
        stateCounter = i % 128;
        int i1 = i % 2;
        String bidId = response.getBidId();
        int i2 = stateCounter + 63;
        stateIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 40 : 51) == 51) {
            return bidId;
        }
        throw null;
    }

    /**
     * Reads the creative id from the response; the value is passed through unchanged.
     */
    private static String extractCrid(DTBAdResponse response) {
        int i = stateCounter + 83;
        stateIndex = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            return response.getCrid();
        }
        response.getCrid();
        throw null;
    }

    /**
     * Reads the impression URL from the response before the parity test, so the getter always runs
     * once per call.
     */
    private static String extractImpressionUrl(DTBAdResponse response) {
        int i = stateCounter + 115;
        stateIndex = i % 128;
        int i1 = i % 2 != 0 ? 60 : 23;
        String impressionUrl = response.getImpressionUrl();
        if (i1 != 23) {
            int i2 = 39 / 0;
        }
        return impressionUrl;
    }

    /**
     * Returns the response's rendering map object itself, not a copy made here.
     */
    private static HashMap<String, Object> extractRenderingMap(DTBAdResponse response) {
        int i = stateCounter + 25;
        stateIndex = i % 128;
        if ((i % 2 != 0 ? 1 : 0) == 0) {
            return response.getRenderingMap();
        }
        response.getRenderingMap();
        throw null;
    }

    /**
     * Reads the rendering Bundle from the response; the Bundle is returned as the response gives
     * it.
     */
    private static Bundle extractRenderingBundle(DTBAdResponse response) {
        int i = stateIndex + 7;
        stateCounter = i % 128;
        int i1 = i % 2 == 0 ? 53 : 79;
        Bundle renderingBundle = response.getRenderingBundle();
        if (i1 != 79) {
            int i2 = 14 / 0;
        }
        return renderingBundle;
    }

    /**
     * The SDK getter returns a raw Map, which is passed on as Map<String, String> without checking
     * its entries.
     */
    private static Map<String, String> extractVideoParams(DTBAdResponse response) {
        int i = stateIndex + 91;
        stateCounter = i % 128;
        int i1 = i % 2 == 0 ? 62 : 97;
        Map defaultVideoAdsRequestCustomParams = response.getDefaultVideoAdsRequestCustomParams();
        if (i1 != 97) {
            int i2 = 62 / 0;
        }
        return defaultVideoAdsRequestCustomParams;
    }

    /**
     * Reads the response's DTB ad list; the raw List is returned as List<DTBAdSize> without
     * checking element types.
     */
    private static List<DTBAdSize> extractDtbAds(DTBAdResponse response) {
        int i = stateIndex + 43;
        stateCounter = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            List dtbAds = response.getDTBAds();
            int i1 = stateCounter + 41;
            stateIndex = i1 % 128;
            if ((i1 % 2 != 0 ? 22 : 82) == 82) {
                return dtbAds;
            }
            throw null;
        }
        response.getDTBAds();
        throw null;
    }

    /**
     * Asks the response for the price points of one size; which size applies is decided by the
     * caller's second argument.
     */
    private static String extractPricePoints(DTBAdResponse response, DTBAdSize size) {
        int i = stateCounter + 123;
        stateIndex = i % 128;
        int i1 = i % 2;
        String pricePoints = response.getPricePoints(size);
        int i2 = stateIndex + 27;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        return pricePoints;
    }

    /**
     * Reads the slot UUID from a DTBAdSize; a null size throws NullPointerException.
     */
    private static String readSlotUUID(DTBAdSize size) {
        int i = stateIndex + 79;
        stateCounter = i % 128;
        int i1 = i % 2;
        String slotUUID = size.getSlotUUID();
        int i2 = stateCounter + 85;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return slotUUID;
    }

    /**
     * Reads the DTB ad type from the size object.
     */
    private static AdType extractAdType(DTBAdSize size) {
        int i = stateCounter + 85;
        stateIndex = i % 128;
        if ((i % 2 != 0 ? 23 : 83) != 23) {
            return size.getDTBAdType();
        }
        size.getDTBAdType();
        throw null;
    }

    /**
     * Reads the publisher settings JSONObject from the size; it may be whatever the SDK holds,
     * null included.
     */
    private static JSONObject extractPubSettings(DTBAdSize size) {
        int i = stateIndex + 99;
        stateCounter = i % 128;
        int i1 = i % 2;
        JSONObject pubSettings = size.getPubSettings();
        int i2 = stateIndex + 87;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        return pubSettings;
    }

    /**
     * Reads the interstitial flag from the size; a primitive boolean, so there is no null case on
     * return.
     */
    private static boolean isInterstitial(DTBAdSize size) {
        int i = stateCounter + 111;
        stateIndex = i % 128;
        int i1 = i % 2;
        boolean interstitialAd = size.isInterstitialAd();
        int i2 = stateIndex + 45;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        return interstitialAd;
    }

    /**
     * Reads the ApsAdRequest that an ApsAd carries.
     */
    private static ApsAdRequest extractApsAdRequest(ApsAd ad) {
        int i = stateCounter + 65;
        stateIndex = i % 128;
        int i1 = i % 2;
        ApsAdRequest apsAdRequest = ad.getApsAdRequest();
        int i2 = stateIndex + 95;
        stateCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            return apsAdRequest;
        }
        throw null;
    }

    /**
     * Reads the bid info string from an ApsAd.
     */
    private static String extractBidInfo(ApsAd ad) {
        int i = stateIndex + 61;
        stateCounter = i % 128;
        if ((i % 2 == 0 ? 14 : 8) != 14) {
            String bidInfo = ad.getBidInfo();
            int i1 = stateCounter + 25;
            stateIndex = i1 % 128;
            if ((i1 % 2 != 0 ? 1 : 0) != 0) {
                int i2 = 85 / 0;
                return bidInfo;
            }
            return bidInfo;
        }
        ad.getBidInfo();
        throw null;
    }

    /**
     * Reads the price point string from an ApsAd.
     */
    private static String extractPricePoint(ApsAd ad) {
        int i = stateCounter + 23;
        stateIndex = i % 128;
        int i1 = i % 2;
        String pricePoint = ad.getPricePoint();
        int i2 = stateCounter + 73;
        stateIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 56 : 6) != 56) {
            return pricePoint;
        }
        throw null;
    }

    /**
     * Reads the slot UUID string from an ApsAd.
     */
    private static String extractSlotUuid(ApsAd ad) {
        int i = stateCounter + 85;
        stateIndex = i % 128;
        int i1 = i % 2;
        String slotUuid = ad.getSlotUuid();
        int i2 = stateIndex + 109;
        stateCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) == 1) {
            return slotUuid;
        }
        throw null;
    }

    /**
     * Reads the ApsAdFormat from an ApsAd.
     */
    private static ApsAdFormat extractAdFormat(ApsAd ad) {
        int i = stateCounter + 11;
        stateIndex = i % 128;
        int i1 = i % 2;
        ApsAdFormat apsAdFormat = ad.getApsAdFormat();
        int i2 = stateCounter + 97;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return apsAdFormat;
    }

    /**
     * Reads ad.getAdLoader(), whose declared result here is an ApsAdRequest, and returns it as is.
     */
    private static ApsAdRequest extractAdLoader(ApsAd ad) {
        int i = stateCounter + 5;
        stateIndex = i % 128;
        int i1 = i % 2;
        ApsAdRequest adLoader = ad.getAdLoader();
        int i2 = stateCounter + 35;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return adLoader;
    }

    /**
     * Reads the DTBAdView that an ApsAd carries; the getter runs before the parity test.
     */
    private static DTBAdView extractAdView(ApsAd ad) {
        int i = stateCounter + 39;
        stateIndex = i % 128;
        int i1 = i % 2 != 0 ? 34 : 97;
        DTBAdView adView = ad.getAdView();
        if (i1 != 97) {
            int i2 = 84 / 0;
        }
        return adView;
    }

    /**
     * Creates the wrapper map bound to this bidder; the entries of the given map are copied in by
     * the HashMap copy constructor.
     */
    private FetchManagerMap createFetchMap(HashMap<String, DTBFetchManager> hashMap, CallContext callContext) {
        FetchManagerMap fetchManagerMap = new FetchManagerMap(hashMap, callContext);
        int i = stateIndex + 29;
        stateCounter = i % 128;
        int i1 = i % 2;
        return fetchManagerMap;
    }

    /**
     * Creates the executor wrapper bound to this bidder; see BidExecutor for what it takes over
     * from the given pool.
     */
    private BidExecutor createBidExecutor(ThreadPoolExecutor threadPoolExecutor, CallContext callContext) {
        BidExecutor bidExecutor = new BidExecutor(threadPoolExecutor, callContext);
        int i = stateIndex + 117;
        stateCounter = i % 128;
        int i1 = i % 2;
        return bidExecutor;
    }

    // Decodes an obfuscated string from the lookup table.
    private static String decode(char mask, int length, int offset) {
        // The loop index lives in the shared CipherState.index field, so the lock is needed: two
        // threads decoding at once would otherwise move each other's position.
        synchronized (CipherState.lock) {
            char[] cs = new char[length];
            // Each decode restarts at position 0; the index is written back after every char, so
            // the field ends equal to length.
            CipherState.index = 0;
            while (true) {
                int i2 = CipherState.index;
                // Ends when length chars are produced; length 0 returns an empty string without
                // reading the table.
                if (i2 >= length) {
                    return new String(cs);
                }
                // Position k uses table entry offset + k XOR (k * xorKey) XOR mask, cut to 16
                // bits; e.g. at k = 0 the product is 0, so the first char is lookupChars[offset] ^
                // mask. An offset + length above 1191 throws ArrayIndexOutOfBoundsException.
                cs[i2] = (char) (int) (lookupChars[offset + i2] ^ i2 * xorKey ^ mask);
                i2++;
                CipherState.index = i2;
            }
        }
    }

    /**
     * Throws the given Throwable unchanged; because T is erased, the cast is not checked, so even
     * checked exceptions leave without being declared. The RuntimeException return type only lets
     * callers write "throw rethrow(th)" so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Thread pool that reports each submitted task to the enclosing bridge's dispatch before
     * running it, and returns itself through current as the underlying pool.
     */
    class BidExecutor extends ThreadPoolExecutor implements BidLifecycle {
        /**
         * This executor's own counter pair, separate from the outer class counters and updated the
         * same way, by adding a constant and taking the remainder mod 128.
         */
        private static int stateSlot = 1;
        private static int stateTemp;
        /**
         * Key values read only by decodeMixed; decodeMixed XORs them into every output char.
         */
        private static long xorKey;
        private static char maskChar;
        private static int xorMask = 1435703341;
        /**
         * The CallContext given at creation, passed to dispatch with every task; it is set once in
         * the constructor.
         */
        private CallContext bidContext;

        /**
         * Returns this executor through self(); the result is the pool that tasks are actually
         * submitted to.
         */
        @Override
        public final Object current() {
            int i = stateTemp + 47;
            stateSlot = i % 128;
            if ((i % 2 == 0 ? 1 : 0) != 1) {
                return self();
            }
            self();
            throw null;
        }

        /**
         * Copies core size, maximum size and keep-alive time from the given pool, converting
         * keep-alive to milliseconds both ways so no precision is lost beyond whole milliseconds.
         */
        public BidExecutor(ThreadPoolExecutor threadPoolExecutor, CallContext callContext) {
            super(threadPoolExecutor.getCorePoolSize(), threadPoolExecutor.getMaximumPoolSize(),
                    threadPoolExecutor.getKeepAliveTime(TimeUnit.MILLISECONDS), TimeUnit.MILLISECONDS,
                    threadPoolExecutor.getQueue());
            this.bidContext = callContext;
        }

        /**
         * Every path for running a task goes through here, because ThreadPoolExecutor.submit wraps
         * the task and calls execute.
         */
        @Override
        public void execute(Runnable runnable) {
            int i = stateTemp + 21;
            stateSlot = i % 128;
            int i1 = i % 2;
            // dispatch gets this executor, the stored context, a decoded string and the runnable
            // before the task is queued, so the bridge sees the task even if super.execute later
            // rejects it.
            AmazonBidder.this.dispatch(this, bidContext,
                    decodeMixed("\0\0\0\0", (char) Color.argb(0, 0, 0, 0),
                    "",
                    Color.red(0) - 449389820, "").intern(), runnable);
            // Only after dispatch returns is the task handed to the pool; an exception thrown by
            // dispatch would keep the task from running.
            super.execute(runnable);
            int i2 = stateSlot + 23;
            stateTemp = i2 % 128;
            if ((i2 % 2 != 0 ? 0 : 1) != 1) {
                int i3 = 57 / 0;
            }
        }

        /**
         * Returns this as a ThreadPoolExecutor; it exists so current can expose the pool under
         * that type.
         */
        private ThreadPoolExecutor self() {
            int i = stateSlot + 57;
            stateTemp = i % 128;
            if ((i % 2 != 0 ? 1 : 0) != 1) {
                return this;
            }
            throw null;
        }

        // Decodes an obfuscated string using a rolling four-character key.
        private static String decodeMixed(String seed, char mask, String data, int shift, String key) {
            // Null inputs become null arrays here and fail with NullPointerException below at
            // clone or length, so all three strings must be non-null.
            char[] keyChars = key != null ? key.toCharArray() : null;
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] seedChars = seed != null ? seed.toCharArray() : null;
            // Guards the shared CipherState2.index and lastChar fields across threads, like the
            // lock in the outer decode.
            synchronized (CipherState2.lock) {
                // Working copies are made so the rolling updates below never change the caller's
                // strings; key and seed must each have at least four chars, as indexes up to 3 are
                // used.
                char[] cs3 = keyChars.clone();
                char[] cs4 = seedChars.clone();
                // The mask is folded into the first key char and the shift into the third seed
                // char before the first output char is made.
                cs3[0] = (char) (mask ^ cs3[0]);
                cs4[2] += (char) shift;
                int length = dataChars.length;
                char[] cs5 = new char[length];
                CipherState2.index = 0;
                while (true) {
                    int index = CipherState2.index;
                    if (index >= length) {
                        return new String(cs5);
                    }
                    // The four-slot rotation: position n reads seed slot (n + 2) % 4 and rewrites
                    // seed and key slot (n + 3) % 4, e.g. position 0 reads slot 2 and updates slot
                    // 3.
                    int i1 = (index + 2) % 4;
                    int i2 = (index + 3) % 4;
                    int i3 = cs3[index % 4] * 32718;
                    char c2 = cs4[i1];
                    // The product fits in an int: at most 65535 * 32718 = 2,144,174,130, plus a
                    // char below 65536, stays under 2,147,483,647, so no overflow occurs before
                    // the "% 65535".
                    char c3 = (char) ((i3 + c2) % 65535);
                    CipherState2.lastChar = c3;
                    // The carry (the quotient by 65535) goes into the seed and the new value into
                    // the key, so every later char depends on all earlier positions and the order
                    // of steps cannot be changed.
                    cs4[i2] = (char) ((cs3[i2] * 32718 + c2) / 65535);
                    cs3[i2] = c3;
                    int index1 = CipherState2.index;
                    // The output char is the rolling value XOR the data char XOR the static keys,
                    // taken to 16 bits by the char cast; the output has as many chars as data.
                    cs5[index1] = (char) (int) (c3 ^ dataChars[index1] ^ xorKey ^ xorMask ^ maskChar);
                    CipherState2.index = index1 + 1;
                }
            }
        }
    }

    /**
     * HashMap of DTBFetchManager values keyed by strings that reports each put to the enclosing
     * bridge's dispatch before storing it; current returns the map itself.
     */
    class FetchManagerMap extends HashMap implements BidLifecycle {
        /**
         * Counter pair for this map type, updated the same way as in the other classes.
         */
        private static int stateSlot = 1;
        private static int stateTemp;
        /**
         * The four 16-bit round constants used by decodeBlocks.
         */
        private static char maskA = '\u240c';
        private static char maskB = '\ue9e5';
        private static char maskC = '\u271b';
        private static char maskD = '\ub70f';
        /**
         * CallContext given at creation and passed to dispatch on every put.
         */
        private CallContext bidContext;

        /**
         * Overrides the raw put; the key must be a String and the value a DTBFetchManager, or the
         * casts throw ClassCastException before anything is stored or reported.
         */
        @Override
        public Object put(Object key, Object value) {
            int i = stateSlot + 105;
            stateTemp = i % 128;
            int i1 = i % 2 != 0 ? 1 : 0;
            // Returns whatever putManager returns: the manager previously stored under the key, or
            // null if there was none.
            DTBFetchManager manager = putManager((String) key, (DTBFetchManager) value);
            if (i1 == 1) {
                int i2 = 2 / 0;
            }
            return manager;
        }

        /**
         * Returns the map itself as a HashMap<String, DTBFetchManager>, through self().
         */
        @Override
        public final Object current() {
            int i = stateSlot + 11;
            stateTemp = i % 128;
            int i1 = i % 2;
            HashMap<String, DTBFetchManager> map = self();
            int i2 = stateTemp + 23;
            stateSlot = i2 % 128;
            int i3 = i2 % 2;
            return map;
        }

        /**
         * Copies the given entries with HashMap's copy constructor and then stores the context;
         * dispatch is called only from putManager.
         */
        public FetchManagerMap(HashMap<String, DTBFetchManager> map, CallContext callContext) {
            super(map);
            this.bidContext = callContext;
        }

        /**
         * Reports the key and manager to dispatch before storing, so the bridge sees an entry
         * before it becomes visible in the map.
         */
        private DTBFetchManager putManager(String s, DTBFetchManager manager) {
            int i = stateSlot + 105;
            stateTemp = i % 128;
            int i1 = i % 2;
            AmazonBidder.this.dispatch(this, bidContext,
                    decodeBlocks("",
                    27 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), s, manager);
            // super.put skips this class's override, so storing the entry does not report it a
            // second time.
            DTBFetchManager previous = (DTBFetchManager) super.put(s, manager);
            int i2 = stateTemp + 97;
            stateSlot = i2 % 128;
            int i3 = i2 % 2;
            return previous;
        }

        /**
         * Returns this typed as HashMap<String, DTBFetchManager>, after two counter updates.
         */
        private HashMap<String, DTBFetchManager> self() {
            int i = stateSlot + 41;
            int i1 = stateTemp = i % 128;
            int i2 = i % 2;
            int i3 = i1 + 41;
            stateSlot = i3 % 128;
            int i4 = i3 % 2;
            return this;
        }

        // Decodes an obfuscated string in two-character blocks of 16 rounds each.
        private static String decodeBlocks(String s, int length) {
            // A null input fails with NullPointerException at cs.length; the input length must be
            // even, since each step reads two chars and an odd length reads past the end.
            char[] cs = s != null ? s.toCharArray() : null;
            synchronized (ByteDecoder.lock) {
                // The output buffer has the input's full length; only its first length chars
                // become the result.
                char[] cs1 = new char[cs.length];
                ByteDecoder.index = 0;
                char[] cs2 = new char[2];
                while (true) {
                    int i1 = ByteDecoder.index;
                    if (i1 >= cs.length) {
                        // Truncates to the requested length, so padding from the two-char blocks
                        // is dropped; a length above the input length throws
                        // StringIndexOutOfBoundsException.
                        return new String(cs1, 0, length);
                    }
                    cs2[0] = cs[i1];
                    i1++;
                    cs2[1] = cs[i1];
                    // Start value for the round schedule; each round subtracts 40503 in int
                    // arithmetic, e.g. 58224 becomes 17721 after the first round and -22782 after
                    // the second.
                    int i2 = 58224;
                    // Sixteen rounds per pair; the count and the schedule must stay fixed, since
                    // each round undoes one step in the reverse order.
                    for (int i3 = 0; i3 < 16; i3++) {
                        char c1 = cs2[1];
                        char c2 = cs2[0];
                        // Updates the second char first, using the current first char, then
                        // updates the first char from the new second char (c3); swapping these two
                        // steps would change every result.
                        char c3 = (char) (c1 - ((c2 + i2) ^ ((c2 << 4) + maskB) ^ ((c2 >>> 5) + maskA)));
                        cs2[1] = c3;
                        int i4 = (c3 + i2) ^ ((c3 << 4) + maskC);
                        // Shifts on chars widen to int, and the final cast keeps the low 16 bits,
                        // so all arithmetic in a round is modulo 65536.
                        cs2[0] = (char) (c2 - (((c3 >>> 5) + maskD) ^ i4));
                        i2 -= 40503;
                    }
                    int i3 = ByteDecoder.index;
                    // The two finished chars are written back in place of the input pair, and the
                    // shared index moves on by two.
                    cs1[i3] = cs2[0];
                    cs1[i3 + 1] = cs2[1];
                    ByteDecoder.index = i3 + 2;
                }
            }
        }
    }
}

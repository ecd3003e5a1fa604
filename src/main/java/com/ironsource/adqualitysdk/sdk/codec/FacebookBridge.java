/*
 * Exposes a fixed set of com.facebook.ads classes and operations to the BaseBridge machinery by
 * name. getClassByName resolves a requested name to a Class. getHandlers builds a map from decoded
 * names to Handler objects, each of which casts its positional arguments and calls one private
 * static helper. getSdkVersion reads the library's version string through reflection helpers, with
 * fallbacks. Names are compared against strings produced at run time by two decoders that share
 * static lookup tables and lock-guarded scratch state, and most methods also advance the static
 * nextIndex and prevIndex counters, so their values depend on the order of all earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.BuildConfig;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.ads.internal.DisplayAdController;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.dynamicloading.DynamicLoader;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.settings.AdSdkVersion;
import com.facebook.ads.internal.view.component.CircularProgressView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class FacebookBridge extends BaseBridge {
    private static boolean useStringSource = true;
    private static boolean useByteSource = true;
    private static char[] charTable = {};
    private static int seed = 106;
    /**
     * Round keys for decodeInts, cloned per call; the cipher loop reads entries 0 through 17, so
     * the table needs at least 18 entries.
     */
    private static int[] intTable = {};
    // Counters driving the parity checks; branches taken on the wrong parity end in a throw.
    private static int nextIndex;
    /**
     * Both counters are reduced modulo 128 after each step, so they stay in 0..127; prevIndex
     * starts at 1 and nextIndex at 0.
     */
    private static int prevIndex = 1;

    /**
     * Returns the loader from DynamicLoaderFactory when prevIndex plus 33 is even; for example,
     * prevIndex 1 gives 34, nextIndex becomes 34, and the loader is returned.
     */
    private static DynamicLoader getDynamicLoader() {
        int counter = prevIndex + 33;
        nextIndex = counter % 128;
        if (counter % 2 == 0) {
            DynamicLoader loader = DynamicLoaderFactory.getDynamicLoader();
            int counter2 = nextIndex + 111;
            prevIndex = counter2 % 128;
            return loader;
        }
        DynamicLoaderFactory.getDynamicLoader();
        throw null;
    }

    public FacebookBridge(String name) {
        super(name);
    }

    /**
     * Resolves a name in two steps. The first switch dispatches on hashCode and then confirms with
     * equals against a decoded string, which rules out hash collisions, to pick an index; the
     * second switch maps that index to a Class. A name with no matching hash, or with a matching
     * hash but different text, yields -1 and so null. A null name throws NullPointerException at
     * hashCode.
     */
    @Override
    final Class getClassByName(String name) {
        int index;
        switch (name.hashCode()) {
            case -2107186802: {
                // The second argument to decodeInts is the number of chars kept from the decoded
                // output, so for a match it must equal the length of the name being compared.
                index = name.equals(decodeInts(new int[]{}, TextUtils.indexOf("", "", 0, 0) + 16).intern()) ? 19 : -1;
                break;
            }
            case -1585374524: {
                index = name.equals(decodeInts(new int[]{}, 23 - (ViewConfiguration.getScrollBarSize() >> 8)).intern()) ? 10 : -1;
                break;
            }
            case -1513928064: {
                index = name.equals(decodeInts(new int[]{}, 40 - View.resolveSizeAndState(0, 0, 0)).intern()) ? 13 : -1;
                break;
            }
            case -1256969519: {
                index = name.equals(decodeObfuscated(null, null, TextUtils.indexOf("", '0', 0, 0) + 128, "").intern()) ? 20 : -1;
                break;
            }
            case -501313640: {
                // Here the index also depends on counter parity: an even nextIndex+25 yields 115,
                // which no case of the second switch lists, so null is returned; an odd sum yields
                // 14 and DynamicLoaderFactory. With nextIndex 0 the sum is 25, which is odd, so
                // the result is 14.
                if (name.equals(decodeInts(new int[]{}, ImageFormat.getBitsPerPixel(0) + 21).intern())) {
                    int counter = nextIndex + 25;
                    prevIndex = counter % 128;
                    index = counter % 2 == 0 ? 115 : 14;
                } else {
                    index = -1;
                }
                break;
            }
            case -498709917: {
                index = name.equals(decodeObfuscated(null, null, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127, "").intern()) ? 8 : -1;
                break;
            }
            case -105717264: {
                index = name.equals(decodeObfuscated(null, null, 127 - View.resolveSizeAndState(0, 0, 0), "").intern()) ? 11 : -1;
                break;
            }
            case 2115: {
                index = name.equals(decodeObfuscated(null, null, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127, "").intern()) ? 0 : -1;
                break;
            }
            case 289409084: {
                index = name.equals(decodeObfuscated(null, null, 127 - KeyEvent.getDeadChar(0, 0), "").intern()) ? 6 : -1;
                break;
            }
            case 320151695: {
                index = name.equals(decodeObfuscated(null, null, 126 - TextUtils.lastIndexOf("", '0', 0), "").intern()) ? 9 : -1;
                break;
            }
            case 435867927: {
                // An odd prevIndex+79 yields 23, which falls to the default and returns null; an
                // even sum yields 22 and the class from ClassRegistry. With prevIndex 1 the sum is
                // 80, which is even, so the result is 22.
                if (name.equals(decodeInts(new int[]{}, 21 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                    int counter = prevIndex + 79;
                    nextIndex = counter % 128;
                    index = counter % 2 != 0 ? 23 : 22;
                } else {
                    index = -1;
                }
                break;
            }
            case 488344453: {
                index = name.equals(decodeInts(new int[]{}, 7 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern()) ? 2 : -1;
                break;
            }
            case 535330969: {
                index = name.equals(decodeObfuscated(null, null, ExpandableListView.getPackedPositionType(0L) + 127, "").intern()) ? 12 : -1;
                break;
            }
            case 553704929: {
                // An odd sum gives 5 (AdView) and an even sum gives 7 (DisplayAdController); with
                // prevIndex 1 the sum is 22, so the result is DisplayAdController.
                if (name.equals(decodeInts(new int[]{}, (ViewConfiguration.getTouchSlop() >> 8) + 19).intern())) {
                    int counter = prevIndex + 21;
                    nextIndex = counter % 128;
                    index = counter % 2 != 0 ? 5 : 7;
                } else {
                    index = -1;
                }
                break;
            }
            case 1165508119: {
                // An even nextIndex+47 gives 4 and an odd one gives 3; with nextIndex 0 the sum is
                // 47, which is odd, so the result is 3 and AdListener.
                if (name.equals(decodeObfuscated(null, null, 127 - (ViewConfiguration.getFadingEdgeLength() >> 16), "").intern())) {
                    int counter = nextIndex + 47;
                    prevIndex = counter % 128;
                    index = counter % 2 == 0 ? 4 : 3;
                } else {
                    index = -1;
                }
                break;
            }
            case 1237162638: {
                if (name.equals(decodeObfuscated(null, null, 126 - TextUtils.indexOf("", '0'), "").intern())) {
                    // The counter step here only updates nextIndex; the index is 21 either way,
                    // which maps to ViewTrackingMap.
                    int counter = prevIndex + 15;
                    nextIndex = counter % 128;
                    index = 21;
                } else {
                    index = -1;
                }
                break;
            }
            case 1476063628: {
                index = name.equals(decodeObfuscated(null, null, (ViewConfiguration.getPressedStateDuration() >> 16) + 127, "").intern()) ? 1 : -1;
                break;
            }
            case 1838933446: {
                if (name.equals(decodeInts(new int[]{}, 14 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                    // As above, only nextIndex... rather prevIndex is updated, and the index is
                    // fixed at 16, NativeBannerAd.
                    int counter = nextIndex + 43;
                    prevIndex = counter % 128;
                    index = 16;
                } else {
                    index = -1;
                }
                break;
            }
            case 1908493505: {
                index = name.equals(decodeObfuscated(null, null, 127 - TextUtils.getTrimmedLength(""), "").intern()) ? 5 : -1;
                break;
            }
            case 1955913096: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The sign of the zoom controls timeout, as -1, 0 or 1, is subtracted from the
                // kept length.
                index = name.equals(decodeInts(new int[]{}, 7 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern()) ? 4 : -1;
                break;
            }
            case 2035065003: {
                index = name.equals(decodeObfuscated(null, null, Color.red(0) + 127, "").intern()) ? 15 : -1;
                break;
            }
            case 2035668095: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (name.equals(decodeInts(new int[]{}, 12 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())) {
                    // The counter step only updates prevIndex; the index is fixed at 18, which
                    // maps to NativeAdView.
                    int counter = nextIndex + 59;
                    prevIndex = counter % 128;
                    index = 18;
                } else {
                    index = -1;
                }
                break;
            }
            case 2110329530: {
                index = name.equals(decodeObfuscated(null, null, 127 - (ViewConfiguration.getEdgeSlop() >> 16), "").intern()) ? 17 : -1;
                break;
            }
            default: {
                index = -1;
                break;
            }
        }

        // Several indices share a class: 4 and 5 both give AdView, and 12 and 13 both give
        // AudienceNetworkActivity. Indices 23, 115 and -1 reach the default and give null.
        switch (index) {
            case 0:
                return Ad.class;
            case 1:
                return AdAdapter.class;
            case 2:
                return AdError.class;
            case 3:
                return AdListener.class;
            case 4:
            case 5:
                return AdView.class;
            case 6:
                return AdPlacementType.class;
            case 7:
                return DisplayAdController.class;
            case 8:
                return InterstitialAdListener.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return RewardedVideoAdListener.class;
            case 11:
                return RewardedVideoAd.class;
            case 12:
            case 13:
                return AudienceNetworkActivity.class;
            case 14:
                return DynamicLoaderFactory.class;
            case 15:
                return NativeAdBase.class;
            case 16:
                return NativeBannerAd.class;
            case 17:
                return NativeAd.class;
            case 18:
                return NativeAdView.class;
            case 19:
                return NativeAdListener.class;
            case 20:
                return CircularProgressView.class;
            case 21:
                // Returns the inner map wrapper defined below, the same type that wrapViewMap
                // builds.
                return ViewTrackingMap.class;
            case 22:
                return ClassRegistry.getRegisteredClass();
            default:
                return null;
        }
    }

    /**
     * Builds a new HashMap on every call, keyed by decoded names. Each Handler value unpacks the
     * positional args list and calls one static helper, so a caller passing the wrong argument
     * types gets ClassCastException. Handlers for the two listener setters return null.
     */
    @Override
    final Map<String, BaseBridge.Handler> getHandlers() {
        Map<String, BaseBridge.Handler> handlers = new HashMap<>();
        float maxVolume = AudioTrack.getMaxVolume();
        handlers.put(decodeObfuscated(null, null, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126, "").intern(), new BaseBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return FacebookBridge.getViewPlacementId((AdView) args.get(0));
            }
        });
        handlers.put(decodeObfuscated(null, null, (byte) KeyEvent.getModifierMetaStateMask() + 128, "").intern(), new BaseBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return FacebookBridge.getAdPlacementId((Ad) args.get(0));
            }
        });
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        handlers.put(decodeObfuscated(null, null, 127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), "").intern(), new BaseBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                FacebookBridge.assignAdListener((AdView) args.get(0), (AdListener) args.get(1));
                return null;
            }
        });
        handlers.put(decodeInts(new int[]{}, 37 - View.MeasureSpec.getMode(0)).intern(), new BaseBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return FacebookBridge.getFallbackKey();
            }
        });
        handlers.put(decodeObfuscated(null, null, 127 - View.resolveSizeAndState(0, 0, 0), "").intern(), new BaseBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return FacebookBridge.getPrimaryKey();
            }
        });
        handlers.put(decodeInts(new int[]{}, 24 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), new BaseBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                FacebookBridge.assignInterstitialListener((InterstitialAd) args.get(0), (InterstitialAdListener) args.get(1));
                return null;
            }
        });
        handlers.put(decodeObfuscated(null, null, 127 - View.resolveSizeAndState(0, 0, 0), "").intern(), new BaseBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return FacebookBridge.getDynamicLoader();
            }
        });
        handlers.put(decodeInts(new int[]{}, TextUtils.indexOf("", "", 0, 0) + 16).intern(), new BaseBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                return FacebookBridge.getPlacementType((AdAdapter) args.get(0));
            }
        });
        handlers.put(decodeInts(new int[]{}, Color.rgb(0, 0, 0) + 16777243).intern(), new BaseBridge.Handler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                // Passes the call's CallContext through, so the ViewTrackingMap can report each
                // later put to it.
                return FacebookBridge.this.wrapViewMap((WeakHashMap) args.get(0), context);
            }
        });
        // The map is returned when prevIndex+85 is even; prevIndex 1 gives 86, so nextIndex
        // becomes 86 and the map is returned.
        int counter = prevIndex + 85;
        nextIndex = counter % 128;
        if (counter % 2 == 0) {
            return handlers;
        }
        throw null;
    }

    /**
     * Tries three lookups in order and returns the first that succeeds, or null if all three
     * throw. The first two read a String field of AdSdkVersion located by the field finder;
     * get(null) reads a static field and throws for an instance field, which moves on to the next
     * attempt. The third reads a named static string from the library's BuildConfig.
     */
    @Override
    public final String getSdkVersion() {
        int counter = prevIndex + 61;
        nextIndex = counter % 128;
        int parity = counter % 2 != 0 ? 1 : 0;
        try {
            String version;
            // When prevIndex+61 is odd, the field is read and then the division by zero throws
            // ArithmeticException, so control reaches the first catch and the read is repeated
            // there. With prevIndex 1 the sum is 62, which is even, so the value is returned
            // directly.
            if (parity != 1) {
                version = (String) SdkHolder.getInstance().getFieldFinder().findField(AdSdkVersion.class, String.class).get(null);
            } else {
                version = (String) SdkHolder.getInstance().getFieldFinder().findField(AdSdkVersion.class, String.class).get(null);
                int unused = 12 / 0;
            }
            return version;
        } catch (Throwable first) {
            try {
                return (String) SdkHolder.getInstance().getFieldFinder().findField(AdSdkVersion.class, String.class).get(null);
            } catch (Throwable second) {
                try {
                    return SdkHolder.getInstance().getFieldReader()
                            .readStaticString(BuildConfig.class, decodeObfuscated(null, null, TextUtils.indexOf("", "") + 127, "").intern());
                } catch (Throwable third) {
                    return null;
                }
            }
        }
    }

    /**
     * Both counter steps read prevIndex, so with prevIndex 1 the second sum is 102, which is even,
     * and the placement id is returned.
     */
    private static String getViewPlacementId(AdView view) {
        int counter = prevIndex + 59;
        nextIndex = counter % 128;
        String placementId = view.getPlacementId();
        int counter2 = prevIndex + 101;
        nextIndex = counter2 % 128;
        if (counter2 % 2 == 0) {
            return placementId;
        }
        throw null;
    }

    /**
     * Reads the id first, then steps prevIndex from nextIndex; if that second sum is even, the
     * division throws ArithmeticException and the caller gets the exception instead of the id.
     * With prevIndex 1, nextIndex becomes 98, and 98+23 is 121, which is odd, so the id is
     * returned.
     */
    private static String getAdPlacementId(Ad ad) {
        int counter = prevIndex + 97;
        nextIndex = counter % 128;
        String placementId = ad.getPlacementId();
        int counter2 = nextIndex + 23;
        prevIndex = counter2 % 128;
        if (counter2 % 2 == 0) {
            int unused = 47 / 0;
        }
        return placementId;
    }

    /**
     * The listener is set before the parity check, so it stays assigned even if the check at the
     * end throws. With prevIndex 1, nextIndex becomes 16, and 16+21 is 37, which is odd, so the
     * method returns normally.
     */
    private static void assignAdListener(AdView view, AdListener adListener) {
        int counter = prevIndex + 15;
        nextIndex = counter % 128;
        view.setAdListener(adListener);
        int counter2 = nextIndex + 21;
        prevIndex = counter2 % 128;
        if (counter2 % 2 == 0) {
            int unused = 14 / 0;
        }
    }

    /**
     * Both counter steps read nextIndex, so the second write replaces the first value of
     * prevIndex; the decoded key depends on neither counter, only on the sign of complexToFraction
     * folded into the offset.
     */
    private static String getFallbackKey() {
        int counter = nextIndex + 85;
        prevIndex = counter % 128;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        String key = decodeObfuscated(null, null, 127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), "").intern();
        int counter2 = nextIndex + 35;
        prevIndex = counter2 % 128;
        return key;
    }

    /**
     * The table offset is chosen by the parity of nextIndex+47: an even sum uses 73 modulo (window
     * touch slop modulo 103), and an odd sum uses 127 minus the slop shifted right by 8. With
     * nextIndex 0 the sum is 47, which is odd, so the second form is used.
     */
    private static String getPrimaryKey() {
        int counter = nextIndex + 47;
        prevIndex = counter % 128;
        String key;
        if (counter % 2 == 0) {
            key = decodeObfuscated(null, null, 73 % (ViewConfiguration.getWindowTouchSlop() % 103), "");
        } else {
            key = decodeObfuscated(null, null, 127 - (ViewConfiguration.getWindowTouchSlop() >> 8), "");
        }
        return key.intern();
    }

    /**
     * Assigns the listener, then steps prevIndex twice from nextIndex, with the second write
     * replacing the first; no parity check follows, so the method returns normally whenever
     * setAdListener does.
     */
    private static void assignInterstitialListener(InterstitialAd interstitialAd, InterstitialAdListener adListener) {
        int counter = nextIndex + 51;
        prevIndex = counter % 128;
        interstitialAd.setAdListener(adListener);
        int counter2 = nextIndex + 91;
        prevIndex = counter2 % 128;
    }

    /**
     * prevIndex is updated first and then used for nextIndex: with nextIndex 0, prevIndex becomes
     * 85, and 85+9 is 94, which is even, so the placement type is returned.
     */
    private static AdPlacementType getPlacementType(AdAdapter adAdapter) {
        int counter = nextIndex + 85;
        prevIndex = counter % 128;
        AdPlacementType placementType = adAdapter.getPlacementType();
        int counter2 = prevIndex + 9;
        nextIndex = counter2 % 128;
        if (counter2 % 2 == 0) {
            return placementType;
        }
        throw null;
    }

    /**
     * Wraps the caller's weak view map in a new ViewTrackingMap bound to this bridge and the
     * CallContext. The returned object is a different map, so entries added to it later are
     * reported and stored there rather than in viewMap.
     */
    private WeakHashMap<View, WeakReference<Object>> wrapViewMap(WeakHashMap<View, WeakReference<Object>> viewMap, CallContext context) {
        ViewTrackingMap trackingMap = new ViewTrackingMap(viewMap, context);
        int counter = nextIndex + 47;
        prevIndex = counter % 128;
        return trackingMap;
    }

    // Decodes a string through the char table, reading the source in reverse order.
    private static String decodeObfuscated(String encodedString, int[] codes, int offset, String keyString) {
        // The three sources are checked in a fixed order, byte source first, and only one is
        // decoded; a null input for the chosen branch throws NullPointerException, which the catch
        // rethrows.
        try {
            // getBytes with a charset name declares a checked exception, which is why the body
            // sits in a try whose catch rethrows through sneakyThrow.
            byte[] byteSource = keyString != null ? keyString.getBytes("") : null;
            char[] charSource = encodedString != null ? encodedString.toCharArray() : null;
            String decoded;
            // The loop index and length live in static fields of DecodeState2. The lock keeps
            // concurrent decodes, here and in ViewTrackingMap's copy, from overwriting each
            // other's loop state.
            synchronized (DecodeState2.lock) {
                char[] table = charTable;
                int key = seed;
                if (useByteSource) {
                    char[] out = new char[DecodeState2.length = byteSource.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        int position = DecodeState2.index;
                        // Output slot i takes source element length-1-i, so the text comes out
                        // reversed: for three bytes, out[0] uses byte 2 and out[2] uses byte 0.
                        // Bytes are signed, so values above 127 index below offset. This branch
                        // adds offset, while the other two subtract it.
                        out[position] = (char) (table[byteSource[DecodeState2.length - 1 - position] + offset] - key);
                        DecodeState2.index = position + 1;
                    }
                    return new String(out);
                }
                if (useStringSource) {
                    char[] out = new char[DecodeState2.length = charSource.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        int position = DecodeState2.index;
                        out[position] = (char) (table[charSource[DecodeState2.length - 1 - position] - offset] - key);
                        DecodeState2.index = position + 1;
                    }
                    return new String(out);
                }
                // Reached only when both flags are false, and then codes must be non-null.
                char[] out = new char[DecodeState2.length = codes.length];
                DecodeState2.index = 0;
                while (DecodeState2.index < DecodeState2.length) {
                    int position = DecodeState2.index;
                    out[position] = (char) (table[codes[DecodeState2.length - 1 - position] - offset] - key);
                    DecodeState2.index = position + 1;
                }
                decoded = new String(out);
            }
            return decoded;
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword only tells the compiler that
            // this path ends, and the original Throwable propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes 64-bit blocks with a 16-round Feistel network keyed by the int table.
    private static String decodeInts(int[] encryptedData, int length) {
        // Each pass decodes one 64-bit block from two ints into four chars. The shared position
        // advances by two, so encryptedData needs an even length, and the output holds two chars
        // per input int: ints 0 and 1 fill chars 0 to 3, and ints 2 and 3 fill chars 4 to 7.
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            // The capacity is twice the int count; length selects how many leading chars form the
            // result, so it must not exceed that capacity, and any chars past it are dropped.
            char[] out = new char[encryptedData.length << 1];
            // Cloned so that whatever prepareKeys does to the array affects only this call's copy,
            // never the shared intTable.
            int[] keys = intTable.clone();
            BlockCipherState.position = 0;
            while (true) {
                int position = BlockCipherState.position;
                if (position >= encryptedData.length) {
                    return new String(out, 0, length);
                }
                int word = encryptedData[position];
                // Each int is split into its high and low 16 bits; the local position++ only
                // serves to read the second int, while BlockCipherState.position is advanced after
                // the block is written.
                char c0 = block[0] = (char) (word >> 16);
                char c1 = block[1] = (char) word;
                char c2 = block[2] = (char) (encryptedData[position + 1] >> 16);
                position++;
                char c3 = block[3] = (char) encryptedData[position];
                // Reassembles the halves into 32-bit left and right words, bit for bit the two
                // input ints.
                BlockCipherState.left = (c0 << 16) + c1;
                BlockCipherState.right = (c2 << 16) + c3;
                BlockCipherState.prepareKeys(keys);
                // Each of the 16 rounds XORs the round key into left, XORs roundFunction(left)
                // into right, and then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                // Undoes the last round's swap, then XORs keys[16] into right and keys[17] into
                // left.
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right = swap ^ keys[16];
                BlockCipherState.left ^= keys[17];
                int leftValue = BlockCipherState.left;
                block[0] = (char) (leftValue >>> 16);
                block[1] = (char) leftValue;
                int rightValue = BlockCipherState.right;
                block[2] = (char) (rightValue >>> 16);
                block[3] = (char) rightValue;
                // prepareKeys runs after each block as well as before it.
                BlockCipherState.prepareKeys(keys);
                int current = BlockCipherState.position;
                // current<<1 turns the int index into a char index: current 2 writes chars 4 to 7.
                out[current << 1] = block[0];
                out[(current << 1) + 1] = block[1];
                out[(current << 1) + 2] = block[2];
                out[(current << 1) + 3] = block[3];
                BlockCipherState.position = current + 2;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable T is unchecked and erased, so any Throwable, checked or
        // not, is thrown as is; the RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * A WeakHashMap from views to weak references that reports every put to the owning bridge
     * through reportCall, passing this map and the CallContext, before storing the entry. Because
     * it is a non-static inner class, each instance belongs to the FacebookBridge that created it.
     */
    class ViewTrackingMap extends WeakHashMap implements BidLifecycle {
        private static int nextIndex;
        private static boolean useCharSource = true;
        private static int prevIndex = 1;
        private static boolean useStringSource = true;
        private static int seed = 186;
        private static char[] charTable = {};
        /**
         * The CallContext given at construction and passed to every reportCall.
         */
        private CallContext callback;
        /**
         * The bridge that receives the reports, taken from the enclosing instance.
         */
        private FacebookBridge outer;

        public ViewTrackingMap(WeakHashMap<View, WeakReference<Object>> wrapped, CallContext context) {
            super(wrapped);
            this.outer = FacebookBridge.this;
            this.callback = context;
        }

        /**
         * With nextIndex 0, prevIndex becomes 53, which is odd; getSelf then sets prevIndex to 45
         * and returns this, and 45+17 is 62, which is even, so this map is returned.
         */
        @Override
        public final Object getViewMap() {
            int counter = nextIndex + 53;
            prevIndex = counter % 128;
            if (counter % 2 != 0) {
                WeakHashMap<View, WeakReference<Object>> map = this.getSelf();
                int counter2 = prevIndex + 17;
                nextIndex = counter2 % 128;
                if (counter2 % 2 == 0) {
                    return map;
                }
                throw null;
            }
            this.getSelf();
            throw null;
        }

        @Override
        public Object put(Object key, Object value) {
            int counter = prevIndex + 27;
            nextIndex = counter % 128;
            WeakReference<Object> previous = this.trackView((View) key, (WeakReference) value);
            int counter2 = nextIndex + 5;
            prevIndex = counter2 % 128;
            return previous;
        }

        private WeakReference<Object> trackView(View view, WeakReference<Object> weakReference) {
            int counter = nextIndex + 119;
            prevIndex = counter % 128;
            // reportCall runs before the store, so even a key already present is reported, and if
            // reportCall throws, nothing is stored. super.put bypasses the override, so storing
            // does not report a second time.
            this.outer.reportCall(this, this.callback, decodeObfuscated(null, null, Color.blue(0) + 127, "").intern(), view, weakReference);
            WeakReference previous = (WeakReference) super.put(view, weakReference);
            int counter2 = prevIndex + 119;
            nextIndex = counter2 % 128;
            return previous;
        }

        /**
         * Both steps read the same nextIndex, so the second prevIndex write replaces the first;
         * this is returned when nextIndex+45 is odd.
         */
        private WeakHashMap<View, WeakReference<Object>> getSelf() {
            int current = nextIndex;
            int counter = current + 75;
            prevIndex = counter % 128;
            int counter2 = current + 45;
            prevIndex = counter2 % 128;
            if (counter2 % 2 != 0) {
                return this;
            }
            throw null;
        }

        private static String decodeObfuscated(String encodedString, int[] codes, int offset, String keyString) {
            try {
                byte[] byteSource = keyString != null ? keyString.getBytes("") : null;
                char[] charSource = encodedString != null ? encodedString.toCharArray() : null;
                String decoded;
                synchronized (DecodeState2.lock) {
                    char[] table = charTable;
                    int key = seed;
                    // useCharSource plays the part useByteSource plays in the bridge: when true,
                    // the key string's bytes are the source.
                    if (useCharSource) {
                        char[] out = new char[DecodeState2.length = byteSource.length];
                        DecodeState2.index = 0;
                        while (DecodeState2.index < DecodeState2.length) {
                            int position = DecodeState2.index;
                            out[position] = (char) (table[byteSource[DecodeState2.length - 1 - position] + offset] - key);
                            DecodeState2.index = position + 1;
                        }
                        return new String(out);
                    }
                    if (useStringSource) {
                        char[] out = new char[DecodeState2.length = charSource.length];
                        DecodeState2.index = 0;
                        while (DecodeState2.index < DecodeState2.length) {
                            int position = DecodeState2.index;
                            out[position] = (char) (table[charSource[DecodeState2.length - 1 - position] - offset] - key);
                            DecodeState2.index = position + 1;
                        }
                        return new String(out);
                    }
                    char[] out = new char[DecodeState2.length = codes.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        int position = DecodeState2.index;
                        out[position] = (char) (table[codes[DecodeState2.length - 1 - position] - offset] - key);
                        DecodeState2.index = position + 1;
                    }
                    decoded = new String(out);
                }
                return decoded;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }
    }

}

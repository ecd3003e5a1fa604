/*
 * Exposes a fixed set of FairBid SDK classes and calls to the BaseBridge machinery, keyed by
 * strings that are decoded at run time. resolveClass turns an incoming type name into a FairBid
 * Class by first switching on the name's hash code and then comparing it with a decoded string.
 * createHandlerMap builds a table from decoded names to Handler2 objects; each handler casts its
 * first argument to a FairBid type and delegates to one small static getter or setter further
 * down. getVersionName reads a static FairBid field by reflection and falls back to the SdkHolder
 * dispatcher. decodeString and decodeChars each keep their working index in shared static state
 * under their own lock, so calls to the same decoder run one at a time.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.FairBid;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.PlacementType;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.ShowOptions;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.abstr.CachedAd;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.mediation.config.MediationConfig;
import com.fyber.fairbid.sdk.placements.Placement;
import com.fyber.fairbid.sdk.placements.PlacementsHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Final bridge whose behaviour comes entirely from the three BaseBridge overrides below; the
 * remaining static methods are reached only through the handler table.
 */
public final class FairBidDataBridge extends BaseBridge {

    /**
     * XORed into every character that decodeString emits, together with flagBits and keyE; no
     * shown code assigns it.
     */
    private static long seedValue;
    /**
     * Second per-character XOR term in decodeString; no shown code assigns it either.
     */
    private static int flagBits;

    /**
     * Passes the package string to BaseBridge unchanged.
     */
    public FairBidDataBridge(String obfuscatedPackage) {
        super(obfuscatedPackage);
    }
    /**
     * keyA to keyD are the four round keys used by decodeChars, while keyE is mixed only into
     * decodeString output.
     */
    private static char keyA = '\u37bd';
    private static char keyD = '\uf68b';
    private static char keyB = '\u0a44';
    private static char keyE = '\ud92f';
    private static char keyC = '\u7629';

    // Maps an encoded type name to the matching FairBid class, or null when unknown.
    @Override
    public final Class resolveClass(String s) {
        // The hash switch narrows the match to one case before any decoding happens, so only one
        // string is decoded per call. The equals check then rejects names that merely share the
        // hash code and fall through to the null return.
        switch (s.hashCode()) {
            case -2041833493:
                // The key and offset arguments are built from platform calls on zero or empty
                // input, and the constant next to each call supplies the real value. For example,
                // TextUtils.indexOf on an empty string returns -1, which the +1 or the larger
                // constant absorbs.
                if (s.equals(decodeString("\0\0\0\0", (char) (ViewConfiguration.getScrollBarSize() >> 8),
                        "",
                        TextUtils.indexOf("", '0', 0, 0) + 1220851084, "").intern())) {
                    return AdapterPool.class;
                }
                break;
            case -1598046662:
                if (s.equals(decodeString("\0\0\0\0", (char) (Color.argb(0, 0, 0, 0) + 50313),
                        "",
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) - 1339788670, "").intern())) {
                    return MediationConfig.class;
                }
                break;
            case -1115843213:
                if (s.equals(decodeString("\0\0\0\0", (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 36550),
                        "",
                        MotionEvent.axisFromString("") + 1, "").intern())) {
                    return ImpressionData.class;
                }
                break;
            case -847426041:
                if (s.equals(decodeChars("",
                        Color.green(0) + 20).intern())) {
                    return AdapterConfiguration.class;
                }
                break;
            case -498060603:
                if (s.equals(decodeChars("",
                        8 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    return Placement.class;
                }
                break;
            case -368841467: {
                // For any thread id below 4194304 the 22-bit shift leaves 0, so the key stays
                // fixed while the id is in that range.
                char key = (char) (android.os.Process.myTid() >> 22);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (s.equals(decodeString("\0\0\0\0", key, "",
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1,
                        "").intern())) {
                    return CachedAd.class;
                }
                break;
            }
            case -174936018:
                if (s.equals(decodeChars("", 7 - TextUtils.indexOf("", '0', 0)).intern())) {
                    return Rewarded.class;
                }
                break;
            case 99044255:
                if (s.equals(decodeChars("",
                        View.resolveSize(0, 0) + 13).intern())) {
                    return PlacementType.class;
                }
                break;
            case 438795617:
                if (s.equals(decodeString("\0\0\0\0", (char) (View.resolveSize(0, 0) + 31561),
                        "",
                        ExpandableListView.getPackedPositionGroup(0L), "").intern())) {
                    return NetworkAdapter.class;
                }
                break;
            case 578208537: {
                char key = (char) TextUtils.getOffsetAfter("", 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (s.equals(decodeString("\0\0\0\0", key, "",
                        -355496937 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        "").intern())) {
                    return FairBid.class;
                }
                break;
            }
            case 769047372:
                if (s.equals(decodeString("\0\0\0\0", (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        "",
                        View.combineMeasuredStates(0, 0), "").intern())) {
                    return Interstitial.class;
                }
                break;
            case 806552769:
                if (s.equals(decodeChars("",
                        Color.red(0) + 11).intern())) {
                    return ShowOptions.class;
                }
                break;
            case 1062384924:
                if (s.equals(decodeChars("",
                        View.combineMeasuredStates(0, 0) + 17).intern())) {
                    return PlacementsHandler.class;
                }
                break;
            case 1212533506:
                if (s.equals(decodeString("\0\0\0\0", (char) (51203 - ExpandableListView.getPackedPositionGroup(0L)),
                        "",
                        Color.argb(0, 0, 0, 0), "").intern())) {
                    return RewardedListener.class;
                }
                break;
            case 1297340448:
                if (s.equals(decodeChars("",
                        20 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    return InterstitialListener.class;
                }
                break;
            case 1775008410:
                if (s.equals(decodeChars("",
                        11 - Color.blue(0)).intern())) {
                    return EventStream.class;
                }
                break;
            case 1884304309: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (s.equals(decodeChars("",
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 16).intern())) {
                    return MediationManager.class;
                }
                break;
            }
            case 1955869213:
                if (s.equals(decodeString("\0\0\0\0", (char) (ExpandableListView.getPackedPositionChild(0L) + 49503),
                        "", -1 - MotionEvent.axisFromString(""),
                        "").intern())) {
                    return Constants.AdType.class;
                }
                break;
            case 1969669106:
                if (s.equals(decodeString("\0\0\0\0", (char) View.MeasureSpec.getSize(0),
                        "",
                        TextUtils.getTrimmedLength("") + 22519105, "").intern())) {
                    return FairBid.AdsConfig.class;
                }
                break;
        }
        // Reached for any name whose hash is not listed, and also for a listed hash whose text did
        // not match.
        return null;
    }

    @Override
    public final String getVersionName() {
        // Stays null when both lookups below fail, so callers must handle a null version.
        String versionName = null;
        try {
            // get(null) works only because the field is static. A missing field, an access refusal
            // or a non-String value all land in the catch below.
            versionName = (String) FairBid.class.getDeclaredField(
                    decodeChars("",
                            11 - View.combineMeasuredStates(0, 0)).intern()).get(null);
        } catch (Exception ignored) {
            // Fallback path: the dispatcher reads the same class under a second decoded field
            // name.
            try {
                versionName = SdkHolder.getInstance().getDispatcher()
                        .getStringField(FairBid.class,
                                decodeString("\0\0\0\0", (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                        "",
                                        910160042 - Color.green(0),
                                        "").intern());
            } catch (Exception ignored1) {
            }
        }
        return versionName;
    }

    @Override
    final Map<String, BaseBridge.Handler2> createHandlerMap() {
        // A new map is built on every call. Each key is an interned decoded name, and each handler
        // ignores the CallContext and reads only args.get(0). An empty list therefore throws
        // IndexOutOfBoundsException, and an argument of the wrong type throws ClassCastException.
        final Map<String, BaseBridge.Handler2> handlers = new HashMap<>();
        handlers.put(decodeChars("",
                27 - ExpandableListView.getPackedPositionGroup(0L)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                // Ignores its arguments entirely and returns the shared MediationManager instance.
                return FairBidDataBridge.getMediationManager();
            }

        });
        handlers.put(decodeChars("",
                22 - Color.green(0)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                // Converts a Constants.AdType into its PlacementType.
                return FairBidDataBridge.toPlacementType(((Constants.AdType) args.get(0)));
            }

        });
        handlers.put(decodeString("\0\0\0\0", (char) (38723 - Color.blue(0)),
                "",
                View.resolveSizeAndState(0, 0, 0),
                "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                // Handlers from here through the campaign id each read one field of an
                // ImpressionData passed as the first argument.
                return FairBidDataBridge.readPlacementType(((ImpressionData) args.get(0)));
            }

        });
        handlers.put(decodeString("\0\0\0\0", (char) (56947 - KeyEvent.getDeadChar(0, 0)),
                "",
                TextUtils.getOffsetAfter("", 0) + 197256855,
                "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return FairBidDataBridge.readRenderingSdk(((ImpressionData) args.get(0)));
            }

        });
        handlers.put(decodeString("\0\0\0\0", (char) (android.os.Process.myTid() >> 22),
                "",
                Color.blue(0),
                "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return FairBidDataBridge.readRenderingSdkVersion(((ImpressionData) args.get(0)));
            }

        });
        // The cast to byte keeps only the low eight bits of the meta-state mask before
        // subtracting, which sets the decoded length.
        handlers.put(decodeChars("",
                28 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return FairBidDataBridge.readDemandSource(((ImpressionData) args.get(0)));
            }

        });
        // The key and the clock value are computed before the put call so that the sign expression
        // on the next lines can use the same reading.
        char variantIdKey = (char) (TextUtils.indexOf("", '0') + 65152);
        long uptimeMillis = SystemClock.uptimeMillis();
        // With uptime above zero, the sign term is 1 and the offset argument becomes 0.
        handlers.put(decodeString("\0\0\0\0", variantIdKey,
                "",
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return FairBidDataBridge.readVariantId(((ImpressionData) args.get(0)));
            }

        });
        handlers.put(decodeString("\0\0\0\0", (char) (25314 - TextUtils.getOffsetBefore("", 0)),
                "",
                KeyEvent.keyCodeFromString(""),
                "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                // Returns a primitive double that is boxed to Double on its way out through
                // Handler2.
                return FairBidDataBridge.readNetPayout(((ImpressionData) args.get(0)));
            }

        });
        handlers.put(decodeChars("",
                27 - Color.red(0)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return FairBidDataBridge.readCreativeId(((ImpressionData) args.get(0)));
            }

        });
        // A fresh uptime reading is taken here. With it above zero the key becomes (char) 0; with
        // it at zero the key wraps to (char) -1, which is 65535.
        long advertiserDomainUptime = SystemClock.uptimeMillis();
        handlers.put(decodeString("\0\0\0\0",
                (char) ((advertiserDomainUptime < 0L ? -1 : advertiserDomainUptime == 0L ? 0 : 1) - 1),
                "",
                1389406026 - Color.alpha(0),
                "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return FairBidDataBridge.readAdvertiserDomain(((ImpressionData) args.get(0)));
            }

        });
        handlers.put(decodeChars("",
                26 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return FairBidDataBridge.readCampaignId(((ImpressionData) args.get(0)));
            }

        });
        handlers.put(decodeString("\0\0\0\0", (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), "",
                View.MeasureSpec.getSize(0),
                "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                // This handler and the next one expect a FairBid.AdsConfig as the first argument.
                return FairBidDataBridge.readAppId(((FairBid.AdsConfig) args.get(0)));
            }

        });
        handlers.put(decodeChars("",
                TextUtils.indexOf("", '0') + 9).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return FairBidDataBridge.readStore(((FairBid.AdsConfig) args.get(0)));
            }

        });
        handlers.put(decodeChars("",
                View.resolveSize(0, 0) + 24).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                // Returns the list that MediationConfig hands back.
                return FairBidDataBridge.readAdapterConfigurations(((MediationConfig) args.get(0)));
            }

        });
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the key is -16740138 + 16777216
        // = 37078.
        char adTypeKey = (char) (-16740138 - Color.rgb(0, 0, 0));
        // Group 0 packs to a value whose sign is taken below and used directly as the offset.
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        handlers.put(decodeString("\0\0\0\0", adTypeKey,
                "",
                packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return FairBidDataBridge.readAdType(((Placement) args.get(0)));
            }

        });
        handlers.put(decodeChars("",
                15 - TextUtils.indexOf("", '0')).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return FairBidDataBridge.readPlacementName(((Placement) args.get(0)));
            }

        });
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        handlers.put(decodeString("\0\0\0\0",
                (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                "",
                TextUtils.getOffsetBefore("", 0),
                "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                // Lets the caller walk from the MediationManager returned by the first handler to
                // its placements.
                return FairBidDataBridge.readPlacementsHandler(
                        ((MediationManager) args.get(0))
                );
            }

        });
        char parseAdTypeKey = (char) (24629 - (android.os.Process.myTid() >> 22));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        handlers.put(decodeString("\0\0\0\0", parseAdTypeKey,
                "",
                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 2092264326,
                "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                // Maps a name string to a Constants.AdType through parseAdType, so an unmatched
                // name yields null rather than an exception.
                return FairBidDataBridge.parseAdType(((String) args.get(0)));
            }

        });
        char interstitialListenerKey = (char) (-1 - android.os.Process.getGidForName(""));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        handlers.put(decodeString("\0\0\0\0", interstitialListenerKey,
                "",
                -1317913221 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                // Setter handlers return null because the underlying call produces no value.
                FairBidDataBridge.setInterstitialListener(((InterstitialListener) args.get(0)));
                return null;
            }

        });
        // For a touch slop below 256 the shift yields 0, leaving the key at 4711.
        char rewardedListenerKey = (char) (4711 - (ViewConfiguration.getTouchSlop() >> 8));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        handlers.put(decodeString("\0\0\0\0", rewardedListenerKey,
                "",
                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 101009185,
                "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                FairBidDataBridge.setRewardedListener(((RewardedListener) args.get(0)));
                return null;
            }

        });
        handlers.put(decodeString("\0\0\0\0", (char) (View.MeasureSpec.getMode(0) + 33540),
                "",
                (ViewConfiguration.getLongPressTimeout() >> 16) + 410923464,
                "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                // Returns the boolean from FairBid.assertStarted, boxed for the caller.
                return FairBidDataBridge.isStarted();
            }

        });
        // The caller receives a map holding 21 handlers, one per put above, assuming every decoded
        // key is distinct.
        return handlers;
    }

    private static MediationManager getMediationManager() {
        // Goes through the Kotlin companion object to reach the single MediationManager instance.
        MediationManager mediationManager = MediationManager.Companion.getInstance();
        return mediationManager;
    }

    private static PlacementType readPlacementType(ImpressionData impressionData) {
        // This getter and the eight below it each forward one ImpressionData accessor. Their
        // results pass through unchanged, including any null the SDK returns.
        PlacementType placementType = impressionData.getPlacementType();
        return placementType;
    }

    private static String readRenderingSdk(ImpressionData impressionData) {
        String renderingSdk = impressionData.getRenderingSdk();
        return renderingSdk;
    }

    private static String readRenderingSdkVersion(ImpressionData impressionData) {
        String renderingSdkVersion = impressionData.getRenderingSdkVersion();
        return renderingSdkVersion;
    }

    private static String readDemandSource(ImpressionData impressionData) {
        String demandSource = impressionData.getDemandSource();
        return demandSource;
    }

    private static String readVariantId(ImpressionData impressionData) {
        String variantId = impressionData.getVariantId();
        return variantId;
    }

    private static double readNetPayout(ImpressionData impressionData) {
        double netPayout = impressionData.getNetPayout();
        return netPayout;
    }

    private static String readCreativeId(ImpressionData impressionData) {
        String creativeId = impressionData.getCreativeId();
        return creativeId;
    }

    private static String readAdvertiserDomain(ImpressionData impressionData) {
        String advertiserDomain = impressionData.getAdvertiserDomain();
        return advertiserDomain;
    }

    private static String readCampaignId(ImpressionData impressionData) {
        String campaignId = impressionData.getCampaignId();
        return campaignId;
    }

    private static PlacementType toPlacementType(Constants.AdType adType) {
        // The AdType object itself supplies its PlacementType; no lookup table is involved here.
        PlacementType placementType = adType.getPlacementType();
        return placementType;
    }

    private static String readAppId(FairBid.AdsConfig adsConfig) {
        // Reads a public field directly instead of calling a getter; the store reader below does
        // the same.
        String appId = adsConfig.appId;
        return appId;
    }

    private static String readStore(FairBid.AdsConfig adsConfig) {
        String store = adsConfig.store;
        return store;
    }

    private static List<AdapterConfiguration> readAdapterConfigurations(MediationConfig mediationConfig) {
        List<AdapterConfiguration> adapterConfigurations = mediationConfig.getAdapterConfigurations();
        return adapterConfigurations;
    }

    private static Constants.AdType readAdType(Placement placement) {
        // Placement readers take a Placement passed by the caller; this bridge does not look one
        // up.
        Constants.AdType adType = placement.getAdType();
        return adType;
    }

    private static String readPlacementName(Placement placement) {
        String name = placement.getName();
        return name;
    }

    private static PlacementsHandler readPlacementsHandler(MediationManager mediationManager) {
        // Pairs with getMediationManager: the handler table exposes the manager first and then
        // this accessor on it.
        PlacementsHandler placementsHandler = mediationManager.getPlacementsHandler();
        return placementsHandler;
    }

    // Maps an encoded ad type name to its AdType, or null when it matches none.
    private static Constants.AdType parseAdType(String name) {
        // A null name throws NullPointerException at the hashCode call. As in resolveClass, the
        // equals check guards against hash collisions among the four cases.
        switch (name.hashCode()) {
            case -1372958932:
                if (name.equals(decodeString("\0\0\0\0", (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                        "",
                        ExpandableListView.getPackedPositionType(0L), "").intern())) {
                    return Constants.AdType.INTERSTITIAL;
                }
                break;
            case 433141802:
                if (name.equals(decodeString("\0\0\0\0", (char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                        "", (KeyEvent.getMaxKeyCode() >> 16) - 1262678424,
                        "").intern())) {
                    return Constants.AdType.UNKNOWN;
                }
                break;
            case 543046670:
                if (name.equals(decodeString("\0\0\0\0", (char) KeyEvent.keyCodeFromString(""),
                        "", android.os.Process.myPid() >> 22,
                        "").intern())) {
                    return Constants.AdType.REWARDED;
                }
                break;
            case 1951953708:
                if (name.equals(decodeString("\0\0\0\0", (char) (TextUtils.getOffsetBefore("", 0) + 57768),
                        "", TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                        "").intern())) {
                    return Constants.AdType.BANNER;
                }
                break;
        }
        return null;
    }

    private static void setInterstitialListener(InterstitialListener interstitialListener) {
        // Passes the listener straight to the static FairBid setter, so the effect is global to
        // the Interstitial API.
        Interstitial.setInterstitialListener(interstitialListener);
    }

    private static void setRewardedListener(RewardedListener rewardedListener) {
        // Same as above for rewarded ads through Rewarded's static setter.
        Rewarded.setRewardedListener(rewardedListener);
    }

    private static boolean isStarted() {
        // Whatever assertStarted reports is returned unchanged.
        boolean started = FairBid.assertStarted();
        return started;
    }

    // Decodes an obfuscated string with a running character stream cipher.
    private static String decodeString(String input, char key, String mix, int offset, String base) {
        // Each of base, mix and input must be non-null, because the clone calls below dereference
        // the arrays.
        char[] baseChars = base != null ? base.toCharArray() : null;
        char[] mixChars = mix != null ? mix.toCharArray() : null;
        char[] inputChars = input != null ? input.toCharArray() : null;
        // CipherState2.counter and lastChar are static and shared, so the lock stops two
        // concurrent decodes from advancing each other's counter.
        synchronized (CipherState2.lock) {
            // state and seed are four-slot working arrays. The key perturbs state[0] and the
            // offset perturbs seed[2] before any character is produced.
            char[] state = baseChars.clone();
            char[] seed = inputChars.clone();
            state[0] ^= key;
            seed[2] += (char) offset;
            // The output always has exactly as many characters as mix; the other strings only
            // drive the key stream.
            int length = mixChars.length;
            char[] output = new char[length];
            CipherState2.counter = 0;
            while (CipherState2.counter < length) {
                // Each step reads state[n % 4] and seed[(n + 2) % 4] and writes slot (n + 3) % 4.
                // For n = 0 it reads state[0] and seed[2], then writes seed[3] and state[3].
                int i3 = (CipherState2.counter + 2) % 4;
                int i4 = (CipherState2.counter + 3) % 4;
                // Multiply-with-carry step: the remainder mod 65535 becomes the next key-stream
                // character and the quotient becomes the carry held in seed.
                CipherState2.lastChar = (char) ((state[CipherState2.counter % 4] * 32718 + seed[i3]) % 65535);
                seed[i4] = (char) ((state[i4] * 32718 + seed[i3]) / 65535);
                state[i4] = CipherState2.lastChar;
                // The mix character is XORed with the key-stream character and then with the three
                // static key terms to give the output character.
                output[CipherState2.counter] = (char) (((char) (mixChars[CipherState2.counter] ^ CipherState2.lastChar)) ^ seedValue ^ flagBits ^ keyE);
                CipherState2.counter++;
            }

            return new String(output);
        }
    }

    // Decodes an obfuscated string two characters at a time with a 16-round block cipher.
    private static String decodeChars(String input, int start) {
        // A null input throws at chars.length inside the lock.
        char[] chars = input != null ? input.toCharArray() : null;
        synchronized (ByteDecoder.lock) {
            // ByteDecoder.index is shared static state, which is why the whole loop runs under
            // ByteDecoder.lock.
            char[] result = new char[chars.length];
            ByteDecoder.index = 0;
            char[] pair = new char[2];
            // Consumes two characters per pass, so the input length must be even; otherwise the
            // second read overruns the array.
            while (ByteDecoder.index < chars.length) {
                pair[0] = chars[ByteDecoder.index++];
                pair[1] = chars[ByteDecoder.index++];
                // The schedule starts at 58224 and drops by 40503 in each of the 16 rounds. Each
                // round undoes the second half and then the first, each using the other half
                // shifted left by 4 and right by 5, plus two round keys.
                int total = 58224;
                for ( int i = 0; i < 16; i++ ) {
                    pair[1] -= (char)
                            ((total + pair[0]) ^ (pair[0] << 4) + keyB ^ (pair[0] >>> 5) + keyA);
                    pair[0] -= (char)
                            ((total + pair[1]) ^ (pair[1] << 4) + keyC ^ (pair[1] >>> 5) + keyD);
                    total -= 40503;
                }
                // The index has already advanced past both characters, so index - 2 and index - 1
                // address the pair just decoded.
                result[ByteDecoder.index - 2] = pair[0];
                result[ByteDecoder.index - 1] = pair[1];
            }
            // start is the plain-text length and trims the padding from the last pair. For
            // example, with a six-character input and start 5, three pairs are decoded and the
            // final character is dropped.
            return new String(result, 0, start);
        }
    }
}

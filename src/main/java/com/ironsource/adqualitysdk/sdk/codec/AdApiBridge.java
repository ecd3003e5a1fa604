/*
 * Exposes a fixed set of Yandex Mobile Ads types and accessor or listener-setting calls to the
 * BaseBridge machinery under string keys. findClassByName turns a key into one of the ad SDK
 * classes. createMethodHandlers builds a map from keys to Handler2 objects, and each handler casts
 * its positional arguments and forwards them to one small private static helper. Every key is
 * produced at runtime by decodeXor or decodeTable, which share static key material and serialize
 * on their own lock objects. The static counters callCounter and nextCounter are shared by the
 * methods and are advanced, modulo 128, on most calls.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.monetization.ads.base.model.reward.RewardData;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdActivity;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdType;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bridge for the actual ad format APIs (banner, interstitial, rewarded, etc.).
 * Handles method calls that are specific to ad format classes.
 */
public final class AdApiBridge extends BaseBridge {
    /**
     * Pair of rolling counters read and rewritten by nearly every method here. Each update adds a
     * positive constant and keeps the result in 0..127 through % 128.
     */
    private static int callCounter;
    private static int nextCounter = 1;
    /**
     * Selects the char-array source in decodeTable, but only when useFirstKey is false.
     */
    private static boolean useSecondKey = true;
    /**
     * Subtracted from every table entry that decodeTable reads before the result becomes an output
     * char.
     */
    private static int keyOffset = 188;
    /**
     * Seed passed to CipherState3.transpose. It is also multiplied by the character position and
     * folded into each char decodeXor produces, where only its low 16 bits survive the char cast.
     */
    private static long cipherKey = 2315613630486906233L;
    /**
     * When true, decodeTable reads its codes from the bytes of its last argument. With the initial
     * values shown, this is the branch that runs.
     */
    private static boolean useFirstKey = true;
    /**
     * Lookup table indexed by the computed codes in decodeTable and shared by all three branches
     * there.
     */
    private static char[] keyTable = {};

    /**
     * The key string is handed to BaseBridge unchanged; this class adds no instance state of its
     * own.
     */
    public AdApiBridge(String str) {
        super(str);
    }

    @Override
    public final String getVersion() {
        int i = nextCounter + 89;
        callCounter = i % 128;
        char c = i % 2 != 0 ? ',' : '\n';
        // The reported version is the ad SDK's own library version, exactly as
        // MobileAds.getLibraryVersion() returns it.
        String libraryVersion = MobileAds.getLibraryVersion();
        if (c != '\n') {
            Object obj = null;
            obj.hashCode();
            return libraryVersion;
        }
        int i2 = callCounter + 61;
        nextCounter = i2 % 128;
        int i3 = i2 % 2;
        return libraryVersion;
    }

    /**
     * Maps a class key to the matching ad SDK class.
     */
    @Override
    final Class<?> findClassByName(String str) {
        // Starts at 3 rather than -1, so a key matching the -572702516 case, which assigns
        // nothing, resolves to AdRequest in the second switch.
        int classIndex = 3;
        // Two-stage lookup. The hash code cheaply picks one candidate case, then equals against
        // the decoded key rules out other strings that share that hash. Any mismatch or unknown
        // hash sets -1, which the second switch maps to null.
        switch (str.hashCode()) {
            case -1850459313:
                // The decoded candidate is interned so repeated lookups reuse one string instance.
                // The offset argument is computed from a platform call given only zero inputs.
                if (str.equals(decodeTable(null, null, 127 - View.resolveSizeAndState(0, 0, 0), "").intern())) {
                    classIndex = 14;
                } else {
                    classIndex = -1;
                }
                break;
            case -1836618638: {
                // The sign of elapsedRealtime, reduced to -1, 0 or 1, becomes the numeric argument
                // to decodeXor, so the key decoded here depends on that sign.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (str.equals(decodeXor("", elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1).intern())) {
                    classIndex = 0;
                } else {
                    classIndex = -1;
                }
                break;
            }
            case -1666698098:
                if (str.equals(decodeXor("", Color.argb(0, 0, 0, 0) + 1).intern())) {
                    int i = nextCounter + 89;
                    callCounter = i % 128;
                    classIndex = i % 2 != 0 ? 87 : 6;
                } else {
                    classIndex = -1;
                }
                break;
            case -1401317165:
                if (str.equals(decodeTable(null, null, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127, "").intern())) {
                    int i4 = nextCounter + 91;
                    callCounter = i4 % 128;
                    int i5 = i4 % 2;
                    classIndex = 10;
                } else {
                    classIndex = -1;
                }
                break;
            case -1338246468:
                if (str.equals(decodeTable(null, null, 127 - TextUtils.getOffsetBefore("", 0), "").intern())) {
                    classIndex = 8;
                } else {
                    classIndex = -1;
                }
                break;
            case -1139615429:
                if (str.equals(decodeTable(null, null, 127 - KeyEvent.keyCodeFromString(""), "").intern())) {
                    classIndex = 1;
                } else {
                    classIndex = -1;
                }
                break;
            case -1115843213: {
                // complexToFloat(0) is reduced to its sign with a nested ternary before being
                // subtracted from 127 to form the decodeTable offset.
                float complexToFloat = TypedValue.complexToFloat(0);
                if (str.equals(decodeTable(null, null, 127 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1), "").intern())) {
                    classIndex = 5;
                } else {
                    classIndex = -1;
                }
                break;
            }
            case -650052115:
                if (str.equals(decodeTable(null, null, 127 - TextUtils.indexOf("", "", 0), "").intern())) {
                    classIndex = 17;
                } else {
                    classIndex = -1;
                }
                break;
            case -610771047:
                if (str.equals(decodeXor("", -android.os.Process.getGidForName("")).intern())) {
                    int i9 = callCounter + 81;
                    nextCounter = i9 % 128;
                    classIndex = i9 % 2 == 0 ? 49 : 20;
                } else {
                    classIndex = -1;
                }
                break;
            case -609786639:
                if (str.equals(decodeTable(null, null, 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), "").intern())) {
                    int i12 = nextCounter + 117;
                    callCounter = i12 % 128;
                    classIndex = i12 % 2 != 0 ? 78 : 15;
                } else {
                    classIndex = -1;
                }
                break;
            case -572702516:
                // A match here leaves classIndex at its initial 3, so this key maps to AdRequest.
                if (str.equals(decodeTable(null, null, 127 - View.getDefaultSize(0, 0), "").intern())) {
                    int i15 = callCounter + 13;
                    nextCounter = i15 % 128;
                    int i16 = i15 % 2;
                } else {
                    classIndex = -1;
                }
                break;
            case -564429827:
                if (str.equals(decodeXor("", Color.rgb(0, 0, 0) + 16777217).intern())) {
                    classIndex = 16;
                } else {
                    classIndex = -1;
                }
                break;
            case -150968480:
                if (str.equals(decodeTable(null, null, View.MeasureSpec.makeMeasureSpec(0, 0) + 127, "").intern())) {
                    int i17 = nextCounter + 55;
                    callCounter = i17 % 128;
                    classIndex = i17 % 2 != 0 ? 95 : 18;
                } else {
                    classIndex = -1;
                }
                break;
            case 308060116: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                // complexToFraction with zero inputs is likewise collapsed to its sign and shifted
                // up by one for decodeXor.
                if (str.equals(decodeXor("", (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1) + 1).intern())) {
                    int i21 = nextCounter + 27;
                    callCounter = i21 % 128;
                    int i22 = i21 % 2;
                    classIndex = 7;
                } else {
                    classIndex = -1;
                }
                break;
            }
            case 320151695:
                if (str.equals(decodeTable(null, null, 127 - KeyEvent.getDeadChar(0, 0), "").intern())) {
                    classIndex = 12;
                } else {
                    classIndex = -1;
                }
                break;
            case 871099991:
                if (str.equals(decodeXor("", 1 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    classIndex = 9;
                } else {
                    classIndex = -1;
                }
                break;
            case 957243679:
                if (str.equals(decodeXor("", TextUtils.indexOf("", "", 0) + 1).intern())) {
                    classIndex = 11;
                } else {
                    classIndex = -1;
                }
                break;
            case 1228411167:
                if (str.equals(decodeTable(null, null, 127 - Drawable.resolveOpacity(0, 0), "").intern())) {
                    classIndex = 13;
                } else {
                    classIndex = -1;
                }
                break;
            case 1955530641:
                if (str.equals(decodeXor("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1).intern())) {
                    int i32 = nextCounter + 37;
                    callCounter = i32 % 128;
                    int i33 = i32 % 2;
                    classIndex = 2;
                } else {
                    classIndex = -1;
                }
                break;
            case 1955869213:
                if (str.equals(decodeXor("", 1 - KeyEvent.getDeadChar(0, 0)).intern())) {
                    int i36 = nextCounter + 121;
                    callCounter = i36 % 128;
                    if (i36 % 2 == 0) {
                        classIndex = 4;
                    }
                } else {
                    classIndex = -1;
                }
                break;
            case 2117435870: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (str.equals(decodeXor("", zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1).intern())) {
                    classIndex = 19;
                } else {
                    classIndex = -1;
                }
                break;
            }
            default:
                classIndex = -1;
                break;
        }
        // Turns the case number into a Class. Numbers 0 and 1 share AdActivity, 7 and 8 share
        // BannerAdView, and any number without a case, including -1, yields null.
        switch (classIndex) {
            case 0:
            case 1:
                return AdActivity.class;
            case 2:
                return AdInfo.class;
            case 3:
                return AdRequest.class;
            case 4:
                return AdType.class;
            case 5:
                return ImpressionData.class;
            case 6:
                return MobileAds.class;
            case 7:
            case 8:
                return BannerAdView.class;
            case 9:
                return VideoController.class;
            case 10:
                return VideoEventListener.class;
            case 11:
                return BannerAdEventListener.class;
            case 12:
                return InterstitialAd.class;
            case 13:
                return InterstitialAdEventListener.class;
            case 14:
                return Reward.class;
            case 15:
                return RewardedAd.class;
            case 16:
                return RewardedAdEventListener.class;
            case 17:
                return VideoAdPlaybackListener.class;
            case 18:
                return MediaFile.class;
            case 19:
                return VideoAd.class;
            case 20:
                return RewardData.class;
            default:
                return null;
        }
    }

    /**
     * Provides handlers for all supported ad API methods.
     */
    @Override
    final Map<String, Handler2> createMethodHandlers() {
        // A fresh HashMap is built on each call. Because the keys are decoded strings, two entries
        // whose keys decoded equal would leave only the later handler in the map.
        Map<String, Handler2> hashMap = new HashMap<>();
        // Each handler ignores the CallContext and treats list.get(0) as the receiver. A wrong
        // element type raises ClassCastException, and a list that is too short fails in List.get,
        // in both cases before any SDK call.
        hashMap.put(decodeTable(null, null, (ViewConfiguration.getJumpTapTimeout() >> 16) + 127, "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // The handler result is returned to the caller as a plain Object, here the ad unit
                // ID string.
                return AdApiBridge.adUnitIdOf((AdInfo) list.get(0));
            }
        });
        hashMap.put(decodeTable(null, null, 127 - ExpandableListView.getPackedPositionType(0L), "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return AdApiBridge.rawDataOf((ImpressionData) list.get(0));
            }
        });
        hashMap.put(decodeTable(null, null, 126 - TextUtils.lastIndexOf("", '0'), "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Listener setters take the listener from list.get(1) and return null, because the
                // wrapped SDK call produces no result.
                AdApiBridge.setVideoListener((VideoController) list.get(0), (VideoEventListener) list.get(1));
                return null;
            }
        });
        hashMap.put(decodeXor("", 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return AdApiBridge.infoOfInterstitial((InterstitialAd) list.get(0));
            }
        });
        hashMap.put(decodeTable(null, null, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127, "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // The int amount is autoboxed to Integer so it fits the Object return type of
                // handle.
                return AdApiBridge.amountOf((Reward) list.get(0));
            }
        });
        hashMap.put(decodeXor("", (ViewConfiguration.getTapTimeout() >> 16) + 1).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return AdApiBridge.typeOf((Reward) list.get(0));
            }
        });
        hashMap.put(decodeTable(null, null, 127 - (ViewConfiguration.getLongPressTimeout() >> 16), "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return AdApiBridge.infoOfRewarded((RewardedAd) list.get(0));
            }
        });
        hashMap.put(decodeTable(null, null, 127 - (ViewConfiguration.getScrollBarSize() >> 8), "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                AdApiBridge.setRewardedListener((RewardedAd) list.get(0), (RewardedAdEventListener) list.get(1));
                return null;
            }
        });
        hashMap.put(decodeTable(null, null, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127, "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                AdApiBridge.setInterstitialListener((InterstitialAd) list.get(0), (InterstitialAdEventListener) list.get(1));
                return null;
            }
        });
        hashMap.put(decodeXor("", 49 - AndroidCharacter.getMirror('0')).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return AdApiBridge.urlOf((MediaFile) list.get(0));
            }
        });
        hashMap.put(decodeTable(null, null, 126 - ImageFormat.getBitsPerPixel(0), "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Returns the MediaFile object itself, not its URL. A caller can pass that object
                // back through the urlOf handler as its first argument.
                return AdApiBridge.mediaFileOf((VideoAd) list.get(0));
            }
        });
        hashMap.put(decodeTable(null, null, 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return AdApiBridge.infoOfVideo((VideoAd) list.get(0));
            }
        });
        hashMap.put(decodeTable(null, null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                AdApiBridge.setBannerListener((BannerAdView) list.get(0), (BannerAdEventListener) list.get(1));
                return null;
            }
        });
        int i = nextCounter + 79;
        callCounter = i % 128;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return hashMap;
    }

    /**
     * Returns the ad unit ID from AdInfo.
     */
    private static String adUnitIdOf(AdInfo adInfo) {
        int i = nextCounter + 95;
        callCounter = i % 128;
        char c = i % 2 != 0 ? '\f' : 'c';
        // Reads the ad unit ID straight from the AdInfo the handler cast. A null first argument
        // surfaces here as a NullPointerException.
        String adUnitId = adInfo.getAdUnitId();
        if (c != 'c') {
            int i2 = 32 / 0;
        }
        return adUnitId;
    }

    /**
     * Returns raw data from ImpressionData.
     */
    private static String rawDataOf(ImpressionData impressionData) {
        int i = callCounter + 57;
        nextCounter = i % 128;
        char c = i % 2 == 0 ? 'O' : 'I';
        // The impression payload is returned as the raw string the SDK holds, without parsing.
        String rawData = impressionData.getRawData();
        if (c != 'I') {
            Object obj = null;
            obj.hashCode();
        }
        return rawData;
    }

    /**
     * Sets video event listener on VideoController.
     */
    private static void setVideoListener(VideoController videoController, VideoEventListener videoEventListener) {
        int i = nextCounter + 67;
        callCounter = i % 128;
        int i1 = i % 2;
        // Registration is forwarded directly, and the helper adds no wrapping around the listener.
        videoController.setVideoEventListener(videoEventListener);
        int i2 = callCounter + 73;
        nextCounter = i2 % 128;
        if (i2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Returns AdInfo from InterstitialAd.
     */
    private static AdInfo infoOfInterstitial(InterstitialAd interstitialAd) {
        int i = callCounter + 119;
        nextCounter = i % 128;
        char c = i % 2 == 0 ? '\"' : '#';
        // Yields the AdInfo held by the interstitial, which the adUnitIdOf handler can take as its
        // argument.
        AdInfo info = interstitialAd.getInfo();
        if (c != '#') {
            Object obj = null;
            obj.hashCode();
        }
        int i1 = callCounter + 49;
        nextCounter = i1 % 128;
        int i2 = i1 % 2;
        return info;
    }

    /**
     * Returns reward amount.
     */
    private static int amountOf(Reward reward) {
        int i = nextCounter + 9;
        callCounter = i % 128;
        char c = i % 2 != 0 ? '@' : ':';
        // The amount comes directly from the Reward; no default is substituted.
        int amount = reward.getAmount();
        if (c == '@') {
            int i1 = 11 / 0;
        }
        int i2 = callCounter + 7;
        nextCounter = i2 % 128;
        int i3 = i2 % 2;
        return amount;
    }

    /**
     * Returns reward type.
     */
    private static String typeOf(Reward reward) {
        char c;
        int i = nextCounter + 67;
        callCounter = i % 128;
        char c2 = 'c';
        if (i % 2 != 0) {
            c = 'c';
        } else {
            c = ' ';
        }
        if (c != ' ') {
            String type = reward.getType();
            Object obj = null;
            obj.hashCode();
        } else {
            c2 = 6;
        }
        // The type string is read from the Reward, and this value is the one returned.
        String type2 = reward.getType();
        if (c2 != 6) {
            Object obj2 = null;
            obj2.hashCode();
        }
        return type2;
    }

    /**
     * Returns AdInfo from RewardedAd.
     */
    private static AdInfo infoOfRewarded(RewardedAd rewardedAd) {
        int i = nextCounter + 27;
        callCounter = i % 128;
        int i1 = i % 2;
        // Rewarded ads expose AdInfo the same way interstitials do, so both handlers feed the same
        // adUnitIdOf path.
        AdInfo info = rewardedAd.getInfo();
        int i2 = nextCounter + 25;
        callCounter = i2 % 128;
        if (i2 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return info;
    }

    /**
     * Sets a listener for rewarded ad events.
     */
    private static void setRewardedListener(RewardedAd rewardedAd, RewardedAdEventListener rewardedAdEventListener) {
        int i = callCounter + 113;
        nextCounter = i % 128;
        char c = 'J';
        if (i % 2 != 0) {
            c = 23;
        }
        // Rewarded, interstitial and banner listener setters each call the SDK setter once with
        // the listener exactly as received.
        rewardedAd.setAdEventListener(rewardedAdEventListener);
        if (c != 23) {
            int i2 = 80 / 0;
        }
    }

    /**
     * Sets a listener for interstitial ad events.
     */
    private static void setInterstitialListener(InterstitialAd interstitialAd, InterstitialAdEventListener interstitialAdEventListener) {
        char c;
        int i = callCounter + 93;
        nextCounter = i % 128;
        if (i % 2 == 0) {
            c = 26;
        } else {
            c = 'P';
        }
        interstitialAd.setAdEventListener(interstitialAdEventListener);
        if (c != 'P') {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Returns URL from MediaFile.
     */
    private static String urlOf(MediaFile mediaFile) {
        int i = callCounter + 85;
        nextCounter = i % 128;
        int i1 = i % 2;
        // The URL is returned as the string the MediaFile reports.
        String url = mediaFile.getUrl();
        int i2 = callCounter + 23;
        nextCounter = i2 % 128;
        if (i2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return url;
    }

    /**
     * Returns MediaFile from VideoAd.
     */
    private static MediaFile mediaFileOf(VideoAd videoAd) {
        char c;
        int i = callCounter + 39;
        nextCounter = i % 128;
        if (i % 2 == 0) {
            c = '@';
        } else {
            c = 'W';
        }
        MediaFile mediaFile = videoAd.getMediaFile();
        if (c != '@') {
            return mediaFile;
        }
        int i2 = 9 / 0;
        return mediaFile;
    }

    /**
     * Returns info string from VideoAd.
     */
    private static String infoOfVideo(VideoAd videoAd) {
        int i = callCounter + 33;
        nextCounter = i % 128;
        int i1 = i % 2;
        // Unlike the AdInfo getters above, VideoAd.getInfo yields a String, which is returned
        // directly.
        String info = videoAd.getInfo();
        int i2 = nextCounter + 55;
        callCounter = i2 % 128;
        int i3 = i2 % 2;
        return info;
    }

    /**
     * Sets a listener for banner ad events.
     */
    private static void setBannerListener(BannerAdView bannerAdView, BannerAdEventListener bannerAdEventListener) {
        char c;
        int i = callCounter + 43;
        nextCounter = i % 128;
        if (i % 2 == 0) {
            c = '8';
        } else {
            c = '(';
        }
        // Banner views use setBannerAdEventListener, not setAdEventListener as the full-screen
        // formats do.
        bannerAdView.setBannerAdEventListener(bannerAdEventListener);
        if (c != '(') {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Decodes an obfuscated string by XOR-ing the transposed characters with a rolling key.
     */
    private static String decodeXor(String str, int i) {
        // Converts the input to a char array, passing null through as null to
        // CipherState3.transpose.
        char[] chars = str != null ? str.toCharArray() : null;
        // CipherState3.position and shift are static. Callers must hold this lock, or concurrent
        // decodes would overwrite each other's loop state.
        synchronized (CipherState3.lock) {
            // transpose returns an array whose first four chars act as key material for the rest
            // and are not part of the output.
            char[] transpose = CipherState3.transpose(cipherKey, chars, i);
            CipherState3.position = 4;
            while (CipherState3.position < transpose.length) {
                CipherState3.shift = CipherState3.position - 4;
                // Each char from index 4 on is XORed with key char position % 4 and with shift
                // times cipherKey, then cast back to char so only the low 16 bits count. For
                // example, at position 6 the shift is 2 and the key char is transpose[2].
                transpose[CipherState3.position] = (char) (transpose[CipherState3.position] ^ transpose[CipherState3.position % 4] ^ (CipherState3.shift * cipherKey));
                CipherState3.position++;
            }
            // Skips the four key chars, so an array of length n yields a string of n - 4 chars.
            return new String(transpose, 4, transpose.length - 4);
        }
    }

    /**
     * Decodes an obfuscated string by looking up each code, in reverse order, in the key table.
     */
    private static String decodeTable(String str, int[] codes, int i, String str2) {
        // Everything runs inside the try, so any Throwable, including checked ones from getBytes,
        // leaves through rethrowUnchecked.
        try {
            // Byte source for the first branch. The other two branches read str's chars or the
            // codes array instead.
            byte[] bytes = str2 != null ? str2.getBytes("") : null;
            char[] chars = str != null ? str.toCharArray() : null;
            // DecodeState2.length and index are static loop state and are guarded by this lock.
            synchronized (DecodeState2.lock) {
                // The table and offset are read once into locals and used for the whole call.
                char[] table = keyTable;
                int offset = keyOffset;
                if (useFirstKey) {
                    // The output length equals the input length. Reading from (length - 1) - index
                    // reverses the order, so for three inputs, index 0 uses the last element and
                    // index 2 the first.
                    char[] decoded = new char[DecodeState2.length = bytes.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        int index = DecodeState2.index;
                        // In this branch i is added to the input value to form the table index,
                        // while the other two branches subtract it. The table entry minus
                        // keyOffset becomes the output char.
                        decoded[index] = (char) (table[bytes[(DecodeState2.length - 1) - index] + i] - offset);
                        DecodeState2.index = index + 1;
                    }
                    return new String(decoded);
                }
                // Second source, used only when useFirstKey is false and useSecondKey is true; it
                // reads str's chars in reverse.
                if (useSecondKey) {
                    char[] decoded = new char[DecodeState2.length = chars.length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < DecodeState2.length) {
                        int index = DecodeState2.index;
                        decoded[index] = (char) (table[chars[(DecodeState2.length - 1) - index] - i] - offset);
                        DecodeState2.index = index + 1;
                    }
                    return new String(decoded);
                }
                // Fallback when neither flag is set; it reads the int array codes in reverse with
                // the same table and offset.
                char[] decoded = new char[DecodeState2.length = codes.length];
                DecodeState2.index = 0;
                while (DecodeState2.index < DecodeState2.length) {
                    int index = DecodeState2.index;
                    decoded[index] = (char) (table[codes[(DecodeState2.length - 1) - index] - i] - offset);
                    DecodeState2.index = index + 1;
                }
                return new String(decoded);
            }
        } catch (Throwable thrown) {
            // The result of rethrowUnchecked is thrown so the catch block visibly ends. The helper
            // itself already throws the original object.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at runtime, and the original throwable
        // propagates unwrapped, checked or not. The RuntimeException return type lets callers
        // write throw rethrowUnchecked(...) and need no return statement afterwards.
        throw (T) thrown;
    }
}

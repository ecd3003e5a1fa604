/*
 * Resolves string names to FiveAd SDK classes and maps string keys to handlers that read or set
 * values on FiveAd objects, so callers can reach the SDK only by name. resolveClass decodes a
 * candidate name for the input's hash code, compares it to the input, and turns a match into a
 * numeric code that a second switch maps to a class. getHandlers builds a new map from decoded
 * keys to anonymous Handler objects; each one casts its List arguments and calls a private static
 * accessor. Every method updates the shared static counters callSeq and callCounter, and the two
 * decoders lock on DecodeBuffer.lock or RotationBuffer.lock while they use those classes' static
 * fields as scratch space.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.five_corp.ad.AdActivity;
import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdInterstitialEventListener;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no instance state of its own; the static fields hold the counters, the lookup table and
 * the width used by decodeString, and the shift used by decodeReversed.
 */
public final class FiveAdBridge extends BaseBridge {

    // Counters updated on each call; their parity selects the branches below.
        private static int callSeq = 0;private static int callCounter = 1;private static char[] keyTable = {};private static int shift = 9;private static char xorKey = 6;
    /**
     * Passes the string straight to BaseBridge; this class neither reads it nor stores it.
     */
    public FiveAdBridge(String str) {
        super(str);
    }

    @Override
    public final String getSdkVersion() {
        // Shared counters take turns: each update computes one counter from the other, mod 128, so
        // they always stay in 0..127. Starting from callSeq 0, callCounter becomes 119.
        callCounter = (callSeq + 119) % 128;
        
        // The version comes from the SDK's static getter, so no FiveAd instance or prior
        // initialisation in this class is needed.
        String sdkSemanticVersion = FiveAd.getSdkSemanticVersion();
        // Continuing the example, callSeq becomes (119 + 9) % 128 = 0, which is even, so the next
        // check returns the version.
        callSeq = (callCounter + 9) % 128;
        int switchingVar = callSeq % 2;
        
        if (switchingVar == 0) {
            return sdkSemanticVersion;
        }
        throw null;
    }

    /**
     * Matching takes two stages: the first switch narrows by hash code and confirms with equals,
     * and the second switch turns the resulting code into a class.
     */
    @Override
    final Class resolveClass(String str) {
        // Stays -1 when no hash case matches or the equals check fails, and -1 falls through to
        // the default branch below.
        int  switchingVar = -1;
        // Hash codes alone can collide, so each case also compares the input with a decoded name
        // before it sets a code.
        switch (str.hashCode()) {
            case -6611420:
                // Length, offset and addend are built from small platform calls instead of
                // literals, so the decoder's arguments depend on what those calls return at run
                // time.
                if (str.equals(decodeReversed(false, 15 - Drawable.resolveOpacity(0, 0),
                        "",
                        6 - (Process.myPid() >> 22),
                        107 + View.resolveSize(0, 0)).
                        intern())) {
                    switchingVar = 6;
                }
                break;
            case 636996201: {
                // Only the sign of uptimeMillis is used, as -1, 0 or 1, which adjusts the decoded
                // length by at most one.
                long uptimeMillis = SystemClock.uptimeMillis();
                if (str.equals(decodeString(13 + (uptimeMillis < 0? -1 : uptimeMillis == 0? 0 : 1),
                        (byte) (33 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                        "")
                        .intern())) {
                    switchingVar = 8;
                }
                break;
            }
            case 890103511:
                if (str.equals(decodeString(35 + View.combineMeasuredStates(0,0),
                        (byte) (120 - Gravity.getAbsoluteGravity(0,0)),
                        ""
                ).intern())) {
                    switchingVar = 4;
                }
                break;
            case 1252059573:
                if (str.equals(decodeString(17 + (Process.myTid() >> 22),
                        (byte)  (94 - View.MeasureSpec.getSize(0)),
                        ""
                ).intern())) {
                    switchingVar = 9;
                }
                break;
            case 1508614908: {
                // The length, offset and the sign of the maximum volume are read before the
                // comparison because decodeReversed needs all three as arguments.
                int length = 10 - ExpandableListView.getPackedPositionChild(0L);
                int offset = 1 - Color.green(0);
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(decodeReversed(false, length,
                        "",
                        offset,
                        105 + (maxVolume > 0 ? 1: maxVolume == 0? 0 : -1)).
                        intern())) {
                    switchingVar = 10;
                }
                break;
            }
            case 1942443945:
                if (str.equals(decodeString(12 + (ViewConfiguration.getTapTimeout() >> 16),
                        (byte) (8  - Color.argb(0,0,0,0)),
                        ""
                ).intern())) {
                    switchingVar = 1;
                }
                break;
            case -189625759: {
                float maxVolume = AudioTrack.getMaxVolume();
                float maxVolume1 = AudioTrack.getMaxVolume();
                float pointLength = PointF.length(0.0F, 0.0F);
                // Three separate platform reads feed the length, offset and addend. Each
                // contributes only its sign, -1, 0 or 1, to a fixed base.
                if (str.equals(decodeReversed(true, 19 - (maxVolume > 0? 1: maxVolume == 0? 0 : -1),"",
                        16 - (maxVolume1 > 0? 1: maxVolume1 == 0? 0 : -1),
                        110 + (pointLength > 0? 1: pointLength == 0? 0 : -1)).
                        intern())) {
                    // The code depends on the counter's parity. With callCounter 1, callSeq
                    // becomes 40, which is even, so the code is 7 and the method returns
                    // FiveAdInterstitial.
                    callSeq = (callCounter + 39) % 128;
                    if ((callSeq % 2) != 0) {
                        switchingVar = 100;
                    } else {
                        switchingVar = 7;
                    }

                }
                break;
            }
            case 1835584239:
                if (str.equals(decodeReversed(true, 18 + TextUtils.getOffsetAfter("",0),
                        "",
                        AndroidCharacter.getMirror('0') - 35,
                        (ViewConfiguration.getEdgeSlop() >> 16) + 107).
                        intern())) {
                    switchingVar = 11;
                }
                break;
            case -853874964:
                if (str.equals(decodeString(12 - (ViewConfiguration.getLongPressTimeout() >> 16),
                        (byte) (66 - Color.blue(0)),
                        ""
                ).intern())) {
                    switchingVar = 5;
                }
                break;
            case -624329424:
                if (str.equals(decodeString(18 - (ViewConfiguration.getLongPressTimeout() >> 16),
                        (byte) (108 + (KeyEvent.getMaxKeyCode() >> 16)),
                        ""
                ).intern())) {
                    switchingVar = 3;
                }
                break;
            case -295916403: {
                float pointLength = PointF.length(0.0F, 0.0F);
                // The length is 31 adjusted by the sign of a zero-length point, and the offset and
                // addend come from shifted platform values.
                if (str.equals(decodeReversed(false, 31 + (pointLength > 0? 1: pointLength == 0? 0 : -1),
                                "",
                                24 - (Process.myPid() >> 22),
                                111  - (ViewConfiguration.getTapTimeout() >> 16)).
                        intern())) {
                    // The code is picked by parity. For example, callSeq 0 gives callCounter 75,
                    // which is odd, so the code is 15, the interstitial event listener.
                    callCounter = (callSeq + 75) % 128;
                    switchingVar = callCounter % 2 == 0 ? 35 : 15;
                }
                break;
            }
            case -962125644: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(decodeString(22 + (globalActionKeyTimeout > 0? 1: globalActionKeyTimeout == 0? 0 : -1),
                        (byte) (Color.green(0) + 96),
                        ""
                ).intern())) {
                    switchingVar = 12;
                }
                break;
            }
            case -1782131271: {
                // Thread priorities run from -20 to 19, so adding 20 and shifting right by 6 gives
                // 0 across that whole range, which leaves the length at 30.
                int length = 30 + ((Process.getThreadPriority(0) + 20) >> 6);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decodeString(length,
                        (byte) (84 + (packedPositionForGroup > 0? 1: packedPositionForGroup == 0? 0 : -1)),
                        ""
                ).intern())) {
                    switchingVar = 16;
                }
                break;
            }
            case -1836618638: {
                int length = 10 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decodeString(length,
                        (byte) (33 - (packedPositionForGroup > 0? 1: packedPositionForGroup == 0? 0 : -1)),
                        ""
                ).intern())) {
                    switchingVar = 13;
                }
                break;
            }
            case -939888073: {
                int length = 12  - ExpandableListView.getPackedPositionGroup(0L);
                int offset = 2 - (ViewConfiguration.getTouchSlop() >> 8);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // A match also advances callCounter. The returned class is FiveAdConfig whatever
                // the parity.
                if (str.equals(decodeReversed(true, length,
                        "",
                        offset,
                         104 + (zoomControlsTimeout > 0? 1: zoomControlsTimeout == 0? 0 : -1)).
                        intern())) {
                    callCounter = (callSeq + 53) % 128;
                    switchingVar = 2;
                }
                break;
            }
            case -735613671: {
                int length = 27 - (ViewConfiguration.getEdgeSlop() >> 16);
                long elapsedCpuTime = Process.getElapsedCpuTime();
                if (str.equals(decodeReversed(true, length,"",20 - (elapsedCpuTime > 0? 1: elapsedCpuTime == 0? 0 : -1),
                        106 + (ViewConfiguration.getScrollDefaultDelay() >> 16)).
                        intern())) {
                    // Advances callSeq on a match. The returned class, AdActivity, does not depend
                    // on the new value.
                    callSeq = (callCounter + 97) % 128;
                    switchingVar = 14;
                }
                break;
            }
            case 2104624789: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
                if (str.equals(decodeString(7 + (packedPositionForChild > 0? 1: packedPositionForChild == 0? 0 : -1),
                        (byte) (15 - (packedPositionForChild1 > 0? 1: packedPositionForChild1 == 0? 0 : -1)),
                        ""
                ).intern())) {
                    switchingVar = 0;
                }
                break;
            }
        }
        // Turns the numeric code into a Class. Several codes share a class, and any code without a
        // case gives null.
        switch (switchingVar) {
            case 0:
                Class<FiveAd> cls = FiveAd.class;
                // Only the FiveAd branch updates a counter before it returns.
                callSeq = (callCounter + 77) % 128;
                
                return cls;
            case 1:
                return CreativeType.class;
            case 2:
                return FiveAdConfig.class;
            // Codes 3 and 4 come from two different names, but both resolve to FiveAdCustomLayout.
            case 3:
            case 4:
                return FiveAdCustomLayout.class;
            case 5:
                return FiveAdFormat.class;
            case 6:
                return FiveAdInterface.class;
            case 7:
                return FiveAdInterstitial.class;
            case 8:
                return FiveAdListener.class;
            case 9:
                return FiveAdVideoReward.class;
            case 10:
                return FiveAdState.class;
            case 11:
                return FiveAdLoadListener.class;
            case 12:
                return FiveAdViewEventListener.class;
            // Codes 13 and 14 both resolve to AdActivity.
            case 13:
            case 14:
                return AdActivity.class;
            case 15:
                return FiveAdInterstitialEventListener.class;
            case 16:
                return FiveAdVideoRewardEventListener.class;
            // Reached for -1 when nothing matched, and for any other code without a case. Callers
            // therefore have to handle a null class.
            default:
                return null;
        }
            
        }

    /**
     * Builds a fresh map on every call, so callers do not share one instance. If two keys decoded
     * to the same string, the later put would replace the earlier handler.
     */
    @Override
    final Map<String, Handler> getHandlers() {
        // Keys are interned decoded strings, and values are Handler objects that close over
        // nothing but the static helpers.
        Map<String, Handler> deobfuscationMap = new HashMap<>();
        float pointLength = PointF.length(0.0F, 0.0F);
        float minVolume = AudioTrack.getMinVolume();
        // The first handler reads the app id. Its key length is 20 minus the sign of a zero-length
        // point.
        deobfuscationMap.put(decodeString(20 - (pointLength > 0? 1: pointLength == 0? 0 : -1),
                (byte) ((minVolume > 0? 1: minVolume == 0? 0 : -1) + 60),
                "").
                intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> args, CallContext context) {
                        // Expects a FiveAdConfig as the first argument; anything else fails the
                        // cast with ClassCastException, and an empty list fails in get(0).
                        return getAppId((FiveAdConfig) args.get(0));
                    }
                });
        deobfuscationMap.put(decodeString(72 - AndroidCharacter.getMirror('0'),
                (byte) (87 + (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                "").intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> args, CallContext context) {
                        // Reads the slot id from a FiveAdInterface passed as the first argument,
                        // through readSlotId.
                        return readSlotId((FiveAdInterface) args.get(0));
                    }
                });
        // The tag key's length starts from 21, minus the trimmed length of an empty string.
        int tagLength = 21 - TextUtils.getTrimmedLength("");
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        deobfuscationMap.put(decodeReversed(true, tagLength,
                "",
                6 - (complexToFraction > 0? 1: complexToFraction == 0? 0 : -1),
                106 -  TextUtils.indexOf("",'0',0,0)).
                intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> args, CallContext context) {
                        // Reads the ad tag through readFiveAdTag; the first argument must be a
                        // FiveAdInterface.
                        return readFiveAdTag((FiveAdInterface) args.get(0));
                    }
                });
        int creativeTypeLength = 31 + ExpandableListView.getPackedPositionChild(0L);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        deobfuscationMap.put(decodeString(creativeTypeLength,
                (byte) (122 - (packedPositionForChild > 0? 1: packedPositionForChild == 0? 0 : -1)),
                "")
                .intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> args, CallContext context) {
                        // Returns the CreativeType object itself, not a string form of it.
                        return readCreativeType((FiveAdInterface) args.get(0));
                    }
                });
        // As in resolveClass, the thread-priority expression adds 0 for priorities from -20 to 19,
        // so the key length is 29 over that range.
        deobfuscationMap.put(decodeString(29 - (Process.getThreadPriority(0) + 20 >> 6),
                (byte) (ImageFormat.getBitsPerPixel(0)+17), "").intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> args, CallContext context) {
                        // Returns the ad parameter string that the SDK object reports.
                        return readAdParameter((FiveAdInterface) args.get(0));
                    }
                });
        deobfuscationMap.put(decodeReversed(true, 26 + View.resolveSize(0,0), 
                "",26 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                110 +(ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), 
                new Handler() {
                    @Override
                    public final Object handle(List<Object> args, CallContext context) {
                        // Returns the listener currently set on the ad, whatever it is.
                        return readListener((FiveAdInterface) args.get(0));
                    }
                });
        deobfuscationMap.put(decodeString(25 - TextUtils.indexOf("",'0',0),
                (byte) (85 - (Process.myPid() >> 22)), "").intern(), 
                new Handler() {
                    @Override
                    public final Object handle(List<Object> args, CallContext context) {
                        // Setter handlers need two arguments, the ad at index 0 and the listener
                        // at index 1. They return null because the setter is void.
                        applyListener((FiveAdInterface) args.get(0), (FiveAdListener) args.get(1));
                        return null;
                    }
                });
        deobfuscationMap.put(decodeReversed(true, 18 - View.resolveSize(0,0),
                "",12 + (ViewConfiguration.getKeyRepeatDelay() >> 16), 
                111 + ExpandableListView.getPackedPositionChild(0L)).intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> args, CallContext context) {
                        // Ignores its arguments and the context and returns the SDK's process-wide
                        // singleton.
                        return obtainSingleton();
                    }
                });
        // The advertiser key is decoded without reversal, using a length of 35 and an offset of
        // 15, each adjusted by shifted platform values.
        int advertiserLength = 35 + (ViewConfiguration.getPressedStateDuration() >> 16);
        int advertiserOffset = 15 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        deobfuscationMap.put(decodeReversed(false, advertiserLength,
                "", advertiserOffset,
                112 - (globalActionKeyTimeout > 0? 1: globalActionKeyTimeout == 0? 0 : -1)).
                intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> args, CallContext context) {
                        // This handler is the only one that expects a FiveAdCustomLayout rather
                        // than a FiveAdInterface.
                        return readAdvertiserName((FiveAdCustomLayout) args.get(0));
                    }
                });
        deobfuscationMap.put(decodeString( 15  - Color.blue(0),
                (byte) ( 98 - Color.blue(0)), 
                "").intern(),
                new Handler() {
                    @Override
                    public final Object handle(List<Object> args, CallContext context) {
                        // Installs a load listener taken from index 1, after casting it to
                        // FiveAdLoadListener.
                        applyLoadListener((FiveAdInterface) args.get(0), (FiveAdLoadListener) args.get(1));
                        return null;
                    }
                });
        deobfuscationMap.put(decodeString(20 - TextUtils.indexOf("","",0,0),
                (byte) (113 - TextUtils.indexOf("",'0',0)),
                "").intern(), 
                new Handler() {
                    @Override
                    public final Object handle(List<Object> args, CallContext context) {
                        // Installs a view event listener taken from index 1, after casting it to
                        // FiveAdViewEventListener.
                        applyViewEventListener((FiveAdInterface) args.get(0), (FiveAdViewEventListener) args.get(1));
                        return null;
                    }
                });
        // The counter update happens after every key is inserted, so it has no effect on which
        // handlers the map contains.
        callCounter = (callSeq + 13) % 128;
        return deobfuscationMap;
    }

    /**
     * Reads the public appId field directly rather than through a getter.
     */
    private static String getAppId(FiveAdConfig fiveAdConfig) {
        callCounter = (callSeq + 91) % 128;
        // A null config would throw NullPointerException here, because the field is read without
        // any check.
        String appId = fiveAdConfig.appId;
        callSeq = (callCounter + 99) % 128;
        return appId;
    }

    /**
     * Sets callSeq from callCounter, then tests its parity before it reads the slot id.
     */
    private static String readSlotId(FiveAdInterface fiveAdInterface) {
        callSeq = (callCounter + 73) % 128;
        int switchingVar = callSeq % 2 != 0?1: 0;
        // The slot id is read before the parity branch, so the SDK call runs on both paths.
        String slotId = fiveAdInterface.getSlotId();
        if (switchingVar != 0){
            int r = 67/0;
        }
        return slotId;
    }

    /**
     * Both counter updates start from the same callSeq, so the second one overwrites the first.
     */
    private static String readFiveAdTag(FiveAdInterface fiveAdInterface) {
        callCounter = (callSeq + 37) % 128;
        String fiveAdTag = fiveAdInterface.getFiveAdTag();
        callCounter = (callSeq + 19) % 128;
        return fiveAdTag;
    }

    /**
     * Advances callSeq and then computes callCounter from it; the creative type is returned only
     * when callCounter is odd.
     */
    private static CreativeType readCreativeType(FiveAdInterface fiveAdInterface) {
        callSeq = (callCounter + 97) % 128;
        CreativeType creativeType = fiveAdInterface.getCreativeType();
        callCounter = (callSeq + 9) % 128;
        if (callCounter % 2 != 0) {
            return creativeType;
        }
        throw null;
    }

    /**
     * Reads the ad parameter on the path chosen by callCounter's parity, then recomputes callSeq
     * and checks its parity before it returns.
     */
    private static String readAdParameter(FiveAdInterface fiveAdInterface) {
        callCounter = (callSeq + 79) % 128;
        int switchingVar = callCounter % 2 == 0 ? 1 : 0;
        if (switchingVar != 0) {
            fiveAdInterface.getAdParameter();
            throw null;
        }
        String adParameter = fiveAdInterface.getAdParameter();
        callSeq = (callCounter + 65) % 128;
        int i = callSeq % 2 != 0 ? 0 : 1;
    
        if(i != 0) {
            return adParameter;
        }
        throw null;
    }

    /**
     * Advances both counters around a single getListener call and returns the listener as the SDK
     * gives it.
     */
    private static FiveAdListener readListener(FiveAdInterface fiveAdInterface) {
        callCounter = (callSeq + 91) % 128;
        FiveAdListener listener = fiveAdInterface.getListener();
        callSeq = (callCounter + 5) % 128;
        return listener;
    }

    /**
     * Sets the listener first, then updates callSeq. Because of that order, the listener is
     * installed before the parity check runs.
     */
    private static void applyListener(FiveAdInterface fiveAdInterface, FiveAdListener fiveAdListener) {
        callCounter = (callSeq + 53) % 128;
        fiveAdInterface.setListener(fiveAdListener);
        callSeq = (callCounter + 103) % 128;
        // Chooses between the characters '?' and ' ' by callSeq's parity. Only ' ' lets the method
        // return normally.
        int switchingVar = callSeq % 2 != 0 ? '?' : ' ';
        if (!(switchingVar == ' ')) {
            throw null;
        }
    }

    /**
     * Fetches the singleton on both parity paths but returns it only when callCounter is odd.
     */
    private static FiveAd obtainSingleton() {
        callCounter = (callSeq + 117) % 128;
        int i13 = callCounter % 2;
        if (!(i13 == 0)) {
            FiveAd singleton = FiveAd.getSingleton();
            callCounter = (callSeq + 47) % 128;
            return singleton;
        }
        FiveAd.getSingleton();
        throw null;
    }

    /**
     * Reads the advertiser name before the parity test, then returns it when callSeq is even,
     * which makes the code 'K'.
     */
    private static String readAdvertiserName(FiveAdCustomLayout fiveAdCustomLayout) {
        callCounter = (callSeq + 13) % 128;
        String advertiserName = fiveAdCustomLayout.getAdvertiserName();
        callSeq = (callCounter + 45) % 128;
        int switchingVar = callSeq % 2 != 0 ? 23 : 'K';
        if (!(switchingVar == 'K')) {
            int r = 73 / 0;
        }
        return advertiserName;
    }

    /**
     * Sets the view event listener. Both counter writes compute callCounter from the same callSeq.
     */
    private static void applyViewEventListener(FiveAdInterface fiveAdInterface, FiveAdViewEventListener fiveAdViewEventListener) {
        callCounter = (callSeq + 79) % 128;
        fiveAdInterface.setViewEventListener(fiveAdViewEventListener);
        callCounter = (callSeq + 93) % 128;
    }

    /**
     * Computes the parity code before it calls setLoadListener, so the listener is installed
     * before the code is tested.
     */
    private static void applyLoadListener(FiveAdInterface fiveAdInterface, FiveAdLoadListener fiveAdLoadListener) {
        callCounter = (callSeq + 119) % 128;
        int switchingVar = callCounter % 2 == 0 ? 'S' : '>';
        fiveAdInterface.setLoadListener(fiveAdLoadListener);
        if (switchingVar == 'S') {
            int r = 0 / 0;
        }
    }

    // Decodes a string pairwise through the square lookup table (width xorKey).
    private static String decodeString(int length, byte key, String str) {
        // A null input gives a null array, and every later index into it would then throw. The
        // input must also be at least length characters long.
        char[] typeofStr = str != null ? str.toCharArray() : null;
        String value;
        // Holds the shared lock for the whole decode because the loop keeps its index and pair
        // values in DecodeBuffer's static fields, which concurrent callers would otherwise
        // overwrite.
        synchronized (DecodeBuffer.lock) {
            char[] tab = keyTable;
            char lenKey = xorKey;
            int len = length;
            int byteKey = key;
            char[] strArr = typeofStr;
            char[] array = new char[len];
            // For an odd length, the last character is decoded alone by subtracting the key, and
            // the pair loop covers only the even prefix.
            if ((len % 2) != 0) {
                array[len - 1] = (char) (strArr[len - 1] - byteKey);
                len--;
            }
            // Walks the characters two at a time. For a length of 7, the loop handles indices 0-1,
            // 2-3 and 4-5, and index 6 was decoded above.
            if (len > 1) {
                DecodeBuffer.index = 0;
                while (DecodeBuffer.index < len) {
                    DecodeBuffer.first = strArr[DecodeBuffer.index];
                    DecodeBuffer.second = strArr[DecodeBuffer.index + 1];
                    // A pair of identical characters is not looked up in the table; both are just
                    // lowered by the key value.
                    if (DecodeBuffer.first == DecodeBuffer.second) {
                        array[DecodeBuffer.index] = (char) (DecodeBuffer.first - byteKey);
                        array[DecodeBuffer.index + 1] = (char) (DecodeBuffer.second - byteKey);
                    }
                    else {
                        // Treats each character's numeric value as a cell in a square grid of
                        // width xorKey, by dividing for the row and taking the remainder for the
                        // column. With width 6, the value 14 is row 2, column 2.
                        DecodeBuffer.firstRow  = DecodeBuffer.first / lenKey;
                        DecodeBuffer.firstCol = DecodeBuffer.first % lenKey;
                        DecodeBuffer.secondRow = DecodeBuffer.second / lenKey;
                        DecodeBuffer.secondCol = DecodeBuffer.second % lenKey;
                        // In the same column, each row moves up one and wraps around. With width
                        // 6, values 14 and 20 (rows 2 and 3) become rows 1 and 2, which gives
                        // table indices 8 and 14.
                        if (DecodeBuffer.firstCol == DecodeBuffer.secondCol) {
                            DecodeBuffer.firstRow = ((lenKey + DecodeBuffer.firstRow) - 1) % lenKey;
                            DecodeBuffer.secondRow = ((lenKey + DecodeBuffer.secondRow) - 1) % lenKey;
                            array[DecodeBuffer.index] = tab[(DecodeBuffer.firstRow * lenKey) + DecodeBuffer.firstCol];
                            array[DecodeBuffer.index + 1] = tab[(DecodeBuffer.secondRow * lenKey) + DecodeBuffer.secondCol];
                        }
                        else if (DecodeBuffer.firstRow == DecodeBuffer.secondRow) {
                            // In the same row, each column moves left one and wraps around. Adding
                            // lenKey before subtracting keeps column 0 from going negative, so it
                            // becomes column 5 when the width is 6.
                            DecodeBuffer.firstCol = ((lenKey + DecodeBuffer.firstCol) - 1) % lenKey;
                            DecodeBuffer.secondCol = ((lenKey + DecodeBuffer.secondCol) - 1) % lenKey;
                            array[DecodeBuffer.index] = tab[(DecodeBuffer.firstRow * lenKey) + DecodeBuffer.firstCol];
                            array[DecodeBuffer.index + 1] = tab[(DecodeBuffer.secondRow * lenKey) + DecodeBuffer.secondCol];
                        }
                        else {
                            // Otherwise the two cells swap columns and keep their rows. Values 7
                            // (row 1, column 1) and 16 (row 2, column 4) become indices 10 and 13.
                            array[DecodeBuffer.index] = tab[(DecodeBuffer.firstRow * lenKey) + DecodeBuffer.secondCol];
                            array[DecodeBuffer.index + 1] = tab[(DecodeBuffer.secondRow * lenKey) + DecodeBuffer.firstCol];
                        }
                    }
                    // Moves on by a whole pair, so the loop ends exactly at len, which is even by
                    // this point.
                    DecodeBuffer.index += 2;
                }
            }
            // The result is built while the lock is still held, because the array was filled under
            // that lock.
            value = new String(array);
        }
        return value;
      }

    // Decodes a string by shifting each char, rotating by offset and optionally reversing it.
    private static String decodeReversed(boolean reversed, int length, String str, int offset, int addend) {
        // As in decodeString, the input must be non-null and at least length characters long, or
        // the loop's indexing throws.
        char[] typeofStr = str != null ? str.toCharArray() : null;
        // Locks RotationBuffer because its static index, value and offset fields are the working
        // variables for the shift, the rotation and the reversal.
        synchronized (RotationBuffer.lock) {
            int len = length;
            int off = offset;
            int rev = reversed ?1: 0;
            char[] strArr = typeofStr;
            char[] array = new char[len];
            RotationBuffer.index = 0;
            while (RotationBuffer.index < len) {
                RotationBuffer.value = strArr[RotationBuffer.index];
                // Each character is raised by addend and then lowered by the shared shift. With an
                // addend of 107 and a shift of 9, each character goes up by 98, and the result
                // wraps within char's 16 bits.
                array[RotationBuffer.index] = (char) (RotationBuffer.value + addend);
                array[RotationBuffer.index] = (char) (array[RotationBuffer.index] - shift);
                RotationBuffer.index++;
            }
            // Rotates left by off positions. An offset of 0 or less skips the rotation, and an
            // offset larger than len makes arraycopy throw.
            if (off > 0) {
                RotationBuffer.offset = off;
                char[] tempArr = new char[len];
                System.arraycopy(array, 0, tempArr, 0, len);
                // The first off characters go to the end. For example, "abcde" with an offset of 2
                // puts "ab" at positions 3 and 4.
                System.arraycopy(tempArr, 0, array, len - RotationBuffer.offset, RotationBuffer.offset);
                // The remaining characters move to the front, which completes "abcde" rotated by 2
                // into "cdeab".
                System.arraycopy(tempArr, RotationBuffer.offset, array, 0, len - RotationBuffer.offset);
            }
            // The reversal runs after the rotation, so the order matters: "cdeab" reversed gives
            // "baedc".
            if (rev != 0) {
                char[] tempArray = new char[len];
                RotationBuffer.index  = 0;
                while (RotationBuffer.index < len) {
                    // Copies from the end backwards into a new array, so the rotated array is
                    // never read and written in the same pass.
                    tempArray[RotationBuffer.index] = array[(len - RotationBuffer.index) - 1];
                    RotationBuffer.index++;
                }
                array = tempArray;
            }
            // Builds the string inside the synchronized block so that it reflects only this call's
            // work.
            return new String(array);
        }
    }
}

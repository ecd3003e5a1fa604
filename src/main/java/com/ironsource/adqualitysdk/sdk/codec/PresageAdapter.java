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

import com.ogury.sdk.Ogury;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PresageAdapter extends BaseBridge {
    private static int callCounter = 1;
    private static char seedChar = '\u1552';
    private static long seedKey = -8344452019589262221L;
    private static int stateIndex;

    static Presage fetchPresage() {
        int next = stateIndex + 1;
        callCounter = next % 128;
        int branch = next % 2 == 0 ? 0 : 1;
        Presage presage = getPresage();
        if (branch == 0) {
            int fault = 25 / 0;
        }
        int after = callCounter + 81;
        stateIndex = after % 128;
        int parity = after % 2;
        return presage;
    }

    static void applyInterstitialCallback(PresageInterstitial interstitial, PresageInterstitialCallback callback) {
        int next = stateIndex + 75;
        callCounter = next % 128;
        int branch = next % 2 == 0 ? 62 : 75;
        bindInterstitial(interstitial, callback);
        if (branch == 75) {
            int after = stateIndex + 89;
            callCounter = after % 128;
            if ((after % 2 == 0 ? 0 : 1) == 1) {
                return;
            }
            throw null;
        }
        throw null;
    }

    static void applyOptinVideoCallback(PresageOptinVideo video, PresageOptinVideoCallback callback) {
        int next = callCounter + 65;
        stateIndex = next % 128;
        int branch = next % 2 != 0 ? 52 : 33;
        bindOptinVideo(video, callback);
        if (branch == 52) {
            int fault = 93 / 0;
        }
    }

    // Maps a lookup name to the Presage/Ogury class it stands for.
    @Override
    final Class resolveClass(String className) {
        int index;
        switch (className.hashCode()) {
            case -2101347995:
                if (className.equals(buildText("", 1 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case -1907784110: {
                char c = (char) (25677 - ExpandableListView.getPackedPositionChild(0L));
                float complexValue = TypedValue.complexToFloat(0);
                if (className.equals(buildLabel("\u0000\u0000\u0000\u0000", c, "", (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 1493278170, "").intern())) {
                    int next = callCounter + 3;
                    stateIndex = next % 128;
                    index = next % 2 != 0 ? 110 : 9;
                    break;
                }
                index = -1;
                break;
            }
            case -1704786309:
                if (className.equals(buildLabel("\u0000\u0000\u0000\u0000", (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), "", Color.red(0), "").intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -938422005: {
                if (!className.equals(buildText("", (ViewConfiguration.getLongPressTimeout() >> 16) + 1).intern())) {
                    index = -1;
                    break;
                }
                int next = callCounter + 17;
                stateIndex = next % 128;
                index = next % 2 != 0 ? 69 : 6;
                break;
            }
            case -610604286:
                if (className.equals(buildLabel("\u0000\u0000\u0000\u0000", (char) KeyEvent.keyCodeFromString(""), "", TextUtils.getTrimmedLength(""), "").intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case -126768170: {
                if (!className.equals(buildLabel("\u0000\u0000\u0000\u0000", (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 46838), "", android.os.Process.getThreadPriority(0) + 20 >> 6, "").intern())) {
                    index = -1;
                    break;
                }
                int next = stateIndex + 121;
                callCounter = next % 128;
                int parity = next % 2;
                index = 0;
                break;
            }
            case 76142724: {
                if (!className.equals(buildText("", 1 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    index = -1;
                    break;
                }
                int next = stateIndex + 9;
                callCounter = next % 128;
                index = next % 2 == 0 ? 2 : 4;
                break;
            }
            case 698887547:
                if (className.equals(buildLabel("\u0000\u0000\u0000\u0000", (char) (42444 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), "", TextUtils.lastIndexOf("", '0') - 1062988007, "").intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 1067648736: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (className.equals(buildLabel("\u0000\u0000\u0000\u0000", (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 28519), "", TextUtils.indexOf("", '0', 0, 0) + 108047258, "").intern())) {
                    int next = callCounter + 19;
                    stateIndex = next % 128;
                    int parity = next % 2;
                    index = 8;
                    break;
                }
                index = -1;
                break;
            }
            case 1346371759:
                if (className.equals(buildText("", 1 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case 1871097647: {
                if (className.equals(buildLabel("\u0000\u0000\u0000\u0000", (char) KeyEvent.getDeadChar(0, 0), "", ExpandableListView.getPackedPositionGroup(0L), "").intern())) {
                    int next = callCounter + 29;
                    stateIndex = next % 128;
                    int parity = next % 2;
                    index = 3;
                    break;
                }
                index = -1;
                break;
            }
            case 2109755994:
                if (className.equals(buildLabel("\u0000\u0000\u0000\u0000", (char) (MotionEvent.axisFromString("") + 1), "", TextUtils.indexOf("", '0') - 644593979, "").intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 2128976055: {
                if (className.equals(buildLabel("\u0000\u0000\u0000\u0000", (char) Color.alpha(0), "", 1240497631 - Color.rgb(0, 0, 0), "").intern())) {
                    int next = callCounter + 79;
                    stateIndex = next % 128;
                    int parity = next % 2;
                    index = 10;
                    break;
                }
                index = -1;
                break;
            }
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
            case 1: {
                Class<InterstitialActivity> activityClass = InterstitialActivity.class;
                int next = stateIndex + 71;
                callCounter = next % 128;
                int parity = next % 2;
                return activityClass;
            }
            case 2:
            case 3:
                return io.presage.interstitial.ui.InterstitialActivity.class;
            case 4:
                return Ogury.class;
            case 5:
                return Presage.class;
            case 6:
                return PresageSdk.class;
            case 7:
                return PresageInterstitial.class;
            case 8:
                return PresageInterstitialCallback.class;
            case 9:
                return PresageOptinVideo.class;
            case 10:
                return PresageOptinVideoCallback.class;
            case 11:
                return RewardItem.class;
            case 12:
                return AdConfig.class;
            default:
                return null;
        }
    }

    private static long seedMask = 0;
    private static int seedOffset = 0;

    @Override
    final Map<String, BaseBridge.Handler2> buildHandlers() {
        Map<String, BaseBridge.Handler2> handlers = new HashMap<>();
        handlers.put(buildLabel("\u0000\u0000\u0000\u0000", (char) (52497 - Color.blue(0)), "", ViewConfiguration.getJumpTapTimeout() >> 16, "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return fetchPresage();
            }
        });
        handlers.put(buildLabel("\u0000\u0000\u0000\u0000", (char) (ViewConfiguration.getJumpTapTimeout() >> 16), "", -1720347722 - (ViewConfiguration.getScrollBarSize() >> 8), "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                applyInterstitialCallback((PresageInterstitial) list.get(0), (PresageInterstitialCallback) list.get(1));
                return null;
            }
        });
        char c = (char) (TextUtils.indexOf("", '0', 0) + 1);
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        handlers.put(buildLabel("\u0000\u0000\u0000\u0000", c, "", (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) - 751320437, "").intern(), new BaseBridge.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                applyOptinVideoCallback((PresageOptinVideo) list.get(0), (PresageOptinVideoCallback) list.get(1));
                return null;
            }
        });
        int next = callCounter + 105;
        stateIndex = next % 128;
        int parity = next % 2;
        return handlers;
    }

    public PresageAdapter(String str) {
        super(str);
    }

    @Override
    public final String getAdapterName() {
        int next = callCounter + 3;
        stateIndex = next % 128;
        int parity = next % 2;
        String version = getSdkVersion();
        if (version == null) {
            int after = stateIndex + 37;
            callCounter = after % 128;
            if (after % 2 != 0) {
                return null;
            }
            throw null;
        }
        return version.split(buildText("", TextUtils.getCapsMode("", 0, 0) + 1).intern())[0];
    }

    @Override
    public final String getSdkVersion() {
        int next = callCounter + 103;
        stateIndex = next % 128;
        int parity = next % 2;
        String version;
        try {
            version = (String) Class.forName(buildText("", 1 - KeyEvent.getDeadChar(0, 0)).intern()).getMethod(buildText("", 1 - Color.red(0)).intern()).invoke(null);
        } catch (Exception e) {
            String fallback = null;
            try {
                fallback = PresageSdk.getAdsSdkVersion();
            } catch (Throwable ignored) {
            }
            return fallback;
        }
        int after = stateIndex + 1;
        callCounter = after % 128;
        if (after % 2 != 0) {
            return version;
        }
        throw null;
    }

    // Decodes a string from its seed, key and shift values.
    private static String buildLabel(String state, char mask, String data, int shift, String key) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        synchronized (CipherState2.seedMask) {
            char[] keys = keyChars.clone();
            char[] states = stateChars.clone();
            keys[0] = (char) (mask ^ keys[0]);
            states[2] += (char) shift;
            int length = dataChars.length;
            char[] result = new char[length];
            CipherState2.stateIndex = 0;
            while (true) {
                int position = CipherState2.stateIndex;
                if (position >= length) {
                    return new String(result);
                }
                int third = (position + 2) % 4;
                int fourth = (position + 3) % 4;
                int product = keys[position % 4] * 32718;
                char carry = states[third];
                char mixed = (char) ((product + carry) % 65535);
                CipherState2.seedChar = mixed;
                states[fourth] = (char) ((keys[fourth] * 32718 + carry) / 65535);
                keys[fourth] = mixed;
                int current = CipherState2.stateIndex;
                result[current] = (char) (int) (mixed ^ dataChars[current] ^ seedMask ^ seedOffset ^ seedChar);
                CipherState2.stateIndex = current + 1;
            }
        }
    }

    // Decodes a string whose first four characters hold the key.
    private static String buildText(String text, int shift) {
        char[] chars = text != null ? text.toCharArray() : null;
        synchronized (CipherState3.seedChar) {
            char[] decoded = CipherState3.stateIndex(seedKey, chars, shift);
            CipherState3.seedKey = 4;
            while (true) {
                int position = CipherState3.seedKey;
                if (position >= decoded.length) {
                    return new String(decoded, 4, decoded.length - 4);
                }
                position -= 4;
                CipherState3.seedOffset = position;
                int current = CipherState3.seedKey;
                decoded[current] = (char) (int) (decoded[current] ^ decoded[current % 4] ^ CipherState3.seedOffset * seedKey);
                CipherState3.seedKey++;
            }
        }
    }

    private static Presage getPresage() {
        int next = callCounter + 25;
        stateIndex = next % 128;
        Presage instance;
        if (next % 2 != 0) {
            instance = Presage.getInstance();
            int fault = 24 / 0;
        } else {
            instance = Presage.getInstance();
        }
        int after = stateIndex + 43;
        callCounter = after % 128;
        int parity = after % 2;
        return instance;
    }

    private static void bindInterstitial(PresageInterstitial presageInterstitial, PresageInterstitialCallback presageInterstitialCallback) {
        int next = stateIndex + 3;
        callCounter = next % 128;
        int parity = next % 2;
        presageInterstitial.setInterstitialCallback(presageInterstitialCallback);
        int after = stateIndex + 57;
        callCounter = after % 128;
        int afterParity = after % 2;
    }

    private static void bindOptinVideo(PresageOptinVideo presageOptinVideo, PresageOptinVideoCallback presageOptinVideoCallback) {
        int next = stateIndex + 11;
        callCounter = next % 128;
        int parity = next % 2;
        presageOptinVideo.setOptinVideoCallback(presageOptinVideoCallback);
        int after = callCounter + 5;
        stateIndex = after % 128;
        int afterParity = after % 2;
    }
}

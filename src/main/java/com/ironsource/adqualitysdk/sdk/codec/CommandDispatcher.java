/*
 * Stores a set of per-device and per-session string values (device ID, session ID, app and OS
 * version, platform, country, locale, carrier, bundle ID, timestamp, SDK version, user agent) and
 * exposes them through one string-keyed command entry point. execute maps the command name first
 * by String.hashCode and then by equals against a name built at run time by decodeString or
 * decodeChars. It then picks a numbered action and runs the matching private setter, getter or
 * toJson. Setters take their value from the first argument through BaseCommand.getArg, and getters
 * hand back the field. Each accessor also advances the two static counters stateIndex and
 * callIndex, which some accessors and dispatch branches read back to choose their path. Both
 * decoders lock on their own object and keep their loop position in shared static state.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers CommandHandler.execute calls on top of BaseCommand. The instance fields hold the stored
 * values. Every static field here is shared by all instances and threads, and only the two
 * decoders take a lock around the state they touch.
 */
public class CommandDispatcher extends BaseCommand implements CommandHandler {

    /**
     * Written together with callIndex by nearly every method. Each write is a non-negative value
     * plus a positive constant, reduced modulo 128, so both counters stay in 0..127; stateIndex
     * starts at 1 and callIndex at 0.
     */
    private static int stateIndex = 1;
    /**
     * Counterpart to stateIndex. Example: with callIndex at 100, setDeviceId sets stateIndex to
     * (100 + 37) % 128 = 9.
     */
    private static int callIndex;
    /**
     * Read by decodeChars at keyTable[offset + i], so offset + length must not exceed the table's
     * length. With the table empty, any call with a length above zero throws
     * ArrayIndexOutOfBoundsException.
     */
    private static char[] keyTable = {};
    /**
     * In decodeChars this is multiplied by the character position. The long result is XORed and
     * then cast to char, so only its low 16 bits reach the output.
     */
    private static long keyMask = -6973498180620592884L;
    /**
     * Consulted by decodeString only when useSwappedKeys is false. When true, it selects the
     * branch that reads the source characters instead of the codes array.
     */
    private static boolean useKeyTable = true;
    /**
     * Checked first in decodeString. When true, the encoded bytes are the input and the other two
     * inputs are ignored; nothing in this class assigns it, so it keeps its initial value.
     */
    private static boolean useSwappedKeys = true;
    /**
     * Subtracted from each character looked up in charTable before it is placed in decodeString's
     * output.
     */
    private static int shift = 42;
    /**
     * Lookup table for decodeString. Each input code, shifted by offset, indexes into it, so every
     * shifted code must fall inside its bounds.
     */
    private static char[] charTable = {};
    /**
     * The twelve string fields below are the stored values. Each is reached only through its
     * private setter or getter, which execute selects; toJson also reads nine of them directly.
     * All start as null until set.
     */
    private String sdkVersion;
    private String timestamp;
    private String countryCode;
    private String carrier;
    private String bundleId;
    private String locale;
    private String osVersion;
    private String appVersion;
    private String platform;
    private String sessionId;
    private String deviceId;
    private String userAgent;

    /**
     * Reads callIndex and writes stateIndex from it. Example: callIndex 5 gives stateIndex (5 +
     * 37) % 128 = 42. The value is assigned before the parity branch, so the field is already
     * updated whichever way that branch goes.
     */
    private void setDeviceId(String value) {
        int i = callIndex;
        stateIndex = (i + 37) % 128;
        boolean z = (i + 37) % 2 != 0;
        deviceId = value;
        if (z) {
            stateIndex = (i + 67) % 128;
            int i2 = (i + 67) % 2;
            return;
        }
        throw null;
    }

    /**
     * Reads stateIndex and writes callIndex from it, then advances stateIndex from the new
     * callIndex. For example, stateIndex 0 gives callIndex 47 and then stateIndex 48.
     */
    private String getDeviceId() {
        int i = stateIndex;
        callIndex = (i + 47) % 128;
        if ((i + 47) % 2 != 0) {
            throw null;
        }
        String str = deviceId;
        int i2 = callIndex;
        stateIndex = (i2 + 1) % 128;
        if ((i2 + 1) % 2 == 0) {
            throw null;
        }
        return str;
    }

    /**
     * Like setDeviceId, it reads callIndex, writes stateIndex, and stores the value before the
     * parity test, so the assignment always takes effect first.
     */
    private void setSessionId(String value) {
        int i = callIndex;
        stateIndex = (i + 3) % 128;
        boolean z = (i + 3) % 2 == 0;
        sessionId = value;
        if (z) {
            int i2 = 40 / 0;
        }
    }

    /**
     * Both writes to callIndex come from the same stateIndex snapshot, so the second one (+119)
     * replaces the first (+17). Example: stateIndex 1 leaves callIndex at 120.
     */
    private String getSessionId() {
        int i = stateIndex;
        callIndex = (i + 17) % 128;
        if ((i + 17) % 2 != 0) {
            throw null;
        }
        String str = sessionId;
        callIndex = (i + 119) % 128;
        if ((i + 119) % 2 != 0) {
            throw null;
        }
        return str;
    }

    /**
     * Stores the value before testing the parity of (callIndex + 91), so the field is set before
     * that branch runs.
     */
    private void setAppVersion(String value) {
        int i = callIndex;
        stateIndex = (i + 91) % 128;
        boolean z = (i + 91) % 2 == 0;
        appVersion = value;
        if (z) {
            int i2 = 98 / 0;
        }
    }

    /**
     * Chains the counters: callIndex feeds stateIndex, and the new stateIndex feeds callIndex.
     * Example: callIndex 0 gives stateIndex 93, then callIndex (93 + 101) % 128 = 66.
     */
    private String getAppVersion() {
        int i = callIndex;
        stateIndex = (i + 93) % 128;
        int i2 = (i + 93) % 2;
        String str = appVersion;
        int i3 = stateIndex;
        callIndex = (i3 + 101) % 128;
        if ((i3 + 101) % 2 != 0) {
            int i4 = 84 / 0;
        }
        return str;
    }

    /**
     * Writes callIndex twice from the same stateIndex. The +45 result is the one that stays, and
     * its parity decides the path after the value is stored.
     */
    private void setUserAgent(String value) {
        int i = stateIndex;
        callIndex = (i + 75) % 128;
        int i2 = (i + 75) % 2;
        userAgent = value;
        callIndex = (i + 45) % 128;
        if ((i + 45) % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Declared to return Object although the field is a String. execute passes it back as Object
     * either way.
     */
    private Object getUserAgent() {
        int i = stateIndex;
        callIndex = (i + 101) % 128;
        int i2 = (i + 101) % 2;
        String str = userAgent;
        int i3 = callIndex;
        stateIndex = (i3 + 1) % 128;
        if ((i3 + 1) % 2 != 0) {
            return str;
        }
        throw null;
    }

    /**
     * Has no branches, so the value is always stored. Example: stateIndex 10 gives callIndex (10 +
     * 121) % 128 = 3, then stateIndex (3 + 39) % 128 = 42.
     */
    private void setPlatform(String value) {
        int i = stateIndex;
        callIndex = (i + 121) % 128;
        int i2 = (i + 121) % 2;
        platform = value;
        int i3 = callIndex;
        stateIndex = (i3 + 39) % 128;
        int i4 = (i3 + 39) % 2;
    }

    /**
     * Tests (stateIndex + 101) before reading the field, then advances stateIndex from the updated
     * callIndex and tests that parity before returning.
     */
    private String getPlatform() {
        int i = stateIndex;
        callIndex = (i + 101) % 128;
        if ((i + 101) % 2 != 0) {
            throw null;
        }
        String str = platform;
        int i3 = callIndex;
        stateIndex = (i3 + 105) % 128;
        if ((i3 + 105) % 2 == 0) {
            throw null;
        }
        return str;
    }

    /**
     * Stores the value, then takes its path from the parity of (stateIndex + 91) computed before
     * the assignment.
     */
    private void setCountryCode(String value) {
        int i = stateIndex;
        callIndex = (i + 91) % 128;
        boolean z = (i + 91) % 2 == 0;
        countryCode = value;
        if (z) {
            return;
        }
        throw null;
    }

    /**
     * Has no branch, so it always returns the field. The +95 write replaces the +29 one, leaving
     * callIndex at (stateIndex + 95) % 128.
     */
    private String getCountryCode() {
        int i = stateIndex;
        callIndex = (i + 29) % 128;
        int i2 = (i + 29) % 2;
        String str = countryCode;
        callIndex = (i + 95) % 128;
        int i4 = (i + 95) % 2;
        return str;
    }

    /**
     * Reads callIndex and writes stateIndex twice from that one snapshot. The +41 result stays and
     * its parity picks the exit.
     */
    private void setLocale(String value) {
        int i = callIndex;
        stateIndex = (i + 47) % 128;
        int i2 = (i + 47) % 2;
        locale = value;
        stateIndex = (i + 41) % 128;
        if ((i + 41) % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Reads the field only inside the even-parity branch of (stateIndex + 89).
     */
    private String getLocale() {
        int i = stateIndex;
        callIndex = (i + 89) % 128;
        boolean z = (i + 89) % 2 == 0;
        if (z) {
            return locale;
        }
        throw null;
    }

    /**
     * Stores the value before branching on the parity of (stateIndex + 67).
     */
    private void setCarrier(String value) {
        int i = stateIndex;
        callIndex = (i + 67) % 128;
        boolean z = (i + 67) % 2 == 0;
        carrier = value;
        if (z) {
            return;
        }
        throw null;
    }

    /**
     * Checks the parity of (stateIndex + 93) before reading the field. The stateIndex update after
     * the read has no effect on the result.
     */
    private String getCarrier() {
        int i = stateIndex;
        callIndex = (i + 93) % 128;
        boolean z = (i + 93) % 2 != 0;
        if (z) {
            throw null;
        }
        String str = carrier;
        int i2 = callIndex;
        stateIndex = (i2 + 117) % 128;
        int i3 = (i2 + 117) % 2;
        return str;
    }

    /**
     * Both callIndex writes come from the stateIndex read at entry, so the +43 write replaces the
     * +11 one once the method runs to its end.
     */
    private void setOsVersion(String value) {
        int i = stateIndex;
        callIndex = (i + 11) % 128;
        boolean z = (i + 11) % 2 != 0;
        osVersion = value;
        if (z) {
            int i2 = 15 / 0;
        }
        callIndex = (i + 43) % 128;
        int i3 = (i + 43) % 2;
    }

    /**
     * Reads stateIndex, writes callIndex and tests its parity, then moves stateIndex on from the
     * new callIndex before returning the field.
     */
    private String getOsVersion() {
        int i = stateIndex;
        callIndex = (i + 97) % 128;
        if ((i + 97) % 2 != 0) {
            throw null;
        }
        String str = osVersion;
        int i3 = callIndex;
        stateIndex = (i3 + 75) % 128;
        int i4 = (i3 + 75) % 2;
        return str;
    }

    /**
     * Has no branches. The value is always stored, and the counters chain from stateIndex to
     * callIndex to stateIndex.
     */
    private void setBundleId(String value) {
        int i = stateIndex;
        callIndex = (i + 103) % 128;
        int i2 = (i + 103) % 2;
        bundleId = value;
        int i3 = callIndex;
        stateIndex = (i3 + 79) % 128;
        int i4 = (i3 + 79) % 2;
    }

    /**
     * Reads callIndex and writes stateIndex twice from the same snapshot. The +17 write is the one
     * that remains.
     */
    private String getBundleId() {
        int i = callIndex;
        stateIndex = (i + 109) % 128;
        if ((i + 109) % 2 == 0) {
            throw null;
        }
        String str = bundleId;
        stateIndex = (i + 17) % 128;
        int i3 = (i + 17) % 2;
        return str;
    }

    /**
     * Has no branches and always stores the value. The counters chain from callIndex to stateIndex
     * to callIndex.
     */
    private void setTimestamp(String value) {
        int i = callIndex;
        stateIndex = (i + 37) % 128;
        int i2 = (i + 37) % 2;
        timestamp = value;
        int i3 = stateIndex;
        callIndex = (i3 + 111) % 128;
        int i4 = (i3 + 111) % 2;
    }

    /**
     * Reads the field before testing parity, so both exits hold the same string.
     */
    private Object getTimestamp() {
        int i = stateIndex;
        callIndex = (i + 41) % 128;
        boolean z = (i + 41) % 2 == 0;
        String str = timestamp;
        if (z) {
            return str;
        }
        int i2 = 46 / 0;
        return str;
    }

    /**
     * Stores the value before the parity test. The later write moves callIndex on from the current
     * stateIndex.
     */
    private void setSdkVersion(String value) {
        int i = stateIndex;
        callIndex = (i + 9) % 128;
        boolean z = (i + 9) % 2 != 0;
        sdkVersion = value;
        if (z) {
            throw null;
        }
        int i2 = stateIndex;
        callIndex = (i2 + 121) % 128;
        int i3 = (i2 + 121) % 2;
    }

    /**
     * Chains callIndex to stateIndex to callIndex, and the parity of the last sum picks the exit.
     */
    private Object getSdkVersion() {
        int i = callIndex;
        stateIndex = (i + 11) % 128;
        int i2 = (i + 11) % 2;
        String str = sdkVersion;
        int i3 = stateIndex;
        callIndex = (i3 + 77) % 128;
        boolean z = (i3 + 77) % 2 == 0;
        if (z) {
            return str;
        }
        throw null;
    }

    /**
     * Builds a fresh JSONObject from nine fields; timestamp, sdkVersion and userAgent are left
     * out. putOpt skips a pair whose key or value is null, so fields never set are simply missing
     * from the output. The fields are read directly, so the getters' counter updates do not happen
     * here.
     */
    private JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt(PayloadKeys.DEVICE_ID, deviceId);
            jSONObject.putOpt(PayloadKeys.SESSION_ID, sessionId);
            jSONObject.putOpt(PayloadKeys.APP_VERSION, appVersion);
            jSONObject.putOpt(PayloadKeys.PLATFORM, platform);
            jSONObject.putOpt(PayloadKeys.COUNTRY_CODE, countryCode);
            jSONObject.putOpt(PayloadKeys.LOCALE, locale);
            jSONObject.putOpt(PayloadKeys.CARRIER, carrier);
            jSONObject.putOpt(PayloadKeys.OS_VERSION, osVersion);
            jSONObject.putOpt(PayloadKeys.BUNDLE_ID, bundleId);
        } catch (JSONException e) {
            return jSONObject;
        }
        int i = callIndex;
        stateIndex = (i + 99) % 128;
        int i2 = (i + 99) % 2;
        return jSONObject;
    }

    // Resolves the command name to an accessor and invokes it.
    @Override
    public final Object execute(String method, List<Object> args, CallContext context) {
        // A null method throws NullPointerException at hashCode. Dispatch runs in two steps: find
        // an action number, then run it.
        int i = stateIndex;
        callIndex = (i + 85) % 128;
        // The default action 2 means setAppVersion. The -841872307 case keeps this value on a
        // match, so that name maps to setAppVersion without assigning it.
        int action = 2;
        int i2 = (i + 85) % 2;
        // The hash only narrows down the candidates. Each case confirms with equals, because
        // different strings can share a hash code; a failed match or an unknown hash sets -1,
        // which makes execute return null.
        switch (method.hashCode()) {
            case -2118395364:
                action = -1;
                // The expected name is built by decodeString at call time, with an offset computed
                // from platform calls. intern does not affect equals, which compares contents.
                if (method.equals(decodeString(null, null, 126 - MotionEvent.axisFromString(""), "").intern())) {
                    action = 7;
                }
                break;
            case -2061646392: {
                int indexOf = TextUtils.indexOf("", '0', 0, 0);
                action = -1;
                if (method.equals(decodeChars((char) (-1 - indexOf), 12 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        -16777166 - Color.rgb(0, 0, 0)).intern())) {
                    action = 12;
                }
                break;
            }
            case -1670022962:
                if (method.equals(decodeString(null, null, 127 - Color.blue(0), "").intern())) {
                    action = 20;
                    break;
                }
                action = -1;
                break;
            case -1616003519:
                if (method.equals(decodeString(null, null, 127 - Gravity.getAbsoluteGravity(0, 0), "").intern())) {
                    // On a match the action depends on counter parity. If (callIndex + 65) is
                    // even, the action is 5 (getUserAgent); otherwise it is 3 (getAppVersion).
                    // Example: callIndex 1 gives 66, which is even, so the action is 5.
                    int i3 = callIndex;
                    stateIndex = (i3 + 65) % 128;
                    if ((i3 + 65) % 2 == 0) {
                        action = 5;
                        break;
                    }
                    action = 3;
                    break;
                }
                action = -1;
                break;
            case -1585083924:
                if (!method.equals(decodeChars((char) (ViewConfiguration.getTouchSlop() >> 8),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 15,
                        MotionEvent.axisFromString("") + 21).intern())) {
                    action = -1;
                    break;
                }
                action = 4;
                break;
            case -1581443134: {
                char key = (char) (TextUtils.getOffsetBefore("", 0) + 23343);
                int length = Color.red(0) + 11;
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (method.equals(decodeChars(key, length,
                        105 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern())) {
                    action = 21;
                    break;
                }
                action = -1;
                break;
            }
            case -1448564938:
                if (method.equals(decodeString(null, null, 126 - TextUtils.indexOf("", '0', 0), "").intern())) {
                    action = 19;
                    break;
                }
                action = -1;
                break;
            case -1295434132:
                if (!method.equals(decodeString(null, null, 127 - (ViewConfiguration.getTapTimeout() >> 16), "").intern())) {
                    action = -1;
                    break;
                }
                action = 22;
                break;
            case -1207642840:
                if (method.equals(decodeString(null, null, TextUtils.indexOf("", '0', 0) + 128, "").intern())) {
                    action = 6;
                    break;
                }
                action = -1;
                break;
            case -1027873480: {
                if (!method.equals(decodeString(null, null, android.os.Process.getGidForName("") + 128, "").intern())) {
                    action = -1;
                    break;
                }
                // The matched name resolves by the parity of (stateIndex + 15): odd gives 11
                // (getCountryCode) and even gives 10 (setCountryCode). Example: stateIndex 0 gives
                // 15, which is odd, so the action is 11.
                int i3 = stateIndex;
                callIndex = (i3 + 15) % 128;
                if ((i3 + 15) % 2 != 0) {
                    action = 11;
                    break;
                }
                action = 10;
                break;
            }
            case -869156349:
                if (method.equals(decodeString(null, null, TextUtils.getCapsMode("", 0, 0) + 127, "").intern())) {
                    action = 24;
                    break;
                }
                action = -1;
                break;
            case -841872307: {
                char key = (char) KeyEvent.getDeadChar(0, 0);
                int length = View.MeasureSpec.getMode(0) + 13;
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (method.equals(decodeChars(key, length,
                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 8).intern())) {
                    // Leaving the loop here keeps the initial action 2.
                    break;
                }
                action = -1;
                break;
            }
            case -587837303: {
                char key = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 18415);
                int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 16;
                float complexToFloat = TypedValue.complexToFloat(0);
                if (!method.equals(decodeChars(key, length,
                        74 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                    action = -1;
                    break;
                }
                action = 16;
                break;
            }
            case -75693804:
                if (method.equals(decodeString(null, null, 126 - TextUtils.indexOf("", '0', 0), "").intern())) {
                    action = 1;
                    break;
                }
                action = -1;
                break;
            case 476302072: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (method.equals(decodeChars((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                        14 - (ViewConfiguration.getEdgeSlop() >> 16), 117 - KeyEvent.keyCodeFromString("")).intern())) {
                    action = 23;
                    break;
                }
                action = -1;
                break;
            }
            case 684328276:
                if (method.equals(decodeChars((char) TextUtils.getOffsetBefore("", 0),
                        12 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 110 - AndroidCharacter.getMirror('0')).intern())) {
                    int i3 = callIndex;
                    stateIndex = (i3 + 9) % 128;
                    // An odd sum selects 13 (getLocale). An even sum selects 67, which no case of
                    // the second switch handles, so execute returns null.
                    action = (i3 + 9) % 2 != 0 ? 13 : 67;
                    break;
                }
                action = -1;
                break;
            case 1014959530:
                if (method.equals(decodeString(null, null, 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), "").intern())) {
                    int i3 = stateIndex;
                    callIndex = (i3 + 103) % 128;
                    // An odd sum selects 122, which falls to the default and returns null. An even
                    // sum selects 18 (setBundleId).
                    action = (i3 + 103) % 2 != 0 ? 122 : 18;
                    break;
                }
                action = -1;
                break;
            case 1076166944:
                if (method.equals(decodeString(null, null, View.getDefaultSize(0, 0) + 127, "").intern())) {
                    action = 9;
                    break;
                }
                action = -1;
                break;
            case 1243605525: {
                char key = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 3549);
                int length = View.MeasureSpec.getSize(0) + 16;
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (method.equals(decodeChars(key, length,
                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 91).intern())) {
                    action = 17;
                    break;
                }
                action = -1;
                break;
            }
            case 1330288580: {
                if (!method.equals(decodeString(null, null, Gravity.getAbsoluteGravity(0, 0) + 127, "").intern())) {
                    action = -1;
                    break;
                }
                // These counter updates only move the shared state; the action is 11
                // (getCountryCode) whatever their parity.
                int i7 = stateIndex;
                callIndex = (i7 + 11) % 128;
                int i8 = (i7 + 11) % 2;
                int i9 = callIndex;
                stateIndex = (i9 + 89) % 128;
                int i10 = (i9 + 89) % 2;
                action = 11;
                break;
            }
            case 1390601082:
                if (method.equals(decodeString(null, null, TextUtils.indexOf("", '0') + 128, "").intern())) {
                    action = 14;
                    break;
                }
                action = -1;
                break;
            case 1799130848: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (method.equals(decodeChars((char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        16 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        35 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    action = 5;
                    break;
                }
                action = -1;
                break;
            }
            case 1850298156:
                if (method.equals(decodeString(null, null, TextUtils.indexOf("", '0', 0, 0) + 128, "").intern())) {
                    int i10 = stateIndex;
                    callIndex = (i10 + 91) % 128;
                    int i11 = (i10 + 91) % 2;
                    action = 8;
                    break;
                }
                action = -1;
                break;
            case 1951713542:
                if (method.equals(decodeString(null, null, 127 - (android.os.Process.myTid() >> 22), "").intern())) {
                    int i12 = callIndex;
                    stateIndex = (i12 + 95) % 128;
                    int i13 = (i12 + 95) % 2;
                    action = 15;
                    break;
                }
                action = -1;
                break;
            case 1984415776: {
                char key = (char) KeyEvent.keyCodeFromString("");
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (method.equals(decodeChars(key, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 7,
                        Color.alpha(0)).intern())) {
                    int i13 = stateIndex;
                    callIndex = (i13 + 111) % 128;
                    int i14 = (i13 + 111) % 2;
                    action = 0;
                    break;
                }
                action = -1;
                break;
            }
            default:
                action = -1;
                break;
        }
        // Even actions 0 to 22 are setters that read argument 0 as a String and return null. Odd
        // actions 1 to 23 are the matching getters, 24 returns toJson, and anything else returns
        // null.
        switch (action) {
            case 0:
                setDeviceId(BaseCommand.getArg(args, 0, String.class));
                return null;
            case 1:
                return getDeviceId();
            case 2:
                setAppVersion(BaseCommand.getArg(args, 0, String.class));
                return null;
            case 3:
                return getAppVersion();
            case 4:
                setUserAgent(BaseCommand.getArg(args, 0, String.class));
                return null;
            case 5:
                return getUserAgent();
            case 6:
                setSessionId(BaseCommand.getArg(args, 0, String.class));
                return null;
            case 7:
                return getSessionId();
            case 8:
                setPlatform(BaseCommand.getArg(args, 0, String.class));
                return null;
            case 9:
                return getPlatform();
            case 10:
                setCountryCode(BaseCommand.getArg(args, 0, String.class));
                return null;
            case 11:
                return getCountryCode();
            case 12:
                setLocale(BaseCommand.getArg(args, 0, String.class));
                return null;
            case 13:
                return getLocale();
            case 14:
                setCarrier(BaseCommand.getArg(args, 0, String.class));
                return null;
            case 15:
                return getCarrier();
            case 16:
                setOsVersion(BaseCommand.getArg(args, 0, String.class));
                return null;
            case 17:
                return getOsVersion();
            case 18:
                setBundleId(BaseCommand.getArg(args, 0, String.class));
                return null;
            case 19:
                return getBundleId();
            case 20:
                setTimestamp(BaseCommand.getArg(args, 0, String.class));
                return null;
            case 21:
                return getTimestamp();
            case 22:
                setSdkVersion(BaseCommand.getArg(args, 0, String.class));
                return null;
            case 23:
                return getSdkVersion();
            case 24:
                return toJson();
            default:
                return null;
        }
    }

    // XOR-decodes a slice of the static key table.
    private static String decodeChars(char key, int length, int offset) {
        // The loop position lives in the static CipherState.index, so the lock keeps concurrent
        // callers from overwriting each other's position. Output length equals length: zero gives
        // an empty string, and a negative length throws NegativeArraySizeException.
        synchronized (CipherState.lock) {
            char[] cArr = new char[length];
            CipherState.index = 0;
            while (true) {
                int i = CipherState.index;
                if (i >= length) {
                    return new String(cArr);
                }
                // Multiplication binds tighter than XOR, so i * keyMask is formed as a long, XORed
                // with the table char and key, then cut to 16 bits. At i = 0 the product is zero,
                // so the first char is keyTable[offset] ^ key.
                cArr[i] = (char) (keyTable[offset + i] ^ i * keyMask ^ key);
                // Advances the local position and writes it back to the shared index, which ends
                // the loop once it reaches length.
                i++;
                CipherState.index = i;
            }
        }
    }

    // Decodes a string by reverse lookup into the static char table.
    private static String decodeString(String source, int[] codes, int offset, String encoded) {
        // Each branch fills its output in reverse: position i takes input element length - 1 - i,
        // so for length 3, out[0] comes from the last element. The byte branch adds offset to the
        // signed byte, the other two subtract it, and all three subtract shift from the char they
        // look up.
        try {
            byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            char[] charArray = source != null ? source.toCharArray() : null;
            // As in decodeChars, the loop length and index are static fields of DecodeState, so
            // the whole decode holds DecodeState.lock.
            synchronized (DecodeState.lock) {
                char[] cArr = charTable;
                int i = shift;
                if (useSwappedKeys) {
                    DecodeState.length = bytes.length;
                    char[] cArr2 = new char[DecodeState.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        int i2 = DecodeState.index;
                        cArr2[i2] = (char) (cArr[bytes[(DecodeState.length - 1) - i2] + offset] - i);
                        DecodeState.index = i2 + 1;
                    }
                    return new String(cArr2);
                } else if (useKeyTable) {
                    DecodeState.length = charArray.length;
                    char[] cArr3 = new char[DecodeState.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        int i3 = DecodeState.index;
                        cArr3[i3] = (char) (cArr[charArray[(DecodeState.length - 1) - i3] - offset] - i);
                        DecodeState.index = i3 + 1;
                    }
                    return new String(cArr3);
                } else {
                    DecodeState.length = codes.length;
                    char[] cArr4 = new char[DecodeState.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        int i4 = DecodeState.index;
                        cArr4[i4] = (char) (cArr[codes[(DecodeState.length - 1) - i4] - offset] - i);
                        DecodeState.index = i4 + 1;
                    }
                    return new String(cArr4);
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Generic erasure makes the cast unchecked, so the original throwable is thrown as is, while
     * callers see only an unchecked type. The RuntimeException return type lets callers write
     * throw rethrow(th) to end a path, even though the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Holds a small set of event fields and exposes them through a string-named command interface.
 * invoke maps each action string to a getter or setter, to buildFingerprint or to toJson, and
 * returns null for anything it does not recognise. Every action name and fingerprint fragment is
 * produced at call time by decodeText or decodeChars. Those decoders read static cipher tables
 * under shared locks, because their loop counters live in static state. toJson is the only
 * serialised view: it writes the event name, the prefix, the ratio when set and the flag when
 * true.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Command handler that holds event data, exposes it through named actions
 * and serialises it to JSON.
 */
public class ScriptBridge extends BaseCommand implements CommandHandler {

    /**
     * Starts empty rather than null, so toJson writes an empty prefix and buildFingerprint adds
     * nothing for it until an action sets one.
     */
    private String prefix = "";

    // ── Event data ─────────────────────────────────────────────
    private String eventName, label;
    /**
     * -1 marks the ratio as unset. toJson only writes it when it is strictly greater than -1, so
     * 0.0 is written but -1.0 or -2.5 is not.
     */
    private double ratio = -1;
    /**
     * Chooses which suffix buildFingerprint appends. It is only read and written through actions
     * and is never serialised by toJson.
     */
    private boolean enabled;

    /**
     * When true, toJson adds a boolean entry to the data object.
     */
    private boolean flagB = false;

    public final void setEventName(String eventName) {
        this.eventName = eventName;
    }

    private String getEventName() {
        return eventName;
    }

    private void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    private String getPrefix() {
        return prefix;
    }

    /**
     * Optional ratio associated with the event; only serialised when greater than -1
     */
    public final void setRatio(Double ratio) {
        this.ratio = ratio;
    }

    private Double getRatio() {
        return ratio;
    }

    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setFlagB(boolean flagB) {
        this.flagB = flagB;
    }

    private boolean isFlagB() {
        return flagB;
    }

    private boolean getEnabled() {
        return enabled;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    private String getLabel() {
        return label;
    }

    // ── Fingerprinting ───────────────────────────────────────────

    private String buildFingerprint() {

        // The suffix is chosen by enabled: one decodeText call when true, another decodeText call
        // with a different flag when false.
        String suffix;
        if (getEnabled()) {
            suffix = decodeText(null, null, -(ViewConfiguration.getScrollBarSize() >> 8) + 127, "").intern();
        } else {
            // The sign of the maximum volume becomes -1, 0 or 1 and shifts the decoder flag by
            // that amount.
            float maxVolume = AudioTrack.getMaxVolume();
            suffix = decodeText(null, null, 128 - (maxVolume > 0 ? 1 : (maxVolume == 0 ? 0 : -1)), "").intern();
        }
        // The result joins decoded lead text, then the caller-set prefix, then a decodeChars
        // fragment, then the suffix. Each decoded piece is interned before joining.
        return decodeText(null, null, 127 - Color.red(0), "")
                .intern() + this.prefix
                + decodeChars((char) (19820 + (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                        1 - (ViewConfiguration.getTapTimeout() >> 16),
                        ViewConfiguration.getTouchSlop() >> 8).intern()
                + suffix;
    }

    // ── Serialisation ────────────────────────────────────────────

    /** Serialises the event state to a JSON object for reporting or display. */
    public final JSONObject toJson() {

        // The outer object carries only the nested data entry and stays empty if data ends up
        // empty.
        JSONObject o = new JSONObject();

        JSONObject data = new JSONObject();
        // A JSONException here skips the remaining puts, so later entries may be missing while
        // earlier ones stay.
        try {
            // org.json removes the key when the value is null, so an unset event name leaves no
            // entry.
            data.put(Keys.KEY_EVENT_NAME, eventName);

            // After setRatio(0.25) the entry is written; with the default -1 it is left out.
            if (ratio > -1) {
                data.put(Keys.KEY_RATIO, ratio);
            }

            data.put(Keys.KEY_PREFIX, prefix);
        } catch (JSONException ignored) {
        }

        try {
            // The flag is only attached to a non-empty data object. With no entries at all, the
            // result is an empty object.
            if (data.length() > 0) {
                    if (flagB) {
                        data.put(Keys.KEY_FLAG, true);
                    }
                o.put(Keys.KEY_DATA, data);
            }
        } catch (JSONException ignored) {
        }

        return o;
    }


    /**
     * Each case first matches the precomputed hash of an action name, then compares the full
     * string. A different action whose hash collides therefore falls through to null instead of
     * running the wrong handler. Setters return null except the flag setter, and getters return
     * the current field.
     */
    @Override
    public final Object invoke(String action, List<Object> args, CallContext ctx) {
        // Dispatch on the hash first, then confirm against the decoded action name
        switch (action.hashCode()) {
            case 1006114614:
                if (action.equals(decodeText(null, null, Gravity.getAbsoluteGravity(0, 0) + 127, "").intern())) {
                    // The first argument, typed through getArg, replaces the event name; the
                    // prefix, ratio, enabled and label actions work the same way.
                    setEventName(getArg(args, 0, String.class));
                }
                return null;
            case -1457409854:
                if (action.equals(decodeText(null, null, View.MeasureSpec.makeMeasureSpec(0, 0) + 127, "").intern())) {
                    return getEventName();
                }
                return null;
            case 1009851624: {
                // Both packed positions are reduced to their sign, -1, 0 or 1, which shifts the
                // decodeChars key character and the table start.
                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (action.equals(decodeChars((char) (18172 + (packedGroup < 0 ? -1 : (packedGroup == 0 ? 0 : 1))),
                        22 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        -(packedChild < 0 ? -1 : (packedChild == 0 ? 0 : 1))).intern())) {
                    setPrefix(getArg(args, 0, String.class));
                }
                return null;
            }
            case -303276684:
                if (action.equals(decodeText(null, null, 127 - (KeyEvent.getMaxKeyCode() >> 16), "").intern())) {
                    return getPrefix();
                }
                return null;
            case -1033133001:
                if (action.equals(decodeChars((char) (44490 + Drawable.resolveOpacity(0, 0)),
                        12 - (ViewConfiguration.getTapTimeout() >> 16), Drawable.resolveOpacity(0, 0) + 23).intern())) {
                    setRatio(getArg(args, 0, Double.class));
                }
                return null;
            case 1712841667: {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                long elapsed = SystemClock.elapsedRealtime();
                if (action.equals(decodeChars((char) (fraction > 0 ? 1 : (fraction == 0 ? 0 : -1)),
                        12 - TextUtils.getOffsetAfter("", 0),
                        36 - (elapsed < 0 ? -1 : (elapsed == 0 ? 0 : 1))).intern())) {
                    return getRatio();
                }
                return null;
            }
            case 701278346:
                if (action.equals(decodeText(null, null, (ViewConfiguration.getScrollBarSize() >> 8) + 127, "").intern())) {
                    setEnabled(getArg(args, 0, Boolean.class));
                }
                return null;
            case 1641431166:
                if (action.equals(decodeText(null, null, ExpandableListView.getPackedPositionType(0L) + 127, "").intern())) {
                    return getEnabled();
                }
                return null;
            case -1679773410:
                if (action.equals(decodeText(null, null, View.getDefaultSize(0, 0) + 127, "").intern())) {
                    setLabel(getArg(args, 0, String.class));
                }
                return null;
            case 91962794:
                if (action.equals(decodeText(null, null, 127 - (ViewConfiguration.getJumpTapTimeout() >> 16), "").intern())) {
                    return getLabel();
                }
                return null;
            case 1314266045:
                if (action.equals(decodeText(null, null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "").intern())) {
                    // Unlike the other setters, this action returns the flag it has just stored.
                    setFlagB(getArg(args, 0, Boolean.class));
                    // Setting the flag also returns its new value
                    return isFlagB();
                }
                return null;
            case 1402845873:
                if (action.equals(decodeText(null, null, ImageFormat.getBitsPerPixel(0) + 128, "").intern())) {
                    return isFlagB();
                }
                return null;
            case -2010356102:
                if (action.equals(decodeChars((char) (64354 - TextUtils.getOffsetAfter("", 0)),
                        21 - (ViewConfiguration.getEdgeSlop() >> 16),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 47).intern())) {
                    return buildFingerprint();
                }
                return null;
            case -869156349: {
                float minVolume = AudioTrack.getMinVolume();
                if (action.equals(decodeChars((char) (22179 + (minVolume > 0 ? 1 : (minVolume == 0 ? 0 : -1))),
                        Color.rgb(0, 0, 0) + 16777222, 68 + KeyEvent.keyCodeFromString("")).intern())) {
                    return toJson();
                }
                return null;
            }

            // Any action without a matching hash is ignored and answered with null.
            default:
                return null;
        }
    }


    // Decode family 1 (Chars)
    private static final long cipherKeyBridge = -6489209827941943081L;
    /**
     * XOR source for decodeChars; each output character reads one entry, starting at the counter
     * passed in.
     */
    private static final char[] cipherTableBridge = {};

    // Decode family 2 (Text)
    private static final char[] cipherTextBridge = {};
    /**
     * Subtracted from every entry decodeText looks up, after the lookup.
     */
    private static int textOffsetBridge = 154;

    // Select which input decodeText reads
    private static boolean resA = true;
    /**
     * resA is checked first, so while it is true decodeText takes the encoded-bytes path and
     * ignores data and table.
     */
    private static boolean resB = true;

    /**
     * Builds a string by walking the chosen input backwards. Output position i reads input element
     * length-1-i and adds flag (bytes path) or subtracts it (other paths) to form a table index.
     * It then looks up cipherTextBridge and subtracts textOffsetBridge. For a three-element input,
     * out[0] comes from the last element and out[2] from the first.
     */
    private static String decodeText(String data, int[] table, int flag, String encoded) {
        try {
            // A null encoded string leaves payload null; the payload path then throws, and the
            // catch passes that exception on unchanged.
            byte[] payload = encoded != null ? encoded.getBytes("") : null;

            char[] chars = (data != null) ? data.toCharArray() : null;

            char[] out;
            // ReverseDecodeState keeps its index and length in static fields, so the lock stops
            // concurrent decodes from overwriting each other's counters.
            synchronized (ReverseDecodeState.lock) {
                char[] cipherTable = cipherTextBridge;
                int offset = textOffsetBridge;

                if (resA) {
                    out = new char[ReverseDecodeState.length = payload.length];
                    ReverseDecodeState.index = 0;

                    for (; ReverseDecodeState.index < ReverseDecodeState.length; ) {
                        // Java evaluates the left-hand index before the right side runs index++.
                        // So out[i] receives the entry for payload[len-1-i], and the counter then
                        // moves to i+1.
                        out[ReverseDecodeState.index] = (char) (cipherTable[payload[(ReverseDecodeState.length - 1) - (ReverseDecodeState.index++)] + flag] - offset);
                    }
                    return new String(out);
                }

                if (resB) {
                    out = new char[ReverseDecodeState.length = chars.length];
                    ReverseDecodeState.index = 0;

                    for (; ReverseDecodeState.index < ReverseDecodeState.length; ) {
                        out[ReverseDecodeState.index] = (char) (cipherTable[chars[(ReverseDecodeState.length - 1) - (ReverseDecodeState.index++)] - flag] - offset);
                    }
                    return new String(out);
                }

                // Fallback when both switches are false: the same reversed walk, over the int
                // table.
                out = new char[ReverseDecodeState.length = table.length];
                ReverseDecodeState.index = 0;

                for (; ReverseDecodeState.index < ReverseDecodeState.length; ) {
                    out[ReverseDecodeState.index] = (char) (cipherTable[table[(ReverseDecodeState.length - 1) - (ReverseDecodeState.index++)] - flag] - offset);
                }
                return new String(out);
            }
        } catch (Throwable thrown) {
            // Any failure, including a checked one, leaves through rethrow without being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Produces seed characters, where result[i] is cipherTableBridge[counter + i] XOR (i times
     * cipherKeyBridge) XOR keyChar. At i = 0 the key product is zero, so the first character is
     * just the table entry XOR keyChar. A seed of 0 gives an empty string.
     */
    private static String decodeChars(char keyChar, int seed, int counter) {
        char key = keyChar;

        synchronized (XorDecodeState.lock) {
            // seed is the output length and must not be negative, and counter + seed must stay
            // within the table.
            char[] result = new char[seed];
            XorDecodeState.index = 0;
            while (XorDecodeState.index < seed) {
                // The XOR yields a long, and the char cast keeps only its low 16 bits, so only
                // those bits of the key product affect each character.
                result[XorDecodeState.index] = (char) (cipherTableBridge[counter + XorDecodeState.index] ^ XorDecodeState.index * cipherKeyBridge ^ key);
                XorDecodeState.index++;
            }
            return new String(result);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original throwable propagates as is. The
        // RuntimeException return type lets callers write throw rethrow(x), so the compiler sees
        // that branch end.
        throw (T) thrown;
    }
}

/*
 * Holds one session record (a name, device statistics, a token, a URL, a tag list and a JSON
 * object of extras) and exposes it through invoke, which turns a command name into a call to one
 * private accessor. invoke first switches on the name's hash, confirms the match with equals
 * against a string built by decryptWide or decryptString, and then runs a getter, setter, reader,
 * writer, hasData or toJson. Most members also step the static counters flowCounter and flowState,
 * which every instance shares. The read and write methods keep name, token, URL and tags as
 * entries inside extras, apart from the plain fields, and toJson emits both.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers reach this record only through invoke; the private members are reached through its
 * command table, and arguments arrive as a List that getArgument reads by position and type.
 */
public class SessionPayload2 extends BaseCommand implements CommandHandler {
    /**
     * Static, so every instance and thread shares it with flowState; each accessor adds a constant
     * to one counter and stores the sum modulo 128 in the other, so both stay within 0..127 once
     * written.
     */
    private static int flowCounter = 1;
    private static int flowState;
    /**
     * decryptWide reads from byteTable when that reference is non-null and from shortTable
     * otherwise.
     */
    private static short[] shortTable;
    /**
     * Added to decryptWide's first argument to give the first character of its result.
     */
    private static int charBase = -1473074536;
    /**
     * Added to decryptWide's length argument and to any length read from a table.
     */
    private static int lengthBias = 23;
    /**
     * Added to every index decryptWide uses into byteTable or shortTable.
     */
    private static int tableOffset = 1968879278;
    private static byte[] byteTable = {};
    /**
     * Passed to CipherState3.transform and multiplied into each character mask in decryptString.
     */
    private static long cipherSeed = 4809902844374827379L;
    private String token;
    private String url;
    /**
     * Kept as a DeviceStats object, but invoke moves it in and out as an int code through
     * DeviceStats.of and getCode.
     */
    private DeviceStats deviceInfo;
    /**
     * addTag keeps this list free of null, empty and duplicate strings; it is final, and getTags
     * hands out this same instance, so changes a caller makes to it change this record.
     */
    private final List<String> tags = new ArrayList<>();
    private String name;
    /**
     * Holds the values that the read and write methods store under PayloadKeys; toJson embeds its
     * string form, not a nested object.
     */
    private final JSONObject extras = new JSONObject();

    /**
     * Writes flowCounter as (flowState + 57) % 128 and then (flowState + 3) % 128, both from the
     * flowState read at entry.
     */
    private String getName() {
        int i2 = flowState;
        int i3 = i2 + 57;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        String str = this.name;
        int i5 = i2 + 3;
        flowCounter = i5 % 128;
        // The name field, which may be null, is returned on this branch when flowState + 3 is odd,
        // that is when flowState is even; for example, flowState 4 gives 7.
        if ((i5 % 2 == 0 ? 0 : 1) == 1) {
            return str;
        }
        try {
            throw null;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    /**
     * Both counter writes derive from the flowCounter read at entry, so the second write wins:
     * flowState ends as (flowCounter + 85) % 128; flowCounter 50 gives 135 % 128 = 7.
     */
    private void setName(String str) {
        int i2 = flowCounter;
        int i3 = i2 + 55;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        // Null is stored as is; toJson then writes neither the name nor the device code.
        this.name = str;
        int i5 = i2 + 85;
        flowState = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * The counter steps are chained: flowCounter 1 makes flowState 68, then flowCounter (68 + 89)
     * % 128 = 29. The field is returned as is, possibly null.
     */
    private DeviceStats getDeviceInfo() {
        int i2 = flowCounter + 67;
        int i3 = flowState = i2 % 128;
        int i4 = i2 % 2;
        DeviceStats deviceStats = this.deviceInfo;
        int i5 = i3 + 89;
        flowCounter = i5 % 128;
        int i6 = i5 % 2;
        return deviceStats;
    }

    private void setDeviceInfo(DeviceStats deviceStats) {
        int i2 = flowCounter;
        int i3 = i2 + 105;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        // invoke passes the object produced by DeviceStats.of from an Integer argument.
        this.deviceInfo = deviceStats;
        int i5 = i2 + 109;
        flowState = i5 % 128;
        int i6 = i5 % 2;
    }

    private String getToken() {
        int i2 = flowCounter + 97;
        flowState = i2 % 128;
        String str;
        // The branch depends on the parity of flowCounter + 97; it is even when flowCounter is
        // odd, as with the starting value 1, and the token is then returned directly.
        if ((i2 % 2 != 0 ? 3 : 34) != 3) {
            str = this.token;
        } else {
            str = this.token;
            try {
                int i3 = 77 / 0;
            } catch (Throwable th2) {
                throw th2;
            }
        }
        return str;
    }

    private void setToken(String str) {
        int i2 = flowState;
        int i3 = i2 + 125;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        // The field is assigned before the parity check below, so the new token is already stored
        // whichever branch follows.
        this.token = str;
        int i5 = i2 + 7;
        flowCounter = i5 % 128;
        if ((i5 % 2 == 0 ? 1 : 0) != 0) {
            try {
                int i6 = 92 / 0;
                return;
            } catch (Throwable th2) {
                throw th2;
            }
        }
    }

    /**
     * The field is returned unchanged, and flowCounter ends as (flowState + 103) % 128 using the
     * flowState read at entry.
     */
    private String getUrl() {
        int i2 = flowState;
        int i3 = i2 + 121;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        String str = this.url;
        int i5 = i2 + 103;
        flowCounter = i5 % 128;
        int i6 = i5 % 2;
        return str;
    }

    private void setUrl(String str) {
        int i2 = flowCounter;
        int i3 = i2 + 85;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        // Stored without checks; null or empty URLs are allowed, and toJson skips a null one.
        this.url = str;
        int i5 = i2 + 15;
        flowState = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * The list itself is returned, not a copy, so later addTag calls show through to the caller.
     */
    private List<String> getTags() {
        int i2 = flowState + 19;
        flowCounter = i2 % 128;
        // The list is returned on this branch when flowState + 19 is odd, that is when flowState
        // is even.
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
            return this.tags;
        }
        try {
            throw null;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so neither is ever added; a string already
     * present is also skipped, so adding "a" twice leaves one "a".
     */
    private void addTag(String str) {
        int i2 = flowCounter + 71;
        flowState = i2 % 128;
        int i3 = i2 % 2 != 0 ? 1 : 0;
        int c2 = 30;
        if (i3 != 0) {
            boolean isEmpty = TextUtils.isEmpty(str);
            try {
                int i4 = 30 / 0;
            } catch (Throwable th2) {
                throw th2;
            }
            if (isEmpty) {
                int i5 = flowCounter + 5;
                flowState = i5 % 128;
                int i6 = i5 % 2;
                return;
            }
        } else if ((!TextUtils.isEmpty(str) ? 87 : c2) != 87) {
            int i5 = flowCounter + 5;
            flowState = i5 % 128;
            int i6 = i5 % 2;
            return;
        }
        // contains uses String.equals, so "A" and "a" are both kept; the check scans the whole
        // list, so each add costs time linear in the tag count.
        if ((!this.tags.contains(str) ? 18 : 83) != 83) {
            this.tags.add(str);
        }
        int i7 = flowCounter + 5;
        flowState = i7 % 128;
        int i8 = i7 % 2;
    }

    /**
     * Each element goes through addTag, so the same empty and duplicate filtering applies; list
     * must be non-null because iterator() is called on it directly.
     */
    private void addTags(List<String> list) {
        int i2 = flowCounter + 59;
        flowState = i2 % 128;
        Iterator<String> iterator;
        if (i2 % 2 != 0) {
            iterator = list.iterator();
            try {
                int i3 = 36 / 0;
            } catch (Throwable th2) {
                throw th2;
            }
        } else {
            iterator = list.iterator();
        }
        while (true) {
            if ((iterator.hasNext() ? 43 : 2) != 43) {
                return;
            }
            int i3 = flowState + 63;
            flowCounter = i3 % 128;
            if ((i3 % 2 == 0 ? 10 : 64) != 10) {
                // invoke hands in a raw List from getArgument, so an element that is not a String
                // fails the cast here, as iterator.next() is typed String.
                addTag(iterator.next());
                continue;
            }
            addTag(iterator.next());
            try {
                throw null;
            } catch (Throwable th2) {
                throw th2;
            }
        }
    }

    /**
     * Reads from extras, not from the name field, so setName and writeName never see each other's
     * values; org.json's optString gives "" when the key is absent.
     */
    private String readName() {
        int i2 = flowState + 113;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        // A value stored by writeName is returned in its string form.
        String optString = this.extras.optString(PayloadKeys.NAME);
        int i4 = flowCounter + 29;
        flowState = i4 % 128;
        if ((i4 % 2 != 0 ? 23 : 67) != 23) {
            return optString;
        }
        try {
            int i5 = 95 / 0;
            return optString;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    /**
     * Writes the name into extras under PayloadKeys.NAME; a null str removes that key, because
     * org.json's put drops the mapping for a null value.
     */
    private void writeName(String str) {
        int i2 = flowState + 59;
        flowCounter = i2 % 128;
        int i3 = i2 % 2 == 0 ? 74 : 64;
        stored: {
            try {
                // i3 is 64 when flowState + 59 is odd, that is when flowState is even; this branch
                // stores the value and skips to the counter update.
                if (i3 == 64) {
                    this.extras.put(PayloadKeys.NAME, str);
                    break stored;
                }
                this.extras.put(PayloadKeys.NAME, str);
            } catch (JSONException unused) {
                return;
            }
            try {
                throw null;
            } catch (Throwable th2) {
                throw th2;
            }
        }
        // flowState becomes (flowCounter + 51) % 128, and the method returns here when that sum is
        // even.
        int i4 = flowCounter + 51;
        flowState = i4 % 128;
        if ((i4 % 2 != 0 ? 73 : 44) == 44) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    /**
     * Like readName, this reads extras under PayloadKeys.TOKEN and is independent of the token
     * field; a missing key gives "".
     */
    private String readToken() {
        int i2 = flowCounter + 111;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        String optString = this.extras.optString(PayloadKeys.TOKEN);
        int i4 = flowState + 59;
        flowCounter = i4 % 128;
        // The string is returned when flowState + 59 is odd, that is when flowState is even.
        if ((i4 % 2 == 0 ? 70 : 74) != 70) {
            return optString;
        }
        try {
            throw null;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    /**
     * A null str removes the TOKEN entry from extras; when put throws, the method returns before
     * the second counter step.
     */
    private void writeToken(String str) {
        int i2 = flowState + 99;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        try {
            this.extras.put(PayloadKeys.TOKEN, str);
        } catch (JSONException unused) {
            return;
        }
        int i4 = flowState + 9;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Declared as Object but yields the String from optString, "" when PayloadKeys.URL is missing;
     * invoke returns it as is for command 15.
     */
    private Object readUrl() {
        int i2 = flowState + 53;
        flowCounter = i2 % 128;
        // The value is returned on this branch when flowState + 53 is odd, that is when flowState
        // is even.
        if ((i2 % 2 == 0 ? 2 : 77) != 2) {
            return this.extras.optString(PayloadKeys.URL);
        }
        this.extras.optString(PayloadKeys.URL);
        try {
            throw null;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    /**
     * Stores under PayloadKeys.URL in extras; the url field is untouched, so getUrl and readUrl
     * can differ.
     */
    private void writeUrl(String str) {
        int i2 = flowCounter + 61;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        try {
            this.extras.put(PayloadKeys.URL, str);
        } catch (JSONException unused) {
            return;
        }
        int i4 = flowState + 105;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Reads PayloadKeys.TAGS from extras as a single string; it is unrelated to the tags list,
     * which toJson writes under the same key at the top level.
     */
    private String readTags() {
        int i2 = flowCounter + 79;
        flowState = i2 % 128;
        // The branch is taken when flowCounter + 79 is even, that is when flowCounter is odd.
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            String optString = this.extras.optString(PayloadKeys.TAGS);
            int i3 = flowState + 69;
            flowCounter = i3 % 128;
            if ((i3 % 2 == 0 ? 31 : 91) != 91) {
                try {
                    int i4 = 20 / 0;
                    return optString;
                } catch (Throwable th2) {
                    throw th2;
                }
            }
            return optString;
        }
        this.extras.optString(PayloadKeys.TAGS);
        try {
            throw null;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    /**
     * Stores one string under PayloadKeys.TAGS in extras, not a JSON array, so readTags returns
     * exactly what was written here.
     */
    private void writeTags(String str) {
        int i2 = flowState + 61;
        flowCounter = i2 % 128;
        int i3 = i2 % 2 == 0 ? 0 : 1;
        try {
            // i3 is 1 when flowState + 61 is odd, that is when flowState is even; that branch
            // returns right after the put.
            if (i3 == 1) {
                this.extras.put(PayloadKeys.TAGS, str);
                return;
            }
            this.extras.put(PayloadKeys.TAGS, str);
        } catch (JSONException unused) {
            return;
        }
        int i4 = 43 / 0;
    }

    /**
     * Returns the live JSONObject, so entries a caller adds to it appear in later toJson output.
     */
    private JSONObject getExtras() {
        int i2 = flowState;
        int i3 = i2 + 71;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        JSONObject jSONObject = this.extras;
        int i5 = i2 + 13;
        flowCounter = i5 % 128;
        // The object is returned when flowState + 13 is odd, that is when flowState is even.
        if ((i5 % 2 == 0 ? 0 : 1) == 1) {
            return jSONObject;
        }
        try {
            throw null;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    /**
     * Answers whether any plain field holds data; extras are not examined, so a record with only
     * extras counts as empty. The result is a boxed Boolean.
     */
    private Object hasData() {
        int i2 = flowState + 111;
        flowCounter = i2 % 128;
        // This branch runs when flowState + 111 is odd, that is when flowState is even.
        if (i2 % 2 != 0) {
            boolean isEmpty = TextUtils.isEmpty(this.name);
            boolean z2 = false;
            // false comes only when name, token and url are all null or "" and tags is empty; for
            // example, name "", token null, url "" and one tag gives true.
            if ((isEmpty ? 0 : 1) == 0 && TextUtils.isEmpty(this.token) && TextUtils.isEmpty(this.url)) {
                int i3 = flowState + 53;
                flowCounter = i3 % 128;
                if ((i3 % 2 == 0 ? 1 : 0) != 0) {
                    this.tags.size();
                    try {
                        throw null;
                    } catch (Throwable th2) {
                        throw th2;
                    }
                }
                // A non-empty tag list skips the return and reaches the true result below.
                if ((this.tags.size() > 0 ? 4 : 82) == 82) {
                    return z2;
                }
            }
            int i4 = flowState + 61;
            flowCounter = i4 % 128;
            int i5 = i4 % 2;
            z2 = true;
            return z2;
        }
        TextUtils.isEmpty(this.name);
        try {
            throw null;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    /**
     * Builds a fresh JSONObject on every call; putOpt skips null values, so an unset token or url
     * adds no key. On a JSONException the fields written so far are returned.
     */
    private JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            identity: {
                String str = this.name;
                // Name and device code go in together or not at all: name "s" with deviceInfo null
                // writes neither key.
                if (str == null) {
                    break identity;
                }
                int i2 = flowCounter;
                int i3 = i2 + 7;
                flowState = i3 % 128;
                int i4 = i3 % 2;
                if (this.deviceInfo == null) {
                    break identity;
                }
                i2 += 109;
                flowState = i2 % 128;
                // i2 is now flowCounter + 109, which is even when flowCounter is odd; this branch
                // writes both keys and moves on to the rest.
                if (i2 % 2 == 0) {
                    jSONObject.putOpt(PayloadKeys.NAME, str);
                    jSONObject.putOpt(PayloadKeys.DEVICE_INFO, this.deviceInfo.getCode());
                    break identity;
                }
                jSONObject.putOpt(PayloadKeys.NAME, str);
                jSONObject.putOpt(PayloadKeys.DEVICE_INFO, this.deviceInfo.getCode());
                throw null;
            }
            jSONObject.putOpt(PayloadKeys.TOKEN, this.token);
            jSONObject.putOpt(PayloadKeys.URL, this.url);
            // An empty tag list adds no TAGS key, not an empty array.
            if (this.tags.size() > 0) {
                jSONObject.putOpt(PayloadKeys.TAGS, new JSONArray(this.tags));
            }
            // An empty extras object is left out; otherwise it goes in as its toString text, so
            // readers must parse that value again.
            if (this.extras.length() <= 0) {
                return jSONObject;
            }
            int i5 = flowCounter + 89;
            flowState = i5 % 128;
            // The parity of flowCounter + 89 picks the branch; it is even when flowCounter is odd,
            // and the extras string is then added and the object returned.
            if (i5 % 2 == 0) {
                jSONObject.putOpt(PayloadKeys.EXTRAS, this.extras.toString());
                return jSONObject;
            }
            jSONObject.putOpt(PayloadKeys.EXTRAS, this.extras.toString());
            throw null;
        } catch (JSONException unused) {
            return jSONObject;
        }
    }

    /**
     * Two stages: the first switch maps methodName to a command number and the second runs that
     * command. Names that match nothing give command -1 and a null result. methodName must be
     * non-null, since hashCode is called on it.
     */
    @Override
    public final Object invoke(String methodName, List<Object> arguments, CallContext context) {
        // The hash only narrows the search; each case still compares against the full string, so
        // another name with the same hash gets -1.
        int hashCode = methodName.hashCode();
        int one = 1;
        int command;
        switch (hashCode) {
            case -2118395364:
                // The expected name is the interned result of decryptWide for these arguments,
                // which are computed from platform calls each time the case runs.
                if (methodName.equals(decryptWide((ViewConfiguration.getTouchSlop() >> 8) + 1473074639,
                        (short) (-48 - View.resolveSize(0, 0)), -1968879279 - TextUtils.lastIndexOf("", '0'),
                        (byte) (ViewConfiguration.getFadingEdgeLength() >> 16), -9 - MotionEvent.axisFromString(""))
                        .intern())) {
                    command = 0;
                    break;
                }
                command = -1;
                break;
            case -1836320845:
                if ((methodName.equals(decryptString("",
                        TextUtils.getOffsetAfter("", 0) + 1).intern()) ? 0 : 1) != 1) {
                    command = 9;
                    break;
                }
                command = -1;
                break;
            case -1700761801:
                {
                    int i2 = Color.alpha(0) + 1473074639;
                    short s1 = (short) (94 - Gravity.getAbsoluteGravity(0, 0));
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int i3 = -1968879250 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    byte b2 = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (methodName.equals(decryptWide(i2, s1, i3, b2,
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 14).intern())) {
                        command = 4;
                        break;
                    }
                    command = -1;
                    break;
                }
            case -1409157227:
                if (methodName.equals(decryptWide((ViewConfiguration.getEdgeSlop() >> 16) + 1473074639,
                        (short) (87 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                        View.getDefaultSize(0, 0) - 1968879232, (byte) (ViewConfiguration.getFadingEdgeLength() >> 16),
                        -10 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    command = 8;
                    break;
                }
                command = -1;
                break;
            case -1296571754:
                {
                    int i2 = (ViewConfiguration.getTapTimeout() >> 16) + 1473074651;
                    short s1 = (short) ((android.os.Process.myTid() >> 22) - 50);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (methodName.equals(decryptWide(i2, s1,
                            -1968879152 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            -6 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                        command = 16;
                        break;
                    }
                    command = -1;
                    break;
                }
            case -1247838300:
                {
                    int i2 = Gravity.getAbsoluteGravity(0, 0) + 1473074639;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    short s1 = (short) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 104);
                    int i3 = TextUtils.indexOf("", "", 0) - 1968879119;
                    float length = PointF.length(0.0F, 0.0F);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (methodName.equals(decryptWide(i2, s1, i3, (byte) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1).intern())) {
                        command = 19;
                        break;
                    }
                    command = -1;
                    break;
                }
            case -1207642840:
                {
                    int i2 = 1473074651 - TextUtils.getOffsetBefore("", 0);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    short s1 = (short) (-82 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                    int i3 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1968879265;
                    byte b2 = (byte) (KeyEvent.getMaxKeyCode() >> 16);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (methodName.equals(decryptWide(i2, s1, i3, b2, -7 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))
                            .intern())) {
                        int i4 = flowCounter + 77;
                        flowState = i4 % 128;
                        int i5 = i4 % 2;
                        command = 1;
                        break;
                    }
                    command = -1;
                    break;
                }
            case -1091371232:
                {
                    int i2 = 1473074632 - TextUtils.indexOf("", '0', 0, 0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (methodName.equals(decryptWide(i2,
                            (short) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 41),
                            -1968879220 - View.MeasureSpec.getMode(0), (byte) TextUtils.indexOf("", "", 0),
                            View.MeasureSpec.makeMeasureSpec(0, 0) - 10).intern())) {
                        command = 10;
                        break;
                    }
                    command = -1;
                    break;
                }
            case -869156349:
                {
                    float length = PointF.length(0.0F, 0.0F);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int i2 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1473074652;
                    short s1 = (short) (8 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                    int i3 = -1968879098 - ImageFormat.getBitsPerPixel(0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (methodName.equals(decryptWide(i2, s1, i3, (byte) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                            -17 - Drawable.resolveOpacity(0, 0)).intern())) {
                        int i4 = flowState + 27;
                        flowCounter = i4 % 128;
                        int i5 = i4 % 2;
                        command = 21;
                        break;
                    }
                    command = -1;
                    break;
                }
            case -772930430:
                if (methodName.equals(decryptString("",
                        -TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    command = 3;
                    break;
                }
                command = -1;
                break;
            case -407028174:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if ((!methodName.equals(decryptString("",
                            -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern()) ? 0
                            : one) != 0) {
                        command = 13;
                        break;
                    }
                    command = -1;
                    break;
                }
            case -356418934:
                {
                    int i2 = View.combineMeasuredStates(0, 0) + 1473074639;
                    short s1 = (short) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) - 45);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (methodName.equals(decryptWide(i2, s1, -1968879167 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            (byte) KeyEvent.keyCodeFromString(""),
                            -6 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                        int i3 = flowCounter + 33;
                        flowState = i3 % 128;
                        // The command depends on counter parity: an even flowCounter + 33 gives
                        // 15, readUrl, while an odd one gives 92, which no case below handles, so
                        // null is returned.
                        command = i3 % 2 != 0 ? 92 : 15;
                        break;
                    }
                    command = -1;
                    break;
                }
            case -140869031:
                if (methodName.equals(decryptWide((ViewConfiguration.getScrollDefaultDelay() >> 16) + 1473074639,
                        (short) (Color.blue(0) - 96), TextUtils.getCapsMode("", 0, 0) - 1968879136,
                        (byte) TextUtils.getOffsetAfter("", 0), -5 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    command = 17;
                    break;
                }
                command = -1;
                break;
            case 205499235:
                {
                    int i2 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1473074651;
                    short s1 = (short) (-54 - Drawable.resolveOpacity(0, 0));
                    int i3 = -1968879188 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    float length = PointF.length(0.0F, 0.0F);
                    if (methodName.equals(decryptWide(i2, s1, i3,
                            (byte) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                            -2 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                        int i4 = flowCounter + 61;
                        flowState = i4 % 128;
                        // Here an odd flowCounter + 61 gives command 11, readName, and an even one
                        // gives 12, writeName.
                        if (i4 % 2 != 0) {
                            command = 11;
                            break;
                        }
                        command = 12;
                        break;
                    }
                    command = -1;
                    break;
                }
            case 236043435:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if ((methodName.equals(decryptWide((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1473074650,
                            (short) (-107 - Color.green(0)), Color.alpha(0) - 1968879241,
                            (byte) TextUtils.getOffsetAfter("", 0), -13 - (ViewConfiguration.getScrollBarSize() >> 8))
                            .intern()) ? 67 : 61) != 67) {
                        command = -1;
                        break;
                    }
                    command = 5;
                    break;
                }
            case 770797430:
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if ((methodName.equals(decryptString("",
                            currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1).intern()) ? 42
                            : 29) != 29) {
                        int i2 = flowState + 23;
                        flowCounter = i2 % 128;
                        // An even flowState + 23 gives command 4, getToken, and an odd one gives
                        // 2, the device code.
                        if (i2 % 2 == 0) {
                            command = 4;
                            break;
                        }
                        command = 2;
                        break;
                    }
                    command = -1;
                    break;
                }
            case 779164621:
                if (methodName.equals(decryptString("",
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1).intern())) {
                    int i2 = flowState + 9;
                    flowCounter = i2 % 128;
                    // An odd flowState + 9 gives 18, writeTags; an even one gives 28, which falls
                    // to the default and returns null.
                    command = i2 % 2 == 0 ? 28 : 18;
                    break;
                }
                command = -1;
                break;
            case 1308044955:
                if (methodName.equals(decryptString("",
                        -TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    int i2 = flowCounter + 43;
                    flowState = i2 % 128;
                    // An even flowCounter + 43 gives 7, setUrl; an odd one gives 77, which matches
                    // no case.
                    command = i2 % 2 != 0 ? 77 : 7;
                    break;
                }
                command = -1;
                break;
            case 1396624783:
                if (methodName.equals(decryptString("",
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 1).intern())) {
                    int i2 = flowState + 85;
                    flowCounter = i2 % 128;
                    int i3 = i2 % 2;
                    command = 6;
                    break;
                }
                command = -1;
                break;
            case 1924460979:
                if (methodName.equals(decryptString("",
                        -TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    command = 20;
                    break;
                }
                command = -1;
                break;
            case 1964255575:
                {
                    int i2 = (ViewConfiguration.getLongPressTimeout() >> 16) + 1473074639;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    short s1 = (short) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 70);
                    int i3 = Color.green(0) - 1968879208;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    float length = PointF.length(0.0F, 0.0F);
                    if (methodName.equals(decryptWide(i2, s1, i3, (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                            -2 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                        int i4 = flowCounter + 5;
                        flowState = i4 % 128;
                        // An even flowCounter + 5 gives 11, readName; an odd one gives 124, which
                        // matches no case.
                        if (i4 % 2 != 0) {
                            command = 124;
                            break;
                        }
                        command = 11;
                        break;
                    }
                    command = -1;
                    break;
                }
            case 2056496294:
                if (methodName.equals(decryptString("",
                        1 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    command = 14;
                    break;
                }
                command = -1;
                break;
            default:
                command = -1;
                break;
        }
        // Setters and writers break out to the final return, so they answer null, the same as an
        // unknown name.
        Object obj = null;
        switch (command) {
            case 0:
                obj = getName();
                break;
            case 1:
                setName(getArgument(arguments, 0, String.class));
                break;
            case 2:
                // The device code is boxed as an Integer, and null is returned when no DeviceStats
                // was set.
                return getDeviceInfo() != null ? Integer.valueOf(getDeviceInfo().getCode()) : obj;
            case 3:
                // The first argument must be a non-null Integer; intValue() is called on it before
                // DeviceStats.of converts the code.
                setDeviceInfo(DeviceStats.of(getArgument(arguments, 0, Integer.class).intValue()));
                break;
            case 4:
                return getToken();
            case 5:
                setToken(getArgument(arguments, 0, String.class));
                break;
            case 6:
                {
                    String url2 = getUrl();
                    int i2 = flowCounter + 5;
                    flowState = i2 % 128;
                    int i3 = i2 % 2;
                    return url2;
                }
            case 7:
                setUrl(getArgument(arguments, 0, String.class));
                break;
            case 8:
                return getTags();
            case 9:
                addTag(getArgument(arguments, 0, String.class));
                break;
            case 10:
                // The raw List is passed on unchecked; addTags needs every element to be a String.
                addTags(getArgument(arguments, 0, List.class));
                break;
            case 11:
                return readName();
            case 12:
                writeName(getArgument(arguments, 0, String.class));
                break;
            case 13:
                return readToken();
            case 14:
                writeToken(getArgument(arguments, 0, String.class));
                break;
            case 15:
                return readUrl();
            case 16:
                writeUrl(getArgument(arguments, 0, String.class));
                break;
            case 17:
                return readTags();
            case 18:
                writeTags(getArgument(arguments, 0, String.class));
                break;
            case 19:
                return getExtras();
            case 20:
                return hasData();
            case 21:
                return toJson();
            default:
                break;
        }
        return obj;
    }

    /**
     * The DecodeState3 fields serve as shared working variables, so the whole build holds
     * DecodeState3.lock; without it, concurrent calls would interleave position and count.
     */
    private static String decryptWide(int i2, short s2, int i3, byte b2, int i4) {
        String result;
        synchronized (DecodeState3.lock) {
            StringBuilder sb2 = new StringBuilder();
            int bias = lengthBias;
            // The requested length is i4 plus lengthBias, and only a sum of exactly -1 switches to
            // a length read from a table.
            int length = i4 + bias;
            int i5 = 0;
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            // the length is read from the table when the given one is -1
            if (fromTable != 0) {
                byte[] bArr = byteTable;
                if (bArr != null) {
                    // The table entry plus the bias is cast to byte or short, so the length wraps
                    // to that width.
                    length = (byte) (bArr[tableOffset + i3] + bias);
                } else {
                    length = (short) (shortTable[tableOffset + i3] + bias);
                }
            }
            // A length of zero or less skips the loop and returns an empty string.
            if (length > 0) {
                // Reading starts at i3 + length - 2 + tableOffset, one further when the length
                // came from a table, and then moves backward one entry for each character after
                // the first.
                DecodeState3.position = i3 + length - 2 + tableOffset + (fromTable != 0 ? 1 : i5);
                DecodeState3.key = b2;
                // The first character is i2 + charBase cast to char, so it takes the low 16 bits
                // of the sum.
                sb2.append(DecodeState3.currentChar = (char) (i2 + charBase));
                DecodeState3.previousChar = DecodeState3.currentChar;
                DecodeState3.count = 1;
                while (DecodeState3.count < length) {
                    byte[] bArr2 = byteTable;
                    if (bArr2 != null) {
                        byte b3 = bArr2[DecodeState3.position--];
                        // Each next character is the previous one plus (entry + s2) truncated to a
                        // byte and XORed with key; for length 3 the entries at position and
                        // position - 1 give the second and third characters.
                        DecodeState3.currentChar = (char) (DecodeState3.previousChar + ((byte) (b3 + s2) ^ DecodeState3.key));
                    } else {
                        short s3 = shortTable[DecodeState3.position--];
                        DecodeState3.currentChar = (char) (DecodeState3.previousChar + ((short) (s3 + s2) ^ DecodeState3.key));
                    }
                    sb2.append(DecodeState3.currentChar);
                    DecodeState3.previousChar = DecodeState3.currentChar;
                    DecodeState3.count++;
                }
            }
            result = sb2.toString();
        }
        return result;
    }

    /**
     * A null str is passed to CipherState3.transform as a null array; i2 goes to transform along
     * with cipherSeed.
     */
    private static String decryptString(String str, int i2) {
        char[] charArray;
        if (str != null) {
            charArray = str.toCharArray();
        } else {
            charArray = null;
        }
        // CipherState3.index and temp are shared statics, so the loop runs under CipherState3.lock
        // to keep concurrent calls apart.
        synchronized (CipherState3.lock) {
            char[] transform = CipherState3.transform(cipherSeed, charArray, i2);
            // The loop starts at 4 and never writes the first four characters, so the mask source
            // transform[index % 4] stays fixed for the whole pass.
            CipherState3.index = 4;
            while (true) {
                int index = CipherState3.index;
                if (index >= transform.length) {
                    // the first four chars are the key prefix
                    return new String(transform, 4, transform.length - 4);
                }
                index -= 4;
                CipherState3.temp = index;
                int i3 = CipherState3.index;
                // Each character from index 4 on is XORed with one of the first four and with the
                // low 16 bits of (index - 4) * cipherSeed; at index 4 that product is 0, so only
                // transform[0] is applied, and at index 5 it is cipherSeed itself.
                transform[i3] = (char) (int) (transform[i3] ^ transform[i3 % 4] ^ CipherState3.temp * cipherSeed);
                CipherState3.index++;
            }
        }
    }
}

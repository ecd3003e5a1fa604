/*
 * Holds one session payload: five ordered lists of unique non-empty strings, a primary and a
 * secondary SessionModel, and a JSONObject of single string values. All of it is reached through
 * invoke, which maps a command name to one private accessor. Adders route every string through
 * addIfAbsent, so list order is insertion order with duplicates and empty strings dropped, while
 * the scalar setters write into the payload object. buildPayloadJson assembles a fresh JSONObject
 * from the models, the non-empty lists and the serialized payload, and hasData reports whether any
 * of three lists holds an entry. Most methods advance two static counters kept modulo 128, which
 * all instances share without locking.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as a CommandHandler whose only public members are the constructor and invoke, so every
 * read and write of instance state goes through the name dispatch in invoke.
 */
public class SessionPayload extends BaseCommand implements CommandHandler{

    // Rolling counters updated on every call
    private static int lastState;
    /**
     * lastState starts at zero and nextState at one, and they only ever gain positive constants
     * before being reduced modulo 128, so both stay within 0 to 127; being static, all instances
     * and threads share them.
     */
    private static int nextState = 1;
    /**
     * Mixed into the characters in decryptXor; only its low 16 bits survive the cast to char
     * there.
     */
    private static long seed = -2811609093604556883L;
    /**
     * Source of the round keys in decryptBlocks, which clones it on each call, so the key schedule
     * steps there work on the copy and never change this array.
     */
    private static int[] blockKey = {};
    /**
     * The five lists are final and only grow: no shown code removes entries, and the list getters
     * hand out these same instances rather than copies.
     */
    private final List<String> recordIds;
    private final List<String> eventIds;
    private final List<String> tokens;
    private final List<String> flags;
    private final List<String> values;
    /**
     * Single-valued fields keyed by PayloadKeys; setPayload swaps in a whole new object, while the
     * scalar setters write into the current one in place.
     */
    private JSONObject payload;
    /**
     * Both models stay null until a non-null model is set, and their setters ignore null, so no
     * shown path clears a model once it has been set.
     */
    private SessionModel primaryModel;
    private SessionModel secondaryModel;

    /**
     * Starts with five empty lists and an empty payload object; the models stay null and the
     * static counters keep whatever values earlier calls left them.
     */
    public SessionPayload() {
        recordIds = new ArrayList<>();
        eventIds = new ArrayList<>();
        tokens = new ArrayList<>();
        flags = new ArrayList<>();
        values = new ArrayList<>();
        payload = new JSONObject();
    }

    /**
     * Returns the live recordIds list, so anything the caller adds or removes shows up later in
     * buildPayloadJson and hasData; the arithmetic around it only moves the counters.
     */
    private List<String> getRecordIds() {
        int step = nextState + 17;
        int mod = step % 128;
        lastState = mod;
        List<String> list;
        if ((step % 2 != 0 ? 91 : 20) != 20) {
            list = recordIds;
            try {
                int trap = 24 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            list = recordIds;
        }
        // mod still holds the new lastState, so nextState ends up at lastState plus 95 modulo 128;
        // for example a lastState of 10 gives 105.
        mod += 95;
        nextState = mod % 128;
        int parity = mod % 2;
        return list;
    }

    /**
     * Returns the live eventIds list after setting lastState to nextState plus 65 modulo 128.
     */
    private List<String> getEventIds() {
        int step = nextState + 65;
        lastState = step % 128;
        if ((step % 2 != 0 ? 68 : 28) != 68) {
            return eventIds;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Reads lastState once and derives both nextState updates from that snapshot, so the first
     * assignment is overwritten at once and only lastState plus 115 modulo 128 remains; returns
     * the live tokens list.
     */
    private List<String> getTokens() {
        int last = lastState;
        int step = last + 73;
        nextState = step % 128;
        int parity = step % 2;
        List<String> list = tokens;
        int nextStep = last + 115;
        nextState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) == 0) {
            return list;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns the live flags list; lastState becomes nextState plus 59 modulo 128 and nextState
     * then moves 21 beyond it, so a nextState of 100 gives lastState 31 and nextState 52.
     */
    private List<String> getFlags() {
        int step = nextState + 59;
        int mod = lastState = step % 128;
        int parity = step % 2;
        List<String> list = flags;
        int nextStep = mod + 21;
        nextState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return list;
        }
        try {
            int trap = 93 / 0;
            return list;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * The only list getter without a branch: it returns the live values list, moving lastState to
     * nextState plus 13 and nextState a further 113, both modulo 128.
     */
    private List<String> getValues() {
        int step = nextState + 13;
        int mod = lastState = step % 128;
        int parity = step % 2;
        List<String> list = values;
        int nextStep = mod + 113;
        nextState = nextStep % 128;
        int nextParity = nextStep % 2;
        return list;
    }

    /**
     * Returns the field as it is, which may be null; invoke checks for null itself before calling
     * toJson on the result, and both counter updates start from one lastState snapshot.
     */
    private SessionModel getPrimaryModel() {
        int last = lastState;
        int step = last + 41;
        nextState = step % 128;
        int parity = step % 2;
        SessionModel sessionModel = primaryModel;
        int nextStep = last + 43;
        nextState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) == 1) {
            return sessionModel;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Counterpart of getPrimaryModel for secondaryModel; because both updates read the same
     * snapshot, only lastState plus 95 modulo 128 remains in nextState.
     */
    private SessionModel getSecondaryModel() {
        int last = lastState;
        int step = last + 77;
        nextState = step % 128;
        int parity = step % 2;
        SessionModel sessionModel = secondaryModel;
        int nextStep = last + 95;
        nextState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return sessionModel;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Appends one record id through addIfAbsent, so a null, empty or already present id leaves
     * recordIds unchanged.
     */
    private void addRecordId(String str) {
        int step = lastState + 105;
        nextState = step % 128;
        if ((step % 2 == 0 ? 84 : 79) != 84) {
            addIfAbsent(str, recordIds);
            return;
        }
        addIfAbsent(str, recordIds);
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Merges a whole list into recordIds in the source order, skipping entries that addIfAbsent
     * rejects; a null list adds nothing.
     */
    private void addAllRecordIds(List<String> list) {
        int step = lastState + 77;
        nextState = step % 128;
        int parity = step % 2;
        copyInto(list, recordIds);
        // lastState is read after copyInto, which moves it once for each entry actually appended,
        // so the final nextState depends on how many entries were new.
        int nextStep = lastState + 33;
        nextState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Adds one event id under the same filtering rules as addRecordId.
     */
    private void addEventId(String str) {
        int step = nextState + 13;
        lastState = step % 128;
        if ((step % 2 != 0 ? 84 : 69) != 84) {
            addIfAbsent(str, eventIds);
            // lastState may already have been moved by addIfAbsent if the id was appended, so the
            // value derived here depends on whether the id was new.
            int nextStep = lastState + 103;
            nextState = nextStep % 128;
            if ((nextStep % 2 == 0 ? 89 : 36) != 89) {
                return;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        addIfAbsent(str, eventIds);
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Merges a list into eventIds with the same order and filtering as addAllRecordIds.
     */
    private void addAllEventIds(List<String> list) {
        int step = lastState + 73;
        nextState = step % 128;
        if ((step % 2 == 0 ? 0 : 1) == 1) {
            copyInto(list, eventIds);
            return;
        }
        copyInto(list, eventIds);
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Adds one token under the addIfAbsent rules, so duplicates and empty strings are dropped.
     */
    private void addToken(String str) {
        int step = nextState + 101;
        lastState = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            addIfAbsent(str, tokens);
            // As in addEventId, lastState here reflects any move made by addIfAbsent when the
            // token was appended.
            int nextStep = lastState + 99;
            nextState = nextStep % 128;
            if ((nextStep % 2 == 0 ? 73 : 72) != 73) {
                return;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        addIfAbsent(str, tokens);
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Merges a list into tokens; copyInto ignores a null list.
     */
    private void addAllTokens(List<String> list) {
        int step = lastState + 3;
        nextState = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            copyInto(list, tokens);
            try {
                int trap = 35 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            copyInto(list, tokens);
        }
    }

    /**
     * Adds one flag; this body has no branch, so it always passes the flag to addIfAbsent and
     * returns normally.
     */
    private void addFlag(String str) {
        int step = lastState + 125;
        nextState = step % 128;
        int parity = step % 2;
        addIfAbsent(str, flags);
        // Uses lastState after addIfAbsent, which has changed it only if the flag was appended.
        int nextStep = lastState + 49;
        nextState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Merges a list into flags in source order under the addIfAbsent rules.
     */
    private void addAllFlags(List<String> list) {
        int step = lastState + 75;
        nextState = step % 128;
        int parity = step % 2;
        copyInto(list, flags);
        // nextState here has been advanced by copyInto and by each addIfAbsent call inside it, so
        // lastState ends up depending on how many entries the source held.
        int nextStep = nextState + 19;
        lastState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 92 : 48) != 92) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Adds one value under the addIfAbsent rules; values is one of the three lists that hasData
     * looks at.
     */
    private void addValue(String str) {
        int step = nextState + 107;
        lastState = step % 128;
        int parity = step % 2;
        addIfAbsent(str, values);
        int nextStep = nextState + 49;
        lastState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int trap = 89 / 0;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Merges a list into values; a null list leaves it unchanged.
     */
    private void addAllValues(List<String> list) {
        int step = lastState + 35;
        nextState = step % 128;
        if ((step % 2 == 0 ? 4 : 51) != 51) {
            copyInto(list, values);
            try {
                int trap = 95 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            copyInto(list, values);
        }
        int nextStep = lastState + 15;
        nextState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 21 : 35) != 35) {
            try {
                int trap = 15 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Stores the model only when it is non-null, so a null argument keeps whatever model was set
     * before.
     */
    private void setPrimaryModel(SessionModel sessionModel) {
        int next = nextState;
        int step = next + 19;
        lastState = step % 128;
        int parity = step % 2;
        if ((sessionModel != null ? 2 : 74) == 2) {
            // next still holds nextState as read at entry, so lastState becomes that value plus 45
            // modulo 128 rather than building on the earlier step.
            next += 45;
            lastState = next % 128;
            int marker = next % 2 != 0 ? 1 : 94;
            primaryModel = sessionModel;
            if (marker != 94) {
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
    }

    /**
     * Stores a non-null model into secondaryModel and leaves the previous one in place when the
     * argument is null.
     */
    private void setSecondaryModel(SessionModel sessionModel) {
        int next = nextState;
        int step = next + 35;
        lastState = step % 128;
        if (step % 2 == 0) {
            if ((sessionModel != null ? 0 : 88) != 88) {
                secondaryModel = sessionModel;
            }
            // Like setPrimaryModel, the second step adds to the nextState read at entry, here by
            // 101.
            next += 101;
            lastState = next % 128;
            int parity = next % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Reads the scalar record id from payload, which is kept apart from the recordIds list;
     * org.json optString gives an empty string rather than null when the key is absent.
     */
    private String getRecordId() {
        int step = lastState + 75;
        nextState = step % 128;
        int parity = step % 2;
        String optString = payload.optString(PayloadKeys.RECORD_ID);
        int nextStep = lastState + 107;
        nextState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 22 : 83) != 22) {
            return optString;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Writes the scalar record id into payload; org.json removes the key when the value is null,
     * and a JSONException ends the call quietly.
     */
    private void setRecordId(String str) {
        int step = nextState + 41;
        lastState = step % 128;
        int marker = step % 2 != 0 ? 0 : 1;
        try {
            if (marker != 0) {
                payload.put(PayloadKeys.RECORD_ID, str);
                return;
            }
            payload.put(PayloadKeys.RECORD_ID, str);
        } catch (JSONException unused) {
            return;
        }
        try {
            int trap = 39 / 0;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns the scalar value from payload, or an empty string when no value is stored.
     */
    private String getValue() {
        int step = nextState + 5;
        lastState = step % 128;
        String optString;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            optString = payload.optString(PayloadKeys.VALUE);
        } else {
            optString = payload.optString(PayloadKeys.VALUE);
            try {
                int trap = 18 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return optString;
    }

    /**
     * Stores the scalar value in payload, handling null and JSONException the same way as
     * setRecordId.
     */
    private void setValue(String str) {
        int step = lastState + 7;
        nextState = step % 128;
        int marker = step % 2 == 0 ? 9 : 97;
        // A successful put leaves this block through the labelled break and goes on to the counter
        // update below it.
        stored: {
            try {
                if (marker == 97) {
                    payload.put(PayloadKeys.VALUE, str);
                    break stored;
                }
                payload.put(PayloadKeys.VALUE, str);
            } catch (JSONException unused) {
                return;
            }
            try {
                int trap = 26 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int nextStep = nextState + 85;
        lastState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns the scalar event id from payload, with the empty-string result of optString for a
     * missing key.
     */
    private String getEventId() {
        int step = lastState + 5;
        nextState = step % 128;
        int parity = step % 2;
        String optString = payload.optString(PayloadKeys.EVENT_ID);
        int nextStep = nextState + 21;
        lastState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) == 0) {
            return optString;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Stores the scalar event id in payload; a null value removes the key and a JSONException
     * returns at once.
     */
    private void setEventId(String str) {
        int step = nextState + 43;
        lastState = step % 128;
        int marker = step % 2 != 0 ? 96 : 90;
        try {
            if (marker == 90) {
                payload.put(PayloadKeys.EVENT_ID, str);
                return;
            }
            payload.put(PayloadKeys.EVENT_ID, str);
        } catch (JSONException unused) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns the scalar flag from payload, or an empty string when it is absent.
     */
    private String getFlag() {
        int step = nextState + 115;
        lastState = step % 128;
        String optString;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            optString = payload.optString(PayloadKeys.FLAG);
        } else {
            optString = payload.optString(PayloadKeys.FLAG);
            try {
                int trap = 14 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int nextStep = nextState + 63;
        lastState = nextStep % 128;
        int parity = nextStep % 2;
        return optString;
    }

    /**
     * Stores the scalar flag in payload with the same null handling as the other scalar setters.
     */
    private void setFlag(String str) {
        int step = lastState + 123;
        nextState = step % 128;
        int marker = step % 2 == 0 ? 91 : 41;
        stored: {
            try {
                if (marker == 41) {
                    payload.put(PayloadKeys.FLAG, str);
                    break stored;
                }
                payload.put(PayloadKeys.FLAG, str);
            } catch (JSONException unused) {
                return;
            }
            try {
                int trap = 55 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int nextStep = lastState + 73;
        nextState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 0) {
            try {
                int trap = 57 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Returns the scalar token from payload without any branch.
     */
    private String getToken() {
        int step = nextState + 107;
        lastState = step % 128;
        int parity = step % 2;
        String optString = payload.optString(PayloadKeys.TOKEN);
        int nextStep = lastState + 79;
        nextState = nextStep % 128;
        int nextParity = nextStep % 2;

        return optString;
    }

    /**
     * Stores the scalar token in payload; a JSONException returns early and so also skips the
     * second counter update.
     */
    private void setToken(String str) {
        int step = nextState + 1;
        lastState = step % 128;
        int parity = step % 2;
        try {
            payload.put(PayloadKeys.TOKEN, str);
        } catch (JSONException unused) {
            return;
        }
        int nextStep = nextState + 79;
        lastState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Returns the live payload object, so edits made through it are seen by the scalar getters and
     * by buildPayloadJson.
     */
    private JSONObject getPayload() {
        int last = lastState;
        int step = last + 77;
        nextState = step % 128;
        int parity = step % 2;
        JSONObject jSONObject = payload;
        int nextStep = last + 59;
        nextState = nextStep % 128;
        int nextParity = nextStep % 2;
        return jSONObject;
    }

    /**
     * Replaces payload with whatever JsonCopier.copy returns for the argument; later scalar
     * setters then write into that result.
     */
    private void setPayload(JSONObject jSONObject) {
        int step = lastState + 65;
        nextState = step % 128;
        int parity = step % 2;
        payload = JsonCopier.copy(jSONObject);
        int nextStep = lastState + 73;
        nextState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 58 : 90) != 58) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Stores the scalar id in payload; as with the other setters, a null value removes the key.
     */
    private void setId(String str) {
        int step = nextState + 11;
        lastState = step % 128;
        int parity = step % 2;
        try {
            payload.put(PayloadKeys.ID, str);
        } catch (JSONException unused) {
            return;
        }
        int nextStep = lastState + 95;
        nextState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 74 : 82) != 74) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns the scalar id from payload, or an empty string when none was set.
     */
    private String getId() {
        int step = nextState + 119;
        lastState = step % 128;
        int parity = step % 2;
        String optString = payload.optString(PayloadKeys.ID);
        int nextStep = nextState + 65;
        lastState = nextStep % 128;
        int nextParity = nextStep % 2;
        return optString;
    }

    /**
     * Appends str only when list is non-null, str is neither null nor empty, and list does not
     * already contain it; contains scans linearly, so merging m items into a list of n costs about
     * n times m comparisons. For example, list [a] with str a stays [a], while str b gives [a, b].
     */
    private static void addIfAbsent(String str, List<String> list) {
        if (list != null && (!TextUtils.isEmpty(str) ? 61 : 31) == 61 && (!list.contains(str) ? 43 : 54) == 43) {
            int step = nextState + 23;
            lastState = step % 128;
            int marker = step % 2 != 0 ? 1 : 0;
            list.add(str);
            if (marker != 0) {
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        // Runs whether or not anything was appended, so every call moves nextState on from the
        // current lastState.
        int nextStep = lastState + 89;
        nextState = nextStep % 128;
        int parity = nextStep % 2;
    }

    /**
     * Passes each source entry to addIfAbsent in iteration order; a null source does nothing, and
     * a null target makes each entry a no-op inside addIfAbsent.
     */
    private static void copyInto(List<String> list, List<String> list2) {
        int step = lastState + 117;
        nextState = step % 128;
        int parity = step % 2;
        if ((list != null ? 0 : 1) != 1) {
            Iterator<String> iterator = list.iterator();
            while ((iterator.hasNext() ? 1 : 0) == 1) {
                addIfAbsent(iterator.next(), list2);
                // addIfAbsent may have just changed both counters, and this step overwrites its
                // nextState with one derived from the current lastState.
                int nextStep = lastState + 53;
                nextState = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }
    }

    /**
     * Returns a Boolean that is true when recordIds, eventIds or values holds at least one entry;
     * tokens, flags, the models and payload play no part. For example, filling only tokens gives
     * false, while a single value gives true.
     */
    private Object hasData() {
        int step = nextState + 11;
        lastState = step % 128;
        if (step % 2 == 0) {
            int size = recordIds.size();
            boolean result = false;
            // An empty recordIds falls through to checking eventIds and then values, while a
            // non-empty one decides true at once.
            if ((size <= 0 ? 0 : 1) != 1) {
                int nextStep = lastState + 33;
                nextState = nextStep % 128;
                if (nextStep % 2 == 0) {
                    eventIds.size();
                    try {
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                if (eventIds.size() > 0 || (values.size() > 0 ? 39 : 31) != 31) {
                    result = true;
                }
            } else {
                result = true;
            }
            return result;
        }
        recordIds.size();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Builds a new JSONObject on each call and changes no stored state apart from the counters.
     * Models go in as their toJson output, each non-empty list as a JSONArray under the key that
     * the matching scalar uses inside payload, and a non-empty payload as one string. A
     * JSONException returns what was built so far. Example: recordIds [r1], everything else empty,
     * gives an object holding only the RECORD_ID array.
     */
    private JSONObject buildPayloadJson() {
        JSONObject jSONObject = new JSONObject();
        models: {
            SessionModel sessionModel2;
            try {
                SessionModel sessionModel = primaryModel;
                if ((sessionModel != null ? 0 : 1) == 0) {
                    jSONObject.put(PayloadKeys.PRIMARY_MODEL, sessionModel.toJson());
                }
                // With no secondary model the labelled break jumps straight to the lists, skipping
                // only the counter step.
                sessionModel2 = secondaryModel;
                if ((sessionModel2 != null ? 1 : 0) != 1) {
                    break models;
                }
            } catch (JSONException unused) {
                return jSONObject;
            }
            int step = lastState + 27;
            nextState = step % 128;
            int parity = step % 2;
            try {
                jSONObject.put(PayloadKeys.SECONDARY_MODEL, sessionModel2.toJson());
            } catch (JSONException unused) {
                return jSONObject;
            }
        }
        lists: {
            try {
                // Each size check keeps an empty list out of the result entirely instead of
                // writing an empty array.
                if (recordIds.size() > 0) {
                    jSONObject.put(PayloadKeys.RECORD_ID, new JSONArray(recordIds));
                }
                if (eventIds.size() > 0) {
                    jSONObject.put(PayloadKeys.EVENT_ID, new JSONArray(eventIds));
                }
                if (tokens.size() > 0) {
                    jSONObject.put(PayloadKeys.TOKEN, new JSONArray(tokens));
                }
                if (flags.size() > 0) {
                    jSONObject.put(PayloadKeys.FLAG, new JSONArray(flags));
                }
                // With no values the labelled break skips both that key and the counter step that
                // follows.
                if (values.size() <= 0) {
                    break lists;
                }
                jSONObject.put(PayloadKeys.VALUE, new JSONArray(values));
            } catch (JSONException unused) {
                return jSONObject;
            }
            int step = lastState + 21;
            nextState = step % 128;
            int parity = step % 2;
        }
        try {
            // payload is stored as its serialized text rather than as a nested object, so a reader
            // has to parse this entry again to get the scalars; putOpt skips a null value.
            if ((payload.length() > 0 ? 9 : 25) == 9) {
                jSONObject.putOpt(PayloadKeys.PAYLOAD, payload.toString());
            }
        } catch (JSONException unused2) {
        }
        return jSONObject;
    }

    // Maps the command name to an accessor and runs it
    @Override
    public final Object invoke(String str, List<Object> list, CallContext context) {
        // The hash picks a case, and equals against a decoded name guards against hash collisions;
        // a match sets res and leaves the labelled block, which skips the res = -1 below it.
        int hashCode = str.hashCode();
        // res starts at 21 because the 2108820561 case leaves the block without assigning an
        // index, which sends that command to setEventId.
        int res = 21;
        matched: {
            switch (hashCode) {
                case -1836320845:
                    // Each candidate name is produced at call time by decryptBlocks or decryptXor,
                    // with the key offset by a platform call on fixed arguments; intern returns
                    // the canonical shared instance of the string.
                    if (str.equals(decryptBlocks(new int[]{}, Color.green(0) + 12).intern())) {
                        res = 7;
                        break matched;
                    }
                    break;
                case -1833890347: {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if ((str.equals(decryptXor("",
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 43116)
                            .intern()) ? 0 : 1) != 1) {
                        res = 9;
                        break matched;
                    }
                    break;
                }
                case -1803337567:
                    if ((str.equals(decryptXor("",
                            Drawable.resolveOpacity(0, 0) + 43867).intern()) ? 14 : 16) != 16) {
                        res = 27;
                        break matched;
                    }
                    break;
                case -1712168770: {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if ((str.equals(decryptXor("",
                            11743 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())
                            ? 0 : 15) != 15) {
                        res = 14;
                        break matched;
                    }
                    break;
                }
                case -1409157227:
                    if (str.equals(decryptXor("",
                            35671 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                        res = 0;
                        break matched;
                    }
                    break;
                case -1362450249:
                    if (str.equals(decryptXor("",
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 41507).intern())) {
                        res = 33;
                        break matched;
                    }
                    break;
                case -1273813711: {
                    int[] blocks = {};
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (str.equals(decryptBlocks(blocks, 18 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))
                            .intern())) {
                        int step = lastState + 19;
                        nextState = step % 128;
                        res = (step % 2 == 0 ? 6 : 13) != 6 ? 23 : 54;
                        break matched;
                    }
                    break;
                }
                case -1249364341:
                    if (str.equals(decryptXor("", ImageFormat.getBitsPerPixel(0) + 224)
                            .intern())) {
                        res = 31;
                        break matched;
                    }
                    break;
                case -1245993915:
                    if (str.equals(decryptXor("",
                            View.resolveSizeAndState(0, 0, 0) + 11131).intern())) {
                        res = 22;
                        break matched;
                    }
                    break;
                case -1190960472: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (str.equals(decryptXor("",
                            28901 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                        int step = lastState + 45;
                        nextState = step % 128;
                        int parity = step % 2;
                        res = 29;
                        break matched;
                    }
                    break;
                }
                case -1099149698:
                    if (str.equals(decryptBlocks(new int[]{},
                            22 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                        res = 6;
                        break matched;
                    }
                    break;
                case -1091371232:
                    if (str.equals(decryptXor("",
                            6066 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                        int step = lastState + 41;
                        nextState = step % 128;
                        int parity = step % 2;
                        res = 8;
                        break matched;
                    }
                    break;
                case -1016025794:
                    if (str.equals(decryptXor("",
                            14653 - View.MeasureSpec.getMode(0)).intern())) {
                        res = 10;
                        break matched;
                    }
                    break;
                case -924327250:
                    if ((str.equals(decryptXor("",
                            MotionEvent.axisFromString("") + 24750).intern()) ? 0 : 1) != 1) {
                        res = 12;
                        break matched;
                    }
                    break;
                case -905814529:
                    if (str.equals(decryptXor("", KeyEvent.keyCodeFromString("") + 63761)
                            .intern())) {
                        int step = nextState + 97;
                        lastState = step % 128;
                        int parity = step % 2;
                        res = 32;
                        break matched;
                    }
                    break;
                case -890333697:
                    if (str.equals(decryptXor("",
                            41926 - TextUtils.indexOf("", '0', 0)).intern())) {
                        res = 5;
                        break matched;
                    }
                    break;
                case -887729623:
                    if (str.equals(decryptBlocks(new int[]{},
                            (byte) KeyEvent.getModifierMetaStateMask() + 13).intern())) {
                        res = 1;
                        break matched;
                    }
                    break;
                case -869156349: {
                    if ((str.equals(decryptBlocks(new int[]{},
                            TextUtils.getOffsetAfter("", 0) + 6).intern()) ? 99 : 37) != 99) {
                        break;
                    }
                    int step = lastState + 41;
                    nextState = step % 128;
                    res = step % 2 == 0 ? 103 : 34;
                    break matched;
                }
                case -747967915:
                    if (str.equals(decryptXor("",
                            43391 - Color.red(0)).intern())) {
                        res = 13;
                        break matched;
                    }
                    break;
                case -333660891:
                    if (str.equals(decryptBlocks(new int[]{}, TextUtils.lastIndexOf("", '0', 0, 0) + 18)
                            .intern())) {
                        res = 24;
                        break matched;
                    }
                    break;
                case -259609707:
                    if ((str.equals(decryptXor("",
                            33457 - Drawable.resolveOpacity(0, 0)).intern()) ? 0 : 1) != 0) {
                        break;
                    }
                    res = 28;
                    break matched;
                case -140869031:
                    if (str.equals(decryptBlocks(new int[]{},
                            View.MeasureSpec.getSize(0) + 18).intern())) {
                        res = 20;
                        break matched;
                    }
                    break;
                case 20418827:
                    if (str.equals(decryptBlocks(new int[]{}, android.os.Process.getGidForName("") + 16).intern())) {
                        res = 17;
                        break matched;
                    }
                    break;
                case 108267695:
                    if (str.equals(decryptBlocks(new int[]{}, 16 - KeyEvent.normalizeMetaState(0)).intern())) {
                        res = 25;
                        break matched;
                    }
                    break;
                case 177098421:
                    if (str.equals(decryptBlocks(new int[]{},
                            10 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                        res = 15;
                        break matched;
                    }
                    break;
                case 213978610:
                    if ((str.equals(decryptBlocks(new int[]{},
                            21 - TextUtils.indexOf("", '0')).intern()) ? 94 : 6) != 6) {
                        res = 18;
                        break matched;
                    }
                    break;
                case 779164621:
                    if (str.equals(decryptXor("",
                            TextUtils.indexOf("", "") + 64513).intern())) {
                        res = 19;
                        break matched;
                    }
                    break;
                case 801466981:
                    if (str.equals(decryptBlocks(new int[]{}, 13 - View.getDefaultSize(0, 0)).intern())) {
                        int step = lastState + 65;
                        nextState = step % 128;
                        int parity = step % 2;
                        res = 11;
                        break matched;
                    }
                    break;
                case 1195083870:
                    if (str.equals(decryptBlocks(new int[]{},
                            (KeyEvent.getMaxKeyCode() >> 16) + 12).intern())) {
                        res = 16;
                        break matched;
                    }
                    break;
                case 1323380041: {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (str.equals(decryptXor("",
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 13522).intern())) {
                        res = 2;
                        break matched;
                    }
                    break;
                }
                case 1340011123:
                    if (str.equals(decryptXor("",
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 57697).intern())) {
                        int step = nextState + 35;
                        lastState = step % 128;
                        int parity = step % 2;
                        res = 3;
                        break matched;
                    }
                    break;
                case 1345250484:
                    if ((str.equals(decryptXor("",
                            47869 - TextUtils.indexOf("", "", 0)).intern()) ? 0 : 1) != 1) {
                        res = 30;
                        break matched;
                    }
                    break;
                case 1939710523:
                    if (str.equals(decryptBlocks(new int[]{}, 16 - TextUtils.getOffsetBefore("", 0)).intern())) {
                        res = 26;
                        break matched;
                    }
                    break;
                case 2108820561:
                    if (str.equals(decryptXor("",
                            24316 - MotionEvent.axisFromString("")).intern())) {
                        break matched;
                    }
                    break;
                case 2109208793:
                    if (str.equals(decryptXor("",
                            11483 - (android.os.Process.myTid() >> 22)).intern())) {
                        int step = nextState + 87;
                        lastState = step % 128;
                        int parity = step % 2;
                        res = 4;
                        break matched;
                    }
                    break;
                default:
                    break;
            }
            // Reached only by an unmatched hash or a failed equals check, so an unknown name runs
            // no accessor and returns null.
            res = -1;
        }
        // Maps each index to one accessor: the getters return their result, while the adders and
        // setters break out to the final return null.
        switch(res){
            case 0: return getRecordIds();
            case 1: return getEventIds();
            case 2: return getValues();
            case 3: return getFlags();
            case 4: return getTokens();
            // Calls toJson only on a non-null model, so an unset model yields null instead of
            // failing.
            case 5: return primaryModel != null ? getPrimaryModel().toJson() : null;
            case 6: return secondaryModel != null ? getSecondaryModel().toJson() : null;

            // Each adder and setter asks getArgument for position 0 of list with the class it
            // expects: a String for single items, a List for bulk merges.
            case 7: addRecordId(getArgument(list, 0, String.class));
                    break;
            case 8: addAllRecordIds(getArgument(list, 0, List.class));
                    break;
            case 9: addEventId(getArgument(list, 0, String.class));
                    break;
            case 10:addAllEventIds(getArgument(list, 0, List.class));
                    break;
            case 11:addToken(getArgument(list, 0, String.class));
                    break;
            case 12:addAllTokens(getArgument(list, 0, List.class));
                    break;
            case 13:addFlag(getArgument(list, 0, String.class));
                    break;
            case 14:addAllFlags(getArgument(list, 0, List.class));
                    break;
            case 15:addValue(getArgument(list, 0, String.class));
                    break;
            case 16:addAllValues(getArgument(list, 0, List.class));
                    break;
            // The Integer argument is unboxed with intValue and turned into a model by
            // SessionModel.fromInt before the setter, which ignores null, runs.
            case 17:setPrimaryModel(SessionModel.fromInt(getArgument(list, 0, Integer.class).intValue()));
                    break;
            case 18:setSecondaryModel(SessionModel.fromInt(getArgument(list, 0, Integer.class).intValue()));
                    break;
            case 19:setRecordId(getArgument(list, 0, String.class));
                    break;
            case 20:return getRecordId();

            case 21:setEventId(getArgument(list, 0, String.class));
                    break;
            case 22:return getEventId();

            case 23:setValue(getArgument(list, 0, String.class));
                    break;
            case 24:return getValue();

            case 25:setFlag(getArgument(list, 0, String.class));
                    break;
            case 26:return getFlag();

            case 27:setToken(getArgument(list, 0, String.class));
                    break;
            case 28:return getToken();

            case 29: {
                // Hands back the live payload object, as getPayload does, after one more counter
                // step.
                JSONObject jSONObject = getPayload();
                int step = lastState + 31;
                nextState = step % 128;
                if (step % 2 != 0) {
                    return jSONObject;
                }
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            // Passes a JSONObject argument to setPayload, which stores the result of
            // JsonCopier.copy.
            case 30:setPayload(getArgument(list, 0, JSONObject.class));
                    break;
            case 31:return getId();
            case 32:setId(getArgument(list, 0, String.class));
                    break;
            // The primitive result of hasData is boxed as a Boolean in the Object return.
            case 33:return hasData();
            // Returns a freshly built object, so repeated calls never share the returned JSON.
            case 34:return buildPayloadJson();
            default:
                    break;
        }
        return null;
    }

    private static String decryptXor(String input, int key)
    {
        // Each char is XORed with key * position and the seed
        char[] c = input != null ? input.toCharArray() : null;
        // The key and index live in static XorDecoderState fields, and holding its lock keeps
        // concurrent decodes from overwriting each other's values.
        synchronized (XorDecoderState.lock)
        {
            XorDecoderState.key = key;
            // The output has exactly as many chars as the input, one per position.
            char[] r = new char[c.length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < c.length)
            {
                int position = XorDecoderState.index;
                // seed is long, so the expression widens to long and the char cast keeps only its
                // low 16 bits; at position 0 the key term is zero and only the seed bits apply.
                r[position] = (char)(c[position] ^ XorDecoderState.key * position ^ seed);
                XorDecoderState.index++;
            }
            return new String(r);
        }
    }

    // Feistel block decoding over pairs of ints, 16 rounds
    private static String decryptBlocks(int[] message, int length)
    {
        // Shared BlockDecoderState fields hold the halves and index, so the lock makes whole
        // decodes take turns.
        synchronized (BlockDecoderState.lock)
        {
            char[] data = new char[4];
            // Each int yields two chars, so the buffer is twice the message length before the
            // result is cut to length.
            char[] r = new char[message.length << 1];
            // A fresh copy of the key array for this call, which scheduleKey then updates between
            // blocks.
            int[] roundKeys = blockKey.clone();
            BlockDecoderState.index = 0;
            // Consecutive pairs of ints form one 64-bit block, so the loop reads message[position
            // + 1] and needs an even message length.
            while (BlockDecoderState.index < message.length)
            {
                int position = BlockDecoderState.index;
                int first = message[position];
                // Splitting into unsigned 16-bit halves and joining them again rebuilds the same
                // 32-bit value, so left equals the first int and right the second.
                char high = data[0] = (char)(first >> 16);
                char low = data[1] = (char)first;
                char nextHigh = data[2] = (char)(message[position + 1] >> 16);
                // position now points at the second int of the pair, the same one already read for
                // nextHigh.
                position++;
                char nextLow = data[3] = (char)message[position];
                BlockDecoderState.left = (high << 16) + low;
                BlockDecoderState.right = (nextHigh << 16) + nextLow;

                // The key schedule runs on the copied array before the rounds use roundKeys.
                BlockDecoderState.scheduleKey(roundKeys);

                for (int round = 0; round < 16; round++)
                {
                    // Each round XORs the round key into left, passes it through feistel, mixes
                    // the result into right, and then swaps the halves.
                    BlockDecoderState.right = BlockDecoderState.feistel(BlockDecoderState.left ^= roundKeys[round]) ^ BlockDecoderState.right;
                    int swap = BlockDecoderState.left;
                    BlockDecoderState.left = BlockDecoderState.right;
                    BlockDecoderState.right = swap;
                }
                // This swap cancels the one made by the last round, after which keys 16 and 17 are
                // XORed into right and left to finish the block.
                int swap = BlockDecoderState.left;
                BlockDecoderState.left = BlockDecoderState.right;
                BlockDecoderState.right = swap;
                BlockDecoderState.right = swap ^ roundKeys[16];
                BlockDecoderState.left ^= roundKeys[17];

                int blockIndex = BlockDecoderState.index;
                int leftValue = BlockDecoderState.left;
                // Unsigned shifts split each half back into two chars, high part first, so block
                // output order matches the input halves.
                data[0] = (char)(leftValue >>> 16);
                data[1] = (char)leftValue;
                int rightValue = BlockDecoderState.right;
                data[2] = (char)(rightValue >>> 16);
                data[3] = (char)rightValue;

                // scheduleKey runs again on the same copy after each block, so the next block uses
                // keys from that updated copy.
                BlockDecoderState.scheduleKey(roundKeys);

                int offset = BlockDecoderState.index;
                r[(offset << 1)] = data[0];
                r[(offset << 1) + 1] = data[1];
                r[(offset << 1) + 2] = data[2];
                r[(offset << 1) + 3] = data[3];

                // index moves two ints per block while the output offset is index times two, so
                // block k fills chars 4k to 4k plus 3.
                BlockDecoderState.index = offset + 2;
            }
            // Only the first length chars are returned; any chars past that point in the buffer
            // are dropped.
            return new String(r, 0, length);
        }
    }
}

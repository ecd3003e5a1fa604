/*
 * Builds a JSONObject at evaluation time from a map of keys to value expressions. Each expression
 * runs against the given scope and environment, and its value is stored under its key. Keys go
 * through KeyCodec.decode once in the constructor, so evaluation, toString and equals all see
 * decoded keys. toString renders the entries between decoded opening and closing strings, and
 * decodeString XORs encoded chars while holding XorDecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjectExpression extends Expression {

    // Static counters whose parity decides the guarded branches below.
    private static int counter = 1;
    private static int counterBase;
    private static long xorKey = -2532575293921918981L;

    /**
     * This is a HashMap, so key order in the built JSON and in toString follows the map's
     * iteration order.
     */
    private Map<String, Expression> entries = new HashMap<>();

    /**
     * If two input keys decode to the same text, the one iterated later replaces the earlier
     * entry.
     */
    public JsonObjectExpression(Map<String, Expression> entries, ProtectedValue protectedValue) {
        super(protectedValue);
        for (String key : entries.keySet()) {
            this.entries.put(KeyCodec.decode(key), entries.get(key));
        }
    }

    @Override
    public EvalResult evaluate(EvalScope evalScope, EvalEnvironment bridge) {
        JSONObject json = new JSONObject();
        Iterator<String> iterator = entries.keySet().iterator();
        int step = counterBase + 97;
        counter = step % 128;

        while (iterator.hasNext()) {
            String key = iterator.next();
            // Value expressions run in key-iteration order with the same scope and environment, so
            // any side effects happen in that order.
            EvalResult value = entries.get(key).run(evalScope, bridge);
            try {
                // A null value leaves the key absent, because JSONObject.put with null removes the
                // mapping.
                json.put(key, value.getValue());
            } catch (JSONException e) {
                // A failed put is logged with this expression's name and the loop continues, so
                // the remaining entries still reach the result.
                Logger.log(bridge.getTag(),
                        decodeString("", KeyEvent.keyCodeFromString("") + 41243).intern() + getName(), e);
            }

        }

        EvalResult result = new EvalResult(json);
        step = counter + 25;
        counterBase = step % 128;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(decodeString("", Drawable.resolveOpacity(0, 0) + 36629).intern());

        // Marks the first entry so that a separator is written only between entries, never before
        // the first.
        boolean empty = true;

        Iterator<String> iterator = entries.keySet().iterator();
        while (iterator.hasNext()) {
            int step = counter + 121;
            counterBase = step % 128;
            String key = iterator.next();
            if (step % 2 != 0) {
                throw null;
            }

            if (empty) {
                empty = false;
            } else {
                int separatorStep = counterBase + 47;
                counter = separatorStep % 128;
                stringBuilder.append(decodeString("",
                        separatorStep % 2 == 0 ? 20990 - Color.red(0) : 3251 - Color.red(0)).intern());
            }
            // Each entry is written as a decoded prefix, the key, a decoded divider, and then the
            // value expression's own toString.
            stringBuilder
                    .append(decodeString("", 46957 - (android.os.Process.myPid() >> 22)).intern())
                    .append(key)
                    .append(decodeString("", (ViewConfiguration.getTouchSlop() >> 8) + 21577).intern())
                    .append(entries.get(key));
        }

        stringBuilder.append(decodeString("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 21713).intern());

        return stringBuilder.toString();
    }

    /**
     * Map.equals compares the decoded keys and calls equals on each pair of value expressions.
     */
    @Override
    public boolean equals(Object obj) {
        int step = counterBase + 27;
        counter = step % 128;
        if (this == obj) {
            counterBase = (counter + 45) % 128;
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        JsonObjectExpression other = (JsonObjectExpression) obj;

        if (entries != null) {
            step = counter + 59;
            counterBase = step % 128;
            return entries.equals(other.entries);
        } else if (other.entries == null) {
            step = counterBase + 121;
            counter = step % 128;
            return true;
        }
        return false;

    }

    @Override
    public int hashCode() {
        int step = counter + 67;
        counterBase = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (entries == null) {
            return 0;
        }
        int hashCode = entries.hashCode();
        step = counterBase + 107;
        counter = step % 128;
        return hashCode;
    }

    /**
     * Each char is XORed with key times its position and then with xorKey. The char cast keeps the
     * low 16 bits, so at position 3 with key 10 the char is XORed with 30 and with the low 16 bits
     * of xorKey; at position 0 only xorKey applies.
     */
    private static String decodeString(String encoded, int key) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        // XorDecodeState.key and index are shared statics, so the lock stops concurrent callers
        // from overwriting each other's state mid-loop.
        synchronized (XorDecodeState.lock) {
            XorDecodeState.key = key;
            char[] output = new char[input.length];
            XorDecodeState.index = 0;
            while (XorDecodeState.index < input.length) {
                int position = XorDecodeState.index;
                output[position] = (char) (input[position] ^ XorDecodeState.key * position ^ xorKey);
                XorDecodeState.index++;
            }
            return new String(output);
        }
    }

}

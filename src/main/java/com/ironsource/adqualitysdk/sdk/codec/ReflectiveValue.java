/*
 * Wraps one reflective Field, Collection or Map together with a target object and an inner
 * ValueSource, exposing them through the ValueSource methods and through command names passed to
 * invoke. invoke narrows a name by its hashCode and confirms it with equals against a string
 * rebuilt by decodeSlice or decodeRotated. It then turns the name into an action number from 0 to
 * 9 and dispatches to the matching getter, has-check or setter. Both decoders work on static
 * shared state, so each runs inside a lock on its own state holder.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ReflectiveValue<T> extends BaseCommand implements CommandHandler, ValueSource<T> {

    /**
     * Shared decoder inputs: sliceShift and rotateShift are subtracted from each output char,
     * alphabet is decodeSlice's lookup table, and fromBytes and fromChars pick its input branch.
     */
    private static int sliceShift = 146;
    private static boolean fromChars = true;
    private static boolean fromBytes = true;
    private static char[] alphabet = {};
    private static int rotateShift = 159;

    private Field field;
    private Collection collection;
    private Map map;
    private Object target;
    private ValueSource inner;

    /**
     * Each constructor sets exactly one of field, collection and map. The has-checks and the
     * branch order in get depend on the other two staying null.
     */
    ReflectiveValue(Field field, Object target, ValueSource inner) {
        this.field = field;
        this.target = target;
        this.inner = inner;
    }

    ReflectiveValue(Collection collection, Object target, ValueSource inner) {
        this.collection = collection;
        this.target = target;
        this.inner = inner;
    }

    ReflectiveValue(Map map, Object target, ValueSource inner) {
        this.map = map;
        this.target = target;
        this.inner = inner;
    }

    /**
     * Checks run field first, then collection, then map. For a collection or map the result is
     * target itself, not the stored container. A failed field read is swallowed and yields null,
     * as does an instance with none of the three set.
     */
    @Override
    public final T get() {
        T t = null;
        if (hasField()) {
            try {
                t = (T) field.get(target);
            } catch (Exception ignore) {
            }
        } else if (hasCollection()) {
            t = (T) target;
        } else if (hasMap()) {
            t = (T) target;
        }
        return t;
    }

    /**
     * Writes only when a field is held; otherwise the value is dropped. Errors from field.set are
     * swallowed, so a call can leave the field unchanged without any signal.
     */
    private void set(T t) {
        if (!hasField()) {
        } else {
            try {
                field.set(target, t);
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public final Field getField() {
        // null for instances built from a collection or map.
        return field;
    }

    private boolean hasField() {
        return field != null;
    }

    private boolean hasCollection() {
        return collection != null;
    }

    private boolean hasMap() {
        return map != null;
    }


    private Collection getCollection() {
        return collection;
    }

    private Map getMap() {
        return map;
    }

    /**
     * inner is stored and handed out here but not consulted by get or set.
     */
    private ValueSource getInner() {
        return inner;
    }

    private Object getTarget() {
        return target;
    }

    // Maps an encoded command name to the matching accessor.
    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(String name, List<Object> args, CallContext context) {
        int action;
        // hashCode only narrows the candidates, because different strings can share a hash; the
        // equals against the decoded name confirms the match. A failed confirm or an unknown hash
        // leaves action at -1, which makes invoke return null.
        switch (name.hashCode()) {
            case -2039060844:
                // The decoder arguments are computed from platform calls on each invocation, so
                // every command name is rebuilt on every lookup.
                action = name.equals(decodeRotated(true, (android.os.Process.myTid() >> 22) + 13, "",
                        13 - (ViewConfiguration.getPressedStateDuration() >> 16),
                        263 - (KeyEvent.getMaxKeyCode() >> 16)).intern()) ? 5 : -1;
                break;
            case -1661939189: {
                int length = 11 - TextUtils.indexOf("", "");
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                float complexValue = TypedValue.complexToFloat(0);
                action = name.equals(decodeRotated(true, length, "",
                        11 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                        262 - (complexValue > 0.0f ? 1 : complexValue == 0.0f ? 0 : -1)).intern()) ? 9 : -1;
                break;
            }
            case -1249356250:
                action = name.equals(decodeRotated(true, KeyEvent.keyCodeFromString("") + 6, "",
                        6 - (android.os.Process.myPid() >> 22), Color.argb(0, 0, 0, 0) + 260).intern()) ? 7 : -1;
                break;
            case 100472786:
                action = name.equals(decodeRotated(false, ExpandableListView.getPackedPositionType(0L) + 5, "",
                        5 - (ViewConfiguration.getTouchSlop() >> 8),
                        259 - (byte) KeyEvent.getModifierMetaStateMask()).intern()) ? 6 : -1;
                break;
            case 429960040:
                action = name.equals(decodeSlice(null, null, (KeyEvent.getMaxKeyCode() >> 16) + 127, "").intern()) ? 4 : -1;
                break;
            case 700591008:
                action = name.equals(decodeSlice(null, null, 127 - TextUtils.getTrimmedLength(""), "").intern()) ? 8 : -1;
                break;
            case 1406685743: {
                int length = 8 - (ViewConfiguration.getEdgeSlop() >> 16);
                long cpuTime = android.os.Process.getElapsedCpuTime();
                long cpuTime2 = android.os.Process.getElapsedCpuTime();
                action = name.equals(decodeRotated(false, length, "",
                        4 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                        265 - (cpuTime2 < 0L ? -1 : cpuTime2 == 0L ? 0 : 1)).intern()) ? 1 : -1;
                break;
            }
            case 1953253188: {
                float maxVolume = AudioTrack.getMaxVolume();
                action = name.equals(decodeRotated(true, (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 7, "",
                        4 - TextUtils.getOffsetAfter("", 0),
                        Color.rgb(0, 0, 0) + 16777475).intern()) ? 3 : -1;
                break;
            }
            case 1967798203:
                action = name.equals(decodeSlice(null, null, Color.green(0) + 127, "").intern()) ? 0 : -1;
                break;
            case 2058833392:
                action = name.equals(decodeSlice(null, null, 127 - KeyEvent.getDeadChar(0, 0), "").intern()) ? 2 : -1;
                break;
            default:
                action = -1;
                break;
        }
        // Action numbers map as follows: 0 is get and 1 is set. 2 and 3 are the field check and
        // field, 4 and 5 the collection check and collection, 6 and 7 the map check and map. 8 is
        // inner and 9 is target. set returns null, as does any unmatched name.
        switch (action) {
            case 0:
                return get();
            case 1:
                set((T) BaseCommand.argAt(args, 0, Object.class));
                return null;
            case 2:
                return hasField();
            case 3:
                return getField();
            case 4:
                return hasCollection();
            case 5:
                return getCollection();
            case 6:
                return hasMap();
            case 7:
                return getMap();
            case 8:
                return getInner();
            case 9:
                return getTarget();
            default:
                return null;
        }
    }

    // Decodes a string by looking up each reversed input unit in the shared table.
    private static String decodeSlice(String chars, int[] codes, int offset, String encoded) {
        // The mode comes from the static flags, not from which argument is non-null: with
        // fromBytes set, chars and codes are ignored. In each branch out[i] comes from input
        // element length-1-i, so for a 3-unit input out[0] uses the last unit and out[2] the
        // first. The byte branch adds offset to the table index while the other two subtract it.
        try {
            byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            char[] source = chars != null ? chars.toCharArray() : null;
            // SliceState.index and SliceState.length are static, so the lock keeps concurrent
            // decodes from sharing one loop counter.
            synchronized (SliceState.lock) {
                char[] table = alphabet;
                int shift = sliceShift;
                if (fromBytes) {
                    char[] out = new char[SliceState.length = bytes.length];
                    SliceState.index = 0;
                    while (SliceState.index < SliceState.length) {
                        out[SliceState.index] = (char) (table[bytes[(SliceState.length - 1) - SliceState.index] + offset] - shift);
                        SliceState.index++;
                    }
                    return new String(out);
                }
                if (fromChars) {
                    char[] out = new char[SliceState.length = source.length];
                    SliceState.index = 0;
                    while (SliceState.index < SliceState.length) {
                        out[SliceState.index] = (char) (table[source[(SliceState.length - 1) - SliceState.index] - offset] - shift);
                        SliceState.index++;
                    }
                    return new String(out);
                }
                char[] out = new char[SliceState.length = codes.length];
                SliceState.index = 0;
                while (SliceState.index < SliceState.length) {
                    out[SliceState.index] = (char) (table[codes[(SliceState.length - 1) - SliceState.index] - offset] - shift);
                    SliceState.index++;
                }
                return new String(out);
            }
        } catch (Throwable th) {
            // Rethrows whatever was caught, checked exceptions included, without wrapping it.
            throw sneakyThrow(th);
        }
    }

    // Decodes a string by shifting each char, rotating the result and optionally reversing it.
    private static String decodeRotated(boolean reverse, int length, String encoded, int rotation, int delta) {
        // encoded must hold at least length chars, and a positive rotation must not exceed length;
        // otherwise the index read or arraycopy throws.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        // RotateState's index, current and shift are static, so the whole decode stays inside the
        // lock.
        synchronized (RotateState.lock) {
            char[] out = new char[length];
            RotateState.index = 0;
            while (RotateState.index < length) {
                RotateState.current = source[RotateState.index];
                // Each output char is source + delta - rotateShift, truncated to char.
                out[RotateState.index] = (char) (RotateState.current + delta);
                out[RotateState.index] = (char) (out[RotateState.index] - rotateShift);
                RotateState.index++;
            }
            // Left rotation: the first rotation chars move to the end and the rest move to the
            // front. With length 5 and rotation 2, abcde becomes cdeab, and the later reverse
            // turns that into baedc.
            if (rotation > 0) {
                RotateState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(out, 0, copy, 0, length);
                int shift = RotateState.shift;
                System.arraycopy(copy, 0, out, length - shift, shift);
                int shift2 = RotateState.shift;
                System.arraycopy(copy, shift2, out, 0, length - shift2);
            }
            if (reverse) {
                char[] reversed = new char[length];
                RotateState.index = 0;
                while (RotateState.index < length) {
                    reversed[RotateState.index] = out[(length - RotateState.index) - 1];
                    RotateState.index++;
                }
                out = reversed;
            }
            return new String(out);
        }
    }

    /**
     * The cast to the type parameter E is unchecked, so any Throwable escapes from a method that
     * declares none. The RuntimeException return is never produced; it only lets callers write
     * throw sneakyThrow(th).
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable t) throws E {
        throw (E) t;
    }
}

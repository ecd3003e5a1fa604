/*
 * Implements a filter whose evaluation returns a new null-valued result after reset(), and whose
 * toString builds its text through decodeText. decodeText makes a string as a chain of running
 * sums: the first char comes from the seeds, and each later char adds a transformed table entry to
 * the one before. It reads byteTable when that is non-null, otherwise shortTable, walking the
 * table backward.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

public final class ZeroResult extends Filter {
    /**
     * step is only read here, in decodeText, where it is added to the requested length; rotation
     * is rewritten from base.
     */
    private static int step = 109, rotation = 1, base;

    private static int seed = 2139186021;
    private static int offset = -535874771;

    private static byte[] byteTable = {};
    private static short[] shortTable;

    @Override
    public final EvalResult evaluate(EvalScope scope,
                                     EvalEnvironment env) {
        // reset() is applied to a fresh result on each call, so callers never share it.
        EvalResult r = new EvalResult(null);
        r.reset();
        int state = base + 7;
        rotation = state % 128;
        int parity = state % 2;
        return r;
    }

    @Override
    public final String toString() {
        int state = base + 121;
        rotation = state % 128;
        int parity = state % 2;

        float complexToFloat = TypedValue.complexToFloat(0);
        int key = -2139185923 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        short tableKey = (short)View.MeasureSpec.makeMeasureSpec(0, 0);
        int tableOffset = 535874771 - TextUtils.indexOf("", "", 0, 0);
        byte shift = (byte) (TextUtils.indexOf("", "", 0) - 127);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        String text = decodeText(key,tableKey,tableOffset,shift, -102 - ( elapsedRealtime < 0L?-1:( elapsedRealtime == 0L?0:1 ) ) ).intern();
        int state2 = base + 5;
        rotation = state2 % 128;
        int parity2 = state2 % 2;

        return text;
    }

    // Decodes a string as running sums over the byte or short table
    private static String decodeText(int seed,short tableKey,int offset,byte
            text,int factor) {
        String result;
        // The lock covers the static index, shift, current, previous and counter fields of
        // DecodeState3, used as loop state.
        synchronized(DecodeState3.lock) {
            StringBuilder sb = new StringBuilder();
            int stepValue = ZeroResult.step;
            int len = factor + stepValue;
            // A computed length of exactly -1 means the length is stored in the table at
            // ZeroResult.offset + offset, biased by step; the read start then moves one slot on so
            // that the stored length is skipped.
            boolean fromTable = len == -1;

            // The length is read from the table itself when not given
            if (fromTable) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    len = (byte)(bytes[ZeroResult.offset + offset] + stepValue);
                } else {
                    len = (short)(shortTable[ZeroResult.offset + offset] + stepValue);
                }
            }

            // A length of zero or less gives an empty string and no table entry is read.
            if (len > 0) {
                DecodeState3.index = offset + len - 2 + ZeroResult.offset + (fromTable ? 1 : 0);
                DecodeState3.shift = text;
                // The first char uses no table entry: it is the seed argument plus the class seed,
                // cut to 16 bits.
                sb.append(DecodeState3.current = (char)(seed + ZeroResult.seed));
                DecodeState3.previous = DecodeState3.current;

                // The loop makes len - 1 more chars, reading from the start index down to one slot
                // past the base, so each entry is used once.
                for(DecodeState3.counter = 1; DecodeState3.counter < len; ++DecodeState3.counter) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[DecodeState3.index--];
                        // The entry plus tableKey is cut to the entry's width, XORed with shift
                        // and added to the previous char; previous 100, entry 3, tableKey 0 and
                        // shift 0 give 103.
                        DecodeState3.current = (char)(DecodeState3.previous + ((byte)(value + tableKey) ^ DecodeState3.shift));
                    } else {
                        short value = shortTable[DecodeState3.index--];
                        DecodeState3.current = (char)(DecodeState3.previous + ((short)(value + tableKey) ^ DecodeState3.shift));
                    }

                    sb.append(DecodeState3.current);
                    DecodeState3.previous = DecodeState3.current;
                }
            }

            result = sb.toString();
        }
        return result;
    }
}

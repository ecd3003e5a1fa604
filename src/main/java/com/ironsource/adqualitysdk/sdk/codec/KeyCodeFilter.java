/*
 * Filter operator whose acceptance test takes only strictly negative comparison results, so zero
 * and positive results are rejected. describe produces its label through decodePair, which works
 * two characters at a time against a square character grid stored in table with side length
 * delimiter. decodePair holds PairDecodeState.lock while it uses that class's static index, pair
 * and coordinate fields, and index and counter are rewritten with values modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.view.KeyEvent;

/**
 * Comparison operator that accepts a negative comparison result.
 */
public final class KeyCodeFilter extends FilterOperator {
    /**
     * delimiter is the side length of the grid, so table must hold at least delimiter * delimiter
     * chars for the lookups to stay in range. With a side of 1 and one char, every lookup hits
     * index 0.
     */
    private static char delimiter = 1;

    private static char[] table = new char[]{'<'};

    private static int index = 1, counter;

    public KeyCodeFilter(Expression left, Expression right, ProtectedValue value) {
        super(left, right, value);
    }

    @Override
    final boolean isAccepted(int value) {
        // Zero is rejected here, so -1 is the largest accepted value.
        if (value >= 0) {
            int step = counter + 121;
            index = step % 128;
            if (step % 2 != 0) {
                return false;
            }
            throw null;
        }
        int step = counter + 63;
        index = step % 128;
        return true;
    }

    @Override
    public final String describe() {
        int step = index + 117;
        counter = step % 128;
        // The byte cast keeps only the low 8 bits of 117 minus the key code, and decodePair
        // subtracts that value from unpaired or doubled chars.
        String s = decodePair(1 - (android.os.Process.myPid() >> 22), (byte) (117 - KeyEvent.keyCodeFromString("")), "")
                .intern();
        int next = counter + 51;
        index = next % 128;
        return s;
    }

    // Decodes an obfuscated string constant, two characters at a time through the character grid.
    private static String decodePair(int l, byte key_high_xor, String text) {
        String result;
        char[] source = text != null ? text.toCharArray() : null;
        synchronized (PairDecodeState.lock) {
            final char[] tableLocal = table;
            final char delimiterLocal = delimiter;
            // tmp has l slots, and the odd-length check runs before the pair loop so that l is
            // even when pairing starts.
            char[] tmp = new char[l];
            // With an odd length the trailing char has no partner, so it is only shifted down by
            // key_high_xor. For example, l = 5 decodes index 4 alone and then pairs 0-1 and 2-3.
            if (l % 2 != 0) {
                --l;
                tmp[l] = (char) (source[l] - key_high_xor);
            }
            if (l > 1) {
                for (PairDecodeState.index = 0; PairDecodeState.index < l; PairDecodeState.index += 2) {
                    PairDecodeState.first = source[PairDecodeState.index];
                    PairDecodeState.second = source[PairDecodeState.index + 1];
                    // Two equal chars are each shifted by key_high_xor instead of going through
                    // the grid.
                    if (PairDecodeState.first == PairDecodeState.second) {
                        tmp[PairDecodeState.index] = (char) (PairDecodeState.first - key_high_xor);
                        tmp[PairDecodeState.index + 1] = (char) (PairDecodeState.second - key_high_xor);
                    } else {
                        // Each char is placed in the grid at row char / delimiter and column char
                        // % delimiter.
                        PairDecodeState.i1 = PairDecodeState.first / delimiterLocal;
                        PairDecodeState.j1 = PairDecodeState.first % delimiterLocal;
                        PairDecodeState.i2 = PairDecodeState.second / delimiterLocal;
                        PairDecodeState.j2 = PairDecodeState.second % delimiterLocal;
                        // When both chars share a column, each moves up one row with wrap-around.
                        // Adding delimiter - 1 before % keeps the result non-negative, so row 0 in
                        // a grid of side 5 becomes row 4.
                        if (PairDecodeState.j1 == PairDecodeState.j2) {
                            PairDecodeState.i1 = (PairDecodeState.i1 + delimiterLocal - 1) % delimiterLocal;
                            PairDecodeState.i2 = (PairDecodeState.i2 + delimiterLocal - 1) % delimiterLocal;
                            tmp[PairDecodeState.index] = tableLocal[PairDecodeState.i1 * delimiterLocal + PairDecodeState.j1];
                            tmp[PairDecodeState.index + 1] = tableLocal[PairDecodeState.i2 * delimiterLocal + PairDecodeState.j2];
                        } else if (PairDecodeState.i1 == PairDecodeState.i2) {
                            PairDecodeState.j1 = (PairDecodeState.j1 + delimiterLocal - 1) % delimiterLocal;
                            PairDecodeState.j2 = (PairDecodeState.j2 + delimiterLocal - 1) % delimiterLocal;
                            tmp[PairDecodeState.index] = tableLocal[PairDecodeState.i1 * delimiterLocal + PairDecodeState.j1];
                            tmp[PairDecodeState.index + 1] = tableLocal[PairDecodeState.i2 * delimiterLocal + PairDecodeState.j2];
                        } else {
                            tmp[PairDecodeState.index] = tableLocal[PairDecodeState.i1 * delimiterLocal + PairDecodeState.j2];
                            tmp[PairDecodeState.index + 1] = tableLocal[PairDecodeState.i2 * delimiterLocal + PairDecodeState.j1];
                        }
                    }
                }
            }
            result = new String(tmp);
        }
        return result;
    }
}

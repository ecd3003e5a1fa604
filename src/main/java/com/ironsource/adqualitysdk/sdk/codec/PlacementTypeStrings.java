/*
 * Provides a name, a target class, a label and a config bridge for one SDK, with the strings
 * produced by decodePairs. decodePairs works on chars two at a time, treating each value as a cell
 * of a gridSize by gridSize grid, moving each cell to a neighbouring one by shared row or column,
 * and reading the result from the static table. Equal pairs and an odd trailing char are instead
 * shifted down by the byte argument. The accessors advance the counter and seed statics modulo
 * 128.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.hyprmx.android.sdk.placement.PlacementType;

public final class PlacementTypeStrings extends BaseInfoProvider {
    // Counters that drive the obfuscated control flow.
    private static int counter = 1;
    private static int seed;
    /**
     * The grid side; a char value v maps to row v / 5 and column v % 5.
     */
    private static char gridSize = 5;
    private static char[] table = {};

    @Override
    public final String getDecodedName() {
        int i = seed;
        int i2 = i + 103;
        counter = i2 % 128;
        int length;
        int shift;
        if (i2 % 2 != 0) {
            length = 46 - (android.os.Process.myTid() >> 22);
            // indexOf("", "", 0) returns 0 here, so the shift is 24.
            shift = TextUtils.indexOf("", "", 0) + 24;
        } else {
            length = 14 >>> android.os.Process.myTid() % 15;
            shift = 82 >>> TextUtils.indexOf("", "", 1);
        }
        String intern = decodePairs(length, (byte) shift, "").intern();
        int i3 = counter + 87;
        seed = i3 % 128;
        if (i3 % 2 == 0) {
            return intern;
        }
        throw null;
    }

    @Override
    public final Class getTargetClass() {
        int i = counter;
        int i2 = i + 91;
        seed = i2 % 128;
        int i3 = i2 % 2;
        Class cls = PlacementType.class;
        int i4 = i + 1;
        seed = i4 % 128;
        if ((i4 % 2 != 0 ? 27 : '\"') != 27) {
            return cls;
        }
        throw null;
    }

    @Override
    public final BaseBridge createConfig() {
        // The bridge is built from the decoded label returned by getLabel.
        PlacementTypeConfig placementTypeConfig = new PlacementTypeConfig(getLabel());
        int i = seed;
        int i2 = i + 49;
        counter = i2 % 128;
        if ((i2 % 2 == 0 ? 95 : 24) == 24) {
            return placementTypeConfig;
        }
        throw null;
    }

    @Override
    public final String getLabel() {
        int i = counter;
        int i2 = i + 67;
        seed = i2 % 128;
        int i3 = i2 % 2;
        // indexOf("", "") is 0, so the output length is 6.
        int indexOf = 6 - TextUtils.indexOf("", "");
        // Only the low eight bits of the modifier mask are kept, and these are subtracted from 77
        // to give the shift.
        byte modifierMetaStateMask = (byte) KeyEvent.getModifierMetaStateMask();
        String intern = decodePairs(indexOf, (byte) (77 - modifierMetaStateMask), "").intern();
        int i4 = counter;
        int i5 = i4 + 63;
        seed = i5 % 128;
        int i6 = i5 % 2;
        return intern;
    }

    // Decodes character pairs against a square lookup grid of side gridSize.
    private static String decodePairs(int i, byte b, String str) {
        char[] cArr = str != null ? str.toCharArray() : null;
        String result;
        synchronized (PairDecodeState.lock) {
            char[] table = PlacementTypeStrings.table;
            char c = PlacementTypeStrings.gridSize;
            // The output length comes from the argument, not from the input, so the input must
            // hold at least i chars.
            char[] cArr2 = new char[i];
            // An odd length leaves one unpaired last char, which is shifted by b alone, and i is
            // reduced so the pair loop stops before it.
            if (i % 2 != 0) {
                i--;
                cArr2[i] = (char) (cArr[i] - b);
            }
            if (i > 1) {
                PairDecodeState.index = 0;
                while (PairDecodeState.index < i) {
                    PairDecodeState.first = cArr[PairDecodeState.index];
                    PairDecodeState.second = cArr[PairDecodeState.index + 1];
                    // A doubled pair has no distinct grid move, so both chars are just shifted
                    // down by b.
                    if (PairDecodeState.first == PairDecodeState.second) {
                        cArr2[PairDecodeState.index] = (char) (PairDecodeState.first - b);
                        cArr2[PairDecodeState.index + 1] = (char) (PairDecodeState.second - b);
                    } else {
                        PairDecodeState.row1 = PairDecodeState.first / c;
                        PairDecodeState.col1 = PairDecodeState.first % c;
                        PairDecodeState.row2 = PairDecodeState.second / c;
                        PairDecodeState.col2 = PairDecodeState.second % c;
                        // Same column: both rows step up one and wrap; with side 5, values 7 and
                        // 12 (rows 1 and 2, column 2) become rows 0 and 1 and read table[2] and
                        // table[7], while row 0 wraps to 4.
                        if (PairDecodeState.col1 == PairDecodeState.col2) {
                            PairDecodeState.row1 = (PairDecodeState.row1 + c - 1) % c;
                            PairDecodeState.row2 = (PairDecodeState.row2 + c - 1) % c;
                            int i2 = PairDecodeState.row1 * c + PairDecodeState.col1;
                            int i3 = PairDecodeState.row2 * c + PairDecodeState.col2;
                            cArr2[PairDecodeState.index] = table[i2];
                            cArr2[PairDecodeState.index + 1] = table[i3];
                        } else if (PairDecodeState.row1 == PairDecodeState.row2) {
                            PairDecodeState.col1 = (PairDecodeState.col1 + c - 1) % c;
                            PairDecodeState.col2 = (PairDecodeState.col2 + c - 1) % c;
                            int i2 = PairDecodeState.row1 * c + PairDecodeState.col1;
                            int i3 = PairDecodeState.row2 * c + PairDecodeState.col2;
                            cArr2[PairDecodeState.index] = table[i2];
                            cArr2[PairDecodeState.index + 1] = table[i3];
                        } else {
                            int i2 = PairDecodeState.row1 * c + PairDecodeState.col2;
                            int i3 = PairDecodeState.row2 * c + PairDecodeState.col1;
                            cArr2[PairDecodeState.index] = table[i2];
                            cArr2[PairDecodeState.index + 1] = table[i3];
                        }
                    }
                    // Advancing by two keeps the loop on pair boundaries, so i must be even here,
                    // which the odd-length step above ensures.
                    PairDecodeState.index += 2;
                }
            }
            result = new String(cArr2);
        }
        return result;
    }
}

/*
 * Provides a name, a target class, a label and a config bridge for one SDK, with the strings
 * produced by decodeChars from slices of the static character pool. createConfig calls getLabel
 * and passes the decoded label to the bridge constructor. Each accessor adds a fixed step to one
 * of the counter and seed statics, stores the result modulo 128, and some branch on its parity.
 * decodeChars holds DecodeState.lock for its whole run, because DecodeState.index is a static loop
 * counter shared by every pass.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import io.bidmachine.BidMachine;

public final class BidMachineStrings extends BaseInfoProvider {
    // Counters that drive the obfuscated control flow.
    private static int counter = 1;
    private static int seed;
    private static char[] chars = {};

    @Override
    public final String getDecodedName() {
        // The step is kept modulo 128, so counter stays in 0..127; for example seed 120 plus 27
        // gives 147, stored as 19.
        int i = seed + 27;
        counter = i % 128;
        int i2 = i % 2;
        // Interning means repeated calls hand back the same canonical String instance.
        String intern = decodeChars("", false, new int[0]).intern();
        int i3 = seed + 47;
        counter = i3 % 128;
        if (!(i3 % 2 == 0)) {
            return intern;
        }
        throw null;
    }

    @Override
    public final Class getTargetClass() {
        int i = seed + 9;
        int i2 = counter = i % 128;
        int i3 = i % 2;
        Class cls = BidMachine.class;
        int i4 = i2 + 3;
        seed = i4 % 128;
        if ((i4 % 2 != 0 ? 4 : 15) != 15) {
            throw null;
        }
        return cls;
    }

    @Override
    public final BaseBridge createConfig() {
        // The label is decoded first, so the bridge always receives the same string getLabel
        // returns.
        BidMachineConfig bidMachineConfig = new BidMachineConfig(getLabel());
        int i = seed;
        int i2 = i + 65;
        counter = i2 % 128;
        int i3 = i2 % 2;
        return bidMachineConfig;
    }

    @Override
    public final String getLabel() {
        int i = seed;
        int i2 = i + 103;
        counter = i2 % 128;
        int i3 = i2 % 2;
        String intern = decodeChars("", false, new int[0]).intern();
        int i4 = seed + 75;
        counter = i4 % 128;
        int i5 = i4 % 2;
        return intern;
    }

    // Decodes a slice of the character pool: optional bit expansion, rotation, reversal and shift.
    private static String decodeChars(String str, boolean z, int[] iArr) {
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
            String result;
            synchronized (DecodeState.lock) {
                // The int array is read in order as start offset into the pool, slice length,
                // amount subtracted from each char, and rotation count.
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr2 = new char[i2];
                // The slice is copied out, so no later pass ever writes into the shared pool.
                System.arraycopy(chars, i, cArr2, 0, i2);
                if (bytes != null) {
                    char[] cArr3 = new char[i2];
                    DecodeState.index = 0;
                    char c = 0;
                    // When a byte string is given, each output char is twice the source char plus
                    // its flag byte minus the previous output char, so every step depends on the
                    // one before; for example, source 5, flag 1 and previous output 3 give 2*5+1-3
                    // = 8.
                    while (DecodeState.index < cArr3.length) {
                        if (bytes[DecodeState.index] == 1) {
                            cArr3[DecodeState.index] = (char) ((1 + (cArr2[DecodeState.index] << 1)) - c);
                        } else {
                            cArr3[DecodeState.index] = (char) ((cArr2[DecodeState.index] << 1) - c);
                        }
                        c = cArr3[DecodeState.index];
                        DecodeState.index++;
                    }
                    cArr2 = cArr3;
                }
                // This rotates left by i4 positions: with length 5 and i4 2, "abcde" has "ab"
                // moved to the end and "cde" moved to the front, giving "cdeab".
                if (i4 > 0) {
                    char[] cArr = new char[i2];
                    System.arraycopy(cArr2, 0, cArr, 0, i2);
                    System.arraycopy(cArr, 0, cArr2, i2 - i4, i4);
                    System.arraycopy(cArr, i4, cArr2, 0, i2 - i4);
                }
                // The reversal runs after the rotation, so the two steps must stay in this order
                // to reproduce the same output.
                if (z) {
                    char[] cArr = new char[i2];
                    DecodeState.index = 0;
                    while (DecodeState.index < cArr.length) {
                        cArr[DecodeState.index] = cArr2[(cArr2.length - DecodeState.index) - 1];
                        DecodeState.index++;
                    }
                    cArr2 = cArr;
                }
                // The guard tests i3, but the loop subtracts iArr[2], which holds the same value;
                // for example, 'd' (100) minus 3 gives 'a'.
                if (i3 > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < i2) {
                        cArr2[DecodeState.index] -= iArr[2];
                        DecodeState.index++;
                    }
                }
                result = new String(cArr2);
            }
            return result;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Erasure of the generic T lets a checked exception, such as the one getBytes declares, leave
     * the method without being wrapped or declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}

/*
 * Supplies the name, entry class and version of the GDT Ad SDK and builds a GdtAdapter for it. Its
 * strings come from decodeWithTable, which copies a slice of the static char table and reworks it
 * using optional bit flags, a rotation, a reversal and a shift. Public methods update the two
 * static counters, and the counter parity decides whether the decoded slice is reversed.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import com.qq.e.comm.managers.GDTAdSdk;

/**
 * SDK information provider for GDT Ad SDK.
 */
public final class GdtAdSdkInfoProvider extends BaseInfoProvider {

    private static int getJsManagerObjectName = 1;
    private static int initGDTAdSdk = 0;
    /**
     * Char table that decodeWithTable slices its output from.
     */
    private static char snapshot[] = {};


    /**
     * Get the SDK name
     */
    @Override
    public final String getSdkName() {
        // The counter's parity picks only the reverse flag passed to the decoder.
        int i = getJsManagerObjectName + 1;
        initGDTAdSdk = i % 128;
        return (i % 2 == 0
                ? decodeWithTable("", true, new int[]{})
                : decodeWithTable("", false, new int[]{})).intern();
    }

    /**
     * Get the SDK class
     */
    @Override
    public final Class getSdkClass() {
        int i = initGDTAdSdk + 79;
        getJsManagerObjectName = i % 128;
        if (i % 2 != 0) {
            return GDTAdSdk.class;
        }
        throw null;
    }

    /**
     * Create the adapter
     */
    @Override
    public final BaseBridge createAdapter() {
        // The adapter receives the decoded version string.
        GdtAdapter adapter = new GdtAdapter(getVersionName());
        initGDTAdSdk = (getJsManagerObjectName + 23) % 128;
        return adapter;
    }

    /**
     * Get the SDK version name
     */
    @Override
    public final String getVersionName() {
        int i = initGDTAdSdk + 73;
        getJsManagerObjectName = i % 128;
        return (i % 2 != 0
                ? decodeWithTable("", false, new int[]{})
                : decodeWithTable("", true, new int[]{})).intern();
    }

    // Decodes a slice of the char table using bit flags, rotation, reversal and a shift.
    private static String decodeWithTable(String str, boolean z, int[] iArr) {
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
            synchronized (DecodeState.obj) {
                // The int array holds the slice start, slice length, shift and rotation, in that
                // order.
                int i = iArr[0];
                int length = iArr[1];
                int i2 = iArr[2];
                int i3 = iArr[3];
                char[] cArr = snapshot;
                char[] cArr2 = new char[length];
                System.arraycopy(cArr, i, cArr2, 0, length);
                // With flag bytes, each char becomes twice the table char plus its flag bit, minus
                // the previous output char; for example, table char 5, flag 1 and previous output
                // 3 give 11 - 3 = 8.
                if (bytes != null) {
                    char[] cArr3 = new char[length];
                    char c = 0;
                    DecodeState.fill = 0;
                    while (DecodeState.fill < length) {
                        if (bytes[DecodeState.fill] == 1) {
                            cArr3[DecodeState.fill] = (char) (((cArr2[DecodeState.fill] << 1) + 1) - c);
                        } else {
                            cArr3[DecodeState.fill] = (char) ((cArr2[DecodeState.fill] << 1) - c);
                        }
                        c = cArr3[DecodeState.fill];
                        DecodeState.fill++;
                    }
                    cArr2 = cArr3;
                }
                // Rotates the slice left by i3; for example, "abcde" with i3 = 2 becomes "cdeab".
                if (i3 > 0) {
                    char[] cArr4 = new char[length];
                    System.arraycopy(cArr2, 0, cArr4, 0, length);
                    System.arraycopy(cArr4, 0, cArr2, length - i3, i3);
                    System.arraycopy(cArr4, i3, cArr2, 0, length - i3);
                }
                // Reverses the chars when z is set, after the rotation.
                if (z) {
                    char[] cArr5 = new char[length];
                    DecodeState.fill = 0;
                    while (DecodeState.fill < length) {
                        cArr5[DecodeState.fill] = cArr2[(length - DecodeState.fill) - 1];
                        DecodeState.fill++;
                    }
                    cArr2 = cArr5;
                }
                // Subtracts the shift iArr[2] from every char last.
                if (i2 > 0) {
                    DecodeState.fill = 0;
                    while (DecodeState.fill < length) {
                        cArr2[DecodeState.fill] = (char) (cArr2[DecodeState.fill] - iArr[2]);
                        DecodeState.fill++;
                    }
                }
                return new String(cArr2);
            }
        } catch (Throwable th) {
            // Any failure, including a checked exception from getBytes, leaves the method
            // unwrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is, and
        // the RuntimeException return type lets callers write throw in front of the call.
        throw (T) thrown;
    }
}

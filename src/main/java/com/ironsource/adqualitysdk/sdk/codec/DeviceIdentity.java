/*
 * Resolves an identifier for the device: getDeviceId reads a secure-settings value through the
 * application's content resolver. When that value is null, it reports a pair of strings through
 * reportPairSecondary and falls back to a UUID kept in SharedPreferences by loadOrCreateUuid.
 * Every setting key, preference name and logged string is built at run time by decodeString, which
 * maps codes through the static mapTable under a shared lock. Each method also steps the two
 * static counters modulo 128, and their parity picks between branches.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.provider.Settings;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.UUID;

public final class DeviceIdentity {
    /**
     * Lookup table for decodeString; each output char is a table entry minus mapOffset.
     */
    private static char[] mapTable = new char[0];
    private static int mapOffset = 32;
    /**
     * These flags pick which input decodeString reads; they are private and never reassigned here,
     * so the byte path is the one taken.
     */
    private static boolean preferBytes = true;
    private static boolean preferChars = true;
    /**
     * Both counters stay in 0..127 because every update takes modulo 128; each method writes one
     * from the other, so their values depend on call order.
     */
    private static int counterPrimary = 1;
    private static int counterSecondary = 0;

    /**
     * Passes both strings straight to Log2.log, whereas reportPairSecondary sends its pair to
     * Log2.logSecondary.
     */
    public static void reportPair(String hashedKey, String timeStamp) {
        counterSecondary = (counterPrimary + 123) % 128;
        int i = counterSecondary % 2;
        Log2.log(hashedKey, timeStamp);
        counterSecondary = (counterPrimary + 97) % 128;
        if (!(counterSecondary % 2 == 0)) {
            try {
                int i2 = 64 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    private static void reportPairSecondary(String hashed, String timeStamp) {
        counterPrimary = (counterSecondary + 109) % 128;
        boolean z = counterPrimary % 2 == 0;
        Log2.logSecondary(hashed, timeStamp);
        if (z) {
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public static String getDeviceId(Context context) {
        String androidId;
        // The parity of the new counter selects the branch; with counterSecondary at 0,
        // counterPrimary becomes 37, which is odd, so the second lookup runs. The two branches
        // differ only in the shift handed to decodeString.
        counterPrimary = (counterSecondary + 37) % 128;
        if (!(counterPrimary % 2 != 0)) {
            androidId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), decodeString(null, null, 7848 << android.text.AndroidCharacter.getMirror('u'), "").intern());
            if (androidId != null) {
                return androidId;
            }
        } else {
            androidId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), decodeString(null, null, 175 - android.text.AndroidCharacter.getMirror('0'), "").intern());
            if (androidId != null) {
                return androidId;
            }
        }
        // Reached only when the settings lookup returned null; the pair is reported before the
        // stored fallback identifier is loaded or created.
        reportPairSecondary(decodeString(null, null, 127 - android.graphics.Color.blue(0), "").intern(), decodeString(null, null, (ViewConfiguration.getWindowTouchSlop() >> 8) + 127, "").intern());
        String deviceId = loadOrCreateUuid(context);
        counterSecondary = (counterPrimary + 69) % 128;
        int i2 = counterSecondary % 2;
        return deviceId;
    }

    private static String loadOrCreateUuid(Context context) {
        counterSecondary = (counterPrimary + 111) % 128;
        int i = counterSecondary % 2;
        // Color.red(0) is 0, so the preference file name is decoded with shift 127; mode 0 opens
        // the file privately.
        SharedPreferences prefs = context.getSharedPreferences(decodeString(null, null, (android.graphics.Color.red(0) + 127), "").intern(), 0);
        String stored = prefs.getString(decodeString(null, null, (ViewConfiguration.getScrollBarSize() >> 8) + 127, "").intern(), null);
        // TextUtils.isEmpty treats both null and an empty string as missing, so a blank stored
        // value is replaced too.
        boolean missing = TextUtils.isEmpty(stored);
        if (missing) {
            counterSecondary = (counterPrimary + 59) % 128;
            int i2 = counterSecondary % 2;
            stored = UUID.randomUUID().toString();
            // TextUtils.indexOf on an empty string returns -1, giving shift 127; commit writes
            // synchronously, so a later call reads back this UUID instead of making a new one.
            prefs.edit().putString(decodeString(null, null, 126 - TextUtils.indexOf("", '0', 0), "").intern(), stored).commit();
            counterSecondary = (counterPrimary + 3) % 128;
        }
        int i3 = counterSecondary % 2;
        return stored;
    }

    // Reads the chosen input backwards and maps each shifted code through the table.
    private static String decodeString(String charSource, int[] codeSource, int shift, String byteSource) {
        // A null source leaves its array null, and only the selected path dereferences its array.
        try {
            byte[] byteInput = byteSource != null ? byteSource.getBytes("") : null;
            char[] charInput = charSource != null ? charSource.toCharArray() : null;
            // LENGTH and INDEX are static fields of DecodeState2, so the loop position is shared;
            // holding LOCK keeps concurrent calls from overwriting each other's position.
            synchronized (DecodeState2.LOCK) {
                char[] table = mapTable;
                int offset = mapOffset;
                if (preferBytes) {
                    char[] decoded = new char[byteInput.length];
                    DecodeState2.LENGTH = decoded.length;
                    DecodeState2.INDEX = 0;
                    while (DecodeState2.INDEX < DecodeState2.LENGTH) {
                        // Output position i reads input position LENGTH-1-i, so a three-byte input
                        // fills decoded[0] from byteInput[2]; this path adds shift to the code,
                        // while the other two subtract it.
                        decoded[DecodeState2.INDEX] = (char) (table[byteInput[(DecodeState2.LENGTH - 1) - DecodeState2.INDEX] + shift] - offset);
                        DecodeState2.INDEX++;
                    }
                    return new String(decoded);
                }
                if (preferChars) {
                    char[] decoded = new char[charInput.length];
                    DecodeState2.LENGTH = decoded.length;
                    DecodeState2.INDEX = 0;
                    while (DecodeState2.INDEX < DecodeState2.LENGTH) {
                        decoded[DecodeState2.INDEX] = (char) (table[charInput[(DecodeState2.LENGTH - 1) - DecodeState2.INDEX] - shift] - offset);
                        DecodeState2.INDEX++;
                    }
                    return new String(decoded);
                }
                // With neither flag set, the int array is decoded the same way.
                char[] decoded = new char[codeSource.length];
                DecodeState2.LENGTH = decoded.length;
                DecodeState2.INDEX = 0;
                while (DecodeState2.INDEX < DecodeState2.LENGTH) {
                    decoded[DecodeState2.INDEX] = (char) (table[codeSource[(DecodeState2.LENGTH - 1) - DecodeState2.INDEX] - shift] - offset);
                    DecodeState2.INDEX++;
                }
                return new String(decoded);
            }
        } catch (Throwable th) {
            // Any failure, checked or not, leaves unwrapped through sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

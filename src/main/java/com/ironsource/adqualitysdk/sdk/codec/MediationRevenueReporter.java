/*
 * Validates a custom mediation revenue record and, if it passes, hands a task to MainThreadPoster
 * with an executor from ExecutorProvider. That task sends a named event with a one-element list
 * holding the record's JSON, then sets the shared reported flag. The constructor registers a
 * ReportListener bound to this instance with ActivityTracker. ReportTask reaches this instance
 * through that listener's outer field, using the static accessors to read and clear the flag and
 * to send a follow-up event. Labels, log text and network names come from three local string
 * decoders, each serialized on its own state lock.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import java.util.Collections;

import org.json.JSONObject;

public final class MediationRevenueReporter {

    /**
     * Together with flowState, a counter that every update keeps in 0..127 by taking the sum
     * modulo 128. The parity of such sums picks which branch several methods below take.
     */
    static int flowSeed = 1;
    private static boolean decodeFromBytes = true;
    private static int charShift = 54;
    static int flowState;
    private static boolean decodeFromChars = true;
    /**
     * maskInt, maskLong and maskChar are XORed into every character decryptWithKey produces.
     * charTable and charShift drive decryptChars, and the two decode flags choose which input it
     * reads.
     */
    private static int maskInt;
    private static long maskLong;
    private static char maskChar = '\u2e99';
    private static char[] charTable = {};

    /**
     * Sender shared by the posted task and by ReportTask through reporterOf. It is assigned before
     * the listener is created, so the listener never sees it unset.
     */
    final ReportSender reporter;
    /**
     * Set to true after a revenue event is sent and cleared by ReportTask once it has sent its
     * follow-up event.
     */
    boolean reported;

    /**
     * Lets ReportTask read the flag of the reporter its listener points at. The flag is returned
     * when flowSeed + 121 is even, for example flowSeed 1 gives 122.
     */
    static boolean isReported(MediationRevenueReporter owner) {
        int i = flowSeed + 121;
        flowState = i % 128;
        int i1 = i % 2 != 0 ? 56 : 95;
        boolean reported = owner.reported;
        if (i1 == 95) {
            return reported;
        }
        throw null;
    }

    /**
     * Writes the flag, advances both counters and returns the value just written.
     */
    static boolean setReported(MediationRevenueReporter owner, boolean reported) {
        int i = flowSeed + 103;
        int i1 = flowState = i % 128;
        int i2 = i % 2;
        owner.reported = reported;
        int i3 = i1 + 1;
        flowSeed = i3 % 128;
        int i4 = i3 % 2;
        return reported;
    }

    /**
     * Gives the posted task and ReportTask access to the sender; the value returned is always
     * owner.reporter.
     */
    static ReportSender reporterOf(MediationRevenueReporter owner) {
        int i = flowState;
        int i1 = i + 47;
        flowSeed = i1 % 128;
        int i2 = i1 % 2;
        ReportSender sender = owner.reporter;
        int i3 = i + 27;
        flowSeed = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 60 / 0;
            return sender;
        }
        return sender;
    }

    /**
     * Supplies the JSON body for the posted task; it returns toJson(revenue) when flowSeed + 17 is
     * even.
     */
    static JSONObject buildRevenueJson(MediationRevenueReporter owner, ISAdQualityCustomMediationRevenue revenue) {
        int i = flowSeed + 17;
        flowState = i % 128;
        if (i % 2 == 0) {
            return toJson(revenue);
        }
        toJson(revenue);
        throw null;
    }

    /**
     * Registration happens inside the constructor, so the listener is live as soon as the object
     * exists.
     */
    public MediationRevenueReporter(ReportSender reporter) {
        this.reporter = reporter;
        ReportListener listener = new ReportListener(this);
        ActivityTracker.getInstance().addListener(listener);
    }

    /**
     * Validation runs on the caller's thread; only a record that passes is posted, and a rejected
     * one has already been logged by isRevenueValid.
     */
    public final void reportRevenue(@NonNull ISAdQualityCustomMediationRevenue revenue) {
        int i = flowSeed + 25;
        flowState = i % 128;
        if (i % 2 == 0) {
            if (isRevenueValid(revenue)) {
                MainThreadPoster.post(new SafeRunnable() {
                    private static int flowState;
                    private static short[] shortTable;
                    private static int flowSeed = 1;
                    private static int lengthBias = 24;
                    private static int seedA = -1550483995;
                    private static int seedB = -235124712;
                    private static byte[] byteTable = {};

                    @Override
                    public final void execute() {
                        // The send comes before setReported, so if send throws the flag is not set
                        // and ReportTask has nothing to follow up.
                        int i3 = flowSeed + 21;
                        flowState = i3 % 128;
                        int i4 = i3 % 2;
                        MediationRevenueReporter.reporterOf(MediationRevenueReporter.this)
                                .send(decryptString(Color.argb(0, 0, 0, 0) + 1550484104,
                                (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                235124711 - TextUtils.indexOf("", '0', 0, 0), (byte) (View.getDefaultSize(0, 0) - 30),
                                TextUtils.lastIndexOf("", '0') - 24).intern(),
                                Collections.singletonList(MediationRevenueReporter.buildRevenueJson(MediationRevenueReporter.this, revenue)));
                        MediationRevenueReporter.setReported(MediationRevenueReporter.this, true);
                        int i5 = flowSeed + 43;
                        flowState = i5 % 128;
                        int i6 = i5 % 2;
                    }

                    // Decodes an obfuscated string from the byte or short table.
                    private static String decryptString(int charOffset, short delta, int tableIndex, byte key, int length) {
                        String result;
                        // Position, key, previous char and index all live in StringDecoderState
                        // statics, so the whole decode holds its lock; concurrent decodes would
                        // otherwise overwrite each other's position.
                        synchronized (StringDecoderState.lock) {
                            StringBuilder builder = new StringBuilder();
                            int bias = lengthBias;
                            // The requested length is biased by lengthBias; only a sum of exactly
                            // -1 makes the length come from the table instead.
                            int count = length + bias;
                            int lengthFromTable;
                            if (count == -1) {
                                lengthFromTable = 1;
                            } else {
                                lengthFromTable = 0;
                            }
                            if (lengthFromTable != 0) {
                                byte[] bytes = byteTable;
                                if (bytes != null) {
                                    // The table entry at seedB + tableIndex, plus the bias,
                                    // becomes the length; byteTable is used whenever it is
                                    // non-null, and shortTable otherwise.
                                    count = (byte) (bytes[seedB + tableIndex] + bias);
                                } else {
                                    count = (short) (shortTable[seedB + tableIndex] + bias);
                                }
                            }
                            // A length of zero or less skips decoding and yields an empty string.
                            if (count > 0) {
                                // Reads start here and move backward, because each later read
                                // post-decrements position.
                                StringDecoderState.position = tableIndex + count - 2 + seedB + (lengthFromTable != 0 ? 1 : 0);
                                StringDecoderState.key = key;
                                // The first char is charOffset + seedA directly. Each later char
                                // is the previous char plus (table entry + delta) XOR key. For
                                // example, a previous char of 100 and a masked term of 3 give 103.
                                builder.append(StringDecoderState.current = (char) (charOffset + seedA));
                                StringDecoderState.previous = StringDecoderState.current;
                                StringDecoderState.index = 1;
                                while (StringDecoderState.index < count) {
                                    byte[] bytes = byteTable;
                                    if (bytes != null) {
                                        byte readByte = bytes[StringDecoderState.position--];
                                        // The byte or short cast truncates entry + delta before
                                        // the XOR, so the sum wraps within that width.
                                        StringDecoderState.current = (char) (StringDecoderState.previous + ((byte) (readByte + delta) ^ StringDecoderState.key));
                                    } else {
                                        short readShort = shortTable[StringDecoderState.position--];
                                        StringDecoderState.current = (char) (StringDecoderState.previous + ((short) (readShort + delta) ^ StringDecoderState.key));
                                    }
                                    builder.append(StringDecoderState.current);
                                    StringDecoderState.previous = StringDecoderState.current;
                                    StringDecoderState.index++;
                                }
                            }
                            result = builder.toString();
                        }
                        return result;
                    }
                }, ExecutorProvider.get().getExecutor());
                int i1 = flowState + 123;
                flowSeed = i1 % 128;
                int i2 = i1 % 2;
            }
            return;
        }
        isRevenueValid(revenue);
        throw null;
    }

    /**
     * Checks run in a fixed order: revenue value, network name, then ad type. Each failure logs a
     * tag and message and returns false, while a null record returns false without logging.
     */
    private boolean isRevenueValid(ISAdQualityCustomMediationRevenue revenue) {
        if (revenue != null) {
            int i = flowSeed + 29;
            flowState = i % 128;
            int i1 = i % 2 != 0 ? 1 : 0;
            double value = revenue.getRevenue();
            // The threshold depends on the parity of flowSeed + 29. An odd sum rejects values
            // below 1.0 and an even sum rejects values below 0.0, so a revenue of 0.5 passes only
            // on the even path.
            if (i1 != 0 ? value < 1.0 : value < 0.0) {
                char c = (char) (58361 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Logger.log(decryptWithKey("\0\0\0\0", c,
                        "",
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1, "")
                        .intern(),
                        decryptChars(null, null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        "")
                        .intern());
                return false;
            }
            // Rejected when the network is null or networkName maps it to an empty string.
            if (!hasNetworkName(revenue.getMediationNetwork())) {
                int i2 = flowState + 33;
                flowSeed = i2 % 128;
                int i3 = i2 % 2;
                String tag = decryptWithKey("\0\0\0\0", (char) (58361 - (ViewConfiguration.getEdgeSlop() >> 16)),
                        "",
                        TextUtils.getOffsetBefore("", 0), "").intern();
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Logger.log(tag,
                        decryptWithKey("\0\0\0\0",
                        (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                        "",
                        View.resolveSize(0, 0), "").intern());
                return false;
            }
            // The ad type is tested last, so a record with a bad value or network never reaches
            // this log.
            if (isSupportedAdType(revenue.getAdType())) {
                return true;
            }
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Logger.log(decryptWithKey("\0\0\0\0", (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 58360),
                    "",
                    TextUtils.getOffsetBefore("", 0), "").intern(),
                    decryptWithKey("\0\0\0\0", (char) (TextUtils.getCapsMode("", 0, 0) + 5110),
                    "",
                    View.getDefaultSize(0, 0), "").intern());
        }
        return false;
    }

    /**
     * Relies on networkName, so any constant that networkName does not match counts as having no
     * name.
     */
    private static boolean hasNetworkName(ISAdQualityMediationNetwork network) {
        int i = flowSeed + 3;
        flowState = i % 128;
        int i1 = i % 2;
        if (network != null && !TextUtils.isEmpty(networkName(network))) {
            int i2 = flowSeed + 117;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            return true;
        }
        return false;
    }

    /**
     * When flowSeed + 15 is even, INTERSTITIAL, VIDEO and REWARDED_VIDEO return true at the first
     * test. REWARDED is accepted at the second test, and every other type returns false.
     */
    private static boolean isSupportedAdType(ISAdQualityAdType adType) {
        int i = flowSeed + 15;
        flowState = i % 128;
        if (i % 2 == 0) {
            if (adType != ISAdQualityAdType.INTERSTITIAL && adType != ISAdQualityAdType.VIDEO
                    && adType != ISAdQualityAdType.REWARDED_VIDEO) {
                int i1 = flowState + 63;
                flowSeed = i1 % 128;
                if (i1 % 2 == 0) {
                    ISAdQualityAdType unknown = ISAdQualityAdType.UNKNOWN;
                    throw null;
                }
                if (adType != ISAdQualityAdType.REWARDED) {
                    int i2 = flowSeed + 53;
                    flowState = i2 % 128;
                    int i3 = i2 % 2;
                    return false;
                }
            }
            return true;
        }
        ISAdQualityAdType unknown = ISAdQualityAdType.UNKNOWN;
        throw null;
    }

    /**
     * Fills a ScriptBridge with its flag set, the revenue as ratio, the network's name as event
     * name and the placement as label, then returns that bridge's toJson result.
     */
    private static JSONObject toJson(ISAdQualityCustomMediationRevenue revenue) {
        ScriptBridge dk = new ScriptBridge();
        dk.setFlagB(true);
        dk.setRatio(Double.valueOf(revenue.getRevenue()));
        dk.setEventName(networkName(revenue.getMediationNetwork()));
        dk.setLabel(revenue.getPlacement());
        JSONObject json = dk.toJson();
        int i = flowState + 103;
        flowSeed = i % 128;
        if (i % 2 != 0) {
            return json;
        }
        throw null;
    }

    /**
     * Compares the network against each enum constant by identity and returns an interned decoded
     * name for a match. A null or unmatched network falls through to the empty string.
     */
    private static String networkName(ISAdQualityMediationNetwork network) {
        int i = flowSeed + 73;
        flowState = i % 128;
        int i1 = i % 2;
        if (network == ISAdQualityMediationNetwork.ADMOB) {
            int i3 = flowSeed + 117;
            flowState = i3 % 128;
            if (i3 % 2 != 0) {
                return decryptWithKey("\0\0\0\0", (char) (8389 >>> ExpandableListView.getPackedPositionType(0L)),
                        "", 928402126 >> (ViewConfiguration.getTouchSlop() >>> 126),
                        "").intern();
            }
            return decryptWithKey("\0\0\0\0", (char) (ExpandableListView.getPackedPositionType(0L) + 9781),
                    "", (ViewConfiguration.getTouchSlop() >> 8) + 928402126,
                    "").intern();
        }
        if (network == ISAdQualityMediationNetwork.DT_FAIR_BID) {
            int i3 = flowSeed + 51;
            flowState = i3 % 128;
            int i4 = i3 % 2;
            return decryptChars(null, null, 127 - (ViewConfiguration.getLongPressTimeout() >> 16),
                    "").intern();
        }
        if (network == ISAdQualityMediationNetwork.HELIUM) {
            char c = (char) (41598 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
            long elapsedRealtime = SystemClock.elapsedRealtime();
            return decryptWithKey("\0\0\0\0", c, "",
                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1, "")
                    .intern();
        }
        if (network == ISAdQualityMediationNetwork.LEVEL_PLAY) {
            return decryptChars(null, null, 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                    "").intern();
        }
        if (network == ISAdQualityMediationNetwork.MAX) {
            int i3 = flowSeed + 73;
            flowState = i3 % 128;
            if (i3 % 2 != 0) {
                return decryptChars(null, null, 35 / TextUtils.indexOf("", "", 0, 1),
                        "").intern();
            }
            return decryptChars(null, null, TextUtils.indexOf("", "", 0, 0) + 127,
                    "").intern();
        }
        if (network == ISAdQualityMediationNetwork.UNITY) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            float maxVolume = AudioTrack.getMaxVolume();
            return decryptWithKey("\0\0\0\0", (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                    "",
                    1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), "").intern();
        }
        if (network == ISAdQualityMediationNetwork.SELF_MEDIATED) {
            int i3 = flowSeed + 51;
            flowState = i3 % 128;
            int i4 = i3 % 2;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            return decryptWithKey("\0\0\0\0", (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                    "",
                    ViewConfiguration.getKeyRepeatTimeout() >> 16, "").intern();
        }
        if (network == ISAdQualityMediationNetwork.OTHER) {
            return decryptWithKey("\0\0\0\0", (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 43769),
                    "", -782174107 - TextUtils.getOffsetAfter("", 0),
                    "").intern();
        }
        return "";
    }

    // Decodes an obfuscated string with a key stream seeded from the given key and seed chars.
    private static String decryptWithKey(String seed, char keyChar, String cipherText, int offset, String keyText) {
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        char[] cipherChars = cipherText != null ? cipherText.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        synchronized (KeyStreamState.lock) {
            // Both arrays are cloned, so the passed-in strings stay unchanged. The key char is
            // folded into state[0] and the offset into carry[2] before the stream starts.
            char[] state = keyChars.clone();
            char[] carry = seedChars.clone();
            state[0] = (char) (keyChar ^ state[0]);
            carry[2] += (char) offset;
            int length = cipherChars.length;
            char[] output = new char[length];
            KeyStreamState.index = 0;
            while (true) {
                int index = KeyStreamState.index;
                if (index >= length) {
                    return new String(output);
                }
                // Step i reads state[i % 4] and carry[(i + 2) % 4] and writes slot (i + 3) % 4;
                // step 0 reads slots 0 and 2 and writes slot 3. The new value is (state × 32718 +
                // carry) mod 65535, so a state of 2 with a carry of 5 gives 65441.
                int next = (index + 2) % 4;
                int target = (index + 3) % 4;
                int product = state[index % 4] * 32718;
                char carried = carry[next];
                char value = (char) ((product + carried) % 65535);
                KeyStreamState.last = value;
                // The new carry uses the old state[target], so it must be computed before
                // state[target] is overwritten on the next line.
                carry[target] = (char) ((state[target] * 32718 + carried) / 65535);
                state[target] = value;
                int position = KeyStreamState.index;
                // Each output char is the stream value XOR the cipher char XOR the three mask
                // fields, truncated to 16 bits.
                output[position] = (char) (int) (value ^ cipherChars[position] ^ maskLong ^ maskInt ^ maskChar);
                KeyStreamState.index = position + 1;
            }
        }
    }

    // Decodes an obfuscated string by looking up reversed indices in the char table.
    private static String decryptChars(String chars, int[] codes, int offset, String bytesText) {
        try {
            byte[] bytes = bytesText != null ? bytesText.getBytes("") : null;
            char[] charArray = chars != null ? chars.toCharArray() : null;
            String result;
            // The mode is chosen by flags: byte input when decodeFromBytes is set, then char input
            // when decodeFromChars is set, otherwise the int codes.
            synchronized (TableDecoderState.lock) {
                char[] table = charTable;
                int shift = charShift;
                if (decodeFromBytes) {
                    char[] output = new char[TableDecoderState.length = bytes.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        int index = TableDecoderState.index;
                        int last = TableDecoderState.length - 1;
                        int current = TableDecoderState.index;
                        // Input is read in reverse, so for length 3 output[0] uses bytes[2]. Byte
                        // mode adds offset to the index while the other two modes subtract it, and
                        // every looked-up char is lowered by charShift.
                        output[index] = (char) (table[bytes[last - current] + offset] - shift);
                        TableDecoderState.index = current + 1;
                    }
                    return new String(output);
                }
                if (decodeFromChars) {
                    char[] output = new char[TableDecoderState.length = charArray.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        int index = TableDecoderState.index;
                        int last = TableDecoderState.length - 1;
                        int current = TableDecoderState.index;
                        output[index] = (char) (table[charArray[last - current] - offset] - shift);
                        TableDecoderState.index = current + 1;
                    }
                    return new String(output);
                }
                char[] output = new char[TableDecoderState.length = codes.length];
                TableDecoderState.index = 0;
                while (TableDecoderState.index < TableDecoderState.length) {
                    int index = TableDecoderState.index;
                    int last = TableDecoderState.length - 1;
                    int current = TableDecoderState.index;
                    output[index] = (char) (table[codes[last - current] - offset] - shift);
                    TableDecoderState.index = current + 1;
                }
                result = new String(output);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

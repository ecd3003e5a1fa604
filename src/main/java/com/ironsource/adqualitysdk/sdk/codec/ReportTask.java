/*
 * Runs as a SafeRunnable holding a ReportListener. When it executes and the listener's reporter
 * has its reported flag set, it sends one follow-up event through that reporter's sender and then
 * clears the flag. Without a new report in between, later runs send nothing.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Color;
import android.text.TextUtils;

final class ReportTask extends SafeRunnable {

    private static int flowSeed = 1;
    private static int flowState;
    private static int maskInt;
    private static char maskChar;
    private static long maskLong = 542158665681322125L;

    /**
     * Gives access to the reporter through its outer field, for both the flag and the sender.
     */
    private ReportListener listener;

    ReportTask(ReportListener listener) {
        this.listener = listener;
    }

    @Override
    public final void execute() throws Exception {
        int i = flowState + 17;
        flowSeed = i % 128;
        int i1 = i % 2;
        if (MediationRevenueReporter.isReported(listener.outer)) {
            int i2 = flowSeed + 79;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            MediationRevenueReporter.reporterOf(listener.outer)
                    .sendEvent(decryptWithKey("", (char) Color.green(0),
                    "",
                    TextUtils.getTrimmedLength(""), "").intern());
            MediationRevenueReporter.setReported(listener.outer, false);
            int i4 = flowState + 7;
            flowSeed = i4 % 128;
            int i5 = i4 % 2;
        }
    }

    // Decodes an obfuscated string with a key stream seeded from the given key and seed chars.
    private static String decryptWithKey(String seed, char keyChar, String cipherText, int offset, String keyText) {
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        char[] cipherChars = cipherText != null ? cipherText.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        synchronized (KeyStreamState.lock) {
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
                int next = (index + 2) % 4;
                int target = (index + 3) % 4;
                int product = state[index % 4] * 32718;
                char carried = carry[next];
                char value = (char) ((product + carried) % 65535);
                KeyStreamState.last = value;
                carry[target] = (char) ((state[target] * 32718 + carried) / 65535);
                state[target] = value;
                int position = KeyStreamState.index;
                output[position] = (char) (int) (value ^ cipherChars[position] ^ maskLong ^ maskInt ^ maskChar);
                KeyStreamState.index = position + 1;
            }
        }
    }
}

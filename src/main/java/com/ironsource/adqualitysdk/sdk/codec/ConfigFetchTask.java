/*
 * Background job that fetches config data for one dispatch and delivers it to the caller. execute,
 * reached through SafeRunnable.run, calls fetchAndSend, which first asks whether the handler's
 * controller is ready. If not, scheduleFetch queues a ConfigFetchCallback that restarts dispatch
 * later. If ready, the supplier is asked for ConfigData, and a non-null result is serialized and
 * logged at debug level. A runnable is then posted to the main thread with the callback and the
 * data. An exception from the supplier or the serializer is instead reported straight to the
 * callback on the current thread.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Color;
import android.view.ViewConfiguration;

final class ConfigFetchTask extends SafeRunnable {
    private static int counter = 1;
    private static int index;
    /**
     * Four fixed 16-bit keys that decryptString adds into every round.
     */
    private static char keyA = (char)9888;
    private static char keyB = (char)42424;
    private static char keyC = (char)58041;
    private static char keyD = (char)63739;
    final ActionHandler actionHandler;
    private ActionHandler.DataSupplier dataSupplier;
    private ResultCallback resultCallback;

    ConfigFetchTask(ActionHandler handler, ResultCallback callback, ActionHandler.DataSupplier supplier) {
        this.actionHandler = handler;
        this.resultCallback = callback;
        this.dataSupplier = supplier;
    }

    @Override
    public final void execute() {
        int next = index + 35;
        counter = next % 128;
        next %= 2;
        this.fetchAndSend(this.resultCallback, this.dataSupplier);
        int after = counter + 55;
        index = after % 128;
        int parity = after % 2;
    }

    private void fetchAndSend(ResultCallback callback, ActionHandler.DataSupplier supplier) {
        int next = index + 57;
        counter = next % 128;
        int parity = next % 2;
        // Not ready: defer by queuing a callback on the controller instead of calling the supplier
        // now.
        if (!ActionHandler.accessController(this.actionHandler).isReady()) {
            this.scheduleFetch(callback, supplier);
            int after = counter + 101;
            index = after % 128;
            int afterParity = after % 2;
            return;
        }

        posted: {
            try {
                // A non-null result goes to ConfigFetchTask$5 and null goes to ConfigFetchTask$2;
                // both reach the callback only through MainThreadPoster.
                ConfigData data = supplier.provide();
                if (data != null) {
                    String serialized = ConfigSerializer.serialize(data);
                    String tag = decryptString("", 14 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern();
                    StringBuilder message = new StringBuilder();
                    message.append(decryptString("", 46 + (ViewConfiguration.getTouchSlop() >> 8)).intern());
                    message.append(serialized);
                    SdkLogger.logDebug(tag, message.toString());
                    MainThreadPoster.post(new ConfigFetchTask$5(callback, data));
                    break posted;
                }

                MainThreadPoster.post(new ConfigFetchTask$2(data, callback));
            } catch (Exception error) {
                StringBuilder message = new StringBuilder();
                message.append(decryptString("", 30 - Color.green(0)).intern());
                message.append(error.getLocalizedMessage());
                callback.onResult(null, message.toString());
                return;
            }

            int after = counter + 117;
            index = after % 128;
            if (after % 2 == 0) {
                return;
            }

            int fault = 91 / 0;
            return;
        }

        int after = counter + 73;
        index = after % 128;
        if (after % 2 == 0) {
            return;
        }

        throw null;
    }

    private void scheduleFetch(ResultCallback callback, ActionHandler.DataSupplier supplier) {
        // The callback keeps a reference to this task so that onReady can reach the same
        // actionHandler.
        ActionHandler.accessController(this.actionHandler).enqueue(new ConfigFetchCallback(this, callback, supplier));
        int next = counter + 75;
        index = next % 128;
        int parity = next % 2;
    }

    /**
     * Decodes characters in pairs over 16 rounds and trims the result to length. sum starts at
     * 58224 and drops by 40503 each round: 17721 after the first round, then -22782, continuing in
     * int arithmetic.
     */
    private static String decryptString(String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;

        synchronized (ByteDecoder.LOCK) {
            char[] output = new char[chars.length];
            ByteDecoder.index = 0;
            char[] pair = new char[2];

            // 16-round TEA-style decryption of each character pair
            for (int position = ByteDecoder.index; position < chars.length; position = ByteDecoder.index) {
                pair[0] = chars[position];
                pair[1] = chars[position + 1];
                int sum = 58224;

                for (int round = 0; round < 16; round++) {
                    char high = pair[1];
                    char low = pair[0];
                    // pair[1] is updated from pair[0], then pair[0] from the new pair[1], mixing
                    // shifts by 4 and 5 with the four keys; the char casts keep each half at 16
                    // bits.
                    char decoded = (char) (high - (low + sum ^ (low << 4) + keyA ^ (low >>> 5) + keyB));
                    pair[1] = decoded;
                    int mix = decoded + sum ^ (decoded << 4) + keyC;
                    pair[0] = (char) (low - ((decoded >>> 5) + keyD ^ mix));
                    sum -= 40503;
                }

                // Each pair fills two output slots, and the shared index advances by 2 to the next
                // pair.
                int outIndex = ByteDecoder.index;
                output[outIndex] = pair[0];
                output[outIndex + 1] = pair[1];
                ByteDecoder.index = outIndex + 2;
            }

            return new String(output, 0, length);
        }
    }
}

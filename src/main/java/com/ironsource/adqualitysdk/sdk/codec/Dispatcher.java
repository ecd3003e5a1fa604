/*
 * Routes SafeRunnable tasks onto the Android main looper or onto one background HandlerThread, and
 * runs a task inline when the caller is already on the right side. Both handlers are built once in
 * the static initializer; the worker handler comes from createWorkerHandler, which returns null if
 * the thread cannot be created or started. The posting methods catch Error from Handler calls and
 * report it through Logger2, with a tag and message that decryptString builds from charTable. Most
 * methods also rewrite the shared counters callCounter and stateIndex modulo 128, so both stay
 * within 0 to 127.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class Dispatcher {

    /**
     * Starts at 1. Like stateIndex, it is reassigned as the other counter plus a constant, modulo
     * 128, and neither value affects which handler is returned.
     */
    private static int callCounter = 1;

    /**
     * Source characters that decryptString copies slices from. It must be filled before any decode
     * runs.
     */
    private static char[] charTable;

    private static final Handler mainHandler;
    /**
     * Null when createWorkerHandler gave up. It is never rebuilt afterwards.
     */
    private static final Handler workerHandler;

    private static int stateIndex;

    static {

        // Runs first because createWorkerHandler, called just below, decodes its thread name and
        // log text from charTable.
        initCharTable();

        mainHandler = new Handler(Looper.getMainLooper());
        workerHandler = createWorkerHandler();
        // With callCounter at its initial 1, stateIndex becomes (1 + 71) % 128 = 72, which is
        // even, so the check below is not entered on first load.
        stateIndex = (callCounter + 71) % 128;
        String Regex = null;

        if (stateIndex % 2 != 0) {
            Regex.split(Regex);
        }
    }

    /**
     * Returns the main-looper handler created at class load; the counter updates do not change the
     * result.
     */
    public static Handler getMainHandler() {
        stateIndex = (callCounter + 89) % 128;
        callCounter = (stateIndex + 99) % 128;
        return mainHandler;
    }

    /**
     * On the main thread the task runs synchronously before returning. From any other thread it is
     * only queued, so the caller must not assume it has run when this returns.
     */
    public static void runOnMainThread(SafeRunnable safeRunnable) {
        stateIndex = (callCounter + 65) % 128;

        if (stateIndex % 2 == 0) {

            if (!isMainThread()) {
                postToMainThread(safeRunnable);
                stateIndex = (callCounter + 1) % 128;
                return;
            } else {
                callCounter = (stateIndex + 113) % 128;
            }
        } else {
            isMainThread();
            throw new NullPointerException();
        }
        safeRunnable.run();
    }

    /**
     * An Error from Handler.post is logged with the flag false and swallowed, so the task is
     * silently dropped; exceptions are not caught here.
     */
    public static void postToMainThread(final SafeRunnable safeRunnable) {
        stateIndex = (callCounter + 67) % 128;
        try {
            getMainHandler().post(safeRunnable);
        } catch (Error error) {
            String tag = decryptString(new int[]{}, true, "").intern();
            String message = decryptString(new int[]{}, false, "").intern();
            Logger2.logError(tag, message, false);
            return;
        }
        callCounter = (stateIndex + 85) % 128;
    }

    /**
     * The delay follows Handler.postDelayed semantics, so it is measured in uptime milliseconds
     * from the moment of posting.
     */
    public static void postDelayedToMainThread(final SafeRunnable safeRunnable, final long delayMillis) {
        boolean flag;
        callCounter = (stateIndex + 125) % 128;
        if (callCounter % 2 != 0) {

            flag = true;
        } else {
            flag = false;
        }
        try {
            if (flag) {
                getMainHandler().postDelayed(safeRunnable, delayMillis);
            } else {
                getMainHandler().postDelayed(safeRunnable, delayMillis);
                throw new NullPointerException();
            }
        } catch (Error error) {
            String tag = decryptString(new int[]{}, true, "").intern();
            String message = decryptString(new int[]{}, false, "").intern();
            Logger2.logError(tag, message, false);

        }

    }

    /**
     * The mirror of runOnMainThread: it queues onto the worker only when called from the main
     * thread. From any other thread, including threads unrelated to the worker, it runs the task
     * inline.
     */
    public static void runOffMainThread(final SafeRunnable safeRunnable) {
        if (isMainThread()) {
            stateIndex = (callCounter + 115) % 128;
            postToWorkerThread(safeRunnable);
        } else {
            safeRunnable.run();
            stateIndex = (callCounter + 91) % 128;

        }

    }

    /**
     * Handles Error in the same way as postToMainThread: it logs the Error and returns without
     * queuing.
     */
    public static void postToWorkerThread(final SafeRunnable safeRunnable) {
        stateIndex = (callCounter + 71) % 128;

        try {
            getWorkerHandler().post(safeRunnable);
        } catch (Error error) {
            String tag = decryptString(new int[]{}, true, "").intern();
            String message = decryptString(new int[]{}, false, "").intern();
            Logger2.logError(tag, message, false);
            return;
        }
        stateIndex = (callCounter + 85) % 128;
        if (stateIndex % 2 != 0) {
            throw new NullPointerException();
        }
    }

    public static void postDelayedToWorkerThread(final SafeRunnable safeRunnable, final long delayMillis) {
        stateIndex = (callCounter + 9) % 128;
        try {
            getWorkerHandler().postDelayed(safeRunnable, delayMillis);
        } catch (Error error) {
            String tag = decryptString(new int[]{}, true, "").intern();
            String message = decryptString(new int[]{}, false, "").intern();
            Logger2.logError(tag, message, false);
            return;
        }
        callCounter = (stateIndex + 9) % 128;
    }

    /**
     * Returns the handler fixed at class load, without any lazy retry, so a null left by
     * createWorkerHandler stays null.
     */
    public static Handler getWorkerHandler() {
        boolean bool;
        callCounter = (stateIndex + 13) % 128;
        if (callCounter % 2 != 0) {
            bool = false;
        } else {
            bool = true;
        }
        if (!bool) {
            return workerHandler;
        }
        throw new NullPointerException();
    }

    /**
     * @return <code>true</code> if calling thread is main thread, else
     * <code>false</code>.
     */
    public static boolean isMainThread() {
        boolean onMainThread = true;

        // Looper.myLooper gives null on a thread that never prepared a looper, so such threads
        // count as not main.
        if (!(Looper.myLooper() == Looper.getMainLooper())) {
            onMainThread = false;
        }
        if (!onMainThread) {
            stateIndex = (callCounter + 85) % 128;
            if (stateIndex % 2 != 0) {
                throw new ArithmeticException("/ by zero");
            }
        } else {
            stateIndex = (callCounter + 49) % 128;
        }
        return onMainThread;
    }

    /**
     * The thread is named with a decoded string. Creating it is attempted once, and an Error at
     * that step is logged with the flag true and gives null.
     */
    private static Handler createWorkerHandler() {


        HandlerThread handlerThread;
        try {
            handlerThread = new HandlerThread(
                    decryptString(new int[]{}, true, "").intern());
        } catch (Error error) {
            String tag = decryptString(new int[]{}, true, "").intern();
            String message = decryptString(new int[]{}, false, "").intern();
            Logger2.logError(tag, message, true);
            return null;
        }

        callCounter = (stateIndex + 89) % 128;

        // Up to three attempts to start the thread and wrap its looper. getLooper blocks until the
        // thread has prepared its looper, so a returned Handler is ready for posting.
        for (int i = 0; i < 3; i++) {
            try {
                try {
                    handlerThread.start();
                    return new Handler(handlerThread.getLooper());
                } catch (Error error) {

                    String tag = decryptString(new int[]{}, true, "").intern();
                    String message = decryptString(new int[]{}, false, "").intern();
                    Logger2.logError(tag, message, true);

                }
            } catch (Error error) {
                // reporting the failed start itself failed
                String tag = decryptString(new int[]{}, true, "").intern();
                String message = decryptString(new int[]{}, false, "").intern();
                Logger2.logError(tag, message, true);
                return null;
            }
        }

        return null;

    }

    /**
     * metadata holds offset, length, key and shift into charTable, in that order. The copied slice
     * then passes through optional byte unwrapping, rotation, reversal and key subtraction, in
     * that order.
     */
    private static String decryptString(int[] metadata, boolean reverse, String orig) {
        try {
            byte[] bytes = orig == null ? null : orig.getBytes("");
            // DecodeState.index is a shared static loop variable, so decodes on different threads
            // must hold this lock or they would corrupt each other's index.
            synchronized (DecodeState.lock) {
                int offset = metadata[0];
                int len = metadata[1];
                int key = metadata[2];
                int shift = metadata[3];

                char[] result = new char[len];
                System.arraycopy(charTable, offset, result, 0, len);

                // unwrap bytes
                if (bytes != null) {
                    char prev = 0;
                    char val;
                    char[] tmpResult = new char[len];
                    for (DecodeState.index = 0; DecodeState.index < len; DecodeState.index++) {
                        if (bytes[DecodeState.index] == 1) {
                            // Each output char is twice the source char, plus one when the
                            // matching byte is 1, minus the previous output. For example, source
                            // 10 with byte 1 after a previous output of 5 gives 20 + 1 - 5 = 16.
                            val = (char) ((result[DecodeState.index] << 1) + 1 - prev);
                        } else {
                            val = (char) ((result[DecodeState.index] << 1) - prev);
                        }
                        tmpResult[DecodeState.index] = val;
                        prev = val;
                    }
                    result = tmpResult;
                }

                // rotate
                if (shift > 0) {
                    char[] tmpResult = new char[len];
                    System.arraycopy(result, 0, tmpResult, 0, len);
                    // This rotates left by shift. For len 5 and shift 2, "abcde" becomes "cdeab",
                    // because the first two chars move to the end.
                    System.arraycopy(tmpResult, 0, result, len - shift, shift);
                    System.arraycopy(tmpResult, shift, result, 0, len - shift);
                }

                // backward
                if (reverse) {
                    char[] tmpResult = new char[len];
                    for (DecodeState.index = 0; DecodeState.index < len; DecodeState.index++) {
                        tmpResult[DecodeState.index] = result[len - DecodeState.index - 1];
                    }
                    result = tmpResult;
                }

                // subtract key
                if (key > 0) {
                    for (DecodeState.index = 0; DecodeState.index < len; DecodeState.index++) {
                        // Reads metadata[2] directly, which is the same value as key.
                        result[DecodeState.index] -= metadata[2];
                    }
                }

                return new String(result);
            }
        } catch (Throwable throwable) {
            // Checked exceptions, such as UnsupportedEncodingException from getBytes, leave
            // through rethrow without being wrapped.
            throw rethrow(throwable);
        }
    }

    static void initCharTable() {
        // Replaces charTable with a fresh array on every call.
        charTable = new char[]{
        };
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable leaves unchanged. The RuntimeException return
        // type lets callers write throw rethrow(t) so the compiler treats the call as ending the
        // method.
        throw (T) thrown;
    }
}

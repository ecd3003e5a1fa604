/*
 * Adapts a view's attach and detach callbacks into script calls, with one invoker per event over a
 * shared scope, environment and argument list. Each event builds [listener, view, stored args...]
 * through ViewBridge.concatArgs, then invokes at once or posts a Task to Dispatcher, depending on
 * the sync flag. Throwables raised on the event's own thread are logged with the invoker's name. A
 * posted task's failures are not caught here.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

/**
 * Forwards view attach and detach events to script invokers.
 */
final class ViewAttachListener implements View.OnAttachStateChangeListener {

    /**
     * decodeTable reads the byte input while this is true, the char input only while useCharInput
     * is true, and the int codes only when both are false.
     */
    private static boolean useByteInput = true;
    private static boolean useCharInput = true;
    private static int tableDelta = 221;
    private static char[] substitutionTable = {};

    private MethodInvoker attachInvoker;
    private MethodInvoker detachInvoker;
    private List args;
    private boolean sync;
    final EvalScope scope;
    final EvalEnvironment env;
    private ViewBridge bridge;

    ViewAttachListener(final ViewBridge bridge, MethodInvoker attachInvoker, MethodInvoker detachInvoker,
                       List args, boolean sync, EvalScope scope, EvalEnvironment env) {
        this.bridge = bridge;
        this.attachInvoker = attachInvoker;
        this.detachInvoker = detachInvoker;
        this.args = args;
        this.sync = sync;
        this.scope = scope;
        this.env = env;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        dispatchEvent(attachInvoker, v);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        dispatchEvent(detachInvoker, v);
    }

    private void dispatchEvent(final MethodInvoker invoker, final View v) {
        try {
            // Built before the sync check, so a posted task captures a fixed list holding this
            // listener and the view from this event.
            final List args = ViewBridge.concatArgs(this.args, this, v);
            // True calls the script on the thread that delivered the view event; false hands the
            // call to Dispatcher.
            if (this.sync) {
                invoker.invoke(scope, env, args);
                return;
            }
            Dispatcher.post(new Task() {
                @Override
                public final void execute() {
                    invoker.invoke(scope, env, args);
                }
            });
        } catch (Throwable th) {
            // The invoker's name is appended to the decoded message, so the log shows which script
            // handler failed.
            Logger.error(env.getTag(),
                    decodeTable(null, null, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127, "").intern()
                    + invoker.getName(), th);
        }
    }

    // Decodes an obfuscated string by reverse lookup in the substitution table.
    private static String decodeTable(String chars, int[] codes, int offset, String bytes) {
        try {
            byte[] byteInput = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
            char[] charInput = chars != null ? chars.toCharArray() : null;
            String result;
            // ViewBridge locks the same object and writes the same static index and length, so
            // both classes' decoders must hold it while their loops run.
            synchronized (TableDecoderState.lock) {
                char[] table = substitutionTable;
                int delta = tableDelta;
                if (useByteInput) {
                    char[] decoded = new char[TableDecoderState.length = byteInput.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        int position = TableDecoderState.index;
                        // Output is the input reversed. For three bytes, decoded[0] comes from
                        // byteInput[2] and decoded[2] from byteInput[0]. The signed byte plus
                        // offset picks the table slot, and tableDelta is then subtracted.
                        decoded[position] = (char) (table[byteInput[TableDecoderState.length - 1 - position] + offset] - delta);
                        TableDecoderState.index = position + 1;
                    }
                    return new String(decoded);
                }
                if (useCharInput) {
                    char[] decoded = new char[TableDecoderState.length = charInput.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        int position = TableDecoderState.index;
                        decoded[position] = (char) (table[charInput[TableDecoderState.length - 1 - position] - offset] - delta);
                        TableDecoderState.index = position + 1;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[TableDecoderState.length = codes.length];
                TableDecoderState.index = 0;
                while (TableDecoderState.index < TableDecoderState.length) {
                    int position = TableDecoderState.index;
                    decoded[position] = (char) (table[codes[TableDecoderState.length - 1 - position] - offset] - delta);
                    TableDecoderState.index = position + 1;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

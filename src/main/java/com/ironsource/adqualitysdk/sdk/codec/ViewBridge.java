/*
 * Exposes functions to a script evaluator that wrap script MethodInvokers as platform callbacks
 * for clicks, touches, media player events, view attach state and broadcasts, and that attach
 * those callbacks to views and players through ListenerReflector. The create methods read an
 * invoker at param 0 and an extra argument list after it. The callback they return later calls the
 * invoker with event values first and the stored list after, via concatArgs. The add methods take
 * a target, a callback and an optional flag. The module also forwards registry, object binding and
 * web view bridge calls, and failures inside create methods are logged and yield null.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ViewBridge extends BridgeModule {

    private static char[] xorTable = {};
    /**
     * Multiplied by the output position in decodeXor, so position 0 is masked only by the key
     * argument.
     */
    private static long xorKey = 3044104169763270498L;
    private static boolean useCharInput = true;
    /**
     * Checked first by decodeTable; while true only the byte input path runs.
     */
    private static boolean useByteInput = true;
    /**
     * Subtracted from every table entry decodeTable reads.
     */
    private static int tableDelta = 12;
    private static char[] substitutionTable = {};

    /**
     * Wraps a script invoker as an InvokerListener carrying its own copy of the optional list at
     * param 1. The copy is made before the null check, and a missing invoker yields null rather
     * than a listener.
     */
    public final NativeResult createInvoker(EvalEnvironment tag, List<Object> params, EvalScope scope) {
        MethodInvoker invoker = getArg(params, 0, MethodInvoker.class);
        List args = new ArrayList();
        // Param 1 is optional; with a single param the listener gets an empty list.
        if (params.size() > 1) {
            List argList = getArg(params, 1, List.class);
            args.addAll(argList);
        }
        if (invoker != null) {
            return new InvokerListener(args, invoker, scope, tag);
        }
        return null;
    }

    /**
     * Removes the NativeResult at param 0 from the instance EventRegistry.getInstance() returns,
     * mirroring register; the script always gets null back.
     */
    public static Object unregister(List<Object> params) {
        NativeResult invoker = getArg(params, 0, NativeResult.class);
        EventRegistry.getInstance().remove(invoker);
        return null;
    }

    /**
     * Adds the NativeResult at param 0 to the instance EventRegistry.getInstance() returns.
     */
    public static Object register(List<Object> params) {
        NativeResult invoker = getArg(params, 0, NativeResult.class);
        EventRegistry.getInstance().add(invoker);
        return null;
    }

    /**
     * The try covers only reading params. Exceptions thrown later by invoker.invoke inside onClick
     * reach whoever fired the click, not this catch.
     */
    public final Object createClickHandler(final EvalEnvironment tag, List<Object> params, final EvalScope scope) {
        try {
            final MethodInvoker invoker = getArg(params, 0, MethodInvoker.class);
            final List args = getList(params, 1);

            return new ClickListenerWrapper.ClickCallback() {
                @Override
                public final void onClick(final ClickListenerWrapper listener, View view) {
                    // The script receives [callback, wrapper, view, extra args...], because
                    // concatArgs puts event values before the stored list.
                    invoker.invoke(scope, tag, concatArgs(args, this, listener, view));
                }
            };
        } catch (Exception ex) {
            // Logged under the environment's tag, and the script gets null instead of a callback.
            Logger.error(tag.getTag(),
                    decodeXor((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    34 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), MotionEvent.axisFromString("") + 1).intern(),
                    ex);
            return null;
        }
    }

    /**
     * If param 2 is true, the callback goes to ListenerReflector as is; if it is absent or false,
     * ClickListenerAdapter wraps it first.
     */
    public final Object addClickListener(List<Object> params) {
        View view = getArg(params, 0, View.class);
        ClickListenerWrapper.ClickCallback listener = getArg(params, 1, ClickListenerWrapper.ClickCallback.class);
        boolean forceAttach = hasBooleanArg(params, 2);

        if (forceAttach) {
            ListenerReflector.wrapClickListener(view, listener);
        } else {
            ListenerReflector.wrapClickListener(view, new ClickListenerAdapter(listener));
        }

        return null;
    }

    /**
     * Returns whatever click listener ListenerReflector reads from the view at param 0.
     */
    public static View.OnClickListener getClickListener(List<Object> params) {
        View view = getArg(params, 0, View.class);
        return ListenerReflector.getClickListener(view);
    }

    /**
     * Params are a class, an object, an optional lazy flag (default false) and an optional
     * namespace (default the class's simple name). For example, [View.class, v] binds under "View"
     * with lazy false. The result of ObjectBinder.bind goes back to the script.
     */
    public final Object bindObject(final EvalEnvironment tag, final List<Object> args) {
        Class objectClazz = getArg(args, 0, Class.class);
        Object object = getArg(args, 1, Object.class);
        boolean lazy = false;
        if (args.size() > 2) {
            // Unboxed into a primitive, so a value at param 2 must be a non-null Boolean.
            lazy = getArg(args, 2, Boolean.class);
        }
        String namespace = args.size() > 3 ? getArg(args, 3, String.class) : objectClazz.getSimpleName();

        return ObjectBinder.bind(objectClazz, object,
                new ObjectBinderTask(this, namespace, lazy, tag));
    }

    /**
     * Same shape as createClickHandler, but the MotionEvent follows the view, and the script
     * result's getBoolean() becomes onTouch's return value.
     */
    public final Object createTouchHandler(final EvalEnvironment tag, List<Object> params, final EvalScope scope) {
        try {
            final MethodInvoker invoker = getArg(params, 0, MethodInvoker.class);
            final List args = getList(params, 1);

            return new TouchListenerWrapper.TouchCallback() {
                @Override
                public final boolean onTouch(final TouchListenerWrapper sender, View view, MotionEvent event) {
                    return invoker.invoke(scope, tag, concatArgs(args, this, sender, view, event)).getBoolean();
                }
            };
        } catch (Exception ex) {
            Logger.error(tag.getTag(),
                    decodeTable(null, null, 127 - TextUtils.getOffsetBefore("", 0), "").intern(), ex);
            return null;
        }
    }

    public final Object addTouchListener(List<Object> params) {
        View view = getArg(params, 0, View.class);
        TouchListenerWrapper.TouchCallback listener = getArg(params, 1, TouchListenerWrapper.TouchCallback.class);
        boolean forceAttach = hasBooleanArg(params, 2);

        if (forceAttach) {
            ListenerReflector.wrapTouchListener(view, listener);
        } else {
            ListenerReflector.wrapTouchListener(view, new TouchListenerAdapter(listener));
        }
        return null;
    }

    public static View.OnTouchListener getTouchListener(List<Object> params) {
        View view = getArg(params, 0, View.class);
        return ListenerReflector.getTouchListener(view);
    }

    /**
     * Reads an invoker, a list and an optional flag (default false), and passes them with this
     * module, the scope and the environment to AsyncHandler.
     */
    public final Object createCustomHandler(EvalEnvironment tag, List<Object> params, EvalScope scope) {
        try {
            MethodInvoker downInvoker = getArg(params, 0, MethodInvoker.class);
            List<Object> outside = getList(params, 1);
            boolean cancelable = hasBooleanArg(params, 2);

            return new AsyncHandler(this, outside, cancelable, downInvoker, scope, tag);
        } catch (Exception ex) {
            int i = View.resolveSize(0, 0) + 127;
            Logger.error(tag.getTag(), decodeTable(null, null, i, "").intern(), ex);
            return null;
        }
    }

    /**
     * The script receives [callback, source, player, extra args...] whenever onPrepared is called.
     */
    public final Object createPrepareHandler(final EvalEnvironment tag, List<Object> params, final EvalScope scope) {
        try {
            final MethodInvoker invoker = getArg(params, 0, MethodInvoker.class);
            final List args = getList(params, 1);

            return new PrepareSource.PrepareListener() {

                @Override
                public final void onPrepared(final PrepareSource source, final MediaPlayer mp) {
                    invoker.invoke(scope, tag, concatArgs(args, this, source, mp));
                }
            };
        } catch (Exception ex) {
            Logger.error(tag.getTag(),
                    decodeXor((char) KeyEvent.normalizeMetaState(0), (android.os.Process.myPid() >> 22) + 44,
                    33 - TextUtils.indexOf("", '0', 0, 0)).intern(), ex);
            return null;
        }
    }

    /**
     * Same flag rule as addClickListener: true passes the listener directly, otherwise
     * PrepareListenerAdapter wraps it before ListenerReflector attaches it to the player.
     */
    public final Object addPrepareListener(List<Object> params) {
        MediaPlayer player = getArg(params, 0, MediaPlayer.class);
        PrepareSource.PrepareListener listener = getArg(params, 1, PrepareSource.PrepareListener.class);
        boolean forceAttach = hasBooleanArg(params, 2);

        if (forceAttach) {
            ListenerReflector.wrapPreparedListener(player, listener);
        } else {
            ListenerReflector.wrapPreparedListener(player, new PrepareListenerAdapter(listener));
        }
        return null;
    }

    /**
     * The script gets the error codes what and extra as ints after the player. Its boolean result
     * becomes onError's return value.
     */
    public final Object createErrorHandler(final EvalEnvironment tag, List<Object> params, final EvalScope scope) {
        try {
            final MethodInvoker invoker = getArg(params, 0, MethodInvoker.class);
            final List args = getList(params, 1);

            return new ErrorSource.ErrorListener() {

                @Override
                public final boolean onError(final ErrorSource source, final MediaPlayer mp, final int what, final int extra) {
                    return invoker.invoke(scope, tag, concatArgs(args, this, source, mp, what, extra)).getBoolean();
                }
            };
        } catch (Exception ex) {
            Logger.error(tag.getTag(), decodeTable(null, null, Color.green(0) + 127, "").intern(), ex);
            return null;
        }
    }

    public final Object addErrorListener(List<Object> params) {
        MediaPlayer player = getArg(params, 0, MediaPlayer.class);
        ErrorSource.ErrorListener listener = getArg(params, 1, ErrorSource.ErrorListener.class);
        boolean syncInvoke = hasBooleanArg(params, 2);

        if (syncInvoke) {
            ListenerReflector.wrapInfoListener(player, listener);
        } else {
            ListenerReflector.wrapInfoListener(player, new ErrorListenerAdapter(listener));
        }
        return null;
    }

    /**
     * The script receives [callback, wrapper, player, extra args...] on each completion callback.
     */
    public final Object createCompletionHandler(final EvalEnvironment tag, List<Object> params, final EvalScope scope) {

        try {
            final MethodInvoker invoker = getArg(params, 0, MethodInvoker.class);
            final List args = getList(params, 1);

            return new CompletionListenerWrapper.CompletionCallback() {

                @Override
                public final void onCompletion(final CompletionListenerWrapper listener, final MediaPlayer mp) {
                    invoker.invoke(scope, tag, concatArgs(args, this, listener, mp));
                }
            };
        } catch (Exception ex) {
            // The failure path matches the other create methods: log under the environment's tag
            // and return null.
            String tagName = tag.getTag();
            float minVolume = AudioTrack.getMinVolume();
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            long actionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
            String str3 = decodeXor((char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 49096),
                    47 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1),
                    79 - (actionKeyTimeout2 < 0L ? -1 : actionKeyTimeout2 == 0L ? 0 : 1)).intern();

            Logger.error(tagName, str3, ex);
            return null;
        }
    }

    public final Object addCompletionListener(List<Object> params) {
        MediaPlayer player = getArg(params, 0, MediaPlayer.class);
        CompletionListenerWrapper.CompletionCallback listener = getArg(params, 1, CompletionListenerWrapper.CompletionCallback.class);
        boolean forceAttach = hasBooleanArg(params, 2);

        if (forceAttach) {
            ListenerReflector.wrapCompletionListener(player, listener);
        } else {
            ListenerReflector.wrapCompletionListener(player, new CompletionListenerAdapter(listener));
        }
        return null;
    }

    /**
     * The script receives [callback, source, player, extra args...]; this callback carries no
     * extra codes.
     */
    public final Object createInfoHandler(final EvalEnvironment tag, List<Object> params, final EvalScope scope) {
        try {
            final MethodInvoker invoker = getArg(params, 0, MethodInvoker.class);
            final List args = getList(params, 1);

            return new InfoSource.InfoListener() {

                @Override
                public final void onInfo(final InfoSource source, final MediaPlayer mp) {
                    invoker.invoke(scope, tag, concatArgs(args, this, source, mp));
                }
            };
        } catch (Exception ex) {
            String str3 = decodeTable(null, null, Color.rgb(0, 0, 0) + 16777343, "").intern();
            Logger.error(tag.getTag(), str3, ex);
            return null;
        }
    }

    public final Object addInfoListener(List<Object> params) {
        MediaPlayer player = getArg(params, 0, MediaPlayer.class);
        InfoSource.InfoListener listener = getArg(params, 1, InfoSource.InfoListener.class);
        boolean syncInvoke = hasBooleanArg(params, 2);
        if (syncInvoke) {
            ListenerReflector.wrapSeekCompleteListener(player, listener);
        } else {
            ListenerReflector.wrapSeekCompleteListener(player, new InfoListenerAdapter(listener));
        }
        return null;
    }

    /**
     * Params are the attach invoker, the detach invoker, extra args and an optional flag (default
     * false). ViewAttachListener uses the flag to choose direct calls over Dispatcher posts.
     */
    public final Object createAttachStateHandler(EvalEnvironment tag, List<Object> params, EvalScope scope) {
        try {
            MethodInvoker attachInvoker = getArg(params, 0, MethodInvoker.class);
            MethodInvoker detachInvoker = getArg(params, 1, MethodInvoker.class);
            List<Object> args = getList(params, 2);
            boolean cancelable = hasBooleanArg(params, 3);

            return new ViewAttachListener(this, attachInvoker, detachInvoker, args, cancelable, scope, tag);
        } catch (Exception ex) {
            String tagName = tag.getTag();
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            float length = PointF.length(0.0F, 0.0F);
            String str3 = decodeXor((char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                    42 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), 124 - View.MeasureSpec.getSize(0)).intern();
            Logger.error(tagName, str3, ex);
            return null;
        }
    }

    /**
     * Returns the value of the BidLifecycle at param 0, or null when that param yields no object.
     */
    public static Object resolveValue(List<Object> params) {
        BidLifecycle info = getArg(params, 0, BidLifecycle.class);
        if (info != null) {
            return info.getValue();
        }
        return null;
    }

    /**
     * If param 2 is true, BroadcastBridge invokes inside onReceive; if it is absent or false, the
     * call is deferred through ReceiverTask. Registering the receiver happens elsewhere.
     */
    public final Object createReceiver(EvalEnvironment tag, List<Object> params, EvalScope scope) {
        try {
            MethodInvoker invoker = getArg(params, 0, MethodInvoker.class);
            List<Object> args = getList(params, 1);
            boolean cancelable = hasBooleanArg(params, 2);
            return new BroadcastBridge(this, cancelable, invoker, scope, tag, args);
        } catch (Exception ex) {
            String str = decodeXor((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 20491),
                    Drawable.resolveOpacity(0, 0) + 32, TextUtils.lastIndexOf("", '0', 0) + 167).intern();
            Logger.error(tag.getTag(), str, ex);
            return null;
        }
    }

    /**
     * Reports ObjectBinder.isBound for the object at param 0.
     */
    public static boolean checkBound(List<Object> params) {
        return ObjectBinder.isBound(getArg(params, 0, Object.class));
    }

    /**
     * The name passed to WebBridge.create comes from decodeTable, not from the script.
     * loadWebBridge and destroyWebBridge act on the returned object.
     */
    public static WebBridge createWebBridge(List<Object> params) {
        WebView webView = getArg(params, 0, WebView.class);
        String str3 = decodeTable(null, null, 126 - TextUtils.indexOf("", '0'), "").intern();
        return WebBridge.create(webView, str3);
    }

    /**
     * Expects the WebBridge from createWebBridge at param 0; a null there would throw on load.
     */
    public static Object loadWebBridge(List<Object> params) {
        WebBridge bridge = getArg(params, 0, WebBridge.class);
        bridge.load();
        return null;
    }

    public static Object destroyWebBridge(List<Object> params) {
        WebBridge bridge = getArg(params, 0, WebBridge.class);
        bridge.destroy();
        return null;
    }

    /**
     * Both client getters delegate to ViewUtils with the web view at param 0.
     */
    public static WebViewClient getWebViewClient(List<Object> params) {
        WebView webView = getArg(params, 0, WebView.class);
        return ViewUtils.createWebViewClient(webView);
    }

    public static WebChromeClient getWebChromeClient(List<Object> params) {
        WebView webView = getArg(params, 0, WebView.class);
        return ViewUtils.createWebChromeClient(webView);
    }

    /**
     * Builds a new list with the varargs first and the stored list after. For example,
     * concatArgs([a, b], cb, view) gives [cb, view, a, b]. A null first list adds nothing.
     */
    static List<Object> concatArgs(List first, Object... second) {
        // Copying the Arrays.asList view into an ArrayList is what allows addAll, since the
        // fixed-size view would reject it.
        List tmpList = new ArrayList(Arrays.asList(second));
        if (first != null) {
            tmpList.addAll(first);
        }
        return tmpList;
    }

    /**
     * A missing trailing param counts as false: with two params, index 2 returns false without
     * reading. A present value must be a non-null Boolean to unbox.
     */
    private static boolean hasBooleanArg(List<Object> args, int index) {
        return args.size() > index && (Boolean) getArg(args, index, Boolean.class);
    }

    // Decodes an obfuscated string by XOR with a position-dependent key.
    private static String decodeXor(char key, int length, int offset) {
        // Holds XorDecoderState.lock because the loop counter lives in a shared static. The loop
        // reads xorTable[offset] through xorTable[offset + length - 1], which must all exist.
        synchronized (XorDecoderState.lock) {
            char[] result = new char[length];
            XorDecoderState.index = 0;
            while (true) {
                int index = XorDecoderState.index;
                if (index >= length) {
                    return new String(result);
                }
                // Each char is the table entry XOR position times xorKey XOR key, cut to the low
                // 16 bits. At position 0 the product is 0, so the char is xorTable[offset] ^ key.
                result[index] = (char) (int) (xorTable[offset + index] ^ index * xorKey ^ key);
                index++;
                XorDecoderState.index = index;
            }
        }
    }

    // Decodes an obfuscated string by reverse lookup in the substitution table.
    private static String decodeTable(String chars, int[] codes, int offset, String bytes) {
        try {
            byte[] byteInput = bytes != null ? bytes.getBytes("") : null;
            char[] charInput = chars != null ? chars.toCharArray() : null;
            String result;
            // Same lock and static counters as ViewAttachListener's decoder, so the two loops
            // never interleave.
            synchronized (TableDecoderState.lock) {
                char[] table = substitutionTable;
                int delta = tableDelta;
                if (useByteInput) {
                    char[] decoded = new char[TableDecoderState.length = byteInput.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        int position = TableDecoderState.index;
                        // Reads the input back to front, indexes the table at the signed byte plus
                        // offset, then subtracts tableDelta.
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
                        // The char and code paths subtract offset instead of adding it, and run
                        // only when useByteInput is false.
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
            // Any throwable, including the checked encoding exception getBytes declares, is
            // rethrown unchanged.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

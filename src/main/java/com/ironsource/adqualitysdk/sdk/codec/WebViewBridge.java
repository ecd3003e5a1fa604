package com.ironsource.adqualitysdk.sdk.codec;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class provides interaction with {@link WebView}
 * This can send messages to a web browser
 * or start detectors to receive interactions from Javascript inside a web page.
 * @param <T> object related to a web view
 */
public abstract class WebViewBridge<T> extends BaseEventReporter implements View.OnLayoutChangeListener {

    /**
     * substitution table used by {@link #decryptString(byte, int, String)}
     */
    private static char[] decodeTable = {};

    /**
     * row width of the substitution table
     */
    private static char decodeWidth = '\u0006';

    /**
     * keys used by {@link #streamDecode(char, String, String, String, int)}
     */
    private static long streamKey = -4718401728198635163L;
    private static int streamSalt;
    private static char streamMask;

    /**
     * keys used by {@link #blockDecode(String, int)}
     */
    private static char blockKey0 = '\u7935';
    private static char blockKey1 = '\ua9d2';
    private static char blockKey2 = '\ub039';
    private static char blockKey3 = '\ucc6f';

    /**
     * map of Web trackers
     */
    private Map<WebView, WebBridge> trackers = new WeakHashMap<>();

    /**
     * list of callbacks
     */
    private List<WebViewCallback> listeners = new ArrayList<>();

    /**
     * Record layout changes and visibility
     */
    private boolean trackLayout;

    /**
     * main tracker
     */
    private WebBridge tracker;

    /**
     * name of the web bridge
     */
    private String name;

    /***
     * parser of receiving messages from bridge
     */
    private JsCommandParser jsHandler;

    /**
     * whether page load events are reported
     */
    private boolean enabled;

    /**
     * url prefixes a loaded page must start with to be reported; null reports every page
     */
    private List<String> urlPrefixes;

    /**
     * Initialize bridge
     * @param command           command for bridge
     * @param prefixes          url prefixes list
     * @param trackLayout       track layout events
     * @param enabled           enable/disable page load reports
     * @param strict            strict mode of bridge
     */
    final void init(String command, List<String> prefixes, boolean trackLayout, boolean enabled, boolean strict) {
        this.trackLayout = trackLayout;
        this.jsHandler = new JsCommandParser(command, strict);
        this.enabled = enabled;
        urlPrefixes = prefixes;
    }

    /**
     * detach from all web views and drop their callbacks
     */
    public final void getDelegate() {

        for (WebView webView : trackers.keySet()) {

            webView.removeOnLayoutChangeListener(this);

            WebBridge tracker = trackers.get(webView);

            for (WebViewCallback callback : listeners) {
                tracker.removeCallback(callback);
            }
        }

        listeners.clear();

        tracker = null;
        trackers.clear();
    }

    /***
     * Get main web view
     * @return  entity to the main web view
     */
    public final WebView getWebView() {
        return tracker == null ? null : tracker.getWebView();
    }

    /***
     * Get tracker state
     * @return  currently set state
     */
    private Tracker.TrackerState getState() {
        return (tracker != null) ? tracker.getState() : null;
    }

    /***
     * add web view to listener
     * @param webView   related web view
     */
    public final void addWebView(WebView webView) {

        if (webView == null || trackers.containsKey(webView)) {
            return;
        }

        WebBridge tracker =  WebBridge.create(webView, decryptString((byte) 57, 9, "").intern());

        if (this.tracker == null) {
            this.tracker = tracker;
        }

        trackers.put(webView, tracker);

        WebViewCallback callback = createCallback();

        listeners.add(callback);

        tracker.addCallback(callback);

        refresh(webView);

        webView.addOnLayoutChangeListener(this);
    }

    /**
     * On change in layout, update view
     * @param view          root layout's view
     * @param left          left position
     * @param top           top position
     * @param right         right position
     * @param bottom        bottom position
     * @param oldLeft       previous position left
     * @param oldTop        previous position top
     * @param oldRight      previous position right
     * @param oldBottom     previous position bottom
     */
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {

            if (view instanceof WebView && trackers.containsKey(view)) {

                WebView webView = (WebView) view;

                refresh(webView);
            }

        } catch (Throwable exception) {
            ErrorLogger.log(decryptString((byte) 123, 16, "").intern(),
                    decryptString((byte) 105, 23, "").intern(), exception, false);
        }
    }

    /**
     * add each web view of the list
     * @param webViews  web views list
     */
    public final void addWebViews(List<WebView> webViews) {
        if (webViews != null) {
            for (WebView webView : webViews) {
                addWebView(webView);
            }
        }
    }

    /**
     * creating callback for bridge
     * @return  callback
     */
    private WebViewCallback createCallback() {

        final WebViewBridge<T> bridge = this;

        return new WebViewCallback() {
            @Override
            public void handleUrl(WebView webView, String state, String url) {

                String action = url.substring(0, url.indexOf('?'));

                String json = url.substring(url.indexOf('?') + 1);

                if (action.equals(streamDecode((char) 9132, "", "", "", 0).intern())) {
                    refresh(webView);
                } else if (action.equals(streamDecode((char) 50276, "", "", "", 0).intern())) {
                    JSONObject message = decodeToJson(json);
                    bridge.sendEvent(message, webView, bridge.createState(webView));
                } else if (action.equals(streamDecode((char) 23358, "", "", "", 0).intern())) {
                    JSONObject message = decodeToJson(json);
                    bridge.reportScroll(message, webView, bridge.getState(), bridge.createState(webView));
                } else if (action.equals(blockDecode("", 6).intern())) {
                    JSONObject message = decodeToJson(json);
                    message.remove(PayloadKeys.sourceKey);
                    bridge.sendEvent(message, webView, bridge.createState(webView));
                } else if (action.equals(blockDecode("", 6).intern())) {
                    JSONObject object = decodeToJson(json);
                    ErrorLogger.logMessage(object.optString(streamDecode((char) 37478, "", "", "", 413261139).intern()),
                            object.optString(blockDecode("", 5).intern()),
                            object.optString(blockDecode("", 6).intern()),
                            object.optString(streamDecode((char) 23407, "", "", "", -1745423466).intern()));
                }
            }

            @Override
            public void onPageStarted(WebView webView) {
                refresh(webView);
            }

            @Override
            public void onPageLoaded(WebView webView, String url, boolean erred) {
                if (!bridge.enabled) {
                    return;
                }
                if (bridge.urlPrefixes == null) {
                    reportPageLoaded(webView, url, erred);
                } else if (!bridge.urlPrefixes.isEmpty()) {
                    for (String prefix : bridge.urlPrefixes) {
                        if (url.startsWith(prefix)) {
                            reportPageLoaded(webView, url, erred);
                            break;
                        }
                    }
                } else {
                    reportPageLoaded(webView, url, erred);
                }
            }

            /**
             * Report that guest page was loaded.
             * @param webView webView, containing guest page
             * @param url URL, which was being loaded
             * @param erred whether the flag is set in the report
             */
            private void reportPageLoaded(WebView webView, String url, boolean erred) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(PayloadKeys.pageUrlKey, url);
                    jsonObject.put(PayloadKeys.eventTypeKey,
                            streamDecode((char) 6906, "", "", "", -1016522140).intern());
                    jsonObject.put(PayloadKeys.originalUrlKey, webView.getOriginalUrl());
                    if (erred) {
                        jsonObject.put(PayloadKeys.flagKey, true);
                    }
                } catch (JSONException ex) {
                    Logger2.warn(streamDecode((char) 58382, "", "", "", 0).intern(),
                            blockDecode("", 27).intern() + ex.getLocalizedMessage());
                }

                bridge.reportImpression(jsonObject, webView, bridge.getState(), bridge.createState(webView));
            }

            @Override
            public void onBridgeCall(WebView webView, String json) {
                try {
                    JSONObject message = new JSONObject();
                    message.put(PayloadKeys.messageKey, json);
                    message.put(PayloadKeys.typeKey, PayloadKeys.typeValue);

                    JSONObject event = new JSONObject();
                    event.put(PayloadKeys.payloadKey, message);

                    bridge.reportSwipe(event, webView, this, bridge.createState(webView));
                } catch (Exception ex) {
                    ErrorLogger.log(streamDecode((char) 58382, "", "", "", 0).intern(),
                            blockDecode("", 29).intern(), ex, false);
                }
            }
        };
    }

    /**
     * refresh web view
     * @param webView   related webView
     */
    private void refresh(WebView webView) {
        final WebBridge tracker = trackers.get(webView);

        if (trackLayout && tracker.isReady()) {
            if (ViewUtils.isHidden(webView)) {
                tracker.reload();
            }

            reportView(webView);
        }
    }

    /**
     * view to web binder
     * @param webView   related web view
     */
    private void reportView(WebView webView) {
        jsHandler.bindView(webView);
    }

    /**
     * URL-decode a string and parse it as JSON
     * @param url   url-encoded text
     * @return      parsed JSON object, empty if decoding or parsing fails
     */
    private static JSONObject decodeToJson(String url) {
        try {
            String decoded = URLDecoder.decode(url, decryptString((byte) 125, 5, "").intern());
            if (!TextUtils.isEmpty(decoded)) return new JSONObject(decoded);

        } catch (Exception ex) {
            Logger2.error(decryptString((byte) 123, 16, "").intern(),
                    decryptString((byte) 66, 18, "").intern(), ex);
        }
        return new JSONObject();
    }

    /***
     * set name of the bridge
     * @param name  name of the bridge
     */
    public final void setName(String name) {
        this.name = name;
    }

    /**
     * return name of the bridge
     * @param src       not used
     * @return name     bridge name
     */
    @Override
    public final String getName2(Object src) {
        return name;
    }

    /**
     * put whether the web view is attached to a window
     * @param jsonObject    object details
     * @param webView       related obj
     */
    private static void putWindowAttached(JSONObject jsonObject, WebView webView) {
        if (webView != null) {
            try {
                jsonObject.put(PayloadKeys.windowAttachedKey, webView.getWindowToken() != null);
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Deliver a message via web view.
     * @param message delivery message
     * @param webView webView object
     * @param state state related to the web view
     */
    public final void sendEvent(JSONObject message, WebView webView, T state) {
        putWindowAttached(message, webView);
        super.reportLoad(message, webView, state);
    }

    /**
     * send message to bridge
     * @param message   message
     * @param webView   related WebView
     * @param state     state related to the web view
     */
    @Override
    public final void reportLoad(JSONObject message, Object webView, Object state) {
        sendEvent(message, (WebView) webView, (T) state);
    }

    /**
     * send Reply to bridge
     * @param message   message
     * @param webView   related WebView
     * @param state     state related to the web view
     */
    @Override
    public final void reportClick(JSONObject message, Object webView, Object state) {
        sendSilently(message, (WebView) webView, (T) state);
    }

    /**
     * Deliver a message via web view, does not apply source.
     * @param message delivery message
     * @param webView webView object
     * @param state state related to the web view
     */
    private void sendSilently(JSONObject message, WebView webView, T state) {
        message.remove(PayloadKeys.sourceKey);
        super.reportClick(message, webView, state);
    }

    /**
     * create state with related WebView
     * @param webView   related web view
     * @return state
     */
    abstract T createState(WebView webView);

    /**
     * Decodes an obfuscated string literal by pairwise table substitution.
     * @param tag    shift applied to unsubstituted characters
     * @param size   length of the result
     * @param buffer encoded text
     * @return decoded text
     */
    private static String decryptString(byte tag, int size, String buffer) {
        char[] charArray = buffer != null ? buffer.toCharArray() : null;
        String result;
        synchronized (PairDecodeState.lock) {
            char[] table = decodeTable;
            char width = decodeWidth;
            char[] decoded = new char[size];
            if (size % 2 != 0) {
                size--;
                decoded[size] = (char) (charArray[size] - tag);
            }
            if (size > 1) {
                PairDecodeState.index = 0;
                while (PairDecodeState.index < size) {
                    PairDecodeState.charA = charArray[PairDecodeState.index];
                    PairDecodeState.charB = charArray[PairDecodeState.index + 1];
                    if (PairDecodeState.charA == PairDecodeState.charB) {
                        decoded[PairDecodeState.index] = (char) (PairDecodeState.charA - tag);
                        decoded[PairDecodeState.index + 1] = (char) (PairDecodeState.charB - tag);
                    } else {
                        PairDecodeState.rowA = PairDecodeState.charA / width;
                        PairDecodeState.colA = PairDecodeState.charA % width;
                        PairDecodeState.rowB = PairDecodeState.charB / width;
                        PairDecodeState.colB = PairDecodeState.charB % width;
                        if (PairDecodeState.colA == PairDecodeState.colB) {
                            PairDecodeState.rowA = (PairDecodeState.rowA + width - 1) % width;
                            PairDecodeState.rowB = (PairDecodeState.rowB + width - 1) % width;
                            decoded[PairDecodeState.index] = table[PairDecodeState.rowA * width + PairDecodeState.colA];
                            decoded[PairDecodeState.index + 1] = table[PairDecodeState.rowB * width + PairDecodeState.colB];
                        } else if (PairDecodeState.rowA == PairDecodeState.rowB) {
                            PairDecodeState.colA = (PairDecodeState.colA + width - 1) % width;
                            PairDecodeState.colB = (PairDecodeState.colB + width - 1) % width;
                            decoded[PairDecodeState.index] = table[PairDecodeState.rowA * width + PairDecodeState.colA];
                            decoded[PairDecodeState.index + 1] = table[PairDecodeState.rowB * width + PairDecodeState.colB];
                        } else {
                            decoded[PairDecodeState.index] = table[PairDecodeState.rowA * width + PairDecodeState.colB];
                            decoded[PairDecodeState.index + 1] = table[PairDecodeState.rowB * width + PairDecodeState.colA];
                        }
                    }
                    PairDecodeState.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Decodes an obfuscated string literal with a keyed character stream.
     * @param seed      value mixed into the first key character
     * @param keyText   key characters
     * @param stateText initial stream state
     * @param data      encoded text
     * @param offset    value added to the third state character
     * @return decoded text
     */
    private static String streamDecode(char seed, String keyText, String stateText, String data, int offset) {
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] stateChars = stateText != null ? stateText.toCharArray() : null;
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        synchronized (StreamDecodeState.lock) {
            char[] key = keyChars.clone();
            char[] state = stateChars.clone();
            key[0] = (char) (seed ^ key[0]);
            state[2] += (char) offset;
            int length = dataChars.length;
            char[] decoded = new char[length];
            StreamDecodeState.index = 0;
            while (true) {
                int position = StreamDecodeState.index;
                if (position >= length) {
                    return new String(decoded);
                }
                int next = (position + 2) % 4;
                int last = (position + 3) % 4;
                int product = key[position % 4] * 32718;
                char carry = state[next];
                char current = (char) ((product + carry) % 65535);
                StreamDecodeState.current = current;
                state[last] = (char) ((key[last] * 32718 + carry) / 65535);
                key[last] = current;
                int target = StreamDecodeState.index;
                decoded[target] = (char) (int) (current ^ dataChars[target] ^ streamKey ^ streamSalt ^ streamMask);
                StreamDecodeState.index = target + 1;
            }
        }
    }

    /**
     * Decodes an obfuscated string literal two characters at a time with a block cipher.
     * @param data   encoded text
     * @param length length of the result
     * @return decoded text
     */
    private static String blockDecode(String data, int length) {
        char[] dataChars = data != null ? data.toCharArray() : null;
        synchronized (BlockDecodeState.lock) {
            char[] decoded = new char[dataChars.length];
            BlockDecodeState.index = 0;
            char[] block = new char[2];
            while (true) {
                int position = BlockDecodeState.index;
                if (position >= dataChars.length) {
                    return new String(decoded, 0, length);
                }
                block[0] = dataChars[position];
                position++;
                block[1] = dataChars[position];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = block[1];
                    char first = block[0];
                    char updated = (char) (second - ((first + sum) ^ ((first << 4) + blockKey0) ^ ((first >>> 5) + blockKey1)));
                    block[1] = updated;
                    int mixed = (updated + sum) ^ ((updated << 4) + blockKey2);
                    block[0] = (char) (first - (((updated >>> 5) + blockKey3) ^ mixed));
                    sum -= 40503;
                }
                int target = BlockDecodeState.index;
                decoded[target] = block[0];
                decoded[target + 1] = block[1];
                BlockDecodeState.index = target + 2;
            }
        }
    }
}

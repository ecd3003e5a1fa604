/*
 * Supplies WebViews for an object by running a MethodInvoker against the environment and casting
 * the returned value to a List. If the invoke or the cast fails, the error is logged with the
 * stored method name and the method returns null instead of throwing. decodeString builds the log
 * text from the static key table while holding a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.Collections;
import java.util.List;

final class InvokedWebViewProvider implements ViewProvider {
    private static int callDepth = 1;
    private static int callIndex = 0;
    private static char[] keyChars = new char[]{};
    private static long keyLong = 3760194735235404811L;
    private EvalEnvironment environment;
    private MethodInvoker invoker;
    /**
     * methodName is only used in the error log, to identify which invoked method failed.
     */
    private String methodName;

    InvokedWebViewProvider(EvalEnvironment environment, MethodInvoker invoker, String methodName) {
        this.environment = environment;
        this.invoker = invoker;
        this.methodName = methodName;
    }

    @Override
    public final List<WebView> getViews(Object o) {
        int next = callIndex + 121;
        callDepth = next % 128;
        int parity = next % 2;
        List list;
        try {
            list = (List)invoker.invoke(EvalEnvironment.access$19600(environment), environment, Collections.singletonList(o)).value();
        } catch (Exception e) {
            Log2.error(decodeString((char)(60181 - Color.blue(0)), (ViewConfiguration.getTapTimeout() >> 16) + 16,  -1 - (byte)KeyEvent.getModifierMetaStateMask()).intern(), (new StringBuilder()).append(decodeString((char)(-1 - ImageFormat.getBitsPerPixel(0)), 27 - TextUtils.lastIndexOf("", '0'), ExpandableListView.getPackedPositionType(0L) + 16).intern()).append(methodName).toString());
            return null;
        }

        int next2 = callDepth + 61;
        callIndex = next2 % 128;
        int parity2 = next2 % 2;
        if (parity2 != 0) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return list;

    }

    // Decodes an obfuscated string constant from the key table.
    private static String decodeString(char xorKey, int length, int offset) {
        // The lock stops another thread from moving the shared CipherState.index while it serves
        // as the loop counter.
        synchronized (CipherState.lock) {
            char[] chars = new char[length];
            CipherState.index = 0;
            while (true) {
                int index = CipherState.index;
                if (index >= length) {
                    return new String(chars);
                }
                // Each char is the table char at offset plus position, XORed with position times
                // keyLong (cut to a char) and with xorKey. At position 0 the middle term is zero.
                chars[index] = (char) (keyChars[offset + index] ^ index * keyLong ^ xorKey);
                index++;
                CipherState.index = index;
            }
        }
    }

}

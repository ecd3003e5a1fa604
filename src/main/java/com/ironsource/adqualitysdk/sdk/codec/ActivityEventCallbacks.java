package com.ironsource.adqualitysdk.sdk.codec;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class ActivityEventCallbacks extends ActivityCallbackBase {
    private static long decryptKeyLong = 3932898536664069371L;
    static int callDepth = 1;
    static int callIndex = 0;
    private static long decryptSeedLong;
    private static char decryptSeedChar;
    private static int decryptSeedInt = 143949571;
    private EvalEnvironment environment;
    private List activities;

    ActivityEventCallbacks(EvalEnvironment environment, List activities) {
        this.environment = environment;
        this.activities = activities;
    }

    static void emitPostedEvent(ActivityEventCallbacks callbacks, String eventName, List args) {
        int next = callIndex + 1;
        callDepth = next % 128;
        int parity = next % 2;
        callbacks.emitEvent(eventName, false, args);

    }

    @Override
    public final void notifyActivityPreCreated(Activity activity) {
        int next = callIndex + 41;
        callDepth = next % 128;
        int parity = next % 2;
        sendActivityEvent((parity == 0 ? decodeString("\u0000\u0000\u0000\u0000", (char)(ViewConfiguration.getMinimumFlingVelocity() / 125), "", 1292907041 % ImageFormat.getBitsPerPixel(1), "") : decodeString("\u0000\u0000\u0000\u0000", (char)(ViewConfiguration.getMinimumFlingVelocity() >> 16), "", ImageFormat.getBitsPerPixel(0) + 1292907041, "")).intern(), activity);

    }

    @Override
    public final void notifyActivityPreStarted(Activity activity) {
        int next = callDepth + 55;
        callIndex = next % 128;
        int parity = next % 2;
        sendActivityEvent((parity != 0 ? decodeString("\u0000\u0000\u0000\u0000", (char)(0 >> TextUtils.lastIndexOf("", 'R', 0, 1)), "", -816813595 >> android.os.Process.getThreadPriority(1) * 44 + 9, "") : decodeString("\u0000\u0000\u0000\u0000", (char)(TextUtils.lastIndexOf("", '0', 0, 0) + 1), "", -816813595 - (android.os.Process.getThreadPriority(0) + 20 >> 6), "")).intern(), activity);
        int next2 = callDepth + 125;
        callIndex = next2 % 128;
        int parity2 = next2 % 2;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        int next = callDepth + 25;
        callIndex = next % 128;
        int parity = next % 2;
        if ((EvalEnvironment.access$16600(activity, activities) ? 0 : 1) == 0) {
            int next2 = callIndex + 9;
            callDepth = next2 % 128;
            int parity2 = next2 % 2;
            sendActivityEventWithBundle(decodeString("\u0000\u0000\u0000\u0000", (char)(14637 - TextUtils.getOffsetBefore("", 0)), "", 1723481771 - TextUtils.indexOf("", ""), "").intern(), activity, bundle);
            int next3 = callIndex + 101;
            callDepth = next3 % 128;
            int parity3 = next3 % 2;
        }

    }

    @Override
    public final void onActivityStarted(Activity activity) {

        int next = callDepth + 89;
        callIndex = next % 128;
        int parity = next % 2;
        if ((EvalEnvironment.access$16600(activity, activities) ? 0 : 1) == 0) {
            sendActivityEvent(decodeStringWithKey("", -TextUtils.lastIndexOf("", '0', 0)).intern(), activity);
        }
        int next2 = callIndex + 65;
        callDepth = next2 % 128;
        int i = next2 % 2;
        if (i != 0) {
            return;
        }
        int zero = 56 / 0;

    }

    @Override
    public final void onActivityResumed(Activity activity) {
        int next;
        if ((EvalEnvironment.access$16600(activity, activities) ? 72 : 27) == 72) {
            next = callIndex + 13;
            callDepth = next % 128;
            int parity = next % 2;
            sendActivityEvent(decodeStringWithKey("", 1 - TextUtils.getTrimmedLength("")).intern(), activity);
        }
        next = callIndex + 67;
        callDepth = next % 128;
        if ((next % 2 == 0 ? 85 : 61) != 61) {
            int zero = 88 / 0;

        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {

        int next2;
        if ((EvalEnvironment.access$16600(activity, activities) ? 1 : 0) == 1) {
            next2 = callDepth + 53;
            callIndex = next2 % 128;
            int parity2 = next2 % 2;
            sendActivityEvent(decodeStringWithKey("", 1 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), activity);

        }
        next2 = callIndex + 113;
        callDepth = next2 % 128;
        int p = next2 % 2;
    }

    @Override
    public final void onActivityStopped(Activity activity) {

        if ((EvalEnvironment.access$16600(activity, activities) ? 0 : 1) != 1) {
            sendActivityEvent(decodeString("\u0000\u0000\u0000\u0000", (char)(48866 - ExpandableListView.getPackedPositionGroup(0L)), "", -738852331 - TextUtils.getOffsetBefore("", 0), "").intern(), activity);
            int next2 = callDepth + 3;
            callIndex = next2 % 128;
            int parity2 = next2 % 2;
        }
        int next = callIndex + 121;
        callDepth = next % 128;
        int parity = next % 2;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        int next = callIndex;
        int next2 = next + 43;
        callDepth = next2 % 128;
        if (next2 % 2 != 0) {
            if ((EvalEnvironment.access$16600(activity, activities) ? 12 : 18) == 12) {
                sendActivityEventWithBundle(decodeString("\u0000\u0000\u0000\u0000", (char)(53418 - TextUtils.getOffsetBefore("", 0)), "", (ViewConfiguration.getTapTimeout() >> 16) - 374873655, "").intern(), activity, bundle);
            }
            next = callDepth + 59;
            callIndex = next % 128;
            if (next % 2 == 0) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        EvalEnvironment.access$16600(activity, activities);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if ((EvalEnvironment.access$16600(activity, activities) ? 0 : 1) != 1) {
            int next = callDepth + 97;
            callIndex = next % 128;
            char xorChar;
            int searchChar;
            if (next % 2 != 0) {
                xorChar = (char)(31111 >>> Color.green(0));
                searchChar = 25;
            } else {
                xorChar = (char)(Color.green(0) + 5363);
                searchChar = 48;
            }

            sendActivityEvent(decodeString("\u0000\u0000\u0000\u0000", xorChar, "", TextUtils.lastIndexOf("", (char)searchChar) - 804329584, "").intern(), activity);

        }
        int next2 = callDepth + 79;
        callIndex = next2 % 128;
        if ((next2 % 2 != 0 ? 67 : 87) != 67) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }

    }

    private void sendActivityEvent(String eventName, Activity activity) {
        int n = callIndex + 53;
        callDepth = n % 128;
        int n2 = n % 2;
        dispatchEvent(eventName, Collections.singletonList(activity));

        int n3 = callIndex + 17;
        callDepth = n3 % 128;
        if (n3 % 2 != 0) return;
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }

    }

    private void sendActivityEventWithBundle(String eventName, Activity activity, Bundle bundle) {
        int n = callIndex + 89;
        callDepth = n % 128;
        int n2 = n % 2;
        dispatchEvent(eventName, Arrays.asList(new Object[]{activity, bundle}));

        int n3 = callDepth + 81;
        callIndex = n3 % 128;
        if (n3 % 2 == 0) return;
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }

    }

    private void dispatchEvent(String eventName, List<Object> args) {
        emitEvent(eventName, true, args);
        Dispatcher.post(new PostedActivityEvent(this, eventName, args));
        int next = callIndex + 29;
        callDepth = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        int c = 1 / 0;
    }

    final void emitEvent(String eventName, boolean last, List<Object> args) {
        EvalEnvironment.access$21000(environment, (new StringBuilder()).append(decodeString("\u0000\u0000\u0000\u0000", (char)(View.combineMeasuredStates(0, 0) + 40126), "", ViewConfiguration.getJumpTapTimeout() >> 16, "").intern()).append(eventName).toString(), last, false, args);
        int next = callIndex + 13;
        callDepth = next % 128;
        int parity = next % 2;
    }


    // Decodes an obfuscated string constant with a rolling four-char key state.
    private static String decodeString(String hasher, char xorChar, String unused, int hash, String deHasher) {
        char[] deHashChars = deHasher != null ? deHasher.toCharArray() : null;
        char[] unusedChars = unused != null ? unused.toCharArray() : null;
        char[] hashChars = hasher != null ? hasher.toCharArray() : null;
        synchronized (CipherState2.lock) {
            char[] secret = deHashChars.clone();
            char[] heap = hashChars.clone();

            secret[0] ^= xorChar;

            heap[2] += hash;

            char[] checksum = new char[unusedChars.length];
            CipherState2.index = 0;
            while (CipherState2.index < checksum.length) {
                int index = CipherState2.index;
                int readIndex = (index + 2) % 4;
                int writeIndex = (index + 3) % 4;
                char heapChar = heap[readIndex];
                char mixed = (char)((secret[index % 4] * 32718 + heapChar) % 65535);
                CipherState2.lastChar = mixed;
                heap[writeIndex] = (char)((secret[writeIndex] * 32718 + heapChar) / 65535);
                secret[writeIndex] = mixed;
                index = CipherState2.index;
                checksum[index] = (char)(mixed ^ unusedChars[index] ^ decryptSeedLong ^ decryptSeedInt ^ decryptSeedChar);
                CipherState2.index = index + 1;
            }

            return new String(checksum);
        }}

    // Decodes an obfuscated string constant; the first four chars of the buffer act as the key.
    private static String decodeStringWithKey(String str, int key) {
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (CipherState3.lock) {
            char[] temp = CipherState3.decrypt(decryptKeyLong, chars, key);
            CipherState3.index = 4;
            while (CipherState3.index < temp.length) {
                CipherState3.shift = CipherState3.index - 4;
                int i = CipherState3.index;
                temp[i] = (char) (int) ((char) (temp[i] ^ temp[i % 4]) ^ CipherState3.shift * decryptKeyLong);
                CipherState3.index++;
            }
            return new String(temp, 4, temp.length - 4);
        }}

}

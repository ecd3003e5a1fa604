/*
 * Uses reflection to reach non-public fields of Android framework objects (views, VideoView,
 * MediaPlayer) and a holder class loaded by name, so it can read the current listeners and swap in
 * wrapper objects that hold both the old listener and a caller-supplied callback. Field and class
 * names are produced at runtime by decodeString or decodeName, and each resolved Field is either
 * cached in a static field or looked up again through findField on every call. The View listener
 * getters and getListenerInfo resolve their cached fields inside a ReflectionLock block. Most
 * failures are caught and either logged through ErrorLogger or Logger, or ignored, with the method
 * then returning null, an empty list, or nothing.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListenerReflector {
    // Counters that only steer the obfuscated control flow.
    private static int flowSeed = 1;
    private static int flowState;
    /**
     * Key handed to CipherState.decrypt and also multiplied into the per-character mask in
     * decodeString.
     */
    private static long cipherKey = -2190153767091204979L;
    /**
     * Cached handle for the click listener inside the listener-info object, resolved on first use
     * under ReflectionLock; it stays null if the lookup failed, so the lookup is retried on the
     * next call.
     */
    private static Field clickListenerField = null;
    /**
     * Cached handle for the touch listener inside the listener-info object, filled and retried
     * exactly like clickListenerField.
     */
    private static Field touchListenerField = null;
    /**
     * Cached handle for the View field that holds the listener-info object, set by
     * getListenerInfo.
     */
    private static Field listenerInfoField = null;
    /**
     * Cached handle for the field of holderClass that readViewList reads; unlike the listener
     * fields it is filled without taking a lock.
     */
    private static Field listField = null;
    /**
     * Class loaded by name in getViewList; together with holderInstance it is reused once both are
     * non-null.
     */
    private static Class holderClass = null;
    private static Object holderInstance = null;
    /**
     * Lookup table for decodeName: each decoded character is taken from here by index, and
     * charOffset is then subtracted from it.
     */
    private static char[] charTable = {};
    private static int charOffset = 128;

    /**
     * Select which input decodeName reads: the byte array when useBytes is set, the char array
     * when only useChars is set, and the int array otherwise.
     */
    private static boolean useBytes = true;
    private static boolean useChars = true;

    /**
     * Returns the views held by a holder object, or an empty mutable list if anything in the chain
     * throws.
     */
    public static List<View> getViewList() {
        int m = flowSeed + 75;
        flowState = m % 128;
        int i = m % 2;
        int m2 = flowSeed + 107;
        flowState = m2 % 128;
        int i2 = m2 % 2;
        try {
            boolean loaded = false;
            if (holderClass != null) {
                int m3 = flowState + 67;
                flowSeed = m3 % 128;
                if (m3 % 2 == 0) {
                    throw null;
                }
                loaded = holderInstance != null;
            }
            // The class and its instance are loaded only while either one is still null, so later
            // calls go straight to readViewList.
            if (!loaded) {
                // getMethod with no parameter types selects a no-argument method, and invoke(null)
                // works only for a static one; its return value becomes the cached holder
                // instance.
                holderInstance = (holderClass = Class.forName(decodeString("",
                        View.MeasureSpec.getSize(0) + 1).intern()))
                        .getMethod(decodeName(null, null, 127 - (ViewConfiguration.getJumpTapTimeout() >> 16), "").intern()).invoke(null);
            }
            List<View> readViewList = readViewList(holderClass, holderInstance);
            int m4 = flowState + 31;
            flowSeed = m4 % 128;
            int i4 = m4 % 2;
            return readViewList;
        } catch (Throwable th) {
            // Catching Throwable also covers ClassNotFoundException and errors from the reflective
            // call; the logged message ends with the throwable's localized message.
            Logger.log(decodeName(null, null, ExpandableListView.getPackedPositionChild(0L) + 128, "").intern(),
                    new StringBuilder()
                            .append(decodeName(null, null, TextUtils.getTrimmedLength("") + 127, "").intern())
                            .append(th.getLocalizedMessage()).toString());
            // A new ArrayList is returned so callers never receive null.
            return new ArrayList<>();
        }
    }

    /**
     * Reads the view's listener-info object first, then the click-listener field from it, and
     * returns null if the info object is missing or any step throws.
     */
    public static View.OnClickListener getClickListener(View view) {
        try {
            Object listenerInfo = getListenerInfo(view);
            if (listenerInfo != null) {
                Class<?> viewInfoClass = listenerInfo.getClass();
                synchronized (ReflectionLock.class) {
                    // The field is resolved against the runtime class of the first listener-info
                    // object it sees, and that handle is reused for every later view.
                    if (clickListenerField == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        clickListenerField = findField(viewInfoClass, decodeName(null, null, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127, "").intern());
                    }
                }
                // If findField returned null, this get throws a NullPointerException, which the
                // catch turns into a null result.
                return (View.OnClickListener) clickListenerField.get(listenerInfo);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Replaces the view's click listener with a ClickListenerWrapper that holds the current
     * listener and the callback.
     */
    public static void wrapClickListener(View view, ClickListenerWrapper.ClickCallback cb) {
        int m = flowState + 119;
        flowSeed = m % 128;
        if (m % 2 != 0) {
            View.OnClickListener onClickListener = getClickListener(view);
            // The instanceof test keeps repeated calls from nesting wrappers; a null listener is
            // not an instance, so a view with no listener still gets a wrapper around null.
            if (!(onClickListener instanceof ClickListenerWrapper)) {
                view.setOnClickListener(new ClickListenerWrapper(onClickListener, cb));
            }
            int m2 = flowSeed + 11;
            flowState = m2 % 128;
            int i2 = m2 % 2;
            return;
        }
        boolean z = getClickListener(view) instanceof ClickListenerWrapper;
        throw null;
    }

    /**
     * Same two-step reflective read as getClickListener, but for the touch listener, with the same
     * null results on a missing info object or any exception.
     */
    public static View.OnTouchListener getTouchListener(View view) {
        try {
            Object listenerInfo = getListenerInfo(view);
            if (listenerInfo != null) {
                Class<?> viewInfoClass = listenerInfo.getClass();
                synchronized (ReflectionLock.class) {
                    if (touchListenerField == null) {
                        touchListenerField = findField(viewInfoClass, decodeName(null, null, 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), "").intern());
                    }
                }
                return (View.OnTouchListener) touchListenerField.get(listenerInfo);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads a non-public MediaPlayer field from the given VideoView; it returns null when the
     * field cannot be found or reading it throws.
     */
    public static MediaPlayer getMediaPlayer(VideoView video) {
        int m = flowState + 25;
        flowSeed = m % 128;
        int i = m % 2;
        try {
            Field mediaPlayerField;
            if (i != 0) {
                mediaPlayerField = findField(VideoView.class, decodeName(null, null, TextUtils.indexOf("", "") + 127, "").intern());
            } else {
                mediaPlayerField = findField(VideoView.class, decodeName(null, null, 59 >> TextUtils.indexOf("", ""), "").intern());
            }
            // A null field means findField already logged the failure, so this branch only falls
            // through to the final return.
            if (mediaPlayerField != null) {
                int m2 = flowSeed + 123;
                flowState = m2 % 128;
                if (m2 % 2 == 0) {
                    return (MediaPlayer) mediaPlayerField.get(video);
                }
                MediaPlayer mediaPlayer = (MediaPlayer) mediaPlayerField.get(video);
                throw null;
            } else {
                int m3 = flowState + 49;
                flowSeed = m3 % 128;
                int i3 = m3 % 2;
            }
        } catch (Exception e) {
            // Read failures are logged with the exception, passing false as the last ErrorLogger
            // argument.
            String tag = decodeName(null, null, (ViewConfiguration.getEdgeSlop() >> 16) + 127, "").intern();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            ErrorLogger.log(tag, decodeName(null, null, 128 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), "").intern(), e, false);
        }
        int m4 = flowSeed + 49;
        flowState = m4 % 128;
        if (m4 % 2 == 0) {
            return null;
        }
        throw null;
    }

    /**
     * Wraps the player's stored info listener in an ErrorSource by writing the field directly,
     * which leaves the player's public setter uncalled.
     */
    public static void wrapInfoListener(MediaPlayer player, ErrorSource.ErrorListener listener) {
        try {
            Field infoListenerField = findField(MediaPlayer.class, decodeString("", -(byte) KeyEvent.getModifierMetaStateMask()).intern());
            MediaPlayer.OnInfoListener infoListener = (MediaPlayer.OnInfoListener) infoListenerField.get(player);
            // An existing ErrorSource is left in place so repeated calls do not stack wrappers.
            if (!(infoListener instanceof ErrorSource)) {
                infoListenerField.set(player, new ErrorSource(infoListener, listener));
                int m = flowSeed + 119;
                flowState = m % 128;
                int i = m % 2;
            }
        } catch (Exception e) {
            // Any failure, including a null field from findField causing a NullPointerException on
            // get, is logged and the player is left unchanged.
            ErrorLogger.log(decodeName(null, null, 127 - Color.red(0), "").intern(), decodeName(null, null, 127 - TextUtils.indexOf("", ""), "").intern(), e, false);
            return;
        }
        int m2 = flowSeed + 89;
        flowState = m2 % 128;
        int i2 = m2 % 2;
    }

    /**
     * Same direct field swap as wrapInfoListener, using a CompletionListenerWrapper around the
     * completion listener.
     */
    public static void wrapCompletionListener(MediaPlayer player, CompletionListenerWrapper.CompletionCallback callback) {
        int m = flowSeed + 121;
        flowState = m % 128;
        try {
            Field completionListenerField;
            if (m % 2 != 0) {
                completionListenerField = findField(MediaPlayer.class, decodeString("", ExpandableListView.getPackedPositionType(1L) * 1).intern());
            } else {
                completionListenerField = findField(MediaPlayer.class, decodeString("", ExpandableListView.getPackedPositionType(0L) + 1).intern());
            }
            MediaPlayer.OnCompletionListener completionListener = (MediaPlayer.OnCompletionListener) completionListenerField.get(player);
            // The early return leaves an existing wrapper in place, so repeated calls keep a
            // single layer.
            if (completionListener instanceof CompletionListenerWrapper) {
                return;
            }
            completionListenerField.set(player, new CompletionListenerWrapper(completionListener, callback));
        } catch (Exception e) {
            ErrorLogger.log(decodeName(null, null, 126 - ImageFormat.getBitsPerPixel(0), "").intern(), decodeName(null, null, TextUtils.getCapsMode("", 0, 0) + 127, "").intern(), e, false);
            return;
        }
        int m2 = flowSeed + 57;
        flowState = m2 % 128;
        int i = m2 % 2;
    }

    /**
     * Same direct field swap, wrapping the prepared listener in a PrepareSource unless one is
     * already installed.
     */
    public static void wrapPreparedListener(MediaPlayer player, PrepareSource.PrepareListener listener) {
        int m = flowState + 57;
        flowSeed = m % 128;
        int i = m % 2;
        try {
            Field prepareListenerField;
            if (i == 0) {
                prepareListenerField = findField(MediaPlayer.class, decodeString("", 0 >> Color.argb(1, 1, 0, 0)).intern());
            } else {
                prepareListenerField = findField(MediaPlayer.class, decodeString("", 1 - Color.argb(0, 0, 0, 0)).intern());
            }
            MediaPlayer.OnPreparedListener preparedListener = (MediaPlayer.OnPreparedListener) prepareListenerField.get(player);
            if (!(preparedListener instanceof PrepareSource)) {
                prepareListenerField.set(player, new PrepareSource(preparedListener, listener));
            }
        } catch (Exception e) {
            String tag = decodeName(null, null, (byte) KeyEvent.getModifierMetaStateMask() + 128, "").intern();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            ErrorLogger.log(tag, decodeName(null, null, 128 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), "").intern(), e, false);
            return;
        }
        int m2 = flowSeed + 65;
        flowState = m2 % 128;
        if (m2 % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Same direct field swap, wrapping the seek-complete listener in an InfoSource unless one is
     * already installed.
     */
    public static void wrapSeekCompleteListener(MediaPlayer player, InfoSource.InfoListener listener) {
        int m = flowState + 3;
        flowSeed = m % 128;
        int i = m % 2;
        try {
            Field onSeekCompleteListenerField;
            if (i == 0) {
                onSeekCompleteListenerField = findField(MediaPlayer.class, decodeString("", ViewConfiguration.getWindowTouchSlop() - 100 + 1).intern());
            } else {
                onSeekCompleteListenerField = findField(MediaPlayer.class, decodeString("", 1 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());
            }
            MediaPlayer.OnSeekCompleteListener onSeekCompleteListener = (MediaPlayer.OnSeekCompleteListener) onSeekCompleteListenerField.get(player);
            if (!(onSeekCompleteListener instanceof InfoSource)) {
                onSeekCompleteListenerField.set(player, new InfoSource(onSeekCompleteListener, listener));
            }
        } catch (Exception e) {
            String tag = decodeName(null, null, 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), "").intern();
            float complexToFloat = TypedValue.complexToFloat(0);
            ErrorLogger.log(tag, decodeString("", 1 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(), e, false);
            return;
        }
        int m2 = flowState + 13;
        flowSeed = m2 % 128;
        int i2 = m2 % 2;
    }

    /**
     * Reads one field from the holder instance and turns it into a List, resolving and caching the
     * Field on the first call.
     */
    private static List<View> readViewList(Class view_holder_class, Object view_holder_instance) throws Exception {
        if (listField == null) {
            int m = flowSeed + 23;
            flowState = m % 128;
            (listField = view_holder_class.getDeclaredField(decodeString("",
                    (m % 2 != 0 ? 1 : 0) != 1 ? 1 - (KeyEvent.getMaxKeyCode() >> 16)
                    : 0 >>> KeyEvent.getMaxKeyCode() - 82).intern())).setAccessible(true);
        }
        Object obj = listField.get(view_holder_instance);
        // A null field value matches neither instanceof test, so it ends in the empty-list return
        // below.
        if (obj instanceof List) {
            // The holder's own List object is returned, not a copy, so callers see its live
            // contents.
            return (List) listField.get(view_holder_instance);
        }
        // For an array, Arrays.asList gives a fixed-size list backed by that array; for example,
        // three views give a list of size 3 on which add throws UnsupportedOperationException.
        if (obj instanceof View[]) {
            int m2 = flowState + 103;
            flowSeed = m2 % 128;
            if (m2 % 2 != 0) {
                return Arrays.asList((View[]) listField.get(view_holder_instance));
            }
            List list = Arrays.asList((View[]) listField.get(view_holder_instance));
            int i = 43 / 0;
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Returns the View's listener-info object, or null if the field lookup fails or the view has
     * not created one.
     */
    private static Object getListenerInfo(View view) {
        try {
            synchronized (ReflectionLock.class) {
                if (listenerInfoField == null) {
                    listenerInfoField = findField(View.class, decodeString("", 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern());
                }
            }
            // A failed lookup leaves listenerInfoField null, so this get throws, the catch returns
            // null, and the lookup is tried again on the next call.
            return listenerInfoField.get(view);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Resolves a field by exact name on the given class and makes it accessible; failures are
     * logged and null is returned, so callers must handle null.
     */
    private static Field findField(Class clazz, String fieldName) {
        int m = flowSeed + 19;
        flowState = m % 128;
        int i = m % 2;
        Field declaredField;
        try {
            // getDeclaredField searches only the class itself, never its superclasses, so the name
            // must belong to exactly that class.
            declaredField = clazz.getDeclaredField(fieldName);
            declaredField.setAccessible(true);
        } catch (Exception e) {
            float maxVolume = AudioTrack.getMaxVolume();
            String tag = decodeName(null, null, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126, "").intern();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            ErrorLogger.log(tag, decodeString("", 1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern(), e, false);
            return null;
        }
        int m2 = flowState + 27;
        flowSeed = m2 % 128;
        if (m2 % 2 != 0) {
            return declaredField;
        }
        throw null;
    }

    /**
     * Wraps the view's touch listener in a TouchListenerWrapper unless it already is one;
     * getTouchListener absorbs its own errors, so a failed read leads to a wrapper around null.
     */
    public static void wrapTouchListener(View view, TouchListenerWrapper.TouchCallback callback) {
        int m = flowState + 11;
        flowSeed = m % 128;
        int i = m % 2;
        View.OnTouchListener onTouchListener = getTouchListener(view);
        if (!(onTouchListener instanceof TouchListenerWrapper)) {
            view.setOnTouchListener(new TouchListenerWrapper(onTouchListener, callback));
            int m2 = flowState + 81;
            flowSeed = m2 % 128;
            int i2 = m2 % 2;
        }
    }

    // Decodes an obfuscated string through the shared cipher state.
    private static String decodeString(String input, int tableIndex) {
        // Characters from index 4 onward are XORed with the character at index % 4 and with (index
        // − 4) × cipherKey truncated to a char; the first four act as a repeating mask and are
        // dropped from the result. For example, a six-character array yields two characters: index
        // 4 uses mask slot 0 and a zero product, and index 5 uses slot 1 and cipherKey × 1.
        char source[] = (input != null) ? input.toCharArray() : null;
        // CipherState.index and offset are shared static fields, so the lock keeps concurrent
        // calls from corrupting each other's loop counters.
        synchronized (CipherState.lock) {
            char[] stringArray = CipherState.decrypt(cipherKey, source, tableIndex);
            CipherState.index = 4;
            while (CipherState.index < stringArray.length) {
                CipherState.offset = CipherState.index - 4;
                stringArray[CipherState.index] = (char) (stringArray[CipherState.index] ^ stringArray[CipherState.index % 4]
                        ^ CipherState.offset * cipherKey);
                CipherState.index++;
            }
            return new String(stringArray, 4, stringArray.length - 4);
        }
    }

    // Decodes an obfuscated string by looking its characters up in the char table.
    private static String decodeName(String input, int[] listArray, int blockIndex, String serialNumber) {
        try {
            byte[] byteArray = (serialNumber != null) ? serialNumber.getBytes("") : null;
            char[] charArray = (input != null) ? input.toCharArray() : null;
            // DecodeState.index and length are shared static fields, so every branch runs under
            // this lock.
            synchronized (DecodeState.lock) {
                char[] dataArray = charTable;
                int i = charOffset;
                // The byte path walks the input from its last element to its first and indexes the
                // table with byte + blockIndex; bytes are signed, so values above 127 lower the
                // index. For input {2, 5} the output is charTable[5 + blockIndex] − charOffset
                // followed by charTable[2 + blockIndex] − charOffset.
                if (useBytes) {
                    char[] result = new char[DecodeState.length = byteArray.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] =
                                (char) (dataArray[byteArray[DecodeState.length - 1 - DecodeState.index] + blockIndex] - i);
                        DecodeState.index++;
                    }
                    return new String(result);
                } else if (useChars) {
                    char[] result = new char[DecodeState.length = charArray.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] =
                                (char) (dataArray[charArray[DecodeState.length - 1 - DecodeState.index] - blockIndex] - i);
                        DecodeState.index++;
                    }
                    return new String(result);
                } else {
                    // The int-array path uses the same reversed, subtract-blockIndex lookup as the
                    // char path.
                    char[] result = new char[DecodeState.length = listArray.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] =
                                (char) (dataArray[listArray[DecodeState.length - 1 - DecodeState.index] - blockIndex] - i);
                        DecodeState.index++;
                    }
                    return new String(result);
                }
            }
        } catch (Throwable th) {
            // Any failure, including an out-of-range table index, is rethrown through rethrow
            // without being wrapped.
            throw rethrow(th);
        }
    }

    /**
     * The cast to T is erased at runtime, so a checked exception leaves the method without being
     * declared; the RuntimeException return type only lets callers write "throw rethrow(th)",
     * because the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable input) throws T {
        throw (T) input;
    }
}

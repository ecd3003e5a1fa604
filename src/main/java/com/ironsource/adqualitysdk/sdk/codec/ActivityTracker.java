package com.ironsource.adqualitysdk.sdk.codec;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps track of the current Activity and of the app's foreground state.
 */
public abstract class ActivityTracker {
    /**
         * Singleton instance.
         */

    private static ActivityTracker instance;

    /**
         * Set of ActivityListeners to be notified about events.
         */

    private Set<ActivityListener> listeners = new HashSet<>();

    /**
         * Stores whether the configurations of the activities are changing.
         */

    boolean changingConfigurations = false;

    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new CallbackTracker();
        }
        return instance;
    }

    /**
         * Adds an ActivityListener.
         *
         * @param listener ActivityListener to add.
         */
    public final synchronized void addListener(ActivityListener listener) {
        this.listeners.add(listener);
    }

    /**
         * Removes an ActivityListener.
         *
         * @param listener ActivityListener to remove.
         */
    public final synchronized void removeListener(ActivityListener listener) {
        this.listeners.remove(listener);
    }

    protected final synchronized List<ActivityListener> getListeners() {
        return new ArrayList<>(listeners);
    }

    /**
         * Initializes the ActivityTracker.
         *
         * @param application Application of the app.
         * @param activity    Current Activity.
         */
    public abstract void init(Application application, Activity activity);

    /**
         * @return Whether the app is in foreground.
         */
    public abstract boolean isAppInForeground();

    /**
         * @return The current Activity we wanna track.
         */
    public abstract Activity getCurrentActivity();


    /**
         * Tracks Activity lifecycle callbacks to see which Activities are started.
         * Events are dispatched to all the listeners as they come.
         */
    @TargetApi(14)
    final static class CallbackTracker extends ActivityTracker
            implements Application.ActivityLifecycleCallbacks {
        /**
         * Keys of the block cipher used by {@link #decodeString(String, int)}.
         */
        private static char key0 = '\ue773';
        private static char key1 = '\u2192';
        private static char key2 = '\uefdf';
        private static char key3 = '\u8035';

        /**
             * Current Activity.
             */

        private WeakReference<Activity> activityRef;

        /**
             * Store that maps an Activity to a boolean, indicating if it's running or not.
             */

        private Map<Activity, Boolean> activityStates = new WeakHashMap<>();

        /**
             * The Application whose lifecycle callbacks are registered. Also marks the tracker as initialized.
             */

        private WeakReference<Application> applicationRef;

        /**
         * Initializes the ActivityTracker. Sets the current Activity and registers a Lifecycle listener to get Activity-related events.
         *
         * @param application Application of the app.
         * @param activity    Current Activity.
         */

        @Override
        public final void init(Application application, Activity activity) {
            synchronized (this) {
                if (this.applicationRef == null) {
                    this.applicationRef = new WeakReference<>(application);

                    if (activity != null) {
                        setCurrentActivity(activity);
                        synchronized (this) {
                            this.activityStates.put(activity, true);
                        }
                    }

                    application.registerActivityLifecycleCallbacks(this);
                }
            }
        }

        /**
         * Returns the currently active Activity.
         */
        @Override
        public final Activity getCurrentActivity() {
            return this.activityRef != null ? this.activityRef.get() : null;
        }

        /**
         * Internal method that sets the current Activity.
         * @param activity The new current Activity.
         */

        private void setCurrentActivity(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
            Dispatcher.post(new SetActivityRunnable(activity));
        }

        /**
         * Checks if the app is in the Foreground.
         * We are on foreground if not all activities are stopped.
         * @return Whether the app is in the Foreground or not.
         */

        @Override
        public final boolean isAppInForeground() {
            synchronized (this) {
                return !(this.activityStates.size() <= 0);
            }
        }

        /**
         * Implementation of the Lifecycle callbacks.
         *
         * @see android.app.Application.ActivityLifecycleCallbacks
         */

        @Override
        public final void onActivityResumed(Activity activity) {
            try {
                this.setCurrentActivity(activity);
                for (ActivityListener listener : this.getListeners()) {
                    listener.onActivityResumed(activity);
                }
            } catch (Exception e) {
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                String tag = decodeString("",
                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 30).intern();
                long packedPosition1 = ExpandableListView.getPackedPositionForGroup(0);
                Logger.e(tag,
                        decodeString("",
                        26 - (packedPosition1 < 0L ? -1 : packedPosition1 == 0L ? 0 : 1)).intern(), e,
                        false);
            }
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            try {
                for (ActivityListener listener : this.getListeners()) {
                    listener.onActivityPaused(activity);
                }
            } catch (Exception e) {
                Logger.e(decodeString("",
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 30).intern(),
                        decodeString("",
                        24 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), e, false);
            }
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {
            try {
                synchronized (ActivityTracker.class) {
                    if (this.activityRef == null) {
                        this.setCurrentActivity(activity);
                        ActivityTracker.class.notifyAll();
                    }
                }
                for (ActivityListener listener : this.getListeners()) {
                    listener.onActivityCreated(activity, bundle);
                }
            } catch (Exception e) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Logger.e(decodeString("",
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 29).intern(),
                        decodeString("",
                        TextUtils.indexOf("", "", 0) + 26).intern(), e, false);
            }
        }

        /**
         * Marks the activity as started.
         * Dispatches the foreground state to listeners when it is the only started one and configurations are not changing.
         *
         * @param activity The activity being started.
         */

        @Override
        public final void onActivityStarted(Activity activity) {
            try {
                if (this.activityRef == null) {
                    this.setCurrentActivity(activity);
                }
                synchronized (this) {
                    this.activityStates.put(activity, true);
                }

                for (ActivityListener listener : this.getListeners()) {
                    listener.onActivityStarted(activity);
                }
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (!activity.getLocalClassName().equals(decodeString("",
                        44 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                    synchronized (this) {
                        if (this.activityStates.size() != 1 || changingConfigurations) {
                            return;
                        }

                        this.dispatchForeground(activity);
                    }
                }
            } catch (Exception e) {
                Logger.e(decodeString("",
                        30 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(),
                        decodeString("",
                        View.MeasureSpec.getMode(0) + 26).intern(), e, false);
            }
        }

        /**
         * Stores the changing configurations state.
         * Dispatches the background state to listeners if not changing configurations.
         *
         * @param activity The activity being stopped.
         */

        @Override
        public final void onActivityStopped(Activity activity) {
            try {
                for (ActivityListener listener : this.getListeners()) {
                    listener.onActivityStopped(activity);
                }
                this.changingConfigurations = activity.isChangingConfigurations();
                int currentState = -1;

                // Only the last tracked activity being stopped moves the app to the background.
                synchronized (this) {
                    if (this.activityStates.containsKey(activity)
                            && !activity.getLocalClassName().equals(decodeString("",
                            View.MeasureSpec.getSize(0) + 43).intern())) {
                        this.activityStates.remove(activity);
                        currentState = this.activityStates.size();
                    }
                }
                if (currentState >= 0 && currentState == 0 && !changingConfigurations) {
                    dispatchBackground(activity);
                }
            } catch (Exception e) {
                Logger.e(decodeString("",
                        29 - ImageFormat.getBitsPerPixel(0)).intern(),
                        decodeString("",
                        TextUtils.getCapsMode("", 0, 0) + 26).intern(), e, false);
            }
        }

        /**
         * Delegates the callbacks to all listeners.
         *
         * @param activity The current Activity.
         * @param bundle   The state bundle.
         */

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            try {
                for (ActivityListener listener : this.getListeners()) {
                    listener.onActivitySaveInstanceState(activity, bundle);
                }
            } catch (Exception e) {
                Logger.e(decodeString("",
                        android.os.Process.getGidForName("") + 31).intern(),
                        decodeString("",
                        35 - TextUtils.lastIndexOf("", '0')).intern(),
                        e, false);
            }
        }

        /**
         * Delegates the callbacks to all listeners.
         *
         * @param activity The Activity.
         */

        @Override
        public final void onActivityDestroyed(Activity activity) {
            try {
                for (ActivityListener listener : this.getListeners()) {
                    listener.onActivityDestroyed(activity);
                }
            } catch (Exception e) {
                Logger.e(decodeString("",
                        29 - TextUtils.indexOf("", '0')).intern(),
                        decodeString("",
                        28 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), e, false);
            }
        }

        private void dispatchForeground(Activity activity) {
            for (ActivityListener listener : this.getListeners()) {
                listener.setCurrentActivity(activity);
            }
        }

        private void dispatchBackground(Activity activity) {
            for (ActivityListener listener : this.getListeners()) {
                listener.removeListener(activity);
            }
        }

        /**
         * Decodes an embedded string with a 16-round TEA-style block cipher.
         *
         * @param input  The encoded characters.
         * @param length Number of decoded characters to return.
         */
        private static String decodeString(String input, int length) {
            char[] encoded = input != null ? input.toCharArray() : null;
            synchronized (BlockCipherState.lock) {
                char[] decoded = new char[encoded.length];
                BlockCipherState.index = 0;
                char[] block = new char[2];
                while (BlockCipherState.index < encoded.length) {
                    int position = BlockCipherState.index;
                    block[0] = encoded[position];
                    block[1] = encoded[position + 1];
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        char first = block[0];
                        char second = (char) (block[1] - (first + sum ^ (first << 4) + key2 ^ (first >>> 5) + key3));
                        block[1] = second;
                        int mixed = second + sum ^ (second << 4) + key0;
                        block[0] = (char) (first - ((second >>> 5) + key1 ^ mixed));
                        sum -= 40503;
                    }
                    position = BlockCipherState.index;
                    decoded[position] = block[0];
                    decoded[position + 1] = block[1];
                    BlockCipherState.index = position + 2;
                }
                return new String(decoded, 0, length);
            }
        }

    }

    static final class ProcessTracker extends ActivityTracker {
        /**
         * Key used by {@link #decodeString(String, int)}.
         */
        private static long cipherKey = -493723473396239294L;

        /**
             * Application context used to query the running processes.
             */

        private Context context;

        /**
         * Stores the application context of the given Application, or else of the given Activity.
         */

        @Override
        public final synchronized void init(Application application, Activity activity) {
            if (application != null) {
                this.context = application.getApplicationContext();
            } else if (activity != null) {
                this.context = activity.getApplicationContext();
            }
        }

        /**
         * Always returns null; this tracker does not follow activities.
         */
        @Override
        public final Activity getCurrentActivity() {
            return null;
        }

        /**
         * Whether or not our process is on foreground.
         *
         * @return TRUE if our app is on foreground. FALSE otherwise.
         */

        @Override
        public final boolean isAppInForeground() {
            ActivityManager activityManager =
                    (ActivityManager) this.context.getSystemService(decodeString("",
                    ViewConfiguration.getWindowTouchSlop() >> 8).intern());

            List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();

            if (procList == null) {
                return false;
            }

            String packageName = this.context.getPackageName();

            for (ActivityManager.RunningAppProcessInfo process : procList) {
                // Only our own process with foreground importance counts.
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.processName.equals(packageName)) {
                    return true;
                }
            }

            return false;
        }

        /**
         * Decodes an embedded string by XOR-ing it with its first four characters and the key.
         *
         * @param input  The encoded characters.
         * @param length Length passed to the key preparation.
         */
        private static String decodeString(String input, int length) {
            char[] encoded = input != null ? input.toCharArray() : null;
            synchronized (XorCipherState.lock) {
                char[] decoded = XorCipherState.prepare(cipherKey, encoded, length);
                XorCipherState.index = 4;
                while (XorCipherState.index < decoded.length) {
                    XorCipherState.offset = XorCipherState.index - 4;
                    int position = XorCipherState.index;
                    decoded[position] = (char) (decoded[position] ^ decoded[position % 4] ^ XorCipherState.offset * cipherKey);
                    XorCipherState.index++;
                }
                return new String(decoded, 4, decoded.length - 4);
            }
        }
    }


}

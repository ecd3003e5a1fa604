/*
 * Posts scheduled local notifications when their broadcasts arrive, all on one app channel that
 * initializeChanel creates and getNotificationBuilder targets. onReceive reads an id and a
 * ready-built Notification from the intent extras. If a merged title and text are both stored in
 * the merged-notification-data preferences and any notification is already showing, it clears
 * every shown notification and posts one built from the stored title and text, keeping the
 * received tap intent. The channel has to exist before posting on API 26 and later.
 */
package com.dalritra.maldives;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dalritra.boxingstar.gl.aos.R;

/**
 * Receives the alarms that RegisterNotification sets and posts the notification that each one
 * carries.
 */
public class NotificationPublisher extends BroadcastReceiver {

    /**
     * Extra keys the sender must use for the int id and the Parcelable Notification that onReceive
     * reads back.
     */
    public static final String NOTIFICATION_ID = "notification-id";
    public static final String NOTIFICATION = "notification";

    /**
     * Preference file name and keys for the merged style; onReceive merges only when both title
     * and text are present.
     */
    public static final String MERGED_NOTIFICATION_DATA = "merged-notification-data";
    public static final String MERGED_NOTIFICATION_TITLE = "merged-notification-title";
    public static final String MERGED_NOTIFICATION_TEXT = "merged-notification-text";

    private static final String CHANNEL_ID = "local-notification";

    /**
     * The channel is named after app_name, so that is the label shown in the system notification
     * settings.
     */
    public static void initializeChanel(Context context)
    {
        // Channels exist from API 26; before that the builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    /**
     * Builds against CHANNEL_ID so posts land on the channel initializeChanel creates; callers
     * call build themselves.
     */
    public static NotificationCompat.Builder getNotificationBuilder(Context context, String title, String content, PendingIntent intent)
    {
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(intent)
                .setSmallIcon(R.mipmap.app_icon);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A missing id becomes 0, so intents without that extra all share and replace notification
        // 0.
        int id = intent.getIntExtra(NOTIFICATION_ID, 0);
        Notification notification = intent.getParcelableExtra(NOTIFICATION);

        // While another notification still shows, the stored merged style replaces them all.
        SharedPreferences merged = context.getSharedPreferences(MERGED_NOTIFICATION_DATA, Context.MODE_PRIVATE);
        String title = merged.getString(MERGED_NOTIFICATION_TITLE, null);
        String text = merged.getString(MERGED_NOTIFICATION_TEXT, null);
        // Example: with the style stored and notification 10 showing, the alarm for 11 cancels 10
        // and posts 11 with the stored title and text, leaving one notification.
        if (title != null && text != null && manager.getActiveNotifications().length > 0) {
            manager.cancelAll();
            // contentIntent comes from the received notification, so this path expects that extra
            // to be present; tapping the merged notification opens what the latest alarm carried.
            notification = getNotificationBuilder(context, title, text, notification.contentIntent).build();
        }
        // Posting under an id that is already showing replaces that notification instead of adding
        // a second one.
        manager.notify(id, notification);
    }
}

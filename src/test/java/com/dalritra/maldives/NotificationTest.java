/*
 * Robolectric tests of UnityPlayerActivity's static notification API, run end to end through the
 * alarm manager and NotificationPublisher. setUp turns on auto-scheduling so that advancing the
 * main looper fires due alarms. It also empties the static registration and fire-time maps so that
 * tests stay independent, and it starts an activity to reach the alarm and notification shadows.
 * Each test registers, cancels, deactivates or reactivates notifications by id, then advances time
 * with wait and inspects what was posted.
 */
package com.dalritra.maldives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private ShadowAlarmManager alarms;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        // With auto-schedule on, idling the main looper past a trigger time delivers the alarm
        // broadcast; this is how wait makes notifications appear.
        ShadowAlarmManager.setAutoSchedule(true);
        // These maps are static and outlive each activity, so without clearing them, entries from
        // an earlier test would remain.
        UnityPlayerActivity.registeredNotifications.clear();
        UnityPlayerActivity.notificationFiretimes.clear();
        UnityPlayerActivity activity = Robolectric.setupActivity(BoxingStarUnityPlayerActivity.class);
        alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        notifications = shadowOf(activity.getSystemService(NotificationManager.class));
    }

    /**
     * Advances the main looper clock by the given seconds and runs everything that falls due,
     * alarms included.
     */
    private static void wait(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    private static String title(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    @Test
    public void registeredNotificationsArePostedWhenTheirAlarmsFire() {
        // Parallel arrays: index 0 is id 7, Gym, its text and a 60-second delay; index 1 is id 8,
        // Shop, New gloves and 120 seconds.
        UnityPlayerActivity.RegisterAllNotification(new int[] {7, 8}, new String[] {"Gym", "Shop"},
                new String[] {"Your energy is full", "New gloves"}, new int[] {60, 120});
        assertEquals(2, alarms.getScheduledAlarms().size());
        wait(61);
        Notification gym = notifications.getNotification(7);
        assertEquals("Gym", title(gym));
        assertEquals("Your energy is full", gym.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // At 61 seconds only the 60-second alarm has fired; the 120-second one posts after 60
        // more, at 121 seconds.
        assertNull(notifications.getNotification(8));
        wait(60);
        assertEquals("Shop", title(notifications.getNotification(8)));
    }

    @Test
    public void aThirtyDayDelayIsScheduledThirtyDaysAhead() {
        long now = SystemClock.elapsedRealtime();
        UnityPlayerActivity.RegisterNotification(1, "Reward", "Come back", 30 * 24 * 60 * 60);
        // 30 * 24 * 60 * 60 = 2,592,000 seconds, so the trigger is now plus 2,592,000,000 ms on
        // the elapsed-realtime clock, a value past the int limit of 2,147,483,647.
        assertEquals(now + TimeUnit.DAYS.toMillis(30), alarms.peekNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void reRegisteringAnIdPostsTheNewText() {
        UnityPlayerActivity.RegisterNotification(3, "Old", "old text", 60);
        // The id is cancelled before re-registering, so the later title is the one posted at 61
        // seconds.
        UnityPlayerActivity.CancelNotification(3);
        UnityPlayerActivity.RegisterNotification(3, "New", "new text", 60);
        wait(61);
        assertEquals("New", title(notifications.getNotification(3)));
    }

    @Test
    public void unactiveKeepsTheNotificationAndActiveReArmsItOrDropsItOncePast() {
        UnityPlayerActivity.RegisterNotification(4, "Gym", "Train", 60);
        long fireTime = alarms.peekNextScheduledAlarm().getTriggerAtMs();
        // Deactivating removes the pending alarm but keeps the stored fire time, which
        // ActiveNotification reuses to re-arm at the same trigger.
        UnityPlayerActivity.UnactiveNotification(4);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        UnityPlayerActivity.ActiveNotification(4);
        assertEquals(fireTime, alarms.peekNextScheduledAlarm().getTriggerAtMs());
        wait(61);
        assertEquals("Gym", title(notifications.getNotification(4)));

        UnityPlayerActivity.RegisterNotification(5, "Late", "Missed", 60);
        UnityPlayerActivity.UnactiveNotification(5);
        // Here the fire time passes while the id is inactive, so nothing posts; reactivating
        // afterwards schedules nothing and drops both map entries for id 5.
        wait(61);
        assertNull(notifications.getNotification(5));
        UnityPlayerActivity.ActiveNotification(5);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertFalse(UnityPlayerActivity.registeredNotifications.containsKey(5));
        assertFalse(UnityPlayerActivity.notificationFiretimes.containsKey(5));
    }

    @Test
    public void cancelledNotificationIsNeverPosted() {
        UnityPlayerActivity.RegisterNotification(6, "Gym", "Train", 60);
        UnityPlayerActivity.CancelNotification(6);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertFalse(UnityPlayerActivity.registeredNotifications.containsKey(6));
        wait(61);
        assertNull(notifications.getNotification(6));
    }

    @Test
    public void aSecondNotificationWhileOneShowsIsMergedIntoTheStoredStyle() {
        // Stores the merged title and text that NotificationPublisher reads when an alarm arrives
        // while another notification still shows.
        UnityPlayerActivity.RegisterMergedNotificationStyle("Maldives", "You have new rewards");
        UnityPlayerActivity.RegisterNotification(10, "Gym", "Train", 10);
        UnityPlayerActivity.RegisterNotification(11, "Shop", "Sale", 20);
        wait(11);
        assertEquals("Gym", title(notifications.getNotification(10)));
        wait(10);
        // At 21 seconds notification 10 has been cancelled, and only the merged one, posted under
        // id 11, remains.
        assertEquals(1, notifications.size());
        Notification merged = notifications.getNotification(11);
        assertEquals("Maldives", title(merged));
        assertEquals("You have new rewards", merged.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}

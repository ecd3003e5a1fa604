/*
 * Main game activity: it extends the Firebase messaging Unity activity and serves as the Xigncode
 * client's callback. onCreate stores the activity in the static instance field that every static
 * helper here uses as its Context (permission requests, the Play services check, the hack dialog,
 * notification scheduling), so those helpers depend on onCreate having run first. Lifecycle hooks
 * forward pause and destroy to the Xigncode client and move UniWebView dialogs between background
 * and foreground. Scheduled notifications are tracked in two static maps keyed by notification id,
 * one holding the PendingIntent and one the elapsed-realtime fire time, which the deactivate,
 * reactivate and cancel helpers consult.
 */
package com.dalritra.maldives;

import app.obb.ObbChecker;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.facebook.CallbackManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.jcustom.uniwebview.UniWebViewDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UnityPlayerActivity
    extends com.google.firebase.MessagingUnityPlayerActivity
    implements com.wellbia.xigncode.XigncodeClientSystem.Callback
{

    public static final String LOG_TAG = "UniWebView";

    /**
     * Loads every permission the package requests into requiredPermissions. If the lookup throws,
     * the field keeps its empty array, so RequestPermission asks for nothing and marks itself
     * done.
     */
    private void InitializeRequiredPermission()
    {
        try {
            requiredPermissions = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static final String XIGN_CODE_LICENSE = "YOUR_XIGNCODE_LICENSE";
    /**
     * Starts the Xigncode client with this activity as both context and callback. A non-zero
     * return or any thrown exception goes to OnHackDetected with the tag InitFail, which ends in
     * the blocking warning dialog. On the exception path ret may still be 0.
     */
    private void InitializeXignCode()
    {
        int ret = 0;
        String error_tag = "InitFail";

        try {
            com.wellbia.xigncode.XigncodeClient client = com.wellbia.xigncode.XigncodeClient.getInstance();

            ret = client.initialize(this, XIGN_CODE_LICENSE, "", this);
            if(ret != 0) // 성공시 0 외 Error Code
                this.OnHackDetected(ret, error_tag);
        }
        catch (Exception e)
        {
            Log.i("Xigncode", "Init Failed: " + e.getMessage());
            this.OnHackDetected(ret, error_tag);
        }
    }

    /**
     * Calls super first, then pauses the Xigncode client. A failure there is only logged, so
     * pausing never throws. Last, every showing web view dialog is sent to the background.
     */
    @Override
    public void onPause()
    {
        super.onPause();

        try {
            com.wellbia.xigncode.XigncodeClient client = com.wellbia.xigncode.XigncodeClient.getInstance();
            client.onPause();
        }
        catch (Exception e)
        {
            Log.i("Xigncode", "onPause Failed: " + e.getMessage());
        }

        ShowAllWebViewDialogs(false);
    }

    /**
     * Cleans up the Xigncode client after super.onDestroy. Failures are only logged.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();

        try {
            com.wellbia.xigncode.XigncodeClient client = com.wellbia.xigncode.XigncodeClient.getInstance();
            client.cleanup();
        }
        catch(Exception e)
        {
            Log.i("Xigncode", "onDestroy Failed: " + e.getMessage());
        }
    }

    /**
     * Read through GetIsRequestPermissionDone. It is false while a request made by
     * RequestPermission is pending, and true once its result arrives or when nothing needed
     * asking.
     */
    public static boolean isRequestPermissionDone = false;
    public static boolean GetIsRequestPermissionDone()
    {
        return isRequestPermissionDone;
    }

    /**
     * Only results with PERMISSION_REQUEST_CODE close the pending request. The flag is set
     * whatever the user granted or denied, so it signals completion, not approval.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            isRequestPermissionDone = true;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Set in onCreate and again in OnHackDetected. The static methods below all take their Context
     * from it.
     */
    public static UnityPlayerActivity instance;
    /**
     * onActivityResult forwards results to it only when it has been set.
     */
    public static CallbackManager callbackManager;

    public static int PERMISSION_REQUEST_CODE = 433433433;
    public static String[] requiredPermissions = new String[]{};
    /**
     * Asks only for the permissions not yet granted. For example, with requiredPermissions {A, B}
     * and A already granted, only B is requested and the flag stays false until the result
     * arrives. If every permission is already granted, no request is made and the flag is set true
     * at once.
     */
    public static void RequestPermission()
    {
        ArrayList<String> permissionsToAsk = new ArrayList<String>();
        for(int i = 0; i < requiredPermissions.length; i++)
        {
            if (ContextCompat.checkSelfPermission(instance, requiredPermissions[i]) != PackageManager.PERMISSION_GRANTED)
            {
                permissionsToAsk.add(requiredPermissions[i]);
            }
        }
        if (!permissionsToAsk.isEmpty()) {
            isRequestPermissionDone = false;
            String[] permissionsArray = permissionsToAsk.toArray(new String[permissionsToAsk.size()]);
            ActivityCompat.requestPermissions(instance, permissionsArray, PERMISSION_REQUEST_CODE);
        }
        else
        {
            isRequestPermissionDone = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // instance is assigned before the init steps because the notification channel setup passes
        // it, and a failing Xigncode init shows its dialog on it. The permission list is loaded
        // before Xigncode starts.
        super.onCreate(savedInstanceState);
        instance = this;

        hideSoftNavigationBar();

        InitializeRequiredPermission();
        InitializeXignCode();
        InitializeNotificationChanel();
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

    }

    @Override
    public void onResume()
    {
        // The web view dialogs are first sent to the background. A Handler bound to the main
        // looper then brings them back to the foreground 200 ms later.
        try {
            super.onResume();
        } catch (NoSuchMethodError | NoClassDefFoundError e) {
            // Keep the app alive when the Firebase base activity hits a missing API on resume.
            Log.e("maldives", "Firebase base API mismatch on onResume", e);
        }

        ShowAllWebViewDialogs(false);
        new Handler().postDelayed(new Runnable() {
             public void run() {
                ShowAllWebViewDialogs(true);
             }}, 200);
    }

    /**
     * Goes through every dialog UniWebViewManager reports as showing and moves it to the
     * foreground or the background. In both cases HideSystemUI is applied again.
     */
    public void ShowAllWebViewDialogs(boolean show)
    {
        for (UniWebViewDialog dialog : com.jcustom.uniwebview.UniWebViewManager.Instance().getShowingWebViewDialogs()) {
            if (show)
            {
                Log.d("UniWebView", dialog + "goForeGround");
                dialog.goForeGround();
            }
            else
            {
                Log.d("UniWebView", dialog + "goBackGround");
                dialog.goBackGround();
            }
            dialog.HideSystemUI();
        }
    }

    @Override
    public void onActivityResult(int request_Code, int result_Code, Intent data)
    {
        // The Facebook CallbackManager gets each result after the superclass has handled it.
        super.onActivityResult(request_Code, result_Code, data);
        if(callbackManager!= null)
            callbackManager.onActivityResult(request_Code, result_Code, data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Applies the immersive flags again each time the window regains focus, as onCreate does.
        if(hasFocus){
            hideSoftNavigationBar();
        }
    }

    private void hideSoftNavigationBar(){
        View decorView = getWindow().getDecorView();
        if(decorView!=null){
            // ORs the fullscreen immersive-sticky flags onto the current visibility, so any flags
            // already set stay set. A null decor view is skipped.
            int uiOptions = decorView.getSystemUiVisibility()
                    |View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    |View.SYSTEM_UI_FLAG_FULLSCREEN
                    |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /* Check Google Play Service */
    public static boolean CheckGooglePlayService(boolean is_show_diaglog)
    {
        // Returns true only when Play services report SUCCESS for instance. Otherwise it returns
        // false, and when is_show_diaglog is true it shows the library's error dialog (request
        // code 0) if one is available.
        boolean result = true;
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        if(apiAvailability == null)
        {
            Log.e("GooglePlayService", "Google Play Service Not Available : no api instance");
            return false;
        }

        int resultCode = apiAvailability.isGooglePlayServicesAvailable(instance);
        if(resultCode == ConnectionResult.SUCCESS)
        {
            Log.i("GooglePlayService", "Google Play Service Available : result code = " + resultCode);
        }
        else
        {
            result = false;
            Log.e("GooglePlayService", "Google Play Service Not Available : result code = " + resultCode);
            if(is_show_diaglog)
            {
                Dialog dialog = apiAvailability.getErrorDialog(instance, resultCode, 0);
                if(dialog != null)
                    dialog.show();
            }
        }
        return result;
    }

    /* Notification */
    private void InitializeNotificationChanel()
    {
        // Channel setup is delegated to NotificationPublisher, using the activity stored in
        // instance.
        NotificationPublisher.initializeChanel(instance);
    }

    /**
     * Builds a dialog that cannot be cancelled. Pressing OK, its only button, finishes the
     * activity. hackDetectedMessage must be set before this runs, as OnHackDetected does.
     */
    public static void ShowHackDetectedDialog()
    {
        new AlertDialog.Builder(instance)
                .setTitle("Warning")
                .setMessage(hackDetectedMessage)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        instance.finish();
                    }
                })
                .show();
    }

    public static String hackDetectedMessage;
    /**
     * Xigncode reports detections here. runOnUiThread makes sure the dialog is built on the main
     * thread, whichever thread delivers the callback. Exceptions are logged, so the callback never
     * throws back into the client.
     */
    @Override
    public void OnHackDetected(int reason_code, String error_code_string) {
        try
        {
            long code = reason_code & 0xffffffffL;
            String log = String.format("%08X", code);
            instance = this;

            hackDetectedMessage = "Hacked Detected.";

            Log.i("Xigncode", "Hacked Detected.");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ShowHackDetectedDialog();
                }
            });
        }
        catch (Exception e)
        {
            Log.i("Xigncode" , "OnHackDetected Failed: " + e.getMessage());
        }
    }

    @Override
    public int SendPacket(byte[] message)
    {
        return 0;
    }

    @Override
    public void OnLog(String string)
    {
    }

    /**
     * Checks the primary OBB directory first, and with onlyExternalStorage true stops there.
     * Otherwise it tries each entry of getObbDirs, whose first entry is the primary directory
     * again and whose unavailable volumes come back as null, which hasObb treats as absent. It
     * returns true at the first match.
     */
    public boolean CanReadObb(boolean onlyExternalStorage){
        ObbChecker checker = new ObbChecker(getApplicationContext());

        if (checker.hasObb(checker.context.getObbDir()))
            return true;
        if (onlyExternalStorage)
            return false;
        for (File externalDir : checker.context.getObbDirs()) {
            if (checker.hasObb(externalDir))
                return true;
        }

        return false;
    }

    /**
     * Maps each notification id to its broadcast PendingIntent. Entries are removed only by
     * CancelNotification or by ActiveNotification once the fire time has passed.
     */
    public static Map<Integer, PendingIntent> registeredNotifications = new HashMap<>();
    /**
     * Maps each notification id to its absolute fire time in SystemClock.elapsedRealtime
     * milliseconds.
     */
    public static Map<Integer, Long> notificationFiretimes = new HashMap<>();

    /**
     * Reads the four parallel arrays by the same index. If any array is null, nothing is
     * registered. The loop runs to ids.length, so the other arrays must be at least that long.
     */
    public static void RegisterAllNotification(int[] ids, String[] titles, String[] contexts, int[] delaySeconds)
    {
        if(ids == null || titles == null || contexts == null || delaySeconds == null)
            return;

        for(int i = 0; i < ids.length; i++)
        {
            RegisterNotification(ids[i], titles[i], contexts[i], delaySeconds[i]);
        }
    }

    /**
     * Schedules a broadcast to NotificationPublisher that carries the id and a prebuilt
     * Notification, whose tap opens this activity. Using id as the broadcast request code gives
     * each id its own PendingIntent. Registering the same id again replaces its extras
     * (FLAG_UPDATE_CURRENT) and its alarm. Every id shares request code 0 for the tap intent.
     */
    public static void RegisterNotification(int id, String title, String content, int delaySeconds)
    {
        Intent intentToFire = new Intent(instance, NotificationPublisher.class);
        intentToFire.putExtra(NotificationPublisher.NOTIFICATION_ID, id);

        Intent resultIntent = new Intent(instance, UnityPlayerActivity.class);

        PendingIntent resultPendingIntent = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // support api 31 using flag_immutable
            resultPendingIntent = PendingIntent.getActivity(instance, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE);
        }
        else {
            resultPendingIntent = PendingIntent.getActivity(instance, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationCompat.Builder builder = NotificationPublisher.getNotificationBuilder(instance, title, content, resultPendingIntent);
        Log.i("RegisterNotification", "RegisterNotification Notification");

        Notification notification = builder.build();
        intentToFire.putExtra(NotificationPublisher.NOTIFICATION, notification);

        PendingIntent pendingIntent;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // support api 31 using flag_immutable
            pendingIntent = PendingIntent.getBroadcast(instance, id, intentToFire, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        else {
            pendingIntent = PendingIntent.getBroadcast(instance, id, intentToFire, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        registeredNotifications.put(id, pendingIntent);
        // Elapsed real time counts through sleep and matches the ELAPSED_REALTIME_WAKEUP alarm.
        long firetime = SystemClock.elapsedRealtime()+delaySeconds*1000L;
        // The 1000L multiplier keeps the math in long. For example, 3600 s gives now + 3 600 000
        // ms, while delays beyond about 24 days would overflow an int.
        notificationFiretimes.put(id, firetime);

        AlarmManager alarm = (AlarmManager)instance.getSystemService(ALARM_SERVICE);
        // From API 19 on, set is inexact, so the broadcast may arrive somewhat after firetime.
        alarm.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, firetime, pendingIntent);
    }

    /**
     * Cancels the alarm but keeps both map entries, so ActiveNotification can re-arm it for the
     * original fire time. Ids that are not registered are ignored.
     */
    public static void UnactiveNotification(int id)
    {
        if(registeredNotifications.containsKey(id) && notificationFiretimes.containsKey(id))
        {
            Log.i("UnactiveNotification", "Unactive Notification");
            AlarmManager alarm = (AlarmManager)instance.getSystemService(ALARM_SERVICE);
            alarm.cancel(registeredNotifications.get(id));
            return;
        }
    }

    /**
     * Re-arms at the stored absolute time, not at a fresh delay. For example, if an id is
     * registered at 10000 ms with a 60 s delay, it fires at 70000. Reactivated at 40000, it still
     * fires at 70000. Reactivated at 80000, it is cancelled and forgotten, with no notification.
     */
    public static void ActiveNotification(int id)
    {
        if(registeredNotifications.containsKey(id) && notificationFiretimes.containsKey(id))
        {
            if(notificationFiretimes.get(id) < SystemClock.elapsedRealtime())
            {
                AlarmManager alarm = (AlarmManager)instance.getSystemService(ALARM_SERVICE);
                alarm.cancel(registeredNotifications.get(id));
                registeredNotifications.remove(id);
                notificationFiretimes.remove(id);
                return;
            }
            else
            {
                Log.i("ActiveNotification", "Active Notification");
                AlarmManager alarm = (AlarmManager)instance.getSystemService(ALARM_SERVICE);
                alarm.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, notificationFiretimes.get(id), registeredNotifications.get(id));
            }
        }
    }

    /**
     * Rebuilds a broadcast with the same target class and request code id. PendingIntent matching
     * ignores extras, so this finds the one RegisterNotification created even when the maps lack
     * the id. Both map entries are then removed.
     */
    public static void CancelNotification(int id)
    {
        Intent alarmIntent = new Intent(instance, NotificationPublisher.class);

        PendingIntent pendingIntent;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // support api 31 using flag_immutable
            pendingIntent = PendingIntent.getBroadcast(instance, id, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        }
        else{
            pendingIntent = PendingIntent.getBroadcast(instance, id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        AlarmManager alarmManager = (AlarmManager) instance.getSystemService(ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);

        registeredNotifications.remove(id);
        notificationFiretimes.remove(id);
    }

    public static void RegisterMergedNotificationStyle(String title, String content)
    {
        // Stores the merged title and text in private preferences under NotificationPublisher's
        // keys, overwriting earlier values. apply() writes to disk asynchronously.
        SharedPreferences.Editor editor = instance.getSharedPreferences(NotificationPublisher.MERGED_NOTIFICATION_DATA, Context.MODE_PRIVATE).edit();
        editor.putString(NotificationPublisher.MERGED_NOTIFICATION_TITLE, title);
        editor.putString(NotificationPublisher.MERGED_NOTIFICATION_TEXT, content);
        editor.apply();
        Log.i("RegisterMergedNoti", "RegisterNotification Merged");
    }
}

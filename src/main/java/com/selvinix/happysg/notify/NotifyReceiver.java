/*
 * Handles the alarm broadcast that GameNotifyManager schedules. It makes sure the notification
 * channel exists, then posts a notification built from the title, content and icon extras. Tapping
 * the notification starts the activity class named in the intent.
 */
package com.selvinix.happysg.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvinix.happysg.baidu.R;

/**
 * 闹钟到时显示提示通知，点击打开游戏的Activity
 */
public class NotifyReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "game_notify";

    @Override
    public void onReceive(Context context, Intent intent) {
        int id = intent.getIntExtra(GameNotifyManager.EXTRA_ID, 0);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists is allowed and keeps the user's settings for
        // it, so this call can repeat on every broadcast.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT));
        Intent open = new Intent().setClassName(context, intent.getStringExtra(GameNotifyManager.EXTRA_ACTIVITY))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(intent.getIntExtra(GameNotifyManager.EXTRA_ICON, 0))
                .setContentTitle(intent.getStringExtra(GameNotifyManager.EXTRA_TITLE))
                .setContentText(intent.getStringExtra(GameNotifyManager.EXTRA_CONTENT))
                .setContentIntent(PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true).build();
        // The record id is both the tap PendingIntent's request code and the notification id, so a
        // later alarm for the same record replaces its earlier notification.
        manager.notify(id, notification);
    }
}

/*
 * Checks that starting AppActivity schedules one alarm per reminder from the notify table, and
 * that a fired alarm posts a notification that opens the game. Timing is checked against a
 * timestamp taken before start. The notification's text is compared with the extras saved in the
 * alarm's intent.
 */
package com.selvinix.happysg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.example.Happysg_base.R;
import com.selvinix.happysg.activity.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.List;

/** Local notifications from the notify table. */
@RunWith(RobolectricTestRunner.class)
public class GameNotifyManagerTest {
    @Test
    public void startSetsAnAlarmForEachCheckedReminderAndItsNotificationOpensTheGame() throws Exception {
        // Taken before start, so every trigger time can be bounded from below.
        long before = System.currentTimeMillis();
        AppActivity activity = TestApp.start("46000", true).get();
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        List<ScheduledAlarm> alarms = shadowOf(alarmManager).getScheduledAlarms();
        // Three alarms: ids 1 and 2 repeat daily, id 3 fires once.
        assertEquals(3, alarms.size());
        int[] hours = {12, 18};
        for (ScheduledAlarm alarm : alarms) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            int id = intent.getIntExtra("id", 0);
            if (id == 3) {
                // Id 3 fires 7,200,000 ms, which is two hours, after start, with 1 s of slack; an
                // interval of 0 means it does not repeat.
                assertEquals(before + 7200_000, alarm.getTriggerAtMs(), 1000);
                assertEquals(0, alarm.getIntervalMs());
            } else {
                Calendar at = Calendar.getInstance();
                at.setTimeInMillis(alarm.getTriggerAtMs());
                // hours[id - 1] maps id 1 to 12:00 and id 2 to 18:00. The first trigger falls
                // within the next day and then repeats every INTERVAL_DAY.
                assertEquals(hours[id - 1], at.get(Calendar.HOUR_OF_DAY));
                assertEquals(0, at.get(Calendar.MINUTE));
                assertEquals(true, alarm.getTriggerAtMs() > before && alarm.getTriggerAtMs() <= before + AlarmManager.INTERVAL_DAY);
                assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            }
        }

        ScheduledAlarm reminder = alarms.get(0);
        shadowOf(alarmManager).fireAlarm(reminder);
        // An always-true condition still idles the main looper once, so the receiver for the fired
        // alarm runs and posts the notification.
        TestApp.waitFor(() -> true);
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        Intent saved = shadowOf(reminder.operation).getSavedIntent();
        // Title and text come from the "title" and "content" extras of the alarm's intent.
        assertEquals(saved.getStringExtra("title"), shadowOf(notification).getContentTitle());
        assertEquals(saved.getStringExtra("content"), shadowOf(notification).getContentText());
        assertEquals(R.drawable.icon, notification.getSmallIcon().getResId());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // Tapping the notification starts AppActivity.
        assertEquals(AppActivity.class.getName(), tap.getComponent().getClassName());
    }
}

/*
 * Reads notification records from the .xd table and sets one AlarmManager alarm for each record
 * whose _type is 1. The alarm carries the record's text, icon and activity class as extras, which
 * NotifyReceiver reads back when it fires. initNotify must run before startNotify, because
 * startNotify reads the static instance's context, icon id and activity class name. Calling
 * initNotify again replaces the instance with a freshly loaded list.
 */
package com.selvinix.happysg.notify;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.selvinix.happysg.entity.DefNotify;
import com.selvinix.happysg.util.XDReader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 本地通知：读取提示表，为勾选创建(_type 1)的每条提示设定闹钟，到时由NotifyReceiver显示通知
 * _timeType 1：每天_time("HH:mm")；2：启动后_delay秒；_interval秒大于0时重复
 */
public class GameNotifyManager extends XDReader {
    private static final String fileName = "Data/Text/notify_data.xd";
    static final String EXTRA_ID = "id";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_CONTENT = "content";
    static final String EXTRA_ICON = "icon";
    static final String EXTRA_ACTIVITY = "activity";
    private static GameNotifyManager instance = null;
    private final List<DefNotify> notifyList = new ArrayList<DefNotify>();
    private int iconId;
    private String activityClassName;

    public static void initNotify(Context context, int iconId, String activityClassName) {
        instance = new GameNotifyManager();
        instance.setmContext(context);
        instance.iconId = iconId;
        instance.activityClassName = activityClassName;
        instance.init();
    }

    @Override
    public void init() {
        readRecords(fileName, dis -> {
            DefNotify notify = new DefNotify();
            notify.load(dis);
            notifyList.add(notify);
        });
    }

    public static void startNotify() {
        Context context = instance.mContext;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (DefNotify notify : instance.notifyList) {
            if (notify._type != 1) {
                continue;
            }
            Intent intent = new Intent(context, NotifyReceiver.class).putExtra(EXTRA_ID, notify._id)
                    .putExtra(EXTRA_TITLE, notify._title).putExtra(EXTRA_CONTENT, notify._content)
                    .putExtra(EXTRA_ICON, instance.iconId).putExtra(EXTRA_ACTIVITY, instance.activityClassName);
            // The record id serves as the request code, so each record gets its own PendingIntent.
            // Running startNotify again replaces that record's alarm instead of adding another,
            // and FLAG_UPDATE_CURRENT refreshes the extras.
            PendingIntent operation = PendingIntent.getBroadcast(context, notify._id, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Any _timeType other than 1 takes the delay branch; e.g. _delay 60 fires one minute
            // after this call.
            long triggerAt = notify._timeType == 1 ? nextDailyTime(notify._time)
                    : System.currentTimeMillis() + notify._delay * 1000L;
            if (notify._interval > 0) {
                // Example: _interval 86400 repeats every 24 hours counted from the first trigger.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAt, notify._interval * 1000L, operation);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, operation);
            }
        }
    }

    /**
     * 下一个"HH:mm"时刻：今天的已过时为明天的
     */
    private static long nextDailyTime(String time) {
        // Expects "HH:mm"; any other shape throws NumberFormatException or
        // ArrayIndexOutOfBoundsException in the lines below.
        String[] hourMinute = time.split(":");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourMinute[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(hourMinute[1]));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Example: at 21:00, "20:30" has already passed today, so the alarm moves to 20:30
        // tomorrow; "21:00" itself also moves because the test is <=.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar.getTimeInMillis();
    }
}

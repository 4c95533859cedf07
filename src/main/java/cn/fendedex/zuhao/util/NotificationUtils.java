/*
 * Posts notifications on one "messages" channel named after the app. Each notification gets a
 * fresh id, used both as its notification id and as its PendingIntent request code.
 */
package cn.fendedex.zuhao.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import cn.fendedex.base.BaseContext;
import cn.fendedex.zuhao.R;

public class NotificationUtils {

    private static final String CHANNEL_ID = "messages";
    /**
     * Lives only in memory, so every process counts again from 1.
     */
    private static int nextId = 1;

    /**
     * Posts a notification whose tap starts the intent's activity.
     */
    public static void showNotification(String title, String text, Intent intent) {
        Context context = BaseContext.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from Android 8.0 on; creating one whose id already exists reuses it, so
        // calling this each time does no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // A distinct request code per call keeps each PendingIntent separate, so
        // FLAG_UPDATE_CURRENT does not replace the intent of an earlier notification.
        int id = nextId++;
        // Needed because the activity is started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pending = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pending)
                .setAutoCancel(true)
                .build());
    }
}

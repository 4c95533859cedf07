/*
 * Sends messages to the app as the JPush message-received broadcast and checks which ones become
 * notifications. A type 3 message shows none. A type 4 message shows one whose title and text come
 * from its data, and tapping it opens BaseWebActivity at the URL in data.content.
 */
package cn.fendedex.zuhao.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.fendedex.zuhao.activity.BaseWebActivity;
import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JPushMsgProcessorTest {

    /**
     * The broadcast carries the app's package as its category and the JSON under EXTRA_MESSAGE.
     * The main looper is drained so the receiver has run before the caller checks.
     */
    private static void push(String message) {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, message).putExtra(JPushInterface.EXTRA_MSG_ID, "1"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typeFourShowsNotificationOpeningItsPage() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        push("{\"type\":3,\"data\":{\"title\":\"其他\"}}");
        assertEquals(0, shadowOf(nm).getAllNotifications().size());

        push("{\"type\":4,\"data\":{\"title\":\"订单已完成\",\"brief\":\"点击查看详情\",\"content\":\"http://127.0.0.1:18080/user/myorders\"}}");
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("订单已完成", shadowOf(n).getContentTitle());
        assertEquals("点击查看详情", shadowOf(n).getContentText());
        // The intent saved in the notification's PendingIntent is what a tap would start.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(BaseWebActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/user/myorders", tap.getStringExtra("url"));
    }
}

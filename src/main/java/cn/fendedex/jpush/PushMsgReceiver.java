/*
 * Broadcast receiver for JPush intents. Registration ids and other actions are only logged. Custom
 * messages are passed to the handler stored by PushManager.init and then reported back to JPush.
 */
package cn.fendedex.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

public class PushMsgReceiver extends BroadcastReceiver {

	private static final String tag = PushMsgReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
	        String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.i(tag, "接收Registration Id : " + regId);
	                        
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            try {
            	String msg = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            	PushMessageHandler pushMsgProcessor = PushManager.getMessageProcessor();
            	// If init never ran, the handler is null and this line throws; the catch below
            	// absorbs that, as it does any handler exception.
            	pushMsgProcessor.process(msg);
            } catch (Exception e) {
				e.printStackTrace();
			}
            
            // Runs whether or not processing succeeded, using the message id from the same extras.
            JPushInterface.reportNotificationOpened(context, bundle.getString(JPushInterface.EXTRA_MSG_ID));
            
        } else {
        	Log.i(tag, "action:" + intent.getAction());
        }
	}
}

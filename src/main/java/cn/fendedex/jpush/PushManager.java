/*
 * Starts JPush with the given debug flag and keeps one message handler in a static field so
 * PushMsgReceiver can fetch it later; init must run first.
 */
package cn.fendedex.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class PushManager {

    private static PushMessageHandler messageProcessor;

    public static void init(Context context, boolean debug, PushMessageHandler processor) {

        JPushInterface.setDebugMode(debug);
        JPushInterface.init(context);
        messageProcessor = processor;
    }

    public static PushMessageHandler getMessageProcessor() {
        return messageProcessor;
    }
}

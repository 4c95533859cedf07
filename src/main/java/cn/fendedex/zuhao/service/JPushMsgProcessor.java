/*
 * Handles JPush custom messages by parsing the JSON string. For type 4 only, it posts a
 * notification that opens BaseWebActivity at the URL in data.content; other types are logged and
 * ignored.
 */
package cn.fendedex.zuhao.service;

import android.content.Intent;

import cn.fendedex.base.BaseContext;
import cn.fendedex.base.util.log.Logger;
import cn.fendedex.jpush.PushMessageHandler;
import cn.fendedex.zuhao.activity.BaseWebActivity;
import cn.fendedex.zuhao.util.NotificationUtils;

import org.json.JSONObject;

public class JPushMsgProcessor implements PushMessageHandler {

	@Override
	public void process(String msg) throws Exception {
		Logger.info("JPushMsgProcesser", "onProcess", "msg:\n" + msg);
		JSONObject jo = new JSONObject(msg);

		// A missing or non-numeric type reads as 0, which is ignored.
		int type = jo.optInt("type");
		// data may be null here; for type 4 that throws from showNotification and propagates to
		// the caller.
		JSONObject data = jo.optJSONObject("data");
		if (type == 4) {
			showNotification(data);
		}
	}

	private void showNotification(JSONObject data) {
		String title = data.optString("title", "有新的消息");
		String brief = data.optString("brief", "点我立刻查看");
		String url = data.optString("content", "");

		Intent intent = new Intent();
		intent.setClass(BaseContext.getContext(), BaseWebActivity.class);
		intent.putExtra("url", url);
		NotificationUtils.showNotification(title, brief, intent);
	}
}

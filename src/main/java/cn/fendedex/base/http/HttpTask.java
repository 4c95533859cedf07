package cn.fendedex.base.http;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import bolts.Task;

import cn.fendedex.base.BaseContext;
import cn.fendedex.base.http.base.BaseParam;
import cn.fendedex.base.http.base.RequestParam;
import cn.fendedex.base.http.base.callback.HttpCallback;
import cn.fendedex.base.http.base.net.RequestEncoder;
import cn.fendedex.zuhao.AppPermissions;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * One request to the server. The answer is {"code", "msg", "data"}: code 0 hands data, parsed as
 * the given class, to success; any other code hands msg to error. Code 401 also means that the
 * token is no longer valid, which is broadcast to the app.
 */
public class HttpTask {

    public static final String ACTION_TOKEN_EXPIRED = "cn.fendedex.base.action.TOKEN_EXPIRED";
    public static final int CODE_OK = 0;
    public static final int CODE_TOKEN_EXPIRED = 401;

    private static final Gson gson = new Gson();

    private final HttpCallback callback;

    public HttpTask(HttpCallback callback) {
        this.callback = callback;
    }

    /**
     * Sends the request off the main thread and answers on the main thread.
     */
    public void request(String method, BaseParam param, Class<?> modelClass) {
        String json = gson.toJson(new RequestParam(method, param));
        Handler main = new Handler(Looper.getMainLooper());
        Task.BACKGROUND_EXECUTOR.execute(() -> {
            Object model = null;
            Exception failure = null;
            try {
                JsonObject answer = JsonParser.parseString(RequestEncoder.encode(json)).getAsJsonObject();
                int code = answer.get("code").getAsInt();
                if (code == CODE_TOKEN_EXPIRED) {
                    BaseContext.getContext().sendBroadcast(new Intent(ACTION_TOKEN_EXPIRED),
                            AppPermissions.Permissions.receiveBroadcastPermission);
                }
                if (code != CODE_OK) {
                    throw new Exception(answer.get("msg").getAsString());
                }
                model = gson.fromJson(answer.get("data"), modelClass);
            } catch (Exception e) {
                failure = e;
            }
            Object result = model;
            Exception error = failure;
            main.post(() -> {
                if (error != null) {
                    callback.error(0, error);
                    return;
                }
                try {
                    callback.success(0, result);
                } catch (Exception e) {
                    callback.error(0, e);
                }
            });
        });
    }
}

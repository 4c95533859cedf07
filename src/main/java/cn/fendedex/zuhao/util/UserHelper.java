/*
 * Keeps the logged-in user as one Gson JSON string under a single preference key, and each getter
 * parses that string again on every call, so readers always see what was last saved.
 */
package cn.fendedex.zuhao.util;

import cn.fendedex.base.BaseContext;
import cn.fendedex.zuhao.vo.model.user.UserInfoModel;

import com.google.gson.Gson;

/**
 * The logged-in user, kept in the default preferences. With nobody logged in the token is null
 * and the uid 0.
 */
public class UserHelper {

    private static final String KEY_USER = "login_user";

    public static void saveLoginInfo(UserInfoModel user) {
        prefs().putString(KEY_USER, new Gson().toJson(user));
    }

    /**
     * Gson returns null for a null string, so when nothing is stored the null checks below give a
     * null token and uid 0.
     */
    private static UserInfoModel getLoginInfo() {
        return new Gson().fromJson(prefs().getString(KEY_USER, null), UserInfoModel.class);
    }

    public static String getToken() {
        UserInfoModel user = getLoginInfo();
        return user == null ? null : user.getToken();
    }

    public static int getUid() {
        UserInfoModel user = getLoginInfo();
        return user == null ? 0 : user.getUid();
    }

    public static void clearLoginInfo() {
        prefs().putString(KEY_USER, null);
    }

    /**
     * Looks up the default preferences through the app-wide context on every call, so BaseContext
     * must be set up before any method here runs.
     */
    private static SharedPrefs prefs() {
        return SharedPrefs.getDefault(BaseContext.getContext());
    }
}

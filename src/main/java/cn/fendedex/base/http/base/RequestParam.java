package cn.fendedex.base.http.base;

import cn.fendedex.zuhao.BuildConfig;
import cn.fendedex.zuhao.util.UserHelper;

/**
 * The body of every request: the method, its parameters, the logged-in user's token (null when
 * nobody is logged in) and the app's version code.
 */
public class RequestParam {
    public String method;
    public BaseParam params;
    public String token;
    public int version_code;

    public RequestParam(String method, BaseParam params) {
        this.method = method;
        this.params = params;
        this.token = UserHelper.getToken();
        this.version_code = BuildConfig.versionCode;
    }
}

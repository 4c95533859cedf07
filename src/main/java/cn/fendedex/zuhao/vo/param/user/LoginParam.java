/*
 * Carries the values for a login request, with type meant to hold one of the four TYPE constants.
 * The other fields carry a mobile number, password, verification code and its kind, or nested
 * WeChat or QQ token data.
 */
package cn.fendedex.zuhao.vo.param.user;

import cn.fendedex.base.http.base.BaseParam;

public class LoginParam extends BaseParam {
    public static final String TYPE_WECHAT = "wechat";
    public static final String TYPE_MOBILE = "mobile";
    public static final String TYPE_QQ = "qq";
    public static final String TYPE_VCODE = "sms";

    public String type;
    public String mobile;
    public String passwd;
    public WechatParam wechat;
    public Qqparam qq;
    public String vcode;
    public int vcode_type;

    /**
     * This is an inner class rather than a static nested one, so creating it needs an enclosing
     * LoginParam instance, unlike Qqparam.
     */
    public class WechatParam{
        public String unionid;
        public String access_token;
        public String scope;
        public int expires_in;
        public String openid;
        public String refresh_token;
    }

    public static class Qqparam{
        public String openid;
        public String access_token;
    }
}

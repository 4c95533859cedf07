/*
 * Holds one user's id, nickname, token, avatar, mobile number, balance and several counts in
 * private fields with read-only getters. The class declares no setters, so nothing here can change
 * a value once it is filled.
 */
package cn.fendedex.zuhao.vo.model.user;

import cn.fendedex.base.http.base.BaseModel;

public class UserInfoModel extends BaseModel {
    private int uid;
    private String nickname;
    private String token;
    private String head_img;
    private String mobile;
    private double balance;
    private int free_times;
    private int bean_count;
    private boolean is_set_pay_passwd;
    private int send_free_times;//分享试玩权限

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getToken() {
        return token;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getMobile() {
        return mobile;
    }

    public double getBalance() {
        return balance;
    }

    public int getFree_times() {
        return free_times;
    }

    public int getBean_count() {
        return bean_count;
    }

    /**
     * This boolean getter keeps the field's own name instead of using a get or is prefix.
     */
    public boolean is_set_pay_passwd() {
        return is_set_pay_passwd;
    }

    public int getSend_free_times() {
        return send_free_times;
    }
}

/*
 * Holds one rental order's game, channel and package names, rental start and end times, account
 * login, server and download address as public strings.
 */
package cn.fendedex.zuhao.vo.model.other;

import cn.fendedex.base.http.base.BaseModel;

public class ShanghaoModel extends BaseModel {
    public String order_id;
    public String game_name;
    public String channel_name;
    public String pkg_name;
    public String rent_start_time;
    public String rent_end_time;
    public String game_account;//账号
    public String game_pwd;
    public String game_server;
    public String game_down_url;
}

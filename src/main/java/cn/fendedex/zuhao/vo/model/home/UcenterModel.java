/*
 * Holds the user center answer: profile and scores, counts of orders under refund, arbitration or
 * solving, money balances in yuan, coupon and bean counts, and the boards and service entries
 * shown on that page.
 */
package cn.fendedex.zuhao.vo.model.home;

import cn.fendedex.base.http.base.BaseModel;

import java.util.List;

/**
 * The answer of app.user_center_page. Amounts are in yuan.
 */
public class UcenterModel extends BaseModel {
    public String headimg;
    public String nickName;
    public int sell_level;
    public boolean reach_sign_line;
    public double revenue;
    public int play_score;
    public int reputation_score;
    public boolean uncivilized_rent_user;
    public int buyuser_refunding_order_count;
    public int buyuser_arbitrating_order_count;
    public int selluser_solving_order_count;
    public int selluser_arbitrating_order_count;
    public double balance;
    public double lock_amount;
    public int coupon_count;
    public int bean_count;
    public List<Board> boards;
    public List<Nav> services;
}

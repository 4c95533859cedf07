package cn.fendedex.zuhao.vo.model.home;

/**
 * An account for rent. price_hour is in fen (1/100 yuan).
 */
public class Product {
    public String name;
    public String game_pic;
    public int price_hour;
    public int trade_hour;
    public int sell_level;
    public double seller_guarantee_amount;
    public String target_url;
}

/*
 * Carries the home page answer, read from JSON: banner boards, navigation entries, recent deals,
 * newcomer flags and gifts, hot games, VIP platforms and products, plus the URLs behind the games
 * and VIP "more" links.
 */
package cn.fendedex.zuhao.vo.model.home;

import cn.fendedex.base.http.base.BaseModel;

import java.util.List;

/**
 * The answer of app.home_page.
 */
public class HomeModel extends BaseModel {
    public List<Board> main_boards;
    public List<Nav> main_nav;
    public List<RecentInfo> recent_success_info;
    public boolean is_newcomer;
    public boolean has_newcomer_gift;
    public String newcomer_url;
    public List<NewcomerGift> newcomer_gift;
    public List<Game> games;
    public String more_games_url;
    public List<Board> vip_boards;
    public List<Game> vips;
    public String more_vips_url;
    public List<Product> game_products;
    public List<Product> vip_products;
    public List<Anno> announcement;
}

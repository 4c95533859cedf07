package cn.fendedex.zuhao.vo.model.home;

/**
 * A hot game or a video-VIP platform.
 */
public class Game {
    public String game_name;
    public String icon_url;
    public int product_count;
    public String target_url;
}

package cn.fendedex.zuhao.vo.model.home;

/**
 * One recent deal of the ticker.
 */
public class RecentInfo {
    public String product_type_name;
    public String description;
}

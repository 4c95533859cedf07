package cn.fendedex.zuhao.vo.model.home;

/**
 * One navigation or service entry.
 */
public class Nav {
    public String title;
    public String pic_url;
    public String target_url;
}

package cn.fendedex.zuhao.vo.model.home;

/**
 * One banner board: its picture and the page it opens.
 */
public class Board {
    public String pic_url;
    public String target_url;
}

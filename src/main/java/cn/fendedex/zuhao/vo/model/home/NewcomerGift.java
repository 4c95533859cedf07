package cn.fendedex.zuhao.vo.model.home;

/**
 * One gift of the newcomer dialog.
 */
public class NewcomerGift {
    public String name;
    public String pic;
}

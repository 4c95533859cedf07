/*
 * One entry of the home answer's announcement list, read from JSON.
 */
package cn.fendedex.zuhao.vo.model.home;

/**
 * One announcement.
 */
public class Anno {
    public String title;
    public String target_url;
}

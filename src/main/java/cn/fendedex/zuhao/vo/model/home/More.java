package cn.fendedex.zuhao.vo.model.home;

/**
 * The "more" row under a section.
 */
public class More {
    public String title;
    public String target_url;

    public More(String title, String target_url) {
        this.title = title;
        this.target_url = target_url;
    }
}

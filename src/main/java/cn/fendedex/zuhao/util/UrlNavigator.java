package cn.fendedex.zuhao.util;

import android.app.Activity;
import android.content.Intent;

import cn.fendedex.base.BaseContext;
import cn.fendedex.zuhao.activity.BaseWebActivity;

/**
 * Opens the site's pages in the in-app web page.
 */
public class UrlNavigator {

    /**
     * A null URL opens nothing.
     */
    public static void open(Activity activity, String url) {
        if (url == null) {
            return;
        }
        Intent intent = new Intent(activity, BaseWebActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    public static void openGamesList(Activity activity) {
        open(activity, BaseContext.getBaseUrl() + "game/list");
    }
}

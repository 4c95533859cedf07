package cn.fendedex.zuhao.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.fendedex.zuhao.activity.guide.GuideActivity;
import cn.fendedex.zuhao.util.SharedPrefs;
import cn.fendedex.zuhao.util.UrlNavigator;

/**
 * The launcher: the guide on the first launch, the main screen after that. A URI whose query has
 * a "url" also opens that page.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPrefs prefs = SharedPrefs.getDefault(this);
        if (prefs.getInt("guide_shown", 0) == 0) {
            prefs.putInt("guide_shown", 1);
            startActivity(new Intent(this, GuideActivity.class));
        } else {
            MainActivity.launch(this, true);
        }
        Uri data = getIntent().getData();
        if (data != null && data.isHierarchical()) {
            UrlNavigator.open(this, data.getQueryParameter("url"));
        }
        finish();
    }
}

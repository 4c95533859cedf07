package cn.fendedex.zuhao.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import cn.fendedex.base.util.StringUtil;
import cn.fendedex.zuhao.activity.login.LoginActivity;
import cn.fendedex.zuhao.util.UserHelper;

/**
 * Base of the app's screens: a blocking loading view and the login check.
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog loading;

    public void showLoading() {
        showLoading("加载中...");
    }

    public void showLoading(String msg) {
        destroyLoading();
        loading = ProgressDialog.show(this, null, msg);
    }

    public void destroyLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    /**
     * With no login, opens the login screen and answers false.
     */
    public boolean loginCheck() {
        if (StringUtil.isEmpty(UserHelper.getToken())) {
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        }
        return true;
    }
}

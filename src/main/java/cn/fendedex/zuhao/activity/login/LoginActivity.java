/*
 * Sends the mobile number and password as an "account.login" request through HttpTask. On success
 * it stores the returned user with UserHelper, so that RequestParam picks up its token for later
 * requests.
 */
package cn.fendedex.zuhao.activity.login;

import android.os.Bundle;
import android.widget.EditText;

import cn.fendedex.base.BaseContext;
import cn.fendedex.base.http.HttpTask;
import cn.fendedex.base.http.base.callback.HttpCallback;
import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.activity.BaseActivity;
import cn.fendedex.zuhao.util.UserHelper;
import cn.fendedex.zuhao.vo.model.user.UserInfoModel;
import cn.fendedex.zuhao.vo.param.user.LoginParam;

/**
 * Logs in with mobile number and password, keeps the user and returns RESULT_OK.
 */
public class LoginActivity extends BaseActivity {

    EditText etMobile;
    EditText etPasswd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etMobile = findViewById(R.id.et_mobile);
        etPasswd = findViewById(R.id.et_passwd);
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    private void login() {
        LoginParam param = new LoginParam();
        param.type = LoginParam.TYPE_MOBILE;
        // The mobile number is trimmed, while the password is sent exactly as typed, spaces
        // included.
        param.mobile = etMobile.getText().toString().trim();
        param.passwd = etPasswd.getText().toString();
        // The dialog blocks further taps while the request runs; both callbacks dismiss it before
        // anything else.
        showLoading("登录中...");
        new HttpTask(new HttpCallback() {
            @Override
            public void success(int tag, Object json, Object... pars) throws Exception {
                destroyLoading();
                // HttpTask parses "data" as UserInfoModel, so the cast holds. If saving throws,
                // HttpTask passes the exception to `error`, which dismisses the dialog and shows
                // its message.
                UserHelper.saveLoginInfo((UserInfoModel) json);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void error(int tag, Exception e, Object... pars) {
                destroyLoading();
                // Shows the server's "msg" for a non-zero code, or the message of the network or
                // parsing exception.
                BaseContext.showToast(e.getMessage());
            }
        }).request("account.login", param, UserInfoModel.class);
    }
}

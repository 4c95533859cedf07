/*
 * Turns the whole logout row into a button that asks for confirmation and then calls the
 * account.logout service. Only on a successful reply are local login details cleared and the
 * fragment told to log out. On error the stored login is left as it was and the exception message
 * is toasted. The loading indicator is shown before the request and removed on both outcomes.
 */
package cn.fendedex.zuhao.activity.home.ucenter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.base.BaseContext;
import cn.fendedex.base.http.HttpTask;
import cn.fendedex.base.http.base.BaseModel;
import cn.fendedex.base.http.base.BaseParam;
import cn.fendedex.base.http.base.callback.HttpCallback;
import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.activity.BaseActivity;
import cn.fendedex.zuhao.activity.home.UserCenterFragment;
import cn.fendedex.zuhao.activity.home.adapter.AdapterItem;
import cn.fendedex.zuhao.activity.home.adapter.MyRecyclerViewHolder;
import cn.fendedex.zuhao.util.OkCancelDialog;
import cn.fendedex.zuhao.util.UserHelper;

public class ViewHolderLogout extends MyRecyclerViewHolder {
    BaseActivity activity;
    UserCenterFragment userCenterFragment;

    public ViewHolderLogout(View itemView, BaseActivity activity, UserCenterFragment userCenterFragment) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.userCenterFragment = userCenterFragment;
    }

    @Override
    public void bind(AdapterItem item) {
    }

    @OnClick(R.id.layout_root)
    public void onClick_logout() {
        OkCancelDialog dialog = new OkCancelDialog(activity, null, "确认退出？", null, null);
        // The request is only built inside the OK listener, so nothing is sent unless the user
        // confirms.
        dialog.setOnOkListener(() -> {
            activity.showLoading("注销中");
            HttpTask request = new HttpTask(new HttpCallback() {
                @Override
                public void success(int method, Object rlt, Object... params) throws Exception {
                    activity.destroyLoading();
                    // Login info is cleared before the fragment is notified, so the fragment's
                    // logout handling runs with no stored user.
                    UserHelper.clearLoginInfo();
                    userCenterFragment.logout();
                }

                @Override
                public void error(int method, Exception e, Object... params) {
                    activity.destroyLoading();
                    BaseContext.showToast(e.getMessage());
                }
            });
            // Sends an empty BaseParam and parses the reply as a plain BaseModel, since only
            // success or failure is acted on.
            request.request("account.logout", new BaseParam(), BaseModel.class);
        });
        dialog.show();
    }
}

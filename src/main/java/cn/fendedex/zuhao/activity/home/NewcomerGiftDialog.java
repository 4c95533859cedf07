/*
 * Presents up to four newcomer gifts in a dialog and claims them for the current user. Tapping the
 * main area claims at once when a uid is present; otherwise it starts login through the
 * HomeFragment it was given and closes, and that fragment claims after a successful login. The
 * static claim method sends one request with the uid and reports the outcome in a follow-up alert,
 * so it works with or without an open dialog.
 */
package cn.fendedex.zuhao.activity.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fendedex.base.BaseContext;
import cn.fendedex.base.http.HttpTask;
import cn.fendedex.base.http.base.callback.HttpCallback;
import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.activity.BaseActivity;
import cn.fendedex.zuhao.activity.login.LoginActivity;
import cn.fendedex.zuhao.util.MyAlertDialog;
import cn.fendedex.zuhao.util.UrlNavigator;
import cn.fendedex.zuhao.util.UserHelper;
import cn.fendedex.zuhao.vo.model.ResultOkMsgModel;
import cn.fendedex.zuhao.vo.model.home.NewcomerGift;
import cn.fendedex.zuhao.vo.param.UidParam;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class NewcomerGiftDialog extends AlertDialog {
    BaseActivity activity;
    /**
     * Login is started from this fragment so the result reaches its onActivityResult rather than
     * the activity's.
     */
    HomeFragment fragment;
    LayoutInflater inflater;
    List<NewcomerGift> gifts;

    public NewcomerGiftDialog(BaseActivity activity, HomeFragment fragment, List<NewcomerGift> newcomerGift) {
        super(activity, R.style.MyAlertDialog);
        this.activity = activity;
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(activity);
        this.gifts = newcomerGift;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_newcomer_gift);
        // Taps outside do not close the dialog; the close view dismisses it without claiming.
        setCanceledOnTouchOutside(false);

        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.ll_main).setOnClickListener(v -> {
            // A uid above zero is treated as logged in; zero or less sends the user to login.
            if (UserHelper.getUid() > 0) {
                claimGift(activity, this);
            } else {
                Intent it = new Intent(activity, LoginActivity.class);
                fragment.startActivityForResult(it, HomeFragment.LOGIN_REQUEST_CODE);
                // The dialog is closed once login starts, which is why HomeFragment later calls
                // claimGift with a null dialog.
                dismiss();
            }
        });

        LinearLayout content = findViewById(R.id.content);
        if (gifts != null && gifts.size() > 0) {
            // show at most 4 gifts
            for (int i = 0; i < (gifts.size() >= 4 ? 4 : gifts.size()); i++) {
                NewcomerGift gift = gifts.get(i);
                View item = inflater.inflate(R.layout.item_newcomer_gift, content, false);
                SimpleDraweeView img = item.findViewById(R.id.img_icon);
                TextView tv = item.findViewById(R.id.tv_title);
                img.setImageURI(gift.pic);
                tv.setText(gift.name);
                content.addView(item);
            }

        }
    }

    /**
     * dialog may be null and is dismissed only on success; the loading text stays until one of the
     * callbacks clears it.
     */
    public static void claimGift(BaseActivity activity, Dialog dialog) {
        activity.showLoading("领取礼包中...");
        UidParam p = new UidParam();
        p.setUid(UserHelper.getUid());
        HttpTask task = new HttpTask(new HttpCallback() {
            @Override
            public void success(int tag, Object json, Object... pars) throws Exception {
                activity.destroyLoading();
                if (dialog != null) {
                    dialog.dismiss();
                }
                // A result that is not ok gets a plain notice whose button has no action.
                if (((ResultOkMsgModel) json).isOk()) {
                    new MyAlertDialog(activity, "恭喜领取成功",
                            "优惠券已放入您的“我的-资产”中\n可速去下单，优惠体验哟",
                            "立即体验", view -> {
                        // The success alert's button opens the games list.
                        UrlNavigator.openGamesList(activity);
                    }).show();
                } else {
                    new MyAlertDialog(activity, "温馨提示",
                            "我们已经是老朋友了，请继续关注平台的后续福利哟",
                            "我知道了", null).show();
                }
            }

            @Override
            public void error(int tag, Exception e, Object... pars) {
                activity.destroyLoading();
                // On error the gift dialog is left open and only a toast is shown.
                BaseContext.showToast(e.getMessage());
            }
        });
        task.request("app.getNewcomerGift", p, ResultOkMsgModel.class);
    }

}

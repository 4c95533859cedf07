/*
 * Shows a one-button dialog about a change in the user's owner level. Each public show method sets
 * four fields (title, description, button text and icon resource) and then calls show(). onStart
 * then copies those fields into the views bound in onCreate. Tapping the button opens the level
 * rank page through UrlNavigator and dismisses the dialog. The same instance can be reused: a
 * later show call replaces the fields before the next onStart.
 */
package cn.fendedex.zuhao.activity.home.ucenter;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.base.BaseContext;
import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.activity.BaseActivity;
import cn.fendedex.zuhao.util.UrlNavigator;

public class LevelChangeDialog extends AlertDialog {

    /**
     * Kept so the button handler can navigate from the owning activity. The dialog's own context
     * is the one themed by the style passed to super.
     */
    BaseActivity activity;

    /**
     * Display values read by onStart. Until a show method runs they hold Java defaults, so calling
     * plain show() first would fill the views with nulls and a zero icon resource.
     */
    String title;
    String description;
    String submitText;
    int iconRes;

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    public LevelChangeDialog(BaseActivity ctx) {
        super(ctx, R.style.MyAlertDialog);
        this.activity = ctx;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate runs on the first show() only, so the views are filled in onStart, which runs on
        // every show(). The fields must already be set by then, which is why every show method
        // assigns them before calling show().
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_level_change);
        // Binding must follow setContentView because the views are looked up in the dialog's
        // window. onStart relies on these fields being non-null.
        ButterKnife.bind(this);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        tvTitle.setText(title);
        tvDesc.setText(description);
        tvSubmit.setText(submitText);
        iv.setImageResource(iconRes);
    }

    @OnClick(R.id.tv_submit)
    public void onclick() {
        // The base URL is read from BaseContext at click time and joined with the rank page path
        // and its fragment.
        UrlNavigator.open(activity, BaseContext.getBaseUrl() + "user/userLevelRankPage#disablePullToRefresh");
        // Dismissing after navigating means the dialog is already closed when the user comes back
        // from the rank page.
        dismiss();
    }

    public void showContractInvite() {
        title = "恭喜获得签约机会";
        description = "您近期的出租表现优异，获得签约机会，请尽快申请，享受签约号主特权吧！";
        iconRes = R.mipmap.l_qy;
        submitText = "立即申请";
        show();
    }

    public void showSilverUpgrade() {
        title = "恭喜你升级为银牌号主";
        description = "你近期表现优异，系统已将你升级为银牌号主，请继续保持哦~";
        iconRes = R.mipmap.l_yp;
        submitText = "查看特权";
        show();
    }

    public void showGoldUpgrade() {
        title = "恭喜你升级为金牌号主";
        description = "你近期表现优异，系统已将你升级为金牌号主，请继续保持哦~";
        iconRes = R.mipmap.l_jp;
        submitText = "查看特权";
        show();
    }

    public void showSilverDemotion() {
        title = "你的等级调整为银牌号主";
        description = "您近期的出租情况不理想，系统已将你的等级调整为银牌号主，请继续努力哦~";
        iconRes = R.mipmap.l_yp;
        submitText = "查看等级变更说明";
        show();
    }

    public void showRegularDemotion() {
        title = "你的等级调整为普通号主";
        description = "您近期的出租情况不理想，系统已将你的等级调整为普通号主，请继续努力哦~";
        iconRes = R.mipmap.l_pt;
        submitText = "查看等级变更说明";
        show();
    }
}

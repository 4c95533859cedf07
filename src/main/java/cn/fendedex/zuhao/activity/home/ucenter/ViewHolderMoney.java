/*
 * Shows four account figures from UcenterModel: balance, locked amount, coupon count and bean
 * count. Each of four tappable blocks opens a page through UrlNavigator. The balance page gets the
 * login token and uid appended by addAuthParams. The locked-amount and coupon pages are built on
 * BaseContext's base URL, and the last block opens a fixed page.
 */
package cn.fendedex.zuhao.activity.home.ucenter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.base.BaseContext;
import cn.fendedex.base.util.NumberUtil;
import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.activity.BaseActivity;
import cn.fendedex.zuhao.activity.home.adapter.AdapterItem;
import cn.fendedex.zuhao.activity.home.adapter.MyRecyclerViewHolder;
import cn.fendedex.zuhao.util.UrlNavigator;
import cn.fendedex.zuhao.util.UserHelper;
import cn.fendedex.zuhao.vo.model.home.UcenterModel;

public class ViewHolderMoney extends MyRecyclerViewHolder {
    BaseActivity activity;

    @BindView(R.id.tv_ye)
    TextView tv_ye;
    @BindView(R.id.tv_lock)
    TextView tv_lock;
    @BindView(R.id.tv_yhq)
    TextView tv_yhq;
    @BindView(R.id.tv_kxd)
    TextView tv_kxd;

    public ViewHolderMoney(View v, BaseActivity activity) {
        super(v);
        ButterKnife.bind(this, v);
        this.activity = activity;
    }

    @Override
    public void bind(AdapterItem item) {
        UcenterModel data = item.getData();
        // A null model skips every update, so a recycled row keeps the previous item's figures.
        if (data != null) {
            // balance, lock_amount and bean_count go through NumberUtil.formatNumber, while
            // coupon_count is joined to its unit unformatted.
            tv_ye.setText(NumberUtil.formatNumber(data.balance) + "元");
            tv_lock.setText(NumberUtil.formatNumber(data.lock_amount) + "元");
            tv_yhq.setText(data.coupon_count + "张");
            tv_kxd.setText(NumberUtil.formatNumber(data.bean_count));
        }
    }

    @OnClick(R.id.ll_ye)
    public void onclick1() {
        UrlNavigator.open(activity, addAuthParams("https://pay1.accountshop.example/user/fund.html"));
    }

    @OnClick(R.id.ll_lock)
    public void onclick2() {
        // The base URL is read on each tap, so a changed base URL takes effect on the next click.
        String url = BaseContext.getBaseUrl() + "order/delayAmounts";
        UrlNavigator.open(activity, url);
    }

    @OnClick(R.id.ll_yhq)
    public void onclick3() {
        String url = BaseContext.getBaseUrl() + "coupon/coupons";
        UrlNavigator.open(activity, url);
    }

    @OnClick(R.id.ll_kxd)
    public void onclick4() {
        UrlNavigator.open(activity, "http://m.accountshop.example/h5/index.html");
    }

    // Appends the mobile flags plus the logged-in user's token and uid as query parameters
    private String addAuthParams(String url) {
        return url + "?__v=mobile&isapp=1&token=" + UserHelper.getToken() + "&uid=" + UserHelper.getUid();
    }
}

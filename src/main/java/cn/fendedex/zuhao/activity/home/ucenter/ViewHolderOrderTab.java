/*
 * Drives the buyer/seller switch at the top of the user-centre order section. bind adds the
 * seller's arbitrating and solving counts into one pending badge. The two tab click handlers
 * restyle both tabs and tell the UserCenterFragment which side to show through setSellerSide. The
 * highlighted tab is held only in the views' background and text color, which bind never touches,
 * so a rebind leaves it as it was.
 */
package cn.fendedex.zuhao.activity.home.ucenter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.activity.BaseActivity;
import cn.fendedex.zuhao.activity.home.UserCenterFragment;
import cn.fendedex.zuhao.activity.home.adapter.AdapterItem;
import cn.fendedex.zuhao.activity.home.adapter.MyRecyclerViewHolder;
import cn.fendedex.zuhao.vo.model.home.UcenterModel;

public class ViewHolderOrderTab extends MyRecyclerViewHolder {

    @BindView(R.id.tv_buyer)
    TextView tv_buyer;
    @BindView(R.id.tv_seller)
    TextView tv_seller;
    @BindView(R.id.msg_total_seller)
    TextView msg_total_seller;

    BaseActivity activity;
    UserCenterFragment fragment;

    public ViewHolderOrderTab(View itemView, BaseActivity activity, UserCenterFragment fragment) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void bind(AdapterItem item) {
        UcenterModel ucenter = item.getData();
        if (ucenter != null) {
            // Example: 3 arbitrating plus 2 solving gives 5, shown as "5" followed by a fixed
            // suffix. A sum of 100 or more shows "99+" with the same suffix.
            showPendingCount(msg_total_seller,ucenter.selluser_arbitrating_order_count+ucenter.selluser_solving_order_count);
        }
    }

    private void showPendingCount(TextView msg,int count) {
        if (count>0){
            String t = count > 99 ? "99+" : count+"";
            msg.setText(t + "个待处理");
            msg.setVisibility(View.VISIBLE);
        }else {
            msg.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_buyer)
    public void onClick_buyer() {
        // Each handler restyles both tabs, so afterwards one tab is highlighted (the drawable plus
        // 0xFFff9900 text) and the other is plain (no background, 0xFF333333 text), whatever state
        // they were in before.
        tv_buyer.setBackgroundResource(R.drawable.huangse_dibian_beijing);
        tv_buyer.setTextColor(0xFFff9900);
        tv_seller.setBackground(null);
        tv_seller.setTextColor(0xFF333333);
        // The fragment is told only after the styling. The tab look and the fragment's side stay
        // in step only through these two handlers.
        fragment.setSellerSide(false);
    }

    @OnClick(R.id.tv_seller)
    public void onClick_seller() {
        tv_buyer.setBackground(null);
        tv_buyer.setTextColor(0xFF333333);
        tv_seller.setBackgroundResource(R.drawable.huangse_dibian_beijing);
        tv_seller.setTextColor(0xFFff9900);
        fragment.setSellerSide(true);
    }
}

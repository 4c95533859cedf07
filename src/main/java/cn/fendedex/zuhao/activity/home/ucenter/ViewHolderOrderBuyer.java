/*
 * Shows the buyer side of the user-centre order card. bind reads a UcenterModel from the adapter
 * item and writes the play_score label, the refunding and arbitrating counters and the tv_bwm
 * flag. Each click handler opens a fixed path under BaseContext.getBaseUrl() through UrlNavigator,
 * passing the activity given at construction. ButterKnife.bind in the constructor fills the view
 * fields and wires the click methods, so the fields can be used only after the constructor has
 * run.
 */
package cn.fendedex.zuhao.activity.home.ucenter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.base.BaseContext;
import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.activity.BaseActivity;
import cn.fendedex.zuhao.activity.home.adapter.AdapterItem;
import cn.fendedex.zuhao.activity.home.adapter.MyRecyclerViewHolder;
import cn.fendedex.zuhao.util.UrlNavigator;
import cn.fendedex.zuhao.vo.model.home.UcenterModel;

public class ViewHolderOrderBuyer extends MyRecyclerViewHolder {
    @BindView(R.id.tv_wjxy)
    TextView tv_wjxy;
    @BindView(R.id.tv_bwm)
    TextView tv_bwm;
    @BindView(R.id.msg_zcz)
    TextView msg_zcz;
    @BindView(R.id.msg_tkz)
    TextView msg_tkz;

    BaseActivity activity;


    public ViewHolderOrderBuyer(View itemView, BaseActivity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
    }


    @Override
    public void bind(AdapterItem item) {
        // If the model is null, nothing below runs, so a reused holder keeps the text and
        // visibility from its previous bind.
        UcenterModel ucenter = item.getData();
        if (ucenter != null) {
            tv_wjxy.setText("玩家信誉：" + ucenter.play_score);
            showCount(msg_tkz,ucenter.buyuser_refunding_order_count);
            showCount(msg_zcz,ucenter.buyuser_arbitrating_order_count);
            tv_bwm.setVisibility(ucenter.uncivilized_rent_user?View.VISIBLE:View.GONE);

        }
    }

    private void showCount(TextView msg,int count) {
        if (count>0){
            // Counts above 99 collapse into one fixed label: 5 shows "5" and 100 shows "99+". A
            // count of zero or below takes the else branch and hides the badge.
            String t = count > 99 ? "99+" : count+"";
            msg.setText(t);
            msg.setVisibility(View.VISIBLE);
        }else {
            msg.setVisibility(View.GONE);
        }
    }



    @OnClick(R.id.rl_dfk)
    public void onclick1() {
        // All buyer links pass isSeller=0. Only the status value differs between onclick1 and
        // onclick4, and onclick5 leaves status out.
        UrlNavigator.open(activity, BaseContext.getBaseUrl()+"user/myorders?status=0&isSeller=0");
    }

    @OnClick(R.id.rl_zyz)
    public void onclick2() {
        UrlNavigator.open(activity, BaseContext.getBaseUrl()+"user/myorders?status=2&isSeller=0");
    }

    @OnClick(R.id.rl_tkz)
    public void onclick3() {
        UrlNavigator.open(activity, BaseContext.getBaseUrl()+"user/myorders?status=8&isSeller=0");
    }

    @OnClick(R.id.rl_zcz)
    public void onclick4() {
        UrlNavigator.open(activity, BaseContext.getBaseUrl()+"user/myorders?status=999&isSeller=0");
    }

    @OnClick(R.id.rl_qbdd_buy)
    public void onclick5() {
        UrlNavigator.open(activity, BaseContext.getBaseUrl()+"user/myorders?isSeller=0");
    }

    @OnClick(R.id.tv_wjxy)
    public void onclick6() {
        UrlNavigator.open(activity, BaseContext.getBaseUrl()+"user/scoreLog?type=play_score");
    }


}

/*
 * Shows the seller side of the user-centre card. bind reads a UcenterModel from the adapter item
 * and writes the reputation_score label, the solving and arbitrating counters, and a level text
 * chosen from sell_level. The ten click handlers each open one fixed path under
 * BaseContext.getBaseUrl() through UrlNavigator, passing the activity given at construction.
 * Together they cover product lists, order lists with isSeller=1, the score log and the level
 * page. ButterKnife.bind in the constructor fills the view fields and wires the click methods.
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

public class ViewHolderOrderSeller extends MyRecyclerViewHolder {
    @BindView(R.id.tv_hzxy)
    TextView tv_hzxy;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.msg_dcl)
    TextView msg_dcl;
    @BindView(R.id.msg_zcz_seller)
    TextView msg_zcz_seller;

    BaseActivity activity;


    public ViewHolderOrderSeller(View itemView, BaseActivity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
    }


    @Override
    public void bind(AdapterItem item) {
        // If the model is null, the labels and counters keep whatever the previous bind set.
        UcenterModel ucenter = item.getData();
        if (ucenter != null) {
            tv_hzxy.setText("号主信誉：" + ucenter.reputation_score);
            showCount(msg_dcl,ucenter.selluser_solving_order_count);
            showCount(msg_zcz_seller,ucenter.selluser_arbitrating_order_count);

            // Only 1 and 2 have their own labels. Zero, negative or any higher value falls to the
            // default text, so sell_level 3 shows the same as 0.
            switch (ucenter.sell_level) {
                case 1:
                    tv_level.setText("等级：银牌号主");
                    break;
                case 2:
                    tv_level.setText("等级：金牌号主");
                    break;
                default:
                    tv_level.setText("等级：普通号主");
            }
        }
    }

    private void showCount(TextView msg,int count) {
        if (count>0){
            // Counts are capped the same way as in the buyer holder: 42 shows "42" and 150 shows
            // "99+". A count of 0 or below hides the view.
            String t = count > 99 ? "99+" : count+"";
            msg.setText(t);
            msg.setVisibility(View.VISIBLE);
        }else {
            msg.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.rl_ysj)
    public void onclick1() {
        // Product lists are filtered by status. onclick4 leaves the parameter out to open the
        // unfiltered list.
        UrlNavigator.open(activity, BaseContext.getBaseUrl() + "user/myproducts?status=7");
    }

    @OnClick(R.id.rl_yxj)
    public void onclick2() {
        UrlNavigator.open(activity, BaseContext.getBaseUrl() + "user/myproducts?status=8");
    }

    @OnClick(R.id.rl_dsh)
    public void onclick3() {
        UrlNavigator.open(activity, BaseContext.getBaseUrl() + "user/myproducts?status=3");
    }

    @OnClick(R.id.rl_qbsp)
    public void onclick4() {
        UrlNavigator.open(activity, BaseContext.getBaseUrl() + "user/myproducts");
    }
    @OnClick(R.id.rl_dcl)
    public void onclick5() {
        // The order links follow the buyer ones but pass isSeller=1. The status values go to the
        // page unchanged.
        UrlNavigator.open(activity, BaseContext.getBaseUrl() + "user/myorders?status=888&isSeller=1");
    }

    @OnClick(R.id.rl_zyz_seler)
    public void onclick6() {
        UrlNavigator.open(activity, BaseContext.getBaseUrl() + "user/myorders?status=2&isSeller=1");
    }


    @OnClick(R.id.rl_zcz_seller)
    public void onclick7() {
        UrlNavigator.open(activity, BaseContext.getBaseUrl() + "user/myorders?status=999&isSeller=1");
    }

    @OnClick(R.id.rl_qbdd_seller)
    public void onclick8() {
        UrlNavigator.open(activity, BaseContext.getBaseUrl() + "user/myorders?isSeller=1");
    }

    @OnClick(R.id.tv_hzxy)
    public void onclick9() {
        UrlNavigator.open(activity, BaseContext.getBaseUrl() + "user/scoreLog?type=reputation_score");
    }



    @OnClick(R.id.btn_detail)
    public void onclick10() {
        // The #disablePullToRefresh part is a URL fragment within the string handed to
        // UrlNavigator, not a query parameter.
        UrlNavigator.open(activity, BaseContext.getBaseUrl() + "user/userLevelRankPage#disablePullToRefresh");
    }

}

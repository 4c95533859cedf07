/*
 * Fills the user-center header row from the item's UcenterModel: avatar, nickname, earned amount
 * and a level label. The header background depends on sell_level. Tapping the level label opens
 * the level rank page, the same page the level change dialog's button opens.
 */
package cn.fendedex.zuhao.activity.home.ucenter;

import android.view.View;
import android.widget.RelativeLayout;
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
import cn.fendedex.zuhao.vo.model.home.UcenterModel;

import com.facebook.drawee.view.SimpleDraweeView;

public class ViewHolderHead extends MyRecyclerViewHolder {
    BaseActivity activity;
    @BindView(R.id.sdv_img)
    SimpleDraweeView sdvImg;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.rl_uhead)
    RelativeLayout rlHead;
    @BindView(R.id.tv_yz)
    TextView tvYz;

    public ViewHolderHead(View v, BaseActivity activity) {
        super(v);
        ButterKnife.bind(this, v);
        this.activity = activity;
    }

    @OnClick(R.id.tv_level)
    public void onclick10() {
        UrlNavigator.open(activity, BaseContext.getBaseUrl() + "user/userLevelRankPage#disablePullToRefresh");
    }

    @Override
    public void bind(final AdapterItem item) {
        // A null model skips every update, so a recycled holder keeps showing the previous item's
        // data.
        UcenterModel data = item.getData();
        if (data != null) {
            sdvImg.setImageURI(data.headimg);
            tvNick.setText(data.nickName);
            // Levels 1 and 2 each get their own label and header background image. Any other
            // value, including 0, falls to the default label and clears the background, which also
            // resets a recycled row that showed a level image.
            switch (data.sell_level) {
                case 1:
                    tvLevel.setText("银牌号主");
                    rlHead.setBackgroundResource(R.mipmap.user_head_bg_yp);
                    break;
                case 2:
                    tvLevel.setText("金牌号主");
                    rlHead.setBackgroundResource(R.mipmap.user_head_bg_jp);
                    break;
                default:
                    tvLevel.setText("普通号主");
                    rlHead.setBackground(null);
            }
            // revenue passes through NumberUtil.formatAmount before it is placed between the fixed
            // prefix and the currency unit.
            tvYz.setText("已赚" + NumberUtil.formatAmount(data.revenue) + "元");
        }
    }
}

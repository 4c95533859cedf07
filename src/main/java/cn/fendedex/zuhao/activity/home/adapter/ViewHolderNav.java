/*
 * Renders one navigation cell. bind pulls a Nav from the item and fills in its title and image
 * URI. A tap on the root opens that Nav's target_url through UrlNavigator.
 */
package cn.fendedex.zuhao.activity.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.activity.BaseActivity;
import cn.fendedex.zuhao.util.UrlNavigator;
import cn.fendedex.zuhao.vo.model.home.Nav;

import com.facebook.drawee.view.SimpleDraweeView;

public class ViewHolderNav extends MyRecyclerViewHolder {

    @BindView(R.id.sdv_img)
    SimpleDraweeView sdvImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    BaseActivity activity;
    /**
     * Kept from the last bind so the click handler acts on the row currently shown.
     */
    Nav nav;
    public ViewHolderNav(View itemView, BaseActivity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
    }

    @Override
    public void bind(AdapterItem data) {
        // A null payload leaves the previous title and image in place but clears nav, so taps then
        // do nothing.
        nav = data.getData();
        if (nav != null) {
            tvTitle.setText(nav.title);
            sdvImg.setImageURI(nav.pic_url);
        }
    }

    @OnClick(R.id.layout_root)
    public void onclick_root() {
        if (nav != null) {
            UrlNavigator.open(activity, nav.target_url);
        }
    }
}

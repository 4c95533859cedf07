/*
 * Shows one service entry from a Nav item. bind stores the item's Nav and writes its title, and a
 * tap on layout_root opens the stored target_url through UrlNavigator with the activity.
 */
package cn.fendedex.zuhao.activity.home.ucenter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.activity.BaseActivity;
import cn.fendedex.zuhao.activity.home.adapter.AdapterItem;
import cn.fendedex.zuhao.activity.home.adapter.MyRecyclerViewHolder;
import cn.fendedex.zuhao.util.UrlNavigator;
import cn.fendedex.zuhao.vo.model.home.Nav;

public class ViewHolderService extends MyRecyclerViewHolder {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    Nav nav;
    BaseActivity activity;
    public ViewHolderService(View itemView, BaseActivity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
    }

    @Override
    public void bind(AdapterItem item) {
        // Stored on the holder so the click handler opens the entry bound most recently. A null
        // item clears it.
        nav = item.getData();
        if (nav!=null){
            tvTitle.setText(nav.title);
        }
    }

    @OnClick(R.id.layout_root)
    public void onclick_root(){
        // When no Nav is bound, the tap does nothing.
        if (nav!=null){
            UrlNavigator.open(activity,nav.target_url);
        }
    }
}

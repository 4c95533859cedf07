/*
 * Makes the newcomer row tappable. Each bind attaches a click listener that opens the URL carried
 * by the item.
 */
package cn.fendedex.zuhao.activity.home.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.activity.BaseActivity;
import cn.fendedex.zuhao.util.UrlNavigator;

/**
 * 小白专区
 */
public class ViewHolderNewComer extends MyRecyclerViewHolder {
    BaseActivity activity;
    RelativeLayout contentView;

    public ViewHolderNewComer(View itemView, BaseActivity activity) {
        super(itemView);
        this.activity = activity;
        contentView = itemView.findViewById(R.id.content);
    }

    @Override
    public void bind(AdapterItem data) {
        String newcomerUrl = data.getData();
        // The listener is replaced on every bind and captures that bind's URL, so a recycled
        // holder opens the latest one.
        contentView.setOnClickListener(v -> {
            UrlNavigator.open(activity, newcomerUrl);
        });
    }
}

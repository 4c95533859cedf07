/*
 * Renders a section title from a String payload. A split line is shown only under the title that
 * HomeItemBuilder gives the games section.
 */
package cn.fendedex.zuhao.activity.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.activity.BaseActivity;

public class ViewHolderTitle extends MyRecyclerViewHolder {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.split)
    View vSplit;

    BaseActivity activity;

    public ViewHolderTitle(View itemView, BaseActivity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
    }

    @Override
    public void bind(AdapterItem data) {
        String title = data.getData();
        tvTitle.setText(title);
        // Calling equals on the literal means a null title falls to GONE. Both branches set
        // visibility, because a recycled holder keeps the previous row's setting.
        if ("热门租号".equals(title)){
            vSplit.setVisibility(View.VISIBLE);
        } else {
            vSplit.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows the String payload as a title, used for the announcement heading row.
 */
package cn.fendedex.zuhao.activity.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.activity.BaseActivity;

public class ViewHolderTitle2 extends MyRecyclerViewHolder {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    BaseActivity activity;

    public ViewHolderTitle2(View itemView, BaseActivity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
    }

    @Override
    public void bind(AdapterItem data) {
        // A null payload sets null text, which TextView renders as empty.
        String title = data.getData();
        tvTitle.setText(title);
    }
}

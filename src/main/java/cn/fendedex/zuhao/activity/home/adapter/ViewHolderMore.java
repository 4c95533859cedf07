/*
 * Shows a title row and opens a link on tap; unlike the other holders it keeps only the target
 * string, not the bound payload, so a tap always uses the link from the most recent bind.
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
import cn.fendedex.zuhao.vo.model.home.More;

public class ViewHolderMore extends MyRecyclerViewHolder {

     @BindView(R.id.tv_title)
     TextView tvTitle;


     String targetUrl;

     BaseActivity activity;

     public ViewHolderMore(View view, BaseActivity activity) {
          super(view);
          ButterKnife.bind(this, view);
          this.activity  = activity;

     }

     @Override
     public void bind(AdapterItem item) {
          // The payload is read without a null check, so every item routed here has to carry a
          // More.
          More more = item.getData();

          tvTitle.setText(more.title);

          targetUrl =more.target_url;

     }

     @OnClick(R.id.layout_root)
     public void onclick_root() {
          // Before the first bind targetUrl is still null, and that value is passed to
          // UrlNavigator as is.
          UrlNavigator.open(activity,targetUrl);

     }

}

/*
 * Shows an item's title and opens its target link through UrlNavigator when the row root is
 * tapped; the Anno from the last bind is kept for the click handler.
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
import cn.fendedex.zuhao.vo.model.home.Anno;

public class ViewHolderAnno extends MyRecyclerViewHolder {

     @BindView(R.id.tv_title)
     TextView tvTitle;

     Anno anno;

     BaseActivity activity;


     public ViewHolderAnno(View view, BaseActivity activity) {
          super(view);
          ButterKnife.bind(this, view);
          this.activity  = activity;

     }

     @Override
     public void bind(AdapterItem item) {
          anno = item.getData();
          // A null payload leaves the previous title on screen, but anno is now null so taps do
          // nothing.
          if(anno==null){
               return;
          }
          tvTitle.setText(anno.title);

     }

     @OnClick(R.id.layout_root)
     public void onclick_root() {
          if(anno!=null){
               UrlNavigator.open(activity,anno.target_url);
          }
     }

}

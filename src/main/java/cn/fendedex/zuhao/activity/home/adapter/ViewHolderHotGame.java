/*
 * Shows one Game with icon, name and a count line, and opens its target link when the row root is
 * tapped; both the left and right hot-game layouts use this holder.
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
import cn.fendedex.zuhao.vo.model.home.Game;

import com.facebook.drawee.view.SimpleDraweeView;

public class ViewHolderHotGame extends MyRecyclerViewHolder {

     @BindView(R.id.sdv_img)
     SimpleDraweeView sdvImg;
     @BindView(R.id.tv_name)
     TextView tvName;
     @BindView(R.id.tv_desc)
     TextView tvDesc;

     BaseActivity activity;

     Game game;


     public ViewHolderHotGame(View view, BaseActivity activity) {
          super(view);
          ButterKnife.bind(this, view);
          this.activity  = activity;
     }

     @Override
     public void bind(AdapterItem item) {
          game = item.getData();
          // With a null payload the views keep whatever an earlier bind put there, while game is
          // now null so taps are ignored.
          if(game!=null) {
               sdvImg.setImageURI(game.icon_url);
               tvName.setText(game.game_name);
               // product_count is concatenated as is with the fixed suffix text.
               tvDesc.setText(game.product_count + "个新账号");
          }
     }

     @OnClick(R.id.layout_root)
     public void onclick_root() {
          if(game!=null){
               UrlNavigator.open(activity,game.target_url);
          }
     }

}

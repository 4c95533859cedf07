/*
 * Shows one Product as a card: image, name, hourly price with a smaller unit suffix, a level
 * label, a badge when a guarantee amount is set, and a rented-hours line when that count is above
 * zero. The last bound product is kept so a tap on the row root opens its target link through
 * UrlNavigator.
 */
package cn.fendedex.zuhao.activity.home.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fendedex.base.util.NumberUtil;
import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.activity.BaseActivity;
import cn.fendedex.zuhao.util.UrlNavigator;
import cn.fendedex.zuhao.vo.model.home.Product;

import com.facebook.drawee.view.SimpleDraweeView;

public class ViewHolderGamePro extends MyRecyclerViewHolder {


     @BindView(R.id.sdv_img)
     SimpleDraweeView sdv_img;
     @BindView(R.id.tv_name)
     TextView tv_name;
     @BindView(R.id.tv_price)
     TextView tv_price;
     @BindView(R.id.tv_hour)
     TextView tv_hour;
     @BindView(R.id.tv_level)
     TextView tv_level;
     @BindView(R.id.tv_bzj)
     TextView tv_bzj;



     Product product;

     BaseActivity activity;


     public ViewHolderGamePro(View view, BaseActivity activity) {
          super(view);
          ButterKnife.bind(this, view);
          this.activity  = activity;

     }

     @Override
     public void bind(AdapterItem item) {
          product = item.getData();
          // A null payload returns early, leaving views from any earlier bind in place while taps
          // are ignored.
          if(product==null){
               return;
          }
          sdv_img.setImageURI(product.game_pic);
          tv_name.setText(product.name);
          // price_hour is divided by 100 before formatting, so a stored 1250 reaches formatNumber
          // as 12.5.
          String price_hour = NumberUtil.formatNumber(product.price_hour/100.0f)+"元/时";// 每小时金额

          // The suffix appended above is three characters long, so the last three characters are
          // the unit that gets the smaller size.
          int startPrice = price_hour.length()-3;
          int endPrice = price_hour.length();

          SpannableString priceSpan =  new SpannableString(price_hour);
          // 12 with dip set to true means 12 dp for the unit, while the number keeps the
          // TextView's own size.
          priceSpan.setSpan(new AbsoluteSizeSpan(12,true), startPrice, endPrice, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          tv_price.setText(priceSpan);

          // Shown only for a positive guarantee amount; zero or negative hides it and frees its
          // space.
          tv_bzj.setVisibility(product.seller_guarantee_amount > 0? View.VISIBLE : View.GONE);

          // Levels 1 and 2 get their own labels; any other value, including 0 or negative ones,
          // falls back to the ordinary label.
          switch (product.sell_level){
               case 1:
                    tv_level.setText("银牌号主");
                    break;
               case 2:
                    tv_level.setText("金牌号主");
                    break;
               default:
                    tv_level.setText("普通号主");
                    break;
          }
          // Visibility is set on both branches because holders are recycled and a previous product
          // may have shown this line.
          if(product.trade_hour>0){
               tv_hour.setText("已租"+product.trade_hour+"小时");
               tv_hour.setVisibility(View.VISIBLE);
          }else{
               tv_hour.setVisibility(View.GONE);
          }
     }

     @OnClick(R.id.layout_root)
     public void onclick_root() {
          if(product!=null){
               UrlNavigator.open(activity,product.target_url);
          }

     }
}

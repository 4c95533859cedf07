/*
 * Looks up the header row's five views in the item view and attaches a debounced click on the
 * level label that calls onclick10. unbind clears those fields and removes the listener. Every
 * lookup is required, so the layout given to ViewHolderHead must contain all five ids or
 * construction throws.
 */
package cn.fendedex.zuhao.activity.home.ucenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fendedex.zuhao.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class ViewHolderHead_ViewBinding implements Unbinder {
  private ViewHolderHead target;

  private View viewTvLevel;

  @UiThread
  public ViewHolderHead_ViewBinding(final ViewHolderHead target, View source) {
    this.target = target;

    View view;
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_uhead, "field 'rlHead'", RelativeLayout.class);
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdv_img, "field 'sdvImg'", SimpleDraweeView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    // tv_level serves as both a field and a click target. One lookup feeds both, and the view is
    // kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_level, "field 'tvLevel' and method 'onclick10'");
    target.tvLevel = Utils.castView(view, R.id.tv_level, "field 'tvLevel'", TextView.class);
    viewTvLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick10();
      }
    });
    target.tvYz = Utils.findRequiredViewAsType(source, R.id.tv_yz, "field 'tvYz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderHead target = this.target;
    // target is nulled on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHead = null;
    target.sdvImg = null;
    target.tvNick = null;
    target.tvLevel = null;
    target.tvYz = null;

    // Removing the listener drops the view's reference, through the anonymous listener, back to
    // the holder.
    viewTvLevel.setOnClickListener(null);
    viewTvLevel = null;
  }
}

/*
 * Links ViewHolderHotGame's image, name and description fields to views in its layout and sends
 * debounced taps on the row root to onclick_root. unbind nulls the fields and removes the
 * listener, and throws if run a second time.
 */
package cn.fendedex.zuhao.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fendedex.zuhao.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class ViewHolderHotGame_ViewBinding implements Unbinder {
  private ViewHolderHotGame target;

  private View layoutRoot;

  @UiThread
  public ViewHolderHotGame_ViewBinding(final ViewHolderHotGame target, View source) {
    this.target = target;

    View view;
    // The same ids are looked up in both hot-game layouts, so each of them must contain these
    // views.
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdv_img, "field 'sdvImg'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_root, "method 'onclick_root'");
    layoutRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick_root();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderHotGame target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImg = null;
    target.tvName = null;
    target.tvDesc = null;

    // The root reference is kept only for this cleanup.
    layoutRoot.setOnClickListener(null);
    layoutRoot = null;
  }
}

/*
 * Connects a ViewHolderNav to its layout. It fills the holder's image and title fields, and routes
 * debounced root clicks to onclick_root; unbind reverses all three.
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

public class ViewHolderNav_ViewBinding implements Unbinder {
  private ViewHolderNav target;

  private View layoutRoot;

  @UiThread
  public ViewHolderNav_ViewBinding(final ViewHolderNav target, View source) {
    this.target = target;

    View view;
    // Each lookup names the field it serves, so a missing or wrongly typed view fails with a
    // message naming that field.
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdv_img, "field 'sdvImg'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_root, "method 'onclick_root'");
    layoutRoot = view;
    // The debounced listener drops clicks that arrive in quick succession, so onclick_root does
    // not fire twice for one rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick_root();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ViewHolderNav target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImg = null;
    target.tvTitle = null;

    // The listener is cleared before the reference is dropped, so the view no longer points back
    // at the holder.
    layoutRoot.setOnClickListener(null);
    layoutRoot = null;
  }
}

/*
 * Connects a ViewHolderVip to its layout. It fills the icon and name fields, and routes debounced
 * root clicks to onclick_root; unbind undoes all three.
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

public class ViewHolderVip_ViewBinding implements Unbinder {
  private ViewHolderVip target;

  private View layoutRoot;

  @UiThread
  public ViewHolderVip_ViewBinding(final ViewHolderVip target, View source) {
    this.target = target;

    View view;
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdv_img, "field 'sdvImg'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_root, "method 'onclick_root'");
    layoutRoot = view;
    // Debouncing drops clicks that arrive in rapid succession, so one fast double tap does not
    // open the URL twice.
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
    ViewHolderVip target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImg = null;
    target.tvName = null;

    layoutRoot.setOnClickListener(null);
    layoutRoot = null;
  }
}

/*
 * Connects ViewHolderGamePro to its layout: the six display views are looked up by id and stored
 * in the holder's fields, and the row root gets a debounced click listener that calls
 * onclick_root. unbind clears the fields and the listener and may be called only once.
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

public class ViewHolderGamePro_ViewBinding implements Unbinder {
  private ViewHolderGamePro target;

  private View layoutRoot;

  @UiThread
  public ViewHolderGamePro_ViewBinding(final ViewHolderGamePro target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field if the id is absent or the view is of
    // another type.
    target.sdv_img = Utils.findRequiredViewAsType(source, R.id.sdv_img, "field 'sdv_img'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_bzj = Utils.findRequiredViewAsType(source, R.id.tv_bzj, "field 'tv_bzj'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_root, "method 'onclick_root'");
    // Kept only so unbind can remove the listener set below.
    layoutRoot = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled
    // on the main thread, so rapid taps don't open the link twice.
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
    ViewHolderGamePro target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    target.sdv_img = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_bzj = null;
    target.tv_level = null;
    target.tv_hour = null;

    // Removing the listener drops the reference the anonymous listener holds to the holder.
    layoutRoot.setOnClickListener(null);
    layoutRoot = null;
  }
}

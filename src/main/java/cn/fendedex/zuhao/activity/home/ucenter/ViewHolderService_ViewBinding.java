/*
 * Connects ViewHolderService to its layout. tvTitle is bound as a field, and layout_root gets a
 * debouncing listener that calls onclick_root, with the root view kept for unbind. unbind nulls
 * the field, detaches the listener, and throws if called twice.
 */
package cn.fendedex.zuhao.activity.home.ucenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fendedex.zuhao.R;

public class ViewHolderService_ViewBinding implements Unbinder {
  private ViewHolderService target;

  private View rootLayout;

  @UiThread
  public ViewHolderService_ViewBinding(final ViewHolderService target, View source) {
    this.target = target;

    View view;
    // tvTitle is a field only, so a typed lookup is enough. An absent tv_title id or a view that
    // is not a TextView raises an error naming this field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_root, "method 'onclick_root'");
    rootLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_root();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderService target = this.target;
    // A null target means the bindings were already cleared, so the fields below are not touched
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Detaching the listener drops its reference to the holder.
    rootLayout.setOnClickListener(null);
    rootLayout = null;
  }
}

/*
 * Connects a ViewHolderMore to its layout. The constructor puts the tv_title view into the
 * holder's field and sends debounced clicks on layout_root to onclick_root. unbind undoes both. A
 * missing id in the layout makes the lookups throw at construction.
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

public class ViewHolderMore_ViewBinding implements Unbinder {
  private ViewHolderMore target;

  private View layoutRoot;

  @UiThread
  public ViewHolderMore_ViewBinding(final ViewHolderMore target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_root, "method 'onclick_root'");
    layoutRoot = view;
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
    ViewHolderMore target = this.target;
    // unbind works once; the second call finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing the listener stops the root view from keeping the holder reachable through the
    // click callback.
    layoutRoot.setOnClickListener(null);
    layoutRoot = null;
  }
}

/*
 * Attaches a debounced click on the logout row's layout_root that calls onClick_logout, and keeps
 * that view so unbind can detach the listener. No fields are assigned because the holder binds no
 * views.
 */
package cn.fendedex.zuhao.activity.home.ucenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fendedex.zuhao.R;

public class ViewHolderLogout_ViewBinding implements Unbinder {
  private ViewHolderLogout target;

  private View viewLayoutRoot;

  @UiThread
  public ViewHolderLogout_ViewBinding(final ViewHolderLogout target, View source) {
    this.target = target;

    View view;
    // layout_root must exist in the row layout, or this required lookup throws during
    // construction.
    view = Utils.findRequiredView(source, R.id.layout_root, "method 'onClick_logout'");
    viewLayoutRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_logout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderLogout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewLayoutRoot.setOnClickListener(null);
    viewLayoutRoot = null;
  }
}

/*
 * Looks up the viewSwitcher view into a ViewHolderNotice field when constructed, and clears that
 * field on unbind. A layout without that id throws at construction.
 */
package cn.fendedex.zuhao.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fendedex.zuhao.R;

public class ViewHolderNotice_ViewBinding implements Unbinder {
  private ViewHolderNotice target;

  @UiThread
  public ViewHolderNotice_ViewBinding(ViewHolderNotice target, View source) {
    this.target = target;

    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ViewHolderNotice target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSwitcher = null;
  }
}

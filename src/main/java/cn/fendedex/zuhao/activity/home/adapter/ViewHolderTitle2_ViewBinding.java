/*
 * Puts tv_title into a ViewHolderTitle2 field when constructed and clears it on unbind. A layout
 * without that id throws at construction.
 */
package cn.fendedex.zuhao.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fendedex.zuhao.R;

public class ViewHolderTitle2_ViewBinding implements Unbinder {
  private ViewHolderTitle2 target;

  @UiThread
  public ViewHolderTitle2_ViewBinding(ViewHolderTitle2 target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ViewHolderTitle2 target = this.target;
    // Only the first unbind succeeds; a later one throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}

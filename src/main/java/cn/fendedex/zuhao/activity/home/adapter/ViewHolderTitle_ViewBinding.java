/*
 * Fills the ViewHolderTitle title and split fields from the layout when constructed, and clears
 * both on unbind.
 */
package cn.fendedex.zuhao.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fendedex.zuhao.R;

public class ViewHolderTitle_ViewBinding implements Unbinder {
  private ViewHolderTitle target;

  @UiThread
  public ViewHolderTitle_ViewBinding(ViewHolderTitle target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The split line is fetched as a plain View, since it only needs visibility changes.
    target.vSplit = Utils.findRequiredView(source, R.id.split, "field 'vSplit'");
  }

  @CallSuper
  @Override
  public void unbind() {
    ViewHolderTitle target = this.target;
    // Repeating unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vSplit = null;
  }
}

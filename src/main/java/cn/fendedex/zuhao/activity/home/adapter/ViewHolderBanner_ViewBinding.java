/*
 * Assigns the ViewFlow and RadioGroup from the layout to a ViewHolderBanner's fields and clears
 * them on unbind; no click listeners are involved.
 */
package cn.fendedex.zuhao.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.widget.viewflow.ViewFlow;

public class ViewHolderBanner_ViewBinding implements Unbinder {
  private ViewHolderBanner target;

  @UiThread
  public ViewHolderBanner_ViewBinding(ViewHolderBanner target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is absent or the view has
    // another type.
    target.viewflow = Utils.findRequiredViewAsType(source, R.id.viewflow, "field 'viewflow'", ViewFlow.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderBanner target = this.target;
    // Calling unbind twice throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewflow = null;
    target.indicator = null;
  }
}

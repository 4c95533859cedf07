/*
 * Wires ViewHolderAnno to its layout: the title view is stored in the holder's field, and
 * debounced clicks on the row root call onclick_root. unbind clears both and can run only once.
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

public class ViewHolderAnno_ViewBinding implements Unbinder {
  private ViewHolderAnno target;

  private View layoutRoot;

  @UiThread
  public ViewHolderAnno_ViewBinding(final ViewHolderAnno target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field when the id is missing from the layout or the view has
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_root, "method 'onclick_root'");
    // The root is kept so unbind can detach its listener.
    layoutRoot = view;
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
    ViewHolderAnno target = this.target;
    // A second unbind is rejected with an exception rather than ignored, since the target was
    // cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    layoutRoot.setOnClickListener(null);
    layoutRoot = null;
  }
}

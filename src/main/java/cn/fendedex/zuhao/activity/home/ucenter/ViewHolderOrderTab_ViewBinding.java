/*
 * Connects ViewHolderOrderTab to its layout. Both tab TextViews are bound as fields and given
 * debouncing listeners that call onClick_buyer and onClick_seller, while msg_total_seller is bound
 * as a field only. unbind nulls the three fields and detaches both listeners, and a second call
 * throws.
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

public class ViewHolderOrderTab_ViewBinding implements Unbinder {
  private ViewHolderOrderTab target;

  private View buyerView;
  private View sellerView;

  @UiThread
  public ViewHolderOrderTab_ViewBinding(final ViewHolderOrderTab target, View source) {
    this.target = target;

    View view;
    // tv_buyer is both a field and a click target, so one lookup serves the cast and the listener.
    // A missing id raises an error naming both.
    view = Utils.findRequiredView(source, R.id.tv_buyer, "field 'tv_buyer' and method 'onClick_buyer'");
    target.tv_buyer = Utils.castView(view, R.id.tv_buyer, "field 'tv_buyer'", TextView.class);
    buyerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_buyer();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seller, "field 'tv_seller' and method 'onClick_seller'");
    target.tv_seller = Utils.castView(view, R.id.tv_seller, "field 'tv_seller'", TextView.class);
    sellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_seller();
      }
    });
    // Bound last, after both listeners. It has no click handler.
    target.msg_total_seller = Utils.findRequiredViewAsType(source, R.id.msg_total_seller, "field 'msg_total_seller'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderOrderTab target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_buyer = null;
    target.tv_seller = null;
    target.msg_total_seller = null;

    // Removing the listeners drops their reference to the holder, so the tab views no longer keep
    // it reachable.
    buyerView.setOnClickListener(null);
    buyerView = null;
    sellerView.setOnClickListener(null);
    sellerView = null;
  }
}

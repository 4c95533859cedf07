/*
 * Connects ViewHolderOrderBuyer to its layout. The constructor finds each required view in source,
 * stores the four TextViews into the holder's fields, and attaches debouncing click listeners to
 * six views that forward to onclick1 through onclick6. The listener views are kept in private
 * fields so unbind can detach them. unbind reverses the constructor by clearing the holder fields
 * and the listeners, and it may be called only once.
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

public class ViewHolderOrderBuyer_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state marks the binding as cleared.
   */
  private ViewHolderOrderBuyer target;

  private View wjxyView;
  private View dfkLayout;
  private View zyzLayout;
  private View tkzLayout;
  private View zczLayout;
  private View qbddLayout;

  @UiThread
  public ViewHolderOrderBuyer_ViewBinding(final ViewHolderOrderBuyer target, View source) {
    this.target = target;

    View view;
    // tv_wjxy is both a bound field and a click target, so one lookup serves the cast and the
    // listener. The description string appears in the error raised when the id is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_wjxy, "field 'tv_wjxy' and method 'onclick6'");
    target.tv_wjxy = Utils.castView(view, R.id.tv_wjxy, "field 'tv_wjxy'", TextView.class);
    wjxyView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before forwarding to onclick6.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick6();
      }
    });
    // These three are fields only, so each is fetched and cast in one call and gets no listener.
    target.tv_bwm = Utils.findRequiredViewAsType(source, R.id.tv_bwm, "field 'tv_bwm'", TextView.class);
    target.msg_zcz = Utils.findRequiredViewAsType(source, R.id.msg_zcz, "field 'msg_zcz'", TextView.class);
    target.msg_tkz = Utils.findRequiredViewAsType(source, R.id.msg_tkz, "field 'msg_tkz'", TextView.class);
    // The rl_ layouts have no field in the holder. The View is kept here only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.rl_dfk, "method 'onclick1'");
    dfkLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zyz, "method 'onclick2'");
    zyzLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick2();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tkz, "method 'onclick3'");
    tkzLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick3();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zcz, "method 'onclick4'");
    zczLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick4();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qbdd_buy, "method 'onclick5'");
    qbddLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick5();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderOrderBuyer target = this.target;
    // A second unbind fails here, before it reaches the listener fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the remaining steps run, so the check above rejects any later call.
    this.target = null;

    target.tv_wjxy = null;
    target.tv_bwm = null;
    target.msg_zcz = null;
    target.msg_tkz = null;

    // Removing each listener drops the anonymous class's reference to the holder, so the views no
    // longer keep the holder reachable.
    wjxyView.setOnClickListener(null);
    wjxyView = null;
    dfkLayout.setOnClickListener(null);
    dfkLayout = null;
    zyzLayout.setOnClickListener(null);
    zyzLayout = null;
    tkzLayout.setOnClickListener(null);
    tkzLayout = null;
    zczLayout.setOnClickListener(null);
    zczLayout = null;
    qbddLayout.setOnClickListener(null);
    qbddLayout = null;
  }
}

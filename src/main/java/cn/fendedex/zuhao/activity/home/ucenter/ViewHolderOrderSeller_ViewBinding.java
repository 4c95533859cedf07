/*
 * Connects ViewHolderOrderSeller to its layout. The constructor finds each required view in
 * source, assigns tv_hzxy, tv_level, msg_dcl and msg_zcz_seller to the holder, and attaches
 * debouncing click listeners to ten views that forward to onclick1 through onclick10. Each
 * listener view is also stored privately so unbind can detach it. unbind clears the holder's
 * fields and every listener, and it can run only once per binding.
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

public class ViewHolderOrderSeller_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value means the bindings are already
   * released.
   */
  private ViewHolderOrderSeller target;

  private View hzxyView;
  private View ysjLayout;
  private View yxjLayout;
  private View dshLayout;
  private View qbspLayout;
  private View dclLayout;
  private View zyzSellerLayout;
  private View zczSellerLayout;
  private View qbddSellerLayout;
  /**
   * Holds the view found under R.id.btn_detail so unbind can remove its listener.
   */
  private View detailLayout;

  @UiThread
  public ViewHolderOrderSeller_ViewBinding(final ViewHolderOrderSeller target, View source) {
    this.target = target;

    View view;
    // tv_hzxy is bound both as a field and as the onclick9 target, so it is looked up once and
    // reused for both. A missing id or wrong type raises an error that quotes this string.
    view = Utils.findRequiredView(source, R.id.tv_hzxy, "field 'tv_hzxy' and method 'onclick9'");
    target.tv_hzxy = Utils.castView(view, R.id.tv_hzxy, "field 'tv_hzxy'", TextView.class);
    hzxyView = view;
    // DebouncingOnClickListener filters out rapid repeated taps before calling onclick9.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick9();
      }
    });
    // These are pure field bindings: a typed lookup with no click listener and nothing stored here
    // for unbind.
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.msg_dcl = Utils.findRequiredViewAsType(source, R.id.msg_dcl, "field 'msg_dcl'", TextView.class);
    target.msg_zcz_seller = Utils.findRequiredViewAsType(source, R.id.msg_zcz_seller, "field 'msg_zcz_seller'", TextView.class);
    // Wiring order does not follow the method numbers: onclick9 is wired first and onclick10 last.
    // Each id maps to exactly one handler.
    view = Utils.findRequiredView(source, R.id.rl_ysj, "method 'onclick1'");
    ysjLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yxj, "method 'onclick2'");
    yxjLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick2();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dsh, "method 'onclick3'");
    dshLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick3();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qbsp, "method 'onclick4'");
    qbspLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick4();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dcl, "method 'onclick5'");
    dclLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick5();
      }
    });
    // The lookup uses R.id.rl_zyz_seler exactly. Renaming that id in the layout means changing it
    // here and in the holder's @OnClick.
    view = Utils.findRequiredView(source, R.id.rl_zyz_seler, "method 'onclick6'");
    zyzSellerLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick6();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zcz_seller, "method 'onclick7'");
    zczSellerLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick7();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qbdd_seller, "method 'onclick8'");
    qbddSellerLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick8();
      }
    });
    // btn_detail routes to onclick10, which opens the level page. It is the last view wired.
    view = Utils.findRequiredView(source, R.id.btn_detail, "method 'onclick10'");
    detailLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick10();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderOrderSeller target = this.target;
    // Throws on a second call, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder's fields releases its views. bind must not run on the holder after this
    // point, because its TextView fields are null.
    target.tv_hzxy = null;
    target.tv_level = null;
    target.msg_dcl = null;
    target.msg_zcz_seller = null;

    // Detaching each listener removes the anonymous listener's reference to the holder. The ten
    // views are released in the same order they were wired.
    hzxyView.setOnClickListener(null);
    hzxyView = null;
    ysjLayout.setOnClickListener(null);
    ysjLayout = null;
    yxjLayout.setOnClickListener(null);
    yxjLayout = null;
    dshLayout.setOnClickListener(null);
    dshLayout = null;
    qbspLayout.setOnClickListener(null);
    qbspLayout = null;
    dclLayout.setOnClickListener(null);
    dclLayout = null;
    zyzSellerLayout.setOnClickListener(null);
    zyzSellerLayout = null;
    zczSellerLayout.setOnClickListener(null);
    zczSellerLayout = null;
    qbddSellerLayout.setOnClickListener(null);
    qbddSellerLayout = null;
    detailLayout.setOnClickListener(null);
    detailLayout = null;
  }
}

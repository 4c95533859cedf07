/*
 * Binds MainActivity's views for ButterKnife. The constructor finds each required view by id under
 * the source view, writes it into the activity's package-private fields, and hooks the tab-c image
 * to onClick_tab_c. unbind reverses this by clearing those fields and the click listener, and it
 * may be called only once.
 */
package cn.fendedex.zuhao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fendedex.zuhao.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tabCView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.mainTabRd1 = Utils.findRequiredViewAsType(source, R.id.main_tab_rd_1, "field 'mainTabRd1'", RadioButton.class);
    target.mainTabRd2 = Utils.findRequiredViewAsType(source, R.id.main_tab_rd_2, "field 'mainTabRd2'", RadioButton.class);
    target.mainTabRd3 = Utils.findRequiredViewAsType(source, R.id.main_tab_rd_3, "field 'mainTabRd3'", RadioButton.class);
    target.mainTabRd4 = Utils.findRequiredViewAsType(source, R.id.main_tab_rd_4, "field 'mainTabRd4'", RadioButton.class);
    target.mainTab = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mainTab'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.main_tab_iv_c, "method 'onClick_tab_c'");
    tabCView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls onClick_tab_c once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_tab_c();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.mainTabRd1 = null;
    target.mainTabRd2 = null;
    target.mainTabRd3 = null;
    target.mainTabRd4 = null;
    target.mainTab = null;

    tabCView.setOnClickListener(null);
    tabCView = null;
  }
}

/*
 * Connects LevelChangeDialog's four view fields to the views in its window and sends taps on the
 * submit text to onclick. unbind undoes both. Every lookup is required and throws if the id is
 * missing, so it must run after the dialog's content view is set.
 */
package cn.fendedex.zuhao.activity.home.ucenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fendedex.zuhao.R;

public class LevelChangeDialog_ViewBinding implements Unbinder {
  private LevelChangeDialog target;

  private View viewTvSubmit;

  @UiThread
  public LevelChangeDialog_ViewBinding(LevelChangeDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must already
    // be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelChangeDialog_ViewBinding(final LevelChangeDialog target, View source) {
    this.target = target;

    View view;
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // tv_submit is found once and used for both the field and the click listener. That makes the
    // view stored for unbind the same one that got the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onclick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    // The debouncing listener drops a tap that arrives before the previous debounced tap's reset
    // has run, so a double tap does not call onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelChangeDialog target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvSubmit = null;

    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}

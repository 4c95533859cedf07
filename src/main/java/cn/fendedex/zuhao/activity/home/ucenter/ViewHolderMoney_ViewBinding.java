/*
 * Connects ViewHolderMoney's four text fields and four clickable blocks to the views in the row.
 * Each block's taps go through a debounced listener to onclick1 through onclick4. The clickable
 * views are stored apart from the fields so unbind can remove each listener after nulling the text
 * fields. All lookups are required, so the money row layout must contain all eight ids.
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

public class ViewHolderMoney_ViewBinding implements Unbinder {
  private ViewHolderMoney target;

  private View viewLlYe;

  private View viewLlLock;

  private View viewLlYhq;

  private View viewLlKxd;

  @UiThread
  public ViewHolderMoney_ViewBinding(final ViewHolderMoney target, View source) {
    this.target = target;

    View view;
    // Text fields are looked up with a type check, so an id on a view that is not a TextView fails
    // here rather than later in bind.
    target.tv_ye = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tv_ye'", TextView.class);
    target.tv_lock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tv_lock'", TextView.class);
    target.tv_yhq = Utils.findRequiredViewAsType(source, R.id.tv_yhq, "field 'tv_yhq'", TextView.class);
    target.tv_kxd = Utils.findRequiredViewAsType(source, R.id.tv_kxd, "field 'tv_kxd'", TextView.class);
    // The local view variable is reused for each clickable block; the field assigned right after
    // the lookup keeps each one for unbind.
    view = Utils.findRequiredView(source, R.id.ll_ye, "method 'onclick1'");
    viewLlYe = view;
    // Debouncing drops a tap that arrives before the previous debounced tap's reset runs, which
    // keeps a quick double tap from opening two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lock, "method 'onclick2'");
    viewLlLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yhq, "method 'onclick3'");
    viewLlYhq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick3();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kxd, "method 'onclick4'");
    viewLlKxd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick4();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderMoney target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ye = null;
    target.tv_lock = null;
    target.tv_yhq = null;
    target.tv_kxd = null;

    // Removing each listener breaks the reference from that row view back to the holder.
    viewLlYe.setOnClickListener(null);
    viewLlYe = null;
    viewLlLock.setOnClickListener(null);
    viewLlLock = null;
    viewLlYhq.setOnClickListener(null);
    viewLlYhq = null;
    viewLlKxd.setOnClickListener(null);
    viewLlKxd = null;
  }
}

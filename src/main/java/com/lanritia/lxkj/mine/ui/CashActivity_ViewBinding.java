/*
 * Binds a CashActivity's title, balance and three input fields to its layout, and sends clicks on
 * the back row and the submit view to the activity's onViewClicked. The constructor looks up each
 * view by id and throws if one is missing. It also keeps the two clickable views so unbind can
 * remove their listeners later. unbind nulls everything and may run once; a second call throws.
 */
package com.lanritia.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.mine.R;

public class CashActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how unbind detects a second call.
   */
  private CashActivity target;

  private View viewLlBack;

  private View viewTvSubmit;

  @UiThread
  public CashActivity_ViewBinding(CashActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not of the given class; the quoted text names the
    // field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    // The debouncing listener ignores a repeated click until the current one has been handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call even if the rest of
    // unbind fails.
    this.target = null;

    target.titleText = null;
    target.tvBalance = null;
    target.etName = null;
    target.etAccount = null;
    target.etMoney = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer keep it reachable.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}

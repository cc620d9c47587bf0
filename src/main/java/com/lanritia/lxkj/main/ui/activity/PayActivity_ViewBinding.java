/*
 * Binds PayActivity's title, price text and three payment-method icons into its fields, and routes
 * taps on the back row, the pay button and the wxPay, balance and aliPay rows to onViewClicked.
 * The icons are only fields and the rows only listeners, so a tap arrives from the row view, not
 * the icon. unbind clears both sets, once.
 */
package com.lanritia.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.main.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * One field per clickable view, held only so unbind can detach each listener; none of these is
   * assigned into the activity.
   */
  private View viewLlBack;

  private View viewBtnPay;

  private View viewLlWxPay;

  private View viewLlBalance;

  private View viewLlAliPay;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Searches from the decor view, so the layout must be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view is not of the given type,
    // naming the field in the message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivWxPay = Utils.findRequiredViewAsType(source, R.id.iv_wxPay, "field 'ivWxPay'", ImageView.class);
    target.ivAliPay = Utils.findRequiredViewAsType(source, R.id.iv_aliPay, "field 'ivAliPay'", ImageView.class);
    target.ivBalance = Utils.findRequiredViewAsType(source, R.id.iv_balance, "field 'ivBalance'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    // All five listeners call the same onViewClicked, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wxPay, "method 'onViewClicked'");
    viewLlWxPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onViewClicked'");
    viewLlBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aliPay, "method 'onViewClicked'");
    viewLlAliPay = view;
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
    PayActivity target = this.target;
    // Throws on a second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvPrice = null;
    target.ivWxPay = null;
    target.ivAliPay = null;
    target.ivBalance = null;

    // Every listener is removed before its reference is dropped, so the views no longer hold the
    // activity through them.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewLlWxPay.setOnClickListener(null);
    viewLlWxPay = null;
    viewLlBalance.setOnClickListener(null);
    viewLlBalance = null;
    viewLlAliPay.setOnClickListener(null);
    viewLlAliPay = null;
  }
}

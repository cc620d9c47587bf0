/*
 * Binds the title, tab strip and pager views of an OrderServiceActivity layout into the activity's
 * fields, and routes clicks on the back control to its no-argument onViewClicked. The one-argument
 * constructor searches the window's decor view, while the two-argument one searches any given
 * root. unbind undoes the binding and may run only once per instance.
 */
package com.lanritia.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.mine.R;
import com.flyco.tablayout.SlidingTabLayout;

public class OrderServiceActivity_ViewBinding implements Unbinder {
  private OrderServiceActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view2131493211;

  @UiThread
  public OrderServiceActivity_ViewBinding(OrderServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderServiceActivity_ViewBinding(final OrderServiceActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.stlOrder = Utils.findRequiredViewAsType(source, R.id.stl_order, "field 'stlOrder'", SlidingTabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
    // findRequiredView throws if ll_back is absent, and the description string names the binding
    // in that error.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131493211 = view;
    // The debouncing listener drops rapid repeat clicks, so the back action does not fire twice
    // from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.stlOrder = null;
    target.vpOrder = null;

    view2131493211.setOnClickListener(null);
    view2131493211 = null;
  }
}

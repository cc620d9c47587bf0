/*
 * Connects a ProfitActivity to its layout. The constructor looks up seven views by id and stores
 * them in the activity's fields. It then sends clicks on the back row and on the cash text to the
 * activity's single onViewClicked handler. The two clickable views are kept in fields so that
 * unbind can detach their listeners. unbind must be called only once, and after it the activity's
 * view fields are null.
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

public class ProfitActivity_ViewBinding implements Unbinder {
  private ProfitActivity target;

  private View view3634;

  private View view3640;

  /**
   * ProfitActivity_ViewBinding
   * @param target target
   */
  @UiThread
  public ProfitActivity_ViewBinding(ProfitActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * ProfitActivity_ViewBinding
   * @param target target
   * @param source source
   */
  @UiThread
  public ProfitActivity_ViewBinding(final ProfitActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type, and the quoted text
    // names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tvType3'", TextView.class);
    target.stlProfit = Utils.findRequiredViewAsType(source, R.id.stl_profit, "field 'stlProfit'", SlidingTabLayout.class);
    target.vpProfit = Utils.findRequiredViewAsType(source, R.id.vp_profit, "field 'vpProfit'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view3634 = view;
    // The debouncing listener drops a rapid repeat click before passing the view on, and the
    // shared handler tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash, "method 'onViewClicked'");
    view3640 = view;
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
    ProfitActivity target = this.target;
    // A second call fails here rather than dereferencing listener fields that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvIntegral = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvType3 = null;
    target.stlProfit = null;
    target.vpProfit = null;

    view3634.setOnClickListener(null);
    view3634 = null;
    view3640.setOnClickListener(null);
    view3640 = null;
  }
}

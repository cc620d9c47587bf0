/*
 * Binds IntegralActivity's title, points total, tab strip and pager to the layout, and sends
 * back-row clicks to onViewClicked. unbind nulls all four fields and removes the listener, and may
 * run only once.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.lanritia.lxkj.mine.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  private View viewLlBack;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // Uses the window's decor view as the root, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // Looked up by type, so the layout must hold a SlidingTabLayout under stl_integral; a plain
    // tab view would throw here.
    target.stlIntegral = Utils.findRequiredViewAsType(source, R.id.stl_integral, "field 'stlIntegral'", SlidingTabLayout.class);
    target.vpIntegral = Utils.findRequiredViewAsType(source, R.id.vp_integral, "field 'vpIntegral'", ViewPager.class);
    // The back row is the only clickable view, so it is the only one kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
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
    IntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than touch already-nulled fields.
    this.target = null;

    target.titleText = null;
    target.tvIntegral = null;
    target.stlIntegral = null;
    target.vpIntegral = null;

    // Removing the listener keeps a late click from calling into the activity after unbind.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}

/*
 * Binds LogisticsActivity's title, product image, name, carrier, waybill number and track list to
 * the layout, and sends back-row clicks to onViewClicked. unbind nulls all six fields and removes
 * the listener, and may be called only once.
 */
package com.lanritia.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.mine.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  private View viewLlBack;

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // Searches the whole decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // Each lookup throws if the id is absent or of another type; for example, iv_product must be
    // an ImageView for the image load to target it.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The track list must be a RecyclerView, because the activity gives it a layout manager and an
    // adapter.
    target.rvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rvRecycle'", RecyclerView.class);
    // The back row is the only click target on this screen.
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
    LogisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw at the guard.
    this.target = null;

    target.titleText = null;
    target.ivProduct = null;
    target.tvName = null;
    target.tvCompany = null;
    target.tvNum = null;
    target.rvRecycle = null;

    // Removing the listener frees the anonymous class's reference to the activity.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}

/*
 * Connects StudyActivity to its layout. The constructor fills the title, empty view, list and
 * refresh layout fields by id and routes clicks on the back area to onViewClicked; unbind clears
 * them. The one-argument form searches the activity's decor view.
 */
package com.lanritia.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyActivity_ViewBinding implements Unbinder {
  private StudyActivity target;

  private View viewLlBack;

  @UiThread
  public StudyActivity_ViewBinding(StudyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyActivity_ViewBinding(final StudyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    target.rvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rvRecycle'", RecyclerView.class);
    target.srlRecycle = Utils.findRequiredViewAsType(source, R.id.srl_recycle, "field 'srlRecycle'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    // The debouncing listener drops a click that comes while an earlier one is still pending, so a
    // double tap finishes only once.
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
    StudyActivity target = this.target;
    // A second unbind throws; nulling target right after keeps that check true.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rlNull = null;
    target.rvRecycle = null;
    target.srlRecycle = null;

    // Removing the listener stops the back view from holding the activity.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}

/*
 * Binds HelpActivity's title and question list to the layout and sends back-row clicks to
 * onViewClicked. unbind nulls both fields and removes the listener, and a second call throws.
 */
package com.lanritia.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.mine.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View viewLlBack;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // Searches the activity's decor view, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The layout must contain rv_help as a RecyclerView, or this lookup throws before initView can
    // attach the adapter.
    target.rvHelp = Utils.findRequiredViewAsType(source, R.id.rv_help, "field 'rvHelp'", RecyclerView.class);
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
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target afterwards marks the binding as cleared.
    this.target = null;

    target.titleText = null;
    target.rvHelp = null;

    // Detaching the listener means a late click can no longer reach the activity after its fields
    // are nulled.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}

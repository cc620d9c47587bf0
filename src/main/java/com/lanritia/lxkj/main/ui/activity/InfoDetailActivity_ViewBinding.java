/*
 * Binds InfoDetailActivity's header title, item title, time text and web view from a view tree
 * into its fields, and routes back-row taps to onViewClicked; unbind nulls those fields and
 * detaches the listener.
 */
package com.lanritia.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.main.R;

public class InfoDetailActivity_ViewBinding implements Unbinder {
  private InfoDetailActivity target;

  private View viewLlBack;

  @UiThread
  public InfoDetailActivity_ViewBinding(InfoDetailActivity target) {
    // Looks views up from the window's decor view, which holds the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoDetailActivity_ViewBinding(final InfoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Throws if wv_info is missing or is not a WebView; the quoted text names the field in that
    // error.
    target.wvInfo = Utils.findRequiredViewAsType(source, R.id.wv_info, "field 'wvInfo'", WebView.class);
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
    InfoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.wvInfo = null;

    // The listener is removed before the reference is dropped, so the back row no longer points at
    // the activity.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}

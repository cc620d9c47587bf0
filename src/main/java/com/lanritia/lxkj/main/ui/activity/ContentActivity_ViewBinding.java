/*
 * Finds ContentActivity's title and content text views in a view tree, assigns them to its fields,
 * and sends back-row taps to onViewClicked; unbind clears these so the activity and its views are
 * no longer held here.
 */
package com.lanritia.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.main.R;

public class ContentActivity_ViewBinding implements Unbinder {
  private ContentActivity target;

  private View viewLlBack;

  @UiThread
  public ContentActivity_ViewBinding(ContentActivity target) {
    // Uses the decor view as the search root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentActivity_ViewBinding(final ContentActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so the screen is not asked to close twice.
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
    ContentActivity target = this.target;
    // Calling unbind a second time throws here rather than quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvContent = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}

/*
 * Binds the views of OrderOkActivity's layout to the activity and sends clicks on four of them to
 * its onViewClicked(View), which gets the clicked view so it can tell them apart by id. The
 * constructor looks up each view under the given root. It stores the title text and both image
 * views in the activity's fields, and keeps each clicked view in a field of its own. unbind later
 * uses those references to detach the listeners and null the fields, and it may run only once.
 */
package com.lanritia.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.mine.R;

public class OrderOkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private OrderOkActivity target;

  private View ivImage1ClickView;

  private View ivImage2ClickView;

  private View llBackClickView;

  private View tvReleaseClickView;

  @UiThread
  public OrderOkActivity_ViewBinding(OrderOkActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderOkActivity_ViewBinding(final OrderOkActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing or the view is not a TextView; the quoted
    // text names the field in that message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_image1, "field 'ivImage1' and method 'onViewClicked'");
    target.ivImage1 = Utils.castView(view, R.id.iv_image1, "field 'ivImage1'", ImageView.class);
    ivImage1ClickView = view;
    // The debouncing listener drops a click that arrives before an earlier debounced click has
    // been handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image2, "field 'ivImage2' and method 'onViewClicked'");
    target.ivImage2 = Utils.castView(view, R.id.iv_image2, "field 'ivImage2'", ImageView.class);
    ivImage2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back row and release button are only click targets, so no activity field is assigned for
    // them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'onViewClicked'");
    tvReleaseClickView = view;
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
    OrderOkActivity target = this.target;
    // Guards against a second unbind, since the click-view fields are already null after the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ivImage1 = null;
    target.ivImage2 = null;

    ivImage1ClickView.setOnClickListener(null);
    ivImage1ClickView = null;
    ivImage2ClickView.setOnClickListener(null);
    ivImage2ClickView = null;
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    tvReleaseClickView.setOnClickListener(null);
    tvReleaseClickView = null;
  }
}

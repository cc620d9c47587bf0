/*
 * Connects UpdateActivity to its layout. The constructor fills the six view fields by id and
 * routes clicks on the update button and the back area to onViewClicked. unbind clears the fields
 * and both listeners. The one-argument form searches the activity's decor view, so the content
 * view must be set first.
 */
package com.lanritia.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.mine.R;

public class UpdateActivity_ViewBinding implements Unbinder {
  private UpdateActivity target;

  private View viewBtnUpdate;

  private View viewLlBack;

  @UiThread
  public UpdateActivity_ViewBinding(UpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
    target.pbUpdate = Utils.findRequiredViewAsType(source, R.id.pb_update, "field 'pbUpdate'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    // The update button is both a field and a click target, so it is found once as a plain View
    // and later used for both.
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    // castView throws IllegalStateException when the view is not a Button; the same view is kept
    // uncast for unbind.
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    viewBtnUpdate = view;
    // The debouncing listener drops a click that comes while an earlier one is still pending,
    // which adds to the button being disabled on a tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    UpdateActivity target = this.target;
    // A second unbind throws; nulling target right after keeps that check true.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvVersion = null;
    target.tvNewVersion = null;
    target.pbUpdate = null;
    target.tvProgress = null;
    target.btnUpdate = null;

    // Removing both listeners stops the views from holding the activity after unbind.
    viewBtnUpdate.setOnClickListener(null);
    viewBtnUpdate = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}

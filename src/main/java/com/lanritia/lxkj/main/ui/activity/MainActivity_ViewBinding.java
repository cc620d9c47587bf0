/*
 * Connects MainActivity's four tab labels, order count badge and release button to their views.
 * Each tab label is found once, cast to TextView for its field and given a click listener; the
 * badge is only a field and the release button only a listener. Every listener calls the same
 * onViewClicked, which tells them apart by view id, and unbind clears fields and listeners once.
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

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each clickable view has its own field so unbind can detach its listener; the release button
   * has no activity field, so its field here is its only reference.
   */
  private View viewTvMainHall;

  private View viewTvMainStudy;

  private View viewTvMainInfo;

  private View viewTvMainMine;

  private View viewTvMainRelease;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click: the view is fetched once, then castView
    // throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_main_hall, "field 'tvMainHall' and method 'onViewClicked'");
    target.tvMainHall = Utils.castView(view, R.id.tv_main_hall, "field 'tvMainHall'", TextView.class);
    viewTvMainHall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_study, "field 'tvMainStudy' and method 'onViewClicked'");
    target.tvMainStudy = Utils.castView(view, R.id.tv_main_study, "field 'tvMainStudy'", TextView.class);
    viewTvMainStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_info, "field 'tvMainInfo' and method 'onViewClicked'");
    target.tvMainInfo = Utils.castView(view, R.id.tv_main_info, "field 'tvMainInfo'", TextView.class);
    viewTvMainInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_mine, "field 'tvMainMine' and method 'onViewClicked'");
    target.tvMainMine = Utils.castView(view, R.id.tv_main_mine, "field 'tvMainMine'", TextView.class);
    viewTvMainMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count badge takes no taps, so it is bound as a field only.
    target.tvMainCount = Utils.findRequiredViewAsType(source, R.id.tv_main_count, "field 'tvMainCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_main_release, "method 'onViewClicked'");
    viewTvMainRelease = view;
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
    MainActivity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainHall = null;
    target.tvMainStudy = null;
    target.tvMainInfo = null;
    target.tvMainMine = null;
    target.tvMainCount = null;

    // Listeners are removed so the views stop holding the activity through the anonymous listener
    // classes.
    viewTvMainHall.setOnClickListener(null);
    viewTvMainHall = null;
    viewTvMainStudy.setOnClickListener(null);
    viewTvMainStudy = null;
    viewTvMainInfo.setOnClickListener(null);
    viewTvMainInfo = null;
    viewTvMainMine.setOnClickListener(null);
    viewTvMainMine = null;
    viewTvMainRelease.setOnClickListener(null);
    viewTvMainRelease = null;
  }
}

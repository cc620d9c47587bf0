/*
 * Binds AddressEditActivity's views and clicks. The two-argument constructor looks up each
 * required view in the source by id and stores the ones the activity keeps in its fields. It
 * routes clicks on seven views to the one target.onViewClicked, which tells them apart by the view
 * passed in. The one-argument constructor uses the window's decor view as the source. Call unbind
 * once: it clears the fields and removes the listeners, and a second call throws.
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

import com.lanritia.lxkj.common.view.ClearEditText;
import com.lanritia.lxkj.mine.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  /**
   * These seven fields keep the clicked views so unbind can detach their listeners, including the
   * four (back, all, address row, locate) that the activity has no field for.
   */
  private View viewTvRight;

  private View viewIvDefault;

  private View viewTvSave;

  private View viewLlBack;

  private View viewLlAll;

  private View viewLlAddress;

  private View viewIvDingwei;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // This searches the whole window, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the string
    // names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast into the field, kept
    // for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // DebouncingOnClickListener ignores further clicks until a posted re-enable runs, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", ClearEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etSsqAddress = Utils.findRequiredViewAsType(source, R.id.et_ssq_address, "field 'etSsqAddress'", ClearEditText.class);
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_default, "field 'ivDefault' and method 'onViewClicked'");
    target.ivDefault = Utils.castView(view, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    viewIvDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetailedGps = Utils.findRequiredViewAsType(source, R.id.et_detailed_gps, "field 'etDetailedGps'", ClearEditText.class);
    // The back, whole-area, address-row and locate views have no activity field; each only gets
    // the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onViewClicked'");
    viewLlAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dingwei, "method 'onViewClicked'");
    viewIvDingwei = view;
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
    AddressEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above catches a repeat call.
    this.target = null;

    // Dropping these references lets the activity's views be collected after unbind.
    target.titleText = null;
    target.tvRight = null;
    target.etNickname = null;
    target.etPhone = null;
    target.etSsqAddress = null;
    target.etDetailedAddress = null;
    target.ivDefault = null;
    target.tvSave = null;
    target.etDetailedGps = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the target activity.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvDefault.setOnClickListener(null);
    viewIvDefault = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewLlAll.setOnClickListener(null);
    viewLlAll = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewIvDingwei.setOnClickListener(null);
    viewIvDingwei = null;
  }
}

/*
 * Binds the verification screen's fields and routes clicks on six views to one onViewClicked
 * handler, then undoes both in unbind. The constructor that takes a root view looks up each id.
 * The three image views are assigned to fields and also given click listeners, while back, the
 * industry row and submit only get listeners, since the activity has no fields for them. Every
 * listener is a DebouncingOnClickListener that forwards the clicked view, so the activity tells
 * taps apart by view id. Each clicked view is also kept here, and unbind clears the target first,
 * then nulls the seven fields, then removes the listeners.
 */
package com.lanritia.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.mine.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  private View viewIvIdcard1;

  private View viewIvIdcard2;

  private View viewIvQualifications;

  private View viewLlBack;

  private View viewRlIndustry;

  private View viewBtnSubmit;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // One lookup serves both the field and the listener: the view is found once, then cast to
    // ImageView for the field.
    view = Utils.findRequiredView(source, R.id.iv_idcard1, "field 'ivIdcard1' and method 'onViewClicked'");
    target.ivIdcard1 = Utils.castView(view, R.id.iv_idcard1, "field 'ivIdcard1'", ImageView.class);
    viewIvIdcard1 = view;
    // Forwards the view itself, so onViewClicked can dispatch on its id; the same handler is
    // shared by all six views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard2, "field 'ivIdcard2' and method 'onViewClicked'");
    target.ivIdcard2 = Utils.castView(view, R.id.iv_idcard2, "field 'ivIdcard2'", ImageView.class);
    viewIvIdcard2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qualifications, "field 'ivQualifications' and method 'onViewClicked'");
    target.ivQualifications = Utils.castView(view, R.id.iv_qualifications, "field 'ivQualifications'", ImageView.class);
    viewIvQualifications = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three fields have no click handler, so lookup and cast happen in one call.
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.etWorkingyears = Utils.findRequiredViewAsType(source, R.id.et_workingyears, "field 'etWorkingyears'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    // Back has no field in the activity, so the lookup message names only the method and the view
    // is kept only in viewLlBack.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_industry, "method 'onViewClicked'");
    viewRlIndustry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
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
    AuthenticationActivity target = this.target;
    // A repeat call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ivIdcard1 = null;
    target.ivIdcard2 = null;
    target.ivQualifications = null;
    target.tvIndustry = null;
    target.etWorkingyears = null;
    target.etAge = null;

    // Listeners are removed through the views kept here, since back, the industry row and submit
    // have no field on the target to reach them by.
    viewIvIdcard1.setOnClickListener(null);
    viewIvIdcard1 = null;
    viewIvIdcard2.setOnClickListener(null);
    viewIvIdcard2 = null;
    viewIvQualifications.setOnClickListener(null);
    viewIvQualifications = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewRlIndustry.setOnClickListener(null);
    viewRlIndustry = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}

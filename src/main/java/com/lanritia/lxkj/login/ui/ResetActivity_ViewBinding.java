package com.lanritia.lxkj.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.common.view.ClearEditText;
import com.lanritia.lxkj.login.R;

/**
 * Binds the reset screen's title, phone, code and password fields and the code button from the
 * layout. It sends clicks on the code button, the back row and the reset button to one
 * onViewClicked. unbind nulls the fields, removes all three listeners, and throws if called again.
 */
public class ResetActivity_ViewBinding implements Unbinder {
  private ResetActivity target;

  /**
   * These keep the clicked views so that unbind can remove their listeners afterwards.
   */
  private View viewTvResetGetCode;

  private View viewLlBack;

  private View viewBtnReset;

  @UiThread
  public ResetActivity_ViewBinding(ResetActivity target) {
    // Looks the views up from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetActivity_ViewBinding(final ResetActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.etResetMobile = Utils.findRequiredViewAsType(source, R.id.et_reset_mobile, "field 'etResetMobile'", ClearEditText.class);
    target.etResetYzm = Utils.findRequiredViewAsType(source, R.id.et_reset_yzm, "field 'etResetYzm'", ClearEditText.class);
    // The code button is both a field, so the countdown can change its text, and a click target.
    view = Utils.findRequiredView(source, R.id.tv_reset_getCode, "field 'tvResetGetCode' and method 'onViewClicked'");
    target.tvResetGetCode = Utils.castView(view, R.id.tv_reset_getCode, "field 'tvResetGetCode'", TextView.class);
    viewTvResetGetCode = view;
    // The debouncing listener swallows a second tap in quick succession, which keeps a double tap
    // from sending two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etResetPwd = Utils.findRequiredViewAsType(source, R.id.et_reset_pwd, "field 'etResetPwd'", ClearEditText.class);
    // Back and reset are click-only and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    viewBtnReset = view;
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
    ResetActivity target = this.target;
    // The first unbind clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so that the activity drops its view references.
    target.titleText = null;
    target.etResetMobile = null;
    target.etResetYzm = null;
    target.tvResetGetCode = null;
    target.etResetPwd = null;

    // Removes each of the three listeners set in the constructor.
    viewTvResetGetCode.setOnClickListener(null);
    viewTvResetGetCode = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
  }
}

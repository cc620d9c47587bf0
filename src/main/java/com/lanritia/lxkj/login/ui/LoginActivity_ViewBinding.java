/*
 * Binds LoginActivity's widget fields from a root view and sends clicks on thirteen views to its
 * one onViewClicked handler. Each clicked view is also kept in its own field, so unbind can detach
 * its listener later. unbind clears the activity fields and these references once. Views that only
 * take clicks, such as iv_black or btn_login, have no activity field, and etLoginMobile, clYzm,
 * etLoginPwd and clPwd get no listener.
 */
package com.lanritia.lxkj.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.common.view.ClearEditText;
import com.lanritia.lxkj.login.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here marks the binding as already undone.
   */
  private LoginActivity target;

  private View viewEtYzm;

  private View viewTvGetCode;

  private View viewTvRegister;

  private View viewTvForget;

  private View viewTvLoginYzm;

  private View viewTvLoginPwd;

  private View viewIvIsSelect;

  private View viewIvBlack;

  private View viewTvAgreement;

  private View viewTvPrivacy;

  private View viewBtnLogin;

  private View viewTvQq;

  private View viewTvWx;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks up views under the window's decor view, so the layout must already be set on the
    // activity or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is missing or has another
    // type, so every bound id must exist in the layout.
    target.etLoginMobile = Utils.findRequiredViewAsType(source, R.id.et_login_mobile, "field 'etLoginMobile'", ClearEditText.class);
    // Views that are both a field and a click target are looked up once, cast into the activity
    // field, and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.et_yzm, "field 'etYzm' and method 'onViewClicked'");
    target.etYzm = Utils.castView(view, R.id.et_yzm, "field 'etYzm'", ClearEditText.class);
    viewEtYzm = view;
    // DebouncingOnClickListener ignores rapid repeat taps; every listener forwards the clicked
    // view, and the activity dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clYzm = Utils.findRequiredViewAsType(source, R.id.cl_yzm, "field 'clYzm'", ConstraintLayout.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", ClearEditText.class);
    target.clPwd = Utils.findRequiredViewAsType(source, R.id.cl_pwd, "field 'clPwd'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    viewTvForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_yzm, "field 'tvLoginYzm' and method 'onViewClicked'");
    target.tvLoginYzm = Utils.castView(view, R.id.tv_login_yzm, "field 'tvLoginYzm'", TextView.class);
    viewTvLoginYzm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_pwd, "field 'tvLoginPwd' and method 'onViewClicked'");
    target.tvLoginPwd = Utils.castView(view, R.id.tv_login_pwd, "field 'tvLoginPwd'", TextView.class);
    viewTvLoginPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_isSelect, "field 'ivIsSelect' and method 'onViewClicked'");
    target.ivIsSelect = Utils.castView(view, R.id.iv_isSelect, "field 'ivIsSelect'", ImageView.class);
    viewIvIsSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity has no field for this view, so this reference exists only to remove its
    // listener later.
    view = Utils.findRequiredView(source, R.id.iv_black, "method 'onViewClicked'");
    viewIvBlack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    viewTvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onViewClicked'");
    viewTvQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "method 'onViewClicked'");
    viewTvWx = view;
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
    LoginActivity target = this.target;
    // A second unbind throws instead of running on references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding; any later use of
    // them throws NullPointerException.
    target.etLoginMobile = null;
    target.etYzm = null;
    target.tvGetCode = null;
    target.clYzm = null;
    target.etLoginPwd = null;
    target.clPwd = null;
    target.tvRegister = null;
    target.tvForget = null;
    target.tvLoginYzm = null;
    target.tvLoginPwd = null;
    target.ivIsSelect = null;

    // Each listener is removed before the reference is dropped, so the views no longer point back
    // to the activity through the anonymous listeners.
    viewEtYzm.setOnClickListener(null);
    viewEtYzm = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvForget.setOnClickListener(null);
    viewTvForget = null;
    viewTvLoginYzm.setOnClickListener(null);
    viewTvLoginYzm = null;
    viewTvLoginPwd.setOnClickListener(null);
    viewTvLoginPwd = null;
    viewIvIsSelect.setOnClickListener(null);
    viewIvIsSelect = null;
    viewIvBlack.setOnClickListener(null);
    viewIvBlack = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvQq.setOnClickListener(null);
    viewTvQq = null;
    viewTvWx.setOnClickListener(null);
    viewTvWx = null;
  }
}

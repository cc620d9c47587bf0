/*
 * Connects LoginBindingActivity to its views. The constructor looks up each required view by id,
 * assigns the activity's fields and routes clicks on six views to onViewClicked through debouncing
 * listeners. It keeps those six clickable views so that unbind can detach their listeners and null
 * every field. unbind can succeed only once.
 */
package com.lanritia.lxkj.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.common.view.ClearEditText;
import com.lanritia.lxkj.login.R;

public class LoginBindingActivity_ViewBinding implements Unbinder {
  /**
   * The target is set to null by unbind, which is how a second unbind call is detected.
   */
  private LoginBindingActivity target;

  /**
   * This and the next five fields each hold one clickable view found in the constructor, so that
   * unbind can remove its listener.
   */
  private View view2131493486;

  private View view2131493143;

  private View view2131492953;

  private View view2131493441;

  private View view2131493482;

  private View view2131493179;

  @UiThread
  public LoginBindingActivity_ViewBinding(LoginBindingActivity target) {
    // The single-argument form searches the activity's window decor view, so it needs the content
    // view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginBindingActivity_ViewBinding(final LoginBindingActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when a view with this id is
    // missing or has the wrong type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.etRegisterMobile = Utils.findRequiredViewAsType(source, R.id.et_register_mobile, "field 'etRegisterMobile'", ClearEditText.class);
    target.etRegisterYzm = Utils.findRequiredViewAsType(source, R.id.et_register_yzm, "field 'etRegisterYzm'", ClearEditText.class);
    // A view that is both a field and a click target is found once, cast for the field and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_register_getCode, "field 'tvRegisterGetCode' and method 'onViewClicked'");
    target.tvRegisterGetCode = Utils.castView(view, R.id.tv_register_getCode, "field 'tvRegisterGetCode'", TextView.class);
    view2131493486 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the clicked view to
    // the activity's single handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRegisterInvitation = Utils.findRequiredViewAsType(source, R.id.et_register_invitation, "field 'etRegisterInvitation'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    view2131492953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_isSelect, "field 'ivIsSelect' and method 'onViewClicked'");
    target.ivIsSelect = Utils.castView(view, R.id.iv_isSelect, "field 'ivIsSelect'", ImageView.class);
    view2131493143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement, privacy and back views get only a listener, with no activity field.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    view2131493441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    view2131493482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131493179 = view;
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
    LoginBindingActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.etRegisterMobile = null;
    target.etRegisterYzm = null;
    target.tvRegisterGetCode = null;
    target.etRegisterInvitation = null;
    target.btnRegister = null;
    target.ivIsSelect = null;

    // Removing the listeners stops later clicks from reaching the activity after its fields were
    // nulled.
    view2131493486.setOnClickListener(null);
    view2131493486 = null;
    view2131492953.setOnClickListener(null);
    view2131492953 = null;
    view2131493143.setOnClickListener(null);
    view2131493143 = null;
    view2131493441.setOnClickListener(null);
    view2131493441 = null;
    view2131493482.setOnClickListener(null);
    view2131493482 = null;
    view2131493179.setOnClickListener(null);
    view2131493179 = null;
  }
}

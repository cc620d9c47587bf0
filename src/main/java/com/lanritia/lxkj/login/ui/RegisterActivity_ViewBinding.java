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

/**
 * Fills the register screen's fields from the layout: the title, four ClearEditText inputs, the
 * code button, the register button and the checkbox image. It wires six views to a single
 * onViewClicked, which has to tell them apart by view id. unbind nulls every field, removes every
 * listener it set, and throws on a second call.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * References to the clicked views are kept only so that unbind can remove their listeners.
   */
  private View viewTvRegisterGetCode;

  private View viewBtnRegister;

  private View viewIvIsSelect;

  private View viewTvAgreement;

  private View viewTvPrivacy;

  private View viewLlBack;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view covers the whole window, so every id in the layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // Each input must exist and be a ClearEditText; otherwise this throws with the quoted field
    // name.
    target.etRegisterMobile = Utils.findRequiredViewAsType(source, R.id.et_register_mobile, "field 'etRegisterMobile'", ClearEditText.class);
    target.etRegisterPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etRegisterPwd'", ClearEditText.class);
    target.etRegisterYzm = Utils.findRequiredViewAsType(source, R.id.et_register_yzm, "field 'etRegisterYzm'", ClearEditText.class);
    // The view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_register_getCode, "field 'tvRegisterGetCode' and method 'onViewClicked'");
    target.tvRegisterGetCode = Utils.castView(view, R.id.tv_register_getCode, "field 'tvRegisterGetCode'", TextView.class);
    viewTvRegisterGetCode = view;
    // All six listeners call the same onViewClicked with the clicked view, so the activity must
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These inputs are field-only because typing in them needs no click handling.
    target.etRegisterInvitation = Utils.findRequiredViewAsType(source, R.id.et_register_invitation, "field 'etRegisterInvitation'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox image is both bound and clickable, so onViewClicked can toggle it and then read
    // its state.
    view = Utils.findRequiredView(source, R.id.iv_isSelect, "field 'ivIsSelect' and method 'onViewClicked'");
    target.ivIsSelect = Utils.castView(view, R.id.iv_isSelect, "field 'ivIsSelect'", ImageView.class);
    viewIvIsSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOkPwd = Utils.findRequiredViewAsType(source, R.id.et_ok_pwd, "field 'etOkPwd'", ClearEditText.class);
    // Agreement, privacy and back are clickable but not stored on the activity, so only their
    // listener references are kept.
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
    RegisterActivity target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each bound field so the activity no longer reaches views after unbinding.
    target.titleText = null;
    target.etRegisterMobile = null;
    target.etRegisterPwd = null;
    target.etRegisterYzm = null;
    target.tvRegisterGetCode = null;
    target.etRegisterInvitation = null;
    target.btnRegister = null;
    target.ivIsSelect = null;
    target.etOkPwd = null;

    // Every view given a listener in the constructor has it removed here, in the same set of six.
    viewTvRegisterGetCode.setOnClickListener(null);
    viewTvRegisterGetCode = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewIvIsSelect.setOnClickListener(null);
    viewIvIsSelect = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}

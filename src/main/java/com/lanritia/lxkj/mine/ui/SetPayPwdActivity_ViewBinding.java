/*
 * Connects SetPayPwdActivity to its layout. The constructor fills the four view fields by id and
 * routes clicks on the back area and the submit button to onViewClicked; unbind undoes both. The
 * one-argument constructor searches the activity's decor view, so the content view must already be
 * set.
 */
package com.lanritia.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.mine.R;

public class SetPayPwdActivity_ViewBinding implements Unbinder {
  private SetPayPwdActivity target;

  private View viewLlBack;

  private View viewBtnSubmit;

  @UiThread
  public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPwdActivity_ViewBinding(final SetPayPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // has another type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etNewPwd2 = Utils.findRequiredViewAsType(source, R.id.et_new_pwd2, "field 'etNewPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    // DebouncingOnClickListener drops a click that comes while an earlier one is still pending, so
    // a fast double tap on submit sends one request.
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
    SetPayPwdActivity target = this.target;
    // A second unbind throws instead of clearing again; target is nulled right after so that this
    // check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etNewPwd2 = null;

    // The kept views lose their listeners so that they no longer hold a reference to the activity.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}

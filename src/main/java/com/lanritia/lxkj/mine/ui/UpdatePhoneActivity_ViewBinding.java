/*
 * Connects UpdatePhoneActivity to its layout. It finds each required view by id in a source view
 * and stores it in the activity's fields. Clicks on the two code labels, the submit button and the
 * back area are routed to onViewClicked. The four clickable views are also kept in this object's
 * own fields so that unbind can detach their listeners. unbind clears every activity field and
 * listener, and it can run only once.
 */
package com.lanritia.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.mine.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  private View view7f0c02da;

  private View view7f0c02d8;

  private View view7f0c005a;

  private View view7f0c015b;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is absent from the source view, so the layout must
    // contain every view listed here.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_old_getCode, "field 'tvOldGetCode' and method 'onViewClicked'");
    target.tvOldGetCode = Utils.castView(view, R.id.tv_old_getCode, "field 'tvOldGetCode'", TextView.class);
    view7f0c02da = view;
    // DebouncingOnClickListener ignores a click that follows too closely on another, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOldYzm = Utils.findRequiredViewAsType(source, R.id.et_old_yzm, "field 'etOldYzm'", EditText.class);
    target.tvOldMobile = Utils.findRequiredViewAsType(source, R.id.tv_old_mobile, "field 'tvOldMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_new_getCode, "field 'tvNewGetCode' and method 'onViewClicked'");
    target.tvNewGetCode = Utils.castView(view, R.id.tv_new_getCode, "field 'tvNewGetCode'", TextView.class);
    view7f0c02d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNewYzm = Utils.findRequiredViewAsType(source, R.id.et_new_yzm, "field 'etNewYzm'", EditText.class);
    target.etNewMobile = Utils.findRequiredViewAsType(source, R.id.et_new_mobile, "field 'etNewMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f0c005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back area has no activity field; it is bound only for its click and is kept in
    // view7f0c015b for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0c015b = view;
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
    UpdatePhoneActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvOldGetCode = null;
    target.etOldYzm = null;
    target.tvOldMobile = null;
    target.tvNewGetCode = null;
    target.etNewYzm = null;
    target.etNewMobile = null;
    target.btnSubmit = null;

    // Listeners are removed from the held views so that those views no longer reference the
    // activity.
    view7f0c02da.setOnClickListener(null);
    view7f0c02da = null;
    view7f0c02d8.setOnClickListener(null);
    view7f0c02d8 = null;
    view7f0c005a.setOnClickListener(null);
    view7f0c005a = null;
    view7f0c015b.setOnClickListener(null);
    view7f0c015b = null;
  }
}

/*
 * Binds PerfectInfoActivity's title, head image and four text-entry fields to views in its layout
 * with ButterKnife utilities. Taps on the back, submit, sex, head and phone views are routed to
 * the activity's onViewClicked. Each clickable view is stored in its own field so unbind can
 * remove its listener. unbind also clears the activity's view fields and throws if called a second
 * time.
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

public class PerfectInfoActivity_ViewBinding implements Unbinder {
  private PerfectInfoActivity target;

  private View view2131493211;

  private View view2131493420;

  private View view2131493470;

  private View view2131493486;

  private View view2131493489;

  @UiThread
  public PerfectInfoActivity_ViewBinding(PerfectInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectInfoActivity_ViewBinding(final PerfectInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The image and edit fields are lookups only; none of them gets a click listener.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nickName, "field 'etNickName'", EditText.class);
    target.etSex = Utils.findRequiredViewAsType(source, R.id.et_sex, "field 'etSex'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // These five views have no field in the activity and are bound only for clicks. Each uses a
    // debouncing listener that forwards to the single onViewClicked, which tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131493211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131493420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
    view2131493489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onViewClicked'");
    view2131493470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
    view2131493486 = view;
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
    PerfectInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check above.
    this.target = null;

    target.titleText = null;
    target.ivHead = null;
    target.etNickName = null;
    target.etSex = null;
    target.etPhone = null;
    target.etName = null;

    // Each stored view has its listener removed and its reference dropped, so the views no longer
    // reach the activity.
    view2131493211.setOnClickListener(null);
    view2131493211 = null;
    view2131493420.setOnClickListener(null);
    view2131493420 = null;
    view2131493489.setOnClickListener(null);
    view2131493489 = null;
    view2131493470.setOnClickListener(null);
    view2131493470 = null;
    view2131493486.setOnClickListener(null);
    view2131493486 = null;
  }
}

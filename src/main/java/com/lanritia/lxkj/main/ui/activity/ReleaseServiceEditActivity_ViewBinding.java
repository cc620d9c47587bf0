/*
 * Binds a ReleaseServiceEditActivity to its views: ten plain fields plus a release view that is
 * both a field and a click target. Clicks on release, back and the industry row all go to the same
 * onViewClicked, which has to tell them apart by view id. The three clickable views are held here
 * only so unbind can strip their listeners after clearing the activity's fields.
 */
package com.lanritia.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.main.R;

public class ReleaseServiceEditActivity_ViewBinding implements Unbinder {
  private ReleaseServiceEditActivity target;

  /**
   * Kept only so unbind can remove the listener; of the three clickable views, the activity keeps
   * only tv_release as a field.
   */
  private View viewTvRelease;

  private View viewLlBack;

  private View viewRlIndustry;

  @UiThread
  public ReleaseServiceEditActivity_ViewBinding(ReleaseServiceEditActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseServiceEditActivity_ViewBinding(final ReleaseServiceEditActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes the lookup throw IllegalStateException, with
    // the quoted field name in the message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.ivReleaseService = Utils.findRequiredViewAsType(source, R.id.iv_releaseService, "field 'ivReleaseService'", ImageView.class);
    target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'rvBanner'", RecyclerView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etName2 = Utils.findRequiredViewAsType(source, R.id.et_name2, "field 'etName2'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
    // tv_release is found once as a plain View so that the same instance is both cast into the
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    // castView throws when the found view is not a TextView.
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    viewTvRelease = view;
    // The debouncing listener drops a repeat tap that lands before its posted re-enable runs; the
    // flag is shared with every other bound view.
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
    view = Utils.findRequiredView(source, R.id.rl_industry, "method 'onViewClicked'");
    viewRlIndustry = view;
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
    ReleaseServiceEditActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so that any later call sees null and throws.
    this.target = null;

    target.titleText = null;
    target.ivReleaseService = null;
    target.rvBanner = null;
    target.etName = null;
    target.etName2 = null;
    target.etPrice = null;
    target.tvIndustry = null;
    target.etInfo = null;
    target.etDetail = null;
    target.rvDetail = null;
    target.tvRelease = null;

    // Listeners are detached because each one captures the activity through target.
    viewTvRelease.setOnClickListener(null);
    viewTvRelease = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewRlIndustry.setOnClickListener(null);
    viewRlIndustry = null;
  }
}

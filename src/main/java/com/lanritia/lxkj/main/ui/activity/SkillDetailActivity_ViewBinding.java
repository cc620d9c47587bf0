/*
 * Binds a SkillDetailActivity to its title, its right-hand action view and three pairs of skill
 * WebView and ImageView. The action view and the back row both forward clicks to one
 * onViewClicked. These two views are also kept here so unbind can remove their listeners after
 * nulling the activity's fields.
 */
package com.lanritia.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.main.R;

public class SkillDetailActivity_ViewBinding implements Unbinder {
  private SkillDetailActivity target;

  /**
   * Held only for unbind; the activity's own tvRight field points to the same view.
   */
  private View viewTvRight;

  private View viewLlBack;

  @UiThread
  public SkillDetailActivity_ViewBinding(SkillDetailActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillDetailActivity_ViewBinding(final SkillDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // Found once as a plain View so the same instance gets cast into tvRight and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three skill blocks are looked up in order; each is required, so a missing one throws
    // IllegalStateException naming its field.
    target.wvSkill1 = Utils.findRequiredViewAsType(source, R.id.wv_skill_1, "field 'wvSkill1'", WebView.class);
    target.ivSkill1 = Utils.findRequiredViewAsType(source, R.id.iv_skill_1, "field 'ivSkill1'", ImageView.class);
    target.wvSkill2 = Utils.findRequiredViewAsType(source, R.id.wv_skill_2, "field 'wvSkill2'", WebView.class);
    target.ivSkill2 = Utils.findRequiredViewAsType(source, R.id.iv_skill_2, "field 'ivSkill2'", ImageView.class);
    target.wvSkill3 = Utils.findRequiredViewAsType(source, R.id.wv_skill_3, "field 'wvSkill3'", WebView.class);
    target.ivSkill3 = Utils.findRequiredViewAsType(source, R.id.iv_skill_3, "field 'ivSkill3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    // The debouncing listener drops a second tap that comes before its posted re-enable; the flag
    // is shared across all bound views.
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
    SkillDetailActivity target = this.target;
    // A second unbind throws; this.target is cleared right after, so the check catches every
    // repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvRight = null;
    target.wvSkill1 = null;
    target.ivSkill1 = null;
    target.wvSkill2 = null;
    target.ivSkill2 = null;
    target.wvSkill3 = null;
    target.ivSkill3 = null;

    // Detaching the listeners drops the references they hold to the activity.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}

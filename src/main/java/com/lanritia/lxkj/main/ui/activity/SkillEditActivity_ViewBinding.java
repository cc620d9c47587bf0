/*
 * Binds a SkillEditActivity to its title view, the title input and three content inputs. The back
 * row and the release view both forward clicks to the activity's onViewClicked. Those two views
 * are held here so unbind can detach their listeners once it has nulled the activity's fields.
 */
package com.lanritia.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.main.R;

public class SkillEditActivity_ViewBinding implements Unbinder {
  private SkillEditActivity target;

  /**
   * Kept only for unbind, because the activity has no field for these two clickable views.
   */
  private View viewLlBack;

  private View viewTvRelease;

  @UiThread
  public SkillEditActivity_ViewBinding(SkillEditActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillEditActivity_ViewBinding(final SkillEditActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with the quoted field name if the id is absent or
    // the view is of another class.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent1 = Utils.findRequiredViewAsType(source, R.id.et_content1, "field 'etContent1'", EditText.class);
    target.etContent2 = Utils.findRequiredViewAsType(source, R.id.et_content2, "field 'etContent2'", EditText.class);
    target.etContent3 = Utils.findRequiredViewAsType(source, R.id.et_content3, "field 'etContent3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    // Debounced: a repeat tap before the shared flag is re-enabled on the next message-loop turn
    // is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'onViewClicked'");
    viewTvRelease = view;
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
    SkillEditActivity target = this.target;
    // Calling unbind twice throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.etTitle = null;
    target.etContent1 = null;
    target.etContent2 = null;
    target.etContent3 = null;

    // Listeners are removed so the views stop referencing the activity through target.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvRelease.setOnClickListener(null);
    viewTvRelease = null;
  }
}

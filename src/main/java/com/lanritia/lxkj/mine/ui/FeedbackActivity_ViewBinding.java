/*
 * Binds FeedbackActivity's title and feedback box to the layout, and sends clicks on the back row
 * and the submit button to one handler, onViewClicked, which tells them apart by view id. unbind
 * nulls the fields and removes both listeners, and may run only once.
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

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View viewLlBack;

  private View viewBtnSubmit;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the activity's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // Throws if et_feedback is absent or is not an EditText; the activity reads its text on
    // submit.
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same handler serves both clickable views; the id check in onViewClicked picks close or
    // submit.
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
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as cleared, so a repeated unbind throws instead of running
    // twice.
    this.target = null;

    target.titleText = null;
    target.etFeedback = null;

    // Detaching the listeners stops clicks from reaching an activity whose fields are now null.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}

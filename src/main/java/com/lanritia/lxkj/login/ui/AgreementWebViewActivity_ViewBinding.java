package com.lanritia.lxkj.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.login.R;

/**
 * Binds the title text and the WebView fields of the activity, and sends clicks on the back row to
 * onViewClicked. unbind reverses both steps and throws if it is called a second time.
 */
public class AgreementWebViewActivity_ViewBinding implements Unbinder {
  private AgreementWebViewActivity target;

  private View viewLlBack;

  @UiThread
  public AgreementWebViewActivity_ViewBinding(AgreementWebViewActivity target) {
    // Uses the window's decor view as the root in which the views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementWebViewActivity_ViewBinding(final AgreementWebViewActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has the wrong type, and the quoted text names the field in
    // that message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.wvAgreement = Utils.findRequiredViewAsType(source, R.id.wv_agreement, "field 'wvAgreement'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    // The debouncing listener ignores a second click that arrives in quick succession.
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
    AgreementWebViewActivity target = this.target;
    // Clearing target first makes a second unbind fail here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.wvAgreement = null;

    // Removes the listener so the view no longer holds the activity through it.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}

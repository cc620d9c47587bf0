/*
 * Wires CityActivity to its views: it looks up the title text and city list in a view tree, stores
 * them in the activity's fields, and routes taps on the back row to onViewClicked; unbind reverses
 * all of it and may run only once.
 */
package com.lanritia.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.main.R;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  /**
   * Held only so unbind can take the back row's click listener off again.
   */
  private View viewLlBack;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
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
    CityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rvCity = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}

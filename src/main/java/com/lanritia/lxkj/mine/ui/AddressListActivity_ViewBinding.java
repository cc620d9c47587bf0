/*
 * Binds the address list activity's views and click handlers by id, and releases them in unbind.
 * The two-argument constructor looks up the title, the RecyclerView and the empty-state layout in
 * the given root, and routes clicks on the back and add views to onViewClicked through debouncing
 * listeners. The one-argument form uses the window's decor view as that root. The clicked views
 * are kept here so unbind can detach their listeners, and unbind nulls the target first.
 */
package com.lanritia.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.mine.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View viewLlBack;

  private View viewTvAdd;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Uses the decor view as root, so the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rvRecycle'", RecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    // Back and add have no fields in the activity, only the click handler, so they are held here
    // just to clear their listeners later.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    viewTvAdd = view;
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
    AddressListActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rvRecycle = null;
    target.rlNull = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}

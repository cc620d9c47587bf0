/*
 * Binds RecommendUserFragment's three @BindView fields to views found by id and type in the
 * inflated layout, and sets them back to null on unbind.
 */
package com.lanritia.lxkj.mine.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanritia.lxkj.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendUserFragment_ViewBinding implements Unbinder {
  private RecommendUserFragment target;

  @UiThread
  public RecommendUserFragment_ViewBinding(RecommendUserFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view's type differs, so the fragment's
    // layout must define all three views.
    target.rvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rvRecycle'", RecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    target.srlRecycle = Utils.findRequiredViewAsType(source, R.id.srl_recycle, "field 'srlRecycle'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendUserFragment target = this.target;
    // A repeated unbind throws; clearing the stored target first means this binding no longer
    // keeps the fragment reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecycle = null;
    target.rlNull = null;
    target.srlRecycle = null;
  }
}

/*
 * Assigns the three views InfoItemFragment needs from its inflated layout, throwing if an id is
 * missing or the view has another type. On unbind it sets those fields back to null, which is why
 * the fragment's reply handler checks rlNull for null.
 */
package com.lanritia.lxkj.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanritia.lxkj.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InfoItemFragment_ViewBinding implements Unbinder {
    private InfoItemFragment target;

    @UiThread
    public InfoItemFragment_ViewBinding(InfoItemFragment target, View source) {
        this.target = target;

        target.rvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'rvRecycle'", RecyclerView.class);
        target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
        target.srlRecycle = Utils.findRequiredViewAsType(source, R.id.srl_recycle, "field 'srlRecycle'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of running again.
        this.target = null;

        target.rvRecycle = null;
        target.rlNull = null;
        target.srlRecycle = null;
    }
}

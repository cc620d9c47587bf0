/*
 * Binds HallFragment's views by id when it is constructed and attaches debounced click listeners
 * to the city label and the message icon, both forwarding to onViewClicked. unbind reverses this
 * by nulling the fragment's view fields and detaching those listeners, which is why HallFragment's
 * reply handler checks tvHorn for null.
 */
package com.lanritia.lxkj.main.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HallFragment_ViewBinding implements Unbinder {
    private HallFragment target;

    /**
     * Kept so unbind can detach the click listeners it set on these two views.
     */
    private View view2131493550;
    private View view2131493175;

    @UiThread
    public HallFragment_ViewBinding(final HallFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id, so a missing view fails at bind time
        // rather than later.
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        view2131493550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
        target.tvHorn = Utils.findRequiredViewAsType(source, R.id.tv_horn, "field 'tvHorn'", TextView.class);
        target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
        target.rvHall = Utils.findRequiredViewAsType(source, R.id.rv_hall, "field 'rvHall'", RecyclerView.class);
        target.srlHall = Utils.findRequiredViewAsType(source, R.id.srl_hall, "field 'srlHall'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onViewClicked'");
        view2131493175 = view;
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
        HallFragment target = this.target;
        // A second unbind throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields so a repeated call hits the check above.
        this.target = null;

        target.tvCity = null;
        target.tvMsgCount = null;
        target.tvHorn = null;
        target.rlNull = null;
        target.rvHall = null;
        target.srlHall = null;

        view2131493550.setOnClickListener(null);
        view2131493550 = null;
        view2131493175.setOnClickListener(null);
        view2131493175 = null;
    }
}

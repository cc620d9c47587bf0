/*
 * Binds InfoFragment's four view fields by id when constructed, and unbind sets them back to null;
 * no click listeners are involved.
 */
package com.lanritia.lxkj.main.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanritia.lxkj.main.R;
import com.flyco.tablayout.SlidingTabLayout;

public class InfoFragment_ViewBinding implements Unbinder {
    private InfoFragment target;

    @UiThread
    public InfoFragment_ViewBinding(InfoFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so layout
        // mismatches fail at bind time.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.stlInfo = Utils.findRequiredViewAsType(source, R.id.stl_info, "field 'stlInfo'", SlidingTabLayout.class);
        target.vpInfo = Utils.findRequiredViewAsType(source, R.id.vp_info, "field 'vpInfo'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoFragment target = this.target;
        // Unbinding twice throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.titleText = null;
        target.stlInfo = null;
        target.vpInfo = null;
    }
}

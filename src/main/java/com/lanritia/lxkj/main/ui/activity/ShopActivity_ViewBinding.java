/*
 * Binds ShopActivity's five view fields from its layout and sends clicks on the back view to
 * onViewClicked. unbind clears the fields and detaches the listener. Each lookup is required, so a
 * missing or wrongly typed view fails during binding. The target reference marks whether bindings
 * are live, so unbind can run only once.
 */
package com.lanritia.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopActivity_ViewBinding implements Unbinder {
    private ShopActivity target;

    /**
     * The back view has no field on the activity, so this is the only reference unbind can use to
     * remove its listener.
     */
    private View view2131493218;

    @UiThread
    public ShopActivity_ViewBinding(ShopActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopActivity_ViewBinding(final ShopActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
        target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
        target.srlShop = Utils.findRequiredViewAsType(source, R.id.srl_shop, "field 'srlShop'", SmartRefreshLayout.class);
        target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view2131493218 = view;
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
        ShopActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target marks the bindings as released; a second unbind throws.
        this.target = null;

        target.titleText = null;
        target.ivShop = null;
        target.rvShop = null;
        target.srlShop = null;
        target.rlNull = null;

        view2131493218.setOnClickListener(null);
        view2131493218 = null;
    }
}

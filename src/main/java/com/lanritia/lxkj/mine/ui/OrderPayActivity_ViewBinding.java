/*
 * Binds the order confirmation layout to OrderPayActivity's fields and sends clicks on six views
 * to its onViewClicked(View), which tells them apart by id. The constructor fills fourteen fields
 * from the given root. The two address rows are both fields and click targets, while the back row,
 * the reduce and add buttons and the confirm button are click targets only. Each clicked view is
 * kept here so unbind can detach its listener; unbind also nulls the activity's fields and can be
 * called only once.
 */
package com.lanritia.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.mine.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings are already released.
     */
    private OrderPayActivity target;

    /**
     * Clicked views are held only so unbind can remove their listeners.
     */
    private View rlNoAddressClickView;
    private View rlAddressClickView;
    private View llBackClickView;
    private View tvReduceClickView;
    private View tvAddClickView;
    private View tvOkClickView;

    @UiThread
    public OrderPayActivity_ViewBinding(OrderPayActivity target) {
        // Searches from the window's decor view, so the activity's content must be set before this
        // binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is missing from the
        // layout or the view has another type; the quoted text names the field in that message.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        // The same view is both a field and a click target, so it is looked up once, then cast for
        // the field and stored for unbind.
        view = Utils.findRequiredView(source, R.id.rl_address0, "field 'rlNoAddress' and method 'onViewClicked'");
        target.rlNoAddress = Utils.castView(view, R.id.rl_address0, "field 'rlNoAddress'", RelativeLayout.class);
        rlNoAddressClickView = view;
        // Debouncing drops a click that arrives before an earlier debounced click has been
        // handled, so a fast double tap on an address row reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
        target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        rlAddressClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These display views are fields only and get no listener.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        // The back, quantity and confirm buttons have no field in the activity; only their
        // listeners are set.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reduce, "method 'onViewClicked'");
        tvReduceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        tvAddClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        tvOkClickView = view;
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
        OrderPayActivity target = this.target;
        // A second call fails here with a clear message, before it can touch the already cleared
        // click-view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references into the view tree.
        target.titleText = null;
        target.rlNoAddress = null;
        target.rlAddress = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.ivProduct = null;
        target.tvProductName = null;
        target.tvProductPrice = null;
        target.tvCount = null;
        target.tvIntegral = null;
        target.tvBalance = null;
        target.tvTotal = null;
        target.tvTotalPrice = null;

        // Removing each listener releases the anonymous listener, which holds a reference to the
        // activity.
        rlNoAddressClickView.setOnClickListener(null);
        rlNoAddressClickView = null;
        rlAddressClickView.setOnClickListener(null);
        rlAddressClickView = null;
        llBackClickView.setOnClickListener(null);
        llBackClickView = null;
        tvReduceClickView.setOnClickListener(null);
        tvReduceClickView = null;
        tvAddClickView.setOnClickListener(null);
        tvAddClickView = null;
        tvOkClickView.setOnClickListener(null);
        tvOkClickView = null;
    }
}

/*
 * Connects MineFragment's view fields and its single click handler to the inflated layout, and
 * undoes that link on unbind. The constructor looks up each required view by id, assigns ten of
 * them to the fragment's fields, and attaches a debouncing click listener to seventeen views, all
 * forwarding to onViewClicked. Every view that gets a listener is also kept in a field here so
 * unbind can detach the listener and drop the reference. The constructor must run before fragment
 * code touches the bound fields, and unbind may be called only once.
 */
package com.lanritia.lxkj.main.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    private MineFragment target;

    /**
     * One field per clickable view, kept only so unbind can remove its listener; ivShare and
     * tvPhone are both fragment fields and click targets, so they appear in both places.
     */
    private View ivShareView;
    private View tvPhoneView;
    private View clInfoView;
    private View tvMineCopyView;
    private View llMineOrderDemandView;
    private View llMineOrderServiceView;
    private View llMineOrderIntegralView;
    private View rlMineSignInView;
    private View rlMineShopView;
    private View llMineProfitView;
    private View llMineIntegralView;
    private View llMineAuthenticationView;
    private View llMineRecommendView;
    private View llMineAddressView;
    private View llMineStudyView;
    private View llMineServiceView;
    private View llMineHelpView;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing from the
        // layout or the view has another type; the quoted text names the field in that message.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        View view;
        // A view that is both a field and a click target is looked up once as a plain View, cast
        // for the field, and that same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        // DebouncingOnClickListener ignores a further click that arrives before the previous one
        // has been handled, so a quick double tap does not open a page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener captures the fragment and passes the clicked view to
                // onViewClicked, which tells the sources apart by id.
                target.onViewClicked(p0);
            }
        });
        target.ivMineHead = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'ivMineHead'", ImageView.class);
        target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
        target.tvMineHp = Utils.findRequiredViewAsType(source, R.id.tv_mine_hp, "field 'tvMineHp'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        tvPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMineQrCode = Utils.findRequiredViewAsType(source, R.id.tv_mine_qrCode, "field 'tvMineQrCode'", TextView.class);
        target.srlMine = Utils.findRequiredViewAsType(source, R.id.srl_mine, "field 'srlMine'", SmartRefreshLayout.class);
        target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridLayout.class);
        // Click-only views such as the info card are not stored on the fragment, yet the lookup
        // still throws if the id is absent.
        view = Utils.findRequiredView(source, R.id.cl_info, "method 'onViewClicked'");
        clInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_copy, "method 'onViewClicked'");
        tvMineCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_order_demand, "method 'onViewClicked'");
        llMineOrderDemandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_order_service, "method 'onViewClicked'");
        llMineOrderServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_order_integral, "method 'onViewClicked'");
        llMineOrderIntegralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mine_sign_in, "method 'onViewClicked'");
        rlMineSignInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mine_shop, "method 'onViewClicked'");
        rlMineShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_profit, "method 'onViewClicked'");
        llMineProfitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_integral, "method 'onViewClicked'");
        llMineIntegralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The authentication entry goes through the same handler, where the fragment decides from
        // the auth state whether to navigate or only show a toast.
        view = Utils.findRequiredView(source, R.id.ll_mine_authentication, "method 'onViewClicked'");
        llMineAuthenticationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_recommend, "method 'onViewClicked'");
        llMineRecommendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_address, "method 'onViewClicked'");
        llMineAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_study, "method 'onViewClicked'");
        llMineStudyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_service, "method 'onViewClicked'");
        llMineServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_help, "method 'onViewClicked'");
        llMineHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases what the constructor set up: the target reference, the fragment's bound fields,
     * then every click listener and stored view.
     */
    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so any later call fails the check above.
        this.target = null;

        // Nulling the fragment's fields drops its references to the old view tree; fragment code
        // running after this point sees null views.
        target.llBack = null;
        target.titleText = null;
        target.ivShare = null;
        target.ivMineHead = null;
        target.tvMineName = null;
        target.tvMineHp = null;
        target.tvPhone = null;
        target.tvMineQrCode = null;
        target.srlMine = null;
        target.grid = null;

        // Each listener is detached before its view reference is dropped, so the views no longer
        // hold the fragment through the anonymous listener classes.
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        tvPhoneView.setOnClickListener(null);
        tvPhoneView = null;
        clInfoView.setOnClickListener(null);
        clInfoView = null;
        tvMineCopyView.setOnClickListener(null);
        tvMineCopyView = null;
        llMineOrderDemandView.setOnClickListener(null);
        llMineOrderDemandView = null;
        llMineOrderServiceView.setOnClickListener(null);
        llMineOrderServiceView = null;
        llMineOrderIntegralView.setOnClickListener(null);
        llMineOrderIntegralView = null;
        rlMineSignInView.setOnClickListener(null);
        rlMineSignInView = null;
        rlMineShopView.setOnClickListener(null);
        rlMineShopView = null;
        llMineProfitView.setOnClickListener(null);
        llMineProfitView = null;
        llMineIntegralView.setOnClickListener(null);
        llMineIntegralView = null;
        llMineAuthenticationView.setOnClickListener(null);
        llMineAuthenticationView = null;
        llMineRecommendView.setOnClickListener(null);
        llMineRecommendView = null;
        llMineAddressView.setOnClickListener(null);
        llMineAddressView = null;
        llMineStudyView.setOnClickListener(null);
        llMineStudyView = null;
        llMineServiceView.setOnClickListener(null);
        llMineServiceView = null;
        llMineHelpView.setOnClickListener(null);
        llMineHelpView = null;
    }
}

/*
 * Binds the views of the ServiceDetailsActivity layout to the activity's fields and sends clicks
 * on five of those views to the activity's onViewClicked. unbind undoes both steps. The
 * two-argument constructor finds each view by id under a source view and stores it on the target.
 * For every clickable view it also keeps its own reference, so unbind can detach that view's
 * listener later. The target reference tells whether bindings are live, so unbind may run only
 * once per binding.
 */
package com.lanritia.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ServiceDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value here means the bindings were
     * already released, and a second unbind throws.
     */
    private ServiceDetailsActivity target;

    /**
     * These five fields keep the clickable views so unbind can remove their listeners. For ll_back
     * and iv_share, which have no field on the activity, they are the only references kept.
     */
    private View view2131493606;
    private View view2131493589;
    private View view2131493587;
    private View view2131493218;
    private View view2131493185;

    @UiThread
    public ServiceDetailsActivity_ViewBinding(ServiceDetailsActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceDetailsActivity_ViewBinding(final ServiceDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Looks the view up by id and casts it to the given type. The quoted text names the field
        // in the error raised when the view is missing or has the wrong type.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        // A view that is both a field and a click target is found once. The same instance is then
        // cast for the field and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131493606 = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so one
        // tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same onViewClicked, which must tell the sources
                // apart by the id of the view passed in.
                target.onViewClicked(p0);
            }
        });
        target.bannerShop = Utils.findRequiredViewAsType(source, R.id.banner_shop, "field 'bannerShop'", Banner.class);
        target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_on, "field 'tvOn' and method 'onViewClicked'");
        target.tvOn = Utils.castView(view, R.id.tv_on, "field 'tvOn'", TextView.class);
        view2131493589 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_off, "field 'tvOff' and method 'onViewClicked'");
        target.tvOff = Utils.castView(view, R.id.tv_off, "field 'tvOff'", TextView.class);
        view2131493587 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.wvDetail = Utils.findRequiredViewAsType(source, R.id.wv_detail, "field 'wvDetail'", WebView.class);
        target.srlShop = Utils.findRequiredViewAsType(source, R.id.srl_shop, "field 'srlShop'", SmartRefreshLayout.class);
        // ll_back is bound for clicks only, because the activity declares no field for it.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view2131493218 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        view2131493185 = view;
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
        // Copies the target to a local before clearing the field, so the nulling below can still
        // reach the activity.
        ServiceDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping these references lets the activity release its views once unbound. Code that
        // runs later, such as a late network callback, will see null for these fields.
        target.titleText = null;
        target.tvRight = null;
        target.bannerShop = null;
        target.tvShopPrice = null;
        target.tvTitle = null;
        target.tvTitle2 = null;
        target.tvName = null;
        target.tvInfo = null;
        target.tvEvaluate = null;
        target.tvOn = null;
        target.tvOff = null;
        target.ivHead = null;
        target.wvDetail = null;
        target.srlShop = null;

        // Detaching the listeners stops the views from holding the anonymous listeners, which
        // capture the activity.
        view2131493606.setOnClickListener(null);
        view2131493606 = null;
        view2131493589.setOnClickListener(null);
        view2131493589 = null;
        view2131493587.setOnClickListener(null);
        view2131493587 = null;
        view2131493218.setOnClickListener(null);
        view2131493218 = null;
        view2131493185.setOnClickListener(null);
        view2131493185 = null;
    }
}

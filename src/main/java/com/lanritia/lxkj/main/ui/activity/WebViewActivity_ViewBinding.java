/*
 * Binds the views of the WebViewActivity layout into the activity's fields and sends clicks on
 * four views to the activity's single onViewClicked method, then undoes both in unbind. The
 * constructor looks up each view by id under the source view, casts it to the field's type and
 * attaches a click listener. It keeps each clicked view in a private field so that unbind can
 * detach the listeners later. unbind may run once: it clears target first, so a second call
 * throws.
 */
package com.lanritia.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    /**
     * The four views that received click listeners, kept only so unbind can remove them; for
     * ll_back this is the only reference, as the activity has no field for it.
     */
    private View view1832;
    private View view183d;
    private View view184b;
    private View view1797;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // The window's decor view is used as the root, so the ids are searched across the whole
        // window's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.srlWeb = Utils.findRequiredViewAsType(source, R.id.srl_web, "field 'srlWeb'", SmartRefreshLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
        // If the id is not found, the lookup throws, and the quoted text names the missing field
        // and method in the message; castView then checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.ivLoadFailImage, "field 'ivLoadFailImage' and method 'onViewClicked'");
        target.ivLoadFailImage = Utils.castView(view, R.id.ivLoadFailImage, "field 'ivLoadFailImage'", ImageView.class);
        view1832 = view;
        // All four listeners call the same onViewClicked, so the activity has to tell the views
        // apart by the view it is passed; the debouncing listener ignores a click that arrives
        // right after another one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTip, "field 'tvTip' and method 'onViewClicked'");
        target.tvTip = Utils.castView(view, R.id.tvTip, "field 'tvTip'", TextView.class);
        view183d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_show_no_network_view, "field 'layoutShowNoNetworkView' and method 'onViewClicked'");
        target.layoutShowNoNetworkView = Utils.castView(view, R.id.layout_show_no_network_view, "field 'layoutShowNoNetworkView'", LinearLayout.class);
        view184b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_back is looked up only to receive the click; no activity field is set for it.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view1797 = view;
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
        WebViewActivity target = this.target;
        // target is nulled before the fields are cleared, so calling unbind twice fails with this
        // exception instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.srlWeb = null;
        target.mWebView = null;
        target.ivLoadFailImage = null;
        target.tvTip = null;
        target.layoutShowNoNetworkView = null;

        // Removing each listener drops the anonymous listener that refers to the activity.
        view1832.setOnClickListener(null);
        view1832 = null;
        view183d.setOnClickListener(null);
        view183d = null;
        view184b.setOnClickListener(null);
        view184b = null;
        view1797.setOnClickListener(null);
        view1797 = null;
    }
}

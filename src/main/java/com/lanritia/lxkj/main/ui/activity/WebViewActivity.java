/*
 * Shows the page at the "url" extra under the "title" extra. The no-network view replaces it when
 * the main page fails to load. load resets both views and starts the request, and it is called
 * from initView, from pull-to-refresh, and from a tap on any part of the no-network view. The
 * WebViewClient is set before the first load, so the first failure is already caught.
 */
package com.lanritia.lxkj.main.ui.activity;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.main.R;
import com.lanritia.lxkj.main.R2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * A web page: the extras "title" and "url"; when the page can't be loaded, the no-network view,
 * whose image or text loads it again.
 */
@Route(path = "/main/webview")
public class WebViewActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.srl_web)
    SmartRefreshLayout srlWeb;
    @BindView(R2.id.mWebView)
    WebView mWebView;
    @BindView(R2.id.ivLoadFailImage)
    ImageView ivLoadFailImage;
    @BindView(R2.id.tvTip)
    TextView tvTip;
    @BindView(R2.id.layout_show_no_network_view)
    LinearLayout layoutShowNoNetworkView;

    /**
     * Set once in initView and reused by every reload; it is null when the intent has no "url"
     * extra.
     */
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        titleText.setText(getIntent().getStringExtra("title"));
        url = getIntent().getStringExtra("url");
        srlWeb.setEnableLoadmore(false);
        // Pulling down reloads the page; load-more is disabled, and its callback only closes the
        // indicator.
        srlWeb.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                load();
                // load only starts the page request, so the refresh indicator closes before the
                // page finishes.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadmore();
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the page itself swaps in the no-network view; failed images or
                // scripts inside a page that loaded leave it visible.
                if (request.isForMainFrame()) {
                    layoutShowNoNetworkView.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                }
            }
        });
        load();
    }

    private void load() {
        // Reset before every load so a retry after a failure brings the WebView back; if that load
        // fails too, onReceivedError hides it again.
        layoutShowNoNetworkView.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        mWebView.loadUrl(HttpClient.resolve(url, url));
    }

    @OnClick({R2.id.ivLoadFailImage, R2.id.tvTip, R2.id.layout_show_no_network_view, R2.id.ll_back})
    public void onViewClicked(View view) {
        // Every other bound id (the fail image, the tip text or the no-network layout itself)
        // retries the load.
        if (view.getId() == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else {
            load();
        }
    }
}

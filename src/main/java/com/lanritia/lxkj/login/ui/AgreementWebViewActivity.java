/*
 * Sets the title from the "id" extra and loads the agreement page for that id into an in-app
 * WebView. The back row closes the screen through ViewManager.
 */
package com.lanritia.lxkj.login.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.login.R;
import com.lanritia.lxkj.login.R2;

/**
 * Shows the server's agreement page whose id the extra "id" gives ("5" user agreement, "6" privacy policy).
 */
public class AgreementWebViewActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.wv_agreement)
    WebView wvAgreement;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView() {
        String id = getIntent().getStringExtra("id");
        // "6" gives 隐私政策. Any other id, including a missing one, gives 用户协议.
        titleText.setText("6".equals(id) ? "隐私政策" : "用户协议");
        // With a WebViewClient set, links open inside this WebView instead of being handed to
        // another app.
        wvAgreement.setWebViewClient(new WebViewClient());
        // The id is appended unchanged, so a missing extra puts "id=null" in the path.
        wvAgreement.loadUrl(HttpClient.resolve("http://203.0.113.10", "supplyanddemand/display/agreement?id=" + id));
    }

    @OnClick(R2.id.ll_back)
    public void onViewClicked(View view) {
        ViewManager.getInstance().finishActivity();
    }
}

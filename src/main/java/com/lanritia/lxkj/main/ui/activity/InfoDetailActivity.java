/*
 * Fetches one news item by the id in the starting intent and fills the item title, publish time
 * and web view from the reply. initView sets the fixed header and then starts getInfoDetail, which
 * posts the id as JSON. Only a result code of "0" writes the three views; any other code or a
 * transport failure shows a toast, and onError shows nothing.
 */
package com.lanritia.lxkj.main.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.main.R;
import com.lanritia.lxkj.main.R2;
import com.lanritia.lxkj.main.entity.InfoDetailBean;
import com.lanritia.lxkj.main.entity.InfoDetailJsonBean;
import com.google.gson.Gson;

/**
 * One news item (extra "infoId"): its title, publish time and HTML content.
 */
public class InfoDetailActivity extends BaseActivity {
    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.wv_info)
    WebView wvInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_detail;
    }

    @Override
    protected void initView() {
        titleText.setText("资讯详情");
        getInfoDetail();
    }

    @OnClick(R2.id.ll_back)
    public void onViewClicked(View view) {
        ViewManager.getInstance().finishActivity();
    }

    private void getInfoDetail() {
        InfoDetailJsonBean jsonBean = new InfoDetailJsonBean();
        // A missing "infoId" extra is set as null, and Gson by default leaves null fields out of
        // the JSON it writes.
        jsonBean.setInfoid(getIntent().getStringExtra("infoId"));

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/informationsdetail")
                .bodyType(DataType.JSON_OBJECT, InfoDetailBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<InfoDetailBean>() {
                    @Override
                    public void onSuccess(InfoDetailBean result) {
                        // Success is signalled in the body: any result other than "0", null
                        // included, stops here and shows the server's note.
                        if (!"0".equals(result.getResult())) {
                            ToastUtils.showShortToast(result.getResultNote());
                            return;
                        }
                        tvTitle.setText(result.getDataobject().getTitle());
                        tvTime.setText("发布时间：" + result.getDataobject().getAdtime());
                        // With no base URL the HTML loads as about:blank content, so relative
                        // links and image paths inside it do not resolve.
                        wvInfo.loadDataWithBaseURL(null, result.getDataobject().getContent(), "text/html", "UTF-8", null);
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int errorNo, String strMsg) {

                    }
                });
    }
}

/*
 * Shows the installed version, asks the server for the latest release and offers it when its
 * version code is higher. The check in initView stores the release's url in a field. The update
 * button is shown only in that case, and a tap downloads from that url into the app's files
 * directory. Progress is shown on the bar and the text below it.
 */
package com.lanritia.lxkj.mine.ui;

import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.bean.NullJsonBean;
import com.lanritia.lxkj.common.download.DownloadListener;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.APKVersionCodeUtils;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.mine.Constants;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.R2;
import com.lanritia.lxkj.mine.entity.VersionBean;

import java.io.File;

/**
 * 版本更新: asks versionupdate for the newest release; when its version code is above the app's,
 * offers it and downloads its package with the progress shown, else says the app is current.
 */
public class UpdateActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.tv_version)
    TextView tvVersion;
    @BindView(R2.id.tv_new_version)
    TextView tvNewVersion;
    @BindView(R2.id.pb_update)
    ProgressBar pbUpdate;
    @BindView(R2.id.tv_progress)
    TextView tvProgress;
    @BindView(R2.id.btn_update)
    Button btnUpdate;

    /**
     * Package address from the version check; it is set only when a newer release was found, the
     * same case in which the update button becomes visible.
     */
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    protected void initView() {
        titleText.setText("版本更新");
        // The displayed text uses the version name, while the comparison below uses the integer
        // version code.
        tvVersion.setText("当前版本：V" + APKVersionCodeUtils.getVerName(this));
        new HttpClient.Builder()
                .loader(this)
                .baseUrl(Constants.MINE_API)
                .url(Constants.VERSIONUPDATE)
                .bodyType(DataType.JSON_OBJECT, VersionBean.class)
                .paramsJson(new Gson().toJson(new NullJsonBean()))
                .build()
                .postJson(new OnResultListener<VersionBean>() {
                    @Override
                    public void onSuccess(VersionBean o) {
                        if (!"0".equals(o.getResult())) {
                            ToastUtils.showShortToast(o.getResultNote());
                        } else if (Integer.parseInt(o.getVersioncode()) > APKVersionCodeUtils.getVersionCode(UpdateActivity.this)) {
                            url = o.getUrl();
                            // Release name and notes share one text view, separated by a line
                            // break.
                            tvNewVersion.setText("发现新版本：V" + o.getVersionname() + "\n" + o.getContent());
                            btnUpdate.setVisibility(View.VISIBLE);
                        } else {
                            tvNewVersion.setText("已是最新版本");
                            ToastUtils.showShortToast("已是最新版本");
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int eCode, String message) {
                    }
                });
    }

    @OnClick({R2.id.ll_back, R2.id.btn_update})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.btn_update) {
            // Disabled before the download starts so a second tap cannot begin another download;
            // it is enabled again only on failure.
            btnUpdate.setEnabled(false);
            pbUpdate.setVisibility(View.VISIBLE);
            // The file takes the url's last path segment as its name; for example, a url ending in
            // /app.apk is saved as app.apk under getFilesDir.
            HttpClient.download(url, new File(getFilesDir(), Uri.parse(url).getLastPathSegment()), new DownloadListener() {
                @Override
                public void onStartDownload(long totalSize) {
                    // The bar always spans 0 to 100 because onProgress reports a percentage;
                    // totalSize is not used here.
                    pbUpdate.setMax(100);
                    pbUpdate.setProgress(0);
                }

                @Override
                public void onProgress(int progress) {
                    pbUpdate.setProgress(progress);
                    // At 100 the text switches from the percentage to the finished message.
                    tvProgress.setText(progress < 100 ? "正在下载 " + progress + "%" : "下载完成");
                }

                @Override
                public void onFail(String errorInfo) {
                    // The reason is shown and the button is enabled again, so the user can retry
                    // with the same url.
                    tvProgress.setText("下载失败：" + errorInfo);
                    btnUpdate.setEnabled(true);
                }
            });
        }
    }
}

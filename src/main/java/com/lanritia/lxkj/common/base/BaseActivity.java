package com.lanritia.lxkj.common.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.svprogresshud.SVProgressHUD;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout from {@link #getLayoutId()}, binds its views, injects the
 * ARouter extras, colours the status bar and calls {@link #initView()}.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;
    private SVProgressHUD loading;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected int getStatusBarColor() {
        return Color.WHITE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewManager.getInstance().addActivity(this);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getStatusBarColor());
        }
        initView();
    }

    /**
     * Shows the loading HUD; HttpClient calls it for a request built with a loader.
     */
    public void showLoading() {
        if (loading == null) {
            loading = new SVProgressHUD(this);
        }
        loading.showWithStatus("");
    }

    public void stopLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        stopLoading();
        ViewManager.getInstance().removeActivity(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}

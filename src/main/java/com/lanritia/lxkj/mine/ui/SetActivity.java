/*
 * Settings screen that routes to the password, feedback, update, about and agreement pages, shows
 * the app version and cache size, clears the cache, and logs out. onResume refreshes the version
 * label and picks the pay-password label from GlobalInfo; the same check in onViewClicked chooses
 * between the set and reset routes. Clearing the cache runs during the click, then posts a message
 * to handler one second later, which hides the progress HUD and, on success, resets the size
 * label. Logout asks for confirmation and posts the uid. On success it removes the stored uid,
 * calls ViewManager.exitApp and opens the login route.
 */
package com.lanritia.lxkj.mine.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.blankj.utilcode.util.SPUtils;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.BaseApplication;
import com.lanritia.lxkj.common.base.BaseBean;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.bean.UidJsonBean;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.APKVersionCodeUtils;
import com.lanritia.lxkj.common.utils.DataCleanManager;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.common.view.OkDialog;
import com.lanritia.lxkj.mine.R;
import com.google.gson.Gson;

import java.io.File;

@Route(path = "/mine/set")
public class SetActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tb_msg)
    ToggleButton tbMsg;
    @BindView(R.id.tv_set_cache)
    TextView tvSetCache;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_set_pwd)
    TextView tvSetPwd;

    /**
     * Created on the first cache clear and reused after that; handler dismisses it.
     */
    private SVProgressHUD svProgressHUD;
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the pay-password label reflects a change made on the screens
        // this activity opens.
        tvVersion.setText("版本：V"+APKVersionCodeUtils.getVerName(this));
        // A pay-password value of "0" selects the set label here and the set route in
        // onViewClicked; any other value, null included, selects the change or reset variant.
        if ("0".equals(GlobalInfo.getPaypassword())){
            tvSetPwd.setText("设置支付密码");
        }else {
            tvSetPwd.setText("支付密码修改");
        }


    }

    /**
     * what 1 marks a successful delete and what 2 a failed one; both are posted by the
     * rl_set_cache click after a delay.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (svProgressHUD != null) {
                        svProgressHUD.dismiss();
                    }
                    // Shows a fixed zero size instead of measuring the directory again.
                    tvSetCache.setText("0.0KB");
                    break;
                case 2:
                    svProgressHUD.dismiss();
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initView() {
        titleText.setText("设置");
        tbMsg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Swaps the background image for the on or off state. The setChecked call repeats
                // the current state, and CompoundButton notifies listeners only on an actual
                // change, so it does not call this listener again.
                tbMsg.setBackgroundResource(isChecked ? R.drawable.iv_set_on : R.drawable.iv_set_off);
                tbMsg.setChecked(isChecked);
            }
        });
        // The size label covers only the app's internal cache directory and is measured once when
        // the view is built; if an exception occurs, the label keeps its text from the layout.
        File file = new File(getCacheDir().getPath());
        try {
            tvSetCache.setText(DataCleanManager.getCacheSize(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ll_back, R.id.rl_set_loginPwd, R.id.rl_set_PayPwd, R.id.rl_set_about, R.id.rl_set_feedBack, R.id.rl_set_update, R.id.rl_set_cache, R.id.tv_set_exit, R.id.rl_agreement1, R.id.rl_agreement2})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.rl_set_loginPwd) {
            startActivity(new Intent(this, SetResetLoginActivity.class));
        } else if (id == R.id.rl_set_PayPwd) {
            if ("0".equals(GlobalInfo.getPaypassword())){
                ARouter.getInstance().build("/mine/set/pay/pwd").navigation();
            }else {
                ARouter.getInstance().build("/mine/reset/pay/pwd").navigation();
            }
        } else if (id == R.id.rl_set_about) {
            ARouter.getInstance().build("/main/webview").withString("title","关于我们").withString("url","http://203.0.113.10/supplyanddemand/display/agreement?id=7").navigation();
        } else if (id == R.id.rl_set_feedBack) {
            startActivity(new Intent(this, FeedbackActivity.class));
        } else if (id == R.id.rl_set_update) {
            startActivity(new Intent(this, UpdateActivity.class));
        } else if (id == R.id.rl_set_cache) {
            // The message is created before the delete and its what code is set afterwards, so it
            // records how the delete ended.
            Message message = new Message();
            // The HUD is shown before deleting in both branches; only the first click constructs
            // it.
            if (svProgressHUD == null) {
                svProgressHUD = new SVProgressHUD(this);
                svProgressHUD.showWithStatus("");
            } else {
                svProgressHUD.showWithStatus("");
            }
            try {
                // Deletion runs synchronously on the main thread. The 1000 ms delay below keeps
                // the HUD on screen for about a second after the delete before handler dismisses
                // it.
                DataCleanManager.deleteFolderFile(getCacheDir().getPath(), false);
                message.what = 1;
            } catch (Exception e) {
                e.printStackTrace();
                message.what = 2;
            }
            handler.sendMessageDelayed(message, 1000);
        } else if (id == R.id.tv_set_exit) {
            // Logout runs only from the positive button; both buttons dismiss the dialog first.
            new OkDialog.Builder(this).setMessage("确定退出登录吗？")
                    .setTitle("退出")
                    .setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            logout();
                        }
                    })
                    .setNegativeButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
        } else if (id == R.id.rl_agreement1) {//用户协议
            ARouter.getInstance().build("/main/webview").withString("title","用户协议").withString("url","http://203.0.113.10/supplyanddemand/display/agreement?id=5").navigation();
        } else if (id == R.id.rl_agreement2) {//隐私政策
            ARouter.getInstance().build("/main/webview").withString("title","隐私政策").withString("url","http://203.0.113.10/supplyanddemand/display/agreement?id=6").navigation();
        }
    }

    //退出接口
    private void logout() {
        // Sends the current uid. With result "0", the stored "uid" key is removed before exitApp
        // runs and the login route opens.
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/engineeroutlogin")
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if ("0".equals(baseBean.getResult())) {
                            ToastUtils.showShortToast(baseBean.getResultNote());
                            SPUtils.getInstance().remove("uid");
                            ViewManager.getInstance().exitApp(BaseApplication.getIns());
                            ARouter.getInstance().build("/login/login").navigation();
                        } else {
                            // Any other result only shows the server's note and leaves the user on
                            // this screen.
                            ToastUtils.showShortToast(baseBean.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }
}

/*
 * Validates the phone and sends an SMS code request, or validates the phone and password and sends
 * the reset request. Both requests go through one post helper to the mine API as JSON built with
 * Gson. The helper toasts the server's note and closes the screen only for the reset when the
 * result is "0". The code button starts its 60-second countdown before the request is sent.
 */
package com.lanritia.lxkj.login.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.BaseBean;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.bean.SmsJsonBean;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.IsMobileUtils;
import com.lanritia.lxkj.common.utils.MD5Utils;
import com.lanritia.lxkj.common.utils.SmsTimeUtils;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.common.view.ClearEditText;
import com.lanritia.lxkj.login.R;
import com.lanritia.lxkj.login.R2;
import com.lanritia.lxkj.login.entity.ResetJsonBean;
import com.lanritia.lxkj.mine.Constants;

/**
 * 重置登录密码: phone, SMS code and the new password.
 */
@Route(path = "/login/reset")
public class ResetActivity extends BaseActivity {

    /**
     * Filled in through the binding class by the ids in the annotations, and available from
     * initView onward.
     */
    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.et_reset_mobile)
    ClearEditText etResetMobile;
    @BindView(R2.id.et_reset_yzm)
    ClearEditText etResetYzm;
    @BindView(R2.id.tv_reset_getCode)
    TextView tvResetGetCode;
    @BindView(R2.id.et_reset_pwd)
    ClearEditText etResetPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset;
    }

    @Override
    protected void initView() {
        titleText.setText("重置密码");
    }

    /**
     * The annotation uses R2 ids while the body compares R ids; both refer to the same views.
     */
    @OnClick({R2.id.ll_back, R2.id.tv_reset_getCode, R2.id.btn_reset})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_reset_getCode) {
            // A bad phone stops here, before any countdown starts or any request is sent.
            if (!IsMobileUtils.isMobileNO(etResetMobile.getText().toString())) {
                ToastUtils.showLongToast("手机号格式错误！");
                return;
            }
            // With reset false, check stops no running counts, so this call changes nothing before
            // the countdown starts.
            SmsTimeUtils.check(1, false);
            // Disables the button and shows the remaining seconds at once, whether or not the send
            // succeeds.
            SmsTimeUtils.startCountdown(tvResetGetCode);
            SmsJsonBean bean = new SmsJsonBean();
            bean.setPhone(etResetMobile.getText().toString());
            // Passes false so that a successful code send keeps the screen open.
            post(Constants.SENDCODE, new Gson().toJson(bean), false);
        } else if (id == R.id.btn_reset) {
            if (!IsMobileUtils.isMobileNO(etResetMobile.getText().toString())) {
                ToastUtils.showLongToast("手机号格式错误！");
                return;
            }
            // A password of 5 characters is refused and one of 6 passes; no upper limit is checked
            // here.
            if (etResetPwd.getText().length() < 6) {
                ToastUtils.showLongToast("密码位数不够！");
                return;
            }
            ResetJsonBean bean = new ResetJsonBean();
            bean.setPhone(etResetMobile.getText().toString());
            bean.setCode(etResetYzm.getText().toString());
            // The password is MD5-hashed before sending; the phone and code are sent as typed.
            bean.setPassword(MD5Utils.MD5(etResetPwd.getText().toString()));
            // Passes true so the screen closes once the server reports result "0".
            post(Constants.EDITPASSWORD, new Gson().toJson(bean), true);
        }
    }

    /**
     * Sends json to MINE_API plus url, parses the reply as a BaseBean, and uses this activity as
     * the loader. finish decides whether a "0" result closes the screen.
     */
    private void post(String url, String json, final boolean finish) {
        new HttpClient.Builder()
                .loader(this)
                .baseUrl(Constants.MINE_API)
                .url(url)
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson(json)
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean o) {
                        // The server's note is toasted for every reply, both on success and on
                        // refusal.
                        ToastUtils.showShortToast(o.getResultNote());
                        // Any result other than "0", including null, keeps the screen open.
                        if (finish && "0".equals(o.getResult())) {
                            ViewManager.getInstance().finishActivity();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }

                    // Error callbacks show nothing to the user.
                    @Override
                    public void onError(int eCode, String message) {
                    }
                });
    }
}

/*
 * Lets a user arriving from a third-party sign-in attach a mobile number to that sign-in. initView
 * reads the serialized third-party details from the launching intent, and two text watchers enable
 * the submit button only while the phone and code fields have the right lengths. The click handler
 * requests SMS codes, toggles the agreement flag and validates the number before submitting.
 * getRegister copies the phone, the code and an optional invitation code into the third-party
 * object and posts it as JSON. On a "0" result it stores uid, token and phone in shared
 * preferences, calls LoginActivity.getInfo() and closes the screen.
 */
package com.lanritia.lxkj.login.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.bean.LoginBean;
import com.lanritia.lxkj.common.bean.SmsJsonBean;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.IsMobileUtils;
import com.lanritia.lxkj.common.utils.SmsTimeUtils;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.common.view.ClearEditText;
import com.lanritia.lxkj.login.R;
import com.lanritia.lxkj.login.R2;
import com.lanritia.lxkj.login.entity.SmsEntity;
import com.lanritia.lxkj.login.entity.ThirdLoginJsonBean;
import com.google.gson.Gson;

/**
 * Callers must put a ThirdLoginJsonBean extra under the key "third". initView replaces the field
 * with it, and getRegister writes into that object, so a missing extra leaves the field null.
 */
@Route(path = "/login/binding")
public class LoginBindingActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.et_register_mobile)
    ClearEditText etRegisterMobile;
    @BindView(R2.id.et_register_yzm)
    ClearEditText etRegisterYzm;
    @BindView(R2.id.tv_register_getCode)
    TextView tvRegisterGetCode;
    @BindView(R2.id.et_register_invitation)
    ClearEditText etRegisterInvitation;
    @BindView(R2.id.btn_register)
    Button btnRegister;
    @BindView(R2.id.iv_isSelect)
    ImageView ivIsSelect;

    private boolean isSelect = false;//用户协议是否同意
    /**
     * This default instance is seen only until initView overwrites it with the intent extra.
     */
    private ThirdLoginJsonBean thirdLoginJsonBean = new ThirdLoginJsonBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_binding;
    }

    @Override
    protected void initView() {
        titleText.setText("绑定手机号");
        // The button starts disabled, and only getOk enables it, once both watched fields reach
        // their required lengths.
        btnRegister.setEnabled(false);
        // getSerializableExtra returns null when no "third" extra was passed, and the cast keeps
        // that null.
        thirdLoginJsonBean = (ThirdLoginJsonBean) getIntent().getSerializableExtra("third");
        //手机号监听
        etRegisterMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                getOk();
            }
        });
        //验证码监听
        etRegisterYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                getOk();
            }
        });
    }

    /**
     * 是否可以点击
     */
    private void getOk() {
        // Only lengths are tested here: exactly 11 characters for the phone and exactly 6 for the
        // code. A 10-character number keeps the button off. The number format and the agreement
        // box are checked only when the button is clicked.
        if (etRegisterMobile.getText().toString().length() == 11 && etRegisterYzm.getText().toString().length() == 6) {
            btnRegister.setBackgroundResource(R.drawable.bg_login);
            btnRegister.setEnabled(true);
        } else {
            btnRegister.setBackgroundResource(R.drawable.bg_login_no);
            btnRegister.setEnabled(false);
        }
    }

    /**
     * A single handler serves all six bound views and dispatches on the view id. The annotation
     * names R2 ids, while the comparisons below use R ids.
     */
    @OnClick({R2.id.tv_register_getCode, R2.id.iv_isSelect, R2.id.btn_register, R2.id.tv_agreement,R2.id.tv_privacy,
            R2.id.ll_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The format is validated first, so no countdown starts for a malformed number. The
        // countdown starts before sendCode, so it runs whatever the request's outcome.
        if (id == R.id.tv_register_getCode) {
            if (!IsMobileUtils.isMobileNO(etRegisterMobile.getText().toString())) {
                ToastUtils.showLongToast("手机号格式错误！");
                return;
            }
            SmsTimeUtils.check(1, false);
            SmsTimeUtils.startCountdown(tvRegisterGetCode);
            sendCode();
        } else if (id == R.id.iv_isSelect) {
            if (!isSelect) {//true 勾选，默认为false为未勾选
                isSelect = true;
                //修改为勾选图片
                ivIsSelect.setImageDrawable(getResources().getDrawable(R.mipmap.ok_on));
            } else {
                isSelect = false;
                //修改为未勾选图片
                ivIsSelect.setImageDrawable(getResources().getDrawable(R.mipmap.ok_off));
            }
        } else if (id == R.id.btn_register) {
            // The format is checked again on submit because getOk looks only at length. The
            // agreement flag must also be true before getRegister is reached.
            if (!IsMobileUtils.isMobileNO(etRegisterMobile.getText().toString())) {
                ToastUtils.showLongToast("手机号格式错误！");
                return;
            }
            if (!isSelect) {
                ToastUtils.showShortToast("\u8bf7\u540c\u610f\u7528\u6237\u534f\u8bae\uff01");
                return;
            }
            getRegister();
        } else if (id == R.id.tv_agreement) {
            // Both links open the same web view activity and differ only in the "id" extra passed
            // to it.
            startActivity(new Intent(this, AgreementWebViewActivity.class).putExtra("id", "5"));
        } else if (id == R.id.tv_privacy) {
            startActivity(new Intent(this, AgreementWebViewActivity.class).putExtra("id", "6"));
        } else if (id == R.id.ll_back) {
            // The back view closes the screen through ViewManager rather than by calling finish()
            // directly.
            ViewManager.getInstance().finishActivity();
        }
    }

    //第三方登录的信息是否绑定手机号接口
    private void getRegister() {
        //手机号  验证码 邀请码
        thirdLoginJsonBean.setPhone(etRegisterMobile.getText().toString());
        thirdLoginJsonBean.setCode(etRegisterYzm.getText().toString());
        // The invitation code is set only when the field has text. Otherwise the bean keeps
        // whatever value the intent extra carried.
        if (!etRegisterInvitation.getText().toString().isEmpty()) {
            thirdLoginJsonBean.setInvitationcode(etRegisterInvitation.getText().toString());
        }
        // The whole third-party object is serialized with Gson as the request body, and the
        // response is parsed as a LoginBean.
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10/supplyanddemand")
                .url("supplyanddemand/api/engineerthreeLogin")  //第三方登录的信息是否绑定手机号接口
                .bodyType(DataType.JSON_OBJECT, LoginBean.class)
                .paramsJson(new Gson().toJson(thirdLoginJsonBean))
                .build()
                .postJson(new OnResultListener<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean bean) {
                        // Any result other than the string "0", including null, shows the server's
                        // note and leaves the screen open so the user can retry.
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                            return;
                        }
                        ToastUtils.showShortToast("绑定成功！");
                        if (bean.getResult() != null) {
                            //uid logintoken phone
                            SPUtils.getInstance().put("uid", bean.getUid());
                            SPUtils.getInstance().put("logintoken", bean.getLogintoken());
                            SPUtils.getInstance().put("phone", etRegisterMobile.getText().toString());
                            LoginActivity.getInfo();
                        }
                        // The screen closes only on the success path. Failures keep it open.
                        ViewManager.getInstance().finishActivity();
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The failure message from the client is shown as-is.
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    //获取验证码
    private void sendCode() {
        // sendCode sends only the phone number. The countdown is already running when this request
        // goes out.
        SmsJsonBean smsJsonBean = new SmsJsonBean();
        //手机号
        smsJsonBean.setPhone(etRegisterMobile.getText().toString());
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10/supplyanddemand")
                .url("supplyanddemand/api/getValidateCode")
                .bodyType(DataType.JSON_OBJECT, SmsEntity.class)
                .paramsJson(new Gson().toJson(smsJsonBean))
                .build()
                .postJson(new OnResultListener<SmsEntity>() {
                    @Override
                    public void onSuccess(SmsEntity smsEntity) {
                        // Both branches toast the server's note. A non-"0" result differs only in
                        // returning early.
                        if (!"0".equals(smsEntity.getResult())) {
                            ToastUtils.showShortToast(smsEntity.getResultNote());
                            return;
                        }
                        ToastUtils.showShortToast(smsEntity.getResultNote());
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

/*
 * Screen for moving the account to a new phone number, which needs one SMS code sent to the
 * current number and one sent to the new number. The current number comes from GlobalInfo and is
 * only displayed. The two code fields and the new-number field feed getOk, which enables the
 * submit button once all three look complete. Each code label starts a countdown on itself and
 * posts a code request. Submit posts the user id, both codes and the new number; on success it
 * saves the new number locally and closes the screen.
 */
package com.lanritia.lxkj.mine.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.BaseBean;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.bean.SmsJsonBean;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.http.UpdataUtils;
import com.lanritia.lxkj.common.utils.IsMobileUtils;
import com.lanritia.lxkj.common.utils.SmsTimeUtils;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.R2;
import com.lanritia.lxkj.mine.entity.UpdatePhoneJsonBean;
import com.google.gson.Gson;

public class UpdatePhoneActivity extends BaseActivity {
    /**
     * The view fields below are assigned by UpdatePhoneActivity_ViewBinding, which also sets them
     * back to null in unbind.
     */
    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.tv_old_getCode)
    TextView tvOldGetCode;
    @BindView(R2.id.et_old_yzm)
    EditText etOldYzm;
    @BindView(R2.id.et_new_yzm)
    EditText etNewYzm;
    @BindView(R2.id.tv_old_mobile)
    TextView tvOldMobile;
    @BindView(R2.id.et_new_mobile)
    EditText etNewMobile;
    @BindView(R2.id.btn_submit)
    Button btnSubmit;
    @BindView(R2.id.tv_new_getCode)
    TextView tvNewGetCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_phone;
    }

    @Override
    protected void initView() {
        titleText.setText("换绑手机");
        // The current number is shown read-only; the old-number code request reads it again from
        // GlobalInfo rather than from this label.
        tvOldMobile.setText(GlobalInfo.getPhone());
        // All three watchers call getOk after every edit, so the submit button's state follows the
        // latest input; the other two TextWatcher callbacks are required by the interface and left
        // empty.
        etNewMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getOk();
            }
        });

        etOldYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getOk();
            }
        });

        etNewYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getOk();
            }
        });
    }

    /**
     * One handler serves back, both code labels and submit, dispatched on the clicked view's id.
     */
    @OnClick({R2.id.ll_back, R2.id.tv_old_getCode, R2.id.tv_new_getCode, R2.id.btn_submit})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (viewId == R.id.tv_old_getCode) {
            // Order is check, then the countdown on the tapped label, then the request; the
            // countdown starts before the server answers, so it runs even if the request later
            // fails.
            SmsTimeUtils.check(1, false);
            SmsTimeUtils.startCountdown(tvOldGetCode);
            sendCode(GlobalInfo.getPhone());
        } else if (viewId == R.id.tv_new_getCode) {
            // The new number is validated before any countdown or request; an invalid number only
            // shows a toast and returns.
            if (!IsMobileUtils.isMobileNO(etNewMobile.getText().toString())) {
                ToastUtils.showLongToast("手机号格式错误！");
                return;
            }
            SmsTimeUtils.check(1, false);
            SmsTimeUtils.startCountdown(tvNewGetCode);
            sendCode(etNewMobile.getText().toString());
        } else if (viewId == R.id.btn_submit) {
            // Submit is only clickable once getOk has enabled the button; updatePhone itself sends
            // whatever the fields hold.
            updatePhone();
        }
    }

    /**
     * Enables submit only when the new number has exactly 11 characters and each code has at least
     * 6. For example, "13800000000", "123456" and "654321" give lengths 11, 6 and 6 and enable it,
     * while shortening either code to 5 characters disables it again. Only lengths are checked,
     * not digits.
     */
    private void getOk() {
        if (etNewMobile.getText().toString().length() == 11 && etOldYzm.getText().toString().length() > 5 &&
                etNewYzm.getText().toString().length() > 5) {
            btnSubmit.setBackgroundResource(R.drawable.bg_login);
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setBackgroundResource(R.drawable.bg_login_no);
            btnSubmit.setEnabled(false);
        }
    }

    /**
     * 发送验证码
     */
    private void sendCode(String phone) {
        // Posts the phone as JSON to the validate-code endpoint, passing this activity as loader.
        // Whatever result comes back, the server's note is shown as a toast; transport failures
        // show their message, and onError does nothing.
        SmsJsonBean jsonBean = new SmsJsonBean();
        jsonBean.setPhone(phone);
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.1")
                .url("supplyanddemand/api/getValidateCode")
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean data) {
                        if (!"0".equals(data.getResult())) {
                            ToastUtils.showShortToast(data.getResultNote());
                        } else {
                            ToastUtils.showShortToast(data.getResultNote());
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

    /**
     * 更换手机号
     */
    private void updatePhone() {
        // Builds the request from the stored user id, with the old-number code as code1, the
        // new-number code as code2 and the new number as phone.
        UpdatePhoneJsonBean jsonBean = new UpdatePhoneJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setCode1(etOldYzm.getText().toString());
        jsonBean.setCode2(etNewYzm.getText().toString());
        jsonBean.setPhone(etNewMobile.getText().toString());
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.1")
                .url("supplyanddemand/api/updatePhone")
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean data) {
                        // Only result "0" counts as success; any other value leaves the screen
                        // open and shows the server's note.
                        if (!"0".equals(data.getResult())) {
                            ToastUtils.showShortToast(data.getResultNote());
                        } else {
                            ToastUtils.showShortToast(data.getResultNote());
                            // The saved number is read from the field again when the response
                            // arrives, so it is whatever the field holds at that moment.
                            UpdataUtils.setValue("phone", etNewMobile.getText().toString());
                            // The screen closes only after the new number has been stored under
                            // "phone".
                            ViewManager.getInstance().finishActivity();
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

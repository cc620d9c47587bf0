/*
 * Sets the six-digit pay password or, in the subclass where isReset returns true, changes it.
 * initView picks the title and shows the old-password field only in reset mode. A submit click
 * checks the entries and sends their MD5 digests to the add or edit endpoint. On result "0" it
 * calls getInfo, which fetches the user profile, stores it under "KEY_UserInfoEntity" and closes
 * the screen. When the first request fails or returns another result, the screen stays open.
 */
package com.lanritia.lxkj.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.BaseBean;
import com.lanritia.lxkj.common.base.UserInfoEntity;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.bean.UidJsonBean;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.MD5Utils;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.mine.Constants;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.R2;
import com.lanritia.lxkj.mine.entity.ResetPayJsonBean;

/**
 * 设置支付密码: six digits twice to engineeraddpaypassword; then the stored profile is read again,
 * so that it says a pay password is set. {@link ResetPayPwdActivity} changes it.
 */
@Route(path = "/mine/set/pay/pwd")
public class SetPayPwdActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R2.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R2.id.et_new_pwd2)
    EditText etNewPwd2;

    /** Whether this screen changes a pay password that is set (asks the old one). */
    protected boolean isReset() {
        // ResetPayPwdActivity overrides this to return true; every branch below calls it again
        // rather than keeping the answer in a field.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_pwd;
    }

    @Override
    protected void initView() {
        // GONE, unlike INVISIBLE, lets the old-password field take no space in set mode.
        titleText.setText(isReset() ? "修改支付密码" : "设置支付密码");
        etOldPwd.setVisibility(isReset() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R2.id.ll_back, R2.id.btn_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.btn_submit) {
            String oldPwd = etOldPwd.getText().toString();
            String newPwd = etNewPwd.getText().toString();
            // The checks run in the order old, new, repeat and stop at the first failure with a
            // toast. matches needs the whole text to fit, so "123456" passes but "12345",
            // "1234567" and "12a456" fail.
            if (isReset() && !oldPwd.matches("\\d{6}")) {
                ToastUtils.showShortToast("请输入6位数字原支付密码");
                return;
            }
            if (!newPwd.matches("\\d{6}")) {
                ToastUtils.showShortToast("支付密码为6位数字");
                return;
            }
            // The repeat is compared with the raw new entry, so this check only runs once the new
            // entry has passed the six-digit rule.
            if (!newPwd.equals(etNewPwd2.getText().toString())) {
                ToastUtils.showShortToast("两次输入的密码不一致");
                return;
            }
            // Only MD5 digests leave the screen, and the old password is put on the bean only in
            // reset mode.
            ResetPayJsonBean bean = new ResetPayJsonBean();
            bean.setUid(GlobalInfo.getUserId());
            if (isReset()) {
                bean.setOldpaypassword(MD5Utils.MD5(oldPwd));
            }
            bean.setNewpaypassword(MD5Utils.MD5(newPwd));
            // Reset mode posts to EDITPAYPASSWORD and set mode to ADDPAYPASSWORD, both under
            // MINE_API.
            new HttpClient.Builder()
                    .loader(this)
                    .baseUrl(Constants.MINE_API)
                    .url(isReset() ? Constants.EDITPAYPASSWORD : Constants.ADDPAYPASSWORD)
                    .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                    .paramsJson(new Gson().toJson(bean))
                    .build()
                    .postJson(new OnResultListener<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean o) {
                            // The server's note is shown whatever the result. Only "0" moves on to
                            // the profile refresh, so on any other result the user can correct the
                            // entries and submit again.
                            ToastUtils.showShortToast(o.getResultNote());
                            if ("0".equals(o.getResult())) {
                                getInfo();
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
    }

    /** Reads the profile again into "KEY_UserInfoEntity", then closes. */
    private void getInfo() {
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        new HttpClient.Builder()
                .baseUrl(Constants.MINE_API)
                .url("supplyanddemand/api/engineeruserinfo")
                .bodyType(DataType.JSON_OBJECT, UserInfoEntity.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<UserInfoEntity>() {
                    @Override
                    public void onSuccess(UserInfoEntity o) {
                        // The stored profile is replaced only on result "0"; otherwise the earlier
                        // copy stays.
                        if ("0".equals(o.getResult())) {
                            SPUtils.getInstance().put("KEY_UserInfoEntity", new Gson().toJson(o));
                        }
                        // Every callback of this second request closes the screen, so a failed
                        // profile read still ends the flow after the password itself was accepted.
                        ViewManager.getInstance().finishActivity();
                    }

                    @Override
                    public void onFailure(String message) {
                        ViewManager.getInstance().finishActivity();
                    }

                    @Override
                    public void onError(int eCode, String message) {
                        ViewManager.getInstance().finishActivity();
                    }
                });
    }
}

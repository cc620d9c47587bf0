/*
 * Shows a login screen with two modes, SMS code and password, plus two third-party sign-ins, and
 * on success stores the session and opens the main route. Every click arrives in onViewClicked. It
 * validates the inputs and then calls toYzmLogin or toPwdLogin, or calls signInWith through the
 * Umeng callback. Each of these posts a JSON body with HttpClient and, when the result is "0",
 * saves uid and logintoken in SPUtils before calling getInfo. getInfo fetches the profile, caches
 * it as JSON and leaves the screen. The isYam and isSelect flags are the only screen state and are
 * read at login time.
 */
package com.lanritia.lxkj.login.ui;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.UserInfoEntity;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.bean.LoginBean;
import com.lanritia.lxkj.common.bean.SmsJsonBean;
import com.lanritia.lxkj.common.bean.UidJsonBean;
import com.lanritia.lxkj.common.http.GlobalInfo;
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
import com.lanritia.lxkj.login.entity.LoginJsonBean;
import com.lanritia.lxkj.login.entity.SmsEntity;
import com.lanritia.lxkj.login.entity.ThirdLoginBean;
import com.lanritia.lxkj.login.entity.ThirdLoginJsonBean;
import com.lanritia.lxkj.myapplication.UmengLogin;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;

@Route(path = "/login/login")
public class LoginActivity extends BaseActivity {

    @BindView(R2.id.et_login_mobile)
    ClearEditText etLoginMobile;
    @BindView(R2.id.et_yzm)
    ClearEditText etYzm;
    @BindView(R2.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R2.id.cl_yzm)
    ConstraintLayout clYzm;
    @BindView(R2.id.et_login_pwd)
    ClearEditText etLoginPwd;
    @BindView(R2.id.cl_pwd)
    ConstraintLayout clPwd;
    @BindView(R2.id.tv_register)
    TextView tvRegister;
    @BindView(R2.id.tv_forget)
    TextView tvForget;
    @BindView(R2.id.tv_login_yzm)
    TextView tvLoginYzm;
    @BindView(R2.id.tv_login_pwd)
    TextView tvLoginPwd;
    @BindView(R2.id.iv_isSelect)
    ImageView ivIsSelect;


    /**
     * Decides which panel setUI shows and which request the login button sends; starting true
     * opens the screen in code mode.
     */
    private boolean isYam = true;  //验证码登陆标识
    /**
     * Starts false, so the agreement image must be tapped once before either password or code
     * login sends anything; each later tap flips it and swaps the ok_on and ok_off images.
     */
    private boolean isSelect = false;  //是否同意用户协议

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Prefills the number saved by the last successful code or password login; the third-party
        // path never writes this key.
        if (SPUtils.getInstance().getString("phone") != null) {
            etLoginMobile.setText(SPUtils.getInstance().getString("phone"));
        }
        // Applies the starting isYam mode; it needs the bound tab and panel views, which is why it
        // runs from initView.
        setUI();
    }

    /**
     * Derives all styling from isYam alone, so calling it again is harmless: the active tab gets
     * app_color at size 21, the other gets gray_33 at 16. The hidden panel is GONE, not cleared,
     * so text typed there is kept when switching back.
     */
    private void setUI() {
        if (isYam) {  //验证码登陆
            tvLoginYzm.setTextColor(getResources().getColor(R.color.app_color));
            tvLoginYzm.setTextSize(21.0f);
            tvLoginPwd.setTextColor(getResources().getColor(R.color.gray_33));
            tvLoginPwd.setTextSize(16.0f);
            clYzm.setVisibility(View.VISIBLE);
            clPwd.setVisibility(View.GONE);
        } else {  //密码登陆
            tvLoginYzm.setTextColor(getResources().getColor(R.color.gray_33));
            tvLoginYzm.setTextSize(16.0f);
            tvLoginPwd.setTextColor(getResources().getColor(R.color.app_color));
            tvLoginPwd.setTextSize(21.0f);
            clYzm.setVisibility(View.GONE);
            clPwd.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R2.id.iv_black, R2.id.iv_isSelect, R2.id.tv_login_yzm, R2.id.tv_login_pwd, R2.id.et_yzm, R2.id.tv_getCode, R2.id.tv_register, R2.id.tv_forget, R2.id.tv_agreement, R2.id.tv_privacy, R2.id.btn_login, R2.id.tv_qq, R2.id.tv_wx})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_black) {  //返回键
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.iv_isSelect) {  //是否同意用户协议
            if (!isSelect) {
                isSelect = true;
                ivIsSelect.setImageDrawable(getResources().getDrawable(R.mipmap.ok_on));
            } else {
                isSelect = false;
                ivIsSelect.setImageDrawable(getResources().getDrawable(R.mipmap.ok_off));
            }
        } else if (id == R.id.tv_login_yzm) {  //验证码登陆
            isYam = true;
            setUI();
        } else if (id == R.id.tv_login_pwd) {  //密码登陆
            isYam = false;
            setUI();
        } else if (id == R.id.et_yzm) {

        } else if (id == R.id.tv_getCode) {  //获取验证码
            // The countdown starts before the request is sent and does not depend on its outcome,
            // so a failed request still runs the countdown on tvGetCode.
            SmsTimeUtils.check(1, false);
            SmsTimeUtils.startCountdown(tvGetCode);
            sendCode();
        } else if (id == R.id.tv_register) {  //注册
            startActivity(new Intent(this, RegisterActivity.class));
        } else if (id == R.id.tv_forget) {  //重置密码
            startActivity(new Intent(this, ResetActivity.class));
        } else if (id == R.id.tv_agreement) {  //查看用户协议
            // The agreement and privacy links open the same web screen and differ only in the id
            // extra, 5 here and 6 below.
            startActivity(new Intent(this, AgreementWebViewActivity.class).putExtra("id", "5"));
        } else if (id == R.id.tv_privacy) {  //查看隐私政策
            startActivity(new Intent(this, AgreementWebViewActivity.class).putExtra("id", "6"));
        } else if (id == R.id.btn_login) {  //登陆
            // Checks run in a fixed order and each failure shows one toast and returns: phone
            // format, then at least 6 characters of code or password for the current mode, then
            // the agreement flag. For example, code 12345 with the box ticked stops at the length
            // check and sends nothing.
            if (!IsMobileUtils.isMobileNO(etLoginMobile.getText().toString())) {
                ToastUtils.showLongToast("\u624b\u673a\u53f7\u683c\u5f0f\u9519\u8bef\uff01");
                return;
            }
            if (isYam) {
                if (etYzm.getText().length() < 6) {
                    ToastUtils.showLongToast("\u9a8c\u8bc1\u7801\u4f4d\u6570\u4e0d\u591f\uff01");
                    return;
                }
                if (!isSelect) {
                    ToastUtils.showShortToast("\u8bf7\u540c\u610f\u7528\u6237\u534f\u8bae\uff01");
                    return;
                }
                toYzmLogin();
            } else {
                if (etLoginPwd.getText().length() < 6) {
                    ToastUtils.showLongToast("\u5bc6\u7801\u4f4d\u6570\u4e0d\u591f\uff01");
                    return;
                }
                if (!isSelect) {
                    ToastUtils.showShortToast("\u8bf7\u540c\u610f\u7528\u6237\u534f\u8bae\uff01");
                    return;
                }
                toPwdLogin();
            }

        } else if (id == R.id.tv_qq) { //QQ登陆
            // The callback hands the account's openid, icon and name to signInWith; this button
            // sends type 2, the tv_wx button type 1.
            UmengLogin.shareLoginUmeng(LoginActivity.this, "qq", new UmengLogin.LoginSuccessCallback() {
                @Override
                public void getLoginData(String openid, String usericon, String username) {
                    signInWith(openid, usericon, username, "2");
                }
            });
        } else if (id == R.id.tv_wx) {  //微信登陆
            UmengLogin.shareLoginUmeng(LoginActivity.this, "wx", new UmengLogin.LoginSuccessCallback() {
                @Override
                public void getLoginData(String openid, String usericon, String username) {
                    signInWith(openid, usericon, username, "1");
                }
            });
        }
    }

    /**
     * 第三方登陆回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the Umeng SDK, which the shareLoginUmeng flow relies on to
        // finish the authorization that ends in getLoginData.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 获取短信验证码
     */
    private void sendCode() {
        SmsJsonBean smsJsonBean = new SmsJsonBean();
        // Only the phone is sent, and unlike the login button its format is not checked first.
        smsJsonBean.setPhone(etLoginMobile.getText().toString());
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10/supplyanddemand")
                .url("supplyanddemand/api/getValidateCode")
                .bodyType(DataType.JSON_OBJECT, SmsEntity.class)
                .paramsJson(new Gson().toJson(smsJsonBean))
                .build()
                .postJson(new OnResultListener<SmsEntity>() {
                    @Override
                    public void onSuccess(SmsEntity o) {
                        // A result of "0" means success for every request in this class; the
                        // literal-first equals also treats a null result as failure. Both branches
                        // show the server's resultNote.
                        if (!"0".equals(o.getResult())) {
                            ToastUtils.showShortToast(o.getResultNote());
                            return;
                        }
                        ToastUtils.showShortToast(o.getResultNote());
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

    /**
     * 验证码登陆
     */
    private void toYzmLogin() {
        // A missing device token becomes an empty string, so the token field still appears in the
        // body, since Gson drops null fields by default.
        String deviceToken = SPUtils.getInstance().getString("deviceToken") != null ? SPUtils.getInstance().getString("deviceToken") : "";

        LoginJsonBean loginJsonBean = new LoginJsonBean();
        loginJsonBean.setPhone(etLoginMobile.getText().toString());
        loginJsonBean.setCode(etYzm.getText().toString());
        loginJsonBean.setToken(deviceToken);
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10/supplyanddemand")
                .url("supplyanddemand/api/engineerphoneLogin")
                .bodyType(DataType.JSON_OBJECT, LoginBean.class)
                .paramsJson(new Gson().toJson(loginJsonBean))
                .build()
                .postJson(new OnResultListener<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean o) {
                        // Any result other than "0" shows the server note and returns, so nothing
                        // is saved when the login is refused.
                        if (!"0".equals(o.getResult())) {
                            ToastUtils.showShortToast(o.getResultNote());
                            return;
                        }
                        if (o.getResult() != null) {
                            // uid and logintoken are saved before getInfo, which reads the user id
                            // through GlobalInfo rather than from this response; the phone stored
                            // here is the one initView prefills next time.
                            SPUtils.getInstance().put("uid", o.getUid());
                            SPUtils.getInstance().put("logintoken", o.getLogintoken());
                            SPUtils.getInstance().put("phone", etLoginMobile.getText().toString());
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

    /**
     * 密码登陆
     */
    private void toPwdLogin() {
        String deviceToken = SPUtils.getInstance().getString("deviceToken") != null ? SPUtils.getInstance().getString("deviceToken") : "";

        LoginJsonBean loginJsonBean = new LoginJsonBean();
        loginJsonBean.setPhone(etLoginMobile.getText().toString());
        // The typed password is passed through MD5Utils.MD5 before it goes into the body, while
        // the code path sends the code as typed.
        loginJsonBean.setPassword(MD5Utils.MD5(etLoginPwd.getText().toString()));
        loginJsonBean.setToken(deviceToken);
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10/supplyanddemand")
                .url("supplyanddemand/api/engineerLogin")
                .bodyType(DataType.JSON_OBJECT, LoginBean.class)
                .paramsJson(new Gson().toJson(loginJsonBean))
                .build()
                .postJson(new OnResultListener<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean o) {
                        if (!"0".equals(o.getResult())) {
                            ToastUtils.showShortToast(o.getResultNote());
                            return;
                        }
                        if (o.getResult() != null) {
                            // Writes the same session keys as the code login, so later code reads
                            // them the same way whichever path signed in.
                            SPUtils.getInstance().put("uid", o.getUid());
                            SPUtils.getInstance().put("logintoken", o.getLogintoken());
                            SPUtils.getInstance().put("phone", etLoginMobile.getText().toString());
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


    /**
     * 第三方登陆
     */
    private void signInWith(final String openid, final String usericon, final String username, String type) {
        String token = SPUtils.getInstance().getString("deviceToken") != null ? SPUtils.getInstance().getString("deviceToken") : "";

        // Final because the success callback reuses this same request object as the extra for the
        // binding screen.
        final ThirdLoginJsonBean thirdLoginJsonBean = new ThirdLoginJsonBean();
        thirdLoginJsonBean.setThirdid(openid);
        thirdLoginJsonBean.setType(type);
        thirdLoginJsonBean.setNickname(username);
        thirdLoginJsonBean.setIcon(usericon);
        thirdLoginJsonBean.setToken(token);
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10/supplyanddemand")
                .url("supplyanddemand/api/engineerthreeLogin")
                .bodyType(DataType.JSON_OBJECT, ThirdLoginBean.class)
                .paramsJson(new Gson().toJson(thirdLoginJsonBean))
                .build()
                .postJson(new OnResultListener<ThirdLoginBean>() {
                    @Override
                    public void onSuccess(ThirdLoginBean o) {
                        if (!"0".equals(o.getResult())) {
                            ToastUtils.showShortToast(o.getResultNote());
                            return;
                        }
                        if (o.getResult() != null) {
                            // A value of 1 saves the session and loads the profile. A value of 0
                            // opens LoginBindingActivity with the request bean under "third", so
                            // ThirdLoginJsonBean must be a type putExtra accepts. Any other value
                            // does nothing, and unlike the other logins no phone is saved.
                            if ("1".equals(o.getIsnewuser())) {  //老用户登陆
                                SPUtils.getInstance().put("uid", o.getUid());
                                SPUtils.getInstance().put("logintoken", o.getLogintoken());

                                getInfo();
                            } else if ("0".equals(o.getIsnewuser())) {  //新用户，未绑定
                                startActivity(new Intent(LoginActivity.this, LoginBindingActivity.class).putExtra("third", thirdLoginJsonBean));
                            }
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


    /**
     * 获取用户信息
     */
    static void getInfo() {
        // Static and package-private, so other classes in this package can call it without an
        // activity; with no activity at hand the builder gets no loader. It takes the uid from
        // GlobalInfo, so callers save the session first.
        UidJsonBean uidJsonBean = new UidJsonBean();
        uidJsonBean.setUid(GlobalInfo.getUserId());
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10/supplyanddemand")
                .url("supplyanddemand/api/engineeruserinfo")
                .bodyType(DataType.JSON_OBJECT, UserInfoEntity.class)
                .paramsJson(new Gson().toJson(uidJsonBean))
                .build()
                .postJson(new OnResultListener<UserInfoEntity>() {
                    @Override
                    public void onSuccess(UserInfoEntity o) {
                        if (!"0".equals(o.getResult())) {
                            ToastUtils.showShortToast(o.getResultNote());
                            return;
                        }
                        // The whole entity is cached as JSON under KEY_UserInfoEntity before the
                        // main route is opened.
                        SPUtils.getInstance().put("KEY_UserInfoEntity", new Gson().toJson(o));

                        // Opens the main route first, then calls ViewManager's finishActivity; on
                        // a refused result neither runs and the login screen stays.
                        ARouter.getInstance().build("/main/main").navigation();
                        ViewManager.getInstance().finishActivity();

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

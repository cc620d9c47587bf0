/*
 * Shows the withdrawable balance, a withdrawal form and the list of past withdrawals below it.
 * initView takes the balance from GlobalInfo, places a CashRecordFragment in fl_record and fetches
 * the last used name and account to prefill the form. Submit checks name, account and amount in
 * turn, and that the amount does not exceed the balance, before addCash posts it. On success the
 * shown balance is reduced locally with BigDecimal, the amount field is cleared, and the records
 * fragment is replaced with a new instance.
 */
package com.lanritia.lxkj.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.BaseBean;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.bean.UidJsonBean;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.mine.Constants;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.R2;
import com.lanritia.lxkj.mine.entity.CashInfoBean;
import com.lanritia.lxkj.mine.entity.CashJsonBean;
import com.lanritia.lxkj.mine.ui.fragment.CashRecordFragment;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 提现: the balance, the account of the last withdrawal filled in, an amount up to the balance;
 * below, the withdrawal records.
 */
public class CashActivity extends BaseActivity {
    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.et_name)
    EditText etName;
    @BindView(R2.id.et_account)
    EditText etAccount;
    @BindView(R2.id.et_money)
    EditText etMoney;

    /**
     * Holds the string last shown; it serves both as the limit for the amount check and as the
     * base for the local subtraction after a withdrawal.
     */
    private String balance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash;
    }

    @Override
    protected void initView() {
        titleText.setText("提现");
        setBalance(GlobalInfo.getBalance());
        showRecords();
        getCashInfo();
    }

    /**
     * The only place that updates both the field and its label, so the two stay in step.
     */
    private void setBalance(String value) {
        balance = value;
        tvBalance.setText("可提现余额：￥" + value);
    }

    private void showRecords() {
        // replace rather than add, so calling this again after a withdrawal swaps in a new
        // fragment instead of stacking a second one; -1 is passed to getInstance as is.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_record, CashRecordFragment.getInstance(-1))
                .commit();
    }

    @OnClick({R2.id.ll_back, R2.id.tv_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_submit) {
            String money = etMoney.getText().toString().trim();
            if ("".equals(etName.getText().toString().trim())) {
                ToastUtils.showShortToast("请输入真实姓名");
            } else if ("".equals(etAccount.getText().toString().trim())) {
                ToastUtils.showShortToast("请输入支付宝账号");
            } else if ("".equals(money)) {
                ToastUtils.showShortToast("请输入提现金额");
            } else if (Double.parseDouble(money) > Double.parseDouble(balance)) {
                ToastUtils.showShortToast("提现金额不能大于余额");
            } else {
                addCash(money);
            }
        }
    }

    private void getCashInfo() {
        UidJsonBean jsonBean = new UidJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        new HttpClient.Builder()
                .baseUrl(Constants.MINE_API)
                .url(Constants.CASHINFO)
                .bodyType(DataType.JSON_OBJECT, CashInfoBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<CashInfoBean>() {
                    @Override
                    public void onSuccess(CashInfoBean bean) {
                        // Prefills only when the server returns a previous record; otherwise the
                        // fields stay empty for typing.
                        if ("0".equals(bean.getResult()) && bean.getDataobject() != null) {
                            etName.setText(bean.getDataobject().getName());
                            etAccount.setText(bean.getDataobject().getAccount());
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
     * money is final because the success callback subtracts it from the balance.
     */
    private void addCash(final String money) {
        CashJsonBean jsonBean = new CashJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setMoney(money);
        jsonBean.setName(etName.getText().toString().trim());
        jsonBean.setAccount(etAccount.getText().toString().trim());
        // Shows a loader, unlike the prefill request.
        new HttpClient.Builder()
                .loader(this)
                .baseUrl(Constants.MINE_API)
                .url(Constants.CASH)
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastUtils.showShortToast(bean.getResultNote());
                        if ("0".equals(bean.getResult())) {
                            // Updates the balance without fetching it again, e.g. "100.50" minus
                            // "30" gives "70.50"; toPlainString keeps the label free of exponent
                            // notation.
                            setBalance(new BigDecimal(balance).subtract(new BigDecimal(money)).toPlainString());
                            etMoney.setText("");
                            showRecords();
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

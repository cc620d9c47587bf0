/*
 * Shows one shipped item with its delivery track. The image, name, carrier and waybill number come
 * from the starting intent's extras. The carrier and waybill are also sent to the server, and the
 * returned track entries fill logisticsLists, which LogisticsAdapter renders. The caller must
 * supply "goodsimage", "goodsname", "logisticscompany" and "logisticsnum".
 */
package com.lanritia.lxkj.mine.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.R2;
import com.lanritia.lxkj.mine.adapter.LogisticsAdapter;
import com.lanritia.lxkj.mine.entity.LogisticsJsonBean;
import com.lanritia.lxkj.mine.entity.LogisticsListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看物流：商品与承运信息来自 extras，物流轨迹来自服务器
 */
public class LogisticsActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.iv_product)
    ImageView ivProduct;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_company)
    TextView tvCompany;
    @BindView(R2.id.tv_num)
    TextView tvNum;
    @BindView(R2.id.rv_recycle)
    RecyclerView rvRecycle;

    private LogisticsAdapter logisticsAdapter;
    /**
     * Shared with LogisticsAdapter and refilled in place by the reply handler, so it must not be
     * reassigned.
     */
    private List<LogisticsListBean.DataListBean> logisticsLists = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initView() {
        titleText.setText("查看物流");
        // The placeholder shows while loading and the same image on failure, which includes a
        // missing "goodsimage" extra.
        Glide.with(this).load(getIntent().getStringExtra("goodsimage"))
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_placeholder0)
                        .error(R.mipmap.ic_placeholder0))
                .into(ivProduct);
        tvName.setText(getIntent().getStringExtra("goodsname"));
        // A missing extra is concatenated as the text "null" after the label.
        tvCompany.setText("承运公司：" + getIntent().getStringExtra("logisticscompany"));
        tvNum.setText("运单编号：" + getIntent().getStringExtra("logisticsnum"));

        rvRecycle.setLayoutManager(new LinearLayoutManager(this));
        logisticsAdapter = new LogisticsAdapter(R.layout.item_logistics, logisticsLists);
        rvRecycle.setAdapter(logisticsAdapter);
        // Runs after the adapter is attached, because the reply handler notifies logisticsAdapter.
        getLogistics();
    }

    @OnClick(R2.id.ll_back)
    public void onViewClicked(View view) {
        ViewManager.getInstance().finishActivity();
    }

    /**
     * 物流轨迹
     */
    private void getLogistics() {
        LogisticsJsonBean bean = new LogisticsJsonBean();
        // Reads the same extras as the header, so the track fetched always belongs to the carrier
        // and waybill shown.
        bean.setLogisticscompany(getIntent().getStringExtra("logisticscompany"));
        bean.setLogisticsnum(getIntent().getStringExtra("logisticsnum"));
        // Posts the carrier and waybill as JSON to a fixed base url and path rather than the
        // Constants entries the other screens use.
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/looklogistics")
                .bodyType(DataType.JSON_OBJECT, LogisticsListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<LogisticsListBean>() {
                    @Override
                    public void onSuccess(LogisticsListBean bean) {
                        // On result "0", clearing before adding avoids duplicates; for example, 4
                        // old entries and a reply of 6 leave 6. Other results keep the list and
                        // show the server's note.
                        if ("0".equals(bean.getResult())) {
                            logisticsLists.clear();
                            logisticsLists.addAll(bean.getDataList());
                            logisticsAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // A transport failure shows its message and leaves the list unchanged.
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int code, String message) {

                    }
                });
    }
}

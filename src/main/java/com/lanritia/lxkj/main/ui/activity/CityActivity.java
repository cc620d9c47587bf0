/*
 * Shows the cities from one POST to getcityList and lets the user pick one. initView wires the
 * adapter to cityList and then starts the request; the reply refills that same list and notifies
 * the adapter. A tap reads the row at the tapped position, saves it, broadcasts it and closes the
 * screen.
 */
package com.lanritia.lxkj.main.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.bean.NullJsonBean;
import com.lanritia.lxkj.common.event.CityEvent;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.main.R;
import com.lanritia.lxkj.main.R2;
import com.lanritia.lxkj.main.adapter.CityAdapter;
import com.lanritia.lxkj.main.entity.CityListBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Choose a city: the list from getcityList; the one tapped is kept in the "city" store (cityName,
 * cityId), posted as a sticky CityEvent and handed back as result 1 with "cid" and "city".
 */
public class CityActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.rv_city)
    RecyclerView rvCity;

    /**
     * cityList is shared with cityAdapter, so it is refilled in place rather than replaced.
     */
    private List<CityListBean.DataListBean> cityList = new ArrayList<>();
    private CityAdapter cityAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    protected void initView() {
        titleText.setText("选择城市");
        rvCity.setLayoutManager(new LinearLayoutManager(this));
        cityAdapter = new CityAdapter(R.layout.item_city, cityList);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes cityList directly, because the adapter shows that same list.
                CityListBean.DataListBean city = cityList.get(position);
                SPUtils.getInstance("city").put("cityName", city.getName());
                SPUtils.getInstance("city").put("cityId", city.getCid());
                // Because the event is sticky, subscribers that register later still receive the
                // chosen name.
                EventBus.getDefault().postSticky(new CityEvent(city.getName()));
                // The result code is 1, not RESULT_OK, so the caller must test for 1 to read "cid"
                // and "city".
                setResult(1, new Intent().putExtra("cid", city.getCid()).putExtra("city", city.getName()));
                finish();
            }
        });
        rvCity.setAdapter(cityAdapter);
        getCityList();
    }

    @OnClick(R2.id.ll_back)
    public void onViewClicked(View view) {
        // No result is set on this path.
        ViewManager.getInstance().finishActivity();
    }

    private void getCityList() {
        // The body is an empty NullJsonBean serialized by Gson, and the reply is parsed into
        // CityListBean.
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/getcityList")
                .bodyType(DataType.JSON_OBJECT, CityListBean.class)
                .paramsJson(new Gson().toJson(new NullJsonBean()))
                .build()
                .postJson(new OnResultListener<CityListBean>() {
                    @Override
                    public void onSuccess(CityListBean result) {
                        // "0" marks success; any other value shows resultNote and leaves the list
                        // unchanged.
                        if ("0".equals(result.getResult())) {
                            // Clearing first keeps a repeated load from doubling the rows; addAll
                            // throws if a successful reply has no dataList.
                            cityList.clear();
                            cityList.addAll(result.getDataList());
                            cityAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortToast(result.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtils.showShortToast(errorMsg);
                    }

                    // onError does nothing, so the screen stays unchanged and shows no message.
                    @Override
                    public void onError(int errorType, String message) {
                    }
                });
    }
}

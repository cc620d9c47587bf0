/*
 * Shows the signed-in user's services as a paged list, ten items per request: pull-to-refresh
 * reloads page one and pulling up loads the next page. initView connects the SmartRefreshLayout to
 * this activity's refresh and load-more callbacks, binds the adapter to the shared serviceLists,
 * and starts an automatic refresh. Both callbacks lead to getServiceList, which posts the uid and
 * page number as JSON. Its success handler replaces or appends items, advances page, and clears
 * isUpdate when a page comes back short. Tapping a row opens the detail route with that item's
 * service id.
 */
package com.lanritia.lxkj.mine.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.adapter.ServiceAdapter;
import com.lanritia.lxkj.mine.entity.IntegralListJsonBean;
import com.lanritia.lxkj.mine.entity.ServicesListBean;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so other modules open this screen by route rather than
 * by class.
 */
@Route(path = "/mine/service")
public class ServiceActivity extends BaseActivity implements OnRefreshLoadmoreListener {


    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R.id.srl_recycle)
    SmartRefreshLayout srlRecycle;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;

    /**
     * Backing list owned by the activity and handed to the adapter; it is changed in place with
     * clear and add, followed by notifyDataSetChanged, so the adapter always reads this same
     * instance.
     */
    private List<ServicesListBean.DataListBean> serviceLists = new ArrayList<>();
    private ServiceAdapter serviceAdapter;
    /**
     * Next page to request, starting at 1; reset to 1 on refresh and incremented only after a
     * reply for the current page has been applied.
     */
    private int page = 1;
    /**
     * Becomes false once a page shorter than ten items arrives, which stops onLoadmore from
     * sending requests; onRefresh sets it back to true.
     */
    private Boolean isUpdate=true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    protected void initView() {
        titleText.setText("我的服务");

        srlRecycle.setOnRefreshLoadmoreListener(this);

        rvRecycle.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvRecycle.setLayoutManager(linearLayoutManager);
        serviceAdapter = new ServiceAdapter(R.layout.item_service, serviceLists);
        serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes serviceLists directly, which is valid because the adapter was
                // built over this same list.
                ARouter.getInstance().build("/main/service/details").withString("serviceId", serviceLists.get(position).getServicesid()).navigation();
            }
        });

        rvRecycle.setAdapter(serviceAdapter);

        // Starts the first load: autoRefresh triggers onRefresh, which resets page and fetches
        // page one.
        srlRecycle.autoRefresh();
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        }
    }

    /*
       我的服务类表
        */
    private void getServiceList() {
        IntegralListJsonBean integralListJsonBean = new IntegralListJsonBean();
        integralListJsonBean.setUid(GlobalInfo.getUserId());
        integralListJsonBean.setNowPage(page + "");
        integralListJsonBean.setPageCount("10");
        // Captures the page this request asks for, so the callback can tell whether page has moved
        // on. Example: two load-more gestures both send page 2; the first reply bumps page to 3,
        // so the second reply sees requestPage 2 != 3 and is dropped instead of appending page 2
        // twice.
        final int requestPage = page;
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/getmyservicesto")
                .bodyType(DataType.JSON_OBJECT, ServicesListBean.class)
                .paramsJson(new Gson().toJson(integralListJsonBean))
                .build()
                .postJson(new OnResultListener<ServicesListBean>() {
                    @Override
                    public void onSuccess(ServicesListBean servicesListBean) {
                        // A reply for another page than the one now expected is stale.
                        if (requestPage != page) {
                            return;
                        }
                        if ("0".equals(servicesListBean.getResult())) {
                            if (servicesListBean.getResult() != null) {
                                // Page 1 replaces the list contents; any later page appends to
                                // them.
                                if (page == 1) {
                                    // 第一次获取列表时数据为0，显示暂无数据
                                    if (servicesListBean.getDataList().size() == 0) {
                                        serviceLists.clear();
                                        serviceAdapter.notifyDataSetChanged();
                                        rlNull.setVisibility(View.VISIBLE);
                                    } else {
                                        rlNull.setVisibility(View.GONE);
                                        // Clearing before copying makes a refresh replace the rows
                                        // rather than add to them.
                                        serviceLists.clear();
                                        for (int i = 0; i < servicesListBean.getDataList().size(); i++) {
                                            serviceLists.add(servicesListBean.getDataList().get(i));
                                        }
                                        serviceAdapter.notifyDataSetChanged();
                                        page++;
                                        // Fewer than ten rows marks the last page. For example, 7
                                        // rows on page 1 leave page at 2 and isUpdate false, so
                                        // later load-more gestures send no request.
                                        if (servicesListBean.getDataList().size() < 10) {
                                            isUpdate = false;
                                            return;
                                        }
                                    }
                                } else {
                                    // Append path for pages after the first; rows are added after
                                    // the existing ones and the placeholder is hidden.
                                    rlNull.setVisibility(View.GONE);
                                    // 上拉加载刷新数据page+1
                                    for (int i = 0; i < servicesListBean.getDataList().size(); i++) {
                                        serviceLists.add(servicesListBean.getDataList().get(i));
                                    }
                                    serviceAdapter.notifyDataSetChanged();
                                    page++;
                                    if (servicesListBean.getDataList().size() < 10) {
                                        isUpdate = false;
                                        return;
                                    }
                                }
                            }
                        } else {
                            // Any result other than "0" is shown as a toast of the server's note;
                            // the list and page are left as they were.
                            ToastUtils.showShortToast(servicesListBean.getResultNote());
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

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (isUpdate){
            getServiceList();
        }
        refreshlayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        isUpdate = true;
        getServiceList();
        refreshlayout.finishRefresh();
    }
}

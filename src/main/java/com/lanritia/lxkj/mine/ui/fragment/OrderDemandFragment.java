/*
 * Shows the demand orders for the user id from GlobalInfo in pages, filtered by the state given as
 * position, and lets the user open an order, start OrderOkActivity for it or delete it. Loading
 * always goes through the refresh layout: onResume, onUserVisible, a result code of 2 from a
 * started screen and a successful delete call autoRefresh, which reaches onRefresh and
 * getOrderList from page one. getOrderList shares page and isUpdate with onRefresh and onLoadmore.
 * Each accepted reply fills orderLists and moves page forward, and a short page stops pull-up
 * loading. Row taps start other screens with request code 1.
 */
package com.lanritia.lxkj.mine.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanritia.lxkj.common.base.BaseBean;
import com.lanritia.lxkj.common.base.BaseLazyFragment;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.R2;
import com.lanritia.lxkj.mine.adapter.OrderDemandAdapter;
import com.lanritia.lxkj.mine.entity.DemandListBean;
import com.lanritia.lxkj.mine.entity.DemandListJsonBean;
import com.lanritia.lxkj.mine.entity.OrderOkJsonBean;
import com.lanritia.lxkj.mine.ui.OrderDemandDetailsActivity;
import com.lanritia.lxkj.mine.ui.OrderOkActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 需求订单列表
 */

public class OrderDemandFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {

    @BindView(R2.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R2.id.srl_recycle)
    SmartRefreshLayout srlRecycle;

    private OrderDemandAdapter orderDemandAdapter;
    /**
     * Rows handed to the adapter in initView; click handlers index into it by adapter position, so
     * it must match what the adapter shows.
     */
    private List<DemandListBean.DataListBean> orderLists = new ArrayList<>();
    /**
     * Next page to request; onRefresh sets it to 1 and each accepted page raises it by one.
     */
    private int page = 1;
    /**
     * Cleared when a page returns fewer than 10 rows; onLoadmore does nothing while it is false.
     */
    private Boolean isUpdate = true;
    /**
     * State filter from the arguments; a negative value leaves state unset in the request.
     */
    private int position = 0;

    /**
     * initView reads position from these arguments, so the fragment must be made here, since
     * getArguments is null otherwise.
     */
    public static OrderDemandFragment getInstance(int position) {
        OrderDemandFragment fragment = new OrderDemandFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so changes made in other screens show up;
        // autoRefresh reaches getOrderList through the listener set in initView.
        srlRecycle.autoRefresh();
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {
        // Reloads from page 1 on this callback as well.
        srlRecycle.autoRefresh();
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_recycle;
    }

    @Override
    protected void initView() {
        position = getArguments().getInt("position");

        srlRecycle.setOnRefreshLoadmoreListener(this);
        rvRecycle.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvRecycle.setLayoutManager(manager);
        orderDemandAdapter = new OrderDemandAdapter(R.layout.item_order_demand, orderLists);
        orderDemandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The order number goes under the key orderId here, while OrderOkActivity gets it
                // under ordernum; request code 1 routes the result to onActivityResult.
                startActivityForResult(new Intent(getActivity(), OrderDemandDetailsActivity.class)
                        .putExtra("orderId", orderLists.get(position).getOrdernum()), 1);
            }
        });
        orderDemandAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // R.id values are not constant in a library module, so no switch here
                int id = view.getId();
                // Delete is sent at once for the tapped row; the list changes only after the
                // server accepts it and the reload runs.
                if (id == R.id.tv_del) {
                    toOrderDel(orderLists.get(position).getOrdernum());
                } else if (id == R.id.tv_ok) {
                    startActivityForResult(new Intent(getActivity(), OrderOkActivity.class)
                            .putExtra("ordernum", orderLists.get(position).getOrdernum()), 1);
                }
            }
        });

        rvRecycle.setAdapter(orderDemandAdapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both started screens use request code 1; only result code 2 reloads, and any other
        // result leaves the list as it is.
        if (requestCode == 1 && resultCode == 2) {
            srlRecycle.autoRefresh();
        }
    }

    /**
     * Posts uid, state filter and page with 10 rows per page; the short-page check in onSuccess
     * relies on the same 10.
     */
    private void getOrderList() {
        DemandListJsonBean bean = new DemandListJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        if (position > -1) {
            bean.setState("" + position);
        }
        // Kept so the reply can be matched against page: with page 2 pending, a refresh sets page
        // to 1 and the page-2 reply is then dropped.
        final int nowPage = page;
        bean.setNowPage("" + page);
        bean.setPageCount("" + 10);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/engineerorderdemandlist")
                .bodyType(DataType.JSON_OBJECT, DemandListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<DemandListBean>() {
                    @Override
                    public void onSuccess(DemandListBean bean) {
                        // a reply to a request made before a later refresh or load-more is left out
                        if (nowPage != page) {
                            return;
                        }
                        if ("0".equals(bean.getResult())) {
                            if (bean.getDataList() != null) {
                                if (page == 1) {
                                    if (bean.getDataList().size() == 0) {
                                        // The old rows are cleared before the empty view is shown,
                                        // so deleting the last order leaves no stale row behind;
                                        // page is not advanced.
                                        orderLists.clear();
                                        orderDemandAdapter.notifyDataSetChanged();
                                        rlNull.setVisibility(View.VISIBLE);
                                        return;
                                    }
                                }
                                rlNull.setVisibility(View.GONE);
                                // Page 1 replaces the rows; later pages append.
                                if (page == 1) {
                                    orderLists.clear();
                                }
                                for (int i = 0; i < bean.getDataList().size(); i++) {
                                    orderLists.add(bean.getDataList().get(i));
                                }
                                orderDemandAdapter.notifyDataSetChanged();
                                page++;
                                // A full page of 10 rows keeps isUpdate true; a page of 4 sets it
                                // false, and pull-up then stops requesting.
                                if (bean.getDataList().size() < 10) {
                                    isUpdate = false;
                                }
                            }
                        } else {
                            // A result other than "0" shows the server's note and leaves page and
                            // rows unchanged.
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Page stays put after an error, so the next load asks for the same page
                        // again.
                        ToastUtils.showShortToast(message);
                    }

                });
    }

    /**
     * 完成订单
     */
    private void toOrderOk(String ordernum) {
        OrderOkJsonBean bean = new OrderOkJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setOrdernum(ordernum);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/engineerorderdemandconfirm")
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if ("0".equals(bean.getResult())) {
                            srlRecycle.autoRefresh();
                        } else {
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                });
    }

    /**
     * 删除订单
     */
    private void toOrderDel(String ordernum) {
        // The body carries only uid and order number, in the same bean type used for confirming an
        // order.
        OrderOkJsonBean bean = new OrderOkJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setOrdernum(ordernum);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/engineerorderdemanddelete")
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if ("0".equals(bean.getResult())) {
                            // On success the whole list reloads from page 1 instead of removing
                            // the one row, so paging state starts over too.
                            srlRecycle.autoRefresh();
                        } else {
                            // A refused delete shows the server's note and the row stays.
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // With no more data the pull-up only closes its indicator.
        if (isUpdate) {
            getOrderList();
        }
        // Closed at once, not when the reply arrives.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page first makes any pending reply for an older page fail the nowPage check;
        // isUpdate is reopened so pull-up works again after a short last page.
        page = 1;
        isUpdate = true;
        getOrderList();
        refreshLayout.finishRefresh();
    }
}

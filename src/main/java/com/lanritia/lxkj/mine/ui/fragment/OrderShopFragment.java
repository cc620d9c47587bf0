/*
 * Shows a paged list of the user's goods orders for one state index, with per-row actions to open
 * details, confirm, delete or view shipping. onRefresh resets page and isUpdate and calls
 * getOrderList, whose reply handler replaces or extends orderLists and advances page; onLoadmore
 * calls it again only while isUpdate is true. Reloads come from onResume, from a detail screen
 * that returns result code 2, and from a confirm or delete with result "0", not from becoming
 * visible. page, isUpdate and orderLists are shared by these callbacks and the click handlers.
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
import com.lanritia.lxkj.mine.adapter.OrderShopAdapter;
import com.lanritia.lxkj.mine.entity.DemandListJsonBean;
import com.lanritia.lxkj.mine.entity.OrderOkJsonBean;
import com.lanritia.lxkj.mine.entity.ShopListBean;
import com.lanritia.lxkj.mine.ui.LogisticsActivity;
import com.lanritia.lxkj.mine.ui.OrderShopDetailsActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class OrderShopFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {

    private OrderShopAdapter orderShopAdapter;

    /**
     * Rows shown by the adapter, passed to it at construction; the reply handler clears this list
     * on page one and appends later pages, and click handlers read the tapped row from it.
     */
    private List<ShopListBean.DataListBean> orderLists = new ArrayList<>();

    @BindView(R2.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R2.id.srl_recycle)
    SmartRefreshLayout srlRecycle;

    /**
     * Next page to request; reset to 1 by onRefresh and raised only after a non-empty page is
     * appended.
     */
    private int page = 1;
    /**
     * False once a page returns fewer than 10 rows, which stops onLoadmore from requesting until
     * the next refresh.
     */
    private Boolean isUpdate = true;
    /**
     * State filter read from the arguments; any value below zero is left out of the request.
     */
    private int position = 0;


    /**
     * Keeps the index in the arguments bundle so it survives the framework re-creating the
     * fragment; initView reads it back.
     */
    public static OrderShopFragment getInstance(int position) {
        OrderShopFragment fragment = new OrderShopFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh ends in onRefresh through the listener set in initView, so each resume
        // reloads from page one.
        srlRecycle.autoRefresh();
    }

    /**
     * Left empty, so becoming visible again does not reload the list.
     */
    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onFirstUserVisible() {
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
        // Needs the arguments from getInstance; without them getArguments returns null and this
        // line throws.
        position = getArguments().getInt("position");
        // This registration routes pull-down, load-more and autoRefresh to onRefresh and
        // onLoadmore.
        srlRecycle.setOnRefreshLoadmoreListener(this);
        rvRecycle.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvRecycle.setLayoutManager(manager);
        orderShopAdapter = new OrderShopAdapter(R.layout.item_order_shop, orderLists);
        orderShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position parameter is the tapped row, not the state field; request code 1 is
                // checked in onActivityResult.
                startActivityForResult(new Intent(getActivity(), OrderShopDetailsActivity.class)
                        .putExtra("orderId", orderLists.get(position).getOrdernum()), 1);
            }
        });
        orderShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only child views the adapter registers as clickable arrive here; tv_del deletes,
                // tv_ok confirms and tv_logistics opens shipping details for the tapped row.
                int viewId = view.getId();
                if (viewId == R.id.tv_del) {
                    toOrderDel(orderLists.get(position).getOrdernum());
                } else if (viewId == R.id.tv_ok) {
                    toOrderOk(orderLists.get(position).getOrdernum());
                } else if (viewId == R.id.tv_logistics) {
                    // Passes five fields of the tapped row, goodsname through logistics, as
                    // extras; it is started without a request code, so returning from it does not
                    // reload the list.
                    startActivity(new Intent(getActivity(), LogisticsActivity.class)
                            .putExtra("goodsname", orderLists.get(position).getGoodsname())
                            .putExtra("goodsimage", orderLists.get(position).getGoodsimage())
                            .putExtra("logisticscompany", orderLists.get(position).getLogisticscompany())
                            .putExtra("logisticsnum", orderLists.get(position).getLogisticsnum())
                            .putExtra("logistics", orderLists.get(position).getLogistics()));
                }

            }
        });
        // No autoRefresh here; the first load comes from onResume.
        rvRecycle.setAdapter(orderShopAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 from the detail screen opened with request code 1 reloads the list.
        if (requestCode == 1 && resultCode == 2) {
            srlRecycle.autoRefresh();
        }
    }

    /**
     * Posts one request for the current page and state, ten rows per page, as JSON from
     * DemandListJsonBean.
     */
    private void getOrderList() {
        DemandListJsonBean jsonBean = new DemandListJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        if(position > -1) {
            jsonBean.setState("" + position);
        }
        // Records which page this request asked for, to check against page when the reply comes.
        final int nowPage = page;
        jsonBean.setNowPage("" + page);
        // Keep this count in step with the size check below, which takes any page shorter than 10
        // as the last.
        jsonBean.setPageCount("10");
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/myordergoodslist")
                .bodyType(DataType.JSON_OBJECT, ShopListBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<ShopListBean>() {
                    @Override
                    public void onSuccess(ShopListBean result) {
                        // a reply to a request made before a later refresh or load-more is left out
                        if (nowPage != page) {
                            return;
                        }
                        // A result other than "0" shows the server's note and changes neither rows
                        // nor paging.
                        if (!"0".equals(result.getResult())) {
                            ToastUtils.showShortToast(result.getResultNote());
                            return;
                        }
                        // A null list is ignored and page is not advanced.
                        if (result.getDataList() != null) {
                            // An empty first page clears stale rows and shows the empty view,
                            // leaving page at 1 so the next refresh asks for the first page again.
                            if (page == 1 && result.getDataList().size() == 0) {
                                orderLists.clear();
                                orderShopAdapter.notifyDataSetChanged();
                                rlNull.setVisibility(View.VISIBLE);
                                return;
                            } else {
                                rlNull.setVisibility(View.GONE);
                            }
                            // Replace on page one, append after it; for example 10 rows on refresh
                            // give page 2 with isUpdate true, and a further 3 rows give 13 rows,
                            // page 3 and isUpdate false.
                            if (page == 1) {
                                orderLists.clear();
                            }
                            for (int i = 0; i < result.getDataList().size(); i++) {
                                orderLists.add(result.getDataList().get(i));
                            }
                            orderShopAdapter.notifyDataSetChanged();
                            page++;
                            if (result.getDataList().size() < 10) {
                                isUpdate = false;
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        // On transport failure only the message is shown; rows and paging stay as
                        // they were.
                        ToastUtils.showShortToast(errMsg);
                    }

                    @Override
                    public void onError(int stateCode, String stateMsg) {
                        // Error reply: the state message is shown and the list stays as it is.
                        ToastUtils.showShortToast(stateMsg);
                    }
                });
    }


    /**
     * Posts the user id and order number to confirm that goods order; a "0" result reloads the
     * list from page one.
     */
    private void toOrderOk(String ordernum) {
        OrderOkJsonBean jsonBean = new OrderOkJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setOrdernum(ordernum);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/ordergoodsconfirm")
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        if (!"0".equals(result.getResult())) {
                            ToastUtils.showShortToast(result.getResultNote());
                            return;
                        }

                        // Going through autoRefresh lets onRefresh reset paging before requesting.
                        srlRecycle.autoRefresh();
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ToastUtils.showShortToast(errMsg);
                    }

                    @Override
                    public void onError(int stateCode, String stateMsg) {
                    }
                });
    }


    /**
     * Same request body as toOrderOk, sent to the delete endpoint; a "0" result reloads the list
     * from page one.
     */
    private void toOrderDel(String ordernum) {
        OrderOkJsonBean jsonBean = new OrderOkJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setOrdernum(ordernum);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/ordergoodsdelete")
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        if (!"0".equals(result.getResult())) {
                            ToastUtils.showShortToast(result.getResultNote());
                            return;
                        }
                        srlRecycle.autoRefresh();
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ToastUtils.showShortToast(errMsg);
                    }

                    @Override
                    public void onError(int stateCode, String stateMsg) {
                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Once a short page has set isUpdate to false, load-more sends no request.
        if (isUpdate) {
            getOrderList();
        }
        // The load-more indicator ends at once; rows are added later by the reply handler.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Setting page to 1 first makes the reply replace the rows, and a pending reply for
        // another page is dropped if its nowPage differs from page when it arrives.
        page = 1;
        isUpdate = true;
        getOrderList();
        // Closes the refresh indicator immediately instead of when the reply arrives.
        refreshLayout.finishRefresh();
    }
}

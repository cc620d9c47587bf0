/*
 * Lists the current user's withdrawal records in pages of 10, with pull-to-refresh and load-more
 * sharing one page counter. initView sets up the list and requests page 1. Each successful
 * response does one of three things: it shows the empty-state view, replaces the list (page 1) or
 * appends to it. It then advances page, or stops further loading once the server's total page
 * count is reached. type, set through getInstance, is sent as a filter when it is zero or more.
 */
package com.lanritia.lxkj.mine.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lanritia.lxkj.common.base.BaseLazyFragment;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.R2;
import com.lanritia.lxkj.mine.adapter.CashRecordAdapter;
import com.lanritia.lxkj.mine.entity.CashRecordBean;
import com.lanritia.lxkj.mine.entity.CashRecordJsonBean;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class CashRecordFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {
    @BindView(R2.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R2.id.srl_recycle)
    SmartRefreshLayout srlRecycle;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;
    /**
     * cashRecordList is the adapter's backing list, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private CashRecordAdapter cashRecordAdapter;
    private List<CashRecordBean.DataListBean> cashRecordList = new ArrayList<>();
    /**
     * page is the next page to request, and isUpdate says whether more pages remain.
     */
    private int page = 1;
    private Boolean isUpdate = true;
    private int type = 0;

    /**
     * Passing a negative type makes every request leave its type field unset.
     */
    public static CashRecordFragment getInstance(int type) {
        CashRecordFragment sf = new CashRecordFragment();
        sf.type = type;
        return sf;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_recycle;
    }

    @Override
    protected void initView() {
        srlRecycle.setOnRefreshLoadmoreListener(this);
        rvRecycle.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvRecycle.setLayoutManager(layoutManager);
        cashRecordAdapter = new CashRecordAdapter(R.layout.item_cash_record, cashRecordList);
        rvRecycle.setAdapter(cashRecordAdapter);
        getRecordList();
    }

    /**
     * 调用接口提现记录
     */
    private void getRecordList() {
        CashRecordJsonBean jsonBean = new CashRecordJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        if (type > -1) {
            jsonBean.setType("" + type);
        }
        // Page number and page size are sent as strings; the size is fixed at 10.
        jsonBean.setNowPage("" + page);
        jsonBean.setPageCount("10");
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("supplyanddemand/api/withdrawalengineerlist")
                .bodyType(DataType.JSON_OBJECT, CashRecordBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<CashRecordBean>() {

                    @Override
                    public void onSuccess(CashRecordBean data) {
                        if (!"0".equals(data.getResult())) {
                            ToastUtils.showShortToast(data.getResultNote());
                        } else {
                            // An empty first page clears the list and shows the empty-state view.
                            // An empty later page goes to the branch below and appends nothing.
                            if (page == 1 && data.getDataList().size() == 0) {
                                cashRecordList.clear();
                                cashRecordAdapter.notifyDataSetChanged();
                                // rlNull is checked for null because the binding's unbind sets it
                                // to null, and the response can arrive after that.
                                if (rlNull != null) {
                                    rlNull.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (rlNull != null) {
                                    rlNull.setVisibility(View.GONE);
                                }
                                // Page 1 replaces the list, so a refresh does not duplicate rows.
                                if (page == 1) {
                                    cashRecordList.clear();
                                }
                                for (int i = 0; i < data.getDataList().size(); i++) {
                                    cashRecordList.add(data.getDataList().get(i));
                                }
                                cashRecordAdapter.notifyDataSetChanged();
                                // totalPage arrives as a string and is parsed on each response.
                                // For example, with "3", the loads of pages 1 and 2 advance page
                                // to 2 and 3, and the load of page 3 sets isUpdate to false, after
                                // which load-more sends no request.
                                if (page == Integer.parseInt(data.getTotalPage())) {
                                    isUpdate = false;
                                } else {
                                    isUpdate = true;
                                    page++;
                                }
                            }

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
    public void onLoadmore(RefreshLayout refreshLayout) {
        // No request is sent once the last page is loaded; the loading indicator is closed at once
        // either way, not when the response arrives.
        if (isUpdate) {
            getRecordList();
        }
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging so that the page-1 branch in onSuccess replaces the list.
        page = 1;
        isUpdate = true;
        getRecordList();
        refreshLayout.finishRefresh();
    }

    /**
     * The visibility hooks do nothing; loading starts from initView and the refresh listeners.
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
}

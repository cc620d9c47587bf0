/*
 * Shows a paged list of integral entries for the user id from GlobalInfo, filtered by the position
 * given to getInstance. initView sets up the refresh layout and adapter and loads the first page
 * at once. After that, pull-up goes through onLoadmore and pull-down through onRefresh, which
 * starts again at page one. getIntegralList posts the uid, filter and page, and a matching reply
 * replaces or extends integralLists and moves page forward. The page and isUpdate fields are
 * shared: refresh resets them and each accepted reply advances them.
 */
package com.lanritia.lxkj.mine.ui.fragment;

import android.os.Bundle;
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
import com.lanritia.lxkj.mine.adapter.IntegralAdapter;
import com.lanritia.lxkj.mine.entity.IntegralListBean;
import com.lanritia.lxkj.mine.entity.IntegralListJsonBean;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分
 */

public class IntegralFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {

    @BindView(R2.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R2.id.srl_recycle)
    SmartRefreshLayout srlRecycle;

    private IntegralAdapter integralAdapter;
    /**
     * Rows shown by the list; it is handed to IntegralAdapter in initView, and changes made here
     * reach the screen through notifyDataSetChanged.
     */
    private List<IntegralListBean.DataListBean> integralLists = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it goes up by one only after onSuccess accepts a page,
     * and onRefresh sets it back to 1.
     */
    private int page = 1;
    /**
     * Set false once a page comes back with fewer than 10 rows; onLoadmore then skips the request
     * until onRefresh sets it true again.
     */
    private Boolean isUpdate = true;
    /**
     * Filter read from the arguments; a negative value leaves type unset in the request.
     */
    private int position = 0;

    /**
     * initView reads position back from these arguments, so the fragment must be made here, since
     * getArguments is null otherwise.
     */
    public static IntegralFragment getInstance(int position) {
        IntegralFragment fragment = new IntegralFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_recycle;
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void initView() {
        position = getArguments().getInt("position");

        // One listener serves both gestures: pull-down calls onRefresh and pull-up calls
        // onLoadmore.
        srlRecycle.setOnRefreshLoadmoreListener(this);
        rvRecycle.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvRecycle.setLayoutManager(manager);
        integralAdapter = new IntegralAdapter(R.layout.item_integral, integralLists);

        rvRecycle.setAdapter(integralAdapter);
        //获取数据
        getIntegralList();
    }

    @Override
    protected void onFirstUserVisible() {

    }

    /**
     * Asks for 10 rows per page; the short-page check in onSuccess uses the same 10, so both must
     * change together.
     */
    private void getIntegralList() {
        IntegralListJsonBean bean = new IntegralListJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        if (position > -1) {
            bean.setType("" + position);
        }
        // For example, with page 3 in flight a pull-down sets page to 1, so the late reply still
        // carries nowPage 3 and is dropped.
        final int nowPage = page;
        bean.setNowPage("" + page);
        bean.setPageCount("" + 10);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/engineerintegrallist")
                .bodyType(DataType.JSON_OBJECT, IntegralListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<IntegralListBean>() {
                    @Override
                    public void onSuccess(IntegralListBean bean) {
                        // a reply to a request made before a later refresh or load-more is left out
                        if (nowPage != page) {
                            return;
                        }
                        if ("0".equals(bean.getResult())) {
                            if (bean.getDataList() != null) {
                                // An empty first page shows the empty view and returns before
                                // page++, so page stays 1, isUpdate is unchanged and rows already
                                // in the list stay.
                                if (page == 1) {
                                    if (bean.getDataList().size() == 0) {
                                        rlNull.setVisibility(View.VISIBLE);
                                        return;
                                    }
                                }
                                rlNull.setVisibility(View.GONE);
                                // Page 1 replaces the rows; later pages append.
                                if (page == 1) {
                                    integralLists.clear();
                                }
                                for (int i = 0; i < bean.getDataList().size(); i++) {
                                    integralLists.add(bean.getDataList().get(i));
                                }
                                integralAdapter.notifyDataSetChanged();
                                page++;
                                // With 10 asked for, a reply of 7 rows sets isUpdate false;
                                // exactly 10 leaves it true, so one more request is tried.
                                if (bean.getDataList().size() < 10) {
                                    isUpdate = false;
                                }
                            }
                        } else {
                            // A result other than "0" shows the server's note and changes no
                            // state.
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Page and rows are untouched, so the next load asks for the same page
                        // again.
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (isUpdate) {
            getIntegralList();
        }
        // The indicator is closed right away, not when the reply arrives.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page before the call also makes any reply still pending for an older page fail
        // the nowPage check.
        page = 1;
        isUpdate = true;
        getIntegralList();
        refreshLayout.finishRefresh();
    }
}

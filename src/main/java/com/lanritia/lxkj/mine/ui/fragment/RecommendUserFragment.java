/*
 * Shows a paged list of RecommendUserListBean rows for the current user, ten per request, in a
 * RecyclerView inside a pull-to-refresh layout. initView sets up the listener and adapter, and the
 * first page is fetched when the fragment first becomes visible. Pull-down calls onRefresh, which
 * restarts at page 1; pull-up calls onLoadmore, which fetches the next page while isUpdate is
 * true. All changes to the list, page and isUpdate happen in getRecommendList's callback, which
 * first discards any reply whose page no longer matches.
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
import com.lanritia.lxkj.mine.adapter.RecommendUserAdapter;
import com.lanritia.lxkj.mine.entity.IntegralListJsonBean;
import com.lanritia.lxkj.mine.entity.RecommendUserListBean;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class RecommendUserFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {
    @BindView(R2.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R2.id.srl_recycle)
    SmartRefreshLayout srlRecycle;
    /**
     * Given to the adapter in initView and afterwards only cleared or extended in place, followed
     * by a notify call.
     */
    private List<RecommendUserListBean.DataListBean> recommendLists = new ArrayList<>();


    /**
     * 1-based next page; advanced by every accepted reply except an empty first page, and reset by
     * onRefresh.
     */
    private int page = 1;

    /**
     * Stays true until a reply carries fewer than 10 rows; only onRefresh sets it back.
     */
    private Boolean isUpdate = true;
    private int position=0;

    public static RecommendUserFragment getInstance(int position) {
        RecommendUserFragment fragment = new RecommendUserFragment();
        fragment.position = position;
        return fragment;
    }

    private RecommendUserAdapter recommendUserAdapter;


    @Override
    protected void onFirstUserVisible() {
        // The first page is requested lazily, on the user's first view of the fragment.
        getRecommendList();
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {

    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_recycle_white;
    }

    @Override
    protected void initView() {
        srlRecycle.setOnRefreshLoadmoreListener(this);
        rvRecycle.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvRecycle.setLayoutManager(manager);
        recommendUserAdapter = new RecommendUserAdapter(R.layout.item_recommend, recommendLists);
        rvRecycle.setAdapter(recommendUserAdapter);
    }



    private void getRecommendList() {

        IntegralListJsonBean jsonBean = new IntegralListJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setNowPage(page + "");
        jsonBean.setPageCount("10");
        // Ties the reply to the page it asked for. For example, two pull-ups both request page 2;
        // the first reply moves page to 3, so the second is ignored and page 2 is not listed
        // twice.
        final int requestPage = page;
        new HttpClient.Builder().baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/engineermemberlist")
                .bodyType(DataType.JSON_OBJECT, RecommendUserListBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<RecommendUserListBean>() {
                    @Override
                    public void onSuccess(RecommendUserListBean data) {
                        // A reply for another page than the one now expected is stale.
                        if (requestPage != page) {
                            return;
                        }
                        if ("0".equals(data.getResult())) {
                            if (data.getResult() != null) {
                                // No rows on page 1 empties the list and shows the placeholder,
                                // without touching page or isUpdate.
                                if (page == 1 && data.getDataList().size() == 0) {
                                    recommendLists.clear();
                                    recommendUserAdapter.notifyDataSetChanged();
                                    rlNull.setVisibility(View.VISIBLE);
                                } else {
                                    rlNull.setVisibility(View.GONE);
                                    // Replacing on page 1 keeps a refresh from adding rows after
                                    // the old ones.
                                    if (page == 1) {
                                        recommendLists.clear();
                                    }
                                    for (int i = 0; i < data.getDataList().size(); i++) {
                                        recommendLists.add(data.getDataList().get(i));
                                    }
                                    recommendUserAdapter.notifyDataSetChanged();

                                    // Also advances after an empty later page. For example, a
                                    // 4-row reply or a 0-row page 2 clears isUpdate below, while a
                                    // full 10-row page allows another load.
                                    page++;
                                    // A short page means there is nothing more to load
                                    if (data.getDataList().size() < 10) {
                                        isUpdate = false;
                                    }
                                }
                            }

                        } else {
                            // A non-"0" result shows the server's note and keeps the current rows.
                            ToastUtils.showShortToast(data.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShortToast(msg);

                    }

                    @Override
                    public void onError(int i, String msg) {

                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // When no more pages are expected, the footer is just closed with no request.
        if (isUpdate) {
            getRecommendList();
        }

        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Paging is reset first, so the page-1 reply passes the stale check and replaces the list,
        // and replies for older pages are dropped.
        page = 1;
        isUpdate = true;
        getRecommendList();
        refreshLayout.finishRefresh();
    }
}

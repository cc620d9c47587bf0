/*
 * Shows a paged list of information items for one classification, loaded ten at a time by a JSON
 * POST, with pull-to-refresh and load-more. initView reads classifyId from the arguments, wires
 * the refresh layout and adapter, and requests page 1. onRefresh resets page and isUpdate and
 * fetches again, while onLoadmore fetches only while isUpdate is true. The reply handler shares
 * page, isUpdate and infoList with these callers: it replaces or appends rows, moves page forward,
 * and clears isUpdate once the last page has come. Tapping a row opens InfoDetailActivity with
 * that row's id.
 */
package com.lanritia.lxkj.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanritia.lxkj.common.base.BaseLazyFragment;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.main.R;
import com.lanritia.lxkj.main.adapter.InfoAdapter;
import com.lanritia.lxkj.main.entity.InfoListBean;
import com.lanritia.lxkj.main.entity.InfoListJsonBean;
import com.lanritia.lxkj.main.ui.activity.InfoDetailActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class InfoItemFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R.id.srl_recycle)
    SmartRefreshLayout srlRecycle;
    private InfoAdapter infoAdapter;
    /**
     * The adapter is given this same list instance and it is changed in place, each time followed
     * by notifyDataSetChanged, so it must not be reassigned.
     */
    private List<InfoListBean.DataListBean> infoList = new ArrayList<>();
    /**
     * The 1-based number of the page to request next; it only moves forward after a successful
     * page that is not the last one.
     */
    private int page = 1;
    /**
     * Goes false once the last page has arrived and gates onLoadmore; a refresh sets it back to
     * true.
     */
    private Boolean isUpdate = true;
    private String classifyId = "";

    /**
     * classifyId is kept in the fragment's arguments, so that a recreated page keeps it. The empty
     * value sends no type filter.
     */
    public static InfoItemFragment getInstance(String classifyId) {
        InfoItemFragment instance = new InfoItemFragment();
        Bundle arguments = new Bundle();
        arguments.putString("classifyId", classifyId);
        instance.setArguments(arguments);

        return instance;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_recycle_gird;
    }

    @Override
    protected void initView() {
        // Needs the fragment to have been made by getInstance, or getArguments() is null; a null
        // classifyId is not treated as empty and reaches setTypeid.
        classifyId = getArguments().getString("classifyId");

        srlRecycle.setOnRefreshLoadmoreListener(this);

        rvRecycle.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvRecycle.setLayoutManager(layoutManager);
        infoAdapter = new InfoAdapter(R.layout.item_info, infoList);
        infoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes infoList directly, because the adapter displays that same
                // list.
                startActivity(new Intent(getActivity(), InfoDetailActivity.class)
                        .putExtra("infoId", infoList.get(position).getInfoid()));
            }
        });
        rvRecycle.setAdapter(infoAdapter);

        // Page 1 is requested straight away, without the refresh animation.
        getInfoList();

    }

    private void getInfoList() {
        InfoListJsonBean bean = new InfoListJsonBean();
        // With the empty id, typeid is left unset, so the request carries no type filter.
        if (!"".equals(classifyId)) {
            bean.setTypeid(classifyId);
        }
        bean.setType("1");
        // Both numbers are sent as strings; for page 3 the body carries nowPage "3" and pageCount
        // "10".
        bean.setNowPage(page + "");
        bean.setPageCount("10");
        // Captures the page this request asked for, so the reply can be compared with page as it
        // is when the reply arrives.
        final int nowPage = page;
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/informationsList")
                .bodyType(DataType.JSON_OBJECT, InfoListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<InfoListBean>() {
                    @Override
                    public void onSuccess(InfoListBean o) {
                        // Only the result "0" counts as success; for any other value the server's
                        // resultNote is shown as a toast.
                        if ("0".equals(o.getResult())) {
                            // A reply to a page that is no longer the one to fetch (asked twice,
                            // asked before a refresh, or after the last page came) is dropped.
                            if (nowPage != page || !isUpdate) {
                                return;
                            }
                            // An empty first page empties infoList and shows the placeholder.
                            if (page == 1 && o.getDataList().size() == 0) {
                                infoList.clear();
                                infoAdapter.notifyDataSetChanged();
                                if (rlNull != null)
                                    rlNull.setVisibility(View.VISIBLE);
                                return;
                            }
                            if (rlNull != null)
                                rlNull.setVisibility(View.GONE);

                            // The first page replaces the list, and later pages are appended in
                            // reply order.
                            if (page == 1) {
                                infoList.clear();
                            }
                            for (int i = 0; i < o.getDataList().size(); i++) {
                                infoList.add(o.getDataList().get(i));
                            }
                            infoAdapter.notifyDataSetChanged();

                            // Example with totalPage "3": replies to pages 1 and 2 raise page to 2
                            // and then 3, and the reply to page 3 sets isUpdate false while page
                            // stays 3. A value that is not a number makes parseInt throw.
                            if (page == Integer.parseInt(o.getTotalPage())) {
                                isUpdate = false;
                            } else {
                                isUpdate = true;
                                page++;
                            }
                        } else {
                            ToastUtils.showShortToast(o.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String s) {
                        // page and isUpdate are untouched here, so the next load-more asks for the
                        // same page again.
                        ToastUtils.showShortToast(s);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (isUpdate) {
            getInfoList();
        }
        // The indicator is closed as soon as the request is sent, without waiting for the reply,
        // and also when nothing was requested.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting before the fetch lets the reply to this request pass the nowPage check, while
        // replies to earlier pages above 1 are then dropped.
        page = 1;
        isUpdate = true;
        getInfoList();
        refreshLayout.finishRefresh();
    }


    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }
}

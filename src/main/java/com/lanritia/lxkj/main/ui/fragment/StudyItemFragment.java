/*
 * Shows a paged list of skills filtered by tId, an optional search text and a sort order, loaded
 * ten at a time by a JSON POST, with pull-to-refresh and load-more. initView copies the three
 * arguments into fields, wires the refresh layout and adapter, and starts an automatic refresh
 * that loads page 1 through onRefresh. onRefresh resets page and isUpdate, and onLoadmore fetches
 * again only while isUpdate is true. The reply handler shares page, isUpdate and skillList with
 * them: it replaces or appends rows, advances page, and clears isUpdate on the last page. Tapping
 * a row routes to the skill detail screen with that row's id.
 */
package com.lanritia.lxkj.main.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanritia.lxkj.common.base.BaseLazyFragment;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.main.R;
import com.lanritia.lxkj.main.adapter.StudyAdapter;
import com.lanritia.lxkj.main.entity.SkillListBean;
import com.lanritia.lxkj.main.entity.SkillListJsinBean;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class StudyItemFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R.id.srl_recycle)
    SmartRefreshLayout srlRecycle;
    private StudyAdapter studyAdapter;
    /**
     * The adapter holds this same list instance, which is changed in place and followed by
     * notifyDataSetChanged, so it must not be reassigned.
     */
    private List<SkillListBean.DataListBean> skillList = new ArrayList<>();
    /**
     * The 1-based number of the next page to request; it is raised only after a successful page
     * that is not the last one.
     */
    private int page = 1;
    /**
     * Becomes false once the last page has arrived, which stops onLoadmore from sending; onRefresh
     * sets it back to true.
     */
    private Boolean isUpdate = true;
    private String tId = "";
    private String search = "";
    /**
     * These defaults are replaced in initView by the argument values.
     */
    private String sort = "0";

    /**
     * The arguments are kept in the fragment's arguments, so that a recreated page keeps them.
     */
    public static StudyItemFragment getInstance(String tId, String search, String sort) {
        StudyItemFragment instance = new StudyItemFragment();
        Bundle arguments = new Bundle();
        arguments.putString("tId", tId);
        arguments.putString("search", search);
        arguments.putString("sort", sort);
        instance.setArguments(arguments);
        return instance;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_recycle_gird;
    }

    @Override
    protected void initView() {
        // Requires creation through getInstance, or getArguments() is null; a null search is not
        // treated as empty and is passed to setContent.
        tId = getArguments().getString("tId");
        search = getArguments().getString("search");
        sort = getArguments().getString("sort");

        srlRecycle.setOnRefreshLoadmoreListener(this);

        rvRecycle.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvRecycle.setLayoutManager(layoutManager);
        studyAdapter = new StudyAdapter(R.layout.item_study, skillList);
        studyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row at this position is read from skillList, the list the adapter displays;
                // isMine is always false from this screen.
                ARouter.getInstance().build("/main/skill/detail")
                        .withString("skillId", skillList.get(position).getSkillsid())
                        .withBoolean("isMine", false)
                        .navigation();
            }
        });
        rvRecycle.setAdapter(studyAdapter);

        // Unlike a direct fetch, this shows the refresh animation and reaches onRefresh, which
        // resets the paging state and loads page 1.
        srlRecycle.autoRefresh();
    }

    private void getSKillList() {
        SkillListJsinBean bean = new SkillListJsinBean();
        // tId and sort are sent as given, even when empty; only an empty search is left out of the
        // body.
        bean.setTid(tId);
        bean.setSort(sort);
        if (!"".equals(search)) {
            bean.setContent(search);
        }
        // For page 2 the body carries nowPage "2" and pageCount "10".
        bean.setNowPage(page + "");
        bean.setPageCount("10");
        // Records which page this request asked for, to compare with page when the reply arrives.
        final int nowPage = page;
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/getskillslist")
                .bodyType(DataType.JSON_OBJECT, SkillListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<SkillListBean>() {
                    @Override
                    public void onSuccess(SkillListBean o) {
                        // Only "0" counts as success; any other result shows the server's
                        // resultNote.
                        if ("0".equals(o.getResult())) {
                            // A reply to a page that is no longer the one to fetch (asked twice,
                            // asked before a refresh, or after the last page came) is dropped.
                            if (nowPage != page || !isUpdate) {
                                return;
                            }
                            // An empty first page empties skillList and shows the placeholder.
                            if (page == 1 && o.getDataList().size() == 0) {
                                skillList.clear();
                                studyAdapter.notifyDataSetChanged();
                                if (rlNull != null)
                                    rlNull.setVisibility(View.VISIBLE);
                                return;
                            }
                            if (rlNull != null)
                                rlNull.setVisibility(View.GONE);

                            // Page 1 replaces the list, and later pages are appended.
                            if (page == 1) {
                                skillList.clear();
                            }
                            for (int i = 0; i < o.getDataList().size(); i++) {
                                skillList.add(o.getDataList().get(i));
                            }
                            studyAdapter.notifyDataSetChanged();

                            // With totalPage "2", the reply to page 1 raises page to 2, and the
                            // reply to page 2 sets isUpdate false and leaves page at 2; a
                            // non-numeric value makes parseInt throw.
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
                        // Nothing in the paging state changes on failure, so the next load-more
                        // retries the same page.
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
            getSKillList();
        }
        // The indicator closes right after sending, before any reply, and also when isUpdate is
        // false and nothing was sent.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The reset comes before the fetch so that its reply passes the nowPage check; replies
        // still pending for pages above 1 are then dropped.
        page = 1;
        isUpdate = true;
        getSKillList();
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

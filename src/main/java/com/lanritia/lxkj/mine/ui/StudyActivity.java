/*
 * Lists the study records for one skill in pages of ten, with pull-to-refresh and load-more.
 * initView wires the list and calls autoRefresh, which leads to onRefresh. onRefresh resets paging
 * and fetches; onLoadmore fetches the next page only while isUpdate is true. The success callback
 * fills the shared studyLists shown by the adapter, sets isUpdate from the page size and advances
 * page.
 */
package com.lanritia.lxkj.mine.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.mine.Constants;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.adapter.StudyAdapter;
import com.lanritia.lxkj.mine.entity.StudyListBean;
import com.lanritia.lxkj.mine.entity.StudyListJsonBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习记录: who studied the skill of the extra "skillsId", and for how long.
 */
public class StudyActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R.id.srl_recycle)
    SmartRefreshLayout srlRecycle;

    /**
     * Handed to StudyAdapter once and, being final, only cleared and added to in place, so the
     * adapter always sees the current data.
     */
    private final List<StudyListBean.DataListBean> studyLists = new ArrayList<>();
    private StudyAdapter studyAdapter;
    /**
     * Next page to request, counted from 1; it advances only after a successful reply.
     */
    private int page = 1;
    /**
     * Turns false once a page comes back with fewer than ten items, which stops load-more requests
     * until the next refresh.
     */
    private boolean isUpdate = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    protected void initView() {
        titleText.setText("学习记录");
        srlRecycle.setOnRefreshLoadmoreListener(this);
        rvRecycle.setLayoutManager(new LinearLayoutManager(this));
        studyAdapter = new StudyAdapter(R.layout.item_recommend, studyLists);
        rvRecycle.setAdapter(studyAdapter);
        srlRecycle.autoRefresh();
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        ViewManager.getInstance().finishActivity();
    }

    private void getStudyList() {
        StudyListJsonBean bean = new StudyListJsonBean();
        // The skill id comes from the launching intent; a missing extra gives null.
        bean.setSkillsid(getIntent().getStringExtra("skillsId"));
        // Page number and page size are sent as strings.
        bean.setNowPage("" + page);
        bean.setPageCount("10");
        new HttpClient.Builder()
                .baseUrl(Constants.MINE_API)
                .url(Constants.STUDYLIST)
                .bodyType(DataType.JSON_OBJECT, StudyListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build()
                .postJson(new OnResultListener<StudyListBean>() {
                    @Override
                    public void onSuccess(StudyListBean data) {
                        // A result other than "0" only shows the note; the list, page and isUpdate
                        // stay as they were.
                        if (!"0".equals(data.getResult())) {
                            ToastUtils.showShortToast(data.getResultNote());
                            return;
                        }
                        // Only the first page clears the old rows and decides the empty view, so a
                        // refresh replaces the data while later pages append.
                        if (page == 1) {
                            studyLists.clear();
                            rlNull.setVisibility(data.getDataList().isEmpty() ? View.VISIBLE : View.GONE);
                        }
                        studyLists.addAll(data.getDataList());
                        studyAdapter.notifyDataSetChanged();
                        // Example: a page of 10 keeps isUpdate true and page goes from 1 to 2; a
                        // page of 7 sets it false, so onLoadmore stops asking.
                        isUpdate = data.getDataList().size() == 10;
                        page++;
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
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before fetching, so the callback treats the reply as page 1 and clears the old
        // rows.
        page = 1;
        isUpdate = true;
        getStudyList();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // With no more pages the load-more indicator is still closed, so the gesture just ends
        // without a request.
        if (isUpdate) {
            getStudyList();
        }
        refreshLayout.finishLoadmore();
    }
}

/*
 * Lists the skills the signed-in user published, with pull-to-refresh, paged load-more and a
 * per-item menu for study records, editing and deleting. initView fills the three menu labels,
 * wires the adapter to mySkillLists and loads the first page with a direct getMySkillList call.
 * Each successful response replaces or appends rows and advances page, and a page shorter than 10
 * rows turns paging off through isUpdate. A successful delete calls autoRefresh, which fires
 * onRefresh and reloads from page 1.
 */
package com.lanritia.lxkj.mine.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.BaseBean;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.common.view.SelectedDialog;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.adapter.MySkillAdapter;
import com.lanritia.lxkj.mine.entity.DelMySkillJsonBean;
import com.lanritia.lxkj.mine.entity.IntegralListJsonBean;
import com.lanritia.lxkj.mine.entity.MySkillListBean;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/myskill")
public class MySkillActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    /**
     * 中间标题
     */
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R.id.srl_recycle)
    SmartRefreshLayout srlRecycle;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;

    private MySkillAdapter mySkillAdapter;
    private SelectedDialog selectedDialog;

    /**
     * Labels for the SelectedDialog menu; their order matches codes 0, 1 and 2 in setActivityText,
     * so adding or reordering entries also means updating that switch.
     */
    private List<String> navigationList = new ArrayList<>();

    /**
     * Rows shared with the adapter and mutated in place, so each change is followed by
     * notifyDataSetChanged.
     */
    private List<MySkillListBean.DataListBean> mySkillLists = new ArrayList<>();
    /**
     * Page to request next; it advances after every successful response that is not an empty first
     * page.
     */
    private int page = 1;
    /**
     * Cleared when a page returns fewer than 10 rows; onRefresh sets it true again.
     */
    private Boolean isUpdate = true;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    protected void initView() {
        titleText.setText("我发布的");
        navigationList.add("学习记录");
        navigationList.add("编辑");
        navigationList.add("删除");
        srlRecycle.setOnRefreshLoadmoreListener(this);
        rvRecycle.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvRecycle.setLayoutManager(manager);
        mySkillAdapter = new MySkillAdapter(R.layout.item_myskill_mine, mySkillLists);
        // Tapping a row opens the skill detail route for that skill, with isMine set to true.
        mySkillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //详情
                ARouter.getInstance().build("/main/skill/detail")
                        .withString("skillId", mySkillLists.get(position).getSkillsid())
                        .withBoolean("isMine", true)
                        .navigation();
            }
        });

        mySkillAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the iv_more child opens the menu; a new dialog is built on each tap, and
                // the tapped position is captured for the menu callbacks.
                if (view.getId() == R.id.iv_more) {
                    selectedDialog = new SelectedDialog(MySkillActivity.this, new SelectedDialog.SelectedListener() {
                        @Override
                        public void setActivityText(int code) {
                            // code is the index picked from navigationList: 0 opens study records
                            // with skillsId, 1 opens the edit route, and 2 sends the delete
                            // request.
                            switch (code) {
                                case 0:
                                    //学习记录
                                    startActivity(new Intent(MySkillActivity.this, StudyActivity.class)
                                            .putExtra("skillsId", mySkillLists.get(position).getSkillsid()));
                                    break;

                                case 1:
                                    //编辑
                                    ARouter.getInstance().build("/main/skill/edit")
                                            .withString("skillId", mySkillLists.get(position).getSkillsid())
                                            .navigation();
                                    break;

                                case 2:
                                    //删除
                                    delMySkill(mySkillLists.get(position).getSkillsid());
                                    break;
                            }
                        }
                    }, R.style.custom_dialog, navigationList);
                    // The no-title feature is requested before show, so the dialog is created
                    // without a title bar.
                    selectedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    selectedDialog.show();
                }
            }
        });
        rvRecycle.setAdapter(mySkillAdapter);
        // The first load is a direct call rather than autoRefresh, so no refresh header appears on
        // entry.
        getMySkillList();
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        }
    }

    private void getMySkillList() {
        // IntegralListJsonBean carries the uid, the page as a string and a fixed page size of 10
        // for this request.
        IntegralListJsonBean integralListJsonBean = new IntegralListJsonBean();
        integralListJsonBean.setUid(GlobalInfo.getUserId());
        integralListJsonBean.setNowPage("" + page);
        integralListJsonBean.setPageCount("10");
        HttpClient client = new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/getmyskillslist")
                .bodyType(DataType.JSON_OBJECT, MySkillListBean.class)
                .paramsJson(new Gson().toJson(integralListJsonBean))
                .build();

        client.postJson(new OnResultListener<MySkillListBean>() {
            @Override
            public void onSuccess(MySkillListBean data) {
                // A result of "0" means success; any other value toasts resultNote and leaves the
                // rows and paging state as they were.
                if ("0".equals(data.getResult())) {
                    if (data.getResult() != null) {
                        // An empty first page clears the old rows, shows the empty-state view and
                        // returns before page is advanced.
                        if (page == 1) {
                            if (data.getDataList().size() == 0) {
                                mySkillLists.clear();
                                mySkillAdapter.notifyDataSetChanged();
                                rlNull.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                        rlNull.setVisibility(View.GONE);

                        // Page 1 replaces the list; later pages append to it.
                        if (page == 1) {
                            mySkillLists.clear();
                        }
                        for (int i = 0; i < data.getDataList().size(); i++) {
                            mySkillLists.add(data.getDataList().get(i));
                        }

                        mySkillAdapter.notifyDataSetChanged();
                        // Example: 10 rows move page from 1 to 2 and keep isUpdate true; 7 rows
                        // still advance page but set isUpdate false. If the last page holds
                        // exactly 10 rows, the next load-more gets an empty page; because page is
                        // not 1, the response hides the empty view, appends nothing and then sets
                        // isUpdate false.
                        page++;
                        if (data.getDataList().size() < 10) {
                            isUpdate = false;
                        }
                    }


                } else {
                    ToastUtils.showShortToast(data.getResultNote());
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showShortToast(error);
            }

            // The body is empty, so errors reported here show no message, unlike onFailure, which
            // shows a toast.
            @Override
            public void onError(int code, String error) {

            }
        });
    }

    private void delMySkill(String mySkillId) {
        // The delete request sends the user id and the skill id, the skill id going into the
        // servicesid field.
        DelMySkillJsonBean myServicesJsonBean = new DelMySkillJsonBean();
        myServicesJsonBean.setUid(GlobalInfo.getUserId());
        myServicesJsonBean.setServicesid(mySkillId);
        HttpClient client = new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/myservicestoput")
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson(new Gson().toJson(myServicesJsonBean))
                .build();

        client.postJson(new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                // A non-"0" result toasts the note; success calls autoRefresh, which reloads from
                // page 1 so the deleted row leaves the list.
                if (!"0".equals(data.getResult())) {
                    ToastUtils.showShortToast(data.getResultNote());
                } else {
                    srlRecycle.autoRefresh();
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showShortToast(error);
            }

            @Override
            public void onError(int code, String error) {

            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Fetches only while isUpdate is true; finishLoadmore runs immediately rather than waiting
        // for the response.
        if (isUpdate) {
            getMySkillList();
        }
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts paging at 1 and re-enables load-more; the rows are replaced when the page-1
        // response arrives.
        page = 1;
        isUpdate = true;
        getMySkillList();
        refreshLayout.finishRefresh();
    }
}

/*
 * Shows the current user's team list for one category, with pull-to-refresh and load-more sharing
 * one page counter. The first request asks for 30 rows and later ones ask for 10. Because of this,
 * after each load the next page number is computed from the number of rows held rather than simply
 * incremented. Each successful response shows the empty-state view, replaces the list (page 1) or
 * appends to it. It stops loading once the requested page equals the server's total page count.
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
import com.lanritia.lxkj.mine.adapter.FriendAdapter;
import com.lanritia.lxkj.mine.entity.TeamJsonBean;
import com.lanritia.lxkj.mine.entity.TeamListBean;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class FriendFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {
    @BindView(R2.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R2.id.srl_recycle)
    SmartRefreshLayout srlRecycle;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;
    private FriendAdapter friendAdapter;
    /**
     * friendList backs the adapter and is edited in place before each notifyDataSetChanged.
     */
    private List<TeamListBean.DataListBean> friendList = new ArrayList<>();
    private int page = 1;
    private int pageSize = 10;
    private Boolean isUpdate = true;
    /**
     * position is sent as the request's type, converted to a string.
     */
    private int position = 0;

    public static FriendFragment getInstance(int position) {
        FriendFragment sf = new FriendFragment();
        sf.position = position;
        return sf;
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_recycle;
    }

    @Override
    protected void initView() {
        srlRecycle.setOnRefreshLoadmoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvRecycle.setLayoutManager(layoutManager);
        friendAdapter = new FriendAdapter(R.layout.item_friend, friendList);
        rvRecycle.setAdapter(friendAdapter);
        getTeamList();
    }


    private void getTeamList() {
        // Page size is chosen from page on every call: 30 for the first request and 10 otherwise.
        if (page == 1) {
            pageSize = 30;
        } else {
            pageSize = 10;
        }
        TeamJsonBean jsonBean = new TeamJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setType(position + "");
        jsonBean.setPageNo(page);
        jsonBean.setPageSize(pageSize);
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.1")
                .url("supplyanddemand/api/teamList")
                .bodyType(DataType.JSON_OBJECT, TeamListBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<TeamListBean>() {

                    @Override
                    public void onSuccess(TeamListBean data) {
                        if (!"0".equals(data.getResult())) {
                            ToastUtils.showShortToast(data.getResultNote());
                        } else {
                            // An empty first page shows the empty-state view and leaves page and
                            // isUpdate as they were.
                            if (page == 1 && data.getDataList().size() == 0) {
                                // rlNull is checked for null because unbind sets it to null, and
                                // the response can come later.
                                if (rlNull != null) {
                                    rlNull.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (rlNull != null) {
                                    rlNull.setVisibility(View.GONE);
                                }
                                // Page 1 replaces the list, so a refresh does not duplicate rows.
                                if (page == 1) {
                                    friendList.clear();
                                }
                                for (int i = 0; i < data.getDataList().size(); i++) {
                                    friendList.add(data.getDataList().get(i));
                                }
                                friendAdapter.notifyDataSetChanged();
                                // totalPage is compared as an int here. For example, 30 rows after
                                // the first load give a next page of 30 / 10 + 1 = 4, and 40 rows
                                // after that give 5; each of these is requested with pageSize 10.
                                if (page == data.getTotalPage()) {
                                    isUpdate = false;
                                } else {
                                    isUpdate = true;
                                    // page 1 holds 30 rows: the next page of 10 follows the rows shown
                                    page = friendList.size() / 10 + 1;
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
        // A request is sent only while isUpdate holds; the load-more indicator is finished right
        // away, not when the response arrives.
        if (isUpdate) {
            getTeamList();
        }
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page to 1 also makes getTeamList set pageSize back to 30.
        page = 1;
        isUpdate = true;
        getTeamList();
        refreshLayout.finishRefresh();
    }

    /**
     * The visibility hooks are empty; loading is driven by initView and the refresh listeners.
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

/*
 * Shows the signed-in user's messages with pull-to-refresh and paged load-more, opens a message's
 * target when it is tapped, and clears all messages on the server from the right-hand title
 * button. initView wires the SmartRefreshLayout and the adapter, then autoRefresh fires onRefresh,
 * which resets page to 1 and calls getMsgList. getMsgList posts the user id, the page and a page
 * size of 10. Its callback replaces or appends rows in msgLists, the list the adapter reads, and
 * advances page. page and isUpdate are shared by refresh, load-more and the clear request, so each
 * response decides which page is asked for next.
 */
package com.lanritia.lxkj.mine.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.adapter.MsgAdapter;
import com.lanritia.lxkj.mine.entity.MsgListBean;
import com.lanritia.lxkj.mine.entity.MsgListJsonBean;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/message")
public class MsgActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    /**
     * 中间标题
     */
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R.id.srl_recycle)
    SmartRefreshLayout srlRecycle;
    @BindView(R.id.rl_null)
    RelativeLayout rlNull;

    /**
     * Backing list handed to the adapter in initView; it is mutated in place and never reassigned,
     * so each change must be followed by notifyDataSetChanged before the screen shows it.
     */
    private List<MsgListBean.DataListBean> msgLists = new ArrayList<>();
    private MsgAdapter msgAdapter;

    /**
     * Page number to request next; getMsgList increments it only after a response whose page is
     * not the last one.
     */
    private int page = 1;       //列表页数
    /**
     * Whether load-more may fetch another page; set false once the loaded page equals totalPage,
     * and set true again by onRefresh.
     */
    private Boolean isUpdate = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    protected void initView() {
        titleText.setText("我的消息");
        tvRight.setText("清空");
        tvRight.setTextColor(getResources().getColor(R.color.gray_33));
        tvRight.setVisibility(View.VISIBLE);
        srlRecycle.setOnRefreshLoadmoreListener(this);
        rvRecycle.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvRecycle.setLayoutManager(manager);
        msgAdapter = new MsgAdapter(R.layout.item_msg, msgLists);
        msgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The message type string picks the target: "0" opens the web view route, "1"
                // opens the order detail screen with objid passed as orderId, and "2" or any other
                // value does nothing.
                switch (msgLists.get(position).getType()) {
                    case "0":
                        //去详情
                        if (!msgLists.get(position).getUrl().equals("")) {
                            // Runs only when the url is non-empty; the message title and url are
                            // passed to the web view route as string extras.
                            ARouter.getInstance().build("/main/webview")
                                    .withString("title", msgLists.get(position).getTitle())
                                    .withString("url", msgLists.get(position).getUrl())
                                    .navigation();
                        }
                        break;

                    case "1":
                        startActivity(new Intent(MsgActivity.this, OrderDemandDetailsActivity.class)
                                .putExtra("orderId", msgLists.get(position).getObjid()));
                        break;

                    case "2":

                        break;
                }
            }
        });
        rvRecycle.setAdapter(msgAdapter);
        // autoRefresh shows the refresh header and fires onRefresh, which loads page 1, so no
        // direct getMsgList call is needed here.
        srlRecycle.autoRefresh();
    }

    @OnClick({R.id.ll_back, R.id.tv_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        // ll_back finishes the screen through ViewManager; tv_right is the clear button that posts
        // the delete request.
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_right) {
            //清空按钮
            closeMsgList();
        }
    }

    //请求消息列表
    private void getMsgList() {
        // The request body carries the user id, the page as a string and a fixed page size of 10,
        // serialized with Gson.
        MsgListJsonBean msgListJsonBean = new MsgListJsonBean();
        msgListJsonBean.setUid(GlobalInfo.getUserId());
        msgListJsonBean.setNowPage("" + page);
        msgListJsonBean.setPageCount("10");
        HttpClient client = new HttpClient.Builder().loader(this)
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/engineernoticeslist")
                .bodyType(DataType.JSON_OBJECT, MsgListBean.class)
                .paramsJson(new Gson().toJson(msgListJsonBean))
                .build();

        client.postJson(new OnResultListener<MsgListBean>() {
            @Override
            public void onSuccess(MsgListBean data) {
                // A result of "0" means success; any other value only toasts resultNote and leaves
                // the list, page and isUpdate unchanged.
                if ("0".equals(data.getResult())) {
                    // An empty first page clears the old rows and shows the empty-state view, then
                    // returns early, so page and isUpdate keep their values.
                    if (page == 1) {
                        if (data.getDataList().size() == 0) {
                            msgLists.clear();
                            msgAdapter.notifyDataSetChanged();
                            if (rlNull != null) {
                                rlNull.setVisibility(View.VISIBLE);
                            }
                            return;
                        }
                    }
                    // rlNull is null-checked before use because unbind sets this field to null.
                    if (rlNull != null) {
                        rlNull.setVisibility(View.GONE);
                    }

                    // Page 1 replaces the list; later pages are appended after the rows already
                    // shown.
                    if (page == 1) {
                        msgLists.clear();
                    }

                    for (int i = 0; i < data.getDataList().size(); i++) {
                        msgLists.add(data.getDataList().get(i));
                    }

                    msgAdapter.notifyDataSetChanged();

                    // Example: with totalPage "3", loading page 3 sets isUpdate false and page
                    // stays 3, while loading page 1 or 2 advances page by one. parseInt throws
                    // NumberFormatException if totalPage is not a number.
                    if (page == Integer.parseInt(data.getTotalPage())) {
                        isUpdate = false;
                    } else {
                        isUpdate = true;
                        page++;
                    }


                } else {
                    ToastUtils.showShortToast(data.getResultNote());
                }
            }

            @Override
            public void onFailure(String error) {
                // A failure or error only shows a toast; page is not advanced, so the next
                // load-more asks for the same page again.
                ToastUtils.showShortToast(error);
            }

            @Override
            public void onError(int code, String error) {
                ToastUtils.showShortToast(error);
            }
        });
    }

    //清空消息列表
    private void closeMsgList() {
        // Only the user id is set for the clear request; the paging fields of the bean are left
        // unset.
        MsgListJsonBean msgListJsonBean = new MsgListJsonBean();
        msgListJsonBean.setUid(GlobalInfo.getUserId());
        HttpClient client = new HttpClient.Builder().loader(this)
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/engineerdeletenotices")
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson(new Gson().toJson(msgListJsonBean))
                .build();

        client.postJson(new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                // On success the local rows are emptied, page goes back to 1 and the empty-state
                // view is shown without refetching; isUpdate is left as it was.
                if ("0".equals(data.getResult())) {
                    msgLists.clear();
                    msgAdapter.notifyDataSetChanged();
                    page = 1;
                    if (rlNull != null) {
                        rlNull.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.showShortToast(data.getResultNote());
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showShortToast(error);
            }

            @Override
            public void onError(int code, String error) {
                ToastUtils.showShortToast(error);
            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Load-more requests the next page only while isUpdate is true; finishLoadmore runs at
        // once, before the asynchronous response arrives.
        if (isUpdate) {
            getMsgList();
        }
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts at page 1 and re-enables load-more; the old rows are replaced only when
        // the page-1 response arrives.
        page = 1;
        isUpdate = true;
        getMsgList();
        refreshLayout.finishRefresh();
    }
}

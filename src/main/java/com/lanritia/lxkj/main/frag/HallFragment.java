/*
 * Shows a paged list of nearby demand orders, a scrolling banner of tips and an unread-message
 * badge, and lets the user grab an order according to their verification state. A pull-to-refresh
 * resets page to 1 and fires both the tip request and the first list request, while load-more asks
 * for the current page only while isUpdate is true. getHallList moves page forward itself after
 * each non-final page, and drops replies whose page no longer matches. A successful grab in
 * toOrder triggers another refresh and opens a follow-up dialog. The city label comes from stored
 * preferences at start and is then kept current by a sticky CityEvent, with EventBus registration
 * opened in initView and closed in onDestroy.
 */
package com.lanritia.lxkj.main.frag;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanritia.lxkj.common.base.BaseBean;
import com.lanritia.lxkj.common.base.BaseLazyFragment;
import com.lanritia.lxkj.common.event.CityEvent;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.common.view.HallDialog;
import com.lanritia.lxkj.common.view.OkDialog;
import com.lanritia.lxkj.main.R;
import com.lanritia.lxkj.main.R2;
import com.lanritia.lxkj.main.adapter.HallAdapter;
import com.lanritia.lxkj.main.entity.HallListBean;
import com.lanritia.lxkj.main.entity.HallListJsonBean;
import com.lanritia.lxkj.main.entity.HallToOrderJsonBean;
import com.lanritia.lxkj.main.entity.TipListBean;
import com.lanritia.lxkj.main.ui.activity.CityActivity;
import com.lanritia.lxkj.main.ui.activity.ContentActivity;
import com.lanritia.lxkj.main.ui.activity.MainActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HallFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {

    @BindView(R2.id.tv_city)
    TextView tvCity;
    @BindView(R2.id.tv_msg_count)
    TextView tvMsgCount;
    @BindView(R2.id.tv_horn)
    TextView tvHorn;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R2.id.rv_hall)
    RecyclerView rvHall;
    @BindView(R2.id.srl_hall)
    SmartRefreshLayout srlHall;

    private List<TipListBean.DataListBean> tipList = new ArrayList<>();//tip列表
    /**
     * Backing list handed to hallAdapter; it is changed in place and followed by
     * notifyDataSetChanged, so the adapter never gets a new list.
     */
    private List<HallListBean.DataListBean> hallList = new ArrayList<>();
    private HallAdapter hallAdapter;
    /**
     * One-based page number sent as nowPage; onRefresh resets it to 1 and getHallList increments
     * it after a non-final page, so it names the next page to fetch.
     */
    private int page = 1;
    private HallDialog hallDialog;
    /**
     * Gates onLoadmore: set true by onRefresh and by each non-final page, false once the page
     * equal to totalPage has loaded.
     */
    private Boolean isUpdate = true;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.frag_hall;
    }

    @Override
    protected void initView() {
        // Shows the last stored city name before any CityEvent arrives.
        if (SPUtils.getInstance("city") != null) {
            tvCity.setText(SPUtils.getInstance("city").getString("cityName"));
        }
        // Registered after the views are bound because a sticky CityEvent can be delivered during
        // registration and its handler writes to tvCity.
        EventBus.getDefault().register(this);

        srlHall.setOnRefreshLoadmoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvHall.setLayoutManager(manager);
        rvHall.setNestedScrollingEnabled(false);
        // The adapter shares hallList, so later clear/add calls on that list show up after a
        // notify.
        hallAdapter = new HallAdapter(R.layout.item_hall, hallList);
        hallAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Grab button branches on the verification state from GlobalInfo: "0" and "3"
                // offer the verification screen, "1" only shows a toast, "2" asks for confirmation
                // and then grabs, and any other value does nothing.
                if (view.getId() == R.id.tv_ok) {
                    if ("0".equals(GlobalInfo.getIsauth())) {
                        new OkDialog.Builder(getActivity()).setMessage("请通过实名认证后，再进行抢单！").setTitle("实名认证")
                                .setPositiveButton(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ARouter.getInstance().build("/mine/authentication").navigation();
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                    } else if ("1".equals(GlobalInfo.getIsauth())) {
                        ToastUtils.showShortToast("审核中！");
                    } else if ("2".equals(GlobalInfo.getIsauth())) {
                        new OkDialog.Builder(getActivity()).setMessage("请通过实名认证后，再进行抢单！").setTitle("是").setCancel("否")
                                .setPositiveButton(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Reads the order number from hallList at the moment of
                                        // confirmation, using the tapped row's position.
                                        toOrder(hallList.get(position).getOrdernum());
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                    } else if ("3".equals(GlobalInfo.getIsauth())) {
                        new OkDialog.Builder(getActivity()).setMessage("请通过实名认证后，再进行抢单！").setTitle("实名认证")
                                .setPositiveButton(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ARouter.getInstance().build("/mine/authentication").navigation();
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                    }

                } else if (view.getId() == R.id.tv_content) {
                    // Passes the row's description to ContentActivity under the "content" extra.
                    startActivity(new Intent(getActivity(), ContentActivity.class)
                            .putExtra("content", hallList.get(position).getDescribes()));
                }
            }
        });
        rvHall.setAdapter(hallAdapter);
        // Starting a refresh here calls onRefresh, which loads the tips and the first page.
        srlHall.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the fragment stops receiving city events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so a city event posted before registration is still delivered; MAIN mode keeps
     * setText on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityEvent e) {
        tvCity.setText(e.getCityName());
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    /**
     * Both ids are wired through the binding class with debounced listeners; the city label opens
     * the city picker and the message icon routes to the message screen.
     */
    @OnClick({R2.id.tv_city, R2.id.iv_msg})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tv_city) {
            startActivity(new Intent(getActivity(), CityActivity.class));
        } else if (i == R.id.iv_msg) {
            ARouter.getInstance().build("/mine/message").navigation();
        }
    }

    /**
     * Only called from onRefresh, after page is reset to 1, so it asks for the first 100 tips; the
     * reply fills the banner text and the unread badge.
     */
    private void getTipList() {
        HallListJsonBean jsonBean = new HallListJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setNowPage("" + page);
        jsonBean.setPageCount("100");
        final HttpClient client = new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/engineerhorseracelampList")
                .bodyType(DataType.JSON_OBJECT, TipListBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build();
        client.postJson(new OnResultListener<TipListBean>() {
            @Override
            public void onSuccess(TipListBean result) {
                // The reply can arrive after the page is gone and unbind has nulled its views.
                if (tvHorn == null) {
                    return;
                }
                if ("0".equals(result.getResult())) {
                    tipList.clear();
                    String str = "";
                    // Joins each tip's content with nine spaces between entries: tips "A" and "B"
                    // give "A         B", and an empty list gives "".
                    for (int i = 0; i < result.getDataList().size(); i++) {
                        tipList.add(result.getDataList().get(i));
                        if (i > 0) {
                            str += "         ";
                        }
                        str += result.getDataList().get(i).getContent();
                    }
                    tvHorn.setText(str);
                    // datastr is read as the unread count: below 1 hides the badge, 1 to 99 shows
                    // the number, 100 or more shows "99+"; for example "5" shows 5 and "150" shows
                    // 99+.
                    if (Integer.parseInt(result.getDatastr()) < 1) {
                        tvMsgCount.setVisibility(View.GONE);
                    } else if (Integer.parseInt(result.getDatastr()) < 100) {
                        tvMsgCount.setText(result.getDatastr());
                        tvMsgCount.setVisibility(View.VISIBLE);
                    } else {
                        tvMsgCount.setText("99+");
                        tvMsgCount.setVisibility(View.VISIBLE);
                    }

                } else {
                    ToastUtils.showShortToast(result.getResultNote());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.showShortToast(errorMsg);
            }

            // Errors of this kind are ignored; only failures show a toast.
            @Override
            public void onError(int errorType, String message) {
            }

        });
    }

    /**
     * Requests ten orders per page around the location saved under the "location" preferences, for
     * the page held in page.
     */
    private void getHallList() {
        HallListJsonBean jsonBean = new HallListJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setLatitude(SPUtils.getInstance("location").getString("lat"));
        jsonBean.setLongitude(SPUtils.getInstance("location").getString("lng"));
        // Snapshot of the page this request is for, compared in onSuccess: if a load-more for page
        // 3 is in flight and a refresh sets page to 1, the page-3 reply is discarded.
        final int requestPage = page;
        jsonBean.setNowPage("" + page);
        jsonBean.setPageCount("10");
        final HttpClient client = new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/getnearorderdemandlist")
                .bodyType(DataType.JSON_OBJECT, HallListBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build();
        client.postJson(new OnResultListener<HallListBean>() {
            @Override
            public void onSuccess(HallListBean result) {
                // A reply for another page than the one now expected is stale.
                if (requestPage != page) {
                    return;
                }
                if ("0".equals(result.getResult())) {
                    // Reports the total order count to the host, which must be a MainActivity; the
                    // call is skipped when the fragment is detached.
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).toCount(Integer.parseInt(result.getAllcount()));
                    }
                    // An empty first page shows the empty view and clears the list; an empty later
                    // page goes to the else branch and appends nothing.
                    if (page == 1 && result.getDataList().size() == 0) {
                        if (rlNull != null) {
                            rlNull.setVisibility(View.VISIBLE);
                        }
                        hallList.clear();
                        hallAdapter.notifyDataSetChanged();
                    } else {
                        if (rlNull != null) {
                            rlNull.setVisibility(View.GONE);
                        }

                        // Page 1 replaces the list and later pages append to it.
                        if (page == 1) {
                            hallList.clear();
                        }

                        for (int i = 0; i < result.getDataList().size(); i++) {
                            hallList.add(result.getDataList().get(i));
                        }
                        hallAdapter.notifyDataSetChanged();
                        // totalPage decides whether paging continues: with totalPage "3", loading
                        // page 1 moves page to 2, and loading page 3 sets isUpdate false and
                        // leaves page at 3.
                        if (page == Integer.parseInt(result.getTotalPage())) {
                            isUpdate = false;
                        } else {
                            isUpdate = true;
                            page++;
                        }
                    }
                } else {
                    ToastUtils.showShortToast(result.getResultNote());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.showShortToast(errorMsg);
            }

            @Override
            public void onError(int errorType, String message) {
            }

        });
    }


    /**
     * Sends the user id, the order number and the stored location to the grab endpoint.
     */
    private void toOrder(String ordernum) {
        final HallToOrderJsonBean jsonBean = new HallToOrderJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setOrdernum(ordernum);
        jsonBean.setLatitude(SPUtils.getInstance("location").getString("lat"));
        jsonBean.setLongitude(SPUtils.getInstance("location").getString("lng"));

        final HttpClient client = new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/engineerorderdemandgrabbing")
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build();
        client.postJson(new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if ("0".equals(baseBean.getResult())) {
                    ToastUtils.showShortToast("抢单成功！");
                    // Reloads from page 1 so the list reflects the grabbed order.
                    srlHall.autoRefresh();
                    // The dialog's callback opens the demand-order screen only when it reports
                    // "ok"; any other value does nothing here.
                    hallDialog = new HallDialog(getActivity(), new HallDialog.HallListener() {
                        @Override
                        public void setActivityText(String from) {
                            if ("ok".equals(from)) {
                                ARouter.getInstance().build("/mine/order/demand").navigation();
                            }
                        }
                    }, R.style.custom_dialog);
                    hallDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    hallDialog.show();
                } else {
                    ToastUtils.showShortToast(baseBean.getResultNote());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.showShortToast(errorMsg);
            }

            @Override
            public void onError(int errorType, String message) {
            }

        });
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // When no more pages remain no request is sent; either way the footer is closed at once,
        // not when the reply arrives.
        if (isUpdate) {
            getHallList();
        }
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both values are reset before the two requests so each asks for page 1 and load-more is
        // enabled again.
        page = 1;
        isUpdate = true;
        getTipList();
        getHallList();
        refreshLayout.finishRefresh();
    }
}

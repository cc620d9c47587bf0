/*
 * Shows the current user's profit records as a paged list, fetched ten rows at a time by a JSON
 * POST and shown in a RecyclerView inside a pull-to-refresh layout. initView wires the refresh
 * listener and adapter, then asks for page 1 at once. After that, onRefresh restarts at page 1 and
 * onLoadmore asks for the next page while isUpdate is true. Every reply arrives in getProfitList's
 * callback, which drops replies for a page other than the current one, replaces or extends
 * profitLists, advances page and clears isUpdate on a short page.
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
import com.lanritia.lxkj.mine.adapter.ProfitAdapter;
import com.lanritia.lxkj.mine.entity.IntegralListJsonBean;
import com.lanritia.lxkj.mine.entity.ProfitListBean;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class ProfitFragment extends BaseLazyFragment implements OnRefreshLoadmoreListener {
    @BindView(R2.id.rv_recycle)
    RecyclerView rvRecycle;
    @BindView(R2.id.rl_null)
    RelativeLayout rlNull;
    @BindView(R2.id.srl_recycle)
    SmartRefreshLayout srlRecycle;

    /**
     * The same list object is handed to the adapter in initView and is afterwards only cleared or
     * appended to, so the adapter sees every change once notified.
     */
    private List<ProfitListBean.DataListBean> profitLists = new ArrayList<>();

    /**
     * 1-based number of the next page to request; the callback advances it after each accepted
     * reply except an empty first page, and onRefresh resets it to 1.
     */
    private int page = 1;

    /**
     * Whether another page may exist: cleared when a reply brings fewer than 10 rows and set again
     * only by onRefresh.
     */
    private Boolean isUpdate = true;
    /**
     * Set by getInstance and sent as the type field of every request this instance makes.
     */
    private int position=0;

    public static ProfitFragment getInstance(int position) {
        ProfitFragment fragment = new ProfitFragment();
        fragment.position = position;
        return fragment;
    }

    private ProfitAdapter profitAdapter;


    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_recycle;
    }

    @Override
    protected void initView() {
        srlRecycle.setOnRefreshLoadmoreListener(this);
        rvRecycle.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvRecycle.setLayoutManager(manager);
        profitAdapter = new ProfitAdapter(R.layout.item_profit, profitLists);
        rvRecycle.setAdapter(profitAdapter);
        // Loads the first page as soon as the views are bound; the visibility callbacks above do
        // nothing.
        getProfitList();
    }



    private void getProfitList() {
        IntegralListJsonBean jsonBean = new IntegralListJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setType(position+"");
        jsonBean.setNowPage(page + "");
        jsonBean.setPageCount("10");
        // Remembers which page this request asks for, so the callback can tell whether page has
        // moved on. For example, two quick load-mores both send page 2; the first reply moves page
        // to 3, and the second is then dropped rather than adding page 2 twice.
        final int requestPage = page;
        new HttpClient.Builder().baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/engineermoneylist")
                .bodyType(DataType.JSON_OBJECT, ProfitListBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<ProfitListBean>() {
                    @Override
                    public void onSuccess(ProfitListBean data) {
                        // A reply for another page than the one now expected is stale.
                        if (requestPage != page) {
                            return;
                        }
                        if ("0".equals(data.getResult())) {
                            if (data.getResult() != null) {
                                // An empty first page means there are no records at all, so the
                                // list is emptied and the placeholder view shown; page and
                                // isUpdate stay unchanged.
                                if (page == 1 && data.getDataList().size() == 0) {
                                    profitLists.clear();
                                    profitAdapter.notifyDataSetChanged();
                                    rlNull.setVisibility(View.VISIBLE);
                                } else {
                                    rlNull.setVisibility(View.GONE);
                                    // Page 1 replaces the list, so a refresh does not stack new
                                    // rows on top of old ones.
                                    if (page == 1) {
                                        profitLists.clear();
                                    }
                                    for (int i = 0; i < data.getDataList().size(); i++) {
                                        profitLists.add(data.getDataList().get(i));
                                    }
                                    profitAdapter.notifyDataSetChanged();

                                    // Advances even when a later page comes back empty. For
                                    // example, a 7-row page or a 0-row page 3 both clear isUpdate
                                    // below, while exactly 10 rows leaves it set for one more
                                    // request.
                                    page++;
                                    // A short page means there is nothing more to load
                                    if (data.getDataList().size() < 10) {
                                        isUpdate = false;
                                    }
                                }
                            }

                        } else {
                            // Any result other than "0" shows the server's note as a toast and
                            // leaves the list and page unchanged.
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
        // Once isUpdate is false, pulling up only closes the footer and sends no request.
        if (isUpdate) {
            getProfitList();
        }

        refreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Paging is reset before the request, so its reply, tagged page 1, passes the stale check
        // and replaces the list. A reply for an older page that is still in flight is then
        // dropped.
        page = 1;
        isUpdate = true;
        getProfitList();
        refreshLayout.finishRefresh();
    }
}

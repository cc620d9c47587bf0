/*
 * Loads the common questions from the server and shows them in a list. Tapping a question opens
 * the screen routed at "/main/webview" with that question's title and url. initView sets up the
 * adapter over helpList, hooks the item click, and only then calls getHelpList. A successful reply
 * refills helpList in place and notifies the adapter. The adapter and the click handler both read
 * that one list object.
 */
package com.lanritia.lxkj.mine.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.bean.NullJsonBean;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.mine.Constants;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.R2;
import com.lanritia.lxkj.mine.adapter.HelpAdapter;
import com.lanritia.lxkj.mine.entity.HelpBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心: the common questions; a question opens its answer in the web screen.
 */
@Route(path = "/mine/help")
public class HelpActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.rv_help)
    RecyclerView rvHelp;

    /**
     * Final and shared with HelpAdapter, so it is only cleared and refilled, never replaced; a new
     * list would leave the adapter showing the old one.
     */
    private final List<HelpBean.DataListBean> helpList = new ArrayList<>();
    private HelpAdapter helpAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView() {
        titleText.setText("帮助中心");
        rvHelp.setLayoutManager(new LinearLayoutManager(this));
        helpAdapter = new HelpAdapter(R.layout.item_help, helpList);
        rvHelp.setAdapter(helpAdapter);
        // position indexes helpList directly; the two stay in step because every refill is
        // followed by notifyDataSetChanged.
        helpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The web screen is reached by route path only; it receives the title and url as
                // string extras under the keys "title" and "url".
                ARouter.getInstance().build("/main/webview")
                        .withString("title", helpList.get(position).getTitle())
                        .withString("url", helpList.get(position).getUrl())
                        .navigation();
            }
        });
        // Called after the adapter exists, because the reply handler notifies helpAdapter.
        getHelpList();
    }

    /**
     * Only the back row is bound, so every click that reaches here closes the screen.
     */
    @OnClick({R2.id.ll_back})
    public void onViewClicked(View view) {
        ViewManager.getInstance().finishActivity();
    }

    /**
     * 常见问题列表
     */
    private void getHelpList() {
        // The body is the JSON of a new NullJsonBean, so nothing from this screen goes into the
        // request.
        new HttpClient.Builder()
                .loader(this)
                .baseUrl(Constants.MINE_API)
                .url(Constants.FAQ)
                .bodyType(DataType.JSON_OBJECT, HelpBean.class)
                .paramsJson(new Gson().toJson(new NullJsonBean()))
                .build()
                .postJson(new OnResultListener<HelpBean>() {
                    @Override
                    public void onSuccess(HelpBean bean) {
                        // Clearing before adding prevents duplicates; for example, 3 rows followed
                        // by a reply of 5 leaves 5, not 8. Any result other than "0" keeps the old
                        // rows and shows the server's note.
                        if ("0".equals(bean.getResult())) {
                            helpList.clear();
                            helpList.addAll(bean.getDataList());
                            helpAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // A transport failure shows its message and keeps whatever rows were
                        // already listed.
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int code, String message) {

                    }
                });
    }
}

/*
 * Shows a month of daily check-ins as a seven-column grid and lets the user check in for today.
 * initView fills models with 42 day cells around the month's first day, then requests the header
 * image and this month's check-in records. The records mark matching cells with status 1, and the
 * streak text is updated. The check-in button finds today's cell through the offset current and
 * refuses when that cell already has status 1. Otherwise it posts a check-in and, on success,
 * fetches the records again to redraw the grid. All three requests treat a result of "0" as
 * success and otherwise toast the server's note.
 */
package com.lanritia.lxkj.mine.ui;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.BaseBean;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.bean.UidJsonBean;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.DateUtil;
import com.lanritia.lxkj.common.utils.SignDateModel;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.R2;
import com.lanritia.lxkj.mine.adapter.DateAdapter;
import com.lanritia.lxkj.mine.entity.ImageBean;
import com.lanritia.lxkj.mine.entity.QiandaoListBean;
import com.lanritia.lxkj.mine.entity.QiandaoListJsonBean;
import com.lanritia.lxkj.mine.entity.TypeJsonBean;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Describe: 签到
 */
@Route(path = "/mine/qiandao")
public class QiandaoActivity extends BaseActivity {


    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_yiqiandao)
    TextView tvYiqiandao;
    @BindView(R2.id.rv_date)
    RecyclerView rvDate;

    /**
     * Draws models in place, so after a cell's status changes notifyDataSetChanged must be called
     * before the grid shows it.
     */
    private DateAdapter dateAdapter;
    /**
     * Grid index of the month's first day. Today's cell is at current + day of month - 1, e.g. 3 +
     * 10 - 1 = 12 on the 10th.
     */
    private int current;
    /**
     * Check-in records from the server; each successful fetch appends to this list.
     */
    private List<QiandaoListBean.DataListBean> dateList = new ArrayList<>();
    /**
     * One cell per grid position, 42 in all (six rows of seven) once initView has run. Status 1
     * marks a checked-in day, 2 a Saturday or Sunday, and 3 the month's first day.
     */
    private List<SignDateModel> models = new ArrayList<>(35);
    /**
     * Streak length as the server sent it, kept from the last successful record fetch.
     */
    private String daystate = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qiandao;
    }

    @Override
    protected void initView() {
        titleText.setText("每日签到");
        tvRight.setText("签到规则");
        tvRight.setVisibility(View.VISIBLE);


        // Seven columns, so each row of models is one week.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7);
        rvDate.setLayoutManager(gridLayoutManager);
        dateAdapter = new DateAdapter(R.layout.item_date, models);
        rvDate.setAdapter(dateAdapter);

        //当月第一天
        Date date = DateUtil.getSupportBeginDayofMonth(new Date());
        // The cells before the first day fill the start of the first row. The loop below adds
        // current + 1 cells, with the count passed to the helper reaching 0 at index current.
        current = DateUtil.getCurrentDayOfWeek(date) - 1;
        //首日向左遍历
        for (int i = 0; i < current + 1; i++) {
            SignDateModel signDate = new SignDateModel();

            // Only the day-of-month number is stored, and that is what the record match later
            // compares.
            signDate.setContent(String.valueOf(DateUtil.getDateForLastDay(current - i, date).getDate()));
            // Date.getDay counts 0 for Sunday and 6 for Saturday, so those two values get status
            // 2.
            if (DateUtil.getDateForLastDay(current - i, date).getDay() == 0
                    || DateUtil.getDateForLastDay(current - i, date).getDay() == 6) {
                signDate.setStatus(2);
            }
            // The first day takes status 3 even on a weekend, because this check runs after the
            // weekend check.
            if ((current - i) == 0) {
                signDate.setStatus(3);

            }
            models.add(i, signDate);
        }

        //首日向右遍历
        int num = 42 - current - 1;
        // num is 41 - current, so together with the current + 1 cells above the grid totals 42.
        // For example, current 3 gives 38 more cells, running past the month's end into the next
        // month.
        for (int i = 1; i < num + 1; i++) {
            SignDateModel signDate = new SignDateModel();

            signDate.setContent(String.valueOf(DateUtil.getDateForNextDay(i, date).getDate()));
            if (DateUtil.getDateForNextDay(i, date).getDay() == 0
                    || DateUtil.getDateForNextDay(i, date).getDay() == 6) {
                signDate.setStatus(2);
            }
            // The cell i days after the first day goes to index current + i, directly after the
            // first day.
            models.add(current + i, signDate);
        }
        dateAdapter.notifyDataSetChanged();

        // The two requests do not wait on each other; the record fetch relies on current and
        // models, which are already set above.
        getTitleImage();
        getQiandaoList();
    }

    @OnClick({R2.id.ll_back, R2.id.tv_right, R2.id.tv_qiandao})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The three clickable views share this handler and are told apart by id.
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.tv_right) {
            ARouter.getInstance().build("/main/webview")
                    .withString("title", "签到规则")
                    .withString("url", "http://203.0.113.10/supplyanddemand/display/agreement?id=8")
                    .navigation();
        } else if (id == R.id.tv_qiandao) {
            // Today's cell is found by index. Status 1 means the records or an earlier check-in
            // already marked it, so no request is sent.
            if (models.get(current + new Date().getDate() - 1).getStatus() == 1) {
                ToastUtils.showShortToast("今日已签到!");
                return;
            }
            addColock();
        }
    }

    /**
     * 获取顶部图片
     */
    private void getTitleImage() {
        TypeJsonBean bean = new TypeJsonBean();
        bean.setType("5");

        HttpClient client = new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/getimages")
                .bodyType(DataType.JSON_OBJECT, ImageBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build();
        client.postJson(new OnResultListener<ImageBean>() {
            @Override
            public void onSuccess(ImageBean data) {

                // On success, datastr is loaded as the image source, and if loading fails Glide
                // shows the placeholder instead.
                if ("0".equals(data.getResult())) {

                    Glide.with(QiandaoActivity.this)
                            .load(data.getDatastr())
                            .apply(new RequestOptions().error(R.mipmap.ic_placeholder0))
                            .into(ivBg);

                } else {
                    ToastUtils.showShortToast(data.getResultNote());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShortToast(msg);
            }

            // Errors that carry a code are not shown to the user.
            @Override
            public void onError(int code, String msg) {
            }
        });
    }


    //获取本月签到记录
    private void getQiandaoList() {
        Date date = new Date();
        // The month is sent as a four-digit year and two-digit month joined by a dash, with no day
        // part.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        String format = simpleDateFormat.format(date);

        QiandaoListJsonBean bean = new QiandaoListJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        bean.setTimes(format);
        HttpClient client = new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/getclockinmonth")
                .bodyType(DataType.JSON_OBJECT, QiandaoListBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build();
        client.postJson(new OnResultListener<QiandaoListBean>() {
            @Override
            public void onSuccess(QiandaoListBean data) {

                if ("0".equals(data.getResult())) {
                    daystate = data.getDaystate();
                    tvYiqiandao.setText("已连续签到" + data.getDaystate() + "天");

                    dateList.addAll(data.getDataList());
                    for (int i = 0; i < dateList.size(); i++) {
                        // Only the current month's cells are compared, indices current to current
                        // + last day - 1, because cells from the neighbouring months reuse the
                        // same day numbers. For example, current 3 in a 30-day month checks
                        // indices 3 to 32.
                        for (int j = current; j < current + DateUtil.getCurrentMonthLastDay(); j++) {
                            // Both sides are parsed to int, so a record's days value must be a
                            // plain number, and "05" matches cell "5".
                            if (Integer.parseInt(models.get(j).getContent()) == Integer.parseInt(dateList.get(i).getDays())) {
                                models.get(j).setStatus(1);
                            }
                        }
                    }

                    dateAdapter.notifyDataSetChanged();

                } else {
                    ToastUtils.showShortToast(data.getResultNote());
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

    //添加签到
    private void addColock() {
        UidJsonBean bean = new UidJsonBean();
        bean.setUid(GlobalInfo.getUserId());
        HttpClient client = new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/addclock")
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson(new Gson().toJson(bean))
                .build();
        client.postJson(new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {

                if ("0".equals(data.getResult())) {
                    ToastUtils.showShortToast("签到成功！");
                    // Marks today locally before refetching; the grid is redrawn when the refetch
                    // succeeds.
                    models.get(current + new Date().getDate() - 1).setStatus(1);
                    getQiandaoList();
                } else {
                    ToastUtils.showShortToast(data.getResultNote());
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
}

/*
 * Shows one demand order's details and lets the user confirm or delete it. initView fills a label
 * list indexed by the numeric order state and sets up a three-column image grid whose taps open a
 * preview. It then calls getOrderDetails with the orderId extra. Each of the three requests posts
 * the user id and order number as JSON, and a result of "0" means success. The details request
 * fills every view and picks the buttons from the state. A successful confirm sets result 2 and
 * reloads the details, while a successful delete sets result 2 and closes the screen.
 */
package com.lanritia.lxkj.mine.ui;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.lanritia.lxkj.mine.R2;
import com.lanritia.lxkj.mine.adapter.ImagesAdapter;
import com.lanritia.lxkj.mine.entity.OrderDemandDetailsBean;
import com.lanritia.lxkj.mine.entity.OrderOkJsonBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class OrderDemandDetailsActivity extends BaseActivity {

    @BindView(R2.id.title_text)
    TextView titleText;
    //下面是头部的东西
    @BindView(R2.id.tv_type)
    TextView tvType;//当前状态
    @BindView(R2.id.tv_name)
    TextView tvName;//姓名
    @BindView(R2.id.tv_mobile)
    TextView tvMobile;//电话
    @BindView(R2.id.tv_address)
    TextView tvAddress;//地址
    @BindView(R2.id.tv_industrys)
    TextView tvIndustrys;
    @BindView(R2.id.tv_describes)
    TextView tvDescribes;//详细描述
    @BindView(R2.id.tv_price)
    TextView tvPrice;//人工费
    private ImagesAdapter imagesAdapter;
    @BindView(R2.id.rv_describeimage)
    RecyclerView rvDescribeimage;//描述图片
    @BindView(R2.id.tv_expecttime)
    TextView tvExpecttime;
    @BindView(R2.id.tv_cmprice)
    TextView tvCmprice;//上门费
    @BindView(R2.id.tv_price2)
    TextView tvPrice2;//人工费
    @BindView(R2.id.tv_ordernum)
    TextView tvOrdernum;//订单编号
    @BindView(R2.id.tv_adtime)
    TextView tvAdtime;
    @BindView(R2.id.rl_zftime)
    RelativeLayout rlZftime;//支付时间
    @BindView(R2.id.rl_gcsqrtime)
    RelativeLayout rlGcsqrtime;//工程申请验收时间
    @BindView(R2.id.rl_yhqrtime)
    RelativeLayout rlYhqrtime;//用户确定支付时间
    @BindView(R2.id.rl_pjtime)
    RelativeLayout rlPjtime;//订单评价时间
    @BindView(R2.id.tv_zftime)
    TextView tvZftime;//支付时间
    @BindView(R2.id.tv_gcsqrtime)
    TextView tvGcsqrtime;//工程申请验收时间
    @BindView(R2.id.tv_yhqrtime)
    TextView tvYhqrtime;//用户确定支付时间
    @BindView(R2.id.tv_pjtime)
    TextView tvPjtime;//订单评价时间

    @BindView(R2.id.tv_state)
    TextView tvState;//订单状态
    @BindView(R2.id.tv_state_name)
    TextView tvStateName;//订单金额
    @BindView(R2.id.tv_allprice)
    TextView tvAllprice;//订单金额
    @BindView(R2.id.tv_ok)
    TextView tvOk;//确认
    @BindView(R2.id.iv_qualifications)
    ImageView ivQualifications;//执照
    @BindView(R2.id.tv_del)
    TextView tvDel;//删除订单
    @BindView(R2.id.tv_equipmentname)
    TextView tvEquipmentname;//所需设备名称

    /**
     * Order number from the "orderId" intent extra; it is sent as ordernum in all three requests.
     */
    private String orderId = "";
    /**
     * Numeric state from the last details response; it picks the visible buttons, both state
     * labels and the amount row.
     */
    private int orderStatus = 0;
    /**
     * Labels indexed by order state, filled once in initView; indexes 0 to 2 hold empty strings.
     */
    private List<String> statesList = new ArrayList<>();
    /**
     * Image URLs for the grid, refilled in place on each details load so the same list object
     * stays with ImagesAdapter and the preview.
     */
    private ArrayList<String> imgs = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details_demand;
    }

    @Override
    protected void initView() {
        titleText.setText("订单详情");
        // Must be read before getOrderDetails below, which sends it as ordernum.
        orderId = getIntent().getStringExtra("orderId");

        // 下标即订单状态值
        statesList.add("");
        statesList.add("");
        statesList.add("");
        // Example: state 3 reads statesList.get(3), which is "已取消"; the list covers states 0 to 9.
        statesList.add("已取消");
        statesList.add("待支付");
        statesList.add("服务中");
        statesList.add("待用户确认");
        statesList.add("待评价");
        statesList.add("已完成");
        statesList.add("异常");


        // Three description images per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvDescribeimage.setLayoutManager(gridLayoutManager);
        imagesAdapter = new ImagesAdapter(R.layout.item_image_75, imgs);
        // A tap opens the preview over the whole imgs list, starting at the tapped image's
        // position.
        imagesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(OrderDemandDetailsActivity.this)
                        // 不传保存目录，不显示右上角的保存按钮
                        .saveImgDir(null);
                // 当前预览的图片路径集合
                photoPreviewIntentBuilder.previewPhotos(imgs)
                        // 当前预览的图片位置索引
                        .currentPosition(position);
                startActivity(photoPreviewIntentBuilder.build());
            }
        });
        rvDescribeimage.setAdapter(imagesAdapter);


        // Runs after the adapter is attached, because the success callback refills imgs and
        // notifies imagesAdapter.
        getOrderDetails();
    }


    /**
     * One handler for the back, confirm and delete views, told apart by view id; confirm and
     * delete both pass the current orderId.
     */
    @OnClick({R2.id.ll_back, R2.id.tv_ok, R2.id.tv_del})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            // Back closes the screen through ViewManager without setting a result.
            ViewManager.getInstance().finishActivity();
            return;
        }
        if (id == R.id.tv_ok) {
            toOrderOk(orderId);
            return;
        }
        if (id == R.id.tv_del) {
            toOrderDel(orderId);
            return;
        }
    }

    /**
     * Posts uid and ordernum to the detail endpoint. If result is "0", it fills every view from
     * dataobject; otherwise, and on failure or error, it only shows a toast. It runs on start and
     * again after a successful confirm, so each run overwrites the earlier values.
     */
    private void getOrderDetails(){
        OrderOkJsonBean jsonBean = new OrderOkJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setOrdernum(orderId);

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/engineerorderdemanddetail")
                .bodyType(DataType.JSON_OBJECT, OrderDemandDetailsBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<OrderDemandDetailsBean>() {
                    @Override
                    public void onSuccess(OrderDemandDetailsBean bean) {
                        //判断接口是否请求成功
                        if ("0".equals(bean.getResult())) {
                            tvName.setText(bean.getDataobject().getName());
                            tvMobile.setText(bean.getDataobject().getPhone());
                            tvAddress.setText(bean.getDataobject().getAddress());
                            // Clearing before addAll keeps a reload after confirm from appending
                            // the same images a second time.
                            imgs.clear();
                            imgs.addAll(bean.getDataobject().getDescribeimage());
                            imagesAdapter.notifyDataSetChanged();

                            // The state arrives as a string; it is parsed once here and reused for
                            // the buttons, both labels and the amount row.
                            orderStatus = Integer.parseInt(bean.getDataobject().getState());

                            // Only state 5 shows the confirm button, states 3 and 8 show only
                            // delete, and every other state hides both. Example: state 5 (服务中)
                            // shows 确认, state 8 (已完成) shows the delete button.
                            switch (orderStatus) {
                                case 3:
                                    tvOk.setVisibility(View.GONE);
                                    tvDel.setVisibility(View.VISIBLE);
                                    break;
                                case 5:
                                    tvOk.setVisibility(View.VISIBLE);
                                    tvDel.setVisibility(View.GONE);
                                    break;
                                case 8:
                                    tvOk.setVisibility(View.GONE);
                                    tvDel.setVisibility(View.VISIBLE);
                                    break;
                                default:
                                    tvOk.setVisibility(View.GONE);
                                    tvDel.setVisibility(View.GONE);
                                    break;
                            }
                            tvType.setText("订单当前状态：" + statesList.get(orderStatus));
                            // The same placeholder image shows while the qualifications image
                            // loads and if it fails.
                            Glide.with(OrderDemandDetailsActivity.this).load(bean.getDataobject().getQualifications()).apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0)).into(ivQualifications);
                            tvIndustrys.setText(bean.getDataobject().getIndustrys());
                            tvPrice.setText("￥" + bean.getDataobject().getPrice());
                            tvEquipmentname.setText(bean.getDataobject().getEquipmentname());
                            tvDescribes.setText(bean.getDataobject().getDescribes());
                            tvExpecttime.setText(bean.getDataobject().getExpecttime());
                            // An empty cmprice is shown as zero. Example: "" becomes "-￥0", while
                            // "50" becomes "-￥50".
                            String cmprice = bean.getDataobject().getCmprice().equals("") ? "0" : bean.getDataobject().getCmprice();
                            tvCmprice.setText("-￥" + cmprice);
                            tvPrice2.setText("￥" + bean.getDataobject().getPrice());
                            tvOrdernum.setText(bean.getDataobject().getOrdernum());
                            tvAdtime.setText(bean.getDataobject().getAdtime());

                            tvZftime.setText(bean.getDataobject().getZftime());
                            tvGcsqrtime.setText(bean.getDataobject().getGcsqrtime());
                            tvYhqrtime.setText(bean.getDataobject().getYhqrtime());
                            tvPjtime.setText(bean.getDataobject().getPjtime());

                            tvState.setText(statesList.get(orderStatus));

                            // State 4 (待支付) labels the amount as still due and shows price; any
                            // other state shows allprice with a ￥ prefix. Example: state 4 with
                            // price "200" shows "200", and state 8 with allprice "180" shows
                            // "￥180".
                            if (orderStatus == 4) {
                                tvStateName.setText("￥待支付金额");
                                tvAllprice.setText(bean.getDataobject().getPrice());
                            } else {
                                tvStateName.setText("支付金额");
                                tvAllprice.setText("￥" + bean.getDataobject().getAllprice());
                            }
                            // Each time row is hidden when its value is the empty string, so only
                            // times the response fills in are shown.
                            if("".equals(bean.getDataobject().getZftime())){
                                rlZftime.setVisibility(View.GONE);
                            }
                            if("".equals(bean.getDataobject().getGcsqrtime())){
                                rlGcsqrtime.setVisibility(View.GONE);
                            }
                            if("".equals(bean.getDataobject().getYhqrtime())){
                                rlYhqrtime.setVisibility(View.GONE);
                            }
                            if("".equals(bean.getDataobject().getPjtime())){
                                rlPjtime.setVisibility(View.GONE);
                            }

                        } else {
                            // A result other than "0" shows the server's resultNote and leaves the
                            // views unchanged.
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.showShortToast(message);
                    }
                });
    }

    /**
     * Posts the same uid and ordernum JSON to the confirm endpoint. On result "0" it sets result
     * code 2 for the caller and reloads the details so the buttons, labels and times match the new
     * state; otherwise it shows resultNote.
     */
    private void toOrderOk(String orderNum) {
        OrderOkJsonBean jsonBean = new OrderOkJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setOrdernum(orderNum);

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/engineerorderdemandconfirm")
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        //判断接口是否请求成功
                        if (!"0".equals(bean.getResult())) {
                            ToastUtils.showShortToast(bean.getResultNote());
                        } else {
                            // The result code is set before the reload, so it is in place even if
                            // the screen closes before the reload returns.
                            setResult(2);
                            getOrderDetails();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.showShortToast(message);
                    }
                });
    }

    /**
     * Posts the same uid and ordernum JSON to the delete endpoint. On result "0" it sets result
     * code 2 and closes the screen, since the order is gone; otherwise it shows resultNote.
     */
    private void toOrderDel(String orderNum) {
        OrderOkJsonBean jsonBean = new OrderOkJsonBean();
        jsonBean.setUid(GlobalInfo.getUserId());
        jsonBean.setOrdernum(orderNum);

        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/engineerorderdemanddelete")
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson(new Gson().toJson(jsonBean))
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        //判断接口是否请求成功
                        if ("0".equals(bean.getResult())) {
                            // setResult has to come before finishing, because the result is
                            // delivered when the activity finishes.
                            setResult(2);
                            ViewManager.getInstance().finishActivity();
                        } else {
                            ToastUtils.showShortToast(bean.getResultNote());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.showShortToast(message);
                    }
                });
    }
}

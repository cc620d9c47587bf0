/*
 * Shows one service order: initView reads the "orderId" extra, fills statesList with status
 * labels, then posts a detail query. The query's success callback fills every view and picks which
 * of the confirm (tvOk) and delete (tvDel) controls to show from the numeric state. Tapping those
 * controls posts a confirm or delete request with the same user id and order number. On success
 * both requests set result code 2, and delete also closes the screen.
 */
package com.lanritia.lxkj.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.lanritia.lxkj.mine.entity.OrderOkJsonBean;
import com.lanritia.lxkj.mine.entity.OrderServiceDetailsBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务订单详情
 */
public class OrderServiceDetailsActivity extends BaseActivity {

  @BindView(R2.id.title_text)
  TextView titleText;
  @BindView(R2.id.tv_type)
  TextView tvType;
  @BindView(R2.id.tv_name)
  TextView tvName;
  @BindView(R2.id.tv_mobile)
  TextView tvMobile;
  @BindView(R2.id.tv_address)
  TextView tvAddress;
  @BindView(R2.id.iv_head)
  ImageView ivHead;
  @BindView(R2.id.tv_title)
  TextView tvTitle;
  @BindView(R2.id.tv_title2)
  TextView tvTitle2;
  @BindView(R2.id.tv_price)
  TextView tvPrice;
  @BindView(R2.id.tv_cmprice)
  TextView tvCmprice;
  @BindView(R2.id.tv_price2)
  TextView tvPrice2;
  @BindView(R2.id.tv_ordernum)
  TextView tvOrdernum;
  @BindView(R2.id.tv_adtime)
  TextView tvAdtime;
  @BindView(R2.id.tv_state)
  TextView tvState;
  @BindView(R2.id.tv_allprice)
  TextView tvAllprice;
  @BindView(R2.id.tv_ok)
  TextView tvOk;
  @BindView(R2.id.tv_del)
  TextView tvDel;

  /**
   * Holds the order number read from the intent. getStringExtra returns null when the extra is
   * missing, which replaces this empty default.
   */
  private String orderId = "";
  /**
   * The last state number parsed from the detail response. It is used directly as an index into
   * statesList.
   */
  private int orderStatus = 0;

  /**
   * Status labels indexed by server state number, 0 through 6.
   */
  private List<String> statesList = new ArrayList<>();

  @Override
  protected int getLayoutId() {
    return R.layout.activity_order_details_service;
  }


  @Override
  protected void initView() {

    titleText.setText("订单详情");

    orderId = getIntent().getStringExtra("orderId");

    // The order of these adds is the mapping. For example, state 3 shows the fourth label. The
    // list must be filled before the detail callback reads it.
    statesList.add("待支付");
    statesList.add("已取消");
    statesList.add("服务中");
    statesList.add("用户待确认");
    statesList.add("待评价");
    statesList.add("已完成");
    statesList.add("异常");

    getOrderDetails();
  }

  /**
   * One handler serves three views and branches on the clicked view's id.
   */
  @OnClick({R2.id.ll_back, R2.id.tv_ok, R2.id.tv_del})
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.ll_back) {
      ViewManager.getInstance().finishActivity();
    } else if (id == R.id.tv_ok) {
      toOrderOk(orderId);
    } else if (id == R.id.tv_del) {
      toOrderDel(orderId);
    }
  }

  /**
   * 查询订单
   */
  private void getOrderDetails() {
    // The same uid plus ordernum body is used for the detail, confirm and delete requests.
    OrderOkJsonBean param = new OrderOkJsonBean();

    param.setUid(GlobalInfo.getUserId());
    param.setOrdernum(orderId);

    new HttpClient.Builder()
        .baseUrl("http://203.0.113.10")
        .url("supplyanddemand/api/engineerorderservicestodetail")
        .bodyType(DataType.JSON_OBJECT, OrderServiceDetailsBean.class)
        .paramsJson(new Gson().toJson(param))
        .build()
        .postJson(new OnResultListener<OrderServiceDetailsBean>() {
          @Override
          public void onSuccess(OrderServiceDetailsBean result) {
            // A result of "0" means success. Any other value shows the server's note and leaves
            // the views unchanged.
            if ("0".equals(result.getResult())) {
              tvName.setText(result.getDataobject().getName());
              tvMobile.setText(result.getDataobject().getPhone());
              tvAddress.setText(result.getDataobject().getAddress());

              // parseInt throws NumberFormatException if the state is not numeric.
              orderStatus = Integer.parseInt(result.getDataobject().getState());
              // States 1 and 5 show only delete, state 2 shows only confirm, and every other state
              // hides both.
              switch (orderStatus) {
                case 1:
                  tvOk.setVisibility(View.GONE);
                  tvDel.setVisibility(View.VISIBLE);
                  break;
                case 2:
                  tvOk.setVisibility(View.VISIBLE);
                  tvDel.setVisibility(View.GONE);
                  break;
                case 5:
                  tvOk.setVisibility(View.GONE);
                  tvDel.setVisibility(View.VISIBLE);
                  break;
                default:
                  tvOk.setVisibility(View.GONE);
                  tvDel.setVisibility(View.GONE);
                  break;
              }

              // A state outside 0 to 6 makes get throw IndexOutOfBoundsException. For example,
              // state 4 shows the label at index 4.
              tvType.setText("订单当前状态：" + statesList.get(orderStatus));

              Glide.with(OrderServiceDetailsActivity.this)
                  .load(result.getDataobject().getServicesbannerimages())
                  .apply(new RequestOptions()
                      .placeholder(R.mipmap.ic_placeholder0)
                      .error(R.mipmap.ic_placeholder0))
                  .into(ivHead);

              tvTitle.setText(result.getDataobject().getServicesname());
              tvTitle2.setText(result.getDataobject().getServicestitle());
              tvPrice.setText("￥" + result.getDataobject().getServicesprice());

              // An empty cmprice is shown as 0, giving "-￥0".
              String cmPrice = result.getDataobject().getCmprice().equals("") ? "0" : result.getDataobject().getCmprice();
              tvCmprice.setText("-￥" + cmPrice);
              // The all-in price appears twice, here and again in tvAllprice.
              tvPrice2.setText("￥" + result.getDataobject().getAllprice());

              tvOrdernum.setText(result.getDataobject().getOrdernum());
              tvAdtime.setText(result.getDataobject().getAdtime());
              tvState.setText(statesList.get(orderStatus));
              tvAllprice.setText("￥" + result.getDataobject().getAllprice());

            } else {
              ToastUtils.showShortToast(result.getResultNote());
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

  /**
   * 确认订单
   */
  private void toOrderOk(String orderNum) {
    // On success this only sets result code 2. It neither refreshes the views nor closes the
    // screen, so the shown state stays as first loaded.
    OrderOkJsonBean param = new OrderOkJsonBean();

    param.setUid(GlobalInfo.getUserId());
    param.setOrdernum(orderNum);

    new HttpClient.Builder()
        .baseUrl("http://203.0.113.10")
        .url("supplyanddemand/api/orderservicestoconfirmengineer")
        .bodyType(DataType.JSON_OBJECT, BaseBean.class)
        .paramsJson(new Gson().toJson(param))
        .build()
        .postJson(new OnResultListener<BaseBean>() {
          @Override
          public void onSuccess(BaseBean result) {
            if (!"0".equals(result.getResult())) {
              ToastUtils.showShortToast(result.getResultNote());
            } else {
              // Result code 2 reaches the activity that started this screen for a result once this
              // screen finishes.
              setResult(2);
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

  /**
   * 删除订单
   */
  private void toOrderDel(String orderNum) {
    // Deleting posts the same body as confirming, but to the delete endpoint.
    OrderOkJsonBean param = new OrderOkJsonBean();

    param.setUid(GlobalInfo.getUserId());
    param.setOrdernum(orderNum);

    new HttpClient.Builder()
        .baseUrl("http://203.0.113.10")
        .url("supplyanddemand/api/orderservicestodeleteengineer")
        .bodyType(DataType.JSON_OBJECT, BaseBean.class)
        .paramsJson(new Gson().toJson(param))
        .build()
        .postJson(new OnResultListener<BaseBean>() {
          @Override
          public void onSuccess(BaseBean result) {
            if ("0".equals(result.getResult())) {
              // The result is set before finishing so that it is delivered when the activity
              // closes.
              setResult(2);
              ViewManager.getInstance().finishActivity();
            } else {
              ToastUtils.showShortToast(result.getResultNote());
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

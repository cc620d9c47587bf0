/*
 * Connects OrderShopDetailsActivity's fields and click handler to views in its layout using
 * ButterKnife utilities. The constructor looks up every bound view in the source view and assigns
 * the typed views to the activity's fields. It gives the logistics, confirm, delete and back views
 * debouncing click listeners that all forward to onViewClicked, keeping those four views in their
 * own fields. unbind reverses this by clearing the activity's view fields and removing those
 * listeners, and it may be called only once.
 */
package com.lanritia.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.mine.R;

public class OrderShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private OrderShopDetailsActivity target;

  /**
   * Holds the tv_ok view, kept so unbind can remove its listener.
   */
  private View view2131493593;

  private View view2131493579;

  private View view2131493552;

  private View view2131493211;

  @UiThread
  public OrderShopDetailsActivity_ViewBinding(OrderShopDetailsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderShopDetailsActivity_ViewBinding(final OrderShopDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
    target.tvOrderStates = Utils.findRequiredViewAsType(source, R.id.tv_orderStates, "field 'tvOrderStates'", TextView.class);
    target.tvOrderAccount = Utils.findRequiredViewAsType(source, R.id.tv_orderAccount, "field 'tvOrderAccount'", TextView.class);
    target.tvOrderDelivery = Utils.findRequiredViewAsType(source, R.id.tv_orderDelivery, "field 'tvOrderDelivery'", TextView.class);
    // tv_logistics is both a field and a click target, so it is found once as a plain View, then
    // cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_logistics, "field 'tvLogistics' and method 'onViewClicked'");
    target.tvLogistics = Utils.castView(view, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    view2131493579 = view;
    // The debouncing listener drops a click that follows another before the main thread's next
    // pass, so one tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131493593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    view2131493552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_allPrice, "field 'tvAllPrice'", TextView.class);
    // ll_back has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131493211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderShopDetailsActivity target = this.target;
    // A second call throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvType = null;
    target.tvType2 = null;
    target.ivProduct = null;
    target.tvProduct = null;
    target.tvCount = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.tvIntegral = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvOrderStates = null;
    target.tvOrderAccount = null;
    target.tvOrderDelivery = null;
    target.tvLogistics = null;
    target.tvOk = null;
    target.tvDel = null;
    target.tvPrice = null;
    target.tvAllPrice = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    view2131493579.setOnClickListener(null);
    view2131493579 = null;
    view2131493593.setOnClickListener(null);
    view2131493593 = null;
    view2131493552.setOnClickListener(null);
    view2131493552 = null;
    view2131493211.setOnClickListener(null);
    view2131493211 = null;
  }
}

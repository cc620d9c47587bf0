/*
 * Binds OrderDemandDetailsActivity to its layout. The constructor finds each view by id, casts it
 * to the field's type and stores it on the activity. The confirm and delete views are stored as
 * fields and also get click listeners, while the back view only gets a listener. All three
 * listeners pass the clicked view to onViewClicked, which tells them apart by id. unbind clears
 * every field and listener and throws if it is called a second time.
 */
package com.lanritia.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.mine.R;

public class OrderDemandDetailsActivity_ViewBinding implements Unbinder {
  private OrderDemandDetailsActivity target;

  /**
   * Confirm view kept from bind time so unbind can remove its listener.
   */
  private View view2131493593;

  /**
   * Delete view kept from bind time for unbind.
   */
  private View view2131493552;

  /**
   * Back view kept from bind time for unbind.
   */
  private View view2131493211;

  @UiThread
  public OrderDemandDetailsActivity_ViewBinding(OrderDemandDetailsActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDemandDetailsActivity_ViewBinding(final OrderDemandDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the string names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvIndustrys = Utils.findRequiredViewAsType(source, R.id.tv_industrys, "field 'tvIndustrys'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivQualifications = Utils.findRequiredViewAsType(source, R.id.iv_qualifications, "field 'ivQualifications'", ImageView.class);
    target.tvEquipmentname = Utils.findRequiredViewAsType(source, R.id.tv_equipmentname, "field 'tvEquipmentname'", TextView.class);
    target.tvDescribes = Utils.findRequiredViewAsType(source, R.id.tv_describes, "field 'tvDescribes'", TextView.class);
    target.rvDescribeimage = Utils.findRequiredViewAsType(source, R.id.rv_describeimage, "field 'rvDescribeimage'", RecyclerView.class);
    target.tvExpecttime = Utils.findRequiredViewAsType(source, R.id.tv_expecttime, "field 'tvExpecttime'", TextView.class);
    target.tvCmprice = Utils.findRequiredViewAsType(source, R.id.tv_cmprice, "field 'tvCmprice'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tvOrdernum'", TextView.class);
    target.tvAdtime = Utils.findRequiredViewAsType(source, R.id.tv_adtime, "field 'tvAdtime'", TextView.class);
    target.rlZftime = Utils.findRequiredViewAsType(source, R.id.rl_zftime, "field 'rlZftime'", RelativeLayout.class);
    target.rlGcsqrtime = Utils.findRequiredViewAsType(source, R.id.rl_gcsqrtime, "field 'rlGcsqrtime'", RelativeLayout.class);
    target.rlYhqrtime = Utils.findRequiredViewAsType(source, R.id.rl_yhqrtime, "field 'rlYhqrtime'", RelativeLayout.class);
    target.rlPjtime = Utils.findRequiredViewAsType(source, R.id.rl_pjtime, "field 'rlPjtime'", RelativeLayout.class);
    target.tvZftime = Utils.findRequiredViewAsType(source, R.id.tv_zftime, "field 'tvZftime'", TextView.class);
    target.tvGcsqrtime = Utils.findRequiredViewAsType(source, R.id.tv_gcsqrtime, "field 'tvGcsqrtime'", TextView.class);
    target.tvYhqrtime = Utils.findRequiredViewAsType(source, R.id.tv_yhqrtime, "field 'tvYhqrtime'", TextView.class);
    target.tvPjtime = Utils.findRequiredViewAsType(source, R.id.tv_pjtime, "field 'tvPjtime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvStateName = Utils.findRequiredViewAsType(source, R.id.tv_state_name, "field 'tvStateName'", TextView.class);
    target.tvAllprice = Utils.findRequiredViewAsType(source, R.id.tv_allprice, "field 'tvAllprice'", TextView.class);
    // tvOk is both a field and a click target, so the view is found once, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131493593 = view;
    // The debouncing listener drops rapid repeated taps until the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can branch on its id.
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
    // The back view has no field in the activity, so only its listener is set.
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
    OrderDemandDetailsActivity target = this.target;
    // target doubles as the bound flag: the first call sets it to null, so a second unbind fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the activity keeps no views after unbind.
    target.titleText = null;
    target.tvType = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.tvIndustrys = null;
    target.tvPrice = null;
    target.ivQualifications = null;
    target.tvEquipmentname = null;
    target.tvDescribes = null;
    target.rvDescribeimage = null;
    target.tvExpecttime = null;
    target.tvCmprice = null;
    target.tvPrice2 = null;
    target.tvOrdernum = null;
    target.tvAdtime = null;
    target.rlZftime = null;
    target.rlGcsqrtime = null;
    target.rlYhqrtime = null;
    target.rlPjtime = null;
    target.tvZftime = null;
    target.tvGcsqrtime = null;
    target.tvYhqrtime = null;
    target.tvPjtime = null;
    target.tvState = null;
    target.tvStateName = null;
    target.tvAllprice = null;
    target.tvOk = null;
    target.tvDel = null;

    // Each listener is removed because it holds the activity as its target.
    view2131493593.setOnClickListener(null);
    view2131493593 = null;
    view2131493552.setOnClickListener(null);
    view2131493552 = null;
    view2131493211.setOnClickListener(null);
    view2131493211 = null;
  }
}

/*
 * Looks up every detail view of OrderServiceDetailsActivity into its matching field, casting each
 * to its declared type. Clicks on tv_ok, tv_del and ll_back all go to the single
 * onViewClicked(View), which receives the clicked view so the activity can branch on its id.
 * unbind clears all seventeen fields and detaches the three listeners, and it throws if called a
 * second time.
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

public class OrderServiceDetailsActivity_ViewBinding implements Unbinder {
  private OrderServiceDetailsActivity target;

  /**
   * Each of these three fields keeps one clickable view so unbind can remove its listener.
   */
  private View view2131493593;

  private View view2131493552;

  private View view2131493211;

  @UiThread
  public OrderServiceDetailsActivity_ViewBinding(OrderServiceDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderServiceDetailsActivity_ViewBinding(final OrderServiceDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type, and the quoted string
    // names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCmprice = Utils.findRequiredViewAsType(source, R.id.tv_cmprice, "field 'tvCmprice'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tvOrdernum'", TextView.class);
    target.tvAdtime = Utils.findRequiredViewAsType(source, R.id.tv_adtime, "field 'tvAdtime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvAllprice = Utils.findRequiredViewAsType(source, R.id.tv_allprice, "field 'tvAllprice'", TextView.class);
    // tv_ok is both a field and a click target. It is found once as a plain View, cast for the
    // field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131493593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so that getId in the activity can tell tv_ok, tv_del
        // and ll_back apart.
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
    // ll_back has no field, only a listener.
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
    OrderServiceDetailsActivity target = this.target;
    // target becomes null at the next line, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvType = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.ivHead = null;
    target.tvTitle = null;
    target.tvTitle2 = null;
    target.tvPrice = null;
    target.tvCmprice = null;
    target.tvPrice2 = null;
    target.tvOrdernum = null;
    target.tvAdtime = null;
    target.tvState = null;
    target.tvAllprice = null;
    target.tvOk = null;
    target.tvDel = null;

    // Removing the listeners drops their references to the activity once it is unbound.
    view2131493593.setOnClickListener(null);
    view2131493593 = null;
    view2131493552.setOnClickListener(null);
    view2131493552 = null;
    view2131493211.setOnClickListener(null);
    view2131493211 = null;
  }
}

/*
 * Connects a ProductDetailsActivity to its layout. The constructor looks up six views by id and
 * stores them in the activity's fields. It also routes clicks on the back row and the exchange
 * view to the activity's single onViewClicked. The two clickable views are kept here so unbind can
 * detach their listeners. unbind then nulls the activity's fields, and it may run only once per
 * binding.
 */
package com.lanritia.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.main.R;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null means this binding has already been
   * released.
   */
  private ProductDetailsActivity target;

  private View viewLlBack;

  private View viewTvExchange;

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is not
    // found or the view has a different type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    // DebouncingOnClickListener shares one enabled flag among all its instances. A second tap
    // arriving before the posted re-enable runs, on this or any other bound view, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onViewClicked'");
    viewTvExchange = view;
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
    ProductDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ivProduct = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvSale = null;
    target.tvContent = null;

    // Removing the listeners matters because each anonymous listener holds the activity through
    // target.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvExchange.setOnClickListener(null);
    viewTvExchange = null;
  }
}

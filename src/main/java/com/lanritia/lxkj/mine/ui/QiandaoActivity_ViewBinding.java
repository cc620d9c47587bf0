/*
 * Connects a QiandaoActivity to its layout. Six views are looked up by id into the activity's
 * fields. Clicks on the rules text, the back row and the check-in button all go to the activity's
 * onViewClicked. The three clickable views are held so that unbind can remove their listeners.
 * unbind nulls the activity's view fields and may run only once.
 */
package com.lanritia.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.mine.R;

public class QiandaoActivity_ViewBinding implements Unbinder {
  private QiandaoActivity target;

  private View view3634;

  private View view3629;

  private View view3654;

  /**
   * QiandaoActivity_ViewBinding
   * @param target target
   */
  @UiThread
  public QiandaoActivity_ViewBinding(QiandaoActivity target) {
    // Searches the whole window from its decor view, so every id below must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * QiandaoActivity_ViewBinding
   * @param target target
   * @param source source
   */
  @UiThread
  public QiandaoActivity_ViewBinding(final QiandaoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in the error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // tv_right is both a field and a click target, so it is looked up once as a plain view and
    // then cast, which throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view3629 = view;
    // The debouncing listener drops quick repeat clicks before calling the handler, which branches
    // on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvYiqiandao = Utils.findRequiredViewAsType(source, R.id.tv_yiqiandao, "field 'tvYiqiandao'", TextView.class);
    target.rvDate = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'rvDate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view3634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qiandao, "method 'onViewClicked'");
    view3654 = view;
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
    QiandaoActivity target = this.target;
    // A second call fails here instead of touching listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ivBg = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.tvYiqiandao = null;
    target.rvDate = null;

    // Clearing the listeners stops the views from holding the activity through their callbacks.
    view3629.setOnClickListener(null);
    view3629 = null;
    view3634.setOnClickListener(null);
    view3634 = null;
    view3654.setOnClickListener(null);
    view3654 = null;
  }
}

/*
 * Connects a RecommendActivity to its layout. The title, rules text, tab strip and pager are
 * looked up by id into the activity's fields. Clicks on the rules text and the back row go to
 * onViewClicked. unbind clears those fields and the two listeners and may be called only once.
 */
package com.lanritia.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.mine.R;
import com.flyco.tablayout.SlidingTabLayout;

public class RecommendActivity_ViewBinding implements Unbinder {
  private RecommendActivity target;

  private View view3629;

  private View view3634;

  /**
   * RecommendActivity_ViewBinding
   * @param target target
   */
  @UiThread
  public RecommendActivity_ViewBinding(RecommendActivity target) {
    // Uses the decor view as the search root, so each id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * RecommendActivity_ViewBinding
   * @param target target
   * @param source source
   */
  @UiThread
  public RecommendActivity_ViewBinding(final RecommendActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The rules text is both a field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view3629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stlRecommend = Utils.findRequiredViewAsType(source, R.id.stl_recommend, "field 'stlRecommend'", SlidingTabLayout.class);
    target.vpRecommend = Utils.findRequiredViewAsType(source, R.id.vp_recommend, "field 'vpRecommend'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view3634 = view;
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
    RecommendActivity target = this.target;
    // A repeat call throws rather than touching listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvRight = null;
    target.stlRecommend = null;
    target.vpRecommend = null;

    // Removing the listeners lets the views stop referencing the activity.
    view3629.setOnClickListener(null);
    view3629 = null;
    view3634.setOnClickListener(null);
    view3634 = null;
  }
}

/*
 * Connects StudyFragment to its layout. The constructor finds stl_study, et_study and vp_study and
 * stores them in the fragment's fields, then sends taps on tv_xiala and tv_search to
 * onViewClicked. unbind undoes each step and may run only once; a second call throws.
 */
package com.lanritia.lxkj.main.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanritia.lxkj.main.R;

public class StudyFragment_ViewBinding implements Unbinder {
  private StudyFragment target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View viewTvXiala;

  private View viewTvSearch;

  @UiThread
  public StudyFragment_ViewBinding(final StudyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.stlStudy = Utils.findRequiredViewAsType(source, R.id.stl_study, "field 'stlStudy'", SlidingTabLayout.class);
    target.etStudy = Utils.findRequiredViewAsType(source, R.id.et_study, "field 'etStudy'", EditText.class);
    target.vpStudy = Utils.findRequiredViewAsType(source, R.id.vp_study, "field 'vpStudy'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_xiala, "method 'onViewClicked'");
    viewTvXiala = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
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
    StudyFragment target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlStudy = null;
    target.etStudy = null;
    target.vpStudy = null;

    // Clearing the listeners releases the anonymous classes that hold the fragment.
    viewTvXiala.setOnClickListener(null);
    viewTvXiala = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}

/*
 * Connects MapSelectedAddressActivity's view fields to views found under a root view, routes
 * clicks on three of them to its onViewClicked, and undoes all of this in unbind. The one-argument
 * constructor uses the activity window's decor view as that root. The two-argument constructor
 * fails on the first required view that is absent or of the wrong type. The three clickable views
 * are also kept here, so unbind can remove their listeners after the target's fields are cleared;
 * unbind may run only once.
 */
package com.lanritia.lxkj.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lanritia.lxkj.main.R;

public class MapSelectedAddressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private MapSelectedAddressActivity target;

  private View ivCenterView;

  private View llBackView;

  private View btnSearchView;

  @UiThread
  public MapSelectedAddressActivity_ViewBinding(MapSelectedAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSelectedAddressActivity_ViewBinding(final MapSelectedAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    // The description names both the field and the method, so a failed lookup reports everything
    // that depends on this view.
    view = Utils.findRequiredView(source, R.id.iv_center, "field 'ivCenter' and method 'onViewClicked'");
    target.ivCenter = Utils.castView(view, R.id.iv_center, "field 'ivCenter'", ImageView.class);
    ivCenterView = view;
    // The debouncing listener filters repeated clicks that arrive in quick succession before they
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etKeywords = Utils.findRequiredViewAsType(source, R.id.etKeywords, "field 'etKeywords'", EditText.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.lvPoi = Utils.findRequiredViewAsType(source, R.id.lvPoi, "field 'lvPoi'", ListView.class);
    // ll_back and btnSearch are bound only for clicks and fill no activity field, so only the
    // local references below keep them for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onViewClicked'");
    btnSearchView = view;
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
    MapSelectedAddressActivity target = this.target;
    // A second call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.mapView = null;
    target.ivCenter = null;
    target.etKeywords = null;
    target.lv = null;
    target.lvPoi = null;

    // Listeners are removed explicitly because each anonymous listener holds the activity and the
    // views may outlive the binding.
    ivCenterView.setOnClickListener(null);
    ivCenterView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}

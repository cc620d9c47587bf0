/*
 * Butter Knife binding for SetActivity. It assigns the five annotated views to the activity's
 * fields and attaches a debounced click listener to each of the ten ids in the @OnClick
 * annotation. Every listener forwards to onViewClicked, which branches on the view id. Each
 * clicked view is kept in its own field so unbind can remove exactly those listeners. unbind nulls
 * the view fields, detaches every listener and clears target, so a second call throws.
 */
package com.lanritia.lxkj.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanritia.lxkj.mine.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * These ten fields each hold one clickable view found in the constructor, in this order:
   * ll_back, rl_set_loginPwd, rl_set_PayPwd, rl_set_about, rl_set_feedBack, rl_set_update,
   * rl_agreement1, rl_agreement2, rl_set_cache, tv_set_exit.
   */
  private View view2131493211;

  private View view2131493375;

  private View view2131493371;

  private View view2131493372;

  private View view2131493374;

  private View view2131493377;

  private View view2131493348;

  private View view2131493349;

  private View view2131493373;

  private View view2131493629;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or its view has another type; the quoted
    // text names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvSetPwd = Utils.findRequiredViewAsType(source, R.id.tv_set_pwd, "field 'tvSetPwd'", TextView.class);
    target.tvSetCache = Utils.findRequiredViewAsType(source, R.id.tv_set_cache, "field 'tvSetCache'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tbMsg = Utils.findRequiredViewAsType(source, R.id.tb_msg, "field 'tbMsg'", ToggleButton.class);
    // view is reused for each block. A block finds a required view, stores it in its field, and
    // sets a listener that passes the clicked view on, so onViewClicked can tell the rows apart by
    // id.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131493211 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap does not, for example, open two copies of a screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_loginPwd, "method 'onViewClicked'");
    view2131493375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_PayPwd, "method 'onViewClicked'");
    view2131493371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_about, "method 'onViewClicked'");
    view2131493372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_feedBack, "method 'onViewClicked'");
    view2131493374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_update, "method 'onViewClicked'");
    view2131493377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agreement1, "method 'onViewClicked'");
    view2131493348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agreement2, "method 'onViewClicked'");
    view2131493349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cache row's listener leads to the synchronous delete and delayed handler message in
    // SetActivity.
    view = Utils.findRequiredView(source, R.id.rl_set_cache, "method 'onViewClicked'");
    view2131493373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_set_exit only opens the confirmation dialog; the logout request waits for its positive
    // button.
    view = Utils.findRequiredView(source, R.id.tv_set_exit, "method 'onViewClicked'");
    view2131493629 = view;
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
    SetActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views bound in the constructor.
    target.titleText = null;
    target.tvSetPwd = null;
    target.tvSetCache = null;
    target.tvVersion = null;
    target.tbMsg = null;

    // Listeners are removed through the stored views so none of them keeps a callback into target;
    // each field is then cleared.
    view2131493211.setOnClickListener(null);
    view2131493211 = null;
    view2131493375.setOnClickListener(null);
    view2131493375 = null;
    view2131493371.setOnClickListener(null);
    view2131493371 = null;
    view2131493372.setOnClickListener(null);
    view2131493372 = null;
    view2131493374.setOnClickListener(null);
    view2131493374 = null;
    view2131493377.setOnClickListener(null);
    view2131493377 = null;
    view2131493348.setOnClickListener(null);
    view2131493348 = null;
    view2131493349.setOnClickListener(null);
    view2131493349 = null;
    view2131493373.setOnClickListener(null);
    view2131493373 = null;
    view2131493629.setOnClickListener(null);
    view2131493629 = null;
  }
}

/*
 * Connects PickUpHistoryFragment to its inflated layout. The constructor looks up each required
 * view by id and assigns it, with its type, to the matching fragment field. unbind nulls the same
 * fields again. The fragment creates this binding through ButterKnife.bind in onCreateView and
 * calls unbind in onDestroyView.
 */
package com.seldeto.getride.driver.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldeto.getride.driver.R;

public class PickUpHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only until unbind, where null marks the bindings as cleared.
   */
  private PickUpHistoryFragment target;

  @UiThread
  public PickUpHistoryFragment_ViewBinding(PickUpHistoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change fails here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tvToday, "field 'tvToday'", TextView.class);
    target.tvYesterday = Utils.findRequiredViewAsType(source, R.id.tvYesterday, "field 'tvYesterday'", TextView.class);
    target.tvThisMonth = Utils.findRequiredViewAsType(source, R.id.tvThisMonth, "field 'tvThisMonth'", TextView.class);
    target.tvLastMonth = Utils.findRequiredViewAsType(source, R.id.tvLastMonth, "field 'tvLastMonth'", TextView.class);
    target.tvThisWeek = Utils.findRequiredViewAsType(source, R.id.tvThisWeek, "field 'tvThisWeek'", TextView.class);
    target.tvLastWeek = Utils.findRequiredViewAsType(source, R.id.tvLastWeek, "field 'tvLastWeek'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'rvHistory'", RecyclerView.class);
    target.rlEmptyHistory = Utils.findRequiredViewAsType(source, R.id.rl_empty_history, "field 'rlEmptyHistory'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickUpHistoryFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the destroyed views and lets the fragment's null checks detect
    // that its view is gone.
    target.toolbar = null;
    target.tvTitle = null;
    target.tvToday = null;
    target.tvYesterday = null;
    target.tvThisMonth = null;
    target.tvLastMonth = null;
    target.tvThisWeek = null;
    target.tvLastWeek = null;
    target.swipeRefreshLayout = null;
    target.rvHistory = null;
    target.rlEmptyHistory = null;
    target.rlContent = null;
  }
}

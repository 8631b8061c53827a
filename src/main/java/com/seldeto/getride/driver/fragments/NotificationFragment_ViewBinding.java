/*
 * Butter Knife binding for NotificationFragment. The constructor fills the fragment's toolbar,
 * list and swipe-refresh fields from the inflated view, and unbind clears them so the fragment
 * holds no views once its view is gone.
 */
package com.seldeto.getride.driver.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldeto.getride.driver.R;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  @UiThread
  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    // The target is kept so that unbind can null the same fields later.
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rvNotification, "field 'rvNotification'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the null check above catches any repeated call.
    this.target = null;

    // Nulling the fields lets the old view tree be collected while the fragment itself stays
    // alive.
    target.toolbar = null;
    target.rvNotification = null;
    target.swipeContainer = null;
  }
}

/*
 * Binds the views of the drop-off screen's layout to fields of a GoDropOffFragment and routes taps
 * on five of them to its handler methods. The constructor looks up each view by id in the given
 * root. Every lookup fails if the view is missing or has the wrong type. The clickable views are
 * kept in this object's own fields so that unbind can detach their listeners later. unbind may run
 * only once after the constructor. It clears the target's fields and the listeners, so the
 * fragment stops referring to views from a discarded layout.
 */
package com.seldeto.getride.driver.fragments.delivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldeto.getride.driver.R;

public class GoDropOffFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private GoDropOffFragment target;

  /**
   * Each clickable view is also kept here because three of them (message, call, navigation) have
   * no field on the target, yet unbind still needs every one to detach its listener.
   */
  private View btnDropOffView;

  private View btnTripDetailView;

  private View imgMessageView;

  private View imgCallView;

  private View imgNavigationView;

  @UiThread
  public GoDropOffFragment_ViewBinding(final GoDropOffFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the member in the exception thrown when R.id.toolbar is missing
    // or is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTvPickupAddresssValue = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_address_value, "field 'mTvPickupAddresssValue'", TextView.class);
    target.mTvPickupAddresssName = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_address_name, "field 'mTvPickupAddresssName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvMoneyWithPromoCode = Utils.findRequiredViewAsType(source, R.id.tvMoneyWithPromoCode, "field 'tvMoneyWithPromoCode'", TextView.class);
    target.rentalMoneyLayout = Utils.findRequiredViewAsType(source, R.id.rentalMoneyLayout, "field 'rentalMoneyLayout'", LinearLayout.class);
    target.tvPickUpTitle = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_address, "field 'tvPickUpTitle'", TextView.class);
    target.lBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'lBottom'", ConstraintLayout.class);
    // The view is found once and used for both the btnDropOff field and the click listener, so
    // both refer to the same instance.
    view = Utils.findRequiredView(source, R.id.btn_drop_off, "field 'btnDropOff' and method 'onDropOffClick'");
    target.btnDropOff = Utils.castView(view, R.id.btn_drop_off, "field 'btnDropOff'", Button.class);
    btnDropOffView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so a fast double tap calls onDropOffClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDropOffClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_trip_detail, "field 'btnTripDetail' and method 'onTripDetail'");
    target.btnTripDetail = Utils.castView(view, R.id.btn_trip_detail, "field 'btnTripDetail'", Button.class);
    btnTripDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTripDetail();
      }
    });
    // Only a click handler is bound here, so no target field is set; the view is kept in
    // imgMessageView solely for unbind.
    view = Utils.findRequiredView(source, R.id.img_message, "method 'onSendMessageClick'");
    imgMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendMessageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_call, "method 'onCallClick'");
    imgCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_navigation, "method 'onNavigationClick'");
    imgNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavigationClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoDropOffFragment target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, which uses the local copy, so the binding counts as released
    // from this point on.
    this.target = null;

    target.toolbar = null;
    target.mTvPickupAddresssValue = null;
    target.mTvPickupAddresssName = null;
    target.tvMoney = null;
    target.tvMoneyWithPromoCode = null;
    target.rentalMoneyLayout = null;
    target.tvPickUpTitle = null;
    target.lBottom = null;
    target.btnDropOff = null;
    target.btnTripDetail = null;

    // Removing each listener drops the anonymous listener that holds the fragment, in case the
    // view outlives this binding.
    btnDropOffView.setOnClickListener(null);
    btnDropOffView = null;
    btnTripDetailView.setOnClickListener(null);
    btnTripDetailView = null;
    imgMessageView.setOnClickListener(null);
    imgMessageView = null;
    imgCallView.setOnClickListener(null);
    imgCallView = null;
    imgNavigationView.setOnClickListener(null);
    imgNavigationView = null;
  }
}

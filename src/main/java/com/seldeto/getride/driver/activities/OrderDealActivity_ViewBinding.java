/*
 * Fills OrderDealActivity's view fields from the layout and wires the accept and reject buttons to
 * onAcceptClick and onRejectClick. The constructor looks up each required view by id, casting it
 * to the field's type. It keeps the two button views so unbind can detach their listeners. unbind
 * nulls every field and listener and may run only once per binding; after it, the activity's view
 * fields are null.
 */
package com.seldeto.getride.driver.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldeto.getride.driver.R;

public class OrderDealActivity_ViewBinding implements Unbinder {
  private OrderDealActivity target;

  /**
   * Held apart from the activity's fields so unbind can still reach the buttons to remove their
   * listeners after those fields are nulled.
   */
  private View btnAcceptView;
  private View btnRejectView;

  @UiThread
  public OrderDealActivity_ViewBinding(OrderDealActivity target) {
    // Binds against the decor view, which requires setContentView to have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDealActivity_ViewBinding(final OrderDealActivity target, View source) {
    this.target = target;

    View view;
    // A plain lookup followed by a cast is used here because the raw view is also needed to attach
    // the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'onAcceptClick'");
    target.btnAccept = Utils.castView(view, R.id.btn_accept, "field 'btnAccept'", Button.class);
    btnAcceptView = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables
    // clicking, so a quick double tap reaches onAcceptClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btnReject' and method 'onRejectClick'");
    target.btnReject = Utils.castView(view, R.id.btn_reject, "field 'btnReject'", Button.class);
    btnRejectView = view;
    // Same debouncing as accept; the handler runs onRejectClick on the activity captured in the
    // constructor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRejectClick();
      }
    });
    // The remaining views need only a typed lookup; field names need not match ids, for example
    // distanceLayout is bound to R.id.rlFare, so renaming an id changes which view a field gets.
    target.contentLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.load_progress_bar, "field 'contentLoadingProgressBar'", ContentLoadingProgressBar.class);
    target.tvPickupName = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_name, "field 'tvPickupName'", TextView.class);
    target.tvDropOffName = Utils.findRequiredViewAsType(source, R.id.tv_drop_off_name, "field 'tvDropOffName'", TextView.class);
    target.tvPickUpAddress = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_address, "field 'tvPickUpAddress'", TextView.class);
    target.tvDropOffAddress = Utils.findRequiredViewAsType(source, R.id.tv_drop_off_address, "field 'tvDropOffAddress'", TextView.class);
    target.tvDistanceValue = Utils.findRequiredViewAsType(source, R.id.tv_distance_value, "field 'tvDistanceValue'", TextView.class);
    target.tvFareValue = Utils.findRequiredViewAsType(source, R.id.tv_fare_value, "field 'tvFareValue'", TextView.class);
    target.tvPromoFare = Utils.findRequiredViewAsType(source, R.id.tvPromoFare, "field 'tvPromoFare'", TextView.class);
    target.tvRentalFareValue = Utils.findRequiredViewAsType(source, R.id.tvRentalFareValue, "field 'tvRentalFareValue'", TextView.class);
    target.distanceLayout = Utils.findRequiredViewAsType(source, R.id.rlFare, "field 'distanceLayout'", RelativeLayout.class);
    target.rlRental = Utils.findRequiredViewAsType(source, R.id.rlRental, "field 'rlRental'", RelativeLayout.class);
    target.iconPickUp = Utils.findRequiredViewAsType(source, R.id.iconPickUp, "field 'iconPickUp'", ImageView.class);
    target.iconDropOff = Utils.findRequiredViewAsType(source, R.id.iconDropOff, "field 'iconDropOff'", ImageView.class);
    target.tv_waiting = Utils.findRequiredViewAsType(source, R.id.tv_waiting, "field 'tv_waiting'", TextView.class);
    target.mapHome = Utils.findRequiredViewAsType(source, R.id.mapHome, "field 'mapHome'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDealActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAccept = null;
    target.btnReject = null;
    target.contentLoadingProgressBar = null;
    target.tvPickupName = null;
    target.tvDropOffName = null;
    target.tvPickUpAddress = null;
    target.tvDropOffAddress = null;
    target.tvDistanceValue = null;
    target.tvFareValue = null;
    target.tvPromoFare = null;
    target.tvRentalFareValue = null;
    target.distanceLayout = null;
    target.rlRental = null;
    target.iconPickUp = null;
    target.iconDropOff = null;
    target.tv_waiting = null;
    target.mapHome = null;

    // The anonymous listeners capture the activity, so clearing them stops the button views from
    // keeping it reachable.
    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
    btnRejectView.setOnClickListener(null);
    btnRejectView = null;
  }
}

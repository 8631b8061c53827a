/*
 * Wires an AlternativeOrderDealActivity to its layout by finding each view by id and storing it in
 * the matching activity field. The accept and reject buttons also get click listeners that call
 * the activity's handlers. unbind reverses all of this, so it must follow construction and may run
 * only once.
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

public class AlternativeOrderDealActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the unbind method uses this to detect a second call.
   */
  private AlternativeOrderDealActivity target;

  /**
   * Kept so that unbind can remove the click listeners from these exact views.
   */
  private View btnAcceptView;
  private View btnRejectView;

  @UiThread
  public AlternativeOrderDealActivity_ViewBinding(AlternativeOrderDealActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlternativeOrderDealActivity_ViewBinding(final AlternativeOrderDealActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the message names both the field and the click
    // method that need it.
    view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'onAcceptClick'");
    target.btnAccept = Utils.castView(view, R.id.btn_accept, "field 'btnAccept'", Button.class);
    btnAcceptView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap does not call
    // onAcceptClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btnReject' and method 'onRejectClick'");
    target.btnReject = Utils.castView(view, R.id.btn_reject, "field 'btnReject'", Button.class);
    btnRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRejectClick();
      }
    });
    // Combines the lookup and the cast, and throws if the view is missing or has a different type.
    target.contentLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.load_progress_bar, "field 'contentLoadingProgressBar'", ContentLoadingProgressBar.class);
    target.tvPickupName = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_name, "field 'tvPickupName'", TextView.class);
    target.tvDropOffName = Utils.findRequiredViewAsType(source, R.id.tv_drop_off_name, "field 'tvDropOffName'", TextView.class);
    target.tvPickUpAddress = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_address, "field 'tvPickUpAddress'", TextView.class);
    target.tvDropOffAddress = Utils.findRequiredViewAsType(source, R.id.tv_drop_off_address, "field 'tvDropOffAddress'", TextView.class);
    target.tvDistanceValue = Utils.findRequiredViewAsType(source, R.id.tv_distance_value, "field 'tvDistanceValue'", TextView.class);
    target.tvFareValue = Utils.findRequiredViewAsType(source, R.id.tv_fare_value, "field 'tvFareValue'", TextView.class);
    target.tvPromoFare = Utils.findRequiredViewAsType(source, R.id.tvPromoFare, "field 'tvPromoFare'", TextView.class);
    target.tvRentalFareValue = Utils.findRequiredViewAsType(source, R.id.tvRentalFareValue, "field 'tvRentalFareValue'", TextView.class);
    // The field name distanceLayout is bound to the rlFare id.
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
    AlternativeOrderDealActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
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

    // The anonymous listeners capture the activity, so removing them keeps the views from holding
    // on to it.
    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
    btnRejectView.setOnClickListener(null);
    btnRejectView = null;
  }
}

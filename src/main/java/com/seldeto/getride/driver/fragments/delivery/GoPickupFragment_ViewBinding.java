/*
 * Binds the pickup screen's text, icon, layout and toolbar views to fields of a GoPickupFragment
 * and attaches click handlers for five controls. The constructor looks up every view by id in the
 * given root and throws if one is missing or has the wrong type. Clickable views are remembered in
 * this object so their listeners can be removed. unbind reverses everything once: it nulls the
 * thirteen target fields and then detaches and forgets the five listeners. Calling unbind a second
 * time fails.
 */
package com.seldeto.getride.driver.fragments.delivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldeto.getride.driver.R;

public class GoPickupFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  private GoPickupFragment target;

  /**
   * None of the five clickable views has a field on the target; these references exist only so
   * unbind can reach them.
   */
  private View btnPickUpView;

  private View btnCancelOrderView;

  private View imgMessageView;

  private View imgNavigationView;

  private View imgCallView;

  @UiThread
  public GoPickupFragment_ViewBinding(final GoPickupFragment target, View source) {
    this.target = target;

    View view;
    // Each quoted description appears only in the exception message when its view is absent or of
    // another type.
    target.tvPickupName = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_name, "field 'tvPickupName'", TextView.class);
    target.tvDropOffName = Utils.findRequiredViewAsType(source, R.id.tv_drop_off_name, "field 'tvDropOffName'", TextView.class);
    target.tvPickUpAddress = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_address, "field 'tvPickUpAddress'", TextView.class);
    target.tvDropOffAddress = Utils.findRequiredViewAsType(source, R.id.tv_drop_off_address, "field 'tvDropOffAddress'", TextView.class);
    target.tvDistanceValue = Utils.findRequiredViewAsType(source, R.id.tv_distance_value, "field 'tvDistanceValue'", TextView.class);
    target.tvFareValue = Utils.findRequiredViewAsType(source, R.id.tv_fare_value, "field 'tvFareValue'", TextView.class);
    target.tvPromoFare = Utils.findRequiredViewAsType(source, R.id.tvPromoFare, "field 'tvPromoFare'", TextView.class);
    target.tvRentalFareValue = Utils.findRequiredViewAsType(source, R.id.tvRentalFareValue, "field 'tvRentalFareValue'", TextView.class);
    // The field distanceLayout is bound to the view with id rlFare; the names differ, so renaming
    // either side must keep this pairing.
    target.distanceLayout = Utils.findRequiredViewAsType(source, R.id.rlFare, "field 'distanceLayout'", RelativeLayout.class);
    target.rlRental = Utils.findRequiredViewAsType(source, R.id.rlRental, "field 'rlRental'", RelativeLayout.class);
    target.iconPickUp = Utils.findRequiredViewAsType(source, R.id.iconPickUp, "field 'iconPickUp'", ImageView.class);
    target.iconDropOff = Utils.findRequiredViewAsType(source, R.id.iconDropOff, "field 'iconDropOff'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Only the click handler onPickUpClick is bound for this button, with no field assignment.
    view = Utils.findRequiredView(source, R.id.btn_pick_up, "method 'onPickUpClick'");
    btnPickUpView = view;
    // The debouncing listener drops repeat taps until it re-enables itself on the main thread, so
    // one quick double tap calls onPickUpClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickUpClick();
      }
    });
    // The cancel button is wired the same way: the view is found, remembered, and given a
    // debounced listener calling onCancelOrderClick.
    view = Utils.findRequiredView(source, R.id.btn_cancel_order, "method 'onCancelOrderClick'");
    btnCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelOrderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_message, "method 'onSendMessageClick'");
    imgMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendMessageClick();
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
    view = Utils.findRequiredView(source, R.id.img_call, "method 'onCallClick'");
    imgCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoPickupFragment target = this.target;
    // The guard throws IllegalStateException on a repeated call, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the rest of the method works on the local copy.
    this.target = null;

    // Nulling the target's view fields lets the fragment outlive its layout without holding those
    // views.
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
    target.toolbar = null;

    // Detaching listeners releases the anonymous listeners, each of which captures the fragment.
    btnPickUpView.setOnClickListener(null);
    btnPickUpView = null;
    btnCancelOrderView.setOnClickListener(null);
    btnCancelOrderView = null;
    imgMessageView.setOnClickListener(null);
    imgMessageView = null;
    imgNavigationView.setOnClickListener(null);
    imgNavigationView = null;
    imgCallView.setOnClickListener(null);
    imgCallView = null;
  }
}

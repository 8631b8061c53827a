/*
 * Binds IHaveArrivedActivity's layout the way Butter Knife does. The constructor finds each
 * required view under a root view and assigns it to the activity's fields. It also attaches
 * debounced click listeners that call the activity's handlers, and keeps those clickable views so
 * unbind can detach them. unbind nulls the fields and listeners and may be called once.
 */
package com.seldeto.getride.driver.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldeto.getride.driver.R;

public class IHaveArrivedActivity_ViewBinding implements Unbinder {
  private IHaveArrivedActivity target;

  private View btnPickUpView;
  private View btnCancelOrderView;
  private View imgMessageView;
  private View imgNavigationView;
  private View imgCallView;

  @UiThread
  public IHaveArrivedActivity_ViewBinding(IHaveArrivedActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IHaveArrivedActivity_ViewBinding(final IHaveArrivedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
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
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // btn_pick_up is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.btn_pick_up, "field 'btn_pick_up' and method 'onPickUpClick'");
    target.btn_pick_up = Utils.castView(view, R.id.btn_pick_up, "field 'btn_pick_up'", Button.class);
    btnPickUpView = view;
    // The debouncing listener collapses rapid repeated taps, so onPickUpClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickUpClick();
      }
    });
    // Cancel, message, navigation and call are bound only for clicks and have no field on the
    // activity.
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
    IHaveArrivedActivity target = this.target;
    // A second unbind throws. Clearing target first marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping view references after unbinding.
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
    target.btn_pick_up = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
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

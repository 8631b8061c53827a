/*
 * Connects IHaveArrivedFragment's view fields and click handlers to the views of its layout. The
 * constructor finds each view by id in source, checks its type and assigns it to the fragment,
 * then attaches debounced click listeners to five views. btn_pick_up becomes both a field and the
 * onPickUpClick target. btn_cancel_order, img_message, img_navigation and img_call only forward
 * clicks to onCancelOrderClick, onSendMessageClick, onNavigationClick and onCallClick. unbind
 * clears the fragment's fields and those five listeners, and it throws if called twice.
 */
package com.seldeto.getride.driver.fragments;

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

public class IHaveArrivedFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private IHaveArrivedFragment target;

  /**
   * Holds btn_pick_up so unbind can detach its listener; the four fields below do the same for
   * btn_cancel_order, img_message, img_navigation and img_call.
   */
  private View view2131230818;

  private View view2131230810;

  private View view2131230956;

  private View view2131230957;

  private View view2131230952;

  @UiThread
  public IHaveArrivedFragment_ViewBinding(final IHaveArrivedFragment target, View source) {
    this.target = target;

    View view;
    // Any id missing from the layout, or bound to a view of another type, fails construction with
    // an exception that names the field.
    target.tvPickupName = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_name, "field 'tvPickupName'", TextView.class);
    target.tvDropOffName = Utils.findRequiredViewAsType(source, R.id.tv_drop_off_name, "field 'tvDropOffName'", TextView.class);
    target.tvPickUpAddress = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_address, "field 'tvPickUpAddress'", TextView.class);
    target.tvDropOffAddress = Utils.findRequiredViewAsType(source, R.id.tv_drop_off_address, "field 'tvDropOffAddress'", TextView.class);
    target.tvDistanceValue = Utils.findRequiredViewAsType(source, R.id.tv_distance_value, "field 'tvDistanceValue'", TextView.class);
    target.tvFareValue = Utils.findRequiredViewAsType(source, R.id.tv_fare_value, "field 'tvFareValue'", TextView.class);
    target.tvPromoFare = Utils.findRequiredViewAsType(source, R.id.tvPromoFare, "field 'tvPromoFare'", TextView.class);
    target.tvRentalFareValue = Utils.findRequiredViewAsType(source, R.id.tvRentalFareValue, "field 'tvRentalFareValue'", TextView.class);
    // The field name differs from the id here: the view with id rlFare fills distanceLayout.
    target.distanceLayout = Utils.findRequiredViewAsType(source, R.id.rlFare, "field 'distanceLayout'", RelativeLayout.class);
    target.rlRental = Utils.findRequiredViewAsType(source, R.id.rlRental, "field 'rlRental'", RelativeLayout.class);
    target.iconPickUp = Utils.findRequiredViewAsType(source, R.id.iconPickUp, "field 'iconPickUp'", ImageView.class);
    target.iconDropOff = Utils.findRequiredViewAsType(source, R.id.iconDropOff, "field 'iconDropOff'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // btn_pick_up is looked up once and serves both as the fragment's btn_pick_up field and as the
    // source of onPickUpClick calls.
    view = Utils.findRequiredView(source, R.id.btn_pick_up, "field 'btn_pick_up' and method 'onPickUpClick'");
    target.btn_pick_up = Utils.castView(view, R.id.btn_pick_up, "field 'btn_pick_up'", Button.class);
    view2131230818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickUpClick();
      }
    });
    // No fragment field receives this view; it is looked up only to deliver clicks to
    // onCancelOrderClick, and the next three views follow the same pattern.
    view = Utils.findRequiredView(source, R.id.btn_cancel_order, "method 'onCancelOrderClick'");
    view2131230810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelOrderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_message, "method 'onSendMessageClick'");
    view2131230956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendMessageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_navigation, "method 'onNavigationClick'");
    view2131230957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavigationClick();
      }
    });
    // As with every listener here, a rapid second tap on img_call is ignored until the debouncer
    // re-enables itself.
    view = Utils.findRequiredView(source, R.id.img_call, "method 'onCallClick'");
    view2131230952 = view;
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
    IHaveArrivedFragment target = this.target;
    // target is copied into a local and the field is cleared first, so a repeated call fails at
    // the null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields set by the constructor are cleared; the four listener-only views never became
    // fragment fields.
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

    // Each listener is removed before its view reference is dropped, so the detached views no
    // longer call into the fragment.
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
    view2131230810.setOnClickListener(null);
    view2131230810 = null;
    view2131230956.setOnClickListener(null);
    view2131230956 = null;
    view2131230957.setOnClickListener(null);
    view2131230957 = null;
    view2131230952.setOnClickListener(null);
    view2131230952 = null;
  }
}

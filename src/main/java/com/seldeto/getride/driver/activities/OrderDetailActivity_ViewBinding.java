/*
 * Connects OrderDetailActivity's view fields to the layout and routes the menu button to
 * onMenuClick. The constructor looks up every field by id, failing with the field name if a view
 * is missing or of another type. It then attaches a debouncing listener to the menu button and
 * keeps that view for unbind. unbind nulls all fields, removes the listener, and throws if called
 * a second time.
 */
package com.seldeto.getride.driver.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldeto.getride.driver.R;
import com.willy.ratingbar.BaseRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity has no field for this button.
   */
  private View btnMenuView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type, naming the field in
    // the message.
    target.tvPickUp = Utils.findRequiredViewAsType(source, R.id.tvPickUp, "field 'tvPickUp'", TextView.class);
    target.tvPickUpName = Utils.findRequiredViewAsType(source, R.id.tvPickUpName, "field 'tvPickUpName'", TextView.class);
    target.tvDropOff = Utils.findRequiredViewAsType(source, R.id.tvDropOff, "field 'tvDropOff'", TextView.class);
    target.tvDropOffName = Utils.findRequiredViewAsType(source, R.id.tvDropOffName, "field 'tvDropOffName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvFare = Utils.findRequiredViewAsType(source, R.id.tvFare, "field 'tvFare'", TextView.class);
    // Ids and field names differ here and below: tvCommission binds R.id.tvCommision,
    // rl_commission binds R.id.rl_commision and imgAvatar binds R.id.imgCustomerAvatar, so
    // renaming one side needs the other updated.
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tvCommision, "field 'tvCommission'", TextView.class);
    target.tvBonusValue = Utils.findRequiredViewAsType(source, R.id.tvBonusValue, "field 'tvBonusValue'", TextView.class);
    target.rl_commission = Utils.findRequiredViewAsType(source, R.id.rl_commision, "field 'rl_commission'", RelativeLayout.class);
    target.rlBonus = Utils.findRequiredViewAsType(source, R.id.rlBonus, "field 'rlBonus'", RelativeLayout.class);
    target.tvPromoFare = Utils.findRequiredViewAsType(source, R.id.tvPromoFare, "field 'tvPromoFare'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgCustomerAvatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvCustomerPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvCustomerPhoneNumber, "field 'tvCustomerPhoneNumber'", TextView.class);
    target.tvCustomerRated = Utils.findRequiredViewAsType(source, R.id.tvCustomerRated, "field 'tvCustomerRated'", TextView.class);
    target.averateRating = Utils.findRequiredViewAsType(source, R.id.averateRating, "field 'averateRating'", BaseRatingBar.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tvCarNo, "field 'tvCarNo'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.dropOffTitle = Utils.findRequiredViewAsType(source, R.id.dropOffTitle, "field 'dropOffTitle'", TextView.class);
    // Only a method is bound to this id, with no field, so the view is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.btnMenu, "method 'onMenuClick'");
    btnMenuView = view;
    // Debouncing drops clicks that arrive before the main thread re-enables clicking, so a double
    // tap triggers one back navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPickUp = null;
    target.tvPickUpName = null;
    target.tvDropOff = null;
    target.tvDropOffName = null;
    target.tvDistance = null;
    target.tvFare = null;
    target.tvCommission = null;
    target.tvBonusValue = null;
    target.rl_commission = null;
    target.rlBonus = null;
    target.tvPromoFare = null;
    target.tvCustomerName = null;
    target.imgAvatar = null;
    target.tvCustomerPhoneNumber = null;
    target.tvCustomerRated = null;
    target.averateRating = null;
    target.tvCarNo = null;
    target.tvOrderId = null;
    target.dropOffTitle = null;

    // The anonymous listener holds the activity, so removing it stops the button view from keeping
    // the activity reachable.
    btnMenuView.setOnClickListener(null);
    btnMenuView = null;
  }
}

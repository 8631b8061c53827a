/*
 * Shows the details of one past delivery read from local storage. onCreate binds the views, opens
 * a Realm instance and loads a DeliveryHistory saved under DELIVERY_RESPONSE_KEY through FastSave.
 * Only when one exists does it show the vehicle number of the first stored Profile and fill the
 * rest of the screen through updateInfo. If nothing is stored, the layout's default texts stay.
 * The Realm opened in onCreate is closed in onDestroy, and the menu button just goes back.
 */
package com.seldeto.getride.driver.activities;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.models.DeliveryHistory;
import com.seldeto.getride.driver.realm.profile.Profile;
import com.seldeto.getride.driver.utils.FastSave;
import com.willy.ratingbar.BaseRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

import java.util.Locale;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.tvPickUp)
    TextView tvPickUp;

    @BindView(R.id.tvPickUpName)
    TextView tvPickUpName;

    @BindView(R.id.tvDropOff)
    TextView tvDropOff;

    @BindView(R.id.tvDropOffName)
    TextView tvDropOffName;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.tvFare)
    TextView tvFare;
    @BindView(R.id.tvCommision)
    TextView tvCommission;
    @BindView(R.id.tvBonusValue)
    TextView tvBonusValue;
    @BindView(R.id.rl_commision)
    RelativeLayout rl_commission;
    @BindView(R.id.rlBonus)
    RelativeLayout rlBonus;
    @BindView(R.id.tvPromoFare)
    TextView tvPromoFare;
    @BindView(R.id.tvCustomerName)
    TextView tvCustomerName;
    @BindView(R.id.imgCustomerAvatar)
    CircleImageView imgAvatar;
    @BindView(R.id.tvCustomerPhoneNumber)
    TextView tvCustomerPhoneNumber;
    @BindView(R.id.tvCustomerRated)
    TextView tvCustomerRated;
    @BindView(R.id.averateRating)
    BaseRatingBar averateRating;

    @BindView(R.id.tvCarNo)
    TextView tvCarNo;

    @BindView(R.id.tvOrderId)
    TextView tvOrderId;

    @BindView(R.id.dropOffTitle)
    TextView dropOffTitle;

    private Realm realm;
    /**
     * The history object must have been saved under this key before the activity starts; nothing
     * is read from the intent.
     */
    private static final String DELIVERY_RESPONSE_KEY = "delivery.response.key";
    private DeliveryHistory deliveryResponse;
    private Profile profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Keeps the screen on while this page is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        // Opened once per onCreate and closed in onDestroy; these two calls must stay paired.
        realm = Realm.getDefaultInstance();
        deliveryResponse = FastSave.getInstance().getObject(DELIVERY_RESPONSE_KEY, DeliveryHistory.class);
        if (deliveryResponse != null) {
            // Only the first Profile row is read; with none stored, the car number keeps its
            // layout text.
            profile = realm.where(Profile.class).findFirst();
            if (profile != null)
                tvCarNo.setText(profile.getVehicleNumber());
            updateInfo(deliveryResponse);
        }
    }

    @OnClick(R.id.btnMenu)
    public void onMenuClick() {
        onBackPressed();
    }

    /**
     * Fills the views one after another inside a single NullPointerException handler, so a null
     * value partway through stops the remaining steps and those views keep their defaults.
     */
    private void updateInfo(DeliveryHistory response) {
        Log.d("BaseActivity", "updateInfo: DeliveryResponse " + response.getCommissionFare() + " response => " + response.getDeliveryStatus());
        try {
            // The pick-up name is shown only when non-empty and not equal to the address ignoring
            // case, with only the name trimmed; name " Home " and address "home" leave it hidden.
            if (response.getPickUpName() != null && response.getPickUpName().length() > 0
                    && !response.getPickUpName().trim().equalsIgnoreCase(response.getPickUpAddress())) {
                tvPickUpName.setVisibility(View.VISIBLE);
                tvPickUpName.setText(response.getPickUpName());
            }
            // A rental package replaces the drop-off section: the title switches to the rental
            // label and the package title takes the drop-off address's place.
            if (response.getRentalPackage() != null) {
                dropOffTitle.setText(getString(R.string.deal_rental_title));
                tvDropOff.setText(response.getRentalPackage().getTitle());
            } else {
                if (response.getDropOffName() != null && response.getDropOffName().length() > 0
                        && !response.getDropOffName().trim().equalsIgnoreCase(response.getDropOffAddress())) {
                    tvDropOffName.setVisibility(View.VISIBLE);
                    tvDropOffName.setText(response.getDropOffName());
                }
                tvDropOff.setText(response.getDropOffAddress());
            }
            // The rating label is made visible and the bar filled only when a score exists.
            if (response.getRating_score() != null) {
                tvCustomerRated.setVisibility(View.VISIBLE);
                averateRating.setRating(response.getRating_score());
            }
            tvPickUp.setText(response.getPickUpAddress());
            // One decimal with English digits and a dot, so 12.36 becomes "12.4" followed by the
            // km label.
            String s = String.format(Locale.ENGLISH, "%.1f " + getString(R.string.deal_km), response.getDeliveryDistance());
            tvDistance.setText(s);

            tvOrderId.setText("#" + response.getId());
            //commission fare
            if (response.getCommissionFare() != null) {
                // With a commission present, status "d9" hides the commission row and "d8" shows
                // the amount with the currency label; any other status, or no commission, leaves
                // the row as the layout sets it.
                if (response.getDeliveryStatus().equals("d9")) {
                    Log.d("BaseActivity", "updateInfo: incompleted");
                    rl_commission.setVisibility(View.GONE);
                } else if (response.getDeliveryStatus().equals("d8")) {
                    Log.d("BaseActivity", "updateInfo: completed");
                    rl_commission.setVisibility(View.VISIBLE);
                    tvCommission.setText(response.getCommissionFare().toString() + " " + getString(R.string.deal_mmk));
                }
            }

            // The bonus is rounded to a whole number, so 1500.6 shows "1501 MMK"; null or
            // non-positive hides the row.
            if (response.getDriver_bonus_fare() != null && response.getDriver_bonus_fare()>0) {
                rlBonus.setVisibility(View.VISIBLE);
                tvBonusValue.setText(Math.round(response.getDriver_bonus_fare()) + " MMK");
            }
            else {
                rlBonus.setVisibility(View.GONE);
            }

            // With no promo code the final fare shows plainly; with one, the usual fare is shrunk
            // and struck through and the final fare goes in the promo view, so usual 5000 and
            // final 4000 show 5000 crossed out and 4000.
            if (response.getPromoCode().isEmpty()) {
                tvFare.setText(response.getFinalFare() + " " + getString(R.string.deal_mmk));
                tvPromoFare.setVisibility(View.GONE);
            } else {
                // Unit 0 is pixels, matching getDimension, which returns a pixel value.
                tvFare.setTextSize(0, getResources().getDimension(R.dimen.hei_standard_10dp));
                // OR-ing adds strike-through while keeping any paint flags already set.
                tvFare.setPaintFlags(tvFare.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvFare.setText(response.getUsualFare() + " " + getString(R.string.deal_mmk));
                tvPromoFare.setVisibility(View.VISIBLE);
                tvPromoFare.setText(response.getFinalFare() + " " + getString(R.string.deal_mmk));
            }
        } catch (NullPointerException e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
         // Closes the Realm instance opened in onCreate.
         realm.close();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

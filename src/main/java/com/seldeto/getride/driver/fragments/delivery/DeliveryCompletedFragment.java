/*
 * Shows the fare summary after a delivery ends. When the view is built, it marks the booking as
 * completed, clears the new-booking flag and the stored customer token, and wires the Done button
 * to ask the host to replace the main fragment. Once the activity is created, it picks the stored
 * Delivery with the highest id from Realm and fetches its bill with Retrofit, then fills the
 * charge, fare difference, bonus and total views. The host must implement
 * IOnFragmentInteractionListener. The Realm instance is opened in onCreateView and closed in
 * onDetach, and any pending bill request is cancelled in onDestroy.
 */
package com.seldeto.getride.driver.fragments.delivery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldeto.getride.driver.DriverApp;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.interfaces.main.IOnFragmentInteractionListener;
import com.seldeto.getride.driver.models.Delivery;
import com.seldeto.getride.driver.rest.APIEndpoint;
import com.seldeto.getride.driver.rest.UtilsRest;
import com.seldeto.getride.driver.rest.model.GetBillRes;
import com.seldeto.getride.driver.utils.AppUtils;
import com.seldeto.getride.driver.utils.DialogUtil;
import com.seldeto.getride.driver.utils.DriverManager;
import com.seldeto.getride.driver.utils.FastSave;
import com.seldeto.getride.driver.utils.Logger;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Display Delivery Completed
 */

public class DeliveryCompletedFragment extends Fragment {

    private static final String TAG = "DeliveryCompletedFragme";

    Toolbar toolbar;
    /**
     * mTvBonus gets the usual-minus-final fare difference, while tvBonusValue gets the driver
     * bonus amount.
     */
    TextView mTvDeliveryCharges, mTvBonus, mTvTotal,tvBonusValue;
    /**
     * Shown or hidden together with rlBonus, depending on whether a positive driver bonus exists.
     */
    View view_separate2;
    RelativeLayout rlBonus;

    /**
     * Set in onAttach and nulled in onDetach, so the async callbacks check it before use.
     */
    private IOnFragmentInteractionListener mListener;

    private APIEndpoint apiEndpoint;
    /**
     * Kept so onFailure can tell a cancelled call apart and onDestroy can cancel it.
     */
    private Call<GetBillRes> callBill;
    private Realm realm;

    public DeliveryCompletedFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delivery_completed, container, false);

        // Stores IS_SHOWN_INCOMPLETE as true each time this view is created.
        FastSave.getInstance().saveBoolean("IS_SHOWN_INCOMPLETE",true);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        mTvDeliveryCharges = (TextView) view.findViewById(R.id.tv_delivery_charges_value);
        mTvBonus = (TextView) view.findViewById(R.id.tv_bonus_value);
        mTvTotal = (TextView) view.findViewById(R.id.tv_total_value);
        view_separate2=view.findViewById(R.id.view_separate2);
        tvBonusValue=(TextView)view.findViewById(R.id.tvBonusValue);
        rlBonus=(RelativeLayout)view.findViewById(R.id.relative_bonus);



        Button mBtnDone = (Button) view.findViewById(R.id.btn_done);
        mBtnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // processing event for Button Done
                // back to MainPage
                if (mListener != null)
                    mListener.onReplaceMainFragment();
            }
        });

        apiEndpoint = UtilsRest.getInterfaceService(getContext());
        // Opens Realm only when there is none or it was closed, so a rebuilt view reuses an open
        // instance.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }

        // Assumes the host is MainActivity; any other host fails this cast with a
        // ClassCastException.
        MainActivity mainActivity = (MainActivity)getActivity();
        mainActivity.setToolbarAsActionBar(toolbar);

        // No null check is needed here, because onAttach has already set the listener or thrown.
        mListener.onShowHamburgerIcon(toolbar);

        // Marks the booking as finished, drops the new-booking flag and empties the customer token
        // kept for location updates.
        DriverManager.getInstance(getActivity()).setIsBookingCompleted(true);
        FastSave.getInstance().saveBoolean("IS_NEW_BOOKING", false);
        DriverManager.getInstance(getActivity()).setCustomerTokenForUpdateLocation("");
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Sorting by id descending makes first() the latest delivery; for example, ids 3, 7 and 5
        // give 7. At least one Delivery must be stored, since first() throws on an empty result.
        RealmResults<Delivery> deliveryList = realm.where(Delivery.class).findAll();
        Delivery delivery = deliveryList.sort("id", Sort.DESCENDING).first();
        Long mDeliveryId = delivery.getId();
        // Requests the bill only when online; otherwise it shows the network alert and leaves the
        // values as laid out.
        if (AppUtils.getInstance().isNetworkOnline(getContext())) {
            getBill(DriverApp.getInstance().getAccessToken(), mDeliveryId);
        } else {
            DialogUtil.alertNetwork(getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger.d("COMPLETE", "on attach");
        // The host must implement the listener; otherwise attaching throws a RuntimeException
        // naming the context.
        if (context instanceof IOnFragmentInteractionListener) {
            mListener = (IOnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement IOnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // Closes the Realm that was opened in onCreateView.
        realm.close();
    }

    /**
     * Shows the host's progress loading, then enqueues the bill request for this delivery; the
     * callbacks fill the views on success, show a toast on an HTTP error, and open Wi-Fi settings
     * on a failure while offline.
     */
    private void getBill(String accessToken, Long deliveryId){
        if (mListener != null){
            Log.d(TAG, "getBill: shwo loading");
            mListener.onShowProgressLoading();
        }
        callBill = apiEndpoint.getBill(accessToken, deliveryId);
        callBill.enqueue(new Callback<GetBillRes>() {
            @Override
            public void onResponse(@NonNull Call<GetBillRes> call, @NonNull Response<GetBillRes> response) {
                if (response.isSuccessful()) {
                    if (mListener != null) {
                        mListener.onDismissProgressLoading();
                    }

                    GetBillRes res = response.body();
                    if (res != null) {
                        // Stays 0 unless both fares are present; for example, a usual fare of 5000
                        // and a final fare of 4500 give 500 MMK.
                        int fareDif = 0;
                        if (res.getFinalFare()!=null && res.getUsualFare()!=null)
                        {
                            fareDif=res.getUsualFare().intValue() - res.getFinalFare().intValue();
                        }
                        if (mTvDeliveryCharges != null) {
                            // Shows the usual fare with MMK, or "-" when it is null.
                            if (res.getUsualFare()!=null) {
                                mTvDeliveryCharges.setText(res.getUsualFare()
                                        + " MMK");
                            }else{
                                mTvDeliveryCharges.setText("-");
                            }
                        }

                        // The bonus row appears only when the bonus is positive, rounded to a
                        // whole number; for example, 1200.6 shows as 1201 MMK.
                        if(res.getDriver_bonus_fare() != null && res.getDriver_bonus_fare() > 0){
                            tvBonusValue.setText(String.valueOf(Math.round(res.getDriver_bonus_fare().doubleValue())) + " MMK");
                            view_separate2.setVisibility(View.VISIBLE);
                            rlBonus.setVisibility(View.VISIBLE);
                        }else{
                            view_separate2.setVisibility(View.GONE);
                            rlBonus.setVisibility(View.GONE);
                        }

                        mTvBonus.setText(String.valueOf(fareDif) + " MMK");
                        // The total is the final fare, or "-" when it is absent.
                        mTvTotal.setText(res.getFinalFare() != null ? res.getFinalFare() + " MMK" : "-");
                    }
                } else {
                    if (mListener != null){
                        Log.d(TAG, "onResponse: dismiss loading ...");
                        mListener.onDismissProgressLoading();
                    }
                    // A non-2xx response shows a retry toast and leaves the fields unchanged.
                    AppUtils.getInstance().showToast(getContext(),
                            getResources().getString(R.string.error_try_request_again), Toast.LENGTH_SHORT);
                }
                if (mListener != null){
                    Log.d(TAG, "onResponse: dismiss loading ...");
                    mListener.onDismissProgressLoading();
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetBillRes> call, @NonNull Throwable t) {
                // Calls cancelled from onDestroy also land here; isCanceled() lets them skip the
                // network check and the settings screen.
                if (callBill != null && !callBill.isCanceled()){
                    if (!AppUtils.getInstance().isNetworkOnline(getContext())){
                        if (mListener != null){
                            Log.d(TAG, "onFailure: dismiss loading ...");
                            mListener.onDismissProgressLoading();
                        }
                        // Opens the system Wi-Fi settings only when the failure happened while
                        // offline.
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    }
                }
                if (mListener != null){
                    Log.d(TAG, "onFailure: dismiss loading ...");
                    mListener.onDismissProgressLoading();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Cancels a pending request so its callback is not acted on after the fragment is
        // destroyed.
        if (callBill != null && !callBill.isCanceled()){
            callBill.cancel();
        }
        super.onDestroy();
    }
}

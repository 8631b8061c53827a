/*
 * Loads the driver's wallet balance when the view is created, but only if the network is online,
 * and shows it without decimals. A 401 response is handed to AppUtils.invalidToken. The pending
 * call is kept so onDestroy can cancel it. Its failure callback ignores cancelled calls, so
 * leaving the screen shows no network alert. The balance view and toolbar are bound with
 * ButterKnife in onCreateView and unbound in onDestroyView.
 */
package com.seldeto.getride.driver.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.seldeto.getride.driver.DriverApp;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.interfaces.main.IOnFragmentInteractionListener;
import com.seldeto.getride.driver.models.Wallet;
import com.seldeto.getride.driver.rest.UtilsRest;
import com.seldeto.getride.driver.utils.AppUtils;
import com.seldeto.getride.driver.utils.DialogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.tv2)
    TextView tvBalance;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private IOnFragmentInteractionListener mListener;
    private Unbinder unbinder;
    /**
     * Kept as a field only so onDestroy can cancel an in-flight request.
     */
    Call<Wallet> callWallet;

    public WalletFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_wallet, container, false);
        // Must run before the toolbar is used below, because toolbar is a bound field and is null
        // until binding.
        unbinder = ButterKnife.bind(this, v);

        ((MainActivity) getActivity()).setToolbarAsActionBar(toolbar);
        mListener.onShowHamburgerIcon(toolbar);
        // When offline, no request is made and the balance view keeps its layout text.
        if (AppUtils.getInstance().isNetworkOnline(getContext())){
            getWallet();
        }else {
            DialogUtil.alertNetwork(getContext());
        }

        return v;
    }


    private void getWallet() {
        callWallet=UtilsRest.getInterfaceService(getContext()).getWallet(DriverApp.getInstance().getAccessToken());
        callWallet.enqueue(new Callback<Wallet>() {
            @Override
            public void onResponse(Call<Wallet> call, Response<Wallet> response) {
                // Only 200 and 401 are handled. Any other status code leaves the balance as it
                // was.
                switch (response.code()){
                    case 200:
                        Wallet wallet=response.body();
                        // tvBalance becomes null once the view is unbound, so a late response
                        // after onDestroyView is dropped here. A null balance also leaves the text
                        // unchanged.
                        if (wallet.balance!=null)
                        if (tvBalance!=null && tvBalance.getVisibility()==View.VISIBLE)
                        tvBalance.setText(AppUtils.priceWithoutDecimal(wallet.balance));
                        break;
                    case 401:
                        AppUtils.getInstance().invalidToken(getActivity());
                        break;

                }
            }

            @Override
            public void onFailure(Call<Wallet> call, Throwable t) {
                // Network failures show the network alert; cancelled calls are ignored. The activity
                // check covers callbacks that arrive after detach.
                if (!call.isCanceled() && getActivity() != null){
                    DialogUtil.alertNetwork(getActivity());
                }
            }
        });
    }

    /**
     * Reached through the ButterKnife binding for btn_continue. The null check covers clicks after
     * onDetach has cleared the listener.
     */
    @OnClick(R.id.btn_continue)
    public void onDoneClick() {
        if (mListener != null) {
            mListener.onShowNavigationMenu();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IOnFragmentInteractionListener) {
            mListener = (IOnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement IOnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, which is what the tvBalance null check in onResponse relies on.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_continue:

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling makes onFailure run with isCanceled true, which suppresses the network alert.
        if (callWallet!=null)callWallet.cancel();


    }
}

/*
 * Shows a dialog that cannot be cancelled, telling the driver whether the customer accepted or
 * rejected a delivery. newInstance stores the result flag and the Delivery in the arguments
 * bundle, and onCreate reads them back. onViewCreated picks the message and icon from the flag.
 * Tapping Done hands an accepted Delivery to the hosting activity and closes the dialog.
 */
package com.seldeto.getride.driver.fragments.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.interfaces.main.IDialogFragmentListener;
import com.seldeto.getride.driver.models.Delivery;

public class DialogCustomerAcceptRejectFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Keys for the arguments bundle; newInstance writes them and onCreate reads them.
     */
    private static final String ARG_PARAM1 = "CustomerAcceptOrReject";
    private static final String ARG_PARAM2 = "OrderRes";

    private int mCustomerAcceptOrReject;
    private Delivery mOrderRes;

    public DialogCustomerAcceptRejectFragment() {
        // Required empty public constructor
    }


    public static DialogCustomerAcceptRejectFragment newInstance(int customerAcceptOrReject, Delivery orderRes) {
        DialogCustomerAcceptRejectFragment fragment = new DialogCustomerAcceptRejectFragment();
        Bundle args = new Bundle();
        // Stored in arguments rather than set directly on fields so the values come back when the
        // system recreates the fragment.
        args.putInt(ARG_PARAM1, customerAcceptOrReject);
        args.putParcelable(ARG_PARAM2, orderRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields stay at 0 and null, which initView treats as an acceptance.
        if (getArguments() != null) {
            mCustomerAcceptOrReject = getArguments().getInt(ARG_PARAM1);
            mOrderRes = getArguments().getParcelable(ARG_PARAM2);
        }

        setStyle(STYLE_NO_TITLE, R.style.AppDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Together these stop both outside touches and the back button from closing the dialog,
        // leaving Done as the only way out.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);

        View rootView = inflater.inflate(R.layout.dialog_fragment_customer_accept_reject, container, false);
        return rootView;
    }


    /**
     * Adds the fragment with commitAllowingStateLoss so it does not throw after the host saved its
     * state; an IllegalStateException from the transaction is caught and ignored, and the dialog
     * is then not shown.
     */
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {

        }
    }

    private void initView(View rootView) {

        Button btnDone = rootView.findViewById(R.id.btn_done);
        btnDone.setOnClickListener(this);

        TextView tvMessage = rootView.findViewById(R.id.tv_message);
        ImageView img = rootView.findViewById(R.id.img);

        // Only 0 means accepted; any other value, for example 1 or -1, takes the rejected branch.
        if (mCustomerAcceptOrReject == 0) {
            // Customer accept delivery
            tvMessage.setText(R.string.deal_customer_has_been_accepted_your_deal);
            img.setImageResource(R.drawable.ic_accept);

        } else {
            // Customer reject delivery
            tvMessage.setText(R.string.deal_customer_has_been_reject_your_deal);
            img.setImageResource(R.drawable.ic_reject);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_done) {

            // The hosting activity must implement IDialogFragmentListener, or this cast throws
            // ClassCastException.
            if (mCustomerAcceptOrReject == 0) {
                ((IDialogFragmentListener) getActivity()).goPickupDelivery(mOrderRes);
            }

            // Runs for both outcomes, after the callback for an acceptance.
            dismiss();
        }
    }
}

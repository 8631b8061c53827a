/*
 * Shows a dialog that cannot be cancelled while the driver waits for the customer's answer.
 * newInstance stores an image resource id and a sound resource id in the arguments, and onCreate
 * copies them into fields. The hosting code closes the dialog through dismissDialog, because users
 * cannot dismiss it.
 */
package com.seldeto.getride.driver.fragments.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldeto.getride.driver.R;

public class DialogWaitCustomerFeedbackFragment extends DialogFragment implements View.OnClickListener {

    private static final String ARG_PARAM1 = "ResIdImage";
    private static final String ARG_PARAM2 = "ResIdSound";

    /**
     * Both ids default to 0 when the fragment has no arguments.
     */
    private int mResIdImageGuide;
    private int mResIdSound;

    public DialogWaitCustomerFeedbackFragment() {
        // Required empty public constructor
    }


    public static DialogWaitCustomerFeedbackFragment newInstance(int resIdImage, int resIdSound) {
        DialogWaitCustomerFeedbackFragment fragment = new DialogWaitCustomerFeedbackFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, resIdImage);
        args.putInt(ARG_PARAM2, resIdSound);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mResIdImageGuide = getArguments().getInt(ARG_PARAM1);
            mResIdSound = getArguments().getInt(ARG_PARAM2);
        }

        setStyle(STYLE_NO_TITLE, R.style.AppDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The dialog ignores outside touches and the back button.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);

        View rootView = inflater.inflate(R.layout.dialog_fragment_wait_customer_feedback, container, false);
        return rootView;
    }


    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag);
            // Commits even after the host saved its state; an IllegalStateException is caught and
            // dropped, and nothing is shown.
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Uses dismissAllowingStateLoss so that closing after the host saved its state does not throw.
     * Since the dialog cannot be cancelled, this is how it is meant to be closed.
     */
    public void dismissDialog(){
        dismissAllowingStateLoss();
    }
}

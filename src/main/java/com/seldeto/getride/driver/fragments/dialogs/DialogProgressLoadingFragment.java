/*
 * Shows a full-screen loading dialog that takes no arguments and cannot be cancelled by the user.
 * It is created through newInstance and shown through an overridden show that commits even after
 * the host's state was saved. Some caller must dismiss it.
 */
package com.seldeto.getride.driver.fragments.dialogs;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldeto.getride.driver.R;

public class DialogProgressLoadingFragment extends AppCompatDialogFragment{

    public static DialogProgressLoadingFragment newInstance() {
        DialogProgressLoadingFragment fragment = new DialogProgressLoadingFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.dialogFullScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Neither an outside touch nor the back button closes it.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);

        return inflater.inflate(R.layout.dialog_progress, container, false);
    }


    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag);
            // Allowing state loss avoids an exception when shown late; an IllegalStateException
            // that is still raised is swallowed, and the dialog does not appear.
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
        }
    }
}

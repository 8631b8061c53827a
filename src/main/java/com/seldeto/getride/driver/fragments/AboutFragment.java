/*
 * Drawer fragment that shows the app's version. It installs its toolbar as the host's action bar,
 * asks the host to show the menu icon, and fills the version text from the build config.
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

import com.seldeto.getride.driver.BuildConfig;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.interfaces.main.IOnFragmentInteractionListener;

/**
 * Drawer screen that shows the app's name and version.
 */
public class AboutFragment extends Fragment {

    private IOnFragmentInteractionListener mListener;

    public AboutFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_about, container, false);
        Toolbar toolbar = v.findViewById(R.id.toolbar);
        ((MainActivity) getActivity()).setToolbarAsActionBar(toolbar);
        // mListener is set in onAttach, which runs before onCreateView, so it is not null here.
        mListener.onShowHamburgerIcon(toolbar);

        TextView tvVersion = v.findViewById(R.id.tv_version);
        // The version name fills the format argument of the about_version string.
        tvVersion.setText(getString(R.string.about_version, BuildConfig.VERSION_NAME));
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails when the fragment is attached, not later at the first callback, if the host lacks
        // the interface.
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
        // Cleared so the fragment keeps no reference to the activity after it is detached.
        mListener = null;
    }
}

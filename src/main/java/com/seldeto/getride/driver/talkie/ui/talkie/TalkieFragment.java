/*
 * Shows the talkie screen and keeps TalkieService in step with the stored connect status. onAttach
 * takes the host activity as its listener, onCreate loads TalkieSettings and adds the channel list
 * as a child fragment, and onCreateView sets up the toolbar, switch and options button. The switch
 * goes through switchTalkie, which stores the new status and then starts or stops the service. The
 * listener is dropped in onDetach, so code that runs later must check it for null.
 */
package com.seldeto.getride.driver.talkie.ui.talkie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.interfaces.main.IOnFragmentInteractionListener;
import com.seldeto.getride.driver.talkie.connect.TalkieSettings;
import com.seldeto.getride.driver.talkie.service.TalkieService;
import com.seldeto.getride.driver.talkie.ui.channel.ChannelTalkieFragment;
import com.seldeto.getride.driver.talkie.ui.option_channel.OptionChannelActivity;

/**
 * The talkie tab of the drawer: a switch that turns the talkie connection on and off, a button to
 * the channel options, and the favourite channels and contacts (ChannelTalkieFragment) below.
 */
public class TalkieFragment extends Fragment {

    private IOnFragmentInteractionListener mListener;
    private TalkieSettings talkieSettings;

    public TalkieFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, or attaching fails with a
        // RuntimeException that names the context.
        if (context instanceof IOnFragmentInteractionListener) {
            mListener = (IOnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement IOnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before onCreateView, so the switch there can read the stored status.
        talkieSettings = TalkieSettings.getInstance(getContext());
        // After a recreation the child fragment manager restores the list itself.
        if (savedInstanceState == null) {
            // The commit runs later, so the child lands in talkie_container of the view inflated
            // in onCreateView.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.talkie_container, new ChannelTalkieFragment())
                    .commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_talkie, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        ((MainActivity) getActivity()).setToolbarAsActionBar(toolbar);
        // mListener is already set here, because onAttach always runs before onCreateView.
        mListener.onShowHamburgerIcon(toolbar);

        SwitchCompat swConnectTalkie = view.findViewById(R.id.swConnectTalkie);
        // The state is set before the listener is attached. Setting it with the listener in place
        // would call switchTalkie and start or stop the service again.
        swConnectTalkie.setChecked(talkieSettings.getStatusConnectTalkie() == TalkieSettings.STATUS_CONNECT_TALKIE);
        swConnectTalkie.setOnCheckedChangeListener((buttonView, isChecked) -> switchTalkie(isChecked));

        view.findViewById(R.id.btnOptionChannel).setOnClickListener(
                v -> startActivity(new Intent(getContext(), OptionChannelActivity.class)));
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, openMain does nothing until the fragment is attached again.
        mListener = null;
    }

    /**
     * Back to the main tab, as the delivery status decides it.
     */
    public void openMain() {
        if (mListener != null) {
            mListener.onOpenTabMain();
        }
    }

    /**
     * The stored status is what every talkie screen checks before it starts the service.
     */
    private void switchTalkie(boolean on) {
        // Start and stop use the same explicit intent, so they act on the one TalkieService.
        Intent intent = new Intent(getContext(), TalkieService.class);
        if (on) {
            // The status is stored before the service starts, so it already reads as connected
            // when the service checks it.
            talkieSettings.setStatusConnectTalkie(TalkieSettings.STATUS_CONNECT_TALKIE);
            getActivity().startService(intent);
        } else {
            talkieSettings.setStatusConnectTalkie(TalkieSettings.STATUS_NOT_CONNECT_TALKIE);
            // Stopping a service that is not running has no effect.
            getActivity().stopService(intent);
        }
    }
}

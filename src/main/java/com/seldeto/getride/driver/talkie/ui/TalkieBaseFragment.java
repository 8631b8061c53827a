/*
 * Hosts the talkie service connection for the fragments built on it. In onResume it reads the
 * cached connect status from TalkieSettings, binds and starts the TalkieService when that status
 * is 0, and starts listening to preference changes; onPause undoes both. Once bound, it registers
 * a JumbleObserver and passes the connected event to the empty serverConnected hook. Later changes
 * to the channel or status preferences either call updateChannel or start or stop the service.
 */
package com.seldeto.getride.driver.talkie.ui;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.talkie.connect.TalkieSettings;
import com.seldeto.getride.driver.talkie.service.ITalkieService;
import com.seldeto.getride.driver.talkie.service.TalkieService;
import com.seldeto.getride.driver.talkie.utils.TalkieManager;
import com.morlunk.jumble.util.JumbleException;
import com.morlunk.jumble.util.JumbleObserver;

public class TalkieBaseFragment extends Fragment
{
    /**
     * Created in onCreate and read by every lifecycle and listener method below, so it must be set
     * before onResume runs.
     */
    protected TalkieSettings talkieSettings;

    /**
     * Last status value this fragment acted on; the preference listener compares against it so
     * that a rewrite of the same value does not start or stop the service a second time.
     */
    private int statusConnectTalkie;
    /**
     * Set only from the binder in onServiceConnected and cleared on unbind or service loss; when
     * null, the fragment is not bound.
     */
    private ITalkieService mService;

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        talkieSettings = TalkieSettings.getInstance( getContext() );
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The status is cached before checkAndConnect so that a later change can be detected
        // against the value in effect at resume.
        statusConnectTalkie = talkieSettings.getStatusConnectTalkie();
        checkAndConnect();

        // The listener is registered only while the fragment is resumed, which pairs it with the
        // unregister call in onPause.
        talkieSettings.getPreferences().registerOnSharedPreferenceChangeListener( onSharedPreferenceChangeListener );
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Only unbinds; the started service itself keeps running after the fragment pauses.
        stopServiceTalkie();

        talkieSettings.getPreferences().unregisterOnSharedPreferenceChangeListener( onSharedPreferenceChangeListener );
    }

    /**
     * Empty hook called when the current channel preference changes while a service is bound;
     * subclasses override it to refresh their channel view.
     */
    protected void updateChannel()
    {

    }

    protected void joinChannel( int channelId )
    {
        // Passes the bound service through, which may be null if the binding has not completed
        // yet.
        TalkieManager.joinChannel( getContext(), mService, channelId );
    }

    protected void startServiceTalkie()
    {
        final Intent intent = new Intent( getContext(), TalkieService.class );
        // Flags 0 means the bind does not create the service, so the connection only arrives once
        // the startService call on the next line has the service running.
        getActivity().bindService( intent, mConnection, 0 );
        getActivity().startService( intent );
    }

    protected void stopServiceTalkie()
    {
        // Undoes the setup from onServiceConnected: detaches the observer and turns notifications
        // back on, since this fragment no longer shows the talkie state.
        if ( mService != null )
        {
            mService.unregisterObserver( mObserver );
            mService.setSuppressNotifications( false );
            mService = null;
        }

        try
        {
            // Called on every pause, even when checkAndConnect never bound, so the unbind can find
            // no binding.
            getActivity().unbindService( mConnection );
        } catch ( IllegalArgumentException ex )
        {
            // the service was not bound
        }
    }

    protected void checkAndConnect()
    {
        // status 0 means the talkie should be connected
        if ( talkieSettings.getStatusConnectTalkie() == 0 )
            startServiceTalkie();
    }

    /**
     * Unlike stopServiceTalkie, this also stops the started service; it is used when the status
     * preference changes away from 0.
     */
    private void stopTalkie()
    {
        final Intent intent = new Intent( getContext(), TalkieService.class );
        getActivity().stopService( intent );
        stopServiceTalkie();
    }

    /**
     * Forwards only the connected and permission-denied events; disconnect and connecting events
     * are ignored here.
     */
    private JumbleObserver mObserver = new JumbleObserver()
    {
        @Override
        public void onConnected()
        {
            serverConnected();
        }

        @Override
        public void onDisconnected( JumbleException e )
        {
        }

        @Override
        public void onConnecting()
        {
        }

        @Override
        public void onPermissionDenied( String reason )
        {
            // Shows the reason text sent with the denial under a fixed title, with no buttons set.
            AlertDialog.Builder builder = new AlertDialog.Builder( getContext() );
            builder.setTitle( R.string.perm_denied );
            builder.setMessage( reason );
            builder.show();
        }
    };

    private ServiceConnection mConnection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected( ComponentName name, IBinder service )
        {
            // The binder is cast to TalkieService.TalkieBinder, so any other binder type delivered
            // here would throw ClassCastException.
            mService = ( ( TalkieService.TalkieBinder ) service ).getService();
            if ( mService == null )
                return;
            else
            {
                // Notifications are suppressed while this fragment is bound and restored in
                // stopServiceTalkie.
                mService.setSuppressNotifications( true );
                mService.registerObserver( mObserver );
                mService.clearChatNotifications();

                // serverConnected runs here as well as from the observer, so subclasses get the
                // hook even when the server was already connected before binding.
                TalkieManager.setIdChannelDefault( getContext(), mService );
                serverConnected();
            }
        }

        @Override
        public void onServiceDisconnected( ComponentName name )
        {
            // Only the reference is dropped; the observer is not unregistered because the service
            // is gone.
            mService = null;
        }
    };

    private SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener()
    {
        @Override
        public void onSharedPreferenceChanged( SharedPreferences sharedPreferences, String keyPref )
        {
            if ( keyPref.equals( "PREF_CHANNEL_CURRENT_ID" ) )
            {
                // A channel change with no bound service is ignored.
                if ( mService != null )
                    updateChannel();
            }
            else if (keyPref.equals( "PREF_STATUS_CONNECT_TALKIE" ))
            {
                // Example: cached 0 and new value 1 calls stopTalkie; a later write of 1 again
                // matches the cache and does nothing.
                if ( statusConnectTalkie != talkieSettings.getStatusConnectTalkie() )
                {
                    if ( talkieSettings.getStatusConnectTalkie() == 0 )
                        startServiceTalkie();
                    else
                        stopTalkie();

                    statusConnectTalkie = talkieSettings.getStatusConnectTalkie();
                }
            }
        }
    };

    /**
     * Empty hook for subclasses, called on bind and on each onConnected event.
     */
    protected void serverConnected()
    {

    }

    /**
     * Null whenever the fragment is not bound to the service.
     */
    @Nullable
    public ITalkieService getService()
    {
        return mService;
    }
}

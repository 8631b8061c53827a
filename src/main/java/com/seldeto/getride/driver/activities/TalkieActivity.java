/*
 * Base screen that ties a voice-chat service to the activity lifecycle. On resume it reads the
 * saved connect status, and when that status is 0 it starts and binds TalkieService. On pause it
 * unbinds and does not stop the service. Once bound, it registers a Jumble observer whose
 * callbacks feed the overridable hooks serverConnected, error and addChannel. While the screen is
 * resumed, a preference listener reacts to changes of the current channel or of the connect
 * status. Subclasses override the hooks and use joinChannel and getService; getService returns
 * null until binding completes.
 */
package com.seldeto.getride.driver.activities;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.talkie.connect.TalkieSettings;
import com.seldeto.getride.driver.talkie.service.ITalkieService;
import com.seldeto.getride.driver.talkie.service.TalkieService;
import com.seldeto.getride.driver.talkie.utils.TalkieManager;
import com.morlunk.jumble.model.IChannel;
import com.morlunk.jumble.util.JumbleObserver;

public class TalkieActivity extends BaseActivity {
    protected TalkieSettings mTalkieSettings;
    private ITalkieService mService;
    /**
     * The last connect status this screen acted on, so the preference listener reacts only when
     * the stored value really changes.
     */
    private int statusConnectTalkie;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTalkieSettings = TalkieSettings.getInstance(this);
        // Volume keys adjust the voice-call stream in handset mode and the music stream otherwise.
        setVolumeControlStream(mTalkieSettings.isHandsetMode() ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An IllegalArgumentException from these steps is only logged, and the steps after the
        // failing one are skipped.
        try {
            statusConnectTalkie = mTalkieSettings.getStatusConnectTalkie();
            checkAndConnect();
            mTalkieSettings.getPreferences().registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only detaches from the service. A service that was started keeps running while the
        // screen is paused.
        stopServiceTalkie();
        mTalkieSettings.getPreferences().unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    private JumbleObserver mObserver = new JumbleObserver() {
        @Override
        public void onConnected() {
            serverConnected();
        }

        @Override
        public void onPermissionDenied(String reason) {
            AlertDialog.Builder builder = new AlertDialog.Builder(TalkieActivity.this);
            builder.setTitle(R.string.perm_denied);
            builder.setMessage(reason);
            builder.show();
            error();
        }

        @Override
        public void onChannelAdded(IChannel channel) {
            super.onChannelAdded(channel);
            addChannel(channel);
        }

    };

    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder serviceBinder) {
            mService = ((TalkieService.TalkieBinder) serviceBinder).getService();
            // If the binder yields no service, nothing is registered and mService stays null.
            if (mService == null) {
                return;
            }

            // Notifications are suppressed only while bound; stopServiceTalkie turns them back on.
            mService.setSuppressNotifications(true);
            mService.registerObserver(mObserver);
            mService.clearChatNotifications();


            // Covers a connection made before this binding: the default channel is set and
            // serverConnected is called directly.
            if (mService.isConnected()) {
                TalkieManager.setIdChannelDefault(TalkieActivity.this, mService);
                serverConnected();
            }

        }

        public void onServiceDisconnected(ComponentName className) {
            mService = null;
        }
    };

    protected void joinChannel(int id) {
        TalkieManager.joinChannel(this, mService, id);
    }

    protected void error() {
    }

    protected void serverConnected() {
    }

    protected void addChannel(IChannel channel) {

    }

    protected void updateChannel() {
    }

    protected void startServiceTalkie() {
        Intent intent = new Intent(this, TalkieService.class);
        // With flag 0, binding does not create the service itself; startService does, and
        // onServiceConnected follows once the service exists.
        bindService(intent, mConnection, 0);
        startService(intent);
    }

    protected void stopServiceTalkie() {
        if (mService != null) {
            mService.unregisterObserver(mObserver);
            mService.setSuppressNotifications(false);
            mService = null;
        }
        // unbindService throws IllegalArgumentException when this activity is not bound, for
        // example when status was not 0 and the service was never bound, so that case is ignored.
        try {
            unbindService(mConnection);
        } catch (IllegalArgumentException e) {
        }

    }

    protected void checkAndConnect() {
        // Status 0 is the only value that connects; any other value leaves the service alone.
        final boolean isForceTCP = mTalkieSettings.getStatusConnectTalkie() == 0;
        if (isForceTCP) {
            startServiceTalkie();
        }
    }

    private void stopTalkie() {
        // Unlike onPause, this stops the service itself before unbinding.
        stopService(new Intent(this, TalkieService.class));
        stopServiceTalkie();
    }

    private SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // A channel change reaches updateChannel only while the service is bound.
            if (key.equals("PREF_CHANNEL_CURRENT_ID")) {
                if (mService != null) {
                    updateChannel();
                }
            } else if (key.equals("PREF_STATUS_CONNECT_TALKIE")
                    && statusConnectTalkie != mTalkieSettings.getStatusConnectTalkie()) {
                // Starts or stops the service to match the new status, then records that status so
                // the same value is not handled twice.
                if (mTalkieSettings.getStatusConnectTalkie() == 0) {
                    startServiceTalkie();
                } else {
                    stopTalkie();
                }
                statusConnectTalkie = mTalkieSettings.getStatusConnectTalkie();
            }
        }
    };

    @Nullable
    public ITalkieService getService() {
        return mService;
    }
}

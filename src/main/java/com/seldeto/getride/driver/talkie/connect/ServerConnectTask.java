/*
 * Builds the connect request for the voice service. doInBackground reads settings and the database
 * to fill an Intent with the server, fixed client and audio options, access tokens, trust store
 * details and an optional certificate. onPostExecute then starts TalkieService with it on the UI
 * thread. The database passed in is read on the background thread, so it has to stay usable until
 * the task runs.
 */
package com.seldeto.getride.driver.talkie.connect;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.AsyncTask;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.talkie.db.PlumbleDatabase;
import com.seldeto.getride.driver.talkie.service.TalkieService;
import com.morlunk.jumble.model.Server;

import java.util.ArrayList;

public class ServerConnectTask extends AsyncTask<Server, Void, Intent> {

    private Context mContext;
    private final TalkieSettings mTalkieSettings;
    private PlumbleDatabase mDatabase;

    public ServerConnectTask(Context context, PlumbleDatabase database) {
        mContext = context;
        mTalkieSettings = TalkieSettings.getInstance(context);
        mDatabase = database;
    }

    @Override
    protected Intent doInBackground(Server... serverList) {
        // Only the first server is used, so execute needs at least one argument, and any further
        // servers are ignored.
        Server server = serverList[0];

        // Handset mode picks the default audio source and the voice-call stream; otherwise the
        // microphone and the music stream are used, and handset mode is off by default.
        int audioSource = mTalkieSettings.isHandsetMode() ? MediaRecorder.AudioSource.DEFAULT : MediaRecorder.AudioSource.MIC;
        int audioStream = mTalkieSettings.isHandsetMode() ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC;

        // This stays empty if the package lookup fails, and client_name then ends with the app
        // name and a trailing space.
        String versionName = "";
        try {
            versionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(mContext, TalkieService.class);
        intent.putExtra("server", server);

        // Client Settings
        intent.putExtra("client_name", mContext.getString(R.string.app_name)+" "+versionName);
        intent.putExtra("transmit_mode", 1);
        intent.putExtra("detection_threshold", 0.50f);
        intent.putExtra("amplitude_boost", 1.0f);
        intent.putExtra("auto_reconnect", true);
        intent.putExtra("auto_reconnect_delay", 10000);
        intent.putExtra("use_opus", true);
        intent.putExtra("input_frequency", 24000);
        intent.putExtra("input_quality", 20000);
        intent.putExtra("force_tcp", false);
        intent.putExtra("use_tor", false);
        // The cast needs the database to return an ArrayList; any other List type throws
        // ClassCastException here.
        intent.putStringArrayListExtra("access_tokens", (ArrayList<String>) mDatabase.getAccessTokens(server.getId()));

        // Client Audio Settings
        intent.putExtra("audio_source", audioSource);
        intent.putExtra("audio_stream", audioStream);
        intent.putExtra("frames_per_packet", 2);
        intent.putExtra("trust_store", PlumbleTrustStore.getTrustStorePath(mContext));
        intent.putExtra("trust_store_password", PlumbleTrustStore.getTrustStorePassword());
        intent.putExtra("trust_store_format", PlumbleTrustStore.getTrustStoreFormat());
        intent.putExtra("half_duplex", true);
        intent.putExtra("enable_preprocessor", true);



        // A certificate is attached only when a stored default id of zero or more has data in the
        // database; otherwise the connection goes ahead without one.
        if(mTalkieSettings.isUsingCertificate()) {
            long certificateId = mTalkieSettings.getDefaultCertificate();
            byte[] certificate = mDatabase.getCertificateData(certificateId);
            if(certificate != null) {
                intent.putExtra("certificate", certificate);
            }
        }

        intent.setAction("com.morlunk.jumble.CONNECT");

        return intent;
    }

    @Override
    protected void onPostExecute(Intent intent) {
        super.onPostExecute(intent);
        mContext.startService(intent);
    }
}

/*
 * Shows a full-screen incoming talk call from another user, identified by a phone number and a
 * session id passed in the intent extras. It rings and vibrates, shows a non-cancelable Accept or
 * Reject dialog, and closes itself after 15 seconds without an answer. Accept looks up a
 * subchannel named from the caller and driver phone numbers, joins it, replies "accept" to the
 * caller's session and opens MainActivity's talk screen. Reject replies "reject", and both choices
 * cancel the timer and finish.
 */
package com.seldeto.getride.driver.talkie.ui.accept_call;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.Window;
import android.view.WindowManager;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.activities.TalkieActivity;
import com.seldeto.getride.driver.models.Contact;
import com.seldeto.getride.driver.talkie.utils.TalkieManager;
import com.seldeto.getride.driver.utils.DriverManager;
import com.morlunk.jumble.model.IChannel;

import java.util.ArrayList;
import java.util.List;

public class AcceptCallActivity extends TalkieActivity
{
    private static final String KEY_EXTRA_PHONE= "KEY_EXTRA_PHONE";
    private static final String KEY_EXTRA_SESSION = "KEY_EXTRA_SESSION";

    private String phone;
    private int sessionActor;
    private Vibrator vibrator;
    private MediaPlayer mMediaPlayer = null;

    private CountDownTimer mCountDownTimer;

    /**
     * Uses FLAG_ACTIVITY_NEW_TASK so the call screen can be launched from a context that is not an
     * activity.
     */
    public static void start( Context context, String phone, int sessionActor )
    {
        Intent intent = new Intent( context, AcceptCallActivity.class );
        intent.putExtra( KEY_EXTRA_PHONE, phone );
        intent.putExtra( KEY_EXTRA_SESSION, sessionActor );
        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        context.startActivity( intent );
    }

    /**
     * Launches MainActivity and the call screen together as one stack, so MainActivity sits
     * beneath the call screen once it finishes.
     */
    public static void startWithMain( Context context, String phone, int sessionActor )
    {
        Intent intentMain = new Intent( context, MainActivity.class );
        intentMain.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );

        Intent intent = new Intent( context, AcceptCallActivity.class );
        intent.putExtra( KEY_EXTRA_PHONE, phone );
        intent.putExtra( KEY_EXTRA_SESSION, sessionActor );
        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        context.startActivities( new Intent[] { intentMain, intent } );
    }

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState )
    {
        // A missing session extra becomes -1, which showDialog treats as invalid and closes the
        // screen.
        phone = getIntent().getStringExtra( KEY_EXTRA_PHONE );
        sessionActor = getIntent().getIntExtra( KEY_EXTRA_SESSION, -1 );

        super.onCreate( savedInstanceState );
        // Both window changes are made before any content is set, which requestWindowFeature
        // requires.
        this.requestWindowFeature( Window.FEATURE_NO_TITLE );
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );

        // the incoming call is dropped after 15 seconds without an answer
        mCountDownTimer = new CountDownTimer( 15000, 1000 )
        {
            public void onTick( long millisUntilFinished )
            {
            }

            // Runs after 15000 ms; the one-second ticks do nothing, and accept and reject cancel
            // this timer before it fires.
            public void onFinish()
            {
                finish();
            }
        };
        mCountDownTimer.start();

        // The dialog appears before the alert starts; when the extras are invalid, showDialog
        // calls finish but the alert setup still runs and is torn down in onDestroy.
        showDialog();

        setAlertSoundAndVibrate();
    }

    /**
     * Back is swallowed, so the screen can only close through Accept, Reject or the timeout.
     */
    @Override
    public void onBackPressed()
    {

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Stops sound and vibration when the screen closes by any path, including timeout.
        if (mMediaPlayer != null )
        {
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }

        if ( vibrator != null )
        {
            vibrator.cancel();
            vibrator = null;
        }
    }

    private void accept()
    {
        // Cancelled first so the timeout cannot fire finish while the accept work is running.
        mCountDownTimer.cancel();
        if ( getService() != null )
        {
            String phoneDriver = DriverManager.getInstance( this ).getPhoneDriver();
            // Example: caller phone "111" and driver phone "222" give the channel name "111_222",
            // matched against subchannel names ignoring case.
            String channelUserName = String.format( "%1$s_%2$s", phone, phoneDriver );
            IChannel channelContact = getService().getSession().getChannel( mTalkieSettings.getChannelIdContact() );
            // Subchannels of the contact channel, whose id comes from the talkie settings, are
            // copied into a list and searched in order; the first name match wins.
            List< IChannel > channels = new ArrayList<>( channelContact.getSubchannels() );
            for ( int i = 0; i < channels.size(); i++ )
            {
                final IChannel channel = channels.get( i );

                if ( channel.getName().equalsIgnoreCase( channelUserName ) )
                {
                    joinChannel( channel.getId() );
                    // The caller is told the call was taken only when a matching channel was
                    // found; with no match, the screen just finishes without a reply.
                    getService().getSession().sendUserTextMessage( sessionActor, "accept" );
                    goToMain();
                    break;
                }
            }
        }

        // Runs in every case, even when no service or no channel was found.
        finish();
    }

    private void goToMain()
    {
        final Intent intent = new Intent( this, MainActivity.class );
        intent.putExtra( "OPEN_MAIN_TALK", true );
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward with the
        // OPEN_MAIN_TALK extra instead of stacking a new one.
        intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP );
        startActivity( intent );
    }

    private void reject()
    {
        mCountDownTimer.cancel();
        if ( getService() != null )
            getService().getSession().sendUserTextMessage( sessionActor, "reject" );
        finish();
    }

    private void setAlertSoundAndVibrate()
    {
        try
        {
            vibrator = ( Vibrator ) getSystemService( Context.VIBRATOR_SERVICE );
            // Pattern 0, 1000, 1000, 1000, 1000 with repeat index 0 starts at once and alternates
            // one second on and one second off until cancelled.
            vibrator.vibrate( new long[] { 0, 1000, 1000, 1000, 1000 }, 0 );


            Uri mUri = Uri.parse( "android.resource://" + getPackageName() + "/raw/nerve" );
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource( this, mUri );

            final AudioManager audioManager = ( AudioManager ) getSystemService( Context.AUDIO_SERVICE );
            // With ring volume at 0 the sound is never prepared or played, so only vibration runs,
            // until onDestroy cancels it.
            if ( audioManager.getStreamVolume( AudioManager.STREAM_RING ) != 0 )
            {
                mMediaPlayer.setAudioStreamType( AudioManager.STREAM_RING );
                mMediaPlayer.prepare();
                mMediaPlayer.setOnCompletionListener( new MediaPlayer.OnCompletionListener()
                {
                    // Counts restarts: the sound replays while n is 0, 1 and 2, giving four plays
                    // in total before the vibration stops.
                    int n = 0;

                    public void onCompletion( MediaPlayer mp )
                    {
                        if ( n < 3 )
                        {
                            mp.start();
                            n++;
                        } else
                        {
                            // After the last play the vibration is stopped too, so the alert ends
                            // even if the user has not answered.
                            vibrator.cancel();
                            vibrator = null;
                        }
                    }
                } );
                mMediaPlayer.start();
            }
        } catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

    private void showDialog()
    {
        // Without a valid caller session or phone there is no one to reply to, so the screen
        // closes at once.
        if ( sessionActor == -1 || phone == null )
        {
            finish();
            return;
        }

        // A caller not found among contacts is shown as "Unknown" followed by the phone number.
        Contact contact = TalkieManager.findContact( phone );

        String msg;
        if ( contact == null )
            msg = String.format("Unknown\n%s", phone );
        else
            msg = contact.getName();

        // Not cancelable, so touches outside the dialog do not dismiss it; only the two buttons
        // close it.
        new AlertDialog.Builder( this )
                .setTitle( R.string.menu_talk )
                .setMessage( msg )
                .setPositiveButton( "Accept", new DialogInterface.OnClickListener()
                {
                    public void onClick( DialogInterface dialog, int id )
                    {
                        accept();
                    }
                } )
                .setNegativeButton( "Reject", new DialogInterface.OnClickListener()
                {
                    public void onClick( DialogInterface dialog, int id )
                    {
                        reject();
                    }
                } )
                .setCancelable( false )
                .show();
    }
}

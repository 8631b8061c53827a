/*
 * Holds the talkie's Mumble connection on top of JumbleService. mPreparing guards the preparation
 * step, and ACTION_CONNECT starts are passed to the superclass. A JumbleObserver registered in
 * onCreate reacts to connection, user and channel events and to logged messages. handleMessage
 * sorts those messages into call signals, group invites and chat. mSuppressNotifications, set by
 * bound screens through the binder, decides where call screens open and whether chat raises a
 * notification. updateUsersOnline rewrites the Realm UserOnline rows after every connection or
 * user change.
 */
package com.seldeto.getride.driver.talkie.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.morlunk.jumble.JumbleService;
import com.morlunk.jumble.model.IChannel;
import com.morlunk.jumble.model.IUser;
import com.morlunk.jumble.model.Message;
import com.morlunk.jumble.model.Server;
import com.morlunk.jumble.util.JumbleException;
import com.morlunk.jumble.util.JumbleObserver;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.models.UserOnline;
import com.seldeto.getride.driver.talkie.connect.PlumbleCertificateGenerateTask;
import com.seldeto.getride.driver.talkie.connect.ServerConnectTask;
import com.seldeto.getride.driver.talkie.connect.TalkieSettings;
import com.seldeto.getride.driver.talkie.db.DatabaseCertificate;
import com.seldeto.getride.driver.talkie.db.PlumbleDatabase;
import com.seldeto.getride.driver.talkie.db.PlumbleSQLiteDatabase;
import com.seldeto.getride.driver.talkie.ui.accept_call.AcceptCallActivity;
import com.seldeto.getride.driver.talkie.utils.TalkieManager;
import com.seldeto.getride.driver.utils.DriverManager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * The talkie's connection to the Mumble server, under the driver's phone number as user name.
 * Started with a bare Intent it first makes a client certificate if there is none, then has
 * ServerConnectTask build the connect Intent, which starts it again to connect. Once connected it
 * waits in the waiting channel, answers the call messages other drivers send, keeps the Realm
 * UserOnline rows and the current channel in TalkieSettings up to date.
 */
public class TalkieService extends JumbleService implements ITalkieService {

    /**
     * The one Server object built here always carries id 1.
     */
    private static final long SERVER_ID = 1;
    private static final String CHAT_CHANNEL_ID = "talkie_chat";
    /**
     * One shared id, so each chat notification replaces the previous one, and
     * clearChatNotifications removes whichever is showing.
     */
    private static final int CHAT_NOTIFICATION_ID = 1;

    private final TalkieBinder mBinder = new TalkieBinder();
    private TalkieSettings mTalkieSettings;
    /**
     * True suppresses chat notifications and opens call screens over the current screen instead of
     * over MainActivity.
     */
    private boolean mSuppressNotifications;
    /**
     * Set while the certificate and connect tasks run, so repeated bare starts run them once.
     */
    private boolean mPreparing;

    @Override
    public void onCreate() {
        super.onCreate();
        mTalkieSettings = TalkieSettings.getInstance(this);
        registerObserver(mObserver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The connect start goes to JumbleService and clears mPreparing. A bare start after a
        // later disconnect can then prepare again.
        if (intent != null && ACTION_CONNECT.equals(intent.getAction())) {
            mPreparing = false;
            return super.onStartCommand(intent, flags, startId);
        }
        // A bare start while connected, or while preparation is already running, does nothing.
        // START_NOT_STICKY means the system does not recreate the service for these starts after
        // the process is killed.
        if (!isConnected() && !mPreparing) {
            mPreparing = true;
            prepareConnect();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    private void prepareConnect() {
        final Server server = new Server(SERVER_ID, getString(R.string.talkie_server_host),
                getResources().getInteger(R.integer.talkie_server_port),
                DriverManager.getInstance(this).getPhoneDriver());
        // With a certificate already in use, connects at once; otherwise generates one first. A
        // failed generation (null) still goes on to connect, but no default certificate id is
        // stored.
        if (mTalkieSettings.isUsingCertificate()) {
            runServerConnect(server);
        } else {
            new PlumbleCertificateGenerateTask(this) {
                @Override
                protected void onPostExecute(DatabaseCertificate certificate) {
                    super.onPostExecute(certificate);
                    if (certificate != null) {
                        mTalkieSettings.setDefaultCertificateId(certificate.getId());
                    }
                    runServerConnect(server);
                }
            }.execute();
        }
    }

    private void runServerConnect(Server server) {
        // A fresh database handle for this one task. It is closed in onPostExecute before super
        // handles the returned Intent.
        final PlumbleDatabase database = new PlumbleSQLiteDatabase(this);
        new ServerConnectTask(this, database) {
            @Override
            protected void onPostExecute(Intent intent) {
                database.close();
                super.onPostExecute(intent);
            }
        }.execute(server);
    }

    @Override
    public void setSuppressNotifications(boolean suppressNotifications) {
        mSuppressNotifications = suppressNotifications;
    }

    @Override
    public void clearChatNotifications() {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(CHAT_NOTIFICATION_ID);
    }

    @Override
    public void onTalkKeyDown() {
        // Guarded, so a talk key press while disconnected does nothing.
        if (isConnected()) {
            getSession().setTalkingState(true);
        }
    }

    @Override
    public void onTalkKeyUp() {
        if (isConnected()) {
            getSession().setTalkingState(false);
        }
    }

    private final JumbleObserver mObserver = new JumbleObserver() {
        @Override
        public void onConnected() {
            // Runs before the join below, which reads the waiting channel id from TalkieSettings.
            TalkieManager.setIdChannelDefault(TalkieService.this, TalkieService.this);
            getSession().joinChannel(mTalkieSettings.getChannelIdWaiting());
            updateUsersOnline();
        }

        @Override
        public void onDisconnected(JumbleException e) {
            // Resets the current channel to the defaults, name first and then id, in the same
            // order as onUserJoinedChannel.
            mTalkieSettings.setChannelCurrentName(null);
            mTalkieSettings.setChannelCurrentId(TalkieSettings.DEFAULT_CHANNEL_ID);
            updateUsersOnline();
        }

        @Override
        public void onUserConnected(IUser user) {
            updateUsersOnline();
        }

        @Override
        public void onUserRemoved(IUser user, String reason) {
            updateUsersOnline();
        }

        // Other users' channel moves arrive through this same callback, so session ids are
        // compared and only this driver's own moves update TalkieSettings.
        @Override
        public void onUserJoinedChannel(IUser user, IChannel newChannel, IChannel oldChannel) {
            // The name goes first: listeners of the id read it.
            if (user.getSession() == getSession().getSessionUser().getSession()) {
                mTalkieSettings.setChannelCurrentName(newChannel.getName());
                mTalkieSettings.setChannelCurrentId(newChannel.getId());
            }
        }

        @Override
        public void onMessageLogged(Message message) {
            handleMessage(message);
        }
    };

    /**
     * "invite" asks this driver to talk in a contact channel and opens AcceptCallActivity, over the
     * app's current screen if one is showing, else over MainActivity. "accept" and "reject" answer
     * this driver's own invitation and go to the screens as ACTION_KEY_STATUS_CALLING.
     * "inviteGroup_<id>" adds this driver to group channel <id>. Any other text is a chat message.
     */
    private void handleMessage(Message message) {
        String text = message.getMessage();
        if (TalkieSettings.KEY_CONTACT_INVITE.equals(text)) {
            if (mSuppressNotifications) {
                AcceptCallActivity.start(this, message.getActorName(), message.getActor());
            } else {
                AcceptCallActivity.startWithMain(this, message.getActorName(), message.getActor());
            }
        } else if (TalkieSettings.KEY_CONTACT_ACCEPT.equals(text) || TalkieSettings.KEY_CONTACT_REJECT.equals(text)) {
            // setPackage keeps the broadcast inside this app. The extra carries
            // STATUS_CALLING_ACCEPT for the accept text and STATUS_CALLING_REJECT for the reject
            // text, along with the sender's name.
            Intent intent = new Intent(TalkieSettings.ACTION_KEY_STATUS_CALLING).setPackage(getPackageName());
            intent.putExtra(TalkieSettings.KEY_VALUE_STATUS_CALLING, TalkieSettings.KEY_CONTACT_ACCEPT.equals(text)
                    ? TalkieSettings.STATUS_CALLING_ACCEPT : TalkieSettings.STATUS_CALLING_REJECT);
            intent.putExtra(TalkieSettings.KEY_VALUE_NAME_CALLING, message.getActorName());
            sendBroadcast(intent);
        } else if (text.startsWith(TalkieSettings.KEY_INVITE_GROUP + "_")) {
            // Everything after the key and its underscore is read as the channel id: for the key
            // followed by "_42", the substring from key length + 1 is "42", so channel 42 is
            // joined. A non-numeric suffix throws NumberFormatException.
            getSession().joinChannel(Integer.parseInt(text.substring(TalkieSettings.KEY_INVITE_GROUP.length() + 1)));
        } else {
            showChatNotification(message);
        }
    }

    /**
     * Not while a talkie screen is showing.
     */
    private void showChatNotification(Message message) {
        if (mSuppressNotifications) {
            return;
        }
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O on. Creating a channel with an existing
        // id again only updates its name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHAT_CHANNEL_ID,
                    getString(R.string.talkie_chat_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Request code 0 with an equal Intent reuses one PendingIntent across messages;
        // FLAG_IMMUTABLE stops the sender from altering the Intent.
        PendingIntent openMain = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(this, CHAT_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_ptt_person)
                .setContentTitle(message.getActorName())
                .setContentText(message.getMessage())
                .setContentIntent(openMain)
                .setAutoCancel(true)
                .build();
        manager.notify(CHAT_NOTIFICATION_ID, notification);
    }

    /**
     * One UserOnline row per user on the server (none when disconnected), then
     * ACTION_KEY_STATUS_USER so that the lists re-read them.
     */
    private void updateUsersOnline() {
        // When disconnected the list is empty, so the transaction below only clears the table.
        final List<IUser> users = isConnected() ? TalkieManager.getAllUserOnServer(this) : new ArrayList<IUser>();
        Realm realm = Realm.getDefaultInstance();
        // executeTransaction commits the delete and the inserts together, or rolls both back if
        // the lambda throws.
        realm.executeTransaction(r -> {
            r.where(UserOnline.class).findAll().deleteAllFromRealm();
            for (IUser user : users) {
                r.copyToRealmOrUpdate(new UserOnline(user.getName()));
            }
        });
        // Closes the Realm opened above. The broadcast goes out only after the commit, so
        // receivers read the new rows.
        realm.close();
        sendBroadcast(new Intent(TalkieSettings.ACTION_KEY_STATUS_USER).setPackage(getPackageName()));
    }

    /**
     * Returned from onBind; getService gives bound screens this running service as an
     * ITalkieService.
     */
    public class TalkieBinder extends JumbleBinder {
        @Override
        public ITalkieService getService() {
            return TalkieService.this;
        }
    }
}

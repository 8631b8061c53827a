// Stand-in for Jumble's JumbleService (the Mumble client library Plumble is built on; not served by the package registries): a
// Service that, started with ACTION_CONNECT and a Server in EXTRAS_SERVER, connects a Session to the
// in-process Mumble server model. The audio and network settings among the extras have nothing to act on.
package com.morlunk.jumble;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.morlunk.jumble.model.Server;
import com.morlunk.jumble.model.Session;
import com.morlunk.jumble.util.JumbleObserver;

import java.util.ArrayList;
import java.util.List;

public class JumbleService extends Service implements IJumbleService {

    public static final String ACTION_CONNECT = "com.morlunk.jumble.CONNECT";
    public static final String EXTRAS_SERVER = "server";

    private final List<JumbleObserver> mObservers = new ArrayList<>();
    private Session mSession;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_CONNECT.equals(intent.getAction())) {
            connect((Server) intent.getParcelableExtra(EXTRAS_SERVER));
        }
        return START_NOT_STICKY;
    }

    /**
     * Leaves the server first if already connected.
     */
    public void connect(Server server) {
        disconnect();
        for (JumbleObserver observer : new ArrayList<>(mObservers)) {
            observer.onConnecting();
        }
        mSession = new Session(server, mObservers);
        for (JumbleObserver observer : new ArrayList<>(mObservers)) {
            observer.onConnected();
        }
    }

    public void disconnect() {
        if (mSession != null) {
            mSession.disconnect();
            mSession = null;
        }
    }

    @Override
    public void onDestroy() {
        disconnect();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new JumbleBinder();
    }

    /**
     * False as well after the server has dropped the session.
     */
    @Override
    public boolean isConnected() {
        return mSession != null && mSession.getSessionUser() != null;
    }

    /**
     * Without a network nothing is ever retried.
     */
    @Override
    public boolean isReconnecting() {
        return false;
    }

    @Override
    public Session getSession() {
        return mSession;
    }

    @Override
    public void registerObserver(JumbleObserver observer) {
        mObservers.add(observer);
    }

    @Override
    public void unregisterObserver(JumbleObserver observer) {
        mObservers.remove(observer);
    }

    public class JumbleBinder extends Binder {
        public IJumbleService getService() {
            return JumbleService.this;
        }
    }
}

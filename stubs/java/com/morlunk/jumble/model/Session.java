// Stand-in for Jumble's IJumbleSession (not served by the package registries): one user's connection to the in-process Mumble
// server (LocalServer), found by the host and port of a Server. Every session on the same host and port
// shares one server, so two of them talk to each other as two clients would.
package com.morlunk.jumble.model;

import com.morlunk.jumble.util.JumbleObserver;

import java.util.ArrayList;
import java.util.List;

public class Session {

    private final LocalServer mServer;
    private final List<JumbleObserver> mObservers;
    /**
     * Null once the server has let this session go.
     */
    User mUser;
    private boolean mTalking;

    /**
     * Connects at once; what the server reports goes to the observers in the given (live) list.
     */
    public Session(Server server, List<JumbleObserver> observers) {
        mServer = LocalServer.get(server.getHost(), server.getPort());
        mObservers = observers;
        mServer.connect(this, server.getUsername());
    }

    public void disconnect() {
        if (mUser != null) {
            mServer.disconnect(this, null);
        }
    }

    /**
     * This session's own user, or null once disconnected.
     */
    public User getSessionUser() {
        return mUser;
    }

    public Channel getRootChannel() {
        return mServer.mRoot;
    }

    /**
     * Null if the server has no channel with this id.
     */
    public Channel getChannel(int id) {
        return mServer.getChannel(id);
    }

    public void joinChannel(int channelId) {
        mServer.move(mUser, channelId);
    }

    public void createChannel(int parent, String name, String description, int position, boolean temporary) {
        mServer.createChannel(mUser, parent, name, description, position, temporary);
    }

    public void sendUserTextMessage(int session, String message) {
        mServer.sendText(mUser, session, message);
    }

    /**
     * Push to talk: true while the talk key is held. There is no audio to send.
     */
    public void setTalkingState(boolean talking) {
        mTalking = talking;
    }

    public boolean isTalking() {
        return mTalking;
    }

    void deliver(LocalServer.Event event) {
        for (JumbleObserver observer : new ArrayList<>(mObservers)) {
            event.send(observer);
        }
    }
}

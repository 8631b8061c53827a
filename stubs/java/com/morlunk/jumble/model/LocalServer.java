// Part of the Jumble stand-in (the Mumble client library Plumble is built on; not served by the package registries): the Mumble
// server itself, in process, one per host and port. It keeps the channel tree and the connected users
// and tells every session what happens; there is no audio and no network.
package com.morlunk.jumble.model;

import com.morlunk.jumble.util.JumbleException;
import com.morlunk.jumble.util.JumbleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class LocalServer {

    interface Event {
        void send(JumbleObserver observer);
    }

    private static final Map<String, LocalServer> SERVERS = new HashMap<>();

    final Channel mRoot = new Channel(0, "Root", "", null, 0);
    private final Map<Integer, Channel> mChannels = new HashMap<>();
    private final List<Session> mSessions = new ArrayList<>();
    private int mNextChannelId = 111;
    private int mNextSession = 1;

    static synchronized LocalServer get(String host, int port) {
        String address = host + ":" + port;
        LocalServer server = SERVERS.get(address);
        if (server == null) {
            server = new LocalServer();
            SERVERS.put(address, server);
        }
        return server;
    }

    private LocalServer() {
        mChannels.put(mRoot.getId(), mRoot);
        // The channels this server is set up with: the waiting, group and contact channels, under the
        // ids and names the app's TalkieSettings expects of its server, and the group channels the
        // backend stand-in lists (stubs/backend/data.json, murmur_channels).
        addChannel(new Channel(105, "Driver", "", mRoot, 0));
        Channel group = new Channel(106, "group", "", mRoot, 0);
        addChannel(group);
        addChannel(new Channel(107, "contact", "", mRoot, 0));
        addChannel(new Channel(108, "Downtown", "Public Downtown drivers", group, 0));
        addChannel(new Channel(109, "Night shift", "Private night shift", group, 0));
        addChannel(new Channel(110, "Airport", "Public Airport queue", group, 0));
    }

    private void addChannel(Channel channel) {
        mChannels.put(channel.getId(), channel);
        channel.mParent.addSubchannel(channel);
    }

    Channel getChannel(int id) {
        return mChannels.get(id);
    }

    /**
     * New users start in the root channel. As Murmur does for a client that comes back, a name that
     * is already connected loses its old connection.
     */
    void connect(Session session, String username) {
        for (Session other : new ArrayList<>(mSessions)) {
            if (other.mUser.getName().equalsIgnoreCase(username)) {
                disconnect(other, new JumbleException("Connected again from another device"));
            }
        }
        final User user = new User(mNextSession++, username, mRoot);
        mRoot.mUsers.add(user);
        session.mUser = user;
        mSessions.add(session);
        broadcast(o -> o.onUserConnected(user));
    }

    void disconnect(Session session, final JumbleException reason) {
        final User user = session.mUser;
        user.mChannel.mUsers.remove(user);
        session.mUser = null;
        mSessions.remove(session);
        session.deliver(o -> o.onDisconnected(reason));
        broadcast(o -> o.onUserRemoved(user, reason == null ? null : reason.getMessage()));
    }

    /**
     * A move to a channel the server does not have, or to the user's own channel, is ignored.
     */
    void move(final User user, int channelId) {
        final Channel channel = mChannels.get(channelId);
        final Channel old = user.mChannel;
        if (channel == null || channel == old) {
            return;
        }
        old.mUsers.remove(user);
        channel.mUsers.add(user);
        user.mChannel = channel;
        broadcast(o -> o.onUserJoinedChannel(user, channel, old));
    }

    /**
     * As in Murmur, the creator of a temporary channel is moved into it. (Murmur also removes a
     * temporary channel once it is empty; this model keeps it.)
     */
    void createChannel(User creator, int parentId, String name, String description, int position, boolean temporary) {
        Channel parent = mChannels.get(parentId);
        if (parent == null) {
            return;
        }
        final Channel channel = new Channel(mNextChannelId++, name, description, parent, position);
        addChannel(channel);
        broadcast(o -> o.onChannelAdded(channel));
        if (temporary) {
            move(creator, channel.getId());
        }
    }

    /**
     * A message to a session that is not connected is dropped.
     */
    void sendText(User actor, int targetSession, String text) {
        final Message message = new Message(actor.getSession(), actor.getName(), text);
        for (Session session : mSessions) {
            if (session.mUser.getSession() == targetSession) {
                session.deliver(o -> o.onMessageLogged(message));
                break;
            }
        }
    }

    private void broadcast(Event event) {
        for (Session session : new ArrayList<>(mSessions)) {
            if (session.mUser != null) {
                session.deliver(event);
            }
        }
    }
}

// Stand-in for Jumble's util.JumbleObserver (not served by the package registries): the callbacks of a session, each a no-op
// here so that observers override only the ones they need.
package com.morlunk.jumble.util;

import com.morlunk.jumble.model.IChannel;
import com.morlunk.jumble.model.IUser;
import com.morlunk.jumble.model.Message;

public class JumbleObserver {

    public void onConnecting() {
    }

    public void onConnected() {
    }

    /**
     * e is null for a disconnect this client asked for.
     */
    public void onDisconnected(JumbleException e) {
    }

    public void onPermissionDenied(String reason) {
    }

    public void onChannelAdded(IChannel channel) {
    }

    public void onUserConnected(IUser user) {
    }

    public void onUserRemoved(IUser user, String reason) {
    }

    public void onUserJoinedChannel(IUser user, IChannel newChannel, IChannel oldChannel) {
    }

    /**
     * A text message sent to this session's user.
     */
    public void onMessageLogged(Message message) {
    }
}

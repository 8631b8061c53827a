// Stand-in for Jumble's model.IChannel (not served by the package registries): a channel of the server's tree.
package com.morlunk.jumble.model;

import java.util.List;

public interface IChannel {

    int getId();

    String getName();

    String getDescription();

    /**
     * Null for the root channel.
     */
    IChannel getParent();

    List<? extends IChannel> getSubchannels();

    List<? extends IUser> getUsers();
}

// Stand-in for Jumble's model.IUser (not served by the package registries): a user connected to the server.
package com.morlunk.jumble.model;

public interface IUser {

    /**
     * The server's number for this connection, the address of text messages.
     */
    int getSession();

    String getName();

    Channel getChannel();
}

// Stand-in for Jumble's model.User (not served by the package registries): a user connected to the in-process server.
package com.morlunk.jumble.model;

public class User implements IUser {

    private final int mSession;
    private final String mName;
    Channel mChannel;

    User(int session, String name, Channel channel) {
        mSession = session;
        mName = name;
        mChannel = channel;
    }

    @Override
    public int getSession() {
        return mSession;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public Channel getChannel() {
        return mChannel;
    }
}

// Stand-in for Jumble's model.Channel (not served by the package registries): a channel of the in-process server's tree.
package com.morlunk.jumble.model;

import java.util.ArrayList;
import java.util.List;

public class Channel implements IChannel {

    private final int mId;
    private final String mName;
    private final String mDescription;
    final Channel mParent;
    private final int mPosition;
    final List<Channel> mSubchannels = new ArrayList<>();
    final List<User> mUsers = new ArrayList<>();

    Channel(int id, String name, String description, Channel parent, int position) {
        mId = id;
        mName = name;
        mDescription = description;
        mParent = parent;
        mPosition = position;
    }

    /**
     * Subchannels stay ordered by position; equal positions keep the order they were made in.
     */
    void addSubchannel(Channel channel) {
        int i = 0;
        while (i < mSubchannels.size() && mSubchannels.get(i).mPosition <= channel.mPosition) {
            i++;
        }
        mSubchannels.add(i, channel);
    }

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public String getDescription() {
        return mDescription;
    }

    @Override
    public Channel getParent() {
        return mParent;
    }

    /**
     * A copy: later changes on the server do not reach a list already handed out.
     */
    @Override
    public List<Channel> getSubchannels() {
        return new ArrayList<>(mSubchannels);
    }

    /**
     * A copy, as for getSubchannels.
     */
    @Override
    public List<User> getUsers() {
        return new ArrayList<>(mUsers);
    }
}

// Stand-in for Jumble's model.Server (not served by the package registries): where to connect and under which user name.
package com.morlunk.jumble.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Jumble's Server also carries a display name and a password; this stub keeps and parcels only the
 * id, host, port and user name.
 */
public class Server implements Parcelable {

    private final long mId;
    private final String mHost;
    private final int mPort;
    private final String mUsername;

    public Server(long id, String host, int port, String username) {
        mId = id;
        mHost = host;
        mPort = port;
        mUsername = username;
    }

    public long getId() {
        return mId;
    }

    public String getHost() {
        return mHost;
    }

    public int getPort() {
        return mPort;
    }

    public String getUsername() {
        return mUsername;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeString(mHost);
        dest.writeInt(mPort);
        dest.writeString(mUsername);
    }

    public static final Creator<Server> CREATOR = new Creator<Server>() {
        @Override
        public Server createFromParcel(Parcel source) {
            return new Server(source.readLong(), source.readString(), source.readInt(), source.readString());
        }

        @Override
        public Server[] newArray(int size) {
            return new Server[size];
        }
    };
}

// Stand-in for Jumble's IJumbleService (the Mumble client library Plumble is built on; not served by the package registries).
package com.morlunk.jumble;

import com.morlunk.jumble.model.Session;
import com.morlunk.jumble.util.JumbleObserver;

public interface IJumbleService {

    boolean isConnected();

    boolean isReconnecting();

    /**
     * Null until the service has connected.
     */
    Session getSession();

    void registerObserver(JumbleObserver observer);

    void unregisterObserver(JumbleObserver observer);
}

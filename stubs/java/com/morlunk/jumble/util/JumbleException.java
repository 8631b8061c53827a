// Stand-in for Jumble's util.JumbleException (the Mumble client library Plumble is built on; not served by the package registries):
// the reason a session was ended by the in-process server.
package com.morlunk.jumble.util;

public class JumbleException extends Exception {

    public JumbleException(String message) {
        super(message);
    }
}

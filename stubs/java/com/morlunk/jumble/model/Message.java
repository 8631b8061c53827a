// Stand-in for Jumble's model.Message (not served by the package registries): a text message as its receiver gets it.
package com.morlunk.jumble.model;

public class Message {

    private final int mActor;
    private final String mActorName;
    private final String mMessage;

    Message(int actor, String actorName, String message) {
        mActor = actor;
        mActorName = actorName;
        mMessage = message;
    }

    /**
     * The sender's session.
     */
    public int getActor() {
        return mActor;
    }

    public String getActorName() {
        return mActorName;
    }

    public String getMessage() {
        return mMessage;
    }
}

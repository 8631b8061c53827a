package com.seldeto.getride.driver.talkie.service;

import com.morlunk.jumble.IJumbleService;

/**
 * What the talkie's screens use of TalkieService through its binder.
 */
public interface ITalkieService extends IJumbleService {

    /**
     * True while one of the app's talkie screens is bound and showing.
     */
    void setSuppressNotifications(boolean suppressNotifications);

    void clearChatNotifications();

    void onTalkKeyDown();

    void onTalkKeyUp();
}

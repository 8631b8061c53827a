/*
 * Wraps the app's default SharedPreferences with typed getters and setters for the voice client:
 * the default certificate id, the first-run and handset flags, the current and per-role channel
 * ids and name, and the connection status. It also holds key and status constants used elsewhere.
 * Each getInstance call makes a new wrapper, but all of them share one preference store, so a
 * value written through one is seen by the others. Setters use apply, which updates memory at once
 * and writes to disk in the background.
 */
package com.seldeto.getride.driver.talkie.connect;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class TalkieSettings {
    public static final String PREF_FIRST_RUN = "firstRun";
    public static final Boolean DEFAULT_FIRST_RUN = true;
    public static final String PREF_CERT_ID = "certificateId";
    /**
     * These are keys of the older certificate storage, and no method in this class reads or writes
     * them.
     */
    public static final String PREF_CERT_DEPRECATED = "certificatePath";
    public static final String PREF_CERT_PASSWORD_DEPRECATED = "certificatePassword";
    public static final String PREF_HANDSET_MODE = "handset_mode";
    public static final boolean DEFAULT_HANDSET_MODE = false;

    public static final String PREF_CHANNEL_CURRENT_ID = "PREF_CHANNEL_CURRENT_ID";
    private final static int CHANNEL_ID_GROUP_PROD = 106;
    private final static int CHANNEL_ID_CONTACT_PROD = 107;
    private final static int CHANNEL_ID_GROUP_DEV = 15;
    private final static int CHANNEL_ID_CONTACT_DEV = 14;
    /**
     * The public ids take the _PROD values and serve as the defaults for getChannelIdContact and
     * getChannelIdGroup when nothing is stored.
     */
    public final static int CHANNEL_ID_CONTACT = CHANNEL_ID_CONTACT_PROD;
    public final static int CHANNEL_ID_GROUP = CHANNEL_ID_GROUP_PROD;
    public static final String PREF_CHANNEL_ID_GROUP = "PREF_CHANNEL_ID_GROUP";
    public static final String PREF_CHANNEL_ID_CONTACT = "PREF_CHANNEL_ID_CONTACT";
    public static final String PREF_CHANNEL_ID_WAITING = "PREF_CHANNEL_ID_WAITING";
    public static final String PREF_CHANNEL_CURRENT_NAME = "PREF_CHANNEL_CURRENT_NAME";

    public static final String PREF_STATUS_CONNECT_TALKIE = "PREF_STATUS_CONNECT_TALKIE";

    /**
     * These are the values for PREF_STATUS_CONNECT_TALKIE; getStatusConnectTalkie returns 1, which
     * is STATUS_NOT_CONNECT_TALKIE, until a status is stored.
     */
    public static final int STATUS_CONNECT_TALKIE = 0;
    public static final int STATUS_NOT_CONNECT_TALKIE = 1;
    public static final int STATUS_NOT_CONNECTED_TALKIE = 2;


    // status invite call
    public static final int DEFAULT_STATUS_CALLING = -1;
    public static final int STATUS_CALLING_ACCEPT = 1;
    public static final int STATUS_CALLING_REJECT = 2;
    public static final int STATUS_CALLING_BUSY = 3;
    public static final int CHANNEL_ID_WAITING = 105;
    public static final String CHANNEL_WAITING_NAME = "Driver";
    public static final int DEFAULT_CHANNEL_ID = 0;
    public static final String CHANNEL_GROUP_NAME = "group";
    public static final String CHANNEL_CONTACT_NAME = "contact";
    public static final String KEY_VALUE_STATUS_CALLING = "KEY_VALUE_STATUS_CALLING";

    public static final String KEY_CONTACT_INVITE = "invite";
    public static final String KEY_CONTACT_ACCEPT = "accept";
    public static final String KEY_CONTACT_REJECT = "reject";
    public static final String KEY_INVITE_GROUP = "inviteGroup";
    public static final String ACTION_KEY_STATUS_CALLING = "ACTION_KEY_STATUS_CALLING";
    public static final String ACTION_KEY_STATUS_USER = "ACTION_KEY_STATUS_USER";
    // end

    // name call from user info
    public static final String KEY_VALUE_NAME_CALLING = "KEY_VALUE_NAME_CALLING";

    // text to push talky receive
    public static final String OPEN_MAIN_TALK = "OPEN_MAIN_TALK";

    public static final int TIME_WAITING_CONTACT_COUNT = 15000;


    private final SharedPreferences preferences;

    public static TalkieSettings getInstance(Context context) {
        return new TalkieSettings(context);
    }

    private TalkieSettings(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }


    /**
     * Returns -1 when no certificate id is stored, and disableCertificate writes the same -1, so
     * both cases read as having no certificate.
     */
    public long getDefaultCertificate() {
        return preferences.getLong(PREF_CERT_ID, -1);
    }

    public boolean isFirstRun() {
        return preferences.getBoolean(PREF_FIRST_RUN, DEFAULT_FIRST_RUN);
    }

    public void setFirstRun(boolean firstRun) {
        preferences.edit().putBoolean(PREF_FIRST_RUN, firstRun).apply();
    }

    public boolean isHandsetMode() {
        return preferences.getBoolean(PREF_HANDSET_MODE, DEFAULT_HANDSET_MODE);
    }

    public void setDefaultCertificateId(long certificateId) {
        preferences.edit().putLong(PREF_CERT_ID, certificateId).apply();
    }

    public void disableCertificate() {
        preferences.edit().putLong(PREF_CERT_ID, -1).apply();
    }

    /**
     * Any id of 0 or more counts as in use, so -1 gives false and 0 gives true.
     */
    public boolean isUsingCertificate() {
        return getDefaultCertificate() >= 0;
    }

    public void setChannelCurrentId(int channelId) {
        preferences.edit().putInt(PREF_CHANNEL_CURRENT_ID, channelId).apply();
    }

    /**
     * Returns DEFAULT_CHANNEL_ID, which is 0, when no current channel has been stored.
     */
    public int getChannelCurrentId() {
        return preferences.getInt(PREF_CHANNEL_CURRENT_ID, DEFAULT_CHANNEL_ID);
    }

    public int getStatusConnectTalkie() {
        return preferences.getInt(PREF_STATUS_CONNECT_TALKIE, 1);
    }

    public void setStatusConnectTalkie(int value) {
        preferences.edit().putInt(PREF_STATUS_CONNECT_TALKIE, value).apply();
    }

    public void setChannelCurrentName(String name) {
        preferences.edit().putString(PREF_CHANNEL_CURRENT_NAME, name).apply();
    }

    /**
     * Returns null until setChannelCurrentName has stored a name.
     */
    public String getChanneLCurrentName() {
        return preferences.getString(PREF_CHANNEL_CURRENT_NAME, null);
    }

    public int getChannelIdGroup() {
        return preferences.getInt(PREF_CHANNEL_ID_GROUP, CHANNEL_ID_GROUP);
    }

    public void setChannelIdGroup(int channelIdGroup) {
        preferences.edit().putInt(PREF_CHANNEL_ID_GROUP, channelIdGroup).apply();
    }

    public int getChannelIdContact() {
        return preferences.getInt(PREF_CHANNEL_ID_CONTACT, CHANNEL_ID_CONTACT);
    }

    public void setChannelIdContact(int channelIdContact) {
        preferences.edit().putInt(PREF_CHANNEL_ID_CONTACT, channelIdContact).apply();
    }

    /**
     * Falls back to CHANNEL_ID_WAITING, 105, unless an id was stored; the setter's parameter is
     * named for contact but writes the waiting key.
     */
    public int getChannelIdWaiting() {
        return preferences.getInt(PREF_CHANNEL_ID_WAITING, CHANNEL_ID_WAITING);
    }

    public void setChannelIdWaiting(int channelIdContact) {
        preferences.edit().putInt(PREF_CHANNEL_ID_WAITING, channelIdContact).apply();
    }

    /**
     * Removes every key in the default preference store, including keys not defined in this class,
     * so every getter here returns its default afterwards.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }
}

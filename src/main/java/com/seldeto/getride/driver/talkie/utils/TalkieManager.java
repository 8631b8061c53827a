package com.seldeto.getride.driver.talkie.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.morlunk.jumble.model.IChannel;
import com.morlunk.jumble.model.IUser;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.models.Contact;
import com.seldeto.getride.driver.talkie.connect.TalkieSettings;
import com.seldeto.getride.driver.talkie.service.ITalkieService;

import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lookups on the talkie server and the local contacts, and the talkie's error dialogs.
 */
public class TalkieManager {

    /**
     * Without a connected service only the connection error is shown.
     */
    public static void joinChannel(Context context, ITalkieService service, int channelId) {
        if (service != null && service.isConnected()) {
            service.getSession().joinChannel(channelId);
        } else {
            showErrorConnectMumble(context);
        }
    }

    /**
     * Stores the ids of the server's channels named "group", "contact" and "Driver" (the waiting
     * channel). Does nothing until the service is connected.
     */
    public static void setIdChannelDefault(Context context, ITalkieService service) {
        if (service == null || !service.isConnected()) {
            return;
        }
        TalkieSettings settings = TalkieSettings.getInstance(context);
        for (IChannel channel : service.getSession().getRootChannel().getSubchannels()) {
            if (channel.getName().equalsIgnoreCase(TalkieSettings.CHANNEL_GROUP_NAME)) {
                settings.setChannelIdGroup(channel.getId());
            } else if (channel.getName().equalsIgnoreCase(TalkieSettings.CHANNEL_CONTACT_NAME)) {
                settings.setChannelIdContact(channel.getId());
            } else if (channel.getName().equalsIgnoreCase(TalkieSettings.CHANNEL_WAITING_NAME)) {
                settings.setChannelIdWaiting(channel.getId());
            }
        }
    }

    /**
     * The saved contact whose phone, without '+', is this phone without '+'; a copy, so it stays
     * readable after the Realm is closed. Null if there is none.
     */
    public static Contact findContact(String phone) {
        String wanted = phone.replace("+", "");
        Contact found = null;
        Realm realm = Realm.getDefaultInstance();
        for (Contact contact : realm.where(Contact.class).findAll()) {
            if (contact.getPhone().replace("+", "").equals(wanted)) {
                found = new Contact(contact.getPhone(), contact.getName());
                found.setId(contact.getId());
                break;
            }
        }
        realm.close();
        return found;
    }

    /**
     * The user on the server with this name (Mumble names ignore case), or null.
     */
    public static IUser findUser(ITalkieService service, String name) {
        for (IUser user : getAllUserOnServer(service)) {
            if (user.getName().equalsIgnoreCase(name)) {
                return user;
            }
        }
        return null;
    }

    /**
     * The subchannel of the contact channel with this name (ignoring case), or null.
     */
    public static IChannel findChannelContact(Context context, ITalkieService service, String name) {
        IChannel contactChannel = service.getSession().getChannel(TalkieSettings.getInstance(context).getChannelIdContact());
        if (contactChannel != null) {
            for (IChannel channel : contactChannel.getSubchannels()) {
                if (channel.getName().equalsIgnoreCase(name)) {
                    return channel;
                }
            }
        }
        return null;
    }

    /**
     * Every user in every channel of the server, this driver included.
     */
    public static List<IUser> getAllUserOnServer(ITalkieService service) {
        List<IUser> users = new ArrayList<>();
        addUsers(service.getSession().getRootChannel(), users);
        return users;
    }

    private static void addUsers(IChannel channel, List<IUser> users) {
        users.addAll(channel.getUsers());
        for (IChannel subchannel : channel.getSubchannels()) {
            addUsers(subchannel, users);
        }
    }

    /**
     * The subchannels of the group channel, or null if the server has no such channel.
     */
    public static List<IChannel> getAllChannelGroup(Context context, ITalkieService service) {
        IChannel groupChannel = service.getSession().getChannel(TalkieSettings.getInstance(context).getChannelIdGroup());
        return groupChannel == null ? null : new ArrayList<IChannel>(groupChannel.getSubchannels());
    }

    /**
     * Shows the "detail" of an error body such as {"detail": "Wrong password"}, or a general
     * message when there is no such body.
     */
    public static void showErrorApi(Context context, ResponseBody errorBody) {
        String message = context.getString(R.string.talkie_error_api);
        if (errorBody != null) {
            try {
                message = new JSONObject(errorBody.string()).getString("detail");
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
        showError(context, message);
    }

    public static void showErrorConnectMumble(Context context) {
        showError(context, context.getString(R.string.talkie_error_connect));
    }

    private static void showError(Context context, String message) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.menu_talk)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_ok_button, null)
                .show();
    }
}

package com.seldeto.getride.driver.talkie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.morlunk.jumble.JumbleService;
import com.morlunk.jumble.model.IChannel;
import com.morlunk.jumble.model.IUser;
import com.morlunk.jumble.model.Message;
import com.morlunk.jumble.model.Server;
import com.morlunk.jumble.util.JumbleObserver;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.mqtt.MQTTservice;
import com.seldeto.getride.driver.talkie.connect.TalkieSettings;
import com.seldeto.getride.driver.talkie.service.TalkieService;
import com.seldeto.getride.driver.talkie.ui.talkie.TalkieFragment;
import com.seldeto.getride.driver.utils.DriverManager;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The talkie tests' common ground: driver 1 logged in with the services Main uses hosted, Main
 * with the talkie switched on from its talk tab, other drivers on the same Mumble server, and the
 * dialogs the talkie screens show.
 */
final class TalkieWorld {

    static final Duration WAIT = Duration.ofSeconds(20);
    /** Driver 1's area code and number: the talkie's user name, as LoginActivity stores it. */
    static final String DRIVER_PHONE = "95912345678";
    /** Driver 2, saved as the contact "Hla Hla" of driver 1. */
    static final String HLA_HLA = "95987654321";

    private TalkieWorld() {
    }

    /** Starts the backend with driver 1 logged in; the hosted TalkieService is returned. */
    static TalkieService login() throws Exception {
        TestSupport.startBackend();
        TestSupport.storeLogin("1");
        DriverManager.getInstance(RuntimeEnvironment.getApplication()).setPhoneDriver(DRIVER_PHONE);
        TestSupport.hostService(MQTTservice.class);
        return TestSupport.hostService(TalkieService.class);
    }

    static TalkieSettings settings() {
        return TalkieSettings.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Main, its talk tab opened from the drawer, the talkie switched on and waiting in "Driver". */
    static MainActivity mainConnected(TalkieService talkie) {
        return switchOn(Robolectric.buildActivity(MainActivity.class).setup().get(), talkie);
    }

    static MainActivity switchOn(MainActivity main, TalkieService talkie) {
        TalkieFragment tab = openTalkieTab(main);
        ((SwitchCompat) tab.getView().findViewById(R.id.swConnectTalkie)).setChecked(true);
        assertTrue(TestSupport.idleUntil(() -> talkie.isConnected()
                && settings().getChannelCurrentId() == TalkieSettings.CHANNEL_ID_WAITING, WAIT));
        return main;
    }

    static TalkieFragment openTalkieTab(MainActivity main) {
        NavigationView drawer = main.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_talk, 0);
        assertTrue(TestSupport.idleUntil(() -> content(main) instanceof TalkieFragment
                && content(main).getView() != null, WAIT));
        return (TalkieFragment) content(main);
    }

    static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /** The talk tab's list of favourites: "Group" header, channels, "Contact" header, contacts. */
    static RecyclerView favourites(MainActivity main) {
        return content(main).getView().findViewById(R.id.rvChanel);
    }

    /** The row at this position of a list, laid out. */
    static RecyclerView.ViewHolder rowAt(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Waits for the next started activity and checks its class; the intent is returned. */
    static Intent started(Class<?> expected) {
        Intent[] started = new Intent[1];
        TestSupport.idleUntil(() -> (started[0] = TestSupport.nextStarted()) != null, WAIT);
        assertEquals(expected.getName(), started[0] == null ? null : started[0].getComponent().getClassName());
        return started[0];
    }

    /** Waits for the row of a list whose tvName shows this text. */
    static RecyclerView.ViewHolder row(RecyclerView list, String name) {
        RecyclerView.ViewHolder[] found = new RecyclerView.ViewHolder[1];
        TestSupport.idleUntil(() -> (found[0] = findRow(list, name)) != null, WAIT);
        if (found[0] == null) {
            throw new AssertionError("no row " + name);
        }
        return found[0];
    }

    private static RecyclerView.ViewHolder findRow(RecyclerView list, String name) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rowAt(list, i);
            TextView text = holder == null ? null : holder.itemView.findViewById(R.id.tvName);
            if (text != null && name.contentEquals(text.getText())) {
                return holder;
            }
        }
        return null;
    }

    /** The latest dialog if it is a showing AlertDialog, else null. */
    static AlertDialog alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    /** Waits for a showing AlertDialog whose message contains this text. */
    static AlertDialog alert(String text) {
        TestSupport.idleUntil(() -> alert() != null && message(alert()).contains(text), WAIT);
        if (alert() == null || !message(alert()).contains(text)) {
            throw new AssertionError("no dialog saying " + text + ", latest: " + (alert() == null ? null : message(alert())));
        }
        return alert();
    }

    /** The text field a dialog shows as its view. */
    static EditText field(AlertDialog dialog) {
        return field(dialog.getWindow().getDecorView());
    }

    private static EditText field(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** One list of the backend's state (GET /operator/state), e.g. "channels_favorite". */
    static JsonArray serverList(String name) throws IOException {
        return TestSupport.call("GET", "/operator/state").getAsJsonArray(name);
    }

    /** The values of one field over the items of a server list, e.g. the channel_id of each favourite. */
    static List<String> values(JsonArray items, String field) {
        List<String> values = new ArrayList<>();
        for (JsonElement item : items) {
            values.add(item.getAsJsonObject().get(field).getAsString());
        }
        return values;
    }

    static String message(AlertDialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /**
     * Another driver on the app's Mumble server (a second Jumble client on the same host and
     * port): what is sent to it is kept in messages.
     */
    static final class OtherDriver {

        final JumbleService service;
        final List<Message> messages = new ArrayList<>();
        private final String phone;

        OtherDriver(String phone) {
            this.phone = phone;
            service = Robolectric.buildService(JumbleService.class).create().get();
            service.registerObserver(new JumbleObserver() {
                @Override
                public void onMessageLogged(Message message) {
                    messages.add(message);
                }
            });
            service.connect(new Server(2, RuntimeEnvironment.getApplication().getString(R.string.talkie_server_host),
                    RuntimeEnvironment.getApplication().getResources().getInteger(R.integer.talkie_server_port), phone));
        }

        /** The connected user with this name, as this driver's client sees it. */
        IUser user(String name) {
            for (IUser user : users(service.getSession().getRootChannel(), new ArrayList<>())) {
                if (user.getName().equalsIgnoreCase(name)) {
                    return user;
                }
            }
            throw new AssertionError(name + " is not connected");
        }

        /**
         * Calls a driver as the app does: into the contact channel "<own phone>_<callee>" (made
         * if the server has none yet), then the invitation.
         */
        void call(String callee) {
            String name = phone + "_" + callee;
            for (IChannel channel : service.getSession().getChannel(TalkieSettings.CHANNEL_ID_CONTACT).getSubchannels()) {
                if (channel.getName().equals(name)) {
                    service.getSession().joinChannel(channel.getId());
                    send(callee, TalkieSettings.KEY_CONTACT_INVITE);
                    return;
                }
            }
            service.getSession().createChannel(TalkieSettings.CHANNEL_ID_CONTACT, name, "", 0, true);
            send(callee, TalkieSettings.KEY_CONTACT_INVITE);
        }

        void send(String toName, String text) {
            service.getSession().sendUserTextMessage(user(toName).getSession(), text);
        }

        boolean got(String text) {
            for (Message message : messages) {
                if (message.getMessage().equals(text)) {
                    return true;
                }
            }
            return false;
        }

        IChannel channel() {
            return service.getSession().getSessionUser().getChannel();
        }

        void leave() {
            service.disconnect();
        }

        private static List<IUser> users(IChannel channel, List<IUser> into) {
            into.addAll(channel.getUsers());
            for (IChannel subchannel : channel.getSubchannels()) {
                users(subchannel, into);
            }
            return into;
        }
    }
}

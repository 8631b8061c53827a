/*
 * Tests the talk tab's favourites list in a connected Main against three stores: the adapter's
 * rows, the ChannelMumble, Contact and UserOnline objects in Realm, and the backend's favourite
 * lists. A second driver connecting and leaving as HLA_HLA drives the online state. Joining a
 * channel is read from the session user's channel and from TalkieSettings' current channel id.
 * Each test starts from the same logged-in backend data, which is what the row counts and channel
 * ids asserted here depend on.
 */
package com.seldeto.getride.driver.talkie;

import static com.seldeto.getride.driver.talkie.TalkieWorld.HLA_HLA;
import static com.seldeto.getride.driver.talkie.TalkieWorld.WAIT;
import static com.seldeto.getride.driver.talkie.TalkieWorld.alert;
import static com.seldeto.getride.driver.talkie.TalkieWorld.field;
import static com.seldeto.getride.driver.talkie.TalkieWorld.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.models.ChannelMumble;
import com.seldeto.getride.driver.models.Contact;
import com.seldeto.getride.driver.models.UserOnline;
import com.seldeto.getride.driver.talkie.connect.TalkieSettings;
import com.seldeto.getride.driver.talkie.service.TalkieService;

import java.util.Arrays;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The talk tab's favourite channels and contacts, from the server into Realm, with the
 * contacts' online state from the Mumble server; joining a channel, a private one behind its
 * password; a long press deletes a favourite.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelTalkieFragmentTest {

    private TalkieService talkie;
    private TalkieWorld.OtherDriver hlaHla;
    /**
     * A Realm on the test thread for reading what the tab stored; closed in tearDown.
     */
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        talkie = TalkieWorld.login();
        realm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        if (hlaHla != null) {
            hlaHla.leave();
        }
        if (realm != null) {
            realm.close();
        }
        TestSupport.stopBackend();
    }

    @Test
    public void favouritesComeFromTheServerIntoRealmWithTheContactsOnlineState() {
        MainActivity main = TalkieWorld.mainConnected(talkie);
        RecyclerView list = TalkieWorld.favourites(main);
        row(list, "Downtown");
        row(list, "Night shift");
        // The server gives six rows, two of which are channels stored as ChannelMumble.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(2, realm.where(ChannelMumble.class).findAll().size());
        assertEquals(109, realm.where(ChannelMumble.class).equalTo("name", "Night shift").findFirst().getChannelId());
        assertEquals("Hla Hla", realm.where(Contact.class).equalTo("phone", HLA_HLA).findFirst().getName());
        // The contact is listed before anyone connects as it, so its row starts offline.
        assertFalse(online(list, "Hla Hla"));

        hlaHla = new TalkieWorld.OtherDriver(HLA_HLA);
        // Connecting the other driver turns its row online and adds a UserOnline entry, while a
        // contact with no connected driver stays offline.
        assertTrue(TestSupport.idleUntil(() -> online(list, "Hla Hla"), WAIT));
        assertFalse(online(list, "Ko Zaw"));
        assertNotNull(realm.where(UserOnline.class).equalTo("name", HLA_HLA).findFirst());

        hlaHla.leave();
        // When the other driver leaves, the row turns offline again.
        assertTrue(TestSupport.idleUntil(() -> !online(list, "Hla Hla"), WAIT));
    }

    @Test
    public void aPrivateChannelIsJoinedOnlyWithThePasswordTheServerAccepts() {
        MainActivity main = TalkieWorld.mainConnected(talkie);
        RecyclerView list = TalkieWorld.favourites(main);

        row(list, "Night shift").itemView.findViewById(R.id.btnConnect).performClick();
        enterPassword("night12");
        alert("Wrong password.").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the wrong-password alert is dismissed, the driver is still in the waiting channel.
        assertEquals(TalkieSettings.CHANNEL_ID_WAITING, talkie.getSession().getSessionUser().getChannel().getId());

        row(list, "Night shift").itemView.findViewById(R.id.btnConnect).performClick();
        enterPassword("night123");
        // With the accepted password the driver moves into channel 109, the id stored in Realm for
        // this channel.
        assertTrue(TestSupport.idleUntil(() -> TalkieWorld.settings().getChannelCurrentId() == 109, WAIT));
        assertEquals("Night shift", talkie.getSession().getSessionUser().getChannel().getName());
        // The connect button is shown selected on the current channel's row.
        assertTrue(TestSupport.idleUntil(() -> row(list, "Night shift").itemView.findViewById(R.id.btnConnect).isSelected(), WAIT));

        // The connect button of the current channel leaves it for the waiting channel.
        row(list, "Night shift").itemView.findViewById(R.id.btnConnect).performClick();
        assertTrue(TestSupport.idleUntil(() -> TalkieWorld.settings().getChannelCurrentId() == TalkieSettings.CHANNEL_ID_WAITING, WAIT));
    }

    @Test
    public void aLongPressDeletesAFavouriteOnTheServerAndLocally() throws Exception {
        MainActivity main = TalkieWorld.mainConnected(talkie);
        RecyclerView list = TalkieWorld.favourites(main);

        row(list, "Downtown").itemView.performLongClick();
        alert("Do you want delete channel Downtown?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting the channel leaves five rows, removes the ChannelMumble with channelId 108, and
        // leaves only 109 on the server.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 5, WAIT));
        assertNull(realm.where(ChannelMumble.class).equalTo("channelId", 108).findFirst());
        assertEquals(Arrays.asList("109"), TalkieWorld.values(TalkieWorld.serverList("channels_favorite"), "channel_id"));

        row(list, "Ko Zaw").itemView.performLongClick();
        alert("Do you want delete contact Ko Zaw?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting a contact leaves four rows, with one contact left on the server.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 4, WAIT));
        assertNull(realm.where(Contact.class).equalTo("name", "Ko Zaw").findFirst());
        assertEquals(Arrays.asList("Hla Hla"), TalkieWorld.values(TalkieWorld.serverList("contacts_favorite"), "name"));
    }

    /**
     * A row's ivStatus view is selected while its contact is online.
     */
    private static boolean online(RecyclerView list, String contact) {
        return row(list, contact).itemView.findViewById(R.id.ivStatus).isSelected();
    }

    private static void enterPassword(String password) {
        // Fills the password prompt's text field and confirms with its positive button.
        AlertDialog dialog = alert("");
        field(dialog).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}

/*
 * Tests the outgoing side of a talkie call from Main's favourites list, with each test starting
 * from a connected Main built by TalkieWorld. In the online cases a second driver first comes
 * online as HLA_HLA, and the test waits for its row to show online before tapping it. The tap must
 * bring up a waiting dialog, send an invite to the other driver and create a channel named after
 * both phones under the contact parent channel. The other driver's reply then comes back both as a
 * dialog and as a broadcast, which lastCallingBroadcast finds.
 */
package com.seldeto.getride.driver.talkie;

import static com.seldeto.getride.driver.talkie.TalkieWorld.DRIVER_PHONE;
import static com.seldeto.getride.driver.talkie.TalkieWorld.HLA_HLA;
import static com.seldeto.getride.driver.talkie.TalkieWorld.WAIT;
import static com.seldeto.getride.driver.talkie.TalkieWorld.alert;
import static com.seldeto.getride.driver.talkie.TalkieWorld.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.morlunk.jumble.model.IChannel;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.fragments.MainFragment;
import com.seldeto.getride.driver.talkie.connect.TalkieSettings;
import com.seldeto.getride.driver.talkie.service.TalkieService;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Calling a favourite contact from the talk tab. An offline one is refused; an online one
 * is invited into a contact channel, and the answer comes back as the calling broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class CallTest {

    private TalkieService talkie;
    private TalkieWorld.OtherDriver hlaHla;

    @Before
    public void setUp() throws Exception {
        talkie = TalkieWorld.login();
    }

    @After
    public void tearDown() {
        if (hlaHla != null) {
            hlaHla.leave();
        }
        TestSupport.stopBackend();
    }

    @Test
    public void anOfflineContactIsRefused() {
        // No second driver is connected in this test, so the tapped contact is offline.
        MainActivity main = TalkieWorld.mainConnected(talkie);
        row(TalkieWorld.favourites(main), "Ko Zaw").itemView.performClick();
        // The refusal names the contact by number, and the current channel stays the waiting one.
        alert("95911122233 is offline");
        assertEquals(TalkieSettings.CHANNEL_ID_WAITING, TalkieWorld.settings().getChannelCurrentId());
    }

    @Test
    public void anOnlineContactIsInvitedAndTheAcceptArrivesAsTheCallingBroadcast() {
        MainActivity main = callHlaHla();

        // The other driver first joins the channel the caller waits in, then sends accept.
        hlaHla.service.getSession().joinChannel(hlaHla.user(DRIVER_PHONE).getChannel().getId());
        hlaHla.send(DRIVER_PHONE, "accept");
        alert("Hla Hla has accepted.");
        // The -1 default makes a missing status extra fail the comparison.
        assertEquals(TalkieSettings.STATUS_CALLING_ACCEPT, lastCallingBroadcast().getIntExtra(TalkieSettings.KEY_VALUE_STATUS_CALLING, -1));
        assertEquals(HLA_HLA, lastCallingBroadcast().getStringExtra(TalkieSettings.KEY_VALUE_NAME_CALLING));

        // OK goes back to the main tab, which shows the call under the contact's name.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls until Main shows the main tab with its view built and the contact's name as the
        // channel name.
        assertTrue(TestSupport.idleUntil(() -> TalkieWorld.content(main) instanceof MainFragment
                && TalkieWorld.content(main).getView() != null
                && "Hla Hla".contentEquals(((TextView) TalkieWorld.content(main).getView().findViewById(R.id.tvChannelName)).getText()), TalkieWorld.WAIT));
    }

    @Test
    public void aRejectArrivesAsTheCallingBroadcast() {
        callHlaHla();
        hlaHla.send(DRIVER_PHONE, "reject");
        // The alert text is matched exactly as the app writes it.
        alert("Hla Hla has reject.");
        assertEquals(TalkieSettings.STATUS_CALLING_REJECT, lastCallingBroadcast().getIntExtra(TalkieSettings.KEY_VALUE_STATUS_CALLING, -1));
    }

    /** Hla Hla online, called from the talk tab: invited, with the caller waiting in their contact channel. */
    private MainActivity callHlaHla() {
        MainActivity main = TalkieWorld.mainConnected(talkie);
        hlaHla = new TalkieWorld.OtherDriver(HLA_HLA);
        RecyclerView list = TalkieWorld.favourites(main);
        // Waits for the row's ivStatus view to be selected, which marks the contact online; the
        // offline test shows that tapping an offline contact gets refused.
        assertTrue(TestSupport.idleUntil(() -> row(list, "Hla Hla").itemView.findViewById(R.id.ivStatus).isSelected(), WAIT));

        row(list, "Hla Hla").itemView.performClick();
        alert("Hla Hla\n Waiting...");
        assertTrue(hlaHla.got("invite"));
        IChannel channel = talkie.getSession().getSessionUser().getChannel();
        // The channel name joins the caller's phone and the callee's phone with an underscore.
        assertEquals(DRIVER_PHONE + "_" + HLA_HLA, channel.getName());
        assertEquals(TalkieSettings.CHANNEL_ID_CONTACT, channel.getParent().getId());
        return main;
    }

    /**
     * Scans the broadcasts sent so far from newest to oldest, so the answer to the latest call
     * wins over any older calling broadcast; fails the test if none was sent.
     */
    private static Intent lastCallingBroadcast() {
        List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (TalkieSettings.ACTION_KEY_STATUS_CALLING.equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        throw new AssertionError("no calling broadcast");
    }
}

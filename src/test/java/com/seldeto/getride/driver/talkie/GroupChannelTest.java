/*
 * Robolectric tests of the group-channel screen for the favourite Downtown, with a second Jumble
 * client (driver 2, Hla Hla) sitting in that channel. setUp logs driver 1 in, connects Main's
 * talkie and has the other driver join Downtown. That gives the member list one entry and the
 * invite list that driver's channel. Tests open the screen through openDowntown and then toggle
 * the connect button while watching the session's channel, or exchange the inviteGroup_ text
 * message with the other client. tearDown disconnects the other client before stopping the
 * backend.
 */
package com.seldeto.getride.driver.talkie;

import static com.seldeto.getride.driver.talkie.TalkieWorld.DRIVER_PHONE;
import static com.seldeto.getride.driver.talkie.TalkieWorld.HLA_HLA;
import static com.seldeto.getride.driver.talkie.TalkieWorld.WAIT;
import static com.seldeto.getride.driver.talkie.TalkieWorld.alert;
import static com.seldeto.getride.driver.talkie.TalkieWorld.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.talkie.connect.TalkieSettings;
import com.seldeto.getride.driver.talkie.service.TalkieService;
import com.seldeto.getride.driver.talkie.ui.group_channel.GroupChannelActivity;
import com.seldeto.getride.driver.talkie.ui.invite_member.InviteMemberActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A favourite group channel's screen lists its members, joins and leaves it, and invites
 * the drivers online; an invitation received moves the driver into the group.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChannelTest {

    /**
     * Server id of the channel named Downtown; the invitation text is "inviteGroup_" followed by
     * this id, giving inviteGroup_108.
     */
    private static final int DOWNTOWN = 108;

    private TalkieService talkie;
    /**
     * Second client, kept so it can be disconnected in tearDown and its received messages checked.
     */
    private TalkieWorld.OtherDriver hlaHla;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        talkie = TalkieWorld.login();
        main = TalkieWorld.mainConnected(talkie);
        hlaHla = new TalkieWorld.OtherDriver(HLA_HLA);
        // Puts driver 2 in Downtown before any screen opens, so driver 2 is the member listed.
        hlaHla.service.getSession().joinChannel(DOWNTOWN);
    }

    @After
    public void tearDown() {
        // Null when setUp failed before the other driver was built.
        if (hlaHla != null) {
            hlaHla.leave();
        }
        TestSupport.stopBackend();
    }

    @Test
    public void theGroupListsItsMembersAndIsJoinedAndLeft() {
        GroupChannelActivity group = openDowntown();
        assertEquals("Downtown", ((TextView) group.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView members = group.findViewById(R.id.recycle_view);
        // Waits for the member row to load, so the count that follows is read from a loaded list.
        row(members, HLA_HLA);
        // Driver 1 has not joined yet, so only driver 2 is listed.
        assertEquals(1, members.getAdapter().getItemCount());

        // The first click joins; the button's selected state marks being in the channel.
        group.findViewById(R.id.btConnect).performClick();
        assertTrue(TestSupport.idleUntil(() -> group.findViewById(R.id.btConnect).isSelected(), WAIT));
        assertEquals(DOWNTOWN, talkie.getSession().getSessionUser().getChannel().getId());

        group.findViewById(R.id.btConnect).performClick();
        assertTrue(TestSupport.idleUntil(() -> !group.findViewById(R.id.btConnect).isSelected(), WAIT));
        // The second click leaves, and the session goes back to the waiting channel.
        assertEquals(TalkieSettings.CHANNEL_ID_WAITING, talkie.getSession().getSessionUser().getChannel().getId());
    }

    @Test
    public void anOnlineDriverIsInvited() {
        GroupChannelActivity group = openDowntown();
        // Waits until the members are loaded before opening the invite screen.
        row(group.findViewById(R.id.recycle_view), HLA_HLA);
        group.findViewById(R.id.btAddMember).performClick();
        InviteMemberActivity invite = TestSupport.follow(InviteMemberActivity.class, WAIT);
        RecyclerView online = invite.findViewById(R.id.recycle_view);
        // Each online driver's row shows the channel that driver is in: driver 1 still waits in
        // "Driver", and driver 2 is in Downtown.
        assertEquals("Driver", channelShown(row(online, DRIVER_PHONE)));
        assertEquals("Downtown", channelShown(row(online, HLA_HLA)));

        row(online, HLA_HLA).itemView.performClick();
        alert(HLA_HLA + " was invited.");
        // The invitation reaches driver 2's client as a user text message logged by its observer.
        assertTrue(hlaHla.got("inviteGroup_" + DOWNTOWN));
    }

    @Test
    public void anInvitationReceivedMovesTheDriverIntoTheGroup() {
        // Driver 2 sends the invitation text straight to driver 1, with no group screen open.
        hlaHla.send(DRIVER_PHONE, "inviteGroup_" + DOWNTOWN);
        // Both the stored current channel id and the session's channel move to Downtown.
        assertTrue(TestSupport.idleUntil(() -> TalkieWorld.settings().getChannelCurrentId() == DOWNTOWN, WAIT));
        assertEquals(DOWNTOWN, talkie.getSession().getSessionUser().getChannel().getId());
    }

    /** The avatar of the favourite "Downtown" on the talk tab opens its group screen. */
    private GroupChannelActivity openDowntown() {
        // The avatar opens the group screen; in TalkieConnectTest, a tap on the row itself joins
        // the channel.
        row(TalkieWorld.favourites(main), "Downtown").itemView.findViewById(R.id.imgAvatar).performClick();
        return TestSupport.follow(GroupChannelActivity.class, WAIT);
    }

    private static String channelShown(RecyclerView.ViewHolder row) {
        return ((TextView) row.itemView.findViewById(R.id.tvChannelName)).getText().toString();
    }
}

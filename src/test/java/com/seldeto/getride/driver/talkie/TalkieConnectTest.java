/*
 * Robolectric tests of connecting the talkie and talking. The first switches the talkie on from
 * Main's talk tab, joins the favourite Downtown by tapping its row, then presses and releases
 * push-to-talk and disconnects. At each step it checks both the screen and the hosted service's
 * session. The second builds the push-to-talk screen directly with the connect status set. mainTab
 * and channelName read Main's current fragment, and touch builds the press and release events.
 */
package com.seldeto.getride.driver.talkie;

import static com.seldeto.getride.driver.talkie.TalkieWorld.WAIT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.fragments.MainFragment;
import com.seldeto.getride.driver.talkie.connect.TalkieSettings;
import com.seldeto.getride.driver.talkie.service.TalkieService;
import com.seldeto.getride.driver.talkie.ui.push_to_talk.PushToTalkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The talkie switched on from the talk tab connects and waits in the waiting channel; a
 * channel joined shows on the main tab, whose push-to-talk button holds the talk key and whose
 * disconnect button goes back to the waiting channel.
 */
@RunWith(RobolectricTestRunner.class)
public class TalkieConnectTest {

    /**
     * Hosted service from login; its session is where the channel and talking state are checked.
     */
    private TalkieService talkie;

    @Before
    public void setUp() throws Exception {
        talkie = TalkieWorld.login();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void switchedOnItWaitsInTheWaitingChannelAndMainShowsTheChannelJoined() {
        MainActivity main = TalkieWorld.mainConnected(talkie);
        // Once switched on, the user waits in the channel named "Driver" and is named by the phone
        // number.
        assertEquals("Driver", talkie.getSession().getSessionUser().getChannel().getName());
        assertEquals(TalkieWorld.DRIVER_PHONE, talkie.getSession().getSessionUser().getName());
        // The client's name carries the manifest's version.
        assertEquals("GetRide Driver 2.0.17", TestSupport.startedServices.stream().filter(start -> start.hasExtra("client_name"))
                .findFirst().get().getStringExtra("client_name"));

        // Opening the favourite "Downtown" joins it and goes back to the main tab.
        RecyclerView favourites = TalkieWorld.favourites(main);
        // A row tap joins the channel, and the screen changes to the main tab.
        TalkieWorld.row(favourites, "Downtown").itemView.performClick();
        // mainTab is null until the main tab's view exists, so it is checked before the name is
        // read.
        assertTrue(TestSupport.idleUntil(() -> mainTab(main) != null && "Downtown".equals(channelName(main)), WAIT));
        assertEquals(108, talkie.getSession().getSessionUser().getChannel().getId());
        View pushToTalk = mainTab(main).getView().findViewById(R.id.btnPushToTalk);
        // Push-to-talk is enabled while in a channel; after the disconnect below it is disabled.
        assertTrue(pushToTalk.isEnabled());

        // The session's talking flag follows the button: set while pressed, cleared on release.
        pushToTalk.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        assertTrue(talkie.getSession().isTalking());
        pushToTalk.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        assertFalse(talkie.getSession().isTalking());

        mainTab(main).getView().findViewById(R.id.btDisconnect).performClick();
        // Disconnect shows "NO CHANNEL" and puts the session back in the waiting channel, so it
        // stays connected.
        assertTrue(TestSupport.idleUntil(() -> "NO CHANNEL".equals(channelName(main)), WAIT));
        assertEquals(TalkieSettings.CHANNEL_ID_WAITING, talkie.getSession().getSessionUser().getChannel().getId());
        assertFalse(pushToTalk.isEnabled());
    }

    /** Nothing in the app opens PushToTalkActivity; the test starts it as the screen named. */
    @Test
    public void pushToTalkScreenShowsTheChannelAndHoldsTheTalkKey() {
        // Marks the talkie as connected in settings before the screen is built.
        TalkieWorld.settings().setStatusConnectTalkie(TalkieSettings.STATUS_CONNECT_TALKIE);
        PushToTalkActivity screen = Robolectric.buildActivity(PushToTalkActivity.class).setup().get();
        TextView channel = screen.findViewById(R.id.tvChannelName);
        // The channel name fills in after the screen is built, so the test waits for "Driver".
        assertTrue(TestSupport.idleUntil(() -> "Driver".contentEquals(channel.getText()), WAIT));

        View pushToTalk = screen.findViewById(R.id.btnPushToTalk);
        pushToTalk.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        assertTrue(talkie.getSession().isTalking());
        pushToTalk.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        assertFalse(talkie.getSession().isTalking());
    }

    private static MainFragment mainTab(MainActivity main) {
        // Null while the content is another fragment or has no view yet, which lets idleUntil poll
        // it.
        return TalkieWorld.content(main) instanceof MainFragment && TalkieWorld.content(main).getView() != null
                ? (MainFragment) TalkieWorld.content(main) : null;
    }

    private static String channelName(MainActivity main) {
        return ((TextView) mainTab(main).getView().findViewById(R.id.tvChannelName)).getText().toString();
    }

    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same, at point (1, 1) inside the button, with no meta
        // state.
        return MotionEvent.obtain(now, now, action, 1f, 1f, 0);
    }
}

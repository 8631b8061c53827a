/*
 * Tests the incoming side of a talkie call. TalkieWorld logs in and switches the talkie on inside
 * a running MainActivity, and then a second simulated driver connected as HLA_HLA calls this
 * driver's phone. invited waits until the call screen is bound to TalkieService, because both
 * answer buttons act through it. The results are read from the session's current channel, from the
 * messages the other driver received and from the intents the app started. tearDown disconnects
 * the other driver before it stops the backend.
 */
package com.seldeto.getride.driver.talkie;

import static com.seldeto.getride.driver.talkie.TalkieWorld.DRIVER_PHONE;
import static com.seldeto.getride.driver.talkie.TalkieWorld.HLA_HLA;
import static com.seldeto.getride.driver.talkie.TalkieWorld.WAIT;
import static com.seldeto.getride.driver.talkie.TalkieWorld.alert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.TextView;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.fragments.MainFragment;
import com.seldeto.getride.driver.talkie.connect.TalkieSettings;
import com.seldeto.getride.driver.talkie.service.TalkieService;
import com.seldeto.getride.driver.talkie.ui.accept_call.AcceptCallActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Another driver's invitation opens AcceptCallActivity, which rings; accept joins the
 * caller's contact channel and opens Main, reject tells the caller, and without an answer it gives
 * up after 15 seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class AcceptCallActivityTest {

    /**
     * The logged-in talkie service; its session shows which channel this driver sits in.
     */
    private TalkieService talkie;
    private TalkieWorld.OtherDriver hlaHla;
    /**
     * Kept as a controller rather than the activity, so a test can pause Main or hand it a new
     * intent.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        talkie = TalkieWorld.login();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Main must be running with the talkie on before any invitation can reach this driver.
        TalkieWorld.switchOn(main.get(), talkie);
        hlaHla = new TalkieWorld.OtherDriver(HLA_HLA);
    }

    @After
    public void tearDown() {
        // Null if setUp failed before creating it.
        if (hlaHla != null) {
            hlaHla.leave();
        }
        TestSupport.stopBackend();
    }

    @Test
    public void acceptJoinsTheCallersChannelAndOpensMain() {
        AcceptCallActivity screen = invited();
        // While it waits for an answer, the screen rings by vibrating.
        assertTrue(Shadows.shadowOf((Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

        // Accepting is the positive button of the alert that names the caller.
        alert("Hla Hla").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestSupport.idleUntil(screen::isFinishing, WAIT));
        // Accepting moves this driver into the caller's channel and sends the caller
        // KEY_CONTACT_ACCEPT.
        assertEquals(hlaHla.channel().getId(), talkie.getSession().getSessionUser().getChannel().getId());
        assertTrue(hlaHla.got(TalkieSettings.KEY_CONTACT_ACCEPT));

        // The start left after accepting is Main, carrying OPEN_MAIN_TALK.
        Intent opened = TestSupport.nextStarted();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra(TalkieSettings.OPEN_MAIN_TALK, false));
        // Main is single top: it gets the intent and shows its main tab, with the call on it.
        main.newIntent(opened);
        // The view check is needed because the fragment can be attached before its view exists;
        // only then can the channel name be read.
        assertTrue(TestSupport.idleUntil(() -> TalkieWorld.content(main.get()) instanceof MainFragment
                && TalkieWorld.content(main.get()).getView() != null
                && "Hla Hla".contentEquals(((TextView) TalkieWorld.content(main.get()).getView()
                .findViewById(R.id.tvChannelName)).getText()), WAIT));
    }

    @Test
    public void rejectTellsTheCaller() {
        AcceptCallActivity screen = invited();
        alert("Hla Hla").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(TestSupport.idleUntil(screen::isFinishing, WAIT));
        assertTrue(hlaHla.got(TalkieSettings.KEY_CONTACT_REJECT));
        // After a reject, this driver stays in the waiting channel.
        assertEquals(TalkieSettings.CHANNEL_ID_WAITING, talkie.getSession().getSessionUser().getChannel().getId());
    }

    @Test
    public void withoutAnAnswerItGivesUpAfterFifteenSeconds() {
        AcceptCallActivity screen = invited();
        // Fourteen seconds of idling leave the screen open; one more second reaches the 15 second
        // limit and it finishes.
        ShadowLooper.idleMainLooper(14, TimeUnit.SECONDS);
        assertFalse(screen.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(screen.isFinishing());
        // Unlike accept and reject, giving up sends the caller nothing.
        assertTrue(hlaHla.messages.isEmpty());
    }

    /** With no talkie screen showing, the invitation opens Main with AcceptCallActivity over it. */
    @Test
    public void inTheBackgroundTheInvitationOpensMainFirst() {
        // Pausing Main leaves no talkie screen in front when the call arrives.
        main.pause();
        hlaHla.call(DRIVER_PHONE);
        // Robolectric hands out the latest start first: the call screen, then Main beneath it.
        assertEquals(AcceptCallActivity.class.getName(), nextStartedClass());
        assertEquals(MainActivity.class.getName(), nextStartedClass());
    }

    /** Called by Hla Hla: the call screen, once it has the talkie service to answer through. */
    private AcceptCallActivity invited() {
        hlaHla.call(DRIVER_PHONE);
        AcceptCallActivity screen = TestSupport.follow(AcceptCallActivity.class, WAIT);
        assertTrue(TestSupport.idleUntil(() -> screen.getService() != null, WAIT));
        return screen;
    }

    private static String nextStartedClass() {
        Intent[] started = new Intent[1];
        // The result of idleUntil is ignored; if nothing was started, started[0] stays null and
        // the next line throws, which fails the test.
        TestSupport.idleUntil(() -> (started[0] = TestSupport.nextStarted()) != null, WAIT);
        return started[0].getComponent().getClassName();
    }
}

/*
 * Robolectric tests that drive the create-channel form end to end. Each test logs driver 1 in
 * against the test backend and reaches the form through the talk tab's option list. It then fills
 * the three fields, presses the toolbar's save item, and reads back what the backend stored under
 * channel_requests. openForm, fill and save are the shared steps, and requests reads the server
 * state afresh on each call. setUp must log in before any activity is built, and tearDown stops
 * the backend so the next test starts its own.
 */
package com.seldeto.getride.driver.talkie;

import static com.seldeto.getride.driver.talkie.TalkieWorld.WAIT;
import static com.seldeto.getride.driver.talkie.TalkieWorld.alert;
import static com.seldeto.getride.driver.talkie.TalkieWorld.rowAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.talkie.service.TalkieService;
import com.seldeto.getride.driver.talkie.ui.create_channel.CreateChannelActivity;
import com.seldeto.getride.driver.talkie.ui.option_channel.OptionChannelActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A new channel is asked of the server (name, password, public or private in its
 * description), and the screen says it waits for GetRide's confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateChannelTest {

    /**
     * Hosted talkie service returned by login; mainConnected uses it to wait until it reports
     * connected.
     */
    private TalkieService talkie;

    @Before
    public void setUp() throws Exception {
        // Must come before any activity in a test is built, since it stores the login and hosts
        // the services that Main and the form use.
        talkie = TalkieWorld.login();
    }

    @After
    public void tearDown() {
        // Stops the backend started in setUp, so the next test's login begins again.
        TestSupport.stopBackend();
    }

    @Test
    public void theRequestGoesToTheServerAndWaitsForConfirmation() throws Exception {
        CreateChannelActivity form = openForm(TalkieWorld.mainConnected(talkie));
        // Arguments are name, description and password, in that order; a non-empty password is
        // what makes the request private, as the asserted description shows.
        fill(form, "Airport night", "Late flights", "fly123");
        save(form);
        // The message joins the channel name with the confirmation note; pressing OK finishes the
        // form, which the next line waits for.
        alert("Airport night was created.\nPlease wait to confirm from GetRide!")
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestSupport.idleUntil(form::isFinishing, WAIT));

        // First request read back as the backend stored it.
        JsonObject request = requests().get(0).getAsJsonObject();
        assertEquals("Airport night", request.get("name").getAsString());
        assertEquals("fly123", request.get("password").getAsString());
        // The description gets the visibility as a prefix: with a password, "Private " plus "Late
        // flights" gives "Private Late flights".
        assertEquals("Private Late flights", request.get("description").getAsString());
        // A new request is stored with the status "waiting".
        assertEquals("waiting", request.get("status").getAsString());
    }

    @Test
    public void aChannelWithoutPasswordIsPublicAndOneWithoutNameIsRefused() throws Exception {
        CreateChannelActivity form = openForm(TalkieWorld.mainConnected(talkie));
        // A name of only spaces counts as empty, so the save is refused.
        fill(form, "  ", "Late flights", "");
        save(form);
        // Runs the posted UI work so the error on the name field is set before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(form.getString(R.string.error_not_null),
                ((EditText) form.findViewById(R.id.edtChannelName)).getError().toString());
        // A refused name sends nothing to the backend.
        assertEquals(0, requests().size());

        // The same form is reused; with a name and still no password, the save goes through.
        fill(form, "Airport night", "Late flights", "");
        save(form);
        // Only the start of the message is given, since alert matches by containment.
        alert("Airport night was created.");
        // An empty password gives the "Public " prefix and is stored as an empty string.
        assertEquals("Public Late flights", requests().get(0).getAsJsonObject().get("description").getAsString());
        assertEquals("", requests().get(0).getAsJsonObject().get("password").getAsString());
    }

    @Test
    public void withTheTalkieOffNothingIsAsked() throws Exception {
        // Main whose talkie was never switched on, so the form opens with no connection.
        CreateChannelActivity form = openForm(Robolectric.buildActivity(MainActivity.class).setup().get());
        fill(form, "Airport night", "", "");
        save(form);
        // The save is refused with the connect error instead of a request.
        alert(form.getString(R.string.talkie_error_connect));
        assertEquals(0, requests().size());
    }

    /** From the talk tab's options; once connected, the form has the talkie service. */
    private static CreateChannelActivity openForm(MainActivity main) {
        TalkieWorld.openTalkieTab(main).getView().findViewById(R.id.btnOptionChannel).performClick();
        OptionChannelActivity options = TestSupport.follow(OptionChannelActivity.class, WAIT);
        // Row 3 of the option list opens the create-channel form; OptionChannelTest checks the
        // same row order.
        rowAt(options.findViewById(R.id.rvOptionChannel), 3).itemView.performClick();
        CreateChannelActivity form = TestSupport.follow(CreateChannelActivity.class, WAIT);
        // When the stored connect status is 0, the form is given time to get its service before it
        // is filled; otherwise it is returned at once.
        if (TalkieWorld.settings().getStatusConnectTalkie() == 0) {
            assertTrue(TestSupport.idleUntil(() -> form.getService() != null, WAIT));
        }
        return form;
    }

    private static void fill(CreateChannelActivity form, String name, String description, String password) {
        ((EditText) form.findViewById(R.id.edtChannelName)).setText(name);
        ((EditText) form.findViewById(R.id.edtChannelDescription)).setText(description);
        ((EditText) form.findViewById(R.id.edtChannelPassword)).setText(password);
    }

    /**
     * Fires the save menu item through the toolbar's menu, as a tap on it would.
     */
    private static void save(CreateChannelActivity form) {
        ((Toolbar) form.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_save, 0);
    }

    /**
     * Read from the backend state on each call, so the count reflects every save made so far.
     */
    private static JsonArray requests() throws Exception {
        return TalkieWorld.serverList("channel_requests");
    }
}

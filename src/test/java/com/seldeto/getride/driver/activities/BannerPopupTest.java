/*
 * Tests the banner popup that MainActivity shows when it opens. A test either uses the backend's
 * existing popup or adds a newer one with a daily limit of one. It then reopens Main as if in a
 * new process, checking which popup wins each time. waitForBanner() picks the banner out of all
 * shown dialogs, and text() reads its fields. Seen counts persist in Realm between opens, so the
 * test can age a popup's last-seen date to reach a new day without waiting one.
 */
package com.seldeto.getride.driver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.AppCompatImageView;
import android.webkit.WebView;
import android.widget.TextView;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.models.PopupNotification;
import com.seldeto.getride.driver.mqtt.MQTTservice;
import com.seldeto.getride.driver.utils.FastSave;

import io.realm.Realm;

import java.time.Duration;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The popup banner on Main's first open in a process: the latest popup under its daily limit, its
 * image and text, and "more info" opening its HTML.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerPopupTest {

    /**
     * Upper bound for waiting on the banner and on the detail page's WebView.
     */
    private static final Duration WAIT = Duration.ofSeconds(10);

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.storeLogin("1");
        TestSupport.hostService(MQTTservice.class);
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void showsTheLatestPopupAndMoreInfoOpensItsHtml() {
        // Without a popup added by the test, the backend's own popup is the one shown.
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog banner = waitForBanner();
        assertEquals("Top up your wallet", text(banner, R.id.tvTitle));
        assertEquals("Keep your balance above 5000 MMK to receive orders.", text(banner, R.id.tvShortDescription));
        // A non-null drawable shows that the banner's image was loaded into the view.
        assertNotNull(((AppCompatImageView) banner.findViewById(R.id.bannerImage)).getDrawable());

        banner.findViewById(R.id.tv_more_info).performClick();
        BannerPopupDetailActivity detail = TestSupport.follow(BannerPopupDetailActivity.class, WAIT);
        WebView web = detail.findViewById(R.id.webview);
        // The detail screen fills its WebView through loadDataWithBaseURL. The test waits for that
        // call and then checks that the HTML wraps the title in an h2.
        assertTrue(TestSupport.idleUntil(() -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null, WAIT));
        assertTrue(Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h2>Top up your wallet</h2>"));
    }

    @Test
    public void aPopupOpensAtMostItsLimitADay() throws Exception {
        // The new popup has limit_number 1, so it may open only once a day. Its id is kept so the
        // test can find it in Realm later.
        int id = TestSupport.call("POST", "/operator/popup", "title", "Night bonus", "content", "Double fares after 10 pm.",
                "limit_number", "1").get("id").getAsInt();

        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("the newest popup first", "Night bonus", text(waitForBanner(), R.id.tvTitle));

        // This second open is the same day, and the popup has used its single allowed showing.
        openMainInANewProcess();
        assertEquals("over its limit, the next popup instead", "Top up your wallet", text(waitForBanner(), R.id.tvTitle));

        Realm realm = Realm.getDefaultInstance();
        // Moving lastSeenDate back 24 hours (24 * 3600 * 1000 = 86,400,000 ms) puts the earlier
        // showing on a previous day, so the limit counts from zero again.
        realm.executeTransaction(r -> r.where(PopupNotification.class).equalTo("id", id).findFirst()
                .setLastSeenDate(new Date(System.currentTimeMillis() - 24 * 3600 * 1000L)));
        // The Realm instance is closed once the transaction is committed.
        realm.close();
        openMainInANewProcess();
        assertEquals("a new day, a new count", "Night bonus", text(waitForBanner(), R.id.tvTitle));
    }

    /** The process start (DriverApp.onCreate) arms the popup again; Realm keeps the counts. */
    private static void openMainInANewProcess() {
        // Clearing the shown-dialog list keeps waitForBanner from picking up the previous open's
        // banner.
        ShadowDialog.reset();
        // The flag is set directly here, as the process start would set it, so the next Main open
        // shows a popup again.
        FastSave.getInstance().saveBoolean("POPUP_SHOULD_OPEN", true);
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static Dialog waitForBanner() {
        // A one-element array lets the lambda below hand back the dialog it found, since the
        // lambda can only capture effectively final locals.
        Dialog[] banner = new Dialog[1];
        TestSupport.idleUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Only the banner has a "more info" view. That tells it apart from any other
                // dialog Main may be showing at the same time.
                if (dialog.isShowing() && dialog.findViewById(R.id.tv_more_info) != null) {
                    banner[0] = dialog;
                    return true;
                }
            }
            return false;
        }, WAIT);
        // The result of idleUntil is not checked. This assertion fails with a readable message
        // when no banner turned up within WAIT.
        assertNotNull("the banner shows", banner[0]);
        return banner[0];
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}

/*
 * Works the notifications screen that MainActivity opens from its drawer, against the test
 * backend, and reads Realm directly to check what the app stored. openNotifications starts Main
 * for logged-in driver 1 only when no test has done so, then selects the drawer item, so a test
 * that called startMain reuses that activity. Input is played as a user gives it: drawer item
 * actions, touch sequences for the drawer pull and the row swipe, and clicks on dialog buttons.
 * Loading, deleting and badge updates run asynchronously, so each check polls with idleUntil. The
 * launcher registered in setUp gives the badge broadcast a receiver to resolve to, and lastBadge
 * reads the newest one sent.
 */
package com.seldeto.getride.driver.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.activities.NotificationActivity;
import com.seldeto.getride.driver.models.Notification;
import com.seldeto.getride.driver.mqtt.MQTTservice;
import com.seldeto.getride.driver.utils.DriverManager;

import io.realm.Realm;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Main's drawer item Notifications: the paged list kept in Realm, a tap that flags one read and
 * opens its HTML, a swipe that deletes one after asking, and the unread count on the drawer item
 * and the launcher badge.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {

    /**
     * Upper bound for every poll in this class.
     */
    private static final Duration WAIT = Duration.ofSeconds(10);
    /**
     * Action of the badge broadcasts; installLauncher registers for it and lastBadge filters on
     * it.
     */
    private static final String BADGE_ACTION = "android.intent.action.BADGE_COUNT_UPDATE";

    /**
     * Null until startMain or openNotifications builds Main.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        installLauncher();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void listsPagesKeepsThemInRealmAndShowsThemOffline() throws Exception {
        // Nine more notifications for driver 1 on top of the three the backend already holds, 12
        // in all.
        for (int i = 1; i <= 9; i++) {
            TestSupport.call("POST", "/operator/notification", "driver", "1", "title", "News " + i);
        }
        RecyclerView list = openNotifications();
        // The first page holds 10 rows.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 10, WAIT));

        list.scrollToPosition(9);
        // Scrolling to the last row loads page 2, adding the remaining 12 - 10 = 2 rows.
        assertTrue("scrolling to the end loads page 2", TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 12, WAIT));
        // Every row loaded from both pages is kept in Realm.
        assertTrue(TestSupport.idleUntil(() -> storedNotifications() == 12, WAIT));

        // A 13th notification, newer than all the others.
        TestSupport.call("POST", "/operator/notification", "driver", "1", "title", "Latest news");
        // A pull on the list ends in the layout's refresh listener.
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeContainer);
        // The refresh listener is read by reflection and called as a pull gesture would call it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // A refresh reloads from page 1: 10 rows again, with the newest first.
        assertTrue("a refresh starts again at page 1", TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 10
                && "Latest news".equals(titleAt(list, 0)), WAIT));
        // Realm keeps all 13, so the refresh drops none of the rows stored earlier.
        assertTrue(TestSupport.idleUntil(() -> storedNotifications() == 13, WAIT));
        List<String> online = titles(list);

        // With no active network the list can only come from Realm.
        Shadows.shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Switching to another drawer item and back rebuilds the notifications fragment while
        // offline.
        selectDrawerItem(R.id.nav_about);
        RecyclerView offline = openNotifications();
        List<String> stored = titles(offline);
        assertEquals(13, stored.size());
        // Offline, the 10 rows of page 1 come first, then the three oldest that were stored from
        // the earlier pages.
        assertEquals(online, stored.subList(0, 10));
        assertEquals(Arrays.asList("Welcome to GetRide", "Holiday bonus", "App update"), stored.subList(10, 13));
    }

    @Test
    public void tappingOneFlagsItReadOpensItsHtmlAndLowersTheCount() throws Exception {
        main = startMain();
        // Driver 1 starts with two unread notifications, counted once Main has loaded them.
        assertTrue(TestSupport.idleUntil(() -> DriverManager.getInstance(main).getCountUnreadNotification() == 2, WAIT));
        // The drawer is pulled out so that its unread counter is laid out and can be read.
        pullOutDrawer();
        TextView counter = main.findViewById(R.id.counterUnread);
        assertEquals("2", counter.getText().toString());

        RecyclerView list = openNotifications();
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3, WAIT));
        // The tap goes to the row's foreground view, the same view that the swipe moves.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_foreground).performClick();

        NotificationActivity detail = TestSupport.follow(NotificationActivity.class, WAIT);
        WebView web = detail.findViewById(R.id.webviewNoti);
        assertTrue(TestSupport.idleUntil(() -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null, WAIT));
        assertTrue(Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Thank you for driving with GetRide."));
        // The first row is notification 3, which the backend now marks read.
        assertTrue(serverNotification(3).get("is_read").getAsBoolean());
        // The badge drops from 2 to 1.
        assertTrue(TestSupport.idleUntil(() -> lastBadge() == 1, WAIT));
    }

    @Test
    public void aSwipeAsksThenDeletesOnTheServerAndLocally() throws Exception {
        RecyclerView list = openNotifications();
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3 && storedNotifications() == 3, WAIT));

        // The first swipe is answered with the negative button, so the row must come back and all
        // 3 stay.
        swipeLeft(list, 0);
        waitForQuestion().findViewById(R.id.negativeBtn).performClick();
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3, WAIT));
        assertEquals("Welcome to GetRide", titleAt(list, 0));

        swipeLeft(list, 0);
        waitForQuestion().findViewById(R.id.positiveBtn).performClick();
        // Confirming deletes notification 3, the first row, on the server and then from Realm.
        assertTrue(TestSupport.idleUntil(() -> serverNotification(3) == null, WAIT));
        assertTrue(TestSupport.idleUntil(() -> storedNotifications() == 2, WAIT));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Holiday bonus", titleAt(list, 0));
        assertTrue("an unread one deleted lowers the count", TestSupport.idleUntil(() -> lastBadge() == 1, WAIT));
    }

    private MainActivity startMain() throws Exception {
        TestSupport.storeLogin("1");
        TestSupport.hostService(MQTTservice.class);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private RecyclerView openNotifications() throws Exception {
        // Main is built on the first call only, so a test can start it beforehand.
        if (main == null) {
            main = startMain();
        }
        selectDrawerItem(R.id.nav_notification);
        return main.findViewById(R.id.rvNotification);
    }

    private void selectDrawerItem(int id) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // performIdentifierAction runs the item's handler as a tap would; the short idle lets the
        // fragment change settle.
        nav.getMenu().performIdentifierAction(id, 0);
        TestSupport.idleUntil(() -> false, Duration.ofMillis(100));
    }

    /** The showing dialog that asks whether to delete. */
    private Dialog waitForQuestion() {
        String question = main.getString(R.string.confirm_delete_message);
        // A one-element array lets the lambda hand the found dialog out.
        Dialog[] found = new Dialog[1];
        assertTrue(TestSupport.idleUntil(() -> {
            // All shown dialogs are scanned for the delete question, because another dialog, such
            // as a loading one, may be newer.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                TextView message = dialog.findViewById(R.id.message);
                if (dialog.isShowing() && message != null && question.equals(message.getText().toString())) {
                    found[0] = dialog;
                    return true;
                }
            }
            return false;
        }, WAIT));
        return found[0];
    }

    /** A finger pulling the drawer out from the left edge of the screen. */
    private void pullOutDrawer() {
        View drawer = main.findViewById(R.id.drawer_layout);
        // The touch starts 2 px from the left edge at half height, inside the drawer's edge area.
        float y = drawer.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        drawer.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 2, y, 0));
        // Ten moves of 30 px each, 20 ms apart, end at x = 302; the finger is lifted there at 220
        // ms.
        for (int step = 1; step <= 10; step++) {
            drawer.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, 2 + step * 30, y, 0));
        }
        drawer.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, 302, y, 0));
    }

    /** A finger dragging the row from its right edge to the left edge of the list. */
    private void swipeLeft(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float y = row.getTop() + row.getHeight() / 2f;
        // The swipe starts 5 px inside the list's right edge and moves left a tenth of that
        // distance per step, reaching 0 at the tenth.
        float from = list.getWidth() - 5;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, from - step * from / 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, 0, y, 0));
    }

    /** Every row's title as the list binds it. */
    private static List<String> titles(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position is bound into a new holder, so rows that are not laid out are read
            // too, unlike with titleAt.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    private static String titleAt(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null when that position has no laid-out view holder.
        return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    private static int storedNotifications() {
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(Notification.class).findAll().size();
        } finally {
            realm.close();
        }
    }

    private static JsonObject serverNotification(long id) {
        try {
            // The operator state lists every notification; the first with the id is returned, or
            // null when the server has none.
            for (JsonElement n : TestSupport.call("GET", "/operator/state").getAsJsonArray("notifications")) {
                if (n.getAsJsonObject().get("id").getAsLong() == id) {
                    return n.getAsJsonObject();
                }
            }
            return null;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A launcher that takes badge counts, as ShortcutBadger's default badger sends them. */
    private static void installLauncher() {
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.launcher";
        launcher.activityInfo.name = "com.example.launcher.BadgeReceiver";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(BADGE_ACTION), launcher);
    }

    private static int lastBadge() {
        List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (BADGE_ACTION.equals(sent.get(i).getAction())) {
                // The newest badge broadcast gives the count; -1 means none was sent or it carried
                // no badge_count.
                return sent.get(i).getIntExtra("badge_count", -1);
            }
        }
        return -1;
    }
}

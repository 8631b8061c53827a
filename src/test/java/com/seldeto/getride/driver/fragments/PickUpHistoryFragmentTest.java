/*
 * Robolectric tests for MainActivity's pick-up history screen, run against a backend that each
 * test starts fresh through TestSupport. expectedRows and expectedSummary rebuild, from the
 * backend's own /operator/state, the rows and the six counts the screen should show. rows and
 * summaryShown read back what the screen actually binds, so each assertion compares one list with
 * another. openHistory builds MainActivity only once per test and reuses it, so the offline step
 * in the first test reopens the history inside the same activity.
 */
package com.seldeto.getride.driver.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.activities.OrderDetailActivity;
import com.seldeto.getride.driver.mqtt.MQTTservice;
import com.willy.ratingbar.BaseRatingBar;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Main's drawer item Pick-up history: the summary, the history page by page grouped by month, the
 * stored copy when offline, and a trip's details.
 */
@RunWith(RobolectricTestRunner.class)
public class PickUpHistoryFragmentTest {

    /**
     * Upper bound for every idleUntil poll; every load from the backend that a test waits on must
     * finish within it.
     */
    private static final Duration WAIT = Duration.ofSeconds(10);

    /**
     * Left null until openHistory first builds the activity, then kept so that later drawer
     * selections act on the same activity.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The stored login is for driver 1, the same driver_id that finishedTrips filters on, so
        // the screen and the expectations describe one driver.
        TestSupport.startBackend();
        TestSupport.storeLogin("1");
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void showsTheSummaryAndTheHistoryByMonthPageByPageAndOffline() throws Exception {
        // Adds trips for driver 1 before the screen opens, so the later check that scrolling loads
        // rows beyond the first page has something to load.
        for (int i = 0; i < 8; i++) {
            TestSupport.call("POST", "/operator/order", "driver", "1");
            TestSupport.call("POST", "/operator/cancel", "driver", "1");
        }
        // Computed from the server state before the screen opens, so it holds every page, not just
        // the first.
        List<String> expected = expectedRows();
        RecyclerView list = openHistory();
        TextView today = main.findViewById(R.id.tvToday);
        // Waits until both the summary text and at least one list row are bound, since they arrive
        // separately.
        assertTrue(TestSupport.idleUntil(() -> today.getText().length() > 0 && list.getAdapter().getItemCount() > 0, WAIT));
        assertEquals(expectedSummary(), summaryShown());
        // indexOfTrip returns the end index just past the tenth trip row, so any month headers
        // before it are included in the expected slice.
        assertEquals("the first page: 10 trips", expected.subList(0, indexOfTrip(expected, 10)), rows(list));

        // Scrolling to the last row should make the list load further pages; the wait ends once
        // the adapter holds every expected row.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == expected.size(), WAIT));
        assertEquals(expected, rows(list));

        // With no active network the screen cannot reach the backend, so whatever it shows next
        // must come from what it stored while online.
        Shadows.shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Leaving for About and then returning makes the history open again, this time under the
        // offline network state.
        selectDrawerItem(R.id.nav_about);
        RecyclerView offline = openHistory();
        // Offline, the whole history must match, including rows that came from later pages.
        assertEquals(expected, rows(offline));
        assertEquals(expectedSummary(), summaryShown());
    }

    @Test
    public void aTapOpensTheTripsDetails() throws Exception {
        RecyclerView list = openHistory();
        // Waits for at least two rows because position 0 is always a month header (expectedRows
        // starts every list with one); position 1 is the newest trip.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 1, WAIT));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        OrderDetailActivity detail = TestSupport.follow(OrderDetailActivity.class, WAIT);
        // The tapped row is expected to be delivery 104, and that delivery's server record
        // supplies the expected addresses and fares.
        JsonObject trip = TestSupport.call("GET", "/operator/delivery", "delivery", "104");
        assertEquals("#104", text(detail, R.id.tvOrderId));
        assertEquals(trip.get("pick_up_address").getAsString(), text(detail, R.id.tvPickUp));
        assertEquals(trip.get("drop_off_address").getAsString(), text(detail, R.id.tvDropOff));
        assertEquals(trip.get("final_fare").getAsInt() + " MMK", text(detail, R.id.tvFare));
        assertEquals(trip.get("commission_fare").getAsInt() + " MMK", text(detail, R.id.tvCommision));
        // The bonus, rating and car number are fixed values the test expects for this trip and
        // driver, and are not read from the delivery record.
        assertEquals("500 MMK", text(detail, R.id.tvBonusValue));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_commision).getVisibility());
        assertEquals(5.0f, ((BaseRatingBar) detail.findViewById(R.id.averateRating)).getRating(), 0.01f);
        assertEquals("YGN 1A-2345", text(detail, R.id.tvCarNo));
    }

    private RecyclerView openHistory() {
        // MQTTservice is hosted before MainActivity is built and set up, and this happens only on
        // the first call.
        if (main == null) {
            TestSupport.hostService(MQTTservice.class);
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        selectDrawerItem(R.id.nav_pickup_history);
        return main.findViewById(R.id.recycle_view);
    }

    private void selectDrawerItem(int id) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Fires the menu item as if it were tapped. The idleUntil that follows has a predicate
        // that never returns true, so it just runs the looper for 100 ms to let the screen switch;
        // its false result is ignored.
        nav.getMenu().performIdentifierAction(id, 0);
        TestSupport.idleUntil(() -> false, Duration.ofMillis(100));
    }

    /** Each row as the list binds it: "# <month>" for a header, else the trip's pick-up address. */
    private static List<String> rows(RecyclerView list) {
        // Creates and binds a fresh view holder for every adapter position instead of reading the
        // visible children, so rows that are off screen are counted too. A bound view that
        // contains tv_month is treated as a header.
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView month = holder.itemView.findViewById(R.id.tv_month);
            rows.add(month != null ? "# " + month.getText() : ((TextView) holder.itemView.findViewById(R.id.tv_pick_up)).getText().toString());
        }
        return rows;
    }

    private static int indexOfTrip(List<String> rows, int trips) {
        // Counts only non-header rows. For example, rows ["# A","x","y","# B","z"] give 3 for
        // trips=2 and 5 for trips=3. When there are fewer trips than asked for, it returns the
        // full size.
        int seen = 0;
        for (int i = 0; i < rows.size(); i++) {
            if (!rows.get(i).startsWith("# ") && ++seen == trips) {
                return i + 1;
            }
        }
        return rows.size();
    }

    /** The driver's finished trips on the server, newest first, under a header for each month. */
    private static List<String> expectedRows() throws Exception {
        // The sort compares create_at as a string and then by id; reversed() flips both keys, so
        // for equal times the higher id comes first.
        List<JsonObject> trips = finishedTrips();
        trips.sort(Comparator.comparing((JsonObject d) -> d.get("create_at").getAsString())
                .thenComparing(d -> d.get("id").getAsLong()).reversed());
        // The pattern gives the year followed by the full English month name; the US locale keeps
        // the month names independent of the device's language.
        DateTimeFormatter month = DateTimeFormatter.ofPattern("yyyy MMMM", Locale.US);
        List<String> rows = new ArrayList<>();
        for (JsonObject trip : trips) {
            // Groups by creation time converted to the device zone, so a trip created near a month
            // boundary in UTC can fall into the neighbouring month locally.
            String header = "# " + month.format(local(trip.get("create_at").getAsString()));
            // A contains check is enough to avoid repeated headers because the list is sorted by
            // time, which keeps each month's trips together.
            if (!rows.contains(header)) {
                rows.add(header);
            }
            rows.add(trip.get("pick_up_address").getAsString());
        }
        return rows;
    }

    /** Completed trips today, yesterday, this and last week, this and last month. */
    private static List<Integer> expectedSummary() throws Exception {
        LocalDate today = LocalDate.now();
        // Weeks start on Monday: previousOrSame returns today itself when today is a Monday.
        LocalDate week = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        LocalDate month = today.withDayOfMonth(1);
        int[] n = new int[6];
        for (JsonObject trip : finishedTrips()) {
            // Only d8 trips are counted; d9 trips appear in the history but not in the summary.
            if (!trip.get("delivery_status").getAsString().equals("d8")) {
                continue;
            }
            LocalDate day = local(trip.get("finished_at").getAsString()).toLocalDate();
            // A trip can count in several buckets: a trip finished today also counts toward this
            // week and this month. For example, if today is Wednesday, a trip finished last Sunday
            // falls in n[3], because it lies on or after the previous Monday but before this
            // Monday.
            n[0] += day.equals(today) ? 1 : 0;
            n[1] += day.equals(today.minusDays(1)) ? 1 : 0;
            n[2] += !day.isBefore(week) ? 1 : 0;
            n[3] += !day.isBefore(week.minusWeeks(1)) && day.isBefore(week) ? 1 : 0;
            n[4] += !day.isBefore(month) ? 1 : 0;
            n[5] += !day.isBefore(month.minusMonths(1)) && day.isBefore(month) ? 1 : 0;
        }
        // The order is today, yesterday, this week, last week, this month, last month, which
        // matches the ids in summaryShown.
        List<Integer> summary = new ArrayList<>();
        for (int count : n) {
            summary.add(count);
        }
        return summary;
    }

    private List<Integer> summaryShown() {
        List<Integer> shown = new ArrayList<>();
        // Integer.valueOf throws if a summary field holds anything other than a plain integer,
        // which fails the test.
        for (int id : new int[]{R.id.tvToday, R.id.tvYesterday, R.id.tvThisWeek, R.id.tvLastWeek, R.id.tvThisMonth, R.id.tvLastMonth}) {
            shown.add(Integer.valueOf(text(main, id)));
        }
        return shown;
    }

    private static List<JsonObject> finishedTrips() throws Exception {
        List<JsonObject> trips = new ArrayList<>();
        for (JsonElement e : TestSupport.call("GET", "/operator/state").getAsJsonArray("deliveries")) {
            JsonObject d = e.getAsJsonObject();
            String status = d.get("delivery_status").getAsString();
            // Keeps driver 1's deliveries whose status is d8 or d9; these are the statuses that
            // the history and summary expectations use.
            if (d.get("driver_id").getAsLong() == 1 && (status.equals("d8") || status.equals("d9"))) {
                trips.add(d);
            }
        }
        return trips;
    }

    private static LocalDateTime local(String serverTime) {
        // Server times have no offset; they are read as UTC and moved to the device's default
        // zone, so month headers and summary days follow the device's local calendar.
        return LocalDateTime.parse(serverTime).atOffset(ZoneOffset.UTC).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

/*
 * A Robolectric test that opens the channel option list from the talk tab and clicks its four
 * rows, checking which activity each click starts. Started activities are read off a queue through
 * TestSupport.nextStarted. That queue is drained before the last click, so an empty queue
 * afterwards shows that nothing new started.
 */
package com.seldeto.getride.driver.talkie;

import static com.seldeto.getride.driver.talkie.TalkieWorld.WAIT;
import static com.seldeto.getride.driver.talkie.TalkieWorld.rowAt;
import static com.seldeto.getride.driver.talkie.TalkieWorld.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.talkie.ui.address_book.AddressBookActivity;
import com.seldeto.getride.driver.talkie.ui.create_channel.CreateChannelActivity;
import com.seldeto.getride.driver.talkie.ui.option_channel.OptionChannelActivity;
import com.seldeto.getride.driver.talkie.ui.search_channel.SearchChannelActivity;
import com.seldeto.getride.driver.talkie.ui.talkie.TalkieFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The talk tab's option button opens the channel options, whose rows open finding a
 * channel, the address book and creating a channel; the QR code row does nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionChannelTest {

    @Before
    public void setUp() throws Exception {
        // Backend and services only; the talkie is not switched on, and the options open without
        // it.
        TalkieWorld.login();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void eachOptionOpensItsScreen() {
        // Plain Main with the talkie off.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TalkieFragment tab = TalkieWorld.openTalkieTab(main);
        tab.getView().findViewById(R.id.btnOptionChannel).performClick();
        OptionChannelActivity options = TestSupport.follow(OptionChannelActivity.class, WAIT);
        RecyclerView list = options.findViewById(R.id.rvOptionChannel);
        // Four rows: find channel at position 0, then address book, QR code and create channel at
        // 1 to 3.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(options.getString(R.string.find_channel), title(list, 0));

        // Each click is matched, in order, against the next started intent.
        rowAt(list, 0).itemView.performClick();
        started(SearchChannelActivity.class);
        rowAt(list, 1).itemView.performClick();
        started(AddressBookActivity.class);
        rowAt(list, 3).itemView.performClick();
        started(CreateChannelActivity.class);

        // Scanning a QR code has no screen yet: nothing starts (after the starts already made).
        while (TestSupport.nextStarted() != null) {
        }
        rowAt(list, 2).itemView.performClick();
        // Runs any posted work so that a start would be queued before the check.
        ShadowLooper.idleMainLooper();
        assertNull(TestSupport.nextStarted());
    }

    /**
     * Title text of a row, read from its tvTitle view.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) rowAt(list, position).itemView.findViewById(R.id.tvTitle)).getText().toString();
    }
}

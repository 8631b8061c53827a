/*
 * Robolectric tests of finding a channel. Main is connected with its favourites loaded, and the
 * option list's first row opens the search screen listing the backend's three group channels. The
 * search field filters that list, and a row opens the channel's detail screen. There the add menu
 * item stores the channel as a favourite, both on the backend and in the local Realm store. A
 * channel that is already a favourite gets no add item.
 */
package com.seldeto.getride.driver.talkie;

import static com.seldeto.getride.driver.talkie.TalkieWorld.WAIT;
import static com.seldeto.getride.driver.talkie.TalkieWorld.alert;
import static com.seldeto.getride.driver.talkie.TalkieWorld.row;
import static com.seldeto.getride.driver.talkie.TalkieWorld.rowAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.models.ChannelMumble;
import com.seldeto.getride.driver.talkie.service.TalkieService;
import com.seldeto.getride.driver.talkie.ui.channel_detail.ChannelDetailActivity;
import com.seldeto.getride.driver.talkie.ui.option_channel.OptionChannelActivity;
import com.seldeto.getride.driver.talkie.ui.search_channel.SearchChannelActivity;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Finding a channel among the server's group channels, and adding it to the favourites
 * from its detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchChannelTest {

    /**
     * Service from login, passed to mainConnected.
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
    public void aChannelFoundIsAddedToTheFavourites() throws Exception {
        SearchChannelActivity search = openSearch();
        RecyclerView list = search.findViewById(R.id.rvChannel);
        // A favourite shows the check icon and a private channel shows its private label, while a
        // channel that is not yet a favourite has its check gone.
        assertEquals(View.VISIBLE, row(list, "Downtown").itemView.findViewById(R.id.ivChecked).getVisibility());
        assertEquals(View.VISIBLE, row(list, "Night shift").itemView.findViewById(R.id.tvPrivate).getVisibility());
        assertEquals(View.GONE, row(list, "Airport").itemView.findViewById(R.id.ivChecked).getVisibility());
        // All three channels show before filtering.
        assertEquals(3, list.getAdapter().getItemCount());

        ((EditText) search.findViewById(R.id.txtSearch)).setText("Air");
        // Setting the text filters the list at once; of the three, only Airport matches "Air".
        assertEquals(1, list.getAdapter().getItemCount());
        rowAt(list, 0).itemView.performClick();
        ChannelDetailActivity detail = TestSupport.follow(ChannelDetailActivity.class, WAIT);
        // The detail screen fills in the name after it opens, so the test waits for it instead of
        // reading it straight away.
        assertTrue(TestSupport.idleUntil(() -> "Airport".contentEquals(
                ((TextView) detail.findViewById(R.id.tvChannelName)).getText()), WAIT));

        Toolbar toolbar = detail.findViewById(R.id.toolbar);
        // The add item is present here because Airport is not yet a favourite.
        toolbar.getMenu().performIdentifierAction(R.id.menu_add, 0);
        // Confirming the "was added" dialog finishes the detail screen.
        alert("Airport was added").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestSupport.idleUntil(detail::isFinishing, WAIT));

        // The third favourite on the backend is the one just added.
        JsonObject added = TalkieWorld.serverList("channels_favorite").get(2).getAsJsonObject();
        // Airport's server id is 110, and its description carries the "Public " prefix.
        assertEquals(110, added.get("channel_id").getAsInt());
        assertEquals("Airport", added.get("name").getAsString());
        assertEquals("Public Airport queue", added.get("description").getAsString());
        // The favourite is also written to the Realm store and found by its channel id; the
        // instance is closed after the query.
        Realm realm = Realm.getDefaultInstance();
        assertNotNull(realm.where(ChannelMumble.class).equalTo("channelId", 110).findFirst());
        realm.close();
    }

    @Test
    public void aFavouriteOffersNoAdding() {
        SearchChannelActivity search = openSearch();
        // Downtown is already a favourite, as its check icon shows in the other test.
        row(search.findViewById(R.id.rvChannel), "Downtown").itemView.performClick();
        ChannelDetailActivity detail = TestSupport.follow(ChannelDetailActivity.class, WAIT);
        assertTrue(TestSupport.idleUntil(() -> "Downtown".contentEquals(
                ((TextView) detail.findViewById(R.id.tvChannelName)).getText()), WAIT));
        // A favourite's detail toolbar has no add item.
        assertNull(((Toolbar) detail.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_add));
    }

    /** Main with the talkie on and the favourites loaded, then the talk tab's options, find. */
    private SearchChannelActivity openSearch() {
        MainActivity main = TalkieWorld.mainConnected(talkie);
        // Waits for the favourites to load before the options open, so they are in place when the
        // search screen lists the channels.
        row(TalkieWorld.favourites(main), "Downtown");
        TalkieWorld.content(main).getView().findViewById(R.id.btnOptionChannel).performClick();
        OptionChannelActivity options = TestSupport.follow(OptionChannelActivity.class, WAIT);
        // Row 0 is find channel.
        rowAt(options.findViewById(R.id.rvOptionChannel), 0).itemView.performClick();
        return TestSupport.follow(SearchChannelActivity.class, WAIT);
    }
}

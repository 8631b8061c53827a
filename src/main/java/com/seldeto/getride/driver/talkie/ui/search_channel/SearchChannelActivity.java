/*
 * Search screen for channels. Once the service reports a connection, it loads all channel groups
 * into savers. Each search filters savers into items, which SearchAdapter shares by reference, and
 * then asks the adapter to rebuild. Searches run on every text change and on the search button.
 * The last query is remembered, so reloading the channels reapplies it. Tapping a row opens that
 * channel's detail screen by id.
 */
package com.seldeto.getride.driver.talkie.ui.search_channel;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.activities.TalkieActivity;
import com.seldeto.getride.driver.talkie.ui.channel_detail.ChannelDetailActivity;
import com.seldeto.getride.driver.talkie.utils.TalkieManager;
import com.seldeto.getride.driver.views.MMCustomEditText;
import com.morlunk.jumble.model.IChannel;

import java.util.ArrayList;
import java.util.List;

public class SearchChannelActivity extends TalkieActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtSearch)
    MMCustomEditText txtSearch;
    @BindView(R.id.btnSearch)
    ImageButton btnSearch;
    @BindView(R.id.rvChannel)
    RecyclerView recyclerView;

    private SearchAdapter adapter;
    /**
     * The full channel list from the last load; items holds the filtered subset that is shown.
     */
    private List<IChannel> savers;
    private List<IChannel> items;
    /**
     * The last query; it is null until the first search, and a null query shows every channel.
     */
    private String textSearch;

    @Override
    protected void onCreate(@Nullable Bundle b) {
        // The lists and the adapter are created before super.onCreate, so search() has non-null
        // state however early it first runs.
        savers = new ArrayList<>();
        items = new ArrayList<>();
        // The adapter keeps this same items list, so search must clear and refill it in place
        // rather than replace it.
        adapter = new SearchAdapter(items);
        adapter.setOnItemClick(new SearchAdapter.OnItemClick() {
            @Override
            public void onItemClick(SearchAdapter.ChannelVH channelVH) {
                goToChannelDetail(channelVH.getChannel());
            }
        });
        super.onCreate(b);
        setContentView(R.layout.activity_search_channel);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the button and the text watcher trim the text, so leading or trailing
                // spaces never affect the match.
                search(txtSearch.getTextUnicode().trim());
            }
        });
        txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                search(charSequence.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void serverConnected() {
        super.serverConnected();
        getListChannel();
    }

    private void getListChannel() {
        savers.clear();
        // Saved channels are emptied first, so a missing or disconnected service leaves savers
        // empty. In that case the error is shown and no search runs.
        if (getService() == null || !getService().isConnected()) {
            TalkieManager.showErrorConnectMumble(this);
            return;
        }
        List<IChannel> channels = TalkieManager.getAllChannelGroup(this, getService());
        // A null result leaves savers empty, so the search below shows no rows.
        if (channels != null)
        savers.addAll(channels);
        // Reapplies the last query. For example, "ops" typed before connecting now filters the
        // freshly loaded channels.
        search(textSearch);
    }

    private void search(String query) {
        textSearch = query;
        items.clear();
        // An empty or null query shows all saved channels. Otherwise the match is a case-sensitive
        // substring on the name: "Ops" matches "Dispatch Ops" but not "dispatch ops".
        if (!TextUtils.isEmpty(query)) {
            for (int i = 0; i < savers.size(); i++) {
                IChannel channel = savers.get(i);
                if (channel.getName().contains(query)) {
                    items.add(channel);
                }
            }
        } else {
            items.addAll(savers);
        }
        // The adapter rebuilds its rows from the refilled items and re-checks which of them are
        // stored locally.
        adapter.initData();
    }

    private void goToChannelDetail(IChannel channel) {
        // Only the channel's id is passed to the detail screen.
        ChannelDetailActivity.start(this, channel.getId());
    }
}

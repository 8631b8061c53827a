/*
 * Shows a fixed list of four channel options under a toolbar and opens a different screen
 * depending on which row is tapped. OptionChannelAdapter supplies the rows in a set order. The
 * click listener here maps each row's adapter position back to an action, so the two must keep the
 * same order. The toolbar's navigation button closes this screen.
 */
package com.seldeto.getride.driver.talkie.ui.option_channel;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.activities.BaseActivity;
import com.seldeto.getride.driver.talkie.ui.address_book.AddressBookActivity;
import com.seldeto.getride.driver.talkie.ui.create_channel.CreateChannelActivity;
import com.seldeto.getride.driver.talkie.ui.search_channel.SearchChannelActivity;

public class OptionChannelActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvOptionChannel)
    RecyclerView recyclerView;

    private OptionChannelAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle b) {
        adapter = new OptionChannelAdapter();
        super.onCreate(b);
        setContentView(R.layout.activity_option_channel);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Replaces the default divider with the divider_option_channel drawable, so each row is
        // separated by the app's own line.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_option_channel));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);
        adapter.setOnClickOptionItemListener(new OptionChannelAdapter.OnClickOptionItemListener() {
            @Override
            public void onClick(OptionChannelAdapter.OptionChannelVH vh) {
                // Positions follow the order in which the OptionChannelAdapter constructor adds
                // rows: 0 find, 1 address book, 2 QR code, 3 create. Reordering either side
                // changes which screen opens. A position with no case, such as the -1 returned for
                // a holder that is no longer bound, does nothing.
                switch (vh.getAdapterPosition()) {
                    case 0:
                        findChanel();
                        break;
                    case 1:
                        addressBook();
                        break;
                    case 2:
                        scanQRcode();
                        break;
                    case 3:
                        addChannel();
                        break;
                }
            }
        });
    }

    /**
     * Each of these starts its screen with an explicit intent and no extras, and leaves this
     * screen on the back stack.
     */
    private void findChanel() {
        startActivity(new Intent(this, SearchChannelActivity.class));
    }

    private void addressBook() {
        startActivity(new Intent(this, AddressBookActivity.class));
    }

    private void scanQRcode() {
    }

    private void addChannel() {
        startActivity(new Intent(this, CreateChannelActivity.class));
    }
}

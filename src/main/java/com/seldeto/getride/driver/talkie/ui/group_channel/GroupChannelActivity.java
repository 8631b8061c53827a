/*
 * Shows one talk channel's screen: a title read from the local Realm store, two tabs switched by
 * buttons (members and profile), and a toggle button that joins the channel or leaves it for a
 * fixed fallback channel. The channel id arrives as an intent extra set by start and is kept in
 * channelId. The member tab fragment reads the same extra from this activity's intent. The connect
 * button's selected state is refreshed from the stored current channel id whenever the base class
 * reports the server connected or the channel changed.
 */
package com.seldeto.getride.driver.talkie.ui.group_channel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.activities.TalkieActivity;
import com.seldeto.getride.driver.models.ChannelMumble;
import com.seldeto.getride.driver.talkie.ui.group_member.GroupMemberFragment;
import com.seldeto.getride.driver.talkie.ui.group_profile.GroupProfileFragment;
import com.seldeto.getride.driver.talkie.utils.FragmentTabHost;

import io.realm.Realm;

public class GroupChannelActivity extends TalkieActivity {

    /**
     * Tab indices follow the order in which initFragments adds the tabs: members first at 0,
     * profile second at 1.
     */
    private static final int TAB_MEMBER = 0;
    private static final int TAB_PROFILE = 1;
    /**
     * Intent key for the channel id; GroupMemberFragment also reads it from its host activity's
     * intent.
     */
    public static final String EXTRA_CHANNEL_ID = "GroupChannelActivity.EXTRA_CHANNEL_ID";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btMember)
    Button btMember;
    @BindView(R.id.btProfile)
    Button btProfile;
    @BindView(R.id.btConnect)
    ImageButton btConnect;
    @BindView(R.id.tab_host)
    FragmentTabHost tabHost;

    /**
     * Channel id from the intent, or -1 when the extra is absent; -1 makes showNameChannel skip
     * the title lookup.
     */
    private int channelId;

    public GroupChannelActivity() {
        super();
    }

    public static void start(Context context, int channelId) {
        Intent starter = new Intent(context, GroupChannelActivity.class);
        starter.putExtra(EXTRA_CHANNEL_ID, channelId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_channel);
        // Binding must come before initFragments and the listeners below, because they use the
        // bound tabHost and buttons.
        ButterKnife.bind(this);
        initFragments();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Start on the members tab so that the button highlight matches the shown tab.
        openTab(TAB_MEMBER);
        btProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTab(TAB_PROFILE);
            }
        });
        btMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTab(TAB_MEMBER);
            }
        });
        btConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connectAndDisconnect();
            }
        });
        Intent intent = getIntent();
        channelId = intent.getIntExtra(EXTRA_CHANNEL_ID, -1);
        showNameChannel();
    }

    @Override
    protected void serverConnected() {
        super.serverConnected();
        // Refresh the toggle once connected, because the stored current channel may already be
        // this one.
        checkChannelConnect();
    }

    @Override
    protected void updateChannel() {
        super.updateChannel();
        checkChannelConnect();
    }

    private void checkChannelConnect(){
        // Selected only when the stored current channel id equals this screen's id; with channelId
        // -1 it is selected only if the stored id is also -1.
        boolean connected = channelId == mTalkieSettings.getChannelCurrentId();
        btConnect.setSelected(connected);
    }

    private void initFragments() {
        tabHost.setup(this, getSupportFragmentManager());
        tabHost.addTab(GroupMemberFragment.class, null);
        tabHost.addTab(GroupProfileFragment.class, null);
    }

    private void openTab(int index) {
        tabHost.setCurrentTab(index);
        // Any index other than TAB_MEMBER highlights the profile button, so exactly one of the two
        // buttons is selected.
        boolean isMemberTab = index == TAB_MEMBER;
        btMember.setSelected(isMemberTab);
        btProfile.setSelected(!isMemberTab);
    }

    private void showNameChannel() {
        if (channelId >= 0) {
            // Opens a Realm instance only for this lookup and closes it before returning; the name
            // is copied into the TextView before close, while the result object is still usable.
            Realm realm = Realm.getDefaultInstance();
            ChannelMumble channelMumble = realm.where(ChannelMumble.class).equalTo("channelId", channelId).findFirst();
            // With no stored channel of that id, the title keeps its layout text.
            if (channelMumble != null) {
                tvTitle.setText(channelMumble.getName());
            }
            realm.close();
        }
    }

    private void connectAndDisconnect() {
        // Toggle: if this channel is not the current one, join it; if it is, leave it by joining
        // channel 105. Example: with current id 7 and channelId 7, a press joins 105; with current
        // id 105, a press joins 7.
        boolean connected = channelId == mTalkieSettings.getChannelCurrentId();
        if (!connected) {
            joinChannel(channelId);
        } else {
            int DEFAULT__ID_CHANNEL = 105;
            joinChannel(DEFAULT__ID_CHANNEL);
        }
    }
}

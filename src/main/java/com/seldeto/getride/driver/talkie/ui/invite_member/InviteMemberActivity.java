/*
 * Lists every user online on the voice server and lets the user invite one to a channel by tapping
 * a row. The channel id comes from the intent set by start, and the list is loaded when the base
 * class reports the server connected. A tap sends the chosen user a text message carrying the
 * channel id, then shows a confirmation dialog.
 */
package com.seldeto.getride.driver.talkie.ui.invite_member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.activities.TalkieActivity;
import com.seldeto.getride.driver.talkie.utils.TalkieManager;
import com.morlunk.jumble.model.IUser;

import java.util.List;

public class InviteMemberActivity extends TalkieActivity {

    /**
     * A separate key from GroupChannelActivity's; only start sets it.
     */
    public static final String EXTRA_CHANNEL_ID = "InviteMemberActivity.EXTRA_CHANNEL_ID";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;

    private OnlineUserAdapter adapter;
    private int channelId;

    public static void start(Context context, int channelId){
        Intent starter = new Intent(context, InviteMemberActivity.class);
        starter.putExtra(EXTRA_CHANNEL_ID,channelId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The id and the adapter with its tap listener are prepared before super.onCreate, so both
        // exist before any base-class setup runs.
        Intent intent = getIntent();
        channelId = intent.getIntExtra(EXTRA_CHANNEL_ID,-1);
        adapter = new OnlineUserAdapter();
        adapter.setOnClickItemListener(new OnlineUserAdapter.OnClickItemListener() {
            @Override
            public void onClick(OnlineUserAdapter.OnlineUserVH holder) {
                // The holder returns the user it was last bound to, so a recycled row reports its
                // current user.
                inviteUser(holder.getUser());
            }
        });
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_member);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.divider_option_channel));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void serverConnected() {
        super.serverConnected();
        List<IUser> allOnlineUsers = TalkieManager.getAllUserOnServer(getService());
        adapter.setItems(allOnlineUsers);
        // OnlineUserAdapter.setItems does not notify, so the redraw has to be requested here.
        adapter.notifyDataSetChanged();
    }

    private void inviteUser(IUser user){
        // Without a connected service nothing is sent, and an error is shown instead.
        if (getService() == null || !getService().isConnected()) {
            TalkieManager.showErrorConnectMumble(this);
            return;
        }
        // For channelId 7 the message is inviteGroup_7; when the extra is missing it becomes
        // inviteGroup_-1.
        String message = String.format("inviteGroup_%s",channelId);
        // The recipient is addressed by the user's session value, not by name.
        getService().getSession().sendUserTextMessage(user.getSession(), message);
        // The dialog appears right after the send call without waiting for any reply; its OK
        // button only closes it.
        showDialogAdd(user);
    }

    private void showDialogAdd(IUser user) {
        String message = String.format("%s was invited.", user.getName());

        new AlertDialog.Builder(this)
                .setTitle("ADD")
                .setMessage(message)
                .setPositiveButton(R.string.dialog_ok_button, null)
                .show();
    }
}

/*
 * Members tab of the channel screen: lists the users currently in the channel and opens the invite
 * screen for it. onCreate reads the channel id from the host activity's intent and creates the
 * adapter, which is attached to the list once the view exists. The list is filled only when the
 * base fragment reports a server connection, by asking the session for that channel's users.
 */
package com.seldeto.getride.driver.talkie.ui.group_member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.talkie.ui.TalkieBaseFragment;
import com.seldeto.getride.driver.talkie.ui.group_channel.GroupChannelActivity;
import com.seldeto.getride.driver.talkie.ui.invite_member.InviteMemberActivity;
import com.morlunk.jumble.model.IChannel;
import com.morlunk.jumble.model.IUser;

import java.util.List;

public class GroupMemberFragment extends TalkieBaseFragment {

    @BindView(R.id.btAddMember)
    Button btAddMember;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    /**
     * Released in onDestroyView, so the bound view fields are dropped along with the view.
     */
    private Unbinder unbinder;

    /**
     * Created in onCreate, not with the view, so items loaded earlier stay in the adapter when the
     * view is recreated.
     */
    private GroupMemberAdapter adapter;
    private int channelId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_member, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btAddMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInviteMember();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_option_channel));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses GroupChannelActivity's extra key, so the fragment gets a real id only when hosted
        // by that activity; otherwise it gets -1.
        channelId = getActivity().getIntent().getIntExtra(GroupChannelActivity.EXTRA_CHANNEL_ID,-1);
        adapter = new GroupMemberAdapter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void serverConnected() {
        super.serverConnected();
        IChannel channel = getService().getSession().getChannel(channelId);
        // If the session has no channel with this id, the adapter keeps whatever items it already
        // had.
        if (channel != null){
            List<? extends IUser> items = channel.getUsers();
            adapter.setItems(items);
        }
    }

    private void openInviteMember(){
        // Passes the same channel id on to the invite screen.
        InviteMemberActivity.start(getContext(),channelId);
    }
}

/*
 * Lists channels for the search screen and marks each one already stored locally. It keeps the
 * caller's list by reference. On each initData call it rebuilds its own row list, pairing every
 * channel with a flag saying whether a ChannelMumble record with the same channel id exists in the
 * default Realm, and then notifies the view. Callers change the shared list and call initData
 * again to refresh. Row taps hand the holder to the listener, which reads the channel from it.
 */
package com.seldeto.getride.driver.talkie.ui.search_channel;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.models.ChannelMumble;
import com.morlunk.jumble.model.IChannel;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ChannelVH> {

    /**
     * This is the same list object the caller holds; this adapter only reads it, in initData.
     */
    private List<IChannel> list;
    /**
     * The rows actually shown: one per channel in list, in the same order.
     */
    private List<ChannelItem> items = new ArrayList<>();
    private OnItemClick onItemClick;

    public SearchAdapter(List<IChannel> items) {
        this.list = items;
        initData();
    }

    @Override
    public ChannelVH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final ChannelVH channelVH = new ChannelVH(inflater.inflate(R.layout.item_search_channel, parent, false));
        channelVH.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(channelVH);
                }
            }
        });
        return channelVH;
    }

    @Override
    public void onBindViewHolder(ChannelVH holder, int position) {
        holder.setData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void initData() {
        items.clear();
        if (list != null) {
            // One Realm instance is opened per rebuild and closed after the loop. Only a plain
            // boolean is kept from each query, so no Realm object is used after the close.
            Realm realm = Realm.getDefaultInstance();
            for (IChannel channel : list) {
                // A channel counts as selected when any stored ChannelMumble has its id; for a
                // list of 3 channels this runs 3 queries.
                boolean selected = realm.where(ChannelMumble.class).equalTo("channelId", channel.getId()).findFirst() != null;
                items.add(new ChannelItem(channel, selected));
            }
            realm.close();
        }
        // This runs even when list is null, which leaves an empty list on screen.
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public class ChannelVH extends RecyclerView.ViewHolder {

        private IChannel channel;
        private ImageView ivChecked;
        private TextView tvName;
        private TextView tvPrivate;

        public ChannelVH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvPrivate = itemView.findViewById(R.id.tvPrivate);
            ivChecked = itemView.findViewById(R.id.ivChecked);
        }

        public void setData(ChannelItem channelItem) {
            // The channel is kept so a click handler can fetch it through getChannel after
            // binding.
            this.channel = channelItem.channel;
            tvName.setText(channel.getName());
            boolean privateChannel = isPrivateChannel(channelItem.channel.getDescription());
            tvPrivate.setVisibility(privateChannel ? View.VISIBLE : View.GONE);
            ivChecked.setVisibility(channelItem.selected ? View.VISIBLE : View.GONE);
        }

        private boolean isPrivateChannel(String description) {
            // A description such as "  Private group" trims and lowercases to "private group" and
            // matches; a null or empty description never matches.
            return !TextUtils.isEmpty(description) && description.trim().toLowerCase().startsWith("private");
        }

        public IChannel getChannel() {
            return channel;
        }
    }

    /**
     * Pairs a channel with whether it was found in local storage at the last rebuild.
     */
    public class ChannelItem {

        public IChannel channel;
        public boolean selected;

        public ChannelItem(IChannel channel, boolean selected) {
            this.channel = channel;
            this.selected = selected;
        }
    }

    public interface OnItemClick {
        void onItemClick(ChannelVH channelVH);
    }
}

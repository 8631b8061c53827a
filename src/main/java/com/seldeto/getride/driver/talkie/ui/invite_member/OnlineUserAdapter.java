package com.seldeto.getride.driver.talkie.ui.invite_member;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldeto.getride.driver.R;
import com.morlunk.jumble.model.Channel;
import com.morlunk.jumble.model.IUser;

import java.util.List;

/**
 * Each row's click handler is set once, when its holder is created, and passes that holder to the
 * listener.
 */
public class OnlineUserAdapter extends RecyclerView.Adapter<OnlineUserAdapter.OnlineUserVH> {

    /**
     * Null until setItems is called; getItemCount then returns 0.
     */
    private List<IUser> items;
    private OnClickItemListener onClickItemListener;

    @Override
    public OnlineUserVH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_online_user, parent, false);
        final OnlineUserVH holder = new OnlineUserVH(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener is set, taps are ignored.
                if (onClickItemListener != null) {
                    onClickItemListener.onClick(holder);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(OnlineUserVH holder, int position) {
        holder.setData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<IUser> items) {
        // Only stores the list; the caller must call notifyDataSetChanged for the rows to update.
        this.items = items;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public class OnlineUserVH extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvChannelName;
        private IUser user;

        public OnlineUserVH(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvChannelName = (TextView) view.findViewById(R.id.tvChannelName);
        }

        public void setData(IUser user) {
            // The user is stored so that getUser reports whoever this recycled holder currently
            // shows.
            this.user = user;
            tvName.setText(user.getName());
            Channel channel = user.getChannel();
            // A user with no channel gets an empty channel label, since setting null text clears
            // the TextView.
            tvChannelName.setText(channel == null ? null : channel.getName());
        }

        public IUser getUser() {
            return user;
        }
    }

    public interface OnClickItemListener {
        void onClick(OnlineUserAdapter.OnlineUserVH onlineUserVH);
    }
}

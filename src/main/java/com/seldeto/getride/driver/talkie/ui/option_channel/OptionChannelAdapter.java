/*
 * Feeds a RecyclerView a fixed list of four options, each made of an icon, a title and a
 * description given as resource ids. The constructor builds the list once. onCreateViewHolder
 * inflates a row and attaches a click handler that passes the holder to whatever listener is set,
 * and onBindViewHolder copies an option's resources into the row's views. Clicks made before a
 * listener is set are ignored.
 */
package com.seldeto.getride.driver.talkie.ui.option_channel;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldeto.getride.driver.R;

import java.util.ArrayList;
import java.util.List;

public class OptionChannelAdapter extends RecyclerView.Adapter<OptionChannelAdapter.OptionChannelVH> {

    /**
     * Insertion order here is both the order rows appear in and the positions the activity's
     * switch relies on.
     */
    private List<OptionChannel> items = new ArrayList<>();
    private OnClickOptionItemListener onClickOptionItemListener;

    /**
     * Rows get positions 0 to 3 in this order: search, address book, QR code, create channel.
     */
    public OptionChannelAdapter() {
        this.items.add(new OptionChannel(R.drawable.ic_ptt_add_search, R.string.find_channel, R.string.find_channel_description));
        this.items.add(new OptionChannel(R.drawable.ic_ptt_address_book, R.string.address_book, R.string.address_book_description));
        this.items.add(new OptionChannel(R.drawable.ic_ptt_add_qr, R.string.scan_qr_code, R.string.scan_qr_code_description));
        this.items.add(new OptionChannel(R.drawable.ic_ptt_add_create, R.string.create_new_channel, R.string.create_new_channel_description));
    }

    @Override
    public OptionChannelVH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final OptionChannelVH holder = new OptionChannelVH(inflater.inflate(R.layout.item_option_channel, parent, false));
        // The handler is attached once per holder rather than on every bind. It passes the holder
        // itself, so the receiver reads the holder's current adapter position at click time rather
        // than a position captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after rows already
                // exist still receives clicks.
                if (onClickOptionItemListener != null) {
                    onClickOptionItemListener.onClick(holder);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(OptionChannelVH holder, int position) {
        holder.setData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnClickOptionItemListener(OnClickOptionItemListener onClickOptionItemListener) {
        this.onClickOptionItemListener = onClickOptionItemListener;
    }

    public class OptionChannelVH extends RecyclerView.ViewHolder {

        private ImageView ivIcon;
        private TextView tvTitle;
        private TextView tvDescription;

        public OptionChannelVH(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDescription = itemView.findViewById(R.id.tvDescription);
        }

        /**
         * The stored values are resource ids, so setImageResource and setText(int) resolve them
         * against the app's resources.
         */
        private void setData(OptionChannel optionChannel) {
            ivIcon.setImageResource(optionChannel.icon);
            tvTitle.setText(optionChannel.title);
            tvDescription.setText(optionChannel.description);
        }
    }

    /**
     * Holds three resource ids in public fields, which the view holder reads directly.
     */
    public class OptionChannel {
        public int icon;
        public int title;
        public int description;

        public OptionChannel(int icon, int title, int description) {
            this.icon = icon;
            this.title = title;
            this.description = description;
        }
    }

    public interface OnClickOptionItemListener {
        void onClick(OptionChannelVH optionChannelVH);
    }
}

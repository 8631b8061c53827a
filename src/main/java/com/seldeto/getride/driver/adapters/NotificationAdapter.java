/*
 * Binds notifications to RecyclerView rows. It supports swipe-to-delete with undo through
 * removeItem and restoreItem, which change the shared list in place and notify only the affected
 * row. Taps on the foreground layer reach the listener with the row's current adapter position.
 */
package com.seldeto.getride.driver.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.models.Notification;
import com.seldeto.getride.driver.utils.AppUtils;

import java.util.List;

/**
 * Notification list. Each row has a background (shown while the row is swiped away) under a
 * foreground with the title, text and time; unread rows have a bold title. The adapter shares the
 * caller's list.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolderItem> {

    private List<Notification> data;
    private Context context;
    private NotificationAdapterListener listener;

    public NotificationAdapter(List<Notification> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setListener(NotificationAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolderItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false);
        final ViewHolderItem holder = new ViewHolderItem(view);
        // The click listener is on the foreground layer, not on the whole row, so only the visible
        // content reacts to taps.
        holder.viewForeground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is tapped; NO_POSITION means the row is being
                // removed, for example during a swipe.
                if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onItemSelected(holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolderItem holder, int position) {
        Notification notification = data.get(position);
        holder.tvTitle.setText(notification.getSubject());
        // The typeface is set on every bind because a recycled row may still be bold from an
        // unread item.
        holder.tvTitle.setTypeface(null, notification.is_read() ? Typeface.NORMAL : Typeface.BOLD);
        // Content is parsed as HTML. A null content becomes empty text, so a recycled row does not
        // keep stale text.
        holder.tvContent.setText(notification.getContent() != null ? AppUtils.getInstance().fromHtml(notification.getContent()) : "");
        holder.tvTime.setText(notification.getCreated_at());
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Empties the shared list, so the caller's list is emptied too.
     */
    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * position must be a valid index of the shared list. The removed item is not returned, so a
     * caller that wants undo must read it first.
     */
    public void removeItem(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Puts a removed item back at its old position.
     */
    public void restoreItem(Notification item, int position) {
        // Accepts any position from 0 up to the current size. Restoring in the reverse order of
        // removal puts several items back where they were.
        data.add(position, item);
        notifyItemInserted(position);
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder {
        /**
         * Public so that code outside the adapter can reach both layers of the row.
         */
        public RelativeLayout viewBackground, viewForeground;
        TextView tvTitle, tvContent, tvTime;

        public ViewHolderItem(View itemView) {
            super(itemView);
            viewBackground = itemView.findViewById(R.id.view_background);
            viewForeground = itemView.findViewById(R.id.view_foreground);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    public interface NotificationAdapterListener {
        void onItemSelected(int position);

        void onDeleteItem(int position);
    }
}

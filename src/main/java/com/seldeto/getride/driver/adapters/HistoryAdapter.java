/*
 * Binds a mixed list of History items to a RecyclerView. Each item is drawn as a month header or a
 * delivery row, chosen by its runtime type. Taps on delivery rows go to an optional listener as
 * adapter positions. The list is held by reference, so any change the caller makes only shows
 * after a notify call.
 */
package com.seldeto.getride.driver.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.models.DeliveryHistory;
import com.seldeto.getride.driver.models.History;
import com.seldeto.getride.driver.models.HistoryHeader;
import com.seldeto.getride.driver.utils.CalendarUtils;
import com.seldeto.getride.driver.utils.Constants;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Pick-up history list: month header rows (HistoryHeader) and delivery rows (DeliveryHistory) in
 * the order of the caller's list, which this adapter shares.
 */
public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; the only rule
     * is that the two values differ.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_DELIVERY = 1;

    private List<History> data;
    private Context context;
    private HistoryAdapterListener listener;
    /**
     * Local date and time of the delivery, shown on its row.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US);

    public HistoryAdapter(List<History> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setListener(HistoryAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Empties the shared list, so the caller's list is emptied too.
     */
    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a HistoryHeader counts as a delivery, and onBindViewHolder later
        // casts it to DeliveryHistory.
        return data.get(position) instanceof HistoryHeader ? TYPE_HEADER : TYPE_DELIVERY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.item_history_header, parent, false));
        }
        // Only delivery rows get a click listener, so taps on header rows do nothing.
        final DeliveryViewHolder holder = new DeliveryViewHolder(inflater.inflate(R.layout.item_history, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is tapped rather than kept from binding, so it
                // stays correct after inserts or removals. NO_POSITION covers a row that is being
                // removed or is waiting for layout.
                if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onItemHistoryClick(holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch follows the holder's class, which comes from the view type of the same item,
        // so the casts below match the item.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).tvMonth.setText(((HistoryHeader) data.get(position)).getName());
        } else {
            ((DeliveryViewHolder) holder).setData((DeliveryHistory) data.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here.
        return data == null ? 0 : data.size();
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvMonth;

        HeaderViewHolder(View itemView) {
            super(itemView);
            tvMonth = itemView.findViewById(R.id.tv_month);
        }
    }

    class DeliveryViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate, tvPickUp, tvDropOff, tvFare, tvStatus;

        DeliveryViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvPickUp = itemView.findViewById(R.id.tv_pick_up);
            tvDropOff = itemView.findViewById(R.id.tv_drop_off);
            tvFare = itemView.findViewById(R.id.tv_fare);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }

        void setData(DeliveryHistory delivery) {
            // The stored creation time is in GMT and is shifted to the device's time zone before
            // formatting. The US locale keeps month names and AM/PM in English whatever the device
            // language is.
            tvDate.setText(timeFormat.format(CalendarUtils.gmt00CalendarToCurrentTimeZone(delivery.getCreateAt()).getTime()));
            tvPickUp.setText(delivery.getPickUpAddress());
            // A rental order has no drop-off; its package title is shown instead.
            if (delivery.getRentalPackage() != null) {
                tvDropOff.setText(delivery.getRentalPackage().getTitle());
            } else {
                tvDropOff.setText(delivery.getDropOffAddress());
            }
            // A missing final fare shows as "-", followed by the currency label.
            String fare = delivery.getFinalFare() != null ? String.valueOf(delivery.getFinalFare()) : "-";
            tvFare.setText(fare + " " + context.getString(R.string.deal_mmk));
            // Only the completed and incompleted statuses get a label. Any other status empties
            // the field, which also clears text left over from a recycled row.
            if (Constants.STATUS_COMPLETED.equals(delivery.getDeliveryStatus())) {
                tvStatus.setText(R.string.history_status_completed);
            } else if (Constants.STATUS_INCOMPLETED.equals(delivery.getDeliveryStatus())) {
                tvStatus.setText(R.string.history_status_incompleted);
            } else {
                tvStatus.setText("");
            }
        }
    }

    /**
     * The position passed is the adapter position, which indexes the shared list including the
     * header rows.
     */
    public interface HistoryAdapterListener {
        void onItemHistoryClick(int position);
    }
}

/*
 * Lists channel members in a RecyclerView, one row per user showing only the name. setItems
 * replaces the whole list and redraws every row.
 */
package com.seldeto.getride.driver.talkie.ui.group_member;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldeto.getride.driver.R;
import com.morlunk.jumble.model.IUser;

import java.util.List;

public class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.GroupMemberVH> {

    /**
     * The caller's list is kept by reference; null counts as empty, because getItemCount then
     * returns 0.
     */
    private List<? extends IUser> items;

    @Override
    public GroupMemberVH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_group_member, parent, false);
        return new GroupMemberVH(view);
    }

    @Override
    public void onBindViewHolder(GroupMemberVH holder, int position) {
        holder.setData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public void setItems(List<? extends IUser> items) {
        this.items = items;
        // Full refresh only; later changes to the held list are not reported to the RecyclerView
        // unless setItems is called again.
        notifyDataSetChanged();
    }

    public class GroupMemberVH extends RecyclerView.ViewHolder {
        private TextView tvName;

        public GroupMemberVH(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
        }

        public void setData(IUser user) {
            tvName.setText(user.getName());
        }
    }
}

/*
 * Shows one scrolling list that mixes section headers, voice channels and contacts, each with its
 * own row layout. setChannels, setContacts and refreshData all rebuild the whole list through
 * init: a "Group" header, every channel, a "Contact" header, then every still-valid contact paired
 * with an online flag looked up in Realm. Each row is an ItemType whose type picks the view holder
 * and whose object array carries what that holder's setData needs. Row clicks, long clicks, the
 * connect button and the avatar are wired once per holder and forwarded with the holder to the
 * OnItemClickListener, which reads the bound channel or contact from it.
 */
package com.seldeto.getride.driver.talkie.ui.channel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.models.ChannelMumble;
import com.seldeto.getride.driver.models.Contact;
import com.seldeto.getride.driver.models.UserOnline;
import com.seldeto.getride.driver.talkie.connect.TalkieSettings;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_SESSION = 0;
    private static final int TYPE_CONTACT = 1;
    /**
     * These values double as RecyclerView view types: they are stored in ItemType.type and
     * returned by getItemViewType.
     */
    private static final int TYPE_CHANEL = 2;

    private List<ItemType> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Read while binding channels to mark the one whose id matches the current channel.
     */
    private TalkieSettings mSettings;

    /**
     * The last lists handed in are kept, so setting one list does not drop the other when init
     * rebuilds.
     */
    private List<Contact> contacts;
    private List<ChannelMumble> channels;

    public ChannelAdapter(Context context) {
        mSettings = TalkieSettings.getInstance(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_CONTACT:
                ContactVH contactVH = new ContactVH(inflater.inflate(R.layout.item_talk_contact, parent, false));
                contactVH.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onContactClick(contactVH);
                        }
                    }
                });

                contactVH.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemClickListener != null) {
                            // Returning the listener's result lets it decide whether the long
                            // press is consumed; with no listener the press is left unhandled.
                            return onItemClickListener.onLongClickDeleteContact(contactVH);
                        }
                        return false;
                    }
                });
                return contactVH;
            case TYPE_CHANEL:
                ChannelVH channelVH = new ChannelVH(inflater.inflate(R.layout.item_talk_channel, parent, false));
                channelVH.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onChannelClick(channelVH);
                        }
                    }
                });
                channelVH.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemClickListener != null) {
                            return onItemClickListener.onLongClickDeleteChannel(channelVH);
                        }
                        return false;
                    }
                });

                // The connect button and the avatar get their own callbacks, separate from the row
                // click registered above.
                channelVH.btnConnect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onConnectChannel(channelVH);
                        }
                    }
                });

                channelVH.ivAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onOpenGroupChannel(channelVH);
                        }
                    }
                });
                return channelVH;
            case TYPE_SESSION:
            // Any view type other than contact or channel falls back to the header layout.
            default:
                return new SessionVH(inflater.inflate(R.layout.item_talk_session, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts follow the shape init builds: headers hold [String], contacts hold [Contact,
        // Boolean online] and channels hold [ChannelMumble].
        if (holder instanceof SessionVH) {
            SessionVH sessionVH = (SessionVH) holder;
            sessionVH.setData((String) items.get(position).object[0]);
        } else if (holder instanceof ContactVH) {
            ContactVH contactVH = (ContactVH) holder;
            contactVH.setData((Contact) items.get(position).object[0], (Boolean) items.get(position).object[1]);
        } else if (holder instanceof ChannelVH) {
            ChannelVH channelVH = (ChannelVH) holder;
            channelVH.setData((ChannelMumble) items.get(position).object[0]);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    /**
     * Both headers are always added, even when the lists are null or empty, so the list has at
     * least two rows. For example, two channels and three valid contacts give 1 + 2 + 1 + 3 = 7
     * rows.
     */
    private void init() {
        items.clear();
        items.add(new ItemType(TYPE_SESSION, "Group"));
        if (channels != null && channels.size() > 0) {
            for (int i = 0; i < channels.size(); i++) {
                items.add(new ItemType(TYPE_CHANEL, channels.get(i)));
            }
        }

        items.add(new ItemType(TYPE_SESSION, "Contact"));
        if (contacts != null && contacts.size() > 0) {
            Realm realm = Realm.getDefaultInstance();
            for (int i = 0; i < contacts.size(); i++) {
                Contact contact = contacts.get(i);
                // Null contacts and Realm contacts that are no longer valid are skipped, so there
                // can be fewer contact rows than contacts.size().
                if (contact != null && contact.isValid()) {
                    // Online users are keyed by the phone with every plus sign removed; for
                    // example, "+123" is looked up as "123".
                    String phone = contact.getPhone().replace("+", "");
                    UserOnline userOnline = realm.where(UserOnline.class).equalTo("name", phone).findFirst();
                    // Only the boolean from the lookup is kept, so closing this Realm below leaves
                    // no row pointing at a UserOnline.
                    items.add(new ItemType(TYPE_CONTACT, contacts.get(i), userOnline != null));
                }
            }
            realm.close();
        }
        notifyDataSetChanged();
    }

    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
        init();
    }

    public void setChannels(List<ChannelMumble> channels) {
        this.channels = channels;
        init();
    }

    /**
     * Re-runs the rebuild with the stored lists, so a change in online status or in the current
     * channel shows without new data.
     */
    public void refreshData() {
        init();
    }


    public class ItemType {
        public int type;
        public Object[] object;

        /**
         * The varargs keep every argument in the order given, and onBindViewHolder reads them by
         * that position.
         */
        public ItemType(int type, Object... object) {
            this.type = type;
            this.object = object;
        }
    }

    public class SessionVH extends RecyclerView.ViewHolder {
        private TextView tv;

        public SessionVH(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tvName);
        }

        public void setData(String content) {
            tv.setText(content);
        }
    }

    public class ChannelVH extends RecyclerView.ViewHolder {
        private TextView tvChannel;
        private ChannelMumble channelMumble;
        private ImageButton btnConnect;
        private ImageView ivAvatar;

        public ChannelVH(View itemView) {
            super(itemView);
            tvChannel = itemView.findViewById(R.id.tvName);
            btnConnect = itemView.findViewById(R.id.btnConnect);
            ivAvatar = itemView.findViewById(R.id.imgAvatar);
        }

        public void setData(ChannelMumble channel) {
            this.channelMumble = channel;
            // The views are updated only while the Realm object is still valid; otherwise the
            // holder keeps what it last showed.
            if (this.channelMumble.isValid()) {
                tvChannel.setText(channel.getName());
                // The button's selected state marks the channel that the settings record as
                // current.
                btnConnect.setSelected(channel.getChannelId() == mSettings.getChannelCurrentId());
            }
        }

        public ChannelMumble getChannel() {
            return channelMumble;
        }
    }

    public class ContactVH extends RecyclerView.ViewHolder {
        private TextView tvName, tvPhone;
        private ImageView ivStatus;
        private Contact contact;

        public ContactVH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvPhone = itemView.findViewById(R.id.tvPhone);
            ivStatus = itemView.findViewById(R.id.ivStatus);
        }

        public void setData(Contact contact, boolean isOnline) {
            this.contact = contact;
            if (contact.isValid()) {
                tvName.setText(contact.getName());
                tvPhone.setText(contact.getPhone());
                // The status icon's selected state shows the online flag computed in init.
                ivStatus.setSelected(isOnline);
            }
        }

        public Contact getContact() {
            return contact;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Every callback receives the holder rather than a position; the receiver reads getChannel or
     * getContact from it.
     */
    public interface OnItemClickListener {
        void onChannelClick(ChannelVH channelVH);

        void onContactClick(ContactVH contactVH);

        boolean onLongClickDeleteChannel(ChannelVH channelVH);

        boolean onLongClickDeleteContact(ContactVH contactVH);

        void onConnectChannel(ChannelVH channelVH);

        void onOpenGroupChannel(ChannelVH channelVH);
    }
}

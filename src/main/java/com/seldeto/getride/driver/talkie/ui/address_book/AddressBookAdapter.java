/*
 * Builds a list of phone-book rows and shows each with a name, a number and a radio button; a row
 * is marked selected when a stored Contact already has the same phone number. setPhoneContact
 * looks up every phone in Realm and wraps the result in an ItemPhone held in items.
 * onBindViewHolder copies one wrapper into an AddressBookVH. A row click hands the holder to the
 * registered listener, which reads the bound ItemPhone through getItemPhone.
 */
package com.seldeto.getride.driver.talkie.ui.address_book;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.models.Contact;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class AddressBookAdapter extends RecyclerView.Adapter<AddressBookAdapter.AddressBookVH> {

    /**
     * Rebuilt in place by setPhoneContact; position i holds the wrapper for the i-th phone passed
     * in, so row order matches the caller's list order.
     */
    private List<ItemPhone> items = new ArrayList<>();
    private OnItemAddressBookListener onItemAddressBookListener;

    public AddressBookAdapter(List<PhoneContact> phones) {
        setPhoneContact(phones);
    }

    @Override
    public AddressBookVH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AddressBookVH addressBookVH = new AddressBookVH(inflater.inflate(R.layout.item_address_book, parent, false));
        // The click listener is attached once per created holder, not on each bind. It reports the
        // holder itself, so the receiver gets whichever item was last bound to that recycled view.
        addressBookVH.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemAddressBookListener != null) {
                    onItemAddressBookListener.onClick(addressBookVH);
                }
            }
        });
        return addressBookVH;
    }

    @Override
    public void onBindViewHolder(AddressBookVH holder, int position) {
        holder.setData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Clears the rows and rebuilds one row per phone, with one Realm query each. A phone found in
     * Contact gets isSelected true and that contact's id; otherwise it gets false and -1.
     * Duplicate phones give duplicate rows.
     */
    public void setPhoneContact(List<PhoneContact> list) {
        items.clear();
        Realm realm = Realm.getDefaultInstance();
        for (PhoneContact phone : list) {
            Contact contact = realm.where(Contact.class).equalTo("phone", phone.phone)
                    .findFirst();
            boolean isSelected = (contact != null);
            // The id is copied out as an int while the Realm is still open, so no row keeps a live
            // Realm object after the close below.
            ItemPhone item = new ItemPhone(phone, isSelected, (contact == null ? -1: contact.getId()));
            items.add(item);
        }
        realm.close();
    }

    public class AddressBookVH extends RecyclerView.ViewHolder {

        private TextView tvName, tvPhone;
        private RadioButton radioButton;
        private PhoneContact phoneContact;
        private ItemPhone itemPhone;

        public AddressBookVH(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            tvPhone = itemView.findViewById(R.id.tvPhone);
            radioButton = itemView.findViewById(R.id.rbSelected);
        }

        public void setData(ItemPhone itemPhone) {
            this.itemPhone = itemPhone;
            this.phoneContact = itemPhone.phoneContact;
            tvName.setText(this.phoneContact.name);
            tvPhone.setText(this.phoneContact.phone);
            radioButton.setChecked(itemPhone.isSelected);
        }

        public ItemPhone getItemPhone() {
            return itemPhone;
        }
    }

    public class ItemPhone{
        public PhoneContact phoneContact;
        public boolean isSelected;
        /**
         * Id of the matching stored Contact, or -1 when no stored contact has this phone.
         */
        public int idContact;

        public ItemPhone(PhoneContact phoneContact, boolean isSelected, int idContact) {
            this.phoneContact = phoneContact;
            this.isSelected = isSelected;
            this.idContact = idContact;
        }
    }

    public void setOnItemAddressBookListener(OnItemAddressBookListener onItemAddressBookListener) {
        this.onItemAddressBookListener = onItemAddressBookListener;
    }

    public interface OnItemAddressBookListener {
        void onClick(AddressBookVH addressBookVH);
    }
}

/*
 * Tests the address book screen against a fake contacts provider registered under
 * ContactsContract.AUTHORITY, so the activity reads fixed rows instead of the phone's contacts.
 * After TalkieWorld logs in, openAddressBook goes from Main's talk tab through the channel options
 * to the address book. The test checks which rows are shown, how their numbers are normalised and
 * which rows are marked. Each tap is then checked in three places: the row's radio button, the
 * Contact rows in Realm and the server's contacts_favorite list.
 */
package com.seldeto.getride.driver.talkie;

import static com.seldeto.getride.driver.talkie.TalkieWorld.WAIT;
import static com.seldeto.getride.driver.talkie.TalkieWorld.row;
import static com.seldeto.getride.driver.talkie.TalkieWorld.rowAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.models.Contact;
import com.seldeto.getride.driver.talkie.ui.address_book.AddressBookActivity;
import com.seldeto.getride.driver.talkie.ui.option_channel.OptionChannelActivity;

import java.util.Arrays;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The address book lists the phone's contacts that have numbers, marking those already
 * talkie contacts; a tap adds one to the server's contacts or removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {

    /**
     * The phone's contacts as the system's contacts provider gives them to the queries the address
     * book makes: the contacts, then the numbers of one contact.
     */
    public static class PhoneContacts extends ContentProvider {

        /**
         * Each row holds an id, a display name and HAS_PHONE_NUMBER; the third contact has no
         * number, which is why the list is expected to hold two rows.
         */
        private static final Object[][] CONTACTS = {
                {"1", "Hla Hla", 1}, {"2", "Su Su", 1}, {"3", "No Number", 0}};
        /**
         * Numbers are keyed by contact id and written with spaces, a plus sign or a 00 prefix. The
         * test expects digits only: "+95 9 8765 4321" shows as 95987654321 and "0095 9 4500 01111"
         * as 959450001111.
         */
        private static final Object[][] NUMBERS = {{"1", "+95 9 8765 4321"}, {"2", "0095 9 4500 01111"}};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The contacts query is recognised by its URI alone; projection, selection and sort
            // order are ignored, and every contact row is returned.
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
                for (Object[] contact : CONTACTS) {
                    cursor.addRow(contact);
                }
                return cursor;
            }
            // Any other URI must be the per-contact phone query; these asserts fail the test if
            // the address book asks any other way.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, uri);
            assertEquals(ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", selection);
            for (Object[] number : NUMBERS) {
                // Returns only numbers whose contact id equals the first selection argument, so an
                // unknown id gives an empty cursor.
                if (number[0].equals(selectionArgs[0])) {
                    cursor.addRow(new Object[]{number[1]});
                }
            }
            return cursor;
        }

        /**
         * Type lookups and writes do nothing and report no change.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * A Realm on the test thread, used to read the Contact rows the screen stores.
     */
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        TalkieWorld.login();
        // The fake provider is registered before openAddressBook builds the activity, so the
        // screen's first queries already reach it.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        realm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        if (realm != null) {
            // Closed so this Realm instance does not outlive the test.
            realm.close();
        }
        TestSupport.stopBackend();
    }

    @Test
    public void eachTapAddsOrRemovesATalkieContact() throws Exception {
        RecyclerView list = openAddressBook().findViewById(R.id.rvContact);
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2, WAIT));
        assertEquals("95987654321", phone(row(list, "Hla Hla")));
        // The first contact starts selected because its number is already a saved talkie contact;
        // the second does not.
        assertTrue(selected(row(list, "Hla Hla")));
        assertEquals("959450001111", phone(row(list, "Su Su")));
        assertFalse(selected(row(list, "Su Su")));

        // Tapping an unselected row adds the contact; the test waits for the radio button, then
        // finds the contact in Realm by its normalised number.
        row(list, "Su Su").itemView.performClick();
        assertTrue(TestSupport.idleUntil(() -> selected(row(list, "Su Su")), WAIT));
        assertEquals("Su Su", realm.where(Contact.class).equalTo("phone", "959450001111").findFirst().getName());

        // Tapping a selected row removes that contact from Realm and from the server.
        row(list, "Hla Hla").itemView.performClick();
        assertTrue(TestSupport.idleUntil(() -> !selected(row(list, "Hla Hla")), WAIT));
        assertNull(realm.where(Contact.class).equalTo("phone", "95987654321").findFirst());
        // In this order, the server list keeps its other saved contact, gains the new number and
        // has lost the removed one.
        assertEquals(Arrays.asList("95911122233", "959450001111"),
                TalkieWorld.values(TalkieWorld.serverList("contacts_favorite"), "phone_number"));
    }

    /** Main's talk tab (which loads the saved talkie contacts), its options, the address book. */
    private static AddressBookActivity openAddressBook() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TalkieWorld.openTalkieTab(main);
        row(TalkieWorld.favourites(main), "Hla Hla");
        TalkieWorld.content(main).getView().findViewById(R.id.btnOptionChannel).performClick();
        OptionChannelActivity options = TestSupport.follow(OptionChannelActivity.class, WAIT);
        // The second entry in the channel options opens the address book.
        rowAt(options.findViewById(R.id.rvOptionChannel), 1).itemView.performClick();
        return TestSupport.follow(AddressBookActivity.class, WAIT);
    }

    /**
     * Reads the number as the row displays it, after normalising.
     */
    private static String phone(RecyclerView.ViewHolder row) {
        return ((TextView) row.itemView.findViewById(R.id.tvPhone)).getText().toString();
    }

    private static boolean selected(RecyclerView.ViewHolder row) {
        return ((RadioButton) row.itemView.findViewById(R.id.rbSelected)).isChecked();
    }
}

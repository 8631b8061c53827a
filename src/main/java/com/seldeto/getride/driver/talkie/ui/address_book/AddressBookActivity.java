/*
 * Lists the device's phone contacts so the driver can add a number to or remove it from the
 * server-side talkie contact list. A background task reads every contact with a phone number,
 * normalizes each number, sorts the rows by name and hands them to the adapter. Tapping a row
 * calls the create or delete endpoint depending on whether that row is selected, with a blocking
 * progress dialog shown during the request. Successful responses update the local Realm copy of
 * the contacts, then the adapter is refreshed so it can redraw the selection.
 */
package com.seldeto.getride.driver.talkie.ui.address_book;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldeto.getride.driver.DriverApp;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.activities.TalkieActivity;
import com.seldeto.getride.driver.models.Contact;
import com.seldeto.getride.driver.rest.UtilsRest;
import com.seldeto.getride.driver.talkie.utils.TalkieManager;
import com.seldeto.getride.driver.utils.AppUtils;
import com.seldeto.getride.driver.utils.CommonAlertDialog;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressBookActivity extends TalkieActivity
{
    @BindView( R.id.toolbar ) Toolbar toolbar;
    @BindView( R.id.rvContact ) RecyclerView recyclerView;


    /**
     * Holds the same list instance as items, so filling items and notifying the adapter is enough
     * to show new rows.
     */
    private AddressBookAdapter adapter;
    private List< PhoneContact > items;
    /**
     * Full-screen translucent, non-cancelable dialog that blocks input while a create or delete
     * request is in flight.
     */
    private Dialog mDialogProgressLoading;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState )
    {
        // The list and adapter are built before super.onCreate, so they already exist when the
        // base class runs its setup.
        items = new ArrayList<>();

        adapter = new AddressBookAdapter( items );
        adapter.setOnItemAddressBookListener( new AddressBookAdapter.OnItemAddressBookListener()
        {
            @Override
            public void onClick( AddressBookAdapter.AddressBookVH holder )
            {
                AddressBookAdapter.ItemPhone itemPhone = holder.getItemPhone();

                // A selected row already has a server contact, so tapping it deletes that contact
                // by id; an unselected row creates one from its name and number.
                if ( itemPhone.isSelected )
                    deleteContact( itemPhone.idContact );
                else
                    createContact( itemPhone.phoneContact );
            }
        } );

        super.onCreate( savedInstanceState );

        setContentView( R.layout.activity_address_book );
        // Binds the toolbar and RecyclerView fields from the layout, so it must follow
        // setContentView and come before any use of those fields.
        ButterKnife.bind( this );

        initProgressDialogLoading();

        toolbar.setNavigationOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                finish();
            }
        } );
        // The done item only finishes the activity, as the back arrow does; each add or delete has
        // already been sent by the time it is tapped.
        toolbar.inflateMenu( R.menu.menu_done );
        toolbar.setOnMenuItemClickListener( new Toolbar.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick( MenuItem item )
            {
                if ( item.getItemId() == R.id.menu_done )
                {
                    done();
                    return true;
                }

                return false;
            }
        } );


        recyclerView.setLayoutManager( new LinearLayoutManager( this ) );
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration( this,
                DividerItemDecoration.VERTICAL );
        // Each row is separated by a vertical divider drawn with the channel-option divider
        // drawable.
        dividerItemDecoration.setDrawable( ContextCompat.getDrawable( this, R.drawable.divider_option_channel ) );
        recyclerView.addItemDecoration( dividerItemDecoration );


        recyclerView.setAdapter( adapter );

        // Contacts load off the main thread; until the task finishes, the list shows no rows.
        new GetContactTask().execute();
    }

    private void initProgressDialogLoading()
    {
        mDialogProgressLoading = new Dialog( this, android.R.style.Theme_Translucent );
        mDialogProgressLoading.requestWindowFeature( Window.FEATURE_NO_TITLE );
        mDialogProgressLoading.setContentView( R.layout.dialog_progress );
        mDialogProgressLoading.setCancelable( false );
    }

    private void done()
    {
        finish();
    }

    /**
     * Reads the device contacts on a background thread and returns one PhoneContact per phone
     * number, sorted by name.
     */
    public class GetContactTask extends AsyncTask< Void, Void, List< PhoneContact > >
    {
        @Override
        protected List< PhoneContact > doInBackground( Void... voids )
        {
            List< PhoneContact > contacts = new ArrayList< PhoneContact >();

            ContentResolver cr = getContentResolver();
            // Null projection and selection return every column for every contact.
            Cursor cur = cr.query( ContactsContract.Contacts.CONTENT_URI, null, null,
                    null, null );
            // A null cursor counts as zero rows, so the loop is skipped and only the empty list is
            // sorted and returned.
            if ( ( cur != null ? cur.getCount() : 0 ) > 0 )
            {
                while ( cur != null && cur.moveToNext() )
                {
                    String id = cur.getString(
                            cur.getColumnIndex( ContactsContract.Contacts._ID ) );
                    String name = cur.getString(
                            cur.getColumnIndex( ContactsContract.Contacts.DISPLAY_NAME ) );

                    // Contacts with no phone number are skipped without a second query.
                    if ( cur.getInt( cur.getColumnIndex(
                            ContactsContract.Contacts.HAS_PHONE_NUMBER ) ) > 0 )
                    {
                        // One extra query per contact fetches all of that contact's phone rows by
                        // CONTACT_ID.
                        Cursor pCur = cr.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                new String[] { id }, null );
                        while ( pCur != null && pCur.moveToNext() )
                        {
                            String phoneNo = pCur.getString( pCur.getColumnIndex(
                                    ContactsContract.CommonDataKinds.Phone.NUMBER ) );

                            // Each number is passed through AppUtils.getPhoneWithCountryCode and
                            // then AppUtils.getPhone before it is stored.
                            phoneNo = AppUtils.getPhoneWithCountryCode( AddressBookActivity.this, phoneNo );
                            phoneNo = AppUtils.getPhone( phoneNo );

                            // A contact with two numbers produces two rows with the same name.
                            contacts.add( new PhoneContact( name, phoneNo ) );
                        }
                        if ( pCur != null )
                            pCur.close();
                    }
                }
            }
            if ( cur != null )
                cur.close();


            // Sorting ignores case, so "alice" and "Bob" sort as alice then Bob.
            Collections.sort( contacts, new Comparator< PhoneContact >()
            {
                @Override
                public int compare( PhoneContact o1, PhoneContact o2 )
                {
                    return o1.name.compareToIgnoreCase( o2.name );
                }
            } );
            return contacts;
        }

        @Override
        protected void onPostExecute( List< PhoneContact > phoneContacts )
        {
            super.onPostExecute( phoneContacts );

            // The list is cleared in place rather than replaced, keeping the adapter's reference
            // valid.
            items.clear();

            if ( phoneContacts != null )
                items.addAll( phoneContacts );

            adapter.setPhoneContact( items );
            adapter.notifyDataSetChanged();
        }
    }

    private void createContact( PhoneContact phoneContact )
    {
        // A row without a PhoneContact is ignored, and no request or dialog is shown.
        if ( phoneContact == null )
            return;

        showDialogLoading( this );

        Map< String, String > params = new HashMap<>();
        // Sends the display name and the normalized number under the name and phone_number keys.
        params.put( "name", phoneContact.name );
        params.put( "phone_number", phoneContact.phone );

        UtilsRest.getInterfaceService( this ).createContact( DriverApp.getInstance().getAccessToken(), params ).enqueue( new Callback< Contact >()
        {
            @Override
            public void onResponse( @NonNull Call< Contact > call, @NonNull Response< Contact > response )
            {
                // The loading dialog is hidden before any outcome is handled, so it never stays up
                // after a response.
                hideDialogLoading( AddressBookActivity.this );

                if ( response.isSuccessful() )
                {
                    final Contact contact = response.body();
                    // A successful response with an empty body leaves the local database and the
                    // list unchanged.
                    if ( contact == null )
                        return;

                    addContactToDatabase( contact );
                } else
                {
                    // A 401 means the access token was rejected: invalidToken is called and the
                    // screen closes.
                    if ( response.code() == 401 )
                    {
                        AppUtils.getInstance().invalidToken( AddressBookActivity.this );
                        finish();
                    } else
                    {
                        final ResponseBody errorBody = response.errorBody();
                        // Any other failing status code is shown from the server's error body.
                        TalkieManager.showErrorApi( AddressBookActivity.this, errorBody );
                    }
                }
            }

            @Override
            public void onFailure( @NonNull Call< Contact > call, @NonNull Throwable error )
            {
                // Network or conversion failures show a cancelable alert with the add-contact
                // error text.
                hideDialogLoading( AddressBookActivity.this );

                new CommonAlertDialog.Builder( AddressBookActivity.this )
                        .setMessage( getResources().getString( R.string.error_add_contact ) )
                        .isCancellable( true )
                        .setBackgroundColor( ContextCompat.getColor( AddressBookActivity.this, R.color.colorAccent ) )
                        .build();
            }
        } );
    }

    private void deleteContact( int idContact )
    {
        showDialogLoading( this );

        // idContact is captured by the callback and reused to delete the matching local record
        // once the server confirms.
        UtilsRest.getInterfaceService( this ).deleteContact( DriverApp.getInstance().getAccessToken(), idContact ).enqueue( new Callback< ResponseBody >()
        {
            @Override
            public void onResponse( @NonNull Call< ResponseBody > call, @NonNull Response< ResponseBody > response )
            {
                hideDialogLoading( AddressBookActivity.this );

                if ( response.isSuccessful() )
                {
                    // The local record is removed only after the server deletion succeeds, so a
                    // failed call leaves both copies in place.
                    deleteDatabaseContact( idContact );
                } else
                {
                    if ( response.code() == 401 )
                    {
                        AppUtils.getInstance().invalidToken( AddressBookActivity.this );
                        finish();
                    } else
                    {
                        final ResponseBody errorBody = response.errorBody();
                        TalkieManager.showErrorApi( AddressBookActivity.this, errorBody );
                    }
                }
            }

            @Override
            public void onFailure( @NonNull Call< ResponseBody > call, @NonNull Throwable error )
            {
                hideDialogLoading( AddressBookActivity.this );
                // Network or conversion failures show a cancelable alert with the delete-contact
                // error text.
                new CommonAlertDialog.Builder( AddressBookActivity.this )
                        .setMessage( getResources().getString( R.string.error_delete_contact ) )
                        .isCancellable( true )
                        .setBackgroundColor( ContextCompat.getColor( AddressBookActivity.this, R.color.colorAccent ) )
                        .build();
            }
        } );
    }

    private void addContactToDatabase( Contact contact )
    {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // copyToRealmOrUpdate inserts the contact, or overwrites the stored one with the same
        // primary key, inside one transaction.
        realm.copyToRealmOrUpdate( contact );
        realm.commitTransaction();
        realm.close();

        // The same items list is passed back and the adapter notified, so rows are redrawn with
        // the new local contact data.
        adapter.setPhoneContact( items );
        adapter.notifyDataSetChanged();
    }

    private void deleteDatabaseContact( int idContact )
    {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        // Looks up by the id field; if no record matches, the transaction commits with no change.
        final Contact contact = realm.where( Contact.class ).equalTo( "id", idContact ).findFirst();
        if ( contact != null && contact.isValid() )
            contact.deleteFromRealm();

        realm.commitTransaction();
        realm.close();

        adapter.setPhoneContact( items );
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the dialog only if it is not already showing, so overlapping calls do not stack
     * dialogs.
     */
    private void showDialogLoading( Activity activity )
    {
        if ( mDialogProgressLoading != null && !mDialogProgressLoading.isShowing() && activity != null )
            mDialogProgressLoading.show();
    }

    /**
     * Hides the dialog only if it is showing, so callbacks that fire after it is gone do nothing.
     */
    private void hideDialogLoading( Activity activity )
    {
        if ( mDialogProgressLoading != null && mDialogProgressLoading.isShowing() && activity != null )
            mDialogProgressLoading.dismiss();
    }
}

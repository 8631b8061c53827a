/*
 * Shows the driver's favorite voice channels and saved contacts in one list, and lets the user
 * join channels, call contacts and delete either. Rows come from Realm queries whose change
 * listeners copy results into the adapter, while each resume re-downloads both lists from the REST
 * API and overwrites the Realm tables, so the screen updates through those listeners. Calling a
 * contact joins or creates a channel named after both phones, sends "invite", then waits up to 15
 * seconds for an accept or reject status delivered by broadcast. The waiting dialog, the timer and
 * the Realm instance are fragment fields shared across these paths.
 */
package com.seldeto.getride.driver.talkie.ui.channel;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldeto.getride.driver.DriverApp;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.models.ChannelMumble;
import com.seldeto.getride.driver.models.Contact;
import com.seldeto.getride.driver.rest.UtilsRest;
import com.seldeto.getride.driver.talkie.connect.TalkieSettings;
import com.seldeto.getride.driver.talkie.ui.TalkieBaseFragment;
import com.seldeto.getride.driver.talkie.ui.group_channel.GroupChannelActivity;
import com.seldeto.getride.driver.talkie.ui.talkie.TalkieFragment;
import com.seldeto.getride.driver.talkie.utils.TalkieManager;
import com.seldeto.getride.driver.utils.AppUtils;
import com.seldeto.getride.driver.utils.CommonAlertDialog;
import com.seldeto.getride.driver.utils.DriverManager;
import com.seldeto.getride.driver.views.MMCustomEditText;
import com.morlunk.jumble.model.IChannel;
import com.morlunk.jumble.model.IUser;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lifecycle order matters here: onCreate builds the adapter and registers the broadcast receiver
 * once, onViewCreated opens Realm and attaches the queries, onResume triggers the network refresh,
 * and onDestroy detaches listeners, stops the timer, closes Realm and unregisters the receiver.
 */
public class ChannelTalkieFragment extends TalkieBaseFragment {

    @BindView(R.id.rvChanel) RecyclerView recyclerView;
    private List<ChannelMumble> channelMumbles;
    private List<Contact> contacts;
    private Unbinder unbinder;
    private Realm realm;
    private ChannelAdapter adapter;
    private Dialog mDialogProgressLoading;
    /**
     * Live channel result; the channel listener reads its size from this field rather than from
     * its own argument, so it must always point at the query the listener is attached to.
     */
    private RealmResults<ChannelMumble> dataQuery;
    private RealmResults<Contact> contactsDataQuery;
    /**
     * Limits how long the outgoing call dialog waits; closeTimer cancels it and sets it back to
     * null.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Whether this dialog is showing is the gate checked by accept, reject and stopCalling, so
     * status broadcasts that arrive after it is dismissed are ignored.
     */
    private AlertDialog alertDialogCalling;
    private static final String TAG = "ChannelTalkieFragment";
    private TalkieSettings talkieSettings;
    /**
     * Copies the live results into a plain list before handing them to the adapter; subList(0,
     * size) covers every element, and an empty table gives an empty list.
     */
    private RealmChangeListener<RealmResults<ChannelMumble>> resultsRealmChangeListener = channels -> {
        channelMumbles.clear();
        channelMumbles.addAll(channels.subList(0, dataQuery.size()));
        adapter.setChannels(channelMumbles);
    };

    /**
     * The lambda parameter shadows the field, hence this.contacts; the copy is taken from
     * contactsDataQuery, which is the same result set the listener is attached to.
     */
    private RealmChangeListener<RealmResults<Contact>> contactResultsRealmChangeListener = contacts -> {
        this.contacts.clear();
        this.contacts.addAll(contactsDataQuery.subList(0, contactsDataQuery.size()));
        adapter.setContacts(this.contacts);
    };

    /**
     * Lives from onCreate to onDestroy on the hosting activity, so it can fire while the view is
     * gone; a user status change only redraws the adapter.
     */
    private BroadcastReceiver receiverStatusCalling = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case "ACTION_KEY_STATUS_CALLING":
                        actionStatusCalling(intent);
                        break;
                    case "ACTION_KEY_STATUS_USER":
                        adapter.refreshData();
                        break;
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channelMumbles = new ArrayList<>();
        contacts = new ArrayList<>();
        // Built once per fragment instance so it survives view recreation; onViewCreated
        // reattaches the same adapter to each new RecyclerView.
        adapter = new ChannelAdapter(getContext());
        adapter.setOnItemClickListener(new ChannelAdapter.OnItemClickListener() {
            @Override
            public void onChannelClick(ChannelAdapter.ChannelVH view) {
                openChannel(view.getChannel());
            }

            @Override
            public void onContactClick(ChannelAdapter.ContactVH view) {
                callUser(view.getContact());
            }

            @Override
            public void onConnectChannel(ChannelAdapter.ChannelVH view) {
                connectChannel(view.getChannel());
            }

            @Override
            public void onOpenGroupChannel(ChannelAdapter.ChannelVH view) {
                openGroupChannel(view.getChannel());
            }

            @Override
            public boolean onLongClickDeleteChannel(ChannelAdapter.ChannelVH view) {
                showDialogConfirmDeleteChannel(view.getChannel());
                // Returning true consumes the long press so it is not also treated as a click.
                return true;
            }

            @Override
            public boolean onLongClickDeleteContact(ChannelAdapter.ContactVH view) {
                showDialogConfirmDeleteContact(view.getContact());
                return true;
            }
        });

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_KEY_STATUS_CALLING");
        intentFilter.addAction("ACTION_KEY_STATUS_USER");
        // Registered on the activity, not the fragment, which is why onDestroy unregisters through
        // getActivity().
        getActivity().registerReceiver(receiverStatusCalling, intentFilter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_talkie_chanel, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new loading dialog is built for each view, because it is tied to the current context.
        initProgressDialogLoading();
        // onViewCreated can run again after onDestroyView while the fragment lives, so listeners
        // on the previous queries are removed first; otherwise both old and new results would keep
        // pushing into the adapter.
        if (dataQuery != null) {
            dataQuery.removeAllChangeListeners();
        }
        if (contactsDataQuery != null) {
            contactsDataQuery.removeAllChangeListeners();
        }
        // Realm is reused across view recreations and only reopened when missing or closed by
        // onDestroy.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // Sorted ascending by id, so channels stored with ids 3, 1, 2 are listed as 1, 2, 3.
        dataQuery = realm.where(ChannelMumble.class).findAll().sort("id", Sort.ASCENDING);
        dataQuery.addChangeListener(resultsRealmChangeListener);
        channelMumbles.clear();
        // Initial fill is done by hand because the change listener only fires on later changes.
        channelMumbles.addAll(dataQuery.subList(0, dataQuery.size()));
        adapter.setChannels(channelMumbles);

        // Contacts are ordered alphabetically by name, independently of the channels.
        contactsDataQuery = realm.where(Contact.class).findAll().sort("name", Sort.ASCENDING);
        contactsDataQuery.addChangeListener(contactResultsRealmChangeListener);
        contacts.clear();
        contacts.addAll(contactsDataQuery.subList(0, contactsDataQuery.size()));
        adapter.setContacts(contacts);

        talkieSettings = TalkieSettings.getInstance(getContext());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, recyclerView no longer refers to a live view until the next onCreateView
        // binds again.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are removed before realm.close so no callback runs against a closed Realm.
        if (dataQuery != null) {
            dataQuery.removeAllChangeListeners();
        }
        if (contactsDataQuery != null) {
            contactsDataQuery.removeAllChangeListeners();
        }
        // Cancelling the timer prevents onFinish from touching the calling dialog after the
        // fragment is destroyed.
        closeTimer();
        realm.close();
        getActivity().unregisterReceiver(receiverStatusCalling);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; results are not applied here but written to Realm, where the
        // listeners pick them up.
        getDataOnline();
    }

    @Override
    protected void updateChannel() {
        super.updateChannel();
        // Redraws all rows after the base class handles a channel update.
        adapter.notifyDataSetChanged();
    }

    private void connectChannel(ChannelMumble channel) {
        // A different channel goes through the private check without leaving this screen; tapping
        // connect on the current channel calls joinChannel(105) instead.
        if (channel.getChannelId() != talkieSettings.getChannelCurrentId()) {
            checkAndJoinChannel(channel, false);
        } else {
            joinChannel(105);
        }
    }

    private void openChannel(ChannelMumble channel) {
        // Same check as connectChannel, but a successful join also opens the main screen, and the
        // current channel opens it directly.
        if (channel.getChannelId() != talkieSettings.getChannelCurrentId()) {
            checkAndJoinChannel(channel, true);
        } else {
            goToMain();
        }
    }

    private void openGroupChannel(ChannelMumble channel) {
        GroupChannelActivity.start(getContext(), channel.getChannelId());
    }

    private void callUser(Contact contact) {
        if (getService() != null && getService().isConnected()) {
            // The contact's phone is matched against online user names with plus signs removed, so
            // "+84123" is looked up as "84123".
            IUser user = TalkieManager.findUser(getService(), contact.getPhone().replace("+", ""));
            if (user == null) {
                // The dialog shows the phone as stored, including any plus sign.
                notFindUser(contact.getPhone());
            } else {
                calling(user);
            }
        } else {
            TalkieManager.showErrorConnectMumble(getContext());
        }
    }

    private void notFindUser(String phone) {
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.menu_talk))
                .setMessage(String.format("%s is offline", phone))
                .setPositiveButton(R.string.dialog_ok_button, null)
                .show();
    }

    private void calling(IUser user) {
        if (getService() != null && getService().isConnected()) {
            // Waits 15000 ms in 1000 ms ticks with no per-tick work; on timeout it only dismisses
            // the waiting dialog and leaves the joined channel as it is.
            mCountDownTimer = new CountDownTimer(15_000, 1_000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    if (alertDialogCalling != null && alertDialogCalling.isShowing()) {
                        alertDialogCalling.dismiss();
                    }
                }
            };
            mCountDownTimer.start();

            // Shows the saved contact name when the user name matches a contact, otherwise the raw
            // user name.
            Contact contact = TalkieManager.findContact(user.getName());
            String name = contact == null ? user.getName() : contact.getName();
            String message = String.format("%s\n Waiting...", name);
            // Not cancelable, so the dialog ends only through its Cancel button, the timer, or an
            // accept or reject broadcast.
            alertDialogCalling = new AlertDialog.Builder(getContext())
                    .setCancelable(false)
                    .setTitle(getString(R.string.menu_talk))
                    .setMessage(message)
                    .setPositiveButton(R.string.dialog_cancel_button, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            stopCalling();
                        }
                    }).show();

            // The shared channel name is the driver's phone, an underscore, then the callee's user
            // name, for example "111_222".
            String phones = String.format("%1$s_%2$s", DriverManager.getInstance(getActivity()).getPhoneDriver(), user.getName());
            // An existing channel with that name is joined; otherwise one is created with
            // talkieSettings.getChannelIdContact() as the first argument.
            IChannel channel = TalkieManager.findChannelContact(getContext(), getService(), phones);
            if (channel != null) {
                joinChannel(channel.getId());
            } else {
                getService().getSession().createChannel(talkieSettings.getChannelIdContact(), phones, "", 0, true);
            }

            // The invite is sent on both branches; the reply comes back as an
            // ACTION_KEY_STATUS_CALLING broadcast handled by actionStatusCalling.
            getService().getSession().sendUserTextMessage(user.getSession(), "invite");
        } else {
            TalkieManager.showErrorConnectMumble(getContext());
        }

    }

    /**
     * Acts only while the waiting dialog is up, so a late or duplicate accept after timeout or
     * cancel does nothing; pressing OK on the confirmation opens the main screen.
     */
    private void accept(String phone) {
        if (alertDialogCalling != null && alertDialogCalling.isShowing()) {
            alertDialogCalling.dismiss();
            closeTimer();
            Contact contact = TalkieManager.findContact(phone);
            String name = contact == null ? phone : contact.getName();
            String message = String.format("%s has accepted.", name);
            new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.menu_talk))
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.dialog_ok_button, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            goToMain();
                        }
                    }).show();
        }
    }

    private void goToMain() {
        // When the parent is not a TalkieFragment, nothing happens.
        if (getParentFragment() instanceof TalkieFragment) {
            ((TalkieFragment)getParentFragment()).openMain();
        }
    }

    /**
     * Same gating as accept, but only informs the user and does not navigate.
     */
    private void reject(String phone) {
        if (alertDialogCalling != null && alertDialogCalling.isShowing()) {
            alertDialogCalling.dismiss();
            closeTimer();
            Contact contact = TalkieManager.findContact(phone);
            String name = contact == null ? phone : contact.getName();
            String message = String.format("%s has reject.", name);
            new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.menu_talk))
                    .setMessage(message)
                    .setPositiveButton(R.string.dialog_ok_button, null).show();
        }

    }

    /**
     * User cancel: closes the dialog, stops the timeout, then calls joinChannel(105). Nothing
     * happens when the dialog is not showing.
     */
    private void stopCalling() {
        if (alertDialogCalling != null && alertDialogCalling.isShowing()) {
            alertDialogCalling.dismiss();
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            joinChannel(105);
        }
    }

    /**
     * Safe to call repeatedly; the second call finds null and does nothing.
     */
    private void closeTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    private void actionStatusCalling(Intent intent) {
        // A missing status defaults to -1 and, like any value other than 1 (accept) or 2 (reject),
        // is ignored.
        int status = intent.getIntExtra("KEY_VALUE_STATUS_CALLING", -1);
        String name = intent.getStringExtra("KEY_VALUE_NAME_CALLING");
        switch (status) {
            case 1:
                accept(name);
                break;
            case 2:
                reject(name);
                break;
        }
    }

    // API
    private void getContacts() {
        // On a non-null body the contact table is cleared and refilled in one transaction, so the
        // server list fully replaces local contacts and listeners fire once on commit. An
        // unsuccessful response body is null and leaves local data untouched, and the closed check
        // covers replies arriving after onDestroy.
        UtilsRest.getInterfaceService(getContext()).getContact(DriverApp.getInstance().getAccessToken()).enqueue(new Callback<List<Contact>>() {
            @Override
            public void onResponse(@NonNull Call<List<Contact>> call, @NonNull Response<List<Contact>> response) {
                List<Contact> contacts = response.body();
                if (contacts != null && !realm.isClosed()) {
                    realm.beginTransaction();
                    realm.where(Contact.class).findAll().deleteAllFromRealm();
                    realm.copyToRealmOrUpdate(contacts);
                    realm.commitTransaction();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Contact>> call, @NonNull Throwable t) {
                Log.e(TAG, "Failure: " + t.getMessage());
            }
        });
    }

    private void getChannelFavorite() {
        // Same replace-all pattern as getContacts, applied to favorite channels.
        UtilsRest.getInterfaceService(getContext()).getChannelFavorite(DriverApp.getInstance().getAccessToken()).enqueue(new Callback<List<ChannelMumble>>() {
            @Override
            public void onResponse(@NonNull Call<List<ChannelMumble>> call, @NonNull Response<List<ChannelMumble>> response) {
                List<ChannelMumble> channels = response.body();
                if (channels != null && !realm.isClosed()) {
                    realm.beginTransaction();
                    realm.where(ChannelMumble.class).findAll().deleteAllFromRealm();
                    realm.copyToRealmOrUpdate(channels);
                    realm.commitTransaction();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ChannelMumble>> call, @NonNull Throwable t) {
                Log.e(TAG, "Failure: " + t.getMessage());
            }
        });
    }

    private void getDataOnline() {
        // Offline resumes skip both requests and show the cached Realm data; the two calls run
        // independently with no ordering between them.
        if (AppUtils.getInstance().isOnline(getContext())) {
            getContacts();
            getChannelFavorite();
        }
    }

    private void checkAndJoinChannel(ChannelMumble channel, boolean openMain) {
        // A channel is private when its trimmed, lower-cased description starts with "private", so
        // "  Private room" asks for a password; null or empty descriptions count as public.
        String description = channel.getDescription();
        boolean isPrivate = false;
        if (!TextUtils.isEmpty(description)) {
            description = description.trim().toLowerCase();
            if (description.startsWith("private")) {
                isPrivate = true;
            }
        }
        if (isPrivate) {
            showDialogInputPassword(channel, openMain);
        } else {
            joinChannelAndOpenMain(channel.getChannelId(), openMain);
        }
    }

    private void showDialogInputPassword(ChannelMumble channel, boolean openMain) {
        MMCustomEditText editText = new MMCustomEditText(getContext());
        // Password input type plus transformation masks the typed characters.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        new AlertDialog.Builder(getContext())
                .setTitle(channel.getName())
                .setView(editText)
                .setPositiveButton("Confirm", (dialog, which) -> {
                    // Nothing is checked locally; the entered text goes straight to the server
                    // check, and Cancel simply closes the dialog.
                    String password = editText.getTextUnicode();
                    checkPasswordChannelPrivate(channel.getChannelId(), password, openMain);
                }).setNegativeButton(R.string.dialog_cancel_button, null)
                .show();
    }

    private void checkPasswordChannelPrivate(int channel, String password, boolean openMain) {
        // The loading dialog is shown before the request and hidden first thing in both callbacks.
        showDialogLoading();
        UtilsRest.getInterfaceService(getContext()).checkPasswordChannel(DriverApp.getInstance().getAccessToken(), channel, password).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                hideDialogLoading();
                if (response.isSuccessful()) {
                    joinChannelAndOpenMain(channel, openMain);
                } else {
                    // A 401 invalidates the stored token and finishes the activity; the null check
                    // skips this when the fragment is already detached.
                    if (response.code() == 401) {
                        if (getActivity() == null) {
                            return;
                        }
                        AppUtils.getInstance().invalidToken(getActivity());
                        getActivity().finish();
                        return;
                    }
                    ResponseBody errorBody = response.errorBody();
                    // Any other error status is shown from the error body.
                    TalkieManager.showErrorApi(getContext(), errorBody);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // A network failure only hides the loading dialog, with no message and no join.
                hideDialogLoading();
            }
        });
    }

    /**
     * The join always happens; navigation to the main screen is optional.
     */
    private void joinChannelAndOpenMain(int channelId, boolean openMain) {
        joinChannel(channelId);
        if (openMain) {
            goToMain();
        }
    }

    private void initProgressDialogLoading() {
        // Full-screen translucent dialog that cannot be dismissed by the user; show and hide check
        // for null because it only exists once onViewCreated has run.
        mDialogProgressLoading = new Dialog(getContext(), android.R.style.Theme_Translucent);
        mDialogProgressLoading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogProgressLoading.setContentView(R.layout.dialog_progress);
        mDialogProgressLoading.setCancelable(false);
    }

    private void showDialogLoading() {
        // Guards keep overlapping requests from showing the dialog twice or dismissing it when
        // hidden.
        if (mDialogProgressLoading != null && !mDialogProgressLoading.isShowing()) {
            mDialogProgressLoading.show();
        }
    }

    private void hideDialogLoading() {
        if (mDialogProgressLoading != null && mDialogProgressLoading.isShowing()) {
            mDialogProgressLoading.dismiss();
        }
    }

    private void showDialogConfirmDeleteContact(Contact contact) {
        String message = String.format("Do you want delete contact %s?", contact.getName());
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.menu_talk))
                .setMessage(message)
                .setPositiveButton(R.string.dialog_ok_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion goes to the server by contact id; the list changes only after
                        // the server confirms.
                        deleteContact(contact.getId());
                    }
                })
                .setNegativeButton(R.string.dialog_cancel_button, null)
                .show();
    }

    private void showDialogConfirmDeleteChannel(ChannelMumble channel) {
        String message = String.format("Do you want delete channel %s?", channel.getName());
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.menu_talk))
                .setMessage(message)
                .setPositiveButton(R.string.dialog_ok_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The channel is identified by its channel id, not its Realm id.
                        deleteChannel(channel.getChannelId());
                    }
                })
                .setNegativeButton(R.string.dialog_cancel_button, null)
                .show();
    }

    /**
     * The local row is removed only on a successful response, so a failed delete leaves the list
     * as it was. A failure shows an error dialog, while an error status follows the 401 and
     * error-body handling used in checkPasswordChannelPrivate.
     */
    private void deleteContact(int id) {
        showDialogLoading();
        UtilsRest.getInterfaceService(getContext()).deleteContact(DriverApp.getInstance().getAccessToken(), id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                hideDialogLoading();
                if (response.isSuccessful()) {
                    deleteDatabaseContact(id);
                } else {
                    if (response.code() == 401) {
                        AppUtils.getInstance().invalidToken(getActivity());
                        getActivity().finish();
                        return;
                    }

                    ResponseBody errorBody = response.errorBody();
                    TalkieManager.showErrorApi(getContext(), errorBody);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                hideDialogLoading();
                new CommonAlertDialog.Builder(getActivity())
                        .setMessage(getResources().getString(R.string.error_delete_contact))
                        .isCancellable(true)
                        .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent))
                        .build();
            }
        });
    }

    /**
     * Removes the row whose "id" matches inside a transaction; a missing row is a no-op and the
     * transaction still commits, and the contact listener refreshes the list.
     */
    private void deleteDatabaseContact(int id) {
        realm.beginTransaction();
        Contact contact = realm.where(Contact.class)
                .equalTo("id", id).findFirst();
        if (contact != null && contact.isValid()) {
            contact.deleteFromRealm();
        }
        realm.commitTransaction();
    }

    /**
     * Same flow as deleteContact, using the channel delete endpoint and its own error message.
     */
    private void deleteChannel(int id) {
        showDialogLoading();
        UtilsRest.getInterfaceService(getContext()).deleteChannelFavorite(DriverApp.getInstance().getAccessToken(), id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                hideDialogLoading();
                if (response.isSuccessful()) {
                    deleteDatabaseChannel(id);
                } else {
                    if (response.code() == 401) {
                        AppUtils.getInstance().invalidToken(getActivity());
                        getActivity().finish();
                        return;
                    }

                    ResponseBody errorBody = response.errorBody();
                    TalkieManager.showErrorApi(getContext(), errorBody);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                hideDialogLoading();
                new CommonAlertDialog.Builder(getActivity())
                        .setMessage(getResources().getString(R.string.error_delete_channel))
                        .isCancellable(true)
                        .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent))
                        .build();
            }
        });
    }

    /**
     * Matches on the "channelId" field, the same value sent to the server, and the channel
     * listener updates the list after commit.
     */
    private void deleteDatabaseChannel(int id) {
        realm.beginTransaction();
        ChannelMumble channel = realm.where(ChannelMumble.class)
                .equalTo("channelId", id).findFirst();
        if (channel != null && channel.isValid()) {
            channel.deleteFromRealm();
        }
        realm.commitTransaction();
    }
}

/*
 * Shows the name of one voice channel, looked up by the id passed in the launching intent, and
 * lets the user save that channel as a favorite on the server and in the local Realm database. The
 * id is read in onCreate, but the channel itself is only resolved in serverConnected, once the
 * talkie service is connected. Only then is the add menu offered, and only when no stored record
 * matches the channel id. Choosing add posts the channel to the REST service, a returned record is
 * written to Realm, and dismissing the success dialog closes the screen. A single non-cancelable
 * progress dialog covers the request, and the pending call is kept so onDestroy can cancel it.
 */
package com.seldeto.getride.driver.talkie.ui.channel_detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldeto.getride.driver.DriverApp;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.activities.TalkieActivity;
import com.seldeto.getride.driver.models.ChannelMumble;
import com.seldeto.getride.driver.rest.UtilsRest;
import com.seldeto.getride.driver.talkie.utils.TalkieManager;
import com.seldeto.getride.driver.utils.AppUtils;
import com.seldeto.getride.driver.utils.CommonAlertDialog;
import com.morlunk.jumble.model.IChannel;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChannelDetailActivity extends TalkieActivity {
    /**
     * Intent extra key under which start passes the channel id; onCreate reads it with a default
     * of 0, which getChannel treats as no channel.
     */
    private static final String EXTRA_ID = "ChannelId";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvChannelName)
    TextView tvChannelName;
    /**
     * Channel resolved from the connected session by id; it stays null until getChannel succeeds,
     * and showButtonAdd and createChannelFavorite return early while it is null.
     */
    private IChannel channel;
    private Dialog mDialogProgressLoading;
    private int id;
    private Realm realm;
    /**
     * Pending favorite request, kept so onDestroy can cancel it; both callbacks then see
     * isCanceled and return without touching the dialog or the screen.
     */
    private Call<ChannelMumble> favoriteCall;

    public static void start(Context context, int channelId) {
        Intent intent = new Intent(context, ChannelDetailActivity.class);
        intent.putExtra(EXTRA_ID, channelId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // id and realm are assigned before super.onCreate, so anything the base class triggers
        // from its onCreate already finds them set; a missing extra leaves id at 0.
        id = getIntent().getIntExtra(EXTRA_ID, 0);
        realm = Realm.getDefaultInstance();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_detail);
        ButterKnife.bind(this);
        initProgressDialogLoading();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void serverConnected() {
        super.serverConnected();
        // getChannel must run first, because showButtonAdd needs channel and adds no menu if
        // getChannel has already finished the screen.
        getChannel();
        showButtonAdd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (favoriteCall != null) {
            favoriteCall.cancel();
        }
        // Realm is closed after the request is cancelled, since the request's success path writes
        // through this instance.
        realm.close();
    }

    private void showButtonAdd() {
        if (channel == null) {
            return;
        }
        // A stored ChannelMumble with the same channelId means the channel is already a favorite,
        // so the add menu is not inflated; for example, after a successful add, reopening this
        // channel shows no add item.
        ChannelMumble channelMumble = realm.where(ChannelMumble.class).equalTo("channelId", channel.getId()).findFirst();
        if(channelMumble == null){
            toolbar.inflateMenu(R.menu.menu_channel_detail);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if(item.getItemId() == R.id.menu_add){
                        createChannelFavorite();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    private void initProgressDialogLoading() {
        mDialogProgressLoading = new Dialog(this, android.R.style.Theme_Translucent);
        mDialogProgressLoading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogProgressLoading.setContentView(R.layout.dialog_progress);
        // Non-cancelable, so a back press cannot remove it while the request runs; only
        // hideDialogLoading does.
        mDialogProgressLoading.setCancelable(false);
    }

    private void getChannel(){
        // 0 is the default from onCreate when no id was passed, so the screen closes without
        // querying the session.
        if(id == 0){
            finish();
            return;
        }
        // Without a connected service the channel cannot be looked up, so the connection error is
        // shown and the screen closes; an id the session does not know also closes it.
        if (getService() != null && getService().isConnected()) {
            channel = getService().getSession().getChannel(id);
            if (channel == null) {
                finish();
                return;
            }
        } else {
            TalkieManager.showErrorConnectMumble(this);
            finish();
            return;
        }
        tvTitle.setText(channel.getName());
        tvChannelName.setText(channel.getName());
    }

    private void createChannelFavorite(){
        if(channel == null){
            return;
        }
        showDialogLoading(this);
        Map<String, String> params = new HashMap<>();
        // channel_id is sent as decimal text, so channel 12 becomes "12"; name and description
        // come straight from the session's channel.
        params.put("channel_id", String.valueOf(channel.getId()));
        params.put("name", channel.getName());
        params.put("description", channel.getDescription());

        Call<ChannelMumble> call = UtilsRest.getInterfaceService(this).createChannelFavorite(
                DriverApp.getInstance().getAccessToken(),
                params);
        favoriteCall = call;
        call.enqueue(new Callback<ChannelMumble>() {
            @Override
            public void onResponse(@NonNull Call<ChannelMumble> call, @NonNull final Response<ChannelMumble> response){
                // A cancelled call means onDestroy already ran, so neither the dialog nor the
                // activity is touched.
                if (call.isCanceled()) {
                    return;
                }
                hideDialogLoading(ChannelDetailActivity.this);
                if (response.isSuccessful()) {
                    ChannelMumble channelMumble = response.body();
                    if(channelMumble != null){
                        addChannelMumbleToDatabase(channelMumble);
                    }
                } else {
                    // A 401 means the access token was refused: the app-wide token handling runs
                    // and this screen closes; any other error body goes to the shared API error
                    // display.
                    if(response.code() == 401){
                        AppUtils.getInstance().invalidToken(ChannelDetailActivity.this);
                        finish();
                    } else {
                        ResponseBody error = response.errorBody();
                        TalkieManager.showErrorApi(ChannelDetailActivity.this, error);
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<ChannelMumble> call, @NonNull Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                hideDialogLoading(ChannelDetailActivity.this);
                // Network or parsing failures store nothing; the user sees the add-channel error
                // in a cancellable alert, with the accent color as background.
                CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(ChannelDetailActivity.this);
                builder.setMessage(getResources().getString(R.string.error_add_channel))
                        .isCancellable(true)
                        .setBackgroundColor(ContextCompat.getColor(ChannelDetailActivity.this, R.color.colorAccent))
                        .build();
            }
        });
    }

    private void addChannelMumbleToDatabase(ChannelMumble channel){
        // copyToRealmOrUpdate inserts the record or overwrites the one with the same primary key,
        // so repeating the add creates no duplicate; the commit happens before the success dialog,
        // whose dismissal finishes the activity.
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(channel);
        realm.commitTransaction();
        showCreateChannelSuccess(channel.getName());
    }

    private void showCreateChannelSuccess(String name) {
        // For a channel named Lobby the message reads "Lobby was added". The OK button has no
        // listener of its own, so it only dismisses, and every way of dismissing ends in finish().
        String message = String.format("%s was added", name);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("ADD A GROUP").setMessage(message)
            .setPositiveButton(R.string.dialog_ok_button, null)
            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            }).show();
    }

    private void showDialogLoading(Activity activity) {
        // The isShowing checks keep show and dismiss from being repeated on an already shown or
        // hidden dialog.
        if (mDialogProgressLoading != null && !mDialogProgressLoading.isShowing() && activity != null) {
            mDialogProgressLoading.show();
        }
    }

    private void hideDialogLoading(Activity activity) {
        if (mDialogProgressLoading != null && mDialogProgressLoading.isShowing() && activity != null) {
            mDialogProgressLoading.dismiss();
        }
    }

}

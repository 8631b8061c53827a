/*
 * Lets the user create a new voice channel from a name, an optional description and an optional
 * password, then sends them to the REST service. Pressing save in the toolbar validates the name,
 * checks that the talkie service is connected, prefixes the description with Public or Private
 * depending on whether a password was entered, and posts the request behind a non-cancelable
 * progress dialog. A successful response shows a dialog saying the channel awaits confirmation,
 * and dismissing it closes the screen. A 401 triggers the app's invalid-token handling and closes
 * the screen, and other errors or failures are shown as alerts.
 */
package com.seldeto.getride.driver.talkie.ui.create_channel;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldeto.getride.driver.DriverApp;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.activities.TalkieActivity;
import com.seldeto.getride.driver.rest.UtilsRest;
import com.seldeto.getride.driver.talkie.utils.TalkieManager;
import com.seldeto.getride.driver.utils.AppUtils;
import com.seldeto.getride.driver.utils.CommonAlertDialog;
import com.seldeto.getride.driver.views.MMCustomEditText;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateChannelActivity extends TalkieActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edtChannelName)
    MMCustomEditText edtChannelName;
    @BindView(R.id.edtChannelDescription)
    MMCustomEditText edtChannelDescription;
    @BindView(R.id.edtChannelPassword)
    MMCustomEditText edtChannelPassword;

    private Dialog mDialogProgressLoading;

    private Realm realm;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        realm = Realm.getDefaultInstance();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_channel);
        ButterKnife.bind(this);

        initProgressDialogLoading();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbar.inflateMenu(R.menu.menu_save);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Save only sends a request when validate passes; otherwise the name field shows
                // its error and nothing is posted.
                if(item.getItemId() == R.id.menu_save){
                    if(validate()){
                        createChanel();
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    private boolean validate(){
        boolean result = true;
        // The name is trimmed before the check, so a name of only spaces, such as "   ", becomes
        // empty and is rejected; description and password are not checked.
        String name = edtChannelName.getTextUnicode().trim();
        if(TextUtils.isEmpty(name)){
            edtChannelName.setError(getString(R.string.error_not_null));
            result = false;
        }

        return result;
    }

    private void createChanel(){
        // Without a connected service no request is sent and only the connection error is shown;
        // the typed values stay in the fields.
        if (getService() != null && getService().isConnected()) {
            String name = edtChannelName.getTextUnicode().trim();
            String description = edtChannelDescription.getTextUnicode().trim();
            // The password is not trimmed, so a password of only spaces still counts as non-empty
            // and marks the channel Private.
            String password = edtChannelPassword.getTextUnicode();

            // A channel without a password is public
            if(TextUtils.isEmpty(password)){
                // Example: an empty password and the description "Night shift" give "Public Night
                // shift"; an empty description gives "Public " with a trailing space.
                description = String.format("Public %s", description);
            } else {
                description = String.format("Private %s", description);
            }
            createChannelMumble(name, password, description);
        } else {
            TalkieManager.showErrorConnectMumble(CreateChannelActivity.this);
        }
    }

    /**
     * name is final because the anonymous callback uses it for the success message; an empty
     * password is still sent as an empty "password" field.
     */
    private void createChannelMumble(final String name, String password, String description){
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("password", password);
        params.put("description", description);

        showDialogLoading(this);
        Call<ResponseBody> call = UtilsRest.getInterfaceService(this).createChannel(
                DriverApp.getInstance().getAccessToken(),
                params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull final Response<ResponseBody> response){
                // The progress dialog is hidden first on every response, success or error, before
                // any result is shown.
                hideDialogLoading(CreateChannelActivity.this);
                if (response.isSuccessful()) {
                    showCreateChannelSuccess(name);
                } else {
                    // A 401 means the stored access token was refused: the app-wide handler runs
                    // and the screen closes; other status codes pass the error body to the shared
                    // API error display.
                    if(response.code() == 401){
                        AppUtils.getInstance().invalidToken(CreateChannelActivity.this);
                        finish();
                    } else {
                        ResponseBody error = response.errorBody();
                        TalkieManager.showErrorApi(CreateChannelActivity.this, error);
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // Connection or parsing failures show the add-channel error in a cancellable
                // alert, and the form stays filled so save can be pressed again.
                hideDialogLoading(CreateChannelActivity.this);
                CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(CreateChannelActivity.this);
                builder.setMessage(getResources().getString(R.string.error_add_channel))
                        .isCancellable(true)
                        .setBackgroundColor(ContextCompat.getColor(CreateChannelActivity.this, R.color.colorAccent))
                        .build();
            }
        });
    }

    private void showCreateChannelSuccess(String name) {
        // For the name Lobby the message is "Lobby was created." with a second line asking to wait
        // for confirmation; OK has no listener, so it only dismisses, and any dismissal finishes
        // the activity.
        String message = String.format("%s was created.\nPlease wait to confirm from GetRide!", name);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("SUCCESS").setMessage(message)
            .setPositiveButton(R.string.dialog_ok_button, null)
            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            }).show();
    }

    private void initProgressDialogLoading() {
        mDialogProgressLoading = new Dialog(this, android.R.style.Theme_Translucent);
        mDialogProgressLoading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogProgressLoading.setContentView(R.layout.dialog_progress);
        // Non-cancelable, so back presses cannot remove it while a request runs; only
        // hideDialogLoading does.
        mDialogProgressLoading.setCancelable(false);
    }

    private void showDialogLoading(Activity activity) {
        if (activity != null) {
            // The isShowing check stops a second save press from showing the dialog twice.
            if (mDialogProgressLoading != null && !mDialogProgressLoading.isShowing()) {
                mDialogProgressLoading.show();
            }
        }
    }

    private void hideDialogLoading(Activity activity) {
        if (mDialogProgressLoading != null && mDialogProgressLoading.isShowing() && activity != null) {
            mDialogProgressLoading.dismiss();
        }
    }
}

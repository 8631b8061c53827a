/*
 * Shows the driver's profile-editing screen: it loads the avatar of the first stored Profile
 * through Picasso, lets the driver relabel the screen in English or the "my" locale, captures a
 * new avatar with the camera and changes the password. A camera capture runs from
 * onTakePhotoClick, which records the target file in mCurrentPhotoPath, through onActivityResult
 * to uploadCustomerAvatar. A save runs from onSaveClick through changePassword's checks to the
 * REST call. Both requests are asynchronous and report back through the host's
 * IOnFragmentInteractionListener, so each callback first checks mListener, which onDetach clears.
 * The host must implement that listener and be a MainActivity, and the Realm opened in
 * onViewCreated is closed in onDestroy.
 */
package com.seldeto.getride.driver.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.seldeto.getride.driver.BuildConfig;
import com.seldeto.getride.driver.DriverApp;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.activities.LoginActivity;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.interfaces.main.IOnFragmentInteractionListener;
import com.seldeto.getride.driver.realm.profile.Profile;
import com.seldeto.getride.driver.rest.UtilsRest;
import com.seldeto.getride.driver.utils.AppUtils;
import com.seldeto.getride.driver.utils.CommonAlertDialog;
import com.seldeto.getride.driver.utils.DialogUtil;
import com.seldeto.getride.driver.utils.DriverManager;
import com.seldeto.getride.driver.utils.SecurePref;
import com.seldeto.getride.driver.views.MMCustomEditText;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The host must be a MainActivity; the view fields are filled by EditProfileFragment_ViewBinding
 * when onCreateView calls ButterKnife.bind, and they are cleared again by unbind in onDestroyView.
 */
public class EditProfileFragment extends Fragment {
    private final String TAG = "EditProfileFragment";
    /**
     * Request code that onActivityResult matches to recognise the camera capture started in
     * onTakePhotoClick.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_IMAGE_LIBRARY = 2;

    private Unbinder unbinder;
    /**
     * Set in onAttach and cleared in onDetach; the network callbacks test it for null to tell
     * whether the fragment is still attached.
     */
    private IOnFragmentInteractionListener mListener;
    /**
     * Opened in onViewCreated and closed in onDestroy; on a successful password change it is also
     * used to delete all stored objects.
     */
    private Realm realm;
    /**
     * Absolute path of the file the camera was asked to write. It is set just before capture,
     * carried across process death under the "photo_path" state key, and read when the capture
     * result arrives.
     */
    private String mCurrentPhotoPath;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.edt_current_pass) MMCustomEditText txtCurrentPass;
    @BindView(R.id.edt_new_pass) MMCustomEditText txtNewPass;
    @BindView(R.id.edt_confirm_pass) MMCustomEditText txtConfirmPass;
    @BindView(R.id.imgAvatar) CircleImageView imgAvatar;
    @BindView(R.id.item_spinner) ProgressBar progressBar;
    @BindView(R.id.tvChooseLanguage) TextView tvChooseLanguage;
    @BindView(R.id.radEng) RadioButton radEng;
    @BindView(R.id.radMya) RadioButton radMya;
    @BindView(R.id.btn_take_photo) Button btnTakePhoto;
    @BindView(R.id.btn_save) Button btnSave;
    @BindView(R.id.btn_cancel) Button btnCancel;
    @BindView(R.id.tvTitle) TextView tvTitle;

    public EditProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        // Binding must come first, because the toolbar and every other @BindView field are null
        // until this call returns.
        unbinder = ButterKnife.bind(this, view);
        ((MainActivity) getActivity()).setToolbarAsActionBar(toolbar);
        // mListener is already set here because onAttach runs before onCreateView.
        mListener.onShowHamburgerIcon(toolbar);
        // The camera may outlive this process; the photo's path comes back with the saved state.
        if (savedInstanceState != null) mCurrentPhotoPath = savedInstanceState.getString("photo_path");

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photo_path", mCurrentPhotoPath);
    }

    @OnClick(R.id.radEng)
    public void onEnglishClick() {
        setLanguage("en");
    }

    @OnClick(R.id.radMya)
    public void onMyanmarClick() {
        setLanguage("my");
    }

    /**
     * Switches the shared Resources configuration to prefLang just long enough to read this
     * screen's label strings, then restores the previous locale. As a result only these labels
     * change language, and every later resource lookup uses the earlier locale. For example, with
     * the device in English, tapping radMya sets config.locale to "my", fills the title, hints and
     * button texts with their "my" strings, and then sets the locale back to English.
     */
    private void setLanguage(String prefLang){
        Resources res = getResources();
        Configuration config = res.getConfiguration();
        // config is the live object returned by getConfiguration, so the old locale must be saved
        // before it is overwritten.
        Locale savedLocale = config.locale;
        config.locale = new Locale(prefLang);
        res.updateConfiguration(config, null);


        tvChooseLanguage.setText(getString(R.string.act_lang_choose_language));
        txtNewPass.setHint(getString(R.string.edit_profile_new_pass));
        txtConfirmPass.setHint(getString(R.string.edit_profile_confirm_pass));
        txtCurrentPass.setHint(getString(R.string.edit_profile_current_pass));
        tvTitle.setText(getString(R.string.edit_profile));

        btnTakePhoto.setText(getString(R.string.edit_profile_take_a_photo));
        btnSave.setText(getString(R.string.edit_profile_save));
        btnCancel.setText(getString(R.string.edit_profile_cancel));

        // Restoring is needed because updateConfiguration changes the Resources object that the
        // whole app reads from.
        config.locale = savedLocale;
        res.updateConfiguration(config, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //Realm
        realm = Realm.getDefaultInstance();
        // With no stored Profile, no avatar request is made.
        if (!realm.where(Profile.class).findAll().isEmpty()) {
            // Only the first stored Profile is used.
            Profile profile = realm.where(Profile.class).findAll().get(0);
            SecurePref sPref = SecurePref.getInstance();
            // The avatar URL is the string stored under "pref_10" followed by the profile's avatar
            // path, percent-encoded except for the listed characters. For example, an avatar of
            // "img/my pic.jpg" becomes "img/my%20pic.jpg", because '/' is kept and the space is
            // encoded.
            String linkAvatar = sPref.getString("pref_10", "") +
                    Uri.encode(profile.getAvatar(), "@#&=*+-_.,:!?()/~'%");
            Picasso.with(getContext())
                    .load(linkAvatar)
                    .into(imgAvatar, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            // progressBar is null if the view was destroyed before Picasso
                            // finished, because unbind clears every bound field.
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onError() {
                            // A failed load hides the spinner the same way, and no error is shown.
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host makes the fragment fail at attach time rather than on its first listener
        // call.
        if (context instanceof IOnFragmentInteractionListener) {
            mListener = (IOnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement IOnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing this is what makes the pending request callbacks return early.
        mListener = null;
    }

    @OnClick(R.id.btn_take_photo)
    public void onTakePhotoClick() {

        // On API 23 and later, a click made without WRITE_EXTERNAL_STORAGE only asks for the
        // permission (request code 100) and returns. A capture starts only on a click made while
        // the permission is held.
        if (Build.VERSION.SDK_INT >= 23) { //check permission API 23+
            if (ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(getActivity(),
                        new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 100);
                return;
            }
        }
        // The camera writes the photo to this file; onActivityResult uploads it.
        File photo = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar_" + System.currentTimeMillis() + ".jpg");
        mCurrentPhotoPath = photo.getAbsolutePath();
        Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app receives a content URI from FileProvider instead of a raw file path. The
        // authority APPLICATION_ID + ".fileprovider" must match a provider declared for the app,
        // or getUriForFile fails.
        takePicture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getContext(), BuildConfig.APPLICATION_ID + ".fileprovider", photo));
        startActivityForResult(takePicture, REQUEST_IMAGE_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture, or any other request code, uploads nothing.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            uploadCustomerAvatar(mCurrentPhotoPath);
        }
    }

    @OnClick(R.id.btn_save)
    public void onSaveClick() {
        changePassword();
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClick() {
        // Nothing is saved; control goes back to the host through onReplaceUserProfileFragment.
        mListener.onReplaceUserProfileFragment();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields and click listeners set up in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    /**
     * Sends the file at mCurrentPhotoPath as the multipart part "image" with the access token. The
     * progress indicator is dismissed on every response and on failure while the fragment is
     * attached.
     */
    private void uploadCustomerAvatar(String  mCurrentPhotoPath) {
        mListener.onShowProgressLoading();
        final File fileAvatar = new File(mCurrentPhotoPath);
        RequestBody surveyBody = RequestBody.create(MediaType.parse("image/*"), fileAvatar);

        MultipartBody.Part uploadAvatar = MultipartBody.Part.createFormData("image",
                fileAvatar.getName(), surveyBody);
        // The access token from DriverApp goes with every upload.
        retrofit2.Call<HashMap<String,String>> call = UtilsRest.getInterfaceService(getContext())
                .uploadDriverAvatar(DriverApp.getInstance().getAccessToken(), uploadAvatar);
        call.enqueue(new retrofit2.Callback<HashMap<String, String>>() {
            @Override
            public void onResponse(Call<HashMap<String, String>> call, Response<HashMap<String, String>> response) {
                // Nothing is shown once the fragment is detached.
                if (mListener == null) return;
                mListener.onDismissProgressLoading();
                // 200 shows the success toast. 401 shows the failure toast and passes the activity
                // to AppUtils.invalidToken. Any other code shows only the failure toast.
                switch (response.code()) {
                    case 200:
                        DialogUtil.showToast(getContext(), getResources().getString(R.string.change_avatar_success));
                        break;
                    case 401:
                        DialogUtil.showToast(getContext(), getResources().getString(R.string.change_avatar_failed));
                        AppUtils.getInstance().invalidToken(getActivity());
                        break;
                    default:
                        DialogUtil.showToast(getContext(), getResources().getString(R.string.change_avatar_failed));
                        break;
                }
            }

            @Override
            public void onFailure(Call<HashMap<String, String>> call, Throwable t) {
                // The failure is logged before the attached check, so it is recorded even after
                // the fragment is gone.
                Log.e("TAG: ", "Upload onFailure: " + t.getMessage() + t.getCause());
                if (mListener == null) return;
                DialogUtil.showToast(getContext(), getResources().getString(R.string.change_avatar_failed));
                mListener.onDismissProgressLoading();
            }
        });
    }

    /**
     * Checks the three password fields in order and stops at the first problem, marking that field
     * with an error and moving focus to it. Only when all checks pass and the network is online
     * does it send the change request. Each field needs at least 6 characters, and the new and
     * confirm values must be equal. For example, current "secret1" with new "abc12" fails at the
     * new field, while new "abc123" with confirm "abc124" passes the length checks and fails the
     * match check.
     */
    private void changePassword() {
        String currentPassword = txtCurrentPass.getTextUnicode();
        String newPassword = txtNewPass.getTextUnicode();
        String confirmPassword = txtConfirmPass.getTextUnicode();

        if (currentPassword.length() < 6) {
            txtCurrentPass.setError(getString(R.string.error_at_least_6_character));
            txtCurrentPass.requestFocus();
            return;
        }
        if (newPassword.length() < 6) {
            txtNewPass.setError(getString(R.string.error_at_least_6_character));
            txtNewPass.requestFocus();
            return;
        }
        if (confirmPassword.length() < 6) {
            txtConfirmPass.setError(getString(R.string.error_at_least_6_character));
            txtConfirmPass.requestFocus();
            return;
        }

        if (!newPassword.equals(confirmPassword)) {
            txtConfirmPass.setError(getString(R.string.error_confirm_password));
            txtConfirmPass.requestFocus();
            return;
        }

        //check if network OK
        if (AppUtils.getInstance().isNetworkOnline(getContext())) {
            mListener.onShowProgressLoading();
            // Only current_password and new_password are sent; the confirm value serves the local
            // check alone.
            Map<String, String> body = new ArrayMap<>();
            body.put("current_password", currentPassword);
            body.put("new_password", newPassword);

            retrofit2.Call<Map<String,String>> call = UtilsRest.getInterfaceService(getContext())
                    .changePassword(DriverApp.getInstance().getAccessToken(), body);
            call.enqueue(new retrofit2.Callback<Map<String, String>>() {
                @Override
                public void onResponse(Call<Map<String, String>> call, Response<Map<String, String>> response) {
                    // Nothing is shown once the fragment is detached.
                    if (mListener == null) return;
                    mListener.onDismissProgressLoading();

                    // Status codes other than 200, 401 and 403 only dismiss the progress.
                    switch (response.code()) {
                        case 200:
                            // Success shows a non-cancellable dialog with the server's "detail"
                            // text, so the driver can leave it only through OK. OK logs the driver
                            // out, deletes every object in the fragment's Realm and opens
                            // LoginActivity.
                            android.support.v7.app.AlertDialog.Builder builder =
                                    new android.support.v7.app.AlertDialog.Builder(getContext());
                            builder.setCancelable(false);
                            builder.setMessage(response.body().get("detail"));
                            builder.setPositiveButton(getString(android.R.string.ok), new
                                    DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            DriverManager.getInstance(getContext()).logoutUser();
                                            realm.executeTransaction(new Realm.Transaction() {
                                                @Override
                                                public void execute(Realm realm) {
                                                    realm.deleteAll();
                                                }
                                            });
                                            Intent intent = new Intent(getContext(), LoginActivity.class);
                                            // NEW_TASK together with CLEAR_TASK removes the
                                            // existing activities, so Back cannot return to the
                                            // logged-in screens.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                        }
                                    });
                            builder.create();
                            builder.show();
                            break;

                        case 401:
                            // A rejected token is handed to AppUtils.invalidToken, and no dialog
                            // is shown here.
                            AppUtils.getInstance().invalidToken(getActivity());
                            break;

                        case 403:
                            try {
                                // A 403 carries its message as JSON in the error body, which can
                                // be read only once, under "detail". An unreadable or malformed
                                // body is only printed, and no dialog appears.
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                String message = jsonObject.getString("detail");
                                android.support.v7.app.AlertDialog.Builder builderErr =
                                        new android.support.v7.app.AlertDialog.Builder(getContext());
                                builderErr.setMessage(message);
                                builderErr.setPositiveButton(getString(android.R.string.ok),null);
                                builderErr.create();
                                builderErr.show();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }

                @Override
                public void onFailure(Call<Map<String, String>> call, Throwable t) {
                    if (mListener == null) return;
                    mListener.onDismissProgressLoading();
                    // A network failure builds a cancellable CommonAlertDialog with the
                    // error_change_password message on the accent background color.
                    new CommonAlertDialog.Builder(getActivity())
                            .setMessage(getResources().getString(R.string.error_change_password))
                            .isCancellable(true)
                            .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent))
                            .build();
                }
            });
        } else {
            DialogUtil.alertNetwork(getContext());
        }
    }
}

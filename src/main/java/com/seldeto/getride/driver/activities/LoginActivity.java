/*
 * Signs a driver in. It validates the ID and password fields, then sends them to the login
 * endpoint with the selected country code, the stored language, the device ID and the collected
 * device details. After that it registers the Firebase messaging token and opens the main screen.
 * READ_PHONE_STATE gates both the device ID and the device details: it is asked for once on start
 * and again on login, both requests come back through onRequestPermissionsResult, and
 * loginRequested tells them apart. The phone info fields are filled by getPhoneInfo and read by
 * login, so they stay empty strings until a grant has been handled. A successful login stores the
 * driver ID, the encrypted authorization and the decrypted access token, and the device token call
 * then sends that access token.
 */
package com.seldeto.getride.driver.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.hbb20.CountryCodePicker;
import com.seldeto.getride.driver.DriverApp;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.encrypt.AES256JNCryptor;
import com.seldeto.getride.driver.encrypt.CryptorException;
import com.seldeto.getride.driver.encrypt.JNCryptor;
import com.seldeto.getride.driver.rest.UtilsRest;
import com.seldeto.getride.driver.rest.model.login.PostLogin;
import com.seldeto.getride.driver.rest.model.login.PostLoginRes;
import com.seldeto.getride.driver.utils.AppUtils;
import com.seldeto.getride.driver.utils.CommonAlertDialog;
import com.seldeto.getride.driver.utils.DialogUtil;
import com.seldeto.getride.driver.utils.DriverManager;
import com.seldeto.getride.driver.utils.FastSave;
import com.seldeto.getride.driver.utils.SecurePref;
import com.seldeto.getride.driver.utils.StringUtils;
import com.seldeto.getride.driver.views.MMCustomEditText;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.HashMap;

import me.leolin.shortcutbadger.ShortcutBadger;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for login screen
 */
public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";

    /**
     * One request code serves both permission requests, the one from onCreate and the one from
     * login. loginRequested records whether login asked, and only then does a grant run the
     * login path.
     */
    private final int READ_PHONE_STATE_CODE = 1000;

    /**
     * Set only by checkPhoneStatePermission when it has to ask for the permission. Each
     * READ_PHONE_STATE_CODE result copies and clears it first, so a later result from the start-up
     * request cannot trigger a login.
     */
    private boolean loginRequested = false;

    //phone info
    private String phoneName = "";
    private String phoneModel = "";
    private String osVersion = "";
    private String totalRAM = "";
    private String freeRAM = "";
    private String freeInternalStorage = "";
    /**
     * Also serves as a marker: onRequestPermissionsResult treats an empty value here as meaning
     * getPhoneInfo has not run yet.
     */
    private String appCurrentVersion = "";

    /**
     * Created anew for each successful login response, just before the token is decrypted.
     */
    private JNCryptor cryptor;

    private TelephonyManager telephonyManager;

    /**
     * Built once in onCreate and reused for every login request; login shows it and the login
     * callbacks dismiss it.
     */
    private Dialog mDialogProgressLoading;

    /**
     * Opened in onCreate and closed in onDestroy; here it is only used to start the delete below.
     */
    private Realm realm;

    @BindView(R.id.edt_id_card)
    MMCustomEditText txtIdCard;
    @BindView(R.id.edt_pass)
    MMCustomEditText txtPass;
    @BindView(R.id.ccpCountry)
    CountryCodePicker ccpCountry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        initProgressDialogLoading();

        realm = Realm.getDefaultInstance();

        // Deletes every object in the default Realm on a background thread each time this screen
        // is created, so no stored data from an earlier session remains. The transaction receives
        // its own instance, realm1, rather than using the UI-thread one.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm1) {
                realm1.deleteAll();
            }
        });

        //clear count shortcut badge of launcher->remove notification
        ShortcutBadger.applyCount(getApplicationContext(), 0);

        // Fetched before the permission check because both permission paths return early, without
        // reading the ID or logging in, when this is null.
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        checkPhoneStateForGetInfo();
    }

    @OnClick(R.id.ll_back_arrow)
    public void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.btn_login)
    public void onLoginClick() {
        // The network is checked before the permission flow, so an offline tap only shows the
        // alert and never asks for the permission.
        if (AppUtils.getInstance().isNetworkOnline(this)) {
            checkPhoneStatePermission();
        } else {
            DialogUtil.alertNetwork(this);
        }
    }

    /**
     * @param deviceId: device id (IMEI) sent along with the login request
     */
    private void login(String deviceId) {
        // Validation comes first, so an invalid form returns before the progress dialog is shown
        // and no request is sent.
        if (!validate(txtIdCard, txtPass)) {
            return;
        }

        // The dialog is not cancelable, so it stays up until a login callback dismisses it.
        if (mDialogProgressLoading != null && !mDialogProgressLoading.isShowing()) {
            mDialogProgressLoading.show();
        }

        // Only the ID is trimmed; the password is sent as typed, surrounding spaces included,
        // although validate checked its trimmed form.
        String idCard = txtIdCard.getTextUnicode().trim();
        String password = txtPass.getTextUnicode();
        //removed 0 at the begin of id card if have
        if (idCard.startsWith("0")) {
            // Only one leading zero is removed: "0912345678" becomes "912345678", while "00912"
            // becomes "0912".
            idCard = idCard.substring(1);
        }
        //add code of country
        String codeCountry = "+" + ccpCountry.getSelectedCountryCode();

        //language stored for the driver
        String defaultLang = DriverManager.getInstance(this).getLanguage();

        // deviceId is passed on as received, so it is null if the telephony service returned no
        // ID.
        PostLogin postLogin = new PostLogin(idCard, password, codeCountry, defaultLang, deviceId, phoneName, phoneModel, osVersion, totalRAM, freeRAM, freeInternalStorage, appCurrentVersion);
        requestAPILogin(postLogin);
    }

    /**
     * Checks both fields on every call instead of stopping at the first failure, so both can show
     * an error at once, and a field that passes has its error cleared. Returns true only when the
     * ID passes validateNull and the password passes both validateNull and validateLength with 5.
     */
    private boolean validate(EditText txtId, EditText txtPass) {
        String idCard = txtId.getText().toString().trim();
        String password = txtPass.getText().toString().trim();

        boolean result = true;

        //check input empty
        if (StringUtils.validateNull(idCard)) {
            txtId.setError(null);
        } else {
            result = false;
            txtId.setError(getString(R.string.register_phone_empty));
        }

        //check empty and length of password
        if (!StringUtils.validateNull(password) || !StringUtils.validateLength(password, 5)) {
            result = false;
            if (StringUtils.validateNull(password)) {
                txtPass.setError(getString(R.string.register_password_min_length));
            } else {
                txtPass.setError(getString(R.string.register_password_empty));
            }

        } else {
            txtPass.setError(null);
        }

        return result;
    }

    private void initProgressDialogLoading() {
        // Theme_Translucent with no title lets the loading layout sit over the login form.
        // setCancelable(false) stops the back key from closing it while a request is running.
        mDialogProgressLoading = new Dialog(this, android.R.style.Theme_Translucent);
        mDialogProgressLoading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogProgressLoading.setContentView(R.layout.dialog_progress);
        mDialogProgressLoading.setCancelable(false);
    }

    private void intentMainScreen() {
        // CLEAR_TASK together with NEW_TASK empties the whole task before MainActivity starts, so
        // back from the main screen cannot return here and no finish call is needed. The extra
        // marks the launch as coming from login.
        Intent intent = new Intent(this, MainActivity.class);

        intent.putExtra("IS_COME_FROM_LOGIN", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Sends the login body asynchronously. Retrofit delivers these callbacks on the main thread,
     * which is why they touch views and the dialog directly.
     */
    private void requestAPILogin(PostLogin postLogin) {
        UtilsRest.getInterfaceService(LoginActivity.this).
                loginDriver(postLogin).
                enqueue(new Callback<PostLoginRes>() {
                    @Override
                    public void onResponse(Call<PostLoginRes> call, Response<PostLoginRes> response) {
                        // The dialog is dismissed here only while the activity is not finishing;
                        // onFailure below dismisses it without that check.
                        if (!isFinishing()) {
                            if (mDialogProgressLoading != null)
                                mDialogProgressLoading.dismiss();
                        }
                        // Only an exact 200 counts as success. Any other status except 423,
                        // including other 2xx codes and server errors, falls to the final branch
                        // and is shown as a wrong ID or password.
                        if (response.isSuccessful() && response.code() == 200) {

                            //Save status for get info after kill memory
                            SecurePref.getInstance().edit().putBoolean("pref_6", true).commit();
                            // The driver ID and the still-encrypted authorization are saved before
                            // decryption, so they are kept even if decryption fails below.
                            SecurePref.getInstance().edit().putString("pref_7", String.valueOf(response.body().getId())).commit();
                            SecurePref.getInstance().edit().putString("pref_8", response.body().getAuthorization()).commit();


                            // decrypt token
                            cryptor = new AES256JNCryptor();
                            // The authorization arrives as Base64 text of encrypted bytes: it is
                            // Base64-decoded, decrypted with the app's decrypt key and read as
                            // UTF-8 to give the access token. If any of the three caught
                            // exceptions occurs, the trace is printed, the access token is not
                            // replaced and the flow still goes on to the device token step.
                            try {
                                byte[] dataEncrypt = Base64.decode(response.body().getAuthorization().getBytes(), Base64.DEFAULT);
                                byte[] dataDecrypt = cryptor.decryptData(dataEncrypt, DriverApp.getInstance().getDecryptKey().toCharArray());
                                String token = new String(dataDecrypt, "UTF-8");
                                DriverApp.getInstance().setAccessToken(token);
                            } catch (CryptorException e) {
                                e.printStackTrace();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }

                            // Joins the country code without its plus sign to the ID held by the
                            // request; code 84 and ID "912345678" give "84912345678".
                            String phoneRegister = String.format("%1$s%2$s", ccpCountry.getSelectedCountryCode(), postLogin.getIdCard());

                            // store driver phone
                            DriverManager.getInstance(LoginActivity.this).
                                    setPhoneDriver(phoneRegister);

                            // If the connection dropped during login, only the alert is shown and
                            // the screen stays, although the login data above is already saved.
                            if(AppUtils.getInstance().isNetworkOnline(LoginActivity.this)){
                                addDeviceToken();
                            }else{
                                DialogUtil.alertNetwork(LoginActivity.this);
                            }
                        } else if (response.code() == 423) {
                            // A 423 carries a JSON error body whose "detail" text is shown as a
                            // toast. A missing body, a body that is not JSON or a missing "detail"
                            // key is only logged, and the user sees nothing.
                            try {
                                String contentError = response.errorBody().string();
                                JSONObject jsonObject = new JSONObject(contentError);
                                String errContent = jsonObject.getString("detail");
                                Toast.makeText(LoginActivity.this, errContent, Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                Log.e(TAG, e.toString());
                            } catch (NullPointerException e) {
                                Log.e(TAG, e.toString());
                            } catch (IOException e) {
                                Log.e(TAG, e.toString());
                            }
                        } else {
                            txtIdCard.setError(getString(R.string.error_phone_pass_incorrect));
                        }
                    }

                    @Override
                    public void onFailure(Call<PostLoginRes> call, Throwable t) {
                        // Reached on a network failure or a response that could not be converted;
                        // the dialog is dismissed and a generic failure toast is shown.
                        Log.e(TAG, "onFailure: " + t.getMessage());
                        if (mDialogProgressLoading != null)
                            mDialogProgressLoading.dismiss();
                        AppUtils.getInstance().showToast(LoginActivity.this, getString(R.string.message_logging_in_fail), Toast.LENGTH_SHORT);
                    }
                });
    }

    /**
     * Create a fcm registered token to send to backend to push notification
     */
    private void addDeviceToken() {

        // Fetches the Firebase instance token asynchronously; on success sendFcmIdToServer opens
        // the main screen once the server accepts it. If the token cannot be fetched, a
        // non-cancelable dialog is shown whose positive action is intentMainScreen, so login goes
        // on without a registered token.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful() && task.getResult() != null)
                        sendFcmIdToServer(task.getResult().getToken());
                    else {
                        // Handle the error when failed get token
                        Log.e(TAG, "getInstanceId failed", task.getException());
                        // No dialog is built while the activity is finishing, since a dialog needs
                        // a live window.
                        if (!isFinishing()) {
                            new CommonAlertDialog.Builder(this)
                                    .setMessage(getResources().getString(R.string.instance_id_failed))
                                    .isCancellable(false)
                                    .onPositiveClicked(this::intentMainScreen)
                                    .setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                                    .build();
                        }
                    }
                });
    }

    /**
     * @param token: token string to send to backend service
     */
    public void sendFcmIdToServer(String token) {
        // The body holds a fixed platform value and the Firebase token. The header is the access
        // token decrypted at login, or whatever DriverApp held before if that decryption failed.
        HashMap<String, String> params = new HashMap<>();
        //define platform
        params.put("platform", "android");
        params.put("token", token);

        UtilsRest.getInterfaceService(this).
                addDeviceToken(DriverApp.getInstance().getAccessToken(), params).
                enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            //When notify force logout and your token now is correct
                            if (FastSave.getInstance().getBoolean("is_force_logout", false)) {
                                // If a forced logout was pending, the value of
                                // temp_force_login_code (0 when absent) is copied to
                                // force_login_code_local and the flag is cleared. Both happen only
                                // after the server accepted the new token.
                                FastSave.getInstance().saveLong("force_login_code_local", FastSave.getInstance().getLong("temp_force_login_code", 0L));
                                FastSave.getInstance().saveBoolean("is_force_logout", false);
                            }

                            intentMainScreen();
                        } else {
                            // A rejected response and a network failure show the same
                            // non-cancelable dialog, whose positive action is finish, so the
                            // driver leaves without reaching the main screen.
                            if (!isFinishing()) {
                                new CommonAlertDialog.Builder(LoginActivity.this)
                                        .setMessage(getResources().getString(R.string.cannot_login_now))
                                        .isCancellable(false)
                                        .onPositiveClicked(LoginActivity.this::finish)
                                        .setBackgroundColor(ContextCompat.getColor(LoginActivity.this, R.color.colorPrimary))
                                        .build();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e(TAG, "onFailure: " + t.getMessage());
                        if (!isFinishing()) {
                            new CommonAlertDialog.Builder(LoginActivity.this)
                                    .setMessage(getResources().getString(R.string.cannot_login_now))
                                    .isCancellable(false)
                                    .onPositiveClicked(LoginActivity.this::finish)
                                    .setBackgroundColor(ContextCompat.getColor(LoginActivity.this, R.color.colorPrimary))
                                    .build();
                        }
                    }
                });
    }

    @SuppressLint("HardwareIds")
    private void checkPhoneStatePermission() {
        // Without the permission it sets loginRequested and asks, leaving the login to
        // onRequestPermissionsResult; with the permission it logs in right here.
        if (ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            loginRequested = true;
            ActivityCompat.requestPermissions(LoginActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE},
                    READ_PHONE_STATE_CODE);
        } else {
            //Check telephonyManager before reading the device id
            if (telephonyManager == null) return;

            // The device ID is read from the telephony service once and cached through
            // DriverManager, and later logins reuse the cached value. getImei is used from Android
            // O on and getDeviceId below it.
            String joyPhoneId = DriverManager.getInstance(this).getImei();
            if (joyPhoneId == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    joyPhoneId = telephonyManager.getImei();
                } else {
                    joyPhoneId = telephonyManager.getDeviceId();
                }
                DriverManager.getInstance(this).setImei(joyPhoneId);
            }

            login(joyPhoneId);
        }
    }

    /**
     * Check phone state for get info if first not permission because we want to get info after don't allowed before
     */
    @SuppressLint("HardwareIds")
    private void checkPhoneStateForGetInfo() {
        // Runs from onCreate. A grant here only collects device info and does not run login.
        if (ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(LoginActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE},
                    READ_PHONE_STATE_CODE);
        } else {
            //Check telephonyManager before reading phone info
            if (telephonyManager == null) return;
            // Device info is read here only when the permission is already held; otherwise it
            // waits for onRequestPermissionsResult.
            getPhoneInfo();
        }
    }

    /**
     * method for get info phone
     */
    private void getPhoneInfo() {
        // The local freeRAM shadows the field of the same name, which is why the field is written
        // through this.freeRAM below. Each size is a byte count turned into text by formatSize, so
        // a read that yields 0 is sent as "0".
        long totalRamSize = 0;
        long freeRAM = 0;
        long freeInternalStorageSize = 0;

        totalRamSize = totalRamMemorySize();
        freeRAM = freeRamMemorySize();
        freeInternalStorageSize = getAvailableInternalMemorySize();

        // The app version is a fixed string here, not read from the package;
        // onRequestPermissionsResult relies on it being non-empty after this method runs.
        appCurrentVersion = "2.0.17";
        phoneName = Build.MANUFACTURER;
        phoneModel = Build.MODEL;
        osVersion = Build.VERSION.RELEASE;
        totalRAM = formatSize(totalRamSize);
        this.freeRAM = formatSize(freeRAM); // free RAM size
        freeInternalStorage = formatSize(freeInternalStorageSize); // free internal storage size
    }

    /**
     * get available internal memory size
     *
     * @return long
     */
    private long getAvailableInternalMemorySize() {
        // Free space on the data partition is available blocks times block size, in bytes. Below
        // API 18, where both long getters are absent, both stay 0 and the result is 0.
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = 0;
        long availableBlocks = 0;

        if (Build.VERSION.SDK_INT >= 18) {
            blockSize = stat.getBlockSizeLong();
        }
        if (Build.VERSION.SDK_INT >= 18) {
            availableBlocks = stat.getAvailableBlocksLong();
        }
        return availableBlocks * blockSize;
    }

    /**
     * get Free ram memory size
     *
     * @return long
     */
    private long freeRamMemorySize() {
        // mi.availMem is a byte count. If the activity service is unavailable, mi keeps its zero
        // fields and 0 is returned, as it also is below API 16.
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        if (activityManager != null) {
            activityManager.getMemoryInfo(mi);
        }
        long availableMegs = 0;

        if (Build.VERSION.SDK_INT >= 16) {
            availableMegs = mi.availMem;
        }
        return availableMegs;
    }

    /**
     * get Total ram memory size
     *
     * @return long
     */
    private long totalRamMemorySize() {
        // Same steps as freeRamMemorySize but returns mi.totalMem, the device's total RAM in
        // bytes, or 0 when it cannot be read.
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        if (activityManager != null) {
            activityManager.getMemoryInfo(mi);
        }
        long totalMegs = 0;

        if (Build.VERSION.SDK_INT >= 16) {
            totalMegs = mi.totalMem;
        }
        return totalMegs;
    }

    /**
     * method for format size from bytes -> KB -> MB and so on.
     *
     * @param size: in bytes
     * @return String : KB,MB,GB depend on size
     */
    private String formatSize(Long size) {
        // digitGroups is the largest power of 1024 not above size. For 1,572,864 bytes the log
        // ratio is about 2.06, giving 2, and 1,572,864 / 1024² = 1.5, printed as "1.5 MB" with at
        // most one decimal and grouped thousands. Zero and negative sizes return "0" before the
        // logarithm, which is not finite for them.
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    @SuppressLint("HardwareIds")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            /*
             * Since READ_PHONE_STATE is a dangerous permission
             * after allowing permission it is necessary to have a special check to invoke APIs of this permission.
             * if permission not allowed and call function will crash app
             */
            case READ_PHONE_STATE_CODE: // After allowing the permission we can invoke the telephony manager. Function call of telephony manager's is been called here.
                // The flag is copied and reset before any early return, so a denial or a missing
                // telephony service never leaves it set for the next result.
                boolean fromLogin = loginRequested;
                loginRequested = false;

                // An empty grantResults, as with an interrupted request, is treated like a denial,
                // and a denial does nothing further.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //Check telephonyManager before reading the device id
                    if (telephonyManager == null) return;

                    String joyPhoneId = DriverManager.getInstance(this).getImei();
                    if (joyPhoneId == null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            //check permission READ_PHONE_STATE
                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            joyPhoneId = telephonyManager.getImei();
                        } else {
                            joyPhoneId = telephonyManager.getDeviceId();
                        }
                        DriverManager.getInstance(this).setImei(joyPhoneId);
                    }

                    /**
                     * we are allowed to get phone info here
                     */
                    if (appCurrentVersion.equals("")) {
                        // Fills the phone info when it has never been collected, for example when
                        // the start-up request was denied and this grant comes from login, so the
                        // login below still carries device details. If getPhoneInfo already ran,
                        // it is not repeated.
                        getPhoneInfo();
                    }

                    // Only a request made from checkPhoneStatePermission goes on to log in; a
                    // start-up grant stops after caching the ID and filling the phone info.
                    if (fromLogin) {
                        login(joyPhoneId);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the UI-thread Realm opened in onCreate; the async delete used an instance of its
        // own.
        super.onDestroy();
        if (realm != null)
            realm.close();
    }
}

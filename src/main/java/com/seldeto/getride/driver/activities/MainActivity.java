/*
 * Runs the driver's main screen: a navigation drawer over one fragment container, where the
 * fragment shown follows the delivery status code held in NAVIGATE_STATUS. onCreate either sends
 * the user to LanguageActivity when a newer force-login code is stored, or sets up everything
 * else: a connectivity subscription that calls getLastDelivery when the network is connected and
 * the app is in the foreground, broadcast receivers, the MQTT and location services, and a
 * Messenger binding to MQTTservice. getLastDelivery stores the server's latest delivery in Realm
 * and then navigateToScreen picks the fragment. onStart re-selects the fragment from the status,
 * onResume re-attaches the Firebase config listeners and subscribes the driver's MQTT topic, and
 * onDestroy releases receivers, the binding, the subscription and Realm. Fragment swaps in this
 * class go through replaceFragment, whether they come from drawer taps, fragment callbacks or
 * listeners handed to other activities.
 */
package com.seldeto.getride.driver.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.seldeto.getride.driver.DriverApp;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.fcm.NotificationUtils;
import com.seldeto.getride.driver.fragments.AboutFragment;
import com.seldeto.getride.driver.fragments.EditProfileFragment;
import com.seldeto.getride.driver.fragments.IHaveArrivedFragment;
import com.seldeto.getride.driver.fragments.MainFragment;
import com.seldeto.getride.driver.fragments.NotificationFragment;
import com.seldeto.getride.driver.fragments.PickUpHistoryFragment;
import com.seldeto.getride.driver.fragments.UserProfileFragment;
import com.seldeto.getride.driver.fragments.WalletFragment;
import com.seldeto.getride.driver.fragments.delivery.GoDropOffFragment;
import com.seldeto.getride.driver.fragments.delivery.GoPickupFragment;
import com.seldeto.getride.driver.fragments.dialogs.DialogCustomerAcceptRejectFragment;
import com.seldeto.getride.driver.fragments.dialogs.DialogWaitCustomerFeedbackFragment;
import com.seldeto.getride.driver.fragments.dialogs.NotificationsDialogFragment;
import com.seldeto.getride.driver.interfaces.main.IOnFragmentInteractionListener;
import com.seldeto.getride.driver.interfaces.main.PickUpListener;
import com.seldeto.getride.driver.map.JobServiceLocation;
import com.seldeto.getride.driver.map.MyLocationService;
import com.seldeto.getride.driver.models.BaseListResponse;
import com.seldeto.getride.driver.models.ChannelMumble;
import com.seldeto.getride.driver.models.Contact;
import com.seldeto.getride.driver.models.Delivery;
import com.seldeto.getride.driver.models.Notification;
import com.seldeto.getride.driver.models.PopupNotification;
import com.seldeto.getride.driver.mqtt.MQTTservice;
import com.seldeto.getride.driver.mqtt.NotificationConfig;
import com.seldeto.getride.driver.mqtt.PeriodWorker;
import com.seldeto.getride.driver.mqtt.PushReceiver;
import com.seldeto.getride.driver.mqtt.ScreenReceiver;
import com.seldeto.getride.driver.rest.APIEndpoint;
import com.seldeto.getride.driver.rest.ShowPopupNotiResponse;
import com.seldeto.getride.driver.rest.UtilsRest;
import com.seldeto.getride.driver.rest.model.CheckBalanceResponse;
import com.seldeto.getride.driver.talkie.service.TalkieService;
import com.seldeto.getride.driver.talkie.ui.talkie.TalkieFragment;
import com.seldeto.getride.driver.utils.AppUtils;
import com.seldeto.getride.driver.utils.CalendarUtils;
import com.seldeto.getride.driver.utils.CommonAlertDialog;
import com.seldeto.getride.driver.utils.Constants;
import com.seldeto.getride.driver.utils.DialogUtil;
import com.seldeto.getride.driver.utils.DriverManager;
import com.seldeto.getride.driver.utils.FastSave;
import com.seldeto.getride.driver.utils.Logger;
import com.seldeto.getride.driver.utils.SecurePref;
import com.jetradarmobile.rxlocationsettings.RxLocationSettings;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.leolin.shortcutbadger.ShortcutBadger;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import rx.functions.Action1;

/**
 * Extends TalkieActivity, whose serverConnected hook is overridden below. It implements the
 * fragment interaction listener so hosted fragments can ask it to swap screens, show the drawer or
 * toggle the loading dialog.
 */
public class MainActivity extends TalkieActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        IOnFragmentInteractionListener,
        FragmentManager.OnBackStackChangedListener {
    private static final String TAG = "MainAtv";
    /**
     * Access token with the "Token " prefix removed, set in onCreate. onResume only subscribes the
     * MQTT topic when this is non-null and non-empty. Being static, it keeps its value across
     * instances of this activity.
     */
    private static String TOKEN_KEY;
    /**
     * Set to the newest instance in onCreate. Nothing in this class clears it, so after onDestroy
     * getInstance still returns the old activity; callers should check isFinishing before using
     * it.
     */
    private static MainActivity mainActivity;

    public static MainActivity getInstance() {
        return mainActivity;
    }

    /**
     * Bundle keys that updateValuesFromBundle reads from the saved instance state; each value is
     * restored only when its key is present.
     */
    protected static final String LOCATION_KEY = "location-key";
    protected static final String LAST_UPDATED_TIME_STRING_KEY = "last-updated-time-string-key";
    protected static final String REQUESTING_LOCATION_UPDATES_KEY = "requesting-location-updates-key";
    /**
     * Request code passed to the Google Play services error dialog in checkPlayServices.
     */
    protected static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * Last known location, restored from the saved instance state when Play services are
     * available; public so other code can read it.
     */
    public Location mCurrentLocation = null;
    protected String mLastUpdateTime;
    protected Boolean mRequestingLocationUpdates;

    /**
     * Delivery status code that decides which fragment the main tab shows, starting at "d1".
     * onOpenTabMain and the pickup drawer item map "d6" to IHaveArrivedFragment, "d13" to
     * GoPickupFragment, "d7" to GoDropOffFragment and every other value to MainFragment.
     * navigateToScreen overwrites it with the server's status, and the onReplace callbacks set it
     * when fragments move the flow on.
     */
    public String NAVIGATE_STATUS = "d1";

    private DrawerLayout mDrawer;
    private ActionBarDrawerToggle mDrawerToggle;
    private FragmentManager mFragmentManager;
    private View mMainView;
    private LoadingDialog dialog;
    /**
     * Messenger to the bound MQTTservice. It stays null until onServiceConnected runs, so onResume
     * checks it before sending the topic subscription.
     */
    private Messenger service;
    private Realm mRealm;
    private TextView unReadNotification;
    private Dialog webViewDialog;

    public Delivery lastDelivery;

    /**
     * Accept/reject dialog shown by showDialogCustomerAccept; kept so
     * dismissShowDialogCustomerAccept can close it later.
     */
    private DialogFragment dialogCustomerAccept;
    /**
     * Waiting dialog that dismissDialogWaitCustomerFeedback closes before showing the accept
     * dialog; it is cleared to null right after it is dismissed.
     */
    private DialogWaitCustomerFeedbackFragment dialogCustomerFeedback;

    private PushReceiver mPushReceiver;
    private ScreenReceiver screenReceiver;
    private ProgressDialog progressDialog;
    private BroadcastReceiver mRegistrationBroadcastReceiver;

    /**
     * Read from the "is_reopen" extra; when true, the optional update dialog in checkConfig is not
     * shown.
     */
    private boolean relaunch = false;
    private boolean isComeFromLogin = false;
    private Disposable networkDisposable;

    /**
     * Reply channel handed to MQTTservice as replyTo on every message sent. The service's replies
     * reach ServiceHandler on the main thread.
     */
    private final Messenger serviceHandler = new Messenger(new ServiceHandler());

    /**
     * Handles replies from MQTTservice. Codes 0, 1 and 2 are taken and dropped; any other code
     * goes to the base Handler.
     */
    @SuppressLint("HandlerLeak")
    private class ServiceHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    break;
                case 1:

                    break;
                case 2:
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }

    /**
     * When the bind completes, wraps the binder in a Messenger and sends message 0 carrying this
     * class under "classname" and Constants.BROADCAST_ACTION_STRING under "intentname", with
     * replyTo set so the service can answer through serviceHandler.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = new Messenger(binder);

            Bundle bundle = new Bundle();
            bundle.putSerializable("classname", MainActivity.class);
            bundle.putCharSequence("intentname", Constants.BROADCAST_ACTION_STRING);
            Message msg = Message.obtain(null, 0);
            msg.setData(bundle);
            msg.replyTo = serviceHandler;
            // A RemoteException here means the service side is gone; it is only logged, and the
            // service field keeps the dead Messenger.
            try {
                service.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        // The service field is not cleared on disconnect, so later sends may go to a dead
        // Messenger; onResume catches the resulting RemoteException.
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

    };

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on for as long as this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The language is applied before the layout is inflated so that resources load in the
        // driver's chosen language.
        AppUtils.getInstance().changeLanguage(this, DriverManager.getInstance(this).getLanguage());
        mainActivity = this;

        // When the force-login code last seen on the server is greater than the code of the
        // current login, opens LanguageActivity in a fresh task with the server code and returns
        // before any layout, receiver or service is set up. Example: server 3 and local 2
        // redirect; both missing, so both read as 0, carry on. onDestroy copes with this early
        // exit because it checks each receiver and Realm for null.
        if(FastSave.getInstance().getLong("force_login_code_server", 0) > FastSave.getInstance().getLong("force_login_code_local", 0)){
            Log.d(TAG, "onDataChange: force logout ");
            Intent mainIntent = new Intent(this, LanguageActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mainIntent.putExtra("login_code", FastSave.getInstance().getLong("force_login_code_server", 0));
            startActivity(mainIntent);
            finish();
            return;
        }
        // Stores the 40dp standard height converted to pixels and truncated to int, for use as a
        // map marker size.
        FastSave.getInstance().saveInt("marker_size", (int) getResources().getDimension(R.dimen.hei_standard_40dp));
        setContentView(R.layout.activity_main);
        // One Realm instance for this activity's lifetime, used for the async writes below and
        // closed in onDestroy.
        mRealm = Realm.getDefaultInstance();
        // Shared REST client used by getLastDelivery, checkBalance and the popup calls; it must be
        // set before the connectivity subscription delivers its first event.
        apiInterface = UtilsRest.getInterfaceService(this);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            // Bundle.getBoolean returns false for missing keys, so launches without these extras
            // count as a normal open.
            relaunch = bundle.getBoolean("is_reopen");
            isComeFromLogin = bundle.getBoolean("IS_COME_FROM_LOGIN");
            // The "from_arrived" launch goes straight to GoPickupFragment with status "d13" and
            // creates no connectivity subscription, so getLastDelivery is not called on this path.
            // mFragmentManager is still null this early in onCreate, which is why it is created
            // here.
            if (bundle.getString("from_arrived") != null && bundle.getString("from_arrived").equals("from_arrived")) {
                Log.d(TAG, "onCreate: from_arrived");
                if (mFragmentManager == null) {
                    mFragmentManager = getSupportFragmentManager();
                    mFragmentManager.addOnBackStackChangedListener(this);
                }
                NAVIGATE_STATUS = "d13";
                dismissLoadingDialog();
                replaceFragment(GoPickupFragment.class, mFragmentManager);
            } else {
                // Connectivity is observed on an IO thread and handled on the main thread. Each
                // connected event while the app is in the foreground closes any network alert and
                // reloads the last delivery, so a reconnect brings the screen back in step with
                // the server.
                networkDisposable = ReactiveNetwork.observeNetworkConnectivity(getApplicationContext())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(connectivity -> {
                            if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
                                if (connectivity.getState() == NetworkInfo.State.CONNECTED) {
                                    if (!isFinishing() && DialogUtil.isShowing()) {
                                        DialogUtil.dismissDialog(MainActivity.this);
                                    }
                                    Log.d(TAG, "after_reject : oncreate getLastDelivery");
                                    getLastDelivery();
                                } else {
                                    // A disconnected event while in the foreground shows the
                                    // network alert, which the next connected event dismisses.
                                    DialogUtil.alertNetwork(this);
                                }
                            }
                        });
            }

        } else {
            // Launches without extras get the same connectivity handling, except that the alert is
            // dismissed without first checking isFinishing.
            networkDisposable = ReactiveNetwork.observeNetworkConnectivity(getApplicationContext())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(connectivity -> {
                        if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
                            if (connectivity.getState() == NetworkInfo.State.CONNECTED) {
                                if (DialogUtil.isShowing()) {
                                    DialogUtil.dismissDialog(MainActivity.this);
                                }
                                Log.d(TAG, "after_reject : oncreate getLastDelivery");
                                getLastDelivery();
                            } else {
                                DialogUtil.alertNetwork(this);
                            }
                        }
                    });
        }
        if (DriverApp.getInstance().getAccessToken() != null) {
            // Example: an access token "Token abc" gives TOKEN_KEY "abc".
            TOKEN_KEY = DriverApp.getInstance().getAccessToken().replace("Token ", "");
        }
        // Both flags default to true only when the key has never been written; values already
        // stored are left untouched.
        if (!FastSave.getInstance().isKeyExists("CHECK_AUTOSTART")) {
            FastSave.getInstance().saveBoolean("CHECK_AUTOSTART", true);
        }
        if (!FastSave.getInstance().isKeyExists("IS_NEW_BOOKING")) {
            FastSave.getInstance().saveBoolean("IS_NEW_BOOKING", true);
        }
        // Defaults that updateValuesFromBundle may replace from the saved state.
        mRequestingLocationUpdates = true;
        mLastUpdateTime = "";
        // When Play services are missing, checkPlayServices shows its error dialog and the saved
        // location values are not restored.
        if (checkPlayServices()) {
            updateValuesFromBundle(savedInstanceState);
        }
        //Init drawer
        mDrawer = findViewById(R.id.drawer_layout);
        NavigationView nav_view = findViewById(R.id.nav_view);
        // Counter badge inside the notification menu item's action view; onResume and the drawer
        // slide callback set its text and visibility.
        unReadNotification = (TextView) nav_view.getMenu().findItem(R.id.nav_notification).getActionView().findViewById(R.id.counterUnread);
        nav_view.setNavigationItemSelectedListener(this);
        AppUtils.getInstance().applyForAll(nav_view);

        mMainView = findViewById(R.id.main_view);

        mFragmentManager = getSupportFragmentManager();
        mFragmentManager.addOnBackStackChangedListener(this);

        // DeliveryIncompletedActivity calls this back to return the container to MainFragment; the
        // listener is static and holds this activity.
        DeliveryIncompletedActivity.setIncompletedListener(() -> {
            replaceFragment(MainFragment.class, mFragmentManager);
        });

        // These three requests run in parallel and write to Realm or DriverManager when they
        // answer; nothing here waits for them.
        getChannelFavorite();
        getContacts();
        getUnreadNotification();
        IntentFilter filter = new IntentFilter();
        IntentFilter screenStateFilter = new IntentFilter();
        filter.addAction(Constants.BROADCAST_ACTION_STRING);
        // PushReceiver's LostLocationListener branch: location providers switched off.
        filter.addAction("android.location.PROVIDERS_CHANGED");
        screenStateFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
        // PushReceiver gets this activity, and its static lost-location listener reopens the
        // high-accuracy location request through forceOpenLocation.
        mPushReceiver = new PushReceiver(this);
        screenReceiver = new ScreenReceiver();
        PushReceiver.setLostLocationListener(new PushReceiver.LostLocationListener() {
            @Override
            public void onLostLocation() {
                Log.d(TAG, "onLostLocation: ");
                forceOpenLocation();
            }
        });
        Log.i(TAG, "intent receive action " + Constants.BROADCAST_ACTION_STRING);
        // Both receivers stay registered until onDestroy unregisters them.
        registerReceiver(mPushReceiver, filter);
        registerReceiver(screenReceiver, screenStateFilter);
        Intent startServiceMQTT = new Intent(this, MQTTservice.class);
        startServiceMQTT.setAction("android.intent.action.PULL_UP");
        NotificationConfig.updateNotificationStatus(true);
        // MQTTservice is started with the PULL_UP action after the notification status is set to
        // true. The periodic work that follows uses KEEP, so running onCreate again does not reset
        // an already scheduled 15-minute period.
        startService(startServiceMQTT);
        // PeriodWorker starts MQTTservice again while order notifications are on.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("PeriodWorker", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(PeriodWorker.class, 15, TimeUnit.MINUTES).build());

        // MyLocationService is started here. The bind that follows targets MQTTservice with flags
        // 0, so the bind does not create the service itself; it connects to the instance started
        // above.
        startService(new Intent(this, MyLocationService.class));
        Intent intentMyLocationService = new Intent(this, MQTTservice.class);
        bindService(intentMyLocationService, serviceConnection, 0);

        Log.d(TAG, "onCreate: build version "  + Build.VERSION.SDK_INT);
        // The popup fetch runs once; afterwards POPUP_SHOULD_OPEN stays false until something
        // stores true again.
        if (!FastSave.getInstance().isKeyExists("POPUP_SHOULD_OPEN")) {
            FastSave.getInstance().saveBoolean("POPUP_SHOULD_OPEN", true);
        }
        if (FastSave.getInstance().getBoolean("POPUP_SHOULD_OPEN", true)) {
            Log.d(TAG, "onCreate: getpopupnoti");
            getPopupNotification();
            FastSave.getInstance().saveBoolean("POPUP_SHOULD_OPEN", false);
        }

        // The manufacturer auto-start screen is offered only on the first onCreate after
        // CHECK_AUTOSTART is true, then the flag is turned off.
        if(FastSave.getInstance().getBoolean("CHECK_AUTOSTART", true)){
            checkAutoStartPermission();
            FastSave.getInstance().saveBoolean("CHECK_AUTOSTART", false);
        }

        // Local broadcasts with action "pushNotification" carry a Notification under "content",
        // which is shown in a NotificationsDialogFragment.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // checking for type intent filter
                switch (intent.getAction()) {
                    case "pushNotification":
                        // new push notification is received
                        Notification noti = intent.getParcelableExtra("content");
                        showDialogNotifications(noti);
                        break;
                }
            }
        };
        // OrderDealActivity reports the outcome of a pickup: success hands the delivery to
        // goPickupFragment, and an error falls back to MainFragment, creating the fragment manager
        // if it does not exist yet.
        OrderDealActivity.setPickUpListener(new PickUpListener() {
            @Override
            public void onPickUp(Delivery delivery) {

                goPickupFragment(delivery);
            }

            @Override
            public void onPickUpError() {
                if (mFragmentManager == null) {
                    mFragmentManager = getSupportFragmentManager();
                    mFragmentManager.addOnBackStackChangedListener(MainActivity.this);
                }
                replaceFragment(MainFragment.class, mFragmentManager);
            }
        });
        // Listener for IHaveArrivedActivity; only two callbacks act. onReplaceGoPickUpFragment
        // moves to "d13" and GoPickupFragment, and onReplaceMainFragment here moves to "d6" and
        // shows IHaveArrivedFragment, unlike this activity's own onReplaceMainFragment, which
        // shows MainFragment.
        IHaveArrivedActivity.setIOListener(new IOnFragmentInteractionListener() {
            @Override
            public void onReplaceEditProfileFragment() {

            }

            @Override
            public void onReplaceUserProfileFragment() {

            }

            @Override
            public void onReplaceGoDropOffFragment() {

            }

            @Override
            public void onReplaceGoPickUpFragment() {
                NAVIGATE_STATUS = "d13";
                Log.d(TAG, "onReplaceGoPickUpFragment: MainActivity");
                if(mFragmentManager == null){
                    Log.d(TAG, "onReplaceGoPickUpFragment: mFragmentManager is null");
                }
                if(mFragmentManager != null) {
                    Log.d(TAG, "onReplaceGoPickUpFragment: replace");
                    replaceFragment(GoPickupFragment.class, mFragmentManager);
                }
            }

            @Override
            public void onReplaceDeliveryCompletedFragment() {

            }

            @Override
            public void onReplaceDeliveryInCompletedFragment() {

            }

            @Override
            public void onReplaceMainFragment() {
                NAVIGATE_STATUS = "d6";
                replaceFragment(IHaveArrivedFragment.class, mFragmentManager);
            }

            @Override
            public void onLogoutDriver() {

            }

            @Override
            public void onShowHamburgerIcon(Toolbar toolbar) {

            }

            @Override
            public void onOpenTabMain() {

            }

            @Override
            public void onShowNavigationMenu() {

            }

            @Override
            public void onShowProgressLoading() {

            }

            @Override
            public void onDismissProgressLoading() {

            }
        });
        // Registered through LocalBroadcastManager so only broadcasts sent inside this app reach
        // it; unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Runs for every view this activity inflates, re-applying the driver's language each time.
        AppUtils.getInstance().changeLanguage(this, DriverManager.getInstance(this).getLanguage());
        return super.onCreateView(name, context, attrs);
    }
    /**
     * Saves the delivery to Realm before switching screens. On success NAVIGATE_STATUS becomes
     * "d6" while IHaveArrivedFragment is shown, and a later onOpenTabMain maps "d6" to
     * IHaveArrivedFragment. Realm runs the callbacks on this activity's thread.
     */
    private void goPickupFragment(Delivery delivery) {
        Log.d(TAG, "goPickupFragment: ");
        mRealm.executeTransactionAsync(realm -> {
            realm.copyToRealmOrUpdate(delivery);
        }, () -> {
            NAVIGATE_STATUS = "d6";
            Logger.d(TAG, "check realm deliver status d6 : " + NAVIGATE_STATUS);
            Log.d(TAG, "onSuccess: is screen off " + " " + FastSave.getInstance().getBoolean("is_screen_off", false));
            // is_screen_off is a FastSave flag; when set, the activity is brought forward with
            // CLEAR_TOP and NO_HISTORY instead of committing a fragment transaction.
            if (FastSave.getInstance().getBoolean("is_screen_off", false)) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            } else {
                replaceFragment(IHaveArrivedFragment.class, mFragmentManager);
            }
        }, (error) -> {
            // A failed Realm write leaves NAVIGATE_STATUS unchanged and only shows the
            // missed-delivery toast.
            AppUtils.getInstance().showToast(this, getResources().getString(R.string.error_delivery_miss), Toast.LENGTH_SHORT);
        });
    }

    /**
     * Each call makes a new LoadingDialog and replaces the reference, so dismissLoadingDialog only
     * closes the latest one. When the activity is finishing, a new MainActivity is started in a
     * new task instead of showing the dialog.
     */
    public void showLoadingDialog() {
        dialog = new LoadingDialog(this);
        if (!isFinishing()) {
            Log.d(TAG, "showLoadingDialog: notFinish");
            dialog.setLoadingText("Please wait...").show();
        } else {
            Log.d(TAG, "showLoadingDialog: restart main");
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
    }

    /**
     * The IllegalArgumentException is caught for dialogs whose view is no longer attached to the
     * window manager; closing is skipped while the activity is finishing.
     */
    public void dismissLoadingDialog() {
        try {
            if (dialog != null && !isFinishing()) {
                Log.d(TAG, "dismissLoadingDialog: isMainActive");
                dialog.close();
            } else {
                Log.d(TAG, "dismissLoadingDialog: isMainActive => false");
            }
        } catch (IllegalArgumentException ie) {
            Log.e(TAG, "dismissLoadingDialog: " + ie.getMessage());
            ie.printStackTrace();
        }
    }

    /**
     * Shown without a tag, so each notification adds its own dialog.
     */
    private void showDialogNotifications(Notification noti) {
        NotificationsDialogFragment dialogNotifications = NotificationsDialogFragment.newInstance(noti);
        FragmentManager fm = getSupportFragmentManager();
        dialogNotifications.show(fm, null);
    }

    /**
     * Builds an explicit intent to the auto-start settings screen for two manufacturers. The
     * intent is launched only when the package manager finds a matching activity, and any
     * exception is logged, so other devices see nothing.
     */
    private void checkAutoStartPermission(){
        try {
            Log.d(TAG, "checkAutoStartPermission");
            Intent intent = new Intent();
            String manufacturer = Build.MANUFACTURER;
            if ("xiaomi".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
            } else if ("vivo".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
            }
            if (getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                startActivity(intent);
            }
        } catch (Exception e) {
            Log.d("Error" ,"" + e.toString());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void createJobScheduleService() {
        ComponentName componentName = new ComponentName(this, JobServiceLocation.class);
        JobInfo.Builder builder = new JobInfo.Builder(0,componentName);
        builder.setMinimumLatency(1000);
        builder.setOverrideDeadline(3000);

        JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(builder.build());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle exists only after onShowHamburgerIcon has run, hence the null check.
        if (mDrawerToggle != null) {
            mDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning true shows the tapped item as selected.
        selectDrawerItem(item);
        return true;
    }

    private void getUnreadNotification() {
        // Asks for page 1 with 10 items but uses only total_unread from the extra data. A count
        // above zero styles the badge and is saved in DriverManager; a zero count leaves the
        // stored count untouched. A 401 finishes this activity and runs the invalid-token
        // handling, and failures are ignored.
        UtilsRest.getInterfaceService(this).getNotification(DriverApp.getInstance().getAccessToken(), 1, 10).enqueue(new retrofit2.Callback<BaseListResponse<Notification>>() {
            @Override
            public void onResponse(@NonNull Call<BaseListResponse<Notification>> call, @NonNull Response<BaseListResponse<Notification>> response) {
                int code = response.code();
                if (code == 200) {
                    int unreadNotification = response.body().getExtra_data().getTotal_unread();
                    if (unreadNotification > 0) {
                        unReadNotification.setTextColor(Color.WHITE);
                        unReadNotification.setGravity(Gravity.CENTER);
                        DriverManager.getInstance(getApplicationContext()).setCountUnreadNotification(unreadNotification);
                    }
                } else if (code == 401) {
                    finish();
                    AppUtils.getInstance().invalidToken(MainActivity.this);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseListResponse<Notification>> call, @NonNull Throwable t) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home/up action should open the drawer.
        switch (item.getItemId()) {
            // The toolbar's home button opens the drawer from the start edge.
            case android.R.id.home:
                mDrawer.openDrawer(GravityCompat.START);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Acts only when "delivery_status" exists, is not "d6" and a feedback dialog is held. Storing
     * "d6" first makes repeated calls do nothing until replaceFragment clears the key to "".
     * Example: status "" with a dialog open leads to dismiss, then the accept dialog.
     */
    public void dismissDialogWaitCustomerFeedback() {
        if (FastSave.getInstance().isKeyExists("delivery_status")) {
            if (!FastSave.getInstance().getString("delivery_status", "").equalsIgnoreCase("d6")) {
                if (dialogCustomerFeedback != null) {
                    FastSave.getInstance().saveString("delivery_status", "d6");
                    dialogCustomerFeedback.dismissDialog();
                    dialogCustomerFeedback = null;
                    showDialogCustomerAccept();
                }
            }
        }
    }

    public void showDialogCustomerAccept() {
        // The Realm write runs asynchronously with no callbacks, and the dialog opens at once
        // without waiting for it; the dialog receives lastDelivery itself.
        mRealm.executeTransactionAsync(realm -> {
            realm.copyToRealmOrUpdate(lastDelivery);
        });
        dialogCustomerAccept = DialogCustomerAcceptRejectFragment.newInstance(0, lastDelivery);
        dialogCustomerAccept.show(getSupportFragmentManager(), null);
    }

    public void dismissShowDialogCustomerAccept() {
        if (dialogCustomerAccept != null) {
            // dismissAllowingStateLoss also works after the activity state has been saved, where a
            // plain dismiss would throw.
            dialogCustomerAccept.dismissAllowingStateLoss();
        }
    }

    private void selectDrawerItem(MenuItem menuItem) {
        // Tapping an item that is already checked does nothing, except device settings, which
        // reopens this app's details page.
        if (!menuItem.isChecked()) {
            // MainFragment is the fallback, so the device settings item, which only launches the
            // system settings, also swaps the container to MainFragment.
            Class fragmentClass = MainFragment.class;
            switch (menuItem.getItemId()) {
                case R.id.nav_user_profile:
                    fragmentClass = UserProfileFragment.class;
                    break;
                case R.id.nav_pickup_history:
                    fragmentClass = PickUpHistoryFragment.class;
                    break;
                case R.id.nav_wallet:
                    fragmentClass = WalletFragment.class;
                    break;
                case R.id.nav_notification:
                    fragmentClass = NotificationFragment.class;
                    break;
                case R.id.nav_talk:
                    fragmentClass = TalkieFragment.class;
                    break;
                case R.id.nav_about:
                    fragmentClass = AboutFragment.class;
                    break;
                case R.id.nav_device_setting:
                    try {
                        Intent in = new Intent();
                        in.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        in.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(in);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this, "Can't go to setting.", Toast.LENGTH_SHORT).show();
                    }
                    break;

                case R.id.nav_pickup:
                    // The pickup item follows NAVIGATE_STATUS the same way onOpenTabMain does;
                    // "d9" and unknown codes both show MainFragment.
                    switch (NAVIGATE_STATUS) {
                        case "d6":
                            Log.d(TAG, "select drawer item : " + NAVIGATE_STATUS);
                            fragmentClass = IHaveArrivedFragment.class;
                            break;
                        case "d13":
                            Log.d(TAG, "select drawer item : " + NAVIGATE_STATUS);
                            fragmentClass = GoPickupFragment.class;
                            break;
                        case "d7":
                            fragmentClass = GoDropOffFragment.class;
                            break;
                        case "d9":
                            Log.d(TAG, "select drawer item : " + NAVIGATE_STATUS);
                            fragmentClass = MainFragment.class;
                            break;
                        default:
                            fragmentClass = MainFragment.class;
                            break;
                    }
                    break;
            }
            replaceFragment(fragmentClass, mFragmentManager);
        } else if (menuItem.getItemId() == R.id.nav_device_setting) {
            Intent in = new Intent();
            in.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            in.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(in);
        }
        // The drawer closes after every tap, whether or not the screen changed.
        mDrawer.closeDrawer(GravityCompat.START);
    }

    /**
     * Swaps the container to a new instance of fragmentClass, tagged with its class name. When the
     * back stack has entries, it first tries to pop back to an entry of that name, keeping that
     * entry. Otherwise a fragment already added under the same tag is left in place, because
     * findFragmentByTag returns one whose tag equals backStateName; only when no such fragment
     * exists is a new one committed. The transactions made here are not added to the back stack.
     */
    public void replaceFragment(Class fragmentClass, FragmentManager fragmentManager) {
        Log.d(TAG, "fragment name " + fragmentClass.getName());
        Fragment fragment = null;
        Boolean fragmentPopped = false;
        String backStateName = fragmentClass.getName();
        try {
            // The fragment class needs a public no-argument constructor; a failure is logged and
            // leaves fragment null.
            fragment = (Fragment) fragmentClass.newInstance();
            if (fragmentManager.getBackStackEntryCount() > 0) {
                Log.d(TAG, "replaceFragment: getBackStackEntryCount ");
                fragmentPopped = fragmentManager.popBackStackImmediate(backStateName, 0);
            }

        } catch (java.lang.IllegalStateException e) {
            Log.e(TAG, "replaceFragment: illegal " + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            Log.e(TAG, "replaceFragment: " + e.getMessage());
            e.printStackTrace();
        }
        if (!fragmentPopped) { //fragment not in back stack, create it.
            if (fragmentManager.findFragmentByTag(backStateName) != null) {
                Log.d(TAG, "replaceFragment: backStateName " + backStateName);
                Log.d(TAG, "replaceFragment: getTagName " + fragmentManager.findFragmentByTag(backStateName).getTag());
                if (!fragmentManager.findFragmentByTag(backStateName).getTag().equals(backStateName)) {
                    Log.d(TAG, "replaceFragment not same");
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.replace(R.id.content_main, fragment, backStateName);
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    // commitAllowingStateLoss lets async callbacks swap screens after state is
                    // saved, at the cost of losing the swap if the activity is later restored.
                    ft.commitAllowingStateLoss();
                }
            } else {
                Log.d(TAG, "replaceFragment: first null");
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.replace(R.id.content_main, fragment, backStateName);
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                ft.commitAllowingStateLoss();
            }

        }

        // Clearing "delivery_status" on every swap re-enables dismissDialogWaitCustomerFeedback.
        FastSave.getInstance().saveString("delivery_status", "");
    }

    /**
     * Set in onCreate; the REST calls that use it must not run before that.
     */
    private APIEndpoint apiInterface;


    private void intentLoginScreen() {
        // Stops the location and talkie services before opening LanguageActivity; CLEAR_TASK
        // removes this activity along with the rest of the task.
        stopService(new Intent(MainActivity.this, MyLocationService.class));
        stopService(new Intent(MainActivity.this, TalkieService.class));
        Intent mainIntent = new Intent(this, LanguageActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainIntent);
    }

    public void setToolbarAsActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The title is cleared so the toolbar shows only its own layout.
            getSupportActionBar().setTitle(null);
        }
    }

    @Override
    public void onShowHamburgerIcon(Toolbar toolbar) {
        // Each call creates a new toggle and adds it as another drawer listener. While sliding,
        // the main view is shifted by the drawer width times the offset, so a 300px drawer at
        // offset 0.5 moves it 150px, and the unread badge is refreshed from DriverManager.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                float moveFactor = (drawerView.getWidth() * slideOffset);
                mMainView.setTranslationX(moveFactor);
                mDrawer.bringChildToFront(drawerView);
                mDrawer.requestLayout();

                int unreadNotification = DriverManager.getInstance(getApplicationContext()).getCountUnreadNotification();
                if (unreadNotification > 0) {
                    unReadNotification.setVisibility(View.VISIBLE);
                    unReadNotification.setText(String.valueOf(unreadNotification));
                } else {
                    unReadNotification.setVisibility(View.GONE);
                }

            }
        };
        // With the slide animation off, the hamburger icon does not morph into an arrow while the
        // drawer moves.
        mDrawerToggle.setDrawerSlideAnimationEnabled(false);
        mDrawer.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
    }

    @Override
    public void onOpenTabMain() {
        Class fragmentClass;
        switch (NAVIGATE_STATUS) {
            case "d6":

                Logger.d(TAG, "select drawer item : " + NAVIGATE_STATUS);
                fragmentClass = IHaveArrivedFragment.class;
                break;
            case "d13":
                fragmentClass = GoPickupFragment.class;
                break;
            case "d7":
                fragmentClass = GoDropOffFragment.class;
                break;
            default:
                fragmentClass = MainFragment.class;
                break;
        }
        NavigationView navigationView = findViewById(R.id.nav_view);
        Menu menu = navigationView.getMenu();
        // Marking the first drawer item checked makes selectDrawerItem ignore a tap on it while
        // this screen is showing.
        MenuItem menuItem = menu.getItem(0);
        menuItem.setChecked(true);

        replaceFragment(fragmentClass, mFragmentManager);
    }

    @Override
    public void onReplaceEditProfileFragment() {
        replaceFragment(EditProfileFragment.class, mFragmentManager);
    }

    @Override
    public void onReplaceUserProfileFragment() {
        replaceFragment(UserProfileFragment.class, mFragmentManager);
    }

    @Override
    public void onReplaceGoDropOffFragment() {
        NAVIGATE_STATUS = "d7";
        replaceFragment(GoDropOffFragment.class, mFragmentManager);
    }

    @Override
    public void onReplaceGoPickUpFragment() {
        NAVIGATE_STATUS = "d13";
        replaceFragment(GoPickupFragment.class, mFragmentManager);
    }

    @Override
    public void onReplaceDeliveryCompletedFragment() {
        NAVIGATE_STATUS = "d8";
    }

    @Override
    public void onReplaceDeliveryInCompletedFragment() {
        NAVIGATE_STATUS = "d9";
        Intent intent = new Intent(MainActivity.this, DeliveryIncompletedActivity.class);
        startActivity(intent);
    }

    @Override
    public void onReplaceMainFragment() {
        Log.d(TAG, "onReplaceMainFragment: Done listener");
        NAVIGATE_STATUS = "d1";
        replaceFragment(MainFragment.class, mFragmentManager);
    }

    @Override
    public void onLogoutDriver() {
        showLoadingDialog();
        mRealm.executeTransactionAsync((realm)->{
            realm.deleteAll();
        }, ()->{
            APIEndpoint apiInterface = UtilsRest.getInterfaceService(this);
            Map<String,String> dataToSend = new ArrayMap<>();
            dataToSend.put("device_token", FirebaseInstanceId.getInstance().getToken());
            apiInterface.logoutDriver(DriverApp.getInstance().getAccessToken(),dataToSend).enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    dismissLoadingDialog();
                    if (response.isSuccessful() || response.code() == 401) {
                        DriverManager.getInstance(MainActivity.this).logoutUser();
                        intentLoginScreen();
                    } else {
                        AppUtils.getInstance().showToast(MainActivity.this, getResources().getString(R.string.error_logout_failed), Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    dismissLoadingDialog();
                    AppUtils.getInstance().showToast(MainActivity.this, getResources().getString(R.string.error_logout_failed), Toast.LENGTH_SHORT);
                }
            });
        }, (error)->{
            dismissLoadingDialog();
            AppUtils.getInstance().showToast(MainActivity.this, getResources().getString(R.string.error_logout_failed), Toast.LENGTH_SHORT);
        });
    }

    @Override
    public void onShowProgressLoading() {
        showLoadingDialog();
    }

    @Override
    public void onDismissProgressLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onShowNavigationMenu() {
        mDrawer.openDrawer(GravityCompat.START);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onBackStackChanged() {
        Logger.d("TAG:MainAtv", "onBackStackChanged : " + mFragmentManager.getBackStackEntryCount());
        for (int entry = mFragmentManager.getBackStackEntryCount() - 1; entry >= 0; entry--) {
            Logger.d("TAG:MainAtv", "Found fragment: " + mFragmentManager.getBackStackEntryAt(entry).getName());
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "onRestart: ");
        // is_main_active is set in onRestart, onStart and onResume and cleared in onStop, so other
        // components can tell whether this screen is visible.
        FastSave.getInstance().saveBoolean("is_main_active", true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "onResume");
        FastSave.getInstance().saveBoolean("is_main_active", true);
        // Besides the flags, each start re-selects the fragment by status and, when location is
        // off, shows the settings dialog.
        FastSave.getInstance().saveBoolean("is_main_destroyed", false);
        onOpenTabMain();
        if (!AppUtils.getInstance().isLocationEnabled(this)) {
            Log.d(TAG, "onCreate: not enable location");
            ensureLocationSettings();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        FastSave.getInstance().saveBoolean("is_main_active", false);
    }

    @Override
    protected void onDestroy() {
        // The unbind is wrapped because unbindService throws when nothing is bound, for example
        // after onCreate returned early at the force-login redirect.
        super.onDestroy();
        FastSave.getInstance().saveBoolean("is_main_destroyed", true);
        try {
            unbindService(serviceConnection);
        } catch (RuntimeException e){

        }
        if (mPushReceiver != null) {
            unregisterReceiver(mPushReceiver);
        }
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
        }
        if (networkDisposable != null) {
            networkDisposable.dispose();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        // The Firebase listeners are removed so they stop calling back into a destroyed activity.
        removeConfigListeners();
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An OPEN_MAIN_TALK extra re-runs the status-based fragment selection for an activity that
        // is already running.
        if (intent.getBooleanExtra("OPEN_MAIN_TALK", false)) {
            onOpenTabMain();
        }
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            Log.d(TAG, "onNewIntent: ");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        FastSave.getInstance().saveBoolean("is_main_active", true);
        // checkConfig removes and re-adds the Firebase listeners on every resume.
        checkConfig();

        int unreadNotification = DriverManager.getInstance(getApplicationContext()).getCountUnreadNotification();
        if (unreadNotification > 0) {
            unReadNotification.setVisibility(View.VISIBLE);
            unReadNotification.setText(String.valueOf(unreadNotification));
        } else {
            unReadNotification.setVisibility(View.GONE);
        }
        // The launcher badge follows the stored unread count; 0 clears it.
        ShortcutBadger.applyCount(getApplicationContext(), unreadNotification);


        String token = DriverApp.getInstance().getAccessToken();
        // Subscribes the topic "getride/" plus the token without its prefix, so "Token abc" gives
        // "getride/abc". The message is posted 2000 ms later to give the bind started in onCreate
        // time to connect; if service is still null, no subscription is sent this time.
        if (TOKEN_KEY != null && !TOKEN_KEY.isEmpty() && token != null) {
            Handler handler = new Handler(getMainLooper());
            String topic = "getride/" + token.replaceAll("Token ", "");
            Bundle bundle = new Bundle();
            bundle.putCharSequence("topic", topic);
            // subscribe to the driver's topic
            Message msg = Message.obtain(null, 1);
            msg.setData(bundle);
            msg.replyTo = serviceHandler;
            handler.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (service != null) {
                                    service.send(msg);
                                }
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }, 2000);
        }
    }

    @Override
    protected void serverConnected() {
        super.serverConnected();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_main);
        if (fragment instanceof MainFragment) {
            ((MainFragment) fragment).updateServiceTalkie();
        }
    }

    public void openTalkie() {
        NavigationView navigationView = findViewById(R.id.nav_view);
        Menu menu = navigationView.getMenu();
        // Marks the sixth drawer item checked before showing TalkieFragment, so a tap on it is
        // then ignored.
        MenuItem menuItem = menu.getItem(5);
        menuItem.setChecked(true);
        replaceFragment(TalkieFragment.class, mFragmentManager);
    }

    public void checkBalance() {
        // Shows a cancellable alert with the server's message only when a 200 response has status
        // true. A 401 runs the invalid-token handling; other codes and failures are ignored.
        apiInterface.checkIsLowerBalance(DriverApp.getInstance().getAccessToken()).enqueue(new retrofit2.Callback<CheckBalanceResponse>() {
            @Override
            public void onResponse(@NonNull Call<CheckBalanceResponse> call, @NonNull Response<CheckBalanceResponse> response) {
                switch (response.code()) {
                    case 200:
                        if (response.body().getStatus()) {
                            new CommonAlertDialog.Builder(MainActivity.this)
                                    .setMessage(response.body().getMessage())
                                    .isCancellable(true)
                                    .setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.colorAccent))
                                    .build();
                        }
                        break;
                    case 401:
                        AppUtils.getInstance().invalidToken(MainActivity.this);
                        break;
                }
            }

            @Override
            public void onFailure(@NonNull Call<CheckBalanceResponse> call, @NonNull Throwable t) {

            }
        });
    }

    public void getLastDelivery() {
        Log.d(TAG, "after_rejected >> getLastDelivery: ");
        // On 200, reopens Realm if onDestroy closed it, keeps the body in lastDelivery and writes
        // it to Realm asynchronously. Only after the write succeeds does navigateToScreen pick the
        // fragment and checkBalance run. The FastSave id and status are stored at once, before the
        // write completes. Other codes and failures fall back to MainFragment, and a 401 runs the
        // invalid-token handling instead.
        apiInterface.getLastDelivery(DriverApp.getInstance().getAccessToken()).enqueue(new retrofit2.Callback<Delivery>() {
            @Override
            public void onResponse(@NonNull Call<Delivery> call, @NonNull Response<Delivery> response) {
                switch (response.code()) {
                    case 200:
                        if (mRealm == null || mRealm.isClosed()) {
                            mRealm = Realm.getDefaultInstance();
                        }
                        lastDelivery = response.body();
                        Long deliveryID = lastDelivery.getId();
                        Log.d(TAG, "onResponse: server id " + deliveryID);
                        Log.d(TAG, "onResponse: local id " + FastSave.getInstance().getLong("latest_delivery_id_no", 0));
                        Log.i(TAG, "onResponse server status " + lastDelivery.getDeliveryStatus());
                        Log.i(TAG, "onResponse local status " + FastSave.getInstance().getString("latest_delivery_status", ""));
                        // Shared with other classes through AppUtils so they can tell which
                        // delivery is current.
                        AppUtils.LAST_DELIVERY_ID = lastDelivery.getId();
                        mRealm.executeTransactionAsync((realm -> {
                            realm.copyToRealmOrUpdate(lastDelivery);
                        }), () -> {
                            Log.i(TAG, "onSuccess: realm");
                            navigateToScreen(lastDelivery);
                            checkBalance();
                        }, (error) -> {
                            Log.i(TAG, "onError: realm " + error.getMessage());
                        });
                        FastSave.getInstance().saveString("latest_delivery_status", lastDelivery.getDeliveryStatus());
                        FastSave.getInstance().saveLong("latest_delivery_id_no", deliveryID);
                        break;

                    case 401:
                        AppUtils.getInstance().invalidToken(MainActivity.this);
                        break;
                    default:
                        //replaceFragment as MainFragment
                        replaceFragment(MainFragment.class, mFragmentManager);
                        break;
                }
            }

            @Override
            public void onFailure(@NonNull Call<Delivery> call, @NonNull Throwable t) {
                replaceFragment(MainFragment.class, mFragmentManager);
            }
        });
    }

    private void navigateToScreen(Delivery lastDelivery) {
        // The server status replaces NAVIGATE_STATUS, so later onOpenTabMain and drawer picks
        // follow it.
        NAVIGATE_STATUS = lastDelivery.getDeliveryStatus();
        Log.d(TAG, "after_rejected >>: status " + NAVIGATE_STATUS);
        // For "d8" the loading dialog is closed here; the switch below then shows MainFragment
        // through its default case.
        if (NAVIGATE_STATUS.equals("d8")) {
            dismissLoadingDialog();
        }
        switch (lastDelivery.getDeliveryStatus()) {
            // "d3" shows MainFragment underneath, saves the delivery under "delivery_detail" and
            // opens AlternativeOrderDealActivity in a new task.
            case "d3":
                replaceFragment(MainFragment.class, mFragmentManager);
                if (mFragmentManager == null) {
                    mFragmentManager = getSupportFragmentManager();
                    mFragmentManager.addOnBackStackChangedListener(this);
                }
                Intent otherOrderIntent = new Intent(MainActivity.this, AlternativeOrderDealActivity.class);
                FastSave.getInstance().saveObject("delivery_detail", lastDelivery);
                otherOrderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(otherOrderIntent);
                break;
            case "d6":
                Logger.d(TAG, "navigate to pick up : " + NAVIGATE_STATUS);
                replaceFragment(IHaveArrivedFragment.class, mFragmentManager);
                break;
            case "d13":
                Log.d(TAG, "navigateToScreen: I have arrived");
                replaceFragment(GoPickupFragment.class, mFragmentManager);
                break;
            case "d7":
                Log.d(TAG, "navigateToScreen: Drop off ");
                replaceFragment(GoDropOffFragment.class, mFragmentManager);
                break;
            case "d9":
                // deliver failed
                replaceFragment(MainFragment.class, mFragmentManager);
                break;
            default:
                Log.d(TAG, "navigateToScreen: main default ");
                replaceFragment(MainFragment.class, mFragmentManager);
                break;
        }
    }

    protected boolean checkPlayServices() {
        // Returns true only when Play services report SUCCESS. A resolvable problem also shows
        // Google's error dialog; any other problem just returns false.
        GoogleApiAvailability apiAvailability =
                GoogleApiAvailability.getInstance();

        int resultCode =
                apiAvailability.isGooglePlayServicesAvailable(this);

        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(
                        this, resultCode,
                        PLAY_SERVICES_RESOLUTION_REQUEST
                ).show();
            }
            return false;
        }
        return true;
    }

    protected void updateValuesFromBundle(Bundle savedInstanceState) {
        Logger.e(TAG, "get current location from save bundle " + mCurrentLocation);
        if (savedInstanceState != null) {
            if (savedInstanceState.keySet().contains(REQUESTING_LOCATION_UPDATES_KEY)) {
                mRequestingLocationUpdates = savedInstanceState.getBoolean(REQUESTING_LOCATION_UPDATES_KEY);
            }

            if (savedInstanceState.keySet().contains(LOCATION_KEY)) {
                mCurrentLocation = savedInstanceState.getParcelable(LOCATION_KEY);
                Logger.e(TAG, "get current location from save bundle " + mCurrentLocation);
            }
            if (savedInstanceState.keySet().contains(LAST_UPDATED_TIME_STRING_KEY)) {
                mLastUpdateTime = savedInstanceState.getString(LAST_UPDATED_TIME_STRING_KEY);
            }
        }
    }

    private void getContacts() {
        UtilsRest.getInterfaceService(this).getContact(DriverApp.getInstance().getAccessToken()).enqueue(new retrofit2.Callback<List<Contact>>() {
            @Override
            public void onResponse(@NonNull Call<List<Contact>> call, @NonNull Response<List<Contact>> response) {
                List<Contact> contacts = response.body();
                if (contacts != null) {
                    // Retrofit delivers this callback on the main thread, so the Realm transaction
                    // runs there synchronously. The Contact table is replaced by the server list:
                    // an empty list clears it, and a null body leaves the existing rows.
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    realm.where(Contact.class).findAll().deleteAllFromRealm();
                    realm.copyToRealmOrUpdate(contacts);
                    realm.commitTransaction();
                    realm.close();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Contact>> call, @NonNull Throwable t) {
                Log.e(TAG, "Failure: " + t.getMessage());
            }
        });
    }

    private void getChannelFavorite() {
        UtilsRest.getInterfaceService(this).getChannelFavorite(DriverApp.getInstance().getAccessToken()).enqueue(new retrofit2.Callback<List<ChannelMumble>>() {
            @Override
            public void onResponse(@NonNull Call<List<ChannelMumble>> call, @NonNull Response<List<ChannelMumble>> response) {
                List<ChannelMumble> channelMumbles = response.body();
                if (channelMumbles != null) {
                    // Same replace-all rule as getContacts, applied to ChannelMumble rows.
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    realm.where(ChannelMumble.class).findAll().deleteAllFromRealm();
                    realm.copyToRealmOrUpdate(channelMumbles);
                    realm.commitTransaction();
                    realm.close();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ChannelMumble>> call, @NonNull Throwable t) {
                Log.e(TAG, "Failure: " + t.getMessage());
            }
        });
    }

    private void getPopupNotification() {
        apiInterface.getLatestPopupNotification(DriverApp.getInstance().getAccessToken()).enqueue(new retrofit2.Callback<ResponseBody>() {
            // Reads the raw JSON array and handles the first notification that may still be shown.
            // A new id is recorded with one open and shown. A known id restarts its count at 1
            // when CalendarUtils.isNextDays is true for now and the last-seen date, and otherwise
            // adds 1. Example: limit 2, already opened twice, same day, gives 3 > 2, so it is
            // skipped and the next one is tried. A JSON or IO error ends the loop, and the Realm
            // instance is closed in finally.
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    Realm realm = null;
                    try {
                        JSONArray notificationList = new JSONArray(response.body().string());
                        realm = Realm.getDefaultInstance();
                        // show at most one popup; skip those over their daily limit
                        for (int i = 0; i < notificationList.length(); i++) {
                            JSONObject eachNoti = notificationList.getJSONObject(i);
                            int id = eachNoti.getInt("id");
                            int limit = eachNoti.getInt("limit_number");
                            String lang;
                            // The chosen key must exist in every item, or getString throws and
                            // ends the loop.
                            if (DriverManager.getInstance(MainActivity.this).getLanguage().equalsIgnoreCase("en")) {
                                lang = "more_info_url";
                            } else {
                                lang = "more_info_url_my";
                            }
                            String info = eachNoti.getString(lang);
                            PopupNotification popupNotification = realm.where(PopupNotification.class).equalTo("id", id).findFirst();
                            realm.beginTransaction();
                            if (popupNotification == null) {
                                //put data to realm
                                realm.insertOrUpdate(new PopupNotification(id, limit, new Date(), 1));
                                realm.commitTransaction();
                                showPopupNotification(id);
                            } else {
                                int openTime;
                                //check next day
                                if (CalendarUtils.isNextDays(new Date(), popupNotification.getLastSeenDate())) {
                                    openTime = 1;
                                } else {
                                    openTime = popupNotification.getOpenTimes() + 1;
                                }
                                if (openTime > limit) {
                                    // The empty transaction is committed so the next item can
                                    // begin its own.
                                    realm.commitTransaction();
                                    continue;
                                } else {
                                    popupNotification.setLimit(limit);
                                    popupNotification.setOpenTimes(openTime);
                                    popupNotification.setLastSeenDate(new Date());
                                    realm.insertOrUpdate(popupNotification);
                                    realm.commitTransaction();
                                    showPopupNotification(id);
                                }
                            }
                            break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (realm != null) {
                            realm.close();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Log.e(TAG, String.valueOf(t.getMessage()));
            }
        });
    }

    private void showPopupNotification(int notiID) {
        // Fetches the full popup for the chosen id and shows it only when a successful response
        // has a body.
        apiInterface.getPopupNotification(DriverApp.getInstance().getAccessToken(), notiID).enqueue(new retrofit2.Callback<ShowPopupNotiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ShowPopupNotiResponse> call, @NonNull Response<ShowPopupNotiResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    showWebView(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ShowPopupNotiResponse> call, @NonNull Throwable t) {
                Log.e(TAG, String.valueOf(t.getMessage()));
            }
        });
    }

    private void showWebView(final ShowPopupNotiResponse response) {
        // Builds a non-cancelable dialog, so only its dismiss, back and more-info controls close
        // it. An empty title is hidden and empty content becomes "No message."; non-empty content
        // is rendered as HTML.
        Log.d(TAG, "showWebView: ");
        String language = DriverManager.getInstance(this).getLanguage();
        webViewDialog = new Dialog(this);
        webViewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        webViewDialog.setContentView(R.layout.noti_popup_dialog);
        // A transparent window background lets the layout's own shape show.
        webViewDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        webViewDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        webViewDialog.setCancelable(false);
        AppCompatImageView bannerImage = webViewDialog.findViewById(R.id.bannerImage);
        TextView btnDismiss = webViewDialog.findViewById(R.id.tv_dismiss);
        AppCompatTextView info = webViewDialog.findViewById(R.id.tvShortDescription);
        TextView tvMoreInfo = webViewDialog.findViewById(R.id.tv_more_info);
        AppCompatTextView tvTitle = webViewDialog.findViewById(R.id.tvTitle);
        if (response.getTitle() != null && !response.getTitle().equals("")) {
            tvTitle.setText(response.getTitle());
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        if (response.getContent() != null && !response.getContent().equals("")) {
            info.setText(Html.fromHtml(response.getContent()));
        } else {
            info.setText("No message.");
        }
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webViewDialog.dismiss();
            }
        });
        tvMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webViewDialog.dismiss();
                // The response is passed on as an extra for BannerPopupDetailActivity to show in
                // full.
                Intent i = new Intent(MainActivity.this, BannerPopupDetailActivity.class);
                i.putExtra("noti_detail", response);
                startActivity(i);
            }
        });

        ImageView ivBack = webViewDialog.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webViewDialog.dismiss();
            }
        });

        // show the dialog once the banner image is loaded, or at once without an image
        if (response.getImage() != null && !response.getImage().equals("")) {
            // The image path is appended to the prefix stored under "pref_10". When that prefix is
            // empty, or Glide never delivers the bitmap, the dialog is not shown at all.
            String baseUrl = SecurePref.getInstance().getString("pref_10", "");
            if (baseUrl != null && !baseUrl.equals("")) {
                //set the image
                Glide.with(getApplicationContext()).load(baseUrl + response.getImage())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .dontAnimate()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                bannerImage.setImageBitmap(resource);
                                // The dialog is shown only after the bitmap arrives, and not if
                                // the activity is finishing by then.
                                if (!isFinishing()) {
                                    webViewDialog.show();
                                }
                            }
                        });
            }
        } else {
            bannerImage.setVisibility(View.GONE);
            if (!isFinishing()) {
                webViewDialog.show();
            }
        }

    }

    private void checkConfig() {
        // Listeners from an earlier resume are removed first, so exactly one config listener and
        // one ForceLoginListener are attached. The config listener watches the database root and
        // reads the Android config child on every change.
        FirebaseApp.initializeApp(MainActivity.this);
        removeConfigListeners();
        FirebaseDatabase.getInstance().getReference().addValueEventListener(configListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists() && !MainActivity.this.isFinishing()) {
                    DataSnapshot configAndroid = dataSnapshot.child(getString(R.string.android_config));
                    long versionCode = (long) configAndroid.child("driver_app_version_code").getValue();
                    boolean isForceUpdateApp = (boolean) configAndroid.child("driver_app_is_force_update").getValue();
                    String versionName = (String) configAndroid.child("driver_app_version_name").getValue();
                    Long forceLoginCode = (Long) configAndroid.child("driver_force_login_code").getValue();
                    // 140 is the installed app's version code
                    if (versionCode > 140) {
                        //just display popup warning to update app
                        if (!MainActivity.this.isFinishing()) {
                            if (isForceUpdateApp) {
                                showDialogForceUpdateApp(versionName);
                            } else {
                                //popup app version
                                if (!relaunch && !isCancelUpdate) {
                                    showDialogUpdateApp(versionName);
                                }
                            }
                        }
                    } else if (forceLoginCode != null && forceLoginCode > FastSave.getInstance().getLong("force_login_code_local", 0)) {
                        FastSave.getInstance().saveLong("temp_force_login_code", forceLoginCode);
                        //delete all data and run to new login activity.
                        mRealm.executeTransactionAsync((realm) -> {
                            realm.deleteAll();
                        }, () -> {
                            forceLogout();
                        }, (error) -> {
                            forceLogout();
                        });
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.d(TAG, "Config checking cancel: " + databaseError.getMessage());
            }
        });
        FirebaseDatabase.getInstance().getReference().addValueEventListener(forceLoginListener = new ForceLoginListener(this));
    }

    /**
     * Set by the optional dialog's cancel button so later config events on this instance do not
     * show it again.
     */
    private boolean isCancelUpdate = false;
    private ValueEventListener configListener;
    private ValueEventListener forceLoginListener;

    /**
     * Called before re-adding the listeners in checkConfig and from onDestroy; the null checks
     * make repeated calls harmless.
     */
    private void removeConfigListeners() {
        if (configListener != null) {
            FirebaseDatabase.getInstance().getReference().removeEventListener(configListener);
            configListener = null;
        }
        if (forceLoginListener != null) {
            FirebaseDatabase.getInstance().getReference().removeEventListener(forceLoginListener);
            forceLoginListener = null;
        }
    }

    private void showDialogUpdateApp(String versionName) {
        // Optional update: the negative button, labelled update, opens the store and finishes this
        // activity; the positive button, labelled cancel, only sets isCancelUpdate.
        String messageDlg = getString(R.string.dialog_update_version_message, getString(R.string.app_name), versionName);
        new AlertDialog.Builder(MainActivity.this)
                .setMessage(messageDlg)
                .setCancelable(true)
                .setNegativeButton(R.string.dialog_update_button, (dialogInterface, i) -> {
                    goToGooglePlay();
                    finish();
                })
                .setPositiveButton(R.string.dialog_cancel_button, (dialogInterface, i) -> {
                    isCancelUpdate = true;
                })
                .show();
    }

    private void showDialogForceUpdateApp(String versionName) {
        // Forced update: not cancelable and offers only the update button, which opens the store
        // and finishes this activity.
        String messageDlg = getString(R.string.dialog_update_version_message, getString(R.string.app_name), versionName);
        new AlertDialog.Builder(MainActivity.this)
                .setMessage(messageDlg)
                .setCancelable(false)
                .setNegativeButton(R.string.dialog_update_button, (dialogInterface, i) -> {
                    goToGooglePlay();
                    finish();
                })
                .show();
    }

    private void goToGooglePlay() {
        final String appPackageName = getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
        // Uses the market: URI when some installed app can handle it, and falls back to the web
        // store page otherwise.
        if(getPackageManager().resolveActivity(intent, 0) != null){  // if the Google Play app exists open it
            startActivity(intent);
        } else {  // if not, open in a web browser
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }

    }

    @SuppressLint("CheckResult")
    public void forceOpenLocation() {
        try {
            // Asks Play services, through RxLocationSettings, to bring location settings up to
            // high accuracy. When the driver declines, a toast and the manual settings dialog
            // follow. IllegalStateException from the request is logged.
            LocationRequest locationRequest = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest).build();

            RxLocationSettings.with(MainActivity.this)
                    .ensure(locationSettingsRequest)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (!aBoolean) {
                                Toast.makeText(MainActivity.this, "Please set location to high accuracy.", Toast.LENGTH_SHORT).show();
                                ensureLocationSettings();
                            }
                        }
                    });
        } catch (IllegalStateException e) {
            Log.e(TAG, "forceOpenLocation: " + e.getMessage());
            e.printStackTrace();
        }
    }

    public void ensureLocationSettings() {
        // Non-cancelable; its only button opens the system location settings. Each call builds a
        // new dialog, so repeated starts with location off can stack them.
        if (!isFinishing()) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setMessage("Please enable \"Location\" service and set it to \"High Accuracy\" mode.");
            alertDialogBuilder.setPositiveButton("Open location settings", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });
            alertDialogBuilder.show();
        }
    }

    private void forceLogout() {
        // Shows a non-cancelable expiry dialog. Confirming it resets three SecurePref entries,
        // empties the access token, stops the location and talkie services, sets is_force_logout
        // and opens LanguageActivity in a cleared task.
        if (!isFinishing()) {
            new CommonAlertDialog.Builder(this)
                    .setMessage("Your login session is expired. Please login again.")
                    .isCancellable(false)
                    .onPositiveClicked(new CommonAlertDialog.FancyAlertDialogListener() {
                        @Override
                        public void OnClick() {
                            SecurePref.getInstance().edit().putBoolean("pref_6", false).commit();
                            SecurePref.getInstance().edit().putString("pref_7", "").commit();
                            SecurePref.getInstance().edit().putString("pref_8", "").commit();
                            DriverApp.getInstance().setAccessToken("");
                            stopService(new Intent(MainActivity.this, MyLocationService.class));
                            stopService(new Intent(MainActivity.this, TalkieService.class));
                            FastSave.getInstance().saveBoolean("is_force_logout", true);
                            Intent mainIntent = new Intent(MainActivity.this, LanguageActivity.class);
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            MainActivity.this.startActivity(mainIntent);
                        }
                    }).setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary)).build();
        }

    }

}

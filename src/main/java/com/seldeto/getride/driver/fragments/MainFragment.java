/*
 * Shows the driver's home map screen. It has a map with a driver marker, an availability switch,
 * acceptance and cancellation percentages, a rating bar and a push-to-talk channel bar. When the
 * view is created it fetches the profile from the server, stores it in Realm and sets the enabled
 * or disabled mode from the stored availability flag. A switch tap posts the opposite
 * availability, and the server's answer is then applied. Driver extra totals are fetched into
 * Realm and redrawn through a Realm change listener while the fragment is resumed, and the talkie
 * bar is redrawn from the service held by MainActivity whenever the current channel preference
 * changes. One Realm instance is opened in onCreateView and closed in onDestroyView, so network
 * callbacks check that it is still open before touching it.
 */
package com.seldeto.getride.driver.fragments;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.seldeto.getride.driver.DriverApp;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.interfaces.main.IOnFragmentInteractionListener;
import com.seldeto.getride.driver.map.BaseMap;
import com.seldeto.getride.driver.map.MyLocationService;
import com.seldeto.getride.driver.models.Contact;
import com.seldeto.getride.driver.models.Extra;
import com.seldeto.getride.driver.realm.profile.Profile;
import com.seldeto.getride.driver.rest.APIEndpoint;
import com.seldeto.getride.driver.rest.UtilsRest;
import com.seldeto.getride.driver.rest.model.GetProfileRes;
import com.seldeto.getride.driver.rest.model.POSTAvailable;
import com.seldeto.getride.driver.talkie.connect.TalkieSettings;
import com.seldeto.getride.driver.talkie.service.ITalkieService;
import com.seldeto.getride.driver.talkie.utils.TalkieManager;
import com.seldeto.getride.driver.utils.AppUtils;
import com.seldeto.getride.driver.utils.DialogUtil;
import com.seldeto.getride.driver.utils.DriverManager;
import com.morlunk.jumble.model.IChannel;
import com.willy.ratingbar.BaseRatingBar;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Overrides the superclass's protected map hooks; mMap and mCurrentLocation are inherited, not
 * declared here.
 */
public class MainFragment extends BaseMap {
    private final String TAG = "MainFragment";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * enableMode and disableMode each make one of these two switch layouts visible and hide the
     * other.
     */
    @BindView(R.id.switch_enable)
    LinearLayout mSwitchEnable;
    @BindView(R.id.switch_disable)
    LinearLayout mSwitchDisable;
    /**
     * Overlay shown in disabled mode and hidden in enabled mode.
     */
    @BindView(R.id.rl_disable)
    RelativeLayout mRlDisable;

    @BindView(R.id.averateRating)
    BaseRatingBar averateRating;
    @BindView(R.id.tv_acceptance_value)
    TextView mTvAcceptanceValue;
    @BindView(R.id.tv_cancellation_value)
    TextView mTvCancellationValue;

    /**
     * Created in onCreateView, so the request methods can run only after the view exists.
     */
    private APIEndpoint apiInterface;
    /**
     * Kept so onDestroy can cancel an availability request still in flight; each new request
     * replaces it.
     */
    private Call<POSTAvailable> callPostAvalable;
    /**
     * Kept so onDestroy can cancel a profile request still in flight.
     */
    private Call<GetProfileRes> callProfileApi;
    /**
     * Set in onAttach and cleared in onDetach; the availability callbacks null-check it because
     * replies can arrive after detach.
     */
    private IOnFragmentInteractionListener mListener;
    private Unbinder unbinder;
    /**
     * Request code passed to requestPermissions in enableCurrentLocation and matched in
     * onRequestPermissionsResult.
     */
    private final int RQC_PERMISSION_LOCATION = 1000;

    /**
     * Opened in onCreateView and closed in onDestroyView; any use from an asynchronous callback
     * must first check isClosed.
     */
    private Realm realm;

    // Driver marker
    private Marker markerDriver;


    @BindView(R.id.layoutChannel)
    View layoutChannel;
    //talkie
    private ITalkieService service;
    /**
     * Taken in onCreate; its preferences hold the current channel id that updateChannel reads.
     */
    private TalkieSettings talkieSettings;
    /**
     * Built in the constructor, registered in onResume and unregistered in onPause, so channel
     * changes redraw the bar only while resumed.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener;

    @BindView(R.id.btDisconnect)
    ImageButton btnDisconnect;
    @BindView(R.id.btnPushToTalk)
    Button btnPushToTalk;
    @BindView(R.id.ivIconAvatar)
    ImageView ivIconAvatar;
    @BindView(R.id.tvChannelName)
    TextView mTvChannelName;

    /**
     * Only builds the preference listener. A change to the PREF_CHANNEL_CURRENT_ID key redraws the
     * channel bar once a talkie service has been obtained, and every other key is ignored.
     */
    public MainFragment() {
        onSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                if (key.equals("PREF_CHANNEL_CURRENT_ID")) {
                    if (service != null) updateChannel();
                }
            }
        };
    }

    /**
     * Factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment MainFragment.
     */
    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is available here because onAttach has already run; onResume and
        // updateChannel need these settings.
        talkieSettings = TalkieSettings.getInstance(getActivity());
    }

    /**
     * Three outcomes: a successful reply stores the profile and applies its flag; an unsuccessful
     * reply or a network failure falls back to any stored profile; with no stored profile the
     * driver is put in disabled mode.
     */
    private void requestAPIGetProfile(String accessToken) {
        Log.d(TAG,"request driver info");
        callProfileApi = apiInterface.getProfile(accessToken);
        callProfileApi.enqueue(new Callback<GetProfileRes>() {
            @Override
            public void onResponse(Call<GetProfileRes> call, Response<GetProfileRes> response) {
                // The realm is closed when the response outlives the view and its activity.
                if (realm.isClosed()) return;
                if (response.isSuccessful()) {
                    GetProfileRes res = response.body();

                    // Copies the response into the Realm model; getIsAvailable() is unboxed to a
                    // primitive boolean here.
                    final Profile profile = new Profile(
                            res.getId(),
                            res.getFullname(),
                            res.getAvatar(),
                            res.getPhoneNumber(),
                            res.getEmail(),
                            res.getLocation(),
                            res.getIsAvailable().booleanValue(),
                            res.getAreaCode(),
                            res.getVehicleNumber(),
                            res.getRating_average());

                    // Asynchronous write: the copy runs on a background thread with its own Realm
                    // passed to execute, while onSuccess and onError run back on the calling
                    // thread and use the fragment's realm field.
                    realm.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // copyToRealmOrUpdate replaces the stored profile whose primary key
                            // matches instead of adding a second row.
                            realm.copyToRealmOrUpdate(profile);
                        }
                    }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            Log.d(TAG, "call_setIsAvailableView onSuccess: ");
                            // The profile was just written, so setIsAvailableView is sure to find
                            // at least one row.
                            setIsAvailableView(realm);
                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable error) {

                            // If the write failed, a profile stored earlier still decides the
                            // mode; with none, the driver is disabled.
                            if(realm.where(Profile.class).findAll().isEmpty()){
                                Log.d(TAG, "status_switch_disable onError: realm Profile empty");
                                disableMode();
                            } else {
                                Log.d(TAG, "call_setIsAvailableView onError: ");
                                setIsAvailableView(realm);
                            }
                        }
                    });

                } else {
//                    Does not have any profile in realm
                    if (realm.where(Profile.class).findAll().isEmpty()) {
                        Log.d(TAG, "status_switch_disable onResponse: not successful ");
                        disableMode();
                    } else {
                        Log.d(TAG, "call_setIsAvailableView profile empty: ");
                        setIsAvailableView(realm);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetProfileRes> call, Throwable throwable) {
                // The realm may already be closed by onDestroyView when this arrives. Then nothing
                // happens; disabling happens only when it is open and holds no profile.
                if (realm != null && !realm.isClosed() && realm.where(Profile.class).findAll().isEmpty()) {
                    Log.d(TAG, "status_switch_disable onFailure: requestAPIGetProfile");
                    disableMode();
                } else if (realm != null && !realm.isClosed()) {
                    Log.d(TAG, "call_setIsAvailableView onFailure: profile fail");
                    setIsAvailableView(realm);
                }
            }
        });
    }

    /**
     * Runs after onCreateView, so realm, apiInterface and the bound views already exist. Starts
     * the profile request or shows the network alert, shows any cached totals at once and
     * refreshes them from the server, wires the talkie controls, then reads the talkie service.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (AppUtils.getInstance().isNetworkOnline(getContext())) {
            requestAPIGetProfile(DriverApp.getInstance().getAccessToken());
        } else {
            DialogUtil.alertNetwork(getActivity());
        }

        // Cached totals from an earlier run appear before the network reply; fresh values arrive
        // later through realmChangeListener.
        Extra extra = realm.where(Extra.class).findFirst();
        if (extra != null) {
            updateTotalUI(extra);
        }

        // When offline, no second alert is shown, because the profile check above has already
        // shown one.
        if (AppUtils.getInstance().isNetworkOnline(getContext())) {
            getDriverExtra();
        }

        // Talking lasts while the button is held. ACTION_DOWN starts transmitting and grows the
        // button to twice its size over 100 ms. ACTION_UP stops transmitting and shrinks the
        // button back to normal size.
        btnPushToTalk.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        onTalkDown();
                        // Scales the object to 2x its size.
                        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(btnPushToTalk, "scaleX", 2f);
                        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(btnPushToTalk, "scaleY", 2f);
                        scaleDownX.setDuration(100);
                        scaleDownY.setDuration(100);
                        AnimatorSet scaleDown = new AnimatorSet();
                        scaleDown.play(scaleDownX).with(scaleDownY);
                        scaleDown.start();
                        break;
                    case MotionEvent.ACTION_UP:
                        onTalkUp();
                        // Scales the object back to its initial size.
                        ObjectAnimator scaleDownX1 = ObjectAnimator.ofFloat(btnPushToTalk, "scaleX", 1f);
                        ObjectAnimator scaleDownY1 = ObjectAnimator.ofFloat(btnPushToTalk, "scaleY", 1f);
                        scaleDownX1.setDuration(100);
                        scaleDownY1.setDuration(100);
                        AnimatorSet scaleDown1 = new AnimatorSet();
                        scaleDown1.play(scaleDownX1).with(scaleDownY1);
                        scaleDown1.start();
                        break;
                }

                // Returning false lets the Button's own touch handling run; that handling consumes
                // the gesture, so ACTION_UP is still delivered to this listener.
                return false;
            }
        });

        btnDisconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the service captured by the most recent updateServiceTalkie call.
                TalkieManager.joinChannel(getContext() , service , 105);
            }
        });

        layoutChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTalkieFragment();
            }
        });
        // Called last, so the channel bar is drawn only after the views and listeners are set up.
        updateServiceTalkie();
    }

    /**
     * Order matters: views are bound before initView uses the toolbar, and realm and apiInterface
     * are set here because onViewCreated uses both right after this returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        apiInterface = UtilsRest.getInterfaceService(getContext());
        realm = Realm.getDefaultInstance();
        initView();
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RQC_PERMISSION_LOCATION) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
        }
    }

    /**
     * The cast needs the host to be MainActivity; mListener is set in onAttach, which runs before
     * onCreateView.
     */
    private void initView() {
        ((MainActivity) getActivity()).setToolbarAsActionBar(toolbar);
        mTvTitle.setText(R.string.title_main);
        mListener.onShowHamburgerIcon(toolbar);
    }

    /**
     * On API 23 and up without fine location permission, it requests the permission and returns,
     * leaving the map untouched. With permission, the built-in location dot and my-location button
     * are turned off; the driver's position is shown by markerDriver instead.
     */
    @Override
    protected void enableCurrentLocation() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, RQC_PERMISSION_LOCATION);
                return;
            }
        }

        mMap.setMyLocationEnabled(false);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
    }

    @Override
    @IdRes
    protected int getResourceMapId() {
        return R.id.map;
    }

    /**
     * Does nothing when either the location or mMap is null. The first fix creates the marker and
     * centres the camera at zoom 16. Later fixes only move the marker, so the camera does not
     * follow the driver.
     */
    @Override
    protected void setCurrentLocation(Location location) {
        if (location != null && mMap != null) {

            if (markerDriver == null) {
                LatLng driver = new LatLng(location.getLatitude(), location.getLongitude());

                markerDriver = mMap.addMarker(new MarkerOptions().position(driver).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_address)));

                mMap.getUiSettings().setZoomControlsEnabled(false);
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(driver)    // set the driver location to map center
                        .zoom(16)          // set zoom level
                        .build();                   // create CameraPosition instance

                mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            } else {
                markerDriver.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        }
    }

    @Override
    protected void changeLocation(Location location) {
        // Lets the superclass handle the new location first, then creates or moves the driver
        // marker.
        super.changeLocation(location);
        setCurrentLocation(location);
    }

    /**
     * Shows a progress indicator and posts the wanted availability. The indicator is dismissed
     * after every reply, successful or not, and after a failure.
     */
    private void requestAPIAvailable(String accessToken, final POSTAvailable postAvailable) {
        if (mListener != null) {
            mListener.onShowProgressLoading();
        }
        callPostAvalable = apiInterface.postAvailable(accessToken, postAvailable);
        callPostAvalable.enqueue(new Callback<POSTAvailable>() {
            @Override
            public void onResponse(Call<POSTAvailable> call, Response<POSTAvailable> response) {
                if (response.isSuccessful()) {
                    // The local flag is changed only after the server accepted the request, and
                    // only if a profile is stored and the realm is still open. This write runs
                    // synchronously on the UI thread.
                    if (!realm.isClosed() && !realm.where(Profile.class).findAll().isEmpty()) {
                        final Profile person = realm.where(Profile.class).findFirst();
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                person.setIs_available(postAvailable.getIs_available());
                            }
                        });
                    }

                    if (isVisible()) {
                        // The mode follows the server's returned value, not the requested one. The
                        // switches change only while the fragment is visible, but the stored flag
                        // above is updated while the realm is open either way.
                        if (response.body().getIs_available()) {
                            enableMode();
                        } else {
                            Log.d(TAG, "status_switch_disable onResponse: requestAPIAvailable not visible");
                            disableMode();
                        }
                    }
                }
                if (mListener != null) {
                    Log.d(TAG, "requestAPIAvailable onResponse: DISMISS LOADING!!!!");
                    mListener.onDismissProgressLoading();
                }
            }

            @Override
            public void onFailure(Call<POSTAvailable> call, Throwable t) {
                Log.d(TAG, "requestAPIAvailable onFailure:");
                if (mListener != null) {
                    mListener.onDismissProgressLoading();
                    Log.d(TAG, "requestAPIAvailable onFailure: DISMISS LOADING!!!!");
                }
                // A call cancelled in onDestroy fails after the fragment is detached; no toast then.
                if (getActivity() == null) return;
                // If disable mode is still set, the driver was trying to become available, so the
                // enable error is shown; otherwise the disable error is shown.
                if(DriverManager.getInstance(getActivity()).isDisableMode()){
                    AppUtils.getInstance().showToast(getActivity(), getResources().getString(R.string.error_cannt_enable),Toast.LENGTH_SHORT);
                } else {
                    AppUtils.getInstance().showToast(getActivity(), getResources().getString(R.string.error_cannt_disable),Toast.LENGTH_SHORT);
                }
            }
        });
    }


    /**
     * Precondition: at least one Profile is stored, because get(0) on an empty result throws; each
     * caller checks this or has just written one. Only the first stored profile decides the mode.
     */
    private void setIsAvailableView(Realm realm) {
        Profile profile = realm.where(Profile.class).findAll().get(0);
        if (profile.is_available()) {
            enableMode();
        } else {
            Log.d(TAG, "status_switch_disable setIsAvailableView: ");
            disableMode();
        }
    }

    /**
     * Stops location tracking and shows the disabled state
     */
    private void disableMode() {
        // The flag is written before the context check, so DriverManager records disabled mode
        // even when the views below cannot be touched.
        DriverManager.getInstance(getActivity()).setIsDisableMode(true);
        Log.e(TAG, "is main fragment visible " + isVisible());
        if (getContext() != null) {
            try {
                Log.d(TAG, "status_switch_disable disable");
                // Clears the last known location held by the superclass.
                mCurrentLocation = null;
                // From Lollipop on, every job this app has scheduled with JobScheduler is
                // cancelled; on older versions MyLocationService is stopped directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    JobScheduler scheduler = (JobScheduler) getActivity().getSystemService(Context.JOB_SCHEDULER_SERVICE);
                    if (scheduler != null) {
                        scheduler.cancelAll();
                    }
                    Log.d(TAG, "disableMode: stopServiceJobSchedular");
                } else {
                    Log.d(TAG, "disableMode: stopService ");
                    getActivity().stopService(new Intent(getActivity(), MyLocationService.class));
                }
                // Shows the overlay and the switch that, when tapped, asks to become available.
                mRlDisable.setVisibility(View.VISIBLE);
                mSwitchDisable.setVisibility(View.VISIBLE);
                mSwitchEnable.setVisibility(View.GONE);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts location tracking and shows the enabled state
     */
    private void enableMode() {
        Log.e(TAG, "is main fragment visible " + isVisible());
        // As in disableMode, the flag is written before the context check. MyLocationService is
        // started on every API level.
        DriverManager.getInstance(getActivity()).setIsDisableMode(false);
        if (getContext() != null) {
            try {
                Log.d(TAG, "status_switch_enable enable");
                getActivity().startService(new Intent(getActivity(), MyLocationService.class));
                mRlDisable.setVisibility(View.GONE);
                mSwitchEnable.setVisibility(View.VISIBLE);
                mSwitchDisable.setVisibility(View.GONE);

            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement IOnFragmentInteractionListener; any other host fails at once
        // with a RuntimeException.
        if (context instanceof IOnFragmentInteractionListener) {
            mListener = (IOnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement IOnFragmentInteractionListener");
        }
    }

    /**
     * Appends a percent sign to each total; for example, a completes total of 85 is shown as 85%.
     */
    private void updateTotalUI(Extra extra) {
        // Update text view after using extra info
        mTvAcceptanceValue.setText(extra.getTotalCompletes() + "%");
        mTvCancellationValue.setText(extra.getTotalCancels() + "%");
    }

    /**
     * Fires after any committed write to this Realm, including the Extra write in getDriverExtra.
     * It redraws the totals from the first stored Extra.
     */
    private RealmChangeListener<Realm> realmChangeListener = new RealmChangeListener<Realm>() {
        @Override
        public void onChange(Realm realm) {
            Extra extra = realm.where(Extra.class).findFirst();
            if (extra != null) {
                updateTotalUI(extra);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Both listeners are removed in onPause, so totals and the channel bar update only while
        // the fragment is resumed.
        realm.addChangeListener(realmChangeListener);
        talkieSettings.getPreferences().registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        // A talkie connect status of 1 swaps the push-to-talk button and channel bar for the
        // rating bar; any other value shows the talkie controls and hides the rating.
        if (talkieSettings.getStatusConnectTalkie() == 1) {
            btnPushToTalk.setVisibility(View.GONE);
            averateRating.setVisibility(View.VISIBLE);
            // Shows the stored profile's average rating; with no profile stored yet, 4.0 is shown.
            if (!realm.where(Profile.class).findAll().isEmpty()) {
                Profile us = realm.where(Profile.class).findAll().get(0);
                averateRating.setRating(us.getRating_average());
            } else {
                averateRating.setRating(4.0f);
            }
            layoutChannel.setVisibility(View.GONE);
        }else{
            btnPushToTalk.setVisibility(View.VISIBLE);
            layoutChannel.setVisibility(View.VISIBLE);
            averateRating.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        realm.removeChangeListener(realmChangeListener);
        talkieSettings.getPreferences().unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /*
     * Fetches the driver's extra info (completes / cancels totals) and stores it in realm
     */
    private void getDriverExtra() {
        // This call is not kept in a field, so its response must itself check that realm is open.
        // On success it writes synchronously on the calling thread. Failures are ignored, leaving
        // any cached totals on screen.
        apiInterface.getDriverExtra(DriverApp.getInstance().getAccessToken()).enqueue(new Callback<Extra>() {
            @Override
            public void onResponse(Call<Extra> call, Response<Extra> response) {
                if (response.isSuccessful()) {

                    final Extra extra = response.body();

                    if (!realm.isClosed()) {
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // Replaces the stored Extra whose primary key matches; the commit
                                // then triggers realmChangeListener, which redraws the totals.
                                realm.copyToRealmOrUpdate(extra);
                            }
                        });


                    }
                }
            }

            @Override
            public void onFailure(Call<Extra> call, Throwable t) {

            }
        });
    }

    /**
     * Tapping the switch shown in disabled mode asks the server to make the driver available
     * (true). The switches change only after the reply.
     */
    @OnClick(R.id.switch_disable)
    public void onSwithDisableClick() {
        if (AppUtils.getInstance().isNetworkOnline(getContext())) {
            requestAPIAvailable(DriverApp.getInstance().getAccessToken(), new POSTAvailable(true));
        } else {
            DialogUtil.alertNetwork(getActivity());
        }
    }


    /**
     * Tapping the switch shown in enabled mode asks the server to make the driver unavailable
     * (false).
     */
    @OnClick(R.id.switch_enable)
    public void onSwithEnableClick() {
        if (AppUtils.getInstance().isNetworkOnline(getContext())) {
            requestAPIAvailable(DriverApp.getInstance().getAccessToken(), new POSTAvailable(false));
        } else {
            DialogUtil.alertNetwork(getActivity());
        }
    }

    /**
     * Unbinds the views and closes realm. Callbacks arriving later see isClosed and skip their
     * Realm work, and a later onCreateView opens a new instance.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * Cancels in-flight profile and availability requests; Retrofit then delivers onFailure, whose
     * code handles the closed or detached state. Clearing service makes the talk handlers and
     * updateChannel do nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (callPostAvalable != null) {
            callPostAvalable.cancel();
        }
        if (callProfileApi != null) {
            callProfileApi.cancel();
        }
        service = null;
    }

    /**
     * Both talk handlers do nothing until updateServiceTalkie has found a service.
     */
    private void onTalkDown() {
        if (service != null) {
            service.onTalkKeyDown();
        }
    }

    private void onTalkUp() {
        if (service != null) {
            service.onTalkKeyUp();
        }
    }


    /**
     * Redraws the channel bar from the current channel id, but only while the service is connected
     * and not reconnecting. Otherwise the bar and the push-to-talk state stay as they were.
     */
    private void updateChannel() {
        if(service != null && service.isConnected() && !service.isReconnecting()) {
            int channelId = talkieSettings.getChannelCurrentId();
            IChannel channel = service.getSession().getChannel(channelId);
            // A channel counts only if its id is not 0, is not the waiting channel id, and exists
            // in the session; push-to-talk is enabled in exactly that case.
            boolean isValidChannel = channelId != talkieSettings.getChannelIdWaiting() && channelId != 0 && channel != null;
            if(isValidChannel) {
                IChannel channelParent = channel.getParent();
                // A channel whose parent is the contact channel is shown as a person; all others
                // are shown as groups.
                boolean isContact = channelParent != null && channelParent.getId() == talkieSettings.getChannelIdContact();
                String title = channel.getName();
                if (isContact) {
                    // A contact channel name holds two phone numbers joined by an underscore, and
                    // whichever part does not match the driver's phone (ignoring case) is the
                    // other party. For example, name 111_222 with driver phone 111 gives 222,
                    // shown as the matching contact's name or as 222 if no contact is found. A
                    // name that does not split into exactly two parts keeps the raw channel name.
                    String[] names = channel.getName().split("_");
                    if (names.length == 2) {
                        String contactPhone = "";
                        String phoneDriver = DriverManager.getInstance(getContext()).getPhoneDriver();
                        if(names[0].equalsIgnoreCase(phoneDriver)) {
                            contactPhone = names[1];
                        }else{
                            contactPhone = names[0];
                        }
                        Contact ct = TalkieManager.findContact(contactPhone);
                        title = (ct != null ? ct.getName() : contactPhone);
                    }
                    ivIconAvatar.setImageResource(R.drawable.ic_ptt_person);
                }
                else{
                    ivIconAvatar.setImageResource(R.drawable.ic_ptt_group);
                }
                mTvChannelName.setText(title);
                btnDisconnect.setVisibility(View.VISIBLE);
                ivIconAvatar.setVisibility(View.VISIBLE);
                layoutChannel.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            } else {
                mTvChannelName.setText("NO CHANNEL");
                btnDisconnect.setVisibility(View.INVISIBLE);
                ivIconAvatar.setVisibility(View.GONE);
                layoutChannel.setBackgroundColor(getResources().getColor(R.color.wallet_text));
            }
            btnPushToTalk.setEnabled(isValidChannel);
        }
    }

    /**
     * Re-reads the service from MainActivity, which may be null, and redraws the bar; under any
     * other host, service keeps its previous value.
     */
    public void updateServiceTalkie(){
        if(getActivity() instanceof MainActivity){
            MainActivity ma = (MainActivity)getActivity();
            service = ma.getService();
            updateChannel();
        }
    }

    /**
     * Does nothing unless the host is MainActivity.
     */
    private void openTalkieFragment(){
        if(getActivity() instanceof MainActivity){
            MainActivity ma = (MainActivity)getActivity();
            ma.openTalkie();
        }
    }
}

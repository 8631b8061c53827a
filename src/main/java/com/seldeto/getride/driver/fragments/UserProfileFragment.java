/*
 * Shows the signed-in driver's profile from the default Realm and refreshes it from the server.
 * The view is built first; onViewCreated then opens a Realm, renders the stored Profile and
 * listens for changes. onActivityCreated starts a request whose result is written back into Realm,
 * so the change listener redraws the screen. No view is set directly from the network response.
 * The host activity must be a MainActivity that implements IOnFragmentInteractionListener, because
 * initView casts to the one and calls the other.
 */
package com.seldeto.getride.driver.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.seldeto.getride.driver.DriverApp;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.interfaces.main.IOnFragmentInteractionListener;
import com.seldeto.getride.driver.realm.profile.Profile;
import com.seldeto.getride.driver.rest.UtilsRest;
import com.seldeto.getride.driver.rest.model.GetProfileRes;
import com.seldeto.getride.driver.utils.AppUtils;
import com.seldeto.getride.driver.utils.CommonAlertDialog;
import com.seldeto.getride.driver.utils.DialogUtil;
import com.seldeto.getride.driver.utils.DriverManager;
import com.seldeto.getride.driver.utils.SecurePref;
import com.squareup.picasso.Picasso;
import com.willy.ratingbar.BaseRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import retrofit2.Call;
import retrofit2.Response;

public class UserProfileFragment extends Fragment {

    private static final String TAG = "UserProfileFragment";

    /**
     * Set in onAttach, which runs before onCreateView, so initView can call it. It is never
     * cleared in this class.
     */
    private IOnFragmentInteractionListener mListener;

    private TextView mTvName;
    private TextView tvVehicleNumber;
    private TextView mTvEmail;
    private TextView mTvPhone;
    private TextView mTvAddress;
    private TextView tvLanguage;
    private CircleImageView imgAvatar;
    private BaseRatingBar averateRating;
    private ProgressBar progressBar;

    /**
     * Owned by this fragment for the life of its view. It is opened in onViewCreated and closed in
     * onDetach; the listener below is registered on this same instance.
     */
    private Realm realm;

    /**
     * Fires on every committed write to the default Realm, including the background transaction in
     * getDriverProfile. Each time it re-reads the first Profile and refills all the views.
     */
    private final RealmChangeListener<Realm> realmListener = new RealmChangeListener<Realm>() {
        @Override
        public void onChange(Realm realm) {
            displayProfileFromRealm(realm);
        }
    };

    public UserProfileFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_user_profile, container, false);
        initView(v);
        // Only the exact code "en" selects the English label. Any other stored value, whatever it
        // is, shows the Myanmar label.
        if (DriverManager.getInstance(getContext()).getLanguage().equals("en")) {
            tvLanguage.setText(getString(R.string.act_lang_english));
        }else {
            tvLanguage.setText(getString(R.string.act_lang_myanmar));
        }
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Opened after onCreateView has bound the views, so the first render and the listener find
        // them set. An instance left from an earlier view is released here; the last one in
        // onDetach.
        if (realm != null && !realm.isClosed()) {
            realm.removeChangeListener(realmListener);
            realm.close();
        }
        // The first render must follow initView, because displayProfileFromRealm writes to the
        // view fields. If nothing is stored yet, the render does nothing and the views stay as the
        // layout left them until the fetch commits.
        realm = Realm.getDefaultInstance();
        realm.addChangeListener(realmListener);
        displayProfileFromRealm(realm);



    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view exists, so the Realm listener is already registered when the fetched
        // profile is saved.
        getDriverProfile(DriverApp.getInstance().getAccessToken());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host lacks the interface, instead of failing later on the
        // first listener call.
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
        // Removes the listener before closing, so no change notification reaches a closed
        // instance.
        realm.removeChangeListener(realmListener);
        realm.close();
    }

    /**
     * Results are never applied to views here. A successful body becomes a Profile and is stored,
     * and the Realm listener does the rendering. Both error paths only show the same toast.
     */
    private void getDriverProfile(String token) {

        Call<GetProfileRes> call = UtilsRest.getInterfaceService(getContext()).getProfile(token);
        call.enqueue(new retrofit2.Callback<GetProfileRes>() {
            @Override
            public void onResponse(Call<GetProfileRes> call, Response<GetProfileRes> response) {
                if (response.isSuccessful()) {
                    GetProfileRes result = response.body();
                    // Every field is copied from the response into a new unmanaged Profile. It is
                    // final so the async transaction below can capture it.
                    final Profile profile = new Profile(result.getId(), result.getFullname(),
                            result.getAvatar(), result.getPhoneNumber(),
                            result.getEmail(), result.getLocation(),
                            result.getIsAvailable(), result.getAreaCode(), result.getVehicleNumber(), result.getRating_average());

                    Realm realm = Realm.getDefaultInstance();
                    realm.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public void execute(Realm bgRealm) {
                            // copyToRealmOrUpdate inserts the profile or replaces the stored
                            // object with the same primary key, so repeat fetches keep a single
                            // row per id.
                            bgRealm.copyToRealmOrUpdate(profile);
                        }
                    });
                    realm.close();
                } else {
                    // The callback can arrive after the fragment has been detached. getResources
                    // needs an attached fragment, so in that case the toast is skipped.
                    if (isAdded() && getActivity() != null)
                        AppUtils.getInstance().showToast(getActivity(), getResources().getString(R.string.error_driver_data), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<GetProfileRes> call, Throwable t) {
                if (isAdded() && getActivity() != null)
                    AppUtils.getInstance().showToast(getActivity(), getResources().getString(R.string.error_driver_data), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Wires the toolbar and the two buttons, then caches the text, image and rating views that
     * displayProfileFromRealm fills.
     */
    private void initView(View view) {
        // Init toolbar
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ((MainActivity) getActivity()).setToolbarAsActionBar(toolbar);
        mListener.onShowHamburgerIcon(toolbar);

        Button btnLogout = (Button) view.findViewById(R.id.btn_logout);
        Button btnEdit = (Button) view.findViewById(R.id.btn_edit);

        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The logout confirmation appears only when the device is online. When offline,
                // the network alert is shown and no dialog is built.
                if (AppUtils.getInstance().isNetworkOnline(getContext())){
                    new CommonAlertDialog.Builder(getActivity())
                            .setTitle(getResources().getString(R.string.confirm_to_logout))
                            .setMessage(getResources().getString(R.string.confirm_logout_message))
                            .setNegativeBtnText(getActivity().getResources().getString(R.string.cancel))
                            .setPositiveBtnBackground(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
                            .setPositiveBtnText(getResources().getString(R.string.btn_txt_logout))
                            .isCancellable(true)
                            .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent))
                            .onPositiveClicked(() -> {
                                Log.d(TAG, "onClick: logout");
                                // The else branch runs only if mListener is null at click time.
                                // Otherwise logout is handed to the host through onLogoutDriver.
                                if (mListener != null) {
                                    Log.d(TAG, "onClick: onlistener");
                                    mListener.onLogoutDriver();
                                } else {
                                    Toast.makeText(getActivity(), "Can't logout right now.", Toast.LENGTH_SHORT).show();
                                }

                            })
                            .onNegativeClicked(()->{

                            })
                            .build();
                }
                else {
                    DialogUtil.alertNetwork(getContext());
                }
            }
        });

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replacing this screen with the edit form is left to the host.
                mListener.onReplaceEditProfileFragment();
            }
        });
        mTvName = (TextView) view.findViewById(R.id.tv_name);
        tvVehicleNumber = (TextView) view.findViewById(R.id.tvVehicleNumber);
        mTvEmail = (TextView) view.findViewById(R.id.tv_email);
        mTvPhone = (TextView) view.findViewById(R.id.tv_phone);
        mTvAddress = (TextView) view.findViewById(R.id.tv_address);
        tvLanguage = (TextView) view.findViewById(R.id.tv_Language);
        imgAvatar = (CircleImageView) view.findViewById(R.id.imgAvatar);
        progressBar = (ProgressBar) view.findViewById(R.id.item_spinner);
        averateRating = (BaseRatingBar)view.findViewById(R.id.averateRating);

    }

    /**
     * Reads only the first Profile in the table. If the table is empty, the method returns and
     * leaves every view unchanged.
     */
    private void displayProfileFromRealm(Realm realm) {
        if (!realm.where(Profile.class).findAll().isEmpty()) {
            Profile profile = realm.where(Profile.class).findAll().get(0);
            mTvName.setText(profile.getFullname());
            tvVehicleNumber.setText(profile.getVehicleNumber());
            mTvAddress.setText(profile.getLocation());
            mTvEmail.setText(profile.getEmail());
            // Ensures exactly one leading plus. Area code "95" with number "912345" becomes
            // "+95912345"; area code "+95" gives the same result.
            if (profile.getAreaCode().startsWith("+")) {
                mTvPhone.setText(profile.getAreaCode() + profile.getPhone_number());
            } else {
                mTvPhone.setText("+" + profile.getAreaCode() + profile.getPhone_number());
            }
            mTvAddress.setText(profile.getLocation());

            // The image URL is the string stored under "pref_10" with the avatar path appended. A
            // missing preference yields an empty prefix.
            String strHeader=SecurePref.getInstance().getString("pref_10", "");
            // The second argument lists characters Uri.encode leaves as they are, so slashes and
            // existing percent escapes stay intact. Characters outside that list, such as spaces,
            // are percent-encoded (a space becomes "%20").
            String strMainBg=Uri.encode(profile.getAvatar(), "@#&=*+-_.,:!?()/~'%");
            String strUrl=strHeader+strMainBg;

            Picasso.with(getContext())
                    .load(strUrl)
                    .into(imgAvatar, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            // The spinner is hidden on both success and error, so a bad avatar URL
                            // never leaves it spinning.
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            progressBar.setVisibility(View.GONE);
                        }
                    });

            averateRating.setRating(profile.getRating_average());
        }
    }
}

/*
 * Shows the driver's pick-up history: period counts from a Summary at the top, and below them a
 * paged list of deliveries grouped under month headers. When online, onCreateView fetches the
 * summary and the first page of deliveries; when offline, it reads the deliveries already stored
 * in Realm. Fetched data is written into Realm. A Realm change listener, registered from onResume
 * to onPause, repaints the counts each time the stored Summary changes. Each page of deliveries
 * passes through filterHistory, which fills the list the adapter shares. Scrolling to the end
 * loads the next page, and swipe-to-refresh starts again from page one.
 */
package com.seldeto.getride.driver.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldeto.getride.driver.DriverApp;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.activities.OrderDetailActivity;
import com.seldeto.getride.driver.adapters.HistoryAdapter;
import com.seldeto.getride.driver.interfaces.main.IOnFragmentInteractionListener;
import com.seldeto.getride.driver.models.BaseListResponse;
import com.seldeto.getride.driver.models.DeliveryHistory;
import com.seldeto.getride.driver.models.History;
import com.seldeto.getride.driver.models.HistoryHeader;
import com.seldeto.getride.driver.models.Summary;
import com.seldeto.getride.driver.rest.APIEndpoint;
import com.seldeto.getride.driver.rest.UtilsRest;
import com.seldeto.getride.driver.utils.AppUtils;
import com.seldeto.getride.driver.utils.CalendarUtils;
import com.seldeto.getride.driver.utils.CommonAlertDialog;
import com.seldeto.getride.driver.utils.DialogUtil;
import com.seldeto.getride.driver.utils.FastSave;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * PickUp History Fragment.
 */
public class PickUpHistoryFragment extends Fragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tvToday)
    TextView tvToday;

    @BindView(R.id.tvYesterday)
    TextView tvYesterday;

    @BindView(R.id.tvThisMonth)
    TextView tvThisMonth;

    @BindView(R.id.tvLastMonth)
    TextView tvLastMonth;

    @BindView(R.id.tvThisWeek)
    TextView tvThisWeek;

    @BindView(R.id.tvLastWeek)
    TextView tvLastWeek;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recycle_view)
    RecyclerView rvHistory;

    @BindView(R.id.rl_empty_history)
    RelativeLayout rlEmptyHistory;

    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    /**
     * Renders lsHistory, the same list object passed in by initView, so appending to lsHistory and
     * calling notifyDataSetChanged updates the screen.
     */
    private HistoryAdapter mHistoryAdapter;

    /**
     * Holds HistoryHeader and DeliveryHistory entries mixed together in display order; item clicks
     * cast the clicked entry to DeliveryHistory.
     */
    private List<History> lsHistory;
    /**
     * Month headers already inserted, used by isExistMonth so a month gets only one header across
     * all loaded pages; reset on refresh.
     */
    private List<HistoryHeader> lsHeader;
    private LinearLayoutManager layoutManager;

    private IOnFragmentInteractionListener mListener;
    private APIEndpoint apiEndpoint;

    private Call<Summary> callSummary;
    private Call<BaseListResponse<DeliveryHistory>> callDelivery;

    private Unbinder unbinder;
    /**
     * Page number sent with each delivery request, starting at 1; incremented before a load-more
     * request and decremented again if that request fails.
     */
    private int pageIndex = 1;
    /**
     * True only while a load-more request is in flight, so further scroll events do not queue
     * another page.
     */
    private boolean isLoading = false;
    /**
     * True only when the last response reported a next page; it gates the load-more check in the
     * scroll listener.
     */
    private boolean isLoadMoreAble = false;
    private Realm realm;

    /**
     * Formats a year followed by the full English month name; the result is both the header text
     * and the key for detecting duplicate months.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy MMMM", Locale.US);
    /**
     * Key under which the clicked delivery is saved through FastSave just before
     * OrderDetailActivity is started.
     */
    private static final String DELIVERY_RESPONSE_KEY = "delivery.response.key";

    /**
     * Runs after Realm commits a change, including the async summary write in getSummaryHistory,
     * so fetched counts reach the screen through this path rather than directly from the callback.
     */
    private final RealmChangeListener<Realm> realmListener = new RealmChangeListener<Realm>() {
        @Override
        public void onChange(Realm realm) {
            final Summary summary = realm.where(Summary.class).findFirst();
            if (summary != null) {
                updateSummaryUI(summary);
            }
        }
    };

    private void updateSummaryUI(Summary summary) {
        tvToday.setText(String.valueOf(summary.getToday()));
        tvYesterday.setText(String.valueOf(summary.getYesterday()));
        tvThisMonth.setText(String.valueOf(summary.getThismonth()));
        tvLastMonth.setText(String.valueOf(summary.getLastmonth()));
        tvThisWeek.setText(String.valueOf(summary.getThisweek()));
        tvLastWeek.setText(String.valueOf(summary.getLastweek()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Opened before initView and the network calls because their callbacks and getLocalData
        // all use this instance.
        realm = Realm.getDefaultInstance();
        View view = inflater.inflate(R.layout.fragment_pickup_history, container, false);
        // Must come before initView, which touches the bound views.
        unbinder = ButterKnife.bind(this, view);
        // initView uses mListener, which is safe here because onAttach runs before onCreateView
        // and would already have thrown if the host lacked the interface.
        initView();

        apiEndpoint = UtilsRest.getInterfaceService(getContext());
        lsHeader = new ArrayList<>();
        // The online branch leaves the spinner on until the delivery response arrives; the offline
        // branch turns it off inside getLocalData.
        if (AppUtils.getInstance().isNetworkOnline(getContext())) {
            getSummaryHistory();
            getDeliveryHistory();
        } else {
            getLocalData();
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof IOnFragmentInteractionListener) {
            mListener = (IOnFragmentInteractionListener) context;
        } else {
            // Failing at attach time makes a host without the interface fail immediately rather
            // than on the first callback.
            throw new RuntimeException(context.toString() + " must implement IOnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment keeps no reference to an activity it has left.
        mListener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the summary stored from an earlier session straight away, before the network
        // summary arrives.
        final Summary summary = realm.where(Summary.class).findFirst();
        if (summary != null) {
            updateSummaryUI(summary);
        }
    }

    private void initView() {
        ((MainActivity) getActivity()).setToolbarAsActionBar(toolbar);
        tvTitle.setText(R.string.menu_pickup_history);
        mListener.onShowHamburgerIcon(toolbar);

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The spinner starts on because onCreateView begins loading as soon as initView returns.
        swipeRefreshLayout.setRefreshing(true);

        lsHistory = new ArrayList<>();
        rvHistory.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvHistory.setLayoutManager(layoutManager);
        mHistoryAdapter = new HistoryAdapter(lsHistory, getContext());
        rvHistory.setAdapter(mHistoryAdapter);
        rvHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isLoadMoreAble) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (!isLoading) {
                        // Loads the next page once the last item is visible; for example, with 6
                        // visible rows, the first at position 14 and 20 items in total, 6 + 14 =
                        // 20 >= 20, so pageIndex goes up and the next page is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            isLoading = true;
                            pageIndex++;
                            swipeRefreshLayout.setRefreshing(true);
                            if (AppUtils.getInstance().isNetworkOnline(getContext())) {
                                getDeliveryHistory();
                            } else {
                                // When offline, pageIndex has already been incremented and
                                // isLoading stays true, so no further load-more is attempted.
                                DialogUtil.alertNetwork(getContext());
                            }
                        }
                    }
                }
            }
        });

        mHistoryAdapter.setListener(new HistoryAdapter.HistoryAdapterListener() {
            @Override
            public void onItemHistoryClick(int position) {
                // The position indexes lsHistory directly, so header rows count toward it.
                FastSave.getInstance().saveObject(DELIVERY_RESPONSE_KEY, (DeliveryHistory) lsHistory.get(position));
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                // With NO_HISTORY, the detail activity is not kept on the back stack once the user
                // leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (AppUtils.getInstance().isNetworkOnline(getContext())) {
                    swipeRefreshLayout.setRefreshing(true);
                    // Clears the adapter, returns to page one and forgets the known months, so the
                    // refetched first page gets its month headers again.
                    mHistoryAdapter.clearData();
                    pageIndex = 1;
                    lsHeader = new ArrayList<>();
                    if (AppUtils.getInstance().isNetworkOnline(getContext())) {
                        getDeliveryHistory();
                    } else {
                        DialogUtil.alertNetwork(getContext());
                    }
                } else {
                    // When offline, the refresh does nothing but stop the spinner the gesture
                    // started.
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start has an open instance, and it is closed in onStop.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with addChangeListener in onResume, so the summary listener is active only while
        // the fragment is resumed.
        realm.removeChangeListener(realmListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closed on every stop; onStart reopens it, so the Realm instance is valid only between
        // onStart and onStop.
        realm.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        realm.addChangeListener(realmListener);
    }

    private void getSummaryHistory() {
        callSummary = apiEndpoint.getSummaryHistory(DriverApp.getInstance().getAccessToken());
        callSummary.enqueue(new Callback<Summary>() {
            @Override
            public void onResponse(Call<Summary> call, Response<Summary> response) {
                // Drops the result if the fragment has already been detached by the time the
                // response arrives.
                if (getContext() != null) {
                    if (response.isSuccessful()) {
                        final Summary summary = response.body();
                        // The write runs off the main thread; when it commits, realmListener fires
                        // and updates the counts, so no UI update is needed here.
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(summary);
                            }
                        });
                    } else {
                        if (getActivity() != null) {
                            AppUtils.getInstance().showToast(getActivity(),
                                    getResources().getString(R.string.summary_message_error),
                                    Toast.LENGTH_SHORT);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Summary> call, Throwable t) {
                if (getActivity() != null) {
                    AppUtils.getInstance().showToast(getActivity(),
                            getResources().getString(R.string.summary_message_error),
                            Toast.LENGTH_SHORT);
                }
            }
        });
    }

    private void getDeliveryHistory() {
        // Requests 10 deliveries per page for the current pageIndex.
        callDelivery = apiEndpoint.getDeliveryHistory(DriverApp.getInstance().getAccessToken(), pageIndex, 10);
        callDelivery.enqueue(new Callback<BaseListResponse<DeliveryHistory>>() {
            @Override
            public void onResponse(Call<BaseListResponse<DeliveryHistory>> call, Response<BaseListResponse<DeliveryHistory>> response) {
                // A null swipeRefreshLayout means the views were unbound in onDestroyView, so the
                // response is ignored.
                if (swipeRefreshLayout != null) {
                    // Cleared for every response code, so a later scroll can trigger a new
                    // load-more even after an error status.
                    isLoading = false;
                    swipeRefreshLayout.setRefreshing(false);
                    // Status codes other than 200 and 401 only stop the spinner and add nothing to
                    // the list.
                    switch (response.code()) {
                        case HttpURLConnection.HTTP_OK:
                            final List<DeliveryHistory> deliveries = response.body().getResults();
                            // Stored so that getLocalData can show these deliveries when the app
                            // is later offline.
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(deliveries);
                                }
                            });
                            // A null next link marks the last page, which stops further load-more
                            // requests.
                            isLoadMoreAble = response.body().getNext() != null;
                            filterHistory(deliveries);
                            break;
                        case HttpURLConnection.HTTP_UNAUTHORIZED:
                            AppUtils.getInstance().invalidToken(getActivity());
                            new CommonAlertDialog.Builder(PickUpHistoryFragment.this.getActivity())
                                    .setMessage(PickUpHistoryFragment.this.getResources().getString(R.string.error_cannot_get_delivery_history))
                                    .isCancellable(true)
                                    .setBackgroundColor(ContextCompat.getColor(PickUpHistoryFragment.this.getActivity(), R.color.colorAccent))
                                    .build();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseListResponse<DeliveryHistory>> call, Throwable t) {
                if (swipeRefreshLayout != null) {
                    // Only load-more requests set isLoading, so only they roll back the page; for
                    // example, if loading page 3 fails, pageIndex returns to 2 and the next scroll
                    // to the end asks for page 3 again.
                    if (isLoading) {
                        isLoading = false;
                        pageIndex--;
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Walks the deliveries in the order given. It converts each creation time from GMT to the
     * device time zone before formatting, so month boundaries follow local time. For deliveries in
     * months A, A and B it appends header A, d1, d2, header B and d3; a month already seen on an
     * earlier page gets no new header.
     */
    private void filterHistory(List<DeliveryHistory> rs) {
        String currentMonth;
        for (DeliveryHistory deliveryHistory : rs) {
            currentMonth = dateFormat.format(CalendarUtils.gmt00CalendarToCurrentTimeZone(deliveryHistory.getCreateAt()).getTime());
            if (!isExistMonth(currentMonth)) {
                lsHeader.add(new HistoryHeader(currentMonth));
                lsHistory.add(new HistoryHeader(currentMonth));
            }
            lsHistory.add(deliveryHistory);
        }

        // Runs after every page, so the empty view appears only when lsHistory is still empty
        // after the first load.
        checkEmptyHistory();
        mHistoryAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the list container when lsHistory holds any entry and the empty-state layout
     * otherwise.
     */
    public void checkEmptyHistory(){
        if(lsHistory.size()>0){
            rlContent.setVisibility(View.VISIBLE);
            rlEmptyHistory.setVisibility(View.GONE);
        }else{
            rlContent.setVisibility(View.GONE);
            rlEmptyHistory.setVisibility(View.VISIBLE);
        }
    }

    private boolean isExistMonth(String date) {
        for (HistoryHeader historyHeader : lsHeader) {
            // Compares the formatted month strings exactly, so the key must be produced with the
            // same dateFormat each time.
            if (historyHeader.getName().equals(date)) {
                return true;
            }
        }
        return false;
    }

    private void getLocalData() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Uses every stored delivery, sorted by id with the highest first, and groups them
                // through the same filterHistory path used for network pages.
                RealmResults<DeliveryHistory> rs = realm.where(DeliveryHistory.class).findAll().sort("id", Sort.DESCENDING);
                filterHistory(rs);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views; the null checks on swipeRefreshLayout in the delivery
        // callbacks rely on this.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests still in flight so their callbacks do not run against a destroyed
        // fragment.
        if (callSummary != null) {
            callSummary.cancel();
        }
        if (callDelivery != null) {
            callDelivery.cancel();
        }
    }
}

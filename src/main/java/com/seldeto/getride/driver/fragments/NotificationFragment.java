/*
 * Shows the driver's notifications in a paged list with pull-to-refresh, swipe-to-delete and
 * tap-to-open. When online, onViewCreated loads page 1 from the REST service. Scrolling to the end
 * requests the next page while the server reports one. Each successful page is appended to the
 * shared data list and copied into Realm asynchronously. Offline, the Realm cache is shown
 * instead. A confirmed swipe deletes on the server, then removes the record from Realm and from
 * the list.
 */
package com.seldeto.getride.driver.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.JsonObject;
import com.seldeto.getride.driver.DriverApp;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.activities.NotificationActivity;
import com.seldeto.getride.driver.adapters.NotificationAdapter;
import com.seldeto.getride.driver.interfaces.main.IOnFragmentInteractionListener;
import com.seldeto.getride.driver.models.BaseListResponse;
import com.seldeto.getride.driver.models.Notification;
import com.seldeto.getride.driver.rest.UtilsRest;
import com.seldeto.getride.driver.utils.AppUtils;
import com.seldeto.getride.driver.utils.CommonAlertDialog;
import com.seldeto.getride.driver.utils.DriverManager;
import com.seldeto.getride.driver.utils.RecyclerItemTouchHelper;
import com.seldeto.getride.driver.utils.SimpleDividerItemDecoration;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class NotificationFragment extends Fragment implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {


  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.rvNotification)
  RecyclerView rvNotification;
  @BindView(R.id.swipeContainer)
  SwipeRefreshLayout swipeContainer;


  /**
   * Set in onCreateView and used in onDestroyView to release the bound views.
   */
  Unbinder unbinder;

  private NotificationAdapter mNotificationAdapter;
  /**
   * Shared by the adapter, the network callbacks and CopyNotificationsTransaction, which reads it
   * directly. Each onCreateView replaces it with a new list.
   */
  List<Notification> data;
  private LinearLayoutManager llm;

  /**
   * Holds the most recent page request.
   */
  private Call<BaseListResponse<Notification>> callNotification;

  /**
   * One-based page number sent to the server. Refresh resets it to 1, scrolling raises it, and a
   * failed load-more request lowers it again.
   */
  private int pageIndex = 1;
  /**
   * Blocks a second load-more request while one is pending. onResponse and onFailure clear it.
   */
  private boolean isLoading = false;
  /**
   * Set from the response's next link; scrolling requests another page only while this is true.
   */
  private boolean isLoadMoreAble = false;
  /**
   * True while the list holds the Realm cache shown by getLocalData.
   */
  private boolean isLocalData = false;
  /**
   * Opened in onCreateView and closed in onDestroyView. Used on the UI thread for reads and for
   * the delete transaction.
   */
  private Realm realm;
  /**
   * Set in onAttach and cleared in onDetach. onCreateView calls it, so the host must already be
   * attached.
   */
  private IOnFragmentInteractionListener mListener;


  public NotificationFragment() {
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_nofitication, container, false);
    unbinder = ButterKnife.bind(this, rootView);

    ((MainActivity) getActivity()).setToolbarAsActionBar(toolbar);
    // Requires mListener from onAttach; asks the host to show the hamburger icon on this toolbar.
    mListener.onShowHamburgerIcon(toolbar);

    realm = Realm.getDefaultInstance();
    // Configure the refreshing colors
    swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
        android.R.color.holo_green_light,
        android.R.color.holo_orange_light,
        android.R.color.holo_red_light);
    // A new list for each created view, so a recreated view starts empty.
    data = new ArrayList<>();
    llm = new LinearLayoutManager(getContext());
    rvNotification.setLayoutManager(llm);
    rvNotification.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

    // The adapter shares this list object, so later addAll calls on data appear after
    // notifyDataSetChanged.
    mNotificationAdapter = new NotificationAdapter(data, getContext());
    mNotificationAdapter.setListener(new NotificationAdapter.NotificationAdapterListener() {
      @Override
      public void onItemSelected(int position) {
        // The item is marked read locally at once while the server is asked to record it;
        // updateNotification ignores failures, so the local flag stays set either way.
        if (!data.get(position).is_read()) {
          updateNotification(true, data.get(position).getId());
          data.get(position).setRead(true);
        }
        Intent intent = new Intent(getContext(), NotificationActivity.class);
        // The notification is passed whole to NotificationActivity, so the cast requires
        // Notification to be Parcelable.
        intent.putExtra("notification", (Parcelable) data.get(position));
        startActivity(intent);
      }

      @Override
      public void onDeleteItem(int position) {
      }

    });

    rvNotification.setAdapter(mNotificationAdapter);

    // Constructed with no drag directions and a left swipe, reporting to this fragment's onSwiped.
    RecyclerItemTouchHelper itemTouchHelperCallback
        = new RecyclerItemTouchHelper(
        0, ItemTouchHelper.LEFT, NotificationFragment.this);

    new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(rvNotification);

    ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0,
        ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
      @Override
      public void onChildDraw(Canvas c, RecyclerView recyclerView,
                              RecyclerView.ViewHolder viewHolder,
                              float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
      }

      @Override
      public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            RecyclerView.ViewHolder target) {
        return false;
      }

      @Override
      public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

      }
    };


    return rootView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Offline, a pull only stops the spinner and leaves the current list in place.
        if (AppUtils.getInstance().isOnline(getContext())) {
          // The refresh drops all rows and the offline flag and restarts at page 1. New results
          // therefore do not append to cached rows or earlier pages.
          mNotificationAdapter.clearData();
          isLocalData = false;
          swipeContainer.setRefreshing(true);
          pageIndex = 1;
          getNotification();
        } else {
          swipeContainer.setRefreshing(false);
        }
      }
    });

    // set listener for load more data
    rvNotification.addOnScrollListener(new RecyclerView.OnScrollListener() {

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (isLoadMoreAble) {
          int visibleItemCount = llm.getChildCount();
          int totalItemCount = llm.getItemCount();
          int pastVisiblesItems = llm.findFirstVisibleItemPosition();

          // Example: 5 rows visible, first visible position 15, 20 items in total. 5 + 15 >= 20,
          // so page pageIndex + 1 is requested.
          if (!isLoading && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
            // Set before the request, so more scroll events during it fire no duplicates;
            // onFailure also uses it to undo the page increment.
            isLoading = true;
            pageIndex++;
            swipeContainer.setRefreshing(true);
            getNotification();
          }
        }
      }
    });

    // The spinner runs until the first network response or the cache load stops it.
    swipeContainer.setRefreshing(true);

    if (AppUtils.getInstance().isOnline(getContext())) {
      getNotification();
    } else {
      getLocalData();
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof IOnFragmentInteractionListener) {
      mListener = (IOnFragmentInteractionListener) context;
    } else {
      throw new RuntimeException(context.toString()
              + " must implement IOnFragmentInteractionListener");
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
    realm.close();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  /**
   * Offline path: shows cached notifications newest first (id descending) in a new adapter.
   * Opening a cached item does not mark it read; after an online refresh it does.
   */
  private void getLocalData() {
    RealmResults<Notification> notifications = realm.where(Notification.class).findAll()
        .sort("id", Sort.DESCENDING);
    // The full-range subList adds every cached result to data, appending to what is already there.
    data.addAll(notifications.subList(0, notifications.size()));
    isLocalData = true;
    // A new adapter replaces the one from onCreateView, so taps go through the isLocalData check
    // below.
    mNotificationAdapter = new NotificationAdapter(data, getContext());
    mNotificationAdapter.setListener(new NotificationAdapter.NotificationAdapterListener() {
      @Override
      public void onItemSelected(int position) {
        if (!isLocalData && !data.get(position).is_read()) {
          updateNotification(true, data.get(position).getId());
          data.get(position).setRead(true);
        }
        Intent intent = new Intent(getContext(), NotificationActivity.class);
        intent.putExtra("notification", (Parcelable) data.get(position));
        startActivity(intent);
      }

      @Override
      public void onDeleteItem(int position) {
      }
    });

    rvNotification.setAdapter(mNotificationAdapter);
    swipeContainer.setRefreshing(false);
  }

  private void getNotification() {
    // Requests 10 notifications for page pageIndex, authorized with the app's access token.
    callNotification = UtilsRest.getInterfaceService(getContext()).getNotification(
        DriverApp.getInstance().getAccessToken(),
        pageIndex, 10);
    callNotification.enqueue(new retrofit2.Callback<BaseListResponse<Notification>>() {
      @Override
      public void onResponse(Call<BaseListResponse<Notification>> call,
                             Response<BaseListResponse<Notification>> response) {
        // Any exception thrown in this block, for example from a null body, is caught and only
        // logged.
        try {
          swipeContainer.setRefreshing(false);
          isLoading = false;
          switch (response.code()) {
            case HttpURLConnection.HTTP_OK:
              // Pages are appended, so page 2 follows page 1 in the list.
              data.addAll(response.body().getResults());
              // A null next link ends paging.
              isLoadMoreAble = response.body().getNext() != null;

              mNotificationAdapter.notifyDataSetChanged();

              // Copies the whole data list, not only the new page, into Realm in the background;
              // the success and error callbacks do nothing.
              realm.executeTransactionAsync(new CopyNotificationsTransaction(NotificationFragment.this), new TransactionSuccessCallback(), new TransactionErrorCallback());
              break;
            case HttpURLConnection.HTTP_UNAUTHORIZED:
              // On 401 the activity closes and the app's invalid-token handling runs.
              getActivity().finish();
              AppUtils.getInstance().invalidToken(getActivity());
              break;
            // Other status codes leave the list unchanged; the spinner has already stopped.
            default:
              break;
          }
        } catch (Exception e) {
          Log.i("NotificationFragment", "onResponse: " + e.getMessage());
        }
      }

      @Override
      public void onFailure(Call<BaseListResponse<Notification>> call, Throwable t) {
        // Only load-more requests set isLoading, so only they roll back pageIndex, and the next
        // scroll retries the same page.
        if (isLoading) {
          isLoading = false;
          pageIndex--;
        }
        try {
          swipeContainer.setRefreshing(false);
        } catch (Exception err) {

        }

      }
    });
  }

  private void deleteNotification(final Notification deletedItem) {
    Call<ResponseBody> call = UtilsRest.getInterfaceService(getContext()).deleteNotification(
        DriverApp.getInstance().getAccessToken(), deletedItem.getId()
    );
    call.enqueue(new retrofit2.Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Returns early when the fragment's view no longer exists.
        if (getView() == null) return;
        if (response.isSuccessful()) {
          // Only an unread item lowers the stored unread count and the launcher badge, by one.
          if (!deletedItem.is_read()) {
            int count = DriverManager.getInstance(getContext()).getCountUnreadNotification();
            DriverManager.getInstance(getContext()).setCountUnreadNotification(count - 1);
            ShortcutBadger.applyCount(getContext(), count - 1);
          }
          deleteNotificationById(deletedItem.getId());
        } else AppUtils.getInstance().showToast(getContext(),
            getResources().getString(R.string.error_delete_notification), Toast.LENGTH_SHORT);
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (getView() == null) return;
        // A network failure shows an error dialog and leaves the record in place.
        new CommonAlertDialog
            .Builder(getActivity())
            .setMessage(getResources().getString(R.string.error_delete_notification))
            .isCancellable(true)
            .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent))
            .build();
      }
    });
  }

  /**
   * Sends the read flag for one id. On success the stored unread count and the launcher badge drop
   * by one, whatever isReadValue is.
   */
  private void updateNotification(final boolean isReadValue, final int id) {
    JsonObject jsonBody = new JsonObject();
    jsonBody.addProperty("notification_id", id);
    jsonBody.addProperty("is_read", isReadValue);
    Call<ResponseBody> call = UtilsRest.getInterfaceService(getContext()).updateUnreadNotification(
        DriverApp.getInstance().getAccessToken(), jsonBody);
    call.enqueue(new retrofit2.Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
          int count = DriverManager.getInstance(getContext()).getCountUnreadNotification();
          // Redraws the rows so the read state set in the tap handler shows.
          mNotificationAdapter.notifyDataSetChanged();
          DriverManager.getInstance(getContext()).setCountUnreadNotification(count - 1);
          ShortcutBadger.applyCount(getContext(), count - 1);
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
      }
    });
  }

  private void deleteNotificationById(int id) {

    // A synchronous write on the UI thread's Realm. A missing or already deleted record is
    // skipped, but the transaction still commits.
    realm.beginTransaction();
    Notification result = realm.where(Notification.class).equalTo("id", id).findFirst();
    if (result != null && result.isValid()) {
      result.deleteFromRealm();
    }
    realm.commitTransaction();
    if (data != null) {
      // Removes only the first row with this id from the in-memory list.
      for (int i = 0; i < data.size(); i++) {
        if (data.get(i).getId() == id) {
          data.remove(i);
          break;
        }
      }

    }
    mNotificationAdapter.notifyDataSetChanged();
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
    // Only item rows can be deleted; other view holder types are ignored.
    if (viewHolder instanceof NotificationAdapter.ViewHolderItem) {
      // The item and its index are captured before removal, so either dialog button can put it
      // back at the same position.
      final Notification deletedItem = data.get(viewHolder.getAdapterPosition());
      final int deletedIndex = viewHolder.getAdapterPosition();
      mNotificationAdapter.removeItem(viewHolder.getAdapterPosition());
      // ask for confirmation; the item is put back if the user cancels, or until the server deletes it
      new CommonAlertDialog
          .Builder(getActivity())
          .setMessage(getResources().getString(R.string.confirm_delete_message))
          .isCancellable(false)
          .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent))
          .onPositiveClicked(() -> {
            mNotificationAdapter.restoreItem(deletedItem, deletedIndex);
            // The server delete runs after the row is back; deleteNotificationById removes it
            // again only on success.
            deleteNotification(deletedItem);
          })
          .onNegativeClicked(() -> {
            mNotificationAdapter.restoreItem(deletedItem, deletedIndex);
          })
          .build();
    }
  }

}

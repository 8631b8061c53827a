/*
 * Shows the body of one notification as HTML inside a WebView. onCreate binds the views and sets
 * up the toolbar with an up button. It then builds the REST interface, reads a Notification parcel
 * from the intent under the key "notification", and requests that notification's HTML by id. The
 * asynchronous callback loads the returned markup into the WebView and hides the progress bar on
 * every outcome. formatHtml is a standalone static helper that turns plain text with newlines into
 * a Spanned.
 */
package com.seldeto.getride.driver.activities;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldeto.getride.driver.DriverApp;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.models.Notification;
import com.seldeto.getride.driver.rest.APIEndpoint;
import com.seldeto.getride.driver.rest.UtilsRest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webviewNoti)
    WebView wv;
    @BindView(R.id.webLoading)
    ProgressBar progressBar;

    /**
     * Assigned in onCreate before the request is sent; getHtmlContentNotification relies on it
     * being set.
     */
    private APIEndpoint apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Binding must follow setContentView so the toolbar, WebView and progress bar fields are
        // found in the inflated layout.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        apiInterface = UtilsRest.getInterfaceService(this);

        // The caller must put a Notification parcelable under "notification"; only its id is used.
        Notification noti = getIntent().getParcelableExtra("notification");
        getHtmlContentNotification(noti.getId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns null for null input; otherwise each newline is first turned into <br/>, because HTML
     * parsing treats plain newlines as spaces, so "a\nb" renders on two lines.
     */
    public static Spanned formatHtml(String text) {
        if (text == null) {
            return null;
        } else {
            text = text.replace("\n", "<br/>");
            Spanned result;
            // From API 24 the overload taking a mode is used, with legacy mode; older devices use
            // the single-argument form.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                result = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
            } else {
                result = Html.fromHtml(text);
            }
            return result;
        }
    }

    /**
     * Get html content notification
     */
    private void getHtmlContentNotification(long id) {
        // Sends the stored access token with the id; Retrofit delivers the callbacks on the main
        // thread, so views are touched directly.
        apiInterface.getHtmlContentOfNotification(DriverApp.getInstance().getAccessToken(), id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()){
                    try {
                        // Wide viewport plus overview mode zooms the page out to fit the screen
                        // width.
                        wv.getSettings().setUseWideViewPort(true);
                        wv.getSettings().setLoadWithOverviewMode(true);
                        // The body is read fully into a string and loaded with an empty base URL;
                        // reading can throw IOException, handled below.
                        wv.loadDataWithBaseURL("", response.body().string(), "text/html", "UTF-8", "");
                        progressBar.setVisibility(View.GONE);
                    } catch (IOException e) {
                        // The progress bar is hidden on success, read failure, HTTP error and
                        // network failure alike, so it never stays spinning.
                        progressBar.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.e("BaseActivity", String.valueOf(t.getMessage()));
            }
        });
    }
}

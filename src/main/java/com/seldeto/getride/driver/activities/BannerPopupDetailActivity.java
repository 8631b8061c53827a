/*
 * Shows the HTML body of a popup notification in a WebView. The notification arrives as a
 * parcelable "noti_detail" intent extra. Its id and the app's access token are sent to the server,
 * and the returned page is loaded. The loading bar is hidden on success, on a non-success status,
 * on a read error and on a network failure.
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
import com.seldeto.getride.driver.rest.APIEndpoint;
import com.seldeto.getride.driver.rest.ShowPopupNotiResponse;
import com.seldeto.getride.driver.rest.UtilsRest;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Banner popup detail activity
 */

public class BannerPopupDetailActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind, so they are null until that call, which must
     * follow setContentView.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webview)
    WebView wv;

    @BindView(R.id.webLoading)
    ProgressBar progressBar;
    private APIEndpoint apiInterface;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BannerPopupDetailActivity.this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_popup_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        apiInterface = UtilsRest.getInterfaceService(this);

        ShowPopupNotiResponse showPopupNotiResponse = getIntent().getParcelableExtra("noti_detail");
        // Without the extra, no request is made.
        if (showPopupNotiResponse != null) {
            // html content
            getHtmlContentNotification(showPopupNotiResponse.getId());
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Finishes on the toolbar's up arrow, and still passes the item on to the superclass.
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Turns newlines into HTML breaks before parsing, so "a\nb" becomes "a<br/>b". On API 24 and
     * up it uses legacy mode; returns null for null input.
     */
    public static Spanned formatHtml(String html) {
        if (html == null) {
            return null;
        }
        html = html.replace("\n", "<br/>");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    private void getHtmlContentNotification(long notificationId) {
        // The token is "" if decryption in DriverApp failed, and the request is still sent.
        Call<ResponseBody> call = apiInterface.getHtmlContentOfNotification(DriverApp.getInstance().getAccessToken(), notificationId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // On a non-success status nothing is loaded and the progress bar is hidden.
                if (response.isSuccessful()) {

                    try {
                        // Fits the page to the screen width instead of showing it at desktop
                        // width.
                        wv.getSettings().setUseWideViewPort(true);
                        wv.getSettings().setLoadWithOverviewMode(true);
                        // string() reads the whole body and can throw IOException; the empty base
                        // URL gives the page no origin for relative links.
                        wv.loadDataWithBaseURL("", response.body().string(), "text/html", "UTF-8", "");
                        progressBar.setVisibility(View.GONE);
                    } catch (IOException e) {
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
                // String.valueOf turns a null message into "null", so the logging call never gets
                // a null.
                Log.e("BaseActivity", String.valueOf(t.getMessage()));
            }
        });
    }
}

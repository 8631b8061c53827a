/*
 * Builds the APIEndpoint proxy for REST calls. It uses an OkHttp client with a 20-second connect
 * timeout, a 60-second read timeout, BASIC logging and no automatic retry, plus a Gson that passes
 * every JSON string through MDetect. The base URL is cached in a static field read from SecurePref
 * key pref_1 when the class loads, and read again on a call while it is still empty. Each call
 * creates a new client and Retrofit, so keeping and reusing the returned service avoids rebuilding
 * them.
 */
package com.seldeto.getride.driver.rest;

import android.content.Context;
import android.support.annotation.MainThread;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.seldeto.getride.driver.utils.SecurePref;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import me.zalvivan.mdetect.MDetect;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UtilsRest {

    private static final String TAG = "UtilsRest";
    /**
     * Read once at class initialisation; if SecurePref has no value yet, it stays empty until
     * getInterfaceService tries again.
     */
    private static String baseUrl = SecurePref.getInstance().getString("pref_1", "");

    private static final int CONNECTION_TIMEOUT = 20;
    private static final int READ_TIMEOUT = 60;


    @MainThread
    public static APIEndpoint getInterfaceService(Context context, String... mUrlGot) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Only request/response lines are logged, so tokens and passwords stay out of the log
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS);
        httpClient.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        httpClient.addInterceptor(interceptor);
        // A dropped connection is not silently resent; the failure reaches the caller as an
        // IOException.
        httpClient.retryOnConnectionFailure(false);

        // Every string field is passed through MDetect to normalize the Myanmar font encoding
        Gson gson = new GsonBuilder().registerTypeAdapter(String.class, new JsonDeserializer<String>() {
            @Override
            public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                    throws JsonParseException {
                // A JSON null becomes a Java null instead of the text "null".
                if (json.isJsonNull()) {
                    return null;
                }

                // Numbers and booleans come back as their text, e.g. 12.5 becomes "12.5" before
                // MDetect sees it.
                String text = json.getAsString();
                if (text == null) {
                    return null;
                }

                return MDetect.INSTANCE.getText(text);
            }
        }).create();

        // Once a non-empty URL is cached it is never refreshed, so a later change to pref_1 only
        // takes effect in a new process.
        if (baseUrl == null || baseUrl.equals("")){
            Log.d(TAG, "getInterfaceService: baseURl null");
            baseUrl = SecurePref.getInstance().getString("pref_1", "");
        }
        // Retrofit needs a base URL ending in '/' for APIEndpoint's relative paths, and throws
        // IllegalArgumentException if the URL is still empty here.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl).client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create(gson)).build();

        return retrofit.create(APIEndpoint.class);
    }
}

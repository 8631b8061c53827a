/*
 * Turns a failed Retrofit response's error body into APIErrors by building a single-use Retrofit
 * with the stored base URL and a plain Gson converter. If reading the body throws IOException, an
 * empty APIErrors is returned.
 */
package com.seldeto.getride.driver.rest;

import android.content.Context;

import com.seldeto.getride.driver.utils.SecurePref;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ErrorRestUtils {
    public static APIErrors parseError(Context context, Response<?> response){
        // Retrofit's baseUrl throws IllegalArgumentException if the stored pref_1 value is empty
        // or lacks a trailing slash, before any parsing happens.
        Converter<ResponseBody, APIErrors> converter =
                new Retrofit.Builder()
                        .baseUrl(SecurePref.getInstance().getString("pref_1", ""))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .responseBodyConverter(APIErrors.class, new Annotation[0]);

        APIErrors error;

        try {
            error = converter.convert(response.errorBody());
        } catch (IOException e) {
            // The empty object has every list null, so callers see no messages rather than an
            // exception.
            return new APIErrors();
        }

        return error;
    }
}

package com.seldeto.getride.driver.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.widget.Toast;

import com.hbb20.CCPCountry;
import com.hbb20.CountryCodePicker;
import com.seldeto.getride.driver.DriverApp;
import com.seldeto.getride.driver.activities.LanguageActivity;
import com.seldeto.getride.driver.map.MyLocationService;
import com.seldeto.getride.driver.talkie.service.TalkieService;

import java.text.DecimalFormat;
import java.util.Locale;

import me.zalvivan.mdetect.MDetect;
import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

/**
 * App-wide helpers: language and fonts, permissions, connectivity, the 401 sign-out and a few
 * text formats.
 */
public class AppUtils {

    /**
     * Runtime permissions every screen asks for (BaseActivity).
     */
    public static String[] permisson = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Id of the delivery the driver is working on; the delivery screens read it from Realm by
     * this id.
     */
    public static Long LAST_DELIVERY_ID;

    private static final String FONT_UNICODE = "fonts/census.ttf";
    private static final String FONT_ZAWGYI = "fonts/SmartZawgyiPro.ttf";

    private static AppUtils instance;

    private AppUtils() {
    }

    public static synchronized AppUtils getInstance() {
        if (instance == null) {
            instance = new AppUtils();
        }
        return instance;
    }

    public void changeLanguage(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Sets the font of the driver's language on every item of the drawer menu.
     */
    public void applyForAll(NavigationView navigationView) {
        Context context = navigationView.getContext();
        Typeface typeface = TypefaceUtils.load(context.getAssets(),
                getFontBasedLanguage(DriverManager.getInstance(context).getLanguage()));
        Menu menu = navigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            SubMenu subMenu = item.getSubMenu();
            if (subMenu != null) {
                for (int j = 0; j < subMenu.size(); j++) {
                    applyFont(subMenu.getItem(j), typeface);
                }
            }
            applyFont(item, typeface);
        }
    }

    private void applyFont(MenuItem item, Typeface typeface) {
        SpannableString title = new SpannableString(item.getTitle());
        title.setSpan(new CalligraphyTypefaceSpan(typeface), 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        item.setTitle(title);
    }

    public void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    /**
     * The server refused the token: forgets the login and the token, stops the location and
     * talkie services and starts again from the language screen in a new task.
     */
    public void invalidToken(Activity activity) {
        SecurePref.getInstance().edit()
                .putBoolean("pref_6", false)
                .putString("pref_7", "")
                .putString("pref_8", "")
                .commit();
        DriverApp.getInstance().setAccessToken("");
        activity.stopService(new Intent(activity, MyLocationService.class));
        activity.stopService(new Intent(activity, TalkieService.class));
        Intent intent = new Intent(activity, LanguageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Font asset for the language: English text uses the Unicode font; Myanmar text uses the
     * font of the encoding the device shows (Unicode or Zawgyi), as MMCustomEditText does.
     */
    public String getFontBasedLanguage(String language) {
        if ("en".equals(language) || MDetect.INSTANCE.isUnicode()) {
            return FONT_UNICODE;
        }
        return FONT_ZAWGYI;
    }

    public boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * True when the active network is connected.
     */
    public boolean isNetworkOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * True when the active network is connected or connecting.
     */
    public boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    /**
     * Writes a phone number in international form: separators are dropped, "00" becomes "+", and
     * a national number with a leading 0 gets the country code of the SIM (or network) instead
     * of the 0, e.g. "09 123-456" in Myanmar becomes "+959123456". Other numbers are returned
     * without separators.
     */
    public static String getPhoneWithCountryCode(Context context, String phone) {
        String number = phone.replaceAll("[^0-9+]", "");
        if (number.startsWith("00")) {
            return "+" + number.substring(2);
        }
        if (number.startsWith("0")) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String countryIso = telephonyManager.getSimCountryIso();
            if (countryIso.isEmpty()) {
                countryIso = telephonyManager.getNetworkCountryIso();
            }
            CCPCountry country = CCPCountry.getCountryForNameCodeFromLibraryMasterList(context,
                    CountryCodePicker.Language.ENGLISH, countryIso);
            if (country != null) {
                return "+" + country.getPhoneCode() + number.substring(1);
            }
        }
        return number;
    }

    /**
     * The digits only, e.g. "+959123456" becomes "959123456", the form in which driver phones
     * are kept.
     */
    public static String getPhone(String phone) {
        return phone.replaceAll("[^0-9]", "");
    }

    /**
     * Rounds to a whole number with grouping, e.g. 12500.6 becomes "12,501".
     */
    public static String priceWithoutDecimal(Double price) {
        return new DecimalFormat("#,##0").format(price);
    }
}

/*
 * Holds the shared string keys, status codes and fixed numbers used across the driver app as
 * public static final fields, so every user of a key refers to one spelling of it. The values
 * group into descriptive key names, short opaque "pref_N" style keys, delivery status codes,
 * intent and flag names, and a few formats and sizes. Only BROADCAST_ACTION_STRING is computed,
 * and that happens at class initialization.
 */
package com.seldeto.getride.driver.utils;

import com.seldeto.getride.driver.mqtt.PushReceiver;

public class Constants {

    public static final String TAG_TOPIC_ORDER = "getride";
    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * Several of these descriptive keys have a matching PREF_ key further down with a separate
     * value. For example, BASE_URL is "base_url" while PREF_BASE_URL is "pref_1", so the two name
     * different entries and are not interchangeable.
     */
    public static final String VERSION_NAME = "driver_app_version_name";
    public static final String VERSION_CODE = "driver_app_version_code";
    public static final String LAST_UPDATED_TIME = "last_updated_time";
    public static final String IS_FORCE_UPDATE = "driver_app_is_force_update";
    public static final String BASE_URL = "base_url";
    public static final String MQTT_HOST = "mqtt_host";
    public static final String PASSWORD = "mqtt_password";
    public static final String USER_NAME = "mqtt_user_name";
    public static final String DRIVER_STATUS = "driver_status";
    public static final String TOTAL_LOCATION_UPDATE = "total_location_update";
    public static final String DECRYPTION_KEY = "token_decryption_key";
    public static final String FILE_URL = "file_url";
    public static final String MAP_API_KEY = "map_api_key";
    public static final String MARKER_SIZE = "marker_size";
    public static final String DRIVER_MESSAGE = "driver_message";
    public static final String MESSAGE_PARAM = "params";
    public static final String MESSAGE_TYPE = "type";
    /**
     * Only the string value matters to code comparing against it. Renaming a constant is harmless,
     * but changing its value changes which key every user reads and writes.
     */
    public static final String IS_LOGIN = "pref_6";
    public static final String KEY_ID = "pref_7";
    public static final String ENCRYPTED_TOKEN = "pref_8";
    public static final String PREF_MAP_API_KEY = "pref_9";
    public static final String PREF_FILE_URL = "pref_10";
    public static final String PREF_IS_FORCE_LOGOUT = "is_force_logout";
    public static final String PREF_DECRYPT = "pref_5";
    public static final String FORCE_LOGIN_CODE = "driver_force_login_code";
    public static final String PREF_FORCE_LOGIN_SERVER_CODE = "force_login_code_server";
    public static final String PREF_FORCE_LOGIN_LOCAL_CODE = "force_login_code_local";
    public static final String PREF_TEMP_FORCE_LOGIN_SERVER_CODE = "temp_force_login_code";

    public static final String PREF_BASE_URL = "pref_1";
    public static final String PREF_MQTT_HOST = "pref_2";
    public static final String PREF_USER_NAME = "pref_3";
    public static final String PREF_PASSWORD = "pref_4";
    public static final String DELIVERY_RESPONSE_KEY = "delivery.response.key";
    public static final String UPDATE_LOCATION = "update_location";

    /**
     * Status codes are plain strings, so compare them with equals() rather than ==. Each constant
     * in this group has its own distinct value.
     */
    public static final String STATUS_NEW = "d1";
    public static final String STATUS_CONFIRM = "d2";
    public static final String STATUS_SEARCH = "d3";
    public static final String STATUS_FOUND_DRIVER = "d4";
    public static final String STATUS_NO_COURIER = "d5";
    public static final String STATUS_PICKUP = "d6";
    public static final String STATUS_RIDING = "d7";
    public static final String STATUS_COMPLETED = "d8";
    public static final String STATUS_INCOMPLETED = "d9";
    public static final String STATUS_BLOCK = "d10";
    public static final String STATUS_BROADCAST = "d11";
    public static final String STATUS_ARRIVED = "d13";
    public static final String STATUS_CONFIRM_LOCATION = "d14";

    public static final String STATUS_DELIVERY = "delivery_status";
    public static final String API_DELIVERY_STATUS = "api_delivery_status";
    public static final String LATEST_DELIVERY_STATUS = "latest_delivery_status";
    public static final String API_DELIVERY_ID = "api_delivery_id_no";
    public static final String LATEST_DELIVERY_ID = "latest_delivery_id_no";
    public static final String CUSTOMER_NOTE = "customer_note";
    public static final String DELIVERY_DETAIL = "delivery_detail";
    public static final String IS_SCREEN_OFF = "is_screen_off";
    public static final String IS_NEW_BOOKING = "IS_NEW_BOOKING";
    public static final String DIALOG_WAITING_TIME = "DIALOG_WAITING_TIME";
    public static final String PICKUP_SCREEN = "INTENT_TO_PICKUP_SCREEN";
    public static final String IS_SHOWN_INCOMPLETE = "IS_SHOWN_INCOMPLETE";
    public static final String DRIVER_WAITING_TIME = "driver_waiting_time";
    public static final String IS_MAIN_ACTIVE = "is_main_active";
    public static final String IS_MAIN_DESTROYED = "is_main_destroyed";
    /**
     * FCM_KEY_TYPE and MESSAGE_TYPE both equal "type", so either constant addresses the same
     * field.
     */
    public static final String FCM_KEY_TYPE = "type";
    public static final String ORDER_RES = "order_res";
    public static final String POPUP_SHOULD_OPEN = "POPUP_SHOULD_OPEN";
    public static final String CONSTANT_WAITING_TIMER = "CONSTANT_WAITING_TIMER";
    public static final String CHECK_AUTOSTART = "CHECK_AUTOSTART";
    /**
     * Computed from PushReceiver's package when Constants is first initialized. With the import
     * above it yields "com.seldeto.getride.driver.mqtt", and it follows the package if
     * PushReceiver moves.
     */
    public static final String BROADCAST_ACTION_STRING = PushReceiver.class.getPackage().getName();
    public static final int PAGE_SIZE = 10;
    public static final String NOTIFICATION_TYPE_PUSH = "admin_push";
    public static final int MENU_DRAWER_SETTING_ID = 8;
    /**
     * SimpleDateFormat pattern with a four-digit year, two-digit month and two-digit day joined by
     * hyphens, and no time part.
     */
    public static final String DATE_OF_BIRTH_FORMAT = "yyyy-MM-dd";
    public static final String CONFIG = "android_config";

    /**
     * The constants are lower case, so name() returns text such as "xiaomi" that matches
     * lower-case brand strings without conversion.
     */
    public enum MANUFACTURE_BRANDS {
        xiaomi,
        letv,
        honor,
        oppo,
        vivo
    }
}

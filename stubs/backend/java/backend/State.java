// Part of the backend stand-in (BackendServer.java).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.cryptonode.jncryptor.AES256JNCryptor;
import org.cryptonode.jncryptor.CryptorException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend's whole state, in memory: the data file's records (Gson trees) plus what the app and
 * the operator change. Every caller holds the lock on this object.
 */
final class State {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC);

    /** The JSON keys of models.Delivery; models.DeliveryHistory adds HISTORY_FIELDS. */
    static final String[] DELIVERY_FIELDS = {"id", "create_at", "modify_at", "customer_fullname",
            "customer_phone_number", "customer_avatar", "pick_up_address", "pick_up_lon", "pick_up_lat",
            "pick_up_name", "drop_off_address", "drop_off_lon", "drop_off_lat", "drop_off_name",
            "delivery_status", "delivery_note", "promo_code", "payment_method", "vehicle_name", "city_name",
            "is_book_now", "pick_up_time", "usual_fare", "final_fare", "duration", "finished_at",
            "delivery_bonus", "delivery_distance", "surcharge", "vehicle_city", "rating_score",
            "rating_average", "rental_package", "vehicle_map_icon"};
    static final String[] HISTORY_FIELDS = {"driver_bonus_fare", "commission_fare"};

    final JsonObject config;
    final JsonArray drivers, customers, deliveries, notifications, popups, channels, favorites, contacts;
    final JsonArray channelRequests = new JsonArray();
    final JsonObject tariff, orderTemplate;
    final double balanceThreshold, commissionRate;
    final Path mediaDir;
    final Map<String, byte[]> uploads = new HashMap<>();
    final String selfUrl;
    private final SecureRandom random = new SecureRandom();

    State(Path dataFile, String selfUrl) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        this.selfUrl = selfUrl;
        mediaDir = dataFile.toAbsolutePath().getParent().resolve("media");
        config = data.getAsJsonObject("config");
        androidConfig().addProperty("base_url", selfUrl + "/api/");
        androidConfig().addProperty("file_url", selfUrl);
        balanceThreshold = data.get("balance_threshold").getAsDouble();
        commissionRate = data.get("commission_rate").getAsDouble();
        tariff = data.getAsJsonObject("tariff");
        orderTemplate = data.getAsJsonObject("order_template");
        drivers = data.getAsJsonArray("drivers");
        customers = data.getAsJsonArray("customers");
        notifications = data.getAsJsonArray("notifications");
        popups = data.getAsJsonArray("popups");
        channels = data.getAsJsonArray("murmur_channels");
        favorites = data.getAsJsonArray("channels_favorite");
        contacts = data.getAsJsonArray("contacts_favorite");
        deliveries = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("deliveries")) {
            JsonObject seed = e.getAsJsonObject();
            JsonObject d = newDelivery(find(drivers, seed.get("driver_id").getAsLong()), seed, seed.get("id").getAsLong());
            Instant finished = seedTime(seed);
            d.addProperty("create_at", TIME.format(finished.minus(d.get("duration").getAsLong(), ChronoUnit.MINUTES)));
            d.addProperty("modify_at", TIME.format(finished));
            d.addProperty("finished_at", TIME.format(finished));
            d.addProperty("accepted", seed.get("accepted").getAsBoolean());
            d.add("rating_score", seed.has("rating_score") ? seed.get("rating_score") : JsonNull.INSTANCE);
            if (seed.has("cancel_reason")) {
                d.add("cancel_reason", seed.get("cancel_reason"));
                d.add("cancelled_by", seed.get("cancelled_by"));
            }
            d.addProperty("delivery_status", seed.get("delivery_status").getAsString());
            if ("d8".equals(str(d, "delivery_status"))) {
                d.addProperty("commission_fare", Math.round(d.get("final_fare").getAsInt() * commissionRate));
            }
            deliveries.add(d);
        }
        for (JsonElement e : notifications) {
            e.getAsJsonObject().addProperty("created_at", TIME.format(seedTime(e.getAsJsonObject())));
        }
        for (JsonElement e : popups) {
            e.getAsJsonObject().addProperty("created_at", TIME.format(seedTime(e.getAsJsonObject())));
        }
    }

    /** A seed's "days_ago": now for 0, else noon (local time) of that day. */
    private static Instant seedTime(JsonObject seed) {
        int daysAgo = seed.get("days_ago").getAsInt();
        if (daysAgo == 0) {
            return Instant.now().truncatedTo(ChronoUnit.SECONDS);
        }
        return LocalDate.now().minusDays(daysAgo).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant();
    }

    JsonObject androidConfig() {
        return config.getAsJsonObject("android_config");
    }

    // ---- lookups and small helpers ----

    static JsonObject find(JsonArray list, long id) {
        return find(list, "id", id);
    }

    static JsonObject find(JsonArray list, String key, long value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsLong() == value) {
                return o;
            }
        }
        return null;
    }

    static List<JsonObject> ofDriver(JsonArray list, JsonObject driver) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("driver_id").getAsLong() == driver.get("id").getAsLong()) {
                result.add(e.getAsJsonObject());
            }
        }
        return result;
    }

    static long nextId(JsonArray... lists) {
        long max = 0;
        for (JsonArray list : lists) {
            for (JsonElement e : list) {
                max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
            }
        }
        return max + 1;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static String now() {
        return TIME.format(Instant.now());
    }

    static JsonObject pick(JsonObject from, String[]... keyLists) {
        JsonObject out = new JsonObject();
        for (String[] keys : keyLists) {
            for (String key : keys) {
                out.add(key, from.has(key) ? from.get(key) : JsonNull.INSTANCE);
            }
        }
        return out;
    }

    /** A path of the file server (media/...) as a full URL. */
    private String fileUrl(String path) {
        return path == null ? null : selfUrl + path;
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    // ---- accounts ----

    JsonObject driverByAuthorization(String header) {
        if (header == null) {
            return null;
        }
        for (JsonElement e : drivers) {
            if (header.equals(str(e.getAsJsonObject(), "token"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The login of a known driver: keeps the driver's token, or makes one ("Token <hex>"). */
    String tokenFor(JsonObject driver) {
        if (str(driver, "token") == null) {
            driver.addProperty("token", "Token " + randomHex(20));
        }
        return str(driver, "token");
    }

    /** Base64 of the RNCryptor-format encryption of the token with token_decryption_key. */
    String encryptToken(String token) {
        try {
            char[] key = str(androidConfig(), "token_decryption_key").toCharArray();
            return Base64.getEncoder().encodeToString(new AES256JNCryptor().encryptData(token.getBytes(StandardCharsets.UTF_8), key));
        } catch (CryptorException e) {
            throw new IllegalStateException(e);
        }
    }

    JsonObject profile(JsonObject driver) {
        return pick(driver, new String[]{"id", "fullname", "avatar", "phone_number", "email", "location",
                "is_available", "area_code", "vehicle_number", "rating_average"});
    }

    // ---- deliveries ----

    /**
     * A delivery record in models.Delivery's shape plus the stand-in's own keys (driver_id,
     * discount, accepted, customer_auth, ...), built from an order (template, operator values or
     * a seed): distance from the coordinates, duration from the tariff's speed, the usual fare from
     * the tariff unless given, the final fare = usual + surcharge - discount.
     */
    JsonObject newDelivery(JsonObject driver, JsonObject order, long id) {
        JsonObject customer = find(customers, order.get("customer").getAsLong());
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.add("driver_id", driver.get("id"));
        for (String key : new String[]{"pick_up_name", "pick_up_address", "pick_up_lat", "pick_up_lon", "drop_off_name",
                "drop_off_address", "drop_off_lat", "drop_off_lon", "payment_method", "surcharge", "promo_code",
                "discount", "delivery_bonus"}) {
            d.add(key, order.get(key));
        }
        d.add("delivery_note", order.get("note"));
        d.add("customer_id", customer.get("id"));
        d.add("customer_fullname", customer.get("fullname"));
        d.add("customer_phone_number", customer.get("phone_number"));
        d.add("customer_avatar", customer.get("avatar"));
        d.add("rating_score", customer.get("rating"));
        for (String key : new String[]{"vehicle_name", "vehicle_city", "city_name", "vehicle_map_icon", "rating_average"}) {
            d.add(key, driver.get(key));
        }
        double km = distanceKm(d.get("pick_up_lat").getAsDouble(), d.get("pick_up_lon").getAsDouble(),
                d.get("drop_off_lat").getAsDouble(), d.get("drop_off_lon").getAsDouble());
        km = Math.round(km * 10) / 10.0;
        d.addProperty("delivery_distance", km);
        d.addProperty("duration", (int) Math.ceil(km / tariff.get("speed_kmh").getAsDouble() * 60));
        int usual = order.has("usual_fare") && !order.get("usual_fare").isJsonNull() ? order.get("usual_fare").getAsInt()
                : (int) (Math.round((tariff.get("base_fare").getAsDouble() + tariff.get("per_km").getAsDouble() * km) / 100) * 100);
        d.addProperty("usual_fare", usual);
        d.addProperty("final_fare", Math.max(0, usual + d.get("surcharge").getAsInt() - d.get("discount").getAsInt()));
        d.addProperty("driver_bonus_fare", d.get("delivery_bonus").getAsDouble());
        d.addProperty("is_book_now", true);
        d.addProperty("pick_up_time", "");
        d.add("rental_package", JsonNull.INSTANCE);
        d.addProperty("delivery_status", "d3");
        d.addProperty("create_at", now());
        d.addProperty("modify_at", now());
        d.addProperty("finished_at", "");
        d.addProperty("offered_at", now());
        d.add("accepted", JsonNull.INSTANCE);
        d.addProperty("customer_auth", randomHex(16));
        return d;
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    JsonObject deliveryJson(JsonObject d) {
        JsonObject out = pick(d, DELIVERY_FIELDS);
        out.addProperty("vehicle_map_icon", fileUrl(str(d, "vehicle_map_icon")));
        return out;
    }

    JsonObject historyJson(JsonObject d) {
        JsonObject out = deliveryJson(d);
        for (String key : HISTORY_FIELDS) {
            out.add(key, d.has(key) ? d.get(key) : JsonNull.INSTANCE);
        }
        return out;
    }

    /** The delivery in mqtt.model.OrderRes's shape, with the given delivery_status. */
    JsonObject orderJson(JsonObject d, String status) {
        JsonObject o = pick(d, new String[]{"id", "modify_at", "pick_up_name", "drop_off_name", "pick_up_lat",
                "pick_up_lon", "drop_off_lat", "drop_off_lon", "pick_up_address", "drop_off_address",
                "delivery_distance", "usual_fare", "final_fare", "surcharge", "payment_method", "duration",
                "vehicle_name", "rental_package", "rating_score"});
        o.add("vehicle_city", d.get("city_name"));
        o.add("note", d.get("delivery_note"));
        o.addProperty("vehicle_map_icon", fileUrl(str(d, "vehicle_map_icon")));
        JsonObject customer = new JsonObject();
        customer.addProperty("fullname", str(d, "customer_fullname"));
        customer.addProperty("phone_number", str(d, "customer_phone_number"));
        customer.addProperty("avatar", str(d, "customer_avatar"));
        o.add("customer", customer);
        o.addProperty("delivery_status", status);
        return o;
    }

    /** The driver's newest delivery (by create_at, then id), or null. */
    JsonObject latestDelivery(JsonObject driver) {
        List<JsonObject> list = newestFirst(ofDriver(deliveries, driver), "create_at");
        return list.isEmpty() ? null : list.get(0);
    }

    static boolean isActive(JsonObject d) {
        String s = str(d, "delivery_status");
        return "d3".equals(s) || "d6".equals(s) || "d13".equals(s) || "d7".equals(s);
    }

    /** Moves a delivery to a status; a completed one (d8) pays its commission and bonus. */
    void setStatus(JsonObject d, String status) {
        d.addProperty("delivery_status", status);
        d.addProperty("modify_at", now());
        if ("d8".equals(status) || "d9".equals(status)) {
            d.addProperty("finished_at", now());
        }
        if ("d8".equals(status)) {
            long commission = Math.round(d.get("final_fare").getAsInt() * commissionRate);
            d.addProperty("commission_fare", commission);
            JsonObject wallet = find(drivers, d.get("driver_id").getAsLong()).getAsJsonObject("wallet");
            wallet.addProperty("balance", wallet.get("balance").getAsDouble() - commission + d.get("driver_bonus_fare").getAsDouble());
            wallet.addProperty("modify_at", now());
        }
    }

    /** The bill (rest.model.GetBillRes) computed from the delivery's fares. */
    JsonObject bill(JsonObject d) {
        JsonObject b = new JsonObject();
        b.add("status", d.get("delivery_status"));
        b.add("usual_fare", d.get("usual_fare"));
        b.add("final_fare", d.get("final_fare"));
        b.add("bonus", d.get("delivery_bonus"));
        b.add("driver_bonus_fare", d.get("driver_bonus_fare"));
        return b;
    }

    /** Completed deliveries per period (models.Summary), by finishing time in local time. */
    JsonObject summary(JsonObject driver) {
        LocalDate today = LocalDate.now();
        LocalDate weekStart = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        LocalDate monthStart = today.withDayOfMonth(1);
        int[] n = new int[6];
        for (JsonObject d : ofDriver(deliveries, driver)) {
            if (!"d8".equals(str(d, "delivery_status"))) {
                continue;
            }
            LocalDate day = LocalDateTime.parse(str(d, "finished_at")).atOffset(ZoneOffset.UTC)
                    .atZoneSameInstant(ZoneId.systemDefault()).toLocalDate();
            if (day.equals(today)) n[0]++;
            if (day.equals(today.minusDays(1))) n[1]++;
            if (!day.isBefore(weekStart) && !day.isAfter(today)) n[2]++;
            if (!day.isBefore(weekStart.minusWeeks(1)) && day.isBefore(weekStart)) n[3]++;
            if (!day.isBefore(monthStart) && !day.isAfter(today)) n[4]++;
            if (!day.isBefore(monthStart.minusMonths(1)) && day.isBefore(monthStart)) n[5]++;
        }
        JsonObject s = new JsonObject();
        String[] keys = {"today", "yesterday", "thisweek", "lastweek", "thismonth", "lastmonth"};
        for (int i = 0; i < keys.length; i++) {
            s.addProperty(keys[i], n[i]);
        }
        return s;
    }

    /**
     * models.Extra as the main tab shows it: total_completes = the share of answered offers that
     * were accepted, total_cancels = the share of accepted deliveries the driver cancelled (both
     * in percent), rate = the driver's rating average.
     */
    JsonObject extra(JsonObject driver) {
        int answered = 0, accepted = 0, cancelled = 0;
        for (JsonObject d : ofDriver(deliveries, driver)) {
            if (d.get("accepted").isJsonNull()) {
                continue;
            }
            answered++;
            if (d.get("accepted").getAsBoolean()) {
                accepted++;
                if ("d9".equals(str(d, "delivery_status")) && "driver".equals(str(d, "cancelled_by"))) {
                    cancelled++;
                }
            }
        }
        JsonObject e = new JsonObject();
        e.addProperty("total_completes", answered == 0 ? 0.0 : Math.round(accepted * 1000.0 / answered) / 10.0);
        e.addProperty("total_cancels", accepted == 0 ? 0.0 : Math.round(cancelled * 1000.0 / accepted) / 10.0);
        e.add("rate", driver.get("rating_average"));
        return e;
    }

    // ---- pushs ----

    JsonObject notificationJson(JsonObject n) {
        return pick(n, new String[]{"id", "title", "content", "created_at", "is_read", "description", "description_my"});
    }

    int unread(JsonObject driver) {
        int count = 0;
        for (JsonObject n : ofDriver(notifications, driver)) {
            if (!n.get("is_read").getAsBoolean()) {
                count++;
            }
        }
        return count;
    }

    JsonObject popupJson(JsonObject p) {
        JsonObject out = pick(p, new String[]{"id", "title", "content", "image", "limit_number", "created_at"});
        out.addProperty("more_info_url", selfUrl + "/api/pushs/notifications/" + p.get("id").getAsLong());
        out.addProperty("more_info_url_my", selfUrl + "/api/pushs/notifications/" + p.get("id").getAsLong());
        return out;
    }

    /** Sorted newest first (by created_at, then id). */
    static List<JsonObject> newestFirst(List<JsonObject> list, String timeKey) {
        list.sort((a, b) -> {
            int c = str(b, timeKey).compareTo(str(a, timeKey));
            return c != 0 ? c : Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong());
        });
        return list;
    }

    static List<JsonObject> all(JsonArray list) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : list) {
            result.add(e.getAsJsonObject());
        }
        return result;
    }

    // ---- MQTT ----

    /** A message the app published on topic "getride": a location keeps the driver's last position. */
    void onAppMessage(String payload) {
        JsonObject m = JsonParser.parseString(payload).getAsJsonObject();
        if (!"location".equals(str(m, "type"))) {
            return;
        }
        JsonObject driver = driverByAuthorization("Token " + str(m, "auth"));
        if (driver == null) {
            return;
        }
        String[] latLng = str(m, "params").split(",");
        JsonObject position = new JsonObject();
        position.addProperty("lat", Double.parseDouble(latLng[0].trim()));
        position.addProperty("lng", Double.parseDouble(latLng[1].trim()));
        position.add("customer_auth", m.has("customer_auth") ? m.get("customer_auth") : JsonNull.INSTANCE);
        position.addProperty("at", now());
        driver.add("last_location", position);
    }

    /** A value as JSON, typed like the value it replaces (a string stays a string). */
    static JsonElement typedLike(JsonElement old, String value) {
        if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(value);
        }
        try {
            return JsonParser.parseString(value);
        } catch (RuntimeException e) {
            return new JsonPrimitive(value);
        }
    }
}

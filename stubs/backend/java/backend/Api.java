// Part of the backend stand-in (BackendServer.java).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Function;

import backend.BackendServer.Reply;
import backend.BackendServer.Request;

import static backend.State.find;
import static backend.State.str;

/**
 * The REST endpoints of rest/APIEndpoint.java that the app calls, under /api/ (base_url), with the
 * paths, methods and body forms of its Retrofit annotations and the JSON shapes of its models.
 */
final class Api {
    private static final String ID = "(\\d+)";

    private Api() {
    }

    static void register(BackendServer server) {
        State s = server.state;

        // ---- accounts ----
        server.route("POST", "/api/accounts/driver/login/", false, rq -> {
            JsonObject body = rq.json();
            String phone = str(body, "id_card"), password = str(body, "password");
            String area = str(body, "country_code") == null ? null : str(body, "country_code").replaceFirst("^\\+", "");
            for (JsonObject d : State.all(s.drivers)) {
                if (str(d, "phone_number").equals(phone) && str(d, "area_code").equals(area) && str(d, "password").equals(password)) {
                    if (d.get("blocked").getAsBoolean()) {
                        return Reply.detail(423, str(d, "blocked_detail"));
                    }
                    d.add("language", body.get("language"));
                    d.add("device_id", body.get("device_id"));
                    JsonObject res = new JsonObject();
                    res.add("id", d.get("id"));
                    res.addProperty("authorization", s.encryptToken(s.tokenFor(d)));
                    return Reply.json(200, res);
                }
            }
            JsonObject error = new JsonObject();
            JsonArray messages = new JsonArray();
            messages.add("Unable to log in with provided credentials.");
            error.add("non_field_errors", messages);
            return Reply.json(400, error);
        });
        server.route("POST", "/api/accounts/logout/", true, rq -> {
            rq.driver.remove("token");
            rq.driver.remove("device_token");
            return Reply.detail(200, "Successfully logged out.");
        });
        server.route("GET", "/api/accounts/driver/profile/", true, rq -> Reply.json(200, s.profile(rq.driver)));
        server.route("PUT", "/api/accounts/driver/profile/", true, rq -> {
            JsonObject body = rq.json();
            if (!str(rq.driver, "password").equals(str(body, "current_password"))) {
                return Reply.detail(403, "Your current password is incorrect.");
            }
            if (str(body, "new_password") == null || str(body, "new_password").length() < 6) {
                return Reply.detail(400, "The new password must have at least 6 characters.");
            }
            rq.driver.addProperty("password", str(body, "new_password"));
            return Reply.detail(200, "Your password has been changed. Please log in again.");
        });
        server.route("POST", "/api/accounts/driver/available/", true, rq -> {
            rq.driver.addProperty("is_available", rq.json().get("is_available").getAsBoolean());
            JsonObject res = new JsonObject();
            res.add("is_available", rq.driver.get("is_available"));
            return Reply.json(200, res);
        });
        server.route("GET", "/api/accounts/driver/wallet/", true, rq -> Reply.json(200, rq.driver.get("wallet")));
        server.route("POST", "/api/accounts/upload-avatar-image/", true, rq -> {
            Object[] part = rq.part("image");
            if (part == null) {
                return Reply.detail(400, "No image was sent.");
            }
            String name = (String) part[0];
            String path = "/media/avatar_" + rq.driver.get("id").getAsLong() + "_" + s.randomHex(4)
                    + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg");
            s.uploads.put(path, (byte[]) part[1]);
            rq.driver.addProperty("avatar", path);
            JsonObject res = new JsonObject();
            res.addProperty("avatar", path);
            res.addProperty("detail", "Avatar updated.");
            return Reply.json(200, res);
        });
        server.route("GET", "/api/accounts/notifications/", true, rq -> {
            List<JsonObject> list = State.newestFirst(State.ofDriver(s.notifications, rq.driver), "created_at");
            JsonObject res = page(rq, "/api/accounts/notifications/", list, s::notificationJson, s);
            JsonObject extra = new JsonObject();
            extra.addProperty("total_unread", s.unread(rq.driver));
            res.add("extra_data", extra);
            return Reply.json(200, res);
        });
        server.route("POST", "/api/accounts/notifications/flag/", true, rq -> {
            JsonObject body = rq.json();
            JsonObject n = ownNotification(s, rq.driver, body.get("notification_id").getAsLong());
            if (n == null) {
                return Reply.detail(404, "Not found.");
            }
            n.addProperty("is_read", body.get("is_read").getAsBoolean());
            return Reply.json(200, s.notificationJson(n));
        });
        server.route("DELETE", "/api/accounts/notifications/" + ID + "/", true, rq -> {
            JsonObject n = ownNotification(s, rq.driver, rq.pathId(1));
            if (n == null) {
                return Reply.detail(404, "Not found.");
            }
            s.notifications.remove(n);
            return Reply.noContent();
        });

        // ---- trips ----
        server.route("GET", "/api/trips/driver/delivery-latest/", true, rq -> {
            JsonObject d = s.latestDelivery(rq.driver);
            return d == null ? Reply.detail(404, "Not found.") : Reply.json(200, s.deliveryJson(d));
        });
        server.route("GET", "/api/trips/driver/delivery-extra/", true, rq -> Reply.json(200, s.extra(rq.driver)));
        server.route("GET", "/api/trips/driver/delivery-history-sumary/", true, rq -> Reply.json(200, s.summary(rq.driver)));
        server.route("GET", "/api/trips/driver/delivery-history/", true, rq -> {
            List<JsonObject> list = State.ofDriver(s.deliveries, rq.driver);
            list.removeIf(d -> !"d8".equals(str(d, "delivery_status")) && !"d9".equals(str(d, "delivery_status")));
            State.newestFirst(list, "create_at");
            return Reply.json(200, page(rq, "/api/trips/driver/delivery-history/", list, s::historyJson, s));
        });
        server.route("PUT", "/api/trips/driver/delivery/" + ID + "/accept-timer-reset/", true, rq -> {
            JsonObject d = ownDelivery(s, rq);
            if (d == null) {
                return Reply.detail(404, "Not found.");
            }
            if (!"d3".equals(str(d, "delivery_status"))) {
                return Reply.detail(400, "This delivery is no longer offered.");
            }
            if (rq.json().get("timer_reset").getAsBoolean()) {
                d.addProperty("offered_at", State.now());
            }
            return Reply.detail(200, "Timer reset.");
        });
        server.route("PUT", "/api/trips/driver/delivery/" + ID + "/accept/", true, rq -> {
            JsonObject d = ownDelivery(s, rq);
            if (d == null) {
                return Reply.detail(404, "Not found.");
            }
            if (!"d3".equals(str(d, "delivery_status"))) {
                return Reply.detail(400, "This delivery has expired.");
            }
            boolean accepted = rq.json().get("is_accepted").getAsBoolean();
            d.addProperty("accepted", accepted);
            s.setStatus(d, accepted ? "d6" : "d5");
            JsonObject res = new JsonObject();
            res.addProperty("is_accepted", accepted);
            res.add("delivery_status", d.get("delivery_status"));
            if (accepted) {
                res.addProperty("message", "Delivery accepted.");
                res.add("customer_auth", d.get("customer_auth"));
                res.add("delivery", s.deliveryJson(d));
            } else {
                res.addProperty("message", "Delivery rejected.");
            }
            return Reply.json(200, res);
        });
        server.route("PUT", "/api/trips/driver/delivery/" + ID + "/delivery-status/", true, rq -> {
            JsonObject d = ownDelivery(s, rq);
            if (d == null) {
                return Reply.detail(404, "Not found.");
            }
            JsonObject body = rq.json();
            String from = str(d, "delivery_status"), to = str(body, "delivery_status");
            if (!from.equals(to)) {
                boolean allowed = ("d6".equals(from) && "d13".equals(to)) || ("d13".equals(from) && "d7".equals(to))
                        || ("d7".equals(from) && "d8".equals(to))
                        || ("d9".equals(to) && ("d6".equals(from) || "d13".equals(from) || "d7".equals(from)));
                if (!allowed) {
                    return Reply.detail(400, "A delivery in status " + from + " can't move to " + to + ".");
                }
                if ("d9".equals(to)) {
                    if (str(body, "cancel_reason") == null) {
                        return Reply.detail(400, "cancel_reason is required.");
                    }
                    d.add("cancel_reason", body.get("cancel_reason"));
                    d.addProperty("cancelled_by", "driver");
                }
                s.setStatus(d, to);
            }
            JsonObject res = new JsonObject();
            res.add("id", d.get("id"));
            res.add("delivery_status", d.get("delivery_status"));
            return Reply.json(200, res);
        });
        server.route("PUT", "/api/trips/driver/delivery/" + ID + "/confirm-location/", true, rq -> {
            JsonObject d = ownDelivery(s, rq);
            if (d == null) {
                return Reply.detail(404, "Not found.");
            }
            JsonObject body = rq.json();
            JsonObject location = new JsonObject();
            location.add("lat", body.get("lat"));
            location.add("lon", body.get("lon"));
            location.addProperty("at", State.now());
            d.add("confirmed_location", location);
            return Reply.detail(200, "Location confirmed.");
        });
        server.route("GET", "/api/trips/delivery/" + ID + "/bill/", true, rq -> {
            JsonObject d = ownDelivery(s, rq);
            return d == null ? Reply.detail(404, "Not found.") : Reply.json(200, s.bill(d));
        });
        server.route("POST", "/api/trips/activitylog/", true, rq -> {
            long total = (rq.driver.has("active_seconds") ? rq.driver.get("active_seconds").getAsLong() : 0)
                    + rq.json().get("duration").getAsLong();
            rq.driver.addProperty("active_seconds", total);
            JsonObject res = new JsonObject();
            res.addProperty("duration", total);
            return Reply.json(201, res);
        });

        // ---- pushs ----
        server.route("POST", "/api/pushs/device-token/", true, rq -> {
            rq.driver.add("device_token", rq.json());
            return Reply.detail(200, "Device token saved.");
        });
        server.route("GET", "/api/pushs/notifications/" + ID, true, rq -> {
            JsonObject n = ownNotification(s, rq.driver, rq.pathId(1));
            if (n == null) {
                n = find(s.popups, rq.pathId(1));
            }
            return n == null ? Reply.detail(404, "Not found.") : Reply.html(str(n, "html"));
        });
        server.route("GET", "/api/pushs/lastest-popup-notifications/", true, rq -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : State.newestFirst(State.all(s.popups), "created_at")) {
                list.add(s.popupJson(p));
            }
            return Reply.json(200, list);
        });
        server.route("GET", "/api/pushs/lastest-popup-notifications/" + ID + "/preview", true, rq -> {
            JsonObject p = find(s.popups, rq.pathId(1));
            return p == null ? Reply.detail(404, "Not found.")
                    : Reply.json(200, State.pick(p, new String[]{"id", "title", "content", "image"}));
        });

        // ---- variable-settings ----
        server.route("GET", "/api/variable-settings/variables/driver/balance/", true, rq -> {
            double balance = rq.driver.getAsJsonObject("wallet").get("balance").getAsDouble();
            JsonObject res = new JsonObject();
            res.addProperty("status", balance < s.balanceThreshold);
            res.addProperty("message", balance < s.balanceThreshold
                    ? String.format("Your balance is %.0f MMK, below %.0f MMK. Please top up your wallet to keep receiving orders.", balance, s.balanceThreshold)
                    : "");
            return Reply.json(200, res);
        });

        // ---- murmur ----
        server.route("GET", "/api/murmur/channels-favorite", true, rq -> {
            JsonArray list = new JsonArray();
            for (JsonObject f : State.ofDriver(s.favorites, rq.driver)) {
                list.add(State.pick(f, new String[]{"id", "channel_id", "name", "description"}));
            }
            return Reply.json(200, list);
        });
        server.route("POST", "/api/murmur/channels-favorite", true, rq -> {
            JsonObject body = rq.json();
            long channelId = body.get("channel_id").getAsLong();
            for (JsonObject f : State.ofDriver(s.favorites, rq.driver)) {
                if (f.get("channel_id").getAsLong() == channelId) {
                    return Reply.detail(400, "This channel is already in your favourites.");
                }
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", State.nextId(s.favorites));
            f.add("driver_id", rq.driver.get("id"));
            f.addProperty("channel_id", channelId);
            f.add("name", body.get("name"));
            f.add("description", body.get("description"));
            s.favorites.add(f);
            return Reply.json(201, State.pick(f, new String[]{"id", "channel_id", "name", "description"}));
        });
        // The app passes the channel's id (ChannelMumble.channelId) in this path.
        server.route("DELETE", "/api/murmur/channels-favorite/" + ID, true, rq -> {
            for (JsonObject f : State.ofDriver(s.favorites, rq.driver)) {
                if (f.get("channel_id").getAsLong() == rq.pathId(1)) {
                    s.favorites.remove(f);
                    return Reply.noContent();
                }
            }
            return Reply.detail(404, "Not found.");
        });
        server.route("POST", "/api/murmur/channels/" + ID + "/check-password", true, rq -> {
            JsonObject channel = find(s.channels, rq.pathId(1));
            if (channel == null) {
                return Reply.detail(404, "Not found.");
            }
            String password = rq.param("password");
            if (!str(channel, "password").isEmpty() && !str(channel, "password").equals(password)) {
                return Reply.detail(400, "Wrong password.");
            }
            return Reply.detail(200, "Password accepted.");
        });
        server.route("POST", "/api/murmur/channels", true, rq -> {
            JsonObject body = rq.json();
            if (str(body, "name") == null || str(body, "name").trim().isEmpty()) {
                return Reply.detail(400, "A channel name is required.");
            }
            JsonObject request = new JsonObject();
            request.addProperty("id", State.nextId(s.channelRequests));
            request.add("driver_id", rq.driver.get("id"));
            request.add("name", body.get("name"));
            request.add("password", body.get("password"));
            request.add("description", body.get("description"));
            request.addProperty("status", "waiting");
            request.addProperty("created_at", State.now());
            s.channelRequests.add(request);
            return Reply.json(201, State.pick(request, new String[]{"id", "name", "description", "status"}));
        });
        server.route("GET", "/api/murmur/contacts-favorite", true, rq -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : State.ofDriver(s.contacts, rq.driver)) {
                list.add(State.pick(c, new String[]{"id", "phone_number", "name"}));
            }
            return Reply.json(200, list);
        });
        server.route("POST", "/api/murmur/contacts-favorite", true, rq -> {
            JsonObject body = rq.json();
            for (JsonObject c : State.ofDriver(s.contacts, rq.driver)) {
                if (str(c, "phone_number").equals(str(body, "phone_number"))) {
                    return Reply.detail(400, "This contact is already in your favourites.");
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", State.nextId(s.contacts));
            c.add("driver_id", rq.driver.get("id"));
            c.add("phone_number", body.get("phone_number"));
            c.add("name", body.get("name"));
            s.contacts.add(c);
            return Reply.json(201, State.pick(c, new String[]{"id", "phone_number", "name"}));
        });
        server.route("DELETE", "/api/murmur/contacts-favorite/" + ID, true, rq -> {
            JsonObject c = find(s.contacts, rq.pathId(1));
            if (c == null || c.get("driver_id").getAsLong() != rq.driver.get("id").getAsLong()) {
                return Reply.detail(404, "Not found.");
            }
            s.contacts.remove(c);
            return Reply.noContent();
        });
    }

    private static JsonObject ownDelivery(State s, Request rq) {
        JsonObject d = find(s.deliveries, rq.pathId(1));
        return d != null && d.get("driver_id").getAsLong() == rq.driver.get("id").getAsLong() ? d : null;
    }

    private static JsonObject ownNotification(State s, JsonObject driver, long id) {
        JsonObject n = find(s.notifications, id);
        return n != null && n.get("driver_id").getAsLong() == driver.get("id").getAsLong() ? n : null;
    }

    /** A Django REST style page (count, next, previous, results) for query page and page_size. */
    private static JsonObject page(Request rq, String path, List<JsonObject> list, Function<JsonObject, JsonObject> shape, State s) {
        int page = rq.param("page") == null ? 1 : Integer.parseInt(rq.param("page"));
        int size = rq.param("page_size") == null ? 10 : Integer.parseInt(rq.param("page_size"));
        JsonArray results = new JsonArray();
        // A page past the end of the list comes back as 200 with empty results and a null next
        // link, unlike Django REST framework's PageNumberPagination, which answers 404 with
        // "Invalid page." for such a page.
        for (JsonObject o : list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size))) {
            results.add(shape.apply(o));
        }
        JsonObject res = new JsonObject();
        res.addProperty("count", list.size());
        res.addProperty("next", page * size < list.size() ? s.selfUrl + path + "?page=" + (page + 1) + "&page_size=" + size : null);
        res.addProperty("previous", page > 1 ? s.selfUrl + path + "?page=" + (page - 1) + "&page_size=" + size : null);
        res.add("results", results);
        return res;
    }
}

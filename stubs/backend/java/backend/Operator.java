// Part of the backend stand-in (BackendServer.java).
package backend;

import com.google.gson.JsonObject;

import java.util.Map;

import backend.BackendServer.Reply;
import backend.BackendServer.Request;

import static backend.State.find;
import static backend.State.str;

/**
 * The operator's side, under /operator/: plain HTTP calls (parameters in the query or a form body)
 * by which a person or a test plays the server's part — dispatching and cancelling orders, asking
 * for the location, pushing driver_status, adding notifications and popups, changing the config —
 * and reads the state a test needs.
 */
final class Operator {
    private Operator() {
    }

    static void register(BackendServer server) {
        State s = server.state;
        Dispatch dispatch = server.dispatch;

        server.route("GET", "/operator/state", false, rq -> {
            JsonObject all = new JsonObject();
            all.add("config", s.config);
            all.add("drivers", s.drivers);
            all.add("deliveries", s.deliveries);
            all.add("notifications", s.notifications);
            all.add("popups", s.popups);
            all.add("murmur_channels", s.channels);
            all.add("channels_favorite", s.favorites);
            all.add("contacts_favorite", s.contacts);
            all.add("channel_requests", s.channelRequests);
            return Reply.json(200, all);
        });
        server.route("GET", "/operator/driver", false, rq -> {
            JsonObject driver = driver(s, rq);
            return driver == null ? Reply.detail(404, "No such driver.") : Reply.json(200, driver);
        });
        // Sets the driver's wallet balance, e.g. under the data file's balance_threshold.
        server.route("POST", "/operator/balance", false, rq -> {
            JsonObject driver = driver(s, rq);
            if (driver == null || rq.param("balance") == null) {
                return Reply.detail(400, "driver and balance are required.");
            }
            JsonObject wallet = driver.getAsJsonObject("wallet");
            wallet.addProperty("balance", Double.parseDouble(rq.param("balance")));
            wallet.addProperty("modify_at", State.now());
            return Reply.json(200, wallet);
        });
        // A login made on the server's side, e.g. for a test that starts with a stored login.
        server.route("POST", "/operator/login", false, rq -> {
            JsonObject driver = driver(s, rq);
            if (driver == null) {
                return Reply.detail(404, "No such driver.");
            }
            if (driver.get("blocked").getAsBoolean()) {
                return Reply.detail(423, str(driver, "blocked_detail"));
            }
            JsonObject res = new JsonObject();
            res.add("id", driver.get("id"));
            res.addProperty("token", s.tokenFor(driver));
            res.addProperty("authorization", s.encryptToken(s.tokenFor(driver)));
            return Reply.json(200, res);
        });
        server.route("GET", "/operator/delivery", false, rq -> {
            JsonObject d = delivery(s, rq);
            return d == null ? Reply.detail(404, "No such delivery.") : Reply.json(200, d);
        });
        // A new order (d3) for a logged-in driver: the order_template of data.json, with any of its
        // keys (and usual_fare) overridden by parameters.
        server.route("POST", "/operator/order", false, rq -> {
            JsonObject driver = driver(s, rq);
            if (driver == null) {
                return Reply.detail(404, "No such driver.");
            }
            if (str(driver, "token") == null) {
                return Reply.detail(409, "The driver is not logged in.");
            }
            JsonObject latest = s.latestDelivery(driver);
            if (latest != null && State.isActive(latest)) {
                return Reply.detail(409, "The driver has delivery " + latest.get("id") + " in status " + str(latest, "delivery_status") + ".");
            }
            JsonObject order = s.orderTemplate.deepCopy();
            for (Map.Entry<String, String> p : rq.params.entrySet()) {
                if (!p.getKey().equals("driver")) {
                    order.add(p.getKey(), State.typedLike(order.get(p.getKey()), p.getValue()));
                }
            }
            if (find(s.customers, order.get("customer").getAsLong()) == null) {
                return Reply.detail(404, "No such customer.");
            }
            JsonObject d = s.newDelivery(driver, order, State.nextId(s.deliveries));
            s.deliveries.add(d);
            return published(d, dispatch.publish(driver, "delivery_status", s.orderJson(d, "d3")));
        });
        server.route("POST", "/operator/cancel", false, rq -> {
            JsonObject d = delivery(s, rq);
            if (d == null) {
                return Reply.detail(404, "No such delivery.");
            }
            if (!State.isActive(d)) {
                return Reply.detail(409, "Delivery " + d.get("id") + " is in status " + str(d, "delivery_status") + ".");
            }
            d.addProperty("cancelled_by", "operator");
            s.setStatus(d, "d9");
            return published(d, publishTo(s, dispatch, d, "d9"));
        });
        server.route("POST", "/operator/ask-location", false, rq -> {
            JsonObject d = delivery(s, rq);
            return d == null ? Reply.detail(404, "No such delivery.") : published(d, publishTo(s, dispatch, d, "d14"));
        });
        server.route("POST", "/operator/driver-status", false, rq -> {
            JsonObject driver = driver(s, rq);
            if (driver == null) {
                return Reply.detail(404, "No such driver.");
            }
            if (str(driver, "token") == null) {
                return Reply.detail(409, "The driver is not logged in.");
            }
            JsonObject status = new JsonObject();
            status.add("is_available", driver.get("is_available"));
            JsonObject latest = s.latestDelivery(driver);
            status.add("delivery_status", latest == null ? null : latest.get("delivery_status"));
            JsonObject res = new JsonObject();
            res.add("driver_status", status);
            res.addProperty("published", dispatch.publish(driver, "driver_status", status));
            return Reply.json(200, res);
        });
        server.route("POST", "/operator/notification", false, rq -> {
            JsonObject driver = driver(s, rq);
            if (driver == null) {
                return Reply.detail(404, "No such driver.");
            }
            JsonObject n = push(s, rq);
            n.add("driver_id", driver.get("id"));
            n.addProperty("is_read", false);
            n.addProperty("description", rq.params.getOrDefault("description", str(n, "title")));
            n.addProperty("description_my", rq.params.getOrDefault("description_my", str(n, "description")));
            s.notifications.add(n);
            return Reply.json(201, n);
        });
        server.route("POST", "/operator/popup", false, rq -> {
            JsonObject p = push(s, rq);
            p.addProperty("image", rq.params.getOrDefault("image", "/media/popup_1.png"));
            p.addProperty("limit_number", Integer.parseInt(rq.params.getOrDefault("limit_number", "1")));
            s.popups.add(p);
            return Reply.json(201, p);
        });
        // key is a dotted path in the config document, e.g. android_config.driver_app_version_code.
        server.route("POST", "/operator/config", false, rq -> {
            String key = rq.param("key");
            if (key == null || rq.param("value") == null) {
                return Reply.detail(400, "key and value are required.");
            }
            String[] names = key.split("\\.");
            JsonObject node = s.config;
            for (int i = 0; i < names.length - 1; i++) {
                if (!node.has(names[i])) {
                    node.add(names[i], new JsonObject());
                }
                node = node.getAsJsonObject(names[i]);
            }
            String last = names[names.length - 1];
            node.add(last, State.typedLike(node.get(last), rq.param("value")));
            return Reply.json(200, s.config);
        });
    }

    private static JsonObject driver(State s, Request rq) {
        String id = rq.param("driver");
        return id == null ? null : find(s.drivers, Long.parseLong(id));
    }

    /** By parameter delivery, else the latest delivery of parameter driver. */
    private static JsonObject delivery(State s, Request rq) {
        if (rq.param("delivery") != null) {
            return find(s.deliveries, Long.parseLong(rq.param("delivery")));
        }
        JsonObject driver = driver(s, rq);
        return driver == null ? null : s.latestDelivery(driver);
    }

    private static boolean publishTo(State s, Dispatch dispatch, JsonObject d, String status) {
        JsonObject driver = find(s.drivers, d.get("driver_id").getAsLong());
        return str(driver, "token") != null && dispatch.publish(driver, "delivery_status", s.orderJson(d, status));
    }

    private static Reply published(JsonObject d, boolean published) {
        JsonObject res = new JsonObject();
        res.add("delivery", d);
        res.addProperty("published", published);
        return Reply.json(200, res);
    }

    /** A new notification or popup (one id space, as pushs/notifications/{id} serves both). */
    private static JsonObject push(State s, Request rq) {
        JsonObject n = new JsonObject();
        n.addProperty("id", State.nextId(s.notifications, s.popups));
        n.addProperty("title", rq.params.getOrDefault("title", "GetRide"));
        n.addProperty("content", rq.params.getOrDefault("content", ""));
        n.addProperty("html", rq.params.getOrDefault("html", "<html><body><h2>" + str(n, "title") + "</h2><p>"
                + str(n, "content") + "</p></body></html>"));
        n.addProperty("created_at", State.now());
        return n;
    }
}

/*
 * Stand-in for the pay SDK's server (see StandInServer): the products of each page (data/skus.json),
 * orders, and each user's VIP state. An order is paid only through /pay/notify, which the billing
 * stand-ins call as the payment provider would, and only when a test has made them answer paid;
 * a paid order extends its user's VIP by the product's days (-1: forever), and a paid subscription
 * (skuType 2) stays on record, auto-renewing, until it is cancelled. Adding VIP days by code is
 * refused: no code grants VIP.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class PayEndpoints {
    private static final long DAY = 24L * 60 * 60 * 1000;

    private record Order(String userId, JSONObject sku) {
    }

    private static final Map<String, Order> ORDERS = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> PAID = new ConcurrentHashMap<>();
    private static final Map<String, JSONObject> USERS = new ConcurrentHashMap<>();
    /** Each user's paid orders, oldest first. */
    private static final Map<String, JSONArray> RECORDS = new ConcurrentHashMap<>();

    private PayEndpoints() {
    }

    static void register() {
        registerSubscriptions();
        StandInServer.route("GET", "/pay/sku/list", request -> {
            JSONArray skus = skus().optJSONArray(String.valueOf(request.query("page")));
            return StandInServer.Response.json(StandInServer.vipWrapped(200, skus == null ? new JSONArray() : skus));
        });
        StandInServer.route("POST", "/pay/order", request -> {
            JSONObject body = request.json();
            JSONObject sku = find(body.optString("skuId"));
            String userId = body.optString("userId");
            if (sku == null || userId.isEmpty()) return StandInServer.Response.json(StandInServer.vipWrapped(400, null));
            String orderId = UUID.randomUUID().toString().replace("-", "");
            ORDERS.put(orderId, new Order(userId, sku));
            return StandInServer.Response.json(StandInServer.vipWrapped(200, new JSONObject().put("orderId", orderId)
                    .put("skuId", sku.getString("id")).put("payChannel", sku.getInt("payChannel"))
                    .put("amount", sku.getLong("showPrice"))));
        });
        StandInServer.route("POST", "/pay/notify", request -> {
            String orderId = request.json().optString("orderId");
            Order order = ORDERS.get(orderId);
            if (order == null) return StandInServer.Response.json(StandInServer.vipWrapped(404, null));
            if (PAID.putIfAbsent(orderId, true) == null) {
                JSONObject user = user(order.userId);
                int days = order.sku.getInt("days");
                JSONObject record = new JSONObject().put("orderId", orderId).put("skuId", order.sku.getString("id"))
                        .put("name", order.sku.getString("name")).put("payChannel", order.sku.getInt("payChannel"))
                        .put("price", order.sku.getLong("showPrice")).put("payTime", System.currentTimeMillis())
                        .put("autoRenew", order.sku.getInt("skuType") == 2);
                synchronized (user) {
                    if (days < 0) {
                        user.put("foreverVip", true);
                    } else {
                        long from = Math.max(System.currentTimeMillis(), user.getLong("vipExpireTime"));
                        user.put("vipExpireTime", from + days * DAY);
                    }
                    record.put("vipEndTime", days < 0 ? -1 : user.getLong("vipExpireTime"));
                }
                RECORDS.computeIfAbsent(order.userId, id -> new JSONArray()).put(record);
            }
            return StandInServer.Response.json(StandInServer.vipWrapped(200, new JSONObject().put("orderId", orderId)));
        });
        StandInServer.route("GET", "/pay/order", request -> {
            String orderId = String.valueOf(request.query("orderId"));
            return StandInServer.Response.json(StandInServer.vipWrapped(ORDERS.containsKey(orderId) ? 200 : 404,
                    new JSONObject().put("orderId", orderId).put("paid", PAID.containsKey(orderId))));
        });
        StandInServer.route("GET", "/pay/user", request -> {
            String userId = request.query("userId");
            if (userId == null || userId.isEmpty()) return StandInServer.Response.json(StandInServer.vipWrapped(400, null));
            JSONObject user = user(userId);
            synchronized (user) {
                boolean vip = user.getBoolean("foreverVip") || user.getLong("vipExpireTime") > System.currentTimeMillis();
                return StandInServer.Response.json(StandInServer.vipWrapped(200, new JSONObject(user.toString()).put("vip", vip)));
            }
        });
    }

    static void registerSubscriptions() {
        StandInServer.route("GET", "/pay/subscribe/records", request -> {
            JSONArray records = RECORDS.get(String.valueOf(request.query("userId")));
            return StandInServer.Response.json(StandInServer.vipWrapped(200, records == null ? new JSONArray() : records));
        });
        StandInServer.route("POST", "/pay/subscribe/cancel", request -> {
            JSONObject body = request.json();
            JSONArray records = RECORDS.get(body.optString("userId"));
            int cancelled = 0;
            for (int i = 0; records != null && i < records.length(); i++) {
                JSONObject record = records.getJSONObject(i);
                if (record.getBoolean("autoRenew") && (!body.has("orderId") || body.getString("orderId").equals(record.getString("orderId")))) {
                    record.put("autoRenew", false);
                    cancelled++;
                }
            }
            return StandInServer.Response.json(StandInServer.vipWrapped(200, new JSONObject().put("cancelled", cancelled)));
        });
        StandInServer.route("POST", "/pay/vip/add_day", request ->
                StandInServer.Response.json(StandInServer.vipWrapped(403, null)));
    }

    private static JSONObject user(String userId) throws Exception {
        JSONObject user = USERS.get(userId);
        if (user == null) {
            USERS.putIfAbsent(userId, new JSONObject().put("id", userId).put("foreverVip", false).put("vipExpireTime", 0L));
            user = USERS.get(userId);
        }
        return user;
    }

    private static JSONObject skus() throws Exception {
        return new JSONObject(new String(StandInServer.data("skus.json"), StandardCharsets.UTF_8));
    }

    private static JSONObject find(String skuId) throws Exception {
        JSONObject pages = skus();
        for (java.util.Iterator<String> pageNames = pages.keys(); pageNames.hasNext(); ) {
            JSONArray list = pages.getJSONArray(pageNames.next());
            for (int i = 0; i < list.length(); i++) {
                if (list.getJSONObject(i).getString("id").equals(skuId)) return list.getJSONObject(i);
            }
        }
        return null;
    }
}

/*
 * Stand-in for the account part of the app's server (see StandInServer): sign-in with a phone
 * number (the phone-login SDK's /api/v1/user/login, {message, result} envelope), with a WeChat
 * code or a Huawei ID (the pay SDK's /pay/login/*, {ret, result} envelope), the signed-in account
 * by token, sign-out and account cancellation. One account per phone number or third-party id;
 * each sign-in opens a session with a fresh token. Account ids are the ids /pay/user keeps VIP by.
 */
package standin;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class UserEndpoints {
    /** Account id -> account; "phone:..", "wechat:..", "huawei:.." -> account id; token -> account id. */
    private static final Map<String, JSONObject> ACCOUNTS = new ConcurrentHashMap<>();
    private static final Map<String, String> IDS = new ConcurrentHashMap<>();
    private static final Map<String, String> SESSIONS = new ConcurrentHashMap<>();

    private UserEndpoints() {
    }

    static void register() {
        StandInServer.route("POST", "/api/v1/user/login", request -> {
            String phone = request.json().optString("phoneNumber");
            if (!phone.matches("^1[3-9]\\d{9}$")) {
                return StandInServer.Response.json(message(400, "H4001", null));
            }
            String name = phone.substring(0, 3) + "****" + phone.substring(7);
            return StandInServer.Response.json(message(200, "success", signIn("phone:" + phone, name, "")));
        });
        StandInServer.route("POST", "/pay/login/wechat", request -> {
            String code = request.json().optString("code");
            if (code.isEmpty()) return StandInServer.Response.json(StandInServer.vipWrapped(400, null));
            // The code stands for the WeChat account that authorised it.
            return StandInServer.Response.json(StandInServer.vipWrapped(200,
                    signIn("wechat:" + code, "wx_" + code, request.json().optString("nickName"))));
        });
        StandInServer.route("POST", "/pay/login/huawei", request -> {
            JSONObject body = request.json();
            String openId = body.optString("openId");
            if (openId.isEmpty()) return StandInServer.Response.json(StandInServer.vipWrapped(400, null));
            return StandInServer.Response.json(StandInServer.vipWrapped(200,
                    signIn("huawei:" + openId, "hw_" + openId, body.optString("displayName"))));
        });
        StandInServer.route("GET", "/pay/user/info", request -> {
            JSONObject account = account(request.query("token"));
            return StandInServer.Response.json(StandInServer.vipWrapped(account == null ? 401 : 200, account));
        });
        StandInServer.route("POST", "/pay/user/logout", request -> {
            String token = request.json().optString("token");
            boolean known = SESSIONS.remove(token) != null;
            return StandInServer.Response.json(StandInServer.vipWrapped(known ? 200 : 401, null));
        });
        StandInServer.route("POST", "/pay/user/cancel", request -> {
            String id = SESSIONS.get(request.json().optString("token"));
            if (id == null) return StandInServer.Response.json(StandInServer.vipWrapped(401, null));
            ACCOUNTS.remove(id);
            IDS.values().removeIf(id::equals);
            SESSIONS.values().removeIf(id::equals);
            return StandInServer.Response.json(StandInServer.vipWrapped(200, null));
        });
    }

    /** The account (created on first sign-in) with a new session token. */
    private static JSONObject signIn(String key, String name, String nickName) throws Exception {
        String id = IDS.computeIfAbsent(key, k -> UUID.randomUUID().toString().replace("-", ""));
        JSONObject account = ACCOUNTS.computeIfAbsent(id, k -> new JSONObject());
        synchronized (account) {
            account.put("id", id).put("openId", "op_" + id).put("name", name).put("avatar", "");
            if (!nickName.isEmpty() || !account.has("nickName")) account.put("nickName", nickName);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        SESSIONS.put(token, id);
        return new JSONObject(account.toString()).put("token", token);
    }

    private static JSONObject account(String token) throws Exception {
        String id = token == null ? null : SESSIONS.get(token);
        JSONObject account = id == null ? null : ACCOUNTS.get(id);
        if (account == null) return null;
        synchronized (account) {
            return new JSONObject(account.toString()).put("token", token);
        }
    }

    /** The {message: {code, messageInfo, serverTime}, result} envelope with any code. */
    private static JSONObject message(int code, String info, Object result) throws Exception {
        JSONObject message = new JSONObject().put("code", code).put("messageInfo", info)
                .put("serverTime", System.currentTimeMillis());
        return new JSONObject().put("message", message).put("result", result == null ? JSONObject.NULL : result);
    }
}

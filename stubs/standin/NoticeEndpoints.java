/*
 * Stand-in for the app's own server: the notice centre and the contact-us info (see
 * StandInServer). The messages are kept in the server's state, seeded from data/notices.json;
 * list pages are 1-based, and mark-read marks one message (by id) or, without an id, all of them.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

final class NoticeEndpoints {
    private static JSONObject contact;
    private static JSONArray messages;

    private NoticeEndpoints() {
    }

    static synchronized void register() {
        StandInServer.route("GET", "/api/notice/list", request -> {
            int page = Math.max(1, parse(request.query("page"), 1));
            int pageSize = Math.max(1, parse(request.query("pageSize"), 10));
            JSONArray data = new JSONArray();
            synchronized (NoticeEndpoints.class) {
                load();
                for (int i = (page - 1) * pageSize; i < Math.min(messages.length(), page * pageSize); i++) {
                    data.put(messages.get(i));
                }
            }
            return StandInServer.Response.json(StandInServer.vipWrapped(200,
                    new JSONObject().put("curPage", page).put("pageSize", pageSize).put("data", data)));
        });
        StandInServer.route("GET", "/api/notice/unread_count", request ->
                StandInServer.Response.json(StandInServer.vipWrapped(200, new JSONObject().put("unread", unread()))));
        StandInServer.route("POST", "/api/notice/read", request -> {
            String id = request.form("id");
            if (id == null && request.text().startsWith("{")) id = request.json().optString("id", null);
            synchronized (NoticeEndpoints.class) {
                load();
                for (int i = 0; i < messages.length(); i++) {
                    JSONObject message = messages.getJSONObject(i);
                    if (id == null || id.equals(message.optString("id"))) message.put("isRead", 1);
                }
            }
            return StandInServer.Response.json(StandInServer.vipWrapped(200, new JSONObject().put("unread", unread())));
        });
        StandInServer.route("GET", "/api/contact_us/info", request -> {
            synchronized (NoticeEndpoints.class) {
                load();
                return StandInServer.Response.json(StandInServer.vipWrapped(200, contact));
            }
        });
    }

    private static synchronized int unread() throws Exception {
        load();
        int count = 0;
        for (int i = 0; i < messages.length(); i++) {
            if (messages.getJSONObject(i).optInt("isRead") == 0) count++;
        }
        return count;
    }

    private static void load() throws Exception {
        if (messages != null) return;
        JSONObject seed = new JSONObject(new String(StandInServer.data("notices.json"), StandardCharsets.UTF_8));
        contact = seed.getJSONObject("contact");
        messages = seed.getJSONArray("messages");
    }

    private static int parse(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}

/*
 * Stand-in for the app server's start-up calls (see StandInServer): an open id (a new one for each
 * request), and the usage statistics the app reports (kept in memory, newest last).
 */
package standin;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

final class StartEndpoints {
    /** The reported statistics, each as its form's fields. */
    static final List<Map<String, String>> REPORTS = new CopyOnWriteArrayList<>();

    private StartEndpoints() {
    }

    static void register() {
        StandInServer.route("GET", "/api/device/open_id", request ->
                StandInServer.Response.json(StandInServer.vipWrapped(200, UUID.randomUUID().toString().replace("-", ""))));
        StandInServer.route("POST", "/api/statistic/report", request -> {
            String key = request.form("key");
            if (key == null || key.isEmpty()) return StandInServer.Response.json(StandInServer.vipWrapped(400, null));
            REPORTS.add(request.form());
            return StandInServer.Response.json(StandInServer.vipWrapped(200, null));
        });
    }
}

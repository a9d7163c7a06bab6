/*
 * Stand-in for the app server's start-up calls (see StandInServer): the device's open id, handed
 * out once per device, and the usage statistics the app reports (their keys kept in memory, newest last).
 */
package standin;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

final class StartEndpoints {
    /** The keys of the reported statistics. */
    static final List<String> REPORTS = new CopyOnWriteArrayList<>();

    private StartEndpoints() {
    }

    static void register() {
        StandInServer.route("GET", "/api/device/open_id", request ->
                StandInServer.Response.json(StandInServer.vipWrapped(200, UUID.randomUUID().toString().replace("-", ""))));
        StandInServer.route("POST", "/api/statistic/report", request -> {
            String key = request.form("key");
            if (key == null || key.isEmpty()) return StandInServer.Response.json(StandInServer.vipWrapped(400, null));
            REPORTS.add(key);
            return StandInServer.Response.json(StandInServer.vipWrapped(200, null));
        });
    }
}

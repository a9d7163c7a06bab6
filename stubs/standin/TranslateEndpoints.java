/*
 * Stand-in for the app's own server: text translation and the language list (see StandInServer).
 * The translation is a plain stand-in rule, "[<target>] <text>"; the languages come from
 * data/languages.json, named in the requested target language where the file has that name.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

final class TranslateEndpoints {
    private TranslateEndpoints() {
    }

    static void register() {
        StandInServer.route("POST", "/google/translate/v2", request -> {
            JSONObject body = request.json();
            String text = body.optString("text");
            String target = body.optString("targetLanguage");
            JSONArray translations = new JSONArray()
                    .put(new JSONObject().put("translatedText", "[" + target + "] " + text));
            return StandInServer.Response.json(StandInServer.wrapped(new JSONObject().put("translations", translations)));
        });
        StandInServer.route("GET", "/google/translate/languages", request -> {
            String target = request.query("target");
            JSONArray all = new JSONArray(new String(StandInServer.data("languages.json"), StandardCharsets.UTF_8));
            JSONArray languages = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                JSONObject entry = all.getJSONObject(i);
                JSONObject names = entry.getJSONObject("name");
                String name = names.optString(target == null ? "" : target, names.getString("en"));
                languages.put(new JSONObject().put("language", entry.getString("language")).put("name", name));
            }
            return StandInServer.Response.json(StandInServer.wrapped(new JSONObject().put("languages", languages)));
        });
    }
}

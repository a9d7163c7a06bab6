/*
 * Stand-in for the app's own server: speech synthesis (see StandInServer). Real synthesis is
 * outside work; the stand-in answers with the URL of a short WAV tone computed from the text: its
 * length grows with the text's length and its pitch follows the text and the language.
 */
package standin;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

final class TtsEndpoints {
    private static final int RATE = 8000;

    private TtsEndpoints() {
    }

    static void register() {
        StandInServer.route("POST", "/api/translate/youdao/text_to_speech_v2", request -> {
            String q = request.form("q");
            String to = request.form("to");
            if (q == null || q.isEmpty() || to == null || request.form("apiSign") == null) {
                return StandInServer.Response.json(StandInServer.vipWrapped(400, null));
            }
            String url = StandInServer.baseUrl() + "/tts/audio.wav?q=" + URLEncoder.encode(q, StandardCharsets.UTF_8)
                    + "&to=" + URLEncoder.encode(to, StandardCharsets.UTF_8);
            JSONObject result = new JSONObject().put("audioUrl", url).put("errorCode", 0);
            return StandInServer.Response.json(StandInServer.vipWrapped(200, result));
        });
        StandInServer.route("GET", "/tts/audio.wav", request ->
                StandInServer.Response.bytes("audio/wav", wav(request.query("q"), request.query("to"))));
    }

    /** 16-bit mono PCM, a tenth of a second per character (0.2 s to 10 s). */
    static byte[] wav(String text, String language) {
        int samples = RATE * Math.max(2, Math.min(100, text.length())) / 10;
        double pitch = 220 + Math.floorMod((text + "|" + language).hashCode(), 440);
        ByteBuffer pcm = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < samples; i++) {
            pcm.putShort((short) (Math.sin(2 * Math.PI * pitch * i / RATE) * 8000));
        }
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(header.array());
        out.writeBytes(pcm.array());
        return out.toByteArray();
    }
}

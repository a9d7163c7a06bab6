/*
 * Stand-in for the app's own server: document translation (see StandInServer). Uploads are kept
 * in memory under their SHA-256 digest; pages are counted ("/Type /Page" objects of a PDF, the
 * <Pages> property of a DOCX, else 1) and a document over 30 pages is not taken (its page count
 * comes back without a digest). The "translated" file is a plain stand-in computed from the
 * original: a "[<langTo>] <filename>" line followed by the original's bytes.
 */
package standin;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

final class DocumentEndpoints {
    static final int MAX_PAGES = 30;

    private record Upload(String filename, String contentType, byte[] content) {
    }

    private record Job(Upload upload, String langFrom, String langTo) {
    }

    private static final Map<String, Upload> UPLOADS = new ConcurrentHashMap<>();
    private static final Map<String, Job> JOBS = new ConcurrentHashMap<>();

    private DocumentEndpoints() {
    }

    static void register() {
        StandInServer.route("POST", "/file_trans/upload", request -> {
            StandInServer.Part file = null;
            for (StandInServer.Part part : request.parts()) {
                if ("file".equals(part.name)) file = part;
            }
            if (file == null || file.content.length == 0) {
                return StandInServer.Response.json(StandInServer.vipWrapped(400, null));
            }
            int pages = pages(file.filename, file.content);
            JSONObject result = new JSONObject().put("filename", file.filename).put("pageCount", pages);
            if (pages <= MAX_PAGES) {
                String digest = hex(MessageDigest.getInstance("SHA-256").digest(file.content));
                UPLOADS.put(digest, new Upload(file.filename, file.contentType, file.content));
                result.put("digest", digest);
            }
            return StandInServer.Response.json(StandInServer.vipWrapped(200, result));
        });
        StandInServer.route("POST", "/file_trans/translate", request -> {
            Upload upload = UPLOADS.get(String.valueOf(request.form("digest")));
            String langTo = request.form("langTo");
            if (upload == null || request.form("openId") == null || langTo == null) {
                return StandInServer.Response.json(StandInServer.vipWrapped(400, new JSONObject().put("errorCode", 1)));
            }
            String flowNumber = UUID.randomUUID().toString().replace("-", "");
            JOBS.put(flowNumber, new Job(upload, request.form("langFrom"), langTo));
            return StandInServer.Response.json(StandInServer.vipWrapped(200,
                    new JSONObject().put("errorCode", 0).put("flowNumber", flowNumber)));
        });
        StandInServer.route("GET", "/file_trans/query", request -> {
            String flowNumber = request.query("flowNumber");
            Job job = flowNumber == null ? null : JOBS.get(flowNumber);
            if (job == null) {
                return StandInServer.Response.json(StandInServer.vipWrapped(200,
                        new JSONObject().put("errorCode", 1).put("status", -1)));
            }
            String base = StandInServer.baseUrl() + "/file_trans/";
            JSONObject result = new JSONObject().put("errorCode", 0).put("status", 1)
                    .put("filename", job.upload.filename)
                    .put("originalPreUrl", base + "original/" + flowNumber)
                    .put("translatedPreUrl", base + "download/" + flowNumber)
                    .put("translatedFile", base + "download/" + flowNumber);
            return StandInServer.Response.json(StandInServer.vipWrapped(200, result));
        });
        StandInServer.route("GET", "/file_trans/original/", request -> {
            Job job = JOBS.get(request.path.substring(request.path.lastIndexOf('/') + 1));
            return job == null ? StandInServer.Response.status(404, "no such document")
                    : StandInServer.Response.bytes(job.upload.contentType, job.upload.content);
        });
        StandInServer.route("GET", "/file_trans/download/", request -> {
            Job job = JOBS.get(request.path.substring(request.path.lastIndexOf('/') + 1));
            if (job == null) return StandInServer.Response.status(404, "no such document");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.writeBytes(("[" + job.langTo + "] " + job.upload.filename + "\n").getBytes(StandardCharsets.UTF_8));
            out.writeBytes(job.upload.content);
            return StandInServer.Response.bytes(job.upload.contentType, out.toByteArray());
        });
    }

    static int pages(String filename, byte[] content) throws Exception {
        String name = filename == null ? "" : filename.toLowerCase();
        if (name.endsWith(".pdf")) {
            Matcher m = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(new String(content, StandardCharsets.ISO_8859_1));
            int count = 0;
            while (m.find()) count++;
            return Math.max(count, 1);
        }
        if (name.endsWith(".docx")) {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(content))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    if (e.getName().equals("docProps/app.xml")) {
                        Matcher m = Pattern.compile("<Pages>(\\d+)</Pages>").matcher(new String(zip.readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find()) return Integer.parseInt(m.group(1));
                    }
                }
            }
        }
        return 1;
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}

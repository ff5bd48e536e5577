// A local stand-in for the Baidu qianfan and aip servers and the maker's own server, for tests and runs.
// It does the work from each request (checks the keys, counts, parses, validates); it serves only
// the paths the app calls, and answers 404 for anything else.
package com.galrozo.standin;

import com.galrozo.ailibrary.ConstantsPool;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    public static final List<String> WORDS =
            Collections.unmodifiableList(Arrays.asList("违禁词", "敏感词", "badword"));

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, JsonObject> TASKS = new ConcurrentHashMap<>();
    private static final Map<String, AtomicInteger> POLLS = new ConcurrentHashMap<>();
    private static HttpServer server;
    private static ExecutorService executor;
    private static volatile String baseUrl;

    public static synchronized String start(int port) {
        if (server != null) {
            return baseUrl;
        }
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            });
            s.setExecutor(executor);
            s.createContext("/", StandInServer::handle);
            // the dispatcher thread takes its daemon flag from the thread that starts it
            Thread starter = new Thread(s::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
            baseUrl = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
            return baseUrl;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("stand-in server cannot start on port " + port, e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
            TASKS.clear();
            POLLS.clear();
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();
            String route = ex.getRequestMethod() + " " + path;
            if (path.startsWith("/v2/") || path.startsWith("/video/")) {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                if (!("Bearer " + ConstantsPool.BAIDU_WENXIN_API_API_KEY).equals(auth)) {
                    error(ex, 401, "invalid_api_key", "missing or wrong Authorization bearer key", "authentication_error");
                    return;
                }
            }
            switch (route) {
                case "POST /v2/images/generations": images(ex, body, false); break;
                case "POST /v2/images/edits": images(ex, body, true); break;
                case "POST /video/generations": videoCreate(ex, body); break;
                case "GET /video/generations": videoPoll(ex); break;
                case "POST /v2/files": upload(ex, body); break;
                case "GET /oauth/2.0/token":
                case "POST /oauth/2.0/token": token(ex, body); break;
                case "POST /rest/2.0/solution/v1/text_censor/v2/user_defined": censor(ex, body, true); break;
                case "POST /rest/2.0/solution/v1/img_censor/v2/user_defined": censor(ex, body, false); break;
                case "POST /user/idCardCheck": idCardCheck(ex, body); break;
                case "GET /sensitiveWordList.txt":
                    send(ex, 200, "text/plain; charset=utf-8", String.join("\r\n", WORDS));
                    break;
                default: error(ex, 404, "not_found", "no such path: " + route, "invalid_request_error");
            }
        } catch (IllegalArgumentException | IllegalStateException | UnsupportedOperationException | JsonParseException e) {
            error(ex, 400, "invalid_argument", String.valueOf(e.getMessage()), "invalid_request_error");
        } catch (RuntimeException e) {
            error(ex, 500, "internal_error", String.valueOf(e), "server_error");
        } finally {
            ex.close();
        }
    }

    private static void images(HttpExchange ex, byte[] body, boolean edit) throws IOException {
        JsonObject req = jsonBody(body);
        if (str(req, "prompt").trim().isEmpty()) {
            throw new IllegalArgumentException("prompt is required");
        }
        int inputs = 0;
        JsonElement image = req.get("image");
        for (JsonElement e : image != null && image.isJsonArray() ? image.getAsJsonArray() : Arrays.asList(image)) {
            inputs += e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty() ? 1 : 0;
        }
        if (edit && inputs == 0) {
            throw new IllegalArgumentException("image is required for edits");
        }
        int n = req.has("n") && !req.get("n").isJsonNull() ? Math.max(1, Math.min(4, req.get("n").getAsInt())) : 1;
        String size = str(req, "size").isEmpty() ? "256x256" : str(req, "size");
        if (!Arrays.asList("256x256", "512x512", "1024x1024").contains(size)) {
            throw new IllegalArgumentException("size must be 256x256, 512x512 or 1024x1024");
        }
        String id = newId();
        JsonArray data = new JsonArray();
        for (int i = 0; i < n; i++) {
            // The image URLs returned here point back at this server, which has no route for them
            // and answers 404, whereas the real service returns pictures that can be fetched.
            data.add(obj("url", baseUrl + "images/" + size + "/" + id + "-" + i + (edit ? "-from-" + inputs : "") + ".png"));
        }
        json(ex, 200, obj("id", id, "created", System.currentTimeMillis() / 1000, "data", data));
    }

    private static void videoCreate(HttpExchange ex, byte[] body) throws IOException {
        JsonObject req = jsonBody(body);
        String id = "cgt-" + newId();
        POLLS.put(id, new AtomicInteger());
        TASKS.put(id, req);
        json(ex, 200, obj("id", id, "task_id", id));
    }

    private static void videoPoll(HttpExchange ex) throws IOException {
        String id = form(ex.getRequestURI().getRawQuery()).getOrDefault("task_id", "");
        JsonObject task = TASKS.get(id);
        if (task == null) {
            error(ex, 404, "task_not_found", "no such task: " + id, "invalid_request_error");
            return;
        }
        JsonElement content = task.get("content");
        boolean hasContent = content != null && content.isJsonArray() && content.getAsJsonArray().size() > 0;
        // The first poll of a task always reports running and every later poll reports success or
        // failed, where a real task takes its own time; the video_url given on success is not
        // served here either and gets 404.
        String status = POLLS.get(id).incrementAndGet() == 1 ? "running" : hasContent ? "success" : "failed";
        JsonObject out = obj("id", id, "task_id", id, "model", str(task, "model"), "status", status);
        if (status.equals("success")) {
            out.add("content", obj("video_url", baseUrl + "videos/" + id + ".mp4"));
            out.addProperty("duration", str(task, "duration").isEmpty() ? "5" : str(task, "duration"));
            out.addProperty("width", "1280");
            out.addProperty("height", "720");
        } else if (status.equals("failed")) {
            out.add("error", obj("code", "invalid_argument", "message", "content is required"));
        }
        json(ex, 200, out);
    }

    private static void upload(HttpExchange ex, byte[] body) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("(?i);\\s*boundary=\"?([^\";]+)\"?").matcher(type);
        if (!type.toLowerCase().startsWith("multipart/form-data") || !boundary.find()) {
            throw new IllegalArgumentException("multipart/form-data with a boundary is required");
        }
        String data = "\r\n" + new String(body, StandardCharsets.ISO_8859_1);
        String delim = "\r\n--" + boundary.group(1).trim();
        String filename = null;
        String purpose = "";
        String file = null;
        int pos = data.indexOf(delim);
        while (pos >= 0 && !data.startsWith("--", pos + delim.length())) {
            int start = data.indexOf("\r\n", pos + delim.length()) + 2;
            int split = data.indexOf("\r\n\r\n", start);
            int next = data.indexOf(delim, start);
            if (start < 2 || split < 0 || next < 0 || split > next) {
                throw new IllegalArgumentException("malformed multipart body");
            }
            String headers = utf8(data.substring(start, split));
            String value = data.substring(split + 4, next);
            if ("file".equals(param(headers, "name")) && param(headers, "filename") != null) {
                file = value;
                filename = param(headers, "filename");
            } else if ("purpose".equals(param(headers, "name"))) {
                purpose = utf8(value);
            }
            pos = next;
        }
        if (file == null) {
            throw new IllegalArgumentException("a file part with a filename is required");
        }
        json(ex, 200, obj("id", "file-" + newId(), "object", "file", "bytes", file.length(),
                "created_at", System.currentTimeMillis() / 1000, "filename", filename, "purpose", purpose));
    }

    private static void token(HttpExchange ex, byte[] body) throws IOException {
        Map<String, String> q = form(new String(body, StandardCharsets.UTF_8));
        q.putAll(form(ex.getRequestURI().getRawQuery()));
        if (!"client_credentials".equals(q.get("grant_type"))) {
            json(ex, 400, obj("error", "unsupported_grant_type", "error_description", "unsupported grant_type"));
        } else if (!ConstantsPool.BAIDU_WENXIN_API_API_KEY.equals(q.get("client_id"))
                || !ConstantsPool.BAIDU_WENXIN_API_SECRET_KEY.equals(q.get("client_secret"))) {
            json(ex, 401, obj("error", "invalid_client", "error_description", "invalid client_id or client_secret"));
        } else {
            String token = "24." + newId() + ".2592000." + System.currentTimeMillis() / 1000;
            // This stub returns only the token and its lifetime, while the real token response
            // also carries more fields, such as refresh_token and scope.
            json(ex, 200, obj("access_token", token, "expires_in", 2592000));
        }
    }

    private static void censor(HttpExchange ex, byte[] body, boolean text) throws IOException {
        String value = form(new String(body, StandardCharsets.UTF_8)).getOrDefault(text ? "text" : "image", "");
        String type = "4";
        // Text is judged only by whether it contains one of WORDS, so this stub gives
        // conclusionType 1, 2, or 4 for empty text, but never 3, the real service's suspect
        // verdict, and it sends no details of what was hit.
        if (text && !value.isEmpty()) {
            type = "1";
            for (String w : WORDS) {
                type = value.contains(w) ? "2" : type;
            }
        } else if (!text && (value.startsWith("http://") || value.startsWith("https://") || isImage(value))) {
            type = "1";
        }
        String logId = String.valueOf(ThreadLocalRandom.current().nextLong(1000000000000000L, Long.MAX_VALUE));
        String conclusion = type.equals("1") ? "合规" : type.equals("2") ? "不合规" : "审核失败";
        json(ex, 200, obj("log_id", logId, "conclusion", conclusion, "conclusionType", type));
    }

    private static boolean isImage(String value) {
        if (value.startsWith("data:image/") && value.contains(";base64,")) {
            value = value.substring(value.indexOf(";base64,") + 8);
        }
        String b;
        try {
            b = new String(Base64.getMimeDecoder().decode(value), StandardCharsets.ISO_8859_1);
        } catch (IllegalArgumentException e) {
            return false;
        }
        return b.startsWith("\u0089PNG\r\n\u001a\n") || b.startsWith("\u00ff\u00d8\u00ff") || b.startsWith("GIF8")
                || (b.startsWith("RIFF") && b.startsWith("WEBP", 8));
    }

    private static void idCardCheck(HttpExchange ex, byte[] body) throws IOException {
        JsonObject req;
        try {
            req = jsonBody(body);
        } catch (RuntimeException e) {
            req = new JsonObject();
        }
        String id = str(req, "idCardNO").trim();
        String why = null;
        if (!id.matches("\\d{17}[0-9Xx]")) {
            why = "身份证号码格式错误";
        } else {
            int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * weights[i];
            }
            if ("10X98765432".charAt(sum % 11) != Character.toUpperCase(id.charAt(17))) {
                why = "身份证号码校验失败";
            } else if (str(req, "name").trim().isEmpty()) {
                why = "姓名为空";
            }
        }
        json(ex, 200, obj("code", why == null ? 100 : 101, "message", why == null ? "验证成功" : why));
    }

    private static JsonObject jsonBody(byte[] body) {
        JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        if (!e.isJsonObject()) {
            throw new IllegalArgumentException("a JSON object body is required");
        }
        return e.getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static String param(String headers, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE).matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static void error(HttpExchange ex, int status, String code, String message, String type) throws IOException {
        json(ex, status, obj("id", newId(), "error", obj("code", code, "message", message, "type", type)));
    }

    /** Builds a JSON object from key, value, key, value, ... */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    private static void json(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body));
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}

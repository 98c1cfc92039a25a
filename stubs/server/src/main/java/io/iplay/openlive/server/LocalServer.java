// Stand-in replacement of the app's backend for local runs and tests: the HTTP side.
package io.iplay.openlive.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * In-memory server on 127.0.0.1 that the app reaches through the "openlive.server" setting.
 * Serves the JSON API under /api/ ({@link Backend}), the version file of the download host,
 * uploaded files, and generated stand-ins for the other files the app loads
 * (*.png solid images, *.mp3 silence, *.html tiny pages, the apk).
 * JDK + Gson only, so it also compiles on its own.
 */
public class LocalServer {
    static final Charset UTF8 = StandardCharsets.UTF_8;

    private static final Map<String, String> TYPES = new HashMap<>();

    static {
        TYPES.put("png", "image/png");
        TYPES.put("jpg", "image/png");
        TYPES.put("mp3", "audio/mpeg");
        TYPES.put("html", "text/html; charset=utf-8");
        TYPES.put("apk", "application/vnd.android.package-archive");
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Backend backend;
    private String version = "1.0.0", apkPath;
    private boolean forceUpdate;

    private LocalServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend = new Backend(baseUrl());
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on the port (0 = any free port). */
    public static LocalServer start(int port) {
        try {
            return new LocalServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Starts on the port given as args[0] and blocks. */
    public static void main(String[] args) throws InterruptedException {
        LocalServer s = start(Integer.parseInt(args[0]));
        System.out.println("Local server at " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- test hooks ----

    /** What the version file says; apkPath null = baseUrl() + "apk/app.apk". */
    public synchronized void setVersion(String version, boolean forceUpdate, String apkPath) {
        this.version = version;
        this.forceUpdate = forceUpdate;
        this.apkPath = apkPath;
    }

    /** Marks the order paid (status 2) and its product bought, as the pay service would. */
    public void markOrderPaid(int orderId) {
        backend.markOrderPaid(orderId);
    }

    /** The teacher's evaluation: status 5, score, text and a reply recording. */
    public void evaluate(int resultId, int score, String text) {
        backend.evaluate(resultId, score, text);
    }

    /** The last SMS code told for the mobile through POST api/stub/sms, or null. */
    public String smsCode(String mobile) {
        return backend.smsCode(mobile);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            byte[] body = read(ex.getRequestBody());
            if (path.startsWith("/api/") && !path.startsWith("/api/resource/")) {
                String token = ex.getRequestHeaders().getFirst("token"), auth = ex.getRequestHeaders().getFirst("Authorization");
                if (token == null && auth != null && auth.startsWith("Bearer ")) token = auth.substring(7).trim();
                String json = backend.call(method, path.substring(5), ex.getRequestURI().getRawQuery(), token,
                        ex.getRequestHeaders().getFirst("Content-Type"), body);
                send(ex, json == null ? 404 : 200, "application/json; charset=utf-8", json == null ? "{}" : json);
            } else if (path.equals("/openclass/student/iplayabc-android-version.json")) {
                String json;
                synchronized (this) {
                    json = "{\"version\":\"" + version + "\",\"forceUpdate\":" + forceUpdate + ",\"apkPath\":\""
                            + (apkPath == null ? baseUrl() + "apk/app.apk" : apkPath) + "\"}";
                }
                send(ex, 200, "application/json; charset=utf-8", json);
            } else {
                String name = path.substring(1);
                if (path.startsWith("/api/resource/")) {   // an uploaded resource, else a generated image
                    String up = backend.resource(Integer.parseInt(path.substring(14)));
                    name = up != null ? up : "res/" + path.substring(14) + ".png";
                }
                byte[] data = backend.file(name);
                String ext = name.substring(name.lastIndexOf('.') + 1);
                if (data == null) data = generated(ext, name);
                if (data == null) send(ex, 404, "text/plain", "not found");
                else send(ex, 200, TYPES.containsKey(ext) ? TYPES.get(ext) : "application/octet-stream", data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(UTF8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        ex.getResponseBody().write(data);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Adds the pairs of a raw "a=1&b=2" query to the map. */
    static void form(String raw, Map<String, String> into) {
        if (raw == null) return;
        try {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The fields of a multipart/form-data body by name (file parts: their bytes). */
    static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!b.find()) return parts;
        // ISO-8859-1 maps bytes 1:1 to chars, so indexes in the text are indexes in the bytes
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String chunk : text.split(Pattern.quote("--" + b.group(1)))) {
            int head = chunk.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(chunk);
            if (head < 0 || !name.find() || name.start() > head) continue;
            int end = chunk.endsWith("\r\n") ? chunk.length() - 2 : chunk.length();
            parts.put(name.group(1), chunk.substring(head + 4, end).getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    /** A stand-in file for a name nobody uploaded, by extension; null when there is none. */
    private static byte[] generated(String ext, String name) throws IOException {
        if (ext.equals("png") || ext.equals("jpg")) return png(name);
        if (ext.equals("mp3")) return silence();
        if (ext.equals("html")) return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Local page</title></head>"
                + "<body><p>" + name + "</p></body></html>").getBytes(UTF8);
        if (ext.equals("apk")) return "PK\u0003\u0004local apk".getBytes(UTF8);
        return null;
    }

    /** A 64x64 PNG of one colour picked from the name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, name.hashCode() & 0xffffff);
        img.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** About one second of silent MP3: 38 empty MPEG-1 layer III frames (128 kbit/s, 44.1 kHz). */
    private static byte[] silence() {
        byte[] data = new byte[38 * 417];
        for (int k = 0; k < data.length; k += 417) {
            data[k] = (byte) 0xFF;
            data[k + 1] = (byte) 0xFB;
            data[k + 2] = (byte) 0x90;
            data[k + 3] = (byte) 0xC4;
        }
        return data;
    }
}

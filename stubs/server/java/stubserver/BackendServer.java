// Stand-in for the service's backend (main, backup and heartbeat hosts alike): an HTTPS JSON API on the
// JDK's HttpsServer, state in memory seeded from data.json, plus a plain HTTP listener that answers the
// app's country lookup when the JVM's http.proxyHost/http.proxyPort point at it.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    private static final Pattern SEASON = Pattern.compile("/season/(\\d+)/episodes");
    private static final Set<String> POST_PATHS = Set.of("/checkupdate", "/tokenlogin", "/login", "/register",
            "/animequery", "/likeaction", "/episode", "/favoritesaction", "/favoritesquery", "/commentsaction", "/userquery",
            "/friend/add", "/friend/remove", "/friend/query", "/updatedata", "/search", "/manga/query");

    private final State state;
    private final SSLContext ssl;
    private HttpsServer https;
    private HttpServer http;
    private ExecutorService pool;

    /** A response: HTTP code, content type, bytes. */
    private static final class Resp {
        final int code; final String type; final byte[] body;
        Resp(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }
        static Resp json(int code, JsonObject o) { return new Resp(code, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8)); }
        static Resp json(JsonObject o) { return json(200, o); }
    }

    public BackendServer(File dataJson, File keystoreP12, String storePassword) {
        try {
            state = new State(Files.readString(dataJson.toPath(), StandardCharsets.UTF_8));
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keystoreP12)) { ks.load(in, storePassword.toCharArray()); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, storePassword.toCharArray());
            ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot set up the stand-in server: " + e, e);
        }
    }

    /** Starts the HTTPS API on port (0 = a free one) and the plain HTTP listener; returns the HTTPS port. */
    public synchronized int start(int port) {
        if (https != null) return https.getAddress().getPort();
        try {
            InetAddress lo = InetAddress.getLoopbackAddress();
            pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-backend"); t.setDaemon(true); return t; });
            https = HttpsServer.create(new InetSocketAddress(lo, port), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", ex -> handle(ex, true));
            https.setExecutor(pool);
            http = HttpServer.create(new InetSocketAddress(lo, state.setting("http_port", 0)), 0);
            http.createContext("/", ex -> handle(ex, false));
            http.setExecutor(pool);
            https.start();
            http.start();
        } catch (IOException e) {
            stop();
            throw new UncheckedIOException(e);
        }
        int p = https.getAddress().getPort();
        synchronized (state) { state.d.settings.addProperty("port", p); }
        return p;
    }

    /** Port of the plain HTTP listener (the country lookup's proxy target); -1 before start. */
    public synchronized int getHttpPort() { return http == null ? -1 : http.getAddress().getPort(); }

    public synchronized void stop() {
        if (https != null) https.stop(0);
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        https = null;
        http = null;
        pool = null;
    }

    /** The live settings (port, server_version, app_version, require_captcha, check_country, sync_playheads, country, ...). */
    public JsonObject settings() { return state.d.settings; }

    /** The live custom ad {url, image, video}; set image and video to null for "no ad". */
    public JsonObject customAd() { return state.d.custom_ad; }

    /** Signs in as POST /login/ does (a fresh token on success); returns that endpoint's answer. */
    public JsonObject login(String email, String password) {
        JsonObject b = new JsonObject();
        b.addProperty("email", email);
        b.addProperty("password", password);
        b.addProperty("verification", "local");
        synchronized (state) { return state.login(b, "https://localhost:" + state.setting("port", 0)); }
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex, boolean secure) {
        Resp r;
        String method = ex.getRequestMethod();
        URI uri = ex.getRequestURI();
        String path = uri.getPath() == null ? "/" : uri.getPath();
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = state.settingStr("public_base_url", null);
            if (base == null) base = (secure ? "https://" : "http://") + (host != null ? host : "localhost:" + ex.getLocalAddress().getPort());
            if (!secure && (uri.getHost() != null && !uri.getHost().equals("localhost") && !uri.getHost().startsWith("127.") || path.startsWith("/json"))) {
                r = country();
            } else {
                synchronized (state) { r = route(method, path, body, ex.getRequestHeaders(), base); }
            }
        } catch (Exception e) {
            r = Resp.json(500, State.status(State.INTERNAL, "Erro interno: " + e));
        }
        if (state.setting("log_requests"))
            System.out.println(method + " " + uri + " -> " + r.code + (r.type.startsWith("application/json") && r.body.length < 300 ? " " + new String(r.body, StandardCharsets.UTF_8) : ""));
        try {
            Headers h = ex.getResponseHeaders();
            h.set("Content-Type", r.type);
            h.set("Cache-Control", "no-store");
            boolean noBody = method.equals("HEAD") || r.body.length == 0;
            ex.sendResponseHeaders(r.code, noBody ? -1 : r.body.length);
            if (!noBody) ex.getResponseBody().write(r.body);
        } catch (IOException ignored) {
            // client went away
        } finally {
            ex.close();
        }
    }

    /** The country lookup's answer, in ip-api.com's JSON shape; the country comes from the settings. */
    private Resp country() {
        String code = state.settingStr("country", "BR").toUpperCase(Locale.ROOT);
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("country", new Locale("", code).getDisplayCountry(Locale.ENGLISH));
        o.addProperty("countryCode", code);
        o.addProperty("query", "127.0.0.1");
        return Resp.json(o);
    }

    private static JsonObject parse(byte[] body) {
        String s = new String(body, StandardCharsets.UTF_8).trim();
        if (s.isEmpty() || s.equals("null")) return new JsonObject();
        JsonElement e = JsonParser.parseString(s);
        if (!e.isJsonObject()) throw new IllegalArgumentException("body is not a JSON object");
        return e.getAsJsonObject();
    }

    private Resp route(String method, String rawPath, byte[] body, Headers headers, String base) {
        String path = rawPath.length() > 1 && rawPath.endsWith("/") ? rawPath.substring(0, rawPath.length() - 1) : rawPath;
        boolean get = method.equals("GET") || method.equals("HEAD"), post = method.equals("POST");
        // Setting "maintenance_page": every API path answers that page as HTML, as a server under maintenance.
        String page = state.settingStr("maintenance_page", null);
        if (page != null) return new Resp(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        if (path.equals("/")) {
            JsonObject o = State.status(State.OK);
            o.addProperty("server_version", state.settingStr("server_version", ""));
            o.addProperty("server_timestamp", State.now());
            return Resp.json(o);
        }
        if (path.startsWith("/media/")) return get ? media(path.substring(7)) : notAllowed();
        switch (path) {
            case "/v2/playheads": {
                if (!get) return notAllowed();
                JsonObject o = state.playheads(headers.getFirst("Authorization"));
                return o == null ? Resp.json(401, State.status(State.BAD_SESSION, "Sessão inválida")) : Resp.json(o);
            }
            case "/v2/customads/get": {
                if (!get) return notAllowed();
                JsonObject ad = new JsonObject();
                for (String k : new String[]{"url", "image", "video"}) {
                    JsonElement v = state.d.custom_ad.get(k);
                    ad.add(k, v == null || v.isJsonNull() ? JsonNull.INSTANCE : State.url(base, v.getAsString()));
                }
                JsonObject o = State.status(State.OK);
                o.add("custom_ad", ad);
                return Resp.json(o);
            }
            case "/uploadimage":
                return post ? upload(body, headers.getFirst("Content-Type"), base) : notAllowed();
            case "/manga/feed":
                return post ? Resp.json(state.mangaFeed(headers.getFirst("Authorization"), base)) : notAllowed();
            default:
                break;
        }
        if (!post) return POST_PATHS.contains(path) || SEASON.matcher(path).matches() ? notAllowed()
                : Resp.json(404, State.status(State.NOT_FOUND, "Rota não encontrada: " + rawPath));
        JsonObject b;
        try {
            b = parse(body);
        } catch (RuntimeException e) {
            return Resp.json(400, State.status(State.INVALID, "JSON inválido"));
        }
        Matcher m = SEASON.matcher(path);
        if (m.matches()) return Resp.json(state.seasonEpisodes(Integer.parseInt(m.group(1)), b, base));
        switch (path) {
            case "/checkupdate": return Resp.json(state.checkUpdate(b));
            case "/tokenlogin": return Resp.json(state.tokenLogin(b, base));
            case "/login": return Resp.json(state.login(b, base));
            case "/register": return Resp.json(state.register(b));
            case "/animequery": return Resp.json(state.animeQuery(b, base));
            case "/likeaction": return Resp.json(state.likeAction(b));
            case "/episode": return Resp.json(state.episode(b, base));
            case "/favoritesaction": return Resp.json(state.favoritesAction(b));
            case "/favoritesquery": return Resp.json(state.favoritesQuery(b, base));
            case "/commentsaction": return Resp.json(state.comments(b, base));
            case "/userquery": return Resp.json(state.userQuery(b, base));
            case "/friend/add": return Resp.json(state.friend(true, b));
            case "/friend/remove": return Resp.json(state.friend(false, b));
            case "/friend/query": return Resp.json(state.friendQuery(b, base));
            case "/updatedata": return Resp.json(state.updateData(b));
            case "/search": return Resp.json(state.search(b, base));
            case "/manga/query": return Resp.json(state.mangaQuery(b, base));
            default: return Resp.json(404, State.status(State.NOT_FOUND, "Rota não encontrada: " + rawPath));
        }
    }

    private static Resp notAllowed() { return Resp.json(405, State.status(State.INVALID, "Método não permitido")); }

    /** GET /media/NAME: an uploaded picture, or a small generated placeholder image for the data file's .png/.jpg paths. */
    private Resp media(String name) {
        byte[] up = state.uploads.get(name);
        if (up != null) return new Resp(200, imageType(up), up);
        if (!name.matches("[\\w.\\-]+\\.(png|jpg)")) return Resp.json(404, State.status(State.NOT_FOUND, "Mídia não encontrada"));
        int h = name.hashCode();
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color base = new Color(60 + (h & 0x7f), 60 + ((h >> 8) & 0x7f), 60 + ((h >> 16) & 0x7f));
        for (int y = 0; y < 96; y++)
            for (int x = 0; x < 96; x++) img.setRGB(x, y, (x + y) % 32 < 16 ? base.getRGB() : base.brighter().getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, name.endsWith(".jpg") ? "jpg" : "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Resp(200, name.endsWith(".jpg") ? "image/jpeg" : "image/png", out.toByteArray());
    }

    private static String imageType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length > 2 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8) return "image/jpeg";
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "image/gif";
        if (b.length > 11 && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') return "image/webp";
        return "application/octet-stream";
    }

    /** POST /uploadimage/: multipart parts "image" (file) and "token" (text). 200 {"image": url}, 403 unverified e-mail. */
    private Resp upload(byte[] body, String contentType, String base) {
        Map<String, byte[]> parts = multipart(body, contentType);
        if (parts == null) return Resp.json(400, State.status(State.INVALID, "Esperado multipart/form-data"));
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8).trim() : null;
        byte[] image = parts.get("image");
        String type = image == null ? "" : imageType(image);
        if (image != null && !type.startsWith("image/")) return Resp.json(415, State.status(State.INVALID, "Arquivo não é uma imagem"));
        String[] result = new String[1];
        int code = state.upload(token, image, type.substring(type.indexOf('/') + 1).replace("jpeg", "jpg"), result);
        if (code != 200) {
            String msg = code == 401 ? "Sessão inválida" : code == 403 ? "E-mail não verificado" : "Imagem ausente";
            return Resp.json(code, State.status(code == 401 ? State.BAD_SESSION : code == 403 ? State.NOT_VERIFIED : State.INVALID, msg));
        }
        JsonObject o = new JsonObject();
        o.addProperty("image", base + result[0]);
        return Resp.json(o);
    }

    /** Splits a multipart/form-data body into its parts by field name; null when it isn't one. */
    private static Map<String, byte[]> multipart(byte[] body, String contentType) {
        if (contentType == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) return null;
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) return null;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                Matcher nm = Pattern.compile("(?i)content-disposition:[^\\r\\n]*?\\bname=\"([^\"]*)\"").matcher(head);
                int end = next - 2 >= headEnd + 4 ? next - 2 : headEnd + 4; // drop the CRLF before the next delimiter
                if (nm.find()) parts.put(nm.group(1), Arrays.copyOfRange(body, headEnd + 4, end));
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Command line: DATA_JSON KEYSTORE_P12 STORE_PASSWORD [PORT]; prints the ports and runs until killed. */
    public static void main(String[] args) {
        if (args.length < 3) {
            System.err.println("usage: java stubserver.BackendServer data.json keystore.p12 storePassword [port]");
            System.exit(2);
        }
        BackendServer server = new BackendServer(new File(args[0]), new File(args[1]), args[2]);
        if (!server.settings().has("log_requests")) server.settings().addProperty("log_requests", true);
        int port = server.start(args.length > 3 ? Integer.parseInt(args[3]) : server.state.setting("port", 0));
        System.out.println("HTTPS_PORT=" + port);
        System.out.println("HTTP_PORT=" + server.getHttpPort());
        System.out.flush();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        try {
            Thread.currentThread().join(); // the listeners' threads are daemons: keep the process alive until killed
        } catch (InterruptedException e) {
            server.stop();
        }
    }
}

// Stand-in for the news app's REST backend: every endpoint of the app's PostService and
// UserService, served by the JDK's HttpServer on 127.0.0.1 over the data in NewsData. Callers are
// identified by "Authorization: Bearer <ID token>", resolved through the Firebase Auth stand-in,
// which also holds the accounts sign-up creates. Written for this project from the app's callers.
package stubs.backend;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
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
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int DEFAULT_PAGE_SIZE = 16;
    private static final int MAX_PAGE_SIZE = 100;
    private static final int LOG_LIMIT = 1000;

    private static HttpServer server;
    private static NewsData data;
    private static Path imagesDir;
    private static String base;
    private static final Deque<String> log = new ArrayDeque<>();

    private BackendServer() {}

    /**
     * Starts the server on 127.0.0.1:port (0 = any free port) and returns the port. Idempotent:
     * once running, any later call returns the running port. Data comes from the file named by the
     * system property backend.data (default stubs/backend/data.json); images from images/ beside it.
     */
    public static synchronized int start(int port) {
        if (server != null) return server.getAddress().getPort();
        try {
            Path file = Path.of(System.getProperty("backend.data", "stubs/backend/data.json")).toAbsolutePath();
            NewsData loaded = new NewsData(file);
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            s.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "backend-stub");
                t.setDaemon(true);
                return t;
            }));
            s.createContext("/", BackendServer::handle);
            // The dispatcher thread inherits daemon status from the thread that starts it, so a
            // daemon starter keeps the server from holding the JVM open.
            Thread starter = new Thread(s::start, "backend-stub-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            data = loaded;
            imagesDir = file.getParent().resolve("images");
            base = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
            server = s;
            return s.getAddress().getPort();
        } catch (IOException e) {
            throw new UncheckedIOException("backend stand-in could not start on port " + port, e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("interrupted while starting the backend stand-in", e);
        }
    }

    /** "http://127.0.0.1:<port>/" once started, else null. */
    public static synchronized String baseUrl() {
        return base;
    }

    /** Impressions counted so far for an ad (PATCH ads/impression/{adId}). */
    public static int impressions(String adId) {
        NewsData d = data();
        return d == null ? 0 : d.impressions(adId);
    }

    /**
     * The requests served, oldest first (the last 1000), each "METHOD /path?query caller", where
     * caller is none (no Bearer token), invalid (unknown token), anonymous:<uid> or user:<uid>.
     */
    public static synchronized List<String> requestLog() {
        return new ArrayList<>(log);
    }

    public static synchronized void clearRequestLog() {
        log.clear();
    }

    private static synchronized NewsData data() {
        return data;
    }

    private static synchronized void record(String line) {
        if (log.size() == LOG_LIMIT) log.removeFirst();
        log.addLast(line);
    }

    // ---- HTTP plumbing ----

    private record Reply(int status, String type, byte[] body) {
        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        static Reply error(int status, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("status", status);
            o.addProperty("message", message);
            return json(status, o);
        }

        static Reply html(String title, String text) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                    + "</title></head><body><h1>" + esc(title) + "</h1><p>" + esc(text) + "</p></body></html>";
            return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: path segments, wildcard values, query, caller, body. */
    private static final class Call {
        final String method;
        final List<String> path;
        final List<String> args = new ArrayList<>();
        final Map<String, List<String>> query;
        final FirebaseUser caller;
        final byte[] rawBody;

        Call(String method, List<String> path, Map<String, List<String>> query, FirebaseUser caller, byte[] rawBody) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.caller = caller;
            this.rawBody = rawBody;
        }

        /** The first value of a query parameter, trimmed; null when absent or empty. */
        String param(String name) {
            List<String> values = query.get(name);
            if (values == null || values.isEmpty()) return null;
            String v = values.get(0).trim();
            return v.isEmpty() ? null : v;
        }

        int intParam(String name, int fallback, int min, int max) {
            String v = param(name);
            if (v == null) return fallback;
            try {
                int n = Integer.parseInt(v);
                if (n < min || n > max) throw new HttpError(400, name + " must be between " + min + " and " + max);
                return n;
            } catch (NumberFormatException e) {
                throw new HttpError(400, name + " is not a number");
            }
        }

        JsonObject body() {
            String text = new String(rawBody, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(text);
                if (!e.isJsonObject()) throw new HttpError(400, "a JSON object is expected");
                return e.getAsJsonObject();
            } catch (JsonParseException e) {
                throw new HttpError(400, "malformed JSON");
            }
        }

        /** A string field of the body as sent; null when absent, null or not a plain value. */
        String raw(String name) {
            JsonElement e = body().get(name);
            return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
        }

        /** A trimmed string field of the body; null when absent, null or blank. */
        String field(String name) {
            String v = raw(name);
            return v == null || v.isBlank() ? null : v.trim();
        }

        /** The signed-in (non-anonymous) caller; 401 otherwise. */
        FirebaseUser user() {
            if (caller == null || caller.isAnonymous()) throw new HttpError(401, "sign-in required");
            return caller;
        }

        /** uid for isFavorite, or null for guests. */
        String uid() {
            return caller == null ? null : caller.getUid();
        }
    }

    private interface Handler {
        Reply handle(Call c);
    }

    private record Route(String method, String[] pattern, Handler handler) {
        boolean matchesPath(List<String> path) {
            if (path.size() != pattern.length) return false;
            for (int i = 0; i < pattern.length; i++) {
                if (!pattern[i].equals("*") && !pattern[i].equals(path.get(i))) return false;
            }
            return true;
        }
    }

    private static final List<Route> ROUTES = new ArrayList<>();

    private static void route(String method, String pattern, Handler handler) {
        ROUTES.add(new Route(method, pattern.split("/"), handler));
    }

    private static void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            List<String> path = new ArrayList<>();
            for (String s : rawPath.split("/")) if (!s.isEmpty()) path.add(decode(s, false));
            Map<String, List<String>> query = new LinkedHashMap<>();
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = decode(eq < 0 ? pair : pair.substring(0, eq), true);
                    String v = eq < 0 ? "" : decode(pair.substring(eq + 1), true);
                    query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
            String token = null;
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) token = auth.substring(7).trim();
            FirebaseUser caller = FirebaseAuth.userForToken(token);
            String who = token == null ? "none" : caller == null ? "invalid"
                    : (caller.isAnonymous() ? "anonymous:" : "user:") + caller.getUid();
            record(ex.getRequestMethod() + " " + rawPath + (rawQuery == null ? "" : "?" + rawQuery) + " " + who);
            Call call = new Call(ex.getRequestMethod(), path, query, caller, ex.getRequestBody().readAllBytes());
            reply = dispatch(call);
        } catch (HttpError e) {
            reply = Reply.error(e.status, e.getMessage());
        } catch (IllegalArgumentException e) {
            reply = Reply.error(400, String.valueOf(e.getMessage()));
        } catch (RuntimeException e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type());
        byte[] body = reply.body();
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(reply.status(), head ? -1 : body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(body);
        }
    }

    private static String decode(String s, boolean plusIsSpace) {
        return URLDecoder.decode(plusIsSpace ? s : s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static Reply dispatch(Call c) {
        boolean pathKnown = false;
        for (Route r : ROUTES) {
            if (!r.matchesPath(c.path)) continue;
            pathKnown = true;
            if (!r.method().equals(c.method)) continue;
            for (int i = 0; i < r.pattern().length; i++) if (r.pattern()[i].equals("*")) c.args.add(c.path.get(i));
            return r.handler().handle(c);
        }
        return pathKnown ? Reply.error(405, "method not allowed") : Reply.error(404, "not found");
    }

    private static Reply ok(JsonElement body) {
        return Reply.json(200, NewsData.withBase(body, baseUrl()));
    }

    private static Reply message(int status, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return Reply.json(status, o);
    }

    private static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static JsonObject userJson(FirebaseUser u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.getUid());
        o.addProperty("fullName", u.getDisplayName());
        o.addProperty("email", u.getEmail());
        return o;
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";

    // ---- the endpoints ----

    static {
        // Pages and images the served URLs point at.
        route("GET", "images/*", c -> {
            String name = c.args.get(0);
            Path file = imagesDir.resolve(name);
            if (!name.matches("[A-Za-z0-9._-]+") || name.startsWith(".") || !Files.isRegularFile(file)) {
                return Reply.error(404, "no such image");
            }
            try {
                String type = name.endsWith(".png") ? "image/png" : "application/octet-stream";
                return new Reply(200, type, Files.readAllBytes(file));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        route("GET", "articles/*", c -> {
            JsonObject p = data().post(c.args.get(0), null);
            if (p == null) return Reply.error(404, "no such article");
            return Reply.html(NewsData.str(p, "title"), NewsData.str(p, "subTitle"));
        });
        route("GET", "promo/*", c -> {
            JsonObject ad = data().adsById.get(c.args.get(0));
            return ad == null ? Reply.error(404, "no such ad") : Reply.html("Advertisement " + NewsData.str(ad, "id"), "");
        });
        route("GET", "sites/*", c -> {
            JsonObject s = data().sourcesById.get(c.args.get(0));
            return s == null ? Reply.error(404, "no such source")
                    : Reply.html(NewsData.str(s, "name"), "News from " + NewsData.str(s, "country"));
        });

        // PostService
        route("GET", "v1/countries", c -> ok(array(data().countries)));
        route("GET", "v2/sources", c -> {
            String country = c.param("country");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject s : data().sources) {
                if (country == null || country.equalsIgnoreCase(NewsData.str(s, "country"))) list.add(s);
            }
            return ok(NewsData.page(list, 0, Math.max(1, list.size())));
        });
        route("GET", "categories", c -> ok(NewsData.page(data().categories, 0, Math.max(1, data().categories.size()))));
        route("GET", "ads", c -> ok(NewsData.page(data().ads, 0, Math.max(1, data().ads.size()))));
        route("PATCH", "ads/impression/*", c -> {
            int count = data().addImpression(c.args.get(0));
            if (count < 0) return Reply.error(404, "no such ad");
            JsonObject o = new JsonObject();
            o.addProperty("id", c.args.get(0));
            o.addProperty("impressions", count);
            return Reply.json(200, o);
        });
        route("GET", "v3/posts", c -> {
            Set<String> sourceIds = new LinkedHashSet<>();
            for (String v : c.query.getOrDefault("sourceIds", List.of())) {
                for (String id : v.split(",")) if (!id.isBlank()) sourceIds.add(id.trim());
            }
            int page = c.intParam("page", 0, 0, Integer.MAX_VALUE);
            int size = c.intParam("size", DEFAULT_PAGE_SIZE, 1, MAX_PAGE_SIZE);
            List<JsonObject> found = data().findPosts(sourceIds, c.param("categoryId"), c.param("country"), c.param("title"), c.uid());
            return ok(NewsData.page(found, page, size));
        });
        route("GET", "posts/*", c -> {
            JsonObject p = data().post(c.args.get(0), c.uid());
            return p == null ? Reply.error(404, "no such post") : ok(p);
        });
        route("GET", "v2/posts/latest-by-category", c -> {
            List<JsonObject> list = data().latestByCategory(c.param("country"), c.uid());
            return ok(NewsData.page(list, 0, Math.max(1, list.size())));
        });

        // UserService
        route("POST", "users/sign-up", c -> {
            String name = c.field("fullName");
            String email = c.field("email");
            String password = c.raw("password");
            if (name == null) return Reply.error(400, "fullName is required");
            if (email == null || !email.matches(EMAIL)) return Reply.error(400, "a valid email is required");
            if (password == null || password.length() < 6) return Reply.error(400, "the password needs 6 or more characters");
            FirebaseUser user = FirebaseAuth.createAccount(email, password, name);
            if (user == null) return Reply.error(400, "this email is already registered");
            return Reply.json(201, userJson(user));
        });
        route("POST", "users/forgot-password", c -> {
            String email = c.field("email");
            if (email == null || !email.matches(EMAIL)) return Reply.error(400, "a valid email is required");
            if (FirebaseAuth.findByEmail(email) == null) return Reply.error(404, "no account with this email");
            return message(200, "password reset instructions were sent to " + email);
        });
        route("GET", "users/self/posts", c -> {
            List<JsonObject> list = data().favouritePosts(c.user().getUid());
            int size = c.intParam("size", Math.max(1, list.size()), 1, Integer.MAX_VALUE);
            return ok(NewsData.page(list, c.intParam("page", 0, 0, Integer.MAX_VALUE), size));
        });
        route("POST", "users/self/posts/*/favorite", c -> {
            String uid = c.user().getUid();
            return data().addFavourite(uid, c.args.get(0)) ? message(200, "saved") : Reply.error(404, "no such post");
        });
        route("DELETE", "users/self/posts/*/favorites", c -> {
            String uid = c.user().getUid();
            return data().removeFavourite(uid, c.args.get(0)) ? message(200, "removed") : Reply.error(404, "no such post");
        });
        route("DELETE", "users/self/delete", c -> {
            FirebaseUser user = c.user();
            String password = c.raw("password");
            if (!FirebaseAuth.checkPassword(user.getUid(), password)) return Reply.error(400, "wrong password");
            data().dropUser(user.getUid());
            FirebaseAuth.deleteAccount(user.getUid());
            return message(200, "account deleted");
        });
        route("PUT", "users/self", c -> {
            FirebaseUser user = c.user();
            String name = c.field("fullName");
            if (name == null) return Reply.error(400, "fullName is required");
            FirebaseAuth.changeDisplayName(user.getUid(), name);
            return Reply.json(200, userJson(user));
        });
        route("GET", "users/*", c -> {
            String id = c.args.get(0);
            FirebaseUser user = id.equals("self") ? c.user() : FirebaseAuth.findByUid(id);
            if (user == null || user.isAnonymous()) return Reply.error(404, "no such user");
            return Reply.json(200, userJson(user));
        });
        route("PUT", "self/users/change-password", c -> {
            FirebaseUser user = c.user();
            String oldPassword = c.raw("oldPassword");
            String newPassword = c.raw("newPassword");
            if (!FirebaseAuth.checkPassword(user.getUid(), oldPassword)) return Reply.error(400, "wrong current password");
            if (newPassword == null || newPassword.length() < 6) return Reply.error(400, "the new password needs 6 or more characters");
            FirebaseAuth.changePassword(user.getUid(), newPassword);
            return message(200, "password changed");
        });
    }
}

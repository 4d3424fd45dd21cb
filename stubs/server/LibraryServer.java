// Stand-in for the library's web server (the /opac/api/v2/ API the app talks to), which is not on
// these machines. A small working replacement on the JDK's HTTP server: it serves exactly the paths
// of velvitro.reader_kotlin.data.server.ApiPaths that the app's jobs call, from the data file
// library.json next to it (libraries, users with passwords, activity records, badges, lists,
// follows, invitations), checks credentials, issues and checks expiring tokens, and computes
// rankings and score details. Listens on loopback; run in-process from tests or on its own (main).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static velvitro.reader_kotlin.data.server.ApiPaths.*;

public class LibraryServer {

    /** One request as the handlers see it. */
    public static final class Call {
        public final String method, path;
        public final Map<String, String> params = new HashMap<>();
        final HttpExchange exchange;
        final String body;
        String user;

        Call(HttpExchange exchange, String body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            this.body = body;
            parseQuery(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parseQuery(body, params);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JsonObject json() {
            JsonElement e = body.isEmpty() ? null : JsonParser.parseString(body);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    /** A reply: status, JSON body, optional Set-Cookie. */
    static final class Reply {
        final int status;
        final String body;
        String cookie;

        Reply(int status, Object body) {
            this.status = status;
            this.body = body instanceof String ? (String) body : GSON.toJson(body);
        }
    }

    private interface Handler extends Function<Call, Reply> {
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.open = open;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            while (m.find()) names.add(m.group(1));
            this.pattern = Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)"));
        }
    }

    private static final Gson GSON = new Gson();

    private final JsonObject data;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> oauthRefresh = new ConcurrentHashMap<>();
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();
    private final Map<String, com.sun.net.httpserver.Headers> lastHeaders = new ConcurrentHashMap<>();
    private final long tokenSeconds;
    private HttpServer http;

    public LibraryServer() {
        try (InputStream in = LibraryServer.class.getResourceAsStream("library.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        tokenSeconds = data.get("tokenSeconds").getAsLong();
        routes();
    }

    public static void main(String[] args) throws IOException {
        LibraryServer server = new LibraryServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Library server stand-in on " + server.url());
    }

    public LibraryServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** Base URL of the running server, without a trailing slash (as the app stores a library URL). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Makes every issued client token expire now, as the server's clock would. */
    public void expireTokens() {
        tokens.replaceAll((k, v) -> 0L);
    }

    /** How many requests reached the given method and path (e.g. "POST /opac/api/v2/token"). */
    public int hits(String methodAndPath) {
        return hits.getOrDefault(methodAndPath, 0);
    }

    /** A header of the last request to the given method and path. */
    public String lastHeader(String methodAndPath, String name) {
        com.sun.net.httpserver.Headers headers = lastHeaders.get(methodAndPath);
        return headers == null ? null : headers.getFirst(name);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Call call = new Call(exchange, body);
        hits.merge(call.method + " " + call.path, 1, Integer::sum);
        lastHeaders.put(call.method + " " + call.path, exchange.getRequestHeaders());
        Reply reply = dispatch(call);
        byte[] out = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (reply.cookie != null) exchange.getResponseHeaders().add("Set-Cookie", reply.cookie);
        exchange.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized Reply dispatch(Call call) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(call.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(call.method)) continue;
            for (int i = 0; i < route.names.size(); i++) {
                call.params.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            if (!route.open) {
                Reply refused = authorize(call);
                if (refused != null) return refused;
            }
            try {
                return route.handler.apply(call);
            } catch (RuntimeException e) {
                return error(400, "Bad request: " + e.getMessage());
            }
        }
        return error(pathKnown ? 405 : 404, "Not served: " + call.method + " " + call.path);
    }

    /** A valid unexpired client token, and for patron paths a session of that patron. */
    private Reply authorize(Call call) {
        Reply refused = tokenCheck(call);
        if (refused != null) return refused;
        call.user = sessions.get(cookie(call, "SESSION"));
        if (call.user == null) return error(401, "No session");
        // Any user's picture may be asked for (rankings show them): its userId names no patron.
        String patron = call.params.containsKey("patronId") ? call.params.get("patronId")
                : PICTURE.equals(call.path) ? null : call.params.get("userId");
        if (patron != null && !patron.equals(call.user)) return error(403, "Not your data");
        return null;
    }

    private Reply tokenCheck(Call call) {
        String auth = call.header("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
        Long expiry = tokens.get(token);
        return expiry == null || expiry < System.currentTimeMillis() ? error(401, "Invalid or expired token") : null;
    }

    private void routes() {
        route("GET", LIBRARIES, true, this::libraries);
        route("GET", CONFIGURATION, true, this::configuration);
        route("POST", TOKEN, true, this::token);
        route("POST", LOGIN, true, c -> login(c, findUser("username", c.params.get("username")),
                c.params.get("password")));
        route("GET", LOGIN_EXTERNAL, true, c -> new Reply(200, obj("url", url() + LOGIN_EXTERNAL + "?type="
                + c.params.get("type") + "&client=" + c.params.get("client") + "&callback=" + c.params.get("callback"))));
        route("POST", LOGIN_EXTERNAL, true, this::loginExternal);
        route("POST", LOGIN_EXTERNAL_TOKEN, true, c -> loginOAuth(oauthUser(c.params.get("token"))));
        // The refresh token names the user: only the client token is checked.
        route("POST", LOGIN_EXTERNAL_REFRESH, true, c -> tokenCheck(c) != null ? tokenCheck(c) : refresh(c.params.get("refresh_token")));
        route("POST", LOGOUT, false, c -> {
            sessions.values().remove(c.user);
            return new Reply(200, new JsonObject());
        });
        route("GET", REGISTRATIONS, false, c -> new Reply(200, filter(data.getAsJsonArray("devices"), "userId", c.user)));
        route("PUT", REGISTRATION, false, this::registerDevice);
        route("DELETE", REGISTRATION, false, c -> {
            JsonObject device = find(data.getAsJsonArray("devices"), "deviceId", c.params.get("deviceId"));
            if (device == null || !c.user.equals(str(device, "userId"))) return error(404, "No such device");
            data.getAsJsonArray("devices").remove(device);
            return new Reply(200, device);
        });
        route("POST", PATRON, false, this::updatePatron);
        route("PUT", PATRON, false, this::deleteAccount);
        route("GET", PICTURE, false, c -> new Reply(200, findUser("id", c.params.get("userId")).getAsJsonObject("picture")));
        route("GET", BADGES, false, this::badges);
        route("GET", RANKING, false, this::ranking);
        route("GET", SCORE_DETAIL, false, this::scoreDetail);
        route("GET", RECORD, false, c -> {
            JsonObject record = find(data.getAsJsonArray("records"), "id", c.params.get("recordId"));
            return record == null ? error(404, "No such record") : new Reply(200, record);
        });
        route("GET", NOTIFICATIONS_UNREAD, false, c -> {
            JsonArray unread = new JsonArray();
            for (JsonElement n : filter(data.getAsJsonArray("notifications"), "user", c.user)) {
                if (!n.getAsJsonObject().get("read").getAsBoolean()) unread.add(n);
            }
            return new Reply(200, unread);
        });
        route("GET", INVITATIONS, false, c -> new Reply(200, filter(data.getAsJsonArray("invitations"), "user", c.user)));
        route("POST", INVITATIONS, false, this::sendInvitations);
        route("POST", INVITATION_FORWARD, false, this::forwardInvitation);
        route("GET", USER_LISTS, false, c -> new Reply(200, page(filter(data.getAsJsonArray("lists"), "userId", c.user), c).get("items")));
        route("POST", USER_LISTS, false, this::createList);
        route("GET", LIST, false, c -> {
            JsonObject list = list(c);
            return list == null ? error(404, "No such list") : new Reply(200, list);
        });
        route("PUT", USER_LIST, false, this::updateList);
        route("DELETE", USER_LIST, false, c -> {
            JsonObject list = ownList(c);
            if (list == null) return error(404, "No such list");
            data.getAsJsonArray("lists").remove(list);
            return new Reply(200, list);
        });
        route("POST", USER_LIST_RECORDS, false, this::addRecord);
        route("DELETE", USER_LIST_RECORD, false, this::removeRecord);
        route("GET", FOLLOWED_LISTS, false, this::followedLists);
        route("POST", FOLLOWED_LIST, false, c -> follow(c, true));
        route("DELETE", FOLLOWED_LIST, false, c -> follow(c, false));
        route("GET", FOLLOWED_AUTHORS, false, c -> new Reply(200, filter(data.getAsJsonArray("followedAuthors"), "user", c.user)));
        route("GET", PATRON, false, c -> new Reply(200, patron(user(c))));
    }

    private void route(String method, String path, boolean open, Handler handler) {
        routes.add(new Route(method, path, open, handler));
    }

    // --- libraries, configuration, tokens, login ---

    private Reply libraries(Call c) {
        String key = c.params.getOrDefault("key", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("libraries")) {
            JsonObject lib = e.getAsJsonObject().deepCopy();
            if (!key.isEmpty() && !key.equals(str(lib, "clientId")) && !lib.getAsJsonArray("appsId").contains(GSON.toJsonTree(key))) continue;
            lib.addProperty("url", url());
            out.add(lib);
        }
        return new Reply(200, out);
    }

    private Reply configuration(Call c) {
        Reply reply = new Reply(200, data.getAsJsonObject("configuration"));
        // The app sends configuration calls without cookies and clears its cookies when the reply
        // sets none: the session named by the session parameter (a session id, or the id of a
        // logged-in patron) is handed back.
        String session = c.params.getOrDefault("session", "");
        for (Map.Entry<String, String> e : sessions.entrySet()) {
            if (e.getKey().equals(session) || e.getValue().equals(session)) reply.cookie = "SESSION=" + e.getKey() + "; Path=/";
        }
        return reply;
    }

    private Reply token(Call c) {
        String auth = c.header("Authorization");
        if (auth == null || !auth.startsWith("Basic ")) return error(401, "Client credentials required");
        String[] credentials = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
        if (credentials.length < 2 || credentials[1].isEmpty() || find(data.getAsJsonArray("libraries"), "clientId", credentials[0]) == null) {
            return error(401, "Unknown client");
        }
        if (!"client_credentials".equals(c.params.get("grant_type"))) return error(400, "Unsupported grant type");
        String token = UUID.randomUUID().toString();
        tokens.put(token, System.currentTimeMillis() + tokenSeconds * 1000);
        JsonObject out = obj("token", token);
        out.addProperty("expiresIn", tokenSeconds);
        return new Reply(200, out);
    }

    private Reply login(Call c, JsonObject user, String password) {
        if (user == null || !str(user, "password").equals(password)) return error(401, "Wrong user or password");
        String library = c.params.get("libraryCode");
        if (library != null && !library.isEmpty() && !library.equals(str(user, "library"))) return error(401, "Wrong user or password");
        return session(user, new JsonObject());
    }

    private Reply session(JsonObject user, JsonObject extra) {
        if (user.has("deleted")) return error(401, "Account deleted");
        String session = UUID.randomUUID().toString();
        sessions.put(session, str(user, "id"));
        JsonObject out = patron(user);
        out.addProperty("session", session);
        extra.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        Reply reply = new Reply(200, out);
        reply.cookie = "SESSION=" + session + "; Path=/";
        return reply;
    }

    private Reply loginExternal(Call c) {
        JsonObject body = c.json();
        if (body.has("refresh")) return loginOAuth(oauthRefresh.get(str(body, "refresh")));
        JsonObject user = findUser("externalCode", body.has("code") ? str(body, "code") : str(body, "ticket"));
        return user == null ? error(401, "External login refused") : loginOAuth(str(user, "id"));
    }

    private Reply loginOAuth(String userId) {
        JsonObject user = userId == null ? null : findUser("id", userId);
        if (user == null) return error(401, "External login refused");
        JsonObject token = oauthToken(userId);
        JsonObject extra = obj("token", token);
        extra.addProperty("accessToken", str(token, "accessToken"));
        extra.addProperty("refreshToken", str(token, "refreshToken"));
        extra.addProperty("expiresIn", tokenSeconds);
        return session(user, extra);
    }

    private JsonObject oauthToken(String userId) {
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        oauthRefresh.put(refresh, userId);
        JsonObject token = obj("accessToken", access);
        token.addProperty("refreshToken", refresh);
        token.addProperty("expiresIn", tokenSeconds);
        return token;
    }

    private Reply refresh(String refreshToken) {
        String userId = refreshToken == null ? null : oauthRefresh.remove(refreshToken);
        return userId == null ? error(400, "Unknown refresh token") : new Reply(200, oauthToken(userId));
    }

    // --- patron, devices ---

    private Reply updatePatron(Call c) {
        JsonObject user = user(c), body = c.json();
        if (body.has("newPassword")) {
            if (!str(user, "password").equals(str(body, "currentPassword"))) return error(400, "Wrong current password");
            user.addProperty("password", str(body, "newPassword"));
        }
        for (String key : new String[]{"showRecommendations", "termsAccepted", "locale", "autoAcceptHolds"}) {
            if (body.has(key)) user.add(key, body.get(key));
        }
        return new Reply(200, patron(user));
    }

    private Reply deleteAccount(Call c) {
        JsonObject user = user(c);
        if (c.json().has("userAreaAccess") && !c.json().get("userAreaAccess").getAsBoolean()) {
            user.addProperty("deleted", true);
            sessions.values().remove(c.user);
            JsonArray devices = data.getAsJsonArray("devices");
            for (JsonElement d : filter(devices, "userId", c.user)) devices.remove(d);
        }
        return new Reply(200, patron(user));
    }

    private Reply registerDevice(Call c) {
        JsonArray devices = data.getAsJsonArray("devices");
        String deviceId = c.params.get("deviceId");
        JsonObject device = find(devices, "deviceId", deviceId);
        long now = System.currentTimeMillis();
        if (device == null) {
            device = obj("id", UUID.randomUUID().toString());
            device.addProperty("deviceId", deviceId);
            device.addProperty("userId", c.user);
            device.addProperty("createdDate", now);
            devices.add(device);
        }
        for (Map.Entry<String, JsonElement> e : c.json().entrySet()) {
            if (!e.getKey().equals("id")) device.add(e.getKey(), e.getValue());
        }
        device.addProperty("deviceId", deviceId);
        device.addProperty("userId", c.user);
        if (!device.has("active")) device.addProperty("active", true);
        device.addProperty("modificationDate", now);
        return new Reply(200, device);
    }

    private JsonObject patron(JsonObject user) {
        JsonObject out = user.deepCopy();
        out.remove("password");
        out.remove("externalCode");
        out.remove("picture");
        out.addProperty("customer", str(user, "library"));
        out.addProperty("profilePictureUrl", str(user.getAsJsonObject("picture"), "pictureUrl"));
        return out;
    }

    // --- gamification ---

    private Reply badges(Call c) {
        Map<String, Integer> total = scores(c.user, null);
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("badges")) {
            JsonObject badge = e.getAsJsonObject().deepCopy();
            String activity = str(data.getAsJsonObject("badgeActivity"), str(badge, "unitType"));
            int done = total.getOrDefault(activity, 0), goal = badge.get("goal").getAsInt();
            badge.addProperty("progress", Math.min(done, goal));
            // A recurrent badge is won again every goal; a unique one has no timesWon.
            if (badge.has("recurrent") && badge.get("recurrent").getAsBoolean()) badge.addProperty("timesWon", done / goal);
            badge.remove("recurrent");
            out.add(badge);
        }
        return new Reply(200, out);
    }

    private Reply scoreDetail(Call c) {
        Map<String, Integer> amounts = scores(c.user, c.params.get("month"));
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> p : data.getAsJsonObject("points").entrySet()) {
            int value = p.getValue().getAsInt(), amount = amounts.getOrDefault(p.getKey(), 0);
            JsonObject detail = obj("value", value);
            detail.addProperty("amount", amount);
            detail.addProperty("subtotal", value * amount);
            out.add(p.getKey(), detail);
        }
        return new Reply(200, out);
    }

    private Reply ranking(Call c) {
        JsonObject me = user(c), out = new JsonObject(), names = new JsonObject();
        String month = YearMonth.now().toString();
        for (JsonElement u : data.getAsJsonArray("users")) names.addProperty(str((JsonObject) u, "id"), str((JsonObject) u, "name"));
        out.add("platformMonth", rankingOf(me, month, false));
        out.add("platformAlltime", rankingOf(me, null, false));
        out.add("centerMonth", rankingOf(me, month, true));
        out.add("centerAlltime", rankingOf(me, null, true));
        out.add("usersMap", names);
        return new Reply(200, out);
    }

    /** Users of the patron's library (or of its centre), ordered by points; top ten plus the patron. */
    private JsonObject rankingOf(JsonObject me, String month, boolean centre) {
        List<Object[]> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("deleted") || !str(u, "library").equals(str(me, "library"))) continue;
            if (centre && !str(u, "centre").equals(str(me, "centre"))) continue;
            rows.add(new Object[]{str(u, "id"), scores(str(u, "id"), month).get("total")});
        }
        rows.sort(Comparator.comparing((Object[] r) -> -(Integer) r[1]).thenComparing(r -> (String) r[0]));
        JsonArray slots = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            if (i >= 10 && !rows.get(i)[0].equals(str(me, "id"))) continue;
            JsonObject slot = obj("user", (String) rows.get(i)[0]);
            slot.addProperty("score", (Integer) rows.get(i)[1]);
            slot.addProperty("position", i + 1);
            slots.add(slot);
        }
        JsonObject out = new JsonObject();
        out.add("slots", slots);
        out.addProperty("totalUsers", rows.size());
        out.addProperty("clientCode", str(me, "library"));
        if (centre) out.addProperty("center", str(me, "centre"));
        return out;
    }

    /** Amounts per activity of a user in a month ("yyyy-MM"; null: all time), and its points under "total". */
    private Map<String, Integer> scores(String userId, String month) {
        Map<String, Integer> out = new LinkedHashMap<>();
        out.put("total", 0);
        YearMonth now = YearMonth.now();
        for (JsonElement e : data.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject();
            if (!str(a, "user").equals(userId)) continue;
            if (month != null && !now.minusMonths(a.get("monthsAgo").getAsInt()).toString().equals(month)) continue;
            int amount = a.get("amount").getAsInt();
            out.merge(str(a, "activity"), amount, Integer::sum);
            out.merge("total", amount * data.getAsJsonObject("points").get(str(a, "activity")).getAsInt(), Integer::sum);
        }
        return out;
    }

    // --- invitations ---

    /**
     * Each address goes into a free invitation (no email yet) of the user; an address repeated in
     * the request, one already invited and the email of a user are refused with their codes.
     */
    private Reply sendInvitations(Call c) {
        JsonArray all = data.getAsJsonArray("invitations"), made = new JsonArray(), errors = new JsonArray();
        List<String> asked = new ArrayList<>(), accepted = new ArrayList<>();
        for (JsonElement e : c.json().getAsJsonArray("emails")) {
            String email = e.getAsString();
            String code = asked.contains(email) ? "EMAIL_DUPLICATE"
                    : find(all, "email", email) != null ? "EMAIL_INVITATION_ALREADY_EXISTS"
                    : findUser("email", email) != null ? "EMAIL_ASSOCIATED_WITH_EXISTING_ACCOUNT" : null;
            asked.add(email);
            if (code == null) {
                accepted.add(email);
            } else {
                JsonObject error = obj("email", email);
                error.addProperty("code", code);
                errors.add(error);
            }
        }
        JsonArray free = filter(filter(all, "user", c.user), "email", "");
        if (accepted.size() > free.size()) return error(400, "No free invitation left");
        for (int i = 0; i < accepted.size(); i++) {
            JsonObject invitation = free.get(i).getAsJsonObject();
            invitation.addProperty("email", accepted.get(i));
            invitation.addProperty("sendDate", System.currentTimeMillis());
            made.add(invitation);
        }
        JsonObject out = new JsonObject();
        out.add("invitations", made);
        out.add("errors", errors);
        return new Reply(200, out);
    }

    private Reply forwardInvitation(Call c) {
        JsonObject invitation = find(data.getAsJsonArray("invitations"), "id", c.params.get("invitationId"));
        if (invitation == null || !c.user.equals(str(invitation, "user"))) return error(404, "No such invitation");
        if (str(invitation, "email").isEmpty()) return new Reply(200, obj("count", 0));
        invitation.addProperty("forwardCount", invitation.has("forwardCount") ? invitation.get("forwardCount").getAsInt() + 1 : 1);
        invitation.addProperty("sendDate", System.currentTimeMillis());
        JsonObject out = new JsonObject();
        out.addProperty("count", 1);
        return new Reply(200, out);
    }

    // --- lists and follows ---

    private JsonObject list(Call c) {
        JsonObject list = find(data.getAsJsonArray("lists"), "id", c.params.get("listId"));
        if (list == null || (list.get("privateList").getAsBoolean() && !c.user.equals(str(list, "userId")))) return null;
        JsonObject out = list.deepCopy();
        int followers = 0;
        boolean followed = false;
        for (JsonElement f : data.getAsJsonArray("followedLists")) {
            if (str((JsonObject) f, "listId").equals(str(list, "id"))) {
                followers++;
                followed |= str((JsonObject) f, "user").equals(c.user);
            }
        }
        out.addProperty("followers", followers);
        out.addProperty("followedByActiveUser", followed);
        return out;
    }

    private JsonObject ownList(Call c) {
        JsonObject list = find(data.getAsJsonArray("lists"), "id", c.params.get("listId"));
        return list != null && c.user.equals(str(list, "userId")) ? list : null;
    }

    private Reply createList(Call c) {
        JsonObject body = c.json();
        if (str(body, "listName").trim().isEmpty()) return error(400, "A list needs a name");
        JsonObject list = obj("userId", c.user);
        list.addProperty("id", nextId(data.getAsJsonArray("lists")));
        list.addProperty("visits", 0);
        list.addProperty("creationDate", System.currentTimeMillis());
        list.add("items", new JsonArray());
        copyListFields(body, list);
        data.getAsJsonArray("lists").add(list);
        return new Reply(200, list);
    }

    private Reply updateList(Call c) {
        JsonObject list = ownList(c);
        if (list == null) return error(404, "No such list");
        if (c.json().has("listName") && str(c.json(), "listName").trim().isEmpty()) return error(400, "A list needs a name");
        copyListFields(c.json(), list);
        return new Reply(200, list);
    }

    private static void copyListFields(JsonObject body, JsonObject list) {
        if (body.has("listName")) list.add("name", body.get("listName"));
        if (body.has("listDescription")) list.add("description", body.get("listDescription"));
        list.addProperty("privateList", body.has("privateList") ? body.get("privateList").getAsBoolean()
                : list.has("privateList") && list.get("privateList").getAsBoolean());
        list.addProperty("selectedCoverIdx", body.has("selectedCoverIdx") ? body.get("selectedCoverIdx").getAsInt()
                : list.has("selectedCoverIdx") ? list.get("selectedCoverIdx").getAsInt() : 0);
    }

    private Reply addRecord(Call c) {
        JsonObject list = ownList(c);
        if (list == null) return error(404, "No such list");
        String recordId = str(c.json(), "resourceId");
        JsonArray items = list.getAsJsonArray("items");
        if (recordId.isEmpty() || find(items, "recordId", recordId) != null) return error(400, "Record missing or already in the list");
        JsonObject item = obj("recordId", recordId);
        item.addProperty("id", nextId(items));
        item.addProperty("listId", list.get("id").getAsInt());
        item.addProperty("title", recordId);
        item.addProperty("creationDate", System.currentTimeMillis());
        items.add(item);
        return new Reply(200, item);
    }

    private Reply removeRecord(Call c) {
        JsonObject list = ownList(c);
        JsonObject item = list == null ? null : find(list.getAsJsonArray("items"), "id", c.params.get("recordId"));
        if (item == null) return error(404, "No such record in the list");
        list.getAsJsonArray("items").remove(item);
        return new Reply(200, item);
    }

    private Reply followedLists(Call c) {
        JsonArray items = new JsonArray();
        for (JsonElement f : filter(data.getAsJsonArray("followedLists"), "user", c.user)) {
            c.params.put("listId", str((JsonObject) f, "listId"));
            JsonObject list = list(c);
            if (list == null) continue;
            JsonObject item = new JsonObject();
            item.add("list", list);
            item.add("followDate", ((JsonObject) f).get("followDate"));
            items.add(item);
        }
        return new Reply(200, page(items, c));
    }

    private Reply follow(Call c, boolean follow) {
        JsonObject list = list(c);
        if (list == null || c.user.equals(str(list, "userId"))) return error(400, "Cannot follow this list");
        JsonArray follows = data.getAsJsonArray("followedLists");
        JsonObject existing = null;
        for (JsonElement f : filter(follows, "user", c.user)) {
            if (str((JsonObject) f, "listId").equals(str(list, "id"))) existing = (JsonObject) f;
        }
        if (follow && existing == null) {
            existing = obj("user", c.user);
            existing.add("listId", list.get("id"));
            existing.addProperty("followDate", System.currentTimeMillis());
            follows.add(existing);
        } else if (!follow && existing != null) {
            follows.remove(existing);
        } else {
            return error(400, follow ? "Already followed" : "Not followed");
        }
        JsonObject out = new JsonObject();
        out.add("list", list(c));
        out.add("followDate", existing.get("followDate"));
        return new Reply(200, out);
    }

    // --- helpers ---

    private JsonObject user(Call c) {
        return findUser("id", c.user);
    }

    private JsonObject findUser(String key, String value) {
        return find(data.getAsJsonArray("users"), key, value);
    }

    /** An external provider's access token stands for the user whose external code it is. */
    private String oauthUser(String accessToken) {
        JsonObject user = findUser("externalCode", accessToken);
        return user == null ? null : str(user, "id");
    }

    private static JsonObject page(JsonArray all, Call c) {
        int page = Integer.parseInt(c.params.getOrDefault("page", "0"));
        int size = Integer.parseInt(c.params.getOrDefault("size", "20"));
        JsonArray items = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) items.add(all.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("page", page);
        out.addProperty("itemsPerPage", size);
        out.addProperty("itemsTotal", all.size());
        out.addProperty("numPages", (all.size() + size - 1) / size);
        out.add("items", items);
        return out;
    }

    private static int nextId(JsonArray array) {
        int max = 0;
        for (JsonElement e : array) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray filter(JsonArray array, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) out.add(e);
        }
        return out;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, GSON.toJsonTree(value));
        return o;
    }

    private static String cookie(Call c, String name) {
        String header = c.header("Cookie");
        if (header == null) return "";
        for (String part : header.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(name)) return kv[1];
        }
        return "";
    }

    private static Reply error(int status, String message) {
        JsonObject body = obj("message", message);
        body.addProperty("status", status);
        return new Reply(status, body);
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }
}

/*
 * STAND-IN BACKEND SERVER, for local runs and tests only.
 *
 * The app's real servers are not part of this project. This small HTTP server replaces all of
 * them on loopback, from in-memory state that starts from a seed file (stubs/server/seed.json)
 * and changes only through the requests the app sends; every answer is computed from that state.
 * It serves, on one port, every base URL of the app's Endpoints:
 *
 *   mobile API       /l2/..., /l3/..., /l4/...            (mobileBackendUrl = http://localhost:PORT)
 *   online ordering  /olo/merchants/..., /olo/groups ...  (oloBaseUrl = http://localhost:PORT/olo/)
 *   delivery service /api/v1/deliveries/...               (deliveryUrl = http://localhost:PORT)
 *   gift-card API    /api/v1/public/giftcard/...          (giftCardBackendUrl = http://localhost:PORT)
 *   card-entry page  /api/v1/nmi_terminal/olo_payments/.. (vtsUrl = http://localhost:PORT)
 *   e-gift cards     /egiftcards/{orgId}/{merchantId}     (eGiftCardsBaseUrl = http://localhost:PORT/egiftcards)
 *   sign-in service  /graph/{version}/me                 (the device sends https://graph.../ here)
 *   stand-in only    /stub/... (reset, clock, confirm a password recovery link, ...), /images/...
 *
 * Only the JDK's com.sun.net.httpserver and Moshi are used, so it runs inside the app's tests
 * (StubServer.start(0)) as well as alone (main, port from args[0], default 8089).
 */
package com.cylerix.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.ZonedDateTime;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** System property naming the seed file; the second command-line argument does the same. */
    public static final String SEED_PROPERTY = "cylerix.stubserver.seed";
    /** Default seed path, relative to the working directory (the project root under Maven). */
    public static final String DEFAULT_SEED = "stubs/server/seed.json";
    /** Class path fallback for the seed. */
    public static final String SEED_RESOURCE = "/stubserver/seed.json";

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final boolean log;
    private final MobileApi mobileApi;
    private final OloApi oloApi;
    private final DeliveryApi deliveryApi;
    private final PagesApi pagesApi;

    private StubServer(HttpServer http, ExecutorService executor, Store store, boolean log) {
        this.http = http;
        this.executor = executor;
        this.store = store;
        this.log = log;
        this.mobileApi = new MobileApi(store);
        this.oloApi = new OloApi(store);
        this.deliveryApi = new DeliveryApi(store);
        this.pagesApi = new PagesApi(store);
    }

    /** Starts on loopback; port 0 takes any free port. The seed is found as readSeed describes. */
    public static StubServer start(int port) {
        return start(port, readSeed(null), false);
    }

    /** Starts with the seed file at seedPath. */
    public static StubServer start(int port, String seedPath) {
        return start(port, readSeed(seedPath), false);
    }

    private static StubServer start(int port, String seedText, boolean log) {
        try {
            Store store = new Store(seedText);
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "stub-server");
                thread.setDaemon(true);
                return thread;
            });
            StubServer server = new StubServer(http, executor, store, log);
            http.createContext("/", server::handle);
            http.setExecutor(executor);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("Could not start the stand-in server on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Puts the state back to the seed, as if the server had just started. */
    public void reset() {
        synchronized (store) {
            store.reset();
        }
    }

    /**
     * The seed's ZIP codes, each to [latitude, longitude, city, state]: the places that the
     * device's geocoder (stubs/device) knows.
     */
    public Map<String, Object> zipCodes() {
        return Json.objAt(Json.asObj(Json.parse(store.seedText)), "zipCodes");
    }

    /**
     * Runs until killed. args[0] = port (default 8089), args[1] = seed file (default: the system
     * property cylerix.stubserver.seed, else stubs/server/seed.json, else the class path).
     */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        String seed = readSeed(args.length > 1 ? args[1] : null);
        StubServer server = start(port, seed, true);
        System.out.println("Stand-in backend server listening on " + server.baseUrl()
                + " (mobile " + server.baseUrl() + "/, olo " + server.baseUrl() + "/olo/)");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }

    /** Seed text from: the given path, the system property, the default path, the class path. */
    static String readSeed(String path) {
        try {
            String candidate = path != null ? path : System.getProperty(SEED_PROPERTY);
            if (candidate == null) {
                candidate = DEFAULT_SEED;
                Path defaultPath = Paths.get(candidate);
                if (!Files.exists(defaultPath)) {
                    try (InputStream in = StubServer.class.getResourceAsStream(SEED_RESOURCE)) {
                        if (in != null) {
                            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                        }
                    }
                }
            }
            return new String(Files.readAllBytes(Paths.get(candidate)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Could not read the stand-in server's seed file", e);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Routing
    // ---------------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        Resp resp;
        Req req = null;
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            req = new Req(exchange, "http://" + (host != null ? host : "localhost:" + port()));
            if ("OPTIONS".equals(req.method)) {
                // CORS preflight: the card-entry page runs from a data URL and posts to the tokenizer.
                resp = Resp.empty(204);
                resp.headers.put("Access-Control-Allow-Methods", "GET, POST, PUT, PATCH, DELETE, OPTIONS");
                resp.headers.put("Access-Control-Allow-Headers", "Content-Type");
            } else {
                synchronized (store) {
                    resp = failure(req);
                    if (resp == null) {
                        resp = route(req);
                    }
                }
            }
        } catch (ApiError e) {
            resp = Resp.json(e.status, e.body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            resp = Resp.json(500, Json.obj("code", 500, "message", String.valueOf(e), "error", String.valueOf(e)));
        }
        if (log && req != null) {
            System.out.println(req.method + " " + req.rawPath + (req.rawQuery != null ? "?" + req.rawQuery : "")
                    + " -> " + resp.status);
        }
        exchange.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
        for (Map.Entry<String, String> header : resp.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        if (resp.contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", resp.contentType);
        }
        boolean noBody = resp.body.length == 0 || "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(resp.status, noBody ? -1 : resp.body.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(resp.body);
            }
        }
        exchange.close();
    }

    /** A failure set through /stub/fail that matches the request's path, counted down; else null. */
    private Resp failure(Req req) {
        for (Store.Failure failure : store.failures) {
            if (failure.times > 0 && req.rawPath.startsWith(failure.path)) {
                failure.times--;
                return Resp.json(failure.status, Json.obj("code", failure.status,
                        "message", "Stand-in failure", "error", "Stand-in failure"));
            }
        }
        return null;
    }

    private Resp route(Req req) {
        String first = req.segment(0);
        if (first == null) {
            return Resp.json(Json.obj("server", "stand-in backend", "baseUrl", req.baseUrl));
        }
        switch (first) {
            case "l2":
            case "l3":
            case "l4":
                return mobileApi.handle(req);
            case "olo":
                return oloApi.handle(req);
            case "api":
                if ("deliveries".equals(req.segment(2))) {
                    return deliveryApi.handle(req);
                }
                return pagesApi.handle(req);
            case "egiftcards":
            case "images":
            case "track":
                return pagesApi.handle(req);
            case "stub":
                return admin(req);
            case "graph":
                return graph(req);
            default:
                throw new ApiError(404, "No such endpoint: " + req.rawPath);
        }
    }

    /** The Facebook Graph API's "me": the profile of the person that the access token belongs to. */
    private Resp graph(Req req) {
        if (!"me".equals(req.segment(2))) {
            throw new ApiError(404, "No such endpoint: " + req.rawPath);
        }
        for (Map<String, Object> user : store.facebookUsers) {
            if (Objects.equals(user.get("token"), req.query.get("access_token"))) {
                Map<String, Object> profile = new LinkedHashMap<>(user);
                profile.remove("token");
                return Resp.json(profile);
            }
        }
        return Resp.json(400, Json.obj("error", Json.obj(
                "message", "Invalid OAuth access token.", "type", "OAuthException", "code", 190)));
    }

    /** Stand-in only: what a person or a test does outside the app. */
    private Resp admin(Req req) {
        String what = req.segment(1);
        if ("health".equals(what)) {
            return Resp.json(Json.obj("ok", true));
        }
        if ("reset".equals(what) && "POST".equals(req.method)) {
            store.reset();
            return Resp.json(Json.obj("ok", true));
        }
        if ("clock".equals(what)) {
            if ("POST".equals(req.method)) {
                String now = Json.str(Json.asObj(req.json()), "now");
                store.fixedNow = now == null ? null : ZonedDateTime.parse(now).withZoneSameInstant(store.zone);
            }
            return Resp.json(Json.obj("now", Json.zoned(store.now()), "fixed", store.fixedNow != null));
        }
        if ("recovery".equals(what)) {
            // The poll tokens issued for an e-mail, newest last, as the e-mailed link would carry.
            Store.Customer customer = store.customerByEmail(req.query.get("email"));
            if (customer == null) {
                throw new ApiError(404, "Unknown e-mail");
            }
            List<Object> tokens = Json.list();
            for (Store.PollToken token : store.pollTokens.values()) {
                if (token.customerId.equals(customer.id)) {
                    tokens.add(Json.obj(
                            "poll_token", token.token,
                            "confirmed", token.authToken != null,
                            "confirm_url", req.baseUrl + "/stub/confirm-recovery/" + token.token));
                }
            }
            return Resp.json(Json.obj("tokens", tokens));
        }
        if ("confirm-recovery".equals(what) && req.segment(2) != null) {
            // The person opens the link from the e-mail: the poll token now yields an auth token.
            Store.PollToken token = store.pollTokens.get(req.segment(2));
            if (token == null) {
                throw new ApiError(404, "Unknown or expired link");
            }
            if (token.authToken == null) {
                token.authToken = Store.randomHex(16);
                store.authTokens.put(token.authToken, token.customerId);
            }
            if ("GET".equals(req.method)) {
                return Resp.html("<!DOCTYPE html><html><body><h1>You're signed in</h1>"
                        + "<p>Return to the app to continue.</p></body></html>");
            }
            return Resp.json(Json.obj("confirmed", true));
        }
        if ("fail".equals(what) && "POST".equals(req.method)) {
            Map<String, Object> body = Json.asObj(req.json());
            Store.Failure failure = new Store.Failure();
            failure.path = Objects.requireNonNull(Json.str(body, "path"), "path");
            failure.times = Json.integer(body, "times", 1);
            failure.status = Json.integer(body, "status", 500);
            store.failures.add(failure);
            return Resp.json(Json.obj("path", failure.path, "times", failure.times, "status", failure.status));
        }
        if ("locations".equals(what) && "pause".equals(req.segment(3))) {
            Store.Location location = store.location(req.segment(2));
            if (location == null) {
                throw new ApiError(404, "Unknown location");
            }
            int minutes = Json.integer(Json.asObj(req.json()), "minutes", 30);
            location.pauseUntil = minutes <= 0 ? null : store.now().plusMinutes(minutes);
            return Resp.json(Json.obj("pauseUntil", location.pauseUntil));
        }
        if ("menuitems".equals(what) && "availability".equals(req.segment(3))) {
            String itemId = req.segment(2);
            Map<String, Object> body = Json.asObj(req.json());
            boolean available = Json.bool(body, "available", true);
            String merchantId = Json.str(body, "merchantId");
            for (Store.Location location : store.locations) {
                if (merchantId == null || location == store.location(merchantId)) {
                    if (available) {
                        location.unavailableItems.remove(itemId);
                    } else {
                        location.unavailableItems.add(itemId);
                    }
                }
            }
            return Resp.json(Json.obj("item", itemId, "available", available));
        }
        if ("receipts".equals(what)) {
            return Resp.json(Json.obj("receipts", store.receipts));
        }
        if ("devices".equals(what)) {
            if ("DELETE".equals(req.method)) {
                // The push service dropped every token: the apps register again on their next token.
                store.devices.clear();
            }
            List<Object> devices = Json.list();
            for (Store.Device device : store.devices.values()) {
                devices.add(Json.obj("customer_id", device.customerId, "push_token", device.pushToken,
                        "details", device.details));
            }
            return Resp.json(Json.obj("devices", devices));
        }
        throw new ApiError(404, "No such stand-in endpoint: " + req.rawPath);
    }
}

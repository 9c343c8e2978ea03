/*
 * Stand-in for the app's own backend, which is not rebuilt: a small HTTP server on 127.0.0.1 that
 * answers the endpoints the app calls from an in-memory state that the requests change. Tests start
 * it in-process; `main` runs it alone (see README). The encrypted base-URL string resources point at
 * it. Routes are added here as the parts of the app that call them join the build.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer implements AutoCloseable {

    /** One request as a route sees it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> form = new HashMap<>();
        public final List<String> pathParams = new ArrayList<>();
        public final String authorization;
        public final String body;
        /** The body as sent (uploads are binary). */
        public final byte[] bytes;

        Call(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            try (InputStream in = exchange.getRequestBody()) {
                bytes = in.readAllBytes();
            }
            body = new String(bytes, StandardCharsets.UTF_8);
            parsePairs(exchange.getRequestURI().getRawQuery(), query);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parsePairs(body, form);
        }

        public JsonObject json() {
            JsonElement element = body.isEmpty() ? null : JsonParser.parseString(body);
            return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        private static void parsePairs(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
    }

    /** What a route answers: a status and a JSON body (null for none). */
    public static final class Reply {
        final int status;
        final Object body;

        public Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    public interface Route {
        Reply handle(Call call);
    }

    /** A signed-up user, kept by phone number. */
    public static final class User {
        public final String phone;
        public final String id = UUID.randomUUID().toString();
        public String firstName = "";
        public String lastName = "";
        public String email = "";
        public boolean emailVerified;
        public final List<Integer> agreements = new ArrayList<>();
        /** Invoice settings as the profile carries them (type and its code); null until saved. */
        public Map<String, Object> invoice;
        /** Bound cards, newest last; the payment part's routes add them. */
        public final List<Map<String, Object>> cards = new ArrayList<>();
        /** 0 card, 1 LINE Pay. */
        public int paymentMethod;
        /** Partners' promotions are on for the user: the map shows its promotion entry. */
        public boolean couponPromotion;

        User(String phone) {
            this.phone = phone;
        }
    }

    private static final Gson GSON = new Gson();
    private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();

    private final HttpServer server;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    /** The state the requests change. */
    public final Map<String, User> users = new HashMap<>();
    /** Told when a user's ride ends; answers whether the ride achieved a mission (RewardRoutes counts it). */
    public java.util.function.Predicate<User> rideEnded = user -> false;
    /** Charges a user's card through the billing gateway (PayRoutes answers); declined unless told otherwise. */
    public java.util.function.Predicate<User> charge = user -> false;
    /** Whether a user has payment requests open (PayRoutes answers); the payment settings report it. */
    public java.util.function.Predicate<User> expensesOpen = user -> false;
    /** The code "sent" to each phone; a test reads it as the user reads the SMS. */
    public final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> challenges = new HashMap<>();
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        addAuthRoutes();
        addAccountRoutes();
        server.start();
    }

    /** Starts the stand-in on the loopback address; port 0 picks a free port. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Adds a route: method and a path pattern where {x} matches one segment. */
    public void route(String method, String pathPattern, Route route) {
        routes.put(method + " " + pathPattern, route);
    }

    /** The user the call's bearer token belongs to, or null. */
    public User caller(Call call) {
        if (call.authorization == null || !call.authorization.startsWith("Bearer ")) return null;
        String phone = accessTokens.get(call.authorization.substring(7));
        return phone == null ? null : users.get(phone);
    }

    private void addAuthRoutes() {
        route("POST", "/v1/sms_code", call -> {
            JsonObject json = call.json();
            String phone = json.has("username") ? json.get("username").getAsString() : "";
            if (phone.isEmpty() || !json.has("code_challenge")) return new Reply(400, error(400, "username and code_challenge are required"));
            smsCodes.put(phone, String.format("%06d", RANDOM.nextInt(1000000)));
            challenges.put(phone, json.get("code_challenge").getAsString());
            return new Reply(200, new HashMap<>());
        });
        route("POST", "/oauth/token", call -> {
            String grant = call.form.getOrDefault("grant_type", "");
            String phone;
            if (grant.equals("refresh_token")) {
                phone = refreshTokens.remove(call.form.getOrDefault("refresh_token", ""));
                if (phone == null) return new Reply(401, error(401, "invalid refresh token"));
            } else {
                phone = call.form.getOrDefault("username", "");
                String code = smsCodes.get(phone);
                if (code == null || !code.equals(call.form.get("sms_code"))
                        || !challenges.get(phone).equals(s256(call.form.getOrDefault("code_verifier", ""))))
                    return new Reply(400, error(400, "invalid sms code"));
                smsCodes.remove(phone);
                users.computeIfAbsent(phone, User::new);
            }
            String access = accessToken(users.get(phone));
            String refresh = UUID.randomUUID().toString();
            accessTokens.put(access, phone);
            refreshTokens.put(refresh, phone);
            Map<String, Object> token = new HashMap<>();
            token.put("access_token", access);
            token.put("refresh_token", refresh);
            token.put("expires_in", 3600);
            token.put("token_type", "bearer");
            token.put("user_name", users.get(phone).id);
            token.put("email", users.get(phone).email);
            token.put("status", status(users.get(phone)));
            return new Reply(200, token);
        });
        route("GET", "/v1/users/self", call -> {
            User user = caller(call);
            return user == null ? new Reply(401, error(401, "unauthorized")) : new Reply(200, profile(user));
        });
        route("PATCH", "/v1/users", call -> {
            User user = caller(call);
            if (user == null) return new Reply(401, error(401, "unauthorized"));
            JsonObject json = call.json();
            if (json.has("first_name")) user.firstName = json.get("first_name").getAsString();
            if (json.has("last_name")) user.lastName = json.get("last_name").getAsString();
            if (json.has("email")) {
                if (!isEmail(json.get("email").getAsString())) return new Reply(400, error(400, "email is not valid"));
                user.email = json.get("email").getAsString();
                user.emailVerified = false;
            }
            return new Reply(200, profile(user));
        });
    }

    /** The agreements every user is asked to accept: id, type (the app's AboutItem code). */
    private static final int[] AGREEMENT_TYPES = {1, 2, 3, 4};

    private void addAccountRoutes() {
        route("GET", "/v1/users/restricted_self", call -> signedIn(call, user -> new Reply(200, profile(user))));
        route("POST", "/v1/users/associations/sms_code", call -> signedIn(call, user -> {
            if (!call.json().has("code_challenge")) return new Reply(400, error(400, "code_challenge is required"));
            smsCodes.put(user.phone, String.format("%06d", RANDOM.nextInt(1000000)));
            challenges.put(user.phone, call.json().get("code_challenge").getAsString());
            return new Reply(200, new HashMap<>());
        }));
        route("GET", "/v2/users/agreements", call -> signedIn(call, user -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int type : AGREEMENT_TYPES) {
                Map<String, Object> agreement = new HashMap<>();
                agreement.put("agreement_id", String.valueOf(type));
                agreement.put("type", type);
                agreement.put("user_agree", user.agreements.contains(type));
                agreement.put("required_read", true);
                list.add(agreement);
            }
            Map<String, Object> body = new HashMap<>();
            body.put("agreements", list);
            return new Reply(200, body);
        }));
        route("POST", "/v2/users/agreements", call -> signedIn(call, user -> {
            JsonObject json = call.json();
            if (!json.has("agreement_ids")) return new Reply(400, error(400, "agreement_ids is required"));
            for (JsonElement id : json.getAsJsonArray("agreement_ids")) {
                int type = Integer.parseInt(id.getAsString());
                if (!user.agreements.contains(type)) user.agreements.add(type);
            }
            return new Reply(200, null);
        }));
        route("POST", "/v1/verification_email", call -> signedIn(call, user -> {
            JsonObject json = call.json();
            if (json.has("email") && !isEmail(json.get("email").getAsString())) return new Reply(400, error(400, "email is not valid"));
            if (json.has("email")) user.email = json.get("email").getAsString();
            if (user.email.isEmpty()) return new Reply(400, error(400, "email is required"));
            user.emailVerified = false;
            return new Reply(200, null);
        }));
        route("POST", "/v1/reverification_email", call -> signedIn(call, user ->
                user.email.isEmpty() ? new Reply(400, error(400, "no email to verify")) : new Reply(200, profile(user))));
        // Invoice settings: invoice_type (0 e-invoice, 1 tax id with ubn_title, 2 mobile barcode, 3 citizen
        // certificate) and its code, invoice_type_value. The answer is the profile with them.
        route("PATCH", "/v1/users/invoice", call -> signedIn(call, user -> {
            JsonObject json = call.json();
            int type = json.has("invoice_type") ? json.get("invoice_type").getAsInt() : 0;
            String value = json.has("invoice_type_value") ? json.get("invoice_type_value").getAsString() : "";
            if (type != 0 && value.isEmpty()) return new Reply(400, error(400, "invoice_type_value is required"));
            Map<String, Object> invoice = new HashMap<>();
            invoice.put("type", type);
            if (type == 1) {
                invoice.put("ubn", value);
                invoice.put("ubn_title", json.has("ubn_title") && !json.get("ubn_title").isJsonNull() ? json.get("ubn_title").getAsString() : "");
            }
            if (type == 2) invoice.put("cellphone_barcode", value);
            if (type == 3) invoice.put("moica", value);
            user.invoice = invoice;
            return new Reply(200, profile(user));
        }));
        route("GET", "/v1/users/payment", call -> signedIn(call, user -> new Reply(200, payment(user))));
        route("PATCH", "/v1/users/payment", call -> signedIn(call, user -> {
            if (call.json().has("payment_method")) user.paymentMethod = call.json().get("payment_method").getAsInt();
            return new Reply(200, payment(user));
        }));
        route("GET", "/v1/users/credit_card", call -> signedIn(call, user -> user.cards.isEmpty()
                ? new Reply(404, error(404, "no card bound"))
                : new Reply(200, user.cards.get(user.cards.size() - 1))));
        route("GET", "/v1/app_info", call -> {
            Map<String, Object> info = new HashMap<>();
            info.put("latest_version", call.query.getOrDefault("version", ""));
            info.put("force_update", false);
            return new Reply(200, info);
        });
    }

    /** An access token in the form the app decodes: a JWT (signed by no one here) with the user's id, expiry and roles. */
    private static String accessToken(User user) {
        Map<String, Object> claims = new HashMap<>();
        claims.put("user_name", user.id);
        claims.put("jti", UUID.randomUUID().toString());
        claims.put("exp", System.currentTimeMillis() / 1000 + 3600);
        claims.put("authorities", List.of("ROLE_USER"));
        java.util.Base64.Encoder base64 = java.util.Base64.getUrlEncoder().withoutPadding();
        return base64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(GSON.toJson(claims).getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString("stand-in".getBytes(StandardCharsets.UTF_8));
    }

    /** Answers 401 unless the call carries a valid bearer token. */
    public Reply signedIn(Call call, java.util.function.Function<User, Reply> then) {
        User user = caller(call);
        return user == null ? new Reply(401, error(401, "unauthorized")) : then.apply(user);
    }

    /** The PKCE S256 challenge of a verifier: base64url(sha256(verifier)) without padding. */
    static String s256(String verifier) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, Object> payment(User user) {
        Map<String, Object> payment = new HashMap<>();
        // 0 means a card is bound (the app stores the inverse as its card state).
        payment.put("credit_card_state", user.cards.isEmpty() ? 1 : 0);
        payment.put("payment_state", 0);
        payment.put("payment_method", user.paymentMethod);
        payment.put("payment_request_expense_state", expensesOpen.test(user) ? 1 : 0);
        payment.put("coupon_promotion", user.couponPromotion);
        return payment;
    }

    /** An address with one @ and a dotted domain. */
    static boolean isEmail(String email) {
        return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** The account status as the app reads it (a numeric string): 100 while it still needs an email, else 1. */
    static String status(User user) {
        return user.email.isEmpty() ? "100" : "1";
    }

    public static Map<String, Object> profile(User user) {
        Map<String, Object> profile = new HashMap<>();
        profile.put("status", status(user));
        profile.put("first_name", user.firstName);
        profile.put("last_name", user.lastName);
        profile.put("email", user.email);
        profile.put("email_verify", user.emailVerified);
        profile.put("phone_number", user.phone);
        if (user.invoice != null) profile.put("invoice", user.invoice);
        return profile;
    }

    public static Map<String, Object> error(int code, String message) {
        Map<String, Object> error = new HashMap<>();
        error.put("code", code);
        error.put("message", message);
        return error;
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        Reply reply = new Reply(404, error(404, "no such endpoint"));
        try {
            Call call = new Call(exchange);
            for (Map.Entry<String, Route> entry : routes.entrySet()) {
                String[] key = entry.getKey().split(" ", 2);
                if (!key[0].equals(call.method)) continue;
                Matcher matcher = Pattern.compile(key[1].replaceAll("\\{[^/]+}", "([^/]+)")).matcher(call.path);
                if (!matcher.matches()) continue;
                for (int i = 1; i <= matcher.groupCount(); i++) call.pathParams.add(matcher.group(i));
                reply = entry.getValue().handle(call);
                break;
            }
        } catch (RuntimeException e) {
            reply = new Reply(500, error(500, String.valueOf(e)));
        }
        byte[] bytes = reply.body == null ? new byte[0] : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs the stand-in alone: `java standin.BackendServer [port]` (README has the Maven command). */
    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        AccountRoutes.install(backend);
        PayRoutes.install(backend);
        RideRoutes.install(backend).withStatusSocket(8090);
        ShellRoutes.install(backend);
        RewardRoutes.install(backend);
        ChatRoutes.install(backend).withRealtime(0);
        HelpCenterRoutes.install(backend);
        System.out.println("backend stand-in listening on " + backend.baseUrl() + ", scooter status socket on ws://127.0.0.1:8090/");
    }
}

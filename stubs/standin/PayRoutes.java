/*
 * Stand-in routes of the app's own backend for payment and rewards (passes, coupons, cooperated
 * promotions, promotion email verification, rewards state, payment requests), added to
 * BackendServer by install(). State lives per user here; charges go through a card gateway that
 * answers unpaid (every charge is declined) unless a test sets `paid`.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class PayRoutes {

    /** Times are in milliseconds, as the app reads them. */
    private static final long DAY = 86_400_000L;

    /** What the billing gateway answers: false (the default) declines every charge. */
    public boolean paid;
    /** Codes a user may redeem, with the coupon title each one gives. */
    public final Map<String, String> redeemableCodes = new LinkedHashMap<>();
    /** Codes of partners' promotions: their coupons ask the user to verify an email (veri_method 1). */
    public final Map<String, String> partnerCodes = new LinkedHashMap<>();
    /** Pass plans on sale. */
    public final List<Map<String, Object>> plans = new ArrayList<>();
    private final Map<String, Wallet> wallets = new HashMap<>();

    /** One user's coupons, partners' promotions, passes, payment requests and verified promotion email. */
    public static final class Wallet {
        public final List<Map<String, Object>> coupons = new ArrayList<>();
        /** Partners' promotions (id, title, description, valid_from/to, convert_from/to, web_url): current or past by valid_to. */
        public final List<Map<String, Object>> promotions = new ArrayList<>();
        public final List<Map<String, Object>> passes = new ArrayList<>();
        public final List<Map<String, Object>> expenses = new ArrayList<>();
        public String promotionEmail;
        public boolean promotionEmailVerified;
        public int rewardState;
    }

    private PayRoutes() {
        redeemableCodes.put("WELCOME100", "NT$100 off your next ride");
        redeemableCodes.put("CAFE50", "Half-price ride to the cafe");
        partnerCodes.put("CAFE50", "Coffee partners");
        plans.add(plan("pass-day", "Day pass", 199, 1, 1));
        plans.add(plan("pass-week", "Week pass", 699, 1, 7));
    }

    public static PayRoutes install(BackendServer backend) {
        PayRoutes pay = new PayRoutes();
        pay.addRoutes(backend);
        backend.charge = user -> pay.paid;
        backend.expensesOpen = user -> pay.wallet(user).expenses.stream().anyMatch(expense -> !Boolean.TRUE.equals(expense.get("paid")));
        return pay;
    }

    /** The wallet of a signed-up user (created on first use). */
    public Wallet wallet(BackendServer.User user) {
        return wallets.computeIfAbsent(user.id, id -> {
            Wallet wallet = new Wallet();
            long now = System.currentTimeMillis();
            wallet.coupons.add(coupon("First ride free", now - DAY, now + 30 * DAY, 0));
            wallet.coupons.add(coupon("Spring ride 20% off", now - 60 * DAY, now - 30 * DAY, 0));
            return wallet;
        });
    }

    private void addRoutes(BackendServer backend) {
        // Easy-wallet add-on purchase: {easywallet_token}. The answer is the page where the user
        // pays; a missing token does not match any add-on (409 E03).
        backend.route("POST", "/v2/add_ons/purchase", call -> withUser(backend, call, (user, wallet) -> {
            JsonObject json = call.json();
            String token = json.has("easywallet_token") ? json.get("easywallet_token").getAsString() : "";
            if (token.isEmpty()) {
                Map<String, Object> error = new HashMap<>();
                error.put("error_code", "E03");
                error.put("message", "add-on id not match");
                return new BackendServer.Reply(409, error);
            }
            Map<String, Object> body = new HashMap<>();
            body.put("redirect_payment_url", backend.baseUrl() + "uupay/pay?token=" + token);
            return ok(body);
        }));

        // The add-on plan of a user who bought one: none is ever paid here (its payment page is outside).
        backend.route("GET", "/v2/add_ons/plans", call -> withUser(backend, call, (user, wallet) ->
                new BackendServer.Reply(404, BackendServer.error(404, "no add-on plan"))));

        // Passes: plans on sale and the user's current passes, purchase, receipt history and one receipt.
        backend.route("GET", "/v1/travel_passes", call -> withUser(backend, call, (user, wallet) -> {
            Map<String, Object> body = new HashMap<>();
            body.put("travel_pass", plans);
            body.put("user_pass", wallet.passes);
            return ok(body);
        }));
        backend.route("POST", "/v1/travel_passes", call -> withUser(backend, call, (user, wallet) -> {
            JsonObject json = call.json();
            String planId = json.has("travel_pass_id") ? json.get("travel_pass_id").getAsString() : "";
            Map<String, Object> plan = plans.stream().filter(p -> planId.equals(p.get("travel_pass_id"))).findFirst().orElse(null);
            if (plan == null) return new BackendServer.Reply(404, BackendServer.error(404, "no such pass"));
            int method = json.has("payment_method") ? json.get("payment_method").getAsInt() : 0;
            Map<String, Object> body = new HashMap<>();
            String passId = UUID.randomUUID().toString();
            body.put("user_pass_id", passId);
            if (method == 1) {
                // LINE Pay: the user finishes paying on the returned page.
                body.put("payment_line_pay_url", backend.baseUrl() + "line-pay/pay?pass=" + passId);
                return ok(body);
            }
            if (!paid) return new BackendServer.Reply(409, code("E02", "the card was declined"));
            wallet.passes.add(userPass(passId, plan));
            return ok(body);
        }));
        backend.route("GET", "/v2/users/travel_passes", call -> withUser(backend, call, (user, wallet) ->
                ok(page(wallet.passes, "data", call.query.get("size"), call.query.get("cursor")))));
        backend.route("GET", "/v2/users/travel_passes/{id}", call -> withUser(backend, call, (user, wallet) -> {
            for (Map<String, Object> pass : wallet.passes)
                if (pass.get("user_pass_id").equals(call.pathParams.get(0))) return ok(pass);
            return new BackendServer.Reply(404, BackendServer.error(404, "no such pass"));
        }));

        // Coupons: list (available, then past; paged by cursor) and redeeming a code.
        backend.route("GET", "/v2/promotions", call -> withUser(backend, call, (user, wallet) -> {
            long now = System.currentTimeMillis();
            List<Map<String, Object>> available = new ArrayList<>();
            List<Map<String, Object>> past = new ArrayList<>();
            for (Map<String, Object> coupon : wallet.coupons) {
                boolean over = ((Number) coupon.get("valid_to")).longValue() < now || ((Number) coupon.get("used_time")).longValue() > 0;
                (over ? past : available).add(coupon);
            }
            // One page of the available coupons followed by the past ones: size from the cursor (an index).
            int from = RideRoutes.parseInt(call.query.get("cursor"), 0), size = RideRoutes.parseInt(call.query.get("size"), Integer.MAX_VALUE);
            int to = (int) Math.min((long) from + size, available.size() + past.size());
            Map<String, Object> body = new HashMap<>();
            body.put("available_data", available.subList(Math.min(from, available.size()), Math.min(to, available.size())));
            body.put("past_data", past.subList(Math.max(0, Math.min(from - available.size(), past.size())), Math.max(0, to - available.size())));
            body.put("next_cursor", to < available.size() + past.size() ? String.valueOf(to) : "");
            body.put("enable_coupon_promotion", true);
            return ok(body);
        }));
        backend.route("POST", "/v2/promotions", call -> withUser(backend, call, (user, wallet) -> {
            JsonObject json = call.json();
            String code = json.has("code") ? json.get("code").getAsString().trim().toUpperCase() : "";
            String title = redeemableCodes.get(code);
            // The app reads a 400's numeric "code": 200011 not valid, 200013 already applied.
            if (title == null) return new BackendServer.Reply(400, BackendServer.error(200011, "coupon not valid"));
            for (Map<String, Object> coupon : wallet.coupons)
                if (code.equals(coupon.get("code"))) return new BackendServer.Reply(400, BackendServer.error(200013, "coupon already applied"));
            long now = System.currentTimeMillis();
            Map<String, Object> coupon = coupon(title, now, now + 30 * DAY, 0);
            coupon.put("code", code);
            if (partnerCodes.containsKey(code)) {
                coupon.put("veri_method", 1);
                coupon.put("coupon_promotion_title", partnerCodes.get(code));
            }
            wallet.coupons.add(0, coupon);
            return ok(coupon);
        }));
        // The user's referral code and the link a friend signs up with.
        backend.route("GET", "/v2/promotions/referrals", call -> withUser(backend, call, (user, wallet) -> {
            String code = "REF-" + user.id.substring(0, 6).toUpperCase();
            Map<String, Object> body = new HashMap<>();
            body.put("referral_code", code);
            body.put("dynamic_link", backend.baseUrl() + "r/" + code);
            return ok(body);
        }));
        backend.route("GET", "/v2/promotions/coupon_promotions", call -> withUser(backend, call, (user, wallet) -> {
            long now = System.currentTimeMillis();
            List<Map<String, Object>> available = new ArrayList<>(), past = new ArrayList<>();
            for (Map<String, Object> promotion : wallet.promotions)
                (((Number) promotion.get("valid_to")).longValue() > now ? available : past).add(promotion);
            Map<String, Object> body = new HashMap<>();
            body.put("available_data", available);
            body.put("past_data", past);
            return ok(body);
        }));

        // Promotion email verification: sending marks the email pending; the stand-in treats it as
        // clicked at once.
        backend.route("POST", "/v1/emails/verification", call -> withUser(backend, call, (user, wallet) -> {
            JsonObject json = call.json();
            String email = json.has("email") ? json.get("email").getAsString() : "";
            if (!email.contains("@")) return new BackendServer.Reply(400, BackendServer.error(400, "invalid email"));
            wallet.promotionEmail = email;
            wallet.promotionEmailVerified = true;
            // The coupon's partner promotion joins the user's promotions.
            String couponId = json.has("coupon_id") ? json.get("coupon_id").getAsString() : "";
            for (Map<String, Object> coupon : wallet.coupons)
                if (couponId.equals(coupon.get("id")) && coupon.get("coupon_promotion_title") != null)
                    wallet.promotions.add(Map.of("id", couponId, "title", coupon.get("coupon_promotion_title"),
                            "valid_from", coupon.get("valid_from"), "valid_to", coupon.get("valid_to")));
            return new BackendServer.Reply(200, null);
        }));
        // No email asked for yet is a 404; status 1 is verified.
        backend.route("GET", "/v1/emails/verification", call -> withUser(backend, call, (user, wallet) -> {
            if (wallet.promotionEmail == null) return new BackendServer.Reply(404, BackendServer.error(404, "no verification"));
            Map<String, Object> body = new HashMap<>();
            body.put("email", wallet.promotionEmail);
            body.put("status", wallet.promotionEmailVerified ? 1 : 0);
            return ok(body);
        }));

        // Rewards (pocket) state.
        backend.route("GET", "/v2/reward_promotions", call -> withUser(backend, call, (user, wallet) -> {
            Map<String, Object> body = new HashMap<>();
            body.put("pocket_associated", wallet.rewardState == 2);
            body.put("pocket_promotion_state", wallet.rewardState);
            return ok(body);
        }));

        // Payment requests (unpaid rides and expenses); paying charges the card through the gateway.
        backend.route("GET", "/v2/expenses", call -> withUser(backend, call, (user, wallet) -> {
            Map<String, Object> body = new HashMap<>();
            List<Map<String, Object>> unpaid = new ArrayList<>();
            for (Map<String, Object> expense : wallet.expenses) if (!Boolean.TRUE.equals(expense.get("paid"))) unpaid.add(expense);
            body.put("payment_request_state", unpaid.isEmpty() ? 0 : 1);
            body.put("outstanding_rentals", new ArrayList<>());
            body.put("expenses", unpaid);
            return ok(body);
        }));
        backend.route("GET", "/v2/expenses/{id}", call -> withUser(backend, call, (user, wallet) -> {
            for (Map<String, Object> expense : wallet.expenses)
                if (expense.get("expense_id").equals(call.pathParams.get(0))) return ok(expense);
            return new BackendServer.Reply(404, BackendServer.error(404, "no such expense"));
        }));
        backend.route("POST", "/v2/expenses/{id}/payment", call -> withUser(backend, call, (user, wallet) -> {
            for (Map<String, Object> expense : wallet.expenses) {
                if (!expense.get("expense_id").equals(call.pathParams.get(0))) continue;
                if (!paid) return new BackendServer.Reply(402, BackendServer.error(402, "the card was declined"));
                expense.put("paid", true);
                return ok(new HashMap<>());
            }
            return new BackendServer.Reply(404, BackendServer.error(404, "no such expense"));
        }));
    }

    /** Puts a payment request (type 0 ticket, 1 dispatch, 2 repair, else others) on a user. */
    public Map<String, Object> addExpense(BackendServer.User user, int type, int amount) {
        long now = System.currentTimeMillis();
        Map<String, Object> expense = new HashMap<>();
        expense.put("expense_id", UUID.randomUUID().toString());
        expense.put("type", type);
        expense.put("amount", amount);
        expense.put("currency", "TWD");
        expense.put("create_time", now);
        expense.put("expire_time", now + 14 * DAY);
        expense.put("is_expired", false);
        expense.put("attachments", new ArrayList<>());
        // The ride it concerns (the detail page shows it): a ride of the day before.
        Map<String, Object> ride = new HashMap<>();
        ride.put("id", "rental-" + expense.get("expense_id"));
        ride.put("scooter_id", "SC-0001");
        ride.put("plate", "MAA-0001");
        ride.put("scooter_model_code", 1);
        ride.put("trip_start_time", now - DAY);
        ride.put("trip_end_time", now - DAY + 15 * 60 * 1000L);
        ride.put("currency", "TWD");
        expense.put("rental_detail", ride);
        wallet(user).expenses.add(expense);
        return expense;
    }

    private interface UserRoute {
        BackendServer.Reply handle(BackendServer.User user, Wallet wallet);
    }

    private BackendServer.Reply withUser(BackendServer backend, BackendServer.Call call, UserRoute route) {
        BackendServer.User user = backend.caller(call);
        if (user == null) return new BackendServer.Reply(401, BackendServer.error(401, "unauthorized"));
        return route.handle(user, wallet(user));
    }

    private static BackendServer.Reply ok(Object body) {
        return new BackendServer.Reply(200, body);
    }

    private static Map<String, Object> code(String code, String message) {
        Map<String, Object> error = new HashMap<>();
        error.put("code", code);
        error.put("message", message);
        return error;
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, String key, String size, String cursor) {
        int from = cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
        int count = size == null ? all.size() : Integer.parseInt(size);
        int to = Math.min(all.size(), from + count);
        Map<String, Object> body = new HashMap<>();
        body.put(key, new ArrayList<>(all.subList(Math.min(from, to), to)));
        body.put("next_cursor", to < all.size() ? String.valueOf(to) : null);
        return body;
    }

    public static Map<String, Object> coupon(String title, long from, long to, long used) {
        Map<String, Object> coupon = new HashMap<>();
        coupon.put("id", UUID.randomUUID().toString());
        coupon.put("title", title);
        coupon.put("description", title);
        coupon.put("valid_from", from);
        coupon.put("valid_to", to);
        coupon.put("used_time", used);
        coupon.put("veri_method", 0);
        return coupon;
    }

    private static Map<String, Object> plan(String id, String title, int price, int unit, int unitValue) {
        Map<String, Object> plan = new HashMap<>();
        plan.put("travel_pass_id", id);
        plan.put("title", title);
        plan.put("description", title + " for unlimited rides");
        plan.put("price", price);
        plan.put("max_mileage", 0);
        plan.put("pass_unit", unit);
        plan.put("pass_unit_value", unitValue);
        plan.put("over_time_rate", 0);
        plan.put("over_mileage_rate", 0);
        return plan;
    }

    private static Map<String, Object> userPass(String id, Map<String, Object> plan) {
        long now = System.currentTimeMillis();
        Map<String, Object> pass = new HashMap<>();
        pass.put("user_pass_id", id);
        pass.put("title", plan.get("title"));
        pass.put("description", plan.get("description"));
        pass.put("valid_from", now);
        pass.put("valid_to", now + DAY * ((Number) plan.get("pass_unit_value")).intValue());
        pass.put("charge", plan.get("price"));
        pass.put("max_mileage", plan.get("max_mileage"));
        pass.put("accumulate_mileage", 0);
        pass.put("pass_unit", plan.get("pass_unit"));
        pass.put("pass_unit_value", plan.get("pass_unit_value"));
        return pass;
    }
}

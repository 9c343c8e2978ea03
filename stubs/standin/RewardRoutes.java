/*
 * Stand-in routes of the app's own backend for missions and the trip bonus piggy bank, added to
 * BackendServer by install(). Each signed-up user gets a few missions and a partly filled piggy bank;
 * starting or quitting a mission and redeeming the bonus change that user's state.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class RewardRoutes {

    private static final long DAY = 86_400_000L;

    /** Mission states as the app reads them. */
    public static final int AVAILABLE = 0, ONGOING = 1, COMPLETE = 2, UNFINISHED = 3;

    /** One user's missions and piggy bank. */
    public static final class Rewards {
        public final List<Map<String, Object>> missions = new ArrayList<>();
        public int tripBonus = 40;
        public int citiTripBonus = 10;
        public boolean redeemed;
        public String couponCode = "";
    }

    private final Map<String, Rewards> rewards = new HashMap<>();

    private RewardRoutes() {
    }

    public static RewardRoutes install(BackendServer backend) {
        RewardRoutes routes = new RewardRoutes();
        routes.addRoutes(backend);
        backend.rideEnded = routes::rideEnded;
        return routes;
    }

    /** The rewards of a signed-up user (created on first use). */
    public Rewards rewards(BackendServer.User user) {
        return rewards.computeIfAbsent(user.id, id -> {
            Rewards r = new Rewards();
            long now = System.currentTimeMillis();
            r.missions.add(mission("Ride 10 km this week", AVAILABLE, 1, 10, 0, now - DAY, now + 6 * DAY, 30));
            r.missions.add(mission("Take 3 rides", AVAILABLE, 0, 3, 0, now - DAY, now + 13 * DAY, 20));
            r.missions.add(mission("Swap a battery", COMPLETE, 2, 1, 1, now - 20 * DAY, now - 10 * DAY, 10));
            r.missions.add(mission("Take 5 rides in May", UNFINISHED, 0, 5, 2, now - 60 * DAY, now - 30 * DAY, 50));
            return r;
        });
    }

    /** A ride ended: an ongoing ride-count mission (type 0) counts it, and is complete once the count is reached. */
    boolean rideEnded(BackendServer.User user) {
        for (Map<String, Object> mission : rewards(user).missions) {
            if ((Integer) mission.get("state") != ONGOING || (Integer) mission.get("mission_type") != 0) continue;
            double progress = (Double) mission.get("mission_progress_value") + 1;
            mission.put("mission_progress_value", progress);
            if (progress < (Double) mission.get("mission_value")) return false;
            mission.put("state", COMPLETE);
            return true;
        }
        return false;
    }

    private void addRoutes(BackendServer backend) {
        // state 0: ongoing and available missions, ongoing first; 1: completed; 2: unfinished.
        backend.route("GET", "/v2/missions", call -> backend.signedIn(call, user ->
                page(list(rewards(user), intParam(call, "state", 0)), null, intParam(call, "size", Integer.MAX_VALUE))));
        backend.route("GET", "/v2/missions/history", call -> backend.signedIn(call, user ->
                page(list(rewards(user), intParam(call, "filter", 0)), call.query.get("cursor"), intParam(call, "size", 5))));
        // action 0 starts a mission (only while no other one is ongoing), 1 quits it.
        backend.route("POST", "/v2/missions/{id}/actions", call -> backend.signedIn(call, user -> {
            Rewards r = rewards(user);
            Map<String, Object> mission = r.missions.stream()
                    .filter(m -> m.get("id").equals(call.pathParams.get(0))).findFirst().orElse(null);
            if (mission == null) return new BackendServer.Reply(404, BackendServer.error(404, "no such mission"));
            JsonObject json = call.json();
            int action = json.has("action") ? json.get("action").getAsInt() : -1;
            int state = (Integer) mission.get("state");
            if (action == 0) {
                if (state != AVAILABLE) return new BackendServer.Reply(409, BackendServer.error(300101, "mission is not available"));
                if (r.missions.stream().anyMatch(m -> (Integer) m.get("state") == ONGOING))
                    return new BackendServer.Reply(409, BackendServer.error(300102, "another mission is ongoing"));
                mission.put("state", ONGOING);
                mission.put("start_time", System.currentTimeMillis());
            } else if (action == 1) {
                if (state != ONGOING) return new BackendServer.Reply(409, BackendServer.error(300101, "mission is not ongoing"));
                mission.put("state", AVAILABLE);
                mission.put("mission_progress_value", 0.0);
            } else {
                return new BackendServer.Reply(400, BackendServer.error(400, "unknown action"));
            }
            return new BackendServer.Reply(200, mission);
        }));
        backend.route("GET", "/v2/trip_bonus", call -> backend.signedIn(call, user ->
                new BackendServer.Reply(200, tripBonus(rewards(user)))));
        // The saved-up bonus becomes a coupon once; a second redemption is refused.
        backend.route("POST", "/v2/trip_bonus/redemption", call -> backend.signedIn(call, user -> {
            Rewards r = rewards(user);
            if (r.redeemed) return new BackendServer.Reply(409, BackendServer.error(409, "already redeemed"));
            if (r.tripBonus + r.citiTripBonus == 0) return new BackendServer.Reply(409, BackendServer.error(409, "nothing to redeem"));
            r.redeemed = true;
            r.couponCode = "PIGGY-" + UUID.randomUUID().toString().substring(0, 8).toUpperCase();
            return new BackendServer.Reply(200, tripBonus(r));
        }));
    }

    private static int intParam(BackendServer.Call call, String name, int fallback) {
        try {
            return Integer.parseInt(call.query.getOrDefault(name, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static List<Map<String, Object>> list(Rewards r, int filter) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (filter == 0) {
            r.missions.stream().filter(m -> (Integer) m.get("state") == ONGOING).forEach(list::add);
            r.missions.stream().filter(m -> (Integer) m.get("state") == AVAILABLE).forEach(list::add);
        } else {
            int state = filter == 1 ? COMPLETE : UNFINISHED;
            r.missions.stream().filter(m -> (Integer) m.get("state") == state).forEach(list::add);
        }
        return list;
    }

    /** One page from the cursor (an index into the list); the next cursor is empty on the last page. */
    private static BackendServer.Reply page(List<Map<String, Object>> all, String cursor, int size) {
        int from = 0;
        try {
            if (cursor != null && !cursor.isEmpty()) from = Integer.parseInt(cursor);
        } catch (NumberFormatException e) {
            return new BackendServer.Reply(400, BackendServer.error(400, "bad cursor"));
        }
        from = Math.min(from, all.size());
        int to = (int) Math.min((long) from + size, all.size());
        Map<String, Object> body = new HashMap<>();
        body.put("missions", new ArrayList<>(all.subList(from, to)));
        body.put("cursor", to < all.size() ? String.valueOf(to) : "");
        return new BackendServer.Reply(200, body);
    }

    private static Map<String, Object> tripBonus(Rewards r) {
        Map<String, Object> bonus = new HashMap<>();
        bonus.put("is_coupon_redeemed", r.redeemed);
        bonus.put("trip_bonus", r.tripBonus);
        bonus.put("trip_bonus_max", 100);
        bonus.put("citi_trip_bonus", r.citiTripBonus);
        bonus.put("citi_trip_bonus_max", 50);
        bonus.put("redeem_state", r.redeemed ? 1 : 0);
        bonus.put("redeem_value", r.tripBonus + r.citiTripBonus);
        bonus.put("expiration_time", System.currentTimeMillis() + 30 * DAY);
        bonus.put("coupon_code", r.couponCode);
        return bonus;
    }

    private static Map<String, Object> mission(String title, int state, int type, double value, double progress,
                                               long start, long validTo, double reward) {
        Map<String, Object> mission = new HashMap<>();
        mission.put("id", UUID.randomUUID().toString());
        mission.put("title", title);
        mission.put("state", state);
        mission.put("mission_type", type);
        mission.put("mission_value", value);
        mission.put("mission_progress_value", progress);
        mission.put("start_time", start);
        mission.put("valid_to", validTo);
        mission.put("reward_type", 0);
        mission.put("reward_discount_value", reward);
        mission.put("web_url", "https://rewards.example/missions");
        mission.put("url_launch_mode", 0);
        return mission;
    }
}

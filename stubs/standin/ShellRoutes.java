/*
 * Stand-in routes of the app's own backend for the app start and shell (home screen): the app
 * info with the start-up data (update rule, announcement, banner links, event, toggles), the
 * payment config times (relics), the event animation, the dynamic-link lookup and the home promotion
 * popups (dy_messages).
 * Install with ShellRoutes.install(backend); tests change the answers through the public fields.
 */
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ShellRoutes {

    /** Update rule sent with the app info: 0 none, 1 or 2 force an update. */
    public int rule;
    /** Announcement text; empty for none. */
    public String announcement = "";
    /** Banner links: maps with img_url, web_url and url_launch_mode. */
    public final List<Map<String, Object>> webLinks = new ArrayList<>();
    public boolean cubeEnabled;
    public boolean featureEnabled;
    /** Dynamic links and the deep link each stands for. */
    public final Map<String, String> dynamicLinks = new HashMap<>();
    /** Home promotion popups: maps with id, short_description, description, payment_method, pop_up_priority, img_download_url. */
    public final List<Map<String, Object>> popups = new ArrayList<>();

    private ShellRoutes() {
    }

    public static ShellRoutes install(BackendServer backend) {
        ShellRoutes routes = new ShellRoutes();
        routes.addRoutes(backend);
        return routes;
    }

    private void addRoutes(BackendServer backend) {
        // Replaces the core's version-only answer with the same fields plus the start-up data.
        backend.route("GET", "/v1/app_info", call -> {
            Map<String, Object> info = new HashMap<>();
            info.put("latest_version", call.query.getOrDefault("version", ""));
            info.put("force_update", rule == 1 || rule == 2);
            info.put("rule", Map.of("rule", rule));
            info.put("message", Map.of("message", announcement));
            info.put("web_links", Map.of("items", webLinks));
            info.put("cube_toggle", Map.of("is_cube_enable", cubeEnabled));
            info.put("feature_toggle", Map.of("is_enable", featureEnabled));
            // One service region; its scooters are GET v2/scooters (RideRoutes).
            info.put("region_data", Map.of("regions", List.of(Map.of("id", RideRoutes.SERVICE_ID, "loc_name", "Taipei", "lat", 25.0330, "lng", 121.5654))));
            // The region's price plan for each scooter model: per-minute rate and the paused rate.
            List<Map<String, Object>> plans = new ArrayList<>();
            for (int model = 1; model <= 3; model++)
                plans.add(Map.of("id", "plan-" + model, "service_id", RideRoutes.SERVICE_ID, "plan_id", model, "scooter_model_code", model,
                        "min_price", 15.0, "rate", 2.5, "pause_rate", 1.0, "min_minutes", 6));
            info.put("plan_data", Map.of("plans", plans));
            return new BackendServer.Reply(200, info);
        });
        // The payment session times (TripSchedule): open all day.
        backend.route("GET", "/v1/relics", call -> backend.signedIn(call, user -> {
            Map<String, Object> schedule = new HashMap<>();
            schedule.put("t_1", "00:00");
            schedule.put("t_2", "23:59");
            return new BackendServer.Reply(200, schedule);
        }));
        // No event animation is running.
        backend.route("GET", "/v2/events/{event_id}/animation", call -> backend.signedIn(call, user ->
                new BackendServer.Reply(404, BackendServer.error(404, "no such event"))));
        backend.route("GET", "/v1/dynamic_links", call -> backend.signedIn(call, user -> {
            String deepLink = dynamicLinks.get(call.query.getOrDefault("dynamic_link", ""));
            return deepLink == null
                    ? new BackendServer.Reply(404, BackendServer.error(404, "unknown link"))
                    : new BackendServer.Reply(200, Map.of("deep_link", deepLink));
        }));
        backend.route("GET", "/v2/promotions/dy_messages", call -> backend.signedIn(call, user ->
                new BackendServer.Reply(200, popups)));
    }
}

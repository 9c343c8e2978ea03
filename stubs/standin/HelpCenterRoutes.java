/*
 * Stand-in routes of the help center and ticket service the support SDK stand-in (stubs/zendesk) and
 * the project's article copy (eltero, app/helpcenter2/HelpCenterApi) call, added to the backend
 * stand-in: articles per locale with their view counts, and the tickets filed through the request
 * form, kept in memory. Install with HelpCenterRoutes.install(backend); tests read the public fields.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HelpCenterRoutes {

    /** Article id to the article as the help center answers it. */
    public final Map<Long, Map<String, Object>> articles = new LinkedHashMap<>();
    /** Article id to the number of views recorded for it. */
    public final Map<Long, Integer> views = new HashMap<>();
    /** The tickets filed, oldest first: subject, description, tags, requester name and email. */
    public final List<Map<String, Object>> tickets = new ArrayList<>();

    private HelpCenterRoutes() {
        article(1L, "How do I unlock a scooter?", "<p>Tap the scooter on the map, reserve it and slide to unlock.</p>");
        article(2L, "Where can I park?", "<p>Park inside the service area, away from the warning zones.</p>");
    }

    public static HelpCenterRoutes install(BackendServer backend) {
        HelpCenterRoutes routes = new HelpCenterRoutes();
        routes.addRoutes(backend);
        return routes;
    }

    private void article(long id, String title, String body) {
        Map<String, Object> article = new LinkedHashMap<>();
        article.put("id", id);
        article.put("locale", "zh-tw");
        article.put("title", title);
        article.put("body", body);
        article.put("html_url", "https://help.example.com/hc/zh-tw/articles/" + id);
        articles.put(id, article);
    }

    private void addRoutes(BackendServer backend) {
        backend.route("GET", "/api/v2/help_center/{locale}/articles.json", call -> {
            Map<String, Object> answer = new HashMap<>();
            answer.put("articles", new ArrayList<>(articles.values()));
            return new BackendServer.Reply(200, answer);
        });
        backend.route("GET", "/api/v2/help_center/{locale}/articles/{articleId}.json", call -> {
            Map<String, Object> article = articles.get(Long.parseLong(call.pathParams.get(1)));
            if (article == null) return new BackendServer.Reply(404, BackendServer.error(404, "no such article"));
            return new BackendServer.Reply(200, Map.of("article", article));
        });
        backend.route("GET", "/api/v2/help_center/{locale}/articles/{articleId}/attachments/block.json",
                call -> new BackendServer.Reply(200, Map.of("article_attachments", List.of())));
        backend.route("POST", "/api/v2/help_center/{locale}/articles/{articleId}/stats/view.json", call -> {
            long id = Long.parseLong(call.pathParams.get(1));
            if (!articles.containsKey(id)) return new BackendServer.Reply(404, BackendServer.error(404, "no such article"));
            views.merge(id, 1, Integer::sum);
            return new BackendServer.Reply(200, Map.of());
        });
        backend.route("POST", "/api/v2/requests.json", call -> {
            JsonObject request = call.json().getAsJsonObject("request");
            String description = request.getAsJsonObject("comment").get("body").getAsString();
            if (description.isBlank()) return new BackendServer.Reply(422, BackendServer.error(422, "description is required"));
            Map<String, Object> ticket = new LinkedHashMap<>();
            ticket.put("id", tickets.size() + 1);
            ticket.put("subject", request.get("subject").getAsString());
            ticket.put("description", description);
            List<String> tags = new ArrayList<>();
            request.getAsJsonArray("tags").forEach(tag -> tags.add(tag.getAsString()));
            ticket.put("tags", tags);
            JsonObject requester = request.getAsJsonObject("requester");
            ticket.put("name", requester.has("name") ? requester.get("name").getAsString() : null);
            ticket.put("email", requester.has("email") ? requester.get("email").getAsString() : null);
            tickets.add(ticket);
            return new BackendServer.Reply(201, Map.of("request", ticket));
        });
    }
}

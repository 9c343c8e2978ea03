/*
 * Stand-in routes of the chat's conversations server (the REST API the conversation kit copy in
 * conversation/memory and rest/ConversationApi calls), added to the backend stand-in: anonymous app
 * users with a session token, their conversations and the messages sent in them, kept in memory.
 * Requests must carry the user's Basic(appUserId, sessionToken) authorization.
 * withRealtime(port) adds the realtime (Faye/Bayeux) websocket the app users' settings name: it
 * hands out client ids, keeps each client's subscriptions, holds its connects, and pushes a reply
 * (reply(...), what a support agent writes) to the subscribers of the conversation's user.
 * Install with ChatRoutes.install(backend); tests read what was sent through the public fields.
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.nio.charset.StandardCharsets;

public final class ChatRoutes {

    /** App user id to session token. */
    public final Map<String, String> sessions = new HashMap<>();
    /** Conversation id to the id of the app user it belongs to. */
    public final Map<String, String> owners = new HashMap<>();
    /** Conversation id to its messages, oldest first, as the server answers them. */
    public final Map<String, List<Map<String, Object>>> messages = new HashMap<>();
    /** Realtime subscriptions: channel to the clients subscribed to it. */
    public final Map<String, List<Socket>> subscriptions = new java.util.concurrent.ConcurrentHashMap<>();
    private RideRoutes.StatusSocket realtime;

    private ChatRoutes() {
    }

    public static ChatRoutes install(BackendServer backend) {
        ChatRoutes routes = new ChatRoutes();
        routes.addRoutes(backend);
        return routes;
    }

    /** Also starts the realtime websocket on the given port (0 picks a free one); app users' settings name it. */
    public ChatRoutes withRealtime(int port) throws IOException {
        realtime = RideRoutes.StatusSocket.start(port);
        realtime.onText = this::onRealtimeFrame;
        return this;
    }

    /** A support agent's reply: kept in the conversation and pushed to its user's realtime subscribers. */
    public synchronized Map<String, Object> reply(String conversationId, String text) {
        Map<String, Object> stored = storeText(conversationId, "business", text);
        stored.put("displayName", "Support");
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("type", "message");
        event.put("conversation", Map.of("_id", conversationId));
        event.put("message", stored);
        String channelEnd = "/appusers/" + owners.get(conversationId);
        subscriptions.forEach((channel, clients) -> {
            if (!channel.endsWith(channelEnd)) return;
            Map<String, Object> frame = Map.of("channel", channel, "data", Map.of("events", List.of(event)));
            for (Socket client : clients) send(client, frame);
        });
        return stored;
    }

    /** A text message kept at the end of the conversation, as the server answers it. */
    private Map<String, Object> storeText(String conversationId, String authorType, String text) {
        Map<String, Object> stored = new LinkedHashMap<>();
        stored.put("_id", UUID.randomUUID().toString());
        stored.put("authorType", authorType);
        stored.put("timestamp", System.currentTimeMillis() / 1000.0);
        stored.put("contentType", "text");
        stored.put("text", text);
        messages.get(conversationId).add(stored);
        return stored;
    }

    /** One Bayeux message from a client: the meta channels are answered, connects are held open. */
    private void onRealtimeFrame(Socket client, String text) {
        JsonObject message = JsonParser.parseString(text).getAsJsonObject();
        String channel = message.get("channel").getAsString();
        // The answer never copies the request's id field, which a Bayeux server echoes in its
        // reply so the client can pair replies with requests.
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("channel", channel);
        answer.put("successful", true);
        switch (channel) {
            // The client id handed out here is not remembered, and later messages are never
            // checked against it, whereas a Bayeux server refuses messages carrying a client id it
            // did not issue.
            case "/meta/handshake":
                answer.put("clientId", UUID.randomUUID().toString());
                answer.put("version", "1.0");
                answer.put("supportedConnectionTypes", List.of("websocket"));
                break;
            // A connect gets no reply at all here, while a Bayeux server holds a connect only
            // until its timeout or until messages arrive and then answers it. Pushes from
            // reply(...) still reach the socket without any connect answer.
            case "/meta/connect":
                return;
            case "/meta/subscribe":
            case "/meta/unsubscribe":
                String subscription = message.get("subscription").getAsString();
                List<Socket> clients = subscriptions.computeIfAbsent(subscription, key -> new java.util.concurrent.CopyOnWriteArrayList<>());
                if (channel.equals("/meta/subscribe")) clients.add(client);
                else clients.remove(client);
                answer.put("subscription", subscription);
                break;
            // A publish from the client to any other channel is answered as successful but is
            // neither stored nor passed on to that channel's subscribers, unlike a Bayeux server,
            // which delivers published messages to every subscriber of the channel.
            default:
                break;
        }
        send(client, answer);
    }

    private void send(Socket client, Map<String, Object> message) {
        try {
            realtime.sendText(client, new com.google.gson.Gson().toJson(List.of(message)));
        } catch (IOException e) {
            subscriptions.values().forEach(clients -> clients.remove(client));
        }
    }

    private void addRoutes(BackendServer backend) {
        backend.route("POST", "/v2/apps/{appId}/appusers", call -> {
            String appUserId = UUID.randomUUID().toString();
            String sessionToken = UUID.randomUUID().toString();
            sessions.put(appUserId, sessionToken);
            Map<String, Object> answer = appUserAnswer(appUserId);
            answer.put("sessionToken", sessionToken);
            return new BackendServer.Reply(201, answer);
        });
        backend.route("GET", "/v2/apps/{appId}/appusers/{appUserId}", call -> {
            String appUserId = call.pathParams.get(1);
            if (!authorized(call, appUserId)) return unauthorized();
            return new BackendServer.Reply(200, appUserAnswer(appUserId));
        });
        backend.route("POST", "/v2/apps/{appId}/appusers/{appUserId}/conversations", call -> {
            String appUserId = call.pathParams.get(1);
            if (!authorized(call, appUserId)) return unauthorized();
            String id = UUID.randomUUID().toString();
            owners.put(id, appUserId);
            messages.put(id, new ArrayList<>());
            return new BackendServer.Reply(201, conversationAnswer(id));
        });
        backend.route("GET", "/v2/apps/{appId}/conversations/{conversationId}", call -> {
            String id = call.pathParams.get(1);
            if (!owners.containsKey(id)) return new BackendServer.Reply(404, BackendServer.error(404, "no such conversation"));
            if (!authorized(call, owners.get(id))) return unauthorized();
            return new BackendServer.Reply(200, conversationAnswer(id));
        });
        backend.route("POST", "/v2/apps/{appId}/conversations/{conversationId}/messages", call -> {
            String id = call.pathParams.get(1);
            if (!owners.containsKey(id)) return new BackendServer.Reply(404, BackendServer.error(404, "no such conversation"));
            if (!authorized(call, owners.get(id))) return unauthorized();
            JsonObject body = call.json();
            JsonObject author = body.getAsJsonObject("author");
            JsonObject message = body.getAsJsonObject("message");
            if (!"text".equals(message.get("type").getAsString())) {
                return new BackendServer.Reply(400, BackendServer.error(400, "unsupported message type"));
            }
            Map<String, Object> stored = storeText(id, author.get("role").getAsString(), message.get("text").getAsString());
            stored.put("userId", author.get("appUserId").getAsString());
            Map<String, Object> answer = new HashMap<>();
            answer.put("messages", List.of(stored));
            return new BackendServer.Reply(201, answer);
        });
        backend.route("GET", "/v2/apps/{appId}/conversations/{conversationId}/messages", call -> {
            String id = call.pathParams.get(1);
            if (!owners.containsKey(id)) return new BackendServer.Reply(404, BackendServer.error(404, "no such conversation"));
            if (!authorized(call, owners.get(id))) return unauthorized();
            double before = Double.parseDouble(call.query.getOrDefault("before", String.valueOf(Double.MAX_VALUE)));
            List<Map<String, Object>> older = new ArrayList<>();
            for (Map<String, Object> message : messages.get(id)) {
                if ((Double) message.get("timestamp") < before) older.add(message);
            }
            Map<String, Object> answer = new HashMap<>();
            answer.put("messages", older);
            answer.put("hasPrevious", false);
            answer.put("hasNext", false);
            return new BackendServer.Reply(200, answer);
        });
    }

    /** True when the call carries Basic(appUserId, that user's session token). */
    private boolean authorized(BackendServer.Call call, String appUserId) {
        String token = sessions.get(appUserId);
        if (token == null || call.authorization == null || !call.authorization.startsWith("Basic ")) return false;
        String expected = Base64.getEncoder().encodeToString((appUserId + ":" + token).getBytes(StandardCharsets.ISO_8859_1));
        return call.authorization.equals("Basic " + expected);
    }

    private static BackendServer.Reply unauthorized() {
        return new BackendServer.Reply(401, BackendServer.error(401, "unauthorized"));
    }

    private Map<String, Object> appUserAnswer(String appUserId) {
        Map<String, Object> appUser = new HashMap<>();
        appUser.put("_id", appUserId);
        Map<String, Object> realtime = new HashMap<>();
        realtime.put("enabled", this.realtime != null);
        realtime.put("baseUrl", this.realtime == null ? "" : "ws://127.0.0.1:" + this.realtime.server.getLocalPort() + "/faye");
        realtime.put("retryInterval", 15);
        realtime.put("maxConnectionAttempts", 3);
        realtime.put("connectionDelay", 1);
        Map<String, Object> settings = new HashMap<>();
        settings.put("realtime", realtime);
        settings.put("typing", Map.of("enabled", false));
        List<Map<String, Object>> conversations = new ArrayList<>();
        for (Map.Entry<String, String> owner : owners.entrySet()) {
            if (owner.getValue().equals(appUserId)) conversations.add(conversation(owner.getKey()));
        }
        Map<String, Object> answer = new HashMap<>();
        answer.put("appUser", appUser);
        answer.put("settings", settings);
        answer.put("conversations", conversations);
        answer.put("conversationsPagination", Map.of("hasMore", false));
        answer.put("appUsers", new HashMap<>());
        return answer;
    }

    private Map<String, Object> conversation(String id) {
        Map<String, Object> participant = new HashMap<>();
        participant.put("_id", "p-" + id);
        participant.put("appUserId", owners.get(id));
        participant.put("unreadCount", 0);
        Map<String, Object> conversation = new HashMap<>();
        conversation.put("_id", id);
        conversation.put("type", "personal");
        conversation.put("isDefault", true);
        conversation.put("participants", List.of(participant));
        return conversation;
    }

    private Map<String, Object> conversationAnswer(String id) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("conversation", conversation(id));
        answer.put("messages", messages.get(id));
        answer.put("hasPrevious", false);
        answer.put("appUsers", new HashMap<>());
        return answer;
    }
}

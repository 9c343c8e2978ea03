/*
 * Stand-in routes of the app's own backend for the onboarding steps (terms and email), added to
 * standin.BackendServer: the user's agreements (v2/users/agreements) and the verification email
 * (v1/verification_email, v1/reverification_email). Nothing is mailed: a sent address is kept on
 * the user, unverified. Tests install them with OnboardingRoutes.install(backend).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OnboardingRoutes {
    /** The agreements every user is asked for: id and type (1 terms of service, 2 privacy policy). */
    static final String[][] AGREEMENTS = {{"tos-1", "1"}, {"privacy-1", "2"}};

    private OnboardingRoutes() {
    }

    public static void install(BackendServer backend) {
        backend.route("GET", "/v2/users/agreements", call -> {
            BackendServer.User user = backend.caller(call);
            if (user == null) return new BackendServer.Reply(401, BackendServer.error(401, "unauthorized"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < AGREEMENTS.length; i++) {
                Map<String, Object> item = new HashMap<>();
                item.put("agreement_id", AGREEMENTS[i][0]);
                item.put("type", Integer.parseInt(AGREEMENTS[i][1]));
                item.put("user_agree", user.agreements.contains(i));
                item.put("required_read", true);
                list.add(item);
            }
            Map<String, Object> body = new HashMap<>();
            body.put("agreements", list);
            return new BackendServer.Reply(200, body);
        });
        backend.route("POST", "/v2/users/agreements", call -> {
            BackendServer.User user = backend.caller(call);
            if (user == null) return new BackendServer.Reply(401, BackendServer.error(401, "unauthorized"));
            JsonObject json = call.json();
            if (json.has("agreement_ids")) {
                for (JsonElement id : json.getAsJsonArray("agreement_ids")) {
                    for (int i = 0; i < AGREEMENTS.length; i++) {
                        if (AGREEMENTS[i][0].equals(id.getAsString()) && !user.agreements.contains(i)) user.agreements.add(i);
                    }
                }
            }
            return new BackendServer.Reply(200, null);
        });
        backend.route("POST", "/v1/verification_email", call -> {
            BackendServer.User user = backend.caller(call);
            if (user == null) return new BackendServer.Reply(401, BackendServer.error(401, "unauthorized"));
            String email = call.json().has("email") ? call.json().get("email").getAsString() : "";
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return new BackendServer.Reply(400, errorCode("E02"));
            for (BackendServer.User other : backend.users.values()) {
                if (other != user && email.equalsIgnoreCase(other.email)) return new BackendServer.Reply(400, errorCode("E08"));
            }
            user.email = email;
            user.emailVerified = false;
            return new BackendServer.Reply(200, null);
        });
        backend.route("POST", "/v1/reverification_email", call -> {
            BackendServer.User user = backend.caller(call);
            if (user == null) return new BackendServer.Reply(401, BackendServer.error(401, "unauthorized"));
            if (user.email.isEmpty()) return new BackendServer.Reply(400, errorCode("E02"));
            return new BackendServer.Reply(200, BackendServer.profile(user));
        });
    }

    static Map<String, Object> errorCode(String code) {
        Map<String, Object> error = BackendServer.error(400, code);
        error.put("error_code", code);
        return error;
    }
}

/*
 * Stand-in routes of the app's own backend for the account part: profile edits beyond the core
 * (email verification mails), the avatar upload URL, the corporate email, the partner-account
 * association OTP, the driver-licence reset and the identity scans (create, PUT images, confirm).
 * Install with AccountRoutes.install(backend); the state lives in this object, per user id.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AccountRoutes {

    /** A corporate plan the user asked to join (pending until the mail link is followed). */
    public static final class Corporate {
        public String email;
        public String company = "Stand-in Corp";
        public boolean verified;
        /** A VIP plan: its members may ride the company's own scooters. */
        public boolean vip;
    }

    /** One identity scan: its upload slots and what was PUT into them. */
    public static final class Scan {
        public final String ref = UUID.randomUUID().toString();
        public final String userId;
        public final int type;
        public final List<String> scanUrls = new ArrayList<>();
        public final List<String> faceUrls = new ArrayList<>();
        public boolean confirmed;

        Scan(String userId, int type) {
            this.userId = userId;
            this.type = type;
        }
    }

    private final BackendServer backend;
    public final Map<String, Corporate> corporates = new HashMap<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    public final Map<String, Scan> scans = new HashMap<>();
    /** Per user id: 0 none, 100 uploaded (waiting for review), for the driver licence and the ID card. */
    public final Map<String, Integer> dlStates = new HashMap<>();
    public final Map<String, Integer> idStates = new HashMap<>();
    public final Map<String, String> dlScanRefs = new HashMap<>();
    public final Map<String, String> idScanRefs = new HashMap<>();
    /** Association codes "sent" per user id, and the partner user bound to each account. */
    public final Map<String, String> associationCodes = new HashMap<>();
    public final Map<String, String> associations = new HashMap<>();
    public int verificationMails;

    private AccountRoutes(BackendServer backend) {
        this.backend = backend;
    }

    public static AccountRoutes install(BackendServer backend) {
        AccountRoutes routes = new AccountRoutes(backend);
        routes.addRoutes();
        return routes;
    }

    private Map<String, Object> profile(BackendServer.User user) {
        Map<String, Object> profile = BackendServer.profile(user);
        profile.put("dl_verify_result", dlStates.getOrDefault(user.id, 0));
        profile.put("id_verify_result", idStates.getOrDefault(user.id, 0));
        // 3: a signed-up user whose licence and ID are both verified may rent.
        if (!user.email.isEmpty() && dlStates.getOrDefault(user.id, 0) == 1 && idStates.getOrDefault(user.id, 0) == 1) profile.put("status", "3");
        profile.put("dl_scan_ref", dlScanRefs.get(user.id));
        profile.put("id_scan_ref", idScanRefs.get(user.id));
        profile.put("ggr_user", associations.get(user.id));
        // The corporate part is always there (the payment page reads its email); empty without a plan.
        Corporate corporate = corporates.get(user.id);
        Map<String, Object> map = new HashMap<>();
        map.put("email", corporate == null ? "" : corporate.email);
        map.put("company", corporate == null ? "" : corporate.company);
        map.put("is_vip", corporate != null && corporate.vip);
        map.put("is_basic", corporate != null);
        profile.put("corporate", map);
        return profile;
    }

    private static BackendServer.Reply unauthorized() {
        return new BackendServer.Reply(401, BackendServer.error(401, "unauthorized"));
    }

    private static BackendServer.Reply ok() {
        return new BackendServer.Reply(200, new HashMap<>());
    }

    private static String string(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : "";
    }

    private void addRoutes() {
        // The profile, now with verification states, scan refs, the corporate plan and the partner.
        backend.route("GET", "/v1/users/self", call -> {
            BackendServer.User user = backend.caller(call);
            return user == null ? unauthorized() : new BackendServer.Reply(200, profile(user));
        });
        backend.route("POST", "/v1/verification_email", call -> {
            BackendServer.User user = backend.caller(call);
            if (user == null) return unauthorized();
            String email = string(call.json(), "email");
            if (!email.isEmpty()) {
                if (!email.contains("@")) return new BackendServer.Reply(400, Map.of("error_code", "E02"));
                user.email = email;
                user.emailVerified = false;
            }
            verificationMails++;
            return ok();
        });
        backend.route("POST", "/v1/reverification_email", call -> {
            BackendServer.User user = backend.caller(call);
            if (user == null) return unauthorized();
            verificationMails++;
            return new BackendServer.Reply(200, profile(user));
        });
        // Avatar: a presigned URL on this server, then a PUT of the image to it.
        backend.route("GET", "/v1/users/image_upload_url", call -> {
            BackendServer.User user = backend.caller(call);
            if (user == null) return unauthorized();
            Map<String, Object> upload = new HashMap<>();
            upload.put("presigned_url", backend.baseUrl() + "uploads/avatar/" + user.id);
            upload.put("method", "PUT");
            upload.put("content_type", "image/png");
            upload.put("expired_time", System.currentTimeMillis() / 1000 + 600);
            return new BackendServer.Reply(200, upload);
        });
        backend.route("GET", "/v1/users/image", call -> {
            BackendServer.User user = backend.caller(call);
            if (user == null) return unauthorized();
            if (!uploads.containsKey("avatar/" + user.id)) return new BackendServer.Reply(404, BackendServer.error(404, "no image"));
            Map<String, Object> image = new HashMap<>();
            image.put("presigned_url", backend.baseUrl() + "uploads/avatar/" + user.id);
            image.put("method", "GET");
            return new BackendServer.Reply(200, image);
        });
        backend.route("PUT", "/uploads/{kind}/{name}", call -> {
            uploads.put(call.pathParams.get(0) + "/" + call.pathParams.get(1), call.bytes);
            return new BackendServer.Reply(200, null);
        });
        // Corporate plan: bind an email, resend its mail, its detail (the profile's corporate part), leave.
        backend.route("POST", "/v1/corporate_email", call -> {
            BackendServer.User user = backend.caller(call);
            if (user == null) return unauthorized();
            String email = string(call.json(), "email");
            if (!email.contains("@")) return new BackendServer.Reply(400, Map.of("error_code", "E02"));
            Corporate corporate = new Corporate();
            corporate.email = email;
            corporates.put(user.id, corporate);
            return ok();
        });
        backend.route("POST", "/v1/recorporate_email", call -> {
            BackendServer.User user = backend.caller(call);
            if (user == null) return unauthorized();
            return corporates.containsKey(user.id) ? ok() : new BackendServer.Reply(404, BackendServer.error(404, "no corporate email"));
        });
        backend.route("GET", "/v1/users/corporate", call -> {
            BackendServer.User user = backend.caller(call);
            if (user == null) return unauthorized();
            return corporates.containsKey(user.id) ? new BackendServer.Reply(200, profile(user)) : new BackendServer.Reply(404, BackendServer.error(404, "not in a corporate plan"));
        });
        // A corporate member's allowance (the price detail's business plan): ten discounted rides a month.
        backend.route("GET", "/v2/corporates/plans", call -> {
            BackendServer.User user = backend.caller(call);
            if (user == null) return unauthorized();
            if (!corporates.containsKey(user.id)) return new BackendServer.Reply(404, BackendServer.error(404, "not in a corporate plan"));
            Map<String, Object> quota = new HashMap<>();
            quota.put("allowance_plan_id", "allowance-" + user.id);
            quota.put("times_limit_type", 1);
            quota.put("times_limit_value", 10);
            quota.put("trip_times_remaining_quota", 10);
            quota.put("discount_percentage", 20);
            return new BackendServer.Reply(200, quota);
        });
        backend.route("DELETE", "/v1/users/corporate", call -> {
            BackendServer.User user = backend.caller(call);
            if (user == null) return unauthorized();
            return corporates.remove(user.id) != null ? ok() : new BackendServer.Reply(404, BackendServer.error(404, "not in a corporate plan"));
        });
        // Partner-account association: a code sent to the phone, then bind with it.
        backend.route("POST", "/v1/users/associations/sms_code", call -> {
            BackendServer.User user = backend.caller(call);
            if (user == null) return unauthorized();
            associationCodes.put(user.id, String.format("%06d", new java.security.SecureRandom().nextInt(1000000)));
            return ok();
        });
        backend.route("POST", "/v1/users/associations/bind", call -> {
            BackendServer.User user = backend.caller(call);
            if (user == null) return unauthorized();
            JsonObject json = call.json();
            String code = associationCodes.get(user.id);
            if (code == null || !code.equals(string(json, "sms_code"))) return new BackendServer.Reply(400, Map.of("error_code", "A01"));
            associationCodes.remove(user.id);
            String partner = string(json, "user_id");
            associations.put(user.id, partner.isEmpty() ? UUID.randomUUID().toString() : partner);
            return ok();
        });
        backend.route("POST", "/v1/users/associations", call -> {
            BackendServer.User user = backend.caller(call);
            if (user == null) return unauthorized();
            String partner = associations.get(user.id);
            return partner == null ? new BackendServer.Reply(404, BackendServer.error(404, "no association"))
                    : new BackendServer.Reply(200, Map.of("user_id", partner));
        });
        // Driver-licence re-upload: forget the reviewed licence so it can be scanned again.
        backend.route("DELETE", "/v1/users/dl_license", call -> {
            BackendServer.User user = backend.caller(call);
            if (user == null) return unauthorized();
            dlStates.remove(user.id);
            dlScanRefs.remove(user.id);
            return ok();
        });
        // Identity scans: type 1 driver licence (front and back), type 2 ID card (front) and face.
        backend.route("POST", "/v1/scans", call -> {
            BackendServer.User user = backend.caller(call);
            if (user == null) return unauthorized();
            int type = call.json().has("type") ? call.json().get("type").getAsInt() : 0;
            if (type != 1 && type != 2) return new BackendServer.Reply(400, BackendServer.error(400, "unknown scan type"));
            Scan scan = new Scan(user.id, type);
            int sides = type == 1 ? 2 : 1;
            for (int i = 0; i < sides; i++) scan.scanUrls.add(backend.baseUrl() + "uploads/scan/" + scan.ref + "-" + i);
            // The face check takes two pictures: straight, then smiling.
            if (type == 2) for (int i = 0; i < 2; i++) scan.faceUrls.add(backend.baseUrl() + "uploads/face/" + scan.ref + "-" + i);
            scans.put(scan.ref, scan);
            Map<String, Object> info = new HashMap<>();
            info.put("scan_ref", scan.ref);
            info.put("need_face", type == 2);
            info.put("side_number", sides);
            info.put("scan_urls", scan.scanUrls);
            info.put("face_urls", scan.faceUrls);
            return new BackendServer.Reply(200, info);
        });
        backend.route("PATCH", "/v1/scans", call -> {
            BackendServer.User user = backend.caller(call);
            if (user == null) return unauthorized();
            Scan scan = scans.get(string(call.json(), "scan_ref"));
            if (scan == null || !scan.userId.equals(user.id)) return new BackendServer.Reply(404, BackendServer.error(404, "no such scan"));
            List<String> all = new ArrayList<>(scan.scanUrls);
            all.addAll(scan.faceUrls);
            for (String url : all) {
                if (!uploads.containsKey(url.substring(url.indexOf("uploads/") + 8))) {
                    return new BackendServer.Reply(400, BackendServer.error(400, "images missing"));
                }
            }
            scan.confirmed = true;
            (scan.type == 1 ? dlStates : idStates).put(user.id, 100);
            (scan.type == 1 ? dlScanRefs : idScanRefs).put(user.id, scan.ref);
            return ok();
        });
    }
}

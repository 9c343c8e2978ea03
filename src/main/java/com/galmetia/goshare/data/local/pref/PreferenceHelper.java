/*
 * Keeps the app's settings and session values in two SharedPreferences stores: a plain one named
 * goshare_pref and an encrypted one built by PreferenceMigration, which can be null. Tokens, the
 * device UUID, the user's names, the DL category and the corporate company go to the encrypted
 * store. Each of those has a setter that writes there, drops any plain copy and updates a public
 * cache field. Each also has a getter that first migrates a leftover plain copy and then fills an
 * empty cache from the encrypted store. Everything else reads or writes the plain store directly,
 * apart from public fields that live only in memory.
 */
package com.galmetia.goshare.data.local.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.auth0.android.jwt.Claim;
import com.auth0.android.jwt.DecodeException;
import com.auth0.android.jwt.JWT;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.util.AppUtils;

import app.model.CreditCard;
import app.model.ScooterPlan;
import app.model.TravelPassDetail;

import org.json.JSONObject;

import logging.Logger2;

/**
 * One instance owns both stores and its own cache fields. A setter on one instance does not touch
 * another instance's cache, so a second instance keeps returning its own cached value until that
 * cache is empty again.
 */
public final class PreferenceHelper {
    /**
     * Plain store opened with MODE_PRIVATE. It holds every key that is not routed to
     * encryptedPrefs, and any plain copies of the secure keys until they are migrated.
     */
    public final SharedPreferences prefs;
    /**
     * Null when PreferenceMigration.startEncryption failed. Every write to it is guarded by a null
     * check, and the secure getters then fall back to an empty string.
     */
    public final SharedPreferences encryptedPrefs;
    /**
     * The secure values use the same key name in both stores, which lets migratePreference move an
     * entry across without renaming it.
     */
    private static final String PREF_KEY_USER_STATUS = "pref_key_user_status";
    private static final String PREF_KEY_CORPORATE_VIP_SELECT = "pref_key_corporate_vip_select";
    private static final String PREF_KEY_CORPORATE_BASIC_SELECT = "pref_key_corporate_basic_select";
    private static final String PREF_KEY_CORPORATE_COMPANY = "pref_key_corporate_company";
    private static final String PREF_KEY_DL_CATEGORY = "pref_key_dl_category";
    private static final String PREF_KEY_REFRESH_TOKEN = "pref_key_refresh_token";
    private static final String PREF_KEY_ACCESS_TOKEN = "pref_key_access_token";
    private static final String PREF_KEY_EMAIL = "pref_key_email";
    private static final String PREF_KEY_USER_FIRSTNAME = "pref_key_user_firstname";
    private static final String PREF_KEY_USER_LASTNAME = "pref_key_user_lastname";
    private static final String PREF_KEY_AVATAR_DEFAULT_ID = "pref_key_avatar_default_id";
    private static final String PREF_KEY_PAYMENT_METHOD = "pref_key_payment_method";

    private static final String PREF_KEY_PAYMENT_STATE = "pref_key_payment_state";

    private static final String PREF_KEY_UUID = "pref_key_uuid";

    private static final String PREF_KEY_UPLOADED_FCM_TOKEN = "pref_key_uploaded_fcm_token";
    private static final String PREF_KEY_ACCESS_TOKEN_EXPIRED_TIME = "pref_key_access_token_expired_time";
    private static final String PREF_KEY_SCOOTER_LIST_EXPIRED_TIME = "pref_key_scooter_list_expired_time";
    private static final String PREF_KEY_CACHED_CREDIT_CARD = "pref_key_cached_credit_card";
    private static final String PREF_KEY_CREDITCARD_STATE = "pref_key_creditcard_state";
    private static final String PREF_KEY_EMAIL_STATE = "pref_key_email_state";
    private static final String PREF_KEY_NETVERIFY_DL_STATE = "pref_key_netverify_dl_state";
    private static final String PREF_KEY_NETVERIFY_ID_STATE = "pref_key_netverify_id_state";
    private static final String PREF_KEY_RENTAL_STATE = "pref_key_rental_state";
    private static final String PREF_KEY_POCKET_ASSOCIATED = "pref_key_pocket_associated";
    private static final String PREF_KEY_NETVERIFY_DL_SCAN_REFERENCE = "pref_key_netverify_dl_scan_reference";
    private static final String PREF_KEY_NETVERIFY_ID_SCAN_REFERENCE = "pref_key_netverify_id_scan_reference";

    private static final String PREF_KEY_PLANS = "pref_key_plans";

    /**
     * Role string that isIdVerifiedLightDuty looks for in the access token's authorities claim.
     */
    private static final String ID_VERIFIED_LIGHT_DUTY = "ROLE_IDVERIFIED_LIGHT_DUTY";

    /**
     * Holds JSON object text with string values, written by setScootersCursorMap and parsed back
     * by getScootersCursorMap.
     */
    private static final String PREF_KEY_SCOOTERS_CURSOR_MAP = "pref_key_scooters_cursor_map";
    private static final String PREF_KEY_LINEPAY_PROMOTION_ID = "pref_key_linepay_promotion_id";

    // In-memory caches of the values kept in the encrypted preferences
    public String refreshToken;
    public String uploadedFcmToken;
    public String accessToken;
    /**
     * Filled lazily by getUuid, which generates and stores a random value the first time none is
     * found.
     */
    public String uuid;
    public String dlCategory;
    public String firstName;
    public String lastName;
    public String corporate_company;

    /**
     * The fields from here to currentOrderId are never written to either store, so each new
     * instance starts from these defaults.
     */
    public boolean forceRecentRental = true;
    public boolean shouldNotFetchPocketInfo = false;
    public String pageSourceFromPush;
    public Long targetCheckOutLotId = 0L;
    public int searchDistance = 0;

    public TravelPassDetail travelPassDetail;

    public String currentOrderId;

    public PreferenceHelper(Context context) {
        // sharedPreferences is the same object as prefs; it is assigned here because it is a final
        // field declared further down.
        prefs = context.getSharedPreferences("goshare_pref", Context.MODE_PRIVATE);
        sharedPreferences = prefs;
        // May return null; the secure setters and getters check for that before touching
        // encryptedPrefs.
        encryptedPrefs = PreferenceMigration.startEncryption(context);

        // migrate the preference values if it exists in the default SharedPreferences
        if (prefs.contains(PREF_KEY_REFRESH_TOKEN)) {
            // Each key is checked with contains first, so a missing key is not copied into the
            // encrypted store as an empty string. With no encrypted store, migratePreference
            // returns at once and the plain copy stays where it is.
            PreferenceMigration.migratePreference(prefs, encryptedPrefs, PREF_KEY_REFRESH_TOKEN, prefs.getString(PREF_KEY_REFRESH_TOKEN, ""));
        }
        if (prefs.contains(PREF_KEY_ACCESS_TOKEN)) {
            PreferenceMigration.migratePreference(prefs, encryptedPrefs, PREF_KEY_ACCESS_TOKEN, prefs.getString(PREF_KEY_ACCESS_TOKEN, ""));
        }
        if (prefs.contains(PREF_KEY_UPLOADED_FCM_TOKEN)) {
            PreferenceMigration.migratePreference(prefs, encryptedPrefs, PREF_KEY_UPLOADED_FCM_TOKEN, prefs.getString(PREF_KEY_UPLOADED_FCM_TOKEN, ""));
        }
        if (prefs.contains(PREF_KEY_UUID)) {
            PreferenceMigration.migratePreference(prefs, encryptedPrefs, PREF_KEY_UUID, prefs.getString(PREF_KEY_UUID, ""));
        }
        if (prefs.contains(PREF_KEY_DL_CATEGORY)) {
            PreferenceMigration.migratePreference(prefs, encryptedPrefs, PREF_KEY_DL_CATEGORY, prefs.getString(PREF_KEY_DL_CATEGORY, ""));
        }
        if (prefs.contains(PREF_KEY_USER_FIRSTNAME)) {
            PreferenceMigration.migratePreference(prefs, encryptedPrefs, PREF_KEY_USER_FIRSTNAME, prefs.getString(PREF_KEY_USER_FIRSTNAME, ""));
        }
        if (prefs.contains(PREF_KEY_USER_LASTNAME)) {
            PreferenceMigration.migratePreference(prefs, encryptedPrefs, PREF_KEY_USER_LASTNAME, prefs.getString(PREF_KEY_USER_LASTNAME, ""));
        }

        if (prefs.contains(PREF_KEY_CORPORATE_COMPANY)) {
            PreferenceMigration.migratePreference(prefs, encryptedPrefs, PREF_KEY_CORPORATE_COMPANY, prefs.getString(PREF_KEY_CORPORATE_COMPANY, ""));
        }
    }

    public void setUserStatus(int userStatus) {
        prefs.edit().putInt(PREF_KEY_USER_STATUS, userStatus).apply();
    }

    /**
     * Returns 0 when nothing was stored; getReserveState returns this same value.
     */
    public int getUserStatus() {
        return prefs.getInt(PREF_KEY_USER_STATUS, 0);
    }

    public void setCorporateVipSelect(boolean select) {
        prefs.edit().putBoolean(PREF_KEY_CORPORATE_VIP_SELECT, select).apply();
    }

    public void setCorporateBasicSelect(boolean select) {
        prefs.edit().putBoolean(PREF_KEY_CORPORATE_BASIC_SELECT, select).apply();
    }

    /**
     * Secure setter order: write to the encrypted store, remove any plain copy so a later getter
     * does not migrate it back over the new value, then update the cache. With no encrypted store,
     * the value is held only in the field, and the plain copy is still removed.
     */
    public void setCorporateCompany(String corporate_company) {
        if (encryptedPrefs != null) encryptedPrefs.edit().putString(PREF_KEY_CORPORATE_COMPANY, corporate_company).apply();
        if (prefs.contains(PREF_KEY_CORPORATE_COMPANY)) {
            prefs.edit().remove(PREF_KEY_CORPORATE_COMPANY).apply();
        }
        this.corporate_company = corporate_company;
    }

    public void setNetverifyDlScanReference(String reference) {
        prefs.edit().putString(PREF_KEY_NETVERIFY_DL_SCAN_REFERENCE, reference).apply();
    }

    public void setNetverifyIdScanReference(String reference) {
        prefs.edit().putString(PREF_KEY_NETVERIFY_ID_SCAN_REFERENCE, reference).apply();
    }

    public void setDlCategory(String category) {
        if (encryptedPrefs != null) encryptedPrefs.edit().putString(PREF_KEY_DL_CATEGORY, category).apply();
        if (prefs.contains(PREF_KEY_DL_CATEGORY)) {
            prefs.edit().remove(PREF_KEY_DL_CATEGORY).apply();
        }
        this.dlCategory = category;
    }

    /**
     * The cache is trusted only when it is non-empty. A null or empty cache triggers a store read
     * on every call. The result is never null, because both the getString default and the no-store
     * fallback are "".
     */
    public String getDlCategory() {
        // migrate the preference values if it exists in the default SharedPreferences
        if (prefs.contains(PREF_KEY_DL_CATEGORY)) {
            PreferenceMigration.migratePreference(prefs, encryptedPrefs, PREF_KEY_DL_CATEGORY, prefs.getString(PREF_KEY_DL_CATEGORY, ""));
        }

        if (dlCategory == null || dlCategory.isEmpty()) {
            dlCategory = encryptedPrefs != null ? encryptedPrefs.getString(PREF_KEY_DL_CATEGORY, "") : "";
        }

        return dlCategory;
    }

    public void setRefreshToken(String refreshToken) {
        // Passing null removes the encrypted entry, since putString with null acts as remove, and
        // leaves the cache null. The next getRefreshToken then reads the store and returns "".
        if (encryptedPrefs != null) encryptedPrefs.edit().putString(PREF_KEY_REFRESH_TOKEN, refreshToken).apply();
        if (prefs.contains(PREF_KEY_REFRESH_TOKEN)) {
            prefs.edit().remove(PREF_KEY_REFRESH_TOKEN).apply();
        }
        this.refreshToken = refreshToken;
    }

    public String getRefreshToken() {
        // migrate the preference values if it exists in the default SharedPreferences
        if (prefs.contains(PREF_KEY_REFRESH_TOKEN)) {
            PreferenceMigration.migratePreference(prefs, encryptedPrefs, PREF_KEY_REFRESH_TOKEN, prefs.getString(PREF_KEY_REFRESH_TOKEN, ""));
        }

        if (refreshToken == null || refreshToken.isEmpty()) {
            refreshToken = encryptedPrefs != null ? encryptedPrefs.getString(PREF_KEY_REFRESH_TOKEN, "") : "";
        }

        return refreshToken;
    }

    public void setUploadedFcmToken(String token) {
        if (encryptedPrefs != null) encryptedPrefs.edit().putString(PREF_KEY_UPLOADED_FCM_TOKEN, token).apply();
        if (prefs.contains(PREF_KEY_UPLOADED_FCM_TOKEN)) {
            prefs.edit().remove(PREF_KEY_UPLOADED_FCM_TOKEN).apply();
        }
        this.uploadedFcmToken = token;
    }

    public String getUploadedFcmToken() {
        // migrate the preference values if it exists in the default SharedPreferences
        if (prefs.contains(PREF_KEY_UPLOADED_FCM_TOKEN)) {
            PreferenceMigration.migratePreference(prefs, encryptedPrefs, PREF_KEY_UPLOADED_FCM_TOKEN, prefs.getString(PREF_KEY_UPLOADED_FCM_TOKEN, ""));
        }

        if (uploadedFcmToken == null || uploadedFcmToken.isEmpty()) {
            uploadedFcmToken = encryptedPrefs != null ? encryptedPrefs.getString(PREF_KEY_UPLOADED_FCM_TOKEN, "") : "";
        }
        return uploadedFcmToken;
    }

    /**
     * getAuthorizationHeader and isIdVerifiedLightDuty see the new token on their next call,
     * because they read it through getAccessToken and the cache is set here.
     */
    public void setAccessToken(String token) {
        if (encryptedPrefs != null) encryptedPrefs.edit().putString(PREF_KEY_ACCESS_TOKEN, token).apply();
        if (prefs.contains(PREF_KEY_ACCESS_TOKEN)) {
            prefs.edit().remove(PREF_KEY_ACCESS_TOKEN).apply();
        }
        this.accessToken = token;
    }

    public String getAccessToken() {
        // migrate the preference values if it exists in the default SharedPreferences
        if (prefs.contains(PREF_KEY_ACCESS_TOKEN)) {
            PreferenceMigration.migratePreference(prefs, encryptedPrefs, PREF_KEY_ACCESS_TOKEN, prefs.getString(PREF_KEY_ACCESS_TOKEN, ""));
        }

        if (accessToken == null || accessToken.isEmpty()) {
            accessToken = encryptedPrefs != null ? encryptedPrefs.getString(PREF_KEY_ACCESS_TOKEN, "") : "";
        }
        return accessToken;
    }

    /**
     * getAccessToken is called twice; when the first call finds a non-empty token, the second is
     * served from the cache. For example, token "abc" gives "Bearer abc", while an empty token
     * switches to AppUtils.getBasicAuthHeader().
     */
    public String getAuthorizationHeader() {
        return (!getAccessToken().isEmpty()) ? "Bearer " + getAccessToken() : AppUtils.getBasicAuthHeader();
    }

    public void setAccessTokenExpiredTime(long time) {
        prefs.edit().putLong(PREF_KEY_ACCESS_TOKEN_EXPIRED_TIME, time).apply();
    }

    /**
     * The email stays in the plain store, unlike the first and last names, which go to the
     * encrypted one.
     */
    public void setEmail(String email) {
        prefs.edit().putString(PREF_KEY_EMAIL, email).apply();
    }

    public void setFirstName(String firstName) {
        if (encryptedPrefs != null) encryptedPrefs.edit().putString(PREF_KEY_USER_FIRSTNAME, firstName).apply();
        if (prefs.contains(PREF_KEY_USER_FIRSTNAME)) {
            prefs.edit().remove(PREF_KEY_USER_FIRSTNAME).apply();
        }
        this.firstName = firstName;
    }

    public String getFirstName() {
        // migrate the preference values if it exists in the default SharedPreferences
        if (prefs.contains(PREF_KEY_USER_FIRSTNAME)) {
            PreferenceMigration.migratePreference(prefs, encryptedPrefs, PREF_KEY_USER_FIRSTNAME, prefs.getString(PREF_KEY_USER_FIRSTNAME, ""));
        }

        if (firstName == null || firstName.isEmpty()) {
            firstName = encryptedPrefs != null ? encryptedPrefs.getString(PREF_KEY_USER_FIRSTNAME, "") : "";
        }

        return firstName;
    }

    public void setLastName(String lastName) {
        if (encryptedPrefs != null) encryptedPrefs.edit().putString(PREF_KEY_USER_LASTNAME, lastName).apply();
        if (prefs.contains(PREF_KEY_USER_LASTNAME)) {
            prefs.edit().remove(PREF_KEY_USER_LASTNAME).apply();
        }
        this.lastName = lastName;
    }

    public String getLastName() {
        // migrate the preference values if it exists in the default SharedPreferences
        if (prefs.contains(PREF_KEY_USER_LASTNAME)) {
            PreferenceMigration.migratePreference(prefs, encryptedPrefs, PREF_KEY_USER_LASTNAME, prefs.getString(PREF_KEY_USER_LASTNAME, ""));
        }

        if (lastName == null || lastName.isEmpty()) {
            lastName = encryptedPrefs != null ? encryptedPrefs.getString(PREF_KEY_USER_LASTNAME, "") : "";
        }

        return lastName;
    }

    public void setAvatarDefaultId(int avatarId) {
        prefs.edit().putInt(PREF_KEY_AVATAR_DEFAULT_ID, avatarId).apply();
    }

    public int getAvatarDefaultId() {
        return prefs.getInt(PREF_KEY_AVATAR_DEFAULT_ID, 0);
    }

    public String getCorporateCompany() {
        // migrate the preference values if it exists in the default SharedPreferences
        if (prefs.contains(PREF_KEY_CORPORATE_COMPANY)) {
            PreferenceMigration.migratePreference(prefs, encryptedPrefs, PREF_KEY_CORPORATE_COMPANY, prefs.getString(PREF_KEY_CORPORATE_COMPANY, ""));
        }

        if (corporate_company == null || corporate_company.isEmpty()) {
            corporate_company = encryptedPrefs != null ? encryptedPrefs.getString(PREF_KEY_CORPORATE_COMPANY, "") : "";
        }
        return corporate_company;
    }

    public void setPaymentMethod(int method){
        prefs.edit().putInt(PREF_KEY_PAYMENT_METHOD, method).apply();
    }

    public int getPaymentMethod(){
        return prefs.getInt(PREF_KEY_PAYMENT_METHOD, 0);
    }

    public void setPaymentState(int paymentStatus){
        prefs.edit().putInt(PREF_KEY_PAYMENT_STATE, paymentStatus).apply();
    }

    public int getPaymentState() {
        return prefs.getInt(PREF_KEY_PAYMENT_STATE, 0);
    }

    /**
     * A null card stores null, which SharedPreferences treats as removing the key.
     * getCachedCreditCard then sees its "" default.
     */
    public void setCachedCreditCard(CreditCard creditCard) {
        String json = null;
        if (creditCard != null) {
            Gson gson = new Gson();
            json = gson.toJson(creditCard);
        }
        prefs.edit().putString(PREF_KEY_CACHED_CREDIT_CARD, json).apply();
    }

    public CreditCard getCachedCreditCard() {
        Gson gson = new Gson();
        // Gson returns null for the empty default, so a missing card comes back as null rather
        // than causing an exception.
        return gson.fromJson(prefs.getString(PREF_KEY_CACHED_CREDIT_CARD, ""), CreditCard.class);
    }

    public void setPlans(List<ScooterPlan> plans) {
        String json = null;
        if (plans != null) {
            Gson gson = new Gson();
            json = gson.toJson(plans);
        }
        // As with the card, a null list removes the entry.
        prefs.edit().putString(PREF_KEY_PLANS, json).apply();
    }

    public List<ScooterPlan> getPlans() {
        Gson gson = new Gson();
        // The TypeToken keeps the element type, so the elements are ScooterPlan objects rather
        // than Gson's generic maps. An absent entry yields null, not an empty list.
        return gson.fromJson(prefs.getString(PREF_KEY_PLANS, ""), new TypeToken<List<ScooterPlan>>() {}.getType());
    }

    public void setCreditcardState(int state) {
        prefs.edit().putInt(PREF_KEY_CREDITCARD_STATE, state).apply();
    }

    public int getCreditcardState() {
        return prefs.getInt(PREF_KEY_CREDITCARD_STATE, 0);
    }

    public void setEmailState(int state) {
        prefs.edit().putInt(PREF_KEY_EMAIL_STATE, state).apply();
    }

    public int  getEmailState() {
        return prefs.getInt(PREF_KEY_EMAIL_STATE, 0);
    }

    public void setNetverifyDlState(int state) {
        prefs.edit().putInt(PREF_KEY_NETVERIFY_DL_STATE, state).apply();
    }

    public int  getNetverifyDlState() {
        return prefs.getInt(PREF_KEY_NETVERIFY_DL_STATE, 0);
    }

    public void setNetverifyIdState(int state) {
        prefs.edit().putInt(PREF_KEY_NETVERIFY_ID_STATE, state).apply();
    }

    public int getNetverifyIdState() {
        return prefs.getInt(PREF_KEY_NETVERIFY_ID_STATE, 0);
    }

    /**
     * Unlike the other secure getters, this one returns a non-empty id: if neither the cache nor
     * the encrypted store has one, a random UUID is generated, stored and cached, so later calls
     * on this instance return the same id. Without an encrypted store, the id lives only in this
     * instance's field, and a new instance generates another.
     */
    public String getUuid() {
        // migrate the preference values if it exists in the default SharedPreferences
        if (prefs.contains(PREF_KEY_UUID)) {
            PreferenceMigration.migratePreference(prefs, encryptedPrefs, PREF_KEY_UUID, prefs.getString(PREF_KEY_UUID, ""));
        }

        if (uuid == null || uuid.isEmpty()) {
            uuid = encryptedPrefs != null ? encryptedPrefs.getString(PREF_KEY_UUID, "") : "";
        }

        // uuid cannot be null here, since both branches above yield a string.
        if (uuid.isEmpty()) {
            final String newUuid = UUID.randomUUID().toString();
            if (encryptedPrefs != null) encryptedPrefs.edit().putString(PREF_KEY_UUID, newUuid).apply();
            // Any plain copy is removed so a later getter does not migrate it over the new id.
            if (prefs.contains(PREF_KEY_UUID)) {
                prefs.edit().remove(PREF_KEY_UUID).apply();
            }
            this.uuid = newUuid;
        }
        return uuid;
    }

    public void setScooterListExpiredTime(long time) {
        prefs.edit().putLong(PREF_KEY_SCOOTER_LIST_EXPIRED_TIME, time).apply();
    }

    public int getRentalState() {
        return prefs.getInt(PREF_KEY_RENTAL_STATE, 0);
    }

    /**
     * True only for the stored states 2, 3 and 5. The default 0 and every other value count as
     * inactive.
     */
    public boolean isRentalActive() {
        int state = getRentalState();
        return state == 2 ||
            state == 3 ||
            state == 5;
    }

    public boolean isPocketAssociated() {
        return prefs.getBoolean(PREF_KEY_POCKET_ASSOCIATED, false);
    }

    /**
     * Reads the roles from the access token itself rather than from a stored flag. The token is
     * parsed with the auth0 JWT class, the authorities claim is taken as a list of strings, and
     * the list is checked for ID_VERIFIED_LIGHT_DUTY. A token that cannot be decoded raises
     * DecodeException and yields false; this includes the "" returned when no token is stored,
     * which lacks the three dot-separated parts.
     */
    public boolean isIdVerifiedLightDuty() {
        try {
            JWT jwt = new JWT(getAccessToken());

            Claim authoritiesClaim = jwt.getClaim("authorities");

            final List<String> authorities = authoritiesClaim.asList(String.class);

            return authorities.contains(ID_VERIFIED_LIGHT_DUTY);
        } catch (DecodeException exception) {
            Logger2.log("Failed to decode jwt token with error: " + exception.getMessage());

            return false;
        }

    }

    public void setScootersCursorMap(Map<String, String> rebuiltMap) {
        // Stored as JSON object text; for example, a map with key a and value 1 becomes {"a":"1"}.
        JSONObject parser = new JSONObject(rebuiltMap);
        String jsonString = parser.toString();
        prefs.edit().putString(PREF_KEY_SCOOTERS_CURSOR_MAP, jsonString).apply();
    }

    /**
     * Looks only at pageSourceFromPush; the other in-memory fields do not affect the answer.
     */
    public boolean hasCachedValue() {
        return pageSourceFromPush != null;
    }

    public void setLinepayPromotionId(String id) {
        prefs.edit().putString(PREF_KEY_LINEPAY_PROMOTION_ID, id).apply();
    }

    /** The plain store under the name some callers use. */
    public final SharedPreferences sharedPreferences;

    /** Set at start, by the reserve button and by the rental card's switch (TopPanelView); never stored. */
    public boolean syncPending;
    // In-memory values the payment settings fill in (AuthService.saveSettings); never stored.
    public String cachedToken;
    /**
     * Separate from the stored PREF_KEY_ACCESS_TOKEN_EXPIRED_TIME entry: setAccessTokenExpiredTime
     * writes the store and never this field.
     */
    public long accessTokenExpiredTime;
    public int cachedState;

    /** The stored access token with its type, as the Authorization header carries it. */
    public String getAccessTokenWithType() {
        // Unlike getAuthorizationHeader, there is no fallback: with no stored token, this returns
        // "Bearer " followed by nothing.
        return "Bearer " + getAccessToken();
    }

    public void setPaymentRequestState(int state) {
        prefs.edit().putInt("pref_key_payment_request_state", state).apply();
    }

    public String getEmail() {
        return prefs.getString(PREF_KEY_EMAIL, "");
    }

    public boolean getSkipToMap() {
        return prefs.getBoolean("pref_key_skip_to_map", false);
    }

    public void setSkipToMap(boolean skip) {
        prefs.edit().putBoolean("pref_key_skip_to_map", skip).apply();
    }

    public String getNetverifyDlScanReference() {
        return prefs.getString(PREF_KEY_NETVERIFY_DL_SCAN_REFERENCE, "");
    }

    public String getNetverifyIdScanReference() {
        return prefs.getString(PREF_KEY_NETVERIFY_ID_SCAN_REFERENCE, "");
    }

    public long getNetverifyDlUploadTime() {
        return prefs.getLong("pref_key_netverify_dl_upload_time", 0L);
    }

    public void setNetverifyDlUploadTime(long time) {
        prefs.edit().putLong("pref_key_netverify_dl_upload_time", time).apply();
    }

    public long getNetverifyIdUploadTime() {
        return prefs.getLong("pref_key_netverify_id_upload_time", 0L);
    }

    public void setNetverifyIdUploadTime(long time) {
        prefs.edit().putLong("pref_key_netverify_id_upload_time", time).apply();
    }

    /** The signed-in user's id, as the login stored it (pref_key_user_id in the plain store). */
    public String getUserId() {
        return prefs.getString("pref_key_user_id", "");
    }

    /** When the driver's licence scan was uploaded; the profile sync resets state 100 after 30 minutes. */
    public void recordUploadDlTime(long time) {
        // Writes the same key as setNetverifyDlUploadTime, so either call changes what
        // getNetverifyDlUploadTime returns.
        prefs.edit().putLong("pref_key_netverify_dl_upload_time", time).apply();
    }

    /** When the ID-card scan was uploaded. */
    public void recordUploadIdTime(long time) {
        // Writes the same key as setNetverifyIdUploadTime, so either call changes what
        // getNetverifyIdUploadTime returns.
        prefs.edit().putLong("pref_key_netverify_id_upload_time", time).apply();
    }

    public void setUserId(String userId) {
        prefs.edit().putString("pref_key_user_id", userId).apply();
    }

    /**
     * Returns 0 until setScooterListExpiredTime has stored a time.
     */
    public long getScooterListExpiredTime() {
        return prefs.getLong(PREF_KEY_SCOOTER_LIST_EXPIRED_TIME, 0L);
    }

    /**
     * The "{}" default turns a missing entry into an empty map without an exception. Each key is
     * copied with getString, which on Android coerces non-string values to text. On a parse error,
     * the error is logged and the entries copied so far are returned.
     */
    public Map<String, String> getScootersCursorMap() {
        Map<String, String> map = new java.util.HashMap<>();
        try {
            JSONObject json = new JSONObject(prefs.getString(PREF_KEY_SCOOTERS_CURSOR_MAP, "{}"));
            for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.getString(key));
            }
        } catch (org.json.JSONException e) {
            Logger2.log("Failed to read the scooters cursor map: " + e.getMessage());
        }
        return map;
    }

    public boolean getEverGetFullScooterList() {
        return prefs.getBoolean("pref_key_ever_get_full_scooter_list", false);
    }

    public void setEverGetFullScooterList(boolean ever) {
        prefs.edit().putBoolean("pref_key_ever_get_full_scooter_list", ever).apply();
    }

    public boolean getTosAgree() {
        return prefs.getBoolean("pref_key_tos_agree", false);
    }

    public void setTosAgree(boolean agree) {
        prefs.edit().putBoolean("pref_key_tos_agree", agree).apply();
    }

    public boolean getTutorialDone() {
        return prefs.getBoolean("pref_key_tutorial_done", false);
    }

    public void setTutorialDone(boolean done) {
        prefs.edit().putBoolean("pref_key_tutorial_done", done).apply();
    }

    public boolean getStationMarkerVisible() {
        return prefs.getBoolean("pref_key_station_visible", false);
    }

    public void setStationMarkerVisible(boolean visible) {
        prefs.edit().putBoolean("pref_key_station_visible", visible).apply();
    }

    public String getEventAnimationId() {
        return prefs.getString("pref_key_event_anim_id", "");
    }

    public void setEventAnimationId(String id) {
        prefs.edit().putString("pref_key_event_anim_id", id).apply();
    }

    public long getEventAnimationExpiredTime() {
        return prefs.getLong("pref_key_event_anim_expired_time", 0L);
    }

    public void setEventAnimationExpiredTime(long time) {
        prefs.edit().putLong("pref_key_event_anim_expired_time", time).apply();
    }

    public boolean getCyneVikShowBx() {
        return prefs.getBoolean("pref_key_first_ride_show_bx", false);
    }

    public void setCyneVikShowBx(boolean show) {
        prefs.edit().putBoolean("pref_key_first_ride_show_bx", show).apply();
    }

    public boolean getCyneVikShowFx() {
        return prefs.getBoolean("pref_key_first_ride_show_fx", false);
    }

    public void setCyneVikShowFx(boolean show) {
        prefs.edit().putBoolean("pref_key_first_ride_show_fx", show).apply();
    }

    public boolean getCyneVikShowDx() {
        return prefs.getBoolean("pref_key_first_ride_show_dx", false);
    }

    public void setCyneVikShowDx(boolean show) {
        prefs.edit().putBoolean("pref_key_first_ride_show_dx", show).apply();
    }

    /**
     * pref_key_corporate_basic is a different key from PREF_KEY_CORPORATE_BASIC_SELECT, and the
     * two flags are read and set independently; the same holds for the VIP pair below.
     */
    public boolean getCorporateBasic() {
        return prefs.getBoolean("pref_key_corporate_basic", false);
    }

    public void setCorporateBasic(boolean basic) {
        prefs.edit().putBoolean("pref_key_corporate_basic", basic).apply();
    }

    public boolean getCorporateBasicSelect() {
        return prefs.getBoolean(PREF_KEY_CORPORATE_BASIC_SELECT, false);
    }

    public boolean getCorporateVip() {
        return prefs.getBoolean("pref_key_corporate_vip", false);
    }

    public void setCorporateVip(boolean vip) {
        prefs.edit().putBoolean("pref_key_corporate_vip", vip).apply();
    }

    public boolean getCorporateVipSelect() {
        return prefs.getBoolean(PREF_KEY_CORPORATE_VIP_SELECT, false);
    }

    public String getCorporateId() {
        return prefs.getString("pref_key_corporate_id", "");
    }

    public void setCorporateId(String id) {
        prefs.edit().putString("pref_key_corporate_id", id).apply();
    }

    /**
     * Defaults to true, unlike the other boolean flags here, so it reads true until
     * setShowServiceAreaTip stores false.
     */
    public boolean getShowServiceAreaTip() {
        return prefs.getBoolean("pref_key_show_service_area_tip", true);
    }

    public void setShowServiceAreaTip(boolean show) {
        prefs.edit().putBoolean("pref_key_show_service_area_tip", show).apply();
    }

    /**
     * Writes any caller-supplied key into the plain store; passing one of the named keys
     * overwrites that setting.
     */
    public void saveBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    // In-memory values of the home screen (MainEventObserver): the promotion entry's switch and
    // picture (from the payment settings), and the scooter of a ride in progress; never stored.
    public boolean promotionEnabled;
    public String promotionImageUrl;
    public String ridingScooterId;

    /** A ride is in progress when its scooter is known. */
    public boolean isRiding() {
        // Both null and "" count as not riding.
        return ridingScooterId != null && !ridingScooterId.isEmpty();
    }

    /** The reserve flow's name for the user status (3: verified, may rent), as fetchSession stores it. */
    public int getReserveState() {
        return getUserStatus();
    }

    public void setReserveTime(long time) {
        prefs.edit().putLong("pref_key_reserve_time", time).apply();
    }

    /**
     * MainEventHandler's name for the header its home-popup request sends
     * (PromotionApi.fetchProfile = getDyMessages, whose first argument is the Authorization header).
     */
    public String getReferralCode() {
        // Returns exactly getAuthorizationHeader(), so it yields the Bearer token or the basic
        // header, not a value stored under a referral key.
        return getAuthorizationHeader();
    }
}

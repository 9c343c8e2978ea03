/*
 * Holds the user's profile as read by Gson, nesting an Invoice and a CorporateAccount and carrying
 * name, contact, verification and scan data. Two public flags, enabled and updated, sit beside the
 * JSON fields and can be set directly by other code.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class UserProfile {
    @SerializedName("status")
    private String status;
    /**
     * Under Gson's default naming this would match a JSON key named enabled; if none is sent it
     * starts false.
     */
    public boolean enabled;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("email")
    private String email;
    /**
     * emailVerify and the verify results read false and 0 when their keys are absent, so a missing
     * result looks the same as a sent 0.
     */
    @SerializedName("email_verify")
    private boolean emailVerify;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("id_scan_ref")
    private String idScanRef;
    @SerializedName("dl_scan_ref")
    private String dlScanRef;
    @SerializedName("id_verify_result")
    private int idVerifyResult;
    @SerializedName("dl_verify_result")
    private int dlVerifyResult;
    @SerializedName("dl_category")
    private String dlCategory;
    /**
     * Stays a list of plain Objects, which Gson fills with its generic maps, lists and primitives
     * rather than typed models.
     */
    @SerializedName("memberships")
    private List<Object> memberships;
    /**
     * invoice and corporate are null when their keys are missing, so callers of getInvoice and
     * getCorporate must handle null.
     */
    @SerializedName("invoice")
    private Invoice invoice;
    @SerializedName("corporate")
    private CorporateAccount corporate;
    @SerializedName("ggr_user")
    private String ggrUser;

    public final CorporateAccount getCorporate() {
        return corporate;
    }

    public final String getDlCategory() {
        return dlCategory;
    }

    public final String getDlScanRef() {
        return dlScanRef;
    }

    public final int getDlVerifyResult() {
        return dlVerifyResult;
    }

    public final String getEmail() {
        return email;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final String getGgrUser() {
        return ggrUser;
    }

    public final String getIdScanRef() {
        return idScanRef;
    }

    public final int getIdVerifyResult() {
        return idVerifyResult;
    }

    public final Invoice getInvoice() {
        return invoice;
    }

    public final String getLastName() {
        return lastName;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final String getStatus() {
        return status;
    }

    public final boolean isEmailVerify() {
        return emailVerify;
    }

    /** Added for the auth part: set when the corporate check found a changed corporate. */
    public boolean updated;
}

/*
 * Wraps the affiliate codes of a merchant-reference JSON object as a list of strings, built by
 * valueOf and read through getAffiliateCodes.
 */
package tech.velreto.tpdirect.callback.dto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TPDMerchantReferenceInfoDto {
    private List<String> affiliateCodes;

    private TPDMerchantReferenceInfoDto(List<String> affiliateCodes) {
        this.affiliateCodes = affiliateCodes;
    }

    /**
     * A null object yields an empty list, but a non-null object lacking an "affiliate_codes" array
     * makes getJSONArray throw JSONException; codes keep the array's order.
     */
    public static TPDMerchantReferenceInfoDto valueOf(JSONObject jo) throws JSONException {
        List<String> list = new ArrayList<>();
        if (jo != null) {
            JSONArray jsonArray = jo.getJSONArray("affiliate_codes");
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(jsonArray.getString(i));
            }
        }
        return new TPDMerchantReferenceInfoDto(list);
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in later calls.
     */
    public List<String> getAffiliateCodes() {
        return affiliateCodes;
    }

    @Override
    public String toString() {
        return "TPDMerchantReferenceInfo{" +
                "affiliateCodes=" + affiliateCodes +
                '}';
    }
}

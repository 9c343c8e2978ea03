package tech.velreto.tpdirect.callback.dto;

import java.util.ArrayList;
import java.util.List;

import json.JsonArray;
import json.JsonParser;

public class TPDMerchantReferenceInfoDto {
    private List<String> affiliateCodes;

    private TPDMerchantReferenceInfoDto(List<String> affiliateCodes) {
        this.affiliateCodes = affiliateCodes;
    }

    /**
     * A null parser gives an empty list, never null. Otherwise every entry of "affiliate_codes" is
     * copied in array order, with duplicates kept.
     */
    public static TPDMerchantReferenceInfoDto valueOf(JsonParser jo) {
        List<String> list = new ArrayList<>();
        if (jo != null) {
            JsonArray jsonArray = jo.getJsonArray("affiliate_codes");
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(jsonArray.getString(i));
            }
        }
        return new TPDMerchantReferenceInfoDto(list);
    }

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

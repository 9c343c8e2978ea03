/*
 * Turns a card-information JSON object into a fixed set of fields: valueOf reads every key, hands
 * the values to the private constructor, and the getters return them as stored. Two keys are
 * mandatory and the rest fall back to defaults, so a partial object still yields an instance.
 */
package tech.velreto.tpdirect.callback.dto;

import org.json.JSONException;
import org.json.JSONObject;

public class TPDCardInfoDto {
    private String bincode;
    private String lastFour;
    private String issuer;
    private String issuerZhTw;
    private String bankId;
    private Integer cardType;
    private Integer funding;
    private String level;
    private String country;
    private String countryCode;

    /**
     * Takes cardType and funding as int, so the Integer fields are filled by autoboxing and are
     * never null for instances built here.
     */
    private TPDCardInfoDto(String bincode, String lastFour, String issuer, String issuerZhTw, String bankId, int cardType, int funding, String level, String country, String countryCode) {
        this.bincode = bincode;
        this.lastFour = lastFour;
        this.issuer = issuer;
        this.issuerZhTw = issuerZhTw;
        this.bankId = bankId;
        this.cardType = cardType;
        this.funding = funding;
        this.level = level;
        this.country = country;
        this.countryCode = countryCode;
    }

    /**
     * Throws JSONException when "bincode" or "lastfour" is missing, since getString requires them;
     * the other text fields use optString and become an empty string instead. For
     * {"bincode":"123456","lastfour":"9876"} the result has issuer "", level "", cardType -1 and
     * funding -1.
     */
    public static TPDCardInfoDto valueOf(JSONObject jo) throws JSONException {
        String bincode = jo.getString("bincode");
        String lastFour = jo.getString("lastfour");
        String issuer = jo.optString("issuer");
        String issuerZhTw = jo.optString("issuer_zh_tw");
        String bankId = jo.optString("bank_id");
        // The JSON key "type" feeds cardType, and optInt returns -1 when the key is absent or its
        // value is not numeric.
        int cardType = jo.optInt("type", -1);
        int funding = jo.optInt("funding", -1);
        String level = jo.optString("level");
        String country = jo.optString("country");
        String countryCode = jo.optString("countrycode");

        return new TPDCardInfoDto(bincode, lastFour, issuer, issuerZhTw, bankId, cardType, funding, level, country, countryCode);

    }

    public String getBankId() {
        return bankId;
    }

    public String getBincode() {
        return bincode;
    }

    public Integer getCardType() {
        return cardType;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Integer getFunding() {
        return funding;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getIssuerZhTw() {
        return issuerZhTw;
    }

    public String getLastFour() {
        return lastFour;
    }

    public String getLevel() {
        return level;
    }

    @Override
    public String toString() {
        return "TPDCardInfo{" +
                "bincode='" + bincode + '\'' +
                ", lastFour='" + lastFour + '\'' +
                ", issuer='" + issuer + '\'' +
                ", issuerZhTw='" + issuerZhTw + '\'' +
                ", bankId='" + bankId + '\'' +
                ", cardType=" + cardType +
                ", funding=" + funding +
                ", level='" + level + '\'' +
                ", country='" + country + '\'' +
                ", countryCode='" + countryCode + '\'' +
                '}';
    }
}

/*
 * Holds invoice preferences read by Gson: a type code and the ubn, moica, ubn_title and
 * cellphone_barcode strings, each with a getter.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class Invoice {
    /**
     * The type is the raw integer from the JSON; which strings apply to a type is not decided
     * here.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("ubn")
    private String ubn;
    @SerializedName("moica")
    private String moica;
    @SerializedName("ubn_title")
    private String ubnTitle;
    @SerializedName("cellphone_barcode")
    private String cellphoneBarcode;

    public final String getCellphoneBarcode() {
        return cellphoneBarcode;
    }

    public final String getMoica() {
        return moica;
    }

    public final int getType() {
        return type;
    }

    public final String getUbn() {
        return ubn;
    }

    public final String getUbnTitle() {
        return ubnTitle;
    }
}

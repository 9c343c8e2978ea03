/*
 * An immutable LINE Pay confirmation result. Instances come only from the static factory, and
 * every field is fixed when the object is built and only read afterwards.
 */
package tech.velreto.tpdirect.api;

/**
 * The gateway's answer to a LINE Pay confirmation (status 0 = paid).
 */
public class TPDLinePayResult {
    private final int status;
    private final String recTradeId;
    private final String bankTransactionId;
    private final String orderNumber;

    /**
     * Private so that generateTPDLinePayResult is the only way to build one. The values are stored
     * as given, with no null or range check.
     */
    private TPDLinePayResult(int status, String recTradeId, String bankTransactionId, String orderNumber) {
        this.status = status;
        this.recTradeId = recTradeId;
        this.bankTransactionId = bankTransactionId;
        this.orderNumber = orderNumber;
    }

    public static TPDLinePayResult generateTPDLinePayResult(int status, String recTradeId, String bankTransactionId, String orderNumber) {
        return new TPDLinePayResult(status, recTradeId, bankTransactionId, orderNumber);
    }

    public int getStatus() {
        return status;
    }

    public String getRecTradeId() {
        return recTradeId;
    }

    public String getBankTransactionId() {
        return bankTransactionId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}

/*
 * Pairs each result code with a message; four of the messages hold a %s placeholder that
 * getMsg(String) fills through String.format.
 */
package tech.velreto.tpdirect.constant;

public enum TPDResponseStatus {
    SUCCESS(0, "Success"),
    CERTIFICATE_POST_SERVER_FAILED(1001, "Certificate server connection exception (http status code: {%s})"),
    CERTIFICATE_POST_SERVER_LOCAL_EXCEPTION(1002, "Certificate local connection exception (exception message: {%s})"),
    CERTIFICATE_POST_SERVER_GET_WRONG_CONTENT(1003, "Certificate data error"),
    POST_SERVER_FAILED(1004, "Connection exception (http status code: {%s})"),
    POST_SERVER_LOCAL_EXCEPTION(1005, "Local connection exception (exception message: {%s})"),
    SERVER_GET_WRONG_CONTENT(1006, "Response data error"),

    UNKNOWN_ERROR(915, "Unknown error");
    private String msg;
    private Integer status;

    TPDResponseStatus(Integer status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * For example POST_SERVER_FAILED.getMsg("500") gives "Connection exception (http status code:
     * {500})" with the braces kept; a message without %s comes back unchanged because format
     * ignores the surplus argument.
     */
    public String getMsg(String msgArg) {
        return String.format(this.msg, msgArg);
    }
}

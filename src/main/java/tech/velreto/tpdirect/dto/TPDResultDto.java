/*
 * An immutable code-and-message pair, built directly or copied from a TPDResponseStatus.
 */
package tech.velreto.tpdirect.dto;

import tech.velreto.tpdirect.constant.TPDResponseStatus;

/**
 * A result code with its message; code 0 is success.
 */
public class TPDResultDto {
    private final Integer resultCode;
    private final String message;

    public TPDResultDto(Integer resultCode, String message) {
        this.resultCode = resultCode;
        this.message = message;
    }

    public static TPDResultDto valueOf(TPDResponseStatus status) {
        return new TPDResultDto(status.getStatus(), status.getMsg());
    }

    /**
     * A null code counts as failure. The null check comes first so that unboxing resultCode never
     * throws a NullPointerException.
     */
    public boolean isSuccess() {
        return resultCode != null && resultCode == 0;
    }

    public Integer getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}

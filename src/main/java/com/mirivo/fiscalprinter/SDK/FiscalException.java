package com.mirivo.fiscalprinter.SDK;

/**
 * Error reported by the fiscal device: critical status bits or a device error code.
 */
public class FiscalException extends Exception {
    private final int errorCode;

    public FiscalException(String message) {
        this(message, 0);
    }

    public FiscalException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * @return The device error code, 0 when the error came from status bits
     */
    public int getErrorCode() {
        return errorCode;
    }
}

package com.mirivo.fiscalprinter.SDK;

/**
 * Error code read back from a V1 fiscal printer (command 32), with the text in the language of the
 * country code (128: Bulgarian).
 */
public class FiscalExceptionV1 extends FiscalException {

    public FiscalExceptionV1(int errorCode, int countryCode) {
        super((countryCode == 128 ? "Грешка на фискалното устройство, код " : "Fiscal device error, code ") + errorCode, errorCode);
    }
}

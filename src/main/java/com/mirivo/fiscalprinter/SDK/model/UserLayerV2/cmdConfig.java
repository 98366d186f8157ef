package com.mirivo.fiscalprinter.SDK.model.UserLayerV2;

import com.mirivo.fiscalprinter.SDK.FiscalException;
import com.mirivo.fiscalprinter.SDK.FiscalResponse;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Configuration of the connected V2 device: the invoice number interval and the clock.
 */
public class cmdConfig extends MirivoFiscalDevice {

    /**
     * @return The first, the last and the next invoice number of the interval, in that order.
     */
    public ArrayList<String> GetInvoiceInterval() throws IOException, FiscalException {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().command66Variant0Version0("", "");
        }
        checkErrorCode(response);
        ArrayList<String> interval = new ArrayList<>(3);
        interval.add(response.get("valueStart"));
        interval.add(response.get("valueEnd"));
        interval.add(response.get("valueCurrent"));
        return interval;
    }

    /**
     * Sets a new invoice interval; the next invoice gets its first number.
     */
    public void SetInvoiceInterval(String first, String last) throws IOException, FiscalException {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().command66Variant0Version0(first, last);
        }
        checkErrorCode(response);
    }

    /**
     * Extends the current invoice interval to a new last number.
     */
    public void SetExInvoiceInterval(String last) throws IOException, FiscalException {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().command66Variant0Version0("", last);
        }
        checkErrorCode(response);
    }

    public static class DateTime extends cmdConfig {

        /**
         * @return Date and time of the device as DD-MM-YY hh:mm:ss
         */
        public String getDateTime() throws IOException, FiscalException {
            FiscalResponse response = new FiscalResponse(0);
            if (isConnectedDeviceV2()) {
                response = getConnectedModelV2().command62Variant0Version0();
            }
            checkErrorCode(response);
            return response.get("dateTime");
        }

        /**
         * @param date DD-MM-YY
         * @param time hh:mm:ss
         */
        public void setDateTime(String date, String time) throws IOException, FiscalException, ParseException {
            FiscalResponse response = new FiscalResponse(0);
            // validates the format before sending
            new SimpleDateFormat("dd-MM-yy HH:mm:ss").parse(date + " " + time);
            if (isConnectedDeviceV2()) {
                response = getConnectedModelV2().command61Variant0Version0(date, time);
            }
            checkErrorCode(response);
        }
    }
}

/*
 * Sends report commands to a V2 device: X and Z daily reports, FM reports by date or by Z range,
 * operator reports and PLU reports. Each method sends at most one command through
 * getConnectedModelV2(), only when isConnectedDeviceV2() is true. It then passes the response to
 * checkErrorCode, using the default FiscalResponse(0) when nothing was sent. The two daily reports
 * also copy per-letter totals and storno amounts into a caller-supplied ReportSummary and return
 * the report number.
 */
package com.mirivo.fiscalprinter.SDK.model.UserLayerV2;

import com.mirivo.fiscalprinter.SDK.FiscalException;
import com.mirivo.fiscalprinter.SDK.FiscalResponse;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;

import java.io.IOException;

public class cmdReport extends MirivoFiscalDevice {

    /**
     * currentReport must be non-null. Its sixteen fields are overwritten from totA..totH and
     * storA..storH, and nRep is returned. Without a V2 device these reads run against the default
     * response.
     */
    public int PrintXreport(ReportSummary currentReport) throws IOException, FiscalException {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().command69Variant0Version0("X");
        }
        checkErrorCode(response);

        currentReport.totalA = response.getDouble("totA");
        currentReport.totalB = response.getDouble("totB");
        currentReport.totalC = response.getDouble("totC");
        currentReport.totalD = response.getDouble("totD");
        currentReport.totalE = response.getDouble("totE");
        currentReport.totalF = response.getDouble("totF");
        currentReport.totalG = response.getDouble("totG");
        currentReport.totalH = response.getDouble("totH");

        currentReport.stornoA = response.getDouble("storA");
        currentReport.stornoB = response.getDouble("storB");
        currentReport.stornoC = response.getDouble("storC");
        currentReport.stornoD = response.getDouble("storD");
        currentReport.stornoE = response.getDouble("storE");
        currentReport.stornoF = response.getDouble("storF");
        currentReport.stornoG = response.getDouble("storG");
        currentReport.stornoH = response.getDouble("storH");

        return response.getInt("nRep");

    }

    /**
     * Same as PrintXreport except that it sends "Z" instead of "X".
     */
    public int PrintZreport(ReportSummary currentReport) throws IOException, FiscalException {

        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().command69Variant0Version0("Z");
        }
        checkErrorCode(response);
        currentReport.totalA = response.getDouble("totA");
        currentReport.totalB = response.getDouble("totB");
        currentReport.totalC = response.getDouble("totC");
        currentReport.totalD = response.getDouble("totD");
        currentReport.totalE = response.getDouble("totE");
        currentReport.totalF = response.getDouble("totF");
        currentReport.totalG = response.getDouble("totG");
        currentReport.totalH = response.getDouble("totH");

        currentReport.stornoA = response.getDouble("storA");
        currentReport.stornoB = response.getDouble("storB");
        currentReport.stornoC = response.getDouble("storC");
        currentReport.stornoD = response.getDouble("storD");
        currentReport.stornoE = response.getDouble("storE");
        currentReport.stornoF = response.getDouble("storF");
        currentReport.stornoG = response.getDouble("storG");
        currentReport.stornoH = response.getDouble("storH");

        return response.getInt("nRep");
    }

    public void ReportFMByDates(boolean fullReport, String FromDate, String ToDate) throws IOException, FiscalException {

        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // fullReport goes as "1" for true and "0" for false; the two dates are passed through
            // unchanged.
            response = getConnectedModelV2().command94Variant0Version0(fullReport ? "1" : "0", FromDate, ToDate);
        }
        checkErrorCode(response);
    }

    public void ReportFMByZReports(boolean fullReport, String FromZ, String ToZ) throws IOException, FiscalException {

        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().command95Variant0Version0(fullReport ? "1" : "0", FromZ, ToZ);
        }
        checkErrorCode(response);
    }

    public void ReportOperators(String operatorNum, String operatorPass, boolean resetAfterReport) throws IOException, FiscalException {

        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // The reset flag is sent as "1" or "0" after the operator number and password.
            response = getConnectedModelV2().command105Variant0Version0(operatorNum, operatorPass, resetAfterReport ? "1" : "0");
        }
        checkErrorCode(response);
    }

    public void ReportPLU(String NumZ, String PLU, int Mode) throws IOException, FiscalException {

        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // Mode goes first, ahead of NumZ and PLU, so the field order differs from the
            // parameter order; Mode 2 is sent as "2".
            response = getConnectedModelV2().command111Variant0Version0(String.valueOf(Mode), NumZ, PLU);
        }
        checkErrorCode(response);
    }

    public static class ReportSummary {

        /**
         * The fields are boxed Double, so each stays null until a daily report fills it.
         */
        public Double totalA, totalB, totalC, totalD, totalE, totalF, totalG, totalH;
        public Double stornoA, stornoB, stornoC, stornoD, stornoE, stornoF, stornoG, stornoH;
    }
}

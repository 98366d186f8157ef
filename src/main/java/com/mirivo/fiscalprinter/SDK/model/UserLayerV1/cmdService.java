/*
 * Exposes general device settings, identity reads and VAT rate handling on top of
 * MirivoFiscalDevice, sending each request to whichever device reports connected. Every device
 * call tests isConnectedECR first and isConnectedPrinter second, so when both hold, reading
 * methods keep the printer's reply and named fields are then read from the FiscalResponse. Three
 * methods throw UnsupportedOperationException on the ECR path before the printer is tried. The
 * nested VAT class uses the same routing and keeps a local copy of eight rates, their enabled
 * flags, multiplier, decimals, currency name and mask, which readVatRates fills and saveVatRates
 * partly sends back.
 */
package com.mirivo.fiscalprinter.SDK.model.UserLayerV1;

import com.mirivo.fiscalprinter.SDK.FiscalException;
import com.mirivo.fiscalprinter.SDK.FiscalResponse;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;

import java.io.IOException;
import java.util.ArrayList;

public class cmdService extends MirivoFiscalDevice {

    // -------------------------------------Общи настройки---------------------------------
    public void setErrorMessageInResponse(boolean value) throws Exception {
        FiscalResponse fiscalResponse = new FiscalResponse(0);
        String state = (value) ? "1" : "0";

        if (isConnectedECR()) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
        if (isConnectedPrinter()) {
            getConnectedPrinterV1().command43Variant1Version0("d",state);
        }
        checkErrorCode();
    }

    /**
     * Reads key "d" back via command 43 variant 2 and returns true only when ItemValue is exactly
     * "1", so "0" or "01" give false. With no printer connected, the FiscalResponse(0) created on
     * entry is the one read.
     */
    public boolean isErrorMessageInResponse() throws Exception {
        FiscalResponse fiscalResponse = new FiscalResponse(0);
        boolean result = false;

        if (isConnectedECR()) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
        if (isConnectedPrinter()) {
            fiscalResponse = getConnectedPrinterV1().command43Variant2Version0("d");
        }
        checkErrorCode();
        result = fiscalResponse.get("ItemValue").equals("1") ? true : false;

        return result;
    }

    /**
     * Command 32 gets "CLEAR" when clearFlag is true and an empty string otherwise. The returned
     * list holds four entries, a summary followed by Command, ErrCode and DateTime as received;
     * e.g. Command "48", ErrCode "0" and DateTime T give "Cmd:48-0  T" first. No checkErrorCode
     * call is made, so the fields come straight from the reply.
     */
    public ArrayList<String> getLastErrorMessage(boolean clearFlag) throws Exception {
        ArrayList<String> result = new ArrayList<String>();
        FiscalResponse fiscalResponse = new FiscalResponse(0);
        if (isConnectedECR()) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
        if (isConnectedPrinter()) {
            fiscalResponse = getConnectedPrinterV1().command32Variant0Version0(((clearFlag) ? "CLEAR" : ""));
        }
        result.add("Cmd:" + fiscalResponse.get("Command") + "-" + fiscalResponse.get("ErrCode") + "  " + fiscalResponse.get("DateTime"));
        result.add(fiscalResponse.get("Command"));
        result.add(fiscalResponse.get("ErrCode"));
        result.add(fiscalResponse.get("DateTime"));
        return result;
    }

    /**
     * Unlike the reading methods, both branches can run, so with an ECR and a printer connected
     * each receives command 71.
     */
    public void PrintDiagnosticInfo() throws Exception {
        FiscalResponse fiscalResponse = new FiscalResponse(0);
        if (isConnectedECR()) {
            getConnectedECRV1().command71Variant0Version0();
        }
        if (isConnectedPrinter()) {
            getConnectedPrinterV1().command71Variant0Version0();
        }
        checkErrorCode();
    }

    /**
     * commandId is parsed with Integer.valueOf, so text such as "4A" throws NumberFormatException
     * before anything is sent, while "48" becomes 48. Returns "" when neither device is connected
     * and the printer's answer when both are.
     */
    public String customCommand(String commandId, String data) throws Exception {
        String result = "";
        if (isConnectedECR()) {
            result = getConnectedECRV1().customCommand(Integer.valueOf(commandId), data);
        }

        if (isConnectedPrinter()) {
            result = getConnectedPrinterV1().customCommand(Integer.valueOf(commandId), data);
        }
        checkErrorCode();
        return result;
    }

    /**
     * Sends command 90 with an empty argument and returns its FM field; GetDeviceSerialNumber
     * sends the same command and reads Ser instead, so each getter sends the command again.
     */
    public String GetFiscalMemoryNumber() throws Exception {
        FiscalResponse fiscalResponse = new FiscalResponse(0);
        if (isConnectedECR()) {
            fiscalResponse = getConnectedECRV1().command90Variant0Version0("");
        }

        if (isConnectedPrinter()) {
            fiscalResponse = getConnectedPrinterV1().command90Variant0Version0("");
        }
        checkErrorCode();
        return fiscalResponse.get("FM");
        
    }

    public String GetDeviceSerialNumber() throws Exception {
        FiscalResponse fiscalResponse = new FiscalResponse(0);
        if (isConnectedECR()) {
            fiscalResponse = getConnectedECRV1().command90Variant0Version0("");
        }

        if (isConnectedPrinter()) {
            fiscalResponse = getConnectedPrinterV1().command90Variant0Version0("");
        }
        checkErrorCode();
        return fiscalResponse.get("Ser");
        
    }
    
    /**
     * As a subclass it uses the same connection checks and device getters as cmdService; its
     * setters only change this local cache, and nothing reaches the device until saveVatRates
     * runs.
     */
    public static class VAT extends cmdService {
        // -------------------------------------ДДС---------------------------------
        private String TaxA = "";
        private String TaxB = "";
        private String TaxC = "";
        private String TaxD = "";
        private String TaxE = "";
        private String TaxF = "";
        private String TaxG = "";
        private String TaxH = "";
        /**
         * Set by the setters or by setVatEnabled when readVatRates runs; initVatEnabled leaves
         * them as they are.
         */
        private boolean enableTaxA = false;
        private boolean enableTaxB = false;
        private boolean enableTaxC = false;
        private boolean enableTaxD = false;
        private boolean enableTaxE = false;
        private boolean enableTaxF = false;
        private boolean enableTaxG = false;
        private boolean enableTaxH = false;
        /**
         * multiplier starts as an empty string while decimals, currencyName and enabledMask start
         * null; saveVatRates sends all four from these fields, so set them or call readVatRates
         * first.
         */
        private String multiplier = "";
        private String decimals;
        private String currencyName;
        private String enabledMask;

        public VAT() {
        }

        public String getTaxA() {
            return TaxA;
        }

        public void setTaxA(String taxA) {
            this.TaxA = taxA;
        }

        public String getTaxB() {
            return TaxB;
        }

        public void setTaxB(String taxB) {
            this.TaxB = taxB;
        }

        public String getTaxC() {
            return TaxC;
        }

        public void setTaxC(String taxC) {
            this.TaxC = taxC;
        }

        public String getTaxD() {
            return TaxD;
        }

        public void setTaxD(String taxD) {
            this.TaxD = taxD;
        }

        public String getTaxE() {
            return TaxE;
        }

        public void setTaxE(String taxE) {
            this.TaxE = taxE;
        }

        public String getTaxF() {
            return TaxF;
        }

        public void setTaxF(String taxF) {
            this.TaxF = taxF;
        }

        public String getTaxG() {
            return TaxG;
        }

        public void setTaxG(String taxG) {
            this.TaxG = taxG;
        }

        public String getTaxH() {
            return TaxH;
        }

        public void setTaxH(String taxH) {
            this.TaxH = taxH;
        }

        public boolean isEnableTaxA() {
            return enableTaxA;
        }

        public void setEnableTaxA(boolean enableTaxA) {
            this.enableTaxA = enableTaxA;
        }

        public boolean isEnableTaxB() {
            return enableTaxB;
        }

        public void setEnableTaxB(boolean enableTaxB) {
            this.enableTaxB = enableTaxB;
        }

        public boolean isEnableTaxC() {
            return enableTaxC;
        }

        public void setEnableTaxC(boolean enableTaxC) {
            this.enableTaxC = enableTaxC;
        }

        public boolean isEnableTaxD() {
            return enableTaxD;
        }

        public void setEnableTaxD(boolean enableTaxD) {
            this.enableTaxD = enableTaxD;
        }

        public boolean isEnableTaxE() {
            return enableTaxE;
        }

        public void setEnableTaxE(boolean enableTaxE) {
            this.enableTaxE = enableTaxE;
        }

        public boolean isEnableTaxF() {
            return enableTaxF;
        }

        public void setEnableTaxF(boolean enableTaxF) {
            this.enableTaxF = enableTaxF;
        }

        public boolean isEnableTaxG() {
            return enableTaxG;
        }

        public void setEnableTaxG(boolean enableTaxG) {
            this.enableTaxG = enableTaxG;
        }

        public boolean isEnableTaxH() {
            return enableTaxH;
        }

        public void setEnableTaxH(boolean enableTaxH) {
            this.enableTaxH = enableTaxH;
        }

        public String getMultiplier() {
            return multiplier;
        }

        public void setMultiplier(String multiplier) {
            this.multiplier = multiplier;
        }

        public String getDecimals() {
            return decimals;
        }

        public void setDecimals(String decimals) {
            this.decimals = decimals;
        }

        public String getCurrencyName() {
            return currencyName;
        }

        public void setCurrencyName(String currencyName) {
            this.currencyName = currencyName;
        }

        public String getEnabledMask() {
            return enabledMask;
        }

        public void setEnabledMask(String enabledMask) {
            this.enabledMask = enabledMask;
        }

        /**
         * The eight rates come from the parameters, which shadow the TaxA to TaxH fields, so the
         * cached rates are neither sent nor updated; only multiplier, decimals, currencyName and
         * enabledMask come from the fields. Both an ECR and a printer receive command 83 variant 0
         * when both are connected.
         */
        public void saveVatRates(String TaxA, String TaxB, String TaxC, String TaxD, String TaxE, String TaxF, String TaxG, String TaxH) throws Exception {
            FiscalResponse fiscalResponse = new FiscalResponse(0);
            if (isConnectedECR()) {
                getConnectedECRV1().command83Variant0Version0(multiplier, decimals, currencyName, enabledMask, TaxA, TaxB, TaxC, TaxD, TaxE, TaxF, TaxG, TaxH);
            }
            if (isConnectedPrinter()) {
                getConnectedPrinterV1().command83Variant0Version0(multiplier, decimals, currencyName, enabledMask, TaxA, TaxB, TaxC, TaxD, TaxE, TaxF, TaxG, TaxH);

            }
            checkErrorCode();

        }

        /**
         * Overwrites every cached value from command 83 variant 1 once checkErrorCode has run,
         * then updates the enabled flags from EnabledT through setVatEnabled.
         */
        public void readVatRates() throws Exception {
            FiscalResponse fiscalResponse = new FiscalResponse(0);
            if (isConnectedECR()) {
                fiscalResponse = getConnectedECRV1().command83Variant1Version0();
            }
            if (isConnectedPrinter()) {
                fiscalResponse = getConnectedPrinterV1().command83Variant1Version0();
            }
            checkErrorCode();
            TaxA = fiscalResponse.get("TaxA");
            TaxB = fiscalResponse.get("TaxB");
            TaxC = fiscalResponse.get("TaxC");
            TaxD = fiscalResponse.get("TaxD");
            TaxE = fiscalResponse.get("TaxE");
            TaxF = fiscalResponse.get("TaxF");
            TaxG = fiscalResponse.get("TaxG");
            TaxH = fiscalResponse.get("TaxH");
            multiplier = fiscalResponse.get("Multiplier");
            decimals = fiscalResponse.get("Decimals");
            currencyName = fiscalResponse.get("Currency_name");
            enabledMask = fiscalResponse.get("EnabledT");

            setVatEnabled(enabledMask);

        }

        /**
         * Applies the mask only when it is exactly eight characters of 0 or 1, position 0 mapping
         * to A through position 7 to H; e.g. "11000001" enables A, B and H and disables the rest.
         * Any other string, such as "1100" or "11000002", leaves all eight flags unchanged.
         */
        private void setVatEnabled(String enabledVatMask) throws IOException, FiscalException {
            String mask = "^[0-1]{8}$";
            if (enabledVatMask.matches(mask)) {

                enableTaxA = ((enabledVatMask.charAt(0) == '1') ? true : false);
                enableTaxB = ((enabledVatMask.charAt(1) == '1') ? true : false);
                enableTaxC = ((enabledVatMask.charAt(2) == '1') ? true : false);
                enableTaxD = ((enabledVatMask.charAt(3) == '1') ? true : false);
                enableTaxE = ((enabledVatMask.charAt(4) == '1') ? true : false);
                enableTaxF = ((enabledVatMask.charAt(5) == '1') ? true : false);
                enableTaxG = ((enabledVatMask.charAt(6) == '1') ? true : false);
                enableTaxH = ((enabledVatMask.charAt(7) == '1') ? true : false);

            }

        }

        /**
         * Refreshes only enabledMask from command 83 variant 1; unlike readVatRates it leaves the
         * rates, multiplier, decimals, currency name and the enabled flags untouched.
         */
        public void initVatEnabled() throws Exception {
            FiscalResponse fiscalResponse = new FiscalResponse(0);
            if (isConnectedECR()) {
                fiscalResponse = getConnectedECRV1().command83Variant1Version0();
            }
            if (isConnectedPrinter()) {
                fiscalResponse = getConnectedPrinterV1().command83Variant1Version0();
            }
            checkErrorCode();

            enabledMask = fiscalResponse.get("EnabledT");

        }

    }
}

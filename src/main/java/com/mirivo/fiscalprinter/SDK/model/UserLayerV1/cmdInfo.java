/*
 * Reads status, totals, operator and department data from a fiscal device and wraps the replies in
 * strings, byte arrays or the nested model classes. Most queries follow one pattern: start from an
 * empty FiscalResponse(0), send the command through the ECR link if isConnectedECR is true, then
 * through the printer link if isConnectedPrinter is true, call checkErrorCode, and copy named
 * reply fields out by string key. Because the printer branch runs second, its reply replaces the
 * ECR reply when both report connected. No state is kept between calls, since each query builds a
 * fresh response and result object.
 */
package com.mirivo.fiscalprinter.SDK.model.UserLayerV1;

import com.mirivo.fiscalprinter.SDK.AbstractTransportProtocol;
import com.mirivo.fiscalprinter.SDK.FiscalResponse;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;

/**
 * Declares no fields of its own, so every query reads connection state only through the inherited
 * isConnectedECR, isConnectedPrinter, getConnectedECRV1, getConnectedPrinterV1 and checkErrorCode.
 */
public class cmdInfo extends MirivoFiscalDevice {

    /**
     * Holds per-operator totals in fields with package access, so code in this package can read
     * them directly as well as through the getters. Counts are int and Total is a primitive
     * double, while Discount, Surcharge and Void are boxed Double and may hold null.
     */
    public static class OperatorInfoModel {

        int index;
        String operatorName;
        int Receipts;
        double Total;
        int nDiscount;
        Double Discount;
        int nSurcharge;
        Double Surcharge;
        int nVoid;
        Double Void;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        /**
         * Takes values in the order the fields are declared: index and name, then receipt count
         * and total, then a count-and-amount pair each for discounts, surcharges and voids.
         */
        public OperatorInfoModel(int index, String operatorName, int Receipts, double Total, int nDiscount, Double Discount, int nSurcharge, Double Surcharge, int nVoid, Double Void) {
            this.index = index;
            this.operatorName = operatorName;
            this.Receipts = Receipts;
            this.Total = Total;
            this.nDiscount = nDiscount;
            this.Discount = Discount;
            this.nSurcharge = nSurcharge;
            this.Surcharge = Surcharge;
            this.nVoid = nVoid;
            this.Void = Void;
        }

        public int getReceipts() {
            return Receipts;
        }

        public void setReceipts(int Receipts) {
            this.Receipts = Receipts;
        }

        public double getTotal() {
            return Total;
        }

        public void setTotal(double Total) {
            this.Total = Total;
        }

        public int getnDiscount() {
            return nDiscount;
        }

        public void setnDiscount(int nDiscount) {
            this.nDiscount = nDiscount;
        }

        public Double getDiscount() {
            return Discount;
        }

        public void setDiscount(Double Discount) {
            this.Discount = Discount;
        }

        public int getnSurcharge() {
            return nSurcharge;
        }

        public void setnSurcharge(int nSurcharge) {
            this.nSurcharge = nSurcharge;
        }

        public Double getSurcharge() {
            return Surcharge;
        }

        public void setSurcharge(Double Surcharge) {
            this.Surcharge = Surcharge;
        }

        public int getnVoid() {
            return nVoid;
        }

        public void setnVoid(int nVoid) {
            this.nVoid = nVoid;
        }

        public Double getVoid() {
            return Void;
        }

        public void setVoid(Double Void) {
            this.Void = Void;
        }

    }

    /**
     * Keeps every department figure as the String it was given, with no parsing. The no-argument
     * constructor leaves all seven fields null, while GetDepartmentData fills them with empty
     * strings when the reply's exit code is not P.
     */
    public static class DepartmentData {

        private String TaxGr;
        private String RecSales;
        private String RecSum;
        private String TotSales;
        private String TotSum;
        private String Line1;
        private String Line2;

        public DepartmentData(String TaxGr, String RecSales, String RecSum, String TotSales, String TotSum, String Line1, String Line2) {
            this.TaxGr = TaxGr;
            this.RecSales = RecSales;
            this.RecSum = RecSum;
            this.TotSales = TotSales;
            this.TotSum = TotSum;
            this.Line1 = Line1;
            this.Line2 = Line2;
        }

        public DepartmentData() {

        }

        public String getTaxGr() {
            return TaxGr;
        }

        public void setTaxGr(String TaxGr) {
            this.TaxGr = TaxGr;
        }

        public String getRecSales() {
            return RecSales;
        }

        public void setRecSales(String RecSales) {
            this.RecSales = RecSales;
        }

        public String getRecSum() {
            return RecSum;
        }

        public void setRecSum(String RecSum) {
            this.RecSum = RecSum;
        }

        public String getTotSales() {
            return TotSales;
        }

        public void setTotSales(String TotSales) {
            this.TotSales = TotSales;
        }

        public String getTotSum() {
            return TotSum;
        }

        public void setTotSum(String TotSum) {
            this.TotSum = TotSum;
        }

        public String getLine1() {
            return Line1;
        }

        public void setLine1(String Line1) {
            this.Line1 = Line1;
        }

        public String getLine2() {
            return Line2;
        }

        public void setLine2(String Line2) {
            this.Line2 = Line2;
        }

    }

    /**
     * One model shared by all the daily queries. Only the field group that matches the kind of
     * query is filled, and the rest stay null. type is 0, which equals DAY_INFO_payments, unless a
     * constructor or setType changes it.
     */
    public static class DailyInfoModel {

        /**
         * Values for type. The default int value 0 coincides with DAY_INFO_payments, so a model
         * built without an explicit type reports payments.
         */
        public static final int DAY_INFO_payments = 0;
        public static final int DAY_INFO_sells = 1;
        public static final int DAY_INFO_discounts_surcharges = 2;
        public static final int DAY_INFO_corrections_annulled = 3;
        public static final int DAY_INFO_cash_in_out = 4;
        private int type;

        /**
         * Payment figures: four named kinds plus eleven numbered slots. Only the two payment
         * constructors or the setters fill them.
         */
        private String Cash;
        private String Credit;
        private String Debit;
        private String Cheque;
        private String Pay1;
        private String Pay2;
        private String Pay3;
        private String Pay4;
        private String Pay5;
        private String Pay6;
        private String Pay7;
        private String Pay8;
        private String Pay9;
        private String Pay10;
        private String Pay11;

        /**
         * Correction and annulled counts and sums, filled by the typed constructor when type is
         * DAY_INFO_corrections_annulled.
         */
        private String numberOfCorrections;
        private String sumOfCorrections;
        private String numberOfAnnulled;
        private String sumOfAnnulled;

        /**
         * Surcharge and discount counts and sums for DAY_INFO_discounts_surcharges, followed by
         * the client count and sales sum used with DAY_INFO_sells.
         */
        private String numberOfSurcharges;
        private String sumOfSurcharges;
        private String numberOfDiscounts;
        private String sumOfDiscounts;
        private String numberOfClients;
        private String sumOfSells;

        /**
         * Plain cash in and cash out counts and sums. These are the only cash fields that
         * GetDailyCashCashInOut fills.
         */
        private String numberOfCashIn;
        private String sumOfCashIn;
        private String numberOfCashOut;
        private String sumOfCashOut;

        /**
         * Second set of cash in and out figures with an F suffix. Only the eight-argument
         * constructor or their setters fill them.
         */
        private String numberOfCashInF;
        private String sumOfCashInF;
        private String numberOfCashOutF;
        private String sumOfCashOutF;

        private String Closure;
        private String Receipt;

        /**
         * Fills only the four named payment kinds. Pay1 to Pay11 stay null and type stays 0, which
         * is DAY_INFO_payments.
         */
        public DailyInfoModel(String Cash, String Credit, String Debit, String Cheque) {
            this.Cash = Cash;
            this.Credit = Credit;
            this.Debit = Debit;
            this.Cheque = Cheque;

        }

        /**
         * Same as the four-value form, plus the eleven numbered payment slots taken in order pay1
         * to pay11. type stays DAY_INFO_payments.
         */
        public DailyInfoModel(String cash, String credit, String debit, String cheque, String pay1, String pay2, String pay3, String pay4, String pay5, String pay6, String pay7, String pay8, String pay9, String pay10, String pay11) {
            this.Cash = cash;
            this.Credit = credit;
            this.Debit = debit;
            this.Cheque = cheque;

            this.Pay1 = pay1;
            this.Pay2 = pay2;
            this.Pay3 = pay3;
            this.Pay4 = pay4;
            this.Pay5 = pay5;
            this.Pay6 = pay6;
            this.Pay7 = pay7;
            this.Pay8 = pay8;
            this.Pay9 = pay9;
            this.Pay10 = pay10;
            this.Pay11 = pay11;

        }

        public String getCash() {
            return Cash;
        }

        public void setCash(String Cash) {
            this.Cash = Cash;
        }

        public String getCredit() {
            return Credit;
        }

        public void setCredit(String Credit) {
            this.Credit = Credit;
        }

        public String getDebit() {
            return Debit;
        }

        public void setDebit(String Debit) {
            this.Debit = Debit;
        }

        public String getCheque() {
            return Cheque;
        }

        public void setCheque(String Cheque) {
            this.Cheque = Cheque;
        }

        public String getPay7() {
            return Pay7;
        }

        public void setPay7(String Pay7) {
            this.Pay7 = Pay7;
        }

        public String getPay8() {
            return Pay8;
        }

        public void setPay8(String Pay8) {
            this.Pay8 = Pay8;
        }

        public String getPay9() {
            return Pay9;
        }

        public void setPay9(String Pay9) {
            this.Pay9 = Pay9;
        }

        public String getPay10() {
            return Pay10;
        }

        public void setPay10(String Pay10) {
            this.Pay10 = Pay10;
        }

        public String getPay11() {
            return Pay11;
        }

        public void setPay11(String Pay11) {
            this.Pay11 = Pay11;
        }

        /**
         * Sets type to DAY_INFO_sells and stores the client count and the sales sum. The payment,
         * cash and correction fields stay null.
         */
        public DailyInfoModel(String numberOfClients, String sumOfSells) {
            this.type = DAY_INFO_sells;
            this.numberOfClients = numberOfClients;
            this.sumOfSells = sumOfSells;
        }

        /**
         * Reuses one set of four parameters for two field groups, chosen by type. For
         * DAY_INFO_corrections_annulled they land in the fields of the same names. For
         * DAY_INFO_discounts_surcharges the first pair goes to surcharges and the second to
         * discounts. For example, (2, "3", "1.50", "2", "0.80") gives numberOfSurcharges "3",
         * sumOfSurcharges "1.50", numberOfDiscounts "2" and sumOfDiscounts "0.80". Any other type
         * is stored, but none of the four strings are kept.
         */
        public DailyInfoModel(int type, String numberOfCorrections, String sumOfCorrections, String numberOfAnnulled, String sumOfAnnulled) {

            this.type = type;
            switch (type) {

                case DAY_INFO_corrections_annulled:
                    this.numberOfCorrections = numberOfCorrections;
                    this.sumOfCorrections = sumOfCorrections;
                    this.numberOfAnnulled = numberOfAnnulled;
                    this.sumOfAnnulled = sumOfAnnulled;
                    break;
                case DAY_INFO_discounts_surcharges:
                    this.numberOfSurcharges = numberOfCorrections;
                    this.sumOfSurcharges = sumOfCorrections;
                    this.numberOfDiscounts = numberOfAnnulled;
                    this.sumOfDiscounts = sumOfAnnulled;
                    break;
            }

        }

        /**
         * Takes the plain cash in and out pairs first, then the F-suffixed pairs, and marks the
         * model DAY_INFO_cash_in_out.
         */
        public DailyInfoModel(String numberOfCashIn, String sumOfCashIn, String numberOfCashOut, String sumOfCashOut, String numberOfCashInF, String sumOfCashInF, String numberOfCashOutF, String sumOfCashOutF) {
            this.numberOfCashIn = numberOfCashIn;
            this.sumOfCashIn = sumOfCashIn;
            this.numberOfCashOut = numberOfCashOut;
            this.sumOfCashOut = sumOfCashOut;

            this.numberOfCashInF = numberOfCashInF;
            this.sumOfCashInF = sumOfCashInF;
            this.numberOfCashOutF = numberOfCashOutF;
            this.sumOfCashOutF = sumOfCashOutF;

            this.type = DAY_INFO_cash_in_out;
        }

        /**
         * Leaves every figure null and type 0. The query methods below start from this form and
         * fill fields through setters.
         */
        public DailyInfoModel() {
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPay1() {
            return Pay1;
        }

        public void setPay1(String Pay1) {
            this.Pay1 = Pay1;
        }

        public String getPay2() {
            return Pay2;
        }

        public void setPay2(String Pay2) {
            this.Pay2 = Pay2;
        }

        public String getPay3() {
            return Pay3;
        }

        public void setPay3(String Pay3) {
            this.Pay3 = Pay3;
        }

        public String getPay4() {
            return Pay4;
        }

        public void setPay4(String Pay4) {
            this.Pay4 = Pay4;
        }

        public String getPay5() {
            return Pay5;
        }

        public void setPay5(String Pay5) {
            this.Pay5 = Pay5;
        }

        public String getPay6() {
            return Pay6;
        }

        public void setPay6(String Pay6) {
            this.Pay6 = Pay6;
        }

        public String getNumberOfCashInF() {
            return numberOfCashInF;
        }

        public void setNumberOfCashInF(String numberOfCashInF) {
            this.numberOfCashInF = numberOfCashInF;
        }

        public String getSumOfCashInF() {
            return sumOfCashInF;
        }

        public void setSumOfCashInF(String sumOfCashInF) {
            this.sumOfCashInF = sumOfCashInF;
        }

        public String getNumberOfCashOutF() {
            return numberOfCashOutF;
        }

        public void setNumberOfCashOutF(String numberOfCashOutF) {
            this.numberOfCashOutF = numberOfCashOutF;
        }

        public String getSumOfCashOutF() {
            return sumOfCashOutF;
        }

        public void setSumOfCashOutF(String sumOfCashOutF) {
            this.sumOfCashOutF = sumOfCashOutF;
        }

        public String getNumberOfClients() {
            return numberOfClients;
        }

        public void setNumberOfClients(String numberOfClients) {
            this.numberOfClients = numberOfClients;
        }

        public String getSumOfSells() {
            return sumOfSells;
        }

        public void setSumOfSells(String sumOfSells) {
            this.sumOfSells = sumOfSells;
        }

        public String getNumberOfSurcharges() {
            return numberOfSurcharges;
        }

        public void setNumberOfSurcharges(String numberOfSurcharges) {
            this.numberOfSurcharges = numberOfSurcharges;
        }

        public String getSumOfSurcharges() {
            return sumOfSurcharges;
        }

        public void setSumOfSurcharges(String sumOfSurcharges) {
            this.sumOfSurcharges = sumOfSurcharges;
        }

        public String getNumberOfDiscounts() {
            return numberOfDiscounts;
        }

        public void setNumberOfDiscounts(String numberOfDiscounts) {
            this.numberOfDiscounts = numberOfDiscounts;
        }

        public String getSumOfDiscounts() {
            return sumOfDiscounts;
        }

        public void setSumOfDiscounts(String sumOfDiscounts) {
            this.sumOfDiscounts = sumOfDiscounts;
        }

        public String getNumberOfCorrections() {
            return numberOfCorrections;
        }

        public void setNumberOfCorrections(String numberOfCorrections) {
            this.numberOfCorrections = numberOfCorrections;
        }

        public String getSumOfCorrections() {
            return sumOfCorrections;
        }

        public void setSumOfCorrections(String sumOfCorrections) {
            this.sumOfCorrections = sumOfCorrections;
        }

        public String getNumberOfAnnulled() {
            return numberOfAnnulled;
        }

        public void setNumberOfAnnulled(String numberOfAnnulled) {
            this.numberOfAnnulled = numberOfAnnulled;
        }

        public String getSumOfAnnulled() {
            return sumOfAnnulled;
        }

        public void setSumOfAnnulled(String sumOfAnnulled) {
            this.sumOfAnnulled = sumOfAnnulled;
        }

        public String getNumberOfCashIn() {
            return numberOfCashIn;
        }

        public void setNumberOfCashIn(String numberOfCashIn) {
            this.numberOfCashIn = numberOfCashIn;
        }

        public String getSumOfCashIn() {
            return sumOfCashIn;
        }

        public void setSumOfCashIn(String sumOfCashIn) {
            this.sumOfCashIn = sumOfCashIn;
        }

        public String getNumberOfCashOut() {
            return numberOfCashOut;
        }

        public void setNumberOfCashOut(String numberOfCashOut) {
            this.numberOfCashOut = numberOfCashOut;
        }

        public String getSumOfCashOut() {
            return sumOfCashOut;
        }

        public void setSumOfCashOut(String sumOfCashOut) {
            this.sumOfCashOut = sumOfCashOut;
        }

    }

    public void GetModeConnectionWithPC() throws Exception {

        checkErrorCode();
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int GetRemainingZReportEntries() throws Exception {

        checkErrorCode();
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Sends command 74 with the caller's protocol string unchanged and returns status fields S0 to
     * S5 as raw bytes.
     */
    public byte[] GetStatus(String Protocoll) throws Exception {
        // If neither connection is active, the later reads use this freshly built
        // FiscalResponse(0).
        FiscalResponse response = (new FiscalResponse(0));
        if (isConnectedECR()) {
            response = getConnectedECRV1().command74Variant0Version0(Protocoll);
        }
        // Runs after the ECR branch, so when both links report connected the printer's reply is
        // the one used.
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command74Variant0Version0(Protocoll);
        }

        checkErrorCode();
        // Joins the six status fields in order S0 to S5 with no separator before the byte
        // conversion.
        String result = response.getString("S0") + response.getString("S1") + response.getString("S2") + response.getString("S3") + response.getString("S4") + response.getString("S5");
        // The buffer holds one byte per character of the joined string, so six one-character
        // fields give a six-byte array. toAnsi fills it from index 0, with 1251 passed as its last
        // argument.
        byte[] byteArray = new byte[result.length()];
        AbstractTransportProtocol.toAnsi(result, byteArray, 0, 1251);
        return byteArray;
    }

    /**
     * Sends command 64 and returns the ClosureDate field of the reply.
     */
    public String GetLastFiscalRecordDate() throws Exception {
        FiscalResponse response = (new FiscalResponse(0));
        if (isConnectedECR()) {
            // The two links get different arguments for the same command: "0" for the ECR here,
            // "*0" for the printer below.
            response = getConnectedECRV1().command64Variant0Version0("0");
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command64Variant0Version0("*0");
        }

        checkErrorCode();

        return response.get("ClosureDate");

    }

    public String GetTaxNumber() throws Exception {

        FiscalResponse response = (new FiscalResponse(0));
        if (isConnectedECR()) {
            response = getConnectedECRV1().command99Variant0Version0();
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command99Variant0Version0();
        }

        checkErrorCode();

        // Concatenates Name and Text with no separator, so a Name of "AB" and a Text of "123" give
        // "AB123".
        return response.get("Name") + response.get("Text");

    }

    public String GetDeviceSerialNumber() throws Exception {
        FiscalResponse response = (new FiscalResponse(0));
        if (isConnectedECR()) {
            // Sends command 90 with an empty argument. Only the Ser field of the reply is
            // returned.
            response = getConnectedECRV1().command90Variant0Version0("");
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command90Variant0Version0("");
        }

        checkErrorCode();

        return response.get("Ser");
    }

    /**
     * Returns ErrCode from printer command 32. Unlike most queries here, it reads the field
     * without calling checkErrorCode first.
     */
    public int GetErrorCode(boolean erase) throws Exception {

        FiscalResponse response = (new FiscalResponse(0));
        if (isConnectedECR()) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
        if (isConnectedPrinter()) {
            // erase true sends the argument "CLEAR"; false sends an empty argument.
            response = getConnectedPrinterV1().command32Variant0Version0(erase ? "CLEAR" : "");
        }

        return response.getInt("ErrCode");

    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing cmdInfo object; in this
     * class only GetCurrentReceipt creates one. Tax amounts stay strings, the two flags are boxed
     * Booleans, InvNmb is an int, and no getters are declared.
     */
    public class CurrentReceiptInfo {

        private String TaxA;
        private String TaxB;
        private String TaxC;
        private String TaxD;
        private String TaxE;
        private String TaxF;
        private String TaxG;
        private String TaxH;
        Boolean Inv;
        Boolean CanVd;
        int InvNmb;

        public CurrentReceiptInfo(String TaxA, String TaxB, String TaxC, String TaxD, String TaxE, String TaxF, String TaxG, String TaxH, Boolean Inv, Boolean CanVd, int InvNmb) {
            this.TaxA = TaxA;
            this.TaxB = TaxB;
            this.TaxC = TaxC;
            this.TaxD = TaxD;
            this.TaxE = TaxE;
            this.TaxF = TaxF;
            this.TaxG = TaxG;
            this.TaxH = TaxH;
            this.Inv = Inv;
            this.CanVd = CanVd;
            this.InvNmb = InvNmb;
        }
    }

    /**
     * Sends command 103 and copies the eight tax fields, two flags and the invoice number into a
     * CurrentReceiptInfo.
     */
    public CurrentReceiptInfo GetCurrentReceipt() throws Exception {

        FiscalResponse response = (new FiscalResponse(0));
        if (isConnectedECR()) {
            response = getConnectedECRV1().command103Variant0Version0();
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command103Variant0Version0();
        }

        checkErrorCode();

        // Inv and CanVd become true only when the reply field is exactly "1". Any other text, or
        // null, gives false, because equals is called on the literal. The invoice number is read
        // from key InvNum into field InvNmb.
        CurrentReceiptInfo currentReceiptInfo = new CurrentReceiptInfo(response.get("TaxA"), response.get("TaxB"), response.get("TaxC"), response.get("TaxD"), response.get("TaxE"), response.get("TaxF"), response.get("TaxG"), response.get("TaxH"), "1".equals(response.get("Inv")) ? true : false, "1".equals(response.get("CanVd")) ? true : false, response.getInt("InvNum"));

        return currentReceiptInfo;
    }

    public DailyInfoModel GetDailyPayments() throws Exception {

        FiscalResponse response = (new FiscalResponse(0));
        // Built with the no-argument constructor, so type stays 0 (DAY_INFO_payments). Only the
        // four named payment kinds are filled from command 110, and Pay1 to Pay11 stay null.
        DailyInfoModel dailyInfoModel = new DailyInfoModel();
        if (isConnectedECR()) {
            response = getConnectedECRV1().command110Variant0Version0();
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command110Variant0Version0();
        }
        dailyInfoModel.setCash(response.get("Cash"));
        dailyInfoModel.setCredit(response.get("Credit"));
        dailyInfoModel.setDebit(response.get("Debit"));
        dailyInfoModel.setCheque(response.get("Cheque"));
        // Runs after the fields are copied, so if checkErrorCode throws, the partly filled model
        // is never returned.
        checkErrorCode();

        return dailyInfoModel;
    }

    /**
     * Fetches the count and the sum in two rounds, each followed by checkErrorCode, so the sum
     * request is sent only once the first round has passed that check.
     */
    public DailyInfoModel GetDailyNumAndSumsOfSells() throws Exception {
        DailyInfoModel dailyInfoModel = new DailyInfoModel();
        FiscalResponse response = (new FiscalResponse(0));
        if (isConnectedECR()) {
            // On the ECR both rounds send the same command 65 variant 1. The first round reads
            // qKLN as the client count and the second reads sPROD as the sales sum.
            response = getConnectedECRV1().command65Variant1Version0();
            dailyInfoModel.setNumberOfClients(response.get("qKLN"));
        }
        if (isConnectedPrinter()) {
            // On the printer, command 37 variant 0 supplies FiscRec as the client count, and
            // variant 1 in the second round supplies Total as the sales sum.
            response = getConnectedPrinterV1().command37Variant0Version0("");
            dailyInfoModel.setNumberOfClients(response.get("FiscRec"));
        }

        checkErrorCode();

        if (isConnectedECR()) {
            response = getConnectedECRV1().command65Variant1Version0();
            dailyInfoModel.setSumOfSells(response.get("sPROD"));
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command37Variant1Version0("");
            dailyInfoModel.setSumOfSells(response.get("Total"));
        }

        checkErrorCode();
        return dailyInfoModel;
    }

    public DailyInfoModel GetDailyNumAndSumsOfDiscountsSurcharges() throws Exception {
        DailyInfoModel dailyInfoModel = new DailyInfoModel();
        FiscalResponse response = (new FiscalResponse(0));
        if (isConnectedECR()) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
        if (isConnectedPrinter()) {
            // Command 37 variant 2 carries both discount and surcharge figures in one reply.
            response = getConnectedPrinterV1().command37Variant2Version0("");
        }

        // DiscountN and DiscountS map to the discount fields, and MarkUpN and MarkUpS to the
        // surcharge fields.
        dailyInfoModel.setNumberOfDiscounts(response.get("DiscountN"));
        dailyInfoModel.setSumOfDiscounts(response.get("DiscountS"));

        dailyInfoModel.setNumberOfSurcharges(response.get("MarkUpN"));
        dailyInfoModel.setSumOfSurcharges(response.get("MarkUpS"));

        return dailyInfoModel;
    }

    public DailyInfoModel GetDailyNumAndSumsOfVoided() throws Exception {
        DailyInfoModel dailyInfoModel = new DailyInfoModel();
        FiscalResponse response = (new FiscalResponse(0));
        if (isConnectedECR()) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
        if (isConnectedPrinter()) {
            // Sends the same printer command as GetDailyNumAndSumsOfDiscountsSurcharges but reads
            // other keys from its reply.
            response = getConnectedPrinterV1().command37Variant2Version0("");
        }

        // VoidN and VoidS go into the correction fields, and CancelN and CancelS into the annulled
        // fields.
        dailyInfoModel.setNumberOfCorrections(response.get("VoidN"));
        dailyInfoModel.setSumOfCorrections(response.get("VoidS"));

        dailyInfoModel.setNumberOfAnnulled(response.get("CancelN"));
        dailyInfoModel.setSumOfAnnulled(response.get("CancelS"));

        return dailyInfoModel;
    }

    public DailyInfoModel GetDailyCashCashInOut() throws Exception {
        DailyInfoModel dailyInfoModel = new DailyInfoModel();
        FiscalResponse response = (new FiscalResponse(0));
        if (isConnectedECR()) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
        if (isConnectedPrinter()) {
            // Command 37 variant 3 supplies the plain cash in and out counts and sums. The
            // F-suffixed fields of the model are not filled here and stay null.
            response = getConnectedPrinterV1().command37Variant3Version0("");
        }

        dailyInfoModel.setNumberOfCashIn(response.get("CashInN"));
        dailyInfoModel.setSumOfCashIn(response.get("CashInS"));

        dailyInfoModel.setNumberOfCashOut(response.get("CashOutN"));
        dailyInfoModel.setSumOfCashOut(response.get("CashOutS"));

        return dailyInfoModel;
    }

    public OperatorInfoModel GetOperatorInfo(int operatorNumber) throws Exception {
        FiscalResponse response = (new FiscalResponse(0));
        if (isConnectedECR()) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
        if (isConnectedPrinter()) {
            throw new UnsupportedOperationException("Not supported yet.");

        }

        checkErrorCode();
        OperatorInfoModel operatorInfo = new OperatorInfoModel(operatorNumber, GetOperName((operatorNumber - 1)), response.getInt("receipts"), response.getDouble("total"), response.getInt("nDiscount"), response.getDouble("discount"), response.getInt("nSurcharge"), response.getDouble("surcharge"), response.getInt("nVoid"), response.getDouble("void"));

        return operatorInfo;

    }

    /**
     * Sends command 112 with the operator number as decimal text, for example 4 as "4", and
     * returns the Name field.
     */
    public String GetOperName(int operatorNumber) throws Exception {
        FiscalResponse response = (new FiscalResponse(0));
        if (isConnectedECR()) {
            response = getConnectedECRV1().command112Variant0Version0(String.valueOf(operatorNumber));
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command112Variant0Version0(String.valueOf(operatorNumber));
        }

        checkErrorCode();

        return response.getString("Name");
    }

    /**
     * Issues the same command 112 as GetOperName but returns the Password field, so reading both
     * name and password sends the command twice.
     */
    public String GetOperPasw(int operatorNumber) throws Exception {
        FiscalResponse response = (new FiscalResponse(0));
        if (isConnectedECR()) {
            response = getConnectedECRV1().command112Variant0Version0(String.valueOf(operatorNumber));
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command112Variant0Version0(String.valueOf(operatorNumber));
        }

        checkErrorCode();

        return response.getString("Password");
    }

    /**
     * Sends command 88 with the department number as decimal text.
     */
    public DepartmentData GetDepartmentData(int departmentNumber) throws Exception {

        FiscalResponse response = (new FiscalResponse(0));
        if (isConnectedECR()) {
            response = getConnectedECRV1().command88Variant0Version0(String.valueOf(departmentNumber));
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command88Variant0Version0(String.valueOf(departmentNumber));
        }

        checkErrorCode();

        // Fields are copied only when ExitCode is exactly "P". Any other code gives a
        // DepartmentData whose seven fields are all empty strings rather than null, so a non-P
        // reply for department 5 yields TaxGr "" and TotSum "".
        if (response.get("ExitCode").equals("P")) {
            return new DepartmentData(response.get("TaxGr"), response.get("RecSales"), response.get("RecSum"), response.get("TotSales"), response.get("TotSum"), response.get("Line1"), response.get("Line2"));
        } else {
            return new DepartmentData("", "", "", "", "", "", "");
        }

    }

    public String GetAPN(int index) throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");

    }

    public String GetAPNUser(int index) throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");

    }

    public String GetAPNPass(int index) throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");

    }

    public void GetSimPin() throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");

    }

    public void GetSimICCID() throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");

    }

    public void GetSimIMSI() throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");

    }

    public void GetSimTelNumber() throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");

    }

    public String GetLanMAC() throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");

    }

    public Boolean GetDHCPenable() throws Exception {
        FiscalResponse response = (new FiscalResponse(0));
        if (isConnectedECR()) {
            throw new UnsupportedOperationException("Not supported yet.");

        }
        throw new UnsupportedOperationException("Not supported yet.");
    }

}

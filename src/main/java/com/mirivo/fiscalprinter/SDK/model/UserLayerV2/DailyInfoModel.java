/*
 * Carries one group of daily totals from a fiscal device, every value kept as a string, with the
 * group fixed at construction in the final type field. Each constructor sets type and fills only
 * its group's fields: two strings give NumberAandSumOfSells, seven give Payments, eight give
 * CashInAndCashOut, and a type plus four values give DiscountsAndSurcharges or
 * CorrectionsAndAnnulled. Fields outside the chosen group stay null until a setter fills them.
 * Setters never touch type, so getType tells a caller which getters the constructor filled.
 */
package com.mirivo.fiscalprinter.SDK.model.UserLayerV2;

public class DailyInfoModel {

    /**
     * Group tags for the constructors; PaymentsStorno is only set by passing it to the four-value
     * constructor, which then fills no fields.
     */
    @SuppressWarnings("EnumValueNeverUsed")
    public enum DayInfoType {

        Payments,
        PaymentsStorno,
        NumberAandSumOfSells,
        DiscountsAndSurcharges,
        CorrectionsAndAnnulled,
        CashInAndCashOut
    }
    /**
     * Assigned exactly once by every constructor and never changed afterwards.
     */
    private final DayInfoType type;
    private String numberOfCorrections;
    private String sumOfCorrections;
    private String numberOfAnnulled;
    private String sumOfAnnulled;
    private String numberOfSurcharges;
    private String sumOfSurcharges;
    private String numberOfDiscounts;
    private String sumOfDiscounts;
    private String numberOfClients;
    private String sumOfSells;
    /**
     * Pay1 to Pay6 and ForeignPay are filled together only by the seven-argument constructor, in
     * parameter order.
     */
    private String Pay1;
    private String Pay2;
    private String Pay3;
    private String Pay4;
    private String Pay5;
    private String Pay6;
    private String ForeignPay;
    /**
     * These eight fields are filled together by the eight-argument constructor; each F field is
     * its own value, not derived from the plain one.
     */
    private String numberOfCashIn;
    private String sumOfCashIn;
    private String numberOfCashOut;
    private String sumOfCashOut;
    private String numberOfCashInF;
    private String sumOfCashInF;
    private String numberOfCashOutF;
    private String sumOfCashOutF;

    /**
     * Getters return the stored string as is, or null for any field neither the constructor nor a
     * setter filled; e.g. getPay1 on a CashInAndCashOut model gives null.
     */
    public String getPay1() {
        return Pay1;
    }

    /**
     * Setters accept any value for any field regardless of type, so a model can end up carrying
     * data outside its group.
     */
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

    public String getForeignPay() {
        return ForeignPay;
    }

    public void setForeignPay(String ForeignPay) {
        this.ForeignPay = ForeignPay;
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

    /**
     * Number of clients and sum of sells. The type is set to NumberAandSumOfSells.
     */
    public DailyInfoModel(String numberOfClients, String sumOfSells) {
        type = DayInfoType.NumberAandSumOfSells;
        // Only these two fields are set; the payment, discount, correction and cash fields stay
        // null.
        this.numberOfClients = numberOfClients;
        this.sumOfSells = sumOfSells;
    }

    /**
     * Stores the six payment values and ForeignPay in order and tags the model Payments; the count
     * and sum fields stay null.
     */
    public DailyInfoModel(String pay1, String pay2, String pay3, String pay4, String pay5, String pay6, String ForeignPay) {
        type = DayInfoType.Payments;

        this.Pay1 = pay1;
        this.Pay2 = pay2;
        this.Pay3 = pay3;
        this.Pay4 = pay4;
        this.Pay5 = pay5;
        this.Pay6 = pay6;
        this.ForeignPay = ForeignPay;

    }

    /**
     * The four values are stored by position under names that depend on type; e.g.
     * CorrectionsAndAnnulled with "3", "15.00", "1", "2.50" sets numberOfCorrections "3",
     * sumOfCorrections "15.00", numberOfAnnulled "1" and sumOfAnnulled "2.50", while the surcharge
     * and discount fields stay null. Any other type is stored but all four values are dropped.
     */
    public DailyInfoModel(DayInfoType type, String numberOfSurcharges, String sumOfSurcharges, String numberOfDiscounts, String sumOfDiscounts) {

        this.type = type;
        switch (type) {
            case DiscountsAndSurcharges:
                this.numberOfSurcharges = numberOfSurcharges;
                this.sumOfSurcharges = sumOfSurcharges;
                this.numberOfDiscounts = numberOfDiscounts;
                this.sumOfDiscounts = sumOfDiscounts;
                break;
            case CorrectionsAndAnnulled:
                this.numberOfCorrections = numberOfSurcharges;
                this.sumOfCorrections = sumOfSurcharges;
                this.numberOfAnnulled = numberOfDiscounts;
                this.sumOfAnnulled = sumOfDiscounts;
                break;

        }

    }

    /**
     * Tags the model CashInAndCashOut after copying the eight values; type is final and assigned
     * only here in this constructor, so placing it last changes nothing.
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

        this.type = DayInfoType.CashInAndCashOut;
    }

    public DayInfoType getType() {
        return type;
    }

}

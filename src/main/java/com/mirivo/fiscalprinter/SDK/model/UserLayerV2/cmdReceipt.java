package com.mirivo.fiscalprinter.SDK.model.UserLayerV2;

import com.mirivo.fiscalprinter.SDK.FiscalResponse;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;
import com.mirivo.util.EGNValidator;
import com.mirivo.util.EIKValidator;
import com.mirivo.util.RegExpr;

import java.util.ArrayList;
import java.util.List;

/**
 *cmdReceipt class for Fiscal devices Mirivo with protocol v2.
 */
public class cmdReceipt extends MirivoFiscalDevice {
    /**
     * Slip number returned by the last receipt operation.
     */
    
    protected String receiptNumber;

    /**
     * Enum defining types of payment.
     *
     */
    public enum PaymentType {
        /**
         * Order matters: saleTotal sends the ordinal as the payment code, so cash is 0 and
         * other_pay5 is 5.
         */
        cash,
        credit_card,
        debit_card,
        other_pay3,
        other_pay4,
        other_pay5
    }
    
    /**
     * Enum defining types of alignment.
     *
     */
    public  enum AlignmentType {
        /**
         * Order matters: the ordinal is sent as the alignment code, with left as 0, center as 1
         * and left-right as 2.
         */
        alignmentLeft,
        alignmentCenter,
        alignmentLeftRight
    }
    
    /**
     * Enum defining types of barcode.
     *
     */
    public  enum BarcdeType {
        /**
         * Order matters: printBarcode sends ordinal plus one as the type code for every value
         * except QRcode.
         */
        EAN8,
        EAN13,
        Code128,
        QRcode
    }
    
    /**
     * Order matters: printSeparatingLine sends the ordinal, from not_used as 0 through text as 4.
     */
    public  enum SeparatingLine {
        not_used,
        dash,
        dash_space,
        equal,
        text
    }

    /**
     * Check whether a storno receipt is open.
     *
     * @return Returns true if the device reports an open storno receipt.
     */
    public boolean isStornoReceiptOpen() throws Exception {
        // When no V2 device is connected, the empty response is still passed to checkErrorCode, as
        // in every method of this class.
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().command103Variant0Version0();
        }
        checkErrorCode(response);
        return response.get("fStorno ").equals("1");
    }

    /**
     * Drawer kick-out. Does nothing.
     */
    public void drawerKickOut() throws Exception {
    }

    /**
     * Cash in, cash out operations.
     *
     * @param Amount      Amount to cash in (positive) or cash out (negative).
     * @param Ext Selects the alternative transaction type.
     * @return Returns cash sum, cash in and cash out.
     */
     public Double[] cashInCashOut(Double Amount, boolean Ext) throws Exception {
        // Stays all null when no V2 device is connected, since nothing fills it. A null Amount
        // throws NullPointerException when unboxed at the comparisons.
        Double[] ret = new Double[3];
        if (isConnectedDeviceV2()) {
            String Transaction = "0";
            //Cash in (positive) or (negative)
            if (Amount > 0 && Ext) {
                Transaction = "2";
            }

            if (Amount < 0) {
                Transaction = Ext ? "3" : "1";
                Amount = Math.abs(Amount);
            }

            FiscalResponse response = new FiscalResponse(0);
            response = getConnectedModelV2().command70Variant0Version0(Transaction, Amount.toString());
            checkErrorCode(response);
            ret[0] = response.getDouble("cashSum");
            ret[1] = response.getDouble("cashIn");
            ret[2] = response.getDouble("cashOut");
        }
        return ret;
    }

    /**
     * Paper feed.
     *
     * @param lines Number of line feed to be made.
     */
    public void paperFeed(int lines) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        // Splits the feed into commands of at most getMaxLinesToFeed() lines each. With a limit of
        // 10, a request for 25 sends 10, 10, then 5, while a request for exactly 10 sends a single
        // command. Zero or negative counts skip the loop and are sent once as given.
        while (lines > getConnectedModelV2().getMaxLinesToFeed()) {
            if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().command44Variant0Version0(String.valueOf(getConnectedModelV2().getMaxLinesToFeed()));
            }
            checkErrorCode(response);
            lines = lines - getConnectedModelV2().getMaxLinesToFeed();
        }
        if (isConnectedDeviceV2()) {
        // The remainder, or the whole count when it never exceeded the limit, goes out in one last
        // command.
        response = getConnectedModelV2().command44Variant0Version0(String.valueOf(lines));
        }
        checkErrorCode(response);
    }
     
     /**
     * Make paper cutting
     */
     public void paperCutting() throws Exception {
        FiscalResponse response = new FiscalResponse(0);

        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().command46Variant0Version0();
        }

        checkErrorCode(response);
    }
     
     
  /**
     *  Prints free text block.
     *
     * @param text               Free text block.
     * @param rightJustification
     * @param doubleHeight       Text is printed double height.
     * @param doubleWidth        Text is printed double width.
     * @param underline          Text is underlined.
     * @param alignmentType        Text alignment.
     */
    public void printFreeText(String text, boolean rightJustification, boolean doubleHeight, boolean doubleWidth, boolean underline, AlignmentType alignmentType) throws Exception {
        FiscalResponse response = new FiscalResponse(0);

        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().command54Variant1Version0(
                    text,
                    rightJustification ? "1" : "0",
                    doubleHeight ? "1" : "0",
                    doubleWidth ? "1" : "0",
                    underline ? "1" : "0",
                    String.valueOf(alignmentType.ordinal()));
        }

        checkErrorCode(response);
    }
    
    /**
     * Print barcode.
     *
     * @param type type of barcode
     * @param code code of barcode
     * @param size size of QR code
     */
    public void printBarcode(
            BarcdeType type, String code, int size) throws Exception {
        FiscalResponse response = new FiscalResponse(0);

        if (isConnectedDeviceV2()) {
            if (type == BarcdeType.QRcode) {
                // QR codes go through a separate command variant that takes the size instead of a
                // type code.
                response = getConnectedModelV2().command84Variant1Version0(code, String.valueOf(size));
            } else {
                // Non-QR types are sent as ordinal plus one, so EAN8 is 1, EAN13 is 2 and Code128
                // is 3. The size is ignored and the third field goes out empty.
                response = getConnectedModelV2().command84Variant0Version0(
                        String.valueOf(type.ordinal() + 1),
                        code,
                        "");
            }
        }

        checkErrorCode(response);
    }

    /**
     * Information about the current fiscal transaction.
     */
    public static class FiscalTransaction extends cmdReceipt {

        /**
         * Each getter in this class sends its own query, so values read through separate getters
         * may come from different moments of the transaction.
         */
        public boolean isOpen() throws Exception {
            FiscalResponse response = new FiscalResponse(0);
            if (isConnectedDeviceV2()) {
                response = getConnectedModelV2().command76Variant0Version0();
            }
            checkErrorCode(response);
            return response.getBoolean("isOpen");
        }

        public int getNumber() throws Exception {
            FiscalResponse response = new FiscalResponse(0);
            if (isConnectedDeviceV2()) {
                response = getConnectedModelV2().command76Variant0Version0();
            }
            checkErrorCode(response);
            return response.getInt("number");
        }

        public String getNumberAsString() throws Exception {
            FiscalResponse response = new FiscalResponse(0);
            if (isConnectedDeviceV2()) {
                response = getConnectedModelV2().command76Variant0Version0();
            }
            checkErrorCode(response);
            return response.get("number");
        }

        public Double getAmount() throws Exception {
            FiscalResponse response = new FiscalResponse(0);
            if (isConnectedDeviceV2()) {
                response = getConnectedModelV2().command76Variant0Version0();
            }
            checkErrorCode(response);
            return response.getDouble("amount");
        }

        public String getAmountAsString() throws Exception {
            FiscalResponse response = new FiscalResponse(0);
            if (isConnectedDeviceV2()) {
                response = getConnectedModelV2().command76Variant0Version0();
            }
            checkErrorCode(response);
            return response.get("amount");
        }

        public Double getPaid() throws Exception {
            FiscalResponse response = new FiscalResponse(0);
            if (isConnectedDeviceV2()) {
                response = getConnectedModelV2().command76Variant0Version0();
            }
            checkErrorCode(response);
            return response.getDouble("payed");
        }

        public String getPaidAsString() throws Exception {
            FiscalResponse response = new FiscalResponse(0);
            if (isConnectedDeviceV2()) {
                response = getConnectedModelV2().command76Variant0Version0();
            }
            checkErrorCode(response);
            return response.get("payed");
        }

        /**
         * @return Returns amount minus paid.
         */
        public Double getNotPaid() throws Exception {
            FiscalResponse response = new FiscalResponse(0);
            if (isConnectedDeviceV2()) {
                response = getConnectedModelV2().command76Variant0Version0();
            }
            checkErrorCode(response);
            // Both values come from the same response, so they describe one moment. For amount
            // 12.50 and paid 10.00 this gives 2.5, and double arithmetic can leave small rounding
            // residue.
            return response.getDouble("amount") - response.getDouble("payed");
        }
    }

    /**
     * Non fiscal receipt operations.
     */
    public static class NonFiscalReceipt extends cmdReceipt {

        public boolean isFontSetupSupport() {
            // Reports font setup as supported only while a V2 device is connected.
            return isConnectedDeviceV2();
        }

        public int openNonFiscalReceipt() throws Exception {
            FiscalResponse response = new FiscalResponse(0);
            if (isConnectedDeviceV2()) {
                response = getConnectedModelV2().command38Variant0Version0();
            }
            checkErrorCode(response);
            // slipNumber must parse as a decimal int; anything else, including null, throws
            // NumberFormatException.
            return Integer.valueOf(response.get("slipNumber"));
        }

        public int closeNonFiscalReceipt() throws Exception {
            FiscalResponse response = new FiscalResponse(0);
            if (isConnectedDeviceV2()) {
                response = getConnectedModelV2().command39Variant0Version0();
            }
            checkErrorCode(response);
            return Integer.valueOf(response.get("slipNumber"));
        }

        public boolean isOpen() {
            boolean ret = true;

            if (isConnectedDeviceV2()) {
                // Reads status bit (2, 5) of the connected model. Without a V2 device the method
                // reports true.
                ret = getConnectedModelV2().getStatusBitBol(2, 5);
            }

            return ret;
        }

        public void printNonFiscalText(String Text) throws Exception {
            FiscalResponse response = new FiscalResponse(0);

            if (isConnectedDeviceV2()) {
                response = getConnectedModelV2().command42Variant0Version0(Text);
            }

            checkErrorCode(response);
        }

        public void printNonFiscalText(String text, boolean rightJustification, boolean doubleHeight, boolean doubleWidth, boolean underline, AlignmentType alignmentType) throws Exception {
            FiscalResponse response = new FiscalResponse(0);

            if (isConnectedDeviceV2()) {
                response = getConnectedModelV2().command42Variant1Version0(
                        text,
                        rightJustification ? "1" : "0",
                        doubleHeight ? "1" : "0",
                        doubleWidth ? "1" : "0",
                        underline ? "1" : "0",
                        String.valueOf(alignmentType.ordinal()));
            }

            checkErrorCode(response);
        }
    }
    
     /**
     * Sale class used for add sale, subtotal, total
     */
    public static class FiscalSale extends cmdReceipt {

        public enum DiscountType {

            /**
             * Order matters: the ordinal is sent as the discount type, giving 0 none, 1 surcharge
             * percent, 2 discount percent, 3 surcharge sum and 4 discount sum, as the add() docs
             * list.
             */
            noDiscount, surchargePercentage, discountPercentage, surchargeSum, discountSum
        }

        public enum TypeOfCardPayment {

            /**
             * saleTotalDebitCard maps paymentWithMoney to "1" and paymentWithPoints to "12"; the
             * ordinal is not used.
             */
            paymentWithMoney, paymentWithPoints
        }

        static public enum TypeOfChange {

            /**
             * The ordinal is sent as the change type, with 0 for current and 1 for foreign
             * currency.
             */
            currentCurrency, foreignCurrency
        }

        DiscountType DiscType = FiscalSale.DiscountType.noDiscount;
        String PluName = "";
        String TaxCd = "";
        String Price = "";
        String Quantity = "";
        String DiscountValue = "";
        String Department = "0";
        String Unit = "";
        
        

        /**
         * Constructor
         *
         */
        public FiscalSale() {
        }
        
        
        
        /**
         * Constructor with params
         *
         * @param PluName - Goods name or code
         * @param TaxCd - tax group (for Bulgaria A, B, C, D)
         * @param Price - Price per quantity;Valid value range: from 0.01 to
         * 99,999,999.99.
         */
        
        public FiscalSale(String PluName, String TaxCd, String Price) {
            this.PluName = PluName;
            this.TaxCd = TaxCd;
            this.Price = Price;
        }

        /**
         * Constructor with params
         *
         * @param PluName - Goods name or code.
         * @param TaxCd - tax group (for Bulgaria A, B, C, D)
         * @param Price - Price per quantity; Valid value range: from 0.01 to
         * 99,999,999.99.
         * @param Quantity - Quantity. Optional: Valid range value is from 0.001
         * to 99,999.999. Default value: 1.000
         * @param DiscountType - Type of discount made with “DiscountValue”.
         * @param DiscountValue - Value in percentages or lev. First char
         * defines sign of the value: “+” for surcharge or “-” for discount.
         * Valid range is from 0.00 to 99.99 for percentages (DiscountType= “1”
         * or “2”) and from 0.01 to 99,999,999.99 for lev (DiscountType=”3” or
         * “4”).
         * @param Department - device department; optional, default is
         * null;Range: Up to 255 for TF58, TF60; Up to 75 for DP05.
         * @param Unit - Text defining unit of measure. String[1..7].
         */
        public FiscalSale(String PluName, String TaxCd, String Price, String Quantity, DiscountType DiscountType, String DiscountValue, String Department, String Unit) {
            this.PluName = PluName;
            this.TaxCd = TaxCd;
            this.Price = Price;
            this.Quantity = Quantity;
            this.DiscType = DiscountType;
            this.DiscountValue = DiscountValue;
            this.Department = Department;
            this.Unit = Unit;
        }

        /**
         * Constructor with params
         *
         * @param PluName - Goods name or code.
         * @param TaxCd - tax group (for Bulgaria A, B, C, D)
         * @param Price - quantity;Valid value range: from 0.01 to 99,999,999.99
         * @param Quantity - Quantity. Optional: Valid range value is from 0.001
         * to 99,999.999. Default value: 1.000
         * @param Department - Department.Range: Up to 255 for TF58, TF60; Up to
         * 75 for DP05. Optional.Default value: TF58, TF60 = 0; DP05 = 4.
         */
        public FiscalSale(String PluName, String TaxCd, String Price, String Quantity, String Department) {
            this.PluName = PluName;
            this.TaxCd = TaxCd;
            this.Price = Price;
            this.Quantity = Quantity;
            this.Department = Department;
        }

        /**
         * Programming PLU. Sales item and its price are transferred to last
         * receipt.
         *
         * @param PluName - Goods name or code.
         * @param TaxCd - tax group (for Bulgaria A, B, C, D)
         * @param Price - quantity;Valid value range: from 0.01 to 99,999,999.99
         * @param DiscountType, 0 no discount,1 surcharge in percentages,2
         * discount in percentages,3 surcharge in lev,4 discount in lev
         * @param QuantityText - quantity ; Optional.Length: Up to 10 digits.
         * @return Returns slip number.
         */
         public int addByPLU(String PluName, String TaxCd, String Price, DiscountType DiscountType, String QuantityText) throws Exception {
            FiscalResponse response = new FiscalResponse(0);

            if (isConnectedDeviceV2()) {
                response = getConnectedModelV2().command58Variant0Version0(
                        PluName,
                        TaxCd,
                        Price,
                        String.valueOf(DiscountType.ordinal()),
                        QuantityText);
            }

            checkErrorCode(response);

            // Each object holds its own receiptNumber. A FiscalSale and the FiscalReceipt for the
            // same receipt keep separate copies, each updated only by its own calls.
            this.receiptNumber = response.get("slipNumber");
            return Integer.valueOf(this.receiptNumber);
        }
        
        
        /**
         * Sale of the item held by this object.
         *
         * @return Returns this sale.
         */
        public FiscalSale add() throws Exception {
            // Sends the fields held by this object. After the three-argument constructor, Quantity
            // and DiscountValue go out empty and Department as "0".
            FiscalResponse response = new FiscalResponse(0);

            if (isConnectedDeviceV2()) {
                // Only an empty Department is replaced by "0"; a null one is passed on as is.
                response = getConnectedModelV2().command49Variant0Version0(
                        PluName,
                        TaxCd,
                        Price,
                        Quantity,
                        String.valueOf(DiscType.ordinal()),
                        DiscountValue,
                        "".equals(Department) ? "0" : Department);
            }

            checkErrorCode(response);
            this.receiptNumber = response.get("slipNumber");
            return this;
        }

        /**
         * Programming PLU. Sales item and its price are transferred to last
         * receipt.
         *
         * @param PluName - Goods name or code.
         * @param TaxCd - tax group (for Bulgaria A, B, C, D)
         * @param Department; Optional;Range: Up to 255 for TF58, TF60; Up to 75
         * for DP05.Default value: TF58, TF60 = 0; DP05 = 4.
         * @param Price - quantity;Valid value range: from 0.01 to 99,999,999.99
         * @param DiscountType, 0 no discount,1 surcharge in percentages,2
         * discount in percentages,3 surcharge in lev,4 discount in lev
         * @return Returns this sale.
         */
        public FiscalSale add(String PluName, String TaxCd, String Department, String Price, String Quantity, DiscountType DiscountType, String DiscountValue) throws Exception {
            FiscalResponse response = new FiscalResponse(0);

            if (isConnectedDeviceV2()) {
                // Department is third in this signature but sent last. The command takes name, tax
                // group, price, quantity, discount type, discount value, department. A null
                // DiscountType throws NullPointerException.
                response = getConnectedModelV2().command49Variant0Version0(
                        PluName,
                        TaxCd,
                        Price,
                        Quantity,
                        String.valueOf(DiscountType.ordinal()),
                        DiscountValue,
                        "".equals(Department) ? "0" : Department);
            }

            checkErrorCode(response);

            this.receiptNumber = response.get("slipNumber");
            return this;
        }
        
        /**
         * Programming PLU. Sales item and its price are transferred to last
         * receipt.
         *
         * @param PluName - Goods name or code.
         * @param TaxCd - tax group (for Bulgaria A, B, C, D)
         * @param Price - quantity;Valid value range: from 0.01 to 99,999,999.99
         * @param DiscountType.0 - No discount, 1 – surcharge percentage, 2 –
         * discount percentage, 3 – surcharge sum, 4 – discount sum
         * @param DiscountValue; Optional. Value in percentages or lev.
         * Valid range is from 0.00 to 99.99 for percentages (DiscountType= “1”
         * or “2”) and from 0.01 to 99,999,999.99 for lev (DiscountType=”3” or
         * “4”).Default value: 0.00.
         * @param Department; Optional;Range: Up to 255 for TF58, TF60; Up to 75
         * for DP05.Default value: TF58, TF60 = 0; DP05 = 4.
         * @param Unit - Text defining unit of measure.
         * @return Returns this sale.
         */
        public FiscalSale add(String PluName, String TaxCd, String Department, String Price, String Quantity, DiscountType DiscountType, String DiscountValue, String Unit) throws Exception {
            FiscalResponse response = new FiscalResponse(0);

            if (isConnectedDeviceV2()) {
                // Variant 1 adds Unit after the department; the other fields match the variant 0
                // call in the seven-argument add().
                response = getConnectedModelV2().command49Variant1Version0(
                        PluName,
                        TaxCd,
                        Price,
                        Quantity,
                        String.valueOf(DiscountType.ordinal()),
                        DiscountValue,
                        "".equals(Department) ? "0" : Department,
                        Unit);
            }

            checkErrorCode(response);

            this.receiptNumber = response.get("slipNumber");
            return this;
        }
        
         
         /**
          * Like add(), but sends the Unit field through variant 1.
          */
         public  FiscalSale addWithUnit() throws Exception {
            FiscalResponse response = new FiscalResponse(0);

            if (isConnectedDeviceV2()) {
                response = getConnectedModelV2().command49Variant1Version0(
                        PluName,
                        TaxCd,
                        Price,
                        Quantity,
                        String.valueOf(DiscType.ordinal()),
                        DiscountValue,
                        "".equals(Department) ? "0" : Department,
                        Unit);
            }

            checkErrorCode(response);

            this.receiptNumber = response.get("slipNumber");
            return this;
        }

        /**
         *
         * @param DisChargePlu, see command 49
         * @param DiscountType, see command 49
         * @param Percentage, see command 51
         * @return SubPrice without discharge.
         *
         */
        public String readSubtotal(boolean DisChargePlu, DiscountType DiscountType,
                String Percentage) throws Exception {
            FiscalResponse response = new FiscalResponse(0);

            if (isConnectedDeviceV2()) {
                // The leading "0" is the only difference from printSubtotal, which sends "1".
                response = getConnectedModelV2().command51Variant0Version0(
                        "0",
                        DisChargePlu ? "1" : "0",
                        String.valueOf(DiscountType.ordinal()),
                        Percentage
                );
            }

            checkErrorCode(response);

            this.receiptNumber = response.get("slipNumber");
            return response.get("subtotal");
        }

        /**
         *
         * @param DisChargePlu, see command 49
         * @param DiscountType, see command 49
         * @param Percentage, see command 51
         * @return SubPrice with discharge.
         *
         */
        public String printSubtotal(boolean DisChargePlu, DiscountType DiscountType,
                String Percentage) throws Exception {
            FiscalResponse response = new FiscalResponse(0);

            if (isConnectedDeviceV2()) {
                // Sends "1" where readSubtotal sends "0"; both store the returned slip number.
                response = getConnectedModelV2().command51Variant0Version0(
                        "1",
                        DisChargePlu ? "1" : "0",
                        String.valueOf(DiscountType.ordinal()),
                        Percentage
                );
            }

            checkErrorCode(response);

            this.receiptNumber = response.get("slipNumber");
            return response.get("subtotal");
        }

        /**
         * Sale. Fiscal receipt is closed. This command cannot be compiled if
         * there no transactions made in the fiscal receipt.
         *
         * @param PaymentType, type of payment.
         * @param Change, Optional. Change.Valid range: To the value preceding
         * the 0 symbol.String[1..6].
         */
        public void saleTotal(PaymentType PaymentType, String Change) throws Exception {
            FiscalResponse response = new FiscalResponse(0);

            if (isConnectedDeviceV2()) {
                // The payment type goes out as its ordinal, so reordering PaymentType changes the
                // payment recorded.
                response = getConnectedModelV2().command53Variant0Version0(
                        String.valueOf(PaymentType.ordinal()),
                        Change);
            }

            checkErrorCode(response);
        }

        /**
         * Closes fiscal receipt
         * @param Amount- Payment amount, Optional;Valid value range: from 0 to 99,999,999.99.String[1..6].
         * @param change - type of change.
         */
        public void saleTotalForeignCurrency(String Amount,
                TypeOfChange change) throws Exception {
            FiscalResponse response = new FiscalResponse(0);

            if (isConnectedDeviceV2()) {
                response = getConnectedModelV2().command53Variant2Version0(
                        Amount,
                        String.valueOf(change.ordinal()));
            }

            checkErrorCode(response);
        }

        /**
         * Closes fiscal receipt
         * @param Amount- Payment amount, Optional;Valid value range: from 0 to 99,999,999.99.String[1..6].
         * @param TypeOfCardPayment - payment with money sends "1", payment with points sends "12".
         */
        public void saleTotalDebitCard(String Amount,
                TypeOfCardPayment TypeOfCardPayment) throws Exception {
            FiscalResponse response = new FiscalResponse(0);

            if (isConnectedDeviceV2()) {
                response = getConnectedModelV2().command53Variant1Version0(
                        Amount,
                        TypeOfCardPayment == TypeOfCardPayment.paymentWithMoney ? "1" : "12");
            }

            checkErrorCode(response);
        }
    }
    
     public static class FiscalReceipt extends cmdReceipt {

        String OpCode;
        String OpPwd;
        String TillNmb;

        public FiscalReceipt() {
        }

        public FiscalReceipt(String OpCode, String OpPwd, String TillNmb) {
            this.OpCode = OpCode;
            this.OpPwd = OpPwd;
            this.TillNmb = TillNmb;
        }
        
        /**
         * Open fiscal receipt with parameters: Operator code, Operator
         * password, Till number
         *
         * @return Returns this receipt.
         */
        public FiscalReceipt openFiscalReceipt() throws Exception {
              FiscalResponse response = new FiscalResponse(0);
              if (isConnectedDeviceV2()) {
                    // Uses the four-field form with an empty last field, which opens a normal
                    // receipt like openFiscalReceipt(..., false). The fields are null when the
                    // no-argument constructor was used. Returns this, so the slip number is read
                    // through getReceiptNumber().
                    response = getConnectedModelV2().command48Variant0Version0(
                        OpCode,
                        OpPwd,
                        TillNmb,
                        ""
                        );
            }
              checkErrorCode(response);
              this.receiptNumber = response.get("slipNumber");
              return this;
        }

        /**
         * Open fiscal printer receipt.
         *
         * @param OpCode OpCode - Operator code.
         * @param OpPwd - Operator password;Range: Up to 99999 for TF58, TF60; Up to 255 for DP05.
         * @param TillNmb - Till number;Range: Up to 8 digits (only numbers).
         * @param Ext - Optional. 
         * @param Invoice - True is invoice mode.
         * @return Returns slip number.
         */
        public int openFiscalReceipt(String OpCode,
        String OpPwd,
        String TillNmb,
        String Ext,
        boolean Invoice)  throws Exception {
             FiscalResponse response = new FiscalResponse(0);
            if (isConnectedDeviceV2()) {
                // Ext goes before the invoice flag in the five-field form.
                response = getConnectedModelV2().command48Variant0Version0(
                        OpCode,
                        OpPwd,
                        TillNmb,
                        Ext,
                        Invoice ? "I" : "");
            }
            checkErrorCode(response);
            this.receiptNumber = response.getString("slipNumber");
            return Integer.valueOf(this.receiptNumber);
        }
        
         /**
         * Open fiscal printer receipt.
         *
         * @param OpCode OpCode - Operator code.
         * @param OpPwd - Operator password;Range: Up to 99999 for TF58, TF60; Up to 255 for DP05.
         * @param TillNmb - Till number;Range: Up to 8 digits (only numbers).
         * @param Invoice - True is invoice mode.
         * @return Returns slip number.
         */
        public int openFiscalReceipt(String OpCode,
        String OpPwd,
        String TillNmb,
        boolean Invoice)  throws Exception {
             FiscalResponse response = new FiscalResponse(0);
            if (isConnectedDeviceV2()) {
                // An empty last field opens a normal receipt and "I" an invoice, as openInvoice()
                // sends.
                response = getConnectedModelV2().command48Variant0Version0(
                        OpCode,
                        OpPwd,
                        TillNmb,
                        Invoice ? "I" : "");
            }
            checkErrorCode(response);
            this.receiptNumber = response.get("slipNumber");
            return Integer.valueOf(this.receiptNumber);
        }

        /**
         * Close fiscal printer receipt.
         *
         * @return Returns slip number.
         */
        public int closeFiscalReceipt()  throws Exception {
            FiscalResponse response = new FiscalResponse(0);
           
            if (isConnectedDeviceV2()) {
                response = getConnectedModelV2().command56Variant0Version0();
            }

            checkErrorCode(response);

            this.receiptNumber = response.getString("slipNumber");
            return Integer.valueOf(this.receiptNumber);
        }
        
         /**
         * Cancels a non-printed fiscal bill. Operator code to be validated at
         * the beginning of the fiscal bill. 
         *
         * @return If there is a fiscal bill started and there no sales, subtotal
         * or payments, the bill will be cancelled.
         */
        public boolean cancel() throws Exception {
            FiscalResponse response = new FiscalResponse(0);
            if (isConnectedDeviceV2()) {
                response = getConnectedModelV2().command60Variant0Version0();
            }

            checkErrorCode(response);

            // Evaluated only after checkErrorCode has accepted the response.
            return response.get("errorCode").equals("0") ? true : false;
        }
        
        /**
         * Open invoice with the operator code, operator password and till
         * number of this receipt.
         *
         * @return Returns slip number.
         */
        public int openInvoice() throws Exception {
             FiscalResponse response = new FiscalResponse(0);
              
            if (isConnectedDeviceV2()) {
                // Sends this receipt's own OpCode, OpPwd and TillNmb, which are null unless set by
                // the constructor or setters.
                response = getConnectedModelV2().command48Variant0Version0(
                        OpCode,
                        OpPwd,
                        TillNmb,
                        "I");
            }

            checkErrorCode(response);

            this.receiptNumber = response.getString("slipNumber");
            return Integer.valueOf(this.receiptNumber);
        }
        
        
         /**
         * Open invoice.
         *
         * @param OpCode OpCode - Operator code.
          * @param OpPwd - Operator password;
          * @param TillNmb - Till number.
         * @return Returns slip number.
         */
        public int openInvoice(String OpCode,String OpPwd,String TillNmb)  throws Exception {
              FiscalResponse response = new FiscalResponse(0);
              
            if (isConnectedDeviceV2()) {
                response = getConnectedModelV2().command48Variant0Version0(
                        OpCode,
                        OpPwd,
                        TillNmb,
                        "I");
            }

            checkErrorCode(response);

            this.receiptNumber = response.getString("slipNumber");
            return Integer.valueOf(this.receiptNumber);
        }

        /**
         * Check whether fiscal receipt opened or closed.
         *
         * @return Returns false if there is no open fiscal receipt or base on
         * printer status, true is open receipt.
         */
        public boolean isOpen() {
            boolean ret = true;

            if (isConnectedDeviceV2()) {
                // Reads status bit (2, 3) of the connected model. Without a V2 device the method
                // reports true.
                ret = getConnectedModelV2().getStatusBitBol(2, 3);
            }

            return ret;
        }

        public String getOpCode() {
            return OpCode;
        }

        public void setOpCode(String OpCode) {
            this.OpCode = OpCode;
        }

        public String getOpPwd() {
            return OpPwd;
        }

        public void setOpPwd(String OpPwd) {
            this.OpPwd = OpPwd;
        }

        public String getTillNmb() {
            return TillNmb;
        }

        public void setTillNmb(String TillNmb) {
            this.TillNmb = TillNmb;
        }

        /**
         * Each call builds a new cmdInfo to query the device.
         */
        public String getAllreceipt() throws Exception {
            return new cmdInfo().GetGlobalNumberOfReceipts();
        }

        public String getReceiptNumber() {
            return this.receiptNumber;
        }

        public String getFiscReceipt() throws Exception {
            return new cmdInfo().GetGlobalNumberOfFiscalReceipts();
        }

        /**
         * Prints free text block.
         *
         * @param Text Free text block.
         */
        public void printFreeText(String Text) throws Exception {
            FiscalResponse response = new FiscalResponse(0);

            if (isConnectedDeviceV2()) {
                response = getConnectedModelV2().command54Variant0Version0(Text);
            }

            checkErrorCode(response);
        }

         public void printSeparatingLine(SeparatingLine separatingLine) throws Exception {
            FiscalResponse response = new FiscalResponse(0);

            if (isConnectedDeviceV2()) {
                response = getConnectedModelV2().command92Variant0Version0(String.valueOf(separatingLine.ordinal()));
            }

            checkErrorCode(response);
        }
         
         
          public static class Storno extends FiscalReceipt {
            /**
             * These fields hide the FiscalReceipt fields of the same names. The Storno
             * constructors fill only these. The inherited getOpCode(), setOpCode(),
             * openFiscalReceipt() and openInvoice() work on the FiscalReceipt copies, which stay
             * null unless set through the setters.
             */
            String OpCode = "";
            String OpPwd = "";
            String TillNmb = "";
            StornoType stornoType = Storno.StornoType.operator_error;
            String DocNumber = "";
            String DateTime = "";
            String FMNumber = "";
            Boolean Invoice = false;
            String ToInvoice = "";
            String Reason = "";
            String NSale = "";

            public Storno () {
            
            };
            
            public Storno (String OpCode, String OpPwd,String TillNmb, StornoType stornoType, String DocNumber,String DateTime, String FMNumber){
                this.OpCode = OpCode;
                this.OpPwd = OpPwd;
                this.TillNmb = TillNmb;
                this.stornoType = stornoType;
                this.DocNumber = DocNumber; 
                this.DateTime = DateTime;
                this.FMNumber = FMNumber; 
            };
            
             public void open() throws Exception {
                 // Sends the stored fields. With the seven-argument constructor, Invoice stays
                 // false and ToInvoice, Reason and NSale stay empty, which matches the
                 // seven-argument open.
                 open(this.OpCode,this.OpPwd,this.TillNmb,this.stornoType,this.DocNumber,this.DateTime,this.FMNumber,
                         this.Invoice,this.ToInvoice,this.Reason,this.NSale);                  
              }

            public Storno(String OpCode, String OpPwd, String TillNmb, StornoType stornoType,
                    String DocNumber, String DateTime, String FMNumber, boolean Invoice, String ToInvoice, String Reason, String NSale) {
                this.OpCode = OpCode;
                this.OpPwd = OpPwd;
                this.TillNmb = TillNmb;
                this.stornoType = stornoType;
                this.DocNumber = DocNumber;
                this.DateTime = DateTime;
                this.FMNumber = FMNumber;
                this.Invoice = Invoice;
                this.ToInvoice = ToInvoice;
                this.Reason = Reason;
                this.NSale = NSale;

            }

            public void open(String OpCode, String OpPwd, String TillNmb, StornoType stornoType, String DocNumber, String DateTime, String FMNumber) throws Exception {
                FiscalResponse response = new FiscalResponse(0);

                if (isConnectedDeviceV2()) {
                    // The four trailing empty fields equal the eleven-argument open with Invoice
                    // false and empty ToInvoice, Reason and NSale.
                    response = getConnectedModelV2().command43Variant0Version0(
                            OpCode,
                            OpPwd,
                            TillNmb,
                            String.valueOf(stornoType.ordinal()),
                            DocNumber,
                            DateTime,
                            FMNumber,
                            "","","","");
                }

                checkErrorCode(response);
            }
            
             public void open(String OpCode, String OpPwd, String TillNmb, StornoType stornoType,
                    String DocNumber, String DateTime, String FMNumber, boolean Invoice, String ToInvoice, String Reason, String NSale) throws Exception {
                FiscalResponse response = new FiscalResponse(0);

                if (isConnectedDeviceV2()) {
                    // The Invoice flag becomes "I" or an empty field, as in openFiscalReceipt.
                    response = getConnectedModelV2().command43Variant0Version0(
                            OpCode,
                            OpPwd,
                            TillNmb,
                            String.valueOf(stornoType.ordinal()),
                            DocNumber,
                            DateTime,
                            FMNumber,
                            Invoice?"I":"",
                            ToInvoice,
                            Reason,
                            NSale);
                }

                checkErrorCode(response);
            }

            public enum StornoType {

                /**
                 * Order matters: the ordinal is sent as the storno type, with operator_error as 0,
                 * refund as 1 and taxBaseReduction as 2.
                 */
                operator_error,
                refund,
                taxBaseReduction
              };
           
            public List<Boolean> validateOpenStorno(String OpCode, String OpPwd, String TillNmb,  StornoType stornoType,
                    String DocNumber, String DateTime, String FMNumber, String ToInvoice) {
                // Results come back in a fixed order: OpCode, OpPwd, TillNmb, storno type,
                // DocNumber, DateTime, FMNumber, ToInvoice. An empty ToInvoice counts as valid.
                // Every string argument must be non-null, since matches() or length() is called on
                // each.
                List<Boolean> ValidationsResult = new ArrayList<Boolean>();
                ValidationsResult.add(OpCode.matches(RegExpr._1_30));
                ValidationsResult.add(OpPwd.matches(RegExpr._1to8Digit));
                ValidationsResult.add(TillNmb.matches(RegExpr._1_99999));
                ValidationsResult.add(String.valueOf(stornoType.ordinal()).matches(RegExpr._0_2));
                ValidationsResult.add(DocNumber.matches(RegExpr._1_9999999));
                ValidationsResult.add(DateTime.matches(RegExpr._DD_MM_YY_HH_MM_SS));
                ValidationsResult.add(FMNumber.matches(RegExpr._8Digit));
                if (ToInvoice.length()>0) {
                    ValidationsResult.add(ToInvoice.matches(RegExpr._UNP)); 
                }else{
                    ValidationsResult.add(true);
                }
                return ValidationsResult;

            }

            public List<Boolean>  validateOpenInvoice(String OpCode, String OpPwd, String TillNmb, StornoType type, String DocNumber,
                    String NreceiptDate, String FMNumber, String InvoiceNum, String Value, String Reason, String ToInvoice) {
              
                // Ten results in this order: OpCode, OpPwd, TillNmb, ToInvoice, type, DocNumber,
                // InvoiceNum, NreceiptDate, FMNumber, Reason. ToInvoice sits fourth here but last
                // in validateOpenStorno. An empty ToInvoice or Reason counts as valid, and every
                // string that is checked must be non-null.
                List<Boolean> ValidationsResult = new ArrayList<Boolean>();
                ValidationsResult.add(OpCode.matches(RegExpr._1_30));
                ValidationsResult.add(OpPwd.matches(RegExpr._1to8Digit));
                ValidationsResult.add(TillNmb.matches(RegExpr._1_99999));
                if (ToInvoice.length()>0) {
                    ValidationsResult.add(ToInvoice.matches(RegExpr._UNP)); 
                }else{
                    ValidationsResult.add(true);
                }
                ValidationsResult.add(String.valueOf(type.ordinal()).matches(RegExpr._0_2));
                ValidationsResult.add(DocNumber.matches(RegExpr._1_9999999));
                ValidationsResult.add(InvoiceNum.matches(RegExpr._1_9999999));
                ValidationsResult.add(NreceiptDate.matches(RegExpr._DD_MM_YY_HH_MM_SS));
                ValidationsResult.add(FMNumber.matches(RegExpr._8Digit));
                if (Reason.length()>0) {
                    ValidationsResult.add(Reason.matches(RegExpr._UpTo30Symbol)); 
                }else{
                    ValidationsResult.add(true);
                }
                return ValidationsResult;
            }   
         
          }
          
          
         /**
          * Extends the V1 cmdReceipt rather than this class, but its commands still go through the
          * V2 model.
          */
         public static class InvoiceClientInfo extends com.mirivo.fiscalprinter.SDK.model.UserLayerV1.cmdReceipt {
            private TypeTAXN TypeTaxNum;
            private String TAXnum;
            private String VATnum;
            private String Seller;
            private String Receiver;
            private String Buyer;
            private String Address1;
            private String Address2;

            public enum TypeTAXN {

                /**
                 * Order matters: saveClientInfo sends the ordinal as the tax number type, from
                 * BULSTAT as 0 to ServiceNumber as 3.
                 */
                BULSTAT,
                EGN,
                LNCH,
                ServiceNumber;

                /**
                 * Cached because values() returns a fresh array copy on every call.
                 */
                private static TypeTAXN[] allValues = values();

                /**
                 * n must be 0 to 3; anything else throws ArrayIndexOutOfBoundsException.
                 */
                public static TypeTAXN fromOrdinal(int n) {
                    return allValues[n];
                }

            }

            public TypeTAXN getTypeTaxNum() {
                return TypeTaxNum;
            }

            public void setTypeTaxNum(TypeTAXN TypeTaxNum) {
                this.TypeTaxNum = TypeTaxNum;
            }

            public boolean[] isValid() {
                // Index 0 is the tax number checked according to TypeTaxNum, 1 the VAT number, and
                // 2 to 6 Seller, Receiver, Buyer, Address1 and Address2. A ServiceNumber is always
                // accepted. TypeTaxNum and all seven strings must be non-null, since switching on
                // a null enum and calling matches() on null both throw NullPointerException. That
                // is what happens after the three-argument constructor leaves the name and address
                // fields null.
                boolean[] ValidationsResult = new boolean[7];
                switch (TypeTaxNum) {
                    case EGN:
                        EGNValidator e = new EGNValidator(TAXnum);
                        ValidationsResult[0] = e.isValid();
                        break;
                    case BULSTAT:
                        ValidationsResult[0] = EIKValidator.isValid(TAXnum);
                        break;
                    case LNCH:
                        ValidationsResult[0] = TAXnum.matches(RegExpr._8_13_Digit);
                        break;
                    case ServiceNumber:
                        ValidationsResult[0] = true;
                        break;
                    default:
                        ValidationsResult[0] = false;
                        break;
                }
                ValidationsResult[1] = VATnum.matches(RegExpr._10_14Symbol);
                ValidationsResult[2] = Seller.matches(RegExpr._UpTo36Symbol);
                ValidationsResult[3] = Receiver.matches(RegExpr._UpTo36Symbol);
                ValidationsResult[4] = Buyer.matches(RegExpr._UpTo36Symbol);
                ValidationsResult[5] = Address1.matches(RegExpr._UpTo36Symbol);
                ValidationsResult[6] = Address2.matches(RegExpr._UpTo36Symbol);
                return ValidationsResult;
            }

            public boolean[] ValidateClientInfo(TypeTAXN typeTAXN, String TAXnum, String VATnum,
                    String Seller, String Receiver, String Buyer, String Address1, String Address2) {
                // Same checks and index layout as isValid(), applied to the arguments instead of
                // the fields, so every argument must be non-null.
                boolean[] ValidationsResult = new boolean[7];
                switch (typeTAXN) {
                    case EGN:
                        EGNValidator e = new EGNValidator(TAXnum);
                        ValidationsResult[0] = e.isValid();
                        break;
                    case BULSTAT:
                        ValidationsResult[0] = EIKValidator.isValid(TAXnum);
                        break;
                    case LNCH:
                        ValidationsResult[0] = TAXnum.matches(RegExpr._8_13_Digit);
                        break;
                    case ServiceNumber:
                        ValidationsResult[0] = true;
                        break;
                    default:
                        ValidationsResult[0] = false;
                        break;
                }

                ValidationsResult[1] = VATnum.matches(RegExpr._10_14Symbol);
                ValidationsResult[2] = Seller.matches(RegExpr._UpTo36Symbol);
                ValidationsResult[3] = Receiver.matches(RegExpr._UpTo36Symbol);
                ValidationsResult[4] = Buyer.matches(RegExpr._UpTo36Symbol);
                ValidationsResult[5] = Address1.matches(RegExpr._UpTo36Symbol);
                ValidationsResult[6] = Address2.matches(RegExpr._UpTo36Symbol);

                return ValidationsResult;
            }

            public InvoiceClientInfo(TypeTAXN typeTAXN, String TAXnum, String VATnum) {
                // Leaves Seller, Receiver, Buyer, Address1 and Address2 null until they are set.
                this.TypeTaxNum = typeTAXN;
                this.TAXnum = TAXnum;
                this.VATnum = VATnum;

            }

            public InvoiceClientInfo(TypeTAXN typeTAXN, String TAXnum, String VATnum,
                    String Seller, String Receiver, String Buyer, String Address1, String Address2) {
                this.TypeTaxNum = typeTAXN;
                this.TAXnum = TAXnum;
                this.VATnum = VATnum;
                this.Seller = Seller;
                this.Receiver = Receiver;
                this.Buyer = Buyer;
                this.Address1 = Address1;
                this.Address2 = Address2;
            }

            public void saveClientInfo() throws Exception {
                FiscalResponse response = new FiscalResponse(0);
                if (isConnectedDeviceV2()) {
                    // Names and addresses are sent before the tax number type, tax number and VAT
                    // number, and the type goes out as its ordinal.
                    response = getConnectedModelV2().command57Variant0Version0(
                            this.Seller,
                            this.Receiver,
                            this.Buyer,
                            this.Address1,
                            this.Address2,
                            String.valueOf(this.TypeTaxNum.ordinal()),
                            this.TAXnum,
                            this.VATnum);
                }

                checkErrorCode(response);
            }
            
            public void saveClientInfo(String Seller, String Receiver, String Buyer,
                    String Address1, String Address2, String ClientTAXN) throws Exception {
                new FiscalResponse(0);
              
            }

            public void saveClientInfo(TypeTAXN TypeTAXN, String  TAXNum, String  VATNum,
                     String  Seller,  String  Receiver, 
                     String  Buyer, String  Address1, String  Address2) throws Exception {
                FiscalResponse response = new FiscalResponse(0);
                if (isConnectedDeviceV2()) {
                    response = getConnectedModelV2().command57Variant0Version0(
                            Seller,
                            Receiver,
                            Buyer,
                            Address1,
                            Address2,
                            String.valueOf(TypeTAXN.ordinal()),                      
                            TAXNum,
                            VATNum
                            );
                }

                checkErrorCode(response);
            }
            
            public void saveClientInfo(TypeTAXN TypeTAXN,String TAXNum, String VATNum) throws Exception {
                FiscalResponse response = new FiscalResponse(0);
                if (isConnectedDeviceV2()) {
                    // Sends empty names and addresses, so only the tax number type, tax number and
                    // VAT number carry data.
                    response = getConnectedModelV2().command57Variant0Version0(
                            "",
                            "",
                            "",
                            "",
                            "",
                            String.valueOf(TypeTAXN.ordinal()),
                            TAXNum,
                            VATNum);
                }

                checkErrorCode(response);
            }         
                   

            public String getTAXnum() {
                return TAXnum;
            }

            public void setTAXnum(String TAXnum) {
                this.TAXnum = TAXnum;
            }

            public String getVATnum() {
                return VATnum;
            }

            public void setVATnum(String VATnum) {
                this.VATnum = VATnum;
            }

            public String getSeller() {
                return Seller;
            }

            public void setSeller(String Seller) {
                this.Seller = Seller;
            }

            public String getReceiver() {
                return Receiver;
            }

            public void setReceiver(String Receiver) {
                this.Receiver = Receiver;
            }

            public String getBuyer() {
                return Buyer;
            }

            public void setBuyer(String Buyer) {
                this.Buyer = Buyer;
            }

            public String getAddress1() {
                return Address1;
            }

            public void setAddress1(String Address1) {
                this.Address1 = Address1;
            }

            public String getAddress2() {
                return Address2;
            }

            public void setAddress2(String Address2) {
                this.Address2 = Address2;
            }
        }

    }
}

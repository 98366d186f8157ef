/*
 * Turns Java method calls into numbered text commands for a device and turns the text replies into
 * keyed results. Each commandNVariantXVersionY method checks its string arguments against RegExpr
 * patterns or numeric bounds, but only while isChkInputParams() is true. It then joins the
 * arguments into one payload using separators such as ",", tab, newline, "*", ";" and "#", and
 * passes the payload with the command number to the inherited customCommand. Most methods then
 * split the returned string and copy the parts by position into a FiscalResponse under fixed key
 * names. The constructor runs INIT(true), which sets the shared input-checking flag. Fixed
 * capacity constants are exposed through getters.
 */
package com.mirivo.fiscalprinter.SDK.model.BGR;

import com.mirivo.fiscalprinter.SDK.AbstractTransportProtocol;
import com.mirivo.fiscalprinter.SDK.FiscalDeviceV1;
import com.mirivo.fiscalprinter.SDK.FiscalException;
import com.mirivo.fiscalprinter.SDK.FiscalResponse;
import com.mirivo.fiscalprinter.SDK.TransportProtocolV2;
import com.mirivo.util.RegExpr;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Depends on inherited members whose code is elsewhere: customCommand sends a command and returns
 * the reply text, split breaks a string on the given delimiters, MAX_PRICE and maxLinesToFeed
 * supply limits, and isChkInputParams/setChkInputParams hold the checking flag.
 */
public class WP50_BGR extends FiscalDeviceV1 {
    /**
     * Column count reported by getPrintColumns. The text-length checks in this class use RegExpr
     * patterns and do not read this value.
     */
    final int printColumns = 42;

    /**
     * Returned by both getMaxLogoHeightPixel and getLogoROW_NUM, so those two getters always
     * agree. The logo row check in command115Variant0Version0 uses its own bound of 144, not this
     * value.
     */
    private final int maxLogoHeightPixel = 336;
    /**
     * Bounds the length of the row data string in command115Variant0Version0 and the RowNum value
     * in command115Variant1Version0, and is returned by getMaxLogoWidthPixel.
     */
    private final int maxLogoWidthPixel = 384;

    /**
     * Lower barcode height limit. It is read only by getMinBarcodeHeight_mm, and no command here
     * checks a barcode height against it.
     */
    private final int minBarcodeHeight_mm = 3;
    /**
     * Upper barcode height limit. It is read only by getMaxBarcodeHeight_mm.
     */
    private final int maxBarcodeHeight_mm = 30;

    /**
     * PLU bound used by the command58 sale methods as the symmetric range -MAX_PLU..MAX_PLU, which
     * is -2500..2500. Integer unboxing makes MAX_PLU * -1 an int comparison.
     */
    private final Integer MAX_PLU = 2500;

    /**
     * Department bound. The sale and return methods that take Dept, and command87/88, accept only
     * 1..MAX_DEPARTMENT, i.e. 1..9. Raising this value widens all those checks at once.
     */
    private final Integer MAX_DEPARTMENT = 9;

    /**
     * Initialised from MAX_DEPARTMENT, so getMaxStockGroup and the department getters return the
     * same number. Changing MAX_DEPARTMENT changes both.
     */
    private final Integer MAX_STOCK_GR = MAX_DEPARTMENT;

    /**
     * Final false, so getCapAutoCutter reports no auto cutter. command109Variant0Version0 still
     * sends the cut command regardless of this flag.
     */
    private final boolean capAutoCutter = false;
    /**
     * Read only by getCapFontSupported. No method in this class changes it.
     */
    private boolean capFontSupported = false;
    /**
     * Read only by getCapBarcodeSupported. The barcode commands 92 do not consult it before
     * sending.
     */
    private boolean capBarcodeSupported = true;

    // input parameters checking
    public WP50_BGR(AbstractTransportProtocol Protocol) throws IOException, FiscalException, IllegalArgumentException {
        // The transport protocol is handed to the superclass, which owns it. Every customCommand
        // call below goes through it.
        super(Protocol);
        try {
            // Turns on argument checking for all later command calls. A caller who wants unchecked
            // sends would have to call INIT(false) afterwards.
            INIT(true);
        } catch (IOException ex) {
            // Only an IOException from INIT triggers close() before the exception is rethrown
            // unchanged. A FiscalException or IllegalArgumentException from INIT propagates
            // without this cleanup.
            close();
            throw ex;
        }
    }

    /**
     * Stores the checking flag in the superclass and does nothing else. Afterwards every
     * validating method reads the flag back through isChkInputParams(), with one exception:
     * command88Variant0Version0 checks its Dept argument whatever the flag says.
     */
    @Override
    protected void INIT(boolean isChkInputParams) throws IOException, FiscalException, IllegalArgumentException {
        super.setChkInputParams(isChkInputParams);
    }

    public WP50_BGR(InputStream InputStream, OutputStream OutputStream) throws IOException, FiscalException, IllegalArgumentException {
        // Wraps the two streams in a TransportProtocolV2 and delegates to the protocol
        // constructor, so INIT(true) and the close-on-IOException path apply here too.
        this(new TransportProtocolV2(InputStream, OutputStream, 1251));
    }

    // Absolute feed
    @Override
    public FiscalResponse command33Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Sends command 33 with an empty payload. The reply is stored in Data but never copied
        // into the response, so the returned FiscalResponse has no keys.
        String Data = "";
        Data = customCommand(33, Data);
        FiscalResponse r1 = new FiscalResponse(1);
        return r1;
    }

    // Relative feed
    @Override
    public FiscalResponse command35Variant0Version0(String Distance) throws IOException, FiscalException, IllegalArgumentException {
        // Distance is appended as-is and is not validated even when checking is on. The whole
        // reply goes under "Result".
        String Data = "";
        Data = Data + Distance;
        String Result = customCommand(35, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;
    }

    // Feed to default position
    @Override
    public FiscalResponse command38Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Empty payload. The reply is split on commas, and only the first part is kept, as
        // "Allreceipt". A reply with no parts leaves the response empty.
        String Data = "";
        Data = customCommand(38, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(1);
        if (roke.length > 0) {
            r1.put("Allreceipt", roke[0]);
        }
        return r1;
    }

    // Set vertical line spacing
    @Override
    public FiscalResponse command39Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Same pattern as command38Variant0Version0 but for command 39. Only the first
        // comma-separated part of the reply is stored, under "Allreceipt".
        String Data = "";
        Data = customCommand(39, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(2);
        if (roke.length > 0) {
            r1.put("Allreceipt", roke[0]);
        }
        return r1;
    }

    // print a line of text
    @Override
    public FiscalResponse command42Variant0Version0(String Text) throws IOException, FiscalException, IllegalArgumentException {
        // A Text that fails _UpTo40Symbol is rejected before anything is sent. The device reply is
        // discarded, so callers get an empty response on success.
        if (super.isChkInputParams() && !Text.matches(RegExpr._UpTo40Symbol))
            throw new IllegalArgumentException("Wrong input data.");

        String Data = "";
        Data = Data + Text;
        customCommand(42, Data);
        FiscalResponse r1 = new FiscalResponse(1);
        return r1;
    }

    // Print a line of text with the given height
    @Override
    public FiscalResponse command42Variant1Version0(String Height, String Text) throws IOException, FiscalException, IllegalArgumentException {
        // Both checks run before sending, Height first, so a bad Height is reported even if Text
        // is also bad.
        if (super.isChkInputParams()) {
            if (!Height.matches(RegExpr._1_3)) throw new IllegalArgumentException("Wrong input data.Height: 1-3");
            if (!Text.matches(RegExpr._UpTo40Symbol))
                throw new IllegalArgumentException("Wrong input data.Text:  Up to 40 symbol");
        }

        // Height and Text are separated by a tab; for example Height "2" and Text "TOTAL" give
        // "2\tTOTAL".
        String Data = Height + "\t" + Text;
        String Result = customCommand(42, Data);
        FiscalResponse r1 = new FiscalResponse(1);
        r1.put("Result", Result);
        return r1;
    }

    // Print a line of text substitution labels
    @Override
    public FiscalResponse command43Variant0Version0(String k, String Text) throws IOException, FiscalException, IllegalArgumentException {
        // String.matches needs the whole string to match, so k must be exactly one character from
        // 0 to 7. Text is checked against _UpTo42Symbol.
        if (super.isChkInputParams()) {
            if (!k.matches("^[0-7]$")) throw new IllegalArgumentException("Wrong input data.Line number 0...7");
            if (!Text.matches(RegExpr._UpTo42Symbol))
                throw new IllegalArgumentException("Wrong input data.Text of the line up 42 symbols");
        }

        // No separator between k and Text: k "3" and Text "Shop" give "3Shop". The first character
        // of the payload therefore carries the line number.
        String Data = "" + k;
        Data = Data + Text;
        String Result = customCommand(43, Data);
        FiscalResponse r1 = new FiscalResponse(1);
        r1.put("Result", Result);
        return r1;
    }

    // Sets the options for the replacement marks. N-T, X
    @Override
    public FiscalResponse command43Variant1Version0(String Option, String Text) throws IOException, FiscalException, IllegalArgumentException {
        // The character class lists digits 0-7, the comma and the letters A, B, C, D, E, L, N, T
        // and X. Because matches covers the whole string, Option must be exactly one of those
        // characters. Text is not checked.
        if (super.isChkInputParams()) {
            if (!Option.matches("^[0-7,A,B,C,D,E,L,N,T,X]"))
                throw new IllegalArgumentException("Wrong input data.Print option");
        }

        // Option directly followed by Text, with no separator; for example Option "N" and Text
        // "abc" give "Nabc".
        String Data = "" + Option;
        Data = Data + Text;
        String Result = customCommand(43, Data);
        FiscalResponse r1 = new FiscalResponse(1);
        r1.put("Result", Result);
        return r1;
    }

    // Returns on the control computer the data for a current sales receipt item.
    @Override
    public FiscalResponse command43Variant2Version0(String Option) throws IOException, FiscalException, IllegalArgumentException {
        // Exactly one character from the class, which here also allows R besides the letters
        // accepted by command43Variant1Version0.
        if (super.isChkInputParams()) {
            if (!Option.matches("^[0-7,A,B,C,D,E,L,N,R,T,X]$"))
                throw new IllegalArgumentException("Wrong input data.Items Option");
        }

        // The fixed "I" prefix goes before the option, so Option "N" sends "IN" as command 43.
        String Data = "I" + Option;
        String Result = customCommand(43, Data);
        // The first two comma-separated parts become ItemValue and ItemValueEx. A one-part reply
        // fills only ItemValue.
        String[] roke = split(Result, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(1);
        if (roke.length > 0) {
            r1.put("ItemValue", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("ItemValueEx", roke[1]);
        }
        return r1;
    }

    // Feed the receipt n LINES of paper.
    @Override
    public FiscalResponse command44Variant0Version0(String Lines) throws IOException, FiscalException, IllegalArgumentException {
        // Lines must match _0_99 when checking is on. The value is sent unchanged as the whole
        // payload.
        if (super.isChkInputParams()) {
            if (!Lines.matches(RegExpr._0_99)) throw new IllegalArgumentException("Wrong input data.Lines to feed 0-99");
        }

        String Data = "";
        Data = Data + Lines;
        String Result = customCommand(44, Data);
        FiscalResponse r1 = new FiscalResponse(1);
        r1.put("Result", Result);
        return r1;
    }

    /**
     * Opens a document from operator, till and document data. The eight mandatory fields are
     * checked in the order shown, and the first mismatch throws before anything is sent.
     */
    @Override
    public FiscalResponse command46Variant0Version0(String OperatorNumber, String OperatorPassword, String UNP, String tillNumber, String DocType, String docNumber,
                                                    String docDateTime, String FMNumber, String Invoice, String invoiceNumber, String stornoReason) throws IOException, FiscalException, IllegalArgumentException {
        if (super.isChkInputParams()) {
            if (!OperatorNumber.matches(RegExpr._1_30))
                throw new IllegalArgumentException("Wrong input data.Operator number  1...30");
            if (!OperatorPassword.matches(RegExpr._1to8Digit))
                throw new IllegalArgumentException("Wrong input data.Operator password is not ascii string of digits. Length  4...8");
            if (!UNP.matches(RegExpr._UNP))
                throw new IllegalArgumentException("Wrong input data .Format UNP- DT000600-0001-0001000");
            if (!tillNumber.matches(RegExpr._1_9999999))
                throw new IllegalArgumentException("Wrong input data .Number of point of sale (tillNumber) is not  1...9999999");
            if (!DocType.matches(RegExpr._0_2))
                throw new IllegalArgumentException("Wrong input data .DocType is not 0,1 or 2");
            if (!docNumber.matches(RegExpr._0_99999999))
                throw new IllegalArgumentException("Wrong input data .DocNum 1 - 9999999");
            if (!docDateTime.matches(RegExpr._DDMMYYhhmmss))
                throw new IllegalArgumentException("Wrong input data .Format DocDateTime DDMMYYhhmmss");
            if (!FMNumber.matches(RegExpr._1to8Digit))
                throw new IllegalArgumentException("Wrong input data .FMNumber 8 digits ");
            // Invoice and invoiceNumber are checked only when Invoice is non-empty. With Invoice
            // empty, invoiceNumber is ignored entirely, both here and when the payload is built.
            if (Invoice.length() > 0) {
                if (!Invoice.matches(RegExpr._I))
                    throw new IllegalArgumentException("Wrong input data.Invoice is not I");
                if (!invoiceNumber.matches(RegExpr._1_9999999999))
                    throw new IllegalArgumentException("Wrong input data .Invoice number 1 - 9999999999");
            }
            // An empty stornoReason skips this check and is also left out of the payload.
            if (stornoReason.length() > 0) {
                if (!stornoReason.matches(RegExpr._UpTo30Symbol))
                    throw new IllegalArgumentException("Wrong input data .StornoReason up to 30 symbol");
            }
        }

        // Eight comma-joined fields in fixed order. Optional groups are appended later, so their
        // position depends on which ones are present.
        String Data = OperatorNumber + "," + OperatorPassword + "," + UNP + "," + tillNumber + "," + DocType + "," + docNumber + "," + docDateTime + "," + FMNumber;
        // Invoice and its number are added as a pair. For example, mandatory fields M plus Invoice
        // "I" and number "5" give M + ",I,5".
        if (Invoice.length() > 0) {
            Data = Data + "," + Invoice + "," + invoiceNumber;
        }
        // If Invoice is empty but stornoReason is set, the reason follows FMNumber directly as the
        // ninth field; with both set, it becomes the eleventh.
        if (stornoReason.length() > 0) {
            Data = Data + "," + stornoReason;
        }
        String Result = customCommand(46, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;
    }

    /**
     * Text must match _UpTo20Symbol when checking is on. It is sent unchanged, and the raw reply
     * is stored as "Result".
     */
    @Override
    public FiscalResponse command47Variant0Version0(String Text) throws IOException, FiscalException, IllegalArgumentException {
        // 47-Display text in the display line. 0
        if (super.isChkInputParams()) {
            if (!Text.matches(RegExpr._UpTo20Symbol))
                throw new IllegalArgumentException("Wrong input data.Text to display ( up to 20 symbols )");
        }

        String Data = "";
        Data = Data + Text;
        String Result = customCommand(47, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;
    }

    /**
     * Returns the inherited maxLinesToFeed. This class sets no value of its own for it.
     */
    @Override
    public int getMaxLinesToFeed() {
        return maxLinesToFeed;
    }

    /**
     * The fields are validated in parameter order, but the payload puts UNP before tillNumber.
     */
    @Override
    public FiscalResponse command48Variant0Version0(String OperatorNumber, String OperatorPassword, String tillNumber, String UNP) throws IOException, FiscalException, IllegalArgumentException {
        // 48- Prints one copy of the last receipt. By full receipt 0
        if (super.isChkInputParams()) {
            if (!OperatorNumber.matches(RegExpr._1_30))
                throw new IllegalArgumentException("Wrong input data.Operator number  1...30");
            if (!OperatorPassword.matches(RegExpr._1to8Digit))
                throw new IllegalArgumentException("Wrong input data.Operator password is not ascii string of digits. Length  1...8");
            if (!tillNumber.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data .Number of point of sale (tillNumber) is not 1...99999");
            if (!UNP.matches(RegExpr._UNP))
                throw new IllegalArgumentException("Wrong input data.Format UNP- DT000600-OP01-0001000");
        }
        // For example, OperatorNumber "1", OperatorPassword "0000", tillNumber "5" and UNP U give
        // "1,0000,U,5".
        String Data = "";
        Data = Data + OperatorNumber + ",";
        Data = Data + OperatorPassword + ",";
        Data = Data + UNP + ",";
        Data = Data + tillNumber;

        String Result = customCommand(48, Data);
        String[] roke = split(Result, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(2);
        if (roke.length > 0) {
            r1.put("AllReceipt", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("FiscReceipt", roke[1]);
        }
        return r1;
    }

    /**
     * Same checks and layout as command48Variant0Version0. The only difference is that ",I" is
     * appended after tillNumber.
     */
    @Override
    public FiscalResponse command48Variant1Version0(String OperatorNumber, String OperatorPassword, String tillNumber, String UNP) throws IOException, FiscalException, IllegalArgumentException {
        // Prints one copy of the last receipt. By full receipt 1
        if (super.isChkInputParams()) {
            if (!OperatorNumber.matches(RegExpr._1_30))
                throw new IllegalArgumentException("Wrong input data.Operator number  1...30");
            if (!OperatorPassword.matches(RegExpr._1to8Digit))
                throw new IllegalArgumentException("Wrong input data.Operator password is not ascii string of digits. Length  1...8");
            if (!tillNumber.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data .Number of point of sale (tillNumber) is not  1...99999");
            if (!UNP.matches(RegExpr._UNP))
                throw new IllegalArgumentException("Wrong input data.Format UNP- DT000600-OP01-0001000");
        }

        String Data = "";
        Data = Data + OperatorNumber + ",";
        Data = Data + OperatorPassword + ",";
        Data = Data + UNP + ",";
        // The trailing ",I" makes this a fifth payload field; for example "1,0000,U,5,I".
        Data = Data + tillNumber + ",I";

        String Result = customCommand(48, Data);
        String[] roke = split(Result, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(2);
        if (roke.length > 0) {
            r1.put("AllReceipt", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("FiscReceipt", roke[1]);
        }
        return r1;
    }

    /**
     * Empty payload. The reply is not split: the entire string is stored under "UNP".
     */
    @Override
    public FiscalResponse command48Variant2Version0() throws IOException, FiscalException {
        String Data = "";
        String Result = customCommand(48, Data);
        FiscalResponse r1 = new FiscalResponse(1);
        r1.put("UNP", Result);
        return r1;
    }

    /**
     * L1 and L2 are optional and checked only when non-empty. Price is parsed with Double.valueOf
     * even when checking is off? No: only inside the check, where a non-numeric or empty Price
     * throws NumberFormatException, itself an IllegalArgumentException.
     */
    @Override
    public FiscalResponse command49Variant0Version0(String L1, String L2, String TaxCd, String Price, String Quantity, String Percent) throws IOException, FiscalException, IllegalArgumentException {
        // Item sale - PLU not used, name 21+9, fixed tax groups.
        if (super.isChkInputParams()) {
            if (L1.length() > 0)
                if (!L1.matches(RegExpr._UpTo42Symbol))
                    throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 42 char.");
            if (L2.length() > 0)
                if (!L2.matches(RegExpr._UpTo42Symbol))
                    throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 42 char.");
            if (!TaxCd.matches(RegExpr._A_H_A_3))
                throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H][\u0410,\u0411,\u0412...\u0417].");
            // The comparison uses the inherited MAX_PRICE, so the limit follows the superclass
            // rather than the number in the message text.
            if (Double.valueOf(Price) > MAX_PRICE)
                throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
            if (Quantity.length() > 0)
                if (Double.valueOf(Quantity) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            // Percent, when given, must lie in -99..99 inclusive. Double.valueOf is evaluated
            // twice, once per bound.
            if (Percent.length() > 0)
                if ((Double.valueOf(Percent) < -99) || (Double.valueOf(Percent) > 99))
                    throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
        }

        String Data = "";
        if (L1.length() > 0) Data = Data + L1;
        if (L2.length() > 0) Data = Data + "\n" + L2;
        // The tab comes before TaxCd even when L1 and L2 are empty, and TaxCd and Price are joined
        // with no separator. For example L1 "Milk", L2 "", TaxCd "A", Price "1.20", Quantity "2",
        // Percent "5" give "Milk\tA1.20*2,5".
        Data = Data + "\t" + TaxCd + Price;
        if (Quantity.length() > 0) Data = Data + "*" + Quantity;
        if (Percent.length() > 0) Data = Data + "," + Percent;

        String Result = customCommand(49, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;
    }

    /**
     * Same layout as command49Variant0Version0, except that Percent is bounded only from above by
     * MAX_PRICE and is sent after ";" instead of ",".
     */
    @Override
    public FiscalResponse command49Variant1Version0(String L1, String L2, String TaxCd, String Price, String Quantity, String Percent) throws IOException, FiscalException, IllegalArgumentException {
        // Item sale extended - PLU not used, name 21+21, fixed tax groups.
        if (super.isChkInputParams()) {
            if (L1.length() > 0)
                if (!L1.matches(RegExpr._UpTo42Symbol))
                    throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
            if (L2.length() > 0)
                if (!L2.matches(RegExpr._UpTo42Symbol))
                    throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");
            if (!TaxCd.matches(RegExpr._A_H_A_3))
                throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H].");
            if (Double.valueOf(Price) > MAX_PRICE)
                throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
            if (Quantity.length() > 0)
                if (Double.valueOf(Quantity) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            if (Percent.length() > 0)
                if (Double.valueOf(Percent) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
        }

        String Data = "";
        if (L1.length() > 0) Data = Data + L1;
        if (L2.length() > 0) Data = Data + "\n" + L2;
        Data = Data + "\t" + TaxCd + Price;
        if (Quantity.length() > 0) Data = Data + "*" + Quantity;
        // The ";" separator distinguishes this value from the "," percent field; for example
        // "Milk\tA1.20*2;0.50".
        if (Percent.length() > 0) Data = Data + ";" + Percent;

        String Result = customCommand(49, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;
    }

    /**
     * Dept replaces the tax code and must parse with Integer.valueOf to a value between 1 and
     * MAX_DEPARTMENT. A non-numeric Dept throws NumberFormatException. Descriptions are limited to
     * _UpTo22Symbol here.
     */
    @Override
    public FiscalResponse command49Variant0Version1(String L1, String L2, String Dept, String Price, String Quantity, String Percent) throws IOException, FiscalException, IllegalArgumentException {
        // Item sale - PLU not used, name 21+9, programmable tax groups.
        if (super.isChkInputParams()) {
            if (L1.length() > 0)
                if (!L1.matches(RegExpr._UpTo22Symbol))
                    throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
            if (L2.length() > 0)
                if (!L2.matches(RegExpr._UpTo22Symbol))
                    throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");
            // Integer.valueOf runs up to twice, and the second call is skipped when the first
            // bound already fails.
            if (!(1 <= Integer.valueOf(Dept)) || !(Integer.valueOf(Dept) <= MAX_DEPARTMENT))
                throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
            if (Double.valueOf(Price) > MAX_PRICE)
                throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
            if (Quantity.length() > 0)
                if (Double.valueOf(Quantity) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            if (Percent.length() > 0)
                if ((Double.valueOf(Percent) < -99) || (Double.valueOf(Percent) > 99))
                    throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
        }

        String Data = "";
        if (L1.length() > 0) Data = Data + L1;
        if (L2.length() > 0) Data = Data + "\n" + L2;
        // Dept sits between two tabs and Price follows the second: L1 "Tea", Dept "3", Price
        // "2.00" give "Tea\t3\t2.00".
        Data = Data + "\t" + Dept + "\t" + Price;
        if (Quantity.length() > 0) Data = Data + "*" + Quantity;
        if (Percent.length() > 0) Data = Data + "," + Percent;

        String Result = customCommand(49, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;
    }

    /**
     * Same department layout as command49Variant0Version1, with 42-symbol descriptions and the
     * ";"-prefixed value bounded by MAX_PRICE.
     */
    @Override
    public FiscalResponse command49Variant1Version1(String L1, String L2, String Dept, String Price, String Quantity, String Percent) throws IOException, FiscalException, IllegalArgumentException {
        // Item sale extended- PLU not used, name 21+21, programmable tax groups.
        if (super.isChkInputParams()) {
            if (L1.length() > 0)
                if (!L1.matches(RegExpr._UpTo42Symbol))
                    throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
            if (L2.length() > 0)
                if (!L2.matches(RegExpr._UpTo42Symbol))
                    throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");
            if (!(1 <= Integer.valueOf(Dept)) || !(Integer.valueOf(Dept) <= MAX_DEPARTMENT))
                throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
            if (Double.valueOf(Price) > MAX_PRICE)
                throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
            if (Quantity.length() > 0)
                if (Double.valueOf(Quantity) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            if (Percent.length() > 0)
                if (Double.valueOf(Percent) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
        }

        String Data = "";
        if (L1.length() > 0) Data = Data + L1;
        if (L2.length() > 0) Data = Data + "\n" + L2;

        Data = Data + "\t" + Dept + "\t" + Price;
        if (Quantity.length() > 0) Data = Data + "*" + Quantity;
        // For example L1 "Tea", Dept "3", Price "2.00" and Percent "1.00" give
        // "Tea\t3\t2.00;1.00".
        if (Percent.length() > 0) Data = Data + ";" + Percent;

        String Result = customCommand(49, Data);
        FiscalResponse r1 = new FiscalResponse(2);
        r1.put("Result", Result);
        return r1;
    }

    // daily financial report
    @Override
    public FiscalResponse command50Variant0Version0(String fromDate, String toDate) throws IOException, FiscalException, IllegalArgumentException {
        // Both dates are optional as a pair. When fromDate is empty, neither date is checked.
        if (super.isChkInputParams()) {
            // The else belongs to the inner if, so toDate is checked only when fromDate is
            // non-empty and already matched _DDMMYY. With fromDate empty, a malformed toDate
            // passes.
            if (fromDate.length() > 0) // date - optional parameter
                if (!fromDate.matches(RegExpr._DDMMYY))
                    throw new IllegalArgumentException("Wrong input data.Use date format DDMMYY.");
                else if (!toDate.matches(RegExpr._DDMMYY))
                    throw new IllegalArgumentException("Wrong input data.Use date format DDMMYY.");
        }

        String Data = "";

        // When fromDate is empty the payload stays empty and toDate is not sent at all; otherwise
        // it is "fromDate,toDate".
        if (fromDate.length() > 0)
            Data = fromDate + "," + toDate;

        String Result = customCommand(50, Data);
        String[] roke = split(Result, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(6);
        if (roke.length > 0) {
            // The first reply part is split by character position. For a first part "0123",
            // F_RESULT becomes "0" and AA becomes "123". An empty first part makes substring(0, 1)
            // throw StringIndexOutOfBoundsException.
            r1.put("F_RESULT", roke[0].substring(0, 1));
        }
        if (roke.length > 0) {
            r1.put("AA", roke[0].substring(1));
        }
        if (roke.length > 1) {
            // substring(0) returns the whole part, so BB, CC, DD and DDMMYY are the raw second to
            // fifth parts.
            r1.put("BB", roke[1].substring(0));
        }
        if (roke.length > 2) {
            r1.put("CC", roke[2].substring(0));
        }
        if (roke.length > 3) {
            r1.put("DD", roke[3].substring(0));
        }
        if (roke.length > 4) {
            r1.put("DDMMYY", roke[4].substring(0));
        }

        return r1;
    }

    /**
     * Print and Display must each match _01. They are concatenated without a separator, so "1" and
     * "0" give the payload "10".
     */
    @Override
    public FiscalResponse command51Variant0Version0(String Print, String Display) throws IOException, FiscalException, IllegalArgumentException {
        // 51- Subtotal command.
        if (super.isChkInputParams()) {
            if (!Print.matches(RegExpr._01))
                throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");
            if (!Display.matches(RegExpr._01))
                throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");
        }

        String Data = "";
        Data = Data + Print;
        Data = Data + Display;

        String Result = customCommand(51, Data);
        String[] roke = split(Result, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(9);
        // The reply parts map by position: the first is SubTotal, then TaxA through TaxH. Keys for
        // missing trailing parts are simply absent.
        if (roke.length > 0) {
            r1.put("SubTotal", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("TaxA", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("TaxB", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("TaxC", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("TaxD", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("TaxE", roke[5]);
        }
        if (roke.length > 6) {
            r1.put("TaxF", roke[6]);
        }
        if (roke.length > 7) {
            r1.put("TaxG", roke[7]);
        }
        if (roke.length > 8) {
            r1.put("TaxH", roke[8]);
        }
        return r1;
    }

    /**
     * Adds a Percent that must parse and lie in -99..99. Percent is required here: an empty string
     * fails Double.valueOf when checking is on.
     */
    @Override
    public FiscalResponse command51Variant1Version0(String Print, String Display, String Percent) throws IOException, FiscalException, IllegalArgumentException {
        // 51- Subtotal command.
        if (super.isChkInputParams()) {
            if (!Print.matches(RegExpr._01))
                throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");
            if (!Display.matches(RegExpr._01))
                throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");
            if ((Double.valueOf(Percent) < -99) || (Double.valueOf(Percent) > 99))
                throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
        }

        String Data = "";
        Data = Data + Print;
        Data = Data + Display;
        // Percent follows a comma: Print "1", Display "0", Percent "5" give "10,5". The reply is
        // mapped exactly as in command51Variant0Version0.
        Data = Data + ",";
        Data = Data + Percent;

        String Result = customCommand(51, Data);
        String[] roke = split(Result, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(9);
        if (roke.length > 0) {
            r1.put("SubTotal", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("TaxA", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("TaxB", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("TaxC", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("TaxD", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("TaxE", roke[5]);
        }
        if (roke.length > 6) {
            r1.put("TaxF", roke[6]);
        }
        if (roke.length > 7) {
            r1.put("TaxG", roke[7]);
        }
        if (roke.length > 8) {
            r1.put("TaxH", roke[8]);
        }
        return r1;
    }

    /**
     * Same as command51Variant1Version0, but the value is only bounded above, by the literal
     * 99_999_999, and is preceded by ";".
     */
    @Override
    public FiscalResponse command51Variant2Version0(String Print, String Display, String Percent) throws IOException, FiscalException, IllegalArgumentException {
        // 51- Subtotal command.
        if (super.isChkInputParams()) {
            if (!Print.matches(RegExpr._01))
                throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");
            if (!Display.matches(RegExpr._01))
                throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");
            if (Double.valueOf(Percent) > 99_999_999)
                throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
        }

        String Data = "";
        Data = Data + Print;
        Data = Data + Display;
        // For example Print "1", Display "1" and Percent "2.50" give "11;2.50".
        Data = Data + ";";
        Data = Data + Percent;

        String Result = customCommand(51, Data);
        String[] roke = split(Result, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(9);
        if (roke.length > 0) {
            r1.put("SubTotal", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("TaxA", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("TaxB", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("TaxC", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("TaxD", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("TaxE", roke[5]);
        }
        if (roke.length > 6) {
            r1.put("TaxF", roke[6]);
        }
        if (roke.length > 7) {
            r1.put("TaxG", roke[7]);
        }
        if (roke.length > 8) {
            r1.put("TaxH", roke[8]);
        }
        return r1;
    }

    /**
     * Return of an item with a fixed tax code. Only L1 exists, no second line. Extra is never
     * validated, and an empty Extra is simply omitted.
     */
    @Override
    public FiscalResponse command52Variant0Version0(String L1, String TaxCd, String Price, String Quantity, String Extra, String Percent) throws IOException, FiscalException, IllegalArgumentException {
        // Return item - PLU not used, name 21+9, fixed tax groups. 0
        if (super.isChkInputParams()) {
            if (L1.length() > 0)
                if (!L1.matches(RegExpr._UpTo22Symbol))
                    throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
            if (!TaxCd.matches(RegExpr._A_H_A_3))
                throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H][\u0410,\u0411,\u0412...\u0417].");
            if (Double.valueOf(Price) > MAX_PRICE)
                throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
            if (Quantity.length() > 0)
                if (Double.valueOf(Quantity) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            if (Percent.length() > 0)
                if ((Double.valueOf(Percent) < -99) || (Double.valueOf(Percent) > 99))
                    throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
        }

        // Field order matters for the device. For L1 "Cup", TaxCd "A", Price "3.00", Quantity "1",
        // Extra "X" and Percent "" the payload is "Cup\tA3.00*1#X". Extra comes after Quantity and
        // before the "," percent.
        String Data = "";
        if (L1.length() > 0) Data = Data + L1;
        Data = Data + "\t" + TaxCd + Price;
        if (Quantity.length() > 0) Data = Data + "*" + Quantity;
        if (Extra.length() > 0) Data = Data + "#" + Extra;
        if (Percent.length() > 0) Data = Data + "," + Percent;

        String Result = customCommand(52, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;
    }

    /**
     * Like command52Variant0Version0, but with a 42-symbol L1, no Extra, and a ";"-prefixed value
     * bounded only above by MAX_PRICE.
     */
    @Override
    public FiscalResponse command52Variant1Version0(String L1, String TaxCd, String Price, String Quantity, String Percent) throws IOException, FiscalException, IllegalArgumentException {
        // Return item - PLU not used, name 21+21, fixed tax groups. 1
        if (super.isChkInputParams()) {
            if (L1.length() > 0)
                if (!L1.matches(RegExpr._UpTo42Symbol))
                    throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
            if (!TaxCd.matches(RegExpr._A_H_A_3))
                throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H][\u0410,\u0411,\u0412...\u0417].");
            if (Double.valueOf(Price) > MAX_PRICE)
                throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
            if (Quantity.length() > 0)
                if (Double.valueOf(Quantity) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            if (Percent.length() > 0)
                if (Double.valueOf(Percent) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
        }

        String Data = "";
        if (L1.length() > 0) Data = Data + L1;
        Data = Data + "\t" + TaxCd + Price;
        if (Quantity.length() > 0) Data = Data + "*" + Quantity;
        // For example "Cup\tA3.00*1;0.50" when Percent is "0.50".
        if (Percent.length() > 0) Data = Data + ";" + Percent;

        String Result = customCommand(52, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;
    }

    /**
     * Department-based return. Dept is parsed with Integer.valueOf and must be between 1 and
     * MAX_DEPARTMENT. Percent, if present, must lie in -99..99.
     */
    @Override
    public FiscalResponse command52Variant0Version1(String L1, String Dept, String Price, String Quantity, String Percent) throws IOException, FiscalException, IllegalArgumentException {
        // Return item - PLU not used, name 21+9, programmable tax groups.
        if (super.isChkInputParams()) {
            if (L1.length() > 0)
                if (!L1.matches(RegExpr._UpTo22Symbol))
                    throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
            if (!(1 <= Integer.valueOf(Dept)) || !(Integer.valueOf(Dept) <= MAX_DEPARTMENT))
                throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
            if (Double.valueOf(Price) > MAX_PRICE)
                throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
            if (Quantity.length() > 0)
                if (Double.valueOf(Quantity) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            if (Percent.length() > 0)
                if ((Double.valueOf(Percent) < -99) || (Double.valueOf(Percent) > 99))
                    throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
        }

        String Data = "";
        if (L1.length() > 0) Data = Data + L1;
        // Dept between two tabs: L1 "Cup", Dept "2", Price "3.00" give "Cup\t2\t3.00", followed by
        // optional "*Quantity" and ",Percent".
        Data = Data + "\t" + Dept + "\t" + Price;
        if (Quantity.length() > 0) Data = Data + "*" + Quantity;
        if (Percent.length() > 0) Data = Data + "," + Percent;

        String Result = customCommand(52, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;
    }

    // Return item - PLU not used, name 21+21, programmable tax groups.
    @Override
    public FiscalResponse command52Variant1Version1(String L1, String Dept, String Price, String Quantity, String Percent) throws IOException, FiscalException, IllegalArgumentException {
        // Department-based return with a 42-symbol L1. The optional trailing value is bounded only
        // above by MAX_PRICE.
        if (super.isChkInputParams()) {
            if (L1.length() > 0)
                if (!L1.matches(RegExpr._UpTo42Symbol))
                    throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
            if (!(1 <= Integer.valueOf(Dept)) || !(Integer.valueOf(Dept) <= MAX_DEPARTMENT))
                throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
            if (Double.valueOf(Price) > MAX_PRICE)
                throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
            if (Quantity.length() > 0)
                if (Double.valueOf(Quantity) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            if (Percent.length() > 0)
                if (Double.valueOf(Percent) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
        }

        String Data = "";
        if (L1.length() > 0) Data = Data + L1;
        Data = Data + "\t" + Dept + "\t" + Price;
        if (Quantity.length() > 0) Data = Data + "*" + Quantity;
        // The value is appended after ";", for example "Cup\t2\t3.00*1;0.50".
        if (Percent.length() > 0) Data = Data + ";" + Percent;

        String Result = customCommand(52, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;
    }

    /**
     * Cash in or out. All four arguments are optional, and each is checked only when non-empty.
     */
    @Override
    public FiscalResponse command53Variant0Version0(String L1, String L2, String PaidMode, String Amount) throws IOException, FiscalException, IllegalArgumentException {
        // 53- Pays in or out money from the cash box. 0
        if (super.isChkInputParams()) {
            if (L1.length() > 0)
                if (!L1.matches(RegExpr._UpTo36Symbol))
                    throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
            if (L2.length() > 0)
                if (!L2.matches(RegExpr._UpTo36Symbol))
                    throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");
            if (PaidMode.length() > 0)
                if (!PaidMode.matches(RegExpr._PaiedModes))
                    throw new IllegalArgumentException("Wrong input data.PaidMode is wromg.");
            // Amount must lie within ±9_999_999_999.00, and the check parses Amount up to twice
            // with Double.valueOf.
            if (Amount.length() > 0)
                if ((-9_999_999_999.00 > Double.valueOf(Amount)) || (Double.valueOf(Amount) > 9_999_999_999.00))
                    throw new IllegalArgumentException("Wrong input data.Percent is  +/-9999999999.00.");
        }

        String Data = "";
        if (L1.length() > 0) Data = Data + L1;
        if (L2.length() > 0) Data = Data + "\n" + L2;
        // The tab is always present, and PaidMode and Amount follow it with no separator. L1
        // "Till", PaidMode "", Amount "10.00" give "Till\t10.00"; with all fields empty the
        // payload is just "\t".
        Data = Data + "\t";
        if (PaidMode.length() > 0) Data = Data + PaidMode;
        if (Amount.length() > 0) Data = Data + Amount;

        String Result = customCommand(53, Data);
        FiscalResponse r1 = new FiscalResponse(2);
        // The reply is split by position: the first character is PaidCode and the rest is
        // Amount_Out. For example "X25.00" gives "X" and "25.00". An empty reply makes
        // substring(0, 1) throw StringIndexOutOfBoundsException.
        r1.put("PaidCode", Result.substring(0, 1));
        r1.put("Amount_Out", Result.substring(1));
        return r1;
    }

    /**
     * Text must match _UpTo36Symbol when checking is on. It is sent unchanged, and the raw reply
     * goes under "Result".
     */
    @Override
    public FiscalResponse command54Variant0Version0(String Text) throws IOException, FiscalException, IllegalArgumentException {
        // 54- Text comment command. 0
        if (super.isChkInputParams()) {
            if (!Text.matches(RegExpr._UpTo36Symbol))
                throw new IllegalArgumentException("Wrong input data.");
        }

        String Data = "";
        Data = Data + Text;
        String Result = customCommand(54, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;
    }

    // 56- Prints one copy of a specific fiscal receipt. 0
    @Override
    public FiscalResponse command56Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Empty payload. The first two comma-separated parts become Allreceipt and FiscReceipt.
        String Data = "";
        String Result = customCommand(56, Data);
        String[] roke = split(Result, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(2);
        if (roke.length > 0) {
            r1.put("Allreceipt", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("FiscReceipt", roke[1]);
        }
        return r1;
    }

    /**
     * EIK is mandatory. Seller, Receiver, Client and TaxNo are validated only when non-empty, and
     * Extra is never validated.
     */
    @Override
    public FiscalResponse command57Variant0Version0(String EIK, String Seller, String Receiver, String Client, String TaxNo, String Extra) throws IOException, FiscalException, IllegalArgumentException {
        // 57- Print FICAL RECEIPT heading for the invoice. 0
        if (super.isChkInputParams()) {
            if (!EIK.matches(RegExpr._9_14Symbol))
                throw new IllegalArgumentException("Wrong input data.EIK 9-14 symbol.");
            if (Seller.length() > 0)
                if (!Seller.matches(RegExpr._UpTo26Symbol))
                    throw new IllegalArgumentException("Wrong input data.Seller up to 26 symbol.");
            if (Receiver.length() > 0)
                if (!Receiver.matches(RegExpr._UpTo26Symbol))
                    throw new IllegalArgumentException("Wrong input data.Receiver up to 26 symbol.");
            if (Client.length() > 0)
                if (!Client.matches(RegExpr._UpTo26Symbol))
                    throw new IllegalArgumentException("Wrong input data.Client up to 26 symbol.");
            if (TaxNo.length() > 0)
                if (!TaxNo.matches(RegExpr._10_14Symbol))
                    throw new IllegalArgumentException("Wrong input data.TaxNo 10-14 symbol.");
        }

        // Empty optional fields are skipped, not left as empty tab slots, so later fields move
        // left. EIK "123456789", Seller "", Receiver "R1" give "123456789\tR1", and the device
        // cannot tell Receiver from Seller by position.
        String Data = "";
        Data = Data + EIK;
        if (Seller.length() > 0) Data = Data + "\t" + Seller;
        if (Receiver.length() > 0) Data = Data + "\t" + Receiver;
        if (Client.length() > 0) Data = Data + "\t" + Client;
        if (TaxNo.length() > 0) Data = Data + "\t" + TaxNo;
        if (Extra.length() > 0) Data = Data + "\t" + Extra;

        String Result = customCommand(57, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;
    }

    /**
     * Sale by PLU. With checking on, PLU and Dept both pass through Integer.valueOf, so an empty
     * or non-numeric value throws NumberFormatException before anything is sent.
     */
    @Override
    public FiscalResponse command58Variant0Version0(String TypeD, String PLU, String Dept, String Quantity, String Percent) throws IOException, FiscalException, IllegalArgumentException {
        // Item sale - with using article number 0
        if (super.isChkInputParams()) {
            // PLU is accepted from -MAX_PLU to MAX_PLU, i.e. -2500..2500.
            if (!((MAX_PLU * -1) <= Integer.valueOf(PLU)) || !(Integer.valueOf(PLU) <= MAX_PLU))
                throw new IllegalArgumentException("Wrong input data.PLU 1-999999999");
            // Because Dept is always parsed here, an empty Dept only reaches the length check
            // below when checking is off.
            if (!(1 <= Integer.valueOf(Dept)) || !(Integer.valueOf(Dept) <= MAX_DEPARTMENT))
                throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
            if (Quantity.length() > 0)
                if (Double.valueOf(Quantity) > 99_999_999)
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            if (Percent.length() > 0)
                if ((Double.valueOf(Percent) < -99) || (Double.valueOf(Percent) > 99))
                    throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
        }

        String Data = "";
        // Only the exact string "D" adds the prefix; any other TypeD, including null, is ignored
        // because equals is called on the literal.
        if ("D".equals(TypeD)) Data = Data + "D";
        Data = Data + PLU;

        // Dept, when present, is wrapped in tabs on both sides, so a quantity follows directly
        // after the closing tab.
        if (Dept.length() > 0) {
            Data = Data + "\t" + Dept + "\t";
        }

        if (Quantity.length() > 0) {
            Data = Data + "*" + Quantity;
        }

        // Percent follows "," and is left out when empty. Example: PLU "12", Dept "1",
        // Quantity "3", Percent "5" gives "12\t1\t*3,5".
        if (Percent.length() > 0) Data = Data + "," + Percent;

        String Result = customCommand(58, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;
    }

    /**
     * Same as command58Variant0Version0, but the last argument Abs is an amount bounded by
     * ±MAX_PRICE and is sent after ";".
     */
    @Override
    public FiscalResponse command58Variant0Version1(String TypeD, String PLU, String Dept, String Quantity, String Abs) throws IOException, FiscalException, IllegalArgumentException {
        // 58- Item sale - with using article number 0
        if (super.isChkInputParams()) {
            if (!((MAX_PLU * -1) <= Integer.valueOf(PLU)) || !(Integer.valueOf(PLU) <= MAX_PLU))
                throw new IllegalArgumentException("Wrong input data.PLU 1-999999999");
            if (!(1 <= Integer.valueOf(Dept)) || !(Integer.valueOf(Dept) <= MAX_DEPARTMENT))
                throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
            if (Quantity.length() > 0)
                if (Double.valueOf(Quantity) > 99_999_999)
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            // Abs is parsed with Double.valueOf up to twice; its lower bound is the negated
            // inherited MAX_PRICE.
            if (Abs.length() > 0)
                if ((MAX_PRICE * -1 > Double.valueOf(Abs)) || (Double.valueOf(Abs) > MAX_PRICE))
                    throw new IllegalArgumentException("Wrong input data. Abs is up to +/-99999999.00.");
        }

        String Data = "";
        // As in the other PLU sale method, only the exact TypeD "D" adds the "D" prefix.
        if ("D".equals(TypeD)) Data = Data + "D";
        Data = Data + PLU;

        if (Dept.length() > 0) {
            Data = Data + "\t" + Dept + "\t";
        }

        if (Quantity.length() > 0) {
            Data = Data + "*" + Quantity;
        }

        // Abs follows ";" and is left out when empty. Example: TypeD "D", PLU "7", Dept "", Quantity "",
        // Abs "1.00" gives "D7;1.00".
        if (Abs.length() > 0) Data = Data + ";" + Abs;

        String Result = customCommand(58, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;
    }

    // 60- Prints a zero daily financial report.
    @Override
    public FiscalResponse command60Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Empty payload. The raw reply is stored as "Result".
        String Data = "";
        String Result = customCommand(60, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;
    }

    // 61- Sets the printer date and time.
    @Override
    public FiscalResponse command61Variant0Version0(String Date, String Time) throws IOException, FiscalException, IllegalArgumentException {
        // Date and Time are checked separately against _DD_MM_YY and _HH_MM_SS before they are
        // joined.
        if (super.isChkInputParams()) {
            if (!Date.matches(RegExpr._DD_MM_YY))
                throw new IllegalArgumentException("Wrong input data.Date format DD-MM-YY.");
            if (!Time.matches(RegExpr._HH_MM_SS))
                throw new IllegalArgumentException("Wrong input data.Time format HH:MM[:SS].");
        }

        String Data = "";
        // A single space joins the two parts, giving "DD-MM-YY HH:MM:SS" in the layout named by
        // the patterns.
        Data = Data + Date + " ";
        Data = Data + Time;
        String Result = customCommand(61, Data);
        FiscalResponse r1 = new FiscalResponse(1);
        r1.put("Result", Result);
        return r1;
    }

    @Override
    public FiscalResponse command61Variant1Version0(String DateTime) throws IOException, FiscalException, IllegalArgumentException {
        // Takes the combined date-time string, checks it against _DD_MM_YY_HH_MM_SS, and sends it
        // unchanged.
        if (super.isChkInputParams()) {
            if (!DateTime.matches(RegExpr._DD_MM_YY_HH_MM_SS))
                throw new IllegalArgumentException("Wrong input data.Date format DD-MM-YY HH:MM[:SS].");
        }

        String Data = "";
        Data = Data + DateTime;
        String Result = customCommand(61, Data);
        FiscalResponse r1 = new FiscalResponse(1);
        r1.put("Result", Result);
        return r1;
    }

    // 62- Returns printers date and time (format is DD-MM-YY HH:MM).
    @Override
    public FiscalResponse command62Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Empty payload. The reply is split on a space, not a comma, so the part before the first
        // space becomes Date and the next part Time.
        String Data = "";
        Data = customCommand(62, Data);
        String[] roke = split(Data, new String[]{" "});
        FiscalResponse r1 = new FiscalResponse(2);
        if (roke.length > 0) {
            r1.put("Date", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("Time", roke[1]);
        }
        return r1;
    }

    // 63- Finalizes the fiscal receipt which is currently open for storno.
    @Override
    public FiscalResponse command63Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Empty payload. The raw reply goes under "Result".
        String Data = "";
        String Result = customCommand(63, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;
    }

    // 64- Print Fiscal report for some period Buy number of Z
    @Override
    public FiscalResponse command64Variant0Version0(String Option) throws IOException, FiscalException, IllegalArgumentException {
        // Option must match _x01. The reply parts map in order to ErrCode, Closure, TaxA..TaxH and
        // ClosureDate, eleven keys at most.
        if (super.isChkInputParams()) {
            if (!Option.matches(RegExpr._x01))
                throw new IllegalArgumentException("Wrong input data. Option (0,1)");
        }

        String Data = Option;
        Data = customCommand(64, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(11);
        if (roke.length > 0) {
            r1.put("ErrCode", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("Closure", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("TaxA", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("TaxB", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("TaxC", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("TaxD", roke[5]);
        }
        if (roke.length > 6) {
            r1.put("TaxE", roke[6]);
        }
        if (roke.length > 7) {
            r1.put("TaxF", roke[7]);
        }
        if (roke.length > 8) {
            r1.put("TaxG", roke[8]);
        }
        if (roke.length > 9) {
            r1.put("TaxH", roke[9]);
        }
        if (roke.length > 10) {
            r1.put("ClosureDate", roke[10]);
        }
        return r1;
    }

    // 65- Print the sum of all sales for current Z-report on different types of payment.
    @Override
    public FiscalResponse command65Variant0Version0(String Option) throws IOException, FiscalException, IllegalArgumentException {
        // Option is sent alone. The first eight reply parts fill TaxA..TaxH.
        if (super.isChkInputParams()) {
            if (!Option.matches(RegExpr._x01))
                throw new IllegalArgumentException("Wrong input data. Option [0-1].");
        }

        String Data = Option + "";
        Data = customCommand(65, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(8);
        if (roke.length > 0) {
            r1.put("TaxA", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("TaxB", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("TaxC", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("TaxD", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("TaxE", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("TaxF", roke[5]);
        }
        if (roke.length > 6) {
            r1.put("TaxG", roke[6]);
        }
        if (roke.length > 7) {
            r1.put("TaxH", roke[7]);
        }
        return r1;
    }

    @Override
    public FiscalResponse command65Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Option "2" is fixed here. Unlike the guarded readers, the code indexes parts 0-9
        // directly, so a reply with fewer than ten comma-separated parts throws
        // ArrayIndexOutOfBoundsException.
        String Data = 2 + "";
        Data = customCommand(65, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(10);
        r1.put("qKLN", roke[0]);
        r1.put("sPROD", roke[1]);
        r1.put("sNDB", roke[2]);
        r1.put("qNDB", roke[3]);
        r1.put("sOTS", roke[4]);
        r1.put("qOTS", roke[5]);
        r1.put("sVD", roke[6]);
        r1.put("qVD", roke[7]);
        r1.put("sZSTR", roke[8]);
        r1.put("qZSTR", roke[9]);
        return r1;
    }

    /**
     * Sends fixed option "3". It needs at least ten reply parts, because parts 0-9 are indexed
     * without a length check.
     */
    @Override
    public FiscalResponse command65Variant2Version0() throws IOException, FiscalException, IllegalArgumentException {
        String Data = 3 + "";
        Data = customCommand(65, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(10);
        r1.put("sPYForeign", roke[0]);
        r1.put("sPYLocal", roke[1]);
        r1.put("sVV", roke[2]);
        r1.put("qVV", roke[3]);
        r1.put("sIZ", roke[4]);
        r1.put("qIZ", roke[5]);
        r1.put("sVValt", roke[6]);
        r1.put("qVValt", roke[7]);
        r1.put("sIZalt", roke[8]);
        r1.put("qIZalt", roke[9]);
        return r1;
    }

    /**
     * Sends fixed option "4". Reads parts 0-5 without a length check, so fewer than six parts
     * throw ArrayIndexOutOfBoundsException.
     */
    @Override
    public FiscalResponse command65Variant3Version0() throws IOException, FiscalException, IllegalArgumentException {
        String Data = 4 + "";
        Data = customCommand(65, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(6);
        r1.put("sPY0", roke[0]);
        r1.put("sPY1", roke[1]);
        r1.put("sPY2", roke[2]);
        r1.put("sPY3", roke[3]);
        r1.put("sPY4", roke[4]);
        r1.put("sPY5", roke[5]);
        return r1;
    }

    /**
     * Sends fixed option "5". Parts 0-7 are indexed directly into StrA..StrH, so the reply must
     * have at least eight parts.
     */
    @Override
    public FiscalResponse command65Variant5Version0() throws IOException, FiscalException, IllegalArgumentException {
        String Data = 5 + "";
        Data = customCommand(65, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(8);
        r1.put("StrA", roke[0]);
        r1.put("StrB", roke[1]);
        r1.put("StrC", roke[2]);
        r1.put("StrD", roke[3]);
        r1.put("StrE", roke[4]);
        r1.put("StrF", roke[5]);
        r1.put("StrG", roke[6]);
        r1.put("StrH", roke[7]);
        return r1;
    }

    /**
     * Sends fixed option "6". It needs eight reply parts for VatStrA..VatStrH and indexes them
     * without checks.
     */
    @Override
    public FiscalResponse command65Variant6Version0() throws IOException, FiscalException, IllegalArgumentException {
        String Data = 6 + "";
        Data = customCommand(65, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(8);
        r1.put("VatStrA", roke[0]);
        r1.put("VatStrB", roke[1]);
        r1.put("VatStrC", roke[2]);
        r1.put("VatStrD", roke[3]);
        r1.put("VatStrE", roke[4]);
        r1.put("VatStrF", roke[5]);
        r1.put("VatStrG", roke[6]);
        r1.put("VatStrH", roke[7]);
        return r1;
    }

    /**
     * Sends fixed option "7". It needs eight reply parts for sPY0Str..sPY7Str and indexes them
     * without checks.
     */
    @Override
    public FiscalResponse command65Variant7Version0() throws IOException, FiscalException, IllegalArgumentException {
        String Data = 7 + "";
        Data = customCommand(65, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(8);
        r1.put("sPY0Str", roke[0]);
        r1.put("sPY1Str", roke[1]);
        r1.put("sPY2Str", roke[2]);
        r1.put("sPY3Str", roke[3]);
        r1.put("sPY4Str", roke[4]);
        r1.put("sPY5Str", roke[5]);
        r1.put("sPY6Str", roke[6]);
        r1.put("sPY7Str", roke[7]);
        return r1;
    }


    // 66- Returns starting receipt number, ending receipt number and current receipt number.
    @Override
    public FiscalResponse command66Variant0Version0(String Start, String End) throws IOException, FiscalException, IllegalArgumentException {
        // Validation runs only when Start is non-empty. End alone is never checked, even with
        // checking on.
        if (Start.length() > 0) {
            if (super.isChkInputParams()) {
                if (!Start.matches(RegExpr._10digit))
                    throw new IllegalArgumentException("Wrong input data. Start up to 10 digits");
                if (!End.matches(RegExpr._10digit))
                    throw new IllegalArgumentException("Wrong input data. End up to 10 digits");
            }
        }

        // The comma is always sent, so empty Start and End give the payload ",". The reply parts
        // map to start, end and current.
        String Data = Start + "," + End;
        Data = customCommand(66, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(3);
        if (roke.length > 0) {
            r1.put("start", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("end", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("current", roke[2]);
        }
        return r1;
    }

    // 68- Returns amount in the cash box
    @Override
    public FiscalResponse command68Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Empty payload. The first two reply parts become Free and Total.
        String Data = "";
        Data = customCommand(68, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(1);
        if (roke.length > 0) {
            r1.put("Free", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("Total", roke[1]);
        }
        return r1;
    }

    // 69-FM Report by Date Buy number of Z
    @Override
    public FiscalResponse command69Variant0Version0(String ReportType) throws IOException, FiscalException, IllegalArgumentException {
        // ReportType must match _0_2. The reply parts map to Closure, FM_Total and totA..totH, ten
        // keys at most.
        if (super.isChkInputParams()) {
            if (!ReportType.matches(RegExpr._0_2))
                throw new IllegalArgumentException("Wrong input data.ReportType 0,2");
        }

        String Data = ReportType + "";
        Data = customCommand(69, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(10);
        if (roke.length > 0) {
            r1.put("Closure", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("FM_Total", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("totA", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("totB", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("totC", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("totD", roke[5]);
        }
        if (roke.length > 6) {
            r1.put("totE", roke[6]);
        }
        if (roke.length > 7) {
            r1.put("totF", roke[7]);
        }
        if (roke.length > 8) {
            r1.put("totG", roke[8]);
        }
        if (roke.length > 9) {
            r1.put("totH", roke[9]);
        }
        return r1;
    }

    // 70- Convert from BGR to EUR or from EUR to BGR, calculate the service income
    @Override
    public FiscalResponse command70Variant0Version0(String Amount) throws IOException, FiscalException, IllegalArgumentException {
        // Amount must match _10d_2d when checking is on. The reply parts map in order to ExitCode,
        // CashSum, ServIn and ServOut.
        if (super.isChkInputParams()) {
            if (!Amount.matches(RegExpr._10d_2d))
                throw new IllegalArgumentException("Wrong input data.Amount");
        }

        String Data = Amount + "";
        Data = customCommand(70, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(4);
        if (roke.length > 0) {
            r1.put("ExitCode", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("CashSum", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("ServIn", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("ServOut", roke[3]);
        }
        return r1;
    }

    // 71- Returns PLU sale information for fuel
    @Override
    public FiscalResponse command71Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Empty payload. The raw reply is stored whole under "Result".
        String Data = "";
        Data = customCommand(71, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Data);
        return r1;
    }

    // 73- Balance
    @Override
    public FiscalResponse command73Variant0Version0(String Option, String Key, String Start, String End) throws IOException, FiscalException, IllegalArgumentException {
        // Only Start and End are validated; Option and Key are sent unchecked.
        if (super.isChkInputParams()) {
            if (!Start.matches(RegExpr._4d))
                throw new IllegalArgumentException("Wrong input data.Start");
            if (!End.matches(RegExpr._4d))
                throw new IllegalArgumentException("Wrong input data.Start");
        }

        // Option, Key and Start are concatenated with no separator and only End is
        // comma-separated: Option "X", Key "1", Start "0001", End "0099" give "X10001,0099".
        String Data = Option + Key + Start + "," + End;
        String Result = customCommand(73, Data);
        FiscalResponse r1 = new FiscalResponse(1);
        r1.put("Result", Result);
        return r1;
    }

    // 74- Statistics
    @Override
    public FiscalResponse command74Variant0Version0(String Option) throws IOException, FiscalException, IllegalArgumentException {
        // Option must match _WX and is sent alone. Up to six reply parts become S0..S5.
        if (super.isChkInputParams()) {
            if (!Option.matches(RegExpr._WX))
                throw new IllegalArgumentException("Wrong input data.Option W,X");
        }

        String Data = Option;
        Data = customCommand(74, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(6);
        if (roke.length > 0) {
            r1.put("S0", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("S1", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("S2", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("S3", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("S4", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("S5", roke[5]);
        }
        return r1;
    }

    /**
     * Fixed payload "L". The whole reply is stored as Nlines without splitting.
     */
    @Override
    public FiscalResponse command74Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
        String Data = "L";
        Data = customCommand(74, Data);
        FiscalResponse r1 = new FiscalResponse(1);
        r1.put("Nlines", Data);
        return r1;
    }

    /**
     * Fixed payload "P". The first five reply parts map to Len, Docs, Cuts, PwOns and MdRst.
     */
    @Override
    public FiscalResponse command74Variant2Version0() throws IOException, FiscalException, IllegalArgumentException {
        String Data = "P";
        Data = customCommand(74, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(5);
        if (roke.length > 0) {
            r1.put("Len", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("Docs", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("Cuts", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("PwOns", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("MdRst", roke[4]);
        }
        return r1;
    }

    /**
     * Fixed payload "R". Up to seven reply parts are read.
     */
    @Override
    public FiscalResponse command74Variant3Version0() throws IOException, FiscalException, IllegalArgumentException {
        String Data = "R";
        Data = customCommand(74, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(6);
        if (roke.length > 0) {
            // Only the first character of the first part is kept, so "1abc" gives Lastprintdoc
            // "1". An empty first part throws StringIndexOutOfBoundsException.
            r1.put("Lastprintdoc", roke[0].substring(0, 1));
        }
        if (roke.length > 1) {
            r1.put("Nlastsentdoc", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("Dtlastsentdoc", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("Minlastsuccesssent", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("Nfirstnotsentdoc", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("Dtfirstnotsentdoc", roke[5]);
        }
        if (roke.length > 6) {
            r1.put("Minfirstnotsuccesssent", roke[6]);
        }
        return r1;
    }

    // 75- Read Last Sale and Last Tender
    @Override
    public FiscalResponse command75Variant0Version0(String Restore) throws IOException, FiscalException, IllegalArgumentException {
        // Restore must match _01 and is the whole payload. The reply parts map to Open, Items,
        // Amount and Tender.
        if (super.isChkInputParams()) {
            if (!Restore.matches(RegExpr._01))
                throw new IllegalArgumentException("Wrong input data.Restore 0-1");
        }

        String Data = Restore;
        Data = customCommand(75, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(4);
        if (roke.length > 0) {
            r1.put("Open", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("Items", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("Amount", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("Tender", roke[3]);
        }
        return r1;
    }

    // 76- Extended statistics by cashier
    @Override
    public FiscalResponse command76Variant0Version0(String Option) throws IOException, FiscalException, IllegalArgumentException {
        // With checking on, Option must match _T, so an empty Option is rejected there. With
        // checking off, an empty Option sends an empty payload.
        if (super.isChkInputParams()) {
            if (!Option.matches(RegExpr._T))
                throw new IllegalArgumentException("Wrong input data.Option T.");
        }

        String Data = "";
        // The value of Option is not forwarded: any non-empty string sends the literal "T".
        if (!"".equals(Option)) Data = Data + "T";

        Data = customCommand(76, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(4);
        if (roke.length > 0) {
            r1.put("Open", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("Items", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("Amount", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("Tender", roke[3]);
        }
        return r1;
    }

    // 79- Read the Telecom cards sold in the specified period
    @Override
    public FiscalResponse command79Variant0Version0(String StartDate, String EndDate) throws IOException, FiscalException, IllegalArgumentException {
        // StartDate is mandatory, and EndDate is checked only when non-empty.
        if (super.isChkInputParams()) {
            if (!StartDate.matches(RegExpr._DDMMYY))
                throw new IllegalArgumentException("Wrong input data.Start date DDMMYY.");
            if (EndDate.length() > 0)
                if (!EndDate.matches(RegExpr._DDMMYY))
                    throw new IllegalArgumentException("Wrong input data.End date DDMMYY.");
        }

        // The payload is "StartDate" or "StartDate,EndDate". The raw reply goes under "Result".
        String Data = StartDate;
        if (EndDate.length() > 0)
            Data = Data + "," + EndDate;
        String Result = customCommand(79, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;
    }

    // 80- Sound signal
    @Override
    public FiscalResponse command80Variant0Version0(String Freq, String Duration) throws IOException, FiscalException, IllegalArgumentException {
        // Freq and Duration are checked only when Freq is non-empty. Freq must parse to 100..5000
        // and Duration to 50..2000, and a non-numeric value throws NumberFormatException.
        if (super.isChkInputParams()) {
            if (Freq.length() > 0) {
                if ((Integer.valueOf(Freq) < 100) || (Integer.valueOf(Freq) > 5000))
                    throw new IllegalArgumentException("Wrong input data. Sound Freq.100-50000Hz");
                if ((Integer.valueOf(Duration) < 50) || (Integer.valueOf(Duration) > 2000))
                    throw new IllegalArgumentException("Wrong input data. Sound Duration 50-20000mSec");
            }
        }

        // An empty Freq sends an empty payload and Duration is dropped; otherwise the payload is
        // "Freq,Duration", e.g. "1000,200".
        String Data = "";
        if (Freq.length() > 0)
            Data = Freq + "," + Duration;

        String Result = customCommand(80, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;
    }

    /**
     * Same checks and payload as command80Variant0Version0. The only difference is below.
     */
    @Override
    public FiscalResponse command80Variant1Version0(String Freq, String Duration) throws IOException, FiscalException, IllegalArgumentException {
        if (super.isChkInputParams()) {
            if (Freq.length() > 0) {
                if ((Integer.valueOf(Freq) < 100) || (Integer.valueOf(Freq) > 5000))
                    throw new IllegalArgumentException("Wrong input data. Hz: 100- 5000");
                if ((Integer.valueOf(Duration) < 50) || (Integer.valueOf(Duration) > 2000))
                    throw new IllegalArgumentException("Wrong input data. mSec: 50- 2000");
            }
        }

        String Data = "";
        if (Freq.length() > 0)
            Data = Freq + "," + Duration;

        // The reply is discarded, so the returned response carries no keys.
        customCommand(80, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        return r1;
    }

    // Set currency parameters
    @Override
    public FiscalResponse command83Variant0Version0(String Multiplier, String Decimals, String Currency, String EnabledT, String TaxA, String TaxB, String TaxC, String TaxD, String TaxE, String TaxF, String TaxG, String TaxH) throws IOException, FiscalException, IllegalArgumentException {
        // Only the first four fields are validated; TaxA..TaxH are sent as given.
        if (super.isChkInputParams()) {
            if (!Multiplier.matches(RegExpr._0_3))
                throw new IllegalArgumentException("Wrong input data.Multiplier 0-3");
            if (!Decimals.matches(RegExpr._0_2))
                throw new IllegalArgumentException("Wrong input data.Decimals 0-2");
            if (!Currency.matches(RegExpr._UpTo3Symbol))
                throw new IllegalArgumentException("Wrong input data.Currency up to 3 symbol.");
            if (!EnabledT.matches(RegExpr._mask8byte))
                throw new IllegalArgumentException("Wrong input data.EnabledT 8 byte string of 0-1");
        }

        // Twelve comma-joined fields in fixed order, with no trailing comma after TaxH. Empty tax
        // values still keep their comma slots.
        String Data = "";
        Data = Data + Multiplier + ",";
        Data = Data + Decimals + ",";
        Data = Data + Currency + ",";
        Data = Data + EnabledT + ",";
        Data = Data + TaxA + ",";
        Data = Data + TaxB + ",";
        Data = Data + TaxC + ",";
        Data = Data + TaxD + ",";
        Data = Data + TaxE + ",";
        Data = Data + TaxF + ",";
        Data = Data + TaxG + ",";
        Data = Data + TaxH;
        String Result = customCommand(83, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;
    }

    /**
     * Empty payload reads the settings back. Up to twelve reply parts map in the same order that
     * command83Variant0Version0 writes them.
     */
    @Override
    public FiscalResponse command83Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
        String Data = "";
        Data = customCommand(83, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(12);
        if (roke.length > 0) {
            r1.put("Multiplier", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("Decimals", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("Currency_name", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("EnabledT", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("TaxA", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("TaxB", roke[5]);
        }
        if (roke.length > 6) {
            r1.put("TaxC", roke[6]);
        }
        if (roke.length > 7) {
            r1.put("TaxD", roke[7]);
        }
        if (roke.length > 8) {
            r1.put("TaxE", roke[8]);
        }
        if (roke.length > 9) {
            r1.put("TaxF", roke[9]);
        }
        if (roke.length > 10) {
            r1.put("TaxG", roke[10]);
        }
        if (roke.length > 11) {
            r1.put("TaxH", roke[11]);
        }
        return r1;
    }

    // 85- Additional payment name setting/reading
    @Override
    public FiscalResponse command85Variant0Version0(String Option, String Name) throws IOException, FiscalException, IllegalArgumentException {
        // Option must match _ADD_PAY1 and Name must match _UpTo10Symbol.
        if (super.isChkInputParams()) {
            if (!Option.matches(RegExpr._ADD_PAY1))
                throw new IllegalArgumentException("Wrong input data.Option N,C,D,E,J");
            if (!Name.matches(RegExpr._UpTo10Symbol))
                throw new IllegalArgumentException("Wrong input data.Name up to 10 symbol");
        }

        // The payload is "Option,Name"; for example Option "C" and Name "Voucher" give
        // "C,Voucher".
        String Data = "";
        Data = Data + Option + ",";
        Data = Data + Name;
        String Result = customCommand(85, Data);
        FiscalResponse r1 = new FiscalResponse(1);
        r1.put("Result", Result);
        return r1;
    }

    /**
     * Reads a payment name. Option is validated the same way as in the setter and sent alone.
     */
    @Override
    public FiscalResponse command85Variant1Version0(String Option) throws IOException, FiscalException, IllegalArgumentException {
        if (super.isChkInputParams()) {
            if (!Option.matches(RegExpr._ADD_PAY1))
                throw new IllegalArgumentException("Wrong input data.Option ");
        }

        String Data = Option + "";
        Data = customCommand(85, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(1);
        if (roke.length > 0) {
            // The first character of the first reply part is dropped, so "CVoucher" gives Name
            // "Voucher". An empty first part yields "" here, because substring(1) on a
            // one-character string returns an empty string.
            r1.put("Name", roke[0].substring(1));
        }
        return r1;
    }

    // 86- Current date and time read
    @Override
    public FiscalResponse command86Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Empty payload. The reply is stored unsplit as "DT".
        String Data = "";
        String DT = customCommand(86, Data);
        FiscalResponse r1 = new FiscalResponse(1);
        r1.put("DT", DT);
        return r1;
    }

    /**
     * Neither Start nor End is validated. The raw reply is stored as "DT".
     */
    @Override
    public FiscalResponse command86Variant1Version0(String Start, String End) throws IOException, FiscalException, IllegalArgumentException {
        // Each part is added only when non-empty, so Start "" and End "5" give ",5", and Start "1"
        // with End "" gives "1".
        String Data = "";
        if (Start.length() > 0)
            Data = Data + Start;
        if (End.length() > 0)
            Data = Data + "," + End;
        String DT = customCommand(86, Data);
        split(DT, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(6);
        r1.put("DT", DT);
        return r1;
    }

    // 87- Department name
    @Override
    public FiscalResponse command87Variant0Version0(String Dept, String TaxGroup, String Line1, String Line2) throws IOException, FiscalException, IllegalArgumentException {
        // Dept, TaxGroup and Line1 are mandatory, and Line2 is checked only when present.
        if (super.isChkInputParams()) {
            // Dept is parsed with Integer.valueOf, so a non-numeric value throws
            // NumberFormatException. The accepted range is 1..MAX_DEPARTMENT.
            if ((Integer.valueOf(Dept) < 1) || Integer.valueOf(Dept) > MAX_DEPARTMENT)
                throw new IllegalArgumentException("Wrong input data.Department number 1-1200");
            if (!TaxGroup.matches(RegExpr._1_99))
                throw new IllegalArgumentException("Wrong input data.Tax group 1-9");
            if (!Line1.matches(RegExpr._UpTo28Symbol))
                throw new IllegalArgumentException("Wrong input data.Line1 text up 28 symbol");
            if (Line2.length() > 0)
                if (!Line2.matches(RegExpr._UpTo34Symbol))
                    throw new IllegalArgumentException("Wrong input data.Line2 text up 34 symbol");
        }

        // Line2 is joined with a carriage return rather than a comma: Dept "1", TaxGroup "2",
        // Line1 "Food", Line2 "Hot" give "1,2,Food\rHot".
        String Data = Dept + "," + TaxGroup + "," + Line1;
        if (Line2.length() > 0)
            Data = Data + "\r" + Line2;
        String Result = customCommand(87, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;
    }

    // 88- Printout and read department data for the current Z report
    @Override
    public FiscalResponse command88Variant0Version0(String Dept) throws IOException, FiscalException, IllegalArgumentException {
        // This range check runs whether or not input checking is enabled, so Dept must always
        // parse to 1..MAX_DEPARTMENT.
        if ((Integer.valueOf(Dept) < 1) || (Integer.valueOf(Dept) > MAX_DEPARTMENT))
            throw new IllegalArgumentException("Wrong input data.Department number 1-" + MAX_DEPARTMENT);

        String Data = "" + Dept;
        Data = customCommand(88, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(6);
        if (roke.length > 0) {
            // The first character of the first reply part is ExitCode and the rest is TaxGr, so
            // "02" gives "0" and "2". An empty first part throws StringIndexOutOfBoundsException.
            r1.put("ExitCode", roke[0].substring(0, 1));
        }
        if (roke.length > 0) {
            r1.put("TaxGr", roke[0].substring(1));
        }
        if (roke.length > 1) {
            r1.put("RecSales", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("RecSum", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("TotSales", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("TotSum", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("Line1", roke[5]);
        }
        return r1;
    }

    // 89- Starts regulating printer and test
    @Override
    public FiscalResponse command89Variant0Version0(String Test) throws IOException, FiscalException, IllegalArgumentException {
        // Test must match _T and is sent alone. The first two reply parts are stored as Result and
        // Free.
        if (super.isChkInputParams()) {
            if (!Test.matches(RegExpr._T))
                throw new IllegalArgumentException("Wrong input data.Test T ");
        }

        String Data = Test + "";
        Data = customCommand(89, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(2);
        if (roke.length > 0) {
            r1.put("Result", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("Free", roke[1]);
        }
        return r1;
    }

    // FW version
    //90- Returns FW version and FW checksum
    @Override
    public FiscalResponse command90Variant0Version0(String Option) throws IOException, FiscalException, IllegalArgumentException {
        // Option must match _x01 and is the whole payload.
        if (super.isChkInputParams()) {
            if (!Option.matches(RegExpr._x01))
                throw new IllegalArgumentException("Wrong input data.option *,1");
        }

        String Data = Option + "";
        Data = customCommand(90, Data);

        // Both spaces and commas act as delimiters. Parts that contain spaces are therefore split
        // further, and every later key shifts by one position.
        String[] roke = split(Data, new String[]{" ", ","});
        FiscalResponse r1 = new FiscalResponse(8);
        if (roke.length > 0) {
            r1.put("Name", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("FwRevCountry", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("FwDate", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("FwTime", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("Chk", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("Sw", roke[5]);
        }
        if (roke.length > 6) {
            r1.put("Ser", roke[6]);
        }
        if (roke.length > 7) {
            r1.put("FM", roke[7]);
        }
        return r1;
    }

    // 92- Print barcode
    @Override
    public FiscalResponse command92Variant0Version0(String Type) throws IOException, FiscalException, IllegalArgumentException {
        // Type must match _1_4 and is sent alone. The raw reply goes under "Result".
        if (super.isChkInputParams()) {
            if (!Type.matches(RegExpr._1_4))
                throw new IllegalArgumentException("Wrong input data.Type 1-4");
        }

        String Data = Type + "";
        String Result = customCommand(92, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;
    }

    /**
     * The pattern accepts zero to three characters, each 0-3, so "" is allowed and sends just "W".
     */
    @Override
    public FiscalResponse command92Variant1Version0(String Type) throws IOException, FiscalException, IllegalArgumentException {
        if (super.isChkInputParams()) {
            // For example Type "12" passes and the payload becomes "W12".
            if (!Type.matches("^[0-3]{0,3}$"))
                throw new IllegalArgumentException("Wrong input data.Type 0-3");
        }

        String Data = "W" + Type;
        String Result = customCommand(92, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;
    }

    // 93- Sales and voidance information for current Z report
    @Override
    public FiscalResponse command93Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Empty payload. Up to four reply parts map to CntD, SumD, CntM and SumM.
        String Data = "";

        Data = customCommand(93, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(4);
        if (roke.length > 0) {
            r1.put("CntD", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("SumD", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("CntM", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("SumM", roke[3]);
        }
        return r1;
    }

    // 94- Read FM daily reports by period
    @Override
    public FiscalResponse command94Variant0Version0(String Part1, String Part2, String StartDate, String EndDate) throws IOException, FiscalException, IllegalArgumentException {
        // Only the two dates are validated. Part1 and Part2 are sent unchecked.
        if (super.isChkInputParams()) {
            if (!StartDate.matches(RegExpr._DDMMYY))
                throw new IllegalArgumentException("Wrong input data.Start date DDMMYY.");
            if (!EndDate.matches(RegExpr._DDMMYY))
                throw new IllegalArgumentException("Wrong input data.End date DDMMYY.");
        }

        // Part1, Part2 and StartDate are concatenated without separators, and only EndDate is
        // comma-separated: "A", "B" and two dates give "AB" + StartDate + "," + EndDate.
        String Data = Part1 + Part2;
        Data = Data + StartDate;
        Data = Data + "," + EndDate;
        String Result = customCommand(94, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;
    }

    /**
     * Date selects the check by its length.
     */
    @Override
    public FiscalResponse command94Variant1Version0(String Part1, String Part2, String Date) throws IOException, FiscalException, IllegalArgumentException {
        if (super.isChkInputParams()) {
            // Length 2 must match _YY and length 4 must match _MMYY; any other length, including
            // 0, throws. The inner length test in case 4 is always true there.
            switch (Date.length()) {
                case 2:
                    if (!Date.matches(RegExpr._YY))
                        throw new IllegalArgumentException("Wrong input data.Start date MMYY.");
                    break;
                case 4:
                    if (Date.length() == 4)
                        if (!Date.matches(RegExpr._MMYY))
                            throw new IllegalArgumentException("Wrong input data.Start date MMYY.");
                    break;
                default:
                    throw new IllegalArgumentException("Wrong input data.Start date");
            }
        }

        String Data = Part1 + Part2;
        Data = Data + Date;
        String Result = customCommand(94, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;
    }

    // 95- Blocks information by blocks numbers
    @Override
    public FiscalResponse command95Variant0Version0(String FirstBlock, String LastBlock) throws IOException, FiscalException, IllegalArgumentException {
        // Block numbers are checked only when FirstBlock is non-empty. LastBlock is then checked
        // only if it is non-empty as well.
        if (super.isChkInputParams()) {
            if (FirstBlock.length() > 0) {
                if (!FirstBlock.matches(RegExpr._1_99999))
                    throw new IllegalArgumentException("Wrong input data.First block number up to 99999.");
                if (LastBlock.length() > 0 && !LastBlock.matches(RegExpr._1_99999))
                    throw new IllegalArgumentException("Wrong input data.Last block number up to 99999.");
            }
        }

        // The comma is always present, so FirstBlock "10" and LastBlock "" give "10,", and both
        // empty give ",".
        String Data = FirstBlock;
        Data = Data + "," + LastBlock;
        String Result = customCommand(95, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;
    }

    // 97- Read Taxes for Z-report
    @Override
    public FiscalResponse command97Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Empty payload. The first eight reply parts fill TaxA..TaxH.
        String Data = "";
        Data = customCommand(97, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(8);
        if (roke.length > 0) {
            r1.put("TaxA", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("TaxB", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("TaxC", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("TaxD", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("TaxE", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("TaxF", roke[5]);
        }
        if (roke.length > 6) {
            r1.put("TaxG", roke[6]);
        }
        if (roke.length > 7) {
            r1.put("TaxH", roke[7]);
        }
        return r1;
    }

    // 98- Read and write (WP mode) the invoise start/end number and the end Z report number
    @Override
    public FiscalResponse command98Variant0Version0(String First, String Second) throws IOException, FiscalException, IllegalArgumentException {
        // Only First is validated. Second is appended after a comma when non-empty and is never
        // checked.
        if (super.isChkInputParams()) {
            if (!First.matches(RegExpr._UpTo14Symbol))
                throw new IllegalArgumentException("Wrong input data.First up to 99999.");
        }

        String Data = First;
        if (Second.length() > 0)
            Data = Data + "," + Second;
        String Result = customCommand(98, Data);
        FiscalResponse r1 = new FiscalResponse(1);
        r1.put("Result", Result);
        return r1;
    }

    // 99- Returns short printer information.
    @Override
    public FiscalResponse command99Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Empty payload. The first two reply parts become Text and Name.
        String Data = "";
        Data = customCommand(99, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(2);
        if (roke.length > 0) {
            r1.put("Text", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("Name", roke[1]);
        }
        return r1;
    }

    // 100- Print text in additional (slip) Pritner.
    @Override
    public FiscalResponse command100Variant0Version0(String Text) throws IOException, FiscalException, IllegalArgumentException {
        // Text must match _UpTo40Symbol and is sent alone. The raw reply goes under "Result".
        if (super.isChkInputParams()) {
            if (!Text.matches(RegExpr._UpTo40Symbol))
                throw new IllegalArgumentException("Wrong input data.Text up 40 symbol.");
        }

        String Data = "" + Text;
        String Result = customCommand(100, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;
    }

    // 101- Change operator password
    @Override
    public FiscalResponse command101Variant0Version0(String Operator, String Password, String NewPassword) throws IOException, FiscalException, IllegalArgumentException {
        // All three values are checked before sending. A bad NewPassword is rejected even when
        // Operator and Password are valid.
        if (super.isChkInputParams()) {
            if (!Operator.matches(RegExpr._1_30))
                throw new IllegalArgumentException("Wrong input data.Text up 16 symbol.");
            if (!Password.matches(RegExpr._1to8Digit))
                throw new IllegalArgumentException("Wrong input data.Password up 8 digits.");
            if (!NewPassword.matches(RegExpr._1to8Digit))
                throw new IllegalArgumentException("Wrong input data.Password up 8 digits.");
        }

        // The payload is "Operator,Password,NewPassword", for example "1,0000,1234".
        String Data = Operator + ",";
        Data = Data + Password + ",";
        Data = Data + NewPassword;
        String Result = customCommand(101, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;

    }

    /**
     * Operator, Password and Name are all required to match their patterns when checking is on.
     */
    @Override
    public FiscalResponse command102Variant0Version0(String Operator, String Password, String Name) throws IOException, FiscalException, IllegalArgumentException {
        if (super.isChkInputParams()) {
            if (!Operator.matches(RegExpr._1_30))
                throw new IllegalArgumentException("Wrong input data.Text up 30 symbol.");

            if (!Password.matches(RegExpr._1to8Digit))
                throw new IllegalArgumentException("Wrong input data.Password up 8 digits.");

            if (!Name.matches(RegExpr._UpTo24Symbol))
                throw new IllegalArgumentException("Wrong input data.Name up 8 symbol.");
        }

        // Comma-joined in the order Operator, Password, Name. A Name containing a comma would add
        // an extra field.
        String Data = Operator + ",";
        Data = Data + Password + ",";
        Data = Data + Name;
        String Result = customCommand(102, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;

    }

    // 103- Status of invoice and cashier
    @Override
    public FiscalResponse command103Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Empty payload. The reply maps to CanVd, TaxA..TaxH, Inv and InvNum, eleven parts at
        // most.
        String Data = "";
        Data = customCommand(103, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(11);
        if (roke.length > 0) {
            r1.put("CanVd", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("TaxA", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("TaxB", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("TaxC", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("TaxD", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("TaxE", roke[5]);
        }
        if (roke.length > 6) {
            r1.put("TaxF", roke[6]);
        }
        if (roke.length > 7) {
            r1.put("TaxG", roke[7]);
        }
        if (roke.length > 8) {
            r1.put("TaxH", roke[8]);
        }
        if (roke.length > 9) {
            r1.put("Inv", roke[9]);
        }
        if (roke.length > 10) {
            r1.put("InvNum", roke[10]);
        }
        return r1;
    }

    // 105-Print NB fiscal print
    @Override
    public FiscalResponse command105Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Empty payload. The raw reply is stored under "Result".
        String Data = "";
        Data = customCommand(105, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Data);
        return r1;
    }

    // 106- Start fiscal print
    @Override
    public FiscalResponse command106Variant0Version0(String Pulse) throws IOException, FiscalException, IllegalArgumentException {
        // Pulse is parsed with Integer.valueOf and must be 5..100. A non-numeric value throws
        // NumberFormatException.
        if (super.isChkInputParams()) {
            if ((Integer.valueOf(Pulse) < 5) || (Integer.valueOf(Pulse) > 100))
                throw new IllegalArgumentException("Wrong input data.Pulse 5-100 mS.");
        }

        String Data = Pulse + "";
        String Result = customCommand(106, Data);
        FiscalResponse r1 = new FiscalResponse(1);
        r1.put("Result", Result);
        return r1;
    }

    /**
     * Fixed payload "I". The reply maps to Total, Progr and Len.
     */
    @Override
    public FiscalResponse command107Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        String Data = "I";
        Data = customCommand(107, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(3);
        if (roke.length > 0) {
            r1.put("Total", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("Progr", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("Len", roke[2]);
        }
        return r1;
    }

    // 107- PLU programming
    @Override
    public FiscalResponse command107Variant1Version0(String TaxGroup, String PLU, String Group, String Price, String Add, String Qty, String Name) throws IOException, FiscalException, IllegalArgumentException {
        // Programs one PLU. Every field except Add must match its pattern, and Add must match _A.
        if (super.isChkInputParams()) {
            if (!TaxGroup.matches(RegExpr._A_H_A_3))
                throw new IllegalArgumentException("Wrong input data.Tax group");
            if (!PLU.matches(RegExpr._1_999999999))
                throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
            if (!Group.matches(RegExpr._1_99))
                throw new IllegalArgumentException("Wrong input data.Stock group 1-99");
            if (!Price.matches(RegExpr._0_00__9999999_99))
                throw new IllegalArgumentException("Wrong input data.Price 0.00 to 9999999.99");
            if (!Qty.matches(RegExpr._0_000__999999_999))
                throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            if (!Add.matches(RegExpr._A))
                throw new IllegalArgumentException("Wrong input data.Add Quantity-A.");
            if (!Name.matches(RegExpr._UpTo36Symbol))
                throw new IllegalArgumentException("Wrong input data.Name up to 36 symbol.");
        }

        // TaxGroup and PLU are joined without a separator after the "P" prefix.
        String Data = "P" + TaxGroup + PLU + ",";
        Data = Data + Group + ",";
        Data = Data + Price + ",";
        // Add contributes only a literal "A" prefix to Qty. TaxGroup "A", PLU "15", Group "1",
        // Price "2.50", Add "A", Qty "10", Name "Bread" give "PA15,1,2.50,A10,Bread".
        if (Add.length() > 0)
            Data = Data + "A";
        Data = Data + Qty + ",";
        Data = Data + Name;
        String Result = customCommand(107, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;
    }

    /**
     * PLU and Quantity must match their patterns. The payload is "A" + PLU + "," + Quantity, e.g.
     * "A15,3".
     */
    @Override
    public FiscalResponse command107Variant2Version0(String PLU, String Quantity) throws IOException, FiscalException, IllegalArgumentException {
        if (super.isChkInputParams()) {
            if (!PLU.matches(RegExpr._1_999999999))
                throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
            if (!Quantity.matches(RegExpr._0_000__999999_999))
                throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
        }

        String data = "A" + PLU + ",";
        data = data + Quantity;
        String Result = customCommand(107, data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;
    }

    /**
     * Each argument is checked only when non-empty; option, if given, must be exactly "A".
     */
    @Override
    public FiscalResponse command107Variant3Version0(String option, String PLU1, String PLU2) throws IOException, FiscalException, IllegalArgumentException {
        if (super.isChkInputParams()) {
            if (option.length() > 0)
                if (!option.matches("^[A]$"))
                    throw new IllegalArgumentException("Wrong input data.Option - A");
            if (PLU1.length() > 0)
                if (!PLU1.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
            if (PLU2.length() > 0)
                if (!PLU2.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
        }

        String Data = "";
        // A non-empty option wins, and both PLU values are ignored: option "A" sends "DA".
        // Otherwise the payload is "D" + PLU1, plus "," + PLU2 when set.
        if (option.length() > 0) {
            Data = "D" + option;
        } else {
            Data = "D" + PLU1;
            if (PLU2.length() > 0) Data = Data + "," + PLU2;
        }

        String Result = customCommand(107, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;
    }

    /**
     * PLU is mandatory here. The "R" prefix is followed directly by the number, e.g. "R15".
     */
    @Override
    public FiscalResponse command107Variant4Version0(String PLU) throws IOException, FiscalException, IllegalArgumentException {
        if (super.isChkInputParams()) {
            if (!PLU.matches(RegExpr._1_999999999))
                throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
        }

        String Data = "R" + PLU;
        Data = customCommand(107, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(8);
        if (roke.length > 0) {
            // The first reply part carries a one-character Result followed by the PLU, so "015"
            // gives "0" and "15". The remaining parts fill TaxGr, Grp, SPrice, Total, Sold, Avail
            // and Name by position.
            r1.put("Result", roke[0].substring(0, 1));
        }
        if (roke.length > 0) {
            r1.put("PLU", roke[0].substring(1));
        }
        if (roke.length > 1) {
            r1.put("TaxGr", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("Grp", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("SPrice", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("Total", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("Sold", roke[5]);
        }
        if (roke.length > 6) {
            r1.put("Avail", roke[6]);
        }
        if (roke.length > 7) {
            r1.put("Name", roke[7]);
        }
        return r1;
    }

    /**
     * Like command107Variant4Version0, but with prefix "F" and an optional PLU, so an empty PLU
     * sends just "F". The reply is parsed in the same eight-key layout.
     */
    @Override
    public FiscalResponse command107Variant5Version0(String PLU) throws IOException, FiscalException, IllegalArgumentException {
        if (super.isChkInputParams()) {
            if (PLU.length() > 0)
                if (!PLU.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
        }

        String Data = "F" + PLU;
        Data = customCommand(107, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(8);
        if (roke.length > 0) {
            r1.put("Result", roke[0].substring(0, 1));
        }
        if (roke.length > 0) {
            r1.put("PLU", roke[0].substring(1));
        }
        if (roke.length > 1) {
            r1.put("TaxGr", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("Grp", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("SPrice", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("Total", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("Sold", roke[5]);
        }
        if (roke.length > 6) {
            r1.put("Avail", roke[6]);
        }
        if (roke.length > 7) {
            r1.put("Name", roke[7]);
        }
        return r1;
    }

    /**
     * Prefix "L" with an optional PLU. The reply is parsed into the same eight keys as the other
     * PLU readers.
     */
    @Override
    public FiscalResponse command107Variant6Version0(String PLU) throws IOException, FiscalException, IllegalArgumentException {
        if (super.isChkInputParams()) {
            if (PLU.length() > 0)
                if (!PLU.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
        }

        String Data = "L" + PLU;
        Data = customCommand(107, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(8);
        if (roke.length > 0) {
            r1.put("Result", roke[0].substring(0, 1));
        }
        if (roke.length > 0) {
            r1.put("PLU", roke[0].substring(1));
        }
        if (roke.length > 1) {
            r1.put("TaxGr", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("Grp", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("SPrice", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("Total", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("Sold", roke[5]);
        }
        if (roke.length > 6) {
            r1.put("Avail", roke[6]);
        }
        if (roke.length > 7) {
            r1.put("Name", roke[7]);
        }
        return r1;
    }

    /**
     * Fixed payload "N". The reply has the same layout, and an empty first part makes substring(0,
     * 1) throw.
     */
    @Override
    public FiscalResponse command107Variant7Version0() throws IOException, FiscalException, IllegalArgumentException {
        String Data = "N";
        Data = customCommand(107, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(8);
        if (roke.length > 0) {
            r1.put("Result", roke[0].substring(0, 1));
        }
        if (roke.length > 0) {
            r1.put("PLU", roke[0].substring(1));
        }
        if (roke.length > 1) {
            r1.put("TaxGr", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("Grp", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("SPrice", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("Total", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("Sold", roke[5]);
        }
        if (roke.length > 6) {
            r1.put("Avail", roke[6]);
        }
        if (roke.length > 7) {
            r1.put("Name", roke[7]);
        }
        return r1;
    }

    /**
     * The payload is PLU with no prefix letter, and an empty PLU sends an empty payload.
     */
    @Override
    public FiscalResponse command107Variant8Version0(String PLU) throws IOException, FiscalException, IllegalArgumentException {
        if (super.isChkInputParams()) {
            if (PLU.length() > 0)
                if (!PLU.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
        }

        // For example PLU "15" sends "15". The reply is split like the other PLU readers.
        String Data = "" + PLU;
        Data = customCommand(107, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(8);
        if (roke.length > 0) {
            r1.put("Result", roke[0].substring(0, 1));
        }
        if (roke.length > 0) {
            r1.put("PLU", roke[0].substring(1));
        }
        if (roke.length > 1) {
            r1.put("TaxGr", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("Grp", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("SPrice", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("Total", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("Sold", roke[5]);
        }
        if (roke.length > 6) {
            r1.put("Avail", roke[6]);
        }
        if (roke.length > 7) {
            r1.put("Name", roke[7]);
        }
        return r1;
    }

    /**
     * Lower-case prefix "l", which is a different payload from the "L" used in
     * command107Variant6Version0. PLU is optional.
     */
    @Override
    public FiscalResponse command107Variant9Version0(String PLU) throws IOException, FiscalException, IllegalArgumentException {
        if (super.isChkInputParams()) {
            if (PLU.length() > 0)
                if (!PLU.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
        }

        String Data = "l" + PLU;
        Data = customCommand(107, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(8);
        if (roke.length > 0) {
            r1.put("Result", roke[0].substring(0, 1));
        }
        if (roke.length > 0) {
            r1.put("PLU", roke[0].substring(1));
        }
        if (roke.length > 1) {
            r1.put("TaxGr", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("Grp", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("SPrice", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("Total", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("Sold", roke[5]);
        }
        if (roke.length > 6) {
            r1.put("Avail", roke[6]);
        }
        if (roke.length > 7) {
            r1.put("Name", roke[7]);
        }
        return r1;
    }

    /**
     * Fixed payload lower-case "n", distinct from the "N" used in command107Variant7Version0. The
     * reply has the same eight-key layout.
     */
    @Override
    public FiscalResponse command107Variant10Version0() throws IOException, FiscalException, IllegalArgumentException {
        String Data = "n";
        Data = customCommand(107, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(8);
        if (roke.length > 0) {
            r1.put("Result", roke[0].substring(0, 1));
        }
        if (roke.length > 0) {
            r1.put("PLU", roke[0].substring(1));
        }
        if (roke.length > 1) {
            r1.put("TaxGr", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("Grp", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("SPrice", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("Total", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("Sold", roke[5]);
        }
        if (roke.length > 6) {
            r1.put("Avail", roke[6]);
        }
        if (roke.length > 7) {
            r1.put("Name", roke[7]);
        }
        return r1;
    }

    /**
     * option is sent unchecked and PLU is checked only when non-empty. The payload is option
     * followed directly by PLU.
     */
    @Override
    public FiscalResponse command107Variant11Version0(String option, String PLU) throws IOException, FiscalException, IllegalArgumentException {
        if (super.isChkInputParams()) {
            if (PLU.length() > 0)
                if (!PLU.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
        }

        // For example option "X" and PLU "15" give "X15"; with PLU empty, just "X".
        String Data = "" + option;
        if (PLU.length() > 0)
            Data = Data + PLU;

        String Result = customCommand(107, Data);
        FiscalResponse r1 = new FiscalResponse(1);
        // The reply is not split. Its first character is Result and the rest is PLU, and each key
        // is stored only when the reply is long enough, so this method cannot throw on a short
        // reply.
        if (Result.length() > 0) {
            r1.put("Result", Result.substring(0, 1));
        }
        if (Result.length() > 1) {
            r1.put("PLU", Result.substring(1));
        }
        return r1;
    }

    /**
     * Both values are required. The payload is "C" + PLU + "," + Price, e.g. "C15,2.50".
     */
    @Override
    public FiscalResponse command107Variant12Version0(String PLU, String Price) throws IOException, FiscalException, IllegalArgumentException {
        if (super.isChkInputParams()) {
            if (!PLU.matches(RegExpr._1_999999999))
                throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
            if (!Price.matches(RegExpr._0_00__9999999_99))
                throw new IllegalArgumentException("Wrong input data.Price 0.00 to 9999999.99");
        }

        String Data = "C" + PLU + ",";
        Data = Data + Price;
        String Result = customCommand(107, Data);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;
    }

    // 108- Fiscal report by Number of Z
    @Override
    public FiscalResponse command108Variant0Version0(String ReportType) throws IOException, FiscalException, IllegalArgumentException {
        // ReportType must match _0_2. The reply maps to Closure, FM_Total and totA..totH.
        if (super.isChkInputParams()) {
            if (!ReportType.matches(RegExpr._0_2))
                throw new IllegalArgumentException("Wrong input data.ReportType 0,2,0N,2N");
        }

        String Data = "" + ReportType;
        Data = customCommand(108, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(10);
        if (roke.length > 0) {
            r1.put("Closure", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("FM_Total", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("totA", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("totB", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("totC", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("totD", roke[5]);
        }
        if (roke.length > 6) {
            r1.put("totE", roke[6]);
        }
        if (roke.length > 7) {
            r1.put("totF", roke[7]);
        }
        if (roke.length > 8) {
            r1.put("totG", roke[8]);
        }
        if (roke.length > 9) {
            r1.put("totH", roke[9]);
        }
        return r1;
    }

    // 109- Cut paper
    @Override
    public FiscalResponse command109Variant0Version0(String Cutter) throws IOException, FiscalException, IllegalArgumentException {
        // Cutter must match _1 and is the whole payload. The raw reply is stored under "Result".
        if (super.isChkInputParams()) {
            if (!Cutter.matches(RegExpr._1))
                throw new IllegalArgumentException("Wrong input data.Count 1.");
        }

        String Data = Cutter;
        Data = customCommand(109, Data);
        FiscalResponse r1 = new FiscalResponse(1);
        r1.put("Result", Data);
        return r1;
    }

    // 110- Read payments for current Z report
    @Override
    public FiscalResponse command110Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Empty payload. Up to ten reply parts map, in order, to four named payment fields,
        // Pay1..Pay4, Closure and Receipt.
        String Data = "";
        Data = customCommand(110, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(10);
        if (roke.length > 0) {
            r1.put("Cash", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("Credit", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("Debit", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("Cheque", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("Pay1", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("Pay2", roke[5]);
        }
        if (roke.length > 6) {
            r1.put("Pay3", roke[6]);
        }
        if (roke.length > 7) {
            r1.put("Pay4", roke[7]);
        }
        if (roke.length > 8) {
            r1.put("Closure", roke[8]);
        }
        if (roke.length > 9) {
            r1.put("Receipt", roke[9]);
        }
        return r1;
    }

    // 111- TELECOM Actions
    @Override
    public FiscalResponse command111Variant0Version0(String Option, String PLU1, String PLU2, String StockGroup) throws IOException, FiscalException, IllegalArgumentException {
        // All four arguments are validated when checking is on, so each of them must be non-empty
        // there.
        if (super.isChkInputParams()) {
            if (!Option.matches(RegExpr._S_P))
                throw new IllegalArgumentException("Wrong input data.Option S or P");
            if (!PLU1.matches(RegExpr._1_999999999))
                throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
            if (!PLU2.matches(RegExpr._1_999999999))
                throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
            if (!StockGroup.matches(RegExpr._1_99))
                throw new IllegalArgumentException("Wrong input data.Stock group 1-9");
        }

        // Each non-empty value is added after a comma; for example Option "S", PLU1 "1", PLU2 "9",
        // StockGroup "" give "S,1,9". The whole reply is stored as ErrorCode.
        String Data = "" + Option;
        if (PLU1.length() > 0)
            Data = Data + "," + PLU1;
        if (PLU2.length() > 0)
            Data = Data + "," + PLU2;
        if (StockGroup.length() > 0)
            Data = Data + "," + StockGroup;
        String Result = customCommand(111, Data);
        FiscalResponse r1 = new FiscalResponse(1);
        r1.put("ErrorCode", Result);
        return r1;
    }

    // 112- Statistics
    @Override
    public FiscalResponse command112Variant0Version0(String Operator) throws IOException, FiscalException, IllegalArgumentException {
        // Operator is optional, and an empty Operator sends an empty payload. Up to nine reply
        // parts are mapped by position.
        if (super.isChkInputParams()) {
            if (Operator.length() > 0 && !Operator.matches(RegExpr._1_30))
                throw new IllegalArgumentException("Wrong input data.Operator number  1...30");
        }

        String Data = "" + Operator;
        Data = customCommand(112, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(9);
        if (roke.length > 0) {
            r1.put("Receipts", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("Total", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("TotalAccumulatedSum", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("Discount", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("Surcharge", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("Void", roke[5]);
        }
        if (roke.length > 6) {
            r1.put("Name", roke[6]);
        }
        if (roke.length > 7) {
            r1.put("VoidNumber", roke[7]);
        }
        if (roke.length > 8) {
            r1.put("Password", roke[8]);
        }
        return r1;
    }

    // 113- Read the number of last receipt (DOCNUM) for current shift
    @Override
    public FiscalResponse command113Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Sends command 113 with an empty payload and stores the unsplit reply as DocNum.
        String Result = customCommand(113, "");
        FiscalResponse r1 = new FiscalResponse(1);
        r1.put("DocNum", Result);
        return r1;
    }

    // 114- Report by Date
    @Override
    public FiscalResponse command114Variant0Version0(String Closure1) throws IOException, FiscalException, IllegalArgumentException {
        // Closure1 must match _1_99999. The selector ",0" is appended below.
        if (super.isChkInputParams()) {
            if (!Closure1.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.closure1 up to 99999.");
        }

        // The payload is Closure1 followed by the fixed selector, e.g. "12,0". Every command114
        // method picks its reply layout through this selector.
        String Data = Closure1 + ",0";
        String[] roke = split(customCommand(114, Data), new String[]{","});
        FiscalResponse r1 = new FiscalResponse(13);
        // roke[0] is read without a length check, so this relies on split returning at least one
        // element. The remaining twelve positions are guarded.
        r1.put("ErrorCode", roke[0]);
        if (roke.length > 1) {
            r1.put("DecRec", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("DecimalsCount", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("VATEnabled", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("PercA", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("PercB", roke[5]);
        }
        if (roke.length > 6) {
            r1.put("PercC", roke[6]);
        }
        if (roke.length > 7) {
            r1.put("PercD", roke[7]);
        }
        if (roke.length > 8) {
            r1.put("PercE", roke[8]);
        }
        if (roke.length > 9) {
            r1.put("PercF", roke[9]);
        }
        if (roke.length > 10) {
            r1.put("PercG", roke[10]);
        }
        if (roke.length > 11) {
            r1.put("PercH", roke[11]);
        }
        if (roke.length > 12) {
            r1.put("DT", roke[12]);
        }
        return r1;
    }

    /**
     * Closure2 is optional. When given it extends the selector to "Closure1,1,Closure2".
     */
    @Override
    public FiscalResponse command114Variant1Version0(String Closure1, String Closure2) throws IOException, FiscalException, IllegalArgumentException {
        if (super.isChkInputParams()) {
            if (!Closure1.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
            if (Closure2.length() > 0)
                if (!Closure2.matches(RegExpr._1_99999))
                    throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
        }

        // For example Closure1 "5" and Closure2 "9" give "5,1,9"; without Closure2 the payload is
        // "5,1".
        String Data = Closure1 + ",1";
        if (Closure2.length() > 0)
            Data = Data + "," + Closure2;
        Data = customCommand(114, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(11);
        // roke[0] is read without a guard. The rest map to Closure, Receipts and TotA..TotH.
        r1.put("ErrorCode", roke[0]);
        if (roke.length > 1) {
            r1.put("Closure", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("Receipts", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("TotA", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("TotB", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("TotC", roke[5]);
        }
        if (roke.length > 6) {
            r1.put("TotD", roke[6]);
        }
        if (roke.length > 7) {
            r1.put("TotE", roke[7]);
        }
        if (roke.length > 8) {
            r1.put("TotF", roke[8]);
        }
        if (roke.length > 9) {
            r1.put("TotG", roke[9]);
        }
        if (roke.length > 10) {
            r1.put("TotH", roke[10]);
        }
        return r1;
    }

    /**
     * Selector 2 with an optional Closure2. roke[0] is read without a guard, and the other parts
     * map to Closure, Receipts and NetA..NetH.
     */
    @Override
    public FiscalResponse command114Variant2Version0(String Closure1, String Closure2) throws IOException, FiscalException, IllegalArgumentException {
        if (super.isChkInputParams()) {
            if (!Closure1.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
            if (Closure2.length() > 0)
                if (!Closure2.matches(RegExpr._1_99999))
                    throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
        }

        String Data = Closure1 + ",2";
        if (Closure2.length() > 0)
            Data = Data + "," + Closure2;
        Data = customCommand(114, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(11);
        r1.put("ErrorCode", roke[0]);
        if (roke.length > 1) r1.put("Closure", roke[1]);
        if (roke.length > 2) r1.put("Receipts", roke[2]);
        if (roke.length > 3) r1.put("NetA", roke[3]);
        if (roke.length > 4) r1.put("NetB", roke[4]);
        if (roke.length > 5) r1.put("NetC", roke[5]);
        if (roke.length > 6) r1.put("NetD", roke[6]);
        if (roke.length > 7) r1.put("NetE", roke[7]);
        if (roke.length > 8) r1.put("NetF", roke[8]);
        if (roke.length > 9) r1.put("NetG", roke[9]);
        if (roke.length > 10) r1.put("NetH", roke[10]);
        return r1;
    }

    /**
     * Selector 3 with an optional Closure2. Every position, including the first, is
     * length-checked, and the parts map to ErrorCode, Closure, Receipts and TaxA..TaxH.
     */
    @Override
    public FiscalResponse command114Variant3Version0(String Closure1, String Closure2) throws IOException, FiscalException, IllegalArgumentException {
        if (super.isChkInputParams()) {
            if (!Closure1.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
            if (Closure2.length() > 0)
                if (!Closure2.matches(RegExpr._1_99999))
                    throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
        }

        String Data = "" + Closure1 + ",3";
        if (Closure2.length() > 0)
            Data = Data + "," + Closure2;
        Data = customCommand(114, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(11);
        if (roke.length > 0) {
            r1.put("ErrorCode", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("Closure", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("Receipts", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("TaxA", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("TaxB", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("TaxC", roke[5]);
        }
        if (roke.length > 6) {
            r1.put("TaxD", roke[6]);
        }
        if (roke.length > 7) {
            r1.put("TaxE", roke[7]);
        }
        if (roke.length > 8) {
            r1.put("TaxF", roke[8]);
        }
        if (roke.length > 9) {
            r1.put("TaxG", roke[9]);
        }
        if (roke.length > 10) {
            r1.put("TaxH", roke[10]);
        }
        return r1;
    }

    /**
     * Selector 4 with no second closure: "Closure1,4". Up to six reply parts are mapped.
     */
    @Override
    public FiscalResponse command114Variant4Version0(String Closure1) throws IOException, FiscalException, IllegalArgumentException {
        if (super.isChkInputParams()) {
            if (!Closure1.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
        }

        String Data = Closure1 + ",4";
        Data = customCommand(114, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(11);
        if (roke.length > 0) {
            r1.put("ErrorCode", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("Closure", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("DecRec", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("ResetRec", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("KLEN", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("DT", roke[5]);
        }
        return r1;
    }

    /**
     * Selector 5 with a single closure. The reply maps to ErrorCode, DecimalsCount, VATEnabled,
     * PercA..PercH and DT.
     */
    @Override
    public FiscalResponse command114Variant5Version0(String Closure1) throws IOException, FiscalException, IllegalArgumentException {
        if (super.isChkInputParams()) {
            if (!Closure1.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure1 up to 99999.");
        }

        String Data = Closure1 + ",5";
        Data = customCommand(114, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(12);
        if (roke.length > 0) {
            r1.put("ErrorCode", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("DecimalsCount", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("VATEnabled", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("PercA", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("PercB", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("PercC", roke[5]);
        }
        if (roke.length > 6) {
            r1.put("PercD", roke[6]);
        }
        if (roke.length > 7) {
            r1.put("PercE", roke[7]);
        }
        if (roke.length > 8) {
            r1.put("PercF", roke[8]);
        }
        if (roke.length > 9) {
            r1.put("PercG", roke[9]);
        }
        if (roke.length > 10) {
            r1.put("PercH", roke[10]);
        }
        if (roke.length > 11) {
            r1.put("DT", roke[11]);
        }
        return r1;
    }

    /**
     * Selector 6 with a single closure. Only two keys are read.
     */
    @Override
    public FiscalResponse command114Variant6Version0(String Closure1) throws IOException, FiscalException, IllegalArgumentException {
        if (super.isChkInputParams()) {
            if (!Closure1.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
        }

        String Data = Closure1 + ",6";
        Data = customCommand(114, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(2);
        // roke[0] is read without a length check, and DT is filled only when a second part exists.
        r1.put("ErrorCode", roke[0]);
        if (roke.length > 1) r1.put("DT", roke[1]);
        return r1;
    }

    /**
     * Selector 7 with an optional Closure2. The first four parts have fixed names, and the rest
     * are numbered.
     */
    @Override
    public FiscalResponse command114Variant7Version0(String Closure1, String Closure2) throws IOException, FiscalException, IllegalArgumentException {
        if (super.isChkInputParams()) {
            if (!Closure1.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
            if (Closure2.length() > 0)
                if (!Closure2.matches(RegExpr._1_99999))
                    throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
        }

        // Example payloads: "3,7" or, with Closure2 "8", "3,7,8".
        String Data = Closure1 + ",7";
        if (Closure2.length() > 0)
            Data = Data + "," + Closure2;
        Data = customCommand(114, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(11);
        if (roke.length > 0) {
            r1.put("ErrorCode", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("CashP", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("CardP", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("CredP", roke[3]);
        }
        if (roke.length > 4) {
            // Additional payment fields are read only when the reply has more than four parts.
            for (int i = 1; i < 12; i++) {
                // Part 3+i becomes APayd<i>, so part 4 is APayd1 and part 14 is APayd11. A reply
                // of seven parts fills APayd1..APayd3.
                if (roke.length > 3 + i) {
                    r1.put("APayd" + String.valueOf(i), roke[3 + i]);
                }
            }
        }
        return r1;
    }

    /**
     * Selector 8 with an optional Closure2. Up to nine reply parts map to ErrorCode and four
     * count/sum pairs.
     */
    @Override
    public FiscalResponse command114Variant8Version0(String Closure1, String Closure2) throws IOException, FiscalException, IllegalArgumentException {
        if (super.isChkInputParams()) {
            if (!Closure1.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
            if (Closure2.length() > 0)
                if (!Closure2.matches(RegExpr._1_99999))
                    throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
        }

        String Data = Closure1 + ",8";
        if (Closure2.length() > 0)
            Data = Data + "," + Closure2;
        Data = customCommand(114, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(9);
        if (roke.length > 0) {
            r1.put("ErrorCode", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("DiscC", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("DiscS", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("MkUpC", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("MkUpS", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("VoidC", roke[5]);
        }
        if (roke.length > 6) {
            r1.put("VoidS", roke[6]);
        }
        if (roke.length > 7) {
            r1.put("CanC", roke[7]);
        }
        if (roke.length > 8) {
            r1.put("CanS", roke[8]);
        }
        return r1;
    }

    /**
     * Selector 9 with an optional Closure2. The reply maps to ErrorCode, InC, InS, OutC and OutS.
     */
    @Override
    public FiscalResponse command114Variant9Version0(String Closure1, String Closure2) throws IOException, FiscalException, IllegalArgumentException {
        if (super.isChkInputParams()) {
            if (!Closure1.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
            if (Closure2.length() > 0)
                if (!Closure2.matches(RegExpr._1_99999))
                    throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
        }

        String Data = Closure1 + ",9";
        if (Closure2.length() > 0)
            Data = Data + "," + Closure2;
        Data = customCommand(114, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(5);
        if (roke.length > 0) {
            r1.put("ErrorCode", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("InC", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("InS", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("OutC", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("OutS", roke[4]);
        }
        return r1;
    }

    /**
     * Selector 10 with a single closure. Only ErrorCode, GTotal and GVAT are read.
     */
    @Override
    public FiscalResponse command114Variant10Version0(String Closure1) throws IOException, FiscalException, IllegalArgumentException {
        if (super.isChkInputParams()) {
            if (!Closure1.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
        }

        String Data = Closure1 + ",10";
        Data = customCommand(114, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(5);
        if (roke.length > 0) {
            r1.put("ErrorCode", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("GTotal", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("GVAT", roke[2]);
        }
        return r1;
    }

    // 115- Logo set/read
    @Override
    public FiscalResponse command115Variant0Version0(String RowNum, String Data) throws IOException, FiscalException, IllegalArgumentException {
        // Writes one logo row. RowNum is parsed with Integer.valueOf, so a non-numeric value
        // throws NumberFormatException.
        if (super.isChkInputParams()) {
            // Rows 0..144 are accepted, a range set here rather than taken from
            // maxLogoHeightPixel.
            if ((Integer.valueOf(RowNum) < 0) || (Integer.valueOf(RowNum) > 144))
                throw new IllegalArgumentException("Wrong input data.RowNum 0 to 144");

            // The row data may be at most maxLogoWidthPixel characters long, i.e. 384.
            if (Data.length() > maxLogoWidthPixel)
                throw new IllegalArgumentException("Wrong input data.Data up " + String.valueOf(maxLogoWidthPixel));
        }

        // The payload is "RowNum,Data", for example "0," followed by the row data string.
        String Data2 = "" + RowNum;
        Data2 = Data2 + ",";

        Data2 = Data2 + Data;
        String Result = customCommand(115, Data2);
        FiscalResponse r1 = new FiscalResponse(0);
        r1.put("Result", Result);
        return r1;
    }

    /**
     * Reads one logo row. RowNum is only bounded above, by maxLogoWidthPixel, and parsing fails
     * with NumberFormatException on non-numeric input.
     */
    @Override
    public FiscalResponse command115Variant1Version0(String RowNum) throws IOException, FiscalException, IllegalArgumentException {
        if (super.isChkInputParams()) {
            if (Integer.valueOf(RowNum) > maxLogoWidthPixel)
                throw new IllegalArgumentException("Wrong input data.RowNum max:" + String.valueOf(maxLogoWidthPixel));
        }

        // The payload is "R" + RowNum, e.g. "R10". The whole reply is stored as RowData.
        String Data = "R" + RowNum;
        Data = customCommand(115, Data);
        FiscalResponse r1 = new FiscalResponse(1);
        r1.put("RowData", Data);
        return r1;
    }

    // 117- Report by Number of Z
    @Override
    public FiscalResponse command117Variant0Version0(String reportType) throws IOException, FiscalException, IllegalArgumentException {
        // reportType is never validated. Only whether it is empty matters.
        String Data = "";

        if (super.isChkInputParams()) {
        }

        // Any non-empty reportType sends the literal "0" rather than its own value, and an empty
        // one sends "". The reply is mapped like command108.
        Data = Data + ((reportType.length() > 0) ? "" + "0" : "");
        Data = customCommand(117, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(10);
        if (roke.length > 0) {
            r1.put("Closure", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("FM_Total", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("totA", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("totB", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("totC", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("totD", roke[5]);
        }
        if (roke.length > 6) {
            r1.put("totE", roke[6]);
        }
        if (roke.length > 7) {
            r1.put("totF", roke[7]);
        }
        if (roke.length > 8) {
            r1.put("totG", roke[8]);
        }
        if (roke.length > 9) {
            r1.put("totH", roke[9]);
        }
        return r1;
    }

    // 118- Report by Number of Z
    @Override
    public FiscalResponse command118Variant0Version0(String reportType) throws IOException, FiscalException, IllegalArgumentException {
        // Same behaviour as command117Variant0Version0 but for command 118: there is no
        // validation, and the payload is "0" or "".
        String Data = "";

        // reportType "2" still sends "0", because the ternary forwards only emptiness, not the
        // value.
        Data = Data + ((reportType.length() > 0) ? "" + "0" : "");
        Data = customCommand(118, Data);
        String[] roke = split(Data, new String[]{","});
        FiscalResponse r1 = new FiscalResponse(10);
        if (roke.length > 0) {
            r1.put("Closure", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("FM_Total", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("totA", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("totB", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("totC", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("totD", roke[5]);
        }
        if (roke.length > 6) {
            r1.put("totE", roke[6]);
        }
        if (roke.length > 7) {
            r1.put("totF", roke[7]);
        }
        if (roke.length > 8) {
            r1.put("totG", roke[8]);
        }
        if (roke.length > 9) {
            r1.put("totH", roke[9]);
        }
        return r1;
    }

    // 119- Read/download fiscal data via non fiscal print
    @Override
    public FiscalResponse command119Variant0Version0(String flag, String fromDate, String toDate) throws IOException, FiscalException, IllegalArgumentException {
        // flag must match _A. Each date chooses its pattern by length.
        if (super.isChkInputParams()) {
            if (!flag.matches(RegExpr._A))
                throw new IllegalArgumentException("Wrong input data.Flag.");
            // A date shorter than 7 characters must match _DDMMYY, and a longer one must match
            // _DDMMYYhhmmss. For example a 6-character date uses the first pattern and a
            // 12-character one the second.
            if (fromDate.length() < 7) {
                if (!fromDate.matches(RegExpr._DDMMYY))
                    throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");

            } else if (!fromDate.matches(RegExpr._DDMMYYhhmmss))
                throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");

            if (toDate.length() < 7) {
                if (!toDate.matches(RegExpr._DDMMYY))
                    throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");

            } else if (!toDate.matches(RegExpr._DDMMYYhhmmss))
                throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
        }

        // flag is placed directly before fromDate without a comma: "R," + flag + fromDate + "," +
        // toDate.
        String Data = "R" + "," + flag + fromDate + "," + toDate;
        String[] roke = split(customCommand(119, Data), new String[]{","});
        FiscalResponse r1 = new FiscalResponse(2);
        if (roke.length > 0) {
            r1.put("F_RESULT", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("Text", roke[1]);
        }
        return r1;
    }

    /**
     * Fixed payload "N". The first two reply parts become F_RESULT and Text.
     */
    @Override
    public FiscalResponse command119Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
        String Data = "N";
        String[] roke = split(customCommand(119, Data), new String[]{","});
        FiscalResponse r1 = new FiscalResponse(2);
        if (roke.length > 0) {
            r1.put("F_RESULT", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("Text", roke[1]);
        }
        return r1;
    }

    // Read the EJ
    @Override
    public FiscalResponse command124Variant0Version0(String docType, String begDateDT, String endDateDT) throws IOException, FiscalException, IllegalArgumentException {
        // docType must match _0_8. The dates use the same length rule as command119: under 7
        // characters means _DDMMYY, otherwise _DDMMYYhhmmss.
        if (super.isChkInputParams()) {
            if (!docType.matches(RegExpr._0_8))
                throw new IllegalArgumentException("Wrong input data.DocType 0-8");

            // A 6-character date is checked as DDMMYY, and a 12-character one as DDMMYYhhmmss. A
            // 7- to 11-character value fails the longer pattern.
            if (begDateDT.length() < 7) {
                if (!begDateDT.matches(RegExpr._DDMMYY))
                    throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");

            } else if (!begDateDT.matches(RegExpr._DDMMYYhhmmss))
                throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");

            if (endDateDT.length() < 7) {
                if (!endDateDT.matches(RegExpr._DDMMYY))
                    throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");

            } else if (!endDateDT.matches(RegExpr._DDMMYYhhmmss))
                throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
        }

        // Four comma-separated fields led by "D". The reply maps to ErrCode, FirstDoc and LastDoc.
        String Data = "D" + "," + docType + "," + begDateDT + "," + endDateDT;
        String[] roke = split(customCommand(124, Data), new String[]{","});
        FiscalResponse r1 = new FiscalResponse(3);
        if (roke.length > 0) {
            r1.put("ErrCode", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("FirstDoc", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("LastDoc", roke[2]);
        }
        return r1;
    }

    // Read the EJ
    @Override
    public FiscalResponse command124Variant1Version0(String docType, String begZ, String endZ) throws IOException, FiscalException, IllegalArgumentException {
        // begZ and endZ are parsed with Integer.valueOf and bounded above by 1825. There is no
        // lower bound and no begZ <= endZ check.
        if (super.isChkInputParams()) {
            if (!docType.matches(RegExpr._0_8))
                throw new IllegalArgumentException("Wrong input data.DocType 0-8");

            if (Integer.valueOf(begZ) > 1825)
                throw new IllegalArgumentException("Wrong input data.Max BegZ = 1825.");

            if (Integer.valueOf(endZ) > 1825)
                throw new IllegalArgumentException("Wrong input data.Max EndZ = 1825.");
        }

        // The payload is "Z,docType,begZ,endZ". The reply is parsed as in
        // command124Variant0Version0.
        String Data = "Z" + "," + docType + "," + begZ + "," + endZ;
        String[] roke = split(customCommand(124, Data), new String[]{","});
        FiscalResponse r1 = new FiscalResponse(3);
        if (roke.length > 0) {
            r1.put("ErrCode", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("FirstDoc", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("LastDoc", roke[2]);
        }
        return r1;
    }

    // Read the EJ
    @Override
    public FiscalResponse command124Variant2Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Fixed payload "I". Up to thirteen reply parts map from ErrCode to Used.
        String Data = "I";
        String[] roke = split(customCommand(124, Data), new String[]{","});
        FiscalResponse r1 = new FiscalResponse(13);
        if (roke.length > 0) {
            r1.put("ErrCode", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("isValid", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("isCurrent", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("IDnumber", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("Number", roke[4]);
        }
        if (roke.length > 5) {
            r1.put("DateTime", roke[5]);
        }
        if (roke.length > 6) {
            r1.put("Serial", roke[6]);
        }
        if (roke.length > 7) {
            r1.put("fromZ", roke[7]);
        }
        if (roke.length > 8) {
            r1.put("toZ", roke[8]);
        }
        if (roke.length > 9) {
            r1.put("fromDoc", roke[9]);
        }
        if (roke.length > 10) {
            r1.put("toDoc", roke[10]);
        }
        if (roke.length > 11) {
            r1.put("Size", roke[11]);
        }
        if (roke.length > 12) {
            r1.put("Used", roke[12]);
        }
        return r1;
    }

    // Read the daily buffer
    @Override
    public FiscalResponse command125Variant0Version0(String fromNum, String toNum) throws IOException, FiscalException, IllegalArgumentException {
        // fromNum and toNum are not validated and are sent as "0,fromNum,toNum".
        String Data = "0" + "," + fromNum + "," + toNum;
        String[] roke = split(customCommand(125, Data), new String[]{","});
        FiscalResponse r1 = new FiscalResponse(5);
        if (roke.length > 0) {
            r1.put("ErrCode", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("DocNumber", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("Date", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("Type", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("Znumber", roke[4]);
        }
        return r1;
    }

    @Override
    public FiscalResponse command125Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Fixed payload "1". The first two reply parts become ErrCode and Text.
        String Data = "1";
        String[] roke = split(customCommand(125, Data), new String[]{","});
        FiscalResponse r1 = new FiscalResponse(2);
        if (roke.length > 0) {
            r1.put("ErrCode", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("Text", roke[1]);
        }
        return r1;
    }

    /**
     * Returns the same Integer that bounds PLU values in the command58 sale methods.
     */
    @Override
    public Integer getMAX_PLU() {
        return MAX_PLU;
    }

    @Override
    public Integer getMAX_DEPARTMENT() {
        return MAX_DEPARTMENT;
    }

    @Override
    public Integer getMaxStockGroup() {
        return MAX_STOCK_GR;
    }

    /**
     * Returns MAX_DEPARTMENT unboxed to int, the same number that getMAX_DEPARTMENT returns as an
     * Integer.
     */
    @Override
    public int getMaxDepartments() {
        return MAX_DEPARTMENT;
    }

    @Override
    public FiscalResponse command125Variant2Version0(String fromDocNum, String toDocNum) throws IOException, FiscalException, IllegalArgumentException {
        // Selector "3" with two unvalidated document numbers. The reply is parsed like
        // command125Variant0Version0.
        String Data = "3" + "," + fromDocNum + "," + toDocNum;
        String[] roke = split(customCommand(125, Data), new String[]{","});
        FiscalResponse r1 = new FiscalResponse(5);
        if (roke.length > 0) {
            r1.put("ErrCode", roke[0]);
        }
        if (roke.length > 1) {
            r1.put("DocNumber", roke[1]);
        }
        if (roke.length > 2) {
            r1.put("Date", roke[2]);
        }
        if (roke.length > 3) {
            r1.put("Type", roke[3]);
        }
        if (roke.length > 4) {
            r1.put("Znumber", roke[4]);
        }
        return r1;
    }

    @Override
    public boolean getCapFontSupported() {
        return capFontSupported;
    }

    @Override
    public boolean getCapBarcodeSupported() {
        return capBarcodeSupported;
    }

    private String detectDevice() throws IOException, FiscalException, IllegalArgumentException {
        return null;
    }

    @Override
    public boolean getCapAutoCutter() {
        return capAutoCutter;
    }

    /**
     * Returns the logo height limit, the same value as getMaxLogoHeightPixel.
     */
    @Override
    public int getLogoROW_NUM() {
        return maxLogoHeightPixel;
    }

    @Override
    public int getMaxBarcodeHeight_mm() {
        return maxBarcodeHeight_mm;
    }

    @Override
    public int getMaxLogoHeightPixel() {
        return maxLogoHeightPixel;
    }

    @Override
    public int getMaxLogoWidthPixel() {
        return maxLogoWidthPixel;
    }

    @Override
    public int getMinBarcodeHeight_mm() {
        return minBarcodeHeight_mm;
    }

    public int getPrintColumns() {
        return printColumns;
    }

}

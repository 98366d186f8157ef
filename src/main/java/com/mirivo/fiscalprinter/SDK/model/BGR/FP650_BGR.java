/*
 * Drives a fiscal printer through the FiscalPrinterV1 command set. Each commandNVariantXVersionY
 * method does the same four steps: it checks its string arguments, packs them into one data string
 * with the separators that command expects, passes the command number and that string to
 * customCommand, and turns the reply into a FiscalResponse. The checks run only while
 * isChkInputParams() is true, and both constructors switch that flag on through INIT. Multi-value
 * replies are split, usually on commas, and stored under fixed key names by position; each key is
 * stored only if the reply is long enough. Fixed capability values such as logo size, barcode
 * heights, cutter and header/footer line counts are reported through the getters at the end.
 */
package com.mirivo.fiscalprinter.SDK.model.BGR;

import com.mirivo.fiscalprinter.SDK.AbstractTransportProtocol;
import com.mirivo.fiscalprinter.SDK.FiscalException;
import com.mirivo.fiscalprinter.SDK.FiscalPrinterV1;
import com.mirivo.fiscalprinter.SDK.FiscalResponse;
import com.mirivo.fiscalprinter.SDK.TransportProtocolV1;
import com.mirivo.util.RegExpr;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Each command method overrides FiscalPrinterV1 and follows one build-send-parse pattern. The only
 * state read at run time is the validation flag, through isChkInputParams(), plus the constant
 * capability fields declared below.
 */
public class FP650_BGR extends FiscalPrinterV1 {

    private final int printColumns = 48;
    /**
     * Returned by getMaxLogoHeightPixel. getLogoROW_NUM returns its own literal 96, so changing
     * this field does not change that getter.
     */
    private final int maxLogoHeightPixel = 96;
    /**
     * Logo width limit in pixels, returned unchanged by getMaxLogoWidthPixel.
     */
    private final int maxLogoWidthPixel = 384;
    /**
     * Lower and upper barcode heights in millimetres, reported by getMinBarcodeHeight_mm and
     * getMaxBarcodeHeight_mm.
     */
    private final int minBarcodeHeight_mm = 3;
    private final int maxBarcodeHeight_mm = 30;
    /**
     * Reported by isPaperCuttingDevice.
     */
    private final boolean capHasCutter = true;
    /**
     * The only non-final capability flag. It is private and nothing in this class assigns it after
     * its declaration, so getCapFontSupprted reports false.
     */
    private boolean capFontSupprted = false;
    /**
     * Reported by getCapBarcodeSupprted.
     */
    private final boolean capBarcodeSupported = true;
    /**
     * Reported by getCapAutoCutter.
     */
    private final boolean capAutoCutter = true;
    private final int maxNonFiscalText = 36;
    private final int maxTextHeaderFooter = 42;


    /**
     * Builds the printer on a transport that already exists. The superclass constructor runs
     * first, then INIT turns on both argument checking and auto-cut. Every instance therefore
     * starts with checks enabled until a caller changes the flags.
     */
    public FP650_BGR(AbstractTransportProtocol protocol) throws IOException, FiscalException, IllegalArgumentException {
        super(protocol);
        try {
            // An IOException from INIT is caught so that close() runs before the exception is
            // rethrown. A FiscalException or IllegalArgumentException leaves the constructor
            // without that call.
            INIT(true, true);
        } catch (IOException e) {
            // The instance is closed before the rethrow, so the caller gets the exception and no
            // usable object.
            close();
            throw e;
        }
    }

    /**
     * Stores both flags through the superclass setters, auto-cut first. The stored check flag is
     * what isChkInputParams() reports later. While it is false, every validation block in the
     * command methods is skipped and the values go to the device exactly as given.
     */
    @Override
    protected void INIT(boolean chkInputParams, boolean autoCut) throws IOException, FiscalException, IllegalArgumentException {
        this.setAutoCutInputParams(autoCut);
        this.setChkInputParams(chkInputParams);
    }

    /**
     * Constructor for raw streams. It wraps them in a TransportProtocolV1 and delegates to the
     * protocol constructor, so INIT and the close-on-IOException path apply here too.
     */
    public FP650_BGR(InputStream inputStream, OutputStream outputStream) throws IOException, FiscalException, IllegalArgumentException {
        this(new TransportProtocolV1(inputStream, outputStream, 1251));
    }


    /**
     * Only whether logNum is empty matters. Any non-empty value sends the word CLEAR as data, an
     * empty value sends no data, and the text of logNum never reaches the device. The reply is
     * mapped in order to Command, ErrCode, DateTime and Description.
     */
    @Override
    public FiscalResponse command32Variant0Version0(String logNum) throws IOException, FiscalException, IllegalArgumentException {
        int logRecordCount = logNum.length();
        String LogRecords = logRecordCount > 0 ? "CLEAR" : "";
        // split with a single comma separator yields the reply fields in order. The guards below
        // store each field only when the reply reaches that position.
        String[] result = split(customCommand(32, LogRecords), new String[]{","});
        FiscalResponse response = new FiscalResponse(4);
        // A reply with no comma fills only Command; a two-field reply fills Command and ErrCode;
        // later keys stay absent.
        if (result.length > 0) {
            response.put("Command", result[0]);
        }
        if (result.length > 1) {
            response.put("ErrCode", result[1]);
        }
        if (result.length > 2) {
            response.put("DateTime", result[2]);
        }
        if (result.length > 3) {
            response.put("Description", result[3]);
        }

        return response;
    }

    /**
     * Sends command 33 with empty data and returns a response with no entries. The reply text is
     * discarded, so the caller learns of a failure only if customCommand throws.
     */
    @Override
    public FiscalResponse command33Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        customCommand(33, "");
        FiscalResponse response = new FiscalResponse(1);

        return response;
    }

    /**
     * Queries command 34 with empty data. Variant1 differs only in sending P. Both map up to four
     * reply fields to Left, RegDtTm, EIK and EndDate.
     */
    @Override
    public FiscalResponse command34Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        String[] result = split(customCommand(34, ""), new String[]{","});
        FiscalResponse response = new FiscalResponse(4);
        if (result.length > 0) response.put("Left", result[0]);
        if (result.length > 1) response.put("RegDtTm", result[1]);
        if (result.length > 2) response.put("EIK", result[2]);
        if (result.length > 3) response.put("EndDate", result[3]);

        return response;
    }


    /**
     * Same parsing as Variant0; the single letter P is the only difference in what is sent.
     */
    @Override
    public FiscalResponse command34Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
        String[] result = split(customCommand(34, "P"), new String[]{","});
        FiscalResponse response = new FiscalResponse(4);
        if (result.length > 0) response.put("Left", result[0]);
        if (result.length > 1) response.put("RegDtTm", result[1]);
        if (result.length > 2) response.put("EIK", result[2]);
        if (result.length > 3) response.put("EndDate", result[3]);

        return response;
    }


    /**
     * Sends newDtTm as the whole data without any check. Because of the leading empty-string
     * concatenation, a null argument becomes the text null instead of throwing. The whole reply
     * goes into Result.
     */
    @Override
    public FiscalResponse command35Variant0Version0(String newDtTm) throws IOException, FiscalException, IllegalArgumentException {

        String result = customCommand(35, "" + newDtTm);
        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);

        return response;
    }


    /**
     * Writes the network settings. With checks on, IPAddr and SubnetMask must match the IP pattern
     * and TCPPort must be 1 to 99999. MACAddr and a non-empty DefGateway must match the patterns
     * named next to them. DHCP is never checked.
     */
    @Override
    public FiscalResponse command36Variant0Version0(String IPAddr, String SubnetMask, String TCPPort, String MACAddr, String DHCP, String DefGateway) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!IPAddr.matches(RegExpr.PATTERN_IP))
                throw new IllegalArgumentException("Wrong input data.IPAddr");
            if (!SubnetMask.matches(RegExpr.PATTERN_IP))
                throw new IllegalArgumentException("Wrong input data.SubnetMask");
            if (!TCPPort.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.TCPPort");
            if (DefGateway.length() > 0)
                if (!DefGateway.matches(RegExpr.PATTERN_MAC))
                    throw new IllegalArgumentException("Wrong input data.DefGateway");
            if (!MACAddr.matches(RegExpr.PATTERN_IP))
                throw new IllegalArgumentException("Wrong input data.MACAddr");
        }
        // The first four values are always sent, so their positions never move. DHCP and
        // DefGateway are appended only when non-empty. Example: IP a, mask m, port 4999, MAC x,
        // empty DHCP and gateway g give a,m,4999,x,g, so the gateway then takes the fifth
        // position.
        String inputData = IPAddr + "," + SubnetMask + "," + TCPPort + "," + MACAddr;
        if (DHCP.length() > 0)
            inputData += ("," + DHCP);
        if (DefGateway.length() > 0)
            inputData += ("," + DefGateway);
        String result = customCommand(36, inputData);
        // The split result is not kept; the full reply text goes into Result.
        split(result, new String[]{","});
        FiscalResponse response = new FiscalResponse(1);
        response.put("Result", result);
        return response;
    }

    /**
     * Reads the settings back with empty data. The reply order is IPAddr, SubnetMask, TCPPort,
     * DefGateway, DHCP, MACAddr, which differs from the order Variant0 sends.
     */
    @Override
    public FiscalResponse command36Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
        String[] result = split(customCommand(36, ""), new String[]{","});
        FiscalResponse response = new FiscalResponse(6);
        if (result.length > 0) response.put("IPAddr", result[0]);
        if (result.length > 1) response.put("SubnetMask", result[1]);
        if (result.length > 2) response.put("TCPPort", result[2]);
        if (result.length > 3) response.put("DefGateway", result[3]);
        if (result.length > 4) response.put("DHCP", result[4]);
        if (result.length > 5) response.put("MACAddr", result[5]);
        return response;
    }

    /**
     * The eight command37 variants share one shape: a selector digit, then optionally a comma and
     * offSet. The digit is 1 here and 2 to 8 in the variants that follow. offSet is checked
     * against the 1 to 999999999 pattern only when it is non-empty and checks are on.
     */
    @Override
    public FiscalResponse command37Variant0Version0(String offSet) throws IOException, FiscalException, IllegalArgumentException {
        String inOffSet = "1";
        // An empty offSet skips the check even when checks are on, and only the selector digit is
        // sent.
        if (offSet.length() > 0) {
            if (isChkInputParams()) {
                if (!offSet.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.");
            }
            // Example: offSet 25 gives the data 1,25; an empty offSet sends just 1.
            inOffSet = "1" + "," + offSet;
        }
        // Fields arrive as ErrorCode, DT, Closure, FiscRec, LastFiscal, LastDoc and Journal. A
        // reply shorter than seven fields leaves the later keys absent.
        String[] result = split(customCommand(37, inOffSet), new String[]{","});
        FiscalResponse response = new FiscalResponse(1);
        if (result.length > 0) response.put("ErrorCode", result[0]);
        if (result.length > 1) response.put("DT", result[1]);
        if (result.length > 2) response.put("Closure", result[2]);
        if (result.length > 3) response.put("FiscRec", result[3]);
        if (result.length > 4) response.put("LastFiscal", result[4]);
        if (result.length > 5) response.put("LastDoc", result[5]);
        if (result.length > 6) response.put("Journal", result[6]);
        return response;
    }

    /**
     * Selector 2. The reply has eleven positions: ErrorCode, the eight values S1 to S8, then Total
     * and GTotal.
     */
    @Override
    public FiscalResponse command37Variant1Version0(String offSet) throws IOException, FiscalException, IllegalArgumentException {
        String inOffSet = "2";
        if (offSet.length() > 0) {
            if (isChkInputParams()) {
                if (!offSet.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.");
            }
            inOffSet = "2" + "," + offSet;
        }
        String[] result = split(customCommand(37, inOffSet), new String[]{","});
        FiscalResponse response = new FiscalResponse(11);
        if (result.length > 0) response.put("ErrorCode", result[0]);
        if (result.length > 1) response.put("S1", result[1]);
        if (result.length > 2) response.put("S2", result[2]);
        if (result.length > 3) response.put("S3", result[3]);
        if (result.length > 4) response.put("S4", result[4]);
        if (result.length > 5) response.put("S5", result[5]);
        if (result.length > 6) response.put("S6", result[6]);
        if (result.length > 7) response.put("S7", result[7]);
        if (result.length > 8) response.put("S8", result[8]);
        if (result.length > 9) response.put("Total", result[9]);
        if (result.length > 10) response.put("GTotal", result[10]);

        return response;
    }

    /**
     * Selector 3. After ErrorCode the reply holds count and sum pairs for discounts, markups,
     * voids and cancellations, in that order.
     */
    @Override
    public FiscalResponse command37Variant2Version0(String offSet) throws IOException, FiscalException, IllegalArgumentException {
        String inOffSet = "3";
        if (offSet.length() > 0) {
            if (isChkInputParams()) {
                if (!offSet.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.");
            }
            inOffSet = "3" + "," + offSet;
        }
        String[] result = split(customCommand(37, inOffSet), new String[]{","});
        FiscalResponse response = new FiscalResponse(9);
        if (result.length > 0) response.put("ErrorCode", result[0]);
        if (result.length > 1) response.put("DiscountN", result[1]);
        if (result.length > 2) response.put("DiscountS", result[2]);
        if (result.length > 3) response.put("MarkUpN", result[3]);
        if (result.length > 4) response.put("MarkUpS", result[4]);
        if (result.length > 5) response.put("VoidN", result[5]);
        if (result.length > 6) response.put("VoidS", result[6]);
        if (result.length > 7) response.put("CancelN", result[7]);
        if (result.length > 8) response.put("CancelS", result[8]);

        return response;
    }

    /**
     * Selector 4. After ErrorCode come the cash-in count and sum, the cash-out count and sum, and
     * then CashSum.
     */
    @Override
    public FiscalResponse command37Variant3Version0(String offSet) throws IOException, FiscalException, IllegalArgumentException {
        String inOffSet = "4";
        if (offSet.length() > 0) {
            if (isChkInputParams()) {
                if (!offSet.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.");
            }
            inOffSet = "4" + "," + offSet;
        }
        String[] result = split(customCommand(37, inOffSet), new String[]{","});
        FiscalResponse response = new FiscalResponse(6);
        if (result.length > 0) response.put("ErrorCode", result[0]);
        if (result.length > 1) response.put("CashInN", result[1]);
        if (result.length > 2) response.put("CashInS", result[2]);
        if (result.length > 3) response.put("CashOutN", result[3]);
        if (result.length > 4) response.put("CashOutS", result[4]);
        if (result.length > 5) response.put("CashSum", result[5]);

        return response;
    }

    /**
     * Selector 5. After ErrorCode come amounts for four named payment types, then Payd1 to Payd4.
     */
    @Override
    public FiscalResponse command37Variant4Version0(String offSet) throws IOException, FiscalException, IllegalArgumentException {
        String inOffSet = "5";
        if (offSet.length() > 0) {
            if (isChkInputParams()) {
                if (!offSet.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.");
            }
            inOffSet = "5" + "," + offSet;
        }
        String[] result = split(customCommand(37, inOffSet), new String[]{","});
        FiscalResponse response = new FiscalResponse(9);
        if (result.length > 0) response.put("ErrorCode", result[0]);
        if (result.length > 1) response.put("CashPaid", result[1]);
        if (result.length > 2) response.put("CredPaid", result[2]);
        if (result.length > 3) response.put("CardPaid", result[3]);
        if (result.length > 4) response.put("CheckPaid", result[4]);
        if (result.length > 5) response.put("Payd1", result[5]);
        if (result.length > 6) response.put("Payd2", result[6]);
        if (result.length > 7) response.put("Payd3", result[7]);
        if (result.length > 8) response.put("Payd4", result[8]);

        return response;
    }

    /**
     * Selectors 6 and 7 (next variant) both store only ErrorCode and DT. The two methods differ
     * only in the digit sent.
     */
    @Override
    public FiscalResponse command37Variant5Version0(String offSet) throws IOException, FiscalException, IllegalArgumentException {
        String inOffSet = "6";
        if (offSet.length() > 0) {
            if (isChkInputParams()) {
                if (!offSet.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.");
            }
            inOffSet = "6" + "," + offSet;
        }
        String[] result = split(customCommand(37, inOffSet), new String[]{","});
        FiscalResponse response = new FiscalResponse(2);
        if (result.length > 0) response.put("ErrorCode", result[0]);
        if (result.length > 1) response.put("DT", result[1]);

        return response;
    }

    @Override
    public FiscalResponse command37Variant6Version0(String offSet) throws IOException, FiscalException, IllegalArgumentException {
        String inOffSet = "7";
        if (offSet.length() > 0) {
            if (isChkInputParams()) {
                if (!offSet.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.");
            }
            inOffSet = "7" + "," + offSet;
        }
        String[] result = split(customCommand(37, inOffSet), new String[]{","});
        FiscalResponse response = new FiscalResponse(2);
        if (result.length > 0) response.put("ErrorCode", result[0]);
        if (result.length > 1) response.put("DT", result[1]);

        return response;
    }

    /**
     * Selector 8. After ErrorCode come the PLU, its total and its name.
     */
    @Override
    public FiscalResponse command37Variant7Version0(String offSet) throws IOException, FiscalException, IllegalArgumentException {
        String inOffSet = "8";
        if (offSet.length() > 0) {
            if (isChkInputParams()) {
                if (!offSet.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.");
            }
            inOffSet = "8" + "," + offSet;
        }
        String[] result = split(customCommand(37, inOffSet), new String[]{","});
        FiscalResponse response = new FiscalResponse(4);
        if (result.length > 0) response.put("ErrorCode", result[0]);
        if (result.length > 1) response.put("PLU", result[1]);
        if (result.length > 2) response.put("PluTotal", result[2]);
        if (result.length > 3) response.put("PluName", result[3]);

        return response;
    }

    /**
     * Sends command 38 with empty data and keeps only the first reply field, as Allreceipt.
     */
    @Override
    public FiscalResponse command38Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

        String[] result = split(customCommand(38, ""), new String[]{","});
        FiscalResponse response = new FiscalResponse(1);
        if (result.length > 0) response.put("Allreceipt", result[0]);

        return response;
    }

    /**
     * The same single-field read as command 38, sent as command 39.
     */
    @Override
    public FiscalResponse command39Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

        String[] result = split(customCommand(39, ""), new String[]{","});
        FiscalResponse response = new FiscalResponse(2);
        if (result.length > 0) response.put("Allreceipt", result[0]);

        return response;
    }

    /**
     * dataBase is sent as the whole data. With checks on it must match the _8_16_Byte_0_1 pattern.
     */
    @Override
    public FiscalResponse command41Variant0Version0(String dataBase) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!dataBase.matches(RegExpr._8_16_Byte_0_1))
                throw new IllegalArgumentException("Wrong input data.");
        }
        String result = customCommand(41, dataBase);
        FiscalResponse response = new FiscalResponse(1);
        response.put("Result", result);
        return response;
    }

    /**
     * Sends optional as the whole data. With checks on it must match the up-to-36-symbol pattern.
     */
    @Override
    public FiscalResponse command42Variant0Version0(String optional) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!optional.matches(RegExpr._UpTo36Symbol))
                throw new IllegalArgumentException("Wrong input data.");
        }
        String result = customCommand(42, "" + optional);
        FiscalResponse response = new FiscalResponse(1);
        response.put("Result", result);
        return response;
    }


    @Override
    public FiscalResponse command42Variant1Version0(String optional, String comNumber, String comPort) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!optional.matches(RegExpr._UpTo36Symbol))
                throw new IllegalArgumentException("Wrong input data.");
        }
        String result = customCommand(42, "" + optional);
        FiscalResponse response = new FiscalResponse(1);
        response.put("Result", result);
        return response;
    }


    @Override
    public FiscalResponse command43Variant0Version0(String lineNum, String optional) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!lineNum.matches("^[0-7]$"))
                throw new IllegalArgumentException("Wrong input data.Line number 0...7");
            if (!optional.matches(RegExpr._UpTo42Symbol))
                throw new IllegalArgumentException("Wrong input data.Text of the line up 42 symbols");
        }
        String inText = "" + lineNum;
        String result = customCommand(43, inText + optional);
        FiscalResponse response = new FiscalResponse(1);
        response.put("Result", result);
        return response;
    }

    /**
     * The print option is joined directly to the text, as in Variant0. With checks on the option
     * is matched against a list of option characters instead of a single line digit.
     */
    @Override
    public FiscalResponse command43Variant1Version0(String number, String optional) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!number.matches("^[0-7,A,B,C,D,E,F,L,N,Q,R,T,X,W,c,d]|SIM$"))
                throw new IllegalArgumentException("Wrong input data.Print option");
        }
        String inText = "" + number;
        String result = customCommand(43, inText + optional);
        FiscalResponse response = new FiscalResponse(1);
        response.put("Result", result);
        return response;
    }


    @Override
    public FiscalResponse command43Variant2Version0(String number) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!number.matches("^[0-7,A,B,C,D,E,F,L,N,Q,R,T,X,W,c,d]|SIM$"))
                throw new IllegalArgumentException("Wrong input data.Print option");
        }
        String[] result = split(customCommand(43, "I" + number), new String[]{","});
        FiscalResponse response = new FiscalResponse(1);
        if (result.length > 0) response.put("ItemValue", result[0]);
        if (result.length > 1) response.put("ItemValueEx", result[1]);

        return response;
    }


    /**
     * Sends the number of lines to feed, which must be 0 to 99 when checks are on.
     */
    @Override
    public FiscalResponse command44Variant0Version0(String lineNum) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!lineNum.matches(RegExpr._0_99))
                throw new IllegalArgumentException("Wrong input data.Lines to feed 0-99");
        }

        String result = customCommand(44, "" + lineNum);
        FiscalResponse response = new FiscalResponse(1);
        response.put("Result", result);
        return response;
    }

    /**
     * Empty data; the whole reply goes into Result.
     */
    @Override
    public FiscalResponse command45Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

        String result = customCommand(45, "");
        FiscalResponse response = new FiscalResponse(1);
        response.put("Result", result);
        return response;
    }

    /**
     * With checks on: operator 1 to 16, password 4 to 8 digits, till 1 to 99999. invType must be
     * E, R or T, and RetRecNum must match its range pattern. The related UNP, DocDateTime and
     * FMNumber are checked together, and only when RelatedUNP is non-empty. Empty i, invNum, UNP
     * and RelatedReason skip their checks.
     */
    @Override
    public FiscalResponse command46Variant0Version0(String opNum, String opPassw, String invNumber, String i, String invNum, String UNP, String invType, String RetRecNum, String RelatedUNP, String DocDateTime, String FMNumber, String RelatedReason) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!opNum.matches(RegExpr._1_16))
                throw new IllegalArgumentException("Wrong input data.Operator number  1...16");
            if (!opPassw.matches(RegExpr._4to8Digit))
                throw new IllegalArgumentException("Wrong input data.Operator password is not ascii string of digits. Length  4...8");
            if (!invNumber.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data .Number of point of sale (tillNumber) is not  1...99999");

            if (i.length() > 0 && !i.matches(RegExpr._I))
                throw new IllegalArgumentException("Wrong input data.Invoice is not I");
            if (invNum.length() > 0 && !invNum.matches(RegExpr._1_9999999999))
                throw new IllegalArgumentException("Wrong input data .Invoice number 1 - 9999999999");
            if (UNP.length() > 0 && !UNP.matches(RegExpr._UNP))
                throw new IllegalArgumentException("Wrong input data .Format UNP- DT000600-0001-0001000");
            if (!invType.matches(RegExpr._E_R_T))
                throw new IllegalArgumentException("Wrong input data .StType is not E,R or T");
            if (!RetRecNum.matches(RegExpr._0_99999999))
                throw new IllegalArgumentException("Wrong input data .DocNum 1 - 9999999");
            if (RelatedUNP.length() > 0) {
                if (!RelatedUNP.matches(RegExpr._UNP))
                    throw new IllegalArgumentException("Wrong input data.Format UNP- DT000600-OP01-0001000");
                if (!DocDateTime.matches(RegExpr._DDMMYYhhmmss))
                    throw new IllegalArgumentException("Wrong input data .Format DocDateTime DDMMYYhhmmss");
                if (!FMNumber.matches(RegExpr._4to8Digit))
                    throw new IllegalArgumentException("Wrong input data .FMNumber 8 digits");
            }
            if (RelatedReason.length() > 0 && !RelatedReason.matches(RegExpr._UpTo30Symbol))
                throw new IllegalArgumentException("Wrong input data .StornoReason Up to 30 symbols");
        }
        // Example: operator 1, password 0000, till 1, no invoice, no UNP, type R and number 5 give
        // 1,0000,1,R5. invType and RetRecNum are joined with no separator between them.
        String inData = opNum + "," + opPassw + "," + invNumber + ",";
        if (invNum.length() > 0)
            inData += "I" + invNum + ",";
        else if (i.length() > 0)
            inData += "I" + ",";
        if (UNP.length() > 0)
            inData += UNP + ",";

        inData += invType + RetRecNum;
        // The related-document block adds three comma-separated values after the number, and a
        // reason follows a hash sign. Each part is optional and independent of the other, so a
        // reason can be sent without a related UNP.
        if (RelatedUNP.length() > 0)
            inData += "," + RelatedUNP + "," + DocDateTime + "," + FMNumber;
        if (RelatedReason.length() > 0)
            inData += "#" + RelatedReason;
        String result = customCommand(46, inData);
        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;
    }

    /**
     * Sends pass as the whole data. With checks on it must match the up-to-20-symbol pattern.
     */
    @Override
    public FiscalResponse command47Variant0Version0(String pass) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!pass.matches(RegExpr._UpTo20Symbol))
                throw new IllegalArgumentException("Wrong input data.Text to display ( up to 20 symbols )");
        }
        String result = customCommand(47, "" + pass);
        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;
    }


    /**
     * Returns maxLinesToFeed, which is not declared in this class and comes from the superclass.
     */
    @Override
    public int getMaxLinesToFeed() {
        return maxLinesToFeed;
    }


    /**
     * Opens a receipt with operator, password, till and an optional UNP; the operator range here
     * is 1 to 30. Example: 1, 0000 and 1 with no UNP send 1,0000,1. The first two reply fields
     * give AllReceipt and FiscReceipt.
     */
    @Override
    public FiscalResponse command48Variant0Version0(String opNum, String opPassw, String invNumber, String UNP) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!opNum.matches(RegExpr._1_30))
                throw new IllegalArgumentException("Wrong input data.Operator number  1...30");
            if (!opPassw.matches(RegExpr._4to8Digit))
                throw new IllegalArgumentException("Wrong input data.Operator password is not ascii string of digits. Length  4...8");
            if (!invNumber.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data .Number of point of sale (tillNumber) is not 1...99999");

            if (UNP.length() > 0 && !UNP.matches(RegExpr._UNP))
                throw new IllegalArgumentException("Wrong input data.Format UNP- DT000600-OP01-0001000");
        }
        String inData = opNum + ",";
        inData += opPassw + ",";
        inData += invNumber;
        if (UNP.length() > 0)
            inData += "," + UNP;
        String[] result = split(customCommand(48, inData), new String[]{","});
        FiscalResponse response = new FiscalResponse(2);
        if (result.length > 0) response.put("AllReceipt", result[0]);
        if (result.length > 1) response.put("FiscReceipt", result[1]);
        return response;
    }

    @Override
    public FiscalResponse command48Variant1Version0(String opNum, String opPassw, String invNumber, String UNP) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!opNum.matches(RegExpr._1_30))
                throw new IllegalArgumentException("Wrong input data.Operator number  1...30");
            if (!opPassw.matches(RegExpr._4to8Digit))
                throw new IllegalArgumentException("Wrong input data.Operator password is not ascii string of digits. Length  4...8");
            if (!invNumber.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data .Number of point of sale (tillNumber) is not  1...99999");
            if (UNP.length() > 0 && !UNP.matches(RegExpr._UNP))
                throw new IllegalArgumentException("Wrong input data.Format UNP- DT000600-OP01-0001000");
        }
        String inData = opNum + ",";
        inData += opPassw + ",";
        inData += invNumber + ",";
        inData += "I";
        if (UNP.length() > 0)
            inData += "," + UNP;
        String[] result = split(customCommand(48, inData), new String[]{","});
        FiscalResponse response = new FiscalResponse(2);
        if (result.length > 0) response.put("AllReceipt", result[0]);
        if (result.length > 1) response.put("FiscReceipt", result[1]);
        return response;
    }

    /**
     * Empty data; the whole reply is stored as UNP.
     */
    @Override
    public FiscalResponse command48Variant2Version0() throws IOException, FiscalException {
        String result = customCommand(48, "");
        FiscalResponse response = new FiscalResponse(1);
        response.put("UNP", result);
        return response;
    }


    /**
     * Sale by tax group. With checks on: each non-empty description fits the up-to-42 pattern and
     * taxCd matches its group pattern. price and a non-empty quantity must not exceed MAX_PRICE;
     * only the upper bound is tested. A non-empty percentage must lie in -99 to 99.
     */
    @Override
    public FiscalResponse command49Variant0Version0(String description1, String description2, String taxCd, String price, String quantity, String quanType, String percentage) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if ((description1.length() > 0) && (!description1.matches(RegExpr._UpTo42Symbol)))
                throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 42 char.");
            if ((description2.length() > 0) && (!description2.matches(RegExpr._UpTo42Symbol)))
                throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 42 char.");

            // taxCd and price are always checked. Descriptions, quantity, unit and percentage are
            // checked only when non-empty, since empty ones are simply left out of the data.
            if (!taxCd.matches(RegExpr._A_H_A_3))
                throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H][\u0410,\u0411,\u0412...\u0417].");
            // Double.valueOf throws NumberFormatException, a subclass of IllegalArgumentException,
            // for text that is not a number. With checks on, a malformed or empty price therefore
            // also fails here.
            if (Double.valueOf(price) > MAX_PRICE)
                throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
            if (quantity.length() > 0)
                if (Double.valueOf(quantity) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            if (quanType.length() > 0)
                if (!quanType.matches(RegExpr._UpTo8Symbol))
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 8 symbol.");

            // Both bounds are inclusive: -99 and 99 pass, while 99.01 and -99.5 fail.
            if (percentage.length() > 0)
                if ((Double.valueOf(percentage) < -99) || (Double.valueOf(percentage) > 99))
                    throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");

        }
        // Data layout: description1, then a newline and description2 if given, then a tab, then
        // the tax code immediately followed by the price, then *quantity, #unit and ,percentage as
        // present. Example: Milk, no second line, B, 1.50 and quantity 2 give Milk\tB1.50*2.
        String inData = "";
        if (description1.length() > 0)
            inData += description1;
        if (description2.length() > 0)
            inData += "\n" + description2;

        inData += "\t" + taxCd + price;
        if (quantity.length() > 0)
            inData += "*" + quantity;
        if (quanType.length() > 0)
            inData += "#" + quanType;
        if (percentage.length() > 0)
            inData += "," + percentage;
        String result = customCommand(49, inData);
        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;
    }

    /**
     * Same layout as Variant0, except the trailing value follows a semicolon instead of a comma.
     * That value is bounded only above by MAX_PRICE instead of being held to -99 to 99.
     */
    @Override
    public FiscalResponse command49Variant1Version0(String description1, String description2, String taxCd, String price, String quantity, String quanType, String percentage) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if ((description1.length() > 0) && (!description1.matches(RegExpr._UpTo42Symbol)))
                throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
            if ((description2.length() > 0) && (!description2.matches(RegExpr._UpTo42Symbol)))
                throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");

            if (!taxCd.matches(RegExpr._A_H_A_3))
                throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H].");
            if (Double.valueOf(price) > MAX_PRICE)
                throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
            if (quantity.length() > 0)
                if (Double.valueOf(quantity) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            if (quanType.length() > 0)
                if (!quanType.matches(RegExpr._UpTo8Symbol))
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 8 symbol.");
            if (percentage.length() > 0)
                if (Double.valueOf(percentage) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
        }
        String inData = "";
        if (description1.length() > 0)
            inData += description1;
        if (description2.length() > 0)
            inData += "\n" + description2;

        inData += "\t" + taxCd + price;
        if (quantity.length() > 0)
            inData += "*" + quantity;
        if (quanType.length() > 0)
            inData += "#" + quanType;
        // Example: with value 0.50 the tail is ;0.50, where Variant0 would send ,0.50.
        if (percentage.length() > 0)
            inData += ";" + percentage;
        String result = customCommand(49, inData);
        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;
    }

    /**
     * Department form of Variant0: dept takes the place of the tax code and sits between two tabs.
     * With checks on, dept must parse as an integer from 1 to MAX_DEPARTMENT, and the descriptions
     * must fit the up-to-22 pattern.
     */
    @Override
    public FiscalResponse command49Variant0Version1(String description1, String description2, String dept, String price, String quantity, String quanType, String percentage) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if ((description1.length() > 0) && (!description1.matches(RegExpr._UpTo22Symbol)))
                throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
            if ((description2.length() > 0) && (!description2.matches(RegExpr._UpTo22Symbol)))
                throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");

            // Integer.valueOf rejects decimal text such as 3.0 with NumberFormatException, so dept
            // must be a whole-number string while checks are on.
            if ((1 > Integer.valueOf(dept)) || (Integer.valueOf(dept) > MAX_DEPARTMENT))
                throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
            if (Double.valueOf(price) > MAX_PRICE)
                throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
            if (quantity.length() > 0)
                if (Double.valueOf(quantity) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");

            if (quanType.length() > 0)
                if (!quanType.matches(RegExpr._UpTo8Symbol))
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 8 symbol.");
            if (percentage.length() > 0)
                if ((Double.valueOf(percentage) < -99) || (Double.valueOf(percentage) > 99))
                    throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
        }
        String inData = "";
        if (description1.length() > 0)
            inData += description1;
        if (description2.length() > 0)
            inData += "\n" + description2;

        // Example: Milk, dept 3, price 1.50 and quantity 2 give Milk\t3\t1.50*2.
        inData += "\t" + dept + "\t" + price;
        if (quantity.length() > 0)
            inData += "*" + quantity;
        if (quanType.length() > 0)
            inData += "#" + quanType;
        if (percentage.length() > 0)
            inData += "," + percentage;
        String result = customCommand(49, inData);
        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;
    }

    /**
     * Department form with Variant1's semicolon tail; descriptions use the up-to-42 pattern.
     */
    @Override
    public FiscalResponse command49Variant1Version1(String description1, String description2, String dept, String price, String quantity, String quanType, String percentage) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if ((description1.length() > 0) && (!description1.matches(RegExpr._UpTo42Symbol)))
                throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
            if ((description2.length() > 0) && (!description2.matches(RegExpr._UpTo42Symbol)))
                throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");

            if ((1 > Integer.valueOf(dept)) || (Integer.valueOf(dept) > MAX_DEPARTMENT))
                throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
            if (Double.valueOf(price) > MAX_PRICE)
                throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
            if (quantity.length() > 0)
                if (Double.valueOf(quantity) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            if (quanType.length() > 0)
                if (!quanType.matches(RegExpr._UpTo8Symbol))
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 8 symbol.");
            if (percentage.length() > 0)
                if (Double.valueOf(percentage) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
        }
        String inData = "";
        if (description1.length() > 0)
            inData += description1;
        if (description2.length() > 0)
            inData += "\n" + description2;

        inData += "\t" + dept + "\t" + price;
        if (quantity.length() > 0)
            inData += "*" + quantity;
        if (quanType.length() > 0)
            inData += "#" + quanType;
        if (percentage.length() > 0)
            inData += ";" + percentage;
        String result = customCommand(49, inData);
        FiscalResponse response = new FiscalResponse(2);
        response.put("Result", result);
        return response;
    }

    /**
     * Either both dates are sent or neither. A non-empty startDate sends startDate,endDate, and
     * only then are both checked as DDMMYY. An empty startDate sends no data, even if endDate is
     * set.
     */
    @Override
    public FiscalResponse command50Variant0Version0(String startDate, String endDate) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (startDate.length() > 0) {
                if (!startDate.matches(RegExpr._DDMMYY))
                    throw new IllegalArgumentException("Wrong input data.Use date format DDMMYY.");
                if (!endDate.matches(RegExpr._DDMMYY))
                    throw new IllegalArgumentException("Wrong input data.Use date format DDMMYY.");
            }
        }
        // endDate is read only in the non-empty branch, so its value has no effect when startDate
        // is empty.
        String inData = startDate.length() > 0 ? (startDate + "," + endDate) : "";

        String[] result = split(customCommand(50, inData), new String[]{","});
        FiscalResponse response = new FiscalResponse(6);
        // The first reply field holds two values: its first character goes to F_RESULT and the
        // rest to AA. For example, a first field X123 gives X and 123. substring(0, 1) needs that
        // field to be at least one character long.
        if (result.length > 0) response.put("F_RESULT", result[0].substring(0, 1));
        if (result.length > 0) response.put("AA", result[0].substring(1));
        if (result.length > 1) response.put("BB", result[1].substring(0));
        if (result.length > 2) response.put("CC", result[2].substring(0));
        if (result.length > 3) response.put("DD", result[3].substring(0));
        if (result.length > 4) response.put("DDMMYY", result[4].substring(0));

        return response;
    }


    /**
     * Print and Display are single 0/1 flags sent back to back with no separator, so 1 and 0 give
     * 10. The reply is the subtotal followed by the eight tax-group values A to H.
     */
    @Override
    public FiscalResponse command51Variant0Version0(String Print, String Display) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {

            if (!Print.matches(RegExpr._01))
                throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");
            if (!Display.matches(RegExpr._01))
                throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");

        }
        String inData = "" + Print;
        inData += Display;
        String[] result = split(customCommand(51, inData), new String[]{","});
        FiscalResponse response = new FiscalResponse(9);
        if (result.length > 0) response.put("SubTotal", result[0]);
        if (result.length > 1) response.put("TaxA", result[1]);
        if (result.length > 2) response.put("TaxB", result[2]);
        if (result.length > 3) response.put("TaxC", result[3]);
        if (result.length > 4) response.put("TaxD", result[4]);
        if (result.length > 5) response.put("TaxE", result[5]);
        if (result.length > 6) response.put("TaxF", result[6]);
        if (result.length > 7) response.put("TaxG", result[7]);
        if (result.length > 8) response.put("TaxH", result[8]);

        return response;
    }

    /**
     * Adds a comma and a discount percent, which must be -99 to 99 when checks are on: 1, 0 and -5
     * give 10,-5.
     */
    @Override
    public FiscalResponse command51Variant1Version0(String Print, String Display, String dscntPercent) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {

            if (!Print.matches(RegExpr._01))
                throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");
            if (!Display.matches(RegExpr._01))
                throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");
            if ((Double.valueOf(dscntPercent) < -99.0) || (Double.valueOf(dscntPercent) > 99.0))
                throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
        }
        String inData = "" + Print;
        inData += Display;
        inData += "," + dscntPercent;
        String[] result = split(customCommand(51, inData), new String[]{","});
        FiscalResponse response = new FiscalResponse(9);
        if (result.length > 0) response.put("SubTotal", result[0]);
        if (result.length > 1) response.put("TaxA", result[1]);
        if (result.length > 2) response.put("TaxB", result[2]);
        if (result.length > 3) response.put("TaxC", result[3]);
        if (result.length > 4) response.put("TaxD", result[4]);
        if (result.length > 5) response.put("TaxE", result[5]);
        if (result.length > 6) response.put("TaxF", result[6]);
        if (result.length > 7) response.put("TaxG", result[7]);
        if (result.length > 8) response.put("TaxH", result[8]);

        return response;
    }

    /**
     * Adds a semicolon and a surcharge value instead, bounded only above at 99999999: 1, 0 and
     * 2.50 give 10;2.50.
     */
    @Override
    public FiscalResponse command51Variant2Version0(String Print, String Display, String surchargePercent) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {

            if (!Print.matches(RegExpr._01))
                throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");
            if (!Display.matches(RegExpr._01))
                throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");
            if (Double.valueOf(surchargePercent) > 99999999)
                throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
        }
        String inData = "" + Print;
        inData += Display;
        inData += ";" + surchargePercent;
        String[] result = split(customCommand(51, inData), new String[]{","});
        FiscalResponse response = new FiscalResponse(9);
        if (result.length > 0) response.put("SubTotal", result[0]);
        if (result.length > 1) response.put("TaxA", result[1]);
        if (result.length > 2) response.put("TaxB", result[2]);
        if (result.length > 3) response.put("TaxC", result[3]);
        if (result.length > 4) response.put("TaxD", result[4]);
        if (result.length > 5) response.put("TaxE", result[5]);
        if (result.length > 6) response.put("TaxF", result[6]);
        if (result.length > 7) response.put("TaxG", result[7]);
        if (result.length > 8) response.put("TaxH", result[8]);

        return response;
    }

    /**
     * Sale of one text line by tax group. The checks match command49 Variant0, except that text
     * must fit the up-to-22 pattern and quanType is not checked.
     */
    @Override
    public FiscalResponse command52Variant0Version0(String text, String taxCd, String price, String quantity, String quanType, String percentage) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (text.length() > 0) {
                if (!text.matches(RegExpr._UpTo22Symbol))
                    throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
            }
            if (!taxCd.matches(RegExpr._A_H_A_3))
                throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H][\u0410,\u0411,\u0412...\u0417].");
            if (Double.valueOf(price) > MAX_PRICE)
                throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
            if (quantity.length() > 0)
                if (Double.valueOf(quantity) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            if (percentage.length() > 0)
                if ((Double.valueOf(percentage) < -99) || (Double.valueOf(percentage) > 99))
                    throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
        }
        String inData = "";
        if (text.length() > 0)
            inData += text;

        // Example: Tea, B, 2.00 and quantity 3 give Tea\tB2.00*3. With empty text the data starts
        // directly with the tab.
        inData += ("\t" + taxCd + price);
        if (quantity.length() > 0)
            inData += ("*" + quantity);
        if (quanType.length() > 0)
            inData += ("#" + quanType);
        if (percentage.length() > 0)
            inData += ("," + percentage);
        String result = customCommand(52, inData);
        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;
    }

    /**
     * Semicolon-tail counterpart of Variant0. The text uses the up-to-42 pattern, and the tail
     * value is bounded only above by MAX_PRICE.
     */
    @Override
    public FiscalResponse command52Variant1Version0(String description1, String taxCd, String price, String quantity, String quanType, String percentage) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (description1.length() > 0) {
                if (!description1.matches(RegExpr._UpTo42Symbol))
                    throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
            }
            if (!taxCd.matches(RegExpr._A_H_A_3))
                throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H][\u0410,\u0411,\u0412...\u0417].");
            if (Double.valueOf(price) > MAX_PRICE)
                throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
            if (quantity.length() > 0)
                if (Double.valueOf(quantity) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            if (percentage.length() > 0)
                if (Double.valueOf(percentage) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
        }
        String inData = "";
        if (description1.length() > 0)
            inData += description1;

        inData += ("\t" + taxCd + price);
        if (quantity.length() > 0)
            inData += ("*" + quantity);
        if (quanType.length() > 0)
            inData += ("#" + quanType);
        if (percentage.length() > 0)
            inData += (";" + percentage);
        String result = customCommand(52, inData);
        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;
    }

    /**
     * Department form: dept sits between tabs as in command49 Version1, so Tea, dept 4 and price
     * 2.00 give Tea\t4\t2.00.
     */
    @Override
    public FiscalResponse command52Variant0Version1(String description1, String dept, String price, String quantity, String quanType, String percentage) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (description1.length() > 0) {
                if (!description1.matches(RegExpr._UpTo22Symbol))
                    throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
            }

            if ((1 > Integer.valueOf(dept)) || (Integer.valueOf(dept) > MAX_DEPARTMENT))
                throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
            if (Double.valueOf(price) > MAX_PRICE)
                throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
            if (quantity.length() > 0)
                if (Double.valueOf(quantity) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            if (percentage.length() > 0)
                if ((Double.valueOf(percentage) < -99) || (Double.valueOf(percentage) > 99))
                    throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
        }
        String inData = "";
        if (description1.length() > 0)
            inData += description1;

        inData += ("\t" + dept + "\t" + price);

        if (quantity.length() > 0)
            inData += ("*" + quantity);
        if (quanType.length() > 0)
            inData += ("#" + quanType);
        if (percentage.length() > 0)
            inData += ("," + percentage);
        String result = customCommand(52, inData);
        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;
    }

    /**
     * Department form with a semicolon tail that is bounded only above by MAX_PRICE.
     */
    @Override
    public FiscalResponse command52Variant1Version1(String description1, String dept, String price, String quantity, String quanType, String percentage) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (description1.length() > 0) {
                if (!description1.matches(RegExpr._UpTo42Symbol))
                    throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
            }

            if ((1 > Integer.valueOf(dept)) || (Integer.valueOf(dept) > MAX_DEPARTMENT))
                throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
            if (Double.valueOf(price) > MAX_PRICE)
                throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
            if (quantity.length() > 0)
                if (Double.valueOf(quantity) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            if (percentage.length() > 0)
                if (Double.valueOf(percentage) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
        }
        String inData = "";
        if (description1.length() > 0)
            inData += description1;

        inData += ("\t" + dept + "\t" + price);

        if (quantity.length() > 0)
            inData += ("*" + quantity);
        if (quanType.length() > 0)
            inData += ("#" + quanType);
        if (percentage.length() > 0)
            inData += (";" + percentage);
        String result = customCommand(52, inData);
        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;
    }

    /**
     * Payment or total. Each text line must fit the up-to-36 pattern. A non-empty payment type
     * must match _PaiedModes, and a non-empty amount must lie within plus or minus 9999999999.00.
     */
    @Override
    public FiscalResponse command53Variant0Version0(String text1, String text2, String paymentType, String paidAmount) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (text1.length() > 0)
                if (!text1.matches(RegExpr._UpTo36Symbol))
                    throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
            if (text2.length() > 0)
                if (!text2.matches(RegExpr._UpTo36Symbol))
                    throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");
            if (paymentType.length() > 0)
                if (!paymentType.matches(RegExpr._PaiedModes))
                    throw new IllegalArgumentException("Wrong input data.PaidMode is wromg.");
            // Both bounds are inclusive, and the amount is parsed with Double.valueOf, so
            // non-numeric text throws NumberFormatException while checks are on.
            if (paidAmount.length() > 0)
                if ((Double.valueOf(paidAmount) < -9999999999.00) || (Double.valueOf(paidAmount) > 9999999999.00))
                    throw new IllegalArgumentException("Wrong input data.Percent is  +/-9999999999.00.");
        }

        // The tab is always sent, so with no text the data starts with it. Payment type and amount
        // follow with no separator between them. Example: no text, type P and amount 10.00 give
        // \tP10.00.
        String inData = "";
        if (text1.length() > 0)
            inData += text1;
        if (text2.length() > 0)
            inData += ("\n" + text2);

        inData += ("\t");
        if (paymentType.length() > 0)
            inData += (paymentType);
        inData += (paidAmount.length() > 0) ? paidAmount : "";
        String result = customCommand(53, inData);
        FiscalResponse response = new FiscalResponse(2);
        // The reply is not split: its first character becomes PaidCode and the rest Amount_Out, so
        // F0.00 gives F and 0.00. An empty reply makes substring(0, 1) throw
        // StringIndexOutOfBoundsException.
        response.put("PaidCode", result.substring(0, 1));
        response.put("Amount_Out", result.substring(1));
        return response;
    }

    /**
     * Prints one line of non-fiscal text; with checks on it must fit the up-to-36 pattern.
     */
    @Override
    public FiscalResponse command54Variant0Version0(String text) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!text.matches(RegExpr._UpTo36Symbol))
                throw new IllegalArgumentException("Wrong input data.");
        }

        String result = customCommand(54, "" + text);
        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;
    }

    // LineNum and Orientation are only validated; the command sends the text alone
    @Override
    public FiscalResponse command54Variant1Version0(String LineNum, String Orientation, String text) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!LineNum.matches(RegExpr._0_4))
                throw new IllegalArgumentException("Wrong input data.");
            if (!Orientation.matches(RegExpr._BHI))
                throw new IllegalArgumentException("Wrong input data.");
            if (!text.matches(RegExpr._UpTo36Symbol))
                throw new IllegalArgumentException("Wrong input data.");
        }
        String result = customCommand(54, "" + text);
        FiscalResponse response = new FiscalResponse(1);
        response.put("Result", result);
        return response;
    }

    /**
     * Empty data; the first two reply fields are stored as Allreceipt and FiscReceipt.
     */
    @Override
    public FiscalResponse command56Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

        String[] resultArray = split(customCommand(56, ""), new String[]{","});
        FiscalResponse result = new FiscalResponse(2);
        if (resultArray.length > 0) result.put("Allreceipt", resultArray[0]);
        if (resultArray.length > 1) result.put("FiscReceipt", resultArray[1]);
        return result;
    }


    /**
     * Client data for an invoice. EIK is always sent first and, when checked, must be 9 to 14
     * symbols. The other values are tab-separated and added only when non-empty. PaymentType is
     * never checked.
     */
    @Override
    public FiscalResponse command57Variant0Version0(String EIK, String Seller, String Receiver, String Client, String TAXNo, String PaymentType) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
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
            if (TAXNo.length() > 0)
                if (!TAXNo.matches(RegExpr._10_14Symbol))
                    throw new IllegalArgumentException("Wrong input data.TaxNo 10-14 symbol.");
        }
        // An omitted field leaves no empty slot, so later fields move forward. Example: EIK E,
        // empty Seller and Receiver R give E\tR, where R takes the position Seller would have had.
        String inData = "" + EIK;
        if (Seller.length() > 0) inData += ("\t" + Seller);
        if (Receiver.length() > 0) inData += ("\t" + Receiver);
        if (Client.length() > 0) inData += ("\t" + Client);
        if (TAXNo.length() > 0) inData += ("\t" + TAXNo);
        if (PaymentType.length() > 0) inData += ("\t" + PaymentType);
        String result = customCommand(57, inData);
        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;

    }

    /**
     * Sale by PLU. With checks on, PLUs must parse as an integer between -MAX_PLU and MAX_PLU, and
     * dept must parse as an integer in 1 to MAX_DEPARTMENT. So while checks are on, an empty dept
     * is not accepted.
     */
    @Override
    public FiscalResponse command58Variant0Version0(String ch, String PLUs, String dept, String quantity, String quanType, String percentage) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            // Integer.valueOf limits PLUs to the int range and throws NumberFormatException for
            // non-numeric text. Both cases reach the caller as an IllegalArgumentException.
            if ((MAX_PLU * -1 > Integer.valueOf(PLUs)) || (Integer.valueOf(PLUs) > MAX_PLU))
                throw new IllegalArgumentException("Wrong input data.PLU 1-999999999");
            if ((1 > Integer.valueOf(dept)) || (Integer.valueOf(dept) > MAX_DEPARTMENT))
                throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
            if (quantity.length() > 0)
                if (Double.valueOf(quantity) > 99999999.0)
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            if (quanType.length() > 0)
                if (!quanType.matches(RegExpr._UpTo8Symbol))
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 8 symbol.");
            if (percentage.length() > 0)
                if ((Double.valueOf(percentage) < -99) || (Double.valueOf(percentage) > 99))
                    throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
        }
        // A ch of exactly "D" is prepended to the PLU; any other value, including an empty string,
        // sends no prefix. A non-empty dept is wrapped in tabs on both sides. A non-empty
        // percentage follows a comma. Example: ch D, PLU 12, dept 3, qty 2 gives
        // "D12\t3\t*2".
        String inData = (!"D".equals(ch)) ? "" : "D";
        inData += PLUs;
        if (dept.length() > 0) inData += ("\t" + dept + "\t");
        if (quantity.length() > 0) inData += ("*" + quantity);
        if (quanType.length() > 0) inData += ("#" + quanType);
        if (percentage.length() > 0) inData += ("," + percentage);

        String result = customCommand(58, inData);
        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;

    }

    /**
     * Same as Variant0 except for the tail: the value follows a semicolon and may be anywhere
     * within plus or minus MAX_PRICE.
     */
    @Override
    public FiscalResponse command58Variant0Version1(String ch, String PLUs, String dept, String quantity, String quanType, String percentage) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if ((MAX_PLU * -1 > Integer.valueOf(PLUs)) || (Integer.valueOf(PLUs) > MAX_PLU))
                throw new IllegalArgumentException("Wrong input data.PLU 1-999999999");
            if ((1 > Integer.valueOf(dept)) || (Integer.valueOf(dept) > MAX_DEPARTMENT))
                throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
            if (quantity.length() > 0)
                if (Double.valueOf(quantity) > 99999999.0)
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            if (quanType.length() > 0)
                if (!quanType.matches(RegExpr._UpTo8Symbol))
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 8 symbol.");
            if (percentage.length() > 0)
                if ((MAX_PRICE * -1 > Double.valueOf(percentage)) || (Double.valueOf(percentage) > MAX_PRICE))
                    throw new IllegalArgumentException("Wrong input data. Abs is up to +/-99999999.00.");
        }
        String inData = (!"D".equals(ch)) ? "" : "D";
        inData += PLUs;
        if (dept.length() > 0) inData += ("\t" + dept + "\t");
        if (quantity.length() > 0) inData += ("*" + quantity);
        if (quanType.length() > 0) inData += ("#" + quanType);
        // Example: D, 12, dept 3, quantity 2 and value 1.00 give D12\t3\t*2;1.00.
        if (percentage.length() > 0) inData += (";" + percentage);
        String result = customCommand(58, inData);
        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;

    }


    /**
     * Empty data; the whole reply goes into Result.
     */
    @Override
    public FiscalResponse command60Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        String result = customCommand(60, "");
        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;
    }

    /**
     * Sets date and time. With checks on, date must match DD-MM-YY and time must match HH:MM with
     * optional seconds. The two are sent joined by a single space.
     */
    @Override
    public FiscalResponse command61Variant0Version0(String date, String time) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!date.matches(RegExpr._DD_MM_YY))
                throw new IllegalArgumentException("Wrong input data.Date format DD-MM-YY.");
            if (!time.matches(RegExpr._HH_MM_SS))
                throw new IllegalArgumentException("Wrong input data.Time format HH:MM[:SS].");
        }
        String inData = "" + date;
        inData = inData + " ";
        inData = inData + time;

        String result = customCommand(61, inData);
        FiscalResponse response = new FiscalResponse(1);
        response.put("Result", result);
        return response;
    }

    /**
     * Takes date and time as one string, already in DD-MM-YY HH:MM[:SS] form, and sends it
     * unchanged.
     */
    @Override
    public FiscalResponse command61Variant1Version0(String dateTime) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!dateTime.matches(RegExpr._DD_MM_YY_HH_MM_SS))
                throw new IllegalArgumentException("Wrong input data.Date format DD-MM-YY HH:MM[:SS].");
        }

        String result = customCommand(61, dateTime);
        FiscalResponse response = new FiscalResponse(1);
        response.put("Result", result);
        return response;
    }


    /**
     * The reply is split on a space, not a comma, giving Date and Time.
     */
    @Override
    public FiscalResponse command62Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        String[] resultArray = split(customCommand(62, ""), new String[]{" "});
        FiscalResponse result = new FiscalResponse(2);
        if (resultArray.length > 0) result.put("Date", resultArray[0]);
        if (resultArray.length > 1) result.put("Time", resultArray[1]);
        return result;
    }

    /**
     * Empty data; the whole reply goes into Result.
     */
    @Override
    public FiscalResponse command63Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        String result = customCommand(63, "");
        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;

    }


    /**
     * returnCounters is sent as the whole data. The reply has eleven positions: ErrCode, Closure,
     * the eight tax-group values A to H, then ClosureDate.
     */
    @Override
    public FiscalResponse command64Variant0Version0(String returnCounters) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!returnCounters.matches(RegExpr._x01)) throw new IllegalArgumentException("Wrong input data. Option (0,1)");
        }

        String[] result = split(customCommand(64, returnCounters), new String[]{","});
        FiscalResponse response = new FiscalResponse(11);
        if (result.length > 0) response.put("ErrCode", result[0]);
        if (result.length > 1) response.put("Closure", result[1]);
        if (result.length > 2) response.put("TaxA", result[2]);
        if (result.length > 3) response.put("TaxB", result[3]);
        if (result.length > 4) response.put("TaxC", result[4]);
        if (result.length > 5) response.put("TaxD", result[5]);
        if (result.length > 6) response.put("TaxE", result[6]);
        if (result.length > 7) response.put("TaxF", result[7]);
        if (result.length > 8) response.put("TaxG", result[8]);
        if (result.length > 9) response.put("TaxH", result[9]);
        if (result.length > 10) response.put("ClosureDate", result[10]);
        return response;

    }

    /**
     * VAT is sent as the whole data. The eight reply fields map to tax groups A to H.
     */
    @Override
    public FiscalResponse command65Variant0Version0(String VAT) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!VAT.matches(RegExpr._x01)) throw new IllegalArgumentException("Wrong input data. Option [0-1].");
        }
        String[] result = split(customCommand(65, "" + VAT), new String[]{","});
        FiscalResponse response = new FiscalResponse(8);
        if (result.length > 0) response.put("TaxA", result[0]);
        if (result.length > 1) response.put("TaxB", result[1]);
        if (result.length > 2) response.put("TaxC", result[2]);
        if (result.length > 3) response.put("TaxD", result[3]);
        if (result.length > 4) response.put("TaxE", result[4]);
        if (result.length > 5) response.put("TaxF", result[5]);
        if (result.length > 6) response.put("TaxG", result[6]);
        if (result.length > 7) response.put("TaxH", result[7]);
        return response;

    }

    /**
     * The data is always start,end, so two empty values send a lone comma. Both closure numbers
     * are checked as up to ten digits, but only when zLogStart is non-empty and checks are on.
     */
    @Override
    public FiscalResponse command66Variant0Version0(String zLogStart, String zLogEnd) throws IOException, FiscalException, IllegalArgumentException {
        // An empty zLogStart skips both checks, even if zLogEnd holds text.
        if (zLogStart.length() > 0) {
            if (isChkInputParams()) {
                if (!zLogStart.matches(RegExpr._10digit))
                    throw new IllegalArgumentException("Wrong input data. Start up to 10 digits");
                if (!zLogEnd.matches(RegExpr._10digit))
                    throw new IllegalArgumentException("Wrong input data. End up to 10 digits");
            }
        }
        String[] result = split(customCommand(66, zLogStart + "," + zLogEnd), new String[]{","});
        FiscalResponse response = new FiscalResponse(3);
        if (result.length > 0) response.put("start", result[0]);
        if (result.length > 1) response.put("end", result[1]);
        if (result.length > 2) response.put("current", result[2]);
        return response;
    }

    /**
     * Empty data; Free and Total are the first two reply fields.
     */
    @Override
    public FiscalResponse command68Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        String[] result = split(customCommand(68, ""), new String[]{","});
        FiscalResponse response = new FiscalResponse(1);
        if (result.length > 0) response.put("Free", result[0]);
        if (result.length > 1) response.put("Total", result[1]);
        return response;
    }

    /**
     * reportType is sent as the whole data. The reply gives Closure, FM_Total and eight per-group
     * totals.
     */
    @Override
    public FiscalResponse command69Variant0Version0(String reportType) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!reportType.matches(RegExpr._0_2)) throw new IllegalArgumentException("Wrong input data.ReportType 0,2");
        }
        String[] result = split(customCommand(69, "" + reportType), new String[]{","});
        FiscalResponse response = new FiscalResponse(10);
        if (result.length > 0) response.put("Closure", result[0]);
        if (result.length > 1) response.put("FM_Total", result[1]);
        if (result.length > 2) response.put("totA", result[2]);
        if (result.length > 3) response.put("totB", result[3]);
        if (result.length > 4) response.put("totC", result[4]);
        if (result.length > 5) response.put("totD", result[5]);
        if (result.length > 6) response.put("totE", result[6]);
        if (result.length > 7) response.put("totF", result[7]);
        if (result.length > 8) response.put("totG", result[8]);
        if (result.length > 9) response.put("totH", result[9]);
        return response;
    }

    /**
     * The single argument, checked against an amount pattern, is sent as data. The reply gives
     * ExitCode, CashSum, ServIn and ServOut.
     */
    @Override
    public FiscalResponse command70Variant0Version0(String exitCode) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!exitCode.matches(RegExpr._10d_2d)) throw new IllegalArgumentException("Wrong input data.Amount");
        }
        String[] result = split(customCommand(70, "" + exitCode), new String[]{","});
        FiscalResponse response = new FiscalResponse(4);
        if (result.length > 0) response.put("ExitCode", result[0]);
        if (result.length > 1) response.put("CashSum", result[1]);
        if (result.length > 2) response.put("ServIn", result[2]);
        if (result.length > 3) response.put("ServOut", result[3]);
        return response;
    }

    /**
     * Empty data; the whole reply goes into Result.
     */
    @Override
    public FiscalResponse command71Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        String result = customCommand(71, "");
        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;
    }

    /**
     * Only T1 and T2 are checked, each against a four-digit pattern. D1, D2 and T1 are joined with
     * no separator and T2 follows a comma, so a, b, 1200 and 1300 give ab1200,1300.
     */
    @Override
    public FiscalResponse command73Variant0Version0(String D1, String D2, String T1, String T2) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!(T1.matches(RegExpr._4d))) throw new IllegalArgumentException("Wrong input data.Start");
            if (!(T2.matches(RegExpr._4d))) throw new IllegalArgumentException("Wrong input data.Start");
        }
        String result = customCommand(73, D1 + D2 + T1 + "," + T2);
        FiscalResponse response = new FiscalResponse(1);
        response.put("Result", result);
        return response;
    }


    /**
     * logicNum must be W or X when checked and is sent alone. The reply gives S0 to S5.
     */
    @Override
    public FiscalResponse command74Variant0Version0(String logicNum) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!(logicNum.matches(RegExpr._WX))) throw new IllegalArgumentException("Wrong input data.Option W,X");
        }
        String[] result = split(customCommand(74, logicNum), new String[]{","});
        FiscalResponse response = new FiscalResponse(6);
        if (result.length > 0) response.put("S0", result[0]);
        if (result.length > 1) response.put("S1", result[1]);
        if (result.length > 2) response.put("S2", result[2]);
        if (result.length > 3) response.put("S3", result[3]);
        if (result.length > 4) response.put("S4", result[4]);
        if (result.length > 5) response.put("S5", result[5]);
        return response;
    }


    /**
     * Sends L and keeps the whole reply as Nlines.
     */
    @Override
    public FiscalResponse command74Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
        String result = customCommand(74, "L");
        FiscalResponse response = new FiscalResponse(1);
        response.put("Nlines", result);
        return response;
    }


    /**
     * Sends P. The reply gives Len, Docs, Cuts, PwOns and MdRst, in that order.
     */
    @Override
    public FiscalResponse command74Variant2Version0() throws IOException, FiscalException, IllegalArgumentException {
        String[] result = split(customCommand(74, "P"), new String[]{","});
        FiscalResponse response = new FiscalResponse(5);
        if (result.length > 0) response.put("Len", result[0]);
        if (result.length > 1) response.put("Docs", result[1]);
        if (result.length > 2) response.put("Cuts", result[2]);
        if (result.length > 3) response.put("PwOns", result[3]);
        if (result.length > 4) response.put("MdRst", result[4]);
        return response;
    }


    /**
     * Sends R. Lastprintdoc keeps only the first character of the first field, and the next six
     * fields map to the sent and not-yet-sent document values.
     */
    @Override
    public FiscalResponse command74Variant3Version0() throws IOException, FiscalException, IllegalArgumentException {
        String[] result = split(customCommand(74, "R"), new String[]{","});
        FiscalResponse response = new FiscalResponse(6);
        if (result.length > 0) response.put("Lastprintdoc", result[0].substring(0, 1));
        if (result.length > 1) response.put("Nlastsentdoc", result[1]);
        if (result.length > 2) response.put("Dtlastsentdoc", result[2]);
        if (result.length > 3) response.put("Minlastsuccesssent", result[3]);
        if (result.length > 4) response.put("Nfirstnotsentdoc", result[4]);
        if (result.length > 5) response.put("Dtfirstnotsentdoc", result[5]);
        if (result.length > 6) response.put("Minfirstnotsuccesssent", result[6]);
        return response;
    }


    /**
     * flag must be 0 or 1 when checked. The reply gives Open, Items, Amount and Tender, the same
     * four keys command 76 uses.
     */
    @Override
    public FiscalResponse command75Variant0Version0(String flag) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!(flag.matches(RegExpr._01))) throw new IllegalArgumentException("Wrong input data.Restore 0-1");
        }
        String[] result = split(customCommand(75, "" + flag), new String[]{","});
        FiscalResponse response = new FiscalResponse(4);
        if (result.length > 0) response.put("Open", result[0]);
        if (result.length > 1) response.put("Items", result[1]);
        if (result.length > 2) response.put("Amount", result[2]);
        if (result.length > 3) response.put("Tender", result[3]);
        return response;
    }


    /**
     * T is checked against the _T pattern, but only its emptiness decides what is sent.
     */
    @Override
    public FiscalResponse command76Variant0Version0(String T) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!(T.matches(RegExpr._T))) throw new IllegalArgumentException("Wrong input data.Option T.");
        }
        // Any non-empty T sends the letter T; an empty one sends no data.
        String[] result = split(customCommand(76, (!"".equals(T)) ? "T" : ""), new String[]{","});
        FiscalResponse response = new FiscalResponse(4);
        if (result.length > 0) response.put("Open", result[0]);
        if (result.length > 1) response.put("Items", result[1]);
        if (result.length > 2) response.put("Amount", result[2]);
        if (result.length > 3) response.put("Tender", result[3]);
        return response;
    }


    /**
     * D1 is always checked as DDMMYY. D2 is optional and, when given, is checked the same way and
     * sent after a comma.
     */
    @Override
    public FiscalResponse command79Variant0Version0(String D1, String D2) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!(D1.matches(RegExpr._DDMMYY))) throw new IllegalArgumentException("Wrong input data.Start date DDMMYY.");
            if (D2.length() > 0) {
                if (!(D2.matches(RegExpr._DDMMYY))) throw new IllegalArgumentException("Wrong input data.End date DDMMYY.");
            }

        }
        // Example: D1 alone is sent as is; with D2 the data becomes D1,D2.
        String data = (D2.length() > 0) ? D1 + "," + D2 : D1;
        String result = customCommand(79, data);

        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;
    }

    /**
     * Beep with a frequency and a duration. The checks apply only when freq is non-empty: freq 100
     * to 5000 and duration 50 to 2000, both parsed with Integer.valueOf. Example: 1000 and 200
     * give 1000,200. An empty freq sends no data and ignores duration.
     */
    @Override
    public FiscalResponse command80Variant0Version0(String freq, String duration) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (freq.length() > 0) {
                if ((Integer.valueOf(freq) < 100) || (Integer.valueOf(freq) > 5000))
                    throw new IllegalArgumentException("Wrong input data. Sound Freq.100-50000Hz");
                if ((Integer.valueOf(duration) < 50) || (Integer.valueOf(duration) > 2000))
                    throw new IllegalArgumentException("Wrong input data. Sound Duration 50-20000mSec");
            }
        }

        String inData = freq.length() > 0 ? freq + "," + duration : "";
        String result = customCommand(80, inData);

        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;

    }

    /**
     * Sends soundData unchanged; with checks on it must match the inline note pattern.
     */
    @Override
    public FiscalResponse command80Variant1Version0(String soundData) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!soundData.matches("^([([A-G][@,#,&,^,+,-]{0,1})]|[0-9]{0,1}){0,218}$"))
                throw new IllegalArgumentException("Wrong input data.SoundData");
        }

        String result = customCommand(80, soundData);

        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;

    }

    /**
     * Empty data; the reply fields are Vh and Temp.
     */
    @Override
    public FiscalResponse command81Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {

        String[] result = split(customCommand(81, ""), new String[]{","});
        FiscalResponse response = new FiscalResponse(2);
        if (result.length > 0) response.put("Vh", result[0]);
        if (result.length > 1) response.put("Temp", result[1]);

        return response;

    }

    /**
     * Writes the full tax setup. Multiplier, Decimals, the currency name and the EnabledT mask are
     * checked, while the eight tax values are sent as given. All twelve values are always sent,
     * comma-separated, even when empty.
     */
    @Override
    public FiscalResponse command83Variant0Version0(String Multiplier, String Decimals, String Currency_name, String EnabledT, String TaxA, String TaxB, String TaxC, String TaxD, String TaxE, String TaxF, String TaxG, String TaxH) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!Multiplier.matches(RegExpr._0_3))
                throw new IllegalArgumentException("Wrong input data.Multiplier 0-3");
            if (!Decimals.matches(RegExpr._0_2))
                throw new IllegalArgumentException("Wrong input data.Decimals 0-2");
            if (!Currency_name.matches(RegExpr._UpTo6Symbol))
                throw new IllegalArgumentException("Wrong input data.Currency up to 3symbol.");
            if (!EnabledT.matches(RegExpr._mask8byte))
                throw new IllegalArgumentException("Wrong input data.EnabledT 8 byte string of 0-1");
        }
        // The order is multiplier, decimals, currency, mask, then groups A to H. This is the same
        // order in which Variant1 reads the values back.
        String inData = Multiplier + ",";
        inData += Decimals + ",";
        inData += Currency_name + ",";
        inData += EnabledT + ",";
        inData += TaxA + ",";
        inData += TaxB + ",";
        inData += TaxC + ",";
        inData += TaxD + ",";
        inData += TaxE + ",";
        inData += TaxF + ",";
        inData += TaxG + ",";
        inData += TaxH;

        String result = customCommand(83, inData);

        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;

    }


    /**
     * Empty data reads the setup back. The twelve reply positions match the order Variant0 writes.
     */
    @Override
    public FiscalResponse command83Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {

        String[] result = split(customCommand(83, ""), new String[]{","});

        FiscalResponse response = new FiscalResponse(12);
        if (result.length > 0) response.put("Multiplier", result[0]);
        if (result.length > 1) response.put("Decimals", result[1]);
        if (result.length > 2) response.put("Currency_name", result[2]);
        if (result.length > 3) response.put("EnabledT", result[3]);
        if (result.length > 4) response.put("TaxA", result[4]);
        if (result.length > 5) response.put("TaxB", result[5]);
        if (result.length > 6) response.put("TaxC", result[6]);
        if (result.length > 7) response.put("TaxD", result[7]);
        if (result.length > 8) response.put("TaxE", result[8]);
        if (result.length > 9) response.put("TaxF", result[9]);
        if (result.length > 10) response.put("TaxG", result[10]);
        if (result.length > 11) response.put("TaxH", result[11]);
        return response;

    }

    /**
     * Prints a barcode. Only BarcodeType and a non-empty Alignment are checked. Params and Ratio
     * add marker characters, but their own text is never sent.
     */
    @Override
    public FiscalResponse command84Variant0Version0(String BarcodeType, String Alignment, String Params, String Ratio, String Data) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!BarcodeType.matches(RegExpr._BARCODE_TYPE))
                throw new IllegalArgumentException("Wrong input data.Barcode Type.");
            if (Alignment.length() > 0)
                if (!Alignment.matches(RegExpr._LRC))
                    throw new IllegalArgumentException("Wrong input data.Alignment type L,R or C.");
        }
        // Layout: the type, then ,alignment if given, then ,* if Params is non-empty, then ; if
        // Ratio is non-empty or a comma otherwise, then the data. Example: type 1, alignment C, no
        // Params, no Ratio and data 123 give 1,C,123; with Ratio set it becomes 1,C;123.
        String inData = "";
        inData = BarcodeType;
        if (Alignment.length() > 0) inData += ("," + Alignment);
        if (Params.length() > 0) inData += (",*");
        inData += Ratio.length() > 0 ? ";" : ",";
        inData += Data;

        String result = customCommand(84, inData);

        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;

    }

    /**
     * CMD, checked against _ADD_PAY, and a name of up to 24 symbols are sent as CMD,text.
     */
    @Override
    public FiscalResponse command85Variant0Version0(String CMD, String text) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!CMD.matches(RegExpr._ADD_PAY))
                throw new IllegalArgumentException("Wrong input data.Option");
            if (!text.matches(RegExpr._UpTo24Symbol))
                throw new IllegalArgumentException("Wrong input data.Name up to 24 symbol");

        }
        String inData = CMD + ",";
        inData += text;
        String result = customCommand(85, inData);
        FiscalResponse response = new FiscalResponse(1);
        response.put("Result", result);
        return response;
    }

    /**
     * Sends CMD alone. Name drops the first character of the first reply field, so a field X1
     * yields 1.
     */
    @Override
    public FiscalResponse command85Variant1Version0(String CMD) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!CMD.matches(RegExpr._ADD_PAY))
                throw new IllegalArgumentException("Wrong input data.Option ");

        }

        String[] result = split(customCommand(85, "" + CMD), new String[]{","});
        FiscalResponse response = new FiscalResponse(1);
        if (result.length > 0) response.put("Name", result[0].substring(1));
        return response;
    }

    /**
     * Empty data; the whole reply is stored as DT.
     */
    @Override
    public FiscalResponse command86Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        String result = customCommand(86, "");
        FiscalResponse response = new FiscalResponse(1);
        response.put("DT", result);
        return response;
    }

    /**
     * Sends T. The split result is not kept, so DT receives the full reply text, commas included.
     */
    @Override
    public FiscalResponse command86Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
        String result = customCommand(86, "T");
        split(result, new String[]{","});
        FiscalResponse response = new FiscalResponse(6);
        response.put("DT", result);
        return response;
    }


    /**
     * Programs a department. With checks on: dptName must parse as an integer in 1 to
     * MAX_DEPARTMENT and TaxGr must match _1_99. The first text must fit 28 symbols, and a
     * non-empty second text must fit 34.
     */
    @Override
    public FiscalResponse command87Variant0Version0(String dptName, String TaxGr, String Stext, String Ltext) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if ((Integer.valueOf(dptName) < 1) || (Integer.valueOf(dptName) > MAX_DEPARTMENT))
                throw new IllegalArgumentException("Wrong input data.Department number 1-1200");
            if (!TaxGr.matches(RegExpr._1_99))
                throw new IllegalArgumentException("Wrong input data.Tax group 1-9");
            if (!Stext.matches(RegExpr._UpTo28Symbol))
                throw new IllegalArgumentException("Wrong input data.Line1 text up 28 symbol");
            if (Ltext.length() > 0)
                if (!Ltext.matches(RegExpr._UpTo34Symbol))
                    throw new IllegalArgumentException("Wrong input data.Line2 text up 34 symbol");

        }
        String inData = dptName + "," + TaxGr + "," + Stext;
        // The second text is separated by a carriage return, not a comma: 5, 2, Bread and Fresh
        // give 5,2,Bread\rFresh.
        inData += Ltext.length() > 0 ? "\r" + Ltext : "";
        String result = customCommand(87, inData);
        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;
    }

    /**
     * Reads one department. Unlike the other methods, the range check runs whether or not checks
     * are enabled. A non-numeric or out-of-range dptName therefore always throws before anything
     * is sent.
     */
    @Override
    public FiscalResponse command88Variant0Version0(String dptName) throws IOException, FiscalException, IllegalArgumentException {
        if ((Integer.valueOf(dptName) < 1) || (Integer.valueOf(dptName) > MAX_DEPARTMENT))
            throw new IllegalArgumentException("Wrong input data.Department number 1-" + MAX_DEPARTMENT);

        String[] result = split(customCommand(88, "" + dptName), new String[]{","});
        FiscalResponse response = new FiscalResponse(7);
        // The first reply field holds ExitCode as its first character and TaxGr as the rest. The
        // remaining fields give the receipt and total counts and sums, then Line1.
        if (result.length > 0) response.put("ExitCode", result[0].substring(0, 1));
        if (result.length > 0) response.put("TaxGr", result[0].substring(1));
        if (result.length > 1) response.put("RecSales", result[1]);
        if (result.length > 2) response.put("RecSum", result[2]);
        if (result.length > 3) response.put("TotSales", result[3]);
        if (result.length > 4) response.put("TotSum", result[4]);
        if (result.length > 5) response.put("Line1", result[5]);
        return response;
    }

    /**
     * T is sent as the whole data; the reply fields are Result and Free.
     */
    @Override
    public FiscalResponse command89Variant0Version0(String T) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!T.matches(RegExpr._T))
                throw new IllegalArgumentException("Wrong input data.Test T ");

        }

        String[] result = split(customCommand(89, "" + T), new String[]{","});
        FiscalResponse response = new FiscalResponse(2);
        if (result.length > 0) response.put("Result", result[0]);
        if (result.length > 1) response.put("Free", result[1]);
        return response;

    }

    /**
     * The reply is split on both space and comma. Values separated only by a space, such as the
     * firmware date and time, therefore land in separate positions from Name through FM.
     */
    @Override
    public FiscalResponse command90Variant0Version0(String reportType) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!reportType.matches(RegExpr._x01))
                throw new IllegalArgumentException("Wrong input data.option *,1");

        }

        String[] result = split(customCommand(90, "" + reportType), new String[]{" ", ","});

        FiscalResponse response = new FiscalResponse(8);
        if (result.length > 0) response.put("Name", result[0]);
        if (result.length > 1) response.put("FwRevCountry", result[1]);
        if (result.length > 2) response.put("FwDate", result[2]);
        if (result.length > 3) response.put("FwTime", result[3]);
        if (result.length > 4) response.put("Chk", result[4]);
        if (result.length > 5) response.put("Sw", result[5]);
        if (result.length > 6) response.put("Ser", result[6]);
        if (result.length > 7) response.put("FM", result[7]);
        return response;
    }

    /**
     * displayOption, 1 to 4 when checked, is sent as the whole data.
     */
    @Override
    public FiscalResponse command92Variant0Version0(String displayOption) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!displayOption.matches(RegExpr._1_4))
                throw new IllegalArgumentException("Wrong input data.Type 1-4");

        }

        String result = customCommand(92, "" + displayOption);
        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;
    }

    /**
     * Sends W followed by up to three digits from 0 to 3. An empty option passes the check and
     * sends just W.
     */
    @Override
    public FiscalResponse command92Variant1Version0(String displayOption) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!displayOption.matches("^[0-3]{0,3}$"))
                throw new IllegalArgumentException("Wrong input data.Type 0-3");

        }

        String result = customCommand(92, "W" + displayOption);
        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;
    }

    /**
     * Empty data; the four reply fields are CntD, SumD, CntM and SumM.
     */
    @Override
    public FiscalResponse command93Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
        String[] result = split(customCommand(93, ""), new String[]{","});
        FiscalResponse response = new FiscalResponse(4);
        if (result.length > 0) response.put("CntD", result[0]);
        if (result.length > 1) response.put("SumD", result[1]);
        if (result.length > 2) response.put("CntM", result[2]);
        if (result.length > 3) response.put("SumM", result[3]);
        return response;
    }


    /**
     * Only the two dates are checked. logicalNumber, docType and D1 are joined with no separator
     * and D2 follows a comma, so 1, a, d1 and d2 give 1ad1,d2.
     */
    @Override
    public FiscalResponse command94Variant0Version0(String logicalNumber, String docType, String D1, String D2) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!(D1.matches(RegExpr._DDMMYY))) throw new IllegalArgumentException("Wrong input data.Start date DDMMYY.");
            if (!(D2.matches(RegExpr._DDMMYY))) throw new IllegalArgumentException("Wrong input data.End date DDMMYY.");
        }
        String result = customCommand(94, logicalNumber + docType + D1 + ("," + D2));

        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;
    }


    /**
     * The period is chosen by the length of D1. Two characters are checked as YY and four as MMYY;
     * any other length is rejected while checks are on. The data joins logicalNumber, reportType
     * and D1 with no separators.
     */
    @Override
    public FiscalResponse command94Variant1Version0(String logicalNumber, String reportType, String D1) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            int D1Len = D1.length();
            // Only lengths 2 and 4 reach a pattern check; for example, a 3-character D1 throws
            // without any pattern being tried.
            if (D1Len == 2) {
                if (!(D1.matches(RegExpr._YY)))
                    throw new IllegalArgumentException("Wrong input data.Start date MMYY.");
            } else if (D1Len == 4) {
                if (D1.length() == 4) {
                    if (!(D1.matches(RegExpr._MMYY)))
                        throw new IllegalArgumentException("Wrong input data.Start date MMYY.");
                }
            } else {
                throw new IllegalArgumentException("Wrong input data.Start date");
            }
        }

        String result = customCommand(94, logicalNumber + reportType + D1);

        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;
    }

    /**
     * Block range. Both numbers are checked as 1 to 99999, but only when D1 is non-empty. The data
     * is always D1,D2, so empty values send a lone comma.
     */
    @Override
    public FiscalResponse command95Variant0Version0(String D1, String D2) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (D1.length() > 0) {
                if (!(D1.matches(RegExpr._1_99999))) throw new IllegalArgumentException("Wrong input data.First block number up to 99999.");
                if (!(D2.matches(RegExpr._1_99999))) throw new IllegalArgumentException("Wrong input data.Last block number up to 99999.");
            }

        }
        String result = customCommand(95, D1 + "," + D2);

        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;
    }

    /**
     * Empty data; the eight reply fields are stored for groups A to H.
     */
    @Override
    public FiscalResponse command97Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        String[] result = split(customCommand(97, ""), new String[]{","});
        FiscalResponse response = new FiscalResponse(8);
        if (result.length > 0) response.put("TaxA", result[0]);
        if (result.length > 1) response.put("TaxB", result[1]);
        if (result.length > 2) response.put("TaxC", result[2]);
        if (result.length > 3) response.put("TaxD", result[3]);
        if (result.length > 4) response.put("TaxE", result[4]);
        if (result.length > 5) response.put("TaxF", result[5]);
        if (result.length > 6) response.put("TaxG", result[6]);
        if (result.length > 7) response.put("TaxH", result[7]);
        return response;
    }


    /**
     * Only text1 is checked, as up to 14 symbols. text2 is appended after a comma when non-empty.
     */
    @Override
    public FiscalResponse command98Variant0Version0(String text1, String text2) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!(text1.matches(RegExpr._UpTo14Symbol)))
                throw new IllegalArgumentException("Wrong input data.First up to 99999.");
        }
        String result = customCommand(98, (text2.length() > 0) ? text1 + "," + text2 : text1);

        FiscalResponse response = new FiscalResponse(1);
        response.put("Result", result);
        return response;
    }

    /**
     * Empty data; the reply fields are Text and Name.
     */
    @Override
    public FiscalResponse command99Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        String[] result = split(customCommand(99, ""), new String[]{","});
        FiscalResponse response = new FiscalResponse(2);
        if (result.length > 0) response.put("Text", result[0]);
        if (result.length > 1) response.put("Name", result[1]);
        return response;
    }


    /**
     * Sends the text, up to 40 symbols when checked, as the whole data.
     */
    @Override
    public FiscalResponse command100Variant0Version0(String text) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!(text.matches(RegExpr._UpTo40Symbol)))
                throw new IllegalArgumentException("Wrong input data.Text up 40 symbol.");
        }
        String result = customCommand(100, "" + text);

        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;
    }

    /**
     * The first value is checked against _1_16 and both passwords as 4 to 8 digits. All three are
     * joined by commas: 1, 0000 and 1234 give 1,0000,1234.
     */
    @Override
    public FiscalResponse command101Variant0Version0(String text, String oldPassword, String newPassword) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!(text.matches(RegExpr._1_16)))
                throw new IllegalArgumentException("Wrong input data.Text up 16 symbol.");
            if (!(oldPassword.matches(RegExpr._4to8Digit)))
                throw new IllegalArgumentException("Wrong input data.Password up 8 digits.");
            if (!(newPassword.matches(RegExpr._4to8Digit)))
                throw new IllegalArgumentException("Wrong input data.Password up 8 digits.");
        }
        String result = customCommand(101, text + "," + oldPassword + "," + newPassword);
        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;
    }

    /**
     * Same comma-joined shape as command 101, carrying a new password and a name of up to 24
     * symbols.
     */
    @Override
    public FiscalResponse command102Variant0Version0(String text, String newPassword, String UDName) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!(text.matches(RegExpr._1_16)))
                throw new IllegalArgumentException("Wrong input data.Text up 30 symbol.");
            if (!(newPassword.matches(RegExpr._4to8Digit)))
                throw new IllegalArgumentException("Wrong input data.Password up 8 digits.");
            if (!(UDName.matches(RegExpr._UpTo24Symbol)))
                throw new IllegalArgumentException("Wrong input data.Name up 8 symbol.");
        }
        String result = customCommand(102, text + "," + newPassword + "," + UDName);
        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;
    }

    /**
     * Empty data. The reply has eleven positions: CanVd, groups A to H, then Inv and InvNum.
     */
    @Override
    public FiscalResponse command103Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        String[] result = split(customCommand(103, ""), new String[]{","});
        FiscalResponse response = new FiscalResponse(11);
        if (result.length > 0) response.put("CanVd", result[0]);
        if (result.length > 1) response.put("TaxA", result[1]);
        if (result.length > 2) response.put("TaxB", result[2]);
        if (result.length > 3) response.put("TaxC", result[3]);
        if (result.length > 4) response.put("TaxD", result[4]);
        if (result.length > 5) response.put("TaxE", result[5]);
        if (result.length > 6) response.put("TaxF", result[6]);
        if (result.length > 7) response.put("TaxG", result[7]);
        if (result.length > 8) response.put("TaxH", result[8]);
        if (result.length > 9) response.put("Inv", result[9]);
        if (result.length > 10) response.put("InvNum", result[10]);
        return response;
    }

    /**
     * Empty data; the whole reply goes into Result.
     */
    @Override
    public FiscalResponse command105Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        String result = customCommand(105, "");
        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;
    }

    /**
     * pulse must parse as an integer from 5 to 100 when checked, and is sent as the whole data.
     */
    @Override
    public FiscalResponse command106Variant0Version0(String pulse) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if ((Integer.valueOf(pulse) < 5) || (Integer.valueOf(pulse) > 100))
                throw new IllegalArgumentException("Wrong input data.Pulse 5-100 mS.");
        }
        String result = customCommand(106, "" + pulse);
        FiscalResponse response = new FiscalResponse(1);
        response.put("Result", result);
        return response;
    }


    @Override
    public FiscalResponse command107Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        String[] result = split(customCommand(107, ("" + "I")), new String[]{","});
        FiscalResponse response = new FiscalResponse(3);
        if (result.length > 0) response.put("Total", result[0]);
        if (result.length > 1) response.put("Progr", result[1]);
        if (result.length > 2) response.put("Len", result[2]);

        return response;
    }


    /**
     * Programs a PLU. With checks on, every value, QnFlag and the name included, must match its
     * pattern before anything is sent.
     */
    @Override
    public FiscalResponse command107Variant1Version0(String TaxGr, String pluCode, String StockGrp, String price, String QnFlag, String quantity, String name) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!TaxGr.matches(RegExpr._A_H_A_3))
                throw new IllegalArgumentException("Wrong input data.Tax group");
            if (!pluCode.matches(RegExpr._1_999999999))
                throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
            if (!StockGrp.matches(RegExpr._1_99))
                throw new IllegalArgumentException("Wrong input data.Stock group 1-99");
            if (!price.matches(RegExpr._0_00__9999999_99))
                throw new IllegalArgumentException("Wrong input data.Price 0.00 to 9999999.99");
            if (!quantity.matches(RegExpr._0_000__999999_999))
                throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            if (!QnFlag.matches(RegExpr._A))
                throw new IllegalArgumentException("Wrong input data.Add Quantity-A.");
            if (!name.matches(RegExpr._UpTo36Symbol))
                throw new IllegalArgumentException("Wrong input data.Name up to 36 symbol.");
        }
        // After P, the tax group and PLU code are joined with no separator. A non-empty QnFlag
        // adds an A before the quantity, whatever its text. Example: B, 15, 2, 3.20, A, 10 and Tea
        // give PB15,2,3.20,A10,Tea.
        String inData = "P" + TaxGr + "" + pluCode + "," + StockGrp + "," + price + ",";
        inData += (QnFlag.length() > 0) ? "A" : "";
        inData += quantity + "," + name;
        String result = customCommand(107, inData);
        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;

    }


    /**
     * Sends A, the PLU code, a comma and the quantity: 15 and 5 give A15,5.
     */
    @Override
    public FiscalResponse command107Variant2Version0(String pluName, String priceQuantity) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!pluName.matches(RegExpr._1_999999999))
                throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
            if (!priceQuantity.matches(RegExpr._0_000__999999_999))
                throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
        }
        String inData = "A" + pluName + "," + priceQuantity;
        String result = customCommand(107, inData);
        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;
    }


    // "DA" when X is given, otherwise "D<S>[,<F>]" for a PLU or PLU range
    @Override
    public FiscalResponse command107Variant3Version0(String X, String S, String F) throws IOException, FiscalException, IllegalArgumentException {

        // X must be exactly A when given. S and F are checked as PLU codes only when non-empty.
        if (isChkInputParams()) {
            if ((X.length() > 0) && (!X.matches("^[A]$")))
                throw new IllegalArgumentException("Wrong input data.Option - A");
            if ((S.length() > 0) && !S.matches(RegExpr._1_999999999))
                throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
            if ((F.length() > 0) && !F.matches(RegExpr._1_999999999))
                throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
        }
        String inData = "";
        // A non-empty X wins: S and F are then not sent, even if they hold values.
        if (X.length() > 0) inData = "D" + X;
        else {
            inData = "D" + S;
            if (F.length() > 0) inData += "," + F;
        }
        String result = customCommand(107, inData);
        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;
    }


    /**
     * Sends R followed by the PLU code. The first reply field holds a one-character Result
     * followed by the PLU. The rest map to TaxGr, Grp, SPrice, Total, Sold, Avail and Name, the
     * same eight keys Variants 5 to 10 use.
     */
    @Override
    public FiscalResponse command107Variant4Version0(String pluCode) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!pluCode.matches(RegExpr._1_999999999))
                throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
        }
        String[] result = split(customCommand(107, "R" + pluCode), new String[]{","});
        FiscalResponse response = new FiscalResponse(8);
        if (result.length > 0) response.put("Result", result[0].substring(0, 1));
        if (result.length > 0) response.put("PLU", result[0].substring(1));
        if (result.length > 1) response.put("TaxGr", result[1]);
        if (result.length > 2) response.put("Grp", result[2]);
        if (result.length > 3) response.put("SPrice", result[3]);
        if (result.length > 4) response.put("Total", result[4]);
        if (result.length > 5) response.put("Sold", result[5]);
        if (result.length > 6) response.put("Avail", result[6]);
        if (result.length > 7) response.put("Name", result[7]);
        return response;
    }


    /**
     * Prefix F. An empty pluCode skips the check and sends F alone.
     */
    @Override
    public FiscalResponse command107Variant5Version0(String pluCode) throws IOException, FiscalException, IllegalArgumentException {

        if (pluCode.length() > 0) {
            if (isChkInputParams()) {
                if (!pluCode.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
            }
        }
        String[] result = split(customCommand(107, "F" + pluCode), new String[]{","});
        FiscalResponse response = new FiscalResponse(8);
        if (result.length > 0) response.put("Result", result[0].substring(0, 1));
        if (result.length > 0) response.put("PLU", result[0].substring(1));
        if (result.length > 1) response.put("TaxGr", result[1]);
        if (result.length > 2) response.put("Grp", result[2]);
        if (result.length > 3) response.put("SPrice", result[3]);
        if (result.length > 4) response.put("Total", result[4]);
        if (result.length > 5) response.put("Sold", result[5]);
        if (result.length > 6) response.put("Avail", result[6]);
        if (result.length > 7) response.put("Name", result[7]);
        return response;
    }

    /**
     * Prefix L. As with Variant5, an empty code sends the letter alone.
     */
    @Override
    public FiscalResponse command107Variant6Version0(String pluCode) throws IOException, FiscalException, IllegalArgumentException {

        if (pluCode.length() > 0) {
            if (isChkInputParams()) {
                if (!pluCode.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
            }
        }
        String[] result = split(customCommand(107, "L" + pluCode), new String[]{","});
        FiscalResponse response = new FiscalResponse(8);
        if (result.length > 0) response.put("Result", result[0].substring(0, 1));
        if (result.length > 0) response.put("PLU", result[0].substring(1));
        if (result.length > 1) response.put("TaxGr", result[1]);
        if (result.length > 2) response.put("Grp", result[2]);
        if (result.length > 3) response.put("SPrice", result[3]);
        if (result.length > 4) response.put("Total", result[4]);
        if (result.length > 5) response.put("Sold", result[5]);
        if (result.length > 6) response.put("Avail", result[6]);
        if (result.length > 7) response.put("Name", result[7]);
        return response;
    }


    /**
     * Sends N with no code.
     */
    @Override
    public FiscalResponse command107Variant7Version0() throws IOException, FiscalException, IllegalArgumentException {

        String[] result = split(customCommand(107, ("" + "N")), new String[]{","});
        FiscalResponse response = new FiscalResponse(8);
        if (result.length > 0) response.put("Result", result[0].substring(0, 1));
        if (result.length > 0) response.put("PLU", result[0].substring(1));
        if (result.length > 1) response.put("TaxGr", result[1]);
        if (result.length > 2) response.put("Grp", result[2]);
        if (result.length > 3) response.put("SPrice", result[3]);
        if (result.length > 4) response.put("Total", result[4]);
        if (result.length > 5) response.put("Sold", result[5]);
        if (result.length > 6) response.put("Avail", result[6]);
        if (result.length > 7) response.put("Name", result[7]);
        return response;
    }

    /**
     * Sends Key with no letter in front, so the data is a bare code or nothing.
     */
    @Override
    public FiscalResponse command107Variant8Version0(String Key) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if ((Key.length() > 0) && !Key.matches(RegExpr._1_999999999))
                throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
        }
        String[] result = split(customCommand(107, ("" + Key)), new String[]{","});
        FiscalResponse response = new FiscalResponse(8);
        if (result.length > 0) response.put("Result", result[0].substring(0, 1));
        if (result.length > 0) response.put("PLU", result[0].substring(1));
        if (result.length > 1) response.put("TaxGr", result[1]);
        if (result.length > 2) response.put("Grp", result[2]);
        if (result.length > 3) response.put("SPrice", result[3]);
        if (result.length > 4) response.put("Total", result[4]);
        if (result.length > 5) response.put("Sold", result[5]);
        if (result.length > 6) response.put("Avail", result[6]);
        if (result.length > 7) response.put("Name", result[7]);
        return response;
    }

    /**
     * Prefix lower-case l, followed by the optional code.
     */
    @Override
    public FiscalResponse command107Variant9Version0(String Key) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if ((Key.length() > 0) && !Key.matches(RegExpr._1_999999999))
                throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
        }
        String[] result = split(customCommand(107, ("" + "l" + Key)), new String[]{","});
        FiscalResponse response = new FiscalResponse(8);
        if (result.length > 0) response.put("Result", result[0].substring(0, 1));
        if (result.length > 0) response.put("PLU", result[0].substring(1));
        if (result.length > 1) response.put("TaxGr", result[1]);
        if (result.length > 2) response.put("Grp", result[2]);
        if (result.length > 3) response.put("SPrice", result[3]);
        if (result.length > 4) response.put("Total", result[4]);
        if (result.length > 5) response.put("Sold", result[5]);
        if (result.length > 6) response.put("Avail", result[6]);
        if (result.length > 7) response.put("Name", result[7]);
        return response;
    }

    /**
     * Sends lower-case n with no code.
     */
    @Override
    public FiscalResponse command107Variant10Version0() throws IOException, FiscalException, IllegalArgumentException {
        String[] result = split(customCommand(107, ("" + "n")), new String[]{","});
        FiscalResponse response = new FiscalResponse(8);
        if (result.length > 0) response.put("Result", result[0].substring(0, 1));
        if (result.length > 0) response.put("PLU", result[0].substring(1));
        if (result.length > 1) response.put("TaxGr", result[1]);
        if (result.length > 2) response.put("Grp", result[2]);
        if (result.length > 3) response.put("SPrice", result[3]);
        if (result.length > 4) response.put("Total", result[4]);
        if (result.length > 5) response.put("Sold", result[5]);
        if (result.length > 6) response.put("Avail", result[6]);
        if (result.length > 7) response.put("Name", result[7]);
        return response;
    }


    /**
     * flag is sent unchecked ahead of the optional Key. The reply is not split: its first
     * character is Result and the rest is PLU, each stored only if the reply is long enough.
     */
    @Override
    public FiscalResponse command107Variant11Version0(String flag, String Key) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if ((Key.length() > 0) && !Key.matches(RegExpr._1_999999999))
                throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
        }
        String inData = flag;
        if (Key.length() > 0) inData += Key;
        String result = customCommand(107, inData);
        FiscalResponse response = new FiscalResponse(1);
        if (result.length() > 0) response.put("Result", result.substring(0, 1));
        if (result.length() > 1) response.put("PLU", result.substring(1));
        return response;
    }

    /**
     * Sends C, the code, a comma and the price: 15 and 3.20 give C15,3.20.
     */
    @Override
    public FiscalResponse command107Variant12Version0(String pluCode, String price) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!pluCode.matches(RegExpr._1_999999999))
                throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
            if (!price.matches(RegExpr._0_00__9999999_99))
                throw new IllegalArgumentException("Wrong input data.Price 0.00 to 9999999.99");
        }
        String inData = "C" + pluCode + ",";
        inData += price;
        String result = customCommand(107, inData);
        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;

    }


    /**
     * reportType is sent as the whole data; the reply is mapped with the same keys as command 69.
     */
    @Override
    public FiscalResponse command108Variant0Version0(String reportType) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!reportType.matches(RegExpr._0_2))
                throw new IllegalArgumentException("Wrong input data.ReportType 0,2,0N,2N");

        }
        String[] result = split(customCommand(108, "" + reportType), new String[]{","});
        FiscalResponse response = new FiscalResponse(10);
        if (result.length > 0) response.put("Closure", result[0]);
        if (result.length > 1) response.put("FM_Total", result[1]);
        if (result.length > 2) response.put("totA", result[2]);
        if (result.length > 3) response.put("totB", result[3]);
        if (result.length > 4) response.put("totC", result[4]);
        if (result.length > 5) response.put("totD", result[5]);
        if (result.length > 6) response.put("totE", result[6]);
        if (result.length > 7) response.put("totF", result[7]);
        if (result.length > 8) response.put("totG", result[8]);
        if (result.length > 9) response.put("totH", result[9]);
        return response;
    }


    /**
     * event must match _1 when checked and is sent unchanged.
     */
    @Override
    public FiscalResponse command109Variant0Version0(String event) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!(event.matches(RegExpr._1))) throw new IllegalArgumentException("Wrong input data.Count 1.");
        }
        String result = customCommand(109, event);
        FiscalResponse response = new FiscalResponse(1);
        response.put("Result", result);
        return response;
    }

    /**
     * Empty data. The ten reply fields are eight payment amounts, then Closure and Receipt.
     */
    @Override
    public FiscalResponse command110Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        String[] result = split(customCommand(110, ""), new String[]{","});
        FiscalResponse response = new FiscalResponse(10);
        if (result.length > 0) response.put("Cash", result[0]);
        if (result.length > 1) response.put("Credit", result[1]);
        if (result.length > 2) response.put("Debit", result[2]);
        if (result.length > 3) response.put("Cheque", result[3]);
        if (result.length > 4) response.put("Pay1", result[4]);
        if (result.length > 5) response.put("Pay2", result[5]);
        if (result.length > 6) response.put("Pay3", result[6]);
        if (result.length > 7) response.put("Pay4", result[7]);
        if (result.length > 8) response.put("Closure", result[8]);
        if (result.length > 9) response.put("Receipt", result[9]);
        return response;
    }


    /**
     * Flag is sent first, and each further value only when non-empty, after a comma. With checks
     * on, all four values are matched against their patterns first.
     */
    @Override
    public FiscalResponse command111Variant0Version0(String Flag, String PluCode, String DelPLUNumberS, String StockGroup) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!Flag.matches(RegExpr._S_P))
                throw new IllegalArgumentException("Wrong input data.Option S or P");
            if (!PluCode.matches(RegExpr._1_999999999))
                throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
            if (!DelPLUNumberS.matches(RegExpr._1_999999999))
                throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
            if (!StockGroup.matches(RegExpr._1_99))
                throw new IllegalArgumentException("Wrong input data.Stock group 1-9");
        }
        String inData = "" + Flag;
        if (PluCode.length() > 0) inData += ("," + PluCode);
        if (DelPLUNumberS.length() > 0) inData += ("," + DelPLUNumberS);
        if (StockGroup.length() > 0) inData += ("," + StockGroup);

        String result = customCommand(111, inData);
        FiscalResponse response = new FiscalResponse(1);
        response.put("ErrorCode", result);
        return response;
    }

    /**
     * operNum is optional; when given and checked it must be 1 to 30. The reply has nine fields,
     * ending with Name, VoidNumber and Password.
     */
    @Override
    public FiscalResponse command112Variant0Version0(String operNum) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (operNum.length() > 0 && !operNum.matches(RegExpr._1_30))
                throw new IllegalArgumentException("Wrong input data.Operator number  1...30");
        }
        String[] result = split(customCommand(112, "" + operNum), new String[]{","});
        FiscalResponse response = new FiscalResponse(9);
        if (result.length > 0) response.put("Receipts", result[0]);
        if (result.length > 1) response.put("Total", result[1]);
        if (result.length > 2) response.put("TotalAccumulatedSum", result[2]);
        if (result.length > 3) response.put("Discount", result[3]);
        if (result.length > 4) response.put("Surcharge", result[4]);
        if (result.length > 5) response.put("Void", result[5]);
        if (result.length > 6) response.put("Name", result[6]);
        if (result.length > 7) response.put("VoidNumber", result[7]);
        if (result.length > 8) response.put("Password", result[8]);
        return response;
    }

    /**
     * Empty data; the whole reply is stored as DocNum.
     */
    @Override
    public FiscalResponse command113Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        String result = customCommand(113, "");

        FiscalResponse response = new FiscalResponse(1);
        response.put("DocNum", result);
        return response;
    }

    /**
     * Each command114 variant sends a closure number, a comma and a sub-selector from 0 to 10;
     * some add an optional second closure. This one always sends Closure,0, so closure 12 sends
     * 12,0.
     */
    @Override
    public FiscalResponse command114Variant0Version0(String Closure) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!Closure.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.closure1 up to 99999.");
        }
        String[] result = split(customCommand(114, Closure + ",0"), new String[]{","});
        FiscalResponse response = new FiscalResponse(13);
        // result[0] is read without a length guard, so this step relies on split returning at
        // least one element.
        response.put("ErrorCode", result[0]);
        if (result.length > 1) response.put("DecRec", result[1]);
        if (result.length > 2) response.put("DecimalsCount", result[2]);
        if (result.length > 3) response.put("VATEnabled", result[3]);
        if (result.length > 4) response.put("PercA", result[4]);
        if (result.length > 5) response.put("PercB", result[5]);
        if (result.length > 6) response.put("PercC", result[6]);
        if (result.length > 7) response.put("PercD", result[7]);
        if (result.length > 8) response.put("PercE", result[8]);
        if (result.length > 9) response.put("PercF", result[9]);
        if (result.length > 10) response.put("PercG", result[10]);
        if (result.length > 11) response.put("PercH", result[11]);
        if (result.length > 12) response.put("DT", result[12]);
        return response;
    }

    /**
     * Sends Closure,1, plus ,Closure2 when a second number is given: 12 and 15 give 12,1,15. The
     * second closure is checked as 1 to 99999 only when non-empty.
     */
    @Override
    public FiscalResponse command114Variant1Version0(String Closure, String Closure2) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!Closure.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
            if (Closure2.length() > 0)
                if (!Closure2.matches(RegExpr._1_99999))
                    throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
        }
        String inData = Closure + ",1";
        if (Closure2.length() > 0) inData += ("," + Closure2);
        String[] result = split(customCommand(114, inData), new String[]{","});
        FiscalResponse response = new FiscalResponse(11);
        // As in Variant0, result[0] is read without a length guard.
        response.put("ErrorCode", result[0]);
        if (result.length > 1) response.put("Closure", result[1]);
        if (result.length > 2) response.put("Receipts", result[2]);
        if (result.length > 3) response.put("TotA", result[3]);
        if (result.length > 4) response.put("TotB", result[4]);
        if (result.length > 5) response.put("TotC", result[5]);
        if (result.length > 6) response.put("TotD", result[6]);
        if (result.length > 7) response.put("TotE", result[7]);
        if (result.length > 8) response.put("TotF", result[8]);
        if (result.length > 9) response.put("TotG", result[9]);
        if (result.length > 10) response.put("TotH", result[10]);
        return response;
    }

    /**
     * Sub-selector 2. The reply gives Closure, Receipts, then net values for groups A to H.
     */
    @Override
    public FiscalResponse command114Variant2Version0(String Closure, String Closure2) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!Closure.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
            if (Closure2.length() > 0)
                if (!Closure2.matches(RegExpr._1_99999))
                    throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
        }
        String inData = Closure + ",2";
        if (Closure2.length() > 0) inData += ("," + Closure2);
        String[] result = split(customCommand(114, inData), new String[]{","});
        FiscalResponse response = new FiscalResponse(11);
        if (result.length > 0) response.put("ErrorCode", result[0]);
        if (result.length > 1) response.put("Closure", result[1]);
        if (result.length > 2) response.put("Receipts", result[2]);
        if (result.length > 3) response.put("NetA", result[3]);
        if (result.length > 4) response.put("NetB", result[4]);
        if (result.length > 5) response.put("NetC", result[5]);
        if (result.length > 6) response.put("NetD", result[6]);
        if (result.length > 7) response.put("NetE", result[7]);
        if (result.length > 8) response.put("NetF", result[8]);
        if (result.length > 9) response.put("NetG", result[9]);
        if (result.length > 10) response.put("NetH", result[10]);
        return response;
    }

    /**
     * Sub-selector 3. The reply gives Closure, Receipts, then tax values for groups A to H.
     */
    @Override
    public FiscalResponse command114Variant3Version0(String Closure, String Closure2) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!Closure.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
            if (Closure2.length() > 0)
                if (!Closure2.matches(RegExpr._1_99999))
                    throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
        }
        String inData = Closure + ",3";
        if (Closure2.length() > 0) inData += ("," + Closure2);
        String[] result = split(customCommand(114, inData), new String[]{","});
        FiscalResponse response = new FiscalResponse(11);
        if (result.length > 0) response.put("ErrorCode", result[0]);
        if (result.length > 1) response.put("Closure", result[1]);
        if (result.length > 2) response.put("Receipts", result[2]);
        if (result.length > 3) response.put("TaxA", result[3]);
        if (result.length > 4) response.put("TaxB", result[4]);
        if (result.length > 5) response.put("TaxC", result[5]);
        if (result.length > 6) response.put("TaxD", result[6]);
        if (result.length > 7) response.put("TaxE", result[7]);
        if (result.length > 8) response.put("TaxF", result[8]);
        if (result.length > 9) response.put("TaxG", result[9]);
        if (result.length > 10) response.put("TaxH", result[10]);
        return response;
    }

    /**
     * Sub-selector 4 with a single closure. There are six reply fields, from ErrorCode to DT.
     */
    @Override
    public FiscalResponse command114Variant4Version0(String Closure) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!Closure.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
        }
        String inData = Closure + ",4";
        String[] result = split(customCommand(114, inData), new String[]{","});
        FiscalResponse response = new FiscalResponse(11);
        if (result.length > 0) response.put("ErrorCode", result[0]);
        if (result.length > 1) response.put("Closure", result[1]);
        if (result.length > 2) response.put("DecRec", result[2]);
        if (result.length > 3) response.put("ResetRec", result[3]);
        if (result.length > 4) response.put("KLEN", result[4]);
        if (result.length > 5) response.put("DT", result[5]);
        return response;
    }

    /**
     * Sub-selector 5. The reply gives the decimal count, the VAT mask, rates A to H, then DT.
     */
    @Override
    public FiscalResponse command114Variant5Version0(String Closure1) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!Closure1.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure1 up to 99999.");
        }
        String inData = Closure1 + ",5";
        String[] result = split(customCommand(114, inData), new String[]{","});
        FiscalResponse response = new FiscalResponse(12);
        if (result.length > 0) response.put("ErrorCode", result[0]);
        if (result.length > 1) response.put("DecimalsCount", result[1]);
        if (result.length > 2) response.put("VATEnabled", result[2]);
        if (result.length > 3) response.put("PercA", result[3]);
        if (result.length > 4) response.put("PercB", result[4]);
        if (result.length > 5) response.put("PercC", result[5]);
        if (result.length > 6) response.put("PercD", result[6]);
        if (result.length > 7) response.put("PercE", result[7]);
        if (result.length > 8) response.put("PercF", result[8]);
        if (result.length > 9) response.put("PercG", result[9]);
        if (result.length > 10) response.put("PercH", result[10]);
        if (result.length > 11) response.put("DT", result[11]);
        return response;
    }

    /**
     * Sub-selector 6. The reply gives only ErrorCode and DT.
     */
    @Override
    public FiscalResponse command114Variant6Version0(String Closure) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!Closure.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
        }
        String inData = Closure + ",6";
        String[] result = split(customCommand(114, inData), new String[]{","});
        FiscalResponse response = new FiscalResponse(2);
        if (result.length > 0) response.put("ErrorCode", result[0]);
        if (result.length > 1) response.put("DT", result[1]);
        return response;
    }


    /**
     * Sub-selector 7: payment totals by type over one closure or a range.
     */
    @Override
    public FiscalResponse command114Variant7Version0(String Closure, String Closure2) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!Closure.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
            if (Closure2.length() > 0)
                if (!Closure2.matches(RegExpr._1_99999))
                    throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
        }
        String inData = Closure + ",7";
        if (Closure2.length() > 0) inData += ("," + Closure2);
        String[] result = split(customCommand(114, inData), new String[]{","});
        FiscalResponse response = new FiscalResponse(11);
        if (result.length > 0) response.put("ErrorCode", result[0]);
        if (result.length > 1) response.put("CashP", result[1]);
        if (result.length > 2) response.put("CardP", result[2]);
        if (result.length > 3) response.put("CredP", result[3]);
        // Fields after the first four are extra payment amounts numbered from 1: result[4] becomes
        // APayd1 and result[14] becomes APayd11. A seven-field reply gives APayd1 to APayd3, and
        // fields past the fifteenth are ignored.
        if (result.length > 4) {
            for (int z = 1; z < 12; z++) {
                if (result.length > 3 + z) response.put("APayd" + String.valueOf(z), result[3 + z]);
            }
        }
        return response;
    }

    /**
     * Sub-selector 8: discount, markup, void and cancel counts and sums.
     */
    @Override
    public FiscalResponse command114Variant8Version0(String Closure, String Closure2) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!Closure.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
            if (Closure2.length() > 0)
                if (!Closure2.matches(RegExpr._1_99999))
                    throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
        }
        String inData = Closure + ",8";
        if (Closure2.length() > 0) inData += ("," + Closure2);
        String[] result = split(customCommand(114, inData), new String[]{","});
        FiscalResponse response = new FiscalResponse(9);
        if (result.length > 0) response.put("ErrorCode", result[0]);
        if (result.length > 1) response.put("DiscC", result[1]);
        if (result.length > 2) response.put("DiscS", result[2]);
        if (result.length > 3) response.put("MkUpC", result[3]);
        if (result.length > 4) response.put("MkUpS", result[4]);
        if (result.length > 5) response.put("VoidC", result[5]);
        if (result.length > 6) response.put("VoidS", result[6]);
        if (result.length > 7) response.put("CanC", result[7]);
        if (result.length > 8) response.put("CanS", result[8]);
        return response;
    }

    /**
     * Sub-selector 9: cash-in and cash-out counts and sums.
     */
    @Override
    public FiscalResponse command114Variant9Version0(String Closure, String Closure2) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!Closure.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
            if (Closure2.length() > 0)
                if (!Closure2.matches(RegExpr._1_99999))
                    throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
        }
        String inData = Closure + ",9";
        if (Closure2.length() > 0) inData += ("," + Closure2);
        String[] result = split(customCommand(114, inData), new String[]{","});
        FiscalResponse response = new FiscalResponse(5);
        if (result.length > 0) response.put("ErrorCode", result[0]);
        if (result.length > 1) response.put("InC", result[1]);
        if (result.length > 2) response.put("InS", result[2]);
        if (result.length > 3) response.put("OutC", result[3]);
        if (result.length > 4) response.put("OutS", result[4]);

        return response;
    }

    /**
     * Sub-selector 10 with a single closure. The reply gives GTotal and GVAT.
     */
    @Override
    public FiscalResponse command114Variant10Version0(String Closure) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!Closure.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
        }
        String inData = Closure + ",10";
        String[] result = split(customCommand(114, inData), new String[]{","});
        FiscalResponse response = new FiscalResponse(5);
        if (result.length > 0) response.put("ErrorCode", result[0]);
        if (result.length > 1) response.put("GTotal", result[1]);
        if (result.length > 2) response.put("GVAT", result[2]);
        return response;
    }


    /**
     * Writes one row of logo data, sent as RowNum,Data. When checked, RowNum must be 0 to 144 and
     * Data at most 384 characters.
     */
    @Override
    public FiscalResponse command115Variant0Version0(String RowNum, String Data) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if ((Integer.valueOf(RowNum) < 0) || (Integer.valueOf(RowNum) > 144))
                throw new IllegalArgumentException("Wrong input data.RowNum 0 to 144");
            if (Data.length() > 384)
                throw new IllegalArgumentException("Wrong input data.Data up " + String.valueOf(384));
        }
        String inData = "" + RowNum;
        inData += ",";
        inData += Data;

        String result = customCommand(115, inData);
        FiscalResponse response = new FiscalResponse(0);
        response.put("Result", result);
        return response;
    }

    /**
     * Reads one row by sending R and the row number. Only the upper bound 384 is checked, and the
     * whole reply is stored as RowData.
     */
    @Override
    public FiscalResponse command115Variant1Version0(String RowNum) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (Integer.valueOf(RowNum) > 384)
                throw new IllegalArgumentException("Wrong input data.RowNum max:" + String.valueOf(384));
        }
        String inData = "R" + RowNum;
        String result = customCommand(115, inData);
        FiscalResponse response = new FiscalResponse(1);
        response.put("RowData", result);
        return response;
    }


    /**
     * Reads raw data, sent as address,count. When checked, the address must be 0 to 2097151 and
     * the count 1 to 64. The whole reply is stored as Data.
     */
    @Override
    public FiscalResponse command116Variant0Version0(String address, String rowCount) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if ((Integer.valueOf(address) < 0) || (Integer.valueOf(address) > 2097151))
                throw new IllegalArgumentException("Wrong input data.Address 0-0x1FFFFF");
            if ((Integer.valueOf(rowCount) < 1) || (Integer.valueOf(rowCount) > 64))
                throw new IllegalArgumentException("Wrong input data.Bytes 1-64");
        }
        String result = customCommand(116, address + "," + rowCount);
        FiscalResponse response = new FiscalResponse(1);
        response.put("Data", result);
        return response;
    }


    /**
     * A non-empty option adds N before reportType, whatever its text, so option x and type 0 give
     * N0. The reply is mapped with the same keys as command 69.
     */
    @Override
    public FiscalResponse command117Variant0Version0(String option, String reportType) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!reportType.matches(RegExpr._0_2)) throw new IllegalArgumentException("Wrong input data.ReportType 0,2");

        }
        String[] result = split(customCommand(117, (option.length() > 0 ? "N" : "") + reportType), new String[]{","});
        FiscalResponse response = new FiscalResponse(10);
        if (result.length > 0) response.put("Closure", result[0]);
        if (result.length > 1) response.put("FM_Total", result[1]);
        if (result.length > 2) response.put("totA", result[2]);
        if (result.length > 3) response.put("totB", result[3]);
        if (result.length > 4) response.put("totC", result[4]);
        if (result.length > 5) response.put("totD", result[5]);
        if (result.length > 6) response.put("totE", result[6]);
        if (result.length > 7) response.put("totF", result[7]);
        if (result.length > 8) response.put("totG", result[8]);
        if (result.length > 9) response.put("totH", result[9]);
        return response;

    }

    /**
     * Same data shape and reply mapping as command 117, but nothing is checked.
     */
    @Override
    public FiscalResponse command118Variant0Version0(String option, String reportType) throws IOException, FiscalException, IllegalArgumentException {
        String[] result = split(customCommand(118, (option.length() > 0 ? "N" : "") + reportType), new String[]{","});
        FiscalResponse response = new FiscalResponse(10);
        if (result.length > 0) response.put("Closure", result[0]);
        if (result.length > 1) response.put("FM_Total", result[1]);
        if (result.length > 2) response.put("totA", result[2]);
        if (result.length > 3) response.put("totB", result[3]);
        if (result.length > 4) response.put("totC", result[4]);
        if (result.length > 5) response.put("totD", result[5]);
        if (result.length > 6) response.put("totE", result[6]);
        if (result.length > 7) response.put("totF", result[7]);
        if (result.length > 8) response.put("totG", result[8]);
        if (result.length > 9) response.put("totH", result[9]);
        return response;

    }


    /**
     * The format required for the start value depends on its length. Under seven characters it
     * must match DDMMYY; otherwise it must match DDMMYYhhmmss. So a six-character value and a
     * twelve-character value can both pass. A non-empty stop value follows the same rule.
     */
    @Override
    public FiscalResponse command119Variant0Version0(String SerialNumb, String StartDateTm, String StopDateTm) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!SerialNumb.matches(RegExpr._A_Z))
                throw new IllegalArgumentException("Wrong input data.Flag.");
            // The length test alone picks the pattern, so a seven-to-eleven-character value is
            // held to the long pattern.
            if (StartDateTm.length() < 7) {
                if (!StartDateTm.matches(RegExpr._DDMMYY))
                    throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");
            } else {
                if (!StartDateTm.matches(RegExpr._DDMMYYhhmmss))
                    throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
            }
            if (StopDateTm.length() > 0) {
                if (StopDateTm.length() < 7) {
                    if (!StopDateTm.matches(RegExpr._DDMMYY))
                        throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");
                } else {
                    if (!StopDateTm.matches(RegExpr._DDMMYYhhmmss))
                        throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");

                }
            }
        }

        // Sent as R,serial,start, with ,stop appended when given. The reply's first two fields are
        // F_RESULT and Text.
        String inData = "R" + "," + SerialNumb + "," + StartDateTm;
        if (StopDateTm.length() > 0)
            inData += ("," + StopDateTm);
        String[] result = split(customCommand(119, inData), new String[]{","});

        FiscalResponse response = new FiscalResponse(2);
        if (result.length > 0) response.put("F_RESULT", result[0]);
        if (result.length > 1) response.put("Text", result[1]);
        return response;
    }

    /**
     * Like Variant0 but with a P prefix and an optional font marker, which must be < or > when
     * checked.
     */
    @Override
    public FiscalResponse command119Variant1Version0(String Font, String SerialNumb, String StartDateTm, String StopDateTm) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!Font.matches("^[<,>]?$"))
                throw new IllegalArgumentException("Wrong input data.Fnt.");
            if (!SerialNumb.matches(RegExpr._A_Z))
                throw new IllegalArgumentException("Wrong input data.Flag.");
            if (StartDateTm.length() < 7) {
                if (!StartDateTm.matches(RegExpr._DDMMYY))
                    throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");
            } else {
                if (!StartDateTm.matches(RegExpr._DDMMYYhhmmss))
                    throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
            }
            // An empty stop value has length 0, so it takes the short branch, where the added
            // length test lets it pass.
            if (StopDateTm.length() < 7) {
                if (StopDateTm.length() > 0 && !StopDateTm.matches(RegExpr._DDMMYY))
                    throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");
            } else {
                if (!StopDateTm.matches(RegExpr._DDMMYYhhmmss))
                    throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");

            }
        }

        // After P, the font marker and the serial are joined with no separator: font >, serial A
        // and start s give P,>A,s. With no font the data is P,As.
        String inData = (Font.length() > 0) ? ("P," + Font) : "P,";
        inData += SerialNumb + "," + StartDateTm;
        inData += (StopDateTm.length() > 0) ? ("," + StopDateTm) : "";
        String[] result = split(customCommand(119, inData), new String[]{","});

        FiscalResponse response = new FiscalResponse(2);
        if (result.length > 0) response.put("F_RESULT", result[0]);
        if (result.length > 1) response.put("Text", result[1]);
        return response;
    }

    /**
     * Number-range form: start and an optional stop must be 1 to 9999999. The serial follows a
     * hash sign, so serial A, start 1 and stop 10 give R,#A,1,10.
     */
    @Override
    public FiscalResponse command119Variant2Version0(String SerialNumb, String StartDateTm, String StopDateTm) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!SerialNumb.matches(RegExpr._A_Z))
                throw new IllegalArgumentException("Wrong input data.Flag.");
            if (!StartDateTm.matches(RegExpr._1_9999999))
                throw new IllegalArgumentException("Wrong input data. D1 1 9999999.");
            if (StopDateTm.length() > 0) {
                if (!StopDateTm.matches(RegExpr._1_9999999))
                    throw new IllegalArgumentException("Wrong input data.D2 1 9999999.");
            }
        }

        String inData = "R" + "," + "#" + SerialNumb + "," + StartDateTm;
        if (StopDateTm.length() > 0)
            inData += ("," + StopDateTm);
        String[] result = split(customCommand(119, inData), new String[]{","});

        FiscalResponse response = new FiscalResponse(2);
        if (result.length > 0) response.put("F_RESULT", result[0]);
        if (result.length > 1) response.put("Text", result[1]);
        return response;
    }

    /**
     * Print form of the number range; the font is not checked here.
     */
    @Override
    public FiscalResponse command119Variant3Version0(String Font, String SerialNumb, String StartDateTm, String StopDateTm) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {

            if (!SerialNumb.matches(RegExpr._A_Z))
                throw new IllegalArgumentException("Wrong input data.Flag.");
            if (!StartDateTm.matches(RegExpr._1_9999999))
                throw new IllegalArgumentException("Wrong input data. D1 1 9999999.");
            if (StopDateTm.length() > 0) {
                if (!StopDateTm.matches(RegExpr._1_9999999))
                    throw new IllegalArgumentException("Wrong input data. D2 1 9999999.");
            }
        }
        // With a serial, the hash form follows directly with no comma: font <, serial A and start
        // 1 give P,<#A,1. With no font and no serial the data is P,1.
        String inData = (Font.length() > 0) ? "P" + "," + Font : "P";
        inData += (SerialNumb.length() > 0) ? ("#" + SerialNumb + "," + StartDateTm) : ("," + StartDateTm);
        inData += (StopDateTm.length() > 0) ? ("," + StopDateTm) : "";

        String[] result = split(customCommand(119, inData), new String[]{","});

        FiscalResponse response = new FiscalResponse(2);
        if (result.length > 0) response.put("F_RESULT", result[0]);
        if (result.length > 1) response.put("Text", result[1]);
        return response;
    }


    /**
     * Range that starts from a closure number marked by a star. A non-empty serial puts R,#serial,
     * before it; otherwise R is followed directly by the star.
     */
    @Override
    public FiscalResponse command119Variant4Version0(String SerialNumb, String firstGodicZ, String StartDateTm, String StopDateTm) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (SerialNumb.length() > 0)
                if (!SerialNumb.matches(RegExpr._A_Z))
                    throw new IllegalArgumentException("Wrong input data.Flag.");
            if (!firstGodicZ.matches(RegExpr._1_9999999))
                throw new IllegalArgumentException("Wrong input data. Cl 1 9999999.");
            if (StartDateTm.length() > 0)
                if (!StartDateTm.matches(RegExpr._1_9999999))
                    throw new IllegalArgumentException("Wrong input data. D1 1 9999999.");
            if (StopDateTm.length() > 0) {
                if (!StopDateTm.matches(RegExpr._1_9999999))
                    throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY.");
            }
        }
        // Example: serial A and closure 5 give R,#A,*5, while no serial gives R*5; start and stop
        // follow after commas when given.
        String inData = (SerialNumb.length() > 0) ? "R" + "," + "#" + SerialNumb + "," : "R";
        inData += "*" + (firstGodicZ);
        inData += (StartDateTm.length() > 0) ? ("," + StartDateTm) : "";
        inData += (StopDateTm.length() > 0) ? ("," + StopDateTm) : "";

        String[] result = split(customCommand(119, inData), new String[]{","});

        FiscalResponse response = new FiscalResponse(2);
        if (result.length > 0) response.put("F_RESULT", result[0]);
        if (result.length > 1) response.put("Text", result[1]);
        return response;
    }

    /**
     * Print form of Variant4: P, an optional ,font, an optional #serial, then ,* and the closure
     * number, then optional start and stop values. Unlike Variant4, the start value is always
     * checked here, even when empty.
     */
    @Override
    public FiscalResponse command119Variant5Version0(String Font, String SerialNumb, String firstGodicZ, String StartDateTm, String StopDateTm) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!Font.matches("^[<,>]?$"))
                throw new IllegalArgumentException("Wrong input data.Fnt.");
            if (SerialNumb.length() > 0)
                if (!SerialNumb.matches(RegExpr._A_Z))
                    throw new IllegalArgumentException("Wrong input data.Flag.");
            if (!firstGodicZ.matches(RegExpr._1_9999999))
                throw new IllegalArgumentException("Wrong input data. Cl 1 9999999.");

            if (!StartDateTm.matches(RegExpr._1_9999999))
                throw new IllegalArgumentException("Wrong input data. D1 1 9999999.");
            if (StopDateTm.length() > 0) {
                if (!StopDateTm.matches(RegExpr._1_9999999))
                    throw new IllegalArgumentException("Wrong input data. D2 1 9999999.");
            }
        }
        // Example: no font, serial A, closure 5 and start 1 give P#A,*5,1.
        String inData = (Font.length() > 0) ? "P" + "," + Font : "P";
        inData += (SerialNumb.length() > 0) ? ("#" + SerialNumb) : "";
        inData += (",*" + firstGodicZ);
        inData += (StartDateTm.length() > 0) ? ("," + StartDateTm) : "";
        inData += (StopDateTm.length() > 0) ? ("," + StopDateTm) : "";

        String[] result = split(customCommand(119, inData), new String[]{","});

        FiscalResponse response = new FiscalResponse(2);
        if (result.length > 0) response.put("F_RESULT", result[0]);
        if (result.length > 1) response.put("Text", result[1]);
        return response;
    }

    /**
     * Sends N only; the reply fields are F_RESULT and Text.
     */
    @Override
    public FiscalResponse command119Variant6Version1() throws IOException, FiscalException, IllegalArgumentException {
        String inData = "N";
        String[] result = split(customCommand(119, inData), new String[]{","});

        FiscalResponse response = new FiscalResponse(2);
        if (result.length > 0) response.put("F_RESULT", result[0]);
        if (result.length > 1) response.put("Text", result[1]);
        return response;
    }

    /**
     * Sends Z, followed by a comma and ShortOrFull when that is non-empty; the value is not
     * checked. The reply gives Err, FDocs, DT, SK and SZ.
     */
    @Override
    public FiscalResponse command119Variant7Version0(String ShortOrFull) throws IOException, FiscalException, IllegalArgumentException {
        String inData = "Z";
        inData += (ShortOrFull.length() > 0) ? ("," + ShortOrFull) : "";

        String[] result = split(customCommand(119, inData), new String[]{","});

        FiscalResponse response = new FiscalResponse(5);
        if (result.length > 0) response.put("Err", result[0]);
        if (result.length > 1) response.put("FDocs", result[1]);
        if (result.length > 2) response.put("DT", result[2]);
        if (result.length > 3) response.put("SK", result[3]);
        if (result.length > 4) response.put("SZ", result[4]);
        return response;
    }


    // Any non-empty argument selects the "I,X" form
    @Override
    public FiscalResponse command119Variant8Version0(String FullOrShort) throws IOException, FiscalException, IllegalArgumentException {
        String inData = "I";
        inData += (FullOrShort.length() > 0) ? ",X" : "";

        String[] result = split(customCommand(119, inData), new String[]{","});

        FiscalResponse response = new FiscalResponse(6);
        if (result.length > 0) response.put("Err", result[0]);
        if (result.length > 1) response.put("Tot", result[1]);
        if (result.length > 2) response.put("Used", result[2]);
        if (result.length > 3) response.put("C1", result[3]);
        if (result.length > 4) response.put("C2", result[4]);
        if (result.length > 5) response.put("D1", result[5]);
        if (result.length > 6) response.put("D2", result[6]);
        return response;
    }


    /**
     * serialIntNum is appended straight after C,P with no separator, so 7 gives C,P7. The whole
     * reply is stored as Err.
     */
    @Override
    public FiscalResponse command119Variant9Version0(String serialIntNum) throws IOException, FiscalException, IllegalArgumentException {
        String inData = "C,P";
        inData += (serialIntNum.length() > 0) ? serialIntNum : "";
        String result = customCommand(119, inData);

        FiscalResponse response = new FiscalResponse(1);
        response.put("Err", result);
        return response;
    }

    /**
     * Reports capFontSupprted, which keeps its declared false.
     */
    @Override
    public boolean getCapFontSupprted() {
        return this.capFontSupprted;
    }

    private String detectDevice() throws IOException, FiscalException, IllegalArgumentException {
        return null;
    }

    @Override
    public boolean getCapAutoCutter() {
        return capAutoCutter;
    }

    @Override
    public boolean getCapBarcodeSupprted() {
        return capBarcodeSupported;
    }

    /**
     * Returns the literal 96, independent of maxLogoHeightPixel.
     */
    @Override
    public int getLogoROW_NUM() {
        return 96;
    }

    @Override
    public int getMaxBarcodeHeight_mm() {
        return maxBarcodeHeight_mm;
    }

    /**
     * Fixed line counts: this getter reports two footer lines and the next reports six header
     * lines.
     */
    @Override
    public int getMaxFooterLines() {
        return 2;
    }

    @Override
    public int getMaxHeaderLines() {
        return 6;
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

    /**
     * Backed by capHasCutter, which is final and true.
     */
    @Override
    public boolean isPaperCuttingDevice() {
        return capHasCutter;
    }
}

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
 * Extends FiscalPrinterV1 with one override per supported command variant and keeps the printer's
 * fixed limits and capability flags in fields whose values the getters at the end of the class
 * return; the transport, the checking flag and the customCommand and split helpers all come from
 * the superclass.
 */
public class FP2000_BGR extends FiscalPrinterV1 {
    /**
     * Print columns
     */
    private final int printColumns = 48;
    /**
     * Maximum logo height in pixels
     */
    private final int maxLogoHeightPixel = 96;
    /**
     * Maximum logo width in pixels
     */
    private final int maxLogoWidthPixel = 576;
    /**
     * Minimum barcode height in mm
     */
    private final int minBarcodeHeight_mm = 3;
    /**
     * Maximum barcode height in mm
     */
    private final int maxBarcodeHeight_mm = 30;
    /**
     * Capability printer has cutter
     */
    private final boolean capHasCutter = true;
    /**
     * Capability Supported font face
     * <p>
     * true  - printer support <,> font.
     * false - printer does not support <,> font
     */
    private boolean capFontSupprted = false; //Commands does not support parameter font
    /**
     * Capability support barcode
     * <p>
     * true  - printer support printing barcodes.
     * false - printer does not support printing barcodes
     */
    private final boolean capBarcodeSupported = true;
    /**
     * Capability is support auto cutter
     * <p>
     * true  - such a printer can be instructed to cut the paper itself.
     * false - if someone must cut the paper.
     */
    private final boolean capAutoCutter = true;

    /**
     * Text lines to print on non-fiscal receipt
     */
    private final int maxNonFiscalText = 36;

    /**
     * Maximum length of a header and footer line
     */
    private final int maxTextHeaderFooter = 42;

    /**
     * Hands the transport to the superclass first, then runs INIT with both flags true, so a
     * freshly built instance validates every argument by default. Only an IOException from INIT is
     * caught: close() runs and the same exception is rethrown, while a FiscalException or
     * IllegalArgumentException propagates without that close() call.
     */
    public FP2000_BGR(AbstractTransportProtocol transport) throws IOException, FiscalException, IllegalArgumentException {
        super(transport);
        try {
            INIT(true, true);
        } catch (IOException e) {
            // The close has to happen here because a throwing constructor never hands the
            // half-built object to the caller, so nothing else could reach its transport to
            // release it.
            close();
            throw e;
        }
        // The initialization of specific printer parameters should be placed in the function defined below.

    }

    /**
     * Printer specific initialization, called from the constructor.
     *
     * @throws IOException
     * @throws FiscalException
     * @throws IllegalArgumentException
     */

    @Override
    protected void INIT(boolean chk_input_param, boolean auto_status) throws IOException, FiscalException, IllegalArgumentException {
        // The two arguments are stored in the reverse of their parameter order, which has no
        // effect because neither setter reads the other's value here; the command methods below
        // read the checking state back through isChkInputParams() before each validation block.
        setAutoCutInputParams(auto_status);
        setChkInputParams(chk_input_param);
    }

    /**
     * Convenience entry point for raw streams: wraps them in a TransportProtocolV1 built with 1251
     * as its third argument and delegates to the transport constructor, so the INIT call and the
     * close-on-IOException behaviour apply to this path as well.
     */
    public FP2000_BGR(InputStream in, OutputStream out) throws IOException, FiscalException, IllegalArgumentException {
        this(new TransportProtocolV1(in, out, 1251));
    }

    /**
     * Sends byte 0x20 with the payload CLEAR when option is non-empty and with an empty payload
     * otherwise; the text of option is never transmitted, only whether it has any characters. A
     * null option throws NullPointerException at the length check before anything is sent.
     */
    @Override
    public FiscalResponse command32Variant0Version0(String option) throws java.io.IOException, FiscalException, IllegalArgumentException {
        String cmd;
        if (option.length() > 0) cmd = "CLEAR";
        else cmd = "";
        // The reply text from customCommand is cut at each comma into positional fields; position
        // decides meaning, so the first piece is always stored as Command and the fourth as
        // Description.
        String data[] = split(customCommand(0x20, cmd), new String[]{","});
        FiscalResponse resp = new FiscalResponse(4);
        // Every put is guarded by the array length, so a reply with fewer fields leaves the later
        // keys absent instead of throwing ArrayIndexOutOfBoundsException; the same guard pattern
        // recurs in nearly every reply-mapping block below.
        if (data.length > 0) resp.put("Command", data[0]);
        if (data.length > 1) resp.put("ErrCode", data[1]);
        if (data.length > 2) resp.put("DateTime", data[2]);
        if (data.length > 3) resp.put("Description", data[3]);
        return resp;
    }

    /**
     * Sends 0x21 with an empty payload and ignores the returned text entirely, so the response
     * carries no keys put by this method and any information the printer returns is dropped;
     * failures reach the caller only through the exceptions customCommand declares.
     */
    @Override
    public FiscalResponse command33Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        customCommand(0x21, "");
        FiscalResponse resp = new FiscalResponse(1);
        return resp;
    }

    /**
     * Sends 0x22 with an empty payload and maps up to four comma-separated reply fields to Left,
     * RegDtTm, EIK and EndDate in that order.
     */
    @Override
    public FiscalResponse command34Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        String data[] = split(customCommand(0x22, ""), new String[]{","});
        FiscalResponse resp = new FiscalResponse(4);
        if (data.length > 0) resp.put("Left", data[0]);
        if (data.length > 1) resp.put("RegDtTm", data[1]);
        if (data.length > 2) resp.put("EIK", data[2]);
        if (data.length > 3) resp.put("EndDate", data[3]);
        return resp;
    }

    /**
     * Identical to the empty-payload form except that the single character P is sent as the
     * payload; the reply is mapped to the same four keys in the same positions, so callers can
     * treat both results alike.
     */
    @Override
    public FiscalResponse command34Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
        String data[] = split(customCommand(0x22, "P"), new String[]{","});
        FiscalResponse resp = new FiscalResponse(4);
        if (data.length > 0) resp.put("Left", data[0]);
        if (data.length > 1) resp.put("RegDtTm", data[1]);
        if (data.length > 2) resp.put("EIK", data[2]);
        if (data.length > 3) resp.put("EndDate", data[3]);
        return resp;
    }

    /**
     * Forwards newReportType to 0x23 with no validation even when checking is on, and stores the
     * whole unsplit reply under Result.
     */
    @Override
    public FiscalResponse command35Variant0Version0(String newReportType) throws IOException, FiscalException, IllegalArgumentException {
        // Prepending an empty string makes a null newReportType go out as the four characters null
        // instead of throwing; the same empty-string prefix appears in many payloads below with
        // the same effect.
        String data = customCommand(0x23, "" + newReportType);
        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", data);
        return resp;
    }

    /**
     * Writes the network settings with 0x24 as a comma list IPAddr, SubnetMask, TCPPort,
     * DefGateway, then DHCP and MACAddr each only when non-empty. The whole reply text is stored
     * under Result without being mapped to separate keys.
     */
    @Override
    public FiscalResponse command36Variant0Version0(String IPAddr, String SubnetMask, String TCPPort, String DefGateway, String DHCP, String MACAddr) throws IOException, FiscalException, IllegalArgumentException {
        String result;
        if (isChkInputParams()) {
            // With checking on the order of checks is IPAddr, SubnetMask, TCPPort, MACAddr,
            // DefGateway; MACAddr is checked only when non-empty and DHCP is never checked, so any
            // DHCP text reaches the printer unchanged.
            if (!IPAddr.matches(RegExpr.PATTERN_IP))
                throw new IllegalArgumentException("Wrong input data.IPAddr");
            if (!SubnetMask.matches(RegExpr.PATTERN_IP))
                throw new IllegalArgumentException("Wrong input data.SubnetMask");
            if (!TCPPort.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.TCPPort");
            if (MACAddr.length() > 0 && !MACAddr.matches(RegExpr.PATTERN_MAC))
                throw new IllegalArgumentException("Wrong input data.DefGateway");
            if (!DefGateway.matches(RegExpr.PATTERN_IP))
                throw new IllegalArgumentException("Wrong input data.MACAddr");
        }

        // The first four values always occupy four comma-separated positions. Optional values are
        // appended without placeholders, so with DHCP empty and MACAddr set the MAC address lands
        // in the fifth position, where DHCP would otherwise be.
        result = IPAddr + "," + SubnetMask + "," + TCPPort + "," + DefGateway;
        if (DHCP.length() > 0) result = result + "," + DHCP;
        if (MACAddr.length() > 0) result = result + "," + MACAddr;

        result = customCommand(0x24, result);

        split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(1);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Reads the network settings back by sending 0x24 with an empty payload, which is what
     * separates it from the write variant above; the six keys follow the same order the writer
     * uses, IPAddr through MACAddr.
     */
    @Override
    public FiscalResponse command36Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
        String data[] = split(customCommand(0x24, ""), new String[]{","});
        FiscalResponse resp = new FiscalResponse(6);
        if (data.length > 0) resp.put("IPAddr", data[0]);
        if (data.length > 1) resp.put("SubnetMask", data[1]);
        if (data.length > 2) resp.put("TCPPort", data[2]);
        if (data.length > 3) resp.put("DefGateway", data[3]);
        if (data.length > 4) resp.put("DHCP", data[4]);
        if (data.length > 5) resp.put("MACAddr", data[5]);
        return resp;
    }

    /**
     * Sends 0x25 with subcommand 1, optionally followed by a comma and newLogical, and maps up to
     * seven reply fields from ErrorCode to Journal. newLogical is validated only when it is
     * non-empty and checking is on.
     */
    @Override
    public FiscalResponse command37Variant0Version0(String newLogical) throws IOException, FiscalException, IllegalArgumentException {
        if (newLogical.length() > 0) {
            if (isChkInputParams()) {
                if (!newLogical.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.");
            }
            // Example: newLogical 42 becomes the payload 1,42, and an empty newLogical gives just
            // 1. The leading digit is all that distinguishes this request from the other 0x25
            // variants, which lead with 2 through 8.
            newLogical = "1" + "," + newLogical;
        } else newLogical = "1";

        String data[] = split(customCommand(0x25, newLogical), new String[]{","});
        FiscalResponse resp = new FiscalResponse(1);
        if (data.length > 0) resp.put("ErrorCode", data[0]);
        if (data.length > 1) resp.put("DT", data[1]);
        if (data.length > 2) resp.put("Closure", data[2]);
        if (data.length > 3) resp.put("FiscRec", data[3]);
        if (data.length > 4) resp.put("LastFiscal", data[4]);
        if (data.length > 5) resp.put("LastDoc", data[5]);
        if (data.length > 6) resp.put("Journal", data[6]);
        return resp;
    }

    /**
     * Same request shape as the subcommand-1 form but led by 2, for instance 2,42 or just 2. The
     * reply maps to ErrorCode, eight values S1 to S8, then Total and GTotal.
     */
    @Override
    public FiscalResponse command37Variant1Version0(String newLogical) throws IOException, FiscalException, IllegalArgumentException {

        if (newLogical.length() > 0) {
            if (isChkInputParams()) {
                if (!newLogical.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.");
            }
            // The argument is only validated when non-empty; with checking off any text, including
            // a comma, is appended after the 2 unchanged.
            newLogical = "2" + "," + newLogical;
        } else newLogical = "2";

        String result = customCommand(0x25, newLogical);
        String data[] = split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(11);
        if (data.length > 0) resp.put("ErrorCode", data[0]);
        if (data.length > 1) resp.put("S1", data[1]);
        if (data.length > 2) resp.put("S2", data[2]);
        if (data.length > 3) resp.put("S3", data[3]);
        if (data.length > 4) resp.put("S4", data[4]);
        if (data.length > 5) resp.put("S5", data[5]);
        if (data.length > 6) resp.put("S6", data[6]);
        if (data.length > 7) resp.put("S7", data[7]);
        if (data.length > 8) resp.put("S8", data[8]);
        if (data.length > 9) resp.put("Total", data[9]);
        if (data.length > 10) resp.put("GTotal", data[10]);
        return resp;
    }

    /**
     * Leads with 3 and maps the reply to ErrorCode followed by count and sum pairs: DiscountN and
     * DiscountS, MarkUpN and MarkUpS, VoidN and VoidS, CancelN and CancelS.
     */
    @Override
    public FiscalResponse command37Variant2Version0(String CurrentLogicalNumber) throws IOException, FiscalException, IllegalArgumentException {
        if (CurrentLogicalNumber.length() > 0) {
            if (isChkInputParams()) {
                if (!CurrentLogicalNumber.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.");
            }
            // Example: CurrentLogicalNumber 7 gives the payload 3,7; an empty value gives 3 alone,
            // leaving the number out entirely.
            CurrentLogicalNumber = "3" + "," + CurrentLogicalNumber;
        } else CurrentLogicalNumber = "3";

        String result = customCommand(0x25, CurrentLogicalNumber);
        String data[] = split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(9);
        if (data.length > 0) resp.put("ErrorCode", data[0]);
        if (data.length > 1) resp.put("DiscountN", data[1]);
        if (data.length > 2) resp.put("DiscountS", data[2]);
        if (data.length > 3) resp.put("MarkUpN", data[3]);
        if (data.length > 4) resp.put("MarkUpS", data[4]);
        if (data.length > 5) resp.put("VoidN", data[5]);
        if (data.length > 6) resp.put("VoidS", data[6]);
        if (data.length > 7) resp.put("CancelN", data[7]);
        if (data.length > 8) resp.put("CancelS", data[8]);
        return resp;
    }

    /**
     * Leads with 4 and maps the reply to ErrorCode, the CashIn and CashOut count and sum pairs,
     * and CashSum.
     */
    @Override
    public FiscalResponse command37Variant3Version0(String CurrentLogicalNumber) throws IOException, FiscalException, IllegalArgumentException {
        if (CurrentLogicalNumber.length() > 0) {
            if (isChkInputParams()) {
                if (!CurrentLogicalNumber.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.");
            }
            CurrentLogicalNumber = "4" + "," + CurrentLogicalNumber;
        } else CurrentLogicalNumber = "4";

        String result = customCommand(0x25, CurrentLogicalNumber);
        String data[] = split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(6);
        if (data.length > 0) resp.put("ErrorCode", data[0]);
        if (data.length > 1) resp.put("CashInN", data[1]);
        if (data.length > 2) resp.put("CashInS", data[2]);
        if (data.length > 3) resp.put("CashOutN", data[3]);
        if (data.length > 4) resp.put("CashOutS", data[4]);
        if (data.length > 5) resp.put("CashSum", data[5]);
        return resp;
    }

    /**
     * Leads with 5 and maps the reply to ErrorCode, the four named payment totals CashPaid,
     * CredPaid, CardPaid and CheckPaid, then Payd1 to Payd4.
     */
    @Override
    public FiscalResponse command37Variant4Version0(String CurrentLogicalNumber) throws IOException, FiscalException, IllegalArgumentException {
        if (CurrentLogicalNumber.length() > 0) {
            if (isChkInputParams()) {
                if (!CurrentLogicalNumber.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.");
            }
            CurrentLogicalNumber = "5" + "," + CurrentLogicalNumber;
        } else CurrentLogicalNumber = "5";

        String result = customCommand(0x25, CurrentLogicalNumber);
        String data[] = split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(9);
        if (data.length > 0) resp.put("ErrorCode", data[0]);
        if (data.length > 1) resp.put("CashPaid", data[1]);
        if (data.length > 2) resp.put("CredPaid", data[2]);
        if (data.length > 3) resp.put("CardPaid", data[3]);
        if (data.length > 4) resp.put("CheckPaid", data[4]);
        if (data.length > 5) resp.put("Payd1", data[5]);
        if (data.length > 6) resp.put("Payd2", data[6]);
        if (data.length > 7) resp.put("Payd3", data[7]);
        if (data.length > 8) resp.put("Payd4", data[8]);
        return resp;
    }

    /**
     * Leads with 6 and keeps only ErrorCode and DT from the reply; any further fields are ignored.
     */
    @Override
    public FiscalResponse command37Variant5Version0(String CurrentLogicalNumber) throws IOException, FiscalException, IllegalArgumentException {
        if (CurrentLogicalNumber.length() > 0) {
            if (isChkInputParams()) {
                if (!CurrentLogicalNumber.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.");
            }
            CurrentLogicalNumber = "6" + "," + CurrentLogicalNumber;
        } else CurrentLogicalNumber = "6";

        String result = customCommand(0x25, CurrentLogicalNumber);
        String data[] = split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(2);
        if (data.length > 0) resp.put("ErrorCode", data[0]);
        if (data.length > 1) resp.put("DT", data[1]);
        return resp;
    }

    /**
     * Leads with 7; the reply mapping is identical to the subcommand-6 form, ErrorCode and DT, so
     * only the leading digit differs on the wire.
     */
    @Override
    public FiscalResponse command37Variant6Version0(String CurrentLogicalNumber) throws IOException, FiscalException, IllegalArgumentException {
        if (CurrentLogicalNumber.length() > 0) {
            if (isChkInputParams()) {
                if (!CurrentLogicalNumber.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.");
            }
            CurrentLogicalNumber = "7" + "," + CurrentLogicalNumber;
        } else CurrentLogicalNumber = "7";

        String result = customCommand(0x25, CurrentLogicalNumber);
        String data[] = split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(2);
        if (data.length > 0) resp.put("ErrorCode", data[0]);
        if (data.length > 1) resp.put("DT", data[1]);
        return resp;
    }

    /**
     * Leads with 8 and maps the reply to ErrorCode, PLU, PluTotal and PluName; if the name itself
     * contains a comma, split cuts it and only the part before the comma is stored.
     */
    @Override
    public FiscalResponse command37Variant7Version0(String CurrentLogicalNumber) throws IOException, FiscalException, IllegalArgumentException {
        if (CurrentLogicalNumber.length() > 0) {
            if (isChkInputParams()) {
                if (!CurrentLogicalNumber.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.");
            }
            CurrentLogicalNumber = "8" + "," + CurrentLogicalNumber;
        } else CurrentLogicalNumber = "8";

        String result = customCommand(0x25, CurrentLogicalNumber);
        String data[] = split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(4);
        if (data.length > 0) resp.put("ErrorCode", data[0]);
        if (data.length > 1) resp.put("PLU", data[1]);
        if (data.length > 2) resp.put("PluTotal", data[2]);
        if (data.length > 3) resp.put("PluName", data[3]);
        return resp;
    }

    /**
     * Sends 0x26 with an empty payload and stores only the first reply field as Allreceipt; any
     * later fields are not kept.
     */
    @Override
    public FiscalResponse command38Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        String result = customCommand(0x26, "");
        String data[] = split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(1);
        if (data.length > 0) resp.put("Allreceipt", data[0]);
        return resp;
    }

    /**
     * Sends 0x27 with an empty payload and, like command38Variant0Version0, stores only the first
     * field as Allreceipt.
     */
    @Override
    public FiscalResponse command39Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        String result = customCommand(0x27, "");
        String data[] = split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(2);
        if (data.length > 0) resp.put("Allreceipt", data[0]);
        return resp;
    }

    /**
     * The password is validated against RegExpr._8_16_Byte_0_1 when checking is on and otherwise
     * sent unchanged as the whole 0x29 payload; the raw reply goes under Result.
     */
    @Override
    public FiscalResponse command41Variant0Version0(String password) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams())
            if (!password.matches(RegExpr._8_16_Byte_0_1))
                throw new IllegalArgumentException("Wrong input data.");

        String result = customCommand(0x29, password);
        FiscalResponse resp = new FiscalResponse(1);
        resp.put("Result", result);
        return resp;
    }

    /**
     * porog must match RegExpr._UpTo36Symbol when checking is on and is sent alone as the 0x2A
     * payload; the raw reply goes under Result.
     */
    @Override
    public FiscalResponse command42Variant0Version0(String porog) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams())
            if (!porog.matches(RegExpr._UpTo36Symbol))
                throw new IllegalArgumentException("Wrong input data.");

        String result = customCommand(0x2A, "" + porog);
        FiscalResponse resp = new FiscalResponse(1);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Validates porog exactly as the one-argument form does and sends the same 0x2A payload,
     * consisting of porog alone; AV and TA are not part of the payload.
     */
    @Override
    public FiscalResponse command42Variant1Version0(String porog, String AV, String TA) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams())
            if (!porog.matches(RegExpr._UpTo36Symbol))
                throw new IllegalArgumentException("Wrong input data.");

        String result = customCommand(0x2A, "" + porog);
        FiscalResponse resp = new FiscalResponse(1);
        resp.put("Result", result);
        return resp;
    }

    /**
     * With checking on lineN must be a single digit from 0 to 7, as the inline pattern with
     * matches() requires the whole string to be one such character, and text must match
     * RegExpr._UpTo42Symbol.
     */
    @Override
    public FiscalResponse command43Variant0Version0(String lineN, String text) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!lineN.matches("^[0-7]$"))
                throw new IllegalArgumentException("Wrong input data.Line number 0...7");
            if (!text.matches(RegExpr._UpTo42Symbol))
                throw new IllegalArgumentException("Wrong input data.Text of the line up 42 symbols");
        }

        // The digit and the text are joined with no separator, so lineN 3 and text Hello give the
        // payload 3Hello; the one-character rule keeps the number at exactly the first position.
        String result = customCommand(0x2B, "" + lineN + text);
        FiscalResponse resp = new FiscalResponse(1);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Sends EXT immediately followed by text with 0x2B; only EXT is validated and text goes out
     * unchecked.
     */
    @Override
    public FiscalResponse command43Variant1Version0(String EXT, String text) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            // With matches() the pattern accepts either exactly one character from the class or
            // the exact text SIM; the commas inside the brackets are literal members of the class,
            // so a lone comma also passes.
            if (!EXT.matches("^[0-7,A,B,C,D,E,F,L,N,Q,R,T,X,W,c,d]|SIM$"))
                throw new IllegalArgumentException("Wrong input data.Print option");
        }

        // Example: EXT A and text Total give ATotal, and EXT SIM with the same text gives
        // SIMTotal.
        String result = customCommand(0x2B, "" + EXT + text);
        FiscalResponse resp = new FiscalResponse(1);
        resp.put("Result", result);
        return resp;
    }

    @Override
    public FiscalResponse command43Variant2Version0(String extText2) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!extText2.matches("^[0-7,A,B,C,D,E,F,L,N,Q,R,T,X,W,c,d]|SIM$"))
                throw new IllegalArgumentException("Wrong input data.Print option");
        }
        String result = customCommand(0x2B, "I" + extText2);

        // Up to two reply fields are kept, as ItemValue and ItemValueEx.
        String data[] = split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(1);
        if (data.length > 0) resp.put("ItemValue", data[0]);
        if (data.length > 1) resp.put("ItemValueEx", data[1]);
        return resp;
    }

    /**
     * newLinesToFeed must match RegExpr._0_99 when checking is on; it is sent as the whole 0x2C
     * payload and the raw reply goes under Result.
     */
    @Override
    public FiscalResponse command44Variant0Version0(String newLinesToFeed) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams())
            if (!newLinesToFeed.matches(RegExpr._0_99))
                throw new IllegalArgumentException("Wrong input data.Lines to feed 0-99");
        String result = customCommand(0x2C, "" + newLinesToFeed);
        FiscalResponse resp = new FiscalResponse(1);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Sends 0x2D with an empty payload and stores the whole reply under Result.
     */
    @Override
    public FiscalResponse command45Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        String result = customCommand(0x2D, "");
        FiscalResponse resp = new FiscalResponse(1);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Builds the 0x2E payload from operator, password and till number, an optional invoice marker,
     * an optional UNO, the storno type fused with the reason, an optional sUNO block and an
     * optional remark after a hash. The raw reply goes under Result.
     */
    @Override
    public FiscalResponse command46Variant0Version0(String pOperator, String pPassword, String pTillNumber, String pInvoice, String pInvoiceNum, String pUNO, String pStorno, String pReason, String sUNO, String sDateTime, String sDocNo, String pRemark) throws IOException, FiscalException, IllegalArgumentException {
        String result;
        // pStorno and pReason are always validated under checking, while pInvoice, pInvoiceNum,
        // pUNO, sUNO and pRemark are checked only when non-empty; sDateTime and sDocNo are checked
        // only when sUNO is non-empty.
        if (isChkInputParams()) {
            if (!pOperator.matches(RegExpr._1_16))
                throw new IllegalArgumentException("Wrong input data.Operator number  1...16");

            if (!pPassword.matches(RegExpr._4to8Digit))
                throw new IllegalArgumentException("Wrong input data.Operator password is not ascii string of digits. Length  4...8");

            if (!pTillNumber.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data .Number of point of sale (tillNumber) is not  1...99999");

            if (pInvoice.length() > 0) {
                if (!pInvoice.matches(RegExpr._I))
                    throw new IllegalArgumentException("Wrong input data.Invoice is not I");
            }

            if (pInvoiceNum.length() > 0) {
                if (!pInvoiceNum.matches(RegExpr._1_9999999999))
                    throw new IllegalArgumentException("Wrong input data .Invoice number 1 - 9999999999");
            }

            if (pUNO.length() > 0) {
                if (!pUNO.matches(RegExpr._UNP))
                    throw new IllegalArgumentException("Wrong input data .Format UNP- DT000600-0001-0001000");
            }

            //`E`, `R`, or `T`
            if (!pStorno.matches(RegExpr._E_R_T))
                throw new IllegalArgumentException("Wrong input data .StType is not E,R or T");

            if (!pReason.matches(RegExpr._0_99999999))
                throw new IllegalArgumentException("Wrong input data .DocNum 1 - 9999999");

            if (sUNO.length() > 0) {
                if (!sUNO.matches(RegExpr._UNP))
                    throw new IllegalArgumentException("Wrong input data.Format UNP- DT000600-OP01-0001000");
                if (!sDateTime.matches(RegExpr._DDMMYYhhmmss))
                    throw new IllegalArgumentException("Wrong input data .Format DocDateTime DDMMYYhhmmss");
                if (!sDocNo.matches(RegExpr._4to8Digit))
                    throw new IllegalArgumentException("Wrong input data .FMNumber 8 digits ");

            }

            if (pRemark.length() > 0) {
                if (!pRemark.matches(RegExpr._UpTo30Symbol))
                    throw new IllegalArgumentException("Wrong input data .StornoReason Up to 30 symbols");
            }

        }


        // Example: operator 1, password 0000, till 1, pInvoiceNum 15, pStorno E, pReason 123 and
        // every other optional argument empty give 1,0000,1,I15,E123.
        result = pOperator + "," + pPassword + "," + pTillNumber + ",";
        if (pInvoiceNum.length() > 0)
            result += "I" + pInvoiceNum + ",";
        else if (pInvoice.length() > 0)
            result += "I" + ",";

        if (pUNO.length() > 0)
            result += pUNO + ",";

        // No separator is written between pStorno and pReason, so the type and the reason digits
        // arrive as one field.
        result += pStorno + pReason;

        // sDateTime and sDocNo travel only together with sUNO; when sUNO is empty they are dropped
        // even if filled.
        if (sUNO.length() > 0)
            result += "," + sUNO + "," + sDateTime + "," + sDocNo;

        if (pRemark.length() > 0) {
            // The remark is set off by a hash rather than a comma, so it can follow the final
            // field without adding another comma-separated position.
            result += "#" + pRemark;
        }
        result = customCommand(0x2E, result);

        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * newMessage must match RegExpr._UpTo20Symbol when checking is on; it is sent alone with 0x2F
     * and the raw reply goes under Result.
     */
    @Override
    public FiscalResponse command47Variant0Version0(String newMessage) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams())
            if (!newMessage.matches(RegExpr._UpTo20Symbol))
                throw new IllegalArgumentException("Wrong input data.Text to display ( up to 20 symbols )");

        String result = customCommand(0x2F, "" + newMessage);
        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Returns maxLinesToFeed, which is not declared in this class and is therefore inherited from
     * the superclass.
     */
    @Override
    public int getMaxLinesToFeed() {
        return maxLinesToFeed;
    }

    /**
     * Sends operator, password and till number joined by commas, plus a comma and unp when unp is
     * non-empty, with 0x30. Example: 1, 0000, 1 and an empty unp give 1,0000,1. The first two
     * reply fields go to AllReceipt and FiscReceipt.
     */
    @Override
    public FiscalResponse command48Variant0Version0(String pOperator, String pPassword, String pTillNumber, String unp) throws IOException, FiscalException, IllegalArgumentException {
        String result;
        if (isChkInputParams()) {
            if (!pOperator.matches(RegExpr._1_30))
                throw new IllegalArgumentException("Wrong input data.Operator number  1...30");

            if (!pPassword.matches(RegExpr._4to8Digit))
                throw new IllegalArgumentException("Wrong input data.Operator password is not ascii string of digits. Length  4...8");

            if (!pTillNumber.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data .Number of point of sale (tillNumber) is not 1...99999");

            if (unp.length() > 0) {
                if (!unp.matches(RegExpr._UNP))
                    throw new IllegalArgumentException("Wrong input data.Format UNP- DT000600-OP01-0001000");
            }

        }


        result = pOperator + ",";
        result += pPassword + ",";
        result += pTillNumber;

        if (unp.length() > 0) {
            result += "," + unp;
        }
        result = customCommand(0x30, result);

        String data[] = split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(2);
        if (data.length > 0) resp.put("AllReceipt", data[0]);
        if (data.length > 1) resp.put("FiscReceipt", data[1]);
        return resp;
    }

    @Override
    public FiscalResponse command48Variant1Version0(String pOperator, String pPassword, String pTillNumber, String unp) throws IOException, FiscalException, IllegalArgumentException {
        String result;
        if (isChkInputParams()) {
            if (!pOperator.matches(RegExpr._1_30))
                throw new IllegalArgumentException("Wrong input data.Operator number  1...30");

            if (!pPassword.matches(RegExpr._4to8Digit))
                throw new IllegalArgumentException("Wrong input data.Operator password is not ascii string of digits. Length  4...8");

            if (!pTillNumber.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data .Number of point of sale (tillNumber) is not  1...99999");

            if (unp.length() > 0) {
                if (!unp.matches(RegExpr._UNP))
                    throw new IllegalArgumentException("Wrong input data.Format UNP- DT000600-OP01-0001000");
            }
        }

        result = pOperator + ",";
        result += pPassword + ",";
        result += pTillNumber + ",";
        result += "I";

        if (unp.length() > 0) {
            result += "," + unp;
        }
        result = customCommand(0x30, result);

        String data[] = split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(2);
        if (data.length > 0) resp.put("AllReceipt", data[0]);
        if (data.length > 1) resp.put("FiscReceipt", data[1]);
        return resp;
    }

    /**
     * Sends 0x30 with an empty payload, the same byte that opens a receipt in the variants above,
     * and stores the whole reply under UNP without splitting it.
     */
    @Override
    public FiscalResponse command48Variant2Version0() throws IOException, FiscalException {
        String result = customCommand(0x30, "");
        FiscalResponse resp = new FiscalResponse(1);
        resp.put("UNP", result);
        return resp;
    }

    /**
     * Registers a sale with 0x31 using a tax code. The payload is the optional first text, an
     * optional second text after a newline, then a tab, the tax code and price fused, an optional
     * quantity after an asterisk, an optional quantity text after a hash and an optional
     * percentage after a comma. The raw reply goes under Result.
     */
    @Override
    public FiscalResponse command49Variant0Version0(String PLUN_TI, String Name, String TaxCd, String Price, String Qty, String QtyTxt, String DiscAdP) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (PLUN_TI.length() > 0)
                if (!PLUN_TI.matches(RegExpr._UpTo42Symbol))
                    throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 42 char.");

            if (Name.length() > 0)
                if (!Name.matches(RegExpr._UpTo42Symbol))
                    throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 42 char.");

            if (!TaxCd.matches(RegExpr._A_H_A_3))
                throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H][А,Б,В...З].");

            // Double.valueOf throws NumberFormatException for non-numeric Price, and since that
            // class extends IllegalArgumentException it reaches callers through the same catch.
            // Only the upper bound is tested, so negative prices pass.
            if (Double.valueOf(Price) > MAX_PRICE)
                throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");

            if (Qty.length() > 0) {
                if (Double.valueOf(Qty) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            }

            if (QtyTxt.length() > 0)
                if (!QtyTxt.matches(RegExpr._UpTo8Symbol))
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 8 symbol.");


            // The percentage must lie between -99 and 99 inclusive; a value such as 99.5 is
            // rejected and -99 is accepted.
            if (DiscAdP.length() > 0)
                if (Double.valueOf(DiscAdP) < -99 || Double.valueOf(DiscAdP) > 99)
                    throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");

        }


        // Example: PLUN_TI Bread, Name empty, TaxCd A, Price 1.50, Qty 2, QtyTxt empty and DiscAdP
        // -10 give the payload Bread, a tab, then A1.50*2,-10.
        String result = "";
        if (PLUN_TI.length() > 0)
            result = PLUN_TI;

        // Name becomes a second text line after a newline; if PLUN_TI is empty the payload
        // therefore begins with that newline.
        if (Name.length() > 0)
            result += "\n" + Name;

        // The tax code and price are written back to back with no separator, so A and 1.50 become
        // A1.50.
        result += "\t" + TaxCd + Price;

        if (Qty.length() > 0)
            result += "*" + Qty;

        if (QtyTxt.length() > 0)
            result += "#" + QtyTxt;

        // A comma introduces the percentage; the Variant1 forms write a semicolon instead and
        // accept values up to MAX_PRICE rather than the ±99 range.
        if (DiscAdP.length() > 0)
            result += "," + DiscAdP;

        result = customCommand(0x31, result);

        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Same payload as command49Variant0Version0 except that the trailing adjustment follows a
     * semicolon. DiscAdP is bounded only from above, by MAX_PRICE, so any negative value passes
     * the check.
     */
    @Override
    public FiscalResponse command49Variant1Version0(String PLUN_TI, String Name, String TaxCd, String Price, String Qty, String QtyTxt, String DiscAdP) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (PLUN_TI.length() > 0)
                if (!PLUN_TI.matches(RegExpr._UpTo42Symbol))
                    throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");

            if (Name.length() > 0)
                if (!Name.matches(RegExpr._UpTo42Symbol))
                    throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");

            if (!TaxCd.matches(RegExpr._A_H_A_3))
                throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H].");

            if (Double.valueOf(Price) > MAX_PRICE)
                throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");

            if (Qty.length() > 0) {
                if (Double.valueOf(Qty) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            }

            if (QtyTxt.length() > 0) {
                if (!QtyTxt.matches(RegExpr._UpTo8Symbol))
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 8 symbol.");
            }

            // Double.valueOf is applied to DiscAdP only when it is non-empty, so omitting the
            // adjustment never causes a parse error.
            if (DiscAdP.length() > 0) {
                if (Double.valueOf(DiscAdP) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
            }
        }


        String result = "";
        if (PLUN_TI.length() > 0)
            result = PLUN_TI;

        if (Name.length() > 0)
            result += "\n" + Name;

        // Example: Tea, a second line Green, tax code B, price 3.00 and DiscAdP 0.50 give Tea, a
        // newline, Green, a tab, then B3.00;0.50.
        result += "\t" + TaxCd + Price;

        if (Qty.length() > 0)
            result += "*" + Qty;

        if (QtyTxt.length() > 0)
            result += "#" + QtyTxt;

        if (DiscAdP.length() > 0)
            result += ";" + DiscAdP;

        result = customCommand(0x31, result);

        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Department form of the sale: Dept takes the place of the tax code and sits in its own
     * tab-delimited field, so the price follows a second tab instead of being fused to a letter.
     * Texts are limited by RegExpr._UpTo22Symbol here.
     */
    @Override
    public FiscalResponse command49Variant0Version1(String PLUN_TI, String Name, String Dept, String Price, String Qty, String QtyTxt, String DiscAdP) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (PLUN_TI.length() > 0)
                if (!PLUN_TI.matches(RegExpr._UpTo22Symbol))
                    throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");

            if (Name.length() > 0)
                if (!Name.matches(RegExpr._UpTo22Symbol))
                    throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");

            // Dept must parse with Integer.valueOf and lie between 1 and MAX_DEPARTMENT inclusive;
            // text such as 3.0 or an empty string throws NumberFormatException, which is itself an
            // IllegalArgumentException.
            if (1 > Integer.valueOf(Dept) || Integer.valueOf(Dept) > MAX_DEPARTMENT)
                throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");

            if (Double.valueOf(Price) > MAX_PRICE)
                throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");

            if (Qty.length() > 0) {
                if (Double.valueOf(Qty) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            }

            if (QtyTxt.length() > 0) {
                if (!QtyTxt.matches(RegExpr._UpTo8Symbol))
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 8 symbol.");
            }

            if (DiscAdP.length() > 0) {
                if (Double.valueOf(DiscAdP) < -99 || Double.valueOf(DiscAdP) > 99)
                    throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
            }
        }


        String result = "";
        if (PLUN_TI.length() > 0)
            result = PLUN_TI;

        if (Name.length() > 0)
            result += "\n" + Name;

        // Example: Bread, Dept 3, Price 1.50 and Qty 2 give Bread, a tab, 3, a tab, then 1.50*2.
        result += "\t" + Dept + "\t" + Price;

        if (Qty.length() > 0)
            result += "*" + Qty;

        if (QtyTxt.length() > 0)
            result += "#" + QtyTxt;

        if (DiscAdP.length() > 0)
            result += "," + DiscAdP;

        result = customCommand(0x31, result);

        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Department form with a semicolon-led adjustment bounded above by MAX_PRICE; both texts are
     * checked against RegExpr._UpTo42Symbol. The raw reply goes under Result.
     */
    @Override
    public FiscalResponse command49Variant1Version1(String PLUN_TI, String Name, String Dept, String Price, String Qty, String QtyTxt, String DiscAdP) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (PLUN_TI.length() > 0)
                if (!PLUN_TI.matches(RegExpr._UpTo42Symbol))
                    throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");

            if (Name.length() > 0)
                if (!Name.matches(RegExpr._UpTo42Symbol))
                    throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");

            if (1 > Integer.valueOf(Dept) || Integer.valueOf(Dept) > MAX_DEPARTMENT)
                throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");

            if (Double.valueOf(Price) > MAX_PRICE)
                throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");

            if (Qty.length() > 0) {
                if (Double.valueOf(Qty) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            }

            if (QtyTxt.length() > 0) {
                if (!QtyTxt.matches(RegExpr._UpTo8Symbol))
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 8 symbol.");
            }

            if (DiscAdP.length() > 0) {
                if (Double.valueOf(DiscAdP) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
            }
        }


        String result = "";
        if (PLUN_TI.length() > 0)
            result = PLUN_TI;

        if (Name.length() > 0)
            result += "\n" + Name;

        // Example: Dept 4, Price 2.00, QtyTxt kg and DiscAdP 1.00 with both texts empty give a
        // leading tab, 4, a tab, then 2.00#kg;1.00.
        result += "\t" + Dept + "\t" + Price;

        if (Qty.length() > 0)
            result += "*" + Qty;

        if (QtyTxt.length() > 0)
            result += "#" + QtyTxt;

        if (DiscAdP.length() > 0)
            result += ";" + DiscAdP;

        result = customCommand(0x31, result);

        FiscalResponse resp = new FiscalResponse(2);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Sends both dates joined by a comma with 0x32, or an empty payload when pDate1 is empty. The
     * reply's first field is split into a one-character flag and a value; the rest map to BB, CC,
     * DD and DDMMYY.
     */
    @Override
    public FiscalResponse command50Variant0Version0(String pDate1, String pDate2) throws IOException, FiscalException, IllegalArgumentException {
        String result;
        // Validation runs only when pDate1 is non-empty; in that case pDate2 must also match
        // RegExpr._DDMMYY, so a single date cannot be sent under checking.
        if (isChkInputParams() && pDate1.length() > 0) {
            if (!pDate1.matches(RegExpr._DDMMYY))
                throw new IllegalArgumentException("Wrong input data.Use date format DDMMYY.");
            if (!pDate2.matches(RegExpr._DDMMYY))
                throw new IllegalArgumentException("Wrong input data.Use date format DDMMYY.");
        }

        result = "";
        // pDate2 is sent only together with pDate1; an empty pDate1 gives an empty payload even if
        // pDate2 is filled.
        if (pDate1.length() > 0)
            result = pDate1 + "," + pDate2;

        result = customCommand(0x32, result);
        String data[] = split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(6);

        // The first field carries a one-character flag in front of a value, so a field P123 yields
        // F_RESULT P and AA 123. If that first field is empty, substring(0, 1) throws
        // StringIndexOutOfBoundsException.
        if (data.length > 0) resp.put("F_RESULT", data[0].substring(0, 1));
        if (data.length > 0) resp.put("AA", data[0].substring(1));
        // substring(0) returns the field unchanged, so BB through DDMMYY are the raw fields.
        if (data.length > 1) resp.put("BB", data[1].substring(0));
        if (data.length > 2) resp.put("CC", data[2].substring(0));
        if (data.length > 3) resp.put("DD", data[3].substring(0));
        if (data.length > 4) resp.put("DDMMYY", data[4].substring(0));

        return resp;
    }

    /**
     * Each flag must match RegExpr._01 when checking is on; the two are concatenated without a
     * separator into the 0x33 payload, so print 1 and display 0 give 10. The reply maps to
     * SubTotal and the eight values TaxA to TaxH.
     */
    @Override
    public FiscalResponse command51Variant0Version0(String singlePrint, String singleDisplay) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!singlePrint.matches(RegExpr._01))
                throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");
            if (!singleDisplay.matches(RegExpr._01))
                throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");
        }

        String result = "" + singlePrint + singleDisplay;
        result = customCommand(0x33, result);
        String data[] = split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(9);

        if (data.length > 0) resp.put("SubTotal", data[0]);
        if (data.length > 1) resp.put("TaxA", data[1]);
        if (data.length > 2) resp.put("TaxB", data[2]);
        if (data.length > 3) resp.put("TaxC", data[3]);
        if (data.length > 4) resp.put("TaxD", data[4]);
        if (data.length > 5) resp.put("TaxE", data[5]);
        if (data.length > 6) resp.put("TaxF", data[6]);
        if (data.length > 7) resp.put("TaxG", data[7]);
        if (data.length > 8) resp.put("TaxH", data[8]);

        return resp;
    }

    /**
     * Adds a comma and a percentage to the two flags; the percentage must lie between -99 and 99
     * inclusive. Example: flags 1 and 0 with -5 give 10,-5.
     */
    @Override
    public FiscalResponse command51Variant1Version0(String singlePrint, String singleDisplay, String pPercent) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!singlePrint.matches(RegExpr._01))
                throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");
            if (!singleDisplay.matches(RegExpr._01))
                throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");
            // Double.valueOf runs on pPercent whenever checking is on, so an empty percentage
            // throws NumberFormatException here rather than being omitted.
            if (Double.valueOf(pPercent) < -99 || Double.valueOf(pPercent) > 99)
                throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
        }

        String result = "" + singlePrint + singleDisplay;
        result += ",";
        result += pPercent;
        result = customCommand(0x33, result);
        String data[] = split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(9);

        if (data.length > 0) resp.put("SubTotal", data[0]);
        if (data.length > 1) resp.put("TaxA", data[1]);
        if (data.length > 2) resp.put("TaxB", data[2]);
        if (data.length > 3) resp.put("TaxC", data[3]);
        if (data.length > 4) resp.put("TaxD", data[4]);
        if (data.length > 5) resp.put("TaxE", data[5]);
        if (data.length > 6) resp.put("TaxF", data[6]);
        if (data.length > 7) resp.put("TaxG", data[7]);
        if (data.length > 8) resp.put("TaxH", data[8]);

        return resp;
    }

    /**
     * Adds a semicolon and an amount to the two flags, checked only against an upper bound of
     * 99999999.0 written inline rather than MAX_PRICE. Example: flags 1 and 1 with 2.50 give
     * 11;2.50.
     */
    @Override
    public FiscalResponse command51Variant2Version0(String singlePrint, String singleDisplay, String pPercent) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!singlePrint.matches(RegExpr._01))
                throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");
            if (!singleDisplay.matches(RegExpr._01))
                throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");
            if (Double.valueOf(pPercent) > 99999999.0)
                throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
        }

        String result = "" + singlePrint + singleDisplay;
        result += ";";
        result += pPercent;
        result = customCommand(0x33, result);
        String data[] = split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(9);

        if (data.length > 0) resp.put("SubTotal", data[0]);
        if (data.length > 1) resp.put("TaxA", data[1]);
        if (data.length > 2) resp.put("TaxB", data[2]);
        if (data.length > 3) resp.put("TaxC", data[3]);
        if (data.length > 4) resp.put("TaxD", data[4]);
        if (data.length > 5) resp.put("TaxE", data[5]);
        if (data.length > 6) resp.put("TaxF", data[6]);
        if (data.length > 7) resp.put("TaxG", data[7]);
        if (data.length > 8) resp.put("TaxH", data[8]);

        return resp;
    }

    /**
     * Registers a sale with 0x34 using the same tax-code layout as command49Variant0Version0 but
     * with no second text line. Unlike that method QtyTxt is not validated here, so any quantity
     * text is sent as given.
     */
    @Override
    public FiscalResponse command52Variant0Version0(String PLUN_TI, String TaxCd, String Price, String Qty, String QtyTxt, String DiscAdP) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (PLUN_TI.length() > 0)
                if (!PLUN_TI.matches(RegExpr._UpTo22Symbol))
                    throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");

            if (!TaxCd.matches(RegExpr._A_H_A_3))
                throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H][А,Б,В...З].");

            if (Double.valueOf(Price) > MAX_PRICE)
                throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");

            if (Qty.length() > 0) {
                if (Double.valueOf(Qty) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            }
            if (DiscAdP.length() > 0)
                if (Double.valueOf(DiscAdP) < -99 || Double.valueOf(DiscAdP) > 99)
                    throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
        }

        String result = "";
        if (PLUN_TI.length() > 0)
            result = PLUN_TI;

        // Example: Milk, TaxCd B, Price 2.00, an empty quantity and DiscAdP 5 give Milk, a tab,
        // then B2.00,5.
        result += "\t" + TaxCd + Price;

        if (Qty.length() > 0)
            result += "*" + Qty;

        if (QtyTxt.length() > 0)
            result += "#" + QtyTxt;

        if (DiscAdP.length() > 0)
            result += "," + DiscAdP;

        result = customCommand(0x34, result);

        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Tax-code form of the 0x34 sale with a semicolon-led adjustment bounded above by MAX_PRICE;
     * the text is checked against RegExpr._UpTo42Symbol.
     */
    @Override
    public FiscalResponse command52Variant1Version0(String PLUN_TI, String TaxCd, String Price, String Qty, String QtyTxt, String DiscAdP) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (PLUN_TI.length() > 0)
                if (!PLUN_TI.matches(RegExpr._UpTo42Symbol))
                    throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");

            if (!TaxCd.matches(RegExpr._A_H_A_3))
                throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H][А,Б,В...З].");

            if (Double.valueOf(Price) > MAX_PRICE)
                throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");

            if (Qty.length() > 0) {
                if (Double.valueOf(Qty) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            }
            if (DiscAdP.length() > 0)
                if (Double.valueOf(DiscAdP) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
        }

        String result = "";
        if (PLUN_TI.length() > 0)
            result = PLUN_TI;

        result += "\t" + TaxCd + Price;

        if (Qty.length() > 0)
            result += "*" + Qty;

        if (QtyTxt.length() > 0)
            result += "#" + QtyTxt;

        if (DiscAdP.length() > 0)
            result += ";" + DiscAdP;

        result = customCommand(0x34, result);

        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Department form of the 0x34 sale: the department sits between two tabs and the price follows
     * the second, for example Milk, a tab, 2, a tab, then 2.00. The percentage stays within ±99.
     */
    @Override
    public FiscalResponse command52Variant0Version1(String PLUN_TI, String Dept, String Price, String Qty, String QtyTxt, String DiscAdP) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (PLUN_TI.length() > 0)
                if (!PLUN_TI.matches(RegExpr._UpTo22Symbol))
                    throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");

            // Dept is parsed with Integer.valueOf twice; both calls give the same result, and a
            // non-integer throws NumberFormatException before the comparison.
            if (1 > Integer.valueOf(Dept) || Integer.valueOf(Dept) > MAX_DEPARTMENT)
                throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");

            if (Double.valueOf(Price) > MAX_PRICE)
                throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");

            if (Qty.length() > 0) {
                if (Double.valueOf(Qty) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            }
            if (DiscAdP.length() > 0)
                if (Double.valueOf(DiscAdP) < -99 || Double.valueOf(DiscAdP) > 99)
                    throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
        }

        String result = "";
        if (PLUN_TI.length() > 0)
            result = PLUN_TI;

        result += "\t" + Dept + "\t" + Price;

        if (Qty.length() > 0)
            result += "*" + Qty;

        if (QtyTxt.length() > 0)
            result += "#" + QtyTxt;

        if (DiscAdP.length() > 0)
            result += "," + DiscAdP;

        result = customCommand(0x34, result);

        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Department form of the 0x34 sale with the semicolon-led adjustment, which is bounded only
     * from above by MAX_PRICE.
     */
    @Override
    public FiscalResponse command52Variant1Version1(String PLUN_TI, String Dept, String Price, String Qty, String QtyTxt, String DiscAdP) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (PLUN_TI.length() > 0)
                if (!PLUN_TI.matches(RegExpr._UpTo42Symbol))
                    throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");

            if (1 > Integer.valueOf(Dept) || Integer.valueOf(Dept) > MAX_DEPARTMENT)
                throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");

            if (Double.valueOf(Price) > MAX_PRICE)
                throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");

            if (Qty.length() > 0) {
                if (Double.valueOf(Qty) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            }
            if (DiscAdP.length() > 0)
                if (Double.valueOf(DiscAdP) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
        }

        String result = "";
        if (PLUN_TI.length() > 0)
            result = PLUN_TI;

        result += "\t" + Dept + "\t" + Price;

        if (Qty.length() > 0)
            result += "*" + Qty;

        if (QtyTxt.length() > 0)
            result += "#" + QtyTxt;

        if (DiscAdP.length() > 0)
            result += ";" + DiscAdP;

        result = customCommand(0x34, result);

        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Sends a payment with 0x35. The payload is the optional first text, an optional second text
     * after a newline, then a tab, then paidMode and exchange written back to back. The reply is
     * not split: its first character goes to PaidCode and everything after it to Amount_Out.
     */
    @Override
    public FiscalResponse command53Variant0Version0(String NT_I, String NT_E, String paidMode, String exchange) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (NT_I.length() > 0)
                if (!NT_I.matches(RegExpr._UpTo36Symbol))
                    throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
            if (NT_E.length() > 0)
                if (!NT_E.matches(RegExpr._UpTo36Symbol))
                    throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");

            if (paidMode.length() > 0)
                if (!paidMode.matches(RegExpr._PaiedModes))
                    throw new IllegalArgumentException("Wrong input data.PaidMode is wromg.");

            // exchange must lie between -9999999999 and 9999999999 inclusive, compared as doubles
            // after Double.valueOf.
            if (exchange.length() > 0)
                if (-9999999999D > Double.valueOf(exchange) || Double.valueOf(exchange) > 9999999999D)
                    throw new IllegalArgumentException("Wrong input data.Percent is  +/-9999999999.00.");
        }


        String result = "";
        if (NT_I.length() > 0)
            result = NT_I;

        if (NT_E.length() > 0)
            result += "\n" + NT_E;

        // The tab is always written, so with both texts empty the payload starts with it; for
        // example paidMode P and exchange 10.00 give a tab followed by P10.00.
        result += "\t";

        if (paidMode.length() > 0)
            result += paidMode;

        if (exchange.length() > 0)
            result += exchange;

        result = customCommand(0x35, result);
        FiscalResponse resp = new FiscalResponse(2);
        // substring(0, 1) assumes a reply of at least one character and throws
        // StringIndexOutOfBoundsException on an empty one; commas in the reply stay inside
        // Amount_Out because nothing splits it.
        resp.put("PaidCode", result.substring(0, 1));
        resp.put("Amount_Out", result.substring(1));
        return resp;
    }

    /**
     * pName must match RegExpr._UpTo36Symbol when checking is on and is sent alone with 0x36; the
     * raw reply goes under Result.
     */
    @Override
    public FiscalResponse command54Variant0Version0(String pName) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams())
            if (!pName.matches(RegExpr._UpTo36Symbol))
                throw new IllegalArgumentException("Wrong input data.");

        String result = customCommand(0x36, "" + pName);
        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * increAB, TaxGr and name are all validated when checking is on, but the 0x36 payload is name
     * alone, the same bytes the one-argument form sends.
     */
    @Override
    public FiscalResponse command54Variant1Version0(String increAB, String TaxGr, String name) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!increAB.matches(RegExpr._0_4))
                throw new IllegalArgumentException("Wrong input data.");
            if (!TaxGr.matches(RegExpr._BHI))
                throw new IllegalArgumentException("Wrong input data.");
            if (!name.matches(RegExpr._UpTo36Symbol))
                throw new IllegalArgumentException("Wrong input data.");
        }
        String result = customCommand(0x36, "" + name);
        FiscalResponse resp = new FiscalResponse(1);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Sends 0x38 with an empty payload and keeps the first two reply fields as Allreceipt and
     * FiscReceipt.
     */
    @Override
    public FiscalResponse command56Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        String result = customCommand(0x38, "");
        String data[] = split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(2);
        if (data.length > 0) resp.put("Allreceipt", data[0]);
        if (data.length > 1) resp.put("FiscReceipt", data[1]);
        return resp;
    }

    /**
     * Sends invoice client data with 0x39: BULSTAT followed by tab-led optional fields CustSel,
     * CustBuy, SelAttr, RcpNum and ReturnInv. ReturnInv is never validated. The raw reply goes
     * under Result.
     */
    @Override
    public FiscalResponse command57Variant0Version0(String BULSTAT, String CustSel, String CustBuy, String SelAttr, String RcpNum, String ReturnInv) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!BULSTAT.matches(RegExpr._9_14Symbol))
                throw new IllegalArgumentException("Wrong input data.EIK 9-14 symbol.");
            if (CustSel.length() > 0 && !CustSel.matches(RegExpr._UpTo26Symbol))
                throw new IllegalArgumentException("Wrong input data.Seller up to 26 symbol.");
            if (CustBuy.length() > 0 && !CustBuy.matches(RegExpr._UpTo26Symbol))
                throw new IllegalArgumentException("Wrong input data.Receiver up to 26 symbol.");
            if (SelAttr.length() > 0 && !SelAttr.matches(RegExpr._UpTo26Symbol))
                throw new IllegalArgumentException("Wrong input data.Client up to 26 symbol.");
            if (RcpNum.length() > 0 && !RcpNum.matches(RegExpr._10_14Symbol))
                throw new IllegalArgumentException("Wrong input data.TaxNo 10-14 symbol.");
        }

        String result = "" + BULSTAT;

        // Empty optional fields are skipped without a placeholder tab, so later fields move left:
        // BULSTAT 123456789 with CustSel empty and CustBuy X gives 123456789, a tab, then X,
        // placing the buyer where the seller would otherwise be.
        if (CustSel.length() > 0)
            result += "\t" + CustSel;
        if (CustBuy.length() > 0)
            result += "\t" + CustBuy;
        if (SelAttr.length() > 0)
            result += "\t" + SelAttr;
        if (RcpNum.length() > 0)
            result += "\t" + RcpNum;

        if (ReturnInv.length() > 0)
            result += "\t" + ReturnInv;

        result = customCommand(0x39, result);
        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Sends a stored PLU. There is an optional "D" prefix, then the PLU, then an optional
     * department in tabs, an optional quantity, optional quantity text and a trailing adjustment
     * after ",".
     */
    @Override
    public FiscalResponse command58Variant0Version0(String Sign, String PLU, String Dept, String Quantity, String QuantityText, String DiscAdP) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            // The PLU range is symmetric: MAX_PLU * -1 admits negative codes down to -MAX_PLU, and
            // Integer.valueOf throws NumberFormatException for text that is not an int.
            if ((MAX_PLU * -1) > Integer.valueOf(PLU) || Integer.valueOf(PLU) > MAX_PLU)
                throw new IllegalArgumentException("Wrong input data.PLU 1-999999999");
            // With checking on Dept must parse as an integer, so an empty Dept throws here even
            // though the builder below treats it as optional; the Dept-less payload is only
            // reached with checking off.
            if (1 > Integer.valueOf(Dept) || Integer.valueOf(Dept) > MAX_DEPARTMENT)
                throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
            if (Quantity.length() > 0) {
                if (Double.valueOf(Quantity) > 99999999.000)
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            }
            if (QuantityText.length() > 0)
                if (!QuantityText.matches(RegExpr._UpTo8Symbol))
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 8 symbol.");
            if (DiscAdP.length() > 0) {
                if (Double.valueOf(DiscAdP) < -99 || Double.valueOf(DiscAdP) > 99)
                    throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
            }
        }


        String result = "";
        // Only the exact string D produces the prefix; an empty, lowercase or null Sign gives
        // none, and "D".equals tolerates null without throwing.
        if (!"D".equals(Sign))
            result = "";
        else
            result = "D";

        result += PLU;

        // The department is wrapped in tabs on both sides. Example: Sign D, PLU 101, Dept 2,
        // Quantity 3, empty QuantityText and DiscAdP 5 give D101, a tab, 2, a tab, then *3,5.
        if (Dept.length() > 0) result += "\t" + Dept + "\t";

        if (Quantity.length() > 0) result += "*" + Quantity;

        if (QuantityText.length() > 0) result += "#" + QuantityText;

        if (DiscAdP.length() > 0) result += "," + DiscAdP;


        result = customCommand(0x3A, result);

        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Same payload as command58Variant0Version0, but the trailing value follows ";" and is an
     * absolute amount bounded to ±MAX_PRICE.
     */
    @Override
    public FiscalResponse command58Variant0Version1(String Sign, String PLU, String Dept, String Quantity, String QuantityText, String Abs) throws IOException, FiscalException, IllegalArgumentException {

        // Same checks as the percentage form for PLU, Dept, Quantity and QuantityText; only the
        // final value differs, being an absolute amount instead of a percentage.
        if (isChkInputParams()) {
            if ((MAX_PLU * -1) > Integer.valueOf(PLU) || Integer.valueOf(PLU) > MAX_PLU)
                throw new IllegalArgumentException("Wrong input data.PLU 1-999999999");
            if (1 > Integer.valueOf(Dept) || Integer.valueOf(Dept) > MAX_DEPARTMENT)
                throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
            if (Quantity.length() > 0) {
                if (Double.valueOf(Quantity) > 99999999.000)
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            }
            if (QuantityText.length() > 0)
                if (!QuantityText.matches(RegExpr._UpTo8Symbol))
                    throw new IllegalArgumentException("Wrong input data.Quantity is up to 8 symbol.");
            if (Abs.length() > 0) {
                // The amount must lie between -MAX_PRICE and MAX_PRICE inclusive, whereas the
                // percentage form is held to ±99.
                if (-MAX_PRICE > Double.valueOf(Abs) || Double.valueOf(Abs) > MAX_PRICE)
                    throw new IllegalArgumentException("Wrong input data. Abs is up to +/-99999999.00.");
            }
        }

        String result = "";
        if (!"D".equals(Sign))
            result = "";
        else
            result = "D";

        result += PLU;

        if (Dept.length() > 0) result += "\t" + Dept + "\t";

        if (Quantity.length() > 0) result += "*" + Quantity;

        if (QuantityText.length() > 0) result += "#" + QuantityText;

        // Example: the inputs D, 101, 2, 3 with Abs -1.20 give D101, a tab, 2, a tab, then
        // *3;-1.20.
        if (Abs.length() > 0) result += ";" + Abs;


        result = customCommand(0x3A, result);

        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Sends 0x3C with an empty payload and stores the whole reply under Result.
     */
    @Override
    public FiscalResponse command60Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

        String result = "";
        result = customCommand(0x3C, result);
        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Sends newDate and newTime joined by one space with 0x3D; each is validated separately when
     * checking is on, against RegExpr._DD_MM_YY and RegExpr._HH_MM_SS.
     */
    @Override
    public FiscalResponse command61Variant0Version0(String newDate, String newTime) throws IOException, FiscalException, IllegalArgumentException {
        String result;
        if (isChkInputParams()) {
            if (!newDate.matches(RegExpr._DD_MM_YY))
                throw new IllegalArgumentException("Wrong input data.Date format DD-MM-YY.");
            if (!newTime.matches(RegExpr._HH_MM_SS))
                throw new IllegalArgumentException("Wrong input data.Time format HH:MM[:SS].");
        }
        result = "" + newDate + " " + newTime;
        result = customCommand(0x3D, result);

        FiscalResponse resp = new FiscalResponse(1);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Sends a single combined date-time string with 0x3D, checked against
     * RegExpr._DD_MM_YY_HH_MM_SS, so it produces the same payload shape as the two-argument form
     * when the caller supplies the joining space.
     */
    @Override
    public FiscalResponse command61Variant1Version0(String newDateTime) throws IOException, FiscalException, IllegalArgumentException {
        String result;
        if (isChkInputParams())
            if (!newDateTime.matches(RegExpr._DD_MM_YY_HH_MM_SS))
                throw new IllegalArgumentException("Wrong input data.Date format DD-MM-YY HH:MM[:SS].");

        result = customCommand(0x3D, newDateTime);

        FiscalResponse resp = new FiscalResponse(1);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Reads the clock with 0x3E. The reply is split on a space, not a comma, so the first part
     * goes to Date and the second to Time.
     */
    @Override
    public FiscalResponse command62Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        String result = customCommand(0x3E, "");
        String data[] = split(result, new String[]{" "});
        FiscalResponse resp = new FiscalResponse(2);
        if (data.length > 0) resp.put("Date", data[0]);
        if (data.length > 1) resp.put("Time", data[1]);
        return resp;
    }

    /**
     * Sends 0x3F with an empty payload and stores the whole reply under Result.
     */
    @Override
    public FiscalResponse command63Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        String result = customCommand(0x3F, "");
        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Option must match RegExpr._x01 when checking is on. The reply maps to ErrCode, Closure, the
     * eight tax values TaxA to TaxH, and ClosureDate, eleven positions in all.
     */
    @Override
    public FiscalResponse command64Variant0Version0(String Option) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams())
            if (!Option.matches(RegExpr._x01))
                throw new IllegalArgumentException("Wrong input data. Option (0,1)");

        String result = customCommand(0x40, Option);
        String data[] = split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(11);
        if (data.length > 0) resp.put("ErrCode", data[0]);
        if (data.length > 1) resp.put("Closure", data[1]);
        if (data.length > 2) resp.put("TaxA", data[2]);
        if (data.length > 3) resp.put("TaxB", data[3]);
        if (data.length > 4) resp.put("TaxC", data[4]);
        if (data.length > 5) resp.put("TaxD", data[5]);
        if (data.length > 6) resp.put("TaxE", data[6]);
        if (data.length > 7) resp.put("TaxF", data[7]);
        if (data.length > 8) resp.put("TaxG", data[8]);
        if (data.length > 9) resp.put("TaxH", data[9]);
        if (data.length > 10) resp.put("ClosureDate", data[10]);

        return resp;
    }

    /**
     * Option is validated against RegExpr._x01 and sent with 0x41; the reply maps to the eight
     * values TaxA to TaxH.
     */
    @Override
    public FiscalResponse command65Variant0Version0(String option) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams())
            if (!option.matches(RegExpr._x01))
                throw new IllegalArgumentException("Wrong input data. Option [0-1].");

        String result = customCommand(0x41, "" + option);
        String data[] = split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(8);
        if (data.length > 0) resp.put("TaxA", data[0]);
        if (data.length > 1) resp.put("TaxB", data[1]);
        if (data.length > 2) resp.put("TaxC", data[2]);
        if (data.length > 3) resp.put("TaxD", data[3]);
        if (data.length > 4) resp.put("TaxE", data[4]);
        if (data.length > 5) resp.put("TaxF", data[5]);
        if (data.length > 6) resp.put("TaxG", data[6]);
        if (data.length > 7) resp.put("TaxH", data[7]);

        return resp;
    }

    /**
     * Sends start and end joined by a comma with 0x42 and maps the reply to start, end and
     * current. Validation runs only when start is non-empty and then requires both values to match
     * RegExpr._10digit.
     */
    @Override
    public FiscalResponse command66Variant0Version0(String start, String end) throws IOException, FiscalException, IllegalArgumentException {
        if (start.length() > 0 && isChkInputParams()) {

            if (!start.matches(RegExpr._10digit))
                throw new IllegalArgumentException("Wrong input data. Start up to 10 digits");

            if (!end.matches(RegExpr._10digit))
                throw new IllegalArgumentException("Wrong input data. End up to 10 digits");
        }

        // The comma is always written, so two empty arguments send a lone comma rather than an
        // empty payload.
        String result = customCommand(0x42, "" + start + "," + end);
        String data[] = split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(3);
        if (data.length > 0) resp.put("start", data[0]);
        if (data.length > 1) resp.put("end", data[1]);
        if (data.length > 2) resp.put("current", data[2]);
        return resp;
    }

    /**
     * Sends 0x44 with an empty payload and keeps the first two reply fields as Free and Total.
     */
    @Override
    public FiscalResponse command68Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        String result = customCommand(0x44, "");
        String data[] = split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(1);
        if (data.length > 0) resp.put("Free", data[0]);
        if (data.length > 1) resp.put("Total", data[1]);
        return resp;
    }

    /**
     * newReportType must match RegExpr._0_2 when checking is on. The reply maps to Closure,
     * FM_Total and the eight per-tax totals totA to totH, the same layout
     * command108Variant0Version0 and command117Variant0Version0 use.
     */
    @Override
    public FiscalResponse command69Variant0Version0(String newReportType) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams())
            if (!newReportType.matches(RegExpr._0_2))
                throw new IllegalArgumentException("Wrong input data.ReportType 0,2");
        String result = customCommand(0x45, "" + newReportType);

        String data[] = split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(10);
        if (data.length > 0) resp.put("Closure", data[0]);
        if (data.length > 1) resp.put("FM_Total", data[1]);
        if (data.length > 2) resp.put("totA", data[2]);
        if (data.length > 3) resp.put("totB", data[3]);
        if (data.length > 4) resp.put("totC", data[4]);
        if (data.length > 5) resp.put("totD", data[5]);
        if (data.length > 6) resp.put("totE", data[6]);
        if (data.length > 7) resp.put("totF", data[7]);
        if (data.length > 8) resp.put("totG", data[8]);
        if (data.length > 9) resp.put("totH", data[9]);

        return resp;
    }

    /**
     * sum must match RegExpr._10d_2d when checking is on and is sent alone with 0x46. The reply
     * maps to ExitCode, CashSum, ServIn and ServOut.
     */
    @Override
    public FiscalResponse command70Variant0Version0(String sum) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!sum.matches(RegExpr._10d_2d))
                throw new IllegalArgumentException("Wrong input data.Amount");
        }

        String result = customCommand(0x46, "" + sum);
        String data[] = split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(4);
        if (data.length > 0) resp.put("ExitCode", data[0]);
        if (data.length > 1) resp.put("CashSum", data[1]);
        if (data.length > 2) resp.put("ServIn", data[2]);
        if (data.length > 3) resp.put("ServOut", data[3]);
        return resp;
    }

    /**
     * Sends 0x47 with an empty payload and stores the whole reply under Result.
     */
    @Override
    public FiscalResponse command71Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        String result = customCommand(0x47, "");
        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Only pos and workplace are validated. Operator, TillNo and pos are concatenated with no
     * separators and only pos and workplace are split by a comma, so Operator 1, TillNo 2, pos
     * 0003 and workplace 0004 give 120003,0004.
     */
    @Override
    public FiscalResponse command73Variant0Version0(String Operator, String TillNo, String pos, String workplace) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!pos.matches(RegExpr._4d))
                throw new IllegalArgumentException("Wrong input data.Start");
            if (!workplace.matches(RegExpr._4d))
                throw new IllegalArgumentException("Wrong input data.Start");
        }

        String result = customCommand(0x49, "" + Operator + TillNo + pos + "," + workplace);
        FiscalResponse resp = new FiscalResponse(1);
        resp.put("Result", result);
        return resp;
    }

    /**
     * pStatus must match RegExpr._WX when checking is on and is sent as the 0x4A payload; the
     * reply maps to six positional fields S0 to S5.
     */
    @Override
    public FiscalResponse command74Variant0Version0(String pStatus) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams())
            if (!pStatus.matches(RegExpr._WX))
                throw new IllegalArgumentException("Wrong input data.Option W,X");

        String result = customCommand(0x4A, pStatus);
        String data[] = split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(6);
        if (data.length > 0) resp.put("S0", data[0]);
        if (data.length > 1) resp.put("S1", data[1]);
        if (data.length > 2) resp.put("S2", data[2]);
        if (data.length > 3) resp.put("S3", data[3]);
        if (data.length > 4) resp.put("S4", data[4]);
        if (data.length > 5) resp.put("S5", data[5]);

        return resp;
    }

    /**
     * Sends L with 0x4A and stores the whole unsplit reply under Nlines.
     */
    @Override
    public FiscalResponse command74Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
        String result = customCommand(0x4A, "L");
        FiscalResponse resp = new FiscalResponse(1);
        resp.put("Nlines", result);
        return resp;
    }

    /**
     * Sends P with 0x4A and maps the reply to Len, Docs, Cuts, PwOns and MdRst in that order.
     */
    @Override
    public FiscalResponse command74Variant2Version0() throws IOException, FiscalException, IllegalArgumentException {
        String result = customCommand(0x4A, "P");
        String data[] = split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(5);
        if (data.length > 0) resp.put("Len", data[0]);
        if (data.length > 1) resp.put("Docs", data[1]);
        if (data.length > 2) resp.put("Cuts", data[2]);
        if (data.length > 3) resp.put("PwOns", data[3]);
        if (data.length > 4) resp.put("MdRst", data[4]);
        return resp;
    }

    /**
     * Sends R with 0x4A and maps up to seven reply fields. Only the first character of the first
     * field is kept as Lastprintdoc; the rest of that field is discarded, and an empty first field
     * makes substring throw StringIndexOutOfBoundsException.
     */
    @Override
    public FiscalResponse command74Variant3Version0() throws IOException, FiscalException, IllegalArgumentException {

        String result = customCommand(0x4A, "R");
        String data[] = split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(6);
        if (data.length > 0) resp.put("Lastprintdoc", data[0].substring(0, 1));
        if (data.length > 1) resp.put("Nlastsentdoc", data[1]);
        if (data.length > 2) resp.put("Dtlastsentdoc", data[2]);
        if (data.length > 3) resp.put("Minlastsuccesssent", data[3]);
        if (data.length > 4) resp.put("Nfirstnotsentdoc", data[4]);
        if (data.length > 5) resp.put("Dtfirstnotsentdoc", data[5]);
        if (data.length > 6) resp.put("Minfirstnotsuccesssent", data[6]);
        return resp;
    }

    /**
     * pType is validated when checking is on and sent as the payload.
     */
    @Override
    public FiscalResponse command75Variant0Version0(String pType) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams())
            if (!pType.matches(RegExpr._01))
                throw new IllegalArgumentException("Wrong input data.Restore 0-1");

        // The four reply positions map to Open, Items, Amount and Tender, the same keys
        // command76Variant0Version0 builds from byte 0x4C.
        String result = customCommand(0x4B, pType);
        String data[] = split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(4);
        if (data.length > 0) resp.put("Open", data[0]);
        if (data.length > 1) resp.put("Items", data[1]);
        if (data.length > 2) resp.put("Amount", data[2]);
        if (data.length > 3) resp.put("Tender", data[3]);
        return resp;
    }

    /**
     * pType is validated against RegExpr._T, but the payload depends only on whether it is empty:
     * any non-empty value sends the literal T and an empty one sends nothing. The reply maps to
     * Open, Items, Amount and Tender.
     */
    @Override
    public FiscalResponse command76Variant0Version0(String pType) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams())
            if (!pType.matches(RegExpr._T))
                throw new IllegalArgumentException("Wrong input data.Option T.");

        // "".equals(pType) is false for null, so with checking off a null pType still sends T
        // rather than throwing.
        String result = customCommand(0x4C, !"".equals(pType) ? "" + "T" : "");
        String data[] = split(result, new String[]{","});

        FiscalResponse resp = new FiscalResponse(4);
        if (data.length > 0) resp.put("Open", data[0]);
        if (data.length > 1) resp.put("Items", data[1]);
        if (data.length > 2) resp.put("Amount", data[2]);
        if (data.length > 3) resp.put("Tender", data[3]);

        return resp;
    }

    /**
     * Sends startDate, plus a comma and endDate when endDate is non-empty, with 0x4F; startDate is
     * always validated under checking, endDate only when present. The raw reply goes under Result.
     */
    @Override
    public FiscalResponse command79Variant0Version0(String startDate, String endDate) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!startDate.matches(RegExpr._DDMMYY))
                throw new IllegalArgumentException("Wrong input data.Start date DDMMYY.");

            if (endDate.length() > 0) {
                if (!endDate.matches(RegExpr._DDMMYY))
                    throw new IllegalArgumentException("Wrong input data.End date DDMMYY.");
            }
        }

        String result = customCommand(0x4F, (endDate.length() > 0) ? startDate + "," + endDate : startDate);
        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Sends a tone with 0x50 as freq and duration joined by a comma, or an empty payload when freq
     * is empty. With checking on both are parsed as ints and must lie within 100 to 5000 and 50 to
     * 2000 inclusive; duration is ignored entirely when freq is empty.
     */
    @Override
    public FiscalResponse command80Variant0Version0(String freq, String duration) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (freq.length() > 0) {
                if (Integer.valueOf(freq) < 100 || Integer.valueOf(freq) > 5000)
                    throw new IllegalArgumentException("Wrong input data. Sound Freq.100-50000Hz");
                if (Integer.valueOf(duration) < 50 || Integer.valueOf(duration) > 2000)
                    throw new IllegalArgumentException("Wrong input data. Sound Duration 50-20000mSec");
            }
        }

        // Example: freq 1000 and duration 200 give 1000,200; an empty freq sends nothing, even if
        // duration is filled.
        String result = customCommand(0x50, (freq.length() > 0) ? freq + "," + duration : "");
        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Shares byte 0x50 with the tone form, but the payload is the sequence string itself, checked
     * against the inline pattern when checking is on; the raw reply goes under Result.
     */
    @Override
    public FiscalResponse command80Variant1Version0(String SData) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams())
            if (!SData.matches("^([([A-G][@,#,&,^,+,-]{0,1})]|[0-9]{0,1}){0,218}$"))
                throw new IllegalArgumentException("Wrong input data.SoundData");

        String result = customCommand(0x50, "" + SData);
        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Sends 0x51 with an empty payload and keeps two reply fields, Vh and Temp.
     */
    @Override
    public FiscalResponse command81Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
        String result = customCommand(0x51, "");
        String data[] = split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(2);
        if (data.length > 0) resp.put("Vh", data[0]);
        if (data.length > 1) resp.put("Temp", data[1]);
        return resp;
    }

    /**
     * Writes the decimal and tax setup with 0x53 as twelve comma-separated values. Multiplier,
     * Decimals, Currency and EnabledT are validated under checking; the eight tax values TaxA to
     * TaxH are sent unchecked.
     */
    @Override
    public FiscalResponse command83Variant0Version0(String newMultiplier, String Decimals, String Currency, String EnabledT, String TaxA, String TaxB, String TaxC, String TaxD, String TaxE, String TaxF, String TaxG, String TaxH) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!newMultiplier.matches(RegExpr._0_3))
                throw new IllegalArgumentException("Wrong input data.Multiplier 0-3");
            if (!Decimals.matches(RegExpr._0_2))
                throw new IllegalArgumentException("Wrong input data.Decimals 0-2");
            if (!Currency.matches(RegExpr._UpTo6Symbol))
                throw new IllegalArgumentException("Wrong input data.Currency up to 3symbol.");
            if (!EnabledT.matches(RegExpr._mask8byte))
                throw new IllegalArgumentException("Wrong input data.EnabledT 8 byte string of 0-1");
        }

        // Every value is followed by a comma except the last, so the payload always has eleven
        // commas and empty tax arguments keep their position instead of shifting the rest left.
        String result = newMultiplier + ",";
        result += Decimals + ",";
        result += Currency + ",";
        result += EnabledT + ",";
        result += TaxA + ",";
        result += TaxB + ",";
        result += TaxC + ",";
        result += TaxD + ",";
        result += TaxE + ",";
        result += TaxF + ",";
        result += TaxG + ",";
        result += TaxH;
        result = customCommand(0x53, result);

        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Reads the same twelve positions back with an empty 0x53 payload, storing the third as
     * Currency_name, while the other keys match the writer's argument names.
     */
    @Override
    public FiscalResponse command83Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
        String result = customCommand(0x53, "");
        String data[] = split(result, new String[]{","});

        FiscalResponse resp = new FiscalResponse(12);
        if (data.length > 0) resp.put("Multiplier", data[0]);
        if (data.length > 1) resp.put("Decimals", data[1]);
        if (data.length > 2) resp.put("Currency_name", data[2]);
        if (data.length > 3) resp.put("EnabledT", data[3]);
        if (data.length > 4) resp.put("TaxA", data[4]);
        if (data.length > 5) resp.put("TaxB", data[5]);
        if (data.length > 6) resp.put("TaxC", data[6]);
        if (data.length > 7) resp.put("TaxD", data[7]);
        if (data.length > 8) resp.put("TaxE", data[8]);
        if (data.length > 9) resp.put("TaxF", data[9]);
        if (data.length > 10) resp.put("TaxG", data[10]);
        if (data.length > 11) resp.put("TaxH", data[11]);
        return resp;
    }

    /**
     * Builds a barcode payload for 0x54 from the type Param1, an optional alignment Param2 after a
     * comma, a ",*" marker when Param3 is non-empty, then a semicolon if Param4 is non-empty or a
     * comma otherwise, then the data Param5. Param3 and Param4 matter only by whether they are
     * empty, never by content.
     */
    @Override
    public FiscalResponse command84Variant0Version0(String Param1, String Param2, String Param3, String Param4, String Param5) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!Param1.matches(RegExpr._BARCODE_TYPE))
                throw new IllegalArgumentException("Wrong input data.Barcode Type.");
            if (Param2.length() > 0) {
                if (!Param2.matches(RegExpr._LRC))
                    throw new IllegalArgumentException("Wrong input data.Alignment type L,R or C.");
            }
        }

        // Example: type 1, alignment C, Param3 and Param4 empty and data 12345 give 1,C,12345;
        // with Param3 and Param4 both non-empty the same values give 1,C,*;12345.
        String result = "";
        result = Param1;

        if (Param2.length() > 0)
            result += "," + Param2;

        if (Param3.length() > 0)
            result += "," + "*";

        if (Param4.length() > 0)
            result += ";";
        else
            result += ",";

        result += Param5;
        result = customCommand(0x54, result);

        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Sends pParam and Name joined by a comma with 0x55; pParam must match RegExpr._ADD_PAY and
     * Name RegExpr._UpTo24Symbol under checking. The raw reply goes under Result.
     */
    @Override
    public FiscalResponse command85Variant0Version0(String pParam, String Name) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!pParam.matches(RegExpr._ADD_PAY))
                throw new IllegalArgumentException("Wrong input data.Option");
            if (!Name.matches(RegExpr._UpTo24Symbol))
                throw new IllegalArgumentException("Wrong input data.Name up to 24 symbol");
        }
        String result = customCommand(0x55, pParam + "," + Name);
        FiscalResponse resp = new FiscalResponse(1);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Queries with pParam alone on 0x55 and keeps only the first reply field minus its first
     * character as Name, so a field PCard yields Card. An empty first field throws
     * StringIndexOutOfBoundsException, and any text after a comma is not kept.
     */
    @Override
    public FiscalResponse command85Variant1Version0(String pParam) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams())
            if (!pParam.matches(RegExpr._ADD_PAY))
                throw new IllegalArgumentException("Wrong input data.Option ");

        String result = customCommand(0x55, "" + pParam);
        String data[] = split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(1);
        if (data.length > 0) resp.put("Name", data[0].substring(1));
        return resp;
    }

    /**
     * Sends 0x56 with an empty payload and stores the whole reply under DT.
     */
    @Override
    public FiscalResponse command86Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        String result = customCommand(0x56, "");
        FiscalResponse resp = new FiscalResponse(1);
        resp.put("DT", result);
        return resp;
    }

    /**
     * Sends T with 0x56 and stores the whole unsplit reply under DT.
     */
    @Override
    public FiscalResponse command86Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
        String result = customCommand(0x56, "T");
        split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(6);
        resp.put("DT", result);
        return resp;
    }

    /**
     * Programs a department with 0x57 as DeptNo, TaxGr and pLine1 joined by commas, with pLine2
     * appended after a carriage return when present. Example: 5, 1, Food and Snacks give 5,1,Food,
     * a carriage return, then Snacks.
     */
    @Override
    public FiscalResponse command87Variant0Version0(String DeptNo, String TaxGr, String pLine1, String pLine2) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            // DeptNo is parsed with Integer.valueOf and must lie between 1 and MAX_DEPARTMENT
            // inclusive; a non-integer throws NumberFormatException.
            if ((Integer.valueOf(DeptNo) < 1) || (Integer.valueOf(DeptNo) > MAX_DEPARTMENT))
                throw new IllegalArgumentException("Wrong input data.Department number 1-1200");
            if (!TaxGr.matches(RegExpr._1_99))
                throw new IllegalArgumentException("Wrong input data.Tax group 1-9");
            if (!pLine1.matches(RegExpr._UpTo28Symbol))
                throw new IllegalArgumentException("Wrong input data.Line1 text up 28 symbol");
            if (pLine2.length() > 0)
                if (!pLine2.matches(RegExpr._UpTo34Symbol))
                    throw new IllegalArgumentException("Wrong input data.Line2 text up 34 symbol");
        }

        String result = "" + DeptNo + "," + TaxGr;
        result += "," + pLine1;

        if (pLine2.length() > 0)
            result += "\r" + pLine2;
        result = customCommand(0x57, result);

        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Reads one department with 0x58. The range check on DeptNo runs whether or not checking is
     * on, so a non-integer DeptNo always throws NumberFormatException before anything is sent. The
     * first reply field is split into a one-character ExitCode and the remaining characters as
     * TaxGr, for example P1 gives P and 1.
     */
    @Override
    public FiscalResponse command88Variant0Version0(String DeptNo) throws IOException, FiscalException, IllegalArgumentException {
        if ((Integer.valueOf(DeptNo) < 1) || (Integer.valueOf(DeptNo) > MAX_DEPARTMENT))
            throw new IllegalArgumentException("Wrong input data.Department number 1-" + MAX_DEPARTMENT);

        String result = customCommand(0x58, "" + DeptNo);
        String data[] = split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(7);
        if (data.length > 0) resp.put("ExitCode", data[0].substring(0, 1));
        if (data.length > 0) resp.put("TaxGr", data[0].substring(1));
        if (data.length > 1) resp.put("RecSales", data[1]);
        if (data.length > 2) resp.put("RecSum", data[2]);
        if (data.length > 3) resp.put("TotSales", data[3]);
        if (data.length > 4) resp.put("TotSum", data[4]);
        if (data.length > 5) resp.put("Line1", data[5]);
        return resp;
    }

    /**
     * pTypeT must match RegExpr._T when checking is on and is sent as the 0x59 payload; the reply
     * maps to Result and Free.
     */
    @Override
    public FiscalResponse command89Variant0Version0(String pTypeT) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams())
            if (!pTypeT.matches(RegExpr._T))
                throw new IllegalArgumentException("Wrong input data.Test T ");

        String result = customCommand(0x59, "" + pTypeT);
        String data[] = split(result, new String[]{","});
        FiscalResponse resp = new FiscalResponse(2);
        if (data.length > 0) resp.put("Result", data[0]);
        if (data.length > 1) resp.put("Free", data[1]);
        return resp;
    }

    /**
     * pNP must match RegExpr._x01 under checking. Unlike the other reply parsers, split receives
     * both a space and a comma as delimiters here, and the pieces are stored in order as Name,
     * FwRevCountry, FwDate, FwTime, Chk, Sw, Ser and FM.
     */
    @Override
    public FiscalResponse command90Variant0Version0(String pNP) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams())
            if (!pNP.matches(RegExpr._x01))
                throw new IllegalArgumentException("Wrong input data.option *,1");

        String result = customCommand(0x5A, "" + pNP);
        String data[] = split(result, new String[]{" ", ","});
        FiscalResponse resp = new FiscalResponse(8);
        if (data.length > 0) resp.put("Name", data[0]);
        if (data.length > 1) resp.put("FwRevCountry", data[1]);
        if (data.length > 2) resp.put("FwDate", data[2]);
        if (data.length > 3) resp.put("FwTime", data[3]);
        if (data.length > 4) resp.put("Chk", data[4]);
        if (data.length > 5) resp.put("Sw", data[5]);
        if (data.length > 6) resp.put("Ser", data[6]);
        if (data.length > 7) resp.put("FM", data[7]);
        return resp;
    }

    /**
     * Option must match RegExpr._1_4 when checking is on and is sent alone with 0x5C; the raw
     * reply goes under Result.
     */
    @Override
    public FiscalResponse command92Variant0Version0(String Option) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams())
            if (!Option.matches(RegExpr._1_4))
                throw new IllegalArgumentException("Wrong input data.Type 1-4");

        String result = customCommand(0x5C, "" + Option);
        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * The inline pattern accepts zero to three characters, each a digit from 0 to 3, so an empty
     * option passes; the payload is W followed by it, for example W12, or a lone W.
     */
    @Override
    public FiscalResponse command92Variant1Version0(String option) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams())
            if (!option.matches("^[0-3]{0,3}$"))
                throw new IllegalArgumentException("Wrong input data.Type 0-3");

        String result = customCommand(0x5C, "W" + option);
        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Sends 0x5D with an empty payload and maps the reply to CntD, SumD, CntM and SumM.
     */
    @Override
    public FiscalResponse command93Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
        String result = customCommand(0x5D, "");
        String data[] = split(result, new String[]{","});

        FiscalResponse resp = new FiscalResponse(4);
        if (data.length > 0) resp.put("CntD", data[0]);
        if (data.length > 1) resp.put("SumD", data[1]);
        if (data.length > 2) resp.put("CntM", data[2]);
        if (data.length > 3) resp.put("SumM", data[3]);
        return resp;
    }

    /**
     * fmNum, opt and dt1 are written back to back with no separator, then a comma and dt2, and
     * sent with 0x5E. Only the two dates are validated, each against RegExpr._DDMMYY.
     */
    @Override
    public FiscalResponse command94Variant0Version0(String fmNum, String opt, String dt1, String dt2) throws IOException, FiscalException, IllegalArgumentException {
        String result;

        if (isChkInputParams()) {
            if (!dt1.matches(RegExpr._DDMMYY))
                throw new IllegalArgumentException("Wrong input data.Start date DDMMYY.");

            if (!dt2.matches(RegExpr._DDMMYY))
                throw new IllegalArgumentException("Wrong input data.End date DDMMYY.");
        }

        result = fmNum + opt;
        result += dt1 + ",";
        result += dt2;
        result = customCommand(0x5E, result);

        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Sends fmNum, opt and mmyy back to back with 0x5E. Under checking, mmyy length selects the
     * rule: four characters must match RegExpr._MMYY, two must match RegExpr._YY, and any other
     * length, including empty, throws.
     */
    @Override
    public FiscalResponse command94Variant1Version0(String fmNum, String opt, String mmyy) throws IOException, FiscalException, IllegalArgumentException {
        String result;

        if (isChkInputParams()) {
            switch (mmyy.length()) {
                case 4:
                    if (mmyy.length() == 4) {
                        if (!mmyy.matches(RegExpr._MMYY))
                            throw new IllegalArgumentException("Wrong input data.Start date MMYY.");
                    }
                    break;
                case 2:
                    if (!mmyy.matches(RegExpr._YY))
                        throw new IllegalArgumentException("Wrong input data.Start date MMYY.");
                    break;
                default:
                    throw new IllegalArgumentException("Wrong input data.Start date");
            }
        }

        result = fmNum + opt;
        result += mmyy;
        result = customCommand(0x5E, result);

        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Sends blk1 and blk2 joined by a comma with 0x5F. Both are validated only when blk1 is
     * non-empty, and the comma is always written, so two empty arguments send a lone comma.
     */
    @Override
    public FiscalResponse command95Variant0Version0(String blk1, String blk2) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (blk1.length() > 0) {
                if (!blk1.matches(RegExpr._1_99999))
                    throw new IllegalArgumentException("Wrong input data.First block number up to 99999.");
                if (!blk2.matches(RegExpr._1_99999))
                    throw new IllegalArgumentException("Wrong input data.Last block number up to 99999.");
            }
        }


        String result = customCommand(0x5F, blk1 + "," + blk2);
        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Sends 0x61 with an empty payload and maps the reply to the eight values TaxA to TaxH.
     */
    @Override
    public FiscalResponse command97Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

        String data[] = split(customCommand(0x61, ""), new String[]{","});
        FiscalResponse resp = new FiscalResponse(8);
        if (data.length > 0) resp.put("TaxA", data[0]);
        if (data.length > 1) resp.put("TaxB", data[1]);
        if (data.length > 2) resp.put("TaxC", data[2]);
        if (data.length > 3) resp.put("TaxD", data[3]);
        if (data.length > 4) resp.put("TaxE", data[4]);
        if (data.length > 5) resp.put("TaxF", data[5]);
        if (data.length > 6) resp.put("TaxG", data[6]);
        if (data.length > 7) resp.put("TaxH", data[7]);
        return resp;
    }

    /**
     * Only num1 is validated, against RegExpr._UpTo14Symbol; num2 is appended after a comma when
     * non-empty and never checked. The raw 0x62 reply goes under Result.
     */
    @Override
    public FiscalResponse command98Variant0Version0(String num1, String num2) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!num1.matches(RegExpr._UpTo14Symbol))
                throw new IllegalArgumentException("Wrong input data.First up to 99999.");
        }

        String result = num1;
        if (num2.length() > 0) result += ("," + num2);

        result = customCommand(0x62, result);
        FiscalResponse resp = new FiscalResponse(1);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Sends 0x63 with an empty payload and keeps two fields, Text and Name.
     */
    @Override
    public FiscalResponse command99Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        String data[] = split(customCommand(0x63, ""), new String[]{","});
        FiscalResponse resp = new FiscalResponse(2);
        if (data.length > 0) resp.put("Text", data[0]);
        if (data.length > 1) resp.put("Name", data[1]);
        return resp;
    }

    /**
     * porog must match RegExpr._UpTo40Symbol when checking is on and is sent alone with 0x64; the
     * raw reply goes under Result.
     */
    @Override
    public FiscalResponse command100Variant0Version0(String porog) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams())
            if (!porog.matches(RegExpr._UpTo40Symbol))
                throw new IllegalArgumentException("Wrong input data.Text up 40 symbol.");
        String result = customCommand(0x64, "" + porog);
        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Sends operator, old and new password joined by commas with 0x65, for example 1,0000,1234;
     * both passwords must match RegExpr._4to8Digit under checking.
     */
    @Override
    public FiscalResponse command101Variant0Version0(String pOper, String oldPass, String newPass) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!pOper.matches(RegExpr._1_16))
                throw new IllegalArgumentException("Wrong input data.Text up 16 symbol.");
            if (!oldPass.matches(RegExpr._4to8Digit))
                throw new IllegalArgumentException("Wrong input data.Password up 8 digits.");
            if (!newPass.matches(RegExpr._4to8Digit))
                throw new IllegalArgumentException("Wrong input data.Password up 8 digits.");
        }

        String result = pOper + ",";
        result += oldPass + ",";
        result += newPass;
        result = customCommand(0x65, result);
        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Sends "operator,password,name" through byte 0x66. The name must fit 24 symbols.
     */
    @Override
    public FiscalResponse command102Variant0Version0(String pOper, String pass, String porog) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!pOper.matches(RegExpr._1_16))
                throw new IllegalArgumentException("Wrong input data.Text up 30 symbol.");
            if (!pass.matches(RegExpr._4to8Digit))
                throw new IllegalArgumentException("Wrong input data.Password up 8 digits.");
            if (!porog.matches(RegExpr._UpTo24Symbol))
                throw new IllegalArgumentException("Wrong input data.Name up 8 symbol.");
        }

        // Example: operator 2, pass 1234 and name Cashier give 2,1234,Cashier.
        String result = pOper + ",";
        result += pass + ",";
        result += porog;
        result = customCommand(0x66, result);
        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Sends 0x67 with an empty payload and maps the reply to CanVd, TaxA to TaxH, Inv and InvNum,
     * eleven positions in all.
     */
    @Override
    public FiscalResponse command103Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        String data[] = split(customCommand(0x67, ""), new String[]{","});
        FiscalResponse resp = new FiscalResponse(11);
        if (data.length > 0) resp.put("CanVd", data[0]);
        if (data.length > 1) resp.put("TaxA", data[1]);
        if (data.length > 2) resp.put("TaxB", data[2]);
        if (data.length > 3) resp.put("TaxC", data[3]);
        if (data.length > 4) resp.put("TaxD", data[4]);
        if (data.length > 5) resp.put("TaxE", data[5]);
        if (data.length > 6) resp.put("TaxF", data[6]);
        if (data.length > 7) resp.put("TaxG", data[7]);
        if (data.length > 8) resp.put("TaxH", data[8]);
        if (data.length > 9) resp.put("Inv", data[9]);
        if (data.length > 10) resp.put("InvNum", data[10]);
        return resp;
    }

    /**
     * Sends 0x69 with an empty payload and stores the whole reply under Result.
     */
    @Override
    public FiscalResponse command105Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

        String result = customCommand(0x69, "");
        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Because of the short-circuit, newPulse is parsed only when checking is on; it must then be
     * an integer between 5 and 100 inclusive. With checking off any text is sent as the 0x6A
     * payload.
     */
    @Override
    public FiscalResponse command106Variant0Version0(String newPulse) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams() && (Integer.valueOf(newPulse) < 5 || Integer.valueOf(newPulse) > 100))
            throw new IllegalArgumentException("Wrong input data.Pulse 5-100 mS.");

        String result = customCommand(0x6A, "" + newPulse);
        FiscalResponse resp = new FiscalResponse(1);
        resp.put("Result", result);
        return resp;
    }

    @Override
    public FiscalResponse command107Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

        String data[] = split(customCommand(0x6B, "" + "I"), new String[]{","});
        FiscalResponse resp = new FiscalResponse(3);
        if (data.length > 0) resp.put("Total", data[0]);
        if (data.length > 1) resp.put("Progr", data[1]);
        if (data.length > 2) resp.put("Len", data[2]);
        return resp;
    }

    /**
     * Programs a PLU with 0x6B. Every argument is validated under checking. The payload starts
     * with P, the tax group and PLU code fused, then comma-separated group and price, then the
     * quantity with an optional A in front, then the name.
     */
    @Override
    public FiscalResponse command107Variant1Version0(String TaxGr, String PLUCode, String GroupN, String Price, String Opt, String QNewVal, String Name) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!TaxGr.matches(RegExpr._A_H_A_3))
                throw new IllegalArgumentException("Wrong input data.Tax group");
            if (!PLUCode.matches(RegExpr._1_999999999))
                throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
            if (!GroupN.matches(RegExpr._1_99))
                throw new IllegalArgumentException("Wrong input data.Stock group 1-9");
            if (!Price.matches(RegExpr._0_00__9999999_99))
                throw new IllegalArgumentException("Wrong input data.Price 0.00 to 9999999.99");
            if (!QNewVal.matches(RegExpr._0_000__999999_999))
                throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            if (!Opt.matches(RegExpr._A))
                throw new IllegalArgumentException("Wrong input data.Add Quantity-A.");
            if (!Name.matches(RegExpr._UpTo36Symbol))
                throw new IllegalArgumentException("Wrong input data.Name up to 36 symbol.");
        }

        // Example: TaxGr A, PLUCode 100, GroupN 1, Price 2.50, Opt empty, QNewVal 10.000 and Name
        // Tea give PA100,1,2.50,10.000,Tea; a non-empty Opt turns the quantity into A10.000.
        String result = "P" + TaxGr + PLUCode + "," + GroupN + "," + Price + ",";
        // Only whether Opt is empty matters here; its content is replaced by the literal A.
        if (Opt.length() > 0)
            result += "A";
        result += QNewVal + ",";
        result += Name;
        result = customCommand(0x6B, result);
        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Sends A, the PLU number, a comma and the quantity with 0x6B, for example A100,5.000; both
     * values are validated under checking.
     */
    @Override
    public FiscalResponse command107Variant2Version0(String Num, String QNewVal) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!Num.matches(RegExpr._1_999999999))
                throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
            if (!QNewVal.matches(RegExpr._0_000__999999_999))
                throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
        }

        String result = "A" + Num + "," + QNewVal;

        result = customCommand(0x6B, result);
        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Sends D with 0x6B followed either by Opt, when Opt is non-empty, or by Num1 and an optional
     * comma and Num2. Under checking Opt must be exactly A, so the first form is DA; the second
     * gives for example D100,200. Num1 and Num2 are not sent when Opt is set.
     */
    @Override
    public FiscalResponse command107Variant3Version0(String Opt, String Num1, String Num2) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (Opt.length() > 0)
                if (!Opt.matches("^[A]$"))
                    throw new IllegalArgumentException("Wrong input data.Option - A");
            if (Num1.length() > 0)
                if (!Num1.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
            if (Num2.length() > 0)
                if (!Num2.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
        }

        String result;
        if (Opt.length() > 0)
            result = "D" + Opt;
        else {
            result = "D" + Num1;
            if (Num2.length() > 0)
                result += "," + Num2;
        }

        result = customCommand(0x6B, result);
        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Sends R and the PLU number with 0x6B. The first reply field is split into a one-character
     * Result and the remaining characters as PLU, so P100 gives P and 100; the rest map to TaxGr,
     * Grp, SPrice, Total, Sold, Avail and Name.
     */
    @Override
    public FiscalResponse command107Variant4Version0(String Num) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams())
            if (!Num.matches(RegExpr._1_999999999))
                throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");

        String data[] = split(customCommand(0x6B, "R" + Num), new String[]{","});
        FiscalResponse resp = new FiscalResponse(8);
        // An empty first field makes substring(0, 1) throw StringIndexOutOfBoundsException; the
        // same eight-key parse is repeated in the F, L, N, bare, l and n variants that follow.
        if (data.length > 0) resp.put("Result", data[0].substring(0, 1));
        if (data.length > 0) resp.put("PLU", data[0].substring(1));
        if (data.length > 1) resp.put("TaxGr", data[1]);
        if (data.length > 2) resp.put("Grp", data[2]);
        if (data.length > 3) resp.put("SPrice", data[3]);
        if (data.length > 4) resp.put("Total", data[4]);
        if (data.length > 5) resp.put("Sold", data[5]);
        if (data.length > 6) resp.put("Avail", data[6]);
        if (data.length > 7) resp.put("Name", data[7]);
        return resp;
    }

    /**
     * Sends F followed by Num, which is optional and validated only when non-empty; the reply is
     * parsed exactly as in the R variant.
     */
    @Override
    public FiscalResponse command107Variant5Version0(String Num) throws IOException, FiscalException, IllegalArgumentException {
        if (Num.length() > 0)
            if (isChkInputParams())
                if (!Num.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");

        String data[] = split(customCommand(0x6B, "F" + Num), new String[]{","});
        FiscalResponse resp = new FiscalResponse(8);
        if (data.length > 0) resp.put("Result", data[0].substring(0, 1));
        if (data.length > 0) resp.put("PLU", data[0].substring(1));
        if (data.length > 1) resp.put("TaxGr", data[1]);
        if (data.length > 2) resp.put("Grp", data[2]);
        if (data.length > 3) resp.put("SPrice", data[3]);
        if (data.length > 4) resp.put("Total", data[4]);
        if (data.length > 5) resp.put("Sold", data[5]);
        if (data.length > 6) resp.put("Avail", data[6]);
        if (data.length > 7) resp.put("Name", data[7]);
        return resp;
    }

    /**
     * Sends L followed by the optional Num and parses the reply with the same eight-key layout.
     */
    @Override
    public FiscalResponse command107Variant6Version0(String Num) throws IOException, FiscalException, IllegalArgumentException {
        if (Num.length() > 0)
            if (isChkInputParams())
                if (!Num.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");

        String data[] = split(customCommand(0x6B, "L" + Num), new String[]{","});
        FiscalResponse resp = new FiscalResponse(8);
        if (data.length > 0) resp.put("Result", data[0].substring(0, 1));
        if (data.length > 0) resp.put("PLU", data[0].substring(1));
        if (data.length > 1) resp.put("TaxGr", data[1]);
        if (data.length > 2) resp.put("Grp", data[2]);
        if (data.length > 3) resp.put("SPrice", data[3]);
        if (data.length > 4) resp.put("Total", data[4]);
        if (data.length > 5) resp.put("Sold", data[5]);
        if (data.length > 6) resp.put("Avail", data[6]);
        if (data.length > 7) resp.put("Name", data[7]);
        return resp;
    }

    /**
     * Sends N with no number and parses the reply with the same eight-key layout.
     */
    @Override
    public FiscalResponse command107Variant7Version0() throws IOException, FiscalException, IllegalArgumentException {
        String data[] = split(customCommand(0x6B, "" + "N"), new String[]{","});
        FiscalResponse resp = new FiscalResponse(8);
        if (data.length > 0) resp.put("Result", data[0].substring(0, 1));
        if (data.length > 0) resp.put("PLU", data[0].substring(1));
        if (data.length > 1) resp.put("TaxGr", data[1]);
        if (data.length > 2) resp.put("Grp", data[2]);
        if (data.length > 3) resp.put("SPrice", data[3]);
        if (data.length > 4) resp.put("Total", data[4]);
        if (data.length > 5) resp.put("Sold", data[5]);
        if (data.length > 6) resp.put("Avail", data[6]);
        if (data.length > 7) resp.put("Name", data[7]);
        return resp;
    }

    /**
     * Sends Num with no prefix letter at all, so an empty Num gives an empty 0x6B payload; the
     * reply uses the same eight-key layout.
     */
    @Override
    public FiscalResponse command107Variant8Version0(String Num) throws IOException, FiscalException, IllegalArgumentException {
        if (Num.length() > 0)
            if (isChkInputParams())
                if (!Num.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");

        String data[] = split(customCommand(0x6B, "" + Num), new String[]{","});
        FiscalResponse resp = new FiscalResponse(8);
        if (data.length > 0) resp.put("Result", data[0].substring(0, 1));
        if (data.length > 0) resp.put("PLU", data[0].substring(1));
        if (data.length > 1) resp.put("TaxGr", data[1]);
        if (data.length > 2) resp.put("Grp", data[2]);
        if (data.length > 3) resp.put("SPrice", data[3]);
        if (data.length > 4) resp.put("Total", data[4]);
        if (data.length > 5) resp.put("Sold", data[5]);
        if (data.length > 6) resp.put("Avail", data[6]);
        if (data.length > 7) resp.put("Name", data[7]);
        return resp;
    }

    /**
     * Sends a lowercase l followed by the optional Num; the case of the prefix is the only
     * difference from the L variant on the wire.
     */
    @Override
    public FiscalResponse command107Variant9Version0(String Num) throws IOException, FiscalException, IllegalArgumentException {
        if (Num.length() > 0)
            if (isChkInputParams())
                if (!Num.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");

        String data[] = split(customCommand(0x6B, "l" + Num), new String[]{","});
        FiscalResponse resp = new FiscalResponse(8);
        if (data.length > 0) resp.put("Result", data[0].substring(0, 1));
        if (data.length > 0) resp.put("PLU", data[0].substring(1));
        if (data.length > 1) resp.put("TaxGr", data[1]);
        if (data.length > 2) resp.put("Grp", data[2]);
        if (data.length > 3) resp.put("SPrice", data[3]);
        if (data.length > 4) resp.put("Total", data[4]);
        if (data.length > 5) resp.put("Sold", data[5]);
        if (data.length > 6) resp.put("Avail", data[6]);
        if (data.length > 7) resp.put("Name", data[7]);
        return resp;
    }

    /**
     * Sends a lowercase n with no number; the reply uses the same eight-key layout as the
     * uppercase N variant.
     */
    @Override
    public FiscalResponse command107Variant10Version0() throws IOException, FiscalException, IllegalArgumentException {
        String data[] = split(customCommand(0x6B, "" + "n"), new String[]{","});
        FiscalResponse resp = new FiscalResponse(8);
        if (data.length > 0) resp.put("Result", data[0].substring(0, 1));
        if (data.length > 0) resp.put("PLU", data[0].substring(1));
        if (data.length > 1) resp.put("TaxGr", data[1]);
        if (data.length > 2) resp.put("Grp", data[2]);
        if (data.length > 3) resp.put("SPrice", data[3]);
        if (data.length > 4) resp.put("Total", data[4]);
        if (data.length > 5) resp.put("Sold", data[5]);
        if (data.length > 6) resp.put("Avail", data[6]);
        if (data.length > 7) resp.put("Name", data[7]);
        return resp;
    }

    /**
     * Sends Opt as given, followed by Num when non-empty; Opt is never validated. The reply is not
     * split: its first character goes to Result and the rest to PLU, and the length guards keep
     * substring from throwing on a short or empty reply.
     */
    @Override
    public FiscalResponse command107Variant11Version0(String Opt, String Num) throws IOException, FiscalException, IllegalArgumentException {
        if (Num.length() > 0)
            if (isChkInputParams())
                if (!Num.matches(RegExpr._1_999999999))
                    throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");

        String result = "" + Opt;
        result = customCommand(0x6B, (Num.length() > 0) ? result + Num : result);
        FiscalResponse resp = new FiscalResponse(1);
        if (result.length() > 0) resp.put("Result", result.substring(0, 1));
        if (result.length() > 1) resp.put("PLU", result.substring(1));
        return resp;
    }

    /**
     * Sends C, the PLU number, a comma and the new price with 0x6B, for example C100,3.20; the
     * price is checked against RegExpr._0_00__9999999_99 under checking.
     */
    @Override
    public FiscalResponse command107Variant12Version0(String Num, String QNewVal) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!Num.matches(RegExpr._1_999999999))
                throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
            if (!QNewVal.matches(RegExpr._0_00__9999999_99))
                throw new IllegalArgumentException("Wrong input data.Price 0.00 to 9999999.99");
        }

        String result = "C" + Num + ",";
        result += QNewVal;
        result = customCommand(0x6B, result);
        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Numb must match RegExpr._0_2 when checking is on; the reply maps to Closure, FM_Total and
     * totA to totH, the same layout as command69Variant0Version0.
     */
    @Override
    public FiscalResponse command108Variant0Version0(String Numb) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams())
            if (!Numb.matches(RegExpr._0_2))
                throw new IllegalArgumentException("Wrong input data.ReportType 0,2,0N,2N");

        String data[] = split(customCommand(0x6C, "" + Numb), new String[]{","});
        FiscalResponse resp = new FiscalResponse(10);

        if (data.length > 0) resp.put("Closure", data[0]);
        if (data.length > 1) resp.put("FM_Total", data[1]);
        if (data.length > 2) resp.put("totA", data[2]);
        if (data.length > 3) resp.put("totB", data[3]);
        if (data.length > 4) resp.put("totC", data[4]);
        if (data.length > 5) resp.put("totD", data[5]);
        if (data.length > 6) resp.put("totE", data[6]);
        if (data.length > 7) resp.put("totF", data[7]);
        if (data.length > 8) resp.put("totG", data[8]);
        if (data.length > 9) resp.put("totH", data[9]);
        return resp;
    }

    /**
     * Numb is validated against "1" when checking is on and sent as the payload.
     */
    @Override
    public FiscalResponse command109Variant0Version0(String Numb) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams())
            if (!Numb.matches(RegExpr._1))
                throw new IllegalArgumentException("Wrong input data.Count 1.");

        String result = customCommand(0x6D, Numb);
        FiscalResponse resp = new FiscalResponse(1);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Sends 0x6E with an empty payload and maps the reply to Cash, Credit, Debit and Cheque, the
     * four values Pay1 to Pay4, then Closure and Receipt.
     */
    @Override
    public FiscalResponse command110Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

        String data[] = split(customCommand(0x6E, ""), new String[]{","});
        FiscalResponse resp = new FiscalResponse(10);
        if (data.length > 0) resp.put("Cash", data[0]);
        if (data.length > 1) resp.put("Credit", data[1]);
        if (data.length > 2) resp.put("Debit", data[2]);
        if (data.length > 3) resp.put("Cheque", data[3]);
        if (data.length > 4) resp.put("Pay1", data[4]);
        if (data.length > 5) resp.put("Pay2", data[5]);
        if (data.length > 6) resp.put("Pay3", data[6]);
        if (data.length > 7) resp.put("Pay4", data[7]);
        if (data.length > 8) resp.put("Closure", data[8]);
        if (data.length > 9) resp.put("Receipt", data[9]);
        return resp;
    }

    /**
     * Under checking all four arguments are validated as required values, yet the payload appends
     * piNum, poNum and GroupN only when each is non-empty. Example: S, 1, 100 and 2 give
     * S,1,100,2. The raw reply goes under ErrorCode.
     */
    @Override
    public FiscalResponse command111Variant0Version0(String Opt, String piNum, String poNum, String GroupN) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!Opt.matches(RegExpr._S_P))
                throw new IllegalArgumentException("Wrong input data.Option S or P");
            if (!piNum.matches(RegExpr._1_999999999))
                throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
            if (!poNum.matches(RegExpr._1_999999999))
                throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
            if (!GroupN.matches(RegExpr._1_99))
                throw new IllegalArgumentException("Wrong input data.Stock group 1-9");
        }

        String result = "" + Opt;
        if (piNum.length() > 0)
            result += "," + piNum;
        if (poNum.length() > 0)
            result += "," + poNum;
        result = customCommand(0x6F, (GroupN.length() > 0) ? result + "," + GroupN : result);
        FiscalResponse resp = new FiscalResponse(1);
        resp.put("ErrorCode", result);
        return resp;
    }

    /**
     * pOperator must match RegExpr._1_30 under checking and is sent with 0x70; the reply maps to
     * nine fields from Receipts to Password.
     */
    @Override
    public FiscalResponse command112Variant0Version0(String pOperator) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams())
            if (!pOperator.matches(RegExpr._1_30))
                throw new IllegalArgumentException("Wrong input data.Operator number  1...30");

        String data[] = split(customCommand(0x70, "" + pOperator), new String[]{","});
        FiscalResponse resp = new FiscalResponse(9);
        if (data.length > 0) resp.put("Receipts", data[0]);
        if (data.length > 1) resp.put("Total", data[1]);
        if (data.length > 2) resp.put("TotalAccumulatedSum", data[2]);
        if (data.length > 3) resp.put("Discount", data[3]);
        if (data.length > 4) resp.put("Surcharge", data[4]);
        if (data.length > 5) resp.put("Void", data[5]);
        if (data.length > 6) resp.put("Name", data[6]);
        if (data.length > 7) resp.put("VoidNumber", data[7]);
        if (data.length > 8) resp.put("Password", data[8]);
        return resp;
    }

    /**
     * Sends 0x71 with an empty payload and stores the whole reply under DocNum.
     */
    @Override
    public FiscalResponse command113Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        String result = customCommand(0x71, "");
        FiscalResponse resp = new FiscalResponse(1);
        resp.put("DocNum", result);
        return resp;
    }

    /**
     * Sends the closure number followed by ,0 with 0x72, for example 25,0. The 0x72 variants all
     * use the pattern closure, type digit, then an optional second closure; this one never sends
     * the second closure.
     */
    @Override
    public FiscalResponse command114Variant0Version0(String pCloz1) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams())
            if (!pCloz1.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.closure1 up to 99999.");

        String data[] = split(customCommand(0x72, pCloz1 + ",0"), new String[]{","});
        FiscalResponse resp = new FiscalResponse(13);
        // This put has no length guard and relies on split returning at least one element; the
        // following twelve keys run from DecRec to DT.
        resp.put("ErrorCode", data[0]);
        if (data.length > 1) resp.put("DecRec", data[1]);
        if (data.length > 2) resp.put("DecimalsCount", data[2]);
        if (data.length > 3) resp.put("VATEnabled", data[3]);
        if (data.length > 4) resp.put("PercA", data[4]);
        if (data.length > 5) resp.put("PercB", data[5]);
        if (data.length > 6) resp.put("PercC", data[6]);
        if (data.length > 7) resp.put("PercD", data[7]);
        if (data.length > 8) resp.put("PercE", data[8]);
        if (data.length > 9) resp.put("PercF", data[9]);
        if (data.length > 10) resp.put("PercG", data[10]);
        if (data.length > 11) resp.put("PercH", data[11]);
        if (data.length > 12) resp.put("DT", data[12]);
        return resp;
    }

    /**
     * Sends closure, ,1 and an optional second closure, for example 25,1,30 or 25,1. The reply
     * maps to ErrorCode, Closure, Receipts and the eight totals TotA to TotH.
     */
    @Override
    public FiscalResponse command114Variant1Version0(String pCloz1, String pCloz2) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!pCloz1.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
            if (pCloz2.length() > 0) if (!pCloz2.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
        }

        String result = pCloz1 + ",1";
        if (pCloz2.length() > 0)
            result += "," + pCloz2;

        String data[] = split(customCommand(0x72, result), new String[]{","});
        FiscalResponse resp = new FiscalResponse(11);
        resp.put("ErrorCode", data[0]);
        if (data.length > 1) resp.put("Closure", data[1]);
        if (data.length > 2) resp.put("Receipts", data[2]);
        if (data.length > 3) resp.put("TotA", data[3]);
        if (data.length > 4) resp.put("TotB", data[4]);
        if (data.length > 5) resp.put("TotC", data[5]);
        if (data.length > 6) resp.put("TotD", data[6]);
        if (data.length > 7) resp.put("TotE", data[7]);
        if (data.length > 8) resp.put("TotF", data[8]);
        if (data.length > 9) resp.put("TotG", data[9]);
        if (data.length > 10) resp.put("TotH", data[10]);

        return resp;
    }

    /**
     * Same request shape with type 2; the reply keeps the eight values as NetA to NetH after
     * ErrorCode, Closure and Receipts.
     */
    @Override
    public FiscalResponse command114Variant2Version0(String pCloz1, String pCloz2) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!pCloz1.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
            if (pCloz2.length() > 0) if (!pCloz2.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
        }

        String result = pCloz1 + ",2";
        if (pCloz2.length() > 0)
            result += "," + pCloz2;

        String data[] = split(customCommand(0x72, result), new String[]{","});
        FiscalResponse resp = new FiscalResponse(11);
        if (data.length > 0) resp.put("ErrorCode", data[0]);
        if (data.length > 1) resp.put("Closure", data[1]);
        if (data.length > 2) resp.put("Receipts", data[2]);
        if (data.length > 3) resp.put("NetA", data[3]);
        if (data.length > 4) resp.put("NetB", data[4]);
        if (data.length > 5) resp.put("NetC", data[5]);
        if (data.length > 6) resp.put("NetD", data[6]);
        if (data.length > 7) resp.put("NetE", data[7]);
        if (data.length > 8) resp.put("NetF", data[8]);
        if (data.length > 9) resp.put("NetG", data[9]);
        if (data.length > 10) resp.put("NetH", data[10]);

        return resp;
    }

    /**
     * Same request shape with type 3; the eight values after Receipts are stored as TaxA to TaxH.
     */
    @Override
    public FiscalResponse command114Variant3Version0(String pCloz1, String pCloz2) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!pCloz1.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
            if (pCloz2.length() > 0) if (!pCloz2.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
        }

        String result = pCloz1 + ",3";
        if (pCloz2.length() > 0)
            result += "," + pCloz2;

        String data[] = split(customCommand(0x72, result), new String[]{","});
        FiscalResponse resp = new FiscalResponse(11);
        if (data.length > 0) resp.put("ErrorCode", data[0]);
        if (data.length > 1) resp.put("Closure", data[1]);
        if (data.length > 2) resp.put("Receipts", data[2]);
        if (data.length > 3) resp.put("TaxA", data[3]);
        if (data.length > 4) resp.put("TaxB", data[4]);
        if (data.length > 5) resp.put("TaxC", data[5]);
        if (data.length > 6) resp.put("TaxD", data[6]);
        if (data.length > 7) resp.put("TaxE", data[7]);
        if (data.length > 8) resp.put("TaxF", data[8]);
        if (data.length > 9) resp.put("TaxG", data[9]);
        if (data.length > 10) resp.put("TaxH", data[10]);

        return resp;
    }

    /**
     * Type 4 takes only the first closure, sending for example 25,4; the reply maps to ErrorCode,
     * Closure, DecRec, ResetRec, KLEN and DT.
     */
    @Override
    public FiscalResponse command114Variant4Version0(String pCloz1) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams() && !pCloz1.matches(RegExpr._1_99999))
            throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");


        String result = pCloz1 + ",4";
        String data[] = split(customCommand(0x72, result), new String[]{","});
        FiscalResponse resp = new FiscalResponse(11);
        if (data.length > 0) resp.put("ErrorCode", data[0]);
        if (data.length > 1) resp.put("Closure", data[1]);
        if (data.length > 2) resp.put("DecRec", data[2]);
        if (data.length > 3) resp.put("ResetRec", data[3]);
        if (data.length > 4) resp.put("KLEN", data[4]);
        if (data.length > 5) resp.put("DT", data[5]);

        return resp;
    }

    /**
     * Type 5 with a single closure; the reply maps to ErrorCode, DecimalsCount, VATEnabled, PercA
     * to PercH and DT, the same keys the type-0 form stores after its DecRec.
     */
    @Override
    public FiscalResponse command114Variant5Version0(String pCloz1) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams() && !pCloz1.matches(RegExpr._1_99999))
            throw new IllegalArgumentException("Wrong input data.Closure1 up to 99999.");

        String result = pCloz1 + ",5";
        String data[] = split(customCommand(0x72, result), new String[]{","});
        FiscalResponse resp = new FiscalResponse(12);
        if (data.length > 0) resp.put("ErrorCode", data[0]);
        if (data.length > 1) resp.put("DecimalsCount", data[1]);
        if (data.length > 2) resp.put("VATEnabled", data[2]);
        if (data.length > 3) resp.put("PercA", data[3]);
        if (data.length > 4) resp.put("PercB", data[4]);
        if (data.length > 5) resp.put("PercC", data[5]);
        if (data.length > 6) resp.put("PercD", data[6]);
        if (data.length > 7) resp.put("PercE", data[7]);
        if (data.length > 8) resp.put("PercF", data[8]);
        if (data.length > 9) resp.put("PercG", data[9]);
        if (data.length > 10) resp.put("PercH", data[10]);
        if (data.length > 11) resp.put("DT", data[11]);

        return resp;
    }

    /**
     * Type 6 with a single closure; only ErrorCode and DT are kept from the reply.
     */
    @Override
    public FiscalResponse command114Variant6Version0(String pCloz1) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams() && !pCloz1.matches(RegExpr._1_99999))
            throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");

        String result = pCloz1 + ",6";
        String data[] = split(customCommand(0x72, result), new String[]{","});
        FiscalResponse resp = new FiscalResponse(2);
        if (data.length > 0) resp.put("ErrorCode", data[0]);
        if (data.length > 1) resp.put("DT", data[1]);
        return resp;
    }

    /**
     * Type 7 with an optional second closure. The reply maps ErrorCode, CashP, CardP and CredP,
     * followed by numbered payment fields.
     */
    @Override
    public FiscalResponse command114Variant7Version0(String pCloz1, String pCloz2) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!pCloz1.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
            if (pCloz2.length() > 0) if (!pCloz2.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
        }

        String result = "" + pCloz1 + "," + "7";
        if (pCloz2.length() > 0) result += "," + pCloz2;

        String data[] = split(customCommand(0x72, result), new String[]{","});
        FiscalResponse resp = new FiscalResponse(11);
        if (data.length > 0) resp.put("ErrorCode", data[0]);
        if (data.length > 1) resp.put("CashP", data[1]);
        if (data.length > 2) resp.put("CardP", data[2]);
        if (data.length > 3) resp.put("CredP", data[3]);
        if (data.length > 4) {
            // The loop maps reply positions 4 to 14 to APayd1 to APayd11, each only if present: a
            // seven-field reply yields APayd1 to APayd3, and positions beyond 14 are ignored.
            for (int i = 1; i < 12; i++) {
                if (data.length > (3 + i))
                    resp.put("APayd" + String.valueOf(i), data[3 + i]);
            }
        }
        return resp;
    }

    /**
     * Type 8 with an optional second closure; the reply maps to ErrorCode and the count and sum
     * pairs for discounts, markups, voids and cancellations.
     */
    @Override
    public FiscalResponse command114Variant8Version0(String pCloz1, String pCloz2) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!pCloz1.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
            if (pCloz2.length() > 0) if (!pCloz2.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
        }

        String result = "" + pCloz1 + "," + "8";
        if (pCloz2.length() > 0) result += "," + pCloz2;

        String data[] = split(customCommand(0x72, result), new String[]{","});
        FiscalResponse resp = new FiscalResponse(9);
        if (data.length > 0) resp.put("ErrorCode", data[0]);
        if (data.length > 1) resp.put("DiscC", data[1]);
        if (data.length > 2) resp.put("DiscS", data[2]);
        if (data.length > 3) resp.put("MkUpC", data[3]);
        if (data.length > 4) resp.put("MkUpS", data[4]);
        if (data.length > 5) resp.put("VoidC", data[5]);
        if (data.length > 6) resp.put("VoidS", data[6]);
        if (data.length > 7) resp.put("CanC", data[7]);
        if (data.length > 8) resp.put("CanS", data[8]);
        return resp;
    }

    /**
     * Type 9 with an optional second closure; the reply maps to ErrorCode and the InC, InS, OutC
     * and OutS pairs.
     */
    @Override
    public FiscalResponse command114Variant9Version0(String pCloz1, String pCloz2) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!pCloz1.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
            if (pCloz2.length() > 0) if (!pCloz2.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
        }

        String result = pCloz1 + ",9";
        if (pCloz2.length() > 0)
            result += "," + pCloz2;
        String data[] = split(customCommand(0x72, result), new String[]{","});
        FiscalResponse resp = new FiscalResponse(5);
        if (data.length > 0) resp.put("ErrorCode", data[0]);
        if (data.length > 1) resp.put("InC", data[1]);
        if (data.length > 2) resp.put("InS", data[2]);
        if (data.length > 3) resp.put("OutC", data[3]);
        if (data.length > 4) resp.put("OutS", data[4]);
        return resp;
    }

    /**
     * Type 10, for which the payload digits become two characters, as in 25,10; the reply keeps
     * ErrorCode, GTotal and GVAT.
     */
    @Override
    public FiscalResponse command114Variant10Version0(String pCloz1) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams() && !pCloz1.matches(RegExpr._1_99999))
            throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");

        String result = pCloz1 + ",10";
        String data[] = split(customCommand(0x72, result), new String[]{","});
        FiscalResponse resp = new FiscalResponse(5);
        if (data.length > 0) resp.put("ErrorCode", data[0]);
        if (data.length > 1) resp.put("GTotal", data[1]);
        if (data.length > 2) resp.put("GVAT", data[2]);
        return resp;
    }

    /**
     * Sends one logo row as the row number, a comma and the row data with 0x73. Under checking the
     * row must be an integer from 0 to 144 inclusive and the data at most 576 characters long,
     * both literals rather than the logo fields.
     */
    @Override
    public FiscalResponse command115Variant0Version0(String pRowNum, String pRowData) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (Integer.valueOf(pRowNum) < 0 || Integer.valueOf(pRowNum) > 144)
                throw new IllegalArgumentException("Wrong input data.RowNum 0 to 144");
            if (pRowData.length() > 576)
                throw new IllegalArgumentException("Wrong input data.Data up " + String.valueOf(576));
        }

        String result = "" + pRowNum + ",";
        result += pRowData;
        result = customCommand(0x73, result);
        FiscalResponse resp = new FiscalResponse(0);
        resp.put("Result", result);
        return resp;
    }

    /**
     * Reads a logo row by sending R and the row number with 0x73; under checking only the upper
     * limit of 576 is tested, so negative numbers pass. The whole reply goes under RowData.
     */
    @Override
    public FiscalResponse command115Variant1Version0(String pRowNum) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams() && Integer.valueOf(pRowNum) > 576)
            throw new IllegalArgumentException("Wrong input data.RowNum max:" + String.valueOf(576));

        String result = customCommand(0x73, "R" + pRowNum);
        FiscalResponse resp = new FiscalResponse(1);
        resp.put("RowData", result);
        return resp;
    }

    /**
     * Reads memory with 0x74, sending the address and byte count as a comma pair such as 1024,16.
     * Both are parsed as decimal ints, so hexadecimal text is rejected; the address must lie
     * within 0 to 0x1FFFFF, which is 2097151, and the count within 1 to 64.
     */
    @Override
    public FiscalResponse command116Variant0Version0(String Addr, String Bytes) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (Integer.valueOf(Addr) < 0 || Integer.valueOf(Addr) > 0x1FFFFF)
                throw new IllegalArgumentException("Wrong input data.Address 0-0x1FFFFF");
            if (Integer.valueOf(Bytes) < 1 || Integer.valueOf(Bytes) > 64)
                throw new IllegalArgumentException("Wrong input data.Bytes 1-64");
        }

        String result = Addr + ",";
        result += Bytes;
        result = customCommand(0x74, result);
        FiscalResponse resp = new FiscalResponse(1);
        resp.put("Data", result);
        return resp;
    }

    /**
     * Only the report type is validated; pFM matters only by whether it is empty, adding an N
     * prefix, so the payload is for example N0 or 0. The reply uses the Closure, FM_Total, totA to
     * totH layout.
     */
    @Override
    public FiscalResponse command117Variant0Version0(String pFM, String pReportType) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!pReportType.matches(RegExpr._0_2))
                throw new IllegalArgumentException("Wrong input data.ReportType 0,2");
        }

        String result = "";
        if (pFM.length() > 0) result = "N";

        result += pReportType;
        String data[] = split(customCommand(0x75, result), new String[]{","});
        FiscalResponse resp = new FiscalResponse(10);
        if (data.length > 0) resp.put("Closure", data[0]);
        if (data.length > 1) resp.put("FM_Total", data[1]);
        if (data.length > 2) resp.put("totA", data[2]);
        if (data.length > 3) resp.put("totB", data[3]);
        if (data.length > 4) resp.put("totC", data[4]);
        if (data.length > 5) resp.put("totD", data[5]);
        if (data.length > 6) resp.put("totE", data[6]);
        if (data.length > 7) resp.put("totF", data[7]);
        if (data.length > 8) resp.put("totG", data[8]);
        if (data.length > 9) resp.put("totH", data[9]);

        return resp;
    }

    /**
     * Nothing is validated; num1 only decides whether N precedes flag1, for example N2 or 2. The
     * reply uses the same ten-key layout as the 0x75 request.
     */
    @Override
    public FiscalResponse command118Variant0Version0(String num1, String flag1) throws IOException, FiscalException, IllegalArgumentException {

        String result = "";
        if (num1.length() > 0) result = "N";

        result += flag1;
        String data[] = split(customCommand(0x76, result), new String[]{","});
        FiscalResponse resp = new FiscalResponse(10);
        if (data.length > 0) resp.put("Closure", data[0]);
        if (data.length > 1) resp.put("FM_Total", data[1]);
        if (data.length > 2) resp.put("totA", data[2]);
        if (data.length > 3) resp.put("totB", data[3]);
        if (data.length > 4) resp.put("totC", data[4]);
        if (data.length > 5) resp.put("totD", data[5]);
        if (data.length > 6) resp.put("totE", data[6]);
        if (data.length > 7) resp.put("totF", data[7]);
        if (data.length > 8) resp.put("totG", data[8]);
        if (data.length > 9) resp.put("totH", data[9]);
        return resp;

    }

    /**
     * Sends R, a comma, the flag, a comma and the first date or date-time with 0x77, plus a comma
     * and pDate2 when pDate2 is non-empty. The reply keeps F_RESULT and Text.
     */
    @Override
    public FiscalResponse command119Variant0Version0(String pA, String pDate1, String pDate2) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!pA.matches(RegExpr._A_Z))
                throw new IllegalArgumentException("Wrong input data.Flag.");
            // The length picks the format: up to six characters are checked as RegExpr._DDMMYY,
            // and seven or more as RegExpr._DDMMYYhhmmss, so a seven-character value always goes
            // to the longer pattern.
            if (pDate1.length() < 7) {
                if (!pDate1.matches(RegExpr._DDMMYY))
                    throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");
            } else {
                if (!pDate1.matches(RegExpr._DDMMYYhhmmss))
                    throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
            }
            if (pDate2.length() > 0) {
                if (pDate2.length() < 7) {
                    if (!pDate2.matches(RegExpr._DDMMYY))
                        throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");
                } else {
                    if (!pDate2.matches(RegExpr._DDMMYYhhmmss))
                        throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
                }
            }
        }

        String result = "R" + "," + pA + "," + pDate1;
        String data[] = split(customCommand(0x77, (pDate2.length() > 0) ? result + "," + pDate2 : result), new String[]{","});

        FiscalResponse resp = new FiscalResponse(2);
        if (data.length > 0) resp.put("F_RESULT", data[0]);
        if (data.length > 1) resp.put("Text", data[1]);
        return resp;
    }

    /**
     * Sends P, a comma and the optional font marker, then the flag, a comma and the first date.
     * pFnt and pA are fused, so < and X give P,<X followed by the date, and an empty pFnt gives
     * P,X. pDate2 is validated here without the empty check Variant0 has.
     */
    @Override
    public FiscalResponse command119Variant1Version0(String pFnt, String pA, String pDate1, String pDate2) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            // The inline pattern accepts an empty string or exactly one of <, comma or >, since
            // the comma inside the brackets is a literal member of the class.
            if (!pFnt.matches("^[<,>]?$"))
                throw new IllegalArgumentException("Wrong input data.Fnt.");
            if (!pA.matches(RegExpr._A_Z))
                throw new IllegalArgumentException("Wrong input data.Flag.");
            if (pDate1.length() < 7) {
                if (!pDate1.matches(RegExpr._DDMMYY))
                    throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");
            } else {
                if (!pDate1.matches(RegExpr._DDMMYYhhmmss))
                    throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
            }
            if (pDate2.length() < 7) {
                if (!pDate2.matches(RegExpr._DDMMYY))
                    throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");
            } else {
                if (!pDate2.matches(RegExpr._DDMMYYhhmmss))
                    throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
            }
        }

        String result;
        if (pFnt.length() > 0) result = "P" + "," + pFnt;
        else result = "P" + ",";

        result += pA + "," + pDate1;

        String data[] = split(customCommand(0x77, (pDate2.length() > 0) ? result + "," + pDate2 : result), new String[]{","});

        FiscalResponse resp = new FiscalResponse(2);
        if (data.length > 0) resp.put("F_RESULT", data[0]);
        if (data.length > 1) resp.put("Text", data[1]);
        return resp;
    }

    /**
     * Number-range form of the R request: R,# then flag2, a comma and tmpDate1, plus an optional
     * comma and tmpDate2; X, 10 and 20 give R,#X,10,20. Both numbers are checked against
     * RegExpr._1_9999999.
     */
    @Override
    public FiscalResponse command119Variant2Version0(String flag2, String tmpDate1, String tmpDate2) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!flag2.matches(RegExpr._A_Z))
                throw new IllegalArgumentException("Wrong input data.Flag.");
            if (!tmpDate1.matches(RegExpr._1_9999999))
                throw new IllegalArgumentException("Wrong input data. D1 1 9999999.");
            if (tmpDate2.length() > 0)
                if (!tmpDate2.matches(RegExpr._1_9999999))
                    throw new IllegalArgumentException("Wrong input data.D2 1 9999999.");
        }

        String result = "R" + "," + "#" + flag2 + "," + tmpDate1;
        String data[] = split(customCommand(0x77, (tmpDate2.length() > 0) ? result + "," + tmpDate2 : result), new String[]{","});
        FiscalResponse resp = new FiscalResponse(2);
        if (data.length > 0) resp.put("F_RESULT", data[0]);
        if (data.length > 1) resp.put("Text", data[1]);
        return resp;
    }

    /**
     * Builds P, an optional comma and font marker, an optional hash and flag, then a comma and the
     * first number and the optional second. Example: <, X, 10 and 20 give P,<#X,10,20, and with
     * the font empty P#X,10,20. fnt is not validated in this form.
     */
    @Override
    public FiscalResponse command119Variant3Version0(String fnt, String flag2, String tmpDate1, String tmpDate2) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (!flag2.matches(RegExpr._A_Z))
                throw new IllegalArgumentException("Wrong input data.Flag.");
            if (!tmpDate1.matches(RegExpr._1_9999999))
                throw new IllegalArgumentException("Wrong input data. D1 1 9999999.");
            if (tmpDate2.length() > 0)
                if (!tmpDate2.matches(RegExpr._1_9999999))
                    throw new IllegalArgumentException("Wrong input data. D2 1 9999999.");
        }


        String result = "P";


        if (fnt.length() > 0) result += "," + fnt;

        if (flag2.length() > 0) result += "#" + flag2;

        result += "," + tmpDate1;

        String data[] = split(customCommand(0x77, (tmpDate2.length() > 0) ? result + "," + tmpDate2 : result), new String[]{","});
        FiscalResponse resp = new FiscalResponse(2);
        if (data.length > 0) resp.put("F_RESULT", data[0]);
        if (data.length > 1) resp.put("Text", data[1]);
        return resp;
    }

    /**
     * With a flag the payload opens R,#flag, and the starred value follows; without one it opens R
     * directly followed by the star, for example R,#X,*5,10 versus R*5,10. cL is required under
     * checking while both numbers are optional.
     */
    @Override
    public FiscalResponse command119Variant4Version0(String flag1, String cL, String tmpDate1, String tmpDate2) throws IOException, FiscalException, IllegalArgumentException {

        if (isChkInputParams()) {
            if (flag1.length() > 0)
                if (!flag1.matches(RegExpr._A_Z))
                    throw new IllegalArgumentException("Wrong input data.Flag.");
            if (!cL.matches(RegExpr._1_9999999))
                throw new IllegalArgumentException("Wrong input data. Cl 1 9999999.");
            if (tmpDate1.length() > 0)
                if (!tmpDate1.matches(RegExpr._1_9999999))
                    throw new IllegalArgumentException("Wrong input data. D1 1 9999999.");
            if (tmpDate2.length() > 0)
                if (!tmpDate2.matches(RegExpr._1_9999999))
                    throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY.");
        }


        String result = "";
        if (flag1.length() > 0)
            result = "R" + "," + "#" + flag1 + ",";
        else
            result = "R";

        result += "*" + cL;

        if (tmpDate1.length() > 0)
            result += "," + tmpDate1;

        String data[] = split(customCommand(0x77, (tmpDate2.length() > 0) ? result + "," + tmpDate2 : result), new String[]{","});
        FiscalResponse resp = new FiscalResponse(2);
        if (data.length > 0) resp.put("F_RESULT", data[0]);
        if (data.length > 1) resp.put("Text", data[1]);
        return resp;
    }

    /**
     * Builds P, an optional comma and font marker, an optional hash and flag, then a comma and the
     * starred value, and the optional numbers. Example: empty font and flag with cL 5 and tmpDate1
     * 10 give P,*5,10. tmpDate1 is always validated under checking although the payload treats it
     * as optional.
     */
    @Override
    public FiscalResponse command119Variant5Version0(String fnt, String flag1, String cL, String tmpDate1, String tmpDate2) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams()) {
            if (!fnt.matches("^[<,>]?$"))
                throw new IllegalArgumentException("Wrong input data.Fnt.");
            if (flag1.length() > 0)
                if (!flag1.matches(RegExpr._A_Z))
                    throw new IllegalArgumentException("Wrong input data.Flag.");
            if (!cL.matches(RegExpr._1_9999999))
                throw new IllegalArgumentException("Wrong input data. Cl 1 9999999.");
            if (!tmpDate1.matches(RegExpr._1_9999999))
                throw new IllegalArgumentException("Wrong input data. D1 1 9999999.");
            if (tmpDate2.length() > 0)
                if (!tmpDate2.matches(RegExpr._1_9999999))
                    throw new IllegalArgumentException("Wrong input data. D2 1 9999999.");
        }

        String result = "P";

        if (fnt.length() > 0) result += "," + fnt;

        if (flag1.length() > 0) {
            result += "#" + flag1;
        }
        result += ",*" + cL;

        if (tmpDate1.length() > 0)
            result += "," + tmpDate1;

        String data[] = split(customCommand(0x77, (tmpDate2.length() > 0) ? result + "," + tmpDate2 : result), new String[]{","});
        FiscalResponse resp = new FiscalResponse(2);
        if (data.length > 0) resp.put("F_RESULT", data[0]);
        if (data.length > 1) resp.put("Text", data[1]);
        return resp;
    }

    /**
     * Sends N with 0x77 and keeps F_RESULT and Text.
     */
    @Override
    public FiscalResponse command119Variant6Version1() throws IOException, FiscalException, IllegalArgumentException {

        String data[] = split(customCommand(0x77, "" + "N"), new String[]{","});
        FiscalResponse resp = new FiscalResponse(2);
        if (data.length > 0) resp.put("F_RESULT", data[0]);
        if (data.length > 1) resp.put("Text", data[1]);
        return resp;
    }

    /**
     * Sends Z, or Z, a comma and flag2 when flag2 is non-empty, with no validation; the reply maps
     * to Err, FDocs, DT, SK and SZ.
     */
    @Override
    public FiscalResponse command119Variant7Version0(String flag2) throws IOException, FiscalException, IllegalArgumentException {

        String result = "Z";
        String data[] = split(customCommand(0x77, (flag2.length() > 0) ? result + "," + flag2 : result), new String[]{","});

        FiscalResponse resp = new FiscalResponse(5);
        if (data.length > 0) resp.put("Err", data[0]);
        if (data.length > 1) resp.put("FDocs", data[1]);
        if (data.length > 2) resp.put("DT", data[2]);
        if (data.length > 3) resp.put("SK", data[3]);
        if (data.length > 4) resp.put("SZ", data[4]);
        return resp;
    }

    @Override
    public FiscalResponse command119Variant8Version0(String flag) throws IOException, FiscalException, IllegalArgumentException {
        String result = "I";
        String data[] = split(customCommand(0x77, (flag.length() > 0) ? result + ",X" : result), new String[]{","});

        FiscalResponse resp = new FiscalResponse(6);
        if (data.length > 0) resp.put("Err", data[0]);
        if (data.length > 1) resp.put("Tot", data[1]);
        if (data.length > 2) resp.put("Used", data[2]);
        if (data.length > 3) resp.put("C1", data[3]);
        if (data.length > 4) resp.put("C2", data[4]);
        if (data.length > 5) resp.put("D1", data[5]);
        if (data.length > 6) resp.put("D2", data[6]);

        return resp;
    }

    /**
     * arg1 is appended to C,P with no separator, so 5 gives C,P5; nothing is validated and the
     * whole reply goes under Err.
     */
    @Override
    public FiscalResponse command119Variant9Version0(String arg1) throws IOException, FiscalException, IllegalArgumentException {
        String result = "C,P";
        if (arg1.length() > 0)
            result += arg1;

        result = customCommand(0x77, result);
        FiscalResponse resp = new FiscalResponse(1);
        resp.put("Err", result);

        return resp;
    }

    /**
     * Returns capFontSupprted, initialised to false; no method in this class assigns it, so the
     * result stays false.
     */
    @Override
    public boolean getCapFontSupprted() {
        return capFontSupprted;
    }

    private String detectDevice() throws IOException, FiscalException, IllegalArgumentException {
        return null;
    }

    /**
     * Reports that the printer can be instructed to cut the paper itself, from the final field
     * capAutoCutter.
     */
    @Override
    public boolean getCapAutoCutter() {
        return capAutoCutter;
    }

    /**
     * Reports barcode support from the final field capBarcodeSupported, which is true.
     */
    @Override
    public boolean getCapBarcodeSupprted() {
        return capBarcodeSupported;
    }

    /**
     * Answers from capHasCutter, a separate field from capAutoCutter although both are true.
     */
    @Override
    public boolean isPaperCuttingDevice() {
        return capHasCutter;
    }

    /**
     * Returns maxLogoHeightPixel, the same value getMaxLogoHeightPixel gives, so the logo row
     * count equals the maximum logo height of 96.
     */
    @Override
    public int getLogoROW_NUM() {
        return maxLogoHeightPixel;
    }

    @Override
    public int getMaxLogoHeightPixel() {
        return maxLogoHeightPixel;
    }

    /**
     * Returns the maximum logo width, 576 pixels.
     */
    @Override
    public int getMaxLogoWidthPixel() {
        return maxLogoWidthPixel;
    }

    /**
     * Returns the minimum barcode height of 3 mm; getMaxBarcodeHeight_mm gives the upper bound of
     * 30.
     */
    @Override
    public int getMinBarcodeHeight_mm() {
        return minBarcodeHeight_mm;
    }

    @Override
    public int getMaxBarcodeHeight_mm() {
        return maxBarcodeHeight_mm;
    }

    /**
     * The header limit of 6 is a literal here, not one of the fields.
     */
    @Override
    public int getMaxHeaderLines() {
        return 6;
    }

    /**
     * The footer limit of 2 is likewise a literal rather than a field value.
     */
    @Override
    public int getMaxFooterLines() {
        return 2;
    }

}

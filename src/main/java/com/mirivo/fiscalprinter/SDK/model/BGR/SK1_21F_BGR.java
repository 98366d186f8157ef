/*
 * Maps numbered device commands onto one request-reply exchange each. A command method checks its
 * string arguments while isChkInputParams() is true, then joins them into one data string with the
 * separators that command expects (commas, tabs, newlines, a carriage return, '#', '*', ';' or
 * plain concatenation). It passes that string with the command number to customCommand and stores
 * the reply in a FiscalResponse, usually split at commas with fields keyed by position. The
 * constructors attach a transport and call INIT(true, true) before any command runs. Most
 * arguments go straight into length() or matches(), so absent optional values must be empty
 * strings, not null.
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
 * Device-specific subclass of FiscalPrinterV1. It overrides the base command methods with the
 * argument layouts and reply field orders used here, and answers capability queries from its own
 * constants.
 */
public class SK1_21F_BGR extends FiscalPrinterV1 {

	private final int printColumns = 48;
	/**
	 * Returned by both getLogoROW_NUM and getMaxLogoHeightPixel, so those two queries always give
	 * the same number.
	 */
	private final int maxLogoHeightPixel = 96;
	/**
	 * Reported through getMaxLogoWidthPixel.
	 */
	private final int maxLogoWidthPixel = 576;
	/**
	 * Lower and upper barcode heights, exposed through getMinBarcodeHeight_mm and
	 * getMaxBarcodeHeight_mm.
	 */
	private final int minBarcodeHeight_mm = 3;
	private final int maxBarcodeHeight_mm = 30;
	/**
	 * Value returned by isPaperCuttingDevice.
	 */
	private final boolean capHasCutter = true;
	/**
	 * The only capability field that is not final. getCapFontSupprted returns it, and nothing in
	 * this class assigns it after its initial false.
	 */
	private boolean capFontSupprted = false;
	/**
	 * Values returned by getCapBarcodeSupprted and getCapAutoCutter.
	 */
	private final boolean capBarcodeSupported = true;
	private final boolean capAutoCutter = true;
	private final int maxNonFiscalText = 36;
	private final int maxTextHeaderFooter = 42;

	/**
	 * Builds on an already created transport, then runs INIT with both flags true. Only an
	 * IOException from INIT is caught: close() is called and the same exception is rethrown, so
	 * the caller sees the original failure. A FiscalException or IllegalArgumentException leaves
	 * without that close() call.
	 */
	public SK1_21F_BGR(AbstractTransportProtocol connection) throws IOException,
			FiscalException, IllegalArgumentException {
		super(connection);

		// INIT must run after super(connection), because the base part has to exist before its
		// setters are used.
		try {
			INIT(true, true);
		} catch (IOException e) {
			close();
			throw e;
		}

	}

	/**
	 * Passes both flags to the base-class setters and does nothing else. The constructor calls it
	 * with true, true.
	 */
	@Override
	protected void INIT(boolean chkInputParams, boolean autoCutInputParams)
			throws IOException, FiscalException, IllegalArgumentException {
		setAutoCutInputParams(autoCutInputParams);
		setChkInputParams(chkInputParams);
	}

	/**
	 * Convenience constructor. It wraps the raw streams in a TransportProtocolV1 built with 1251
	 * and delegates to the transport constructor, so the same INIT call and IOException handling
	 * apply.
	 */
	public SK1_21F_BGR(InputStream in, OutputStream out) throws IOException,
			FiscalException, IllegalArgumentException {
		this(new TransportProtocolV1(in, out, 1251));
	}

	/**
	 * Sends command 32 and maps up to four comma-separated reply fields to Command, ErrCode,
	 * DateTime and Description in that order. A shorter reply gives a response without the later
	 * keys rather than an error.
	 */
	@Override
	public FiscalResponse command32Variant0Version0(String printOrDisp)
			throws IOException, FiscalException, IllegalArgumentException {
		// Only whether printOrDisp is empty matters. Any non-empty value sends the fixed word
		// CLEAR, and an empty one sends empty data, so the argument's own text is never
		// transmitted.
		String sPrtDsp =  "";		
		if (printOrDisp.length() > 0)
			sPrtDsp = "CLEAR";
			
		String resp = this.customCommand(32,sPrtDsp);
		
		String[] items = split(resp, ",");
	
		
		FiscalResponse rx = new FiscalResponse(4);
		if (items.length > 0) {
			rx.put("Command", items[0]);
		}
		if (items.length > 1) {
			rx.put("ErrCode", items[1]);
		}
		if (items.length > 2) {
			rx.put("DateTime", items[2]);
		}
		if (items.length > 3) {
			rx.put("Description", items[3]);
		}
		return rx;
	}

	/**
	 * Sends command 33 with empty data and returns a response with no keys set.
	 */
	@Override
	public FiscalResponse command33Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		String resp = this.customCommand(33, "");

		FiscalResponse rx = new FiscalResponse(1);
		return rx;
	}

	/**
	 * Command 34 with empty data. Reply positions 0 to 3 become Left, RegDtTm, EIK and EndDate.
	 */
	@Override
	public FiscalResponse command34Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		String resp = this.customCommand(34, "");
		String[] items = split(resp, ",");
		FiscalResponse rx = new FiscalResponse(4);
		if (items.length > 0) {
			rx.put("Left", items[0]);
		}
		if (items.length > 1) {
			rx.put("RegDtTm", items[1]);
		}
		if (items.length > 2) {
			rx.put("EIK", items[2]);
		}
		if (items.length > 3) {
			rx.put("EndDate", items[3]);
		}

		return rx;
	}

	/**
	 * Same reply layout as the empty-data form of command 34, but sends the single letter P as
	 * data.
	 */
	@Override
	public FiscalResponse command34Variant1Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		String resp = this.customCommand(34, "P");
		String[] items = split(resp, ",");
		FiscalResponse rx = new FiscalResponse(4);
		if (items.length > 0) {
			rx.put("Left", items[0]);
		}
		if (items.length > 1) {
			rx.put("RegDtTm", items[1]);
		}
		if (items.length > 2) {
			rx.put("EIK", items[2]);
		}
		if (items.length > 3) {
			rx.put("EndDate", items[3]);
		}

		return rx;
	}

	/**
	 * Sends EKLZ_NUM without checks and returns the whole reply under Result.
	 */
	@Override
	public FiscalResponse command35Variant0Version0(String EKLZ_NUM)
			throws IOException, FiscalException, IllegalArgumentException {

		// The "" + prefix turns a null argument into the text null instead of throwing.
		String resp = this.customCommand(35, "" + EKLZ_NUM);
		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);
		return rx;

	}

	/**
	 * Writes network settings with command 36 and returns the raw reply under Result.
	 */
	@Override
	public FiscalResponse command36Variant0Version0(String IP, String Mask,
			String TCPPort, String MacAddr, String DHCP, String DefGateway)
			throws IOException, FiscalException, IllegalArgumentException {

		// Chk input
		if (isChkInputParams()) {
			// Every check throws IllegalArgumentException naming the field before anything is
			// sent, so a rejected call never reaches customCommand.
			if (!IP.matches(RegExpr.PATTERN_IP))
				throw new IllegalArgumentException("Wrong input data.IPAddr");
			if (!Mask.matches(RegExpr.PATTERN_IP))
				throw new IllegalArgumentException("Wrong input data.SubnetMask");
			if (!TCPPort.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.TCPPort");

			// DefGateway is optional. An empty value skips this check and is also left out of the
			// data below.
			if (DefGateway.length() > 0 && !DefGateway.matches(RegExpr.PATTERN_MAC))
				throw new IllegalArgumentException(
						"Wrong input data.DefGateway");
			if (!MacAddr.matches(RegExpr.PATTERN_IP))
				throw new IllegalArgumentException("Wrong input data.MACAddr");
		}

		// The first four fields are always sent, comma-separated. DHCP and then DefGateway are
		// appended only when non-empty, so with DHCP '1' and an empty gateway the data is
		// ip,mask,port,mac,1.
		String sCmd = IP + "," + Mask + "," + TCPPort + "," + MacAddr;
		if (DHCP.length() > 0)
			sCmd += "," + DHCP;
		if (DefGateway.length() > 0)
			sCmd += "," + DefGateway;

		String resp = this.customCommand(36, sCmd);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(1);

		rx.put("Result", resp);

		return rx;

	}

	/**
	 * Reads network settings back with empty data. Positions 0 to 5 become IPAddr, SubnetMask,
	 * TCPPort, DefGateway, DHCP and MACAddr.
	 */
	@Override
	public FiscalResponse command36Variant1Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		String resp = this.customCommand(36, "");
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(6);
		if (items.length > 0) {
			rx.put("IPAddr", items[0]);
		}
		if (items.length > 1) {
			rx.put("SubnetMask", items[1]);
		}
		if (items.length > 2) {
			rx.put("TCPPort", items[2]);
		}
		if (items.length > 3) {
			rx.put("DefGateway", items[3]);
		}
		if (items.length > 4) {
			rx.put("DHCP", items[4]);
		}
		if (items.length > 5) {
			rx.put("MACAddr", items[5]);
		}
		return rx;
	}

	/**
	 * Subreport 1 of command 37. Positions 0 to 6 become ErrorCode, DT, Closure, FiscRec,
	 * LastFiscal, LastDoc and Journal.
	 */
	@Override
	public FiscalResponse command37Variant0Version0(String ReportNumber)
			throws IOException, FiscalException, IllegalArgumentException {

		// All eight command 37 methods share one data scheme: a subreport digit, from 1 here to 8
		// in the last, optionally followed by a comma and ReportNumber. An empty ReportNumber
		// sends the digit alone and skips validation. Otherwise, while checking is on, it must
		// match RegExpr._1_999999999; for example '42' gives 1,42.
		String strNumber = "1";

		if (ReportNumber.length() > 0) {
			if (isChkInputParams()
					&& !ReportNumber.matches(RegExpr._1_999999999))
				throw new IllegalArgumentException("Wrong input data.");

			strNumber = "1," + ReportNumber;
		}
		String resp = this.customCommand(37, strNumber);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(1);
		if (items.length > 0) {
			rx.put("ErrorCode", items[0]);
		}
		if (items.length > 1) {
			rx.put("DT", items[1]);
		}
		if (items.length > 2) {
			rx.put("Closure", items[2]);
		}
		if (items.length > 3) {
			rx.put("FiscRec", items[3]);
		}
		if (items.length > 4) {
			rx.put("LastFiscal", items[4]);
		}
		if (items.length > 5) {
			rx.put("LastDoc", items[5]);
		}
		if (items.length > 6) {
			rx.put("Journal", items[6]);
		}
		return rx;
	}

	/**
	 * Subreport 2. After ErrorCode come eight fields S1 to S8, then Total at position 9 and GTotal
	 * at position 10.
	 */
	@Override
	public FiscalResponse command37Variant1Version0(String ReportNumber)
			throws IOException, FiscalException, IllegalArgumentException {

		// Sends '2' alone, or '2,' followed by the number, for example 2,7.
		String strNumber = "2";

		if (ReportNumber.length() > 0) {
			if (isChkInputParams()
					&& !ReportNumber.matches(RegExpr._1_999999999))
				throw new IllegalArgumentException("Wrong input data.");

			strNumber = "2," + ReportNumber;
		}
		String resp = this.customCommand(37, strNumber);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(11);
		if (items.length > 0) {
			rx.put("ErrorCode", items[0]);
		}
		if (items.length > 1) {
			rx.put("S1", items[1]);
		}
		if (items.length > 2) {
			rx.put("S2", items[2]);
		}
		if (items.length > 3) {
			rx.put("S3", items[3]);
		}
		if (items.length > 4) {
			rx.put("S4", items[4]);
		}
		if (items.length > 5) {
			rx.put("S5", items[5]);
		}
		if (items.length > 6) {
			rx.put("S6", items[6]);
		}
		if (items.length > 7) {
			rx.put("S7", items[7]);
		}
		if (items.length > 8) {
			rx.put("S8", items[8]);
		}
		// Total
		if (items.length > 9) {
			rx.put("Total", items[9]);
		}
		if (items.length > 10) {
			rx.put("GTotal", items[10]);
		}

		return rx;
	}

	/**
	 * Subreport 3. After ErrorCode come count and sum pairs in this order: DiscountN/S, MarkUpN/S,
	 * VoidN/S, CancelN/S.
	 */
	@Override
	public FiscalResponse command37Variant2Version0(String ReportNumber)
			throws IOException, FiscalException, IllegalArgumentException {

		String strNumber = "3";

		if (ReportNumber.length() > 0) {
			if (isChkInputParams()
					&& !ReportNumber.matches(RegExpr._1_999999999))
				throw new IllegalArgumentException("Wrong input data.");

			strNumber = "3," + ReportNumber;
		}
		String resp = this.customCommand(37, strNumber);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(9);
		if (items.length > 0) {
			rx.put("ErrorCode", items[0]);
		}
		if (items.length > 1) {
			rx.put("DiscountN", items[1]);
		}
		if (items.length > 2) {
			rx.put("DiscountS", items[2]);
		}
		if (items.length > 3) {
			rx.put("MarkUpN", items[3]);
		}
		if (items.length > 4) {
			rx.put("MarkUpS", items[4]);
		}
		if (items.length > 5) {
			rx.put("VoidN", items[5]);
		}
		if (items.length > 6) {
			rx.put("VoidS", items[6]);
		}
		if (items.length > 7) {
			rx.put("CancelN", items[7]);
		}
		if (items.length > 8) {
			rx.put("CancelS", items[8]);
		}
		return rx;
	}

	/**
	 * Subreport 4. After ErrorCode come CashInN, CashInS, CashOutN, CashOutS and CashSum.
	 */
	@Override
	public FiscalResponse command37Variant3Version0(String ReportNumber)
			throws IOException, FiscalException, IllegalArgumentException {

		String strNumber = "4";

		if (ReportNumber.length() > 0) {
			if (isChkInputParams()
					&& !ReportNumber.matches(RegExpr._1_999999999))
				throw new IllegalArgumentException("Wrong input data.");

			strNumber = "4," + ReportNumber;
		}
		String resp = this.customCommand(37, strNumber);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(6);
		if (items.length > 0) {
			rx.put("ErrorCode", items[0]);
		}
		if (items.length > 1) {
			rx.put("CashInN", items[1]);
		}
		if (items.length > 2) {
			rx.put("CashInS", items[2]);
		}
		if (items.length > 3) {
			rx.put("CashOutN", items[3]);
		}
		if (items.length > 4) {
			rx.put("CashOutS", items[4]);
		}
		if (items.length > 5) {
			rx.put("CashSum", items[5]);
		}
		return rx;
	}

	/**
	 * Subreport 5. After ErrorCode come CashPaid, CredPaid, CardPaid, CheckPaid and the four extra
	 * payment fields Payd1 to Payd4.
	 */
	@Override
	public FiscalResponse command37Variant4Version0(String ReportNumber)
			throws IOException, FiscalException, IllegalArgumentException {

		String strNumber = "5";

		if (ReportNumber.length() > 0) {
			if (isChkInputParams()
					&& !ReportNumber.matches(RegExpr._1_999999999))
				throw new IllegalArgumentException("Wrong input data.");

			strNumber = "5," + ReportNumber;
		}
		String resp = this.customCommand(37, strNumber);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(9);
		if (items.length > 0) {
			rx.put("ErrorCode", items[0]);
		}
		if (items.length > 1) {
			rx.put("CashPaid", items[1]);
		}
		if (items.length > 2) {
			rx.put("CredPaid", items[2]);
		}
		if (items.length > 3) {
			rx.put("CardPaid", items[3]);
		}
		if (items.length > 4) {
			rx.put("CheckPaid", items[4]);
		}
		if (items.length > 5) {
			rx.put("Payd1", items[5]);
		}
		if (items.length > 6) {
			rx.put("Payd2", items[6]);
		}
		if (items.length > 7) {
			rx.put("Payd3", items[7]);
		}
		if (items.length > 8) {
			rx.put("Payd4", items[8]);
		}

		return rx;
	}

	/**
	 * Subreport 6. Only ErrorCode and DT are read from the reply.
	 */
	@Override
	public FiscalResponse command37Variant5Version0(String ReportNumber)
			throws IOException, FiscalException, IllegalArgumentException {

		String strNumber = "6";

		if (ReportNumber.length() > 0) {
			if (isChkInputParams()
					&& !ReportNumber.matches(RegExpr._1_999999999))
				throw new IllegalArgumentException("Wrong input data.");

			strNumber = "6," + ReportNumber;
		}
		String resp = this.customCommand(37, strNumber);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(2);
		if (items.length > 0) {
			rx.put("ErrorCode", items[0]);
		}
		if (items.length > 1) {
			rx.put("DT", items[1]);
		}

		return rx;
	}

	/**
	 * Subreport 7. Like subreport 6, only ErrorCode and DT are kept.
	 */
	@Override
	public FiscalResponse command37Variant6Version0(String ReportNumber)
			throws IOException, FiscalException, IllegalArgumentException {

		String strNumber = "7";

		if (ReportNumber.length() > 0) {
			if (isChkInputParams()
					&& !ReportNumber.matches(RegExpr._1_999999999))
				throw new IllegalArgumentException("Wrong input data.");

			strNumber = "7," + ReportNumber;
		}
		String resp = this.customCommand(37, strNumber);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(2);
		if (items.length > 0) {
			rx.put("ErrorCode", items[0]);
		}
		if (items.length > 1) {
			rx.put("DT", items[1]);
		}
		return rx;
	}

	/**
	 * Subreport 8. After ErrorCode come PLU, PluTotal and PluName.
	 */
	@Override
	public FiscalResponse command37Variant7Version0(String ReportNumber)
			throws IOException, FiscalException, IllegalArgumentException {

		String strNumber = "8";

		if (ReportNumber.length() > 0) {
			if (isChkInputParams()
					&& !ReportNumber.matches(RegExpr._1_999999999))
				throw new IllegalArgumentException("Wrong input data.");

			strNumber = "8," + ReportNumber;
		}
		String resp = this.customCommand(37, strNumber);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(4);
		if (items.length > 0) {
			rx.put("ErrorCode", items[0]);
		}
		if (items.length > 1) {
			rx.put("PLU", items[1]);
		}
		if (items.length > 2) {
			rx.put("PluTotal", items[2]);
		}
		if (items.length > 3) {
			rx.put("PluName", items[3]);
		}

		return rx;
	}

	/**
	 * Command 38 with empty data. Only the first reply field is kept, as Allreceipt.
	 */
	@Override
	public FiscalResponse command38Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		String resp = customCommand(38, "");
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(1);
		if (items.length > 0) {
			rx.put("Allreceipt", items[0]);
		}

		return rx;
	}

	/**
	 * Command 39 with empty data. As with command 38, only the first field is stored, under
	 * Allreceipt.
	 */
	@Override
	public FiscalResponse command39Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		String resp = customCommand(39, "");
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(2);
		if (items.length > 0) {
			rx.put("Allreceipt", items[0]);
		}
		return rx;
	}

	/**
	 * With checking on, BarcodeType must match RegExpr._8_16_Byte_0_1. It is then sent unchanged
	 * as the whole data, and the raw reply is returned as Result.
	 */
	@Override
	public FiscalResponse command41Variant0Version0(String BarcodeType)
			throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()
				&& !BarcodeType.matches(RegExpr._8_16_Byte_0_1))
			throw new IllegalArgumentException("Wrong input data.");

		String resp = customCommand(41, BarcodeType);

		FiscalResponse rx = new FiscalResponse(1);
		rx.put("Result", resp);

		return rx;
	}

	/**
	 * Sends the text unchanged as the whole data after an optional RegExpr._UpTo36Symbol check,
	 * and returns the raw reply as Result.
	 */
	@Override
	public FiscalResponse command42Variant0Version0(String NonFiscalText)
			throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams() && !NonFiscalText.matches(RegExpr._UpTo36Symbol))
			throw new IllegalArgumentException("Wrong input data.");

		String resp = this.customCommand(42, "" + NonFiscalText);

		FiscalResponse rx = new FiscalResponse(1);
		rx.put("Result", resp);

		return rx;
	}

	/**
	 * Checks and sends NonFiscalText exactly like the one-argument form. The data string is built
	 * from NonFiscalText alone.
	 */
	@Override
	public FiscalResponse command42Variant1Version0(String NonFiscalText,
			String WaitReaderTimeOut, String EoTString) throws IOException,
			FiscalException, IllegalArgumentException {

		if (isChkInputParams() && !NonFiscalText.matches(RegExpr._UpTo36Symbol))
			throw new IllegalArgumentException("Wrong input data.");

		String resp = this.customCommand(42, "" + NonFiscalText);

		FiscalResponse rx = new FiscalResponse(1);
		rx.put("Result", resp);

		return rx;
	}

	/**
	 * Line number and text are joined with no separator: LineNumber '3' and text 'Thanks' send
	 * 3Thanks.
	 */
	@Override
	public FiscalResponse command43Variant0Version0(String LineNumber,
			String PrintText) throws IOException, FiscalException,
			IllegalArgumentException {

		if (isChkInputParams()) {
			// The ^[0-7]$ check limits the number to one character, so while checking is on the
			// first character of the data is always the line number.
			if (!LineNumber.matches("^[0-7]$"))
				throw new IllegalArgumentException(
						"Wrong input data.Line number 0...7");
			if (!PrintText.matches(RegExpr._UpTo42Symbol))
				throw new IllegalArgumentException(
						"Wrong input data.Text of the line up 42 symbols");
		}

		String resp = this.customCommand(43, "" + LineNumber + PrintText);

		FiscalResponse rx = new FiscalResponse(1);
		rx.put("Result", resp);

		return rx;
	}

	/**
	 * Joins option and text the same way as the line form. LineNumber is checked against an inline
	 * option pattern instead of 0-7, and PrintText is not checked.
	 */
	@Override
	public FiscalResponse command43Variant1Version0(String LineNumber,
			String PrintText) throws IOException, FiscalException,
			IllegalArgumentException {
		if (isChkInputParams()
				&& !LineNumber.matches("^[0-7,A,B,C,D,E,F,L,N,Q,R,T,X,W,c,d]|SIM$"))
			throw new IllegalArgumentException(
					"Wrong input data.Print option");

		String resp = this.customCommand(43, "" + LineNumber + PrintText);

		FiscalResponse rx = new FiscalResponse(1);
		rx.put("Result", resp);

		return rx;
	}

	@Override
	public FiscalResponse command43Variant2Version0(String LineNumber)
			throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()
				&& !LineNumber.matches("^[0-7,A,B,C,D,E,F,L,N,Q,R,T,X,W,c,d]|SIM$"))
			throw new IllegalArgumentException(
					"Wrong input data.Print option");

		String resp = this.customCommand(43, "I" + LineNumber);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(1);
		if (items.length > 0) {
			rx.put("ItemValue", items[0]);
		}
		if (items.length > 1) {
			rx.put("ItemValueEx", items[1]);
		}

		return rx;
	}

	/**
	 * CriptString must match RegExpr._0_99, which the message describes as lines to feed, and is
	 * sent unchanged.
	 */
	@Override
	public FiscalResponse command44Variant0Version0(String CriptString)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams() && !CriptString.matches(RegExpr._0_99))
			throw new IllegalArgumentException(
					"Wrong input data.Lines to feed 0-99");

		String resp = this.customCommand(44, "" + CriptString);

		FiscalResponse rx = new FiscalResponse(1);
		rx.put("Result", resp);

		return rx;
	}

	/**
	 * Command 45 with empty data. The raw reply is returned as Result.
	 */
	@Override
	public FiscalResponse command45Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		String resp = customCommand(45, "");

		FiscalResponse rx = new FiscalResponse(1);
		rx.put("Result", resp);
		return rx;
	}

	/**
	 * Builds the command 46 string from up to twelve parts and returns the raw reply as Result.
	 */
	@Override
	public FiscalResponse command46Variant0Version0(String opNum,
			String opPswd, String pos, String invOrCredNote, String INum,
			String INumInv, String INumStorno, String RevReason,
			String uniqeSaleNum, String DocDtTime, String FMNum, String Reason)
			throws IOException, FiscalException, IllegalArgumentException {

		// opNum, opPswd, pos, uniqeSaleNum and INumStorno are always checked. invOrCredNote, INum,
		// INumInv and Reason are checked only when non-empty.
		if (isChkInputParams()) {
			if (!opNum.matches(RegExpr._1_16))
				throw new IllegalArgumentException(
						"Wrong input data.Operator number  1...16");
			if (!opPswd
					.matches(RegExpr._4to8Digit))
				throw new IllegalArgumentException(
						"Wrong input data.Operator password is not ascii string of digits. Length  4...8");
			if (!pos.matches(RegExpr._1_99999))
				throw new IllegalArgumentException(
						"Wrong input data .Number of point of sale (tillNumber) is not  1...99999");
			if (invOrCredNote.length() > 0
					&& !invOrCredNote.matches(RegExpr._I))
				throw new IllegalArgumentException(
						"Wrong input data.Invoice is not I");
			if (INum.length() > 0
					&& !INum.matches(RegExpr._1_9999999999))
				throw new IllegalArgumentException(
						"Wrong input data .Invoice number 1 - 9999999999");
			if (INumInv.length() > 0 && !INumInv.matches(RegExpr._UNP))
				throw new IllegalArgumentException(
						"Wrong input data .Format UNP- DT000600-0001-0001000");
			if (!uniqeSaleNum.matches(RegExpr._E_R_T))
				throw new IllegalArgumentException(
						"Wrong input data .StType is not E,R or T");
			if (!INumStorno.matches(RegExpr._0_99999999))
				throw new IllegalArgumentException(
						"Wrong input data .DocNum 1 - 9999999");

			// DocDtTime and FMNum are checked only when RevReason is non-empty, because the three
			// are sent together as one group.
			if (RevReason.length() > 0) {

				if (!RevReason.matches(RegExpr._UNP))
					throw new IllegalArgumentException(
							"Wrong input data.Format UNP- DT000600-OP01-0001000");

				if (!DocDtTime
						.matches(RegExpr._DDMMYYhhmmss))
					throw new IllegalArgumentException(
							"Wrong input data .Format DocDateTime DDMMYYhhmmss");

				if (!FMNum.matches(RegExpr._4to8Digit))
					throw new IllegalArgumentException(
							"Wrong input data .FMNumber 8 digits ");
			}

			if (Reason.length() > 0 && !Reason.matches(RegExpr._UpTo30Symbol))
				throw new IllegalArgumentException(
						"Wrong input data .StornoReason Up to 30 symbols");

		}
		// Every data string starts with operator, password and point of sale, each followed by a
		// comma.
		String sCmd = opNum + "," + opPswd + "," + pos + ",";

		if (INum.length() > 0)
			sCmd += "I" + INum + ",";
		else if (invOrCredNote.length() > 0)
			sCmd += "I,";

		if (INumInv.length() > 0)
			sCmd += INumInv + ",";
		// uniqeSaleNum and INumStorno are joined without a separator. Operator 1, password 1234,
		// pos 1, type E and number 15 with every optional part empty give 1,1234,1,E15.
		sCmd += uniqeSaleNum + INumStorno;

		// RevReason, DocDtTime and FMNum are sent as one comma-separated group after the document
		// number.
		if (RevReason.length() > 0) {
			sCmd += "," + RevReason + "," + DocDtTime + "," + FMNum;
		}

		// Reason always comes last, after #, so it follows the optional reversal group.
		if (Reason.length() > 0)
			sCmd += "#" + Reason;

		String resp = this.customCommand(46, sCmd);

		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);

		return rx;
	}

	/**
	 * Display text must match RegExpr._UpTo20Symbol when checking is on. It is sent unchanged and
	 * the reply is returned as Result.
	 */
	@Override
	public FiscalResponse command47Variant0Version0(String SendText)
			throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams() && !SendText.matches(RegExpr._UpTo20Symbol))
			throw new IllegalArgumentException(
					"Wrong input data.Text to display ( up to 20 symbols )");

		String resp = this.customCommand(47, "" + SendText);

		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);

		return rx;
	}

	/**
	 * Returns maxLinesToFeed, which is inherited, not one of this class's fields.
	 */
	@Override
	public int getMaxLinesToFeed() {
		return maxLinesToFeed;
	}

	/**
	 * Command 48 form with operator, password and point of sale. The data is 1,1234,7, with a
	 * comma and RevReason appended when RevReason is given. Reply positions 0 and 1 become
	 * AllReceipt and FiscReceipt.
	 */
	@Override
	public FiscalResponse command48Variant0Version0(String opNum,
			String opPswd, String pos, String RevReason) throws IOException,
			FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {

			if (!opNum.matches(RegExpr._1_30))
				throw new IllegalArgumentException(
						"Wrong input data.Operator number  1...30");
			if (!opPswd.matches(RegExpr._4to8Digit))
				throw new IllegalArgumentException(
						"Wrong input data.Operator password is not ascii string of digits. Length  4...8");
			if (!pos.matches(RegExpr._1_99999))
				throw new IllegalArgumentException(
						"Wrong input data .Number of point of sale (tillNumber) is not 1...99999");
			if (RevReason.length() > 0 && !RevReason.matches(RegExpr._UNP))
				throw new IllegalArgumentException(
						"Wrong input data.Format UNP- DT000600-OP01-0001000");

		}

		// Operator numbers are checked against RegExpr._1_30 here, while command 46 uses
		// RegExpr._1_16.
		String sCmd = opNum + ",";
		sCmd += opPswd + ",";
		sCmd += pos;

		if (RevReason.length() > 0)
			sCmd += "," + RevReason;

		String resp = this.customCommand(48, "" + sCmd);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(2);
		if (items.length > 0) {
			rx.put("AllReceipt", items[0]);
		}
		if (items.length > 1) {
			rx.put("FiscReceipt", items[1]);
		}

		return rx;
	}

	@Override
	public FiscalResponse command48Variant1Version0(String opNum,
			String opPswd, String pos, String RevReason) throws IOException,
			FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {

			if (!opNum.matches(RegExpr._1_30))
				throw new IllegalArgumentException(
						"Wrong input data.Operator number  1...30");
			if (!opPswd.matches(RegExpr._4to8Digit))
				throw new IllegalArgumentException(
						"Wrong input data.Operator password is not ascii string of digits. Length  4...8");
			if (!pos.matches(RegExpr._1_99999))
				throw new IllegalArgumentException(
						"Wrong input data .Number of point of sale (tillNumber) is not  1...99999");
			if (RevReason.length() > 0 && !RevReason.matches(RegExpr._UNP))
				throw new IllegalArgumentException(
						"Wrong input data.Format UNP- DT000600-OP01-0001000");

		}

		String sCmd = opNum + ",";
		sCmd += opPswd + ",";
		sCmd += pos + ",";
		sCmd += "I";

		if (RevReason.length() > 0)
			sCmd += "," + RevReason;

		String resp = this.customCommand(48, "" + sCmd);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(2);
		if (items.length > 0) {
			rx.put("AllReceipt", items[0]);
		}
		if (items.length > 1) {
			rx.put("FiscReceipt", items[1]);
		}

		return rx;
	}

	/**
	 * Command 48 with empty data. The whole reply is stored under UNP without splitting.
	 */
	@Override
	public FiscalResponse command48Variant2Version0() throws IOException,
			FiscalException {

		String resp = this.customCommand(48, "");
		FiscalResponse rx = new FiscalResponse(1);
		rx.put("UNP", resp);

		return rx;
	}

	/**
	 * Sale line with tax code and percentage adjustment. The raw reply is returned as Result.
	 */
	@Override
	public FiscalResponse command49Variant0Version0(String L1,String L2, String TaxCd, String Price, String Quantity,
			String Operand, String IncDecPerc) throws IOException,
			FiscalException, IllegalArgumentException {
				
		// Description lines are optional, while TaxCd and Price are always checked. Price,
		// Quantity and IncDecPerc are parsed with Double.valueOf, so a non-numeric or empty
		// mandatory value throws NumberFormatException, which is an IllegalArgumentException.
		if (isChkInputParams()) {

			if (L1.length() > 0
					&& !L1.matches(RegExpr._UpTo42Symbol))
				throw new IllegalArgumentException(
						"Wrong input data. L1 description is a text up to 42 char.");
			if (L2.length() > 0
					&& !L2.matches(RegExpr._UpTo42Symbol))
				throw new IllegalArgumentException(
						"Wrong input data. L2 description is a text up to 42 char.");
			if (!TaxCd
					.matches(RegExpr._A_H_A_3))
				throw new IllegalArgumentException(
						"Wrong input data. TaxCd is not in range [A-H][А,Б,В...З].");
			// Only an upper bound against MAX_PRICE is tested for Price, and the same holds for
			// Quantity below.
			if (Double.valueOf(Price) > MAX_PRICE)
				throw new IllegalArgumentException(
						"Wrong input data.Price is up to 99999999.00.");
			if (Quantity.length() > 0
					&& Double.valueOf(Quantity) > MAX_PRICE)
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 99999999.000.");
			if (Operand.length() > 0
					&& !Operand.matches(RegExpr._UpTo8Symbol))
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 8 symbol.");
			// The percentage must lie between -99.00 and 99.00 inclusive. Each bound parses the
			// string again.
			if (IncDecPerc.length() > 0
					&& (Double.valueOf(IncDecPerc) < -99.00 || Double
							.valueOf(IncDecPerc) > 99.00))
				throw new IllegalArgumentException(
						"Wrong input data.Percent is not in range -99.00 to 99.00");
		}

		// Data layout: L1, then a newline and L2, then a tab, the tax code and the price joined
		// together, then *quantity, #operand and ,percent when present. L1 Milk, TaxCd B, Price
		// 1.50, Quantity 2 and percent -10 give Milk[tab]B1.50*2,-10.
		String sCmd = "";

		if (L1.length() > 0) {
			sCmd = sCmd + L1;
		}
		// L2 is added after a newline only when given. If L1 is empty and L2 is not, the data
		// starts with that newline.
		if (L2.length() > 0) {
			sCmd += "\n" + L2;
		}
		sCmd += "\t" + TaxCd + Price;

		if (Quantity.length() > 0)
			sCmd += "*" + Quantity;

		if (Operand.length() > 0)
			sCmd += "#" + Operand;

		if (IncDecPerc.length() > 0)
			sCmd += "," + IncDecPerc;

		String resp = this.customCommand(49, sCmd);

		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);

		return rx;
	}

	/**
	 * Same layout as the percentage form, except the adjustment follows ; instead of , and is
	 * bounded only above by MAX_PRICE. Example: Milk[tab]B1.50*2;-0.30.
	 */
	@Override
	public FiscalResponse command49Variant1Version0(String L1,String L2, String TaxCd, String Price, String Quantity,
			String Operand, String IncDecPerc) throws IOException,
			FiscalException, IllegalArgumentException {
				
		if (isChkInputParams()) {

			if (L1.length() > 0
					&& !L1.matches(RegExpr._UpTo42Symbol))
				throw new IllegalArgumentException(
						"Wrong input data. L1 description is a text up to 22 char.");
			if (L2.length() > 0
					&& !L2.matches(RegExpr._UpTo42Symbol))
				throw new IllegalArgumentException(
						"Wrong input data. L2 description is a text up to 22 char.");
			if (!TaxCd.matches(RegExpr._A_H_A_3))
				throw new IllegalArgumentException(
						"Wrong input data. TaxCd is not in range [A-H].");
			if (Double.valueOf(Price) > MAX_PRICE)
				throw new IllegalArgumentException(
						"Wrong input data.Price is up to 99999999.00.");
			if (Quantity.length() > 0
					&& Double.valueOf(Quantity) > MAX_PRICE)
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 99999999.000.");
			if (Operand.length() > 0
					&& !Operand.matches(RegExpr._UpTo8Symbol))
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 8 symbol.");
			// No lower bound is tested for the absolute adjustment, so negative values pass.
			if (IncDecPerc.length() > 0
					&& Double.valueOf(IncDecPerc) > MAX_PRICE)
				throw new IllegalArgumentException(
						"Wrong input data.Percent is up to 99999999.00.");
		}

		String sCmd = "";

		if (L1.length() > 0) {
			sCmd = sCmd + L1;
		}
		if (L2.length() > 0) {
			sCmd += "\n" + L2;
		}
		sCmd += "\t" + TaxCd + Price;

		if (Quantity.length() > 0)
			sCmd += "*" + Quantity;

		if (Operand.length() > 0)
			sCmd += "#" + Operand;

		// The semicolon, rather than the comma used in the percentage variant, is what separates
		// this adjustment form.
		if (IncDecPerc.length() > 0)
			sCmd += ";" + IncDecPerc;

		String resp = this.customCommand(49, sCmd);

		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);

		return rx;
	}

	/**
	 * Department form of the sale line. Dept replaces the tax code and sits between two tabs, and
	 * L1 and L2 are checked against RegExpr._UpTo22Symbol.
	 */
	@Override
	public FiscalResponse command49Variant0Version1(String L1,String L2, String Dept, String Price, String Quantity,
			String Operand, String IncDecPerc) throws IOException,
			FiscalException, IllegalArgumentException {
				
		if (isChkInputParams()) {

			if (L1.length() > 0
					&& !L1.matches(RegExpr._UpTo22Symbol))
				throw new IllegalArgumentException(
						"Wrong input data. L1 description is a text up to 22 char.");
			if (L2.length() > 0
					&& !L2.matches(RegExpr._UpTo22Symbol))
				throw new IllegalArgumentException(
						"Wrong input data. L2 description is a text up to 22 char.");
			// Dept is parsed with Integer.valueOf and must be between 1 and MAX_DEPARTMENT. An
			// empty or non-numeric Dept throws NumberFormatException.
			if ((1 > Integer.valueOf(Dept))
					|| (Integer.valueOf(Dept) > MAX_DEPARTMENT))
				throw new IllegalArgumentException(
						"Wrong input data. Dept is not in range [1-60].");
			if (Double.valueOf(Price) > MAX_PRICE)
				throw new IllegalArgumentException(
						"Wrong input data.Price is up to 99999999.00.");
			if (Quantity.length() > 0
					&& Double.valueOf(Quantity) > MAX_PRICE)
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 99999999.000.");
			if (Operand.length() > 0
					&& !Operand.matches(RegExpr._UpTo8Symbol))
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 8 symbol.");
			if (IncDecPerc.length() > 0
					&& (Double.valueOf(IncDecPerc) < -99.00
					|| Double.valueOf(IncDecPerc) > 99.00))
				throw new IllegalArgumentException(
						"Wrong input data.Percent is not in range -99.00 to 99.00");
		}

		String sCmd = "";

		if (L1.length() > 0) {
			sCmd = sCmd + L1;
		}
		if (L2.length() > 0) {
			sCmd += "\n" + L2;
		}
		// The example from the tax form becomes Milk[tab]3[tab]1.50*2,-10 with department 3.
		sCmd += "\t" + Dept + "\t" + Price;

		if (Quantity.length() > 0)
			sCmd += "*" + Quantity;

		if (Operand.length() > 0)
			sCmd += "#" + Operand;

		if (IncDecPerc.length() > 0)
			sCmd += "," + IncDecPerc;

		String resp = this.customCommand(49, sCmd);

		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);

		return rx;
	}

	/**
	 * Department form with an absolute adjustment after ;, for example
	 * Milk[tab]3[tab]1.50*2;-0.30. Descriptions are checked with RegExpr._UpTo42Symbol.
	 */
	@Override
	public FiscalResponse command49Variant1Version1(String L1,String L2, String Dept, String Price, String Quantity,
			String Operand, String IncDecPerc) throws IOException,
			FiscalException, IllegalArgumentException {
				
		if (isChkInputParams()) {

			if (L1.length() > 0
					&& !L1.matches(RegExpr._UpTo42Symbol))
				throw new IllegalArgumentException(
						"Wrong input data. L1 description is a text up to 22 char.");
			if (L2.length() > 0
					&& !L2.matches(RegExpr._UpTo42Symbol))
				throw new IllegalArgumentException(
						"Wrong input data. L2 description is a text up to 22 char.");
			if ((1 > Integer.valueOf(Dept))
					|| (Integer.valueOf(Dept) > MAX_DEPARTMENT))
				throw new IllegalArgumentException(
						"Wrong input data. Dept is not in range [1-60].");
			if (Double.valueOf(Price) > MAX_PRICE)
				throw new IllegalArgumentException(
						"Wrong input data.Price is up to 99999999.00.");
			if (Quantity.length() > 0
					&& Double.valueOf(Quantity) > MAX_PRICE)
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 99999999.000.");
			if (Operand.length() > 0
					&& !Operand.matches(RegExpr._UpTo8Symbol))
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 8 symbol.");
			if (IncDecPerc.length() > 0
					&& Double.valueOf(IncDecPerc) > MAX_PRICE)
				throw new IllegalArgumentException(
						"Wrong input data.Percent is up to 99999999.00.");
		}

		String sCmd = "";

		if (L1.length() > 0) {
			sCmd = sCmd + L1;
		}
		if (L2.length() > 0) {
			sCmd += "\n" + L2;
		}
		sCmd += "\t" + Dept + "\t" + Price;

		if (Quantity.length() > 0)
			sCmd += "*" + Quantity;

		if (Operand.length() > 0)
			sCmd += "#" + Operand;

		if (IncDecPerc.length() > 0)
			sCmd += ";" + IncDecPerc;

		String resp = this.customCommand(49, sCmd);

		FiscalResponse rx = new FiscalResponse(2);
		rx.put("Result", resp);

		return rx;
	}

	/**
	 * Start and end dates are sent together or not at all, and the reply is split into a result
	 * code and four values.
	 */
	@Override
	public FiscalResponse command50Variant0Version0(String StartDDMMYY,String EndDDMMYY)
			throws IOException, FiscalException, IllegalArgumentException {
		// An empty StartDDMMYY skips both checks, whatever EndDDMMYY holds. Otherwise both dates
		// must match RegExpr._DDMMYY.
		if (isChkInputParams() && StartDDMMYY.length() > 0) {
			if(!StartDDMMYY.matches(RegExpr._DDMMYY))
				throw  new IllegalArgumentException("Wrong input data.Use date format DDMMYY.");
			if(!EndDDMMYY.matches(RegExpr._DDMMYY))
				throw  new IllegalArgumentException("Wrong input data.Use date format DDMMYY.");
			
		}
		String sCmd = "";

		if (StartDDMMYY.length() > 0) {
			sCmd = StartDDMMYY + "," + EndDDMMYY;
		}

		String resp = this.customCommand(50, sCmd);

		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(6);

		// The first reply field holds two values: its first character becomes F_RESULT and the
		// rest AA, so '512' gives '5' and '12'. An empty first field makes substring(0, 1) throw
		// StringIndexOutOfBoundsException.
		if (items.length > 0) {
			rx.put("F_RESULT", items[0].substring(0, 1));
		}
		if (items.length > 0) {
			rx.put("AA", items[0].substring(1));
		}
		if (items.length > 1) {
			// substring(0) returns the whole string, so BB, CC, DD and DDMMYY are reply fields 1
			// to 4 unchanged.
			rx.put("BB", items[1].substring(0));
		}
		if (items.length > 2) {
			rx.put("CC", items[2].substring(0));
		}
		if (items.length > 3) {
			rx.put("DD", items[3].substring(0));
		}
		if (items.length > 4) {
			rx.put("DDMMYY", items[4].substring(0));
		}

		return rx;
	}

	/**
	 * Subtotal query. The reply maps SubTotal and then TaxA to TaxH by position.
	 */
	@Override
	public FiscalResponse command51Variant0Version0(String Print,
			String Display) throws IOException, FiscalException,
			IllegalArgumentException {

		if (isChkInputParams()) {
			if(!Print.matches(RegExpr._01))
				throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");
			if(!Display.matches(RegExpr._01))
				throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");
			
		}
		
		// Both flags, each 0 or 1 when checked, are joined with no separator: print 1 and display
		// 0 send 10.
		String sCmd = "";
		sCmd = Print + Display;

		String resp = this.customCommand(51, sCmd);

		String[] items = split(resp, ",");
		FiscalResponse rx = new FiscalResponse(9);

		if (items.length > 0) {
			rx.put("SubTotal", items[0]);
		}
		if (items.length > 1) {
			rx.put("TaxA", items[1]);
		}
		if (items.length > 2) {
			rx.put("TaxB", items[2]);
		}
		if (items.length > 3) {
			rx.put("TaxC", items[3]);
		}
		if (items.length > 4) {
			rx.put("TaxD", items[4]);
		}
		if (items.length > 5) {
			rx.put("TaxE", items[5]);
		}
		if (items.length > 6) {
			rx.put("TaxF", items[6]);
		}
		if (items.length > 7) {
			rx.put("TaxG", items[7]);
		}
		if (items.length > 8) {
			rx.put("TaxH", items[8]);
		}
		return rx;
	}

	/**
	 * Subtotal with a percentage adjustment after a comma, for example 11,-5. Reply layout is the
	 * same as the plain subtotal.
	 */
	@Override
	public FiscalResponse command51Variant1Version0(String Print,
			String Display, String IncDecProc) throws IOException,
			FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if(!Print.matches(RegExpr._01))
				throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");
			if(!Display.matches(RegExpr._01))
				throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");
			// IncDecProc is parsed without an emptiness guard, so with checking on an empty value
			// throws NumberFormatException. It must lie between -99.00 and 99.00.
			if (Double.valueOf(IncDecProc) < -99.00
					|| Double.valueOf(IncDecProc) > 99.00)
				throw new IllegalArgumentException(
						"Wrong input data.Percent is not in range -99.00 to 99.00");
		}
		String sCmd = "";
		sCmd = Print + Display + "," + IncDecProc;

		String resp = this.customCommand(51, sCmd);

		String[] items = split(resp, ",");
		FiscalResponse rx = new FiscalResponse(9);

		if (items.length > 0) {
			rx.put("SubTotal", items[0]);
		}
		if (items.length > 1) {
			rx.put("TaxA", items[1]);
		}
		if (items.length > 2) {
			rx.put("TaxB", items[2]);
		}
		if (items.length > 3) {
			rx.put("TaxC", items[3]);
		}
		if (items.length > 4) {
			rx.put("TaxD", items[4]);
		}
		if (items.length > 5) {
			rx.put("TaxE", items[5]);
		}
		if (items.length > 6) {
			rx.put("TaxF", items[6]);
		}
		if (items.length > 7) {
			rx.put("TaxG", items[7]);
		}
		if (items.length > 8) {
			rx.put("TaxH", items[8]);
		}
		return rx;
	}

	/**
	 * Subtotal with an absolute adjustment after ;, for example 01;2.50. The value is bounded only
	 * above, by 99999999.00.
	 */
	@Override
	public FiscalResponse command51Variant2Version0(String Print,
			String Display, String IncDecVal) throws IOException,
			FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if(!Print.matches(RegExpr._01))
				throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");
			if(!Display.matches(RegExpr._01))
				throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");
			// The bound is a literal here, not MAX_PRICE as in the sale-line methods.
			if (Double.valueOf(IncDecVal) > 99999999.00)
				throw new IllegalArgumentException(
						"Wrong input data.Percent is up to 99999999.00.");
		}

		String sCmd = "";
		sCmd = Print + Display + ";" + IncDecVal;
		String resp = this.customCommand(51, sCmd);

		String[] items = split(resp, ",");
		FiscalResponse rx = new FiscalResponse(9);
		if (items.length > 0) {
			rx.put("SubTotal", items[0]);
		}
		if (items.length > 1) {
			rx.put("TaxA", items[1]);
		}
		if (items.length > 2) {
			rx.put("TaxB", items[2]);
		}
		if (items.length > 3) {
			rx.put("TaxC", items[3]);
		}
		if (items.length > 4) {
			rx.put("TaxD", items[4]);
		}
		if (items.length > 5) {
			rx.put("TaxE", items[5]);
		}
		if (items.length > 6) {
			rx.put("TaxF", items[6]);
		}
		if (items.length > 7) {
			rx.put("TaxG", items[7]);
		}
		if (items.length > 8) {
			rx.put("TaxH", items[8]);
		}

		return rx;
	}

	/**
	 * Command 52 line with a tax code. PLU name, then a tab, the tax code and the price joined
	 * together, then optional *qty, #operand and ,percent. Tea, A, 2.00 and quantity 3 give
	 * Tea[tab]A2.00*3.
	 */
	@Override
	public FiscalResponse command52Variant0Version0(String PLUName, String TaxCd, String Price, String Quantity,
			String Operand, String IncDecPerc) throws IOException,
			FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (PLUName.length() > 0
					&& !PLUName.matches(RegExpr._UpTo22Symbol))
				throw new IllegalArgumentException(
						"Wrong input data. L1 description is a text up to 22 char.");
			if (!TaxCd
					.matches(RegExpr._A_H_A_3))
				throw new IllegalArgumentException(
						"Wrong input data. TaxCd is not in range [A-H][А,Б,В...З].");
			if (Double.valueOf(Price) > MAX_PRICE)
				throw new IllegalArgumentException(
						"Wrong input data.Price is up to 99999999.00.");
			if (Quantity.length() > 0
					&& Double.valueOf(Quantity) > MAX_PRICE)
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 99999999.000.");
			if (IncDecPerc.length() > 0
					&& (Double.valueOf(IncDecPerc) < -99.00 || Double
							.valueOf(IncDecPerc) > 99.00))
				throw new IllegalArgumentException(
						"Wrong input data.Percent is not in range -99.00 to 99.00");
		}

		String sCmd = "";

		// An empty name leaves the data starting with the tab.
		if (PLUName.length() > 0)
			sCmd = PLUName;

		sCmd += "\t" + TaxCd + Price;

		if (Quantity.length() > 0)
			sCmd += "*" + Quantity;

		if (Operand.length() > 0)
			sCmd += "#" + Operand;

		if (IncDecPerc.length() > 0)
			sCmd += "," + IncDecPerc;

		String resp = this.customCommand(52, sCmd);

		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);

		return rx;
	}

	/**
	 * Same as the tax-code form of command 52, but the adjustment follows ; and is bounded only
	 * above by MAX_PRICE. The name is checked with RegExpr._UpTo42Symbol.
	 */
	@Override
	public FiscalResponse command52Variant1Version0(String PLUName, String TaxCd, String Price, String Quantity,
			String Operand, String IncDecPerc) throws IOException,
			FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (PLUName.length() > 0
					&& !PLUName.matches(RegExpr._UpTo42Symbol))
				throw new IllegalArgumentException(
						"Wrong input data. L1 description is a text up to 22 char.");
			if (!TaxCd
					.matches(RegExpr._A_H_A_3))
				throw new IllegalArgumentException(
						"Wrong input data. TaxCd is not in range [A-H][А,Б,В...З].");
			if (Double.valueOf(Price) > MAX_PRICE)
				throw new IllegalArgumentException(
						"Wrong input data.Price is up to 99999999.00.");
			if (Quantity.length() > 0
					&& Double.valueOf(Quantity) > MAX_PRICE)
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 99999999.000.");
			if (IncDecPerc.length() > 0
					&& Double.valueOf(IncDecPerc) > MAX_PRICE)
				throw new IllegalArgumentException(
						"Wrong input data.Percent is up to 99999999.00.");
		}

		String sCmd = "";

		if (PLUName.length() > 0)
			sCmd = PLUName;

		sCmd += "\t" + TaxCd + Price;

		if (Quantity.length() > 0)
			sCmd += "*" + Quantity;

		if (Operand.length() > 0)
			sCmd += "#" + Operand;

		if (IncDecPerc.length() > 0)
			sCmd += ";" + IncDecPerc;

		String resp = this.customCommand(52, sCmd);

		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);

		return rx;
	}

	/**
	 * Department form of command 52. Dept sits between tabs, for example Tea[tab]4[tab]2.00*3,-5.
	 * Dept must parse as an integer between 1 and MAX_DEPARTMENT.
	 */
	@Override
	public FiscalResponse command52Variant0Version1(String PLUName, String Dept, String Price,
			String Quantity, String Operand, String IncDecPerc)
			throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {

			if (PLUName.length() > 0
					&& !PLUName.matches(RegExpr._UpTo22Symbol))
				throw new IllegalArgumentException(
						"Wrong input data. L1 description is a text up to 22 char.");
			if ((1 > Integer.valueOf(Dept))
					|| (Integer.valueOf(Dept) > MAX_DEPARTMENT))
				throw new IllegalArgumentException(
						"Wrong input data. Dept is not in range [1-60].");
			if (Double.valueOf(Price) > MAX_PRICE)
				throw new IllegalArgumentException(
						"Wrong input data.Price is up to 99999999.00.");
			if (Quantity.length() > 0
					&& Double.valueOf(Quantity) > MAX_PRICE)
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 99999999.000.");
			if (IncDecPerc.length() > 0
					&& (Double.valueOf(IncDecPerc) < -99.00
							|| Double.valueOf(IncDecPerc) > 99.00))
				throw new IllegalArgumentException(
						"Wrong input data.Percent is not in range -99.00 to 99.00");
		}

		String sCmd = "";

		if (PLUName.length() > 0)
			sCmd = PLUName;

		sCmd += "\t" + Dept + "\t" + Price;

		if (Quantity.length() > 0)
			sCmd += "*" + Quantity;

		if (Operand.length() > 0)
			sCmd += "#" + Operand;

		if (IncDecPerc.length() > 0)
			sCmd += "," + IncDecPerc;

		String resp = this.customCommand(52, sCmd);

		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);

		return rx;
	}

	/**
	 * Department form with an absolute adjustment after ;, for example Tea[tab]4[tab]2.00*3;1.00.
	 */
	@Override
	public FiscalResponse command52Variant1Version1(String PLUName, String Dept, String Price,
			String Quantity, String Operand, String IncDecProc)
			throws IOException, FiscalException, IllegalArgumentException {	

		if (isChkInputParams()) {
			if (PLUName.length() > 0
					&& !PLUName.matches(RegExpr._UpTo42Symbol))
				throw new IllegalArgumentException(
						"Wrong input data. L1 description is a text up to 22 char.");
			if ((1 > Integer.valueOf(Dept))
					|| (Integer.valueOf(Dept) > MAX_DEPARTMENT))
				throw new IllegalArgumentException(
						"Wrong input data. Dept is not in range [1-60].");
			if (Double.valueOf(Price) > MAX_PRICE)
				throw new IllegalArgumentException(
						"Wrong input data.Price is up to 99999999.00.");
			if (Quantity.length() > 0
					&& Double.valueOf(Quantity) > MAX_PRICE)
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 99999999.000.");
			if (IncDecProc.length() > 0
					&& Double.valueOf(IncDecProc) > MAX_PRICE)
				throw new IllegalArgumentException(
						"Wrong input data.Percent is up to 99999999.00.");
		}


		String sCmd = "";

		if (PLUName.length() > 0)
			sCmd = PLUName;

		sCmd += "\t" + Dept + "\t" + Price;

		if (Quantity.length() > 0)
			sCmd += "*" + Quantity;

		if (Operand.length() > 0)
			sCmd += "#" + Operand;

		if (IncDecProc.length() > 0)
			sCmd += ";" + IncDecProc;

		String resp = this.customCommand(52, sCmd);

		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);

		return rx;
	}

	/**
	 * Payment or total command. The reply is split into a one-character code and an amount.
	 */
	@Override
	public FiscalResponse command53Variant0Version0(String L1, String L2,
			String Operand, String Amount_In) throws IOException,
			FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (L1.length() > 0
					&& !L1.matches(RegExpr._UpTo36Symbol))
				throw new IllegalArgumentException(
						"Wrong input data. L1 description is a text up to 22 char.");
			if (L2.length() > 0
					&& !L2.matches(RegExpr._UpTo36Symbol))
				throw new IllegalArgumentException(
						"Wrong input data. L2 description is a text up to 22 char.");
			if (Operand.length() > 0
					&& !Operand.matches(RegExpr._PaiedModes))
				throw new IllegalArgumentException(
						"Wrong input data.PaidMode is wromg.");
			// The amount is compared as a double against plus and minus 9999999999.00, and each
			// side parses the string again.
			if (Amount_In.length() > 0
					&& ((Double.valueOf("-9999999999.00") > Double
							.valueOf(Amount_In)) || Double
							.valueOf(Amount_In) > Double.valueOf("9999999999.00")))
				throw new IllegalArgumentException(
						"Wrong input data.Percent is  +/-9999999999.00.");
		}

		String sCmd = "";

		if (L1.length() > 0) {
			sCmd = sCmd + L1;
		}
		if (L2.length() > 0) {
			sCmd += "\n" + L2;
		}
		// The tab is always present, and the payment code and amount follow it with no separator.
		// Paid, code P and amount 10.00 give Paid[tab]P10.00.
		sCmd += "\t";
		if (Operand.length() > 0) {
			sCmd += Operand;
		}
		if (Amount_In.length() > 0) {
			sCmd += Amount_In;
		}

		String resp = this.customCommand(53, sCmd);

		FiscalResponse rx = new FiscalResponse(2);
		// The first reply character becomes PaidCode and the rest Amount_Out. An empty reply makes
		// substring(0, 1) throw.
		rx.put("PaidCode", resp.substring(0, 1));
		rx.put("Amount_Out", resp.substring(1));

		return rx;
	}

	/**
	 * Sends the text unchanged as data after an optional RegExpr._UpTo36Symbol check.
	 */
	@Override
	public FiscalResponse command54Variant0Version0(String NonFiscText)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams() && !NonFiscText.matches(RegExpr._UpTo36Symbol))
			throw new IllegalArgumentException("Wrong input data.");

		String resp = this.customCommand(54, "" + NonFiscText);

		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);

		return rx;
	}

	/**
	 * With checking on, Option, Mode and NonFiscText must match RegExpr._0_4, RegExpr._BHI and
	 * RegExpr._UpTo36Symbol. The data string is NonFiscText.
	 */
	@Override
	public FiscalResponse command54Variant1Version0(String Option,String Mode,String NonFiscText)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if(!Option.matches(RegExpr._0_4))
				throw new IllegalArgumentException("Wrong input data.");
			if(!Mode.matches(RegExpr._BHI))
				throw new IllegalArgumentException("Wrong input data.");
			if (!NonFiscText.matches(RegExpr._UpTo36Symbol))
				throw new IllegalArgumentException("Wrong input data.");
		}

		String resp = this.customCommand(54, "" + NonFiscText);

		FiscalResponse rx = new FiscalResponse(1);
		rx.put("Result", resp);

		return rx;
	}

	/**
	 * Command 56 with empty data. Reply positions 0 and 1 become Allreceipt and FiscReceipt.
	 */
	@Override
	public FiscalResponse command56Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		String resp = customCommand(56, "");
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(2);
		if (items.length > 0) {
			rx.put("Allreceipt", items[0]);
		}
		if (items.length > 1) {
			rx.put("FiscReceipt", items[1]);
		}

		return rx;
	}

	/**
	 * Sends client data starting with EIK and returns the raw reply as Result. BuyerID is appended
	 * when non-empty and is not checked.
	 */
	@Override
	public FiscalResponse command57Variant0Version0(String EIK, String Seller,
			String Receiver, String Client, String VATNumber, String BuyerID)
			throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!EIK.matches(RegExpr._9_14Symbol))
				throw new IllegalArgumentException(
						"Wrong input data.EIK 9-14 symbol.");

			if (Seller.length() > 0
					&& !Seller.matches(RegExpr._UpTo26Symbol))
				throw new IllegalArgumentException(
						"Wrong input data.Seller up to 26 symbol.");

			if (Receiver.length() > 0
					&& !Receiver.matches(RegExpr._UpTo26Symbol))
				throw new IllegalArgumentException(
						"Wrong input data.Receiver up to 26 symbol.");
			
			if (Client.length() > 0
					&& !Client.matches(RegExpr._UpTo26Symbol))
				throw new IllegalArgumentException(
						"Wrong input data.Client up to 26 symbol.");
			
			if (VATNumber.length() > 0
					&& !VATNumber.matches(RegExpr._10_14Symbol))
				throw new IllegalArgumentException(
						"Wrong input data.TaxNo 10-14 symbol.");
						
		}

		// Empty fields are dropped rather than sent as empty tab slots, so later fields move
		// forward: Seller empty and Receiver R give EIK[tab]R.
		String sCmd = "" + EIK;
		if (Seller.length() > 0) {
			sCmd += "\t" + Seller;
		}
		if (Receiver.length() > 0) {
			sCmd += "\t" + Receiver;
		}
		if (Client.length() > 0) {
			sCmd += "\t" + Client;
		}
		if (VATNumber.length() > 0) {
			sCmd += "\t" + VATNumber;
		}
		if (BuyerID.length() > 0) {
			sCmd += "\t" + BuyerID;
		}
		
	
		String resp = customCommand(57, sCmd);

		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);

		return rx;
	}

	/**
	 * Sale by PLU code with an optional percentage adjustment.
	 */
	@Override
	public FiscalResponse command58Variant0Version0(String PLU_Flag, String PLU,
			String Dept, String Quantity, String Operand, String IncDecProc)
			throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {

			// The PLU may be negative: it must lie between -MAX_PLU and MAX_PLU. Integer.valueOf
			// throws on text that is not a whole number.
			if ((MAX_PLU * -1) > Integer.valueOf(PLU)
					|| Integer.valueOf(PLU) > MAX_PLU)
				throw new IllegalArgumentException(
						"Wrong input data.PLU 1-999999999");
			// Dept is parsed whenever checking is on, so an empty Dept throws
			// NumberFormatException here even though the builder below handles it as optional.
			if ((1 > Integer.valueOf(Dept))
					|| (Integer.valueOf(Dept) > MAX_DEPARTMENT))
				throw new IllegalArgumentException(
						"Wrong input data. Dept is not in range [1-60].");

			if (Quantity.length() > 0
					&& Double.valueOf(Quantity) > 99999999.00)
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 99999999.000.");

			if (Operand.length() > 0
					&& !Operand.matches(RegExpr._UpTo8Symbol))
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 8 symbol.");

			if (IncDecProc.length() > 0
					&& (Double.valueOf(IncDecProc) < -99.00
							|| Double.valueOf(IncDecProc) > 99.00))
				throw new IllegalArgumentException(
						"Wrong input data.Percent is not in range -99.00 to 99.00");

		}

		String sCmd = "";

		// Only the exact flag D adds the D prefix. Any other value, including null, adds nothing,
		// because equals is called on the literal.
		if ("D".equals(PLU_Flag)) {
			sCmd += "D";
		}

		sCmd += "" + PLU;

		// A non-empty Dept goes between tabs after the PLU. Flag D, PLU 105, Dept 2, Quantity 3
		// and percent -5 give D105[tab]2[tab]*3,-5.
		if (Dept.length() > 0) {
			sCmd += "\t" + Dept + "\t";
		}

		if (Quantity.length() > 0) {
			sCmd += "*" + Quantity;
		}

		if (Operand.length() > 0) {
			sCmd += "#" + Operand;
		}

		if (IncDecProc.length() > 0)
			sCmd += "," + IncDecProc;

		String resp = this.customCommand(58, sCmd);

		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);

		return rx;
	}

	/**
	 * Same as the percentage form of command 58, but the last part is an absolute value after ;,
	 * for example 105[tab]2[tab]*3;-1.20.
	 */
	@Override
	public FiscalResponse command58Variant0Version1(String PLU_Flag, String PLU,
			String Dept, String Quantity, String Operand, String IncDecAbsVal)
			throws IOException, FiscalException, IllegalArgumentException {		

		if (isChkInputParams()) {

			if ((MAX_PLU * -1) > Integer.valueOf(PLU)
					|| Integer.valueOf(PLU) > MAX_PLU)
				throw new IllegalArgumentException(
						"Wrong input data.PLU 1-999999999");
			if ((1 > Integer.valueOf(Dept))
					|| (Integer.valueOf(Dept) > MAX_DEPARTMENT))
				throw new IllegalArgumentException(
						"Wrong input data. Dept is not in range [1-60].");

			if (Quantity.length() > 0
					&& Double.valueOf(Quantity) > 99999999.00)
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 99999999.000.");

			if (Operand.length() > 0
					&& !Operand.matches(RegExpr._UpTo8Symbol))
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 8 symbol.");

			// The absolute value must lie between -MAX_PRICE and MAX_PRICE inclusive.
			if (IncDecAbsVal.length() > 0
					&& (-MAX_PRICE > Double
							.valueOf(IncDecAbsVal) || Double
							.valueOf(IncDecAbsVal) > MAX_PRICE))
				throw new IllegalArgumentException(
						"Wrong input data. Abs is up to +/-99999999.00.");
		}

		String sCmd = "";

		if ("D".equals(PLU_Flag)) {
			sCmd += "D";
		}

		sCmd += "" + PLU;

		if (Dept.length() > 0) {
			sCmd += "\t" + Dept + "\t";
		}

		if (Quantity.length() > 0) {
			sCmd += "*" + Quantity;
		}

		if (Operand.length() > 0) {
			sCmd += "#" + Operand;
		}

		if (IncDecAbsVal.length() > 0)
			sCmd += ";" + IncDecAbsVal;

		String resp = this.customCommand(58, sCmd);
		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);

		return rx;
	}

	/**
	 * Command 60 with empty data. The raw reply is returned as Result.
	 */
	@Override
	public FiscalResponse command60Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {

		String resp = customCommand(60, "");

		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);

		return rx;
	}

	/**
	 * Sets date and time from separate arguments checked with RegExpr._DD_MM_YY and
	 * RegExpr._HH_MM_SS.
	 */
	@Override
	public FiscalResponse command61Variant0Version0(String Date, String Time)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if(!Date.matches(RegExpr._DD_MM_YY))
				throw new IllegalArgumentException("Wrong input data.Date format DD-MM-YY.");
			if(!Time.matches(RegExpr._HH_MM_SS))
				throw new IllegalArgumentException("Wrong input data.Time format HH:MM[:SS].");
		}

		String sCmd = "";
		// A single space separates the two parts. command62 splits its reply on the same space.
		sCmd = Date + " " + Time;
		String resp = this.customCommand(61, sCmd);

		FiscalResponse rx = new FiscalResponse(1);
		rx.put("Result", resp);

		return rx;
	}

	/**
	 * Single-argument form of the date and time setting. The whole string must match
	 * RegExpr._DD_MM_YY_HH_MM_SS and is sent unchanged.
	 */
	@Override
	public FiscalResponse command61Variant1Version0(String DateTime)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams() && !DateTime.matches(RegExpr._DD_MM_YY_HH_MM_SS))
			throw new IllegalArgumentException("Wrong input data.Date format DD-MM-YY HH:MM[:SS].");

		String resp = this.customCommand(61, "" + DateTime);

		FiscalResponse rx = new FiscalResponse(1);
		rx.put("Result", resp);

		return rx;
	}

	/**
	 * Reads date and time. The reply is split at a space, not at commas.
	 */
	@Override
	public FiscalResponse command62Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {

		String resp = this.customCommand(62, "");
		// The part before the space becomes Date and the part after it Time. A reply without a
		// space gives Date only.
		String[] items = split(resp, " ");

		FiscalResponse rx = new FiscalResponse(2);
		if (items.length > 0) {
			rx.put("Date", items[0]);
		}
		if (items.length > 1) {
			rx.put("Time", items[1]);
		}

		return rx;
	}

	/**
	 * Command 63 with empty data. The raw reply is returned as Result.
	 */
	@Override
	public FiscalResponse command63Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {

		String resp = customCommand(63, "");

		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);

		return rx;
	}

	/**
	 * Option must match RegExpr._x01. Reply positions 0 to 10 become ErrCode, Closure, TaxA to
	 * TaxH and ClosureDate.
	 */
	@Override
	public FiscalResponse command64Variant0Version0(String Option)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams() && !Option.matches(RegExpr._x01))
			throw new IllegalArgumentException("Wrong input data. Option (0,1)");

		String resp = this.customCommand(64, "" + Option);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(11);
		if (items.length > 0) {
			rx.put("ErrCode", items[0]);
		}
		if (items.length > 1) {
			rx.put("Closure", items[1]);
		}
		if (items.length > 2) {
			rx.put("TaxA", items[2]);
		}
		if (items.length > 3) {
			rx.put("TaxB", items[3]);
		}
		if (items.length > 4) {
			rx.put("TaxC", items[4]);
		}
		if (items.length > 5) {
			rx.put("TaxD", items[5]);
		}
		if (items.length > 6) {
			rx.put("TaxE", items[6]);
		}
		if (items.length > 7) {
			rx.put("TaxF", items[7]);
		}
		if (items.length > 8) {
			rx.put("TaxG", items[8]);
		}
		if (items.length > 9) {
			rx.put("TaxH", items[9]);
		}
		if (items.length > 10) {
			rx.put("ClosureDate", items[10]);
		}

		return rx;
	}

	/**
	 * Option is sent unchanged. The eight reply fields map to TaxA to TaxH starting at position 0,
	 * with no error-code field first.
	 */
	@Override
	public FiscalResponse command65Variant0Version0(String Option)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams() && !Option.matches(RegExpr._x01))
			throw new IllegalArgumentException("Wrong input data. Option [0-1].");

		String resp = this.customCommand(65, "" + Option);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(8);
		if (items.length > 0) {
			rx.put("TaxA", items[0]);
		}
		if (items.length > 1) {
			rx.put("TaxB", items[1]);
		}
		if (items.length > 2) {
			rx.put("TaxC", items[2]);
		}
		if (items.length > 3) {
			rx.put("TaxD", items[3]);
		}
		if (items.length > 4) {
			rx.put("TaxE", items[4]);
		}
		if (items.length > 5) {
			rx.put("TaxF", items[5]);
		}
		if (items.length > 6) {
			rx.put("TaxG", items[6]);
		}
		if (items.length > 7) {
			rx.put("TaxH", items[7]);
		}

		return rx;
	}

	/**
	 * Reads or sets a range: the reply gives start, end and current.
	 */
	@Override
	public FiscalResponse command66Variant0Version0(String Start, String End)
			throws IOException, FiscalException, IllegalArgumentException {

		// The ten-digit checks run only when Start is non-empty, and then both values are checked.
		if (Start.length() > 0
				&& isChkInputParams()) {
			if (!Start.matches(RegExpr._10digit))
				throw new IllegalArgumentException(
						"Wrong input data. Start up to 10 digits");
			if (!End.matches(RegExpr._10digit))
				throw new IllegalArgumentException(
						"Wrong input data. End up to 10 digits");
		}
		String sCmd = "";

		// Start and End are always joined with a comma, so an empty Start sends a comma followed
		// by End.
		sCmd = Start + "," + End;

		String resp = this.customCommand(66, sCmd);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(3);
		if (items.length > 0) {
			rx.put("start", items[0]);
		}
		if (items.length > 1) {
			rx.put("end", items[1]);
		}
		if (items.length > 2) {
			rx.put("current", items[2]);
		}

		return rx;
	}

	/**
	 * Command 68 with empty data. The first two reply fields become Free and Total.
	 */
	@Override
	public FiscalResponse command68Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {

		String resp = customCommand(68, "");
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(1);
		if (items.length > 0) {
			rx.put("Free", items[0]);
		}
		if (items.length > 1) {
			rx.put("Total", items[1]);
		}

		return rx;
	}

	/**
	 * ReportType must match RegExpr._0_2. Reply positions become Closure, FM_Total and totA to
	 * totH.
	 */
	@Override
	public FiscalResponse command69Variant0Version0(String ReportType)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams() && !ReportType.matches(RegExpr._0_2))
			throw new IllegalArgumentException(
					"Wrong input data.ReportType 0,2");

		String resp = this.customCommand(69, "" + ReportType);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(10);
		if (items.length > 0) {
			rx.put("Closure", items[0]);
		}
		if (items.length > 1) {
			rx.put("FM_Total", items[1]);
		}
		if (items.length > 2) {
			rx.put("totA", items[2]);
		}
		if (items.length > 3) {
			rx.put("totB", items[3]);
		}
		if (items.length > 4) {
			rx.put("totC", items[4]);
		}
		if (items.length > 5) {
			rx.put("totD", items[5]);
		}
		if (items.length > 6) {
			rx.put("totE", items[6]);
		}
		if (items.length > 7) {
			rx.put("totF", items[7]);
		}
		if (items.length > 8) {
			rx.put("totG", items[8]);
		}
		if (items.length > 9) {
			rx.put("totH", items[9]);
		}
		return rx;
	}

	/**
	 * Amount must match RegExpr._10d_2d and is sent unchanged. Reply: ExitCode, CashSum, ServIn,
	 * ServOut.
	 */
	@Override
	public FiscalResponse command70Variant0Version0(String Amount)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams() && !Amount.matches(RegExpr._10d_2d))
			throw new IllegalArgumentException("Wrong input data.Amount");

		String resp = this.customCommand(70, "" + Amount);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(4);
		if (items.length > 0) {
			rx.put("ExitCode", items[0]);
		}
		if (items.length > 1) {
			rx.put("CashSum", items[1]);
		}
		if (items.length > 2) {
			rx.put("ServIn", items[2]);
		}
		if (items.length > 3) {
			rx.put("ServOut", items[3]);
		}

		return rx;
	}

	/**
	 * Command 71 with empty data. The raw reply is returned as Result.
	 */
	@Override
	public FiscalResponse command71Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {

		String resp = customCommand(71, "");

		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);

		return rx;
	}

	/**
	 * Only the two Z report values are checked, each against RegExpr._4d. ReportNo and ZInc are
	 * sent unchecked.
	 */
	@Override
	public FiscalResponse command73Variant0Version0(String ReportNo, String ZInc,
			String ZReport1, String ZReport2) throws IOException,
			FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!ZReport1.matches(RegExpr._4d))
				throw new IllegalArgumentException("Wrong input data.Start");
			if (!ZReport2.matches(RegExpr._4d))
				throw new IllegalArgumentException("Wrong input data.Start");

		}

		// ReportNo, ZInc and ZReport1 are joined without separators, and only ZReport2 follows a
		// comma: A, B, 0012 and 0015 give AB0012,0015.
		String sCmd = ReportNo + ZInc + ZReport1 + "," + ZReport2;

		String resp = this.customCommand(73, sCmd);

		FiscalResponse rx = new FiscalResponse(1);
		rx.put("Result", resp);

		return rx;

	}

	/**
	 * The option must match RegExpr._WX. The first six reply fields become S0 to S5.
	 */
	@Override
	public FiscalResponse command74Variant0Version0(String EKLZ_NUM)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams() && !EKLZ_NUM.matches(RegExpr._WX))
			throw new IllegalArgumentException("Wrong input data.Option W,X");

		String resp = this.customCommand(74, "" + EKLZ_NUM);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(6);
		if (items.length > 0) {
			rx.put("S0", items[0]);
		}

		if (items.length > 1) {
			rx.put("S1", items[1]);
		}
		if (items.length > 2) {
			rx.put("S2", items[2]);
		}
		if (items.length > 3) {
			rx.put("S3", items[3]);
		}
		if (items.length > 4) {
			rx.put("S4", items[4]);
		}
		if (items.length > 5) {
			rx.put("S5", items[5]);
		}

		return rx;

	}

	/**
	 * Sends the letter L and stores the whole unsplit reply as Nlines.
	 */
	@Override
	public FiscalResponse command74Variant1Version0() throws IOException,
			FiscalException, IllegalArgumentException {

		String resp = this.customCommand(74, "L");

		FiscalResponse rx = new FiscalResponse(1);
		rx.put("Nlines", resp);

		return rx;

	}

	/**
	 * Sends the letter P. Reply positions 0 to 4 become Len, Docs, Cuts, PwOns and MdRst.
	 */
	@Override
	public FiscalResponse command74Variant2Version0() throws IOException,
			FiscalException, IllegalArgumentException {

		String resp = this.customCommand(74, "" + "P");
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(5);

		if (items.length > 0) {
			rx.put("Len", items[0]);
		}
		if (items.length > 1) {
			rx.put("Docs", items[1]);
		}
		if (items.length > 2) {
			rx.put("Cuts", items[2]);
		}
		if (items.length > 3) {
			rx.put("PwOns", items[3]);
		}

		if (items.length > 4) {
			rx.put("MdRst", items[4]);
		}
		return rx;

	}

	/**
	 * Sends the letter R. The remaining six fields map by position to the last-sent and
	 * first-unsent document details.
	 */
	@Override
	public FiscalResponse command74Variant3Version0() throws IOException,
			FiscalException, IllegalArgumentException {

		String resp = this.customCommand(74, "R");
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(6);

		if (items.length > 0) {
			// Only the first character of field 0 is kept as Lastprintdoc. An empty first field
			// makes substring throw.
			rx.put("Lastprintdoc", items[0].substring(0, 1));
		}
		if (items.length > 1) {
			rx.put("Nlastsentdoc", items[1]);
		}
		if (items.length > 2) {
			rx.put("Dtlastsentdoc", items[2]);
		}
		if (items.length > 3) {
			rx.put("Minlastsuccesssent", items[3]);
		}
		if (items.length > 4) {
			rx.put("Nfirstnotsentdoc", items[4]);
		}
		if (items.length > 5) {
			rx.put("Dtfirstnotsentdoc", items[5]);
		}
		if (items.length > 6) {
			rx.put("Minfirstnotsuccesssent", items[6]);
		}
		return rx;

	}

	/**
	 * The restore flag must match RegExpr._01. Reply: Open, Items, Amount, Tender.
	 */
	@Override
	public FiscalResponse command75Variant0Version0(String ROMRestore)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams() && !ROMRestore.matches(RegExpr._01))
			throw new IllegalArgumentException("Wrong input data.Restore 0-1");

		String resp = this.customCommand(75, "" + ROMRestore);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(4);
		if (items.length > 0) {
			rx.put("Open", items[0]);
		}
		if (items.length > 1) {
			rx.put("Items", items[1]);
		}

		if (items.length > 2) {
			rx.put("Amount", items[2]);
		}

		if (items.length > 3) {
			rx.put("Tender", items[3]);
		}
		return rx;
	}

	/**
	 * Same four reply fields as command 75.
	 */
	@Override
	public FiscalResponse command76Variant0Version0(String Global)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams() && !Global.matches(RegExpr._T))
			throw new IllegalArgumentException("Wrong input data.Option T.");

		// Any non-empty Global sends the fixed letter T, and an empty one sends empty data. With
		// checking on, Global must first match RegExpr._T.
		String resp = this.customCommand(76, !"".equals(Global) ? "T" : "");
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(4);
		
		if (items.length > 0) {
			rx.put("Open", items[0]);
		}
		if (items.length > 1) {
			rx.put("Items", items[1]);
		}

		if (items.length > 2) {
			rx.put("Amount", items[2]);
		}

		if (items.length > 3) {
			rx.put("Tender", items[3]);
		}
		return rx;

	}

	/**
	 * The start date is checked whenever checking is on, and the end date only when given.
	 */
	@Override
	public FiscalResponse command79Variant0Version0(String StartDDMMYY,
			String EndDDMMYY) throws IOException, FiscalException,
			IllegalArgumentException {

		if (isChkInputParams()) {
			if (!StartDDMMYY.matches(RegExpr._DDMMYY))
				throw new IllegalArgumentException(
						"Wrong input data.Start date DDMMYY.");

			if (EndDDMMYY.length() > 0
					&& !EndDDMMYY.matches(RegExpr._DDMMYY))
				throw new IllegalArgumentException(
						"Wrong input data.End date DDMMYY.");
		}
		String sCmd = "";

		// Sends start,end when an end date is present, otherwise the start date alone.
		if (EndDDMMYY.length() > 0) {
			sCmd = StartDDMMYY + "," + EndDDMMYY;
		} else
			sCmd = StartDDMMYY;

		String resp = this.customCommand(79, sCmd);

		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);

		return rx;

	}

	/**
	 * Sound command with frequency and duration.
	 */
	@Override
	public FiscalResponse command80Variant0Version0(String Freq, String Duration)
			throws IOException, FiscalException, IllegalArgumentException {

		// Checks run only when Freq is non-empty. Freq must be an integer from 100 to 5000 and
		// Duration from 50 to 2000, both inclusive. A non-numeric value throws
		// NumberFormatException.
		if (isChkInputParams() && Freq.length() > 0) {
			if (Integer.valueOf(Freq) < 100 || Integer.valueOf(Freq) > 5000)
				throw new IllegalArgumentException(
						"Wrong input data. Sound Freq.100-50000Hz");
			if (Integer.valueOf(Duration) < 50 || Integer.valueOf(Duration) > 2000)
				throw new IllegalArgumentException(
						"Wrong input data. Sound Duration 50-20000mSec");
		}
		String sCmd = "";
		
		// An empty Freq sends empty data and Duration is not sent.
		if (Freq.length() > 0) {
			sCmd = Freq + "," + Duration;
		}

		String resp = this.customCommand(80, sCmd);

		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);

		return rx;

	}

	/**
	 * SoundData is checked against an inline pattern and sent unchanged. The raw reply is returned
	 * as Result.
	 */
	@Override
	public FiscalResponse command80Variant1Version0(String SoundData)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()
				&& !SoundData
						.matches("^([([A-G][@,#,&,^,+,-]{0,1})]|[0-9]{0,1}){0,218}$"))
			throw new IllegalArgumentException("Wrong input data.SoundData");

		String resp = this.customCommand(80, "" + SoundData);

		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);

		return rx;

	}

	/**
	 * Command 81 with empty data. The first two reply fields become Vh and Temp.
	 */
	@Override
	public FiscalResponse command81Variant1Version0() throws IOException,
			FiscalException, IllegalArgumentException {

		String resp = this.customCommand(81, "");
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(2);

		if (items.length > 0) {
			rx.put("Vh", items[0]);
		}

		if (items.length > 1) {
			rx.put("Temp", items[1]);
		}

		return rx;
	}

	/**
	 * Writes twelve settings and returns the raw reply as Result.
	 */
	@Override
	public FiscalResponse command83Variant0Version0(String Mult, String Decimal,
			String CurrencyName, String EnabledT, String TaxAEnabled,
			String TaxBEnabled, String TaxCEnabled, String TaxDEnabled,
			String TaxEEnabled, String TaxFEnabled, String TaxGEnabled,
			String TaxHEnabled) throws IOException, FiscalException,
			IllegalArgumentException {

		// Only Mult, Decimal, CurrencyName and EnabledT are checked. The eight per-tax values are
		// passed through unchecked.
		if (isChkInputParams()) {
			if (!Mult.matches(RegExpr._0_3))
				throw new IllegalArgumentException("Wrong input data.Multiplier 0-3");
			if (!Decimal.matches(RegExpr._0_2))
				throw new IllegalArgumentException("Wrong input data.Decimals 0-2");
			if (!CurrencyName.matches(RegExpr._UpTo6Symbol))
				throw new IllegalArgumentException(
						"Wrong input data.Currency up to 3symbol.");
			if (!EnabledT.matches(RegExpr._mask8byte))
				throw new IllegalArgumentException(
						"Wrong input data.EnabledT 8 byte string of 0-1");
		}

		String sCmd = "";

		// All twelve values are joined with commas in parameter order. An empty value still leaves
		// its comma, so positions never shift.
		sCmd = Mult + ",";
		sCmd += Decimal + ",";
		sCmd += CurrencyName + ",";
		sCmd += EnabledT + ",";
		sCmd += TaxAEnabled + ",";
		sCmd += TaxBEnabled + ",";
		sCmd += TaxCEnabled + ",";
		sCmd += TaxDEnabled + ",";
		sCmd += TaxEEnabled + ",";
		sCmd += TaxFEnabled + ",";
		sCmd += TaxGEnabled + ",";
		sCmd += TaxHEnabled;

		String resp = this.customCommand(83, sCmd);

		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);

		return rx;

	}

	/**
	 * Reads the command 83 settings back. The twelve fields map in the same order they are
	 * written.
	 */
	@Override
	public FiscalResponse command83Variant1Version0() throws IOException,
			FiscalException, IllegalArgumentException {

		String resp = this.customCommand(83, "");
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(12);

		if (items.length > 0) {
			rx.put("Multiplier", items[0]);
		}
		if (items.length > 1) {
			rx.put("Decimals", items[1]);
		}
		// CurrencyName
		if (items.length > 2) {
			rx.put("Currency_name", items[2]);
		}
		// EnabledT
		if (items.length > 3) {
			rx.put("EnabledT", items[3]);
		}
		// TaxAEnabled
		if (items.length > 4) {
			rx.put("TaxA", items[4]);
		}
		// TaxBEnabled
		if (items.length > 5) {
			rx.put("TaxB", items[5]);
		}
		// TaxCEnabled
		if (items.length > 6) {
			rx.put("TaxC", items[6]);
		}
		// TaxDEnabled
		if (items.length > 7) {
			rx.put("TaxD", items[7]);
		}
		// TaxEEnabled
		if (items.length > 8) {
			rx.put("TaxE", items[8]);
		}
		// TaxFEnabled
		if (items.length > 9) {
			rx.put("TaxF", items[9]);
		}
		// TaxGEnabled
		if (items.length > 10) {
			rx.put("TaxG", items[10]);
		}
		// TaxHEnabled
		if (items.length > 11) {
			rx.put("TaxH", items[11]);
		}
		return rx;

	}

	/**
	 * Barcode command. Returns the raw reply as Result.
	 */
	@Override
	public FiscalResponse command84Variant0Version0(String BarcodeType,
			String Alignment, String BarcodeData, String RowNum,
			String Options) throws IOException, FiscalException,
			IllegalArgumentException {

		if (isChkInputParams()) {
			if (!BarcodeType.matches(RegExpr._BARCODE_TYPE))
				throw new IllegalArgumentException(
						"Wrong input data.Barcode Type.");
			if (Alignment.length() > 0 && !Alignment.matches(RegExpr._LRC))
				throw new IllegalArgumentException(
						"Wrong input data.Alignment type L,R or C.");
		}

		String sCmd = "";

		// The data starts with the barcode type, and a non-empty alignment adds a comma and the
		// alignment.
		sCmd = BarcodeType;

		if (Alignment.length() > 0) {
			sCmd += "," + Alignment;
		}

		// Only whether BarcodeData is non-empty matters: it adds the marker ,* and its text is not
		// copied.
		if (BarcodeData.length() > 0) {
			sCmd += ",*";
		}
		// A non-empty RowNum puts ; before Options, otherwise a comma is used. Type 1, alignment
		// C, some data, no RowNum and Options X give 1,C,*,X.
		if (RowNum.length() > 0) {
			sCmd += ";";
		} else
			sCmd += ",";

		sCmd += Options;

		String resp = this.customCommand(84, sCmd);

		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);

		return rx;

	}

	/**
	 * Option must match RegExpr._ADD_PAY and Name RegExpr._UpTo24Symbol. The data is Option, a
	 * comma, Name.
	 */
	@Override
	public FiscalResponse command85Variant0Version0(String Option, String Name)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Option.matches(RegExpr._ADD_PAY))
				throw new IllegalArgumentException("Wrong input data.Option");
			if (!Name.matches(RegExpr._UpTo24Symbol))
				throw new IllegalArgumentException(
						"Wrong input data.Name up to 24 symbol");
		}

		String sCmd = "";
		sCmd = Option + ",";
		sCmd += Name;

		String resp = this.customCommand(85, sCmd);

		FiscalResponse rx = new FiscalResponse(1);
		rx.put("Result", resp);

		return rx;

	}

	/**
	 * Reads the name for a payment option. Option is sent unchanged.
	 */
	@Override
	public FiscalResponse command85Variant1Version0(String Option)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams() && !Option.matches(RegExpr._ADD_PAY))
			throw new IllegalArgumentException("Wrong input data.Option ");

		String resp = this.customCommand(85, "" + Option);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(1);
		if (items.length > 0) {
			// The first character of the reply field is dropped before storing Name. An empty
			// field makes substring(1) throw.
			rx.put("Name", items[0].substring(1));
		}

		return rx;

	}
	
	/**
	 * Command 86 with empty data. The whole reply is stored as DT.
	 */
	@Override
	public FiscalResponse command86Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {

		String resp = this.customCommand(86, "");
		FiscalResponse rx = new FiscalResponse(1);
		rx.put("DT", resp);
		return rx;

	}
	
	/**
	 * Sends the letter T. The whole unsplit reply is stored as DT.
	 */
	@Override
	public FiscalResponse command86Variant1Version0() throws IOException,
			FiscalException, IllegalArgumentException {

		String resp = this.customCommand(86, "T");
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(6);
		rx.put("DT", resp);
		return rx;

	}

	/**
	 * Department setup. The raw reply is returned as Result.
	 */
	@Override
	public FiscalResponse command87Variant0Version0(String Dept, String TaxGroup,
			String L1, String L2) throws IOException, FiscalException,
			IllegalArgumentException {

		if (isChkInputParams()) {
			if ((Integer.valueOf(Dept) < 1)
					|| (Integer.valueOf(Dept) > MAX_DEPARTMENT))
				throw new IllegalArgumentException(
						"Wrong input data.Department number 1-1200");
			if (!TaxGroup.matches(RegExpr._1_99))
				throw new IllegalArgumentException(
						"Wrong input data.Tax group 1-9");
			if (!L1.matches(RegExpr._UpTo28Symbol))
				throw new IllegalArgumentException(
						"Wrong input data.Line1 text up 28 symbol");
			if (L2.length() > 0 && !L2.matches(RegExpr._UpTo34Symbol))
				throw new IllegalArgumentException(
						"Wrong input data.Line2 text up 34 symbol");

		}
		String sCmd = "";
		sCmd = Dept + "," + TaxGroup + "," + L1;

		// Dept, TaxGroup and L1 are joined with commas. L2, when given, follows a carriage return:
		// 5,2,Bread followed by a carriage return and Whole.
		if (L2.length() > 0)
			sCmd += "\r" + L2;

		String resp = this.customCommand(87, sCmd);

		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);

		return rx;
	}

	/**
	 * Reads department data. The reply is split into an exit code, the tax group and five more
	 * fields.
	 */
	@Override
	public FiscalResponse command88Variant0Version0(String Dept) throws IOException,
			FiscalException, IllegalArgumentException {

		// This range check runs even when input checking is off, and its message is built from
		// MAX_DEPARTMENT. An empty or non-numeric Dept throws NumberFormatException.
		if ((Integer.valueOf(Dept) < 1)
				|| (Integer.valueOf(Dept) > MAX_DEPARTMENT))
			throw new IllegalArgumentException(
					"Wrong input data.Department number 1-" + MAX_DEPARTMENT);

		String resp = this.customCommand(88, "" + Dept);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(7);
		if (items.length > 0) {
			// The first reply field holds two values: its first character becomes ExitCode and the
			// rest TaxGr. Then come RecSales, RecSum, TotSales, TotSum and Line1.
			rx.put("ExitCode", items[0].substring(0, 1));
		}
		if (items.length > 0) {
			rx.put("TaxGr", items[0].substring(1));
		}
		if (items.length > 1) {
			rx.put("RecSales", items[1]);
		}
		if (items.length > 2) {
			rx.put("RecSum", items[2]);
		}
		if (items.length > 3) {
			rx.put("TotSales", items[3]);
		}
		if (items.length > 4) {
			rx.put("TotSum", items[4]);
		}
		if (items.length > 5) {
			rx.put("Line1", items[5]);
		}

		return rx;
	}

	/**
	 * Option must match RegExpr._T. The first two reply fields become Result and Free.
	 */
	@Override
	public FiscalResponse command89Variant0Version0(String Option) throws IOException,
			FiscalException, IllegalArgumentException {

		if (isChkInputParams() && !Option.matches(RegExpr._T))
			throw new IllegalArgumentException("Wrong input data.Test T ");

		String resp = this.customCommand(89, "" + Option);
		String[] items = split(resp, ",");
		FiscalResponse rx = new FiscalResponse(2);
		if (items.length > 0) {
			rx.put("Result", items[0]);
		}
		if (items.length > 1) {
			rx.put("Free", items[1]);
		}

		return rx;
	}

	/**
	 * Device information query. Option must match RegExpr._x01.
	 */
	@Override
	public FiscalResponse command90Variant0Version0(String Option) throws IOException,
			FiscalException, IllegalArgumentException {

		if (isChkInputParams() && !Option.matches(RegExpr._x01))
			throw new IllegalArgumentException("Wrong input data.option *,1");

		String resp = this.customCommand(90, "" + Option);
		// Both a space and a comma are passed to split. The resulting parts map to Name,
		// FwRevCountry, FwDate, FwTime, Chk, Sw, Ser and FM in that order.
		String[] items = split(resp, " ", ",");

		FiscalResponse rx = new FiscalResponse(8);
		if (items.length > 0) {
			rx.put("Name", items[0]);
		}
		if (items.length > 1) {
			rx.put("FwRevCountry", items[1]);
		}

		if (items.length > 2) {
			rx.put("FwDate", items[2]);
		}

		if (items.length > 3) {
			rx.put("FwTime", items[3]);
		}

		if (items.length > 4) {
			rx.put("Chk", items[4]);
		}

		if (items.length > 5) {
			rx.put("Sw", items[5]);
		}

		if (items.length > 6) {
			rx.put("Ser", items[6]);
		}

		if (items.length > 7) {
			rx.put("FM", items[7]);
		}
		return rx;

	}

	/**
	 * Type must match RegExpr._1_4 and is sent unchanged.
	 */
	@Override
	public FiscalResponse command92Variant0Version0(String Type) throws IOException,
			FiscalException, IllegalArgumentException {

		if (isChkInputParams() && !Type.matches(RegExpr._1_4))
			throw new IllegalArgumentException("Wrong input data.Type 1-4");

		String resp = this.customCommand(92, "" + Type);

		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);

		return rx;

	}

	/**
	 * Sends W followed by Type. The raw reply is returned as Result.
	 */
	@Override
	public FiscalResponse command92Variant1Version0(String Type) throws IOException,
			FiscalException, IllegalArgumentException {

		// The inline pattern allows zero to three digits, each 0 to 3, so an empty Type passes and
		// sends just W.
		if (isChkInputParams() && !Type.matches("^[0-3]{0,3}$"))
			throw new IllegalArgumentException("Wrong input data.Type 0-3");

		String resp = this.customCommand(92, "W" + Type);

		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);

		return rx;

	}

	/**
	 * Command 93 with empty data. Reply positions 0 to 3 become CntD, SumD, CntM and SumM.
	 */
	@Override
	public FiscalResponse command93Variant1Version0() throws IOException,
			FiscalException, IllegalArgumentException {

		String resp = this.customCommand(93, "");
		String[] items = split(resp, ",");
		FiscalResponse rx = new FiscalResponse(4);

		if (items.length > 0) {
			rx.put("CntD", items[0]);
		}
		if (items.length > 1) {
			rx.put("SumD", items[1]);
		}

		if (items.length > 2) {
			rx.put("CntM", items[2]);
		}
		if (items.length > 3) {
			rx.put("SumM", items[3]);
		}
		return rx;

	}

	/**
	 * Report by date range. Only the two dates are checked, each with RegExpr._DDMMYY.
	 */
	@Override
	public FiscalResponse command94Variant0Version0(String ReportType,
			String ReportSubType, String StartDDMMYY, String EndDDDMMYY)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!StartDDMMYY.matches(RegExpr._DDMMYY))
				throw new IllegalArgumentException("Wrong input data.Start date DDMMYY.");
			if (!EndDDDMMYY.matches(RegExpr._DDMMYY))
				throw new IllegalArgumentException("Wrong input data.End date DDMMYY.");
		}

		String sCmd = "";
		// ReportType and ReportSubType are joined in front of the start date, followed by a comma
		// and the end date.
		sCmd = ReportType + ReportSubType + StartDDMMYY + ","
				+ EndDDDMMYY;
		String resp = this.customCommand(94, sCmd);
		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);
		return rx;
	}

	/**
	 * Report for a period given as a single code.
	 */
	@Override
	public FiscalResponse command94Variant1Version0(String ReportType,String ReportSubType,String Period) throws IOException,
			FiscalException, IllegalArgumentException {


		if (isChkInputParams()) {
			
			
			// The length of Period picks the pattern. Two characters must match RegExpr._YY and
			// four must match RegExpr._MMYY. Any other length, including empty, is rejected.
			switch (Period.length()) {
		        case 2:
					if (!Period.matches(RegExpr._YY))
						throw new IllegalArgumentException( "Wrong input data.Start date MMYY.");
		        	break;
		        case 4:
					if (Period.length() == 4)
						if (!Period.matches(RegExpr._MMYY))
							throw new IllegalArgumentException( "Wrong input data.Start date MMYY.");
		        	break;
		        default: 
					throw new IllegalArgumentException( "Wrong input data.Start date");
			}
		}
		// The three values are joined with no separator, so the device must tell them apart by
		// position.
		String sCmd = ReportType + ReportSubType + Period;
		String resp = this.customCommand(94, sCmd);
		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);
		return rx;
	}

	/**
	 * Block-range command. The raw reply is returned as Result.
	 */
	@Override
	public FiscalResponse command95Variant0Version0(String PeriodFrom,String PeriodTo) throws IOException,
			FiscalException, IllegalArgumentException {

		if (isChkInputParams() && PeriodFrom.length() > 0) {
			if (!PeriodFrom.matches(RegExpr._1_99999))
				throw new IllegalArgumentException(
						"Wrong input data.First block number up to 99999.");
			if (!PeriodTo.matches(RegExpr._1_99999))
				throw new IllegalArgumentException(
						"Wrong input data.Last block number up to 99999.");
		}
		// The data is always from,to. Checks run only for a non-empty PeriodFrom, and an empty
		// PeriodFrom sends a comma followed by PeriodTo.
		String resp = this.customCommand(95, "" + PeriodFrom + ","
				+ PeriodTo);
		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);
		return rx;
	}

	/**
	 * Command 97 with empty data. The eight reply fields become TaxA to TaxH from position 0.
	 */
	@Override
	public FiscalResponse command97Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		
		String resp = this.customCommand(97, "");
		String[] items = split(resp, ",");
		
		FiscalResponse rx = new FiscalResponse(8);
		if (items.length > 0) {
			rx.put("TaxA", items[0]);
		}
		if (items.length > 1) {
			rx.put("TaxB", items[1]);
		}
		if (items.length > 2) {
			rx.put("TaxC", items[2]);
		}
		if (items.length > 3) {
			rx.put("TaxD", items[3]);
		}
		if (items.length > 4) {
			rx.put("TaxE", items[4]);
		}
		if (items.length > 5) {
			rx.put("TaxF", items[5]);
		}
		if (items.length > 6) {
			rx.put("TaxG", items[6]);
		}
		if (items.length > 7) {
			rx.put("TaxH", items[7]);
		}
		
		return rx;

	}

	/**
	 * Only Text is checked, against RegExpr._UpTo14Symbol.
	 */
	@Override
	public FiscalResponse command98Variant0Version0(String Text,String Link) throws IOException,
			FiscalException, IllegalArgumentException {
		
		if (isChkInputParams()) {
			if (!Text.matches(RegExpr._UpTo14Symbol))
				throw new IllegalArgumentException(
						"Wrong input data.First up to 99999.");
		}
		String sCmd = "";

		// Sends Text,Link when Link is non-empty, otherwise Text alone.
		if (Link.length() > 0) {
			sCmd = Text + "," + Link;
		} else {
			sCmd = Text;
		}

		String resp = this.customCommand(98, sCmd );
		FiscalResponse rx = new FiscalResponse(1);
		rx.put("Result", resp );

		return rx;

	}

	/**
	 * Command 99 with empty data. The first two reply fields become Text and Name.
	 */
	@Override
	public FiscalResponse command99Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		
		String resp = this.customCommand(99, "");
		String[] items = split(resp, ",");
		
		FiscalResponse rx = new FiscalResponse(2);
		if (items.length > 0) {
			rx.put("Text", items[0]);
		}
		if (items.length > 1) {
			rx.put("Name", items[1]);
		}
		return rx;
	}

	/**
	 * CashierName must match RegExpr._UpTo40Symbol and is sent unchanged.
	 */
	@Override
	public FiscalResponse command100Variant0Version0(String CashierName)
			throws IOException, FiscalException, IllegalArgumentException {
		
		if (isChkInputParams() && !CashierName.matches(RegExpr._UpTo40Symbol))
			throw new IllegalArgumentException(
					"Wrong input data.Text up 40 symbol.");
		
		String resp = this.customCommand(100, "" + CashierName);
		
		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp );
		
		return rx;
	}

	/**
	 * Operator password change. OperatorName is checked against RegExpr._1_16 and both passwords
	 * against RegExpr._4to8Digit. The three values are joined with commas.
	 */
	@Override
	public FiscalResponse command101Variant0Version0(String OperatorName,String OldOpPswd,
			String NewOpPswd)  throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!OperatorName.matches(RegExpr._1_16))
				throw new IllegalArgumentException(
						"Wrong input data.Text up 16 symbol.");
			if (!OldOpPswd.matches(RegExpr._4to8Digit))
				throw new IllegalArgumentException(
						"Wrong input data.Password up 8 digits.");
			if (!NewOpPswd.matches(RegExpr._4to8Digit))
				throw new IllegalArgumentException(
						"Wrong input data.Password up 8 digits.");
		}
		String sCmd = "";
		sCmd = OperatorName + "," + OldOpPswd + "," + NewOpPswd;
		
		
		String resp = this.customCommand(101, sCmd);
		
		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);
		
		return rx;

	}

	/**
	 * Operator setup. The number must match RegExpr._1_16, the password RegExpr._4to8Digit and the
	 * name RegExpr._UpTo24Symbol. The three are joined with commas.
	 */
	@Override
	public FiscalResponse command102Variant0Version0(String OperatorNumber,String OpPswd ,
			String Name) throws IOException, FiscalException, IllegalArgumentException {
		
		
		if (isChkInputParams()) {

			if (!OperatorNumber.matches(RegExpr._1_16))
				throw new IllegalArgumentException(
						"Wrong input data.Text up 30 symbol.");
			if (!OpPswd.matches(RegExpr._4to8Digit))
				throw new IllegalArgumentException(
						"Wrong input data.Password up 8 digits.");
			if (!Name.matches(RegExpr._UpTo24Symbol))
				throw new IllegalArgumentException(
						"Wrong input data.Name up 8 symbol.");
		}

		String sCmd = "";			
		sCmd = OperatorNumber + "," + OpPswd + "," + Name;

		String resp = this.customCommand(102, sCmd);
		
		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);
		
		return rx;

	}

	/**
	 * Command 103 with empty data. Reply fields: CanVd, TaxA to TaxH, Inv and InvNum.
	 */
	@Override
	public FiscalResponse command103Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {

		String resp = this.customCommand(103, "");
		String[] items = split(resp, ",");
		
		FiscalResponse rx = new FiscalResponse(11);
		if (items.length > 0) {
			rx.put("CanVd", items[0]);
		}
		if (items.length > 1) {
			rx.put("TaxA", items[1]);
		}
		if (items.length > 2) {
			rx.put("TaxB", items[2]);
		}
		if (items.length > 3) {
			rx.put("TaxC", items[3]);
		}
		if (items.length > 4) {
			rx.put("TaxD", items[4]);
		}
		if (items.length > 5) {
			rx.put("TaxE", items[5]);
		}
		if (items.length > 6) {
			rx.put("TaxF", items[6]);
		}
		if (items.length > 7) {
			rx.put("TaxG", items[7]);
		}
		if (items.length > 8) {
			rx.put("TaxH", items[8]);
		}
		if (items.length > 9) {
			rx.put("Inv", items[9]);
		}
		if (items.length > 10) {
			rx.put("InvNum", items[10]);
		}
		return rx;
	}

	/**
	 * Command 105 with empty data. The raw reply is returned as Result.
	 */
	@Override
	public FiscalResponse command105Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		
		String resp = this.customCommand(105, "");
		
		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp );
		
		return rx;
	}

	/**
	 * Pulse-time command. The value is sent unchanged.
	 */
	@Override
	public FiscalResponse command106Variant0Version0(String PulseTime)
			throws IOException, FiscalException, IllegalArgumentException {

		// PulseTime is parsed as an integer and must be from 5 to 100 inclusive. A non-numeric
		// value throws NumberFormatException.
		if (isChkInputParams()
				&& (Integer.valueOf(PulseTime) < 5 || Integer
						.valueOf(PulseTime) > 100))
			throw new IllegalArgumentException(
					"Wrong input data.Pulse 5-100 mS.");

		String resp = this.customCommand(106, "" + PulseTime);

		FiscalResponse rx = new FiscalResponse(1);
		rx.put("Result", resp);

		return rx;
	}

	/**
	 * Sends the letter I. Reply positions 0 to 2 become Total, Progr and Len.
	 */
	@Override
	public FiscalResponse command107Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		
		String resp = this.customCommand(107, "I");
		String[] items = split(resp, ",");
		
		FiscalResponse rx = new FiscalResponse(3);
		if (items.length > 0) {
			rx.put("Total", items[0]);
		}
		if (items.length > 1) {
			rx.put("Progr", items[1]);
		}
		if (items.length > 2) {
			rx.put("Len", items[2]);
		}
		return rx;
	}

	/**
	 * PLU programming. Every field is checked when checking is on.
	 */
	@Override
	public FiscalResponse command107Variant1Version0(String TaxGroup,
			String PLUCode, String StockGroup, String Price, String Option,
			String QTY, String Text) throws IOException, FiscalException,
			IllegalArgumentException {
		
		if (isChkInputParams()) {
			if (!TaxGroup.matches(RegExpr._A_H_A_3))
				throw new IllegalArgumentException(
						"Wrong input data.Tax group");
			if (!PLUCode.matches(RegExpr._1_999999999))
				throw new IllegalArgumentException(
						"Wrong input data.PLU code 1-999999999");
			if (!StockGroup.matches(RegExpr._1_99))
				throw new IllegalArgumentException(
						"Wrong input data.Stock group 1-9");
			if (!Price.matches(RegExpr._0_00__9999999_99))
				throw new IllegalArgumentException(
						"Wrong input data.Price 0.00 to 9999999.99");
			if (!QTY.matches(RegExpr._0_000__999999_999))
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 99999999.000.");
			if (!Option.matches(RegExpr._A))
				throw new IllegalArgumentException(
						"Wrong input data.Add Quantity-A.");

			if (!Text.matches(RegExpr._UpTo36Symbol))
				throw new IllegalArgumentException(
						"Wrong input data.Name up to 36 symbol.");
		}

		// The data starts with P, then tax group and PLU code joined together, then stock group
		// and price, each after a comma.
		String sCmd = "P" + TaxGroup + PLUCode + "," + StockGroup + ","
				+ Price + ",";

		// Any non-empty Option becomes the single letter A before the quantity. TaxGroup B, PLU
		// 100, group 2, price 3.50, option A, quantity 5 and text Bread give
		// PB100,2,3.50,A5,Bread.
		if (Option.length() > 0) {
			sCmd += "A";
		}
		sCmd += QTY + "," + Text;

		String resp = this.customCommand(107, sCmd);

		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);

		return rx;
	}

	/**
	 * Adds stock for a PLU. The data is A, the code, a comma and the quantity, for example A100,5.
	 */
	@Override
	public FiscalResponse command107Variant2Version0(String PLUCode, String QTY)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!PLUCode.matches(RegExpr._1_999999999))
				throw new IllegalArgumentException(
						"Wrong input data.PLU code 1-999999999");
			if (!QTY.matches(RegExpr._0_000__999999_999))
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 99999999.000.");
		}
		
		String sCmd = "A" + PLUCode + "," + QTY;

		String resp = this.customCommand(107, sCmd);

		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);

		return rx;
	}

	/**
	 * Deletion command: all PLUs with an option, or one code or a range.
	 */
	@Override
	public FiscalResponse command107Variant3Version0(String Option, String PLUCode1,
			String PLUCode2) throws IOException, FiscalException,
			IllegalArgumentException {

		if (isChkInputParams()) {
			if (Option.length() > 0 && !Option.matches("^[A]$"))
				throw new IllegalArgumentException(
						"Wrong input data.Option - A");
			if (PLUCode1.length() > 0
					&& !PLUCode1.matches(RegExpr._1_999999999))
				throw new IllegalArgumentException(
						"Wrong input data.PLU code 1-999999999");
			if (PLUCode2.length() > 0
					&& !PLUCode2.matches(RegExpr._1_999999999))
				throw new IllegalArgumentException(
						"Wrong input data.PLU code 1-999999999");
		}

		// A non-empty Option wins: the data becomes D followed by the option, for example DA, and
		// neither code is sent. Otherwise it is D and PLUCode1, with a comma and PLUCode2 when
		// given, for example D10,20.
		String sCmd = "";
		if (Option.length() > 0) {
			sCmd = "D" + Option;
		} else {
			sCmd = "D" + PLUCode1;
			if (PLUCode2.length() > 0)
				sCmd += "," + PLUCode2;
		}

		String resp = this.customCommand(107, sCmd);

		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);

		return rx;

	}
	
	/**
	 * Reads one PLU with R and the code. This reply layout is shared by the command 107 read
	 * variants that follow.
	 */
	@Override
	public FiscalResponse command107Variant4Version0(String PLUCode) throws IOException,
			FiscalException, IllegalArgumentException {
		
		if (isChkInputParams()) {
			if (!PLUCode.matches(RegExpr._1_999999999))
				throw new IllegalArgumentException(
						"Wrong input data.PLU code 1-999999999");
		}
		
		String resp = this.customCommand(107, "R" + PLUCode);
		String[] items = split(resp, ",");
		
		FiscalResponse rx = new FiscalResponse(8);
		if (items.length > 0) {
			// The first reply field holds two values: its first character becomes Result and the
			// rest PLU. Then come TaxGr, Grp, SPrice, Total, Sold, Avail and Name. An empty first
			// field makes substring throw.
			rx.put("Result", items[0].substring(0, 1));
		}
		if (items.length > 0) {
			rx.put("PLU", items[0].substring(1));
		}
		if (items.length > 1) {
			rx.put("TaxGr", items[1]);
		}
		if (items.length > 2) {
			rx.put("Grp", items[2]);
		}
		if (items.length > 3) {
			rx.put("SPrice", items[3]);
		}
		if (items.length > 4) {
			rx.put("Total", items[4]);
		}
		if (items.length > 5) {
			rx.put("Sold", items[5]);
		}
		if (items.length > 6) {
			rx.put("Avail", items[6]);
		}
		if (items.length > 7) {
			rx.put("Name", items[7]);
		}
		return rx;
	}
	
	/**
	 * Reads with the letter F followed by an optional code. The reply is mapped like the R read.
	 */
	@Override
	public FiscalResponse command107Variant5Version0(String PLUCode) throws IOException,
			FiscalException, IllegalArgumentException {
		
		// An empty code skips validation and sends just F.
		if (PLUCode.length() > 0) {
			if (isChkInputParams()) 
				if (!PLUCode.matches(RegExpr._1_999999999))
					throw new IllegalArgumentException(
							"Wrong input data.PLU code 1-999999999");
		}
		
		String resp = this.customCommand(107, "F" + PLUCode);
		String[] items = split(resp, ",");

		
		FiscalResponse rx = new FiscalResponse(8);
		if (items.length > 0) {
			rx.put("Result", items[0].substring(0, 1));
		}
		if (items.length > 0) {
			rx.put("PLU", items[0].substring(1));
		}
		if (items.length > 1) {
			rx.put("TaxGr", items[1]);
		}
		if (items.length > 2) {
			rx.put("Grp", items[2]);
		}
		if (items.length > 3) {
			rx.put("SPrice", items[3]);
		}
		if (items.length > 4) {
			rx.put("Total", items[4]);
		}
		if (items.length > 5) {
			rx.put("Sold", items[5]);
		}
		if (items.length > 6) {
			rx.put("Avail", items[6]);
		}
		if (items.length > 7) {
			rx.put("Name", items[7]);
		}
		return rx;
	}
	
	/**
	 * Reads with the letter L followed by an optional code. The code is checked only when
	 * non-empty and checking is on.
	 */
	@Override
	public FiscalResponse command107Variant6Version0(String PLUCode) throws IOException,
	FiscalException, IllegalArgumentException {
		
		if (PLUCode.length() > 0) {
			if (isChkInputParams()) 
				if (!PLUCode.matches(RegExpr._1_999999999))
					throw new IllegalArgumentException(
							"Wrong input data.PLU code 1-999999999");
		}
		
		String resp = this.customCommand(107, "L" + PLUCode);
		String[] items = split(resp, ",");
		
		
		FiscalResponse rx = new FiscalResponse(8);
		if (items.length > 0) {
			rx.put("Result", items[0].substring(0, 1));
		}
		if (items.length > 0) {
			rx.put("PLU", items[0].substring(1));
		}
		if (items.length > 1) {
			rx.put("TaxGr", items[1]);
		}
		if (items.length > 2) {
			rx.put("Grp", items[2]);
		}
		if (items.length > 3) {
			rx.put("SPrice", items[3]);
		}
		if (items.length > 4) {
			rx.put("Total", items[4]);
		}
		if (items.length > 5) {
			rx.put("Sold", items[5]);
		}
		if (items.length > 6) {
			rx.put("Avail", items[6]);
		}
		if (items.length > 7) {
			rx.put("Name", items[7]);
		}
		return rx;
	}
	
	/**
	 * Sends the letter N with no code. The reply is mapped like the R read.
	 */
	@Override
	public FiscalResponse command107Variant7Version0() throws IOException,
	FiscalException, IllegalArgumentException {
		
		
		String resp = this.customCommand(107, "N");
		String[] items = split(resp, ",");
		
		
		FiscalResponse rx = new FiscalResponse(8);
		if (items.length > 0) {
			rx.put("Result", items[0].substring(0, 1));
		}
		if (items.length > 0) {
			rx.put("PLU", items[0].substring(1));
		}
		if (items.length > 1) {
			rx.put("TaxGr", items[1]);
		}
		if (items.length > 2) {
			rx.put("Grp", items[2]);
		}
		if (items.length > 3) {
			rx.put("SPrice", items[3]);
		}
		if (items.length > 4) {
			rx.put("Total", items[4]);
		}
		if (items.length > 5) {
			rx.put("Sold", items[5]);
		}
		if (items.length > 6) {
			rx.put("Avail", items[6]);
		}
		if (items.length > 7) {
			rx.put("Name", items[7]);
		}
		return rx;
	}
	
	/**
	 * Sends the code alone with no prefix letter. An empty code sends empty data.
	 */
	@Override
	public FiscalResponse command107Variant8Version0(String PLUCode) throws IOException,
	FiscalException, IllegalArgumentException {
		
		if (isChkInputParams()) 
			if (PLUCode.length() > 0) {
				if (!PLUCode.matches(RegExpr._1_999999999))
					throw new IllegalArgumentException(
							"Wrong input data.PLU code 1-999999999");
				
			}
		// The reply is mapped like the R read.
		String resp = this.customCommand(107, "" + PLUCode);
		String[] items = split(resp, ",");
		
		FiscalResponse rx = new FiscalResponse(8);
		if (items.length > 0) {
			rx.put("Result", items[0].substring(0, 1));
		}
		if (items.length > 0) {
			rx.put("PLU", items[0].substring(1));
		}
		if (items.length > 1) {
			rx.put("TaxGr", items[1]);
		}
		if (items.length > 2) {
			rx.put("Grp", items[2]);
		}
		if (items.length > 3) {
			rx.put("SPrice", items[3]);
		}
		if (items.length > 4) {
			rx.put("Total", items[4]);
		}
		if (items.length > 5) {
			rx.put("Sold", items[5]);
		}
		if (items.length > 6) {
			rx.put("Avail", items[6]);
		}
		if (items.length > 7) {
			rx.put("Name", items[7]);
		}
		
		return rx;
	}
	
	/**
	 * Lowercase l followed by an optional code. The case of the prefix is what tells it apart from
	 * the uppercase L variant.
	 */
	@Override
	public FiscalResponse command107Variant9Version0(String PLUCode) throws IOException,
	FiscalException, IllegalArgumentException {
		
		if (isChkInputParams()) 
			if (PLUCode.length() > 0) {
				if (!PLUCode.matches(RegExpr._1_999999999))
					throw new IllegalArgumentException(
							"Wrong input data.PLU code 1-999999999");
				
			}
		
		String resp = this.customCommand(107, "l" + PLUCode);
		String[] items = split(resp, ",");
		
		
		FiscalResponse rx = new FiscalResponse(8);
		if (items.length > 0) {
			rx.put("Result", items[0].substring(0, 1));
		}
		if (items.length > 0) {
			rx.put("PLU", items[0].substring(1));
		}
		if (items.length > 1) {
			rx.put("TaxGr", items[1]);
		}
		if (items.length > 2) {
			rx.put("Grp", items[2]);
		}
		if (items.length > 3) {
			rx.put("SPrice", items[3]);
		}
		if (items.length > 4) {
			rx.put("Total", items[4]);
		}
		if (items.length > 5) {
			rx.put("Sold", items[5]);
		}
		if (items.length > 6) {
			rx.put("Avail", items[6]);
		}
		if (items.length > 7) {
			rx.put("Name", items[7]);
		}
		return rx;
	}
	
	/**
	 * Lowercase n with no code, the counterpart of the uppercase N variant. The reply is mapped
	 * like the R read.
	 */
	@Override
	public FiscalResponse command107Variant10Version0() throws IOException,
	FiscalException, IllegalArgumentException {
		
		
		String resp = this.customCommand(107, "n");
		String[] items = split(resp, ",");
		
		
		FiscalResponse rx = new FiscalResponse(8);
		if (items.length > 0) {
			rx.put("Result", items[0].substring(0, 1));
		}
		if (items.length > 0) {
			rx.put("PLU", items[0].substring(1));
		}
		if (items.length > 1) {
			rx.put("TaxGr", items[1]);
		}
		if (items.length > 2) {
			rx.put("Grp", items[2]);
		}
		if (items.length > 3) {
			rx.put("SPrice", items[3]);
		}
		if (items.length > 4) {
			rx.put("Total", items[4]);
		}
		if (items.length > 5) {
			rx.put("Sold", items[5]);
		}
		if (items.length > 6) {
			rx.put("Avail", items[6]);
		}
		if (items.length > 7) {
			rx.put("Name", items[7]);
		}
		
		return rx;
	}

	/**
	 * Sends a caller-chosen prefix letter followed by an optional code.
	 */
	@Override
	public FiscalResponse command107Variant11Version0(String Flag, String PLUCode)
			throws IOException, FiscalException, IllegalArgumentException {
		
		if (isChkInputParams()) {
			if (PLUCode.length() > 0) {
				if (!PLUCode.matches(RegExpr._1_999999999))
					throw new IllegalArgumentException(
							"Wrong input data.PLU code 1-999999999");
			}
		}
		
		// The "" + prefix turns a null Flag into the text null.
		String sCmd = "" + Flag;
		if (PLUCode.length() > 0) {
			sCmd += PLUCode;
		}
		
		String resp = this.customCommand(107, sCmd);
		
		FiscalResponse rx = new FiscalResponse(1);
		// The reply is not split. One character gives only Result, a longer reply also gives PLU,
		// and an empty reply gives a response with no keys.
		if (resp.length() > 0) {
			rx.put("Result", resp.substring(0, 1));
		}
		if (resp.length() > 1) {
			rx.put("PLU", resp.substring(1));
		}
		return rx;
	}
	
	/**
	 * Price change. The data is C, the code, a comma and the price, for example C100,4.20.
	 */
	@Override
	public FiscalResponse command107Variant12Version0(String PLUCode, String Price)
			throws IOException, FiscalException, IllegalArgumentException {
		
		if (isChkInputParams()) {
			if (!PLUCode.matches(RegExpr._1_999999999))
				throw new IllegalArgumentException(
						"Wrong input data.PLU code 1-999999999");
			if (!Price.matches(RegExpr._0_00__9999999_99))
				throw new IllegalArgumentException(
						"Wrong input data.Price 0.00 to 9999999.99");
		}

		String sCmd = "C" + PLUCode + ","
				+ Price;

		String resp = this.customCommand(107, sCmd);

		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);

		return rx;
	}

	/**
	 * ReportType must match RegExpr._0_2. Same reply layout as command 69.
	 */
	@Override
	public FiscalResponse command108Variant0Version0(String ReportType)
			throws IOException, FiscalException, IllegalArgumentException {
		
		if (isChkInputParams() && !ReportType.matches(RegExpr._0_2))
			throw new IllegalArgumentException(
					"Wrong input data.ReportType 0,2,0N,2N");
		
		String resp = this.customCommand(108, "" + ReportType);
		String[] items = split(resp, ",");
		
		FiscalResponse rx = new FiscalResponse(10);
		if (items.length > 0) {
			rx.put("Closure", items[0]);
		}
		if (items.length > 1) {
			rx.put("FM_Total", items[1]);
		}
		if (items.length > 2) {
			rx.put("totA", items[2]);
		}
		if (items.length > 3) {
			rx.put("totB", items[3]);
		}
		if (items.length > 4) {
			rx.put("totC", items[4]);
		}
		if (items.length > 5) {
			rx.put("totD", items[5]);
		}
		if (items.length > 6) {
			rx.put("totE", items[6]);
		}
		if (items.length > 7) {
			rx.put("totF", items[7]);
		}
		if (items.length > 8) {
			rx.put("totG", items[8]);
		}
		if (items.length > 9) {
			rx.put("totH", items[9]);
		}
		return rx;
	}
	
	/**
	 * Count must match RegExpr._1 and is the whole data string.
	 */
	@Override
	public FiscalResponse command109Variant0Version0(String Count) throws IOException,
			FiscalException, IllegalArgumentException {
		
		if (isChkInputParams()
				&& !Count.matches(RegExpr._1))
			throw new IllegalArgumentException(
					"Wrong input data.Count 1.");
		
		String resp = this.customCommand(109, Count);
		
		FiscalResponse rx = new FiscalResponse(1);
		rx.put("Result", resp);
		
		return rx;
	}
	
	/**
	 * Command 110 with empty data. Reply: the four payment totals, Pay1 to Pay4, Closure and
	 * Receipt.
	 */
	@Override
	public FiscalResponse command110Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		String resp = this.customCommand(110, "");
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(10);
		if (items.length > 0) {
			rx.put("Cash", items[0]);
		}
		if (items.length > 1) {
			rx.put("Credit", items[1]);
		}
		if (items.length > 2) {
			rx.put("Debit", items[2]);
		}
		if (items.length > 3) {
			rx.put("Cheque", items[3]);
		}
		if (items.length > 4) {
			rx.put("Pay1", items[4]);
		}
		if (items.length > 5) {
			rx.put("Pay2", items[5]);
		}
		if (items.length > 6) {
			rx.put("Pay3", items[6]);
		}
		if (items.length > 7) {
			rx.put("Pay4", items[7]);
		}
		if (items.length > 8) {
			rx.put("Closure", items[8]);
		}
		if (items.length > 9) {
			rx.put("Receipt", items[9]);
		}
		return rx;
	}

	/**
	 * Command 111 data starts with SP.
	 */
	@Override
	public FiscalResponse command111Variant0Version0(String SP, String IPLU,
			String IStCode, String D1) throws IOException, FiscalException,
			IllegalArgumentException {
		
		// With checking on all four values are required, so the empty-value guards below matter
		// only when checking is off.
		if (isChkInputParams()) {
			if (!SP.matches(RegExpr._S_P))
				throw new IllegalArgumentException(
						"Wrong input data.Option S or P");
			if (!IPLU.matches(RegExpr._1_999999999))
				throw new IllegalArgumentException(
						"Wrong input data.PLU code 1-999999999");
			if (!IStCode.matches(RegExpr._1_999999999))
				throw new IllegalArgumentException(
						"Wrong input data.PLU code 1-999999999");
			if (!D1.matches(RegExpr._1_99))
				throw new IllegalArgumentException(
						"Wrong input data.Stock group 1-9");
		}

		// Each non-empty value after SP is appended with a leading comma, for example S,100,200,3.
		String sCmd = "" + SP;
		if (IPLU.length() > 0) {
			sCmd += "," + IPLU;
		}
		if (IStCode.length() > 0) {
			sCmd += "," + IStCode;
		}
		if (D1.length() > 0) {
			sCmd += "," + D1;
		}
		String resp = this.customCommand(111, sCmd);
		FiscalResponse rx = new FiscalResponse(1);
		// The whole unsplit reply is stored under ErrorCode.
		rx.put("ErrorCode", resp);
		return rx;
	}

	/**
	 * OpNum must match RegExpr._1_30. Reply fields: Receipts, Total, TotalAccumulatedSum,
	 * Discount, Surcharge, Void, Name, VoidNumber and Password.
	 */
	@Override
	public FiscalResponse command112Variant0Version0(String OpNum) throws IOException,
			FiscalException, IllegalArgumentException {

		if (isChkInputParams() && !OpNum.matches(RegExpr._1_30)) 
			throw new IllegalArgumentException("Wrong input data.Operator number  1...30");
			
		String resp = this.customCommand(112, "" + OpNum);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(9);
		if (items.length > 0) {
			rx.put("Receipts", items[0]);
		}
		if (items.length > 1) {
			rx.put("Total", items[1]);
		}
		if (items.length > 2) {
			rx.put("TotalAccumulatedSum", items[2]);
		}
		if (items.length > 3) {
			rx.put("Discount", items[3]);
		}
		if (items.length > 4) {
			rx.put("Surcharge", items[4]);
		}
		// Void
		if (items.length > 5) {
			rx.put("Void", items[5]);
		}
		if (items.length > 6) {
			rx.put("Name", items[6]);
		}
		if (items.length > 7) {
			rx.put("VoidNumber", items[7]);
		}
		if (items.length > 8) {
			rx.put("Password", items[8]);
		}
		return rx;

	}

	@Override
	public FiscalResponse command113Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {

		String resp = this.customCommand(113, "");
		FiscalResponse rx = new FiscalResponse(1);
		rx.put("DocNum", resp);
		return rx;

	}

	/**
	 * Command 114 methods send a closure number followed by a fixed subtype digit.
	 */
	@Override
	public FiscalResponse command114Variant0Version0(String Closure) throws IOException,
			FiscalException, IllegalArgumentException {

		if (isChkInputParams() && !Closure.matches(RegExpr._1_99999))
				throw new IllegalArgumentException(
						"Wrong input data.closure1 up to 99999.");
		
		// Subtype 0: closure 12 sends 12,0.
		String sCmd = "" + Closure + ",0";
		
		String resp = this.customCommand(114, sCmd);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(13);
		// ErrorCode is read without a length check. Only the later fields are guarded by the array
		// length.
		rx.put("ErrorCode", items[0]); 
		
		if (items.length > 1) {
			rx.put("DecRec", items[1]);
		}
		if (items.length > 2) {
			rx.put("DecimalsCount", items[2]);
		}
		if (items.length > 3) {
			rx.put("VATEnabled", items[3]);
		}
		if (items.length > 4) {
			rx.put("PercA", items[4]);
		}
		if (items.length > 5) {
			rx.put("PercB", items[5]);
		}
		if (items.length > 6) {
			rx.put("PercC", items[6]);
		}
		if (items.length > 7) {
			rx.put("PercD", items[7]);
		}
		if (items.length > 8) {
			rx.put("PercE", items[8]);
		}
		if (items.length > 9) {
			rx.put("PercF", items[9]);
		}
		if (items.length > 10) {
			rx.put("PercG", items[10]);
		}
		if (items.length > 11) {
			rx.put("PercH", items[11]);
		}
		if (items.length > 12) {
			rx.put("DT", items[12]);
		}
		return rx;

	}

	/**
	 * Subtype 1 over one closure or a range. Reply: Closure, Receipts and TotA to TotH.
	 */
	@Override
	public FiscalResponse command114Variant1Version0(String period1, String period2)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams())
		{
			if (!period1.matches(RegExpr._1_99999))
				throw new IllegalArgumentException(
						"Wrong input data.Closure number up to 99999.");		
			if(period2.length()>0)
				if (!period2.matches(RegExpr._1_99999))
					throw new IllegalArgumentException(
							"Wrong input data.Closure number up to 99999.");
		}
		
		String sCmd = "";
		
		// Period1, then ,1, then a comma and period2 when given, for example 5,1,9.
		sCmd = period1 + ",1";
		if (period2.length() > 0)
			sCmd += "," + period2;

		String resp = this.customCommand(114, sCmd);
		
		String[] items = split(resp, ",");
		
		FiscalResponse rx = new FiscalResponse(11);
		rx.put("ErrorCode", items[0]); 
		
		if (items.length > 1) {
			rx.put("Closure", items[1]);
		}
		if (items.length > 2) {
			rx.put("Receipts", items[2]);
		}
		if (items.length > 3) {
			rx.put("TotA", items[3]);
		}
		if (items.length > 4) {
			rx.put("TotB", items[4]);
		}
		if (items.length > 5) {
			rx.put("TotC", items[5]);
		}
		if (items.length > 6) {
			rx.put("TotD", items[6]);
		}
		if (items.length > 7) {
			rx.put("TotE", items[7]);
		}
		if (items.length > 8) {
			rx.put("TotF", items[8]);
		}
		if (items.length > 9) {
			rx.put("TotG", items[9]);
		}
		if (items.length > 10) {
			rx.put("TotH", items[10]);
		}
		return rx;

	}

	/**
	 * Subtype 2. The data is built as in subtype 1 with 2 as the digit.
	 */
	@Override
	public FiscalResponse command114Variant2Version0(String period1, String period2)
			throws IOException, FiscalException, IllegalArgumentException {
		
		if (isChkInputParams())
		{
			if (!period1.matches(RegExpr._1_99999))
				throw new IllegalArgumentException(
						"Wrong input data.Closure number up to 99999.");		
			if(period2.length()>0)
				if (!period2.matches(RegExpr._1_99999))
					throw new IllegalArgumentException(
							"Wrong input data.Closure number up to 99999.");
		}
		
		String sCmd = "";
		
		sCmd = period1 + ",2";
		if (period2.length() > 0)
			sCmd += "," + period2;

		String resp = this.customCommand(114, sCmd);
		
		String[] items = split(resp, ",");
		
		FiscalResponse rx = new FiscalResponse(11);
		// ErrorCode is read without a guard. The Net fields follow in tax order A to H.
		rx.put("ErrorCode", items[0]); 
		if (items.length > 1) rx.put("Closure", items[1]);
		if (items.length > 2) rx.put("Receipts", items[2]);
		if (items.length > 3) rx.put("NetA", items[3]);
		if (items.length > 4) rx.put("NetB", items[4]);
		if (items.length > 5) rx.put("NetC", items[5]);
		if (items.length > 6) rx.put("NetD", items[6]);
		if (items.length > 7) rx.put("NetE", items[7]);
		if (items.length > 8) rx.put("NetF", items[8]);
		if (items.length > 9) rx.put("NetG", items[9]);
		if (items.length > 10) rx.put("NetH", items[10]);
		
		return rx;

	}

	/**
	 * Subtype 3. The data is built as in subtype 1 with 3 as the digit. Every field, including
	 * ErrorCode, is guarded, and fields map to Closure, Receipts and TaxA to TaxH.
	 */
	@Override
	public FiscalResponse command114Variant3Version0(String period1, String period2)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams())
		{
			if (!period1.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");		
			if(period2.length()>0)
				if (!period2.matches(RegExpr._1_99999))
					throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		}
		String sCmd = "";
		
		sCmd = period1 + ",3";
		if (period2.length() > 0)
			sCmd += "," + period2;
		
		String resp = this.customCommand(114, sCmd);
	
		
		String[] items = split(resp, ",");
		
		FiscalResponse rx = new FiscalResponse(11);
		if (items.length > 0) {
			rx.put("ErrorCode", items[0]); 
		}
		if (items.length > 1) {
			rx.put("Closure", items[1]);
		}
		if (items.length > 2) {
			rx.put("Receipts", items[2]);
		}
		if (items.length > 3) {
			rx.put("TaxA", items[3]);
		}
		if (items.length > 4) {
			rx.put("TaxB", items[4]);
		}
		if (items.length > 5) {
			rx.put("TaxC", items[5]);
		}
		if (items.length > 6) {
			rx.put("TaxD", items[6]);
		}
		if (items.length > 7) {
			rx.put("TaxE", items[7]);
		}
		if (items.length > 8) {
			rx.put("TaxF", items[8]);
		}
		if (items.length > 9) {
			rx.put("TaxG", items[9]);
		}
		if (items.length > 10) {
			rx.put("TaxH", items[10]);
		}
		return rx;

	}

	/**
	 * Subtype 4 for one closure. Reply: ErrorCode, Closure, DecRec, ResetRec, KLEN and DT.
	 */
	@Override
	public FiscalResponse command114Variant4Version0(String Closure) throws IOException,
			FiscalException, IllegalArgumentException {

		if (isChkInputParams() && !Closure.matches(RegExpr._1_99999))
			throw new IllegalArgumentException(
					"Wrong input data.Closure number up to 99999.");		
		
		String sCmd = "" + Closure + ",4";
		
		String resp = this.customCommand(114, sCmd);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(11);
		if (items.length > 0) {
			rx.put("ErrorCode", items[0]); 
		}
		if (items.length > 1) {
			rx.put("Closure", items[1]);
		}
		if (items.length > 2) {
			rx.put("DecRec", items[2]);
		}
		if (items.length > 3) {
			rx.put("ResetRec", items[3]);
		}
		if (items.length > 4) {
			rx.put("KLEN", items[4]);
		}
		if (items.length > 5) {
			rx.put("DT", items[5]);
		}
		return rx;

	}

	/**
	 * Subtype 5 for one closure. Reply: ErrorCode, DecimalsCount, VATEnabled, PercA to PercH and
	 * DT.
	 */
	@Override
	public FiscalResponse command114Variant5Version0(String Closure) throws IOException,
			FiscalException, IllegalArgumentException {
		
		if (isChkInputParams() && !Closure.matches(RegExpr._1_99999))
			throw new IllegalArgumentException(
					"Wrong input data.Closure1 up to 99999.");		
		
		String sCmd = "" + Closure + ",5";
		
		String resp = this.customCommand(114, sCmd);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(12);
		if (items.length > 0) {
			rx.put("ErrorCode", items[0]); 
		}
		if (items.length > 1) {
			rx.put("DecimalsCount", items[1]);
		}
		if (items.length > 2) {
			rx.put("VATEnabled", items[2]);
		}
		if (items.length > 3) {
			rx.put("PercA", items[3]);
		}
		if (items.length > 4) {
			rx.put("PercB", items[4]);
		}
		if (items.length > 5) {
			rx.put("PercC", items[5]);
		}
		if (items.length > 6) {
			rx.put("PercD", items[6]);
		}
		if (items.length > 7) {
			rx.put("PercE", items[7]);
		}
		if (items.length > 8) {
			rx.put("PercF", items[8]);
		}
		if (items.length > 9) {
			rx.put("PercG", items[9]);
		}
		if (items.length > 10) {
			rx.put("PercH", items[10]);
		}
		if (items.length > 11) {
			rx.put("DT", items[11]);
		}
		return rx;

	}

	/**
	 * Subtype 6. EJCode is checked against the closure pattern and sent with ,6.
	 */
	@Override
	public FiscalResponse command114Variant6Version0(String EJCode) throws IOException,
			FiscalException, IllegalArgumentException {

		if (isChkInputParams() && !EJCode.matches(RegExpr._1_99999))
			throw new IllegalArgumentException(
					"Wrong input data.Closure number up to 99999.");
		
		String sCmd = "" + EJCode + ",6";
		
		String resp = this.customCommand(114, sCmd);
	
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(2);
		// ErrorCode is read without a guard, and DT only when a second field exists.
		rx.put("ErrorCode", items[0]); 
		if (items.length > 1) rx.put("DT", items[1]);
		return rx;

	}

	/**
	 * Subtype 7, payments over one closure or a range. The three fixed payment fields come first.
	 */
	@Override
	public FiscalResponse command114Variant7Version0(String period1, String period2)
			throws IOException, FiscalException, IllegalArgumentException {
		
		if (isChkInputParams())
		{
			if (!period1.matches(RegExpr._1_99999))
				throw new IllegalArgumentException(
						"Wrong input data.Closure number up to 99999.");		
			if(period2.length()>0)
				if (!period2.matches(RegExpr._1_99999))
					throw new IllegalArgumentException(
							"Wrong input data.Closure number up to 99999.");
		}
		
		String sCmd = "";
		
		sCmd = period1 + ",7";
		if (period2.length() > 0)
			sCmd += "," + period2;
		
		
		String resp = this.customCommand(114, sCmd);
		
		String[] items = split(resp, ",");
		
		FiscalResponse rx = new FiscalResponse(11);
		if (items.length > 0) {
			rx.put("ErrorCode", items[0]); 
		}
		if (items.length > 1) {
			rx.put("CashP", items[1]);
		}
		if (items.length > 2) {
			rx.put("CardP", items[2]);
		}
		if (items.length > 3) {
			rx.put("CredP", items[3]);
		}
		
		// additional payment types follow the three fixed ones
		if (items.length > 4) {
			// i runs from 1 to 11 and reads items[i + 3], so APayd1 to APayd11 come from positions
			// 4 to 14. A reply of seven fields fills only APayd1 to APayd3.
			for (int i = 1 ; i < 12  ; i++) 
			{
				if (items.length > i + 3 ){
					rx.put("APayd" + String.valueOf(i), items[i + 3]);
				}
			}
		}
		
		return rx;

	}

	/**
	 * Subtype 8 over a range. Reply: ErrorCode, then count and sum pairs for discounts, markups,
	 * voids and cancellations.
	 */
	@Override
	public FiscalResponse command114Variant8Version0(String period1, String period2)
			throws IOException, FiscalException, IllegalArgumentException {
		
		if (isChkInputParams())
		{
			if (!period1.matches(RegExpr._1_99999))
				throw new IllegalArgumentException(
						"Wrong input data.Closure number up to 99999.");		
			if(period2.length()>0)
				if (!period2.matches(RegExpr._1_99999))
					throw new IllegalArgumentException(
							"Wrong input data.Closure number up to 99999.");
		}
		
		String sCmd = "";
		sCmd = period1 + ",8";
		if (period2.length() > 0)
			sCmd += "," + period2;
		
		String resp = this.customCommand(114, sCmd);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(9);
		if (items.length > 0) {
			rx.put("ErrorCode", items[0]); 
		}
		if (items.length > 1) {
			rx.put("DiscC", items[1]);
		}
		if (items.length > 2) {
			rx.put("DiscS", items[2]);
		}
		if (items.length > 3) {
			rx.put("MkUpC", items[3]);
		}
		if (items.length > 4) {
			rx.put("MkUpS", items[4]);
		}
		if (items.length > 5) {
			rx.put("VoidC", items[5]);
		}
		if (items.length > 6) {
			rx.put("VoidS", items[6]);
		}
		if (items.length > 7) {
			rx.put("CanC", items[7]);
		}
		if (items.length > 8) {
			rx.put("CanS", items[8]);
		}
		
		return rx;
	}

	/**
	 * Subtype 9 over a range. Reply: ErrorCode, InC, InS, OutC and OutS.
	 */
	@Override
	public FiscalResponse command114Variant9Version0(String period1, String period2)
			throws IOException, FiscalException, IllegalArgumentException {
		
		if (isChkInputParams())
		{
			if (!period1.matches(RegExpr._1_99999))
				throw new IllegalArgumentException(
						"Wrong input data.Closure number up to 99999.");		
			if(period2.length()>0)
				if (!period2.matches(RegExpr._1_99999))
					throw new IllegalArgumentException(
							"Wrong input data.Closure number up to 99999.");
		}
		
		String sCmd = "";
		sCmd = period1 + ",9";
		if (period2.length() > 0)
			sCmd += "," + period2;
		
		String resp = this.customCommand(114, sCmd);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(5);
		if (items.length > 0) {
			rx.put("ErrorCode", items[0]); 
		}
		if (items.length > 1) {
			rx.put("InC", items[1]);
		}
		if (items.length > 2) {
			rx.put("InS", items[2]);
		}
		if (items.length > 3) {
			rx.put("OutC", items[3]);
		}
		if (items.length > 4) {
			rx.put("OutS", items[4]);
		}
		
		return rx;
		
	}

	/**
	 * Subtype 10 for one closure. Reply: ErrorCode, GTotal and GVAT.
	 */
	@Override
	public FiscalResponse command114Variant10Version0(String Closure) throws IOException,
			FiscalException, IllegalArgumentException {
		
		if (isChkInputParams() && !Closure.matches(RegExpr._1_99999))
				throw new IllegalArgumentException(
						"Wrong input data.Closure number up to 99999.");		
		
		String sCmd = "" + Closure + ",10";
		
		String resp = this.customCommand(114, sCmd);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(5);
		if (items.length > 0) {
			rx.put("ErrorCode", items[0]); 
		}
		if (items.length > 1) {
			rx.put("GTotal", items[1]);
		}
		if (items.length > 2) {
			rx.put("GVAT", items[2]);
		}
		return rx;
		
	}

	/**
	 * Writes one row of data. The raw reply is returned as Result.
	 */
	@Override
	public FiscalResponse command115Variant0Version0(String RomRow, String Data)
			throws IOException, FiscalException, IllegalArgumentException {
		
		if (isChkInputParams()) {
			if (Integer.valueOf(RomRow) < 0
					|| Integer.valueOf(RomRow) > 144)
				throw new IllegalArgumentException(
						"Wrong input data.RowNum 0 to 144");
			if (Data.length() > 576)
				throw new IllegalArgumentException(
						"Wrong input data.Data up "
								+ String.valueOf(576));
		}
		
		// The data is the row number, a comma and the data. With checking on the row must be from
		// 0 to 144 and the data at most 576 characters.
		String sCmd = "" + RomRow+ ",";
		sCmd += Data;
		
		String resp = this.customCommand(115, sCmd);
		
		FiscalResponse rx = new FiscalResponse(0);
		rx.put("Result", resp);
		
		return rx;

	}

	/**
	 * Reads a row with R followed by the row number. Only an upper bound of 576 is checked, and
	 * the whole reply is stored as RowData.
	 */
	@Override
	public FiscalResponse command115Variant1Version0(String RomRow) throws IOException,
			FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (Integer.valueOf(RomRow) > 576)
				throw new IllegalArgumentException(
						"Wrong input data.RowNum max:"
								+ String.valueOf(576));
		}
		String resp = this.customCommand(115, "R" + RomRow);

		FiscalResponse rx = new FiscalResponse(1);
		rx.put("RowData", resp);

		return rx;

	}

	/**
	 * Memory read by address and byte count. With checking on the address must be from 0 to
	 * 2097151 and the count from 1 to 64, both parsed as integers.
	 */
	@Override
	public FiscalResponse command116Variant0Version0(String RomAddr, String RomByte)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (Integer.valueOf(RomAddr) < 0
					|| Integer.valueOf(RomAddr) > 2097151)
				throw new IllegalArgumentException(
						"Wrong input data.Address 0-0x1FFFFF");
			if (Integer.valueOf(RomByte) < 1
					|| Integer.valueOf(RomByte) > 64)
				throw new IllegalArgumentException(
						"Wrong input data.Bytes 1-64");
		}

		String sCmd;

		sCmd = RomAddr + "," + RomByte;

		String resp = this.customCommand(116, sCmd);

		FiscalResponse rx = new FiscalResponse(1);
		rx.put("Data", resp);

		return rx;
	}

	/**
	 * ReportType must match RegExpr._0_2. Same reply layout as command 69.
	 */
	@Override
	public FiscalResponse command117Variant0Version0(String N, String ReportType)
			throws IOException, FiscalException, IllegalArgumentException {
		
		if (isChkInputParams() && !ReportType.matches(RegExpr._0_2))
			throw new IllegalArgumentException(
					"Wrong input data.ReportType 0,2");
		
		String sCmd = "";
		// Only whether N is non-empty matters: it adds the prefix N, and its own text is not sent.
		if (N.length() > 0) {
			sCmd = "N";
		}

		sCmd += ReportType;

		String resp = this.customCommand(117, sCmd);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(10);
		if (items.length > 0) {
			rx.put("Closure", items[0]);
		}
		if (items.length > 1) {
			rx.put("FM_Total", items[1]);
		}
		if (items.length > 2) {
			rx.put("totA", items[2]);
		}
		if (items.length > 3) {
			rx.put("totB", items[3]);
		}
		if (items.length > 4) {
			rx.put("totC", items[4]);
		}
		if (items.length > 5) {
			rx.put("totD", items[5]);
		}
		if (items.length > 6) {
			rx.put("totE", items[6]);
		}
		if (items.length > 7) {
			rx.put("totF", items[7]);
		}
		if (items.length > 8) {
			rx.put("totG", items[8]);
		}
		if (items.length > 9) {
			rx.put("totH", items[9]);
		}
		return rx;
	}

	/**
	 * Same data and reply as command 117, but ReportType is sent without validation.
	 */
	@Override
	public FiscalResponse command118Variant0Version0(String N, String ReportType)
			throws IOException, FiscalException, IllegalArgumentException {
		
		String sCmd = "";
		if (N.length() > 0) {
			sCmd = "N";
		}

		sCmd += ReportType;
		String resp = this.customCommand(118, sCmd);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(10);
		if (items.length > 0) {
			rx.put("Closure", items[0]);
		}
		if (items.length > 1) {
			rx.put("FM_Total", items[1]);
		}
		if (items.length > 2) {
			rx.put("totA", items[2]);
		}
		if (items.length > 3) {
			rx.put("totB", items[3]);
		}
		if (items.length > 4) {
			rx.put("totC", items[4]);
		}
		if (items.length > 5) {
			rx.put("totD", items[5]);
		}
		if (items.length > 6) {
			rx.put("totE", items[6]);
		}
		if (items.length > 7) {
			rx.put("totF", items[7]);
		}
		if (items.length > 8) {
			rx.put("totG", items[8]);
		}
		if (items.length > 9) {
			rx.put("totH", items[9]);
		}
		return rx;
	}

	/**
	 * Read command with R, a flag and a date or date-time range.
	 */
	@Override
	public FiscalResponse command119Variant0Version0(String RFlag,
			String BeginPeriod, String EndPeriod) throws IOException,
			FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!RFlag.matches(RegExpr._A_Z))
					throw new IllegalArgumentException(
							"Wrong input data.Flag.");
			// Length picks the pattern. A value under seven characters must match RegExpr._DDMMYY,
			// and one of seven or more must match RegExpr._DDMMYYhhmmss. The end value follows the
			// same rule when given.
			if (BeginPeriod.length() < 7) {
				if (!BeginPeriod.matches(RegExpr._DDMMYY))
					throw new IllegalArgumentException(
							"Wrong input data.Invalid Date format-DDMMYY.");
			}
			else
			{
				if (!BeginPeriod.matches(RegExpr._DDMMYYhhmmss)) 
					throw new IllegalArgumentException(
							"Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
			}
		
			if(EndPeriod.length() > 0)
			{
				if (EndPeriod.length() < 7)
				{
					if (!EndPeriod.matches(RegExpr._DDMMYY))
						throw new IllegalArgumentException(
								"Wrong input data.Invalid Date format-DDMMYY.");
				}
				else
					if (!EndPeriod.matches(RegExpr._DDMMYYhhmmss)) 
						throw new IllegalArgumentException(
							"Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
			}
		}
		// The data is R, a comma, the flag, a comma and the start, plus a comma and the end when
		// given. Flag A gives R,A,<begin>.
		String sCmd = "";

		sCmd += "R" + ",";
		sCmd += RFlag + ",";
		sCmd += BeginPeriod;
		if (EndPeriod.length() > 0)
			sCmd += "," + EndPeriod;

		String resp = this.customCommand(119, sCmd);
		String[] items = split(resp, ",");
		
		FiscalResponse rx = new FiscalResponse(2);
		if (items.length > 0) {
			rx.put("F_RESULT", items[0]);
		}
		if (items.length > 1) {
			rx.put("Text", items[1]);
		}

		return rx;
		

	}

	/**
	 * Print form of the date-range read with an optional font.
	 */
	@Override
	public FiscalResponse command119Variant1Version0(String Font,String RFlag,
			String BeginPeriod, String EndPeriod) throws IOException,
			FiscalException, IllegalArgumentException {
		
		
		if (isChkInputParams()) {
			if (!Font.matches("^[<,>]?$"))
				throw new IllegalArgumentException("Wrong input data.Fnt.");
			if (!RFlag.matches(RegExpr._A_Z))
					throw new IllegalArgumentException(
							"Wrong input data.Flag.");
			if (BeginPeriod.length() < 7) {
				if (!BeginPeriod.matches(RegExpr._DDMMYY))
					throw new IllegalArgumentException(
							"Wrong input data.Invalid Date format-DDMMYY.");
			}
			else
			{
				if (!BeginPeriod.matches(RegExpr._DDMMYYhhmmss)) 
					throw new IllegalArgumentException(
							"Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
			}
		
			// The else belongs to the inner length test, so an empty EndPeriod skips both end
			// checks.
			if (EndPeriod.length() > 0)
			if(EndPeriod.length() < 7)
			{
				if (!EndPeriod.matches(RegExpr._DDMMYY))
					throw new IllegalArgumentException(
							"Wrong input data.Invalid Date format-DDMMYY.");
			}
			else
				if (!EndPeriod.matches(RegExpr._DDMMYYhhmmss)) 
					throw new IllegalArgumentException(
						"Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
			
		}
		
		// With a font the prefix is P, a comma and the font, otherwise P and a comma. The flag
		// follows directly: font >, flag A and a start give P,>A,<begin>.
		String sCmd = "";
		if (Font.length() > 0) {
			sCmd += "P," + Font;
			
		} 	else sCmd = "P,";
		
		sCmd += RFlag  + ",";
		sCmd += BeginPeriod;
		if (EndPeriod.length() > 0)
			sCmd += "," + EndPeriod;
		
		String resp = this.customCommand(119, sCmd);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(2);
		if (items.length > 0) {
			rx.put("F_RESULT", items[0]);
		}
		if (items.length > 1) {
			rx.put("Text", items[1]);
		}

		return rx;
	}

	/**
	 * Read by number range with a flag.
	 */
	@Override
	public FiscalResponse command119Variant2Version0(String RFlag,String BeginR,String EndR)
			throws IOException, FiscalException, IllegalArgumentException {
		
		if (isChkInputParams()) {
			if (!RFlag.matches(RegExpr._A_Z))
					throw new IllegalArgumentException(
							"Wrong input data.Flag.");
			if (!BeginR.matches(RegExpr._1_9999999))
				throw new IllegalArgumentException(
						"Wrong input data. D1 1 9999999.");
			if(EndR.length()>0){
				if (!EndR.matches(RegExpr._1_9999999))
					throw new IllegalArgumentException(
							"Wrong input data.D2 1 9999999.");	
			}
		}
			
		String sCmd = ""; 
		// The flag follows R,# and is closed by a comma. Flag A with range 1 to 5 gives R,#A,1,5.
		sCmd += "R,#" + RFlag + ",";
		
		sCmd += BeginR;
		if (EndR.length() > 0)
			sCmd += "," + EndR;

		String resp = this.customCommand(119, sCmd);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(2);
		if (items.length > 0) {
			rx.put("F_RESULT", items[0]);
		}
		if (items.length > 1) {
			rx.put("Text", items[1]);
		}

		return rx;

	}

	/**
	 * Print form of the number-range read.
	 */
	@Override
	public FiscalResponse command119Variant3Version0(String Font, String RFlag,
			String BeginR, String EndR) throws IOException, FiscalException,
			IllegalArgumentException {
		
		if (isChkInputParams()) {
			if (!RFlag.matches(RegExpr._A_Z))
					throw new IllegalArgumentException(
							"Wrong input data.Flag.");
			if (!BeginR.matches(RegExpr._1_9999999))
				throw new IllegalArgumentException(
						"Wrong input data. D1 1 9999999.");
			if(EndR.length()>0){
				if (!EndR.matches(RegExpr._1_9999999))
					throw new IllegalArgumentException(
							"Wrong input data. D2 1 9999999.");	
			}
		}
		
		// Without a font the data starts with P, with one it starts P, a comma and the font. Then
		// come #flag and a comma with the start. Font <, flag A and BeginR 3 give P,<#A,3, and no
		// font gives P#A,3.
		String sCmd = "P";	
		if (Font.length() > 0) {
			sCmd = "P," + Font;
		} 
		
		if (RFlag.length() > 0) {
			sCmd += "#" + RFlag;
		}
		
		sCmd += "," + BeginR;			
		if (EndR.length() > 0) {
			sCmd += "," + EndR;
		}

		String resp = this.customCommand(119, sCmd);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(2);
		if (items.length > 0) {
			rx.put("F_RESULT", items[0]);
		}
		if (items.length > 1) {
			rx.put("Text", items[1]);
		}

		return rx;

	}

	/**
	 * Read by check number with an optional flag and range.
	 */
	@Override
	public FiscalResponse command119Variant4Version0(String RFlag,String CheckNumber,String BeginR,String EndR)
			throws IOException, FiscalException, IllegalArgumentException {
		
		if (isChkInputParams()) {
			if (RFlag.length()>0){
				if (!RFlag.matches(RegExpr._A_Z))
					throw new IllegalArgumentException(
							"Wrong input data.Flag.");
			}
			if (!CheckNumber.matches(RegExpr._1_9999999))
					throw new IllegalArgumentException(
							"Wrong input data. Cl 1 9999999.");
			if(BeginR.length()>0)
				if (!BeginR.matches(RegExpr._1_9999999))
				throw new IllegalArgumentException(
						"Wrong input data. D1 1 9999999.");
			if(EndR.length()>0){
				if (!EndR.matches(RegExpr._1_9999999))
					throw new IllegalArgumentException(
							"Wrong input data.Invalid Date-Time format-DDMMYY.");	
			}
		}
		
			
		// With a flag the prefix is R,#flag, followed by a comma, without one just R. The check
		// number follows after *. Flag A, check 12 and BeginR 1 give R,#A,*12,1, and no flag gives
		// R*12,1.
		String sCmd = "";
		if (RFlag.length() > 0) {
			sCmd = "R,#" + RFlag + ",";
		} else
			sCmd = "R";
			
		
		sCmd += "*" + CheckNumber;
		
		if (BeginR.length() > 0)
			sCmd += "," + BeginR;
		
		if (EndR.length() > 0)
			sCmd += "," + EndR;
			

		String resp = this.customCommand(119, sCmd);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(2);
		if (items.length > 0) {
			rx.put("F_RESULT", items[0]);
		}
		if (items.length > 1) {
			rx.put("Text", items[1]);
		}

		return rx;

	}

	/**
	 * Print form of the check-number read. The BeginR check does not first test for an empty
	 * value, so with checking on a start number is required.
	 */
	@Override
	public FiscalResponse command119Variant5Version0(String Font, String RFlag,
			String CheckNumber,String BeginR,String EndR)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Font.matches("^[<,>]?$"))
				throw new IllegalArgumentException("Wrong input data.Fnt.");
			if (RFlag.length() > 0)
				if (!RFlag.matches(RegExpr._A_Z))
					throw new IllegalArgumentException(
							"Wrong input data.Flag.");
			if (!CheckNumber.matches(RegExpr._1_9999999))
					throw new IllegalArgumentException(
							"Wrong input data. Cl 1 9999999.");
			if (!BeginR.matches(RegExpr._1_9999999))
					throw new IllegalArgumentException(
							"Wrong input data. D1 1 9999999.");
			if(EndR.length()>0){
				if (!EndR.matches(RegExpr._1_9999999))
					throw new IllegalArgumentException(
							"Wrong input data. D2 1 9999999.");	
			}
		}
		
		// The prefix is built as in the print form of the number-range read, then a comma and
		// *check. No font, flag A, check 12 and BeginR 1 give P#A,*12,1.
		String sCmd = "P";
		if (Font.length() > 0) {
			sCmd = "P," + Font;
		} 
		
		if (RFlag.length() > 0) {
			sCmd += "#" + RFlag;
		}
		
		sCmd += ",";
		
		sCmd += "*" + CheckNumber;
		if (BeginR.length() > 0)
			sCmd += "," + BeginR;
		
		if (EndR.length() > 0)
			sCmd += "," + EndR;
		
		String resp = this.customCommand(119, sCmd);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(2);
		if (items.length > 0) {
			rx.put("F_RESULT", items[0]);
		}
		if (items.length > 1) {
			rx.put("Text", items[1]);
		}

		return rx;

	}

	/**
	 * Sends N alone. The first two reply fields become F_RESULT and Text.
	 */
	@Override
	public FiscalResponse command119Variant6Version1() throws IOException,
			FiscalException, IllegalArgumentException {
			
		String resp = this.customCommand(119, "N");
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(2);
		if (items.length > 0) {
			rx.put("F_RESULT", items[0]);
		}
		if (items.length > 1) {
			rx.put("Text", items[1]);
		}
		
		return rx;
	}

	/**
	 * Reply: Err, FDocs, DT, SK and SZ.
	 */
	@Override
	public FiscalResponse command119Variant7Version0(String BeginPeriod) throws IOException,
			FiscalException, IllegalArgumentException {

		// Sends Z alone, or Z, a comma and BeginPeriod when BeginPeriod is non-empty.
		String sCmd = "Z";
		
		if (BeginPeriod.length() > 0) {
			sCmd += "," + BeginPeriod;
		} 
					
		String resp = this.customCommand(119, sCmd);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(5);
		if (items.length > 0) {
			rx.put("Err", items[0]);
		}
		if (items.length > 1) {
			rx.put("FDocs", items[1]);
		}
		if (items.length > 2) {
			rx.put("DT", items[2]);
		}
		if (items.length > 3) {
			rx.put("SK", items[3]);
		}
		if (items.length > 4) {
			rx.put("SZ", items[4]);
		}
		
		return rx;
		
	}

	/**
	 * Reply fields: Err, Tot, Used, C1, C2, D1 and D2.
	 */
	@Override
	public FiscalResponse command119Variant8Version0(String BeginPeriod) throws IOException,
			FiscalException, IllegalArgumentException {

		String sCmd = "I";
		
		if (BeginPeriod.length() > 0) {
			sCmd += ",X";
		} 
					
		String resp = this.customCommand(119, sCmd);
		String[] items = split(resp, ",");

		FiscalResponse rx = new FiscalResponse(6);
		if (items.length > 0) {
			rx.put("Err", items[0]);
		}
		if (items.length > 1) {
			rx.put("Tot", items[1]);
		}
		if (items.length > 2) {
			rx.put("Used", items[2]);
		}
		if (items.length > 3) {
			rx.put("C1", items[3]);
		}
		if (items.length > 4) {
			rx.put("C2", items[4]);
		}
		if (items.length > 5) {
			rx.put("D1", items[5]);
		}
		if (items.length > 6) {
			rx.put("D2", items[6]);
		}
		
		return rx;
		
	}

	/**
	 * Sends C,P and returns the whole reply as Err.
	 */
	@Override
	public FiscalResponse command119Variant9Version0(String EndPeriod) throws IOException,
			FiscalException, IllegalArgumentException {

		String sCmd = "C,P";
		
		// EndPeriod is appended directly after C,P with no separator.
		if (EndPeriod.length() > 0) {
			sCmd += EndPeriod;
		} 
					
		String resp = this.customCommand(119, sCmd);
		
		FiscalResponse rx = new FiscalResponse(1);
		rx.put("Err", resp);
		
		return rx;
		
	}

	/**
	 * Returns capFontSupprted, which stays false in this class.
	 */
	@Override
	public boolean getCapFontSupprted() {
		return capFontSupprted;
	}

	private String detectDevice() throws IOException, FiscalException,
			IllegalArgumentException {
		return null;
	}

	@Override
	public boolean getCapAutoCutter() {
		return this.capAutoCutter;
	}

	@Override
	public boolean getCapBarcodeSupprted() {
		return capBarcodeSupported;
	}
	
	/**
	 * Returns maxLogoHeightPixel, the same value as getMaxLogoHeightPixel.
	 */
	@Override
	public int getLogoROW_NUM() {
		return maxLogoHeightPixel;
	}

	@Override
	public int getMaxBarcodeHeight_mm() {
		return maxBarcodeHeight_mm;
	}

	/**
	 * Footer line count is a literal here, not a field.
	 */
	@Override
	public int getMaxFooterLines() {
		return 2;
	}

	@Override
	public boolean isPaperCuttingDevice() {
		return capHasCutter;
	}

	/**
	 * Header line count is also a literal, unlike the field-backed limits.
	 */
	@Override
	public int getMaxHeaderLines() {
		return 6;
	}

	@Override
	public int getMaxLogoHeightPixel() {
		return maxLogoHeightPixel;
	}

	@Override
	public int getMinBarcodeHeight_mm() {
		return minBarcodeHeight_mm;
	}
	
	@Override
	public int getMaxLogoWidthPixel() {
		return maxLogoWidthPixel;
	}

}

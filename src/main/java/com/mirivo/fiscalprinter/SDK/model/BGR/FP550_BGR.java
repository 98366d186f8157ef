/*
 * Drives one fiscal printer model over a text command protocol. Each public command method follows
 * the same path: check its string arguments against RegExpr patterns or numeric bounds when input
 * checking is on, join them into one parameter string, and send it with a numeric command code
 * through the inherited customCommand. The reply is then either stored whole under a single key or
 * split at commas (sometimes spaces) and stored field by field in a FiscalResponse. The
 * constructors build the transport, and INIT turns on both input checking and the auto-cut flag.
 * Fixed capability fields at the top are reported by the getters at the end.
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

public class FP550_BGR extends FiscalPrinterV1	{
	/**
	 * Fixed device limits and capability flags, read only by the getters at the end of the class.
	 * capFontSupprted is the one non-final flag, but nothing in this class assigns it, so
	 * getCapFontSupprted reports false.
	 */
	private final int printColumns =48;
	private final int maxLogoHeightPixel = 96;
	private final int maxLogoWidthPixel = 384;
	private final int minBarcodeHeight_mm = 3;
	private final int maxBarcodeHeight_mm = 30;
	private final boolean capHasCutter = true;
	private boolean capFontSupprted = false;
	private final boolean capBarcodeSupported = true;
	private final boolean capAutoCutter = true;
	private final int maxNonFiscalText = 36;
	private final int maxTextHeaderFooter = 42;
	/**
	 * Main constructor: the superclass takes the transport first, and only then is INIT run to set
	 * the checking flags. Any IOException raised during INIT closes the instance before it
	 * propagates, so a failed construction does not leave the transport open.
	 */
	public FP550_BGR(AbstractTransportProtocol transport) throws IOException, FiscalException, IllegalArgumentException {
		super(transport);

		try {
			// Passing true, true means every command method below validates its arguments before
			// sending, unless a caller later changes the flag through the superclass setters.
			INIT(true, true);
		} catch (IOException e) {
			// close() runs before the exception is rethrown. A caller that catches the IOException
			// never receives a reference to this half-built object, so it could not close it
			// itself.
			this.close();
			throw e;
		}
	}

	/**
	 * Overrides the superclass hook and does nothing more than store the two flags.
	 * isChkInputParams() later reads the first flag to decide whether a command method runs its
	 * pattern checks.
	 */
	@Override
	protected void INIT(boolean inputParams, boolean autoCutInputParams) throws IOException, FiscalException, IllegalArgumentException {
		super.setAutoCutInputParams(autoCutInputParams);
		super.setChkInputParams(inputParams);
	}

	/**
	 * Convenience constructor that wraps raw streams in a TransportProtocolV1, with 1251 as the
	 * third argument, and then delegates to the transport constructor. The transport is therefore
	 * closed on an INIT failure just as it would be if the caller had built it.
	 */
	public FP550_BGR(InputStream inputStream, OutputStream outputStream) throws IOException, FiscalException,
            IllegalArgumentException {
        this(new TransportProtocolV1(inputStream, outputStream, 1251));
	}

	/**
	 * Command 32. Any non-empty check argument is replaced by the literal "CLEAR", so callers
	 * cannot send other text. An empty argument goes out as an empty parameter. The reply is split
	 * at commas into at most four keys. A reply with two fields fills only Command and ErrCode.
	 */
	@Override
	public FiscalResponse command32Variant0Version0(String check) throws IOException, FiscalException, IllegalArgumentException {
		if (check.length() > 0) {
			check = "CLEAR";
		}
		String result = customCommand(32, check);
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(4);
		if (results.length > 0)	{ cmdRez.put("Command", results[0]); }
		if (results.length > 1)	{ cmdRez.put("ErrCode", results[1]); }
		if (results.length > 2)	{ cmdRez.put("DateTime", results[2]); }
		if (results.length > 3)	{ cmdRez.put("Description", results[3]); }

		return cmdRez;
	}

	/**
	 * Command 33 takes no parameter. The reply text is read into result but is not put into the
	 * returned response, so that response carries no entries.
	 */
	@Override
	public FiscalResponse command33Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
		String result = customCommand(33, ""); //throws IOException, FiscalException
		FiscalResponse cmdRez = new FiscalResponse(1);

		return cmdRez;
	}

	/**
	 * Command 34 with an empty parameter. Up to four comma-separated reply fields map in order to
	 * Left, RegDtTm, EIK and EndDate. Missing trailing fields simply leave their keys unset.
	 */
	@Override
	public FiscalResponse command34Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
		String result = customCommand(34, ""); //throws IOException, FiscalException
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(4);
		if (results.length > 0)	{ cmdRez.put("Left", results[0]); }
		if (results.length > 1)	{ cmdRez.put("RegDtTm", results[1]); }
		if (results.length > 2)	{ cmdRez.put("EIK", results[2]); }
		if (results.length > 3)	{ cmdRez.put("EndDate", results[3]); }

		return cmdRez;
	}

	/**
	 * Same as the plain command 34 call but sends "P" as the parameter. The reply is mapped to the
	 * same four keys in the same order.
	 */
	@Override
	public FiscalResponse command34Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
		String result = customCommand(34, "P"); //throws IOException, FiscalException
        String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(4);
		if (results.length > 0)	{ cmdRez.put("Left", results[0]); }
		if (results.length > 1)	{ cmdRez.put("RegDtTm", results[1]); }
		if (results.length > 2)	{ cmdRez.put("EIK", results[2]); }
		if (results.length > 3)	{ cmdRez.put("EndDate", results[3]); }

		return cmdRez;
	}

	/**
	 * Command 35 sends LF unchanged as the whole parameter. Because of string concatenation, a
	 * null LF would go out as the text "null". The raw reply is stored under Result.
	 */
	@Override
	public FiscalResponse command35Variant0Version0(String LF) throws IOException, FiscalException, IllegalArgumentException {

		String result = customCommand(35, ""+LF);
		FiscalResponse cmdRez = new FiscalResponse(0);

		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 36 with arguments writes network settings. When checking is on, the IP, subnet, port
	 * and MAC arguments are each tested before anything is sent. The first failure throws
	 * IllegalArgumentException, and no command is issued.
	 */
	@Override
	public FiscalResponse command36Variant0Version0(String iPAddr, String subnetMask, String tCPPort,
													String mACAddr, String dHCP, String defGateway) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!iPAddr.matches(RegExpr.PATTERN_IP)) 	{throw new IllegalArgumentException("Wrong input data.IPAddr");}
			if (!subnetMask.matches(RegExpr.PATTERN_IP))	{throw new IllegalArgumentException("Wrong input data.SubnetMask");}
			if (!tCPPort.matches(RegExpr._1_99999)) 	{throw new IllegalArgumentException("Wrong input data.TCPPort");}
			// The gateway is only pattern-checked when it is non-empty, because an empty gateway
			// is left out of the parameter entirely.
			if (defGateway.length() > 0)
				if (!defGateway.matches(RegExpr.PATTERN_MAC)) {throw new IllegalArgumentException("Wrong input data.DefGateway");}
			if (!mACAddr.matches(RegExpr.PATTERN_IP))	{throw new IllegalArgumentException("Wrong input data.MACAddr");}
		}

		String param = iPAddr + "," + subnetMask + "," + tCPPort + "," + mACAddr;
		if (dHCP.length() > 0)			{param += ","+dHCP;}
		if (defGateway.length() > 0)	{param += ","+defGateway;}
		String result = customCommand(36, param);
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(1);

		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 36 with no parameter reads the settings back. Reply fields 0 to 5 become IPAddr,
	 * SubnetMask, TCPPort, DefGateway, DHCP and MACAddr. This order differs from the order used
	 * when writing them.
	 */
	@Override
	public FiscalResponse command36Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
		String result = customCommand(36, ""); //throws IOException, FiscalException
        String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(6);
		if (results.length > 0)	{ cmdRez.put("IPAddr", results[0]); }
		if (results.length > 1)	{ cmdRez.put("SubnetMask", results[1]); }
		if (results.length > 2)	{ cmdRez.put("TCPPort", results[2]); }
		if (results.length > 3)	{ cmdRez.put("DefGateway", results[3]); }
		if (results.length > 4)	{ cmdRez.put("DHCP", results[4]); }
		if (results.length > 5)	{ cmdRez.put("MACAddr", results[5]); }

		return cmdRez;
	}

	/**
	 * Command 37 with selector "1". An optional P3 is validated only when non-empty and then
	 * appended after a comma. Example: P3 "25" sends "1,25", and an empty P3 sends just "1". Up to
	 * seven reply fields map to ErrorCode, DT, Closure, FiscRec, LastFiscal, LastDoc and Journal.
	 */
	@Override
	public FiscalResponse command37Variant0Version0(String P3) throws IOException, FiscalException, IllegalArgumentException {

		String param = "1";
		if (P3.length() > 0) {
			if (isChkInputParams() && !P3.matches(RegExpr._1_999999999)) {
				throw new IllegalArgumentException("Wrong input data.");
			}
			param += ","+P3;
		}

		String result = customCommand(37, ""+param); //throws IOException, FiscalException
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(1);
		if (results.length > 0)	{ cmdRez.put("ErrorCode", results[0]); }
		if (results.length > 1)	{ cmdRez.put("DT", results[1]); }
		if (results.length > 2)	{ cmdRez.put("Closure", results[2]); }
		if (results.length > 3)	{ cmdRez.put("FiscRec", results[3]); }
		if (results.length > 4)	{ cmdRez.put("LastFiscal", results[4]); }
		if (results.length > 5)	{ cmdRez.put("LastDoc", results[5]); }
		if (results.length > 6)	{ cmdRez.put("Journal", results[6]); }

		return cmdRez;
	}

	/**
	 * Command 37 with selector "2", using the same optional P3 rule as selector "1". The reply
	 * maps ErrorCode, eight values S1 to S8, then Total and GTotal, eleven fields in all.
	 */
	@Override
	public FiscalResponse command37Variant1Version0(String P3) throws IOException, FiscalException, IllegalArgumentException {
		String param = "2";
		if (P3.length() > 0) {
			if (isChkInputParams() && !P3.matches(RegExpr._1_999999999)) {
				throw new IllegalArgumentException("Wrong input data.");
			}
			param += ","+P3;
		}

		String result = customCommand(37, ""+param); //throws IOException, FiscalException
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(11);
		if (results.length > 0)	{ cmdRez.put("ErrorCode", results[0]); }
		if (results.length > 1)	{ cmdRez.put("S1", results[1]); }
		if (results.length > 2)	{ cmdRez.put("S2", results[2]); }
		if (results.length > 3)	{ cmdRez.put("S3", results[3]); }
		if (results.length > 4)	{ cmdRez.put("S4", results[4]); }
		if (results.length > 5)	{ cmdRez.put("S5", results[5]); }
		if (results.length > 6)	{ cmdRez.put("S6", results[6]); }
		if (results.length > 7)	{ cmdRez.put("S7", results[7]); }
		if (results.length > 8)	{ cmdRez.put("S8", results[8]); }
		if (results.length > 9)	{ cmdRez.put("Total", results[9]); }
		if (results.length > 10)	{ cmdRez.put("GTotal", results[10]); }
		return cmdRez;
	}

	/**
	 * Command 37 with selector "3". The reply gives ErrorCode followed by count/sum pairs for
	 * discounts, mark-ups, voids and cancellations. Field 1 is DiscountN and field 8 is CancelS.
	 */
	@Override
	public FiscalResponse command37Variant2Version0(String P3) throws IOException, FiscalException, IllegalArgumentException {

		String param = "3";
		if (P3.length() > 0) {
			if (isChkInputParams() && !P3.matches(RegExpr._1_999999999)) {
				throw new IllegalArgumentException("Wrong input data.");
			}
			param += ","+P3;
		}

		String result = customCommand(37, ""+param); //throws IOException, FiscalException
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(9);
		if (results.length > 0)	{ cmdRez.put("ErrorCode", results[0]); }
		if (results.length > 1)	{ cmdRez.put("DiscountN", results[1]); }
		if (results.length > 2)	{ cmdRez.put("DiscountS", results[2]); }
		if (results.length > 3)	{ cmdRez.put("MarkUpN", results[3]); }
		if (results.length > 4)	{ cmdRez.put("MarkUpS", results[4]); }
		if (results.length > 5)	{ cmdRez.put("VoidN", results[5]); }
		if (results.length > 6)	{ cmdRez.put("VoidS", results[6]); }
		if (results.length > 7)	{ cmdRez.put("CancelN", results[7]); }
		if (results.length > 8)	{ cmdRez.put("CancelS", results[8]); }

		return cmdRez;
	}

	/**
	 * Command 37 with selector "4". The reply gives ErrorCode, then cash-in count and sum,
	 * cash-out count and sum, and finally CashSum as field 5.
	 */
	@Override
	public FiscalResponse command37Variant3Version0(String P3) throws IOException, FiscalException, IllegalArgumentException {

		String param = "4";
		if (P3.length() > 0) {
			if (isChkInputParams() && !P3.matches(RegExpr._1_999999999)) {
				throw new IllegalArgumentException("Wrong input data.");
			}
			param += ","+P3;
		}

		String result = customCommand(37, ""+param); //throws IOException, FiscalException
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(6);
		if (results.length > 0)	{ cmdRez.put("ErrorCode", results[0]); }
		if (results.length > 1)	{ cmdRez.put("CashInN", results[1]); }
		if (results.length > 2)	{ cmdRez.put("CashInS", results[2]); }
		if (results.length > 3)	{ cmdRez.put("CashOutN", results[3]); }
		if (results.length > 4)	{ cmdRez.put("CashOutS", results[4]); }
		if (results.length > 5)	{ cmdRez.put("CashSum", results[5]); }

		return cmdRez;
	}

	/**
	 * Command 37 with selector "5". The reply gives ErrorCode, then eight payment totals: cash,
	 * credit, card and check, then Payd1 to Payd4 in fields 5 to 8.
	 */
	@Override
	public FiscalResponse command37Variant4Version0(String P3) throws IOException, FiscalException, IllegalArgumentException {
		String param = "5";
		if (P3.length() > 0) {
			if (isChkInputParams() && !P3.matches(RegExpr._1_999999999)) {
				throw new IllegalArgumentException("Wrong input data.");
			}
			param += ","+P3;
		}

		String result = customCommand(37, ""+param); //throws IOException, FiscalException
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(9);
		if (results.length > 0)	{ cmdRez.put("ErrorCode", results[0]); }
		if (results.length > 1)	{ cmdRez.put("CashPaid", results[1]); }
		if (results.length > 2)	{ cmdRez.put("CredPaid", results[2]); }
		if (results.length > 3)	{ cmdRez.put("CardPaid", results[3]); }
		if (results.length > 4)	{ cmdRez.put("CheckPaid", results[4]); }
		if (results.length > 5)	{ cmdRez.put("Payd1", results[5]); }
		if (results.length > 6)	{ cmdRez.put("Payd2", results[6]); }
		if (results.length > 7)	{ cmdRez.put("Payd3", results[7]); }
		if (results.length > 8)	{ cmdRez.put("Payd4", results[8]); }

		return cmdRez;
	}

	/**
	 * Command 37 with selector "6". Only ErrorCode and DT are read from the reply, and any further
	 * fields are ignored.
	 */
	@Override
	public FiscalResponse command37Variant5Version0(String P3) throws IOException, FiscalException, IllegalArgumentException {

		String param = "6";
		if (P3.length() > 0) {
			if (isChkInputParams() && !P3.matches(RegExpr._1_999999999)) {
				throw new IllegalArgumentException("Wrong input data.");
			}
			param += ","+P3;
		}

		String result = customCommand(37, ""+param); //throws IOException, FiscalException
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(2);
		if (results.length > 0)	{ cmdRez.put("ErrorCode", results[0]); }
		if (results.length > 1)	{ cmdRez.put("DT", results[1]); }

		return cmdRez;
	}

	/**
	 * Command 37 with selector "7". It is parsed exactly like selector "6", keeping ErrorCode and
	 * DT.
	 */
	@Override
	public FiscalResponse command37Variant6Version0(String P3) throws IOException, FiscalException, IllegalArgumentException {
		String param = "7";
		if (P3.length() > 0) {
			if (isChkInputParams() && !P3.matches(RegExpr._1_999999999)) {
				throw new IllegalArgumentException("Wrong input data.");
			}
			param += ","+P3;
		}

		String result = customCommand(37, ""+param); //throws IOException, FiscalException
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(2);
		if (results.length > 0)	{ cmdRez.put("ErrorCode", results[0]); }
		if (results.length > 1)	{ cmdRez.put("DT", results[1]); }

		return cmdRez;
	}

	/**
	 * Command 37 with selector "8". The reply gives ErrorCode, PLU, PluTotal and PluName. A name
	 * containing a comma would be cut at that comma by the split.
	 */
	@Override
	public FiscalResponse command37Variant7Version0(String P3) throws IOException, FiscalException, IllegalArgumentException {

		String param = "8";
		if (P3.length() > 0) {
			if (isChkInputParams() && !P3.matches(RegExpr._1_999999999)) {
				throw new IllegalArgumentException("Wrong input data.");
			}
			param += ","+P3;
		}

		String result = customCommand(37, ""+param); //throws IOException, FiscalException
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(4);
		if (results.length > 0)	{ cmdRez.put("ErrorCode", results[0]); }
		if (results.length > 1)	{ cmdRez.put("PLU", results[1]); }
		if (results.length > 2)	{ cmdRez.put("PluTotal", results[2]); }
		if (results.length > 3)	{ cmdRez.put("PluName", results[3]); }
		return cmdRez;
	}

	/**
	 * Command 38 has no parameter. Only the first comma-separated reply field is kept, under
	 * Allreceipt.
	 */
	@Override
	public FiscalResponse command38Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
		String result = customCommand(38, ""); //throws IOException, FiscalException
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(1);
		if (results.length > 0)	{ cmdRez.put("Allreceipt", results[0]); }
		return cmdRez;
	}

	/**
	 * Command 39 has no parameter. Like command 38, it keeps only reply field 0 as Allreceipt, and
	 * any later fields are dropped.
	 */
	@Override
	public FiscalResponse command39Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

		String result = customCommand(39, ""); //throws IOException, FiscalException
        String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(2);
		if (results.length > 0)	{ cmdRez.put("Allreceipt", results[0]); }
		return cmdRez;
	}

	/**
	 * Command 41 sends fS unchanged after an optional pattern check. The raw reply is stored under
	 * Result.
	 */
	@Override
	public FiscalResponse command41Variant0Version0(String fS) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!fS.matches(RegExpr._8_16_Byte_0_1)) {
				throw new IllegalArgumentException("Wrong input data.");
			}
		}

		String result = customCommand(41, fS);
		FiscalResponse cmdRez = new FiscalResponse(1);

		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 42 sends the text as the whole parameter, checked against the 36-symbol pattern when
	 * checking is on.
	 */
	@Override
	public FiscalResponse command42Variant0Version0(String text) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!text.matches(RegExpr._UpTo36Symbol)) {
				throw new IllegalArgumentException("Wrong input data.");
			}
		}
		String result = customCommand(42, ""+text);
		FiscalResponse cmdRez = new FiscalResponse(1);

		cmdRez.put("Result",	result);
		return cmdRez;
	}
	/**
	 * Command 42 variant: only the text is checked and sent. fontType and fontStyle do not reach
	 * the parameter string, so the printed result matches the plain variant.
	 */
	@Override
	public FiscalResponse command42Variant1Version0(String fontType, String fontStyle, String text) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!text.matches(RegExpr._UpTo36Symbol)) {
				throw new IllegalArgumentException("Wrong input data.");
			}
		}
		String result = customCommand(42, ""+text);
		FiscalResponse cmdRez = new FiscalResponse(1);

		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 43 with a line number: the single digit 0 to 7 is placed directly in front of the
	 * text, with no separator. Example: line "3", text "Total" sends "3Total".
	 */
	@Override
	public FiscalResponse command43Variant0Version0(String line, String text) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!line.matches("^[0-7]$")) {
				throw new IllegalArgumentException("Wrong input data.Line number 0...7");
			}
			if (!text.matches(RegExpr._UpTo42Symbol)) {
				throw new IllegalArgumentException("Wrong input data.Text of the line up 42 symbols");
			}
		}

		String cmd = ""+line;
		String result = customCommand(43, cmd+text);
		FiscalResponse cmdRez = new FiscalResponse(1);
		cmdRez.put("Result", result);

		return cmdRez;
	}

	/**
	 * Command 43 with a format prefix: the option is concatenated directly in front of the text.
	 * Example: format "B", text "Hi" sends "BHi".
	 */
	@Override
	public FiscalResponse command43Variant1Version0(String format, String text) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!format.matches("^[0-7,A,B,C,D,E,F,L,N,Q,R,T,X,W,c,d]|SIM$")) {
				throw new IllegalArgumentException("Wrong input data.Print option");
			}
		}

		String cmd= format;
		String result = customCommand(43, ""+cmd+text);

		FiscalResponse cmdRez = new FiscalResponse(1);
		cmdRez.put("Result", result);

		return cmdRez;
	}

	/**
	 * Command 43 query form: "I" is placed before the option. Example: params "5" sends "I5". Up
	 * to two reply fields become ItemValue and ItemValueEx.
	 */
	@Override
	public FiscalResponse command43Variant2Version0(String params) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!params.matches("^[0-7,A,B,C,D,E,F,L,N,Q,R,T,X,W,c,d]|SIM$")) {
				throw new IllegalArgumentException("Wrong input data.Print option");
			}
		}

		String cmd = "I"+params;
		String result = customCommand(43, ""+cmd);
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(1);
		if (results.length > 0)	{ cmdRez.put("ItemValue", results[0]); }
		if (results.length > 1)	{ cmdRez.put("ItemValueEx", results[1]); }

		return cmdRez;
	}

	/**
	 * Command 44: N is a line count, checked against the 0 to 99 pattern, and sent as the whole
	 * parameter.
	 */
	@Override
	public FiscalResponse command44Variant0Version0(String N) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if ( !N.matches(RegExpr._0_99) ) {
				throw new IllegalArgumentException("Wrong input data.Lines to feed 0-99");
			}
		}
		String result = customCommand(44, ""+N);
		FiscalResponse cmdRez = new FiscalResponse(1);

		cmdRez.put("Result", result);
		return cmdRez;
	}

	/**
	 * Reports maxLinesToFeed, a field that is not declared in this class and is therefore
	 * inherited.
	 */
	@Override
	public int getMaxLinesToFeed() {
		return maxLinesToFeed;
	}

	/**
	 * Command 45 has no parameter. The raw reply is stored under Result.
	 */
	@Override
	public FiscalResponse command45Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
		String result = customCommand(45, "");
		FiscalResponse cmdRez = new FiscalResponse(1);

		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 46 builds the receipt-opening parameter from up to twelve arguments. Operator,
	 * password, till number, StType and DocNum are always sent. Invoice, UNP, unique-number and
	 * reversal parts are added only when their arguments are non-empty.
	 */
	@Override
	public FiscalResponse command46Variant0Version0(String opNo, String passw, String TillNmb, String I, String InvNum,
													String UNP, String StType, String DocNum,
													String UniqueNumber, String DateTime, String RcpFMN, String RevReason) throws IOException, FiscalException, IllegalArgumentException {

		// The checks run in argument order, and the first mismatch throws. Optional fields are
		// skipped when empty, which matches the way they are left out of the parameter below.
		if (isChkInputParams()) {
			if (!opNo.matches(RegExpr._1_16)) {
				throw new IllegalArgumentException("Wrong input data.Operator number  1...16");
			}
			if (!passw.matches(RegExpr._4to8Digit)) {
				throw new IllegalArgumentException("Wrong input data.Operator password is not ascii string of digits. Length  4...8");
			}
			if (!TillNmb.matches(RegExpr._1_99999)) {
				throw new IllegalArgumentException("Wrong input data .Number of point of sale (tillNumber) is not  1...99999");
			}
			if (I.length() > 0) {
				if (!I.matches(RegExpr._I)) {
					throw new IllegalArgumentException("Wrong input data.Invoice is not I");
				}
			}
			if (InvNum.length() > 0)
				if (!InvNum.matches(RegExpr._1_9999999999)) {
					throw new IllegalArgumentException("Wrong input data .Invoice number 1 - 9999999999");
				}
			if (UNP.length() > 0)
				if (!UNP.matches(RegExpr._UNP)) {
					throw new IllegalArgumentException("Wrong input data .Format UNP- DT000600-0001-0001000");
				}
			if (!StType.matches(RegExpr._E_R_T)) {
				throw new IllegalArgumentException("Wrong input data .StType is not E,R or T");
			}
			if (!DocNum.matches(RegExpr._0_99999999)) {
				throw new IllegalArgumentException("Wrong input data .DocNum 1 - 9999999");
			}
			// A non-empty UniqueNumber also makes DateTime and RcpFMN mandatory, because all three
			// are appended together as one block.
			if (UniqueNumber.length() > 0) {
				if (!UniqueNumber.matches(RegExpr._UNP)) {
					throw new IllegalArgumentException("Wrong input data.Format UNP- DT000600-OP01-0001000");
				}
				if (!DateTime.matches(RegExpr._DDMMYYhhmmss)) {
					throw new IllegalArgumentException("Wrong input data .Format DocDateTime DDMMYYhhmmss");
				}
				if (!RcpFMN.matches(RegExpr._4to8Digit)) {
					throw new IllegalArgumentException("Wrong input data .FMNumber 8 digits ");
				}
			}
			if (RevReason.length() > 0)
				if (!RevReason.matches(RegExpr._UpTo30Symbol)) {
					throw new IllegalArgumentException("Wrong input data .StornoReason Up to 30 symbol");
				}
		}

		// Example: "1", "0000", "1", I "", InvNum "", UNP "", StType "R", DocNum "123", with the
		// rest empty, sends "1,0000,1,R123". StType and DocNum are joined with no comma.
		String param= opNo+","+ passw+","+TillNmb+",";
		if (InvNum.length() > 0  )	{ param +="I"+InvNum+","; }
		else if (I.length() > 0  ) { param +="I,"; }

		if (UNP.length() > 0  ) 	{ param += UNP+","; }
		param += StType+ DocNum;
		if (UniqueNumber.length() > 0  )	{ param += ","+UniqueNumber+","+DateTime+","+RcpFMN; }
		// The reversal reason goes last, after a '#' rather than a comma. Example: the parameter
		// above with reason "err" becomes "1,0000,1,R123#err".
		if (RevReason.length() > 0  )	{ param += "#"+RevReason; }
		String result = customCommand(46, ""+param);
		FiscalResponse cmdRez = new FiscalResponse(0);

		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 47 sends up to 20 symbols of text unchanged. The raw reply is stored under Result.
	 */
	@Override
	public FiscalResponse command47Variant0Version0(String text) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!text.matches(RegExpr._UpTo20Symbol)) {
				throw new IllegalArgumentException("Wrong input data.Text to display ( up to 20 symbols )");
			}
		}
		String result = customCommand(47, ""+text);
		FiscalResponse cmdRez = new FiscalResponse(0);

		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 48 opens with operator, password and till number, comma-joined, plus the optional
	 * UNP. Example: "2", "1234", "7", "" sends "2,1234,7". Reply fields 0 and 1 become AllReceipt
	 * and FiscReceipt.
	 */
	@Override
	public FiscalResponse command48Variant0Version0(String opNo, String passw, String TillNmb, String UNP) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!opNo.matches(RegExpr._1_30)) {
				throw new IllegalArgumentException("Wrong input data.Operator number  1...30");
			}
			if (!passw.matches(RegExpr._4to8Digit)) {
				throw new IllegalArgumentException("Wrong input data.Operator password is not ascii string of digits. Length  4...8");
			}
			if (!TillNmb.matches(RegExpr._1_99999)) {
				throw new IllegalArgumentException("Wrong input data .Number of point of sale (tillNumber) is not 1...99999");
			}
			if (UNP.length() > 0)
				if (!UNP.matches(RegExpr._UNP)) {
					throw new IllegalArgumentException("Wrong input data.Format UNP- DT000600-OP01-0001000");
				}
		}

		String param = opNo+","+passw+","+TillNmb;
		if (UNP.length() > 0)	{ param +=","+UNP; }
		String result = customCommand(48, ""+param);
        String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(2);
		if (results.length > 0)	{ cmdRez.put("AllReceipt", results[0]); }
		if (results.length > 1)	{ cmdRez.put("FiscReceipt", results[1]); }
		return cmdRez;
	}

	/**
	 * Same as the plain command 48 call, except that a fixed "I" field is always inserted after
	 * the till number. Example: "2,1234,7,I", followed by ",UNP" when a UNP is given.
	 */
	@Override
	public FiscalResponse command48Variant1Version0(String opNo, String passw, String TillNmb, String UNP) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!opNo.matches(RegExpr._1_30)) {
				throw new IllegalArgumentException("Wrong input data.Operator number  1...30");
			}
			if (!passw.matches(RegExpr._4to8Digit)) {
				throw new IllegalArgumentException("Wrong input data.Operator password is not ascii string of digits. Length  4...8");
			}
			if (!TillNmb.matches(RegExpr._1_99999)) {
				throw new IllegalArgumentException("Wrong input data .Number of point of sale (tillNumber) is not  1...99999");
			}
			if (UNP.length() > 0)
				if (!UNP.matches(RegExpr._UNP)) {
					throw new IllegalArgumentException("Wrong input data.Format UNP- DT000600-OP01-0001000");
				}
		}

		String param = opNo+","+passw+","+TillNmb+","+"I";
		if (UNP.length() > 0)	{ param +=","+UNP; }
		String result = customCommand(48, ""+param);
        String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(2);
		if (results.length > 0)	{ cmdRez.put("AllReceipt", results[0]); }
		if (results.length > 1)	{ cmdRez.put("FiscReceipt", results[1]); }
		return cmdRez;
	}

	/**
	 * Command 48 with an empty parameter. The whole reply is stored unsplit under UNP.
	 */
	@Override
	public FiscalResponse command48Variant2Version0() throws IOException, FiscalException {
		String param = "";
		String result = customCommand(48, ""+param); //throws IOException, FiscalException
		FiscalResponse cmdRez = new FiscalResponse(1);

		cmdRez.put("UNP",	result);
		return cmdRez;
	}

	/**
	 * Command 49 sale with a tax group letter. Each Double.valueOf throws NumberFormatException, a
	 * subclass of IllegalArgumentException, on non-numeric input. NC is limited to -99 to 99 here,
	 * and it is sent after a comma.
	 */
	@Override
	public FiscalResponse command49Variant0Version0(String L1, String L2, String X, String P, String Y, String S, String NC) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (L1.length() > 0) if (!L1.matches(RegExpr._UpTo42Symbol))	{throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 42 char.");	}
			if (L2.length() > 0) if (!L2.matches(RegExpr._UpTo42Symbol))	{throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 42 char.");	}
			if (!X.matches(RegExpr._A_H_A_3))						{throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H][А,Б,В...З].");	}
			if (  Double.valueOf(P) > MAX_PRICE ) 					{throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");		}
			if (Y.length() > 0)	if (  Double.valueOf(Y) > MAX_PRICE ) {throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");	}
			if (S.length() > 0)	if ( !S.matches(RegExpr._UpTo8Symbol)) {throw new IllegalArgumentException("Wrong input data.Quantity is up to 8 symbol.");		}
			if (NC.length() > 0) if (Double.valueOf(NC)<-99 || Double.valueOf(NC)>99 ) {throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");}
		}
		// Example: L1 "Milk", L2 "", X "A", P "1.50", Y "2", S "", NC "-10" sends
		// "Milk\tA1.50*2,-10". The tax letter and the price are joined with no separator. L2 would
		// be added after a newline.
		String param="";
		if (L1.length() > 0)	{ param +=L1; }
		if (L2.length() > 0)	{ param +="\n"+L2; }
		param +="\t"+X+P;

		if (Y.length() > 0)	{ param +="*"+Y; }
		if (S.length() > 0)	{ param +="#"+S; }

		if (NC.length() > 0)	{ param +=","+NC; }
		String result = customCommand(49, ""+param);
		FiscalResponse cmdRez = new FiscalResponse(0);
		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 49 like the variant above, but NC is sent after ';' instead of ',' and may range
	 * from -MAX_PRICE to MAX_PRICE rather than ±99. The same example with NC "-0.50" ends
	 * "*2;-0.50".
	 */
	@Override
	public FiscalResponse command49Variant1Version0(String L1, String L2, String X, String P, String Y, String S, String NC) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (L1.length() > 0) if (!L1.matches(RegExpr._UpTo42Symbol))	{throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");	}
			if (L2.length() > 0) if (!L2.matches(RegExpr._UpTo42Symbol))	{throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");	}
			if (!X.matches(RegExpr._A_H_A_3))						{throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H].");	}
			if (  Double.valueOf(P) > MAX_PRICE ) 					{throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");		}
			if (Y.length() > 0)	if (  Double.valueOf(Y) > MAX_PRICE ) {throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");	}
			if (S.length() > 0)	if ( !S.matches(RegExpr._UpTo8Symbol)) {throw new IllegalArgumentException("Wrong input data.Quantity is up to 8 symbol.");		}
			if (NC.length() > 0) if (Double.valueOf(NC)< -MAX_PRICE || Double.valueOf(NC)>MAX_PRICE ) {throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");	}
		}

		String param="";
		if (L1.length() > 0)	{ param +=L1; }
		if (L2.length() > 0)	{ param +="\n"+L2; }
		param +="\t"+X+P;

		if (Y.length() > 0)	{ param +="*"+Y; }
		if (S.length() > 0)	{ param +="#"+S; }

		if (NC.length() > 0)	{ param +=";"+NC; }
		String result = customCommand(49, ""+param);
		FiscalResponse cmdRez = new FiscalResponse(0);
		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 49 sale by department: D must parse as an integer from 1 to MAX_DEPARTMENT. The two
	 * description lines are checked against the 22-symbol pattern, and NC is a ±99 value sent
	 * after a comma.
	 */
	@Override
	public FiscalResponse command49Variant0Version1(String L1, String L2, String D, String P, String Y, String S, String NC) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (L1.length() > 0) if (!L1.matches(RegExpr._UpTo22Symbol))	{throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");	}
			if (L2.length() > 0) if (!L2.matches(RegExpr._UpTo22Symbol))	{throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");	}
			if (! (1<=Integer.valueOf(D)  && Integer.valueOf(D)<=MAX_DEPARTMENT) )	{throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");	}
			if (  Double.valueOf(P) > MAX_PRICE ) 					{throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");		}
			if (Y.length() > 0)	if (  Double.valueOf(Y) > MAX_PRICE ) {throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");	}
			if (S.length() > 0)	if ( !S.matches(RegExpr._UpTo8Symbol)) {throw new IllegalArgumentException("Wrong input data.Quantity is up to 8 symbol.");		}
			if (NC.length() > 0) if (Double.valueOf(NC)<-99 || Double.valueOf(NC)>99 ) {throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");}
		}
		String param="";
		if (L1.length() > 0)	{ param +=L1; }
		if (L2.length() > 0)	{ param +="\n"+L2; }
		// The department sits between two tabs, before the price. Example: L1 "Bread", D "3", P
		// "0.80" sends "Bread\t3\t0.80".
		param +="\t"+D+"\t"+P;

		if (Y.length() > 0)	{ param +="*"+Y; }
		if (S.length() > 0)	{ param +="#"+S; }

		if (NC.length() > 0)	{ param +=","+NC; }
		String result = customCommand(49, ""+param);
		FiscalResponse cmdRez = new FiscalResponse(0);
		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Department sale with NC after ';' and bounded by ±MAX_PRICE, as in the second tax-letter
	 * variant. The description lines use the 42-symbol pattern. Example: "Bread\t3\t0.80;-0.10".
	 */
	@Override
	public FiscalResponse command49Variant1Version1(String L1, String L2, String D, String P, String Y, String S, String NC) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (L1.length() > 0) if (!L1.matches(RegExpr._UpTo42Symbol))	{throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");	}
			if (L2.length() > 0) if (!L2.matches(RegExpr._UpTo42Symbol))	{throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");	}
			if (! (1<=Integer.valueOf(D)  && Integer.valueOf(D)<=MAX_DEPARTMENT) )	{throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");	}
			if (  Double.valueOf(P) > MAX_PRICE ) 					{throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");		}
			if (Y.length() > 0)	if (  Double.valueOf(Y) > MAX_PRICE ) {throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");	}
			if (S.length() > 0)	if ( !S.matches(RegExpr._UpTo8Symbol)) {throw new IllegalArgumentException("Wrong input data.Quantity is up to 8 symbol.");		}
			if (NC.length() > 0) if (Double.valueOf(NC)< -MAX_PRICE || Double.valueOf(NC)>MAX_PRICE ) {throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");	}
		}

		String param="";
		if (L1.length() > 0)	{ param +=L1; }
		if (L2.length() > 0)	{ param +="\n"+L2; }
		param +="\t"+D+"\t"+P;

		if (Y.length() > 0)	{ param +="*"+Y; }
		if (S.length() > 0)	{ param +="#"+S; }

		if (NC.length() > 0)	{ param +=";"+NC; }
		String result = customCommand(49, ""+param);
		FiscalResponse cmdRez = new FiscalResponse(2);
		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 50: when timeOut is non-empty, both arguments must match the DDMMYY pattern and are
	 * sent comma-joined. When timeOut is empty, the parameter is empty and maxPktLen is neither
	 * checked nor sent.
	 */
	@Override
	public FiscalResponse command50Variant0Version0(String timeOut, String maxPktLen) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (timeOut.length() > 0) {
				if (!timeOut.matches(RegExpr._DDMMYY)) 	{ throw new IllegalArgumentException("Wrong input data.Use date format DDMMYY."); }
				if (!maxPktLen.matches(RegExpr._DDMMYY)) 	{ throw new IllegalArgumentException("Wrong input data.Use date format DDMMYY."); }
			}
		}

		String cmd = "";
		if (timeOut.length() > 0 )
			cmd = ""+timeOut+","+maxPktLen;

		String result = customCommand(50, cmd); //throws IOException, FiscalException
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(6);
		// Field 0 is split by character: its first character is stored as F_RESULT and the
		// remainder as AA. Example: "X12" gives "X" and "12". substring(0,1) needs that field to
		// hold at least one character.
		if (results.length > 0)	{ cmdRez.put("F_RESULT", results[0].substring(0,1)); }
		if (results.length > 0)	{ cmdRez.put("AA", results[0].substring(1)); }
		if (results.length > 1)	{ cmdRez.put("BB", results[1].substring(0)); }
		if (results.length > 2)	{ cmdRez.put("CC", results[2].substring(0)); }
		if (results.length > 3)	{ cmdRez.put("DD", results[3].substring(0)); }

		if (results.length > 4)	{ cmdRez.put("DDMMYY", results[4].substring(0)); }

		return cmdRez;
	}

	/**
	 * Command 51: the two 0/1 flags are concatenated with no separator. Example: PrnVAT "1",
	 * OutVAT "0" sends "10". The reply gives SubTotal followed by TaxA to TaxH.
	 */
	@Override
	public FiscalResponse command51Variant0Version0(String PrnVAT, String OutVAT) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!PrnVAT.matches(RegExpr._01)) {throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");				}
			if (!OutVAT.matches(RegExpr._01))	{throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");		}
		}

		String param = ""+PrnVAT+OutVAT;
		String result = customCommand(51, ""+param); //throws IOException, FiscalException
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(9);
		if (results.length > 0)	{ cmdRez.put("SubTotal", results[0]); }
		if (results.length > 1)	{ cmdRez.put("TaxA", results[1]); }
		if (results.length > 2)	{ cmdRez.put("TaxB", results[2]); }
		if (results.length > 3)	{ cmdRez.put("TaxC", results[3]); }
		if (results.length > 4)	{ cmdRez.put("TaxD", results[4]); }
		if (results.length > 5)	{ cmdRez.put("TaxE", results[5]); }
		if (results.length > 6)	{ cmdRez.put("TaxF", results[6]); }
		if (results.length > 7)	{ cmdRez.put("TaxG", results[7]); }
		if (results.length > 8)	{ cmdRez.put("TaxH", results[8]); }
		return cmdRez;
	}

	/**
	 * Command 51 with a ±99 value appended after a comma. Example: "10,-5". The reply is parsed
	 * into the same nine keys as the plain form. NC is always parsed when checking is on, so an
	 * empty NC fails there.
	 */
	@Override
	public FiscalResponse command51Variant1Version0(String PrnVAT, String OutVAT, String NC) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!PrnVAT.matches(RegExpr._01)) {throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");				}
			if (!OutVAT.matches(RegExpr._01))	{throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");		}
			if (Double.valueOf(NC)<-99 || Double.valueOf(NC)>99 ) {throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");}
		}

		String param = ""+PrnVAT+OutVAT+","+NC;
		String result = customCommand(51, ""+param); //throws IOException, FiscalException
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(9);
		if (results.length > 0)	{ cmdRez.put("SubTotal", results[0]); }
		if (results.length > 1)	{ cmdRez.put("TaxA", results[1]); }
		if (results.length > 2)	{ cmdRez.put("TaxB", results[2]); }
		if (results.length > 3)	{ cmdRez.put("TaxC", results[3]); }
		if (results.length > 4)	{ cmdRez.put("TaxD", results[4]); }
		if (results.length > 5)	{ cmdRez.put("TaxE", results[5]); }
		if (results.length > 6)	{ cmdRez.put("TaxF", results[6]); }
		if (results.length > 7)	{ cmdRez.put("TaxG", results[7]); }
		if (results.length > 8)	{ cmdRez.put("TaxH", results[8]); }

		return cmdRez;
	}

	/**
	 * Command 51 with an amount appended after ';'. Example: "10;2.50". Only an upper bound of
	 * 99999999.00 is checked, so negative amounts pass.
	 */
	@Override
	public FiscalResponse command51Variant2Version0(String PrnVAT, String OutVAT, String amount) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!PrnVAT.matches(RegExpr._01)) {throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");				}
			if (!OutVAT.matches(RegExpr._01))	{throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");		}
			if (  Double.valueOf(amount) > 99999999.00 ) 					{throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");				}
		}

		String param = ""+PrnVAT+OutVAT+";"+amount;
		String result = customCommand(51, ""+param); //throws IOException, FiscalException
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(9);
		if (results.length > 0)	{ cmdRez.put("SubTotal", results[0]); }
		if (results.length > 1)	{ cmdRez.put("TaxA", results[1]); }
		if (results.length > 2)	{ cmdRez.put("TaxB", results[2]); }
		if (results.length > 3)	{ cmdRez.put("TaxC", results[3]); }
		if (results.length > 4)	{ cmdRez.put("TaxD", results[4]); }
		if (results.length > 5)	{ cmdRez.put("TaxE", results[5]); }
		if (results.length > 6)	{ cmdRez.put("TaxF", results[6]); }
		if (results.length > 7)	{ cmdRez.put("TaxG", results[7]); }
		if (results.length > 8)	{ cmdRez.put("TaxH", results[8]); }

		return cmdRez;
	}

	/**
	 * Command 52 sale with a tax letter and a single description line. The parameter is shaped
	 * like command 49 without L2. Example: "Tea\tB2.00*3". S is appended after '#' but is not
	 * validated here.
	 */
	@Override
	public FiscalResponse command52Variant0Version0(String L1, String X, String P, String Y, String S, String NC) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (L1.length() > 0) if (!L1.matches(RegExpr._UpTo22Symbol))	{throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");	}
			if (!X.matches(RegExpr._A_H_A_3))						{throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H][А,Б,В...З].");	}
			if (  Double.valueOf(P) > MAX_PRICE ) 					{throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");		}
			if (Y.length() > 0)	if (  Double.valueOf(Y) > MAX_PRICE ) {throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");	}
			if (NC.length() > 0) if (Double.valueOf(NC)<-99 || Double.valueOf(NC)>99 ) {throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");}
		}
		String param="";
		if (L1.length() > 0)	{ param +=L1; }
		param +="\t"+X+P;

		if (Y.length() > 0)	{ param +="*"+Y; }
		if (S.length() > 0)	{ param +="#"+S; }

		if (NC.length() > 0)	{ param +=","+NC; }
		String result = customCommand(52, ""+param);
		FiscalResponse cmdRez = new FiscalResponse(0);
		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 52 with NC after ';' and bounded by ±MAX_PRICE, otherwise the same as the variant
	 * above.
	 */
	@Override
	public FiscalResponse command52Variant1Version0(String L1, String X, String P, String Y, String S, String NC) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (L1.length() > 0) if (!L1.matches(RegExpr._UpTo42Symbol))	{throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");	}
			if (!X.matches(RegExpr._A_H_A_3))						{throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H][А,Б,В...З].");	}
			if (  Double.valueOf(P) > MAX_PRICE ) 					{throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");		}
			if (Y.length() > 0)	if (  Double.valueOf(Y) > MAX_PRICE ) {throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");	}
			if (NC.length() > 0) if (Double.valueOf(NC)< -MAX_PRICE || Double.valueOf(NC)>MAX_PRICE ) {throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");	}
		}

		String param="";
		if (L1.length() > 0)	{ param +=L1; }
		param +="\t"+X+P;

		if (Y.length() > 0)	{ param +="*"+Y; }
		if (S.length() > 0)	{ param +="#"+S; }

		if (NC.length() > 0)	{ param +=";"+NC; }
		String result = customCommand(52, ""+param);
		FiscalResponse cmdRez = new FiscalResponse(0);
		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 52 by department. Example: L1 "Tea", D "2", P "2.00", NC "5" sends "Tea\t2\t2.00,5".
	 */
	@Override
	public FiscalResponse command52Variant0Version1(String L1, String D, String P, String Y, String S, String NC) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (L1.length() > 0) if (!L1.matches(RegExpr._UpTo22Symbol))	{throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");	}
			if (! (1<=Integer.valueOf(D)  && Integer.valueOf(D)<=MAX_DEPARTMENT) )	{throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");	}
			if (  Double.valueOf(P) > MAX_PRICE ) 					{throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");		}
			if (Y.length() > 0)	if (  Double.valueOf(Y) > MAX_PRICE ) {throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");	}
			if (NC.length() > 0) if (Double.valueOf(NC)<-99 || Double.valueOf(NC)>99 ) {throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");}
		}

		String param="";
		if (L1.length() > 0)	{ param +=L1; }
		param +="\t"+D+"\t"+P;

		if (Y.length() > 0)	{ param +="*"+Y; }
		if (S.length() > 0)	{ param +="#"+S; }

		if (NC.length() > 0)	{ param +=","+NC; }
		String result = customCommand(52, ""+param);
		FiscalResponse cmdRez = new FiscalResponse(0);
		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 52 by department with NC after ';' and bounded by ±MAX_PRICE. Example:
	 * "Tea\t2\t2.00;1.00".
	 */
	@Override
	public FiscalResponse command52Variant1Version1(String L1, String D, String P, String Y, String S, String NC) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (L1.length() > 0) if (!L1.matches(RegExpr._UpTo42Symbol))	{throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");	}
			if (! (1<=Integer.valueOf(D)  && Integer.valueOf(D)<=MAX_DEPARTMENT) )	{throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");	}
			if (  Double.valueOf(P) > MAX_PRICE ) 					{throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");		}
			if (Y.length() > 0)	if (  Double.valueOf(Y) > MAX_PRICE ) {throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");	}
			if (NC.length() > 0) if (Double.valueOf(NC)< -MAX_PRICE || Double.valueOf(NC)>MAX_PRICE ) {throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");	}
		}

		String param="";
		if (L1.length() > 0)	{ param +=L1; }
		param +="\t"+D+"\t"+P;

		if (Y.length() > 0)	{ param +="*"+Y; }
		if (S.length() > 0)	{ param +="#"+S; }

		if (NC.length() > 0)	{ param +=";"+NC; }
		String result = customCommand(52, ""+param);
		FiscalResponse cmdRez = new FiscalResponse(0);
		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 53 payment: the optional description lines are joined by a newline, and a tab always
	 * follows them. Then PC and A are appended with no separator. Example: "", "", "P", "10.00"
	 * sends "\tP10.00".
	 */
	@Override
	public FiscalResponse command53Variant0Version0(String param1, String param2, String PC, String A) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (param1.length() > 0) if (!param1.matches(RegExpr._UpTo36Symbol))	{throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");	}
			if (param2.length() > 0) if (!param2.matches(RegExpr._UpTo36Symbol))	{throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");	}

			if (PC.length() > 0) if (!PC.matches(RegExpr._PaiedModes))	{throw new IllegalArgumentException("Wrong input data.PaidMode is wromg.");}
			if (A.length() > 0) if (-9999999999.00 > Double.valueOf(A)  || Double.valueOf(A) > 9999999999.00 )	{throw new IllegalArgumentException("Wrong input data.Percent is  +/-9999999999.00.");}
		}

		String param="";
		if (param1.length() > 0)	{ param +=param1; }
		if (param2.length() > 0)	{ param +="\n"+param2; }
		param +="\t";

		if (PC.length() > 0)	{ param +=PC; }
		// The amount is added only when non-empty, so an empty A sends just the text, the tab and
		// PC.
		String result = customCommand(53, ""+(A.length() > 0 ? param+A :param));
		FiscalResponse cmdRez = new FiscalResponse(2);
		// The reply is split by character, not by comma: its first character becomes PaidCode and
		// the rest becomes Amount_Out. A reply of "D5.00" gives "D" and "5.00". An empty reply
		// makes substring(0,1) throw.
		cmdRez.put("PaidCode", result.substring(0,1));
		cmdRez.put("Amount_Out", result.substring(1));
		return cmdRez;
	}

	/**
	 * Command 54 sends one line of up to 36 symbols unchanged. The raw reply is stored under
	 * Result.
	 */
	@Override
	public FiscalResponse command54Variant0Version0(String LineTxt) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!LineTxt.matches(RegExpr._UpTo36Symbol)) {
				throw new IllegalArgumentException("Wrong input data.");
			}
		}
		String result = customCommand(54, ""+LineTxt);
		FiscalResponse cmdRez = new FiscalResponse(0);
		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 54 variant: Ln and InfTy are only pattern-checked, and only LineTxt is sent. The
	 * parameter is therefore identical to the single-argument form.
	 */
	@Override
	public FiscalResponse command54Variant1Version0(String Ln, String InfTy, String LineTxt) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!Ln.matches(RegExpr._0_4)) {
				throw new IllegalArgumentException("Wrong input data.");
			}
			if (!InfTy.matches(RegExpr._BHI)) {
				throw new IllegalArgumentException("Wrong input data.");
			}
			if (!LineTxt.matches(RegExpr._UpTo36Symbol)) {
				throw new IllegalArgumentException("Wrong input data.");
			}
		}
		String result = customCommand(54, ""+LineTxt);
		FiscalResponse cmdRez = new FiscalResponse(1);
		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 56 has no parameter. Reply fields 0 and 1 become Allreceipt and FiscReceipt.
	 */
	@Override
	public FiscalResponse command56Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
		String result = customCommand(56, ""); //throws IOException, FiscalException
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(2);
		if (results.length > 0)	{ cmdRez.put("Allreceipt", results[0]); }
		if (results.length > 1)	{ cmdRez.put("FiscReceipt", results[1]); }
		return cmdRez;
	}

	/**
	 * Command 57: BuyerEIK is required, and the other text fields follow it, each after a tab.
	 * Empty optional fields add no tab. Example: EIK "123456789012", name "Shop", the rest empty
	 * sends "123456789012\tShop". The number of wire fields depends on which arguments are
	 * present.
	 */
	@Override
	public FiscalResponse command57Variant0Version0(String BuyerEIK, String BuyerName, String BuyerAddress, String BuyerPrsnNmb, String PaidType, String ClNo) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!BuyerEIK.matches(RegExpr._10_14Symbol)) {throw new IllegalArgumentException("Wrong input data.EIK 9-14 symbol.");}
			if (BuyerName.length() > 0) if (!BuyerName.matches(RegExpr._UpTo26Symbol)) {throw new IllegalArgumentException("Wrong input data.Seller up to 26 symbol."); }
			if (BuyerAddress.length() > 0) if (!BuyerAddress.matches(RegExpr._UpTo26Symbol)) {throw new IllegalArgumentException("Wrong input data.Receiver up to 26 symbol.");}
			if (BuyerPrsnNmb.length() > 0) if (!BuyerPrsnNmb.matches(RegExpr._UpTo26Symbol)) {throw new IllegalArgumentException("Wrong input data.Client up to 26 symbol.");}
			if (PaidType.length() > 0) if (!PaidType.matches(RegExpr._10_14Symbol)) {throw new IllegalArgumentException("Wrong input data.TaxNo 10-14 symbol.");}
		}
		String cmd = ""+BuyerEIK;
		if (BuyerName.length() > 0)	{ cmd +="\t"+BuyerName; }
		if (BuyerAddress.length() > 0)	{ cmd +="\t"+BuyerAddress; }
		if (BuyerPrsnNmb.length() > 0)	{ cmd +="\t"+BuyerPrsnNmb; }
		if (PaidType.length() > 0)	{ cmd +="\t"+PaidType; }

		// ClNo is not validated. When it is non-empty it is appended after one more tab, as the
		// last field.
		String result = customCommand(57, ""+ (ClNo.length() > 0 ? cmd+"\t"+ClNo : cmd));
		FiscalResponse cmdRez = new FiscalResponse(0);
		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 58 sale by PLU. PLU is checked as an integer from -MAX_PLU to MAX_PLU, so negative
	 * values pass the check. Dept must be 1 to MAX_DEPARTMENT, and NC is a ±99 value sent after a
	 * comma.
	 */
	@Override
	public FiscalResponse command58Variant0Version0(String type, String PLU, String Dept, String Q, String N, String NC)  throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!(-1* MAX_PLU <= Integer.valueOf(PLU) && Integer.valueOf(PLU) <= MAX_PLU))	{throw new IllegalArgumentException("Wrong input data.PLU 1-999999999");		}
			if (!(1<=Integer.valueOf(Dept)  && Integer.valueOf(Dept)<=MAX_DEPARTMENT) )			{throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");	}
			if ( Q.length() > 0) 	if (  Double.valueOf(Q) > 99999999.00 )		{throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");}
			if ( N.length() > 0)    if (!N.matches(RegExpr._UpTo8Symbol)) 		{throw new IllegalArgumentException("Wrong input data.Quantity is up to 8 symbol.");}
			if ( NC.length() > 0) if (Double.valueOf(NC)<-99 || Double.valueOf(NC)>99 ){throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");	}
		}
		// A type of exactly "D" adds a 'D' prefix, and any other type value adds nothing. Example:
		// type "", PLU "5", Dept "1", Q "2" sends "5\t1\t*2". The trailing tab after Dept is
		// followed directly by "*".
		String param = ("D".equals(type)? "D": "") +PLU;
		if ( Dept.length() > 0)  { param += "\t"+Dept+"\t";   }
		if ( Q.length() > 0)     { param += "*"+Q;            }
		if ( N.length() > 0)     { param += "#"+N;            }

		String result = customCommand(58, ""+param+(NC.length() > 0 ? ","+NC : ""));
		FiscalResponse cmdRez = new FiscalResponse(0);
		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 58 with an absolute value instead of NC. The value is bounded by ±MAX_PRICE and sent
	 * after ';'. Example: type "D", PLU "5", Dept "1", Abs "-1.00" sends "D5\t1\t;-1.00".
	 */
	@Override
	public FiscalResponse command58Variant0Version1(String type, String PLU, String Dept, String Q, String N, String Abs)  throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!(-1* MAX_PLU <= Integer.valueOf(PLU) && Integer.valueOf(PLU) <= MAX_PLU))	{throw new IllegalArgumentException("Wrong input data.PLU 1-999999999");		}
			if (!(1<=Integer.valueOf(Dept)  && Integer.valueOf(Dept)<=MAX_DEPARTMENT) )			{throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");	}
			if ( Q.length() > 0) 	if (  Double.valueOf(Q) > 99999999.00 )		{throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");}
			if ( N.length() > 0)    if (!N.matches(RegExpr._UpTo8Symbol)) 		{throw new IllegalArgumentException("Wrong input data.Quantity is up to 8 symbol.");}
			if ( Abs.length() > 0)  if ((-MAX_PRICE > Double.valueOf(Abs) || Double.valueOf(Abs) > MAX_PRICE ))	{throw new IllegalArgumentException("Wrong input data. Abs is up to +/-99999999.00.");	}
		}

		String param = ("D".equals(type)? "D": "") +PLU;
		if ( Dept.length() > 0)  {	 param += "\t"+Dept+"\t";        }
		if ( Q.length() > 0)     {	 param += "*"+Q;                 }
		if ( N.length() > 0)     {	 param += "#"+N;                 }


		String result = customCommand(58, ""+param+(Abs.length() > 0 ? ";"+Abs : ""));
		FiscalResponse cmdRez = new FiscalResponse(0);
		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 60 has no parameter. The raw reply is stored under Result.
	 */
	@Override
	public FiscalResponse command60Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
		String result = customCommand(60, ""); //throws IOException, FiscalException
		FiscalResponse cmdRez = new FiscalResponse(0);
		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 61 joins the date and time with one space. Example: a DD-MM-YY date and "12:30:00"
	 * are sent as the date, a space and "12:30:00".
	 */
	@Override
	public FiscalResponse command61Variant0Version0(String Date, String Time) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!Date.matches(RegExpr._DD_MM_YY)) {
				throw new IllegalArgumentException("Wrong input data.Date format DD-MM-YY.");
			}
			if (!Time.matches(RegExpr._HH_MM_SS)) {
				throw new IllegalArgumentException("Wrong input data.Time format HH:MM[:SS].");
			}
		}
		String cmd = ""+Date;
		String result = customCommand(61, ""+cmd+" "+Time);
		FiscalResponse cmdRez = new FiscalResponse(1);
		cmdRez.put("Result",	result);
		return cmdRez;
	}
	/**
	 * Command 61 from a single combined string, which must match the DD-MM-YY HH:MM[:SS] pattern
	 * and is sent as is.
	 */
	@Override
	public FiscalResponse command61Variant1Version0(String dateTime) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!dateTime.matches(RegExpr._DD_MM_YY_HH_MM_SS)) {
				throw new IllegalArgumentException("Wrong input data.Date format DD-MM-YY HH:MM[:SS].");
			}
		}

		String result = customCommand(61, dateTime);
		FiscalResponse cmdRez = new FiscalResponse(1);
		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 62 splits its reply at a space rather than a comma. The first part is stored as Date
	 * and the second as Time.
	 */
	@Override
	public FiscalResponse command62Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
		String result = customCommand(62, ""); //throws IOException, FiscalException
        String[] results = split(result, new String[]{" "});
		FiscalResponse cmdRez = new FiscalResponse(2);
		if (results.length > 0) 	{ cmdRez.put("Date",	results[0]); }
		if (results.length > 1) 	{ cmdRez.put("Time",	results[1]); }
		return cmdRez;
	}

	/**
	 * Command 63 has no parameter. The raw reply is stored under Result.
	 */
	@Override
	public FiscalResponse command63Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
		String result = customCommand(63, ""); //throws IOException, FiscalException
		FiscalResponse cmdRez = new FiscalResponse(0);
		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 64: type must match the 0/1 option pattern. The reply maps ErrCode and Closure, then
	 * TaxA to TaxH in fields 2 to 9, then ClosureDate in field 10.
	 */
	@Override
	public FiscalResponse command64Variant0Version0(String type) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!type.matches(RegExpr._x01)) {throw new IllegalArgumentException("Wrong input data. Option (0,1)");}
		}
		String result = customCommand(64, type);
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(11);
		if (results.length > 0)	{ cmdRez.put("ErrCode", results[0]); }
		if (results.length > 1)	{ cmdRez.put("Closure", results[1]); }
		if (results.length > 2)	{ cmdRez.put("TaxA", results[2]); }
		if (results.length > 3)	{ cmdRez.put("TaxB", results[3]); }
		if (results.length > 4)	{ cmdRez.put("TaxC", results[4]); }
		if (results.length > 5)	{ cmdRez.put("TaxD", results[5]); }
		if (results.length > 6)	{ cmdRez.put("TaxE", results[6]); }
		if (results.length > 7)	{ cmdRez.put("TaxF", results[7]); }
		if (results.length > 8)	{ cmdRez.put("TaxG", results[8]); }
		if (results.length > 9)	{ cmdRez.put("TaxH", results[9]); }
		if (results.length > 10)	{ cmdRez.put("ClosureDate", results[10]); }

		return cmdRez;
	}

	/**
	 * Command 65: the option must match the 0/1 pattern. Reply fields 0 to 7 map directly to TaxA
	 * to TaxH, with no leading status field.
	 */
	@Override
	public FiscalResponse command65Variant0Version0(String N) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!N.matches(RegExpr._x01)) {
				throw new IllegalArgumentException("Wrong input data. Option [0-1].");
			}
		}

		String result = customCommand(65, ""+N); // throws IOException, FiscalException
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(8);
		if (results.length > 0)	{ cmdRez.put("TaxA", results[0]); }
		if (results.length > 1)	{ cmdRez.put("TaxB", results[1]); }
		if (results.length > 2)	{ cmdRez.put("TaxC", results[2]); }
		if (results.length > 3)	{ cmdRez.put("TaxD", results[3]); }
		if (results.length > 4)	{ cmdRez.put("TaxE", results[4]); }
		if (results.length > 5)	{ cmdRez.put("TaxF", results[5]); }
		if (results.length > 6)	{ cmdRez.put("TaxG", results[6]); }
		if (results.length > 7)	{ cmdRez.put("TaxH", results[7]); }

		return cmdRez;
	}

	/**
	 * Command 66: the range is validated only when start is non-empty and checking is on. The
	 * parameter is always start + "," + end, so two empty arguments send a lone ",". The reply
	 * gives start, end and current.
	 */
	@Override
	public FiscalResponse command66Variant0Version0(String start, String end) throws IOException, FiscalException, IllegalArgumentException {
		if (start.length() > 0  ) {
			if (isChkInputParams()) {
				if (!start.matches(RegExpr._10digit)) {
					throw new IllegalArgumentException("Wrong input data. Start up to 10 digits");
				}
				if (!end.matches(RegExpr._10digit)) {
					throw new IllegalArgumentException("Wrong input data. End up to 10 digits");
				}
			}
		}
		String param = start+","+end;
		String result = customCommand(66, ""+ param);
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(3);
		if (results.length > 0)	{ cmdRez.put("start", results[0]); }
		if (results.length > 1)	{ cmdRez.put("end", results[1]); }
		if (results.length > 2)	{ cmdRez.put("current", results[2]); }
		return cmdRez;
	}

	/**
	 * Command 68 has no parameter. Reply fields 0 and 1 become Free and Total.
	 */
	@Override
	public FiscalResponse command68Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
		String result = customCommand(68, ""); //throws IOException, FiscalException
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(1);
		if (results.length > 0)	{cmdRez.put("Free",results[0]); }
		if (results.length > 1)	{cmdRez.put("Total",results[1]); }

		return cmdRez;
	}

	/**
	 * Command 69: type must match the 0-to-2 pattern. The reply gives Closure and FM_Total, then
	 * totA to totH in fields 2 to 9.
	 */
	@Override
	public FiscalResponse command69Variant0Version0(String type) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!type.matches(RegExpr._0_2)) {
				throw new IllegalArgumentException("Wrong input data.ReportType 0,2");
			}
		}

		String result = customCommand(69, ""+type); //throws IOException, FiscalException
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(10);
		if (results.length > 0)	{cmdRez.put("Closure",results[0]); }
		if (results.length > 1)	{cmdRez.put("FM_Total",results[1]); }
		if (results.length > 2)	{cmdRez.put("totA",results[2]); }
		if (results.length > 3)	{cmdRez.put("totB",results[3]); }
		if (results.length > 4)	{cmdRez.put("totC",results[4]); }
		if (results.length > 5)	{cmdRez.put("totD",results[5]); }
		if (results.length > 6)	{cmdRez.put("totE",results[6]); }
		if (results.length > 7)	{cmdRez.put("totF",results[7]); }
		if (results.length > 8)	{cmdRez.put("totG",results[8]); }
		if (results.length > 9)	{cmdRez.put("totH",results[9]); }

		return cmdRez;
	}

	/**
	 * Command 70: X is an amount checked against the 10-digit, 2-decimal pattern and sent as is.
	 * The reply gives ExitCode, CashSum, ServIn and ServOut.
	 */
	@Override
	public FiscalResponse command70Variant0Version0(String X) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!X.matches(RegExpr._10d_2d)) {
				throw new IllegalArgumentException("Wrong input data.Amount");
			}
		}

		String result = customCommand(70, ""+X);
		String[] results = split(result, new String[]{","});

		FiscalResponse cmdRez = new FiscalResponse(4);
		if (results.length > 0)	{cmdRez.put("ExitCode",results[0]);}
		if (results.length > 1)	{cmdRez.put("CashSum",results[1]); }
		if (results.length > 2)	{cmdRez.put("ServIn",results[2]); }
		if (results.length > 3)	{cmdRez.put("ServOut",results[3]); }

		return cmdRez;
	}

	/**
	 * Command 71 has no parameter. The raw reply is stored under Result.
	 */
	@Override
	public FiscalResponse command71Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
		String result = customCommand(71, ""); //throws IOException, FiscalException
		FiscalResponse cmdRez = new FiscalResponse(0);
		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 73: only startHour and startMinute are checked. onOff and plus are prepended
	 * unchecked, with no separators. Example: "1", "+", "08", "30" sends "1+08,30".
	 */
	@Override
	public FiscalResponse command73Variant0Version0(String onOff, String plus, String startHour, String startMinute) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!startHour.matches(RegExpr._4d)) 			{throw new IllegalArgumentException("Wrong input data.Start");}
			if (!startMinute.matches(RegExpr._4d))          {throw new IllegalArgumentException("Wrong input data.Start");}
		}
		String param = onOff+plus+startHour+","+startMinute;
		String result = customCommand(73, ""+param); //throws IOException, FiscalException
		FiscalResponse cmdRez = new FiscalResponse(1);

		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 74 with option W or X. Reply fields 0 to 5 are stored as S0 to S5.
	 */
	@Override
	public FiscalResponse command74Variant0Version0(String T) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!T.matches(RegExpr._WX)) {throw new IllegalArgumentException("Wrong input data.Option W,X");}
		}

		String result = customCommand(74, T);
		String[] results = split(result, new String[]{","});

		FiscalResponse cmdRez = new FiscalResponse(6);
		if (results.length > 0)	{cmdRez.put("S0",results[0]);}
		if (results.length > 1)	{cmdRez.put("S1",results[1]); }
		if (results.length > 2)	{cmdRez.put("S2",results[2]); }
		if (results.length > 3)	{cmdRez.put("S3",results[3]); }
		if (results.length > 4)	{cmdRez.put("S4",results[4]); }
		if (results.length > 5)	{cmdRez.put("S5",results[5]); }
		return cmdRez;
	}

	/**
	 * Command 74 with "L". The whole reply is stored under Nlines.
	 */
	@Override
	public FiscalResponse command74Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
		String result = customCommand(74, "L");
		FiscalResponse cmdRez = new FiscalResponse(1);
		cmdRez.put("Nlines",	result);
		return cmdRez;
	}

	/**
	 * Command 74 with "P". Five comma-separated fields become Len, Docs, Cuts, PwOns and MdRst.
	 */
	@Override
	public FiscalResponse command74Variant2Version0() throws IOException, FiscalException, IllegalArgumentException {
		String result = customCommand(74, "P");
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(5);
		if (results.length > 0)	{cmdRez.put("Len",results[0]); }
		if (results.length > 1)	{cmdRez.put("Docs",results[1]); }
		if (results.length > 2)	{cmdRez.put("Cuts",results[2]); }
		if (results.length > 3)	{cmdRez.put("PwOns",results[3]); }
		if (results.length > 4)	{cmdRez.put("MdRst",results[4]); }
		return cmdRez;
	}

	/**
	 * Command 74 with "R". Only the first character of field 0 is kept as Lastprintdoc, and up to
	 * six more fields fill the remaining keys.
	 */
	@Override
	public FiscalResponse command74Variant3Version0() throws IOException, FiscalException, IllegalArgumentException {
		String result = customCommand(74, "R");
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(6);
		if (results.length > 0)	{cmdRez.put("Lastprintdoc",results[0].substring(0,1)); }
		if (results.length > 1)	{cmdRez.put("Nlastsentdoc",results[1]); }
		if (results.length > 2)	{cmdRez.put("Dtlastsentdoc",results[2]); }
		if (results.length > 3)	{cmdRez.put("Minlastsuccesssent",results[3]); }
		if (results.length > 4)	{cmdRez.put("Nfirstnotsentdoc",results[4]); }
		if (results.length > 5)	{cmdRez.put("Dtfirstnotsentdoc",results[5]); }
		if (results.length > 6)	{cmdRez.put("Minfirstnotsuccesssent",results[6]); }
		return cmdRez;
	}

	/**
	 * Command 75: X must match the 0/1 pattern. The reply gives Open, Items, Amount and Tender.
	 */
	@Override
	public FiscalResponse command75Variant0Version0(String X) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!X.matches(RegExpr._01)) {throw new IllegalArgumentException("Wrong input data.Restore 0-1");}
		}
		String result = customCommand(75, ""+X); //throws IOException, FiscalException
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(4);
		if (results.length > 0)	{cmdRez.put("Open",results[0]); }
		if (results.length > 1)	{cmdRez.put("Items",results[1]); }
		if (results.length > 2)	{cmdRez.put("Amount",results[2]); }
		if (results.length > 3)	{cmdRez.put("Tender",results[3]); }
		return cmdRez;
	}

	/**
	 * Command 76: any non-empty X is replaced by "T" before sending, and an empty X sends nothing.
	 * The reply keys match those of command 75.
	 */
	@Override
	public FiscalResponse command76Variant0Version0(String X) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!X.matches(RegExpr._T)) {throw new IllegalArgumentException("Wrong input data.Option T.");}
		}

		String param = !"".equals(X) ? "T" : "";

		String result = customCommand(76, ""+param);
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(4);
		if (results.length > 0)	{cmdRez.put("Open",results[0]); }
		if (results.length > 1)	{cmdRez.put("Items",results[1]); }
		if (results.length > 2)	{cmdRez.put("Amount",results[2]); }
		if (results.length > 3)	{cmdRez.put("Tender",results[3]); }
		return cmdRez;
	}

	/**
	 * Command 79: the start date is required and an optional end date follows after a comma.
	 * Example: a single start date sends just that date. The raw reply is stored under Result.
	 */
	@Override
	public FiscalResponse command79Variant0Version0(String start, String end) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!start.matches(RegExpr._DDMMYY)) 			{throw new IllegalArgumentException("Wrong input data.Start date DDMMYY.");}
			if (end.length() > 0) {
				if (!end.matches(RegExpr._DDMMYY))          {throw new IllegalArgumentException("Wrong input data.End date DDMMYY.");	}
			}
		}
		String param = end.length() > 0 ? start + "," + end :start;

		String result = customCommand(79, param);
		FiscalResponse cmdRez = new FiscalResponse(0);
		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 80 tone: when Fq is non-empty, Fq must be 100 to 5000 and D 50 to 2000, both parsed
	 * as integers. Example: "440", "200" sends "440,200". An empty Fq sends an empty parameter and
	 * ignores D.
	 */
	@Override
	public FiscalResponse command80Variant0Version0(String Fq, String D) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (Fq.length() > 0) {
				if (!(100<=Integer.valueOf(Fq) && Integer.valueOf(Fq)<=5000)) {
					throw new IllegalArgumentException("Wrong input data. Sound Freq.100-50000Hz");
				}
				if (!(50<=Integer.valueOf(D) && Integer.valueOf(D)<=2000)) {
					throw new IllegalArgumentException("Wrong input data. Sound Duration 50-20000mSec");
				}
			}
		}
		String param = Fq.length() > 0 ? Fq+","+D:"";
		String result = customCommand(80, ""+param);
		FiscalResponse cmdRez = new FiscalResponse(0);
		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 80 melody: D must match a pattern of note letters A to G with optional modifiers and
	 * digits, and it is sent unchanged.
	 */
	@Override
	public FiscalResponse command80Variant1Version0(String D) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!D.matches("^([([A-G][@,#,&,^,+,-]{0,1})]|[0-9]{0,1}){0,218}$")) {
				throw new IllegalArgumentException("Wrong input data.SoundData");
			}
		}
		String param=D;
		String result = customCommand(80, ""+param);
		FiscalResponse cmdRez = new FiscalResponse(0);
		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 81 has no parameter. Reply fields 0 and 1 become Vh and Temp.
	 */
	@Override
	public FiscalResponse command81Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
		String result = customCommand(81, ""); //throws IOException, FiscalException
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(2);
		if (results.length > 0)	{cmdRez.put("Vh",results[0]); }
		if (results.length > 1)	{cmdRez.put("Temp",results[1]);}
		return cmdRez;
	}

	/**
	 * Command 83 writes the multiplier, decimals, currency, enabled mask and eight tax values as
	 * twelve comma-joined fields. Only the first four are validated. The tax values are sent as
	 * given, so empty ones still keep their comma positions.
	 */
	@Override
	public FiscalResponse command83Variant0Version0(String param1, String param2, String C, String enabledT, String taxA, String taxB,
													String taxC, String taxD, String taxE, String taxF, String taxG, String taxH) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!param1.matches(RegExpr._0_3)) 			{throw new IllegalArgumentException("Wrong input data.Multiplier 0-3");}
			if (!param2.matches(RegExpr._0_2))          {throw new IllegalArgumentException("Wrong input data.Decimals 0-2");		}
			if (!C.matches(RegExpr._UpTo6Symbol))       {throw new IllegalArgumentException("Wrong input data.Currency up to 3symbol.");		}
			if (!enabledT.matches(RegExpr._mask8byte))  {throw new IllegalArgumentException("Wrong input data.EnabledT 8 byte string of 0-1");		}
		}

		String param = param1+","+param2+","+C+","+enabledT+","
				+taxA+","
				+taxB+","
				+taxC+","
				+taxD+","
				+taxE+","
				+taxF+","
				+taxG+","
				+taxH
				;

		String result = customCommand(83, ""+param);
		FiscalResponse cmdRez = new FiscalResponse(0);
		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 83 with an empty parameter reads the settings back. The twelve reply fields map in
	 * the same order used when writing them.
	 */
	@Override
	public FiscalResponse command83Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
		String result = customCommand(83, ""); // throws IOException, FiscalException
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(12);
		if (results.length > 0)	{cmdRez.put("Multiplier",results[0]); }
		if (results.length > 1)	{cmdRez.put("Decimals",results[1]);}
		if (results.length > 2)	{cmdRez.put("Currency_name",results[2]);}
		if (results.length > 3)	{cmdRez.put("EnabledT",results[3]);}

		if (results.length > 4)	{cmdRez.put("TaxA",results[4]);}
		if (results.length > 5)	{cmdRez.put("TaxB",results[5]);}
		if (results.length > 6)	{cmdRez.put("TaxC",results[6]);}
		if (results.length > 7)	{cmdRez.put("TaxD",results[7]);}
		if (results.length > 8)	{cmdRez.put("TaxE",results[8]);}
		if (results.length > 9)	{cmdRez.put("TaxF",results[9]);}
		if (results.length > 10)	{cmdRez.put("TaxG",results[10]);}
		if (results.length > 11)	{cmdRez.put("TaxH",results[11]);}

		return cmdRez;
	}

	/**
	 * Command 84 barcode: the parameter grows in steps. Example: param1 "1" alone gives "1,"
	 * followed by the data. A non-empty type adds ",*" before that final separator. A non-empty
	 * param4 makes the separator ';' instead of ','.
	 */
	@Override
	public FiscalResponse command84Variant0Version0(String param1, String param2, String type, String param4, String barcodeData) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!param1.matches(RegExpr._BARCODE_TYPE)) 	{throw new IllegalArgumentException("Wrong input data.Barcode Type.");}
			if (param2.length() > 0) { if (!param2.matches(RegExpr._LRC)) {throw new IllegalArgumentException("Wrong input data.Alignment type L,R or C.");}           }
		}

		// With alignment "C", param1 "1" becomes "1,C". After the later steps, "1,C," precedes the
		// barcode data.
		String param = param2.length() > 0 ? param1+","+param2: param1;
		param = type.length() > 0 ? param+","+"*"       : param;
		param = param4.length() > 0 ? param+";" : param+",";
		String result = customCommand(84, ""+param+barcodeData);
		FiscalResponse cmdRez = new FiscalResponse(0);
		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 85: type and name are comma-joined. Example: type "I", name "Voucher" sends
	 * "I,Voucher".
	 */
	@Override
	public FiscalResponse command85Variant0Version0(String type, String name) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!type.matches(RegExpr._ADD_PAY))	{throw new IllegalArgumentException("Wrong input data.Option");	}
			if (!name.matches(RegExpr._UpTo24Symbol))	{throw new IllegalArgumentException("Wrong input data.Name up to 24 symbol");	}
		}
		String param = type+",";
		String result = customCommand(85, ""+param+name);
		FiscalResponse cmdRez = new FiscalResponse(1);

		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 85 with only the type. The first character of reply field 0 is dropped and the rest
	 * is stored as Name.
	 */
	@Override
	public FiscalResponse command85Variant1Version0(String type) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!type.matches(RegExpr._ADD_PAY))	{throw new IllegalArgumentException("Wrong input data.Option ");	}
		}
		String param = type;
		String result = customCommand(85, ""+param);
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(1);
		if (results.length > 0)	{cmdRez.put("Name",results[0].substring(1)); }

		return cmdRez;
	}

	/**
	 * Command 86 has no parameter. The whole reply is stored under DT.
	 */
	@Override
	public FiscalResponse command86Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

		String result = customCommand(86, ""); //throws IOException, FiscalException
		FiscalResponse cmdRez = new FiscalResponse(1);
		cmdRez.put("DT",	result);
		return cmdRez;
	}

	/**
	 * Command 86 with "T". The whole unsplit reply is stored under DT, the same way as in the
	 * plain form.
	 */
	@Override
	public FiscalResponse command86Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
		String param= "T";
		String result = customCommand(86, ""+param); //throws IOException, FiscalException
        String[] results = split(result, new String[]{","});

		FiscalResponse cmdRez = new FiscalResponse(6);
		cmdRez.put("DT",	result);
		return cmdRez;
	}

	/**
	 * Command 87: dept and taxGr are checked as numbers, and line1 is limited to 28 symbols. Line2
	 * is separated by a carriage return rather than a comma. Example: "3", "1", "Drinks", "Cold"
	 * sends "3,1,Drinks\rCold".
	 */
	@Override
	public FiscalResponse command87Variant0Version0(String dept, String taxGr, String line1, String line2) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if ( ! (1<=Integer.valueOf(dept) && Integer.valueOf(dept)<=MAX_DEPARTMENT) )	{throw new IllegalArgumentException("Wrong input data.Department number 1-1200");	}
			if (!taxGr.matches(RegExpr._1_99)) 			{throw new IllegalArgumentException("Wrong input data.Tax group 1-9");}
			if (!line1.matches(RegExpr._UpTo28Symbol))    {throw new IllegalArgumentException("Wrong input data.Line1 text up 28 symbol");}
			if (line2.length() > 0) { if (!line2.matches(RegExpr._UpTo34Symbol))    {throw new IllegalArgumentException("Wrong input data.Line2 text up 34 symbol");		}    }
		}
		String param = ""+dept+","+taxGr+","+line1;
		param += (line2.length() >0 ? "\r"+line2 : "");
		String result = customCommand(87, ""+ param);
		FiscalResponse cmdRez = new FiscalResponse(0);

		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 88: the department range check runs even when input checking is off. A non-integer N
	 * throws NumberFormatException. The first character of reply field 0 is ExitCode and its
	 * remainder is TaxGr.
	 */
	@Override
	public FiscalResponse command88Variant0Version0(String N) throws IOException, FiscalException, IllegalArgumentException {

		if ( ! (1<=Integer.valueOf(N) && Integer.valueOf(N)<=MAX_DEPARTMENT) )	{throw new IllegalArgumentException("Wrong input data.Department number 1-"+ MAX_DEPARTMENT);	}
		String result = customCommand(88, ""+N);
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(7);
		if (results.length > 0)	{cmdRez.put("ExitCode",results[0].substring(0,1)); }
		if (results.length > 0)	{cmdRez.put("TaxGr",results[0].substring(1)); }
		if (results.length > 1)	{cmdRez.put("RecSales",results[1]); }
		if (results.length > 2)	{cmdRez.put("RecSum",results[2]); }
		if (results.length > 3)	{cmdRez.put("TotSales",results[3]); }
		if (results.length > 4)	{cmdRez.put("TotSum",results[4]);}
		if (results.length > 5)	{cmdRez.put("Line1",results[5]);}

		return cmdRez;
	}

	/**
	 * Command 89: X is checked against the "T" option pattern and sent as is. Reply fields become
	 * Result and Free.
	 */
	@Override
	public FiscalResponse command89Variant0Version0(String X) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!X.matches(RegExpr._T)) 			{throw new IllegalArgumentException("Wrong input data.Test T ");}
		}

		String result = customCommand(89, ""+X); //throws IOException, FiscalException
        String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(2);
		if (results.length > 0)	{cmdRez.put("Result",results[0]); }
		if (results.length > 1)	{cmdRez.put("Free",results[1]); }
		return cmdRez;
	}

	/**
	 * Command 90 splits its reply at both spaces and commas, so a name or firmware string
	 * containing a space shifts every later key by one position.
	 */
	@Override
	public FiscalResponse command90Variant0Version0(String X) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!X.matches(RegExpr._x01)) 			{throw new IllegalArgumentException("Wrong input data.option *,1");}
		}

		String result = customCommand(90, ""+X); //throws IOException, FiscalException
        String[] results = split(result, new String[]{" ",","});
		FiscalResponse cmdRez = new FiscalResponse(8);
		if (results.length > 0)	{cmdRez.put("Name",results[0]); }
		if (results.length > 1)	{cmdRez.put("FwRevCountry",results[1]); }
		if (results.length > 2)	{cmdRez.put("FwDate",results[2]); 	}
		if (results.length > 3)	{cmdRez.put("FwTime",results[3]); 	}
		if (results.length > 4)	{cmdRez.put("Chk",results[4]); 	}
		if (results.length > 5)	{cmdRez.put("Sw",results[5]); 		}
		if (results.length > 6)	{cmdRez.put("Ser",results[6]); 		}
		if (results.length > 7)	{cmdRez.put("FM",results[7]); 	}

		return cmdRez;
	}

	/**
	 * Command 92 sends a report type from 1 to 4 as is. The raw reply is stored under Result.
	 */
	@Override
	public FiscalResponse command92Variant0Version0(String param1) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!param1.matches(RegExpr._1_4)) 			{throw new IllegalArgumentException("Wrong input data.Type 1-4");}
		}
		String result = customCommand(92, ""+param1);
		FiscalResponse cmdRez = new FiscalResponse(0);
		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 92 with "W" followed by zero to three digits from 0 to 3. Example: "12" sends "W12",
	 * and an empty params sends just "W".
	 */
	@Override
	public FiscalResponse command92Variant1Version0(String params) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!params.matches("^[0-3]{0,3}$")) 			{throw new IllegalArgumentException("Wrong input data.Type 0-3");}
		}

		String param = "W"+params;
		String result = customCommand(92, param);
		FiscalResponse cmdRez = new FiscalResponse(0);

		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 93 has no parameter. The reply fields become CntD, SumD, CntM and SumM.
	 */
	@Override
	public FiscalResponse command93Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {

		String result = customCommand(93, ""); //throws IOException, FiscalException
        String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(4);
		if (results.length > 0)	{cmdRez.put("CntD",results[0]); }
		if (results.length > 1)	{cmdRez.put("SumD",results[1]); }
		if (results.length > 2)	{cmdRez.put("CntM",results[2]); }
		if (results.length > 3)	{cmdRez.put("SumM",results[3]); }
		return cmdRez;
	}

	/**
	 * Command 94 by dates: zL and FP are prepended unchecked, with no separators, before
	 * "start,end". Only the two dates are validated.
	 */
	@Override
	public FiscalResponse command94Variant0Version0(String zL, String FP, String start, String end) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!start.matches(RegExpr._DDMMYY)) 			{throw new IllegalArgumentException("Wrong input data.Start date DDMMYY.");}
			if (!end.matches(RegExpr._DDMMYY))          {throw new IllegalArgumentException("Wrong input data.End date DDMMYY.");	}
		}

		String param = zL+FP+start+","+end;
		String result = customCommand(94, ""+param);
		FiscalResponse cmdRez = new FiscalResponse(0);

		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 94 by period: a 2-character start must match the YY pattern and a 4-character one
	 * the MMYY pattern. Any other length throws, even an empty string, but only when checking is
	 * on.
	 */
	@Override
	public FiscalResponse command94Variant1Version0(String zL, String FP, String repStart) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			switch (repStart.length()) {
				case 2: if(!repStart.matches(RegExpr._YY)) 	  {throw new IllegalArgumentException("Wrong input data.Start date MMYY.");}
						break;
				case 4:
					if (repStart.length()==4 ) {
						if (!repStart.matches(RegExpr._MMYY)) 	  {throw new IllegalArgumentException("Wrong input data.Start date MMYY.");}
					}
					break;
				default:
					throw new IllegalArgumentException("Wrong input data.Start date");
			}

		}

		String param = zL+FP+repStart;
		String result = customCommand(94, ""+param);
		FiscalResponse cmdRez = new FiscalResponse(0);

		cmdRez.put("Result",	result);
		return cmdRez;
	}


	/**
	 * Command 95: both block numbers are checked only when firstBlock is non-empty. The parameter
	 * is always "first,last". Example: "1", "20" sends "1,20".
	 */
	@Override
	public FiscalResponse command95Variant0Version0(String firstBlock, String lastBlock) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (firstBlock.length() > 0 ) {
				if (!firstBlock.matches(RegExpr._1_99999))            {throw new IllegalArgumentException("Wrong input data.First block number up to 99999.");}
				if (!lastBlock.matches(RegExpr._1_99999))            {throw new IllegalArgumentException("Wrong input data.Last block number up to 99999.");}
			}
		}
		String param = firstBlock+","+lastBlock;
		String result = customCommand(95, ""+param);
		FiscalResponse cmdRez = new FiscalResponse(0);

		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 97 has no parameter. Reply fields 0 to 7 become TaxA to TaxH.
	 */
	@Override
	public FiscalResponse command97Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
		String result = customCommand(97, "");
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(8);
		if (results.length > 0)	{ cmdRez.put("TaxA", results[0]); }
		if (results.length > 1)	{ cmdRez.put("TaxB", results[1]); }
		if (results.length > 2)	{ cmdRez.put("TaxC", results[2]); }
		if (results.length > 3)	{ cmdRez.put("TaxD", results[3]); }
		if (results.length > 4)	{ cmdRez.put("TaxE", results[4]); }
		if (results.length > 5)	{ cmdRez.put("TaxF", results[5]); }
		if (results.length > 6)	{ cmdRez.put("TaxG", results[6]); }
		if (results.length > 7)	{ cmdRez.put("TaxH", results[7]); }

		return cmdRez;
	}

	/**
	 * Command 98: param1 is checked against the 14-symbol pattern. param2, which is not checked,
	 * is appended after a comma only when non-empty.
	 */
	@Override
	public FiscalResponse command98Variant0Version0(String param1, String param2) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!param1.matches(RegExpr._UpTo14Symbol))   {throw new IllegalArgumentException("Wrong input data.First up to 99999.");}
		}
		String param = param2.length()>0 ? param1+","+param2 : param1;
		String result = customCommand(98, ""+param);
		FiscalResponse cmdRez = new FiscalResponse(1);

		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 99 has no parameter. Reply fields 0 and 1 become Text and Name.
	 */
	@Override
	public FiscalResponse command99Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
		String result = customCommand(99, ""); //throws IOException, FiscalException
        String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(2);
		if (results.length > 0)	{cmdRez.put("Text",results[0]);}
		if (results.length > 1)	{cmdRez.put("Name",results[1]);}

		return cmdRez;
	}

	/**
	 * Command 100 sends up to 40 symbols unchanged. The raw reply is stored under Result.
	 */
	@Override
	public FiscalResponse command100Variant0Version0(String text) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!text.matches(RegExpr._UpTo40Symbol)) {throw new IllegalArgumentException("Wrong input data.Text up 40 symbol.");}
		}
		String result = customCommand(100, ""+text);
		FiscalResponse cmdRez = new FiscalResponse(0);
		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 101: three arguments, each pattern-checked, are comma-joined in argument order.
	 * Example: "1", "1234", "0000" sends "1,1234,0000".
	 */
	@Override
	public FiscalResponse command101Variant0Version0(String name, String number, String oldPass) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!name.matches(RegExpr._1_16))       {throw new IllegalArgumentException("Wrong input data.Text up 16 symbol.");}
			if (!number.matches(RegExpr._4to8Digit)){throw new IllegalArgumentException("Wrong input data.Password up 8 digits.");	}
			if (!oldPass.matches(RegExpr._4to8Digit)){throw new IllegalArgumentException("Wrong input data.Password up 8 digits.");	}
		}

		String param = name+","+ number+","+ oldPass;
		String result = customCommand(101, ""+param);
		FiscalResponse cmdRez = new FiscalResponse(0);

		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 102: oldPass uses the 1-to-16 pattern, newPass the 4-to-8-digit pattern and name the
	 * 24-symbol pattern. They are sent comma-joined in that order.
	 */
	@Override
	public FiscalResponse command102Variant0Version0(String oldPass, String newPass, String name) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!oldPass.matches(RegExpr._1_16)) 	{throw new IllegalArgumentException("Wrong input data.Text up 30 symbol.");}
			if (!newPass.matches(RegExpr._4to8Digit))      {throw new IllegalArgumentException("Wrong input data.Password up 8 digits.");	}
			if (!name.matches(RegExpr._UpTo24Symbol))      {throw new IllegalArgumentException("Wrong input data.Name up 8 symbol.");	}
		}

		String param = oldPass+","+ newPass+","+ name;
		String result = customCommand(102, ""+param);
		FiscalResponse cmdRez = new FiscalResponse(0);

		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 103 has no parameter. The reply gives CanVd, TaxA to TaxH in fields 1 to 8, then Inv
	 * and InvNum.
	 */
	@Override
	public FiscalResponse command103Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
		String result = customCommand(103, ""); //throws IOException, FiscalException
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(11);
		if (results.length > 0)	{cmdRez.put("CanVd",results[0]); }
		if (results.length > 1)	{cmdRez.put("TaxA",results[1]); }
		if (results.length > 2)	{cmdRez.put("TaxB",results[2]); }
		if (results.length > 3)	{cmdRez.put("TaxC",results[3]); }
		if (results.length > 4)	{cmdRez.put("TaxD",results[4]); }
		if (results.length > 5)	{cmdRez.put("TaxE",results[5]); }
		if (results.length > 6)	{cmdRez.put("TaxF",results[6]); }
		if (results.length > 7)	{cmdRez.put("TaxG",results[7]); }
		if (results.length > 8)	{cmdRez.put("TaxH",results[8]); }
		if (results.length > 9)	{cmdRez.put("Inv",results[9]);	}
		if (results.length >10)	{cmdRez.put("InvNum",results[10]);	}

		return cmdRez;
	}

	/**
	 * Command 105 has no parameter. The raw reply is stored under Result.
	 */
	@Override
	public FiscalResponse command105Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
		String result = customCommand(105, ""); //throws IOException, FiscalException
		FiscalResponse cmdRez = new FiscalResponse(0);
		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 106: N is parsed as an integer and must be 5 to 100. A non-numeric N throws
	 * NumberFormatException before anything is sent.
	 */
	@Override
	public FiscalResponse command106Variant0Version0(String N) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!(5 <= Integer.valueOf(N) && Integer.valueOf(N)<=100)) 			{throw new IllegalArgumentException("Wrong input data.Pulse 5-100 mS.");}
		}

		String result = customCommand(106, ""+N); //throws IOException, FiscalException
		FiscalResponse cmdRez = new FiscalResponse(1);

		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 107 with "I". The reply becomes Total, Progr and Len.
	 */
	@Override
	public FiscalResponse command107Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
		String param = "I";
		String result = customCommand(107, ""+param); //throws IOException, FiscalException
        String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(3);
		if (results.length > 0)	{cmdRez.put("Total",results[0]); }
		if (results.length > 1)	{cmdRez.put("Progr",results[1]); }
		if (results.length > 2)	{cmdRez.put("Len",results[2]); }
		return cmdRez;
	}

	/**
	 * Command 107 with "P" writes an item. Every argument is checked when checking is on, and A
	 * must match its own pattern.
	 */
	@Override
	public FiscalResponse command107Variant1Version0(String taxGr, String plu, String grp, String price, String A, String quantity, String name) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!taxGr.matches(RegExpr._A_H_A_3)) 	{throw new IllegalArgumentException("Wrong input data.Tax group");}
			if (!plu.matches(RegExpr._1_999999999))		{throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");}
			if (!grp.matches(RegExpr._1_99))		{throw new IllegalArgumentException("Wrong input data.Stock group 1-99");}
			if (!price.matches(RegExpr._0_00__9999999_99))	{throw new IllegalArgumentException("Wrong input data.Price 0.00 to 9999999.99");}
			if (!quantity.matches(RegExpr._0_000__999999_999))	{throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");}
			if (!A.matches(RegExpr._A)) { throw new IllegalArgumentException("Wrong input data.Add Quantity-A."); }
			if (!name.matches(RegExpr._UpTo36Symbol))	{throw new IllegalArgumentException("Wrong input data.Name up to 36 symbol.");}
		}

		// Example: taxGr "A", plu "1", grp "1", price "1.00", A "", quantity "5", name "Bread"
		// sends "PA1,1,1.00,5,Bread". The tax letter and the PLU are joined with no separator.
		String param = "P"+taxGr
				+plu+","
				+grp+","
				+price+",";
		// A non-empty A puts the letter "A" directly before the quantity, as in
		// "...,1.00,A5,Bread". Any other A content is not sent.
		param += A.length()>0 ? "A" : "";
		param +=quantity+","
				+name;

		String result = customCommand(107, ""+param); //throws IOException, FiscalException
		FiscalResponse cmdRez = new FiscalResponse(0);
		cmdRez.put("Result",	result);

		return cmdRez;
	}

	/**
	 * Command 107 with "A" adds quantity to a PLU. Example: plu "7", quantity "2.5" sends
	 * "A7,2.5".
	 */
	@Override
	public FiscalResponse command107Variant2Version0(String plu, String quantity) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!plu.matches(RegExpr._1_999999999))		{throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");}
			if (!quantity.matches(RegExpr._0_000__999999_999))	{throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");}
		}

		String param = "A"+plu+","+quantity+"";
		String result = customCommand(107, ""+param); //throws IOException, FiscalException
		FiscalResponse cmdRez = new FiscalResponse(0);
		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 107 with "D". A non-empty Aplu, which can only be "A", sends "DA" and ignores the
	 * range. Otherwise "D" is followed by startQ and an optional ",endQ". Example: "3", "9" sends
	 * "D3,9".
	 */
	@Override
	public FiscalResponse command107Variant3Version0(String Aplu, String startQ, String endQ) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (Aplu.length() > 0)
                if (!Aplu.matches("^[A]$")) 	             {throw new IllegalArgumentException("Wrong input data.Option - A");}
			if (startQ.length() > 0) if (!startQ.matches(RegExpr._1_999999999))		{throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");}
			if (endQ.length() > 0) if (!endQ.matches(RegExpr._1_999999999))		{throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");}
		}

		String param;
		if (Aplu.length() > 0) {
			param="D"+Aplu;
		} else {
			param="D"+startQ+(endQ.length() > 0 ? ","+endQ:"");
		}
		String result = customCommand(107, ""+param); //throws IOException, FiscalException
		FiscalResponse cmdRez = new FiscalResponse(0);
		cmdRez.put("Result",	result);

		return cmdRez;
	}


	/**
	 * Command 107 with "R" reads one PLU. The first character of reply field 0 is Result and its
	 * remainder is PLU. Fields 1 to 7 fill TaxGr, Grp, SPrice, Total, Sold, Avail and Name.
	 */
	@Override
	public FiscalResponse command107Variant4Version0(String plu) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!plu.matches(RegExpr._1_999999999))		{throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");}
		}

		String param = "R"+plu;
		String result = customCommand(107, ""+param); //throws IOException, FiscalException
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(8);
		if (results.length > 0)	{cmdRez.put("Result",results[0].substring(0,1)); }
		if (results.length > 0)	{cmdRez.put("PLU",results[0].substring(1)); }
		if (results.length > 1)	{cmdRez.put("TaxGr",results[1]); }
		if (results.length > 2)	{cmdRez.put("Grp",results[2]); }
		if (results.length > 3)	{cmdRez.put("SPrice",results[3]); }
		if (results.length > 4)	{cmdRez.put("Total",results[4]); }
		if (results.length > 5)	{cmdRez.put("Sold",results[5]); }
		if (results.length > 6)	{cmdRez.put("Avail",results[6]); }
		if (results.length > 7)	{cmdRez.put("Name",results[7]); }

		return cmdRez;
	}

	/**
	 * Command 107 with "F" followed by an optional PLU. The PLU is checked only when non-empty,
	 * and the reply is parsed the same way as the "R" read.
	 */
	@Override
	public FiscalResponse command107Variant5Version0(String params) throws IOException, FiscalException, IllegalArgumentException {
		if (params.length() > 0) {
			if (isChkInputParams()) {
				if (!params.matches(RegExpr._1_999999999))		{throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");}
			}
		}

		String param = "F"+params;
		String result = customCommand(107, ""+param); //throws IOException, FiscalException

		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(8);
		if (results.length > 0)	{cmdRez.put("Result",results[0].substring(0,1)); }
		if (results.length > 0)	{cmdRez.put("PLU",results[0].substring(1)); }
		if (results.length > 1)	{cmdRez.put("TaxGr",results[1]); }
		if (results.length > 2)	{cmdRez.put("Grp",results[2]); }
		if (results.length > 3)	{cmdRez.put("SPrice",results[3]); }
		if (results.length > 4)	{cmdRez.put("Total",results[4]); }
		if (results.length > 5)	{cmdRez.put("Sold",results[5]); }
		if (results.length > 6)	{cmdRez.put("Avail",results[6]); }
		if (results.length > 7)	{cmdRez.put("Name",results[7]); }

		return cmdRez;
	}

	/**
	 * Command 107 with "L" followed by an optional PLU. The reply uses the same eight-key mapping,
	 * with Result and PLU taken from field 0.
	 */
	@Override
	public FiscalResponse command107Variant6Version0(String params) throws IOException, FiscalException, IllegalArgumentException {
		if (params.length() > 0) {
			if (isChkInputParams()) {
				if (!params.matches(RegExpr._1_999999999))		{throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");}
			}
		}

		String param = "L"+params;
		String result = customCommand(107, ""+param); //throws IOException, FiscalException
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(8);
		if (results.length > 0)	{cmdRez.put("Result",results[0].substring(0,1)); }
		if (results.length > 0)	{cmdRez.put("PLU",results[0].substring(1)); }
		if (results.length > 1)	{cmdRez.put("TaxGr",results[1]); }
		if (results.length > 2)	{cmdRez.put("Grp",results[2]); }
		if (results.length > 3)	{cmdRez.put("SPrice",results[3]); }
		if (results.length > 4)	{cmdRez.put("Total",results[4]); }
		if (results.length > 5)	{cmdRez.put("Sold",results[5]); }
		if (results.length > 6)	{cmdRez.put("Avail",results[6]); }
		if (results.length > 7)	{cmdRez.put("Name",results[7]); }

		return cmdRez;
	}

	/**
	 * Command 107 with "N" and no PLU. The reply uses the same eight-key mapping.
	 */
	@Override
	public FiscalResponse command107Variant7Version0() throws IOException, FiscalException, IllegalArgumentException {
		String param= "N";
		String result = customCommand(107, ""+param); //throws IOException, FiscalException
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(8);
		if (results.length > 0)	{cmdRez.put("Result",results[0].substring(0,1)); }
		if (results.length > 0)	{cmdRez.put("PLU",results[0].substring(1)); }
		if (results.length > 1)	{cmdRez.put("TaxGr",results[1]); }
		if (results.length > 2)	{cmdRez.put("Grp",results[2]); }
		if (results.length > 3)	{cmdRez.put("SPrice",results[3]); }
		if (results.length > 4)	{cmdRez.put("Total",results[4]); }
		if (results.length > 5)	{cmdRez.put("Sold",results[5]); }
		if (results.length > 6)	{cmdRez.put("Avail",results[6]); }
		if (results.length > 7)	{cmdRez.put("Name",results[7]); }

		return cmdRez;
	}

	/**
	 * Command 107 with the PLU sent alone, with no letter in front. An empty plu sends an empty
	 * parameter. The reply uses the same eight-key mapping.
	 */
	@Override
	public FiscalResponse command107Variant8Version0(String plu) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (plu.length() > 0) {
				if (!plu.matches(RegExpr._1_999999999)) {throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");}
			}
		}

		String param = plu;
		String result = customCommand(107, ""+param); //throws IOException, FiscalException
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(8);
		if (results.length > 0)	{cmdRez.put("Result",results[0].substring(0,1)); }
		if (results.length > 0)	{cmdRez.put("PLU",results[0].substring(1)); }
		if (results.length > 1)	{cmdRez.put("TaxGr",results[1]); }
		if (results.length > 2)	{cmdRez.put("Grp",results[2]); }
		if (results.length > 3)	{cmdRez.put("SPrice",results[3]); }
		if (results.length > 4)	{cmdRez.put("Total",results[4]); }
		if (results.length > 5)	{cmdRez.put("Sold",results[5]); }
		if (results.length > 6)	{cmdRez.put("Avail",results[6]); }
		if (results.length > 7)	{cmdRez.put("Name",results[7]); }

		return cmdRez;
	}

	/**
	 * Command 107 with lowercase "l" followed by an optional PLU. The reply uses the same
	 * eight-key mapping.
	 */
	@Override
	public FiscalResponse command107Variant9Version0(String plu) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (plu.length() > 0) {
				if (!plu.matches(RegExpr._1_999999999)) {throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");}
			}
		}

		String param = "l"+plu;
		String result = customCommand(107, ""+param); //throws IOException, FiscalException
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(8);
		if (results.length > 0)	{cmdRez.put("Result",results[0].substring(0,1)); }
		if (results.length > 0)	{cmdRez.put("PLU",results[0].substring(1)); }
		if (results.length > 1)	{cmdRez.put("TaxGr",results[1]); }
		if (results.length > 2)	{cmdRez.put("Grp",results[2]); }
		if (results.length > 3)	{cmdRez.put("SPrice",results[3]); }
		if (results.length > 4)	{cmdRez.put("Total",results[4]); }
		if (results.length > 5)	{cmdRez.put("Sold",results[5]); }
		if (results.length > 6)	{cmdRez.put("Avail",results[6]); }
		if (results.length > 7)	{cmdRez.put("Name",results[7]); }

		return cmdRez;
	}

	/**
	 * Command 107 with lowercase "n" and no PLU. The reply uses the same eight-key mapping.
	 */
	@Override
	public FiscalResponse command107Variant10Version0() throws IOException, FiscalException, IllegalArgumentException {
		String result = customCommand(107, "n"); //throws IOException, FiscalException
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(8);
		if (results.length > 0)	{cmdRez.put("Result",results[0].substring(0,1)); }
		if (results.length > 0)	{cmdRez.put("PLU",results[0].substring(1)); }
		if (results.length > 1)	{cmdRez.put("TaxGr",results[1]); }
		if (results.length > 2)	{cmdRez.put("Grp",results[2]); }
		if (results.length > 3)	{cmdRez.put("SPrice",results[3]); }
		if (results.length > 4)	{cmdRez.put("Total",results[4]); }
		if (results.length > 5)	{cmdRez.put("Sold",results[5]); }
		if (results.length > 6)	{cmdRez.put("Avail",results[6]); }
		if (results.length > 7)	{cmdRez.put("Name",results[7]); }

		return cmdRez;
	}

	/**
	 * Command 107 with a caller-chosen prefix param0, which is not checked, followed by the
	 * optional PLU. The reply is not split: its first character becomes Result and the rest
	 * becomes PLU, each only when long enough.
	 */
	@Override
	public FiscalResponse command107Variant11Version0(String param0, String params) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (params.length() > 0) {
				if (!params.matches(RegExpr._1_999999999))             {throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");}
			}
		}
		String param ="";
		param+=param0;
		param+=params.length() > 0 ? params:"";

		String result = customCommand(107, ""+param); //throws IOException, FiscalException
		FiscalResponse cmdRez = new FiscalResponse(1);
		if (result.length() > 0)	{cmdRez.put("Result",result.substring(0,1)); }
		if (result.length() > 1)	{cmdRez.put("PLU",result.substring(1)); }

		return cmdRez;
	}

	/**
	 * Command 107 with "C" sets a PLU price. Example: "12", "3.40" sends "C12,3.40".
	 */
	@Override
	public FiscalResponse command107Variant12Version0(String params, String P) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!params.matches(RegExpr._1_999999999))            	 	{throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");}
			if (!P.matches(RegExpr._0_00__9999999_99))	{throw new IllegalArgumentException("Wrong input data.Price 0.00 to 9999999.99");}
		}

		String param ="C";
		param+=params+",";
		param+=P;

		String result = customCommand(107, ""+param); //throws IOException, FiscalException
		FiscalResponse cmdRez = new FiscalResponse(0);
		cmdRez.put("Result",	result);

		return cmdRez;
	}

	/**
	 * Command 108: type must match the 0-to-2 pattern. The reply is parsed into the same Closure,
	 * FM_Total and totA to totH keys as command 69.
	 */
	@Override
	public FiscalResponse command108Variant0Version0(String type) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!type.matches(RegExpr._0_2))
			{throw new IllegalArgumentException("Wrong input data.ReportType 0,2,0N,2N");}
		}

		String result = customCommand(108, ""+type); //throws IOException, FiscalException
        String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(10);
		if (results.length > 0)	{cmdRez.put("Closure",results[0]); }
		if (results.length > 1)	{cmdRez.put("FM_Total",results[1]); }
		if (results.length > 2)	{cmdRez.put("totA",results[2]); }
		if (results.length > 3)	{cmdRez.put("totB",results[3]); }
		if (results.length > 4)	{cmdRez.put("totC",results[4]); }
		if (results.length > 5)	{cmdRez.put("totD",results[5]); }
		if (results.length > 6)	{cmdRez.put("totE",results[6]); }
		if (results.length > 7)	{cmdRez.put("totF",results[7]); }
		if (results.length > 8)	{cmdRez.put("totG",results[8]); }
		if (results.length > 9)	{cmdRez.put("totH",results[9]); }
		return cmdRez;
	}

	/**
	 * Command 109: count must match the pattern named _1 and is sent as is.
	 */
	@Override
	public FiscalResponse command109Variant0Version0(String count) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!count.matches(RegExpr._1)) 			{throw new IllegalArgumentException("Wrong input data.Count 1.");}
		}

		String param = count;
		String result = customCommand(109, ""+param);
		FiscalResponse cmdRez = new FiscalResponse(1);

		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 110 has no parameter. The reply gives the eight payment totals, Cash through Pay4,
	 * then Closure and Receipt.
	 */
	@Override
	public FiscalResponse command110Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
		String result = customCommand(110, ""); //throws IOException, FiscalException
		String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(10);
		if (results.length > 0)	{cmdRez.put("Cash",results[0]); }
		if (results.length > 1)	{cmdRez.put("Credit",results[1]); }
		if (results.length > 2)	{cmdRez.put("Debit",results[2]); }
		if (results.length > 3)	{cmdRez.put("Cheque",results[3]); }
		if (results.length > 4)	{cmdRez.put("Pay1",results[4]); }
		if (results.length > 5)	{cmdRez.put("Pay2",results[5]); }
		if (results.length > 6)	{cmdRez.put("Pay3",results[6]); }
		if (results.length > 7)	{cmdRez.put("Pay4",results[7]); }
		if (results.length > 8)	{cmdRez.put("Closure",results[8]); }
		if (results.length > 9)	{cmdRez.put("Receipt",results[9]); }

		return cmdRez;
	}

	/**
	 * Command 111: the checks require all four arguments, but the builder still skips any empty
	 * one. Example: "S", "1", "10", "2" sends "S,1,10,2". The whole reply is stored under
	 * ErrorCode.
	 */
	@Override
	public FiscalResponse command111Variant0Version0(String operation, String plu1, String plu2, String stock) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!operation.matches(RegExpr._S_P))           {throw new IllegalArgumentException("Wrong input data.Option S or P");}
            if (!plu1.matches(RegExpr._1_999999999))          {throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");	}
			if (!plu2.matches(RegExpr._1_999999999))          {throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");	}
			if (!stock.matches(RegExpr._1_99))	                    {throw new IllegalArgumentException("Wrong input data.Stock group 1-9");		}
		}
		String param = operation;
		param += plu1.length() > 0 ? ","+plu1  : "";
		param += plu2.length() > 0 ? ","+plu2	  : "";
		param += stock.length() > 0? ","+stock : "";

		String result = customCommand(111, ""+param);
		FiscalResponse cmdRez = new FiscalResponse(1);
		cmdRez.put("ErrorCode",	result);
		return cmdRez;
	}

	/**
	 * Command 112: an empty operator skips the check and sends an empty parameter. The reply gives
	 * six totals, then Name, VoidNumber and Password.
	 */
	@Override
	public FiscalResponse command112Variant0Version0(String operator) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (operator.length() > 0 && !operator.matches(RegExpr._1_30))   {throw new IllegalArgumentException("Wrong input data.Operator number  1...30");}
		}

		String param = operator;
		String result = customCommand(112, ""+param); //throws IOException, FiscalException
        String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(9);

		if (results.length > 0)	{cmdRez.put("Receipts",results[0]); }
		if (results.length > 1)	{cmdRez.put("Total",results[1]); }
		if (results.length > 2)	{cmdRez.put("TotalAccumulatedSum",results[2]); }
		if (results.length > 3)	{cmdRez.put("Discount",results[3]); }
		if (results.length > 4)	{cmdRez.put("Surcharge",results[4]); }
		if (results.length > 5)	{cmdRez.put("Void",results[5]); }

		if (results.length > 6)	{cmdRez.put("Name",results[6]);}
		if (results.length > 7)	{cmdRez.put("VoidNumber",results[7]); }
		if (results.length > 8)	{cmdRez.put("Password",results[8]); }
		return cmdRez;
	}

	/**
	 * Command 113 has no parameter. The whole reply is stored under DocNum.
	 */
	@Override
	public FiscalResponse command113Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
		String result = customCommand(113, ""); //throws IOException, FiscalException
		FiscalResponse cmdRez = new FiscalResponse(1);
		cmdRez.put("DocNum",	result);

		return cmdRez;
	}

	/**
	 * Command 114 variants share one parameter shape: closure number, then a selector digit, with
	 * an optional second closure for range forms. This one sends selector 0. Example: "15" sends
	 * "15,0". The reply gives DecRec, DecimalsCount, VATEnabled, PercA to PercH and DT.
	 */
	@Override
	public FiscalResponse command114Variant0Version0(String param1) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!param1.matches(RegExpr._1_99999))           {throw new IllegalArgumentException("Wrong input data.closure1 up to 99999.");}
		}

		String param = param1+",0";
		String result = customCommand(114, ""+param); //throws IOException, FiscalException
        String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(13);
        cmdRez.put("ErrorCode",	results[0]);
		if (results.length > 1)	{cmdRez.put("DecRec",results[1]); }
		if (results.length > 2)	{cmdRez.put("DecimalsCount",results[2]); }
		if (results.length > 3)	{cmdRez.put("VATEnabled",results[3]); }
		if (results.length > 4)	{cmdRez.put("PercA",results[4]); }
		if (results.length > 5)	{cmdRez.put("PercB",results[5]); }
		if (results.length > 6)	{cmdRez.put("PercC",results[6]); }
		if (results.length > 7)	{cmdRez.put("PercD",results[7]); }
		if (results.length > 8)	{cmdRez.put("PercE",results[8]); }
		if (results.length > 9)	{cmdRez.put("PercF",results[9]); }
		if (results.length > 10)	{cmdRez.put("PercG",results[10]); }
		if (results.length > 11)	{cmdRez.put("PercH",results[11]); }
		if (results.length > 12)	{cmdRez.put("DT",results[12]); }
		return cmdRez;
	}

	/**
	 * Command 114 with selector 1: "closure1,1" plus an optional ",closure2". Example: "10", "12"
	 * sends "10,1,12". The reply gives Closure, Receipts and TotA to TotH.
	 */
	@Override
	public FiscalResponse command114Variant1Version0(String param1, String param2) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!param1.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
			if (param2.length() > 0)
				if (!param2.matches(RegExpr._1_99999))
					throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		}

		String param = param1 + ",1";
		if (param2.length() > 0)
			param += "," + param2;

		String result = customCommand(114, "" + param); //throws IOException, FiscalException
        String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(11);
		cmdRez.put("ErrorCode",			results[0]);
		if (results.length > 1)	{cmdRez.put("Closure", results[1]); }
		if (results.length > 2) {cmdRez.put("Receipts", results[2]); }
		if (results.length > 3) {cmdRez.put("TotA", 	results[3]); }
		if (results.length > 4) {cmdRez.put("TotB", 	results[4]); }
		if (results.length > 5) {cmdRez.put("TotC", 	results[5]); }
		if (results.length > 6) {cmdRez.put("TotD", 	results[6]); }
		if (results.length > 7) {cmdRez.put("TotE", 	results[7]); }
		if (results.length > 8) {cmdRez.put("TotF", 	results[8]); }
		if (results.length > 9) {cmdRez.put("TotG", 	results[9]); }
		if (results.length > 10){cmdRez.put("TotH", 	results[10]); }
		return cmdRez;
	}

	/**
	 * Command 114 with selector 2 and the same range shape. The reply gives Closure, Receipts and
	 * NetA to NetH.
	 */
	@Override
	public FiscalResponse command114Variant2Version0(String param1, String param2) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!param1.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
			if (param2.length() > 0)
				if (!param2.matches(RegExpr._1_99999))
					throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		}

		String param = param1 + ",2";
		if (param2.length() > 0)
			param += "," + param2;

		String result = customCommand(114, "" + param);
        String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(11);

		if (results.length > 0)	{cmdRez.put("ErrorCode",results[0]); }
		if (results.length > 1)	{cmdRez.put("Closure", results[1]); }
		if (results.length > 2)	{cmdRez.put("Receipts", results[2]); }
		if (results.length > 3)	{cmdRez.put("NetA", results[3]); }
		if (results.length > 4)	{cmdRez.put("NetB", results[4]); }
		if (results.length > 5)	{cmdRez.put("NetC", results[5]); }
		if (results.length > 6)	{cmdRez.put("NetD", results[6]); }
		if (results.length > 7)	{cmdRez.put("NetE", results[7]); }
		if (results.length > 8)	{cmdRez.put("NetF", results[8]); }
		if (results.length > 9)	{cmdRez.put("NetG", results[9]); }
		if (results.length > 10)	{cmdRez.put("NetH", results[10]); }
		return cmdRez;
	}

	/**
	 * Command 114 with selector 3 and the same range shape. The reply gives Closure, Receipts and
	 * TaxA to TaxH in fields 3 to 10.
	 */
	@Override
	public FiscalResponse command114Variant3Version0(String param1, String param2) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!param1.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
			if (param2.length() > 0)
				if (!param2.matches(RegExpr._1_99999))
					throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		}
		String param = param1 + ",3";
		if (param2.length() > 0)
			param += "," + param2;

		String result = customCommand(114, "" + param);
        String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(11);
		if (results.length > 0)	{cmdRez.put("ErrorCode",results[0]); }
		if (results.length > 1)	{cmdRez.put("Closure",results[1]); }
		if (results.length > 2)	{cmdRez.put("Receipts",results[2]); }
		if (results.length > 3)	{cmdRez.put("TaxA",results[3]); }
		if (results.length > 4)	{cmdRez.put("TaxB",results[4]); }
		if (results.length > 5)	{cmdRez.put("TaxC",results[5]); }
		if (results.length > 6)	{cmdRez.put("TaxD",results[6]); }
		if (results.length > 7)	{cmdRez.put("TaxE",results[7]); }
		if (results.length > 8)	{cmdRez.put("TaxF",results[8]); }
		if (results.length > 9)	{cmdRez.put("TaxG",results[9]); }
		if (results.length > 10)	{cmdRez.put("TaxH",results[10]); }
		return cmdRez;
	}

	/**
	 * Command 114 with selector 4 for a single closure. Example: "8" sends "8,4". The reply gives
	 * Closure, DecRec, ResetRec, KLEN and DT.
	 */
	@Override
	public FiscalResponse command114Variant4Version0(String param) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!param.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		}
		String result = customCommand(114, ""+param+",4"); //throws IOException, FiscalException
        String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(11);
		if (results.length > 0)	{cmdRez.put("ErrorCode",results[0]); }
		if (results.length > 1)	{cmdRez.put("Closure",results[1]); }
		if (results.length > 2)	{cmdRez.put("DecRec",results[2]); }
		if (results.length > 3)	{cmdRez.put("ResetRec",results[3]); }
		if (results.length > 4)	{cmdRez.put("KLEN",results[4]); }
		if (results.length > 5)	{cmdRez.put("DT",results[5]); }
		return cmdRez;
	}

	/**
	 * Command 114 with selector 5 for a single closure. The reply is like selector 0 without
	 * DecRec, so every later key moves one field earlier.
	 */
	@Override
	public FiscalResponse command114Variant5Version0(String param1) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {

			if (!param1.matches(RegExpr._1_99999))
			{throw new IllegalArgumentException("Wrong input data.Closure1 up to 99999.");}
		}

		String result = customCommand(114, ""+param1+",5"); //throws IOException, FiscalException
        String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(12);
		if (results.length > 0)	{cmdRez.put("ErrorCode",results[0]); }
		if (results.length > 1)	{cmdRez.put("DecimalsCount",results[1]); }
		if (results.length > 2)	{cmdRez.put("VATEnabled",results[2]); }
		if (results.length > 3)	{cmdRez.put("PercA",results[3]); }
		if (results.length > 4)	{cmdRez.put("PercB",results[4]); }
		if (results.length > 5)	{cmdRez.put("PercC",results[5]); }
		if (results.length > 6)	{cmdRez.put("PercD",results[6]); }
		if (results.length > 7)	{cmdRez.put("PercE",results[7]); }
		if (results.length > 8)	{cmdRez.put("PercF",results[8]); }
		if (results.length > 9)	{cmdRez.put("PercG",results[9]); }
		if (results.length > 10)	{cmdRez.put("PercH",results[10]); }
		if (results.length > 11)	{cmdRez.put("DT",results[11]); }

		return cmdRez;
	}

	/**
	 * Command 114 with selector 6. Only ErrorCode and DT are read from the reply.
	 */
	@Override
	public FiscalResponse command114Variant6Version0(String param) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!param.matches(RegExpr._1_99999)) {throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");}
		}

		String result = customCommand(114, ""+param+",6"); //throws IOException, FiscalException
        String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(2);

		cmdRez.put("ErrorCode",results[0]);
		if (results.length > 1)	{cmdRez.put("DT",results[1]); }

		return cmdRez;
	}

	/**
	 * Command 114 with selector 7 and the range shape. After ErrorCode, CashP, CardP and CredP,
	 * the remaining fields become APayd1 to APayd11.
	 */
	@Override
	public FiscalResponse command114Variant7Version0(String param1, String param2) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!param1.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
			if (param2.length() > 0)
				if (!param2.matches(RegExpr._1_99999))
					throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		}

		String param = param1 + ",7";
		if (param2.length() > 0)
			param += "," + param2;

		String result = customCommand(114, "" + param); //throws IOException, FiscalException
        String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(11);
		if (results.length > 0)	{cmdRez.put("ErrorCode",results[0]); }
		if (results.length > 1)	{cmdRez.put("CashP",results[1]); }
		if (results.length > 2)	{cmdRez.put("CardP",results[2]); }
		if (results.length > 3)	{cmdRez.put("CredP",results[3]); }

		if (results.length > 4){
			// The loop maps results[i+3] to APayd i for i from 1 to 11, so fields 4 to 14 are
			// used. Example: a 6-field reply sets APayd1 from field 4 and APayd2 from field 5 and
			// stops there.
			for (int i = 1; i < 12; i++) {
				if (results.length > i+3){ cmdRez.put("APayd"+String.valueOf(i),	results[i+3]); }
			}
		}
		return cmdRez;
	}

	/**
	 * Command 114 with selector 8 and the range shape. The reply gives count/sum pairs for
	 * discounts, mark-ups, voids and cancellations.
	 */
	@Override
	public FiscalResponse command114Variant8Version0(String param1, String param2) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!param1.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
			if (param2.length() > 0)
				if (!param2.matches(RegExpr._1_99999))
					throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		}

		String param = param1 + ",8";
		if (param2.length() > 0)
			param += "," + param2;

		String result = customCommand(114, "" + param); //throws IOException, FiscalException
        String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(9);
		if (results.length > 0)	{cmdRez.put("ErrorCode",results[0]); }
		if (results.length > 1)	{cmdRez.put("DiscC",results[1]); }
		if (results.length > 2)	{cmdRez.put("DiscS",results[2]); }
		if (results.length > 3)	{cmdRez.put("MkUpC",results[3]); }
		if (results.length > 4)	{cmdRez.put("MkUpS",results[4]); }
		if (results.length > 5)	{cmdRez.put("VoidC",results[5]); }
		if (results.length > 6)	{cmdRez.put("VoidS",results[6]); }
		if (results.length > 7)	{cmdRez.put("CanC",results[7]);	 }
		if (results.length > 8)	{cmdRez.put("CanS",results[8]); }
		return cmdRez;
	}

	/**
	 * Command 114 with selector 9 and the range shape. The reply gives cash-in and cash-out counts
	 * and sums.
	 */
	@Override
	public FiscalResponse command114Variant9Version0(String param1, String param2) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!param1.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
			if (param2.length() > 0)
				if (!param2.matches(RegExpr._1_99999))
					throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		}

		String param = param1 + ",9";
		if (param2.length() > 0)
			param += "," + param2;

		String result = customCommand(114, "" + param); //throws IOException, FiscalException
        String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(5);
		if (results.length > 0)	{cmdRez.put("ErrorCode",results[0]); }
		if (results.length > 1)	{cmdRez.put("InC",results[1]); }
		if (results.length > 2)	{cmdRez.put("InS",results[2]); }
		if (results.length > 3)	{cmdRez.put("OutC",results[3]); }
		if (results.length > 4)	{cmdRez.put("OutS",results[4]);	 }

		return cmdRez;
	}

	/**
	 * Command 114 with selector 10 for a single closure, sending "N,10". Only ErrorCode, GTotal
	 * and GVAT are read.
	 */
	@Override
	public FiscalResponse command114Variant10Version0(String param1) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!param1.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		}

		String result = customCommand(114, ""+param1+",10"); //throws IOException, FiscalException
        String[] results = split(result, new String[]{","});

		FiscalResponse cmdRez = new FiscalResponse(5);
		if (results.length > 0)	{cmdRez.put("ErrorCode",results[0]); }
		if (results.length > 1)	{cmdRez.put("GTotal",results[1]); }
		if (results.length > 2)	{cmdRez.put("GVAT",results[2]); }
		return cmdRez;
	}

	/**
	 * Command 115 writes one row: V1 must be 0 to 144 and V2 at most 384 characters. They are sent
	 * as "row,data". Example: "0", "FF00" sends "0,FF00".
	 */
	@Override
	public FiscalResponse command115Variant0Version0(String V1, String V2) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!(0<=Integer.valueOf(V1)  && Integer.valueOf(V1)<=144) ) 		{		throw new IllegalArgumentException("Wrong input data.RowNum 0 to 144");	}
			if (V2.length() > 384)  {				throw new IllegalArgumentException("Wrong input data.Data up "+String.valueOf(384));}
		}

		String param=V1;
		param+=",";
		param+=V2;
		String result = customCommand(115, ""+param); //throws IOException, FiscalException
		FiscalResponse cmdRez = new FiscalResponse(0);

		cmdRez.put("Result",	result);
		return cmdRez;
	}

	/**
	 * Command 115 read: "R" is placed before the number. Values above 384 are rejected, and
	 * non-numeric input throws NumberFormatException. The whole reply is stored as RowData.
	 */
	@Override
	public FiscalResponse command115Variant1Version0(String params) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (Integer.valueOf(params) > 384) {throw new IllegalArgumentException("Wrong input data.RowNum max:" + String.valueOf(384));}
		}
		String result = customCommand(115, "R"+params); //throws IOException, FiscalException
		FiscalResponse cmdRez = new FiscalResponse(1);
		cmdRez.put("RowData",	result);
		return cmdRez;
	}

	/**
	 * Command 116: V1 is an address from 0 to 2097151 and V2 a byte count from 1 to 64, sent
	 * comma-joined. The raw reply is stored as Data.
	 */
	@Override
	public FiscalResponse command116Variant0Version0(String V1, String V2) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!(0<=Integer.valueOf(V1)  && Integer.valueOf(V1)<=2097151))			{throw new IllegalArgumentException("Wrong input data.Address 0-0x1FFFFF");}
			if (!(1<=Integer.valueOf(V2)  && Integer.valueOf(V2)<=64))		{throw new IllegalArgumentException("Wrong input data.Bytes 1-64");}
		}
		String result = customCommand(116, V1+","+V2); //throws IOException, FiscalException
		FiscalResponse cmdRez = new FiscalResponse(1);

		cmdRez.put("Data",	result);
		return cmdRez;
	}

	/**
	 * Command 117: any non-empty reset adds an "N" prefix before the type. Example: reset "1",
	 * type "0" sends "N0". The reply is parsed like command 69.
	 */
	@Override
	public FiscalResponse command117Variant0Version0(String reset, String type) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!type.matches(RegExpr._0_2)) {
				throw new IllegalArgumentException("Wrong input data.ReportType 0,2");
			}
		}

		String result = customCommand(117,(reset.length()>0? "N":"")+type); //throws IOException, FiscalException
        String[] results = split(result, new String[]{","});
        FiscalResponse cmdRez = new FiscalResponse(10);
        if (results.length > 0)	{cmdRez.put("Closure",results[0]); }
        if (results.length > 1)	{cmdRez.put("FM_Total",results[1]); }
        if (results.length > 2)	{cmdRez.put("totA",results[2]); }
        if (results.length > 3)	{cmdRez.put("totB",results[3]); }
        if (results.length > 4)	{cmdRez.put("totC",results[4]); }
        if (results.length > 5)	{cmdRez.put("totD",results[5]); }
        if (results.length > 6)	{cmdRez.put("totE",results[6]); }
        if (results.length > 7)	{cmdRez.put("totF",results[7]); }
        if (results.length > 8)	{cmdRez.put("totG",results[8]); }
        if (results.length > 9)	{cmdRez.put("totH",results[9]); }
		return cmdRez;
	}

	/**
	 * Command 118 builds its parameter like command 117 but performs no validation. The reply is
	 * parsed into the same ten keys.
	 */
	@Override
	public FiscalResponse command118Variant0Version0(String reset, String type) throws IOException, FiscalException, IllegalArgumentException {
		String result = customCommand(118,(reset.length()>0? "N":"")+type); //throws IOException, FiscalException
        String[] results = split(result, new String[]{","});
        FiscalResponse cmdRez = new FiscalResponse(10);
        if (results.length > 0)	{cmdRez.put("Closure",results[0]); }
        if (results.length > 1)	{cmdRez.put("FM_Total",results[1]); }
        if (results.length > 2)	{cmdRez.put("totA",results[2]); }
        if (results.length > 3)	{cmdRez.put("totB",results[3]); }
        if (results.length > 4)	{cmdRez.put("totC",results[4]); }
        if (results.length > 5)	{cmdRez.put("totD",results[5]); }
        if (results.length > 6)	{cmdRez.put("totE",results[6]); }
        if (results.length > 7)	{cmdRez.put("totF",results[7]); }
        if (results.length > 8)	{cmdRez.put("totG",results[8]); }
        if (results.length > 9)	{cmdRez.put("totH",results[9]); }
		return cmdRez;
	}

	/**
	 * Command 119 with "R": the flag and the first date are required, and the second date is
	 * optional. Each date shorter than 7 characters must match DDMMYY, and a longer one must match
	 * DDMMYYhhmmss.
	 */
	@Override
	public FiscalResponse command119Variant0Version0(String param1, String param2, String param3) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!param1.matches(RegExpr._A_Z)) 			{throw new IllegalArgumentException("Wrong input data.Flag.");			}
			if (param2.length() < 7 ) { if (!param2.matches(RegExpr._DDMMYY)) {throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");}}
			else  { if (!param2.matches(RegExpr._DDMMYYhhmmss)) {	throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");	}	}
			if (param3.length() > 0) { if (param3.length() < 7 ) { if (!param3.matches(RegExpr._DDMMYY)) {throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");}}
			else  { if (!param3.matches(RegExpr._DDMMYYhhmmss)) {	throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");	}	}
			}
		}

		// The parameter is "R," followed by the flag, a comma and the first date, plus an optional
		// ",second date". Reply fields 0 and 1 become F_RESULT and Text.
		String param ="R"+","+param1+","+param2+(param3.length() > 0? ","+param3 :"");
		String result = customCommand(119, ""+param); //throws IOException, FiscalException
        String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(2);
		if (results.length > 0)	{cmdRez.put("F_RESULT",results[0]);				}
		if (results.length > 1)	{cmdRez.put("Text",results[1]);   }

		return cmdRez;
	}

	/**
	 * Command 119 with "P": the font mark may be empty, '<' or '>'. Unlike the "R" form, the
	 * second date is always checked when checking is on, so an empty param3 fails the DDMMYY test.
	 */
	@Override
	public FiscalResponse command119Variant1Version0(String param0, String param1, String param2, String param3) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!param0.matches("^[<,>]?$"))      					{throw new IllegalArgumentException("Wrong input data.Fnt.");			}
			if (!param1.matches(RegExpr._A_Z)) 						{throw new IllegalArgumentException("Wrong input data.Flag.");			}
			if (param2.length() < 7 ) { if (!param2.matches(RegExpr._DDMMYY)) {throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");}}
			else  { if (!param2.matches(RegExpr._DDMMYYhhmmss)) {	throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");	}	}
			if (param3.length() < 7 ) { if (!param3.matches(RegExpr._DDMMYY)) {throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");}}
			else  { if (!param3.matches(RegExpr._DDMMYYhhmmss)) {	throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");	}	}

		}

		// An empty font still leaves the comma after "P". Example: font "" with flag "X" starts
		// "P,X,", and font ">" starts "P,>X,".
		String param ="P"+(param0.length() > 0? ","+param0 :",")+param1+","+param2+(param3.length() > 0? ","+param3 :"");
		String result = customCommand(119, ""+param); //throws IOException, FiscalException
        String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(2);
		if (results.length > 0)	{cmdRez.put("F_RESULT",results[0]); 	}
		if (results.length > 1)	{cmdRez.put("Text",results[1]); 		}
		return cmdRez;
	}

	/**
	 * Command 119 with "R" by number range. Example: flag "A", D1 "1", D2 "5" sends "R,#A,1,5".
	 * Without D2 it sends "R,#A,1".
	 */
	@Override
	public FiscalResponse command119Variant2Version0(String flag, String D1, String D2) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!flag.matches(RegExpr._A_Z))  {throw new IllegalArgumentException("Wrong input data.Flag.");			}
			if (!D1.matches(RegExpr._1_9999999))  {throw new IllegalArgumentException("Wrong input data. D1 1 9999999.");			}
			if (D2.length() > 0 )  if (!D2.matches(RegExpr._1_9999999)) {throw new IllegalArgumentException("Wrong input data.D2 1 9999999.");			}
		}

		String param ="R"+",#"+flag+","+D1+(D2.length() > 0? ","+D2 :"");
		String result = customCommand(119, ""+param); //throws IOException, FiscalException
        String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(2);
		if (results.length > 0)	{cmdRez.put("F_RESULT",results[0]); 	}
		if (results.length > 1)	{cmdRez.put("Text",results[1]); 		}

		return cmdRez;
	}

	/**
	 * Command 119 with "P" by number range. Example: font "", flag "A", D1 "1" sends "P#A,1". The
	 * font is not validated and goes after a comma, before the '#'.
	 */
	@Override
	public FiscalResponse command119Variant3Version0(String font, String flag, String D1, String D2) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {

			if (!flag.matches(RegExpr._A_Z))  {throw new IllegalArgumentException("Wrong input data.Flag.");			}
			if (!D1.matches(RegExpr._1_9999999)) 	{throw new IllegalArgumentException("Wrong input data. D1 1 9999999.");			}
			if (D2.length() > 0)  if (!D2.matches(RegExpr._1_9999999)) 	{throw new IllegalArgumentException("Wrong input data. D2 1 9999999.");			}
		}

		String param ="P";
		param += (font.length() > 0 ? ","+font	 : "");
		param +=(flag.length() > 0 ? "#"+flag : "")
				+","+D1
				+(D2.length() > 0? ","+D2 :"");

		String result = customCommand(119, ""+param); //throws IOException, FiscalException
        String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(2);
		if (results.length > 0)	{cmdRez.put("F_RESULT",results[0]); 	}
		if (results.length > 1)	{cmdRez.put("Text",results[1]); 		}

		return cmdRez;
	}

	/**
	 * Command 119 with "R" by closure. Example: flag "A", Cl "3", D1 "1" sends "R,#A,*3,1". An
	 * empty flag gives "R*3,1" with no comma after "R".
	 */
	@Override
	public FiscalResponse command119Variant4Version0(String flag, String Cl, String D1, String D2) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (flag.length() > 0) if (!flag.matches(RegExpr._A_Z))  {throw new IllegalArgumentException("Wrong input data.Flag.");			}
			if (!Cl.matches(RegExpr._1_9999999)) 	{throw new IllegalArgumentException("Wrong input data. Cl 1 9999999.");	}
			if (D1.length() > 0) {if (!D1.matches(RegExpr._1_9999999)) 	{throw new IllegalArgumentException("Wrong input data. D1 1 9999999.");	}}
			if (D2.length() > 0)  if (!D2.matches(RegExpr._1_9999999)) 	{throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY.");			}
		}

		String param ="R";
		param += (flag.length() > 0? ",#"+flag+"," : "");
		param +="*"+Cl+(D1.length() > 0? ","+D1 :"");
		param += (D2.length() > 0? ","+D2 :"");

		String result = customCommand(119, ""+param); //throws IOException, FiscalException
        String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(2);
		if (results.length > 0)	{cmdRez.put("F_RESULT",results[0]); 	}
		if (results.length > 1)	{cmdRez.put("Text",results[1]); 		}
		return cmdRez;
	}

	/**
	 * Command 119 with "P" by closure. Example: fnt "", flag "A", Cl "3", D1 "1" sends "P#A,*3,1".
	 * Unlike the "R" form, D1 is always checked.
	 */
	@Override
	public FiscalResponse command119Variant5Version0(String fnt, String flag, String Cl, String D1, String D2) throws IOException, FiscalException, IllegalArgumentException {


		if (isChkInputParams()) {
			if (!fnt.matches("^[<,>]?$"))  {throw new IllegalArgumentException("Wrong input data.Fnt.");			}
			if (flag.length() > 0) if (!flag.matches(RegExpr._A_Z))  {throw new IllegalArgumentException("Wrong input data.Flag.");			}
			if (!Cl.matches(RegExpr._1_9999999)) 	{throw new IllegalArgumentException("Wrong input data. Cl 1 9999999.");	}
			if (!D1.matches(RegExpr._1_9999999)) 	{throw new IllegalArgumentException("Wrong input data. D1 1 9999999.");	}
			if (D2.length() > 0) if (!D2.matches(RegExpr._1_9999999)) 	{throw new IllegalArgumentException("Wrong input data. D2 1 9999999.");	}
		}

		String param ="P";
		param += (fnt.length() > 0 ? ","+fnt : "");
		param += (flag.length() > 0? "#"+flag: "");
		param +=",*"+Cl+(D1.length() > 0? ","+D1 :"");
		param += (D2.length() > 0? ","+D2 :"");

		String result = customCommand(119, ""+param); //throws IOException, FiscalException
        String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(2);
		if (results.length > 0)	{cmdRez.put("F_RESULT",results[0]); 	}
		if (results.length > 1)	{cmdRez.put("Text",results[1]); 		}

		return cmdRez;
	}

	/**
	 * Command 119 with "N" alone. Reply fields 0 and 1 become F_RESULT and Text.
	 */
	@Override
	public FiscalResponse command119Variant6Version1() throws IOException, FiscalException, IllegalArgumentException {

		String param ="N";
		String result = customCommand(119, ""+param); //throws IOException, FiscalException
        String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(2);
		if (results.length > 0)	{cmdRez.put("F_RESULT",results[0]); 	}
		if (results.length > 1)	{cmdRez.put("Text",results[1]); 		}

		return cmdRez;
	}

	/**
	 * Command 119 with "Z", plus the unchecked param1 after a comma when it is non-empty. The
	 * reply gives Err, FDocs, DT, SK and SZ.
	 */
	@Override
	public FiscalResponse command119Variant7Version0(String param1) throws IOException, FiscalException, IllegalArgumentException {
		String param ="Z";
		param += (param1.length() > 0? ","+param1: "");
		String result = customCommand(119, ""+param); //throws IOException, FiscalException
        String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(5);
		if (results.length > 0)	{cmdRez.put("Err",results[0]); 	}
		if (results.length > 1)	{cmdRez.put("FDocs",results[1]); 		}

		if (results.length > 2)	{cmdRez.put("DT",results[2]); 		}
		if (results.length > 3)	{cmdRez.put("SK",results[3]); 		}
		if (results.length > 4)	{cmdRez.put("SZ",results[4]); 		}
		return cmdRez;
	}

	/**
	 * Command 119 with "I". A non-empty param1 adds ",X" whatever its content. The reply gives
	 * Err, Tot, Used, C1, C2, D1 and D2.
	 */
	@Override
	public FiscalResponse command119Variant8Version0(String param1) throws IOException, FiscalException, IllegalArgumentException {
		String param="I";
		param += (param1.length() > 0? ",X": "");
		String result = customCommand(119, ""+param); //throws IOException, FiscalException
        String[] results = split(result, new String[]{","});
		FiscalResponse cmdRez = new FiscalResponse(6);
		if (results.length > 0)	{cmdRez.put("Err",results[0]); 	}
		if (results.length > 1)	{cmdRez.put("Tot",results[1]); 		}
		if (results.length > 2)	{cmdRez.put("Used",results[2]); 		}
		if (results.length > 3)	{cmdRez.put("C1",results[3]); 		}
		if (results.length > 4)	{cmdRez.put("C2",results[4]); 		}
		if (results.length > 5)	{cmdRez.put("D1",results[5]); 		}
		if (results.length > 6)	{cmdRez.put("D2",results[6]); 		}
		return cmdRez;
	}

	/**
	 * Command 119 with "C,P" followed directly by the unchecked param1. The whole reply is stored
	 * under Err.
	 */
	@Override
	public FiscalResponse command119Variant9Version0(String param1) throws IOException, FiscalException, IllegalArgumentException {
		String param = "C,P";
		param += param1;
		String result = customCommand(119, ""+param); //throws IOException, FiscalException
		FiscalResponse cmdRez = new FiscalResponse(1);
		cmdRez.put("Err",result);
		return cmdRez;
	}

	/**
	 * Returns the non-final font flag, which no code in this class changes from false.
	 */
	@Override
	public boolean getCapFontSupprted() {
		return capFontSupprted;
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

	@Override
	public boolean isPaperCuttingDevice(){
		return this.capHasCutter;
	}

	@Override
	public int getMinBarcodeHeight_mm() {
		return minBarcodeHeight_mm;
	}

	@Override
	public int getMaxBarcodeHeight_mm() {
		return maxBarcodeHeight_mm;
	}

	/**
	 * Returns the same 96-pixel field as getMaxLogoHeightPixel, so the logo row count and the logo
	 * height limit are the same value.
	 */
	@Override
	public int getLogoROW_NUM() {
		return this.maxLogoHeightPixel;
	}

	@Override
	public int getMaxLogoHeightPixel() {
		return maxLogoHeightPixel;
	}

	@Override
	public int getMaxLogoWidthPixel() {
		return maxLogoWidthPixel;
	}

	/**
	 * Fixed limits of 6 header lines and 2 footer lines, returned as constants rather than stored
	 * fields.
	 */
	@Override
	public int getMaxHeaderLines() {
		return 6;
	}

	@Override
	public int getMaxFooterLines() {
		return 2;
	}
}

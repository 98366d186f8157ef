/*
 * Implements the FiscalPrinterV1 command methods for one device by turning each call into a
 * numbered command with a text parameter string. Every commandNVariantMVersionK method follows the
 * same path. When isChkInputParams() is true, it first checks its arguments against RegExpr
 * patterns or numeric ranges. It then joins the arguments with command-specific separators, sends
 * them through the inherited customCommand, and copies the reply, usually split on commas, into a
 * FiscalResponse under fixed keys by position. The only shared mutable state is the validation and
 * auto-cut flags set in INIT; the capability getters just return constants.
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

public class SK1_31F_BGR extends FiscalPrinterV1 {

	private final int printColumns = 48;


	/**
	 * Returned by both getLogoROW_NUM and getMaxLogoHeightPixel, so those two getters always
	 * report the same logo height.
	 */
	private final int maxLogoHeightPixel = 96;
	/**
	 * Besides being reported by getMaxLogoWidthPixel, this bounds command 115. In the write form
	 * it caps the length of a logo row string; in the read form it caps RowNum.
	 */
	private final int maxLogoWidthPixel = 576;

	/**
	 * Exposed only through getMinBarcodeHeight_mm and getMaxBarcodeHeight_mm, together with the
	 * maximum below.
	 */
	private final int minBarcodeHeight_mm = 3;
	private final int maxBarcodeHeight_mm = 30;

	/**
	 * Reported by isPaperCuttingDevice; it is final, so the answer never changes at runtime.
	 */
	private final boolean capHasCutter = true;// There is cutter
	/**
	 * The only capability flag that is not final; getCapFontSupprted returns its current value.
	 */
	private boolean capFontSupprted=false;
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
	 * Stores the two construction-time flags on the base class through its setters. The check flag
	 * matters most, because nearly every command method reads isChkInputParams() to decide whether
	 * to run its RegExpr and range checks. With it off, arguments go to the device as given.
	 */
	@Override
	protected void INIT(boolean _chkInputParams,
			boolean _autoCutInputParams) throws IOException, FiscalException,
			IllegalArgumentException {
		this.setAutoCutInputParams(_autoCutInputParams);
		this.setChkInputParams(_chkInputParams);
	}

	/**
	 * Constructs the printer object around input and output streams, using a
	 * TransportProtocolV1 with code page 1251.
	 *
	 * @param input
	 *            - input data stream.
	 * @param output
	 *            - output data stream.
	 */
	public SK1_31F_BGR(InputStream input, OutputStream output)
			throws IOException, FiscalException, IllegalArgumentException {
		// Delegates to the transport constructor, so both entry points share the same
		// close-on-IOException handling.
		this(new TransportProtocolV1(input, output, 1251));
	}

	/**
	 * Hands the transport to the base class, then turns on both input checking and auto-cut by
	 * default. Callers who want to skip validation must clear the flag afterwards.
	 */
	public SK1_31F_BGR(AbstractTransportProtocol transportProtocol)
			throws IOException, FiscalException, IllegalArgumentException {
		super(transportProtocol);
		// If INIT fails with an IOException, close() runs before the exception is rethrown. A
		// FiscalException or IllegalArgumentException passes out without that call.
		try {

			INIT(true, true);

		} catch (IOException e) {
			this.close();
			throw e;
		}

	}

	/**
	 * The content of IPAddr is never sent; only its emptiness matters. Any non-empty string sends
	 * the literal CLEAR, and an empty one sends command 32 with no parameter.
	 */
	@Override
	public FiscalResponse command32Variant0Version0(String IPAddr)
			throws IOException, FiscalException, IllegalArgumentException {
		String param = "";
		if (IPAddr.length() > 0) {
			param = "CLEAR";
		}
		// The reply is split on commas, and each field goes to a key by position, so a reply with
		// fewer fields leaves the later keys unset.
		String[] result = split(super.customCommand(32, param), new String[] { "," });
		FiscalResponse response = new FiscalResponse(4);
		// k starts at 0, and each later guard pre-increments it before comparing, so every guard
		// tests exactly the index about to be read. A two-field reply such as "x,y" fills Command
		// and ErrCode and skips DateTime and Description.
		int k = 0;
		if (result.length > k) {/*Next Records If Exists!*/
			response.put("Command", result[k]); 
		}
		if (result.length > ++k) {
			response.put("ErrCode", result[k]);
		}
		if (result.length > ++k) {
			response.put("DateTime", result[k]);
		}
		if (result.length > ++k) {
			response.put("Description", result[k]);
		}
		return response;
	}

	/**
	 * Sends command 33 without parameters and ignores whatever the device answers. The returned
	 * response carries no keys.
	 */
	@Override
	public FiscalResponse command33Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        super.customCommand(33, "");
		FiscalResponse response = new FiscalResponse(1);
		return response;
	}

	/**
	 * Reads four comma-separated fields: Left, RegDtTm, EIK and EndDate. The parameter is empty
	 * here; variant 1 sends P instead and maps its reply to the same keys.
	 */
	@Override
	public FiscalResponse command34Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		String[] result = split(super.customCommand(34, ""), new String[] { "," });
		FiscalResponse response = new FiscalResponse(4);
		int k = 0;
		if (result.length > k)
			response.put("Left", result[k]);
		if (result.length > ++k)
			response.put("RegDtTm", result[k]);
		if (result.length > ++k)
			response.put("EIK", result[k]);
		if (result.length > ++k)
			response.put("EndDate", result[k]);
		return response;
	}

	/**
	 * Identical to variant 0 except that it sends the letter P. The caller cannot tell from the
	 * keys which form produced a response.
	 */
	@Override
	public FiscalResponse command34Variant1Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		String[] result = split(super.customCommand(34, "P"), new String[] { "," });
		FiscalResponse response = new FiscalResponse(4);
		int k = 0;
		if (result.length > k)
			response.put("Left", result[k]);
		if (result.length > ++k)
			response.put("RegDtTm", result[k]);
		if (result.length > ++k)
			response.put("EIK", result[k]);
		if (result.length > ++k)
			response.put("EndDate", result[k]);
		return response;
	}

	/**
	 * Value goes to the device without validation, even when checking is on. The raw reply is
	 * stored whole under Result.
	 */
	@Override
	public FiscalResponse command35Variant0Version0(String Value)
			throws IOException, FiscalException, IllegalArgumentException {
		String results = super.customCommand(35, "" + Value);
		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", results);

		return response;

	}

	/**
	 * Sets the network configuration. IPAddr, SubnetMask, TCPPort and MACAddr are always checked
	 * when validation is on. DefGateway is checked only when it is non-empty, and DHCP is never
	 * checked.
	 */
	@Override
	public FiscalResponse command36Variant0Version0(String IPAddr, String SubnetMask, String TCPPort, String MACAddr,
			String DHCP, String DefGateway) throws IOException, FiscalException, IllegalArgumentException {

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

		// The four mandatory fields are always comma-joined. DHCP and DefGateway are added only
		// when non-empty. For example, ip,mask,port,mac with an empty DHCP and a gateway g becomes
		// "ip,mask,port,mac,g", so the gateway takes the fifth position.
		String params = IPAddr + "," + SubnetMask + "," + TCPPort + "," + MACAddr;
		if (DHCP.length() > 0)
			params += "," + DHCP;

		if (DefGateway.length() > 0)
			params += "," + DefGateway;
		// The raw reply is stored under Result exactly as received.
		String result = super.customCommand(36, params);

		split(result, new String[] { "," });
		FiscalResponse response = new FiscalResponse(1);
		response.put("Result", result);
		return response;

	}

	/**
	 * Reads the network settings back as six positional fields. The order is IPAddr, SubnetMask,
	 * TCPPort, DefGateway, DHCP, MACAddr, which is not the order variant 0 writes them in, so map
	 * values by key rather than by position.
	 */
	@Override
	public FiscalResponse command36Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
		String[] tmp = split(super.customCommand(36, ""), new String[] { "," });
		FiscalResponse response = new FiscalResponse(6);

		int k = 0;
		if (tmp.length > k) {
			response.put("IPAddr", tmp[k]);
		}
		if (tmp.length > ++k) {
			response.put("SubnetMask", tmp[k]);
		}
		if (tmp.length > ++k) {
			response.put("TCPPort", tmp[k]);
		}
		if (tmp.length > ++k) {
			response.put("DefGateway", tmp[k]);
		}
		if (tmp.length > ++k) {
			response.put("DHCP", tmp[k]);
		}
		if (tmp.length > ++k) {
			response.put("MACAddr", tmp[k]);
		}
		return response;

	}

	/**
	 * In the command 37 family, the leading digit 1 to 8 picks the sub-report; this variant uses
	 * 1. ReportNumber is optional. It is validated only when it is non-empty and checking is on,
	 * and then added after a comma, so "25" produces "1,25" and an empty string produces "1".
	 */
	@Override
	public FiscalResponse command37Variant0Version0(String ReportNumber) throws IOException, FiscalException,
			IllegalArgumentException {
		String params = "1";
		if (ReportNumber.length() > 0) {
			if (isChkInputParams()) {
				if (!ReportNumber.matches(RegExpr._1_999999999)) {
					throw new IllegalArgumentException("Wrong input data.");
				}
			}
			params += "," + ReportNumber;
		}

		// Fields are read in the order ErrorCode, DT, Closure, FiscRec, LastFiscal, LastDoc,
		// Journal. Each key is set only when the reply reaches that position.
		String[] result = split(super.customCommand(37, params), new String[] { "," });
		FiscalResponse response = new FiscalResponse(1);
		int k = 0;
		if (result.length > k) {/*Next Records If Exists!*/
			response.put("ErrorCode", result[k]); 
		}
		if (result.length > ++k) {
			response.put("DT", result[k]);
		}
		if (result.length > ++k) {
			response.put("Closure", result[k]);
		}
		if (result.length > ++k) {
			response.put("FiscRec", result[k]);
		}
		if (result.length > ++k) {
			response.put("LastFiscal", result[k]);
		}
		if (result.length > ++k) {
			response.put("LastDoc", result[k]);
		}
		if (result.length > ++k) {
			response.put("Journal", result[k]);
		}
		return response;
	}

	/**
	 * Sub-report 2 of command 37, for example "2,25". The reply maps to ErrorCode, eight S fields,
	 * Total and GTotal, eleven positions in all.
	 */
	@Override
	public FiscalResponse command37Variant1Version0(String ReportNumber) throws IOException, FiscalException,
			IllegalArgumentException {
		String params = "2";
		if (ReportNumber.length() > 0) {
			if (isChkInputParams()) {
				if (!ReportNumber.matches(RegExpr._1_999999999)) {
					throw new IllegalArgumentException("Wrong input data.");
				}
			}
			params += "," + ReportNumber;
		}

		String[] result = split(super.customCommand(37, params), new String[] { "," });
		FiscalResponse response = new FiscalResponse(11);
		
		int k = 0;
		if (result.length > k) {/*Next Records If Exists!*/
			response.put("ErrorCode", result[k]); 
		}
		if (result.length > ++k) {
			response.put("S1", result[k]);
		}
		if (result.length > ++k) {
			response.put("S2", result[k]);
		}
		if (result.length > ++k) {
			response.put("S3", result[k]);
		}
		if (result.length > ++k) {
			response.put("S4", result[k]);
		}
		if (result.length > ++k) {
			response.put("S5", result[k]);
		}
		if (result.length > ++k) {
			response.put("S6", result[k]);
		}
		if (result.length > ++k) {
			response.put("S7", result[k]);
		}
		if (result.length > ++k) {
			response.put("S8", result[k]);
		}
		if (result.length > ++k) {
			response.put("Total", result[k]);
		}
		if (result.length > ++k) {
			response.put("GTotal", result[k]);
		}
		return response;
	}

	/**
	 * Sub-report 3. After ErrorCode, the reply holds four count/sum pairs in a fixed order:
	 * discounts, markups, voids, cancels.
	 */
	@Override
	public FiscalResponse command37Variant2Version0(String ReportNumber) throws IOException, FiscalException,
			IllegalArgumentException {
		String params = "3";
		if (ReportNumber.length() > 0) {
			if (isChkInputParams()) {
				if (!ReportNumber.matches(RegExpr._1_999999999)) {
					throw new IllegalArgumentException("Wrong input data.");
				}
			}
			params += "," + ReportNumber;
		}

		String[] result = split(super.customCommand(37, params), new String[] { "," });
		FiscalResponse response = new FiscalResponse(9);

		int k = 0;
		if (result.length > k) {/*Next Records If Exists!*/
			response.put("ErrorCode", result[k]); 
		}
		if (result.length > ++k) {
			response.put("DiscountN", result[k]);
		}
		if (result.length > ++k) {
			response.put("DiscountS", result[k]);
		}
		if (result.length > ++k) {
			response.put("MarkUpN", result[k]);
		}
		if (result.length > ++k) {
			response.put("MarkUpS", result[k]);
		}
		if (result.length > ++k) {
			response.put("VoidN", result[k]);
		}
		if (result.length > ++k) {
			response.put("VoidS", result[k]);
		}
		if (result.length > ++k) {
			response.put("CancelN", result[k]);
		}
		if (result.length > ++k) {
			response.put("CancelS", result[k]);
		}
		return response;
	}

	/**
	 * Sub-report 4. After ErrorCode, the reply holds cash-in and cash-out counts and sums, then
	 * CashSum.
	 */
	@Override
	public FiscalResponse command37Variant3Version0(String ReportNumber) throws IOException, FiscalException,
			IllegalArgumentException {
		String params = "4";
		if (ReportNumber.length() > 0) {
			if (isChkInputParams()) {
				if (!ReportNumber.matches(RegExpr._1_999999999)) {
					throw new IllegalArgumentException("Wrong input data.");
				}
			}
			params += "," + ReportNumber;
		}

		String[] result = split(super.customCommand(37, params), new String[] { "," });
		FiscalResponse response = new FiscalResponse(6);
		int k = 0;
		if (result.length > k) {
			response.put("ErrorCode", result[k]); 
		}
		if (result.length > ++k) {
			response.put("CashInN", result[k]);
		}
		if (result.length > ++k) {
			response.put("CashInS", result[k]);
		}
		if (result.length > ++k) {
			response.put("CashOutN", result[k]);
		}
		if (result.length > ++k) {
			response.put("CashOutS", result[k]);
		}
		if (result.length > ++k) {
			response.put("CashSum", result[k]);
		}
		return response;
	}

	/**
	 * Sub-report 5. After ErrorCode, eight payment totals follow: the four named ones, then Payd1
	 * to Payd4.
	 */
	@Override
	public FiscalResponse command37Variant4Version0(String ReportNumber) throws IOException, FiscalException,
			IllegalArgumentException {
		String params = "5";
		if (ReportNumber.length() > 0) {
			if (isChkInputParams()) {
				if (!ReportNumber.matches(RegExpr._1_999999999)) {
					throw new IllegalArgumentException("Wrong input data.");
				}
			}
			params += "," + ReportNumber;
		}

		String[] result = split(super.customCommand(37, params), new String[] { "," });
		FiscalResponse response = new FiscalResponse(9);

		int k = 0;
		if (result.length > k) {/*Next Records If Exists!*/
			response.put("ErrorCode", result[k]); 
		}
		if (result.length > ++k) {
			response.put("CashPaid", result[k]);
		}
		if (result.length > ++k) {
			response.put("CredPaid", result[k]);
		}
		if (result.length > ++k) {
			response.put("CardPaid", result[k]);
		}
		if (result.length > ++k) {
			response.put("CheckPaid", result[k]);
		}
		if (result.length > ++k) {
			response.put("Payd1", result[k]);
		}
		if (result.length > ++k) {
			response.put("Payd2", result[k]);
		}
		if (result.length > ++k) {
			response.put("Payd3", result[k]);
		}
		if (result.length > ++k) {
			response.put("Payd4", result[k]);
		}
		return response;
	}

	/**
	 * Sub-report 6. Only ErrorCode and DT are mapped; any further fields are dropped.
	 */
	@Override
	public FiscalResponse command37Variant5Version0(String ReportNumber) throws IOException, FiscalException,
			IllegalArgumentException {
		String params = "6";
		if (ReportNumber.length() > 0) {
			if (isChkInputParams()) {
				if (!ReportNumber.matches(RegExpr._1_999999999)) {
					throw new IllegalArgumentException("Wrong input data.");
				}
			}
			params += "," + ReportNumber;
		}

		String[] result = split(super.customCommand(37, params), new String[] { "," });
		FiscalResponse response = new FiscalResponse(2);

		int k = 0;
		if (result.length > k) {/*Next Records If Exists!*/
			response.put("ErrorCode", result[k]); 
		}
		if (result.length > ++k) {
			response.put("DT", result[k]);
		}
		return response;
	}

	/**
	 * Sub-report 7. Parses the same way as sub-report 6: ErrorCode, then DT.
	 */
	@Override
	public FiscalResponse command37Variant6Version0(String ReportNumber) throws IOException, FiscalException,
			IllegalArgumentException {
		String params = "7";
		if (ReportNumber.length() > 0) {
			if (isChkInputParams()) {
				if (!ReportNumber.matches(RegExpr._1_999999999)) {
					throw new IllegalArgumentException("Wrong input data.");
				}
			}
			params += "," + ReportNumber;
		}

		String[] result = split(super.customCommand(37, params), new String[] { "," });
		FiscalResponse response = new FiscalResponse(2);
		int k = 0;
		if (result.length > k) {/*Next Records If Exists!*/
			response.put("ErrorCode", result[k]); 
		}
		if (result.length > ++k) {
			response.put("DT", result[k]);
		}
		return response;
	}

	/**
	 * Sub-report 8. After ErrorCode, the reply holds PLU, PluTotal and PluName.
	 */
	@Override
	public FiscalResponse command37Variant7Version0(String ReportNumber) throws IOException, FiscalException,
			IllegalArgumentException {
		String params = "8";
		if (ReportNumber.length() > 0) {
			if (isChkInputParams()) {
				if (!ReportNumber.matches(RegExpr._1_999999999)) {
					throw new IllegalArgumentException("Wrong input data.");
				}
			}
			params += "," + ReportNumber;
		}

		String[] result = split(super.customCommand(37, params), new String[] { "," });
		FiscalResponse response = new FiscalResponse(4);

		int k = 0;
		if (result.length > k) {/*Next Records If Exists!*/
			response.put("ErrorCode", result[k]); 
		}
		if (result.length > ++k) {
			response.put("PLU", result[k]);
		}
		if (result.length > ++k) {
			response.put("PluTotal", result[k]);
		}
		if (result.length > ++k) {
			response.put("PluName", result[k]);
		}
		return response;
	}

	/**
	 * Only the first comma-separated field is kept, as Allreceipt.
	 */
	@Override
	public FiscalResponse command38Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
		String[] result = split(super.customCommand(38, ""), new String[] { "," });
		FiscalResponse response = new FiscalResponse(1);
		int k = 0;
		if (result.length > k) {/*Next Records If Exists!*/
			response.put("Allreceipt", result[k]); 
		}

		return response;
	}

	/**
	 * Parses the same way as command 38, keeping only the first field, as Allreceipt.
	 */
	@Override
	public FiscalResponse command39Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
		String[] result = split(super.customCommand(39, ""), new String[] { "," });
		FiscalResponse response = new FiscalResponse(2);

		int k = 0;
		if (result.length > k) {/*Next Records If Exists!*/
			response.put("Allreceipt", result[k]); 
		}

		return response;
	}

	/**
	 * When checking is on, Data must match the _8_16_Byte_0_1 pattern. Otherwise it is sent
	 * unchanged, and the raw reply goes under Result.
	 */
	@Override
	public FiscalResponse command41Variant0Version0(String Data) throws IOException, FiscalException,
			IllegalArgumentException {
		if (isChkInputParams()) {
			if (!Data.matches(RegExpr._8_16_Byte_0_1)) {
				throw new IllegalArgumentException("Wrong input data.");
			}
		}
		String Result = super.customCommand(41, Data);
		FiscalResponse response = new FiscalResponse(1);
		response.put("Result", Result);
		return response;

	}

	/**
	 * Data is checked against _UpTo36Symbol when validation is on and sent as the whole parameter.
	 */
	@Override
	public FiscalResponse command42Variant0Version0(String Data) throws IOException, FiscalException,
			IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Data.matches(RegExpr._UpTo36Symbol)) {
				throw new IllegalArgumentException("Wrong input data.");
			}
		}

		String Result = super.customCommand(42, "" + Data);
		FiscalResponse response = new FiscalResponse(1);
		response.put("Result", Result);
		return response;
	}

	/**
	 * Validates and sends exactly what command42Variant0Version0 does: Data alone forms the
	 * parameter of command 42.
	 */
	@Override
	public FiscalResponse command42Variant1Version0(String Data, String XReport, String ZReport)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Data.matches(RegExpr._UpTo36Symbol)) {
				throw new IllegalArgumentException("Wrong input data.");
			}
		}

		String Result = super.customCommand(42, "" + Data);
		FiscalResponse response = new FiscalResponse(1);
		response.put("Result", Result);
		return response;
	}

	/**
	 * LineNumber must be a single digit from 0 to 7 and goes directly in front of Text with no
	 * separator. Line "3" and text "Thanks" are sent as "3Thanks".
	 */
	@Override
	public FiscalResponse command43Variant0Version0(String LineNumber, String Text)
			throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!LineNumber.matches("^[0-7]$"))
				throw new IllegalArgumentException("Wrong input data.Line number 0...7");
			if (!Text.matches(RegExpr._UpTo42Symbol))
				throw new IllegalArgumentException("Wrong input data.Text of the line up 42 symbols");
		}

		LineNumber = "" + LineNumber;
		String Result = super.customCommand(43, LineNumber + Text);
		FiscalResponse response = new FiscalResponse(1);
		response.put("Result", Result);
		return response;
	}

	/**
	 * Because matches() must cover the whole string, the pattern accepts either exactly one
	 * character from the bracketed set or the literal SIM. Text is prepended by the option and is
	 * not validated here.
	 */
	@Override
	public FiscalResponse command43Variant1Version0(String PrintOption, String Text)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!PrintOption.matches("^[0-7,A,B,C,D,E,F,L,N,Q,R,T,X,W,c,d]|SIM$"))
				throw new IllegalArgumentException("Wrong input data.Print option");
		}
		PrintOption = "" + PrintOption;
		String Result = super.customCommand(43, PrintOption + Text);
		FiscalResponse response = new FiscalResponse(1);
		response.put("Result", Result);
		return response;

	}

	@Override
	public FiscalResponse command43Variant2Version0(String PrintOption) throws IOException, FiscalException,
			IllegalArgumentException {

		if (isChkInputParams()) {
			if (!PrintOption.matches("^[0-7,A,B,C,D,E,F,L,N,Q,R,T,X,W,c,d]|SIM$"))
				throw new IllegalArgumentException("Wrong input data.Print option");
		}
		String[] Result = split(super.customCommand(43, "I" + PrintOption), new String[] { "," });
		FiscalResponse response = new FiscalResponse(1);
		int k = 0;
		if (Result.length > k) {/*Next Records If Exists!*/
			response.put("ItemValue", Result[k]); 
		}
		if (Result.length > ++k) {/*Next Records If Exists!*/
			response.put("ItemValueEx", Result[k]);
		}

		return response;
	}

	/**
	 * Lines must satisfy the _0_99 pattern when checking is on. The raw reply is kept under
	 * Result.
	 */
	@Override
	public FiscalResponse command44Variant0Version0(String Lines) throws IOException, FiscalException,
			IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Lines.matches(RegExpr._0_99))
				throw new IllegalArgumentException("Wrong input data.Lines to feed 0-99");
		}
		String Result = super.customCommand(44, "" + Lines);
		FiscalResponse response = new FiscalResponse(1);
		response.put("Result", Result);
		return response;
	}

	/**
	 * Parameterless command 45; the reply text is stored unparsed.
	 */
	@Override
	public FiscalResponse command45Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

		String Result = super.customCommand(45, "");
		FiscalResponse response = new FiscalResponse(1);
		response.put("Result", Result);
		return response;
	}

	/**
	 * Opens a receipt. Operator, password, till, StType and DocNum are checked unconditionally
	 * when validation is on. Invoice, InvoiceNumber, UNP and StornoReason are checked only when
	 * non-empty.
	 */
	@Override
	public FiscalResponse command46Variant0Version0(String OperatorNumber, String Password, String TillNumber,
			String Invoice, String InvoiceNumber, String UNP, String StType, String DocNum, String OriginalUNP,
			String OriginalDT, String  OriginalFMNum,
			String StornoReason) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!OperatorNumber.matches(RegExpr._1_16))
				throw new IllegalArgumentException("Wrong input data.Operator number  1...16");
			if (!Password.matches(RegExpr._4to8Digit))
				throw new IllegalArgumentException("Wrong input data.Operator password is not ascii string of digits. Length  4...8");
			if (!TillNumber.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data .Number of point of sale (tillNumber) is not  1...99999");
			if (Invoice.length() > 0)
				if (!Invoice.matches(RegExpr._I))
					throw new IllegalArgumentException("Wrong input data.Invoice is not I");
			if (InvoiceNumber.length() > 0)
				if (!InvoiceNumber.matches(RegExpr._1_9999999999))
					throw new IllegalArgumentException("Wrong input data .Invoice number 1 - 9999999999");
			if (UNP.length() > 0)
				if (!UNP.matches(RegExpr._UNP))
					throw new IllegalArgumentException("Wrong input data .Format UNP- DT000600-0001-0001000");

			if (!StType.matches(RegExpr._E_R_T))
				throw new IllegalArgumentException("Wrong input data .StType is not E,R or T");
			if (!DocNum.matches(RegExpr._0_99999999))
				throw new IllegalArgumentException("Wrong input data .DocNum 1 - 9999999");

			// OriginalDT and OriginalFMNum are validated only inside this branch, which matches
			// the build step that sends them only when OriginalUNP is present.
			if (OriginalUNP.length() > 0) {
				if (!OriginalUNP.matches(RegExpr._UNP))
					throw new IllegalArgumentException("Wrong input data.Format UNP- DT000600-OP01-0001000");
				if (!OriginalDT.matches(RegExpr._DDMMYYhhmmss))
					throw new IllegalArgumentException("Wrong input data .Format DocDateTime DDMMYYhhmmss");
				if (!OriginalFMNum.matches(RegExpr._4to8Digit))
					throw new IllegalArgumentException("Wrong input data .FMNumber 8 digits ");
			}
			if (StornoReason.length() > 0)
				if (!StornoReason.matches(RegExpr._UpTo30Symbol))
					throw new IllegalArgumentException("Wrong input data .StornoReason Up to 30 symbols");
		}
		// Builds the parameter as operator, password and till, each followed by a comma. For
		// operator 1, password p, till 1, Invoice I, no UNP, StType R and DocNum 12, the result is
		// "1,p,1,I,R12".
		String Params = OperatorNumber + "," + Password + "," + TillNumber + ",";
		if (InvoiceNumber.length() > 0)
			Params += "I" + InvoiceNumber + ",";
		else if (Invoice.length() > 0)
			Params += "I,";

		if (UNP.length() > 0)
			Params += UNP + ",";
		// The type letter and document number are joined with no separator, so R and 12 become
		// R12.
		Params += StType + DocNum;

		// All three original-document fields are added together, comma-separated, only when
		// OriginalUNP is non-empty.
		if (OriginalUNP.length() > 0) {

			Params += "," + OriginalUNP + "," + OriginalDT + "," + OriginalFMNum;
		}
		// The storno reason is marked by a # rather than a comma.
		if (StornoReason.length() > 0)
			Params += "#" + StornoReason;
		String Result = super.customCommand(46, Params);
		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Result);
		return response;
	}

	/**
	 * DispText is checked against _UpTo20Symbol and sent as the entire parameter of command 47.
	 */
	@Override
	public FiscalResponse command47Variant0Version0(String DispText) throws IOException, FiscalException,
			IllegalArgumentException {

		if (isChkInputParams()) {
			if (!DispText.matches(RegExpr._UpTo20Symbol))
				throw new IllegalArgumentException("Wrong input data.Text to display ( up to 20 symbols )");
		}
		String Result = super.customCommand(47, "" + DispText);

		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Result);
		return response;
	}

	/**
	 * No local constant exists for this; the value comes from the inherited maxLinesToFeed field.
	 */
	@Override
	public int getMaxLinesToFeed() {
		return this.maxLinesToFeed;
	}

	
	/**
	 * Sends operator, password and till comma-joined, with UNP added only when non-empty, for
	 * example "1,p,1". The reply gives AllReceipt and FiscReceipt.
	 */
	@Override
	public FiscalResponse command48Variant0Version0(String OperatorNumber, String Password, String TillNumber,
			String UNP) throws IOException, FiscalException,
			IllegalArgumentException {
		if (isChkInputParams()) {
			if (!OperatorNumber.matches(RegExpr._1_30))
				throw new IllegalArgumentException("Wrong input data.Operator number  1...30");
			if (!Password.matches(RegExpr._4to8Digit))
				throw new IllegalArgumentException("Wrong input data.Operator password is not ascii string of digits. Length  4...8");
			if (!TillNumber.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data .Number of point of sale (tillNumber) is not 1...99999");
			if (UNP.length() > 0)
				if (!UNP.matches(RegExpr._UNP))
					throw new IllegalArgumentException("Wrong input data.Format UNP- DT000600-OP01-0001000");

		}

		// Unlike command 46, the operator number here is checked against the _1_30 pattern rather
		// than _1_16.
		String Input = OperatorNumber + ",";
		Input += Password + ",";
		Input += TillNumber;

		if (UNP.length() > 0)
		{
			Input += "," + UNP;
		}

		String[] Result = split(this.customCommand(48, Input), new String[] { "," });
		FiscalResponse response = new FiscalResponse(2);
		int k = 0;
		if (Result.length > k) {/*Next Records If Exists!*/
			response.put("AllReceipt", Result[k]); 
		}
		if (Result.length > ++k) {
			response.put("FiscReceipt", Result[k]);
		}

		return response;
	}

	
	@Override
	public FiscalResponse command48Variant1Version0(String OperatorNumber, String Password, String TillNumber,
			String UNP) throws IOException, FiscalException,
			IllegalArgumentException {
		if (isChkInputParams()) {
			if (!OperatorNumber.matches(RegExpr._1_30))
				throw new IllegalArgumentException("Wrong input data.Operator number  1...30");
			if (!Password.matches(RegExpr._4to8Digit))
				throw new IllegalArgumentException("Wrong input data.Operator password is not ascii string of digits. Length  4...8");
			if (!TillNumber.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data .Number of point of sale (tillNumber) is not  1...99999");
			if (UNP.length() > 0)
				if (!UNP.matches(RegExpr._UNP))
					throw new IllegalArgumentException("Wrong input data.Format UNP- DT000600-OP01-0001000");
		}

		String Input = OperatorNumber + ",";
		Input += Password + ",";
		Input += TillNumber + ",";
		Input += "I";
		if (UNP.length() > 0)
		{
			Input += "," + UNP;
		}
		String[] Result = split(this.customCommand(48, Input), new String[] { "," });

		FiscalResponse response = new FiscalResponse(2);
		int k = 0;
		if (Result.length > k) {/*Next Records If Exists!*/
			response.put("AllReceipt", Result[k]); 
		}
		if (Result.length > ++k) {/*Next Records If Exists!*/
			response.put("FiscReceipt", Result[k]);
		}

		return response;
	}

	
	/**
	 * Sends command 48 with an empty parameter. The unsplit reply is stored under UNP.
	 */
	@Override
	public FiscalResponse command48Variant2Version0() throws IOException,
			FiscalException {

		String Result = this.customCommand(48, "");

		FiscalResponse response = new FiscalResponse(1);
		response.put("UNP", Result);

		return response;
	}

	/**
	 * Registers a sale by tax group. Text1, Text2 and additionalText are optional and checked only
	 * when non-empty. TaxCd and Price are always checked when validation is on.
	 */
	@Override
	public FiscalResponse command49Variant0Version0(String Text1, String Text2, String TaxCd, String Price,
			String Quantity, String additionalText, String DiscountOrAddition)
					throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (Text1.length() > 0)
				if (!Text1.matches(RegExpr._UpTo42Symbol))
					throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 42 char.");

			if (Text2.length() > 0)
				if (!Text2.matches(RegExpr._UpTo42Symbol))
					throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 42 char.");

			if (!TaxCd.matches(RegExpr._A_H_A_3)) {
				throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H][\u043f\u0457\u0405,\u043f\u0457\u0405,\u043f\u0457\u0405...\u043f\u0457\u0405].");
			}
			// Double.valueOf throws NumberFormatException, a subclass of IllegalArgumentException,
			// for an empty or non-numeric Price. Price is bounded only from above.
			if (Double.valueOf(Price) > MAX_PRICE)
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
			if (Quantity.length() > 0)
				if (Double.valueOf(Quantity) > MAX_PRICE)
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
			if (additionalText.length() > 0)
				if (!additionalText.matches(RegExpr._UpTo8Symbol))
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 8 symbol.");
			// The comma-marked modifier is limited to -99 through 99 here. Variant 1 uses a
			// semicolon and only an upper bound of MAX_PRICE.
			if (DiscountOrAddition.length() > 0)
				if ((Double.valueOf(DiscountOrAddition) < -99) || (Double.valueOf(DiscountOrAddition) > 99))
					throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");

		}

		// Builds the item line. Text1 "Milk", no Text2, TaxCd B, Price 1.50 and Quantity 2 give
		// "Milk\tB1.50*2". The tax letter sits directly against the price.
		String Arg = "";
		if (Text1.length() > 0)
			Arg += Text1;

		if (Text2.length() > 0)
			Arg += "\n" + Text2;
		Arg += "\t" + TaxCd + Price;

		if (Quantity.length() > 0)
			Arg += "*" + Quantity;

		if (additionalText.length() > 0)
			Arg += "#" + additionalText;
		// The modifier follows a comma here, for example "...*2,-5" for -5.
		if (DiscountOrAddition.length() > 0)
			Arg += "," + DiscountOrAddition;
		String Result = super.customCommand(49, Arg);

		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Result);

		return response;
	}

	/**
	 * Differs from variant 0 only in the modifier. It is joined with a semicolon and checked only
	 * against MAX_PRICE from above, so negative values pass validation.
	 */
	@Override
	public FiscalResponse command49Variant1Version0(String Text1, String Text2, String TaxCd, String Price,
			String Quantity, String additionalText, String DiscountOrAddition)
					throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (Text1.length() > 0)
				if (!Text1.matches(RegExpr._UpTo42Symbol))
					throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");

			if (Text2.length() > 0)
				if (!Text2.matches(RegExpr._UpTo42Symbol))
					throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");

			if (!TaxCd.matches(RegExpr._A_H_A_3))
				throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H].");
			if (Double.valueOf(Price) > MAX_PRICE)
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
			if (Quantity.length() > 0)
				if (Double.valueOf(Quantity) > MAX_PRICE)
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
			if (additionalText.length() > 0)
				if (!additionalText.matches(RegExpr._UpTo8Symbol))
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 8 symbol.");
			if (DiscountOrAddition.length() > 0)
				if (Double.valueOf(DiscountOrAddition) > MAX_PRICE)
					throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
		}
		String Arg = "";
		if (Text1.length() > 0)
			Arg += Text1;

		if (Text2.length() > 0)
			Arg += "\n" + Text2;

		Arg += "\t" + TaxCd + Price;

		if (Quantity.length() > 0)
			Arg += "*" + Quantity;

		if (additionalText.length() > 0)
			Arg += "#" + additionalText;
		// A semicolon marks this modifier, where variant 0 uses a comma, for example "...*2;1.00".
		if (DiscountOrAddition.length() > 0)
			Arg += ";" + DiscountOrAddition;
		String Result = super.customCommand(49, Arg);
		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Result);

		return response;
	}

	/**
	 * Sells by department instead of tax group. The descriptions are limited by the _UpTo22Symbol
	 * pattern, and Dept must parse as an integer from 1 to MAX_DEPARTMENT.
	 */
	@Override
	public FiscalResponse command49Variant0Version1(String Text1, String Text2, String Dept, String Price,
			String Quantity, String additionalText, String DiscountOrAddition)
					throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (Text1.length() > 0)
				if (!Text1.matches(RegExpr._UpTo22Symbol))
					throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");

			if (Text2.length() > 0)
				if (!Text2.matches(RegExpr._UpTo22Symbol))
					throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");

			// Integer.valueOf throws NumberFormatException for an empty Dept, so when checking is
			// on a department is required.
			if ((1 > Integer.valueOf(Dept)) || (Integer.valueOf(Dept) > MAX_DEPARTMENT)) {
				throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
			}

			if (Double.valueOf(Price) > MAX_PRICE)
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
			if (Quantity.length() > 0)
				if (Double.valueOf(Quantity) > MAX_PRICE)
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
			if (additionalText.length() > 0)
				if (!additionalText.matches(RegExpr._UpTo8Symbol))
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 8 symbol.");
			if (DiscountOrAddition.length() > 0)
				if ((Double.valueOf(DiscountOrAddition) < -99) || (Double.valueOf(DiscountOrAddition) > 99))
					throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
		}
		String Arg = "";
		if (Text1.length() > 0)
			Arg += Text1;

		if (Text2.length() > 0)
			Arg += "\n" + Text2;

		// The department is placed between two tabs. Milk in department 3 at 1.50 is sent as
		// "Milk\t3\t1.50", then "*2" for quantity 2.
		Arg += "\t" + Dept + "\t" + Price;

		if (Quantity.length() > 0)
			Arg += "*" + Quantity;

		if (additionalText.length() > 0)
			Arg += "#" + additionalText;
		if (DiscountOrAddition.length() > 0)
			Arg += "," + DiscountOrAddition;
		String Result = super.customCommand(49, Arg);

		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Result);

		return response;
	}

	/**
	 * The department form with the semicolon modifier. Descriptions are checked with
	 * _UpTo42Symbol, and the modifier only from above against MAX_PRICE.
	 */
	@Override
	public FiscalResponse command49Variant1Version1(String Text1, String Text2, String Dept, String Price,
			String Quantity, String additionalText, String DiscountOrAddition)
					throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (Text1.length() > 0)
				if (!Text1.matches(RegExpr._UpTo42Symbol))
					throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");

			if (Text2.length() > 0)
				if (!Text2.matches(RegExpr._UpTo42Symbol))
					throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");

			if ((1 > Integer.valueOf(Dept)) || (Integer.valueOf(Dept) > MAX_DEPARTMENT)) {
				throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
			}

			if (Double.valueOf(Price) > MAX_PRICE)
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
			if (Quantity.length() > 0)
				if (Double.valueOf(Quantity) > MAX_PRICE)
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
			if (additionalText.length() > 0)
				if (!additionalText.matches(RegExpr._UpTo8Symbol))
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 8 symbol.");
			if (DiscountOrAddition.length() > 0)
				if (Double.valueOf(DiscountOrAddition) > MAX_PRICE)
					throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
		}
		String Arg = "";
		if (Text1.length() > 0)
			Arg += Text1;

		if (Text2.length() > 0)
			Arg += "\n" + Text2;

		// Same layout as variant 0 of version 1: description, tab, department, tab, price.
		Arg += "\t" + Dept + "\t" + Price;

		if (Quantity.length() > 0)
			Arg += "*" + Quantity;

		if (additionalText.length() > 0)
			Arg += "#" + additionalText;
		if (DiscountOrAddition.length() > 0)
			Arg += ";" + DiscountOrAddition;
		String Result = super.customCommand(49, Arg);

		FiscalResponse response = new FiscalResponse(2);
		response.put("Result", Result);

		return response;
	}

	/**
	 * Date1 and Date2 are checked and sent as a pair only when Date1 is non-empty. With an empty
	 * Date1, Date2 is neither validated nor sent and the parameter is empty.
	 */
	@Override
	public FiscalResponse command50Variant0Version0(String Date1, String Date2)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (Date1.length() > 0) {
				if (!Date1.matches(RegExpr._DDMMYY))
					throw new IllegalArgumentException("Wrong input data.Use date format DDMMYY.");
				if (!Date2.matches(RegExpr._DDMMYY))
					throw new IllegalArgumentException("Wrong input data.Use date format DDMMYY.");

			}
		}

		String Arg = "";
		if (Date1.length() > 0)
			Arg += Date1 + "," + Date2;

		// The first field is split into its first character, F_RESULT, and the rest, AA. A first
		// field "P12" yields F_RESULT "P" and AA "12". substring(0) on the later fields returns
		// them unchanged.
		String[] Result = split(super.customCommand(50, Arg), new String[] { "," });
		FiscalResponse response = new FiscalResponse(6);
		if (Result.length > 0)
			response.put("F_RESULT", Result[0].substring(0, 1));
		if (Result.length > 0)
			response.put("AA", Result[0].substring(1));
		if (Result.length > 1)
			response.put("BB", Result[1].substring(0));
		if (Result.length > 2)
			response.put("CC", Result[2].substring(0));
		if (Result.length > 3)
			response.put("DD", Result[3].substring(0));
		if (Result.length > 4)
			response.put("DDMMYY", Result[4].substring(0));
		return response;
	}

	/**
	 * Print and Display are each 0 or 1 and are concatenated with no separator, so print on and
	 * display off send "10". The reply holds the subtotal followed by eight tax fields, TaxA to
	 * TaxH.
	 */
	@Override
	public FiscalResponse command51Variant0Version0(String Print, String Display)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Print.matches(RegExpr._01))
				throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");
			if (!Display.matches(RegExpr._01))
				throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");
		}
		Print = "" + Print;
		String[] Result = split(super.customCommand(51, Print + Display), new String[] { "," });
		FiscalResponse response = new FiscalResponse(9);
		if (Result.length > 0)
			response.put("SubTotal", Result[0]);
		if (Result.length > 1)
			response.put("TaxA", Result[1]);
		if (Result.length > 2)
			response.put("TaxB", Result[2]);
		if (Result.length > 3)
			response.put("TaxC", Result[3]);
		if (Result.length > 4)
			response.put("TaxD", Result[4]);
		if (Result.length > 5)
			response.put("TaxE", Result[5]);
		if (Result.length > 6)
			response.put("TaxF", Result[6]);
		if (Result.length > 7)
			response.put("TaxG", Result[7]);
		if (Result.length > 8)
			response.put("TaxH", Result[8]);
		return response;
	}

	/**
	 * Adds a comma-marked modifier limited to -99 through 99. Print 1, display 0 and 5 are sent as
	 * "10,5".
	 */
	@Override
	public FiscalResponse command51Variant1Version0(String Print, String Display, String Abs)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Print.matches(RegExpr._01))
				throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");
			if (!Display.matches(RegExpr._01))
				throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");

			if ((Double.valueOf(Abs) < -99) || (Double.valueOf(Abs) > 99))
				throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
		}
		Print = "" + Print;
		String Parameters = Print + Display + ",";
		Parameters += Abs;
		String[] Result = split(super.customCommand(51, Parameters), new String[] { "," });
		FiscalResponse response = new FiscalResponse(9);
		if (Result.length > 0)
			response.put("SubTotal", Result[0]);
		if (Result.length > 1)
			response.put("TaxA", Result[1]);
		if (Result.length > 2)
			response.put("TaxB", Result[2]);
		if (Result.length > 3)
			response.put("TaxC", Result[3]);
		if (Result.length > 4)
			response.put("TaxD", Result[4]);
		if (Result.length > 5)
			response.put("TaxE", Result[5]);
		if (Result.length > 6)
			response.put("TaxF", Result[6]);
		if (Result.length > 7)
			response.put("TaxG", Result[7]);
		if (Result.length > 8)
			response.put("TaxH", Result[8]);

		return response;
	}

	/**
	 * Uses a semicolon before the value, as in "10;2.50", and checks it only from above against
	 * 99999999.
	 */
	@Override
	public FiscalResponse command51Variant2Version0(String Print, String Display, String Abs)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Print.matches(RegExpr._01))
				throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");
			if (!Display.matches(RegExpr._01))
				throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");
			if (Double.valueOf(Abs) > 99999999)
				throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
		}
		Print = "" + Print;
		String Parameters = Print + Display + ";";
		Parameters += Abs;
		String[] Result = split(super.customCommand(51, Parameters), new String[] { "," });
		FiscalResponse response = new FiscalResponse(9);
		if (Result.length > 0)
			response.put("SubTotal", Result[0]);
		if (Result.length > 1)
			response.put("TaxA", Result[1]);
		if (Result.length > 2)
			response.put("TaxB", Result[2]);
		if (Result.length > 3)
			response.put("TaxC", Result[3]);
		if (Result.length > 4)
			response.put("TaxD", Result[4]);
		if (Result.length > 5)
			response.put("TaxE", Result[5]);
		if (Result.length > 6)
			response.put("TaxF", Result[6]);
		if (Result.length > 7)
			response.put("TaxG", Result[7]);
		if (Result.length > 8)
			response.put("TaxH", Result[8]);

		return response;
	}

	/**
	 * Like command 49 in its tax-group form, but with a single description line. Text1, tab, tax
	 * letter and price are joined as "Milk\tB1.50", and optional "*qty", "#text" and ",modifier"
	 * follow.
	 */
	@Override
	public FiscalResponse command52Variant0Version0(String Text1, String TaxCd, String Price, String Quantity,
			String additionalText, String DiscountOrAddition)
					throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (Text1.length() > 0)
				if (!Text1.matches(RegExpr._UpTo22Symbol))
					throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");

			if (!TaxCd.matches(RegExpr._A_H_A_3)) {
				throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H][\u043f\u0457\u0405,\u043f\u0457\u0405,\u043f\u0457\u0405...\u043f\u0457\u0405].");
			}
			if (Double.valueOf(Price) > MAX_PRICE)
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
			if (Quantity.length() > 0)
				if (Double.valueOf(Quantity) > MAX_PRICE)
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
			if (DiscountOrAddition.length() > 0)
				if ((Double.valueOf(DiscountOrAddition) < -99) || (Double.valueOf(DiscountOrAddition) > 99))
					throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");

		}

		String Arg = "";
		if (Text1.length() > 0)
			Arg += Text1;

		Arg += "\t" + TaxCd + Price;

		if (Quantity.length() > 0)
			Arg += "*" + Quantity;

		if (additionalText.length() > 0)
			Arg += "#" + additionalText;
		if (DiscountOrAddition.length() > 0)
			Arg += "," + DiscountOrAddition;
		String Result = super.customCommand(52, Arg);

		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Result);

		return response;

	}

	/**
	 * Single-line tax-group sale with a semicolon modifier checked only from above. Text1 is
	 * limited by _UpTo42Symbol here rather than _UpTo22Symbol.
	 */
	@Override
	public FiscalResponse command52Variant1Version0(String Text1, String TaxCd, String Price, String Quantity,
			String additionalText, String DiscountOrAddition)
					throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {

			if (Text1.length() > 0)
				if (!Text1.matches(RegExpr._UpTo42Symbol))
					throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");

			if (!TaxCd.matches(RegExpr._A_H_A_3)) // Invalid characters for taxGr
				throw new IllegalArgumentException(
						"Wrong input data. TaxCd is not in range [A-H][\u043f\u0457\u0405,\u043f\u0457\u0405,\u043f\u0457\u0405...\u043f\u0457\u0405].");
			if (Double.valueOf(Price) > MAX_PRICE)
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
			if (Quantity.length() > 0)
				if (Double.valueOf(Quantity) > MAX_PRICE)
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
			if (DiscountOrAddition.length() > 0)
				if (Double.valueOf(DiscountOrAddition) > MAX_PRICE)
					throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");

		}

		String Arg = "";
		if (Text1.length() > 0)
			Arg += Text1;

		Arg += "\t" + TaxCd + Price;

		if (Quantity.length() > 0)
			Arg += "*" + Quantity;

		if (additionalText.length() > 0)
			Arg += "#" + additionalText;
		if (DiscountOrAddition.length() > 0)
			Arg += ";" + DiscountOrAddition;
		String Result = super.customCommand(52, Arg);

		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Result);

		return response;
	}

	/**
	 * Single-line department sale: "Text\tDept\tPrice", with optional suffixes in the same order
	 * as the other sale commands. The comma modifier stays within -99 to 99.
	 */
	@Override
	public FiscalResponse command52Variant0Version1(String Text1, String Department, String Price, String Quantity,
			String additionalText, String DiscountOrAddition)
					throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (Text1.length() > 0)
				if (!Text1.matches(RegExpr._UpTo22Symbol))
					throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");

			if ((1 > Integer.valueOf(Department)) || (Integer.valueOf(Department) > MAX_DEPARTMENT)) {
				throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
			}

			if (Double.valueOf(Price) > MAX_PRICE)
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
			if (Quantity.length() > 0)
				if (Double.valueOf(Quantity) > MAX_PRICE)
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
			if (DiscountOrAddition.length() > 0)
				if ((Double.valueOf(DiscountOrAddition) < -99) || (Double.valueOf(DiscountOrAddition) > 99))
					throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
		}

		String Arg = "";
		if (Text1.length() > 0)
			Arg += Text1;

		Arg += "\t" + Department + "\t" + Price;

		if (Quantity.length() > 0)
			Arg += "*" + Quantity;

		if (additionalText.length() > 0)
			Arg += "#" + additionalText;
		if (DiscountOrAddition.length() > 0)
			Arg += "," + DiscountOrAddition;
		String Result = super.customCommand(52, Arg);

		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Result);

		return response;
	}

	/**
	 * Department sale with a semicolon modifier and a description checked against _UpTo42Symbol.
	 */
	@Override
	public FiscalResponse command52Variant1Version1(String Text1, String Department, String Price, String Quantity,
			String additionalText, String DiscountOrAddition)
					throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (Text1.length() > 0)
				if (!Text1.matches(RegExpr._UpTo42Symbol))
					throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");

			if ((1 > Integer.valueOf(Department)) || (Integer.valueOf(Department) > MAX_DEPARTMENT)) {
				throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
			}

			if (Double.valueOf(Price) > MAX_PRICE)
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
			if (Quantity.length() > 0)
				if (Double.valueOf(Quantity) > MAX_PRICE)
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
			if (DiscountOrAddition.length() > 0)
				if (Double.valueOf(DiscountOrAddition) > MAX_PRICE)
					throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
		}

		String Arg = "";
		if (Text1.length() > 0)
			Arg += Text1;

		Arg += "\t" + Department + "\t" + Price;

		if (Quantity.length() > 0)
			Arg += "*" + Quantity;

		if (additionalText.length() > 0)
			Arg += "#" + additionalText;
		if (DiscountOrAddition.length() > 0)
			Arg += ";" + DiscountOrAddition;
		String Result = super.customCommand(52, Arg);

		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Result);

		return response;
	}

	/**
	 * Records a payment. Both text lines, PaidCode and Amount are optional, and each is validated
	 * only when non-empty. Amount must fall within ±9999999999.00 as a double.
	 */
	@Override
	public FiscalResponse command53Variant0Version0(String Text1, String Text2, String PaidCode, String Amount)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (Text1.length() > 0)
				if (!Text1.matches(RegExpr._UpTo36Symbol))
					throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
			// max 36 char
			if (Text2.length() > 0)
				if (!Text2.matches(RegExpr._UpTo36Symbol))
					throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");
			if (PaidCode.length() > 0)
				if (!PaidCode.matches(RegExpr._PaiedModes))
					throw new IllegalArgumentException("Wrong input data.PaidMode is wromg.");
			if (Amount.length() > 0)
				if ((-9999999999.00 > Double.valueOf(Amount)) || (Double.valueOf(Amount) > 9999999999.00))
					throw new IllegalArgumentException("Wrong input data.Percent is  +/-9999999999.00.");
		}
		// The texts are joined by a newline, then a tab always follows, and PaidCode is placed
		// directly against Amount. No texts, code P and 10.00 give "\tP10.00".
		String Arg = "";
		if (Text1.length() > 0)
			Arg += Text1;

		if (Text2.length() > 0)
			Arg += "\n" + Text2;

		Arg += "\t";
		if (PaidCode.length() > 0)
			Arg += PaidCode;

		Arg += Amount;
		String Result = super.customCommand(53, Arg);

		// The reply is not split. Its first character becomes PaidCode and the remainder
		// Amount_Out, so a reply "D0.00" gives D and 0.00. An empty reply makes substring(0, 1)
		// throw.
		FiscalResponse response = new FiscalResponse(2);
		response.put("PaidCode", Result.substring(0, 1));
		response.put("Amount_Out", Result.substring(1));

		return response;
	}

	/**
	 * Text is checked with _UpTo36Symbol and forms the whole parameter of command 54.
	 */
	@Override
	public FiscalResponse command54Variant0Version0(String Text) throws IOException, FiscalException,
			IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Text.matches(RegExpr._UpTo36Symbol))
				throw new IllegalArgumentException("Wrong input data.");
		}

		String Result = super.customCommand(54, "" + Text);
		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Result);
		return response;
	}

	/**
	 * Line must match _0_4, Mode _BHI and Text _UpTo36Symbol when checking is on. The command sent
	 * carries Text alone, as variant 0 does.
	 */
	@Override
	public FiscalResponse command54Variant1Version0(String Line, String Mode, String Text) 
			throws IOException, FiscalException,
			IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Line.matches(RegExpr._0_4)) {
				throw new IllegalArgumentException("Wrong input data.");
			}

			if (!Mode.matches(RegExpr._BHI)) {
				throw new IllegalArgumentException("Wrong input data.");
			}
			if (!Text.matches(RegExpr._UpTo36Symbol)) {
				throw new IllegalArgumentException("Wrong input data.");
			}

		}

		String Result = super.customCommand(54, "" + Text);

		FiscalResponse response = new FiscalResponse(1);
		response.put("Result", Result);
		return response;

	}

	/**
	 * Two reply fields, Allreceipt and FiscReceipt, are mapped by position.
	 */
	@Override
	public FiscalResponse command56Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

		String[] Result = split(super.customCommand(56, ""), new String[] { "," });
		FiscalResponse response = new FiscalResponse(2);
		if (Result.length > 0)
			response.put("Allreceipt", Result[0]);
		if (Result.length > 1)
			response.put("FiscReceipt", Result[1]);
		return response;
	}

	/**
	 * EIK is mandatory and checked with _9_14Symbol. Vendor, Buyer and Subcode use _UpTo26Symbol,
	 * and companyVatNumber uses _10_14Symbol. additionalInfo is never validated.
	 */
	@Override
	public FiscalResponse command57Variant0Version0(String EIK, String Vendor, String Buyer, String Subcode,
			String companyVatNumber, String additionalInfo)
					throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!EIK.matches(RegExpr._9_14Symbol))
				throw new IllegalArgumentException("Wrong input data.EIK 9-14 symbol.");
			if (Vendor.length() > 0)
				if (!Vendor.matches(RegExpr._UpTo26Symbol))
					throw new IllegalArgumentException("Wrong input data.Seller up to 26 symbol.");
			if (Buyer.length() > 0)
				if (!Buyer.matches(RegExpr._UpTo26Symbol))
					throw new IllegalArgumentException("Wrong input data.Receiver up to 26 symbol.");
			if (Subcode.length() > 0)
				if (!Subcode.matches(RegExpr._UpTo26Symbol))
					throw new IllegalArgumentException("Wrong input data.Client up to 26 symbol.");
			if (companyVatNumber.length() > 0)
				if (!companyVatNumber.matches(RegExpr._10_14Symbol))
					throw new IllegalArgumentException("Wrong input data.TaxNo 10-14 symbol.");
		}

		// Empty optional fields are dropped together with their tab, so only the non-empty values
		// follow EIK, in order. EIK e with only Buyer b gives "e\tb".
		String Arg = "" + EIK;

		if (Vendor.length() > 0)
			Arg += "\t" + Vendor;
		if (Buyer.length() > 0)
			Arg += "\t" + Buyer;
		if (Subcode.length() > 0)
			Arg += "\t" + Subcode;
		if (companyVatNumber.length() > 0)
			Arg += "\t" + companyVatNumber;
		if (additionalInfo.length() > 0)
			Arg += "\t" + additionalInfo;
		String Result = super.customCommand(57, Arg);

		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Result);
		return response;
	}

	/**
	 * Sells a stored PLU. The PLU check is symmetric, from -MAX_PLU to MAX_PLU, so negative values
	 * pass. Department is parsed as an integer, so it must be numeric when checking is on.
	 */
	@Override
	public FiscalResponse command58Variant0Version0(String Type, String PLU, String Department, String Quantity,
			String additionalText, String Abs) throws IOException, FiscalException,
			IllegalArgumentException {

		if (isChkInputParams()) {
			if ((MAX_PLU * -1 > Integer.valueOf(PLU)) || (Integer.valueOf(PLU) > MAX_PLU))
				throw new IllegalArgumentException("Wrong input data.PLU 1-999999999");

			if ((1 > Integer.valueOf(Department)) || (Integer.valueOf(Department) > MAX_DEPARTMENT)) {
				throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
			}
			if (Quantity.length() > 0)
				if (Double.valueOf(Quantity) > 99999999.0)
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
			if (additionalText.length() > 0)
				if (!additionalText.matches(RegExpr._UpTo8Symbol))
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 8 symbol.");
			if (Abs.length() > 0)
				if ((Double.valueOf(Abs) < -99) || (Double.valueOf(Abs) > 99))
					throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
		}
		String Arg = "";
		// Only a Type exactly equal to D adds the D prefix; equals on the literal also copes with
		// a null Type. D, PLU 15, department 3, quantity 2 and text x give "D15\t3\t*2#x".
		Arg = ((("D".equals(Type)) ? "D" : "") + PLU);

		// The department is wrapped by a tab on each side. An empty department adds neither tab,
		// and the quantity then follows the PLU directly.
		if (Department.length() > 0)
			Arg += "\t" + Department + "\t";
		if (Quantity.length() > 0)
			Arg += "*" + Quantity;
		if (additionalText.length() > 0)
			Arg += "#" + additionalText;
		// A comma marks the percent-style modifier, limited above to -99 through 99.
		if (Abs.length() > 0)
			Arg += "," + Abs;

		String Result = super.customCommand(58, Arg);

		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Result);
		return response;

	}

	/**
	 * Same as the version 0 PLU sale, except that the modifier is joined with a semicolon and may
	 * range from -MAX_PRICE to MAX_PRICE.
	 */
	@Override
	public FiscalResponse command58Variant0Version1(String Type, String PLU, String Department, String Quantity,
			String additionalText, String Abs) throws IOException, FiscalException,
			IllegalArgumentException {

		if (isChkInputParams()) {
			if ((MAX_PLU * -1 > Integer.valueOf(PLU)) || (Integer.valueOf(PLU) > MAX_PLU))
				throw new IllegalArgumentException("Wrong input data.PLU 1-999999999");

			if ((1 > Integer.valueOf(Department)) || (Integer.valueOf(Department) > MAX_DEPARTMENT)) {
				throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
			}
			if (Quantity.length() > 0)
				if (Double.valueOf(Quantity) > 99999999.0)
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
			if (additionalText.length() > 0)
				if (!additionalText.matches(RegExpr._UpTo8Symbol))
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 8 symbol.");
			if (Abs.length() > 0) {
				if ((-MAX_PRICE > Double.valueOf(Abs)) || (Double.valueOf(Abs) > MAX_PRICE)) {
					throw new IllegalArgumentException("Wrong input data. Abs is up to +/-99999999.00.");
				}
			}
		}
		String Arg = "";
		Arg = ((("D".equals(Type)) ? "D" : "") + PLU);

		if (Department.length() > 0)
			Arg += "\t" + Department + "\t";
		if (Quantity.length() > 0)
			Arg += "*" + Quantity;
		if (additionalText.length() > 0)
			Arg += "#" + additionalText;
		if (Abs.length() > 0)
			Arg += ";" + Abs;

		String Result = super.customCommand(58, Arg);

		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Result);
		return response;
	}

	/**
	 * Sends command 60 with an empty parameter; the reply is kept raw under Result.
	 */
	@Override
	public FiscalResponse command60Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

		String Result = super.customCommand(60, "");
		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Result);
		return response;

	}

	/**
	 * Date must match _DD_MM_YY and Time _HH_MM_SS. They are sent separated by a single space, in
	 * the form "DD-MM-YY hh:mm:ss".
	 */
	@Override
	public FiscalResponse command61Variant0Version0(String Date, String Time) throws IOException,
			FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Date.matches(RegExpr._DD_MM_YY))
				throw new IllegalArgumentException("Wrong input data.Date format DD-MM-YY.");
			if (!Time.matches(RegExpr._HH_MM_SS))
				throw new IllegalArgumentException("Wrong input data.Time format HH:MM[:SS].");
		}

		String Result = super.customCommand(61, "" + Date + " " + Time);
		FiscalResponse response = new FiscalResponse(1);
		response.put("Result", Result);
		return response;

	}

	/**
	 * Takes date and time already combined and checks them against one pattern,
	 * _DD_MM_YY_HH_MM_SS.
	 */
	@Override
	public FiscalResponse command61Variant1Version0(String DateTime) throws IOException, FiscalException,
			IllegalArgumentException {

		if (isChkInputParams()) {
			if (!DateTime.matches(RegExpr._DD_MM_YY_HH_MM_SS))
				throw new IllegalArgumentException("Wrong input data.Date format DD-MM-YY HH:MM[:SS].");
		}
		String Result = super.customCommand(61, DateTime);

		FiscalResponse response = new FiscalResponse(1);
		response.put("Result", Result);
		return response;

	}

	@Override
	public FiscalResponse command62Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

		// This reply is split on a space rather than a comma. The first part becomes Date and the
		// second Time.
		String Result[] = split(super.customCommand(62, ""), new String[] { " " });
		FiscalResponse response = new FiscalResponse(2);
		if (Result.length > 0)
			response.put("Date", Result[0]);
		if (Result.length > 1)
			response.put("Time", Result[1]);
		return response;
	}

	/**
	 * Sends command 63 with no parameter and stores the reply unparsed.
	 */
	@Override
	public FiscalResponse command63Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

		String Result = super.customCommand(63, "");
		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Result);
		return response;
	}

	/**
	 * Option is checked with _x01. The reply holds ErrCode, Closure, eight tax fields and
	 * ClosureDate, eleven positions in all.
	 */
	@Override
	public FiscalResponse command64Variant0Version0(String Option) throws IOException, FiscalException, IllegalArgumentException {
	
		if (isChkInputParams()) {
			if (!Option.matches(RegExpr._x01))
				throw new IllegalArgumentException("Wrong input data. Option (0,1)");
		}
		
		String Result[] = split(super.customCommand(64, Option), new String[] { "," });
		FiscalResponse response = new FiscalResponse(11);
		if (Result.length > 0) 	response.put("ErrCode", Result[0]);
		if (Result.length > 1) 	response.put("Closure", Result[1]);
		if (Result.length > 2) 	response.put("TaxA", Result[2]);
		if (Result.length > 3) 	response.put("TaxB", Result[3]);
		if (Result.length > 4) 	response.put("TaxC", Result[4]);
		if (Result.length > 5) 	response.put("TaxD", Result[5]);
		if (Result.length > 6) 	response.put("TaxE", Result[6]);
		if (Result.length > 7) 	response.put("TaxF", Result[7]);
		if (Result.length > 8) 	response.put("TaxG", Result[8]);
		if (Result.length > 9) 	response.put("TaxH", Result[9]);
		if (Result.length > 10) response.put("ClosureDate", Result[10]);
		
		return response;
	}

	/**
	 * Option is checked with _x01, and the reply starts directly with TaxA to TaxH, eight
	 * positions.
	 */
	@Override
	public FiscalResponse command65Variant0Version0(String Option) throws IOException, FiscalException, IllegalArgumentException {
		
		if (isChkInputParams()) {
			if (!Option.matches(RegExpr._x01))
				throw new IllegalArgumentException("Wrong input data. Option [0-1].");
		}
		String Result[] = split(super.customCommand(65, "" + Option), new String[] { "," });
		FiscalResponse response = new FiscalResponse(8);
		if (Result.length > 0) 	response.put("TaxA", Result[0]);
		if (Result.length > 1) 	response.put("TaxB", Result[1]);
		if (Result.length > 2) 	response.put("TaxC", Result[2]);
		if (Result.length > 3) 	response.put("TaxD", Result[3]);
		if (Result.length > 4) 	response.put("TaxE", Result[4]);
		if (Result.length > 5) 	response.put("TaxF", Result[5]);
		if (Result.length > 6) 	response.put("TaxG", Result[6]);
		if (Result.length > 7) 	response.put("TaxH", Result[7]);
		
		return response;
	}

	/**
	 * Both bounds are validated only when from is non-empty. from and to are always comma-joined,
	 * so two empty strings send a lone comma. The reply gives start, end and current.
	 */
	@Override
	public FiscalResponse command66Variant0Version0(String from, String to) throws IOException, FiscalException,
			IllegalArgumentException {

		if (from.length() > 0)
			if (isChkInputParams()) {
				if (!from.matches(RegExpr._10digit))
					throw new IllegalArgumentException("Wrong input data. Start up to 10 digits");
				if (!to.matches(RegExpr._10digit))
					throw new IllegalArgumentException("Wrong input data. End up to 10 digits");
			}
		String Results[] = split(super.customCommand(66, from + "," + to), new String[] { "," });
		FiscalResponse response = new FiscalResponse(3);
		if (Results.length > 0)
			response.put("start", Results[0]);
		if (Results.length > 1)
			response.put("end", Results[1]);
		if (Results.length > 2)
			response.put("current", Results[2]);
		return response;

	}

	/**
	 * The reply holds Free and Total, the first two comma fields.
	 */
	@Override
	public FiscalResponse command68Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

		String Result[] = split(super.customCommand(68, ""), new String[] { "," });
		FiscalResponse response = new FiscalResponse(1);
		if (Result.length > 0)
			response.put("Free", Result[0]);
		if (Result.length > 1)
			response.put("Total", Result[1]);
		return response;
	}

	/**
	 * ReportType is checked with _0_2. The reply holds Closure, FM_Total and eight per-tax totals,
	 * totA to totH.
	 */
	@Override
	public FiscalResponse command69Variant0Version0(String ReportType) throws IOException, FiscalException,
			IllegalArgumentException {

		if (isChkInputParams()) {
			if (!ReportType.matches(RegExpr._0_2))
				throw new IllegalArgumentException("Wrong input data.ReportType 0,2");
		}

		String Result[] = split(super.customCommand(69, "" + ReportType), new String[] { "," });
		FiscalResponse response = new FiscalResponse(10);
		if (Result.length > 0)
			response.put("Closure", Result[0]);
		if (Result.length > 1)
			response.put("FM_Total", Result[1]);
		if (Result.length > 2)
			response.put("totA", Result[2]);
		if (Result.length > 3)
			response.put("totB", Result[3]);
		if (Result.length > 4)
			response.put("totC", Result[4]);
		if (Result.length > 5)
			response.put("totD", Result[5]);
		if (Result.length > 6)
			response.put("totE", Result[6]);
		if (Result.length > 7)
			response.put("totF", Result[7]);
		if (Result.length > 8)
			response.put("totG", Result[8]);
		if (Result.length > 9)
			response.put("totH", Result[9]);
		return response;
	}

	/**
	 * Amount must satisfy the _10d_2d pattern. The reply gives ExitCode, CashSum, ServIn and
	 * ServOut in order.
	 */
	@Override
	public FiscalResponse command70Variant0Version0(String Amount) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Amount.matches(RegExpr._10d_2d))
				throw new IllegalArgumentException("Wrong input data.Amount");

		}
		String Result[] = split(super.customCommand(70, "" + Amount), new String[] { "," });
		FiscalResponse response = new FiscalResponse(4);
		if (Result.length > 0)
			response.put("ExitCode", Result[0]);
		if (Result.length > 1)
			response.put("CashSum", Result[1]);
		if (Result.length > 2)
			response.put("ServIn", Result[2]);
		if (Result.length > 3)
			response.put("ServOut", Result[3]);
		return response;
	}

	/**
	 * Parameterless command 71; the raw reply goes under Result.
	 */
	@Override
	public FiscalResponse command71Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

		String Result = super.customCommand(71, "");
		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Result);
		return response;
	}

	/**
	 * Subcode, Date and Start are joined with no separators, and End follows a comma. Only Start
	 * and End are validated, both with _4d.
	 */
	@Override
	public FiscalResponse command73Variant0Version0(String Subcode, String Date, String Start, String End)
			throws IOException, FiscalException, IllegalArgumentException {
 
		if (isChkInputParams()) {
			if (!Start.matches(RegExpr._4d))
				throw new IllegalArgumentException("Wrong input data.Start");
			if (!End.matches(RegExpr._4d))
				throw new IllegalArgumentException("Wrong input data.Start");
		}
		String Result = super.customCommand(73, Subcode + Date + Start + "," + End);
		FiscalResponse response = new FiscalResponse(1);
		response.put("Result", Result);
		return response;
	}

	/**
	 * Option must match _WX when checking is on. The reply maps to S0 through S5.
	 */
	@Override
	public FiscalResponse command74Variant0Version0(String Option) throws IOException, FiscalException,
			IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Option.matches(RegExpr._WX))
				throw new IllegalArgumentException("Wrong input data.Option W,X");
		}

		String Result[] = split(super.customCommand(74, Option), new String[] { "," });
		FiscalResponse response = new FiscalResponse(6);
		if (Result.length > 0)
			response.put("S0", Result[0]);
		if (Result.length > 1)
			response.put("S1", Result[1]);
		if (Result.length > 2)
			response.put("S2", Result[2]);
		if (Result.length > 3)
			response.put("S3", Result[3]);
		if (Result.length > 4)
			response.put("S4", Result[4]);
		if (Result.length > 5)
			response.put("S5", Result[5]);
		return response;
	}

	/**
	 * Sends L and keeps the whole reply as Nlines.
	 */
	@Override
	public FiscalResponse command74Variant1Version0() throws IOException,
	FiscalException, IllegalArgumentException {

		String Result = super.customCommand(74, "L");
		FiscalResponse response = new FiscalResponse(1);
		response.put("Nlines", Result);
		return response;
	}

	/**
	 * Sends P and maps five counters: Len, Docs, Cuts, PwOns, MdRst.
	 */
	@Override
	public FiscalResponse command74Variant2Version0() throws IOException,
	FiscalException, IllegalArgumentException {
		String Result[] = split(super.customCommand(74, "P"), new String[] { "," });
		FiscalResponse response = new FiscalResponse(5);
		if (Result.length > 0)
			response.put("Len", Result[0]);
		if (Result.length > 1)
			response.put("Docs", Result[1]);
		if (Result.length > 2)
			response.put("Cuts", Result[2]);
		if (Result.length > 3)
			response.put("PwOns", Result[3]);
		if (Result.length > 4)
			response.put("MdRst", Result[4]);
		return response;
	}

	/**
	 * Sends R. Only the first character of the first field is kept as Lastprintdoc, and the next
	 * six fields follow by position.
	 */
	@Override
	public FiscalResponse command74Variant3Version0() throws IOException,
	FiscalException, IllegalArgumentException {
		String Result[] = split(super.customCommand(74, "R"), new String[] { "," });
		FiscalResponse response = new FiscalResponse(6);
		if (Result.length > 0)
			response.put("Lastprintdoc", Result[0].substring(0, 1));
		if (Result.length > 1)
			response.put("Nlastsentdoc", Result[1]);
		if (Result.length > 2)
			response.put("Dtlastsentdoc", Result[2]);
		if (Result.length > 3)
			response.put("Minlastsuccesssent", Result[3]);
		if (Result.length > 4)
			response.put("Nfirstnotsentdoc", Result[4]);
		if (Result.length > 5)
			response.put("Dtfirstnotsentdoc", Result[5]);
		if (Result.length > 6)
			response.put("Minfirstnotsuccesssent", Result[6]);
		return response;
	}

	/**
	 * Restore must be 0 or 1. The reply gives Open, Items, Amount and Tender.
	 */
	@Override
	public FiscalResponse command75Variant0Version0(String Restore) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Restore.matches(RegExpr._01))
				throw new IllegalArgumentException("Wrong input data.Restore 0-1");

		}
		String Result[] = split(super.customCommand(75, Restore), new String[] { "," });
		FiscalResponse response = new FiscalResponse(4);
		if (Result.length > 0)
			response.put("Open", Result[0]);
		if (Result.length > 1)
			response.put("Items", Result[1]);
		if (Result.length > 2)
			response.put("Amount", Result[2]);
		if (Result.length > 3)
			response.put("Tender", Result[3]);
		return response;

	}

	/**
	 * The text of Total is not sent. A non-empty value sends T and an empty one sends nothing, but
	 * with checking on an empty Total fails the _T match first.
	 */
	@Override
	public FiscalResponse command76Variant0Version0(String Total) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Total.matches(RegExpr._T))
				throw new IllegalArgumentException("Wrong input data.Option T.");

		}
		String Result[] = split(super.customCommand(76, ((!"".equals(Total)) ? "" + "T" : "")), new String[] { "," });
		FiscalResponse response = new FiscalResponse(4);
		if (Result.length > 0)
			response.put("Open", Result[0]);
		if (Result.length > 1)
			response.put("Items", Result[1]);
		if (Result.length > 2)
			response.put("Amount", Result[2]);
		if (Result.length > 3)
			response.put("Tender", Result[3]);
		return response;

	}

	/**
	 * Start is required and End is optional. End is comma-joined only when present, so a single
	 * date sends just Start.
	 */
	@Override
	public FiscalResponse command79Variant0Version0(String Start, String End) throws IOException,
	FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Start.matches(RegExpr._DDMMYY))
				throw new IllegalArgumentException("Wrong input data.Start date DDMMYY.");
			if (End.length() > 0)
				if (!End.matches(RegExpr._DDMMYY))
					throw new IllegalArgumentException("Wrong input data.End date DDMMYY.");
		}
		String Result = super.customCommand(79, End.length() > 0 ? Start + "," + End : Start);
		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Result);
		return response;
	}

	/**
	 * When sound is empty, nothing is checked and an empty parameter is sent. Otherwise the code
	 * requires sound from 100 to 5000 and duration from 50 to 2000 and sends "sound,duration".
	 */
	@Override
	public FiscalResponse command80Variant0Version0(String sound, String duration) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (sound.length() > 0) {
				if ((Integer.valueOf(sound) < 100) || (Integer.valueOf(sound) > 5000)) {
					throw new IllegalArgumentException("Wrong input data. Sound Freq.100-50000Hz");
				}

				if ((Integer.valueOf(duration) < 50) || (Integer.valueOf(duration) > 2000)) {
					throw new IllegalArgumentException("Wrong input data. Sound Duration 50-20000mSec");
				}
			}
		}
		String Result = super.customCommand(80, sound.length() > 0 ? sound + "," + duration : "");
		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Result);
		return response;
	}

	/**
	 * The whole melody must match a pattern that allows from 0 to 218 repetitions of its group, so
	 * an empty melody passes.
	 */
	@Override
	public FiscalResponse command80Variant1Version0(String Melody) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Melody.matches("^([([A-G][@,#,&,^,+,-]{0,1})]|[0-9]{0,1}){0,218}$"))
				throw new IllegalArgumentException("Wrong input data.SoundData");
		}
		String Result = super.customCommand(80, Melody);
		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Result);
		return response;
	}

	/**
	 * The reply holds Vh and Temp, read from the first two comma fields.
	 */
	@Override
	public FiscalResponse command81Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
		String[] response = split(super.customCommand(81, ""), new String[] { "," });
		FiscalResponse result = new FiscalResponse(2);
		if (response.length > 0)
			result.put("Vh", response[0]);
		if (response.length > 1)
			result.put("Temp", response[1]);
		return result;
	}

	/**
	 * Writes twelve comma-separated fields. Only Multiplier, Decimals, Currency_name and EnableTAX
	 * are validated; the eight tax values are sent as given.
	 */
	@Override
	public FiscalResponse command83Variant0Version0(String Multiplier, String Decimals, String Currency_name,
			String EnableTAX, String TaxA, String TaxB, String TaxC, String TaxD, String TaxE, String TaxF,
			String TaxG, String TaxH) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Multiplier.matches(RegExpr._0_3))
				throw new IllegalArgumentException("Wrong input data.Multiplier 0-3");
			if (!Decimals.matches(RegExpr._0_2))
				throw new IllegalArgumentException("Wrong input data.Decimals 0-2");
			if (!Currency_name.matches(RegExpr._UpTo6Symbol))
				throw new IllegalArgumentException("Wrong input data.Currency up to 3symbol.");
			if (!EnableTAX.matches(RegExpr._mask8byte))
				throw new IllegalArgumentException("Wrong input data.EnabledT 8 byte string of 0-1");
		}
		String Result = Multiplier + ",";
		Result += Decimals + ",";
		Result += Currency_name + ",";
		Result += EnableTAX + ",";
		Result += TaxA + ",";
		Result += TaxB + ",";
		Result += TaxC + ",";
		Result += TaxD + ",";
		Result += TaxE + ",";
		Result += TaxF + ",";
		Result += TaxG + ",";
		Result += TaxH;
		Result = super.customCommand(83, Result);

		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Result);

		return response;
	}

	/**
	 * Reads back the same twelve positions that variant 0 writes, in the same order.
	 */
	@Override
	public FiscalResponse command83Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {

		String[] Result = split(super.customCommand(83, ""), new String[] { "," });
		FiscalResponse response = new FiscalResponse(12);
		if (Result.length > 0)
			response.put("Multiplier", Result[0]);
		if (Result.length > 1)
			response.put("Decimals", Result[1]);
		if (Result.length > 2)
			response.put("Currency_name", Result[2]);
		if (Result.length > 3)
			response.put("EnabledT", Result[3]);
		if (Result.length > 4)
			response.put("TaxA", Result[4]);
		if (Result.length > 5)
			response.put("TaxB", Result[5]);
		if (Result.length > 6)
			response.put("TaxC", Result[6]);
		if (Result.length > 7)
			response.put("TaxD", Result[7]);
		if (Result.length > 8)
			response.put("TaxE", Result[8]);
		if (Result.length > 9)
			response.put("TaxF", Result[9]);
		if (Result.length > 10)
			response.put("TaxG", Result[10]);
		if (Result.length > 11)
			response.put("TaxH", Result[11]);
		return response;

	}

	/**
	 * Type is always validated. Alignment is checked against _LRC only when non-empty. Height and
	 * ReadableData are not validated.
	 */
	@Override
	public FiscalResponse command84Variant0Version0(String Type, String Alignment, String Height,
			String ReadableData, String Data) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Type.matches(RegExpr._BARCODE_TYPE))
				throw new IllegalArgumentException("Wrong input data.Barcode Type.");
			if (Alignment.length() > 0)
				if (!Alignment.matches(RegExpr._LRC))
					throw new IllegalArgumentException("Wrong input data.Alignment type L,R or C.");

		}
		// Builds the barcode parameter. Type 1, alignment C, no height, readable data on and data
		// 123 give "1,C;123". The separator before Data is a semicolon when ReadableData is
		// non-empty and a comma otherwise.
		String Params = Type;
		String Result = "";
		if (Alignment.length() > 0)
			Params += "," + Alignment;

		// A non-empty Height adds ",*". Its own text is not sent.
		if (Height.length() > 0)
			Params += "," + "*";
		if (ReadableData.length() > 0)
			Params += ";";
		else
			Params += ",";

		Params += Data;
		Result = super.customCommand(84, Params);

		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Result);

		return response;
	}

	/**
	 * Option is checked with _ADD_PAY and the name with _UpTo24Symbol. They are sent as
	 * "option,name".
	 */
	@Override
	public FiscalResponse command85Variant0Version0(String option, String AddPaymNname)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!option.matches(RegExpr._ADD_PAY)) {
				throw new IllegalArgumentException("Wrong input data.Option");
			}
			if (!AddPaymNname.matches(RegExpr._UpTo24Symbol))
				throw new IllegalArgumentException("Wrong input data.Name up to 24 symbol");

		}
		String Result = option + ",";
		Result += AddPaymNname;
		Result = super.customCommand(85, Result);
		FiscalResponse response = new FiscalResponse(1);
		response.put("Result", Result);

		return response;
	}

	/**
	 * The first comma field, minus its first character, becomes Name. A reply "xCard" yields Card,
	 * and an empty first field makes substring(1) throw.
	 */
	@Override
	public FiscalResponse command85Variant1Version0(String option) throws IOException, FiscalException,
	IllegalArgumentException {

		if (isChkInputParams()) {
			if (!option.matches(RegExpr._ADD_PAY))
				throw new IllegalArgumentException("Wrong input data.Option ");
		}
		String Result = "" + option;
		String[] response = null;
		Result = super.customCommand(85, Result);

		response = split(Result, new String[] { "," });
		FiscalResponse Response = new FiscalResponse(1);
		if (response.length > 0)
			Response.put("Name", response[0].substring(1));

		return Response;
	}

	/**
	 * The whole reply to an empty command 86 is stored under DT.
	 */
	@Override
	public FiscalResponse command86Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

		String Result = "";
		Result = super.customCommand(86, "");
		FiscalResponse response = new FiscalResponse(1);
		response.put("DT", Result);
		return response;
	}

	/**
	 * Sends T and stores the unsplit reply under DT.
	 */
	@Override
	public FiscalResponse command86Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {

		String Result = "";
		Result = super.customCommand(86, "T");
		split(Result, new String[] { "," });
		FiscalResponse Response = new FiscalResponse(6);
		Response.put("DT", Result);
		return Response;
	}

	/**
	 * Department must parse as an integer from 1 to MAX_DEPARTMENT. TaxCode is checked with _1_99
	 * and Name1 with _UpTo28Symbol. Name2 is optional and, when present, joined by a carriage
	 * return: "5,2,Bread\rWhole".
	 */
	@Override
	public FiscalResponse command87Variant0Version0(String Department, String TaxCode, String Name1, String Name2)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if ((Integer.valueOf(Department) < 1) || (Integer.valueOf(Department) > MAX_DEPARTMENT))
				throw new IllegalArgumentException("Wrong input data.Department number 1-1200");
			if (!TaxCode.matches(RegExpr._1_99))
				throw new IllegalArgumentException("Wrong input data.Tax group 1-9");

			if (!Name1.matches(RegExpr._UpTo28Symbol))
				throw new IllegalArgumentException("Wrong input data.Line1 text up 28 symbol");
			if (Name2.length() > 0)
				if (!Name2.matches(RegExpr._UpTo34Symbol))
					throw new IllegalArgumentException("Wrong input data.Line2 text up 34 symbol");
		}
		String Result = "" + Department + "," + TaxCode + "," + Name1;
		if (Name2.length() > 0)
			Result += "\r" + Name2;

		Result = super.customCommand(87, Result);
		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Result);
		return response;
	}

	/**
	 * The range check here runs whether or not isChkInputParams() is set, so a non-numeric
	 * Department always throws NumberFormatException.
	 */
	@Override
	public FiscalResponse command88Variant0Version0(String Department) 
			throws IOException, FiscalException, IllegalArgumentException {

		if ((Integer.valueOf(Department) < 1) || (Integer.valueOf(Department) > MAX_DEPARTMENT))
			throw new IllegalArgumentException("Wrong input data.Department number 1-" + MAX_DEPARTMENT);

		String[] Results = split(super.customCommand(88, "" + Department), new String[] { "," });
		FiscalResponse response = new FiscalResponse(7);

		// The first field carries a one-character exit code followed by the tax group. "P2" gives
		// ExitCode P and TaxGr 2.
		if (Results.length > 0)
			response.put("ExitCode", Results[0].substring(0, 1));
		if (Results.length > 0)
			response.put("TaxGr", Results[0].substring(1));
		if (Results.length > 1)
			response.put("RecSales", Results[1]);
		if (Results.length > 2)
			response.put("RecSum", Results[2]);
		if (Results.length > 3)
			response.put("TotSales", Results[3]);
		if (Results.length > 4)
			response.put("TotSum", Results[4]);
		if (Results.length > 5)
			response.put("Line1", Results[5]);

		return response;
	}

	/**
	 * T must match _T. The reply gives Result and Free.
	 */
	@Override
	public FiscalResponse command89Variant0Version0(String T) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!T.matches(RegExpr._T))
				throw new IllegalArgumentException("Wrong input data.Test T ");
		}
		String[] Response = split(super.customCommand(89, "" + T), new String[] { "," });
		FiscalResponse response = new FiscalResponse(2);
		if (Response.length > 0)
			response.put("Result", Response[0]);
		if (Response.length > 1)
			response.put("Free", Response[1]);
		return response;
	}

	/**
	 * Option is checked with _x01. The reply is split on spaces and commas alike, so name,
	 * firmware parts and serial fields land in eight positions.
	 */
	@Override
	public FiscalResponse command90Variant0Version0(String option) 
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!option.matches(RegExpr._x01)) {
				throw new IllegalArgumentException("Wrong input data.option *,1");
			}

		}

		String[] Result = split(super.customCommand(90, "" + option), new String[] { " ", "," });
		FiscalResponse response = new FiscalResponse(8);
		if (Result.length > 0)
			response.put("Name", Result[0]);

		if (Result.length > 1)
			response.put("FwRevCountry", Result[1]);

		if (Result.length > 2)
			response.put("FwDate", Result[2]);

		if (Result.length > 3)
			response.put("FwTime", Result[3]);
		if (Result.length > 4)
			response.put("Chk", Result[4]);
		if (Result.length > 5)
			response.put("Sw", Result[5]);
		if (Result.length > 6)
			response.put("Ser", Result[6]);
		if (Result.length > 7)
			response.put("FM", Result[7]);
		return response;
	}

	/**
	 * Type must match _1_4 and is sent as the entire parameter.
	 */
	@Override
	public FiscalResponse command92Variant0Version0(String Type) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Type.matches(RegExpr._1_4)) {
				throw new IllegalArgumentException("Wrong input data.Type 1-4");
			}

		}
		String Result = super.customCommand(92, "" + Type);

		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Result);

		return response;
	}

	/**
	 * Type may be zero to three characters, each from 0 to 3, and always gets a W in front. "12"
	 * sends "W12" and an empty Type sends "W".
	 */
	@Override
	public FiscalResponse command92Variant1Version0(String Type) throws IOException, FiscalException,
			IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Type.matches("^[0-3]{0,3}$")) {
				throw new IllegalArgumentException("Wrong input data.Type 0-3");
			}
		}

		Type = "W" + Type;
		String Result = super.customCommand(92, Type);

		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Result);

		return response;
	}

	/**
	 * The reply maps four positional fields: CntD, SumD, CntM, SumM.
	 */
	@Override
	public FiscalResponse command93Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {

		String[] Results = split(super.customCommand(93, ""), new String[] { "," });
		FiscalResponse Result = new FiscalResponse(4);
		if (Results.length > 0)
			Result.put("CntD", Results[0]);
		if (Results.length > 1)
			Result.put("SumD", Results[1]);
		if (Results.length > 2)
			Result.put("CntM", Results[2]);
		if (Results.length > 3)
			Result.put("SumM", Results[3]);
		return Result;
	}

	/**
	 * Option, Subcode and Start are concatenated with no separators, and End follows a comma. Only
	 * the two dates are validated.
	 */
	@Override
	public FiscalResponse command94Variant0Version0(String Option, String Subcode, String Start, String End) 
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Start.matches(RegExpr._DDMMYY))
				throw new IllegalArgumentException("Wrong input data.Start date DDMMYY.");
			if (!End.matches(RegExpr._DDMMYY))
				throw new IllegalArgumentException("Wrong input data.End date DDMMYY.");
		}
		String Result = Option + Subcode + Start + ",";
		Result += End;
		Result = super.customCommand(94, Result);

		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Result);

		return response;
	}

	/**
	 * Validation depends on length. Two characters must match _YY, four must match _MMYY, and any
	 * other length throws when checking is on. Option, Subcode and Date are then sent back to
	 * back.
	 */
	@Override
	public FiscalResponse command94Variant1Version0(String Option, String Subcode, String Date) throws IOException,
			FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			switch (Date.length()) {
			case 2: {
				if (!Date.matches(RegExpr._YY))
					throw new IllegalArgumentException("Wrong input data.Start date MMYY.");
				break;
			}
			case 4: {
				if (Date.length() == 4)
					if (!Date.matches(RegExpr._MMYY))
						throw new IllegalArgumentException("Wrong input data.Start date MMYY.");
				break;
			}
			default: {
				throw new IllegalArgumentException("Wrong input data.Start date");
			}
			}
		}
		String Result = Option + Subcode;

		Result += Date;
		Result = super.customCommand(94, Result);
		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Result);

		return response;
	}

	/**
	 * Block numbers are validated only when F1 is non-empty. "F1,F2" is always sent, so empty
	 * inputs yield a lone comma.
	 */
	@Override
	public FiscalResponse command95Variant0Version0(String F1, String F2)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (F1.length() > 0) {
				if (!F1.matches(RegExpr._1_99999))
					throw new IllegalArgumentException("Wrong input data.First block number up to 99999.");
				if (!F2.matches(RegExpr._1_99999))
					throw new IllegalArgumentException("Wrong input data.Last block number up to 99999.");
			}
		}
		String Result = F1 + "," + F2;

		Result = super.customCommand(95, Result);
		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Result);
		return response;
	}

	/**
	 * The reply is read as TaxA through TaxH, eight positions.
	 */
	@Override
	public FiscalResponse command97Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

		String[] Result = split(super.customCommand(97, ""), new String[] { "," });
		FiscalResponse response = new FiscalResponse(8);
		if (Result.length > 0)
			response.put("TaxA", Result[0]);
		if (Result.length > 1)
			response.put("TaxB", Result[1]);
		if (Result.length > 2)
			response.put("TaxC", Result[2]);
		if (Result.length > 3)
			response.put("TaxD", Result[3]);
		if (Result.length > 4)
			response.put("TaxE", Result[4]);
		if (Result.length > 5)
			response.put("TaxF", Result[5]);
		if (Result.length > 6)
			response.put("TaxG", Result[6]);
		if (Result.length > 7)
			response.put("TaxH", Result[7]);
		return response;

	}

	/**
	 * Only First is validated, with _UpTo14Symbol. Last is comma-joined only when non-empty.
	 */
	@Override
	public FiscalResponse command98Variant0Version0(String First, String Last)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!First.matches(RegExpr._UpTo14Symbol)) {
				throw new IllegalArgumentException("Wrong input data.First up to 99999.");
			}
		}
		String Result = (Last.length() > 0 ? First + "," + Last : First);

		Result = super.customCommand(98, Result);

		FiscalResponse response = new FiscalResponse(1);
		response.put("Result", Result);

		return response;
	}

	/**
	 * The reply holds Text and Name in that order.
	 */
	@Override
	public FiscalResponse command99Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

		String[] result = split(super.customCommand(99, ""), new String[] { "," });
		FiscalResponse response = new FiscalResponse(2);
		if (result.length > 0)
			response.put("Text", result[0]);
		if (result.length > 1)
			response.put("Name", result[1]);
		return response;

	}

	/**
	 * Text is validated with _UpTo40Symbol. After sending, the parameter variable is reused to
	 * hold the reply, which is returned under Result.
	 */
	@Override
	public FiscalResponse command100Variant0Version0(String Text) 
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Text.matches(RegExpr._UpTo40Symbol))
				throw new IllegalArgumentException("Wrong input data.Text up 40 symbol.");

		}
		Text = super.customCommand(100, "" + Text);
		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Text);
		return response;
	}

	/**
	 * Number is checked with _1_16 and both passwords with _4to8Digit. They are sent
	 * comma-separated as number, old, new.
	 */
	@Override
	public FiscalResponse command101Variant0Version0(String Number, String OldPassword, String NewPassword)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Number.matches(RegExpr._1_16))
				throw new IllegalArgumentException("Wrong input data.Text up 16 symbol.");
			if (!OldPassword.matches(RegExpr._4to8Digit))
				throw new IllegalArgumentException("Wrong input data.Password up 8 digits.");
			if (!NewPassword.matches(RegExpr._4to8Digit))
				throw new IllegalArgumentException("Wrong input data.Password up 8 digits.");
		}
		String Params = Number + ",";
		Params += OldPassword + ",";
		Params += NewPassword;

		String Resposne = super.customCommand(101, Params);
		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Resposne);
		return response;
	}

	/**
	 * Number is checked with _1_16, Password with _4to8Digit and Name with _UpTo24Symbol. They are
	 * sent as "number,password,name".
	 */
	@Override
	public FiscalResponse command102Variant0Version0(String Number, String Password, String Name)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Number.matches(RegExpr._1_16))
				throw new IllegalArgumentException("Wrong input data.Text up 30 symbol.");
			if (!Password.matches(RegExpr._4to8Digit))
				throw new IllegalArgumentException("Wrong input data.Password up 8 digits.");
			if (!Name.matches(RegExpr._UpTo24Symbol))
				throw new IllegalArgumentException("Wrong input data.Name up 8 symbol.");
		}
		String Params = Number + ",";
		Params += Password + ",";
		Params += Name;
		String Result = super.customCommand(102, Params);
		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Result);
		return response;
	}

	/**
	 * The reply maps CanVd, eight tax fields, Inv and InvNum: eleven positions.
	 */
	@Override
	public FiscalResponse command103Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

		String result[] = split(super.customCommand(103, ""), new String[] { "," });
		FiscalResponse response = new FiscalResponse(11);
		if (result.length > 0)
			response.put("CanVd", result[0]);
		if (result.length > 1)
			response.put("TaxA", result[1]);
		if (result.length > 2)
			response.put("TaxB", result[2]);
		if (result.length > 3)
			response.put("TaxC", result[3]);
		if (result.length > 4)
			response.put("TaxD", result[4]);
		if (result.length > 5)
			response.put("TaxE", result[5]);
		if (result.length > 6)
			response.put("TaxF", result[6]);
		if (result.length > 7)
			response.put("TaxG", result[7]);
		if (result.length > 8)
			response.put("TaxH", result[8]);
		if (result.length > 9)
			response.put("Inv", result[9]);
		if (result.length > 10)
			response.put("InvNum", result[10]);
		return response;
	}

	/**
	 * Sends command 105 with no parameter and returns the raw reply.
	 */
	@Override
	public FiscalResponse command105Variant0Version0() 
			throws IOException, FiscalException, IllegalArgumentException {

		String result = super.customCommand(105, "");
		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", result);
		return response;
	}

	/**
	 * Duration must parse as an integer from 5 to 100. An empty or non-numeric value throws
	 * NumberFormatException while checking is on.
	 */
	@Override
	public FiscalResponse command106Variant0Version0(String Duration)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if ((Integer.valueOf(Duration) < 5) || (Integer.valueOf(Duration) > 100)) {
				throw new IllegalArgumentException("Wrong input data.Pulse 5-100 mS.");
			}
		}
		String result = super.customCommand(106, "" + Duration);
		FiscalResponse response = new FiscalResponse(1);
		response.put("Result", result);
		return response;
	}

	/**
	 * Sends I. The reply maps Total, Progr and Len.
	 */
	@Override
	public FiscalResponse command107Variant0Version0() 
			throws IOException, FiscalException, IllegalArgumentException {

		String result[] = split(super.customCommand(107, "" + "I"), new String[] { "," });
		FiscalResponse response = new FiscalResponse(3);
		if (result.length > 0)
			response.put("Total", result[0]);
		if (result.length > 1)
			response.put("Progr", result[1]);
		if (result.length > 2)
			response.put("Len", result[2]);
		return response;
	}

	/**
	 * Programs a PLU. When checking is on, every field must match its pattern, including
	 * AddQuantity, which must match _A.
	 */
	@Override
	public FiscalResponse command107Variant1Version0(String TaxCd, String Plu, String Grp, String Price,
			String AddQuantity, String Quantity, String Name)
					throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!TaxCd.matches(RegExpr._A_H_A_3))
				throw new IllegalArgumentException("Wrong input data.Tax group");
			if (!Plu.matches(RegExpr._1_999999999))
				throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
			if (!Grp.matches(RegExpr._1_99))
				throw new IllegalArgumentException("Wrong input data.Stock group 1-9");
			if (!Price.matches(RegExpr._0_00__9999999_99))
				throw new IllegalArgumentException("Wrong input data.Price 0.00 to 9999999.99");
			if (!Quantity.matches(RegExpr._0_000__999999_999))
				throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
			if (!AddQuantity.matches(RegExpr._A)) 
				throw new IllegalArgumentException("Wrong input data.Add Quantity-A.");
			if (!Name.matches(RegExpr._UpTo36Symbol)) 
				throw new IllegalArgumentException("Wrong input data.Name up to 36 symbol.");
		}
		String param = ""; 

		// Builds P, tax group, PLU, group, price and quantity, then the name. Tax B, PLU 15, group
		// 1, price 1.50, AddQuantity A, quantity 10 and name Milk give "PB15,1,1.50,A10,Milk".
		param = "P" + TaxCd + Plu + ",";
		param += Grp + ",";
		param += Price + ",";

		// Only the emptiness of AddQuantity matters; any non-empty value puts a literal A in front
		// of the quantity.
		if (AddQuantity.length() > 0)
			param += "A";
		param += Quantity + ",";
		param += Name;

		String Resposne = super.customCommand(107, param);
		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Resposne);
		return response;
	}

	/**
	 * Sends A, the PLU, a comma and the value, for example "A15,3.000", after both are validated.
	 */
	@Override
	public FiscalResponse command107Variant2Version0(String Plu, String Value) 
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Plu.matches(RegExpr._1_999999999))
				throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
			if (!Value.matches(RegExpr._0_000__999999_999))
				throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
		}
		String param = "";
		param = "A";
		param += Plu + ",";
		param += Value;
		String Resposne = super.customCommand(107, param);
		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Resposne);
		return response;
	}

	/**
	 * A non-empty Error takes priority and sends D followed by it, such as "DA", ignoring both
	 * PLUs. Otherwise the parameter is D plus Plu, with ",Plu2" only when Plu2 is non-empty. Every
	 * field being empty sends "D".
	 */
	@Override
	public FiscalResponse command107Variant3Version0(String Error, String Plu, String Plu2) 
			throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (Error.length() > 0)
				if (!Error.matches("^[A]$")) {
					throw new IllegalArgumentException("Wrong input data.Option - A");
				}

			if (Plu.length() > 0)
				if (!Plu.matches(RegExpr._1_999999999)) {
					throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
				}

			if (Plu2.length() > 0)
				if (!Plu2.matches(RegExpr._1_999999999)) {
					throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
				}
		}

		String params = "";
		if (Error.length() > 0) {
			params = "D" + Error;
		} else {
			params = "D" + Plu;
			if (Plu2.length() > 0) {
				params += "," + Plu2;
			}
		}
		String Resposne = super.customCommand(107, params);
		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Resposne);
		return response;
	}

	/**
	 * Sends R followed by the PLU. The first reply field is split into a one-character Result and
	 * the PLU remainder; the other six fields follow by position.
	 */
	@Override
	public FiscalResponse command107Variant4Version0(String PLU) 
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!PLU.matches(RegExpr._1_999999999))
				throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");

		}
		String result[] = split(super.customCommand(107, "" + "R" + PLU), new String[] { "," });
		FiscalResponse response = new FiscalResponse(8);
		if (result.length > 0)
			response.put("Result", result[0].substring(0, 1));
		if (result.length > 0)
			response.put("PLU", result[0].substring(1));
		if (result.length > 1)
			response.put("TaxGr", result[1]);
		if (result.length > 2)
			response.put("Grp", result[2]);
		if (result.length > 3)
			response.put("SPrice", result[3]);
		if (result.length > 4)
			response.put("Total", result[4]);
		if (result.length > 5)
			response.put("Sold", result[5]);
		if (result.length > 6)
			response.put("Avail", result[6]);
		if (result.length > 7)
			response.put("Name", result[7]);

		return response;
	}

	/**
	 * Sends F followed by an optional PLU. The check runs only for a non-empty PLU with validation
	 * on. The reply is parsed exactly as in variant 4.
	 */
	@Override
	public FiscalResponse command107Variant5Version0(String PLU) 
			throws IOException, FiscalException, IllegalArgumentException {

		if (PLU.length() > 0)
			if (isChkInputParams()) {
				if (!PLU.matches(RegExpr._1_999999999))
					throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
			}

		String result[] = split(super.customCommand(107, "" + "F" + PLU), new String[] { "," });
		FiscalResponse response = new FiscalResponse(8);
		if (result.length > 0)
			response.put("Result", result[0].substring(0, 1));
		if (result.length > 0)
			response.put("PLU", result[0].substring(1));
		if (result.length > 1)
			response.put("TaxGr", result[1]);
		if (result.length > 2)
			response.put("Grp", result[2]);
		if (result.length > 3)
			response.put("SPrice", result[3]);
		if (result.length > 4)
			response.put("Total", result[4]);
		if (result.length > 5)
			response.put("Sold", result[5]);
		if (result.length > 6)
			response.put("Avail", result[6]);
		if (result.length > 7)
			response.put("Name", result[7]);

		return response;
	}

	/**
	 * Same as variant 5, but with the prefix L.
	 */
	@Override
	public FiscalResponse command107Variant6Version0(String PLU) 
			throws IOException, FiscalException, IllegalArgumentException {

		if (PLU.length() > 0)
			if (isChkInputParams()) {
				if (!PLU.matches(RegExpr._1_999999999))
					throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
			}

		String result[] = split(super.customCommand(107, "" + "L" + PLU), new String[] { "," });
		FiscalResponse response = new FiscalResponse(8);
		if (result.length > 0)
			response.put("Result", result[0].substring(0, 1));
		if (result.length > 0)
			response.put("PLU", result[0].substring(1));
		if (result.length > 1)
			response.put("TaxGr", result[1]);
		if (result.length > 2)
			response.put("Grp", result[2]);
		if (result.length > 3)
			response.put("SPrice", result[3]);
		if (result.length > 4)
			response.put("Total", result[4]);
		if (result.length > 5)
			response.put("Sold", result[5]);
		if (result.length > 6)
			response.put("Avail", result[6]);
		if (result.length > 7)
			response.put("Name", result[7]);

		return response;
	}

	/**
	 * Sends N with no PLU. The reply is parsed the same way as in the other PLU reads.
	 */
	@Override
	public FiscalResponse command107Variant7Version0() 
			throws IOException, FiscalException,  IllegalArgumentException {

		String result[] = split(super.customCommand(107, "" + "N"), new String[] { "," });
		FiscalResponse response = new FiscalResponse(8);
		if (result.length > 0)
			response.put("Result", result[0].substring(0, 1));
		if (result.length > 0)
			response.put("PLU", result[0].substring(1));
		if (result.length > 1)
			response.put("TaxGr", result[1]);
		if (result.length > 2)
			response.put("Grp", result[2]);
		if (result.length > 3)
			response.put("SPrice", result[3]);
		if (result.length > 4)
			response.put("Total", result[4]);
		if (result.length > 5)
			response.put("Sold", result[5]);
		if (result.length > 6)
			response.put("Avail", result[6]);
		if (result.length > 7)
			response.put("Name", result[7]);

		return response;
	}

	/**
	 * The PLU is sent with no letter prefix. An empty PLU sends an empty parameter.
	 */
	@Override
	public FiscalResponse command107Variant8Version0(String PLU) 
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (PLU.length() > 0) {
				if (!PLU.matches(RegExpr._1_999999999))
					throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
			}
		}

		String result[] = split(super.customCommand(107, "" + PLU), new String[] { "," });
		FiscalResponse response = new FiscalResponse(8);
		if (result.length > 0)
			response.put("Result", result[0].substring(0, 1));
		if (result.length > 0)
			response.put("PLU", result[0].substring(1));
		if (result.length > 1)
			response.put("TaxGr", result[1]);
		if (result.length > 2)
			response.put("Grp", result[2]);
		if (result.length > 3)
			response.put("SPrice", result[3]);
		if (result.length > 4)
			response.put("Total", result[4]);
		if (result.length > 5)
			response.put("Sold", result[5]);
		if (result.length > 6)
			response.put("Avail", result[6]);
		if (result.length > 7)
			response.put("Name", result[7]);

		return response;
	}

	/**
	 * The prefix is a lowercase l, which is distinct from the uppercase L in variant 6.
	 */
	@Override
	public FiscalResponse command107Variant9Version0(String PLU)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (PLU.length() > 0) {
				if (!PLU.matches(RegExpr._1_999999999))
					throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
			}
		}
		String result[] = split(super.customCommand(107, "" + "l" + PLU), new String[] { "," });
		FiscalResponse response = new FiscalResponse(8);
		if (result.length > 0)
			response.put("Result", result[0].substring(0, 1));
		if (result.length > 0)
			response.put("PLU", result[0].substring(1));
		if (result.length > 1)
			response.put("TaxGr", result[1]);
		if (result.length > 2)
			response.put("Grp", result[2]);
		if (result.length > 3)
			response.put("SPrice", result[3]);
		if (result.length > 4)
			response.put("Total", result[4]);
		if (result.length > 5)
			response.put("Sold", result[5]);
		if (result.length > 6)
			response.put("Avail", result[6]);
		if (result.length > 7)
			response.put("Name", result[7]);

		return response;
	}

	/**
	 * Sends lowercase n with no PLU argument.
	 */
	@Override
	public FiscalResponse command107Variant10Version0()
			throws IOException, FiscalException, IllegalArgumentException {

		String result[] = split(super.customCommand(107, "" + "n"), new String[] { "," });
		FiscalResponse response = new FiscalResponse(8);
		if (result.length > 0)
			response.put("Result", result[0].substring(0, 1));
		if (result.length > 0)
			response.put("PLU", result[0].substring(1));
		if (result.length > 1)
			response.put("TaxGr", result[1]);
		if (result.length > 2)
			response.put("Grp", result[2]);
		if (result.length > 3)
			response.put("SPrice", result[3]);
		if (result.length > 4)
			response.put("Total", result[4]);
		if (result.length > 5)
			response.put("Sold", result[5]);
		if (result.length > 6)
			response.put("Avail", result[6]);
		if (result.length > 7)
			response.put("Name", result[7]);

		return response;
	}

	/**
	 * Subcode and the optional PLU are joined with no separator. The unsplit reply is divided into
	 * its first character, Result, and the rest, PLU, each only when present.
	 */
	@Override
	public FiscalResponse command107Variant11Version0(String Subcode, String Plu) 
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (Plu.length() > 0) {
				if (!Plu.matches(RegExpr._1_999999999))
					throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
			}
		}

		String param = "";
		param += Subcode;
		if (Plu.length() > 0)
			param += Plu;

		String Resposne = super.customCommand(107, param);

		FiscalResponse result = new FiscalResponse(1);
		if (Resposne.length() > 0)
			result.put("Result", Resposne.substring(0, 1));
		if (Resposne.length() > 1)
			result.put("PLU", Resposne.substring(1));
		return result;
	}

	/**
	 * Sends C, the PLU, a comma and the new price, for example "C15,1.75".
	 */
	@Override
	public FiscalResponse command107Variant12Version0(String Plu, String Price) 
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Plu.matches(RegExpr._1_999999999))
				throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
			if (!Price.matches(RegExpr._0_00__9999999_99))
				throw new IllegalArgumentException("Wrong input data.Price 0.00 to 9999999.99");
		}

		String param = "";
		param = "C" + Plu + ",";
		param += Price;

		String Resposne = super.customCommand(107, param);

		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", Resposne);

		return response;
	}

	/**
	 * ReportType must match _0_2. The reply is read like command 69: Closure, FM_Total, totA to
	 * totH.
	 */
	@Override
	public FiscalResponse command108Variant0Version0(String ReportType) 
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!ReportType.matches(RegExpr._0_2))
				throw new IllegalArgumentException("Wrong input data.ReportType 0,2,0N,2N");
		}

		String result[] = split(super.customCommand(108, "" + ReportType), new String[] { "," });
		FiscalResponse response = new FiscalResponse(10);
		if (result.length > 0)
			response.put("Closure", result[0]);
		if (result.length > 1)
			response.put("FM_Total", result[1]);
		if (result.length > 2)
			response.put("totA", result[2]);
		if (result.length > 3)
			response.put("totB", result[3]);
		if (result.length > 4)
			response.put("totC", result[4]);
		if (result.length > 5)
			response.put("totD", result[5]);
		if (result.length > 6)
			response.put("totE", result[6]);
		if (result.length > 7)
			response.put("totF", result[7]);
		if (result.length > 8)
			response.put("totG", result[8]);
		if (result.length > 9)
			response.put("totH", result[9]);

		return response;
	}

	/**
	 * Lines must match _1 and is sent unchanged.
	 */
	@Override
	public FiscalResponse command109Variant0Version0(String Lines) 
			throws IOException, FiscalException , IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Lines.matches(RegExpr._1)) {
				throw new IllegalArgumentException("Wrong input data.Count 1.");
			}
		}
		String Result = super.customCommand(109, Lines);

		FiscalResponse response = new FiscalResponse(1);
		
		response.put("Result", Result);
		
		
		return response;
	}

	/**
	 * Reads ten positions: four named payment totals, Pay1 to Pay4, Closure and Receipt.
	 */
	@Override
	public FiscalResponse command110Variant0Version0() 
			throws IOException, FiscalException, IllegalArgumentException {

		String result[] = split(super.customCommand(110, ""), new String[] { "," });
		FiscalResponse response = new FiscalResponse(10);

		if (result.length > 0)
			response.put("Cash", result[0]);
		if (result.length > 1)
			response.put("Credit", result[1]);
		if (result.length > 2)
			response.put("Debit", result[2]);
		if (result.length > 3)
			response.put("Cheque", result[3]);
		if (result.length > 4)
			response.put("Pay1", result[4]);
		if (result.length > 5)
			response.put("Pay2", result[5]);
		if (result.length > 6)
			response.put("Pay3", result[6]);
		if (result.length > 7)
			response.put("Pay4", result[7]);
		if (result.length > 8)
			response.put("Closure", result[8]);
		if (result.length > 9)
			response.put("Receipt", result[9]);

		return response;
	}

	/**
	 * With checking on, all four inputs must match, so PLUs and group are required. The build
	 * still adds each only when non-empty. S, 1, 5 and 2 send "S,1,5,2".
	 */
	@Override
	public FiscalResponse command111Variant0Version0(String Error, String Plu, String Plu2, String Grp)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Error.matches(RegExpr._S_P))
				throw new IllegalArgumentException("Wrong input data.Option S or P");
			if (!Plu.matches(RegExpr._1_999999999))
				throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
			if (!Plu2.matches(RegExpr._1_999999999))
				throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
			if (!Grp.matches(RegExpr._1_99))
				throw new IllegalArgumentException("Wrong input data.Stock group 1-9");
		}

		String Params = Error + "";
		if (Plu.length() > 0)
			Params += "," + Plu;
		if (Plu2.length() > 0)
			Params += "," + Plu2;
		if (Grp.length() > 0)
			Params += "," + Grp;

		String Resposne = super.customCommand(111, Params);

		FiscalResponse result = new FiscalResponse(1);
		result.put("ErrorCode", Resposne);
		return result;
	}

	/**
	 * Operator must match _1_30. The reply maps nine positions ending in Name, VoidNumber and
	 * Password.
	 */
	@Override
	public FiscalResponse command112Variant0Version0(String Operator) 
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Operator.matches(RegExpr._1_30))
				throw new IllegalArgumentException("Wrong input data.Operator number  1...30");
		}
		String result[] = split(super.customCommand(112, "" + Operator), new String[] { "," });

		FiscalResponse response = new FiscalResponse(9);

		if (result.length > 0)
			response.put("Receipts", result[0]);
		if (result.length > 1)
			response.put("Total", result[1]);
		if (result.length > 2)
			response.put("TotalAccumulatedSum", result[2]);
		if (result.length > 3)
			response.put("Discount", result[3]);
		if (result.length > 4)
			response.put("Surcharge", result[4]);
		if (result.length > 5)
			response.put("Void", result[5]);
		if (result.length > 6)
			response.put("Name", result[6]);
		if (result.length > 7)
			response.put("VoidNumber", result[7]);
		if (result.length > 8)
			response.put("Password", result[8]);

		return response;
	}

	/**
	 * The whole reply is returned under DocNum.
	 */
	@Override
	public FiscalResponse command113Variant0Version0() 
			throws IOException, FiscalException, IllegalArgumentException {

		String Docnum = super.customCommand(113, "");
		FiscalResponse response = new FiscalResponse(1);
		response.put("DocNum", Docnum);
		return response;
	}

	/**
	 * In the command 114 family, Start is followed by a comma and a selector digit; this variant
	 * sends 0. Start 12 sends "12,0", and no end closure is accepted.
	 */
	@Override
	public FiscalResponse command114Variant0Version0(String Start) 
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Start.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.closure1 up to 99999.");

		}
		String result[] = split(super.customCommand(114, Start + ",0"), new String[] { "," });
		FiscalResponse response = new FiscalResponse(13);
		// result[0] is read without a length check, unlike every later field.
		response.put("ErrorCode", result[0]);
		if (result.length > 1)
			response.put("DecRec", result[1]);
		if (result.length > 2)
			response.put("DecimalsCount", result[2]);
		if (result.length > 3)
			response.put("VATEnabled", result[3]);
		if (result.length > 4)
			response.put("PercA", result[4]);
		if (result.length > 5)
			response.put("PercB", result[5]);
		if (result.length > 6)
			response.put("PercC", result[6]);
		if (result.length > 7)
			response.put("PercD", result[7]);
		if (result.length > 8)
			response.put("PercE", result[8]);
		if (result.length > 9)
			response.put("PercF", result[9]);
		if (result.length > 10)
			response.put("PercG", result[10]);
		if (result.length > 11)
			response.put("PercH", result[11]);
		if (result.length > 12)
			response.put("DT", result[12]);

		return response;
	}

	/**
	 * Selector 1 with an optional End, for example "12,1,15". The reply gives ErrorCode, Closure,
	 * Receipts and per-tax TotA to TotH.
	 */
	@Override
	public FiscalResponse command114Variant1Version0(String Start, String End)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Start.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
			if (End.length() > 0)
				if (!End.matches(RegExpr._1_99999))
					throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		}
		String param = Start + ",1";
		if (End.length() > 0)
			param += "," + End;
		String result[] = split(super.customCommand(114, param), new String[] { "," });
		FiscalResponse response = new FiscalResponse(11);
		response.put("ErrorCode", result[0]);
		if (result.length > 1)
			response.put("Closure", result[1]);
		if (result.length > 2)
			response.put("Receipts", result[2]);
		if (result.length > 3)
			response.put("TotA", result[3]);
		if (result.length > 4)
			response.put("TotB", result[4]);
		if (result.length > 5)
			response.put("TotC", result[5]);
		if (result.length > 6)
			response.put("TotD", result[6]);
		if (result.length > 7)
			response.put("TotE", result[7]);
		if (result.length > 8)
			response.put("TotF", result[8]);
		if (result.length > 9)
			response.put("TotG", result[9]);
		if (result.length > 10)
			response.put("TotH", result[10]);
		return response;
	}

	/**
	 * Selector 2. The reply carries ErrorCode, Closure, Receipts and per-tax net values, NetA to
	 * NetH.
	 */
	@Override
	public FiscalResponse command114Variant2Version0(String Start, String End)
			throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!Start.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");

			if (End.length() > 0)
				if (!End.matches(RegExpr._1_99999))
					throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		}
		String param = Start + ",2";
		if (End.length() > 0)
			param += "," + End;
		String result[] = split(super.customCommand(114, param), new String[] { "," });
		FiscalResponse response = new FiscalResponse(11);
		response.put("ErrorCode", result[0]);
		if (result.length > 1)
			response.put("Closure", result[1]);
		if (result.length > 2)
			response.put("Receipts", result[2]);
		if (result.length > 3)
			response.put("NetA", result[3]);
		if (result.length > 4)
			response.put("NetB", result[4]);
		if (result.length > 5)
			response.put("NetC", result[5]);
		if (result.length > 6)
			response.put("NetD", result[6]);
		if (result.length > 7)
			response.put("NetE", result[7]);
		if (result.length > 8)
			response.put("NetF", result[8]);
		if (result.length > 9)
			response.put("NetG", result[9]);
		if (result.length > 10)
			response.put("NetH", result[10]);
		return response;
	}

	/**
	 * Selector 3. The reply has the same layout as selectors 1 and 2, but the per-tax fields are
	 * stored as TaxA to TaxH.
	 */
	@Override
	public FiscalResponse command114Variant3Version0(String Start, String End)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Start.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
			if (End.length() > 0)
				if (!End.matches(RegExpr._1_99999))
					throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		}
		String param = Start + ",3";
		if (End.length() > 0)
			param += "," + End;

		String result[] = split(super.customCommand(114, param), new String[] { "," });

		FiscalResponse response = new FiscalResponse(11);
		if (result.length > 0)
			response.put("ErrorCode", result[0]);
		if (result.length > 1)
			response.put("Closure", result[1]);
		if (result.length > 2)
			response.put("Receipts", result[2]);
		if (result.length > 3)
			response.put("TaxA", result[3]);
		if (result.length > 4)
			response.put("TaxB", result[4]);
		if (result.length > 5)
			response.put("TaxC", result[5]);
		if (result.length > 6)
			response.put("TaxD", result[6]);
		if (result.length > 7)
			response.put("TaxE", result[7]);
		if (result.length > 8)
			response.put("TaxF", result[8]);
		if (result.length > 9)
			response.put("TaxG", result[9]);
		if (result.length > 10)
			response.put("TaxH", result[10]);
		return response;
	}

	/**
	 * Selector 4 takes only Start. The reply gives ErrorCode, Closure, DecRec, ResetRec, KLEN and
	 * DT.
	 */
	@Override
	public FiscalResponse command114Variant4Version0(String Start)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Start.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		}
		String param = Start + ",4";

		String result[] = split(super.customCommand(114, param), new String[] { "," });

		FiscalResponse response = new FiscalResponse(11);
		if (result.length > 0)
			response.put("ErrorCode", result[0]);
		if (result.length > 1)
			response.put("Closure", result[1]);
		if (result.length > 2)
			response.put("DecRec", result[2]);
		if (result.length > 3)
			response.put("ResetRec", result[3]);
		if (result.length > 4)
			response.put("KLEN", result[4]);
		if (result.length > 5)
			response.put("DT", result[5]);

		return response;
	}

	/**
	 * Selector 5 takes only Start. The reply omits Closure and starts with the decimals count and
	 * VAT settings.
	 */
	@Override
	public FiscalResponse command114Variant5Version0(String Start)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Start.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.Closure1 up to 99999.");

		}
		String param = Start + ",5";
		String result[] = split(super.customCommand(114, param), new String[] { "," });
		FiscalResponse response = new FiscalResponse(12);

		if (result.length > 0)
			response.put("ErrorCode", result[0]);
		if (result.length > 1)
			response.put("DecimalsCount", result[1]);
		if (result.length > 2)
			response.put("VATEnabled", result[2]);
		if (result.length > 3)
			response.put("PercA", result[3]);
		if (result.length > 4)
			response.put("PercB", result[4]);
		if (result.length > 5)
			response.put("PercC", result[5]);
		if (result.length > 6)
			response.put("PercD", result[6]);
		if (result.length > 7)
			response.put("PercE", result[7]);
		if (result.length > 8)
			response.put("PercF", result[8]);
		if (result.length > 9)
			response.put("PercG", result[9]);
		if (result.length > 10)
			response.put("PercH", result[10]);
		if (result.length > 11)
			response.put("DT", result[11]);

		return response;
	}

	/**
	 * Selector 6. ErrorCode is read without a length check, then DT.
	 */
	@Override
	public FiscalResponse command114Variant6Version0(String Start)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Start.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		}
		String param = Start + ",6";

		String result[] = split(super.customCommand(114, param), new String[] { "," });
		FiscalResponse response = new FiscalResponse(2);
		response.put("ErrorCode", result[0]);
		if (result.length > 1)
			response.put("DT", result[1]);
		return response;
	}

	/**
	 * Selector 7. The reply holds three named payment totals and then up to eleven additional
	 * payments.
	 */
	@Override
	public FiscalResponse command114Variant7Version0(String Start, String End)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Start.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
			if (End.length() > 0)
				if (!End.matches(RegExpr._1_99999))
					throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		}
		String param = Start + ",7";
		if (End.length() > 0)
			param += "," + End;

		String result[] = split(super.customCommand(114, param), new String[] { "," });
		FiscalResponse response = new FiscalResponse(11);
		if (result.length > 0)
			response.put("ErrorCode", result[0]);
		if (result.length > 1)
			response.put("CashP", result[1]);
		if (result.length > 2)
			response.put("CardP", result[2]);
		if (result.length > 3)
			response.put("CredP", result[3]);

		// k rises in step with i, so result[++k + 3] reads result[i + 3]. APayd1 comes from
		// result[4] and APayd11 from result[14], and each is set only when the reply reaches that
		// index.
		if (result.length > 4) {
			int k = 0;   
			for (int i = 1; i < 12; i++) {
				if (result.length > i + 3)
					response.put("APayd" + String.valueOf(i), result[++k + 3]);
			}
		}  
		return response;
	}

	/**
	 * Selector 8. Discount, markup, void and cancel count/sum pairs follow ErrorCode.
	 */
	@Override
	public FiscalResponse command114Variant8Version0(String Start, String End)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Start.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
			if (End.length() > 0)
				if (!End.matches(RegExpr._1_99999))
					throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		}
		String param = Start + ",8";
		if (End.length() > 0)
			param += "," + End;

		String result[] = split(super.customCommand(114, param), new String[] { "," });
		FiscalResponse response = new FiscalResponse(9);
		if (result.length > 0)
			response.put("ErrorCode", result[0]);
		if (result.length > 1)
			response.put("DiscC", result[1]);
		if (result.length > 2)
			response.put("DiscS", result[2]);
		if (result.length > 3)
			response.put("MkUpC", result[3]);
		if (result.length > 4)
			response.put("MkUpS", result[4]);
		if (result.length > 5)
			response.put("VoidC", result[5]);
		if (result.length > 6)
			response.put("VoidS", result[6]);
		if (result.length > 7)
			response.put("CanC", result[7]);
		if (result.length > 8)
			response.put("CanS", result[8]);

		return response;
	}

	/**
	 * Selector 9. The reply gives ErrorCode, then counts and sums for InC/InS and OutC/OutS.
	 */
	@Override
	public FiscalResponse command114Variant9Version0(String Start, String End)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Start.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
			if (End.length() > 0)
				if (!End.matches(RegExpr._1_99999))
					throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		}
		String param = Start + ",9";
		if (End.length() > 0)
			param += "," + End;

		String result[] = split(super.customCommand(114, param), new String[] { "," });
		FiscalResponse response = new FiscalResponse(5);
		if (result.length > 0)
			response.put("ErrorCode", result[0]);
		if (result.length > 1)
			response.put("InC", result[1]);
		if (result.length > 2)
			response.put("InS", result[2]);
		if (result.length > 3)
			response.put("OutC", result[3]);
		if (result.length > 4)
			response.put("OutS", result[4]);
		return response;
	}

	/**
	 * Selector 10 takes only Start. Three fields are read: ErrorCode, GTotal, GVAT.
	 */
	@Override
	public FiscalResponse command114Variant10Version0(String Start)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Start.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		}
		String param = Start + ",10";

		String result[] = split(super.customCommand(114, param), new String[] { "," });
		FiscalResponse response = new FiscalResponse(5);
		if (result.length > 0)
			response.put("ErrorCode", result[0]);
		if (result.length > 1)
			response.put("GTotal", result[1]);
		if (result.length > 2)
			response.put("GVAT", result[2]);
		return response;
	}

	/**
	 * Writes one logo row. RowNum must parse to a value from 0 to 144, and RowData may be at most
	 * maxLogoWidthPixel characters, 576. They are sent as "RowNum,RowData".
	 */
	@Override
	public FiscalResponse command115Variant0Version0(String RowNum, String RowData)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if ((Integer.valueOf(RowNum) < 0) || (Integer.valueOf(RowNum) > 144))
				throw new IllegalArgumentException("Wrong input data.RowNum 0 to 144");
			if (RowData.length() > maxLogoWidthPixel)
				throw new IllegalArgumentException(
						"Wrong input data.Data up " + String.valueOf(maxLogoWidthPixel));

		}
		String parm = "" + RowNum + ",";
		parm += RowData;
		// The reply is stored back in RowData and returned under Result.
		RowData = super.customCommand(115, parm);
		FiscalResponse response = new FiscalResponse(0);
		response.put("Result", RowData);
		return response;
	}

	/**
	 * Reads one logo row by sending R and the row number. RowNum is only bounded from above, by
	 * maxLogoWidthPixel.
	 */
	@Override
	public FiscalResponse command115Variant1Version0(String RowNum)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (Integer.valueOf(RowNum) > maxLogoWidthPixel)
				throw new IllegalArgumentException("Wrong input data.RowNum max:" + String.valueOf(maxLogoWidthPixel));
		}
		String RowData = super.customCommand(115, "R" + RowNum);
		FiscalResponse response = new FiscalResponse(1);
		response.put("RowData", RowData);
		return response;

	}

	/**
	 * Address must parse to a value from 0 to 2097151 and Bytes from 1 to 64. They are sent as
	 * "address,bytes", and the reply is returned under Data.
	 */
	@Override
	public FiscalResponse command116Variant0Version0(String Address, String Bytes)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if ((Integer.valueOf(Address) < 0) || (Integer.valueOf(Address) > 2097151))
				throw new IllegalArgumentException("Wrong input data.Address 0-0x1FFFFF");
			if ((Integer.valueOf(Bytes) < 1) || (Integer.valueOf(Bytes) > 64))
				throw new IllegalArgumentException("Wrong input data.Bytes 1-64");
		}
		String data = super.customCommand(116, Address + "," + Bytes);
		FiscalResponse response = new FiscalResponse(1);
		response.put("Data", data);
		return response;
	}

	/**
	 * Only the emptiness of SubCode matters; a non-empty one puts N in front of the report type,
	 * so "0" becomes "N0". The reply maps like command 69.
	 */
	@Override
	public FiscalResponse command117Variant0Version0(String SubCode, String Report)
			throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!Report.matches(RegExpr._0_2))
				throw new IllegalArgumentException("Wrong input data.ReportType 0,2");
		}
		String result[] = split(super.customCommand(117, (SubCode.length() > 0 ? "N" : "") + Report), new String[] { "," });
		FiscalResponse response = new FiscalResponse(10);
		if (result.length > 0)
			response.put("Closure", result[0]);
		if (result.length > 1)
			response.put("FM_Total", result[1]);
		if (result.length > 2)
			response.put("totA", result[2]);
		if (result.length > 3)
			response.put("totB", result[3]);
		if (result.length > 4)
			response.put("totC", result[4]);
		if (result.length > 5)
			response.put("totD", result[5]);
		if (result.length > 6)
			response.put("totE", result[6]);
		if (result.length > 7)
			response.put("totF", result[7]);
		if (result.length > 8)
			response.put("totG", result[8]);
		if (result.length > 9)
			response.put("totH", result[9]);

		return response;
	}

	/**
	 * No validation here. A non-empty Print adds the N prefix, and Report is sent after it. The
	 * reply maps the same ten positions as command 117.
	 */
	@Override
	public FiscalResponse command118Variant0Version0(String Print, String Report)
			throws IOException, FiscalException, IllegalArgumentException {

		String result[] = split(super.customCommand(118, (Print.length() > 0 ? "N" : "") + Report), new String[] { "," });
		FiscalResponse response = new FiscalResponse(10);
		if (result.length > 0)
			response.put("Closure", result[0]);
		if (result.length > 1)
			response.put("FM_Total", result[1]);
		if (result.length > 2)
			response.put("totA", result[2]);
		if (result.length > 3)
			response.put("totB", result[3]);
		if (result.length > 4)
			response.put("totC", result[4]);
		if (result.length > 5)
			response.put("totD", result[5]);
		if (result.length > 6)
			response.put("totE", result[6]);
		if (result.length > 7)
			response.put("totF", result[7]);
		if (result.length > 8)
			response.put("totG", result[8]);
		if (result.length > 9)
			response.put("totH", result[9]);
		return response;
	}

	/**
	 * Char must match _A_Z. Each date is checked as a date or as a date-time depending on its
	 * length. The parameter is "R,Char,Date1", with ",Date2" when present.
	 */
	@Override
	public FiscalResponse command119Variant0Version0(String Char, String Date1, String Date2)
			throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!Char.matches(RegExpr._A_Z))
				throw new IllegalArgumentException("Wrong input data.Flag.");
			// A date is six characters (DDMMYY) and a date-time twelve (DDMMYYhhmmss). Any length
			// up to 6 is checked against the short pattern and 7 or more against the long one.
			if (Date1.length() < 7) {
				if (!Date1.matches(RegExpr._DDMMYY))
					throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");
			} else {
				if (!Date1.matches(RegExpr._DDMMYYhhmmss))
					throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
			}
			if (Date2.length() > 0) {
				if (Date2.length() < 7) {
					if (!Date2.matches(RegExpr._DDMMYY))
						throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");
				} else {
					if (!Date2.matches(RegExpr._DDMMYYhhmmss))
						throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
				}
			}
		}

		String Params = "R," + Char + "," + Date1;
		if (Date2.length() > 0)
			Params += "," + Date2;
		String result[] = split(super.customCommand(119, Params), new String[] { "," });
		FiscalResponse response = new FiscalResponse(2);
		if (result.length > 0)
			response.put("F_RESULT", result[0]);
		if (result.length > 1)
			response.put("Text", result[1]);

		return response;
	}

	/**
	 * Same checks as variant 0, plus Input, which may be empty or one of the allowed characters.
	 * Input ">" with flag A and date d gives "P,>A,d", and an empty Input gives "P,A,d".
	 */
	@Override
	public FiscalResponse command119Variant1Version0(String Input, String Char, String Date1, String Date2)
			throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!Input.matches("^[<,>]?$"))
				throw new IllegalArgumentException("Wrong input data.Fnt.");
			if (!Char.matches(RegExpr._A_Z))
				throw new IllegalArgumentException("Wrong input data.Flag.");
			if (Date1.length() < 7) {
				if (!Date1.matches(RegExpr._DDMMYY))
					throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");
			} else {
				if (!Date1.matches(RegExpr._DDMMYYhhmmss))
					throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
			}
			if (Date2.length() > 0) {
				if (Date2.length() < 7) {
					if (!Date2.matches(RegExpr._DDMMYY))
						throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");
				} else {
					if (!Date2.matches(RegExpr._DDMMYYhhmmss))
						throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
				}
			}
		}
		String params = (Input.length() > 0 ? "P,"+Input : "P,") + Char + "," + Date1;
		if (Date2.length() > 0)
			params += "," + Date2;
		String result[] = split(super.customCommand(119, params), new String[] { "," });
		FiscalResponse response = new FiscalResponse(2);
		if (result.length > 0)
			response.put("F_RESULT", result[0]);
		if (result.length > 1)
			response.put("Text", result[1]);
		return response;
	}

	/**
	 * Uses number ranges instead of dates, with # before the flag: "R,#A,1" or "R,#A,1,9".
	 */
	@Override
	public FiscalResponse command119Variant2Version0(String Char, String d1, String d2)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Char.matches(RegExpr._A_Z))
				throw new IllegalArgumentException("Wrong input data.Flag.");
			if (!d1.matches(RegExpr._1_9999999))
				throw new IllegalArgumentException("Wrong input data. D1 1 9999999.");
			if (d2.length() > 0)
				if (!d2.matches(RegExpr._1_9999999))
					throw new IllegalArgumentException("Wrong input data.D2 1 9999999.");
		}
		String Params = "R,#" + Char + "," + d1;
		if (d2.length() > 0)
			Params += "," + d2;

		String result[] = split(super.customCommand(119, Params), new String[] { "," });
		FiscalResponse response = new FiscalResponse(2);
		if (result.length > 0)
			response.put("F_RESULT", result[0]);
		if (result.length > 1)
			response.put("Text", result[1]);

		return response;
	}

	/**
	 * Input is not validated here. The prefix is "P" or "P,Input", then "#Char" when Char is
	 * non-empty, then a comma and the numbers. An empty Input and flag A with d1 5 give "P#A,5".
	 */
	@Override
	public FiscalResponse command119Variant3Version0(String Input, String Char, String d1, String d2)
			throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!Char.matches(RegExpr._A_Z))
				throw new IllegalArgumentException("Wrong input data.Flag.");

			if (!d1.matches(RegExpr._1_9999999))
				throw new IllegalArgumentException("Wrong input data. D1 1 9999999.");
			if (d2.length() > 0)
				if (!d2.matches(RegExpr._1_9999999))
					throw new IllegalArgumentException("Wrong input data. D2 1 9999999.");

		}		
		String params = (Input.length() > 0 ? "P,"+Input : "P");
		params += (Char.length() > 0 ? "#" + Char : "") + ",";

		params += d1;
		if (d2.length() > 0)
			params += "," + d2;

		String result[] = split(super.customCommand(119, params), new String[] { "," });
		FiscalResponse response = new FiscalResponse(2);
		if (result.length > 0)
			response.put("F_RESULT", result[0]);
		if (result.length > 1)
			response.put("Text", result[1]);
		return response;
	}

	/**
	 * With a flag, the prefix is "R,#A," and the closure follows after a *. Without one, it is
	 * just "R*cl". d1 and d2 are added only when non-empty, giving for example "R,#A,*3,1,9".
	 */
	@Override
	public FiscalResponse command119Variant4Version0(String Char, String cl, String d1, String d2)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (Char.length() > 0)
				if (!Char.matches(RegExpr._A_Z))
					throw new IllegalArgumentException("Wrong input data.Flag.");
			if (!cl.matches(RegExpr._1_9999999))
				throw new IllegalArgumentException("Wrong input data. Cl 1 9999999.");
			if (d1.length() > 0)
				if (!d1.matches(RegExpr._1_9999999))
					throw new IllegalArgumentException("Wrong input data. D1 1 9999999.");
			if (d2.length() > 0)
				if (!d2.matches(RegExpr._1_9999999))
					throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY.");
		}

		String Params = ((Char.length() > 0) ? "R,#" + Char + "," : "R");
		Params += "*" + cl;
		if (d1.length() > 0)
			Params += "," + d1;

		String result[] = split(super.customCommand(119, (d2.length() > 0 ? Params + "," + d2 : Params)),
				new String[] { "," });
		FiscalResponse response = new FiscalResponse(2);
		if (result.length > 0)
			response.put("F_RESULT", result[0]);
		if (result.length > 1)
			response.put("Text", result[1]);
		return response;
	}

	/**
	 * Prefix "P" or "P,Input". Then "#Char,*cl" when a flag is given, or ",*cl" otherwise. d1 and
	 * d2 follow after commas when present.
	 */
	@Override
	public FiscalResponse command119Variant5Version0(String Input, String Char, String cl, String d1, String d2)
			throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!Input.matches("^[<,>]?$"))
				throw new IllegalArgumentException("Wrong input data.Fnt.");
			if (Char.length() > 0)
				if (!Char.matches(RegExpr._A_Z))
					throw new IllegalArgumentException("Wrong input data.Flag.");

			if (!cl.matches(RegExpr._1_9999999))
				throw new IllegalArgumentException("Wrong input data. Cl 1 9999999.");

			if (!d1.matches(RegExpr._1_9999999))
				throw new IllegalArgumentException("Wrong input data. D1 1 9999999.");
			if (d2.length() > 0)
				if (!d2.matches(RegExpr._1_9999999))
					throw new IllegalArgumentException("Wrong input data. D2 1 9999999.");
		}

		String Params = "";
		if (Input.length() > 0)
			Params = "P,"+Input;
		else
			Params = "P";

		if (Char.length() > 0)
			Params += "#" + Char + ",*" + cl;
		else
			Params += ",*" + cl;
		if (d1.length() > 0)
			Params += "," + d1;

		String result[] = split(super.customCommand(119, d2.length() > 0 ? Params + "," + d2 : Params),
				new String[] { "," });
		FiscalResponse response = new FiscalResponse(2);

		if (result.length > 0)
			response.put("F_RESULT", result[0]);
		if (result.length > 1)
			response.put("Text", result[1]);

		return response;
	}

	/**
	 * Sends N with no further parameters. The reply maps F_RESULT and Text.
	 */
	@Override
	public FiscalResponse command119Variant6Version1() 
			throws IOException, FiscalException, IllegalArgumentException {

		String result[] = split(super.customCommand(119, "" + "N"), new String[] { "," });
		FiscalResponse response = new FiscalResponse(2);
		if (result.length > 0)
			response.put("F_RESULT", result[0]);
		if (result.length > 1)
			response.put("Text", result[1]);
		return response;
	}

	/**
	 * Sends Z, followed by ",Allreceipt" only when it is non-empty. The reply maps Err, FDocs, DT,
	 * SK and SZ.
	 */
	@Override
	public FiscalResponse command119Variant7Version0(String Allreceipt)
			throws IOException, FiscalException, IllegalArgumentException {

		String Params = "" + "Z";
		Params = (Allreceipt.length() > 0 ? Params + "," + Allreceipt : Params);

		String result[] = split(super.customCommand(119, Params), new String[] { "," });

		FiscalResponse response = new FiscalResponse(5);
		if (result.length > 0)
			response.put("Err", result[0]);
		if (result.length > 1)
			response.put("FDocs", result[1]);
		if (result.length > 2)
			response.put("DT", result[2]);
		if (result.length > 3)
			response.put("SK", result[3]);
		if (result.length > 4)
			response.put("SZ", result[4]);
		return response;
	}

	/**
	 * The text of Allreceipt is not sent. A non-empty value selects "I,X" and an empty one "I". Up
	 * to seven reply fields are mapped.
	 */
	@Override
	public FiscalResponse command119Variant8Version0(String Allreceipt)
			throws IOException, FiscalException, IllegalArgumentException {

		String param = Allreceipt.length() > 0 ? "" + "I" + "," + "X" : "I";
		String result[] = split(super.customCommand(119, param), new String[] { "," });
		FiscalResponse response = new FiscalResponse(6);
		if (result.length > 0)
			response.put("Err", result[0]);
		if (result.length > 1)
			response.put("Tot", result[1]);
		if (result.length > 2)
			response.put("Used", result[2]);
		if (result.length > 3)
			response.put("C1", result[3]);
		if (result.length > 4)
			response.put("C2", result[4]);
		if (result.length > 5)
			response.put("D1", result[5]);
		if (result.length > 6)
			response.put("D2", result[6]);
		return response;
	}

	/**
	 * Allreceipt is added directly after "C,P" with no separator, so "5" sends "C,P5". The reply
	 * is kept unsplit under Err.
	 */
	@Override
	public FiscalResponse command119Variant9Version0(String Allreceipt)
			throws IOException, FiscalException, IllegalArgumentException {

		String Params = "" + "C,P";
		Params = (Allreceipt.length() > 0 ? Params + Allreceipt : Params);

		String result = super.customCommand(119, Params);
		FiscalResponse response = new FiscalResponse(1);

		response.put("Err", result);
		return response;
	}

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
		return this.capBarcodeSupported;
	}

	@Override
	public int getLogoROW_NUM() {
		return maxLogoHeightPixel;
	}

	@Override
	public int getMaxBarcodeHeight_mm() {
		return maxBarcodeHeight_mm;
	}

	/**
	 * A fixed count written inline rather than kept in a field.
	 */
	@Override
	public int getMaxFooterLines() {
		return 2;
	}

	/**
	 * A fixed count written inline, like the footer limit.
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
	public int getMaxLogoWidthPixel() {
		return maxLogoWidthPixel;
	}

	@Override
	public int getMinBarcodeHeight_mm() {
		return minBarcodeHeight_mm;
	}

	@Override
	public boolean isPaperCuttingDevice() {
		return capHasCutter;
	}
}

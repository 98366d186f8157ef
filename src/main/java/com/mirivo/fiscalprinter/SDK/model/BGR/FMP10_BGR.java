/*
 * Drives a fiscal printer through numbered commands. Each commandNNVariantXVersionY method
 * optionally checks its string arguments, joins them into one data string with that command's
 * separators, and passes the number and string to the inherited customCommand. It then turns the
 * reply string into a FiscalResponse of named fields. The checks run only while isChkInputParams()
 * is true, which the constructors switch on through INIT, and a failed check throws
 * IllegalArgumentException before anything is sent. Most replies are split on commas and read by
 * position, so a short reply leaves the later keys out instead of failing. The getters at the end
 * report fixed paper, logo and barcode limits.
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
 * Inherits the transport, customCommand, split, close and the input-check flags from
 * FiscalPrinterV1, and overrides the command methods with this printer's argument layouts and
 * reply layouts. Instances hold no per-call state of their own, so the order in which command
 * methods are called is not constrained by anything in this class.
 */
public class FMP10_BGR extends FiscalPrinterV1 {

	/**
	 * Fixed device limits. Some of the getters at the end return these fields, while others return
	 * literals of their own. Editing a field here therefore changes only the getters that read it;
	 * for example, getLogoROW_NUM keeps returning 96 whatever maxLogoHeightPixel holds.
	 */
	private final int printColumns = 48;
	private final int maxLogoHeightPixel = 96;
	private final int maxLogoWidthPixel = 384;
	private final int minBarcodeHeight_mm = 3;
	private final int maxBarcodeHeight_mm = 30;
	private final boolean capHasCutter = true;
	/**
	 * Unlike its neighbours this field is not final, but it is private and nothing in this class
	 * assigns it again, so getCapFontSupprted always reports true.
	 */
	private boolean capFontSupprted = true;
	private final boolean capBarcodeSupported = true;
	private final boolean capAutoCutter = true;
	/**
	 * The command methods check text length with RegExpr patterns, not with these two fields, so
	 * changing either value does not change any validation below.
	 */
	private final int maxNonFiscalText = 36;
	private final int maxTextHeaderFooter = 42;

	/**
	 * Runs the inherited constructor with the given transport, then calls INIT(true, true) to turn
	 * on argument checking and automatic cutting. If INIT throws IOException, close() is called
	 * before the same exception is rethrown, so the caller receives the failure after the
	 * transport has been handed back. FiscalException and IllegalArgumentException pass straight
	 * through without the close() call.
	 */
	public FMP10_BGR(AbstractTransportProtocol transportProtocol)
			throws IOException, FiscalException, IllegalArgumentException {
		super(transportProtocol);
		try {
			this.INIT(true, true);

		} catch (IOException e) {

			// Close first, then rethrow the original exception, so the caller sees the INIT
			// failure rather than anything from a later use of a half-built object.
			this.close();

			throw e;
		}

	}

	/**
	 * Only stores the two flags through the inherited setters and sends nothing to the printer.
	 * Every check block below reads the first flag through isChkInputParams(), so turning it off
	 * here makes all of them skip validation and send whatever they are given.
	 */
	@Override
	protected void INIT(boolean isChkInputParams, boolean isAutoCutInputParams)
			throws IOException, FiscalException, IllegalArgumentException {
		super.setAutoCutInputParams(isAutoCutInputParams);
		super.setChkInputParams(isChkInputParams);
	}

	/**
	 * Wraps the two streams in a TransportProtocolV1, with 1251 as its third argument, and
	 * delegates to the transport constructor. The close-on-IOException handling there therefore
	 * applies to this path as well.
	 */
	public FMP10_BGR(InputStream inputStream, OutputStream outputStream)
			throws IOException, FiscalException, IllegalArgumentException {
		this(new TransportProtocolV1(inputStream, outputStream, 1251));

	}

	/**
	 * Only the emptiness of data matters: a non-empty value sends "CLEAR" and an empty one sends
	 * "", and the text of data itself never reaches the printer. The reply is read by position
	 * into Command, ErrCode, DateTime and Description. For example, a reply of two comma fields
	 * fills only Command and ErrCode.
	 */
	@Override
	public FiscalResponse command32Variant0Version0(String data)
			throws IOException, FiscalException, IllegalArgumentException {
		String[] answArgsStrings = split(
				super.customCommand(32, (data.length() > 0) ? "CLEAR" : ""),
				new String[] { "," });
		FiscalResponse answFr = new FiscalResponse(4);
		if (answArgsStrings.length > 0)
			answFr.put("Command", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFr.put("ErrCode", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFr.put("DateTime", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFr.put("Description", answArgsStrings[3]);
		return answFr;
	}

	/**
	 * Sends command 33 with no data. The reply string is not kept, so the returned FiscalResponse
	 * carries no keys at all.
	 */
	@Override
	public FiscalResponse command33Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		super.customCommand(33, "");

		FiscalResponse answFp = new FiscalResponse(1);
		return answFp;
	}

	/**
	 * Sends command 34 with empty data and maps up to four comma fields to Left, RegDtTm, EIK and
	 * EndDate in that order. Any extra fields are dropped.
	 */
	@Override
	public FiscalResponse command34Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		String[] answArgsStrings = split(super.customCommand(34, ""),
				new String[] { "," });
		FiscalResponse answFp = new FiscalResponse(4);
		if (answArgsStrings.length > 0)
			answFp.put("Left", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("RegDtTm", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("EIK", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("EndDate", answArgsStrings[3]);

		return answFp;
	}

	/**
	 * Identical to variant 0 except that it sends the data "P". Both variants parse the same four
	 * positional fields, so a change to the reply layout has to be made in both.
	 */
	@Override
	public FiscalResponse command34Variant1Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		String[] answArgsStrings = split(super.customCommand(34, "P"),
				new String[] { "," });
		FiscalResponse answFp = new FiscalResponse(4);
		if (answArgsStrings.length > 0)
			answFp.put("Left", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("RegDtTm", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("EIK", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("EndDate", answArgsStrings[3]);

		return answFp;
	}

	/**
	 * Passes data through unchecked, even when input checking is on. The "" + prefix only forces a
	 * String: a null data becomes the text "null" rather than throwing. The reply is returned
	 * whole, unsplit, under Result.
	 */
	@Override
	public FiscalResponse command35Variant0Version0(String data)
			throws IOException, FiscalException, IllegalArgumentException {

		String result = super.customCommand(35, "" + data);
		FiscalResponse answFp = new FiscalResponse(0);
		answFp.put("Result", result);

		return answFp;
	}

	/**
	 * When checking is on, tests ipAddr, subnetMask, tcpPort, defaultGateway (only if non-empty)
	 * and macAddr, in that order, each against the RegExpr pattern used in its own test. The first
	 * failure throws, with a message naming the field that failed. dhcp is never checked.
	 */
	@Override
	public FiscalResponse command36Variant0Version0(String ipAddr,
			String subnetMask, String tcpPort, String macAddr, String dhcp,
			String defaultGateway) throws IOException, FiscalException,
			IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!ipAddr.matches(RegExpr.PATTERN_IP)) {
				throw new IllegalArgumentException("Wrong input data.IPAddr");
			}
			if (!subnetMask.matches(RegExpr.PATTERN_IP)) {
				throw new IllegalArgumentException("Wrong input data.SubnetMask");
			}
			if (!tcpPort.matches(RegExpr._1_99999)) {
				throw new IllegalArgumentException("Wrong input data.TCPPort");
			}
			if (defaultGateway.length() > 0
					&& !defaultGateway.matches(RegExpr.PATTERN_MAC)) {
				throw new IllegalArgumentException("Wrong input data.DefGateway");
			}
			if (!macAddr.matches(RegExpr.PATTERN_IP)) {
				throw new IllegalArgumentException("Wrong input data.MACAddr");
			}
		}

		// The four fixed fields go first and are always present. dhcp and then defaultGateway are
		// added only when non-empty. Because an empty part is skipped rather than left as an empty
		// slot, an empty dhcp with a non-empty defaultGateway puts the gateway in the fifth
		// position, where dhcp would otherwise sit.
		String data = ipAddr + "," + subnetMask + "," + tcpPort + "," + macAddr;
		if (dhcp.length() > 0)
			data = data + "," + dhcp;
		if (defaultGateway.length() > 0)
			data = data + "," + defaultGateway;

		String result = super.customCommand(36, data);
		split(result, new String[] { "," });
		FiscalResponse answFp = new FiscalResponse(1);
		// The reply is stored whole under Result, not as the split pieces.
		answFp.put("Result", result);

		return answFp;
	}

	/**
	 * Sends command 36 with empty data to read the settings back. The reply order differs from the
	 * order variant 0 sends: positions 0 to 5 map to IPAddr, SubnetMask, TCPPort, DefGateway, DHCP
	 * and MACAddr, so DefGateway here is the fourth field.
	 */
	@Override
	public FiscalResponse command36Variant1Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		String[] answArgsStrings = split(super.customCommand(36, ""),
				new String[] { "," });
		FiscalResponse answFp = new FiscalResponse(6);
		if (answArgsStrings.length > 0)
			answFp.put("IPAddr", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("SubnetMask", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("TCPPort", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("DefGateway", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("DHCP", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("MACAddr", answArgsStrings[5]);

		return answFp;
	}

	/**
	 * Report selector 1. The data is "1" alone, or "1," followed by data when data is non-empty,
	 * so "" sends "1" and "42" sends "1,42". A non-empty data must match RegExpr._1_999999999 when
	 * checking is on; empty data skips the test entirely. Reply positions: ErrorCode, DT, Closure,
	 * FiscRec, LastFiscal, LastDoc, Journal.
	 */
	@Override
	public FiscalResponse command37Variant0Version0(String data)
			throws IOException, FiscalException, IllegalArgumentException {

		String arg1 = "1";
		if (data.length() > 0) {
			if (super.isChkInputParams()) {
				if (!data.matches(RegExpr._1_999999999)) {
					throw new IllegalArgumentException("Wrong input data.");
				}
			}
			arg1 = "1," + data;
		}

		String result = super.customCommand(37, arg1);
		String[] answArgsStrings = split(result, new String[] { "," });
		FiscalResponse answFp = new FiscalResponse(1);
		if (answArgsStrings.length > 0)
			answFp.put("ErrorCode", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("DT", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("Closure", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("FiscRec", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("LastFiscal", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("LastDoc", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("Journal", answArgsStrings[6]);

		return answFp;
	}

	/**
	 * Same request scheme as variant 0, with selector 2, so "7" sends "2,7". Eleven positions are
	 * read: ErrorCode, S1 through S8, Total and GTotal. A reply with fewer fields leaves the tail
	 * keys out.
	 */
	@Override
	public FiscalResponse command37Variant1Version0(String data)
			throws IOException, FiscalException, IllegalArgumentException {

		String arg1 = "2";
		if (data.length() > 0) {
			if (super.isChkInputParams()) {
				if (!data.matches(RegExpr._1_999999999)) {
					throw new IllegalArgumentException("Wrong input data.");
				}
			}
			arg1 = "2," + data;
		}

		String result = super.customCommand(37, arg1);
		String[] answArgsStrings = split(result, new String[] { "," });
		FiscalResponse answFp = new FiscalResponse(11);
		if (answArgsStrings.length > 0)
			answFp.put("ErrorCode", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("S1", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("S2", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("S3", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("S4", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("S5", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("S6", answArgsStrings[6]);
		if (answArgsStrings.length > 7)
			answFp.put("S7", answArgsStrings[7]);
		if (answArgsStrings.length > 8)
			answFp.put("S8", answArgsStrings[8]);
		if (answArgsStrings.length > 9)
			answFp.put("Total", answArgsStrings[9]);
		if (answArgsStrings.length > 10)
			answFp.put("GTotal", answArgsStrings[10]);
		return answFp;
	}

	/**
	 * Selector 3. The reply after ErrorCode comes as count and sum pairs, in the order
	 * DiscountN/DiscountS, MarkUpN/MarkUpS, VoidN/VoidS, CancelN/CancelS, giving nine keys in all.
	 */
	@Override
	public FiscalResponse command37Variant2Version0(String data)
			throws IOException, FiscalException, IllegalArgumentException {

		String arg1 = "3";
		if (data.length() > 0) {
			if (super.isChkInputParams()) {
				if (!data.matches(RegExpr._1_999999999)) {
					throw new IllegalArgumentException("Wrong input data.");
				}
			}
			arg1 = "3," + data;
		}

		String result = super.customCommand(37, arg1);
		String[] answArgsStrings = split(result, new String[] { "," });
		FiscalResponse answFp = new FiscalResponse(9);
		if (answArgsStrings.length > 0)
			answFp.put("ErrorCode", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("DiscountN", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("DiscountS", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("MarkUpN", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("MarkUpS", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("VoidN", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("VoidS", answArgsStrings[6]);
		if (answArgsStrings.length > 7)
			answFp.put("CancelN", answArgsStrings[7]);
		if (answArgsStrings.length > 8)
			answFp.put("CancelS", answArgsStrings[8]);
		return answFp;
	}

	/**
	 * Selector 4. After ErrorCode the positions map to CashInN, CashInS, CashOutN, CashOutS and
	 * CashSum.
	 */
	@Override
	public FiscalResponse command37Variant3Version0(String data)
			throws IOException, FiscalException, IllegalArgumentException {

		String arg1 = "4";
		if (data.length() > 0) {
			if (super.isChkInputParams()) {
				if (!data.matches(RegExpr._1_999999999)) {
					throw new IllegalArgumentException("Wrong input data.");
				}
			}
			arg1 = "4," + data;
		}

		String result = super.customCommand(37, arg1);
		String[] answArgsStrings = split(result, new String[] { "," });
		FiscalResponse answFp = new FiscalResponse(6);
		if (answArgsStrings.length > 0)
			answFp.put("ErrorCode", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("CashInN", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("CashInS", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("CashOutN", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("CashOutS", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("CashSum", answArgsStrings[5]);
		return answFp;
	}

	/**
	 * Selector 5. After ErrorCode come CashPaid, CredPaid, CardPaid and CheckPaid, then the four
	 * further payment fields Payd1 to Payd4.
	 */
	@Override
	public FiscalResponse command37Variant4Version0(String data)
			throws IOException, FiscalException, IllegalArgumentException {

		String arg1 = "5";
		if (data.length() > 0) {
			if (super.isChkInputParams()) {
				if (!data.matches(RegExpr._1_999999999)) {
					throw new IllegalArgumentException("Wrong input data.");
				}
			}
			arg1 = "5," + data;
		}

		String result = super.customCommand(37, arg1);
		String[] answArgsStrings = split(result, new String[] { "," });
		FiscalResponse answFp = new FiscalResponse(9);
		if (answArgsStrings.length > 0)
			answFp.put("ErrorCode", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("CashPaid", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("CredPaid", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("CardPaid", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("CheckPaid", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("Payd1", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("Payd2", answArgsStrings[6]);
		if (answArgsStrings.length > 7)
			answFp.put("Payd3", answArgsStrings[7]);
		if (answArgsStrings.length > 8)
			answFp.put("Payd4", answArgsStrings[8]);
		return answFp;

	}

	/**
	 * Selector 6. Only ErrorCode and DT are kept; any later fields are ignored.
	 */
	@Override
	public FiscalResponse command37Variant5Version0(String data)
			throws IOException, FiscalException, IllegalArgumentException {

		String arg1 = "6";
		if (data.length() > 0) {
			if (super.isChkInputParams()) {
				if (!data.matches(RegExpr._1_999999999)) {
					throw new IllegalArgumentException("Wrong input data.");
				}
			}
			arg1 = "6," + data;
		}

		String result = super.customCommand(37, arg1);
		String[] answArgsStrings = split(result, new String[] { "," });
		FiscalResponse answFp = new FiscalResponse(2);
		if (answArgsStrings.length > 0)
			answFp.put("ErrorCode", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("DT", answArgsStrings[1]);
		return answFp;

	}

	/**
	 * Selector 7. The keys are the same ErrorCode and DT as selector 6, so a caller can tell the
	 * two answers apart only by which method it called.
	 */
	@Override
	public FiscalResponse command37Variant6Version0(String data)
			throws IOException, FiscalException, IllegalArgumentException {

		String arg1 = "7";
		if (data.length() > 0) {
			if (super.isChkInputParams()) {
				if (!data.matches(RegExpr._1_999999999)) {
					throw new IllegalArgumentException("Wrong input data.");
				}
			}
			arg1 = "7," + data;
		}

		String result = super.customCommand(37, arg1);
		String[] answArgsStrings = split(result, new String[] { "," });
		FiscalResponse answFp = new FiscalResponse(2);
		if (answArgsStrings.length > 0)
			answFp.put("ErrorCode", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("DT", answArgsStrings[1]);

		return answFp;

	}

	/**
	 * Selector 8. After ErrorCode the reply maps to PLU, PluTotal and PluName. A comma inside the
	 * name would push text past index 3, and that text is not kept.
	 */
	@Override
	public FiscalResponse command37Variant7Version0(String data)
			throws IOException, FiscalException, IllegalArgumentException {
		String arg1 = "8";
		if (data.length() > 0) {
			if (super.isChkInputParams()) {
				if (!data.matches(RegExpr._1_999999999)) {
					throw new IllegalArgumentException("Wrong input data.");
				}
			}
			arg1 = "8," + data;
		}

		String result = super.customCommand(37, arg1);
		String[] answArgsStrings = split(result, new String[] { "," });
		FiscalResponse answFp = new FiscalResponse(4);
		if (answArgsStrings.length > 0)
			answFp.put("ErrorCode", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("PLU", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("PluTotal", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("PluName", answArgsStrings[3]);
		return answFp;

	}

	/**
	 * Sends command 38 with empty data. Only the first comma field is kept, as Allreceipt.
	 */
	@Override
	public FiscalResponse command38Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {

		String result = super.customCommand(38, "");
		String[] answArgsStrings = split(result, new String[] { "," });
		FiscalResponse answFp = new FiscalResponse(1);
		if (answArgsStrings.length > 0)
			answFp.put("Allreceipt", answArgsStrings[0]);
		return answFp;

	}

	/**
	 * Same shape as command 38 but for command 39. Again only the first field is stored, under
	 * Allreceipt, and any later fields are dropped.
	 */
	@Override
	public FiscalResponse command39Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {

		String result = super.customCommand(39, "");
		String[] answArgsStrings = split(result, new String[] { "," });
		FiscalResponse answFp = new FiscalResponse(2);
		if (answArgsStrings.length > 0)
			answFp.put("Allreceipt", answArgsStrings[0]);
		return answFp;

	}

	/**
	 * data must match RegExpr._8_16_Byte_0_1 when checking is on. It is then sent unchanged, and
	 * the reply comes back whole under Result.
	 */
	@Override
	public FiscalResponse command41Variant0Version0(String data)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!data.matches(RegExpr._8_16_Byte_0_1)) {
				throw new IllegalArgumentException("Wrong input data.");
			}
		}
		String result = super.customCommand(41, data);
		FiscalResponse answFp = new FiscalResponse(1);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * Checks data against RegExpr._UpTo36Symbol, then sends it as the whole data string for
	 * command 42. The reply is returned unsplit.
	 */
	@Override
	public FiscalResponse command42Variant0Version0(String data)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!data.matches(RegExpr._UpTo36Symbol)) {
				throw new IllegalArgumentException("Wrong input data.");
			}
		}
		String result = super.customCommand(42, "" + data);
		FiscalResponse answFp = new FiscalResponse(1);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * Sends symbolBegEnd1 as the entire data string for command 42, after the same length test as
	 * variant 0. It returns the whole reply under Result.
	 */
	@Override
	public FiscalResponse command42Variant1Version0(String symbolBegEnd1,
			String comand, String symbolBegEnd2) throws IOException,
			FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!symbolBegEnd1.matches(RegExpr._UpTo36Symbol)) {
				throw new IllegalArgumentException("Wrong input data.");
			}
		}
		String result = super.customCommand(42, "" + symbolBegEnd1);
		FiscalResponse answFp = new FiscalResponse(1);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * nRow must be a single digit from 0 to 7 (the inline pattern), and header must match
	 * RegExpr._UpTo42Symbol. The two are joined with no separator, so row 3 with text "ABC" sends
	 * "3ABC".
	 */
	@Override
	public FiscalResponse command43Variant0Version0(String nRow,
			String header) throws IOException, FiscalException,
			IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!nRow.matches("^[0-7]$")) {
				throw new IllegalArgumentException(
						"Wrong input data.Line number 0...7");
			}
			if (!header.matches(RegExpr._UpTo42Symbol)) {
				throw new IllegalArgumentException(
						"Wrong input data.Text of the line up 42 symbols");
			}
		}
		String result = super.customCommand(43, "" + nRow + header);
		FiscalResponse answFp = new FiscalResponse(1);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * Under String.matches, which requires the whole string to match, headerParameters must be
	 * exactly "SIM" or one character from the listed class. It is prefixed directly to headerUp12,
	 * which gets no check of its own. For example, "A" and "xyz" send "Axyz".
	 */
	@Override
	public FiscalResponse command43Variant1Version0(String headerParameters,
			String headerUp12) throws IOException, FiscalException,
			IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!headerParameters.matches("^[0-7,A,B,C,D,E,F,L,N,Q,R,T,X,W,c,d]|SIM$")) {
				throw new IllegalArgumentException(
						"Wrong input data.Print option");
			}
		}
		String result = super.customCommand(43, "" + headerParameters + headerUp12);
		FiscalResponse answFp = new FiscalResponse(1);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * Checks headerUp12 with the same option pattern as variant 1 and sends it after "I", so "A"
	 * sends "IA". The reply is split into ItemValue and, when present, ItemValueEx.
	 */
	@Override
	public FiscalResponse command43Variant2Version0(String headerUp12)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!headerUp12.matches("^[0-7,A,B,C,D,E,F,L,N,Q,R,T,X,W,c,d]|SIM$")) {
				throw new IllegalArgumentException(
						"Wrong input data.Print option");
			}
		}
		String result = super.customCommand(43, "I" + headerUp12);
		String[] answArgsStrings = split(result, new String[] { "," });
		FiscalResponse answFp = new FiscalResponse(1);
		if (answArgsStrings.length > 0)
			answFp.put("ItemValue", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("ItemValueEx", answArgsStrings[1]);
		return answFp;

	}

	/**
	 * Returns the inherited maxLinesToFeed. command44Variant0Version0 does not consult it; it
	 * validates the line count with RegExpr._0_99 instead.
	 */
	@Override
	public int getMaxLinesToFeed() {
		return this.maxLinesToFeed;
	}

	/**
	 * The line count must match RegExpr._0_99 when checking is on. It is then sent as is, and the
	 * reply is kept whole under Result.
	 */
	@Override
	public FiscalResponse command44Variant0Version0(String data)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!data.matches(RegExpr._0_99)) {
				throw new IllegalArgumentException(
						"Wrong input data.Lines to feed 0-99");
			}
		}
		String result = super.customCommand(44, "" + data);
		FiscalResponse answFp = new FiscalResponse(1);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * Sends command 45 with empty data and returns the reply unsplit under Result.
	 */
	@Override
	public FiscalResponse command45Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		String result = super.customCommand(45, "");
		FiscalResponse answFp = new FiscalResponse(1);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * With checking on, opNumber, opPasswd, salePoint, stornoType and reason are always tested.
	 * invoice, invoiceNumber, unp and reasonInvoiceNumber are tested only when non-empty.
	 * reasonDateTime and reasonFMIN are tested only when relatedUNP is non-empty, so otherwise
	 * they may hold anything. They are also not sent in that case. The first failing test throws.
	 */
	@Override
	public FiscalResponse command46Variant0Version0(String opNumber,
			String opPasswd, String salePoint, String invoice,
			String invoiceNumber, String unp, String stornoType, String reason,
			String relatedUNP, String reasonDateTime, String reasonFMIN,
			String reasonInvoiceNumber) throws IOException, FiscalException,
			IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!opNumber.matches(RegExpr._1_16)) {
				throw new IllegalArgumentException(
						"Wrong input data.Operator number  1...16");
			}
			if (!opPasswd.matches(RegExpr._4to8Digit)) {
				throw new IllegalArgumentException(
						"Wrong input data.Operator password is not ascii string of digits. Length  4...8");
			}
			if (!salePoint.matches(RegExpr._1_99999)) {
				throw new IllegalArgumentException(
						"Wrong input data .Number of point of sale (tillNumber) is not  1...99999");

			}
			if ((invoice.length() > 0) && !invoice.matches(RegExpr._I)) {
				throw new IllegalArgumentException(
						"Wrong input data.Invoice is not I");
			}
			if ((invoiceNumber.length() > 0)
					&& !invoiceNumber.matches(RegExpr._1_9999999999)) {
				throw new IllegalArgumentException(
						"Wrong input data .Invoice number 1 - 9999999999");
			}
			if ((unp.length() > 0) && !unp.matches(RegExpr._UNP)) {
				throw new IllegalArgumentException(
						"Wrong input data .Format UNP- DT000600-0001-0001000");
			}
			if (!stornoType.matches(RegExpr._E_R_T)) {
				throw new IllegalArgumentException(
						"Wrong input data .StType is not E,R or T");
			}
			if (!reason.matches(RegExpr._0_99999999)) {
				throw new IllegalArgumentException(
						"Wrong input data .DocNum 1 - 9999999");
			}
			if (relatedUNP.length() > 0) {
				if (!relatedUNP.matches(RegExpr._UNP)) {
					throw new IllegalArgumentException(
							"Wrong input data.Format UNP- DT000600-OP01-0001000");
				}
				if (!reasonDateTime.matches(RegExpr._DDMMYYhhmmss)) {
					throw new IllegalArgumentException(
							"Wrong input data .Format DocDateTime DDMMYYhhmmss");
				}
				if (!reasonFMIN.matches(RegExpr._4to8Digit)) {
					throw new IllegalArgumentException(
							"Wrong input data .FMNumber 8 digits ");
				}
			}
			if ((reasonInvoiceNumber.length() > 0)
					&& !reasonInvoiceNumber.matches(RegExpr._UpTo30Symbol)) {
				throw new IllegalArgumentException(
						"Wrong input data .StornoReason up to 30 symbol ");
			}
		}
		// The first three fields always lead, each followed by a comma. With opNumber "1",
		// opPasswd "pw", salePoint "1", stornoType "E", reason "5" and every optional part empty,
		// data becomes "1,pw,1,E5".
		String data = opNumber + "," + opPasswd + "," + salePoint + ",";
		// An invoice number takes precedence over the bare invoice flag
		if (invoiceNumber.length() > 0)
			data = data + "I" + invoiceNumber + ",";
		else if (invoice.length() > 0)
			data = data + "I,";
		// unp carries its own trailing comma, so it sits between the invoice part and the storno
		// part only when present.
		if (unp.length() > 0)
			data = data + unp + ",";
		// stornoType and reason are joined with no separator between them.
		data = data + stornoType + reason;
		// relatedUNP, reasonDateTime and reasonFMIN travel as one block: all three are added after
		// relatedUNP is found non-empty, and none of them are added otherwise.
		if (relatedUNP.length() > 0)
			data = data + "," + relatedUNP + "," + reasonDateTime + ","
					+ reasonFMIN;
		// The text after "#" closes the string. With reasonInvoiceNumber "X" the example above
		// becomes "1,pw,1,E5#X".
		if (reasonInvoiceNumber.length() > 0)
			data = data + "#" + reasonInvoiceNumber;
		String result = super.customCommand(46, data);
		FiscalResponse answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * Text must match RegExpr._UpTo20Symbol when checking is on. It is sent unchanged, and the
	 * reply is returned whole.
	 */
	@Override
	public FiscalResponse command47Variant0Version0(String data)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!data.matches(RegExpr._UpTo20Symbol)) {
				throw new IllegalArgumentException(
						"Wrong input data.Text to display ( up to 20 symbols )");
			}
		}
		String result = super.customCommand(47, "" + data);
		FiscalResponse answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * opNumber is tested against RegExpr._1_30 here. The data is "op,pw,pos", with ",uniq" added
	 * only when uniqNumb is non-empty, so "1","pw","2","" sends "1,pw,2". The first two reply
	 * fields become AllReceipt and FiscReceipt.
	 */
	@Override
	public FiscalResponse command48Variant0Version0(String opNumber,
			String opPasswd, String pointOfSale, String uniqNumb)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {

			if (!opNumber.matches(RegExpr._1_30)) {
				throw new IllegalArgumentException(
						"Wrong input data.Operator number  1...30");
			}
			if (!opPasswd.matches(RegExpr._4to8Digit)) {
				throw new IllegalArgumentException(
						"Wrong input data.Operator password is not ascii string of digits. Length  4...8");
			}
			if (!pointOfSale.matches(RegExpr._1_99999)) {
				throw new IllegalArgumentException(
						"Wrong input data .Number of point of sale (tillNumber) is not 1...99999");
			}
			if ((uniqNumb.length() > 0) && !uniqNumb.matches(RegExpr._UNP)) {
				throw new IllegalArgumentException(
						"Wrong input data.Format UNP- DT000600-OP01-0001000");
			}
		}
		String data = "";
		data += opNumber + ",";
		data += opPasswd + ",";
		data += pointOfSale;
		if (uniqNumb.length() > 0)
			data += "," + uniqNumb;
		String result = super.customCommand(48, data);
		String[] answArgsStrings = split(result, new String[] { "," });
		FiscalResponse answFp = new FiscalResponse(2);
		if (answArgsStrings.length > 0)
			answFp.put("AllReceipt", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("FiscReceipt", answArgsStrings[1]);

		return answFp;

	}

	/**
	 * Same checks as variant 0, but an "I" field is always placed after pointOfSale and before the
	 * optional unique number. "1","pw","2","" therefore sends "1,pw,2,I", and a non-empty uniqNumb
	 * follows after one more comma.
	 */
	@Override
	public FiscalResponse command48Variant1Version0(String opNumber,
			String opPasswd, String pointOfSale, String uniqNumb)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {

			if (!opNumber.matches(RegExpr._1_30)) {
				throw new IllegalArgumentException(
						"Wrong input data.Operator number  1...30");
			}
			if (!opPasswd.matches(RegExpr._4to8Digit)) {
				throw new IllegalArgumentException(
						"Wrong input data.Operator password is not ascii string of digits. Length  4...8");
			}
			if (!pointOfSale.matches(RegExpr._1_99999)) {
				throw new IllegalArgumentException(
						"Wrong input data .Number of point of sale (tillNumber) is not  1...99999");
			}
			if ((uniqNumb.length() > 0) && !uniqNumb.matches(RegExpr._UNP)) {
				throw new IllegalArgumentException(
						"Wrong input data.Format UNP- DT000600-OP01-0001000");
			}
		}
		String data = "";
		data += opNumber + ",";
		data += opPasswd + ",";
		data += pointOfSale + ",";
		data += "I";
		if (uniqNumb.length() > 0)
			data += "," + uniqNumb;
		String result = super.customCommand(48, data);
		String[] answArgsStrings = split(result, new String[] { "," });
		FiscalResponse answFp = new FiscalResponse(2);
		if (answArgsStrings.length > 0)
			answFp.put("AllReceipt", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("FiscReceipt", answArgsStrings[1]);

		return answFp;

	}

	/**
	 * Sends command 48 with empty data and stores the whole reply under UNP, without splitting it.
	 */
	@Override
	public FiscalResponse command48Variant2Version0() throws IOException,
			FiscalException {
		String result = super.customCommand(48, "");
		FiscalResponse answFp = new FiscalResponse(1);
		answFp.put("UNP", result);

		return answFp;

	}

	/**
	 * price is parsed with Double.valueOf, and so are quantity and discount when non-empty. With
	 * checking on, an empty or non-numeric price therefore throws NumberFormatException, which is
	 * itself an IllegalArgumentException. discount must lie between -99 and 99 inclusive, so -99
	 * passes and -99.5 throws. TaxGroup must match RegExpr._A_H_A_3.
	 */
	@Override
	public FiscalResponse command49Variant0Version0(String description1,
			String description2, String TaxGroup, String price, String quantity,
			String additionalInfo, String discount) throws IOException,
			FiscalException, IllegalArgumentException {
		String data = "";
		if (super.isChkInputParams()) {
			if (description1.length() > 0) {
				if (!description1.matches(RegExpr._UpTo42Symbol)) {
					throw new IllegalArgumentException(
							"Wrong input data. L1 description is a text up to 42 char.");
				}
			}
			if (description2.length() > 0) {
				if (!description2.matches(RegExpr._UpTo42Symbol)) {
					throw new IllegalArgumentException(
							"Wrong input data. L2 description is a text up to 42 char.");
				}
			}
			if (!TaxGroup.matches(RegExpr._A_H_A_3)) {
				throw new IllegalArgumentException(
						"Wrong input data. TaxCd is not in range [A-H][\u0410,\u0411,\u0412...\u0417].");
			}
			if (Double.valueOf(price) > MAX_PRICE) {
				throw new IllegalArgumentException(
						"Wrong input data.Price is up to 99999999.00.");
			}

			if ((quantity.length() > 0)
					&& Double.valueOf(quantity) > MAX_PRICE) {
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 99999999.000.");
			}
			if ((additionalInfo.length() > 0)
					&& !additionalInfo.matches(RegExpr._UpTo8Symbol)) {
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 8 symbol.");
			}
			if ((discount.length() > 0) && ((Double.valueOf(discount) < -99)
					|| (Double.valueOf(discount) > 99))) {
				throw new IllegalArgumentException(
						"Wrong input data.Percent is not in range -99.00 to 99.00");
			}
		}
		String result = null;
		// If description1 is empty but description2 is not, data starts with "\n", because the
		// newline is added together with description2.
		if (description1.length() > 0)
			data = "" + description1;
		if (description2.length() > 0)
			data += "\n" + description2;
		// Tax group and price are joined with no separator after the tab. With description1
		// "Bread", description2 empty, TaxGroup "B", price "1.20", quantity "2", additionalInfo
		// empty and discount "-10", data becomes "Bread\tB1.20*2,-10".
		data += "\t" + TaxGroup + price;
		if (quantity.length() > 0)
			data += "*" + quantity;
		if (additionalInfo.length() > 0)
			data += "#" + additionalInfo;
		if (discount.length() > 0)
			data += "," + discount;
		result = super.customCommand(49, data);
		FiscalResponse answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * Same layout as variant 0 with two differences. discount is tested only against MAX_PRICE
	 * from above, not against the -99 to 99 range. It is also joined with ";" instead of ",", so
	 * the example from variant 0 ends in ";-10" instead.
	 */
	@Override
	public FiscalResponse command49Variant1Version0(String description1,
			String description2, String TaxGroup, String price, String quantity,
			String additionalInfo, String discount) throws IOException,
			FiscalException, IllegalArgumentException {
		String data = "";
		if (super.isChkInputParams()) {
			if (description1.length() > 0) {
				if (!description1.matches(RegExpr._UpTo42Symbol)) {
					throw new IllegalArgumentException(
							"Wrong input data. L1 description is a text up to 22 char.");
				}
			}
			if (description2.length() > 0) {
				if (!description2.matches(RegExpr._UpTo42Symbol)) {
					throw new IllegalArgumentException(
							"Wrong input data. L2 description is a text up to 22 char.");
				}
			}
			if (!TaxGroup.matches(RegExpr._A_H_A_3)) {
				throw new IllegalArgumentException(
						"Wrong input data. TaxCd is not in range [A-H].");
			}
			if (Double.valueOf(price) > MAX_PRICE) {
				throw new IllegalArgumentException(
						"Wrong input data.Price is up to 99999999.00.");
			}

			if ((quantity.length() > 0)
					&& Double.valueOf(quantity) > MAX_PRICE) {
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 99999999.000.");
			}
			if ((additionalInfo.length() > 0)
					&& !additionalInfo.matches(RegExpr._UpTo8Symbol)) {
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 8 symbol.");
			}
			if ((discount.length() > 0)
					&& Double.valueOf(discount) > MAX_PRICE) {
				throw new IllegalArgumentException(
						"Wrong input data.Percent is up to 99999999.00.");
			}
		}
		String result = null;
		if (description1.length() > 0)
			data = "" + description1;
		if (description2.length() > 0)
			data += "\n" + description2;
		data += "\t" + TaxGroup + price;
		if (quantity.length() > 0)
			data += "*" + quantity;
		if (additionalInfo.length() > 0)
			data += "#" + additionalInfo;
		if (discount.length() > 0)
			data += ";" + discount;
		result = super.customCommand(49, data);
		FiscalResponse answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * Takes a department instead of a tax group. When checking is on, dept is parsed with
	 * Integer.valueOf and must lie from 1 to MAX_DEPARTMENT inclusive, so an empty or non-numeric
	 * dept throws NumberFormatException. Both descriptions are checked with RegExpr._UpTo22Symbol
	 * in this variant.
	 */
	@Override
	public FiscalResponse command49Variant0Version1(String description1,
			String description2, String dept, String price, String quantity,
			String additionalInfo, String discount) throws IOException,
			FiscalException, IllegalArgumentException {
		String data = "";
		if (super.isChkInputParams()) {
			if (description1.length() > 0) {
				if (!description1.matches(RegExpr._UpTo22Symbol)) {
					throw new IllegalArgumentException(
							"Wrong input data. L1 description is a text up to 22 char.");
				}
			}
			if (description2.length() > 0) {
				if (!description2.matches(RegExpr._UpTo22Symbol)) {
					throw new IllegalArgumentException(
							"Wrong input data. L2 description is a text up to 22 char.");
				}
			}
			if ((1 > Integer.valueOf(dept)) || (Integer.valueOf(dept) > MAX_DEPARTMENT.intValue())) {
				throw new IllegalArgumentException(
						"Wrong input data. Dept is not in range [1-60].");
			}
			if (Double.valueOf(price) > MAX_PRICE) {
				throw new IllegalArgumentException(
						"Wrong input data.Price is up to 99999999.00.");
			}

			if ((quantity.length() > 0)
					&& Double.valueOf(quantity) > MAX_PRICE) {
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 99999999.000.");
			}
			if ((additionalInfo.length() > 0)
					&& !additionalInfo.matches(RegExpr._UpTo8Symbol)) {
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 8 symbol.");
			}
			if ((discount.length() > 0) && ((Double.valueOf(discount) < -99)
					|| (Double.valueOf(discount) > 99))) {
				throw new IllegalArgumentException(
						"Wrong input data.Percent is not in range -99.00 to 99.00");
			}
		}
		String result = null;
		if (description1.length() > 0)
			data = "" + description1;
		if (description2.length() > 0)
			data += "\n" + description2;
		// The department sits between two tabs, ahead of the price. With "Bread", dept "3", price
		// "1.20", quantity "2" and discount "-10", data becomes "Bread\t3\t1.20*2,-10".
		data += "\t" + dept + "\t" + price;
		if (quantity.length() > 0)
			data += "*" + quantity;
		if (additionalInfo.length() > 0)
			data += "#" + additionalInfo;
		if (discount.length() > 0)
			data += "," + discount;
		result = super.customCommand(49, data);
		FiscalResponse answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * Department layout as in version 1 of variant 0, with descriptions tested against
	 * RegExpr._UpTo42Symbol. discount is tested only against MAX_PRICE from above and is appended
	 * after ";", so the version-1 example ends "\t1.20*2;-10".
	 */
	@Override
	public FiscalResponse command49Variant1Version1(String description1,
			String description2, String dept, String price, String quantity,
			String additionalInfo, String discount) throws IOException,
			FiscalException, IllegalArgumentException {
		String data = "";
		if (super.isChkInputParams()) {
			if (description1.length() > 0) {
				if (!description1.matches(RegExpr._UpTo42Symbol)) {
					throw new IllegalArgumentException(
							"Wrong input data. L1 description is a text up to 22 char.");
				}
			}
			if (description2.length() > 0) {
				if (!description2.matches(RegExpr._UpTo42Symbol)) {
					throw new IllegalArgumentException(
							"Wrong input data. L2 description is a text up to 22 char.");
				}
			}
			if ((1 > Integer.valueOf(dept)) || (Integer.valueOf(dept) > MAX_DEPARTMENT.intValue())) {
				throw new IllegalArgumentException(
						"Wrong input data. Dept is not in range [1-60].");
			}
			if (Double.valueOf(price) > MAX_PRICE) {
				throw new IllegalArgumentException(
						"Wrong input data.Price is up to 99999999.00.");
			}

			if ((quantity.length() > 0)
					&& Double.valueOf(quantity) > MAX_PRICE) {
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 99999999.000.");
			}
			if ((additionalInfo.length() > 0)
					&& !additionalInfo.matches(RegExpr._UpTo8Symbol)) {
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 8 symbol.");
			}
			if ((discount.length() > 0)
					&& Double.valueOf(discount) > MAX_PRICE) {
				throw new IllegalArgumentException(
						"Wrong input data.Percent is up to 99999999.00.");
			}
		}
		String result = null;
		if (description1.length() > 0)
			data = "" + description1;
		if (description2.length() > 0)
			data += "\n" + description2;
		data += "\t" + dept + "\t" + price;
		if (quantity.length() > 0)
			data += "*" + quantity;
		if (additionalInfo.length() > 0)
			data += "#" + additionalInfo;
		if (discount.length() > 0)
			data += ";" + discount;
		result = super.customCommand(49, data);
		FiscalResponse answFp = new FiscalResponse(2);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * The two dates are tested, and sent as "A,B", only when vatGrpA is non-empty. vatGrpB is not
	 * consulted when vatGrpA is empty, and data is then "". The first reply field is split in two:
	 * its first character goes to F_RESULT and the rest to AA. For example, a first field of "P12"
	 * gives "P" and "12". An empty first field makes substring(0, 1) throw
	 * StringIndexOutOfBoundsException.
	 */
	@Override
	public FiscalResponse command50Variant0Version0(String vatGrpA,
			String vatGrpB) throws IOException, FiscalException,
			IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (vatGrpA.length() > 0) {
				if (!vatGrpA.matches(RegExpr._DDMMYY)) {
					throw new IllegalArgumentException(
							"Wrong input data.Use date format DDMMYY.");
				} else {
					if (!vatGrpB.matches(RegExpr._DDMMYY))
						throw new IllegalArgumentException(
								"Wrong input data.Use date format DDMMYY.");
				}
			}
		}
		String data = (vatGrpA.length() > 0) ? (vatGrpA + "," + vatGrpB) : "";
		String result = super.customCommand(50, data);
		String[] answArgsStrings = split(result, new String[] { "," });
		FiscalResponse answFp = new FiscalResponse(6);
		if (answArgsStrings.length > 0)
			answFp.put("F_RESULT", answArgsStrings[0].substring(0, 1));
		if (answArgsStrings.length > 0)
			answFp.put("AA", answArgsStrings[0].substring(1));
		if (answArgsStrings.length > 1)
			answFp.put("BB", answArgsStrings[1].substring(0));
		if (answArgsStrings.length > 2)
			answFp.put("CC", answArgsStrings[2].substring(0));
		if (answArgsStrings.length > 3)
			answFp.put("DD", answArgsStrings[3].substring(0));
		if (answArgsStrings.length > 4)
			answFp.put("DDMMYY", answArgsStrings[4].substring(0));
		return answFp;

	}

	/**
	 * Both flags must match RegExpr._01 when checking is on. They are joined with no separator, so
	 * "1" and "0" send "10". Reply positions are SubTotal, then TaxA through TaxH.
	 */
	@Override
	public FiscalResponse command51Variant0Version0(String printInJournal,
			String displayIsUnderline) throws IOException, FiscalException,
			IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!printInJournal.matches(RegExpr._01))
				throw new IllegalArgumentException(
						"Wrong input data.Print is not 0 or 1.");
			if (!displayIsUnderline.matches(RegExpr._01)) {
				throw new IllegalArgumentException(
						"Wrong input data.Display is not 0 or 1.");
			}
		}
		String data = "";
		data += printInJournal + displayIsUnderline;
		String result = super.customCommand(51, data);
		FiscalResponse answFp = null;

		String[] answArgsStrings = split(result, new String[] { "," });
		answFp = new FiscalResponse(9);
		if (answArgsStrings.length > 0)
			answFp.put("SubTotal", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("TaxA", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("TaxB", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("TaxC", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("TaxD", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("TaxE", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("TaxF", answArgsStrings[6]);
		if (answArgsStrings.length > 7)
			answFp.put("TaxG", answArgsStrings[7]);
		if (answArgsStrings.length > 8)
			answFp.put("TaxH", answArgsStrings[8]);

		return answFp;
	}

	/**
	 * Same flags as variant 0, followed by "," and paymentsPercent. The percent is parsed with
	 * Double.valueOf and must lie between -99 and 99 inclusive, so with checking on an empty value
	 * throws NumberFormatException. "1","0","-5" sends "10,-5". The reply layout matches variant
	 * 0.
	 */
	@Override
	public FiscalResponse command51Variant1Version0(String printInJournal,
			String displayIsUnderline, String paymentsPercent)
			throws IOException, FiscalException, IllegalArgumentException {
		String data = "";
		if (super.isChkInputParams()) {
			if (!printInJournal.matches(RegExpr._01))
				throw new IllegalArgumentException(
						"Wrong input data.Print is not 0 or 1.");
			if (!displayIsUnderline.matches(RegExpr._01)) {
				throw new IllegalArgumentException(
						"Wrong input data.Display is not 0 or 1.");
			}
			if ((Double.valueOf(paymentsPercent) < -99)
					|| (Double.valueOf(paymentsPercent) > 99))
				throw new IllegalArgumentException(
						"Wrong input data.Percent is not in range -99.00 to 99.00");
		}
		data += printInJournal + displayIsUnderline;
		data += ",";
		data += paymentsPercent;
		String result = super.customCommand(51, data);
		FiscalResponse answFp = null;

		String[] answArgsStrings = split(result, new String[] { "," });
		answFp = new FiscalResponse(9);
		if (answArgsStrings.length > 0)
			answFp.put("SubTotal", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("TaxA", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("TaxB", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("TaxC", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("TaxD", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("TaxE", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("TaxF", answArgsStrings[6]);
		if (answArgsStrings.length > 7)
			answFp.put("TaxG", answArgsStrings[7]);
		if (answArgsStrings.length > 8)
			answFp.put("TaxH", answArgsStrings[8]);

		return answFp;

	}

	/**
	 * The amount follows ";" instead of ",", and is tested only against 9.9999999E07 (99,999,999)
	 * from above. "1","0","5.00" sends "10;5.00". The reply layout is the same nine fields as the
	 * other variants of command 51.
	 */
	@Override
	public FiscalResponse command51Variant2Version0(String printInJournal,
			String displayIsUnderline, String paymentsAbs) throws IOException,
			FiscalException, IllegalArgumentException {
		String data = "";
		if (super.isChkInputParams()) {
			if (!printInJournal.matches(RegExpr._01))
				throw new IllegalArgumentException(
						"Wrong input data.Print is not 0 or 1.");
			if (!displayIsUnderline.matches(RegExpr._01)) {
				throw new IllegalArgumentException(
						"Wrong input data.Display is not 0 or 1.");
			}
			if (Double.valueOf(paymentsAbs) > 9.9999999E07)
				throw new IllegalArgumentException(
						"Wrong input data.Percent is up to 99999999.00.");
		}
		data += printInJournal + displayIsUnderline;
		data += ";";
		data += paymentsAbs;
		String result = super.customCommand(51, data);
		FiscalResponse answFp = null;

		String[] answArgsStrings = split(result, new String[] { "," });
		answFp = new FiscalResponse(9);
		if (answArgsStrings.length > 0)
			answFp.put("SubTotal", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("TaxA", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("TaxB", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("TaxC", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("TaxD", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("TaxE", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("TaxF", answArgsStrings[6]);
		if (answArgsStrings.length > 7)
			answFp.put("TaxG", answArgsStrings[7]);
		if (answArgsStrings.length > 8)
			answFp.put("TaxH", answArgsStrings[8]);

		return answFp;

	}

	/**
	 * A single-line sale by tax group: no second description. additionalInfo is appended after "#"
	 * without any check in this variant. discount must lie between -99 and 99 inclusive. With
	 * "Bread", "B", "1.20", "2", "" and "-10", data becomes "Bread\tB1.20*2,-10".
	 */
	@Override
	public FiscalResponse command52Variant0Version0(String description1,
			String taxGroup, String price, String quantity,
			String additionalInfo, String discount) throws IOException,
			FiscalException, IllegalArgumentException {
		String data = "";
		if (super.isChkInputParams()) {
			if (description1.length() > 0) {
				if (!description1.matches(RegExpr._UpTo22Symbol)) {
					throw new IllegalArgumentException(
							"Wrong input data. L1 description is a text up to 22 char.");
				}
			}

			if (!taxGroup.matches(RegExpr._A_H_A_3)) {
				throw new IllegalArgumentException(
						"Wrong input data. TaxCd is not in range [A-H][\u0410,\u0411,\u0412...\u0417].");
			}
			if (Double.valueOf(price) > MAX_PRICE) {
				throw new IllegalArgumentException(
						"Wrong input data.Price is up to 99999999.00.");
			}

			if ((quantity.length() > 0)
					&& Double.valueOf(quantity) > MAX_PRICE) {
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 99999999.000.");
			}
			if ((discount.length() > 0) && ((Double.valueOf(discount) < -99)
					|| (Double.valueOf(discount) > 99))) {
				throw new IllegalArgumentException(
						"Wrong input data.Percent is not in range -99.00 to 99.00");
			}
		}
		String result = null;
		if (description1.length() > 0)
			data = "" + description1;
		data += "\t" + taxGroup + price;
		if (quantity.length() > 0)
			data += "*" + quantity;
		if (additionalInfo.length() > 0)
			data += "#" + additionalInfo;
		if (discount.length() > 0)
			data += "," + discount;
		result = super.customCommand(52, data);
		FiscalResponse answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * Like variant 0 of command 52, but the description is tested with RegExpr._UpTo42Symbol, and
	 * discount is bounded only above by MAX_PRICE and appended after ";". additionalInfo is again
	 * sent unchecked.
	 */
	@Override
	public FiscalResponse command52Variant1Version0(String description1,
			String taxGroup, String price, String quantity,
			String additionalInfo, String discount) throws IOException,
			FiscalException, IllegalArgumentException {
		String data = "";
		if (super.isChkInputParams()) {
			if (description1.length() > 0) {
				if (!description1.matches(RegExpr._UpTo42Symbol)) {
					throw new IllegalArgumentException(
							"Wrong input data. L1 description is a text up to 22 char.");
				}
			}

			if (!taxGroup.matches(RegExpr._A_H_A_3)) {
				throw new IllegalArgumentException(
						"Wrong input data. TaxCd is not in range [A-H][\u0410,\u0411,\u0412...\u0417].");
			}
			if (Double.valueOf(price) > MAX_PRICE) {
				throw new IllegalArgumentException(
						"Wrong input data.Price is up to 99999999.00.");
			}

			if ((quantity.length() > 0)
					&& Double.valueOf(quantity) > MAX_PRICE) {
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 99999999.000.");
			}

			if ((discount.length() > 0)
					&& Double.valueOf(discount) > MAX_PRICE) {
				throw new IllegalArgumentException(
						"Wrong input data.Percent is up to 99999999.00.");
			}
		}
		String result = null;
		if (description1.length() > 0)
			data = "" + description1;
		data += "\t" + taxGroup + price;
		if (quantity.length() > 0)
			data += "*" + quantity;
		if (additionalInfo.length() > 0)
			data += "#" + additionalInfo;
		if (discount.length() > 0)
			data += ";" + discount;
		result = super.customCommand(52, data);
		FiscalResponse answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * Department form of command 52. dept must parse to 1 through MAX_DEPARTMENT when checking is
	 * on, and it is framed by tabs. With "Bread", "3", "1.20", "2", "" and "-10", data becomes
	 * "Bread\t3\t1.20*2,-10".
	 */
	@Override
	public FiscalResponse command52Variant0Version1(String description1,
			String dept, String price, String quantity, String additionalInfo,
			String discount) throws IOException, FiscalException,
			IllegalArgumentException {
		String data = "";
		if (super.isChkInputParams()) {
			if (description1.length() > 0) {
				if (!description1.matches(RegExpr._UpTo22Symbol)) {
					throw new IllegalArgumentException(
							"Wrong input data. L1 description is a text up to 22 char.");
				}
			}
			if ((1 > Integer.valueOf(dept)) || (Integer.valueOf(dept) > MAX_DEPARTMENT.intValue())) {
				throw new IllegalArgumentException(
						"Wrong input data. Dept is not in range [1-60].");
			}
			if (Double.valueOf(price) > MAX_PRICE) {
				throw new IllegalArgumentException(
						"Wrong input data.Price is up to 99999999.00.");
			}

			if ((quantity.length() > 0)
					&& Double.valueOf(quantity) > MAX_PRICE) {
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 99999999.000.");
			}
			if ((discount.length() > 0) && ((Double.valueOf(discount) < -99)
					|| (Double.valueOf(discount) > 99))) {
				throw new IllegalArgumentException(
						"Wrong input data.Percent is not in range -99.00 to 99.00");
			}
		}
		String result = null;
		if (description1.length() > 0)
			data = "" + description1;
		data += "\t" + dept + "\t" + price;
		if (quantity.length() > 0)
			data += "*" + quantity;
		if (additionalInfo.length() > 0)
			data += "#" + additionalInfo;
		if (discount.length() > 0)
			data += "," + discount;
		result = super.customCommand(52, data);
		FiscalResponse answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * Department form with the ";" discount. The description is tested against
	 * RegExpr._UpTo42Symbol, discount only against MAX_PRICE from above, and additionalInfo is
	 * sent unchecked.
	 */
	@Override
	public FiscalResponse command52Variant1Version1(String description1,
			String dept, String price, String quantity, String additionalInfo,
			String discount) throws IOException, FiscalException,
			IllegalArgumentException {
		String data = "";
		if (super.isChkInputParams()) {
			if (description1.length() > 0) {
				if (!description1.matches(RegExpr._UpTo42Symbol)) {
					throw new IllegalArgumentException(
							"Wrong input data. L1 description is a text up to 22 char.");
				}
			}
			if ((1 > Integer.valueOf(dept)) || (Integer.valueOf(dept) > MAX_DEPARTMENT.intValue())) {
				throw new IllegalArgumentException(
						"Wrong input data. Dept is not in range [1-60].");
			}
			if (Double.valueOf(price) > MAX_PRICE) {
				throw new IllegalArgumentException(
						"Wrong input data.Price is up to 99999999.00.");
			}

			if ((quantity.length() > 0)
					&& Double.valueOf(quantity) > MAX_PRICE) {
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 99999999.000.");
			}

			if ((discount.length() > 0)
					&& Double.valueOf(discount) > MAX_PRICE) {
				throw new IllegalArgumentException(
						"Wrong input data.Percent is up to 99999999.00.");
			}
		}
		String result = null;
		if (description1.length() > 0)
			data = "" + description1;
		data += "\t" + dept + "\t" + price;
		if (quantity.length() > 0)
			data += "*" + quantity;
		if (additionalInfo.length() > 0)
			data += "#" + additionalInfo;
		if (discount.length() > 0)
			data += ";" + discount;
		result = super.customCommand(52, data);
		FiscalResponse answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * Descriptions must match RegExpr._UpTo36Symbol. paymentcode, when non-empty, must match
	 * RegExpr._PaiedModes. amount, when non-empty, must lie within plus or minus 9.999999999E09.
	 * Nothing separates the code from the amount after the tab, so code "P" with amount "10.00"
	 * ends the data in "\tP10.00". With both empty, the data ends at the tab.
	 */
	@Override
	public FiscalResponse command53Variant0Version0(String description1,
			String description2, String paymentcode, String amount)
			throws IOException, FiscalException, IllegalArgumentException {
		String data = "";
		if (super.isChkInputParams()) {
			if (description1.length() > 0) {
				if (!description1.matches(RegExpr._UpTo36Symbol)) {
					throw new IllegalArgumentException(
							"Wrong input data. L1 description is a text up to 22 char.");
				}
			}
			if (description2.length() > 0) {
				if (!description2.matches(RegExpr._UpTo36Symbol)) {
					throw new IllegalArgumentException(
							"Wrong input data. L2 description is a text up to 22 char.");
				}
			}

			if (paymentcode.length() > 0
					&& !paymentcode.matches(RegExpr._PaiedModes)) {
				throw new IllegalArgumentException(
						"Wrong input data.PaidMode is wromg.");
			}

			if ((amount.length() > 0)
					&& ((-9.999999999E09 > Double.valueOf(amount)) || (Double
							.valueOf(amount) > 9.999999999E09))) {
				throw new IllegalArgumentException(
						"Wrong input data.Percent is  +/-9999999999.00.");
			}
		}
		String result = null;
		if (description1.length() > 0)
			data = "" + description1;
		if (description2.length() > 0)
			data += "\n" + description2;
		data += "\t";
		if (paymentcode.length() > 0)
			data += paymentcode;
		if (amount.length() > 0)
			data += amount;
		result = super.customCommand(53, data);
		// The reply is not split on commas, so everything after its first character, commas
		// included, goes to Amount_Out. An empty reply makes substring(0, 1) throw
		// StringIndexOutOfBoundsException.
		FiscalResponse answFp = new FiscalResponse(2);
		// First character is the payment code, the rest is the amount
		answFp.put("PaidCode", result.substring(0, 1));
		answFp.put("Amount_Out", result.substring(1));
		return answFp;

	}

	/**
	 * Text must match RegExpr._UpTo36Symbol when checking is on. It is sent unchanged, and the
	 * reply is returned unsplit.
	 */
	@Override
	public FiscalResponse command54Variant0Version0(String data)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!data.matches(RegExpr._UpTo36Symbol)) {
				throw new IllegalArgumentException("Wrong input data.");
			}
		}
		String res = super.customCommand(54, "" + data);
		FiscalResponse answFp = new FiscalResponse(0);
		answFp.put("Result", res);
		return answFp;

	}

	/**
	 * paperName is tested with RegExpr._0_4 and outofpaperImage with RegExpr._BHI, but the data
	 * sent is userInput alone. The request for a given userInput is therefore the same as variant
	 * 0's.
	 */
	@Override
	public FiscalResponse command54Variant1Version0(String paperName,
			String outofpaperImage, String userInput) throws IOException,
			FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!paperName.matches(RegExpr._0_4)) {
				throw new IllegalArgumentException("Wrong input data.");
			}
			if (!outofpaperImage.matches(RegExpr._BHI)) {
				throw new IllegalArgumentException("Wrong input data.");
			}
			if (!userInput.matches(RegExpr._UpTo36Symbol)) {
				throw new IllegalArgumentException("Wrong input data.");
			}
		}
		String res = super.customCommand(54, "" + userInput);
		FiscalResponse answFp = new FiscalResponse(1);
		answFp.put("Result", res);
		return answFp;

	}

	/**
	 * Sends command 56 with empty data and keeps the first two reply fields as Allreceipt and
	 * FiscReceipt.
	 */
	@Override
	public FiscalResponse command56Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		FiscalResponse answFp = null;
		String result = super.customCommand(56, "");
		String[] answArgsStrings = split(result, new String[] { "," });
		answFp = new FiscalResponse(2);
		if (answArgsStrings.length > 0)
			answFp.put("Allreceipt", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("FiscReceipt", answArgsStrings[1]);

		return answFp;

	}

	/**
	 * EIK is always tested when checking is on; Seller, Receiver, Client and TaxNo are tested only
	 * when non-empty, and workOp is never tested. Each non-empty field after EIK follows a tab,
	 * and empty ones are skipped rather than left as empty slots. An empty Seller therefore puts
	 * Receiver in the slot Seller would use. For example, EIK "E", Seller empty and Receiver "R"
	 * send "E\tR".
	 */
	@Override
	public FiscalResponse command57Variant0Version0(String EIK, String Seller,
			String Receiver, String Client, String TaxNo, String workOp)
			throws IOException, FiscalException, IllegalArgumentException {

		String data = "";
		if (super.isChkInputParams()) {
			if (!EIK.matches(RegExpr._9_14Symbol)) {
				throw new IllegalArgumentException(
						"Wrong input data.EIK 9-14 symbol.");
			}
			if ((Seller.length() > 0)
					&& !Seller.matches(RegExpr._UpTo26Symbol)) {
				throw new IllegalArgumentException(
						"Wrong input data.Seller up to 26 symbol.");
			}
			if ((Receiver.length() > 0)
					&& !Receiver.matches(RegExpr._UpTo26Symbol)) {
				throw new IllegalArgumentException(
						"Wrong input data.Receiver up to 26 symbol.");
			}
			if ((Client.length() > 0)
					&& !Client.matches(RegExpr._UpTo26Symbol)) {
				throw new IllegalArgumentException(
						"Wrong input data.Client up to 26 symbol.");
			}
			if ((TaxNo.length() > 0)
					&& !TaxNo.matches(RegExpr._10_14Symbol)) {
				throw new IllegalArgumentException(
						"Wrong input data.TaxNo 10-14 symbol.");
			}

		}
		String result = null;
		data = "" + EIK;
		if (Seller.length() > 0)
			data += "\t" + Seller;
		if (Receiver.length() > 0)
			data += "\t" + Receiver;
		if (Client.length() > 0)
			data += "\t" + Client;
		if (TaxNo.length() > 0)
			data += "\t" + TaxNo;
		if (workOp.length() > 0)
			data += "\t" + workOp;

		result = super.customCommand(57, data);
		FiscalResponse answFp = null;
		answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * PLU is parsed with Integer.valueOf and may lie from minus MAX_PLU to MAX_PLU inclusive. dept
	 * is also parsed, so with checking on an empty dept throws NumberFormatException. quantity,
	 * when non-empty, is bounded above by 9.9999999E07. percent, when non-empty, must lie between
	 * -99 and 99.
	 */
	@Override
	public FiscalResponse command58Variant0Version0(String d, String PLU,
			String dept, String quantity, String additionalInfo, String percent)
			throws IOException, FiscalException, IllegalArgumentException {
		String data = "";
		if (super.isChkInputParams()) {
			if ((MAX_PLU.intValue() * -1 > Integer.valueOf(PLU))
					|| (Integer.valueOf(PLU) > MAX_PLU.intValue())) {
				throw new IllegalArgumentException(
						"Wrong input data.PLU 1-999999999");
			}
			if ((1 > Integer.valueOf(dept))
					|| (Integer.valueOf(dept) > MAX_DEPARTMENT.intValue())) {
				throw new IllegalArgumentException(
						"Wrong input data. Dept is not in range [1-60].");
			}
			if ((quantity.length() > 0)
					&& Double.valueOf(quantity) > 9.9999999E07) {
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 99999999.000.");
			}
			if ((additionalInfo.length() > 0)
					&& !additionalInfo.matches(RegExpr._UpTo8Symbol)) {
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 8 symbol.");
			}
			if ((percent.length() > 0) && ((Double.valueOf(percent) < -99)
					|| (Double.valueOf(percent) > 99))) {
				throw new IllegalArgumentException(
						"Wrong input data.Percent is not in range -99.00 to 99.00");
			}

		}
		String result = null;
		String A_MINUS = "";
		// Comparing from the literal side means a null d gives no prefix instead of a
		// NullPointerException. Only the exact text "D" adds it, so "d" does not.
		if ("D".equals(d))
			A_MINUS = "D";
		else
			A_MINUS = "";
		// A non-empty dept leaves a trailing tab before any quantity. d "D", PLU "12", dept "3"
		// and quantity "2" give "D12\t3\t*2", and a percent "5" then adds ",5".
		data = A_MINUS + PLU;
		if (dept.length() > 0)
			data += "\t" + dept + "\t";
		if (quantity.length() > 0)
			data += "*" + quantity;
		if (additionalInfo.length() > 0)
			data += "#" + additionalInfo;
		if (percent.length() > 0)
			data += "," + percent;
		result = super.customCommand(58, data);
		FiscalResponse answFp = null;
		answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * Same request as version 0, except that the last part is an amount within plus or minus
	 * MAX_PRICE, joined with ";". The version-0 example with amount "1.50" becomes
	 * "D12\t3\t*2;1.50".
	 */
	@Override
	public FiscalResponse command58Variant0Version1(String d, String PLU,
			String dept, String quantity, String additionalInfo, String amount)
			throws IOException, FiscalException, IllegalArgumentException {
		String data = "";
		if (super.isChkInputParams()) {
			if ((MAX_PLU.intValue() * -1 > Integer.valueOf(PLU))
					|| (Integer.valueOf(PLU) > MAX_PLU.intValue())) {
				throw new IllegalArgumentException(
						"Wrong input data.PLU 1-999999999");
			}
			if ((1 > Integer.valueOf(dept))
					|| (Integer.valueOf(dept) > MAX_DEPARTMENT.intValue())) {
				throw new IllegalArgumentException(
						"Wrong input data. Dept is not in range [1-60].");
			}
			if ((quantity.length() > 0)
					&& Double.valueOf(quantity) > 9.9999999E07) {
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 99999999.000.");
			}
			if ((additionalInfo.length() > 0)
					&& !additionalInfo.matches(RegExpr._UpTo8Symbol)) {
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 8 symbol.");
			}
			if ((amount.length() > 0)
					&& ((MAX_PRICE * -1 > Double.valueOf(amount)) || (Double
							.valueOf(amount) > MAX_PRICE))) {
				throw new IllegalArgumentException(
						"Wrong input data. Abs is up to +/-99999999.00.");
			}

		}
		String result = null;
		String A_MINUS = "";
		if ("D".equals(d))
			A_MINUS = "D";
		else
			A_MINUS = "";
		data = A_MINUS + PLU;
		if (dept.length() > 0)
			data += "\t" + dept + "\t";
		if (quantity.length() > 0)
			data += "*" + quantity;
		if (additionalInfo.length() > 0)
			data += "#" + additionalInfo;
		if (amount.length() > 0)
			data += ";" + amount;
		result = super.customCommand(58, data);
		FiscalResponse answFp = null;
		answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * Sends command 60 with empty data and returns the reply whole under Result.
	 */
	@Override
	public FiscalResponse command60Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		FiscalResponse answFp = null;
		String result = super.customCommand(60, "");
		answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * date must match RegExpr._DD_MM_YY and time RegExpr._HH_MM_SS when checking is on. They are
	 * joined by a single space into the data string, and the reply is returned whole.
	 */
	@Override
	public FiscalResponse command61Variant0Version0(String date, String time)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!date.matches(RegExpr._DD_MM_YY)) {
				throw new IllegalArgumentException(
						"Wrong input data.Date format DD-MM-YY.");
			}
			if (!time.matches(RegExpr._HH_MM_SS)) {
				throw new IllegalArgumentException(
						"Wrong input data.Time format HH:MM[:SS].");
			}
		}

		String data = "" + date;
		data += " ";
		data += time;
		String result = super.customCommand(61, data);

		FiscalResponse answFp = null;
		answFp = new FiscalResponse(1);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * Takes the date and time as one string, tested against RegExpr._DD_MM_YY_HH_MM_SS and sent
	 * unchanged. The result is therefore the same request variant 0 would build from the two
	 * halves.
	 */
	@Override
	public FiscalResponse command61Variant1Version0(String data)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!data.matches(RegExpr._DD_MM_YY_HH_MM_SS)) {
				throw new IllegalArgumentException(
						"Wrong input data.Date format DD-MM-YY HH:MM[:SS].");
			}
		}
		String result = super.customCommand(61, data);

		FiscalResponse answFp = null;
		answFp = new FiscalResponse(1);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * This reply is split on a space, not a comma. The first piece becomes Date and the second
	 * Time, and any further pieces are dropped.
	 */
	@Override
	public FiscalResponse command62Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		FiscalResponse answFp = null;
		String result = super.customCommand(62, "");
		String[] answArgsStrings = split(result, new String[] { " " });
		answFp = new FiscalResponse(2);
		if (answArgsStrings.length > 0)
			answFp.put("Date", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("Time", answArgsStrings[1]);

		return answFp;

	}

	/**
	 * Sends command 63 with empty data and returns the reply unsplit under Result.
	 */
	@Override
	public FiscalResponse command63Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		String result = super.customCommand(63, "");
		FiscalResponse res = new FiscalResponse(0);
		res.put("Result", result);
		return res;
	}

	/**
	 * option must match RegExpr._x01 and is sent as the whole data string. Eleven reply positions
	 * are read: ErrCode, Closure, TaxA through TaxH, and ClosureDate.
	 */
	@Override
	public FiscalResponse command64Variant0Version0(String option)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!option.matches(RegExpr._x01)) {
				throw new IllegalArgumentException("Wrong input data. Option (0,1)");
			}
		}
		FiscalResponse answFp = null;
		String result = super.customCommand(64, option);
		String[] answArgsStrings = split(result, new String[] { "," });
		answFp = new FiscalResponse(11);
		if (answArgsStrings.length > 0)
			answFp.put("ErrCode", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("Closure", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("TaxA", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("TaxB", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("TaxC", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("TaxD", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("TaxE", answArgsStrings[6]);
		if (answArgsStrings.length > 7)
			answFp.put("TaxF", answArgsStrings[7]);
		if (answArgsStrings.length > 8)
			answFp.put("TaxG", answArgsStrings[8]);
		if (answArgsStrings.length > 9)
			answFp.put("TaxH", answArgsStrings[9]);
		if (answArgsStrings.length > 10)
			answFp.put("ClosureDate", answArgsStrings[10]);
		return answFp;

	}

	/**
	 * Same option test as command 64. The reply carries no leading error or closure field: its
	 * first eight positions map straight to TaxA through TaxH.
	 */
	@Override
	public FiscalResponse command65Variant0Version0(String option)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!option.matches(RegExpr._x01)) {
				throw new IllegalArgumentException("Wrong input data. Option [0-1].");
			}
		}
		FiscalResponse answFp = null;
		String result = super.customCommand(65, "" + option);

		final String[] answArgsStrings = split(result, new String[] { "," });
		answFp = new FiscalResponse(8);
		if (answArgsStrings.length > 0)
			answFp.put("TaxA", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("TaxB", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("TaxC", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("TaxD", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("TaxE", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("TaxF", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("TaxG", answArgsStrings[6]);
		if (answArgsStrings.length > 7)
			answFp.put("TaxH", answArgsStrings[7]);
		return answFp;

	}

	/**
	 * The range is tested only when start is non-empty and checking is on; end must then match as
	 * well. The data is always "start,end", so two empty strings send ",". The first three reply
	 * fields become start, end and current.
	 */
	@Override
	public FiscalResponse command66Variant0Version0(String start, String end)
			throws IOException, FiscalException, IllegalArgumentException {
		if (!(start.length() <= 0)) {
			if (super.isChkInputParams()) {
				if (!start.matches(RegExpr._10digit)) {
					throw new IllegalArgumentException(
							"Wrong input data. Start up to 10 digits");
				}
				if (!end.matches(RegExpr._10digit)) {
					throw new IllegalArgumentException(
							"Wrong input data. End up to 10 digits");
				}
			}
		}
		FiscalResponse answFp = null;
		String result = super.customCommand(66, start + "," + end);
		String[] answArgsStrings = split(result, new String[] { "," });
		answFp = new FiscalResponse(3);
		if (answArgsStrings.length > 0)
			answFp.put("start", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("end", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("current", answArgsStrings[2]);
		return answFp;

	}

	/**
	 * Sends command 68 with empty data. The first reply field is kept as Free and the second as
	 * Total.
	 */
	@Override
	public FiscalResponse command68Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		FiscalResponse answFp = null;
		String result = super.customCommand(68, "");
		String[] answArgsStrings = split(result, new String[] { "," });
		answFp = new FiscalResponse(1);
		if (answArgsStrings.length > 0)
			answFp.put("Free", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("Total", answArgsStrings[1]);

		return answFp;

	}

	/**
	 * type must match RegExpr._0_2. The reply positions are Closure, FM_Total and then the eight
	 * totals totA through totH; the same layout is used by commands 108, 117 and 118.
	 */
	@Override
	public FiscalResponse command69Variant0Version0(String type)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!type.matches(RegExpr._0_2)) {
				throw new IllegalArgumentException("Wrong input data.ReportType 0,2");
			}
		}
		FiscalResponse answFp = null;
		String result = super.customCommand(69, "" + type);

		final String[] answArgsStrings = split(result, new String[] { "," });
		answFp = new FiscalResponse(10);
		if (answArgsStrings.length > 0)
			answFp.put("Closure", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("FM_Total", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("totA", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("totB", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("totC", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("totD", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("totE", answArgsStrings[6]);
		if (answArgsStrings.length > 7)
			answFp.put("totF", answArgsStrings[7]);
		if (answArgsStrings.length > 8)
			answFp.put("totG", answArgsStrings[8]);
		if (answArgsStrings.length > 9)
			answFp.put("totH", answArgsStrings[9]);
		return answFp;

	}

	/**
	 * amount must match RegExpr._10d_2d and is sent alone. Reply positions: ExitCode, CashSum,
	 * ServIn, ServOut.
	 */
	@Override
	public FiscalResponse command70Variant0Version0(String amount)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!amount.matches(RegExpr._10d_2d)) {
				throw new IllegalArgumentException("Wrong input data.Amount");
			}
		}
		FiscalResponse answFp = null;
		String result = super.customCommand(70, "" + amount);
		String[] answArgsStrings = split(result, new String[] { "," });
		answFp = new FiscalResponse(4);
		if (answArgsStrings.length > 0)
			answFp.put("ExitCode", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("CashSum", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("ServIn", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("ServOut", answArgsStrings[3]);
		return answFp;

	}

	/**
	 * Sends command 71 with empty data and returns the reply whole under Result.
	 */
	@Override
	public FiscalResponse command71Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		String result = super.customCommand(71, "");

		FiscalResponse answFp = null;
		answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;
	}

	/**
	 * Only DD and endDocNum are tested, both against RegExpr._4d; YY and MM are sent unchecked.
	 * YY, MM and DD are concatenated with no separator, followed by "," and endDocNum. For
	 * example, "a", "b", "c" and "d" send "abc,d".
	 */
	@Override
	public FiscalResponse command73Variant0Version0(String YY, String MM,
			String DD, String endDocNum) throws IOException, FiscalException,
			IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!DD.matches(RegExpr._4d)) {
				throw new IllegalArgumentException("Wrong input data.Start");
			}
			if (!endDocNum.matches(RegExpr._4d)) {
				throw new IllegalArgumentException("Wrong input data.Start");
			}
		}
		String data = "";
		data = YY + MM + DD + "," + endDocNum;
		String result = super.customCommand(73, data);
		FiscalResponse answFp = null;

		answFp = new FiscalResponse(1);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * The selector must match RegExpr._WX and is sent alone. Up to six reply fields are kept, as
	 * S0 through S5.
	 */
	@Override
	public FiscalResponse command74Variant0Version0(String swithFunction)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!swithFunction.matches(RegExpr._WX)) {
				throw new IllegalArgumentException(
						"Wrong input data.Option W,X");
			}
		}
		FiscalResponse answFp = null;
		String result = super.customCommand(74, swithFunction);
		String[] answArgsStrings = split(result, new String[] { "," });
		answFp = new FiscalResponse(6);
		if (answArgsStrings.length > 0)
			answFp.put("S0", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("S1", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("S2", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("S3", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("S4", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("S5", answArgsStrings[5]);

		return answFp;
	}

	/**
	 * Sends "L" and stores the whole reply under Nlines, without splitting it.
	 */
	@Override
	public FiscalResponse command74Variant1Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		FiscalResponse answFp = null;
		String result = super.customCommand(74, "L");
		answFp = new FiscalResponse(1);
		answFp.put("Nlines", result);
		return answFp;

	}

	/**
	 * Sends "P". The positions map to Len, Docs, Cuts, PwOns and MdRst.
	 */
	@Override
	public FiscalResponse command74Variant2Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		FiscalResponse answFp = null;
		String result = super.customCommand(74, "P");
		String[] answArgsStrings = split(result, new String[] { "," });

		answFp = new FiscalResponse(5);
		if (answArgsStrings.length > 0)
			answFp.put("Len", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("Docs", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("Cuts", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("PwOns", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("MdRst", answArgsStrings[4]);

		return answFp;

	}

	/**
	 * Sends "R". Only the first character of the first field is kept, as Lastprintdoc, so an empty
	 * first field makes substring(0, 1) throw StringIndexOutOfBoundsException. Positions 1 to 6
	 * then map to the sent and not-sent document fields.
	 */
	@Override
	public FiscalResponse command74Variant3Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		FiscalResponse answFp = null;
		String result = super.customCommand(74, "R");
		String[] answArgsStrings = split(result, new String[] { "," });
		answFp = new FiscalResponse(6);
		if (answArgsStrings.length > 0)
			answFp.put("Lastprintdoc", answArgsStrings[0].substring(0, 1));
		if (answArgsStrings.length > 1)
			answFp.put("Nlastsentdoc", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("Dtlastsentdoc", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("Minlastsuccesssent", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("Nfirstnotsentdoc", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("Dtfirstnotsentdoc", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("Minfirstnotsuccesssent", answArgsStrings[6]);

		return answFp;

	}

	/**
	 * The value must match RegExpr._01 and is sent alone. The reply gives Open, Items, Amount and
	 * Tender, in that order.
	 */
	@Override
	public FiscalResponse command75Variant0Version0(String comAndState)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!comAndState.matches(RegExpr._01)) {
				throw new IllegalArgumentException("Wrong input data.Restore 0-1");
			}
		}
		FiscalResponse answFp = null;
		String result = super.customCommand(75, comAndState);
		String[] answArgsStrings = split(result, new String[] { "," });
		answFp = new FiscalResponse(4);
		if (answArgsStrings.length > 0)
			answFp.put("Open", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("Items", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("Amount", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("Tender", answArgsStrings[3]);

		return answFp;

	}

	/**
	 * Only the emptiness of fComAndState reaches the printer: any non-empty value sends "T" and an
	 * empty one sends "". With checking off, "x" therefore also sends "T". The reply layout
	 * matches command 75.
	 */
	@Override
	public FiscalResponse command76Variant0Version0(String fComAndState)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!fComAndState.matches(RegExpr._T)) {
				throw new IllegalArgumentException("Wrong input data.Option T.");
			}
		}
		FiscalResponse answFp = null;
		String fStatePlus = !"".equals(fComAndState) ? "T" : "";
		String result = super.customCommand(76, fStatePlus);
		String[] answArgsStrings = split(result, new String[] { "," });
		answFp = new FiscalResponse(4);
		if (answArgsStrings.length > 0)
			answFp.put("Open", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("Items", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("Amount", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("Tender", answArgsStrings[3]);

		return answFp;

	}

	/**
	 * startDate is always tested when checking is on; endDate only when non-empty. The data is
	 * "start,end", or startDate alone when endDate is empty. The reply is returned whole.
	 */
	@Override
	public FiscalResponse command79Variant0Version0(String startDate,
			String endDate) throws IOException, FiscalException,
			IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!startDate.matches(RegExpr._DDMMYY)) {
				throw new IllegalArgumentException(
						"Wrong input data.Start date DDMMYY.");

			}
			if ((endDate.length() > 0)
					&& !endDate.matches(RegExpr._DDMMYY)) {
				throw new IllegalArgumentException(
						"Wrong input data.End date DDMMYY.");
			}
		}
		FiscalResponse answFp = null;
		String data = (endDate.length() > 0) ? (startDate + "," + endDate) : startDate;

		String result = super.customCommand(79, data);
		answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * When tone is non-empty and checking is on, tone must parse to 100 through 5000 and
	 * timeInMilSeconds to 50 through 2000, both inclusive. A non-numeric value throws
	 * NumberFormatException. An empty tone sends "" and leaves timeInMilSeconds out entirely, even
	 * when it is set.
	 */
	@Override
	public FiscalResponse command80Variant0Version0(String tone,
			String timeInMilSeconds) throws IOException, FiscalException,
			IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!(tone.length() <= 0)) {
				if ((Integer.valueOf(tone) < 100) || (Integer.valueOf(tone) > 5000)) {
					throw new IllegalArgumentException(
							"Wrong input data. Sound Freq.100-50000Hz");
				}
				if ((Integer.valueOf(timeInMilSeconds) < 50)
						|| (Integer.valueOf(timeInMilSeconds) > 2000)) {
					throw new IllegalArgumentException(
							"Wrong input data. Sound Duration 50-20000mSec");
				}
			}
		}
		String data = (tone.length() > 0 ? (tone + "," + timeInMilSeconds) : "");
		FiscalResponse answFp = null;
		String result = super.customCommand(80, data);
		answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * SoundData must match the inline pattern in full, which caps the repetition count at 218. It
	 * is then sent unchanged, and the reply is kept whole.
	 */
	@Override
	public FiscalResponse command80Variant1Version0(String SoundData)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!SoundData
					.matches("^([([A-G][@,#,&,^,+,-]{0,1})]|[0-9]{0,1}){0,218}$")) {
				throw new IllegalArgumentException(
						"Wrong input data.SoundData");
			}
		}
		FiscalResponse answFp = null;
		String result = super.customCommand(80, SoundData);
		answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * Sends command 81 with empty data. The first two fields become Vh and Temp.
	 */
	@Override
	public FiscalResponse command81Variant1Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		FiscalResponse answFp = null;
		String result = super.customCommand(81, "");
		String[] answArgsStrings = split(result, new String[] { "," });
		answFp = new FiscalResponse(2);
		if (answArgsStrings.length > 0)
			answFp.put("Vh", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("Temp", answArgsStrings[1]);

		return answFp;

	}

	/**
	 * Only the first four arguments are tested; the eight tax values are sent as given. All twelve
	 * are comma-joined in argument order, which is also the order variant 1 reads them back in.
	 */
	@Override
	public FiscalResponse command83Variant0Version0(String curencyMult,
			String roundNum, String roundCurrName, String typaFracs,
			String taxA, String taxB, String taxC, String taxD, String taxE,
			String taxF, String taxG, String taxH) throws IOException,
			FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!curencyMult.matches(RegExpr._0_3)) {
				throw new IllegalArgumentException("Wrong input data.Multiplier 0-3");
			}
			if (!roundNum.matches(RegExpr._0_2)) {
				throw new IllegalArgumentException("Wrong input data.Decimals 0-2");
			}
			if (!roundCurrName.matches(RegExpr._UpTo6Symbol)) {
				throw new IllegalArgumentException(
						"Wrong input data.Currency up to 3symbol.");
			}
			if (!typaFracs.matches(RegExpr._mask8byte)) {
				throw new IllegalArgumentException(
						"Wrong input data.EnabledT 8 byte string of 0-1");
			}
		}
		String data = curencyMult + ","
				+ roundNum + ","
				+ roundCurrName + ","
				+ typaFracs + ","
				+ taxA + ","
				+ taxB + ","
				+ taxC + ","
				+ taxD + ","
				+ taxE + ","
				+ taxF + ","
				+ taxG + ","
				+ taxH;
		FiscalResponse answFp = null;
		String result = super.customCommand(83, data);
		answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * Reads twelve positions in the same order variant 0 writes them: Multiplier, Decimals,
	 * Currency_name, EnabledT, then TaxA through TaxH.
	 */
	@Override
	public FiscalResponse command83Variant1Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		FiscalResponse answFp = null;
		String result = super.customCommand(83, "");
		String[] answArgsStrings = split(result, new String[] { "," });
		answFp = new FiscalResponse(12);
		if (answArgsStrings.length > 0)
			answFp.put("Multiplier", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("Decimals", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("Currency_name", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("EnabledT", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("TaxA", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("TaxB", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("TaxC", answArgsStrings[6]);
		if (answArgsStrings.length > 7)
			answFp.put("TaxD", answArgsStrings[7]);
		if (answArgsStrings.length > 8)
			answFp.put("TaxE", answArgsStrings[8]);
		if (answArgsStrings.length > 9)
			answFp.put("TaxF", answArgsStrings[9]);
		if (answArgsStrings.length > 10)
			answFp.put("TaxG", answArgsStrings[10]);
		if (answArgsStrings.length > 11)
			answFp.put("TaxH", answArgsStrings[11]);
		return answFp;

	}

	/**
	 * typBarkod is always tested; allignment only when non-empty. Only the emptiness of printText
	 * and startEndChar matters: a non-empty printText adds ",*", and a non-empty startEndChar
	 * makes the separator before text ";" instead of ",". For example, "1", "C", "y", "" and "X"
	 * send "1,C,*,X". text itself is never checked.
	 */
	@Override
	public FiscalResponse command84Variant0Version0(String typBarkod,
			String allignment, String printText, String startEndChar,
			String text) throws IOException, FiscalException,
			IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!typBarkod.matches(RegExpr._BARCODE_TYPE)) {
				throw new IllegalArgumentException(
						"Wrong input data.Barcode Type.");
			}
			if ((allignment.length() > 0)
					&& !allignment.matches(RegExpr._LRC)) {
				throw new IllegalArgumentException(
						"Wrong input data.Alignment type L,R or C.");
			}
		}
		String result = null;
		String data = typBarkod;
		if (allignment.length() > 0)
			data = data + "," + allignment;
		if (printText.length() > 0)
			data = data + ",*";
		data += (startEndChar.length() > 0) ? ";" : ",";
		result = super.customCommand(84, data + text);
		FiscalResponse answFp = null;
		answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * fmComand must match RegExpr._ADD_PAY and the name RegExpr._UpTo24Symbol. The two are sent as
	 * "option,name", and the reply is kept whole.
	 */
	@Override
	public FiscalResponse command85Variant0Version0(String fmComand,
			String tax_nonTaxName) throws IOException, FiscalException,
			IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!fmComand.matches(RegExpr._ADD_PAY)) {
				throw new IllegalArgumentException("Wrong input data.Option");
			}
			if (!tax_nonTaxName.matches(RegExpr._UpTo24Symbol)) {
				throw new IllegalArgumentException(
						"Wrong input data.Name up to 24 symbol");
			}
		}
		String data = fmComand + ",";
		data += tax_nonTaxName;
		String result = super.customCommand(85, data);
		FiscalResponse answFp = null;
		answFp = new FiscalResponse(1);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * Sends fmComand alone. Name is the first reply field without its first character, so "AName"
	 * yields "Name" and a one-character field yields "". An empty first field makes substring(1)
	 * throw StringIndexOutOfBoundsException.
	 */
	@Override
	public FiscalResponse command85Variant1Version0(String fmComand)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!fmComand.matches(RegExpr._ADD_PAY)) {
				throw new IllegalArgumentException("Wrong input data.Option ");
			}
		}
		FiscalResponse answFp = null;
		String result = super.customCommand(85, "" + fmComand);

		String[] answArgsStrings = split(result, new String[] { "," });
		answFp = new FiscalResponse(1);
		if (answArgsStrings.length > 0)
			answFp.put("Name", answArgsStrings[0].substring(1));
		return answFp;

	}

	/**
	 * Sends command 86 with empty data and stores the whole reply under DT.
	 */
	@Override
	public FiscalResponse command86Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		FiscalResponse answFp = null;
		String result = super.customCommand(86, "");
		answFp = new FiscalResponse(1);
		answFp.put("DT", result);
		return answFp;

	}

	/**
	 * Sends "T". The reply is stored whole under DT, not broken into fields.
	 */
	@Override
	public FiscalResponse command86Variant1Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		FiscalResponse answFp = null;
		String result = super.customCommand(86, "T");
		split(result, new String[] { "," });
		answFp = new FiscalResponse(6);
		answFp.put("DT", result);

		return answFp;

	}

	/**
	 * dept must parse to 1 through MAX_DEPARTMENT, and taxGrp must match RegExpr._1_99. nameLine1
	 * must match RegExpr._UpTo28Symbol, and nameLine2 is tested only when non-empty. The second
	 * line is joined with a carriage return, not the tab or newline used by the sale commands:
	 * "3", "1", "A" and "B" send "3,1,A\rB".
	 */
	@Override
	public FiscalResponse command87Variant0Version0(String dept,
			String taxGrp, String nameLine1, String nameLine2)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if ((Integer.valueOf(dept) < 1) || (Integer.valueOf(dept) > MAX_DEPARTMENT.intValue())) {
				throw new IllegalArgumentException(
						"Wrong input data.Department number 1-1200");
			}

			if (!taxGrp.matches(RegExpr._1_99)) {
				throw new IllegalArgumentException(
						"Wrong input data.Tax group 1-9");
			}
			if (!nameLine1.matches(RegExpr._UpTo28Symbol)) {
				throw new IllegalArgumentException(
						"Wrong input data.Line1 text up 28 symbol");
			}
			if ((nameLine2.length() > 0)
					&& !nameLine2.matches(RegExpr._UpTo34Symbol)) {
				throw new IllegalArgumentException(
						"Wrong input data.Line2 text up 34 symbol");
			}
		}
		String data = dept
				+ "," + taxGrp
				+ "," + nameLine1;

		data = (nameLine2.length() > 0 ? data + "\r" + nameLine2 : data);
		String result = super.customCommand(87, data);
		FiscalResponse answFp = null;
		answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * Unlike every other test in this class, this range test runs even when input checking is off.
	 * dept must always parse to 1 through MAX_DEPARTMENT, and an empty value throws
	 * NumberFormatException. As in command 50, the first reply field is split into its first
	 * character (ExitCode) and the rest (TaxGr).
	 */
	@Override
	public FiscalResponse command88Variant0Version0(String dept)
			throws IOException, FiscalException, IllegalArgumentException {
		if ((Integer.valueOf(dept) < 1) || (Integer.valueOf(dept) > MAX_DEPARTMENT.intValue())) {
			throw new IllegalArgumentException(
					"Wrong input data.Department number 1-" + MAX_DEPARTMENT);
		}
		FiscalResponse answFp = null;
		String result = super.customCommand(88, "" + dept);
		String[] answArgsStrings = split(result, new String[] { "," });
		answFp = new FiscalResponse(7);
		if (answArgsStrings.length > 0)
			answFp.put("ExitCode", answArgsStrings[0].substring(0, 1));
		if (answArgsStrings.length > 0)
			answFp.put("TaxGr", answArgsStrings[0].substring(1));
		if (answArgsStrings.length > 1)
			answFp.put("RecSales", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("RecSum", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("TotSales", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("TotSum", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("Line1", answArgsStrings[5]);
		return answFp;

	}

	/**
	 * The value must match RegExpr._T and is sent as the whole data string. The first two reply
	 * fields become Result and Free.
	 */
	@Override
	public FiscalResponse command89Variant0Version0(String sideTerminal)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!sideTerminal.matches(RegExpr._T)) {
				throw new IllegalArgumentException("Wrong input data.Test T ");
			}
		}
		FiscalResponse answFp = null;
		String result = super.customCommand(89, "" + sideTerminal);
		String[] answArgsStrings = split(result, new String[] { "," });
		answFp = new FiscalResponse(2);
		if (answArgsStrings.length > 0)
			answFp.put("Result", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("Free", answArgsStrings[1]);
		return answFp;

	}

	/**
	 * The reply is split on spaces as well as commas, and keys are assigned by position across
	 * both separators. A space inside the first field would therefore shift every later key by one
	 * place.
	 */
	@Override
	public FiscalResponse command90Variant0Version0(String dataType)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!dataType.matches(RegExpr._x01)) {
				throw new IllegalArgumentException("Wrong input data.option *,1");
			}
		}
		FiscalResponse answFp = null;
		String result = super.customCommand(90, "" + dataType);
		String[] answArgsStrings = split(result, new String[] { " ", "," });
		answFp = new FiscalResponse(8);
		if (answArgsStrings.length > 0)
			answFp.put("Name", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("FwRevCountry", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("FwDate", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("FwTime", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("Chk", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("Sw", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("Ser", answArgsStrings[6]);
		if (answArgsStrings.length > 7)
			answFp.put("FM", answArgsStrings[7]);
		return answFp;

	}

	/**
	 * format must match RegExpr._1_4 and is sent alone. The reply is kept whole.
	 */
	@Override
	public FiscalResponse command92Variant0Version0(String format)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!format.matches(RegExpr._1_4)) {
				throw new IllegalArgumentException("Wrong input data.Type 1-4");
			}
		}
		FiscalResponse answFp = null;
		String result = super.customCommand(92, "" + format);
		answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * format may hold zero to three digits, each 0 to 3, so the empty string passes the check and
	 * sends just "W". "12" sends "W12".
	 */
	@Override
	public FiscalResponse command92Variant1Version0(String format)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!format.matches("^[0-3]{0,3}$")) {
				throw new IllegalArgumentException("Wrong input data.Type 0-3");
			}
		}
		FiscalResponse answFp = null;
		String result = super.customCommand(92, "W" + format);
		answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * Sends command 93 with empty data and maps four positions to CntD, SumD, CntM and SumM.
	 */
	@Override
	public FiscalResponse command93Variant1Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		FiscalResponse answFp = null;
		String result = super.customCommand(93, "");
		String[] answArgsStrings = split(result, new String[] { "," });

		answFp = new FiscalResponse(4);
		if (answArgsStrings.length > 0)
			answFp.put("CntD", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("SumD", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("CntM", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("SumM", answArgsStrings[3]);
		return answFp;

	}

	/**
	 * Only the two dates are tested; dd1 and dd2 are sent unchecked. The data is dd1, dd2 and the
	 * start date joined with no separator, then "," and the end date.
	 */
	@Override
	public FiscalResponse command94Variant0Version0(String dd1, String dd2,
			String ddmmyyStart, String ddmmyyEnd) throws IOException,
			FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!ddmmyyStart.matches(RegExpr._DDMMYY)) {
				throw new IllegalArgumentException(
						"Wrong input data.Start date DDMMYY.");

			}
			if (!ddmmyyEnd.matches(RegExpr._DDMMYY)) {
				throw new IllegalArgumentException(
						"Wrong input data.End date DDMMYY.");
			}
		}
		FiscalResponse answFp = null;
		String data = dd1 + dd2
				+ ddmmyyStart
				+ "," + ddmmyyEnd;
		String result = super.customCommand(94, data);
		answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * With checking on, mmyy must be exactly 2 characters (tested against RegExpr._YY) or exactly
	 * 4 (RegExpr._MMYY). Any other length throws from the default branch, so an empty mmyy is
	 * refused. The data is dd1, dd2 and mmyy joined with no separator.
	 */
	@Override
	public FiscalResponse command94Variant1Version0(String dd1, String dd2,
			String mmyy) throws IOException, FiscalException,
			IllegalArgumentException {
		if (super.isChkInputParams()) {
			switch (mmyy.length()) {
			case 2:
				if (!mmyy.matches(RegExpr._YY)) {
					throw new IllegalArgumentException(
							"Wrong input data.Start date MMYY.");
				}
				break;
			case 4:
				if (mmyy.length() == 4 && !mmyy.matches(RegExpr._MMYY)) {
					throw new IllegalArgumentException(
							"Wrong input data.Start date MMYY.");
				}
				break;
			default:
				throw new IllegalArgumentException(
						"Wrong input data.Start date");
			}
		}
		FiscalResponse answFp = null;
		String data = dd1 + dd2 + mmyy;
		String result = super.customCommand(94, data);
		answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * Both numbers are tested only when docNumFrom is non-empty. The data is always "from,to", so
	 * two empty strings send ",".
	 */
	@Override
	public FiscalResponse command95Variant0Version0(String docNumFrom,
			String docNumTo) throws IOException, FiscalException,
			IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (docNumFrom.length() > 0) {
				if (!docNumFrom.matches(RegExpr._1_99999)) {
					throw new IllegalArgumentException(
							"Wrong input data.First block number up to 99999.");
				}
				if (!docNumTo.matches(RegExpr._1_99999)) {
					throw new IllegalArgumentException(
							"Wrong input data.Last block number up to 99999.");
				}
			}
		}
		FiscalResponse answFp = null;

		String result = super.customCommand(95, docNumFrom + "," + docNumTo);
		answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * Sends command 97 with empty data and maps eight positions to TaxA through TaxH.
	 */
	@Override
	public FiscalResponse command97Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		FiscalResponse answFp = null;
		String result = super.customCommand(97, "");
		String[] answArgsStrings = split(result, new String[] { "," });
		answFp = new FiscalResponse(8);
		if (answArgsStrings.length > 0)
			answFp.put("TaxA", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("TaxB", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("TaxC", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("TaxD", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("TaxE", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("TaxF", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("TaxG", answArgsStrings[6]);
		if (answArgsStrings.length > 7)
			answFp.put("TaxH", answArgsStrings[7]);
		return answFp;

	}

	/**
	 * Only password is tested. masterPassword is added after a comma when non-empty, and otherwise
	 * password is sent alone.
	 */
	@Override
	public FiscalResponse command98Variant0Version0(String password,
			String masterPassword) throws IOException, FiscalException,
			IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!password.matches(RegExpr._UpTo14Symbol)) {
				throw new IllegalArgumentException(
						"Wrong input data.First up to 99999.");

			}
		}
		FiscalResponse answFp = null;
		String data = (masterPassword.length() > 0 ? (password + "," + masterPassword)
				: password);
		String result = super.customCommand(98, data);
		answFp = new FiscalResponse(1);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * Sends command 99 with empty data. The first two fields become Text and Name.
	 */
	@Override
	public FiscalResponse command99Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		FiscalResponse answFp = null;
		String result = super.customCommand(99, "");
		String[] answArgsStrings = split(result, new String[] { "," });
		answFp = new FiscalResponse(2);
		if (answArgsStrings.length > 0)
			answFp.put("Text", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("Name", answArgsStrings[1]);
		return answFp;

	}

	/**
	 * The block must match RegExpr._UpTo40Symbol. It is sent unchanged, and the reply is kept
	 * whole.
	 */
	@Override
	public FiscalResponse command100Variant0Version0(String barcodeSpecBlock)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!barcodeSpecBlock.matches(RegExpr._UpTo40Symbol)) {
				throw new IllegalArgumentException(
						"Wrong input data.Text up 40 symbol.");
			}
		}
		FiscalResponse answFp = null;
		String result = super.customCommand(100, "" + barcodeSpecBlock);
		answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * operNum must match RegExpr._1_16, and both passwords RegExpr._4to8Digit. They are sent
	 * comma-joined in argument order, and the reply is returned whole.
	 */
	@Override
	public FiscalResponse command101Variant0Version0(String operNum,
			String currOper, String newOper) throws IOException,
			FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!operNum.matches(RegExpr._1_16)) {
				throw new IllegalArgumentException(
						"Wrong input data.Text up 16 symbol.");

			}
			if (!currOper.matches(RegExpr._4to8Digit)) {
				throw new IllegalArgumentException(
						"Wrong input data.Password up 8 digits.");
			}
			if (!newOper.matches(RegExpr._4to8Digit)) {
				throw new IllegalArgumentException(
						"Wrong input data.Password up 8 digits.");
			}
		}
		FiscalResponse answFp = null;
		String data = operNum
				+ "," + currOper
				+ "," + newOper;

		String result = super.customCommand(101, data);
		answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * Same layout as command 101, but the third field is a name tested against
	 * RegExpr._UpTo24Symbol.
	 */
	@Override
	public FiscalResponse command102Variant0Version0(String operNum,
			String currOper, String newOperName) throws IOException,
			FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!operNum.matches(RegExpr._1_16)) {
				throw new IllegalArgumentException(
						"Wrong input data.Text up 30 symbol.");

			}
			if (!currOper.matches(RegExpr._4to8Digit)) {
				throw new IllegalArgumentException(
						"Wrong input data.Password up 8 digits.");
			}
			if (!newOperName.matches(RegExpr._UpTo24Symbol)) {
				throw new IllegalArgumentException(
						"Wrong input data.Name up 8 symbol.");
			}
		}
		FiscalResponse answFp = null;
		String data = operNum
				+ "," + currOper
				+ "," + newOperName;

		String result = super.customCommand(102, data);
		answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * Sends command 103 with empty data. Eleven positions are read: CanVd, TaxA through TaxH, Inv
	 * and InvNum.
	 */
	@Override
	public FiscalResponse command103Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		FiscalResponse answFp = null;
		String result = super.customCommand(103, "");
		String[] answArgsStrings = split(result, new String[] { "," });
		answFp = new FiscalResponse(11);
		if (answArgsStrings.length > 0)
			answFp.put("CanVd", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("TaxA", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("TaxB", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("TaxC", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("TaxD", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("TaxE", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("TaxF", answArgsStrings[6]);
		if (answArgsStrings.length > 7)
			answFp.put("TaxG", answArgsStrings[7]);
		if (answArgsStrings.length > 8)
			answFp.put("TaxH", answArgsStrings[8]);
		if (answArgsStrings.length > 9)
			answFp.put("Inv", answArgsStrings[9]);
		if (answArgsStrings.length > 10)
			answFp.put("InvNum", answArgsStrings[10]);
		return answFp;

	}

	/**
	 * Sends command 105 with empty data and returns the reply unsplit under Result.
	 */
	@Override
	public FiscalResponse command105Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		FiscalResponse answFp = null;
		String result = super.customCommand(105, "");
		answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * timeInMS must parse to 5 through 100 inclusive when checking is on, and a non-numeric value
	 * throws NumberFormatException. The value is sent as given.
	 */
	@Override
	public FiscalResponse command106Variant0Version0(String timeInMS)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (Integer.valueOf(timeInMS) < 5 || Integer.valueOf(timeInMS) > 100)
				throw new IllegalArgumentException(
						"Wrong input data.Pulse 5-100 mS.");
		}
		FiscalResponse answFp = null;

		String result = super.customCommand(106, "" + timeInMS);
		answFp = new FiscalResponse(1);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * Sends "I" to command 107. Three positions map to Total, Progr and Len.
	 */
	@Override
	public FiscalResponse command107Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		FiscalResponse answFp = null;

		String result = super.customCommand(107, "I");
		String[] answArgsStrings = split(result, new String[] { "," });

		answFp = new FiscalResponse(3);
		if (answArgsStrings.length > 0)
			answFp.put("Total", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("Progr", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("Len", answArgsStrings[2]);
		return answFp;

	}

	/**
	 * Programs an item. "P" is followed directly by the tax group and the PLU, then
	 * comma-separated group, price, quantity and name. Any non-empty signFlagQuant adds an "A"
	 * before the quantity, whatever its text. For example, "B", "100", "1", "2.50", "A", "10" and
	 * "Item" send "PB100,1,2.50,A10,Item".
	 */
	@Override
	public FiscalResponse command107Variant1Version0(String TaxName,
			String pluNum, String StokGr, String Price, String signFlagQuant,
			String Quantity, String Name) throws IOException, FiscalException,
			IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!TaxName.matches(RegExpr._A_H_A_3)) {
				throw new IllegalArgumentException("Wrong input data.Tax group");
			}
			if (!pluNum.matches(RegExpr._1_999999999)) {
				throw new IllegalArgumentException(
						"Wrong input data.PLU code 1-999999999");
			}
			if (!StokGr.matches(RegExpr._1_99)) {
				throw new IllegalArgumentException(
						"Wrong input data.Stock group 1-99");
			}
			if (!Price.matches(RegExpr._0_00__9999999_99)) {
				throw new IllegalArgumentException(
						"Wrong input data.Price 0.00 to 9999999.99");
			}

			if (!Quantity.matches(RegExpr._0_000__999999_999)) {
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 99999999.000.");
			}

			if (!signFlagQuant.matches(RegExpr._A)) {
				throw new IllegalArgumentException(
						"Wrong input data.Add Quantity-A.");
			}
			if (!Name.matches(RegExpr._UpTo36Symbol)) {
				throw new IllegalArgumentException(
						"Wrong input data.Name up to 36 symbol.");
			}
		}
		FiscalResponse answFp = null;
		String data = "P"
				+ TaxName + pluNum
				+ "," + StokGr + ","
				+ Price + ",";
		data = (signFlagQuant.length() > 0) ? data + "A" : data;
		data += Quantity + "," + Name;
		String result = super.customCommand(107, data);
		answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * Sends "A", the PLU, a comma and the quantity, so "100" and "5" send "A100,5". The reply is
	 * kept whole.
	 */
	@Override
	public FiscalResponse command107Variant2Version0(String PLU, String Quantity)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!PLU.matches(RegExpr._1_999999999)) {
				throw new IllegalArgumentException(
						"Wrong input data.PLU code 1-999999999");
			}
			if (!Quantity.matches(RegExpr._0_000__999999_999)) {
				throw new IllegalArgumentException(
						"Wrong input data.Quantity is up to 99999999.000.");
			}
		}
		FiscalResponse answFp = null;
		String data = "A" + PLU + "," + Quantity;

		String result = super.customCommand(107, data);
		answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * A non-empty deleteALLplu takes priority and both codes are ignored; with checking on it must
	 * be exactly "A", giving "DA". Otherwise the data is "D" and pluCodeFrom, with ",to" added
	 * when pluCodeTo is non-empty. All three empty send just "D".
	 */
	@Override
	public FiscalResponse command107Variant3Version0(String deleteALLplu,
			String pluCodeFrom, String pluCodeTo)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (deleteALLplu.length() > 0) {
				if (!deleteALLplu.matches("^[A]$")) {
					throw new IllegalArgumentException(
							"Wrong input data.Option - A");
				}
			}
			if (pluCodeFrom.length() > 0) {
				if (!pluCodeFrom.matches(RegExpr._1_999999999)) {
					throw new IllegalArgumentException(
							"Wrong input data.PLU code 1-999999999");
				}
			}
			if (pluCodeTo.length() > 0) {
				if (!pluCodeTo.matches(RegExpr._1_999999999)) {
					throw new IllegalArgumentException(
							"Wrong input data.PLU code 1-999999999");
				}
			}
		}
		FiscalResponse answFp = null;
		String data = "";
		if (deleteALLplu.length() > 0) {
			data = "D" + deleteALLplu;
		} else {
			data = "D" + pluCodeFrom;
			if (pluCodeTo.length() > 0)
				data += "," + pluCodeTo;
		}

		String result = super.customCommand(107, data);
		answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * Sends "R" and the PLU. The reply parse is shared by variants 4 to 10: the first field's
	 * first character goes to Result and its remainder to PLU. Positions 1 to 7 become TaxGr, Grp,
	 * SPrice, Total, Sold, Avail and Name. An empty first field makes substring(0, 1) throw
	 * StringIndexOutOfBoundsException.
	 */
	@Override
	public FiscalResponse command107Variant4Version0(String pluCodeVer_F)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!pluCodeVer_F.matches(RegExpr._1_999999999)) {
				throw new IllegalArgumentException(
						"Wrong input data.PLU code 1-999999999");
			}
		}
		FiscalResponse answFp = null;
		String data = "R" + pluCodeVer_F;
		String result = super.customCommand(107, data);
		String[] answArgsStrings = split(result, new String[] { "," });
		answFp = new FiscalResponse(8);
		if (answArgsStrings.length > 0)
			answFp.put("Result", answArgsStrings[0].substring(0, 1));
		if (answArgsStrings.length > 0)
			answFp.put("PLU", answArgsStrings[0].substring(1));
		if (answArgsStrings.length > 1)
			answFp.put("TaxGr", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("Grp", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("SPrice", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("Total", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("Sold", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("Avail", answArgsStrings[6]);
		if (answArgsStrings.length > 7)
			answFp.put("Name", answArgsStrings[7]);
		return answFp;

	}

	/**
	 * Same as variant 4 but with the prefix "F". An empty PLU skips the check and sends "F" alone.
	 */
	@Override
	public FiscalResponse command107Variant5Version0(String pluCodeVer_F)
			throws IOException, FiscalException, IllegalArgumentException {
		if (pluCodeVer_F.length() > 0) {
			if (super.isChkInputParams()) {
				if (!pluCodeVer_F.matches(RegExpr._1_999999999)) {
					throw new IllegalArgumentException(
							"Wrong input data.PLU code 1-999999999");
				}
			}
		}
		FiscalResponse answFp = null;

		String data = "F" + pluCodeVer_F;
		String result = super.customCommand(107, data);
		String[] answArgsStrings = split(result, new String[] { "," });
		answFp = new FiscalResponse(8);
		if (answArgsStrings.length > 0)
			answFp.put("Result", answArgsStrings[0].substring(0, 1));
		if (answArgsStrings.length > 0)
			answFp.put("PLU", answArgsStrings[0].substring(1));
		if (answArgsStrings.length > 1)
			answFp.put("TaxGr", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("Grp", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("SPrice", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("Total", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("Sold", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("Avail", answArgsStrings[6]);
		if (answArgsStrings.length > 7)
			answFp.put("Name", answArgsStrings[7]);

		return answFp;

	}

	/**
	 * Prefix "L", with the PLU optional in the same way as variant 5. The reply layout is the one
	 * described at variant 4.
	 */
	@Override
	public FiscalResponse command107Variant6Version0(String pluCodeVer_F)
			throws IOException, FiscalException, IllegalArgumentException {
		if (pluCodeVer_F.length() > 0) {
			if (super.isChkInputParams()) {
				if (!pluCodeVer_F.matches(RegExpr._1_999999999)) {
					throw new IllegalArgumentException(
							"Wrong input data.PLU code 1-999999999");
				}
			}
		}

		FiscalResponse answFp = null;

		String data = "L" + pluCodeVer_F;
		String result = super.customCommand(107, data);
		String[] answArgsStrings = split(result, new String[] { "," });
		answFp = new FiscalResponse(8);
		if (answArgsStrings.length > 0)
			answFp.put("Result", answArgsStrings[0].substring(0, 1));
		if (answArgsStrings.length > 0)
			answFp.put("PLU", answArgsStrings[0].substring(1));
		if (answArgsStrings.length > 1)
			answFp.put("TaxGr", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("Grp", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("SPrice", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("Total", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("Sold", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("Avail", answArgsStrings[6]);
		if (answArgsStrings.length > 7)
			answFp.put("Name", answArgsStrings[7]);
		return answFp;

	}

	/**
	 * Sends only "N", with no PLU, and parses the reply with the variant-4 layout.
	 */
	@Override
	public FiscalResponse command107Variant7Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		FiscalResponse answFp = null;
		String data = "N";
		String result = super.customCommand(107, data);
		String[] answArgsStrings = split(result, new String[] { "," });
		answFp = new FiscalResponse(8);
		if (answArgsStrings.length > 0)
			answFp.put("Result", answArgsStrings[0].substring(0, 1));
		if (answArgsStrings.length > 0)
			answFp.put("PLU", answArgsStrings[0].substring(1));
		if (answArgsStrings.length > 1)
			answFp.put("TaxGr", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("Grp", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("SPrice", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("Total", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("Sold", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("Avail", answArgsStrings[6]);
		if (answArgsStrings.length > 7)
			answFp.put("Name", answArgsStrings[7]);
		return answFp;

	}

	/**
	 * Sends pluCodeVer_F with no prefix at all, so the caller's string alone becomes the data. An
	 * empty value sends "". The reply uses the variant-4 layout.
	 */
	@Override
	public FiscalResponse command107Variant8Version0(String pluCodeVer_F)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (pluCodeVer_F.length() > 0) {
				if (!pluCodeVer_F.matches(RegExpr._1_999999999)) {
					throw new IllegalArgumentException(
							"Wrong input data.PLU code 1-999999999");
				}
			}
		}
		FiscalResponse answFp = null;

		String result = super.customCommand(107, "" + pluCodeVer_F);
		String[] answArgsStrings = split(result, new String[] { "," });
		answFp = new FiscalResponse(8);
		if (answArgsStrings.length > 0)
			answFp.put("Result", answArgsStrings[0].substring(0, 1));
		if (answArgsStrings.length > 0)
			answFp.put("PLU", answArgsStrings[0].substring(1));
		if (answArgsStrings.length > 1)
			answFp.put("TaxGr", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("Grp", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("SPrice", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("Total", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("Sold", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("Avail", answArgsStrings[6]);
		if (answArgsStrings.length > 7)
			answFp.put("Name", answArgsStrings[7]);

		return answFp;

	}

	/**
	 * Sends lowercase "l" and the PLU; this is a different data string from the uppercase "L" in
	 * variant 6. The reply uses the variant-4 layout.
	 */
	@Override
	public FiscalResponse command107Variant9Version0(String pluCodeVer_F)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (pluCodeVer_F.length() > 0) {
				if (!pluCodeVer_F.matches(RegExpr._1_999999999)) {
					throw new IllegalArgumentException(
							"Wrong input data.PLU code 1-999999999");
				}
			}
		}

		FiscalResponse answFp = null;
		String data = "l" + pluCodeVer_F;
		String result = super.customCommand(107, data);
		String[] answArgsStrings = split(result, new String[] { "," });
		answFp = new FiscalResponse(8);
		if (answArgsStrings.length > 0)
			answFp.put("Result", answArgsStrings[0].substring(0, 1));
		if (answArgsStrings.length > 0)
			answFp.put("PLU", answArgsStrings[0].substring(1));
		if (answArgsStrings.length > 1)
			answFp.put("TaxGr", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("Grp", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("SPrice", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("Total", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("Sold", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("Avail", answArgsStrings[6]);
		if (answArgsStrings.length > 7)
			answFp.put("Name", answArgsStrings[7]);
		return answFp;

	}

	/**
	 * Sends lowercase "n", which differs from the uppercase "N" of variant 7, and parses the reply
	 * with the variant-4 layout.
	 */
	@Override
	public FiscalResponse command107Variant10Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		FiscalResponse answFp = null;

		String data = "n";
		String result = super.customCommand(107, data);
		String[] answArgsStrings = split(result, new String[] { "," });

		answFp = new FiscalResponse(8);
		if (answArgsStrings.length > 0)
			answFp.put("Result", answArgsStrings[0].substring(0, 1));
		if (answArgsStrings.length > 0)
			answFp.put("PLU", answArgsStrings[0].substring(1));
		if (answArgsStrings.length > 1)
			answFp.put("TaxGr", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("Grp", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("SPrice", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("Total", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("Sold", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("Avail", answArgsStrings[6]);
		if (answArgsStrings.length > 7)
			answFp.put("Name", answArgsStrings[7]);

		return answFp;

	}

	/**
	 * option is sent unchecked, followed directly by the optional PLU, so "X" and "12" send "X12".
	 * The reply is not split. Its length guards mean an empty reply yields a response with no
	 * keys, and a one-character reply yields only Result.
	 */
	@Override
	public FiscalResponse command107Variant11Version0(String option,
			String pluCode) throws IOException,
			FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (pluCode.length() > 0) {
				if (!pluCode.matches(RegExpr._1_999999999)) {
					throw new IllegalArgumentException(
							"Wrong input data.PLU code 1-999999999");
				}
			}
		}
		FiscalResponse answFp = null;

		String data = "" + option;
		if (pluCode.length() > 0)
			data += pluCode;
		String result = super.customCommand(107, data);
		answFp = new FiscalResponse(1);
		if (result.length() > 0)
			answFp.put("Result", result.substring(0, 1));
		if (result.length() > 1)
			answFp.put("PLU", result.substring(1));

		return answFp;

	}

	/**
	 * Sends "C", the PLU, a comma and the price, so "100" and "2.50" send "C100,2.50". The reply
	 * is kept whole.
	 */
	@Override
	public FiscalResponse command107Variant12Version0(String pluCodeVer_F,
			String price) throws IOException, FiscalException,
			IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!pluCodeVer_F.matches(RegExpr._1_999999999)) {
				throw new IllegalArgumentException(
						"Wrong input data.PLU code 1-999999999");
			}
			if (!price.matches(RegExpr._0_00__9999999_99)) {
				throw new IllegalArgumentException(
						"Wrong input data.Price 0.00 to 9999999.99");
			}
		}
		FiscalResponse answFp = null;
		String data = "C" + pluCodeVer_F + ",";
		data += price;
		String result = super.customCommand(107, data);

		answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * repType must match RegExpr._0_2 and is sent alone. The reply layout is the Closure, FM_Total
	 * and totA to totH sequence used by command 69.
	 */
	@Override
	public FiscalResponse command108Variant0Version0(String repType)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!repType.matches(RegExpr._0_2)) {
				throw new IllegalArgumentException(
						"Wrong input data.ReportType 0,2,0N,2N");

			}
		}
		FiscalResponse answFp = null;
		String result = super.customCommand(108, "" + repType);
		String[] answArgsStrings = split(result, new String[] { "," });

		answFp = new FiscalResponse(10);
		if (answArgsStrings.length > 0)
			answFp.put("Closure", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("FM_Total", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("totA", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("totB", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("totC", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("totD", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("totE", answArgsStrings[6]);
		if (answArgsStrings.length > 7)
			answFp.put("totF", answArgsStrings[7]);
		if (answArgsStrings.length > 8)
			answFp.put("totG", answArgsStrings[8]);
		if (answArgsStrings.length > 9)
			answFp.put("totH", answArgsStrings[9]);
		return answFp;

	}

	/**
	 * n must match RegExpr._1 and is sent as is. The reply is kept whole.
	 */
	@Override
	public FiscalResponse command109Variant0Version0(String n)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!n.matches(RegExpr._1)) {
				throw new IllegalArgumentException("Wrong input data.Count 1.");

			}
		}
		String result = super.customCommand(109, n);
		FiscalResponse answFp = new FiscalResponse(1);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * Sends command 110 with empty data. Ten positions are read: four named payment totals, Pay1
	 * to Pay4, then Closure and Receipt.
	 */
	@Override
	public FiscalResponse command110Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {

		String[] answArgsStrings = split(super.customCommand(110, ""),
				new String[] { "," });
		FiscalResponse answFr = new FiscalResponse(10);
		if (answArgsStrings.length > 0)
			answFr.put("Cash", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFr.put("Credit", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFr.put("Debit", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFr.put("Cheque", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFr.put("Pay1", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFr.put("Pay2", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFr.put("Pay3", answArgsStrings[6]);
		if (answArgsStrings.length > 7)
			answFr.put("Pay4", answArgsStrings[7]);
		if (answArgsStrings.length > 8)
			answFr.put("Closure", answArgsStrings[8]);
		if (answArgsStrings.length > 9)
			answFr.put("Receipt", answArgsStrings[9]);

		return answFr;

	}

	/**
	 * With checking on, all four arguments are tested against their patterns. The data starts with
	 * start_stop, and each non-empty one of pluCode, word and price is added after its own comma.
	 * The whole reply is stored under ErrorCode.
	 */
	@Override
	public FiscalResponse command111Variant0Version0(String start_stop,
			String pluCode, String word, String price) throws IOException,
			FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!start_stop.matches(RegExpr._S_P)) {
				throw new IllegalArgumentException(
						"Wrong input data.Option S or P");
			}
			if (!pluCode.matches(RegExpr._1_999999999)) {
				throw new IllegalArgumentException(
						"Wrong input data.PLU code 1-999999999");
			}
			if (!word.matches(RegExpr._1_999999999)) {
				throw new IllegalArgumentException(
						"Wrong input data.PLU code 1-999999999");
			}
			if (!price.matches(RegExpr._1_99)) {
				throw new IllegalArgumentException(
						"Wrong input data.Stock group 1-9");
			}

		}

		FiscalResponse answFp = null;
		String data = "" + start_stop;
		if (pluCode.length() > 0)
			data += "," + pluCode;
		if (word.length() > 0)
			data += "," + word;
		if (price.length() > 0)
			data += "," + price;
		String result = super.customCommand(111, data);

		answFp = new FiscalResponse(1);
		answFp.put("ErrorCode", result);
		return answFp;

	}

	/**
	 * The operator number is tested only when non-empty, and an empty one sends "". Nine positions
	 * are read, from Receipts through Password.
	 */
	@Override
	public FiscalResponse command112Variant0Version0(String pOperatorNum)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (pOperatorNum.length() > 0 && !pOperatorNum.matches(RegExpr._1_30)) {

				throw new IllegalArgumentException(
						"Wrong input data.Operator number  1...30");
			}
		}
		FiscalResponse answFp = null;
		String result = super.customCommand(112, "" + pOperatorNum);
		final String[] answArgsStrings = split(result, new String[] { "," });

		answFp = new FiscalResponse(9);
		if (answArgsStrings.length > 0)
			answFp.put("Receipts", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("Total", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("TotalAccumulatedSum", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("Discount", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("Surcharge", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("Void", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("Name", answArgsStrings[6]);
		if (answArgsStrings.length > 7)
			answFp.put("VoidNumber", answArgsStrings[7]);
		if (answArgsStrings.length > 8)
			answFp.put("Password", answArgsStrings[8]);
		return answFp;

	}

	/**
	 * Sends command 113 with empty data and stores the whole reply under DocNum.
	 */
	@Override
	public FiscalResponse command113Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {
		FiscalResponse answFp = null;
		String result = super.customCommand(113, "");
		answFp = new FiscalResponse(1);
		answFp.put("DocNum", result);
		return answFp;

	}

	/**
	 * The argument named Variant is sent as the closure number, followed by report type ",0". For
	 * example, "15" sends "15,0". ErrorCode is taken from index 0 without a length guard, so index
	 * 0 must exist in whatever split returns. The later keys are read with the usual guards.
	 */
	@Override
	public FiscalResponse command114Variant0Version0(String Variant)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!Variant.matches(RegExpr._1_99999)) {
				throw new IllegalArgumentException(
						"Wrong input data.closure1 up to 99999.");
			}
		}
		FiscalResponse answFp = null;
		String result = super.customCommand(114, Variant + ",0");

		String[] answArgsStrings = split(result, new String[] { "," });
		answFp = new FiscalResponse(13);
		answFp.put("ErrorCode", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("DecRec", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("DecimalsCount", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("VATEnabled", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("PercA", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("PercB", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("PercC", answArgsStrings[6]);
		if (answArgsStrings.length > 7)
			answFp.put("PercD", answArgsStrings[7]);
		if (answArgsStrings.length > 8)
			answFp.put("PercE", answArgsStrings[8]);
		if (answArgsStrings.length > 9)
			answFp.put("PercF", answArgsStrings[9]);
		if (answArgsStrings.length > 10)
			answFp.put("PercG", answArgsStrings[10]);
		if (answArgsStrings.length > 11)
			answFp.put("PercH", answArgsStrings[11]);
		if (answArgsStrings.length > 12)
			answFp.put("DT", answArgsStrings[12]);
		return answFp;

	}

	/**
	 * Sends "from,1", with ",to" added when closureTo is non-empty, so "3" and "9" send "3,1,9".
	 * After ErrorCode, Closure and Receipts come the eight totals TotA to TotH. Index 0 is read
	 * without a length guard.
	 */
	@Override
	public FiscalResponse command114Variant1Version0(String closureFrom,
			String closureTo) throws IOException, FiscalException,
			IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!closureFrom.matches(RegExpr._1_99999)) {
				throw new IllegalArgumentException(
						"Wrong input data.Closure number up to 99999.");
			}
			if ((closureTo.length() > 0)
					&& !closureTo.matches(RegExpr._1_99999)) {
				throw new IllegalArgumentException(
						"Wrong input data.Closure number up to 99999.");
			}
		}
		FiscalResponse answFp = null;
		String data = closureFrom + ",1";
		if (closureTo.length() > 0)
			data += "," + closureTo;
		String result = super.customCommand(114, data);
		String[] answArgsStrings = split(result, new String[] { "," });
		answFp = new FiscalResponse(11);
		answFp.put("ErrorCode", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("Closure", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("Receipts", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("TotA", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("TotB", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("TotC", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("TotD", answArgsStrings[6]);
		if (answArgsStrings.length > 7)
			answFp.put("TotE", answArgsStrings[7]);
		if (answArgsStrings.length > 8)
			answFp.put("TotF", answArgsStrings[8]);
		if (answArgsStrings.length > 9)
			answFp.put("TotG", answArgsStrings[9]);
		if (answArgsStrings.length > 10)
			answFp.put("TotH", answArgsStrings[10]);
		return answFp;

	}

	/**
	 * Report type 2, built like type 1. Positions 3 to 10 go to NetA through NetH instead of the
	 * Tot keys.
	 */
	@Override
	public FiscalResponse command114Variant2Version0(String closureFrom,
			String closureTo) throws IOException, FiscalException,
			IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!closureFrom.matches(RegExpr._1_99999)) {
				throw new IllegalArgumentException(
						"Wrong input data.Closure number up to 99999.");
			}
			if ((closureTo.length() > 0)
					&& !closureTo.matches(RegExpr._1_99999)) {
				throw new IllegalArgumentException(
						"Wrong input data.Closure number up to 99999.");
			}
		}
		FiscalResponse answFp = null;
		String data = closureFrom + ",2";
		if (closureTo.length() > 0)
			data += "," + closureTo;
		String result = super.customCommand(114, data);
		String[] answArgsStrings = split(result, new String[] { "," });

		answFp = new FiscalResponse(11);
		answFp.put("ErrorCode", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("Closure", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("Receipts", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("NetA", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("NetB", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("NetC", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("NetD", answArgsStrings[6]);
		if (answArgsStrings.length > 7)
			answFp.put("NetE", answArgsStrings[7]);
		if (answArgsStrings.length > 8)
			answFp.put("NetF", answArgsStrings[8]);
		if (answArgsStrings.length > 9)
			answFp.put("NetG", answArgsStrings[9]);
		if (answArgsStrings.length > 10)
			answFp.put("NetH", answArgsStrings[10]);
		return answFp;

	}

	/**
	 * Report type 3. It uses the same request shape as types 1 and 2, and guards every index,
	 * including 0. Positions 3 to 10 become TaxA through TaxH.
	 */
	@Override
	public FiscalResponse command114Variant3Version0(String closureFrom,
			String closureTo) throws IOException, FiscalException,
			IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!closureFrom.matches(RegExpr._1_99999)) {
				throw new IllegalArgumentException(
						"Wrong input data.Closure number up to 99999.");
			}
			if ((closureTo.length() > 0)
					&& !closureTo.matches(RegExpr._1_99999)) {
				throw new IllegalArgumentException(
						"Wrong input data.Closure number up to 99999.");
			}
		}
		FiscalResponse answFp = null;
		String data = closureFrom + ",3";
		if (closureTo.length() > 0)
			data += "," + closureTo;
		String result = super.customCommand(114, data);
		final String[] answArgsStrings = split(result, new String[] { "," });

		answFp = new FiscalResponse(11);
		if (answArgsStrings.length > 0)
			answFp.put("ErrorCode", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("Closure", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("Receipts", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("TaxA", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("TaxB", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("TaxC", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("TaxD", answArgsStrings[6]);
		if (answArgsStrings.length > 7)
			answFp.put("TaxE", answArgsStrings[7]);
		if (answArgsStrings.length > 8)
			answFp.put("TaxF", answArgsStrings[8]);
		if (answArgsStrings.length > 9)
			answFp.put("TaxG", answArgsStrings[9]);
		if (answArgsStrings.length > 10)
			answFp.put("TaxH", answArgsStrings[10]);
		return answFp;

	}

	/**
	 * Report type 4 takes a single closure, with no upper bound sent: "15" sends "15,4". Six
	 * positions are read: ErrorCode, Closure, DecRec, ResetRec, KLEN and DT.
	 */
	@Override
	public FiscalResponse command114Variant4Version0(String closureFrom)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!closureFrom.matches(RegExpr._1_99999)) {
				throw new IllegalArgumentException(
						"Wrong input data.Closure number up to 99999.");
			}
		}
		FiscalResponse answFp = null;
		String result = super.customCommand(114, closureFrom + ",4");
		String[] answArgsStrings = split(result, new String[] { "," });

		answFp = new FiscalResponse(11);
		if (answArgsStrings.length > 0)
			answFp.put("ErrorCode", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("Closure", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("DecRec", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("ResetRec", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("KLEN", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("DT", answArgsStrings[5]);

		return answFp;

	}

	/**
	 * Report type 5 for a single closure. The layout matches variant 0 shifted one place left,
	 * since DecRec is absent: DecimalsCount now sits at index 1 and DT at 11.
	 */
	@Override
	public FiscalResponse command114Variant5Version0(String closureFrom)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!closureFrom.matches(RegExpr._1_99999)) {
				throw new IllegalArgumentException(
						"Wrong input data.Closure1 up to 99999.");
			}
		}
		FiscalResponse answFp = null;
		String result = super.customCommand(114, closureFrom + ",5");
		String[] answArgsStrings = split(result, new String[] { "," });

		answFp = new FiscalResponse(12);
		if (answArgsStrings.length > 0)
			answFp.put("ErrorCode", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("DecimalsCount", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("VATEnabled", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("PercA", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("PercB", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("PercC", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("PercD", answArgsStrings[6]);
		if (answArgsStrings.length > 7)
			answFp.put("PercE", answArgsStrings[7]);
		if (answArgsStrings.length > 8)
			answFp.put("PercF", answArgsStrings[8]);
		if (answArgsStrings.length > 9)
			answFp.put("PercG", answArgsStrings[9]);
		if (answArgsStrings.length > 10)
			answFp.put("PercH", answArgsStrings[10]);
		if (answArgsStrings.length > 11)
			answFp.put("DT", answArgsStrings[11]);
		return answFp;

	}

	/**
	 * Report type 6. It reads only ErrorCode, taken unguarded from index 0, and DT.
	 */
	@Override
	public FiscalResponse command114Variant6Version0(String closureFrom)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!closureFrom.matches(RegExpr._1_99999)) {
				throw new IllegalArgumentException(
						"Wrong input data.Closure number up to 99999.");
			}
		}
		FiscalResponse answFp = null;
		String result = super.customCommand(114, closureFrom + ",6");
		String[] answArgsStrings = split(result, new String[] { "," });

		answFp = new FiscalResponse(2);
		answFp.put("ErrorCode", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("DT", answArgsStrings[1]);
		return answFp;

	}

	/**
	 * Report type 7. The loop maps index i + 3 to APayd<i> for i from 1 to 11. Index 4 becomes
	 * APayd1 and index 14 APayd11, so a reply of six fields fills APayd1 and APayd2. The loop
	 * never reads index 3, which CredP already holds.
	 */
	@Override
	public FiscalResponse command114Variant7Version0(String closureFrom,
			String closureTo) throws IOException, FiscalException,
			IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!closureFrom.matches(RegExpr._1_99999)) {
				throw new IllegalArgumentException(
						"Wrong input data.Closure number up to 99999.");
			}
			if ((closureTo.length() > 0)
					&& !closureTo.matches(RegExpr._1_99999)) {
				throw new IllegalArgumentException(
						"Wrong input data.Closure number up to 99999.");
			}
		}

		FiscalResponse answFp = null;
		String data = closureFrom + ",7";
		if (closureTo.length() > 0)
			data += "," + closureTo;
		String result = super.customCommand(114, data);
		String[] answArgsStrings = split(result, new String[] { "," });
		answFp = new FiscalResponse(11);
		if (answArgsStrings.length > 0)
			answFp.put("ErrorCode", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("CashP", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("CardP", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("CredP", answArgsStrings[3]);
		// Additional payment totals follow the fixed fields
		if ((answArgsStrings.length > 4))
			for (int i = 1; i < 12; i++)
				if (answArgsStrings.length > i + 3)
					answFp.put("APayd" + String.valueOf(i),
							answArgsStrings[i + 3]);

		return answFp;

	}

	/**
	 * Report type 8. After ErrorCode come four count and sum pairs: discounts, markups, voids and
	 * cancellations.
	 */
	@Override
	public FiscalResponse command114Variant8Version0(String closureFrom,
			String closureTo) throws IOException, FiscalException,
			IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!closureFrom.matches(RegExpr._1_99999)) {
				throw new IllegalArgumentException(
						"Wrong input data.Closure number up to 99999.");
			}
			if ((closureTo.length() > 0)
					&& !closureTo.matches(RegExpr._1_99999)) {
				throw new IllegalArgumentException(
						"Wrong input data.Closure number up to 99999.");
			}
		}
		FiscalResponse answFp = null;
		String data = closureFrom + ",8";
		if (closureTo.length() > 0)
			data += "," + closureTo;
		String result = super.customCommand(114, data);
		String[] answArgsStrings = split(result, new String[] { "," });

		answFp = new FiscalResponse(9);
		if (answArgsStrings.length > 0)
			answFp.put("ErrorCode", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("DiscC", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("DiscS", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("MkUpC", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("MkUpS", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("VoidC", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("VoidS", answArgsStrings[6]);
		if (answArgsStrings.length > 7)
			answFp.put("CanC", answArgsStrings[7]);
		if (answArgsStrings.length > 8)
			answFp.put("CanS", answArgsStrings[8]);
		return answFp;

	}

	/**
	 * Report type 9. After ErrorCode come the counts and sums for money in and money out.
	 */
	@Override
	public FiscalResponse command114Variant9Version0(String closureFrom,
			String closureTo) throws IOException, FiscalException,
			IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!closureFrom.matches(RegExpr._1_99999)) {
				throw new IllegalArgumentException(
						"Wrong input data.Closure number up to 99999.");
			}
			if ((closureTo.length() > 0)
					&& !closureTo.matches(RegExpr._1_99999)) {
				throw new IllegalArgumentException(
						"Wrong input data.Closure number up to 99999.");
			}
		}
		FiscalResponse answFp = null;
		String data = closureFrom + ",9";
		if (closureTo.length() > 0)
			data += "," + closureTo;
		String result = super.customCommand(114, data);
		String[] answArgsStrings = split(result, new String[] { "," });

		answFp = new FiscalResponse(5);
		if (answArgsStrings.length > 0)
			answFp.put("ErrorCode", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("InC", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("InS", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("OutC", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("OutS", answArgsStrings[4]);
		return answFp;

	}

	/**
	 * Report type 10 for a single closure, reading ErrorCode, GTotal and GVAT.
	 */
	@Override
	public FiscalResponse command114Variant10Version0(String closureFrom)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!closureFrom.matches(RegExpr._1_99999)) {
				throw new IllegalArgumentException(
						"Wrong input data.Closure number up to 99999.");
			}
		}
		FiscalResponse answFp = null;
		String result = super.customCommand(114, closureFrom + ",10");
		String[] answArgsStrings = split(result, new String[] { "," });

		answFp = new FiscalResponse(5);
		if (answArgsStrings.length > 0)
			answFp.put("ErrorCode", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("GTotal", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("GVAT", answArgsStrings[2]);
		return answFp;

	}

	/**
	 * lineNum must parse to 0 through 144 inclusive, and line may be at most 384 characters, when
	 * checking is on. They are sent as "lineNum,line", and the reply is kept whole.
	 */
	@Override
	public FiscalResponse command115Variant0Version0(String lineNum, String line)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if ((Integer.valueOf(lineNum) < 0) || (Integer.valueOf(lineNum) > 144)) {
				throw new IllegalArgumentException("Wrong input data.RowNum 0 to 144");
			}
			if (line.length() > 384) {
				throw new IllegalArgumentException("Wrong input data.Data up "
						+ String.valueOf(384));
			}
		}
		FiscalResponse answFp = null;
		String data = "" + lineNum + "," + line;

		String result = super.customCommand(115, data);
		answFp = new FiscalResponse(0);
		answFp.put("Result", result);
		return answFp;

	}

	/**
	 * Sends "R" and the row number, so "5" sends "R5". The row is parsed with Integer.valueOf when
	 * checking is on, so non-numeric text throws NumberFormatException. The whole reply is
	 * returned under RowData.
	 */
	@Override
	public FiscalResponse command115Variant1Version0(String lineNo)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (Integer.valueOf(lineNo) > 384) {
				throw new IllegalArgumentException("Wrong input data.RowNum max:"
						+ String.valueOf(384));

			}
		}
		FiscalResponse answFp = null;
		String result = super.customCommand(115, "R" + lineNo);

		answFp = new FiscalResponse(1);
		answFp.put("RowData", result);
		return answFp;

	}

	/**
	 * Both values are parsed as decimal by Integer.valueOf, so the address must be written in
	 * decimal: 2097151 is the upper bound (0x1FFFFF), and "1F" throws NumberFormatException. The
	 * byte count must be 1 to 64. They are sent as "address,count", and the reply is kept under
	 * Data.
	 */
	@Override
	public FiscalResponse command116Variant0Version0(String addresMax0x1FFFFF,
			String bytesMax64) throws IOException, FiscalException,
			IllegalArgumentException {
		if (super.isChkInputParams()) {

			if ((Integer.valueOf(addresMax0x1FFFFF) < 0)
					|| (Integer.valueOf(addresMax0x1FFFFF) > 2097151)) {
				throw new IllegalArgumentException(
						"Wrong input data.Address 0-0x1FFFFF");
			}
			if ((Integer.valueOf(bytesMax64) < 1) || (Integer.valueOf(bytesMax64) > 64)) {
				throw new IllegalArgumentException("Wrong input data.Bytes 1-64");
			}
		}
		FiscalResponse answFp = null;

		String data = addresMax0x1FFFFF
				+ "," + bytesMax64;
		String result = super.customCommand(116, data);
		answFp = new FiscalResponse(1);
		answFp.put("Data", result);
		return answFp;

	}

	/**
	 * Only the emptiness of prefix is used: any non-empty prefix adds "N" before repType. "x" and
	 * "2" send "N2", while "" and "2" send "2". The reply layout matches command 69.
	 */
	@Override
	public FiscalResponse command117Variant0Version0(String prefix,
			String repType) throws IOException, FiscalException,
			IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!repType.matches(RegExpr._0_2)) {
				throw new IllegalArgumentException(
						"Wrong input data.ReportType 0,2");

			}
		}
		FiscalResponse answFp = null;
		String data = (prefix.length() > 0 ? "N" : "") + repType;
		String result = super.customCommand(117, data);
		final String[] answArgsStrings = split(result, new String[] { "," });

		answFp = new FiscalResponse(10);
		if (answArgsStrings.length > 0)
			answFp.put("Closure", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("FM_Total", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("totA", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("totB", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("totC", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("totD", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("totE", answArgsStrings[6]);
		if (answArgsStrings.length > 7)
			answFp.put("totF", answArgsStrings[7]);
		if (answArgsStrings.length > 8)
			answFp.put("totG", answArgsStrings[8]);
		if (answArgsStrings.length > 9)
			answFp.put("totH", answArgsStrings[9]);
		return answFp;

	}

	/**
	 * Builds the same "N"-prefixed data as command 117 but runs no check on repType at all. It
	 * uses the same ten-field reply layout.
	 */
	@Override
	public FiscalResponse command118Variant0Version0(String prefix,
			String repType) throws IOException, FiscalException,
			IllegalArgumentException {
		FiscalResponse answFp = null;
		String data = (prefix.length() > 0 ? "N" : "") + repType;
		String result = super.customCommand(118, data);
		final String[] answArgsStrings = split(result, new String[] { "," });

		answFp = new FiscalResponse(10);
		if (answArgsStrings.length > 0)
			answFp.put("Closure", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("FM_Total", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("totA", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("totB", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("totC", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("totD", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("totE", answArgsStrings[6]);
		if (answArgsStrings.length > 7)
			answFp.put("totF", answArgsStrings[7]);
		if (answArgsStrings.length > 8)
			answFp.put("totG", answArgsStrings[8]);
		if (answArgsStrings.length > 9)
			answFp.put("totH", answArgsStrings[9]);
		return answFp;

	}

	/**
	 * With checking on, fillingMode must match RegExpr._A_Z. A date shorter than 7 characters is
	 * tested as a bare date and a longer one as a date-time. ddmmyy2 is tested only when
	 * non-empty. The data is "R,", the mode, a comma and the first value, with ",ddmmyy2" added
	 * when present. The reply gives F_RESULT and Text.
	 */
	@Override
	public FiscalResponse command119Variant0Version0(String fillingMode,
			String ddmmyy1, String ddmmyy2) throws IOException,
			FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {

			if (!fillingMode.matches(RegExpr._A_Z)) {
				throw new IllegalArgumentException("Wrong input data.Flag.");
			}

			if (ddmmyy1.length() < 7) {
				if (!ddmmyy1.matches(RegExpr._DDMMYY)) {
					throw new IllegalArgumentException(
							"Wrong input data.Invalid Date format-DDMMYY.");
				}
			} else {
				if (!ddmmyy1.matches(RegExpr._DDMMYYhhmmss)) {
					throw new IllegalArgumentException(
							"Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
				}
			}
			if (ddmmyy2.length() > 0) {
				if (ddmmyy2.length() < 7) {
					if (!ddmmyy2.matches(RegExpr._DDMMYY)) {
						throw new IllegalArgumentException(
								"Wrong input data.Invalid Date format-DDMMYY.");
					}
				} else {
					if (!ddmmyy2.matches(RegExpr._DDMMYYhhmmss)) {
						throw new IllegalArgumentException(
								"Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
					}
				}
			}
		}
		FiscalResponse answFp = null;
		String data = "R," + fillingMode + "," + ddmmyy1;

		String data1 = (ddmmyy2.length() > 0) ? data + "," + ddmmyy2 : data;

		String result = super.customCommand(119, data1);

		String[] answArgsStrings = split(result, new String[] { "," });

		answFp = new FiscalResponse(2);
		if (answArgsStrings.length > 0)
			answFp.put("F_RESULT", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("Text", answArgsStrings[1]);
		return answFp;

	}

	/**
	 * font may be empty, "<", ">" or a comma. It is placed right after "P,", so font ">" with mode
	 * "X" sends "P,>X," and then the first date. An empty font sends "P,X,". Date checks follow
	 * the same length rule as variant 0.
	 */
	@Override
	public FiscalResponse command119Variant1Version0(String font,
			String fillMode, String ddmmyy1, String ddmmyy2)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!font.matches("^[<,>]?$")) {
				throw new IllegalArgumentException("Wrong input data.Fnt.");
			}
			if (!fillMode.matches(RegExpr._A_Z)) {
				throw new IllegalArgumentException("Wrong input data.Flag.");

			}
			if (ddmmyy1.length() < 7) {
				if (!ddmmyy1.matches(RegExpr._DDMMYY)) {
					throw new IllegalArgumentException(
							"Wrong input data.Invalid Date format-DDMMYY.");
				}
			} else {
				if (!ddmmyy1.matches(RegExpr._DDMMYYhhmmss)) {
					throw new IllegalArgumentException(
							"Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
				}
			}

			// The unbraced if/else below forms the whole body of this if. ddmmyy2 is therefore
			// tested only when non-empty, just as in variant 0.
			if (ddmmyy2.length() > 0)
			if (ddmmyy2.length() < 7) {
				if (!ddmmyy2.matches(RegExpr._DDMMYY)) {
					throw new IllegalArgumentException(
							"Wrong input data.Invalid Date format-DDMMYY.");
				}
			} else {
				if (!ddmmyy2.matches(RegExpr._DDMMYYhhmmss)) {
					throw new IllegalArgumentException(
							"Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
				}
			}
		}
		FiscalResponse answFp = null;

		String data = (font.length() > 0 ? "P," + font : "P,")
				+ fillMode + "," + ddmmyy1;

		String data1 = (ddmmyy2.length() > 0) ? data + "," + ddmmyy2 : data;

		String result = super.customCommand(119, data1);
		String[] answArgsStrings = split(result, new String[] { "," });

		answFp = new FiscalResponse(2);
		if (answArgsStrings.length > 0)
			answFp.put("F_RESULT", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("Text", answArgsStrings[1]);
		return answFp;

	}

	/**
	 * Numbers instead of dates: both must match RegExpr._1_9999999, the second only when
	 * non-empty. The data is "R,#", the mode, then ",n1" and an optional ",n2", so "X", "1" and
	 * "9" send "R,#X,1,9".
	 */
	@Override
	public FiscalResponse command119Variant2Version0(String fillingMode,
			String receiptNumber1, String receiptNumberEnd)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!fillingMode.matches(RegExpr._A_Z)) {
				throw new IllegalArgumentException("Wrong input data.Flag.");
			}
			if (!receiptNumber1.matches(RegExpr._1_9999999)) {
				throw new IllegalArgumentException(
						"Wrong input data. D1 1 9999999.");
			}
			if (receiptNumberEnd.length() > 0
					&& !receiptNumberEnd.matches(RegExpr._1_9999999)) {
				throw new IllegalArgumentException(
						"Wrong input data.D2 1 9999999.");
			}
		}
		FiscalResponse answFp = null;
		String data = "R,#" + fillingMode + "," + receiptNumber1;

		String data1 = (receiptNumberEnd.length() > 0) ? (data + "," + receiptNumberEnd)
				: data;

		String result = super.customCommand(119, data1);

		String[] answArgsStrings = split(result, new String[] { "," });

		answFp = new FiscalResponse(2);
		if (answArgsStrings.length > 0)
			answFp.put("F_RESULT", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("Text", answArgsStrings[1]);
		return answFp;

	}

	/**
	 * The data starts "P", or "P," plus fnt when fnt is non-empty. A non-empty fillMode follows
	 * after "#", then ",date1" and an optional ",date2". For example, "", "X" and "5" send
	 * "P#X,5", and fnt ">" sends "P,>#X,5". Both date values are tested against
	 * RegExpr._1_9999999.
	 */
	@Override
	public FiscalResponse command119Variant3Version0(String fnt,
			String fillMode, String date1, String date2) throws IOException,
			FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!fillMode.matches(RegExpr._A_Z)) {
				throw new IllegalArgumentException("Wrong input data.Flag.");
			}
			if (!date1.matches(RegExpr._1_9999999)) {
				throw new IllegalArgumentException(
						"Wrong input data. D1 1 9999999.");
			}
			if (date2.length() > 0
					&& !date2.matches(RegExpr._1_9999999)) {
				throw new IllegalArgumentException(
						"Wrong input data. D2 1 9999999.");
			}
		}
		FiscalResponse answFp = null;
		String data = "P";
		if (fnt.length() > 0)
			data = "P," + fnt;
		data = ((fillMode.length() > 0) ? (data + "#" + fillMode) : data)
				+ "," + date1;

		String data1 = (date2.length() > 0) ? (data + "," + date2) : data;

		String result = super.customCommand(119, data1);
		String[] answArgsStrings = split(result, new String[] { "," });

		answFp = new FiscalResponse(2);
		if (answArgsStrings.length > 0)
			answFp.put("F_RESULT", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("Text", answArgsStrings[1]);
		return answFp;

	}

	/**
	 * With a mode, the data is "R,#", the mode, ",*" and cl; without one it is "R*" and cl. d1 and
	 * d2 each add their own comma when non-empty. So "X" and "3" send "R,#X,*3", and an empty d1
	 * with d2 "7" gives "R*3,7", where d2 takes d1's slot.
	 */
	@Override
	public FiscalResponse command119Variant4Version0(String fillMode,
			String cl, String d1, String d2) throws IOException,
			FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (fillMode.length() > 0
					&& !fillMode.matches(RegExpr._A_Z)) {
				throw new IllegalArgumentException("Wrong input data.Flag.");
			}
			if (!cl.matches(RegExpr._1_9999999)) {
				throw new IllegalArgumentException(
						"Wrong input data. Cl 1 9999999.");
			}
			if (d1.length() > 0
					&& !d1.matches(RegExpr._1_9999999)) {
				throw new IllegalArgumentException(
						"Wrong input data. D1 1 9999999.");
			}
			if (d2.length() > 0
					&& !d2.matches(RegExpr._1_9999999)) {
				throw new IllegalArgumentException(
						"Wrong input data.Invalid Date-Time format-DDMMYY.");
			}
		}
		FiscalResponse answFp = null;
		String data = ((fillMode.length() > 0) ? ("R,#" + fillMode + ",") : "R")
				+ "*" + cl;

		String data1 = (d1.length() > 0) ? (data + "," + d1) : data;
		String data2 = (d2.length() > 0) ? (data1 + "," + d2) : data1;
		String result = super.customCommand(119, data2);
		final String[] answArgsStrings = split(result, new String[] { "," });

		answFp = new FiscalResponse(2);
		if (answArgsStrings.length > 0)
			answFp.put("F_RESULT", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("Text", answArgsStrings[1]);
		return answFp;

	}

	/**
	 * Print form of variant 4, built like variant 3 with ",*" before cl. "", "X", "3", "1" and ""
	 * send "P#X,*3,1". With checking on d1 is required, but the build still appends it only when
	 * non-empty.
	 */
	@Override
	public FiscalResponse command119Variant5Version0(String fnt,
			String fillMode, String cl, String d1, String d2)
			throws IOException, FiscalException, IllegalArgumentException {
		if (super.isChkInputParams()) {
			if (!fnt.matches("^[<,>]?$")) {
				throw new IllegalArgumentException("Wrong input data.Fnt.");
			}
			if (fillMode.length() > 0
					&& !fillMode.matches(RegExpr._A_Z)) {
				throw new IllegalArgumentException("Wrong input data.Flag.");
			}
			if (!cl.matches(RegExpr._1_9999999)) {
				throw new IllegalArgumentException(
						"Wrong input data. Cl 1 9999999.");
			}
			if (!d1.matches(RegExpr._1_9999999)) {
				throw new IllegalArgumentException(
						"Wrong input data. D1 1 9999999.");
			}
			if (d2.length() > 0
					&& !d2.matches(RegExpr._1_9999999)) {
				throw new IllegalArgumentException(
						"Wrong input data. D2 1 9999999.");
			}
		}
		FiscalResponse answFp = null;
		String data = "P";
		if (fnt.length() > 0)
			data = "P," + fnt;
		data = ((fillMode.length() > 0) ? (data + "#" + fillMode) : data)
				+ ",*" + cl;

		String data1 = (d1.length() > 0) ? (data + "," + d1) : data;
		String data2 = (d2.length() > 0) ? (data1 + "," + d2) : data1;
		String result = super.customCommand(119, data2);
		final String[] answArgsStrings = split(result, new String[] { "," });

		answFp = new FiscalResponse(2);
		if (answArgsStrings.length > 0)
			answFp.put("F_RESULT", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("Text", answArgsStrings[1]);
		return answFp;

	}

	/**
	 * Sends just "N" to command 119 and reads F_RESULT and Text from the reply.
	 */
	@Override
	public FiscalResponse command119Variant6Version1() throws IOException,
			FiscalException, IllegalArgumentException {
		FiscalResponse answFp = null;
		String data = "N";

		String result = super.customCommand(119, data);
		final String[] answArgsStrings = split(result, new String[] { "," });

		answFp = new FiscalResponse(2);
		if (answArgsStrings.length > 0)
			answFp.put("F_RESULT", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("Text", answArgsStrings[1]);
		return answFp;

	}

	/**
	 * Sends "Z", or "Z," plus fnt when fnt is non-empty, with no check on fnt. Five positions map
	 * to Err, FDocs, DT, SK and SZ.
	 */
	@Override
	public FiscalResponse command119Variant7Version0(String fnt)
			throws IOException, FiscalException, IllegalArgumentException {
		FiscalResponse answFp = null;
		String data = "Z";
		data = (fnt.length() > 0) ? (data + "," + fnt) : data;

		String result = super.customCommand(119, data);
		final String[] answArgsStrings = split(result, new String[] { "," });

		answFp = new FiscalResponse(5);
		if (answArgsStrings.length > 0)
			answFp.put("Err", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("FDocs", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("DT", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("SK", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("SZ", answArgsStrings[4]);
		return answFp;

	}

	/**
	 * Only the emptiness of fnt matters: a non-empty value sends "I,X" and an empty one sends "I".
	 * Seven positions are read, from Err through D2.
	 */
	@Override
	public FiscalResponse command119Variant8Version0(String fnt)
			throws IOException, FiscalException, IllegalArgumentException {
		FiscalResponse answFp = null;
		String data = "I";
		data = (fnt.length() > 0) ? (data + ",X") : data;

		String result = super.customCommand(119, data);
		final String[] answArgsStrings = split(result, new String[] { "," });

		answFp = new FiscalResponse(6);
		if (answArgsStrings.length > 0)
			answFp.put("Err", answArgsStrings[0]);
		if (answArgsStrings.length > 1)
			answFp.put("Tot", answArgsStrings[1]);
		if (answArgsStrings.length > 2)
			answFp.put("Used", answArgsStrings[2]);
		if (answArgsStrings.length > 3)
			answFp.put("C1", answArgsStrings[3]);
		if (answArgsStrings.length > 4)
			answFp.put("C2", answArgsStrings[4]);
		if (answArgsStrings.length > 5)
			answFp.put("D1", answArgsStrings[5]);
		if (answArgsStrings.length > 6)
			answFp.put("D2", answArgsStrings[6]);
		return answFp;

	}

	/**
	 * year is added directly after "C,P" with no separator, so "24" sends "C,P24". The whole reply
	 * is stored under Err.
	 */
	@Override
	public FiscalResponse command119Variant9Version0(String year)
			throws IOException, FiscalException, IllegalArgumentException {
		FiscalResponse answFp = null;
		String data = "C,P";
		data = (year.length() > 0) ? (data + year) : data;

		String result = super.customCommand(119, data);
		answFp = new FiscalResponse(1);
		answFp.put("Err", result);
		return answFp;

	}

	/**
	 * Returns the private capFontSupprted field, which is true here and is not reassigned anywhere
	 * in this class.
	 */
	@Override
	public boolean getCapFontSupprted() {
		return this.capFontSupprted;
	}

	/**
	 * Returns null and sends nothing to the printer.
	 */
	private String detectDevice() throws IOException, FiscalException,
			IllegalArgumentException {
		return null;

	}

	/**
	 * Returns the literal true rather than reading capAutoCutter, so editing that field does not
	 * change this answer.
	 */
	@Override
	public boolean getCapAutoCutter() {
		return true;
	}

	/**
	 * Returns the literal true, independent of the capBarcodeSupported field.
	 */
	@Override
	public boolean getCapBarcodeSupprted() {
		return true;
	}

	/**
	 * Returns the literal 96. It equals maxLogoHeightPixel now, but is not read from that field
	 * and will not follow a change to it.
	 */
	@Override
	public int getLogoROW_NUM() {
		return 96;
	}

	/**
	 * Returns the field, so minimum and maximum barcode heights come from the two fields declared
	 * at the top.
	 */
	@Override
	public int getMaxBarcodeHeight_mm() {
		return this.maxBarcodeHeight_mm;
	}

	/**
	 * getMaxHeaderLines() plus getMaxFooterLines() is 6 + 2 = 8. That equals the count of row
	 * numbers 0 to 7 that command43Variant0Version0 accepts.
	 */
	@Override
	public int getMaxFooterLines() {
		return 2;
	}

	/**
	 * Returns the literal 6, not a field, so the header-line limit can be changed only here.
	 */
	@Override
	public int getMaxHeaderLines() {
		return 6;
	}

	/**
	 * Returns the maxLogoHeightPixel field, unlike getLogoROW_NUM, which returns its own literal.
	 */
	@Override
	public int getMaxLogoHeightPixel() {
		return this.maxLogoHeightPixel;
	}

	/**
	 * Returns the maxLogoWidthPixel field.
	 */
	@Override
	public int getMaxLogoWidthPixel() {
		return this.maxLogoWidthPixel;
	}

	/**
	 * Returns the minBarcodeHeight_mm field, the lower partner of getMaxBarcodeHeight_mm.
	 */
	@Override
	public int getMinBarcodeHeight_mm() {
		return this.minBarcodeHeight_mm;
	}

	/**
	 * Returns the literal true, independent of the capHasCutter field.
	 */
	@Override
	public boolean isPaperCuttingDevice() {
		return true;
	}
}

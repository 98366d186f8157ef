/*
 * Drives one fiscal printer model by turning each commandNNNVariantXVersionY method into a single
 * customCommand call that carries a command code and a text payload. Most methods first check
 * their string arguments against RegExpr patterns or numeric bounds, but only while
 * isChkInputParams() is true; the constructor turns that flag on through INIT(true). Payloads are
 * built by joining arguments with commas, tabs, semicolons, '*', '#' or a one-letter prefix, and
 * optional fields are appended only when non-empty. Replies are usually split on commas and copied
 * field by field into a FiscalResponse under fixed names, with a length guard before each index.
 * The getters at the end expose the fixed limits and capability flags held in the instance fields.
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
 * Each device command is an override of a FiscalDeviceV1 method, so callers work through the base
 * type and this class supplies only the payload format, the input rules and the reply field names
 * for this model. The limit fields below are instance fields, not static constants, and several of
 * them also serve as bounds inside the validators.
 */
public class DP05_BGR extends FiscalDeviceV1 {

	/**
	 * Package-private and returned only through getPrintColumns, which, unlike the other getters
	 * here, does not override anything.
	 */
	final int printColumns = 42;

	/**
	 * Returned by both getLogoROW_NUM and getMaxLogoHeightPixel, so those two getters always
	 * report the same number.
	 */
	public final int maxLogoHeightPixel = 336;					// for printer model- DP-05

	/**
	 * Returned by getMaxLogoWidthPixel; no command in this class checks image width against it.
	 */
	public final int maxLogoWidthPixel = 384;

	/**
	 * Lower barcode height bound, reported by getMinBarcodeHeight_mm; no command here reads it.
	 */
	public final int minBarcodeHeight_mm = 3;

	/**
	 * Upper barcode height bound, reported by getMaxBarcodeHeight_mm and read nowhere else in this
	 * class.
	 */
	public final int maxBarcodeHeight_mm = 30;					// for printer model- DP-05

	/**
	 * Bounds the PLU argument of both command58 variants to the range -2500 to 2500 and is
	 * reported by getMAX_PLU; the command107 PLU checks use RegExpr._1_999999999 instead and
	 * ignore this value.
	 */
	public final Integer MAX_PLU = 2500;

	/**
	 * Upper bound for every department number check in this class (commands 49 and 52 version 1,
	 * 58, 87 and 88), whose lower bound is 1. Changing it also changes MAX_STOCK_GR and all three
	 * department and stock-group getters.
	 */
	public final Integer MAX_DEPARTMENT = 9;

	/**
	 * Copies MAX_DEPARTMENT when the instance is built, so the stock-group limit reported by
	 * getMaxStockGroup is always 9 along with it.
	 */
	private final Integer MAX_STOCK_GR = MAX_DEPARTMENT;

	/**
	 * Final, so getCapAutoCutter reports false for every instance.
	 */
	private final boolean capAutoCutter = false;				// for printer model- DP-05 false

	/**
	 * Not final, but nothing in this class assigns it after initialisation, so getCapFontSupported
	 * returns false.
	 */
	private boolean capFontSupported = false;					// for printer model- DP-05

	/**
	 * Like capFontSupported, never reassigned here; getCapBarcodeSupported returns true.
	 */
	private boolean capBarcodeSupported = true;

	/**
	 * Lets the superclass take the transport, then runs INIT(true) so input checking starts
	 * switched on. An IOException from INIT leaves the caller with no object to close, so the
	 * constructor calls close() itself before rethrowing; a FiscalException or
	 * IllegalArgumentException passes out without that close().
	 */
	public DP05_BGR(AbstractTransportProtocol tp) throws IOException, FiscalException, IllegalArgumentException {
		super(tp);
		try {
			INIT(true);
		} catch (IOException localIOException) {
			// The half-built instance is never returned, so this is the only point where its
			// transport can still be closed.
			close();
			throw localIOException;
		}
	}

	/**
	 * Only sets the input-check flag that every validating command consults through
	 * isChkInputParams(); chkinput false would skip the RegExpr and range checks, and payloads
	 * would then be sent exactly as given.
	 */
	@Override
	protected void INIT(boolean chkinput) throws IOException, FiscalException, IllegalArgumentException {
		setChkInputParams(chkinput);
	}

	/**
	 * Convenience constructor that wraps the two streams in a TransportProtocolV2, passing 1251 as
	 * its third argument, and then follows the same INIT path as the transport constructor.
	 */
	public DP05_BGR(InputStream in, OutputStream out) throws IOException, FiscalException, IllegalArgumentException {
		this(new TransportProtocolV2(in, out, 1251));
	}

	/**
	 * Sends code 0x21 (33 decimal) with an empty payload and discards the reply text; the response
	 * carries no named fields.
	 */
	@Override
	public FiscalResponse command33Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
		this.customCommand(0x21, "");
		return (new FiscalResponse(0x01));
	}

	@Override
	public FiscalResponse command35Variant0Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {
		String vOut = this.customCommand(0x23, "" + vIn);
		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Only the first comma-separated reply field is kept, as "Allreceipt"; any further fields are
	 * dropped.
	 */
	@Override
	public FiscalResponse command38Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
		String vOut = this.customCommand(0x26, "");

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x01);
		if (val.length > 0)
			resp.put("Allreceipt", val[0]);
		return resp;
	}

	/**
	 * Same reply handling as command 38, under code 0x27; only the first field is kept, under the
	 * key "Allreceipt".
	 */
	@Override
	public FiscalResponse command39Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
		String vOut = this.customCommand(0x27, "");

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x02);
		if (val.length > 0)
			resp.put("Allreceipt", val[0]);
		return resp;
	}

	/**
	 * With checking on, the text must match RegExpr._UpTo40Symbol before it is sent under code
	 * 0x2A; the reply is ignored.
	 */
	@Override
	public FiscalResponse command42Variant0Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._UpTo40Symbol))
				throw new IllegalArgumentException("Wrong input data.");
		}

		this.customCommand(0x2A, "" + vIn);
		return (new FiscalResponse(0x01));
	}

	/**
	 * Sends height and text under the same 0x2A code as command 42, separated by a tab: ("2",
	 * "Hello") becomes "2\tHello". The height must match RegExpr._1_3 and the text
	 * RegExpr._UpTo40Symbol.
	 */
	@Override
	public FiscalResponse command42Variant1Version0(String vIn, String vIn2) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._1_3))
				throw new IllegalArgumentException("Wrong input data.Height: 1-3");
			if (!vIn2.matches(RegExpr._UpTo40Symbol))
				throw new IllegalArgumentException("Wrong input data.Text:  Up to 40 symbol");
		}

		// The tab is what separates this form from the plain-text form of command 42, so dropping
		// it would send the height as part of the text.
		vIn += '\t' + vIn2;
		String vOut = this.customCommand(0x2A, "" + vIn);

		FiscalResponse resp = new FiscalResponse(0x01);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * The single digit 0 to 7 is glued to the text with no separator: ("3", "Total") becomes
	 * "3Total" under code 0x2B. The text is limited by RegExpr._UpTo42Symbol.
	 */
	@Override
	public FiscalResponse command43Variant0Version0(String vIn, String vIn2) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches("^[0-7]$"))
				throw new IllegalArgumentException("Wrong input data.Line number 0...7");
			if (!vIn2.matches(RegExpr._UpTo42Symbol))
				throw new IllegalArgumentException("Wrong input data.Text of the line up 42 symbols");
		}
		vIn += vIn2;
		String vOut = this.customCommand(0x2B, "" + vIn);

		FiscalResponse resp = new FiscalResponse(0x01);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * String.matches tests the whole string, so with checking on vIn must be exactly one character
	 * from the class. The option is then glued directly to vIn2, which is not checked at all.
	 */
	@Override
	public FiscalResponse command43Variant1Version0(String vIn, String vIn2) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches("^[0-7,A,B,C,D,E,L,N,T,X]"))
				throw new IllegalArgumentException("Wrong input data.Print option");
		}
		vIn += vIn2;
		String vOut = this.customCommand(0x2B, "" + vIn);

		FiscalResponse resp = new FiscalResponse(0x01);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Prefixes the option with "I", so option "A" is sent as "IA". The reply is split on commas
	 * into ItemValue and, when there is a second field, ItemValueEx.
	 */
	@Override
	public FiscalResponse command43Variant2Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {

			if (!vIn.matches("^[0-7,A,B,C,D,E,L,N,R,T,X]$"))
				throw new IllegalArgumentException("Wrong input data.Items Option");

		}
		String vOut = this.customCommand(0x2B, "I" + vIn);

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(1);
		if (val.length > 0)
			resp.put("ItemValue", val[0]);
		if (val.length > 1)
			resp.put("ItemValueEx", val[1]);
		return resp;
	}

	/**
	 * The feed count must match RegExpr._0_99 and is sent under 0x2C as typed, with no padding.
	 */
	@Override
	public FiscalResponse command44Variant0Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._0_99))
				throw new IllegalArgumentException("Wrong input data.Lines to feed 0-99");
		}
		String vOut = this.customCommand(0x2C, "" + vIn);

		FiscalResponse resp = new FiscalResponse(0x01);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Checks up to eleven fields, then sends them comma-joined under 0x2E. The invoice pair (vIn9,
	 * vIn10) and the reason (vIn11) are optional: an empty vIn9 skips both the invoice checks and
	 * the invoice fields, and vIn10 is only checked when vIn9 is non-empty.
	 */
	@Override
	public FiscalResponse command46Variant0Version0(String vIn, String vIn2, String vIn3, String vIn4, String vIn5, String vIn6, String vIn7, String vIn8,
			String vIn9, String vIn10, String vIn11) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._1_30))
				throw new IllegalArgumentException("Wrong input data.Operator number  1...30");
			if (!vIn2.matches(RegExpr._1to8Digit))
				throw new IllegalArgumentException("Wrong input data.Operator password is not ascii string of digits. Length  4...8");
			if (!vIn3.matches(RegExpr._UNP))
				throw new IllegalArgumentException("Wrong input data .Format UNP- DT000600-0001-0001000");
			if (!vIn4.matches(RegExpr._1_9999999))
				throw new IllegalArgumentException("Wrong input data .Number of point of sale (tillNumber) is not  1...9999999");
			if (!vIn5.matches(RegExpr._0_2))
				throw new IllegalArgumentException("Wrong input data .DocType is not 0,1 or 2");
			if (!vIn6.matches(RegExpr._0_99999999))
				throw new IllegalArgumentException("Wrong input data .DocNum 1 - 9999999");
			if (!vIn7.matches(RegExpr._DDMMYYhhmmss))

				throw new IllegalArgumentException("Wrong input data .Format DocDateTime DDMMYYhhmmss");
			if (!vIn8.matches(RegExpr._1to8Digit))
				throw new IllegalArgumentException("Wrong input data .FMNumber 8 digits ");
			if (vIn9.length() > 0) {
				if (!vIn9.matches(RegExpr._I))
					throw new IllegalArgumentException("Wrong input data.Invoice is not I");
				if (!vIn10.matches(RegExpr._1_9999999999))
					throw new IllegalArgumentException("Wrong input data .Invoice number 1 - 9999999999");
			}
			if (vIn11.length() > 0) {
				if (!vIn11.matches(RegExpr._UpTo30Symbol))
					throw new IllegalArgumentException("Wrong input data .StornoReason up to 30 symbol ");
			}
		}

		// The eight fixed fields are always sent in argument order. For example operator "1",
		// password "0000", UNP u, till "1", type "0", number "12", time t and FM "12345678" give
		// "1,0000,u,1,0,12,t,12345678" before any optional tail.
		vIn = vIn + "," + vIn2 + "," + vIn3 + "," + vIn4 + "," + vIn5 + "," + vIn6 + "," + vIn7 + "," + vIn8;
		// Invoice type and number travel together: a non-empty vIn9 adds ",I,<number>" even if
		// vIn10 is empty when checking is off.
		if (vIn9.length() > 0) {
			vIn = vIn + "," + vIn9 + "," + vIn10;
		}

		// The reason is appended last, after the invoice pair when there is one, so its position
		// in the payload shifts by two fields depending on vIn9.
		if (vIn11.length() > 0) {
			vIn = vIn + "," + vIn11;
		}

		String vOut = this.customCommand(0x2E, vIn);
		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * The display text must match RegExpr._UpTo20Symbol; the reply is returned whole under
	 * "Result".
	 */
	@Override
	public FiscalResponse command47Variant0Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._UpTo20Symbol))
				throw new IllegalArgumentException("Wrong input data.Text to display ( up to 20 symbols )");
		}
		String vOut = this.customCommand(0x2F, "" + vIn);
		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Reports the inherited maxLinesToFeed field; this class never assigns it.
	 */
	@Override
	public int getMaxLinesToFeed() {
		return maxLinesToFeed;
	}

	/**
	 * Sends operator, password, UNP, till under 0x30 — note that vIn4 (UNP) goes before vIn3
	 * (till) on the wire, the reverse of the argument order. The reply's first two comma fields
	 * become AllReceipt and FiscReceipt.
	 */
	@Override
	public FiscalResponse command48Variant0Version0(String vIn, String vIn2, String vIn3, String vIn4) throws IOException, FiscalException,
			IllegalArgumentException {
		String val[];

		if (isChkInputParams()) {

			if (!vIn.matches(RegExpr._1_30))
				throw new IllegalArgumentException("Wrong input data.Operator number  1...30");
			if (!vIn2.matches(RegExpr._1to8Digit))
				throw new IllegalArgumentException("Wrong input data.Operator password is not ascii string of digits. Length  1...8");
			if (!vIn3.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data .Number of point of sale (tillNumber) is not 1...99999");
			if (!vIn4.matches(RegExpr._UNP))
				throw new IllegalArgumentException("Wrong input data.Format UNP- DT000600-OP01-0001000");

		}

		// Built in four steps so the order is operator, password, UNP, till: ("1","0000","1",u)
		// yields "1,0000,u,1".
		vIn += ",";
		vIn += vIn2 + ",";
		vIn += vIn4 + ",";
		vIn += vIn3;

		String vOut = this.customCommand(0x30, vIn);

		val = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x02);
		if (val.length > 0)
			resp.put("AllReceipt", val[0]);
		if (val.length > 1)
			resp.put("FiscReceipt", val[1]);
		return resp;
	}

	/**
	 * Same payload as variant 0 with ",I" appended after the till number, so the previous example
	 * becomes "1,0000,u,1,I"; the reply is parsed the same way.
	 */
	@Override
	public FiscalResponse command48Variant1Version0(String vIn, String vIn2, String vIn3, String vIn4) throws IOException, FiscalException,
			IllegalArgumentException {
		String val[];

		if (isChkInputParams()) {

			if (!vIn.matches(RegExpr._1_30))
				throw new IllegalArgumentException("Wrong input data.Operator number  1...30");
			if (!vIn2.matches(RegExpr._1to8Digit))
				throw new IllegalArgumentException("Wrong input data.Operator password is not ascii string of digits. Length  1...8");
			if (!vIn3.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data .Number of point of sale (tillNumber) is not  1...99999");
			if (!vIn4.matches(RegExpr._UNP))
				throw new IllegalArgumentException("Wrong input data.Format UNP- DT000600-OP01-0001000");

		}

		vIn += ",";
		vIn += vIn2 + ",";
		vIn += vIn4 + ",";
		vIn += vIn3 + ",I";
		String vOut = this.customCommand(0x30, vIn);

		val = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x02);
		if (val.length > 0)
			resp.put("AllReceipt", val[0]);
		if (val.length > 1)
			resp.put("FiscReceipt", val[1]);
		return resp;
	}

	/**
	 * Code 0x30 with an empty payload; the whole reply is stored as "UNP" without splitting.
	 */
	@Override
	public FiscalResponse command48Variant2Version0() throws IOException, FiscalException {
		String vOut = this.customCommand(0x30, "");

		FiscalResponse resp = new FiscalResponse(0x01);
		resp.put("UNP", vOut);
		return resp;
	}

	/**
	 * Builds a sale line under 0x31: optional first line, optional second line after "\n", a tab,
	 * tax code glued to price, optional "*quantity", and an optional ",percent". Empty text fields
	 * are skipped entirely rather than sent as empty slots.
	 */
	@Override
	public FiscalResponse command49Variant0Version0(String vIn, String vIn2, String vIn3, String vIn4, String vIn5, String vIn6) throws IOException,
			FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (vIn.length() > 0)
				if (!vIn.matches(RegExpr._UpTo42Symbol))
					throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 42 char.");
			if (vIn2.length() > 0)
				if (!vIn2.matches(RegExpr._UpTo42Symbol))
					throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 42 char.");
			// The tax code is glued to the price with no separator, so it must match
			// RegExpr._A_H_A_3 for the device to tell them apart.
			if (!vIn3.matches(RegExpr._A_H_A_3))
				throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H][А,Б,В...З].");
			// Double.valueOf throws NumberFormatException on text that is not a number, and that
			// exception extends IllegalArgumentException, so a malformed price reaches the caller
			// as the same exception type as a range failure. Only the upper bound against
			// MAX_PRICE is tested here.
			if (Double.valueOf(vIn4) > MAX_PRICE)
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
			if (vIn5.length() > 0)
				if (Double.valueOf(vIn5) > MAX_PRICE)
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
			// Percent must lie within -99 to 99 inclusive; an empty vIn6 skips the check and omits
			// the field.
			if (vIn6.length() > 0)
				if (Double.valueOf(vIn6) < -99 || Double.valueOf(vIn6) > 99)
					throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
		}
		String out = "";
		if (vIn.length() > 0) {
			out += vIn;
		}
		if (vIn2.length() > 0) {
			out += "\n" + vIn2;
		}
		// Example: ("Bread", "", "A", "1.20", "2", "-10") builds "Bread\tA1.20*2,-10"; with vIn2
		// "Sliced" the text part becomes "Bread\nSliced".
		out += '\t' + vIn3 + vIn4;
		if (vIn5.length() > 0)
			out += '*' + vIn5;

		String vIn7 = (vIn6.length() > 0) ? (out + ',' + vIn6) : out;
		String vOut = this.customCommand(0x31, vIn7);
		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Differs from variant 0 only in the last field: ';' comes before it instead of ',', and it is
	 * checked only against MAX_PRICE from above instead of the ±99 percent range.
	 */
	@Override
	public FiscalResponse command49Variant1Version0(String vIn, String vIn2, String vIn3, String vIn4, String vIn5, String vIn6) throws IOException,
			FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (vIn.length() > 0)
				if (!vIn.matches(RegExpr._UpTo42Symbol))
					throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");

			if (vIn2.length() > 0)
				if (!vIn2.matches(RegExpr._UpTo42Symbol))
					throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");
			if (!vIn3.matches(RegExpr._A_H_A_3))
				throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H].");
			if (Double.valueOf(vIn4) > MAX_PRICE)
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
			if (vIn5.length() > 0)
				if (Double.valueOf(vIn5) > MAX_PRICE)
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
			if (vIn6.length() > 0)
				if (Double.valueOf(vIn6) > MAX_PRICE)
					throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
		}
		String out = "";
		if (vIn.length() > 0)
			out += vIn;
		if (vIn2.length() > 0)
			out += "\n" + vIn2;

		out += '\t' + vIn3 + vIn4;
		if (vIn5.length() > 0)
			out += '*' + vIn5;

		// The ';' separator is the only thing that tells this last value apart from a ',' percent
		// value in variant 0; ("Bread","","A","1.20","","0.50") becomes "Bread\tA1.20;0.50".
		String vIn7 = (vIn6.length() > 0) ? (out + ';' + vIn6) : out;
		String vOut = this.customCommand(0x31, vIn7);
		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Sells by department instead of tax code: the department number sits between two tabs, and
	 * texts are limited by RegExpr._UpTo22Symbol rather than the 42-character pattern of the
	 * version 0 variants.
	 */
	@Override
	public FiscalResponse command49Variant0Version1(String vIn, String vIn2, String vIn3, String vIn4, String vIn5, String vIn6) throws IOException,
			FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (vIn.length() > 0)
				if (!vIn.matches(RegExpr._UpTo22Symbol))
					throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
			if (vIn2.length() > 0)
				if (!vIn2.matches(RegExpr._UpTo22Symbol))
					throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");
			// Integer.valueOf throws NumberFormatException (an IllegalArgumentException) for an
			// empty or non-numeric department; otherwise the number must be 1 to MAX_DEPARTMENT,
			// that is 1 to 9.
			if (1 > Integer.valueOf(vIn3) || Integer.valueOf(vIn3) > MAX_DEPARTMENT)
				throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
			if (Double.valueOf(vIn4) > MAX_PRICE)
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
			if (vIn5.length() > 0)
				if (Double.valueOf(vIn5) > MAX_PRICE)
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
			if (vIn6.length() > 0)
				if (Double.valueOf(vIn6) < -99 || Double.valueOf(vIn6) > 99)
					throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
		}
		String out = "";
		if (vIn.length() > 0)
			out += vIn;
		if (vIn2.length() > 0)
			out += "\n" + vIn2;
		// Example: ("Milk", "", "3", "2.50", "", "") gives "Milk\t3\t2.50"; the second tab keeps
		// the department apart from the price, which the tax-code form does not need.
		out += '\t' + vIn3 + '\t' + vIn4;
		if (vIn5.length() > 0)
			out += '*' + vIn5;

		String vIn7 = (vIn6.length() > 0) ? (out + ',' + vIn6) : out;
		String vOut = this.customCommand(0x31, vIn7);
		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Department form with a ';' last field bounded above by MAX_PRICE; for instance
	 * ("Milk","","3","2.50","2","1.00") builds "Milk\t3\t2.50*2;1.00".
	 */
	@Override
	public FiscalResponse command49Variant1Version1(String vIn, String vIn2, String vIn3, String vIn4, String vIn5, String vIn6) throws IOException,
			FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (vIn.length() > 0)
				if (!vIn.matches(RegExpr._UpTo42Symbol))
					throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");

			if (vIn2.length() > 0)
				if (!vIn2.matches(RegExpr._UpTo42Symbol))
					throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");

			if (1 > Integer.valueOf(vIn3) || Integer.valueOf(vIn3) > MAX_DEPARTMENT)
				throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");

			if (Double.valueOf(vIn4) > MAX_PRICE)
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");

			if (vIn5.length() > 0)
				if (Double.valueOf(vIn5) > MAX_PRICE)
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
			if (vIn6.length() > 0)
				if (Double.valueOf(vIn6) > MAX_PRICE)
					throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
		}

		String out = "";
		if (vIn.length() > 0)
			out += vIn;
		if (vIn2.length() > 0)
			out += "\n" + vIn2;
		out += '\t' + vIn3 + '\t' + vIn4;
		if (vIn5.length() > 0)
			out += '*' + vIn5;

		String vIn7 = (vIn6.length() > 0) ? (out + ';' + vIn6) : out;
		String vOut = this.customCommand(0x31, vIn7);
		FiscalResponse resp = new FiscalResponse(0x02);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Both dates are optional together: when vIn is empty nothing is checked and the payload is
	 * empty, and when vIn is given vIn2 must also be a DDMMYY date and is joined with a comma.
	 */
	@Override
	public FiscalResponse command50Variant0Version0(String vIn, String vIn2) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (vIn.length() > 0) {
				if (!vIn.matches(RegExpr._DDMMYY)) {
					throw new IllegalArgumentException("Wrong input data.Use date format DDMMYY.");
				}
				if (!vIn2.matches(RegExpr._DDMMYY)) {
					throw new IllegalArgumentException("Wrong input data.Use date format DDMMYY.");
				}
			}
		}
		// An empty vIn with a non-empty vIn2 still sends an empty payload, because the join is
		// keyed on vIn alone.
		if (vIn.length() > 0)
			vIn += "," + vIn2;
		String vOut = this.customCommand(0x32, vIn);

		// The first reply field packs two values: its first character becomes F_RESULT and the
		// rest AA, so "P123" gives F_RESULT "P" and AA "123". An empty first field would make
		// substring(0, 1) throw StringIndexOutOfBoundsException.
		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x06);
		if (val.length > 0)
			resp.put("F_RESULT", val[0].substring(0, 1));
		if (val.length > 0)
			resp.put("AA", val[0].substring(1));
		if (val.length > 0x01)
			resp.put("BB", val[1].substring(0));
		if (val.length > 0x02)
			resp.put("CC", val[0x02].substring(0));
		if (val.length > 0x03)
			resp.put("DD", val[0x03].substring(0));
		if (val.length > 0x04)
			resp.put("DDMMYY", val[0x04].substring(0));
		return resp;
	}

	/**
	 * The two 0/1 flags are glued into one two-character payload, so print 1 and display 0 send
	 * "10". The reply's comma fields map in order to SubTotal and TaxA to TaxH.
	 */
	@Override
	public FiscalResponse command51Variant0Version0(String vIn, String vIn2) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._01))
				throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");
			if (!vIn2.matches(RegExpr._01))
				throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");
		}
		vIn += vIn2;
		String vOut = this.customCommand(0x33, vIn);

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x09);
		if (val.length > 0)
			resp.put("SubTotal", val[0]);
		if (val.length > 1)
			resp.put("TaxA", val[1]);
		if (val.length > 2)
			resp.put("TaxB", val[2]);
		if (val.length > 3)
			resp.put("TaxC", val[3]);
		if (val.length > 4)
			resp.put("TaxD", val[4]);
		if (val.length > 5)
			resp.put("TaxE", val[5]);
		if (val.length > 6)
			resp.put("TaxF", val[6]);
		if (val.length > 7)
			resp.put("TaxG", val[7]);
		if (val.length > 8)
			resp.put("TaxH", val[8]);
		return resp;
	}

	/**
	 * Appends ",percent" to the two flags, so ("1","0","-5") sends "10,-5"; the percent is
	 * range-checked to -99..99 and parsed by Double.valueOf.
	 */
	@Override
	public FiscalResponse command51Variant1Version0(String vIn, String vIn2, String vIn3) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._01))
				throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");
			if (!vIn2.matches(RegExpr._01))
				throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");
			// Both bounds are inclusive, and a value like "abc" fails in Double.valueOf with
			// NumberFormatException before any comparison.
			if (Double.valueOf(vIn3) < -99 || Double.valueOf(vIn3) > 99)
				throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
		}
		vIn += vIn2;
		vIn += ",";
		vIn += vIn3;

		String vOut = this.customCommand(0x33, vIn);
		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x09);
		if (val.length > 0)
			resp.put("SubTotal", val[0]);
		if (val.length > 1)
			resp.put("TaxA", val[1]);
		if (val.length > 2)
			resp.put("TaxB", val[2]);
		if (val.length > 3)
			resp.put("TaxC", val[3]);
		if (val.length > 4)
			resp.put("TaxD", val[4]);
		if (val.length > 5)
			resp.put("TaxE", val[5]);
		if (val.length > 6)
			resp.put("TaxF", val[6]);
		if (val.length > 7)
			resp.put("TaxG", val[7]);
		if (val.length > 8)
			resp.put("TaxH", val[8]);
		return resp;
	}

	/**
	 * Like variant 1 but with ';' before the third value, which is checked only against 99999999
	 * from above; ("1","1","10.00") sends "11;10.00".
	 */
	@Override
	public FiscalResponse command51Variant2Version0(String vIn, String vIn2, String vIn3) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._01))
				throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");
			if (!vIn2.matches(RegExpr._01))
				throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");
			if (Double.valueOf(vIn3) > 99999999)
				throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
		}
		vIn += vIn2;
		vIn += ";";
		vIn += vIn3;
		String vOut = this.customCommand(0x33, vIn);

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x09);
		if (val.length > 0)
			resp.put("SubTotal", val[0]);
		if (val.length > 1)
			resp.put("TaxA", val[1]);
		if (val.length > 2)
			resp.put("TaxB", val[2]);
		if (val.length > 3)
			resp.put("TaxC", val[3]);
		if (val.length > 4)
			resp.put("TaxD", val[4]);
		if (val.length > 5)
			resp.put("TaxE", val[5]);
		if (val.length > 6)
			resp.put("TaxF", val[6]);
		if (val.length > 7)
			resp.put("TaxG", val[7]);
		if (val.length > 8)
			resp.put("TaxH", val[8]);
		return resp;
	}

	/**
	 * Sells a single-line item under 0x34: optional text, tab, tax code glued to price, then
	 * optional "*quantity", optional "#" field and optional ",percent". vIn5 is appended after '#'
	 * without any check.
	 */
	@Override
	public FiscalResponse command52Variant0Version0(String vIn, String vIn2, String vIn3, String vIn4, String vIn5, String vIn6) throws IOException,
			FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {

			if (vIn.length() > 0)
				if (!vIn.matches(RegExpr._UpTo22Symbol))
					throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");

			if (!vIn2.matches(RegExpr._A_H_A_3))
				throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H][А,Б,В...З].");

			if (Double.valueOf(vIn3) > MAX_PRICE)
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");

			if (vIn4.length() > 0)
				if (Double.valueOf(vIn4) > MAX_PRICE)
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");

			if (vIn6.length() > 0)
				if (Double.valueOf(vIn6) < -99 || Double.valueOf(vIn6) > 99)
					throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");

		}
		String out = "";
		if (vIn.length() > 0)
			out += vIn;

		// Example: ("Tea", "B", "3.00", "2", "X1", "") builds "Tea\tB3.00*2#X1"; each empty
		// optional is simply left out.
		out += '\t' + vIn2 + vIn3;
		if (vIn4.length() > 0)
			out += '*' + vIn4;
		if (vIn5.length() > 0)
			out += '#' + vIn5;
		String vIn7 = (vIn6.length() > 0) ? (out + ',' + vIn6) : out;
		String vOut = this.customCommand(0x34, vIn7);
		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Same line as variant 0 but with no '#' field and a ';' last value bounded above by
	 * MAX_PRICE; text may be up to the 42-symbol pattern here instead of 22.
	 */
	@Override
	public FiscalResponse command52Variant1Version0(String vIn, String vIn2, String vIn3, String vIn4, String vIn5) throws IOException, FiscalException,
			IllegalArgumentException {
		if (isChkInputParams()) {
			if (vIn.length() > 0)
				if (!vIn.matches(RegExpr._UpTo42Symbol))
					throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
			if (!vIn2.matches(RegExpr._A_H_A_3))
				throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H][А,Б,В...З].");

			if (Double.valueOf(vIn3) > MAX_PRICE)
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");

			if (vIn4.length() > 0)
				if (Double.valueOf(vIn4) > MAX_PRICE)
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");

			if (vIn5.length() > 0)
				if (Double.valueOf(vIn5) > MAX_PRICE)
					throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");

		}

		String out = "";
		if (vIn.length() > 0)
			out += vIn;
		out += '\t' + vIn2 + vIn3;
		if (vIn4.length() > 0)
			out += '*' + vIn4;

		String vIn6 = (vIn5.length() > 0) ? (out + ';' + vIn5) : out;
		String vOut = this.customCommand(0x34, vIn6);

		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Department form of command 52: text, then "\t<dept>\t<price>", optional "*qty" and optional
	 * ",percent" within ±99; ("Tea","2","3.00","","5") gives "Tea\t2\t3.00,5".
	 */
	@Override
	public FiscalResponse command52Variant0Version1(String vIn, String vIn2, String vIn3, String vIn4, String vIn5) throws IOException, FiscalException,
			IllegalArgumentException {
		if (isChkInputParams()) {
			if (vIn.length() > 0)
				if (!vIn.matches(RegExpr._UpTo22Symbol))
					throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
			if (1 > Integer.valueOf(vIn2) || Integer.valueOf(vIn2) > MAX_DEPARTMENT)
				throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
			if (Double.valueOf(vIn3) > MAX_PRICE)
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
			if (vIn4.length() > 0)
				if (Double.valueOf(vIn4) > MAX_PRICE)
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
			if (vIn5.length() > 0)
				if (Double.valueOf(vIn5) < -99 || Double.valueOf(vIn5) > 99)
					throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
		}
		String out = "";
		if (vIn.length() > 0)
			out += vIn;

		out += '\t' + vIn2 + '\t' + vIn3;
		if (vIn4.length() > 0)
			out += '*' + vIn4;

		String vIn6 = (vIn5.length() > 0) ? (out + ',' + vIn5) : out;
		String vOut = this.customCommand(0x34, vIn6);
		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Department form with ';' before the last value, which is bounded above by MAX_PRICE instead
	 * of ±99.
	 */
	@Override
	public FiscalResponse command52Variant1Version1(String vIn, String vIn2, String vIn3, String vIn4, String vIn5) throws IOException, FiscalException,
			IllegalArgumentException {
		if (isChkInputParams()) {

			if (vIn.length() > 0)
				if (!vIn.matches(RegExpr._UpTo42Symbol))
					throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");

			if (1 > Integer.valueOf(vIn2) || Integer.valueOf(vIn2) > MAX_DEPARTMENT)
				throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");

			if (Double.valueOf(vIn3) > MAX_PRICE)
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");

			if (vIn4.length() > 0)
				if (Double.valueOf(vIn4) > MAX_PRICE)
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");

			if (vIn5.length() > 0)
				if (Double.valueOf(vIn5) > MAX_PRICE)
					throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
		}
		String out = "";
		if (vIn.length() > 0)
			out += vIn;
		out += '\t' + vIn2 + '\t' + vIn3;
		if (vIn4.length() > 0)
			out += '*' + vIn4;
		String vIn6 = (vIn5.length() > 0) ? (out + ';' + vIn5) : out;

		String vOut = this.customCommand(0x34, vIn6);
		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Builds a payment under 0x35: optional two text lines joined by "\n", a tab that is always
	 * present, then the payment mode and amount glued together with no separator. The amount must
	 * lie within ±9999999999.00 when given.
	 */
	@Override
	public FiscalResponse command53Variant0Version0(String vIn, String vIn2, String vIn3, String vIn4) throws IOException, FiscalException,
			IllegalArgumentException {
		if (isChkInputParams()) {
			if (vIn.length() > 0)
				if (!vIn.matches(RegExpr._UpTo36Symbol))
					throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
			if (vIn2.length() > 0)
				if (!vIn2.matches(RegExpr._UpTo36Symbol))
					throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");
			if (vIn3.length() > 0)
				if (!vIn3.matches(RegExpr._PaiedModes))
					throw new IllegalArgumentException("Wrong input data.PaidMode is wromg.");
			if (vIn4.length() > 0)
				if (-9999999999.00 > Double.valueOf(vIn4) || Double.valueOf(vIn4) > 9999999999.00)
					throw new IllegalArgumentException("Wrong input data.Percent is  +/-9999999999.00.");
		}
		String out = "";
		if (vIn.length() > 0)
			out += vIn;
		if (vIn2.length() > 0)
			out += "\n" + vIn2;
		// The tab is added even when both lines are empty, so a payment with no text starts with
		// "\t".
		out += '\t';
		if (vIn3.length() > 0)
			out += vIn3;
		// Mode and amount are concatenated directly, so mode "P" with amount "10.00" adds "P10.00"
		// after the tab.
		String vIn5 = (vIn4.length() > 0) ? (out + vIn4) : out;
		String vOut = this.customCommand(0x35, vIn5);

		FiscalResponse resp = new FiscalResponse(0x02);
		// The reply is not split: its first character becomes PaidCode and the remainder
		// Amount_Out, so an empty reply makes substring(0, 1) throw
		// StringIndexOutOfBoundsException.
		resp.put("PaidCode", vOut.substring(0, 1));
		resp.put("Amount_Out", vOut.substring(1));
		return resp;
	}

	/**
	 * The text is checked against RegExpr._UpTo36Symbol and sent unchanged under 0x36.
	 */
	@Override
	public FiscalResponse command54Variant0Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._UpTo36Symbol))
				throw new IllegalArgumentException("Wrong input data.");
		}
		String vOut = this.customCommand(0x36, "" + vIn);

		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Empty payload under 0x38; the first two comma fields of the reply become Allreceipt and
	 * FiscReceipt.
	 */
	@Override
	public FiscalResponse command56Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
		String vOut = this.customCommand(0x38, "");

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x02);
		if (val.length > 0)
			resp.put("Allreceipt", val[0]);
		if (val.length > 1)
			resp.put("FiscReceipt", val[1]);
		return resp;
	}

	/**
	 * The EIK is required and the other five fields follow it after tabs. Empty optional fields
	 * are dropped rather than left as empty slots, so the device sees fields by order, not
	 * position. vIn6 is appended unchecked.
	 */
	@Override
	public FiscalResponse command57Variant0Version0(String vIn, String vIn2, String vIn3, String vIn4, String vIn5, String vIn6) throws IOException,
			FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._9_14Symbol))
				throw new IllegalArgumentException("Wrong input data.EIK 9-14 symbol.");
			if (vIn2.length() > 0)
				if (!vIn2.matches(RegExpr._UpTo26Symbol))
					throw new IllegalArgumentException("Wrong input data.Seller up to 26 symbol.");
			if (vIn3.length() > 0)
				if (!vIn3.matches(RegExpr._UpTo26Symbol))
					throw new IllegalArgumentException("Wrong input data.Receiver up to 26 symbol.");
			if (vIn4.length() > 0)
				if (!vIn4.matches(RegExpr._UpTo26Symbol))
					throw new IllegalArgumentException("Wrong input data.Client up to 26 symbol.");
			if (vIn5.length() > 0)
				if (!vIn5.matches(RegExpr._10_14Symbol))
					throw new IllegalArgumentException("Wrong input data.TaxNo 10-14 symbol.");
		}

		// Example: ("123456789", "", "Receiver", "", "", "") sends "123456789\tReceiver", in which
		// the receiver now occupies the slot right after the EIK.
		String out = "" + vIn;
		if (vIn2.length() > 0)
			out += "\t" + vIn2;
		if (vIn3.length() > 0)
			out += "\t" + vIn3;
		if (vIn4.length() > 0)
			out += "\t" + vIn4;
		if (vIn5.length() > 0)
			out += "\t" + vIn5;

		String vIn7 = (vIn6.length() > 0) ? (out + "\t" + vIn6) : out;
		String vOut = this.customCommand(0x39, vIn7);

		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * The "D" prefix is sent only when vIn is exactly "D"; any other vIn is dropped. Next come the
	 * PLU, then "\tdept\t" if a department is given, then "*qty" if a quantity is given. vIn5 is
	 * appended last after ','. ("D", "12", "3", "2", "") becomes "D12\t3\t*2".
	 */
	@Override
	public FiscalResponse command58Variant0Version0(String vIn, String vIn2, String vIn3, String vIn4, String vIn5) throws IOException, FiscalException,
			IllegalArgumentException {

		if (isChkInputParams()) {
			// The PLU range is -MAX_PLU to MAX_PLU, that is -2500 to 2500 inclusive;
			// Integer.valueOf rejects empty or non-numeric text with NumberFormatException.
			if (MAX_PLU * -1 > Integer.valueOf(vIn2) || Integer.valueOf(vIn2) > MAX_PLU)
				throw new IllegalArgumentException("Wrong input data.PLU 1-999999999");
			// The department is checked even though the payload skips it when vIn3 is empty; with
			// checking on, an empty vIn3 therefore fails in Integer.valueOf.
			if (1 > Integer.valueOf(vIn3) || Integer.valueOf(vIn3) > MAX_DEPARTMENT)
				throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
			if (vIn4.length() > 0)
				if (Double.valueOf(vIn4) > 99999999.0)
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
			if (vIn5.length() > 0)
				if (Double.valueOf(vIn5) < -99 || Double.valueOf(vIn5) > 99)
					throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
		}
		String out = "D".equals(vIn) ? "D" : "";
		out += vIn2;

		if (vIn3.length() > 0)
			out += "\t" + vIn3 + "\t";

		String vIn6 = (vIn4.length() > 0) ? (out + '*' + vIn4) : out;
		String vIn7 = (vIn5.length() > 0) ? (vIn6 + ',' + vIn5) : vIn6;

		String vOut = this.customCommand(0x3A, vIn7);
		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Same payload as version 0, with ';' before vIn5. The bound on vIn5 is ±MAX_PRICE instead of ±99.
	 */
	@Override
	public FiscalResponse command58Variant0Version1(String vIn, String vIn2, String vIn3, String vIn4, String vIn5) throws IOException, FiscalException,
			IllegalArgumentException {

		if (isChkInputParams()) {
			// Same PLU and department rules as version 0; only the last value's separator and
			// bound differ.
			if (MAX_PLU * -1 > Integer.valueOf(vIn2) || Integer.valueOf(vIn2) > MAX_PLU)
				throw new IllegalArgumentException("Wrong input data.PLU 1-999999999");
			if (1 > Integer.valueOf(vIn3) || Integer.valueOf(vIn3) > MAX_DEPARTMENT)
				throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
			if (vIn4.length() > 0)
				if (Double.valueOf(vIn4) > 99999999.0)
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
			if (vIn5.length() > 0)
				if (-MAX_PRICE > Double.valueOf(vIn5) || Double.valueOf(vIn5) > MAX_PRICE)
					throw new IllegalArgumentException("Wrong input data. Abs is up to +/-99999999.00.");
		}
		String out = "D".equals(vIn) ? "D" : "";
		out += vIn2;

		if (vIn3.length() > 0)
			out += "\t" + vIn3 + "\t";

		String vIn6 = (vIn4.length() > 0) ? (out + '*' + vIn4) : out;
		String vIn7 = (vIn5.length() > 0) ? (vIn6 + ';' + vIn5) : vIn6;

		String vOut = this.customCommand(0x3A, vIn7);
		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Empty payload under 0x3C; the raw reply is returned as "Result".
	 */
	@Override
	public FiscalResponse command60Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

		String vOut = this.customCommand(0x3C, "");
		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Date and time are joined with a single space, so ("01-02-03", "12:30") sends "01-02-03
	 * 12:30" under 0x3D.
	 */
	@Override
	public FiscalResponse command61Variant0Version0(String vIn, String vIn2) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._DD_MM_YY))
				throw new IllegalArgumentException("Wrong input data.Date format DD-MM-YY.");
			if (!vIn2.matches(RegExpr._HH_MM_SS))
				throw new IllegalArgumentException("Wrong input data.Time format HH:MM[:SS].");
		}

		vIn += " ";
		vIn += vIn2;

		String vOut = this.customCommand(0x3D, vIn);
		FiscalResponse resp = new FiscalResponse(0x01);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Takes date and time as one argument already in "DD-MM-YY HH:MM[:SS]" form and sends it as is
	 * under the same 0x3D code.
	 */
	@Override
	public FiscalResponse command61Variant1Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._DD_MM_YY_HH_MM_SS))
				throw new IllegalArgumentException("Wrong input data.Date format DD-MM-YY HH:MM[:SS].");
		}

		String vOut = this.customCommand(0x3D, vIn);
		FiscalResponse resp = new FiscalResponse(0x01);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Unlike most readers here, the reply is split on a space, not a comma: the part before the
	 * space becomes Date and the part after it Time.
	 */
	@Override
	public FiscalResponse command62Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

		String vOut = this.customCommand(0x3E, "");

		String val[] = split(vOut, new String[] { " " });
		FiscalResponse resp = new FiscalResponse(0x02);
		if (val.length > 0)
			resp.put("Date", val[0]);
		if (val.length > 1)
			resp.put("Time", val[1]);

		return resp;
	}

	/**
	 * Empty payload under 0x3F; the whole reply is returned as "Result".
	 */
	@Override
	public FiscalResponse command63Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

		String vOut = this.customCommand(0x3F, "");
		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * The option must match RegExpr._x01. Reply fields map in order to ErrCode, Closure, TaxA to
	 * TaxH and ClosureDate, eleven keys in all; missing trailing fields are left out.
	 */
	@Override
	public FiscalResponse command64Variant0Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._x01))
				throw new IllegalArgumentException("Wrong input data. Option (0,1)");
		}
		String vOut = this.customCommand(0x40, vIn);

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x0B);
		if (val.length > 0)
			resp.put("ErrCode", val[0]);
		if (val.length > 1)
			resp.put("Closure", val[1]);
		if (val.length > 2)
			resp.put("TaxA", val[2]);
		if (val.length > 3)
			resp.put("TaxB", val[3]);
		if (val.length > 4)
			resp.put("TaxC", val[4]);
		if (val.length > 5)
			resp.put("TaxD", val[5]);
		if (val.length > 6)
			resp.put("TaxE", val[6]);
		if (val.length > 7)
			resp.put("TaxF", val[7]);
		if (val.length > 8)
			resp.put("TaxG", val[8]);
		if (val.length > 9)
			resp.put("TaxH", val[9]);
		if (val.length > 10)
			resp.put("ClosureDate", val[10]);
		return resp;
	}

	/**
	 * Sends the option under 0x41 and maps up to eight reply fields to TaxA through TaxH.
	 */
	@Override
	public FiscalResponse command65Variant0Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._x01))
				throw new IllegalArgumentException("Wrong input data. Option [0-1].");
		}

		String vOut = this.customCommand(0x41, "" + vIn);

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x08);
		if (val.length > 0)
			resp.put("TaxA", val[0]);
		if (val.length > 1)
			resp.put("TaxB", val[1]);
		if (val.length > 2)
			resp.put("TaxC", val[2]);
		if (val.length > 3)
			resp.put("TaxD", val[3]);
		if (val.length > 4)
			resp.put("TaxE", val[4]);
		if (val.length > 5)
			resp.put("TaxF", val[5]);
		if (val.length > 6)
			resp.put("TaxG", val[6]);
		if (val.length > 7)
			resp.put("TaxH", val[7]);
		return resp;
	}

	/**
	 * Fixed option "2" under 0x41. All ten reply fields are read without length guards, so a reply
	 * with fewer than ten comma fields throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public FiscalResponse command65Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
		String vOut2 = this.customCommand(0x41, "" + "2");

		String val[] = split(vOut2, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x0A);
		resp.put("qKLN", val[0]);
		resp.put("sPROD", val[1]);
		resp.put("sNDB", val[2]);
		resp.put("qNDB", val[3]);
		resp.put("sOTS", val[4]);
		resp.put("qOTS", val[5]);
		resp.put("sVD", val[6]);
		resp.put("qVD", val[7]);
		resp.put("sZSTR", val[8]);
		resp.put("qZSTR", val[9]);
		return resp;
	}

	/**
	 * Fixed option "3" under 0x41; reads ten fields by index with no guards, as variant 1 does.
	 */
	@Override
	public FiscalResponse command65Variant2Version0() throws IOException, FiscalException, IllegalArgumentException {
		String vOut2 = this.customCommand(0x41, "" + "3");

		String val[] = split(vOut2, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x0A);
		resp.put("sPYForeign", val[0]);
		resp.put("sPYLocal", val[1]);
		resp.put("sVV", val[2]);
		resp.put("qVV", val[3]);
		resp.put("sIZ", val[4]);
		resp.put("qIZ", val[5]);
		resp.put("sVValt", val[6]);
		resp.put("qVValt", val[7]);
		resp.put("sIZalt", val[8]);
		resp.put("qIZalt", val[9]);
		return resp;
	}

	/**
	 * Fixed option "4"; six fields read by index without guards, sPY0 to sPY5.
	 */
	@Override
	public FiscalResponse command65Variant3Version0() throws IOException, FiscalException, IllegalArgumentException {
		String vOut2 = this.customCommand(0x41, "" + "4");

		String val[] = split(vOut2, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x06);
		resp.put("sPY0", val[0]);
		resp.put("sPY1", val[1]);
		resp.put("sPY2", val[2]);
		resp.put("sPY3", val[3]);
		resp.put("sPY4", val[4]);
		resp.put("sPY5", val[5]);
		return resp;
	}

	/**
	 * Fixed option "5"; eight unguarded fields become StrA to StrH.
	 */
	@Override
	public FiscalResponse command65Variant5Version0() throws IOException, FiscalException, IllegalArgumentException {
		String vOut2 = this.customCommand(0x41, "" + "5");

		String val[] = split(vOut2, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x08);
		resp.put("StrA", val[0]);
		resp.put("StrB", val[1]);
		resp.put("StrC", val[2]);
		resp.put("StrD", val[3]);
		resp.put("StrE", val[4]);
		resp.put("StrF", val[5]);
		resp.put("StrG", val[6]);
		resp.put("StrH", val[7]);
		return resp;
	}

	/**
	 * Fixed option "6"; eight unguarded fields become VatStrA to VatStrH.
	 */
	@Override
	public FiscalResponse command65Variant6Version0() throws IOException, FiscalException, IllegalArgumentException {
		String vOut2 = this.customCommand(0x41, "" + "6");

		String val[] = split(vOut2, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x08);
		resp.put("VatStrA", val[0]);
		resp.put("VatStrB", val[1]);
		resp.put("VatStrC", val[2]);
		resp.put("VatStrD", val[3]);
		resp.put("VatStrE", val[4]);
		resp.put("VatStrF", val[5]);
		resp.put("VatStrG", val[6]);
		resp.put("VatStrH", val[7]);
		return resp;
	}

	/**
	 * Fixed option "7"; eight unguarded fields become sPY0Str to sPY7Str.
	 */
	@Override
	public FiscalResponse command65Variant7Version0() throws IOException, FiscalException, IllegalArgumentException {
		String vOut2 = this.customCommand(0x41, "" + "7");

		String val[] = split(vOut2, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x08);
		resp.put("sPY0Str", val[0]);
		resp.put("sPY1Str", val[1]);
		resp.put("sPY2Str", val[2]);
		resp.put("sPY3Str", val[3]);
		resp.put("sPY4Str", val[4]);
		resp.put("sPY5Str", val[5]);
		resp.put("sPY6Str", val[6]);
		resp.put("sPY7Str", val[7]);
		return resp;
	}

	/**
	 * The range check runs only when vIn is non-empty and checking is on; then both ends must
	 * match RegExpr._10digit.
	 */
	@Override
	public FiscalResponse command66Variant0Version0(String vIn, String vIn2) throws IOException, FiscalException, IllegalArgumentException {
		if (vIn.length() > 0)
			if (isChkInputParams()) {
				if (!vIn.matches(RegExpr._10digit))
					throw new IllegalArgumentException("Wrong input data. Start up to 10 digits");
				if (!vIn2.matches(RegExpr._10digit))
					throw new IllegalArgumentException("Wrong input data. End up to 10 digits");
			}
		// The comma is always added, so empty arguments send just "," and an empty start with end
		// "50" sends ",50". The reply maps to start, end and current.
		vIn += ",";
		vIn += vIn2;
		String vOut = this.customCommand(0x42, vIn);

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x03);
		if (val.length > 0)
			resp.put("start", val[0]);
		if (val.length > 1)
			resp.put("end", val[1]);
		if (val.length > 2)
			resp.put("current", val[2]);
		return resp;
	}

	/**
	 * Empty payload under 0x44; the first two reply fields become Free and Total.
	 */
	@Override
	public FiscalResponse command68Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
		String vOut = this.customCommand(0x44, "");

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = null;
		resp = new FiscalResponse(0x01);
		if (val.length > 0)
			resp.put("Free", val[0]);
		if (val.length > 1)
			resp.put("Total", val[1]);
		return resp;
	}

	/**
	 * The report type must match RegExpr._0_2; the reply fields become Closure, FM_Total and totA
	 * to totH.
	 */
	@Override
	public FiscalResponse command69Variant0Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._0_2))
				throw new IllegalArgumentException("Wrong input data.ReportType 0,2");
		}

		String vOut = this.customCommand(0x45, "" + vIn);

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x0A);
		if (val.length > 0)
			resp.put("Closure", val[0]);
		if (val.length > 1)
			resp.put("FM_Total", val[1]);
		if (val.length > 2)
			resp.put("totA", val[2]);
		if (val.length > 3)
			resp.put("totB", val[3]);
		if (val.length > 4)
			resp.put("totC", val[4]);
		if (val.length > 5)
			resp.put("totD", val[5]);
		if (val.length > 6)
			resp.put("totE", val[6]);
		if (val.length > 7)
			resp.put("totF", val[7]);
		if (val.length > 8)
			resp.put("totG", val[8]);
		if (val.length > 9)
			resp.put("totH", val[9]);
		return resp;
	}

	/**
	 * The amount must match RegExpr._10d_2d. Reply fields map to ExitCode, CashSum, ServIn and
	 * ServOut.
	 */
	@Override
	public FiscalResponse command70Variant0Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._10d_2d))
				throw new IllegalArgumentException("Wrong input data.Amount");
		}

		String vOut = this.customCommand(0x46, "" + vIn);
		FiscalResponse resp = null;

		String val[] = split(vOut, new String[] { "," });
		resp = new FiscalResponse(0x04);
		if (val.length > 0)
			resp.put("ExitCode", val[0]);
		if (val.length > 1)
			resp.put("CashSum", val[1]);
		if (val.length > 2)
			resp.put("ServIn", val[2]);
		if (val.length > 3)
			resp.put("ServOut", val[3]);
		return resp;
	}

	/**
	 * Empty payload under 0x47, raw reply returned as "Result".
	 */
	@Override
	public FiscalResponse command71Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

		String vOut = this.customCommand(0x47, "");
		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Only vIn3 and vIn4 are checked, as four-digit values; vIn and vIn2 are glued in front of
	 * vIn3 with no separator, so ("a","b","0001","0005") sends "ab0001,0005".
	 */
	@Override
	public FiscalResponse command73Variant0Version0(String vIn, String vIn2, String vIn3, String vIn4) throws IOException, FiscalException,
			IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn3.matches(RegExpr._4d))
				throw new IllegalArgumentException("Wrong input data.Start");
			if (!vIn4.matches(RegExpr._4d))
				throw new IllegalArgumentException("Wrong input data.Start");
		}

		String vIn5 = vIn + vIn2 + vIn3 + "," + vIn4;
		String vOut = this.customCommand(0x49, vIn5);
		FiscalResponse resp = new FiscalResponse(0x01);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * The option must match RegExpr._WX; reply fields S0 to S5 are copied in order.
	 */
	@Override
	public FiscalResponse command74Variant0Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._WX))
				throw new IllegalArgumentException("Wrong input data.Option W,X");
		}

		String vOut = this.customCommand(0x4A, vIn);

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x06);
		if (val.length > 0)
			resp.put("S0", val[0]);
		if (val.length > 1)
			resp.put("S1", val[1]);
		if (val.length > 2)
			resp.put("S2", val[2]);
		if (val.length > 3)
			resp.put("S3", val[3]);
		if (val.length > 4)
			resp.put("S4", val[4]);
		if (val.length > 5)
			resp.put("S5", val[5]);
		return resp;
	}

	/**
	 * Fixed option "L" under 0x4A; the whole reply is kept as Nlines.
	 */
	@Override
	public FiscalResponse command74Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {

		String vOut = this.customCommand(0x4A, "L");

		FiscalResponse resp = new FiscalResponse(0x01);
		resp.put("Nlines", vOut);
		return resp;
	}

	/**
	 * Fixed option "P" under 0x4A; up to five reply fields become Len, Docs, Cuts, PwOns and
	 * MdRst.
	 */
	@Override
	public FiscalResponse command74Variant2Version0() throws IOException, FiscalException, IllegalArgumentException {

		String vOut = this.customCommand(0x4A, "P");

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x05);
		if (val.length > 0)
			resp.put("Len", val[0]);
		if (val.length > 1)
			resp.put("Docs", val[1]);
		if (val.length > 2)
			resp.put("Cuts", val[2]);
		if (val.length > 3)
			resp.put("PwOns", val[3]);
		if (val.length > 4)
			resp.put("MdRst", val[4]);
		return resp;
	}

	/**
	 * Fixed option "R"; only the first character of the first field is kept as Lastprintdoc, and
	 * the next six fields are copied whole.
	 */
	@Override
	public FiscalResponse command74Variant3Version0() throws IOException, FiscalException, IllegalArgumentException {

		String vOut = this.customCommand(0x4A, "R");

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x06);

		if (val.length > 0)
			resp.put("Lastprintdoc", val[0].substring(0, 1));
		if (val.length > 1)
			resp.put("Nlastsentdoc", val[1]);
		if (val.length > 2)
			resp.put("Dtlastsentdoc", val[2]);
		if (val.length > 3)
			resp.put("Minlastsuccesssent", val[3]);
		if (val.length > 4)
			resp.put("Nfirstnotsentdoc", val[4]);
		if (val.length > 5)
			resp.put("Dtfirstnotsentdoc", val[5]);
		if (val.length > 6)
			resp.put("Minfirstnotsuccesssent", val[6]);
		return resp;
	}

	/**
	 * The 0/1 flag is sent as is under 0x4B; the reply becomes Open, Items, Amount and Tender.
	 */
	@Override
	public FiscalResponse command75Variant0Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._01))
				throw new IllegalArgumentException("Wrong input data.Restore 0-1");
		}
		String vOut = this.customCommand(0x4B, vIn);

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x04);
		if (val.length > 0)
			resp.put("Open", val[0]);
		if (val.length > 1)
			resp.put("Items", val[1]);
		if (val.length > 2)
			resp.put("Amount", val[2]);
		if (val.length > 3)
			resp.put("Tender", val[3]);
		return resp;
	}

	/**
	 * Any non-empty vIn sends "T" and an empty one sends nothing, so the payload never carries
	 * vIn's own text; the checked pattern RegExpr._T decides what may pass when checking is on.
	 */
	@Override
	public FiscalResponse command76Variant0Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._T))
				throw new IllegalArgumentException("Wrong input data.Option T.");
		}
		String vOut = this.customCommand(0x4C, !"".equals(vIn) ? "T" : "");

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x04);
		if (val.length > 0)
			resp.put("Open", val[0]);
		if (val.length > 1)
			resp.put("Items", val[1]);
		if (val.length > 2)
			resp.put("Amount", val[2]);
		if (val.length > 3)
			resp.put("Tender", val[3]);
		return resp;
	}

	/**
	 * The start date is required and the end date optional; with both given they are joined by a
	 * comma, as in start + "," + end.
	 */
	@Override
	public FiscalResponse command79Variant0Version0(String vIn, String vIn2) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._DDMMYY))
				throw new IllegalArgumentException("Wrong input data.Start date DDMMYY.");
			if (vIn2.length() > 0)
				if (!vIn2.matches(RegExpr._DDMMYY))
					throw new IllegalArgumentException("Wrong input data.End date DDMMYY.");
		}

		String vIn3 = (vIn2.length() > 0) ? (vIn + "," + vIn2) : vIn;
		String vOut = this.customCommand(0x4F, vIn3);
		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Frequency must be 100 to 5000 and duration 50 to 2000, both inclusive and parsed with
	 * Integer.valueOf. An empty vIn skips the checks and sends an empty payload, ignoring vIn2.
	 */
	@Override
	public FiscalResponse command80Variant0Version0(String vIn, String vIn2) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (vIn.length() > 0) {
				if (Integer.valueOf(vIn) < 100 || Integer.valueOf(vIn) > 5000)
					throw new IllegalArgumentException("Wrong input data. Sound Freq.100-50000Hz");
				if (Integer.valueOf(vIn2) < 50 || Integer.valueOf(vIn2) > 2000)
					throw new IllegalArgumentException("Wrong input data. Sound Duration 50-20000mSec");
			}
		}
		vIn = (vIn.length() > 0) ? (vIn + "," + vIn2) : "";
		String vOut = this.customCommand(0x50, vIn);
		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Same checks and payload as variant 0, but the reply is discarded and an empty response is
	 * returned.
	 */
	@Override
	public FiscalResponse command80Variant1Version0(String vIn, String vIn2) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (vIn.length() > 0) {
				if (Integer.valueOf(vIn) < 100 || Integer.valueOf(vIn) > 5000)
					throw new IllegalArgumentException("Wrong input data. Hz: 100- 5000");
				if (Integer.valueOf(vIn2) < 50 || Integer.valueOf(vIn2) > 2000)
					throw new IllegalArgumentException("Wrong input data. mSec: 50- 2000");
			}
		}
		vIn = (vIn.length() > 0) ? (vIn + "," + vIn2) : "";
		this.customCommand(0x50, vIn);
		return (new FiscalResponse(0x00));
	}

	/**
	 * Only the first four settings are checked. All twelve values are always comma-joined in
	 * order, so empty ones stay as empty slots: twelve empty strings send eleven commas.
	 */
	@Override
	public FiscalResponse command83Variant0Version0(String vIn, String vIn2, String vIn3, String vIn4, String vIn5, String vIn6, String vIn7, String vIn8,
			String vIn9, String vIn10, String vIn11, String vIn12) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._0_3))
				throw new IllegalArgumentException("Wrong input data.Multiplier 0-3");
			if (!vIn2.matches(RegExpr._0_2))
				throw new IllegalArgumentException("Wrong input data.Decimals 0-2");
			if (!vIn3.matches(RegExpr._UpTo3Symbol))
				throw new IllegalArgumentException("Wrong input data.Currency up to 3 symbol.");
			if (!vIn4.matches(RegExpr._mask8byte))
				throw new IllegalArgumentException("Wrong input data.EnabledT 8 byte string of 0-1");
		}

		String vIn13 = vIn + ",";
		vIn13 += vIn2 + ",";
		vIn13 += vIn3 + ",";
		vIn13 += vIn4 + ",";
		vIn13 += vIn5 + ",";
		vIn13 += vIn6 + ",";
		vIn13 += vIn7 + ",";
		vIn13 += vIn8 + ",";
		vIn13 += vIn9 + ",";
		vIn13 += vIn10 + ",";
		vIn13 += vIn11 + ",";
		vIn13 += vIn12;
		String vOut = this.customCommand(0x53, vIn13);
		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Reads the settings back under 0x53 with an empty payload; up to twelve fields map to
	 * Multiplier, Decimals, Currency_name, EnabledT and TaxA to TaxH.
	 */
	@Override
	public FiscalResponse command83Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {

		String vOut = this.customCommand(0x53, "");

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x0C);
		if (val.length > 0)
			resp.put("Multiplier", val[0]);
		if (val.length > 1)
			resp.put("Decimals", val[1]);
		if (val.length > 2)
			resp.put("Currency_name", val[2]);
		if (val.length > 3)
			resp.put("EnabledT", val[3]);
		if (val.length > 4)
			resp.put("TaxA", val[4]);
		if (val.length > 5)
			resp.put("TaxB", val[5]);
		if (val.length > 6)
			resp.put("TaxC", val[6]);
		if (val.length > 7)
			resp.put("TaxD", val[7]);
		if (val.length > 8)
			resp.put("TaxE", val[8]);
		if (val.length > 9)
			resp.put("TaxF", val[9]);
		if (val.length > 10)
			resp.put("TaxG", val[10]);
		if (val.length > 11)
			resp.put("TaxH", val[11]);

		return resp;
	}

	/**
	 * Sends "<option>,<name>" under 0x55, with the option matching RegExpr._ADD_PAY1 and the name
	 * RegExpr._UpTo10Symbol.
	 */
	@Override
	public FiscalResponse command85Variant0Version0(String vIn, String vIn2) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._ADD_PAY1))
				throw new IllegalArgumentException("Wrong input data.Option N,C,D,E,J");
			if (!vIn2.matches(RegExpr._UpTo10Symbol))
				throw new IllegalArgumentException("Wrong input data.Name up to 10 symbol");
		}

		String vIn3 = vIn + ",";
		String vOut = this.customCommand(0x55, vIn3 + vIn2);
		FiscalResponse resp = new FiscalResponse(0x01);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Sends only the option and keeps the first reply field minus its first character as Name, so
	 * a first field "Cvoucher" yields "voucher".
	 */
	@Override
	public FiscalResponse command85Variant1Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._ADD_PAY1))
				throw new IllegalArgumentException("Wrong input data.Option ");
		}

		String vOut = this.customCommand(0x55, "" + vIn);

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x01);
		if (val.length > 0)
			resp.put("Name", val[0].substring(1));

		return resp;
	}

	/**
	 * Empty payload under 0x56; the whole reply is stored as DT.
	 */
	@Override
	public FiscalResponse command86Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

		String vOut = this.customCommand(0x56, "");
		FiscalResponse resp = new FiscalResponse(0x01);
		resp.put("DT", vOut);
		return resp;
	}

	/**
	 * Builds the payload from two optional parts with no checks: ("a","b") sends "a,b", ("a","")
	 * sends "a", ("","b") sends ",b". The whole reply is stored as DT.
	 */
	@Override
	public FiscalResponse command86Variant1Version0(String vIn, String vIn2) throws IOException, FiscalException, IllegalArgumentException {

		String vIn3 = "";
		if (vIn.length() > 0)
			vIn3 += vIn;
		if (vIn2.length() > 0)
			vIn3 += "," + vIn2;

		String vOut = this.customCommand(0x56, vIn3);
		split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x06);
		resp.put("DT", vOut);
		return resp;
	}

	/**
	 * Department, tax group and first line are comma-joined; the optional second line follows a
	 * carriage return, so ("1","2","Food","Fresh") sends "1,2,Food\rFresh".
	 */
	@Override
	public FiscalResponse command87Variant0Version0(String vIn, String vIn2, String vIn3, String vIn4) throws IOException, FiscalException,
			IllegalArgumentException {

		if (isChkInputParams()) {
			// Department must be 1 to MAX_DEPARTMENT; Integer.valueOf turns empty or non-numeric
			// text into NumberFormatException.
			if (Integer.valueOf(vIn) < 1 || Integer.valueOf(vIn) > MAX_DEPARTMENT)
				throw new IllegalArgumentException("Wrong input data.Department number 1-1200");
			if (!vIn2.matches(RegExpr._1_99))
				throw new IllegalArgumentException("Wrong input data.Tax group 1-9");
			if (!vIn3.matches(RegExpr._UpTo28Symbol))
				throw new IllegalArgumentException("Wrong input data.Line1 text up 28 symbol");
			if (vIn4.length() > 0)
				if (!vIn4.matches(RegExpr._UpTo34Symbol))
					throw new IllegalArgumentException("Wrong input data.Line2 text up 34 symbol");
		}

		vIn = vIn + "," + vIn2 + "," + vIn3;
		String vIn5 = (vIn4.length() > 0) ? (vIn + "\r" + vIn4) : vIn;

		String vOut = this.customCommand(0x57, vIn5);
		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * This department check runs whatever isChkInputParams() returns, so a bad number throws even
	 * when checking is switched off; the message reports the range from MAX_DEPARTMENT.
	 */
	@Override
	public FiscalResponse command88Variant0Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {
		if (Integer.valueOf(vIn) < 1 || Integer.valueOf(vIn) > MAX_DEPARTMENT)
			throw new IllegalArgumentException("Wrong input data.Department number 1-" + MAX_DEPARTMENT);

		String vOut = this.customCommand(0x58, "" + vIn);

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x06);
		// The first reply field packs the exit code and the tax group: its first character becomes
		// ExitCode and the rest TaxGr, so "P1" gives "P" and "1".
		if (val.length > 0)
			resp.put("ExitCode", val[0].substring(0, 1));
		if (val.length > 0)
			resp.put("TaxGr", val[0].substring(1));
		if (val.length > 1)
			resp.put("RecSales", val[1]);
		if (val.length > 2)
			resp.put("RecSum", val[2]);
		if (val.length > 3)
			resp.put("TotSales", val[3]);
		if (val.length > 4)
			resp.put("TotSum", val[4]);
		if (val.length > 5)
			resp.put("Line1", val[5]);
		return resp;
	}

	/**
	 * The option must match RegExpr._T; the reply's first two fields become Result and Free.
	 */
	@Override
	public FiscalResponse command89Variant0Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._T))
				throw new IllegalArgumentException("Wrong input data.Test T ");
		}

		String vOut = this.customCommand(0x59, "" + vIn);

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x02);
		if (val.length > 0)
			resp.put("Result", val[0]);
		if (val.length > 1)
			resp.put("Free", val[1]);
		return resp;
	}

	/**
	 * The reply is split on both spaces and commas, so fields separated by either delimiter are
	 * numbered together, from Name through FM.
	 */
	@Override
	public FiscalResponse command90Variant0Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._x01))
				throw new IllegalArgumentException("Wrong input data.option *,1");
		}

		String vOut = this.customCommand(0x5A, "" + vIn);

		String val[] = split(vOut, new String[] { " ", "," });
		FiscalResponse resp = new FiscalResponse(0x08);
		if (val.length > 0)
			resp.put("Name", val[0]);
		if (val.length > 1)
			resp.put("FwRevCountry", val[1]);
		if (val.length > 2)
			resp.put("FwDate", val[2]);
		if (val.length > 3)
			resp.put("FwTime", val[3]);
		if (val.length > 4)
			resp.put("Chk", val[4]);
		if (val.length > 5)
			resp.put("Sw", val[5]);
		if (val.length > 6)
			resp.put("Ser", val[6]);
		if (val.length > 7)
			resp.put("FM", val[7]);
		return resp;
	}

	/**
	 * The type must match RegExpr._1_4 and is sent unchanged under 0x5C.
	 */
	@Override
	public FiscalResponse command92Variant0Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._1_4))
				throw new IllegalArgumentException("Wrong input data.Type 1-4");
		}

		String vOut = this.customCommand(0x5C, "" + vIn);
		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Prefixes "W" to zero to three digits from 0 to 3, so "" sends "W" and "12" sends "W12" under
	 * the same 0x5C code as variant 0.
	 */
	@Override
	public FiscalResponse command92Variant1Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches("^[0-3]{0,3}$"))
				throw new IllegalArgumentException("Wrong input data.Type 0-3");
		}

		String vOut = this.customCommand(0x5C, "W" + vIn);
		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Empty payload under 0x5D; the reply becomes CntD, SumD, CntM and SumM.
	 */
	@Override
	public FiscalResponse command93Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {

		String vOut = this.customCommand(0x5D, "");
		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x04);
		if (val.length > 0)
			resp.put("CntD", val[0]);
		if (val.length > 1)
			resp.put("SumD", val[1]);
		if (val.length > 2)
			resp.put("CntM", val[2]);
		if (val.length > 3)
			resp.put("SumM", val[3]);
		return resp;
	}

	/**
	 * Only the two dates are checked. vIn and vIn2 are glued in front of the start date with no
	 * separator, and a comma comes only before the end date.
	 */
	@Override
	public FiscalResponse command94Variant0Version0(String vIn, String vIn2, String vIn3, String vIn4) throws IOException, FiscalException,
			IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn3.matches(RegExpr._DDMMYY))
				throw new IllegalArgumentException("Wrong input data.Start date DDMMYY.");
			if (!vIn4.matches(RegExpr._DDMMYY))
				throw new IllegalArgumentException("Wrong input data.End date DDMMYY.");
		}

		String vIn5 = vIn + vIn2;
		vIn5 += vIn3 + ",";
		String vOut = this.customCommand(0x5E, vIn5 + vIn4);
		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * The date's length picks the pattern: two characters must match RegExpr._YY, four must match
	 * RegExpr._MMYY, and any other length is rejected. The payload is vIn + vIn2 + date with no
	 * separators.
	 */
	@Override
	public FiscalResponse command94Variant1Version0(String vIn, String vIn2, String vIn3) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			switch (vIn3.length()) {
			case 2:
				if (!vIn3.matches(RegExpr._YY))
					throw new IllegalArgumentException("Wrong input data.Start date MMYY.");
				break;
			case 4:
				if (vIn3.length() == 4)
					if (!vIn3.matches(RegExpr._MMYY))
						throw new IllegalArgumentException("Wrong input data.Start date MMYY.");
				break;

			default:
				throw new IllegalArgumentException("Wrong input data.Start date");
			}

		}
		String vIn4 = vIn + vIn2;
		String vOut = this.customCommand(0x5E, vIn4 + vIn3);
		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Block numbers are checked only when vIn is non-empty, but the comma is always sent, so empty
	 * input gives ",".
	 */
	@Override
	public FiscalResponse command95Variant0Version0(String vIn, String vIn2) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (vIn.length() > 0) {
				if (!vIn.matches(RegExpr._1_99999))
					throw new IllegalArgumentException("Wrong input data.First block number up to 99999.");
				if (!vIn2.matches(RegExpr._1_99999))
					throw new IllegalArgumentException("Wrong input data.Last block number up to 99999.");
			}
		}

		String vOut = this.customCommand(0x5F, vIn + "," + vIn2);
		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Empty payload under 0x61; up to eight reply fields map to TaxA through TaxH.
	 */
	@Override
	public FiscalResponse command97Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

		String vOut = this.customCommand(0x61, "");

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x08);
		if (val.length > 0)
			resp.put("TaxA", val[0]);
		if (val.length > 1)
			resp.put("TaxB", val[1]);
		if (val.length > 2)
			resp.put("TaxC", val[2]);
		if (val.length > 3)
			resp.put("TaxD", val[3]);
		if (val.length > 4)
			resp.put("TaxE", val[4]);
		if (val.length > 5)
			resp.put("TaxF", val[5]);
		if (val.length > 6)
			resp.put("TaxG", val[6]);
		if (val.length > 7)
			resp.put("TaxH", val[7]);
		return resp;
	}

	/**
	 * Only vIn is checked; vIn2 is appended after a comma when non-empty.
	 */
	@Override
	public FiscalResponse command98Variant0Version0(String vIn, String vIn2) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._UpTo14Symbol))
				throw new IllegalArgumentException("Wrong input data.First up to 99999.");
		}
		String vIn3 = (vIn2.length() > 0) ? (vIn + "," + vIn2) : vIn;
		String vOut = this.customCommand(0x62, vIn3);
		FiscalResponse resp = new FiscalResponse(0x01);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Empty payload under 0x63; the reply's first two fields become Text and Name.
	 */
	@Override
	public FiscalResponse command99Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

		String vOut = this.customCommand(0x63, "");

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = null;
		resp = new FiscalResponse(0x02);
		if (val.length > 0)
			resp.put("Text", val[0]);
		if (val.length > 1)
			resp.put("Name", val[1]);
		return resp;
	}

	/**
	 * The text must match RegExpr._UpTo40Symbol and is sent unchanged under 0x64.
	 */
	@Override
	public FiscalResponse command100Variant0Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._UpTo40Symbol))
				throw new IllegalArgumentException("Wrong input data.Text up 40 symbol.");
		}

		String vOut = this.customCommand(0x64, "" + vIn);
		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Operator, old and new password are comma-joined, as in ("1","0000","1234") → "1,0000,1234";
	 * each is pattern-checked first.
	 */
	@Override
	public FiscalResponse command101Variant0Version0(String vIn, String vIn2, String vIn3) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._1_30))
				throw new IllegalArgumentException("Wrong input data.Text up 16 symbol.");
			if (!vIn2.matches(RegExpr._1to8Digit))
				throw new IllegalArgumentException("Wrong input data.Password up 8 digits.");
			if (!vIn3.matches(RegExpr._1to8Digit))
				throw new IllegalArgumentException("Wrong input data.Password up 8 digits.");
		}
		String vIn4 = vIn + ",";
		vIn4 += vIn2 + ",";
		String vOut = this.customCommand(0x65, vIn4 + vIn3);
		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Operator, password and name are comma-joined under 0x66; the name is checked against
	 * RegExpr._UpTo24Symbol.
	 */
	@Override
	public FiscalResponse command102Variant0Version0(String vIn, String vIn2, String vIn3) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._1_30))
				throw new IllegalArgumentException("Wrong input data.Text up 30 symbol.");
			if (!vIn2.matches(RegExpr._1to8Digit))
				throw new IllegalArgumentException("Wrong input data.Password up 8 digits.");
			if (!vIn3.matches(RegExpr._UpTo24Symbol))
				throw new IllegalArgumentException("Wrong input data.Name up 8 symbol.");
		}
		String vIn4 = vIn + ",";
		vIn4 += vIn2 + ",";
		String vOut = this.customCommand(0x66, vIn4 + vIn3);
		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Empty payload under 0x67; reply fields become CanVd, TaxA to TaxH, Inv and InvNum.
	 */
	@Override
	public FiscalResponse command103Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

		String vOut = this.customCommand(0x67, "");
		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x0B);
		if (val.length > 0)
			resp.put("CanVd", val[0]);
		if (val.length > 1)
			resp.put("TaxA", val[1]);
		if (val.length > 2)
			resp.put("TaxB", val[2]);
		if (val.length > 3)
			resp.put("TaxC", val[3]);
		if (val.length > 4)
			resp.put("TaxD", val[4]);
		if (val.length > 5)
			resp.put("TaxE", val[5]);
		if (val.length > 6)
			resp.put("TaxF", val[6]);
		if (val.length > 7)
			resp.put("TaxG", val[7]);
		if (val.length > 8)
			resp.put("TaxH", val[8]);
		if (val.length > 9)
			resp.put("Inv", val[9]);
		if (val.length > 10)
			resp.put("InvNum", val[10]);
		return resp;
	}

	/**
	 * Empty payload under 0x69, raw reply kept as "Result".
	 */
	@Override
	public FiscalResponse command105Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
		String vOut = this.customCommand(0x69, "");
		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * The pulse must be 5 to 100 inclusive, parsed with Integer.valueOf.
	 */
	@Override
	public FiscalResponse command106Variant0Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (Integer.valueOf(vIn) < 5 || Integer.valueOf(vIn) > 100)
				throw new IllegalArgumentException("Wrong input data.Pulse 5-100 mS.");
		}
		String vOut = this.customCommand(0x6A, "" + vIn);
		FiscalResponse resp = new FiscalResponse(0x01);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Fixed "I" under 0x6B; the reply becomes Total, Progr and Len.
	 */
	@Override
	public FiscalResponse command107Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

		String vOut = this.customCommand(0x6B, "I");

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x03);
		if (val.length > 0)
			resp.put("Total", val[0]);
		if (val.length > 1)
			resp.put("Progr", val[1]);
		if (val.length > 2)
			resp.put("Len", val[2]);
		return resp;
	}

	/**
	 * Programs one item: "P", tax group glued to PLU, then group, price, an optional "A" glued to
	 * the quantity, and the name. For example ("A","100","1","2.50","A","10","Milk") sends
	 * "PA100,1,2.50,A10,Milk".
	 */
	@Override
	public FiscalResponse command107Variant1Version0(String vIn, String vIn2, String vIn3, String vIn4, String vIn5, String vIn6, String vIn7)
			throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._A_H_A_3))
				throw new IllegalArgumentException("Wrong input data.Tax group");
			if (!vIn2.matches(RegExpr._1_999999999))
				throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
			if (!vIn3.matches(RegExpr._01_09))
				throw new IllegalArgumentException("Wrong input data.Stock group 1-9");
			if (!vIn4.matches(RegExpr._0_00__9999999_99))
				throw new IllegalArgumentException("Wrong input data.Price 0.00 to 9999999.99");
			if (!vIn6.matches(RegExpr._0_000__999999_999))
				throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
			if (!vIn5.matches(RegExpr._A))
				throw new IllegalArgumentException("Wrong input data.Add Quantity-A.");
			if (!vIn7.matches(RegExpr._UpTo36Symbol))
				throw new IllegalArgumentException("Wrong input data.Name up to 36 symbol.");
		}
		String vIn8 = "P" + vIn + vIn2 + ",";
		vIn8 += vIn3 + ",";
		vIn8 += vIn4 + ",";

		// Only the emptiness of vIn5 matters for the payload, so any non-empty vIn5 adds a literal
		// "A"; with checking on it must also match RegExpr._A.
		vIn8 = (vIn5.length() > 0) ? (vIn8 + "A") : vIn8;
		vIn8 += vIn6 + ",";
		String vOut = this.customCommand(0x6B, vIn8 + vIn7);

		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Sends "A<plu>,<quantity>" under 0x6B, so ("100","5") becomes "A100,5".
	 */
	@Override
	public FiscalResponse command107Variant2Version0(String vIn, String vIn2) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._1_999999999))
				throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
			if (!vIn2.matches(RegExpr._0_000__999999_999))
				throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
		}
		String vOut = this.customCommand(0x6B, "A" + vIn + "," + vIn2);
		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * When vIn is non-empty the payload is "D" plus vIn (for example "DA") and the PLU arguments
	 * are ignored. Otherwise it is "D" plus the first PLU and, when given, ",<last PLU>", as in
	 * "D10,20".
	 */
	@Override
	public FiscalResponse command107Variant3Version0(String vIn, String vIn2, String vIn3) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (vIn.length() > 0)
				if (!vIn.matches("^[A]$"))
					throw new IllegalArgumentException("Wrong input data.Option - A");
			if (vIn2.length() > 0)
				if (!vIn2.matches(RegExpr._1_999999999))
					throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
			if (vIn3.length() > 0)
				if (!vIn3.matches(RegExpr._1_999999999))
					throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
		}
		String vIn4;
		if (vIn.length() > 0) {
			vIn4 = "D" + vIn;
		} else {
			vIn4 = "D" + vIn2;
			if (vIn3.length() > 0)
				vIn4 += "," + vIn3;
		}

		String vOut = this.customCommand(0x6B, vIn4);
		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Sends "R<plu>". The first reply field packs Result (first character) and PLU (the rest);
	 * seven more fields follow as TaxGr through Name.
	 */
	@Override
	public FiscalResponse command107Variant4Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._1_999999999))
				throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
		}

		String vOut = this.customCommand(0x6B, "R" + vIn);

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x08);
		if (val.length > 0)
			resp.put("Result", val[0].substring(0, 1));
		if (val.length > 0)
			resp.put("PLU", val[0].substring(1));
		if (val.length > 1)
			resp.put("TaxGr", val[1]);
		if (val.length > 2)
			resp.put("Grp", val[2]);
		if (val.length > 3)
			resp.put("SPrice", val[3]);
		if (val.length > 4)
			resp.put("Total", val[4]);
		if (val.length > 5)
			resp.put("Sold", val[5]);
		if (val.length > 6)
			resp.put("Avail", val[6]);
		if (val.length > 7)
			resp.put("Name", val[7]);
		return resp;
	}

	/**
	 * Sends "F" followed by the optional PLU; the PLU is checked only when non-empty, so "F" alone
	 * is sent for empty input. The reply is parsed like variant 4.
	 */
	@Override
	public FiscalResponse command107Variant5Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {
		if (vIn.length() > 0)
			if (isChkInputParams()) {
				if (!vIn.matches(RegExpr._1_999999999))
					throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
			}

		String vOut = this.customCommand(0x6B, "F" + vIn);

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x08);
		if (val.length > 0)
			resp.put("Result", val[0].substring(0, 1));
		if (val.length > 0)
			resp.put("PLU", val[0].substring(1));
		if (val.length > 1)
			resp.put("TaxGr", val[1]);
		if (val.length > 2)
			resp.put("Grp", val[2]);
		if (val.length > 3)
			resp.put("SPrice", val[3]);
		if (val.length > 4)
			resp.put("Total", val[4]);
		if (val.length > 5)
			resp.put("Sold", val[5]);
		if (val.length > 6)
			resp.put("Avail", val[6]);
		if (val.length > 7)
			resp.put("Name", val[7]);
		return resp;
	}

	/**
	 * Same as variant 5 with prefix "L".
	 */
	@Override
	public FiscalResponse command107Variant6Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {
		if (vIn.length() > 0)
			if (isChkInputParams()) {
				if (!vIn.matches(RegExpr._1_999999999))
					throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
			}

		String vOut = this.customCommand(0x6B, "L" + vIn);

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x08);
		if (val.length > 0)
			resp.put("Result", val[0].substring(0, 1));
		if (val.length > 0)
			resp.put("PLU", val[0].substring(1));
		if (val.length > 1)
			resp.put("TaxGr", val[1]);
		if (val.length > 2)
			resp.put("Grp", val[2]);
		if (val.length > 3)
			resp.put("SPrice", val[3]);
		if (val.length > 4)
			resp.put("Total", val[4]);
		if (val.length > 5)
			resp.put("Sold", val[5]);
		if (val.length > 6)
			resp.put("Avail", val[6]);
		if (val.length > 7)
			resp.put("Name", val[7]);
		return resp;
	}

	/**
	 * Fixed "N" under 0x6B, with the same packed first field as the other item readers.
	 */
	@Override
	public FiscalResponse command107Variant7Version0() throws IOException, FiscalException, IllegalArgumentException {

		String vOut = this.customCommand(0x6B, "" + "N");

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x08);
		if (val.length > 0)
			resp.put("Result", val[0].substring(0, 1));
		if (val.length > 0)
			resp.put("PLU", val[0].substring(1));
		if (val.length > 1)
			resp.put("TaxGr", val[1]);
		if (val.length > 2)
			resp.put("Grp", val[2]);
		if (val.length > 3)
			resp.put("SPrice", val[3]);
		if (val.length > 4)
			resp.put("Total", val[4]);
		if (val.length > 5)
			resp.put("Sold", val[5]);
		if (val.length > 6)
			resp.put("Avail", val[6]);
		if (val.length > 7)
			resp.put("Name", val[7]);
		return resp;
	}

	/**
	 * Sends vIn with no prefix letter, so the PLU alone is the payload; an empty vIn sends an
	 * empty payload. The reply is parsed like variant 4.
	 */
	@Override
	public FiscalResponse command107Variant8Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams())
			if (vIn.length() > 0)
				if (!vIn.matches(RegExpr._1_999999999))
					throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");

		String vOut = this.customCommand(0x6B, "" + vIn);

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x08);
		if (val.length > 0)
			resp.put("Result", val[0].substring(0, 1));
		if (val.length > 0)
			resp.put("PLU", val[0].substring(1));
		if (val.length > 1)
			resp.put("TaxGr", val[1]);
		if (val.length > 2)
			resp.put("Grp", val[2]);
		if (val.length > 3)
			resp.put("SPrice", val[3]);
		if (val.length > 4)
			resp.put("Total", val[4]);
		if (val.length > 5)
			resp.put("Sold", val[5]);
		if (val.length > 6)
			resp.put("Avail", val[6]);
		if (val.length > 7)
			resp.put("Name", val[7]);
		return resp;
	}

	/**
	 * Prefix "l" (lower case); the PLU is optional and checked only when given.
	 */
	@Override
	public FiscalResponse command107Variant9Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (vIn.length() > 0)
				if (!vIn.matches(RegExpr._1_999999999))
					throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
		}

		String vOut = this.customCommand(0x6B, "l" + vIn);

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x08);
		if (val.length > 0)
			resp.put("Result", val[0].substring(0, 1));
		if (val.length > 0)
			resp.put("PLU", val[0].substring(1));
		if (val.length > 1)
			resp.put("TaxGr", val[1]);
		if (val.length > 2)
			resp.put("Grp", val[2]);
		if (val.length > 3)
			resp.put("SPrice", val[3]);
		if (val.length > 4)
			resp.put("Total", val[4]);
		if (val.length > 5)
			resp.put("Sold", val[5]);
		if (val.length > 6)
			resp.put("Avail", val[6]);
		if (val.length > 7)
			resp.put("Name", val[7]);
		return resp;
	}

	/**
	 * Fixed "n" (lower case) under 0x6B, parsed like the other item readers.
	 */
	@Override
	public FiscalResponse command107Variant10Version0() throws IOException, FiscalException, IllegalArgumentException {

		String vOut = this.customCommand(0x6B, "n");
		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x08);
		if (val.length > 0)
			resp.put("Result", val[0].substring(0, 1));
		if (val.length > 0)
			resp.put("PLU", val[0].substring(1));
		if (val.length > 1)
			resp.put("TaxGr", val[1]);
		if (val.length > 2)
			resp.put("Grp", val[2]);
		if (val.length > 3)
			resp.put("SPrice", val[3]);
		if (val.length > 4)
			resp.put("Total", val[4]);
		if (val.length > 5)
			resp.put("Sold", val[5]);
		if (val.length > 6)
			resp.put("Avail", val[6]);
		if (val.length > 7)
			resp.put("Name", val[7]);
		return resp;
	}

	/**
	 * vIn is sent as an unchecked prefix, followed by the PLU when one is given. The reply is not
	 * split: its first character is Result and anything after it PLU, each stored only if the
	 * reply is long enough.
	 */
	@Override
	public FiscalResponse command107Variant11Version0(String vIn, String vIn2) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (vIn2.length() > 0)
				if (!vIn2.matches(RegExpr._1_999999999))
					throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
		}

		String vIn3 = (vIn2.length() > 0) ? ("" + vIn + vIn2) : "" + vIn;
		String vOut = this.customCommand(0x6B, vIn3);
		FiscalResponse resp = new FiscalResponse(0x01);
		if (vOut.length() > 0)
			resp.put("Result", vOut.substring(0, 1));
		if (vOut.length() > 1)
			resp.put("PLU", vOut.substring(1));
		return resp;
	}

	/**
	 * Sends "C<plu>,<price>", so ("100","2.50") becomes "C100,2.50".
	 */
	@Override
	public FiscalResponse command107Variant12Version0(String vIn, String vIn2) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._1_999999999))
				throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
			if (!vIn2.matches(RegExpr._0_00__9999999_99))
				throw new IllegalArgumentException("Wrong input data.Price 0.00 to 9999999.99");
		}

		String vIn3 = "C" + vIn + ",";
		String vOut = this.customCommand(0x6B, vIn3 + vIn2);
		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * The type must match RegExpr._0_2; the reply is parsed into Closure, FM_Total and totA to
	 * totH like command 69.
	 */
	@Override
	public FiscalResponse command108Variant0Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._0_2))
				throw new IllegalArgumentException("Wrong input data.ReportType 0,2,0N,2N");
		}

		String vOut = this.customCommand(0x6C, "" + vIn);

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x0A);
		if (val.length > 0)
			resp.put("Closure", val[0]);
		if (val.length > 1)
			resp.put("FM_Total", val[1]);
		if (val.length > 2)
			resp.put("totA", val[2]);
		if (val.length > 3)
			resp.put("totB", val[3]);
		if (val.length > 4)
			resp.put("totC", val[4]);
		if (val.length > 5)
			resp.put("totD", val[5]);
		if (val.length > 6)
			resp.put("totE", val[6]);
		if (val.length > 7)
			resp.put("totF", val[7]);
		if (val.length > 8)
			resp.put("totG", val[8]);
		if (val.length > 9)
			resp.put("totH", val[9]);
		return resp;
	}

	/**
	 * The count must match RegExpr._1 and is sent unchanged under 0x6D.
	 */
	@Override
	public FiscalResponse command109Variant0Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._1))
				throw new IllegalArgumentException("Wrong input data.Count 1.");
		}

		String vOut = this.customCommand(0x6D, vIn);
		FiscalResponse resp = new FiscalResponse(0x01);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Empty payload under 0x6E; up to ten reply fields become Cash, Credit, Debit, Cheque, Pay1 to
	 * Pay4, Closure and Receipt.
	 */
	@Override
	public FiscalResponse command110Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

		String vOut = this.customCommand(0x6E, "");

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x0a);
		if (val.length > 0)
			resp.put("Cash", val[0]);
		if (val.length > 1)
			resp.put("Credit", val[1]);
		if (val.length > 2)
			resp.put("Debit", val[2]);
		if (val.length > 3)
			resp.put("Cheque", val[3]);
		if (val.length > 4)
			resp.put("Pay1", val[4]);
		if (val.length > 5)
			resp.put("Pay2", val[5]);
		if (val.length > 6)
			resp.put("Pay3", val[6]);
		if (val.length > 7)
			resp.put("Pay4", val[7]);
		if (val.length > 8)
			resp.put("Closure", val[8]);
		if (val.length > 9)
			resp.put("Receipt", val[9]);
		return resp;
	}

	/**
	 * Checks the option, both PLU bounds and the stock group, then sends them comma-joined under
	 * 0x6F; the whole reply is stored as ErrorCode.
	 */
	@Override
	public FiscalResponse command111Variant0Version0(String vIn, String vIn2, String vIn3, String vIn4) throws IOException, FiscalException,
			IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._S_P))
				throw new IllegalArgumentException("Wrong input data.Option S or P");
			if (!vIn2.matches(RegExpr._1_999999999))
				throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
			if (!vIn3.matches(RegExpr._1_999999999))
				throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
			if (!vIn4.matches(RegExpr._01_09))
				throw new IllegalArgumentException("Wrong input data.Stock group 1-9");
		}

		// Each empty optional field is dropped with its comma, so ("S","1","","2") sends "S,1,2"
		// and the group then sits where the end PLU would.
		String vIn5 = "" + vIn;
		vIn5 = (vIn2.length() > 0) ? (vIn5 + "," + vIn2) : vIn5;
		vIn5 = (vIn3.length() > 0) ? (vIn5 + "," + vIn3) : vIn5;
		vIn5 = (vIn4.length() > 0) ? (vIn5 + "," + vIn4) : vIn5;
		String vOut = this.customCommand(0x6F, vIn5);
		FiscalResponse resp = new FiscalResponse(0x01);
		resp.put("ErrorCode", vOut);
		return resp;
	}

	/**
	 * The operator number must match RegExpr._1_30; up to nine reply fields become Receipts
	 * through Password.
	 */
	@Override
	public FiscalResponse command112Variant0Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._1_30))
				throw new IllegalArgumentException("Wrong input data.Operator number  1...30");
		}
		String vOut = this.customCommand(0x70, "" + vIn);

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x09);
		if (val.length > 0)
			resp.put("Receipts", val[0]);
		if (val.length > 1)
			resp.put("Total", val[1]);
		if (val.length > 2)
			resp.put("TotalAccumulatedSum", val[2]);
		if (val.length > 3)
			resp.put("Discount", val[3]);
		if (val.length > 4)
			resp.put("Surcharge", val[4]);
		if (val.length > 5)
			resp.put("Void", val[5]);
		if (val.length > 6)
			resp.put("Name", val[6]);
		if (val.length > 7)
			resp.put("VoidNumber", val[7]);
		if (val.length > 8)
			resp.put("Password", val[8]);
		return resp;
	}

	/**
	 * Empty payload under 0x71; the whole reply is stored as DocNum.
	 */
	@Override
	public FiscalResponse command113Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

		String vOut = this.customCommand(0x71, "");
		FiscalResponse resp = new FiscalResponse(0x01);
		resp.put("DocNum", vOut);
		return resp;
	}

	/**
	 * Sends "<closure>,0" under 0x72. Every command114 variant uses this code with the closure
	 * number first and a type number second; the types differ only in the reply fields.
	 */
	@Override
	public FiscalResponse command114Variant0Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.closure1 up to 99999.");
		}

		String vOut = this.customCommand(0x72, vIn + ",0");
		String[] val = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x0d);
		// val[0] is read without a length guard, so this relies on split returning at least one
		// element.
		resp.put("ErrorCode", val[0]);
		if (val.length > 1) resp.put("DecRec", val[1]);
		if (val.length > 2) resp.put("DecimalsCount", val[2]);
		if (val.length > 3) resp.put("VATEnabled", val[3]);
		if (val.length > 4) resp.put("PercA", val[4]);
		if (val.length > 5) resp.put("PercB", val[5]);
		if (val.length > 6) resp.put("PercC", val[6]);
		if (val.length > 7) resp.put("PercD", val[7]);
		if (val.length > 8) resp.put("PercE", val[8]);
		if (val.length > 9) resp.put("PercF", val[9]);
		if (val.length > 10) resp.put("PercG", val[10]);
		if (val.length > 11) resp.put("PercH", val[11]);
		if (val.length > 12) resp.put("DT", val[12]);

		return resp;
	}

	/**
	 * Type 1 with an optional second closure: ("5","7") sends "5,1,7" and ("5","") sends "5,1".
	 * Reply fields become ErrorCode, Closure, Receipts and TotA to TotH.
	 */
	@Override
	public FiscalResponse command114Variant1Version0(String vIn, String vIn2) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
			if (vIn2.length() > 0)
				if (!vIn2.matches(RegExpr._1_99999))
					throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		}

		vIn += ",1";
		if (vIn2.length() > 0)
			vIn += "," + vIn2;

		String vOut = this.customCommand(0x72, vIn);
		String[] val = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x0b);
		resp.put("ErrorCode", val[0]);
		if (val.length > 1) resp.put("Closure", val[1]);
		if (val.length > 2) resp.put("Receipts", val[2]);
		if (val.length > 3) resp.put("TotA", val[3]);
		if (val.length > 4) resp.put("TotB", val[4]);
		if (val.length > 5) resp.put("TotC", val[5]);
		if (val.length > 6) resp.put("TotD", val[6]);
		if (val.length > 7) resp.put("TotE", val[7]);
		if (val.length > 8) resp.put("TotF", val[8]);
		if (val.length > 9) resp.put("TotG", val[9]);
		if (val.length > 10) resp.put("TotH", val[10]);

		return resp;
	}

	/**
	 * Type 2, same payload shape as variant 1; the per-group fields are NetA to NetH.
	 */
	@Override
	public FiscalResponse command114Variant2Version0(String vIn, String vIn2) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
			if (vIn2.length() > 0)
				if (!vIn2.matches(RegExpr._1_99999))
					throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		}

		vIn += ",2";
		if (vIn2.length() > 0)
			vIn += "," + vIn2;

		String vOut = this.customCommand(0x72, vIn);
		String[] val = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x0b);
		resp.put("ErrorCode", val[0]);
		if (val.length > 1) resp.put("Closure", val[1]);
		if (val.length > 2) resp.put("Receipts", val[2]);
		if (val.length > 3) resp.put("NetA", val[3]);
		if (val.length > 4) resp.put("NetB", val[4]);
		if (val.length > 5) resp.put("NetC", val[5]);
		if (val.length > 6) resp.put("NetD", val[6]);
		if (val.length > 7) resp.put("NetE", val[7]);
		if (val.length > 8) resp.put("NetF", val[8]);
		if (val.length > 9) resp.put("NetG", val[9]);
		if (val.length > 10) resp.put("NetH", val[10]);
		return resp;
	}

	/**
	 * Type 3, same payload shape; every reply field here is length-guarded, including the first.
	 */
	@Override
	public FiscalResponse command114Variant3Version0(String vIn, String vIn2) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
			if (vIn2.length() > 0)
				if (!vIn2.matches(RegExpr._1_99999))
					throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		}

		vIn += ",3";
		if (vIn2.length() > 0)
			vIn += "," + vIn2;

		String vOut = this.customCommand(0x72, vIn);
		String[] val = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x0b);
		 if (val.length > 0) resp.put("ErrorCode", val[0]);
		 if (val.length > 1) resp.put("Closure", val[1]);
		 if (val.length > 2) resp.put("Receipts", val[2]);
		 if (val.length > 3) resp.put("TaxA", val[3]);
		 if (val.length > 4) resp.put("TaxB", val[4]);
		 if (val.length > 5) resp.put("TaxC", val[5]);
		 if (val.length > 6) resp.put("TaxD", val[6]);
		 if (val.length > 7) resp.put("TaxE", val[7]);
		 if (val.length > 8) resp.put("TaxF", val[8]);
		 if (val.length > 9) resp.put("TaxG", val[9]);
		 if (val.length > 10) resp.put("TaxH", val[10]);

		return resp;
	}

	/**
	 * Type 4 with a single closure: "<closure>,4". Reply fields become ErrorCode, Closure, DecRec,
	 * ResetRec, KLEN and DT.
	 */
	@Override
	public FiscalResponse command114Variant4Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		}

		String vOut = this.customCommand(0x72, vIn + ",4");
		String[] val = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x0b);
		 if (val.length > 0) resp.put("ErrorCode", val[0]);
		 if (val.length > 1) resp.put("Closure", val[1]);
		 if (val.length > 2) resp.put("DecRec", val[2]);
		 if (val.length > 3) resp.put("ResetRec", val[3]);
		 if (val.length > 4) resp.put("KLEN", val[4]);
		 if (val.length > 5) resp.put("DT", val[5]);
		return resp;
	}

	/**
	 * Type 5 with one closure; fields run ErrorCode, DecimalsCount, VATEnabled, PercA to PercH and
	 * DT.
	 */
	@Override
	public FiscalResponse command114Variant5Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.Closure1 up to 99999.");
		}

		String vOut = this.customCommand(0x72, vIn + ",5");
		String[] val = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x0c);
		 if (val.length > 0) resp.put("ErrorCode", val[0]);
		 if (val.length > 1) resp.put("DecimalsCount", val[1]);
		 if (val.length > 2) resp.put("VATEnabled", val[2]);
		 if (val.length > 3) resp.put("PercA", val[3]);
		 if (val.length > 4) resp.put("PercB", val[4]);
		 if (val.length > 5) resp.put("PercC", val[5]);
		 if (val.length > 6) resp.put("PercD", val[6]);
		 if (val.length > 7) resp.put("PercE", val[7]);
		 if (val.length > 8) resp.put("PercF", val[8]);
		 if (val.length > 9) resp.put("PercG", val[9]);
		 if (val.length > 10) resp.put("PercH", val[10]);
		 if (val.length > 11) resp.put("DT", val[11]);
		return resp;
	}

	/**
	 * Type 6 with one closure; only ErrorCode and DT, with ErrorCode read unguarded.
	 */
	@Override
	public FiscalResponse command114Variant6Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		}

		vIn += ",6";
		String vOut = this.customCommand(0x72, vIn);
		String[] val = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x02);
		resp.put("ErrorCode", val[0]);
		if (val.length > 1) resp.put("DT", val[1]);

		return resp;
	}

	/**
	 * Type 7 with an optional second closure. After ErrorCode, CashP, CardP and CredP, the
	 * remaining fields are numbered APayd1 to APayd11.
	 */
	@Override
	public FiscalResponse command114Variant7Version0(String vIn, String vIn2) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
			if (vIn2.length() > 0)
				if (!vIn2.matches(RegExpr._1_99999))
					throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		}

		vIn += ",7";
		if (vIn2.length() > 0)
			vIn += (vIn2.length() > 0) ? "," + vIn2 : "";

		String vOut = this.customCommand(0x72, vIn);
		String[] val = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x0b);
		if (val.length > 0) resp.put("ErrorCode", val[0]);
		if (val.length > 1) resp.put("CashP", val[1]);
		if (val.length > 2) resp.put("CardP", val[2]);
		if (val.length > 3) resp.put("CredP", val[3]);

		// Field i + 3 becomes APayd<i> for i from 1 to 11: a reply of six fields yields APayd1
		// from val[4] and APayd2 from val[5], and fields past val[14] are not read.
		if (val.length > 4)
			for (int i = 1; i < 12; i++) {
				if (val.length > i + 3)
					resp.put("APayd" + String.valueOf(i), val[i + 3]);
			}
		return resp;
	}

	/**
	 * Type 8 with an optional second closure; reply fields are counts and sums for discounts,
	 * markups, voids and cancellations.
	 */
	@Override
	public FiscalResponse command114Variant8Version0(String vIn, String vIn2) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
			if (vIn2.length() > 0)
				if (!vIn2.matches(RegExpr._1_99999))
					throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		}

		vIn += ",8";
		if (vIn2.length() > 0)
			vIn += (vIn2.length() > 0) ? "," + vIn2 : "";

		String vOut = this.customCommand(0x72, vIn);
		String[] val = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x09);
		 if (val.length > 0) resp.put("ErrorCode", val[0]);
		 if (val.length > 1) resp.put("DiscC", val[1]);
		 if (val.length > 2) resp.put("DiscS", val[2]);
		 if (val.length > 3) resp.put("MkUpC", val[3]);
		 if (val.length > 4) resp.put("MkUpS", val[4]);
		 if (val.length > 5) resp.put("VoidC", val[5]);
		 if (val.length > 6) resp.put("VoidS", val[6]);
		 if (val.length > 7) resp.put("CanC", val[7]);
		 if (val.length > 8) resp.put("CanS", val[8]);
		return resp;
	}

	/**
	 * Type 9 with an optional second closure; reply fields become InC, InS, OutC and OutS.
	 */
	@Override
	public FiscalResponse command114Variant9Version0(String vIn, String vIn2) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
			if (vIn2.length() > 0)
				if (!vIn2.matches(RegExpr._1_99999))
					throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		}

		vIn += ",9";
		if (vIn2.length() > 0)
			vIn += (vIn2.length() > 0) ? "," + vIn2 : "";

		String vOut = this.customCommand(0x72, vIn);
		String[] val = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x05);
		 if (val.length > 0) resp.put("ErrorCode", val[0]);
		 if (val.length > 1) resp.put("InC", val[1]);
		 if (val.length > 2) resp.put("InS", val[2]);
		 if (val.length > 3) resp.put("OutC", val[3]);
		 if (val.length > 4) resp.put("OutS", val[4]);
		return resp;
	}

	/**
	 * Type 10 with one closure; reply fields become ErrorCode, GTotal and GVAT.
	 */
	@Override
	public FiscalResponse command114Variant10Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._1_99999))
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		}

		vIn += ",10";
		String vOut = this.customCommand(0x72, vIn);
		String[] val = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x05);
		 if (val.length > 0) resp.put("ErrorCode", val[0]);
		 if (val.length > 1) resp.put("GTotal", val[1]);
		 if (val.length > 2) resp.put("GVAT", val[2]);
		return resp;
	}

	/**
	 * The row number must be 0 to 144 and the data at most 384 characters; they are sent as
	 * "<row>,<data>".
	 */
	@Override
	public FiscalResponse command115Variant0Version0(String vIn, String vIn2) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (Integer.valueOf(vIn) < 0 || Integer.valueOf(vIn) > 144)
				throw new IllegalArgumentException("Wrong input data.RowNum 0 to 144");
			if (vIn2.length() > 384)
				throw new IllegalArgumentException("Wrong input data.Data up " + String.valueOf(384));
		}

		String vOut = this.customCommand(0x73, "" + vIn + "," + vIn2);
		FiscalResponse resp = new FiscalResponse(0x00);
		resp.put("Result", vOut);
		return resp;
	}

	/**
	 * Sends "R<row>" and stores the whole reply as RowData. Only an upper bound of 384 is checked,
	 * and Integer.valueOf rejects non-numeric text.
	 */
	@Override
	public FiscalResponse command115Variant1Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {

			if (Integer.valueOf(vIn) > 384)
				throw new IllegalArgumentException("Wrong input data.RowNum max:" + String.valueOf(384));
		}
		String vOut = this.customCommand(0x73, "R" + vIn);
		FiscalResponse resp = new FiscalResponse(0x01);
		resp.put("RowData", vOut);
		return resp;
	}

	@Override
	public FiscalResponse command117Variant0Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {

		// The flag's value is read but not acted on, so this method runs no input checks.
		isChkInputParams();

		String val[];
		// Any non-empty vIn sends "0" and an empty one sends nothing; vIn's own text never reaches
		// the device.
		String vOut = this.customCommand(0x75, ((vIn.length() > 0) ? "" + "0" : ""));

		val = split(vOut, new String[] { "," });
		FiscalResponse resp = null;
		resp = new FiscalResponse(0x0a);
		 if (val.length > 0) resp.put("Closure", val[0]);
		 if (val.length > 1) resp.put("FM_Total", val[1]);
		 if (val.length > 2) resp.put("totA", val[2]);
		 if (val.length > 3) resp.put("totB", val[3]);
		 if (val.length > 4) resp.put("totC", val[4]);
		 if (val.length > 5) resp.put("totD", val[5]);
		 if (val.length > 6) resp.put("totE", val[6]);
		 if (val.length > 7) resp.put("totF", val[7]);
		 if (val.length > 8) resp.put("totG", val[8]);
		 if (val.length > 9) resp.put("totH", val[9]);
		 return resp;
	}

	/**
	 * Same payload rule as command 117 under 0x76, with no input checks; the reply is parsed into
	 * the same ten keys.
	 */
	@Override
	public FiscalResponse command118Variant0Version0(String vIn) throws IOException, FiscalException, IllegalArgumentException {

		String vOut = this.customCommand(0x76, ((vIn.length() > 0) ? "" + "0" : ""));

		String val[] = split(vOut, new String[] { "," });
		FiscalResponse resp = null;
		resp = new FiscalResponse(0x0a);
		 if (val.length > 0) resp.put("Closure", val[0]);
		 if (val.length > 1) resp.put("FM_Total", val[1]);
		 if (val.length > 2) resp.put("totA", val[2]);
		 if (val.length > 3) resp.put("totB", val[3]);
		 if (val.length > 4) resp.put("totC", val[4]);
		 if (val.length > 5) resp.put("totD", val[5]);
		 if (val.length > 6) resp.put("totE", val[6]);
		 if (val.length > 7) resp.put("totF", val[7]);
		 if (val.length > 8) resp.put("totG", val[8]);
		 if (val.length > 9) resp.put("totH", val[9]);
		 return resp;
	}

	/**
	 * Requires the flag to match RegExpr._A and checks each bound as a date or date-time depending
	 * on its length.
	 */
	@Override
	public FiscalResponse command119Variant0Version0(String vIn, String vIn2, String vIn3) throws IOException, FiscalException, IllegalArgumentException {
		if (isChkInputParams()) {
			if (!vIn.matches(RegExpr._A))
				throw new IllegalArgumentException("Wrong input data.Flag.");

			// Strings under seven characters are checked as DDMMYY, and anything longer as
			// DDMMYYhhmmss, so a seven-to-eleven-character value fails the second pattern.
			if (vIn2.length() < 7) {
				if (!vIn2.matches(RegExpr._DDMMYY))
					throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");
			} else {
				if (!vIn2.matches(RegExpr._DDMMYYhhmmss))
					throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
			}

			if (vIn3.length() < 7) {
				if (!vIn3.matches(RegExpr._DDMMYY))
					throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");
			} else {
				if (!vIn3.matches(RegExpr._DDMMYYhhmmss))
					throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
			}
		}
		// The flag is glued to the start value with no comma: flag "A" with start s and end e
		// sends "R,A" + s + "," + e.
		vIn = "R," + vIn + vIn2 + "," + vIn3;
		String val[];
		String vOut = this.customCommand(0x77, vIn);

		val = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x02);
		if (val.length > 0)
			resp.put("F_RESULT", val[0]);
		if (val.length > 1)
			resp.put("Text", val[1]);
		return resp;
	}

	/**
	 * Fixed "N" under 0x77; the reply becomes F_RESULT and Text.
	 */
	@Override
	public FiscalResponse command119Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {

		String val[];
		String vOut = this.customCommand(0x77, "N");

		val = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x02);
		if (val.length > 0)
			resp.put("F_RESULT", val[0]);
		if (val.length > 1)
			resp.put("Text", val[1]);
		return resp;
	}

	/**
	 * Sends "D,<type>,<from>,<to>" with type 0 to 8 and each bound checked as a date or date-time
	 * by length, like command 119. The reply becomes ErrCode, FirstDoc and LastDoc.
	 */
	@Override
	public FiscalResponse command124Variant0Version0(String vIn, String vIn2, String vIn3) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {

			if (!vIn.matches(RegExpr._0_8))
				throw new IllegalArgumentException("Wrong input data.DocType 0-8");

			if (vIn2.length() < 7) {
				if (!vIn2.matches(RegExpr._DDMMYY))
					throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");
			} else {
				if (!vIn2.matches(RegExpr._DDMMYYhhmmss))
					throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
			}

			if (vIn3.length() < 7) {
				if (!vIn3.matches(RegExpr._DDMMYY))
					throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");
			} else {
				if (!vIn3.matches(RegExpr._DDMMYYhhmmss))
					throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
			}
		}
		String val[];
		String vOut = this.customCommand(0x7c, "D," + vIn + "," + vIn2 + "," + vIn3);

		val = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x03);
		if (val.length > 0)
			resp.put("ErrCode", val[0]);
		if (val.length > 1)
			resp.put("FirstDoc", val[1]);
		if (val.length > 2)
			resp.put("LastDoc", val[2]);
		return resp;
	}

	/**
	 * Sends "Z,<type>,<from>,<to>". Each closure bound is only checked against 1825 from above,
	 * after Integer.valueOf, so negative numbers pass.
	 */
	@Override
	public FiscalResponse command124Variant1Version0(String vIn, String vIn2, String vIn3) throws IOException, FiscalException, IllegalArgumentException {

		if (isChkInputParams()) {

			if (!vIn.matches(RegExpr._0_8))
				throw new IllegalArgumentException("Wrong input data.DocType 0-8");

			if (Integer.valueOf(vIn2) > 1825)
				throw new IllegalArgumentException("Wrong input data.Max BegZ = 1825.");
			if (Integer.valueOf(vIn3) > 1825)
				throw new IllegalArgumentException("Wrong input data.Max EndZ = 1825.");

		}

		String val[];
		String vOut = this.customCommand(0x7c, "Z," + vIn + "," + vIn2 + "," + vIn3);

		val = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x03);
		if (val.length > 0)
			resp.put("ErrCode", val[0]);
		if (val.length > 1)
			resp.put("FirstDoc", val[1]);
		if (val.length > 2)
			resp.put("LastDoc", val[2]);
		return resp;
	}

	/**
	 * Fixed "I" under 0x7c; up to thirteen reply fields become ErrCode through Used.
	 */
	@Override
	public FiscalResponse command124Variant2Version0() throws IOException, FiscalException, IllegalArgumentException {
		String val[];
		String vOut = this.customCommand(0x7c, "I");

		val = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x0d);
		if (val.length > 0)
			resp.put("ErrCode", val[0]);
		if (val.length > 1)
			resp.put("isValid", val[1]);
		if (val.length > 2)
			resp.put("isCurrent", val[2]);
		if (val.length > 3)
			resp.put("IDnumber", val[3]);
		if (val.length > 4)
			resp.put("Number", val[4]);
		if (val.length > 5)
			resp.put("DateTime", val[5]);
		if (val.length > 6)
			resp.put("Serial", val[6]);
		if (val.length > 7)
			resp.put("fromZ", val[7]);
		if (val.length > 8)
			resp.put("toZ", val[8]);
		if (val.length > 9)
			resp.put("fromDoc", val[9]);
		if (val.length > 10)
			resp.put("toDoc", val[10]);
		if (val.length > 11)
			resp.put("Size", val[11]);
		if (val.length > 12)
			resp.put("Used", val[12]);
		return resp;
	}

	/**
	 * Sends "0,<a>,<b>" under 0x7d with no checks; the reply becomes ErrCode, DocNumber, Date,
	 * Type and Znumber.
	 */
	@Override
	public FiscalResponse command125Variant0Version0(String vIn, String vIn2) throws IOException, FiscalException, IllegalArgumentException {
		String val[];
		String vOut = this.customCommand(0x7d, "0," + vIn + "," + vIn2);
		val = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x05);
		if (val.length > 0)
			resp.put("ErrCode", val[0]);
		if (val.length > 1)
			resp.put("DocNumber", val[1]);
		if (val.length > 2)
			resp.put("Date", val[2]);
		if (val.length > 3)
			resp.put("Type", val[3]);
		if (val.length > 4)
			resp.put("Znumber", val[4]);
		return resp;
	}

	/**
	 * Fixed "1" under 0x7d; the reply becomes ErrCode and Text.
	 */
	@Override
	public FiscalResponse command125Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
		String val[];
		String vOut = this.customCommand(0x7d, "1");
		val = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x02);
		if (val.length > 0)
			resp.put("ErrCode", val[0]);
		if (val.length > 1)
			resp.put("Text", val[1]);
		return resp;
	}

	/**
	 * Same as variant 0 but with type "3": ("x","y") sends "3,x,y".
	 */
	@Override
	public FiscalResponse command125Variant2Version0(String vIn, String vIn2) throws IOException, FiscalException, IllegalArgumentException {
		String val[];
		String vOut = this.customCommand(0x7d, "3," + vIn + "," + vIn2);
		val = split(vOut, new String[] { "," });
		FiscalResponse resp = new FiscalResponse(0x05);
		if (val.length > 0)
			resp.put("ErrCode", val[0]);
		if (val.length > 1)
			resp.put("DocNumber", val[1]);
		if (val.length > 2)
			resp.put("Date", val[2]);
		if (val.length > 3)
			resp.put("Type", val[3]);
		if (val.length > 4)
			resp.put("Znumber", val[4]);
		return resp;
	}

	/**
	 * Returns the same boxed MAX_PLU used by the command58 bounds.
	 */
	@Override
	public Integer getMAX_PLU() {
		return MAX_PLU;
	}

	@Override
	public Integer getMAX_DEPARTMENT() {
		return MAX_DEPARTMENT;
	}

	/**
	 * Returns MAX_STOCK_GR, which copies MAX_DEPARTMENT.
	 */
	@Override
	public Integer getMaxStockGroup() {
		return MAX_STOCK_GR;
	}

	/**
	 * Unboxes MAX_DEPARTMENT, so this and getMAX_DEPARTMENT always agree.
	 */
	@Override
	public int getMaxDepartments() {
		return MAX_DEPARTMENT;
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
		return this.maxBarcodeHeight_mm;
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
	 * Not an override, so it is reachable only through this concrete class, not through
	 * FiscalDeviceV1.
	 */
	public int getPrintColumns() {
		return printColumns;
	}

}

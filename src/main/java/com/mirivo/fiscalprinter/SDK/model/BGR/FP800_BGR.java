/*
 * Drives a fiscal printer by turning typed Java calls into a command code plus a text data string
 * for customCommand, then turning the text reply back into named fields. Construction passes a
 * transport protocol to FiscalPrinterV1 and then calls INIT, which turns on input checking and
 * autocut. Most command methods follow one path. When isChkInputParams() is true they match each
 * argument against RegExpr patterns or numeric bounds and throw IllegalArgumentException on a
 * mismatch. They then build the data string by joining the arguments with commas, tabs or prefix
 * letters, skipping optional ones that are empty. Most replies are split on commas and stored
 * under fixed keys in a FiscalResponse; a key is left out when the reply has too few fields.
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

public class FP800_BGR extends FiscalPrinterV1 {

	// Printer dependant constants

	private final int printColumns=48;         // Maximum count of chars per line
	private final int maxLogoHeightPixel=96;   // Maximum height of the logo
	/**
	 * command115Variant0Version0 divides this by 8 to get 72 bytes per row and caps LineData at 72
	 * * 8 = 576 characters. command115Variant1Version0 uses 576 as the upper bound for rowNum.
	 */
	private final int maxLogoWidthPixel=576;   // Maximum width of the logo 
	private final int minBarcodeHeight_mm=3;   // Min hight of barcode in mm
	private final int maxBarcodeHeight_mm=30;  // Max hight of barcode in mm
	private final boolean capHasCutter=true;   // Printer has cutter
	/**
	 * Not final, unlike the flags around it. getCapFontSupprted returns its current value, which
	 * is false at construction.
	 */
	private boolean capFontSupprted=false;     // Printer supports font definition for tran/non-fiscal texts 
	private final boolean capBarcodeSupported=true; // Printer support barcodes
	private final boolean capAutoCutter=true;  // Printer can automatically cut the paper af the end of the receipt
	private final int maxNonFiscalText=36;     // Maximum length of the non fiscal text
	private final int maxTextHeaderFooter=42;  // Max length of text lines in header and footer

	/**
	 * The constructor calls this with both flags true, so a new object starts with input checking
	 * and autocut on. When isChkInputParams() later returns false, the command methods skip the
	 * checks guarded by it and send their arguments as given.
	 */
	@Override
	protected void INIT(boolean chkParams, boolean autoCutParams) throws IOException, FiscalException, IllegalArgumentException {
		// Sets the autocut and input checking flags
			
			setAutoCutInputParams(autoCutParams);
			setChkInputParams(chkParams);
	}
	
		
/*** Constructors **/
	public FP800_BGR(InputStream in, OutputStream out) throws IOException, FiscalException, IllegalArgumentException {
		// Wraps the raw streams in a TransportProtocolV1 and delegates to the protocol
		// constructor, so both constructors end up running INIT.
		this(new TransportProtocolV1(in, out,1251));
	}

	/**
	 * Hands the protocol to FiscalPrinterV1, which Java requires as the first step, and only then
	 * runs INIT.
	 */
	public FP800_BGR(AbstractTransportProtocol protocol) throws IOException,
	FiscalException, IllegalArgumentException {
		super(protocol);

		// If INIT throws an IOException, close() runs before the exception is rethrown. A
		// FiscalException or IllegalArgumentException from INIT passes through this block without
		// close().
		try {
				INIT(true, true);   // Use params checking AND autocut as default	
		} catch (IOException e) {
			close();
			throw e;
		}
	}

/**
* Service functions
*/
		
	@Override
	public FiscalResponse command32Variant0Version0(String PaymentCode)
			throws IOException, FiscalException, IllegalArgumentException {           // 3 Тест Control Unit  -------------
		// Any non-empty PaymentCode is replaced by the literal "CLEAR", whatever its text, and an
		// empty one sends no data. A null PaymentCode throws NullPointerException at length(). The
		// reply is split on commas into up to four fields, and a field missing from a short reply
		// is simply not put.
		String PayCode="";
		
		if(PaymentCode.length()>0){
			PayCode="CLEAR";
		}
		String[] items = split(customCommand(0x20,PayCode), new String[] { "," });
		FiscalResponse result = new FiscalResponse(4);
		if (items.length>0) result.put("Command", items[0]);
		if (items.length>1) result.put("ErrCode", items[1]);
		if (items.length>2) result.put("DateTime", items[2]);
		if (items.length>3) result.put("Description", items[3]);

		return result;
	}

	/**
	 * Sends command 0x21 with no data. The reply text is not stored, so the returned
	 * FiscalResponse has no entries.
	 */
	@Override
	public FiscalResponse command33Variant0Version0()
			throws IOException, FiscalException, IllegalArgumentException {           // 3 Reset of Control Unit ------------
		customCommand(0x21, "");
		FiscalResponse result = new FiscalResponse(1);

		return result;
	}

	/**
	 * Sends 0x22 with no data. command34Variant1Version0 sends the same code with "P" and maps the
	 * reply the same way. The comma fields fill Left, RegDtTm, EIK and EndDate in that order, each
	 * only when the reply has that many fields.
	 */
	@Override
	public FiscalResponse  command34Variant0Version0() throws IOException,
			FiscalException, IllegalArgumentException {           // 3 Reading of EIK -------------
		String items[] = split(customCommand(0x22, ""), new String[] { "," });
		FiscalResponse result = new FiscalResponse(4);
		if (items.length>0)result.put("Left", items[0]);
		if (items.length>1)result.put("RegDtTm", items[1]);
		if (items.length>2)result.put("EIK", items[2]);
		if (items.length>3)result.put("EndDate", items[3]);

		return result;
	}

	/**
	 * Differs from command34Variant0Version0 only in sending "P" as the data string; the
	 * four-field reply mapping is the same.
	 */
	@Override
	public FiscalResponse  command34Variant1Version0() throws IOException,
			FiscalException, IllegalArgumentException {           // 3 Interactive Enter EIK -------------
		String items[] = split(customCommand(0x22, "P"), new String[] { "," });
		FiscalResponse result = new FiscalResponse(4);
		if (items.length>0)result.put("Left", items[0]);
		if (items.length>1)result.put("RegDtTm", items[1]);
		if (items.length>2)result.put("EIK", items[2]);
		if (items.length>3)result.put("EndDate", items[3]);

		return result;
	}

	/**
	 * FirmId is sent unchecked, even with checking on, and the whole reply is stored unsplit under
	 * Result. The ""+ concatenation turns a null FirmId into the text "null" rather than throwing.
	 */
	@Override
	public FiscalResponse command35Variant0Version0(String FirmId)
			throws IOException, FiscalException, IllegalArgumentException {           // 3 Firmware upgrade -------------
		String result1;
		result1 = customCommand(0x23, ""+FirmId);
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", result1);

		return result;
	}

	/**
	 * The data is IPAddr,SubnetMask,TCPPort,ENport0, followed by ENport1 and then DefGateway, each
	 * optional one with its own leading comma only when non-empty. An empty ENport1 is dropped
	 * rather than sent as an empty field, so a DefGateway given without ENport1 takes the fifth
	 * position. IPAddr "a", SubnetMask "b", TCPPort "1", ENport0 "c", ENport1 "" and DefGateway
	 * "d" give "a,b,1,c,d".
	 */
	@Override
	public FiscalResponse command36Variant0Version0(String IPAddr, String SubnetMask, String TCPPort,
			String ENport0, String ENport1, String DefGateway)
			throws IOException, FiscalException, IllegalArgumentException {           // Network Settings by Device - ON ONLY   ------------- 
		
		// IPAddr, SubnetMask, TCPPort and ENport0 are always matched when checking is on.
		// DefGateway is matched only when it is non-empty.
		if(isChkInputParams()){
			if (IPAddr.matches(RegExpr.PATTERN_IP) ==false) 
				throw new IllegalArgumentException("Wrong input data.IPAddr");
			if (SubnetMask.matches(RegExpr.PATTERN_IP) ==false)
					throw new IllegalArgumentException("Wrong input data.SubnetMask");
			if (TCPPort.matches(RegExpr._1_99999) ==false)
					throw new IllegalArgumentException("Wrong input data.TCPPort");
			if(DefGateway.length()>0){
				if (DefGateway.matches(RegExpr.PATTERN_MAC) ==false)
					throw new IllegalArgumentException("Wrong input data.DefGateway");
			}
			if (ENport0.matches(RegExpr.PATTERN_IP) ==false)
					throw new IllegalArgumentException("Wrong input data.MACAddr");
		}
		
		String str=IPAddr+","+SubnetMask+","+TCPPort+","+ENport0;
		
		if (ENport1.length()>0) {
			str=str + ","+ENport1;
		}
		if (DefGateway.length()>0) {
			str = str + "," + DefGateway;
		}

		// The reply is stored whole under Result rather than as separate fields.
		String strRes = customCommand(0x24,str);

		split(strRes, new String[] { "," });
		FiscalResponse result = new FiscalResponse(1);
		result.put("Result", strRes);

		return result;
	}

	/**
	 * Reads the settings back by sending 0x24 with empty data instead of the comma list that
	 * command36Variant0Version0 sends. The reply fields map in order to IPAddr, SubnetMask,
	 * TCPPort, DefGateway, DHCP and MACAddr. A shorter reply leaves the later keys out.
	 */
	@Override
	public FiscalResponse  command36Variant1Version0() throws IOException,
			FiscalException, IllegalArgumentException {           // Network Settings by Device  - ON ONLY   -------------  
		String items[] = split(customCommand(0x24, ""), new String[] { "," });
		FiscalResponse result = new FiscalResponse(6);
		if (items.length>0)result.put("IPAddr", items[0]);
		if (items.length>1)result.put("SubnetMask", items[1]);
		if (items.length>2)result.put("TCPPort", items[2]);
		if (items.length>3)result.put("DefGateway", items[3]);
		if (items.length>4)result.put("DHCP", items[4]);
		if (items.length>5)result.put("MACAddr", items[5]);
		return result;
	}
	
	/**
	 * Command 0x25 covers a family of reads chosen by a leading selector. This method sends "1"
	 * and its sibling variants send "2" to "8". A non-empty Password is appended after a comma, so
	 * Password "1234" gives "1,1234" and an empty one gives just "1". The password is
	 * pattern-checked only when it is non-empty and checking is on.
	 */
	@Override
	public FiscalResponse command37Variant0Version0(String Password)
			throws IOException, FiscalException, IllegalArgumentException {           // 	FP info ------------
		
		String params="1";
		
		if(Password.length()>0){
			if(isChkInputParams()){
				if (Password.matches(RegExpr._1_999999999) == false) {
					throw new IllegalArgumentException("Wrong input data.");
				}
			}
			params="1"+","+Password;
		}
		// Up to seven reply fields map, in order, to ErrorCode, DT, Closure, FiscRec, LastFiscal,
		// LastDoc and Journal.
		String items[] = split(customCommand(0x25,params), new String[] { "," });
		FiscalResponse result = new FiscalResponse(1);
        if (items.length>0)result.put("ErrorCode", items[0]);
        if (items.length>1)result.put("DT", items[1]);
        if (items.length>2)result.put("Closure", items[2]);
        if (items.length>3)result.put("FiscRec", items[3]);
        if (items.length>4)result.put("LastFiscal", items[4]);
        if (items.length>5)result.put("LastDoc", items[5]);
        if (items.length>6)result.put("Journal", items[6]);
		return result;
	}

	/**
	 * Same selector and password scheme as command37Variant0Version0, with selector "2", so
	 * Password "1234" gives "2,1234". The eleven reply fields map to ErrorCode, S1 to S8, Total
	 * and GTotal.
	 */
	@Override
	public FiscalResponse command37Variant1Version0(String Password)
			throws IOException, FiscalException, IllegalArgumentException {           // FP info ------------
		String params="2";
		
		if(Password.length()>0){
			if(isChkInputParams()){
				if (Password.matches(RegExpr._1_999999999) ==false) {
					throw new IllegalArgumentException("Wrong input data.");
				}
			}
			params="2"+","+Password;
		}
		String items[] = split(customCommand(0x25,params), new String[] { "," });
		FiscalResponse result = new FiscalResponse(11);
        if (items.length>0)result.put("ErrorCode", items[0]);
        if (items.length>1)result.put("S1", items[1]);
        if (items.length>2)result.put("S2", items[2]);
        if (items.length>3)result.put("S3", items[3]);
        if (items.length>4)result.put("S4", items[4]);
        if (items.length>5)result.put("S5", items[5]);
        if (items.length>6)result.put("S6", items[6]);
        if (items.length>7)result.put("S7", items[7]);
        if (items.length>8)result.put("S8", items[8]);
        if (items.length>9)result.put("Total", items[9]);
        if (items.length>10)result.put("GTotal", items[10]);
		return result;
	}

	/**
	 * Selector "3" with the same optional password. The nine reply fields map to ErrorCode and
	 * then the pairs DiscountN/DiscountS, MarkUpN/MarkUpS, VoidN/VoidS and CancelN/CancelS.
	 */
	@Override
	public FiscalResponse command37Variant2Version0(String Password)
			throws IOException, FiscalException, IllegalArgumentException {           // 3 Total info ---------
		String params="3";

		if(Password.length()>0){
			if(isChkInputParams()){
				if (Password.matches(RegExpr._1_999999999) ==false) {
					throw new IllegalArgumentException("Wrong input data.");
				}
			}
			params="3"+","+Password;
		}
		String items[] = split(customCommand(0x25, params), new String[] { "," });
		FiscalResponse result = new FiscalResponse(9);
        if (items.length>0)result.put("ErrorCode", items[0]);
        if (items.length>1)result.put("DiscountN", items[1]);
        if (items.length>2)result.put("DiscountS", items[2]);
        if (items.length>3)result.put("MarkUpN", items[3]);
        if (items.length>4)result.put("MarkUpS", items[4]);
        if (items.length>5)result.put("VoidN", items[5]);
        if (items.length>6)result.put("VoidS", items[6]);
        if (items.length>7)result.put("CancelN", items[7]);
        if (items.length>8)result.put("CancelS", items[8]);
		return result;
	}

	/**
	 * Selector "4" with the same optional password. The reply maps to ErrorCode, CashInN, CashInS,
	 * CashOutN, CashOutS and CashSum.
	 */
	@Override
	public FiscalResponse command37Variant3Version0(String Password)
			throws IOException, FiscalException, IllegalArgumentException {           // 3 CashInOut info ------------
		String params="4";

		if (Password.length()>0){
			if(isChkInputParams()){
				if (Password.matches(RegExpr._1_999999999) ==false) {
					throw new IllegalArgumentException("Wrong input data.");
				}
			}
			params="4"+","+Password;
		}
		String items[] = split(customCommand(0x25,params), new String[] { "," });
		FiscalResponse result = new FiscalResponse(6);
        if (items.length>0)result.put("ErrorCode", items[0]);
        if (items.length>1)result.put("CashInN", items[1]);
        if (items.length>2)result.put("CashInS", items[2]);
        if (items.length>3)result.put("CashOutN", items[3]);
        if (items.length>4)result.put("CashOutS", items[4]);
        if (items.length>5)result.put("CashSum", items[5]);
		return result;
	}

	/**
	 * Selector "5" with the same optional password. The reply maps to ErrorCode, then CashPaid,
	 * CredPaid, CardPaid, CheckPaid and Payd1 to Payd4.
	 */
	@Override
	public FiscalResponse command37Variant4Version0(String Password)
			throws IOException, FiscalException, IllegalArgumentException {           // 3 Payment info --------------------
		String params="5";

		if(Password.length()>0){
			if(isChkInputParams()){
				if (Password.matches(RegExpr._1_999999999) ==false) {
					throw new IllegalArgumentException("Wrong input data.");
				}
			}
			params="5"+","+Password;
		}
		String items[] = split(customCommand(0x25,params), new String[] { "," });
		FiscalResponse result = new FiscalResponse(9);
        if (items.length>0)result.put("ErrorCode", items[0]);
        if (items.length>1)result.put("CashPaid", items[1]);
        if (items.length>2)result.put("CredPaid", items[2]);
        if (items.length>3)result.put("CardPaid", items[3]);
        if (items.length>4)result.put("CheckPaid", items[4]);
        if (items.length>5)result.put("Payd1", items[5]);
        if (items.length>6)result.put("Payd2", items[6]);
        if (items.length>7)result.put("Payd3", items[7]);
        if (items.length>8)result.put("Payd4", items[8]);
		return result;
	}

	/**
	 * Selector "6" with the same optional password. Only ErrorCode and DT are read from the reply.
	 */
	@Override
	public FiscalResponse command37Variant5Version0(String Password)
			throws IOException, FiscalException, IllegalArgumentException {           // 3 Date ----------------------------
		String params="6";

		if(Password.length()>0){
			if(isChkInputParams()){
				if (Password.matches(RegExpr._1_999999999) ==false) {
					throw new IllegalArgumentException("Wrong input data.");
				}
			}
			params="6"+","+Password;
		}
		String items[] = split(customCommand(0x25,params), new String[] { "," });
		FiscalResponse result = new FiscalResponse(2);
        if (items.length>0)result.put("ErrorCode", items[0]);
        if (items.length>1)result.put("DT", items[1]);
		return result;
	}

	/**
	 * Selector "7" with the same optional password. The reply uses the same two-key layout as
	 * selector "6": ErrorCode and DT.
	 */
	@Override
	public FiscalResponse command37Variant6Version0(String Password)
			throws IOException, FiscalException, IllegalArgumentException {           // 3 Rectype -------------------------
		String params="7";

		if(Password.length()>0){
			if(isChkInputParams()){
				if (Password.matches(RegExpr._1_999999999) ==false) {
					throw new IllegalArgumentException("Wrong input data.");
				}
			}
			params="7"+","+Password;
		}
		String items[] = split(customCommand(0x25,params), new String[] { "," });
		FiscalResponse result = new FiscalResponse(2);
        if (items.length>0)result.put("ErrorCode", items[0]);
        if (items.length>1)result.put("DT", items[1]);
		return result;
	}

	/**
	 * Selector "8", but the appended value is PLUNum, checked with the same _1_999999999 pattern
	 * as the passwords. An empty PLUNum sends a bare "8". The reply maps to ErrorCode, PLU,
	 * PluTotal and PluName.
	 */
	@Override
	public FiscalResponse command37Variant7Version0(String PLUNum)
			throws IOException, FiscalException, IllegalArgumentException {           // 3 Plu Info  -----------------------
		String params="8";

		if(PLUNum.length()>0){
			if(isChkInputParams()){
				if (PLUNum.matches(RegExpr._1_999999999) ==false) {
					throw new IllegalArgumentException("Wrong input data.");
				}
			}
			params="8"+","+PLUNum;
		}
		String items[] = split(customCommand(0x25,params), new String[] { "," });
		FiscalResponse result = new FiscalResponse(4);
        if (items.length>0)result.put("ErrorCode", items[0]);
        if (items.length>1)result.put("PLU", items[1]);
        if (items.length>2)result.put("PluTotal", items[2]);
        if (items.length>3)result.put("PluName", items[3]);
		return result;
	}

	/**
	 * Sends 0x26 with no data and keeps only the first comma field, as Allreceipt.
	 */
	@Override
	public FiscalResponse command38Variant0Version0()
			throws IOException, FiscalException, IllegalArgumentException {           // 3 Reading of Receipt Number
		String items[] = split(customCommand(0x26, ""), new String[] { "," });
		FiscalResponse result = new FiscalResponse(1);
        if (items.length>0)result.put("Allreceipt", items[0]);
		return result;
	}


	/**
	 * Same single-key mapping as command38Variant0Version0 but with command 0x27. Any second reply
	 * field is not stored.
	 */
	@Override
	public FiscalResponse command39Variant0Version0()
			throws IOException, FiscalException, IllegalArgumentException {           // 3 Reading of All Receipt, Financial Receipt
		String items[] = split(customCommand(0x27, ""), new String[] { "," });
		FiscalResponse result = new FiscalResponse(2);
        if (items.length>0)result.put("Allreceipt", items[0]);
		return result;
	}

	/**
	 * TestStr is matched as given, with no empty-string shortcut, and sent unchanged as the data.
	 * The reply is stored whole under Result.
	 */
	@Override
	public FiscalResponse command41Variant0Version0(String TestStr)
			throws IOException, FiscalException, IllegalArgumentException {           // 3 Test Report
		if (isChkInputParams()) {
			if (TestStr.matches(RegExpr._8_16_Byte_0_1) ==false) {
				throw new IllegalArgumentException("Wrong input data.");
			}
		}
		String result1 = customCommand(0x29,TestStr);
		FiscalResponse result = new FiscalResponse(1);
		result.put("Result", result1);
		return result;
	}

/**
 * Programming functions
 */

@Override
public FiscalResponse command42Variant0Version0(String PaymentData)
		throws IOException, FiscalException, IllegalArgumentException {           // Sets the Name of Payment Type  1-3
	// PaymentData is the whole data string. With checking on it must match _UpTo36Symbol, and the
	// reply is stored whole under Result.
	if (isChkInputParams()) {
		if (PaymentData.matches(RegExpr._UpTo36Symbol) ==false) {
			throw new IllegalArgumentException("Wrong input data.");
		}
	}
	String result1 = customCommand(0x2A,""+PaymentData);
	FiscalResponse result = new FiscalResponse(1);
	result.put("Result", result1);
	return result;
}

/**
 * Builds the same request as command42Variant0Version0 from PaymentName alone. The checks cover
 * PaymentName, and the data sent is PaymentName unchanged.
 */
@Override
public FiscalResponse command42Variant1Version0(String PaymentName, String PaymentRate, String PaymentType)
		throws IOException, FiscalException, IllegalArgumentException {           // Sets the Name of Payment Type 4 - 7
	if (isChkInputParams()) {
		if (PaymentName.matches(RegExpr._UpTo36Symbol) ==false) {
			throw new IllegalArgumentException("Wrong input data.");
		}
	}
	String result1 = customCommand(0x2A,""+PaymentName);
	FiscalResponse result = new FiscalResponse(1);
	result.put("Result", result1);
	return result;
}

/**
 * LineNum must be a single digit from 0 to 7. It is joined to the text with no separator, so
 * LineNum "3" and lineText "Hello" send "3Hello".
 */
@Override
public FiscalResponse command43Variant0Version0(String LineNum, String lineText)
		throws IOException, FiscalException, IllegalArgumentException {           // Sets the Headers  --------------
	if (isChkInputParams()) {
		if (LineNum.matches("^[0-7]$") ==false)
				throw new IllegalArgumentException("Wrong input data.Line number 0...7");
		if (lineText.matches(RegExpr._UpTo42Symbol) ==false)
				throw new IllegalArgumentException("Wrong input data.Text of the line up 42 symbols");
	}
	
	String str=""+LineNum;
	str=str+lineText;
	String result1 = customCommand(0x2B,str);
	FiscalResponse result = new FiscalResponse(1);
	result.put("Result", result1);
	return result;
}

/**
 * String.matches must match the whole input, so the pattern ^[...]|SIM$ accepts either exactly one
 * character from the class or exactly "SIM". The class holds the digits 0 to 7, the listed letters
 * and also the comma. PrintSign is not checked and is appended directly, so LineNum "A" and
 * PrintSign "1" send "A1".
 */
@Override
public FiscalResponse command43Variant1Version0(String LineNum, String PrintSign)
		throws IOException, FiscalException, IllegalArgumentException {           // Sets the Print Option ----------------
	if (isChkInputParams()) {
		if (LineNum.matches("^[0-7,A,B,C,D,E,F,L,N,Q,R,T,X,W,c,d]|SIM$")==false)
				throw new IllegalArgumentException("Wrong input data.Print option");
	}

	String str=""+LineNum;
	str=str+PrintSign;
	String result1 = customCommand(0x2B,str);
	FiscalResponse result = new FiscalResponse(1);
	result.put("Result", result1);
	return result;
}

/**
 * Uses the same one-character-or-SIM check as command43Variant1Version0 and puts "I" in front, so
 * TaxItem "B" sends "IB". The first two reply fields become ItemValue and ItemValueEx.
 */
@Override
public FiscalResponse command43Variant2Version0(String TaxItem)
		throws IOException, FiscalException, IllegalArgumentException {           // Print of Item Information
	if (isChkInputParams()){
		if (TaxItem.matches("^[0-7,A,B,C,D,E,F,L,N,Q,R,T,X,W,c,d]|SIM$")==false)
				throw new IllegalArgumentException("Wrong input data.Print option");
	}

	String str="I";
	str=str+TaxItem;
	
	String items[] = split(customCommand(0x2B, str), new String[] { "," });
	FiscalResponse result = new FiscalResponse(1);
	if (items.length>0)result.put("ItemValue", items[0]);
	if (items.length>1)result.put("ItemValueEx", items[1]);
	return result;
}

/**
 * LinesToFeed is the whole data string. With checking on it must match _0_99.
 */
@Override
public FiscalResponse command44Variant0Version0(String LinesToFeed)
		throws IOException, FiscalException, IllegalArgumentException {           // Feeds paper with specified number of lines
	if(isChkInputParams()){
		if (LinesToFeed.matches(RegExpr._0_99) ==false)
				throw new IllegalArgumentException("Wrong input data.Lines to feed 0-99");
	}
	String result1 = customCommand(0x2C,""+LinesToFeed);
	FiscalResponse result = new FiscalResponse(1);
	result.put("Result", result1);
	return result;
}

/**
 * Returns the maxLinesToFeed field inherited from FiscalPrinterV1, not a constant declared in this
 * class.
 */
@Override
public int getMaxLinesToFeed() {
	return maxLinesToFeed;
}


/****************************************************** Receipt operations functions  ***************************************************/


@Override
public FiscalResponse command45Variant0Version0()
		throws IOException, FiscalException, IllegalArgumentException {           // Close of The Receipt
	// Sends 0x2D with no data and stores the whole reply under Result.
	String result1 = customCommand(0x2D, "");
	FiscalResponse result = new FiscalResponse(1);
	result.put("Result", result1);
	return result;
}

/**
 * The data is OpNum,OpPass,tillNum, then an optional invoice part and an optional InvoiceUNP. Next
 * come DocType and StornoDocNum joined with no separator, then an optional storno trio and an
 * optional reason after "#". OpNum "1", OpPass "0000", tillNum "1", DocType "E", StornoDocNum
 * "12", StornoReason "r" and the rest empty give "1,0000,1,E12#r".
 */
@Override
public FiscalResponse command46Variant0Version0(String OpNum, String OpPass, String tillNum, String InvoiceFlag, String InvoiceNum,
	   String InvoiceUNP, String DocType, String StornoDocNum, String StornoDocUNP, String StornoDocDT, String StornoDocFMnum, String StornoReason)
		throws IOException, FiscalException, IllegalArgumentException {           // Open of Fiscal Receipt
	String param="";
	// With checking on, OpNum, OpPass, tillNum, DocType and StornoDocNum are always matched, and
	// the other fields only when non-empty. StornoDocDT and StornoDocFMnum are checked only inside
	// the StornoDocUNP branch. Without a storno UNP they are neither validated nor sent.
	if(isChkInputParams()){
		if (OpNum.matches(RegExpr._1_16)==false){
				throw new IllegalArgumentException("Wrong input data.Operator number  1...16");
		}
		if (OpPass.matches(RegExpr._4to8Digit) ==false){
				throw new IllegalArgumentException("Wrong input data.Operator password is not ascii string of digits. Length  4...8");
		}
		if (tillNum.matches(RegExpr._1_99999) ==false){
				throw new IllegalArgumentException("Wrong input data .Number of point of sale (tillNumber) is not  1...99999");
		}
		if(InvoiceFlag.length()>0){
			if (InvoiceFlag.matches(RegExpr._I)==false) {
					throw new IllegalArgumentException("Wrong input data.Invoice is not I");
			}
		}
		if(InvoiceNum.length()>0){
			if (InvoiceNum.matches(RegExpr._1_9999999999)==false) {
					throw new IllegalArgumentException("Wrong input data .Invoice number 1 - 9999999999");
			}
		}
		if(InvoiceUNP.length()>0){
			if (InvoiceUNP.matches(RegExpr._UNP) ==false) {
					throw new IllegalArgumentException("Wrong input data .Format UNP- DT000600-0001-0001000");
			}
		}
		if (DocType.matches(RegExpr._E_R_T) ==false) {
				throw new IllegalArgumentException("Wrong input data .StType is not E,R or T");
		}
		if (StornoDocNum.matches(RegExpr._0_99999999) ==false) {
				throw new IllegalArgumentException("Wrong input data .DocNum 1 - 9999999");
		}
		if(StornoDocUNP.length()>0){
			if (StornoDocUNP.matches(RegExpr._UNP) ==false) {
					throw new IllegalArgumentException("Wrong input data.Format UNP- DT000600-OP01-0001000");
			}
			if (StornoDocDT.matches(RegExpr._DDMMYYhhmmss) ==false) {
					throw new IllegalArgumentException("Wrong input data .Format DocDateTime DDMMYYhhmmss");
			}
			if (StornoDocFMnum.matches(RegExpr._4to8Digit) ==false) {
					throw new IllegalArgumentException("Wrong input data .FMNumber 8 digits ");
			}
		}
		if(StornoReason.length()>0){
			if (StornoReason.matches(RegExpr._UpTo30Symbol) ==false) {
					throw new IllegalArgumentException("Wrong input data .StornoReason Up to 30 symbols");
			}
		}
	}
	param=OpNum+","+OpPass+","+tillNum+",";

	// InvoiceNum takes priority over InvoiceFlag. A number sends "I" plus the number, and only
	// when InvoiceNum is empty does a non-empty InvoiceFlag send a bare "I,". The text of
	// InvoiceFlag is never sent; only its presence counts.
	if(InvoiceNum.length()>0){
		param=param+"I"+InvoiceNum+",";
	} else{
		if(InvoiceFlag.length()>0){
			param=param+"I"+",";
		}
	}
	
	if(InvoiceUNP.length()>0){
		param=param+InvoiceUNP+",";
	}
	
	param=param+DocType+StornoDocNum;
	
	if(StornoDocUNP.length()>0){
		param=param+","+StornoDocUNP+","+ StornoDocDT+","+ StornoDocFMnum;
	}
	if(StornoReason.length()>0){
		param = param + "#" + StornoReason;
	}

	String result1 = customCommand(0x2E, param);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/**
 * TextOnDisplay is the whole data string. With checking on it must match _UpTo20Symbol.
 */
@Override
public FiscalResponse command47Variant0Version0(String TextOnDisplay)
		throws IOException, FiscalException, IllegalArgumentException {           // Writes Text On FPP Display --------------------
	if(isChkInputParams()){
		if (TextOnDisplay.matches(RegExpr._UpTo20Symbol) ==false) {
				throw new IllegalArgumentException("Wrong input data.Text to display ( up to 20 symbols )");
		}
	}
	String result1 = customCommand(0x2F,""+TextOnDisplay);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/**
 * OpNum is checked here against _1_30, a wider range than the _1_16 that command46Variant0Version0
 * uses. The data is OpNum,OpPass,tillNum, with ,InvoiceUNP appended only when non-empty. The first
 * two reply fields map to AllReceipt and FiscReceipt.
 */
@Override
public FiscalResponse command48Variant0Version0(String OpNum, String OpPass, String tillNum, String InvoiceUNP)
		throws IOException, FiscalException, IllegalArgumentException {           // Open of Non Fiscal Receipt --------------------
	String params="";

	if(isChkInputParams()){
		if(OpNum.matches(RegExpr._1_30) ==false){
				throw new IllegalArgumentException("Wrong input data.Operator number  1...30");
		}
		if(OpPass.matches(RegExpr._4to8Digit) ==false){
				throw new IllegalArgumentException("Wrong input data.Operator password is not ascii string of digits. Length  4...8");
		}
		if(tillNum.matches(RegExpr._1_99999) ==false){
				throw new IllegalArgumentException("Wrong input data .Number of point of sale (tillNumber) is not 1...99999");
		}
		if(InvoiceUNP.length()>0){
			if(InvoiceUNP.matches(RegExpr._UNP) ==false) {
					throw new IllegalArgumentException("Wrong input data.Format UNP- DT000600-OP01-0001000");
			}
		}
	}

	params=OpNum+",";
	params=params+OpPass+",";
	params=params+tillNum;

	if(InvoiceUNP.length()>0){
		params=params+","+InvoiceUNP;
	}

	String items[] = split(customCommand(0x30, params), new String[] { "," });
	FiscalResponse result = new FiscalResponse(2);
	if (items.length>0)result.put("AllReceipt", items[0]);
	if (items.length>1)result.put("FiscReceipt", items[1]);
	return result;
}

/**
 * Same checks and layout as command48Variant0Version0, except that ",I" always follows tillNum,
 * before any InvoiceUNP. OpNum "1", OpPass "0000", tillNum "1" and InvoiceUNP "" give
 * "1,0000,1,I".
 */
@Override
public FiscalResponse command48Variant1Version0(String OpNum, String OpPass, String tillNum, String InvoiceUNP)
		throws IOException, FiscalException, IllegalArgumentException {           // Open of Non Fiscal Receipt - Return That is Invoize --------------------
	String params="";
	if(isChkInputParams()){
		if(OpNum.matches(RegExpr._1_30) ==false) {
				throw new IllegalArgumentException("Wrong input data.Operator number  1...30");
		}
		if(OpPass.matches(RegExpr._4to8Digit) ==false) {
				throw new IllegalArgumentException("Wrong input data.Operator password is not ascii string of digits. Length  4...8");
		}
		if(tillNum.matches(RegExpr._1_99999) ==false) {
				throw new IllegalArgumentException("Wrong input data .Number of point of sale (tillNumber) is not  1...99999");
		}
		if (InvoiceUNP.length()>0){
			if(InvoiceUNP.matches(RegExpr._UNP)==false) {
					throw new IllegalArgumentException("Wrong input data.Format UNP- DT000600-OP01-0001000");
			}
		}
	}
	
	params=OpNum+",";
	params=params+OpPass+",";
	params=params+tillNum+",";
	params=params+"I";	

	if(InvoiceUNP.length()>0){
		params=params+","+InvoiceUNP;
	}

	String items[] = split(customCommand(0x30, params), new String[] { "," });
	FiscalResponse result = new FiscalResponse(2);
	if (items.length>0)result.put("AllReceipt", items[0]);
	if (items.length>1)result.put("FiscReceipt", items[1]);
	return result;
}

/**
 * Sends 0x30 with empty data, whereas the two opening variants send operator data under the same
 * code. The whole reply is stored under UNP.
 */
@Override
public FiscalResponse command48Variant2Version0() throws IOException,
		FiscalException {           // Gets Current UNP 
	String result1 = customCommand(0x30, "");
	FiscalResponse result = new FiscalResponse(1);
	result.put("UNP", result1);
	return result;
}

/**
 * The layout is [L1]["\n"L2]"\t"TaxCd Price["*"Quantity]["#"Abs][","Percent]. L1 "Bread", TaxCd
 * "B", Price "1.50", Quantity "2", Percent "-10" and empty L2 and Abs give "Bread\tB1.50*2,-10".
 */
@Override
public FiscalResponse command49Variant0Version0(String L1, String L2, String TaxCd, String Price, String Quantity,
		String Abs, String Percent)
				throws IOException, FiscalException, IllegalArgumentException {           // Sell of single item. Sign Price and quantity 

	// With checking on, Price and any given Quantity go through Double.valueOf. A non-numeric or
	// empty Price therefore throws NumberFormatException, which is itself an
	// IllegalArgumentException. Price and Quantity get only upper bounds, while Percent must lie
	// between -99 and 99 inclusive.
	if(isChkInputParams()){
		if(L1.length()>0){
			if(L1.matches(RegExpr._UpTo42Symbol) ==false){
					throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 42 char.");
			}
		}
		if(L2.length()>0){
			if(L2.matches(RegExpr._UpTo42Symbol) ==false){
					throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 42 char.");
			}
		}
		if(TaxCd.matches(RegExpr._A_H_A_3) ==false) {
				throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H][А,Б,В...З].");
		}
		if(Double.valueOf(Price) >MAX_PRICE){
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
		}
		if(Quantity.length()>0){
			if(Double.valueOf(Quantity) >MAX_PRICE){
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
			}
		}
	    if(Abs.length()>0){
	    	if(Abs.matches(RegExpr._UpTo8Symbol) ==false) {
	    			throw new IllegalArgumentException("Wrong input data.Quantity is up to 8 symbol.");
	    	}
	    }
		if(Percent.length()>0){
	    	if((Double.valueOf(Percent)  < -99) || (Double.valueOf(Percent) > 99)){
	    			throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
	    	}
	    }
	}

	String str="";

	if(L1.length()>0){
		str=str+L1;
	}

	// L2 goes after a newline. With L1 empty the data still starts with that "\n".
	if(L2.length()>0){
		str=str+"\n"+L2;
	}

	str=str+"\t"+TaxCd+Price;

	if(Quantity.length()>0){
		str=str+"*"+Quantity;
	}

	if(Abs.length()>0){
	    str=str+"#"+Abs;
	}
	// Percent follows a comma here; the unsigned variant command49Variant1Version0 uses ";"
	// instead.
	if(Percent.length()>0){
	    str=str+","+Percent;
	}
	String result1 = customCommand(0x31, str);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/**
 * Same layout as command49Variant0Version0, except that Percent follows ";" rather than ",".
 * Percent gets only an upper bound of MAX_PRICE here, while the signed variant limits it to -99 to
 * 99.
 */
@Override
public FiscalResponse command49Variant1Version0(String L1, String L2, String TaxCd, String Price,
		String Quantity, String Abs, String Percent)
				throws IOException, FiscalException, IllegalArgumentException {           // Sell of single item unsigned price and quantity  
	String str="";
	if(isChkInputParams()){
		if(L1.length()>0){
			if(L1.matches(RegExpr._UpTo42Symbol) ==false){
					throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
			}
		}
		if(L2.length()>0){
			if(L2.matches(RegExpr._UpTo42Symbol) ==false){
					throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");
			}
		}
		if(TaxCd.matches(RegExpr._A_H_A_3) ==false){
				throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H].");
		}
		if(Double.valueOf(Price) >MAX_PRICE){
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
		}
		if(Quantity.length()>0){
			if(Double.valueOf(Quantity) >MAX_PRICE){
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
			}
		}
	    if(Abs.length()>0){
			if(Abs.matches(RegExpr._UpTo8Symbol) ==false){
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 8 symbol.");
			}
		}
		if(Percent.length()>0){
			if(Double.valueOf(Percent)>MAX_PRICE){
					throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
			}
		}
	}

	if(L1.length()>0){
		str=str+L1;
	}
	if(L2.length()>0){
		str=str+"\n"+L2;
	}

	str=str+"\t"+TaxCd+Price;

	if(Quantity.length()>0){
		str=str+"*"+Quantity;
	}

	if(Abs.length()>0){
		str=str+"#"+Abs;
	}

	if(Percent.length()>0){
		str=str+";"+Percent;
	}

	String result1 = customCommand(0x31, str);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/**
 * A department replaces the tax code: Dept and Price are sent as separate tab-delimited fields. L1
 * "Tea", Dept "3", Price "2.00" and nothing else give "Tea\t3\t2.00". Descriptions here are
 * limited by _UpTo22Symbol instead of _UpTo42Symbol.
 */
@Override
public FiscalResponse command49Variant0Version1(String L1, String L2, String Dept, String Price, String Quantity,
		String Abs, String Percent)
				throws IOException, FiscalException, IllegalArgumentException {           // Sell of single item – Signed Price and Quantity; Using Department 

	String str="";
	if(isChkInputParams()){
		if(L1.length()>0){
			if(L1.matches(RegExpr._UpTo22Symbol) ==false){
					throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
			}
		}
		if(L2.length()>0){
			if(L2.matches(RegExpr._UpTo22Symbol)==false){
					throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");
			}
		}
		// Dept is parsed with Integer.valueOf and must lie between 1 and MAX_DEPARTMENT. A
		// non-numeric or empty Dept throws NumberFormatException.
		if((1 > Integer.valueOf(Dept)) || (Integer.valueOf(Dept) > MAX_DEPARTMENT)){
				throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
		}
		if(Double.valueOf(Price) > MAX_PRICE){
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
		}
		if(Quantity.length()>0){
			if(Double.valueOf(Quantity) > MAX_PRICE){
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
			}
		}
	    if(Abs.length()>0){
	    	if(Abs.matches(RegExpr._UpTo8Symbol) ==false){
	    			throw new IllegalArgumentException("Wrong input data.Quantity is up to 8 symbol.");
	    	}
	    }
	    if(Percent.length()>0){
	    	if((Double.valueOf(Percent) < -99) ||(Double.valueOf(Percent) > 99)){
	    			throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
	    	}
	    }
	}

	if(L1.length()>0){
		str=str+L1;
	}
	if(L2.length()>0) {
		str=str+"\n"+L2;
	}

	str=str+"\t"+Dept+"\t"+Price;

	if(Quantity.length()>0){
		str=str+"*"+Quantity;
	}

	if(Abs.length()>0){
		str=str+"#"+Abs;
	}

	if(Percent.length()>0){
		str=str+","+Percent;
	}

	String result1 = customCommand(0x31, str);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/**
 * Department form of the unsigned sale. It uses tab-separated Dept and Price as in
 * command49Variant0Version1, _UpTo42Symbol descriptions, and Percent after ";" with only the
 * MAX_PRICE upper bound.
 */
@Override
public FiscalResponse command49Variant1Version1(String L1, String L2, String Dept, String Price,
		String Quantity, String Abs, String Percent)
				throws IOException, FiscalException, IllegalArgumentException {           // Sell of single item – Signed Price and Quantity; Using Department 

	String str="";
	if(isChkInputParams()){
		if(L1.length()>0){
			if(L1.matches(RegExpr._UpTo42Symbol) ==false){
					throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
			}
		}
		if(L2.length()>0){
			if(L2.matches(RegExpr._UpTo42Symbol)==false) {
					throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");
			}
		}
		if((1 > Integer.valueOf(Dept)) || (Integer.valueOf(Dept) > MAX_DEPARTMENT)) {
				throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
		}
		if(Double.valueOf(Price) > MAX_PRICE) {
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
		}
		if(Quantity.length()>0){
			if(Double.valueOf(Quantity)>MAX_PRICE){
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
			}
		}
	    if(Abs.length()>0){
	    	if(Abs.matches(RegExpr._UpTo8Symbol)==false) {
	    			throw new IllegalArgumentException("Wrong input data.Quantity is up to 8 symbol.");
	    	}
	    }
	    if(Percent.length()>0) {
	    	if(Double.valueOf(Percent) > MAX_PRICE) {
	    			throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
	    	}
	    }
	}

	if(L1.length()>0){
		str=str+L1;
	}
	if(L2.length()>0){
		str=str+"\n"+L2;
	}
	str=str+"\t"+Dept+"\t"+Price;

	if(Quantity.length()>0){
		str=str+"*"+Quantity;
	}
	if(Abs.length()>0){
		str=str+"#"+Abs;
	}
	if(Percent.length()>0){
		str=str+";"+Percent;
	}

	String result1 = customCommand(0x31, str);
	FiscalResponse result = new FiscalResponse(2);
	result.put("Result", result1);
	return result;
}

/**
 * With stDate empty the data is empty and no dates are checked. With stDate set, endDate is
 * checked as well and the data is stDate,endDate.
 */
@Override
public FiscalResponse command50Variant0Version0(String stDate, String endDate)
		throws IOException, FiscalException, IllegalArgumentException {           // FMTotAvaibleByDate or Dates of First and Last Z Reports  
	String params="";
	if(isChkInputParams()){
		if(stDate.length()>0){
			if((stDate.matches(RegExpr._DDMMYY) ==false) ){
					throw new IllegalArgumentException("Wrong input data.Use date format DDMMYY.");
			}
			if(endDate.matches(RegExpr._DDMMYY) ==false) {
					throw new IllegalArgumentException("Wrong input data.Use date format DDMMYY.");
			}
		}
	}
	params=stDate;
	if(params.length()>0){
		params=params+","+endDate;
	}

	String items[] = split(customCommand(0x32, params), new String[] { "," });
	FiscalResponse result = new FiscalResponse(6);
	// The first reply field is split by position: F_RESULT is its first character and AA is the
	// rest, so "X42" gives "X" and "42". substring(0) on the later fields returns each field
	// whole.
	if (items.length>0)result.put("F_RESULT", items[0].substring(0, 1));
	if (items.length>0)result.put("AA", items[0].substring(1));
	if (items.length>1)result.put("BB", items[1].substring(0));
	if (items.length>2)result.put("CC", items[2].substring(0));
	if (items.length>3)result.put("DD", items[3].substring(0));
	if (items.length>4)result.put("DDMMYY", items[4].substring(0));
	return result;
}

/**
 * Print and Display, each "0" or "1", are joined with no separator, so Print "1" and Display "0"
 * send "10". The reply holds SubTotal and then TaxA to TaxH, one per comma field.
 */
@Override
public FiscalResponse command51Variant0Version0(String Print, String Display)
		throws IOException, FiscalException, IllegalArgumentException {           // Subtotal
	String params="";

	if(isChkInputParams()){
		if(Print.matches(RegExpr._01) ==false){
				throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");
		}
		if(Display.matches(RegExpr._01) ==false){
				throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");
		}
	}
	params=params+Print+Display;

	String items[] = split(customCommand(0x33, params), new String[] { "," });
	FiscalResponse result = new FiscalResponse(9);
	if (items.length>0)result.put("SubTotal", items[0]);
	if (items.length>1)result.put("TaxA", items[1]);
	if (items.length>2)result.put("TaxB", items[2]);
	if (items.length>3)result.put("TaxC", items[3]);
	if (items.length>4)result.put("TaxD", items[4]);
	if (items.length>5)result.put("TaxE", items[5]);
	if (items.length>6)result.put("TaxF", items[6]);
	if (items.length>7)result.put("TaxG", items[7]);
	if (items.length>8)result.put("TaxH", items[8]);
	return result;
}

/**
 * Appends ","+Value after the two flag digits, so Print "1", Display "0" and Value "-5" send
 * "10,-5". With checking on, Value must parse as a double between -99 and 99 inclusive, and an
 * empty Value throws NumberFormatException. The reply mapping matches command51Variant0Version0.
 */
@Override
public FiscalResponse command51Variant1Version0(String Print, String Display, String Value)
		throws IOException, FiscalException, IllegalArgumentException {           // Subtotal Discount sub value 
	String params="";
	String str="";
	if(isChkInputParams()){
		if(Print.matches(RegExpr._01)==false) {
				throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");
		}
		if(Display.matches(RegExpr._01)==false) {
				throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");
		}
		if((Double.valueOf(Value)  < -99) ||(Double.valueOf(Value) > 99)) {
				throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
		}
	}
	params=params+Print+Display;
	str=str+","+Value;
	params=params+str;
	
	String items[] = split(customCommand(0x33, params), new String[] { "," });
	FiscalResponse result = new FiscalResponse(9);
	if (items.length>0)result.put("SubTotal", items[0]);
	if (items.length>1)result.put("TaxA", items[1]);
	if (items.length>2)result.put("TaxB", items[2]);
	if (items.length>3)result.put("TaxC", items[3]);
	if (items.length>4)result.put("TaxD", items[4]);
	if (items.length>5)result.put("TaxE", items[5]);
	if (items.length>6)result.put("TaxF", items[6]);
	if (items.length>7)result.put("TaxG", items[7]);
	if (items.length>8)result.put("TaxH", items[8]);
	return result;
}

/**
 * Appends ";"+Value instead of ","+Value. The only bound is 9.9999999E07, which is 99999999 in
 * exponent form, so no lower limit applies to Value.
 */
@Override
public FiscalResponse command51Variant2Version0(String Print, String Display, String Value)
		throws IOException, FiscalException, IllegalArgumentException {           // Subtotal Discount add value 
	String params="";
	String str="";

	if(isChkInputParams()){
		if(Print.matches(RegExpr._01) ==false){
				throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");
		}
		if(Display.matches(RegExpr._01) ==false){
				throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");
		}
		if(Double.valueOf(Value)>9.9999999E07){
				throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
		}
	}

	params=params+Print+Display;
	str=str+";"+Value;
	params=params+str;

	String items[] = split(customCommand(0x33, params), new String[] { "," });
	FiscalResponse result = new FiscalResponse(9);
	if (items.length>0)result.put("SubTotal", items[0]);
	if (items.length>1)result.put("TaxA", items[1]);
	if (items.length>2)result.put("TaxB", items[2]);
	if (items.length>3)result.put("TaxC", items[3]);
	if (items.length>4)result.put("TaxD", items[4]);
	if (items.length>5)result.put("TaxE", items[5]);
	if (items.length>6)result.put("TaxF", items[6]);
	if (items.length>7)result.put("TaxG", items[7]);
	if (items.length>8)result.put("TaxH", items[8]);
	return result;
}

/**
 * Storno under code 0x34 that mirrors the signed sale command49Variant0Version0 but has no L2. The
 * data is [L1]"\t"TaxCd Price["*"Quantity]["#"Abs][","Percent], and L1 is limited by
 * _UpTo22Symbol.
 */
@Override
public FiscalResponse command52Variant0Version0(String L1, String TaxCd, String Price, String Quantity,
		String Abs, String Percent)
				throws IOException, FiscalException, IllegalArgumentException {           // Stornoo of single item with amounts

	if(isChkInputParams()){
		if(L1.length()>0){
			if(L1.matches(RegExpr._UpTo22Symbol) ==false){
					throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
			}
		}
		if(TaxCd.matches(RegExpr._A_H_A_3) ==false){
				throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H][А,Б,В...З].");
		}
		if(Double.valueOf(Price)>MAX_PRICE){
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
		}
		if(Quantity.length()>0){
			if(Double.valueOf(Quantity)>MAX_PRICE){
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
			}
		}
	    if(Percent.length()>0){
	    	if((Double.valueOf(Percent) < -99) ||(Double.valueOf(Percent) > 99)){
	    			throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
	    	}
	    }
	}

	String str="";

	if(L1.length()>0){
		str=str+L1;
	}
	str=str+"\t"+TaxCd+Price;

	if(Quantity.length()>0){
		str=str+"*"+Quantity;
	}
	if(Abs.length()>0){
		str=str+"#"+Abs;
	}
	if(Percent.length()>0){
		str=str+","+Percent;
	}
	String result1 = customCommand(0x34, str);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/**
 * Unsigned storno with the same layout as command52Variant0Version0. It puts ";" before Percent,
 * checks L1 against _UpTo42Symbol and gives Percent only the MAX_PRICE upper bound.
 */
@Override
public FiscalResponse command52Variant1Version0(String L1, String TaxCd, String Price, String Quantity, String Abs, String Percent)
				throws IOException, FiscalException, IllegalArgumentException {           // Stornoo of single item with unsigned price and quantity ---------

	String str="";

	if(isChkInputParams()){
		if(L1.length()>0){
			if(L1.matches(RegExpr._UpTo42Symbol) ==false){
					throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
			}
		}
		if(TaxCd.matches(RegExpr._A_H_A_3) ==false){
				throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H][А,Б,В...З].");
		}
		if(Double.valueOf(Price)>MAX_PRICE){
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
		}
		if(Quantity.length()>0){
			if(Double.valueOf(Quantity)>MAX_PRICE){
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
			}
		}
	    if(Percent.length()>0){
	    	if(Double.valueOf(Percent)>MAX_PRICE){
	    			throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
	    	}
	    }
	}

	if(L1.length()>0){
		str=str+L1;
	}

	str=str+"\t"+TaxCd+Price;

	if(Quantity.length()>0){
		str=str+"*"+Quantity;
	}
	if(Abs.length()>0){
		str=str+"#"+Abs;
	}
	if(Percent.length()>0){
		str=str+";"+Percent;
	}

	String result1 = customCommand(0x34, str);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/**
 * Department storno, with "\t"Dept"\t"Price in place of the tax code. L1 "Tea", Dept "3", Price
 * "2.00" and Quantity "1" give "Tea\t3\t2.00*1". Percent follows "," and must lie between -99 and
 * 99.
 */
@Override
public FiscalResponse command52Variant0Version1(String L1, String Dept, String Price, String Quantity, String Abs, String Percent)
				throws IOException, FiscalException, IllegalArgumentException {           // Stornoo of single item with amounts and department ----------

	String str="";
	if(isChkInputParams()){
		if(L1.length()>0){
			if(L1.matches(RegExpr._UpTo22Symbol) ==false){
					throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
			}
		}
		if((1 >  Integer.valueOf(Dept)) || (Integer.valueOf(Dept) > MAX_DEPARTMENT)){
				throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
		}
		if(Double.valueOf(Price)>MAX_PRICE){
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
		}
		if(Quantity.length()>0){
			if(Double.valueOf(Quantity)>MAX_PRICE){
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
			}
		}
	    if(Percent.length()>0){
	    	if((Double.valueOf(Percent)< -99)||(Double.valueOf(Percent) > 99)){
	    			throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
	    	}
	    }
	}

	if(L1.length()>0){
		str=str+L1;
	}
	str=str+"\t"+Dept+"\t"+Price;

	if(Quantity.length()>0){
		str=str+"*"+Quantity;
	}
	if(Abs.length()>0){
		str=str+"#"+Abs;
	}

	if(Percent.length()>0){
		str=str+","+Percent;
	}
	String result1 = customCommand(0x34, str);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/**
 * Unsigned department storno, like command52Variant0Version1 except that Percent follows ";" and
 * has only the MAX_PRICE upper bound. L1 is checked against _UpTo42Symbol.
 */
@Override
public FiscalResponse command52Variant1Version1(String L1, String Dept, String Price, String Quantity, String Abs, String Percent)
				throws IOException, FiscalException, IllegalArgumentException {           // Stornoo of single item with unsigned price and quantity and department ---

	String str="";
	if(isChkInputParams()){
		if(L1.length()>0){
			if(L1.matches(RegExpr._UpTo42Symbol) ==false){
					throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
			}
		}
		if((1 >  Integer.valueOf(Dept)) || (Integer.valueOf(Dept) > MAX_DEPARTMENT)){
				throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
		}
		if(Double.valueOf(Price)>MAX_PRICE){
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
		}
		if(Quantity.length()>0){
			if(Double.valueOf(Quantity)>MAX_PRICE){
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
			}
		}
	    if(Percent.length()>0){
	    	if(Double.valueOf(Percent)>MAX_PRICE){
	    			throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
	    	}
	    }
	}

	if(L1.length()>0){
		str=str+L1;
	}
	str=str+"\t"+Dept+"\t"+Price;

	if(Quantity.length()>0){
		str=str+"*"+Quantity;
	}
	if(Abs.length()>0){
		str=str+"#"+Abs;
	}

	if(Percent.length()>0){
		str=str+";"+Percent;
	}
	String result1 = customCommand(0x34, str);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/**
 * The data is [Text]["\n"Text2]"\t"[PaidMode][Amount], with PaidMode and Amount joined directly.
 * PaidMode "P" and Amount "10.00" alone give "\tP10.00". The tab is added even when every part is
 * empty, so the shortest data is "\t".
 */
@Override
public FiscalResponse command53Variant0Version0(String Text, String Text2, String PaidMode, String Amount)
				throws IOException, FiscalException, IllegalArgumentException {           // Full or Partiall Payment Of Receipt
	String str="";

	if(isChkInputParams()){
		if(Text.length()>0){
			if(Text.matches(RegExpr._UpTo36Symbol)==false){
					throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
			}
		}
		if(Text2.length()>0){
			if(Text2.matches(RegExpr._UpTo36Symbol)==false){
					throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");
			}
		}
		if(PaidMode.length()>0){
			if(PaidMode.matches(RegExpr._PaiedModes) ==false){
					throw new IllegalArgumentException("Wrong input data.PaidMode is wromg.");
			}
		}
		// Amount must parse as a double within plus or minus 9999999999.00 inclusive. Its check,
		// like the others here, runs only when Amount is non-empty.
		if(Amount.length()>0){
			if ((-9999999999.00 > Double.valueOf(Amount)) || (Double.valueOf(Amount) > 9999999999.00)){
					throw new IllegalArgumentException("Wrong input data.Percent is  +/-9999999999.00.");
			}
		}
	}

	if(Text.length()>0){
		str=""+Text;
	}
	if(Text2.length()>0){
		str=str+"\n"+Text2;
	}
	str=str+"\t";
	if(PaidMode.length()>0){
		str=str+PaidMode;
	}
	if(Amount.length()>0){
		str=str+Amount;
	}

	String result1 = customCommand(0x35, str);
	FiscalResponse result = new FiscalResponse(2); // PaidCode & Amount_Out
	// The reply is split by position, not by comma: its first character becomes PaidCode and the
	// rest Amount_Out, so "X7.50" gives "X" and "7.50". An empty reply makes substring(0, 1) throw
	// StringIndexOutOfBoundsException.
	result.put("PaidCode",  result1.substring(0, 1));
	result.put("Amount_Out",  result1.substring(1));
	return result;
}

/**
 * TextStr is the whole data string. With checking on it must match _UpTo36Symbol.
 */
@Override
public FiscalResponse command54Variant0Version0(String TextStr) throws IOException,
		FiscalException, IllegalArgumentException {           // Sets Comment Line -------------
	if(isChkInputParams()){
		if(TextStr.matches(RegExpr._UpTo36Symbol) ==false){
				throw new IllegalArgumentException("Wrong input data.");
		}
	}
	String result1 = customCommand(0x36,""+TextStr);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

@Override
public FiscalResponse command54Variant1Version0(String ROW_NUM, String LineNumber, String TextStr) throws IOException,
		FiscalException, IllegalArgumentException {           // Sets Comment Line ---------
	if(isChkInputParams()){
		if(ROW_NUM.matches(RegExpr._0_4) ==false){
				throw new IllegalArgumentException("Wrong input data.");
		}
		if(LineNumber.matches(RegExpr._BHI) ==false){
				throw new IllegalArgumentException("Wrong input data.");
		}
		if(TextStr.matches(RegExpr._UpTo36Symbol) ==false){
				throw new IllegalArgumentException("Wrong input data.");
		}
	}
	String result1 = customCommand(0x36,""+TextStr);
	FiscalResponse result = new FiscalResponse(1);
	result.put("Result", result1);
	return result;
}

/**
 * Sends 0x38 with empty data; the first two reply fields become Allreceipt and FiscReceipt.
 */
@Override
public FiscalResponse command56Variant0Version0() throws IOException,
		FiscalException, IllegalArgumentException {           // Gets Current Fiscal Receipt, Non Fiscal Receipt
	String items[] = split(customCommand(0x38, ""), new String[] { "," });
	FiscalResponse result = new FiscalResponse(2);
	if (items.length>0)result.put("Allreceipt", items[0]);
	if (items.length>1)result.put("FiscReceipt", items[1]);
	return result;
}

/**
 * EIK is required and leads the data. Each later field is added after a tab only when non-empty,
 * in the order Seller, Receiver, Client, Taxno, UNP. Skipped fields leave no empty slot, so EIK
 * "123456789", Receiver "R" and the rest empty give "123456789\tR", with Receiver where Seller
 * would be.
 */
@Override
public FiscalResponse command57Variant0Version0(String EIK, String Seller, String Receiver, String Client,
		String Taxno, String UNP) throws IOException,
		FiscalException, IllegalArgumentException {           // Sets Owner and Client data
	String str="";

	if (isChkInputParams()) {
		if (EIK.matches(RegExpr._9_14Symbol) ==false) throw new IllegalArgumentException("Wrong input data.EIK 9-14 symbol.");
		if (Seller.length()>0) {
			if (Seller.matches(RegExpr._UpTo26Symbol) ==false)
					throw new IllegalArgumentException("Wrong input data.Seller up to 26 symbol.");
		}
		if (Receiver.length()>0) {
			if (Receiver.matches(RegExpr._UpTo26Symbol) ==false)
				throw new IllegalArgumentException("Wrong input data.Receiver up to 26 symbol.");
		}
		if (Client.length()>0) {
			if (Client.matches(RegExpr._UpTo26Symbol) ==false)
					throw new IllegalArgumentException("Wrong input data.Client up to 26 symbol.");
		}
		if (Taxno.length()>0) {
			if ((Taxno.matches(RegExpr._10_14Symbol)==false))
					throw new IllegalArgumentException("Wrong input data.TaxNo 10-14 symbol.");
		}

	}

	str=str+EIK;

	if (Seller.length()>0) {
		str=str+"\t"+Seller;
	}
	if (Receiver.length()>0) {
		str=str+"\t"+Receiver;
	}
	if (Client.length()>0) {
		str=str+"\t"+Client;
	}
	if (Taxno.length()>0) {
		str=str+"\t"+Taxno;
	}
	if (UNP.length() > 0) {
		str = str + "\t" + UNP;
	}

	String result1 = customCommand(0x39,  str);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/**
 * PLU_num may be negative: it must lie between -MAX_PLU and MAX_PLU, the lower bound computed as
 * MAX_PLU * -1. Dept must lie between 1 and MAX_DEPARTMENT, and both are parsed with
 * Integer.valueOf, so an empty or non-numeric value throws NumberFormatException. Price is checked
 * as text against _UpTo8Symbol. Abs, sent after a comma, must parse to a value from -99 to 99.
 */
@Override
public FiscalResponse command58Variant0Version0(String oper_type, String PLU_num, String Dept, String Quant,
		String Price, String Abs) throws IOException,
		FiscalException, IllegalArgumentException {           // 	Punching of PLU item     
	if (isChkInputParams()) {
		if (((MAX_PLU* -1)>Integer.valueOf(PLU_num))||(Integer.valueOf(PLU_num) > MAX_PLU))
				throw new IllegalArgumentException("Wrong input data.PLU 1-999999999");
		if((1> Integer.valueOf(Dept)) ||(Integer.valueOf(Dept) > MAX_DEPARTMENT)) {
				throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
		}
		if(Quant.length()>0){
			if(Double.valueOf(Quant)>9.9999999E07){ 
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
			}
		}
		if(Price.length()>0){
			if(Price.matches(RegExpr._UpTo8Symbol)==false){
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 8 symbol.");
			}
		}
	    if(Abs.length()>0){
	    	if((Double.valueOf(Abs) < -99)||(Double.valueOf(Abs) > 99)) {
	    			throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
	    	}
	    }
	}

	String StringOPtype="";

	// Only the exact string "D" adds the prefix. Any other oper_type, including "d" or null, sends
	// the PLU number with no prefix.
	if("D".equals(oper_type)){
		StringOPtype="D";
	}

	// Layout: ["D"]PLU_num["\t"Dept"\t"]["*"Quant]["#"Price][","Abs]. With oper_type "D", PLU_num "15",
	// Dept "2", Quant "3" and the rest empty, the data is "D15\t2\t*3".
	String str=StringOPtype+PLU_num;
	// Dept is wrapped in tabs on both sides, so a following "*" or "#" part starts right after the
	// trailing tab.
	if(Dept.length()>0){
		str=str+"\t"+Dept+"\t";
	}
	if(Quant.length()>0){
		str=str+"*"+Quant;
	}
	if(Price.length()>0){
		str=str+"#"+Price;
	}
	if(Abs.length()>0){
		str=str+","+Abs;
	}
	String result1 = customCommand(0x3A,  str);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;

}

/**
 * Same layout as command58Variant0Version0, except that Abs follows ";". Abs is bounded by plus or
 * minus MAX_PRICE instead of plus or minus 99.
 */
@Override
public FiscalResponse command58Variant0Version1(String oper_type, String PLU_num, String Dept, String Quant, String Price, String Abs)
				throws IOException, FiscalException, IllegalArgumentException {           // Punching of PLU Item and using a Department ---

	if (isChkInputParams()) {
		if (((MAX_PLU* -1)>Integer.valueOf(PLU_num)) || (Integer.valueOf(PLU_num) > MAX_PLU)){
				throw new IllegalArgumentException("Wrong input data.PLU 1-999999999");
		}
		if((1>Integer.valueOf(Dept)) ||(Integer.valueOf(Dept)>MAX_DEPARTMENT)) {
				throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
		}
		if(Quant.length()>0){
			if(Double.valueOf(Quant)>9.9999999E07){
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
			}
		}
		if(Price.length()>0){
			if(Price.matches(RegExpr._UpTo8Symbol)==false){
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 8 symbol.");
			}
		}
	    if(Abs.length()>0){
	    	if(((MAX_PRICE* -1) > Double.valueOf(Abs)) || (Double.valueOf(Abs) >MAX_PRICE)) {
	    			throw new IllegalArgumentException("Wrong input data. Abs is up to +/-99999999.00.");
	    	}
	    }
	}

	String StringOPtype="";

	if("D".equals(oper_type)){
		StringOPtype="D";
	}
	String str=StringOPtype+PLU_num;
	if(Dept.length()>0){
		str=str+"\t"+Dept+"\t";
	}
	if(Quant.length()>0){
		str=str+"*"+Quant;
	}
	if(Price.length()>0){
		str=str+"#"+Price;
	}
	if(Abs.length()>0){
		str=str+";"+Abs;
	}

	String result1 = customCommand(0x3A, str);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/**
 * Sends 0x3C with no data and stores the whole reply under Result.
 */
@Override
public FiscalResponse command60Variant0Version0()
		throws IOException, FiscalException, IllegalArgumentException {           // Sets End of Non Fiscal Receipt
	String result1 = customCommand(0x3C, "");
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/**
 * Date and Time are joined by one space into the "DD-MM-YY HH:MM[:SS]" shape that
 * command61Variant1Version0 takes as a single argument. Both go to the same 0x3D command.
 */
@Override
public FiscalResponse command61Variant0Version0(String Date, String Time)
		throws IOException, FiscalException, IllegalArgumentException {           // Sets Date and Time Via Two Command ----------------------------
	String str = "";

	if (isChkInputParams()) {
		if (Date.matches(RegExpr._DD_MM_YY) ==false){
				throw new IllegalArgumentException("Wrong input data.Date format DD-MM-YY.");
		}
		if (Time.matches(RegExpr._HH_MM_SS) ==false){
				throw new IllegalArgumentException("Wrong input data.Time format HH:MM[:SS].");
		}
	}

	str = "" + Date;
	str = str + " ";
	str = str + Time;

	String result1 = customCommand(0x3D, str);
	FiscalResponse result = new FiscalResponse(1);
	result.put("Result", result1);
	return result;
}

/**
 * DateTime is sent unchanged as the data of 0x3D. With checking on it must match
 * _DD_MM_YY_HH_MM_SS.
 */
@Override
public FiscalResponse command61Variant1Version0(String DateTime)
		throws IOException, FiscalException, IllegalArgumentException {           // Sets Date and Time Via One Command ---------------
	if (isChkInputParams()) {
		if (DateTime.matches(RegExpr._DD_MM_YY_HH_MM_SS) ==false){
				throw new IllegalArgumentException("Wrong input data.Date format DD-MM-YY HH:MM[:SS].");
		}
	}
	String result1 = customCommand(0x3D, DateTime);
	FiscalResponse result = new FiscalResponse(1);
	result.put("Result", result1);
	return result;
}

/**
 * The reply is split on a space, not a comma, giving Date and Time.
 */
@Override
public FiscalResponse command62Variant0Version0()
		throws IOException, FiscalException, IllegalArgumentException {           // Reads Date and Time
	String items[] = split(customCommand(0x3E, ""), new String[] { " " });
	FiscalResponse result = new FiscalResponse(2);
	if (items.length>0)result.put("Date", items[0]);
	if (items.length>1)result.put("Time", items[1]);
	return result;
}

/**
 * Sends 0x3F with no data and stores the whole reply under Result.
 */
@Override
public FiscalResponse command63Variant0Version0()
		throws IOException, FiscalException, IllegalArgumentException {           // Sets pass-trough mode ---------------
	String result1 = customCommand(0x3F, "");
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/*************************** ReportRecipe operations functions **********************************************/

@Override
public FiscalResponse command64Variant0Version0(String Option)
		throws IOException, FiscalException, IllegalArgumentException {           // Total Sales report
	// Option, checked against _x01, is the whole data string. The reply maps to ErrCode, Closure,
	// TaxA to TaxH and ClosureDate: eleven fields in that order.
	String str = "";

	if (isChkInputParams()) {
		if (Option.matches(RegExpr._x01) ==false) throw new IllegalArgumentException("Wrong input data. Option (0,1)");
	}

	str = Option;
	String items[] = split(customCommand(0x40, str), new String[] { "," });
	FiscalResponse result = new FiscalResponse(11);
	if (items.length>0)result.put("ErrCode", items[0]);
	if (items.length>1)result.put("Closure", items[1]);
	if (items.length>2)result.put("TaxA", items[2]);
	if (items.length>3)result.put("TaxB", items[3]);
	if (items.length>4)result.put("TaxC", items[4]);
	if (items.length>5)result.put("TaxD", items[5]);
	if (items.length>6)result.put("TaxE", items[6]);
	if (items.length>7)result.put("TaxF", items[7]);
	if (items.length>8)result.put("TaxG", items[8]);
	if (items.length>9)result.put("TaxH", items[9]);
	if (items.length>10)result.put("ClosureDate", items[10]);
	return result;
}

/**
 * Same Option check as command64Variant0Version0 but with command 0x41. The reply starts directly
 * with TaxA: eight fields through TaxH.
 */
@Override
public FiscalResponse command65Variant0Version0(String Option) throws IOException,
		FiscalException, IllegalArgumentException {           // Total Sales Without Reset ------------
	String str="";
	if (isChkInputParams()) {
		if (Option.matches(RegExpr._x01) ==false) throw new IllegalArgumentException("Wrong input data. Option [0-1].");
	}
	str=""+Option;

	String items[] = split(customCommand(0x41, str), new String[] { ","});
	FiscalResponse result = new FiscalResponse(8);
	if (items.length>0)result.put("TaxA", items[0]);
	if (items.length>1)result.put("TaxB", items[1]);
	if (items.length>2)result.put("TaxC", items[2]);
	if (items.length>3)result.put("TaxD", items[3]);
	if (items.length>4)result.put("TaxE", items[4]);
	if (items.length>5)result.put("TaxF", items[5]);
	if (items.length>6)result.put("TaxG", items[6]);
	if (items.length>7)result.put("TaxH", items[7]);
	return result;
}

/**
 * start and end are checked only when start is non-empty. The data is always start,end, so two
 * empty arguments send a lone ",". The reply maps to start, end and current.
 */
@Override
public FiscalResponse command66Variant0Version0(String start,String end)
		throws IOException, FiscalException, IllegalArgumentException {           // Date Range or Record Count 
	String str="";

	if (start.length()>0) {
		if (isChkInputParams()) {
			if (start.matches(RegExpr._10digit) ==false )throw new IllegalArgumentException("Wrong input data. Start up to 10 digits");
			if (end.matches(RegExpr._10digit)==false) throw new IllegalArgumentException("Wrong input data. End up to 10 digits");
		}
	}
	str=start + "," + end;
	String items[] = split(customCommand(0x42, str), new String[] { "," });
	FiscalResponse result = new FiscalResponse(3);
	if (items.length>0)result.put("start", items[0]);
	if (items.length>1)result.put("end", items[1]);
	if (items.length>2)result.put("current", items[2]);

	return result;
}

/**
 * Sends 0x44 with empty data; the reply maps to Free and Total.
 */
@Override
public FiscalResponse command68Variant0Version0()
		throws IOException, FiscalException, IllegalArgumentException {           // Lines Before Cut of Printer
	String items[] = split(customCommand(0x44,  ""), new String[] { "," });
	FiscalResponse result = new FiscalResponse(1);
	if (items.length>0)result.put("Free", items[0]);
	if (items.length>1)result.put("Total", items[1]);
	return result;
}

/**
 * Reporttype, checked against _0_2, is the whole data string. The reply lists Closure, FM_Total
 * and totA to totH.
 */
@Override
public FiscalResponse command69Variant0Version0(String Reporttype) throws IOException,
		FiscalException, IllegalArgumentException {           // Daily Report With Reset 
	String str="";
	if (isChkInputParams()) {
		if (Reporttype.matches(RegExpr._0_2) ==false) throw new IllegalArgumentException("Wrong input data.ReportType 0,2");
	}
	str=Reporttype;
	String items[] = split(customCommand(0x45, str), new String[] { ","});
	FiscalResponse result = new FiscalResponse(10);
	if (items.length>0)result.put("Closure", items[0]);
	if (items.length>1)result.put("FM_Total", items[1]);
	if (items.length>2)result.put("totA", items[2]);
	if (items.length>3)result.put("totB", items[3]);
	if (items.length>4)result.put("totC", items[4]);
	if (items.length>5)result.put("totD", items[5]);
	if (items.length>6)result.put("totE", items[6]);
	if (items.length>7)result.put("totF", items[7]);
	if (items.length>8)result.put("totG", items[8]);
	if (items.length>9)result.put("totH", items[9]);
	return result;
}

/**
 * amount, checked against _10d_2d, is the whole data string. The reply fields are ExitCode,
 * CashSum, ServIn and ServOut.
 */
@Override
public FiscalResponse command70Variant0Version0(String amount) throws IOException,
		FiscalException, IllegalArgumentException {           // Service In/Out 
	String str="";
	if (isChkInputParams()) {
		if (amount.matches(RegExpr._10d_2d) ==false) throw new IllegalArgumentException("Wrong input data.Amount");
	}
	str=""+amount;
	String items[] = split(customCommand(0x46, str), new String[] { ","});
	FiscalResponse result = new FiscalResponse(4);
	if (items.length>0)result.put("ExitCode", items[0]);
	if (items.length>1)result.put("CashSum", items[1]);
	if (items.length>2)result.put("ServIn", items[2]);
	if (items.length>3)result.put("ServOut", items[3]);
	return result;
}

/**
 * Sends 0x47 with no data and stores the whole reply under Result.
 */
@Override
public FiscalResponse command71Variant0Version0() throws IOException,
		FiscalException, IllegalArgumentException {           // Beep
	String result1 = customCommand(0x47, "");
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/**
 * param1, param2 and startDate are joined with no separators, and only endDate follows a comma:
 * "a", "b", "0001" and "0002" give "ab0001,0002". Only the two dates are checked, each against
 * _4d.
 */
@Override
public FiscalResponse command73Variant0Version0(String param1, String param2, String startDate, String endDate)
		throws IOException, FiscalException, IllegalArgumentException {           // Date Range or Record Count
	String str="";

	if (isChkInputParams()) {
		if (startDate.matches(RegExpr._4d) ==false) throw new IllegalArgumentException("Wrong input data.Start");
		if (endDate.matches(RegExpr._4d) ==false) throw new IllegalArgumentException("Wrong input data.Start");
	}

	str=param1+param2;
	str=str+startDate+","+endDate;
	String result1 = customCommand(0x49, str);
	FiscalResponse result = new FiscalResponse(1);
	result.put("Result", result1);
	return result;
}

/**
 * ReprotType, checked against _WX, is the whole data of 0x4A; the "L", "P" and "R" variants below
 * use the same code. The reply fields map to S0 to S5.
 */
@Override
public FiscalResponse command74Variant0Version0(String ReprotType)
		throws IOException, FiscalException, IllegalArgumentException {           // Report By Nlines
	String str="";
	
	if (isChkInputParams()) {
		if (ReprotType.matches(RegExpr._WX) ==false) throw new IllegalArgumentException("Wrong input data.Option W,X");
	}

	str=ReprotType;
	String items[] = split(customCommand(0X4A, str), new String[] { "," });
	FiscalResponse result = new FiscalResponse(6);
	if (items.length>0)result.put("S0", items[0]);
	if (items.length>1)result.put("S1", items[1]);
	if (items.length>2)result.put("S2", items[2]);
	if (items.length>3)result.put("S3", items[3]);
	if (items.length>4)result.put("S4", items[4]);
	if (items.length>5)result.put("S5", items[5]);
	return result;
}

/**
 * Sends "L" under 0x4A and keeps the whole reply under Nlines.
 */
@Override
public FiscalResponse command74Variant1Version0() throws IOException,
		FiscalException, IllegalArgumentException {           // Last 24h receipts report
	String result1 = customCommand(0X4A,"L");
	FiscalResponse result = new FiscalResponse(1);
	result.put("Nlines", result1);
	return result;
}

/**
 * Sends "P" under 0x4A; the reply maps to Len, Docs, Cuts, PwOns and MdRst.
 */
@Override
public FiscalResponse command74Variant2Version0() throws IOException,
		FiscalException, IllegalArgumentException {           // Scale Returns Paper Len Info
	String items[] = split(customCommand(0X4A, "P"), new String[] { "," });
	FiscalResponse result = new FiscalResponse(5);
	if (items.length>0)result.put("Len", items[0]);
	if (items.length>1)result.put("Docs", items[1]);
	if (items.length>2)result.put("Cuts", items[2]);
	if (items.length>3)result.put("PwOns", items[3]);
	if (items.length>4)result.put("MdRst", items[4]);
	return result;
}

/**
 * Sends "R" under 0x4A. Only the first character of the first reply field is kept, as
 * Lastprintdoc; the remaining six fields map whole.
 */
@Override
public FiscalResponse command74Variant3Version0()
		throws IOException, FiscalException, IllegalArgumentException {           // 	Returns Last Documet Send To NRA Data
	String items[] = split(customCommand(0X4A, "R"), new String[] { "," });
	FiscalResponse result = new FiscalResponse(6);
	if (items.length>0)result.put("Lastprintdoc",  items[0].substring(0, 1));
	if (items.length>1)result.put("Nlastsentdoc", items[1]);
	if (items.length>2)result.put("Dtlastsentdoc", items[2]);
	if (items.length>3)result.put("Minlastsuccesssent", items[3]);
	if (items.length>4)result.put("Nfirstnotsentdoc", items[4]);
	if (items.length>5)result.put("Dtfirstnotsentdoc", items[5]);
	if (items.length>6)result.put("Minfirstnotsuccesssent", items[6]);
	return result;
}

/**
 * Restored, checked against _01, is the whole data string. The reply maps to Open, Items, Amount
 * and Tender.
 */
@Override
public FiscalResponse command75Variant0Version0(String Restored) throws IOException,
		FiscalException, IllegalArgumentException {           // Transactions Not Closed Status
	if (isChkInputParams()) {
		if (Restored.matches(RegExpr._01) ==false) throw new IllegalArgumentException("Wrong input data.Restore 0-1");
	}

	String items[] = split(customCommand(0X4B, ""+Restored), new String[] { "," });
	FiscalResponse result = new FiscalResponse(4);
	if (items.length>0)result.put("Open", items[0]);
	if (items.length>1)result.put("Items", items[1]);
	if (items.length>2)result.put("Amount", items[2]);
	if (items.length>3)result.put("Tender", items[3]);
	return result;
}

/**
 * Any non-empty Restored sends "T" and an empty one sends nothing; with checking on, Restored must
 * also match _T. The reply uses the same four keys as command75Variant0Version0.
 */
@Override
public FiscalResponse command76Variant0Version0(String Restored) throws IOException,
		FiscalException, IllegalArgumentException {           // Transactions include Stornos Not Closed Status
	String str="";
	
	if (isChkInputParams()) {
		if (Restored.matches(RegExpr._T)==false) throw new IllegalArgumentException("Wrong input data.Option T.");
	}

	str="";
	str=str+(!"".equals(Restored) ? "T" : "");
	String items[] = split(customCommand(0X4C, str), new String[] { ","});
	FiscalResponse result = new FiscalResponse(4);
	if (items.length>0)result.put("Open", items[0]);
	if (items.length>1)result.put("Items", items[1]);
	if (items.length>2)result.put("Amount", items[2]);
	if (items.length>3)result.put("Tender", items[3]);
	return result;
}

/**
 * startDate is required. The data is startDate,endDate, or just startDate when endDate is empty.
 */
@Override
public FiscalResponse command79Variant0Version0(String startDate, String endDate)
		throws IOException, FiscalException, IllegalArgumentException {           // Short Daily Report Between Dates
	String str="";
	
	if (isChkInputParams()) {
		if (startDate.matches(RegExpr._DDMMYY) ==false) throw new IllegalArgumentException("Wrong input data.Start date DDMMYY.");
		if (endDate.length()>0) {
			if (endDate.matches(RegExpr._DDMMYY) ==false) throw new IllegalArgumentException("Wrong input data.End date DDMMYY.");
		}
	}
	if (endDate.length()>0) {
		str=startDate + "," + endDate;
	}else {
		str = str+startDate;
	}

	String result1 = customCommand(0x4F, str);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/**
 * When freq is non-empty, freq must be 100 to 5000 and time 50 to 2000, both parsed with
 * Integer.valueOf, and the data is freq,time. An empty freq sends empty data and ignores time.
 */
@Override
public FiscalResponse command80Variant0Version0(String freq, String time) throws IOException,
		FiscalException, IllegalArgumentException {           // BEEP With Frequency and Time 
	String str="";
	
	if (isChkInputParams()) {
		if (freq.length()>0) {
			if((Integer.valueOf(freq)<100) || (Integer.valueOf(freq)>5000))throw new IllegalArgumentException("Wrong input data. Sound Freq.100-50000Hz");
			if ((Integer.valueOf(time)<  50) || (Integer.valueOf(time)>2000))throw new IllegalArgumentException("Wrong input data. Sound Duration 50-20000mSec");
		}
	}
	
	if (freq.length()>0) {
		str=freq+","+time;
	}

	String result1 = customCommand(0x50, str);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}


/**
 * SoundData is the whole data under 0x50, the same code command80Variant0Version0 uses. With
 * checking on it is matched against an inline pattern that allows at most 218 repetitions of its
 * group.
 */
@Override
public FiscalResponse command80Variant1Version0(String SoundData) throws IOException,
		FiscalException, IllegalArgumentException {           // Sound Playing
	String str="";

	if (isChkInputParams()) {
		if (SoundData.matches("^([([A-G][@,#,&,^,+,-]{0,1})]|[0-9]{0,1}){0,218}$") ==false) throw new IllegalArgumentException("Wrong input data.SoundData");
	}

	str=str+SoundData;
	String result1 = customCommand(0x50, str);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}


/**
 * Sends 0x51 with empty data; the reply maps to Vh and Temp.
 */
@Override
public FiscalResponse command81Variant1Version0()
		throws IOException, FiscalException, IllegalArgumentException {           // Read Vh and Temperature 
	String items[] = split(customCommand(0X51, ""), new String[] { "," });
	FiscalResponse result = new FiscalResponse(2);
	if (items.length>0)result.put("Vh", items[0]);
	if (items.length>1)result.put("Temp", items[1]);
	return result;
}

/**
 * Always sends twelve comma-separated fields, eleven commas, in argument order: Multiplier,
 * Decimals, Currency_name, EnabledT, then none4 to none11 unchecked. Empty arguments keep their
 * commas, so with none4 to none11 all empty the data ends in eight commas after EnabledT.
 */
@Override
public FiscalResponse command83Variant0Version0(String Multiplier, String Decimals, String Currency_name,
		String EnabledT, String none4, String none5, String none6, String none7, String none8, String none9,
		String none10, String none11)
				throws IOException, FiscalException, IllegalArgumentException {           // Sets multiplier of price
	String str="";
	
	if(isChkInputParams()){
		if ( Multiplier.matches(RegExpr._0_3) ==false)

			throw new IllegalArgumentException("Wrong input data.Multiplier 0-3");

		if (Decimals.matches(RegExpr._0_2) ==false)

			throw new IllegalArgumentException("Wrong input data.Decimals 0-2");


		if (Currency_name.matches(RegExpr._UpTo6Symbol) ==false)
			throw new IllegalArgumentException("Wrong input data.Currency up to 3symbol.");

		if (EnabledT.matches(RegExpr._mask8byte) ==false)
			throw new IllegalArgumentException("Wrong input data.EnabledT 8 byte string of 0-1");
	}
	
	str=Multiplier+",";
	str=str+Decimals+",";
	str=str+Currency_name+",";
	str=str+EnabledT+",";
	str=str+none4+",";
	str=str+none5+",";
	str=str+none6+",";
	str=str+none7+",";
	str=str+none8+",";
	str=str+none9+",";
	str=str+none10+",";
	str=str+none11;
	
	String result1 = customCommand(0X53, str);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/**
 * Reads back under the same 0x53 code with empty data. The twelve reply fields map to Multiplier,
 * Decimals, Currency_name, EnabledT and TaxA to TaxH; the tax keys fill the slots the setter sends
 * as none4 to none11.
 */
@Override
public FiscalResponse command83Variant1Version0()
		throws IOException, FiscalException, IllegalArgumentException {           // Read multiplier of price
	String items[] = split(customCommand(0X53, ""), new String[] { "," });
	FiscalResponse result = new FiscalResponse(12);
	if (items.length>0)result.put("Multiplier", items[0]);
	if (items.length>1)result.put("Decimals", items[1]);
	if (items.length>2)result.put("Currency_name", items[2]);
	if (items.length>3)result.put("EnabledT", items[3]);
	if (items.length>4)result.put("TaxA", items[4]);
	if (items.length>5)result.put("TaxB", items[5]);
	if (items.length>6)result.put("TaxC", items[6]);
	if (items.length>7)result.put("TaxD", items[7]);
	if (items.length>8)result.put("TaxE", items[8]);
	if (items.length>9)result.put("TaxF", items[9]);
	if (items.length>10)result.put("TaxG", items[10]);
	if (items.length>11)result.put("TaxH", items[11]);
	return result;
}

/**
 * mode leads, followed by ","+justification when given and ",*" when asteriskFlag is non-empty,
 * then the separator and the data. Mode "M", justification "C", asteriskFlag "y", an empty
 * semicolonFlag and data "123" give "M,C,*,123". Only the presence of the two flags matters, not
 * their text.
 */
@Override
public FiscalResponse command84Variant0Version0(String mode, String justification,
		String asteriskFlag, String semicolonFlag,String data)
				throws IOException, FiscalException, IllegalArgumentException {           // Prints Barcode
	String str="";

	if (isChkInputParams()) {
		if (mode.matches(RegExpr._BARCODE_TYPE) ==false) throw new IllegalArgumentException("Wrong input data.Barcode Type.");
		if (justification.length()>0) {
			if (justification.matches(RegExpr._LRC) ==false)
				throw new IllegalArgumentException("Wrong input data.Alignment type L,R or C.");
		}
	}

	str=mode;
	if (justification.length()>0) {
		str=str+","+justification;
	}
	if (asteriskFlag.length()>0) {
		str=str+",*";
	}
	// Separator before the data: ";" when the flag is set, "," otherwise
	if (semicolonFlag.length()>0) {
		str=str+";";
	} else {
		str=str+",";
	}
	str=str+data;

	String result1 = customCommand(0X54, str);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/**
 * The data is option,methodName, with option matched against _ADD_PAY and methodName against
 * _UpTo24Symbol.
 */
@Override
public FiscalResponse command85Variant0Version0(String option, String methodName)
		throws IOException, FiscalException, IllegalArgumentException {           // Add a Payment Type
	String str="";

	if (isChkInputParams()) {
		if (option.matches(RegExpr._ADD_PAY) ==false) throw new IllegalArgumentException("Wrong input data.Option");
		if (methodName.matches(RegExpr._UpTo24Symbol) ==false) throw new IllegalArgumentException("Wrong input data.Name up to 24 symbol");
	}

	str=option+",";
	str=str+methodName;
	String result1 = customCommand(0X55, str);
	FiscalResponse result = new FiscalResponse(1);
	result.put("Result", result1);
	return result;
}

/**
 * Sends option alone under 0x55. The first character of the first reply field is dropped and the
 * rest stored as Name.
 */
@Override
public FiscalResponse command85Variant1Version0(String Option)
		throws IOException, FiscalException, IllegalArgumentException {           // Gets Name Of Payment
	if (isChkInputParams()) {
		if (Option.matches(RegExpr._ADD_PAY) ==false) throw new IllegalArgumentException("Wrong input data.Option ");
	}

	String items[] = split(customCommand(0X55,""+ Option), new String[] { "," });
	FiscalResponse result = new FiscalResponse(1);
	if (items.length>0)result.put("Name", items[0].substring(1));
	return result;
}

/**
 * Sends 0x56 with empty data and stores the whole reply as DT.
 */
@Override
public FiscalResponse command86Variant0Version0()
		throws IOException, FiscalException, IllegalArgumentException {           // Gets Current DateTime Of Receipt
	String result1 = customCommand(0X56, "");
	FiscalResponse result = new FiscalResponse(1);
	result.put("DT", result1);

	return result;
}

/**
 * Sends "T" under 0x56 and stores the whole reply under DT as one string.
 */
@Override
public FiscalResponse command86Variant1Version0() throws IOException,
		FiscalException, IllegalArgumentException {           // Gets Current DateTime & Financial Doc of Last Closure 
	String str="";

	str="T";
	String result1 = customCommand(0X56, str);
	split(result1, new String[] { "," });
	FiscalResponse result = new FiscalResponse(6);
	result.put("DT", result1);
	return result;
}

/**
 * The data is Dept,TaxGr,LineText1, with LineText2 added after a carriage return, not a comma,
 * when non-empty: "5", "1", "Food" and "Hot" give "5,1,Food\rHot". Dept is parsed with
 * Integer.valueOf and bounded by 1 to MAX_DEPARTMENT.
 */
@Override
public FiscalResponse command87Variant0Version0(String Dept, String TaxGr, String LineText1, String LineText2)
		throws IOException, FiscalException, IllegalArgumentException {           // Sets Department Text
	String str = "";
	if (isChkInputParams()) {
		if( (Integer.valueOf(Dept)< 1) ||(Integer.valueOf(Dept) > MAX_DEPARTMENT))
			throw new IllegalArgumentException("Wrong input data.Department number 1-1200");
		if (TaxGr.matches(RegExpr._1_99) ==false)
			throw new IllegalArgumentException("Wrong input data.Tax group 1-9");
		if( LineText1.matches(RegExpr._UpTo28Symbol) ==false)
			throw new IllegalArgumentException("Wrong input data.Line1 text up 28 symbol");
		if(LineText2.length()>0){
			if (LineText2.matches(RegExpr._UpTo34Symbol)==false)
				throw new IllegalArgumentException("Wrong input data.Line2 text up 34 symbol");
		}
	}

	str= Dept+","+TaxGr+","+LineText1;

	if(LineText2.length()>0){
	    str=str+"\r"+LineText2;
	}

	String result1 = customCommand(0X57, str);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/**
 * Unlike the other methods, this Dept range check runs whether or not input checking is on. The
 * first reply field splits into ExitCode, its first character, and TaxGr, the rest. The remaining
 * fields map to RecSales, RecSum, TotSales, TotSum and Line1.
 */
@Override
public FiscalResponse command88Variant0Version0(String Dept) throws IOException,
		FiscalException, IllegalArgumentException {           // Gets Department Data
	if ((Integer.valueOf(Dept)<1) ||(Integer.valueOf(Dept) >MAX_DEPARTMENT)){
			throw new IllegalArgumentException("Wrong input data.Department number 1-" + (MAX_DEPARTMENT));
	}
	String items[] = split(customCommand(0X58, ""+Dept), new String[] { "," });

	FiscalResponse result = new FiscalResponse(7);
	if (items.length>0)result.put("ExitCode", items[0].substring(0, 1));
	if (items.length>0)result.put("TaxGr", items[0].substring(1));
	if (items.length>1)result.put("RecSales", items[1]);
	if (items.length>2)result.put("RecSum", items[2]);
	if (items.length>3)result.put("TotSales", items[3]);
	if (items.length>4)result.put("TotSum", items[4]);
	if (items.length>5)result.put("Line1", items[5]);
	return result;
}

/**
 * option, checked against _T, is the whole data string; the reply maps to Result and Free.
 */
@Override
public FiscalResponse command89Variant0Version0(String option) throws IOException,
		FiscalException, IllegalArgumentException {           // 	Set Printer mode On/Off Test
	if (isChkInputParams()) {
		if (option.matches(RegExpr._T) ==false) throw new IllegalArgumentException("Wrong input data.Test T ");
	}
	String items[] = split(customCommand(0X59, ""+option), new String[] { "," });
	FiscalResponse result = new FiscalResponse(2);
	if (items.length>0)result.put("Result", items[0]);
	if (items.length>1)result.put("Free", items[1]);
	return result;
}

/**
 * param1, checked against _x01, is the data. The reply is split on both spaces and commas, giving
 * up to eight fields from Name to FM.
 */
@Override
public FiscalResponse command90Variant0Version0(String param1)
		throws IOException, FiscalException, IllegalArgumentException {           // Gets FD Firmware Version, FM Number
	String str="";

	if (isChkInputParams()) {
		if (param1.matches(RegExpr._x01) ==false) throw new IllegalArgumentException("Wrong input data.option *,1");
	}

	str=""+param1;

	String items[] = split(customCommand(0X5A, str), new String[] { " ", "," });
	FiscalResponse result = new FiscalResponse(8);
	if (items.length>0)result.put("Name", items[0]);
	if (items.length>1)result.put("FwRevCountry", items[1]);
	if (items.length>2)result.put("FwDate", items[2]);
	if (items.length>3)result.put("FwTime", items[3]);
	if (items.length>4)result.put("Chk", items[4]);
	if (items.length>5)result.put("Sw", items[5]);
	if (items.length>6)result.put("Ser", items[6]);
	if (items.length>7)result.put("FM", items[7]);
	return result;
}

/**
 * param, checked against _1_4, is the whole data of 0x5C.
 */
@Override
public FiscalResponse command92Variant0Version0(String param) throws IOException,
		FiscalException, IllegalArgumentException {           // Sets Tolerance, Delta and Number Of Index
	String str="";
	
	if (isChkInputParams()) {
		if (param.matches(RegExpr._1_4) ==false) throw new IllegalArgumentException("Wrong input data.Type 1-4");
	}
	str=""+param;
	String result1 = customCommand(0X5C, str);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/**
 * Puts "W" before Param1 under the same 0x5C code. Param1 may hold zero to three digits from 0 to
 * 3, so an empty Param1 sends just "W".
 */
@Override
public FiscalResponse command92Variant1Version0(String Param1)
		throws IOException, FiscalException, IllegalArgumentException {           // Reports and Data Clearing

	String str="";
	
	if (isChkInputParams()) {
		if (Param1.matches("^[0-3]{0,3}$") ==false) throw new IllegalArgumentException("Wrong input data.Type 0-3");
	}

	str="W"+Param1;
	String result1 = customCommand(0X5C, str);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/**
 * Sends 0x5D with empty data; the reply maps to CntD, SumD, CntM and SumM.
 */
@Override
public FiscalResponse command93Variant1Version0()
		throws IOException, FiscalException, IllegalArgumentException {           // Payment Type Counters and Total
	String items[] = split(customCommand(0X5D, ""), new String[] { "," });
	FiscalResponse result = new FiscalResponse(4);
	if (items.length>0)result.put("CntD", items[0]);
	if (items.length>1)result.put("SumD", items[1]);
	if (items.length>2)result.put("CntM", items[2]);
	if (items.length>3)result.put("SumM", items[3]);
	return result;
}

/**
 * param1, param2 and stDate are joined with no separator and endDate follows a comma, as in
 * command73Variant0Version0. Both dates are checked against _DDMMYY.
 */
@Override
public FiscalResponse command94Variant0Version0(String param1, String param2, String stDate, String endDate)
		throws IOException, FiscalException, IllegalArgumentException {           // Events Report between two dates DDMMYY or MMYY 
	String str="";
	
	if (isChkInputParams()) {
		if (  stDate.matches(RegExpr._DDMMYY) ==false) throw new IllegalArgumentException("Wrong input data.Start date DDMMYY.");
		if (endDate.matches(RegExpr._DDMMYY) ==false) throw new IllegalArgumentException("Wrong input data.End date DDMMYY.");
	}

	str=param1;
	str=str+param2;
	str=str+stDate+",";
	str=str+endDate;
	String result1 = customCommand(0x5E, str);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/**
 * With checking on, no must be four characters matching _MMYY or two matching _YY. Any other
 * length, including empty, throws; Integer.valueOf only boxes the length here. param1, param2 and
 * no are sent joined with no separators.
 */
@Override
public FiscalResponse command94Variant1Version0(String param1, String param2, String no)
		throws IOException, FiscalException, IllegalArgumentException {           // Events Report by date in format YY,MMYY or nothing
	String str="";
	
	if (isChkInputParams()) {
		if (Integer.valueOf(no.length())==4) { 
			if  (no.matches(RegExpr._MMYY) ==false)throw new IllegalArgumentException("Wrong input data.Start date MMYY.");
		}else if (Integer.valueOf(no.length())==2) {
			if  (no.matches(RegExpr._YY) ==false)throw new IllegalArgumentException("Wrong input data.Start date MMYY.");
		}else {
				throw new IllegalArgumentException("Wrong input data.Start date");
		}
	}
	
	str=param1;
	str=str+param2;
	String result1 = customCommand(0x5E, str+no);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/**
 * Both block numbers are checked only when nBlock is non-empty. The data is nBlock,fBlock either
 * way, so empty arguments send ",".
 */
@Override
public FiscalResponse command95Variant0Version0(String nBlock, String fBlock)
		throws IOException, FiscalException, IllegalArgumentException {           // FM Block List
	if (nBlock.length()>0) {
		if (isChkInputParams()) {
			if (nBlock.matches(RegExpr._1_99999) ==false) throw new IllegalArgumentException("Wrong input data.First block number up to 99999.");
			if (fBlock.matches(RegExpr._1_99999)==false) throw new IllegalArgumentException("Wrong input data.Last block number up to 99999.");
		}
	}	
	String result1 = customCommand(0x5F, nBlock+","+fBlock);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/**
 * Sends 0x61 with empty data; eight reply fields map to TaxA to TaxH.
 */
@Override
public FiscalResponse command97Variant0Version0()
		throws IOException, FiscalException, IllegalArgumentException {           // Read Tax Info
	String items[] = split(customCommand(0X61, ""), new String[] { "," });
	FiscalResponse result = new FiscalResponse(8);
	if (items.length>0)result.put("TaxA", items[0]);
	if (items.length>1)result.put("TaxB", items[1]);
	if (items.length>2)result.put("TaxC", items[2]);
	if (items.length>3)result.put("TaxD", items[3]);
	if (items.length>4)result.put("TaxE", items[4]);
	if (items.length>5)result.put("TaxF", items[5]);
	if (items.length>6)result.put("TaxG", items[6]);
	if (items.length>7)result.put("TaxH", items[7]);
	return result;
}


/**
 * mode is checked against _UpTo14Symbol. text is unchecked and is appended after a comma when
 * non-empty.
 */
@Override
public FiscalResponse command98Variant0Version0(String mode, String text)
		throws IOException, FiscalException, IllegalArgumentException {           // Sets Mfg Mode and Mfg Text
	String str="";

	if (isChkInputParams()) {
		if (mode.matches(RegExpr._UpTo14Symbol) ==false) throw new IllegalArgumentException("Wrong input data.First up to 99999.");
	}

	str=mode;
	if(text.length()>0){
	    str=str+","+text;
	}
	String result1 = customCommand(0X62, str);
	FiscalResponse result = new FiscalResponse(1);
	result.put("Result", result1);
	return result;
}

/**
 * Sends 0x63 with empty data; two reply fields map to Text and then Name.
 */
@Override
public FiscalResponse command99Variant0Version0()
		throws IOException, FiscalException, IllegalArgumentException {           // Read Mfg Mode and Mfg Text
	String items[] = split(customCommand(0X63, ""), new String[] { "," });
	FiscalResponse result = new FiscalResponse(2);
	if (items.length>0)result.put("Text", items[0]);
	if (items.length>1)result.put("Name", items[1]);
	return result;
}

/**
 * TuneMSG, checked against _UpTo40Symbol, is the whole data string.
 */
@Override
public FiscalResponse command100Variant0Version0(String TuneMSG)
		throws IOException, FiscalException, IllegalArgumentException {           // Sets Tune Name for beep start auto service mode
	if (isChkInputParams()) {
		if (TuneMSG.matches(RegExpr._UpTo40Symbol) ==false) throw new IllegalArgumentException("Wrong input data.Text up 40 symbol.");
	}
	String result1 = customCommand(0X64, ""+TuneMSG);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/**
 * The data is MSG1,MSG2,TuneMSG1, checked against _1_16, _4to8Digit and _4to8Digit respectively.
 */
@Override
public FiscalResponse command101Variant0Version0(String MSG1, String MSG2, String TuneMSG1)
		throws IOException, FiscalException, IllegalArgumentException {           // Auto Service MSG
	String str="";
	
	if (isChkInputParams()) {
		if (MSG1.matches(RegExpr._1_16) ==false) throw new IllegalArgumentException("Wrong input data.Text up 16 symbol.");
		if (MSG2.matches(RegExpr._4to8Digit) ==false) throw new IllegalArgumentException("Wrong input data.Password up 8 digits.");
		if (TuneMSG1.matches(RegExpr._4to8Digit) ==false) throw new IllegalArgumentException("Wrong input data.Password up 8 digits.");
	}

	str=MSG1+",";
	str=str+MSG2+",";
	str=str+TuneMSG1;
	String result1 = customCommand(0X65, str);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/**
 * Same three-field layout as command101Variant0Version0 but under 0x66, and TuneMSG1 is checked
 * against _UpTo24Symbol.
 */
@Override
public FiscalResponse command102Variant0Version0(String MSG1, String MSG2, String TuneMSG1)
		throws IOException, FiscalException, IllegalArgumentException {           // Auto Counters MSG
	String str="";
	
	if (isChkInputParams()) {
		if (MSG1.matches(RegExpr._1_16) ==false) throw new IllegalArgumentException("Wrong input data.Text up 30 symbol.");
		if (MSG2.matches(RegExpr._4to8Digit)==false) throw new IllegalArgumentException("Wrong input data.Password up 8 digits.");
		if (TuneMSG1.matches(RegExpr._UpTo24Symbol) ==false) throw new IllegalArgumentException("Wrong input data.Name up 8 symbol.");
	}

	str=MSG1+",";
	str=str+MSG2+",";
	str=str+TuneMSG1;
	String result1 = customCommand(0X66, str);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/**
 * Eleven reply fields map to CanVd, TaxA to TaxH, Inv and InvNum.
 */
@Override
public FiscalResponse command103Variant0Version0() throws IOException,
		FiscalException, IllegalArgumentException {           // Stornoo Of Receipts in a Device
	String items[] = split(customCommand(0X67, ""), new String[] { "," });
	FiscalResponse result = new FiscalResponse(11);
	if (items.length>0)result.put("CanVd", items[0]);
	if (items.length>1)result.put("TaxA", items[1]);
	if (items.length>2)result.put("TaxB", items[2]);
	if (items.length>3)result.put("TaxC", items[3]);
	if (items.length>4)result.put("TaxD", items[4]);
	if (items.length>5)result.put("TaxE", items[5]);
	if (items.length>6)result.put("TaxF", items[6]);
	if (items.length>7)result.put("TaxG", items[7]);
	if (items.length>8)result.put("TaxH", items[8]);
	if (items.length>9)result.put("Inv", items[9]);
	if (items.length>10)result.put("InvNum", items[10]);
	return result;
}

/**
 * Sends 0x69 with no data and stores the whole reply under Result.
 */
@Override
public FiscalResponse command105Variant0Version0() throws IOException,
		FiscalException, IllegalArgumentException {           // Set Default Password
	String result1 = customCommand(0x69,  "");
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/**
 * duration is parsed with Integer.valueOf and must lie between 5 and 100 inclusive.
 */
@Override
public FiscalResponse command106Variant0Version0(String duration) throws IOException,
		FiscalException, IllegalArgumentException {           // Cutter impulses time
	if (isChkInputParams()) {
		if ((Integer.valueOf(duration)<5) || (Integer.valueOf(duration)> 100)) throw new IllegalArgumentException("Wrong input data.Pulse 5-100 mS.");
	}
	String result1 = customCommand(0x6A,  ""+duration);
	FiscalResponse result = new FiscalResponse(1);
	result.put("Result", result1);
	return result;
}

/**
 * ""+'I' turns the char into the string "I". Code 0x6B serves all the PLU operations below, most
 * of them chosen by a leading letter. The reply maps to Total, Progr and Len.
 */
@Override
public FiscalResponse command107Variant0Version0() throws IOException,
		FiscalException, IllegalArgumentException {           // Get Plu Number
	String items[] = split(customCommand(0x6B,  ""+'I'), new String[] { "," });
	FiscalResponse result = new FiscalResponse(3);
	if (items.length>0)result.put("Total", items[0]);
	if (items.length>1)result.put("Progr", items[1]);
	if (items.length>2)result.put("Len", items[2]);
	return result;
}

/**
 * The data is "P" with TaxGroupId and PLUnum joined to it, then comma-separated TaxProg, Price, an
 * optional "A" joined to Quanity, and Name. "B", "5", "1", "2.50", "A", "10" and "Tea" give
 * "PB5,1,2.50,A10,Tea". option adds the "A" by its presence only; its text is not sent.
 */
@Override
public FiscalResponse command107Variant1Version0(String TaxGroupId, String PLUnum, String TaxProg, String Price,
		String option, String Quanity, String Name)
				throws IOException, FiscalException, IllegalArgumentException {           // Programming Plu
	String str="";
	
	if (isChkInputParams()) {
		if (TaxGroupId.matches(RegExpr._A_H_A_3) ==false) throw new IllegalArgumentException("Wrong input data.Tax group");
		if (PLUnum.matches(RegExpr._1_999999999) ==false) throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
		if (TaxProg.matches(RegExpr._1_99)  ==false)throw new IllegalArgumentException("Wrong input data.Stock group 1-9");
		if (Price.matches(RegExpr._0_00__9999999_99) ==false) throw new IllegalArgumentException("Wrong input data.Price 0.00 to 9999999.99");
		if (Quanity.matches(RegExpr._0_000__999999_999) ==false)
				throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
		if (option.matches(RegExpr._A) ==false) throw new IllegalArgumentException("Wrong input data.Add Quantity-A.");
		if (Name.matches(RegExpr._UpTo36Symbol) ==false) throw new IllegalArgumentException("Wrong input data.Name up to 36 symbol.");
	}

	str="P";
	str=str+TaxGroupId;
	str=str+PLUnum+",";
	str=str+TaxProg+",";
	str=str+Price+",";

	if  (option.length()>0) {
		str=str+'A';
	}

	str=str+Quanity+",";
	str=str+Name;

	String result1 = customCommand(0x6B, str);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/**
 * The data is "A" followed by PluNum,Quantity; for example "5" and "10" give "A5,10".
 */
@Override
public FiscalResponse command107Variant2Version0(String PluNum, String Quantity)
		throws IOException, FiscalException, IllegalArgumentException {           // PLU qty increment
	if (isChkInputParams()) {
		if (PluNum.matches(RegExpr._1_999999999) ==false) throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
		if (Quantity.matches(RegExpr._0_000__999999_999) ==false)
				throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
	}
	String result1 = customCommand(0x6B, "A"+PluNum+","+Quantity);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/**
 * A non-empty All sends "D"+All and ignores PluNum and toPluNum. Otherwise the data is "D"+PluNum,
 * with ","+toPluNum when given, so "5" and "9" send "D5,9".
 */
@Override
public FiscalResponse command107Variant3Version0(String All, String PluNum, String toPluNum)
		throws IOException, FiscalException, IllegalArgumentException {           // PLU qty decrement to zero
	String str="";
	
	if  (isChkInputParams()) {
		if (All.length()>0) {
			if (All.matches("^[A]$")==false)
					throw new IllegalArgumentException("Wrong input data.Option - A");
		}
		if (PluNum.length()>0) {
			if (PluNum.matches(RegExpr._1_999999999) ==false)
					throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
		}
		if  (toPluNum.length()>0) {
			if (toPluNum.matches(RegExpr._1_999999999) ==false)
					throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
		}
	}

	if  (All.length()>0) {
		str="D"+All;
	}else {
		str="D"+PluNum;
		if  (toPluNum.length()>0) {
			str=str+","+toPluNum;
		}	
	}

	String result1 = customCommand(0x6B, str);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/**
 * Sends "R"+plu. The other PLU reads share this reply layout: the first field's first character is
 * Result and its remainder PLU, followed by TaxGr, Grp, SPrice, Total, Sold, Avail and Name.
 */
@Override
public FiscalResponse command107Variant4Version0(String plu)
		throws IOException, FiscalException, IllegalArgumentException {           // Get info for rewritting PLU. Enter PLU number
	if (isChkInputParams()) {
		if (plu.matches(RegExpr._1_999999999)==false) throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
	}
	String items[] = split(customCommand(0x6B,"R"+plu), new String[] { "," });
	FiscalResponse result = new FiscalResponse(8);
	if (items.length>0)result.put("Result",items[0].substring(0, 1));
	if (items.length>0)result.put("PLU",items[0].substring(1));
	if (items.length>1)result.put("TaxGr", items[1]);
	if (items.length>2)result.put("Grp", items[2]);
	if (items.length>3)result.put("SPrice", items[3]);
	if (items.length>4)result.put("Total", items[4]);
	if (items.length>5)result.put("Sold", items[5]);
	if (items.length>6)result.put("Avail", items[6]);
	if (items.length>7)result.put("Name", items[7]);
	return result;
}

/**
 * Sends "F"+plu. plu is optional and checked only when non-empty. The reply layout is the same as
 * in command107Variant4Version0.
 */
@Override
public FiscalResponse command107Variant5Version0(String plu)
		throws IOException, FiscalException, IllegalArgumentException {           // Get info for first PLU
	if  (( plu.length()>0 ) && isChkInputParams()) {
		if (plu.matches(RegExpr._1_999999999) ==false) throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
	}
	String items[] = split(customCommand(0x6B,  "F"+plu), new String[] { "," });
	FiscalResponse result = new FiscalResponse(8);
	if (items.length>0)result.put("Result",items[0].substring(0, 1));
	if (items.length>0)result.put("PLU",items[0].substring(1));
	if (items.length>1)result.put("TaxGr", items[1]);
	if (items.length>2)result.put("Grp", items[2]);
	if (items.length>3)result.put("SPrice", items[3]);
	if (items.length>4)result.put("Total", items[4]);
	if (items.length>5)result.put("Sold", items[5]);
	if (items.length>6)result.put("Avail", items[6]);
	if (items.length>7)result.put("Name", items[7]);
	return result;
}

/**
 * Sends uppercase "L" plus an optional plu. command107Variant9Version0 sends lowercase "l", so the
 * two requests differ only in the letter's case.
 */
@Override
public FiscalResponse command107Variant6Version0(String plu)
		throws IOException, FiscalException, IllegalArgumentException {           // Get info for last PLU
	if  ( ( plu.length()>0 ) && (isChkInputParams())) {
		if (plu.matches(RegExpr._1_999999999) ==false) throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
	}
	String items[] = split(customCommand(0x6B,  "L"+plu), new String[] { "," });
	FiscalResponse result = new FiscalResponse(8);
	if (items.length>0)result.put("Result",items[0].substring(0, 1));
	if (items.length>0)result.put("PLU",items[0].substring(1));
	if (items.length>1)result.put("TaxGr", items[1]);
	if (items.length>2)result.put("Grp", items[2]);
	if (items.length>3)result.put("SPrice", items[3]);
	if (items.length>4)result.put("Total", items[4]);
	if (items.length>5)result.put("Sold", items[5]);
	if (items.length>6)result.put("Avail", items[6]);
	if (items.length>7)result.put("Name", items[7]);
	return result;
}

/**
 * Sends "N" with no PLU and reads the shared eight-key reply layout.
 */
@Override
public FiscalResponse command107Variant7Version0() throws IOException,
		FiscalException, IllegalArgumentException {           // Get info for next PLU
	String items[] = split(customCommand(0x6B,  "N"), new String[] { "," });
	FiscalResponse result = new FiscalResponse(8);
	if (items.length>0)result.put("Result",items[0].substring(0, 1));
	if (items.length>0)result.put("PLU",items[0].substring(1));
	if (items.length>1)result.put("TaxGr", items[1]);
	if (items.length>2)result.put("Grp", items[2]);
	if (items.length>3)result.put("SPrice", items[3]);
	if (items.length>4)result.put("Total", items[4]);
	if (items.length>5)result.put("Sold", items[5]);
	if (items.length>6)result.put("Avail", items[6]);
	if (items.length>7)result.put("Name", items[7]);
	return result;
}

/**
 * plu is sent with no leading letter, so an empty plu sends empty data. The reply layout is the
 * shared one.
 */
@Override
public FiscalResponse command107Variant8Version0(String plu)
		throws IOException, FiscalException, IllegalArgumentException {           // Get info for previous PLU
	if (isChkInputParams()) {
		if (plu.length()>0) {
			if (plu.matches(RegExpr._1_999999999)==false)throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
		}
	}
	String items[] = split(customCommand(0x6B,""+plu), new String[] { "," });
	FiscalResponse result = new FiscalResponse(8);
	if (items.length>0)result.put("Result",items[0].substring(0, 1));
	if (items.length>0)result.put("PLU",items[0].substring(1));
	if (items.length>1)result.put("TaxGr", items[1]);
	if (items.length>2)result.put("Grp", items[2]);
	if (items.length>3)result.put("SPrice", items[3]);
	if (items.length>4)result.put("Total", items[4]);
	if (items.length>5)result.put("Sold", items[5]);
	if (items.length>6)result.put("Avail", items[6]);
	if (items.length>7)result.put("Name", items[7]);
	return result;
}

/**
 * Sends lowercase "l" plus an optional plu and reads the shared reply layout.
 */
@Override
public FiscalResponse command107Variant9Version0(String plu)
		throws IOException, FiscalException, IllegalArgumentException {           // Get info for first Stock
	String str="";
	
	if (isChkInputParams()) {
		if (plu.length()>0) {
			if (plu.matches(RegExpr._1_999999999) ==false)throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
		}
	}
	str="l"+plu;
	String items[] = split(customCommand(0x6B,str), new String[] { "," });
	FiscalResponse result = new FiscalResponse(8);
	if (items.length>0)result.put("Result",items[0].substring(0, 1));
	if (items.length>0)result.put("PLU",items[0].substring(1));
	if (items.length>1)result.put("TaxGr", items[1]);
	if (items.length>2)result.put("Grp", items[2]);
	if (items.length>3)result.put("SPrice", items[3]);
	if (items.length>4)result.put("Total", items[4]);
	if (items.length>5)result.put("Sold", items[5]);
	if (items.length>6)result.put("Avail", items[6]);
	if (items.length>7)result.put("Name", items[7]);
	return result;
}


/**
 * Sends lowercase "n"; the request differs from command107Variant7Version0 only in case.
 */
@Override
public FiscalResponse command107Variant10Version0() throws IOException,
		FiscalException, IllegalArgumentException {           // Get info for next Stock
	String items[] = split(customCommand(0x6B,  "n"), new String[] { "," });
	FiscalResponse result = new FiscalResponse(8);
	if (items.length>0)result.put("Result",items[0].substring(0, 1));
	if (items.length>0)result.put("PLU",items[0].substring(1));
	if (items.length>1)result.put("TaxGr", items[1]);
	if (items.length>2)result.put("Grp", items[2]);
	if (items.length>3)result.put("SPrice", items[3]);
	if (items.length>4)result.put("Total", items[4]);
	if (items.length>5)result.put("Sold", items[5]);
	if (items.length>6)result.put("Avail", items[6]);
	if (items.length>7)result.put("Name", items[7]);
	return result;
}

/**
 * index is unchecked and leads; plu is appended directly when non-empty. The reply is not split on
 * commas: its first character is Result and the rest PLU, each put only when the reply is long
 * enough, so an empty reply yields an empty response.
 */
@Override
public FiscalResponse command107Variant11Version0(String index, String plu)
		throws IOException, FiscalException, IllegalArgumentException {           // Get number PLU or first PLU from selected bundle
	if (isChkInputParams()) {
		if (plu.length()>0) {
			if (plu.matches(RegExpr._1_999999999)==false) throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
		}
	}
	String str=""+index;
	if (plu.length()>0) {
		str=str+plu;
	}
	String result1 = customCommand(0x6B, str);
	FiscalResponse result = new FiscalResponse(1);
	if (result1.length()>0)result.put("Result",result1.substring(0, 1));
	if (result1.length()>1)result.put("PLU",result1.substring(1));
	return result;
}

/**
 * The data is "C"+plu+","+price; for example "5" and "2.50" give "C5,2.50".
 */
@Override
public FiscalResponse command107Variant12Version0(String plu, String price)
		throws IOException, FiscalException, IllegalArgumentException {           // Next PLU to Combo Group
	String str="";
	
	if (isChkInputParams()) {
		if (plu.matches(RegExpr._1_999999999) ==false)throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
		if (price.matches(RegExpr._0_00__9999999_99) ==false) throw new IllegalArgumentException("Wrong input data.Price 0.00 to 9999999.99");
	}
	str="C"+plu+",";

	String result1 = customCommand(0x6B, str+price);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/**
 * param1, checked against _0_2, is the whole data string; the reply keys match
 * command69Variant0Version0.
 */
@Override
public FiscalResponse command108Variant0Version0(String param1)
		throws IOException, FiscalException, IllegalArgumentException {           // 	Reset Report
	if (isChkInputParams()) {
		if (param1.matches(RegExpr._0_2)==false) throw new IllegalArgumentException("Wrong input data.ReportType 0,2,0N,2N");
	}
	String items[] = split(customCommand(0X6C, ""+param1), new String[] { "," });
	FiscalResponse result = new FiscalResponse(10);
	if (items.length>0)result.put("Closure", items[0]);
	if (items.length>1)result.put("FM_Total", items[1]);
	if (items.length>2)result.put("totA", items[2]);
	if (items.length>3)result.put("totB", items[3]);
	if (items.length>4)result.put("totC", items[4]);
	if (items.length>5)result.put("totD", items[5]);
	if (items.length>6)result.put("totE", items[6]);
	if (items.length>7)result.put("totF", items[7]);
	if (items.length>8)result.put("totG", items[8]);
	if (items.length>9)result.put("totH", items[9]);
	return result;
}

/**
 * count must match _1 and is sent as the whole data string.
 */
@Override
public FiscalResponse command109Variant0Version0(String count)
		throws IOException, FiscalException, IllegalArgumentException {           // End Fiscal Receipt Reduced
	if (isChkInputParams()) {
		if (count.matches(RegExpr._1)==false) throw new IllegalArgumentException("Wrong input data.Count 1.");
	}
	String result1 = customCommand(0x6D, count);
	FiscalResponse result = new FiscalResponse(1);
	result.put("Result", result1);
	return result;
}

/**
 * Ten reply fields map to Cash, Credit, Debit, Cheque, Pay1 to Pay4, Closure and Receipt.
 */
@Override
public FiscalResponse command110Variant0Version0()
		throws IOException, FiscalException, IllegalArgumentException {           // Returns Cash Sales And Vat
	String items[] = split(customCommand(0X6E, ""), new String[] { "," });
	FiscalResponse result = new FiscalResponse(10);
	if (items.length>0)result.put("Cash", items[0]);
	if (items.length>1)result.put("Credit", items[1]);
	if (items.length>2)result.put("Debit", items[2]);
	if (items.length>3)result.put("Cheque", items[3]);
	if (items.length>4)result.put("Pay1", items[4]);
	if (items.length>5)result.put("Pay2", items[5]);
	if (items.length>6)result.put("Pay3", items[6]);
	if (items.length>7)result.put("Pay4", items[7]);
	if (items.length>8)result.put("Closure", items[8]);
	if (items.length>9)result.put("Receipt", items[9]);
	return result;
}
		
/**
 * WP leads, and each of PLU1, PLU2 and comboGr is appended after a comma only when non-empty. With
 * checking on, all four are matched. The whole reply is stored under ErrorCode.
 */
@Override
public FiscalResponse command111Variant0Version0(String WP, String PLU1, String PLU2, String comboGr)
		throws IOException, FiscalException, IllegalArgumentException {           // Repaire
	String str="";
	
	if (isChkInputParams()) {
		if (  WP.matches(RegExpr._S_P)==false) throw new IllegalArgumentException("Wrong input data.Option S or P");
		if ((PLU1.matches(RegExpr._1_999999999)==false)) 
				throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
		if ( PLU2.matches(RegExpr._1_999999999)==false) throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
		if (comboGr.matches(RegExpr._1_99)==false) throw new IllegalArgumentException("Wrong input data.Stock group 1-9");
	}

	str=""+WP;
	if(PLU1.length()>0){
		str=str+","+PLU1;
	}
	if(PLU2.length()>0){
		str=str+","+PLU2;
	}
	if(comboGr.length()>0){
		str=str+","+comboGr;
	}

	String result1 = customCommand(0x6F,str);
	FiscalResponse result = new FiscalResponse(1);
	result.put("ErrorCode", result1);
	return result;
}

/**
 * operatorNum is optional; when non-empty it must match _1_30, and it is the whole data string.
 * Nine reply fields map from Receipts to Password.
 */
@Override
public FiscalResponse command112Variant0Version0(String operatorNum)
		throws IOException, FiscalException, IllegalArgumentException {           // Operator Report
	if (isChkInputParams()) {
		if (operatorNum.length()>0 && operatorNum.matches(RegExpr._1_30)==false) throw new IllegalArgumentException("Wrong input data.Operator number  1...30");
	}
	String items[] = split(customCommand(0X70, ""+operatorNum), new String[] { "," });
	FiscalResponse result = new FiscalResponse(9);
	if (items.length>0)result.put("Receipts", items[0]);
	if (items.length>1)result.put("Total", items[1]);
	if (items.length>2)result.put("TotalAccumulatedSum", items[2]);
	if (items.length>3)result.put("Discount", items[3]);
	if (items.length>4)result.put("Surcharge", items[4]);
	if (items.length>5)result.put("Void", items[5]);
	if (items.length>6)result.put("Name", items[6]);
	if (items.length>7)result.put("VoidNumber", items[7]);
	if (items.length>8)result.put("Password", items[8]);
	return result;
}

/**
 * Sends 0x71 with empty data and stores the whole reply under DocNum.
 */
@Override
public FiscalResponse command113Variant0Version0()
		throws IOException, FiscalException, IllegalArgumentException {           // Read certain fiscal document number
	String result1 = customCommand(0X71, "");
	FiscalResponse result = new FiscalResponse(1);
	result.put("DocNum", result1);
	return result;
}

/**
 * Code 0x72 takes a closure number and a report selector. This variant sends closure1 followed by
 * ",0", so "12" gives "12,0"; the sibling variants use selectors 1 to 10. ErrorCode is read from
 * the first reply field without a length check, and the other twelve fields map from DecRec to DT.
 */
@Override
public FiscalResponse command114Variant0Version0(String closure1)
		throws IOException, FiscalException, IllegalArgumentException {           // FiscalReport by dates, numbers or short
	if (isChkInputParams()) { 
		if (closure1.matches(RegExpr._1_99999) ==false)throw new IllegalArgumentException("Wrong input data.closure1 up to 99999.");
	}
	String items[] = split(customCommand(0X72, closure1 + ",0"), new String[] { "," });
	FiscalResponse result = new FiscalResponse(13);
	result.put("ErrorCode", items[0]);
	if (items.length>1)result.put("DecRec", items[1]);
	if (items.length>2)result.put("DecimalsCount", items[2]);
	if (items.length>3)result.put("VATEnabled", items[3]);
	if (items.length>4)result.put("PercA", items[4]);
	if (items.length>5)result.put("PercB", items[5]);
	if (items.length>6)result.put("PercC", items[6]);
	if (items.length>7)result.put("PercD", items[7]);
	if (items.length>8)result.put("PercE", items[8]);
	if (items.length>9)result.put("PercF", items[9]);
	if (items.length>10)result.put("PercG", items[10]);
	if (items.length>11)result.put("PercH", items[11]);
	if (items.length>12)result.put("DT", items[12]);
	return result;
}

/**
 * Selector 1 with an optional closing closure: "12" and "15" give "12,1,15", and with closure2
 * empty the data is "12,1". The reply maps to ErrorCode, Closure, Receipts and TotA to TotH.
 */
@Override
public FiscalResponse command114Variant1Version0(String closure1, String closure2)
		throws IOException, FiscalException, IllegalArgumentException {           // FiscalReport by dates, numbers or short
	String str="";
	
	if (isChkInputParams()) {
		if (closure1.matches(RegExpr._1_99999) ==false) throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		if (closure2.length()>0 && closure2.matches(RegExpr._1_99999) ==false) throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
	}

	str=closure1 + ",1";
	if(closure2.length()>0){
		str=str+","+closure2;
	}

	String items[] = split(customCommand(0X72, str), new String[] { "," });
	FiscalResponse result = new FiscalResponse(11);
	result.put("ErrorCode", items[0]);
	if (items.length>1)result.put("Closure", items[1]);
	if (items.length>2)result.put("Receipts", items[2]);
	if (items.length>3)result.put("TotA", items[3]);
	if (items.length>4)result.put("TotB", items[4]);
	if (items.length>5)result.put("TotC", items[5]);
	if (items.length>6)result.put("TotD", items[6]);
	if (items.length>7)result.put("TotE", items[7]);
	if (items.length>8)result.put("TotF", items[8]);
	if (items.length>9)result.put("TotG", items[9]);
	if (items.length>10)result.put("TotH", items[10]);
	return result;
}

/**
 * Selector 2, with the same request layout as command114Variant1Version0. The keys NetA to NetH
 * take the place of the Tot keys.
 */
@Override
public FiscalResponse command114Variant2Version0(String closure1, String closure2)
		throws IOException, FiscalException, IllegalArgumentException {           // FiscalReport by dates, numbers or short  - Not VAT 
	String str="";
	
	if (isChkInputParams()) {
		if (closure1.matches(RegExpr._1_99999) ==false) throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		if (closure2.length()>0 && closure2.matches(RegExpr._1_99999) ==false) throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
	}
	
	str=closure1 + ",2";
	if(closure2.length()>0){
		str=str + ","+ closure2;
	}

	String items[] = split(customCommand(0X72, str), new String[] { "," });
	FiscalResponse result = new FiscalResponse(11);
	result.put("ErrorCode", items[0]);
	if (items.length>1)result.put("Closure", items[1]);
	if (items.length>2)result.put("Receipts", items[2]);
	if (items.length>3)result.put("NetA", items[3]);
	if (items.length>4)result.put("NetB", items[4]);
	if (items.length>5)result.put("NetC", items[5]);
	if (items.length>6)result.put("NetD", items[6]);
	if (items.length>7)result.put("NetE", items[7]);
	if (items.length>8)result.put("NetF", items[8]);
	if (items.length>9)result.put("NetG", items[9]);
	if (items.length>10)result.put("NetH", items[10]);
	return result;
}

/**
 * Selector 3, with the same request layout; the eight amounts map to TaxA to TaxH.
 */
@Override
public FiscalResponse command114Variant3Version0(String closure1, String closure2)
		throws IOException, FiscalException, IllegalArgumentException {           // FiscalReport by dates, numbers or short  - VAT 
	String str="";
	
	if (isChkInputParams()) {
		if (closure1.matches(RegExpr._1_99999) ==false) throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		if (closure2.length()>0 && closure2.matches(RegExpr._1_99999) ==false) throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
	}
	str=closure1 + ",3";
	if(closure2.length()>0){
		str=str + ","+ closure2;
	}

	String items[] = split(customCommand(0X72, str), new String[] { "," });
	FiscalResponse result = new FiscalResponse(11);
	if (items.length>0)result.put("ErrorCode", items[0]);
	if (items.length>1)result.put("Closure", items[1]);
	if (items.length>2)result.put("Receipts", items[2]);
	if (items.length>3)result.put("TaxA", items[3]);
	if (items.length>4)result.put("TaxB", items[4]);
	if (items.length>5)result.put("TaxC", items[5]);
	if (items.length>6)result.put("TaxD", items[6]);
	if (items.length>7)result.put("TaxE", items[7]);
	if (items.length>8)result.put("TaxF", items[8]);
	if (items.length>9)result.put("TaxG", items[9]);
	if (items.length>10)result.put("TaxH", items[10]);
	return result;
}

/**
 * Selector 4 with a single closure. The reply maps to ErrorCode, Closure, DecRec, ResetRec, KLEN
 * and DT.
 */
@Override
public FiscalResponse command114Variant4Version0(String closure)
		throws IOException, FiscalException, IllegalArgumentException {           // FiscalReport by dates, numbers or short  - Residual Ecr 
	if (isChkInputParams()){ 
		if (closure.matches(RegExpr._1_99999)==false) throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
	}
	String items[] = split(customCommand(0X72 , closure + ",4"), new String[] { "," });
	FiscalResponse result = new FiscalResponse(11);
	if (items.length>0)result.put("ErrorCode", items[0]);
	if (items.length>1)result.put("Closure", items[1]);
	if (items.length>2)result.put("DecRec", items[2]);
	if (items.length>3)result.put("ResetRec", items[3]);
	if (items.length>4)result.put("KLEN", items[4]);
	if (items.length>5)result.put("DT", items[5]);
	return result;
}

/**
 * Selector 5 with a single closure. The reply layout is that of command114Variant0Version0 without
 * DecRec, so each later key sits one field earlier.
 */
@Override
public FiscalResponse command114Variant5Version0(String closure1)
		throws IOException, FiscalException, IllegalArgumentException {           // FiscalReport by dates, numbers or short  - Config Report 
	if (isChkInputParams()) {
		if (closure1.matches(RegExpr._1_99999) ==false) throw new IllegalArgumentException("Wrong input data.Closure1 up to 99999.");
	}
	String items[] = split(customCommand(0X72, closure1 + ",5"), new String[] { "," });
	FiscalResponse result = new FiscalResponse(12);
	if (items.length>0)result.put("ErrorCode", items[0]);
	if (items.length>1)result.put("DecimalsCount", items[1]);
	if (items.length>2)result.put("VATEnabled", items[2]);
	if (items.length>3)result.put("PercA", items[3]);
	if (items.length>4)result.put("PercB", items[4]);
	if (items.length>5)result.put("PercC", items[5]);
	if (items.length>6)result.put("PercD", items[6]);
	if (items.length>7)result.put("PercE", items[7]);
	if (items.length>8)result.put("PercF", items[8]);
	if (items.length>9)result.put("PercG", items[9]);
	if (items.length>10)result.put("PercH", items[10]);
	if (items.length>11)result.put("DT", items[11]);
	return result;
}

/**
 * Selector 6 with a single closure; the reply gives ErrorCode and DT.
 */
@Override
public FiscalResponse command114Variant6Version0(String closure1)
		throws IOException, FiscalException, IllegalArgumentException {           // FiscalReport by dates, numbers or short  - Short  Fiscal Report
	if (isChkInputParams()) {
		if (closure1.matches(RegExpr._1_99999)==false) throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
	}
	String items[] = split(customCommand(0X72, closure1 + ",6"), new String[] { "," });
	FiscalResponse result = new FiscalResponse(2);
	result.put("ErrorCode", items[0]);
	if (items.length>1)result.put("DT", items[1]);
	return result;
}

/**
 * Selector 7 with an optional closure2. After ErrorCode, CashP, CardP and CredP, the loop maps
 * items[4] to items[14] onto APayd1 to APayd11 and stops at the end of the reply. A six-field
 * reply sets only APayd1 and APayd2.
 */
@Override
public FiscalResponse command114Variant7Version0(String closure1, String closure2)
		throws IOException, FiscalException, IllegalArgumentException {           // FiscalReport by dates, numbers or short  - Payments 
	String str="";
	
	if (isChkInputParams()) {
		if (closure1.matches(RegExpr._1_99999) ==false) throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		if (closure2.length()>0 && closure2.matches(RegExpr._1_99999) ==false) throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
	}

	str=closure1 + ",7";
	if(closure2.length()>0){
		str=str+","+closure2;
	}

	String items[] = split(customCommand(0X72, str), new String[] { "," });
	FiscalResponse result = new FiscalResponse(11);
	if (items.length>0)result.put("ErrorCode", items[0]);
	if (items.length>1)result.put("CashP", items[1]);
	if (items.length>2)result.put("CardP", items[2]);
	if (items.length>3)result.put("CredP", items[3]);
	if (items.length>4) {
		for (int i=1; i<12;i++) {
			if (items.length>i+3)result.put("APayd"+String.valueOf(i), items[i+3]);
		}
	}
	return result;
}

/**
 * Selector 8 with an optional closure2. The reply maps to ErrorCode and four pairs, from
 * DiscC/DiscS through CanC/CanS.
 */
@Override
public FiscalResponse command114Variant8Version0(String closure1, String closure2)
		throws IOException, FiscalException, IllegalArgumentException {           // FiscalReport by dates, numbers or short  - Discounts , Mark ups  
	String str;
	if (isChkInputParams()) {
		if (closure1.matches(RegExpr._1_99999) ==false) throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		if (closure2.length()>0 && closure2.matches(RegExpr._1_99999) ==false) throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
	}
	str=closure1 + ",8";
	if(closure2.length()>0){
		str=str+","+closure2;
	}

	String items[] = split(customCommand(0X72, str), new String[] { "," });
	FiscalResponse result = new FiscalResponse(9);
	if (items.length>0)result.put("ErrorCode", items[0]);
	if (items.length>1)result.put("DiscC", items[1]);
	if (items.length>2)result.put("DiscS", items[2]);
	if (items.length>3)result.put("MkUpC", items[3]);
	if (items.length>4)result.put("MkUpS", items[4]);
	if (items.length>5)result.put("VoidC", items[5]);
	if (items.length>6)result.put("VoidS", items[6]);
	if (items.length>7)result.put("CanC", items[7]);
	if (items.length>8)result.put("CanS", items[8]);
	return result;
}

/**
 * Selector 9 with an optional closure2; the reply maps to ErrorCode, InC, InS, OutC and OutS.
 */
@Override
public FiscalResponse command114Variant9Version0(String closure1, String closure2)
		throws IOException, FiscalException, IllegalArgumentException {           // FiscalReport by dates, numbers or short  - Services In Out by Dates
	String str="";
	
	if (isChkInputParams()) {
		if (closure1.matches(RegExpr._1_99999) ==false) throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
		if (closure2.length()>0 && closure2.matches(RegExpr._1_99999) ==false) throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
	}

	str=closure1 + ",9";
	if(closure2.length()>0){
		str=str +","+closure2;
	}

	String items[] = split(customCommand(0X72, str), new String[] { "," });
	FiscalResponse result = new FiscalResponse(5);
	if (items.length>0)result.put("ErrorCode", items[0]);
	if (items.length>1)result.put("InC", items[1]);
	if (items.length>2)result.put("InS", items[2]);
	if (items.length>3)result.put("OutC", items[3]);
	if (items.length>4)result.put("OutS", items[4]);
	return result;
}

/**
 * Selector 10, sent as ",10" after closure1; the reply maps to ErrorCode, GTotal and GVAT.
 */
@Override
public FiscalResponse command114Variant10Version0(String closure1)
		throws IOException, FiscalException, IllegalArgumentException {           // FiscalReport by dates, numbers or short  - Total and Total VAT 
	if (isChkInputParams()) {
		if (closure1.matches(RegExpr._1_99999) ==false) throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
	}
	String items[] = split(customCommand(0X72, closure1 + ",10"), new String[] { "," });
	FiscalResponse result = new FiscalResponse(5);
	if (items.length>0)result.put("ErrorCode", items[0]);
	if (items.length>1)result.put("GTotal", items[1]);
	if (items.length>2)result.put("GVAT", items[2]);
	return result;
}

/**
 * ROW_NUM must parse to a value from 0 to 144, the limit being maxLogoHeightPixel * 1.5 = 96 *
 * 1.5, compared as a double. rowLen is 576 / 8 = 72, and LineData may be at most 72 * 8 = 576
 * characters. The data is ROW_NUM,LineData.
 */
@Override
public FiscalResponse command115Variant0Version0(String ROW_NUM, String LineData)
		throws IOException, FiscalException, IllegalArgumentException {           // Set Logo
	String str="";

	if (isChkInputParams()) {
		if (Integer.valueOf(ROW_NUM)< 0 || Integer.valueOf(ROW_NUM) >maxLogoHeightPixel*1.5)
				throw new IllegalArgumentException("Wrong input data.RowNum 0 to 144");
		final int rowLen=maxLogoWidthPixel/8;
		if (LineData.length()> rowLen*8)
			throw new IllegalArgumentException("Wrong input data.Data up "+ String.valueOf(rowLen*8));
	}
	str=""+ROW_NUM;
	str=str+",";

	String result1 = customCommand(0x73, str+LineData);
	FiscalResponse result = new FiscalResponse(0);
	result.put("Result", result1);
	return result;
}

/**
 * rowNum is parsed with Integer.valueOf and compared against maxLogoWidthPixel, 576; the data is
 * "R"+rowNum and the whole reply goes under RowData.
 */
@Override
public FiscalResponse command115Variant1Version0(String rowNum) throws IOException, FiscalException,
		IllegalArgumentException {           // Read Logo
	if (isChkInputParams()) {
		if (Integer.valueOf(rowNum) > maxLogoWidthPixel) throw new IllegalArgumentException("Wrong input data.RowNum max:"+ String.valueOf(maxLogoWidthPixel));
	}
	String result1 = customCommand(0X73, "R"+rowNum);
	FiscalResponse result = new FiscalResponse(1);
	result.put("RowData", result1);
	return result;
}

/**
 * address and bytesNum are parsed as decimal by Integer.valueOf, so a hexadecimal string such as
 * "1F" throws NumberFormatException. address must be 0 to 0x1FFFFF (2097151) and bytesNum 1 to
 * 0x40 (64). The data is address,bytesNum.
 */
@Override
public FiscalResponse command116Variant0Version0(String address, String bytesNum)
		throws IOException, FiscalException, IllegalArgumentException {           // FP memory data read
	if (isChkInputParams()) {
		if ((Integer.valueOf(address) < 0)||(Integer.valueOf(address) > 0x1FFFFF) ) throw new IllegalArgumentException("Wrong input data.Address 0-0x1FFFFF");
		if ((Integer.valueOf(bytesNum) < 1)||(Integer.valueOf(bytesNum) > 0x40)) throw new IllegalArgumentException("Wrong input data.Bytes 1-64");
	}
	String result1 = customCommand(0X74, address + "," + bytesNum);
	FiscalResponse result = new FiscalResponse(1);
	result.put("Data", result1);
	return result;
}

/**
 * A non-empty MyReport puts "N" in front, so MyReport "y" and ReportType "2" send "N2". The reply
 * keys match command69Variant0Version0.
 */
@Override
public FiscalResponse command117Variant0Version0(String MyReport, String ReportType) throws IOException,
		FiscalException, IllegalArgumentException {           // 	FD daily report
	if (isChkInputParams()) {
		if (ReportType.matches(RegExpr._0_2)==false) throw new IllegalArgumentException("Wrong input data.ReportType 0,2");
	}

	String param="";
	if(MyReport.length()>0){
		param="N";
	}

	param=param+ReportType;
	String items[] = split(customCommand(0x75, param), new String[] { "," });
	FiscalResponse result = new FiscalResponse(10);
	if (items.length>0)result.put("Closure", items[0]);
	if (items.length>1)result.put("FM_Total", items[1]);
	if (items.length>2)result.put("totA", items[2]);
	if (items.length>3)result.put("totB", items[3]);
	if (items.length>4)result.put("totC", items[4]);
	if (items.length>5)result.put("totD", items[5]);
	if (items.length>6)result.put("totE", items[6]);
	if (items.length>7)result.put("totF", items[7]);
	if (items.length>8)result.put("totG", items[8]);
	if (items.length>9)result.put("totH", items[9]);
	return result;
}

/**
 * No argument is checked here. The reply keys match command117Variant0Version0.
 */
@Override
public FiscalResponse command118Variant0Version0(String param1, String param2)
		throws IOException, FiscalException, IllegalArgumentException {           // Fiscal Report At NRA
	// A non-empty param1 adds "N" in front of param2.
	String items[] = split(customCommand(0x76, (param1.length()>0 ? "N":"") + param2), new String[] { "," });
	FiscalResponse result = new FiscalResponse(10);
	if (items.length>0)result.put("Closure", items[0]);
	if (items.length>1)result.put("FM_Total", items[1]);
	if (items.length>2)result.put("totA", items[2]);
	if (items.length>3)result.put("totB", items[3]);
	if (items.length>4)result.put("totC", items[4]);
	if (items.length>5)result.put("totD", items[5]);
	if (items.length>6)result.put("totE", items[6]);
	if (items.length>7)result.put("totF", items[7]);
	if (items.length>8)result.put("totG", items[8]);
	if (items.length>9)result.put("totH", items[9]);
	return result;
}

/**
 * Code 0x77 takes a leading letter: "R" in the read variants, "P" in the format variants, and "N",
 * "Z", "I" or "C,P" in the control ones. Dates shorter than seven characters are checked against
 * _DDMMYY and longer ones against _DDMMYYhhmmss, so a six-character value is a date and a
 * twelve-character one a date with time. The data is R,FlagInd,stDate with ,endDate when given.
 */
@Override
public FiscalResponse command119Variant0Version0(String FlagInd, String stDate, String endDate)
		throws IOException, FiscalException, IllegalArgumentException {           // FD List data
	if (isChkInputParams()) {
		if (FlagInd.matches(RegExpr._A_Z)==false) throw new IllegalArgumentException("Wrong input data.Flag.");
		if (stDate.length()<7) {
			if (stDate.matches(RegExpr._DDMMYY) == false) throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");
		}else {
			if (stDate.matches(RegExpr._DDMMYYhhmmss) == false) throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
		}
		if (endDate.length()>0) {
			if (endDate.length()<7) {
				if (endDate.matches(RegExpr._DDMMYY)==false) throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");
			}else {
				if (endDate.matches(RegExpr._DDMMYYhhmmss)==false) throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
			}
		}
	}
	
	String param="R"+","+FlagInd+","+stDate;

	if(endDate.length()>0){
		param=param+","+endDate;
	}

	String items[] = split(customCommand(0x77, param), new String[] { "," });
	FiscalResponse result = new FiscalResponse(2);
	if (items.length>0)result.put("F_RESULT", items[0]);
	if (items.length>1)result.put("Text", items[1]);
	return result;
}

/**
 * Leads with "P," and then Fnt joined to FlagInd. Fnt is empty, "<" or ">", and its class also
 * admits a comma. Fnt ">" and FlagInd "A" give "P,>A," followed by stDate; with Fnt empty it is
 * "P,A,". The date checks match command119Variant0Version0.
 */
@Override
public FiscalResponse command119Variant1Version0(String Fnt, String FlagInd, String stDate, String endDate)
		throws IOException, FiscalException, IllegalArgumentException {           // FD List data  - Format
	if (isChkInputParams()) {
		if (Fnt.matches("^[<,>]?$")==false) throw new IllegalArgumentException("Wrong input data.Fnt.");
		if (FlagInd.matches(RegExpr._A_Z)==false) throw new IllegalArgumentException("Wrong input data.Flag.");
		if (stDate.length()<7) {
			if (stDate.matches(RegExpr._DDMMYY) == false) throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");
		}else {
			if (stDate.matches(RegExpr._DDMMYYhhmmss) == false) throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
		}
		if (endDate.length()>0) {
			if (endDate.length()<7) {
				if (endDate.matches(RegExpr._DDMMYY)==false) throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");
			}else {
				if (endDate.matches(RegExpr._DDMMYYhhmmss)==false) throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
			}
		}
	}
	
	String param="";

	if(Fnt.length()>0){
		param="P"+","+Fnt;
	}else{
		param="P"+",";
	}

	param=param+FlagInd+","+stDate;

	if(endDate.length()>0){
		param=param+","+endDate;
	}

	String items[] = split(customCommand(0x77, param), new String[] { "," });
	FiscalResponse result = new FiscalResponse(2);
	if (items.length>0)result.put("F_RESULT", items[0]);
	if (items.length>1)result.put("Text", items[1]);
	return result;
}

/**
 * Selects by document number: "R,#"+FlagInd+","+doc1, with an optional ","+doc2. FlagInd "A" and
 * doc1 "7" give "R,#A,7".
 */
@Override
public FiscalResponse command119Variant2Version0(String FlagInd,  String doc1,  String doc2)
		throws IOException, FiscalException, IllegalArgumentException {           // FD List data  -  By Number
	if (isChkInputParams()) {
		if (FlagInd.matches(RegExpr._A_Z)==false) throw new IllegalArgumentException("Wrong input data.Flag.");
		if (doc1.matches(RegExpr._1_9999999)==false)throw new IllegalArgumentException("Wrong input data. D1 1 9999999.");
		if (doc2.length()>0) {
			if  (doc2.matches(RegExpr._1_9999999)==false)throw new IllegalArgumentException("Wrong input data.D2 1 9999999.");
		}
	}

	String param = "";

	param="R"+",#"+FlagInd+","+doc1;

	if(doc2.length()>0){
		param=param+","+doc2;
	}

	String items[] = split(customCommand(0x77, param), new String[] { "," });
	FiscalResponse result = new FiscalResponse(2);
	if (items.length>0)result.put("F_RESULT", items[0]);
	if (items.length>1)result.put("Text", items[1]);
	return result;
}

/**
 * The data is "P", then ","+Fnt and "#"+FlagInd when each is non-empty, then ","+doc1 and an
 * optional ","+doc2. Fnt ">", FlagInd "A" and doc1 "7" give "P,>#A,7".
 */
@Override
public FiscalResponse command119Variant3Version0(String Fnt,  String FlagInd,  String doc1,  String doc2)
		throws IOException, FiscalException, IllegalArgumentException {           // FD List data  -  By Number - format
	if (isChkInputParams()) {
		if (FlagInd.matches(RegExpr._A_Z)==false )throw new IllegalArgumentException("Wrong input data.Flag.");
		if (doc1.matches(RegExpr._1_9999999)==false)throw new IllegalArgumentException("Wrong input data. D1 1 9999999.");
		if (doc2.length()>0) {
			if (doc2.matches(RegExpr._1_9999999)==false)throw new IllegalArgumentException("Wrong input data. D2 1 9999999.");
		}
	}

	String param="P";

	if(Fnt.length()>0){
		param=param+","+Fnt;
	}

	if(FlagInd.length()>0){
		param=param+"#"+FlagInd;
	}

	param=param+","+doc1;
	if(doc2.length()>0){
		param=param+","+doc2;
	}

	String items[] = split(customCommand(0x77, param), new String[] { "," });
	FiscalResponse result = new FiscalResponse(2);
	if (items.length>0)result.put("F_RESULT", items[0]);
	if (items.length>1)result.put("Text", items[1]);
	return result;
}

/**
 * With FlagInd the prefix is "R,#"+FlagInd+",", and without it just "R". doc1 follows after "*",
 * then the optional doc2 and doc3. FlagInd "A", doc1 "3" and doc2 "7" give "R,#A,*3,7"; with
 * FlagInd empty the data is "R*3,7".
 */
@Override
public FiscalResponse command119Variant4Version0(String FlagInd,  String doc1,  String doc2, String doc3)
		throws IOException, FiscalException, IllegalArgumentException {           // FD List data  -  By Number - Imsi
	if (isChkInputParams()) {
		if (FlagInd.length()>0) {
			if  (FlagInd.matches(RegExpr._A_Z)==false)throw new IllegalArgumentException("Wrong input data.Flag.");
		}
		if (doc1.matches(RegExpr._1_9999999)==false)throw new IllegalArgumentException("Wrong input data. Cl 1 9999999.");
		if (doc2.length()>0) {
			if  (doc2.matches(RegExpr._1_9999999)==false)throw new IllegalArgumentException("Wrong input data. D1 1 9999999.");
		}
		if (doc3.length()>0) {
			if (doc3.matches(RegExpr._1_9999999)==false)throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY.");
		}
	}

	String param="";

	if(FlagInd.length()>0){
		param="R"+",#"+FlagInd+",";
	}else{
		param="R";
	}

	param=param+"*"+doc1;
	if(doc2.length()>0){
		param=param+","+doc2;
	}
	if(doc3.length()>0){
		param=param+","+doc3;
	}

	String items[] = split(customCommand(0x77, param), new String[] { "," });
	FiscalResponse result = new FiscalResponse(2);
	if (items.length>0)result.put("F_RESULT", items[0]);
	if (items.length>1)result.put("Text", items[1]);
	return result;
}

/**
 * Format form of command119Variant4Version0: "P", then ","+Fnt and "#"+FlagInd when given, then
 * ",*"+doc1 and the optional doc2 and doc3. FlagInd "A", doc1 "3" and doc2 "7" give "P#A,*3,7".
 * doc2 is matched with no empty-string shortcut, though it is appended only when non-empty.
 */
@Override
public FiscalResponse command119Variant5Version0(String Fnt, String FlagInd, String doc1, String doc2,
		String doc3)
				throws IOException, FiscalException, IllegalArgumentException {           // FD List data  -  By Imsi  -  Format
	if (isChkInputParams()) {
		if (Fnt.matches("^[<,>]?$")==false) throw new IllegalArgumentException("Wrong input data.Fnt.");
		if (FlagInd.length()>0){
			if (FlagInd.matches(RegExpr._A_Z)==false)throw new IllegalArgumentException("Wrong input data.Flag.");
		}
		if (doc1.matches(RegExpr._1_9999999)==false)throw new IllegalArgumentException("Wrong input data. Cl 1 9999999.");
		if (doc2.matches(RegExpr._1_9999999)==false)throw new IllegalArgumentException("Wrong input data. D1 1 9999999.");
		if (doc3.length()>0) {
			if (doc3.matches(RegExpr._1_9999999)==false)throw new IllegalArgumentException("Wrong input data. D2 1 9999999.");
		}
	}
	
	String param="P";

	if(Fnt.length()>0){
		param=param+","+Fnt;
	}

	if(FlagInd.length()>0){
		param=param+"#"+FlagInd;
	}

	param=param+",*"+doc1;
	if(doc2.length()>0){
		param=param+","+doc2;
	}
	if(doc3.length()>0){
		param=param+","+doc3;
	}

	String items[] = split(customCommand(0x77, param), new String[] { "," });
	FiscalResponse result = new FiscalResponse(2);
	if (items.length>0)result.put("F_RESULT", items[0]);
	if (items.length>1)result.put("Text", items[1]);
	return result;
}

/**
 * Sends "N" under 0x77; the reply maps to F_RESULT and Text.
 */
@Override
public FiscalResponse command119Variant6Version1()
		throws IOException, FiscalException, IllegalArgumentException {           // End Reading
	String items[] = split(customCommand(0x77, "N"), new String[] { "," });
	FiscalResponse result = new FiscalResponse(2);
	if (items.length>0)result.put("F_RESULT", items[0]);
	if (items.length>1)result.put("Text", items[1]);
	return result;
}

/**
 * Sends "Z", plus ","+Size when Size is non-empty; Size goes out unchecked. The reply maps to Err,
 * FDocs, DT, SK and SZ.
 */
@Override
public FiscalResponse command119Variant7Version0(String Size)
		throws IOException, FiscalException, IllegalArgumentException {           // memory control
	String param="Z";
	if(Size.length() > 0){
		param=param+","+Size;
	}
	String items[] = split(customCommand(0x77, param), new String[] { "," });

	FiscalResponse result = new FiscalResponse(5);
	if (items.length>0)result.put("Err", items[0]);
	if (items.length>1)result.put("FDocs", items[1]);
	if (items.length>2)result.put("DT", items[2]);
	if (items.length>3)result.put("SK", items[3]);
	if (items.length>4)result.put("SZ", items[4]);
	return result;
}

/**
 * Only whether param is non-empty matters: a non-empty param turns "I" into "I,X". Up to seven
 * reply fields map from Err to D2.
 */
@Override
public FiscalResponse command119Variant8Version0(String param)
		throws IOException, FiscalException, IllegalArgumentException {           // Size int FD
	String p="I";
	if(param.length()>0){
		p=p+",X";
	}
	String items[] = split(customCommand(0x77, p), new String[] { "," });

	FiscalResponse result = new FiscalResponse(6);
	if (items.length>0)result.put("Err", items[0]);
	if (items.length>1)result.put("Tot", items[1]);
	if (items.length>2)result.put("Used", items[2]);

	if (items.length>3)result.put("C1", items[3]);
	if (items.length>4)result.put("C2", items[4]);
	if (items.length>5)result.put("D1", items[5]);
	if (items.length>6)result.put("D2", items[6]);
	return result;
	}

	/**
	 * param is appended straight after "C,P" with no separator, so "1" gives "C,P1". The whole
	 * reply goes under Err.
	 */
	@Override
	public FiscalResponse command119Variant9Version0(String param)
					throws IOException, FiscalException, IllegalArgumentException {           // FP Report Audit and print
		String p="C,P";
		if(param.length()>0){
			p=p+param;
		}

		String result1 = customCommand(0x77, p);
		FiscalResponse result = new FiscalResponse(1);
		result.put("Err", result1);

		return result;
	}

	private String detectDevice() throws IOException, FiscalException, IllegalArgumentException {
		return null;
	}

/**
 ****** Basic functions
 */
	
	@Override
	public boolean getCapFontSupprted() { return capFontSupprted;};
	
	/**
	 * Reports the final capAutoCutter flag, which is true.
	 */
	@Override
	public boolean getCapAutoCutter() { return capAutoCutter;};
	
	/**
	 * Reports the final capBarcodeSupported flag, which is true.
	 */
	@Override
	public boolean getCapBarcodeSupprted () { return capBarcodeSupported;};
	
	/**
	 * Reports the logo height limit, 96, as the row count; command115Variant0Version0 accepts row
	 * numbers up to 1.5 times this value.
	 */
	@Override
	public int  getLogoROW_NUM() { return maxLogoHeightPixel; };
	
	/**
	 * Returns the literal true rather than reading capHasCutter.
	 */
	@Override
	public boolean isPaperCuttingDevice() {
		return true;
	};	@Override
	public int  getMaxBarcodeHeight_mm() { return maxBarcodeHeight_mm; };
	
	/**
	 * A fixed limit of 2 footer lines, next to a limit of 6 header lines.
	 */
	@Override
	public int getMaxFooterLines() {
		return 2;
		};
	@Override
	public int getMaxHeaderLines() {
		return 6;
	}
	
	@Override
	public int  getMaxLogoHeightPixel() { return maxLogoHeightPixel; };
	/**
	 * Reports 576, the same width that command115Variant0Version0 divides by 8 to get 72 bytes per
	 * logo row.
	 */
	@Override
	public int  getMaxLogoWidthPixel() { return maxLogoWidthPixel; };
	
	/**
	 * Pairs with getMaxBarcodeHeight_mm to give the accepted barcode height range, 3 to 30 mm.
	 */
	@Override
	public int  getMinBarcodeHeight_mm() { return minBarcodeHeight_mm; };

}

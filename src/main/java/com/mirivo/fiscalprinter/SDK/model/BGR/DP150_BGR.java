/*
 * Drives one fiscal printer model: each numbered commandNVariantXVersionY method turns its String
 * arguments into one argument string, sends it with the inherited customCommand under the command
 * number, and copies the answer into a FiscalResponse. Both constructors end in INIT(true), which
 * switches input checking on; after that each method validates its arguments against RegExpr
 * patterns or numeric bounds only while isChkInputParams() is true. Arguments are joined with
 * COMMA, TAB, SPACE, ';', '#', '*', newline or carriage-return separators in an order each command
 * fixes. Most answers are split with the inherited split and copied by index into named keys,
 * mostly behind length guards, so a short answer yields fewer keys rather than an exception.
 * Optional arguments are passed as empty strings, since length() or matches() on null throws
 * NullPointerException, and the limit and capability fields at the top feed the getters at the end
 * and the department and PLU range checks.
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

public class DP150_BGR extends FiscalDeviceV1 {
	/**
	 * Column count reported by getPrintColumns; none of the text checks in this class read it,
	 * they use fixed RegExpr length patterns instead.
	 */
	final int printColumns = 42;
	/**
	 * Logo height limit returned by getMaxLogoHeightPixel; getLogoROW_NUM returns the literal 338
	 * rather than this field, so changing one does not change the other.
	 */
	public final int maxLogoHeightPixel = 338;
	/**
	 * Logo width limit returned by getMaxLogoWidthPixel; command115Variant0Version0 caps Data at a
	 * literal 384 characters and does not read this field.
	 */
	public final int maxLogoWidthPixel = 384;
	/**
	 * Barcode height limits are only reported through their getters; no command method in this
	 * class checks a barcode height against them.
	 */
	public final int minBarcodeHeight_mm= 3;
	public final int maxBarcodeHeight_mm= 30;
	/**
	 * Capability flags reported to callers through getCapAutoCutter, getCapFontSupported and
	 * getCapBarcodeSupported; the two non-final ones are never reassigned inside this class.
	 */
	private final boolean capAutoCutter = false;
	private  boolean capFontSupported = false;
	private  boolean capBarcodeSupported = true;
	/**
	 * Separators used to build argument strings and to split answers; COMMA is the field separator
	 * for nearly every answer parsed here.
	 */
	private static final String COMMA = ",";
	private static final String TAB = "\t";
	private static final String SPACE = " ";
	
	/**
	 * Stores only the input-check flag through setChkInputParams; every validating method reads it
	 * back through isChkInputParams, so passing false makes all commands send their arguments
	 * unchecked.
	 */
	@Override
	protected void INIT(boolean chk) throws IOException, FiscalException, IllegalArgumentException {
		setChkInputParams(chk);
	};
	
	// Max PLU
	public final Integer MAX_PLU = 2500;
		
	// Max Departments
	public final Integer MAX_DEPARTMENT = (Integer) 9;
	
	// Max Stock Group
	private final Integer MAX_STOCK_GR=  MAX_DEPARTMENT; 
	
	/**
	 * Wraps an already built transport, hands it to FiscalDeviceV1 and then turns input checking
	 * on by calling INIT(true).
	 */
	public DP150_BGR(AbstractTransportProtocol transportProtocol) throws IOException, FiscalException,
			IllegalArgumentException {
		super(transportProtocol);
		
		// Only an IOException is caught so the transport is closed before the exception leaves the
		// constructor; a FiscalException or IllegalArgumentException from INIT propagates as
		// thrown.
		try {
			this.INIT(true);
		} catch (IOException e) {
			this.close();
			throw e;
		}
	}
	
	/**
	 * Initializes the driver.
	 * 
	 * @param in
	 *            Input stream.
	 * @param out
	 *            Output stream.
	 * @throws IOException
	 *             If an I/O error occurs.
	 * @throws FiscalException
	 */
	public DP150_BGR(InputStream in, OutputStream out) throws IOException, FiscalException, IllegalArgumentException {
		// Delegates to the transport constructor above, so this path also ends with input checking
		// switched on.
		this(new TransportProtocolV2(in, out, 1251));
	}

	/**
	 * Device detection is not implemented for this model.
	 * 
	 * @return always null
	 */
	private String detectDevice() throws IOException, FiscalException ,IllegalArgumentException{
		return null;
	}

	/**
	 * Sends command 33 with an empty argument string; any IOException or FiscalException from
	 * customCommand propagates to the caller, as in every method below, because nothing here
	 * catches it.
	 */
	@Override
	public FiscalResponse command33Variant0Version0() throws IOException, FiscalException ,IllegalArgumentException{
		//Execute continuous paper cut
		String command = "";
		String INPUT = command;
		String OUTPUT = customCommand(33, INPUT);
		FiscalResponse result = new FiscalResponse(1);
		
		return result;
	}

	/**
	 * Passes IN_Line_Text through unchanged with no validation, even when input checking is on,
	 * and stores the raw answer under "Result".
	 */
	@Override
	public FiscalResponse command35Variant0Version0(String IN_Line_Text) throws IOException, FiscalException ,IllegalArgumentException{
		//Send a value to the second display
		String command = "";
		String INPUT = command +IN_Line_Text;
		String OUTPUT = customCommand(35,INPUT);
		
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}

	/**
	 * The answer is split at COMMA and only its first field is kept, under "Allreceipt"; the
	 * length guard leaves the key out when split returns no fields.
	 */
	@Override
	public FiscalResponse command38Variant0Version0() throws IOException, FiscalException ,IllegalArgumentException{
		//Advance all sales printed by 0x2A
		String command = "";
		String OUTPUT = customCommand(38,command);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		
		FiscalResponse result = new FiscalResponse(1);
		if(outputParsed.length > 0){
			result.put("Allreceipt", outputParsed[0]);
		}
			
		return result;
	}

	/**
	 * Same request and answer handling as command38Variant0Version0, differing only in the command
	 * number 39 and the size passed to FiscalResponse.
	 */
	@Override
	public FiscalResponse command39Variant0Version0() throws IOException, FiscalException ,IllegalArgumentException{
		//Advance all receipts printed
		String command = "";
		String OUTPUT = customCommand(39,command);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		
		FiscalResponse result = new FiscalResponse(2);
		if(outputParsed.length > 0){
			result.put("Allreceipt", outputParsed[0]);
		}
			
		return result;
	}

	/**
	 * The nested if has no braces, so the throw runs only when checking is on and the text fails
	 * RegExpr._UpTo40Symbol; the text is then sent as the whole argument.
	 */
	@Override
	public FiscalResponse command42Variant0Version0(String InputData_up40) throws IOException, FiscalException ,IllegalArgumentException{
		//Print a logo
		if(isChkInputParams())
			if (!InputData_up40.matches(RegExpr._UpTo40Symbol)) {
				throw new IllegalArgumentException("Wrong input data.");
			}			
		String command = "";
		String INPUT = command+InputData_up40;
		String OUTPUT = customCommand(42, INPUT);
		
		FiscalResponse result = new FiscalResponse(1);
		return result;
	}

	/**
	 * Both checks run only with checking on; the logo number and the text are joined by one TAB,
	 * so Logotype_number "2" and Text "Hello" send "2" + TAB + "Hello".
	 */
	@Override
	public FiscalResponse command42Variant1Version0(String Logotype_number, String Text) throws IOException, FiscalException ,IllegalArgumentException{
		//Printing of text under the logotype.
		if (isChkInputParams()) {
			if(!Logotype_number.matches(RegExpr._1_3)) {
				throw new IllegalArgumentException("Wrong input data.Height: 1-3");
			}
			if (!Text.matches(RegExpr._UpTo40Symbol)) {
				throw new IllegalArgumentException("Wrong input data.Text:  Up to 40 symbol");
			}		
		}
			
		String command = "";
		// The TAB is the only boundary between the two values; a TAB inside Text would be
		// indistinguishable from it in the sent string.
		String INPUT = command + Logotype_number+TAB+Text;
		String OUTPUT = customCommand(42, INPUT);
		
		FiscalResponse result = new FiscalResponse(1);
		result.put("Result", OUTPUT);
		
		return result;
	}

	/**
	 * The line number is a single digit 0 to 7 checked by a literal pattern, and it is prepended
	 * to the text with no separator: LineNumber "3" and Text "Shop" send "3Shop".
	 */
	@Override
	public FiscalResponse command43Variant0Version0(String LineNumber, String Text) throws IOException, FiscalException ,IllegalArgumentException{
		//Business inscription adding
		if (isChkInputParams()) {
			if(!LineNumber.matches("^[0-7]$")) {
				throw new IllegalArgumentException("Wrong input data.Line number 0...7");
			}
			if (!Text.matches(RegExpr._UpTo42Symbol)) {
				throw new IllegalArgumentException("Wrong input data.Text of the line up 42 symbols");
			}		
		}
		
		String command = "";
		String INPUT = command + LineNumber+Text;;
		String OUTPUT = customCommand(43, INPUT);
		
		FiscalResponse result = new FiscalResponse(1);
		result.put("Result", OUTPUT);
		
		return result;
		}

	/**
	 * String.matches needs the whole string to match, so even without a trailing '$' PrintOption
	 * must be exactly one character from the class; Text is not validated in this variant.
	 */
	@Override
	public FiscalResponse command43Variant1Version0(String PrintOption, String Text) throws IOException, FiscalException ,IllegalArgumentException{
		//Business inscription adding - print text with option
		if (isChkInputParams()) {
			if (!PrintOption.matches("^[0-7,A,B,C,D,E,L,N,T,X]"))	{
				throw new IllegalArgumentException("Wrong input data.Print option");
			}
		}
		String command = "";
		String INPUT = command + PrintOption+Text;;
		String OUTPUT = customCommand(43, INPUT);
		
		FiscalResponse result = new FiscalResponse(1);
		result.put("Result", OUTPUT);
		
		return result;
	}

	/**
	 * Reads a stored item instead of writing one: the argument is "I" followed by the option
	 * character, e.g. "I5", and the first two answer fields become ItemValue and ItemValueEx.
	 */
	@Override
	public FiscalResponse command43Variant2Version0(String Items_Option) throws IOException, FiscalException ,IllegalArgumentException{
		//Business inscription - read item value
		if (isChkInputParams()) {
			if (!Items_Option.matches("^[0-7,A,B,C,D,E,L,N,R,T,X]$")) {
				throw new IllegalArgumentException("Wrong input data.Items Option");
			}
		}
			
		String command = "I";
		String INPUT = command + Items_Option;
		String OUTPUT = customCommand(43, INPUT);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(1);
		if (outputParsed.length > 0) {
			result.put("ItemValue", outputParsed[0]);
		}
		if (outputParsed.length > 1) {
			result.put("ItemValueEx", outputParsed[1]);
		}
		
		return result;
	}

	/**
	 * The line count must match RegExpr._0_99 when checking is on and is sent as the whole
	 * argument; getMaxLinesToFeed is not consulted by this check.
	 */
	@Override
	public FiscalResponse command44Variant0Version0(String Lines_number_0_99) throws IOException, FiscalException ,IllegalArgumentException{
		//Advance lines
		if(isChkInputParams()) {
			if(!Lines_number_0_99.matches(RegExpr._0_99)) {
				throw new IllegalArgumentException("Wrong input data.Lines to feed 0-99");
			}
		}
		String command = "";
		String INPUT = command + Lines_number_0_99;
		String OUTPUT = customCommand(44, INPUT);
			
		FiscalResponse result = new FiscalResponse(1);
		result.put("Result", OUTPUT);
		
		return result;
	}
		
	/**
	 * Returns the inherited maxLinesToFeed field; no method in this class assigns or compares it.
	 */
	@Override
	public int getMaxLinesToFeed() {
		return this.maxLinesToFeed;
	}

	/**
	 * Eight required fields are always sent comma-joined in parameter order; the invoice pair and
	 * the reason are appended only when non-empty, so a call without invoice but with a reason
	 * puts the reason in the ninth position.
	 */
	@Override
	public FiscalResponse command46Variant0Version0(String OperatorNumber, String OperatorPassword, String UNP, String TillNumber,
													String DocType, String DocNum, String DocDateTime, String FMNumber,
													String InvoiceOption, String Invoice, String Reason ) throws IOException, FiscalException ,IllegalArgumentException{	
		// Every check runs only with checking on; a value failing its pattern raises
		// IllegalArgumentException before anything is sent, so the device never sees a partly
		// valid argument list.
		if(isChkInputParams()) {
			if (! OperatorNumber.matches(RegExpr._1_30))	{
				throw new IllegalArgumentException("Wrong input data.Operator number  1...30");
			}
			if(! OperatorPassword.matches(RegExpr._1to8Digit)){
				throw new IllegalArgumentException("Wrong input data.Operator password is not ascii string of digits. Length  4...8");
			}
			if(! UNP.matches(RegExpr._UNP)){
				throw new IllegalArgumentException("Wrong input data .Format UNP- DT000600-0001-0001000");
			}
			if(! TillNumber.matches(RegExpr._1_9999999)){
				throw new IllegalArgumentException("Wrong input data .Number of point of sale (tillNumber) is not  1...9999999");
			}
			if(! DocType.matches(RegExpr._0_2)){
				throw new IllegalArgumentException("Wrong input data .DocType is not 0,1 or 2");
			}
			if(! DocNum.matches(RegExpr._0_99999999)){
				throw new IllegalArgumentException("Wrong input data .DocNum 1 - 9999999");
			}
			if(!DocDateTime.matches(RegExpr._DDMMYYhhmmss)){
				throw new IllegalArgumentException("Wrong input data .Format DocDateTime DDMMYYhhmmss");
			}
			if(! FMNumber.matches(RegExpr._1to8Digit)){
				throw new IllegalArgumentException("Wrong input data .FMNumber 8 digits ");
			}
			// Invoice is validated only together with a non-empty InvoiceOption; with
			// InvoiceOption empty, Invoice is neither checked nor sent.
			if (InvoiceOption.length() > 0)	{
				if(! InvoiceOption.matches(RegExpr._I)){
					throw new IllegalArgumentException("Wrong input data.Invoice is not I");
				}
				if(! Invoice.matches(RegExpr._1_9999999999)){
					throw new IllegalArgumentException("Wrong input data .Invoice number 1 - 9999999999");
				}
			}
			if (Reason.length() > 0) {
				if (!Reason.matches(RegExpr._UpTo30Symbol)) {
					throw new IllegalArgumentException("Wrong input data .StornoReason up to 30 symbol ");
				}
			}
		}
		// Example: operator "1", password "0000", UNP u, till "5", DocType "0", DocNum "10",
		// DocDateTime d, FMNumber f, InvoiceOption "I", Invoice "7" and empty Reason give
		// "1,0000,u,5,0,10,d,f,I,7".
		String INPUT = OperatorNumber + COMMA + OperatorPassword + COMMA + UNP + COMMA + TillNumber + COMMA + DocType + COMMA + DocNum
				+ COMMA + DocDateTime + COMMA + FMNumber;
		if (InvoiceOption.length() > 0) {
			INPUT += COMMA + InvoiceOption + COMMA + Invoice;
		}
		if (Reason.length() > 0) {
			INPUT += COMMA + Reason;
		}
		
		String OUTPUT = customCommand(46, INPUT);
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}
		
	/**
	 * Same argument handling as command35Variant0Version0 but with the text limited by
	 * RegExpr._UpTo20Symbol when checking is on.
	 */
	@Override
	public FiscalResponse command47Variant0Version0(String IN_Line_Text) throws IOException, FiscalException ,IllegalArgumentException{
		//Send text to the second display
		if (isChkInputParams()) 
			if (!IN_Line_Text.matches(RegExpr._UpTo20Symbol))	{
				throw new IllegalArgumentException("Wrong input data.Text to display ( up to 20 symbols )");	
			}
		
		String command = "";
		String INPUT = command + IN_Line_Text;
		String OUTPUT = customCommand(47,INPUT);
		
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}

	/**
	 * The fields are sent in a different order from the parameters: UNP comes before TillNumber,
	 * so operator "1", password "0000", till "5" and UNP u give "1,0000,u,5".
	 */
	@Override
	public FiscalResponse command48Variant0Version0(String OperatorNumber, String OperatorPassword, String  TillNumber, String UNP) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if (!OperatorNumber.matches(RegExpr._1_30))	{
				throw new IllegalArgumentException("Wrong input data.Operator number  1...30");
			}
			if(!OperatorPassword.matches(RegExpr._1to8Digit)) {
				throw new IllegalArgumentException("Wrong input data.Operator password is not ascii string of digits. Length  1...8");
			}
			if(! TillNumber.matches(RegExpr._1_99999)){
				throw new IllegalArgumentException("Wrong input data .Number of point of sale (tillNumber) is not 1...99999");
			}
			if (! UNP.matches(RegExpr._UNP))	{
				throw new IllegalArgumentException("Wrong input data.Format UNP- DT000600-OP01-0001000");
			}
		}
		
		String command = OperatorNumber + COMMA;
		command += OperatorPassword + COMMA;
		command += UNP + COMMA;
		String INPUT = command + TillNumber;
		
		String OUTPUT = customCommand(48,INPUT);
		
		// Answer field 0 becomes AllReceipt and field 1 FiscReceipt; each key is added only if
		// split returned enough fields.
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(2);
		
		if(outputParsed.length > 0){
			result.put("AllReceipt", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("FiscReceipt", outputParsed[1]);
		}
			
		return result;
	}

	/**
	 * Identical checks and answer parsing to Variant0; the only difference is the literal ",I"
	 * appended after TillNumber, e.g. "1,0000,u,5,I".
	 */
	@Override
	public FiscalResponse command48Variant1Version0(String OperatorNumber, String OperatorPassword, String TillNumber, String UNP) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if (!OperatorNumber.matches(RegExpr._1_30))	{
				throw new IllegalArgumentException("Wrong input data.Operator number  1...30");
			}
			if(! OperatorPassword.matches(RegExpr._1to8Digit)) {
				throw new IllegalArgumentException("Wrong input data.Operator password is not ascii string of digits. Length  1...8");
			}
			if(! TillNumber.matches(RegExpr._1_99999)){
				throw new IllegalArgumentException("Wrong input data .Number of point of sale (tillNumber) is not  1...99999");
			}
			if (! UNP.matches(RegExpr._UNP))	{
				throw new IllegalArgumentException("Wrong input data.Format UNP- DT000600-OP01-0001000");
			}
		}
		String command = OperatorNumber + COMMA;
		command += OperatorPassword + COMMA;
		command += UNP + COMMA;
		String INPUT = command + TillNumber + ",I";
		String OUTPUT = customCommand(48,INPUT);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(2);
		
		if(outputParsed.length > 0){
			result.put("AllReceipt", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("FiscReceipt", outputParsed[1]);
		}
			
		return result;
	}
		
	/**
	 * Sends command 48 with no arguments and stores the whole answer string, unsplit, under "UNP".
	 */
	@Override
	public FiscalResponse command48Variant2Version0() throws IOException, FiscalException {
		String command = "";
		String OUTPUT = customCommand(48,command);
		
		FiscalResponse result = new FiscalResponse(1);
		result.put("UNP", OUTPUT);		
		return result;
	}

	/**
	 * Builds the sale line: optional L1, optional newline plus L2, TAB, the tax code with the
	 * price directly after it, optional '*' quantity and optional ',' percent.
	 */
	@Override
	public FiscalResponse command49Variant0Version0(String L1, String L2, String TAXCD, String Price,String Qntity, String Percent) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(L1.length() > 0 && ! L1.matches(RegExpr._UpTo42Symbol)){
				throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 42 char.");
			}
			if(L2.length() > 0 && ! L2.matches(RegExpr._UpTo42Symbol)){
				throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 42 char.");
			}
			// Price and quantity are parsed with Double.valueOf and compared with the inherited
			// MAX_PRICE; a non-numeric or empty price throws NumberFormatException, which is an
			// IllegalArgumentException, before anything is sent.
			if(! TAXCD.matches(RegExpr._A_H_A_3)){
				throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H][А,Б,В...З].");
			}
			if (Double.valueOf(Price) > MAX_PRICE)	{
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
			}
			if(Qntity.length() > 0){
				if (Double.valueOf(Qntity) > MAX_PRICE)	{
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
				}
			}
			if(Percent.length() > 0){
				// The percent range is inclusive: -99 and 99 pass, -99.01 and 99.01 are rejected.
				if (Double.valueOf(Percent) < -99 || Double.valueOf(Percent) > 99)	{
					throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
				}
			}
		}
		String command = "";
		if(L1.length() > 0){
			command += L1;
		}
		if(L2.length() > 0){
			// If L1 is empty but L2 is not, the argument starts with the newline, so the device
			// still receives L2 as the second description line.
			command += "\n" + L2;
		}
		// Example: L1 "Milk", L2 "", TAXCD "B", Price "1.20", Qntity "2", Percent "-10" give
		// "Milk" + TAB + "B1.20*2,-10".
		command += TAB + TAXCD + Price;
		if(Qntity.length() > 0){
			command += "*" + Qntity;
		}
		if(Percent.length() > 0){
			command += COMMA + Percent;
		}
		String INPUT = command;
		String OUTPUT = customCommand(49,INPUT);
		
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}

	/**
	 * Same layout as Variant0 except that the final value follows ';' instead of ',', and that
	 * value is bounded only from above by MAX_PRICE, so negative values pass the check.
	 */
	@Override
	public FiscalResponse command49Variant1Version0(String L1, String L2, String TAXCD, String Price,String Qntity, String Percent) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(L1.length() > 0 && ! L1.matches(RegExpr._UpTo42Symbol)){
				throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
			}
			if(L2.length() > 0 && ! L2.matches(RegExpr._UpTo42Symbol)){
				throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");
			}
			if(! TAXCD.matches(RegExpr._A_H_A_3)){
				throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H].");
			}
			if (Double.valueOf(Price) > MAX_PRICE)	{
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
			}
			if(Qntity.length() > 0){
				if (Double.valueOf(Qntity) > MAX_PRICE)	{
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
				}
			}
			if(Percent.length() > 0){
				if (Double.valueOf(Percent) > MAX_PRICE)	{
					throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
				}
			}
		}
		String command = "";
		if(L1.length() > 0){
			command += L1;
		}
		if(L2.length() > 0){
			command += "\n" + L2;
		}
		command += TAB + TAXCD + Price;
		if(Qntity.length() > 0){
			command += "*" + Qntity;
		}
		if(Percent.length() > 0){
			// Example: L1 "Milk", TAXCD "B", Price "1.20", Qntity "2", Percent "0.50" give "Milk"
			// + TAB + "B1.20*2;0.50".
			command += ";" + Percent;
		}
		String INPUT = command;
		String OUTPUT = customCommand(49,INPUT);
		
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}

	/**
	 * Version1 of the sale line: a department number replaces the tax code and is surrounded by
	 * TABs, with L1 and L2 limited by RegExpr._UpTo22Symbol.
	 */
	@Override
	public FiscalResponse command49Variant0Version1(String L1, String L2, String Department, String Price,String Qntity, String Percent) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(L1.length() > 0 && ! L1.matches(RegExpr._UpTo22Symbol)){
				throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
			}
			if(L2.length() > 0 && ! L2.matches(RegExpr._UpTo22Symbol)){
				throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");
			}
			// Department is parsed with Integer.valueOf and must lie in 1..MAX_DEPARTMENT, which
			// is 9 here; a non-integer such as "2.0" throws NumberFormatException.
			if(! ((1 <= Integer.valueOf(Department)) && (Integer.valueOf(Department) <= MAX_DEPARTMENT))){
				throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
			}
			if (Double.valueOf(Price) > MAX_PRICE)	{
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
			}
			if(Qntity.length() > 0){
				if (Double.valueOf(Qntity) > MAX_PRICE)	{
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
				}
			}
			if(Percent.length() > 0){
				if (Double.valueOf(Percent) < -99 || Double.valueOf(Percent) > 99)	{
					throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
				}
			}
		}
		String command = "";
		if(L1.length() > 0){
			command += L1;
		}
		if(L2.length() > 0){
			command += "\n" + L2;
		}
		// Example: L1 "Milk", Department "3", Price "1.20", Qntity "2", Percent "-10" give "Milk"
		// + TAB + "3" + TAB + "1.20*2,-10".
		command += TAB + Department + TAB + Price;
		if(Qntity.length() > 0){
			command += "*" + Qntity;
		}
		if(Percent.length() > 0){
			command += COMMA + Percent;
		}
		String INPUT = command;
		String OUTPUT = customCommand(49,INPUT);
		
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}

	/**
	 * Department variant of command49Variant1Version0: same department and amount checks as
	 * Variant0Version1, with L1 and L2 limited by RegExpr._UpTo42Symbol and the final value
	 * following ';'.
	 */
	@Override
	public FiscalResponse command49Variant1Version1(String L1, String L2, String Department, String Price,String Qntity, String Percent) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(L1.length() > 0 && ! L1.matches(RegExpr._UpTo42Symbol)){
				throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
			}
			if(L2.length() > 0 && ! L2.matches(RegExpr._UpTo42Symbol)){
				throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");
			}
			if(! ((1 <= Integer.valueOf(Department)) && (Integer.valueOf(Department) <= MAX_DEPARTMENT))){
				throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
			}
			if (Double.valueOf(Price) > MAX_PRICE)	{
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
			}
			if(Qntity.length() > 0){
				if (Double.valueOf(Qntity) > MAX_PRICE)	{
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
				}
			}
			if(Percent.length() > 0){
				if (Double.valueOf(Percent) > MAX_PRICE)	{
					throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
				}
			}
		}
		String command = "";
		if(L1.length() > 0){
			command += L1;
		}
		if(L2.length() > 0){
			command += "\n" + L2;
		}
		// Example: Department "3", Price "1.20", no quantity and Percent "0.50" with empty
		// descriptions give TAB + "3" + TAB + "1.20;0.50".
		command += TAB + Department + TAB + Price;
		if(Qntity.length() > 0){
			command += "*" + Qntity;
		}
		if(Percent.length() > 0){
			command += ";" + Percent;
		}
		String INPUT = command;
		String OUTPUT = customCommand(49,INPUT);
		
		FiscalResponse result = new FiscalResponse(2);
		result.put("Result", OUTPUT);
		return result;
	}

	/**
	 * The whole check is skipped when DateFrom is empty, and then no dates are sent at all, so
	 * DateTo is ignored unless DateFrom is given.
	 */
	@Override
	public FiscalResponse command50Variant0Version0(String DateFrom, String DateTo) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams() && DateFrom.length() > 0) {
			if(! DateFrom.matches(RegExpr._DDMMYY)){
				throw new IllegalArgumentException("Wrong input data.Use date format DDMMYY.");
			}
			if(! DateTo.matches(RegExpr._DDMMYY)){
				throw new IllegalArgumentException("Wrong input data.Use date format DDMMYY.");
			}
		}
		String command = "";
		if(DateFrom.length() > 0){
			// With both dates the argument is "DDMMYY,DDMMYY", for example "010124,310124".
			command += DateFrom + COMMA + DateTo;
		}
		String INPUT = command;
			
		String OUTPUT = customCommand(50,INPUT);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(6);

		// The first answer field carries two values: its first character becomes F_RESULT and the
		// rest becomes AA; an empty first field would make substring(0,1) throw
		// StringIndexOutOfBoundsException.
		if(outputParsed.length > 0){
			result.put("F_RESULT", outputParsed[0].substring(0,1));
		}
		if(outputParsed.length > 0){
			result.put("AA", outputParsed[0].substring(1));
		}
		// substring(0) returns the whole field, so BB, CC, DD and DDMMYY are copied unchanged from
		// fields 1 to 4.
		if(outputParsed.length > 1){
			result.put("BB", outputParsed[1].substring(0));
		}
		if(outputParsed.length > 2){
			result.put("CC", outputParsed[2].substring(0));
		}
		if(outputParsed.length > 3){
			result.put("DD", outputParsed[3].substring(0));
		}
		if(outputParsed.length > 4){
			result.put("DDMMYY", outputParsed[4].substring(0));
		}
		
		return result;
	}

	/**
	 * The two 0/1 flags are concatenated without a separator, so print on and display off send
	 * "10".
	 */
	@Override
	public FiscalResponse command51Variant0Version0(String PrintSubTotal,  String DisplaySubtotal) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {			
			if(! PrintSubTotal.matches(RegExpr._01)){
				throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");
			}
			if(! DisplaySubtotal.matches(RegExpr._01)){
				throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");
			}
		}
		String command = "";
		command += PrintSubTotal;
		command += DisplaySubtotal;
		String INPUT = command;
			
		String OUTPUT = customCommand(51,INPUT);
		
		// Answer layout: field 0 is SubTotal and fields 1 to 8 map in order to TaxA..TaxH; keys
		// beyond the returned field count are left out.
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(9);
			
		if(outputParsed.length > 0){
			result.put("SubTotal", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("TaxA", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("TaxB", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("TaxC", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("TaxD", outputParsed[4]);
		}
		if(outputParsed.length > 5){
			result.put("TaxE", outputParsed[5]);
		}
		if(outputParsed.length > 6){
			result.put("TaxF", outputParsed[6]);
		}
		if(outputParsed.length > 7){
			result.put("TaxG", outputParsed[7]);
		}
		if(outputParsed.length > 8){
			result.put("TaxH", outputParsed[8]);
		}
			
		return result;
	}

	/**
	 * Same flags as Variant0 plus a mandatory percent after a comma, e.g. "10,-5"; with checking
	 * on Percent must parse as a double in -99..99.
	 */
	@Override
	public FiscalResponse command51Variant1Version0(String PrintSubTotal,  String DisplaySubtotal, String Percent) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(! PrintSubTotal.matches(RegExpr._01)){
				throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");
			}
			if(! DisplaySubtotal.matches(RegExpr._01)){
				throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");
			}
			if (Double.valueOf(Percent) < -99 || Double.valueOf(Percent) > 99)	{
				throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
			}
		}
		String command = "";
		command += PrintSubTotal;
		command += DisplaySubtotal;
		command += COMMA + Percent;
		String INPUT = command;
			
		String OUTPUT = customCommand(51,INPUT);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(9);
			
		if(outputParsed.length > 0){
			result.put("SubTotal", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("TaxA", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("TaxB", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("TaxC", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("TaxD", outputParsed[4]);
		}
		if(outputParsed.length > 5){
			result.put("TaxE", outputParsed[5]);
		}
		if(outputParsed.length > 6){
			result.put("TaxF", outputParsed[6]);
		}
		if(outputParsed.length > 7){
			result.put("TaxG", outputParsed[7]);
		}
		if(outputParsed.length > 8){
			result.put("TaxH", outputParsed[8]);
		}
			
		return result;
	}

	/**
	 * Same flags with the value after ';' instead of ',', e.g. "11;2.50"; the check has only the
	 * upper literal bound 99999999.00, so negative values pass.
	 */
	@Override
	public FiscalResponse command51Variant2Version0(String PrintSubTotal,  String DisplaySubtotal, String Percent) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(! PrintSubTotal.matches(RegExpr._01)){
				throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");
			}
			if(! DisplaySubtotal.matches(RegExpr._01)){
				throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");
			}
			if (Double.valueOf(Percent) > 99999999.00)	{
				throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
			}
		}
		String command = "";
		command += PrintSubTotal;
		command += DisplaySubtotal;
		command += ";" + Percent;
		String INPUT = command;
			
		String OUTPUT = customCommand(51,INPUT);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(9);
			
		if(outputParsed.length > 0){
			result.put("SubTotal", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("TaxA", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("TaxB", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("TaxC", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("TaxD", outputParsed[4]);
		}
		if(outputParsed.length > 5){
			result.put("TaxE", outputParsed[5]);
		}
		if(outputParsed.length > 6){
			result.put("TaxF", outputParsed[6]);
		}
		if(outputParsed.length > 7){
			result.put("TaxG", outputParsed[7]);
		}
		if(outputParsed.length > 8){
			result.put("TaxH", outputParsed[8]);
		}
			
		return result;
	}
	
	/**
	 * Single-line sale without an L2 field: optional L1, TAB, tax code and price, optional '*'
	 * quantity, optional '#' Extra, optional ',' percent.
	 */
	@Override
	public FiscalResponse command52Variant0Version0(String L1, String TAXCD, String Price,String Qntity, String Extra, String Percent) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(L1.length() > 0 && ! L1.matches(RegExpr._UpTo22Symbol)){
				throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
			}
			if(! TAXCD.matches(RegExpr._A_H_A_3)){
				throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H][А,Б,В...З].");
			}
			if (Double.valueOf(Price) > MAX_PRICE)	{
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
			}
			if(Qntity.length() > 0){
				if (Double.valueOf(Qntity) > MAX_PRICE)	{
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
				}
			}
			if(Percent.length() > 0){
				if (Double.valueOf(Percent) < -99 || Double.valueOf(Percent) > 99)	{
					throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
				}
			}
		}
		String command = "";
		if((L1.length() > 0) ){
			command  += L1;
		}
		command += TAB + TAXCD + Price;
		if(Qntity.length() > 0){
			command += "*" + Qntity;
		}
		// Extra is not validated in any mode and goes between the quantity and the percent:
		// "Bread" + TAB + "A0.80*3#X,5" for Qntity "3", Extra "X", Percent "5".
		if(Extra.length() > 0){
			command += "#"+Extra;
		}
		if(Percent.length() > 0){
			command += COMMA + Percent;
		}
		String INPUT = command;
		String OUTPUT = customCommand(52,INPUT);
		
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}

	/**
	 * Like Variant0 but without Extra and with the final value after ';', bounded only above by
	 * MAX_PRICE; L1 is checked with RegExpr._UpTo42Symbol here.
	 */
	@Override
	public FiscalResponse command52Variant1Version0(String L1, String TAXCD, String Price,String Qntity, String Percent) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(L1.length() > 0 && ! L1.matches(RegExpr._UpTo42Symbol)){
				throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
			}
			if(! TAXCD.matches(RegExpr._A_H_A_3)){
				throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H][А,Б,В...З].");
			}
			if (Double.valueOf(Price) > MAX_PRICE)	{
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
			}
			if(Qntity.length() > 0){
				if (Double.valueOf(Qntity) > MAX_PRICE)	{
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
				}
			}
			if(Percent.length() > 0){
				if (Double.valueOf(Percent) > MAX_PRICE)	{
					throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
				}
			}
		}
		String command = "";
		if((L1.length() > 0) ){
			command += L1;
		}
		command += TAB + TAXCD + Price;
		if(Qntity.length() > 0){
			command += "*" + Qntity;
		}
		if(Percent.length() > 0){
			command += ";" + Percent;
		}
		String INPUT = command;
		String OUTPUT = customCommand(52,INPUT);
		
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}

	/**
	 * Department form of command52: the department sits between two TABs in place of tax code plus
	 * price, e.g. "Bread" + TAB + "2" + TAB + "0.80*3,5".
	 */
	@Override
	public FiscalResponse command52Variant0Version1(String L1, String Department, String Price,String Qntity, String Percent) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(L1.length() > 0 && ! L1.matches(RegExpr._UpTo22Symbol)){
				throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
			}
			// Department must parse as an integer in 1..MAX_DEPARTMENT; with checking on an empty
			// Department throws NumberFormatException from Integer.valueOf.
			if(! ((1 <= Integer.valueOf(Department)) && (Integer.valueOf(Department) <= MAX_DEPARTMENT))){
				throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
			}
			if (Double.valueOf(Price) > MAX_PRICE)	{
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
			}
			if(Qntity.length() > 0){
				if (Double.valueOf(Qntity) > MAX_PRICE)	{
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
				}
			}
			if(Percent.length() > 0){
				if (Double.valueOf(Percent) < -99 || Double.valueOf(Percent) > 99)	{
					throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
				}
			}
		}
		String command = "";
		if((L1.length() > 0) ){
			command += L1;
		}
		command += TAB + Department + TAB + Price;
		if(Qntity.length() > 0){
			command += "*" + Qntity;
		}
		if(Percent.length() > 0){
			command += COMMA + Percent;
		}
		String INPUT = command;
		String OUTPUT = customCommand(52,INPUT);
		
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}

	/**
	 * Department form with ';' before the final value, e.g. "Bread" + TAB + "2" + TAB +
	 * "0.80;1.00"; that value has only the MAX_PRICE upper bound.
	 */
	@Override
	public FiscalResponse command52Variant1Version1(String L1, String Department, String Price,String Qntity, String Percent) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(L1.length() > 0 && ! L1.matches(RegExpr._UpTo42Symbol)){
				throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
			}
			if(! ((1 <= Integer.valueOf(Department)) && (Integer.valueOf(Department) <= MAX_DEPARTMENT))){
				throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
			}
			if (Double.valueOf(Price) > MAX_PRICE)	{
				throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
			}
			if(Qntity.length() > 0){
				if (Double.valueOf(Qntity) > MAX_PRICE)	{
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
				}
			}
			if(Percent.length() > 0){
				if (Double.valueOf(Percent) > MAX_PRICE)	{
					throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");
				}
			}
		}
		String command = "";
		if((L1.length() > 0) ){
			command += L1;
		}
		command += TAB + Department + TAB + Price;
		if(Qntity.length() > 0){
			command += "*" + Qntity;
		}
		if(Percent.length() > 0){
			command += ";" + Percent;
		}
		String INPUT = command;
		String OUTPUT = customCommand(52,INPUT);
		
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}

	/**
	 * Builds a payment line: optional L1, optional newline plus L2, a TAB that is always present,
	 * then the payment mode and the amount written back to back.
	 */
	@Override
	public FiscalResponse command53Variant0Version0(String L1, String L2, String PaidMode, String Amount) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(L1.length() > 0 && ! L1.matches(RegExpr._UpTo36Symbol)){
				throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
			}
			if(L2.length() > 0 && ! L2.matches(RegExpr._UpTo36Symbol)){
				throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");
			}
			if(PaidMode.length() > 0 && ! PaidMode.matches(RegExpr._PaiedModes)){
				throw new IllegalArgumentException("Wrong input data.PaidMode is wromg.");
			}
			// The amount range is inclusive ±9999999999.00; a non-numeric amount throws
			// NumberFormatException during the check.
			if(Amount.length() > 0){
				if (-9999999999.00 > Double.valueOf(Amount) ||  Double.valueOf(Amount) > 9999999999.00)	{
					throw new IllegalArgumentException("Wrong input data.Percent is  +/-9999999999.00.");
				}
			}
		}
		String command = "";
		if(L1.length() > 0){
			command += L1;
		}
		if(L2.length() > 0){
			command += "\n" + L2;
		}
		command += TAB;
		
		if(PaidMode.length() > 0){
			command += PaidMode;
		}
		// Example: no descriptions, PaidMode "P", Amount "10.00" give TAB + "P10.00"; with
		// PaidMode empty only the amount follows the TAB.
		if(Amount.length() > 0){
			command += Amount;
		}
		String INPUT = command;
		String OUTPUT = customCommand(53,INPUT);
		
		// The answer is not split: its first character becomes PaidCode and the remainder
		// Amount_Out, so an empty answer makes substring(0,1) throw
		// StringIndexOutOfBoundsException.
		FiscalResponse result = new FiscalResponse(2);
		result.put("PaidCode", OUTPUT.substring(0,1));
		result.put("Amount_Out", OUTPUT.substring(1));
		return result;
	}

	/**
	 * Sends one line of text checked against RegExpr._UpTo36Symbol when checking is on and stores
	 * the raw answer under "Result".
	 */
	@Override
	public FiscalResponse command54Variant0Version0(String IN_ServiceText) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams())
			if (!IN_ServiceText.matches(RegExpr._UpTo36Symbol))	{
				throw new IllegalArgumentException("Wrong input data.");
			}
		String command = "";
		String Input = command + IN_ServiceText;
			
		String OUTPUT = customCommand(54,Input);
		
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}

	
	/**
	 * Sends no arguments and copies the first two comma-separated answer fields to Allreceipt and
	 * FiscReceipt.
	 */
	@Override
	public FiscalResponse command56Variant0Version0() throws IOException, FiscalException ,IllegalArgumentException{
		String command = "";
		String OUTPUT = customCommand(56,command);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(2);
		if(outputParsed.length > 0){
			result.put("Allreceipt", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("FiscReceipt", outputParsed[1]);
		}
		return result;
	}

	/**
	 * EIK is required and always first; each further field is appended with a leading TAB only
	 * when non-empty, and AdditionalText is never validated.
	 */
	@Override
	public FiscalResponse command57Variant0Version0(String EIK, String Seller, String Buyer, String Mol, String TaxNo,  String AdditionalText) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if((! EIK.matches(RegExpr._9_14Symbol))){
				throw new IllegalArgumentException("Wrong input data.EIK 9-14 symbol.");
			}
			if(Seller.length() > 0 && ! Seller.matches(RegExpr._UpTo26Symbol)){
				throw new IllegalArgumentException("Wrong input data.Seller up to 26 symbol.");
			}
			if(Buyer.length() > 0 && ! Buyer.matches(RegExpr._UpTo26Symbol)){
				throw new IllegalArgumentException("Wrong input data.Receiver up to 26 symbol.");
			}
			if(Mol.length() > 0 && ! Mol.matches(RegExpr._UpTo26Symbol)){
				throw new IllegalArgumentException("Wrong input data.Client up to 26 symbol.");
			}
			if(TaxNo.length() > 0 && ! TaxNo.matches(RegExpr._10_14Symbol)){
				throw new IllegalArgumentException("Wrong input data.TaxNo 10-14 symbol.");
			}
		}
		String command = EIK;
		// Because empty fields are dropped together with their TAB, positions shift: EIK
		// "123456789", Seller "" and Buyer "B" give "123456789" + TAB + "B", so B occupies the
		// slot Seller would have used.
		if(Seller.length() > 0){
			command += TAB + Seller;
		}
		if(Buyer.length() > 0){
			command += TAB + Buyer;
		}
		if(Mol.length() > 0){
			command += TAB + Mol;
		}
		if(TaxNo.length() > 0){
			command += TAB + TaxNo;
		}
		if(AdditionalText.length() > 0){
			command += TAB + AdditionalText;
		}
		String INPUT = command;
		String OUTPUT = customCommand(57,INPUT);
		
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}
	
	/**
	 * Sells a stored PLU: optional "D" prefix, the PLU, an optional department between TABs, an
	 * optional '*' quantity and an optional ',' percent.
	 */
	@Override
	public FiscalResponse command58Variant0Version0(String PluType, String PLU, String Department, String Quantity, String Percent) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			// With MAX_PLU at 2500 this accepts -2500..2500, so zero and negative PLU numbers
			// pass; a non-integer PLU throws NumberFormatException.
			if((MAX_PLU * -1 > Integer.valueOf(PLU) || (Integer.valueOf(PLU) > MAX_PLU))){
				throw new IllegalArgumentException("Wrong input data.PLU 1-999999999");
			}
			// With checking on Department must parse and lie in 1..MAX_DEPARTMENT, so the
			// empty-department branch below is reached only with checking off.
			if(! ((1 <= Integer.valueOf(Department)) && (Integer.valueOf(Department) <= MAX_DEPARTMENT))){
				throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
			}
			if (Quantity.length() > 0)	{	
				if (Double.valueOf(Quantity) > 99999999.00)	{
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
				}
			}
			if(Percent.length() > 0){
				if (Double.valueOf(Percent) < -99 || Double.valueOf(Percent) > 99)	{
					throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
				}
			}
		}
		String command = "";
		// Only the exact string "D" adds the prefix; any other PluType, including "d" or an empty
		// string, sends the PLU bare.
		if("D".equals(PluType)){
			command += "D";
		}
		command += PLU;
		if(Department.length() > 0) {
			command += TAB + Department+TAB;
		}
		if (Quantity.length() > 0)	{	
			command += "*" + Quantity;
		}
		
		// Percent follows after COMMA. Example: PLU "15", Department "2", Quantity "1.5",
		// Percent "-10" gives "15" + TAB + "2" + TAB + "*1.5,-10". A PluType of "D" puts "D" in
		// front of the PLU.
		if (Percent.length() > 0)	{
			command += COMMA + Percent;
		}
		String INPUT = command;
			
		String OUTPUT = customCommand(58,INPUT);
		
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}

	/**
	 * Same layout as Variant0Version0 but the final value follows ';' and must lie in ±MAX_PRICE,
	 * e.g. "15" + TAB + "2" + TAB + "*1.5;-0.50".
	 */
	@Override
	public FiscalResponse command58Variant0Version1(String PluType, String PLU, String Department, String Quantity, String Absolute) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if((MAX_PLU * -1> Integer.valueOf(PLU) || (Integer.valueOf(PLU) > MAX_PLU ))){
				throw new IllegalArgumentException("Wrong input data.PLU 1-999999999");
			}
			if(! ((1 <= Integer.valueOf(Department)) && (Integer.valueOf(Department) <= MAX_DEPARTMENT))){
				throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
			}
			if (Quantity.length() > 0 )	{
				if (Double.valueOf(Quantity) > 99999999.00)	{
					throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
				}
			}
			if(Absolute.length() > 0){
				if (MAX_PRICE * -1 > Double.valueOf(Absolute) || Double.valueOf(Absolute) > MAX_PRICE)	{
					throw new IllegalArgumentException("Wrong input data. Abs is up to +/-99999999.00.");
				}
			}
		}
		String command = "";
		if("D".equals(PluType)){
			command += "D";
		}
		command += PLU;
		if(Department.length() > 0) {
			command += TAB + Department+TAB;
		}
		if (Quantity.length() > 0)	{	
			command += "*" + Quantity;
		}
		if (Absolute.length() > 0)	{
			command += ";" + Absolute;
		}
		String INPUT = command;
			
		String OUTPUT = customCommand(58,INPUT);
		
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}

	
	/**
	 * Sends no arguments and stores the raw answer under "Result".
	 */
	@Override
	public FiscalResponse command60Variant0Version0() throws IOException, FiscalException ,IllegalArgumentException{
		String command = "";
		String OUTPUT = customCommand(60,command);
		
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}
	
	;

	/**
	 * Date and time are joined by one SPACE, so "31-12-24" and "23:59:00" send "31-12-24
	 * 23:59:00".
	 */
	@Override
	public FiscalResponse command61Variant0Version0(String Date, String Time) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if((!Date.matches(RegExpr._DD_MM_YY))){
				throw new IllegalArgumentException("Wrong input data.Date format DD-MM-YY.");
			}
			if(!Time.matches(RegExpr._HH_MM_SS)){
				throw new IllegalArgumentException("Wrong input data.Time format HH:MM[:SS].");
			}
		}
		String command = "";
		
		command += Date + SPACE;
		command += Time;
		String INPUT = command;
		String OUTPUT = customCommand(61,INPUT);
		
		FiscalResponse result = new FiscalResponse(1);
		result.put("Result", OUTPUT);
		return result;
	}

	/**
	 * Takes date and time as one string, checks it against RegExpr._DD_MM_YY_HH_MM_SS when
	 * checking is on and sends it unchanged.
	 */
	@Override
	public FiscalResponse command61Variant1Version0(String Date_Time) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if((!Date_Time.matches(RegExpr._DD_MM_YY_HH_MM_SS))){
				throw new IllegalArgumentException("Wrong input data.Date format DD-MM-YY HH:MM[:SS].");
			}
		}
		String INPUT = Date_Time;
		String OUTPUT = customCommand(61,INPUT);
		
		FiscalResponse result = new FiscalResponse(1);
		result.put("Result", OUTPUT);
		
		return result;
	}
		
	/**
	 * The answer is split at SPACE rather than COMMA; field 0 becomes Date and field 1 Time.
	 */
	@Override
	public FiscalResponse command62Variant0Version0() throws IOException, FiscalException ,IllegalArgumentException{
		String command = "";
		String OUTPUT = customCommand(62,command);
		
		String[] outputParsed = split(OUTPUT, new String[] { SPACE });
		FiscalResponse result = new FiscalResponse(2);
		if(outputParsed.length > 0){
			result.put("Date", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("Time", outputParsed[1]);
		}
		return result;
	}

	/**
	 * Sends no arguments and stores the raw answer under "Result".
	 */
	@Override
	public FiscalResponse command63Variant0Version0() throws IOException, FiscalException ,IllegalArgumentException{
		String command = "";
		String OUTPUT = customCommand(63,command);
		
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}

	/**
	 * The single option is checked against RegExpr._x01 and sent alone.
	 */
	@Override
	public FiscalResponse command64Variant0Version0(String PrintOption) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(! PrintOption.matches(RegExpr._x01)){
				throw new IllegalArgumentException("Wrong input data. Option (0,1)");
			}
		}
		String command = "";
		command += PrintOption;
		String INPUT = command;
		String OUTPUT = customCommand(64,INPUT);
		
		// Answer layout: ErrCode, Closure, TaxA..TaxH at indexes 2 to 9, then ClosureDate at index
		// 10; missing trailing fields leave their keys out.
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(11);

		if(outputParsed.length > 0){
			result.put("ErrCode", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("Closure", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("TaxA", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("TaxB", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("TaxC", outputParsed[4]);
		}
		if(outputParsed.length > 5){
			result.put("TaxD", outputParsed[5]);
		}
		if(outputParsed.length > 6){
			result.put("TaxE", outputParsed[6]);
		}
		if(outputParsed.length > 7){
			result.put("TaxF", outputParsed[7]);
		}
		if(outputParsed.length > 8){
			result.put("TaxG", outputParsed[8]);
		}
		if(outputParsed.length > 9){
			result.put("TaxH", outputParsed[9]);
		}
		if(outputParsed.length > 10){
			result.put("ClosureDate", outputParsed[10]);
		}
		
		return result;
	}

	/**
	 * Option checked against RegExpr._x01; the answer fields 0 to 7 map directly to TaxA..TaxH.
	 */
	@Override
	public FiscalResponse command65Variant0Version0(String PrintOption) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(! PrintOption.matches(RegExpr._x01)){
				throw new IllegalArgumentException("Wrong input data. Option [0-1].");
			}
		}
		String command = "";
		command += PrintOption;
		String INPUT = command;
		String OUTPUT = customCommand(65,INPUT);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(8);

		if(outputParsed.length > 0){
			result.put("TaxA", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("TaxB", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("TaxC", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("TaxD", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("TaxE", outputParsed[4]);
		}
		if(outputParsed.length > 5){
			result.put("TaxF", outputParsed[5]);
		}
		if(outputParsed.length > 6){
			result.put("TaxG", outputParsed[6]);
		}
		if(outputParsed.length > 7){
			result.put("TaxH", outputParsed[7]);
		}
		
		return result;
	}

	/**
	 * Sends the fixed option "2"; fields 0 to 9 are read without length guards, so the answer must
	 * split into at least ten fields or an ArrayIndexOutOfBoundsException is thrown.
	 */
	@Override
	public FiscalResponse command65Variant1Version0() throws IOException, FiscalException ,IllegalArgumentException{
		// ENLINE Other
		String command = "";
		command += "2";
		String INPUT = command;
		String OUTPUT = customCommand(65,INPUT);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(10);
		
		result.put("qKLN", outputParsed[0]);     
		result.put("sPROD", outputParsed[1]); 
		result.put("sNDB", outputParsed[2]); 
		result.put("qNDB", outputParsed[3]); 
		result.put("sOTS", outputParsed[4]); 
		result.put("qOTS", outputParsed[5]); 
		result.put("sVD", outputParsed[6]); 
		result.put("qVD", outputParsed[7]); 
		result.put("sZSTR", outputParsed[8]); 
		result.put("qZSTR", outputParsed[9]); 
			
		return result;
	}

	/**
	 * Sends the fixed option "3" and, like Variant1, reads ten fields by index with no guard, so
	 * an answer with fewer fields throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public FiscalResponse command65Variant2Version0() throws IOException, FiscalException ,IllegalArgumentException{
		// Devices statistics
		String command = "";
		command += "3";
		String INPUT = command;
		String OUTPUT = customCommand(65,INPUT);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(10);
		
		result.put("sPYForeign", outputParsed[0]);
		result.put("sPYLocal", outputParsed[1]);
		result.put("sVV", outputParsed[2]);
		result.put("qVV", outputParsed[3]);
		result.put("sIZ", outputParsed[4]);
		result.put("qIZ", outputParsed[5]);
		result.put("sVValt", outputParsed[6]);
		result.put("qVValt", outputParsed[7]);
		result.put("sIZalt", outputParsed[8]);
		result.put("qIZalt", outputParsed[9]);
			
		return result;
	}

	/**
	 * Sends the fixed option "4"; the answer must split into at least six fields, which become
	 * sPY0..sPY5.
	 */
	@Override
	public FiscalResponse command65Variant3Version0() throws IOException, FiscalException ,IllegalArgumentException{
		// Payment Info
		String command = "";
		command += "4";
		String INPUT = command;
		String OUTPUT = customCommand(65,INPUT);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(6);
		
		result.put("sPY0", outputParsed[0]);
		result.put("sPY1", outputParsed[1]);
		result.put("sPY2", outputParsed[2]);
		result.put("sPY3", outputParsed[3]);
		result.put("sPY4", outputParsed[4]);
		result.put("sPY5", outputParsed[5]);
		
		return result;
	}

	/**
	 * Sends the fixed option "5" and needs at least eight answer fields, read without guards into
	 * StrA..StrH.
	 */
	@Override
	public FiscalResponse command65Variant5Version0() throws IOException, FiscalException ,IllegalArgumentException{
		String command = "";
		command += "5";
		String INPUT = command;
			
		String OUTPUT = customCommand(65,INPUT);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(8);
		
		result.put("StrA", outputParsed[0]);
		result.put("StrB", outputParsed[1]);
		result.put("StrC", outputParsed[2]);
		result.put("StrD", outputParsed[3]);
		result.put("StrE", outputParsed[4]);
		result.put("StrF", outputParsed[5]);
		result.put("StrG", outputParsed[6]);
		result.put("StrH", outputParsed[7]);
		return result;
	}

	/**
	 * Sends the fixed option "6" and needs at least eight answer fields, read without guards into
	 * VatStrA..VatStrH.
	 */
	@Override
	public FiscalResponse command65Variant6Version0() throws IOException, FiscalException ,IllegalArgumentException{
		// ENLINE VAT TAXES
		String command = "";
		command += "6";
		String INPUT = command;
			
		String OUTPUT = customCommand(65,INPUT);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(8);
		
		result.put("VatStrA", outputParsed[0]);
		result.put("VatStrB", outputParsed[1]);
		result.put("VatStrC", outputParsed[2]);
		result.put("VatStrD", outputParsed[3]);
		result.put("VatStrE", outputParsed[4]);
		result.put("VatStrF", outputParsed[5]);
		result.put("VatStrG", outputParsed[6]);
		result.put("VatStrH", outputParsed[7]);

		return result;
	}

	/**
	 * Sends the fixed option "7" and needs at least eight answer fields, read without guards into
	 * sPY0Str..sPY7Str.
	 */
	@Override
	public FiscalResponse command65Variant7Version0() throws IOException, FiscalException ,IllegalArgumentException{
		String command = "";
		command += "7";
		String INPUT = command;
			
		String OUTPUT = customCommand(65,INPUT);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(8);

		result.put("sPY0Str", outputParsed[0]);
		result.put("sPY1Str", outputParsed[1]);
		result.put("sPY2Str", outputParsed[2]);
		result.put("sPY3Str", outputParsed[3]);
		result.put("sPY4Str", outputParsed[4]);
		result.put("sPY5Str", outputParsed[5]);
		result.put("sPY6Str", outputParsed[6]);
		result.put("sPY7Str", outputParsed[7]);
		
		return result;
	}

	
	/**
	 * Both numbers are checked only when FromInvoiceNumber is non-empty and checking is on;
	 * ToInvoiceNumber alone is never checked.
	 */
	@Override
	public FiscalResponse command66Variant0Version0(String FromInvoiceNumber, String ToInvoiceNumber) throws IOException, FiscalException ,IllegalArgumentException{
		// Start invoice & End Invoice
		if(FromInvoiceNumber.length() > 0 && isChkInputParams()) {
			if(! FromInvoiceNumber.matches(RegExpr._10digit)){
				throw new IllegalArgumentException("Wrong input data. Start up to 10 digits");
			}
			if(! ToInvoiceNumber.matches(RegExpr._10digit)){
				throw new IllegalArgumentException("Wrong input data. End up to 10 digits");
			}
		}
		String command = "";
	
		// The comma is written unconditionally, so two empty arguments send just ","; with values
		// the argument is e.g. "1,500".
		command += FromInvoiceNumber + COMMA + ToInvoiceNumber;

		String INPUT = command;
		String OUTPUT = customCommand(66,INPUT);
		
		// Answer fields 0 to 2 become start, end and current.
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(3);
		if(outputParsed.length > 0){
			result.put("start", outputParsed[0]);
		}
		
		if(outputParsed.length > 1){
			result.put("end", outputParsed[1]);
		}
		
		if(outputParsed.length > 2){
			result.put("current", outputParsed[2]);
		}
			
		return result;
	}

	/**
	 * Sends no arguments; answer field 0 becomes Free and field 1 Total.
	 */
	@Override
	public FiscalResponse command68Variant0Version0() throws IOException, FiscalException ,IllegalArgumentException{
		String command = "";
		String OUTPUT = customCommand(68,command);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(1);
		
		if(outputParsed.length > 0){
			result.put("Free", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("Total", outputParsed[1]);
		}
			
		return result;
	}

	/**
	 * ReportType is checked against RegExpr._0_2 and sent alone; the answer maps to Closure,
	 * FM_Total and totA..totH at indexes 2 to 9.
	 */
	@Override
	public FiscalResponse command69Variant0Version0(String ReportType) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(! ReportType.matches(RegExpr._0_2)){
				throw new IllegalArgumentException("Wrong input data.ReportType 0,2");
			}
		}
		String command = "";
		command += ReportType;
		String INPUT = command;
		String OUTPUT = customCommand(69,INPUT);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(10);

		if(outputParsed.length > 0){
			result.put("Closure", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("FM_Total", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("totA", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("totB", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("totC", outputParsed[4]);
		}
		if(outputParsed.length > 5){
			result.put("totD", outputParsed[5]);
		}
		if(outputParsed.length > 6){
			result.put("totE", outputParsed[6]);
		}
		if(outputParsed.length > 7){
			result.put("totF", outputParsed[7]);
		}
		if(outputParsed.length > 8){
			result.put("totG", outputParsed[8]);
		}
		if(outputParsed.length > 9){
			result.put("totH", outputParsed[9]);
		}
		
		return result;
	}

	
	/**
	 * Amount is checked against RegExpr._10d_2d and sent alone; answer fields 0 to 3 become
	 * ExitCode, CashSum, ServIn and ServOut.
	 */
	@Override
	public FiscalResponse command70Variant0Version0(String Amount) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if((! Amount.matches(RegExpr._10d_2d))){
				throw new IllegalArgumentException("Wrong input data.Amount");
			}
		}
		String command = "";
		command += Amount;
		String INPUT = command;
		String OUTPUT = customCommand(70,INPUT);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(4);
		if(outputParsed.length > 0){
			result.put("ExitCode", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("CashSum", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("ServIn", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("ServOut", outputParsed[3]);
		}
		return result;
	}

	/**
	 * Sends no arguments and stores the raw answer under "Result".
	 */
	@Override
	public FiscalResponse command71Variant0Version0() throws IOException, FiscalException ,IllegalArgumentException{
		String command = "";
		String OUTPUT = customCommand(71,command);
		
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}

	
	/**
	 * Only the two times are validated; Mode and Increment are prepended unchecked with no
	 * separators, so Mode "1", Increment "0", times "0800" and "1700" give "100800,1700".
	 */
	@Override
	public FiscalResponse command73Variant0Version0(String Mode, String Increment, String startTime, String endTime) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(! startTime.matches(RegExpr._4d)){
				throw new IllegalArgumentException("Wrong input data.Start");
			}
			if(! endTime.matches(RegExpr._4d)){
				throw new IllegalArgumentException("Wrong input data.Start");
			}
		}
		String command = "";
		
		command += Mode;
		command += Increment;
		command += startTime;
		command += COMMA + endTime;
		
		String INPUT = command;
			
		String OUTPUT = customCommand(73,INPUT);
		FiscalResponse result = new FiscalResponse(1);
		
		result.put("Result", OUTPUT);
			
		return result;
	}

	/**
	 * The argument sent is InfoType itself, checked against RegExpr._WX; up to six answer fields
	 * are copied to S0..S5.
	 */
	@Override
	public FiscalResponse command74Variant0Version0(String InfoType) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(! InfoType.matches(RegExpr._WX)){
				throw new IllegalArgumentException("Wrong input data.Option W,X");
			}
		}
		String command = "";
		command += InfoType;
		String OUTPUT = customCommand(74,InfoType);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(6);
				
		if(outputParsed.length > 0){
			result.put("S0", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("S1", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("S2", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("S3", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("S4", outputParsed[4]);
		}
		if(outputParsed.length > 5){
			result.put("S5", outputParsed[5]);
		}
		
		return result;
	}

	/**
	 * Sends the fixed option "L" and stores the whole unsplit answer under "Nlines".
	 */
	@Override
	public FiscalResponse command74Variant1Version0() throws IOException, FiscalException ,IllegalArgumentException{
		String OUTPUT = customCommand(74,"L");
		FiscalResponse result = new FiscalResponse(1);
		
		result.put("Nlines", OUTPUT);
		
		return result;
	}

	/**
	 * Sends the fixed option "P"; answer fields 0 to 4 become Len, Docs, Cuts, PwOns and MdRst.
	 */
	@Override
	public FiscalResponse command74Variant2Version0() throws IOException, FiscalException ,IllegalArgumentException{
		String OUTPUT = customCommand(74,"P");
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(5);
		if(outputParsed.length > 0){
			result.put("Len", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("Docs", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("Cuts", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("PwOns", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("MdRst", outputParsed[4]);
		}
				
		return result;
	}

	/**
	 * Sends the fixed option "R"; of field 0 only the first character is kept as Lastprintdoc, and
	 * an empty field 0 makes substring(0,1) throw StringIndexOutOfBoundsException.
	 */
	@Override
	public FiscalResponse command74Variant3Version0() throws IOException, FiscalException ,IllegalArgumentException{
		String OUTPUT = customCommand(74,"R");
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(6);
		if(outputParsed.length > 0){
			result.put("Lastprintdoc", outputParsed[0].substring(0,1));
		}
		if(outputParsed.length > 1){
			result.put("Nlastsentdoc", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("Dtlastsentdoc", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("Minlastsuccesssent", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("Nfirstnotsentdoc", outputParsed[4]);
		}
		if(outputParsed.length > 5){
			result.put("Dtfirstnotsentdoc", outputParsed[5]);
		}
		if(outputParsed.length > 6){
			result.put("Minfirstnotsuccesssent", outputParsed[6]);
		}
		
		return result;
	}

	/**
	 * The 0/1 flag is sent alone; answer fields 0 to 3 become Open, Items, Amount and Tender.
	 */
	@Override
	public FiscalResponse command75Variant0Version0(String RestoreAccess) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(! RestoreAccess.matches(RegExpr._01)){
				throw new IllegalArgumentException("Wrong input data.Restore 0-1");
			}
		}
		String command = "";
		command += RestoreAccess;
		String OUTPUT = customCommand(75,command);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(4);
		if(outputParsed.length > 0){
			result.put("Open", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("Items", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("Amount", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("Tender", outputParsed[3]);
		}
		
		return result;
	}

	/**
	 * With checking on TenderOption must match RegExpr._T; the literal "T" is then sent whenever
	 * TenderOption is non-empty, and nothing is sent for an empty string.
	 */
	@Override
	public FiscalResponse command76Variant0Version0(String TenderOption) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(! TenderOption.matches(RegExpr._T)){
				throw new IllegalArgumentException("Wrong input data.Option T.");
			}
		}
		String command = "";
		if(!"".equals(TenderOption)){
			command += "T";
		}
		String INPUT = command;
		String OUTPUT = customCommand(76,INPUT);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(4);
		if(outputParsed.length > 0){
			result.put("Open", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("Items", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("Amount", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("Tender", outputParsed[3]);
		}
		
		return result;
	}

	
	/**
	 * StartDate is required and EndDate optional, giving "010124" or "010124,310124"; both dates
	 * use RegExpr._DDMMYY.
	 */
	@Override
	public FiscalResponse command79Variant0Version0(String StartDate, String EndDate) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(! StartDate.matches(RegExpr._DDMMYY)){
				throw new IllegalArgumentException("Wrong input data.Start date DDMMYY.");
			}
			if(EndDate.length() > 0 && ! EndDate.matches(RegExpr._DDMMYY)){
				throw new IllegalArgumentException("Wrong input data.End date DDMMYY.");
			}
		}
		String command = "";
		command += StartDate ;
		if(EndDate.length() > 0){
			command += COMMA + EndDate;
		}
		
		String INPUT = command;
		String OUTPUT = customCommand(79, INPUT);
		
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}

	/**
	 * An empty SoundFreq skips both checks and sends no arguments; otherwise frequency must parse
	 * to 100..5000 and duration to 50..2000, inclusive, giving e.g. "1000,200".
	 */
	@Override
	public FiscalResponse command80Variant0Version0(String SoundFreq, String SoundDur) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(SoundFreq.length() > 0 ){
				if((Integer.valueOf(SoundFreq) < 100 || Integer.valueOf(SoundFreq) > 5000) ){
					throw new IllegalArgumentException("Wrong input data. Sound Freq.100-50000Hz");
				}
				if((Integer.valueOf(SoundDur) < 50 || Integer.valueOf(SoundDur) > 2000) ){
					throw new IllegalArgumentException("Wrong input data. Sound Duration 50-20000mSec");
				}
			}
		}
		String command = "";
		if(SoundFreq.length() > 0){
			command += SoundFreq + COMMA + SoundDur;
		}
		String INPUT = command;
			
		String OUTPUT = customCommand(80, INPUT);
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}

	/**
	 * Same checks and argument string as command80Variant0Version0, e.g. "1000,200", with an empty
	 * SoundFreq sending nothing.
	 */
	@Override
	public FiscalResponse command80Variant1Version0(String SoundFreq, String SoundDur) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(SoundFreq.length() > 0 ){
				if((Integer.valueOf(SoundFreq) < 100 || Integer.valueOf(SoundFreq) > 5000) ){
					throw new IllegalArgumentException("Wrong input data. Hz: 100- 5000");
				}
				if((Integer.valueOf(SoundDur) < 50 || Integer.valueOf(SoundDur) > 2000) ){
					throw new IllegalArgumentException("Wrong input data. mSec: 50- 2000");
				}
			}
		}
		
		String command = "";
				
		if(SoundFreq.length() > 0){
			command += SoundFreq + COMMA + SoundDur;
		}
		String INPUT = command;

		String OUTPUT = customCommand(80, INPUT);
		FiscalResponse result = new FiscalResponse(0);
		return result;
	}

	
	/**
	 * All twelve values are always sent comma-joined in parameter order; only the first four are
	 * validated, the eight tax values never are.
	 */
	@Override
	public FiscalResponse command83Variant0Version0(String  Multiplier, String  Decimals, String  CurrencyName, String  enableT,
			String  TaxA, String  TaxB, String  TaxC, String  TaxD, String  TaxE, String  TaxF, String  TaxG, String  TaxH) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(! Multiplier.matches(RegExpr._0_3)){
				throw new IllegalArgumentException("Wrong input data.Multiplier 0-3");
			}
			if(! Decimals.matches(RegExpr._0_2)){
				throw new IllegalArgumentException("Wrong input data.Decimals 0-2");
			}
			if(! CurrencyName.matches(RegExpr._UpTo3Symbol)){
				throw new IllegalArgumentException("Wrong input data.Currency up to 3 symbol.");
			}
			if(! enableT.matches(RegExpr._mask8byte)){
				throw new IllegalArgumentException("Wrong input data.EnabledT 8 byte string of 0-1");
			}
		}
		String command = "";
		command +=  Multiplier + COMMA;
		command += Decimals + COMMA;
		command += CurrencyName + COMMA;
		// Example: Multiplier "0", Decimals "2", CurrencyName "ABC", enableT "11111111" and eight
		// tax values t1..t8 give "0,2,ABC,11111111,t1,t2,t3,t4,t5,t6,t7,t8".
		command += enableT + COMMA;
		command += TaxA + COMMA;
		command += TaxB + COMMA;
		command += TaxC + COMMA;
		command += TaxD + COMMA;
		command += TaxE + COMMA;
		command += TaxF + COMMA;
		command += TaxG + COMMA;
		command += TaxH;
		String INPUT = command;
		String OUTPUT = customCommand(83,INPUT);
			
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}

	/**
	 * Reads back the same twelve values in the order command83Variant0Version0 writes them, each
	 * key added only when the answer has that many fields.
	 */
	@Override
	public FiscalResponse command83Variant1Version0() throws IOException, FiscalException ,IllegalArgumentException{
		String command = "";
		String OUTPUT = customCommand(83,command);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(12);
		
		if(outputParsed.length > 0){
			result.put("Multiplier", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("Decimals", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("Currency_name", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("EnabledT", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("TaxA", outputParsed[4]);
		}
		if(outputParsed.length > 5){
			result.put("TaxB", outputParsed[5]);
		}
		if(outputParsed.length > 6){
			result.put("TaxC", outputParsed[6]);
		}
		if(outputParsed.length > 7){
			result.put("TaxD", outputParsed[7]);
		}
		if(outputParsed.length > 8){
			result.put("TaxE", outputParsed[8]);
		}
		if(outputParsed.length > 9){
			result.put("TaxF", outputParsed[9]);
		}
		if(outputParsed.length > 10){
			result.put("TaxG", outputParsed[10]);
		}
		if(outputParsed.length > 11){
			result.put("TaxH", outputParsed[11]);
		}
		
		return result;
	}

	/**
	 * Option and name are sent as "option,name", the name checked against RegExpr._UpTo10Symbol.
	 */
	@Override
	public FiscalResponse command85Variant0Version0(String AddPayModeOption, String AddPayModeName) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(! AddPayModeOption.matches(RegExpr._ADD_PAY1)){
				throw new IllegalArgumentException("Wrong input data.Option N,C,D,E,J");
			}
			if(! AddPayModeName.matches(RegExpr._UpTo10Symbol)){
				throw new IllegalArgumentException("Wrong input data.Name up to 10 symbol");
			}
		}
		String command = "";
		command += AddPayModeOption + COMMA;
		command += AddPayModeName;
		String INPUT = command;
		String OUTPUT = customCommand(85,INPUT);
		FiscalResponse result = new FiscalResponse(1);
		result.put("Result", OUTPUT);
		return result;
	}

	/**
	 * Sends only the option; Name is the first answer field minus its first character, so an empty
	 * first field makes substring(1) throw StringIndexOutOfBoundsException.
	 */
	@Override
	public FiscalResponse command85Variant1Version0(String AddPayModeOption) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(! AddPayModeOption.matches(RegExpr._ADD_PAY1)){
				throw new IllegalArgumentException("Wrong input data.Option ");
			}
				
		}
		String command = "";
		command += AddPayModeOption;
		String INPUT = command;
		String OUTPUT = customCommand(85,INPUT);
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(1);

		if(outputParsed.length > 0){
			result.put("Name", outputParsed[0].substring(1));
		}
		
		return result;
	}

	/**
	 * Sends no arguments and stores the whole answer under "DT".
	 */
	@Override
	public FiscalResponse command86Variant0Version0() throws IOException, FiscalException ,IllegalArgumentException{
		String command = "";
				
		String INPUT = command;
		String OUTPUT = customCommand(86, INPUT);
		FiscalResponse result = new FiscalResponse(1);
		result.put("DT", OUTPUT);
		return result;
	}

	/**
	 * Neither value is validated; Time is appended after a comma even when Date is empty, so Date
	 * "" and Time "1200" send ",1200".
	 */
	@Override
	public FiscalResponse command86Variant1Version0(String Date, String Time) throws IOException, FiscalException ,IllegalArgumentException{
		String command = "";
		if(Date.length() > 0){
			command += Date;
		}
		String INPUT = command;
		if(Time.length() > 0){
			INPUT += COMMA + Time;
		}
			
		String OUTPUT = customCommand(86, INPUT);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(6);
		
		result.put("DT", OUTPUT);
		return result;
	}

	
	/**
	 * Department must parse to 1..MAX_DEPARTMENT, the tax group must match RegExpr._1_99 and Line1
	 * is required; Line2 is checked only when present.
	 */
	@Override
	public FiscalResponse command87Variant0Version0(String dept, String taxgrp,String Line1, String Line2) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(Integer.valueOf(dept) < 1 || Integer.valueOf(dept) > MAX_DEPARTMENT ){
				throw new IllegalArgumentException("Wrong input data.Department number 1-1200");
			}
			if(!taxgrp.matches(RegExpr._1_99)){
				throw new IllegalArgumentException("Wrong input data.Tax group 1-9");
			}
			if(! Line1.matches(RegExpr._UpTo28Symbol)){
				throw new IllegalArgumentException("Wrong input data.Line1 text up 28 symbol");
			}
			if(Line2.length() > 0){
				if(! Line2.matches(RegExpr._UpTo34Symbol)){
					throw new IllegalArgumentException("Wrong input data.Line2 text up 34 symbol");
				}
			}
		}
		String command = "";
		command += dept + COMMA;
		command += taxgrp + COMMA;
		command += Line1;
		if(Line2.length() > 0){
			// The second line is joined with a carriage return, not the newline used by command49,
			// e.g. "3,1,Fruit\rFresh".
			command += "\r" + Line2;
		}
		String INPUT = command;
		String OUTPUT = customCommand(87,INPUT);
		
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}

	/**
	 * The department range check here runs regardless of isChkInputParams, so a non-integer dept
	 * always throws NumberFormatException and an out-of-range one IllegalArgumentException.
	 */
	@Override
	public FiscalResponse command88Variant0Version0(String dept) throws IOException, FiscalException ,IllegalArgumentException{
		if(Integer.valueOf(dept) < 1 || Integer.valueOf(dept) > MAX_DEPARTMENT ){
			throw new IllegalArgumentException("Wrong input data.Department number 1-" + MAX_DEPARTMENT);
		}
		String command = "";
		command += dept ;
		String INPUT = command;
		String OUTPUT = customCommand(88,INPUT);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(6);
	
		// Field 0 carries two values: its first character is ExitCode and the rest TaxGr; fields 1
		// to 5 follow as RecSales, RecSum, TotSales, TotSum and Line1.
		if(outputParsed.length > 0){
			result.put("ExitCode", outputParsed[0].substring(0,1));
		}
		if(outputParsed.length > 0){
			result.put("TaxGr", outputParsed[0].substring(1));
		}
		if(outputParsed.length > 1){
			result.put("RecSales", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("RecSum", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("TotSales", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("TotSum", outputParsed[4]);
		}
		if(outputParsed.length > 5){
			result.put("Line1", outputParsed[5]);
		}
		
		return result;
	}

	/**
	 * TestOption is checked against RegExpr._T and sent alone; answer fields 0 and 1 become Result
	 * and Free.
	 */
	@Override
	public FiscalResponse command89Variant0Version0(String TestOption) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(! TestOption.matches(RegExpr._T)){
				throw new IllegalArgumentException("Wrong input data.Test T ");
			}
				
		}
		String command = "";
		command += TestOption ;
		String INPUT = command;
		String OUTPUT = customCommand(89,INPUT);
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(2);
		
		if(outputParsed.length > 0){
			result.put("Result", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("Free", outputParsed[1]);
		}
		
		return result;
	}
		
	/**
	 * FullMask is checked against RegExpr._x01 and sent alone.
	 */
	@Override
	public FiscalResponse command90Variant0Version0(String FullMask) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(! FullMask.matches(RegExpr._x01)){
				throw new IllegalArgumentException("Wrong input data.option *,1");
			}
		}
		String command = "";
		command += FullMask ;
		String INPUT = command;
		String OUTPUT = customCommand(90,INPUT);
		
		// Both SPACE and COMMA are passed as separators to split, and the eight keys below follow
		// the field order split returns from that combined separation.
		String[] outputParsed = split(OUTPUT, new String[] { SPACE,COMMA});
		FiscalResponse result = new FiscalResponse(8);

		if(outputParsed.length > 0){
			result.put("Name", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("FwRevCountry", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("FwDate", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("FwTime", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("Chk", outputParsed[4]);
		}
		if(outputParsed.length > 5){
			result.put("Sw", outputParsed[5]);
		}
		if(outputParsed.length > 6){
			result.put("Ser", outputParsed[6]);
		}
		if(outputParsed.length > 7){
			result.put("FM", outputParsed[7]);
		}
		
		return result;
	}

	/**
	 * The value is checked against RegExpr._1_4 and sent alone; the raw answer is stored under
	 * "Result".
	 */
	@Override
	public FiscalResponse command92Variant0Version0(String OnOff) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(! OnOff.matches(RegExpr._1_4)){
				throw new IllegalArgumentException("Wrong input data.Type 1-4");
			}
		}
		String command = "";
		command += OnOff;
		String INPUT = command;
		String OUTPUT = customCommand(92, INPUT);
		
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}

	/**
	 * Accepts zero to three digits, each 0 to 3, after a literal "W", so "" sends "W" and "13"
	 * sends "W13".
	 */
	@Override
	public FiscalResponse command92Variant1Version0(String OnOff) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(! OnOff.matches("^[0-3]{0,3}$")){
				throw new IllegalArgumentException("Wrong input data.Type 0-3");
			}
		}
		String command = "";
		command += "W" + OnOff;
		String INPUT = command;
		String OUTPUT = customCommand(92, INPUT);
		
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}

	/**
	 * Sends no arguments; answer fields 0 to 3 become CntD, SumD, CntM and SumM.
	 */
	@Override
	public FiscalResponse command93Variant1Version0() throws IOException, FiscalException ,IllegalArgumentException{
		// Data Info
		String command = "";
		
		String INPUT = command;
		String OUTPUT = customCommand(93, INPUT);
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(4);
			
		if(outputParsed.length > 0){
			result.put("CntD", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("SumD", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("CntM", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("SumM", outputParsed[3]);
		}
		
		return result;
	}

	
	/**
	 * Only the dates are validated; the two options are prepended unchecked and without
	 * separators, so options "X" and "Y" with "010124" and "310124" send "XY010124,310124".
	 */
	@Override
	public FiscalResponse command94Variant0Version0(String InventoryOption, String animalKlasaOption, String StartDate, String EndDate) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(! StartDate.matches(RegExpr._DDMMYY)){
				throw new IllegalArgumentException("Wrong input data.Start date DDMMYY.");
			}
			if(! EndDate.matches(RegExpr._DDMMYY)){
				throw new IllegalArgumentException("Wrong input data.End date DDMMYY.");
			}
		}
		String command = "";
		command += InventoryOption;
		command += animalKlasaOption;
		command += StartDate + COMMA;
		command += EndDate;
		String INPUT = command;
		String OUTPUT = customCommand(94, INPUT);
		
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}

	@Override
	public FiscalResponse command94Variant1Version0(String InventoryOption, String animalKlasaOption, String DateMMYY) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			// The date format is chosen by length: two characters must match RegExpr._YY, four
			// must match RegExpr._MMYY, and any other length is rejected.
			switch (DateMMYY.length()) {
			case 2:
				if(! DateMMYY.matches(RegExpr._YY)){
					throw new IllegalArgumentException("Wrong input data.Start date MMYY.");
				}
				
				break;
			case 4:
				if(DateMMYY.length() == 4){
					if(! DateMMYY.matches(RegExpr._MMYY)){
						throw new IllegalArgumentException("Wrong input data.Start date MMYY.");
					}
				}
				break;
			default:
				throw new IllegalArgumentException("Wrong input data.Start date");
			}
				
		}
		// The options and the date are concatenated without separators, e.g. "XY0124" for options
		// "X", "Y" and DateMMYY "0124".
		String command = "";
		command += InventoryOption;
		command += animalKlasaOption;
		command += DateMMYY;

		String INPUT = command;
		String OUTPUT = customCommand(94, INPUT);
		
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}

	
	/**
	 * LastBlock is checked only when FirstBlock is non-empty; the comma is always written, so both
	 * empty send "," and FirstBlock "5" alone sends "5,".
	 */
	@Override
	public FiscalResponse command95Variant0Version0(String FirstBlock, String LastBlock) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(FirstBlock.length() > 0){
				if(! FirstBlock.matches(RegExpr._1_99999)){
					throw new IllegalArgumentException("Wrong input data.First block number up to 99999.");
				}
				if(LastBlock.length() > 0 && ! LastBlock.matches(RegExpr._1_99999)){
					throw new IllegalArgumentException("Wrong input data.Last block number up to 99999.");
				}
			}
		}
		String command = "";
		command += FirstBlock ;
		command += COMMA + LastBlock ;
		String INPUT = command;
		String OUTPUT = customCommand(95, INPUT);
		
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}

	/**
	 * Sends no arguments; answer fields 0 to 7 map directly to TaxA..TaxH.
	 */
	@Override
	public FiscalResponse command97Variant0Version0() throws IOException, FiscalException ,IllegalArgumentException{
		String command = "";
		String OUTPUT = customCommand(97, command);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(8);
		
		if(outputParsed.length > 0){
			result.put("TaxA", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("TaxB", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("TaxC", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("TaxD", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("TaxE", outputParsed[4]);
		}
		if(outputParsed.length > 5){
			result.put("TaxF", outputParsed[5]);
		}
		if(outputParsed.length > 6){
			result.put("TaxG", outputParsed[6]);
		}
		if(outputParsed.length > 7){
			result.put("TaxH", outputParsed[7]);
		}
		
		return result;		
	}

	/**
	 * SlipType is checked against RegExpr._UpTo14Symbol; MoveType is appended after a comma only
	 * when non-empty and is never validated.
	 */
	@Override
	public FiscalResponse command98Variant0Version0(String SlipType, String MoveType) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(! SlipType.matches(RegExpr._UpTo14Symbol)){
				throw new IllegalArgumentException("Wrong input data.First up to 99999.");
			}
		}
		String command = "";
		command += SlipType ;
		if(MoveType.length() > 0){
			command += COMMA + MoveType;
		}
		String INPUT = command;
		String OUTPUT = customCommand(98, INPUT);
		
		FiscalResponse result = new FiscalResponse(1);
		result.put("Result", OUTPUT);
		return result;
	}

	/**
	 * Sends no arguments; answer field 0 becomes Text and field 1 Name.
	 */
	@Override
	public FiscalResponse command99Variant0Version0() throws IOException, FiscalException ,IllegalArgumentException{
		String command = "";
		String OUTPUT = customCommand(99, command);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(2);
		
		if(outputParsed.length > 0){
			result.put("Text", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("Name", outputParsed[1]);
		}
		
		
			
		return result;
	}

	/**
	 * The text is checked against RegExpr._UpTo40Symbol and sent alone.
	 */
	@Override
	public FiscalResponse command100Variant0Version0(String EmailAddres) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(! EmailAddres.matches(RegExpr._UpTo40Symbol)){
				throw new IllegalArgumentException("Wrong input data.Text up 40 symbol.");
			}
		}
		String command = "";
		command += EmailAddres ;
		String INPUT = command;
		String OUTPUT = customCommand(100, INPUT);
		
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}

	/**
	 * Three comma-joined values; the number is checked with RegExpr._1_30, and both the password
	 * and TillNumber with RegExpr._1to8Digit.
	 */
	@Override
	public FiscalResponse command101Variant0Version0(String CashRegisterNumber, String CashRegisterPassword, String TillNumber) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(! CashRegisterNumber.matches(RegExpr._1_30)){
				throw new IllegalArgumentException("Wrong input data.Text up 16 symbol.");
			}
			if(! CashRegisterPassword.matches(RegExpr._1to8Digit)){
				throw new IllegalArgumentException("Wrong input data.Password up 8 digits.");
			}
			if(! TillNumber.matches(RegExpr._1to8Digit)){
				throw new IllegalArgumentException("Wrong input data.Password up 8 digits.");
			}
		}
		String command = "";
		command += CashRegisterNumber + COMMA;
		command += CashRegisterPassword + COMMA;
		command += TillNumber;
		
		String INPUT = command;
		String OUTPUT = customCommand(101, INPUT);
		
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}

	/**
	 * Three comma-joined values, checked with RegExpr._1_30, RegExpr._1to8Digit and
	 * RegExpr._UpTo24Symbol respectively when checking is on.
	 */
	@Override
	public FiscalResponse command102Variant0Version0(String InvoiceNumber, String VatSum, String AdressText) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(! InvoiceNumber.matches(RegExpr._1_30)){
				throw new IllegalArgumentException("Wrong input data.Text up 30 symbol.");
			}
			if(! VatSum.matches(RegExpr._1to8Digit)){
				throw new IllegalArgumentException("Wrong input data.Password up 8 digits.");
			}
			if(! AdressText.matches(RegExpr._UpTo24Symbol)){
				throw new IllegalArgumentException("Wrong input data.Name up 8 symbol.");
			}
		}
		String command = "";
		command += InvoiceNumber + COMMA;
		command += VatSum + COMMA;
		command += AdressText;
		
		String INPUT = command;
		String OUTPUT = customCommand(102, INPUT);
		
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}

	
	/**
	 * Sends no arguments; field 0 is CanVd, fields 1 to 8 TaxA..TaxH, then Inv and InvNum at
	 * indexes 9 and 10.
	 */
	@Override
	public FiscalResponse command103Variant0Version0() throws IOException, FiscalException ,IllegalArgumentException{
		String command = "";
		String OUTPUT = customCommand(103, command);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(11);

		if(outputParsed.length > 0){
			result.put("CanVd", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("TaxA", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("TaxB", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("TaxC", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("TaxD", outputParsed[4]);
		}
		if(outputParsed.length > 5){
			result.put("TaxE", outputParsed[5]);
		}
		if(outputParsed.length > 6){
			result.put("TaxF", outputParsed[6]);
		}
		if(outputParsed.length > 7){
			result.put("TaxG", outputParsed[7]);
		}
		if(outputParsed.length > 8){
			result.put("TaxH", outputParsed[8]);
		}
		if(outputParsed.length > 9){
			result.put("Inv", outputParsed[9]);
		}
		if(outputParsed.length > 10){
			result.put("InvNum", outputParsed[10]);
		}
		

		return result;
	}

	
	/**
	 * Sends no arguments and stores the raw answer under "Result".
	 */
	@Override
	public FiscalResponse command105Variant0Version0() throws IOException, FiscalException ,IllegalArgumentException{
		String command = "";
		String OUTPUT = customCommand(105, command);
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}

	/**
	 * The pulse must parse as an integer from 5 to 100 inclusive; a non-integer throws
	 * NumberFormatException during the check.
	 */
	@Override
	public FiscalResponse command106Variant0Version0(String TimePulse) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if((Integer.valueOf(TimePulse) < 5 || Integer.valueOf(TimePulse) > 100 )){
				throw new IllegalArgumentException("Wrong input data.Pulse 5-100 mS.");
			}
		}
		String command = "";
		command += TimePulse ;
		String INPUT = command;
		String OUTPUT = customCommand(106, INPUT);
		
		FiscalResponse result = new FiscalResponse(1);
		result.put("Result", OUTPUT);
		return result;
	}

	
	/**
	 * Sends the fixed option "I"; answer fields 0 to 2 become Total, Progr and Len.
	 */
	@Override
	public FiscalResponse command107Variant0Version0() throws IOException, FiscalException ,IllegalArgumentException{
		String command = "";
		command += "I";
		String INPUT = command;
		String OUTPUT = customCommand(107, INPUT);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(3);
	
		if(outputParsed.length > 0){
			result.put("Total", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("Progr", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("Len", outputParsed[2]);
		}
				
		return result;
	}

	
	/**
	 * Programs a PLU: "P", tax group and PLU with no separator, then comma-separated stock group,
	 * price, optional "A" fused to the quantity, and the name.
	 */
	@Override
	public FiscalResponse command107Variant1Version0(String PluType, String PLU, String StockQ, String Price, String Option,
			String Quantity, String ItemName) throws IOException, FiscalException ,IllegalArgumentException{

		if(isChkInputParams()) {
			
			if(! PluType.matches(RegExpr._A_H_A_3)){throw new IllegalArgumentException("Wrong input data.Tax group");}
			if(! PLU.matches(RegExpr._1_999999999)){throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");}
			if(! StockQ.matches(RegExpr._01_09)){throw new IllegalArgumentException("Wrong input data.Stock group 1-9");}
			if(! Price.matches(RegExpr._0_00__9999999_99)){throw new IllegalArgumentException("Wrong input data.Price 0.00 to 9999999.99");}
			if(! Quantity.matches(RegExpr._0_000__999999_999)){throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");}
			if(! Option.matches(RegExpr._A)){throw new IllegalArgumentException("Wrong input data.Add Quantity-A.");}
			if(! ItemName.matches(RegExpr._UpTo36Symbol)){throw new IllegalArgumentException("Wrong input data.Name up to 36 symbol.");}
		}
		String command2 = "P" + PluType + PLU + COMMA;
		command2+=  StockQ + COMMA;
		command2+=  Price + COMMA;
		
		// A non-empty Option always writes the literal "A", whatever its content, and the quantity
		// follows directly without a comma.
		if(Option.length() > 0){
		command2+= "A";
		}
		
		// Example: PluType "B", PLU "12", StockQ "1", Price "2.50", Option "A", Quantity "10",
		// ItemName "Tea" send "PB12,1,2.50,A10,Tea".
		command2+=  Quantity + COMMA;
		command2+=  ItemName;
		
		
		String INPUT2 = command2;
		String OUTPUT2 = customCommand(107, INPUT2);
		
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT2);
		return result;
	}

	/**
	 * Sends "A" + PLU + "," + Quantity, e.g. "A12,5.000"; both values are checked when checking is
	 * on.
	 */
	@Override
	public FiscalResponse command107Variant2Version0(String PLU, String Quantity) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(! PLU.matches(RegExpr._1_999999999)){
				throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
			}
			if(! Quantity.matches(RegExpr._0_000__999999_999)){
				throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
			}
		}
		String command = "A";
		command += PLU;
		command += COMMA;
		command += Quantity;
		String INPUT = command;
		String OUTPUT = customCommand(107, INPUT);
		
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}
		
	/**
	 * Deletes PLUs: after "D" a non-empty Option takes precedence and the PLU arguments are
	 * ignored, giving "DA"; otherwise PLU1 and an optional ",PLU2" follow, as in "D5,9".
	 */
	@Override
	public FiscalResponse command107Variant3Version0(String Option, String PLU1, String PLU2) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(Option.length() > 0){
				if(! Option.matches("^[A]$")){
					throw new IllegalArgumentException("Wrong input data.Option - A");
					}
			}
			if(PLU1.length() > 0){
				if(! PLU1.matches(RegExpr._1_999999999)){
					throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
				}
			}
			if(PLU2.length() > 0){
				if(! PLU2.matches(RegExpr._1_999999999)){
					throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
				}
			}
		}
		String command = "D";
		if(Option.length() > 0){
			command += Option;
		}
		else{
			command += PLU1;
			if(PLU2.length() > 0){
				command += COMMA + PLU2;
			}
			
		}
		String INPUT = command;
			
		String OUTPUT = customCommand(107, INPUT);
		
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}

	
	/**
	 * Sends "R" + PLU; field 0 splits into a one-character Result and the PLU, then TaxGr, Grp,
	 * SPrice, Total, Sold, Avail and Name, the layout shared by variants 4 to 10.
	 */
	@Override
	public FiscalResponse command107Variant4Version0(String PLU) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(! PLU.matches(RegExpr._1_999999999)){
				throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
			}
		}
		String command = "";
		command += "R";
		command += PLU;
		String INPUT = command;
			
		String OUTPUT = customCommand(107, INPUT);
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(8);
		
		if(outputParsed.length > 0){
			result.put("Result", outputParsed[0].substring(0,1));
		}
		if(outputParsed.length > 0){
			result.put("PLU", outputParsed[0].substring(1));
		}
		if(outputParsed.length > 1){
			result.put("TaxGr", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("Grp", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("SPrice", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("Total", outputParsed[4]);
		}
		if(outputParsed.length > 5){
			result.put("Sold", outputParsed[5]);
		}
		if(outputParsed.length > 6){
			result.put("Avail", outputParsed[6]);
		}
		if(outputParsed.length > 7){
			result.put("Name", outputParsed[7]);
		}

		return result;
	}

	/**
	 * Validation is skipped for an empty PLU, which sends just "F"; otherwise the PLU must match
	 * RegExpr._1_999999999 when checking is on.
	 */
	@Override
	public FiscalResponse command107Variant5Version0(String PLU) throws IOException, FiscalException ,IllegalArgumentException{
		if(PLU.length() > 0){
			if(isChkInputParams()) {
				if(! PLU.matches(RegExpr._1_999999999)){
					throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
				}
			}
		}
		String command = "";
		command += "F";
		command += PLU;
		String INPUT = command;
			
		String OUTPUT = customCommand(107, INPUT);
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(8);
				
		if(outputParsed.length > 0){
			result.put("Result", outputParsed[0].substring(0,1));
		}
		if(outputParsed.length > 0){
			result.put("PLU", outputParsed[0].substring(1));
		}
		if(outputParsed.length > 1){
			result.put("TaxGr", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("Grp", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("SPrice", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("Total", outputParsed[4]);
		}
		if(outputParsed.length > 5){
			result.put("Sold", outputParsed[5]);
		}
		if(outputParsed.length > 6){
			result.put("Avail", outputParsed[6]);
		}
		if(outputParsed.length > 7){
			result.put("Name", outputParsed[7]);
		}

		return result;
	}

	/**
	 * Same as Variant5 with the prefix "L"; an empty PLU sends just "L".
	 */
	@Override
	public FiscalResponse command107Variant6Version0(String PLU) throws IOException, FiscalException ,IllegalArgumentException{
		if(PLU.length() > 0){
			if(isChkInputParams()) {
				if(! PLU.matches(RegExpr._1_999999999)){
					throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
				}
			}
		}
		String command = "";
		command += "L";
		command += PLU;
		String INPUT = command;
			
		String OUTPUT = customCommand(107, INPUT);
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(8);
				
		if(outputParsed.length > 0){
			result.put("Result", outputParsed[0].substring(0,1));
		}
		if(outputParsed.length > 0){
			result.put("PLU", outputParsed[0].substring(1));
		}
		if(outputParsed.length > 1){
			result.put("TaxGr", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("Grp", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("SPrice", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("Total", outputParsed[4]);
		}
		if(outputParsed.length > 5){
			result.put("Sold", outputParsed[5]);
		}
		if(outputParsed.length > 6){
			result.put("Avail", outputParsed[6]);
		}
		if(outputParsed.length > 7){
			result.put("Name", outputParsed[7]);
		}

		return result;
	}

	
	/**
	 * Sends the fixed option "N" and parses the same PLU answer layout as Variant4.
	 */
	@Override
	public FiscalResponse command107Variant7Version0() throws IOException, FiscalException ,IllegalArgumentException{
		String command = "";
		command += "N";
		String INPUT = command;
			
		String OUTPUT = customCommand(107, INPUT);
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(8);
				
		if(outputParsed.length > 0){
			result.put("Result", outputParsed[0].substring(0,1));
		}
		if(outputParsed.length > 0){
			result.put("PLU", outputParsed[0].substring(1));
		}
		if(outputParsed.length > 1){
			result.put("TaxGr", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("Grp", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("SPrice", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("Total", outputParsed[4]);
		}
		if(outputParsed.length > 5){
			result.put("Sold", outputParsed[5]);
		}
		if(outputParsed.length > 6){
			result.put("Avail", outputParsed[6]);
		}
		if(outputParsed.length > 7){
			result.put("Name", outputParsed[7]);
		}

		return result;
	}

	/**
	 * Sends the PLU with no prefix letter, so an empty PLU sends an empty argument; the answer
	 * layout matches Variant4.
	 */
	@Override
	public FiscalResponse command107Variant8Version0(String PLU) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(PLU.length() > 0){
				if(! PLU.matches(RegExpr._1_999999999)){
					throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
				}
			}
		}
		String command = "";
		command += PLU;
		String INPUT = command;
			
		String OUTPUT = customCommand(107, INPUT);
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(8);
				
		if(outputParsed.length > 0){
			result.put("Result", outputParsed[0].substring(0,1));
		}
		if(outputParsed.length > 0){
			result.put("PLU", outputParsed[0].substring(1));
		}
		if(outputParsed.length > 1){
			result.put("TaxGr", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("Grp", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("SPrice", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("Total", outputParsed[4]);
		}
		if(outputParsed.length > 5){
			result.put("Sold", outputParsed[5]);
		}
		if(outputParsed.length > 6){
			result.put("Avail", outputParsed[6]);
		}
		if(outputParsed.length > 7){
			result.put("Name", outputParsed[7]);
		}

		return result;
	}

	/**
	 * The prefix is a lowercase "l", distinct from the uppercase "L" of Variant6; the case of the
	 * letter is part of the argument.
	 */
	@Override
	public FiscalResponse command107Variant9Version0(String PLU) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(PLU.length() > 0){
				if(! PLU.matches(RegExpr._1_999999999)){
					throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
				}
			}
		}
		String command = "";
		command += "l";
		command += PLU;
		String INPUT = command;
			
		String OUTPUT = customCommand(107, INPUT);
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(8);
				
		if(outputParsed.length > 0){
			result.put("Result", outputParsed[0].substring(0,1));
		}
		if(outputParsed.length > 0){
			result.put("PLU", outputParsed[0].substring(1));
		}
		if(outputParsed.length > 1){
			result.put("TaxGr", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("Grp", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("SPrice", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("Total", outputParsed[4]);
		}
		if(outputParsed.length > 5){
			result.put("Sold", outputParsed[5]);
		}
		if(outputParsed.length > 6){
			result.put("Avail", outputParsed[6]);
		}
		if(outputParsed.length > 7){
			result.put("Name", outputParsed[7]);
		}

		return result;
	}

	
	/**
	 * Sends the lowercase "n", distinct from the "N" of Variant7, and parses the same PLU answer
	 * layout.
	 */
	@Override
	public FiscalResponse command107Variant10Version0() throws IOException, FiscalException ,IllegalArgumentException{
		String command = "";
		command += "n";
		String INPUT = command;
			
		String OUTPUT = customCommand(107, INPUT);
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(8);
				
		if(outputParsed.length > 0){
			result.put("Result", outputParsed[0].substring(0,1));
		}
		if(outputParsed.length > 0){
			result.put("PLU", outputParsed[0].substring(1));
		}
		if(outputParsed.length > 1){
			result.put("TaxGr", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("Grp", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("SPrice", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("Total", outputParsed[4]);
		}
		if(outputParsed.length > 5){
			result.put("Sold", outputParsed[5]);
		}
		if(outputParsed.length > 6){
			result.put("Avail", outputParsed[6]);
		}
		if(outputParsed.length > 7){
			result.put("Name", outputParsed[7]);
		}

		return result;
	}

	/**
	 * Data is sent unvalidated as the leading part of the argument with the optional PLU directly
	 * after it; the answer is not split but cut into a first character and the rest.
	 */
	@Override
	public FiscalResponse command107Variant11Version0(String Data, String PLU) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(PLU.length() > 0){
				if(! PLU.matches(RegExpr._1_999999999)){
					throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
				}
			}
		}
		String command = "";
		command += Data;
		if(PLU.length() > 0){
			command += PLU;
		}
		String INPUT = command;
			
		String OUTPUT = customCommand(107, INPUT);
		FiscalResponse result = new FiscalResponse(1);
				
		// Length guards keep this safe on short answers: an empty answer adds no keys and a
		// one-character answer adds only Result.
		if(OUTPUT.length() > 0){
			result.put("Result", OUTPUT.substring(0,1));
		}
		if(OUTPUT.length() > 1){
			result.put("PLU", OUTPUT.substring(1));
		}
		
		return result;
	}

	/**
	 * Sends "C" + PLU + "," + Price, e.g. "C12,3.40"; both values are checked when checking is on.
	 */
	@Override
	public FiscalResponse command107Variant12Version0(String PLU, String Price) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(! PLU.matches(RegExpr._1_999999999)){
				throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
			}
			if(! Price.matches(RegExpr._0_00__9999999_99)){
				throw new IllegalArgumentException("Wrong input data.Price 0.00 to 9999999.99");
			}
		}
		String command = "C";
		command += PLU;
		command +=  COMMA;
		command += Price;
		String INPUT = command;
			
		String OUTPUT = customCommand(107, INPUT);
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		return result;
	}

	/**
	 * ReportType is checked against RegExpr._0_2 and sent alone; the answer uses the same Closure,
	 * FM_Total, totA..totH layout as command69Variant0Version0.
	 */
	@Override
	public FiscalResponse command108Variant0Version0(String ReportType) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(! ReportType.matches(RegExpr._0_2)){
				throw new IllegalArgumentException("Wrong input data.ReportType 0,2,0N,2N");
			}
		}
		String command = "";
		command += ReportType;
		String INPUT = command;
		String OUTPUT = customCommand(108,INPUT);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(10);

		if(outputParsed.length > 0){
			result.put("Closure", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("FM_Total", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("totA", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("totB", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("totC", outputParsed[4]);
		}
		if(outputParsed.length > 5){
			result.put("totD", outputParsed[5]);
		}
		if(outputParsed.length > 6){
			result.put("totE", outputParsed[6]);
		}
		if(outputParsed.length > 7){
			result.put("totF", outputParsed[7]);
		}
		if(outputParsed.length > 8){
			result.put("totG", outputParsed[8]);
		}
		if(outputParsed.length > 9){
			result.put("totH", outputParsed[9]);
		}
		
		return result;
	}

	
	/**
	 * The count is checked against RegExpr._1 and sent alone; the raw answer is stored under
	 * "Result".
	 */
	@Override
	public FiscalResponse command109Variant0Version0(String Number) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(! Number.matches(RegExpr._1)){
				throw new IllegalArgumentException("Wrong input data.Count 1.");
			}
		}
		String command = "";
		
		String INPUT = command + Number;
		String OUTPUT = customCommand(109, INPUT);
		
		FiscalResponse result = new FiscalResponse(1);
		result.put("Result", OUTPUT);
		
		return result;
		}

	/**
	 * Sends no arguments; fields 0 to 9 become Cash, Credit, Debit, Cheque, Pay1..Pay4, Closure
	 * and Receipt.
	 */
	@Override
	public FiscalResponse command110Variant0Version0() throws IOException, FiscalException ,IllegalArgumentException{
		String command = "";
		
		String INPUT = command;
		String OUTPUT = customCommand(110, INPUT);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(10);

		if(outputParsed.length > 0){
			result.put("Cash", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("Credit", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("Debit", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("Cheque", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("Pay1", outputParsed[4]);
		}
		if(outputParsed.length > 5){
			result.put("Pay2", outputParsed[5]);
		}
		if(outputParsed.length > 6){
			result.put("Pay3", outputParsed[6]);
		}
		if(outputParsed.length > 7){
			result.put("Pay4", outputParsed[7]);
		}
		if(outputParsed.length > 8){
			result.put("Closure", outputParsed[8]);
		}
		if(outputParsed.length > 9){
			result.put("Receipt", outputParsed[9]);
		}
			
		return result;
	}

	/**
	 * StartEnd is written first; each later value is appended with a leading comma only when
	 * non-empty, so dropping StartPLU moves EndPLU into the second position.
	 */
	@Override
	public FiscalResponse command111Variant0Version0(String StartEnd, String StartPLU, String EndPLU, String StockGr) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(! StartEnd.matches(RegExpr._S_P)){
				throw new IllegalArgumentException("Wrong input data.Option S or P");
			}
			if(! StartPLU.matches(RegExpr._1_999999999)){
				throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
			}
			if(! EndPLU.matches(RegExpr._1_999999999)){
				throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
			}
			if(! StockGr.matches(RegExpr._1_99)){
				throw new IllegalArgumentException("Wrong input data.Stock group 1-9");
			}
		}
		String command = "";
		command += StartEnd;
		if(StartPLU.length() > 0){
			command += COMMA + StartPLU;
		}
		if(EndPLU.length() > 0){
			command += COMMA + EndPLU;
		}
		// Example: StartEnd "S", StartPLU "1", EndPLU "100", StockGr "2" send "S,1,100,2"; the raw
		// answer is stored under "ErrorCode".
		if(StockGr.length() > 0){
			command += COMMA + StockGr;
		}
		
		String INPUT = command;
		String OUTPUT = customCommand(111, INPUT);
		
		FiscalResponse result = new FiscalResponse(1);
		result.put("ErrorCode", OUTPUT);
		
		return result;
	}

	/**
	 * An empty OperatorNumber skips the check and sends an empty argument; answer fields 0 to 8
	 * map to the nine keys below in order.
	 */
	@Override
	public FiscalResponse command112Variant0Version0(String OperatorNumber) throws IOException, FiscalException ,IllegalArgumentException{
		if(isChkInputParams()) {
			if(OperatorNumber.length() > 0 && ! OperatorNumber.matches(RegExpr._1_30)){
				throw new IllegalArgumentException("Wrong input data.Operator number  1...30");
			}
		}
		String command = "";
		command += OperatorNumber ;
		String INPUT = command;
		String OUTPUT = customCommand(112, INPUT);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA});
		FiscalResponse result = new FiscalResponse(9);
		if(outputParsed.length > 0){
			result.put("Receipts", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("Total", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("TotalAccumulatedSum", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("Discount", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("Surcharge", outputParsed[4]);
		}
		if(outputParsed.length > 5){
			result.put("Void", outputParsed[5]);
		}
		if(outputParsed.length > 6){
			result.put("Name", outputParsed[6]);
		}
		if(outputParsed.length > 7){
			result.put("VoidNumber", outputParsed[7]);
		}
		if(outputParsed.length > 8){
			result.put("Password", outputParsed[8]);
		}
		
		return result;
	}

	/**
	 * Sends no arguments and stores the whole answer under "DocNum".
	 */
	@Override
	public FiscalResponse command113Variant0Version0() throws IOException, FiscalException ,IllegalArgumentException{
	//Print copy
		String command = "";
		String INPUT = command;
		String OUTPUT = customCommand(113, INPUT);
			
		FiscalResponse result = new FiscalResponse(1);
		result.put("DocNum", OUTPUT);
		
		return result;
	}
		
	/**
	 * Every command114 variant sends the closure number first, then a comma and the sub-option;
	 * here the sub-option is the fixed "0", e.g. "15,0".
	 */
	@Override
	public FiscalResponse command114Variant0Version0(String Closure1) throws IOException, FiscalException ,IllegalArgumentException{
		//Get VAT rates and decimals by Closure
		if(isChkInputParams()) {
			if(! Closure1.matches(RegExpr._1_99999)){
			throw new IllegalArgumentException("Wrong input data.closure1 up to 99999.");
			}
		}
		String command = Closure1;
		command += ",0";
		String INPUT = command;
		String OUTPUT = customCommand(114, INPUT);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(13);
		
		// ErrorCode is read from field 0 without a guard, so split must return at least one
		// element; the later fields are guarded.
		result.put("ErrorCode", outputParsed[0]);
		if(outputParsed.length > 1){
			result.put("DecRec", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("DecimalsCount", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("VATEnabled", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("PercA", outputParsed[4]);
		}
		if(outputParsed.length > 5){
			result.put("PercB", outputParsed[5]);
		}
		if(outputParsed.length > 6){
			result.put("PercC", outputParsed[6]);
		}
		if(outputParsed.length > 7){
			result.put("PercD", outputParsed[7]);
		}
		if(outputParsed.length > 8){
			result.put("PercE", outputParsed[8]);
		}
		if(outputParsed.length > 9){
			result.put("PercF", outputParsed[9]);
		}
		if(outputParsed.length > 10){
			result.put("PercG", outputParsed[10]);
		}
		if(outputParsed.length > 11){
			result.put("PercH", outputParsed[11]);
		}
		if(outputParsed.length > 12){
			result.put("DT", outputParsed[12]);
		}

		return result;
		
		}

	/**
	 * Sends closure, sub-option "1" and an optional second closure, e.g. "15,1" or "15,1,20";
	 * Closure2 is checked only when non-empty.
	 */
	@Override
	public FiscalResponse command114Variant1Version0(String Closure1, String Closure2) throws IOException, FiscalException ,IllegalArgumentException{
		//Get total sales by Closure
		if(isChkInputParams()) {
			if(! Closure1.matches(RegExpr._1_99999)){
			throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
			}
			if(Closure2.length() > 0){
				if(! Closure2.matches(RegExpr._1_99999)){
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
				}
			}
		}
		String command = "1";
		// The string first holds the sub-option and is then rebuilt with Closure1 in front, so the
		// sub-option always ends up second.
		command = Closure1 + "," + command;
		if(Closure2.length() > 0){
			command += COMMA + Closure2;
		}
		
		String INPUT = command;
			
		String OUTPUT = customCommand(114, INPUT);
		
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(11);
		
		// Field 0 is read unguarded as ErrorCode; fields 1 to 10 map to Closure, Receipts and
		// TotA..TotH.
		result.put("ErrorCode", outputParsed[0]);
		if(outputParsed.length > 1){
			result.put("Closure", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("Receipts", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("TotA", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("TotB", outputParsed[4]);
		}
		if(outputParsed.length > 5){
			result.put("TotC", outputParsed[5]);
		}
		if(outputParsed.length > 6){
			result.put("TotD", outputParsed[6]);
		}
		if(outputParsed.length > 7){
			result.put("TotE", outputParsed[7]);
		}
		if(outputParsed.length > 8){
			result.put("TotF", outputParsed[8]);
		}
		if(outputParsed.length > 9){
			result.put("TotG", outputParsed[9]);
		}
		if(outputParsed.length > 10){
			result.put("TotH", outputParsed[10]);
		}


		return result;
		
		}



	/**
	 * Same argument shape with sub-option "2", e.g. "15,2,20"; the answer maps to ErrorCode,
	 * Closure, Receipts and NetA..NetH, with field 0 read unguarded.
	 */
	@Override
	public FiscalResponse command114Variant2Version0(String Closure1, String Closure2) throws IOException, FiscalException ,IllegalArgumentException{
		//Get VAT net sales by Closure
		if(isChkInputParams()) {
			if(! Closure1.matches(RegExpr._1_99999)){
			throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
			}
			if(Closure2.length() > 0){
				if(! Closure2.matches(RegExpr._1_99999)){
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
				}
			}
		}
		String command = "2";
		command = Closure1 + "," + command;
		if(Closure2.length() > 0){
			command += COMMA +  Closure2;
		}
		
		String INPUT = command;
			
		String OUTPUT = customCommand(114, INPUT);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(11);
		
		result.put("ErrorCode", outputParsed[0]);
		if(outputParsed.length > 1) result.put("Closure",  outputParsed[1]);
		if(outputParsed.length > 2) result.put("Receipts",  outputParsed[2]);
		if(outputParsed.length > 3) result.put("NetA",  outputParsed[3]);
		if(outputParsed.length > 4) result.put("NetB",  outputParsed[4]);
		if(outputParsed.length > 5) result.put("NetC",  outputParsed[5]);
		if(outputParsed.length > 6) result.put("NetD",  outputParsed[6]);
		if(outputParsed.length > 7) result.put("NetE",  outputParsed[7]);
		if(outputParsed.length > 8) result.put("NetF",  outputParsed[8]);
		if(outputParsed.length > 9) result.put("NetG",  outputParsed[9]);
		if(outputParsed.length > 10) result.put("NetH",  outputParsed[10]);

		return result;
		}

		/**
		 * Same argument shape with sub-option "3"; here every key, ErrorCode included, is guarded,
		 * so an empty split result produces no keys.
		 */
		@Override
		public FiscalResponse command114Variant3Version0(String Closure1,  String Closure2) throws IOException, FiscalException ,IllegalArgumentException{
			//Get VAT amounts by Closure
			if(isChkInputParams()) {
				if(! Closure1.matches(RegExpr._1_99999)){
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
				}
				if(Closure2.length() > 0){
					if(! Closure2.matches(RegExpr._1_99999)){
					throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
					}
				}
			}
			String command = "3";
			command = Closure1 + "," + command;
			if(Closure2.length() > 0){
				command += COMMA + Closure2;
			}
			
			String INPUT = command;
				
			String OUTPUT = customCommand(114, INPUT);
			
			
			String[] outputParsed = split(OUTPUT, new String[] { COMMA });
			FiscalResponse result = new FiscalResponse(11);
			
			if(outputParsed.length > 0){
				result.put("ErrorCode", outputParsed[0]);
			}
			if(outputParsed.length > 1){
				result.put("Closure", outputParsed[1]);
			}
			if(outputParsed.length > 2){
				result.put("Receipts", outputParsed[2]);
			}
			if(outputParsed.length > 3){
				result.put("TaxA", outputParsed[3]);
			}
			if(outputParsed.length > 4){
				result.put("TaxB", outputParsed[4]);
			}
			if(outputParsed.length > 5){
				result.put("TaxC", outputParsed[5]);
			}
			if(outputParsed.length > 6){
				result.put("TaxD", outputParsed[6]);
			}
			if(outputParsed.length > 7){
				result.put("TaxE", outputParsed[7]);
			}
			if(outputParsed.length > 8){
				result.put("TaxF", outputParsed[8]);
			}
			if(outputParsed.length > 9){
				result.put("TaxG", outputParsed[9]);
			}
			if(outputParsed.length > 10){
				result.put("TaxH", outputParsed[10]);
			}
	
			return result;
		}
		
		/**
		 * Sends closure and sub-option "4" only, e.g. "15,4"; fields 0 to 5 become ErrorCode,
		 * Closure, DecRec, ResetRec, KLEN and DT.
		 */
		@Override
		public FiscalResponse command114Variant4Version0(String Closure1) throws IOException, FiscalException ,IllegalArgumentException{
			//Get receipt counters by Closure
			if(isChkInputParams()) {
				if(! Closure1.matches(RegExpr._1_99999)){
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
				}
				
			}
			String command = "4";
			command = Closure1 + "," + command ;
			
			String INPUT = command;
				
			String OUTPUT = customCommand(114, INPUT);
			String[] outputParsed = split(OUTPUT, new String[] { COMMA });
			FiscalResponse result = new FiscalResponse(11);
			
			if(outputParsed.length > 0){
				result.put("ErrorCode", outputParsed[0]);
			}
			if(outputParsed.length > 1){
				result.put("Closure", outputParsed[1]);
			}
			if(outputParsed.length > 2){
				result.put("DecRec", outputParsed[2]);
			}
			if(outputParsed.length > 3){
				result.put("ResetRec", outputParsed[3]);
			}
			if(outputParsed.length > 4){
				result.put("KLEN", outputParsed[4]);
			}
			if(outputParsed.length > 5){
				result.put("DT", outputParsed[5]);
			}
			
			
			return result;
		}

	/**
	 * Sub-option "5" gives the same rate data as Variant0 but without DecRec, so DecimalsCount
	 * sits at index 1 instead of 2 and every later key is one position earlier.
	 */
	@Override
	public FiscalResponse command114Variant5Version0(String Closure1) throws IOException, FiscalException ,IllegalArgumentException{
		//Get VAT rates by Closure
		if(isChkInputParams()) {
			if(! Closure1.matches(RegExpr._1_99999)){
			throw new IllegalArgumentException("Wrong input data.Closure1 up to 99999.");
			}
			
		}
		String command = "5";
		command = Closure1 + "," + command;
		
		String INPUT = command;
		String OUTPUT = customCommand(114, INPUT);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(12);
		
		if(outputParsed.length > 0){
			result.put("ErrorCode", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("DecimalsCount", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("VATEnabled", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("PercA", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("PercB", outputParsed[4]);
		}
		if(outputParsed.length > 5){
			result.put("PercC", outputParsed[5]);
		}
		if(outputParsed.length > 6){
			result.put("PercD", outputParsed[6]);
		}
		if(outputParsed.length > 7){
			result.put("PercE", outputParsed[7]);
		}
		if(outputParsed.length > 8){
			result.put("PercF", outputParsed[8]);
		}
		if(outputParsed.length > 9){
			result.put("PercG", outputParsed[9]);
		}
		if(outputParsed.length > 10){
			result.put("PercH", outputParsed[10]);
		}
		if(outputParsed.length > 11){
			result.put("DT", outputParsed[11]);
		}
	
		return result;		
	}

		/**
		 * Sends closure and sub-option "6", e.g. "15,6"; field 0 is read unguarded as ErrorCode
		 * and field 1 becomes DT.
		 */
		@Override
		public FiscalResponse command114Variant6Version0(String Closure1) throws IOException, FiscalException ,IllegalArgumentException{
			//Get doc print date/time
			if(isChkInputParams()) {
				if(! Closure1.matches(RegExpr._1_99999)){
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
				}
				
			}
			String command = "6";
			command = Closure1 + "," + command ;
			
			String INPUT = command;
				
			String OUTPUT = customCommand(114, INPUT);
			String[] outputParsed = split(OUTPUT, new String[] { COMMA });
			FiscalResponse result = new FiscalResponse(2);
			
			result.put("ErrorCode", outputParsed[0]);
			if(outputParsed.length > 1){
				result.put("DT", outputParsed[1]);
			}
			
			
			return result;
		}

		/**
		 * Sends closure, sub-option "7" and an optional second closure, e.g. "15,7,20"; each key
		 * is guarded by the answer length.
		 */
		@Override
		public FiscalResponse command114Variant7Version0(String Closure1, String Closure2) throws IOException, FiscalException ,IllegalArgumentException{
			//Get payment totals by Closure
			if(isChkInputParams()) {
				if(! Closure1.matches(RegExpr._1_99999)){
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
				}
				if(Closure2.length() > 0){
					if(! Closure2.matches(RegExpr._1_99999)){
					throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
					}
				}
			}
			String command = "7";
			command = Closure1 + "," + command;
			if(Closure2.length() > 0){
				command += COMMA + Closure2;
			}
			
			String INPUT = command;
				
			String OUTPUT = customCommand(114, INPUT);
			String[] outputParsed = split(OUTPUT, new String[] { COMMA });
			FiscalResponse result = new FiscalResponse(11);
			
			if(outputParsed.length > 0){
				result.put("ErrorCode", outputParsed[0]);
			}
			
			if(outputParsed.length > 1){
				result.put("CashP", outputParsed[1]);
			}
			if(outputParsed.length > 2){
				result.put("CardP", outputParsed[2]);
			}
			if(outputParsed.length > 3){
				result.put("CredP", outputParsed[3]);
			}
			// Fields 1 to 3 are the fixed CashP, CardP and CredP values.
			if(outputParsed.length > 4){
				// APaydN is taken from outputParsed[N+3]. With 10 fields this yields
				// APayd1..APayd6 from indexes 4..9. At most 11 entries are made.
				for (int i = 1; i < 12; i++) {
					if (outputParsed.length > i + 3) {
						result.put("APayd" + String.valueOf(i), outputParsed[i + 3]);
					}	
				}
			}

			return result;
		}

	/**
	 * Sub-option "8"; fields 1 to 8 are count and sum pairs for discounts, markups, voids and
	 * cancellations, in that order after ErrorCode.
	 */
	@Override
	public FiscalResponse command114Variant8Version0(String Closure1, String Closure2) throws IOException, FiscalException ,IllegalArgumentException{
		//Get discounts, surcharges, voids and cancellations by Closure
		if(isChkInputParams()) {
			if(! Closure1.matches(RegExpr._1_99999)){
			throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
			}
			if(Closure2.length() > 0){
				if(! Closure2.matches(RegExpr._1_99999)){
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
				}
			}
		}
		String command = "8";
		command = Closure1 + "," + command;
		if(Closure2.length() > 0){
			command += COMMA + Closure2;
		}
		String INPUT = command;
			
		String OUTPUT = customCommand(114, INPUT);
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(9);
		
		if(outputParsed.length > 0){
			result.put("ErrorCode", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("DiscC", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("DiscS", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("MkUpC", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("MkUpS", outputParsed[4]);
		}
		if(outputParsed.length > 5){
			result.put("VoidC", outputParsed[5]);
		}
		if(outputParsed.length > 6){
			result.put("VoidS", outputParsed[6]);
		}
		if(outputParsed.length > 7){
			result.put("CanC", outputParsed[7]);
		}
		if(outputParsed.length > 8){
			result.put("CanS", outputParsed[8]);
		}

		
		
		return result;
	}

	/**
	 * Sub-option "9"; fields 1 to 4 become InC, InS, OutC and OutS after ErrorCode.
	 */
	@Override
	public FiscalResponse command114Variant9Version0(String Closure1, String Closure2) throws IOException, FiscalException ,IllegalArgumentException{
		//Get money transactions
		if(isChkInputParams()) {
			if(! Closure1.matches(RegExpr._1_99999)){
			throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
			}
			if(Closure2.length() > 0){
				if(! Closure2.matches(RegExpr._1_99999)){
				throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
				}
			}
		}
		String command = "9";
		command = Closure1 + "," + command;
		if(Closure2.length() > 0){
			command += COMMA + Closure2;
		}
			
		String INPUT = command;
		String OUTPUT = customCommand(114, INPUT);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(5);
		
		if(outputParsed.length > 0){
			result.put("ErrorCode", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("InC", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("InS", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("OutC", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("OutS", outputParsed[4]);
		}
		
		return result;
	}

	
	/**
	 * The sub-option here has two digits, so Closure1 "15" sends "15,10"; fields 1 and 2 become
	 * GTotal and GVAT.
	 */
	@Override
	public FiscalResponse command114Variant10Version0(String Closure1) throws IOException, FiscalException ,IllegalArgumentException{
		//Get grand total
		if(isChkInputParams()) {
			if(! Closure1.matches(RegExpr._1_99999)){
			throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
			}
			
		}
		String command = "10";
		command = Closure1 + "," + command;
			
		String INPUT = command;
		String OUTPUT = customCommand(114, INPUT);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(5);
		
		if(outputParsed.length > 0){
			result.put("ErrorCode", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("GTotal", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("GVAT", outputParsed[2]);
		}
		
		return result;
	}

	/**
	 * RowNum must parse to 0..144 and Data may hold at most 384 characters; they are sent as
	 * "RowNum,Data".
	 */
	@Override
	public FiscalResponse command115Variant0Version0(String RowNum, String Data) throws IOException, FiscalException ,IllegalArgumentException{
		//Download consumer's logo row
		if(isChkInputParams()) {
			if(Integer.valueOf(RowNum) < 0 || Integer.valueOf(RowNum) > 144){
				throw new IllegalArgumentException("Wrong input data.RowNum 0 to 144");
				}
			if(Data.length() > 384){
				throw new IllegalArgumentException("Wrong input data.Data up "+String.valueOf(384));
				}
		}
		String command = RowNum + COMMA;
	
		String INPUT = command + Data;
		String OUTPUT = customCommand(115,INPUT);
			
		FiscalResponse result = new FiscalResponse(0);
		result.put("Result", OUTPUT);
		
		return result;
	}

	/**
	 * Sends "R" + RowNum; the check applies only an upper bound of 384, so negative numbers pass
	 * it, and the whole answer is stored under "RowData".
	 */
	@Override
	public FiscalResponse command115Variant1Version0(String RowNum) throws IOException, FiscalException ,IllegalArgumentException{
		//Read consumer's logo row
		if(isChkInputParams()) {
			if(Integer.valueOf(RowNum) > 384){
				throw new IllegalArgumentException("Wrong input data.RowNum max:"+String.valueOf(384));
				}	
		}
		String INPUT = "R" +RowNum;
		String OUTPUT = customCommand(115,INPUT);
			
		FiscalResponse result = new FiscalResponse(1);
		result.put("RowData", OUTPUT);
		
		return result;
	}

	@Override
	public FiscalResponse command117Variant0Version0(String Closure) throws IOException, FiscalException ,IllegalArgumentException{
		isChkInputParams();
		String command = "";
		// The content of Closure is never sent; only whether it is non-empty matters, choosing
		// between the argument "0" and an empty argument.
		command += Closure.length() > 0? "0" : "";
		String OUTPUT = customCommand(117,command);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(10);
		
		if(outputParsed.length > 0){
			result.put("Closure", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("FM_Total", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("totA", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("totB", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("totC", outputParsed[4]);
		}
		if(outputParsed.length > 5){
			result.put("totD", outputParsed[5]);
		}
		if(outputParsed.length > 6){
			result.put("totE", outputParsed[6]);
		}
		if(outputParsed.length > 7){
			result.put("totF", outputParsed[7]);
		}
		if(outputParsed.length > 8){
			result.put("totG", outputParsed[8]);
		}
		if(outputParsed.length > 9){
			result.put("totH", outputParsed[9]);
		}
		
		return result;
	}

	/**
	 * Same rule as command117: any non-empty Closure sends "0" and an empty one sends nothing; the
	 * answer uses the Closure, FM_Total, totA..totH layout.
	 */
	@Override
	public FiscalResponse command118Variant0Version0(String Closure) throws IOException, FiscalException ,IllegalArgumentException{
		//from to z total ( long total )
		
		String command = "";
		command += Closure.length() > 0? "0" : "";
		String OUTPUT = customCommand(118,command);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(10);
		
		if(outputParsed.length > 0){
			result.put("Closure", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("FM_Total", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("totA", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("totB", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("totC", outputParsed[4]);
		}
		if(outputParsed.length > 5){
			result.put("totD", outputParsed[5]);
		}
		if(outputParsed.length > 6){
			result.put("totE", outputParsed[6]);
		}
		if(outputParsed.length > 7){
			result.put("totF", outputParsed[7]);
		}
		if(outputParsed.length > 8){
			result.put("totG", outputParsed[8]);
		}
		if(outputParsed.length > 9){
			result.put("totH", outputParsed[9]);
		}
		
		return result;
	}

	@Override
	public FiscalResponse command119Variant0Version0(String flag, String Date_from, String Date_To) throws IOException, FiscalException ,IllegalArgumentException{
		//Print information report from EJ
		if(isChkInputParams()) {
			if(! flag.matches(RegExpr._A)){
				throw new IllegalArgumentException("Wrong input data.Flag.");
				}
			// The format is picked by length: up to six characters must be DDMMYY, seven or more
			// must match RegExpr._DDMMYYhhmmss.
			if(Date_from.length() < 7){
				if (!Date_from.matches(RegExpr._DDMMYY)) {
					throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");
				}
			} else {
				if (!Date_from.matches(RegExpr._DDMMYYhhmmss)) {
					throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
				}
			}
			if(Date_To.length() < 7){
				if (!Date_To.matches(RegExpr._DDMMYY)) {
					throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");
				}
			} else {
				if (!Date_To.matches(RegExpr._DDMMYYhhmmss)) {
					throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
				}
			}
		}
		// After "R," the flag and the start date follow with no separator, so flag "A", "010124"
		// and "310124" send "R,A010124,310124".
		String command = "R" + COMMA;
		
		command+= flag;
		command+= Date_from+COMMA+ Date_To;
		
		String OUTPUT = customCommand(119,command);
		
		// Answer field 0 becomes F_RESULT and field 1 Text.
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(2);
		
		if(outputParsed.length > 0){
			result.put("F_RESULT", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("Text", outputParsed[1]);
		}
			
		return result;
	}

	/**
	 * Sends the fixed option "N" with no other arguments and parses the same F_RESULT and Text
	 * fields as Variant0.
	 */
	@Override
	public FiscalResponse command119Variant1Version0() throws IOException, FiscalException ,IllegalArgumentException{
		//Print the last portion of EJ.
		String command = "N";
		
		String OUTPUT = customCommand(119,command);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(2);
		
		if(outputParsed.length > 0){
			result.put("F_RESULT", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("Text", outputParsed[1]);
	}
			
		return result;
	}

	
	@Override
	public FiscalResponse command124Variant0Version0(String RecordOption, String from, String to) throws IOException, FiscalException ,IllegalArgumentException{
		// Search documents by date range
		if(isChkInputParams()) {
			if(! RecordOption.matches(RegExpr._0_8)){
				throw new IllegalArgumentException("Wrong input data.DocType 0-8");
			}
			// Same length rule as command119: six characters or fewer are checked as DDMMYY,
			// longer values as DDMMYYhhmmss.
			if(from.length() < 7){
				if (!from.matches(RegExpr._DDMMYY)) {
					throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");
				}
			} else {
				if (!from.matches(RegExpr._DDMMYYhhmmss)) {
					throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
				}
			}
			if(to.length() < 7){
				if (!to.matches(RegExpr._DDMMYY)) {
					throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");
				}
			} else {
				if (!to.matches(RegExpr._DDMMYYhhmmss)) {
					throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
				}
			}
		}
		// Builds "D,option,from,to", e.g. "D,0,010124,310124"; answer fields become ErrCode,
		// FirstDoc and LastDoc.
		String command = "D";//Record option
		
		command += COMMA+ RecordOption;
		
		command += (COMMA+from+COMMA+to);
		
		String OUTPUT = customCommand(124,command);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(3);
		
		if(outputParsed.length > 0){
			result.put("ErrCode", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("FirstDoc", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("LastDoc", outputParsed[2]);
		}
			
		return result;
	}

	@Override
	public FiscalResponse command124Variant1Version0(String RecordOption, String fromZ, String toZ) throws IOException, FiscalException ,IllegalArgumentException{
		// Search documents by Z report range
		if(isChkInputParams()) {
			if(! RecordOption.matches(RegExpr._0_8)){
				throw new IllegalArgumentException("Wrong input data.DocType 0-8");
			}
			// Both Z numbers are parsed with Integer.valueOf and capped at 1825 with no lower
			// bound; a non-integer throws NumberFormatException.
			if(Integer.valueOf(fromZ) > 1825){
				throw new IllegalArgumentException("Wrong input data.Max BegZ = 1825.");
			}
			if(Integer.valueOf(toZ) > 1825){
				throw new IllegalArgumentException("Wrong input data.Max EndZ = 1825.");
			}
		}
		// Same shape as the date search but with "Z", e.g. "Z,0,1,30" for option "0" and Z reports
		// 1 to 30.
		String command = "Z";//Record option
		
		command += COMMA + RecordOption;
		
		command += (COMMA+fromZ+COMMA+toZ);
		
		String OUTPUT = customCommand(124,command);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(3);
		
		if(outputParsed.length > 0){
			result.put("ErrCode", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("FirstDoc", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("LastDoc", outputParsed[2]);
		}
			
		return result;
	}

	/**
	 * Sends the fixed option "I"; thirteen answer fields map in order to the keys below, each
	 * guarded by the field count.
	 */
	@Override
	public FiscalResponse command124Variant2Version0() throws IOException, FiscalException ,IllegalArgumentException{
		String command = "I";//Record option

		String OUTPUT = customCommand(124,command);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(13);
		
		if(outputParsed.length > 0){
			result.put("ErrCode", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("isValid", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("isCurrent", outputParsed[2]);
		}
		
		if(outputParsed.length > 3){
			result.put("IDnumber", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("Number", outputParsed[4]);
		}
		if(outputParsed.length > 5){
			result.put("DateTime", outputParsed[5]);
		}
				
		if(outputParsed.length > 6){
			result.put("Serial", outputParsed[6]);
		}
		if(outputParsed.length > 7){
			result.put("fromZ", outputParsed[7]);
		}
		if(outputParsed.length > 8){
			result.put("toZ", outputParsed[8]);
		}
		
		if(outputParsed.length > 9){
			result.put("fromDoc", outputParsed[9]);
		}
		if(outputParsed.length > 10){
			result.put("toDoc", outputParsed[10]);
		}
		if(outputParsed.length > 11){
			result.put("Size", outputParsed[11]);
		}
		if(outputParsed.length > 12){
			result.put("Used", outputParsed[12]);
		}		
			
		return result;
	}

	/**
	 * Neither bound is validated; the argument is "0,from,to", and answer fields 0 to 4 become
	 * ErrCode, DocNumber, Date, Type and Znumber.
	 */
	@Override
	public FiscalResponse command125Variant0Version0(String from, String to) throws IOException, FiscalException ,IllegalArgumentException{
		// Response: DocNumber, Date, Type, Znumber
		String command = "0";
		
		command += COMMA+ from;
		
		command += (COMMA+to);
		
		String OUTPUT = customCommand(125, command);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(5);
		
		if(outputParsed.length > 0){
			result.put("ErrCode", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("DocNumber", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("Date", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("Type", outputParsed[3]);
		}
		if(outputParsed.length > 4){
			result.put("Znumber", outputParsed[4]);
		}
			
		return result;
	}

	/**
	 * Sends the fixed option "1"; answer fields 0 and 1 become ErrCode and Text.
	 */
	@Override
	public FiscalResponse command125Variant1Version0() throws IOException, FiscalException ,IllegalArgumentException{
		// Response: Text
		String command = "1";
		
		String OUTPUT = customCommand(125, command);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(2);
		
		if(outputParsed.length > 0){
			result.put("ErrCode", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("Text", outputParsed[1]);
		}
			
		return result;
	}
	
	
		
	/**
	 * Exposes the same MAX_PLU value that bounds the PLU checks in command58.
	 */
	@Override
	public Integer getMAX_PLU() {
		return this.MAX_PLU;
	}

	@Override
	public Integer getMAX_DEPARTMENT() {
		return this.MAX_DEPARTMENT;
	}

	/**
	 * MAX_STOCK_GR is initialised from MAX_DEPARTMENT, so this returns 9 like getMAX_DEPARTMENT.
	 */
	@Override
	public Integer getMaxStockGroup() {
		return this.MAX_STOCK_GR;
	}
	
	/**
	 * Same value as getMAX_DEPARTMENT, auto-unboxed from Integer to int.
	 */
	@Override
	public int getMaxDepartments() {
		return MAX_DEPARTMENT;
	}
	
	
	/**
	 * Same request shape and answer layout as command125Variant0Version0 but with the leading
	 * option "3", e.g. "3,from,to"; the bounds are not validated.
	 */
	@Override
	public FiscalResponse command125Variant2Version0(String from, String to) throws IOException, FiscalException ,IllegalArgumentException{
		// Response: DocNumber, Date, Type, Znumber
		String command = "3";
		
		command += COMMA+ from;
		
		command += (COMMA+to);
		
		String OUTPUT = customCommand(125, command);
		
		String[] outputParsed = split(OUTPUT, new String[] { COMMA });
		FiscalResponse result = new FiscalResponse(5);
		
		if(outputParsed.length > 0){
			result.put("ErrCode", outputParsed[0]);
		}
		if(outputParsed.length > 1){
			result.put("DocNumber", outputParsed[1]);
		}
		if(outputParsed.length > 2){
			result.put("Date", outputParsed[2]);
		}
		if(outputParsed.length > 3){
			result.put("Type", outputParsed[3]);
		}	
		if(outputParsed.length > 4){
			result.put("Znumber", outputParsed[4]);
		}
			
		return result;
	}

	@Override
	public boolean getCapFontSupported() {
		return this.capFontSupported;
	}

	@Override
	public boolean getCapBarcodeSupported() {
		return this.capBarcodeSupported;
	}

	@Override
	public boolean getCapAutoCutter() {
		return this.capAutoCutter;
	}

	public int getPrintColumns() {
		return  printColumns;
	}

	/**
	 * Returns the literal 338 rather than maxLogoHeightPixel, so the two stay equal only while
	 * both are edited together.
	 */
	@Override
	public int getLogoROW_NUM() {
		return 338;
	}

	/**
	 * Returns the 384-pixel width field; command115 methods use their own literal 384 instead of
	 * this getter.
	 */
	@Override
	public int getMaxLogoWidthPixel() {
		return this.maxLogoWidthPixel;
	}

	@Override
	public int getMinBarcodeHeight_mm() {
		return this.minBarcodeHeight_mm;
	}
	
	@Override
	public int getMaxBarcodeHeight_mm(){
		return this.maxBarcodeHeight_mm;
	}
	
	@Override
	public int getMaxLogoHeightPixel(){
		return this.maxLogoHeightPixel;
	}
}

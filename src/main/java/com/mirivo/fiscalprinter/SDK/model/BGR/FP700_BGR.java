/*
 * Adapts the FiscalPrinterV1 command set to one printer model. Each commandNNVariantXVersionY
 * method may validate its string arguments, then packs them into one delimited data string. It
 * passes that string with a numeric command code to customCommand and turns the returned string
 * into a FiscalResponse keyed by field name. Validation runs only while isChkInputParams() is
 * true, which the constructor turns on through INIT(true, true). Optional arguments are signalled
 * by empty strings, so most arguments are dereferenced and must not be null. Multi-field replies
 * are split on commas (or spaces), and most keys are stored only when the split produced enough
 * parts, so a short reply leaves later keys absent.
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
 * Device BG
 *
 */
public class FP700_BGR extends FiscalPrinterV1  {
    // Property 
	private final int printColumns=48;
	/**
	 * Logo limits reported by getMaxLogoHeightPixel and getMaxLogoWidthPixel. The command115
	 * variants bound their input with a literal 576 and do not read this field, so changing it
	 * does not change those checks.
	 */
	private final int maxLogoHeightPixel=96;
	private final int  maxLogoWidthPixel=576;
	/**
	 * Barcode height range reported through getMinBarcodeHeight_mm and getMaxBarcodeHeight_mm,
	 * from 3 mm to 30 mm inclusive by these values.
	 */
	private final int minBarcodeHeight_mm=3;
	private final int maxBarcodeHeight_mm=30;
	private final boolean  capHasCutter=true;
	/**
	 * The only non-final capability flag. Nothing in this class assigns it after initialization,
	 * so getCapFontSupprted reports false.
	 */
	private boolean capFontSupprted=false;
	/**
	 * Returned unchanged by getCapBarcodeSupprted.
	 */
	private final boolean capBarcodeSupported=true;
	/**
	 * Returned unchanged by getCapAutoCutter; isPaperCuttingDevice returns its own literal instead
	 * of reading a field.
	 */
	private final boolean capAutoCutter=true;
	private final int maxNonFiscalText=36;
	private final int maxTextHeaderFooter=42;
    

    /**
     * Hands the transport to the superclass first, so customCommand has a channel before INIT
     * runs. INIT then stores the checking and auto-cut flags. Only an IOException from INIT leads
     * to close() before the exception is rethrown. A FiscalException or IllegalArgumentException
     * from INIT propagates without that call.
     */
    public FP700_BGR(AbstractTransportProtocol p) throws IOException,FiscalException,IllegalArgumentException{
		super(p);
		try {
			// Both flags are true here, so every instance starts with input checking on; a caller
			// must turn it off explicitly through the superclass to send unchecked data.
			INIT(true,true);			
		}catch(IOException e) {
			// Runs before the rethrow so the half-initialised instance releases its transport
			// through close() rather than leaving that to the caller, who never receives a
			// reference.
			this.close();
			throw e;
		}


	}

	/**
	 * Only records the two flags in the superclass and sends nothing. When chkInputParams is true,
	 * the command methods below apply their pattern and range checks before building data. When it
	 * is false, arguments go into the data string unchecked, apart from command88, which
	 * range-checks its department in all cases.
	 */
	@Override
	protected void INIT(boolean chkInputParams, boolean autoCutInputParam) throws IOException,FiscalException,IllegalArgumentException{
		super.setAutoCutInputParams(autoCutInputParam);
		super.setChkInputParams(chkInputParams);

	}
    /**
     * Create printer instance.
     * 
     * @param inputStream
     * @param outputStream
     * @throws IOException
     * @throws IllegalArgumentException
     * @throws FiscalException
     */
    public FP700_BGR(InputStream inputStream, OutputStream outputStream) throws IOException, FiscalException, IllegalArgumentException {
        // Wraps the raw streams in a TransportProtocolV1, passing 1251 as its third argument. It
        // then delegates to the transport constructor, so the same INIT call and
        // close-on-IOException path run.
        this(new TransportProtocolV1(inputStream, outputStream, 1251));
    }
    
	/**
	 * Only whether WOLF is non-empty matters: a non-empty value sends "CLEAR" as the data, an
	 * empty one sends nothing. The characters of WOLF are never transmitted. The reply is split on
	 * commas into positional fields Command, ErrCode, DateTime and Description; for example a
	 * reply "a,b" fills only Command and ErrCode.
	 */
	@Override
	public FiscalResponse command32Variant0Version0(String WOLF) throws IOException, FiscalException, IllegalArgumentException {	
		String data = "";
		// WOLF.length() throws NullPointerException for null, so callers pass "" rather than null
		// to get the empty-data form.
		if (WOLF.length()>0) data="CLEAR";
		data= customCommand(32, data);
		String[] output=split(data,new String[] { ",", });
		 FiscalResponse response = new FiscalResponse(4);
		if (output.length > 0) { response.put("Command",output[0]); }
		if (output.length > 1) { response.put("ErrCode",output[1]); }
		if (output.length > 2) { response.put("DateTime",output[2]); }
		if (output.length > 3) { response.put("Description",output[3]); }
		return response;
	}//command32Variant0Version0
	
	/**
	 * Sends code 33 with empty data. The reply string is assigned but no key is put into the
	 * returned FiscalResponse, so callers get an empty response object from this method.
	 */
	@Override
	public FiscalResponse command33Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {	
		String data="";
			
		data= customCommand(33, data);
		
		return new FiscalResponse(1);
	}//command33Variant0Version0
	
	/**
	 * Sends code 34 with empty data and maps the first four comma-separated reply fields to Left,
	 * RegDtTm, EIK and EndDate in that order. A reply with fewer fields leaves the trailing keys
	 * absent.
	 */
	@Override
	public FiscalResponse command34Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {	
		String data = "";
		data= customCommand(34, data);
		String[] output=split(data,new String[] { ",", });
		 FiscalResponse response = new FiscalResponse(4);
		if (output.length > 0) { response.put("Left",output[0]); }
		if (output.length > 1) { response.put("RegDtTm",output[1]); }
		if (output.length > 2) { response.put("EIK",output[2]); }
		if (output.length > 3) { response.put("EndDate",output[3]); }
		return response;
	}//command34Variant0Version0

	/**
	 * Same request code and same reply mapping as the empty-data form, but sends the single letter
	 * "P" as data. Only the data string distinguishes the two variants, so changes to field
	 * mapping have to be kept in step between them.
	 */
	@Override
	public FiscalResponse command34Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {	
		String data = "P";
		data= customCommand(34, data);
		String[] output=split(data,new String[] { ",", });
		 FiscalResponse response = new FiscalResponse(4);
		if (output.length > 0) { response.put("Left",output[0]); }
		if (output.length > 1) { response.put("RegDtTm",output[1]); }
		if (output.length > 2) { response.put("EIK",output[2]); }
		if (output.length > 3) { response.put("EndDate",output[3]); }
		return response;
	}//command34Variant1Version0
	
	/**
	 * Passes timeout through without any check, even with input checking on, and stores the whole
	 * unsplit reply under Result.
	 */
	@Override
	public FiscalResponse command35Variant0Version0(String timeout) throws IOException, FiscalException, IllegalArgumentException {	
		// Concatenating with "" turns a null timeout into the text "null" instead of throwing,
		// unlike the methods that call length() on their arguments.
		String data = ""+timeout;
		data= customCommand(35, data);
		FiscalResponse response = new FiscalResponse(0);
		response.put("Result",data);
		return response;
	}//command35Variant0Version0
	
   /**
    * Builds "IP,mask,port,MAC" and then appends ",mode" and ",DefGateway" only when each is
    * non-empty, in that order. Because empty optional parts are dropped rather than left as empty
    * slots, a gateway given without a mode sits directly after the MAC field. With checking on,
    * each field is matched against the RegExpr pattern named on its line, and DefGateway only when
    * non-empty. The whole reply is stored under Result.
    */
   @Override
   public FiscalResponse command36Variant0Version0(String CPIPAddr,String SubnetMask,String TCPPort,String MACAddr,String mode, String DefGateway ) throws IOException, FiscalException, IllegalArgumentException {	
		if (super.isChkInputParams()) {
			if (!CPIPAddr.matches(RegExpr.PATTERN_IP))  throw new IllegalArgumentException("Wrong input data."+"IPAddr");
			if (!SubnetMask.matches(RegExpr.PATTERN_IP))  throw new IllegalArgumentException("Wrong input data."+"SubnetMask");
			if (!TCPPort.matches(RegExpr._1_99999))  throw new IllegalArgumentException("Wrong input data."+"TCPPort");
			if (DefGateway.length() >0)
				if (!DefGateway.matches(RegExpr.PATTERN_MAC))  throw new IllegalArgumentException("Wrong input data."+"DefGateway");
			if (!MACAddr.matches(RegExpr.PATTERN_IP))  throw new IllegalArgumentException("Wrong input data."+"MACAddr");
		}
		
		// The four required parts are always present, so the first four comma positions are fixed
		// regardless of the optional values.
		String data = ""+CPIPAddr + "," + SubnetMask + "," + TCPPort + "," + MACAddr;		
		 
		if (mode.length() > 0) {
			data = data + ","+mode;						
		}
		// Appended after mode, so the positional meaning of the last field depends on which
		// optional parts were supplied.
		if (DefGateway.length() > 0) {
			data = data + ","+DefGateway;						
		}
		data= customCommand(36, data);
		String[] output=split(data,new String[] { ",", });
		FiscalResponse response = new FiscalResponse(1);		
		response.put("Result",data);
		return response;
	}//command36Variant0Version0
	
	@Override
	public FiscalResponse command36Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {	
		String data = "";
		data= customCommand(36, data);
		String[] output=split(data,new String[] { ",", });
		FiscalResponse response = new FiscalResponse(6);
		if (output.length > 0) { response.put("IPAddr",output[0]); }
		if (output.length > 1) { response.put("SubnetMask",output[1]); }
		if (output.length > 2) { response.put("TCPPort",output[2]); }
		if (output.length > 3) { response.put("DefGateway",output[3]); }
		if (output.length > 4) { response.put("DHCP",output[4]); }
		if (output.length > 5) { response.put("MACAddr",output[5]); }

		return response;
	}//command36Variant1Version0

	/**
	 * Every command37 variant has the same shape: a leading option digit, "1" through "8" for
	 * variants 0 through 7, optionally followed by ",timeout". This variant sends "1" and maps
	 * seven reply fields from ErrorCode to Journal; for example timeout "30" sends "1,30" and an
	 * empty timeout sends just "1".
	 */
	@Override
	public FiscalResponse command37Variant0Version0(String timeout) throws IOException, FiscalException, IllegalArgumentException {	

		// The option digit is fixed per variant; only it decides which reply layout the code below
		// expects.
		String data = "1";		 
		if (timeout.length() > 0) {
			if (super.isChkInputParams()) {
				 if (!timeout.matches(RegExpr._1_999999999)) throw new IllegalArgumentException("Wrong input data.");		
			}
			data = data + "," + timeout;
		}
		data= customCommand(37, data);
		String[] output=split(data,new String[] { ",", });
		
		FiscalResponse response = new FiscalResponse(1);
		if (output.length > 0) { response.put("ErrorCode",output[0]); }
		if (output.length > 1) { response.put("DT",output[1]); }
		if (output.length > 2) { response.put("Closure",output[2]); }
		if (output.length > 3) { response.put("FiscRec",output[3]); }
		if (output.length > 4) { response.put("LastFiscal",output[4]); }
		if (output.length > 5) { response.put("LastDoc",output[5]); }
		if (output.length > 6) { response.put("Journal",output[6]); }
		return response;
	}//command37Variant0Version0

	/**
	 * Sends option "2" (plus ",timeout" when given) and maps eleven fields: ErrorCode, S1 through
	 * S8, then Total and GTotal at indexes 9 and 10.
	 */
	@Override
	public FiscalResponse command37Variant1Version0(String timeout) throws IOException, FiscalException, IllegalArgumentException {	

		String data = "2";
		if (timeout.length() > 0) {
			if (super.isChkInputParams()) {
				 if (!timeout.matches(RegExpr._1_999999999)) throw new IllegalArgumentException("Wrong input data.");		
			}
			data = data + "," + timeout;
		}
		data= customCommand(37, data);
		String[] output=split(data,new String[] { ",", });
		
		FiscalResponse response = new FiscalResponse(11);
		if (output.length > 0) { response.put("ErrorCode",output[0]); }
		if (output.length > 1) { response.put("S1",output[1]); }
		if (output.length > 2) { response.put("S2",output[2]); }
		if (output.length > 3) { response.put("S3",output[3]); }
		if (output.length > 4) { response.put("S4",output[4]); }
		if (output.length > 5) { response.put("S5",output[5]); }
		if (output.length > 6) { response.put("S6",output[6]); }
		if (output.length > 7) { response.put("S7",output[7]); }
		if (output.length > 8) { response.put("S8",output[8]); }
		if (output.length > 9) { response.put("Total",output[9]); }
		if (output.length > 10) { response.put("GTotal",output[10]); }
		return response;
	}//command37Variant1Version0

	/**
	 * Sends option "3" and maps nine fields: ErrorCode followed by four N/S pairs for discount,
	 * mark-up, void and cancel, at indexes 1 to 8.
	 */
	@Override
	public FiscalResponse command37Variant2Version0(String timeout) throws IOException, FiscalException, IllegalArgumentException {	

		String data = "3";
		if (timeout.length() > 0) {
			if (super.isChkInputParams()) {
				 if (!timeout.matches(RegExpr._1_999999999)) throw new IllegalArgumentException("Wrong input data.");		
			}
			data = data + "," + timeout;
		}
		data= customCommand(37, data);
		String[] output=split(data,new String[] { ",", });
		
		FiscalResponse response = new FiscalResponse(9);
		if (output.length > 0) { response.put("ErrorCode",output[0]); }
		if (output.length > 1) { response.put("DiscountN",output[1]); }
		if (output.length > 2) { response.put("DiscountS",output[2]); }
		if (output.length > 3) { response.put("MarkUpN",output[3]); }
		if (output.length > 4) { response.put("MarkUpS",output[4]); }
		if (output.length > 5) { response.put("VoidN",output[5]); }
 		if (output.length > 6) { response.put("VoidS",output[6]); }
		if (output.length > 7) { response.put("CancelN",output[7]); }
		if (output.length > 8) { response.put("CancelS",output[8]); }
		return response;
	}//command37Variant2Version0
	
	/**
	 * Sends option "4" and maps six fields: ErrorCode, the CashIn and CashOut N/S pairs, and
	 * CashSum at index 5.
	 */
	@Override
	public FiscalResponse command37Variant3Version0(String timeout) throws IOException, FiscalException, IllegalArgumentException {	

		String data = "4";
		if (timeout.length() > 0) {
			if (super.isChkInputParams()) {
				 if (!timeout.matches(RegExpr._1_999999999)) throw new IllegalArgumentException("Wrong input data.");		
			}
			data = data + "," + timeout;
		}
		data= customCommand(37, data);
		String[] output=split(data,new String[] { ",", });
		
		FiscalResponse response = new FiscalResponse(6);
		if (output.length > 0) { response.put("ErrorCode",output[0]); }
		if (output.length > 1) { response.put("CashInN",output[1]); }
		if (output.length > 2) { response.put("CashInS",output[2]); }
		if (output.length > 3) { response.put("CashOutN",output[3]); }
		if (output.length > 4) { response.put("CashOutS",output[4]); }
		if (output.length > 5) { response.put("CashSum",output[5]); }

		return response;
	}//command37Variant3Version0
	
	/**
	 * Sends option "5" and maps nine fields: ErrorCode, four named payment fields, then Payd1 to
	 * Payd4 at indexes 5 to 8.
	 */
	@Override
	public FiscalResponse command37Variant4Version0(String timeout) throws IOException, FiscalException, IllegalArgumentException {	

		String data = "5";
		if (timeout.length() > 0) {
			if (super.isChkInputParams()) {
				 if (!timeout.matches(RegExpr._1_999999999)) throw new IllegalArgumentException("Wrong input data.");		
			}
			data = data + "," + timeout;
		}
		data= customCommand(37, data);
		String[] output=split(data,new String[] { ",", });
		
		FiscalResponse response = new FiscalResponse(9);
		if (output.length > 0) { response.put("ErrorCode",output[0]); }
		if (output.length > 1) { response.put("CashPaid",output[1]); }
		if (output.length > 2) { response.put("CredPaid",output[2]); }
		if (output.length > 3) { response.put("CardPaid",output[3]); }
		if (output.length > 4) { response.put("CheckPaid",output[4]); }
 		if (output.length > 5) { response.put("Payd1",output[5]); }
		if (output.length > 6) { response.put("Payd2",output[6]); }
		if (output.length > 7) { response.put("Payd3",output[7]); }
		if (output.length > 8) { response.put("Payd4",output[8]); }

		return response;
	}//command37Variant4Version0
	
	/**
	 * Sends option "6" and keeps only ErrorCode and DT, the first two comma fields.
	 */
	@Override
	public FiscalResponse command37Variant5Version0(String timeout) throws IOException, FiscalException, IllegalArgumentException {	

		String data = "6";
		if (timeout.length() > 0) {
			if (super.isChkInputParams()) {
				 if (!timeout.matches(RegExpr._1_999999999)) throw new IllegalArgumentException("Wrong input data.");		
			}
			data = data + "," + timeout;
		}
		data= customCommand(37, data);
		String[] output=split(data,new String[] { ",", });
		
		FiscalResponse response = new FiscalResponse(2);		
		if (output.length > 0) { response.put("ErrorCode",output[0]); }
		if (output.length > 1) { response.put("DT",output[1]); }
		return response;
	}//command37Variant5Version0
	
	/**
	 * Sends option "7"; the reply mapping is identical to the option "6" variant, so only the
	 * digit sent differs between them.
	 */
	@Override
	public FiscalResponse command37Variant6Version0(String timeout) throws IOException, FiscalException, IllegalArgumentException {	

		String data = "7";
		if (timeout.length() > 0) {
			if (super.isChkInputParams()) {
				 if (!timeout.matches(RegExpr._1_999999999)) throw new IllegalArgumentException("Wrong input data.");		
			}
			data = data + "," + timeout;
		}
		data= customCommand(37, data);
		String[] output=split(data,new String[] { ",", });
		
		FiscalResponse response = new FiscalResponse(2);
		if (output.length > 0) { response.put("ErrorCode",output[0]); }
		if (output.length > 1) { response.put("DT",output[1]); }
		return response;
	}//command37Variant6Version0
	
	/**
	 * Sends option "8" and maps ErrorCode, PLU, PluTotal and PluName. Since the reply is split on
	 * every comma, a comma inside the name ends PluName at that comma and the rest is not stored.
	 */
	@Override
	public FiscalResponse command37Variant7Version0(String timeout) throws IOException, FiscalException, IllegalArgumentException {	

		String data = "8";
		if (timeout.length() > 0) {
			if (super.isChkInputParams()) {
				 if (!timeout.matches(RegExpr._1_999999999)) throw new IllegalArgumentException("Wrong input data.");		
			}
			data = data + "," + timeout;
		}
		data= customCommand(37, data);
		String[] output=split(data,new String[] { ",", });
		
		FiscalResponse response = new FiscalResponse(4);
 		if (output.length > 0) { response.put("ErrorCode",output[0]); }
		if (output.length > 1) { response.put("PLU",output[1]); }
		if (output.length > 2) { response.put("PluTotal",output[2]); }
		if (output.length > 3) { response.put("PluName",output[3]); }
		return response;
	}//command37Variant7Version0
	
	/**
	 * Sends code 38 with empty data and keeps only the first comma field as Allreceipt; any
	 * further fields are discarded.
	 */
	@Override
	public FiscalResponse command38Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {	

		String data = "";
 		data= customCommand(38, data);
		String[] output=split(data,new String[] { ",", });
		FiscalResponse response = new FiscalResponse(1);
		if (output.length > 0) { response.put("Allreceipt",output[0]); }
		return response;
	}//command38Variant0Version0
	
	/**
	 * Sends code 39 with empty data and, like code 38, stores only the first comma field under
	 * Allreceipt.
	 */
	@Override
	public FiscalResponse command39Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {	

		String data = "";
		data= customCommand(39, data);
		String[] output=split(data,new String[] { ",", });
		FiscalResponse response = new FiscalResponse(2);
		if (output.length > 0) { response.put("Allreceipt",output[0]); }
		return response;
	}//command39Variant0Version0
	
	/**
	 * With checking on, printModes must match _8_16_Byte_0_1; it is then sent exactly as given,
	 * and the unsplit reply is returned under Result. The initial empty assignment to data is
	 * overwritten by the reply.
	 */
	@Override
	public FiscalResponse command41Variant0Version0(String printModes) throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) 
			if (!printModes.matches(RegExpr._8_16_Byte_0_1)) throw new IllegalArgumentException("Wrong input data.");
		String data = "";
		data = customCommand(41, printModes);
		FiscalResponse response=new FiscalResponse(1);
		response.put("Result", data);
		return response;

	}//command41Variant0Version0
	
	/**
	 * Validates the logo name against _UpTo36Symbol when checking is on, sends it as the entire
	 * data string, and returns the raw reply under Result.
	 */
	@Override
	public FiscalResponse command42Variant0Version0(String sLogoName) throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) 
			if (!sLogoName.matches(RegExpr._UpTo36Symbol)) throw new IllegalArgumentException("Wrong input data.");
		String data = ""+sLogoName;
		data = customCommand(42, data);
		FiscalResponse response=new FiscalResponse(1);
		response.put("Result", data);
		return response;

	}//command42Variant0Version0
	
	/**
	 * Validates firstRow against _UpTo36Symbol when checking is on and sends it as the whole data
	 * string for code 42. The raw reply is returned under Result.
	 */
	@Override
	public FiscalResponse command42Variant1Version0(String firstRow, String lastRow, String printModes) throws IOException, FiscalException, IllegalArgumentException {	
		if (super.isChkInputParams()) 
			if (!firstRow.matches(RegExpr._UpTo36Symbol)) throw new IllegalArgumentException("Wrong input data.");
		String data = ""+firstRow;
		data = customCommand(42, data);
		FiscalResponse response=new FiscalResponse(1);
		response.put("Result", data);
		return response;

	}//command42Variant1Version0
    
    /**
     * lineNumber must be a single digit 0 to 7 and lineText must match _UpTo42Symbol. The two are
     * joined with no separator, so line "3" with text "Thanks" sends "3Thanks". The one-character
     * check on lineNumber is what keeps the boundary between index and text at exactly the first
     * character.
     */
    @Override
    public FiscalResponse command43Variant0Version0(String lineNumber, String lineText) throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {
			if (!lineNumber.matches("^[0-7]$")) throw new IllegalArgumentException("Wrong input data.Line number 0...7");
			if (!lineText.matches(RegExpr._UpTo42Symbol)) throw new IllegalArgumentException("Wrong input data.Text of the line up 42 symbols");
		}		
		// Line number first, text appended in the customCommand call below; swapping the order
		// would put the digit after the text.
		String data = ""+lineNumber;
		data = customCommand(43, data + lineText);
		FiscalResponse response=new FiscalResponse(1);
		response.put("Result", data);

		return response;
	}//command43Variant0Version0
	
	/**
	 * printoption is prefixed directly onto lineText with no separator, as in the line-number
	 * variant. lineText itself is not validated here, even with checking on.
	 */
	@Override
	public FiscalResponse command43Variant1Version0(String printoption, String lineText) throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {
			// String.matches needs the whole string to match, so this accepts either exactly one
			// character from the bracket set (commas inside the brackets are listed characters) or
			// the literal word SIM.
			if (!printoption.matches("^[0-7,A,B,C,D,E,F,L,N,Q,R,T,X,W,c,d]|SIM$")) throw new IllegalArgumentException("Wrong input data.Print option");
		}		
		String data = ""+printoption;
		data = customCommand(43, data + lineText);
		FiscalResponse response=new FiscalResponse(1);
		response.put("Result", data);

		return response;
	}//command43Variant1Version0
	
	/**
	 * Sends "I" followed by the option value, for example value "3" sends "I3". It maps the first
	 * two comma fields of the reply to ItemValue and ItemValueEx.
	 */
	@Override
	public FiscalResponse command43Variant2Version0(String value) throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {
			if (!value.matches("^[0-7,A,B,C,D,E,F,L,N,Q,R,T,X,W,c,d]|SIM$")) throw new IllegalArgumentException("Wrong input data.Print option");
		}		
		// The "I" prefix is what separates this read form from the two print forms of code 43,
		// which start directly with the caller's value.
		String data = "I"+value;
		data = customCommand(43, data);
		String[] output=split(data,new String[] { ",", });
		FiscalResponse response = new FiscalResponse(1);
		if (output.length > 0) { response.put("ItemValue",output[0]); }
		if (output.length > 1) { response.put("ItemValueEx",output[1]); }
		return response;
	}//command43Variant2Version0
	
	/**
	 * nLines is checked against _0_99 and then sent unchanged as the only data; the raw reply is
	 * returned under Result.
	 */
	@Override
	public FiscalResponse command44Variant0Version0(String nLines) throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {
			if (!nLines.matches(RegExpr._0_99)) throw new IllegalArgumentException("Wrong input data.Lines to feed 0-99");
		}		
		String data = ""+nLines;
		data = customCommand(44, data);

		FiscalResponse response=new FiscalResponse(1);
		response.put("Result", data);
		return response;
	}//command44Variant0Version0
	

	/**
	 * Sends code 45 with empty data and returns the unsplit reply under Result.
	 */
	@Override
	public FiscalResponse command45Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {	

		String data = "";
		data = customCommand(45, data);
		FiscalResponse response=new FiscalResponse(1);
		response.put("Result", data);
		return response;
	}//command45Variant0Version0
		
	/**
	 * Builds "operator,password,till," and then either "I<invoiceNumber>," when an invoice number
	 * is given, or "I," when only option is non-empty. That is followed by "unp," if given, then
	 * receiptType immediately joined to docNumber, then ",origUnp,DocDateTime,FMNumber" when
	 * origUnp is given, and finally "#StornoReason". For example operator "1", password "0000",
	 * till "1", receiptType "E", docNumber "12" and all other arguments empty give "1,0000,1,E12".
	 */
	@Override
	public FiscalResponse command46Variant0Version0(String operator, String password, String tillNumber, String option,
													   String invoiceNumber, String unp, String receiptType, String docNumber,  
													   String origUnp, String DocDateTime, String FMNumber, String StornoReason) throws IOException, 
													   FiscalException, IllegalArgumentException {	
		
		// DocDateTime and FMNumber are validated only inside the origUnp branch, matching the fact
		// that they are only sent when origUnp is non-empty.
		if (super.isChkInputParams()) {
			if (!operator.matches(RegExpr._1_16)) throw new IllegalArgumentException("Wrong input data."+"Operator number  1...16");
			if (!password.matches(RegExpr._4to8Digit)) throw new IllegalArgumentException("Wrong input data."+"Operator password is not ascii string of digits. Length  4...8");
			if (!tillNumber.matches(RegExpr._1_99999)) throw new IllegalArgumentException("Wrong input data ."+"Number of point of sale (tillNumber) is not  1...99999");
			if (option.length() > 0) {
				if (!option.matches(RegExpr._I)) throw new IllegalArgumentException("Wrong input data."+"Invoice is not I");
			}
			if (invoiceNumber.length() > 0)
				if (!invoiceNumber.matches(RegExpr._1_9999999999)) throw new IllegalArgumentException("Wrong input data ."+"Invoice number 1 - 9999999999");
			if (unp.length() > 0)  
				if (!unp.matches(RegExpr._UNP))  throw new IllegalArgumentException("Wrong input data ."+"Format UNP- DT000600-0001-0001000");
			if (!receiptType.matches(RegExpr._E_R_T)) throw new IllegalArgumentException("Wrong input data ."+"StType is not E,R or T");
			if (!docNumber.matches(RegExpr._0_99999999)) throw new IllegalArgumentException("Wrong input data ."+"DocNum 1 - 9999999");
			if (origUnp.length() > 0) {
				if (!origUnp.matches(RegExpr._UNP))  throw new IllegalArgumentException("Wrong input data." + "Format UNP- DT000600-OP01-0001000");
				if (!DocDateTime.matches(RegExpr._DDMMYYhhmmss)) throw new IllegalArgumentException("Wrong input data ."+"Format DocDateTime DDMMYYhhmmss");
				if (!FMNumber.matches(RegExpr._4to8Digit)) throw new IllegalArgumentException("Wrong input data ."+"FMNumber 8 digits ");
			}
			if (StornoReason.length() > 0)
				if (!StornoReason.matches(RegExpr._UpTo30Symbol)) throw new IllegalArgumentException("Wrong input data ."+"StornoReason Up to 30 symbols");
		}

		// The trailing comma after tillNumber is always written, so the next part (invoice, unp or
		// receipt type) starts a new field.
		String data = operator + "," + password + "," + tillNumber + ",";
		// A given invoice number wins over option; option's own text is never sent, only the
		// literal "I", so its value matters only for validation.
		if (invoiceNumber.length() > 0) {			
			data = data + "I" + invoiceNumber + ",";
		}
		else {
			if (option.length() > 0)	data = data + "I,";	

		}
		if (unp.length() > 0) {
			data = data  +unp + ",";
		}
		// Receipt type and document number share one field with no separator, so receiptType has
		// to be exactly the single letter the _E_R_T check allows.
		data = data + receiptType  +docNumber;
		if (origUnp.length() > 0) {
			data = data  + "," + origUnp + "," + DocDateTime + "," + FMNumber;
		}
		// The storno reason follows a "#" rather than a comma, so a reason containing commas does
		// not create extra comma fields before it.
		if (StornoReason.length()> 0) 
			data = data  +"#"+ StornoReason;
				
		data = customCommand(46, data);
		FiscalResponse response=new FiscalResponse(0);			
		response.put("Result", data);	
		return response;
	}//command46Variant0Version0
	
	/**
	 * Validates the text against _UpTo20Symbol when checking is on, sends it as the entire data,
	 * and returns the raw reply under Result.
	 */
	@Override
	public FiscalResponse command47Variant0Version0(String value) throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {
			if (!value.matches(RegExpr._UpTo20Symbol)) throw new IllegalArgumentException("Wrong input data."+"Text to display ( up to 20 symbols )");
		}		
		String data = ""+value;
		data = customCommand(47, data);

		FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);
		return response;
	}//command47Variant0Version0
	
	/**
	 * Returns maxLinesToFeed, a field declared in a superclass; this class never assigns it.
	 */
	@Override
	public int getMaxLinesToFeed() {
		return maxLinesToFeed;
	}

	/**
	 * Sends "operator,password,till" and appends ",UNP" only when UNP is non-empty. For example
	 * "1", "0000", "1", "" gives "1,0000,1". Operator is checked with _1_30 here, while command46
	 * uses _1_16. The reply's first two comma fields become AllReceipt and FiscReceipt.
	 */
	@Override
	public FiscalResponse command48Variant0Version0(String operator, String password, String tillNumber,String UNP) throws IOException, FiscalException, IllegalArgumentException {	
		
        if (super.isChkInputParams()) {
    		if (!operator.matches(RegExpr._1_30)) throw new IllegalArgumentException("Wrong input data."+"Operator number  1...30");
    		if (!password.matches(RegExpr._4to8Digit)) throw new IllegalArgumentException("Wrong input data."+"Operator password is not ascii string of digits. Length  4...8");
    		if (!tillNumber.matches(RegExpr._1_99999)) throw new IllegalArgumentException("Wrong input data ."+"Number of point of sale (tillNumber) is not 1...99999");
    		if (UNP.length() > 0)
    			if (!UNP.matches(RegExpr._UNP))  throw new IllegalArgumentException("Wrong input data."+"Format UNP- DT000600-OP01-0001000");            	
    	}
		
		String data = operator + ",";
		data = data + password + ",";
		data = data + tillNumber;
		// Only the optional UNP is guarded; the three required fields are always written, so the
		// comma count tells the receiver whether a UNP was given.
		if (UNP.length() > 0) {
			data = data  +"," +UNP;
		}
		data = customCommand(48, data);
		
		String[] output=split(data,new String[] { ",", });

		FiscalResponse response=new FiscalResponse(2);
		if (output.length > 0) { response.put("AllReceipt",output[0]); }
		if (output.length > 1) { response.put("FiscReceipt",output[1]); }
		return response;
	}//command48Variant0Version0
	
	/**
	 * Same as the plain open variant but inserts a literal ",I" after the till number and before
	 * the optional UNP. For example "1", "0000", "1", "" gives "1,0000,1,I". The reply mapping is
	 * the same two fields.
	 */
	@Override
	public FiscalResponse command48Variant1Version0(String operator, String password, String tillNumber, String UNP) throws IOException, FiscalException, IllegalArgumentException {	

        if (super.isChkInputParams()) {
    		if (!operator.matches(RegExpr._1_30)) throw new IllegalArgumentException("Wrong input data."+"Operator number  1...30");
    		if (!password.matches(RegExpr._4to8Digit)) throw new IllegalArgumentException("Wrong input data."+"Operator password is not ascii string of digits. Length  4...8");
    		if (!tillNumber.matches(RegExpr._1_99999)) throw new IllegalArgumentException("Wrong input data ."+"Number of point of sale (tillNumber) is not  1...99999");
    		if (UNP.length() > 0)
    			if (!UNP.matches(RegExpr._UNP))  throw new IllegalArgumentException("Wrong input data."+"Format UNP- DT000600-OP01-0001000");            	
    	}
		
		String data = operator + ",";
		data = data + password + ",";
		data = data + tillNumber + ",";
		// The "I" is always written here, so it takes the fourth comma field and any UNP moves to
		// the fifth.
		data = data + "I";		
		if (UNP.length() > 0) {
			data = data + "," + UNP;
		}
		data = customCommand(48, data);
		String[] output=split(data,new String[] { ",", });

		FiscalResponse response=new FiscalResponse(2);
		if (output.length > 0) { response.put("AllReceipt",output[0]); }
		if (output.length > 1) { response.put("FiscReceipt",output[1]); }
		return response;
	}//command48Variant1Version0
	
	/**
	 * Sends code 48 with empty data and stores the whole reply under UNP without splitting it.
	 */
	@Override
	public FiscalResponse command48Variant2Version0() throws IOException, FiscalException {	
		
		String data = "";
		data = customCommand(48, data);

		FiscalResponse response=new FiscalResponse(1);
		response.put("UNP", data);
		return response;
	}//command48Variant2Version0

	/**
	 * Layout is "[text1][\ntext2]\t<taxCode><price>[*qty][#qtyText][,percent]". For example
	 * "Bread", "", "A", "1.20", "2", "", "" gives "Bread\tA1.20*2". Price and quantity are parsed
	 * with Double.valueOf and bounded only above by MAX_PRICE. Percent must lie in -99..99
	 * inclusive. The raw reply is returned under Result.
	 */
	@Override
	public FiscalResponse command49Variant0Version0(String lineText1, String lineText2, String taxCode, String priceStr, String QuantityNum,
													   String QuantityText, String discountInPercent) throws IOException,
													   FiscalException, IllegalArgumentException {	
		
		if (super.isChkInputParams()) {
			if (lineText1.length() > 0)
			if (!lineText1.matches(RegExpr._UpTo42Symbol)) throw new IllegalArgumentException("Wrong input data. "+"L1 description is a text up to 42 char.");
			if (lineText2.length() > 0)
		    if (!lineText2.matches(RegExpr._UpTo42Symbol)) throw new IllegalArgumentException("Wrong input data. "+"L2 description is a text up to 42 char.");
			if (!taxCode.matches(RegExpr._A_H_A_3)) throw new IllegalArgumentException("Wrong input data. "+"TaxCd is not in range [A-H][А,Б,В...З].");
			// Double.valueOf throws NumberFormatException, a subclass of IllegalArgumentException,
			// for empty or non-numeric text, so a missing price fails here when checking is on.
			if (Double.valueOf(priceStr)>MAX_PRICE) throw new IllegalArgumentException("Wrong input data."+"Price is up to 99999999.00.");
			if (QuantityNum.length() > 0)
				if (Double.valueOf(QuantityNum)>MAX_PRICE) throw new IllegalArgumentException("Wrong input data."+ "Quantity is up to 99999999.000.");
			if (QuantityText.length() > 0)
				if (!QuantityText.matches(RegExpr._UpTo8Symbol)) throw new IllegalArgumentException("Wrong input data."+"Quantity is up to 8 symbol.");
			if (discountInPercent.length() > 0)  
				if (Double.valueOf(discountInPercent) < -99 || Double.valueOf(discountInPercent)>99) throw new IllegalArgumentException("Wrong input data."+"Percent is not in range -99.00 to 99.00");
		}
		String data = "";
		if (lineText1.length() > 0) data=data+ "" +lineText1;		
		// The newline is added whenever text2 is non-empty, so with text1 empty the data starts
		// with "\n" before the second line.
		if (lineText2.length() > 0) data = data +"\n"  +lineText2;		
		// The tab always precedes the tax code, and tax code and price are joined directly, so the
		// tax code length fixed by _A_H_A_3 is what separates them.
		data = data + "\t"  +taxCode+priceStr;
		if (QuantityNum.length() > 0) data = data + "*"  +QuantityNum;		
		if (QuantityText.length() > 0) data = data + "#"  +QuantityText;			
		if (discountInPercent.length() > 0) data = data + "," +discountInPercent;
				
		data = customCommand(49, data);
		
        FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);		
		return response;
	}//command49Variant0Version0
	
	/**
	 * Same layout as the percent variant, except that the optional last part is ";priceForPcs"
	 * instead of ",percent". That value is bounded only above by MAX_PRICE, so negative values
	 * pass the check.
	 */
	@Override
	public FiscalResponse command49Variant1Version0(String lineText1, String lineText2, String taxCode, String priceStr, String QuantityNum,
													   String QuantityText, String priceForPcs) throws IOException,
													   FiscalException, IllegalArgumentException {	
		
		if (super.isChkInputParams()) {
			if (lineText1.length() > 0)
			if (!lineText1.matches(RegExpr._UpTo42Symbol)) throw new IllegalArgumentException("Wrong input data. "+"L1 description is a text up to 22 char.");
			if (lineText2.length() > 0)
		    if (!lineText2.matches(RegExpr._UpTo42Symbol)) throw new IllegalArgumentException("Wrong input data. "+"L2 description is a text up to 22 char.");
			if (!taxCode.matches(RegExpr._A_H_A_3)) throw new IllegalArgumentException("Wrong input data. "+"TaxCd is not in range [A-H].");
			if (Double.valueOf(priceStr)>MAX_PRICE) throw new IllegalArgumentException("Wrong input data."+"Price is up to 99999999.00.");
			if (QuantityNum.length() > 0)
				if (Double.valueOf(QuantityNum)>MAX_PRICE) throw new IllegalArgumentException("Wrong input data."+ "Quantity is up to 99999999.000.");
			if (QuantityText.length() > 0)
				if (!QuantityText.matches(RegExpr._UpTo8Symbol)) throw new IllegalArgumentException("Wrong input data."+"Quantity is up to 8 symbol.");
			if (priceForPcs.length() > 0)  
				if (Double.valueOf(priceForPcs) > MAX_PRICE) throw new IllegalArgumentException("Wrong input data."+"Percent is up to 99999999.00.");
		}
		String data = "";
		if (lineText1.length() > 0) data=data+ "" +lineText1;		
		if (lineText2.length() > 0) data = data +"\n"  +lineText2;		
		data = data + "\t"  +taxCode+priceStr;
		if (QuantityNum.length() > 0) data = data + "*"  +QuantityNum;		
		if (QuantityText.length() > 0) data = data + "#"  +QuantityText;		
		if (priceForPcs.length() > 0) data = data + ";" +priceForPcs;
				
		data = customCommand(49, data);
		
        FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);		
		return response;
	}//command49Variant1Version0
	
	/**
	 * Department form of the sale. The tax code is replaced by "\t<dept>\t<price>", so the
	 * department gets its own tab-delimited field. Texts are checked with _UpTo22Symbol and the
	 * department must parse as an int in 1..MAX_DEPARTMENT. For example "Milk", "", "3", "2.50"
	 * and the rest empty give "Milk\t3\t2.50". The optional trailing ",value" is range-checked as
	 * -99..99.
	 */
	@Override
	public FiscalResponse command49Variant0Version1(String lineText1, String lineText2, String dept, String priceStr, String QuantityNum,
			   String QuantityText, String priceForPcs) throws IOException,
			   FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {
			if (lineText1.length() > 0)
			if (!lineText1.matches(RegExpr._UpTo22Symbol)) throw new IllegalArgumentException("Wrong input data. "+"L1 description is a text up to 22 char.");
			if (lineText2.length() > 0)
			if (!lineText2.matches(RegExpr._UpTo22Symbol)) throw new IllegalArgumentException("Wrong input data. "+"L2 description is a text up to 22 char.");
			// Integer.valueOf throws NumberFormatException for empty or non-integer text, so with
			// checking on the department is mandatory here even though the builder below would
			// accept anything.
			if (!(1<= Integer.valueOf(dept) && Integer.valueOf(dept)<=MAX_DEPARTMENT)) throw new IllegalArgumentException("Wrong input data. "+"Dept is not in range [1-60].");
			if (Double.valueOf(priceStr)>MAX_PRICE) throw new IllegalArgumentException("Wrong input data."+"Price is up to 99999999.00.");
			if (QuantityNum.length() > 0)
				if (Double.valueOf(QuantityNum)>MAX_PRICE) throw new IllegalArgumentException("Wrong input data."+ "Quantity is up to 99999999.000.");
			if (QuantityText.length() > 0)
				if (!QuantityText.matches(RegExpr._UpTo8Symbol)) throw new IllegalArgumentException("Wrong input data."+"Quantity is up to 8 symbol.");
			if (priceForPcs.length() > 0)  
				if (Double.valueOf(priceForPcs) < -99 || Double.valueOf(priceForPcs)>99) throw new IllegalArgumentException("Wrong input data."+"Percent is not in range -99.00 to 99.00");
		}

		String data = "";
		if (lineText1.length() > 0) data=data+ "" +lineText1;		
		if (lineText2.length() > 0) data = data +"\n"  +lineText2;			
		// The tab on each side of dept keeps department and price separate, unlike the tax-code
		// form where they are concatenated.
		data = data + "\t"  +dept+"\t"+priceStr;
		if (QuantityNum.length() > 0) data = data + "*"  +QuantityNum;		
		if (QuantityText.length() > 0) data = data + "#"  +QuantityText;
		if (priceForPcs.length() > 0) data = data + "," +priceForPcs;
		      
		data = customCommand(49, data);
		
        FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);
		
		return response;
	}//command49Variant0Version1
	
	/**
	 * Department form with ";priceForPcs" as its optional tail. Texts are checked with
	 * _UpTo42Symbol, and priceForPcs is bounded only above by MAX_PRICE. Building is otherwise
	 * identical to the ",percent" department variant.
	 */
	@Override
	public FiscalResponse command49Variant1Version1(String lineText1, String lineText2, String dept, String priceStr, String QuantityNum,
													   String QuantityText, String priceForPcs) throws IOException,
													   FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {
			if (lineText1.length() > 0)
			if (!lineText1.matches(RegExpr._UpTo42Symbol)) throw new IllegalArgumentException("Wrong input data. "+"L1 description is a text up to 22 char.");
			if (lineText2.length() > 0)
			if (!lineText2.matches(RegExpr._UpTo42Symbol)) throw new IllegalArgumentException("Wrong input data. "+"L2 description is a text up to 22 char.");
			if (!(1<= Integer.valueOf(dept) && Integer.valueOf(dept)<=MAX_DEPARTMENT)) throw new IllegalArgumentException("Wrong input data. "+"Dept is not in range [1-60].");
			if (Double.valueOf(priceStr)>MAX_PRICE) throw new IllegalArgumentException("Wrong input data."+"Price is up to 99999999.00.");
			if (QuantityNum.length() > 0)
				if (Double.valueOf(QuantityNum)>MAX_PRICE) throw new IllegalArgumentException("Wrong input data."+ "Quantity is up to 99999999.000.");
			if (QuantityText.length() > 0)
				if (!QuantityText.matches(RegExpr._UpTo8Symbol)) throw new IllegalArgumentException("Wrong input data."+"Quantity is up to 8 symbol.");
			if (priceForPcs.length() > 0)  
				if (Double.valueOf(priceForPcs)>MAX_PRICE) throw new IllegalArgumentException("Wrong input data."+"Percent is up to 99999999.00.");
		}
		String data = "";
		if (lineText1.length() > 0) data=data+ "" +lineText1;		
		if (lineText2.length() > 0) data = data +"\n"  +lineText2;			
		data = data + "\t"  +dept+"\t"+priceStr;
		if (QuantityNum.length() > 0) data = data + "*"  +QuantityNum;		
		if (QuantityText.length() > 0) data = data + "#"  +QuantityText;
		if (priceForPcs.length() > 0) data = data +";" +priceForPcs;
		
		data = customCommand(49, data);
		
        FiscalResponse response=new FiscalResponse(2);
		response.put("Result", data);
		
		return response;
	}//command49Variant1Version1
	
	/**
	 * Both dates are sent as "DDMMYY1,DDMMYY2" only when the first is non-empty; an empty first
	 * date sends empty data and skips both checks. In the reply, the first comma field is split
	 * into its first character, F_RESULT, and the remainder, AA. For example "P12,3,4,5,010120"
	 * gives F_RESULT "P", AA "12", BB "3", CC "4", DD "5", DDMMYY "010120".
	 */
	@Override
	public FiscalResponse command50Variant0Version0(String DDMMYY1, String DDMMYY2) throws IOException,
													   FiscalException, IllegalArgumentException {	
		
		if (super.isChkInputParams()) {
			if (DDMMYY1.length() > 0) {
				if (!DDMMYY1.matches(RegExpr._DDMMYY)) throw new IllegalArgumentException("Wrong input data."+"Use date format DDMMYY.");
				if (!DDMMYY2.matches(RegExpr._DDMMYY)) throw new IllegalArgumentException("Wrong input data."+"Use date format DDMMYY.");
			}
		}
		String data = "";
		// DDMMYY2 is sent only together with DDMMYY1, so a lone second date is dropped rather than
		// sent alone.
		if (DDMMYY1.length() > 0) data=DDMMYY1+","+DDMMYY2;
		data= customCommand(50, data);
	
		String[] output=split(data,new String[] { ",", });
		
		FiscalResponse response = new FiscalResponse(6);
		// substring(0, 1) throws StringIndexOutOfBoundsException when the first field is empty,
		// and substring(0) on the later fields returns the field unchanged.
		if (output.length > 0) { response.put("F_RESULT",output[0].substring(0, 1) ); }
		if (output.length > 0) { response.put("AA",output[0].substring(1)); }
		if (output.length > 1) { response.put("BB",output[1].substring(0)); }
		if (output.length > 2) { response.put("CC",output[2].substring(0)); }
		if (output.length > 3) { response.put("DD",output[3].substring(0)); }
		if (output.length > 4) { response.put("DDMMYY",output[4].substring(0)); }
			
		return response;
	}//command50Variant0Version0
	
	
	/**
	 * print and display, each "0" or "1", are joined with no separator, so print "1" and display
	 * "0" send "10". The reply maps SubTotal and TaxA to TaxH from nine comma fields.
	 */
	@Override
	public FiscalResponse command51Variant0Version0(String print, String display) throws IOException,
													   FiscalException, IllegalArgumentException {	
		
		if (super.isChkInputParams()) {
			if (!print.matches(RegExpr._01)) throw new IllegalArgumentException("Wrong input data."+"Print is not 0 or 1.");
			if (!display.matches(RegExpr._01)) throw new IllegalArgumentException("Wrong input data."+"Display is not 0 or 1.");			
		}
		// The single-character checks on print and display are what make this two-character prefix
		// unambiguous.
		String data = ""+print;
		data=data+display;
		String[] output=split(customCommand(51, data),new String[] { ",", });
		
		FiscalResponse response = new FiscalResponse(9);
		if (output.length > 0) { response.put("SubTotal",output[0]); }
		if (output.length > 1) { response.put("TaxA",output[1]); }
		if (output.length > 2) { response.put("TaxB",output[2]); }
		if (output.length > 3) { response.put("TaxC",output[3]); }
		if (output.length > 4) { response.put("TaxD",output[4]); }
		if (output.length > 5) { response.put("TaxE",output[5]); }
		if (output.length > 6) { response.put("TaxF",output[6]); }
		if (output.length > 7) { response.put("TaxG",output[7]); }
		if (output.length > 8) { response.put("TaxH",output[8]); }
			
		return response;
	}//command51Variant0Version0
	
	/**
	 * Sends the two flag digits, a comma and the percent value, so "1", "0", "-5" becomes "10,-5".
	 * With checking on, the percent is always parsed and must lie in -99..99. An empty percent
	 * therefore fails with NumberFormatException instead of being omitted.
	 */
	@Override
	public FiscalResponse command51Variant1Version0(String print, String display, String discintPercent) throws IOException,
			   FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {
			if (!print.matches(RegExpr._01)) throw new IllegalArgumentException("Wrong input data."+"Print is not 0 or 1.");
			if (!display.matches(RegExpr._01)) throw new IllegalArgumentException("Wrong input data."+"Display is not 0 or 1.");			
			if (Double.valueOf(discintPercent) < -99 || Double.valueOf(discintPercent)>99) throw new IllegalArgumentException("Wrong input data."+"Percent is not in range -99.00 to 99.00");
		}
		// The comma here is always written because this variant has no optional-percent branch.
		String data = ""+print;
		data=data+display;
		data=data+",";
		data=data+discintPercent;
	
		String[] output=split(customCommand(51, data),new String[] { ",", });
		
		FiscalResponse response = new FiscalResponse(9);
		if (output.length > 0) { response.put("SubTotal",output[0]); }
		if (output.length > 1) { response.put("TaxA",output[1]); }
		if (output.length > 2) { response.put("TaxB",output[2]); }
		if (output.length > 3) { response.put("TaxC",output[3]); }
		if (output.length > 4) { response.put("TaxD",output[4]); }
		if (output.length > 5) { response.put("TaxE",output[5]); }
		if (output.length > 6) { response.put("TaxF",output[6]); }
		if (output.length > 7) { response.put("TaxG",output[7]); }
		if (output.length > 8) { response.put("TaxH",output[8]); }

		return response;
	}//command51Variant1Version0

	/**
	 * Like the percent subtotal but joins the value with ";" instead of ",". The bound 9.9999999E7
	 * equals 99,999,999, and there is no lower bound, so negative values pass.
	 */
	@Override
	public FiscalResponse command51Variant2Version0(String print, String display, String priceForPcs) throws IOException,
			   FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {
			if (!print.matches(RegExpr._01)) throw new IllegalArgumentException("Wrong input data."+"Print is not 0 or 1.");
			if (!display.matches(RegExpr._01)) throw new IllegalArgumentException("Wrong input data."+"Display is not 0 or 1.");			
			// Written as a literal rather than MAX_PRICE, so changing MAX_PRICE does not change
			// this limit.
			if (Double.valueOf(priceForPcs)>9.9999999E7) throw new IllegalArgumentException("Wrong input data."+"Percent is up to 99999999.00.");
		}
		String data = ""+print;
		data=data+display;
		data=data+";";
		data=data+priceForPcs;
		
		String[] output=split(customCommand(51, data),new String[] { ",", });
		
		FiscalResponse response = new FiscalResponse(9);
		if (output.length > 0) { response.put("SubTotal",output[0]); }
		if (output.length > 1) { response.put("TaxA",output[1]); }
		if (output.length > 2) { response.put("TaxB",output[2]); }
		if (output.length > 3) { response.put("TaxC",output[3]); }
		if (output.length > 4) { response.put("TaxD",output[4]); }
		if (output.length > 5) { response.put("TaxE",output[5]); }
		if (output.length > 6) { response.put("TaxF",output[6]); }
		if (output.length > 7) { response.put("TaxG",output[7]); }
		if (output.length > 8) { response.put("TaxH",output[8]); }
 		
		return response;
	}//command51Variant2Version0
	
	/**
	 * Single-line sale: "[text]\t<taxCode><price>[*qty][#qtyText][,percent]". For example "Tea",
	 * "B", "0.90", "", "", "" gives "Tea\tB0.90". Text is checked with _UpTo22Symbol. quantityText
	 * is appended unchecked even with checking on, unlike the two-line command49 forms.
	 */
	@Override
	public FiscalResponse command52Variant0Version0(String firstLineText, String taxCode, String priceStr, String quantity, String quantityText, String discountInPrcent) throws IOException,
													   FiscalException, IllegalArgumentException {	
		
		if (super.isChkInputParams()) {						
			if (firstLineText.length() > 0)
			if (!firstLineText.matches(RegExpr._UpTo22Symbol)) throw new IllegalArgumentException("Wrong input data. "+"L1 description is a text up to 22 char.");
			if (!taxCode.matches(RegExpr._A_H_A_3)) throw new IllegalArgumentException("Wrong input data. "+"TaxCd is not in range [A-H][А,Б,В...З].");
			if (Double.valueOf(priceStr)>MAX_PRICE) throw new IllegalArgumentException("Wrong input data."+"Price is up to 99999999.00.");
			if (quantity.length() > 0)
				if (Double.valueOf(quantity)>MAX_PRICE) throw new IllegalArgumentException("Wrong input data."+ "Quantity is up to 99999999.000.");
			if (discountInPrcent.length() > 0)  
				if (Double.valueOf(discountInPrcent) < -99 || Double.valueOf(discountInPrcent)>99) throw new IllegalArgumentException("Wrong input data."+"Percent is not in range -99.00 to 99.00");
		}
		String data = "";
		if (firstLineText.length() > 0) data=data+ "" +firstLineText;		
			
		data = data + "\t"  +taxCode+priceStr;
		if (quantity.length() > 0) data = data + "*"  +quantity;		
		if (quantityText.length() > 0) data = data + "#"  +quantityText;		
		if (discountInPrcent.length() > 0) data = data + "," +discountInPrcent;
				
		data = customCommand(52, data);
		FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);
				
		return response;
	}//command52Variant0Version0
	
	/**
	 * Single-line sale with tax code and ";priceForPcs" tail. Text is checked with _UpTo42Symbol,
	 * and every numeric bound is the upper MAX_PRICE only. quantityText is appended without
	 * validation.
	 */
	@Override
	public FiscalResponse command52Variant1Version0(String firstLineText, String taxCode, String priceStr, String quantity, String quantityText, String priceForPcs) throws IOException,
			   FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {						
			if (firstLineText.length() > 0)
			if (!firstLineText.matches(RegExpr._UpTo42Symbol)) throw new IllegalArgumentException("Wrong input data. "+"L1 description is a text up to 22 char.");
			if (!taxCode.matches(RegExpr._A_H_A_3)) throw new IllegalArgumentException("Wrong input data. "+"TaxCd is not in range [A-H][А,Б,В...З].");
			if (Double.valueOf(priceStr)>MAX_PRICE) throw new IllegalArgumentException("Wrong input data."+"Price is up to 99999999.00.");
			if (quantity.length() > 0)
				if (Double.valueOf(quantity)>MAX_PRICE) throw new IllegalArgumentException("Wrong input data."+ "Quantity is up to 99999999.000.");
			if (priceForPcs.length() > 0)  
				if (Double.valueOf(priceForPcs)>MAX_PRICE) throw new IllegalArgumentException("Wrong input data."+"Percent is up to 99999999.00.");
		}
		String data = "";
		if (firstLineText.length() > 0) data=data+ "" +firstLineText;		
			
		data = data + "\t"  +taxCode+priceStr;
		if (quantity.length() > 0) data = data + "*"  +quantity;		
		if (quantityText.length() > 0) data = data + "#"  +quantityText;		
		if (priceForPcs.length() > 0) data = data + ";" +priceForPcs;
				
		data = customCommand(52, data);
		FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);
		
		return response;
	}//command52Variant1Version0
	
	/**
	 * Single-line department sale: "[text]\t<dept>\t<price>[*qty][#qtyText][,percent]". The
	 * department must parse as an int in 1..MAX_DEPARTMENT whenever checking is on, and percent
	 * must lie in -99..99. For example "Tea", "2", "0.90" and the rest empty give "Tea\t2\t0.90".
	 */
	@Override
	public FiscalResponse command52Variant0Version1(String firstLineText, String dept, String priceStr, String quantity, String quantityText, String discountInPercent) throws IOException,
	   FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {						
			if (firstLineText.length() > 0)
			if (!firstLineText.matches(RegExpr._UpTo22Symbol)) throw new IllegalArgumentException("Wrong input data. "+"L1 description is a text up to 22 char.");
			if (!(1<= Integer.valueOf(dept) && Integer.valueOf(dept)<=MAX_DEPARTMENT)) throw new IllegalArgumentException("Wrong input data. "+"Dept is not in range [1-60].");
			if (Double.valueOf(priceStr)>MAX_PRICE) throw new IllegalArgumentException("Wrong input data."+"Price is up to 99999999.00.");
			if (quantity.length() > 0)
				if (Double.valueOf(quantity)>MAX_PRICE) throw new IllegalArgumentException("Wrong input data."+ "Quantity is up to 99999999.000.");
			if (discountInPercent.length() > 0)  
				if (Double.valueOf(discountInPercent) < -99 || Double.valueOf(discountInPercent)>99) throw new IllegalArgumentException("Wrong input data."+"Percent is not in range -99.00 to 99.00");
		}
		String data = "";
		if (firstLineText.length() > 0) data=data+ "" +firstLineText;		

		data = data + "\t"  +dept+"\t"+priceStr;
		if (quantity.length() > 0) data = data + "*"  +quantity;		
		if (quantityText.length() > 0) data = data + "#"  +quantityText;		
		if (discountInPercent.length() > 0) data = data + "," +discountInPercent;

		data = customCommand(52, data);
		FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);
		
		return response;
	}//command52Variant0Version1
	
	/**
	 * Single-line department sale with ";priceForPcs" tail. Text is checked with _UpTo42Symbol;
	 * priceForPcs, price and quantity are bounded above by MAX_PRICE only.
	 */
	@Override
	public FiscalResponse command52Variant1Version1(String firstLineText, String dept, String priceStr, String quantity, String quantityText, String priceForPcs) throws IOException,
											   FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {						
			if (firstLineText.length() > 0)
			if (!firstLineText.matches(RegExpr._UpTo42Symbol)) throw new IllegalArgumentException("Wrong input data. "+"L1 description is a text up to 22 char.");
			if (!(1<= Integer.valueOf(dept) && Integer.valueOf(dept)<=MAX_DEPARTMENT)) throw new IllegalArgumentException("Wrong input data. "+"Dept is not in range [1-60].");
			if (Double.valueOf(priceStr)>MAX_PRICE) throw new IllegalArgumentException("Wrong input data."+"Price is up to 99999999.00.");
			if (quantity.length() > 0)
				if (Double.valueOf(quantity)>MAX_PRICE) throw new IllegalArgumentException("Wrong input data."+ "Quantity is up to 99999999.000.");
			if (priceForPcs.length() > 0)  
				if (Double.valueOf(priceForPcs)>MAX_PRICE) throw new IllegalArgumentException("Wrong input data."+"Percent is up to 99999999.00.");
		}
		String data = "";
		if (firstLineText.length() > 0) data=data+ "" +firstLineText;		

		data = data + "\t"  +dept+"\t"+priceStr;
		if (quantity.length() > 0) data = data + "*"  +quantity;		
		if (quantityText.length() > 0) data = data + "#"  +quantityText;		
		if (priceForPcs.length() > 0) data = data + ";" +priceForPcs;

		data = customCommand(52, data);
		FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);
		
		return response;
	}//command52Variant1Version1
	
	/**
	 * Builds "[text1][\ntext2]\t[paidCode][amount]". The tab is always written, and paid code and
	 * amount are joined with no separator, so "", "", "P", "10.00" sends "\tP10.00". Amount must
	 * lie within ±9.999999999E9, that is ±9,999,999,999. The reply is not split: its first
	 * character becomes PaidCode and everything after it Amount_Out, so "D0.00" gives "D" and
	 * "0.00".
	 */
	@Override
	public FiscalResponse command53Variant0Version0(String lineText1, String lineText2, String PaidCodeStr, String amountStr) throws IOException,
													   FiscalException, IllegalArgumentException {	
		
		if (super.isChkInputParams()) {						
			if (lineText1.length() > 0)
			if (!lineText1.matches(RegExpr._UpTo36Symbol)) throw new IllegalArgumentException("Wrong input data. "+"L1 description is a text up to 22 char.");
			if (lineText2.length() > 0)
			if (!lineText2.matches(RegExpr._UpTo36Symbol)) throw new IllegalArgumentException("Wrong input data. "+"L2 description is a text up to 22 char.");
			if (PaidCodeStr.length() > 0)
				if (!PaidCodeStr.matches(RegExpr._PaiedModes)) throw new IllegalArgumentException("Wrong input data." + "PaidMode is wromg.");
			if (amountStr.length() > 0)
			if (-9.999999999E9 > Double.valueOf(amountStr) || Double.valueOf(amountStr)>9.999999999E9) throw new IllegalArgumentException("Wrong input data."+"Percent is  +/-9999999999.00.");
		}
		String data = "";
		if (lineText1.length() > 0) data=data+ "" +lineText1;
		if (lineText2.length() > 0) data = data +"\n"  +lineText2;
		// Written even when both texts are empty, so the payment part always starts after a tab.
		data = data + "\t";
		if (PaidCodeStr.length() > 0) data = data + PaidCodeStr;		
		if (amountStr.length() > 0)	data = data +amountStr;
		data = customCommand(53, data);

		FiscalResponse response = new FiscalResponse(2);
		// An empty reply makes substring(0, 1) throw StringIndexOutOfBoundsException, and any
		// commas in the reply stay inside Amount_Out.
		response.put("PaidCode", data.substring(0, 1));				
		response.put("Amount_Out",data.substring(1));
		
		return response;
	}//command53Variant0Version0
		
	/**
	 * Validates the text against _UpTo36Symbol when checking is on, sends it unchanged, and
	 * returns the raw reply under Result.
	 */
	@Override
	public FiscalResponse command54Variant0Version0(String value) throws IOException, FiscalException, IllegalArgumentException {	
		
		if (super.isChkInputParams()) 
			if (!value.matches(RegExpr._UpTo36Symbol)) throw new IllegalArgumentException("Wrong input data.");
		
		String data = ""+value;
		data=customCommand(54, data);
		FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);
		
		return response;
	}//command54Variant0Version0
	
	/**
	 * With checking on, firstRow is matched against _0_4, printMode against _BHI and lastRow
	 * against _UpTo36Symbol, and all three must pass. lastRow is then sent as the data for code
	 * 54, and the raw reply is returned under Result.
	 */
	@Override
	public FiscalResponse command54Variant1Version0(String firstRow, String printMode, String lastRow) throws IOException, FiscalException, IllegalArgumentException {	
		
		if (super.isChkInputParams()) {
			if (!firstRow.matches(RegExpr._0_4)) throw new IllegalArgumentException("Wrong input data.");
			if (!printMode.matches(RegExpr._BHI)) throw new IllegalArgumentException("Wrong input data.");
			if (!lastRow.matches(RegExpr._UpTo36Symbol)) throw new IllegalArgumentException("Wrong input data.");			
		}
		String data = ""+lastRow;
		data=customCommand(54, data);
		FiscalResponse response=new FiscalResponse(1);
		response.put("Result", data);
		
		return response;
	}//command54Variant1Version0
	
	/**
	 * Sends code 56 with empty data and maps the first two comma fields to Allreceipt and
	 * FiscReceipt.
	 */
	@Override
	public FiscalResponse command56Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {	
		
		String data = "";
		data=customCommand(56, data);
		String[] output=split(data,new String[] { ",", });
		FiscalResponse response=new FiscalResponse(2);
		if (output.length > 0) { response.put("Allreceipt",output[0]); }
		if (output.length > 1) { response.put("FiscReceipt",output[1]); }
		return response;
	}//command56Variant0Version0
	
	
	/**
	 * Sends EIK followed by tab-prefixed seller, dealer, client, tax number and reference, each
	 * only when non-empty. Skipped values leave no empty slot, so with sellerFirm empty a dealer
	 * name occupies the first tab field after EIK. referenceNumber is appended without validation.
	 */
	@Override
	public FiscalResponse command57Variant0Version0(String EIK, String sellerFirm, String dealerFirm,  String client, String taxNumber, String referenceNumber) throws IOException, FiscalException, IllegalArgumentException {	
		
		if (super.isChkInputParams()) {
			if (!EIK.matches(RegExpr._9_14Symbol)) throw new IllegalArgumentException("Wrong input data."+"EIK 9-14 symbol.");
			if (sellerFirm.length() >0)
					if (!sellerFirm.matches(RegExpr._UpTo26Symbol)) throw new IllegalArgumentException("Wrong input data."+"Seller up to 26 symbol.");
			if (dealerFirm.length() >0)
				if (!dealerFirm.matches(RegExpr._UpTo26Symbol)) throw new IllegalArgumentException("Wrong input data."+"Receiver up to 26 symbol.");
			if (client.length() >0)
			if (!client.matches(RegExpr._UpTo26Symbol)) throw new IllegalArgumentException("Wrong input data."+"Client up to 26 symbol.");
			if (taxNumber.length() >0)
			if (!taxNumber.matches(RegExpr._10_14Symbol)) throw new IllegalArgumentException("Wrong input data."+"TaxNo 10-14 symbol.");
		}
		String data = ""+EIK;
		// Each optional field carries its own leading tab, so omitting one shifts the later ones
		// left rather than leaving "\t\t".
		if (sellerFirm.length() >0)	data = data + "\t" + sellerFirm;
		if (dealerFirm.length() >0) data = data + "\t" + dealerFirm;
		if (client.length() >0) data = data + "\t" + client;
		if (taxNumber.length() >0) data = data + "\t" + taxNumber;
		
		if (referenceNumber.length() >0) data = data + "\t" + referenceNumber;
	
		data=customCommand(57, data);
		FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);
		
		return response;
	}//command57Variant0Version0

		
	/**
	 * With checking on, PLU is parsed with Integer.valueOf and must lie in -MAX_PLU..MAX_PLU. Text
	 * beyond int range therefore throws NumberFormatException. The department is parsed
	 * unconditionally under checking, so it is mandatory there even though the builder treats it
	 * as optional. priceOrQuantity is capped at 9.9999999E7 (99,999,999) and percent at -99..99.
	 */
	@Override
	public FiscalResponse command58Variant0Version0(String Mode, String PLU, String dept, String priceOrQuantity, String quantityText, String discintInPercent) throws IOException,
																FiscalException, IllegalArgumentException {	
		
		if (super.isChkInputParams()) {
			// Integer.valueOf is evaluated twice; both calls parse the same text, so the result
			// only costs a second parse.
			if (!(-MAX_PLU <= Integer.valueOf(PLU) && Integer.valueOf(PLU)<=MAX_PLU)) throw new IllegalArgumentException("Wrong input data."+"PLU 1-999999999");
			if (!(1<= Integer.valueOf(dept) && Integer.valueOf(dept)<=MAX_DEPARTMENT)) throw new IllegalArgumentException("Wrong input data. "+"Dept is not in range [1-60].");
			if (priceOrQuantity.length() > 0)
			if (Double.valueOf(priceOrQuantity)>9.9999999E7) throw new IllegalArgumentException("Wrong input data."+ "Quantity is up to 99999999.000.");
			if (quantityText.length() > 0)
			if (!quantityText.matches(RegExpr._UpTo8Symbol)) throw new IllegalArgumentException("Wrong input data."+"Quantity is up to 8 symbol.");
			if (discintInPercent.length() > 0)  
			if (Double.valueOf(discintInPercent) < -99 || Double.valueOf(discintInPercent)>99) throw new IllegalArgumentException("Wrong input data."+"Percent is not in range -99.00 to 99.00");
		}
		String data = "";
		// "D".equals(Mode) is null-safe, so a null Mode, or any value other than exactly "D", adds
		// no prefix.
		if ("D".equals(Mode)) data = data+"D";
				
		// Layout: ["D"]<PLU>["\t"dept"\t"]["*"qty]["#"text][","percent]. Mode "D", PLU "5", dept "1",
		// qty "2" and the rest empty give "D5\t1\t*2".
		data = data + ""+PLU;
		// The department sits between two tabs, so a following "*" quantity comes straight after
		// the closing tab.
		if (dept.length()>0)   data = data + "\t" + dept+"\t";
		if (priceOrQuantity.length() > 0) data = data + "*"  +priceOrQuantity;		
		if (quantityText.length() > 0) data = data + "#"  +quantityText;		
		if (discintInPercent.length() > 0) data = data + "," +discintInPercent;
		data=customCommand(58, data);
		FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);
		
		return response;
	}//command58Variant0Version0
	

	/**
	 * Same PLU sale builder as the percent form, but its optional tail is ";priceForPicsOut",
	 * checked in the range -MAX_PRICE..MAX_PRICE. For example Mode "", PLU "5", dept "1", quantity
	 * "2" and the rest empty give "5\t1\t*2".
	 */
	@Override
	public FiscalResponse command58Variant0Version1(String Mode, String PLU, String dept, String priceOrQuantity, String quantityText, String priceForPicsOut) throws IOException,
    FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {
		if (!(-MAX_PLU <= Integer.valueOf(PLU) && Integer.valueOf(PLU)<=MAX_PLU)) throw new IllegalArgumentException("Wrong input data."+"PLU 1-999999999");
		if (!(1<= Integer.valueOf(dept) && Integer.valueOf(dept)<=MAX_DEPARTMENT)) throw new IllegalArgumentException("Wrong input data. "+"Dept is not in range [1-60].");
		if (priceOrQuantity.length() > 0)
		if (Double.valueOf(priceOrQuantity)>9.9999999E7) throw new IllegalArgumentException("Wrong input data."+ "Quantity is up to 99999999.000.");
		if (quantityText.length() > 0)
		if (!quantityText.matches(RegExpr._UpTo8Symbol)) throw new IllegalArgumentException("Wrong input data."+"Quantity is up to 8 symbol.");
		// This tail is bounded on both sides, unlike the ";" price tails of commands 49 and 52,
		// which only check the upper limit.
		if (priceForPicsOut.length() > 0)  
		if ( -MAX_PRICE > Double.valueOf(priceForPicsOut) || Double.valueOf(priceForPicsOut)>MAX_PRICE) throw new IllegalArgumentException("Wrong input data. "+"Abs is up to +/-99999999.00.");
		}
		String data = "";
		if ("D".equals(Mode)) data = data+"D";

		data = data + ""+PLU;
		if (dept.length()>0)   data = data + "\t" + dept+"\t";
		if (priceOrQuantity.length() > 0) data = data + "*"  +priceOrQuantity;
		if (quantityText.length() > 0) data = data + "#"  +quantityText;
		if (priceForPicsOut.length() > 0) data = data + ";" +priceForPicsOut;

		data=customCommand(58, data);
		FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);

		return response;
	}//command58Variant0Version1
	
	/**
	 * Sends code 60 with empty data and returns the raw reply under Result.
	 */
	@Override
	public FiscalResponse command60Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {	
		String data = "";
		data= customCommand(60, data);
		FiscalResponse response =new FiscalResponse(0);
		response.put("Result",data);
		return response;
	}//command60Variant0Version0
	
	/**
	 * Joins the date and time with one space, date first, after checking them against _DD_MM_YY
	 * and _HH_MM_SS. The raw reply is returned under Result.
	 */
	@Override
	public FiscalResponse command61Variant0Version0(String DDMMYY, String HHMMSS) throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {
			if (!DDMMYY.matches(RegExpr._DD_MM_YY)) throw new IllegalArgumentException("Wrong input data."+"Date format DD-MM-YY.");	
			if (!HHMMSS.matches(RegExpr._HH_MM_SS)) throw new IllegalArgumentException("Wrong input data."+"Time format HH:MM[:SS].");
		}
		String data = ""+DDMMYY;
		data = data + " ";
		data = data+HHMMSS;
		data= customCommand(61, data);
				
		FiscalResponse response=new FiscalResponse(1);
		response.put("Result", data);
		return response;
	}//command61Variant0Version0
	
	/**
	 * Takes date and time already combined, checks the whole string against _DD_MM_YY_HH_MM_SS,
	 * and sends it unchanged.
	 */
	@Override
	public FiscalResponse command61Variant1Version0(String DDMMYYHHMMSS)	throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams() ) 
			if (!DDMMYYHHMMSS.matches(RegExpr._DD_MM_YY_HH_MM_SS)) throw new IllegalArgumentException("Wrong input data."+"Date format DD-MM-YY HH:MM[:SS].");
		
		String data = DDMMYYHHMMSS;
		data= customCommand(61, data);
		
		FiscalResponse response=new FiscalResponse(1);
		response.put("Result", data);
		return response;
	}//command61Variant1Version0
	
	/**
	 * Reads the clock with empty data. Unlike most readers it splits the reply on a space, so the
	 * first two space-separated parts become Date and Time.
	 */
	@Override
	public FiscalResponse command62Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {		
		String data = "";
		data=customCommand(62, data);
		
		// Splitting on the space mirrors the single space used when setting the clock through code
		// 61.
		String[] output=split(data,new String[] { " ", });
		
		FiscalResponse response=new FiscalResponse(2);
		if (output.length > 0) { response.put("Date",output[0]); }
		if (output.length > 1) { response.put("Time",output[1]); }
 
		return response;	
	}//command62Variant0Version0
	
	/**
	 * Sends code 63 with empty data and returns the raw reply under Result.
	 */
	@Override
	public FiscalResponse command63Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {	

		String data = "";
		data= customCommand(63, data);
		FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);
		
		return response;
	}//command63Variant0Version0

	/**
	 * option must match _x01 when checking is on and is the whole data. The reply maps eleven
	 * comma fields: ErrCode, Closure, TaxA to TaxH at indexes 2 to 9, and ClosureDate at index 10.
	 */
	@Override
	public FiscalResponse command64Variant0Version0(String option) throws IOException, FiscalException, IllegalArgumentException {	
		
		if (super.isChkInputParams()) 
			if (!option.matches(RegExpr._x01)) throw new IllegalArgumentException("Wrong input data. "+"Option (0,1)");	
		
		String data=customCommand(64,option);	
		String[] output=split(data,new String[] { ",", });
		
		FiscalResponse response = new FiscalResponse(11);
		if (output.length > 0) { response.put("ErrCode",output[0]); }
		if (output.length > 1) { response.put("Closure",output[1]); }
		if (output.length > 2) { response.put("TaxA",output[2]); }
		if (output.length > 3) { response.put("TaxB",output[3]); }
		if (output.length > 4) { response.put("TaxC",output[4]); }
		if (output.length > 5) { response.put("TaxD",output[5]); }
		if (output.length > 6) { response.put("TaxE",output[6]); }
		if (output.length > 7) { response.put("TaxF",output[7]); }
		if (output.length > 8) { response.put("TaxG",output[8]); }
		if (output.length > 9) { response.put("TaxH",output[9]); }
		if (output.length > 10) { response.put("ClosureDate",output[10]); }
		
		return response;
	}//command64Variant0Version0
	
	/**
	 * Sends the checked option and maps eight comma fields straight to TaxA through TaxH, with no
	 * leading error or count field.
	 */
	@Override
	public FiscalResponse command65Variant0Version0(String option) throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) 
			if (!option.matches(RegExpr._x01)) throw new IllegalArgumentException("Wrong input data. "+"Option [0-1].");
		
		String data = ""+option;
		data= customCommand(65, data);
		String[] output=split(data,new String[] { ",", });

		FiscalResponse response = new FiscalResponse(8);
		if (output.length > 0) { response.put("TaxA",output[0]); }
		if (output.length > 1) { response.put("TaxB",output[1]); }
		if (output.length > 2) { response.put("TaxC",output[2]); }
		if (output.length > 3) { response.put("TaxD",output[3]); }
		if (output.length > 4) { response.put("TaxE",output[4]); }
		if (output.length > 5) { response.put("TaxF",output[5]); }
		if (output.length > 6) { response.put("TaxG",output[6]); }
		if (output.length > 7) { response.put("TaxH",output[7]); }
		
		return response;	
	}//command65Variant0Version0
	
	/**
	 * Both receipt numbers are validated with _10digit only when FirstReceipt is non-empty and
	 * checking is on. The data is always "First,Last", so two empty values send a lone ",". The
	 * reply maps start, end and current.
	 */
	@Override
	public FiscalResponse command66Variant0Version0(String FirstReceipt, String LastReceipt) throws IOException, FiscalException, IllegalArgumentException {	
		
		if (FirstReceipt.length() > 0) {
			if (super.isChkInputParams()) {
				 if (!FirstReceipt.matches(RegExpr._10digit)) throw new IllegalArgumentException("Wrong input data. "+"Start up to 10 digits");	
				 if (!LastReceipt.matches(RegExpr._10digit)) throw new IllegalArgumentException("Wrong input data. "+"End up to 10 digits");	
			}
		}
		
		// The comma is unconditional, so the receiver always sees two positions even when one is
		// empty.
		String data =  FirstReceipt + "," +LastReceipt;
		
		data= customCommand(66, data);
		String[] output=split(data,new String[] { ",", });

		FiscalResponse response = new FiscalResponse(3);
		if (output.length > 0) { response.put("start",output[0]); }
		if (output.length > 1) { response.put("end",output[1]); }
		if (output.length > 2) { response.put("current",output[2]); }
		
		return response;
	}//command66Variant0Version0
	
	//provide the free memory space
	@Override
	public FiscalResponse command68Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {			
		// Sends empty data and keeps the first two comma fields under Free and Total.
		String data = "";
		data=customCommand(68, data);	
		String[] output=split(data,new String[] { ",", });
		
		FiscalResponse response=new FiscalResponse(1);
		if (output.length > 0) { response.put("Free",output[0]); }
		if (output.length > 1) { response.put("Total",output[1]); }
		
		return response;	
	}//command68Variant0Version0
	
	/**
	 * USN must match _0_2 and is sent as the only data. The reply maps ten comma fields: Closure,
	 * FM_Total, and totA through totH at indexes 2 to 9.
	 */
	@Override
	public FiscalResponse command69Variant0Version0(String USN) throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) 
			if (!USN.matches(RegExpr._0_2)) throw new IllegalArgumentException("Wrong input data."+"ReportType 0,2");
		
		String data =""+USN;
		data = customCommand(69, data);
		
		String[] output=split(data,new String[] { ",", });

		FiscalResponse response=new FiscalResponse(10);
		if (output.length > 0) { response.put("Closure",output[0]); }
		if (output.length > 1) { response.put("FM_Total",output[1]); }
		if (output.length > 2) { response.put("totA",output[2]); }
		if (output.length > 3) { response.put("totB",output[3]); }
		if (output.length > 4) { response.put("totC",output[4]); }
		if (output.length > 5) { response.put("totD",output[5]); }
		if (output.length > 6) { response.put("totE",output[6]); }
		if (output.length > 7) { response.put("totF",output[7]); }
		if (output.length > 8) { response.put("totG",output[8]); }
		if (output.length > 9) { response.put("totH",output[9]); }
		
		return response;
	
	}//command69Variant0Version0
	
	/**
	 * The amount must match _10d_2d when checking is on and is sent unchanged. The reply maps
	 * ExitCode, CashSum, ServIn and ServOut.
	 */
	@Override
	public FiscalResponse command70Variant0Version0(String amountToCashIn) throws IOException, FiscalException, IllegalArgumentException {			
		
		if (super.isChkInputParams()) 
			if (!amountToCashIn.matches(RegExpr._10d_2d)) throw new IllegalArgumentException("Wrong input data."+"Amount");
		
		String data =""+amountToCashIn;
		data = customCommand(70, data);
		
		String[] output=split(data,new String[] { ",", });

		FiscalResponse response=new FiscalResponse(4);
		if (output.length > 0) { response.put("ExitCode",output[0]); }
		if (output.length > 1) { response.put("CashSum",output[1]); }
		if (output.length > 2) { response.put("ServIn",output[2]); }
		if (output.length > 3) { response.put("ServOut",output[3]); }
		
		return response;
		
		
	}//command70Variant0Version0
	
	/**
	 * Sends code 71 with empty data and returns the raw reply under Result.
	 */
	@Override
	public FiscalResponse command71Variant0Version0()throws IOException, FiscalException, IllegalArgumentException {		
		
		String data = "";
		data= customCommand(71, data);
		
		FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);
		return response;

	}//command71Variant0Version0

	/**
	 * Concatenates the text abbreviation, print mode and start value with no separators, then adds
	 * ",end". For example "T", "1", "0001", "0009" sends "T10001,0009". Only start and end are
	 * validated, both with _4d, so the first two arguments must already have the lengths the
	 * receiver expects.
	 */
	@Override
	public FiscalResponse command73Variant0Version0(String abbreviationOfTheTextToPrint, String printMode, String barcodeStart, String barcodeEnd)throws IOException, FiscalException, IllegalArgumentException {		
		
		if (super.isChkInputParams()) {
			if (!barcodeStart.matches(RegExpr._4d)) throw new IllegalArgumentException("Wrong input data."+"Start");
			if (!barcodeEnd.matches(RegExpr._4d)) throw new IllegalArgumentException("Wrong input data."+"Start");			
		}
		// The only comma separates the two barcode values; everything before it is read
		// positionally.
		String data = abbreviationOfTheTextToPrint+printMode+barcodeStart+","+barcodeEnd;
		data= customCommand(73, data);
		FiscalResponse response=new FiscalResponse(1);
		response.put("Result", data);
		return response;

	}//command73Variant0Version0
	
	/**
	 * IdleOrOut must match _WX and is sent as the whole data. The reply maps six comma fields S0
	 * through S5.
	 */
	@Override
	public FiscalResponse command74Variant0Version0(String IdleOrOut)throws IOException, FiscalException, IllegalArgumentException {		
		
		if (super.isChkInputParams()) {
			if (!IdleOrOut.matches(RegExpr._WX)) throw new IllegalArgumentException("Wrong input data."+"Option W,X");
		}
		String data = ""+IdleOrOut;
		data= customCommand(74, data);
		String[] output=split(data,new String[] { ",", });

		FiscalResponse response=new FiscalResponse(6);
		if (output.length > 0) { response.put("S0",output[0]); }
		if (output.length > 1) { response.put("S1",output[1]); }
		if (output.length > 2) { response.put("S2",output[2]); }
		if (output.length > 3) { response.put("S3",output[3]); }
		if (output.length > 4) { response.put("S4",output[4]); }
		if (output.length > 5) { response.put("S5",output[5]); }
		
		return response;
		
	}//command74Variant0Version0


	/**
	 * Sends "L" and stores the unsplit reply under Nlines.
	 */
	@Override
	public FiscalResponse command74Variant1Version0()throws IOException, FiscalException, IllegalArgumentException {		

		String data = "L";
		data= customCommand(74, data);

		FiscalResponse response=new FiscalResponse(1);
		response.put("Nlines", data);
		return response;
	}//command74Variant1Version0

	/**
	 * Sends "P" and maps five comma fields: Len, Docs, Cuts, PwOns and MdRst.
	 */
	@Override
	public FiscalResponse command74Variant2Version0()throws IOException, FiscalException, IllegalArgumentException {		

		String data = "P";	
		data= customCommand(74, data);
		String[] output=split(data,new String[] { ",", });

		FiscalResponse response=new FiscalResponse(5);
		if (output.length > 0) { response.put("Len",output[0]); }
		if (output.length > 1) { response.put("Docs",output[1]); }
		if (output.length > 2) { response.put("Cuts",output[2]); }
		if (output.length > 3) { response.put("PwOns",output[3]); }
		if (output.length > 4) { response.put("MdRst",output[4]); }

		return response;
	}//command74Variant2Version0

	/**
	 * Sends "R" and maps up to seven comma fields. The first contributes only its first character,
	 * as Lastprintdoc; the rest go to the remaining keys in order through index 6.
	 */
	@Override
	public FiscalResponse command74Variant3Version0()throws IOException, FiscalException, IllegalArgumentException {		

		String data = "R";
		data= customCommand(74, data);
		String[] output=split(data,new String[] { ",", });
		FiscalResponse response=new FiscalResponse(6);
		// An empty first field makes substring(0, 1) throw StringIndexOutOfBoundsException.
		if (output.length > 0) { response.put("Lastprintdoc",output[0].substring(0, 1)); }
		if (output.length > 1) { response.put("Nlastsentdoc",output[1]); }
		if (output.length > 2) { response.put("Dtlastsentdoc",output[2]); }
		if (output.length > 3) { response.put("Minlastsuccesssent",output[3]); }
		if (output.length > 4) { response.put("Nfirstnotsentdoc",output[4]); }		
		if (output.length > 5) { response.put("Dtfirstnotsentdoc",output[5]); }
		if (output.length > 6) { response.put("Minfirstnotsuccesssent",output[6]); }

		return response;
	}//command74Variant3Version0

	
	/**
	 * option must match _01 and is sent as the only data. The reply maps Open, Items, Amount and
	 * Tender from four comma fields.
	 */
	@Override
	public FiscalResponse command75Variant0Version0(String option)throws IOException, FiscalException, IllegalArgumentException {		

		if (super.isChkInputParams()) {
			if (!option.matches(RegExpr._01)) throw new IllegalArgumentException("Wrong input data."+"Restore 0-1");
		}
		String data = ""+option;
		data= customCommand(75, data);
		String[] output=split(data,new String[] { ",", });

		FiscalResponse response=new FiscalResponse(4);
		if (output.length > 0) { response.put("Open",output[0]); }
		if (output.length > 1) { response.put("Items",output[1]); }
 		if (output.length > 2) { response.put("Amount",output[2]); }
		if (output.length > 3) { response.put("Tender",output[3]); }		
		
		return response;

	}//command75Variant0Version0

 
	/**
	 * Any non-empty option sends the literal "T", and an empty option sends empty data. With
	 * checking on, the option must first match _T. The reply maps the same four fields as code 75.
	 */
	@Override
	public FiscalResponse command76Variant0Version0(String option)throws IOException, FiscalException, IllegalArgumentException {		
		
		if (super.isChkInputParams()) {
			if (!option.matches(RegExpr._T)) throw new IllegalArgumentException("Wrong input data."+"Option T.");	
		}
		
		String data = "";
		// The literal is sent rather than option itself, so the check above only decides whether
		// the request is allowed.
		if (!"".equals(option)) data += "T";
		data= customCommand(76, data);
		String[] output=split(data,new String[] { ",", });

		FiscalResponse response=new FiscalResponse(4);
		if (output.length > 0) { response.put("Open",output[0]); }
		if (output.length > 1) { response.put("Items",output[1]); }
 		if (output.length > 2) { response.put("Amount",output[2]); }
		if (output.length > 3) { response.put("Tender",output[3]); }		

		return response;
		
	}//command76Variant0Version0


	/**
	 * startDate is always sent and must match _DDMMYY when checking is on. ",endDate" is appended
	 * only when endDate is non-empty and is checked only in that case. The raw reply is returned
	 * under Result.
	 */
	@Override
	public FiscalResponse command79Variant0Version0(String startDate, String endDate)throws IOException, FiscalException, IllegalArgumentException {		
		
		if (super.isChkInputParams()) {				
			if (!startDate.matches(RegExpr._DDMMYY)) throw new IllegalArgumentException("Wrong input data."+"Start date DDMMYY.");			
			if (endDate.length() >0)
			if (!endDate.matches(RegExpr._DDMMYY)) throw new IllegalArgumentException("Wrong input data."+"End date DDMMYY.");
		}
		String data = startDate;
		if (endDate.length() >0)
			data += ","+endDate;

		data= customCommand(79, data);
			
		FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);
				
		return response;
	}//command79Variant0Version0

	/**
	 * When freq is non-empty and checking is on, freq must parse as an int in 100..5000 and
	 * duration in 50..20000, both inclusive. Data is "freq,duration" only when freq is non-empty.
	 * Otherwise empty data is sent and duration is ignored entirely.
	 */
	@Override
	public FiscalResponse command80Variant0Version0(String freq, String duration)throws IOException, FiscalException, IllegalArgumentException {	
		
		if (super.isChkInputParams()) {										
			if (freq.length() > 0) {
				if (Integer.valueOf(freq) < 100 || Integer.valueOf(freq) > 5000) throw new IllegalArgumentException("Wrong input data. "+"Sound Freq.100-50000Hz");						 
				if (Integer.valueOf(duration) < 50 || Integer.valueOf(duration) > 20000) throw new IllegalArgumentException("Wrong input data. "+"Sound Duration 50-20000mSec");					
			}
		}
		String data = "";
		// Tied to freq, so a duration without a frequency is never transmitted.
		if (freq.length() > 0)
			data = freq+","+duration;
 
		data= customCommand(80, data);
			
		FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);
				
		return response;
	}//command80Variant0Version0
	
	/**
	 * Sends the caller's sound string as-is for code 80 after a single pattern check, and returns
	 * the raw reply under Result.
	 */
	@Override
	public FiscalResponse command80Variant1Version0(String info)throws IOException, FiscalException, IllegalArgumentException {	
		
		if (super.isChkInputParams()) {										
			// The group in this pattern may repeat up to 218 times, which caps the length of
			// accepted sound strings; with String.matches the whole text must fit.
			if (!info.matches("^([([A-G][@,#,&,^,+,-]{0,1})]|[0-9]{0,1}){0,218}$")) throw new IllegalArgumentException("Wrong input data."+"SoundData");						 		
		}		
 
		String data = customCommand(80, info);
			
		FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);
				
		return response;
	}//command80Variant1Version0



	/**
	 * Sends code 81 with empty data and maps the first two comma fields to Vh and Temp.
	 */
	@Override
	public FiscalResponse command81Variant1Version0()throws IOException, FiscalException, IllegalArgumentException {	
		
		String data = "";
		data= customCommand(81, data);
				
		String[] output=split(data,new String[] { ",", });

		FiscalResponse response=new FiscalResponse(2);
		if (output.length > 0) { response.put("Vh",output[0]); }
		if (output.length > 1) { response.put("Temp",output[1]); }
		
		return response;
	
	}//command81Variant1Version0
	
	
	/**
	 * Writes all twelve values in fixed order separated by commas. Empty tax values are kept as
	 * empty slots, so with a through h empty the data ends with eight consecutive commas. Only the
	 * first four values are validated, against _0_3, _0_2, _UpTo6Symbol and _mask8byte. a through
	 * h are passed through unchecked.
	 */
	@Override
	public FiscalResponse command83Variant0Version0(String msul, String dim, String currName, String tlgEnable, String a, String b, String c, String d, String e, String f, String g, String h)throws IOException, FiscalException, IllegalArgumentException {	
		
		if (super.isChkInputParams()) {	
			if (!msul.matches(RegExpr._0_3)) throw new IllegalArgumentException("Wrong input data."+"Multiplier 0-3");
			if (!dim.matches(RegExpr._0_2)) throw new IllegalArgumentException("Wrong input data."+"Decimals 0-2");
			if (!currName.matches(RegExpr._UpTo6Symbol)) throw new IllegalArgumentException("Wrong input data."+"Currency up to 3symbol.");
			if (!tlgEnable.matches(RegExpr._mask8byte)) throw new IllegalArgumentException("Wrong input data."+"EnabledT 8 byte string of 0-1");			
		}
		String data = "";


		// Starts from the multiplier, overwriting the empty initial value, so no leading separator
		// is produced.
		data = msul+",";
		data += dim+",";
		data += currName+",";
		data += tlgEnable+",";		
		data += a+",";
		data += b+",";
		data += c+",";
		data += d+",";
		data += e+",";
		data += f+",";			
		data += g+",";
		data += h;

		data= customCommand(83, data);
			
		FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);
				
		return response;
	}//command83Variant0Version0
	
	/**
	 * Reads the same twelve settings with empty data, in the order the writer sends them:
	 * Multiplier, Decimals, Currency_name, EnabledT, then TaxA through TaxH at indexes 4 to 11.
	 */
	@Override
	public FiscalResponse command83Variant1Version0()throws IOException, FiscalException, IllegalArgumentException {	
		
		String data = "";
		data= customCommand(83, data);
				
		String[] output=split(data,new String[] { ",", });

		FiscalResponse response=new FiscalResponse(12);
		if (output.length > 0) { response.put("Multiplier",output[0]); }
		if (output.length > 1) { response.put("Decimals",output[1]); }
		if (output.length > 2) { response.put("Currency_name",output[2]); }
		if (output.length > 3) { response.put("EnabledT",output[3]); }
 		if (output.length > 4) { response.put("TaxA",output[4]); }
		if (output.length > 5) { response.put("TaxB",output[5]); }
		if (output.length > 6) { response.put("TaxC",output[6]); }
 		if (output.length > 7) { response.put("TaxD",output[7]); }
		if (output.length > 8) { response.put("TaxE",output[8]); }
		if (output.length > 9) { response.put("TaxF",output[9]); }
 		if (output.length > 10) { response.put("TaxG",output[10]); }
		if (output.length > 11) { response.put("TaxH",output[11]); }	
		
		return response;
	
	}//command83Variant1Version0

	
	/**
	 * Starts with barcodeType, adds ",letterCase" when given, then ",*" when value is non-empty,
	 * then ";" if lenght is non-empty or "," otherwise, and finally the barcode. For example "1",
	 * "", "", "", "123" sends "1,123", and with value and lenght non-empty it sends "1,*;123".
	 * Only the presence of value and lenght matters; their text is not transmitted.
	 */
	@Override
	public FiscalResponse command84Variant0Version0(String barcodeType, String letterCase, String value, String lenght, String barcode)throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {
 			if (!barcodeType.matches(RegExpr._BARCODE_TYPE)) throw new IllegalArgumentException("Wrong input data."+"Barcode Type.");
			if (letterCase.length() >0)
			if (!letterCase.matches(RegExpr._LRC)) throw new IllegalArgumentException("Wrong input data."+"Alignment type L,R or C.");
		}

		String data = barcodeType;
		if (letterCase.length() > 0)  data = data+","+letterCase;
		// The "*" marker sits between the optional letter case and the separator, so it is written
		// as its own comma field.
		if (value.length() > 0)  data = data + ",*";
		// Exactly one separator always precedes the barcode, so the barcode never runs into the
		// previous part.
		if (lenght.length() > 0)  data = data + ";"; else  data = data + ",";
		data = data+barcode;
		data= customCommand(84, data);

		FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);
		
		return response;

	}//command84Variant0Version0

	/**
	 * Sends "option,PayName" after checking option with _ADD_PAY and the name with _UpTo24Symbol,
	 * and returns the raw reply under Result.
	 */
	@Override
	public FiscalResponse command85Variant0Version0(String option, String PayName)throws IOException, FiscalException, IllegalArgumentException {	
		
		if (super.isChkInputParams()) {										
			if (!option.matches(RegExpr._ADD_PAY)) throw new IllegalArgumentException("Wrong input data."+"Option");						 
			if (!PayName.matches(RegExpr._UpTo24Symbol)) throw new IllegalArgumentException("Wrong input data."+"Name up to 24 symbol");						 
		}
		
		String data = option + "," + PayName; 
		data = customCommand(85, data);
			
		FiscalResponse response=new FiscalResponse(1);
		response.put("Result", data);
			
		return response;
		
			
	}//command85Variant0Version0
	
	
	/**
	 * Sends only the checked option and returns the first comma field minus its first character as
	 * Name. For example a reply "1Cash" yields "Cash".
	 */
	@Override
	public FiscalResponse command85Variant1Version0(String option)throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {										
			if (!option.matches(RegExpr._ADD_PAY)) throw new IllegalArgumentException("Wrong input data."+"Option ");						 
		}

		String data = "" + option;
		data= customCommand(85, data);

		String[] output=split(data,new String[] { ",", });

		FiscalResponse response=new FiscalResponse(1);
		// substring(1) throws StringIndexOutOfBoundsException on an empty first field, and a
		// one-character field yields an empty Name.
		if (output.length > 0) { response.put("Name",output[0].substring(1)); }
	
		return response;
	}//command85Variant1Version0

	/**
	 * Sends code 86 with empty data and stores the unsplit reply under DT.
	 */
	@Override
	public FiscalResponse command86Variant0Version0()throws IOException, FiscalException, IllegalArgumentException {	

		String data = "";
		data= customCommand(86, data);
				
		FiscalResponse response=new FiscalResponse(1);
		response.put("DT", data);
	
		return response;
	}//command86Variant0Version0

	/**
	 * Sends "T" and stores the whole reply under DT, so every comma in the reply remains inside
	 * that one value.
	 */
	@Override
	public FiscalResponse command86Variant1Version0()throws IOException, FiscalException, IllegalArgumentException {	

		String data = "T";
		data= customCommand(86, data);
		
		String[] output=split(data,new String[] { ",", });
						
		FiscalResponse response=new FiscalResponse(6);
		response.put("DT", data);
	
		return response;
	}//command86Variant1Version0

	/**
	 * Sends "dept,taxCode,text" and adds the second text after a carriage return, not a newline.
	 * The department is parsed as an int in 1..MAX_DEPARTMENT, the tax group is checked with
	 * _1_99, and the texts with _UpTo28Symbol and _UpTo34Symbol. The raw reply is returned under
	 * Result.
	 */
	@Override
	public FiscalResponse command87Variant0Version0(String dept, String taxCode, String text, String lineTwo)throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {					
			if (!(1<= Integer.valueOf(dept) && Integer.valueOf(dept)<=MAX_DEPARTMENT)) throw new IllegalArgumentException("Wrong input data."+"Department number 1-1200");
			if (!taxCode.matches(RegExpr._1_99)) throw new IllegalArgumentException("Wrong input data."+"Tax group 1-9");
			if (!text.matches(RegExpr._UpTo28Symbol)) throw new IllegalArgumentException("Wrong input data."+"Line1 text up 28 symbol");
			if (lineTwo.length() > 0)
			if (!lineTwo.matches(RegExpr._UpTo34Symbol)) throw new IllegalArgumentException("Wrong input data."+"Line2 text up 34 symbol");
		}

		String data = "";
		data = dept+","+ taxCode+","+ text;
		// "\r" separates the two lines here, whereas the sale commands use "\n" between
		// description lines.
		if (lineTwo.length() > 0) data = data + "\r" + lineTwo;
	
		data= customCommand(87, data);

		FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);
		
		return response;

	}//command87Variant0Version0


	/**
	 * Reads one department. The first reply field is split into its first character, ExitCode, and
	 * its remainder, TaxGr; the next fields map RecSales through Line1.
	 */
	@Override
	public FiscalResponse command88Variant0Version0(String dept)throws IOException, FiscalException, IllegalArgumentException {	

		// Unlike the other methods, this range check runs whether or not input checking is on. A
		// non-numeric dept therefore always throws NumberFormatException, a subclass of
		// IllegalArgumentException.
		if (!(1<= Integer.valueOf(dept) && Integer.valueOf(dept)<=MAX_DEPARTMENT)) throw new IllegalArgumentException("Wrong input data."+"Department number 1-"+MAX_DEPARTMENT);
		String data = "" + dept; 
		data= customCommand(88, data);

		String[] output=split(data,new String[] { ",", });

		FiscalResponse response=new FiscalResponse(7);
		// An empty first field makes substring(0, 1) throw before TaxGr is read.
		if (output.length > 0) { response.put("ExitCode",output[0].substring(0, 1)); }
		if (output.length > 0) { response.put("TaxGr",output[0].substring(1)); }
 		if (output.length > 1) { response.put("RecSales",output[1]); }
		if (output.length > 2) { response.put("RecSum",output[2]); }		
		if (output.length > 3) { response.put("TotSales",output[3]); }
 		if (output.length > 4) { response.put("TotSum",output[4]); }
		if (output.length > 5) { response.put("Line1",output[5]); }
	
		return response;
	
	}//command88Variant0Version0


	/**
	 * printDuration must match _T and is sent unchanged. The reply's first two comma fields become
	 * Result and Free.
	 */
	@Override
	public FiscalResponse command89Variant0Version0(String printDuration)throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {
			if (!printDuration.matches(RegExpr._T)) throw new IllegalArgumentException("Wrong input data."+"Test T ");
		}		
		String data = "" + printDuration; 
		data= customCommand(89, data);

		String[] output=split(data,new String[] { ",", });

		FiscalResponse response=new FiscalResponse(2);
		if (output.length > 0) { response.put("Result",output[0]); }
		if (output.length > 1) { response.put("Free",output[1]); }

		return response;
	}//command89Variant0Version0

	
	/**
	 * Sends the checked option and splits the reply on both spaces and commas. Eight consecutive
	 * parts map Name, FwRevCountry, FwDate, FwTime, Chk, Sw, Ser and FM.
	 */
	@Override
	public FiscalResponse command90Variant0Version0(String option)throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) 
			if (!option.matches(RegExpr._x01)) throw new IllegalArgumentException("Wrong input data."+"option *,1");
			
		String data = "" + option; 
		data= customCommand(90, data);

		// Because spaces also separate fields, a space inside any value shifts every later key by
		// one position.
		String[] output=split(data,new String[] { " ",","});

		FiscalResponse response=new FiscalResponse(8);
		if (output.length > 0) { response.put("Name",output[0]); }
		if (output.length > 1) { response.put("FwRevCountry",output[1]); }
		if (output.length > 2) { response.put("FwDate",output[2]); }
		if (output.length > 3) { response.put("FwTime",output[3]); }
		if (output.length > 4) { response.put("Chk",output[4]); }
		if (output.length > 5) { response.put("Sw",output[5]); }
		if (output.length > 6) { response.put("Ser",output[6]); }
		if (output.length > 7) { response.put("FM",output[7]); }

		return response;

	}//command90Variant0Version0

	/**
	 * option must match _1_4 and is sent as the only data; the raw reply is returned under Result.
	 */
	@Override
	public FiscalResponse command92Variant0Version0(String option)throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {
			if (!option.matches(RegExpr._1_4)) throw new IllegalArgumentException("Wrong input data."+"Type 1-4");
		}		
		String data = ""+ option;
		data= customCommand(92, data);

		FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);
		return response;
	}//command92Variant0Version0
	
	/**
	 * Sends "W" followed by up to three digits, each 0 to 3, so "12" sends "W12" and an empty
	 * option sends just "W".
	 */
	@Override
	public FiscalResponse command92Variant1Version0(String option)throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {
			if (!option.matches("^[0-3]{0,3}$")) throw new IllegalArgumentException("Wrong input data."+"Type 0-3");
		}		
		String data = "W"+ option;
		data= customCommand(92, data);

		FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);
		return response;
	}//command92Variant1Version0
	
	/**
	 * Sends code 93 with empty data and maps four comma fields: CntD, SumD, CntM and SumM.
	 */
	@Override
	public FiscalResponse command93Variant1Version0()throws IOException, FiscalException, IllegalArgumentException {	

		
		String data = "";		
		data=customCommand(93, data);

		String[] output=split(data,new String[] { ",",});

		FiscalResponse response=new FiscalResponse(4);
		if (output.length > 0) { response.put("CntD",output[0]); }
		if (output.length > 1) { response.put("SumD",output[1]); }
 		if (output.length > 2) { response.put("CntM",output[2]); }
		if (output.length > 3) { response.put("SumM",output[3]); }		
		
		return response;

	}//command93Variant1Version0

	/**
	 * Concatenates both control words and the start date with no separators, then ",end". Only the
	 * two dates are validated, with _DDMMYY, so the control words must already have the lengths
	 * the receiver reads positionally. The raw reply is returned under Result.
	 */
	@Override
	public FiscalResponse command94Variant0Version0(String controlWord1, String controlWord2, String start, String end)throws IOException, FiscalException, IllegalArgumentException {	

		
		if (super.isChkInputParams()) {
			if (!start.matches(RegExpr._DDMMYY)) throw new IllegalArgumentException("Wrong input data."+"Start date DDMMYY.");			
			if (!end.matches(RegExpr._DDMMYY)) throw new IllegalArgumentException("Wrong input data."+"End date DDMMYY.");			
		}
		String data = controlWord1+controlWord2+start+"," + end;
		
		data=customCommand(94, data);

		FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);
		return response;

	}//command94Variant0Version0

	/**
	 * With checking on, the length of bank selects the check. Two characters are matched against
	 * _YY and four against _MMYY. Any other length, including empty, is rejected. The data is the
	 * two control words followed directly by bank.
	 */
	@Override
	public FiscalResponse command94Variant1Version0(String controlWord1, String controlWord2, String bank)throws IOException, FiscalException, IllegalArgumentException {	

		
		if (super.isChkInputParams()) {

			// The switch on length comes first so a wrong length is reported as a bad start date
			// before any pattern is tried.
			switch (bank.length()) {
			case 2:
				if (!bank.matches(RegExpr._YY)) throw new IllegalArgumentException("Wrong input data."+"Start date MMYY.");
				break;
			case 4:
				if (bank.length() == 4)
					if (!bank.matches(RegExpr._MMYY)) throw new IllegalArgumentException("Wrong input data."+"Start date MMYY.");
				break;

			default:
				throw new IllegalArgumentException("Wrong input data."+"Start date");				
			} // switch			
		}
		
		String data = controlWord1+controlWord2+bank;
		data=customCommand(94, data);

		FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);
		return response;

	}//command94Variant1Version0

	/**
	 * Both block numbers are checked with _1_99999 only when first is non-empty. The data is
	 * always "first,last", so empty values send ",". The raw reply is returned under Result.
	 */
	@Override
	public FiscalResponse command95Variant0Version0(String first, String last)throws IOException, FiscalException, IllegalArgumentException {	

		
		if (super.isChkInputParams()) {
			if (first.length() >0) {
				if (!first.matches(RegExpr._1_99999)) throw new IllegalArgumentException("Wrong input data."+"First block number up to 99999.");
				if (!last.matches(RegExpr._1_99999)) throw new IllegalArgumentException("Wrong input data."+"Last block number up to 99999.");
			}
		}
		String data = first+","+last;
		data=customCommand(95, data);

		FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);
		return response;

	}//command95Variant0Version0
	
	/**
	 * Sends code 97 with empty data and maps eight comma fields directly to TaxA through TaxH.
	 */
	@Override
	public FiscalResponse command97Variant0Version0()throws IOException, FiscalException, IllegalArgumentException {	

		String data = "";
		data=customCommand(97, data);
		String[] output=split(data,new String[] { ",", });

		FiscalResponse response=new FiscalResponse(8);
		if (output.length > 0) { response.put("TaxA",output[0]); }
		if (output.length > 1) { response.put("TaxB",output[1]); }
 		if (output.length > 2) { response.put("TaxC",output[2]); }
		if (output.length > 3) { response.put("TaxD",output[3]); }		
		if (output.length > 4) { response.put("TaxE",output[4]); }
		if (output.length > 5) { response.put("TaxF",output[5]); }
 		if (output.length > 6) { response.put("TaxG",output[6]); }
		if (output.length > 7) { response.put("TaxH",output[7]); }
		
		return response;

	}//command97Variant0Version0

	/**
	 * first must match _UpTo14Symbol when checking is on. last is appended after a comma only when
	 * non-empty and is never validated. The raw reply is returned under Result.
	 */
	@Override
	public FiscalResponse command98Variant0Version0(String first, String last)throws IOException, FiscalException, IllegalArgumentException {	

		
		if (super.isChkInputParams()) {
			if (!first.matches(RegExpr._UpTo14Symbol)) throw new IllegalArgumentException("Wrong input data."+"First up to 99999.");
		}
		String data = first;
		if (last.length() > 0) data += ","+last;

		data=customCommand(98, data);

		FiscalResponse response=new FiscalResponse(1);
		response.put("Result", data);
		return response;

	}//command98Variant0Version0

	/**
	 * Sends code 99 with empty data and maps the first two comma fields to Text and Name.
	 */
	@Override
	public FiscalResponse command99Variant0Version0()throws IOException, FiscalException, IllegalArgumentException {	

		String data = "";
		data=customCommand(99, data);
		String[] output=split(data,new String[] { ",", });

		FiscalResponse response=new FiscalResponse(2);
		if (output.length > 0) { response.put("Text",output[0]); }
		if (output.length > 1) { response.put("Name",output[1]); }
 
		
		return response;

	}//command99Variant0Version0

	/**
	 * Validates text against _UpTo40Symbol when checking is on, sends it unchanged, and returns
	 * the raw reply under Result.
	 */
	@Override
	public FiscalResponse command100Variant0Version0(String text)throws IOException, FiscalException, IllegalArgumentException {	

		
		if (super.isChkInputParams()) {
			if (!text.matches(RegExpr._UpTo40Symbol)) throw new IllegalArgumentException("Wrong input data."+"Text up 40 symbol.");
		}
		String data = text;

		data=customCommand(100, data);

		FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);
		return response;

	}//command100Variant0Version0
	
	/**
	 * Sends "operator,oldPswd,newPasw". The operator is checked with _1_16 and both passwords with
	 * _4to8Digit, so old and new must follow the same format.
	 */
	@Override
	public FiscalResponse command101Variant0Version0(String operator, String oldPswd, String newPasw)throws IOException, FiscalException, IllegalArgumentException {	

		
		if (super.isChkInputParams()) {
			if (!operator.matches(RegExpr._1_16)) throw new IllegalArgumentException("Wrong input data."+"Text up 16 symbol.");
			if (!oldPswd.matches(RegExpr._4to8Digit)) throw new IllegalArgumentException("Wrong input data."+"Password up 8 digits.");
			if (!newPasw.matches(RegExpr._4to8Digit)) throw new IllegalArgumentException("Wrong input data."+"Password up 8 digits.");
		}

		String data =operator+","+oldPswd+","+newPasw;
		data=customCommand(101, data);
		FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);
		return response;

	}//command101Variant0Version0

	/**
	 * Sends "operator,oldPswd,newPasw" for code 102. The operator is checked with _1_16, the old
	 * password with _4to8Digit, and the third value with _UpTo24Symbol, so it may contain
	 * non-digit text.
	 */
	@Override
	public FiscalResponse command102Variant0Version0(String operator, String oldPswd, String newPasw)throws IOException, FiscalException, IllegalArgumentException {	

		
		if (super.isChkInputParams()) {
			if (!operator.matches(RegExpr._1_16)) throw new IllegalArgumentException("Wrong input data."+"Text up 30 symbol.");
			if (!oldPswd.matches(RegExpr._4to8Digit)) throw new IllegalArgumentException("Wrong input data."+"Password up 8 digits.");
			if (!newPasw.matches(RegExpr._UpTo24Symbol)) throw new IllegalArgumentException("Wrong input data."+"Name up 8 symbol.");
		}

		String data =operator+","+oldPswd+","+newPasw;
		data=customCommand(102, data);

		FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);
		return response;

	}//command102Variant0Version0

	/**
	 * Sends code 103 with empty data and maps eleven comma fields: CanVd, TaxA to TaxH at indexes
	 * 1 to 8, Inv and InvNum.
	 */
	@Override
	public FiscalResponse command103Variant0Version0()throws IOException, FiscalException, IllegalArgumentException {	

		String data = "";
		data=customCommand(103, data);

		String[] output=split(data,new String[] { ",", });

		FiscalResponse response=new FiscalResponse(11);
		if (output.length > 0) { response.put("CanVd",output[0]); }
		if (output.length > 1) { response.put("TaxA",output[1]); }
 		if (output.length > 2) { response.put("TaxB",output[2]); }
		if (output.length > 3) { response.put("TaxC",output[3]); }		
		if (output.length > 4) { response.put("TaxD",output[4]); }
		if (output.length > 5) { response.put("TaxE",output[5]); }
 		if (output.length > 6) { response.put("TaxF",output[6]); }
		if (output.length > 7) { response.put("TaxG",output[7]); }
 		if (output.length > 8) { response.put("TaxH",output[8]); }
		if (output.length > 9) { response.put("Inv",output[9]); }
 		if (output.length > 10) { response.put("InvNum",output[10]); }

		return response;

	}//command103Variant0Version0

	/**
	 * Sends code 105 with empty data and returns the raw reply under Result.
	 */
	@Override
	public FiscalResponse command105Variant0Version0()throws IOException, FiscalException, IllegalArgumentException {	

		String data = "";
		data=customCommand(105, data);

		FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);
		return response;

	}//command105Variant0Version0
	
	/**
	 * With checking on, pulse must parse as an int in 5..100 inclusive. It is then sent unchanged,
	 * and the raw reply is returned under Result.
	 */
	@Override
	public FiscalResponse command106Variant0Version0(String pulse)throws IOException, FiscalException, IllegalArgumentException {	

		
		if (super.isChkInputParams()) {
			if (Integer.valueOf(pulse) <5 || Integer.valueOf(pulse) > 100) throw new IllegalArgumentException("Wrong input data."+"Pulse 5-100 mS.");
		}

		String data = ""+pulse;
		data=customCommand(106, data);

		FiscalResponse response=new FiscalResponse(1);
		response.put("Result", data);
		return response;

	}//command106Variant0Version0


	/**
	 * Sends "I" and maps the first three comma fields to Total, Progr and Len.
	 */
	@Override
	public FiscalResponse command107Variant0Version0()throws IOException, FiscalException, IllegalArgumentException {	

		String data = "I";
		data=customCommand(107, data);
		String[] output=split(data,new String[] { ",", });

		FiscalResponse response=new FiscalResponse(3);
		if (output.length > 0) { response.put("Total",output[0]); }
		if (output.length > 1) { response.put("Progr",output[1]); }
 		if (output.length > 2) { response.put("Len",output[2]); }
	
		return response;

	}//command107Variant0Version0

	/**
	 * Builds "P<group><PLU>,<stockGroup>,<price>,[A]<quantity>,<name>". For example "A", "5", "1",
	 * "1.00", "", "10", "Tea" gives "PA5,1,1.00,10,Tea". With checking on, all seven values are
	 * matched against their patterns. quantityMode only decides whether the literal "A" is
	 * written; its own text is not sent.
	 */
	@Override
	public FiscalResponse command107Variant1Version0(String group, String PLU, String stockGroup, String price, String quantityMode, String quantity, String name )throws IOException, FiscalException, IllegalArgumentException {	


		if (super.isChkInputParams()) {
			if (!group.matches(RegExpr._A_H_A_3)) throw new IllegalArgumentException("Wrong input data."+"Tax group");
			if (!PLU.matches(RegExpr._1_999999999)) throw new IllegalArgumentException("Wrong input data."+"PLU code 1-999999999");
			if (!stockGroup.matches(RegExpr._1_99)) throw new IllegalArgumentException("Wrong input data."+"Stock group 1-9");
			if (!price.matches(RegExpr._0_00__9999999_99)) throw new IllegalArgumentException("Wrong input data."+"Price 0.00 to 9999999.99");
			if (!quantity.matches(RegExpr._0_000__999999_999)) throw new IllegalArgumentException("Wrong input data."+ "Quantity is up to 99999999.000.");
			if (!quantityMode.matches(RegExpr._A)) throw new IllegalArgumentException("Wrong input data."+"Add Quantity-A.");
			if (!name.matches(RegExpr._UpTo36Symbol)) throw new IllegalArgumentException("Wrong input data."+"Name up to 36 symbol.");
		}		
		
		// Group and PLU are joined with no separator, so the fixed group width enforced by
		// _A_H_A_3 is what lets the PLU digits be read after it.
		String data ="P"+group+ PLU+","+ stockGroup+","+ price+",";
		
		// The marker sits directly in front of the quantity inside the same comma field.
		if (quantityMode.length()>0) data =data+"A";
		data =data + quantity+","+ name;
		
		
		data=customCommand(107, data);
		
		FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);
		return response;

	}//command107Variant1Version0

	/**
	 * Sends "A<PLU>,<quantity>" after checking PLU with _1_999999999 and quantity with
	 * _0_000__999999_999. The raw reply is returned under Result.
	 */
	@Override
	public FiscalResponse command107Variant2Version0(String PLU, String quantity)throws IOException, FiscalException, IllegalArgumentException {	

		
		if (super.isChkInputParams()) {
			if (!PLU.matches(RegExpr._1_999999999)) throw new IllegalArgumentException("Wrong input data."+"PLU code 1-999999999");
			if (!quantity.matches(RegExpr._0_000__999999_999)) throw new IllegalArgumentException("Wrong input data."+ "Quantity is up to 99999999.000.");
		}
		
		String data ="A"+PLU+","+ quantity;

		data=customCommand(107, data);
		FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);
		return response;

	}//command107Variant2Version0
	
	/**
	 * A non-empty option sends "D" plus that option, for example "DA", and both PLUs are left out.
	 * Otherwise it sends "D" plus PLU1 and ",PLU2" when PLU2 is given, so "5", "9" become "D5,9"
	 * and all-empty input sends just "D".
	 */
	@Override
	public FiscalResponse command107Variant3Version0(String option, String PLU1, String PLU2)throws IOException, FiscalException, IllegalArgumentException {	

		
		if (super.isChkInputParams()) {
			if (option.length() > 0)
				if (!option.matches("^[A]$")) throw new IllegalArgumentException("Wrong input data."+"Option - A");
			if (PLU1.length()>0)
				if (!PLU1.matches(RegExpr._1_999999999)) throw new IllegalArgumentException("Wrong input data."+"PLU code 1-999999999");
			if (PLU2.length()>0)
				if (!PLU2.matches(RegExpr._1_999999999)) throw new IllegalArgumentException("Wrong input data."+"PLU code 1-999999999");
		}

		String data ="D";		
		// Checked first, so an option takes precedence over any PLU values passed alongside it.
		if (option.length()>0) data = "D"+option;		
		else{
			data += PLU1;
			if (PLU2.length() >0) data += ","+PLU2;
		}
		

		data=customCommand(107, data);
		FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);
		return response;

	}//command107Variant3Version0
	
	/**
	 * Sends "R" plus a required PLU. The reply's first comma field is split into its first
	 * character, Result, and the rest, PLU. For example "P5,A,1,1.00,..." gives Result "P" and PLU
	 * "5", followed by TaxGr, Grp, SPrice, Total, Sold, Avail and Name at indexes 1 to 7. The same
	 * mapping is used by several other code 107 readers below.
	 */
	@Override
	public FiscalResponse command107Variant4Version0(String PLU)throws IOException, FiscalException, IllegalArgumentException {	

		
		if (super.isChkInputParams())
			if (!PLU.matches(RegExpr._1_999999999)) throw new IllegalArgumentException("Wrong input data."+"PLU code 1-999999999");
			

		String data ="R" + PLU;		

		data=customCommand(107, data);
		String[] output=split(data,new String[] { ",", });

		FiscalResponse response=new FiscalResponse(8);
		// substring(0, 1) throws StringIndexOutOfBoundsException when the first field is empty;
		// the PLU line reuses that field from index 1.
		if (output.length > 0) { response.put("Result",output[0].substring(0, 1)); }
		if (output.length > 0) { response.put("PLU",output[0].substring(1)); }
 		if (output.length > 1) { response.put("TaxGr",output[1]); }
		if (output.length > 2) { response.put("Grp",output[2]); }		
		if (output.length > 3) { response.put("SPrice",output[3]); }
 		if (output.length > 4) { response.put("Total",output[4]); }
		if (output.length > 5) { response.put("Sold",output[5]); }
 		if (output.length > 6) { response.put("Avail",output[6]); }
		if (output.length > 7) { response.put("Name",output[7]); }
		
		return response;

	}//command107Variant4Version0

	/**
	 * Sends "F" plus an optional PLU, checked only when non-empty, so empty input sends just "F".
	 * The reply uses the same Result/PLU split and eight-key mapping as the "R" reader.
	 */
	@Override
	public FiscalResponse command107Variant5Version0(String PLU)throws IOException, FiscalException, IllegalArgumentException {	

		
		if (super.isChkInputParams()) {
			if (PLU.length() >0)
				if (!PLU.matches(RegExpr._1_999999999)) throw new IllegalArgumentException("Wrong input data."+"PLU code 1-999999999");
		}

		String data ="F"+PLU;

		data=customCommand(107, data);
		String[] output=split(data,new String[] { ",", });

		FiscalResponse response=new FiscalResponse(8);
		if (output.length > 0) { response.put("Result",output[0].substring(0, 1)); }
		if (output.length > 0) { response.put("PLU",output[0].substring(1)); }
 		if (output.length > 1) { response.put("TaxGr",output[1]); }
		if (output.length > 2) { response.put("Grp",output[2]); }		
		if (output.length > 3) { response.put("SPrice",output[3]); }
 		if (output.length > 4) { response.put("Total",output[4]); }
		if (output.length > 5) { response.put("Sold",output[5]); }
 		if (output.length > 6) { response.put("Avail",output[6]); }
		if (output.length > 7) { response.put("Name",output[7]); }
		
		return response;

	}//command107Variant5Version0

	/**
	 * Sends "L" plus an optional PLU and parses the reply with the same first-character Result and
	 * PLU split and the same eight keys.
	 */
	@Override
	public FiscalResponse command107Variant6Version0(String PLU)throws IOException, FiscalException, IllegalArgumentException {	

		
		if (super.isChkInputParams()) {
			if (PLU.length() >0)
				if (!PLU.matches(RegExpr._1_999999999)) throw new IllegalArgumentException("Wrong input data."+"PLU code 1-999999999");
		}

		String data ="L"+PLU;		

		data=customCommand(107, data);
		String[] output=split(data,new String[] { ",", });

		FiscalResponse response=new FiscalResponse(8);
		if (output.length > 0) { response.put("Result",output[0].substring(0, 1)); }
		if (output.length > 0) { response.put("PLU",output[0].substring(1)); }
 		if (output.length > 1) { response.put("TaxGr",output[1]); }
		if (output.length > 2) { response.put("Grp",output[2]); }		
		if (output.length > 3) { response.put("SPrice",output[3]); }
 		if (output.length > 4) { response.put("Total",output[4]); }
		if (output.length > 5) { response.put("Sold",output[5]); }
 		if (output.length > 6) { response.put("Avail",output[6]); }
		if (output.length > 7) { response.put("Name",output[7]); }
		
		return response;

	}//command107Variant6Version0
	
	/**
	 * Sends the fixed letter "N" with no PLU and parses the reply with the shared eight-key
	 * mapping.
	 */
	@Override
	public FiscalResponse command107Variant7Version0()throws IOException, FiscalException, IllegalArgumentException {	

		String data ="N";		

		data=customCommand(107, data);
		String[] output=split(data,new String[] { ",", });

		FiscalResponse response=new FiscalResponse(8);
		if (output.length > 0) { response.put("Result",output[0].substring(0, 1)); }
		if (output.length > 0) { response.put("PLU",output[0].substring(1)); }
 		if (output.length > 1) { response.put("TaxGr",output[1]); }
		if (output.length > 2) { response.put("Grp",output[2]); }		
		if (output.length > 3) { response.put("SPrice",output[3]); }
 		if (output.length > 4) { response.put("Total",output[4]); }
		if (output.length > 5) { response.put("Sold",output[5]); }
 		if (output.length > 6) { response.put("Avail",output[6]); }
		if (output.length > 7) { response.put("Name",output[7]); }
		
		return response;

	}//command107Variant7Version0
	
	/**
	 * Sends the PLU alone with no letter prefix; an empty PLU sends empty data. Checking applies
	 * only when PLU is non-empty, and the reply uses the shared eight-key mapping.
	 */
	@Override
	public FiscalResponse command107Variant8Version0(String PLU)throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams())
			if (PLU.length() > 0) 
				if (!PLU.matches(RegExpr._1_999999999)) throw new IllegalArgumentException("Wrong input data."+"PLU code 1-999999999");
		
		String data ="" + PLU;		

		data=customCommand(107, data);
		String[] output=split(data,new String[] { ",", });

		FiscalResponse response=new FiscalResponse(8);
		if (output.length > 0) { response.put("Result",output[0].substring(0, 1)); }
		if (output.length > 0) { response.put("PLU",output[0].substring(1)); }
 		if (output.length > 1) { response.put("TaxGr",output[1]); }
		if (output.length > 2) { response.put("Grp",output[2]); }		
		if (output.length > 3) { response.put("SPrice",output[3]); }
 		if (output.length > 4) { response.put("Total",output[4]); }
		if (output.length > 5) { response.put("Sold",output[5]); }
 		if (output.length > 6) { response.put("Avail",output[6]); }
		if (output.length > 7) { response.put("Name",output[7]); }
		
		return response;

	}//command107Variant8Version0

	/**
	 * Sends lowercase "l" plus an optional PLU; the lowercase letter is what distinguishes this
	 * request from the uppercase "L" form. The reply is parsed with the shared eight-key mapping.
	 */
	@Override
	public FiscalResponse command107Variant9Version0(String PLU)throws IOException, FiscalException, IllegalArgumentException {	

		// Checking and non-emptiness are combined in one condition, so an empty PLU is never
		// matched against the pattern.
		if (super.isChkInputParams() && PLU.length() > 0) 
			if (!PLU.matches(RegExpr._1_999999999)) throw new IllegalArgumentException("Wrong input data."+"PLU code 1-999999999");
		
		String data ="l"+PLU;		

		data=customCommand(107, data);
		String[] output=split(data,new String[] { ",", });

		FiscalResponse response=new FiscalResponse(8);
		if (output.length > 0) { response.put("Result",output[0].substring(0, 1)); }
		if (output.length > 0) { response.put("PLU",output[0].substring(1)); }
 		if (output.length > 1) { response.put("TaxGr",output[1]); }
		if (output.length > 2) { response.put("Grp",output[2]); }		
		if (output.length > 3) { response.put("SPrice",output[3]); }
 		if (output.length > 4) { response.put("Total",output[4]); }
		if (output.length > 5) { response.put("Sold",output[5]); }
 		if (output.length > 6) { response.put("Avail",output[6]); }
		if (output.length > 7) { response.put("Name",output[7]); }
		
		return response;
		
	}//command107Variant9Version0
	
	/**
	 * Sends lowercase "n" with no PLU and parses the reply with the shared eight-key mapping.
	 */
	@Override
	public FiscalResponse command107Variant10Version0()throws IOException, FiscalException, IllegalArgumentException {	

		String data ="n";
		data=customCommand(107, data);
		String[] output=split(data,new String[] { ",", });

		FiscalResponse response=new FiscalResponse(8);
		if (output.length > 0) { response.put("Result",output[0].substring(0, 1)); }
		if (output.length > 0) { response.put("PLU",output[0].substring(1)); }
 		if (output.length > 1) { response.put("TaxGr",output[1]); }
		if (output.length > 2) { response.put("Grp",output[2]); }		
		if (output.length > 3) { response.put("SPrice",output[3]); }
 		if (output.length > 4) { response.put("Total",output[4]); }
		if (output.length > 5) { response.put("Sold",output[5]); }
 		if (output.length > 6) { response.put("Avail",output[6]); }
		if (output.length > 7) { response.put("Name",output[7]); }
		
		return response;
		
	}//command107Variant10Version0

	/**
	 * Sends the caller's option followed by an optional PLU. The reply is not split: its first
	 * character is stored as Result and everything after it as PLU. Each key is written only when
	 * the reply is long enough, so an empty reply yields an empty response instead of an
	 * exception.
	 */
	@Override
	public FiscalResponse command107Variant11Version0(String option, String PLU )throws IOException, FiscalException, IllegalArgumentException {	

		
		if (super.isChkInputParams())
			if (PLU.length() > 0) 
				if (!PLU.matches(RegExpr._1_999999999)) throw new IllegalArgumentException("Wrong input data."+"PLU code 1-999999999");
		
		String data =option;
		if (PLU.length() > 0) {
			data +=""+PLU;
		}
		

		data=customCommand(107, data);
	
		FiscalResponse response=new FiscalResponse(1);
		// Guards on the reply length, unlike the split-based readers above, which call
		// substring(0, 1) on the first field without a length check.
		if (data.length() > 0) { response.put("Result", data.substring(0, 1)); }
		if (data.length() > 1) { response.put("PLU", data.substring(1)); }

		return response;

	}//command107Variant11Version0

	/**
	 * Sends "C<PLU>,<price>" after checking PLU with _1_999999999 and price with
	 * _0_00__9999999_99. For example "5", "1.50" sends "C5,1.50".
	 */
	@Override
	public FiscalResponse command107Variant12Version0(String PLU,  String price)throws IOException, FiscalException, IllegalArgumentException {	

		
		if (super.isChkInputParams()) {
			if (!PLU.matches(RegExpr._1_999999999)) throw new IllegalArgumentException("Wrong input data."+"PLU code 1-999999999");
			if (!price.matches(RegExpr._0_00__9999999_99)) throw new IllegalArgumentException("Wrong input data."+"Price 0.00 to 9999999.99");
		}

		
		String data ="C"+PLU+",";		
		data+=price;

		data=customCommand(107, data);
		FiscalResponse response=new FiscalResponse(0);
		response.put("Result", data);
		return response;


	}//command107Variant12Version0

	/**
	 * USN must match _0_2 and is sent unchanged. The reply maps Closure, FM_Total and totA through
	 * totH from ten comma fields, the same layout as codes 69 and 117.
	 */
	@Override
	public FiscalResponse command108Variant0Version0(String USN)throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {
			if (!USN.matches(RegExpr._0_2)) throw new IllegalArgumentException("Wrong input data."+"ReportType 0,2,0N,2N");
		}
		
		String data = ""+USN;
		data = customCommand(108, data);
		
		String[] output=split(data,new String[] { ",", });

		FiscalResponse response=new FiscalResponse(10);
		if (output.length > 0) { response.put("Closure",output[0]); }
		if (output.length > 1) { response.put("FM_Total",output[1]); }
		if (output.length > 2) { response.put("totA",output[2]); }
		if (output.length > 3) { response.put("totB",output[3]); }
		if (output.length > 4) { response.put("totC",output[4]); }
		if (output.length > 5) { response.put("totD",output[5]); }
		if (output.length > 6) { response.put("totE",output[6]); }
		if (output.length > 7) { response.put("totF",output[7]); }
		if (output.length > 8) { response.put("totG",output[8]); }
		if (output.length > 9) { response.put("totH",output[9]); }
		
		return response;
		
		
		
	}//command108Variant0Version0

	/**
	 * option must match _1 when checking is on; it is sent as the whole data and the raw reply is
	 * returned under Result.
	 */
	@Override
	public FiscalResponse command109Variant0Version0(String option)throws IOException, FiscalException, IllegalArgumentException {
		
		if (super.isChkInputParams()) {
			if (!option.matches(RegExpr._1)) throw new IllegalArgumentException("Wrong input data."+"Count 1.");
		}
		String data = option;
		data= customCommand(109, data);

		FiscalResponse response=new FiscalResponse(1);
		response.put("Result", data);
		
		return response;
	}//command109Variant0Version0
	
	
	/**
	 * Sends code 110 with empty data and maps ten comma fields: Cash, Credit, Debit, Cheque, Pay1
	 * to Pay4, Closure and Receipt.
	 */
	@Override
	public FiscalResponse command110Variant0Version0()throws IOException, FiscalException, IllegalArgumentException {	

		String data = "";
		data=customCommand(110, data);
		String[] output=split(data,new String[] { ",", });

		FiscalResponse response=new FiscalResponse(10);
		if (output.length > 0) { response.put("Cash",output[0]); }
		if (output.length > 1) { response.put("Credit",output[1]); }
		if (output.length > 2) { response.put("Debit",output[2]); }
		if (output.length > 3) { response.put("Cheque",output[3]); }
		if (output.length > 4) { response.put("Pay1",output[4]); }
		if (output.length > 5) { response.put("Pay2",output[5]); }
		if (output.length > 6) { response.put("Pay3",output[6]); }
		if (output.length > 7) { response.put("Pay4",output[7]); }
		if (output.length > 8) { response.put("Closure",output[8]); }
		if (output.length > 9) { response.put("Receipt",output[9]); }

		return response;

	}//command110Variant0Version0

	/**
	 * Starts with the S/P option and appends each of the other three values after a comma only
	 * when non-empty. With checking on, all four are matched against their patterns before that
	 * empty-skip logic runs. The whole unsplit reply is stored under ErrorCode.
	 */
	@Override
	public FiscalResponse command111Variant0Version0(String MFtotalTurnover_S, String MFtotalTurnover_P, String PLU1, String PLU2)throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {
			if (!MFtotalTurnover_S.matches(RegExpr._S_P)) throw new IllegalArgumentException("Wrong input data."+"Option S or P");
			if (!MFtotalTurnover_P.matches(RegExpr._1_999999999)) throw new IllegalArgumentException("Wrong input data."+"PLU code 1-999999999");
			if (!PLU1.matches(RegExpr._1_999999999)) throw new IllegalArgumentException("Wrong input data."+"PLU code 1-999999999");
			if (!PLU2.matches(RegExpr._1_99)) throw new IllegalArgumentException("Wrong input data."+"Stock group 1-9");

		}
		
		String data = MFtotalTurnover_S;

		if (MFtotalTurnover_P.length() > 0) data = data +","+MFtotalTurnover_P;		
		if (PLU1.length() > 0) data = data +","+PLU1;		
		if (PLU2.length() > 0) data = data +","+PLU2;		

		data=customCommand(111, data);
		
		FiscalResponse response=new FiscalResponse(1);
		response.put("ErrorCode", data);
		
		return response;

	}//command111Variant0Version0

	/**
	 * Sends the operator number, or empty data when operator is empty, and maps nine comma fields
	 * from Receipts through Password.
	 */
	@Override
	public FiscalResponse command112Variant0Version0(String operator)throws IOException, FiscalException, IllegalArgumentException {	

		// The length test sits between the checking flag and the pattern, so an empty operator is
		// allowed even with checking on.
		if (super.isChkInputParams() && operator.length() > 0 && !operator.matches(RegExpr._1_30)) 
			throw new IllegalArgumentException("Wrong input data."+"Operator number  1...30");
		String data = "" + operator;
		data = customCommand(112, data);
		
		String[] output=split(data,new String[] { ",", });

		FiscalResponse response=new FiscalResponse(9);
		if (output.length > 0) { response.put("Receipts",output[0]); }
		if (output.length > 1) { response.put("Total",output[1]); }
		if (output.length > 2) { response.put("TotalAccumulatedSum",output[2]); }
		if (output.length > 3) { response.put("Discount",output[3]); }
		if (output.length > 4) { response.put("Surcharge",output[4]); }
		if (output.length > 5) { response.put("Void",output[5]); }
		if (output.length > 6) { response.put("Name",output[6]); }
		if (output.length > 7) { response.put("VoidNumber",output[7]); }
		if (output.length > 8) { response.put("Password",output[8]); }
		
		return response;
		
	}//command112Variant0Version0

	/**
	 * Sends code 113 with empty data and stores the unsplit reply under DocNum.
	 */
	@Override
	public FiscalResponse command113Variant0Version0()throws IOException, FiscalException, IllegalArgumentException {	

		String data = "";
		data = customCommand(113, data);
		
 		FiscalResponse response=new FiscalResponse(1);
 		response.put("DocNum", data);
		
		return response;

	}//command113Variant0Version0

	/**
	 * Every command114 variant sends "<number>,<type>", with type 0 for this variant up to 10 for
	 * the last. This one sends "DocNum,0", so "42" sends "42,0". The reply maps ErrorCode, DecRec,
	 * DecimalsCount, VATEnabled, PercA to PercH and DT at index 12.
	 */
	@Override
	public FiscalResponse command114Variant0Version0(String DocNum)throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams() && !DocNum.matches(RegExpr._1_99999)) 
			throw new IllegalArgumentException("Wrong input data."+"closure1 up to 99999.");
		
		String data = DocNum+",0";
		data = customCommand(114, data);
		String[] output=split(data,new String[] { ",", });

		FiscalResponse response=new FiscalResponse(13);
		// Written without a length guard, so it depends on the split result having at least one
		// element.
		response.put("ErrorCode", output[0]);
		if (output.length > 1) { response.put("DecRec",output[1]); }
		if (output.length > 2) { response.put("DecimalsCount",output[2]); }
		if (output.length > 3) { response.put("VATEnabled",output[3]); }
		if (output.length > 4) { response.put("PercA",output[4]); }
		if (output.length > 5) { response.put("PercB",output[5]); }
		if (output.length > 6) { response.put("PercC",output[6]); }
		if (output.length > 7) { response.put("PercD",output[7]); }
		if (output.length > 8) { response.put("PercE",output[8]); }
		if (output.length > 9) { response.put("PercF",output[9]); }
		if (output.length > 10) { response.put("PercG",output[10]); }
		if (output.length > 11) { response.put("PercH",output[11]); }
		if (output.length > 12) { response.put("DT",output[12]); }

		return response;

	}//command114Variant0Version0

	/**
	 * Sends "closure1,1" and appends ",closure2" when given, so "5", "7" sends "5,1,7". The reply
	 * maps ErrorCode, Closure, Receipts and TotA to TotH at indexes 3 to 10.
	 */
	@Override
	public FiscalResponse command114Variant1Version0(String closure1, String closure2)throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {
			if (!closure1.matches(RegExpr._1_99999)) throw new IllegalArgumentException("Wrong input data."+"Closure number up to 99999.");			
			if (closure2.length() >0)
			if (!closure2.matches(RegExpr._1_99999)) throw new IllegalArgumentException("Wrong input data."+"Closure number up to 99999.");
		}
		
		String data = closure1 + ",1";
		if (closure2.length() > 0) data = data +","+closure2;
		
		String[] output=split(customCommand(114, data),new String[] { ",", });
		
		FiscalResponse response=new FiscalResponse(11);
		response.put("ErrorCode", output[0]);
		if (output.length > 1) { response.put("Closure",output[1]); }
		if (output.length > 2) { response.put("Receipts",output[2]); }
		if (output.length > 3) { response.put("TotA",output[3]); }
		if (output.length > 4) { response.put("TotB",output[4]); }
		if (output.length > 5) { response.put("TotC",output[5]); }
		if (output.length > 6) { response.put("TotD",output[6]); }
		if (output.length > 7) { response.put("TotE",output[7]); }
		if (output.length > 8) { response.put("TotF",output[8]); }
		if (output.length > 9) { response.put("TotG",output[9]); }
		if (output.length > 10) { response.put("TotH",output[10]); }
		
		return response;

	}//command114Variant1Version0

	/**
	 * Sends type 2 with an optional second closure and maps ErrorCode, Closure, Receipts and NetA
	 * to NetH at indexes 3 to 10.
	 */
	@Override
	public FiscalResponse command114Variant2Version0(String closure1, String closure2)throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {
			if (!closure1.matches(RegExpr._1_99999)) throw new IllegalArgumentException("Wrong input data."+"Closure number up to 99999.");			
			if (closure2.length() >0)
			if (!closure2.matches(RegExpr._1_99999)) throw new IllegalArgumentException("Wrong input data."+"Closure number up to 99999.");
		}
		
		String data = closure1 + ",2";
		if (closure2.length() > 0) data = data +","+closure2;
		
		String[] output=split(customCommand(114, data),new String[] { ",", });
		
		FiscalResponse response=new FiscalResponse(11);
		if (output.length > 0) { response.put("ErrorCode", output[0]); }
		if (output.length > 1) { response.put("Closure",output[1]); }
		if (output.length > 2) { response.put("Receipts",output[2]); }
		if (output.length > 3) { response.put("NetA",output[3]); }
		if (output.length > 4) { response.put("NetB",output[4]); }
		if (output.length > 5) { response.put("NetC",output[5]); }
		if (output.length > 6) { response.put("NetD",output[6]); }
		if (output.length > 7) { response.put("NetE",output[7]); }
		if (output.length > 8) { response.put("NetF",output[8]); }
		if (output.length > 9) { response.put("NetG",output[9]); }
		if (output.length > 10) { response.put("NetH",output[10]); }
		
		return response;

	}//command114Variant2Version0

	/**
	 * Sends type 3 with an optional second closure and maps ErrorCode, Closure, Receipts and TaxA
	 * to TaxH at indexes 3 to 10.
	 */
	@Override
	public FiscalResponse command114Variant3Version0(String closure1, String closure2)throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {
			if (!closure1.matches(RegExpr._1_99999)) throw new IllegalArgumentException("Wrong input data."+"Closure number up to 99999.");			
			if (closure2.length() >0)
			if (!closure2.matches(RegExpr._1_99999)) throw new IllegalArgumentException("Wrong input data."+"Closure number up to 99999.");
		}
		
		String data = closure1 + ",3";
		if (closure2.length() > 0) data = data +","+closure2;
		
		String[] output=split(customCommand(114, data),new String[] { ",", });
		
		FiscalResponse response=new FiscalResponse(11);
		if (output.length > 0) { response.put("ErrorCode",output[0]); }
		if (output.length > 1) { response.put("Closure",output[1]); }
 		if (output.length > 2) { response.put("Receipts",output[2]); }
		if (output.length > 3) { response.put("TaxA",output[3]); }		
		if (output.length > 4) { response.put("TaxB",output[4]); }
		if (output.length > 5) { response.put("TaxC",output[5]); }
 		if (output.length > 6) { response.put("TaxD",output[6]); }
		if (output.length > 7) { response.put("TaxE",output[7]); }
 		if (output.length > 8) { response.put("TaxF",output[8]); }
		if (output.length > 9) { response.put("TaxG",output[9]); }
		if (output.length > 10) { response.put("TaxH",output[10]); }
		
		return response;

	}//command114Variant3Version0

	/**
	 * Sends "closure1,4" with no second closure and maps six comma fields: ErrorCode, Closure,
	 * DecRec, ResetRec, KLEN and DT.
	 */
	@Override
	public FiscalResponse command114Variant4Version0(String closure1)throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {
			if (!closure1.matches(RegExpr._1_99999)) throw new IllegalArgumentException("Wrong input data."+"Closure number up to 99999.");			
		}
		
		String data = closure1 + ",4";
		
		String[] output=split(customCommand(114, data),new String[] { ",", });
		
		FiscalResponse response=new FiscalResponse(11);
		if (output.length > 0) { response.put("ErrorCode",output[0]); }
		if (output.length > 1) { response.put("Closure",output[1]); }
 		if (output.length > 2) { response.put("DecRec",output[2]); }
		if (output.length > 3) { response.put("ResetRec",output[3]); }		
		if (output.length > 4) { response.put("KLEN",output[4]); }
		if (output.length > 5) { response.put("DT",output[5]); }
	
		
		return response;

	}//command114Variant4Version0

	/**
	 * Sends "PZ,5" and maps twelve comma fields: ErrorCode, DecimalsCount, VATEnabled, PercA to
	 * PercH at indexes 3 to 10, and DT at index 11.
	 */
	@Override
	public FiscalResponse command114Variant5Version0(String PZ)throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams())
			if (!PZ.matches(RegExpr._1_99999)) throw new IllegalArgumentException("Wrong input data."+"Closure1 up to 99999.");
		String data = PZ + ",5";
		String[] output=split(customCommand(114, data),new String[] { ",", });
		
		FiscalResponse response=new FiscalResponse(12);
		if (output.length > 0) { response.put("ErrorCode",output[0]); }
		if (output.length > 1) { response.put("DecimalsCount",output[1]); }
 		if (output.length > 2) { response.put("VATEnabled",output[2]); }
		if (output.length > 3) { response.put("PercA",output[3]); }		
		if (output.length > 4) { response.put("PercB",output[4]); }
		if (output.length > 5) { response.put("PercC",output[5]); }
 		if (output.length > 6) { response.put("PercD",output[6]); }
		if (output.length > 7) { response.put("PercE",output[7]); }
 		if (output.length > 8) { response.put("PercF",output[8]); }
		if (output.length > 9) { response.put("PercG",output[9]); }
		if (output.length > 10) { response.put("PercH",output[10]); }
		if (output.length > 11) { response.put("DT",output[11]); }

		return response;

	}//command114Variant5Version0

	/**
	 * Sends "docNum,6" and keeps only ErrorCode and DT from the reply.
	 */
	@Override
	public FiscalResponse command114Variant6Version0(String docNum)throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams())
			if (!docNum.matches(RegExpr._1_99999)) throw new IllegalArgumentException("Wrong input data."+"Closure number up to 99999.");
		
		String data = docNum + ",6";
		String[] output=split(customCommand(114, data),new String[] { ",", });
		
		FiscalResponse response=new FiscalResponse(2);
		if (output.length > 0) { response.put("ErrorCode", output[0]); }
		if (output.length > 1) { response.put("DT", output[1]); }
		
		return response;

	}//command114Variant6Version0

	/**
	 * Sends type 7 with an optional second closure. It maps ErrorCode, CashP, CardP and CredP,
	 * then numbered APayd keys for whatever fields follow.
	 */
	@Override
	public FiscalResponse command114Variant7Version0(String Receipt, String closure2)throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {
			if (!Receipt.matches(RegExpr._1_99999)) throw new IllegalArgumentException("Wrong input data."+"Closure number up to 99999.");			
			if (closure2.length() >0)
			if (!closure2.matches(RegExpr._1_99999)) throw new IllegalArgumentException("Wrong input data."+"Closure number up to 99999.");
		}
		
		String data = Receipt + ",7";
		if (closure2.length() > 0) data = data +","+closure2;
		
		String[] output=split(customCommand(114, data),new String[] { ",", });
		
		FiscalResponse response=new FiscalResponse(11);
		if (output.length > 0) { response.put("ErrorCode",output[0]); }
		if (output.length > 1) { response.put("CashP",output[1]); }
 		if (output.length > 2) { response.put("CardP",output[2]); }
		if (output.length > 3) { response.put("CredP",output[3]); }
		
		// The outer test only skips the loop when no APayd field can exist; the inner test bounds
		// each read.
		if ( output.length > 4) {
			for (int i = 1; i <12; ++i) {
				// Index i + 3 maps APayd1 to output[4] and APayd11 to output[14]. For example a
				// seven-field reply produces APayd1 to APayd3 only.
				if (output.length > i +3) { response.put("APayd"+String.valueOf(i),output[i+3]);} 
			}
		}
		return response;

	}//command114Variant7Version0

	/**
	 * Sends type 8 with an optional second record number and maps nine fields: ErrorCode followed
	 * by four count/sum pairs, DiscC/DiscS, MkUpC/MkUpS, VoidC/VoidS and CanC/CanS.
	 */
	@Override
	public FiscalResponse command114Variant8Version0(String rec1, String rec2)throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {
			if (!rec1.matches(RegExpr._1_99999)) throw new IllegalArgumentException("Wrong input data."+"Closure number up to 99999.");			
			if (rec2.length() >0)
			if (!rec2.matches(RegExpr._1_99999)) throw new IllegalArgumentException("Wrong input data."+"Closure number up to 99999.");
		}
		
		String data = rec1 + ",8";
		if (rec2.length() > 0) data = data +","+rec2;
		
		String[] output=split(customCommand(114, data),new String[] { ",", });
		
		FiscalResponse response=new FiscalResponse(9);
		if (output.length > 0) { response.put("ErrorCode",output[0]); }
		if (output.length > 1) { response.put("DiscC",output[1]); }
 		if (output.length > 2) { response.put("DiscS",output[2]); }
		if (output.length > 3) { response.put("MkUpC",output[3]); }
		if (output.length > 4) { response.put("MkUpS",output[4]); }
		if (output.length > 5) { response.put("VoidC",output[5]); }
		if (output.length > 6) { response.put("VoidS",output[6]); }
		if (output.length > 7) { response.put("CanC",output[7]); }
		if (output.length > 8) { response.put("CanS",output[8]); }
		
		return response;

	}//command114Variant8Version0

	/**
	 * Sends type 9 with an optional second closure and maps ErrorCode, InC, InS, OutC and OutS.
	 */
	@Override
	public FiscalResponse command114Variant9Version0(String closure1, String closure2)throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {
			if (!closure1.matches(RegExpr._1_99999)) throw new IllegalArgumentException("Wrong input data."+"Closure number up to 99999.");			
			if (closure2.length() >0)
			if (!closure2.matches(RegExpr._1_99999)) throw new IllegalArgumentException("Wrong input data."+"Closure number up to 99999.");
		}
		
		String data = closure1 + ",9";
		if (closure2.length() > 0) data = data +","+closure2;
		
		String[] output=split(customCommand(114, data),new String[] { ",", });
		
		FiscalResponse response=new FiscalResponse(5);
		if (output.length > 0) { response.put("ErrorCode",output[0]); }
		if (output.length > 1) { response.put("InC",output[1]); }
 		if (output.length > 2) { response.put("InS",output[2]); }
		if (output.length > 3) { response.put("OutC",output[3]); }		
		if (output.length > 4) { response.put("OutS",output[4]); }
		
		return response;

	}//command114Variant9Version0

	/**
	 * Sends "closure1,10" and maps ErrorCode, GTotal and GVAT from the first three comma fields.
	 */
	@Override
	public FiscalResponse command114Variant10Version0(String closure1)throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {
			if (!closure1.matches(RegExpr._1_99999)) throw new IllegalArgumentException("Wrong input data."+"Closure number up to 99999.");			
		}
		
		String data = closure1 + ",10";
		
		String[] output=split(customCommand(114, data),new String[] { ",", });
		
		FiscalResponse response=new FiscalResponse(5);
		if (output.length > 0) { response.put("ErrorCode",output[0]); }
		if (output.length > 1) { response.put("GTotal",output[1]); }
 		if (output.length > 2) { response.put("GVAT",output[2]); }

		return response;

	}//command114Variant10Version0

	/**
	 * Sends "buf,data" for code 115. With checking on, buf must parse as an int in 0..144 and data
	 * may be at most 576 characters long. The data parameter is the caller's row content; the
	 * reply goes into a separate local and is stored under Result.
	 */
	@Override
	public FiscalResponse command115Variant0Version0(String buf, String data)throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {
			if (Integer.valueOf(buf)<0 || Integer.valueOf(buf) > 144) throw new IllegalArgumentException("Wrong input data."+"RowNum 0 to 144");			
			if (data.length() > 576) throw new IllegalArgumentException("Wrong input data."+"Data up "+String.valueOf(576));
		}
		
		String out = buf+","+data;
		
		String result = customCommand(115, out);
		
		FiscalResponse response=new FiscalResponse(0);
		response.put("Result", result);

		return response;

	}//command115Variant0Version0

	/**
	 * Sends "R" plus the row number and stores the unsplit reply under RowData. With checking on,
	 * only the upper bound 576 is enforced, so negative numbers pass the check.
	 */
	@Override
	public  FiscalResponse command115Variant1Version0(String rowNum)throws IOException, FiscalException,IllegalArgumentException {

		if (super.isChkInputParams()) 
			if (Integer.valueOf(rowNum) > 576) throw new IllegalArgumentException("Wrong input data."+"RowNum max:"+String.valueOf(576));
		String out="R"+rowNum;
		String data = customCommand(115, out);
		
		FiscalResponse response=new FiscalResponse(1);
		response.put("RowData", data);
		

		return response;
	} //command115Variant1Version0

	/**
	 * With checking on, address must parse as an int in 0..0x1FFFFF (0 to 2,097,151) and numOfByte
	 * in 1..0x40 (1 to 64). Both are sent as the caller's text, so "4096", "16" sends "4096,16".
	 * The raw reply is stored under Data.
	 */
	@Override
	public FiscalResponse command116Variant0Version0(String address, String numOfByte)throws IOException, FiscalException, IllegalArgumentException {	

		
		if (super.isChkInputParams()) {
			if (Integer.valueOf(address)<0 || Integer.valueOf(address) > 0x1FFFFF) throw new IllegalArgumentException("Wrong input data."+"Address 0-0x1FFFFF");
			if (Integer.valueOf(numOfByte)<1 || Integer.valueOf(numOfByte) > 0x40) throw new IllegalArgumentException("Wrong input data."+"Bytes 1-64");			
		}
		
		String out = address+","+numOfByte;
		
		String data = customCommand(116, out);
		
		FiscalResponse response=new FiscalResponse(1);
		response.put("Data", data);
		
		return response;

	}//command116Variant0Version0

	/**
	 * Prefixes "N" when fmType is non-empty; fmType's own text is not sent. USN is then appended
	 * after a check against _0_2. The reply uses the same ten-field layout as codes 69 and 108.
	 */
	@Override
	public FiscalResponse command117Variant0Version0(String fmType, String USN)throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) 
			if (!USN.matches(RegExpr._0_2)) throw new IllegalArgumentException("Wrong input data."+"ReportType 0,2");
		
		String prex = "";
		// Only the presence of fmType matters here, so any non-empty value gives the same request.
		if (fmType.length() > 0) prex = "N";
		String data = prex+USN;
		data = customCommand(117, data);
		
		String[] output=split(data,new String[] { ",", });

		FiscalResponse response=new FiscalResponse(10);
		if (output.length > 0) { response.put("Closure",output[0]); }
		if (output.length > 1) { response.put("FM_Total",output[1]); }
		if (output.length > 2) { response.put("totA",output[2]); }
		if (output.length > 3) { response.put("totB",output[3]); }
		if (output.length > 4) { response.put("totC",output[4]); }
		if (output.length > 5) { response.put("totD",output[5]); }
		if (output.length > 6) { response.put("totE",output[6]); }
		if (output.length > 7) { response.put("totF",output[7]); }
		if (output.length > 8) { response.put("totG",output[8]); }
		if (output.length > 9) { response.put("totH",output[9]); }
		
		return response;

	}//command117Variant0Version0

	/**
	 * Sends "N" plus data when rank is non-empty, otherwise data alone, with no validation at all,
	 * and maps the same ten reply fields as code 117.
	 */
	@Override
	public FiscalResponse command118Variant0Version0(String rank, String data)throws IOException, FiscalException, IllegalArgumentException {	
		
		String prex = "";
		if (rank.length() > 0) prex = "N";
		String out = prex+data;
		out = customCommand(118, out);
		String[] output=split(out,new String[] { ",", });

		FiscalResponse response=new FiscalResponse(10);
		if (output.length > 0) { response.put("Closure",output[0]); }
		if (output.length > 1) { response.put("FM_Total",output[1]); }
		if (output.length > 2) { response.put("totA",output[2]); }
		if (output.length > 3) { response.put("totB",output[3]); }
		if (output.length > 4) { response.put("totC",output[4]); }
		if (output.length > 5) { response.put("totD",output[5]); }
		if (output.length > 6) { response.put("totE",output[6]); }
		if (output.length > 7) { response.put("totF",output[7]); }
		if (output.length > 8) { response.put("totG",output[8]); }
		if (output.length > 9) { response.put("totH",output[9]); }
		
		return response;

	}//command118Variant0Version0

	/**
	 * Sends "R,<flag>,<dt1>" and appends ",dt2" when given; the reply's first two comma fields
	 * become F_RESULT and Text. Each date string of up to six characters is checked as _DDMMYY,
	 * and a longer one as _DDMMYYhhmmss.
	 */
	@Override
	public FiscalResponse command119Variant0Version0(String flag, String dt1, String dt2)throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {
			if (!flag.matches(RegExpr._A_Z)) throw new IllegalArgumentException("Wrong input data."+"Flag.");
			// Length 7 is the threshold, so the six-character date form and the longer date-time
			// form are told apart by length alone before matching.
			if (dt1.length() < 7) {
				if (!dt1.matches(RegExpr._DDMMYY)) throw new IllegalArgumentException("Wrong input data."+"Invalid Date format-DDMMYY.");
			}else {
				if (!dt1.matches(RegExpr._DDMMYYhhmmss)) throw new IllegalArgumentException("Wrong input data."+"Invalid Date-Time format-DDMMYY[hhmmss].");
			}
			if (dt2.length() > 0) {
				if (dt2.length() < 7) {
					if (!dt2.matches(RegExpr._DDMMYY)) throw new IllegalArgumentException("Wrong input data."+"Invalid Date format-DDMMYY.");
				}else {
					if (!dt2.matches(RegExpr._DDMMYYhhmmss)) throw new IllegalArgumentException("Wrong input data."+"Invalid Date-Time format-DDMMYY[hhmmss].");
				}
			}
		}		
		
		String out = "R,"+flag+","+dt1;		
		if (dt2.length() > 0) out = out +","+dt2;
		String[] output=split(customCommand(119, out),new String[] { ",", });

		FiscalResponse response=new FiscalResponse(2);
		if (output.length > 0) { response.put("F_RESULT",output[0]); }
		if (output.length > 1) { response.put("Text",output[1]); }
		
		return response;

	}//command119Variant0Version0

	/**
	 * Starts with "P," and appends fonNum when given, then the flag directly, then ",dt1" and the
	 * optional ",dt2". There is no comma between font and flag, so font ">" with flag "F" and dt1
	 * "d" gives "P,>F,d", and an empty font gives "P,F,d". fonNum may be empty or a single
	 * character from its bracket set.
	 */
	@Override
	public FiscalResponse command119Variant1Version0(String fonNum, String flag, String dt1, String dt2)throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {
			if (!fonNum.matches("^[<,>]?$")) throw new IllegalArgumentException("Wrong input data."+"Fnt.");
			if (!flag.matches(RegExpr._A_Z)) throw new IllegalArgumentException("Wrong input data."+"Flag.");
			if (dt1.length() < 7) {
				if (!dt1.matches(RegExpr._DDMMYY)) throw new IllegalArgumentException("Wrong input data."+"Invalid Date format-DDMMYY.");
			}else {
				if (!dt1.matches(RegExpr._DDMMYYhhmmss)) throw new IllegalArgumentException("Wrong input data."+"Invalid Date-Time format-DDMMYY[hhmmss].");
			}
			// The else below binds to the inner length test, so dt2 gets the same
			// date-or-date-time choice as dt1 and is skipped when empty.
			if (dt2.length() > 0)
			if (dt2.length() < 7) {
				if (!dt2.matches(RegExpr._DDMMYY)) throw new IllegalArgumentException("Wrong input data."+"Invalid Date format-DDMMYY.");
			}else {
				if (!dt2.matches(RegExpr._DDMMYYhhmmss)) throw new IllegalArgumentException("Wrong input data."+"Invalid Date-Time format-DDMMYY[hhmmss].");
			}
		}
		
		String out = "P,";		
		// Replaces the initial "P," rather than appending to it, so the prefix "P," appears only
		// once.
		if (fonNum.length() > 0) out = "P,"+fonNum;
		
		out =out + flag+","+dt1;		
		if (dt2.length() > 0) out = out +","+dt2;
		String[] output=split(customCommand(119, out),new String[] { ",", });

		FiscalResponse response=new FiscalResponse(2);
		if (output.length > 0) { response.put("F_RESULT",output[0]); }
		if (output.length > 1) { response.put("Text",output[1]); }
		
		return response;
		
	}//command119Variant1Version0

	/**
	 * Sends "R,#<flag>,<d1>" with ",d2" when given. The flag is required and d1 and d2 are matched
	 * against _1_9999999. The reply maps F_RESULT and Text.
	 */
	@Override
	public FiscalResponse command119Variant2Version0(String flag, String d1, String d2)throws IOException, FiscalException, IllegalArgumentException {	
		
		if (super.isChkInputParams()) {
			if (!flag.matches(RegExpr._A_Z)) throw new IllegalArgumentException("Wrong input data."+"Flag.");
			if (!d1.matches(RegExpr._1_9999999)) throw new IllegalArgumentException("Wrong input data."+" D1 1 9999999.");
			if (d2.length() > 0)
				if (!d2.matches(RegExpr._1_9999999)) throw new IllegalArgumentException("Wrong input data."+"D2 1 9999999.");			
		}				
		
		String out = "R,#"+flag+","+d1;
		if (d2.length() > 0) out = out +","+d2;
		String[] output=split(customCommand(119, out),new String[] { ",", });

		FiscalResponse response=new FiscalResponse(2);
		if (output.length > 0) { response.put("F_RESULT",output[0]); }
		if (output.length > 1) { response.put("Text",output[1]); }
		return response;

	}//command119Variant2Version0

	/**
	 * Starts with "P" or "P,<font>". It then adds "#flag,d1" when a flag is given, or ",d1"
	 * otherwise, followed by the optional ",d2". For example font "", flag "" and d1 "5" give
	 * "P,5"; font "<" and flag "F" give "P,<#F,5". fontNum is not validated here, unlike the
	 * print-by-date variant.
	 */
	@Override
	public FiscalResponse command119Variant3Version0(String fontNum, String flag, String d1, String d2)throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {
			if (!flag.matches(RegExpr._A_Z)) throw new IllegalArgumentException("Wrong input data."+"Flag.");
			if (!d1.matches(RegExpr._1_9999999)) throw new IllegalArgumentException("Wrong input data."+" D1 1 9999999.");
			if (d2.length() > 0)
				if (!d2.matches(RegExpr._1_9999999)) throw new IllegalArgumentException("Wrong input data."+" D2 1 9999999.");			
		}		
		
		String out = "P";
		if (fontNum.length() >0) out = "P,"+fontNum;
		
		// The "#" marker appears only with a flag, so no empty "#" field is sent when the flag is
		// omitted.
		if (flag.length() >0)
			out = out+"#"+flag+","+d1;
		else 
			out =out+","+d1;
		
		if (d2.length() >0) out = out +","+d2;
		
		String[] output=split(customCommand(119, out),new String[] { ",", });

		FiscalResponse response=new FiscalResponse(2);
		if (output.length > 0) { response.put("F_RESULT",output[0]); }
		if (output.length > 1) { response.put("Text",output[1]); }
		
		return response;

	}//command119Variant3Version0

	/**
	 * Starts with "R", or "R,#<flag>," when a flag is given, then "*<cl>" and the optional ",d1"
	 * and ",d2". So cl "7" alone gives "R*7" and with flag "F" gives "R,#F,*7". Every value other
	 * than the flag is checked against _1_9999999 when non-empty, and cl in all cases.
	 */
	@Override
	public FiscalResponse command119Variant4Version0(String flag, String cl, String d1, String d2)throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {
			if (flag.length() > 0)
				if (!flag.matches(RegExpr._A_Z)) throw new IllegalArgumentException("Wrong input data."+"Flag.");
			if (!cl.matches(RegExpr._1_9999999)) throw new IllegalArgumentException("Wrong input data."+" Cl 1 9999999.");
			if (d1.length() > 0)
				if (!d1.matches(RegExpr._1_9999999)) throw new IllegalArgumentException("Wrong input data."+" D1 1 9999999.");
			if (d2.length() > 0) {
				if (!d2.matches(RegExpr._1_9999999)) throw new IllegalArgumentException("Wrong input data."+"Invalid Date-Time format-DDMMYY.");
			}
		}
		
		String out = "R";
		// The trailing comma is written only in the flag branch, so without a flag the "*" follows
		// "R" directly.
		if (flag.length() >0) out = "R,#"+flag+",";
		out =out+"*"+cl;
		if (d1.length() >0) out += ","+d1;
		if (d2.length() >0) out = out +","+d2;
		String[] output=split(customCommand(119, out),new String[] { ",", });

		FiscalResponse response=new FiscalResponse(2);
		if (output.length > 0) { response.put("F_RESULT",output[0]); }
		if (output.length > 1) { response.put("Text",output[1]); }
		
		return response;

	}//command119Variant4Version0

	/**
	 * Starts with "P" or "P,<font>", adds "#" only when a flag is given, then the flag, ",*" and
	 * cl, followed by optional ",d1" and ",d2". With no font and no flag, cl "7" gives "P,*7";
	 * font ">" and flag "F" give "P,>#F,*7". With checking on, d1 is required, unlike the "R"
	 * variant.
	 */
	@Override
	public FiscalResponse command119Variant5Version0(String fontNum, String flag, String cl, String d1, String d2)throws IOException, FiscalException, IllegalArgumentException {	

		if (super.isChkInputParams()) {
			if (!fontNum.matches("^[<,>]?$")) throw new IllegalArgumentException("Wrong input data."+"Fnt.");
			if (flag.length() > 0)
				if (!flag.matches(RegExpr._A_Z)) throw new IllegalArgumentException("Wrong input data."+"Flag.");
			if (!cl.matches(RegExpr._1_9999999)) throw new IllegalArgumentException("Wrong input data."+" Cl 1 9999999.");
			if (!d1.matches(RegExpr._1_9999999)) throw new IllegalArgumentException("Wrong input data."+" D1 1 9999999.");
			if (d2.length() > 0)
				if (!d2.matches(RegExpr._1_9999999)) throw new IllegalArgumentException("Wrong input data."+" D2 1 9999999.");			
		}		
		
		String out = "P";
		if ((fontNum.length() >0)) out = "P,"+fontNum;
			
		// Unlike the "R" form, the comma before "*" is always written, so an empty flag still
		// leaves a separator before the closure marker.
		if (flag.length() >0) 
			out = out+"#";
		out =out+ flag+",*"+cl;
		
		if (d1.length() >0) out += ","+d1;
		if (d2.length() >0) out = out +","+d2;
		
		String[] output=split(customCommand(119, out),new String[] { ",", });

		FiscalResponse response=new FiscalResponse(2);
		if (output.length > 0) { response.put("F_RESULT",output[0]); }
		if (output.length > 1) { response.put("Text",output[1]); }
		
		return response;
		
	}//command119Variant5Version0
	
	
	/**
	 * Sends the fixed "N" and maps the reply's first two comma fields to F_RESULT and Text.
	 */
	@Override
	public FiscalResponse command119Variant6Version1()throws IOException, FiscalException, IllegalArgumentException {	

		String out = "N";
		String[] output=split(customCommand(119, out),new String[] { ",", });

		FiscalResponse response=new FiscalResponse(2);
		if (output.length > 0) { response.put("F_RESULT",output[0]); }
		if (output.length > 1) { response.put("Text",output[1]); }
		
		return response;

	}//command119Variant6Version1

	/**
	 * Sends "Z" plus ",UNP" when UNP is non-empty, with no validation, and maps Err, FDocs, DT, SK
	 * and SZ.
	 */
	@Override
	public FiscalResponse command119Variant7Version0(String UNP)throws IOException, FiscalException, IllegalArgumentException {	

		String out = "Z";
		if (UNP.length() > 0) out +=","+UNP; 
		String[] output=split(customCommand(119, out),new String[] { ",", });

		FiscalResponse response=new FiscalResponse(5);
		if (output.length > 0) { response.put("Err",output[0]); }
		if (output.length > 1) { response.put("FDocs",output[1]); }
		if (output.length > 2) { response.put("DT",output[2]); }
		if (output.length > 3) { response.put("SK",output[3]); }
		if (output.length > 4) { response.put("SZ",output[4]); }
		
		return response;

	}//command119Variant7Version0
	
	/**
	 * Sends "I", adding ",X" whenever exit is non-empty, and maps seven comma fields from Err to
	 * D2.
	 */
	@Override
	public FiscalResponse command119Variant8Version0(String exit)throws IOException, FiscalException, IllegalArgumentException {	

		String out = "I";
		// The literal "X" is sent rather than exit's own text, so only whether exit is empty
		// matters.
		if (exit.length() > 0) out +=","+"X"; 
		String[] output=split(customCommand(119, out),new String[] { ",", });

		FiscalResponse response=new FiscalResponse(6);
		if (output.length > 0) { response.put("Err",output[0]); }
		if (output.length > 1) { response.put("Tot",output[1]); }
		if (output.length > 2) { response.put("Used",output[2]); }
		if (output.length > 3) { response.put("C1",output[3]); }
		if (output.length > 4) { response.put("C2",output[4]); }
		if (output.length > 5) { response.put("D1",output[5]); }
		if (output.length > 6) { response.put("D2",output[6]); }
		return response;

	}//command119Variant8Version0

	/**
	 * Sends "C,P" with num appended directly, so "3" gives "C,P3", and stores the unsplit reply
	 * under Err.
	 */
	@Override
	public FiscalResponse command119Variant9Version0(String num)throws IOException, FiscalException, IllegalArgumentException {	

		String out = "C,P"; 
		// No comma is inserted, so num shares the last field with the "P".
		if (num.length() > 0) out +=""+num; 
				
		out = customCommand(119, out);
		
		FiscalResponse response=new FiscalResponse(1);
		response.put("Err", out);
		
		return response;

	}//command119Variant9Version0
	
	
	/**
	 * Returns the non-final capFontSupprted field, which stays false because this class never
	 * assigns it.
	 */
	@Override
	public boolean getCapFontSupprted()
	{
	    return capFontSupprted;
	}	
	
	private String detectDevice() throws IOException, FiscalException, IllegalArgumentException {
		return null;
	}

	/**
	 * Lower bound of the 3..30 mm barcode height range.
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
	 * 576 pixels, from maxLogoWidthPixel.
	 */
	@Override
	public int getMaxLogoWidthPixel() {
		return maxLogoWidthPixel;
	}

	/**
	 * Returns a literal 96 that equals maxLogoHeightPixel but is not read from it, so the two
	 * values must be changed together to stay equal.
	 */
	@Override
	public int getLogoROW_NUM() {
		return 96;
	}

	/**
	 * 96 pixels, from maxLogoHeightPixel.
	 */
	@Override
	public int getMaxLogoHeightPixel() {
		return maxLogoHeightPixel;
	}

	/**
	 * Literal limit of two footer lines, independent of the maxTextHeaderFooter field.
	 */
	@Override
	public int getMaxFooterLines() {
		return 2;
	}

	/**
	 * Literal limit of six header lines; command43 accepts line numbers 0 to 7 independently of
	 * this value.
	 */
	@Override
	public int getMaxHeaderLines() {
		return 6;
	}

	/**
	 * Reports the capBarcodeSupported field, which is true for this model.
	 */
	@Override
	public boolean getCapBarcodeSupprted() {
		return capBarcodeSupported;
	}

	/**
	 * Reports capAutoCutter, true here.
	 */
	@Override
	public boolean getCapAutoCutter() {
		return capAutoCutter;
	}

	/**
	 * Returns a literal true rather than the capHasCutter field.
	 */
	@Override
	public boolean isPaperCuttingDevice() {
		return true;
	}
}

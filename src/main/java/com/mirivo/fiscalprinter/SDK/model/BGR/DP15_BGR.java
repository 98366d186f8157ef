/*
 * Drives a DP15 fiscal printer by turning each numbered printer command into a data string,
 * sending it through the inherited customCommand, and unpacking the reply into a FiscalResponse
 * keyed by field name. Nearly every commandNNVariantXVersionY method follows the same path. First,
 * arguments are validated when isChkInputParams is true. Next, they are concatenated with the
 * separators that command expects (commas, tabs, newlines, "*", ";", "#"), and customCommand is
 * called once. Finally, the reply is split on commas, and each field is stored only when the reply
 * has that many parts. A failed check raises IllegalArgumentException before anything is sent. The
 * constructors switch checking on through INIT(true), and the fixed capability constants at the
 * top are exposed through the getter overrides at the end.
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
 *
 * The DP15_BGR class represents a driver for DP15 fiscal printer model.
 * 
 */

public class DP15_BGR extends FiscalDeviceV1{
    
    /**
     * Width of a print line in characters, read only through getPrintColumns; package-private,
     * unlike the public limits below it.
     */
    final int printColumns                  = 42; 
    /**
     * Logo bounds in pixels: 336 rows high, 384 dots wide. Both getLogoROW_NUM and
     * getMaxLogoHeightPixel return the height. command115Variant0 writes its own literal 384 for
     * the row length, so changing this field does not change that check.
     */
    public final int maxLogoHeightPixel     = 336; 
    public final int maxLogoWidthPixel      = 384;
    /**
     * Barcode height limits in millimetres, exposed by getMinBarcodeHeight_mm and
     * getMaxBarcodeHeight_mm; no command method in this class checks against them.
     */
    public final int minBarcodeHeight_mm    = 3;
    public final int maxBarcodeHeight_mm    = 30;
    /**
     * Returned by getCapAutoCutter; final, so this driver always reports false.
     */
    private final boolean  capAutoCutter    = false;
    
    /**
     * PLU bound used by command 58 as a symmetric range: P must lie in -2500..2500 inclusive. It
     * is an Integer, so MAX_PLU*-1 unboxes before multiplying.
     */
    public final Integer MAX_PLU            = 2500; 
    /**
     * Highest department number: every department check in this class requires 1..9, and both
     * getMAX_DEPARTMENT and getMaxDepartments return this value.
     */
    public final Integer MAX_DEPARTMENT     = 9; 
    /**
     * Stock-group limit copies the department limit, so both are 9; getMaxStockGroup returns it.
     */
    private final Integer MAX_STOCK_GR      = MAX_DEPARTMENT; 

    /**
     * Capability flags read by getCapFontSupported and getCapBarcodeSupported; nothing in this
     * class reassigns them.
     */
    private boolean capFontSupported        = false;
    private boolean capBarcodeSupported     = true;   
    
    /**
     * Constructor. Creates new DP15_BGR object
     * 
     * @param protocol protocol used to communicate with fiscal printer
     * 
     * @throws java.io.IOException throw in case of communication error with fiscal printer
     * @throws com.mirivo.fiscalprinter.SDK.FiscalException throw in case of fiscal error
     * @throws java.lang.IllegalArgumentException throw in case of invalid/unsupported input arguments to fiscal printer.
     */

    public DP15_BGR(AbstractTransportProtocol protocol) throws IOException, FiscalException, IllegalArgumentException  {
        super(protocol);
        
        // Only IOException is caught, so close() runs before it is rethrown; a FiscalException or
        // IllegalArgumentException from INIT passes straight up without close().
        try {
            // Passing true switches on argument validation for every command method that consults
            // isChkInputParams.
            INIT(true);

        } catch (IOException e) {
            close();
            throw e;
        }
    }
    /**
     * Stores the flag through setChkInputParams; the command methods read it back with
     * isChkInputParams. With false, arguments go to the printer unchecked and no number parsing
     * happens before sending.
     */
    @Override
    protected void INIT(boolean ChNECK_INPUT_PARAMS)  throws IOException, FiscalException, IllegalArgumentException   {   
        setChkInputParams(ChNECK_INPUT_PARAMS);
    };
    

    /**
     * Constructor. Creates new DP15_BGR object
     * 
     * @param inputStream input stream used to receive data from fiscal printer
     * @param outputStream output stream used to send data to fiscal printer
     * 
     * @throws java.io.IOException throw in case of communication error with fiscal printer
     * @throws com.mirivo.fiscalprinter.SDK.FiscalException throw in case of fiscal error
     * @throws java.lang.IllegalArgumentException throw in case of invalid/unsupported input arguments to fiscal printer.
     */
    public DP15_BGR(InputStream inputStream, OutputStream outputStream) throws IOException, FiscalException, IllegalArgumentException {
        // Wraps the two streams in a TransportProtocolV2, passing 1251 as its third argument, then
        // delegates to the protocol constructor, which runs INIT(true).
        this(new TransportProtocolV2(inputStream, outputStream, 1251));
    }  
    
    @Override
    public FiscalResponse command33Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Command 33 is sent with empty data; its reply is dropped and the returned response has
        // no stored fields.
        customCommand(33,"");
        return new FiscalResponse(1);
    }

    @Override
    public FiscalResponse command35Variant0Version0(String NO) throws IOException, FiscalException, IllegalArgumentException {
        // NO is forwarded unchanged; the empty-string prefix only forces string conversion, so a
        // null NO is sent as the text "null".
        String r=customCommand(35,""+NO);
        FiscalResponse fR=new FiscalResponse(0);fR.put("Result",r);
        return fR;
    }

    @Override
    public FiscalResponse command38Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Only the first comma-separated field of the reply is kept, as Allreceipt; an empty split
        // leaves the response without it.
        String[] S=split(customCommand(38,""),new String[]{","});FiscalResponse fR=new FiscalResponse(1);
        if(S.length>0)fR.put("Allreceipt",S[0]);
        return fR;
    }

    @Override
    public FiscalResponse command39Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Same parsing as command 38: just the first reply field is stored under Allreceipt.
        String[] S=split(customCommand(39,""),new String[]{","});FiscalResponse fR=new FiscalResponse(2);
        if(S.length>0)fR.put("Allreceipt",S[0]);
        return fR;
    }

    @Override
    public FiscalResponse command42Variant0Version0(String _Prints) throws IOException, FiscalException, IllegalArgumentException {
        // With checking on, _Prints must match RegExpr._UpTo40Symbol; a null _Prints throws
        // NullPointerException at matches.
        if(isChkInputParams()){
            if(!_Prints.matches(RegExpr._UpTo40Symbol))throw new IllegalArgumentException("Wrong input data."); 
            }
       
        // The reply is not kept; the response carries no fields.
        customCommand(42,""+_Prints);
        FiscalResponse fR=new FiscalResponse(1);
        return fR;
    }

    @Override
    public FiscalResponse command42Variant1Version0(String hight0_9,String _PrintsEnlarged) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
            // The height must match RegExpr._1_3 and the text RegExpr._UpTo40Symbol. Height is
            // checked first, so a bad height is reported even when the text is also bad.
            if(!hight0_9.matches(RegExpr._1_3))throw new IllegalArgumentException("Wrong input data.Height: 1-3"); 
            if(!_PrintsEnlarged.matches(RegExpr._UpTo40Symbol))throw new IllegalArgumentException("Wrong input data.Text:  Up to 40 symbol"); 
            }
                
        // Frame: height, a tab character, then the text. Example: "2" and "TOTAL" send "2", tab,
        // "TOTAL"; the whole reply is stored as Result.
        String s=customCommand(42,hight0_9+"	"+_PrintsEnlarged);                            
        FiscalResponse fR=new FiscalResponse(1);fR.put("Result",s);
        return fR; 
    }

    @Override
    public FiscalResponse command43Variant0Version0(String line0_7,String _Text) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
            // The line selector is one digit 0..7, checked with a literal pattern rather than a
            // RegExpr constant; the text must match RegExpr._UpTo42Symbol.
            if(!line0_7.matches("^[0-7]$"))throw new IllegalArgumentException("Wrong input data.Line number 0...7"); 
            if(!_Text.matches(RegExpr._UpTo42Symbol))throw new IllegalArgumentException("Wrong input data.Text of the line up 42 symbols"); 
            }
        
        String tmp="";
        tmp=line0_7+"";
        // The digit is prefixed with no separator: line "3" and text "Hello" send "3Hello".
        String s=customCommand(43,tmp+_Text);        
        FiscalResponse fR=new FiscalResponse(1); 
        fR.put("Result",s);
    return fR;
    }

    @Override
    public FiscalResponse command43Variant1Version0(String PrintOption,String _UpTo42SymbolFROMBUFFFER) throws IOException, FiscalException, IllegalArgumentException {
       // String.matches must cover the whole input, so PrintOption must be exactly one character
       // from the class even without a trailing $. The second argument is never checked.
       if(isChkInputParams())if(!PrintOption.matches("^[0-7,A,B,C,D,E,L,N,T,X]"))throw new IllegalArgumentException("Wrong input data.Print option");        
       String tmp="";
       tmp=PrintOption+"";
       // Option character and text are joined directly, e.g. "A" and "text" send "Atext".
       String s=customCommand(43,tmp+_UpTo42SymbolFROMBUFFFER);
       FiscalResponse fR=new FiscalResponse(1); 
       fR.put("Result",s);
       return fR;
    }

    @Override
    public FiscalResponse command43Variant2Version0(String ItemsOpt) throws IOException, FiscalException, IllegalArgumentException {
         // Same single-character option test as variant 1, with R also accepted and an explicit $
         // anchor.
         if(isChkInputParams())
             if(!ItemsOpt.matches("^[0-7,A,B,C,D,E,L,N,R,T,X]$"))
                 throw new IllegalArgumentException("Wrong input data.Items Option");
        String[] S=split(customCommand(43,"I"+ItemsOpt),new String[]{","});
        FiscalResponse fR=new FiscalResponse(1);
        if (S.length>0)fR.put("ItemValue",S[0]);
        if (S.length>1)fR.put("ItemValueEx",S[1]);
        return fR;
    }

    @Override
    public FiscalResponse command44Variant0Version0(String Received) throws IOException, FiscalException, IllegalArgumentException {
        // Received must match RegExpr._0_99 and is sent as the whole data string.
        if(isChkInputParams()) if(!Received.matches(RegExpr._0_99))throw new IllegalArgumentException("Wrong input data.Lines to feed 0-99");        
        String s=customCommand(44,Received+"");
        FiscalResponse fR=new FiscalResponse(1);
        fR.put("Result", s);
        return fR;        
    }
    
    @Override
    public FiscalResponse command46Variant0Version0(String op
            ,String ps,String UNP,String tillNumber,String docType,String docNumber,String docDate,String FMnumber,String I,String Invnum,String StornoReason) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
            if(!op.matches(RegExpr._1_30))
                throw new IllegalArgumentException("Wrong input data.Operator number  1...30");
             if(!ps.matches(RegExpr._1to8Digit))
                throw new IllegalArgumentException("Wrong input data.Operator password is not ascii string of digits. Length  4...8");
            if(!UNP.matches(RegExpr._UNP))
                throw new IllegalArgumentException("Wrong input data .Format UNP- DT000600-0001-0001000");
            if(!tillNumber.matches(RegExpr._1_9999999))
                throw new IllegalArgumentException("Wrong input data .Number of point of sale (tillNumber) is not  1...9999999");
            if(!docType.matches(RegExpr._0_2))
                throw new IllegalArgumentException("Wrong input data .DocType is not 0,1 or 2");
            if(!docNumber.matches(RegExpr._0_99999999))
                throw new IllegalArgumentException("Wrong input data .DocNum 1 - 9999999");
            if(!docDate.matches(RegExpr._DDMMYYhhmmss))
                 throw new IllegalArgumentException("Wrong input data .Format DocDateTime DDMMYYhhmmss");
            if(!FMnumber.matches(RegExpr._1to8Digit))
                 throw new IllegalArgumentException("Wrong input data .FMNumber 8 digits ");
            if(I.length()>0){
                if(!I.matches(RegExpr._I))
                     throw new IllegalArgumentException("Wrong input data.Invoice is not I");
                if(!Invnum.matches(RegExpr._1_9999999999))
                     throw new IllegalArgumentException("Wrong input data .Invoice number 1 - 9999999999");                
                }            
            if(StornoReason.length()>0){
                if(!StornoReason.matches(RegExpr._UpTo30Symbol))
                     throw new IllegalArgumentException("Wrong input data .StornoReason up to 30 symbol ");
                }
        }
        // The eight mandatory fields are comma-joined in a fixed order: op, ps, UNP, tillNumber,
        // docType, docNumber, docDate, FMnumber.
        String T_S="";
        T_S=op+",";
        T_S=T_S+ps+",";
        T_S=T_S+UNP+",";
        T_S=T_S+tillNumber+",";
        T_S=T_S+docType+",";
        T_S=T_S+docNumber+",";
        T_S=T_S+docDate+",";
        T_S=T_S+FMnumber;
        if(I.length()>0){
         T_S=T_S+","+I+","+Invnum;
        }
        // StornoReason, when present, becomes the last field, after the invoice pair if that was
        // added. Example with no invoice and reason "R": the frame ends ",FMnumber-value,R".
        if(StornoReason.length()>0){
         T_S=T_S+","+StornoReason;
        }
       // The whole reply is stored under Result without splitting.
       String s=customCommand(46, T_S);
       FiscalResponse fR=new FiscalResponse(0); fR.put("Result",s); 
       return fR;                
    }


    @Override
    public FiscalResponse command47Variant0Version0(String TO) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
            // With checking on, TO must match RegExpr._UpTo20Symbol; it is sent as the whole data.
            if(!TO.matches(RegExpr._UpTo20Symbol))
                throw new IllegalArgumentException("Wrong input data.Text to display ( up to 20 symbols )");
            }        
        String s=customCommand(47,TO+"");
        FiscalResponse fR=new FiscalResponse(0); fR.put("Result",s); 
       return fR;                
    }

/**
 * Returns the inherited maxLinesToFeed field unchanged.
 */
@Override
public   int getMaxLinesToFeed(){
        return maxLinesToFeed;
   }

@Override
    public FiscalResponse command48Variant0Version0(String op,String ps, String tillNumber, String UNP) throws IOException, FiscalException, IllegalArgumentException {
        // Validation runs op, ps, tillNumber, UNP, but the frame below places UNP before
        // tillNumber.
        if(isChkInputParams()){
            if(!op.matches(RegExpr._1_30))
                throw new IllegalArgumentException("Wrong input data.Operator number  1...30");
            if(!ps.matches(RegExpr._1to8Digit))
                throw new IllegalArgumentException("Wrong input data.Operator password is not ascii string of digits. Length  1...8");
            if(!tillNumber.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data .Number of point of sale (tillNumber) is not 1...99999");
            if(!UNP.matches(RegExpr._UNP)){
                throw new IllegalArgumentException("Wrong input data.Format UNP- DT000600-OP01-0001000");
            }
        }
        // Frame: op, ps, UNP, tillNumber, comma-separated. Example: op "1", ps "pw", UNP "u", till
        // "5" send "1,pw,u,5".
        String T_S="";
        T_S=op+",";
        T_S=T_S+ps+",";
        T_S=T_S+UNP+",";
        T_S=T_S+tillNumber;
        // The first two reply fields are stored as AllReceipt and FiscReceipt; missing fields are
        // left unset.
        String[] S=split(customCommand(48,T_S),new String[]{","});
        FiscalResponse fR=new FiscalResponse(2); 
        if(S.length>0)fR.put("AllReceipt",S[0]);
        if(S.length>1)fR.put("FiscReceipt",S[1]);
    return fR;  
    }

@Override
    public FiscalResponse command48Variant1Version0(String op,String ps, String tillNumber, String UNP) throws IOException, FiscalException, IllegalArgumentException {
        // Same four checks, in the same order, as variant 0.
        if(isChkInputParams()){
           if(!op.matches(RegExpr._1_30))
                throw new IllegalArgumentException("Wrong input data.Operator number  1...30");
            if(!ps.matches(RegExpr._1to8Digit))
                throw new IllegalArgumentException("Wrong input data.Operator password is not ascii string of digits. Length  1...8");
            if(!tillNumber.matches(RegExpr._1_99999))
                throw new IllegalArgumentException("Wrong input data .Number of point of sale (tillNumber) is not  1...99999");
            if(!UNP.matches(RegExpr._UNP)){
                throw new IllegalArgumentException("Wrong input data.Format UNP- DT000600-OP01-0001000");
            } 
        }
        
        // Same four fields as variant 0, then ",I" appended; that suffix is the only difference in
        // the request. Example: "1,pw,u,5,I".
        String T_S="";
        T_S=op+",";
        T_S=T_S+ps+",";
        T_S=T_S+UNP+",";
        T_S=T_S+tillNumber+","; 
        T_S=T_S+"I";              
        String[] S=split(customCommand(48,T_S),new String[]{","});
        FiscalResponse fR=new FiscalResponse(2); 
        if(S.length>0)fR.put("AllReceipt",S[0]);
        if(S.length>1)fR.put("FiscReceipt",S[1]);
    return fR;    
    }

@Override
    public FiscalResponse command48Variant2Version0() throws IOException, FiscalException{
        // Empty data; the whole reply is stored under UNP.
        String s=customCommand(48,"");
        FiscalResponse fR=new FiscalResponse(1);
        fR.put("UNP", s); 
        return fR; 
    }


@Override
    public FiscalResponse command49Variant0Version0(String L1,String L2,String TX,String D,String Q,String R) throws IOException, FiscalException, IllegalArgumentException {
        // Description lines are optional and validated only when non-empty. D is always parsed, so
        // an empty or non-numeric price raises NumberFormatException, which is itself an
        // IllegalArgumentException.
        if(isChkInputParams()){
          if((L1.length()>0)&&(!L1.matches(RegExpr._UpTo42Symbol)))
              throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 42 char.");
          if((L2.length()>0)&&(!L2.matches(RegExpr._UpTo42Symbol)))
              throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 42 char.");  
          if(!TX.matches(RegExpr._A_H_A_3))
              throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H][А,Б,В...З].");
          // Price is bounded only from above by the inherited MAX_PRICE; negative values pass.
          if(Double.valueOf(D)>MAX_PRICE)
              throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
          if((Q.length()>0)&&(Double.valueOf(Q)>MAX_PRICE))
              throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
          // R, when present, must parse and lie within -99.00..99.00 inclusive.
          if((R.length()>0)&&(((-99.00)>Double.valueOf(R))||(Double.valueOf(R)>99.00)))
              throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");        
            }
        // Frame: L1, newline, L2, tab, tax code, price, then "*" quantity and "," R. Example: L1
        // "Milk", L2 "", TX "A", D "1.50", Q "2", R "-10" send "Milk", tab, "A1.50*2,-10".
        String T_S="";
        if(L1.length()>0) T_S=L1+"";
        // With L1 empty and L2 set, the data starts with the newline.
        if(L2.length()>0) T_S=T_S+"\n"+L2;
        T_S=T_S+"	";
        T_S=T_S+TX;
        // Tax code and price are joined with no separator between them.
        T_S=T_S+D;           
        if(Q.length()>0) T_S=T_S+"*"+Q;
        if(R.length()>0) T_S=T_S+","+R;          
        String s=customCommand(49,T_S);
        FiscalResponse fR=new FiscalResponse(0); 
        fR.put("Result",s);return fR;
   }

@Override
    public FiscalResponse command49Variant1Version0(String L1,String L2,String TX,String D,String Q,String R) throws IOException, FiscalException, IllegalArgumentException {
        // Same checks as variant 0 except R, which is bounded only above by MAX_PRICE instead of
        // the ±99 range.
        if(isChkInputParams()){
          if((L1.length()>0)&&(!L1.matches(RegExpr._UpTo42Symbol)))
              throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
          if((L2.length()>0)&&(!L2.matches(RegExpr._UpTo42Symbol)))
              throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");  
          if(!TX.matches(RegExpr._A_H_A_3))
              throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H].");
          if(Double.valueOf(D)>MAX_PRICE)
              throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
          if((Q.length()>0)&&(Double.valueOf(Q)>MAX_PRICE))
              throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
          if((R.length()>0)&&(Double.valueOf(R)>MAX_PRICE))
              throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");        
            }
        String T_S="";
        if(L1.length()>0) T_S=L1+"";
        if(L2.length()>0) T_S=T_S+"\n"+L2;
        T_S=T_S+"	";
        T_S=T_S+TX;
        T_S=T_S+D;           
        if(Q.length()>0) T_S=T_S+"*"+Q;
        // R follows a semicolon here rather than the comma of variant 0; for the same arguments,
        // this character is the only difference in the request.
        if(R.length()>0) T_S=T_S+";"+R;          
        String s=customCommand(49,T_S);
        FiscalResponse fR=new FiscalResponse(0); 
        fR.put("Result",s);return fR;
    }

 @Override
    public FiscalResponse command49Variant0Version1(String L1,String L2,String tX,String D,String Q,String R) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
          // Description lines in this version must match RegExpr._UpTo22Symbol when non-empty.
          if((L1.length()>0)&&(!L1.matches(RegExpr._UpTo22Symbol)))
              throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
          if((L2.length()>0)&&(!L2.matches(RegExpr._UpTo22Symbol)))
              throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");  
          // tX is a department number. It must parse as an int in 1..MAX_DEPARTMENT, that is 1..9,
          // and Integer.valueOf throws NumberFormatException for text such as "A".
          if(!((1<=Integer.valueOf(tX))&&(Integer.valueOf(tX)<=MAX_DEPARTMENT)))
              throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
          if(Double.valueOf(D)>MAX_PRICE)
              throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
          if((Q.length()>0)&&(Double.valueOf(Q)>MAX_PRICE))
              throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
          if((R.length()>0)&&(((-99.00)>Double.valueOf(R))||(Double.valueOf(R)>99.00)))
              throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");        
            }
        String T_S="";
        if(L1.length()>0) T_S=L1+"";
        if(L2.length()>0) T_S=T_S+"\n"+L2;
        // The department sits between two tabs and the price follows the second one. Example: L1
        // "Tea", tX "3", D "2.00", Q "", R "5" send "Tea", tab, "3", tab, "2.00,5".
        T_S=T_S+"	"+tX+"	";
        T_S=T_S+D;           
        if(Q.length()>0) T_S=T_S+"*"+Q;
        if(R.length()>0) T_S=T_S+","+R;          
        String s=customCommand(49,T_S);
        FiscalResponse fR=new FiscalResponse(0); 
        fR.put("Result",s);return fR;
 }

 @Override
    public FiscalResponse command49Variant1Version1(String L1,String L2,String DP,String PR,String QU,String R) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
          // Descriptions use RegExpr._UpTo42Symbol. DP is checked against 1..9 as in variant 0,
          // and R only against MAX_PRICE.
          if((L1.length()>0)&&(!L1.matches(RegExpr._UpTo42Symbol)))
              throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
          if((L2.length()>0)&&(!L2.matches(RegExpr._UpTo42Symbol)))
              throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");  
          if(!((1<=Integer.valueOf(DP))&&(Integer.valueOf(DP)<=MAX_DEPARTMENT)))
              throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
          if(Double.valueOf(PR)>MAX_PRICE)
              throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
          if((QU.length()>0)&&(Double.valueOf(QU)>MAX_PRICE))
              throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
          if((R.length()>0)&&(Double.valueOf(R)>MAX_PRICE))
              throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");        
            }
        String T_S="";
        if(L1.length()>0) T_S=L1+"";
        if(L2.length()>0) T_S=T_S+"\n"+L2;
        // Same layout as variant 0 of version 1, with ";" before R, e.g. "Tea", tab, "3", tab,
        // "2.00;5".
        T_S=T_S+"	"+DP+"	";
        T_S=T_S+PR;           
        if(QU.length()>0) T_S=T_S+"*"+QU;
        if(R.length()>0) T_S=T_S+";"+R;          
        String s=customCommand(49,T_S);
        FiscalResponse fR=new FiscalResponse(2); 
        fR.put("Result",s);return fR;
         
    }

@Override
   public FiscalResponse command50Variant0Version0(String DDMMYY_from, String DDMMYY_to) throws IOException, FiscalException, IllegalArgumentException {
        // Both dates are checked only when DDMMYY_from is non-empty; with it empty, DDMMYY_to is
        // neither checked nor sent.
        if(isChkInputParams()&&(DDMMYY_from.length()>0)){
            if(!DDMMYY_from.matches(RegExpr._DDMMYY))
               throw new IllegalArgumentException("Wrong input data.Use date format DDMMYY.");
            if(!DDMMYY_to.matches(RegExpr._DDMMYY))
               throw new IllegalArgumentException("Wrong input data.Use date format DDMMYY.");
            }
        String T_S="";
        // Either both dates joined by a comma, or empty data.
        if(DDMMYY_from.length()>0) T_S=DDMMYY_from+","+DDMMYY_to;
        String[] S=split(customCommand(50,T_S),new String[]{","});
        FiscalResponse fR=new FiscalResponse(6); 
        // The first reply field packs two values: its first character goes to F_RESULT and the
        // rest to AA, so it must be at least one character long. Example: "P123" gives F_RESULT
        // "P" and AA "123".
        if(S.length>0)fR.put("F_RESULT",S[0].substring(0, 1));
        if(S.length>0)fR.put("AA",S[0].substring(1));
        // substring(0) yields the whole field; the remaining fields are stored as they arrive.
        if(S.length>1)fR.put("BB",S[1].substring(0));
        if(S.length>2)fR.put("CC",S[2].substring(0));
        if(S.length>3)fR.put("DD",S[3].substring(0));
        if(S.length>4)fR.put("DDMMYY",S[4].substring(0));
        return fR;  
    }

@Override
   public FiscalResponse command51Variant0Version0(String P,String D) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
           // P and D must each match RegExpr._01.
           if(!P.matches(RegExpr._01))
               throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");
           if(!D.matches(RegExpr._01))
               throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");
           }     
        String tmp="";
        tmp=P+"";
        // P and D are concatenated into a two-character flag pair, e.g. "1" and "0" send "10".
        String[] S=split(customCommand(51,tmp+D),new String[]{","});
        FiscalResponse fR=new FiscalResponse(9); 
        // Reply layout: the subtotal, then up to eight tax fields A..H, each stored only if
        // present.
        if(S.length>0)fR.put("SubTotal",S[0]);
        if(S.length>1)fR.put("TaxA",S[1]);
        if(S.length>2)fR.put("TaxB",S[2]);
        if(S.length>3)fR.put("TaxC",S[3]);
        if(S.length>4)fR.put("TaxD",S[4]);
        if(S.length>5)fR.put("TaxE",S[5]);
        if(S.length>6)fR.put("TaxF",S[6]); 
        if(S.length>7)fR.put("TaxG",S[7]); 
        if(S.length>8)fR.put("TaxH",S[8]); 
        return fR;        
    }

@Override
   public FiscalResponse command51Variant1Version0(String P,String D,String percent) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
           if(!P.matches(RegExpr._01))
               throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");
           if(!D.matches(RegExpr._01))
               throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");
           // percent must parse and lie within -99.00..99.00 inclusive; it is sent after a comma.
           if(((-99.00)>Double.valueOf(percent))||(Double.valueOf(percent)>99.00))
              throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
            }    
        String tmp="";
        tmp=P+"";
        // Example: P "1", D "1", percent "-5" send "11,-5". The reply is read as in variant 0.
        String[] S=split(customCommand(51,tmp+D+","+percent),new String[]{","});
        FiscalResponse fR=new FiscalResponse(9); 
        if(S.length>0)fR.put("SubTotal",S[0]);
        if(S.length>1)fR.put("TaxA",S[1]);
        if(S.length>2)fR.put("TaxB",S[2]);
        if(S.length>3)fR.put("TaxC",S[3]);
        if(S.length>4)fR.put("TaxD",S[4]);
        if(S.length>5)fR.put("TaxE",S[5]);
        if(S.length>6)fR.put("TaxF",S[6]); 
        if(S.length>7)fR.put("TaxG",S[7]); 
        if(S.length>8)fR.put("TaxH",S[8]); 
        return fR; 
    }

 @Override
   public FiscalResponse command51Variant2Version0(String P,String D,String percent) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
           if(!P.matches(RegExpr._01))
               throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");
           if(!D.matches(RegExpr._01))
               throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");
           // Upper bound only, with the literal 99999999 rather than MAX_PRICE; negative values
           // pass.
           if(Double.valueOf(percent)>99999999D)
              throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00."); 
            }    
        String tmp="";
        tmp=P+"";
        // Same as variant 1 but with ";" before the value, e.g. "11;3.00".
        String[] S=split(customCommand(51,tmp+D+";"+percent),new String[]{","});
        FiscalResponse fR=new FiscalResponse(9); 
        if(S.length>0)fR.put("SubTotal",S[0]);
        if(S.length>1)fR.put("TaxA",S[1]);
        if(S.length>2)fR.put("TaxB",S[2]);
        if(S.length>3)fR.put("TaxC",S[3]);
        if(S.length>4)fR.put("TaxD",S[4]);
        if(S.length>5)fR.put("TaxE",S[5]);
        if(S.length>6)fR.put("TaxF",S[6]); 
        if(S.length>7)fR.put("TaxG",S[7]); 
        if(S.length>8)fR.put("TaxH",S[8]); 
        return fR;
    }

@Override
   public FiscalResponse command52Variant0Version0(String L1,String TX,String D,String Q,String S,String P) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
          // L1 is optional. TX must match RegExpr._A_H_A_3 and D is always parsed, while S has no
          // check at all.
          if((L1.length()>0)&&(!L1.matches(RegExpr._UpTo22Symbol)))
              throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
          if(!TX.matches(RegExpr._A_H_A_3))
              throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H][А,Б,В...З].");
          if(Double.valueOf(D)>MAX_PRICE)
              throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
          if((Q.length()>0)&&(Double.valueOf(Q)>MAX_PRICE))
              throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
          if((P.length()>0)&&(((-99.00)>Double.valueOf(P))||(Double.valueOf(P)>99.00)))
              throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");        
            }
        // Frame: L1, tab, tax code, price, then "*"Q, "#"S and ","P in that order. Example: L1
        // "Pen", TX "B", D "1.00", Q "3", S "2", P "" send "Pen", tab, "B1.00*3#2".
        String T_S="";
        if(L1.length()>0) T_S=L1+"";
        
        // The tab is added even when L1 is empty, so the data may start with it.
        T_S=T_S+"	"+TX;
        T_S=T_S+D;           
        if(Q.length()>0) T_S=T_S+"*"+Q;
        if(S.length()>0) T_S=T_S+"#"+S;
        if(P.length()>0) T_S=T_S+","+P;          
        String s=customCommand(52,T_S);
        FiscalResponse fR=new FiscalResponse(0); 
        fR.put("Result",s);return fR;        
    }

@Override
   public FiscalResponse command52Variant1Version0(String L1,String TX,String D,String Q,String P) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
          // As variant 0, but P is bounded only above by MAX_PRICE and there is no S argument.
          if((L1.length()>0)&&(!L1.matches(RegExpr._UpTo42Symbol)))
              throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
          if(!TX.matches(RegExpr._A_H_A_3))
              throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H][А,Б,В...З].");
          if(Double.valueOf(D)>MAX_PRICE)
              throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
          if((Q.length()>0)&&(Double.valueOf(Q)>MAX_PRICE))
              throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
          if((P.length()>0)&&(Double.valueOf(P)>MAX_PRICE))
              throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");        
            }
        String T_S="";
        if(L1.length()>0) T_S=L1+"";
        
        T_S=T_S+"	"+TX;
        T_S=T_S+D;           
        if(Q.length()>0) T_S=T_S+"*"+Q;
        // ";" before P, as in the other variant-1 forms.
        if(P.length()>0) T_S=T_S+";"+P;          
        String s=customCommand(52,T_S);
        FiscalResponse fR=new FiscalResponse(0); 
        fR.put("Result",s);return fR;     
    }

 @Override
   public FiscalResponse command52Variant0Version1(String L1,String DP,String PR,String QU,String P) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
          // DP must parse as 1..9, and L1 uses RegExpr._UpTo22Symbol.
          if((L1.length()>0)&&(!L1.matches(RegExpr._UpTo22Symbol)))
              throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
          if(!((1<=Integer.valueOf(DP))&&(Integer.valueOf(DP)<=MAX_DEPARTMENT)))
              throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
          if(Double.valueOf(PR)>MAX_PRICE)
              throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
          if((QU.length()>0)&&(Double.valueOf(QU)>MAX_PRICE))
              throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
          if((P.length()>0)&&(((-99.00)>Double.valueOf(P))||(Double.valueOf(P)>99.00)))
              throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");        
            }
        String T_S="";
        if(L1.length()>0) T_S=L1+"";
        // Department and price each get a leading tab. Example: L1 "Pen", DP "2", PR "1.00" send
        // "Pen", tab, "2", tab, "1.00".
        T_S=T_S+"	"+DP;
        T_S=T_S+"	"+PR;           
        if(QU.length()>0) T_S=T_S+"*"+QU;
        if(P.length()>0) T_S=T_S+","+P;          
        String s=customCommand(52,T_S);
        FiscalResponse fR=new FiscalResponse(0); 
        fR.put("Result",s);return fR;
    }

   
@Override
   public FiscalResponse command52Variant1Version1(String L1,String DP,String PR,String QU,String P) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
          // Same checks as variant 0 of version 1 except P, which is bounded only above by
          // MAX_PRICE.
          if((L1.length()>0)&&(!L1.matches(RegExpr._UpTo42Symbol)))
              throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
          if(!((1<=Integer.valueOf(DP))&&(Integer.valueOf(DP)<=MAX_DEPARTMENT)))
              throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
          if(Double.valueOf(PR)>MAX_PRICE)
              throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
          if((QU.length()>0)&&(Double.valueOf(QU)>MAX_PRICE))
              throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
          if((P.length()>0)&&(Double.valueOf(P)>MAX_PRICE))
              throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00.");        
            }
        
        String T_S="";
        if(L1.length()>0) T_S=L1+"";
        T_S=T_S+"	"+DP;
        T_S=T_S+"	"+PR;           
        if(QU.length()>0) T_S=T_S+"*"+QU;
        // ";" before P, as in the other variant-1 forms.
        if(P.length()>0) T_S=T_S+";"+P;          
        String s=customCommand(52,T_S);
        FiscalResponse fR=new FiscalResponse(0); 
        fR.put("Result",s);return fR; 
    }

@Override
   public FiscalResponse command53Variant0Version0(String P1,String P2,String M, String D) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
          // Both text lines are optional and checked against RegExpr._UpTo36Symbol. M must match
          // RegExpr._PaiedModes, and D must lie within ±9999999999.
          if((P1.length()>0)&&(!P1.matches(RegExpr._UpTo36Symbol)))
              throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
           if((P2.length()>0)&&(!P2.matches(RegExpr._UpTo36Symbol)))
              throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");
           if((M.length()>0)&&(!M.matches(RegExpr._PaiedModes)))
              throw new IllegalArgumentException("Wrong input data.PaidMode is wromg.");
           if((D.length()>0)&&((-9999999999D>Double.valueOf(D))||(Double.valueOf(D)>9999999999D)))
              throw new IllegalArgumentException("Wrong input data.Percent is  +/-9999999999.00.");
            }        
        // Frame: P1, newline, P2, tab, then mode and amount joined with no separator. Example: P1
        // "", P2 "", M "P", D "10.00" send a tab followed by "P10.00".
        String T_S="";
        if(P1.length()>0)T_S=P1+"";
        if(P2.length()>0)T_S=T_S+"\n"+P2+"";
        // The tab is always present, so empty P1 and P2 still send it.
        T_S=T_S+"	"+"";
        if(M.length()>0)T_S=T_S+M;
        if(D.length()>0)T_S=T_S+D;
        
        String s=customCommand(53,T_S);
        FiscalResponse fR=new FiscalResponse(2); 
        // The reply's first character is stored as PaidCode and the rest as Amount_Out. An empty
        // reply makes substring throw StringIndexOutOfBoundsException.
        fR.put("PaidCode",s.substring(0, 1));
        fR.put("Amount_Out",s.substring(1));
        return fR;
    }

@Override
   public FiscalResponse command54Variant0Version0(String TO) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
            // TO must match RegExpr._UpTo36Symbol.
            if(!TO.matches(RegExpr._UpTo36Symbol))
                throw new IllegalArgumentException("Wrong input data.");
                }        
        String s=customCommand(54,TO+"");        
        FiscalResponse fR=new FiscalResponse(0); fR.put("Result",s);
        return fR; 
   }

@Override
   public FiscalResponse command56Variant0Version0() throws IOException, FiscalException, IllegalArgumentException{
       // Reply fields Allreceipt and FiscReceipt are taken when present.
       String[] S=split(customCommand(56,""),new String[]{","});
       FiscalResponse fR=new FiscalResponse(2); 
       if(S.length>0)fR.put("Allreceipt",S[0]);
       if(S.length>1)fR.put("FiscReceipt",S[1]);
       return fR;        
   }
   
@Override
   public FiscalResponse command57Variant0Version0(String EIK,String Seller,String Receiver,String Client,String TaxInfo,String Dtime) throws IOException, FiscalException, IllegalArgumentException{
        if(isChkInputParams()){
            // EIK is mandatory and must match RegExpr._9_14Symbol. The other text fields are
            // checked only when non-empty, and Dtime is never checked.
            if(!EIK.matches(RegExpr._9_14Symbol))
                throw new IllegalArgumentException("Wrong input data.EIK 9-14 symbol.");
            if((Seller.length()>0)&&(!Seller.matches(RegExpr._UpTo26Symbol)))
                throw new IllegalArgumentException("Wrong input data.Seller up to 26 symbol.");
            if((Receiver.length()>0)&&(!Receiver.matches(RegExpr._UpTo26Symbol)))
                throw new IllegalArgumentException("Wrong input data.Receiver up to 26 symbol.");
            if((Client.length()>0)&&(!Client.matches(RegExpr._UpTo26Symbol)))
                throw new IllegalArgumentException("Wrong input data.Client up to 26 symbol.");
            if((TaxInfo.length()>0)&&(!TaxInfo.matches(RegExpr._10_14Symbol)))
                throw new IllegalArgumentException("Wrong input data.TaxNo 10-14 symbol.");
        }
        
        // EIK comes first, then each non-empty field after a tab. An empty field is left out
        // together with its tab, so later fields move up: EIK "e", Seller "", Receiver "r" send
        // "e", tab, "r".
        String T_S="";
        T_S=EIK+"";
        if(Seller.length()>0) T_S=T_S+"	"+Seller;
        if(Receiver.length()>0) T_S=T_S+"	"+Receiver;
        if(Client.length()>0) T_S=T_S+"	"+Client;
        if(TaxInfo.length()>0) T_S=T_S+"	"+TaxInfo;
        if(Dtime.length()>0) T_S=T_S+"	"+Dtime;
        
        String s=customCommand(57,T_S);
        FiscalResponse fR=new FiscalResponse(0); 
        fR.put("Result",s);
        return fR;
     }
@Override
   public FiscalResponse command58Variant0Version0(String T,String P,String TX,String Q,String PC) throws IOException, FiscalException, IllegalArgumentException{
        if(isChkInputParams()){
            // P is parsed as an int and must lie within -MAX_PLU..MAX_PLU, that is -2500..2500
            // inclusive.
            if(((MAX_PLU*-1)>Integer.valueOf(P))||(Integer.valueOf(P)>MAX_PLU))
                 throw new IllegalArgumentException("Wrong input data.PLU 1-999999999");
            
            // With checking on, TX must parse as 1..9, so an empty TX is rejected with
            // NumberFormatException. With checking off, an empty TX simply leaves the department
            // out of the frame.
            if(!((1<=Integer.valueOf(TX))&&(Integer.valueOf(TX)<=MAX_DEPARTMENT)))
              throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
              // The quantity bound is the literal 99999999 and applies from above only; PC must
              // lie within ±99.00.
              if((Q.length()>0)&&(99999999D<Double.valueOf(Q)))
              throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
              if((PC.length()>0)&&(((-99.00)>Double.valueOf(PC))||(Double.valueOf(PC)>99.00)))
              throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
            }
        
        // only the "D" option is passed on as a prefix
        String T_S=("D".equals(T)?"D":"")+P;
        // Frame for command 58: an optional "D", the PLU, the department wrapped in tabs, "*" and
        // quantity, then "," and PC. Example: T "D", P "25", TX "2", Q "3", PC "" give
        // "D25", tab, "2", tab, "*3". Any T other than exactly "D" adds nothing.
        if(TX.length()>0)T_S=T_S+"	"+TX+"	";
        if(Q.length()>0)T_S=T_S+"*"+Q;
        if(PC.length()>0)T_S=T_S+","+PC;
        String s=customCommand(58,T_S);
        FiscalResponse fR=new FiscalResponse(0); 
        fR.put("Result",s);
        return fR;
   }
   @Override
   public FiscalResponse command58Variant0Version1(String T,String P,String TX,String Q,String PC) throws IOException, FiscalException, IllegalArgumentException{
        if(isChkInputParams()){
            // Same P and TX checks as variant 0.
            if(((MAX_PLU*-1)>Integer.valueOf(P))||(Integer.valueOf(P)>MAX_PLU))
                 throw new IllegalArgumentException("Wrong input data.PLU 1-999999999");
            if(!((1<=Integer.valueOf(TX))&&(Integer.valueOf(TX)<=MAX_DEPARTMENT)))
              throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
              if((Q.length()>0)&&(99999999D<Double.valueOf(Q)))
              throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
              // PC is bounded on both sides by MAX_PRICE.
              if((PC.length()>0)&&(((MAX_PRICE*-1)>Double.valueOf(PC))||(Double.valueOf(PC)>MAX_PRICE)))
              throw new IllegalArgumentException("Wrong input data. Abs is up to +/-99999999.00.");
            }
        
        // only the "D" option is passed on as a prefix
        String T_S=("D".equals(T)?"D":"")+P;
        // Same frame as variant 0, with ";" before PC. The bound on PC is MAX_PRICE here instead
        // of the ±99 range.
        if(TX.length()>0)T_S=T_S+"	"+TX+"	";
        if(Q.length()>0)T_S=T_S+"*"+Q;
        if(PC.length()>0)T_S=T_S+";"+PC;
        
        String s=customCommand(58,T_S);
        FiscalResponse fR=new FiscalResponse(0); 
        fR.put("Result",s);
        return fR;
   }

@Override
   public FiscalResponse command60Variant0Version0() throws IOException, FiscalException, IllegalArgumentException{
        // Empty data; the whole reply is stored as Result.
        String tmp="";
        String s=customCommand(60,tmp);
        FiscalResponse fR=new FiscalResponse(0); 
        fR.put("Result",s);
        return fR;
  }

@Override
    public FiscalResponse command61Variant0Version0(String Date, String Time) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
            // Date must match RegExpr._DD_MM_YY and Time RegExpr._HH_MM_SS.
            if(!Date.matches(RegExpr._DD_MM_YY))
               throw new IllegalArgumentException("Wrong input data.Date format DD-MM-YY."); 
            if(!Time.matches(RegExpr._HH_MM_SS))
               throw new IllegalArgumentException("Wrong input data.Time format HH:MM[:SS]."); 
        }   
        // Date and time are joined by a single space into one string before sending.
        String DateTime="";
        DateTime=Date+" ";
        DateTime=DateTime+Time;
        
        String s=customCommand(61,DateTime);
        FiscalResponse fR=new FiscalResponse(1); 
        fR.put("Result",s);
        return fR;
   }

   @Override
   public FiscalResponse command61Variant1Version0(String Settings) throws IOException, FiscalException, IllegalArgumentException{
        if(isChkInputParams()){
            // Settings must already hold the joined date and time, checked as a whole against
            // RegExpr._DD_MM_YY_HH_MM_SS, and it is sent unchanged.
            if(!Settings.matches(RegExpr._DD_MM_YY_HH_MM_SS))
               throw new IllegalArgumentException("Wrong input data.Date format DD-MM-YY HH:MM[:SS]."); 
        }   
        String s=customCommand(61,Settings);
        FiscalResponse fR=new FiscalResponse(1); 
        fR.put("Result",s);
        return fR; 
  }

   @Override
   public FiscalResponse command62Variant0Version0()  throws IOException, FiscalException, IllegalArgumentException{
        // The reply is split on a space, not a comma: the first part becomes Date and the second
        // Time.
        String[] S=split(customCommand(62,""),new String[]{" "});
        FiscalResponse fR=new FiscalResponse(2);
        if(S.length>0)fR.put("Date",S[0]);
        if(S.length>1)fR.put("Time",S[1]);
        return fR;
   }

@Override
   public FiscalResponse command63Variant0Version0() throws IOException, FiscalException, IllegalArgumentException{
   // Empty data; the whole reply is stored as Result.
   String s=customCommand(63,"");
   FiscalResponse fR=new FiscalResponse(0); fR.put("Result",s);
   return fR;
  }

@Override
   public FiscalResponse command64Variant0Version0(String ZreportNumber)  throws IOException, FiscalException, IllegalArgumentException{
        // The option must match RegExpr._x01 and is sent alone.
        if(isChkInputParams())
            if(!ZreportNumber.matches(RegExpr._x01))       
                throw new IllegalArgumentException("Wrong input data. Option (0,1)");
        String T_S=ZreportNumber+"";
        // Reply: error code, closure, eight tax fields A..H, then ClosureDate at index 10.
        String[] S=split(customCommand(64,T_S),new String[]{","});
        FiscalResponse fR=new FiscalResponse(11); 
        if(S.length>0)fR.put("ErrCode",S[0]);
        if(S.length>1)fR.put("Closure",S[1]);
        if(S.length>2)fR.put("TaxA",S[2]);
        if(S.length>3)fR.put("TaxB",S[3]);
        if(S.length>4)fR.put("TaxC",S[4]);
        if(S.length>5)fR.put("TaxD",S[5]);
        if(S.length>6)fR.put("TaxE",S[6]);
        if(S.length>7)fR.put("TaxF",S[7]);
        if(S.length>8)fR.put("TaxG",S[8]); 
        if(S.length>9)fR.put("TaxH",S[9]);
        if(S.length>10)fR.put("ClosureDate",S[10]);
        return fR;           
    }

@Override
   public FiscalResponse command65Variant0Version0(String ZNr) throws IOException, FiscalException, IllegalArgumentException{
         // Same option check as command 64.
         if(isChkInputParams())
             if(!ZNr.matches(RegExpr._x01))       
                throw new IllegalArgumentException("Wrong input data. Option [0-1].");
         // Eight fields TaxA..TaxH at reply indexes 0..7.
         String[] S=split(customCommand(65,""+ZNr),new String[]{","});
         FiscalResponse fR=new FiscalResponse(8);
         if(S.length>0)fR.put("TaxA",S[0]);
         if(S.length>1)fR.put("TaxB",S[1]);
         if(S.length>2)fR.put("TaxC",S[2]);
         if(S.length>3)fR.put("TaxD",S[3]);
         if(S.length>4)fR.put("TaxE",S[4]);
         if(S.length>5)fR.put("TaxF",S[5]);
         if(S.length>6)fR.put("TaxG",S[6]);
         if(S.length>7)fR.put("TaxH",S[7]);
         return fR;        
    }
    
    @Override
    public FiscalResponse command65Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Selector "2" is sent as the data. The ten fields are read by fixed index without length
        // checks, so a reply with fewer than ten comma parts throws
        // ArrayIndexOutOfBoundsException.
        String[] S = split(customCommand(65,""+"2"),new String[]{","});
        FiscalResponse fR = new FiscalResponse(10);
        fR.put("qKLN",S[0]);
        fR.put("sPROD",S[1]);
        fR.put("sNDB",S[2]);
        fR.put("qNDB",S[3]);
        fR.put("sOTS",S[4]);
        fR.put("qOTS",S[5]);
        fR.put("sVD",S[6]);
        fR.put("qVD",S[7]);
        fR.put("sZSTR",S[8]); 
        fR.put("qZSTR",S[9]); 
        return fR;        
    }

    @Override
    public FiscalResponse command65Variant2Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Selector "3"; same fixed ten-field read as variant 1.
        String[] S = split(customCommand(65,""+"3"),new String[]{","});
        FiscalResponse fR = new FiscalResponse(10);
        fR.put("sPYForeign",S[0]);
        fR.put("sPYLocal",S[1]);
        fR.put("sVV",S[2]);
        fR.put("qVV",S[3]);
        fR.put("sIZ",S[4]);
        fR.put("qIZ",S[5]);
        fR.put("sVValt",S[6]);
        fR.put("qVValt",S[7]);
        fR.put("sIZalt",S[8]);
        fR.put("qIZalt",S[9]);
        return fR;            
     }

    @Override
    public FiscalResponse command65Variant3Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Selector "4"; six fields are read by fixed index, so the reply needs at least six parts.
        String[] S = split(customCommand(65,""+"4"),new String[]{","});
        FiscalResponse fR = new FiscalResponse(6);
        fR.put("sPY0",S[0]);
        fR.put("sPY1",S[1]);
        fR.put("sPY2",S[2]);
        fR.put("sPY3",S[3]);
        fR.put("sPY4",S[4]); 
        fR.put("sPY5",S[5]); 
        return fR;        
    }
    @Override
    public FiscalResponse command65Variant5Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Selector "5"; eight fields by fixed index, StrA..StrH.
        String[] S = split(customCommand(65,""+"5"),new String[]{","});
        FiscalResponse fR = new FiscalResponse(8);
        fR.put("StrA",S[0]);
        fR.put("StrB",S[1]);
        fR.put("StrC",S[2]);
        fR.put("StrD",S[3]);
        fR.put("StrE",S[4]);
        fR.put("StrF",S[5]);
        fR.put("StrG",S[6]);
        fR.put("StrH",S[7]);
        return fR;        
    }

    @Override
    public FiscalResponse command65Variant6Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Selector "6"; eight fields by fixed index, VatStrA..VatStrH.
        String[] S = split(customCommand(65,""+"6"),new String[]{","});
        FiscalResponse fR=new FiscalResponse(8);
        fR.put("VatStrA",S[0]);
        fR.put("VatStrB",S[1]);
        fR.put("VatStrC",S[2]);
        fR.put("VatStrD",S[3]);
        fR.put("VatStrE",S[4]);
        fR.put("VatStrF",S[5]);
        fR.put("VatStrG",S[6]);
        fR.put("VatStrH",S[7]);
        return fR;        
    }
    
    @Override
    public FiscalResponse command65Variant7Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Selector "7"; eight fields by fixed index, sPY0Str..sPY7Str.
        String[] S = split(customCommand(65,""+"7"),new String[]{","});
        FiscalResponse fR=new FiscalResponse(8);
        fR.put("sPY0Str",S[0]);
        fR.put("sPY1Str",S[1]);
        fR.put("sPY2Str",S[2]);
        fR.put("sPY3Str",S[3]);
        fR.put("sPY4Str",S[4]);
        fR.put("sPY5Str",S[5]);
        fR.put("sPY6Str",S[6]);
        fR.put("sPY7Str",S[7]);
        return fR;        
    }
    
    @Override
    public FiscalResponse command66Variant0Version0(String Start, String End) throws IOException, FiscalException, IllegalArgumentException {
        // Both bounds are checked only when Start is non-empty and checking is on; each must match
        // RegExpr._10digit.
        if(Start.length()>0){
            if(isChkInputParams()){
                if(!Start.matches(RegExpr._10digit))throw new IllegalArgumentException("Wrong input data. Start up to 10 digits");
                if(!End.matches(RegExpr._10digit))throw new IllegalArgumentException("Wrong input data. End up to 10 digits");
                }
            }
        // Start and End are always sent with a comma between them, so two empty strings send a
        // lone ",".
        String tmp=Start+",";
        tmp=tmp+End;
        String[] S=split(customCommand(66,tmp),new String[]{","});
        FiscalResponse fR=new FiscalResponse(3);
        // The reply holds start, end and current counters.
        if(S.length>0)fR.put("start",S[0]);
        if(S.length>1)fR.put("end",S[1]);
        if(S.length>2)fR.put("current",S[2]);
        return fR; 
    }

    @Override
    public FiscalResponse command68Variant0Version0() throws IOException, FiscalException, IllegalArgumentException{
        // Two reply fields, Free and Total.
        String[] S=split(customCommand(68,""),new String[]{","});
        FiscalResponse fR=new FiscalResponse(1);
        if(S.length>0)fR.put("Free",S[0]);
        if(S.length>1)fR.put("Total",S[1]);
        return fR;  
     }

    @Override
    public FiscalResponse command69Variant0Version0(String ZReport1or2) throws IOException, FiscalException, IllegalArgumentException{
         // ZReport1or2 must match RegExpr._0_2.
         if(isChkInputParams())
            if(!ZReport1or2.matches(RegExpr._0_2))
                throw new IllegalArgumentException("Wrong input data.ReportType 0,2"); 
        // Reply: closure, FM_Total, then totA..totH; commands 108, 117 and 118 parse the same
        // layout.
        String[] S=split(customCommand(69,""+ZReport1or2),new String[]{","});
        FiscalResponse fR=new FiscalResponse(10); 
        if(S.length>0)fR.put("Closure",S[0]);
        if(S.length>1)fR.put("FM_Total",S[1]);
        if(S.length>2)fR.put("totA",S[2]);
        if(S.length>3)fR.put("totB",S[3]);
        if(S.length>4)fR.put("totC",S[4]);
        if(S.length>5)fR.put("totD",S[5]);
        if(S.length>6)fR.put("totE",S[6]);
        if(S.length>7)fR.put("totF",S[7]);
        if(S.length>8)fR.put("totG",S[8]);
        if(S.length>9)fR.put("totH",S[9]); 
        return fR; 
    }

    @Override
    public FiscalResponse command70Variant0Version0(String DoublePaid) throws IOException, FiscalException, IllegalArgumentException{
        // DoublePaid must match RegExpr._10d_2d.
        if(isChkInputParams())
            if(!DoublePaid.matches(RegExpr._10d_2d))
                throw new IllegalArgumentException("Wrong input data.Amount");
        String tmp=DoublePaid+"";
        // Reply: exit code, cash sum, service in, service out.
        String[] S=split(customCommand(70,tmp),new String[]{","});
        FiscalResponse fR=new FiscalResponse(4); 
        if(S.length>0)fR.put("ExitCode",S[0]);
        if(S.length>1)fR.put("CashSum",S[1]);
        if(S.length>2)fR.put("ServIn",S[2]);
        if(S.length>3)fR.put("ServOut",S[3]);
        return fR;  
     }

    @Override
    public FiscalResponse command71Variant0Version0() throws IOException, FiscalException, IllegalArgumentException{
        // Empty data; the whole reply is stored as Result.
        String s=customCommand(71,"");        
        FiscalResponse fR=new FiscalResponse(0); 
        fR.put("Result",s);
        return fR;
    }

    @Override
    public FiscalResponse command73Variant0Version0(String DisplayBrightness,String ScreenSaver,String FromTime, String ToTime) throws IOException, FiscalException, IllegalArgumentException {       
        // Only the two time values are checked, each against RegExpr._4d; brightness and screen
        // saver go out unchecked.
        if(isChkInputParams()){
            if(!FromTime.matches(RegExpr._4d))throw new IllegalArgumentException("Wrong input data.Start"); 
            if(!ToTime.matches(RegExpr._4d))throw new IllegalArgumentException("Wrong input data.Start");
            }
        String tmp="";
        // Brightness, screen saver and start time are joined with no separators, then a comma and
        // the end time. Example: "1", "0", "0800", "2200" send "100800,2200".
        tmp=DisplayBrightness+""+ScreenSaver+FromTime+",";
        tmp=tmp+ToTime;
        String s=customCommand(73,tmp);        
        FiscalResponse fR=new FiscalResponse(1);
        fR.put("Result",s);
        return fR;        
    }

    @Override
    public FiscalResponse command74Variant0Version0(String WX) throws IOException, FiscalException, IllegalArgumentException {
        // WX must match RegExpr._WX and is sent as the whole data.
        if(isChkInputParams())if(!WX.matches(RegExpr._WX))throw new IllegalArgumentException("Wrong input data.Option W,X");        
        String T_S=WX;
        String[] S=split(customCommand(74,T_S),new String[]{","});
        FiscalResponse fR=new FiscalResponse(6); 
        // Up to six reply fields, S0..S5.
        if(S.length>0)fR.put("S0",S[0]);
        if(S.length>1)fR.put("S1",S[1]);
        if(S.length>2)fR.put("S2",S[2]);
        if(S.length>3)fR.put("S3",S[3]);
        if(S.length>4)fR.put("S4",S[4]);
        if(S.length>5)fR.put("S5",S[5]);
        return fR;        
     }

    @Override
    public FiscalResponse command74Variant1Version0() throws IOException, FiscalException, IllegalArgumentException{
      // Fixed option letter L; the whole reply is stored as Nlines.
      String T="L";
      String s=customCommand(74,""+T);
      FiscalResponse fR=new FiscalResponse(1); fR.put("Nlines", s);
      return fR;
     }

    @Override
    public FiscalResponse command74Variant2Version0() throws IOException, FiscalException, IllegalArgumentException{
        // Option P; five counters are read from the reply.
        String[] S=split(customCommand(74,"P"),new String[]{","});
        FiscalResponse fR=new FiscalResponse(5);
        if(S.length>0)fR.put("Len",S[0]);
        if(S.length>1)fR.put("Docs",S[1]);
        if(S.length>2)fR.put("Cuts",S[2]);
        if(S.length>3)fR.put("PwOns",S[3]);
        if(S.length>4)fR.put("MdRst",S[4]);
        return fR;
     }    

    @Override
    public FiscalResponse command74Variant3Version0() throws IOException, FiscalException, IllegalArgumentException{
        // Option R. Only the first character of the first field is kept, as Lastprintdoc, and six
        // further fields follow at indexes 1..6.
        String[] S=split(customCommand(74,"R"),new String[]{","});
        FiscalResponse fR=new FiscalResponse(6); 
        if(S.length>0)fR.put("Lastprintdoc",S[0].substring(0, 1));
        if(S.length>1)fR.put("Nlastsentdoc",S[1]);
        if(S.length>2)fR.put("Dtlastsentdoc",S[2]);
        if(S.length>3)fR.put("Minlastsuccesssent",S[3]);
        if(S.length>4)fR.put("Nfirstnotsentdoc",S[4]);
        if(S.length>5)fR.put("Dtfirstnotsentdoc",S[5]);
        if(S.length>6)fR.put("Minfirstnotsuccesssent",S[6]);
        return fR;        
    }    

    @Override
    public FiscalResponse command75Variant0Version0(String N0) throws IOException, FiscalException, IllegalArgumentException {
        // N0 must match RegExpr._01 and is sent alone.
        if(isChkInputParams())if(!N0.matches(RegExpr._01))throw new IllegalArgumentException("Wrong input data.Restore 0-1"); 
        String T_S=N0+"";
        String[] S=split(customCommand(75, T_S),new String[]{","});
        FiscalResponse fR=new FiscalResponse(4); 
        // Reply fields Open, Items, Amount, Tender; command 76 reads the same layout.
        if(S.length>0)fR.put("Open",S[0]);
        if(S.length>1)fR.put("Items",S[1]);
        if(S.length>2)fR.put("Amount",S[2]);
        if(S.length>3)fR.put("Tender",S[3]);        
        return fR;        
      }

    @Override
    public FiscalResponse command76Variant0Version0(String T) throws IOException, FiscalException, IllegalArgumentException {
         // T must match RegExpr._T.
         if(isChkInputParams())if(!T.matches(RegExpr._T))throw new IllegalArgumentException("Wrong input data.Option T."); 
        String T_S="";
        // Any non-empty T sends the single letter T, so its actual value does not reach the
        // printer; an empty T sends empty data.
        if(!"".equals(T))T_S="T";
        String[] S=split(customCommand(76,""+T_S),new String[]{","});
        FiscalResponse fR=new FiscalResponse(4);
        if(S.length>0)fR.put("Open",S[0]);
        if(S.length>1)fR.put("Items",S[1]);
        if(S.length>2)fR.put("Amount",S[2]);
        if(S.length>3)fR.put("Tender",S[3]);
        return fR;        
    }

    @Override
    public FiscalResponse command79Variant0Version0(String from, String to) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
            // from is required; to is optional and checked only when present.
            if(!from.matches(RegExpr._DDMMYY))throw new IllegalArgumentException("Wrong input data.Start date DDMMYY.");
            if(to.length()>0)if(!to.matches(RegExpr._DDMMYY))throw new IllegalArgumentException("Wrong input data.End date DDMMYY.");
            }
        String tmp="";
        tmp=from;
        // from, optionally followed by a comma and to.
        if(to.length()>0)tmp=tmp+","+to;
        String s=customCommand(79,tmp);   
        FiscalResponse fR=new FiscalResponse(0); 
        fR.put("Result",s);
        return fR;        
    }

    @Override
    public FiscalResponse command80Variant0Version0(String Freq , String Duration) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
            // Values are checked only when Freq is non-empty: Freq in 100..5000 and Duration in
            // 50..2000, both inclusive. Duration is not parsed when Freq is empty.
            if(Freq.length()>0){
                if((Integer.valueOf(Freq)<100)||(Integer.valueOf(Freq)>5000))
                    throw new IllegalArgumentException("Wrong input data. Sound Freq.100-50000Hz");
                if((Integer.valueOf(Duration)<50)||(Integer.valueOf(Duration)>2000))
                    throw new IllegalArgumentException("Wrong input data. Sound Duration 50-20000mSec");
               }
            }
        String tmp="";
        // Either "Freq,Duration", e.g. "440,200", or empty data when Freq is empty, in which case
        // Duration is dropped.
        if(Freq.length()>0)tmp=tmp+Freq+","+Duration;
        String s=customCommand(80,tmp);        
        FiscalResponse fR=new FiscalResponse(0); 
        fR.put("Result",s);
        return fR; 
    }

    @Override
    public FiscalResponse command80Variant1Version0(String Freq , String Duration) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
            if(Freq.length()>0){
                if((Integer.valueOf(Freq)<100)||(Integer.valueOf(Freq)>5000))
                    throw new IllegalArgumentException("Wrong input data. Hz: 100- 5000");
                if((Integer.valueOf(Duration)<50)||(Integer.valueOf(Duration)>2000))
                    throw new IllegalArgumentException("Wrong input data. mSec: 50- 2000");
               }
            }
        String tmp="";
        if(Freq.length()>0)tmp=tmp+Freq+","+Duration;
        // Same request as variant 0; the reply is not kept and the response has no fields.
        customCommand(80,tmp);        
        FiscalResponse fR=new FiscalResponse(0);return fR;
    }

    @Override
    public FiscalResponse command83Variant0Version0(String Multiplier,String Decimals,String Curr_name,String EnabledT,String TxAd,String TxBd,String TxCd,String TxDd,String TxEd,String TxFd,String TxGd,String TxHd) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
            // Only the first four arguments are checked; the eight tax values are sent unchecked.
            if(!Multiplier.matches(RegExpr._0_3))throw new IllegalArgumentException("Wrong input data.Multiplier 0-3");
            if(!Decimals.matches(RegExpr._0_2))throw new IllegalArgumentException("Wrong input data.Decimals 0-2");
            if(!Curr_name.matches(RegExpr._UpTo3Symbol))throw new IllegalArgumentException("Wrong input data.Currency up to 3 symbol.");
            if(!EnabledT.matches(RegExpr._mask8byte))throw new IllegalArgumentException("Wrong input data.EnabledT 8 byte string of 0-1");
        }
        // Twelve comma-separated fields in a fixed order: multiplier, decimals, currency name,
        // enabled mask, then the tax values A..H.
        String tmp="";
        tmp=Multiplier+",";
        tmp=tmp+Decimals+",";
        tmp=tmp+Curr_name+",";
        tmp=tmp+EnabledT+",";
        tmp=tmp+TxAd+",";
        tmp=tmp+TxBd+",";
        tmp=tmp+TxCd+",";
        tmp=tmp+TxDd+",";
        tmp=tmp+TxEd+",";
        tmp=tmp+TxFd+",";
        tmp=tmp+TxGd+",";
        tmp=tmp+TxHd;
        String s=customCommand(83, tmp);
        FiscalResponse fR=new FiscalResponse(0); fR.put("Result",s);return fR;
    }

    @Override
    public FiscalResponse command83Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
        // The reply mirrors the variant-0 request: four settings, then TaxA..TaxH at indexes
        // 4..11.
        String[] S=split(customCommand(83,""),new String[]{","});
        FiscalResponse fR=new FiscalResponse(12);
        if(S.length>0)fR.put("Multiplier",S[0]);
        if(S.length>1)fR.put("Decimals",S[1]);
        if(S.length>2)fR.put("Currency_name",S[2]);
        if(S.length>3)fR.put("EnabledT",S[3]);
        if(S.length>4)fR.put("TaxA",S[4]);
        if(S.length>5)fR.put("TaxB",S[5]);
        if(S.length>6)fR.put("TaxC",S[6]);
        if(S.length>7)fR.put("TaxD",S[7]);
        if(S.length>8)fR.put("TaxE",S[8]);
        if(S.length>9)fR.put("TaxF",S[9]);
        if(S.length>10)fR.put("TaxG",S[10]);
        if(S.length>11)fR.put("TaxH",S[11]);
        return fR;                
    }

    @Override
    public FiscalResponse command85Variant0Version0(String Option, String Name) throws IOException, FiscalException, IllegalArgumentException {
       if(isChkInputParams()){
           // Option must match RegExpr._ADD_PAY1 and Name RegExpr._UpTo10Symbol.
           if(!Option.matches(RegExpr._ADD_PAY1))throw new IllegalArgumentException("Wrong input data.Option N,C,D,E,J");
           if(!Name.matches(RegExpr._UpTo10Symbol))throw new IllegalArgumentException("Wrong input data.Name up to 10 symbol");
        }
       // Option and Name are joined by a comma.
       String tmp=Option+",";
       tmp=tmp+Name;
       String s=customCommand(85,tmp);
       FiscalResponse fR=new FiscalResponse(1); fR.put("Result",s);
       return fR;
    }

    @Override    
    public FiscalResponse command85Variant1Version0(String ND) throws IOException, FiscalException, IllegalArgumentException {
        // ND must match RegExpr._ADD_PAY1 and is sent alone.
        if(isChkInputParams())if(!ND.matches(RegExpr._ADD_PAY1))throw new IllegalArgumentException("Wrong input data.Option ");
        String[] S=split(customCommand(85,""+ND),new String[]{","});
        FiscalResponse fR=new FiscalResponse(1);
        // The first character of the first field is dropped and the rest kept as Name, e.g.
        // "NCard" gives "Card"; an empty first field makes substring throw.
        if (S.length>0)fR.put("Name",S[0].substring(1));
        return fR;        
   }   

    @Override
    public FiscalResponse command86Variant0Version0() throws IOException, FiscalException, IllegalArgumentException{
        // Empty data; the whole reply is stored as DT.
        String s=customCommand(86,"");
        FiscalResponse fR=new FiscalResponse(1);
        fR.put("DT",s);
        return fR;        
    }

    @Override
    public FiscalResponse command86Variant1Version0(String Data, String DT) throws IOException, FiscalException, IllegalArgumentException {
        // Data first, then ",DT" only when DT is non-empty; with Data empty and DT set, the
        // request starts with a comma.
        String tmp="";
        if(Data.length()>0)tmp=tmp+Data;
        if(DT.length()>0)tmp=tmp+","+DT;
        String s=customCommand(86,tmp);
        split(s,new String[]{","});
        FiscalResponse fR=new FiscalResponse(6);
        // The whole reply is stored under DT.
        fR.put("DT",s);
        return fR;        
    }

    @Override
    public FiscalResponse command87Variant0Version0(String BB, String CC,String DD,String EEEEE) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
            // BB must parse as 1..MAX_DEPARTMENT. CC must match RegExpr._1_99, DD
            // RegExpr._UpTo28Symbol, and EEEEE RegExpr._UpTo34Symbol when present.
            if((Integer.valueOf(BB)<1)||(Integer.valueOf(BB)>MAX_DEPARTMENT))throw new IllegalArgumentException("Wrong input data.Department number 1-1200");
            if(!CC.matches(RegExpr._1_99))throw new IllegalArgumentException("Wrong input data.Tax group 1-9");
            if(!DD.matches(RegExpr._UpTo28Symbol))throw new IllegalArgumentException("Wrong input data.Line1 text up 28 symbol");
            if(EEEEE.length()>0)if(!EEEEE.matches(RegExpr._UpTo34Symbol))throw new IllegalArgumentException("Wrong input data.Line2 text up 34 symbol");         
         }
        // Frame: BB, comma, CC, comma, DD, and when EEEEE is non-empty a carriage return and
        // EEEEE. Example: "2", "1", "Bread", "" send "2,1,Bread".
        String tmp="";
        tmp=BB;
        tmp=tmp+","+CC;
        tmp=tmp+","+DD;
        if(EEEEE.length()>0)tmp=tmp+"\r"+EEEEE;
        String s=customCommand(87,tmp);
        FiscalResponse fR=new FiscalResponse(0);fR.put("Result",s);return fR;
    }

    @Override
    public FiscalResponse command88Variant0Version0(String DepartmentNumber) throws IOException, FiscalException, IllegalArgumentException {
        // This department check runs even when input checking is off; a non-numeric value throws
        // NumberFormatException.
        if((Integer.valueOf(DepartmentNumber)<1)||(Integer.valueOf(DepartmentNumber)>MAX_DEPARTMENT))throw new IllegalArgumentException("Wrong input data.Department number 1-"+MAX_DEPARTMENT);
        String T_S=DepartmentNumber+"";
        String[] S=split(customCommand(88,T_S),new String[]{","});
        FiscalResponse fR=new FiscalResponse(6); 
        // The first reply field packs a one-character exit code and the tax group. The next fields
        // hold receipt and total counters and Line1.
        if(S.length>0)fR.put("ExitCode",S[0].substring(0, 1));
        if(S.length>0)fR.put("TaxGr",S[0].substring(1));
        if(S.length>1)fR.put("RecSales",S[1]);
        if(S.length>2)fR.put("RecSum",S[2]);
        if(S.length>3)fR.put("TotSales",S[3]);
        if(S.length>4)fR.put("TotSum",S[4]);
        if(S.length>5)fR.put("Line1",S[5]);
        return fR;
    }

    @Override
    public FiscalResponse command89Variant0Version0(String Option) throws IOException, FiscalException, IllegalArgumentException {
        // Option must match RegExpr._T and is sent as is.
        if(isChkInputParams())if(!Option.matches(RegExpr._T))throw new IllegalArgumentException("Wrong input data.Test T ");
        String[] S = split(customCommand(89,""+Option),new String[]{","});
        FiscalResponse fR=new FiscalResponse(2); 
        if(S.length>0)fR.put("Result",S[0]);
        if(S.length>1)fR.put("Free",S[1]);
        return fR;
   }

    @Override
    public FiscalResponse command90Variant0Version0(String printer) throws IOException, FiscalException, IllegalArgumentException {        
        // printer must match RegExpr._x01.
        if(isChkInputParams())if(!printer.matches(RegExpr._x01))throw new IllegalArgumentException("Wrong input data.option *,1"); 
        // The reply is split on both spaces and commas, and eight parts are mapped by position, so
        // a space inside any field shifts every later field.
        String[] S = split(customCommand(90, ""+printer),new String[]{" ",","});
        FiscalResponse fR=new FiscalResponse(8);
        if(S.length>0)fR.put("Name",S[0]);
        if(S.length>1)fR.put("FwRevCountry",S[1]);
        if(S.length>2)fR.put("FwDate",S[2]);
        if(S.length>3)fR.put("FwTime",S[3]);
        if(S.length>4)fR.put("Chk",S[4]);
        if(S.length>5)fR.put("Sw",S[5]);
        if(S.length>6)fR.put("Ser",S[6]);
        if(S.length>7)fR.put("FM",S[7]);
        return fR;        
    }

    @Override
    public FiscalResponse command92Variant0Version0(String settings) throws IOException, FiscalException, IllegalArgumentException {
        // settings must match RegExpr._1_4.
        if(isChkInputParams())if(!settings.matches(RegExpr._1_4))throw new IllegalArgumentException("Wrong input data.Type 1-4");
        String tmp="";
        tmp=settings+"";
        String s=customCommand(92,tmp);
        FiscalResponse fR=new FiscalResponse(0); fR.put("Result", s);
        return fR;
    }

    @Override
    public FiscalResponse command92Variant1Version0(String settings) throws IOException, FiscalException, IllegalArgumentException {
        // Zero to three digits, each 0..3, so an empty string passes. The value is sent after the
        // letter W, e.g. "12" sends "W12".
        if(isChkInputParams())if(!settings.matches("^[0-3]{0,3}$"))throw new IllegalArgumentException("Wrong input data.Type 0-3");
        String s=customCommand(92,"W"+settings+"");
        FiscalResponse fR=new FiscalResponse(0); fR.put("Result", s);
        return fR;
    }

    @Override
    public FiscalResponse command93Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Four reply fields: CntD, SumD, CntM, SumM.
        String[] S=split(customCommand(93,""),new String[]{","});
        FiscalResponse fR=new FiscalResponse(4); 
        if(S.length>0)fR.put("CntD",S[0]);
        if(S.length>1)fR.put("SumD",S[1]);
        if(S.length>2)fR.put("CntM",S[2]);
        if(S.length>3)fR.put("SumM",S[3]);
        return fR;
    }

    @Override
    public FiscalResponse command94Variant0Version0(String Period,String Option,String DDMMYY_from, String DDMMYY_to) throws IOException, FiscalException, IllegalArgumentException {
         if(isChkInputParams()){
            // Only the dates are checked; Period and Option go out unchecked.
            if(!DDMMYY_from.matches(RegExpr._DDMMYY))
               throw new IllegalArgumentException("Wrong input data.Start date DDMMYY.");
            if(!DDMMYY_to.matches(RegExpr._DDMMYY))
               throw new IllegalArgumentException("Wrong input data.End date DDMMYY.");
            }
        // Period, Option and the start date are joined with no separators, then a comma and the
        // end date.
        String tmp=Period+Option+DDMMYY_from+",";
        tmp=tmp+DDMMYY_to;
        String s=customCommand(94,tmp);
        FiscalResponse fR=new FiscalResponse(0); fR.put("Result", s);
        return fR; 
    }

   
    @Override
    public FiscalResponse command94Variant1Version0(String ForWhat,String Period,String DDMMYY_from) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
          // Length picks the pattern: two characters must match RegExpr._YY and four
          // RegExpr._MMYY, and any other length is rejected.
          switch (DDMMYY_from.length())
            {
           case 2:           
               if(!DDMMYY_from.matches(RegExpr._YY))
                    throw new IllegalArgumentException("Wrong input data.Start date MMYY.");  
                    break;
           case 4:
               if((DDMMYY_from.length()==4)&&(!DDMMYY_from.matches(RegExpr._MMYY)))
               throw new IllegalArgumentException("Wrong input data.Start date MMYY.");  
            break;                
           default:
                throw new IllegalArgumentException("Wrong input data.Start date");
            }
         }
        // ForWhat, Period and the date are concatenated with no separators.
        String tmp=ForWhat+Period;
        String s=customCommand(94,tmp+DDMMYY_from);
        FiscalResponse fR=new FiscalResponse(0);fR.put("Result", s);
        return fR; 
    }

    @Override
    public FiscalResponse command95Variant0Version0(String FirstNumber, String LastNumber) throws IOException, FiscalException, IllegalArgumentException {
       // Both numbers are checked only when FirstNumber is non-empty.
       if(isChkInputParams()&&(FirstNumber.length()>0)){
          if(!FirstNumber.matches(RegExpr._1_99999))throw new IllegalArgumentException("Wrong input data.First block number up to 99999.");  
          if(!LastNumber.matches(RegExpr._1_99999))throw new IllegalArgumentException("Wrong input data.Last block number up to 99999.");  
       }
       // Always sends FirstNumber, comma, LastNumber, so two empty arguments send ",".
       String s=customCommand(95,FirstNumber+","+LastNumber);
       FiscalResponse fR=new FiscalResponse(0);fR.put("Result",s);
       return fR;
    }

    @Override
    public FiscalResponse command97Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // TaxA..TaxH from reply indexes 0..7.
        String[] S=split(customCommand(97,""),new String[]{","});
        FiscalResponse fR=new FiscalResponse(8);
        if(S.length>0)fR.put("TaxA",S[0]);
        if(S.length>1)fR.put("TaxB",S[1]);
        if(S.length>2)fR.put("TaxC",S[2]);
        if(S.length>3)fR.put("TaxD",S[3]);
        if(S.length>4)fR.put("TaxE",S[4]);
        if(S.length>5)fR.put("TaxF",S[5]);
        if(S.length>6)fR.put("TaxG",S[6]);
        if(S.length>7)fR.put("TaxH",S[7]);
        return fR;        
    }

    @Override
    public FiscalResponse command98Variant0Version0(String FirstNumber, String SecondNumber) throws IOException, FiscalException, IllegalArgumentException {
        // Only FirstNumber is checked; SecondNumber is appended after a comma when non-empty.
        if(isChkInputParams()&&(!FirstNumber.matches(RegExpr._UpTo14Symbol)))throw new IllegalArgumentException("Wrong input data.First up to 99999.");  
        String tmp=FirstNumber;
        if(SecondNumber.length()>0)tmp=tmp+","+SecondNumber;
        String s=customCommand(98,tmp);
        FiscalResponse fR=new FiscalResponse(1); fR.put("Result",s);
        return fR;        
    }

    @Override
    public FiscalResponse command99Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        String tmp="";
        // Empty data; two reply fields, Text and Name.
        String[] S=split(customCommand(99,tmp),new String[]{","});
        FiscalResponse fR=new FiscalResponse(2);
        if(S.length>0)fR.put("Text",S[0]);
        if(S.length>1)fR.put("Name",S[1]);
        return fR;        
    }

    @Override
    public FiscalResponse command100Variant0Version0(String TabPrintSw) throws IOException, FiscalException, IllegalArgumentException {
        // TabPrintSw must match RegExpr._UpTo40Symbol.
        if(isChkInputParams()&&(!TabPrintSw.matches(RegExpr._UpTo40Symbol)))throw new IllegalArgumentException("Wrong input data.Text up 40 symbol."); 
        String tmp=TabPrintSw+"";
        String s=customCommand(100,tmp);
        FiscalResponse fR=new FiscalResponse(0);fR.put("Result",s);
        return fR;        
    }

    @Override
    public FiscalResponse command101Variant0Version0(String ON, String EOP,String P) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
            // ON must match RegExpr._1_30, and both password fields RegExpr._1to8Digit.
            if(!ON.matches(RegExpr._1_30))throw new IllegalArgumentException("Wrong input data.Text up 16 symbol.");
            if(!EOP.matches(RegExpr._1to8Digit))throw new IllegalArgumentException("Wrong input data.Password up 8 digits."); 
            if(!P.matches(RegExpr._1to8Digit))throw new IllegalArgumentException("Wrong input data.Password up 8 digits.");
            }
        // Three comma-separated fields in argument order.
        String tmp=ON+",";
        tmp=tmp+EOP+",";
        tmp=tmp+P;
        String s=customCommand(101,tmp);
        FiscalResponse fR=new FiscalResponse(0); fR.put("Result",s);
        return fR; 
    }

    @Override
    public FiscalResponse command102Variant0Version0(String ON, String PL,String NN) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
            // ON must match RegExpr._1_30, PL RegExpr._1to8Digit and NN RegExpr._UpTo24Symbol.
            if(!ON.matches(RegExpr._1_30))throw new IllegalArgumentException("Wrong input data.Text up 30 symbol.");
            if(!PL.matches(RegExpr._1to8Digit))throw new IllegalArgumentException("Wrong input data.Password up 8 digits."); 
            if(!NN.matches(RegExpr._UpTo24Symbol))throw new IllegalArgumentException("Wrong input data.Name up 8 symbol.");
            }
        // Three comma-separated fields in argument order.
        String tmp=ON+",";
        tmp=tmp+PL+",";
        tmp=tmp+NN;
        String s=customCommand(102,tmp);
        FiscalResponse fR=new FiscalResponse(0);fR.put("Result",s);
        return fR; 
    }

    @Override
    public FiscalResponse command103Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Eleven reply fields: CanVd, TaxA..TaxH, Inv, InvNum.
        String[]S = split(customCommand(103,""),new String[]{","});
        FiscalResponse fR=new FiscalResponse(11);
        if(S.length>0)fR.put("CanVd",S[0]);
        if(S.length>1)fR.put("TaxA",S[1]);
        if(S.length>2)fR.put("TaxB",S[2]);
        if(S.length>3)fR.put("TaxC",S[3]);
        if(S.length>4)fR.put("TaxD",S[4]);
        if(S.length>5)fR.put("TaxE",S[5]);
        if(S.length>6)fR.put("TaxF",S[6]);
        if(S.length>7)fR.put("TaxG",S[7]);
        if(S.length>8)fR.put("TaxH",S[8]);
        if(S.length>9)fR.put("Inv",S[9]);
        if(S.length>10)fR.put("InvNum",S[10]);

        return fR;        
     }
   @Override
    public FiscalResponse command105Variant0Version0() throws IOException, FiscalException, IllegalArgumentException{
        // Empty data; the whole reply is stored as Result.
        String T_S="";
        String s=customCommand(105,T_S);
        FiscalResponse fR=new FiscalResponse(0);fR.put("Result", s);
        return fR;
    }

   @Override
    public FiscalResponse command106Variant0Version0(String Pulse) throws IOException, FiscalException, IllegalArgumentException{
        // Pulse must parse as an int within 5..100 inclusive.
        if(isChkInputParams())if((Integer.valueOf(Pulse)<5)||(Integer.valueOf(Pulse)>100))throw new IllegalArgumentException("Wrong input data.Pulse 5-100 mS.");  
        String tmp="";
        tmp=Pulse+"";
        String s=customCommand(106,tmp);
        FiscalResponse fR=new FiscalResponse(1);fR.put("Result", s);
        return fR;
    }

    @Override
    public FiscalResponse command107Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Option I; the reply holds Total, Progr and Len.
        String[]S = split(customCommand(107,"I"),new String[]{","});
        FiscalResponse fR=new FiscalResponse(3);
        if(S.length>0)fR.put("Total",S[0]);
        if(S.length>1)fR.put("Progr",S[1]);
        if(S.length>2)fR.put("Len",S[2]);
        return fR;
    }

    @Override
    public FiscalResponse command107Variant1Version0(String TZ,String PP,String FF, String GG,String D,String QQ,String NN) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
            // Every field including D is validated when checking is on; D must match RegExpr._A.
            if (!TZ.matches(RegExpr._A_H_A_3))throw new IllegalArgumentException("Wrong input data.Tax group");
            if (!PP.matches(RegExpr._1_999999999))throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
            if (!FF.matches(RegExpr._01_09)) throw new IllegalArgumentException("Wrong input data.Stock group 1-9");
            if (!GG.matches(RegExpr._0_00__9999999_99))throw new IllegalArgumentException("Wrong input data.Price 0.00 to 9999999.99");
            if (!QQ.matches(RegExpr._0_000__999999_999))throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            if (!D.matches(RegExpr._A))throw new IllegalArgumentException("Wrong input data.Add Quantity-A.");
            if (!NN.matches(RegExpr._UpTo22Symbol))throw new IllegalArgumentException("Wrong input data.Name up to 22 symbol.");
            }
        // Frame: P, tax group and PLU joined directly, then comma, stock group, comma, price,
        // comma, optional A, quantity, comma, name. Example: TZ "A", PP "100", FF "1", GG "2.50",
        // D "A", QQ "10", NN "Bread" send "PA100,1,2.50,A10,Bread".
        String T_S="P"; 
        T_S=T_S+TZ+PP+",";
        T_S=T_S+FF+",";
        T_S=T_S+GG+",";
        // Any non-empty D adds the letter A, whatever its value.
        if(D.length()>0)T_S=T_S+"A";
        T_S=T_S+QQ+",";
        T_S=T_S+NN;
        
        String s=customCommand(107,T_S);
        FiscalResponse fR=new FiscalResponse(0);fR.put("Result", s);
        return fR;        
    }

    @Override
    public FiscalResponse command107Variant2Version0(String PP, String CC) throws IOException, FiscalException, IllegalArgumentException {
       if(isChkInputParams()){
            // PP must match RegExpr._1_999999999 and CC RegExpr._0_000__999999_999.
            if (!PP.matches(RegExpr._1_999999999))throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
            if (!CC.matches(RegExpr._0_000__999999_999))throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000.");
            }
        // Frame: A, PLU, comma, quantity, e.g. "A100,5".
        String T_S="A"+PP+","+CC;
        String s=customCommand(107,T_S);
        FiscalResponse fR=new FiscalResponse(0);fR.put("Result", s);
        return fR; 
    }

    @Override
    public FiscalResponse command107Variant3Version0(String AA, String PP1,String PP2) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
            // Each argument is checked only when non-empty.
            if(AA.length()>0)if(!AA.matches("^[A]$"))throw new IllegalArgumentException("Wrong input data.Option - A");
            if(PP1.length()>0)if(!PP1.matches(RegExpr._1_999999999))throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
            if(PP2.length()>0)if(!PP2.matches(RegExpr._1_999999999))throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999"); 
            }
        String T_S="";
        // AA takes precedence: when set, the request is D followed by AA and both PLU arguments
        // are ignored. Otherwise it is D, PP1, and ",PP2" when PP2 is set. Example: AA "", PP1
        // "10", PP2 "20" send "D10,20".
        if(AA.length()>0){ T_S = "D" + AA;
        }else{
            T_S = "D" + PP1;
            if (PP2.length() > 0) T_S += "," + PP2;
        }
        String s = customCommand(107, T_S);
        FiscalResponse fR=new FiscalResponse(0);fR.put("Result", s);
        return fR;        
    }

    @Override
    public FiscalResponse command107Variant4Version0(String PP) throws IOException, FiscalException, IllegalArgumentException {
        // PP is required when checking is on.
        if (isChkInputParams())if(!PP.matches(RegExpr._1_999999999))throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999"); 
        // Option R plus the PLU, e.g. "R100".
        String[] S = split(customCommand(107,"R"+PP),new String[]{","});
        FiscalResponse fR=new FiscalResponse(8);
        // The first field packs a one-character result and the PLU, so an empty first field makes
        // substring throw. Seven more fields follow: tax group, group, price, total, sold,
        // available, name. Variants 5 to 10 repeat this parsing.
        if(S.length>0) fR.put("Result",S[0].substring(0, 1));
        if(S.length>0) fR.put("PLU",S[0].substring(1));
        if(S.length>1) fR.put("TaxGr",S[1]);
        if(S.length>2) fR.put("Grp",S[2]);
        if(S.length>3) fR.put("SPrice",S[3]);
        if(S.length>4) fR.put("Total",S[4]);
        if(S.length>5) fR.put("Sold",S[5]);
        if(S.length>6) fR.put("Avail",S[6]);
        if(S.length>7) fR.put("Name",S[7]);
        return fR;
        }

    @Override
    public FiscalResponse command107Variant5Version0(String PP) throws IOException, FiscalException, IllegalArgumentException { 
        // PP is optional and checked only when non-empty.
        if (PP.length()>0 &&isChkInputParams())
            if (!PP.matches(RegExpr._1_999999999))throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999"); 
        // Option F plus an optional PLU.
        String[] S = split(customCommand(107,"F"+PP),new String[]{","});
        FiscalResponse fR=new FiscalResponse(8);
        if(S.length>0) fR.put("Result",S[0].substring(0, 1));
        if(S.length>0) fR.put("PLU",S[0].substring(1));
        if(S.length>1) fR.put("TaxGr",S[1]);
        if(S.length>2) fR.put("Grp",S[2]);
        if(S.length>3) fR.put("SPrice",S[3]);
        if(S.length>4) fR.put("Total",S[4]);
        if(S.length>5) fR.put("Sold",S[5]);
        if(S.length>6) fR.put("Avail",S[6]);
        if(S.length>7) fR.put("Name",S[7]);
        return fR;         
   }

    @Override
    public FiscalResponse command107Variant6Version0(String PP) throws IOException, FiscalException, IllegalArgumentException {
        if (PP.length() > 0 && isChkInputParams())
            if (!PP.matches(RegExpr._1_999999999))throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
        // Option L plus an optional PLU.
        String[] S = split(customCommand(107,"L"+PP),new String[]{","});
        FiscalResponse fR=new FiscalResponse(8);
        if(S.length>0) fR.put("Result",S[0].substring(0, 1));
        if(S.length>0) fR.put("PLU",S[0].substring(1));
        if(S.length>1) fR.put("TaxGr",S[1]);
        if(S.length>2) fR.put("Grp",S[2]);
        if(S.length>3) fR.put("SPrice",S[3]);
        if(S.length>4) fR.put("Total",S[4]);
        if(S.length>5) fR.put("Sold",S[5]);
        if(S.length>6) fR.put("Avail",S[6]);
        if(S.length>7) fR.put("Name",S[7]);
        return fR;        
    }

    @Override
    public FiscalResponse command107Variant7Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Option N with no PLU.
        String[] S = split(customCommand(107,""+"N"),new String[]{","});
        FiscalResponse fR=new FiscalResponse(8);
        if(S.length>0) fR.put("Result",S[0].substring(0, 1));
        if(S.length>0) fR.put("PLU",S[0].substring(1));
        if(S.length>1) fR.put("TaxGr",S[1]);
        if(S.length>2) fR.put("Grp",S[2]);
        if(S.length>3) fR.put("SPrice",S[3]);
        if(S.length>4) fR.put("Total",S[4]);
        if(S.length>5) fR.put("Sold",S[5]);
        if(S.length>6) fR.put("Avail",S[6]);
        if(S.length>7) fR.put("Name",S[7]);
        return fR;        
    }

    @Override
    public FiscalResponse command107Variant8Version0(String PP) throws IOException, FiscalException, IllegalArgumentException {
        // PP is optional and checked only when non-empty.
        if (isChkInputParams())
            if(PP.length()>0) if (!PP.matches(RegExpr._1_999999999))throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
        // PP is sent with no option letter, so an empty PP sends empty data.
        String[] S = split(customCommand(107,""+PP),new String[]{","});
        FiscalResponse fR=new FiscalResponse(8);
        if(S.length>0) fR.put("Result",S[0].substring(0, 1));
        if(S.length>0) fR.put("PLU",S[0].substring(1));
        if(S.length>1) fR.put("TaxGr",S[1]);
        if(S.length>2) fR.put("Grp",S[2]);
        if(S.length>3) fR.put("SPrice",S[3]);
        if(S.length>4) fR.put("Total",S[4]);
        if(S.length>5) fR.put("Sold",S[5]);
        if(S.length>6) fR.put("Avail",S[6]);
        if(S.length>7) fR.put("Name",S[7]);
        return fR;        
    }

    @Override
    public FiscalResponse command107Variant9Version0(String PP) throws IOException, FiscalException, IllegalArgumentException {
        if (isChkInputParams())
            if(PP.length()>0)if (!PP.matches(RegExpr._1_999999999))throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
        // Lowercase l plus an optional PLU; a different request from the uppercase L of variant 6.
        String[] S = split(customCommand(107,"l"+PP),new String[]{","});
        FiscalResponse fR=new FiscalResponse(8);
        if(S.length>0) fR.put("Result",S[0].substring(0, 1));
        if(S.length>0) fR.put("PLU",S[0].substring(1));
        if(S.length>1) fR.put("TaxGr",S[1]);
        if(S.length>2) fR.put("Grp",S[2]);
        if(S.length>3) fR.put("SPrice",S[3]);
        if(S.length>4) fR.put("Total",S[4]);
        if(S.length>5) fR.put("Sold",S[5]);
        if(S.length>6) fR.put("Avail",S[6]);
        if(S.length>7) fR.put("Name",S[7]);
        return fR;        
    }

    @Override
    public FiscalResponse command107Variant10Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Lowercase n; a different request from the uppercase N of variant 7.
        String[] S = split(customCommand(107,""+"n"),new String[]{","});
        FiscalResponse fR=new FiscalResponse(8);
        if(S.length>0) fR.put("Result",S[0].substring(0, 1));
        if(S.length>0) fR.put("PLU",S[0].substring(1));
        if(S.length>1) fR.put("TaxGr",S[1]);
        if(S.length>2) fR.put("Grp",S[2]);
        if(S.length>3) fR.put("SPrice",S[3]);
        if(S.length>4) fR.put("Total",S[4]);
        if(S.length>5) fR.put("Sold",S[5]);
        if(S.length>6) fR.put("Avail",S[6]);
        if(S.length>7) fR.put("Name",S[7]);
         return fR;        
     }

    @Override
    public FiscalResponse command107Variant11Version0(String S, String PP) throws IOException, FiscalException, IllegalArgumentException { 
        // PP is checked only when non-empty; S is never checked.
        if(PP.length()>0)if(isChkInputParams()&&(!PP.matches(RegExpr._1_999999999)))throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999"); 
        // S and PP are joined directly.
        String T_S=S+"";
        if(PP.length()>0)T_S=T_S+PP+"";
        String s=customCommand(107,T_S);
        FiscalResponse fR=new FiscalResponse(1); 
        // The reply is guarded by length: one character gives only Result, and longer replies also
        // give PLU.
        if(s.length()>0)fR.put("Result",s.substring(0, 1));
        if(s.length()>1)fR.put("PLU",s.substring(1));
        return fR;
    }

    @Override
    public FiscalResponse command107Variant12Version0(String S, String C) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
            // S is checked as a PLU and C as a price.
            if(!S.matches(RegExpr._1_999999999))throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999"); 
            if(!C.matches(RegExpr._0_00__9999999_99))throw new IllegalArgumentException("Wrong input data.Price 0.00 to 9999999.99");
        }
        // Frame: C, PLU, comma, price, e.g. "C100,2.50".
        String T_S = "C" + S + ",";
        T_S = T_S + C;
        String s = customCommand(107, T_S);
        FiscalResponse fR = new FiscalResponse(0);
        fR.put("Result", s);
        return fR;
        
    }

    @Override
    public FiscalResponse command108Variant0Version0(String Type) throws IOException, FiscalException, IllegalArgumentException {
        // Type must match RegExpr._0_2.
        if(isChkInputParams())if(!Type.matches(RegExpr._0_2))throw new IllegalArgumentException("Wrong input data.ReportType 0,2,0N,2N"); 
        String tmp=Type+"";
        // Same reply layout as command 69.
        String[] S=split(customCommand(108,tmp),new String[]{","});
        FiscalResponse fR=new FiscalResponse(10);
        if(S.length>0)fR.put("Closure",S[0]);
        if(S.length>1)fR.put("FM_Total",S[1]);
        if(S.length>2)fR.put("totA",S[2]);
        if(S.length>3)fR.put("totB",S[3]);
        if(S.length>4)fR.put("totC",S[4]);
        if(S.length>5)fR.put("totD",S[5]);
        if(S.length>6)fR.put("totE",S[6]);
        if(S.length>7)fR.put("totF",S[7]);
        if(S.length>8)fR.put("totG",S[8]);
        if(S.length>9)fR.put("totH",S[9]); 
        return fR; 
    }

    @Override
    public FiscalResponse command109Variant0Version0(String count) throws IOException, FiscalException, IllegalArgumentException {        
        if (isChkInputParams())
            if(!count.matches(RegExpr._1))throw new IllegalArgumentException("Wrong input data.Count 1."); 
        String s= customCommand(109,count);
        FiscalResponse fR=new FiscalResponse(1); fR.put("Result",s);return fR;
    }

    @Override
    public FiscalResponse command110Variant0Version0()  throws IOException, FiscalException, IllegalArgumentException{
        // Ten reply fields: four payment totals, four extra payment fields, then Closure and
        // Receipt.
        String S[]= split(customCommand(110,""),new String[]{","});
        FiscalResponse fR=new FiscalResponse(10);
        if(S.length>0)fR.put("Cash",S[0]);
        if(S.length>1)fR.put("Credit",S[1]);
        if(S.length>2)fR.put("Debit",S[2]);
        if(S.length>3)fR.put("Cheque",S[3]);
        if(S.length>4)fR.put("Pay1",S[4]);
        if(S.length>5)fR.put("Pay2",S[5]);
        if(S.length>6)fR.put("Pay3",S[6]);
        if(S.length>7)fR.put("Pay4",S[7]); 
        if(S.length>8)fR.put("Closure",S[8]);  
        if(S.length>9)fR.put("Receipt",S[9]); 
        return fR;
     }

    @Override    
    public FiscalResponse command111Variant0Version0(String type,String first,String end,String numStock) throws IOException, FiscalException, IllegalArgumentException {
       if(isChkInputParams()){    
        // All four values are required when checking is on; with checking off, the code below
        // still accepts empty first, end and numStock.
        if(!type.matches(RegExpr._S_P))throw new IllegalArgumentException("Wrong input data.Option S or P");
        if(!first.matches(RegExpr._1_999999999))throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
        if(!end.matches(RegExpr._1_999999999))throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999");
        if(!numStock.matches(RegExpr._1_99))throw new IllegalArgumentException("Wrong input data.Stock group 1-9");
        }
        // type, then each non-empty value after a comma. Example: "S", "1", "50", "2" send
        // "S,1,50,2".
        String s=type+"";
        if(first.length()>0)s=s+","+first;
        if(end.length()>0)s=s+","+end;
        // The stock group is appended inside the call; s then holds the reply, stored whole as
        // ErrorCode.
        s=customCommand(111,(numStock.length()>0)?s+","+numStock:s);
        FiscalResponse fR=new FiscalResponse(1);fR.put("ErrorCode",s);
        return fR;
        }

    @Override
    public FiscalResponse command112Variant0Version0(String OP) throws IOException, FiscalException, IllegalArgumentException {
        // OP must match RegExpr._1_30.
        if(isChkInputParams()&&(!OP.matches(RegExpr._1_30)))throw new IllegalArgumentException("Wrong input data.Operator number  1...30");
        String tmp=OP+"";
        // Nine reply fields, ending with VoidNumber and Password.
        String[] S=split(customCommand(112,tmp),new String[]{","});
        FiscalResponse fR=new FiscalResponse(9);
         if(S.length>0)fR.put("Receipts",S[0]);
        if(S.length>1)fR.put("Total",S[1]);
        if(S.length>2)fR.put("TotalAccumulatedSum",S[2]);
        if(S.length>3)fR.put("Discount",S[3]);
        if(S.length>4)fR.put("Surcharge",S[4]);
        if(S.length>5)fR.put("Void",S[5]);
        if(S.length>6)fR.put("Name",S[6]);
        if(S.length>7)fR.put("VoidNumber",S[7]);
        if(S.length>8)fR.put("Password",S[8]);
        return fR;        
    }

    @Override
    public FiscalResponse command113Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Empty data; the whole reply is stored as DocNum.
        String s=customCommand(113,"");
        FiscalResponse fR=new FiscalResponse(1); fR.put("DocNum", s);
        return fR;
    }

    @Override
    public FiscalResponse command114Variant0Version0(String closure1) throws IOException, FiscalException, IllegalArgumentException{
        // closure1 must match RegExpr._1_99999.
        if(isChkInputParams())if(!closure1.matches(RegExpr._1_99999))throw new IllegalArgumentException("Wrong input data.closure1 up to 99999.");  
            // closure1 then the fixed selector 0, e.g. "12,0"; no second closure is sent.
            String tmp=closure1+"";
            tmp=tmp+",0";        
        String[] S = split(customCommand(114,tmp),new String[]{","});
        FiscalResponse fR=new FiscalResponse(13);
         fR.put("ErrorCode",S[0]);
         if(S.length>1)fR.put("DecRec",S[1]);
         if(S.length>2)fR.put("DecimalsCount",S[2]);
         if(S.length>3)fR.put("VATEnabled",S[3]);
         if(S.length>4)fR.put("PercA",S[4]);
         if(S.length>5)fR.put("PercB",S[5]);
         if(S.length>6)fR.put("PercC",S[6]);
         if(S.length>7)fR.put("PercD",S[7]);
         if(S.length>8)fR.put("PercE",S[8]);
         if(S.length>9)fR.put("PercF",S[9]);
         if(S.length>10)fR.put("PercG",S[10]);
         if(S.length>11)fR.put("PercH",S[11]);
         if(S.length>12)fR.put("DT",S[12]);
         return fR;
    }

    @Override
    public FiscalResponse command114Variant1Version0(String closure1, String closure2) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
            if(!closure1.matches(RegExpr._1_99999))throw new IllegalArgumentException("Wrong input data.Closure number up to 99999."); 
            if(closure2.length()>0)if(!closure2.matches(RegExpr._1_99999))throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
            }
        // closure1, selector 1, then ",closure2" when given, e.g. "12,1,15".
        String tmp=closure1+"";
        tmp=tmp+",1";
        if(closure2.length()>0) tmp=tmp+","+closure2;
        String[] S = split(customCommand(114, tmp),new String[]{","});
        FiscalResponse fR=new FiscalResponse(11);
        // Reply: error code, closure, receipts count, then totals A..H.
        fR.put("ErrorCode",S[0]);
        if(S.length>1)fR.put("Closure",S[1]);
        if(S.length>2)fR.put("Receipts",S[2]);
        if(S.length>3)fR.put("TotA",S[3]);
        if(S.length>4)fR.put("TotB",S[4]);
        if(S.length>5)fR.put("TotC",S[5]);
        if(S.length>6)fR.put("TotD",S[6]);
        if(S.length>7)fR.put("TotE",S[7]);
        if(S.length>8)fR.put("TotF",S[8]);
        if(S.length>9)fR.put("TotG",S[9]);
        if(S.length>10)fR.put("TotH",S[10]);
        return fR;
    }

    @Override
    public FiscalResponse command114Variant2Version0(String closure1, String closure2) throws IOException, FiscalException, IllegalArgumentException {
         if(isChkInputParams()){
            if(!closure1.matches(RegExpr._1_99999))throw new IllegalArgumentException("Wrong input data.Closure number up to 99999."); 
            if(closure2.length()>0)if(!closure2.matches(RegExpr._1_99999))throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
            }
         // Selector 2, with the same closure handling as variant 1.
         String tmp=closure1+"";
         tmp=tmp+",2";
         if(closure2.length()>0)tmp=tmp+","+closure2;             
        String[] S = split(customCommand(114, tmp),new String[]{","});
        FiscalResponse fR=new FiscalResponse(11);
        // Reply: error code, closure, receipts, then net amounts A..H.
        fR.put("ErrorCode",S[0]);
        if(S.length>1)fR.put("Closure",S[1]);
        if(S.length>2)fR.put("Receipts",S[2]);
        if(S.length>3)fR.put("NetA",S[3]);
        if(S.length>4)fR.put("NetB",S[4]);
        if(S.length>5)fR.put("NetC",S[5]);
        if(S.length>6)fR.put("NetD",S[6]);
        if(S.length>7)fR.put("NetE",S[7]);
        if(S.length>8)fR.put("NetF",S[8]);
        if(S.length>9)fR.put("NetG",S[9]);
        if(S.length>10)fR.put("NetH",S[10]); 
        return fR;
    }

    @Override
    public FiscalResponse command114Variant3Version0(String closure1, String closure2) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
            if(!closure1.matches(RegExpr._1_99999))throw new IllegalArgumentException("Wrong input data.Closure number up to 99999."); 
            if(closure2.length()>0)if(!closure2.matches(RegExpr._1_99999))throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
            }
        // Selector 3, with the same closure handling as variant 1.
        String tmp=closure1+"";
         tmp=tmp+",3";
         if(closure2.length()>0)tmp=tmp+","+closure2;             
        String[] S = split(customCommand(114,tmp),new String[]{","});
        FiscalResponse fR=new FiscalResponse(11);
        if(S.length>0)fR.put("ErrorCode",S[0]);
        if(S.length>1)fR.put("Closure",S[1]);
        if(S.length>2)fR.put("Receipts",S[2]);
        if(S.length>3)fR.put("TaxA",S[3]);
        if(S.length>4)fR.put("TaxB",S[4]);
        if(S.length>5)fR.put("TaxC",S[5]);
        if(S.length>6)fR.put("TaxD",S[6]);
        if(S.length>7)fR.put("TaxE",S[7]);
        if(S.length>8)fR.put("TaxF",S[8]);
        if(S.length>9)fR.put("TaxG",S[9]);
        if(S.length>10)fR.put("TaxH",S[10]); 
        return fR;    
    }

    @Override
    public FiscalResponse command114Variant4Version0(String closure1) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()&&(!closure1.matches(RegExpr._1_99999)))throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
        // Selector 4 with a single closure.
        String tmp=closure1+"";
        tmp=tmp+",4";
        String[] S = split(customCommand(114,tmp),new String[]{","});
        FiscalResponse fR=new FiscalResponse(11);
         if(S.length>0)fR.put("ErrorCode",S[0]);
         if(S.length>1)fR.put("Closure",S[1]);
         if(S.length>2)fR.put("DecRec",S[2]);
         if(S.length>3)fR.put("ResetRec",S[3]);
         if(S.length>4)fR.put("KLEN",S[4]);
         if(S.length>5)fR.put("DT",S[5]);
        return fR;

    }

    @Override
    public FiscalResponse command114Variant5Version0(String closure1) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()&&(!closure1.matches(RegExpr._1_99999)))throw new IllegalArgumentException("Wrong input data.Closure1 up to 99999.");
        // Selector 5 with a single closure.
        String tmp=closure1+"";
        tmp=tmp+",5";    
        String[] S = split(customCommand(114,tmp),new String[]{","});
        FiscalResponse fR=new FiscalResponse(12);
        if(S.length>0)fR.put("ErrorCode",S[0]);
        if(S.length>1)fR.put("DecimalsCount",S[1]);
        if(S.length>2)fR.put("VATEnabled",S[2]);
        if(S.length>3)fR.put("PercA",S[3]);
        if(S.length>4)fR.put("PercB",S[4]);
        if(S.length>5)fR.put("PercC",S[5]);
        if(S.length>6)fR.put("PercD",S[6]);
        if(S.length>7)fR.put("PercE",S[7]);
        if(S.length>8)fR.put("PercF",S[8]);
        if(S.length>9)fR.put("PercG",S[9]);
        if(S.length>10)fR.put("PercH",S[10]);
        if(S.length>11)fR.put("DT",S[11]);
       return fR;

    }

    @Override
    public FiscalResponse command114Variant6Version0(String closure) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()&&(!closure.matches(RegExpr._1_99999)))throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
        // Selector 6 with a single closure; the reply has an error code and DT.
        String tmp=closure+"";
        tmp=tmp+",6";        
        String[] S = split(customCommand(114, tmp),new String[]{","});
        FiscalResponse fR=new FiscalResponse(2);
        fR.put("ErrorCode",S[0]);
        if(S.length>1)fR.put("DT",S[1]);
        return fR;

    }

    @Override
    public FiscalResponse command114Variant7Version0(String closure1, String closure2) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
            if(!closure1.matches(RegExpr._1_99999))throw new IllegalArgumentException("Wrong input data.Closure number up to 99999."); 
            if(closure2.length()>0)if(!closure2.matches(RegExpr._1_99999))throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
            }
         // Selector 7, with optional closure2.
         String tmp=closure1+"";
         tmp=tmp+",7";
         if(closure2.length()>0)tmp=tmp+","+closure2;             
        String[] S = split(customCommand(114,tmp),new String[]{","});
        FiscalResponse fR=new FiscalResponse(11);
        if(S.length>0)fR.put("ErrorCode",S[0]);
        if(S.length>1)fR.put("CashP",S[1]);
        if(S.length>2)fR.put("CardP",S[2]);
        if(S.length>3)fR.put("CredP",S[3]);
        // Fields from index 4 onward are stored as APayd1..APayd11, with APayd i taken from
        // S[i+3], each only if present. Example: a seven-field reply gives APayd1..APayd3 from
        // indexes 4..6; index 14 is the last read.
        if(S.length>4)for(int i=1;i<12;i++) if(S.length>i+3)fR.put("APayd"+String.valueOf(i),S[i+3]);
        return fR;
    }

    @Override
    public FiscalResponse command114Variant8Version0(String closure1, String closure2) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
            if(!closure1.matches(RegExpr._1_99999))throw new IllegalArgumentException("Wrong input data.Closure number up to 99999."); 
            if(closure2.length()>0)if(!closure2.matches(RegExpr._1_99999))throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
            }
         // Selector 8, with optional closure2.
         String tmp=closure1+"";
         tmp=tmp+",8";
         if(closure2.length()>0)tmp=tmp+","+closure2;
        String[] S = split(customCommand(114,tmp),new String[]{","});
        FiscalResponse fR=new FiscalResponse(9);
        // Reply: error code, then count and sum pairs for discounts, markups, voids and
        // cancellations.
        if(S.length>0)fR.put("ErrorCode",S[0]);
        if(S.length>1)fR.put("DiscC",S[1]);
        if(S.length>2)fR.put("DiscS",S[2]);
        if(S.length>3)fR.put("MkUpC",S[3]);
        if(S.length>4)fR.put("MkUpS",S[4]);
        if(S.length>5)fR.put("VoidC",S[5]);
        if(S.length>6)fR.put("VoidS",S[6]);
        if(S.length>7)fR.put("CanC",S[7]);
        if(S.length>8)fR.put("CanS",S[8]);
        return fR;        
    }

    @Override
    public FiscalResponse command114Variant9Version0(String closure1, String closure2) throws IOException, FiscalException, IllegalArgumentException {
         if(isChkInputParams()){
             if(!closure1.matches(RegExpr._1_99999))throw new IllegalArgumentException("Wrong input data.Closure number up to 99999."); 
             if(closure2.length()>0)if(!closure2.matches(RegExpr._1_99999))throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
             }
         // Selector 9, with optional closure2.
         String tmp=closure1+"";
         tmp=tmp+",9";
         if(closure2.length()>0)tmp=tmp+","+closure2;          
        String[] S = split(customCommand(114,tmp),new String[]{","});
        FiscalResponse fR=new FiscalResponse(5);
        if(S.length>0)fR.put("ErrorCode",S[0]);
        if(S.length>1)fR.put("InC",S[1]);
        if(S.length>2)fR.put("InS",S[2]);
        if(S.length>3)fR.put("OutC",S[3]);
        if(S.length>4)fR.put("OutS",S[4]);
        return fR;
    }

    @Override
    public FiscalResponse command114Variant10Version0(String closure1) throws IOException, FiscalException, IllegalArgumentException {        
        if(isChkInputParams()&&(!closure1.matches(RegExpr._1_99999)))throw new IllegalArgumentException("Wrong input data.Closure number up to 99999.");
        // Selector 10 with a single closure; reply fields GTotal and GVAT.
        String tmp=closure1+"";
        tmp=tmp+",10";         
        String[] S = split(customCommand(114,tmp),new String[]{","});
        FiscalResponse fR=new FiscalResponse(5);
        if(S.length>0)fR.put("ErrorCode",S[0]);
        if(S.length>1)fR.put("GTotal",S[1]);
        if(S.length>2)fR.put("GVAT",S[2]);
        return fR;
     
    }

     @Override
    public FiscalResponse command115Variant0Version0(String imageNum, String line) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams()){
            // imageNum must parse as 0..144, and line may hold at most 384 characters, a literal
            // that matches maxLogoWidthPixel.
            if((Integer.valueOf(imageNum)<0)||(Integer.valueOf(imageNum)>144))throw new IllegalArgumentException("Wrong input data.RowNum 0 to 144");
            if(line.length()>384)throw new IllegalArgumentException("Wrong input data.Data up "+String.valueOf(384));
            }
        
        // Frame: row number, comma, row data.
        String T_S="";
        T_S=imageNum+"";
        T_S=T_S+",";
        T_S=T_S+line;
        String s=customCommand(115,T_S);
        FiscalResponse fR=new FiscalResponse(0);fR.put("Result",s);
        return fR;
    }

    @Override
    public FiscalResponse command115Variant1Version0(String imageNum) throws IOException, FiscalException, IllegalArgumentException {
        // Only an upper bound of 384 is checked.
        if(isChkInputParams()) if(Integer.valueOf(imageNum)>384)throw new IllegalArgumentException("Wrong input data.RowNum max:"+String.valueOf(384));
        String T_S="";
        // Option R plus the row number, e.g. "R5"; the whole reply is RowData.
        T_S="R"+imageNum;
        String s=customCommand(115,T_S);
        FiscalResponse fR=new FiscalResponse(1); fR.put("RowData",s);
        return fR;
   }

    @Override
    public FiscalResponse command117Variant0Version0(String reset) throws IOException, FiscalException, IllegalArgumentException {
        isChkInputParams();       
        String T_S="";
        // Any non-empty reset sends "0", and an empty one sends empty data. The reply layout
        // matches command 69.
        if(reset.length()>0)T_S="0";
        String[] S=split(customCommand(117,T_S),new String[]{","});
        FiscalResponse fR=new FiscalResponse(10); 
        if(S.length>0)fR.put("Closure",S[0]);
        if(S.length>1)fR.put("FM_Total",S[1]);
        if(S.length>2)fR.put("totA",S[2]);
        if(S.length>3)fR.put("totB",S[3]);
        if(S.length>4)fR.put("totC",S[4]);
        if(S.length>5)fR.put("totD",S[5]);
        if(S.length>6)fR.put("totE",S[6]);
        if(S.length>7)fR.put("totF",S[7]);
        if(S.length>8)fR.put("totG",S[8]);
        if(S.length>9)fR.put("totH",S[9]); 
        return fR; 
    }    

    @Override
    public FiscalResponse command118Variant0Version0(String reset) throws IOException, FiscalException, IllegalArgumentException {
        String T_S="";
        // Same request and reply handling as command 117.
        if(reset.length()>0)T_S="0";
        String[] S=split(customCommand(118,T_S),new String[]{","});
        FiscalResponse fR=new FiscalResponse(10); 
        if(S.length>0)fR.put("Closure",S[0]);
        if(S.length>1)fR.put("FM_Total",S[1]);
        if(S.length>2)fR.put("totA",S[2]);
        if(S.length>3)fR.put("totB",S[3]);
        if(S.length>4)fR.put("totC",S[4]);
        if(S.length>5)fR.put("totD",S[5]);
        if(S.length>6)fR.put("totE",S[6]);
        if(S.length>7)fR.put("totF",S[7]);
        if(S.length>8)fR.put("totG",S[8]);
        if(S.length>9)fR.put("totH",S[9]); 
        return fR; 
    }    

    @Override
    public FiscalResponse command119Variant0Version0(String extended,String from,String to) throws IOException, FiscalException, IllegalArgumentException{
        if(isChkInputParams()){
            // extended must match RegExpr._A. Each date picks its pattern by length: fewer than
            // seven characters uses RegExpr._DDMMYY, and seven or more uses RegExpr._DDMMYYhhmmss.
            if(!extended.matches(RegExpr._A))throw new IllegalArgumentException("Wrong input data.Flag."); 
            if(from.length()<7){
             if(!from.matches(RegExpr._DDMMYY))throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");
            }else{
             if(!from.matches(RegExpr._DDMMYYhhmmss))throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
            }
            if(to.length()<7){
             if(!to.matches(RegExpr._DDMMYY))throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");
            }else{
             if(!to.matches(RegExpr._DDMMYYhhmmss))throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
            }        
        }
        // Frame: "R,", then flag and start date joined directly, comma, end date. With flag "A"
        // the data begins "R,A".
        String[] S=split(customCommand(119,"R,"+extended+from+","+to),new String[]{","});
        FiscalResponse fR=new FiscalResponse(2); 
        if(S.length>0)fR.put("F_RESULT",S[0]);
        if(S.length>1)fR.put("Text",S[1]);
        return fR;     
     }

    @Override
    public FiscalResponse command119Variant1Version0()  throws IOException, FiscalException, IllegalArgumentException{
        // Option N; reply fields F_RESULT and Text.
        String[] S=split(customCommand(119,"N"),new String[]{","});
        FiscalResponse fR=new FiscalResponse(2); 
        if(S.length>0)fR.put("F_RESULT",S[0]);
        if(S.length>1)fR.put("Text",S[1]);
        return fR;  
    }

    @Override
    public FiscalResponse command124Variant0Version0(String OP,String from,String to) throws IOException, FiscalException, IllegalArgumentException{
        if(isChkInputParams()){
            // OP must match RegExpr._0_8; each date follows the same length rule as command 119.
            if(!OP.matches(RegExpr._0_8))throw new IllegalArgumentException("Wrong input data.DocType 0-8");
            if(from.length()<7){
             if(!from.matches(RegExpr._DDMMYY))throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");
            }else{
             if(!from.matches(RegExpr._DDMMYYhhmmss))throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
            }
            if(to.length()<7){
             if(!to.matches(RegExpr._DDMMYY))throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");
            }else{
             if(!to.matches(RegExpr._DDMMYYhhmmss))throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
            }        
        }
        // Frame: "D,", OP, from, to, comma-separated.
        String[] S = split(customCommand(124,"D,"+OP+","+from+","+to),new String[]{","});
        FiscalResponse fR=new FiscalResponse(3);
        if(S.length>0)fR.put("ErrCode",S[0]);
        if(S.length>1)fR.put("FirstDoc",S[1]);
        if(S.length>2)fR.put("LastDoc",S[2]);
        return fR;
     }

    @Override
    public FiscalResponse command124Variant1Version0(String OP,String new_z1,String new_z2) throws IOException, FiscalException, IllegalArgumentException{
        if(isChkInputParams()){
            if(!OP.matches(RegExpr._0_8))throw new IllegalArgumentException("Wrong input data.DocType 0-8");
            // Both values have only an upper bound of 1825 and must parse as ints.
            if(Integer.valueOf(new_z1)>1825)throw new IllegalArgumentException("Wrong input data.Max BegZ = 1825.");
            if(Integer.valueOf(new_z2)>1825)throw new IllegalArgumentException("Wrong input data.Max EndZ = 1825.");
        }
        // Frame: "Z,", OP, begin, end, comma-separated.
        String[] S = split(customCommand(124,"Z,"+OP+","+new_z1+","+new_z2),new String[]{","});
        FiscalResponse fR=new FiscalResponse(3);
        if(S.length>0)fR.put("ErrCode",S[0]);
        if(S.length>1)fR.put("FirstDoc",S[1]);
        if(S.length>2)fR.put("LastDoc",S[2]);
        return fR;
         
    }

    @Override
    public FiscalResponse command124Variant2Version0()  throws IOException, FiscalException, IllegalArgumentException{
        // Option I; thirteen reply fields.
        String[] S=split(customCommand(124,"I"),new String[]{","});
        FiscalResponse fR=new FiscalResponse(13); 
        if(S.length>0)fR.put("ErrCode",S[0]);
        if(S.length>1)fR.put("isValid",S[1]);
        if(S.length>2)fR.put("isCurrent",S[2]);
        if(S.length>3)fR.put("IDnumber",S[3]);
        if(S.length>4)fR.put("Number",S[4]);
        if(S.length>5)fR.put("DateTime",S[5]);
        if(S.length>6)fR.put("Serial",S[6]);
        if(S.length>7)fR.put("fromZ",S[7]);
        if(S.length>8)fR.put("toZ",S[8]);
        if(S.length>9)fR.put("fromDoc",S[9]);
        if(S.length>10)fR.put("toDoc",S[10]);
        if(S.length>11)fR.put("Size",S[11]);
        if(S.length>12)fR.put("Used",S[12]);
        return fR;        
      }

    @Override
    public FiscalResponse command125Variant0Version0(String Z1,String Z2)  throws IOException, FiscalException, IllegalArgumentException{
        // Sends "0" directly followed by Z1, then a comma and Z2, e.g. "05,9" for Z1 "5" and Z2
        // "9"; neither value is checked.
        String[] S=split(customCommand(125,"0"+Z1+","+Z2),new String[]{","});
        FiscalResponse fR=new FiscalResponse(5);
        if(S.length>0)fR.put("ErrCode",S[0]);
        if(S.length>1)fR.put("DocNumber",S[1]);
        if(S.length>2)fR.put("Date",S[2]);
        if(S.length>3)fR.put("Type",S[3]);
        if(S.length>4)fR.put("Znumber",S[4]);
        return fR;
     } 

    @Override
    public FiscalResponse command125Variant1Version0()  throws IOException, FiscalException, IllegalArgumentException{
        // Option 1; reply fields ErrCode and Text.
        String S[]=split(customCommand(125,"1"),new String[]{","});
        FiscalResponse fR=new FiscalResponse(2);
        if(S.length>0)fR.put("ErrCode",S[0]);
        if(S.length>1)fR.put("Text",S[1]);
        return fR;
    } 

    @Override
    public Integer getMAX_PLU() {
        // Returns the boxed MAX_PLU, 2500.
        return MAX_PLU;
    }

    @Override
    public Integer getMAX_DEPARTMENT() {
        return MAX_DEPARTMENT;
    }

    @Override
    public Integer getMaxStockGroup() {
        // Returns MAX_STOCK_GR, which equals MAX_DEPARTMENT, 9.
        return MAX_STOCK_GR;
    }

    @Override
    public int getMaxDepartments() {
        // Auto-unboxes MAX_DEPARTMENT to int; same value as getMAX_DEPARTMENT.
        return MAX_DEPARTMENT;
    }
    
   @Override
    public FiscalResponse command125Variant2Version0(String Z1,String Z2)  throws IOException, FiscalException, IllegalArgumentException{
        // Sends "3," then Z1, comma, Z2, so a comma follows this selector; the reply layout
        // matches variant 0.
        String[] S=split(customCommand(125,"3,"+Z1+","+Z2),new String[]{","});
        FiscalResponse fR=new FiscalResponse(5);
        if(S.length>0)fR.put("ErrCode",S[0]);
        if(S.length>1)fR.put("DocNumber",S[1]);
        if(S.length>2)fR.put("Date",S[2]);
        if(S.length>3)fR.put("Type",S[3]);
        if(S.length>4)fR.put("Znumber",S[4]);
        return fR;
     } 

    @Override
    public boolean getCapFontSupported() {
          return capFontSupported;
    }

    @Override
    public boolean getCapBarcodeSupported() {
         return capBarcodeSupported;
    }

    private String detectDevice() throws IOException, FiscalException, IllegalArgumentException  {
        return null;   
    }

    @Override
    public boolean getCapAutoCutter() {
      return capAutoCutter;
    }

    @Override
    public int getLogoROW_NUM() {
        // Returns the logo height, 336, the same value as getMaxLogoHeightPixel.
        return maxLogoHeightPixel;
    }

    @Override
    public int getMaxBarcodeHeight_mm() {
          return maxBarcodeHeight_mm;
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

    public int getPrintColumns() {
        return printColumns;
    }
    
   
}

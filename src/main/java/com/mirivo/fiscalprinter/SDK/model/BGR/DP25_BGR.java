/*
 * Drives a fiscal printer through numbered text commands, one public method per command variant.
 * Each method may check its String arguments, joins them into a single data string with the
 * separators that command expects, and passes it to customCommand with the command number. Most
 * methods then split the reply on commas and copy the pieces by index into a FiscalResponse under
 * fixed keys, usually guarding each index so a short reply just leaves keys out. Argument checks
 * run only while isChkInputParams() is true, which the constructor arranges through INIT(true);
 * command88Variant0Version0 is the one method that checks its argument regardless. The constructor
 * also fixes the print, logo, barcode, PLU and department limits that the getters return and
 * several checks compare against.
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
 * Builds on FiscalDeviceV1, which supplies customCommand, split, isChkInputParams,
 * setChkInputParams and the inherited MAX_PRICE and maxLinesToFeed used below; all limit fields
 * here are final and fixed at construction or inline.
 */
public class DP25_BGR extends  FiscalDeviceV1 {

     /**
      * Assigned 42 in the constructor and exposed only through getPrintColumns; it has package
      * access, unlike the public limits below.
      */
     final int printColumns;
    /**
     * Set to 3 * 112 = 336 in the constructor; both getLogoROW_NUM and getMaxLogoHeightPixel
     * return this same value.
     */
    public final int maxLogoHeightPixel; //1-336
    /**
     * Set to 384 in the constructor; command115Variant0Version0 uses it as the longest allowed row
     * data, and command115Variant1Version0 uses it as the largest allowed row number.
     */
    public final int maxLogoWidthPixel;//1-384


    /**
     * Returned by getMinBarcodeHeight_mm and getMaxBarcodeHeight_mm; no command in this class
     * checks a barcode height against these two values.
     */
    public final int minBarcodeHeight_mm =3;
    public final int maxBarcodeHeight_mm =30;

    /**
     * Boxed Integer, unboxed in arithmetic: command58 variants negate it, so with checking on a
     * PLU p2 must lie in -2500..2500 inclusive.
     */
    public final Integer MAX_PLU = 2500;
    /**
     * Upper bound 9 for every department check here (commands 49 and 52 Version1, 58, 87 and 88),
     * and the value of getMAX_DEPARTMENT and getMaxDepartments.
     */
    public final Integer MAX_DEPARTMENT = 9;
    /**
     * Stock groups reuse the department cap, so getMaxStockGroup reports 9 as well; changing
     * MAX_DEPARTMENT moves both.
     */
    private final Integer MAX_STOCK_GR = MAX_DEPARTMENT;

    /**
     * Assigned false in the constructor; getCapAutoCutter returns the literal false and does not
     * read this field.
     */
    private final boolean capAutoCutter;
    /**
     * Read only by getCapFontSupported; nothing in this class changes it after initialisation.
     */
    private boolean capFontSupported=false;
    /**
     * Read only by getCapBarcodeSupported; nothing in this class changes it after initialisation.
     */
    private boolean capBarcodeSupported=true;

    /**
     * Calls super first, then fixes the limits, then INIT(true), so any check a command runs later
     * sees the final limit values and checking switched on.
     */
    public DP25_BGR(AbstractTransportProtocol oProtocol) throws IOException, FiscalException, IllegalArgumentException {
        super(oProtocol);
        printColumns =42;
        maxLogoHeightPixel = 3 * 112;
        maxLogoWidthPixel  = 384;
        capAutoCutter = false;

        try {
            INIT(true);
        } catch (IOException e) {
            // Only an IOException from INIT causes close() before it is rethrown; a
            // FiscalException or IllegalArgumentException leaves the constructor without close
            // being called here.
            close();
            throw e;
        }
    }

    @Override
    protected void INIT(boolean chk) throws IOException, FiscalException, IllegalArgumentException {
        // The only effect of INIT here is storing chk; every validation block in this class runs
        // just when isChkInputParams() is true, so INIT(false) from a caller disables all of them
        // except the department check in command88.
        setChkInputParams(chk);
    }

    public DP25_BGR(InputStream oIS, OutputStream oOS) throws IOException, FiscalException, IllegalArgumentException {
        // Wraps the raw streams in a TransportProtocolV2 built with 1251 and delegates to the
        // protocol constructor, so the same limits and INIT(true) apply.
        this(new TransportProtocolV2(oIS, oOS, 1251));
    }

//#33
    @Override
    public FiscalResponse command33Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Command 33 is sent with empty data; the reply returned by customCommand is ignored and
        // the response gets no key from this method.
        customCommand(33, ""  );
        return new FiscalResponse(1);
    }


//#35
    @Override
    public FiscalResponse command35Variant0Version0(String p1) throws IOException, FiscalException, IllegalArgumentException {
        // p1 goes out unchanged and unchecked; since ""+p1 is string concatenation, a null p1 is
        // sent as the text "null" rather than throwing. The whole reply is stored under Result.
        String sRes = customCommand(35, ""+p1  );
        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }

// #38
    @Override
    public FiscalResponse command38Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Only the first comma-separated field of the reply is kept, as Allreceipt; any further
        // fields are dropped.
        String[] sRes = split(
                customCommand(38, ""  )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(1);
        if(sRes.length>0) oR.put("Allreceipt", (sRes[0]));
        return oR;
    }
    //#39
    @Override
    public FiscalResponse command39Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Same handling as command 38: the first reply field becomes Allreceipt and the rest is
        // ignored.
        String[] sRes = split(
                customCommand(39, ""  )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(2);
        if(sRes.length>0) oR.put("Allreceipt", (sRes[0]));
        return oR;
    }

    //#42
    @Override
    public FiscalResponse command42Variant0Version0(String p1) throws IOException, FiscalException, IllegalArgumentException {

        // With checking on, p1 must match RegExpr._UpTo40Symbol; the reply is not read and the
        // response carries no key from here.
        if( isChkInputParams() ){
            if(!p1.matches(RegExpr._UpTo40Symbol))throw new IllegalArgumentException("Wrong input data.");
        }
        customCommand(42, ""+p1  );
        return new FiscalResponse(1);
    }

    @Override
    public FiscalResponse command42Variant1Version0(String p1, String p2) throws IOException, FiscalException, IllegalArgumentException {
        // p1 must match RegExpr._1_3 and p2 RegExpr._UpTo40Symbol before anything is sent.
        if( isChkInputParams() ){
            if(!p1.matches(RegExpr._1_3))throw new IllegalArgumentException("Wrong input data.Height: 1-3");
            if(!p2.matches(RegExpr._UpTo40Symbol))throw new IllegalArgumentException("Wrong input data.Text:  Up to 40 symbol");
        }

        // p1 and p2 are joined by a tab, so p1="2", p2="Total" sends "2\tTotal".
        String sRes = customCommand(42, ""+p1+ '\t'+p2  );
        FiscalResponse oR = new FiscalResponse(1);
        oR.put("Result", sRes);
        return oR;
    }
    ///command43
    @Override
    public FiscalResponse command43Variant0Version0(String p1, String p2) throws IOException, FiscalException, IllegalArgumentException {
        if( isChkInputParams() ){
            // String.matches needs the whole string to fit, so p1 must be exactly one digit from 0
            // to 7.
            if(!p1.matches("^[0-7]$"))throw new IllegalArgumentException("Wrong input data.Line number 0...7");
            if(!p2.matches(RegExpr._UpTo42Symbol))throw new IllegalArgumentException("Wrong input data.Text of the line up 42 symbols");
        }
        // No separator is inserted: p1="3", p2="Hello" sends "3Hello", the leading digit being the
        // line number.
        String sRes = customCommand(43, ""+p1+p2  );
        FiscalResponse oR = new FiscalResponse(1);
        oR.put("Result", sRes);
        return oR;
    }
    @Override
    public FiscalResponse command43Variant1Version0(String p1, String p2) throws IOException, FiscalException, IllegalArgumentException {
        if( isChkInputParams() )  {
            // Only p1 is checked, as a single character from the class; p2 is appended unchecked.
            if(!p1.matches("^[0-7,A,B,C,D,E,L,N,T,X]"))  throw new IllegalArgumentException("Wrong input data.Print option");
        }
        // Data is again p1 immediately followed by p2, e.g. "A" and "text" give "Atext".
        String sRes = customCommand(43, ""+p1+p2  );
        FiscalResponse oR = new FiscalResponse(1);
        oR.put("Result", sRes);
        return oR;
    }
    @Override
    public FiscalResponse command43Variant2Version0(String p1) throws IOException, FiscalException, IllegalArgumentException {
        // matches() makes the pattern a full-string match, so p1 must be a single character from
        // the class, which here also allows R.
        if( isChkInputParams() )  if(!p1.matches("^[0-7,A,B,C,D,E,L,N,R,T,X]$"))  throw new IllegalArgumentException("Wrong input data.Items Option");
        // The option follows a fixed "I" prefix, so p1="A" sends "IA".
        String[] sRes = split(
                customCommand(43, "I"+p1  )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(1);
        // Up to two reply fields are kept: the first as ItemValue and the second as ItemValueEx; a
        // reply without commas yields only ItemValue.
        if(sRes.length>0) oR.put("ItemValue", (sRes[0]));
        if(sRes.length>1) oR.put("ItemValueEx", (sRes[1]));
        return oR;
    }
    @Override
    public FiscalResponse command44Variant0Version0(String p1) throws IOException, FiscalException, IllegalArgumentException {
        // Feed count must match RegExpr._0_99 when checking is on.
        if( isChkInputParams() )   if(!p1.matches(RegExpr._0_99))  throw new IllegalArgumentException("Wrong input data.Lines to feed 0-99");

        String sRes = customCommand(44,  ""+p1  );
        FiscalResponse oR = new FiscalResponse(1);
        oR.put("Result", sRes);
        return oR;
    }

    @Override
    public int getMaxLinesToFeed() {
     // Returns the inherited maxLinesToFeed; this class never assigns that field.
     return  maxLinesToFeed;
    }

    @Override
    public FiscalResponse command46Variant0Version0(String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8,String p9,String p10,String p11) throws IOException, FiscalException, IllegalArgumentException {
        if( isChkInputParams() )  {
            // All eight leading fields are mandatory when checking is on; each must match its
            // RegExpr pattern or the call stops before sending.
            if(!p1.matches(RegExpr._1_30))  throw new IllegalArgumentException("Wrong input data.Operator number  1...30");
            if(!p2.matches(RegExpr._1to8Digit))  throw new IllegalArgumentException("Wrong input data.Operator password is not ascii string of digits. Length  4...8");
            if(!p3.matches(RegExpr._UNP))  throw new IllegalArgumentException("Wrong input data .Format UNP- DT000600-0001-0001000");
            if(!p4.matches(RegExpr._1_9999999))  throw new IllegalArgumentException("Wrong input data .Number of point of sale (tillNumber) is not  1...9999999");
            if(!p5.matches(RegExpr._0_2))  throw new IllegalArgumentException("Wrong input data .DocType is not 0,1 or 2");
            if(!p6.matches(RegExpr._0_99999999))  throw new IllegalArgumentException("Wrong input data .DocNum 1 - 9999999");
            if(!p7.matches(RegExpr._DDMMYYhhmmss))  throw new IllegalArgumentException("Wrong input data .Format DocDateTime DDMMYYhhmmss");
            if(!p8.matches(RegExpr._1to8Digit))  throw new IllegalArgumentException("Wrong input data .FMNumber 8 digits ");

            // The invoice pair is checked only when p9 is non-empty, and then p10 must match as
            // well.
            if(p9.length()>0){
                if(!p9.matches(RegExpr._I))  throw new IllegalArgumentException("Wrong input data.Invoice is not I");
                if(!p10.matches(RegExpr._1_9999999999))  throw new IllegalArgumentException("Wrong input data .Invoice number 1 - 9999999999");
            }
            // The reason text p11 is optional and only checked when present.
            if(p11.length()>0){
                if(!p11.matches(RegExpr._UpTo30Symbol))  throw new IllegalArgumentException("Wrong input data .StornoReason up to 30 symbol ");
            }

        }

        // Mandatory fields are comma-joined in argument order, e.g. p1..p8 =
        // "1","0000",U,"1","0","5",T,F send "1,0000,U,1,0,5,T,F".
        String s = p1+','+p2 +','+p3+','+p4+','+p5 +','+p6 +','+p7+','+p8;
        // p9 and p10 are appended together when p9 is non-empty, and p11 after them, so the
        // example with p9="I", p10="12", p11="" becomes "...,F,I,12".
        if(p9.length()>0) s = s +','+p9+','+p10;
        if(p11.length()>0) s = s +','+p11;
        String sRes = customCommand(46,  s   );
        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }

    @Override
    public FiscalResponse command47Variant0Version0(String p1) throws IOException, FiscalException, IllegalArgumentException {

        // Display text must match RegExpr._UpTo20Symbol when checking is on.
        if( isChkInputParams() )   if(!p1.matches(RegExpr._UpTo20Symbol))  throw new IllegalArgumentException("Wrong input data.Text to display ( up to 20 symbols )");

        String sRes = customCommand(47,  ""+p1   );
        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }
    @Override
    public FiscalResponse command48Variant0Version0(String p1, String p2, String p3, String p4) throws IOException, FiscalException, IllegalArgumentException {
        if( isChkInputParams() )  {
            // All four fields are mandatory under checking; the till number uses RegExpr._1_99999
            // here.
            if(!p1.matches(RegExpr._1_30))  throw new IllegalArgumentException("Wrong input data.Operator number  1...30");
            if(!p2.matches(RegExpr._1to8Digit))  throw new IllegalArgumentException("Wrong input data.Operator password is not ascii string of digits. Length  1...8");
            if(!p3.matches(RegExpr._1_99999))  throw new IllegalArgumentException("Wrong input data .Number of point of sale (tillNumber) is not 1...99999");
            if(!p4.matches(RegExpr._UNP))  throw new IllegalArgumentException("Wrong input data.Format UNP- DT000600-OP01-0001000");
        }
        // The wire order is p1, p2, p4, p3, not argument order: p1="1", p2="0000", p3="7", p4=U
        // sends "1,0000,U,7".
        String sOP = p1+',';
                sOP += p2+',';
                sOP += p4+',';//UNP
                sOP += p3;//tillNumber
        String[] sRes = split(
                customCommand(48, sOP )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(2);
        // First reply field is AllReceipt and the second FiscReceipt; missing fields leave their
        // key out.
        if(sRes.length>0) oR.put("AllReceipt", (sRes[0]));
        if(sRes.length>1) oR.put("FiscReceipt", (sRes[1]));
        return oR;
    }


    @Override
    public FiscalResponse command48Variant1Version0(String p1, String p2, String p3, String p4) throws IOException, FiscalException, IllegalArgumentException {
        if( isChkInputParams() ) {
            // Same checks as command48Variant0Version0.
            if(!p1.matches(RegExpr._1_30))  throw new IllegalArgumentException("Wrong input data.Operator number  1...30");
            if(!p2.matches(RegExpr._1to8Digit))  throw new IllegalArgumentException("Wrong input data.Operator password is not ascii string of digits. Length  1...8");
            if(!p3.matches(RegExpr._1_99999))  throw new IllegalArgumentException("Wrong input data .Number of point of sale (tillNumber) is not  1...99999");
            if(!p4.matches(RegExpr._UNP))  throw new IllegalArgumentException("Wrong input data.Format UNP- DT000600-OP01-0001000");
        }
        String sOP = p1+',';
        sOP += p2+',';
        sOP += p4+',';//UNP
        // Same field order as command48Variant0Version0 with ",I" added after the till number,
        // e.g. "1,0000,U,7,I".
        String[] sRes = split(
                customCommand(48,    sOP + p3 +',' + 'I' )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(2);
        if(sRes.length>0) oR.put("AllReceipt", (sRes[0]));
        if(sRes.length>1) oR.put("FiscReceipt", (sRes[1]));
        return oR;
    }
    @Override
    public FiscalResponse command48Variant2Version0() throws IOException, FiscalException {
        // No data is sent; the entire reply text is stored as UNP.
        String sRes = customCommand(48, ""  );
        FiscalResponse oR = new FiscalResponse(1);
        oR.put("UNP", sRes);
        return oR;
    }

    @Override
    public FiscalResponse command49Variant0Version0(String p1, String p2, String p3, String p4, String p5, String p6) throws IOException, FiscalException, IllegalArgumentException {
        if( isChkInputParams() ) {
            // Text lines are optional and checked only when non-empty; the tax code and price are
            // mandatory, and Double.valueOf throws NumberFormatException for an empty or
            // non-numeric p4.
            if(p1.length() >0 && !p1.matches(RegExpr._UpTo42Symbol )) throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 42 char.");
            if(p2.length() >0 && !p2.matches(RegExpr._UpTo42Symbol )) throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 42 char.");
            if(!p3.matches(RegExpr._A_H_A_3 )) throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H][А,Б,В...З].");
            if((Double.valueOf(p4)) > MAX_PRICE) throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00.");
            if(p5.length() > 0 && (Double.valueOf(p5)) > MAX_PRICE) throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000." );
            // The percent must lie in -99..99 inclusive; p6 is parsed twice but only when
            // non-empty.
            if(p6.length()> 0 && (Double.valueOf(p6)< -99  || Double.valueOf(p6)> 99)) throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
        }

        // Pieces: p1, then newline and p2, then tab, tax code and price with no gap, then "*"
        // quantity and "," percent; p1="Milk", p2="", p3="A", p4="1.50", p5="2", p6="-10" gives
        // "Milk\tA1.50*2,-10".
        String s="";
        if(p1.length()>0)      s = s + p1;
        if(p2.length()>0)    s = s + '\n'+p2;
        s = s + '\t'+p3+p4;
        if(p5.length()>0)    s = s +'*'+p5;
        if(p6.length()>0)  s = s +','+p6;
        String sRes = customCommand(49,  s );
        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }


    @Override
    public FiscalResponse command49Variant1Version0(String p1, String p2, String p3, String p4, String p5, String p6) throws IOException, FiscalException, IllegalArgumentException {
        if( isChkInputParams() ) {
            // Same checks as command49Variant0Version0 except the last field, which here only has
            // an upper bound of MAX_PRICE and no lower bound.
            if(p1.length() >0 && !p1.matches(RegExpr._UpTo42Symbol )) throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
            if(p2.length() >0 && !p2.matches(RegExpr._UpTo42Symbol )) throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");
            if(!p3.matches(RegExpr._A_H_A_3 )) throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H].");
            if((Double.valueOf(p4)) > MAX_PRICE) throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00." );
            if(p5.length() > 0 && (Double.valueOf(p5)) > MAX_PRICE) throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000." );
            if(p6.length() > 0 && (Double.valueOf(p6)) > MAX_PRICE) throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00." );
        }
        String s="";
        if(p1.length()>0)     s=s+p1;
        if(p2.length()>0) s=s+'\n'+p2;
        s=s+'\t'+p3+p4;
        if(p5.length()>0)  s=s+'*'+p5 ;
        // The last field is introduced by ';' instead of ','; otherwise the data string is built
        // exactly as in command49Variant0Version0.
        if(p6.length()>0)  s=s+';'+p6;

        String sRes = customCommand(49,   s  );
        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }
    @Override
    public FiscalResponse command49Variant0Version1(String p1, String p2, String p3, String p4, String p5, String p6) throws IOException, FiscalException, IllegalArgumentException {
        if( isChkInputParams() ) {
            // Text lines must match RegExpr._UpTo22Symbol here; the department p3 is parsed with
            // Integer.valueOf and must be 1..MAX_DEPARTMENT, i.e. 1..9.
            if(p1.length() >0 && !p1.matches(RegExpr._UpTo22Symbol )) throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
            if(p2.length() >0 && !p2.matches(RegExpr._UpTo22Symbol )) throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");
            if(1 > Integer.valueOf(p3) || Integer.valueOf(p3) > MAX_DEPARTMENT ) throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
            if((Double.valueOf(p4)) > MAX_PRICE) throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00." );
            if(p5.length() > 0 && (Double.valueOf(p5)) > MAX_PRICE) throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000." );
            if(p6.length() > 0 && (Double.valueOf(p6)< -99  || Double.valueOf(p6)> 99)) throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
        }
        String s="";
        if(p1.length()>0)     s=s+p1;
        if(p2.length()>0) s=s+'\n'+p2;
        // A tab also separates department and price: p1="Tea", p3="2", p4="3.00" gives
        // "Tea\t2\t3.00".
        s=s+'\t'+p3+'\t'+p4;
        if(p5.length()>0)  s=s+'*'+p5;
        // A non-empty percent follows a comma, as in command49Variant0Version0.
        if(p6.length()>0)  s=s+','+p6;

        String sRes = customCommand(49,  s );
        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }
    @Override
    public FiscalResponse command49Variant1Version1(String p1, String p2, String p3, String p4, String p5, String p6) throws IOException, FiscalException, IllegalArgumentException {
        if( isChkInputParams() ) {
            // Department variant of command49Variant1Version0: department 1..9 and the last field
            // bounded above by MAX_PRICE.
            if(p1.length() >0 && !p1.matches(RegExpr._UpTo42Symbol )) throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
            if(p2.length() >0 && !p2.matches(RegExpr._UpTo42Symbol )) throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");
            if(1 > Integer.valueOf(p3) || Integer.valueOf(p3) > MAX_DEPARTMENT ) throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
            if((Double.valueOf(p4)) > MAX_PRICE) throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00." );
            if(p5.length() > 0 && (Double.valueOf(p5)) > MAX_PRICE) throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000." );
            if(p6.length() > 0 && (Double.valueOf(p6)) > MAX_PRICE) throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00." );
        }
        String s="";
        if(p1.length()>0)     s=s+p1;
        if(p2.length()>0) s=s+'\n'+p2;
        // Layout matches command49Variant0Version1 except that p6 is preceded by ';'.
        s=s+'\t'+p3+'\t'+p4;
        if(p5.length()>0)  s=s+'*'+p5;
        if(p6.length()>0)  s=s+';'+p6;
        String sRes = customCommand(49,  s  );
        FiscalResponse oR = new FiscalResponse(2);
        oR.put("Result", sRes);
        return oR;
    }

    @Override
    public FiscalResponse command50Variant0Version0(String p1, String p2) throws IOException, FiscalException, IllegalArgumentException {
        // Both dates are checked only when p1 is non-empty; with p1 empty, p2 is neither checked
        // nor sent.
        if( isChkInputParams() )  {
            if(p1.length() > 0){
                if (!p1.matches(RegExpr._DDMMYY)) throw new IllegalArgumentException("Wrong input data.Use date format DDMMYY.");
                if (!p2.matches(RegExpr._DDMMYY)) throw new IllegalArgumentException("Wrong input data.Use date format DDMMYY.");
            }
        }
        // The data is "p1,p2" or the empty string, decided only by p1.
        String[] sRes = split(
                customCommand(50, p1.length() > 0 ? p1+","+p2:"" )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(6);
        // The first reply field carries two values: its first character becomes F_RESULT and the
        // remainder AA, so "X123" gives F_RESULT "X" and AA "123"; substring(0,1) needs that field
        // to have at least one character.
        if(sRes.length>0) oR.put("F_RESULT", (sRes[0].substring(0,1)));
        if(sRes.length>0) oR.put("AA", (sRes[0].substring(1)));
        // Fields two to five are copied whole; substring(0) returns the same text.
        if(sRes.length>1) oR.put("BB", (sRes[1].substring(0)));
        if(sRes.length>2) oR.put("CC", (sRes[2].substring(0)));
        if(sRes.length>3) oR.put("DD", (sRes[3].substring(0)));
        if(sRes.length>4) oR.put("DDMMYY", (sRes[4].substring(0)));
        return oR;
    }


    //#51
    @Override
    public FiscalResponse command51Variant0Version0(String p1, String p2) throws IOException, FiscalException, IllegalArgumentException {
        if( isChkInputParams() ){
            // Both flags must match RegExpr._01 when checking is on.
            if(!p1.matches(RegExpr._01))throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");
            if(!p2.matches(RegExpr._01))throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");
        }
        // The two flags are concatenated with no separator, so p1="1", p2="0" sends "10".
        String[] s = split(
                customCommand(51,   ""+p1 +  p2 )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(9);
        // Up to nine reply fields are mapped in order: SubTotal first, then TaxA through TaxH.
        if(s.length>0) oR.put("SubTotal", (s[0]));
        if(s.length>1) oR.put("TaxA", (s[1]));
        if(s.length>2) oR.put("TaxB", (s[2]));
        if(s.length>3) oR.put("TaxC", (s[3]));
        if(s.length>4) oR.put("TaxD", (s[4]));
        if(s.length>5) oR.put("TaxE", (s[5]));
        if(s.length>6) oR.put("TaxF", (s[6]));
        if(s.length>7) oR.put("TaxG", (s[7]));
        if(s.length>8) oR.put("TaxH", (s[8]));
        return oR;
    }
//#51 with percent
    @Override
    public FiscalResponse command51Variant1Version0(String p1, String p2, String p3) throws IOException, FiscalException, IllegalArgumentException {
        if( isChkInputParams() ) {
            if(!p1.matches(RegExpr._01))throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");
            if(!p2.matches(RegExpr._01))throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");
            // The percent must be numeric and within -99..99 inclusive; Double.valueOf throws for
            // empty or non-numeric text.
            if(Double.valueOf(p3) < -99.0 || Double.valueOf(p3) > 99.0)throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
        }
        // Percent follows the flags after a comma: "1","0","-5" sends "10,-5".
        String s =""+p1 +  p2+ "," + p3;
        String[] s1 = split(
                customCommand(51, s)
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(9);
        // Reply mapping is identical to command51Variant0Version0.
        if(s1.length>0) oR.put("SubTotal", (s1[0]));
        if(s1.length>1) oR.put("TaxA", (s1[1]));
        if(s1.length>2) oR.put("TaxB", (s1[2]));
        if(s1.length>3) oR.put("TaxC", (s1[3]));
        if(s1.length>4) oR.put("TaxD", (s1[4]));
        if(s1.length>5) oR.put("TaxE", (s1[5]));
        if(s1.length>6) oR.put("TaxF", (s1[6]));
        if(s1.length>7) oR.put("TaxG", (s1[7]));
        if(s1.length>8) oR.put("TaxH", (s1[8]));
        return oR;
    }

    //#51 with ';' separated value
    @Override
    public FiscalResponse command51Variant2Version0(String p1, String p2, String p3) throws IOException, FiscalException, IllegalArgumentException {
        if( isChkInputParams() )  {
            if(!p1.matches(RegExpr._01))throw new IllegalArgumentException("Wrong input data.Print is not 0 or 1.");
            if(!p2.matches(RegExpr._01))throw new IllegalArgumentException("Wrong input data.Display is not 0 or 1.");
            // 9.9999999E07 equals 99999999, the only bound here; negative values pass.
            if(Double.valueOf(p3) > 9.9999999E07)throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00." );
        }
        // Same as command51Variant1Version0 but with ';' before p3, e.g. "10;5.00".
        String s =""+p1 +  p2+ ";" + p3;
        String[] s1 = split(
                customCommand(51, s)
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(9);
        // Reply mapping is identical to the other command 51 variants.
        if(s1.length>0) oR.put("SubTotal", (s1[0]));
        if(s1.length>1) oR.put("TaxA", (s1[1]));
        if(s1.length>2) oR.put("TaxB", (s1[2]));
        if(s1.length>3) oR.put("TaxC", (s1[3]));
        if(s1.length>4) oR.put("TaxD", (s1[4]));
        if(s1.length>5) oR.put("TaxE", (s1[5]));
        if(s1.length>6) oR.put("TaxF", (s1[6]));
        if(s1.length>7) oR.put("TaxG", (s1[7]));
        if(s1.length>8) oR.put("TaxH", (s1[8]));
        return oR;
    }
//#52
    @Override
    public FiscalResponse command52Variant0Version0(String p1, String p2, String p3, String p4, String p5, String p6) throws IOException, FiscalException, IllegalArgumentException  {

        if( isChkInputParams() )               {
            // One optional text line only; tax code and price are mandatory, quantity and percent
            // optional.
            if(p1.length() > 0 && !p1.matches(RegExpr._UpTo22Symbol )) throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
            if(!p2.matches(RegExpr._A_H_A_3 )) throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H][А,Б,В...З].");
            if((Double.valueOf(p3)) > MAX_PRICE) throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00." );
            if(p4.length()> 0 && (Double.valueOf(p4) > MAX_PRICE)) throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000." );
            if(p6.length() > 0 && (Double.valueOf(p6)< -99  || Double.valueOf(p6)> 99)) throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
        }
        // p5 has no check and follows '#'; p1="Bread", p2="B", p3="2.00", p4="3", p5="5", p6=""
        // gives "Bread\tB2.00*3#5".
        String s="";
        if(p1.length()>0) s = s + p1;
        s = s + '\t'+p2 +  p3;
        if(p4.length()>0) s = s + '*'+p4;
        if(p5.length() > 0) s = s + '#'+p5;
        // A non-empty percent comes last after ',', after any '#' field.
        if(p6.length() > 0) s = s + ','+p6;
        String sRes = customCommand(52,    s  );

        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }
    @Override
    public FiscalResponse command52Variant1Version0(String p1, String p2, String p3, String p4, String p5) throws IOException, FiscalException, IllegalArgumentException  {
        if( isChkInputParams() )  {
            // Text is checked with RegExpr._UpTo42Symbol here; the last field only has an upper
            // bound of MAX_PRICE.
            if(p1.length() > 0 && !p1.matches(RegExpr._UpTo42Symbol )) throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
            if(!p2.matches(RegExpr._A_H_A_3 )) throw new IllegalArgumentException("Wrong input data. TaxCd is not in range [A-H][А,Б,В...З].");
            if((Double.valueOf(p3)) > MAX_PRICE) throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00." );
            if(p4.length()> 0 && (Double.valueOf(p4) > MAX_PRICE)) throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000." );
            if(p5.length() > 0 && (Double.valueOf(p5) > MAX_PRICE)) throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00." );
        }
        // No '#' field in this variant; p5 follows ';', e.g. "Bread\tB2.00*3;1.00".
        String s="";
        if(p1.length()>0) s=s+p1;
        s=s+'\t'+p2 + p3;
        if(p4.length()>0)    s=s+'*'+p4;
        if(p5.length()>0) s=s+';'+p5;
        String sRes = customCommand(52,  s );
        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }

    @Override
    public FiscalResponse command52Variant0Version1(String p1, String p2, String p3, String p4, String p5) throws IOException, FiscalException, IllegalArgumentException {

        if( isChkInputParams() ){
            // Department p2 must parse as an integer within 1..9; text uses RegExpr._UpTo22Symbol.
            if(p1.length() > 0 && !p1.matches(RegExpr._UpTo22Symbol )) throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
            if(1 > Integer.valueOf(p2) || Integer.valueOf(p2) > MAX_DEPARTMENT) throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
            if((Double.valueOf(p3)) > MAX_PRICE) throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00." );
            if(p4.length() > 0 && (Double.valueOf(p4) > MAX_PRICE)) throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000." );
            if(p5.length() > 0 && (Double.valueOf(p5)< -99  || Double.valueOf(p5)> 99)) throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00");
        }

        // Department and price are tab-separated: p1="", p2="1", p3="4.00" gives "\t1\t4.00".
        String s="";
        if(p1.length()>0) s=s+p1;
        s=s+'\t'+p2 + '\t' + p3;
        if(p4.length()>0) s=s+'*'+p4;
        if(p5.length()>0) s= s+','+p5;
        String sRes = customCommand(52,    s   );
        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }
    @Override
    public FiscalResponse command52Variant1Version1(String p1, String p2, String p3, String p4, String p5) throws IOException, FiscalException, IllegalArgumentException {
        if( isChkInputParams() ){
            // Department variant with the last field bounded above by MAX_PRICE only.
            if(p1.length() > 0 && !p1.matches(RegExpr._UpTo42Symbol )) throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
            if(1 > Integer.valueOf(p2) || Integer.valueOf(p2) > MAX_DEPARTMENT) throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60].");
            if((Double.valueOf(p3)) > MAX_PRICE) throw new IllegalArgumentException("Wrong input data.Price is up to 99999999.00." );
            if(p4.length() > 0 && (Double.valueOf(p4) > MAX_PRICE)) throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000." );
            if(p5.length() > 0 && (Double.valueOf(p5) > MAX_PRICE)) throw new IllegalArgumentException("Wrong input data.Percent is up to 99999999.00." );
        }
        // Same layout as command52Variant0Version1 but ';' precedes p5.
        String s="";
        if(p1.length()>0) s=s+p1;
        s=s+'\t'+p2 + '\t' + p3;
        if(p4.length()>0) s=s+'*'+p4;
        if(p5.length()>0) s= s+';'+p5;
        String sRes = customCommand(52,    s   );
        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }

    @Override  //#53
    public FiscalResponse command53Variant0Version0(String p1, String p2, String p3, String p4) throws IOException, FiscalException, IllegalArgumentException{
        if( isChkInputParams() )  {
            // All four fields are optional; the amount, when present, must lie within plus or
            // minus 9.999999999E09.
            if(p1.length()>0 && !p1.matches(RegExpr._UpTo36Symbol  )) throw new IllegalArgumentException("Wrong input data. L1 description is a text up to 22 char.");
            if(p2.length()>0 && !p2.matches(RegExpr._UpTo36Symbol  )) throw new IllegalArgumentException("Wrong input data. L2 description is a text up to 22 char.");
            if(p3.length()>0 && !p3.matches(RegExpr._PaiedModes    )) throw new IllegalArgumentException("Wrong input data.PaidMode is wromg."  );
            if( p4.length()>0 && (-9.999999999E09   > Double.valueOf(p4) || Double.valueOf(p4) > 9.999999999E09) ) throw new IllegalArgumentException("Wrong input data.Percent is  +/-9999999999.00." );
        }
        // The tab is added even with no text, and mode and amount follow it with no separator:
        // p1="", p2="", p3="P", p4="10.00" gives "\tP10.00".
        String s="";
        if(p1.length()>0) s=s+p1;
        if(p2.length()>0) s=s+'\n'+p2;
        s=s+'\t';
        if(p3.length()>0) s= s + p3 ;// PaidMode
        if(p4.length()>0) s = s +p4;// Amount

        String sRes = customCommand(53,  s);
        FiscalResponse oR = new FiscalResponse(2);
        // The reply's first character is PaidCode and the rest Amount_Out; an empty reply makes
        // substring(0,1) throw StringIndexOutOfBoundsException.
        oR.put("PaidCode", sRes.substring(0,1));
        oR.put("Amount_Out", sRes.substring(1));
        return oR;
    }
//#54
        @Override
    public FiscalResponse command54Variant0Version0(String p1) throws IOException, FiscalException, IllegalArgumentException{
        // Text must match RegExpr._UpTo36Symbol when checking is on.
        if( isChkInputParams() )     if(!p1.matches(RegExpr._UpTo36Symbol ))   throw new IllegalArgumentException("Wrong input data.");
        String sRes = customCommand(54,   ""+p1  );
        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }

//#56
    @Override
    public FiscalResponse command56Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // First two reply fields become Allreceipt and FiscReceipt.
        String[] sRes = split(
                customCommand(56, "" )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(2);
        if(sRes.length>0) oR.put("Allreceipt",    (sRes[0]));
        if(sRes.length>1) oR.put("FiscReceipt", (sRes[1]));
        return oR;
    }

// Bulstat
    @Override
    public FiscalResponse command57Variant0Version0(String p1, String p2, String p3, String p4, String p5, String p6) throws IOException, FiscalException, IllegalArgumentException {

        if( isChkInputParams() )   {
            // p1 is mandatory; p2 to p5 are checked only when non-empty and p6 is never checked.
            if(!p1.matches(RegExpr._9_14Symbol )) throw new IllegalArgumentException("Wrong input data.EIK 9-14 symbol." );
            if(p2.length() > 0 && !p2.matches(RegExpr._UpTo26Symbol )) throw new IllegalArgumentException("Wrong input data.Seller up to 26 symbol." );
            if(p3.length() > 0 && !p3.matches(RegExpr._UpTo26Symbol )) throw new IllegalArgumentException("Wrong input data.Receiver up to 26 symbol." );
            if(p4.length() > 0 && !p4.matches(RegExpr._UpTo26Symbol )) throw new IllegalArgumentException("Wrong input data.Client up to 26 symbol." );
            if(p5.length() > 0 && !p5.matches(RegExpr._10_14Symbol )) throw new IllegalArgumentException("Wrong input data.TaxNo 10-14 symbol." );
        }

        // Empty fields are skipped without a placeholder, so later fields move left: p1="ID",
        // p2="", p3="R" gives "ID\tR", where R occupies the slot p2 would have used.
        String s="";
        s=s+p1;
        if(p2.length()>0)  s= s+'\t'+p2;
        if(p3.length()>0)  s= s+'\t'+p3;
        if(p4.length()>0)  s= s+'\t'+p4 ;
        if(p5.length()>0) s= s+'\t'+p5;
        if(p6.length()>0)  s= s+'\t'+p6 ;

        String sRes = customCommand(57, s );
        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }

   //#58
    @Override
    public FiscalResponse command58Variant0Version0(String p1, String p2, String p3, String p4, String p5) throws IOException, FiscalException, IllegalArgumentException {
       if( isChkInputParams() )  {
           // MAX_PLU * -1 is -2500, so a PLU in -2500..2500 passes; Integer.valueOf throws
           // NumberFormatException for non-numeric p2.
           if(  MAX_PLU * -1  > Integer.valueOf(p2) || Integer.valueOf(p2) > MAX_PLU    ) throw new IllegalArgumentException("Wrong input data.PLU 1-999999999" );
           // The department is parsed here, so under checking an empty p3 throws even though the
           // data builder treats p3 as optional.
           if(1 > Integer.valueOf(p3) || Integer.valueOf(p3) > MAX_DEPARTMENT  ) throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60]." );
           if(p4.length() > 0  &&      Double.valueOf(p4) > 9.9999999E07  )  throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000."  );
           // Percent must lie in -99..99 inclusive when given.
           if(p5.length() > 0  &&      (Double.valueOf(p5) < -99.0  || Double.valueOf(p5) > 99.0)  )  throw new IllegalArgumentException("Wrong input data.Percent is not in range -99.00 to 99.00" );
       }
        // The "D" prefix is added only when p1 is exactly "D". "D".equals also tolerates a null
        // p1, giving no prefix. The department is wrapped in tabs only when present, and p5 is
        // appended after ','. For example, p1="D", p2="12", p3="1", p4="2", p5="" gives
        // "D12\t1\t*2".
        String s = ("D".equals(p1) ? "D": "" )+p2;
        if( p3.length()>0 ) s = s + '\t'+p3+'\t';
        if(p4.length()>0)   s = s + '*'+ p4;
        if(p5.length()>0)   s = s + ','+ p5;
        String sRes = customCommand(58,   s);
            FiscalResponse oR = new FiscalResponse(0);
            oR.put("Result", sRes);
            return oR;

    }

    //#58
    @Override
    public FiscalResponse command58Variant0Version1(String p1, String p2, String p3, String p4, String p5) throws IOException, FiscalException, IllegalArgumentException  {
        if( isChkInputParams() )  {
            // Same PLU and department checks as command58Variant0Version0.
            if(  MAX_PLU * -1  > Integer.valueOf(p2) || Integer.valueOf(p2) > MAX_PLU                                   ) throw new IllegalArgumentException("Wrong input data.PLU 1-999999999" );
            if( 1 > Integer.valueOf(p3) || Integer.valueOf(p3) > MAX_DEPARTMENT                                  ) throw new IllegalArgumentException("Wrong input data. Dept is not in range [1-60]." );
            if( p4.length()>0 && Double.valueOf(p4) > 9.9999999E07 ) throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000." );
            // The last field may range over plus or minus MAX_PRICE.
            if( p5.length()>0 && (MAX_PRICE * -1   > Double.valueOf(p5) || Double.valueOf(p5) > MAX_PRICE) ) throw new IllegalArgumentException("Wrong input data. Abs is up to +/-99999999.00." );
        }
        // Same layout as command58Variant0Version0, with ';' before p5.
        String s=("D".equals(p1)?"D":"")+p2;
        if(p3.length()>0) s=s+'\t'+p3+'\t';
        if(p4.length()>0) s=s+'*'+p4    ;
        if(p5.length()>0) s=s+';'+p5;
        String sRes = customCommand(58,    s );

        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }

    @Override
    public FiscalResponse command60Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // No data is sent; the reply is stored whole under Result.
        String sRes = customCommand(60, ""  );
        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }

    @Override
    public FiscalResponse command61Variant0Version0(String p1,  String p2) throws IOException, FiscalException, IllegalArgumentException {
        if( isChkInputParams() )  {
            // Date and time are checked separately against RegExpr._DD_MM_YY and
            // RegExpr._HH_MM_SS.
            if (!p1.matches(RegExpr._DD_MM_YY)) throw new IllegalArgumentException("Wrong input data.Date format DD-MM-YY.");
            if (!p2.matches(RegExpr._HH_MM_SS)) throw new IllegalArgumentException("Wrong input data.Time format HH:MM[:SS].");
        }
        // Date and time are joined by a single space, e.g. "DD-MM-YY" and "HH:MM:SS" send
        // "DD-MM-YY HH:MM:SS".
        String sRes = customCommand(61, p1+" "+ p2 );
        FiscalResponse oR = new FiscalResponse(1);
        oR.put("Result", sRes);
        return oR;
    }
    @Override
    public FiscalResponse command61Variant1Version0(String p1) throws IOException, FiscalException, IllegalArgumentException {
        if( isChkInputParams() ){
            // The combined text is checked as one value and sent unchanged.
            if(!p1.matches(RegExpr._DD_MM_YY_HH_MM_SS)) throw new IllegalArgumentException("Wrong input data.Date format DD-MM-YY HH:MM[:SS].");
        }
        String sRes = customCommand(61, p1);
        FiscalResponse oR = new FiscalResponse(1);
        oR.put("Result", sRes);
        return oR;
    }


    @Override
    public FiscalResponse command62Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // The reply is split on a space instead of a comma; the first piece is Date and the second
        // Time.
        String[] sRes = split(
                customCommand(62, ""  )
                , new String[]{" "}
        );
        FiscalResponse oR = new FiscalResponse(2);
        if(sRes.length>0) oR.put("Date", (sRes[0]));
        if(sRes.length>1) oR.put("Time", (sRes[1]));
        return oR;
    }
    @Override
    public FiscalResponse command63Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // No data is sent; the reply is stored whole under Result.
        String sRes = customCommand(63, ""  );
        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }

    @Override
    public FiscalResponse command64Variant0Version0(String p1) throws IOException, FiscalException, IllegalArgumentException  {
        // Option must match RegExpr._x01 when checking is on.
        if( isChkInputParams() )  if(!p1.matches(RegExpr._x01  )) throw new IllegalArgumentException("Wrong input data. Option (0,1)"  );
        String[] sRes = split(
                customCommand(64, p1  )
        , new String[]{","}
                );
        FiscalResponse oR = new FiscalResponse(11);
        // Up to eleven fields: ErrCode, Closure, TaxA..TaxH, then ClosureDate at index 10.
        if(sRes.length>0) oR.put("ErrCode", (sRes[0]));
        if(sRes.length>1) oR.put("Closure", (sRes[1]));
        if(sRes.length>2) oR.put("TaxA", (sRes[2]));
        if(sRes.length>3) oR.put("TaxB", (sRes[3]));
        if(sRes.length>4) oR.put("TaxC", (sRes[4]));
        if(sRes.length>5) oR.put("TaxD", (sRes[5]));
        if(sRes.length>6) oR.put("TaxE", (sRes[6]));
        if(sRes.length>7) oR.put("TaxF", (sRes[7]));
        if(sRes.length>8) oR.put("TaxG", (sRes[8]));
        if(sRes.length>9) oR.put("TaxH", (sRes[9]));
        if(sRes.length>10) oR.put("ClosureDate", (sRes[10]));
        return oR;
    }

    @Override
    public FiscalResponse command65Variant0Version0(String p1) throws IOException, FiscalException, IllegalArgumentException  {
        // Option must match RegExpr._x01 when checking is on.
        if( isChkInputParams() )  if(!p1.matches(RegExpr._x01 )) throw new IllegalArgumentException("Wrong input data. Option [0-1]." );
        String[] sRes = split(
                customCommand(65, ""+ p1  )
        , new String[]{","}
                );
        FiscalResponse oR = new FiscalResponse(8);
        // Up to eight fields are mapped to TaxA..TaxH.
        if(sRes.length>0) oR.put("TaxA", (sRes[0]));
        if(sRes.length>1) oR.put("TaxB", (sRes[1]));
        if(sRes.length>2) oR.put("TaxC", (sRes[2]));
        if(sRes.length>3) oR.put("TaxD", (sRes[3]));
        if(sRes.length>4) oR.put("TaxE", (sRes[4]));
        if(sRes.length>5) oR.put("TaxF", (sRes[5]));
        if(sRes.length>6) oR.put("TaxG", (sRes[6]));
        if(sRes.length>7) oR.put("TaxH", (sRes[7]));
        return oR;
    }

    //#65_2
    @Override
    public FiscalResponse command65Variant1Version0() throws IOException, FiscalException, IllegalArgumentException  {
        // Sends the fixed option "2"; the reply is then indexed 0..9 without length checks, so
        // fewer than ten fields raise ArrayIndexOutOfBoundsException.
        String[] sRes = split(
                customCommand(65, ""+ "2"  )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(10);
        oR.put("qKLN", (sRes[0]));
        oR.put("sPROD", (sRes[1]));
        oR.put("sNDB", (sRes[2]));
        oR.put("qNDB", (sRes[3]));
        oR.put("sOTS", (sRes[4]));
        oR.put("qOTS", (sRes[5]));
        oR.put("sVD", (sRes[6]));
        oR.put("qVD", (sRes[7]));
        oR.put("sZSTR", (sRes[8]));
        oR.put("qZSTR", (sRes[9]));
        return oR;
    }

    //#65_3
    @Override
    public FiscalResponse command65Variant2Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Sends "3"; like the "2" variant, all ten indexes are read unguarded and a shorter reply
        // throws.
        String[] sRes = split(
                customCommand(65, ""+ "3"  )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(10);
        oR.put("sPYForeign", (sRes[0]));
        oR.put("sPYLocal", (sRes[1]));
        oR.put("sVV", (sRes[2]));
        oR.put("qVV", (sRes[3]));
        oR.put("sIZ", (sRes[4]));
        oR.put("qIZ", (sRes[5]));
        oR.put("sVValt", (sRes[6]));
        oR.put("qVValt", (sRes[7]));
        oR.put("sIZalt", (sRes[8]));
        oR.put("qIZalt", (sRes[9]));
        return oR;
    }
    //#65_4
    @Override
    public FiscalResponse command65Variant3Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Sends "4" and reads exactly six fields unguarded, sPY0..sPY5.
        String[] sRes = split(
                customCommand(65, ""+ "4"  )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(6);
        oR.put("sPY0", (sRes[0]));
        oR.put("sPY1", (sRes[1]));
        oR.put("sPY2", (sRes[2]));
        oR.put("sPY3", (sRes[3]));
        oR.put("sPY4", (sRes[4]));
        oR.put("sPY5", (sRes[5]));
        return oR;
    }
    //#65_5
    @Override
    public FiscalResponse command65Variant5Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Sends "5" and reads eight fields unguarded, StrA..StrH.
        String[] sRes = split(
                customCommand(65, ""+ "5"  )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(8);
        oR.put("StrA", (sRes[0]));
        oR.put("StrB", (sRes[1]));
        oR.put("StrC", (sRes[2]));
        oR.put("StrD", (sRes[3]));
        oR.put("StrE", (sRes[4]));
        oR.put("StrF", (sRes[5]));
        oR.put("StrG", (sRes[6]));
        oR.put("StrH", (sRes[7]));
        return oR;
    }
    //#65_6
    @Override
    public FiscalResponse command65Variant6Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Sends "6" and reads eight fields unguarded, VatStrA..VatStrH.
        String[] sRes = split(
                customCommand(65, ""+ "6"  ),new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(8);
        oR.put("VatStrA", (sRes[0]));
        oR.put("VatStrB", (sRes[1]));
        oR.put("VatStrC", (sRes[2]));
        oR.put("VatStrD", (sRes[3]));
        oR.put("VatStrE", (sRes[4]));
        oR.put("VatStrF", (sRes[5]));
        oR.put("VatStrG", (sRes[6]));
        oR.put("VatStrH", (sRes[7]));
        return oR;
    }
    //#65_7
    @Override
    public FiscalResponse command65Variant7Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Sends "7" and reads eight fields unguarded, sPY0Str..sPY7Str.
        String[] sRes = split(
                customCommand(65, ""+ "7"  )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(8);
        oR.put("sPY0Str", (sRes[0]));
        oR.put("sPY1Str", (sRes[1]));
        oR.put("sPY2Str", (sRes[2]));
        oR.put("sPY3Str", (sRes[3]));
        oR.put("sPY4Str", (sRes[4]));
        oR.put("sPY5Str", (sRes[5]));
        oR.put("sPY6Str", (sRes[6]));
        oR.put("sPY7Str", (sRes[7]));
        return oR;
    }

    //#66
    @Override
    public FiscalResponse command66Variant0Version0(String p1, String p2) throws IOException, FiscalException, IllegalArgumentException {
        // Checks happen only when p1 is non-empty; then both p1 and p2 must match
        // RegExpr._10digit.
        if( isChkInputParams() ) if(p1.length() > 0 )  {
            if(!p1.matches(RegExpr._10digit))  throw new IllegalArgumentException("Wrong input data. Start up to 10 digits"  );
            if(!p2.matches(RegExpr._10digit))  throw new IllegalArgumentException("Wrong input data. End up to 10 digits"  );
        }
        // The comma is sent unconditionally, so empty p1 and p2 produce the data ",".
        String[] sRes = split(
                customCommand(66, p1+','+p2)
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(3);
        // Up to three fields: start, end and current.
        if(sRes.length>0) oR.put("start", (sRes[0]));
        if(sRes.length>1) oR.put("end", (sRes[1]));
        if(sRes.length>2) oR.put("current", (sRes[2]));
        return oR;
    }

    @Override
    public FiscalResponse command68Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // No data; the first two reply fields become Free and Total.
        String[] sRes = split(
                customCommand(68, "" )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(1);
        if(sRes.length>0) oR.put("Free", (sRes[0]));
        if(sRes.length>1) oR.put("Total", (sRes[1]));
        return oR;
    }
    // #69
    @Override
    public FiscalResponse command69Variant0Version0(String p1) throws IOException, FiscalException, IllegalArgumentException {
        // Report type must match RegExpr._0_2 when checking is on.
        if( isChkInputParams() )  if(!p1.matches(RegExpr._0_2 )) throw new IllegalArgumentException("Wrong input data.ReportType 0,2");
        String[] sRes = split(
                customCommand(69, ""+  p1  )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(10);
        // Up to ten fields: Closure, FM_Total, then totA..totH.
        if(sRes.length>0) oR.put("Closure", (sRes[0]));
        if(sRes.length>1) oR.put("FM_Total", (sRes[1]));
        if(sRes.length>2) oR.put("totA", (sRes[2]));
        if(sRes.length>3) oR.put("totB", (sRes[3]));
        if(sRes.length>4) oR.put("totC", (sRes[4]));
        if(sRes.length>5) oR.put("totD", (sRes[5]));
        if(sRes.length>6) oR.put("totE", (sRes[6]));
        if(sRes.length>7) oR.put("totF", (sRes[7]));
        if(sRes.length>8) oR.put("totG", (sRes[8]));
        if(sRes.length>9) oR.put("totH", (sRes[9]));
        return oR;
    }

    @Override
    public FiscalResponse command70Variant0Version0(String p1) throws IOException, FiscalException, IllegalArgumentException  {
        // Amount must match RegExpr._10d_2d when checking is on.
        if( isChkInputParams() )   if(!p1.matches(RegExpr._10d_2d  )) throw new IllegalArgumentException("Wrong input data.Amount" );
        String[] sRes = split(
                customCommand(70, ""+ p1  )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(4);
        // Up to four fields: ExitCode, CashSum, ServIn and ServOut.
        if(sRes.length>0) oR.put("ExitCode", (sRes[0]));
        if(sRes.length>1) oR.put("CashSum", (sRes[1]));
        if(sRes.length>2) oR.put("ServIn", (sRes[2]));
        if(sRes.length>3) oR.put("ServOut", (sRes[3]));
        return oR;
    }

    @Override
    public FiscalResponse command71Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // No data; the reply is stored whole.
        String sRes = customCommand(71, "");
        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }

    @Override
    public FiscalResponse command73Variant0Version0(String p1, String p2, String p3, String p4) throws IOException, FiscalException, IllegalArgumentException{
        if( isChkInputParams() ) {
            // Only p3 and p4 are checked; p1 and p2 go out unchecked.
            if(!p3.matches(RegExpr._4d  )) throw new IllegalArgumentException("Wrong input data.Start"  );
            if(!p4.matches(RegExpr._4d  )) throw new IllegalArgumentException("Wrong input data.Start"  );
        }
        // p1, p2 and p3 are concatenated with no separator and only p4 follows a comma, so
        // "a","b","0001","0009" send "ab0001,0009".
        String sRes = customCommand(73, ""+ p1+p2 +p3+','+p4 );
        FiscalResponse oR = new FiscalResponse(1);
        oR.put("Result", sRes);
        return oR;
    }

    @Override
    public FiscalResponse command74Variant0Version0(String p1) throws IOException, FiscalException, IllegalArgumentException {
        // Option must match RegExpr._WX when checking is on and is sent as the whole data string.
        if( isChkInputParams() )  if(!p1.matches(RegExpr._WX)) throw new IllegalArgumentException("Wrong input data.Option W,X"  );
        String[] sRes = split(
                customCommand(74,   p1  )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(6);
        // Up to six reply fields, S0..S5.
        if(sRes.length>0) oR.put("S0", (sRes[0]));
        if(sRes.length>1) oR.put("S1", (sRes[1]));
        if(sRes.length>2) oR.put("S2", (sRes[2]));
        if(sRes.length>3) oR.put("S3", (sRes[3]));
        if(sRes.length>4) oR.put("S4", (sRes[4]));
        if(sRes.length>5) oR.put("S5", (sRes[5]));
        return oR;
    }

    @Override
    public FiscalResponse command74Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Fixed data "L"; the whole reply is stored as Nlines.
        String sRes = customCommand(74,  "L"  );
        FiscalResponse oR = new FiscalResponse(1);
        oR.put("Nlines", sRes);
        return oR;
    }

    @Override
    public FiscalResponse command74Variant2Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Fixed data "P"; up to five fields Len, Docs, Cuts, PwOns and MdRst.
        String[] sRes = split(
                customCommand(74, "P" )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(5);
        if(sRes.length>0) oR.put("Len", (sRes[0] ));
        if(sRes.length>1) oR.put("Docs", (sRes[1] ));
        if(sRes.length>2) oR.put("Cuts", (sRes[2] ));
        if(sRes.length>3) oR.put("PwOns", (sRes[3] ));
        if(sRes.length>4) oR.put("MdRst", (sRes[4] ));
        return oR;
    }

    @Override
    public FiscalResponse command74Variant3Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Fixed data "R"; up to seven fields are mapped.
        String[] sRes = split(
                customCommand(74, "R" )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(6);
        // Only the first character of the first field is kept as Lastprintdoc, and it must exist
        // for substring(0,1).
        if(sRes.length>0) oR.put("Lastprintdoc", (sRes[0] .substring(0,1)));
        if(sRes.length>1) oR.put("Nlastsentdoc", (sRes[1]));
        if(sRes.length>2) oR.put("Dtlastsentdoc", (sRes[2]));
        if(sRes.length>3) oR.put("Minlastsuccesssent", (sRes[3]));
        if(sRes.length>4) oR.put("Nfirstnotsentdoc", (sRes[4]));
        if(sRes.length>5) oR.put("Dtfirstnotsentdoc", (sRes[5]));
        if(sRes.length>6) oR.put("Minfirstnotsuccesssent", (sRes[6]));
        return oR;
    }

    @Override
    public FiscalResponse command75Variant0Version0(String p1) throws IOException, FiscalException, IllegalArgumentException {
        // Flag must match RegExpr._01 when checking is on.
        if( isChkInputParams() )  if(!p1.matches(RegExpr._01 )) throw new IllegalArgumentException("Wrong input data.Restore 0-1"  );
        String[] sRes = split(
                customCommand(75,  p1  )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(4);
        // Up to four fields: Open, Items, Amount and Tender.
        if(sRes.length>0) oR.put("Open", (sRes[0]));
        if(sRes.length>1) oR.put("Items", (sRes[1]));
        if(sRes.length>2) oR.put("Amount", (sRes[2]));
        if(sRes.length>3) oR.put("Tender", (sRes[3]));
        return oR;
    }

    @Override
    public FiscalResponse command76Variant0Version0(String p1) throws IOException, FiscalException, IllegalArgumentException {
        // p1 must match RegExpr._T when checking is on.
        if( isChkInputParams() )  if(!p1.matches(RegExpr._T   )) throw new IllegalArgumentException("Wrong input data.Option T."  );
        // The text of p1 is not forwarded: any non-empty p1 sends "T" and an empty one sends
        // nothing.
        String[] sRes = split( customCommand(76,   !"".equals(p1) ? "T": "" ) , new String[]{","} );
        FiscalResponse oR = new FiscalResponse(4);
        if(sRes.length>0) oR.put("Open", (sRes[0]));
        if(sRes.length>1) oR.put("Items", (sRes[1]));
        if(sRes.length>2) oR.put("Amount", (sRes[2]));
        if(sRes.length>3) oR.put("Tender", (sRes[3]));
        return oR;
    }

    //#79
    @Override
    public FiscalResponse command79Variant0Version0(String p1, String p2) throws IOException, FiscalException, IllegalArgumentException  {
        if( isChkInputParams() )  {
            // The start date is mandatory and the end date is checked only when present.
            if(!p1.matches(RegExpr._DDMMYY)) throw new IllegalArgumentException("Wrong input data.Start date DDMMYY.");
            if(p2.length() > 0 && !p2.matches(RegExpr._DDMMYY)) throw new IllegalArgumentException("Wrong input data.End date DDMMYY.");
        }
        // With p2 empty only p1 is sent; otherwise "p1,p2".
        String sRes = customCommand(79, p2.length() > 0 ? p1+","+ p2: p1);
        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }

    @Override
    public FiscalResponse command80Variant0Version0(String p1, String p2) throws IOException, FiscalException, IllegalArgumentException {
        if( isChkInputParams() ) {
            if(p1.length() > 0){
                // Frequency must be 100..5000 inclusive; this and the duration check run only when
                // p1 is non-empty.
                if(!(100 <= Integer.valueOf(p1) && Integer.valueOf(p1) <= 5000))    {
                    throw new IllegalArgumentException("Wrong input data. Sound Freq.100-50000Hz"  );
                }
                // Duration must be 50..2000 inclusive; an empty p2 here throws
                // NumberFormatException because p1 was given.
                if(!(50 <= Integer.valueOf(p2) && Integer.valueOf(p2) <= 2000))    {
                    throw new IllegalArgumentException("Wrong input data. Sound Duration 50-20000mSec"  );
                }
            }
        }

        // Empty p1 sends no data and p2 is then ignored; otherwise "p1,p2", e.g. "1000,200".
        String sRes = customCommand(80,  (p1.length() > 0 ? p1+","+p2: "") );
        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }

    //#80
    @Override
    public FiscalResponse command80Variant1Version0(String p1, String p2) throws IOException, FiscalException, IllegalArgumentException  {
        if( isChkInputParams() ) {
            if(p1.length() >0) {
                // Same ranges as command80Variant0Version0: 100..5000 and 50..2000.
                if(!(100 <= Integer.valueOf(p1) && Integer.valueOf(p1) <= 5000) )throw new IllegalArgumentException("Wrong input data. Hz: 100- 5000"  );
                if(!( 50 <=Integer.valueOf(p2) && Integer.valueOf(p2) <= 2000) )throw new IllegalArgumentException("Wrong input data. mSec: 50- 2000");
            }
        }
        String s = (p1.length()>0 ? p1  +','+p2 :"");
        // The reply is ignored; the returned response gets no key from this method.
        customCommand(80, s );
        return new FiscalResponse(0);
    }

//#83
    @Override
    public FiscalResponse command83Variant0Version0(String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12) throws IOException, FiscalException, IllegalArgumentException{

        if( isChkInputParams() )  {
            // Only the first four fields are checked; p5 to p12 are sent as given.
            if(!p1.matches(RegExpr._0_3)) throw new IllegalArgumentException("Wrong input data.Multiplier 0-3");
            if(!p2.matches(RegExpr._0_2)) throw new IllegalArgumentException("Wrong input data.Decimals 0-2");
            if(!p3.matches(RegExpr._UpTo3Symbol)) throw new IllegalArgumentException("Wrong input data.Currency up to 3 symbol.");
            if(!p4.matches(RegExpr._mask8byte)) throw new IllegalArgumentException("Wrong input data.EnabledT 8 byte string of 0-1");
        }
        // All twelve fields are joined by eleven commas; an empty value still keeps its position,
        // e.g. p5="" gives ",," in the middle.
        String s =
                p1 +',' +
                p2 +',' +
                p3 +',' +
                p4 +','
        ;
        s = s +
                p5 +','+
                p6 +','+
                p7 +','+
                p8 +','+
                p9 +','+
                p10 +','+
                p11 +','+p12;
        String sRes = customCommand(83,   s  );
        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }

    //#83_1
    @Override
    public FiscalResponse command83Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
        String[] sRes = split(
                customCommand(83, ""  )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(12);
        // Up to twelve fields: Multiplier, Decimals, Currency_name, EnabledT, then TaxA..TaxH.
        if(sRes.length>0) oR.put("Multiplier", (sRes[0]));
        if(sRes.length>1) oR.put("Decimals", (sRes[1]));
        if(sRes.length>2) oR.put("Currency_name", (sRes[2]));
        if(sRes.length>3) oR.put("EnabledT", (sRes[3]));
        if(sRes.length>4) oR.put("TaxA", (sRes[4]));
        if(sRes.length>5) oR.put("TaxB", (sRes[5]));
        if(sRes.length>6) oR.put("TaxC", (sRes[6]));
        if(sRes.length>7) oR.put("TaxD", (sRes[7]));
        if(sRes.length>8) oR.put("TaxE", (sRes[8]));
        if(sRes.length>9) oR.put("TaxF", (sRes[9]));
        if(sRes.length>10) oR.put("TaxG", (sRes[10]));
        if(sRes.length>11) oR.put("TaxH", (sRes[11]));
        return oR;
    }

    @Override
    public FiscalResponse command85Variant0Version0(String p1, String p2) throws IOException, FiscalException, IllegalArgumentException{
        if( isChkInputParams() )  {
            // Option must match RegExpr._ADD_PAY1 and the name RegExpr._UpTo10Symbol when checking
            // is on.
            if(!p1.matches(RegExpr._ADD_PAY1))throw new IllegalArgumentException("Wrong input data.Option N,C,D,E,J");
            if(!p2.matches(RegExpr._UpTo10Symbol))throw new IllegalArgumentException("Wrong input data.Name up to 10 symbol");
        }

        // Data is "option,name", e.g. "C,Card".
        String s = p1+',' ;
        s = s + p2;
        String sRes = customCommand(85, s  );
        FiscalResponse oR = new FiscalResponse(1);
        oR.put("Result", sRes );
        return oR;
    }

    @Override
    public FiscalResponse command85Variant1Version0(String p1) throws IOException, FiscalException, IllegalArgumentException {

        // Option must match RegExpr._ADD_PAY1 when checking is on.
        if( isChkInputParams() )if(!p1.matches(RegExpr._ADD_PAY1))throw new IllegalArgumentException("Wrong input data.Option " );
        String[] sRes = split(
                customCommand(85, ""+ p1   )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(1);
        // Name is the first reply field minus its first character; later fields are ignored, and
        // an empty first field makes substring(1) throw.
        if(sRes.length>0) oR.put("Name", (sRes[0].substring(1)));
        return oR;
    }
//#86
    @Override
    public FiscalResponse command86Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // No data; the whole reply is stored as DT.
        String sRes = customCommand(86, ""  );
        FiscalResponse oR = new FiscalResponse(1);
        oR.put("DT", sRes );
        return oR;
    }

    @Override
    public FiscalResponse command86Variant1Version0(String p1, String p2) throws IOException, FiscalException, IllegalArgumentException {

        // No checks; p1 is sent if present and p2 follows a comma only when non-empty, so p1=""
        // and p2="X" send ",X".
        String s = ( p1.length()> 0? ""+p1:"") ;
        s = s+ ( p2.length()> 0 ? ","+p2: "" )  ;
        String sRes = customCommand(86, s );
        split(
                sRes
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(6);
        // DT receives the full reply text, commas included, not individual fields.
        oR.put("DT", sRes);
        return oR;

    }

    @Override
    public FiscalResponse command87Variant0Version0(String p1, String p2, String p3, String p4) throws IOException, FiscalException, IllegalArgumentException {

        if( isChkInputParams() )  {
            // Department must parse as an integer within 1..9; p2 must match RegExpr._1_99 and p3
            // RegExpr._UpTo28Symbol.
            if(Integer.valueOf(p1)<1 || Integer.valueOf(p1)>MAX_DEPARTMENT)throw new IllegalArgumentException("Wrong input data.Department number 1-1200");
            if(!p2.matches(RegExpr._1_99))throw new IllegalArgumentException("Wrong input data.Tax group 1-9");
            if(!p3.matches(RegExpr._UpTo28Symbol))throw new IllegalArgumentException("Wrong input data.Line1 text up 28 symbol");
            // The second text line is optional and checked only when non-empty.
            if(p4.length()>0)
                if(!p4.matches(RegExpr._UpTo34Symbol))throw new IllegalArgumentException("Wrong input data.Line2 text up 34 symbol");
        }

        // Fields are comma-joined and the second line follows a carriage return:
        // "3","1","Bread","Fresh" gives "3,1,Bread\rFresh".
        String s=p1+",";
        s=s+p2+",";
        s=s+p3;
        if(p4.length()>0)s=s+'\r'+p4;
        String sRes = customCommand(87, s );
        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes );
        return oR;
    }
//#88 Получаване на информация за даден отдел
    @Override
    public FiscalResponse command88Variant0Version0(String p1) throws IOException, FiscalException, IllegalArgumentException{
        // This check sits outside any isChkInputParams() test, so it runs even with checking off,
        // and a non-numeric p1 throws NumberFormatException.
        if(Integer.valueOf(p1) < 1 || Integer.valueOf(p1) > MAX_DEPARTMENT ) throw new IllegalArgumentException("Wrong input data.Department number 1-"+MAX_DEPARTMENT);

        String[] sRes = split(
                customCommand(88,""+p1  )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(6);

        // The first field packs ExitCode in its first character and TaxGr in the rest, so it needs
        // at least one character.
        if(sRes.length>0) oR.put("ExitCode", (sRes[0].substring(0,1)));
        if(sRes.length>0) oR.put("TaxGr", (sRes[0].substring(1)));
        // Remaining fields fill RecSales, RecSum, TotSales, TotSum and Line1 in that order.
        if(sRes.length>1) oR.put("RecSales", (sRes[1]));
        if(sRes.length>2) oR.put("RecSum", (sRes[2]));
        if(sRes.length>3) oR.put("TotSales", (sRes[3]));
        if(sRes.length>4) oR.put("TotSum", (sRes[4]));
        if(sRes.length>5) oR.put("Line1", (sRes[5]));
        return oR;
    }

//#89
    @Override
    public FiscalResponse command89Variant0Version0(String p1) throws IOException, FiscalException, IllegalArgumentException {
        // Option must match RegExpr._T when checking is on and is sent unchanged.
        if( isChkInputParams() )  if(!p1.matches(RegExpr._T  ))throw new IllegalArgumentException("Wrong input data.Test T " );
        String[] sRes = split(
                customCommand(89, ""+ p1  )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(2);
        // Up to two fields: Result and Free.
        if(sRes.length>0) oR.put("Result", (sRes[0]));
        if(sRes.length>1) oR.put("Free", (sRes[1]));
        return oR;
    }

    @Override
    public FiscalResponse command90Variant0Version0(String p1) throws IOException, FiscalException, IllegalArgumentException 	{
        // Option must match RegExpr._x01 when checking is on.
        if( isChkInputParams() )  if(!p1.matches(RegExpr._x01    ))throw new IllegalArgumentException("Wrong input data.option *,1" );

        // Both a space and a comma are passed as separators; the resulting pieces are mapped by
        // index to eight keys from Name to FM.
        String[] sRes = split(
                customCommand(90, ""+ p1   )
                , new String[]{" ", ","}
        );
        FiscalResponse oR = new FiscalResponse(8);
        if(sRes.length>0) oR.put("Name", (sRes[0]));
        if(sRes.length>1) oR.put("FwRevCountry", (sRes[1]));
        if(sRes.length>2) oR.put("FwDate", (sRes[2]));
        if(sRes.length>3) oR.put("FwTime", (sRes[3]));
        if(sRes.length>4) oR.put("Chk", (sRes[4]));
        if(sRes.length>5) oR.put("Sw", (sRes[5]));
        if(sRes.length>6) oR.put("Ser", (sRes[6]));
        if(sRes.length>7) oR.put("FM", (sRes[7]));
        return oR;
    }

//#92
    @Override
    public FiscalResponse command92Variant0Version0(String p1) throws IOException, FiscalException, IllegalArgumentException {
        // Report type must match RegExpr._1_4 when checking is on.
        if( isChkInputParams() )  if(!p1.matches(RegExpr._1_4    ))throw new IllegalArgumentException("Wrong input data.Type 1-4" );

        String sRes = customCommand(92, ""+ p1  );
        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }
///#92_1
    @Override
    public FiscalResponse command92Variant1Version0(String p1) throws IOException, FiscalException, IllegalArgumentException  {
      // The pattern allows zero to three digits, each 0..3, so the empty string passes and sends
      // just "W".
      if( isChkInputParams() ) if(!p1.matches("^[0-3]{0,3}$" ))throw new IllegalArgumentException("Wrong input data.Type 0-3" );

        // The digits follow "W" directly, e.g. "W13".
        String sRes = customCommand(92, "W"+
           p1
        );
        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }
    //#93
    @Override
    public FiscalResponse command93Variant1Version0() throws IOException, FiscalException, IllegalArgumentException{
        String[] sRes = split(
                customCommand(93, ""  )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(4);

        // Up to four fields: CntD, SumD, CntM and SumM.
        if(sRes.length>0) oR.put("CntD", (sRes[0] ));
        if(sRes.length>1) oR.put("SumD", (sRes[1]));
        if(sRes.length>2) oR.put("CntM", (sRes[2] ));
        if(sRes.length>3) oR.put("SumM", (sRes[3]));
        return oR;
    }
    // #94
    @Override
    public FiscalResponse command94Variant0Version0(String p1, String p2, String p3, String p4) throws IOException, FiscalException, IllegalArgumentException {
        if(isChkInputParams() ){
            // Only the two dates are checked; p1 and p2 go out unchecked.
            if(!p3.matches(RegExpr._DDMMYY)) throw new IllegalArgumentException("Wrong input data.Start date DDMMYY.");
            if(!p4.matches(RegExpr._DDMMYY)) throw new IllegalArgumentException("Wrong input data.End date DDMMYY.");
        }
        // p1, p2 and the start date are concatenated without separators and only the end date
        // follows a comma, e.g. "a","b","DDMMYY","DDMMYY" give "abDDMMYY,DDMMYY".
        String s = p1 + p2
                +p3+','+p4;
        String sRes = customCommand(94,    s );
        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }
//#94_1
    @Override
    public FiscalResponse command94Variant1Version0(String p1, String p2, String p3) throws IOException, FiscalException, IllegalArgumentException{
        if(isChkInputParams() ){
            // The length of p3 picks the pattern: 2 characters use RegExpr._YY, 4 use
            // RegExpr._MMYY, and any other length throws before sending.
            switch ( p3.length()){
                case 2: if (!p3.matches(RegExpr._YY))    throw new IllegalArgumentException("Wrong input data.Start date MMYY.");   break;
                case 4: if (!p3.matches(RegExpr._MMYY)) throw new IllegalArgumentException("Wrong input data.Start date MMYY.");   break;
                default:throw new IllegalArgumentException("Wrong input data.Start date" );
            }
        }
        // All three values are concatenated without separators.
        String s =p1+p2+p3;
        String sRes = customCommand(94,    s   );
        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }
//#95
    @Override
    public FiscalResponse command95Variant0Version0(String p1, String p2) throws IOException, FiscalException, IllegalArgumentException   {
        if( isChkInputParams() )  {
            // Both block numbers are optional and checked only when non-empty.
            if(p1.length() > 0)if(!p1.matches(RegExpr._1_99999))throw new IllegalArgumentException("Wrong input data.First block number up to 99999." );
            if(p2.length() > 0)if(!p2.matches(RegExpr._1_99999))throw new IllegalArgumentException("Wrong input data.Last block number up to 99999." );
        }

        // The comma is always sent, so two empty arguments produce ",".
        String sRes = customCommand(95,   p1+','+p2 );

        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }


//#97
    @Override
    public FiscalResponse command97Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

        String[] sRes = split(
                customCommand(97, ""  )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(8);
        // Up to eight fields mapped to TaxA..TaxH.
        if(sRes.length>0) oR.put("TaxA", (sRes[0]));
        if(sRes.length>1) oR.put("TaxB", (sRes[1]));
        if(sRes.length>2) oR.put("TaxC", (sRes[2]));
        if(sRes.length>3) oR.put("TaxD", (sRes[3]));
        if(sRes.length>4) oR.put("TaxE", (sRes[4]));
        if(sRes.length>5) oR.put("TaxF", (sRes[5]));
        if(sRes.length>6) oR.put("TaxG", (sRes[6]));
        if(sRes.length>7) oR.put("TaxH", (sRes[7]));
        return oR;
    }

//#98
    @Override
    public FiscalResponse command98Variant0Version0(String p1, String p2) throws IOException, FiscalException, IllegalArgumentException {
      // Only p1 is checked; p2 is sent unchecked.
      if( isChkInputParams() )  if(!p1.matches(RegExpr._UpTo14Symbol ))throw new IllegalArgumentException("Wrong input data.First up to 99999." );

        // An empty p2 sends p1 alone, otherwise "p1,p2".
        String sRes = customCommand(98,   (p2.length()>0 ? p1+","+p2: p1  ) );
        FiscalResponse oR = new FiscalResponse(1);
        oR.put("Result", sRes);
        return oR;
    }
//#99
    @Override
    public FiscalResponse command99Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Up to two fields: Text and Name.
        String[] sRes = split(     customCommand(99, ""  )              , new String[]{","}       );
        FiscalResponse oR = new FiscalResponse(2);
        if(sRes.length>0) oR.put("Text", (sRes[0]));
        if(sRes.length>1) oR.put("Name", (sRes[1]));
        return oR;
    }

//#100
    @Override
    public FiscalResponse command100Variant0Version0(String p1) throws IOException, FiscalException, IllegalArgumentException {
        // Text must match RegExpr._UpTo40Symbol when checking is on.
        if( isChkInputParams() )   if(!p1.matches(RegExpr._UpTo40Symbol ))throw new IllegalArgumentException("Wrong input data.Text up 40 symbol." );

        String sRes = customCommand(100, ""+p1   );
        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }

    @Override
    public FiscalResponse command101Variant0Version0(String p1, String p2, String p3) throws IOException, FiscalException, IllegalArgumentException {
        if( isChkInputParams() ) {
            // Operator number must match RegExpr._1_30 and both passwords RegExpr._1to8Digit.
            if(!p1.matches(RegExpr._1_30  ))throw new IllegalArgumentException("Wrong input data.Text up 16 symbol." );
            if(!p2.matches(RegExpr._1to8Digit ))throw new IllegalArgumentException("Wrong input data.Password up 8 digits." );
            if(!p3.matches(RegExpr._1to8Digit ))throw new IllegalArgumentException("Wrong input data.Password up 8 digits." );
        }
        // Data is "p1,p2,p3", e.g. "1,0000,1234".
        String sRes = customCommand(101, p1+','+p2 +','+p3 );
        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }

    @Override
    public FiscalResponse command102Variant0Version0(String p1, String p2, String p3) throws IOException, FiscalException, IllegalArgumentException {
        if( isChkInputParams() )  {
            // Operator number, password and name must match their patterns when checking is on.
            if(!p1.matches(RegExpr._1_30 ))throw new IllegalArgumentException("Wrong input data.Text up 30 symbol." );
            if(!p2.matches(RegExpr._1to8Digit ))throw new IllegalArgumentException("Wrong input data.Password up 8 digits." );
            if(!p3.matches(RegExpr._UpTo24Symbol ))throw new IllegalArgumentException("Wrong input data.Name up 8 symbol." );
        }
        // Data is "p1,p2,p3", all three comma-joined.
        String sRes = customCommand(102, p1+','+p2 +','+p3 );
        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }
///103
    @Override
    public FiscalResponse command103Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        String[] sRes = split(
                customCommand(103, ""  )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(11);
        // Up to eleven fields: CanVd, TaxA..TaxH, Inv and InvNum.
        if(sRes.length>0) oR.put("CanVd", (sRes[0]));
        if(sRes.length>1) oR.put("TaxA", (sRes[1]));
        if(sRes.length>2) oR.put("TaxB", (sRes[2]));
        if(sRes.length>3) oR.put("TaxC", (sRes[3]));
        if(sRes.length>4) oR.put("TaxD", (sRes[4]));
        if(sRes.length>5) oR.put("TaxE", (sRes[5]));
        if(sRes.length>6) oR.put("TaxF", (sRes[6]));
        if(sRes.length>7) oR.put("TaxG", (sRes[7]));
        if(sRes.length>8) oR.put("TaxH", (sRes[8]));
        if(sRes.length>9) oR.put("Inv", (sRes[9]));
        if(sRes.length>10) oR.put("InvNum", (sRes[10]));
        return oR;
    }

//#105
    @Override
    public FiscalResponse command105Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {

        // No data; the whole reply is stored under Result.
        String sRes = customCommand(105, ""  );
        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }
///#106
    @Override
    public FiscalResponse command106Variant0Version0(String p1) throws IOException, FiscalException, IllegalArgumentException {
        // The pulse must parse as an integer in 5..100 inclusive.
        if( isChkInputParams() )  if( Integer.valueOf(p1) < 5 || Integer.valueOf(p1) > 100  ) throw new IllegalArgumentException("Wrong input data.Pulse 5-100 mS." );
        String sRes = customCommand(106, ""+p1  );
        FiscalResponse oR = new FiscalResponse(1);
        oR.put("Result", sRes);
        return oR;
    }
    //#107_0
    @Override
    public FiscalResponse command107Variant0Version0() throws IOException, FiscalException, IllegalArgumentException{
        // Fixed data "I"; up to three fields Total, Progr and Len.
        String[] sRes = split(
                customCommand(107, "I"  )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(3);
        if(sRes.length>0) oR.put("Total", (sRes[0]));
        if(sRes.length>1) oR.put("Progr", (sRes[1]));
        if(sRes.length>2) oR.put("Len", (sRes[2]));
        return oR;
    }
// #107_1
    @Override
    public FiscalResponse command107Variant1Version0(String p1, String p2, String p3, String p4, String p5, String p6, String p7) throws IOException, FiscalException, IllegalArgumentException {
        if( isChkInputParams() ) {
            // All seven fields are checked; p5 must match RegExpr._A even though only its presence
            // changes the data.
            if(!p1.matches(RegExpr._A_H_A_3  ))throw new IllegalArgumentException("Wrong input data.Tax group" );
            if(!p2.matches(RegExpr._1_999999999  ))throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999" );
            if(!p3.matches(RegExpr._01_09   ))throw new IllegalArgumentException("Wrong input data.Stock group 1-9" );
            if(!p4.matches(RegExpr._0_00__9999999_99     ))throw new IllegalArgumentException("Wrong input data.Price 0.00 to 9999999.99" );
            if(!p6.matches(RegExpr._0_000__999999_999     ))throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000." );
            if(!p5.matches(RegExpr._A                ))throw new IllegalArgumentException("Wrong input data.Add Quantity-A." );
            if(!p7.matches(RegExpr._UpTo36Symbol    ))throw new IllegalArgumentException("Wrong input data.Name up to 36 symbol." );
        }

        // Layout: "P", tax group and PLU joined, then stock group, price and a trailing comma;
        // p1="A", p2="100", p3="1", p4="2.50" gives "PA100,1,2.50,".
        String sAdd = "P" + p1 + p2 + "," + p3 + "," + p4 + ",";
        // Any non-empty p5 adds the literal "A", so with p5="A", p6="10", p7="Bread" the data
        // becomes "PA100,1,2.50,A10,Bread".
        if(p5.length()>0) sAdd = sAdd + "A";

        String sRes = customCommand(107, sAdd +p6+","+ p7  );
        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }
//#107_2
    @Override
    public FiscalResponse command107Variant2Version0(String p1, String p2) throws IOException, FiscalException, IllegalArgumentException{
        if( isChkInputParams() ) {
            // PLU and quantity must match their patterns when checking is on.
            if(!p1.matches(RegExpr._1_999999999))throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999" );
            if(!p2.matches(RegExpr._0_000__999999_999))throw new IllegalArgumentException("Wrong input data.Quantity is up to 99999999.000." );
        }

        // Data is "A" + PLU + "," + quantity, e.g. "A100,5".
        String s ="A"+p1+','+ p2;
        String sRes = customCommand(107,    s   );
        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }

    //#107_D
    @Override
    public FiscalResponse command107Variant3Version0(String p1, String p2, String p3) throws IOException, FiscalException, IllegalArgumentException  {
        if( isChkInputParams() )  {
            // Each of the three fields is optional and checked only when non-empty.
            if(p1.length()>0) if(!p1.matches("^[A]$"   ))throw new IllegalArgumentException("Wrong input data.Option - A" );
            if(p2.length()>0) if(!p2.matches(RegExpr._1_999999999))throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999" );
            if(p3.length()>0) if(!p3.matches(RegExpr._1_999999999))throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999" );
        }
        // A non-empty p1 wins and sends "D"+p1, ignoring p2 and p3; otherwise "D"+p2 with ",p3"
        // when p3 is given, e.g. "D10,20".
        String sRes = customCommand(107, (p1.length() > 0 ?   "D"+p1 :  "D"+p2+(  p3.length() > 0 ? ','+p3  :""      )) );
        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }
//#107_R
    @Override
    public FiscalResponse command107Variant4Version0(String p1) throws IOException, FiscalException, IllegalArgumentException {
        // PLU must match RegExpr._1_999999999 when checking is on.
        if( isChkInputParams() ) if(!p1.matches(RegExpr._1_999999999))throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999" );

        // Data is "R" followed by the PLU, e.g. "R100".
        String[] sRes = split(
                customCommand(107, "R"+p1  )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(8);
        // The first reply field packs the result code in its first character and the PLU in the
        // rest; it must not be empty.
        if(sRes.length>0) oR.put("Result", (sRes[0].substring(0,1)));
        if(sRes.length>0) oR.put("PLU", (sRes[0].substring(1)));
        // The remaining fields map to TaxGr, Grp, SPrice, Total, Sold, Avail and Name.
        if(sRes.length>1) oR.put("TaxGr", (sRes[1]));
        if(sRes.length>2) oR.put("Grp", (sRes[2]));
        if(sRes.length>3) oR.put("SPrice", (sRes[3]));
        if(sRes.length>4) oR.put("Total", (sRes[4]));
        if(sRes.length>5) oR.put("Sold", (sRes[5]));
        if(sRes.length>6) oR.put("Avail", (sRes[6]));
        if(sRes.length>7) oR.put("Name", (sRes[7]));
        return oR;
    }

    //#107_F[code]
    @Override
    public FiscalResponse command107Variant5Version0(String p1) throws IOException, FiscalException, IllegalArgumentException  {
        // The PLU is optional here; when empty, no check runs and "F" alone is sent.
        if( p1.length() > 0 && isChkInputParams() ) if(!p1.matches(RegExpr._1_999999999))throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999" );
        String[] sRes = split(
                customCommand(107, "F"+p1  ) , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(8);
        // Reply parsing matches command107Variant4Version0.
        if(sRes.length>0) oR.put("Result", (sRes[0].substring(0,1)));
        if(sRes.length>0) oR.put("PLU", (sRes[0].substring(1)));
        if(sRes.length>1) oR.put("TaxGr", (sRes[1]));
        if(sRes.length>2) oR.put("Grp", (sRes[2]));
        if(sRes.length>3) oR.put("SPrice", (sRes[3]));
        if(sRes.length>4) oR.put("Total", (sRes[4]));
        if(sRes.length>5) oR.put("Sold", (sRes[5]));
        if(sRes.length>6) oR.put("Avail", (sRes[6]));
        if(sRes.length>7) oR.put("Name", (sRes[7]));
        return oR;
    }
//#107_L
    @Override
    public FiscalResponse command107Variant6Version0(String p1) throws IOException, FiscalException, IllegalArgumentException {
        // The PLU is optional; empty p1 sends "L" alone.
        if( p1.length() > 0 && isChkInputParams() ) if(!p1.matches(RegExpr._1_999999999))throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999" );

        String[] sRes = split(customCommand(107, "L"+ p1) , new String[]{","} );
        FiscalResponse oR = new FiscalResponse(8);
        // Reply parsing matches command107Variant4Version0.
        if(sRes.length>0) oR.put("Result", (sRes[0].substring(0,1)));
        if(sRes.length>0) oR.put("PLU", (sRes[0].substring(1)));
        if(sRes.length>1) oR.put("TaxGr", (sRes[1]));
        if(sRes.length>2) oR.put("Grp", (sRes[2]));
        if(sRes.length>3) oR.put("SPrice", (sRes[3]));
        if(sRes.length>4) oR.put("Total", (sRes[4]));
        if(sRes.length>5) oR.put("Sold", (sRes[5]));
        if(sRes.length>6) oR.put("Avail", (sRes[6]));
        if(sRes.length>7) oR.put("Name", (sRes[7]));
        return oR;
    }
    //#107_N
    @Override
    public FiscalResponse command107Variant7Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Fixed data "N"; the reply is parsed like command107Variant4Version0.
        String[] sRes = split(
                customCommand(107, "N" )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(8);
        if(sRes.length>0) oR.put("Result", (sRes[0].substring(0,1)));
        if(sRes.length>0) oR.put("PLU", (sRes[0].substring(1)));
        if(sRes.length>1) oR.put("TaxGr", (sRes[1]));
        if(sRes.length>2) oR.put("Grp", (sRes[2]));
        if(sRes.length>3) oR.put("SPrice", (sRes[3]));
        if(sRes.length>4) oR.put("Total", (sRes[4]));
        if(sRes.length>5) oR.put("Sold", (sRes[5]));
        if(sRes.length>6) oR.put("Avail", (sRes[6]));
        if(sRes.length>7) oR.put("Name", (sRes[7]));
        return oR;
    }
//#107
    @Override
    public FiscalResponse command107Variant8Version0(String p1) throws IOException, FiscalException, IllegalArgumentException{
        // The PLU is checked only when non-empty and checking is on.
        if( isChkInputParams() )  if( p1.length()>0 )if(!p1.matches(RegExpr._1_999999999))throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999" );
        // No prefix letter is added, so the data is just p1, possibly empty.
        String[] sRes = split(
                customCommand(107, ""  + p1   )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(8);
        // Reply parsing matches command107Variant4Version0.
        if(sRes.length>0) oR.put("Result", (sRes[0].substring(0,1)));
        if(sRes.length>0) oR.put("PLU", (sRes[0].substring(1)));
        if(sRes.length>1) oR.put("TaxGr", (sRes[1]));
        if(sRes.length>2) oR.put("Grp", (sRes[2]));
        if(sRes.length>3) oR.put("SPrice", (sRes[3]));
        if(sRes.length>4) oR.put("Total", (sRes[4]));
        if(sRes.length>5) oR.put("Sold", (sRes[5]));
        if(sRes.length>6) oR.put("Avail", (sRes[6]));
        if(sRes.length>7) oR.put("Name", (sRes[7]));
        return oR;
    }
    //#107_l
    @Override
    public FiscalResponse command107Variant9Version0(String p1) throws IOException, FiscalException, IllegalArgumentException  {
        // The PLU is optional and checked only when non-empty.
        if( isChkInputParams() )  if( p1.length() > 0 ) if(!p1.matches(RegExpr._1_999999999))throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999" );
        // The prefix is a lowercase "l", distinct from the uppercase "L" used by
        // command107Variant6Version0.
        String[] sRes = split(customCommand(107, "l"+  p1 ), new String[]{","} );
        FiscalResponse oR = new FiscalResponse(8);
        // Reply parsing matches command107Variant4Version0.
        if(sRes.length>0) oR.put("Result", (sRes[0].substring(0,1)));
        if(sRes.length>0) oR.put("PLU", (sRes[0].substring(1)));
        if(sRes.length>1) oR.put("TaxGr", (sRes[1]));
        if(sRes.length>2) oR.put("Grp", (sRes[2]));
        if(sRes.length>3) oR.put("SPrice", (sRes[3]));
        if(sRes.length>4) oR.put("Total", (sRes[4]));
        if(sRes.length>5) oR.put("Sold", (sRes[5]));
        if(sRes.length>6) oR.put("Avail", (sRes[6]));
        if(sRes.length>7) oR.put("Name", (sRes[7]));
        return oR;
    }
    //#107_n
    @Override
    public FiscalResponse command107Variant10Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Fixed lowercase "n"; the reply is parsed like command107Variant4Version0.
        String[] sRes = split(
                customCommand(107, "n" )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(8);
        if(sRes.length>0) oR.put("Result", (sRes[0].substring(0,1)));
        if(sRes.length>0) oR.put("PLU", (sRes[0].substring(1)));
        if(sRes.length>1) oR.put("TaxGr", (sRes[1]));
        if(sRes.length>2) oR.put("Grp", (sRes[2]));
        if(sRes.length>3) oR.put("SPrice", (sRes[3]));
        if(sRes.length>4) oR.put("Total", (sRes[4]));
        if(sRes.length>5) oR.put("Sold", (sRes[5]));
        if(sRes.length>6) oR.put("Avail", (sRes[6]));
        if(sRes.length>7) oR.put("Name", (sRes[7]));
        return oR;
    }
    //#107
    @Override
    public FiscalResponse command107Variant11Version0(String p1, String p2) throws IOException, FiscalException, IllegalArgumentException {
        // Only p2 is checked, and only when non-empty; p1 is sent unchecked.
        if( isChkInputParams() )  if( p2.length() >0 )if(!p2.matches(RegExpr._1_999999999))throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999" );
        // p1 is sent alone or directly followed by p2, e.g. "X" and "100" give "X100".
        String sRes = customCommand(107, ""+   (p2.length()> 0 ?p1 + p2 : p1)) ;
        FiscalResponse oR = new FiscalResponse(1);
        // Both keys are guarded by the reply length: a one-character reply yields only Result, and
        // an empty one yields neither.
        if(sRes.length() > 0) oR.put("Result", (sRes.substring(0,1)));
        if(sRes.length() > 1) oR.put("PLU", (sRes.substring(1)));
        return oR;
    }
///#107_C
    @Override
    public  FiscalResponse command107Variant12Version0(String p1, String p2) throws IOException, FiscalException, IllegalArgumentException {
        if( isChkInputParams() ) {
            // PLU and price must match their patterns when checking is on.
            if(!p1.matches(RegExpr._1_999999999))throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999" );
            if(!p2.matches(RegExpr._0_00__9999999_99))throw new IllegalArgumentException("Wrong input data.Price 0.00 to 9999999.99" );
        }
        // Data is "C" + PLU + "," + price, e.g. "C100,2.50".
        String s ="C"+p1+','+ p2;
        String sRes = customCommand(107,    s   );
        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }
//#108
    @Override
    public FiscalResponse command108Variant0Version0(String p1) throws IOException, FiscalException, IllegalArgumentException {
        // Report type must match RegExpr._0_2 when checking is on.
        if( isChkInputParams() )  if(!p1.matches(RegExpr._0_2  ))throw new IllegalArgumentException("Wrong input data.ReportType 0,2,0N,2N" );

        String[] sRes = split(
                customCommand(108, ""+p1   )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(10);
        // Reply mapping is identical to command 69: Closure, FM_Total, then totA..totH.
        if(sRes.length>0) oR.put("Closure", (sRes[0]));
        if(sRes.length>1) oR.put("FM_Total", (sRes[1]));
        if(sRes.length>2) oR.put("totA", (sRes[2]));
        if(sRes.length>3) oR.put("totB", (sRes[3]));
        if(sRes.length>4) oR.put("totC", (sRes[4]));
        if(sRes.length>5) oR.put("totD", (sRes[5]));
        if(sRes.length>6) oR.put("totE", (sRes[6]));
        if(sRes.length>7) oR.put("totF", (sRes[7]));
        if(sRes.length>8) oR.put("totG", (sRes[8]));
        if(sRes.length>9) oR.put("totH", (sRes[9]));
        return oR;
    }

 //#109
    @Override
    public FiscalResponse command109Variant0Version0( String p1 ) throws IOException, FiscalException, IllegalArgumentException  {
        // p1 must match RegExpr._1 when checking is on.
        if( isChkInputParams() )  if(!p1.matches(RegExpr._1  ))throw new IllegalArgumentException("Wrong input data.Count 1." );
        String sRes = customCommand(109, p1  );
        FiscalResponse oR = new FiscalResponse(1);
        oR.put("Result", sRes  );
        return oR;
    }
//#110
    @Override
    public FiscalResponse command110Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        String[] sRes = split(
                customCommand(110, ""  )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(10);
        // Up to ten fields, from Cash to Receipt.
        if(sRes.length>0) oR.put("Cash", (sRes[0]));
        if(sRes.length>1) oR.put("Credit", (sRes[1]));
        if(sRes.length>2) oR.put("Debit", (sRes[2]));
        if(sRes.length>3) oR.put("Cheque", (sRes[3]));
        if(sRes.length>4) oR.put("Pay1", (sRes[4]));
        if(sRes.length>5) oR.put("Pay2", (sRes[5]));
        if(sRes.length>6) oR.put("Pay3", (sRes[6]));
        if(sRes.length>7) oR.put("Pay4", (sRes[7]));
        if(sRes.length>8) oR.put("Closure", (sRes[8]));
        if(sRes.length>9) oR.put("Receipt", (sRes[9]));
        return oR;
    }

//#111
    @Override
    public FiscalResponse command111Variant0Version0(String p1, String p2, String p3, String p4) throws IOException, FiscalException, IllegalArgumentException  {
        if( isChkInputParams() )  {
            // With checking on, p2, p3 and p4 must each match their pattern; with checking off,
            // empty ones are simply left out below.
            if(!p1.matches(RegExpr._S_P ))throw new IllegalArgumentException("Wrong input data.Option S or P" );
            if(!p2.matches(RegExpr._1_999999999))throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999" );
            if(!p3.matches(RegExpr._1_999999999))throw new IllegalArgumentException("Wrong input data.PLU code 1-999999999" );
            if(!p4.matches(RegExpr._1_99 ))throw new IllegalArgumentException("Wrong input data.Stock group 1-9" );
        }
        // Only non-empty fields are appended after commas, so "S","1","100","2" give "S,1,100,2"
        // and "S","","","" gives "S".
        String s = ""+p1;
        if( p2.length()>0 ) s = s+','+p2;
        if( p3.length()>0 ) s = s+','+p3;
        if( p4.length()>0 ) s = s+','+p4;
        String sRes = customCommand(111,     s );
        FiscalResponse oR = new FiscalResponse(1);
        // The whole reply is stored as ErrorCode.
        oR.put("ErrorCode", sRes  );
        return oR;
    }
//#112
    @Override
    public FiscalResponse command112Variant0Version0(String p1) throws IOException, FiscalException, IllegalArgumentException {
        // Operator number must match RegExpr._1_30 when checking is on.
        if( isChkInputParams() ) if(!p1.matches(RegExpr._1_30))  throw new IllegalArgumentException("Wrong input data.Operator number  1...30");

        String[] sRes = split(
                customCommand(112, ""+ p1   )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(9);
        // Up to nine fields, from Receipts to Password.
        if(sRes.length>0) oR.put("Receipts", (sRes[0]));
        if(sRes.length>1) oR.put("Total", (sRes[1]));
        if(sRes.length>2) oR.put("TotalAccumulatedSum", (sRes[2]));
        if(sRes.length>3) oR.put("Discount", (sRes[3]));
        if(sRes.length>4) oR.put("Surcharge", (sRes[4]));
        if(sRes.length>5) oR.put("Void", (sRes[5]));
        if(sRes.length>6) oR.put("Name", (sRes[6]));
        if(sRes.length>7) oR.put("VoidNumber", (sRes[7]));
        if(sRes.length>8) oR.put("Password", (sRes[8]));
        return oR;
    }
    //#113 Печатане на фискален информационен документ

    @Override
    public FiscalResponse command113Variant0Version0() throws IOException, FiscalException, IllegalArgumentException  {
        // No data; the whole reply is stored as DocNum.
        String sRes = customCommand(113, "");
        FiscalResponse oR = new FiscalResponse(1);
        oR.put("DocNum", sRes);
        return oR;
    }
    //#114_0
    @Override
    public FiscalResponse command114Variant0Version0(String p1) throws IOException, FiscalException, IllegalArgumentException {
        // The closure number must match RegExpr._1_99999 when checking is on.
        if( isChkInputParams() )  if(!p1.matches(RegExpr._1_99999))throw new IllegalArgumentException("Wrong input data.closure1 up to 99999." );

        // The report selector is appended after the closure number, so p1="12" sends "12,0".
        String[] sRes = split(
                customCommand(114, p1+",0"  )
                , new String[]{","}
        );

        FiscalResponse oR = new FiscalResponse(13);
        // Index 0 is read without a length check; every other key is guarded.
        oR.put("ErrorCode", (sRes[0]));

        if(sRes.length>1) oR.put("DecRec", (sRes[1]));
        if(sRes.length>2) oR.put("DecimalsCount", (sRes[2]));
        if(sRes.length>3) oR.put("VATEnabled", (sRes[3]));

        if(sRes.length>4) oR.put("PercA", (sRes[4]));
        if(sRes.length>5) oR.put("PercB", (sRes[5]));
        if(sRes.length>6) oR.put("PercC", (sRes[6]));
        if(sRes.length>7) oR.put("PercD", (sRes[7]));
        if(sRes.length>8) oR.put("PercE", (sRes[8]));
        if(sRes.length>9) oR.put("PercF", (sRes[9]));
        if(sRes.length>10) oR.put("PercG", (sRes[10]));
        if(sRes.length>11) oR.put("PercH", (sRes[11]));
        if(sRes.length>12) oR.put("DT", (sRes[12]));
        return oR;
    }
    //#114_1
    @Override
    public FiscalResponse command114Variant1Version0(String p1, String p2) throws IOException, FiscalException, IllegalArgumentException {
        // p1 is mandatory and the optional end closure p2 is checked only when non-empty.
        if( isChkInputParams() ) {
            if(!p1.matches(RegExpr._1_99999))throw new IllegalArgumentException("Wrong input data.Closure number up to 99999." );
            if(p2.length() > 0 && !p2.matches(RegExpr._1_99999))throw new IllegalArgumentException("Wrong input data.Closure number up to 99999." );
        }
        // Data is "p1,1" with ",p2" appended when p2 is given, e.g. "5,1,9".
        String[] sRes = split(
                customCommand(114, p1+",1"+(p2.length() >0?","+p2:"") ) , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(11);
        // ErrorCode is read without a length guard; the remaining keys are guarded.
        oR.put("ErrorCode", (sRes[0]));

        if(sRes.length>1) oR.put("Closure", (sRes[1]));
        if(sRes.length>2) oR.put("Receipts", (sRes[2]));
        if(sRes.length>3) oR.put("TotA", (sRes[3]));
        if(sRes.length>4) oR.put("TotB", (sRes[4]));
        if(sRes.length>5) oR.put("TotC", (sRes[5]));
        if(sRes.length>6) oR.put("TotD", (sRes[6]));
        if(sRes.length>7) oR.put("TotE", (sRes[7]));
        if(sRes.length>8) oR.put("TotF", (sRes[8]));
        if(sRes.length>9) oR.put("TotG", (sRes[9]));
        if(sRes.length>10) oR.put("TotH", (sRes[10]));
        return oR;
    }
    //#114_2
    @Override
    public FiscalResponse command114Variant2Version0(String p1, String p2) throws IOException, FiscalException, IllegalArgumentException {
        // Same checks as command114Variant1Version0.
        if( isChkInputParams() ) {
            if( !p1.matches(RegExpr._1_99999) )throw new IllegalArgumentException("Wrong input data.Closure number up to 99999." );
            if( p2.length() > 0 && !p2.matches(RegExpr._1_99999)) throw new IllegalArgumentException("Wrong input data.Closure number up to 99999." );
        }
        // Selector 2 in the same layout, e.g. "5,2" or "5,2,9".
        String[] sRes = split(
                customCommand(114, p1+",2"+(p2.length() > 0 ? ","+p2:"") )
                , new String[]{","}
        );

        FiscalResponse oR = new FiscalResponse(11);
        // ErrorCode is read unguarded; Closure, Receipts and NetA..NetH follow when present.
        oR.put("ErrorCode", (sRes[0]));

        if(sRes.length>1) oR.put("Closure", (sRes[1]));
        if(sRes.length>2) oR.put("Receipts", (sRes[2]));

        if(sRes.length>3) oR.put("NetA", (sRes[3]));
        if(sRes.length>4) oR.put("NetB", (sRes[4]));
        if(sRes.length>5) oR.put("NetC", (sRes[5]));
        if(sRes.length>6) oR.put("NetD", (sRes[6]));
        if(sRes.length>7) oR.put("NetE", (sRes[7]));
        if(sRes.length>8) oR.put("NetF", (sRes[8]));
        if(sRes.length>9) oR.put("NetG", (sRes[9]));
        if(sRes.length>10) oR.put("NetH", (sRes[10]));
        return oR;
    }
    //#114_3
    @Override
    public FiscalResponse command114Variant3Version0(String p1, String p2) throws IOException, FiscalException, IllegalArgumentException {
        // Same checks as command114Variant1Version0.
        if( isChkInputParams() )  {
            if(!p1.matches(RegExpr._1_99999))throw new IllegalArgumentException("Wrong input data.Closure number up to 99999." );
            if(p2.length() > 0 && !p2.matches(RegExpr._1_99999))throw new IllegalArgumentException("Wrong input data.Closure number up to 99999." );
        }
        // Selector 3 in the same layout; unlike selector 2, every key here is length-guarded.
        String[] sRes = split(
                customCommand(114, p1+",3"+(p2.length() > 0 ? ","+p2:"") )
                , new String[]{","}
        );

        FiscalResponse oR = new FiscalResponse(11);
        if(sRes.length>0) oR.put("ErrorCode", (sRes[0]));

        if(sRes.length>1) oR.put("Closure", (sRes[1]));
        if(sRes.length>2) oR.put("Receipts", (sRes[2]));

        if(sRes.length>3) oR.put("TaxA", (sRes[3]));
        if(sRes.length>4) oR.put("TaxB", (sRes[4]));
        if(sRes.length>5) oR.put("TaxC", (sRes[5]));
        if(sRes.length>6) oR.put("TaxD", (sRes[6]));
        if(sRes.length>7) oR.put("TaxE", (sRes[7]));
        if(sRes.length>8) oR.put("TaxF", (sRes[8]));
        if(sRes.length>9) oR.put("TaxG", (sRes[9]));
        if(sRes.length>10) oR.put("TaxH", (sRes[10]));
        return oR;
    }
    //#114_4
    @Override
    public FiscalResponse command114Variant4Version0(String p1) throws IOException, FiscalException, IllegalArgumentException {
        // The closure number must match RegExpr._1_99999 when checking is on.
        if( isChkInputParams() )   if(!p1.matches(RegExpr._1_99999))throw new IllegalArgumentException("Wrong input data.Closure number up to 99999." );

        // Selector 4 with no end closure, e.g. "5,4".
        String[] sRes = split(
                customCommand(114, p1+",4" )
                , new String[]{","}
        );

        FiscalResponse oR = new FiscalResponse(11);
        if(sRes.length>0) oR.put("ErrorCode", (sRes[0]));

        // After ErrorCode come Closure, DecRec, ResetRec, KLEN and DT.
        if(sRes.length>1) oR.put("Closure", (sRes[1]));
        if(sRes.length>2) oR.put("DecRec", (sRes[2]));
        if(sRes.length>3) oR.put("ResetRec", (sRes[3]));

        if(sRes.length>4) oR.put("KLEN", (sRes[4]));
        if(sRes.length>5) oR.put("DT", (sRes[5]));
        return oR;
    }
    //#114_5
    @Override
    public FiscalResponse command114Variant5Version0(String p1) throws IOException, FiscalException, IllegalArgumentException  {
        // The closure number must match RegExpr._1_99999 when checking is on.
        if( isChkInputParams() )  if(!p1.matches(RegExpr._1_99999))throw new IllegalArgumentException("Wrong input data.Closure1 up to 99999." );

        // Selector 5 with no end closure, e.g. "5,5".
        String[] sRes = split(
                customCommand(114, p1+",5")
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(12);
        if(sRes.length>0) oR.put("ErrorCode", (sRes[0]));


        // Unlike selector 0, there is no DecRec field: DecimalsCount comes straight after
        // ErrorCode, so every later index is one lower.
        if(sRes.length>1) oR.put("DecimalsCount", (sRes[1]));
        if(sRes.length>2) oR.put("VATEnabled", (sRes[2]));

        if(sRes.length>3) oR.put("PercA", (sRes[3]));
        if(sRes.length>4) oR.put("PercB", (sRes[4]));
        if(sRes.length>5) oR.put("PercC", (sRes[5]));
        if(sRes.length>6) oR.put("PercD", (sRes[6]));
        if(sRes.length>7) oR.put("PercE", (sRes[7]));
        if(sRes.length>8) oR.put("PercF", (sRes[8]));
        if(sRes.length>9) oR.put("PercG", (sRes[9]));
        if(sRes.length>10) oR.put("PercH", (sRes[10]));
        if(sRes.length>11) oR.put("DT", (sRes[11]));
        return oR;
    }
    //#114_6
    @Override
    public FiscalResponse command114Variant6Version0(String p1) throws IOException, FiscalException, IllegalArgumentException {
        // The closure number must match RegExpr._1_99999 when checking is on.
        if( isChkInputParams() )  if(!p1.matches(RegExpr._1_99999))throw new IllegalArgumentException("Wrong input data.Closure number up to 99999." );

        // Selector 6, e.g. "5,6"; ErrorCode is then read unguarded and DT follows when present.
        String[] sRes = split(
                customCommand(114, p1+",6"  )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(2);

        oR.put("ErrorCode", (sRes[0]));

        if(sRes.length>1) oR.put("DT", (sRes[1]));
        return oR;
    }
    //#114_7
    @Override
    public FiscalResponse command114Variant7Version0(String p1, String p2) throws IOException, FiscalException, IllegalArgumentException  {
        // Same checks as command114Variant1Version0.
        if( isChkInputParams() ) {
            if(!p1.matches(RegExpr._1_99999))throw new IllegalArgumentException("Wrong input data.Closure number up to 99999." );
            if(p2.length() > 0 && !p2.matches(RegExpr._1_99999))throw new IllegalArgumentException("Wrong input data.Closure number up to 99999." );
        }
        // Selector 7 in the optional-range layout, e.g. "5,7,9".
        String[] sRes = split(
                customCommand(114,  p1+",7"+(p2.length() > 0 ? ","+p2:"")  )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(11);
        if(sRes.length>0) oR.put("ErrorCode", (sRes[0]));

        if(sRes.length>1) oR.put("CashP", (sRes[1]));
        if(sRes.length>2) oR.put("CardP", (sRes[2]));
        if(sRes.length>3) oR.put("CredP", (sRes[3]));
        // Fields from index 4 become APayd1..APayd11, each guarded: a reply with 8 fields fills
        // APayd1..APayd4 from indexes 4..7.
        if(sRes.length>4)
            for(int i = 1; i < 12; i++)
                if(sRes.length>i+3) oR.put("APayd"+String.valueOf(i), (sRes[i+3]));

        return oR;
    }
    //#114_8
    @Override
    public FiscalResponse command114Variant8Version0(String p1, String p2) throws IOException, FiscalException, IllegalArgumentException {
        // Same checks as command114Variant1Version0.
        if( isChkInputParams())  {
            if(!p1.matches(RegExpr._1_99999))throw new IllegalArgumentException("Wrong input data.Closure number up to 99999." );
            if(p2.length() > 0 && !p2.matches(RegExpr._1_99999))throw new IllegalArgumentException("Wrong input data.Closure number up to 99999." );
        }
        // Selector 8 in the optional-range layout.
        String[] sRes = split(
                customCommand(114,p1+",8"+(p2.length() > 0 ? ","+p2:"" )  )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(9);
        if(sRes.length>0) oR.put("ErrorCode", (sRes[0]));

        // Counts and sums in pairs: DiscC/DiscS, MkUpC/MkUpS, VoidC/VoidS, CanC/CanS.
        if(sRes.length>1) oR.put("DiscC", (sRes[1]));
        if(sRes.length>2) oR.put("DiscS", (sRes[2]));
        if(sRes.length>3) oR.put("MkUpC", (sRes[3]));
        if(sRes.length>4) oR.put("MkUpS", (sRes[4]));
        if(sRes.length>5) oR.put("VoidC", (sRes[5]));
        if(sRes.length>6) oR.put("VoidS", (sRes[6]));
        if(sRes.length>7) oR.put("CanC", (sRes[7]));
        if(sRes.length>8) oR.put("CanS", (sRes[8]));
        return oR;
    }
    //#114_9
    @Override
    public FiscalResponse command114Variant9Version0(String p1, String p2) throws IOException, FiscalException, IllegalArgumentException{
        // Same checks as command114Variant1Version0.
        if( isChkInputParams() ) {
            if(!p1.matches(RegExpr._1_99999)) throw new IllegalArgumentException("Wrong input data.Closure number up to 99999." );
            if(p2.length() > 0 && !p2.matches(RegExpr._1_99999)    )throw new IllegalArgumentException("Wrong input data.Closure number up to 99999." );
        }
        // Selector 9 in the optional-range layout.
        String[] sRes = split(
                customCommand(114, p1+",9"+(p2.length() > 0 ? ","+p2:"") )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(5);
        if(sRes.length>0) oR.put("ErrorCode", (sRes[0]));

        // Up to four values after ErrorCode: InC, InS, OutC and OutS.
        if(sRes.length>1) oR.put("InC", (sRes[1]));
        if(sRes.length>2) oR.put("InS", (sRes[2]));
        if(sRes.length>3) oR.put("OutC", (sRes[3]));
        if(sRes.length>4) oR.put("OutS", (sRes[4]));

        return oR;
    }
    //#114_10
    @Override
    public FiscalResponse command114Variant10Version0(String p1)  throws IOException, FiscalException, IllegalArgumentException {
        // The closure number must match RegExpr._1_99999 when checking is on.
        if( isChkInputParams() )  if(!p1.matches(RegExpr._1_99999))throw new IllegalArgumentException("Wrong input data.Closure number up to 99999." );

        // Selector 10, e.g. "5,10"; reply gives ErrorCode, GTotal and GVAT.
        String[] sRes = split(
                customCommand(114, p1+",10"  )
                ,new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(5);
        if(sRes.length>0) oR.put("ErrorCode", (sRes[0]));

        if(sRes.length>1) oR.put("GTotal", (sRes[1]));
        if(sRes.length>2) oR.put("GVAT", (sRes[2]));
        return oR;
    }

//#115_RowNum_data
    @Override
    public FiscalResponse command115Variant0Version0(String p1, String p2) throws IOException, FiscalException, IllegalArgumentException {
        if( isChkInputParams() )  {
            // The row number must parse and lie in 0..144, and the data text may hold at most
            // maxLogoWidthPixel (384) characters.
            if(Integer.valueOf(p1) < 0 || Integer.valueOf(p1)> 144) throw new IllegalArgumentException("Wrong input data.RowNum 0 to 144" );
            if(p2.length()  >    maxLogoWidthPixel)throw new IllegalArgumentException("Wrong input data.Data up "+maxLogoWidthPixel );
        }

        // Data is "row,data", e.g. "0,FF00".
        String s = p1+",";
        s = s + p2;
        String sRes = customCommand(115,    s  );
        FiscalResponse oR = new FiscalResponse(0);
        oR.put("Result", sRes);
        return oR;
    }

//#115_1_RowNum
    @Override
    public FiscalResponse command115Variant1Version0(String p1) throws IOException, FiscalException, IllegalArgumentException  {
        // The row number is parsed and compared only with maxLogoWidthPixel (384); there is no
        // lower bound here.
        if( isChkInputParams() )   if( Integer.valueOf(p1)  >   maxLogoWidthPixel   )throw new IllegalArgumentException("Wrong input data.RowNum max:"+  maxLogoWidthPixel  );

        // Data is "R" and the row number, e.g. "R10"; the whole reply becomes RowData.
        String sRes = customCommand(115,  "R"+p1   );
        FiscalResponse oR = new FiscalResponse(1);
        oR.put("RowData", sRes );
        return oR;
    }
    //#117
    @Override
    public FiscalResponse command117Variant0Version0(String p1) throws IOException, FiscalException, IllegalArgumentException{
        // p1 only acts as a switch: any non-empty value sends "0" and an empty one sends nothing.
        String[] sRes = split(
                customCommand(117, (p1.length() > 0 ? "0" : "") )
                , new String[]{","}
        );

        FiscalResponse oR = new FiscalResponse(10);
        // Up to ten fields: Closure, FM_Total, then totA..totH.
        if(sRes.length>0) oR.put("Closure", (sRes[0]));
        if(sRes.length>1) oR.put("FM_Total", (sRes[1]));

        if(sRes.length>2) oR.put("totA", (sRes[2]));
        if(sRes.length>3) oR.put("totB", (sRes[3]));
        if(sRes.length>4) oR.put("totC", (sRes[4]));
        if(sRes.length>5) oR.put("totD", (sRes[5]));
        if(sRes.length>6) oR.put("totE", (sRes[6]));
        if(sRes.length>7) oR.put("totF", (sRes[7]));
        if(sRes.length>8) oR.put("totG", (sRes[8]));
        if(sRes.length>9) oR.put("totH", (sRes[9]));
        return oR;
    }
    //#118
    @Override
    public FiscalResponse command118Variant0Version0(String p1) throws IOException, FiscalException, IllegalArgumentException {
        // Same switch as command 117: non-empty p1 sends "0".
        String[] sRes = split(
                customCommand(118, (p1.length() > 0 ? "0" : "")  )
                , new String[]{","}
        );

        FiscalResponse oR = new FiscalResponse(10);
        // Reply mapping is identical to command 117.
        if(sRes.length>0) oR.put("Closure", (sRes[0]));
        if(sRes.length>1) oR.put("FM_Total", (sRes[1]));

        if(sRes.length>2) oR.put("totA", (sRes[2]));
        if(sRes.length>3) oR.put("totB", (sRes[3]));
        if(sRes.length>4) oR.put("totC", (sRes[4]));
        if(sRes.length>5) oR.put("totD", (sRes[5]));
        if(sRes.length>6) oR.put("totE", (sRes[6]));
        if(sRes.length>7) oR.put("totF", (sRes[7]));
        if(sRes.length>8) oR.put("totG", (sRes[8]));
        if(sRes.length>9) oR.put("totH", (sRes[9]));
        return oR;
    }
    //#119_0
    @Override
    public FiscalResponse command119Variant0Version0(String p1, String p2, String p3) throws IOException, FiscalException, IllegalArgumentException  {
        if( isChkInputParams() )  {
            if(!p1.matches(RegExpr._A  ))throw new IllegalArgumentException("Wrong input data.Flag." );
            // A value shorter than 7 characters is checked as DDMMYY; 7 or more is checked as
            // DDMMYYhhmmss.
            if(p2.length()<7){   if(!p2.matches(RegExpr._DDMMYY)) throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");  }
            else   if(!p2.matches(RegExpr._DDMMYYhhmmss)) throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
            // The end value p3 follows the same length rule as p2.
            if(p3.length()<7){   if(!p3.matches(RegExpr._DDMMYY)) throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");  }
            else   if(!p3.matches(RegExpr._DDMMYYhhmmss)) throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
            }

        // The flag and start value are joined without a comma: p1="A" with start S and end E sends
        // "R,AS,E".
        String[] sRes = split(
                customCommand(119 , "R"+','+p1+  p2+','+ p3   )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(2);
        // Up to two fields: F_RESULT and Text.
        if(sRes.length>0) oR.put("F_RESULT", (sRes[0]));
        if(sRes.length>1) oR.put("Text", (sRes[1]));
        return oR;
    }
//#119_1
@Override
public FiscalResponse command119Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
    // Fixed data "N"; up to two fields F_RESULT and Text.
    String[] sRes = split(
            customCommand(119 , "N"  )
            , new String[]{","}
    );
    FiscalResponse oR = new FiscalResponse(2);
    if(sRes.length>0) oR.put("F_RESULT", (sRes[0]));
    if(sRes.length>1) oR.put("Text", (sRes[1]));
    return oR;
}


//124_0
    @Override
    public FiscalResponse command124Variant0Version0(String p1, String p2, String p3) throws IOException, FiscalException, IllegalArgumentException  {
        if( isChkInputParams() )  {
            // Document type must match RegExpr._0_8; each bound is a date or date-time depending
            // on whether its length is under 7.
            if(!p1.matches(RegExpr._0_8  ))throw new IllegalArgumentException("Wrong input data.DocType 0-8" );
            if(p2.length()<7){   if(!p2.matches(RegExpr._DDMMYY)) throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");  }
            else   if(!p2.matches(RegExpr._DDMMYYhhmmss)) throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
            if(p3.length()<7){   if(!p3.matches(RegExpr._DDMMYY)) throw new IllegalArgumentException("Wrong input data.Invalid Date format-DDMMYY.");  }
            else   if(!p3.matches(RegExpr._DDMMYYhhmmss)) throw new IllegalArgumentException("Wrong input data.Invalid Date-Time format-DDMMYY[hhmmss].");
        }
        // Data is "D,type,start,end" with every field comma-separated.
        String[] sRes = split(
                customCommand(124, "D"+','+ p1+','+p2+','+p3   )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(3);
        // Up to three fields: ErrCode, FirstDoc and LastDoc.
        if(sRes.length>0) oR.put("ErrCode", (sRes[0]));
        if(sRes.length>1) oR.put("FirstDoc", (sRes[1]));
        if(sRes.length>2) oR.put("LastDoc", (sRes[2]));
        return oR;
    }
//124_1
    @Override
    public FiscalResponse command124Variant1Version0(String p1, String p2, String p3) throws IOException, FiscalException, IllegalArgumentException {
        if( isChkInputParams() )  {
            // Both closure bounds must parse as integers not above 1825; there is no lower bound
            // check.
            if(!p1.matches(RegExpr._0_8))throw new IllegalArgumentException("Wrong input data.DocType 0-8" );
            if(Integer.valueOf(p2) > 1825)throw new IllegalArgumentException("Wrong input data.Max BegZ = 1825." );
            if(Integer.valueOf(p3) > 1825)throw new IllegalArgumentException("Wrong input data.Max EndZ = 1825." );
        }
        // Data is "Z,type,first,last", e.g. "Z,0,1,10".
        String[] sRes = split(
                customCommand(124,  "Z"+','+p1+','+p2+','+p3  )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(3);
        // Reply mapping is identical to command124Variant0Version0.
        if(sRes.length>0) oR.put("ErrCode", (sRes[0]));
        if(sRes.length>1) oR.put("FirstDoc", (sRes[1]));
        if(sRes.length>2) oR.put("LastDoc", (sRes[2]));
        return oR;
    }
    //#124_2
    @Override
    public FiscalResponse command124Variant2Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Fixed data "I"; up to thirteen fields follow, from ErrCode to Used.
        String[] sRes = split(
                customCommand(124, "I"  )
                , new String[]{","}
        );

        FiscalResponse oR = new FiscalResponse(13);
        if(sRes.length>0) oR.put("ErrCode", (sRes[0]));

        if(sRes.length>1) oR.put("isValid", (sRes[1]));

        if(sRes.length>2) oR.put("isCurrent", (sRes[2]));

        if(sRes.length>3) oR.put("IDnumber", (sRes[3]));

        if(sRes.length>4) oR.put("Number", (sRes[4]));
        if(sRes.length>5) oR.put("DateTime", (sRes[5]));

        if(sRes.length>6) oR.put("Serial", (sRes[6]));
        if(sRes.length>7) oR.put("fromZ", (sRes[7]));

        if(sRes.length>8) oR.put("toZ", (sRes[8]));
        if(sRes.length>9) oR.put("fromDoc", (sRes[9]));

        if(sRes.length>10) oR.put("toDoc", (sRes[10]));
        if(sRes.length>11) oR.put("Size", (sRes[11]));

        if(sRes.length>12) oR.put("Used", (sRes[12]));

        return oR;
    }
//#125_0
    @Override
    public FiscalResponse command125Variant0Version0(String p1, String p2) throws IOException, FiscalException, IllegalArgumentException {
        // No checks; "0" is followed directly by p1, then a comma and p2, e.g. "012,3".
        String[] sRes = split(    customCommand(125, "0"+p1+","+p2    )      , new String[]{","}    );

        FiscalResponse oR = new FiscalResponse(5);
        // Up to five fields: ErrCode, DocNumber, Date, Type and Znumber.
        if(sRes.length>0) oR.put("ErrCode", (sRes[0]));
        if(sRes.length>1) oR.put("DocNumber", (sRes[1]));
        if(sRes.length>2) oR.put("Date", (sRes[2]));
        if(sRes.length>3) oR.put("Type", (sRes[3]));
        if(sRes.length>4) oR.put("Znumber", (sRes[4]));
        return oR;
    }
//#125_1
    @Override
    public FiscalResponse command125Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
        // Fixed data "1"; up to two fields ErrCode and Text.
        String[] sRes = split(
                customCommand(125, "1"  )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(2);
        if(sRes.length>0) oR.put("ErrCode", (sRes[0]));
        if(sRes.length>1) oR.put("Text", (sRes[1]));
        return oR;
    }

@Override
    public Integer getMAX_PLU() {
    // Unboxed value 2500, the same bound the command 58 PLU checks use.
    return  MAX_PLU;
}
@Override
    public Integer getMAX_DEPARTMENT() {
    // Same value, 9, that getMaxDepartments returns as an int.
    return  MAX_DEPARTMENT;
}
    @Override
    public Integer getMaxStockGroup() {
    // Returns MAX_STOCK_GR, which equals MAX_DEPARTMENT.
    return  MAX_STOCK_GR;
}
    @Override
    public int getMaxDepartments() {
    return   MAX_DEPARTMENT;
}

    // #125_2
    @Override
    public FiscalResponse command125Variant2Version0(String p1, String p2) throws IOException, FiscalException, IllegalArgumentException {
        // Unlike command125Variant0Version0, a comma follows the leading "3": p1="12", p2="3" send
        // "3,12,3".
        String[] sRes = split(
                customCommand(125, "3,"+ p1+
                        "," + p2   )
                , new String[]{","}
        );
        FiscalResponse oR = new FiscalResponse(5);
        // Reply mapping is identical to command125Variant0Version0.
        if(sRes.length>0) oR.put("ErrCode", (sRes[0]));
        if(sRes.length>1) oR.put("DocNumber", (sRes[1]));
        if(sRes.length>2) oR.put("Date", (sRes[2]));
        if(sRes.length>3) oR.put("Type", (sRes[3]));
        if(sRes.length>4) oR.put("Znumber", (sRes[4]));
        return oR;
    }

    @Override
    public boolean getCapFontSupported() {
        // Returns the field initialised to false.
        return capFontSupported;
    }
    @Override
    public boolean getCapBarcodeSupported() {
        // Returns the field initialised to true.
        return capBarcodeSupported;
    }

    private String detectDevice() throws IOException, FiscalException, IllegalArgumentException {
           return null;
    }

    @Override
    public boolean getCapAutoCutter() {
        // Returns the literal false, not the capAutoCutter field.
        return false;
    }

    @Override
    public int getLogoROW_NUM() {
        // Same value as getMaxLogoHeightPixel, 336.
        return  maxLogoHeightPixel;
    }

    @Override
    public int getMaxBarcodeHeight_mm() {
        // Returns 30; this class does not itself check barcode height.
        return maxBarcodeHeight_mm;
    }

    @Override
    public int getMaxLogoHeightPixel() {
        // Returns 336, computed in the constructor as 3 * 112.
        return  maxLogoHeightPixel;
    }

    @Override
    public int getMaxLogoWidthPixel() {
        // Returns 384, the bound also used by the command 115 checks.
        return  maxLogoWidthPixel;
    }

    @Override
    public int getMinBarcodeHeight_mm() {
        // Returns 3, the lower barcode height in millimetres.
        return minBarcodeHeight_mm;
    }

    public int getPrintColumns() {
        // Returns 42, set in the constructor; unlike the other getters here, this one overrides
        // nothing.
        return printColumns;
    }
}

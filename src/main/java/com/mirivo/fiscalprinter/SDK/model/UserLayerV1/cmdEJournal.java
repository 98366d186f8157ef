/*
 * Reads and prints electronic-journal documents from a connected fiscal printer through command
 * 119 variants, or from an ECR through commands 124 and 125. Each path throws
 * UnsupportedOperationException on the other device type. Read calls send one request and, when
 * its flag is "P", keep the first text line and drain the rest with get_EjLines on the printer or
 * readEjLines on the ECR. ECR range methods first turn dates or Z reports into document numbers
 * with a search command, then handle one document number at a time. The volatile userBreak flag,
 * set through setUserBreak, is shared by these loops so another thread can stop them.
 */
package com.mirivo.fiscalprinter.SDK.model.UserLayerV1;

import com.mirivo.fiscalprinter.SDK.FiscalResponse;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;

public class cmdEJournal extends MirivoFiscalDevice
{

public cmdEJournal()
{
    
}




/**
 * Result of an ECR search. Number searches fill DocNumber, Date, Type and Znumber through the
 * four-argument constructor, while date and Z report searches fill only FirstDoc and LastDoc
 * through setFirstLastDoc. Fields left unset stay "".
 */
public static class EJ_DocumentsFound
    {
        private String DocNumber="";
        private String Date="";
        private String Type="";
        private String Znumber="";
        private String FirstDoc="";
        private String LastDoc="";
        
        public EJ_DocumentsFound(){};
        public String getDocNumber(){return this.DocNumber;};
        public String getDate(){return this.Date;};
        public String getType(){return this.Type;};
        public String getZnumber(){return this.Znumber;};
        
        public EJ_DocumentsFound(String DocNumber,String Date,String Type,String Znumber){
        this.DocNumber=DocNumber;
        this.Date=Date;
        this.Type=Type;
        this.Znumber=Znumber;
        }
        
        /**
         * Returns this so it can be chained on the no-argument constructor, as the search methods
         * do.
         */
        public EJ_DocumentsFound setFirstLastDoc(String FirstDoc,String LastDoc){
        this.FirstDoc=FirstDoc;
        this.LastDoc=LastDoc;
        return this;
        }
        public String getLastDoc(){return this.LastDoc;};
        public String getFirstDoc(){return this.FirstDoc;};
        /**
         * Throws NumberFormatException when LastDoc is not a decimal integer, including the
         * default "".
         */
        public int getIntLastDoc(){
        return Integer.valueOf(this.LastDoc);
        };
        
        /**
         * Same parsing rule as getIntLastDoc: "120" gives 120, while "" or non-digits throw
         * NumberFormatException.
         */
        public int getIntFirstDoc(){
        return Integer.parseInt(this.FirstDoc);
        }
    }
//========================================================================================
private volatile boolean userBreak=false;

/**
 * Fetches continuation lines after a successful first read. "P" appends one line, "F" returns the
 * collected text, and any other flag polls again. Returns the lines collected so far when stopped
 * through userBreak.
 */
private String get_EjLines() throws Exception{
FiscalResponse res = new FiscalResponse(0);
       String EjLines="";
        // The loop has no round limit; it ends on an "F" flag or when userBreak is true. userBreak
        // is not reset here, so after setUserBreak(true) every later drain returns at once until
        // setUserBreak(false) is called.
        while (!userBreak)
       {
    
           
                if(isConnectedECR())
                {
                   throw new UnsupportedOperationException("Not supported yet."); 
                }
                
                if (isConnectedPrinter())
                res=this.getConnectedPrinterV1().command119Variant6Version1();

                

           // checkErrorCode runs on every round before the flag is looked at.
           this.checkErrorCode();

           
                
           String Flag=res.get("F_RESULT");      
            switch (Flag) {
                case "P":
                    // Each continuation line is followed by "\n", so collected text always ends
                    // with a newline.
                    EjLines=EjLines+ res.get("Text")+"\n";
                    break;
                case "F":
                    return EjLines;
                default:
                    break;
            }

       }
        return EjLines;
}
//========================================================================================

public void printEjDocumentsByDateRange(boolean before,String fromdate,String todate,EjDocTypePrn doc_type_id) throws Exception{
        FiscalResponse res = new FiscalResponse(0);

                if(isConnectedECR())
                {
                   throw new UnsupportedOperationException("Not supported yet."); 
                }
                
                // before=true sends "<" and false sends ">" ahead of the type letter and the two
                // dates. Nothing comes back to the caller; the device does the printing.
                if (isConnectedPrinter())
                res=this.getConnectedPrinterV1().command119Variant1Version0((before == true ? "<" :   ">" ),doc_type_id.getId(),fromdate,todate);
        this.checkErrorCode();

        };

/**
 * Same shape as the date-range print, but with document numbers sent through command 119 variant
 * 3.
 */
public void printEjDocumentsByNumbersRange(boolean before,String fromdoc,String todoc,EjDocTypePrn doc_type_id) throws Exception{
        FiscalResponse res = new FiscalResponse(0);

                if(isConnectedECR())
                {
                   throw new UnsupportedOperationException("Not supported yet."); 
                }
                
                if (isConnectedPrinter())
                res=this.getConnectedPrinterV1().command119Variant3Version0((before == true ? "<" :   ">" ),doc_type_id.getId(),fromdoc,todoc);
        this.checkErrorCode();
};
/**
 * Read all journal documents in the specified number range.
 * @param fromdoc
 * @param todoc
 * @param doc_type_id
 * @return
 * @throws Exception 
 */
public String readEjDocumentsByNumbersRange(String fromdoc,String todoc,EjDocTypePrn doc_type_id) throws Exception{

FiscalResponse res = new FiscalResponse(0);
String result="";
if(isConnectedECR())
{
throw new UnsupportedOperationException("Not supported yet."); 
}

if (isConnectedPrinter()){
    res=this.getConnectedPrinterV1().command119Variant2Version0(doc_type_id.getId(),fromdoc,todoc);
};
    // Only a "P" flag on the first response starts the drain; any other flag leaves result as "",
    // which is returned after checkErrorCode. Example: first Text "A", then a continuation "B",
    // then flag "F" gives "A\nB\n".
    if (res.get("F_RESULT").equals("P"))
    {
            result=res.get("Text")+"\n";
            result=result+get_EjLines();
    }


this.checkErrorCode();
return result;
}

/**
 * Date-range twin of the number-range read, using command 119 variant 0 with the same
 * first-line-then-drain handling.
 */
public String readEjDocumentsByDateRange(String fromdate,String todate,EjDocTypePrn doc_type_id) throws Exception{
FiscalResponse res = new FiscalResponse(0);
String result="";
            if (isConnectedECR())
            {
                throw new UnsupportedOperationException("Not supported yet."); 
            }

            if (isConnectedPrinter()){
                res=this.getConnectedPrinterV1().command119Variant0Version0(doc_type_id.getId(),fromdate,todate);
            }
                    if (res.get("F_RESULT").equals("P"))
                    {
            result=res.get("Text")+"\n";
            result=result+get_EjLines();
                    }
this.checkErrorCode();

return result;
};    

/**
 *
 * @param start_doc - первари документ в Z отчета от който трябва да почне копирането на данни
 * @param end_doc - последни документ в Z отчета до който трябва да завърши копирането
 * @param zreport - номер на z отчет
 * @param doc_type_id - тип документ 
 *@returns String - данни от Електронен журнал-а 
 * @throws Exception 
 */
public String readEjDocumentsInZReport(String start_doc,String end_doc,String zreport,EjDocTypePrn doc_type_id) throws Exception{
FiscalResponse res = new FiscalResponse(0);
String result="";
            if (isConnectedECR())
            {
                throw new UnsupportedOperationException("Not supported yet."); 
            }

            if (isConnectedPrinter()){
        // The device request takes the Z report number before the start and end documents, unlike
        // the parameter order.
        res=this.getConnectedPrinterV1().command119Variant4Version0(doc_type_id.getId(),zreport,start_doc,end_doc);
            }
                    if (res.get("F_RESULT").equals("P"))
                    {
            result=res.get("Text")+"\n";
            result=result+this.get_EjLines();
                    }
this.checkErrorCode();

return result;
};  

/**
 * Despite its name it returns text like the read methods. The "<" or ">" marker, type, Z report
 * and document range go out with command 119 variant 5, and a "P" flag leads to draining through
 * get_EjLines.
 */
public String printEjDocumentsInZReport(boolean before,String start_doc,String end_doc,String zreport,EjDocTypePrn doc_type_id) throws Exception{

FiscalResponse res = new FiscalResponse(0);
String result="";
            if (isConnectedECR())
            {
                throw new UnsupportedOperationException("Not supported yet."); 
            }

            if (isConnectedPrinter()){
                res=this.getConnectedPrinterV1().command119Variant5Version0((before == true ? "<" :   ">" ),doc_type_id.getId(),zreport,start_doc,end_doc);
            }
                    if (res.get("F_RESULT").equals("P"))
                    {
            result=res.get("Text")+"\n";
            result=result+this.get_EjLines();
                    }
this.checkErrorCode();

return result;
};  
/**
 * Request state of an electronic journal size.
 */
public InfoEJ  readEjInfo() throws Exception{
FiscalResponse res = new FiscalResponse(0);

            if (isConnectedECR())
            {
        // The ECR branch returns straight away, so if both kinds report connected the printer is
        // not asked. Size and Used pass through Long.valueOf, which drops leading zeros ("000512"
        // becomes "512") and throws NumberFormatException on non-numeric text.
        res=this.getConnectedECRV1().command124Variant2Version0();
        checkErrorCode();
        return new InfoEJ(res.get("isValid").equals("1"),
                res.get("isCurrent").equals("1"),
                res.get("IDnumber" ), 
                res.get("Number"), 
                res.get("DateTime" ),
                res.get("Serial"), 
                res.get("fromZ"), 
                res.get("toZ"), 
                res.get("fromDoc"), 
                res.get("toDoc"), 
                String.valueOf(Long.valueOf(res.get("Size"))),
                String.valueOf(Long.valueOf(res.get("Used"))));
        };
        //--------------------------------------------------------------

            if (isConnectedPrinter()){
               
                res=this.getConnectedPrinterV1().command119Variant8Version0("");
 
            }
this.checkErrorCode();
  return new InfoEJ(res.get("C1" ),
                      res.get("C2"),
                      res.get("D1" ),
                      res.get("D2"),
                      String.valueOf(Long.valueOf(res.get("Tot"))/1048576),
                      String.valueOf(Long.valueOf(res.get("Used"))/1048576));
}

public boolean validateEj() throws Exception{
FiscalResponse res = new FiscalResponse(0);
           if (isConnectedECR())
            {
                // For an ECR the answer is the isValid flag from readEjInfo, which is true when
                // the device's isValid field is "1".
                return this.readEjInfo().isValid;
            }

           if (isConnectedPrinter()){
                // For the printer the request is sent with "#", and the method returns true once
                // checkErrorCode returns; the response itself is not inspected.
                res=this.getConnectedPrinterV1().command119Variant9Version0("#");
            };

this.checkErrorCode();

return true;
}



//=============================================
//=============================================



/**
 * Requests the running journal loops to stop.
 * @param break_
 */
public synchronized void setUserBreak(boolean break_){
    // Writes the volatile flag read by get_EjLines, readEjLines and the ECR range loops. The loops
    // test it only between device requests, so a stop takes effect after the current request
    // returns.
    this.userBreak=break_;
}

/**
 * ECR command 124 variant 0 maps the serial plus a date range to the first and last document
 * numbers. An ErrCode other than "P" yields null, which callers treat as nothing found.
 */
private EJ_DocumentsFound set_SearchByDateRange(String serial,String fromdate,String todate) throws Exception{

FiscalResponse res = new FiscalResponse(0);
            if (isConnectedPrinter())
            {
                throw new UnsupportedOperationException("Not supported yet."); 
            }
            if (isConnectedECR())
            {
res=this.getConnectedECRV1().command124Variant0Version0(serial,fromdate,todate);
};
this.checkErrorCode();
if (res.get("ErrCode").equals("P"))return new  EJ_DocumentsFound().setFirstLastDoc(res.get("FirstDoc"),res.get("LastDoc"));else return null;
};

/**
 * Same shape as the date search, but through variant 1 with a Z report range; the callers in this
 * class pass one Z number as both ends.
 */
private EJ_DocumentsFound  set_SearchByZReport(String serial,String fromZr,String toZr)  throws Exception{

FiscalResponse res = new FiscalResponse(0);
            if (isConnectedPrinter())
            {
                throw new UnsupportedOperationException("Not supported yet."); 
            }
            if (isConnectedECR()) //поиск по dZReport 
            {
                res=(this.getConnectedECRV1().command124Variant1Version0(serial,fromZr,toZr));
            }
this.checkErrorCode();

if (res.get("ErrCode").equals("P")) 
    return new  EJ_DocumentsFound().setFirstLastDoc(res.get("FirstDoc"),res.get("LastDoc"));
else  return null;

};
/**
 * Sends command 125 variant 2 with the index before the serial. It returns the document's number,
 * date, type and Z number when ErrCode is "P", otherwise null.
 */
private EJ_DocumentsFound print_ByNumber(String serial,String Index)  throws Exception{

FiscalResponse res = new FiscalResponse(0);
            if (isConnectedPrinter())
            {
                throw new UnsupportedOperationException("Not supported yet."); 
            }
            if (isConnectedECR()) //печат по Number 
            {
res=this.getConnectedECRV1().command125Variant2Version0(Index,serial);
}
this.checkErrorCode();
if (res.get("ErrCode").equals("P")) return new  EJ_DocumentsFound(res.get("DocNumber"),
                                                                  res.get("Date"),
                                                                  res.get("Type"),
                                                                  res.get("Znumber")
                                                                   );else return null;

}
/**
 * Looks up one document number with command 125 variant 0. readEjDocumentsByNumbersRange calls
 * readEjLines right after a hit, so this lookup comes before the drain.
 */
private EJ_DocumentsFound  set_SearchByNumber(String serial,String Index)  throws Exception{

FiscalResponse res = new FiscalResponse(0);

            if (isConnectedPrinter())
            {
                throw new UnsupportedOperationException("Not supported yet."); 
            }
            if (isConnectedECR()) //поиск по Number 
            {
                res=this.getConnectedECRV1().command125Variant0Version0(Index,serial);
            }
this.checkErrorCode();
if (res.get("ErrCode").equals("P"))  return new  EJ_DocumentsFound(res.get("DocNumber"),
                                                                   res.get("Date"),
                                                                   res.get("Type"),
                                                                   res.get("Znumber") 
                                                                  );
else   return null;

};
/**
 * Read all electronic journal entries with a document number in the specified range.
 * @param serial
 * @param fromdoc
 * @param todoc
 * @return
 * @throws Exception 
 */
public String readEjDocumentsByNumbersRange(String serial,String fromdoc,String todoc) throws Exception{
int i=0;
String result="";
i=Integer.valueOf(fromdoc);
int i_todoc=Integer.valueOf(todoc);
if (i>i_todoc) i_todoc=i;
while (true)
{
    
EJ_DocumentsFound doc=set_SearchByNumber(serial,String.valueOf(i) );
if (doc!=null) 
{       if (Integer.valueOf(doc.getDocNumber())==i)result=result+readEjLines();
        result=result+"........Document........: "+ i+"\n\r";}
i++;
if (i>i_todoc) break;
}
return result;
}
public int printEjDocumentsByNumbersRange(String serial,String fromdoc,String todoc) throws Exception{
int i=Integer.valueOf(fromdoc);
int i_todoc=Integer.valueOf(todoc);
if (i>i_todoc) i_todoc=i;
int result=0;

while (true)
{
         // userBreak is tested before each number and returns the count so far. Only numbers for
         // which print_ByNumber returns non-null are counted, and the same inclusive range rule as
         // the read applies.
         if (this.userBreak) return result;
        if (print_ByNumber(serial,String.valueOf(i) )!=null) result++;
        i++;
        if (i>i_todoc) break;
}
return result;
}

/**
 * Read the documents of one Z report; start_doc and end_doc are 1-based positions inside the report.
 * @param start_doc
 * @param end_doc
 * @param zreport
 * @param serial
 * @return
 * @throws Exception
 */
public String readEjDocumentsInZReport(int start_doc,int end_doc,String zreport,String serial) throws Exception{
FiscalResponse res = new FiscalResponse(0);
            if (isConnectedPrinter())
            {
                throw new UnsupportedOperationException("Not supported yet."); 
            }
            if (isConnectedECR()) //поиск по dZReport 
            {
EJ_DocumentsFound doc=set_SearchByZReport(serial,zreport,zreport);
if (doc!=null)
    return readEjDocumentsByNumbersRange(serial,String.valueOf(doc.getIntFirstDoc()+start_doc-1),String.valueOf(doc.getIntFirstDoc()+end_doc-1));
            }
return "";
}

/**
 * from_doc and end_doc are 0-based offsets from the report's first document, and every attempted
 * print is counted whether or not print_ByNumber found the document. Example: offsets 0 to 2 with
 * first document 120 print 120, 121 and 122 and return 3. An end below the start returns 0.
 */
private int printEjDocumentsByZreprt(int from_doc,int end_doc,String zreport,String serial)  throws Exception{
int cnt=0;
FiscalResponse res = new FiscalResponse(0);
            if (isConnectedPrinter())
            {
                throw new UnsupportedOperationException("Not supported yet."); 
            }
            if (isConnectedECR()) //поиск по dZReport 
            {
EJ_DocumentsFound doc=set_SearchByZReport(serial,zreport,zreport);
if (doc==null) return 0;
            
            for (int i=from_doc; i<=end_doc; i++)
            {
                    print_ByNumber(serial,String.valueOf(doc.getIntFirstDoc()+i) );
                    cnt++;
            }

            }
return cnt;
};

/**
 * 
 * @param start_doc - первый документ в Z-отчете с которого должен начинаться чтение
 * @param end_doc - последний документ в Z-отчете до которого продолжается чтение
 * @param sZreport0 - начало диапазона Z-отчетов
 * @param sZreport1 - конец диапазона Z-отчетов
 * @param serial - серийынй номер печатающего ЭУ с эжектронным журналом 
 * @return
 * @throws Exception 
 */
public String readEjDocumentsInZReports(String start_doc,String end_doc,String sZreport0,String sZreport1,String serial) throws Exception{
int  Zreportnum0=0;
int  Zreportnum1=0;
String result="";
            if (isConnectedPrinter())
            {
                throw new UnsupportedOperationException("Not supported yet."); 
            }
            if (isConnectedECR()) //поиск по dZReport 

            {
                Zreportnum0=Integer.valueOf(sZreport0);
                Zreportnum1=Integer.valueOf(sZreport1);
            
                // The Z range is inclusive, and the end is raised to the start if it is smaller.
                // userBreak is tested before each report, returning the text gathered so far.
                if (Zreportnum0>Zreportnum1)Zreportnum1=Zreportnum0;
                
                             while (true)
                            {
                                if (userBreak) return result;
                                // start_doc and end_doc are parsed again for every report, so
                                // non-numeric values throw NumberFormatException on the first
                                // round.
                                result=result+readEjDocumentsInZReport(Integer.valueOf(start_doc).intValue(),Integer.valueOf(end_doc).intValue(),String.valueOf(Zreportnum0),serial);
                                Zreportnum0++;
                                if (Zreportnum0>Zreportnum1) break;
                            
                            }
            
            }
    this.checkErrorCode();

    return result;
}

public int printEjDocumentsInZReportRange(String fromdoc,String todoc,String sZreport0,String sZreport1,String serial) throws Exception{
int  Zreportnum0=0;
int  Zreportnum1=0;
int conter=0;

            if (isConnectedPrinter())
            {
                throw new UnsupportedOperationException("Not supported yet."); 
            }
            if (isConnectedECR())
            {
                Zreportnum0=Integer.valueOf(sZreport0);
                Zreportnum1=Integer.valueOf(sZreport1);
                if (Zreportnum0>Zreportnum1)Zreportnum1=Zreportnum0;
                
                            while (true)
                            {
                                if (userBreak) return conter;
                                conter=conter+printEjDocumentsByZreprt(Integer.valueOf(fromdoc)-1,Integer.valueOf(todoc)-1,String.valueOf(Zreportnum0),serial);
                                Zreportnum0++;
                                if (Zreportnum0>Zreportnum1) break;
                            }
            
            }

    this.checkErrorCode();

    return conter;
}


public String readEjDocumentsByDateRange(String serial,String fromdate,String todate) throws Exception{
String result="";
// The date search yields the first and last document numbers, which are then read by number. No
// match returns "".
EJ_DocumentsFound RangeDoc=set_SearchByDateRange(serial,fromdate,todate);
if (RangeDoc!=null) result=readEjDocumentsByNumbersRange(serial,RangeDoc.getFirstDoc(),RangeDoc.getLastDoc());
return result;
};

public int printEjDocumentsByDateRange(String serial,String fromdate,String todate) throws Exception{


// Returns the printed count from the number-range print, or 0 when the date search finds nothing.
EJ_DocumentsFound RangeDoc=set_SearchByDateRange(serial,fromdate,todate);

if (RangeDoc!=null) 
  return printEjDocumentsByNumbersRange(serial,RangeDoc.getFirstDoc(),RangeDoc.getLastDoc());
 else return 0;

}
/**
 * ECR counterpart of get_EjLines, keyed on ErrCode: "P" appends a line, "F" returns, and the lines
 * read so far are returned when stopped through userBreak.
 */
private String readEjLines() throws Exception{
FiscalResponse res = new FiscalResponse(0);
       String EjLines="";
       while (!this.userBreak)
       {
            if (isConnectedECR())
            res=(this.getConnectedECRV1().command125Variant1Version0());
            if (isConnectedPrinter())
            {
                throw new UnsupportedOperationException("Not supported yet."); 
            }
            // checkErrorCode runs on every round before ErrCode is switched on.
            this.checkErrorCode();

       switch (res.get("ErrCode")) {
            case "P":
                EjLines=EjLines+ res.get("Text")+"\n";
                break;
            case "F":
                return EjLines;
            default:
                break;
        }}
return EjLines;
}

/**
 * A non-static inner class, so each instance is tied to the cmdEJournal that created it. The
 * six-argument constructor, used for the printer, leaves isValid, isCurrent, IDnumber, Number,
 * DateTime and Serial null. With it, Size and Used hold the printer totals divided by 1048576,
 * while the ECR path stores the parsed values undivided.
 */
public class InfoEJ{
    private Boolean isValid;  
    private Boolean isCurrent;
    private String IDnumber; 
    private String Number;
    private String DateTime;
    private String Serial;
    private String FromZ;
	private String ToZ;
    private String FromDoc;
    private String ToDoc;
    private String Size;
    private String Used;

    /**
     * @return the isValid
     */
    public Boolean getValid() {
        return isValid;
    }

    /**
     * @param isValid the isValid to set
     */
    public void setValid(Boolean isValid) {
        this.isValid = isValid;
    }

    /**
     * @return the isCurrent
     */
    public Boolean getCurrent() {
        return isCurrent;
    }

    /**
     * @param isCurrent the isCurrent to set
     */
    public void setCurrent(Boolean isCurrent) {
        this.isCurrent = isCurrent;
    }

    /**
     * @return the IDnumber
     */
    public String getIDnumber() {
        return IDnumber;
    }

    /**
     * @param IDnumber the IDnumber to set
     */
    public void setIDnumber(String IDnumber) {
        this.IDnumber = IDnumber;
    }

    /**
     * @return the Number
     */
    public String getNumber() {
        return Number;
    }

    /**
     * @param Number the Number to set
     */
    public void setNumber(String Number) {
        this.Number = Number;
    }

    /**
     * @return the DateTime
     */
    public String getDateTime() {
        return DateTime;
    }

    /**
     * @param DateTime the DateTime to set
     */
    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    /**
     * @return the Serial
     */
    public String getSerial() {
        return Serial;
    }

    /**
     * @param Serial the Serial to set
     */
    public void setSerial(String Serial) {
        this.Serial = Serial;
    }

    /**
     * @return the FromZ
     */
    public String getFromZ() {
        return FromZ;
    }

    /**
     * @param FromZ the FromZ to set
     */
    public void setFromZ(String FromZ) {
        this.FromZ = FromZ;
    }

    /**
     * @return the ToZ
     */
    public String getToZ() {
        return ToZ;
    }

    /**
     * @param ToZ the ToZ to set
     */
    public void setToZ(String ToZ) {
        this.ToZ = ToZ;
    }

    /**
     * @return the FromDoc
     */
    public String getFromDoc() {
        return FromDoc;
    }

    /**
     * @param FromDoc the FromDoc to set
     */
    public void setFromDoc(String FromDoc) {
        this.FromDoc = FromDoc;
    }

    /**
     * @return the ToDoc
     */
    public String getToDoc() {
        return ToDoc;
    }

    /**
     * @param ToDoc the ToDoc to set
     */
    public void setToDoc(String ToDoc) {
        this.ToDoc = ToDoc;
    }

    /**
     * @return the Size
     */
    public String getSize() {
        return Size;
    }

    /**
     * @param Size the Size to set
     */
    public void setSize(String Size) {
        this.Size = Size;
    }

    /**
     * @return the Used
     */
    public String getUsed() {
        return Used;
    }

    /**
     * @param Used the Used to set
     */
    public void setUsed(String Used) {
        this.Used = Used;
    }

    public InfoEJ(String FromZ,String ToZ,String FromDoc,String ToDoc,String Size,String Used){
        this.FromZ=FromZ;
        this.ToZ=ToZ;
        this.FromDoc=FromDoc;
        this.ToDoc=ToDoc;
        this.Size=Size;
        this.Used=Used;
    }
    public InfoEJ(Boolean isValid,Boolean isCurrent,String IDnumber,String Number,String DateTime,String Serial,
                                                    String FromZ,String ToZ,String FromDoc,String ToDoc,String Size,String Used){
        this.isValid=isValid;  
        this.isCurrent=isCurrent;
        this.IDnumber=IDnumber; 
        this.Number=Number;
        this.DateTime=DateTime;
        this.Serial=Serial;
        this.FromZ=FromZ;
        this.ToZ=ToZ;
        this.FromDoc=FromDoc;
        this.ToDoc=ToDoc;
        this.Size=Size;
        this.Used=Used;
    }


}

/**
 * Each constant carries the one-letter code sent as the document type in the command 119 requests;
 * getId returns that letter.
 */
public enum   EjDocTypePrn
{

                        all_types("A"),
                         fiscal_receipts("F"),
                          storno_receipts("V"),
                         anulated_receipts("C"),
                         nonfiscal_receipts("N"),
                          cash_in_receipts("I"),
                          cash_out_receipts("O"),
                         nonfiscal_receipts90("R"),
                         service_receipts("S"),
                         reports_short("P"),
                         daily_xreports("X"),
                         daily_zreports("Z");


    private final String id;
    EjDocTypePrn(String id) {
        this.id = id;
    }
    public String getId() { return String.valueOf(id); } 
    /**
     * Cached values() array in declaration order, so fromOrdinal(0) is all_types and
     * fromOrdinal(11) is daily_zreports. Any other index throws ArrayIndexOutOfBoundsException.
     */
    private static EjDocTypePrn [] allValues = values() ;

    public static EjDocTypePrn  fromOrdinal(int n) {return allValues[n] ;
    }

}

}

/*
 * Sends display and setup commands to whichever fiscal device is connected, printer or ECR,
 * through their V1 command objects, and calls checkErrorCode after each exchange. When both kinds
 * report connected, the command goes to both and the later response replaces the earlier one in
 * res. The two switch setters read the current switch string with command 90, change one position
 * and write the first eight positions back with command 41; only the printer path accepts that
 * write.
 */
package com.mirivo.fiscalprinter.SDK.model.UserLayerV1;

import com.mirivo.fiscalprinter.SDK.FiscalResponse;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;

public class cmdDisplay extends MirivoFiscalDevice {

public void SetUpperLineText(String UpperText) throws Exception{
        FiscalResponse res = new FiscalResponse(0);
        
        // The response kept in res is not read afterwards, so device errors come out only through
        // checkErrorCode.
        if (isConnectedPrinter())
        res=this.getConnectedPrinterV1().command47Variant0Version0(UpperText);
        
        if (isConnectedECR())
        res=this.getConnectedECRV1().command47Variant0Version0(UpperText);
 
        this.checkErrorCode();
        

}

public void SetLowerLineText(String LowerText) throws Exception{
        FiscalResponse res = new FiscalResponse(0);
        if (isConnectedECR())
        res=this.getConnectedECRV1().command35Variant0Version0(LowerText);
        
        if (isConnectedPrinter())
        res=this.getConnectedPrinterV1().command35Variant0Version0(LowerText);
        
        this.checkErrorCode();
}

public void Clear()  throws Exception{
        
        FiscalResponse res = new FiscalResponse(0);
        
        if (isConnectedPrinter())
        res=this.getConnectedPrinterV1().command33Variant0Version0();
        
        if (isConnectedECR())
        res=this.getConnectedECRV1().command33Variant0Version0();
        
        this.checkErrorCode();
        
        

}

    public boolean  SetTransparentMode(boolean TransparentON) throws Exception{
        String sProbel;
        FiscalResponse res = new FiscalResponse(0);
        
        if (isConnectedECR())
        res=this.getConnectedECRV1().command90Variant0Version0("*");

        if (isConnectedPrinter())
        res=this.getConnectedPrinterV1().command90Variant0Version0("*");
        
        String Asrep=res.get("Sw");

        // Any Sw value other than exactly sixteen 0/1 characters makes the method return false
        // before any write is attempted.
        if (Asrep.matches("^[0-1]{16}$")) {}
        else return false;
    
        // With Sw "0110000000000000" and TransparentON true, Asend becomes "1" + "1100000" =
        // "11100000", eight characters.
        if (TransparentON) sProbel="1"; else  sProbel="0";
        
        // the first switch is replaced, the next seven are sent back unchanged
        String Asend = sProbel + Asrep.substring(1, 8);
        

        
        
        // For an ECR the switches have already been read when this throws
        // UnsupportedOperationException.
        if (isConnectedECR())
        {
             throw new UnsupportedOperationException("Not supported yet."); 
        }

        if (isConnectedPrinter())
         res=this.getConnectedPrinterV1().command41Variant0Version0(Asend);

        
        
        this.checkErrorCode();

        
        // True only when the Result field of the write response is "P".
        return (res.get("Result").equals("P") ? true :false  );
    }
//-----------------------------------------------------------------------------------------------------------------    

    public boolean  SetCodePage1251(boolean CP1251ON) throws Exception{
        String sProbel;
        FiscalResponse res = new FiscalResponse(0);

        if (isConnectedECR())
        res=this.getConnectedECRV1().command90Variant0Version0("*");

        if (isConnectedPrinter())
        res=this.getConnectedPrinterV1().command90Variant0Version0("*");
        
        
        String Asrep=res.get("Sw");

        if (Asrep.matches("^[0-1]{16}$")) {}
        else return false;

        // With Sw "0110000000000000" and CP1251ON false, Asend is "0" + "0" + "100000" =
        // "00100000".
        if (CP1251ON) sProbel="1"; else  sProbel="0";
        
        // the second switch is replaced, the others of the first eight are sent back unchanged
        String Asend = Asrep.substring(0, 1) +sProbel+ Asrep.substring(2, 8);

        if (isConnectedECR())
        {
             throw new UnsupportedOperationException("Not supported yet."); 
        }
        
        if (isConnectedPrinter())
        res=this.getConnectedPrinterV1().command41Variant0Version0(Asend);


        
        this.checkErrorCode();

        return (res.get("Result").equals("P") ? true :false  );
    }    
//-----------------------------------------------------------------------------------------------------------------    

public int GetBkLightAutoOff() throws Exception{
        
        return 0;
}
public void SetBkLightAutoOff(String time)throws Exception{
        
        
        
}
}

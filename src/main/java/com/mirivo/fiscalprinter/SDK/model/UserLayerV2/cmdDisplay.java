package com.mirivo.fiscalprinter.SDK.model.UserLayerV2;

import com.mirivo.fiscalprinter.SDK.FiscalException;
import com.mirivo.fiscalprinter.SDK.FiscalResponse;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;

import java.io.IOException;

/**
 * Display commands sent over the V2 model connection.
 */
public class cmdDisplay extends MirivoFiscalDevice {

    public void SetBkLightAutoOff(String value) {
        
    }

    public int GetBkLightAutoOff() {
        int result = 0;

        return result;
    }

    public void setUpperLineText(String upperLineText) throws FiscalException {
        FiscalResponse fiscalResponse = new FiscalResponse(0);

        checkErrorCode(fiscalResponse);
    }

    public void setLowerLineText(String lowerLineText) throws FiscalException {
        FiscalResponse fiscalResponse = new FiscalResponse(0);
        
        checkErrorCode(fiscalResponse);
    }

    /**
     * Sends command 38, then checks the reply's error code.
     */
    public void clear()  throws IOException, FiscalException, FiscalException {
        FiscalResponse fiscalResponse = new FiscalResponse(0);
        fiscalResponse = getConnectedModelV2().command38Variant0Version0();
        checkErrorCode(fiscalResponse);
    }
}

/*
 * Drives the display of a V2 fiscal device: the backlight auto-off value through command 255 write
 * and read on BkLight_AutoOff, the upper and lower text lines through commands 47 and 35, and
 * clearing through command 33. SetBkLightAutoOff and the two line setters keep the
 * FiscalResponse(0) when no V2 device is connected and still pass it to checkErrorCode.
 */
package com.mirivo.fiscalprinter.SDK.model.UserLayerV2;

import com.mirivo.fiscalprinter.SDK.FiscalDeviceV2;
import com.mirivo.fiscalprinter.SDK.FiscalException;
import com.mirivo.fiscalprinter.SDK.FiscalResponse;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;

import java.io.IOException;

public class cmdDisplay extends MirivoFiscalDevice {

    public void SetBkLightAutoOff(String value) throws IOException, FiscalException {
        FiscalResponse fiscalResponse = new FiscalResponse(0);
        if (isConnectedDeviceV2()) fiscalResponse = getConnectedModelV2().Command255Write(FiscalDeviceV2.cmd255Name.BkLight_AutoOff, "0", value);
        checkErrorCode(fiscalResponse);
    }

    /**
     * Returns 0 without a device call when no V2 device is connected; the read's reply is not
     * passed to checkErrorCode.
     */
    public int GetBkLightAutoOff() throws IOException, FiscalException {
        int result = 0;
        if (isConnectedDeviceV2())
            result = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.BkLight_AutoOff, "0").getInt("VarValue");
        return result;
    }

    public void setUpperLineText(String upperLineText) throws IOException, FiscalException {
        FiscalResponse fiscalResponse = new FiscalResponse(0);
        if (isConnectedDeviceV2()) fiscalResponse = getConnectedModelV2().command47Variant0Version0(upperLineText);
        checkErrorCode(fiscalResponse);
    }

    public void setLowerLineText(String lowerLineText) throws IOException, FiscalException {
        FiscalResponse fiscalResponse = new FiscalResponse(0);
        if (isConnectedDeviceV2()) fiscalResponse = getConnectedModelV2().command35Variant0Version0(lowerLineText);
        checkErrorCode(fiscalResponse);
    }

    /**
     * Sends command 33, then checks the reply's error code.
     */
    public void clear()  throws IOException, FiscalException, FiscalException {
        FiscalResponse fiscalResponse = new FiscalResponse(0);
        fiscalResponse = getConnectedModelV2().command33Variant0Version0();
        checkErrorCode(fiscalResponse);
    }
}

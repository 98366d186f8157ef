package com.mirivo.fiscalprinter.SDK.model.BGR;

import com.mirivo.fiscalprinter.SDK.AbstractTransportProtocol;
import com.mirivo.fiscalprinter.SDK.FiscalDeviceV2;

/**
 * FMP-55X: mobile fiscal printer, 57 mm paper. The commands are those of FiscalDeviceV2.
 */
public class FMP55X_BGR extends FiscalDeviceV2 {

    public FMP55X_BGR(AbstractTransportProtocol protocol) {
        super(protocol);
        capAutoCutter = false;
        capFontSupported = true;
    }
}

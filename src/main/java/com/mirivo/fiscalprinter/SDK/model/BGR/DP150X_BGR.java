package com.mirivo.fiscalprinter.SDK.model.BGR;

import com.mirivo.fiscalprinter.SDK.AbstractTransportProtocol;
import com.mirivo.fiscalprinter.SDK.FiscalDeviceV2;

/**
 * DP-150X: cash register with a 57 mm printer. The commands are those of FiscalDeviceV2.
 */
public class DP150X_BGR extends FiscalDeviceV2 {

    public DP150X_BGR(AbstractTransportProtocol protocol) {
        super(protocol);
        capAutoCutter = false;
        capFontSupported = false;
    }
}

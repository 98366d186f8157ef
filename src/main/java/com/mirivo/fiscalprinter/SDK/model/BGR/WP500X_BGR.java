package com.mirivo.fiscalprinter.SDK.model.BGR;

import com.mirivo.fiscalprinter.SDK.AbstractTransportProtocol;
import com.mirivo.fiscalprinter.SDK.FiscalDeviceV2;

/**
 * WP-500X: cash register with an 80 mm printer and an auto cutter. The commands are those of FiscalDeviceV2.
 */
public class WP500X_BGR extends FiscalDeviceV2 {

    public WP500X_BGR(AbstractTransportProtocol protocol) {
        super(protocol);
        capAutoCutter = true;
        capFontSupported = false;
    }
}

package com.mirivo.fiscalprinter.SDK.model.BGR;

import com.mirivo.fiscalprinter.SDK.AbstractTransportProtocol;
import com.mirivo.fiscalprinter.SDK.FiscalDeviceV2;

/**
 * WP-50X: portable cash register with a 57 mm printer. The commands are those of FiscalDeviceV2.
 */
public class WP50X_BGR extends FiscalDeviceV2 {

    public WP50X_BGR(AbstractTransportProtocol protocol) {
        super(protocol);
        capAutoCutter = false;
        capFontSupported = false;
    }
}

package com.mirivo.fiscalprinter.SDK.model.BGR;

import com.mirivo.fiscalprinter.SDK.AbstractTransportProtocol;
import com.mirivo.fiscalprinter.SDK.FiscalDeviceV2;

/**
 * FP-700X: desktop fiscal printer, 80 mm paper, with an auto cutter. The commands are those of FiscalDeviceV2.
 */
public class FP700X_BGR extends FiscalDeviceV2 {

    public FP700X_BGR(AbstractTransportProtocol protocol) {
        super(protocol);
        capAutoCutter = true;
        capFontSupported = true;
    }
}

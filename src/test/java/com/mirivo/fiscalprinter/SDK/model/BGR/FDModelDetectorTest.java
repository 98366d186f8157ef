/*
 * Checks that each model detector reports the model name FiscalPrinterStandIn gives over the app
 * streams, covering V1 and V2 detection.
 */
package com.mirivo.fiscalprinter.SDK.model.BGR;

import org.junit.Test;
import standin.FiscalPrinterStandIn;

import static org.junit.Assert.assertEquals;

public class FDModelDetectorTest {

    @Test
    public void detectorsNameTheConnectedModel() throws Exception {
        FiscalPrinterStandIn printer = new FiscalPrinterStandIn("FP-700").start();
        // The detector reports the model set here, not the one the instance was started with.
        printer.setModel("FP-550");
        assertEquals("FP-550", new FDModelDetectorV1(printer.getAppInputStream(), printer.getAppOutputStream()).detectConnectedModel());
        printer.stop();

        FiscalPrinterStandIn ecr = new FiscalPrinterStandIn("DP-25X").start();
        assertEquals("DP-25X", new FDModelDetectorV2(ecr.getAppInputStream(), ecr.getAppOutputStream()).detectConnectedModel());
        ecr.stop();
    }
}

/*
 * Connects to a fiscal printer through an AbstractConnector, detects which model is attached, and
 * installs the matching model driver on a shared MirivoFiscalDevice. Callers go through the single
 * public instance, because the constructor is private. init must run before getFiscalDevice
 * returns a device, and close releases the connector afterwards. The device and the connector type
 * are static, so each init replaces them for every caller. Before detection starts, init also
 * registers which printer status bits count as critical.
 */
package com.garlelia.plugins.MirivoFMP;

import com.mirivo.fiscalprinter.SDK.FiscalDeviceV2;
import com.mirivo.fiscalprinter.SDK.FiscalException;
import com.mirivo.fiscalprinter.SDK.model.BGR.DP150X_BGR;
import com.mirivo.fiscalprinter.SDK.model.BGR.DP25X_BGR;
import com.mirivo.fiscalprinter.SDK.model.BGR.FDModelDetectorV2;
import com.mirivo.fiscalprinter.SDK.model.BGR.FMP350X_BGR;
import com.mirivo.fiscalprinter.SDK.model.BGR.FMP55X_BGR;
import com.mirivo.fiscalprinter.SDK.model.BGR.FP700X_BGR;
import com.mirivo.fiscalprinter.SDK.model.BGR.WP500X_BGR;
import com.mirivo.fiscalprinter.SDK.model.BGR.WP50X_BGR;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;

import java.io.IOException;

public class PrinterManager {
    /**
     * Empty until init runs. After init it holds either the detected model name or that name with
     * an "Unsupported model:" prefix, so callers can tell the two cases apart.
     */
    private String modelVendorName = "";

    public String getModelVendorName() {
        return modelVendorName;
    }

    /**
     * Null until the first init. Each init replaces it, so a reference obtained earlier no longer
     * matches what this getter returns.
     */
    private static MirivoFiscalDevice fiscalDevice;

    public static MirivoFiscalDevice getFiscalDevice() {
        return fiscalDevice;
    }

    private AbstractConnector mConnector;

    /**
     * Copied from the connector during init and shared statically, like the device.
     */
    private static String sConnectorType;

    public static String getsConnectorType() {
        return sConnectorType;
    }

    public static final PrinterManager instance = new PrinterManager();

    private PrinterManager() {

    }

    public void init(AbstractConnector connector) throws IOException, FiscalException {
        // A fresh device is built on every call, so any model set on the previous device is not
        // carried over.
        fiscalDevice = new MirivoFiscalDevice(1073741824);
        mConnector = connector;
        sConnectorType = connector.getConnectorType();
        // This is set statically on FiscalDeviceV2 before detection, so the critical-bit table
        // already applies while the model is being probed.
        FiscalDeviceV2.setIsStatusCritical(initCriticalStatus());
        //detect fiscal device
        FDModelDetectorV2 detector = new FDModelDetectorV2(mConnector.getInputStream(), mConnector.getOutputStream());
        // Detection talks to the printer over the connector's own input and output streams. The
        // returned name selects the driver class below.
        modelVendorName = detector.detectConnectedModel();
        // Each supported model gets its driver built with the transport protocol the detector
        // found, so the driver reuses what detection negotiated.
        switch (modelVendorName) {
            case "DP-25X":
                fiscalDevice.setConnectedModel(new DP25X_BGR(detector.getTransportProtocol()));
                break;
            case "DP-150X":
                fiscalDevice.setConnectedModel(new DP150X_BGR(detector.getTransportProtocol()));
                break;
            case "WP-500X":
                fiscalDevice.setConnectedModel(new WP500X_BGR(detector.getTransportProtocol()));
                break;
            case "WP-50X":
                fiscalDevice.setConnectedModel(new WP50X_BGR(detector.getTransportProtocol()));
                break;
            case "FMP-55X":
                fiscalDevice.setConnectedModel(new FMP55X_BGR(detector.getTransportProtocol()));
                break;
            case "FMP-350X":
                fiscalDevice.setConnectedModel(new FMP350X_BGR(detector.getTransportProtocol()));
                break;
            case "FP-700X":
                fiscalDevice.setConnectedModel(new FP700X_BGR(detector.getTransportProtocol()));
                break;
            // No exception is thrown and no model is set on the new device. Only the name changes,
            // for example "XY-1" becomes "Unsupported model:XY-1".
            default:
                modelVendorName = "Unsupported model:" + modelVendorName;
                break;
        }
    }

    // Marks which status bits (status byte, bit) are treated as critical
    private boolean[][] initCriticalStatus() {
        // Indexed as [status byte][bit]. Row 7 is never assigned, so it keeps Java's default of
        // false, and rows 3 and 6 are explicitly all false.
        boolean[][] statuses = new boolean[8][8];

        // register 0
        statuses[0][0] = true;
        statuses[0][1] = true;
        statuses[0][2] = false;
        statuses[0][3] = false;
        statuses[0][4] = true;
        statuses[0][5] = true;
        statuses[0][6] = true;
        statuses[0][7] = false;

        // register 1
        statuses[1][0] = true;
        statuses[1][1] = true;
        statuses[1][2] = false;
        statuses[1][3] = false;
        statuses[1][4] = false;
        statuses[1][5] = false;
        statuses[1][6] = false;
        statuses[1][7] = false;

        // register 2
        statuses[2][0] = true;
        statuses[2][1] = false;
        statuses[2][2] = true;
        statuses[2][3] = false;
        statuses[2][4] = false;
        statuses[2][5] = false;
        statuses[2][6] = false;
        statuses[2][7] = false;

        // register 3
        statuses[3][0] = false;
        statuses[3][1] = false;
        statuses[3][2] = false;
        statuses[3][3] = false;
        statuses[3][4] = false;
        statuses[3][5] = false;
        statuses[3][6] = false;
        statuses[3][7] = false;

        // register 4
        statuses[4][0] = true;
        statuses[4][1] = false;
        statuses[4][2] = false;
        statuses[4][3] = false;
        statuses[4][4] = true;
        statuses[4][5] = true;
        statuses[4][6] = true;
        statuses[4][7] = false;

        // register 5
        statuses[5][0] = false;
        statuses[5][1] = true;
        statuses[5][2] = false;
        statuses[5][3] = false;
        statuses[5][4] = false;
        statuses[5][5] = false;
        statuses[5][6] = false;
        statuses[5][7] = false;

        // register 6
        statuses[6][0] = false;
        statuses[6][1] = false;
        statuses[6][2] = false;
        statuses[6][3] = false;
        statuses[6][4] = false;
        statuses[6][5] = false;
        statuses[6][6] = false;
        statuses[6][7] = false;

        // The array is handed over as is, so changing it here changes which bits FiscalDeviceV2
        // treats as critical.
        return statuses;
    }

    /**
     * Does nothing if init never ran. IOException is printed, not rethrown, and the static device
     * and connector type are left in place.
     */
    public void close() {
        if (mConnector != null) {
            try {
                mConnector.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}

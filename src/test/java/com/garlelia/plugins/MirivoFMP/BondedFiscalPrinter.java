package com.garlelia.plugins.MirivoFMP;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import gr.garlelia.MyPortal.AppHarness;

import java.io.IOException;

import standin.XFiscalPrinterStandIn;

/**
 * A bonded Bluetooth device with the given name, the fiscal printer stand-in (an FMP-350X) on the far
 * end of its RFCOMM socket.
 */
final class BondedFiscalPrinter {
    static final String ADDRESS = "00:12:6F:00:05:17";

    final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    final XFiscalPrinterStandIn printer;

    BondedFiscalPrinter(String name, boolean bluetoothOn) throws IOException {
        BluetoothSocket socket = AppHarness.bondedDevice(ADDRESS, name, bluetoothOn);
        printer = new XFiscalPrinterStandIn("FMP-350X", shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder());
        printer.start();
    }

    void stop() {
        printer.stop();
    }
}

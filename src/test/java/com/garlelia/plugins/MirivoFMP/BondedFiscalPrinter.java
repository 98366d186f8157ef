package com.garlelia.plugins.MirivoFMP;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.Collections;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothDevice;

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
        shadowOf(adapter).setEnabled(bluetoothOn);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(ADDRESS);
        shadowOf(device).setName(name);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(UUID.randomUUID());
        printer = new XFiscalPrinterStandIn("FMP-350X", shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder());
        printer.start();
    }

    void stop() {
        printer.stop();
    }
}

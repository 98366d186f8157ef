/*
 * Opens an RFCOMM socket to the given Bluetooth device using the standard serial port profile UUID
 * and hands its streams to callers through the AbstractConnector contract. connect must run before
 * getInputStream or getOutputStream, because mSocket stays null until then; close releases the
 * socket and resets it, so a second close does nothing.
 */
package com.garlelia.plugins.MirivoFMP;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Connects to a bonded Bluetooth device over the serial port profile (RFCOMM).
 */
public class BluetoothSppConnector extends AbstractConnector {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final BluetoothAdapter mAdapter;
    private final BluetoothDevice mDevice;
    private BluetoothSocket mSocket;

    public BluetoothSppConnector(Context context, BluetoothAdapter adapter, BluetoothDevice device) {
        mAdapter = adapter;
        mDevice = device;
    }

    public void connect() throws IOException {
        // Discovery is stopped first because an ongoing scan slows down the connection attempt.
        mAdapter.cancelDiscovery();
        mSocket = mDevice.createRfcommSocketToServiceRecord(SPP_UUID);
        // Blocks until the link is up, or throws IOException.
        mSocket.connect();
    }

    @Override
    public String getConnectorType() {
        return "Bluetooth";
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return mSocket.getInputStream();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return mSocket.getOutputStream();
    }

    @Override
    public void close() throws IOException {
        if (mSocket != null) {
            mSocket.close();
            mSocket = null;
        }
    }
}

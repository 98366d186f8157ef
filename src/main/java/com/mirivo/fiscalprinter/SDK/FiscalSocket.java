/*
 * Opens a TCP connection to the given host and port at construction and hands its input and output
 * streams to callers; close shuts the socket, and with it both streams.
 */
package com.mirivo.fiscalprinter.SDK;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * TCP connection to a fiscal device on the network, giving the transports its two streams.
 */
public class FiscalSocket {
    private final Socket socket;
    private final InputStream inputStream;
    private final OutputStream outputStream;

    /**
     * Connecting happens here, so an unreachable host throws IOException before any stream exists.
     */
    public FiscalSocket(String host, int port) throws IOException {
        socket = new Socket(host, port);
        inputStream = socket.getInputStream();
        outputStream = socket.getOutputStream();
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public void close() throws IOException {
        socket.close();
    }
}

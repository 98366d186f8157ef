// A stand-in of a Star receipt printer (StarPRNT, Bluetooth) on the far end of the Bluetooth socket that
// StarIO opens: it answers StarIO's status and version requests as the printer would, counts the ETB marks
// of StarIO's checked blocks, and keeps every byte it received so that a run can read the print job.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StarPrinterStandIn {
    private static final int ESC = 0x1b, GS = 0x1d, RS = 0x1e, ETB = 0x17;

    public volatile boolean coverOpen;
    public volatile boolean paperEmpty;
    public volatile boolean offline;

    private final String model;
    private final InputStream fromApp;
    private final OutputStream toApp;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private int etbCounter;

    /** fromApp: what the app writes to the socket; toApp: what the app will read from it. */
    public StarPrinterStandIn(String model, InputStream fromApp, OutputStream toApp) {
        this.model = model;
        this.fromApp = fromApp;
        this.toApp = toApp;
    }

    public void start() {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    while (true) {
                        command(next());
                    }
                } catch (IOException | InterruptedException e) {
                    // the socket is closed for good
                }
            }
        }, "star-printer-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    /** Every byte the app sent, status requests included. */
    public synchronized byte[] received() {
        return received.toByteArray();
    }

    private void command(int b) throws IOException, InterruptedException {
        if (b == ETB) {
            // a checked block's mark, counted as the printer works through it: not while it is offline
            if (!isOffline()) {
                etbCounter = (etbCounter + 1) % 32;
            }
        } else if (b == ESC) {
            int c = next();
            if (c == 0x06) {                                       // ESC ACK SOH: automatic status
                if (next() == 0x01) {
                    reply(status());
                }
            } else if (c == '#') {                                 // ESC # * LF NUL: version
                if (next() == '*' && next() == 0x0a && next() == 0x00) {
                    reply(("\u001b#*," + model + " Ver1.0\n\0").getBytes("US-ASCII"));
                }
            } else if (c == RS) {                                  // ESC RS E n: clear the ETB counter
                if (next() == 'E') {
                    next();
                    etbCounter = 0;
                }
            } else if (c == 'I' || c == 'd') {                     // ESC I n: feed n dots; ESC d n: cut
                next();
            } else if (c == GS) {
                int d = next();
                if (d == 'a') {                                    // ESC GS a n: alignment
                    next();
                } else if (d == 0x03) {                            // ESC GS ETX s n1 n2
                    skip(3);
                } else if (d == 'S') {                             // ESC GS S m xL xH yL yH n d...: raster image
                    next();
                    int x = next() | next() << 8;
                    int y = next() | next() << 8;
                    next();
                    skip(x * y);
                }
            } else if (c == 'b') {                                 // ESC b n1 n2 n3 n4 d... RS: barcode
                skip(4);
                while (next() != RS) {
                }
            }
        }
    }

    /** The printer goes offline while its cover is open or it has no paper. */
    private boolean isOffline() {
        return offline || coverOpen || paperEmpty;
    }

    /** Nine bytes of automatic status: header, version, printer state, errors, paper, ETB counter. */
    private byte[] status() {
        byte[] s = new byte[9];
        s[0] = 0x23;
        s[1] = (byte) 0x86;
        s[2] = (byte) ((isOffline() ? 0x08 : 0) | (coverOpen ? 0x20 : 0));
        s[5] = (byte) (paperEmpty ? 0x08 : 0);
        s[7] = (byte) ((etbCounter & 0x07) << 1 | (etbCounter & 0x18) << 2);
        return s;
    }

    private void reply(byte[] bytes) throws IOException {
        toApp.write(bytes);
        toApp.flush();
    }

    private void skip(int n) throws IOException, InterruptedException {
        for (int i = 0; i < n; i++) {
            next();
        }
    }

    /**
     * The next byte from the app, kept. StarIO does not flush, and a pipe's reader is then woken only
     * once a second: bytes are looked for often, and the read blocks only once the app has been quiet
     * for a second. A pipe whose last writer thread has ended is waited on.
     */
    private int next() throws IOException, InterruptedException {
        while (true) {
            int b;
            try {
                for (int i = 0; i < 500 && fromApp.available() == 0; i++) {
                    Thread.sleep(2);
                }
                b = fromApp.read();
            } catch (IOException e) {
                if (!"Pipe broken".equals(e.getMessage()) && !"Write end dead".equals(e.getMessage())) {
                    throw e;
                }
                Thread.sleep(10);
                continue;
            }
            if (b < 0) {
                throw new IOException("closed");
            }
            synchronized (this) {
                received.write(b);
            }
            return b;
        }
    }
}

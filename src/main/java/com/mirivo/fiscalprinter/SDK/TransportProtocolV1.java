package com.mirivo.fiscalprinter.SDK;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Transport of the older protocol: the LEN and CMD fields are one byte each, the reply has six status bytes.
 */
public class TransportProtocolV1 extends AbstractTransportProtocol {

    public TransportProtocolV1(InputStream in, OutputStream out, int codePage) {
        super(in, out, codePage);
    }

    public TransportProtocolV1(FiscalSocket socket, int codePage) {
        super(socket, codePage);
    }

    /**
     * Code page 1251
     */
    public TransportProtocolV1(FiscalSocket socket) {
        super(socket, 1251);
    }

    @Override
    protected int fieldWidth() {
        return 1;
    }
}

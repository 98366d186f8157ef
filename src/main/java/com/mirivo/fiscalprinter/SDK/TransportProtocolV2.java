package com.mirivo.fiscalprinter.SDK;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Transport of the newer protocol: the LEN and CMD fields are four bytes 30h + nibble each; the reply carries
 * the status bytes that lie between its 04 and 05 separators (six on the ECRs, eight on the X models).
 */
public class TransportProtocolV2 extends AbstractTransportProtocol {

    public TransportProtocolV2(InputStream in, OutputStream out, int codePage) {
        super(in, out, codePage);
    }

    public TransportProtocolV2(FiscalSocket socket, int codePage) {
        super(socket, codePage);
    }

    /**
     * Code page 1251
     */
    public TransportProtocolV2(FiscalSocket socket) {
        super(socket, 1251);
    }

    @Override
    protected int fieldWidth() {
        return 4;
    }
}

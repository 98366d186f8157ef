package com.garlelia.plugins.MirivoFMP;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A connection to a fiscal device: the streams PrinterManager talks to it over.
 */
public abstract class AbstractConnector {

    public abstract String getConnectorType();

    public abstract InputStream getInputStream() throws IOException;

    public abstract OutputStream getOutputStream() throws IOException;

    public abstract void close() throws IOException;
}

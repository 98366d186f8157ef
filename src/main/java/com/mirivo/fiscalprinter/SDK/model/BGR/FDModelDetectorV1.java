/*
 * Identifies the attached device over the V1 transport by sending two custom commands and
 * returning the leading comma-separated field of the second reply. The detector is itself the
 * transport, so getTransportProtocol hands the same object on.
 */
package com.mirivo.fiscalprinter.SDK.model.BGR;

import com.mirivo.fiscalprinter.SDK.FiscalSocket;
import com.mirivo.fiscalprinter.SDK.TransportProtocolV1;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FDModelDetectorV1 extends TransportProtocolV1 {

	public FDModelDetectorV1(InputStream in, OutputStream out) {
		// Stream constructors without a code page default to 1251.
		super(in, out, 1251);
	}

	public FDModelDetectorV1(InputStream in, OutputStream out, int codePage) {
		super(in, out, codePage);
	}

	public FDModelDetectorV1(FiscalSocket socket, int codePage) {
		super(socket, codePage);
	}

	public FDModelDetectorV1(FiscalSocket socket) {

		super(socket);
	}

	public String getVendorName() throws IOException {
		// The reply to command 74 is overwritten unused; from command 90's reply, "A,B" yields "A"
		// and a reply without commas is returned whole.
		String devName = customCommand(74, "");
		devName = customCommand(90, "").split(",", 10)[0];
		return devName;
	}

	public String detectConnectedModel() throws IOException{
		return getVendorName();
	}

	public TransportProtocolV1 getTransportProtocol() {
		return this;
	}

}

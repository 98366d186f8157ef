package com.mirivo.fiscalprinter.SDK.model.UserLayerV1;

import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;

/**
 * Receipt operations of the first user layer. UserLayerV2's InvoiceClientInfo extends it and sends its
 * commands through the connected V2 model.
 */
public class cmdReceipt extends MirivoFiscalDevice {
}

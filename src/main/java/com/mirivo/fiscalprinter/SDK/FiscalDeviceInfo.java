package com.mirivo.fiscalprinter.SDK;

/**
 * Information about a fiscal device, as FiscalDeviceV1.getInfo returns it.
 */
public class FiscalDeviceInfo {
}

package com.mirivo.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The current date as the fiscal printers write it (dd-MM-yy).
 */
public class PrinterDate {
	private final Date now = new Date();

	@Override
	public String toString() {
		return new SimpleDateFormat("dd-MM-yy").format(now);
	}
}

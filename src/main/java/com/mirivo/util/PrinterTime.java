package com.mirivo.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The current time as the fiscal printers write it (HH:mm:ss).
 */
public class PrinterTime {
	private final Date now = new Date();

	@Override
	public String toString() {
		return new SimpleDateFormat("HH:mm:ss").format(now);
	}
}

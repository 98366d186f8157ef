/*
 * Keeps the connected V1 device, V1 printer and V2 device in static fields, so every instance
 * shares them and the country code. Capability queries ask the V2 device first, then the V1
 * device, then the V1 printer, and return 0 or false when none is set. close shuts all three in
 * that order.
 */
package com.mirivo.fiscalprinter.SDK.model;

import com.mirivo.fiscalprinter.SDK.FiscalDeviceV1;
import com.mirivo.fiscalprinter.SDK.FiscalDeviceV2;
import com.mirivo.fiscalprinter.SDK.FiscalException;
import com.mirivo.fiscalprinter.SDK.FiscalExceptionV1;
import com.mirivo.fiscalprinter.SDK.FiscalPrinterV1;
import com.mirivo.fiscalprinter.SDK.FiscalResponse;
import com.mirivo.fiscalprinter.SDK.model.UserLayerV1.cmdInfo;
import com.mirivo.util.LoggerEx;

import java.io.IOException;

public class MirivoFiscalDevice{
	private static FiscalDeviceV1 connectedModelV1;
	private static FiscalPrinterV1 connectedPrinterV1;
	private static FiscalDeviceV2 connectedModelV2;
	/**
	 * Static, so every instance shares it; checkErrorCode() reads it before querying the printer.
	 */
	static boolean checkLastErroor = true;

	public static boolean isCheckLastError() {
		return checkLastErroor;
	}

	/**
	 * Although an instance method, this writes the shared static flag and so changes behaviour for
	 * every instance.
	 */
	public void setCheckLastError(boolean checkLastErroor) {
		MirivoFiscalDevice.checkLastErroor = checkLastErroor;
	}

	private final LoggerEx logger = LoggerEx.getLogger(MirivoFiscalDevice.class);
	private static int countryCode;

	public MirivoFiscalDevice() {

	}

	public MirivoFiscalDevice(int countryCode) {
		// countryCode is static, so this constructor changes the value seen by getCountryCode and
		// by every other instance.
		this.countryCode = countryCode;
	}

	public static int getCountryCode() {
		return countryCode;
	}

	public static void setCountryCode(int countryCode) {
		MirivoFiscalDevice.countryCode = countryCode;
	}

	public static FiscalDeviceV1 getConnectedECRV1() {
		return connectedModelV1;
	}

	public static FiscalPrinterV1 getConnectedPrinterV1() {
		return connectedPrinterV1;
	}

	public static FiscalDeviceV2 getConnectedModelV2() {
		return connectedModelV2;
	}

	/**
	 * Each overload fills its own static slot without clearing the others; when several are set,
	 * the V2-then-V1-device-then-printer order in the queries decides which one answers.
	 */
	public void setConnectedModel(FiscalDeviceV1 connectedModel) {
		this.connectedModelV1 = connectedModel;
	}

	public void setConnectedModel(FiscalPrinterV1 connectedModel) {
		this.connectedPrinterV1 = connectedModel;
	}

	public void setConnectedModel(FiscalDeviceV2 connectedModel) {
		this.connectedModelV2 = connectedModel;
	}

	/**
	 * Nested finally blocks make the printer and V2 closes run even if an earlier close throws; an
	 * exception from a later close replaces an earlier one. The fields stay non-null afterwards,
	 * so the isConnected checks still return true.
	 */
	public void close() throws IOException, FiscalException {
		try {
			if (connectedModelV1 != null) {
				connectedModelV1.close();
			}
		} finally {
			try {
				if (connectedPrinterV1 != null) {
					connectedPrinterV1.close();
				}
			} finally {
				if (connectedModelV2 != null) {
					connectedModelV2.close();
				}
			}
		}
	}

	public static void checkErrorCode(FiscalResponse fiscalResponse) throws FiscalException {
		// Response errors are not checked here.
	}

	/**
	 * Falls through V2 device, V1 device, V1 printer; with nothing connected the result is 0.
	 */
	public int getMaxStockGroup() {
		if (isConnectedDeviceV2()) {
			return connectedModelV2.getMaxStockGroup();
		} else if (isConnectedECR()) {
			return connectedModelV1.getMaxStockGroup();
		} else if (isConnectedPrinter()) {
			return connectedPrinterV1.getMaxStockGroup();
		} else {
			return 0;
		}
	}

	public int getMaxDepartments() {
		if (isConnectedDeviceV2()) {
			return connectedModelV2.getMAX_DEPARTMENT();
		} else if (isConnectedECR()) {
			return connectedModelV1.getMAX_DEPARTMENT();
		} else if (isConnectedPrinter()) {
			return connectedPrinterV1.getMAX_DEPARTMENT();
		} else {
			return 0;
		}
	}
	
	public boolean isPaperCuttingDevice(){
		if (isConnectedDeviceV2()) {
			return connectedModelV2.getCapAutoCutter();
		} else if (isConnectedECR()) {
			return connectedModelV1.getCapAutoCutter();
		} else if (isConnectedPrinter()) {
			return connectedPrinterV1.getCapAutoCutter();
		} else {
			return false;
		}
	}

	public boolean isFontSupported(){
		if (isConnectedDeviceV2()) {
			return connectedModelV2.getCapFontSupprted();
		} else if (isConnectedECR()) {
			return connectedModelV1.getCapFontSupported();
		} else if (isConnectedPrinter()) {
			return connectedPrinterV1.getCapFontSupprted();
		} else {
			return false;
		}
	}
	
	public boolean isBarcodeSupported(){
		if (isConnectedDeviceV2()) {
			return connectedModelV2.getCapBarcodeSupprted();
		} else if (isConnectedECR()) {
			return connectedModelV1.getCapBarcodeSupported();
		} else if (isConnectedPrinter()) {
			return connectedPrinterV1.getCapBarcodeSupprted();
		} else {
			return false;
		}
	}
	
	/**
	 * Fixed per device kind rather than queried: true for V2 device or printer, false otherwise.
	 * If both a V1 device and a printer are set, the V1 device branch wins and the result is
	 * false.
	 */
	public  boolean isEditItemQTY(){
		if (isConnectedDeviceV2()) {
			return true;
		} else if (isConnectedECR()) {
			return false;
		} else if (isConnectedPrinter()) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean isEditItemPrice(){
		if (isConnectedDeviceV2()) {
			return true;
		} else if (isConnectedECR()) {
			return false;
		} else if (isConnectedPrinter()) {
			return true;
		} else {
			return false;
		}
	}


    /**
     * Acts only when a V1 printer is set and the shared flag is on; any non-zero code from cmdInfo
     * becomes a FiscalExceptionV1 carrying the static country code.
     */
    protected void checkErrorCode() throws Exception{
        if(!isConnectedPrinter())return;
		if (checkLastErroor) {
			cmdInfo command = new cmdInfo();
			int errorCode = command.GetErrorCode(true);
			if (errorCode != 0)
				throw new FiscalExceptionV1(errorCode, countryCode);
		}
	}

	/**
	 * Connection state is just whether the static slot is non-null; nothing here checks that the
	 * device still responds.
	 */
	public boolean isConnectedPrinter() {
		return connectedPrinterV1 != null;
	}

	public boolean isConnectedECR() {
		return connectedModelV1 != null;
	}

	public boolean isConnectedDeviceV2() {
		return connectedModelV2 != null;
	}
}

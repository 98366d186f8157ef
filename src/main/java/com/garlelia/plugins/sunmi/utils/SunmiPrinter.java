/*
 * Holds one shared PrinterService binding behind a singleton, so callers print text, QR codes and
 * bitmaps through a single object. initSunmiPrinterService must run before any print method,
 * because printerService is null until then.
 */
package com.garlelia.plugins.sunmi.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import terminal.PrinterService;

public class SunmiPrinter {

    private static final SunmiPrinter instance = new SunmiPrinter();

    private PrinterService printerService;

    public static SunmiPrinter getInstance() {
        return instance;
    }

    public void initSunmiPrinterService(Context context) {
        printerService = PrinterService.bind(context);
    }

    public void setAlign(int align) {
        printerService.setAlignment(align);
    }

    public void printText(String content, float size, boolean isBold, boolean isUnderLine, String typeface) {
        // Bold and underline are set on the service before printText, so they apply to this text.
        printerService.setBold(isBold);
        printerService.setUnderline(isUnderLine);
        printerService.printText(content, typeface, size);
    }

    public void feedPaper() {
        printerService.lineWrap(1);
    }

    /**
     * Feeds three lines, where feedPaper feeds one.
     */
    public void print3Line() {
        printerService.lineWrap(3);
    }

    /**
     * Reads the Android build model rather than the printer service, so it works before init.
     */
    public String getDeviceModel() {
        return Build.MODEL;
    }

    public void printQr(String data, int moduleSize, int errorLevel) {
        printerService.printQrCode(data, moduleSize, errorLevel);
    }

    public void printBitmap(Bitmap bitmap, int orientation) {
        printerService.printBitmap(bitmap, orientation);
    }
}

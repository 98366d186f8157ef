/*
 * Stand-in of the POS terminal's built-in printer service (the vendor's printer SDK is not served and the
 * printer is the device's). Written from its caller, SunmiPrinter: it keeps the alignment and text style
 * it is set to and records each thing it is asked to print, so that a run can read what came out.
 */
package terminal;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class PrinterService {
    private static PrinterService device;

    private final Context application;
    private final List<String> printed = new ArrayList<>();
    private int alignment;
    private boolean bold;
    private boolean underline;

    private PrinterService(Context application) {
        this.application = application;
    }

    /** The printer service of the device the context runs on. */
    public static synchronized PrinterService bind(Context context) {
        Context application = context.getApplicationContext();
        if (device == null || device.application != application) {
            device = new PrinterService(application);
        }
        return device;
    }

    /** 0 left, 1 centre, 2 right: for what is printed next. */
    public synchronized void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public synchronized void setBold(boolean bold) {
        this.bold = bold;
    }

    public synchronized void setUnderline(boolean underline) {
        this.underline = underline;
    }

    public synchronized void printText(String text, String typeface, float size) {
        printed.add("text align=" + alignment + " size=" + size + " bold=" + bold + " underline=" + underline
                + (typeface == null ? "" : " font=" + typeface) + ": " + text);
    }

    public synchronized void lineWrap(int lines) {
        printed.add("feed " + lines);
    }

    public synchronized void printQrCode(String data, int moduleSize, int errorLevel) {
        printed.add("qr align=" + alignment + " module=" + moduleSize + " level=" + errorLevel + ": " + data);
    }

    public synchronized void printBitmap(Bitmap bitmap, int orientation) {
        printed.add("bitmap align=" + alignment + " orientation=" + orientation + ": "
                + bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    /** What the printer has printed so far, one entry per text, QR code, bitmap or line feed. */
    public synchronized List<String> printed() {
        return new ArrayList<>(printed);
    }
}

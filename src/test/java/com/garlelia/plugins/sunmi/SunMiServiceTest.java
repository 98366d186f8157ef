/*
 * Robolectric tests drive the SunMiService Cordova plugin through AppHarness.exec, which returns a
 * Calls record of the PluginResults an action sent back. Scanner tests feed barcodes in as
 * broadcasts and collect the OK results. Print tests compare against the line log that
 * PrinterService keeps. The activity lifecycle is driven through app.controller, so receiver
 * registration is checked across pause and resume.
 */
package com.garlelia.plugins.sunmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;

import gr.garlelia.MyPortal.AppHarness;
import gr.garlelia.MyPortal.AppHarness.Calls;

import org.apache.cordova.PluginResult;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import terminal.PrinterService;

@RunWith(RobolectricTestRunner.class)
public class SunMiServiceTest {
    /**
     * Rebuilt before every test, so each test starts with a fresh activity and fresh plugin
     * instances.
     */
    private AppHarness app;

    @Before
    public void start() throws Exception {
        app = new AppHarness();
    }

    /**
     * Sends a scanned code as the broadcast the plugin listens for. It then idles the main looper
     * so the receiver has run before the caller asserts.
     */
    private void scan(String code) {
        app.activity.sendBroadcast(new Intent(SunMiService.ACTION_DATA_CODE_RECEIVED).putExtra("data", code));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Keeps only results with OK status, in arrival order. Results with any other status are not
     * counted as scans.
     */
    private static List<String> scans(Calls calls) {
        List<String> codes = new ArrayList<>();
        for (PluginResult r : calls.results) {
            if (r.getStatus() == PluginResult.Status.OK.ordinal()) codes.add(r.getStrMessage());
        }
        return codes;
    }

    /**
     * The log grows across calls within one test, so later checks slice off the entries that
     * earlier calls added.
     */
    private List<String> printed() {
        return PrinterService.bind(app.activity).printed();
    }

    @Test
    public void initScannerSendsEachScanWhileResumed() throws Exception {
        Calls calls = app.exec("SunMiService", "initScanner", "[]");
        scan("5201234");
        scan("5201235");
        assertEquals(Arrays.asList("5201234", "5201235"), scans(calls));
        // While paused, the broadcast must not reach the plugin: the scan count stays at two.
        app.controller.pause();
        scan("5201236");
        assertEquals(2, scans(calls).size());
        app.controller.resume();
        scan("5201237");
        assertEquals(Arrays.asList("5201234", "5201235", "5201237"), scans(calls));
    }

    @Test
    public void pausingBeforeInitScannerKeepsOneReceiver() throws Exception {
        // Printing first makes the plugin exist before the pause and resume. The scan that follows
        // arrives before initScanner and must not be reported.
        app.exec("SunMiService", "printNormal", "[\"hello\"]").await(1);
        scan("5201233");
        app.controller.pause();
        app.controller.resume();
        Calls calls = app.exec("SunMiService", "initScanner", "[]");
        scan("5201234");
        // Exactly one entry shows that the pause and resume before initScanner did not leave a
        // second receiver behind.
        assertEquals(Arrays.asList("5201234"), scans(calls));
    }

    @Test
    public void isSunMiDeviceByModel() throws Exception {
        // The answer follows Build.MODEL: one model string yields "1" and another yields "0".
        ShadowBuild.setModel("V2 POS-T2");
        assertEquals("1", app.exec("SunMiService", "isSunMiDevice", "[]").message());
        ShadowBuild.setModel("Pixel 8");
        assertEquals("0", app.exec("SunMiService", "isSunMiDevice", "[]").message());
    }

    @Test
    public void printNormal() throws Exception {
        assertEquals("success", app.exec("SunMiService", "printNormal", "[\"hello\"]").message());
        // Plain text prints with default alignment, size and style, followed by a feed of 3.
        assertEquals(Arrays.asList("text align=0 size=24.0 bold=false underline=false: hello", "feed 3"), printed());
    }

    @Test
    public void printBarcodeWithImageAndQrCodeOrText() throws Exception {
        File image = new File(app.activity.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Writes an 80x40 PNG into the cache directory so the plugin has an image file to load
            // by path.
            Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The three objects are the text line, the image entry and the QR entry. Each of the last
        // two is printed only when its "access" is true.
        String args = "[{\"data\":\"Total 5.00\",\"bold\":true},{\"access\":true,\"filename\":\"" + image + "\"},"
                + "{\"access\":true,\"data\":\"5201234\"}]";
        assertEquals("success", app.exec("SunMiService", "printBarcode", args).message());
        // The image comes out first even though it is the second object. It is expected at 400x125
        // whatever the 80x40 source size. Six entries result in all.
        assertEquals(Arrays.asList("bitmap align=0 orientation=0: 400x125",
                "text align=0 size=24.0 bold=true underline=false: Total 5.00", "feed 1",
                "qr align=1 module=5 level=3: 5201234", "feed 3", "feed 3"), printed());

        Calls plain = app.exec("SunMiService", "printBarcode",
                "[{\"data\":\"Total 7.00\",\"bold\":false},{\"access\":false},{\"access\":false}]");
        assertTrue(plain.ok());
        // The first call left six entries, so index 6 onward is this call's output. With both
        // "access" flags false, only the text and one feed are printed.
        assertEquals(Arrays.asList("text align=0 size=24.0 bold=false underline=false: Total 7.00", "feed 1"),
                printed().subList(6, printed().size()));

        // Leaving out "bold" on the text object makes the action fail.
        assertFalse(app.exec("SunMiService", "printBarcode", "[{\"data\":\"Total 7.00\"},{\"access\":false},{\"access\":false}]").ok());
    }
}

/*
 * Runs the "starPrinter" plugin actions through AppHarness under Robolectric, with a bonded
 * Bluetooth device whose socket streams are wired to a StarPrinterStandIn. Each exec returns a
 * Calls object; asynchronous actions are awaited before their reply is read. Tests set the
 * printer's coverOpen or offline flags, or empty the bonded set, to force failure replies, and
 * read back the bytes the printer received.
 */
package com.star.service.phonegap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.graphics.Color;

import gr.garlelia.MyPortal.AppHarness;
import gr.garlelia.MyPortal.AppHarness.Calls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;

import standin.StarPrinterStandIn;

@RunWith(RobolectricTestRunner.class)
public class StarPrinterTest {
    /**
     * The bonded device's address, which findPrinter must report back.
     */
    private static final String MAC = "00:11:62:0A:0B:0C";
    private AppHarness app;
    private StarPrinterStandIn printer;

    /** A bonded "Star Micronics" device whose Bluetooth socket leads to the printer stand-in. */
    @Before
    public void start() throws Exception {
        app = new AppHarness();
        BluetoothSocket socket = AppHarness.bondedDevice(MAC, "Star Micronics", true);
        // The printer reads what the app writes to the socket's output sink and answers through
        // its input feeder.
        printer = new StarPrinterStandIn("SM-S210i", shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder());
        printer.start();
    }

    @Test
    public void coolMethod() throws Exception {
        Calls c = app.exec("starPrinter", "coolMethod", "[\"hello\"]");
        assertTrue(c.ok());
        assertEquals("hello", c.message());
    }

    @Test
    public void findPrinter() throws Exception {
        Calls c = app.exec("starPrinter", "findPrinter", "[\"SM-S210I\"]");
        // await(1) waits for one result; keepCallback being true means more results may follow on
        // this call.
        c.await(1);
        assertTrue(c.ok());
        assertTrue(c.last().getKeepCallback());
        // The reply echoes the name as given, adds the device address, and gives 32 characters per
        // line and a paper size of 384 for this model.
        assertEquals("[{\"name\":\"SM-S210I\",\"macaddress\":\"" + MAC + "\",\"reclinechars\":32,\"papersize\":384}]", c.message());
    }

    @Test
    public void printData() throws Exception {
        File image = picture("logo.png", 200, 60);
        File signature = picture("signature.png", 300, 80);
        // Arguments: the text, the model, the paper width, then three objects with access flags:
        // an image file, barcode data and a signature file.
        String args = "[\"Receipt 42\\nTotal 9.99\\n\", \"SM-S210I\", \"384\", {\"access\":true,\"filename\":\"" + image + "\"},"
                + " {\"access\":true,\"data\":\"4006381333931\"}, {\"access\":true,\"filename\":\"" + signature + "\"}]";
        Calls c = app.exec("starPrinter", "printData", args);
        c.await(1);
        assertEquals("print message : Success!", c.message());
        String job = new String(printer.received(), StandardCharsets.ISO_8859_1);
        assertTrue(job.contains("Receipt 42\nTotal 9.99\n"));
        assertTrue(job.contains("4006381333931"));
        // Splitting with limit -1 gives one more part than there are markers, so 3 parts means
        // exactly two pictures were sent.
        assertEquals("two pictures", 3, job.split("\u001b\u001dS", -1).length);
    }

    @Test
    public void findPrinterSizesFollowTheModel() throws Exception {
        // Line width and paper size follow the model name, and a name written with an underscore
        // also matches.
        assertTrue(app.exec("starPrinter", "findPrinter", "[\"SM-T400I\"]").message().contains("\"reclinechars\":69,\"papersize\":832"));
        assertTrue(app.exec("starPrinter", "findPrinter", "[\"SM_S230I\"]").message().contains("\"reclinechars\":32,\"papersize\":384"));
        assertTrue(app.exec("starPrinter", "findPrinter", "[\"TSP100\"]").message().contains("\"reclinechars\":48,\"papersize\":576"));
    }

    @Test
    public void printDataFailures() throws Exception {
        // An empty text is rejected at once with an error, with no await needed.
        Calls empty = app.exec("starPrinter", "printData", "[\"\", \"SM-S210I\", \"384\", {}, {}, {}]");
        assertFalse(empty.ok());
        assertEquals("Expected one non-empty string argument.", empty.message());
        printer.coverOpen = true;
        Calls c = app.exec("starPrinter", "printData", "[\"Receipt\", \"SM-S210I\", \"384\", {}, {}, {}]");
        c.await(1);
        assertEquals("print message : Printer is offline (beginCheckedBlock)", c.message());
        // With the cover open the reply reports the printer offline, and the receipt text is never
        // sent.
        assertFalse(new String(printer.received(), StandardCharsets.ISO_8859_1).contains("Receipt"));
    }

    @Test
    public void connect() throws Exception {
        Calls c = app.exec("starPrinter", "connect", "[\"SM-S210I\"]");
        c.await(1);
        assertTrue(c.ok());
        assertEquals("A printer is online", c.message());
    }

    @Test
    public void connectToOfflinePrinter() throws Exception {
        printer.offline = true;
        Calls c = app.exec("starPrinter", "connect", "[\"SM-S210I\"]");
        c.await(1);
        assertFalse(c.ok());
        assertEquals("A printer is offline", c.message());
    }

    @Test
    public void disconnect() throws Exception {
        Calls c = app.exec("starPrinter", "disconnect", "[\"SM-S210I\"]");
        c.await(1);
        assertTrue(c.ok());
        assertEquals("disconnect success", c.message());
    }

    @Test
    public void disconnectFromOfflinePrinter() throws Exception {
        // An open cover, like the offline flag, makes the reply report the printer offline.
        printer.coverOpen = true;
        Calls c = app.exec("starPrinter", "disconnect", "[\"SM-S210I\"]");
        c.await(1);
        assertFalse(c.ok());
        assertEquals("A printer is offline", c.message());
    }

    @Test
    public void withoutABondedPrinterEachActionAnswers() throws Exception {
        // With no bonded devices, findPrinter answers with an empty list, and connect and
        // disconnect fail without any await.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<>());
        assertEquals("[]", app.exec("starPrinter", "findPrinter", "[\"SM-S210I\"]").message());
        assertFalse(app.exec("starPrinter", "connect", "[\"SM-S210I\"]").ok());
        assertFalse(app.exec("starPrinter", "disconnect", "[\"SM-S210I\"]").ok());
    }

    /**
     * A white bitmap with one black row at half height, saved as PNG in the cache directory; its
     * path goes into the JSON arguments.
     */
    private File picture(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int x = 0; x < width; x++) bitmap.setPixel(x, height / 2, Color.BLACK);
        File file = new File(app.activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

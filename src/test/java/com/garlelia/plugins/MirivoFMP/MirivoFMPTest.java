/*
 * Runs the MirivoFMP Cordova plugin's actions under Robolectric against a fiscal printer bonded
 * over Bluetooth, checking both the JSON each action answers and the documents in the printer's
 * journal. Most tests first call connected, which bonds an FMP-350X and connects the plugin.
 * Helpers build the argument arrays for invoices and stornos and read the newest journal document.
 * Other helpers open a receipt through the SDK directly, so the tests can see what the plugin does
 * with a receipt it did not open itself.
 */
package com.garlelia.plugins.MirivoFMP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.webkit.WebView;

import com.mirivo.fiscalprinter.SDK.model.UserLayerV2.cmdConfig;
import com.mirivo.fiscalprinter.SDK.model.UserLayerV2.cmdReceipt;

import gr.garlelia.MyPortal.AppHarness;
import gr.garlelia.MyPortal.AppHarness.Calls;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.FiscalPrinterStandIn.Document;

@RunWith(RobolectricTestRunner.class)
public class MirivoFMPTest {
    /**
     * Buyer data sent with invoices and to validateClient; the printed BUYER line joins buyer,
     * taxnum and vatnum.
     */
    private static final String CLIENT = "{\"taxnum\":\"175074752\",\"vatnum\":\"BG175074752\",\"seller\":\"Seller\","
            + "\"receiver\":\"Receiver\",\"buyer\":\"Buyer\",\"address1\":\"Sofia\",\"address2\":\"1 Vitosha Blvd\"}";
    /** A coffee with a discount, a tea with a surcharge, water without either; paid by card, other and cash. */
    private static final String SALE = "\"lines\":["
            + "{\"Desc\":\"Coffee\",\"DepId\":\"2\",\"Price\":\"2.50\",\"Quant\":\"2\",\"DiscVal\":\"0.50\",\"ExtDesc\":\"arabica\"},"
            + "{\"Desc\":\"Tea\",\"DepId\":\"2\",\"Price\":\"1.80\",\"Quant\":\"1\",\"DiscVal\":\"-0.20\",\"ExtDesc\":\"\"},"
            + "{\"Desc\":\"Water\",\"DepId\":\"1\",\"Price\":\"1.00\",\"Quant\":\"3\",\"DiscVal\":\"0\",\"ExtDesc\":\"\"}],"
            + "\"paytypes\":[{\"type\":\"2\",\"amount\":\"2\"},{\"type\":\"3\",\"amount\":\"1\"},{\"type\":\"1\",\"amount\":\"20\"}],"
            + "\"freetext\":[{\"Desc\":\"Tip\",\"Price\":\"1.00\",\"Quant\":\"1\",\"ExtDesc\":\"thanks\"}]";

    /**
     * Every test creates it before the AppHarness, so the bonded device already exists when the
     * plugin starts.
     */
    private BondedFiscalPrinter fmp;
    private AppHarness app;

    @After
    public void stop() {
        // Null when a test failed before creating the printer.
        if (fmp != null) fmp.stop();
    }

    /**
     * Every action goes to the plugin registered as MirivoFMP; the returned Calls collects the
     * callback's results.
     */
    private Calls exec(String action, String args) throws Exception {
        return app.exec("MirivoFMP", action, args);
    }

    /** Starts the app with the printer bonded and connects to it. */
    private void connected() throws Exception {
        fmp = new BondedFiscalPrinter("FMP-350X 0001", true);
        app = new AppHarness();
        assertTrue(exec("connect", "[\"0001\"]").ok());
    }

    /**
     * Arguments: "0001", "7", the sale with clientInfo holding the buyer and a sales fincode, "0",
     * an empty string, and the isFDCash flag.
     */
    private Calls printInvoice(boolean isFDCash) throws Exception {
        return exec("printInvoice", "[\"0001\",\"7\",{\"clientInfo\":[" + CLIENT + ",{\"salesfincode\":\"Order 7\"}]," + SALE + "},\"0\",\"\"," + isFDCash + "]");
    }

    /**
     * The journal is in print order, so its last entry is the document the latest action printed.
     */
    private Document lastDocument() {
        List<Document> journal = fmp.printer.getJournal();
        return journal.get(journal.size() - 1);
    }

    /** Opens a receipt with one unpaid sale, as another program on the phone might leave it. */
    private void openReceiptWithSale() throws Exception {
        // Goes through the SDK's shared connection rather than the plugin, leaving a receipt with
        // one unpaid line open.
        new cmdReceipt.FiscalReceipt().openFiscalReceipt("1", "0000", fmp.printer.getSerialNumber() + "-0009-0000099", "1", false);
        new cmdReceipt.FiscalSale().add("Bread", "2", "", "1.20", "1", cmdReceipt.FiscalSale.DiscountType.noDiscount, "");
    }

    private boolean receiptOpen() throws Exception {
        return new cmdReceipt.FiscalTransaction().isOpen();
    }

    @Test
    public void connectAnswersWithThePrintersData() throws Exception {
        fmp = new BondedFiscalPrinter("FMP-350X 0001", true);
        app = new AppHarness();
        Calls c = exec("connect", "[\"user1\"]");
        assertTrue(c.ok());
        JSONObject r = new JSONObject(c.message());
        String serial = fmp.printer.getSerialNumber();
        assertEquals("true", r.getString("connected"));
        assertEquals(serial, r.getString("deviceSN"));
        // The USN is the serial, the connect argument, and a seven-digit counter starting at
        // 0000001.
        assertEquals(serial + "-user1-0000001", r.getString("USN"));
        assertEquals("1", r.getString("startInvoice"));
        assertEquals("1000", r.getString("endInvoice"));
        assertEquals("1", r.getString("currentInvoice"));
        // The device name as bonded, then "#" and its Bluetooth address.
        assertEquals("FMP-350X 0001#" + BondedFiscalPrinter.ADDRESS, r.getString("fiscalDeviceName"));
        assertTrue(r.getString("FMNumber").matches("\\d{8}"));
    }

    @Test
    public void connectWithAReceiptLeftOpenSaysConnected() throws Exception {
        fmp = new BondedFiscalPrinter("FMP-350X 0001", true);
        app = new AppHarness();
        // A second connector is registered with PrinterManager before the plugin connects, and it
        // opens a receipt; connect then answers only that it is connected, with no device data.
        BluetoothSppConnector other = new BluetoothSppConnector(app.activity, fmp.adapter, fmp.adapter.getBondedDevices().iterator().next());
        other.connect();
        PrinterManager.instance.init(other);
        openReceiptWithSale();
        Calls c = exec("connect", "[\"user1\"]");
        assertTrue(c.ok());
        assertEquals("{\"connected\":\"true\"}", c.message());
    }

    @Test
    public void connectWithoutAnFmpDeviceBondedFails() throws Exception {
        // The only bonded device is not named as an FMP, so connect finds nothing to open.
        fmp = new BondedFiscalPrinter("Star Micronics", true);
        app = new AppHarness();
        Calls c = exec("connect", "[\"user1\"]");
        assertFalse(c.ok());
        assertEquals("{\"connected\":\"false\"}", c.message());
    }

    @Test
    public void connectWithBluetoothOffAsksToEnableItThenConnectsAndTellsTheWebView() throws Exception {
        fmp = new BondedFiscalPrinter("FMP-350X 0001", false);
        app = new AppHarness();
        Calls c = exec("connect", "[\"user1\"]");
        // No answer yet: the plugin waits for the user to enable Bluetooth.
        assertTrue(c.results.isEmpty());
        Intent asked = shadowOf(app.activity).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, asked.getAction());
        // Exactly one enable request is started.
        assertNull(shadowOf(app.activity).getNextStartedActivityForResult());

        // The adapter must be on before the result arrives, or the plugin could not connect.
        shadowOf(fmp.adapter).setEnabled(true);
        shadowOf(app.activity).receiveResult(asked, Activity.RESULT_OK, null);
        String js = shadowOf((WebView) app.webView.getView()).getLastLoadedUrl();
        String prefix = "javascript:garlelia.plugins.MirivoFMP._onBluetoothStateChange(";
        assertTrue(js, js.startsWith(prefix));
        // Cutting the prefix and the two closing characters leaves the call's argument, a
        // JavaScript string literal; wrapping it in an array lets JSONArray decode it, and its
        // text is the state JSON.
        JSONObject state = new JSONObject(new JSONArray("[" + js.substring(prefix.length(), js.length() - 2) + "]").getString(0));
        assertEquals("true", state.getString("connected"));
        assertEquals(fmp.printer.getSerialNumber() + "-user1-0000001", state.getString("USN"));
    }

    @Test
    public void cashInAndOutTakeTheDefaultLocalesAmounts() throws Exception {
        connected();
        // The default locale is restored in finally, so a failed assertion cannot leave other
        // tests parsing amounts with the Bulgarian comma.
        Locale locale = Locale.getDefault();
        try {
            Locale.setDefault(Locale.ENGLISH);
            // The English locale parses "12.50" as 12.5, so the three values are 12.5, 12.5 and
            // 0.0.
            assertEquals("{\"data\":\"[\\\"12.5\\\",\\\"12.5\\\",\\\"0.0\\\"]\"}", exec("cashIN", "[\"IN\",\"12.50\",false]").message());
            Locale.setDefault(new Locale("bg", "BG"));
            // The Bulgarian locale reads the comma as the decimal point, and another 12.5 brings
            // the first two values to 25.0.
            assertEquals("{\"data\":\"[\\\"25.0\\\",\\\"25.0\\\",\\\"0.0\\\"]\"}", exec("cashIN", "[\"IN\",\"12,50\",false]").message());
            // Taking out 5,00 lowers the first value to 25.0 − 5.0 = 20.0, keeps the second at
            // 25.0 and sets the third to 5.0.
            assertEquals("{\"data\":\"[\\\"20.0\\\",\\\"25.0\\\",\\\"5.0\\\"]\"}", exec("cashOUT", "[\"OUT\",\"5,00\",false]").message());
        } finally {
            Locale.setDefault(locale);
        }
        // The newest document is the cash-out slip, with its amount printed to two decimals.
        assertEquals("CASH OUT  5.00", lastDocument().lines.get(0));
        // An amount that is not a number makes the action fail.
        assertFalse(exec("cashIN", "[\"IN\",\"abc\",false]").ok());
    }

    @Test
    public void getUSN() throws Exception {
        connected();
        assertEquals(fmp.printer.getSerialNumber() + "-user1-0000001", exec("getUSN", "[\"user1\"]").message());
        openReceiptWithSale();
        Calls c = exec("getUSN", "[\"user1\"]");
        assertFalse(c.ok());
        // With a receipt open, getUSN fails and answers -99999.
        assertEquals("-99999", c.message());
    }

    @Test
    public void getNextInvoiceNumber() throws Exception {
        connected();
        // A fresh printer's interval as start, end and next: 1, 1000, 1.
        assertEquals("{\"data\":\"[\\\"1\\\",\\\"1000\\\",\\\"1\\\"]\"}", exec("getNextInvoiceNumber", "[]").message());
    }

    @Test
    public void setStartAndEndInvoiceNumberKeepTheOtherEnd() throws Exception {
        connected();
        assertTrue(exec("setStartInvoiceNumber", "[\"100\"]").ok());
        assertTrue(exec("setEndInvoiceNumber", "[\"5000\"]").ok());
        // Each call keeps the other end, and next follows the new start: 100, 5000, 100.
        assertEquals("[100, 5000, 100]", new cmdConfig().GetInvoiceInterval().toString());
    }

    @Test
    public void setInvoiceRangeExtendsTheRangeOrSetsANewOneOnceItIsUsedUp() throws Exception {
        connected();
        // not used up: only the end moves
        assertEquals("{\"data\":[\"1\",\"1000\",\"1\"]}", exec("setInvoiceRange", "[\"50\",\"1\"]").message());
        // While the range is not used up, the first argument 50 is ignored and only the end
        // becomes 1; the answer holds the interval as it was before the change.
        assertEquals("[1, 1, 1]", new cmdConfig().GetInvoiceInterval().toString());
        // One printed invoice takes number 1, so next becomes 2, past the end of 1.
        assertTrue(printInvoice(false).ok());
        // used up (next 2 > end 1): the new range is set
        assertEquals("{\"data\":[\"1\",\"1\",\"2\"]}", exec("setInvoiceRange", "[\"50\",\"60\"]").message());
        // The answer again holds the interval before the change, 1, 1, 2; the new one is 50, 60,
        // 50.
        assertEquals("[50, 60, 50]", new cmdConfig().GetInvoiceInterval().toString());
    }

    @Test
    public void syncDeviceClockSetsThePrintersClockToThePhones() throws Exception {
        connected();
        // Setting the clock back to a fixed past time makes a missed synchronisation show up as a
        // large difference.
        new cmdConfig.DateTime().setDateTime("01-01-20", "10:00:00");
        assertEquals("Fiscal Device clock synchronized", exec("syncDeviceClock", "[]").message());
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
        Date printer = format.parse(new cmdConfig.DateTime().getDateTime());
        // Allows five seconds between the printer's clock and the phone's.
        assertTrue(Math.abs(printer.getTime() - new Date().getTime()) < 5000);
    }

    @Test
    public void printInvoiceSavesTheClientAndAnswersWithThePrintersNumbers() throws Exception {
        connected();
        Calls c = printInvoice(false);
        // The answer is used as the assertion message, so a failure shows the plugin's error.
        assertTrue(c.message(), c.ok());
        JSONObject r = new JSONObject(c.message());
        Document invoice = lastDocument();
        String fm = r.getString("fmNumber");
        assertEquals(fmp.printer.getSerialNumber() + "-0001-0000001", r.getString("SOSIGNB"));
        // SOSIGNE is the fiscal memory number, a comma, and the invoice's own number.
        assertEquals(fm + "," + invoice.number, r.getString("SOSIGNE"));
        assertEquals(String.valueOf(invoice.number), r.getString("receiptNo"));
        assertEquals("1", r.getString("currentFincode"));
        JSONObject vat = new JSONArray(r.getString("fiscalDeviceInfo")).getJSONObject(0);
        assertEquals("1", vat.getString("inv"));
        // Department 1 holds only the water: 1.00 × 3 = 3.00.
        assertEquals(3.0, vat.getDouble("sumVATA"), 0.001);
        // Department 2 holds coffee at 2.50 × 2 − 0.50 = 4.50 and tea at 1.80 + 0.20 = 2.00,
        // giving 6.50.
        assertEquals(6.5, vat.getDouble("sumVATB"), 0.001);
        String printed = String.join("\n", invoice.lines);
        // The tea's negative DiscVal of -0.20 is printed as a SURCHARGE of 0.20.
        for (String line : new String[]{"INVOICE 0000000001", "DISCOUNT  -0.50", "SURCHARGE  0.20", "arabica", "Tip 1.00 1", "thanks", "BUYER Buyer 175074752 BG175074752"}) {
            assertTrue(line + " in\n" + printed, printed.contains(line));
        }
        // Printing took invoice 1, so next moved to 2.
        assertEquals("[1, 1000, 2]", new cmdConfig().GetInvoiceInterval().toString());
    }

    @Test
    public void printInvoiceAsACashReceiptOrOverAnOpenReceipt() throws Exception {
        connected();
        // isFDCash: a receipt, no client data, the sales fincode printed first
        Calls c = printInvoice(true);
        assertTrue(c.message(), c.ok());
        // inv is 0 when the sale is printed as a receipt.
        assertEquals("0", new JSONArray(new JSONObject(c.message()).getString("fiscalDeviceInfo")).getJSONObject(0).getString("inv"));
        String printed = String.join("\n", lastDocument().lines);
        assertTrue(printed, printed.contains("Order 7") && !printed.contains("BUYER") && !printed.contains("INVOICE"));

        // an open receipt is cancelled and the invoice is not printed
        openReceiptWithSale();
        c = printInvoice(false);
        assertFalse(c.ok());
        // The plugin cancels the open receipt instead of printing over it, so the newest document
        // is a cancelled one ('C').
        assertEquals("Error.Invoice is open.Invoice not printed", new JSONObject(c.message()).getString("message"));
        assertFalse(receiptOpen());
        assertEquals('C', lastDocument().type);
    }

    /** A storno of the invoice printed first, another document printed between them. */
    private Calls storno(String type) throws Exception {
        // rusn is built from "9", "R" with the invoice number, its USN, its print time as
        // ddMMyyHHmmss, and the fiscal memory number.
        String fm = new JSONObject(printInvoice(false).message()).getString("fmNumber");
        Document invoice = lastDocument();
        // Prints a cash-in slip so the invoice is no longer the newest document, and the storno
        // has to find it by rusn.
        exec("cashIN", "[\"IN\",\"1\",false]");
        String rusn = "9," + "R" + invoice.number + "," + fmp.printer.getSerialNumber() + "-0001-0000001,"
                + new SimpleDateFormat("ddMMyyHHmmss").format(invoice.date) + "," + fm;
        return exec("printStoreNo", "[\"0001\",\"7\",{\"rusn\":\"" + rusn + "\",\"clientInfo\":[" + CLIENT
                + ",{\"fincode\":\"1\",\"stornoReason\":\"Returned\"}]," + SALE + "},\"0\",\"\",\"" + type + "\"]");
    }

    @Test
    public void printStoreNoRefundsTheDocumentNamedInRusn() throws Exception {
        connected();
        Calls c = storno("R");
        assertTrue(c.message(), c.ok());
        JSONObject r = new JSONObject(c.message());
        Document storno = lastDocument();
        // Both storno types print a document of type 'T'.
        assertEquals('T', storno.type);
        assertEquals(String.valueOf(storno.number), r.getString("receiptNo"));
        assertEquals(fmp.printer.getSerialNumber() + "-0001-0000001", r.getString("SOSIGNB"));
        String printed = String.join("\n", storno.lines);
        // The refund names invoice 1 and the reason from clientInfo, and repeats the buyer.
        assertTrue(printed, printed.contains("STORNO REFUND 1 ") && printed.contains("TO INVOICE 1 Returned")
                && printed.contains("BUYER Buyer 175074752"));
    }

    @Test
    public void printStoreNoByTaxBaseReduction() throws Exception {
        connected();
        assertTrue(storno("T").ok());
        String printed = String.join("\n", lastDocument().lines);
        // Type "T" prints the tax base reduction heading instead of the refund one.
        assertTrue(printed, printed.contains("STORNO TAX BASE REDUCTION 1 "));
    }

    @Test
    public void printFiscalReceipt() throws Exception {
        connected();
        assertEquals("Done.Invoice just printed", exec("printFiscalReceipt", "[\"0001\",{}]").message());
        String printed = String.join("\n", lastDocument().lines);
        // The printed receipt carries its USN, with counter 0000001 for the first.
        assertTrue(printed, printed.contains("\u0411\u043e\u043d\u0431\u043e\u043d") && printed.contains("USN " + fmp.printer.getSerialNumber() + "-0001-0000001"));
        openReceiptWithSale();
        // An open receipt is cancelled and no receipt is printed.
        assertEquals("Error.Invoice is open.Invoice not printed", exec("printFiscalReceipt", "[\"0001\",{}]").message());
        assertFalse(receiptOpen());
    }

    @Test
    public void validateClientChecksTheClientsData() throws Exception {
        connected();
        assertEquals("client is valid", exec("validateClient", "[" + CLIENT + "]").message());
        // Changing the VAT number to BG1 makes the client invalid, and the action fails.
        Calls c = exec("validateClient", "[" + CLIENT.replace("BG175074752", "BG1") + "]");
        assertFalse(c.ok());
        assertEquals("client is not valid", c.message());
    }

    @Test
    public void coolMethodGetNextReceiptNumberGetFDRegistrationNumber() throws Exception {
        connected();
        assertEquals("hello", exec("coolMethod", "[\"hello\"]").message());
        // An empty argument is rejected.
        assertFalse(exec("coolMethod", "[\"\"]").ok());
        int next = Integer.parseInt(exec("getNextReceiptNumber", "[]").message());
        exec("printFiscalReceipt", "[\"0001\",{}]");
        // One printed receipt raises the next receipt number by exactly one.
        assertEquals(String.valueOf(next + 1), exec("getNextReceiptNumber", "[]").message());
        assertEquals("02000517", exec("getFDRegistrationNumber", "[]").message());
    }

    /** Runs a report action: its progress dialog shows, the report runs on its own thread, the callback answers. */
    private String report(String action, String title) throws Exception {
        connected();
        Calls c = exec(action, "[]");
        // The progress dialog must be showing while the report runs, before the callback answers.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        assertTrue(ShadowDialog.getShownDialogs().contains(progress));
        assertEquals(title, shadowOf(progress).getTitle().toString());
        // Waits for the report thread's answer before reading it.
        c.await(1);
        return c.message();
    }

    @Test
    public void printXReport() throws Exception {
        assertEquals("{\"XReport\":\"true\"}", report("printXReport", "X report is starting !!!"));
        assertEquals('X', lastDocument().type);
    }

    @Test
    public void printZReport() throws Exception {
        assertEquals("{\"ZReport\":\"true\"}", report("printZReport", "Z report is starting !!!"));
        assertEquals('Z', lastDocument().type);
    }

    @Test
    public void cancelSaleCancelsTheOpenReceipt() throws Exception {
        connected();
        openReceiptWithSale();
        assertEquals("Success cancel sale", exec("cancelSale", "[]").message());
        assertFalse(receiptOpen());
        assertEquals('C', lastDocument().type);
        // With no receipt open, cancelSale still answers success.
        assertEquals("Success cancel sale", exec("cancelSale", "[]").message());
    }

    @Test
    public void disconnectSucceedsOnlyWhenConnected() throws Exception {
        connected();
        Calls c = exec("disconnect", "[]");
        assertTrue(c.ok());
        assertEquals("{\"connected\":\"false\"}", c.message());
        // Once disconnected, a second disconnect fails.
        assertFalse(exec("disconnect", "[]").ok());
    }
}

/*
 * Drives the V2 user-layer command classes (cmdInfo, cmdReceipt, cmdItems, cmdReport, cmdEJournal,
 * cmdService, cmdDisplay, cmdConfig, FiscalReceipt, FiscalSale) against an XFiscalPrinterStandIn
 * that is started fresh before each test. connect detects the model over the standIn streams and
 * installs it as the connected model held statically by MirivoFiscalDevice, which the tests also
 * query directly, so disconnect must clear it. The helpers open, sell and printInvoice build
 * documents in the order the device expects: open, sell, pay, and for invoices save client data,
 * then close. Assertions read the results back through the same command classes or through the
 * standIn's journal, paper, display and settings.
 */
package com.mirivo.fiscalprinter.SDK.model.UserLayerV2;

import com.garlelia.plugins.MirivoFMP.AbstractConnector;
import com.garlelia.plugins.MirivoFMP.PrinterManager;
import com.mirivo.fiscalprinter.SDK.FiscalDeviceV2;
import com.mirivo.fiscalprinter.SDK.FiscalException;
import com.mirivo.fiscalprinter.SDK.model.BGR.FDModelDetectorV2;
import com.mirivo.fiscalprinter.SDK.model.BGR.FMP350X_BGR;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;
import com.mirivo.fiscalprinter.SDK.model.UserLayerV2.cmdEJournal.EJ_ParamRange;
import com.mirivo.fiscalprinter.SDK.model.UserLayerV2.cmdEJournal.EjDocumentType;
import com.mirivo.fiscalprinter.SDK.model.UserLayerV2.cmdReceipt.FiscalReceipt;
import com.mirivo.fiscalprinter.SDK.model.UserLayerV2.cmdReceipt.FiscalReceipt.InvoiceClientInfo;
import com.mirivo.fiscalprinter.SDK.model.UserLayerV2.cmdReceipt.FiscalReceipt.InvoiceClientInfo.TypeTAXN;
import com.mirivo.fiscalprinter.SDK.model.UserLayerV2.cmdReceipt.FiscalReceipt.Storno;
import com.mirivo.fiscalprinter.SDK.model.UserLayerV2.cmdReceipt.FiscalSale;
import com.mirivo.fiscalprinter.SDK.model.UserLayerV2.cmdReceipt.FiscalSale.DiscountType;
import com.mirivo.fiscalprinter.SDK.model.UserLayerV2.cmdReceipt.PaymentType;
import com.mirivo.fiscalprinter.SDK.model.UserLayerV2.cmdReport.ReportSummary;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import standin.FiscalPrinterStandIn.Document;
import standin.XFiscalPrinterStandIn;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The V2 user layer on an FMP-350X connected as PrinterManager does it (FDModelDetectorV2), to the stand-in.
 */
public class UserLayerV2Test {
    /**
     * Replaced in every connect; besides the app-side streams it exposes the journal, paper log,
     * display lines, settings and status bits that the assertions inspect.
     */
    private XFiscalPrinterStandIn standIn;

    @Before
    public void connect() throws Exception {
        standIn = new XFiscalPrinterStandIn("FMP-350X");
        standIn.start();
        // The critical-status table is static, so it is reset to all false here; otherwise the
        // critical bits set by the device-error test would make every command in later tests
        // throw.
        FiscalDeviceV2.setIsStatusCritical(new boolean[8][8]);
        // Detection runs over the same streams that all later commands use, and the assertion
        // stops the test at once if the reply names another model.
        FDModelDetectorV2 detector = new FDModelDetectorV2(standIn.getAppInputStream(), standIn.getAppOutputStream());
        assertEquals("FMP-350X", detector.detectConnectedModel());
        // The model reuses the detector's transport protocol, so commands go over the link that
        // detection has already opened.
        new MirivoFiscalDevice().setConnectedModel(new FMP350X_BGR(detector.getTransportProtocol()));
    }

    @After
    public void disconnect() {
        // The static model is cleared before the standIn stops, so no later code can reach a
        // stopped device through it.
        new MirivoFiscalDevice().setConnectedModel((FiscalDeviceV2) null);
        standIn.stop();
    }

    /** Opens a receipt with the next unique sale number, built as MirivoFMP builds it. */
    private FiscalReceipt open(boolean invoice) throws Exception {
        FiscalReceipt receipt = new FiscalReceipt();
        // The unique sale number is the serial, a fixed "-0001-" part, and getAllreceipt()+1
        // padded to seven digits, e.g. serial DT000517 with "41" gives "DT000517-0001-0000042"; it
        // is read before opening because afterwards getAllreceipt already returns the open
        // receipt's own number.
        String usn = new cmdInfo().GetDeviceSerialNumber() + "-0001-" + String.format("%07d", Integer.parseInt(receipt.getAllreceipt()) + 1);
        // The second argument is the password: passing "9999" instead is refused with
        // ERR_WRONG_PASSWORD. The last flag makes the receipt an invoice.
        receipt.openFiscalReceipt("1", "0000", usn, "1", invoice);
        return receipt;
    }

    /** A receipt of 2 x 1.50 in group B paid in cash; returns its number. */
    private int sell(String name) throws Exception {
        FiscalReceipt receipt = open(false);
        // Quantity 2 at 1.50 gives 3.00, the sum the daily-sales, voided, operator and report
        // assertions expect after one sell.
        new FiscalSale().add(name, "2", "", "1.50", "2", DiscountType.noDiscount, "");
        // An empty amount is used where the rest of the total should be paid, so the receipt can
        // then close.
        new FiscalSale().saleTotal(PaymentType.cash, "");
        return receipt.closeFiscalReceipt();
    }

    /**
     * Only the tax-number type and value vary, so isValid()[0], the tax-number flag, tells apart a
     * good number from a bad one; the buyer line of a printed invoice shows the buyer name, this
     * tax number and the fixed VAT number.
     */
    private static InvoiceClientInfo client(TypeTAXN type, String taxNumber) {
        return new InvoiceClientInfo(type, taxNumber, "BG175074752", "Seller", "Receiver", "Buyer", "Sofia", "1 Vitosha Blvd");
    }

    /**
     * True only when every flag is true, and therefore also true for an empty array.
     */
    private static boolean allValid(boolean[] results) {
        for (boolean r : results) if (!r) return false;
        return true;
    }

    /** An invoice of 20.00 in group B with saved client data; returns its invoice number. */
    private long printInvoice() throws Exception {
        // Element 2 of GetInvoiceInterval is the next invoice number: after
        // SetInvoiceInterval("5", "5") and one invoice the list reads 5, 5, 6.
        long invoice = Long.parseLong(new cmdConfig().GetInvoiceInterval().get(2));
        FiscalReceipt receipt = open(true);
        new FiscalSale().add("Service", "2", "", "20.00", "1", DiscountType.noDiscount, "");
        // Command 103 reports the open receipt as an invoice and shows that its number, read
        // before opening, was taken when the invoice opened.
        assertEquals("1", MirivoFiscalDevice.getConnectedModelV2().command103Variant0Version0().get("inv"));
        assertEquals(String.valueOf(invoice), MirivoFiscalDevice.getConnectedModelV2().command103Variant0Version0().get("invNmb"));
        new FiscalSale().saleTotal(PaymentType.cash, "20.00");
        InvoiceClientInfo client = client(TypeTAXN.BULSTAT, "175074752");
        // isValid returns one flag per client field, and all of them must pass before the data is
        // saved.
        assertTrue(allValid(client.isValid()));
        // Client data is saved after payment and before closing; the storno test follows the same
        // order.
        client.saveClientInfo();
        receipt.closeFiscalReceipt();
        return invoice;
    }

    private Document lastDocument() {
        // The journal holds documents in print order, so the last entry is the most recent
        // document; this throws if nothing has closed yet.
        List<Document> journal = standIn.getJournal();
        return journal.get(journal.size() - 1);
    }

    @Test
    public void fiscalReceiptWithTwoSalesAndTwoPaymentsAdvancesTheReceiptNumber() throws Exception {
        FiscalReceipt receipt = open(false);
        int slip = Integer.parseInt(receipt.getReceiptNumber());
        // Right after opening, getReceiptNumber and getAllreceipt agree on the new receipt's
        // number.
        assertEquals(slip, Integer.parseInt(receipt.getAllreceipt()));
        assertTrue(receipt.isOpen());
        FiscalSale sale = new FiscalSale();
        sale.add("Bread", "2", "", "1.50", "2", DiscountType.noDiscount, "");
        // 10.00 with a 10% discount gives 9.00; adding the bread's 2 x 1.50 gives the 12.00
        // checked next.
        sale.add("Cheese", "2", "", "10.00", "1", DiscountType.discountPercentage, "10.00");
        // FiscalTransaction reads the totals of whichever receipt is open; it is not tied to a
        // particular FiscalSale.
        cmdReceipt.FiscalTransaction transaction = new cmdReceipt.FiscalTransaction();
        assertEquals(12.00, transaction.getAmount(), 0.001);
        // A card payment of 5.00 out of 12.00 leaves 7.00 unpaid.
        sale.saleTotal(PaymentType.credit_card, "5.00");
        assertEquals(5.00, transaction.getPaid(), 0.001);
        assertEquals(7.00, transaction.getNotPaid(), 0.001);
        // The 10.00 in cash is more than the 7.00 still due, yet the daily cash total reads 7.00,
        // so only the amount due counts in cash.
        sale.saleTotal(PaymentType.cash, "10.00");
        assertEquals(slip, receipt.closeFiscalReceipt());
        assertFalse(receipt.isOpen());
        assertEquals(String.valueOf(slip), receipt.getAllreceipt());
        // Assumes a fresh standIn, where this is the first fiscal receipt.
        assertEquals("1", receipt.getFiscReceipt());
        DailyInfoModel payments = new cmdInfo().GetDailyPayments();
        // Pay1 is the cash total and pay2 the card total, matching 7.00 and 5.00.
        assertEquals("7.00", payments.getPay1());
        assertEquals("5.00", payments.getPay2());
    }

    @Test
    public void invoiceIsClosedWithItsClientDataAndTakesTheNextInvoiceNumber() throws Exception {
        long invoice = printInvoice();
        // Closing the invoice moves the next invoice number up by one.
        assertEquals(String.valueOf(invoice + 1), new cmdConfig().GetInvoiceInterval().get(2));
        Document document = lastDocument();
        // The standIn journal marks invoices 'I', non-fiscal receipts 'N' and cancelled receipts
        // 'C'.
        assertEquals('I', document.type);
        assertTrue(document.lines.contains("BUYER Buyer 175074752 BG175074752"));
    }

    @Test
    public void stornoOfAnInvoiceGoesToTheStornoTotals() throws Exception {
        long invoice = printInvoice();
        // Right after printInvoice, getAllreceipt gives the invoice receipt's number, which the
        // storno names as its original document.
        String original = new FiscalReceipt().getAllreceipt();
        // Arguments after operator and password: refund type, original receipt number, the current
        // clock as its date and time, the fiscal memory number, the invoice flag with the invoice
        // number, and the reason.
        Storno storno = new Storno("1", "0000", "1", Storno.StornoType.refund, original, new cmdConfig.DateTime().getDateTime(),
                new cmdInfo().GetDeviceFMnumber(), true, String.valueOf(invoice), "Returned", "");
        storno.open();
        assertTrue(storno.isStornoReceiptOpen());
        new FiscalSale().add("Service", "2", "", "20.00", "1", DiscountType.noDiscount, "");
        new FiscalSale().saleTotal(PaymentType.cash, "");
        // As with an invoice, the client data is saved between payment and closing.
        client(TypeTAXN.BULSTAT, "175074752").saveClientInfo();
        storno.closeFiscalReceipt();
        assertFalse(storno.isStornoReceiptOpen());
        ReportSummary report = new ReportSummary();
        new cmdReport().PrintXreport(report);
        // The X report fills the summary: 20.00 sold in group B and the same 20.00 stornoed.
        assertEquals(20.00, report.totalB, 0.001);
        assertEquals(20.00, report.stornoB, 0.001);
        // An amount of 0.0 only reads the sums; cash in from the invoice and cash out from the
        // refund net to 0.00.
        assertEquals(0.00, new cmdReceipt().cashInCashOut(0.0, false)[0], 0.001);
    }

    @Test
    public void nonFiscalReceiptPrintsItsText() throws Exception {
        cmdReceipt.NonFiscalReceipt receipt = new cmdReceipt.NonFiscalReceipt();
        int slip = receipt.openNonFiscalReceipt();
        assertTrue(receipt.isOpen());
        receipt.printNonFiscalText("Table 4");
        // The formatted variant takes style flags and an alignment, yet the journal holds only the
        // text, as the list check shows.
        receipt.printNonFiscalText("Order 17", false, true, false, false, cmdReceipt.AlignmentType.alignmentCenter);
        assertEquals(slip, receipt.closeNonFiscalReceipt());
        assertFalse(receipt.isOpen());
        assertEquals('N', lastDocument().type);
        // The first two journal lines are the two texts, in print order.
        assertEquals(Arrays.asList("Table 4", "Order 17"), lastDocument().lines.subList(0, 2));
    }

    @Test
    public void cashInAndCashOutChangeTheCashSum() throws Exception {
        cmdReceipt receipt = new cmdReceipt();
        // Element 0 is the cash in the drawer, 1 the total put in and 2 the total taken out: 50 in
        // gives 50, 50, 0.
        assertArrayEquals(new Double[]{50.0, 50.0, 0.0}, receipt.cashInCashOut(50.0, false));
        // A negative amount withdraws: 50 - 20 leaves 30 in the drawer, with 20 counted as taken
        // out.
        assertArrayEquals(new Double[]{30.0, 50.0, 20.0}, receipt.cashInCashOut(-20.0, false));
        // With the flag true, the test expects 10, 10, 0, as if the 10.00 were the only deposit.
        assertArrayEquals(new Double[]{10.0, 10.0, 0.0}, receipt.cashInCashOut(10.0, true));
    }

    @Test
    public void paperFeedIsSplitByTheMaximumLinesToFeed() throws Exception {
        // 250 lines are fed in chunks of at most 99: 99 + 99 + 52 = 250, each logged as one FEED
        // entry.
        new cmdReceipt().paperFeed(250);
        new cmdReceipt().paperCutting();
        assertEquals(Arrays.asList("FEED 99", "FEED 99", "FEED 52", "CUT"), standIn.getPaper());
    }

    @Test
    public void freeTextAndBarcodesArePrintedInTheReceipt() throws Exception {
        FiscalReceipt receipt = open(false);
        new FiscalSale().add("Bread", "2", "", "1.50", "1", DiscountType.noDiscount, "");
        receipt.printFreeText("Thank you");
        receipt.printFreeText("Come again", false, true, false, false, cmdReceipt.AlignmentType.alignmentCenter);
        // The journal records each barcode as "BARCODE", its type name and its data.
        receipt.printBarcode(cmdReceipt.BarcdeType.EAN13, "5901234123457", 0);
        receipt.printBarcode(cmdReceipt.BarcdeType.QRcode, "https://portal.example/r/1", 4);
        receipt.closeFiscalReceipt();
        assertTrue(lastDocument().lines.containsAll(Arrays.asList("Thank you", "Come again", "BARCODE EAN13 5901234123457",
                "BARCODE QR https://portal.example/r/1")));
    }

    @Test
    public void openReceiptIsCancelled() throws Exception {
        FiscalReceipt receipt = open(false);
        new FiscalSale().add("Bread", "2", "", "1.50", "2", DiscountType.noDiscount, "");
        // Cancelling an open receipt with a sale returns true and adds one voided receipt of 3.00
        // (2 x 1.50).
        assertTrue(receipt.cancel());
        assertFalse(receipt.isOpen());
        assertEquals('C', lastDocument().type);
        DailyInfoModel voided = new cmdInfo().GetDailyNumAndSumsOfVoided();
        assertEquals("1", voided.getNumberOfAnnulled());
        assertEquals("3.00", voided.getSumOfAnnulled());
    }

    @Test
    public void infoReadsNumbersStatusDailySumsOperatorAndSettings() throws Exception {
        cmdInfo info = new cmdInfo();
        assertEquals("DT000517", info.GetDeviceSerialNumber());
        assertEquals("02000517", info.GetDeviceFMnumber());
        // cmdInfo and cmdService report the same fiscal memory number.
        assertEquals("02000517", new cmdService().GetFiscalMemoryNumber());
        open(false);
        // While a receipt is open, byte 2 of the eight status bytes has bit 0x08 set.
        byte[] status = info.GetStatus();
        assertEquals(8, status.length);
        assertTrue((status[2] & 0x08) != 0);
        // A new FiscalReceipt instance cancels the receipt that another instance opened, so cancel
        // acts on the device's open receipt.
        new FiscalReceipt().cancel();
        sell("Bread");
        DailyInfoModel sells = info.GetDailyNumAndSumsOfSells();
        // The cancelled receipt is not counted; only the one sell of 3.00 is.
        assertEquals("1", sells.getNumberOfClients());
        assertEquals("3.00", sells.getSumOfSells());
        // Operator 1 is credited with the one sell of 3.00.
        cmdInfo.OperatorInfoModel operator = info.GetOperatorInfo(1);
        assertEquals("Operator 1", operator.getOperatorName());
        assertEquals(1, operator.getReceipts());
        assertEquals(3.00, operator.getTotal(), 0.001);
        // Settings written straight into the standIn are read back through the matching getter.
        standIn.setSetting("BthAddress", 0, "00:12:6F:AB:CD:EF");
        assertEquals("00:12:6F:AB:CD:EF", info.GetBthAddress());
    }

    @Test
    public void settingGettersReadTheirOwnParameters() throws Exception {
        cmdInfo info = new cmdInfo();
        // Each getter must read its own parameter, so several settings are set together and each
        // is checked against its own value.
        standIn.setSetting("PayName", 1, "Card");
        standIn.setSetting("AutoPowerOff", 0, "7");
        standIn.setSetting("ServiceDate", 0, "01-01-27");
        standIn.setSetting("EcrConnectedPluSalesReport", 0, "1");
        assertEquals("Card", info.GetPayName(1));
        // Payment 1 is not forbidden, and the clearing flag, which is not set, reads false.
        assertFalse(info.GetPaymentForbidden(1));
        assertEquals(7, info.GetAutoPowerOff());
        assertEquals("01-01-27", info.GetServiceDate());
        assertTrue(info.GetEcrConnectedPluSalesReport());
        assertFalse(info.GetEcrPluDailyClearing());
    }

    @Test
    public void itemsAreSetReadCountedAndDeletedByRange() throws Exception {
        cmdItems items = new cmdItems();
        // PLUs 5 to 8, all at 2.50 with quantity "10"; the name is the last argument.
        for (int plu = 5; plu <= 8; plu++) items.SetItem(String.valueOf(plu), "2", "1", "1", "0", "2.50", "", "10", "", "", "", "", "Milk " + plu);
        cmdItems.ItemModel milk = items.ReadItem(6);
        assertEquals("Milk 6", milk.getName());
        assertEquals("2.50", milk.getPrice());
        // The quantity comes back with three decimals.
        assertEquals("10.000", milk.getQuantity());
        assertEquals(4, items.GetItemsInformation().getTotalCountOfProgrammedItems());
        assertTrue(items.DelItemsInRange(5, 6));
        // The reversed range still reports success, but item 7 stays: only 8 is removed, as the
        // count of one shows.
        assertTrue(items.DelItemsInRange(8, 7));
        assertEquals(1, items.GetItemsInformation().getTotalCountOfProgrammedItems());
        assertEquals("Milk 7", items.ReadItem(7).getName());
        try {
            // Reading a deleted PLU throws a FiscalException with ERR_NOT_FOUND.
            items.ReadItem(5);
            fail();
        } catch (FiscalException e) {
            assertEquals(XFiscalPrinterStandIn.ERR_NOT_FOUND, e.getErrorCode());
        }
    }

    @Test
    public void journalFindsDocumentsByDateAndByNumber() throws Exception {
        // Setting the clock first puts every document of the test on the same searched day.
        new cmdConfig.DateTime().setDateTime("15-06-24", "10:00:00");
        int first = sell("Bread");
        // The non-fiscal receipt between the two sales is not a fiscal receipt, so the found range
        // spans just the two sale numbers.
        new cmdReceipt.NonFiscalReceipt().openNonFiscalReceipt();
        new cmdReceipt.NonFiscalReceipt().closeNonFiscalReceipt();
        int second = sell("Butter");
        cmdEJournal journal = new cmdEJournal();
        EJ_ParamRange dates = new EJ_ParamRange();
        dates.setFromDT("15-06-24 00:00:00");
        dates.setToDT("15-06-24 23:59:59");
        EJ_ParamRange found = journal.set_SearchDocuments_ByDateRange(EjDocumentType.FiscalReceipts, dates);
        assertEquals(first, (int) found.getDocNumStart());
        assertEquals(second, (int) found.getDocNumEnd());
        // A one-element array serves as an out parameter that the call fills with the documents'
        // text.
        String[] text = {""};
        assertEquals(2, journal.get_Documents_ByNumbersRange(EjDocumentType.FiscalReceipts, found, text));
        assertTrue(text[0].contains("Bread") && text[0].contains("Butter"));
        // Each document header is "#", the seven-digit receipt number, two spaces and the date.
        assertTrue(text[0].contains(String.format("#%07d  15-06-24", second)));
    }

    @Test
    public void reportsPrintAndTheZReportClearsTheDay() throws Exception {
        new cmdConfig.DateTime().setDateTime("14-06-24", "09:00:00");
        sell("Bread");
        cmdReport reports = new cmdReport();
        ReportSummary x = new ReportSummary();
        // The X report returns a report number without taking it: the Z report that follows
        // returns the same number, and the next X gets one more.
        int report = reports.PrintXreport(x);
        assertEquals(3.00, x.totalB, 0.001);
        ReportSummary z = new ReportSummary();
        assertEquals(report, reports.PrintZreport(z));
        assertEquals(3.00, z.totalB, 0.001);
        // The Z report clears the day, so the daily sales sum reads 0.00.
        assertEquals("0.00", new cmdInfo().GetDailyNumAndSumsOfSells().getSumOfSells());
        assertEquals(report + 1, reports.PrintXreport(new ReportSummary()));

        reports.ReportFMByDates(false, "14-06-24", "14-06-24");
        // The fiscal memory report by date lists the one Z report, number 1, on its second line.
        assertTrue(lastDocument().lines.get(1).startsWith("Z 1  14-06-24"));
        reports.ReportFMByZReports(true, "1", "1");
        // With the detailed flag set, the report by Z number range shows the 3.00 in group B.
        assertEquals("  B  3.00", lastDocument().lines.get(2));
        reports.ReportOperators("1", "0000", false);
        assertEquals("1 Operator 1  1  3.00", lastDocument().lines.get(1));
        new cmdItems().SetItem("3", "2", "1", "1", "0", "4.20", "", "1", "", "", "", "", "Tea");
        reports.ReportPLU("1", "5", 1);
        // The PLU report over 1 to 5 includes item 3 with its price and group.
        assertEquals("3 Tea  4.20 B", lastDocument().lines.get(1));
    }

    @Test
    public void vatRatesAndDecimalsAreSetAndReadBackAndDiagnosticsPrinted() throws Exception {
        cmdService.VAT vat = new cmdService.VAT();
        // The decimal point is a static setting, made before rates are set.
        cmdService.VAT.setDecimalPoint("2");
        List<String> rates = Arrays.asList("20.00", "9.00", "0.00", "5.00", "100.00", "100.00", "100.00", "100.00");
        // setVatRates returns a status number that the test checks but leaves unexplained.
        assertEquals(29, vat.setVatRates(rates));
        assertEquals(rates, vat.getVatRates());
        // Rates of 100.00 read as disabled, so only the first four groups are enabled.
        assertEquals(Arrays.asList(true, true, true, true, false, false, false, false), vat.getVatEnabled());
        // Switching to integer prices sets decimals to "0" and leaves the rates unchanged;
        // setFractionalPrices brings back "2".
        assertEquals(28, vat.setIntegerPrices());
        assertEquals("0", vat.getDecimals());
        assertEquals(rates, vat.getVatRates());
        vat.setFractionalPrices();
        assertEquals("2", vat.getDecimals());

        new cmdService().PrintDiagnosticInfo();
        new cmdService().PrintBluetoothInfo();
        List<String> paper = standIn.getPaper();
        // Diagnostic output is logged on paper as "DIAGNOSTIC" with a number: 0 for the device
        // report (model and serial), 9 for Bluetooth.
        assertTrue(paper.get(0).startsWith("DIAGNOSTIC 0 FMP-350X DT000517"));
        assertTrue(paper.get(1).startsWith("DIAGNOSTIC 9 "));
    }

    @Test
    public void displayShowsLinesClearsAndKeepsTheBacklightSetting() throws Exception {
        cmdDisplay display = new cmdDisplay();
        display.setUpperLineText("TOTAL");
        display.setLowerLineText("12.00");
        assertEquals("TOTAL", standIn.getDisplayUpper());
        assertEquals("12.00", standIn.getDisplayLower());
        // clear empties both display lines.
        display.clear();
        assertEquals("", standIn.getDisplayUpper());
        assertEquals("", standIn.getDisplayLower());
        // The backlight timeout is set as a string and read back as an int.
        display.SetBkLightAutoOff("5");
        assertEquals(5, display.GetBkLightAutoOff());
    }

    @Test
    public void clientWithAWrongEgnOrEikIsNotValid() {
        // The valid EGN passes every field check; changing only its last digit makes the
        // tax-number flag false.
        assertTrue(allValid(client(TypeTAXN.EGN, "7503151233").isValid()));
        assertFalse(client(TypeTAXN.EGN, "7503151234").isValid()[0]);
        // The two EIKs differ only in their last digit, and only the first one passes.
        assertFalse(client(TypeTAXN.BULSTAT, "175074753").isValid()[0]);
        assertTrue(client(TypeTAXN.BULSTAT, "175074752").isValid()[0]);
    }
    /**
     * fail() throws an AssertionError, not a FiscalException, so a step that does not throw fails
     * the test; exceptions of any other type propagate and also fail it.
     */
    private static void assertRefused(int errorCode, Step step) throws Exception {
        try {
            step.run();
            fail();
        } catch (FiscalException e) {
            assertEquals(errorCode, e.getErrorCode());
        }
    }

    /**
     * Like Runnable but allowed to throw checked exceptions, so lambdas and method references that
     * call the SDK fit.
     */
    private interface Step {
        void run() throws Exception;
    }

    @Test
    public void deviceErrorsCarryTheirCodeAndCriticalStatusBitsTheirDescription() throws Exception {
        // A sale with no open receipt is refused.
        assertRefused(XFiscalPrinterStandIn.ERR_NOT_PERMITTED, () -> new FiscalSale().add("Bread", "2", "", "1.50", "1", DiscountType.noDiscount, ""));
        assertRefused(XFiscalPrinterStandIn.ERR_WRONG_PASSWORD, () -> new FiscalReceipt().openFiscalReceipt("1", "9999", "1", false));
        // Command 44 with "100" is refused with ERR_SYNTAX.
        assertRefused(XFiscalPrinterStandIn.ERR_SYNTAX, () -> MirivoFiscalDevice.getConnectedModelV2().command44Variant0Version0("100"));
        boolean[][] critical = new boolean[8][8];
        // Bit 6 of status byte 0 and bit 1 of byte 5 are marked critical.
        critical[0][6] = true;
        critical[5][1] = true;
        FiscalDeviceV2.setIsStatusCritical(critical);
        MirivoFiscalDevice.setCountryCode(0);
        cmdInfo info = new cmdInfo();
        // The command succeeds while no critical bit is set.
        assertEquals("DT000517", info.GetDeviceSerialNumber());
        standIn.setStatusBit(0, 6, true);
        try {
            // Once the standIn sets bit 6 of byte 0, a plain command throws with that bit's
            // description and error code 0.
            info.GetDeviceSerialNumber();
            fail();
        } catch (FiscalException e) {
            assertEquals("Cover is open.\n\r", e.getMessage());
            assertEquals(0, e.getErrorCode());
        }
        // GetStatus does not throw and returns the bytes with the critical bit set.
        assertTrue((info.GetStatus()[0] & 0x40) != 0);
    }

    @Test
    public void paymentCancelInvoiceRangeAndCashRulesHold() throws Exception {
        FiscalReceipt receipt = open(false);
        new FiscalSale().add("Bread", "2", "", "1.50", "2", DiscountType.noDiscount, "");
        // A card payment of 5.00 on a 3.00 receipt is refused.
        assertRefused(XFiscalPrinterStandIn.ERR_NOT_PERMITTED, () -> new FiscalSale().saleTotal(PaymentType.credit_card, "5.00"));
        new FiscalSale().saleTotal(PaymentType.credit_card, "1.00");
        // After a payment the receipt can no longer be cancelled.
        assertRefused(XFiscalPrinterStandIn.ERR_NOT_PERMITTED, receipt::cancel);
        receipt.closeFiscalReceipt();
        // Closing after 1.00 by card books the other 2.00 as cash.
        assertEquals("2.00", new cmdInfo().GetDailyPayments().getPay1());
        // The drawer holds only 2.00, so taking out 2.50 is refused.
        assertRefused(XFiscalPrinterStandIn.ERR_NOT_PERMITTED, () -> new cmdReceipt().cashInCashOut(-2.5, false));

        cmdConfig config = new cmdConfig();
        // An interval from 5 to 5 leaves room for exactly one invoice.
        config.SetInvoiceInterval("5", "5");
        assertEquals(5, printInvoice());
        assertEquals(Arrays.asList("5", "5", "6"), config.GetInvoiceInterval());
        // Next number 6 is beyond the end of 5, so opening an invoice is refused.
        assertRefused(XFiscalPrinterStandIn.ERR_NOT_PERMITTED, () -> open(true));
        // The extended end of 7 replaces the second element; the start and next number stay.
        config.SetExInvoiceInterval("7");
        assertEquals(Arrays.asList("5", "7", "6"), config.GetInvoiceInterval());
        assertEquals(6, printInvoice());
        FiscalReceipt invoice = open(true);
        // An open invoice with nothing sold cannot be closed, but it can be cancelled.
        assertRefused(XFiscalPrinterStandIn.ERR_NOT_PERMITTED, invoice::closeFiscalReceipt);
        assertTrue(invoice.cancel());
    }

    @Test
    public void subtotalAndSaleByPluAreTakenInAReceipt() throws Exception {
        new cmdItems().SetItem("7", "2", "1", "1", "0", "2.50", "", "10", "", "", "", "", "Milk");
        FiscalReceipt receipt = open(false);
        FiscalSale sale = new FiscalSale();
        // addByPLU returns the open receipt's number; quantity "2" of PLU 7 at 2.50 gives 5.00.
        assertEquals(Integer.parseInt(receipt.getReceiptNumber()), sale.addByPLU("7", "", "", DiscountType.noDiscount, "2"));
        sale.add("Bread", "3", "", "1.00", "1", DiscountType.noDiscount, "");
        // readSubtotal returns 6.00 (5.00 + 1.00); printSubtotal with 10% off prints 5.40 (6.00 -
        // 0.60).
        assertEquals("6.00", sale.readSubtotal(false, DiscountType.noDiscount, ""));
        assertEquals("5.40", sale.printSubtotal(false, DiscountType.discountPercentage, "10.00"));
        sale.saleTotalForeignCurrency("5.00", FiscalSale.TypeOfChange.currentCurrency);
        receipt.closeFiscalReceipt();
        assertTrue(lastDocument().lines.containsAll(Arrays.asList("Milk  2.00 x 2.50  5.00 B", "SUBTOTAL  5.40")));
        assertEquals("9.78", new cmdInfo().GetDailyPayments().getForeignPay());
        // The first item with sales searched from 0 is PLU 7, with its 5.00 turnover.
        assertEquals("5.00", new cmdItems().GetFirstFoundWithSales(0).getTurnover());
    }

    @Test
    public void itemSearchesFindProgrammedItemsAndFreeNumbers() throws Exception {
        cmdItems items = new cmdItems();
        // Only PLUs 3, 5 and 8 exist, which leaves gaps for the searches below.
        for (int plu : new int[]{3, 5, 8}) items.SetItem(String.valueOf(plu), "2", "1", "1", "0", "1.00", "", "1", "", "", "", "", "Item " + plu);
        // The first programmed item from 4 is 5, the next one is 8, the last one at or below 7 is
        // 5, and the first free number from 3 is 4.
        assertEquals("Item 5", items.GetFirstFoundProgrammed(4).getName());
        assertEquals("Item 8", items.GetNextProgrammed().getName());
        assertEquals("Item 5", items.GetLastFoundProgrammed(7).getName());
        assertEquals(4, items.GetFirstNotProgrammed(3));
        // No item has sales, so this search ends in ERR_NOT_FOUND.
        assertRefused(XFiscalPrinterStandIn.ERR_NOT_FOUND, items::GetNextFoundWithSales);
    }

    @Test
    public void lastZReportAndLastFiscalReceiptAreReadWithTheirDates() throws Exception {
        new cmdConfig.DateTime().setDateTime("14-06-24", "09:00:00");
        sell("Bread");
        int z = new cmdReport().PrintZreport(new ReportSummary());
        // The clock moves on before the second sale, so the Z report and the last receipt carry
        // different times.
        new cmdConfig.DateTime().setDateTime("15-06-24", "10:00:00");
        int receipt = sell("Butter");
        cmdInfo info = new cmdInfo();
        assertEquals(String.valueOf(z), info.GetNumberOfLastZreport());
        assertTrue(info.GetDateOfLastZreport().startsWith("14-06-24 09:00"));
        assertEquals(String.valueOf(receipt), info.GetNumberBonFiscal());
        assertTrue(info.GetDateBonFiscal().startsWith("15-06-24 10:00"));
    }

    @Test
    public void journalPrintOfFiscalReceiptsSkipsTheOtherDocuments() throws Exception {
        int first = sell("Bread");
        // The X report between the sales is not a fiscal receipt, so printing the range puts only
        // the two sales on paper, one entry each.
        new cmdReport().PrintXreport(new ReportSummary());
        int second = sell("Butter");
        EJ_ParamRange range = new EJ_ParamRange(first, second, null, null, null, null);
        assertEquals(2, new cmdEJournal().print_Documents_ByNumbersRange(EjDocumentType.FiscalReceipts, range));
        List<String> paper = standIn.getPaper();
        assertEquals(2, paper.size());
        assertTrue(paper.get(0).contains("Bread") && paper.get(1).contains("Butter"));
    }

    @Test
    public void errorTextIsReadForItsCode() throws Exception {
        assertEquals("Wrong password", new cmdInfo().GetError(XFiscalPrinterStandIn.ERR_WRONG_PASSWORD));
    }

    @Test
    public void refusedCommandKeepsItsErrorCodeUnderTheAppsCriticalStatuses() throws Exception {
        // PrinterManager sets up its own connection over the standIn streams, with close doing
        // nothing so the streams stay open for disconnect.
        PrinterManager.instance.init(new AbstractConnector() {
            public String getConnectorType() { return "stand-in"; }
            public InputStream getInputStream() { return standIn.getAppInputStream(); }
            public OutputStream getOutputStream() { return standIn.getAppOutputStream(); }
            public void close() { }
        });
        // After that setup, the refused open must still carry ERR_WRONG_PASSWORD.
        assertRefused(XFiscalPrinterStandIn.ERR_WRONG_PASSWORD, () -> new FiscalReceipt().openFiscalReceipt("1", "9999", "1", false));
    }

    @Test
    public void plainSaleAfterADiscountedOneSendsNoDiscount() throws Exception {
        open(false);
        // 10.00 less 10% gives 9.00; the plain 0.80 sale that follows must add no discount, giving
        // 9.80.
        new FiscalSale("Cheese", "2", "10.00", "1", DiscountType.discountPercentage, "10.00", "0", "").add();
        new FiscalSale("Water", "2", "0.80").add();
        assertEquals(9.80, new cmdReceipt.FiscalTransaction().getAmount(), 0.001);
    }
}

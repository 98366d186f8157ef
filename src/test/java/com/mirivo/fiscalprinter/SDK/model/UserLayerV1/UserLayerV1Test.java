/*
 * Tests of the V1 user-layer command classes (cmdInfo, cmdConfig, cmdEJournal, cmdService,
 * cmdDisplay), each run once on the printer driver and once on the ECR driver. connect starts a
 * FiscalPrinterStandIn and registers a single driver on MirivoFiscalDevice. The command objects
 * are then created without arguments and reach that registered device. disconnect undoes the
 * registration and the critical-status table after every test. Most tests open or complete
 * receipts through the drivers directly and read the results back through the user layer.
 */
package com.mirivo.fiscalprinter.SDK.model.UserLayerV1;

import com.mirivo.fiscalprinter.SDK.FiscalDeviceV1;
import com.mirivo.fiscalprinter.SDK.FiscalDeviceV2;
import com.mirivo.fiscalprinter.SDK.FiscalException;
import com.mirivo.fiscalprinter.SDK.FiscalExceptionV1;
import com.mirivo.fiscalprinter.SDK.FiscalPrinterV1;
import com.mirivo.fiscalprinter.SDK.model.BGR.DP150_BGR;
import com.mirivo.fiscalprinter.SDK.model.BGR.DP25_BGR;
import com.mirivo.fiscalprinter.SDK.model.BGR.FP700_BGR;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;
import org.junit.After;
import org.junit.Test;
import standin.FiscalPrinterStandIn;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The V1 user layer on a FiscalPrinterV1 driver (FP-700) and on an ECR (DP-25), each connected to the stand-in.
 */
public class UserLayerV1Test {
    /**
     * true selects the printer driver and false the ECR driver, so looping tests cover both in
     * that order.
     */
    private static final boolean[] PRINTER_AND_ECR = {true, false};
    /**
     * Only one of printer and ecr is non-null after connect; helpers branch on printer != null.
     */
    private FiscalPrinterStandIn standIn;
    private FP700_BGR printer;
    private DP25_BGR ecr;

    private void connect(boolean isPrinter) throws Exception {
        // Stops any device left from an earlier loop pass before a new one is started.
        disconnect();
        standIn = new FiscalPrinterStandIn(isPrinter ? "FP-700" : "DP-25").start();
        MirivoFiscalDevice device = new MirivoFiscalDevice();
        printer = isPrinter ? new FP700_BGR(standIn.getAppInputStream(), standIn.getAppOutputStream()) : null;
        ecr = isPrinter ? null : new DP25_BGR(standIn.getAppInputStream(), standIn.getAppOutputStream());
        // Both slots are set on every connect: the unused one is set to null, so a driver from the
        // previous pass cannot stay registered.
        device.setConnectedModel((FiscalPrinterV1) printer);
        device.setConnectedModel((FiscalDeviceV1) ecr);
    }

    @After
    public void disconnect() {
        // The registration outlives this instance, since command objects created later find the
        // device without being handed one. That is also why a fresh instance can clear it.
        MirivoFiscalDevice device = new MirivoFiscalDevice();
        device.setConnectedModel((FiscalPrinterV1) null);
        device.setConnectedModel((FiscalDeviceV1) null);
        device.setConnectedModel((FiscalDeviceV2) null);
        // Resets the critical-status table to all false, so a table set by one test does not make
        // commands throw in the next.
        FiscalDeviceV1.setCriticalStatuses(new boolean[6][8]);
        if (standIn != null) standIn.stop();
    }

    /** Opens a receipt with 2 x 1.50 in group B. */
    private void open(String text) throws Exception {
        if (printer != null) {
            // The printer and ECR forms of commands 48 and 49 take different argument lists; the
            // ECR open passes a non-empty last argument.
            printer.command48Variant0Version0("1", "0000", "1", "");
            printer.command49Variant0Version0(text, "", "B", "1.50", "2", "", "");
        } else {
            ecr.command48Variant0Version0("1", "0000", "1", "DT000517-0001-0000001");
            ecr.command49Variant0Version0(text, "", "B", "1.50", "2", "");
        }
    }

    /** A receipt with 2 x 1.50 in group B, paid 5.00 in cash. */
    private void sell(String text) throws Exception {
        open(text);
        if (printer != null) {
            // 2 x 1.50 = 3.00 is due and 5.00 is tendered, so the change returned as Amount_Out is
            // 5.00 - 3.00 = 2.00.
            assertEquals("2.00", printer.command53Variant0Version0("", "", "P", "5.00").get("Amount_Out"));
            printer.command56Variant0Version0();
        } else {
            assertEquals("2.00", ecr.command53Variant0Version0("", "", "P", "5.00").get("Amount_Out"));
            ecr.command56Variant0Version0();
        }
    }

    @Test
    public void infoReadsSerialStatusDailySumsAndOperator() throws Exception {
        for (boolean isPrinter : PRINTER_AND_ECR) {
            connect(isPrinter);
            cmdInfo info = new cmdInfo();
            assertEquals("DT000517", info.GetDeviceSerialNumber());
            byte[] status = info.GetStatus("X");
            // The V1 status is six bytes, matching the 6 x 8 critical-status table.
            assertEquals(6, status.length);
            assertTrue((status[5] & 0x08) != 0); // fiscal mode

            sell("Bread");
            // The cash total is 3.00 and not 5.00, so it records the sale and not the amount
            // tendered.
            assertEquals("3.00", info.GetDailyPayments().getCash());
            cmdInfo.DailyInfoModel sells = info.GetDailyNumAndSumsOfSells();
            assertEquals("1", sells.getNumberOfClients());
            assertEquals("3.00", sells.getSumOfSells());
            assertEquals("Operator 1", info.GetOperName(1));
            assertEquals("0000", info.GetOperPasw(1));
        }
    }

    @Test
    public void infoReadsTaxNumberAndTheOpenReceipt() throws Exception {
        for (boolean isPrinter : PRINTER_AND_ECR) {
            connect(isPrinter);
            open("Bread");
            cmdInfo info = new cmdInfo();
            assertEquals("175074752", info.GetTaxNumber());
            cmdInfo.CurrentReceiptInfo receipt = info.GetCurrentReceipt();
            // TaxB is read by reflection because the test has no other access to it. With the
            // receipt still open it holds 2 x 1.50 = 3.00.
            java.lang.reflect.Field taxB = receipt.getClass().getDeclaredField("TaxB");
            taxB.setAccessible(true);
            assertEquals("3.00", taxB.get(receipt));
            assertTrue(receipt.CanVd);
            assertFalse(receipt.Inv);
        }
    }

    @Test
    public void twoDevicesKeepTheirOwnSerials() throws Exception {
        connect(false);
        // The instance initializer gives the second device its own serial before it starts.
        FiscalPrinterStandIn other = new FiscalPrinterStandIn("DP-150") {{ serialNumber = "DT000518"; }}.start();
        try {
            DP150_BGR dp150 = new DP150_BGR(other.getAppInputStream(), other.getAppOutputStream());
            // Building another driver does not replace the registered one: cmdInfo still reads the
            // first device's serial.
            assertEquals("DT000517", new cmdInfo().GetDeviceSerialNumber());
            assertEquals("DT000518", dp150.command90Variant0Version0("").get("Ser"));
        } finally {
            other.stop();
        }
    }

    @Test
    public void departmentTakesA28CharacterLine() throws Exception {
        // Exactly 28 characters, and the full line must read back unchanged.
        String line = "FRESH BREAD AND PASTRY 12345";
        for (boolean isPrinter : PRINTER_AND_ECR) {
            connect(isPrinter);
            new cmdConfig().SetDeptartment("3", line, "2", "");
            cmdInfo.DepartmentData department = new cmdInfo().GetDepartmentData(3);
            assertEquals(line, department.getLine1());
            assertEquals("2", department.getTaxGr());
        }
    }

    @Test
    public void configWritesAndReadsBackHeaderFooterClockAndSettings() throws Exception {
        for (boolean isPrinter : PRINTER_AND_ECR) {
            connect(isPrinter);
            cmdConfig.HeaderFooter headerFooter = new cmdConfig.HeaderFooter();
            headerFooter.setHeaderLines(1, "SHOP LTD");
            headerFooter.setFooterLines(1, "THANK YOU");
            assertEquals("SHOP LTD", headerFooter.getHeaderLines(1));
            assertEquals("THANK YOU", headerFooter.getFooterLines(1));

            cmdConfig.DateTime dateTime = new cmdConfig.DateTime();
            // The date must read back exactly.
            dateTime.setDateTime("15-03-24", "10:20:30");
            assertEquals("15-03-24", dateTime.getDate());
            // Only the prefix is compared, because the device clock runs on between setting and
            // reading.
            assertTrue(dateTime.getTime().startsWith("10:2"));

            cmdConfig config = new cmdConfig();
            config.SetPrnQuality(2);
            assertEquals(2, config.GetPrnQuality());
            config.SetPrintVAT(true);
            assertTrue(config.GetPrintVAT());
        }
    }

    @Test
    public void eJournalFindsTwoDocumentsByNumberAndByDate() throws Exception {
        // The ddMMyy form used for both ends of the date range, so the range covers only today's
        // sales.
        String today = new SimpleDateFormat("ddMMyy").format(new Date());
        for (boolean isPrinter : PRINTER_AND_ECR) {
            connect(isPrinter);
            sell("Bread");
            sell("Milk");
            cmdEJournal journal = new cmdEJournal();
            // The printer takes a document-type enum, while the ECR takes an extra leading string
            // argument.
            String byNumber = isPrinter
                    ? journal.readEjDocumentsByNumbersRange("1", "2", cmdEJournal.EjDocTypePrn.fiscal_receipts)
                    : journal.readEjDocumentsByNumbersRange("0", "1", "2");
            String byDate = isPrinter
                    ? journal.readEjDocumentsByDateRange(today, today, cmdEJournal.EjDocTypePrn.all_types)
                    : journal.readEjDocumentsByDateRange("0", today, today);
            for (String text : new String[]{byNumber, byDate}) {
                // Both receipts must be present, with the first sale's text before the second's.
                assertTrue(text, text.indexOf("Bread") >= 0 && text.indexOf("Milk") > text.indexOf("Bread"));
                assertTrue(text, text.contains("#0000002"));
            }
        }
    }

    @Test
    public void eJournalReportsValidatesAndReadsAndPrintsDocumentsOfAZReport() throws Exception {
        for (boolean isPrinter : PRINTER_AND_ECR) {
            connect(isPrinter);
            sell("Bread");
            sell("Milk");
            cmdEJournal journal = new cmdEJournal();
            cmdEJournal.InfoEJ info = journal.readEjInfo();
            // The two receipts are documents 1 to 2, and both fall in Z report 1.
            assertEquals("1 2 1 1", info.getFromDoc() + " " + info.getToDoc() + " " + info.getFromZ() + " " + info.getToZ());
            assertTrue(journal.validateEj());
            String second = isPrinter
                    ? journal.readEjDocumentsInZReport("2", "2", "1", cmdEJournal.EjDocTypePrn.fiscal_receipts)
                    : journal.readEjDocumentsInZReport(2, 2, "1", "1");
            assertTrue(second, second.contains("Milk") && !second.contains("Bread"));
            if (isPrinter) {
                assertTrue(journal.printEjDocumentsInZReport(true, "1", "2", "1", cmdEJournal.EjDocTypePrn.all_types).contains("Milk"));
            } else {
                // The ECR returns a count of printed documents, 2 here, rather than text.
                assertEquals(2, journal.printEjDocumentsInZReportRange("1", "2", "1", "1", "1"));
            }
        }
    }

    @Test
    public void serviceSavesAndReadsBackVatRates() throws Exception {
        for (boolean isPrinter : PRINTER_AND_ECR) {
            connect(isPrinter);
            cmdService.VAT vat = new cmdService.VAT();
            vat.readVatRates();
            // A freshly connected device reports 20.00 for group B.
            assertEquals("20.00", vat.getTaxB());
            // The eight mask characters line up with the eight rates saved below. The fifth is '1'
            // and the sixth '0', so the fifth rate (5.00) is expected enabled and the sixth
            // disabled.
            vat.setEnabledMask("11111000");
            vat.setMultiplier("2");
            if (isPrinter) printer.setChkInputParams(true); else ecr.setChkInputParams(true);
            vat.saveVatRates("0.00", "20.00", "20.00", "9.00", "5.00", "0.00", "0.00", "0.00");
            // Reading into a new VAT object shows the values came back from the device and not
            // from the object that saved them.
            vat = new cmdService.VAT();
            vat.readVatRates();
            assertEquals("5.00", vat.getTaxE());
            assertTrue(vat.isEnableTaxE());
            assertFalse(vat.isEnableTaxF());
            assertEquals("2", vat.getMultiplier());
        }
    }

    @Test
    public void displayShowsUpperAndLowerLineAndClears() throws Exception {
        for (boolean isPrinter : PRINTER_AND_ECR) {
            connect(isPrinter);
            cmdDisplay display = new cmdDisplay();
            display.SetUpperLineText("HELLO");
            display.SetLowerLineText("TOTAL 3.00");
            assertEquals("HELLO", standIn.getDisplayUpper());
            assertEquals("TOTAL 3.00", standIn.getDisplayLower());
            display.Clear();
            // Concatenating both lines checks in one assertion that Clear emptied each of them.
            assertEquals("", standIn.getDisplayUpper() + standIn.getDisplayLower());
        }
    }

    @Test
    public void criticalStatusBitAndLastErrorCodeRaiseExceptions() throws Exception {
        connect(false);
        boolean[][] critical = new boolean[6][8];
        critical[2][0] = true;
        // Marks status byte 2, bit 0 as critical; the device then sets that bit.
        FiscalDeviceV1.setCriticalStatuses(critical);
        standIn.setStatusBit(2, 0, true);
        try {
            // Any checked command now throws, with the bit's message in the exception text.
            new cmdInfo().GetDeviceSerialNumber();
            fail();
        } catch (FiscalException e) {
            assertEquals("#End of paper.\n\r", e.getMessage());
        }

        connect(true);
        try {
            // Either this call or the next one raises the error code left by command 49. fail is
            // reached only if neither does.
            printer.command49Variant0Version0("Bread", "", "B", "1.50", "", "", ""); // no receipt open
            new cmdInfo().GetDeviceSerialNumber();
            fail();
        } catch (FiscalExceptionV1 e) {
            assertEquals(FiscalPrinterStandIn.ERR_NOT_PERMITTED, e.getErrorCode());
        }
        // A normal read after the caught exception proves the error does not stick.
        assertEquals("DT000517", new cmdInfo().GetDeviceSerialNumber()); // CLEAR reset the error
    }

    @Test
    public void statusAndErrorChecksFollowTheirRules() throws Exception {
        connect(false);
        boolean[][] critical = new boolean[6][8];
        critical[0][3] = true;
        critical[2][0] = true;
        // The device is in fiscal mode, so byte 5, bit 3 is not reported, while the two set bits
        // are.
        critical[5][3] = true; // inverted: reported only while the device is not in fiscal mode
        FiscalDeviceV1.setCriticalStatuses(critical);
        standIn.setStatusBit(2, 0, true);
        standIn.setStatusBit(0, 3, true);
        try {
            ecr.command90Variant0Version0("");
            fail();
        } catch (FiscalException e) {
            // The two messages appear in the order of their status bytes: byte 0 first, then byte
            // 2.
            assertEquals("No client display connected.\n\r#End of paper.\n\r", e.getMessage());
        }
        assertEquals(6, new cmdInfo().GetStatus("X").length); // command 74 is not checked
        // Resets the table before the next steps, so those commands run without critical-status
        // checks.
        FiscalDeviceV1.setCriticalStatuses(new boolean[6][8]);

        new cmdService().PrintDiagnosticInfo();
        // The diagnostic printout is stored as a journal document that can be read back by number.
        assertTrue(new cmdEJournal().readEjDocumentsByNumbersRange("0", "1", "1").contains("DIAGNOSTIC DP-25"));

        connect(true);
        MirivoFiscalDevice device = new MirivoFiscalDevice();
        // Turns off last-error checking for the shared device state. The finally block turns it
        // back on so that later calls check again.
        device.setCheckLastError(false);
        try {
            // With checking off, closing without an open receipt raises nothing, and the serial
            // read that follows succeeds.
            printer.command56Variant0Version0(); // no receipt open
            assertEquals("DT000517", new cmdInfo().GetDeviceSerialNumber());
        } finally {
            device.setCheckLastError(true);
        }
        // The error code stays readable after the intervening serial read, because nothing cleared
        // it while checking was off.
        assertEquals(FiscalPrinterStandIn.ERR_NOT_PERMITTED, new cmdInfo().GetErrorCode(false));
    }
}

/*
 * A stand-in of the X series of Bulgarian fiscal devices (DP-25X, DP-150X, WP-500X, WP-50X, FMP-55X,
 * FMP-350X, FP-700X). It adds their newer command set to FiscalPrinterStandIn: every parameter ends with
 * a tab, every reply's fields end with a tab and the first field is the error code, and each reply carries
 * 8 status bytes. Every answer is computed from the state the base keeps (receipt, sales, payments,
 * totals, counters, VAT rates, clock, operators, journal) and the state kept here (receipt kind, invoice
 * range and client data, storno totals, cash in/out, items, command 255 settings, printouts).
 */
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Answers the X series command set on top of the base's framing: execute strips the final tab,
 * splits the data into fields and dispatches on the command number, and most answers are built by
 * reply with a leading 0 field, while failures are thrown as CommandError and errorReply turns the
 * code into a single tab-ended field. Fiscal receipts go through open, the sale and payment
 * commands and closeReceipt. These update the base's receipt, daily and operator sums.
 * closeReceipt also moves a storno's sums out of the daily totals into the storno totals. Nothing
 * reaches a physical printer: documents go to the base's journal and other printouts become text
 * entries in the paper list, which getJournal and getPaper hand out as copies for a run to
 * inspect.
 */
public class XFiscalPrinterStandIn extends FiscalPrinterStandIn {
    /** No such document, item or record; the end of a journal document. No status bit goes with it. */
    public static final int ERR_NOT_FOUND = -105000;
    /** Journal document types by the index the journal commands send: 0 = all, 10 = invoices and credit notes. */
    private static final String DOC_TYPES = "AFZINPSTCX";
    private static final int MAX_ITEMS = 100000;
    private static final int ITEM_NAME_LEN = 72;
    private static final int FM_RECORDS = 1830;
    /** The texts command 100 reads, each after its error code. */
    private static final String[] ERROR_TEXTS = {ERR_SYNTAX + " Syntax error", ERR_INVALID_COMMAND + " Invalid command",
            ERR_NOT_PERMITTED + " Command not permitted", ERR_WRONG_PASSWORD + " Wrong password", ERR_NOT_PAID + " Receipt not paid",
            ERR_NOT_FOUND + " No such document, item or record"};

    // The open receipt: F fiscal, I invoice, S storno, T storno of an invoice
    protected char receiptKind;
    protected int receiptItems;
    protected long receiptInvoice;
    protected String[] clientData;
    protected double[] paymentsAtOpen = new double[8];

    protected long invoiceStart = 1, invoiceEnd = 1000, invoiceNext = 1;
    protected int fiscalReceipts;
    protected final double[] stornoVat = new double[8];
    protected final double[] stornoPayments = new double[8];
    protected final int[] operatorDiscountCounts = new int[31];
    protected final int[] operatorSurchargeCounts = new int[31];
    protected int cashIn2N, cashOut2N;
    protected double cashIn2S, cashOut2S;
    protected int vatChangesLeft = 30;
    protected int vatZ;
    protected Date vatDate = new Date();
    protected String taxNumber = "175074752";
    protected final List<double[]> zReports = new ArrayList<>();
    protected final List<Date> zDates = new ArrayList<>();
    protected final TreeMap<Integer, String[]> items = new TreeMap<>();
    /** The PLU the last item search found; N and n go on after it. */
    protected int itemCursor;
    protected final Map<String, String> settings = new HashMap<>();
    protected final List<String> paper = new ArrayList<>();

    public XFiscalPrinterStandIn(String model) throws IOException {
        super(model);
        initSettings();
    }

    public XFiscalPrinterStandIn(String model, InputStream fromApp, OutputStream toApp) {
        super(model, fromApp, toApp);
        initSettings();
    }

    private void initSettings() {
        String[][] defaults = {{"ComPortBaudRate", "115200"}, {"BthDiscoverability", "1"}, {"BthPairing", "0"},
                {"BthPinCode", "1234"}, {"BthVersion", "4.2"}, {"BarCodeHeight", "10"}, {"BarcodeName", "1"},
                {"AutoPaperCutting", "1"}, {"PaperCuttingType", "0"}, {"EcrConnectedOperReport", "0"},
                {"EcrConnectedGroupsReport", "0"}, {"EcrConnectedDeptReport", "0"}, {"EcrConnectedPluSalesReport", "0"},
                {"EcrPluDailyClearing", "0"}, {"EcrConnectedCashReport", "0"}, {"EcrNumberBarcode", "0"},
                {"AutoPowerOff", "15"}, {"BkLight_AutoOff", "0"}, {"CurrNameLocal", "BGN"}, {"CurrNameForeign", "EUR"},
                {"ExchangeRate", "1.95583"}, {"ServiceDate", "31-12-30"}};
        for (String[] d : defaults) settings.put(d[0] + "#0", d[1]);
        // the Bluetooth address follows the serial number's digits
        String digits = serialNumber.replaceAll("\\D", "");
        // A real device reports the hardware address of its own Bluetooth module, whereas this
        // stub builds the address from the first six digits of the serial number. This needs at
        // least six digits in serialNumber, or substring throws.
        settings.put("BthAddress#0", "00:12:6F:" + digits.substring(0, 2) + ":" + digits.substring(2, 4) + ":" + digits.substring(4, 6));
        String[] payNames = {"Cash", "Card", "Debit card", "Cheque", "Voucher", "Coupon"};
        for (int i = 0; i < payNames.length; i++) {
            settings.put("PayName#" + i, payNames[i]);
            settings.put("Payment_forbidden#" + i, "0");
        }
        for (int i = 0; i < 20; i++) settings.put("Unit_name#" + i, i == 0 ? "pcs" : "");
        for (int i = 0; i < 50; i++) settings.put("Dept_name#" + i, "Department " + (i + 1));
        for (int i = 0; i < 10; i++) settings.put("ServMessage#" + i, "");
    }

    /**
     * Sets a command 255 parameter, e.g. ("BthAddress", 0, the address of the paired device).
     */
    public synchronized void setSetting(String name, int index, String value) {
        settings.put(name + "#" + index, value);
    }

    /**
     * @return The journal's documents, oldest first
     */
    public synchronized List<Document> getJournal() {
        return new ArrayList<>(journal);
    }

    /**
     * @return What was printed outside the journal's documents: paper feeds, cuts, diagnostics, copies
     */
    public synchronized List<String> getPaper() {
        return new ArrayList<>(paper);
    }

    @Override
    protected int statusByteCount() {
        return 8;
    }

    @Override
    protected String errorReply(int code) {
        return code + "\t";
    }

    private static String reply(Object... fields) {
        StringBuilder sb = new StringBuilder("0\t");
        for (Object f : fields) sb.append(f).append('\t');
        return sb.toString();
    }

    private static String moneys(double[] values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) sb.append(i > 0 ? "\t" : "").append(money(values[i]));
        return sb.toString();
    }

    private CommandError notPermitted(String description) {
        return fail(1, 1, ERR_NOT_PERMITTED, description);
    }

    private CommandError syntax(String description) {
        return fail(0, 0, ERR_SYNTAX, description);
    }

    private static CommandError notFound(String description) {
        return new CommandError(ERR_NOT_FOUND, description);
    }

    private int number(String value, int min, int max) {
        int n = Integer.parseInt(value.trim());
        if (n < min || n > max) throw syntax("Out of range: " + value);
        return n;
    }

    /** Tax group index of "1".."8". */
    private int tax(String code) {
        return taxGroup("ABCDEFGH".charAt(number(code, 1, 8) - 1));
    }

    private void line(String text) {
        receiptLines.add(text.replace('\t', ' '));
    }

    @Override
    protected void discountOrSurcharge(double change) {
        super.discountOrSurcharge(change);
        if (change < 0) operatorDiscountCounts[receiptOperator]++;
        if (change > 0) operatorSurchargeCounts[receiptOperator]++;
    }

    @Override
    protected String execute(int command, String data) {
        String[] p = (data.endsWith("\t") ? data.substring(0, data.length() - 1) : data).split("\t", -1);
        switch (command) {
            case 33:
                displayUpper = "";
                displayLower = "";
                return reply();
            case 35:
                displayLower = p[0];
                return reply();
            case 47:
                displayUpper = p[0];
                return reply();
            case 38:
                if (fiscalOpen || nonFiscalOpen) throw notPermitted("Receipt is open");
                nonFiscalOpen = true;
                receiptLines.clear();
                return reply(documentNumber + 1);
            case 39:
                if (!nonFiscalOpen) throw notPermitted("No non-fiscal receipt");
                nonFiscalOpen = false;
                return reply(printDocument('N', receiptLines));
            case 42:
                if (!nonFiscalOpen) throw notPermitted("No non-fiscal receipt");
                line(p[0]);
                return reply();
            case 43:
                return openStorno(p);
            case 44:
                // A real device feeds the paper by the given number of lines, while this stub only
                // appends a FEED entry to the paper list.
                paper.add("FEED " + number(p[0], 1, 99));
                return reply();
            case 45:
                return reply();
            case 46:
                // A real device cuts the paper, while this stub only records a CUT entry in the
                // paper list.
                paper.add("CUT");
                return reply();
            case 48:
                return openReceipt(p);
            case 49:
                return saleOf(p);
            case 50:
                return reply(vatZ, rates(), new SimpleDateFormat("dd-MM-yy").format(vatDate));
            case 51:
                return subtotal(p);
            case 53:
                return payment(p);
            case 54:
                if (!fiscalOpen) throw notPermitted("No fiscal receipt");
                line(p[0]);
                return reply();
            case 56:
                return closeReceipt();
            case 57:
                if (!fiscalOpen || (receiptKind != 'I' && receiptKind != 'T')) throw notPermitted("No invoice");
                number(p[5], 0, 3);
                if (p[6].trim().isEmpty() || p[6].length() > 14) throw syntax("Wrong tax number");
                clientData = Arrays.copyOf(p, 8);
                line("BUYER " + p[2] + " " + p[6] + " " + p[7]);
                return reply();
            case 58:
                return saleOfItem(p);
            case 60:
                if (!fiscalOpen || receiptPaid > 0) throw notPermitted("Cannot cancel");
                cancelFiscalReceipt();
                receiptInvoice = 0;
                return reply();
            case 61:
                if (fiscalOpen || nonFiscalOpen) throw notPermitted("Receipt is open");
                setClock(p[0]);
                return reply();
            case 62:
                return reply(formatDateTime(now()));
            case 64:
                return lastFiscalEntry(number(p[0], 0, 1));
            case 66:
                return invoiceRange(p);
            case 68:
                return reply(FM_RECORDS - zNumber);
            case 69:
                return report(p[0]);
            case 70:
                return cash(p);
            case 71:
                number(p[0], 0, 9);
                // A real device prints a diagnostic receipt, while this stub adds a single
                // DIAGNOSTIC line to the paper list. Option 9 adds the stored BthAddress setting
                // to that line.
                paper.add("DIAGNOSTIC " + p[0] + " " + model + " " + serialNumber + " " + fiscalMemoryNumber
                        + (p[0].equals("9") ? " " + settings.get("BthAddress#0") : ""));
                return reply();
            case 74:
                return reply(new String(statusBytes(), CP1251));
            case 76:
                return reply(fiscalOpen ? 1 : 0, fiscalOpen ? documentNumber + 1 : documentNumber, fiscalOpen ? receiptItems : 0,
                        money(fiscalOpen ? sum(receiptVat) : 0), money(fiscalOpen ? receiptPaid : 0));
            case 83:
                return programVat(p);
            case 84:
                return barcode(p);
            case 90:
                // The firmware part of this identification string is fixed text here, whereas a
                // real device reports its own firmware; only the model, switches, serial and
                // fiscal memory numbers come from the base's state.
                return model + ",1.00BG 15Jan24 1000,A5C3," + switches + "," + serialNumber + "," + fiscalMemoryNumber;
            case 92:
                if (!fiscalOpen && !nonFiscalOpen) throw notPermitted("No open receipt");
                line("SEPARATOR " + new String[]{"DASH", "DASH SPACE", "EQUAL", "TEXT"}[number(p[0], 1, 4) - 1]);
                return reply();
            case 94:
            case 95:
                return fiscalMemoryReport(command == 94, p);
            case 99:
                return reply(taxNumber);
            case 100:
                for (String e : ERROR_TEXTS) if (e.startsWith(p[0].trim() + " ")) return reply(e.substring(e.indexOf(' ') + 1));
                throw syntax("Unknown error code");
            case 103:
                return reply(moneys(fiscalOpen ? receiptVat : new double[8]), fiscalOpen && receiptInvoice > 0 ? 1 : 0,
                        fiscalOpen ? receiptInvoice : 0, fiscalOpen && (receiptKind == 'S' || receiptKind == 'T') ? 1 : 0);
            case 105:
                return operatorsReport(p);
            case 107:
                return item(p);
            case 110:
                return dailyInfo(number(p[0], 0, 5));
            case 111:
                return pluReport(p);
            case 112:
                int op = number(p[0], 1, 30);
                return reply(operatorReceipts[op], money(operatorTotals[op]), operatorDiscountCounts[op], money(operatorDiscounts[op]),
                        operatorSurchargeCounts[op], money(operatorSurcharges[op]), operatorVoidCounts[op], money(operatorVoids[op]));
            case 123:
                if (!p[0].equals("3")) throw syntax("Wrong option");
                return reply(zNumber, lastZDate == null ? "" : formatDateTime(lastZDate), lastFiscalNumber,
                        lastFiscalNumber == 0 ? "" : formatDateTime(journal.get(lastFiscalNumber - 1).date));
            case 124:
                return searchJournal(p);
            case 125:
                return readJournal(p);
            case 255:
                return parameter(p);
            default:
                throw fail(0, 1, ERR_INVALID_COMMAND, "Invalid command");
        }
    }

    // ------------------------------------------------------------------ receipts

    /**
     * Command 48: operator, password, [unique sale number,] till number, "I" for an invoice.
     */
    private String openReceipt(String[] p) {
        boolean withUsn = p.length >= 5;
        String usn = withUsn ? p[2] : "";
        if (withUsn && !usn.matches("^[A-Z]{2}\\d{6}-\\w{4}-\\d{7}$")) throw syntax("Wrong unique sale number");
        number(p[withUsn ? 3 : 2], 1, 99999);
        boolean invoice = p[withUsn ? 4 : 3].equals("I");
        open(number(p[0], 1, 30), p[1], invoice ? 'I' : 'F');
        if (!usn.isEmpty()) line("USN " + usn);
        return reply(documentNumber + 1);
    }

    /**
     * Command 43: operator, password, till, storno type, document, its date and time, its fiscal memory,
     * "I" for an invoice, that invoice's number, reason, unique sale number.
     */
    private String openStorno(String[] p) {
        int type = number(p[3], 0, 2);
        int document = number(p[4], 1, 9999999);
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
            format.setLenient(false);
            format.parse(p[5]);
        } catch (ParseException e) {
            throw syntax("Wrong date");
        }
        if (!p[6].matches("^\\d{8}$")) throw syntax("Wrong fiscal memory number");
        boolean invoice = p[7].equals("I");
        if (invoice && !p[8].matches("^\\d{1,10}$")) throw syntax("Wrong invoice number");
        number(p[2], 1, 99999);
        open(number(p[0], 1, 30), p[1], invoice ? 'T' : 'S');
        line("STORNO " + new String[]{"OPERATOR ERROR", "REFUND", "TAX BASE REDUCTION"}[type] + " " + document + " " + p[5] + " " + p[6]);
        if (invoice) line("TO INVOICE " + p[8] + " " + p[9]);
        if (!p[10].isEmpty()) line("USN " + p[10]);
        return reply(documentNumber + 1);
    }

    private void open(int operator, String password, char kind) {
        boolean invoice = kind == 'I' || kind == 'T';
        if (invoice && invoiceNext > invoiceEnd) throw notPermitted("Invoice range is used up");
        openFiscalReceipt(operator, password);
        receiptKind = kind;
        receiptItems = 0;
        clientData = null;
        receiptInvoice = invoice ? invoiceNext : 0;
        paymentsAtOpen = dailyPayments.clone();
        if (invoice) line("INVOICE " + String.format(Locale.ROOT, "%010d", receiptInvoice));
    }

    /**
     * Command 49: name, tax group, price, quantity, discount type (1 surcharge %, 2 discount %, 3 surcharge,
     * 4 discount), its value, department[, unit].
     */
    private String saleOf(String[] p) {
        int tax = tax(p[1]);
        double price = Double.parseDouble(p[2]);
        double quantity = p[3].isEmpty() ? 1 : Double.parseDouble(p[3]);
        if (price < 0 || quantity <= 0) throw syntax("Wrong price or quantity");
        int discountType = p[4].isEmpty() ? 0 : number(p[4], 0, 4);
        double value = discountType == 0 ? 0 : Double.parseDouble(p[5]);
        double sign = discountType % 2 == 1 ? 1 : -1;
        sale(p[0], tax, price, quantity, discountType == 1 || discountType == 2 ? sign * value : 0, discountType > 2 ? sign * value : 0);
        receiptItems++;
        return reply(documentNumber + 1);
    }

    /**
     * Command 53: payment type 0-5 or 6 (foreign currency at the exchange rate), amount (empty: the rest), for
     * type 6 the change's currency (1 foreign); cards pay no more than is due.
     */
    private String payment(String[] p) {
        int type = number(p[0], 0, 6);
        if (!fiscalOpen || receiptItems == 0) throw notPermitted("Nothing to pay");
        double due = round(sum(receiptVat) - receiptPaid);
        double rate = type == 6 ? Double.parseDouble(settings.get("ExchangeRate#0")) : 1;
        double amount = p.length < 2 || p[1].isEmpty() ? Double.NaN : round(Double.parseDouble(p[1]) * rate);
        if (type > 0 && type < 6 && amount > due) throw notPermitted("Payment exceeds the sum due");
        double rest = pay(PAYMENT_CODES.charAt(type), amount);
        boolean foreignChange = rest < 0 && type == 6 && p[2].equals("1");
        if (foreignChange) {
            // the change is given from the foreign currency received
            dailyPayments[0] = round(dailyPayments[0] - rest);
            dailyPayments[6] = round(dailyPayments[6] + rest);
        }
        return reply(rest > 0 ? "D" : "R", money(Math.abs(rest) / (foreignChange ? rate : 1)));
    }

    /**
     * Command 51: print, display, discount type and value as command 49's (applied to the receipt's sums by tax
     * group when printed); the receipt's sum and its sums by tax group.
     */
    private String subtotal(String[] p) {
        if (!fiscalOpen || receiptItems == 0) throw notPermitted("No sales");
        int type = p[2].isEmpty() ? 0 : number(p[2], 0, 4);
        if (type > 0 && p[0].equals("1")) {
            if (receiptPaid > 0) throw notPermitted("Payment started");
            double total = sum(receiptVat), value = Double.parseDouble(p[3]);
            double change = round((type % 2 == 1 ? 1 : -1) * (type < 3 ? total * value / 100 : value)), left = change;
            if (total + change < 0) throw syntax("Discount exceeds the sum");
            int last = 0;
            for (int i = 0; i < 8; i++) {
                if (receiptVat[i] == 0) continue;
                double part = round(change * receiptVat[i] / total);
                receiptVat[i] = round(receiptVat[i] + part);
                left = round(left - part);
                last = i;
            }
            receiptVat[last] = round(receiptVat[last] + left);
            discountOrSurcharge(change);
        }
        String subtotal = money(sum(receiptVat));
        if (p[0].equals("1")) line("SUBTOTAL  " + subtotal);
        if (p[1].equals("1")) displayLower = "SUBTOTAL " + subtotal;
        return reply(documentNumber + 1, subtotal, moneys(receiptVat));
    }

    /**
     * Command 58: PLU, tax group and price (empty: the item's), discount type, quantity; sold as command 49 sells,
     * adding to the item's turnover and sold quantity.
     */
    private String saleOfItem(String[] p) {
        String[] it = items.get(number(p[0], 1, MAX_ITEMS));
        if (it == null) throw notFound("No such item");
        double before = sum(receiptVat);
        String reply = saleOf(new String[]{it[13], p[1].isEmpty() ? it[1] : p[1], p[2].isEmpty() ? it[5] : p[2], p[4], p[3], ""});
        it[6] = money(Double.parseDouble(it[6]) + sum(receiptVat) - before);
        it[7] = String.format(Locale.ROOT, "%.3f", Double.parseDouble(it[7]) + (p[4].isEmpty() ? 1 : Double.parseDouble(p[4])));
        return reply;
    }

    /**
     * Command 56: an unpaid rest is paid in cash; an invoice needs its client data.
     */
    private String closeReceipt() {
        if (!fiscalOpen) throw notPermitted("No fiscal receipt");
        boolean invoice = receiptKind == 'I' || receiptKind == 'T';
        boolean storno = receiptKind == 'S' || receiptKind == 'T';
        if (invoice && clientData == null) throw notPermitted("No client data");
        if (receiptItems > 0 && receiptPaid < sum(receiptVat)) pay('P', Double.NaN);
        double[] vatBefore = dailyVat.clone();
        double grandTotalBefore = grandTotal;
        double operatorTotalBefore = operatorTotals[receiptOperator];
        closeFiscalReceipt();
        Document d = journal.get(journal.size() - 1);
        journal.set(journal.size() - 1, new Document(d.number, receiptKind, d.date, d.z, d.lines));
        if (storno) {
            // a storno is kept apart from the sales: its sums and refunds go to the storno totals
            for (int i = 0; i < 8; i++) {
                stornoVat[i] = round(stornoVat[i] + receiptVat[i]);
                stornoPayments[i] = round(stornoPayments[i] + dailyPayments[i] - paymentsAtOpen[i]);
            }
            System.arraycopy(vatBefore, 0, dailyVat, 0, 8);
            System.arraycopy(paymentsAtOpen, 0, dailyPayments, 0, 8);
            grandTotal = grandTotalBefore;
            operatorTotals[receiptOperator] = operatorTotalBefore;
        }
        if (invoice) invoiceNext++;
        fiscalReceipts++;
        receiptInvoice = 0;
        return reply(d.number);
    }

    /**
     * Command 84: type (1 EAN8, 2 EAN13, 3 Code128, 4 QR code), data, QR code size.
     */
    private String barcode(String[] p) {
        if (!fiscalOpen && !nonFiscalOpen) throw notPermitted("No open receipt");
        int type = number(p[0], 1, 4);
        String[] patterns = {"^\\d{7,8}$", "^\\d{12,13}$", "^[\\x20-\\x7E]{1,32}$", "^.{1,400}$"};
        if (!p[1].matches(patterns[type - 1])) throw syntax("Wrong barcode data");
        if (type == 4) number(p[2], 3, 10);
        line("BARCODE " + new String[]{"EAN8", "EAN13", "CODE128", "QR"}[type - 1] + " " + p[1]);
        return reply();
    }

    /**
     * Command 70: type (0 in, 1 out, 2 and 3 the same in foreign currency), amount (empty: only the sums).
     */
    private String cash(String[] p) {
        int type = number(p[0], 0, 3);
        double amount = p.length < 2 || p[1].isEmpty() ? 0 : Double.parseDouble(p[1]);
        boolean foreign = type > 1;
        double available = foreign ? round(cashIn2S - cashOut2S) : round(dailyPayments[0] - stornoPayments[0] + cashInS - cashOutS);
        if (amount < 0) throw syntax("Wrong amount");
        if (amount > 0) {
            if (fiscalOpen || nonFiscalOpen) throw notPermitted("Receipt is open");
            boolean out = type % 2 == 1;
            if (out && amount > available) throw notPermitted("Not enough cash");
            if (foreign && out) {
                cashOut2N++;
                cashOut2S = round(cashOut2S + amount);
            } else if (foreign) {
                cashIn2N++;
                cashIn2S = round(cashIn2S + amount);
            } else if (out) {
                cashOutN++;
                cashOutS = round(cashOutS + amount);
            } else {
                cashInN++;
                cashInS = round(cashInS + amount);
            }
            printDocument('P', new ArrayList<>(Arrays.asList((out ? "CASH OUT  " : "CASH IN  ") + money(amount) + (foreign ? " " + settings.get("CurrNameForeign#0") : ""))));
            available = round(available + (out ? -amount : amount));
        }
        return foreign ? reply(money(available), money(cashIn2S), money(cashOut2S)) : reply(money(available), money(cashInS), money(cashOutS));
    }

    // ------------------------------------------------------------------ settings

    private String rates() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 8; i++) sb.append(i > 0 ? "\t" : "").append(money(vatEnabled.charAt(i) == '1' ? vatRates[i] : 100));
        return sb.toString();
    }

    /**
     * Command 83: rates of groups A-H (100.00 disables a group), decimal point (0 or 2, empty keeps it); only
     * with no sales since the last Z report.
     */
    private String programVat(String[] p) {
        if (fiscalOpen || nonFiscalOpen || sum(dailyVat) != 0 || sum(stornoVat) != 0) throw notPermitted("Z report needed");
        if (vatChangesLeft == 0) throw notPermitted("No more changes");
        double[] rates = new double[8];
        StringBuilder enabled = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            rates[i] = Double.parseDouble(p[i]);
            if (rates[i] < 0 || rates[i] > 100) throw syntax("Wrong rate");
            enabled.append(rates[i] < 100 ? '1' : '0');
        }
        if (!p[8].isEmpty() && !p[8].equals("0") && !p[8].equals("2")) throw syntax("Wrong decimal point");
        for (int i = 0; i < 8; i++) vatRates[i] = rates[i] < 100 ? rates[i] : 0;
        vatEnabled = enabled.toString();
        if (!p[8].isEmpty()) decimals = p[8];
        vatZ = zNumber + 1;
        vatDate = now();
        return reply(--vatChangesLeft);
    }

    /**
     * Command 66: both empty reads the interval; an empty start moves only its end; both set a new one.
     */
    private String invoiceRange(String[] p) {
        String start = p[0].trim(), end = p.length > 1 ? p[1].trim() : "";
        if (!start.isEmpty() || !end.isEmpty()) {
            if (fiscalOpen) throw notPermitted("Receipt is open");
            long last = Long.parseLong(end);
            long first = start.isEmpty() ? invoiceStart : Long.parseLong(start);
            if (first < 1 || last < first || last > 9999999999L || start.isEmpty() && last < invoiceNext - 1) throw syntax("Wrong interval");
            if (!start.isEmpty()) invoiceNext = first;
            invoiceStart = first;
            invoiceEnd = last;
        }
        return reply(invoiceStart, invoiceEnd, invoiceNext);
    }

    /**
     * Command 255: name, index, value; an empty value reads. The counters and numbers can only be read.
     */
    private String parameter(String[] p) {
        String name = p[0];
        int index = p[1].isEmpty() ? 0 : Integer.parseInt(p[1]);
        String value = p.length > 2 ? p[2] : "";
        String computed = null;
        switch (name) {
            case "IDnumber":
                computed = serialNumber;
                break;
            case "FMnumber":
                computed = fiscalMemoryNumber;
                break;
            case "nBon":
                // the number of the current document: the open one, else the last
                computed = String.valueOf(fiscalOpen || nonFiscalOpen ? documentNumber + 1 : documentNumber);
                break;
            case "nFBon":
                computed = String.valueOf(fiscalReceipts);
                break;
            case "DecimalPoint":
                computed = decimals;
                break;
            case "OperName":
            case "OperPasw":
                String[] operators = name.equals("OperName") ? operatorNames : operatorPasswords;
                number(String.valueOf(index + 1), 1, 30);
                if (!value.isEmpty()) operators[index + 1] = value;
                return reply(value.isEmpty() ? operators[index + 1] : "");
            default:
                String key = name + "#" + index;
                if (!settings.containsKey(key)) throw syntax("Unknown parameter");
                if (value.isEmpty()) return reply(settings.get(key));
                settings.put(key, value);
                return reply();
        }
        if (!value.isEmpty()) throw notPermitted("Read-only parameter");
        return reply(computed);
    }

    // ------------------------------------------------------------------ reports and daily information

    /**
     * Command 69: X or Z report with the day's sales and storno sums by VAT group.
     */
    private String report(String type) {
        if (!type.equals("X") && !type.equals("Z")) throw syntax("Wrong report type");
        boolean zero = type.equals("Z");
        double[] sales = dailyVat.clone();
        double[] storno = stornoVat.clone();
        dailyReport(zero);
        if (zero) {
            zReports.add(sales);
            zDates.add(lastZDate);
            Arrays.fill(stornoVat, 0);
            Arrays.fill(stornoPayments, 0);
            cashIn2N = cashOut2N = 0;
            cashIn2S = cashOut2S = 0;
        }
        return reply(zero ? zNumber : zNumber + 1, moneys(sales), moneys(storno));
    }

    /**
     * Command 64: the last Z report's turnover (0) or VAT (1) by group and its date.
     */
    private String lastFiscalEntry(int type) {
        double[] values = new double[8];
        for (int i = 0; i < 8; i++) {
            values[i] = type == 0 ? lastZVat[i] : round(lastZVat[i] * vatRates[i] / (100 + vatRates[i]));
        }
        return reply(zNumber, moneys(values), lastZDate == null ? "" : new SimpleDateFormat("dd-MM-yy").format(lastZDate));
    }

    /**
     * Commands 94 (by dates DD-MM-YY) and 95 (by Z numbers): type (0 short, 1 detailed), start, end.
     */
    private String fiscalMemoryReport(boolean byDate, String[] p) {
        boolean detailed = number(p[0], 0, 1) == 1;
        List<String> lines = new ArrayList<>();
        lines.add((detailed ? "DETAILED" : "SHORT") + " FISCAL MEMORY REPORT");
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yy");
            format.setLenient(false);
            long from = byDate ? format.parse(p[1]).getTime() : Long.parseLong(p[1]);
            long to = byDate ? format.parse(p[2]).getTime() + 24L * 3600 * 1000 - 1 : Long.parseLong(p[2]);
            for (int z = 1; z <= zReports.size(); z++) {
                long key = byDate ? zDates.get(z - 1).getTime() : z;
                if (key < from || key > to) continue;
                lines.add("Z " + z + "  " + formatDateTime(zDates.get(z - 1)) + "  " + money(sum(zReports.get(z - 1))));
                if (detailed) {
                    for (int i = 0; i < 8; i++) if (zReports.get(z - 1)[i] != 0) lines.add("  " + "ABCDEFGH".charAt(i) + "  " + money(zReports.get(z - 1)[i]));
                }
            }
        } catch (ParseException e) {
            throw syntax("Wrong date");
        }
        if (lines.size() == 1) throw notFound("No records");
        printDocument('R', lines);
        return reply();
    }

    /**
     * Command 105: operator, its password, "1" to clear its counters after the report.
     */
    private String operatorsReport(String[] p) {
        int op = number(p[0], 1, 30);
        if (!operatorPasswords[op].equals(p[1])) throw fail(1, 1, ERR_WRONG_PASSWORD, "Wrong password");
        List<String> lines = new ArrayList<>();
        lines.add("OPERATOR REPORT");
        lines.add(op + " " + operatorNames[op] + "  " + operatorReceipts[op] + "  " + money(operatorTotals[op]));
        if (p[2].equals("1")) {
            operatorReceipts[op] = operatorDiscountCounts[op] = operatorSurchargeCounts[op] = operatorVoidCounts[op] = 0;
            operatorTotals[op] = operatorDiscounts[op] = operatorSurcharges[op] = operatorVoids[op] = 0;
        }
        printDocument('R', lines);
        return reply();
    }

    /**
     * Command 111: type (0 sales, 1 parameters), first and last PLU.
     */
    private String pluReport(String[] p) {
        int type = number(p[0], 0, 1);
        int first = number(p[1], 1, MAX_ITEMS);
        int last = p[2].isEmpty() ? first : number(p[2], first, MAX_ITEMS);
        List<String> lines = new ArrayList<>();
        lines.add(type == 0 ? "PLU SALES REPORT" : "PLU PARAMETERS REPORT");
        for (Map.Entry<Integer, String[]> e : items.entrySet()) {
            String[] it = e.getValue();
            if (e.getKey() < first || e.getKey() > last) continue;
            lines.add(type == 0 ? it[0] + " " + it[13] + "  " + it[7] + " x  " + it[6] : it[0] + " " + it[13] + "  " + it[5] + " " + "ABCDEFGH".charAt(Integer.parseInt(it[1]) - 1));
        }
        if (lines.size() == 1) throw notFound("No items");
        printDocument('R', lines);
        return reply();
    }

    /**
     * Command 110: 0 payments, 2 receipts and sales, 3 surcharges and discounts, 4 corrections and
     * cancelled receipts, 5 cash in and out.
     */
    private String dailyInfo(int type) {
        switch (type) {
            case 0:
                return reply(moneys(Arrays.copyOf(dailyPayments, 6)), money(dailyPayments[6]));
            case 2:
                return reply(dailyFiscalReceipts, money(sum(dailyVat)));
            case 3:
                return reply(surchargeN, money(surchargeS), discountN, money(discountS));
            case 4:
                return reply(voidN, money(voidS), cancelN, money(cancelS));
            case 5:
                return reply(cashInN, money(cashInS), cashOutN, money(cashOutS), cashIn2N, money(cashIn2S), cashOut2N, money(cashOut2S));
            default:
                throw syntax("Wrong type");
        }
    }

    // ------------------------------------------------------------------ items

    /**
     * Command 107: I information, P program, A quantity, D delete (A all), R read; F/L the first/last programmed
     * item from a PLU up/down, N the next one, f/l/n the same among items with sales; X/x the first/last free PLU.
     * An item is kept as PLU, tax group, department, group, price type, price, turnover, sold quantity,
     * stock quantity, four barcodes, name, unit.
     */
    private String item(String[] p) {
        switch (p[0]) {
            case "I":
                return reply(MAX_ITEMS, items.size(), ITEM_NAME_LEN);
            case "P":
                int plu = number(p[1], 1, MAX_ITEMS);
                tax(p[2]);
                number(p[3], 0, 99);
                number(p[4], 1, 99);
                number(p[5], 0, 2);
                Double.parseDouble(p[6]);
                if (p[13].isEmpty() || p[13].length() > ITEM_NAME_LEN) throw syntax("Wrong name");
                String[] old = items.get(plu);
                double stock = p[8].isEmpty() ? 0 : Double.parseDouble(p[8]);
                if (p[7].equals("A") && old != null) stock += Double.parseDouble(old[8]);
                String unit = p.length > 14 && !p[14].isEmpty() ? String.valueOf(number(p[14], 0, 19)) : "0";
                items.put(plu, new String[]{String.valueOf(plu), p[2], p[3], p[4], p[5], money(Double.parseDouble(p[6])),
                        old == null ? "0.00" : old[6], old == null ? "0.000" : old[7], String.format(Locale.ROOT, "%.3f", stock),
                        p[9], p[10], p[11], p[12], p[13], unit});
                return reply();
            case "A":
                String[] it = items.get(number(p[1], 1, MAX_ITEMS));
                if (it == null) throw notFound("No such item");
                it[8] = String.format(Locale.ROOT, "%.3f", Double.parseDouble(p[2]));
                return reply();
            case "D":
                if (p[1].equals("A")) {
                    items.clear();
                } else {
                    int first = number(p[1], 1, MAX_ITEMS);
                    int last = p.length < 3 || p[2].isEmpty() ? first : number(p[2], first, MAX_ITEMS);
                    items.keySet().removeIf(k -> k >= first && k <= last);
                }
                return reply();
            case "R":
                String[] found = items.get(number(p[1], 1, MAX_ITEMS));
                if (found == null) throw notFound("No such item");
                StringBuilder sb = new StringBuilder("0\t");
                for (String f : found) sb.append(f).append('\t');
                return sb.toString();
            case "F":
            case "L":
            case "N":
            case "f":
            case "l":
            case "n":
                boolean down = p[0].equalsIgnoreCase("L");
                int from = p[0].equalsIgnoreCase("N") ? itemCursor + 1 : p[1].isEmpty() ? (down ? MAX_ITEMS : 1) : number(p[1], 1, MAX_ITEMS);
                for (String[] item : (down ? items.headMap(from, true).descendingMap() : items.tailMap(from, true)).values()) {
                    if (Character.isUpperCase(p[0].charAt(0)) || Double.parseDouble(item[7]) > 0) {
                        itemCursor = Integer.parseInt(item[0]);
                        return reply((Object[]) item);
                    }
                }
                throw notFound("No such item");
            case "X":
            case "x":
                int step = p[0].equals("x") ? -1 : 1;
                for (int free = p[1].isEmpty() ? (step < 0 ? MAX_ITEMS : 1) : number(p[1], 1, MAX_ITEMS); free >= 1 && free <= MAX_ITEMS; free += step) {
                    if (!items.containsKey(free)) return reply(free);
                }
                throw notFound("No free PLU");
            default:
                throw syntax("Wrong option");
        }
    }

    // ------------------------------------------------------------------ electronic journal

    private static String journalDate(String value) {
        return value.replaceAll("\\D", "");
    }

    private static boolean ofType(Document d, int type) {
        return type == 0 || (type == 10 ? d.type == 'I' || d.type == 'T' : d.type == DOC_TYPES.charAt(type));
    }

    /**
     * Command 124: documents of a type between two dates (DD-MM-YY[ hh:mm:ss]); the dates and numbers of
     * the first and last found.
     */
    private String searchJournal(String[] p) {
        int type = number(p[2], 0, 10);
        List<Document> found = new ArrayList<>();
        for (Document d : findDocuments('A', p[0].isEmpty() ? "010100" : journalDate(p[0]), journalDate(p[1]))) {
            if (ofType(d, type)) found.add(d);
        }
        if (found.isEmpty()) throw notFound("No documents");
        Document first = found.get(0), last = found.get(found.size() - 1);
        return reply(formatDateTime(first.date), formatDateTime(last.date), first.number, last.number);
    }

    /**
     * Command 125: 0 select a document (number, type) to read, 1 read its next line, 3 print a copy.
     */
    private String readJournal(String[] p) {
        switch (p[0]) {
            case "0":
            case "3":
                int number = number(p[1], 1, 9999999);
                int type = p.length < 3 || p[2].isEmpty() ? 0 : number(p[2], 0, 10);
                for (Document d : journal) {
                    if (d.number != number || !ofType(d, type)) continue;
                    if (p[0].equals("3")) {
                        // A real device prints a copy of the journal document, while this stub
                        // stores the document's lines as one COPY entry in the paper list,
                        // separated by vertical bars.
                        paper.add("COPY " + String.join(" | ", d.lines));
                        return reply();
                    }
                    journalLines = d.lines;
                    journalCursor = 0;
                    return reply(d.number, DOC_TYPES.indexOf(d.type), formatDateTime(d.date));
                }
                throw notFound("No document");
            case "1":
                if (journalCursor >= journalLines.size()) throw notFound("End of document");
                return reply(journalLines.get(journalCursor++));
            default:
                throw syntax("Wrong option");
        }
    }
}

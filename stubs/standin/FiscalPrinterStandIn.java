/*
 * Stand-in of a Bulgarian fiscal printer / fiscal cash register on the far end of a serial link
 * (a Bluetooth SPP socket's two streams). A device cannot be had here, so this small simulator
 * speaks the two framings of AbstractTransportProtocol (one-byte LEN/CMD fields, or four-nibble
 * LEN/CMD fields), keeps the state a printer keeps (open receipt, sales, payments, daily totals
 * and counters, VAT rates, clock, header/footer and settings, departments, logo, operators, electronic
 * journal, daily reports) and computes every answer from what was sent. Subclasses add other command sets
 * by overriding execute(int, String).
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public class FiscalPrinterStandIn {
    private static final int PRE = 0x01, SEP = 0x04, PST = 0x05, EOT = 0x03, NAK = 0x15;
    protected static final Charset CP1251 = Charset.forName("Cp1251");
    /** Models that speak the one-byte framing (the FiscalPrinterV1 printers). */
    private static final String V1_MODELS = "|FMP-10|FP-2000|FP-550|FP-650|FP-700|FP-800|SK1-21F|SK1-31F|";
    /** Document types of the cash registers' journal commands (124/125), by index: 0 = all types. */
    protected static final String ECR_DOC_TYPES = "AFZXNVCIOS";
    /** Payment codes, in the order of the daily payment totals: cash, credit, debit card, cheque, custom 1-4. */
    protected static final String PAYMENT_CODES = "PNDCIJKL";
    /** Size of the electronic journal in bytes. */
    private static final long JOURNAL_SIZE = 64L << 20;

    // Error codes kept for command 32 (last error)
    public static final int ERR_SYNTAX = -100001;
    public static final int ERR_INVALID_COMMAND = -100002;
    public static final int ERR_NOT_PERMITTED = -100003;
    public static final int ERR_WRONG_PASSWORD = -100004;
    public static final int ERR_NOT_PAID = -100005;

    private final InputStream fromApp;
    private final OutputStream toApp;
    private InputStream appInputStream;
    private OutputStream appOutputStream;
    private Thread thread;
    private volatile boolean running;

    // Device identity and settings
    protected String model;
    protected String serialNumber = "DT000517";
    protected String fiscalMemoryNumber = "02000517";
    protected String switches = "0110100100000000";
    protected long clockOffset;
    protected final Map<String, String> options = new HashMap<>();
    protected final double[] vatRates = {0, 20, 20, 9, 0, 0, 0, 0};
    protected String vatEnabled = "11110000";
    protected String multiplier = "0";
    protected String decimals = "2";
    protected String currency = "BGN";
    protected final String[] operatorNames = new String[31];
    protected final String[] operatorPasswords = new String[31];
    protected String displayUpper = "";
    protected String displayLower = "";
    private String taxNumber = "175074752";
    /** LAN settings as command 36 reads them: IP, mask, port, gateway, DHCP, MAC. */
    private String lan = "192.168.0.100,255.255.255.0,4999,192.168.0.1,1,0012A3B4C5D6";
    /** Department number to {tax group, "line1[\rline2]"}. */
    private final Map<Integer, String[]> departments = new HashMap<>();
    private final Map<Integer, String> logoRows = new HashMap<>();

    // Open receipt
    protected boolean fiscalOpen;
    protected boolean nonFiscalOpen;
    protected int receiptOperator;
    private boolean invoiceReceipt;
    protected final double[] receiptVat = new double[8];
    protected double receiptPaid;
    protected final List<String> receiptLines = new ArrayList<>();

    // Counters and daily totals (cleared by the Z report)
    protected int documentNumber;
    protected int lastFiscalNumber;
    protected int zNumber;
    protected int dailyDocuments;
    protected int dailyFiscalReceipts;
    protected final double[] dailyVat = new double[8];
    protected final double[] dailyPayments = new double[8];
    protected int discountN, surchargeN, voidN, cancelN, cashInN, cashOutN;
    protected double discountS, surchargeS, voidS, cancelS, cashInS, cashOutS;
    protected double grandTotal;
    protected final int[] operatorReceipts = new int[31];
    protected final double[] operatorTotals = new double[31];
    protected final double[] operatorDiscounts = new double[31];
    protected final double[] operatorSurcharges = new double[31];
    protected final double[] operatorVoids = new double[31];
    protected final int[] operatorVoidCounts = new int[31];
    protected Date lastZDate;
    protected final double[] lastZVat = new double[8];

    // Electronic journal and the reading cursor of the journal commands
    protected final List<Document> journal = new ArrayList<>();
    protected List<String> journalLines = new ArrayList<>();
    protected int journalCursor;

    // Status and last error
    protected final boolean[][] forcedStatus = new boolean[8][8];
    protected boolean[][] replyStatus = new boolean[8][8];
    protected int lastErrorCommand;
    protected int lastErrorCode;
    protected String lastErrorTime = "";
    protected String lastErrorText = "";
    protected int currentCommand;

    /**
     * A printed document kept in the electronic journal.
     */
    public static class Document {
        public final int number;
        public final char type;
        public final Date date;
        public final int z;
        public final List<String> lines;

        public Document(int number, char type, Date date, int z, List<String> lines) {
            this.number = number;
            this.type = type;
            this.date = date;
            this.z = z;
            this.lines = lines;
        }
    }

    /**
     * A command the device refuses; the reply then carries the error's status bit.
     */
    protected static class CommandError extends RuntimeException {
        public final int code;

        public CommandError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * A stand-in with its own pipes: the driver uses getAppInputStream() and getAppOutputStream().
     */
    public FiscalPrinterStandIn(String model) throws IOException {
        PipedOutputStream appOut = new PipedOutputStream();
        PipedInputStream appIn = new PipedInputStream(1 << 16);
        this.fromApp = new PipedInputStream(appOut, 1 << 16);
        this.toApp = new PipedOutputStream(appIn);
        this.appInputStream = appIn;
        this.appOutputStream = appOut;
        init(model);
    }

    /**
     * A stand-in on given streams: it reads what the application wrote from fromApp and answers on toApp.
     */
    public FiscalPrinterStandIn(String model, InputStream fromApp, OutputStream toApp) {
        this.fromApp = fromApp;
        this.toApp = toApp;
        init(model);
    }

    private void init(String model) {
        this.model = model;
        for (int i = 1; i <= 30; i++) {
            operatorNames[i] = "Operator " + i;
            operatorPasswords[i] = "0000";
        }
    }

    public InputStream getAppInputStream() {
        return appInputStream;
    }

    public OutputStream getAppOutputStream() {
        return appOutputStream;
    }

    /**
     * Starts answering on a daemon thread.
     */
    public FiscalPrinterStandIn start() {
        running = true;
        thread = new Thread(this::serve, "fiscal-printer-stand-in");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    public void stop() {
        running = false;
        try {
            if (appOutputStream != null) appOutputStream.close();
            fromApp.close();
        } catch (IOException ignored) {
            // the serving thread ends on the closed stream
        }
    }

    public synchronized void setModel(String model) {
        this.model = model;
    }

    public synchronized String getSerialNumber() {
        return serialNumber;
    }

    public synchronized String getDisplayUpper() {
        return displayUpper;
    }

    public synchronized String getDisplayLower() {
        return displayLower;
    }

    /**
     * Forces a status bit on (or back off) in every reply, e.g. (2, 0) for "end of paper".
     */
    public synchronized void setStatusBit(int statusByte, int bit, boolean on) {
        forcedStatus[statusByte][bit] = on;
    }

    // ------------------------------------------------------------------ framing

    private void serve() {
        try {
            while (running) {
                int b = fromApp.read();
                if (b < 0) return;
                if (b != PRE) continue;
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                do {
                    b = fromApp.read();
                    if (b < 0) return;
                    body.write(b);
                } while (b != PST);
                int bcc = 0;
                for (int i = 0; i < 4; i++) bcc = (bcc << 4) | ((fromApp.read() - 0x30) & 0x0F);
                if (fromApp.read() != EOT) continue;
                byte[] reply = answer(body.toByteArray(), bcc);
                toApp.write(reply);
                toApp.flush();
            }
        } catch (IOException e) {
            // the application closed the connection
        }
    }

    /**
     * Decodes one request (the bytes from LEN to 05) and builds the reply frame, in the request's framing.
     */
    private byte[] answer(byte[] body, int bcc) {
        boolean narrow = lengthMatches(body, 1);
        boolean wide = lengthMatches(body, 4);
        if (checksum(body, body.length) != bcc || !(narrow || wide)) return new byte[]{NAK};
        int width = narrow && wide ? nativeWidth() : (wide ? 4 : 1);
        int seq = body[width] & 0xFF;
        int command = field(body, width + 1, width);
        String data = new String(body, 2 * width + 1, body.length - 1 - (2 * width + 1), CP1251);
        byte[] replyData;
        byte[] status;
        synchronized (this) {
            replyData = handle(command, data).getBytes(CP1251);
            status = statusBytes();
        }
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        writeField(reply, 0x20 + 2 * width + 1 + replyData.length + 1 + status.length + 1, width);
        reply.write(seq);
        writeField(reply, command, width);
        reply.write(replyData, 0, replyData.length);
        reply.write(SEP);
        reply.write(status, 0, status.length);
        reply.write(PST);
        byte[] replyBody = reply.toByteArray();
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(PRE);
        frame.write(replyBody, 0, replyBody.length);
        writeField(frame, checksum(replyBody, replyBody.length), 4);
        frame.write(EOT);
        return frame.toByteArray();
    }

    private static boolean lengthMatches(byte[] body, int width) {
        if (body.length < 2 * width + 2) return false;
        if (width == 4) {
            for (int i = 0; i < 4; i++) {
                if ((body[i] & 0xF0) != 0x30 || (body[5 + i] & 0xF0) != 0x30) return false;
            }
        }
        return field(body, 0, width) == 0x20 + body.length;
    }

    private static int field(byte[] source, int offset, int width) {
        if (width == 1) return source[offset] & 0xFF;
        int value = 0;
        for (int i = 0; i < width; i++) value = (value << 4) | (source[offset + i] & 0x0F);
        return value;
    }

    private static void writeField(ByteArrayOutputStream target, int value, int width) {
        if (width == 1) {
            target.write(value);
            return;
        }
        for (int shift = 4 * (width - 1); shift >= 0; shift -= 4) target.write(0x30 + ((value >> shift) & 0x0F));
    }

    private static int checksum(byte[] body, int length) {
        int sum = 0;
        for (int i = 0; i < length; i++) sum += body[i] & 0xFF;
        return sum & 0xFFFF;
    }

    /**
     * @return Width of the LEN and CMD fields of this model's own framing (used when a request fits both)
     */
    protected int nativeWidth() {
        return V1_MODELS.contains("|" + model + "|") ? 1 : 4;
    }

    /**
     * @return Number of status bytes in each reply
     */
    protected int statusByteCount() {
        return 6;
    }

    /**
     * The status bytes of the reply: bit 7 always set, the device's state, this reply's error bits and the
     * bits forced by setStatusBit.
     */
    protected byte[] statusBytes() {
        boolean[][] bits = new boolean[8][8];
        bits[2][3] = fiscalOpen;
        bits[2][5] = nonFiscalOpen;
        bits[4][1] = true;
        bits[4][2] = true;
        bits[5][1] = true;
        bits[5][3] = true;
        bits[5][4] = true;
        byte[] status = new byte[statusByteCount()];
        for (int i = 0; i < status.length; i++) {
            for (int j = 0; j < 7; j++) bits[i][j] |= replyStatus[i][j] || forcedStatus[i][j];
        }
        bits[0][5] |= bits[0][0] || bits[0][1] || bits[1][0] || bits[1][1] || bits[2][0];
        bits[4][5] |= bits[4][0] || bits[4][4];
        for (int i = 0; i < status.length; i++) {
            int value = 0x80;
            for (int j = 0; j < 7; j++) if (bits[i][j]) value |= 1 << j;
            status[i] = (byte) value;
        }
        return status;
    }

    // ------------------------------------------------------------------ commands

    private String handle(int command, String data) {
        replyStatus = new boolean[8][8];
        currentCommand = command;
        try {
            return execute(command, data);
        } catch (CommandError e) {
            return errorReply(e.code);
        } catch (RuntimeException e) {
            return errorReply(fail(0, 0, ERR_SYNTAX, "Syntax error").code);
        }
    }

    /**
     * Sets an error bit for this reply and keeps the error for command 32; throw the result.
     */
    protected CommandError fail(int statusByte, int bit, int code, String description) {
        replyStatus[statusByte][bit] = true;
        lastErrorCommand = currentCommand;
        lastErrorCode = code;
        lastErrorTime = formatDateTime(now());
        lastErrorText = description;
        return new CommandError(code, description);
    }

    /**
     * @return The reply data of a refused command
     */
    protected String errorReply(int code) {
        return "";
    }

    /**
     * Executes one command and returns its reply data. Subclasses override this to add a command set.
     */
    protected String execute(int command, String data) {
        String[] f = data.split(",", -1);
        switch (command) {
            case 32:
                String lastError = lastErrorCommand + "," + lastErrorCode + "," + lastErrorTime + "," + lastErrorText;
                if (data.equals("CLEAR")) {
                    lastErrorCommand = 0;
                    lastErrorCode = 0;
                    lastErrorTime = "";
                    lastErrorText = "";
                }
                return lastError;
            case 33:
                displayUpper = "";
                displayLower = "";
                return "";
            case 35:
                displayLower = data;
                return "";
            case 47:
                displayUpper = data;
                return "";
            case 36:
                if (data.isEmpty()) return lan;
                lan = data.replace("*", ""); // written in the same order, DHCP as "*1" or "*0"
                return "P";
            case 37:
                return dailyInformation(f[0]);
            case 41:
                switches = data + switches.substring(data.length()); // the first 8 or all 16 switches
                return "P";
            case 43:
                return setting(data);
            case 48:
                openFiscalReceipt(Integer.parseInt(f[0]), f[1]);
                invoiceReceipt = data.matches(".*,I\\d*(,.*)?");
                return dailyDocuments + "," + dailyFiscalReceipts;
            case 49:
                return saleLine(data);
            case 53:
                String payment = data.substring(data.indexOf('\t') + 1);
                boolean coded = !payment.isEmpty() && Character.isLetter(payment.charAt(0));
                String amount = coded ? payment.substring(1) : payment;
                double due = pay(coded ? payment.charAt(0) : 'P', amount.isEmpty() ? Double.NaN : Double.parseDouble(amount));
                return (due > 0 ? "D" : "R") + money(Math.abs(due));
            case 56:
                closeFiscalReceipt();
                return dailyDocuments + "," + dailyFiscalReceipts;
            case 60:
                cancelFiscalReceipt();
                return "";
            case 61:
                setClock(data);
                return "";
            case 62:
                return formatDateTime(now());
            case 64:
                return "P," + zNumber + "," + join(lastZVat) + "," + (lastZDate == null ? "" : formatDateTime(lastZDate));
            case 65:
                return dailyFiscalReceipts + "," + money(sum(dailyVat)) + "," + money(surchargeS) + "," + surchargeN + ","
                        + money(discountS) + "," + discountN + "," + money(voidS) + "," + voidN + "," + money(cancelS) + "," + cancelN;
            case 69:
                double dayTotal = sum(dailyVat);
                String totals = join(dailyVat);
                dailyReport(f[0].equals("0"));
                return zNumber + "," + money(dayTotal) + "," + totals;
            case 71:
                List<String> diagnostic = new ArrayList<>();
                diagnostic.add("DIAGNOSTIC " + model + " " + serialNumber + " " + fiscalMemoryNumber);
                diagnostic.add("FIRMWARE 1.00BG 15Jan24");
                printDocument('S', diagnostic);
                return "";
            case 74:
                byte[] status = statusBytes();
                StringBuilder s = new StringBuilder();
                for (int i = 0; i < status.length; i++) s.append(i > 0 ? "," : "").append(new String(status, i, 1, CP1251));
                return s.toString();
            case 83:
                if (!data.isEmpty()) {
                    if (fiscalOpen) throw fail(1, 1, ERR_NOT_PERMITTED, "Receipt is open");
                    multiplier = f[0];
                    decimals = f[1];
                    currency = f[2];
                    vatEnabled = f[3];
                    for (int i = 0; i < 8; i++) vatRates[i] = Double.parseDouble(f[4 + i]);
                }
                return multiplier + "," + decimals + "," + currency + "," + vatEnabled + "," + join(vatRates);
            case 87:
                departments.put(Integer.parseInt(f[0]), data.substring(f[0].length() + 1).split(",", 2));
                return "P";
            case 88:
                String[] department = departments.get(Integer.parseInt(data));
                // no sale here names a department, so its receipt and total counts and sums stay 0
                return department == null ? "F" : "P" + department[0] + ",0,0.00,0,0.00," + department[1].replace('\r', ',');
            case 90:
                return model + ",1.00BG,15Jan24,1000,A5C3," + switches + "," + serialNumber + "," + fiscalMemoryNumber;
            case 99:
                return taxNumber + ","; // the tax number, then its name (none set)
            case 103:
                return (fiscalOpen && receiptPaid == 0 ? 1 : 0) + "," + join(fiscalOpen ? receiptVat : new double[8]) + ","
                        + (fiscalOpen && invoiceReceipt ? "1," + (documentNumber + 1) : "0,0");
            case 110:
                return join(dailyPayments) + "," + (zNumber + 1) + "," + dailyFiscalReceipts;
            case 112:
                int op = operator(data);
                return operatorReceipts[op] + "," + money(operatorTotals[op]) + "," + money(operatorTotals[op]) + ","
                        + money(operatorDiscounts[op]) + "," + money(operatorSurcharges[op]) + "," + money(operatorVoids[op])
                        + "," + operatorNames[op] + "," + operatorVoidCounts[op] + "," + operatorPasswords[op];
            case 115:
                if (data.startsWith("R")) return logoRows.getOrDefault(Integer.parseInt(data.substring(1)), "");
                logoRows.put(Integer.parseInt(f[0]), data.substring(f[0].length() + 1));
                return "P";
            case 119:
                return journalReadOut(data);
            case 124:
                if (data.equals("I")) {
                    return "P," + (journalUsed() <= JOURNAL_SIZE ? 1 : 0) + ",1," + fiscalMemoryNumber + ",1,"
                            + formatDateTime(journal.isEmpty() ? now() : journal.get(0).date) + "," + serialNumber + ","
                            + journalRange() + "," + JOURNAL_SIZE + "," + journalUsed();
                }
                char docType = ECR_DOC_TYPES.charAt(Integer.parseInt(f[1]));
                List<Document> found = f[0].equals("Z") ? zReportDocuments(docType, Integer.parseInt(f[2]), Integer.parseInt(f[3]))
                        : findDocuments(docType, f[2], f[3]);
                return found.isEmpty() ? "F" : "P," + found.get(0).number + "," + found.get(found.size() - 1).number;
            case 125:
                if (data.startsWith("1")) return nextJournalLine();
                if (data.startsWith("3,")) f = ("0" + data.substring(2)).split(",", -1); // 3 prints the document 0 finds
                int number = Integer.parseInt(f[0].substring(1));
                char type = f.length > 1 && !f[1].isEmpty() ? ECR_DOC_TYPES.charAt(Integer.parseInt(f[1])) : 'A';
                for (Document d : journal) {
                    if (d.number == number && (type == 'A' || d.type == type)) {
                        journalLines = d.lines;
                        journalCursor = 0;
                        return "P," + d.number + "," + formatDateTime(d.date) + "," + ECR_DOC_TYPES.indexOf(d.type) + "," + d.z;
                    }
                }
                return "F";
            default:
                throw fail(0, 1, ERR_INVALID_COMMAND, "Invalid command");
        }
    }

    /**
     * Command 37: daily information; the first field picks the kind (1 counters, 2 sales by VAT group,
     * 3 discounts/surcharges/voids/cancellations, 4 cash in and out).
     */
    private String dailyInformation(String kind) {
        switch (kind) {
            case "1":
                return "P," + formatDateTime(now()) + "," + (zNumber + 1) + "," + dailyFiscalReceipts + ","
                        + lastFiscalNumber + "," + documentNumber + ",1";
            case "2":
                return "P," + join(dailyVat) + "," + money(sum(dailyVat)) + "," + money(grandTotal);
            case "3":
                return "P," + discountN + "," + money(discountS) + "," + surchargeN + "," + money(surchargeS) + ","
                        + voidN + "," + money(voidS) + "," + cancelN + "," + money(cancelS);
            case "4":
                return "P," + cashInN + "," + money(cashInS) + "," + cashOutN + "," + money(cashOutS) + "," + money(dailyPayments[0]);
            default:
                throw fail(0, 0, ERR_SYNTAX, "Syntax error");
        }
    }

    /**
     * Command 43: "I" + item reads a setting ("value[,extra]"); item + value writes it. Items 0-7 are the
     * header (0-5) and footer (6-7) lines.
     */
    private String setting(String data) {
        if (data.startsWith("I")) {
            String value = options.get(data.substring(1));
            return value == null ? (data.length() == 2 && Character.isDigit(data.charAt(1)) ? "" : "0") : value;
        }
        String item = data.startsWith("SIM") ? "SIM" : data.substring(0, 1);
        options.put(item, data.substring(item.length()));
        return "P";
    }

    /**
     * Command 49: "[text][\ntext2]\t(tax)(price)[*qty][#qty text][,percent | ;sum]".
     */
    private String saleLine(String data) {
        int tab = data.indexOf('\t');
        String text = data.substring(0, Math.max(tab, 0)).replace('\n', ' ');
        String rest = data.substring(tab + 1);
        int tax = taxGroup(rest.charAt(0));
        String[] parts = rest.substring(1).split("(?=[*#,;])");
        double price = Double.parseDouble(parts[0]);
        double quantity = 1;
        double percent = 0;
        double sum = 0;
        for (int i = 1; i < parts.length; i++) {
            String value = parts[i].substring(1);
            switch (parts[i].charAt(0)) {
                case '*':
                    quantity = Double.parseDouble(value);
                    break;
                case ',':
                    percent = Double.parseDouble(value);
                    break;
                case ';':
                    sum = Double.parseDouble(value);
                    break;
                default:
                    break;
            }
        }
        sale(text, tax, price, quantity, percent, sum);
        return "P";
    }

    /**
     * Tax group index of a letter A-H (Latin or Cyrillic А-З).
     */
    protected int taxGroup(char letter) {
        int index = "ABCDEFGH".indexOf(letter);
        if (index < 0) index = "АБВГДЕЖЗ".indexOf(letter);
        if (index < 0 || vatEnabled.charAt(index) != '1') throw fail(0, 0, ERR_SYNTAX, "Wrong tax group");
        return index;
    }

    private int operator(String number) {
        int op = Integer.parseInt(number.trim());
        if (op < 1 || op > 30) throw fail(0, 0, ERR_SYNTAX, "Wrong operator");
        return op;
    }

    // ------------------------------------------------------------------ receipt and report state

    protected void openFiscalReceipt(int operator, String password) {
        int op = operator(String.valueOf(operator));
        if (fiscalOpen || nonFiscalOpen) throw fail(1, 1, ERR_NOT_PERMITTED, "Receipt is open");
        if (!operatorPasswords[op].equals(password)) throw fail(1, 1, ERR_WRONG_PASSWORD, "Wrong password");
        fiscalOpen = true;
        receiptOperator = op;
        receiptPaid = 0;
        java.util.Arrays.fill(receiptVat, 0);
        receiptLines.clear();
        for (int i = 0; i < 6; i++) {
            String line = options.get(String.valueOf(i));
            if (line != null && !line.isEmpty()) receiptLines.add(line);
        }
    }

    /**
     * Registers a sale in the open receipt: price * quantity, changed by percent (negative: discount) or
     * by an absolute sum.
     */
    protected void sale(String text, int tax, double price, double quantity, double percent, double sum) {
        if (!fiscalOpen || receiptPaid > 0) throw fail(1, 1, ERR_NOT_PERMITTED, "No open receipt");
        double amount = round(price * quantity);
        double change = percent != 0 ? round(amount * percent / 100) : round(sum);
        receiptVat[tax] += amount + change;
        receiptLines.add(text + "  " + money(quantity) + " x " + money(price) + "  " + money(amount) + " " + "ABCDEFGH".charAt(tax));
        discountOrSurcharge(change);
    }

    /**
     * Counts and prints a discount (negative) or surcharge of the open receipt.
     */
    protected void discountOrSurcharge(double change) {
        if (change < 0) {
            discountN++;
            discountS += -change;
            operatorDiscounts[receiptOperator] += -change;
            receiptLines.add("DISCOUNT  " + money(change));
        } else if (change > 0) {
            surchargeN++;
            surchargeS += change;
            operatorSurcharges[receiptOperator] += change;
            receiptLines.add("SURCHARGE  " + money(change));
        }
    }

    /**
     * Pays part or all (amount NaN) of the open receipt.
     *
     * @return The sum still due (positive) or the change (zero or negative)
     */
    protected double pay(char code, double amount) {
        int type = PAYMENT_CODES.indexOf(code);
        double total = round(sum(receiptVat));
        if (!fiscalOpen || type < 0 || (receiptPaid > 0 && receiptPaid >= total)) throw fail(1, 1, ERR_NOT_PERMITTED, "Payment not permitted");
        if (receiptPaid == 0) receiptLines.add("TOTAL  " + money(total));
        double paid = Double.isNaN(amount) ? round(total - receiptPaid) : amount;
        receiptPaid = round(receiptPaid + paid);
        double due = round(total - receiptPaid);
        dailyPayments[type] = round(dailyPayments[type] + paid);
        if (due < 0) dailyPayments[0] = round(dailyPayments[0] + due);
        receiptLines.add("PAID " + code + "  " + money(paid));
        if (due < 0) receiptLines.add("CHANGE  " + money(-due));
        return due;
    }

    protected void closeFiscalReceipt() {
        double total = round(sum(receiptVat));
        if (!fiscalOpen) throw fail(1, 1, ERR_NOT_PERMITTED, "No open receipt");
        if (receiptPaid < total) throw fail(1, 1, ERR_NOT_PAID, "Receipt is not paid");
        for (int i = 0; i < 8; i++) dailyVat[i] = round(dailyVat[i] + receiptVat[i]);
        grandTotal = round(grandTotal + total);
        operatorReceipts[receiptOperator]++;
        operatorTotals[receiptOperator] = round(operatorTotals[receiptOperator] + total);
        dailyFiscalReceipts++;
        fiscalOpen = false;
        for (int i = 6; i < 8; i++) {
            String line = options.get(String.valueOf(i));
            if (line != null && !line.isEmpty()) receiptLines.add(line);
        }
        lastFiscalNumber = printDocument('F', receiptLines);
    }

    protected void cancelFiscalReceipt() {
        if (!fiscalOpen) throw fail(1, 1, ERR_NOT_PERMITTED, "No open receipt");
        cancelN++;
        cancelS = round(cancelS + sum(receiptVat));
        fiscalOpen = false;
        receiptLines.add("CANCELLED");
        printDocument('C', receiptLines);
    }

    /**
     * Prints a daily X report, or a Z report (zero = true) which stores the day's totals and clears them.
     */
    protected void dailyReport(boolean zero) {
        if (fiscalOpen || nonFiscalOpen) throw fail(1, 1, ERR_NOT_PERMITTED, "Receipt is open");
        List<String> lines = new ArrayList<>();
        lines.add((zero ? "Z REPORT " + (zNumber + 1) : "X REPORT"));
        for (int i = 0; i < 8; i++) if (vatEnabled.charAt(i) == '1') lines.add("ABCDEFGH".charAt(i) + "  " + money(dailyVat[i]));
        lines.add("TOTAL  " + money(sum(dailyVat)));
        if (!zero) {
            printDocument('X', lines);
            return;
        }
        printDocument('Z', lines);
        zNumber++;
        lastZDate = now();
        System.arraycopy(dailyVat, 0, lastZVat, 0, 8);
        java.util.Arrays.fill(dailyVat, 0);
        java.util.Arrays.fill(dailyPayments, 0);
        dailyDocuments = 0;
        dailyFiscalReceipts = 0;
        discountN = surchargeN = voidN = cancelN = cashInN = cashOutN = 0;
        discountS = surchargeS = voidS = cancelS = cashInS = cashOutS = 0;
    }

    /**
     * Adds a document to the journal, ending with its number and time as printed.
     *
     * @return The document's number
     */
    protected int printDocument(char type, List<String> lines) {
        Date date = now();
        List<String> printed = new ArrayList<>();
        for (String line : lines) printed.add(line.replace(',', '.'));
        documentNumber++;
        dailyDocuments++;
        printed.add(String.format(Locale.ROOT, "#%07d  %s", documentNumber, formatDateTime(date)));
        journal.add(new Document(documentNumber, type, date, zNumber + 1, printed));
        return documentNumber;
    }

    // ------------------------------------------------------------------ journal

    /**
     * Command 119: "R,flag,from[,to]" by date (DDMMYY[hhmmss]), "R,#flag,from[,to]" by number,
     * "R,#flag,*Z[,from[,to]]" by position in Z report Z; "P[,<|>]" in place of "R," prints the same documents
     * and starts their reading as "R" does. "N" next line, "I" the journal's size, use and ranges, "C,P..." checks
     * that the journal fits its size.
     */
    private String journalReadOut(String data) {
        if (data.equals("N")) return nextJournalLine();
        if (data.startsWith("I")) return "P," + JOURNAL_SIZE + "," + journalUsed() + "," + journalRange();
        if (data.startsWith("C,P")) return journalUsed() <= JOURNAL_SIZE ? "P" : "F";
        if (!data.startsWith("R") && !data.startsWith("P")) throw fail(0, 0, ERR_SYNTAX, "Syntax error");
        String[] f = data.substring(1).replaceFirst("^,?[<>]?", "").split(",", -1);
        char type = f[0].charAt(f[0].length() - 1);
        List<Document> found = new ArrayList<>();
        if (!f[0].startsWith("#")) {
            found = findDocuments(type, f[1], f.length > 2 ? f[2] : "");
        } else if (f[1].startsWith("*")) {
            List<Document> inZ = zReportDocuments(type, Integer.parseInt(f[1].substring(1)), Integer.parseInt(f[1].substring(1)));
            int from = f.length > 2 ? Integer.parseInt(f[2]) : 1;
            int to = f.length > 3 ? Integer.parseInt(f[3]) : (f.length > 2 ? from : inZ.size());
            for (int i = from; i <= Math.min(to, inZ.size()); i++) found.add(inZ.get(i - 1));
        } else {
            int from = Integer.parseInt(f[1]);
            int to = f.length > 2 ? Integer.parseInt(f[2]) : from;
            found = documents(type, d -> d.number >= from && d.number <= to);
        }
        journalLines = new ArrayList<>();
        for (Document d : found) journalLines.addAll(d.lines);
        journalCursor = 0;
        return nextJournalLine();
    }

    protected String nextJournalLine() {
        return journalCursor < journalLines.size() ? "P," + journalLines.get(journalCursor++) : "F";
    }

    /**
     * Documents of a type ('A' any) printed from the start of "from" to the end of "to" (DDMMYY[hhmmss]).
     */
    protected List<Document> findDocuments(char type, String from, String to) {
        Date start = parseJournalDate(from, false);
        Date end = to.isEmpty() ? new Date(Long.MAX_VALUE) : parseJournalDate(to, true);
        return documents(type, d -> !d.date.before(start) && !d.date.after(end));
    }

    /**
     * Documents of a type ('A' any) of the Z reports from..to.
     */
    private List<Document> zReportDocuments(char type, int from, int to) {
        return documents(type, d -> d.z >= from && d.z <= to);
    }

    /**
     * Documents of a type ('A' any) that the condition takes, in journal order.
     */
    private List<Document> documents(char type, Predicate<Document> where) {
        List<Document> found = new ArrayList<>();
        for (Document d : journal) {
            if ((type == 'A' || d.type == type) && where.test(d)) found.add(d);
        }
        return found;
    }

    /**
     * @return Bytes the journal's lines take, each with its line end
     */
    private long journalUsed() {
        long used = 0;
        for (Document d : journal) {
            for (String line : d.lines) used += line.getBytes(CP1251).length + 2;
        }
        return used;
    }

    /**
     * @return "first Z,last Z,first document,last document" of the journal (empty while it is)
     */
    private String journalRange() {
        if (journal.isEmpty()) return ",,,";
        Document first = journal.get(0), last = journal.get(journal.size() - 1);
        return first.z + "," + last.z + "," + first.number + "," + last.number;
    }

    private Date parseJournalDate(String value, boolean endOfDay) {
        try {
            if (value.length() > 6) return new SimpleDateFormat("ddMMyyHHmmss").parse(value);
            Date day = new SimpleDateFormat("ddMMyy").parse(value);
            return endOfDay ? new Date(day.getTime() + 24L * 3600 * 1000 - 1) : day;
        } catch (ParseException e) {
            throw fail(0, 0, ERR_SYNTAX, "Wrong date");
        }
    }

    // ------------------------------------------------------------------ clock and formatting

    protected Date now() {
        return new Date(System.currentTimeMillis() + clockOffset);
    }

    /**
     * Sets the clock from "DD-MM-YY HH:MM[:SS]".
     */
    protected void setClock(String dateTime) {
        try {
            String pattern = dateTime.length() > 14 ? "dd-MM-yy HH:mm:ss" : "dd-MM-yy HH:mm";
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            format.setLenient(false);
            clockOffset = format.parse(dateTime).getTime() - System.currentTimeMillis();
        } catch (ParseException e) {
            throw fail(0, 0, ERR_SYNTAX, "Wrong date");
        }
    }

    protected static String formatDateTime(Date date) {
        return new SimpleDateFormat("dd-MM-yy HH:mm:ss").format(date);
    }

    protected static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    protected static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    protected static double sum(double[] values) {
        double total = 0;
        for (double v : values) total += v;
        return round(total);
    }

    protected static String join(double[] values) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < values.length; i++) s.append(i > 0 ? "," : "").append(money(values[i]));
        return s.toString();
    }
}

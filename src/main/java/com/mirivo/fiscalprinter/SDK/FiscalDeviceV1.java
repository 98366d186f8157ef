/*
 * Base class for fiscal printer drivers: it wraps a transport object, sends numbered commands
 * through customCommand and then turns the printer's six status bytes into a FiscalException.
 * After each command except 74, CHECK_STATUS reads the last status bytes from the transport and
 * tests each bit against a static 6x8 mask of critical bits. That mask is shared by every instance
 * and starts all false, so no status bit raises an error until setCriticalStatuses installs a
 * mask. Localized bit descriptions, string helpers for building command data, number formatting
 * and a console logger (off by default) support the abstract command methods that subclasses
 * implement.
 */
package com.mirivo.fiscalprinter.SDK;

import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.ConsoleHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Common base class for Mirivo fiscal devices.
 */
public abstract class FiscalDeviceV1 {
    /**
     * Transport layer of the fiscal printer
     */
    public AbstractTransportProtocol transport;
    /**
     * Shared by every device; the static initializer calls setupLogger once, so handler, format
     * and the OFF level are in place before any instance exists.
     */
    static final Logger LOGGER = Logger.getLogger(FiscalDeviceV1.class.getName());
    /**
     * Mask indexed as [status byte 0..5][bit 0..7]; a true entry makes CHECK_STATUS report that
     * bit. Being static, one mask serves every device in the JVM, and its all-false default means
     * no bit raises an error until setCriticalStatuses is called.
     */
    private static boolean[][] isStatusCritical = new boolean[6][8];
    /**
     * Fixed limits and defaults that the getters below hand out; they are final, so every subclass
     * reports these same values.
     */
    protected final int maxFooterLines = 2;
    protected final int maxHeaderLines = 6;
    protected final Double MAX_PRICE = 99999999.0;
    protected final int maxNonFiscalText = 36;
    protected final int maxTextHeaderFooter = 42;
    protected final Integer maxLinesToFeed = 99;
    protected final int maxDisplayText = 20;
    protected final Integer maxOperators = 30;
    /**
     * Defaults for operator code, operator password and till number, returned as strings by
     * getDefaultOpCode, getDefaultOpPass and getDefaultTillNumber.
     */
    protected final String defaultOpCode = "1";
    protected final String defaultOpPass = "1";
    protected final String defaultTillNumber = "1";
    /**
     * Named values read through getParam; each constructor creates it empty and nothing in this
     * class adds entries, so lookups return "null" until a subclass fills it.
     */
    protected Map<String, Object> parameters;
    /**
     * Stored by setChkInputParams and read back by isChkInputParams; this class does not act on
     * it.
     */
    private boolean chkInputParams;
    /**
     * Appended after every description CHECK_STATUS collects, so with the default "\n\r" the
     * exception text ends with that pair.
     */
    private String msgSeparator = "\n\r";
    /**
     * Read only by isCapAutoCutter; being private and never assigned here, it keeps its default
     * false.
     */
    private boolean capAutoCutter;
    protected int build;

    // static constructor
    static {
        // REM: setup logger
        setupLogger();
    }

    /**
     * Constructor, that initializes the device by specified transport protocol
     *
     * @param protocol The communication protocol for communication with the printer
     */
    public FiscalDeviceV1(AbstractTransportProtocol protocol) {
        // Every later transport call (customCommand, getLastStatus, getStatusBitBol, close) goes
        // through this object.
        this.transport = protocol;
        // Created here so getParam can query it without a null check.
        parameters = new HashMap<>();
    }

    /**
     * Constructor for stream based devices; the streams and the encoding are not used here
     *
     * @param stdin    Input stream for communication with the printer
     * @param stdout   Output stream for communication with the printer
     * @param encoding The character encoding for the device
     */
    public FiscalDeviceV1(InputStream stdin, OutputStream stdout, int encoding) {
        // This constructor sets no transport, so calls on this device find it null.
        parameters = new HashMap<>();
    }

    /**
     * Reads the shared mask; indices outside 0..5 and 0..7 throw ArrayIndexOutOfBoundsException
     * with the default array.
     */
    public static boolean getIsStatusCritical(int i, int j) {
        return isStatusCritical[i][j];
    }

    /**
     * Swaps in the caller's array by reference, so later edits by the caller change what
     * CHECK_STATUS reports for every device. CHECK_STATUS reads every cell [0..5][0..7], so a
     * smaller array makes it throw ArrayIndexOutOfBoundsException.
     */
    public static void setCriticalStatuses(boolean[][] isStatusCritical) {
        FiscalDeviceV1.isStatusCritical = isStatusCritical;
    }

    /**
     * Changes the text placed after each description in the CHECK_STATUS message; it applies only
     * to this instance.
     */
    public void setMsgSeparator(String msgSeparator) {
        this.msgSeparator = msgSeparator;
    }

    /**
     * Constructor for stream based devices with default encoding (1251)
     */
    public FiscalDeviceV1(final InputStream stdin, final OutputStream stdout) {
        // Chains to the three-argument constructor with 1251 as the encoding, so this path also
        // leaves the transport unset.
        this(stdin, stdout, 1251);
    }

    /**
     * Looks up a human text for bit j of status byte i, in English unless the country code is 128,
     * in which case Bulgarian is used. Any i outside 0..5 or j outside 0..7 matches no case and
     * yields an empty string; for example (6, 0) returns "".
     */
    public String getStatusBitDescription(int i, int j) {
        // The country code is read on every call, so a change to it affects the very next
        // description without rebuilding anything.
        boolean isNonBulgarian = MirivoFiscalDevice.getCountryCode() != 128;
        // Texts for reserved and unused bits, chosen once per call in the active language and
        // reused by several cases below.
        String statusBit_reservedToTrue = isNonBulgarian ? "For internal use  1." : "Резервиран – винаги е 1.";
        String statusBit_reservedToFalse = isNonBulgarian ? "For internal use  0." : "Резервиран – винаги е 0.";
        String statusBit_notUsed = isNonBulgarian ? "Not used" : "Не се използва.";

        // Left empty when neither switch matches, which is what callers get for out-of-range
        // indices.
        String statusBit = "";

        switch (i) {
            case 0:
                switch (j) {
                    case 0:
                        // Texts starting with "#" mark the errors that byte 0 bit 5 summarizes, as
                        // the text of that bit states.
                        statusBit = isNonBulgarian ? "# Syntax error." : "#Получените данни имат синктактична грешка.";
                        break;
                    case 1:
                        statusBit = isNonBulgarian ? "# Command code is invalid." : "#Кодът на получената команда е невалиден";
                        break;
                    case 2:
                        statusBit = isNonBulgarian ? "The real time clock is not synchronized." : "Не е сверен часовника.";
                        break;
                    case 3:
                        statusBit = isNonBulgarian ? "No client display connected." : "Не е свързан клиентски дисплей.";
                        break;
                    case 4:
                    case 6:
                        statusBit = statusBit_reservedToFalse;
                        break;
                    case 5:
                        // This bit is the summary of all "#" errors, so with a mask that marks
                        // both it and a specific "#" bit, one fault yields two lines in the
                        // CHECK_STATUS message.
                        statusBit = isNonBulgarian ? "General error - this is OR of all errors marked with #." : "Обща грешка - това е OR на всички грешки, маркирани с ‘#’.";
                        break;
                    case 7:
                        statusBit = statusBit_reservedToTrue;
                        break;
                }
                break;
            case 1:
                switch (j) {
                    case 0:
                        statusBit = isNonBulgarian ? "# Overflow during command execution." : "При изпълнение на командата се е получило препълване на някои полета от сумите.";
                        break;
                    case 1:
                        statusBit = isNonBulgarian ? "# Command is not permitted" : "#Изпълнението на командата не е позволено в текущия фискален режим.";
                        break;
                    case 2:
                    case 3:
                    case 4:
                        statusBit = statusBit_reservedToFalse;
                        break;
                    case 5:
                        statusBit = isNonBulgarian ? "There are unsent documents for more than the set alert time." : "Има неизпратени документи за повече от настроеното време за предупреждение.";
                        break;
                    case 6:
                        statusBit = isNonBulgarian ? "The built-in tax terminal does not responding." : "Вграденият данъчен терминал не отговаря";
                        break;
                    case 7:
                        statusBit = statusBit_reservedToTrue;
                        break;
                }
                break;
            case 2:
                switch (j) {
                    case 0:
                        statusBit = isNonBulgarian ? "#End of paper." : "#Свършила е хартията.";
                        break;
                    case 1:
                        statusBit = statusBit_reservedToFalse;
                        break;
                    case 2:
                        // The two journal bits differ only in threshold per the Bulgarian text:
                        // bit 2 under 1 MB free, bit 4 under 10 MB free.
                        statusBit = isNonBulgarian ? "EJ full." : "Край на КЛЕН (по-малко от 1 MB от КЛЕН свободни).";
                        break;
                    case 3:
                        statusBit = isNonBulgarian ? "Fiscal receipt is Open." : "Отворен е фискален бон.";
                        break;
                    case 4:
                        statusBit = isNonBulgarian ? "EJ nearly full." : "Близък край на КЛЕН (по-малко от 10 MB от КЛЕН свободни).";
                        break;
                    case 5:
                        statusBit = isNonBulgarian ? "Nonfiscal receipt is open." : "Отворен е служебен бон.";
                        break;
                    case 6:
                        statusBit = statusBit_notUsed;
                        break;
                    case 7:
                        statusBit = statusBit_reservedToTrue;
                        break;
                }
                break;
            case 3:
                switch (j) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        statusBit = statusBit_reservedToFalse;
                        break;
                    case 7:
                        statusBit = isNonBulgarian ? "For internal use  1" : statusBit_reservedToTrue;
                        break;
                }
                break;
            case 4:
                switch (j) {
                    case 0:
                        // Texts starting with "*" mark fiscal memory errors that byte 4 bit 5
                        // summarizes.
                        statusBit = isNonBulgarian ? "* Error accessing data in the FM." : "*Грешка при запис във фискалната памет.";
                        break;
                    case 1:
                        // Bits 1 and 2 of this byte describe set-up facts; CHECK_STATUS reports
                        // them when they are cleared, not when they are set.
                        statusBit = isNonBulgarian ? "EIK on BULSTAT has been  set." : "Зададен е ЕИК.";
                        break;
                    case 2:
                        statusBit = isNonBulgarian ? "Serial number and number of FM is  set." : "Зададени са индивидуален номер на принтера и номер на фискалната памет.";
                        break;
                    case 3:
                        statusBit = isNonBulgarian ? "There is space for less then 50 reports in Fiscal memory." : "Има място за по-малко от 50 записа във ФП.";
                        break;
                    case 4:
                        statusBit = isNonBulgarian ? "* Fiscal memory is full." : "*Фискалната памет е пълна.";
                        break;
                    case 5:
                        statusBit = isNonBulgarian ? "OR of all errors marked with * by bytes 4 and 5." : "OR на всички грешки, маркирани с ‘*’ от байтове 4 и 5.";
                        break;
                    case 6:
                        statusBit = statusBit_notUsed;
                        break;
                    case 7:
                        statusBit = isNonBulgarian ? statusBit_reservedToTrue : "Резервиран – винаги е 1";
                        break;
                }
                break;
            case 5:
                switch (j) {
                    case 0:
                    case 2:
                    case 5:
                    case 6:
                        statusBit = statusBit_reservedToFalse;
                        break;
                    case 1:
                        // Bits 1, 3 and 4 of this byte describe the printer's configured state, so
                        // CHECK_STATUS reports them when the bit reads 0.
                        statusBit = isNonBulgarian ? "Fiscal memory is formatted." : "Фискалната памет е форматирана.";
                        break;
                    case 3:
                        statusBit = isNonBulgarian ? "The printer is in fiscal mode." : "ФУ е във фискален режим.";
                        break;
                    case 4:
                        statusBit = isNonBulgarian ? "VAT rates are set at least once." : "Зададени са поне веднъж данъчните ставки.";
                        break;
                    case 7:
                        statusBit = statusBit_reservedToTrue;
                        break;
                }
                break;
        }
        return statusBit;
    }

    /**
     * Check for generating exception when printer error occurred
     *
     * @throws FiscalException Printer error exception
     */
    protected void CHECK_STATUS() throws FiscalException {
        // Uses the bytes of the last response, so it must run right after a command; it indexes
        // bytes 0 through 5, so a shorter array throws ArrayIndexOutOfBoundsException.
        byte[] lastStatus = getLastStatus();

        // Descriptions accumulate here in order byte 0 to 5, bit 7 down to 0, each followed by
        // msgSeparator.
        String statusMsg = "";
        // Bit 7 of every byte is described as always 1, so its test is inverted and the bit is
        // reported when it reads 0; the same inversion appears for byte 4 bits 2 and 1 and byte 5
        // bits 4, 3 and 1.
        if (!GetBit(lastStatus[0], 7) && isStatusCritical[0][7])
            statusMsg += getStatusBitDescription(0, 7) + msgSeparator;
        if (GetBit(lastStatus[0], 6) && isStatusCritical[0][6])
            statusMsg += getStatusBitDescription(0, 6) + msgSeparator;
        if (GetBit(lastStatus[0], 5) && isStatusCritical[0][5])
            statusMsg += getStatusBitDescription(0, 5) + msgSeparator;
        if (GetBit(lastStatus[0], 4) && isStatusCritical[0][4])
            statusMsg += getStatusBitDescription(0, 4) + msgSeparator;
        if (GetBit(lastStatus[0], 3) && isStatusCritical[0][3])
            statusMsg += getStatusBitDescription(0, 3) + msgSeparator;
        if (GetBit(lastStatus[0], 2) && isStatusCritical[0][2])
            statusMsg += getStatusBitDescription(0, 2) + msgSeparator;
        if (GetBit(lastStatus[0], 1) && isStatusCritical[0][1])
            statusMsg += getStatusBitDescription(0, 1) + msgSeparator;
        if (GetBit(lastStatus[0], 0) && isStatusCritical[0][0])
            statusMsg += getStatusBitDescription(0, 0) + msgSeparator;
        if (!GetBit(lastStatus[1], 7) && isStatusCritical[1][7])
            statusMsg += getStatusBitDescription(1, 7) + msgSeparator;
        if (GetBit(lastStatus[1], 6) && isStatusCritical[1][6])
            statusMsg += getStatusBitDescription(1, 6) + msgSeparator;
        if (GetBit(lastStatus[1], 5) && isStatusCritical[1][5])
            statusMsg += getStatusBitDescription(1, 5) + msgSeparator;
        if (GetBit(lastStatus[1], 4) && isStatusCritical[1][4])
            statusMsg += getStatusBitDescription(1, 4) + msgSeparator;
        if (GetBit(lastStatus[1], 3) && isStatusCritical[1][3])
            statusMsg += getStatusBitDescription(1, 3) + msgSeparator;
        if (GetBit(lastStatus[1], 2) && isStatusCritical[1][2])
            statusMsg += getStatusBitDescription(1, 2) + msgSeparator;
        if (GetBit(lastStatus[1], 1) && isStatusCritical[1][1])
            statusMsg += getStatusBitDescription(1, 1) + msgSeparator;
        if (GetBit(lastStatus[1], 0) && isStatusCritical[1][0])
            statusMsg += getStatusBitDescription(1, 0) + msgSeparator;
        // Example: byte 2 read as 0x81 has bits 7 and 0 set; the inverted bit 7 test is false, and
        // if isStatusCritical[2][0] is true the end-of-paper text plus separator is added here at
        // bit 0.
        if (!GetBit(lastStatus[2], 7) && isStatusCritical[2][7])
            statusMsg += getStatusBitDescription(2, 7) + msgSeparator;
        if (GetBit(lastStatus[2], 6) && isStatusCritical[2][6])
            statusMsg += getStatusBitDescription(2, 6) + msgSeparator;
        if (GetBit(lastStatus[2], 5) && isStatusCritical[2][5])
            statusMsg += getStatusBitDescription(2, 5) + msgSeparator;
        if (GetBit(lastStatus[2], 4) && isStatusCritical[2][4])
            statusMsg += getStatusBitDescription(2, 4) + msgSeparator;
        if (GetBit(lastStatus[2], 3) && isStatusCritical[2][3])
            statusMsg += getStatusBitDescription(2, 3) + msgSeparator;
        if (GetBit(lastStatus[2], 2) && isStatusCritical[2][2])
            statusMsg += getStatusBitDescription(2, 2) + msgSeparator;
        if (GetBit(lastStatus[2], 1) && isStatusCritical[2][1])
            statusMsg += getStatusBitDescription(2, 1) + msgSeparator;
        if (GetBit(lastStatus[2], 0) && isStatusCritical[2][0])
            statusMsg += getStatusBitDescription(2, 0) + msgSeparator;
        if (!GetBit(lastStatus[3], 7) && isStatusCritical[3][7])
            statusMsg += getStatusBitDescription(3, 7) + msgSeparator;
        if (GetBit(lastStatus[3], 6) && isStatusCritical[3][6])
            statusMsg += getStatusBitDescription(3, 6) + msgSeparator;
        if (GetBit(lastStatus[3], 5) && isStatusCritical[3][5])
            statusMsg += getStatusBitDescription(3, 5) + msgSeparator;
        if (GetBit(lastStatus[3], 4) && isStatusCritical[3][4])
            statusMsg += getStatusBitDescription(3, 4) + msgSeparator;
        if (GetBit(lastStatus[3], 3) && isStatusCritical[3][3])
            statusMsg += getStatusBitDescription(3, 3) + msgSeparator;
        if (GetBit(lastStatus[3], 2) && isStatusCritical[3][2])
            statusMsg += getStatusBitDescription(3, 2) + msgSeparator;
        if (GetBit(lastStatus[3], 1) && isStatusCritical[3][1])
            statusMsg += getStatusBitDescription(3, 1) + msgSeparator;
        if (GetBit(lastStatus[3], 0) && isStatusCritical[3][0])
            statusMsg += getStatusBitDescription(3, 0) + msgSeparator;
        if (!GetBit(lastStatus[4], 7) && isStatusCritical[4][7])
            statusMsg += getStatusBitDescription(4, 7) + msgSeparator;
        if (GetBit(lastStatus[4], 6) && isStatusCritical[4][6])
            statusMsg += getStatusBitDescription(4, 6) + msgSeparator;
        if (GetBit(lastStatus[4], 5) && isStatusCritical[4][5])
            statusMsg += getStatusBitDescription(4, 5) + msgSeparator;
        if (GetBit(lastStatus[4], 4) && isStatusCritical[4][4])
            statusMsg += getStatusBitDescription(4, 4) + msgSeparator;
        if (GetBit(lastStatus[4], 3) && isStatusCritical[4][3])
            statusMsg += getStatusBitDescription(4, 3) + msgSeparator;
        // Inverted tests: these two bits state that the EIK and the serial and fiscal memory
        // numbers are set, so a mask entry here reports them when missing.
        if (!GetBit(lastStatus[4], 2) && isStatusCritical[4][2])
            statusMsg += getStatusBitDescription(4, 2) + msgSeparator;
        if (!GetBit(lastStatus[4], 1) && isStatusCritical[4][1])
            statusMsg += getStatusBitDescription(4, 1) + msgSeparator;
        if (GetBit(lastStatus[4], 0) && isStatusCritical[4][0])
            statusMsg += getStatusBitDescription(4, 0) + msgSeparator;
        if (!GetBit(lastStatus[5], 7) && isStatusCritical[5][7])
            statusMsg += getStatusBitDescription(5, 7) + msgSeparator;
        if (GetBit(lastStatus[5], 6) && isStatusCritical[5][6])
            statusMsg += getStatusBitDescription(5, 6) + msgSeparator;
        if (GetBit(lastStatus[5], 5) && isStatusCritical[5][5])
            statusMsg += getStatusBitDescription(5, 5) + msgSeparator;
        // Inverted tests for the fiscal set-up bits: VAT rates set (4) and fiscal mode (3) are
        // reported when the bit is 0.
        if (!GetBit(lastStatus[5], 4) && isStatusCritical[5][4])
            statusMsg += getStatusBitDescription(5, 4) + msgSeparator;
        if (!GetBit(lastStatus[5], 3) && isStatusCritical[5][3])
            statusMsg += getStatusBitDescription(5, 3) + msgSeparator;
        if (GetBit(lastStatus[5], 2) && isStatusCritical[5][2])
            statusMsg += getStatusBitDescription(5, 2) + msgSeparator;
        // Inverted as well: the fiscal memory formatted flag is reported when it is clear.
        if (!GetBit(lastStatus[5], 1) && isStatusCritical[5][1])
            statusMsg += getStatusBitDescription(5, 1) + msgSeparator;
        if (GetBit(lastStatus[5], 0) && isStatusCritical[5][0])
            statusMsg += getStatusBitDescription(5, 0) + msgSeparator;

        // Throws only if at least one critical condition matched; the message keeps the separator
        // after its last description.
        if (statusMsg.length() > 0)
            throw new FiscalException(statusMsg);
    }

    /**
     * Runs once from the static initializer and sets up the shared LOGGER with a custom console
     * output.
     */
    private static void setupLogger() {
        ConsoleHandler consoleHandler = new ConsoleHandler();
        consoleHandler.setFormatter(new Formatter() {
            // The pattern uses "hh", a 12-hour clock with no AM/PM field, and this one formatter
            // instance is used for every record.
            private final DateFormat df = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss.SSS");

            @Override
            public String format(LogRecord r) {
                // Each record becomes "date - message" plus a newline; level, logger name and
                // thrown exceptions are not printed, and formatMessage fills in any record
                // parameters.
                StringBuilder builder = new StringBuilder(1000);
                builder.append(df.format(new Date(r.getMillis()))).append(" - ");
                builder.append(formatMessage(r)).append("\n");
                return builder.toString();
            }

            // Head and tail defer to the default Formatter, which returns empty strings, so the
            // console gets only the records.
            @Override
            public String getHead(Handler h) {
                return super.getHead(h);
            }

            @Override
            public String getTail(Handler h) {
                return super.getTail(h);
            }
        });
        Logger parentLogger = FiscalDeviceV1.LOGGER;
        // Without this, records would also reach the root logger's own console handler and be
        // printed twice.
        parentLogger.setUseParentHandlers(false);
        parentLogger.addHandler(consoleHandler);
        // Logging starts fully off; setDebugLevel must be called to see any output.
        parentLogger.setLevel(Level.OFF);
    }

    /**
     * Set debug level
     *
     * @param level Representation of severity levels
     */
    public static void setDebugLevel(Level level) {
        // Sets the level on the static logger, so it applies to every device instance at once.
        LOGGER.setLevel(level);
    }

    /**
     * Get information about printer.
     *
     * @return FiscalDeviceInfo
     */
    public FiscalDeviceInfo getInfo() {
        // Returns a fresh FiscalDeviceInfo on each call; nothing from the printer is written into
        // it here.
        return new FiscalDeviceInfo();
    }

    /**
     * String.valueOf turns both a missing key and a stored null into the text "null", which is why
     * isNullOrEmpty treats "null" as empty.
     */
    protected String getParam(Object param) {
        return String.valueOf(parameters.get(param));
    }

    protected String getParam(Object param, String defaultVal) {
        // Looks the key up twice and falls back to defaultVal for a missing key, a null value, an
        // empty string or the literal text "null"; for example an absent key with default "1"
        // yields "1".
        return !isNullOrEmpty(getParam(param)) ? getParam(param) : defaultVal;
    }

    protected boolean isNullOrEmpty(String param) {
        // Treats the four-letter text "null" like a real null so that values passed through
        // String.valueOf count as absent.
        return param == null || "".equals(param) || "null".contentEquals(param);
    }

    /**
     * Returns param as given unless it is null, empty or "null", in which case defaultVal is
     * returned.
     */
    protected String get(String param, String defaultVal) {
        if (isNullOrEmpty(param))
            return defaultVal;
        return param;
    }

    /**
     * Wraps data in prefix and postfix only when it is present: get("[", "abc", "]") gives
     * "[abc]", while get("[", null, "]") gives "" with no brackets.
     */
    protected String get(String prefix, String data, String postfix) {
        return ("".equals(get(data, "")) ? "" : prefix) + get(data, "") + ("".equals(get(data, "")) ? "" : postfix);
    }

    /**
     * Same wrapping, but an absent data value is replaced by defaultVal first: get("<", null, ">",
     * "0") gives "<0>", and if defaultVal is also empty the result is "".
     */
    protected String get(String prefix, String data, String postfix, String defaultVal) {
        return ("".equals(get(data, defaultVal)) ? "" : prefix) + get(data, defaultVal) + ("".equals(get(data, defaultVal)) ? "" : postfix);
    }

    /**
     * parameterPrefix and postfix1 are always added, even when the inner part collapses to "";
     * only prefix and postfix depend on data being present.
     */
    protected String get(String parameterPrefix, String prefix, String data, String postfix, String postfix1, String defaultVal) {
        return parameterPrefix + get(prefix, data, postfix, defaultVal) + postfix1;
    }

    /**
     * Splits on any of several multi-character delimiters in two passes: the first counts matches
     * to size the result, the second copies the pieces between them. At each position the
     * delimiters are tried in array order and the first match wins, then scanning resumes after
     * it. Adjacent delimiters give empty pieces: split("a,b;;c", {",", ";"}) counts 3 matches and
     * returns "a", "b", "", "c".
     */
    protected static String[] split(String original, String[] delim) {
        char[] cArrOrg = original.toCharArray();
        int len = delim.length;
        char[][] cArrDelim = new char[len][];
        for (int i = 0; i < len; i++) {
            cArrDelim[i] = delim[i].toCharArray();
        }

        // Reused by both passes; it is reset to true before each delimiter is compared.
        boolean isOnlyDelimiters = true;
        int colSize = 0;
        for (int i = 0; i < cArrOrg.length; i++) {
            for (int j = 0; j < len; j++) {
                // A delimiter longer than the remaining text cannot match here, so it is skipped
                // instead of reading past the array end.
                if ((i + cArrDelim[j].length) > cArrOrg.length) {
                    continue;
                }
                isOnlyDelimiters = true;
                for (int k = 0; k < cArrDelim[j].length; k++) {
                    if (cArrDelim[j][k] != cArrOrg[i + k]) {
                        isOnlyDelimiters = false;
                        break;
                    }
                }
                if (isOnlyDelimiters) {
                    colSize++;
                    // Jumps to the last character of the match; the loop increment then lands just
                    // after it, so overlapping matches are not counted.
                    i = (i + cArrDelim[j].length) - 1;
                    break;
                }
            }
        }

        // One more slot than matches, since n delimiters cut the text into n + 1 pieces.
        String[] strRet = new String[colSize + 1];
        // With no match the input itself is returned as the only element.
        if (strRet.length == 1) {
            strRet[0] = original;
        } else {
            int cursor = 0;
            int rowCount = 0;
            for (int i = 0; i < cArrOrg.length; i++) {
                for (int j = 0; j < len; j++) {
                    // The second pass repeats the same matching rules as the counting pass, so the
                    // number of pieces written equals colSize + 1.
                    if ((i + cArrDelim[j].length) > cArrOrg.length) {
                        continue;
                    }
                    isOnlyDelimiters = true;

                    for (int k = 0; k < cArrDelim[j].length; k++) {
                        if (cArrDelim[j][k] != cArrOrg[i + k]) {
                            isOnlyDelimiters = false;
                            break;
                        }
                    }
                    if (isOnlyDelimiters) {
                        // Copies the text between the previous cut and this match; a match right
                        // at the cursor yields an empty string.
                        strRet[rowCount++] = new String(cArrOrg, cursor, i - cursor);
                        cursor = (i + cArrDelim[j].length);

                        i = (i + cArrDelim[j].length) - 1;
                        break;
                    }
                }
            }
            // Whatever follows the last delimiter becomes the final piece, empty when the text
            // ends with a delimiter.
            strRet[rowCount] = new String(cArrOrg, cursor, cArrOrg.length - cursor);
        }
        return strRet;
    }

    /**
     * @param chkInputParams True to enable check for input parameters
     */
    public void setChkInputParams(boolean chkInputParams) {
        this.chkInputParams = chkInputParams;
    }

    /**
     * @return True, if check for input parameters is enabled.
     */
    public boolean isChkInputParams() {
        return this.chkInputParams;
    }

    /**
     * Return true if passed string is not integer number.
     *
     * @param val - number for test.
     * @return boolean
     */
    public boolean notInt(String val) {
        // parseInt rejects null, blanks, surrounding spaces and values beyond the int range with
        // NumberFormatException, so notInt(" 5") and notInt("3000000000") both return true.
        try {
            Integer.parseInt(val);
        } catch (NumberFormatException ex) {
            return true;
        }
        return false;
    }

    /**
     * Return true if passed string is not double number.
     *
     * @param val - number for test.
     * @return boolean
     */
    public boolean notDbl(String val) {
        // parseDouble trims surrounding whitespace and accepts forms like "1e3", "NaN" and
        // "Infinity", so notDbl returns false for all of these.
        try {
            Double.parseDouble(val);
        } catch (NumberFormatException ex) {
            return true;
        }
        return false;
    }

    /**
     * Parse string parameter to integer
     *
     * @param val - string to parse.
     * @return int
     */
    public int toInt(String val) {
        // Throws NumberFormatException for input that notInt would flag, so callers that check
        // first avoid the exception.
        return Integer.parseInt(val);
    }

    /**
     * Parse string parameter to double
     *
     * @param val - string for parsing.
     * @return double
     */
    public double toDouble(String val) {
        // Same parsing rules as notDbl; a failing string throws NumberFormatException.
        return Double.parseDouble(val);
    }

    /**
     * Builds a fixed-point text by hand: the integer part is kept as is and the fraction is scaled
     * to precision digits, then rounded half up on the next digit. Example: 2.375 with precision 2
     * gives a scaled fraction 37.5, its next digit is 5, so the tail becomes 38 and the result is
     * "2.38".
     */
    protected String formatNumber(double value, int precision) {

        StringBuffer result = new StringBuffer();
        if (precision > 0) {
            // The cast drops the fraction, so digits holds the integer part and decimals below
            // holds only the remainder.
            int digits = (int) value;
            result.append(digits);
            result.append('.');

            double decimals = value - digits;
            for (int i = 0; i < precision; i++) {
                decimals *= 10;
            }

            // Checks only the digit right after the last kept one: 37.5 times 10 mod 10 is 5, so 1
            // is added before truncating to 38.
            int tailInt = (int) (decimals * 10 % 10 >= 5 ? decimals + 1 : decimals);
            // A rounded tail equal to 10^precision means the fraction carried into the integer
            // part.
            int scale = (int) Math.pow(10, precision);
            // Example: 0.99609375 with precision 2 scales to 99.609375, rounds to 100, which
            // equals the scale, so the tail becomes 0 and the integer part becomes 1, giving
            // "1.00".
            if (tailInt >= scale) {
                tailInt -= scale;
                // The integer part was already appended, so the buffer is cleared and rewritten
                // with the incremented value.
                result.setLength(0);
                result.append(digits + 1);
                result.append('.');
            }

            String decimalsAsString = Integer.toString(tailInt);
            // Left-pads the tail with zeros to precision digits, so a tail of 5 at precision 2
            // prints as "05", not "5".
            if (decimalsAsString.length() < precision) {
                for (int i = 0; i < precision - decimalsAsString.length(); i++) {
                    result.append('0');
                }
            }
            result.append(decimalsAsString);
        } else {
            // For precision 0 or below there is no decimal point; the first fractional digit
            // decides rounding, so 2.5 gives 3 and 2.4 gives 2.
            result.append((int) (value * 10 % 10 >= 5 ? value + 1 : value));
        }

        return result.toString();
    }

    /**
     * Get the status bytes of the last response
     *
     * @return Status bytes
     */
    public byte[] getLastStatus() {
        // Reads the bytes kept from the transport's last response; no command is sent.
        return transport.getStatusBytes();
    }

    /**
     * Execute the status command (74) and get its result
     *
     * @return Status bytes
     * @throws IOException     Communication error
     * @throws FiscalException Printer error
     */
    public byte[] queryStatus() throws IOException, FiscalException {
        // Sends status command 74 with no data; customCommand skips CHECK_STATUS for that code, so
        // critical bits do not throw and the raw bytes are returned.
        customCommand(74, null);
        return transport.getStatusBytes();
    }

    public boolean getStatusBitBol(int i, int j) {
        // Asks the transport directly, without consulting the isStatusCritical mask.
        return transport.isStatusBitTriggered(i, j);
    }

    /**
     * Method for sending commands to fiscal printer.
     * Other functions uses this function to send their command and to get the response of the device.
     * Its intended purpose is to send custom commands that are device specific.
     *
     * @param commandCode Command code
     * @param data        Data to be written
     * @return Response of the device
     * @throws FiscalException               Printer error
     * @throws UnsupportedOperationException Method is not supported by the device class
     * @throws IOException                   Communication error
     */
    public final String customCommand(int commandCode, String data) throws FiscalException, UnsupportedOperationException, IOException {
        // The transport does the exchange and returns the response text; afterwards CHECK_STATUS
        // inspects the status of that same response, so a critical bit raises FiscalException and
        // the response text is not returned.
        data = transport.customCommand(commandCode, data);
        // the status command (74) is not followed by a status check
        if (commandCode != 74) CHECK_STATUS();
        return data;
    }

    /**
     * Appends padChar until the length reaches n and never truncates: padRight("ab", 4, '.') gives
     * "ab..", while a string already n or longer is returned unchanged.
     */
    protected String padRight(String s, int n, char padChar) {
        StringBuffer sb = null;
        if (s.length() < n) {
            sb = new StringBuffer(s);
            while (sb.length() < n) {
                sb.append(padChar);
            }
            return sb.toString();
        } else {
            return s;
        }
    }

    /**
     * Close the transport connection to the printer.
     */
    public final synchronized void close() {
        // Synchronized on this device, so two threads closing the same device do not call
        // transport.close at the same time.
        transport.close();
    }

    /**
     * Get max product price
     *
     * @return Double
     */
    public Double getMAX_PRICE() {
        return MAX_PRICE;
    }

    /**
     * Get max operators count
     *
     * @return Integer
     */
    public Integer getMaxOperators() {
        return maxOperators;
    }

    /**
     * Get max stock group number
     *
     * @return Integer
     */
    public abstract Integer getMaxStockGroup();

    /**
     * Check is auto cutter
     *
     * @return Is Auto Cutter is on
     */
    public boolean isCapAutoCutter() {
        // Returns the private field, not the abstract getCapAutoCutter, so the two can report
        // different answers.
        return capAutoCutter;
    }

    /**
     * Extracts logical value from a status byte
     *
     * @param buffer Status byte
     * @param index  Bit index
     * @return Logical value true or false
     */
    private boolean GetBit(byte buffer, int index) {
        // The byte is sign-extended to int before shifting, which leaves bits 0..7 unchanged: for
        // 0x81 at index 7 the shift gives -1, and masking with 1 yields 1, so the result is true.
        return 1 == ((buffer >> index) & 1);
    }

    /**
     * Get device specific default common passwords
     *
     * @return Password
     */
    public String getDefaultOpPass() {
        return defaultOpPass;
    }

    /**
     * Get device specific default common login
     *
     * @return Default operator's login
     */
    public String getDefaultOpCode() {
        return defaultOpCode;
    }

    /**
     * Get device specific default till number
     *
     * @return Default till number
     */
    public String getDefaultTillNumber() {
        return defaultTillNumber;
    }

    /**
     * Get max PLU
     *
     * @return Integer
     */
    public abstract Integer getMAX_PLU();

    /**
     * Get max Department
     *
     * @return Integer
     */
    public abstract Integer getMAX_DEPARTMENT();

    /**
     * Get max number of lines for footer in fiscal receipt
     *
     * @return Integer
     */
    public int getMaxFooterLines() {
        return maxFooterLines;
    }

    /**
     * Get max number of symbols per line for header and footer in fiscal receipt
     *
     * @return Integer
     */
    public int getMaxTextHeaderFooter() {
        return maxTextHeaderFooter;
    }

    /**
     * Get max number of lines for header
     *
     * @return Integer
     */
    public int getMaxHeaderLines() {
        return maxHeaderLines;
    }

    /**
     * Get max number of symbols per line in non-fiscal receipt
     *
     * @return Integer
     */
    public int getMaxNonFiscalText() {
        return maxNonFiscalText;
    }

    /**
     * Get max number of lines that can be fed
     *
     * @return Integer
     */
    public abstract int getMaxLinesToFeed();

    /**
     * Get the number of max departments
     *
     * @return Number of max departments
     */
    public abstract int getMaxDepartments();

    /**
     * Get device specific information about support of barcodes
     *
     * @return Logical value 'supported' true or false
     */
    public abstract boolean getCapBarcodeSupported();

    /**
     * Get device specific information about support of managing the size and number of fonts
     *
     * @return Logical value 'supported' true or false
     */
    public abstract boolean getCapFontSupported();

    /**
     * Get device specific information about support of an auto cutter
     *
     * @return Logical value 'supported' true or false
     */
    public abstract boolean getCapAutoCutter();

    /**
     * Get device specific minimum barcode height in millimeters
     *
     * @return Minimum barcode height in millimeters
     */
    public abstract int getMinBarcodeHeight_mm();

    /**
     * Get device specific maximum barcode height in millimeters
     *
     * @return Maximum barcode height in millimeters
     */
    public abstract int getMaxBarcodeHeight_mm();

    /**
     * Get device specific maximum logo and picture image width in dots
     *
     * @return Maximum logo and picture image width in dots
     */
    public abstract int getMaxLogoWidthPixel();

    /**
     * Get device specific maximum logo and picture image height in dots
     *
     * @return Maximum logo and picture image height in dots
     */
    public abstract int getMaxLogoHeightPixel();

    /**
     * Get the total number of rows on the logo
     *
     * @return Count of all rows on the logo
     */
    public abstract int getLogoROW_NUM();

    /**
     * Get max size of displayed text
     *
     * @return int
     */
    public int getMaxDisplayText() {
        return maxDisplayText;
    }

    /**
     * Each abstract method stands for one printer command number, with variant and version set by
     * the method name; every subclass must provide them all, and each returns a FiscalResponse.
     */
    public abstract FiscalResponse command33Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command35Variant0Version0(String text) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command38Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command39Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command42Variant0Version0(String text) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command42Variant1Version0(String height, String text) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command43Variant0Version0(String lineNumber, String text) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command43Variant1Version0(String option, String value) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command43Variant2Version0(String option) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command44Variant0Version0(String lines) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command46Variant0Version0(String operator, String password, String unp, String tillNumber, String docType, String docNumber, String docDateTime, String fmNumber, String invoice, String invoiceNumber, String stornoReason) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command47Variant0Version0(String text) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command48Variant0Version0(String operator, String password, String tillNumber, String unp) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command48Variant1Version0(String operator, String password, String tillNumber, String unp) throws IOException, FiscalException, IllegalArgumentException;

    /**
     * Unlike its siblings it declares no IllegalArgumentException; that exception is unchecked, so
     * an implementation may still throw it.
     */
    public abstract FiscalResponse command48Variant2Version0() throws IOException, FiscalException;

    public abstract FiscalResponse command49Variant0Version0(String line1, String line2, String taxCode, String price, String quantity, String percent) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command49Variant0Version1(String line1, String line2, String department, String price, String quantity, String percent) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command49Variant1Version0(String line1, String line2, String taxCode, String price, String quantity, String percent) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command49Variant1Version1(String line1, String line2, String department, String price, String quantity, String percent) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command50Variant0Version0(String fromDate, String toDate) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command51Variant0Version0(String print, String display) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command51Variant1Version0(String print, String display, String percent) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command51Variant2Version0(String print, String display, String percent) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command52Variant0Version0(String text, String taxCode, String price, String quantity, String extra, String percent) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command52Variant0Version1(String text, String department, String price, String quantity, String percent) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command52Variant1Version0(String text, String taxCode, String price, String quantity, String percent) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command52Variant1Version1(String text, String department, String price, String quantity, String percent) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command53Variant0Version0(String line1, String line2, String paidMode, String amount) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command54Variant0Version0(String text) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command56Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command57Variant0Version0(String eik, String seller, String receiver, String client, String taxNumber, String additionalText) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command58Variant0Version0(String type, String plu, String department, String quantity, String percent) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command58Variant0Version1(String type, String plu, String department, String quantity, String amount) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command60Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command61Variant0Version0(String date, String time) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command61Variant1Version0(String dateTime) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command62Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command63Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command64Variant0Version0(String option) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command65Variant0Version0(String option) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command65Variant1Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command65Variant2Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command65Variant3Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command65Variant5Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command65Variant6Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command65Variant7Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command66Variant0Version0(String start, String end) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command68Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command69Variant0Version0(String reportType) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command70Variant0Version0(String amount) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command71Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command73Variant0Version0(String str, String str2, String startTime, String endTime) throws IOException, FiscalException, IllegalArgumentException;

    /**
     * The command 74 variants share their number with the status query in queryStatus, for which
     * customCommand skips the status check.
     */
    public abstract FiscalResponse command74Variant0Version0(String option) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command74Variant1Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command74Variant2Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command74Variant3Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command75Variant0Version0(String restore) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command76Variant0Version0(String option) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command79Variant0Version0(String startDate, String endDate) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command80Variant0Version0(String frequency, String duration) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command80Variant1Version0(String frequency, String duration) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command83Variant0Version0(String multiplier, String decimals, String currencyName, String enabledMask, String taxA, String taxB, String taxC, String taxD, String taxE, String taxF, String taxG, String taxH) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command83Variant1Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command85Variant0Version0(String option, String name) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command85Variant1Version0(String option) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command86Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command86Variant1Version0(String str, String str2) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command87Variant0Version0(String department, String taxGroup, String line1, String line2) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command88Variant0Version0(String department) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command89Variant0Version0(String option) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command90Variant0Version0(String option) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command92Variant0Version0(String type) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command92Variant1Version0(String type) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command93Variant1Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command94Variant0Version0(String str, String str2, String startDate, String endDate) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command94Variant1Version0(String str, String str2, String date) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command95Variant0Version0(String firstBlock, String lastBlock) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command97Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command98Variant0Version0(String str, String str2) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command99Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command100Variant0Version0(String text) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command101Variant0Version0(String operator, String password, String newPassword) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command102Variant0Version0(String operator, String password, String name) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command103Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command105Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command106Variant0Version0(String pulse) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command107Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command107Variant10Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command107Variant11Version0(String option, String plu) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command107Variant12Version0(String plu, String price) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command107Variant1Version0(String taxGroup, String plu, String stockGroup, String price, String addQuantity, String quantity, String name) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command107Variant2Version0(String plu, String quantity) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command107Variant3Version0(String option, String firstPlu, String lastPlu) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command107Variant4Version0(String plu) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command107Variant5Version0(String plu) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command107Variant6Version0(String plu) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command107Variant7Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command107Variant8Version0(String plu) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command107Variant9Version0(String plu) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command108Variant0Version0(String reportType) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command109Variant0Version0(String count) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command110Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command111Variant0Version0(String option, String firstPlu, String lastPlu, String stockGroup) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command112Variant0Version0(String operator) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command113Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command114Variant0Version0(String closure) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command114Variant10Version0(String closure) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command114Variant1Version0(String fromClosure, String toClosure) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command114Variant2Version0(String fromClosure, String toClosure) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command114Variant3Version0(String fromClosure, String toClosure) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command114Variant4Version0(String closure) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command114Variant5Version0(String closure) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command114Variant6Version0(String closure) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command114Variant7Version0(String fromClosure, String toClosure) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command114Variant8Version0(String fromClosure, String toClosure) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command114Variant9Version0(String fromClosure, String toClosure) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command115Variant0Version0(String rowNumber, String data) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command115Variant1Version0(String rowNumber) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command117Variant0Version0(String str) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command118Variant0Version0(String str) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command119Variant0Version0(String flag, String fromDate, String toDate) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command119Variant1Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command124Variant0Version0(String docType, String fromDate, String toDate) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command124Variant1Version0(String docType, String fromZReport, String toZReport) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command124Variant2Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command125Variant0Version0(String fromNumber, String toNumber) throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command125Variant1Version0() throws IOException, FiscalException, IllegalArgumentException;

    public abstract FiscalResponse command125Variant2Version0(String fromDocNumber, String toDocNumber) throws IOException, FiscalException, IllegalArgumentException;

    /**
     * Subclass initialization hook that takes a chkInputParams flag; nothing in this class calls
     * it, so its caller picks the moment and the flag.
     */
    protected abstract void INIT(boolean chkInputParams) throws IOException, FiscalException, IllegalArgumentException;
}

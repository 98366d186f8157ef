package com.mirivo.fiscalprinter.SDK;

import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;

import java.io.IOException;

/**
 * Common base class for the Mirivo fiscal devices of the X series (DP-25X, DP-150X, WP-500X, WP-50X,
 * FMP-55X, FMP-350X, FP-700X). They speak TransportProtocolV2 and answer with 8 status bytes. Every
 * parameter of a command is followed by a tab, and the reply's fields are tab separated too, the first
 * being the error code. Each commandNVariantXVersionY method builds the data field, sends it with
 * customCommand, splits the reply and puts its fields by position into a FiscalResponse. The models
 * hold only their limits and capabilities.
 */
public abstract class FiscalDeviceV2 {
    private static final String SEP = "\t";
    /**
     * The array starts all false, so CHECK_STATUS never throws until critical bits are configured.
     * It is static and shared by every device instance.
     */
    private static boolean[][] isStatusCritical = new boolean[8][8];
    private static final String[][] STATUS_EN = {
            {"# Syntax error.", "# Command code is invalid.", "The real time clock is not synchronized.", null,
                    "# Failure in printing mechanism.", "General error - this is OR of all errors marked with #.", "Cover is open.", null},
            {"# Overflow during command execution.", "# Command is not permitted.", null, null, null, null, null, null},
            {"# End of paper.", "Near paper end.", "EJ is full.", "Fiscal receipt is open.", "EJ nearly full.",
                    "Nonfiscal receipt is open.", null, null},
            {null, null, null, null, null, null, null, null},
            {"* Error while writing in the FM.", "Tax number is set.", "Serial number and number of FM are set.",
                    "There is space for less than 60 reports in the FM.", "* Fiscal memory is full.",
                    "OR of all errors marked with * by bytes 4 and 5.", "Fiscal memory is not found or damaged.", null},
            {null, "Fiscal memory is formatted.", null, "The device is fiscalized.", "VAT rates are set at least once.", null, null, null},
            {null, null, null, null, null, null, null, null},
            {null, null, null, null, null, null, null, null}};
    private static final String[][] STATUS_BG = {
            {"# Синтактична грешка.", "# Невалиден код на командата.", "Не е сверен часовникът.", null,
                    "# Повреда в печатащия механизъм.", "Обща грешка - OR на всички грешки, маркирани с '#'.", "Отворен капак.", null},
            {"# Препълване при изпълнение на командата.", "# Изпълнението на командата не е позволено.", null, null, null, null, null, null},
            {"# Свършила е хартията.", "Близък край на хартията.", "КЛЕН е пълна.", "Отворен е фискален бон.", "Близък край на КЛЕН.",
                    "Отворен е служебен бон.", null, null},
            {null, null, null, null, null, null, null, null},
            {"* Грешка при запис във фискалната памет.", "Зададен е ЕИК.", "Зададени са индивидуален номер и номер на фискалната памет.",
                    "Има място за по-малко от 60 записа във ФП.", "* Фискалната памет е пълна.",
                    "OR на всички грешки, маркирани с '*' от байтове 4 и 5.", "Фискалната памет липсва или е повредена.", null},
            {null, "Фискалната памет е форматирана.", null, "ФУ е фискализирано.", "Зададени са поне веднъж данъчните ставки.", null, null, null},
            {null, null, null, null, null, null, null, null},
            {null, null, null, null, null, null, null, null}};

    /**
     * Transport layer of the fiscal device
     */
    protected final AbstractTransportProtocol transport;
    protected final String defaultOpPass = "0000";
    protected final int maxLinesToFeed = 99;
    protected int maxDepartment = 50;
    protected int maxStockGroup = 99;
    protected boolean capAutoCutter;
    protected boolean capFontSupported;
    protected boolean capBarcodeSupported = true;
    private final String msgSeparator = "\n\r";

    /**
     * Constructor, that initializes the device by specified transport protocol
     *
     * @param protocol The communication protocol for communication with the device
     */
    public FiscalDeviceV2(AbstractTransportProtocol protocol) {
        transport = protocol;
    }

    /**
     * The caller's array is stored by reference and must be at least 8 by 8.
     */
    public static void setIsStatusCritical(boolean[][] isStatusCritical) {
        FiscalDeviceV2.isStatusCritical = isStatusCritical;
    }

    public String getStatusBitDescription(int i, int j) {
        // Country code 128 selects the Bulgarian texts; every other code gets the English ones.
        boolean isNonBulgarian = MirivoFiscalDevice.getCountryCode() != 128;
        String text = (isNonBulgarian ? STATUS_EN : STATUS_BG)[i][j];
        if (text != null) return text;
        if (j == 7) return isNonBulgarian ? "For internal use  1." : "Резервиран – винаги е 1.";
        return isNonBulgarian ? "Not used" : "Не се използва.";
    }

    /**
     * Check for generating exception when a critical status bit is set
     *
     * @throws FiscalException Device error exception
     */
    protected void CHECK_STATUS() throws FiscalException {
        byte[] lastStatus = transport.getStatusBytes();
        String statusMsg = "";
        for (int i = 0; i < Math.min(lastStatus.length, 8); i++) {
            for (int j = 7; j >= 0; j--) {
                // Bit 7 is always 1, and the bits telling that the device is set up (4.1, 4.2, 5.1,
                // 5.3, 5.4) are tested inverted, so each counts while it reads 0.
                boolean inverted = j == 7 || (i == 4 && (j == 1 || j == 2)) || (i == 5 && (j == 1 || j == 3 || j == 4));
                if ((((lastStatus[i] >> j) & 1) == 1) != inverted && isStatusCritical[i][j])
                    statusMsg += getStatusBitDescription(i, j) + msgSeparator;
            }
        }
        if (statusMsg.length() > 0)
            throw new FiscalException(statusMsg);
    }

    public boolean getStatusBitBol(int i, int j) {
        return transport.isStatusBitTriggered(i, j);
    }

    /**
     * Method for sending commands to the fiscal device.
     * Other functions uses this function to send their command and to get the response of the device.
     *
     * @param commandCode Command code
     * @param data        Data to be written
     * @return Response of the device
     * @throws FiscalException Critical status of the device
     * @throws IOException     Communication error
     */
    public final String customCommand(int commandCode, String data) throws FiscalException, IOException {
        data = transport.customCommand(commandCode, data);
        // neither the status command (74) nor a refused one (a negative error code first) is followed by a status check
        if (commandCode != 74 && !data.startsWith("-")) CHECK_STATUS();
        return data;
    }

    /**
     * Builds the data field: every parameter followed by a tab, a null one sent empty.
     */
    protected static String data(String... params) {
        StringBuilder sb = new StringBuilder();
        for (String p : params) sb.append(p == null ? "" : p).append(SEP);
        return sb.toString();
    }

    /**
     * Sends the command, splits the reply and puts its fields under the given keys by position. A
     * non-zero error code in the first field throws FiscalException carrying it.
     */
    protected FiscalResponse execute(int commandCode, String data, String... keys) throws FiscalException, IOException {
        String[] sRes = FiscalDeviceV1.split(customCommand(commandCode, data), new String[]{SEP});
        int errorCode = sRes[0].matches("-?\\d+") ? Integer.parseInt(sRes[0]) : 0;
        if (errorCode != 0)
            throw new FiscalException("Fiscal device error " + errorCode + " (command " + commandCode + ")", errorCode);
        FiscalResponse oR = new FiscalResponse(keys.length);
        for (int i = 0; i < keys.length && i < sRes.length; i++) oR.put(keys[i], sRes[i]);
        return oR;
    }

    /**
     * Close the transport connection to the device.
     */
    public final synchronized void close() {
        transport.close();
    }

    /**
     * Get device specific default common password
     *
     * @return Password
     */
    public String getDefaultOpPass() {
        return defaultOpPass;
    }

    /**
     * Get max number of lines that can be fed with one command
     *
     * @return Integer
     */
    public int getMaxLinesToFeed() {
        return maxLinesToFeed;
    }

    public int getMaxStockGroup() {
        return maxStockGroup;
    }

    public int getMAX_DEPARTMENT() {
        return maxDepartment;
    }

    public boolean getCapAutoCutter() {
        return capAutoCutter;
    }

    public boolean getCapFontSupprted() {
        return capFontSupported;
    }

    public boolean getCapBarcodeSupprted() {
        return capBarcodeSupported;
    }

    /**
     * Names of the device parameters read and written with command 255
     */
    public enum cmd255Name {
        ComPortBaudRate, BthDiscoverability, BthPairing, BthPinCode, BthVersion, BthAddress, BarCodeHeight,
        BarcodeName, AutoPaperCutting, PaperCuttingType, EcrConnectedOperReport, EcrConnectedGroupsReport,
        EcrConnectedDeptReport, EcrConnectedPluSalesReport, EcrPluDailyClearing, EcrConnectedCashReport,
        EcrNumberBarcode, AutoPowerOff, BkLight_AutoOff, CurrNameLocal, CurrNameForeign, ExchangeRate, Unit_name,
        OperName, OperPasw, Dept_name, Payment_forbidden, PayName, ServMessage, ServiceDate, IDnumber, nBon, nFBon,
        FMnumber, DecimalPoint
    }

    //#255 read: an empty value reads the parameter
    public FiscalResponse Command255Read(cmd255Name name, String index) throws IOException, FiscalException {
        return execute(255, data(name.name(), index, ""), "errorCode", "VarValue");
    }

    //#255 write
    public FiscalResponse Command255Write(cmd255Name name, String index, String value) throws IOException, FiscalException {
        return execute(255, data(name.name(), index, value), "errorCode");
    }

    //#33 clear display
    public FiscalResponse command33Variant0Version0() throws IOException, FiscalException {
        return execute(33, "", "errorCode");
    }

    //#35 text on the lower line of the display
    public FiscalResponse command35Variant0Version0(String text) throws IOException, FiscalException {
        return execute(35, data(text), "errorCode");
    }

    //#38 open non-fiscal receipt
    public FiscalResponse command38Variant0Version0() throws IOException, FiscalException {
        return execute(38, "", "errorCode", "slipNumber");
    }

    //#39 close non-fiscal receipt
    public FiscalResponse command39Variant0Version0() throws IOException, FiscalException {
        return execute(39, "", "errorCode", "slipNumber");
    }

    //#42 non-fiscal text
    public FiscalResponse command42Variant0Version0(String text) throws IOException, FiscalException {
        return execute(42, data(text), "errorCode");
    }

    public FiscalResponse command42Variant1Version0(String text, String bold, String italic, String doubleH, String underline, String alignment) throws IOException, FiscalException {
        return execute(42, data(text, bold, italic, doubleH, underline, alignment), "errorCode");
    }

    //#43 open storno receipt
    public FiscalResponse command43Variant0Version0(String opCode, String opPwd, String tillNmb, String storno, String docNum, String dateTime,
                                                    String fMNumber, String invoice, String toInvoice, String reason, String nSale) throws IOException, FiscalException {
        return execute(43, data(opCode, opPwd, tillNmb, storno, docNum, dateTime, fMNumber, invoice, toInvoice, reason, nSale), "errorCode", "slipNumber");
    }

    //#44 paper feed
    public FiscalResponse command44Variant0Version0(String lines) throws IOException, FiscalException {
        return execute(44, data(lines), "errorCode");
    }

    //#45 check for the mode of connection with the PC
    public FiscalResponse command45Variant0Version0() throws IOException, FiscalException {
        return execute(45, "", "errorCode");
    }

    //#46 paper cutting
    public FiscalResponse command46Variant0Version0() throws IOException, FiscalException {
        return execute(46, "", "errorCode");
    }

    //#47 text on the upper line of the display
    public FiscalResponse command47Variant0Version0(String text) throws IOException, FiscalException {
        return execute(47, data(text), "errorCode");
    }

    //#48 open fiscal receipt: operator, password, till number and "I" for an invoice
    public FiscalResponse command48Variant0Version0(String opCode, String opPwd, String tillNmb, String invoice) throws IOException, FiscalException {
        return execute(48, data(opCode, opPwd, tillNmb, invoice), "errorCode", "slipNumber");
    }

    // with the unique sale number (USN) before the till number
    public FiscalResponse command48Variant0Version0(String opCode, String opPwd, String nSale, String tillNmb, String invoice) throws IOException, FiscalException {
        return execute(48, data(opCode, opPwd, nSale, tillNmb, invoice), "errorCode", "slipNumber");
    }

    //#49 sale
    public FiscalResponse command49Variant0Version0(String pluName, String taxCd, String price, String quantity, String discountType,
                                                    String discountValue, String department) throws IOException, FiscalException {
        return execute(49, data(pluName, taxCd, price, quantity, discountType, discountValue, department), "errorCode", "slipNumber");
    }

    public FiscalResponse command49Variant1Version0(String pluName, String taxCd, String price, String quantity, String discountType,
                                                    String discountValue, String department, String unit) throws IOException, FiscalException {
        return execute(49, data(pluName, taxCd, price, quantity, discountType, discountValue, department, unit), "errorCode", "slipNumber");
    }

    //#50 active VAT rates
    public FiscalResponse command50Variant0Version0() throws IOException, FiscalException {
        return execute(50, "", "errorCode", "nZreport", "taxA", "taxB", "taxC", "taxD", "taxE", "taxF", "taxG", "taxH", "entDate");
    }

    //#51 subtotal
    public FiscalResponse command51Variant0Version0(String print, String display, String discountType, String discountValue) throws IOException, FiscalException {
        return execute(51, data(print, display, discountType, discountValue), "errorCode", "slipNumber", "subtotal",
                "sumA", "sumB", "sumC", "sumD", "sumE", "sumF", "sumG", "sumH");
    }

    //#53 payment
    public FiscalResponse command53Variant0Version0(String paidMode, String amount) throws IOException, FiscalException {
        return execute(53, data(paidMode, amount), "errorCode", "status", "amount");
    }

    // card payment through the pinpad: 1 with money, 12 with points
    public FiscalResponse command53Variant1Version0(String amount, String type) throws IOException, FiscalException {
        return execute(53, data("1", amount, type), "errorCode", "status", "amount");
    }

    // payment in foreign currency, change in current (0) or foreign (1) currency
    public FiscalResponse command53Variant2Version0(String amount, String change) throws IOException, FiscalException {
        return execute(53, data("6", amount, change), "errorCode", "status", "amount");
    }

    //#54 free fiscal text
    public FiscalResponse command54Variant0Version0(String text) throws IOException, FiscalException {
        return execute(54, data(text), "errorCode");
    }

    public FiscalResponse command54Variant1Version0(String text, String bold, String italic, String doubleH, String underline, String alignment) throws IOException, FiscalException {
        return execute(54, data(text, bold, italic, doubleH, underline, alignment), "errorCode");
    }

    //#56 close fiscal receipt
    public FiscalResponse command56Variant0Version0() throws IOException, FiscalException {
        return execute(56, "", "errorCode", "slipNumber");
    }

    //#57 invoice client data
    public FiscalResponse command57Variant0Version0(String seller, String receiver, String buyer, String address1, String address2,
                                                    String typeTAXN, String tAXN, String vATN) throws IOException, FiscalException {
        return execute(57, data(seller, receiver, buyer, address1, address2, typeTAXN, tAXN, vATN), "errorCode");
    }

    //#58 sale of a programmed item
    public FiscalResponse command58Variant0Version0(String pLU, String taxCd, String price, String discountType, String quantity) throws IOException, FiscalException {
        return execute(58, data(pLU, taxCd, price, discountType, quantity), "errorCode", "slipNumber");
    }

    //#60 cancel fiscal receipt
    public FiscalResponse command60Variant0Version0() throws IOException, FiscalException {
        return execute(60, "", "errorCode");
    }

    //#61 set date and time, DD-MM-YY hh:mm:ss
    public FiscalResponse command61Variant0Version0(String date, String time) throws IOException, FiscalException {
        return execute(61, data(date + " " + time), "errorCode");
    }

    //#62 read date and time
    public FiscalResponse command62Variant0Version0() throws IOException, FiscalException {
        return execute(62, "", "errorCode", "dateTime");
    }

    //#64 last fiscal entry: 0 turnover, 1 VAT
    public FiscalResponse command64Variant0Version0(String type) throws IOException, FiscalException {
        return execute(64, data(type), "errorCode", "nRep", "sumA", "sumB", "sumC", "sumD", "sumE", "sumF", "sumG", "sumH", "date");
    }

    //#66 invoice interval: both empty reads it, an empty start extends its end
    public FiscalResponse command66Variant0Version0(String startValue, String endValue) throws IOException, FiscalException {
        return execute(66, data(startValue, endValue), "errorCode", "valueStart", "valueEnd", "valueCurrent");
    }

    //#68 remaining Z report entries in the fiscal memory
    public FiscalResponse command68Variant0Version0() throws IOException, FiscalException {
        return execute(68, "", "errorCode", "ReportsLeft");
    }

    //#69 daily report: X or Z
    public FiscalResponse command69Variant0Version0(String reportType) throws IOException, FiscalException {
        return execute(69, data(reportType), "errorCode", "nRep", "totA", "totB", "totC", "totD", "totE", "totF", "totG", "totH",
                "storA", "storB", "storC", "storD", "storE", "storF", "storG", "storH");
    }

    //#70 cash in (0, 2 foreign) and cash out (1, 3 foreign)
    public FiscalResponse command70Variant0Version0(String type, String amount) throws IOException, FiscalException {
        return execute(70, data(type, amount), "errorCode", "cashSum", "cashIn", "cashOut");
    }

    //#71 diagnostic printout
    public FiscalResponse command71Variant1Version0(String infoType) throws IOException, FiscalException {
        return execute(71, data(infoType), "errorCode");
    }

    //#74 status bytes
    public FiscalResponse command74Variant0Version0() throws IOException, FiscalException {
        return execute(74, "", "errorCode", "StatusBytes");
    }

    //#76 status of the fiscal transaction
    public FiscalResponse command76Variant0Version0() throws IOException, FiscalException {
        return execute(76, "", "errorCode", "isOpen", "number", "items", "amount", "payed");
    }

    //#83 VAT rates of groups A to H (100.00 disables a group) and the decimal point (0 or 2, empty keeps it)
    public FiscalResponse command83Variant0Version0(String taxA, String taxB, String taxC, String taxD, String taxE, String taxF,
                                                    String taxG, String taxH, String decimalPoint) throws IOException, FiscalException {
        return execute(83, data(taxA, taxB, taxC, taxD, taxE, taxF, taxG, taxH, decimalPoint), "errorCode", "remainingChanges");
    }

    //#84 barcode: 1 EAN8, 2 EAN13, 3 Code128
    public FiscalResponse command84Variant0Version0(String type, String code, String qRcodeSize) throws IOException, FiscalException {
        return execute(84, data(type, code, qRcodeSize), "errorCode");
    }

    // QR code
    public FiscalResponse command84Variant1Version0(String code, String qRcodeSize) throws IOException, FiscalException {
        return execute(84, data("4", code, qRcodeSize), "errorCode");
    }

    //#90 diagnostic information, comma separated with no error code
    public FiscalResponse command90Variant0Version0() throws IOException, FiscalException {
        String[] sRes = FiscalDeviceV1.split(customCommand(90, ""), new String[]{","});
        String[] keys = {"devName", "fwRev", "chkSum", "sw", "serialNumber", "fMNumber"};
        FiscalResponse oR = new FiscalResponse(keys.length);
        for (int i = 0; i < keys.length && i < sRes.length; i++) oR.put(keys[i], sRes[i]);
        return oR;
    }

    //#92 separating line
    public FiscalResponse command92Variant0Version0(String type) throws IOException, FiscalException {
        return execute(92, data(type), "errorCode");
    }

    //#94 fiscal memory report by dates, DD-MM-YY: 0 short, 1 detailed
    public FiscalResponse command94Variant0Version0(String type, String start, String end) throws IOException, FiscalException {
        return execute(94, data(type, start, end), "errorCode");
    }

    //#95 fiscal memory report by Z report numbers
    public FiscalResponse command95Variant0Version0(String type, String first, String last) throws IOException, FiscalException {
        return execute(95, data(type, first, last), "errorCode");
    }

    //#99 tax number
    public FiscalResponse command99Variant0Version0() throws IOException, FiscalException {
        return execute(99, "", "errorCode", "tAXnumber");
    }

    //#100 text of an error code
    public FiscalResponse command100Variant0Version0(String errorCode) throws IOException, FiscalException {
        return execute(100, data(errorCode), "errorCode", "errorMessage");
    }

    //#103 current receipt
    public FiscalResponse command103Variant0Version0() throws IOException, FiscalException {
        return execute(103, "", "errorCode", "sumVATA", "sumVATB", "sumVATC", "sumVATD", "sumVATE", "sumVATF", "sumVATG", "sumVATH",
                "inv", "invNmb", "fStorno ");
    }

    //#105 operator report: operator, password, "1" to clear the operator's counters
    public FiscalResponse command105Variant0Version0(String operator, String password, String clear) throws IOException, FiscalException {
        return execute(105, data(operator, password, clear), "errorCode");
    }

    private static final String[] ITEM_KEYS = {"errorCode", "PLU", "taxGr", "department", "stockGroup", "priceType", "price",
            "turnover", "soldQty", "stockQty", "bar1", "bar2", "bar3", "bar4", "itemName", "unitIndex"};

    //#107 items: I information
    public FiscalResponse command107Variant0Version0() throws IOException, FiscalException {
        return execute(107, data("I"), "errorCode", "total", "prog", "nameLen");
    }

    // P program an item
    public FiscalResponse command107Variant1Version0(String pLU, String taxGr, String dep, String group, String priceType, String price,
                                                     String addQty, String quantity, String bar1, String bar2, String bar3, String bar4,
                                                     String name) throws IOException, FiscalException {
        return execute(107, data("P", pLU, taxGr, dep, group, priceType, price, addQty, quantity, bar1, bar2, bar3, bar4, name), "errorCode");
    }

    // P program an item with its measuring unit
    public FiscalResponse command107Variant1Version1(String pLU, String taxGr, String dep, String group, String priceType, String price,
                                                     String addQty, String quantity, String bar1, String bar2, String bar3, String bar4,
                                                     String name, String unit) throws IOException, FiscalException {
        return execute(107, data("P", pLU, taxGr, dep, group, priceType, price, addQty, quantity, bar1, bar2, bar3, bar4, name, unit), "errorCode");
    }

    // A set the available quantity
    public FiscalResponse command107Variant2Version0(String pLU, String quantity) throws IOException, FiscalException {
        return execute(107, data("A", pLU, quantity), "errorCode");
    }

    // D delete a range; an empty last PLU deletes the first one only
    public FiscalResponse command107Variant3Version0(String firstPLU, String lastPLU) throws IOException, FiscalException {
        return execute(107, data("D", firstPLU, lastPLU), "errorCode");
    }

    // D delete all items
    public FiscalResponse command107Variant3Version1() throws IOException, FiscalException {
        return execute(107, data("D", "A"), "errorCode");
    }

    // R read, F/L first/last programmed, f/l first/last with sales, X/x first/last not programmed
    public FiscalResponse command107Variant5Version0(String option, String pLU) throws IOException, FiscalException {
        return execute(107, data(option, pLU), ITEM_KEYS);
    }

    // N next programmed, n next with sales
    public FiscalResponse command107Variant6Version0(String option) throws IOException, FiscalException {
        return execute(107, data(option), ITEM_KEYS);
    }

    //#110 daily information: 0 payments
    public FiscalResponse command110Variant0Version0() throws IOException, FiscalException {
        return execute(110, data("0"), "errorCode", "pay1", "pay2", "pay3", "pay4", "pay5", "pay6", "foreignPay");
    }

    // 2 number of clients and sum of sales
    public FiscalResponse command110Variant2Version0() throws IOException, FiscalException {
        return execute(110, data("2"), "errorCode", "num", "sum");
    }

    // 3 surcharges and discounts
    public FiscalResponse command110Variant3Version0() throws IOException, FiscalException {
        return execute(110, data("3"), "errorCode", "qSur", "sSur", "qDis", "sDis");
    }

    // 4 corrections and annulled receipts
    public FiscalResponse command110Variant4Version0() throws IOException, FiscalException {
        return execute(110, data("4"), "errorCode", "qVoid", "sVoid", "qAnul", "sAnul");
    }

    // 5 cash in and cash out, in current and in foreign currency
    public FiscalResponse command110Variant5Version0() throws IOException, FiscalException {
        return execute(110, data("5"), "errorCode", "qCashIn1", "sCashIn1", "qCashOut1", "sCashOut1",
                "qCashIn2", "sCashIn2", "qCashOut2", "sCashOut2");
    }

    //#111 PLU report
    public FiscalResponse command111Variant0Version0(String type, String firstPLU, String lastPLU) throws IOException, FiscalException {
        return execute(111, data(type, firstPLU, lastPLU), "errorCode");
    }

    //#112 operator information
    public FiscalResponse command112Variant0Version0(String operator) throws IOException, FiscalException {
        return execute(112, data(operator), "errorCode", "receipts", "total", "nDiscount", "discount", "nSurcharge", "surcharge", "nVoid", "void");
    }

    //#123 information on the last Z report and fiscal receipt
    public FiscalResponse command123Variant3Version0() throws IOException, FiscalException {
        return execute(123, data("3"), "errorCode", "Znumber", "DateZreport", "BonFiscal", "DateBonFiscal");
    }

    //#124 electronic journal documents between two dates, DD-MM-YY hh:mm:ss
    public FiscalResponse command124Variant0Version0(String startDate, String endDate, String docType) throws IOException, FiscalException {
        return execute(124, data(startDate, endDate, docType), "errorCode", "startDate", "endDate", "firstDoc", "lastDoc");
    }

    //#125 electronic journal: 0 select a document to read
    public FiscalResponse command125Variant0Version0(String docNum, String recType) throws IOException, FiscalException {
        return execute(125, data("0", docNum, recType), "errorCode", "docNumber", "recType", "date");
    }

    // 1 read the next text line of the selected document
    public FiscalResponse command125Variant1Version0(String option, String param) throws IOException, FiscalException {
        return execute(125, data(option, param), "errorCode", "TextData");
    }

    // 3 print a document
    public FiscalResponse command125Variant3Version0(String option, String docNum, String recType) throws IOException, FiscalException {
        return execute(125, data(option, docNum, recType), "errorCode");
    }
}

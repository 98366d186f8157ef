/*
 * Defines a shared base for printers that talk through an AbstractTransportProtocol. It holds the
 * transport given at construction and passes raw commands and close requests straight to it. It
 * also keeps a few fixed limits and two option flags. Everything device-specific is left abstract:
 * the capability getters (feed, header and footer line limits, barcode, font, cutter and logo
 * sizes) and one method per command variant, each returning a FiscalResponse. The setters store
 * the option flags, but INIT receives its two flags as arguments, so whoever calls INIT must pass
 * them explicitly.
 */
package com.mirivo.fiscalprinter.SDK;

import java.io.IOException;

/**
 * Common base class for Mirivo fiscal printers (FP, FMP and SK models), which speak TransportProtocolV1.
 * Errors of a printer are read back with command 32 (see MirivoFiscalDevice.checkErrorCode), so
 * customCommand does not check the status bytes.
 */
public abstract class FiscalPrinterV1 {
    /**
     * Transport layer of the fiscal printer
     */
    protected final AbstractTransportProtocol transport;
    /**
     * Price ceiling kept as a protected field, so subclasses can check prices against it. This
     * class declares it but does no range check itself.
     */
    protected final Double MAX_PRICE = 99999999.0;
    /**
     * Highest department number (60); callers outside the hierarchy read it through
     * getMAX_DEPARTMENT.
     */
    protected final Integer MAX_DEPARTMENT = 60;
    /**
     * Highest PLU number. 999999999 has nine digits and still fits below the signed 32-bit maximum
     * of 2147483647, so an Integer can hold it without overflow.
     */
    protected final Integer MAX_PLU = 999999999;
    /**
     * Line-feed limit held as a field. getMaxLinesToFeed is abstract, though, so the limit
     * reported to callers is whatever each subclass returns, and that need not be this 99.
     */
    protected final Integer maxLinesToFeed = 99;
    /**
     * Stock group limit. Because it is private, subclasses cannot read the field directly and must
     * use getMaxStockGroup, which returns 99.
     */
    private final Integer MAX_STOCK_GR = 99;
    /**
     * Written only through setChkInputParams and read through isChkInputParams. As a boolean field
     * it starts false, so input checking is off until a caller enables it.
     */
    private boolean chkInputParams;
    /**
     * Written by setAutoCutInputParams and starts false. INIT takes its own autoCut argument
     * instead of reading this field, so setting it here does not by itself reach INIT.
     */
    private boolean autoCutInputParams;

    /**
     * Constructor, that initializes the printer by specified transport protocol
     *
     * @param protocol The communication protocol for communication with the printer
     */
    public FiscalPrinterV1(AbstractTransportProtocol protocol) {
        // The transport field is final, so every customCommand and close on this object goes to
        // this one instance for its whole life. A null protocol is not rejected here and would
        // only fail with a NullPointerException on the first customCommand or close.
        transport = protocol;
    }

    /**
     * Splits on any of several delimiters, as FiscalDeviceV1.split does.
     */
    protected static String[] split(String original, String... delim) {
        // Varargs delegation: for example, split(s, ";", ",") hands the same delimiter array to
        // FiscalDeviceV1.split, so printers and that class split text identically. It is static
        // and protected, so subclasses can call it without an instance.
        return FiscalDeviceV1.split(original, delim);
    }

    /**
     * @param chkInputParams True to enable check for input parameters
     */
    public void setChkInputParams(boolean chkInputParams) {
        // Only the stored flag changes and nothing is sent to the device. The new value matters
        // only to code that later reads isChkInputParams or passes the value on to INIT.
        this.chkInputParams = chkInputParams;
    }

    /**
     * @return True, if check for input parameters is enabled.
     */
    public boolean isChkInputParams() {
        // Returns the flag as last set, or false if the setter was never called.
        return this.chkInputParams;
    }

    /**
     * @param autoCutInputParams True to cut the paper automatically
     */
    public void setAutoCutInputParams(boolean autoCutInputParams) {
        // Like setChkInputParams, this only records the choice. It takes effect only where the
        // value is later passed on, for example as INIT's second argument.
        this.autoCutInputParams = autoCutInputParams;
    }

    /**
     * Method for sending commands to fiscal printer.
     * Other functions uses this function to send their command and to get the response of the device.
     *
     * @param commandCode Command code
     * @param data        Data to be written
     * @return Response of the device
     * @throws FiscalException Printer error
     * @throws IOException     Communication error
     */
    public final String customCommand(int commandCode, String data) throws FiscalException, IOException {
        // Pure delegation with no status or error handling at this level, so any FiscalException
        // or IOException comes from transport.customCommand. The method is final, so subclasses
        // cannot add checks here and must add them around the call instead.
        return transport.customCommand(commandCode, data);
    }

    /**
     * Close the transport connection to the printer.
     */
    public final synchronized void close() {
        // Final and synchronized on this printer object; it only forwards to the transport.
        // customCommand is not synchronized, so this lock orders close only against other
        // synchronized methods of the same printer.
        transport.close();
    }

    /**
     * Get max Department
     *
     * @return Integer
     */
    public Integer getMAX_DEPARTMENT() {
        // Returns the MAX_DEPARTMENT field unchanged (60); the getter name keeps the field's own
        // spelling.
        return MAX_DEPARTMENT;
    }

    /**
     * Get max stock group number
     *
     * @return Integer
     */
    public Integer getMaxStockGroup() {
        // The only way outside this class to read the stock group limit, since MAX_STOCK_GR is
        // private; it returns 99.
        return MAX_STOCK_GR;
    }

    /**
     * Get max number of lines that can be fed
     *
     * @return Integer
     */
    public abstract int getMaxLinesToFeed();

    /**
     * Get max number of lines for header
     *
     * @return Integer
     */
    public abstract int getMaxHeaderLines();

    /**
     * Get max number of lines for footer in fiscal receipt
     *
     * @return Integer
     */
    public abstract int getMaxFooterLines();

    /**
     * Get device specific information about support of barcodes
     *
     * @return Logical value 'supported' true or false
     */
    public abstract boolean getCapBarcodeSupprted();

    /**
     * Get device specific information about support of managing the size and number of fonts
     *
     * @return Logical value 'supported' true or false
     */
    public abstract boolean getCapFontSupprted();

    /**
     * Get device specific information about support of an auto cutter
     *
     * @return Logical value 'supported' true or false
     */
    public abstract boolean getCapAutoCutter();

    /**
     * Check whether the device cuts the paper
     *
     * @return Logical value true or false
     */
    public abstract boolean isPaperCuttingDevice();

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
     * Each abstract method that follows covers one command variant and returns a FiscalResponse.
     * Every argument is a String, so number, date and flag formatting, plus any range checks,
     * belong to the implementation. The declared IllegalArgumentException is unchecked, so listing
     * it only documents where an implementation may reject input.
     */
    public abstract FiscalResponse command32Variant0Version0(String str) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command33Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;
    /**
     * Both 34 variants take no arguments, so the method name alone decides which one runs.
     */
    public abstract FiscalResponse command34Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command34Variant1Version0() throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command35Variant0Version0(String str) throws IOException, FiscalException, IllegalArgumentException;
    /**
     * Takes the six network settings (ipAddress, subnetMask, tcpPort, defaultGateway, dhcpMode,
     * macAddress) in one positional call, while Variant1 on the next line takes none. Because all
     * six are strings, swapping two of them still compiles.
     */
    public abstract FiscalResponse command36Variant0Version0(String ipAddress, String subnetMask, String tcpPort, String defaultGateway, String dhcpMode, String macAddress) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command36Variant1Version0() throws IOException, FiscalException, IllegalArgumentException;
    /**
     * The 37 family has eight variants (0 to 7) with the same single-string signature, so a wrong
     * variant name compiles without complaint and only the chosen name decides the behaviour.
     */
    public abstract FiscalResponse command37Variant0Version0(String str) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command37Variant1Version0(String str) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command37Variant2Version0(String str) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command37Variant3Version0(String str) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command37Variant4Version0(String str) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command37Variant5Version0(String str) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command37Variant6Version0(String str) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command37Variant7Version0(String str) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command38Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command39Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command41Variant0Version0(String str) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command42Variant0Version0(String str) throws IOException, FiscalException, IllegalArgumentException;
    /**
     * Variant1 takes three strings where Variant0 takes one; callers pick the variant by the
     * arguments they have.
     */
    public abstract FiscalResponse command42Variant1Version0(String str, String str2, String str3) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command43Variant0Version0(String lineNumber, String text) throws IOException, FiscalException, IllegalArgumentException;
    /**
     * Variant1 takes an option with a value and Variant2 only an option, while Variant0 takes a
     * lineNumber with its text. getMaxHeaderLines and getMaxFooterLines above report device line
     * limits a caller can consult when building these arguments.
     */
    public abstract FiscalResponse command43Variant1Version0(String option, String value) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command43Variant2Version0(String option) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command44Variant0Version0(String lines) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command45Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;
    /**
     * Twelve positional strings, from operator to stornoReason. Since they are all String, passing
     * two of them in the wrong order compiles silently, so callers must keep exactly the declared
     * order.
     */
    public abstract FiscalResponse command46Variant0Version0(String operator, String password, String tillNumber, String invoice, String invoiceNumber, String unp, String stornoType, String docNumber, String originalUnp, String docDateTime, String fmNumber, String stornoReason) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command47Variant0Version0(String text) throws IOException, FiscalException, IllegalArgumentException;
    /**
     * Variant0 and Variant1 have identical parameter lists (operator, password, tillNumber, unp),
     * so only the method name selects which runs. Switching between them changes behaviour without
     * any change to the call's arguments.
     */
    public abstract FiscalResponse command48Variant0Version0(String operator, String password, String tillNumber, String unp) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command48Variant1Version0(String operator, String password, String tillNumber, String unp) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command48Variant2Version0() throws IOException, FiscalException, IllegalArgumentException;
    /**
     * Version0 takes a taxCode in third position, where Version1 two lines down takes a
     * department. The other six parameters match, so the Version suffix marks which of the two the
     * third argument carries. Variant1 repeats the same split.
     */
    public abstract FiscalResponse command49Variant0Version0(String line1, String line2, String taxCode, String price, String quantity, String quantityText, String percent) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command49Variant0Version1(String line1, String line2, String department, String price, String quantity, String quantityText, String percent) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command49Variant1Version0(String line1, String line2, String taxCode, String price, String quantity, String quantityText, String percent) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command49Variant1Version1(String line1, String line2, String department, String price, String quantity, String quantityText, String percent) throws IOException, FiscalException, IllegalArgumentException;
    /**
     * Start and end dates arrive as plain strings, so the accepted format and whether the range
     * may be reversed are decided by the implementation.
     */
    public abstract FiscalResponse command50Variant0Version0(String startDate, String endDate) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command51Variant0Version0(String print, String display) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command51Variant1Version0(String print, String display, String percent) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command51Variant2Version0(String print, String display, String value) throws IOException, FiscalException, IllegalArgumentException;
    /**
     * Mirrors the 49 family, but with a single text line in place of line1 and line2. Again
     * Version0 takes a taxCode and Version1 a department, and a department value can be checked
     * against getMAX_DEPARTMENT (60).
     */
    public abstract FiscalResponse command52Variant0Version0(String text, String taxCode, String price, String quantity, String quantityText, String percent) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command52Variant0Version1(String text, String department, String price, String quantity, String quantityText, String percent) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command52Variant1Version0(String text, String taxCode, String price, String quantity, String quantityText, String percent) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command52Variant1Version1(String text, String department, String price, String quantity, String quantityText, String percent) throws IOException, FiscalException, IllegalArgumentException;
    /**
     * paidMode and amount are free strings here, so the set of allowed payment modes is defined
     * only by the implementation.
     */
    public abstract FiscalResponse command53Variant0Version0(String line1, String line2, String paidMode, String amount) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command54Variant0Version0(String text) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command54Variant1Version0(String str, String str2, String text) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command56Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command57Variant0Version0(String eik, String seller, String receiver, String client, String taxNumber, String str6) throws IOException, FiscalException, IllegalArgumentException;
    /**
     * Version0 ends with a percent and Version1 with an amount in the same position. The first
     * five parameters (type, plu, department, quantity, quantityText) are identical, so the suffix
     * decides how the last argument is read.
     */
    public abstract FiscalResponse command58Variant0Version0(String type, String plu, String department, String quantity, String quantityText, String percent) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command58Variant0Version1(String type, String plu, String department, String quantity, String quantityText, String amount) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command60Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;
    /**
     * Variant0 takes date and time separately and Variant1 one combined dateTime string. A caller
     * holding a single timestamp can use Variant1 without splitting it.
     */
    public abstract FiscalResponse command61Variant0Version0(String date, String time) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command61Variant1Version0(String dateTime) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command62Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command63Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command64Variant0Version0(String option) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command65Variant0Version0(String option) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command66Variant0Version0(String start, String end) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command68Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command69Variant0Version0(String reportType) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command70Variant0Version0(String amount) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command71Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command73Variant0Version0(String str, String str2, String str3, String str4) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command74Variant0Version0(String str) throws IOException, FiscalException, IllegalArgumentException;
    /**
     * 74 Variant0 takes one string, while Variants 1 to 3 take none, so those three differ only by
     * name.
     */
    public abstract FiscalResponse command74Variant1Version0() throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command74Variant2Version0() throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command74Variant3Version0() throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command75Variant0Version0(String str) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command76Variant0Version0(String str) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command79Variant0Version0(String startDate, String endDate) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command80Variant0Version0(String frequency, String duration) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command80Variant1Version0(String soundData) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command81Variant1Version0() throws IOException, FiscalException, IllegalArgumentException;
    /**
     * Twelve strings: multiplier, decimals, currencyName and enabledMask, then one per tax letter
     * from taxA to taxH. Variant1 on the next line takes no arguments.
     */
    public abstract FiscalResponse command83Variant0Version0(String multiplier, String decimals, String currencyName, String enabledMask, String taxA, String taxB, String taxC, String taxD, String taxE, String taxF, String taxG, String taxH) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command83Variant1Version0() throws IOException, FiscalException, IllegalArgumentException;
    /**
     * barcodeType and alignment come first and data last. A caller can consult
     * getCapBarcodeSupprted and the minimum and maximum barcode heights declared above before
     * building the arguments, because this declaration checks none of them.
     */
    public abstract FiscalResponse command84Variant0Version0(String barcodeType, String alignment, String str3, String str4, String data) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command85Variant0Version0(String option, String name) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command85Variant1Version0(String option) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command86Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command86Variant1Version0() throws IOException, FiscalException, IllegalArgumentException;
    /**
     * Takes department, taxGroup and two text lines; getMAX_DEPARTMENT returns the 60 a caller can
     * check the department against.
     */
    public abstract FiscalResponse command87Variant0Version0(String department, String taxGroup, String line1, String line2) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command88Variant0Version0(String department) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command89Variant0Version0(String str) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command90Variant0Version0(String option) throws IOException, FiscalException, IllegalArgumentException;
    /**
     * Both 92 variants share the single option parameter, so the name alone decides which one
     * runs.
     */
    public abstract FiscalResponse command92Variant0Version0(String option) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command92Variant1Version0(String option) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command93Variant1Version0() throws IOException, FiscalException, IllegalArgumentException;
    /**
     * Variant0 bounds its request by startDate and endDate, while Variant1 takes three unnamed
     * strings instead.
     */
    public abstract FiscalResponse command94Variant0Version0(String str, String str2, String startDate, String endDate) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command94Variant1Version0(String str, String str2, String str3) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command95Variant0Version0(String firstBlock, String lastBlock) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command97Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command98Variant0Version0(String str, String str2) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command99Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command100Variant0Version0(String text) throws IOException, FiscalException, IllegalArgumentException;
    /**
     * Takes the operator with both the old and the new password, so the old one must be supplied
     * to make the change.
     */
    public abstract FiscalResponse command101Variant0Version0(String operator, String oldPassword, String newPassword) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command102Variant0Version0(String operator, String password, String name) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command103Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command105Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command106Variant0Version0(String pulse) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command107Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;
    /**
     * The 107 family has thirteen variants (0 to 12), nine of them keyed by a single plu string.
     * Variant1 takes seven fields, including a stockGroup and a plu, for which getMaxStockGroup
     * (99) and MAX_PLU (999999999) are the limits declared in this class.
     */
    public abstract FiscalResponse command107Variant1Version0(String taxGroup, String plu, String stockGroup, String price, String addQuantity, String quantity, String name) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command107Variant2Version0(String plu, String quantity) throws IOException, FiscalException, IllegalArgumentException;
    /**
     * Variant3 works on a firstPlu to lastPlu range plus an option, unlike the single-plu variants
     * around it.
     */
    public abstract FiscalResponse command107Variant3Version0(String option, String firstPlu, String lastPlu) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command107Variant4Version0(String plu) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command107Variant5Version0(String plu) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command107Variant6Version0(String plu) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command107Variant7Version0() throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command107Variant8Version0(String plu) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command107Variant9Version0(String plu) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command107Variant10Version0() throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command107Variant11Version0(String option, String plu) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command107Variant12Version0(String plu, String price) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command108Variant0Version0(String reportType) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command109Variant0Version0(String count) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command110Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command111Variant0Version0(String str, String str2, String str3, String str4) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command112Variant0Version0(String operator) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command113Variant0Version0() throws IOException, FiscalException, IllegalArgumentException;
    /**
     * The 114 family mixes single-closure variants (0, 4, 5, 6, 10) with range variants that take
     * fromClosure and toClosure (1, 2, 3, 7, 8, 9). Both bounds are strings, so their order and
     * whether they are inclusive are left to the implementation.
     */
    public abstract FiscalResponse command114Variant0Version0(String closure) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command114Variant1Version0(String fromClosure, String toClosure) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command114Variant2Version0(String fromClosure, String toClosure) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command114Variant3Version0(String fromClosure, String toClosure) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command114Variant4Version0(String closure) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command114Variant5Version0(String closure) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command114Variant6Version0(String closure) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command114Variant7Version0(String fromClosure, String toClosure) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command114Variant8Version0(String fromClosure, String toClosure) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command114Variant9Version0(String fromClosure, String toClosure) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command114Variant10Version0(String closure) throws IOException, FiscalException, IllegalArgumentException;
    /**
     * Variant0 takes a rowNumber with its data, while Variant1 takes the rowNumber alone.
     */
    public abstract FiscalResponse command115Variant0Version0(String rowNumber, String data) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command115Variant1Version0(String rowNumber) throws IOException, FiscalException, IllegalArgumentException;
    /**
     * address and byteCount are strings, so their radix and size limits are defined by the
     * implementation.
     */
    public abstract FiscalResponse command116Variant0Version0(String address, String byteCount) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command117Variant0Version0(String str, String reportType) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command118Variant0Version0(String str, String str2) throws IOException, FiscalException, IllegalArgumentException;
    /**
     * The 119 family selects documents either by date range (Variants 0 and 1) or by document
     * number range (Variants 2 to 5). Variants 1, 3 and 5 add a leading str, and 4 and 5 also take
     * a zReport.
     */
    public abstract FiscalResponse command119Variant0Version0(String docType, String fromDate, String toDate) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command119Variant1Version0(String str, String docType, String fromDate, String toDate) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command119Variant2Version0(String docType, String fromDocNumber, String toDocNumber) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command119Variant3Version0(String str, String docType, String fromDocNumber, String toDocNumber) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command119Variant4Version0(String docType, String zReport, String fromDocNumber, String toDocNumber) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command119Variant5Version0(String str, String docType, String zReport, String fromDocNumber, String toDocNumber) throws IOException, FiscalException, IllegalArgumentException;
    /**
     * The only Version1 method in the 119 family, and it takes no arguments; Variants 7 to 9 after
     * it each take a single str.
     */
    public abstract FiscalResponse command119Variant6Version1() throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command119Variant7Version0(String str) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command119Variant8Version0(String str) throws IOException, FiscalException, IllegalArgumentException;
    public abstract FiscalResponse command119Variant9Version0(String str) throws IOException, FiscalException, IllegalArgumentException;

    /**
     * INIT gets both flags as parameters instead of reading chkInputParams and autoCutInputParams,
     * so passing isChkInputParams() keeps it in step with the stored flag. Being protected, it can
     * be called only from subclasses and from this package.
     */
    protected abstract void INIT(boolean chkInputParams, boolean autoCutInputParams) throws IOException, FiscalException, IllegalArgumentException;
}

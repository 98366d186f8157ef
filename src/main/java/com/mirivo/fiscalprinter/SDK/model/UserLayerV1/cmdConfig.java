/*
 * Maps a configuration API onto commands for a connected fiscal printer or ECR, checking
 * isConnectedECR and isConnectedPrinter to choose getConnectedECRV1 or getConnectedPrinterV1. In
 * most methods the device is called, checkErrorCode runs, and only then are named fields read from
 * the FiscalResponse. Most settings go through command 43 keyed by a short item code: variant 1
 * writes an item, variant 2 reads it back into ItemValue and ItemValueEx, and variant 0 writes
 * header and footer text. Switch-based settings read the switch string with command 90 and write
 * it back with command 41. The nested LANSettings carries network values, and the HeaderFooter and
 * DateTime subclasses add text-line and clock access over the same inherited connection.
 */
package com.mirivo.fiscalprinter.SDK.model.UserLayerV1;

import com.mirivo.fiscalprinter.SDK.FiscalResponse;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;

import java.text.SimpleDateFormat;

public class cmdConfig extends MirivoFiscalDevice {

    /**
     * Plain holder for network values exchanged through command 36; every address, mask and port
     * is kept as the device's own text and is never parsed or validated here.
     */
    public static class LANSettings {

        private String IPAddr;
        private String SubnetMask;
        private String TCPPort;
        private String DefGateway;
        /**
         * Stored as a boolean, although the device reports it as "1" and takes it as "*1" or "*0";
         * GetLANSettings and SetLANSettings do those conversions.
         */
        private boolean DHCP;
        private String MACAddr;

        public boolean getDHCP() {
            return DHCP;
        }

        public void setDHCP(boolean DHCP) {
            this.DHCP = DHCP;
        }


        public LANSettings(String IPAddr, String SubnetMask, String TCPPort, String DefGateway, boolean DHCP, String MACAddr) {
            this.IPAddr = IPAddr;
            this.SubnetMask = SubnetMask;
            this.TCPPort = TCPPort;
            this.DefGateway = DefGateway;
            this.DHCP = DHCP;
            this.MACAddr = MACAddr;
        }

        public String getIPAddr() {
            return IPAddr;
        }

        public void setIPAddr(String IPAddr) {
            this.IPAddr = IPAddr;
        }

        public String getSubnetMask() {
            return SubnetMask;
        }

        public void setSubnetMask(String SubnetMask) {
            this.SubnetMask = SubnetMask;
        }

        public String getTCPPort() {
            return TCPPort;
        }

        public void setTCPPort(String TCPPort) {
            this.TCPPort = TCPPort;
        }

        public String getDefGateway() {
            return DefGateway;
        }

        public void setDefGateway(String DefGateway) {
            this.DefGateway = DefGateway;
        }

        public String getMACAddr() {
            return MACAddr;
        }

        public void setMACAddr(String MACAddr) {
            this.MACAddr = MACAddr;
        }
    }


    /**
     * Reads the network settings with command 36 variant 1 and copies each named response field
     * into a new LANSettings; only the printer path exists, and an ECR connection raises
     * UnsupportedOperationException.
     */
    public LANSettings GetLANSettings() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command36Variant1Version0();
        }

        if (isConnectedECR()) {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        // Runs after the exchange and before any field is read, so the response is only parsed
        // once the device error code has been checked.
        checkErrorCode();
        // DHCP is true only when the field is exactly "1"; any other text, such as "0", gives
        // false.
        return new LANSettings(
                response.get("IPAddr"),
                response.get("SubnetMask"),
                response.get("TCPPort"),
                response.get("DefGateway"),
                response.get("DHCP").equals("1"),
                response.get("MACAddr")
        );
    }

    /**
     * Writes network settings with command 36 variant 0, passing the fields in the same order
     * GetLANSettings reads them; DHCP is sent as "*1" or "*0" rather than the "1" that the read
     * returns.
     */
    public void SetLANSettings(LANSettings lsettings) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command36Variant0Version0(
                    lsettings.getIPAddr(),
                    lsettings.getSubnetMask(),
                    lsettings.getTCPPort(),
                    lsettings.getDefGateway(),
                    (lsettings.getDHCP() ? "*1" : "*0"),
                    lsettings.getMACAddr()
            );
        }

        if (isConnectedECR()) {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        checkErrorCode();
    }

    /**
     * Reads the switch string with command 90 and the "*" argument, changes one position, and
     * writes the whole string back with command 41, so every other switch keeps its current value.
     */
    public boolean SetCodePageDOS856(boolean active) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedECR()) {
            response = getConnectedECRV1().command90Variant0Version0("*");
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command90Variant0Version0("*");
        }

        // When both connections report true, the printer's reply overwrites the ECR's, because the
        // printer branch runs second.
        String SwV = response.get("Sw");

        // Requires exactly 16 characters, each '0' or '1'; any other shape returns false before
        // anything is written, so a malformed read never reaches command 41.
        if (!SwV.matches("^[0-1]{16}$")) {
            return false;
        }

        // switch 5 selects the DOS 856 code page
        char[] SW = SwV.toCharArray();;
        if (active) {
            SW[5] = '1';
        } else {
            SW[5] = '0';
        }
        // Example: "0000000000000000" with active true becomes "0000010000000000", where the sixth
        // character is index 5.
        String SwP = String.valueOf(SW);

        // For an ECR the switch read above has already been sent when this throws, so nothing is
        // written back.
        if (isConnectedECR()) {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command41Variant0Version0(SwP);
        }
        checkErrorCode();

        // True only when the device's Result field is "P"; a device error is left to
        // checkErrorCode on the line before.
        return response.get("Result").equals("P");
    }

    /**
     * Declaration order matches the three-bit codes assigned in SetFpComBaudRate, where the
     * position in this list is the value encoded.
     */
    public static enum Baudrate {

        bps1200, bps2400, bps4800, bps9600, bps19200, bps38400, bps57600, bps115200
    }

    /**
     * Uses the same read-modify-write as SetCodePageDOS856, but replaces switches 5 to 7 as one
     * block instead of a single character.
     */
    public boolean SetFpComBaudRate(Baudrate baudrate) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedECR()) {
            response = getConnectedECRV1().command90Variant0Version0("*");
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command90Variant0Version0("*");
        }

        // Only characters 5 to 7 are checked; a string shorter than 8 characters makes substring
        // throw StringIndexOutOfBoundsException, not return false.
        String SwV = response.get("Sw");

        // switches 5..7 hold the baud rate
        if (!SwV.substring(5, 8).matches("^[0-1]{3}$")) {
            return false;
        }

        String br = "";
        // Each code is the rate's position in Baudrate written as three bits, lowest bit first;
        // for example bps9600 is position 3, which is 1+2, so the code is "110".
        switch (baudrate) {
            case bps1200:
                br = "000";
                break;
            case bps2400:
                br = "100";
                break;
            case bps4800:
                br = "010";
                break;
            case bps9600:
                br = "110";
                break;
            case bps19200:
                br = "001";
                break;
            case bps38400:
                br = "101";
                break;
            case bps57600:
                br = "011";
                break;
            case bps115200:
                br = "111";
                break;
        }

        // Keeps characters 0 to 4 and 8 onward and splices the code in; for example
        // "1111100000000000" with bps2400 becomes "1111110000000000".
        String SwP = SwV.substring(0, 5) + br + SwV.substring(8);

        if (isConnectedECR()) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command41Variant0Version0(SwP);
        }
        checkErrorCode();

        return response.get("Result").equals("P");
    }

    /**
     * Writes item "B" as height times 8; for example a height of 10 is sent as "80", and
     * GetBarcodeHeight divides by 8 again.
     */
    public void SetBarcodeHeight(int height) throws Exception {
        FiscalResponse response = new FiscalResponse(0);

        if (isConnectedECR()) {
            response = getConnectedECRV1().command43Variant1Version0("B", String.valueOf((height * 8)));
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command43Variant1Version0("B", String.valueOf((height * 8)));
        }

        checkErrorCode();
    }

    public int GetBarcodeHeight() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedECR()) {
            response = getConnectedECRV1().command43Variant2Version0("B");
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command43Variant2Version0("B");
        }
        checkErrorCode();
        // Integer division drops any remainder, so a stored "84" reads back as 10; a non-numeric
        // ItemValue makes Integer.valueOf throw NumberFormatException.
        return (Integer.valueOf(response.get("ItemValue")) / 8);
    }

    public void SetTimeOutBeforePrintFlush(int value) throws Exception {
        FiscalResponse response = new FiscalResponse(0);

        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void SetEcrConnectedGroupsReport(boolean value) throws Exception {
        FiscalResponse response = new FiscalResponse(0);

        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void SetEcrConnectedDeptReport(boolean value) throws Exception {
        FiscalResponse response = new FiscalResponse(0);

        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void SetEcrPluDailyClearing(boolean value) throws Exception {
        FiscalResponse response = new FiscalResponse(0);

        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void SetAutoPowerOff(String iTime) throws Exception {
        FiscalResponse response = new FiscalResponse(0);

        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void SetOperName(int iOper, String iName) throws Exception {
        FiscalResponse response = new FiscalResponse(0);

        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void SetOperPasw(int iOper, String iPasw, String iNewPasw) throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Command 87 takes its arguments in the order department, VAT, name, PLU number, which differs
     * from this method's parameter order of department, name, VAT, PLU number.
     */
    public void SetDeptartment(String iDept, String iName, String iVAT, String iPluNo) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedECR()) {
            response = getConnectedECRV1().command87Variant0Version0(iDept, iVAT, iName, iPluNo);
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command87Variant0Version0(iDept, iVAT, iName, iPluNo);
        }

        checkErrorCode();
    }

    public void SetPayName(int iIndex, String iName) throws Exception {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Sends one logo row with command 115 variant 0, with the row index as decimal text and the
     * row data passed unchanged.
     */
    public void Logo_WriteRow(int iRow, String iData) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedECR()) {
            response = getConnectedECRV1().command115Variant0Version0(String.valueOf(iRow), iData);
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command115Variant0Version0(String.valueOf(iRow), iData);
        }
        checkErrorCode();
    }

    /**
     * Reads one logo row with command 115 variant 1 and returns the RowData field as the device
     * reports it.
     */
    public String Logo_ReadRow(int iRow) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedECR()) {
            response = getConnectedECRV1().command115Variant1Version0(String.valueOf(iRow));
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command115Variant1Version0(String.valueOf(iRow));
        }
        checkErrorCode();

        return response.get("RowData");
    }

    /**
     * Sends command 41 with an empty argument, the same command the switch setters use with a
     * switch string; only the printer path exists.
     */
    public void Logo_SaveToDevice() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedECR()) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command41Variant0Version0("");
        }
        checkErrorCode();
    }

    /**
     * Stores item "D" one higher than the value given, so a value of 0 is sent as "1";
     * GetPrnQuality subtracts the 1 again.
     */
    public void SetPrnQuality(int nValue) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedECR()) {
            response = getConnectedECRV1().command43Variant1Version0("D", String.valueOf(nValue + 0x1));
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command43Variant1Version0("D", String.valueOf(nValue + 0x1));
        }
        checkErrorCode();
    }

    public int GetPrnQuality() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedECR()) {
            response = getConnectedECRV1().command43Variant2Version0("D");
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command43Variant2Version0("D");
        }
        checkErrorCode();

        // Reverses the offset from SetPrnQuality; for example a stored 3 is returned as 2.
        return (response.getInt("ItemValue") - 0x1);
    }

    /**
     * Builds item "L" as the enable flag, followed by a comma and the position when one is given;
     * for example true and "2" send "1,2", while true and "" send "1".
     */
    public void SetLogoPrint(boolean nEnable, String nPosition) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        String value = (nEnable ? "1" : "0");
        if (!"".equals(nPosition)) {
            value += "," + nPosition;
        }

        if (isConnectedECR()) {
            response = getConnectedECRV1().command43Variant1Version0("L", value);
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command43Variant1Version0("L", value);
        }

        checkErrorCode();
    }

    /**
     * Reads item "L" and treats only an ItemValue of "1" as enabled; GetLogoHeight reads the same
     * item but returns its ItemValueEx part.
     */
    public boolean GetLogoPrint() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedECR()) {
            response = getConnectedECRV1().command43Variant2Version0("L");
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command43Variant2Version0("L");
        }
        checkErrorCode();

        return (response.get("ItemValue").equals("1"));
    }

    /**
     * The extra value of item "L" is returned as the logo height through getInt.
     */
    public int GetLogoHeight() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedECR()) {
            response = getConnectedECRV1().command43Variant2Version0("L");
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command43Variant2Version0("L");
        }
        checkErrorCode();

        return response.getInt("ItemValueEx");
    }

    /**
     * Appends the exchange rate only when it parses to more than zero; for example true and "2.5"
     * send "1,2.5", while true and "0" send just "1"; text that is not a number makes
     * Double.valueOf throw NumberFormatException.
     */
    public void SetForeignPrint(boolean nEnable, String nExchangeRate) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        String ER = "";
        if (Double.valueOf(nExchangeRate) > 0) {
            ER = "," + nExchangeRate;
        }
        String value = (nEnable ? "1" : "0") + ER;

        if (isConnectedECR()) {
            response = getConnectedECRV1().command43Variant1Version0("E", value);
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command43Variant1Version0("E", value);
        }

        checkErrorCode();
    }

    /**
     * Reads item "E"; only an ItemValue of "1" counts as enabled, and GetExchangeRate returns the
     * ItemValueEx part of the same item.
     */
    public boolean GetForeignPrint() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedECR()) {
            response = getConnectedECRV1().command43Variant2Version0("E");
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command43Variant2Version0("E");
        }
        checkErrorCode();

        return (response.get("ItemValue").equals("1"));
    }

    /**
     * Returns the rate as the device's text, without converting it to a number.
     */
    public String GetExchangeRate() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedECR()) {
            response = getConnectedECRV1().command43Variant2Version0("E");
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command43Variant2Version0("E");
        }
        checkErrorCode();

        return (response.get("ItemValueEx"));
    }

    /**
     * Receipt format, VAT printing, paper cutting, drawer opening and department printing all
     * follow one pattern: a one-letter item written as "1" or "0" and read back as true only for
     * "1".
     */
    public void SetReceiptFormat(boolean nEnable) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedECR()) {
            response = getConnectedECRV1().command43Variant1Version0("A", (nEnable ? "1" : "0"));
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command43Variant1Version0("A", (nEnable ? "1" : "0"));
        }

        checkErrorCode();
    }

    public boolean GetReceiptFormat() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedECR()) {
            response = getConnectedECRV1().command43Variant2Version0("A");
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command43Variant2Version0("A");
        }
        checkErrorCode();

        return (response.get("ItemValue").equals("1"));
    }

    public boolean GetPrintVAT() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedECR()) {
            response = getConnectedECRV1().command43Variant2Version0("T");
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command43Variant2Version0("T");
        }
        checkErrorCode();

        return (response.get("ItemValue").equals("1"));
    }

    public void SetPrintVAT(boolean nEnable) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedECR()) {
            response = getConnectedECRV1().command43Variant1Version0("T", (nEnable ? "1" : "0"));
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command43Variant1Version0("T", (nEnable ? "1" : "0"));
        }

        checkErrorCode();
    }

    /**
     * Has no ECR branch, so with only an ECR connected nothing is sent and the empty initial
     * response is parsed.
     */
    public int GetFontType() throws Exception {
        FiscalResponse response = new FiscalResponse(0);

        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command43Variant2Version0("F");
        }
        checkErrorCode();

        return Integer.valueOf(response.get("ItemValue"));
    }

    /**
     * Writes item "F" as the decimal font number; an ECR connection raises
     * UnsupportedOperationException before any command is sent.
     */
    public void SetFontType(int newFontNo) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedECR()) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command43Variant1Version0("F", String.valueOf(newFontNo));
        }
        checkErrorCode();
    }

    /**
     * Item "R" holds the number of space lines as decimal text, and SetSpaceLines writes it the
     * same way.
     */
    public int GetSpaceLines() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedECR()) {
            response = getConnectedECRV1().command43Variant2Version0("R");
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command43Variant2Version0("R");
        }
        checkErrorCode();

        return Integer.valueOf(response.get("ItemValue"));
    }

    public void SetSpaceLines(int newLines) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedECR()) {
            response = getConnectedECRV1().command43Variant1Version0("R", String.valueOf(newLines));
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command43Variant1Version0("R", String.valueOf(newLines));
        }

        checkErrorCode();
    }

    public boolean GetAutoPaperCutting() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedECR()) {
            response = getConnectedECRV1().command43Variant2Version0("C");
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command43Variant2Version0("C");
        }
        checkErrorCode();

        return (response.get("ItemValue").equals("1"));
    }

    /**
     * Despite its name, this overload writes item "C" as "1" or "0"; the overload without
     * arguments reads it.
     */
    public void GetAutoPaperCutting(boolean cutOn) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedECR()) {
            response = getConnectedECRV1().command43Variant1Version0("C", (cutOn ? "1" : "0"));
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command43Variant1Version0("C", (cutOn ? "1" : "0"));
        }

        checkErrorCode();
    }

    /**
     * Item "X" is the drawer-opening flag, read as true only for "1".
     */
    public boolean GetDrawerOpening() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedECR()) {
            response = getConnectedECRV1().command43Variant2Version0("X");
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command43Variant2Version0("X");
        }
        checkErrorCode();

        return (response.get("ItemValue").equals("1"));
    }

    public void SetDrawerOpening(boolean openOn) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedECR()) {
            response = getConnectedECRV1().command43Variant1Version0("X", (openOn ? "1" : "0"));
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command43Variant1Version0("X", (openOn ? "1" : "0"));
        }

        checkErrorCode();
    }

    /**
     * Item "N" is the department-printing flag, read as true only for "1".
     */
    public boolean GetDepartmentPrint() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedECR()) {
            response = getConnectedECRV1().command43Variant2Version0("N");
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command43Variant2Version0("N");
        }
        checkErrorCode();

        return (response.get("ItemValue").equals("1"));
    }

    public void SetDepartmentPrint(boolean departPrintOn) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedECR()) {
            response = getConnectedECRV1().command43Variant1Version0("N", (departPrintOn ? "1" : "0"));
        }
        if (isConnectedPrinter()) {
            response = getConnectedPrinterV1().command43Variant1Version0("N", (departPrintOn ? "1" : "0"));
        }

        checkErrorCode();
    }

    /**
     * Header and footer text uses the same command 43, with a line number as the item key instead
     * of a letter; header line n uses key n.
     */
    public static class HeaderFooter extends cmdConfig {


        /**
         * Reads header line n through command 43 variant 2 with key n and returns its text from
         * ItemValue.
         */
        public String getHeaderLines(Integer line) throws Exception {
            FiscalResponse response = new FiscalResponse(0);
            if (isConnectedECR()) {
                response = getConnectedECRV1().command43Variant2Version0(String.valueOf(line));
            }
            if (isConnectedPrinter()) {
                response = getConnectedPrinterV1().command43Variant2Version0(String.valueOf(line));
            }
            checkErrorCode();

            return response.get("ItemValue");
        }


        /**
         * Writes text through command 43 variant 0, the text variant, rather than variant 1, which
         * the option setters use.
         */
        public void setHeaderLines(Integer line, String text) throws Exception {
            FiscalResponse response = new FiscalResponse(0);
            if (isConnectedECR()) {
                response = getConnectedECRV1().command43Variant0Version0(line.toString(), text);
            }
            if (isConnectedPrinter()) {
                response = getConnectedPrinterV1().command43Variant0Version0(line.toString(), text);
            }
            checkErrorCode();
        }


        /**
         * Clears a header line by writing empty text to the same key that setHeaderLines uses.
         */
        public void clearHeaderLines(Integer line) throws Exception {
            FiscalResponse response = new FiscalResponse(0);
            if (isConnectedECR()) {
                response = getConnectedECRV1().command43Variant0Version0(String.valueOf(line), "");
            }
            if (isConnectedPrinter()) {
                response = getConnectedPrinterV1().command43Variant0Version0(String.valueOf(line), "");
            }
            checkErrorCode();
        }

        // footer lines are stored after the header items, offset by 6
        public void setFooterLines(Integer line, String text) throws Exception {
            FiscalResponse response = new FiscalResponse(0);
            if (isConnectedECR()) {
                response = getConnectedECRV1().command43Variant0Version0(String.valueOf(line + 0x6), text);
            }

            if (isConnectedPrinter()) {
                response = getConnectedPrinterV1().command43Variant0Version0(String.valueOf(line + 0x6), text);
            }
            checkErrorCode();
        }

        /**
         * Returns the device's header-line limit and checks the ECR first, so when both
         * connections report true the ECR's value is returned, unlike the command methods, where
         * the printer's reply wins.
         */
        public int getHeaderLinesCount() {
            if (isConnectedECR()) {
                return getConnectedECRV1().getMaxHeaderLines();
            }
            if (isConnectedPrinter()) {
                return getConnectedPrinterV1().getMaxHeaderLines();
            }
            // Reached only when neither connection is active.
            return Integer.MAX_VALUE;
        }

        /**
         * Returns the footer-line limit in the same ECR-first order; with neither connection
         * active the result is Integer.MIN_VALUE.
         */
        public int getFooterLinesCount() {
            if (isConnectedECR()) {
                return getConnectedECRV1().getMaxFooterLines();
            }
            if (isConnectedPrinter()) {
                return getConnectedPrinterV1().getMaxFooterLines();
            }
            return Integer.MIN_VALUE;
        }

        /**
         * Reads footer text from key line plus 6, the same mapping setFooterLines uses.
         */
        public String getFooterLines(int line) throws Exception {
            FiscalResponse response = new FiscalResponse(0);
            if (isConnectedECR()) {
                response = getConnectedECRV1().command43Variant2Version0(String.valueOf(line + 0x6));
            }
            if (isConnectedPrinter()) {
                response = getConnectedPrinterV1().command43Variant2Version0(String.valueOf(line + 0x6));
            }
            checkErrorCode();

            return response.get("ItemValue");
        }

    }

    /**
     * Clock access through command 62 for reading and command 61 for setting, with both date and
     * time handled as text.
     */
    public static class DateTime extends cmdConfig {

        /**
         * Checks the printer before the ECR, so when both report true the ECR's reply is the one
         * kept; the result joins the Date and Time fields with one space.
         */
        public String getDateTime() throws Exception {
            FiscalResponse response = new FiscalResponse(0);
            if (isConnectedPrinter()) {
                response = getConnectedPrinterV1().command62Variant0Version0();
            }
            if (isConnectedECR()) {
                response = getConnectedECRV1().command62Variant0Version0();
            }
            checkErrorCode();

            return response.get("Date") + " " + response.get("Time");
        }

        /**
         * Depends on getDateTime joining the fields with a single space; part 0 is the date, as
         * long as the date text itself contains no space.
         */
        public String getDate() throws Exception {
            String datetime = getDateTime();
            return datetime.split(" ")[0];
        }

        /**
         * Returns part 1 of the same split; if the date text contained a space, this would return
         * part of the date instead of the time.
         */
        public String getTime() throws Exception {
            String datetime = getDateTime();
            return datetime.split(" ")[1];
        }

        public void setDateTime(String date, String time) throws Exception {
            FiscalResponse response = new FiscalResponse(0);
            // validates the format before sending
            SimpleDateFormat DateTime = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
            // The parsed result is discarded, because the call serves only as a format check: text
            // that doesn't fit "dd-MM-yy HH:mm:ss" throws ParseException before anything is sent,
            // while the default lenient parsing accepts out-of-range fields, and the device
            // receives the original strings unchanged.
            DateTime.parse(date + " " + time);
            if (isConnectedPrinter()) {
                response = getConnectedPrinterV1().command61Variant0Version0(date, time);
            }
            if (isConnectedECR()) {
                response = getConnectedECRV1().command61Variant0Version0(date, time);
            }
            checkErrorCode();
        }

        /**
         * Single-string form that sends the combined text with command 61 variant 1 instead of
         * separate date and time arguments.
         */
        public void setDateTime(String dateTime) throws Exception {
            FiscalResponse response = new FiscalResponse(0);
            SimpleDateFormat DateTime = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
            // Same format check as the two-argument form; for example "31-12-24 23:59:00" passes,
            // while "2024-12-31" throws ParseException.
            DateTime.parse(dateTime);
            if (isConnectedPrinter()) {
                response = getConnectedPrinterV1().command61Variant1Version0(dateTime);
            }
            if (isConnectedECR()) {
                response = getConnectedECRV1().command61Variant1Version0(dateTime);
            }
            checkErrorCode();
        }
    }
}

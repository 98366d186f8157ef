/*
 * Reads information and settings back from a connected fiscal device and turns each reply into
 * plain Java values. Nearly every method follows the same steps: it starts from a placeholder
 * FiscalResponse built with 0, swaps in the reply to one numbered command on getConnectedModelV2()
 * when isConnectedDeviceV2() is true, hands the response to checkErrorCode, and then reads named
 * fields out of it. Most setting readers go through Command255Read with a cmd255Name entry and an
 * index string, and read the field "VarValue". Results come back as strings, ints, booleans,
 * arrays or the nested OperatorInfoModel, CurrentReceiptInfo and DailyInfoModel. The class keeps
 * no fields of its own, so calls can be made in any order, and each call is a separate round trip
 * to the device.
 */
package com.mirivo.fiscalprinter.SDK.model.UserLayerV2;

import com.mirivo.fiscalprinter.SDK.AbstractTransportProtocol;
import com.mirivo.fiscalprinter.SDK.FiscalDeviceV2;
import com.mirivo.fiscalprinter.SDK.FiscalException;
import com.mirivo.fiscalprinter.SDK.FiscalResponse;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;

import java.io.IOException;

/**
 * Query front end built on MirivoFiscalDevice, whose isConnectedDeviceV2, getConnectedModelV2 and
 * checkErrorCode carry every device read below.
 */
public class cmdInfo extends MirivoFiscalDevice {

    public cmdInfo() {

    }

    /**
     * Sends command 45 but returns nothing from the reply, so the caller learns only whatever
     * checkErrorCode reports or throws for it.
     */
    public void GetModeConnectionWithPC() throws Exception {
        // When no V2 device is connected, this placeholder is what reaches checkErrorCode, so the
        // outcome in that case depends on how checkErrorCode treats a response built with 0; the
        // same holds in every method that calls checkErrorCode outside the if.
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().command45Variant0Version0();
        }
        checkErrorCode(response);

    }

    public void GetLinespacing() throws Exception {

    }

    public String[] GetActiveTaxRates() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        // Eight slots for tax groups A through H in that order; with no connected device none are
        // filled and all eight stay null.
        String[] result = new String[8];
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().command50Variant0Version0();
            // Unlike most methods here, the error check runs only inside the connected branch, so
            // a disconnected call returns the all-null array without calling checkErrorCode.
            checkErrorCode(response);
            result[0] = response.get("taxA");
            result[1] = response.get("taxB");
            result[2] = response.get("taxC");
            result[3] = response.get("taxD");
            result[4] = response.get("taxE");
            result[5] = response.get("taxF");
            result[6] = response.get("taxG");
            result[7] = response.get("taxH");
        }
        return result;
    }

    /**
     * Sends the same command 50 as GetActiveTaxRates but keeps only "entDate", so fetching both
     * the rates and the date costs two round trips.
     */
    public String GetActiveTaxRatesDate() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().command50Variant0Version0();
        }
        checkErrorCode(response);
        return response.get("entDate");
    }

    public String[] GetTurnoverOnTAXgroup() throws Exception {
        return null;
    }

    public String[] GetLastFiscEntryTurnover() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        // Ten slots: index 0 holds "nRep", indexes 1 to 8 hold sums A to H, and index 9 holds
        // "date"; with no connected device all ten stay null and checkErrorCode is not called.
        String[] result = new String[10];
        if (isConnectedDeviceV2()) {
            // Argument "0" selects this form of command 64; GetLastFiscalRecordDate sends the same
            // command with "1".
            response = getConnectedModelV2().command64Variant0Version0("0");
            checkErrorCode(response);
            result[0] = response.get("nRep");
            result[1] = response.get("sumA");
            result[2] = response.get("sumB");
            result[3] = response.get("sumC");
            result[4] = response.get("sumD");
            result[5] = response.get("sumE");
            result[6] = response.get("sumF");
            result[7] = response.get("sumG");
            result[8] = response.get("sumH");
            result[9] = response.get("date");

        }
        return result;
    }

    public int GetRemainingZReportEntries() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().command68Variant0Version0();
        }
        checkErrorCode(response);
        // The count is read with getInt from the field "ReportsLeft".
        return response.getInt("ReportsLeft");
    }

    public byte[] GetStatus() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().command74Variant0Version0();
        }
        checkErrorCode(response);
        // The status arrives as text and is turned into raw bytes below.
        String status = response.getString("StatusBytes");
        // Windows-1251 is a single-byte code page, so one byte per character is enough; a
        // six-character status gives a six-byte array.
        byte[] buf = new byte[status.length()];
        // Writes the code-page-1251 bytes into buf starting at offset 0.
        AbstractTransportProtocol.toAnsi(status, buf, 0, 1251);
        return buf;

    }

    public String PrintDiagnostic() throws Exception {
        return "";
    }

    public String GetLastFiscalRecordDate() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // Same command 64 as GetLastFiscEntryTurnover but with argument "1"; only the "date"
            // field is returned.
            response = getConnectedModelV2().command64Variant0Version0("1");
        }
        checkErrorCode(response);
        return response.getString("date");
    }

    public String GetTaxNumber() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().command99Variant0Version0();
        }
        checkErrorCode(response);
        // The key is "tAXnumber" with this exact casing.
        return response.getString("tAXnumber");
    }

    public String GetError(int index) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // The index is sent as its decimal text, so index 7 goes out as "7"; the reply's
            // "errorMessage" text is returned as is.
            response = getConnectedModelV2().command100Variant0Version0(String.valueOf(index));
        }
        checkErrorCode(response);
        return response.getString("errorMessage");
    }

    public CurrentReceiptInfo GetCurrentReceipt() throws Exception {

        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // Command 103 returns the running VAT sums and the invoice data of the receipt now
            // open.
            response = getConnectedModelV2().command103Variant0Version0();
        }
        checkErrorCode(response);
        // "1".equals(...) yields false for any other value, including a null field, so a missing
        // "inv" gives a non-invoice receipt instead of a NullPointerException.
        CurrentReceiptInfo r = new CurrentReceiptInfo(response.get("sumVATA"), response.get("sumVATB"), response.get("sumVATC"), response.get("sumVATD"),
                response.get("sumVATE"), response.get("sumVATF"), response.get("sumVATG"), response.get("sumVATH"),
                "1".equals(response.get("inv")), response.getInt("invNmb"));

        return r;
    }

    public DailyInfoModel GetDailyPayments() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // Variant 0 of command 110 gives six payment totals plus a foreign-currency one,
            // passed in that order to the seven-argument DailyInfoModel constructor.
            response = getConnectedModelV2().command110Variant0Version0();
        }
        checkErrorCode(response);
        return new DailyInfoModel(response.get("pay1"), response.get("pay2"), response.get("pay3"), response.get("pay4"), response.get("pay5"),
                response.get("pay6"), response.get("foreignPay"));
    }

    public DailyInfoModel GetDailyNumAndSumsOfSells() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // Variant 2 carries only a count and a sum, which go to the two-argument constructor.
            response = getConnectedModelV2().command110Variant2Version0();
        }
        checkErrorCode(response);
        return new DailyInfoModel(response.get("num"), response.get("sum"));
    }

    public DailyInfoModel GetDailyNumAndSumsOfDiscountsSurcharges() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // Variant 3; the constructor takes surcharge count and sum before discount count and
            // sum, so swapping these positional string arguments would still compile but mislabel
            // the totals.
            response = getConnectedModelV2().command110Variant3Version0();
        }
        checkErrorCode(response);
        return new DailyInfoModel(DailyInfoModel.DayInfoType.DiscountsAndSurcharges, response.get("qSur"), response.get("sSur"),
                response.get("qDis"), response.get("sDis"));
    }

    public DailyInfoModel GetDailyNumAndSumsOfVoided() throws Exception {
        // 4 Корекция
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // Variant 4 is read as void count and sum followed by annulled count and sum, tagged
            // CorrectionsAndAnnulled.
            response = getConnectedModelV2().command110Variant4Version0();
        }
        checkErrorCode(response);
        return new DailyInfoModel(DailyInfoModel.DayInfoType.CorrectionsAndAnnulled, response.get("qVoid"), response.get("sVoid"),
                response.get("qAnul"), response.get("sAnul"));
    }

    public DailyInfoModel GetDailyCashCashInOut() throws Exception {

        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // Variant 5 carries two sets of cash-in and cash-out counts (q) and sums (s), passed
            // as set 1 then set 2, each in the order in, out.
            response = getConnectedModelV2().command110Variant5Version0();
        }
        checkErrorCode(response);
        return new DailyInfoModel(response.get("qCashIn1"), response.get("sCashIn1"), response.get("qCashOut1"), response.get("sCashOut1"),
                response.get("qCashIn2"), response.get("sCashIn2"), response.get("qCashOut2"), response.get("sCashOut2"));
    }

    public OperatorInfoModel GetOperatorInfo(int index) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // Command 112 takes the operator index as decimal text.
            response = getConnectedModelV2().command112Variant0Version0(String.valueOf(index));
        }
        checkErrorCode(response);
        // The name is read with index - 1 while command 112 got index, so asking for operator 3
        // sends "3" to command 112 and "2" to the OperName read; this adds a second round trip,
        // and its own error check can throw after the first reply has already been accepted.
        return new OperatorInfoModel(index, this.GetOperName(index - 1), response.getInt("receipts"), response.getDouble("total"), response.getInt("nDiscount"), response.getDouble("discount"),
                response.getInt("nSurcharge"), response.getDouble("surcharge"), response.getInt("nVoid"), response.getDouble("void"));
    }

    public int GetFpComBaudRate() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // Command255Read reads one named setting; device-wide settings pass "0" as the index,
            // and the value comes back as text in "VarValue", here parsed with getInt.
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.ComPortBaudRate, "0");
        }
        checkErrorCode(response);
        return response.getInt("VarValue");
    }

    public boolean GetBthDiscoverability() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.BthDiscoverability, "0");
        }
        checkErrorCode(response);
        // Boolean settings are true only when "VarValue" is exactly "1"; "0" or any other text
        // gives false.
        return response.getString("VarValue").equals("1");
    }

    public int GetBthPairing() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.BthPairing, "0");
        }
        checkErrorCode(response);
        // The pairing value is returned as an int rather than a flag.
        return response.getInt("VarValue");
    }

    public int GetBthPinCode() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.BthPinCode, "0");
        }
        checkErrorCode(response);
        // The PIN comes back as a number, so leading zeros in the stored value are not kept.
        return response.getInt("VarValue");
    }

    public String GetBthVersion() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.BthVersion, "0");
        }
        checkErrorCode(response);
        // The version text is returned unparsed.
        return response.getString("VarValue");
    }

    public String GetBthAddress() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.BthAddress, "0");
        }
        checkErrorCode(response);
        // The address text is returned exactly as read.
        return response.getString("VarValue");
    }

    public int GetBarCodeHeight() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.BarCodeHeight, "0");
        }
        checkErrorCode(response);
        // Barcode height is parsed with getInt like the other numeric settings.
        return response.getInt("VarValue");
    }

    public boolean GetBarcodeName() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.BarcodeName, "0");
        }
        checkErrorCode(response);
        // True only when the setting reads "1".
        return response.getString("VarValue").equals("1");
    }

    public boolean GetAutoPaperCutting() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.AutoPaperCutting, "0");
        }
        checkErrorCode(response);
        // Same "1" test as the other flags.
        return response.getString("VarValue").equals("1");
    }

    public boolean GetPaperCuttingType() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.PaperCuttingType, "0");
        }
        checkErrorCode(response);
        // The cutting type is folded to a boolean, so only the value "1" yields true.
        return response.getString("VarValue").equals("1");
    }

    public boolean GetEcrConnectedOperReport() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.EcrConnectedOperReport, "0");
        }
        checkErrorCode(response);
        // This and the five getters that follow read one on/off report setting each, with the same
        // "1" test.
        return response.getString("VarValue").equals("1");
    }

    public boolean GetEcrConnectedGroupsReport() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.EcrConnectedGroupsReport, "0");
        }
        checkErrorCode(response);
        return response.getString("VarValue").equals("1");
    }

    public boolean GetEcrConnectedDeptReport() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.EcrConnectedDeptReport, "0");
        }
        checkErrorCode(response);
        return response.getString("VarValue").equals("1");
    }

    public boolean GetEcrConnectedPluSalesReport() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.EcrConnectedPluSalesReport, "0");
        }
        checkErrorCode(response);
        return response.getString("VarValue").equals("1");
    }

    public boolean GetEcrConnectedCashReport() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.EcrConnectedCashReport, "0");
        }
        checkErrorCode(response);
        return response.getString("VarValue").equals("1");
    }

    public boolean GetEcrPluDailyClearing() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.EcrPluDailyClearing, "0");
        }
        checkErrorCode(response);
        // Same "1" test as the report flags above.
        return response.getString("VarValue").equals("1");
    }

    public int GetEcrNumberBarcode() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.EcrNumberBarcode, "0");
        }
        checkErrorCode(response);
        // Parses the text with Integer.parseInt instead of getInt, so non-numeric or empty text
        // throws NumberFormatException.
        return Integer.parseInt(response.getString("VarValue"));
    }

    public int GetAutoPowerOff() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.AutoPowerOff, "0");
        }
        checkErrorCode(response);
        // Also parsed with Integer.parseInt, with the same exception on non-numeric text.
        return Integer.parseInt(response.getString("VarValue"));
    }

    public String GetCurrNameLocal() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        // Unlike its neighbours, this returns null when no device is connected and skips
        // checkErrorCode entirely.
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.CurrNameLocal, "0");
            checkErrorCode(response);
            return response.getString("VarValue");
        } else
            return null;
    }

    public String GetCurrNameForeign() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.CurrNameForeign, "0");
        }
        checkErrorCode(response);
        // Runs checkErrorCode even when disconnected, unlike GetCurrNameLocal.
        return response.getString("VarValue");
    }

    public String GetExchangeRate() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.ExchangeRate, "0");
        }
        checkErrorCode(response);
        // The rate is returned as text and not parsed, so any number formatting is left to the
        // caller.
        return response.getString("VarValue");
    }

    public String GetUnitName(int index) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // Indexed settings pass the caller's index as decimal text as the second argument, for
            // example 2 becomes "2".
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.Unit_name, String.valueOf(index));
        }
        checkErrorCode(response);
        return response.getString("VarValue");
    }

    public String GetOperName(int index) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // GetOperatorInfo calls this with one less than its own index.
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.OperName, String.valueOf(index));
        }
        checkErrorCode(response);
        return response.getString("VarValue");
    }

    public String GetOperPasw(int index) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // Returns the stored text for the given operator index.
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.OperPasw, String.valueOf(index));
        }
        checkErrorCode(response);
        return response.getString("VarValue");
    }

    public String GetDeptName(int index) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // Department name for the given index, read as text.
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.Dept_name, String.valueOf(index));
        }
        checkErrorCode(response);
        return response.getString("VarValue");
    }

    public boolean GetPaymentForbidden(int index) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.Payment_forbidden, String.valueOf(index));
        }
        checkErrorCode(response);
        // True only when the forbidden flag for that payment index reads "1".
        return response.getString("VarValue").equals("1");
    }

    public String GetPayName(int index) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.PayName, String.valueOf(index));
        }
        checkErrorCode(response);
        // Payment name for the given index.
        return response.getString("VarValue");
    }

    public String GetServMessage(int index) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.ServMessage, String.valueOf(index));
        }
        checkErrorCode(response);
        // Service message line for the given index.
        return response.getString("VarValue");
    }

    public String GetServiceDate() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // Passes an empty index argument, as do the next four reads, where the earlier
            // device-wide settings pass "0".
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.ServiceDate, "");
        }
        checkErrorCode(response);
        return response.getString("VarValue");

    }

    public String GetDeviceSerialNumber() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // The setting named IDnumber is what this method returns as the serial number.
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.IDnumber, "");
        }
        checkErrorCode(response);
        return response.getString("VarValue");
    }

    public String GetGlobalNumberOfReceipts() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // The count is returned as text, not parsed into a number.
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.nBon, "");
        }
        checkErrorCode(response);
        return response.getString("VarValue");
    }

    public String GetGlobalNumberOfFiscalReceipts() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // Returned as text like nBon.
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.nFBon, "");
        }
        checkErrorCode(response);
        return response.getString("VarValue");
    }

    public String GetDeviceFMnumber() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // Reads the FMnumber setting as text.
            response = getConnectedModelV2().Command255Read(FiscalDeviceV2.cmd255Name.FMnumber, "");
        }
        checkErrorCode(response);
        return response.getString("VarValue");
    }


    public String GetDateOfLastZreport() throws IOException, FiscalException {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // This and the next three methods all send command 123 variant 3 and each keeps a
            // single field, so reading all four values costs four round trips.
            response = getConnectedModelV2().command123Variant3Version0();
        }
        checkErrorCode(response);
        // Declares IOException and FiscalException rather than Exception, so callers must handle
        // those two types.
        return response.getString("DateZreport");
    }


    public String GetNumberOfLastZreport() throws IOException, FiscalException {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().command123Variant3Version0();
        }
        checkErrorCode(response);
        // Same command as GetDateOfLastZreport, keeping "Znumber".
        return response.getString("Znumber");
    }


    public String GetNumberBonFiscal() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // Same command again; this one declares plain Exception, unlike its three siblings.
            response = getConnectedModelV2().command123Variant3Version0();
        }
        checkErrorCode(response);
        return response.getString("BonFiscal");
    }


    public String GetDateBonFiscal() throws IOException, FiscalException {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().command123Variant3Version0();
        }
        checkErrorCode(response);
        // Same command, keeping "DateBonFiscal".
        return response.getString("DateBonFiscal");
    }

    /**
     * Static holder for one operator's totals, so it can be built without a cmdInfo instance; each
     * count is paired with an amount.
     */
    public static class OperatorInfoModel {

        /**
         * Fields are package-private, so code in this package can read them without the getters.
         */
        int index;
        String operatorName;
        /**
         * Pairs are Receipts/Total, nDiscount/Discount, nSurcharge/Surcharge and nVoid/Void,
         * filled from "receipts", "total", "nDiscount", "discount", "nSurcharge", "surcharge",
         * "nVoid" and "void".
         */
        int Receipts;
        double Total;
        int nDiscount;
        /**
         * Discount, Surcharge and Void are boxed Double, unlike the primitive Total, so they can
         * hold null when set through their setters.
         */
        Double Discount;
        int nSurcharge;
        Double Surcharge;
        int nVoid;
        Double Void;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        /**
         * Parameters are positional and several share a type, so the argument order here must
         * match the call in GetOperatorInfo.
         */
        public OperatorInfoModel(int index, String operatorName, int Receipts, double Total, int nDiscount, Double Discount, int nSurcharge, Double Surcharge,
                                 int nVoid, Double Void) {

            this.index = index;
            this.operatorName = operatorName;
            this.Receipts = Receipts;
            this.Total = Total;
            this.nDiscount = nDiscount;
            this.Discount = Discount;
            this.nSurcharge = nSurcharge;
            this.Surcharge = Surcharge;
            this.nVoid = nVoid;
            this.Void = Void;

        }

        public int getReceipts() {
            return Receipts;
        }

        public void setReceipts(int receipts) {
            Receipts = receipts;
        }


        public double getTotal() {
            return Total;
        }

        public void setTotal(double total) {
            Total = total;
        }

        public int getnDiscount() {
            return nDiscount;
        }

        public void setnDiscount(int nDiscount) {
            this.nDiscount = nDiscount;
        }

        /**
         * Returns the boxed value, which may be null.
         */
        public Double getDiscount() {
            return Discount;
        }

        public void setDiscount(Double discount) {
            Discount = discount;
        }

        public int getnSurcharge() {
            return nSurcharge;
        }

        public void setnSurcharge(int nSurcharge) {
            this.nSurcharge = nSurcharge;
        }

        public Double getSurcharge() {
            return Surcharge;
        }

        public void setSurcharge(Double surcharge) {
            Surcharge = surcharge;
        }

        public int getnVoid() {
            return nVoid;
        }

        public void setnVoid(int nVoid) {
            this.nVoid = nVoid;
        }

        /**
         * Returns the boxed void amount, which may be null.
         */
        public Double getVoid() {
            return Void;
        }

        public void setVoid(Double aVoid) {
            Void = aVoid;
        }
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing cmdInfo;
     * GetCurrentReceipt supplies it implicitly, and code outside would need outer.new.
     */
    public class CurrentReceiptInfo {

        /**
         * The eight VAT sums, A through H, are kept as the raw reply strings; they are private and
         * the class declares no getters, so only code inside cmdInfo can read them.
         */
        private String SumVATA;
        private String SumVATB;
        private String SumVATC;
        private String SumVATD;
        private String SumVATE;
        private String SumVATF;
        private String SumVATG;
        private String SumVATH;
        /**
         * Inv is true only when the reply field "inv" was "1"; InvNmb comes from getInt on
         * "invNmb".
         */
        Boolean Inv;
        int InvNmb;

        /**
         * Arguments are stored in order with no checks, so null sums are kept as null.
         */
        public CurrentReceiptInfo(String sumVATA, String sumVATB, String sumVATC, String sumVATD, String sumVATE, String sumVATF, String sumVATG, String sumVATH, Boolean inv, int invNmb) {
            SumVATA = sumVATA;
            SumVATB = sumVATB;
            SumVATC = sumVATC;
            SumVATD = sumVATD;
            SumVATE = sumVATE;
            SumVATF = sumVATF;
            SumVATG = sumVATG;
            SumVATH = sumVATH;
            Inv = inv;
            InvNmb = invNmb;
        }
    }

}

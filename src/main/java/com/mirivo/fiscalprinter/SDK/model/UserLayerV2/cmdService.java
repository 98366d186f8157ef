/*
 * Wraps a connected V2 fiscal device model behind user-level calls. Each public method checks
 * isConnectedDeviceV2(), forwards to a numbered command on getConnectedModelV2(), and reads named
 * fields such as fMNumber or remainingChanges from the response. The nested VAT class reads and
 * rewrites the eight tax-group rates and sends them with a static DecimalPoint that every instance
 * shares. The VAT rate calls reach the device through the static connectedFD, so that field must
 * be set before they run.
 */
package com.mirivo.fiscalprinter.SDK.model.UserLayerV2;

import com.mirivo.fiscalprinter.SDK.FiscalDeviceV2;
import com.mirivo.fiscalprinter.SDK.FiscalException;
import com.mirivo.fiscalprinter.SDK.FiscalResponse;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class cmdService extends MirivoFiscalDevice {

    /**
     * Shared by all instances and subclasses, and must be non-null whenever setVatRates or
     * getVatRates runs.
     */
    protected static MirivoFiscalDevice connectedFD;
    /**
     * Send custom command to connection
     */
    public String customCommand(String cmdNo,
            String text) throws IOException, FiscalException {

        String result = null;

        // Without a connected V2 device, nothing is sent and null is returned.
        if (isConnectedDeviceV2()) {
            // Integer.valueOf throws NumberFormatException for a non-numeric cmdNo such as "7a",
            // before any command goes out.
            return getConnectedModelV2().customCommand(Integer.valueOf(cmdNo), text);
        }

        return result;
    }

    String FiscalMemoryTest() throws IOException, FiscalException, FiscalException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     *
     * Fiscal device diagnostic information.
     *
     * @throws Exception
     */
    public void PrintDiagnosticInfo() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if(isConnectedDeviceV2())
        {
            // The diagnostic, Bluetooth and LAN printouts all use command 71 and differ only in
            // the string argument: "0", "9" or "4".
            getConnectedModelV2().command71Variant1Version0("0");
        }
        checkErrorCode();
    }

    public void PrintBluetoothInfo() throws Exception {
        
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            getConnectedModelV2().command71Variant1Version0("9");
        }
        checkErrorCode();
        
    }

    public void PrintLANInfo() throws Exception {
        
        FiscalResponse response = new FiscalResponse(0); 
        if (isConnectedDeviceV2()) {
            getConnectedModelV2().command71Variant1Version0("4");
        }
        checkErrorCode();
        
    }

    void SetOperatorPassword_Jumper() throws IOException, FiscalException, FiscalException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    void SetPassword() throws IOException, FiscalException, FiscalException {
        
    }

    /**
     * Get fiscal memory number
     *
     * @throws IOException
     * @throws FiscalException
     */
    public String GetFiscalMemoryNumber() throws IOException, FiscalException, FiscalException {
        String fMNumber = null;
        FiscalResponse response = new FiscalResponse(0);

        if(isConnectedDeviceV2())
        {
           // Returns the fMNumber field of command 90's response directly, so the checkErrorCode
           // call below runs only when no V2 device is connected, and the method then returns
           // null.
           return getConnectedModelV2().command90Variant0Version0().get("fMNumber");
        }
        
        checkErrorCode(response);
        
        return fMNumber;
    }

    void Operations() throws IOException, FiscalException, FiscalException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * The static DecimalPoint is shared by every VAT object and goes out with each setVatRates
     * call, so a value set through one instance is used by the next write from any other.
     */
    public static class VAT  extends cmdService {
        protected static String DecimalPoint;

        /**
         * @return the DecimalPoint
         */
        public static String getDecimalPoint() {
            return DecimalPoint;
        }

        /**
         * @param aDecimalPoint the DecimalPoint to set
         */
        public static void setDecimalPoint(String aDecimalPoint) {
            DecimalPoint = aDecimalPoint;
        }

       
        
        /**
         * Sets the VAT rates of groups A to H from the first eight list items.
         *
         * @param VatVals the rates of groups A to H
         * @return the number of remaining changes
         * @throws IOException
         * @throws FiscalException
         */
         public int setVatRates(List<String> VatVals) throws IOException, FiscalException, FiscalException {
            // Needs at least eight items, or List.get throws IndexOutOfBoundsException; items
            // after the eighth are ignored.
            return (setVatRates(VatVals.get(0),VatVals.get(1), VatVals.get(2),
                    VatVals.get(3),VatVals.get(4), VatVals.get(5),
                    VatVals.get(6),VatVals.get(7)));
             
         }
         
        /**
         * Sets the VAT rates of groups A to H, using the current DecimalPoint.
         *
         * @return the number of remaining changes
         * @throws IOException
         * @throws FiscalException
         */
        public int setVatRates(String taxA, String taxB, String taxC,
                String taxD, String taxE, String taxF, String taxG,
                String taxH) throws IOException, FiscalException, FiscalException {

            int result = 0;

           FiscalResponse response = new FiscalResponse(0);

            if (isConnectedDeviceV2()) {
                // Command 83 takes the eight rates plus the current DecimalPoint, and its response
                // carries remainingChanges.
                response = connectedFD.
                        getConnectedModelV2().command83Variant0Version0(taxA, taxB, taxC,
                        taxD, taxE, taxF, taxG,
                        taxH, DecimalPoint);
            }
            // The error check comes before remainingChanges is read, and it also runs on the
            // FiscalResponse(0) created above when no device is connected.
            connectedFD.checkErrorCode(response);
            result = response.getInt("remainingChanges");

            return result;
        }

        /**
         * Get VAT rates
         *
         * @return the rates of groups A to H
         * @throws IOException
         * @throws FiscalException
         */
        public List<String>  getVatRates() throws IOException, FiscalException, FiscalException {
            // Adds exactly eight entries in group order A to H, which the index-based callers
            // below rely on.
            List<String> rates = new ArrayList<>(8);
           FiscalResponse response = new FiscalResponse(0);

            if (isConnectedDeviceV2()) {
                response = connectedFD.getConnectedModelV2().command50Variant0Version0();
            }
            connectedFD.checkErrorCode(response);
            rates.add(response.get("taxA"));
            rates.add(response.get("taxB"));
            rates.add(response.get("taxC"));
            rates.add(response.get("taxD"));
            rates.add(response.get("taxE"));
            rates.add(response.get("taxF"));
            rates.add(response.get("taxG"));
            rates.add(response.get("taxH"));
            return rates;
        }
        public  int setIntegerPrices() throws IOException, FiscalException, FiscalException {
            // Sets the shared DecimalPoint, then reads the current rates and sends them back
            // unchanged so that command 83 carries the new setting. Returns command 83's
            // remainingChanges.
            this.DecimalPoint = "0";
            List<String> items = getVatRates();
          
            return (setVatRates(items.get(0), items.get(1), items.get(2),
                    items.get(3), items.get(4), items.get(5), items.get(6),
                    items.get(7)));
            
        }

        public  int setFractionalPrices() throws IOException, FiscalException, FiscalException {
            // Same read-then-write round trip as setIntegerPrices, with DecimalPoint set to "2".
            this.DecimalPoint = "2";
            List<String> items = getVatRates();
           
            return (setVatRates(items.get(0), items.get(1), items.get(2),
                    items.get(3), items.get(4), items.get(5), items.get(6),
                    items.get(7)));
            
        }

        void Fiscalization(String OperPass, String TillNmb, boolean Fiscal) throws IOException, FiscalException, FiscalException {
            throw new UnsupportedOperationException("Not supported yet.");
        }
        
        
        public List<Boolean> getVatEnabled() throws IOException, FiscalException, FiscalException {
           List<Boolean> items = new ArrayList<>(8);
           List<String> values = getVatRates();
           for(int i = 0; i<8;i++)
           {
               // Only a rate string of exactly "100.00" marks its group as disabled. Text such as
               // "100" or "100.0" counts as enabled.
               if(values.get(i).equals("100.00"))
               {
                    items.add(false);
               }else
               {
                  items.add(true);
               }
           }
           return items;
           
        }

        public String getDecimals() throws IOException, FiscalException, FiscalException {
           
           FiscalResponse response = new FiscalResponse(0); 
           String result ="";
           
           if(isConnectedDeviceV2())
           {
               // Reads the DecimalPoint variable through command 255 with an empty value argument.
               // Unlike the rate calls, this goes through this instance rather than connectedFD.
               response = getConnectedModelV2().
                       Command255Read(FiscalDeviceV2.cmd255Name.DecimalPoint, "");
           }
           checkErrorCode(response);
            
           result = response.getString("VarValue");
           
           return result;
        }

     
    }
}

/*
 * Programs, deletes, reads and searches items (PLUs) in the connected device's item table, and
 * reads its capacity figures. Each public method that sends something builds a FiscalResponse,
 * sends one command107 variant through getConnectedModelV2(), and passes the response to
 * checkErrorCode before using it. Most methods first test isConnectedDeviceV2(). When it is false
 * they send nothing and, where they return a value, return false, null, 0 or an ItemsInfo whose
 * counts are 0. The SetItem overloads that send commands do not test it. Reads and searches turn
 * response fields into an ItemModel marked ITEM_IS_READ, while SetItem(ItemModel) marks the item
 * ITEM_SAVED.
 */
package com.mirivo.fiscalprinter.SDK.model.UserLayerV2;

import com.mirivo.fiscalprinter.SDK.FiscalException;
import com.mirivo.fiscalprinter.SDK.FiscalResponse;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;

import java.io.IOException;
import java.io.Serializable;

/**
 * The connection test, the model lookup and checkErrorCode used throughout are inherited through
 * MirivoFiscalDevice.
 */
public class cmdItems extends MirivoFiscalDevice {

    /**
     * Delete all items.
     *
     * @return return true on success.
     * @throws java.io.IOException An I/O error occured.
     */
    public boolean DelAllItems() throws Exception {
        // If no V2 device is connected, no command is sent. The default response still goes
        // through checkErrorCode, and true comes back only when a command was sent and that does not throw.
        boolean result = false;
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().command107Variant3Version1();
            result = true;
        }
        checkErrorCode(response);

        return result;
    }

    /**
     * Set item with specified PLU.
     *
     * @param PLU unique item number.
     * @param taxGr tax group.
     * @param dep department number.
     * @param group item group.
     * @param priceType item price type. 0- fixed price, 1- free
     * price, 2- max price.
     * @param price item price with explicit decimal point.
     * @param addQty item quantity for increment of the current Item's quantity.
     * @param quantity item quantity.
     * @param bar1 optional first barcode of the item.
     * @param bar2 optional second barcode of the item.
     * @param bar3 optional third barcode of the item.
     * @param bar4 optional fourth barcode of the item.
     * @param name name of item.
     */
    public void SetItem(String PLU, String taxGr, String dep, String group, String priceType, String price,
            String addQty, String quantity, String bar1, String bar2, String bar3, String bar4, String name ) throws Exception {

        FiscalResponse response = new FiscalResponse(0);
        // Sends the thirteen fields in the order shown, with no unit; the placeholder response
        // built on the line above is replaced by the device's reply.
        response = getConnectedModelV2().command107Variant1Version0(PLU, taxGr, dep, group, priceType, price, addQty, quantity, bar1, bar2, bar3, bar4, name);
        checkErrorCode(response);
    }

    /**
     * Set item with specified PLU.
     *
     * @param PLU unique item number.
     * @param taxGr tax group.
     * @param dep department number.
     * @param group item group.
     * @param priceType item price type. 0- fixed price, 1- free
     * price, 2- max price.
     * @param price item price with explicit decimal point.
     * @param addQty item quantity for increment of the current Item's quantity.
     * @param quantity item quantity.
     * @param bar1 optional first barcode of the item.
     * @param bar2 optional second barcode of the item.
     * @param bar3 optional third barcode of the item.
     * @param bar4 optional fourth barcode of the item.
     * @param name name of item.
     * @param unit item's Measuring Unit.
     */
    private void SetItem(String PLU, String taxGr, String dep, String group, String priceType, String price,
            String addQty, String quantity, String bar1, String bar2, String bar3, String bar4, String name, String unit) throws IOException, FiscalException {

        FiscalResponse response = new FiscalResponse(0);
        // Differs from the public overload only in calling Version1 and appending unit as a
        // fourteenth field; being private, it is reached through SetItem(ItemModel).
        response = getConnectedModelV2().command107Variant1Version1(PLU, taxGr, dep, group, priceType, price, addQty, quantity, bar1, bar2, bar3, bar4, name, unit);
        checkErrorCode(response);
    }

    /**
     * Picks the overload by the unit: an empty unit sends the thirteen-field Version0 command,
     * while a unit such as "1" sends Version1 with it. addQty is forwarded as it is, so an item
     * built by ReadItem carries an empty addQty.
     */
    public void SetItem(ItemModel item) throws Exception {
        if (item.unit.length() == 0) {
            SetItem(item.PLU, item.taxGr, item.dep, item.group, item.priceType, item.price, item.addQty, item.quantity, item.bar1, item.bar2, item.bar3, item.bar4, item.name);
        } else {
            SetItem(item.PLU, item.taxGr, item.dep, item.group, item.priceType, item.price, item.addQty, item.quantity, item.bar1, item.bar2, item.bar3, item.bar4, item.name, item.unit);
        }
        // Reached only when the send returned without an exception, so a failed send leaves the
        // item's earlier state in place.
        item.setState(ItemModel.ItemState.ITEM_SAVED);
    }

    /**
     * The command sets the item's current quantity.
     *
     * @param PLU unique item number.
     * @param quantity item quantity.
     * @throws java.io.IOException An I/O error occured.
     */
    public void SetItemQuantity(int PLU, Double quantity) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // PLU and quantity go as text, so PLU 12 with quantity 2.5 sends "12","2.5", and a
            // quantity of 3.0 sends "3.0".
            response = getConnectedModelV2().command107Variant2Version0(String.valueOf(PLU), String.valueOf(quantity));
        }
        // Runs even when nothing was sent, so the default response is checked in that case too.
        checkErrorCode(response);
    }

    /**
     * The command deletes the programmed items within given range.
     *
     * @param firstNumber unique number of the first item in given range
     * for deleting.
     * @param lastNumber unique number of the last item in given range
     * for deleting.
     * @return return True on success.
     * @throws java.io.IOException An I/O error occured.
     */
    public boolean DelItemsInRange(int firstNumber, int lastNumber) throws Exception {
        boolean result = false;
        // A reversed range such as (20, 5) drops the upper bound to 0, so the command then sends
        // "20" with an empty second field.
        if (firstNumber > lastNumber) {
            lastNumber = 0;
        }

        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // lastNumber is sent only when it is at least 1, otherwise an empty string goes in its
            // place. For example, (5, 20) sends "5","20", while (5, 0) sends "5","".
            response = getConnectedModelV2().command107Variant3Version0(String.valueOf(firstNumber), (lastNumber < 1 ? "" : String.valueOf(lastNumber)));
            // Unlike DelAllItems, the error check and the true result happen only after a command
            // was sent; without a V2 device the method returns false and runs no check.
            checkErrorCode(response);
            result = true;
        }
        return result;

    }

    /**
     * Read item with specified PLU.
     *
     * @param PLU unique item number.
     * @return ItemModel object for specified PLU.
     * @throws java.io.IOException An I/O error occured.
     */
    public ItemModel ReadItem(int PLU) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // The selector "R" goes with the PLU as text, so PLU 7 sends "R","7".
            response = getConnectedModelV2().command107Variant5Version0("R", String.valueOf(PLU));
            checkErrorCode(response);
            // Device field names map onto the model: department to dep, stockGroup to group,
            // stockQty to quantity and unitIndex to unit. addQty has no response field and is set
            // to "". The seventeen-argument constructor is used, so unit is filled.
            ItemModel item = new ItemModel(response.get("PLU"),
                    response.get("taxGr"),
                    response.get("department"),
                    response.get("stockGroup"),
                    response.get("priceType"),
                    response.get("price"),
                    "",
                    response.get("stockQty"),
                    response.get("bar1"),
                    response.get("bar2"),
                    response.get("bar3"),
                    response.get("bar4"),
                    response.get("itemName"),
                    response.get("turnover"),
                    response.get("soldQty"),
                    response.get("unitIndex"),
                    ItemModel.ItemState.ITEM_IS_READ);
            return item;
        } else {
            // Without a V2 device null is returned and no error check runs, so callers must handle
            // a null item.
            return null;
        }
    }

    public ItemModel GetFirstFoundProgrammed(int PLU) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // The ternary's branches are a String and an int, so PLU is boxed and String.valueOf
            // gives its digits. Any PLU below 1, such as 0 or -3, sends an empty string instead.
            response = getConnectedModelV2().command107Variant5Version0("F", String.valueOf((PLU < 1) ? "" : PLU));
            checkErrorCode(response);
            // Built exactly as in ReadItem, from the same response fields.
            ItemModel item = new ItemModel(response.get("PLU"),
                    response.get("taxGr"),
                    response.get("department"),
                    response.get("stockGroup"),
                    response.get("priceType"),
                    response.get("price"),
                    "",
                    response.get("stockQty"),
                    response.get("bar1"),
                    response.get("bar2"),
                    response.get("bar3"),
                    response.get("bar4"),
                    response.get("itemName"),
                    response.get("turnover"),
                    response.get("soldQty"),
                    response.get("unitIndex"),
                    ItemModel.ItemState.ITEM_IS_READ);
            return item;
        } else {
            return null;
        }
    }

    public ItemModel GetLastFoundProgrammed(int PLU) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // Same as GetFirstFoundProgrammed except for the selector "L".
            response = getConnectedModelV2().command107Variant5Version0("L", String.valueOf((PLU < 1) ? "" : PLU));
            checkErrorCode(response);
            ItemModel item = new ItemModel(response.get("PLU"),
                    response.get("taxGr"),
                    response.get("department"),
                    response.get("stockGroup"),
                    response.get("priceType"),
                    response.get("price"),
                    "",
                    response.get("stockQty"),
                    response.get("bar1"),
                    response.get("bar2"),
                    response.get("bar3"),
                    response.get("bar4"),
                    response.get("itemName"),
                    response.get("turnover"),
                    response.get("soldQty"),
                    response.get("unitIndex"),
                    ItemModel.ItemState.ITEM_IS_READ);
            return item;
        } else {
            return null;
        }
    }

    public ItemModel GetNextProgrammed() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // Sends only the selector "N" and no PLU; the field mapping and the null result
            // without a V2 device match ReadItem.
            response = getConnectedModelV2().command107Variant6Version0("N");
            checkErrorCode(response);
            ItemModel item = new ItemModel(response.get("PLU"),
                    response.get("taxGr"),
                    response.get("department"),
                    response.get("stockGroup"),
                    response.get("priceType"),
                    response.get("price"),
                    "",
                    response.get("stockQty"),
                    response.get("bar1"),
                    response.get("bar2"),
                    response.get("bar3"),
                    response.get("bar4"),
                    response.get("itemName"),
                    response.get("turnover"),
                    response.get("soldQty"),
                    response.get("unitIndex"),
                    ItemModel.ItemState.ITEM_IS_READ);
            return item;
        } else {
            return null;
        }
    }

    public ItemModel GetFirstFoundWithSales(int PLU) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // Same request shape as GetFirstFoundProgrammed with the lower-case selector "f"; the
            // letter case alone separates the two requests.
            response = getConnectedModelV2().command107Variant5Version0("f", String.valueOf((PLU < 1) ? "" : PLU));
            checkErrorCode(response);
            ItemModel item = new ItemModel(response.get("PLU"),
                    response.get("taxGr"),
                    response.get("department"),
                    response.get("stockGroup"),
                    response.get("priceType"),
                    response.get("price"),
                    "",
                    response.get("stockQty"),
                    response.get("bar1"),
                    response.get("bar2"),
                    response.get("bar3"),
                    response.get("bar4"),
                    response.get("itemName"),
                    response.get("turnover"),
                    response.get("soldQty"),
                    response.get("unitIndex"),
                    ItemModel.ItemState.ITEM_IS_READ);
            return item;
        } else {
            return null;
        }
    }

    public ItemModel GetLastFoundWithSales(int PLU) throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // Selector "l" with the same PLU rule: a PLU below 1 sends an empty field.
            response = getConnectedModelV2().command107Variant5Version0("l", String.valueOf((PLU < 1) ? "" : PLU));
            checkErrorCode(response);
            ItemModel item = new ItemModel(response.get("PLU"),
                    response.get("taxGr"),
                    response.get("department"),
                    response.get("stockGroup"),
                    response.get("priceType"),
                    response.get("price"),
                    "",
                    response.get("stockQty"),
                    response.get("bar1"),
                    response.get("bar2"),
                    response.get("bar3"),
                    response.get("bar4"),
                    response.get("itemName"),
                    response.get("turnover"),
                    response.get("soldQty"),
                    response.get("unitIndex"),
                    ItemModel.ItemState.ITEM_IS_READ);
            return item;
        } else {
            return null;
        }
    }

    public ItemModel GetNextFoundWithSales() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // Lower-case "n" in place of the "N" that GetNextProgrammed sends; the item is built
            // the same way.
            response = getConnectedModelV2().command107Variant6Version0("n");
            checkErrorCode(response);
            ItemModel item = new ItemModel(response.get("PLU"),
                    response.get("taxGr"),
                    response.get("department"),
                    response.get("stockGroup"),
                    response.get("priceType"),
                    response.get("price"),
                    "",
                    response.get("stockQty"),
                    response.get("bar1"),
                    response.get("bar2"),
                    response.get("bar3"),
                    response.get("bar4"),
                    response.get("itemName"),
                    response.get("turnover"),
                    response.get("soldQty"),
                    response.get("unitIndex"),
                    ItemModel.ItemState.ITEM_IS_READ);
            return item;
        } else {
            return null;
        }
    }

    public int GetFirstNotProgrammed(int PLU) throws Exception {
        int PLUOut = 0;
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // Only the found PLU is read, as an int with 0 passed as the default. Without a V2
            // device the result is also 0, so a caller sees 0 in both cases.
            response = getConnectedModelV2().command107Variant5Version0("X", String.valueOf((PLU < 1) ? "" : PLU));
            checkErrorCode(response);
            PLUOut = response.getInt("PLU", 0);
            return PLUOut;
        } else {
            return 0;
        }
    }

    public int GetLastNotProgrammed(int PLU) throws Exception {
        int PLUOut = 0;
        FiscalResponse response = new FiscalResponse(0);
        if (isConnectedDeviceV2()) {
            // Selector "x"; otherwise identical to GetFirstNotProgrammed.
            response = getConnectedModelV2().command107Variant5Version0("x", String.valueOf((PLU < 1) ? "" : PLU));
            checkErrorCode(response);
            PLUOut = response.getInt("PLU", 0);
            return PLUOut;
        } else {
            return 0;
        }
    }

    /**
     * Read items information.
     *
     * @return ItemsInfo object containing general information about items.
     * @throws java.io.IOException An I/O error occured.
     */
    public ItemsInfo GetItemsInformation() throws Exception {

        FiscalResponse response = new FiscalResponse(0);
        // Created before the connection test, so without a V2 device the caller still gets an
        // object whose three counts are the int default 0.
        ItemsInfo info = new ItemsInfo();
        if (isConnectedDeviceV2()) {
            response = getConnectedModelV2().command107Variant0Version0();
            checkErrorCode(response);
            // The fields nameLen, total and prog map to name length, programmable count and
            // programmed count; each read passes 0 as the default.
            info.setMaximumLengthOfItemName(response.getInt("nameLen", 0));
            info.setTotalCountOfProgrammableItems(response.getInt("total", 0));
            info.setTotalCountOfProgrammedItems(response.getInt("prog", 0));
        }
        return info;
    }

    /**
     * Holds one item's fields as strings, as sent to or read from the device, plus a state telling
     * whether it came from a read or was saved. turnover and soldQty come only from reads; SetItem
     * never sends them.
     */
    public static class ItemModel implements Serializable {

        private String PLU, taxGr, group, price, quantity, turnover, soldQty;
        private String dep, priceType, addQty, bar1, bar2, bar3, bar4, name;
        /**
         * Stays null until a constructor taking an ItemState, or setState, assigns it.
         */
        private ItemState state;
        /**
         * SetItem(ItemModel) reads its length to choose the command version. Besides setUnit, only
         * the seventeen-argument constructor sets it.
         */
        private String unit;

        public void setPLU(String PLU) {
            this.PLU = PLU;
        }

        public void setTaxGr(String taxGr) {
            this.taxGr = taxGr;
        }

        public void setDep(String dep) {
            this.dep = dep;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setAddQty(String addQty) {
            this.addQty = addQty;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setBar1(String bar1) {
            this.bar1 = bar1;
        }

        public void setBar2(String bar2) {
            this.bar2 = bar2;
        }

        public void setBar3(String bar3) {
            this.bar3 = bar3;
        }

        public void setBar4(String bar4) {
            this.bar4 = bar4;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTurnover(String turnover) {
            this.turnover = turnover;
        }

        public void setSoldQty(String soldQty) {
            this.soldQty = soldQty;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * ITEM_IS_READ is set on items built from device reads; ITEM_SAVED is set after
         * SetItem(ItemModel) returns.
         */
        public enum ItemState {

            ITEM_IS_READ,
            ITEM_SAVED,
            ITEM_NOT_SAVED
        }

        public ItemModel() {
        }

        /**
         * Full constructor including unit; every read method in this class uses it.
         */
        public ItemModel(String PLU, String taxGr, String dep, String group, String priceType, String price, String addQty, String quantity,
                String bar1, String bar2, String bar3, String bar4, String name, String turnover, String soldQty, String unit, ItemState state) {
            this.PLU = PLU;
            this.taxGr = taxGr;
            this.dep = dep;
            this.group = group;
            this.priceType = priceType;
            this.price = price;
            this.addQty = addQty;
            this.quantity = quantity;
            this.bar1 = bar1;
            this.bar2 = bar2;
            this.bar3 = bar3;
            this.bar4 = bar4;
            this.name = name;
            this.turnover = turnover;
            this.soldQty = soldQty;
            this.unit = unit;
            this.state = state;
        }

        /**
         * Same as the full constructor but without unit, which stays null.
         */
        public ItemModel(String PLU, String taxGr, String dep, String group, String priceType, String price, String addQty, String quantity,
                String bar1, String bar2, String bar3, String bar4, String name, String turnover, String soldQty,
                ItemState state) {
            this.PLU = PLU;
            this.taxGr = taxGr;
            this.dep = dep;
            this.group = group;
            this.priceType = priceType;
            this.price = price;
            this.addQty = addQty;
            this.quantity = quantity;
            this.bar1 = bar1;
            this.bar2 = bar2;
            this.bar3 = bar3;
            this.bar4 = bar4;
            this.name = name;
            this.turnover = turnover;
            this.soldQty = soldQty;
            this.state = state;
        }

        /**
         * Short form that leaves dep, priceType, addQty, the four barcodes, name, unit and state
         * null.
         */
        public ItemModel(String PLU, String taxGr, String group, String price, String quantity, String turnover, String soldQty) {
            this.PLU = PLU;
            this.taxGr = taxGr;
            this.group = group;
            this.price = price;
            this.quantity = quantity;
            this.turnover = turnover;
            this.soldQty = soldQty;
        }

        public ItemState getState() {
            return state;
        }

        public void setState(ItemState state) {
            this.state = state;
        }

        public String getPLU() {
            return PLU;
        }

        public String getTaxGr() {
            return taxGr;
        }

        public String getDep() {
            return dep;
        }

        public String getGroup() {
            return group;
        }

        public String getPriceType() {
            return priceType;
        }

        public String getPrice() {
            return price;
        }

        public String getAddQty() {
            return addQty;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getBar1() {
            return bar1;
        }

        public String getBar2() {
            return bar2;
        }

        public String getBar3() {
            return bar3;
        }

        public String getBar4() {
            return bar4;
        }

        public String getName() {
            return name;
        }

        public String getTurnover() {
            return turnover;
        }

        public String getSoldQty() {
            return soldQty;
        }

        public String getUnit() {
            return unit;
        }

        /**
         * The constants follow the priceType codes in SetItem's documentation, so the ordinal is
         * the code: 0 fixed, 1 free, 2 max.
         */
        public enum PriceType {

            FIXED_PRICE,
            FREE_PRICE,
            MAX_PRICE;

            private static PriceType[] allValues = values(); // It is important that this line is after enum values declared

            /**
             * Indexes the cached array, since values() returns a new copy on each call.
             * fromOrdinal(2) gives MAX_PRICE, and any n outside 0..2 throws
             * ArrayIndexOutOfBoundsException.
             */
            public static PriceType fromOrdinal(int n) {
                return allValues[n];
            }
        }
    }

    /**
     * Not static, so an instance needs an enclosing cmdItems, as GetItemsInformation has. It
     * carries the three counts from the information command.
     */
    public class ItemsInfo {

        private int TotalCountOfProgrammableItems, TotalCountOfProgrammedItems,
                MaximumLengthOfItemName;

        public ItemsInfo(int TotalCountOfProgrammableItems,
                int TotalCountOfProgrammedItems, int MaximumLengthOfItemName) {
            this.TotalCountOfProgrammableItems = TotalCountOfProgrammableItems;
            this.TotalCountOfProgrammedItems = TotalCountOfProgrammedItems;
            this.MaximumLengthOfItemName = MaximumLengthOfItemName;
        }

        public ItemsInfo() {
        }

        public int getTotalCountOfProgrammableItems() {
            return TotalCountOfProgrammableItems;
        }

        public void setTotalCountOfProgrammableItems(int TotalCountOfProgrammableItems) {
            this.TotalCountOfProgrammableItems = TotalCountOfProgrammableItems;
        }

        public int getTotalCountOfProgrammedItems() {
            return TotalCountOfProgrammedItems;
        }

        public void setTotalCountOfProgrammedItems(int TotalCountOfProgrammedItems) {
            this.TotalCountOfProgrammedItems = TotalCountOfProgrammedItems;
        }

        public int getMaximumLengthOfItemName() {
            return MaximumLengthOfItemName;
        }

        public void setMaximumLengthOfItemName(int MaximumLengthOfItemName) {
            this.MaximumLengthOfItemName = MaximumLengthOfItemName;
        }

    }

}

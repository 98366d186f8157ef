/*
 * Bridges a Cordova web page to a Bluetooth fiscal printer through the printer SDK. execute sends
 * each JavaScript action by name to a private handler, which reads positional arguments, drives
 * SDK command objects and answers through the CallbackContext, mostly with JSON text. The
 * connection is set up by connect: init picks a bonded classic device whose name#address contains
 * "FMP" and creates an SPP connector, and initConnectionToFiscalDevice hands that connector to
 * PrinterManager before the receipt, report and configuration commands are used. The handlers
 * share one fiscalReceipt, the clientInfo built during client validation, and the
 * printerIsConnected flag. Bluetooth state broadcasts and the enable-Bluetooth activity result run
 * the device scan again and report through a global JavaScript event.
 */
package com.garlelia.plugins.MirivoFMP;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.mirivo.fiscalprinter.SDK.FiscalException;
import com.mirivo.fiscalprinter.SDK.FiscalResponse;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;
import com.mirivo.fiscalprinter.SDK.model.UserLayerV2.cmdConfig;
import com.mirivo.fiscalprinter.SDK.model.UserLayerV2.cmdInfo;
import com.mirivo.fiscalprinter.SDK.model.UserLayerV2.cmdReceipt;
import com.mirivo.fiscalprinter.SDK.model.UserLayerV2.cmdReport;
import com.mirivo.fiscalprinter.SDK.model.UserLayerV2.cmdService;
import com.mirivo.util.PrinterDate;
import com.mirivo.util.PrinterTime;

import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cordova plugin for Mirivo fiscal printers connected over Bluetooth.
 */
public class MirivoFMP extends CordovaPlugin {
	/**
	 * Log tag used by initialize.
	 */
	public static final String TAG		= "MirivoFMP_Bluetooth";

	private static final UUID SPP_UUID	= UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	/**
	 * Passed to startActivityForResult in enableBluetooth; onActivityResult matches this code to
	 * recognise the answer to the enable-Bluetooth prompt.
	 */
	private static final int REQUEST_ENABLE_BT = 2894;								// Intent request code
    public static int CONNECT_DEVICE = 1984; 										// Intent request code
	
	/**
	 * Set to the live plugin object in initialize so static code can reach it; stays null until
	 * Cordova initializes the plugin.
	 */
	public static MirivoFMP instance									= null;
	
	/**
	 * Written by connectToFiscalDevice with PrinterManager's current device; null until a
	 * connection attempt has read one.
	 */
	public static MirivoFiscalDevice myFiscalDevice								= null;

	/**
	 * Static and shared by printXReport and printZReport, so starting either report first
	 * dismisses a dialog still showing from the other.
	 */
	private static ProgressDialog progress;
 
	// cordova plugin context
	private CallbackContext _callbackContext;
	/**
	 * Set by connectToFiscalDevice to the vendor name and the connector type joined by a colon.
	 */
	private String sTitle;
	/**
	 * Kept from the last connect call so onActivityResult can rebuild the connection data once
	 * Bluetooth has been switched on.
	 */
	private String _s1User;
	private String _lastFincode;
	/**
	 * Result of the last validateClient call; null before the first one.
	 */
	private Boolean isClientValid;
 	private cmdService.VAT myVATS;
	/**
	 * Bonded devices matched by init, each stored as name#address; the device that received the
	 * connector is moved to index 0, which getConnectionData reports as fiscalDeviceName.
	 */
	private List<String> mpairedDeviceList  = new ArrayList<String>();
	/**
	 * True only after initConnectionToFiscalDevice succeeded; closeConnector and disconnect set it
	 * back to false. Responses echo it as the string "true" or "false".
	 */
	private Boolean printerIsConnected = false;
	
	// Member fields
	private BluetoothAdapter mBluetoothAdapter = null;
	private BluetoothDevice mBluetoothDevice = null;
	private BluetoothSocket mBluetoothSocket = null;
	/**
	 * Created by init for the chosen bonded device; null means no matching classic device was
	 * found or the connection was closed.
	 */
	private BluetoothSppConnector mBluetoothSppConnector = null;
	
	OutputStream mOutputStream = null;

	private ArrayAdapter<String> mArrayAdapter;
	
	/**
	 * Built once in initialize and shown by init whenever the adapter has no bonded devices; its
	 * Yes button starts the enable-Bluetooth request.
	 */
	private AlertDialog.Builder dialog					= null;

	/**
	 * One receipt object shared by every action: isOpen decides whether a new sale may start or
	 * must be cancelled, and getAllreceipt drives every next-number calculation.
	 */
	private cmdReceipt.FiscalReceipt fiscalReceipt					= new cmdReceipt.FiscalReceipt();
	private cmdReceipt.NonFiscalReceipt noFiscalReceipt;
	/**
	 * Replaced by validateClientInfo and later consumed by saveClientInfo in printInvoice and
	 * printStoreNo, so validation must run earlier in the same call, before the receipt is closed.
	 */
	private cmdReceipt.FiscalReceipt.InvoiceClientInfo clientInfo;
	
	/**
	 * Registered in initialize and unregistered in onDestroy, both on the application context.
	 */
	private BluetoothReceiver mBluetoothReceiver = new BluetoothReceiver();	

	/**
	 * Bonded devices read by the latest init; null until init finds the adapter enabled.
	 */
	Set<BluetoothDevice> pairedDevices = null;

	@Override
	public void initialize(CordovaInterface cordova, CordovaWebView webView) {
		Log.d(TAG, "initialize()");
		// Published first so that static callers can reach the plugin while the rest of initialize
		// runs.
		instance = this;
		// establish something to show user...
		dialog = new AlertDialog.Builder(cordova.getContext());
		dialog.setTitle("posPrinter hint:");
		dialog.setMessage("Check your bluetooth settings");
		dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				MirivoFMP.this.enableBluetooth();
			}
		});
		dialog.setNeutralButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) { }
		});

		// register Bluetooth intents
		IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
		// Every action in this filter is delivered to BluetoothReceiver, but only
		// ACTION_STATE_CHANGED leads to work (a new init); the others are only logged.
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		filter.addAction(BluetoothDevice.ACTION_FOUND);
		filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
		filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
		// Registered on the application context, the same context onDestroy unregisters from, as
		// Android requires for the pair to match.
		cordova.getActivity().getApplicationContext().registerReceiver(mBluetoothReceiver, filter);

		super.initialize(cordova, webView);
	}	

	/**
	 * Arguments are read by position before each handler runs. A missing or mistyped argument
	 * makes getString or getBoolean throw JSONException out of execute, which Cordova reports to
	 * the page as an error. Returning false for an unknown action makes Cordova report the action
	 * as invalid.
	 */
	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		if (action.equals("coolMethod")) {
			String message = args.getString(0);
			this.coolMethod(message, callbackContext);
			return true;
		}
		if (action.equals("connect")) {
			String s1User = args.getString(0);
			try{
				this.connect(s1User, callbackContext);	
			}catch(Exception e){
				e.printStackTrace();
			}
			return true;
		}
		if (action.equals("cashIN")) {
			String type = args.getString(0);
			String value = args.getString(1);
			Boolean foreign = args.getBoolean(2);
			// Exceptions from the handler, such as a ParseException on the amount text, become an
			// error callback carrying the exception message.
			try{
				this.cashIN(type, value, foreign, callbackContext);	
			}catch(Exception e){
				e.printStackTrace();
				callbackContext.error(e.getMessage());
			}
			return true;
		}
		if (action.equals("cashOUT")) {
			String type = args.getString(0);
			String value = args.getString(1);
			Boolean foreign = args.getBoolean(2);
			try{
				this.cashOUT(type, value, foreign, callbackContext);	
			}catch(Exception e){
				e.printStackTrace();
				callbackContext.error(e.getMessage());
			}
			return true;
		}
		if (action.equals("getUSN")) {
			String S1USER = args.getString(0);
			this.getUSN(S1USER, callbackContext);
			return true;
		}
		if (action.equals("getNextInvoiceNumber")) {
			this.getNextInvoiceNumber(callbackContext);
			return true;
		}
		if (action.equals("cancelSale")) {
			this.cancelSale(callbackContext);
			return true;
			
		}
		if (action.equals("syncDeviceClock")) {
			this.syncDeviceClock(callbackContext);
			return true;
		}		
		// Positions: user, last fincode, header JSON, operation type, sale number override and the
		// isFDCash flag, which switches off client validation and saveClientInfo.
		if (action.equals("printInvoice")) {
			String s1User = args.getString(0);
			String lastFincode=args.getString(1);
			JSONObject headerObj = args.getJSONObject(2);
			String opType = args.getString(3);
			String nSale = args.getString(4);
			Boolean isFDCash =args.getBoolean(5);
			
			try{
				this.printInvoice(s1User, lastFincode, headerObj,opType,nSale,isFDCash, callbackContext);
			}catch(Exception e){
				e.printStackTrace();
				callbackContext.error(e.getMessage());
			}
			return true;
		}	
		if (action.equals("validateClient")) {
			JSONObject headerObj = args.getJSONObject(0);
			try{
				this.validateClient(headerObj, callbackContext);
			}catch(Exception e){
				e.printStackTrace();
			}
			return true;
		}			
		// Same layout as printInvoice except position 5, a type string where "T" selects a tax
		// base reduction instead of a refund.
		if (action.equals("printStoreNo")) {
			String s1User = args.getString(0);
			String lastFincode=args.getString(1);
			JSONObject headerObj = args.getJSONObject(2);
			String opType = args.getString(3);
			String nSale = args.getString(4);
			String TType = args.getString(5);
			try{
				this.printStoreNo(s1User, lastFincode, headerObj, opType, nSale, TType, callbackContext);
			}catch(Exception e){
				e.printStackTrace();
				callbackContext.error(e.getMessage());
			}
			return true;
		}
		if (action.equals("printFiscalReceipt")) {
			String s1User = args.getString(0);
			JSONObject headerObj = args.getJSONObject(1);
			try{
				this.printFiscalReceipt(s1User, headerObj, callbackContext);
			}catch(Exception e){
				e.printStackTrace();
				callbackContext.error(e.getMessage());
			}
			return true;
		}		
		if (action.equals("getNextReceiptNumber")) {
			this.getNextReceiptNumber(callbackContext);
			return true;
		}
		if (action.equals("getFDRegistrationNumber")) {
			this.getFDRegistrationNumber(callbackContext);
			return true;
		}
		if (action.equals("setStartInvoiceNumber")) {
			String invNum = args.getString(0);
			this.setStartInvoiceNumber(invNum, callbackContext);
			return true;
		}
		if (action.equals("setEndInvoiceNumber")) {
			String invNum = args.getString(0);
			this.setEndInvoiceNumber(invNum, callbackContext);
			return true;
		}
		if (action.equals("setInvoiceRange")) {
			String invNumBegin = args.getString(0);
			String invNumEnd = args.getString(1);
			this.setInvoiceRange(invNumBegin, invNumEnd, callbackContext);
			return true;
		}		
		if (action.equals("printZReport")) {
			this.printZReport(callbackContext);
			return true;
		}
		if (action.equals("printXReport")) {
			this.printXReport(callbackContext);
			return true;
		}
		if (action.equals("disconnect")) {
			this.disconnect(callbackContext);
			return true;		}
		return false;
	}
	/**
	 * Missing keys become empty strings through optString, so the array always holds seven entries
	 * in the order validateClientInfo expects.
	 */
	private void validateClient(JSONObject clientObj, CallbackContext callbackContext) {
		String[] clientData	= {clientObj.optString("taxnum"), clientObj.optString("vatnum"), clientObj.optString("seller"), clientObj.optString("receiver"), clientObj.optString("buyer"), clientObj.optString("address1"), clientObj.optString("address2")};
		// Uses TypeTAXN.ServiceNumber whichever fields are filled. Besides setting isClientValid,
		// the call replaces the shared clientInfo.
		isClientValid = validateClientInfo(1,clientData,cmdReceipt.FiscalReceipt.InvoiceClientInfo.TypeTAXN.ServiceNumber);
		if(isClientValid){
			
			callbackContext.success("client is valid");
		}else{
			callbackContext.error("client is not valid");
		}		
	}	
	private void coolMethod(String message, CallbackContext callbackContext) {
		// Echoes the message back; null or empty text is rejected.
		if (message != null && message.length() > 0) {
			callbackContext.success(message);
		} else {
			callbackContext.error("Expected one non-empty string argument.");
		}
	}
	private void connect(String s1User, CallbackContext callbackContext) throws Exception {
		// Failure responses use this shape, {"connected":"false"} while the flag is false.
		String connectionResp ="{\"connected\":\""+printerIsConnected.toString()+"\"}";
		try{
			this._callbackContext	= callbackContext;
			this._s1User			= s1User;
			// closeConnector drops any previous connector and clears printerIsConnected. Every
			// connect therefore starts unconnected, and getConnectionData always runs a fresh
			// initConnectionToFiscalDevice.
			closeConnector();
			init();
			// init leaves a connector only when Bluetooth is on and a bonded classic device
			// containing "FMP" was found.
			if (mBluetoothSppConnector != null) {
				connectionResp = getConnectionData(this._s1User);
				if(printerIsConnected){
					_callbackContext.success(connectionResp);
				}else{
					connectionResp = "{\"connected\":\""+printerIsConnected.toString()+"\"}";
					_callbackContext.error(connectionResp);
				}
			}else{
				// Adapter enabled but no device matched: answer at once with connected false.
				if(mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()){
					connectionResp = "{\"connected\":\""+printerIsConnected.toString()+"\"}";
					_callbackContext.error(connectionResp);
				}else{
					// Bluetooth is off or missing, and init has asked to enable it. The outcome
					// arrives later through onActivityResult and the _onBluetoothStateChange event,
					// not through this callback.
				}
			}
		}catch(IOException e){
			e.printStackTrace();
			// An IOException from the Bluetooth or SDK calls cancels an open receipt, clears the
			// flag and returns the connected false text.
			if(fiscalReceipt.isOpen()){
				fiscalReceipt.cancel();
			}
			printerIsConnected = false;
			connectionResp = "{\"connected\":\""+printerIsConnected.toString()+"\"}";
			_callbackContext.error(connectionResp);		
		} catch (FiscalException e) {
			e.printStackTrace();
			// A FiscalException closes an open receipt instead of cancelling it, then reports the
			// same connected false text.
			if(fiscalReceipt.isOpen()){
				fiscalReceipt.closeFiscalReceipt();
			}	
			printerIsConnected = false;
			connectionResp = "{\"connected\":\""+printerIsConnected.toString()+"\"}";
			_callbackContext.error(connectionResp);		
		}
	}
	private void cashIN(String type,String value,Boolean foreign, CallbackContext callbackContext) throws Exception {
		// The parser takes its decimal separator from the default locale, so "12,50" gives 12.5
		// under a comma locale and "12.50" under a dot locale. Text that does not start with a
		// number throws ParseException, which execute turns into an error callback.
		DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setDecimalSeparator(DecimalFormatSymbols.getInstance().getDecimalSeparator());
        DecimalFormat decimalFormat = new DecimalFormat("");
        decimalFormat.setDecimalFormatSymbols(otherSymbols);		
		Double amount = decimalFormat.parse(value).doubleValue();			
		System.out.println(amount);
		cmdReceipt receipt = new cmdReceipt();
		Double[] sums= receipt.cashInCashOut(amount, foreign);
		// Each returned sum is stored in string form, and the array is placed as text under
		// "data", e.g. {"data":"[\"100.0\",\"0.0\"]"}.
		JSONArray responseMsg = new JSONArray();
		for (int i = 0; i < sums.length; i++) {
			responseMsg.put(sums[i].toString());
		}	
		JSONObject obj= new JSONObject().put("data",responseMsg.toString());
		System.out.println(responseMsg);
		// An empty sums array is reported as an error.
		if(sums!=null && sums.length>0){
			callbackContext.success(obj.toString());
		}else{
			callbackContext.error("Expected one non-empty string argument.");
		}
	}
	
	private void cashOUT(String type,String value,Boolean foreign, CallbackContext callbackContext) throws Exception {
		DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setDecimalSeparator(DecimalFormatSymbols.getInstance().getDecimalSeparator());
        DecimalFormat decimalFormat = new DecimalFormat("");
        decimalFormat.setDecimalFormatSymbols(otherSymbols);		
		Double amount = decimalFormat.parse(value).doubleValue();			
		System.out.println(amount);
		// cash out is sent as a negative amount
		if(type.equals("OUT")){
			// With type "OUT", "30" becomes -30.0. Any other type leaves the amount positive.
			amount = amount * -1;
		}
		cmdReceipt receipt = new cmdReceipt();
		Double[] sums= receipt.cashInCashOut(amount, foreign);
		JSONArray responseMsg = new JSONArray();
		for (int i = 0; i < sums.length; i++) {
			responseMsg.put(sums[i].toString());
		}	
		JSONObject obj= new JSONObject().put("data",responseMsg.toString());
		System.out.println(responseMsg);
		if(sums!=null && sums.length>0){
			callbackContext.success(obj.toString());
		}else{
			callbackContext.error("Expected one non-empty string argument.");
		}
	}	
	
	private void getUSN(String S1USER, CallbackContext callbackContext) {
		// Returned in the error callback whenever the number cannot be built.
		String tempUSN = "-99999";
		cmdInfo info = new cmdInfo();
		try{
			if(!fiscalReceipt.isOpen()){//no opened fiscal receipt
				// The suffix here is always 0000001, unlike the receipt-based counter used when
				// printing. Serial S and user U give "S-U-0000001".
				tempUSN = info.GetDeviceSerialNumber()+"-"+S1USER+"-0000001";
				// return result
				if (S1USER != null && S1USER.length() > 0 ) {
					callbackContext.success(tempUSN);
				} else {
					callbackContext.error("Expected one non-empty string argument.");
				}
			}else{
				// An open receipt blocks the request.
				callbackContext.error(tempUSN);
			}
		}catch (Exception e) {
			e.printStackTrace();
			callbackContext.error(tempUSN);
		}
	}
	private void getNextInvoiceNumber(CallbackContext callbackContext) {
		try {
			cmdConfig cmdConfig= new cmdConfig();		
			// The interval holds the start, end and current invoice numbers at indexes 0, 1 and 2,
			// as getConnectionData labels them. Reading all three requires at least three entries.
			// The whole list is returned as JSON text under "data".
			ArrayList<String> Interval = cmdConfig.GetInvoiceInterval();
			String Bfrom = Interval.get(0);
			String Bto = Interval.get(1);
			String Bnext = Interval.get(2);		
			JSONArray responseMsg = new JSONArray();
			
			for (int i = 0; i < Interval.size(); i++) {
				responseMsg.put(Interval.get(i));
			}	
			JSONObject obj= new JSONObject().put("data",responseMsg.toString());
			System.out.println(responseMsg);
			callbackContext.success(obj.toString());
		} catch (IOException e) {
			// Each listed failure, whether I/O, device or JSON, is reported as "-9999".
			e.printStackTrace();
			callbackContext.error("-9999");
		}catch (FiscalException e) {
			e.printStackTrace();
			callbackContext.error("-9999");
		}catch (JSONException e) {
			e.printStackTrace();
			callbackContext.error("-9999");
		}
	}
	
	/**
	 * Both lists need at least eight entries, in the order operator code, operator password, sale
	 * point, type, receipt number, date, FM number and sale number. Each pair becomes
	 * {"value":..,"valid":..} under a fixed key. A shorter list throws IndexOutOfBoundsException,
	 * which is not caught here, while a JSONException leaves the object partly filled.
	 */
	private JSONObject logStoreNoValidation(List<String> lstValues, List<Boolean> lstValidatedValues){
		
		JSONObject validator  = new JSONObject();
		JSONObject ocode	  = new JSONObject();
		JSONObject opass	  = new JSONObject();
		JSONObject salePoint  = new JSONObject();
		JSONObject stype	  = new JSONObject();
		JSONObject rpno		  = new JSONObject();
		JSONObject date		  = new JSONObject();
		JSONObject taxid	  = new JSONObject();
		JSONObject nsale		  = new JSONObject();
		try {
			ocode.put("value",lstValues.get(0));
			ocode.put("valid",lstValidatedValues.get(0));
			validator.put("operatorCode", ocode);
			opass.put("value",lstValues.get(1));
			opass.put("valid",lstValidatedValues.get(1));
			validator.put("operatorPassword", opass);
			salePoint.put("value",lstValues.get(2));	
			salePoint.put("valid",lstValidatedValues.get(2));	
			validator.put("salePoint", salePoint);
			stype.put("value",lstValues.get(3));
			stype.put("valid",lstValidatedValues.get(3));
			validator.put("sType", stype);
			rpno.put("value",lstValues.get(4));
			rpno.put("valid",lstValidatedValues.get(4));
			validator.put("receiptNo", rpno);
			date.put("value",lstValues.get(5));
			date.put("valid",lstValidatedValues.get(5));
			validator.put("storeNoDate", date);
			taxid.put("value",lstValues.get(6));
			taxid.put("valid",lstValidatedValues.get(6));
			validator.put("rFMNumber", taxid);
			nsale.put("value",lstValues.get(7));
			nsale.put("valid",lstValidatedValues.get(7));
			validator.put("NSale", nsale);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return validator;
	}
	
	/**
	 * Prints a storno receipt that refers to an earlier document given in the header's rusn field.
	 * It uses the same header layout as printInvoice: clientInfo[0] holds the client fields, and
	 * clientInfo[1] the document data that is enriched and echoed back. The SDK calls run as
	 * client validation, validateOpenStorno, opening the storno, sale lines, payments, free text,
	 * saveClientInfo and close.
	 */
	private void printStoreNo(String s1User, String lastFincode, JSONObject headerObj, String opType, String nSale, String tType, CallbackContext callbackContext) throws Exception {
		cmdInfo info = new cmdInfo();
		String sOperatorPass = PrinterManager.getFiscalDevice().getConnectedModelV2().getDefaultOpPass();		
		String sSerialNumber = info.GetDeviceFMnumber();
		cmdConfig.DateTime d = new cmdConfig.DateTime();
		String sRUSN = headerObj.optString("rusn","");	
		// Next sequence number is getAllreceipt plus one, padded to seven digits: serial S, user U
		// and "41" give "S-U-0000042". A non-numeric count throws before the try block, so execute
		// reports only the message.
		String sUSN = info.GetDeviceSerialNumber()+"-"+s1User+"-"+String.format("%07d", Integer.parseInt(fiscalReceipt.getAllreceipt())+1);
		// Index 2 of the invoice interval is the current invoice number, returned as
		// currentFincode.
		ArrayList<String> fd= new cmdConfig().GetInvoiceInterval();	
		String sCurrentFincode =fd.get(2);	
		String fdReceiptNumber = fiscalReceipt.getAllreceipt();
		JSONObject  validation = new JSONObject();
		int iFDReceiptNumber = Integer.parseInt(fdReceiptNumber);
		// A non-empty nSale replaces the generated USN.
		String sNSale = !nSale.isEmpty() ? nSale : sUSN;

		// rusn holds the comma separated data of the original document
		String sRefNum;
		String sStornoDate;
		String sStornoFMNumber;
		String sRefReceiptNo;
		String sRefUSN;
		// rusn needs at least five comma-separated fields: the reference number, the receipt
		// number (its first character is dropped), the USN, the date-time and the FM number. Fewer
		// fields throw ArrayIndexOutOfBoundsException here, outside the try, so execute reports
		// only the exception message.
		if(!sRUSN.isEmpty()){
			String dataStr[] = sRUSN.split(",");
			sRefNum = dataStr[0];
			sRefReceiptNo = dataStr[1].substring(1, dataStr[1].length());
			sRefUSN = dataStr[2];
			String sDateTime = dataStr[3];
			if(!sDateTime.isEmpty()){
				// ddMMyyHHmmss -> dd-MM-yy HH:mm:ss
				String sDatePart = sDateTime.substring(0, 6);
				String sTimePart = sDateTime.substring(6, sDateTime.length());
				// "123456789012" becomes "12-34-56 78:90:12". A non-empty value shorter than
				// twelve characters throws StringIndexOutOfBoundsException.
				sStornoDate = sDatePart.substring(0, 2)+"-"+sDatePart.substring(2, 4)+"-"+sDatePart.substring(4, 6)+" "
						+sTimePart.substring(0, 2)+":"+sTimePart.substring(2, 4)+":"+sTimePart.substring(4, 6);
			}else{
				sStornoDate = "";
			}
			sStornoFMNumber = dataStr[4];
		}else{
			// Without rusn every reference field is empty. The numeric check on sRefReceiptNo
			// below then rejects "" and the call ends in the error response.
			sStornoDate = "";
			sStornoFMNumber = "";
			sRefReceiptNo = "";
			sRefUSN = "";
			sRefNum = "";
		}
		String sDocNumber = sRefNum.isEmpty() ? sNSale : sRefNum;
		String sStornoUSN = sRefUSN.isEmpty() ? sDocNumber : sRefUSN;
		try{	

			String[] arSNoClientData	= new String[7];
			JSONArray cInfo = headerObj.getJSONArray("clientInfo"); 
			JSONObject cInfoSubObj = (JSONObject)cInfo.get(0);
			JSONObject findocData	= (JSONObject)cInfo.get(1);
			/**Add data to FindocData in order to print store no*/
			findocData.put( "usn", headerObj.optString("usn", "") );
			findocData.put( "rusn", headerObj.optString("rusn", "") );
			findocData.put( "FinDoc", headerObj.optString("FinDoc", "") );
			findocData.put( "PFinDoc", headerObj.optString("PFinDoc", "") );
			findocData.put( "RFindoc", headerObj.optString("RFindoc", "") );
			findocData.put( "RFMemId", headerObj.optString("RFMemId", "") );
			findocData.put( "RRcptNo", headerObj.optString("RRcptNo", "") );
			findocData.put( "RSerialNo", headerObj.optString("RSerialNo", "") );			
			// findocData must contain fincode and stornoReason; getString throws JSONException
			// when either is missing, which leads to the error response.
			String sLastFincode			= findocData.getString("fincode");			
			arSNoClientData[0] = cInfoSubObj.getString("taxnum");// TaxNum
			arSNoClientData[1] = cInfoSubObj.getString("vatnum");// _EGN_VATNum
			arSNoClientData[2] = cInfoSubObj.getString("seller");// Seller
			arSNoClientData[3] = cInfoSubObj.getString("receiver");// Receiver
			arSNoClientData[4] = cInfoSubObj.getString("buyer");// Buyer
			arSNoClientData[5] = cInfoSubObj.getString("address1");// Address1
			arSNoClientData[6] = cInfoSubObj.getString("address2");// Address2
			String  storno_invoice_num =  "";
			if(!findocData.getString("stornoReason").isEmpty()){
				storno_invoice_num =  findocData.getString("stornoReason");	
			}		
			// Only the side effect is used: clientInfo now holds this client for saveClientInfo
			// below.
			validateClientInfo(1,arSNoClientData,cmdReceipt.FiscalReceipt.InvoiceClientInfo.TypeTAXN.ServiceNumber);	
			// the receipt number of the original document must be numeric
			Integer.parseInt(sRefReceiptNo);
			// USN fallback: the findocData usn if set, else the rusn USN, else the rusn reference
			// number, else nSale, else the generated USN. Example: empty usn, empty rusn USN and
			// reference "77" give "77".
			String sDocUSN = !findocData.getString("usn").isEmpty() ? findocData.getString("usn") : sStornoUSN;
			cmdReceipt.FiscalReceipt stornoReceipt = new cmdReceipt.FiscalReceipt();
			// refund unless tType is exactly "T".
			cmdReceipt.FiscalReceipt.Storno.StornoType stornoType = cmdReceipt.FiscalReceipt.Storno.StornoType.refund;
			if(tType.equals("T")){
				stornoType = cmdReceipt.FiscalReceipt.Storno.StornoType.taxBaseReduction;
			}
			PrinterDate date = new PrinterDate();
			PrinterTime time = new PrinterTime();
			String sNow = date + " " + time;
			// The storno arguments, with operator "1" and till "1", are checked by
			// validateOpenStorno and then passed unchanged to the opening constructor, together
			// with true, the last fincode and the storno reason.
			new cmdReceipt.FiscalReceipt.Storno().validateOpenStorno("1", sOperatorPass, "1", stornoType, sRefReceiptNo, sStornoDate, sStornoFMNumber, sDocUSN);
			new cmdReceipt.FiscalReceipt.Storno("1", sOperatorPass, "1", stornoType, sRefReceiptNo, sStornoDate, sStornoFMNumber, true, sLastFincode, storno_invoice_num, sDocUSN).open();
			if(!stornoReceipt.isOpen()){
				fiscalReceipt.cancel();
				JSONObject receiptNumberObj = new JSONObject();
				receiptNumberObj.put("connected",printerIsConnected.toString());
				receiptNumberObj.put("message","Error.Invoice is open.Invoice not printed");
				receiptNumberObj.put("SOSIGNB","");
				receiptNumberObj.put("SOSIGNE",sSerialNumber);
				receiptNumberObj.put("lastFincode",lastFincode);
				receiptNumberObj.put("fiscalDeviceInfo","[]");
				receiptNumberObj.put("currentFincode","");
				callbackContext.error(receiptNumberObj.toString());
				return;
			}
			// Read after opening, so it is the number of the storno just started. It is returned
			// as receiptNo and inside SOSIGNE as "FMnumber,receiptNo".
			String sReceiptNo = fiscalReceipt.getAllreceipt();
			cmdReceipt.FiscalSale saleItem = new cmdReceipt.FiscalSale();
			// Operation type "1" prints no item lines, only payments and free text.
			if(!opType.equals("1")){
				JSONArray jsonSingleSalesLine = headerObj.getJSONArray("lines");
				for (int i = 0; i < jsonSingleSalesLine.length(); i++) {
					JSONObject singleSalesLine = (JSONObject) jsonSingleSalesLine.get(i);
					String sDsc;
					cmdReceipt.FiscalSale.DiscountType discType;
					// A positive DiscVal is a discount and a negative one a surcharge, both sent
					// as the absolute value. "-1.5" gives surchargeSum with "1.5", and "0" gives
					// noDiscount with an empty value. DiscVal must parse as a double.
					if(Double.parseDouble(singleSalesLine.getString("DiscVal")) > 0.00d){
						discType = cmdReceipt.FiscalSale.DiscountType.discountSum;
						sDsc = Double.toString(Math.abs(Double.parseDouble(singleSalesLine.getString("DiscVal"))));
					}else if(Double.parseDouble(singleSalesLine.getString("DiscVal")) < 0.00d){
						discType = cmdReceipt.FiscalSale.DiscountType.surchargeSum;
						sDsc = Double.toString(Math.abs(Double.parseDouble(singleSalesLine.getString("DiscVal"))));
					}else{
						discType = cmdReceipt.FiscalSale.DiscountType.noDiscount;
						sDsc = "";
					}
					String extDesc = singleSalesLine.getString("ExtDesc");
					saleItem.add(singleSalesLine.getString("Desc"), singleSalesLine.getString("DepId"), "", singleSalesLine.getString("Price"), singleSalesLine.getString("Quant"), discType, sDsc);
					if(!extDesc.isEmpty()){
						saleItem.printFreeText(extDesc, false, false, false, false, cmdReceipt.AlignmentType.alignmentCenter);
					}
				}
			}
			// The device response is flattened by getTaxValuesFromFD and returned as
			// fiscalDeviceInfo.
			JSONArray fiscalDeviceInfo = getTaxValuesFromFD(MirivoFiscalDevice.getConnectedModelV2().command103Variant0Version0());
			JSONArray payTypesArray = headerObj.getJSONArray("paytypes");
			// Payment type "1" is cash, "2" credit_card and anything else other_pay3. Amounts pass
			// through Double.toString, so "10" is sent as "10.0".
			for (int i = 0; i < payTypesArray.length(); i++) {
				JSONObject singlePayTypeEle = (JSONObject) payTypesArray.get(i);
				if(singlePayTypeEle.getString("type").equals("1")){
					saleItem.saleTotal(cmdReceipt.PaymentType.cash, Double.toString(Double.parseDouble(singlePayTypeEle.getString("amount"))));
				}else if(singlePayTypeEle.getString("type").equals("2")){
					saleItem.saleTotal(cmdReceipt.PaymentType.credit_card, Double.toString(Double.parseDouble(singlePayTypeEle.getString("amount"))));
				}else{
					saleItem.saleTotal(cmdReceipt.PaymentType.other_pay3, Double.toString(Double.parseDouble(singlePayTypeEle.getString("amount"))));
				}
			}
			// Each optional free text entry prints Desc, Price and Quant joined by spaces, then
			// ExtDesc on its own line when it is not empty.
			if(headerObj.has("freetext")){
				JSONArray jsonSingleFreeText = headerObj.getJSONArray("freetext");
				for (int i = 0; i < jsonSingleFreeText.length(); i++) {
					JSONObject singleFreeText = (JSONObject) jsonSingleFreeText.get(i);
					saleItem.printFreeText(singleFreeText.getString("Desc")+" "+singleFreeText.getString("Price")+" "+singleFreeText.getString("Quant"), false, false, false, false, cmdReceipt.AlignmentType.alignmentCenter);
					if(!singleFreeText.getString("ExtDesc").isEmpty()){
						saleItem.printFreeText(singleFreeText.getString("ExtDesc"), false, false, false, false, cmdReceipt.AlignmentType.alignmentCenter);
					}
				}
			}
			// Saves the client placed in clientInfo by the validation call above, before the
			// storno is closed.
			clientInfo.saveClientInfo();
			stornoReceipt.closeFiscalReceipt();
			JSONObject receiptNumberObj = new JSONObject();
			receiptNumberObj.put("connected",printerIsConnected.toString());
			receiptNumberObj.put("message","Done.Invoice printed");
			receiptNumberObj.put("SOSIGNB",sDocUSN);												
			receiptNumberObj.put("SOSIGNE",String.format("%s,%s", sSerialNumber, sReceiptNo));
			receiptNumberObj.put("serialNo",info.GetDeviceSerialNumber());
			receiptNumberObj.put("fmNumber",sSerialNumber);
			receiptNumberObj.put("lastFincode",lastFincode);
			receiptNumberObj.put("receiptNo",sReceiptNo);
			receiptNumberObj.put("fiscalDeviceInfo",fiscalDeviceInfo.toString());
			receiptNumberObj.put("fiscalDeviceDate",d.getDateTime());
			receiptNumberObj.put("findocData",findocData.toString());
			receiptNumberObj.put("currentFincode",sCurrentFincode);			
			
			callbackContext.success(receiptNumberObj.toString());				
		}catch (Exception e) {
			e.printStackTrace();
			// Any failure inside the try cancels the shared receipt if it is open and reports an
			// error JSON whose message ends with the exception text; validation is the empty
			// object here.
			if(fiscalReceipt.isOpen()){
				fiscalReceipt.cancel();
			}
			JSONObject receiptNumberObj = new JSONObject();
			String strValidation = validation.toString();
			receiptNumberObj.put("connected",printerIsConnected.toString());
			receiptNumberObj.put("message","Error.Invoice not printed."+e.getMessage());
			receiptNumberObj.put("SOSIGNB","");
			receiptNumberObj.put("SOSIGNE",sSerialNumber);
			receiptNumberObj.put("lastFincode",lastFincode);
			receiptNumberObj.put("validation",strValidation);			
			callbackContext.error(receiptNumberObj.toString());
		}		
	}
	
	/**
	 * Prints a sale receipt from the header JSON: client fields from clientInfo[0], document data
	 * from clientInfo[1], item lines from "lines", payments from "paytypes" and optional
	 * "freetext", then answers with a JSON summary. With isFDCash, client validation and
	 * saveClientInfo are skipped and openFiscalReceipt receives false as its last argument.
	 */
	private void printInvoice(String s1User, String lastFincode, JSONObject headerObj, String opType, String nSale, Boolean isFDCash, CallbackContext callbackContext) throws Exception {
		cmdInfo info = new cmdInfo();
		String sOperatorPass = PrinterManager.getFiscalDevice().getConnectedModelV2().getDefaultOpPass();		
		String sSerialNumber = info.GetDeviceFMnumber();
		cmdConfig.DateTime d = new cmdConfig.DateTime();
		ArrayList<String> fd= new cmdConfig().GetInvoiceInterval();	
		String sCurrentFincode =fd.get(2);	
		// Default USN is serial, user and getAllreceipt plus one padded to seven digits, e.g.
		// "S-U-0000042" after 41. A non-empty nSale replaces it, and a non-empty findocData usn
		// replaces that, so the last one wins.
		String sUSN = info.GetDeviceSerialNumber()+"-"+s1User+"-"+String.format("%07d", Integer.parseInt(fiscalReceipt.getAllreceipt())+1);
		JSONObject receiptNumberObj = new JSONObject();
		
		try{	
			if(!nSale.isEmpty()){
				sUSN = nSale;
			}

			String[] arSNoClientData	= new String[7];
			JSONArray cInfo = headerObj.getJSONArray("clientInfo"); 
			JSONObject cInfoSubObj = (JSONObject)cInfo.get(0);
			JSONObject findocData	= (JSONObject)cInfo.get(1);
			/**Add data to FindocData in order to print store no*/
			findocData.put( "usn", headerObj.optString("usn", "") );
			// Missing header keys are stored as empty strings, so these fields always appear in
			// the returned findocData.
			findocData.put( "rusn", headerObj.optString("rusn", "") );
			findocData.put( "FinDoc", headerObj.optString("FinDoc", "") );
			findocData.put( "PFinDoc", headerObj.optString("PFinDoc", "") );
			findocData.put( "RFindoc", headerObj.optString("RFindoc", "") );
			findocData.put( "RFMemId", headerObj.optString("RFMemId", "") );
			findocData.put( "RRcptNo", headerObj.optString("RRcptNo", "") );
			findocData.put( "RSerialNo", headerObj.optString("RSerialNo", "") );			
			arSNoClientData[0] = cInfoSubObj.getString("taxnum");// TaxNum
			arSNoClientData[1] = cInfoSubObj.getString("vatnum");// _EGN_VATNum
			arSNoClientData[2] = cInfoSubObj.getString("seller");// Seller
			arSNoClientData[3] = cInfoSubObj.getString("receiver");// Receiver
			arSNoClientData[4] = cInfoSubObj.getString("buyer");// Buyer
			arSNoClientData[5] = cInfoSubObj.getString("address1");// Address1
			arSNoClientData[6] = cInfoSubObj.getString("address2");// Address2
			
			// Tax type starts as EGN. A vatnum not starting with "BG" is blanked, and a non-empty
			// vatnum or taxnum switches to BULSTAT. Taxnum "" with vatnum "123" stays EGN with
			// vatnum cleared; vatnum "BG123" gives BULSTAT.
			cmdReceipt.FiscalReceipt.InvoiceClientInfo.TypeTAXN tax= cmdReceipt.FiscalReceipt.InvoiceClientInfo.TypeTAXN.EGN;
			
			if(!checkForBGBULSTAT(arSNoClientData[1])){
				arSNoClientData[1] = "";
			}
			if(!arSNoClientData[1].isEmpty()){
				tax= cmdReceipt.FiscalReceipt.InvoiceClientInfo.TypeTAXN.BULSTAT;
			}
			if(!arSNoClientData[0].isEmpty()){
				tax= cmdReceipt.FiscalReceipt.InvoiceClientInfo.TypeTAXN.BULSTAT;
			}
			// Only the side effect matters: clientInfo is rebuilt for saveClientInfo below, and
			// the returned flag is not consulted.
			if(!isFDCash)
				validateClientInfo(1,arSNoClientData,tax);
			
			if(!findocData.getString("usn").isEmpty()){
				sUSN = findocData.getString("usn");
			}			
			// A receipt already open on the shared object is cancelled and reported as an error
			// instead of being printed into.
			if(!fiscalReceipt.isOpen()) {				
				fiscalReceipt.openFiscalReceipt("1" ,sOperatorPass ,sUSN,"1",!isFDCash);				
				// Read right after opening; returned as receiptNo and inside SOSIGNE as
				// "FMnumber,receiptNo".
				String receiptNumber = fiscalReceipt.getReceiptNumber();	
				cmdReceipt.FiscalSale saleItem = new cmdReceipt.FiscalSale();	
				
				if(!opType.equals("1")){
					// With isFDCash, a non-empty salesfincode is printed as centred free text
					// before the item lines.
					if(isFDCash){
						String salesFincode = findocData.optString("salesfincode");
						if(!salesFincode.isEmpty()){
							saleItem.printFreeText(salesFincode, false, false, false, false, cmdReceipt.AlignmentType.alignmentCenter);
						}
					}
					JSONArray jsonSingleSalesLine = headerObj.getJSONArray("lines");
					for (int i = 0; i < jsonSingleSalesLine.length(); i++) {
						JSONObject singleSalesLine = (JSONObject) jsonSingleSalesLine.get(i);
						cmdReceipt.FiscalSale.DiscountType DType;
						String sDsc;
						// Same discount rule as printStoreNo: the sign of DiscVal picks discount
						// or surcharge, and the absolute value is sent.
						if(Double.parseDouble(singleSalesLine.getString("DiscVal")) > 0.00d){
							DType =  cmdReceipt.FiscalSale.DiscountType.discountSum;
							sDsc = Double.toString (Math.abs(Double.parseDouble(singleSalesLine.getString("DiscVal"))));
						}else if(Double.parseDouble(singleSalesLine.getString("DiscVal")) < 0.00d){
							DType =  cmdReceipt.FiscalSale.DiscountType.surchargeSum;
							sDsc = Double.toString (Math.abs(Double.parseDouble(singleSalesLine.getString("DiscVal"))));
						}else{
							DType =  cmdReceipt.FiscalSale.DiscountType.noDiscount;
							sDsc = "";
						}
						String  extDesc = singleSalesLine.getString("ExtDesc");
						saleItem.add(singleSalesLine.getString("Desc"), singleSalesLine.getString("DepId"), "", singleSalesLine.getString("Price"), singleSalesLine.getString("Quant"), DType, sDsc);
						if(!extDesc.isEmpty()){
							saleItem.printFreeText(extDesc, false, false, false, false, cmdReceipt.AlignmentType.alignmentCenter);
						}
					}								
				}

				// Read after the item lines and before payment, and returned as fiscalDeviceInfo.
				JSONArray fiscalDeviceInfo = getTaxValuesFromFD(MirivoFiscalDevice.getConnectedModelV2().command103Variant0Version0());
				cmdReceipt.PaymentType payType = cmdReceipt.PaymentType.cash;
				
				Double dPayVal = 0.00d;
				JSONArray payTypesArray = headerObj.getJSONArray("paytypes");
				// One saleTotal per payment entry: "1" cash, "2" credit_card, otherwise
				// other_pay3, with the amount normalised by Double.toString.
				for (int i = 0; i < payTypesArray.length(); i++) {
					JSONObject singlePayTypeEle = (JSONObject) payTypesArray.get(i);
					if(singlePayTypeEle.getString("type").equals("1")){
						dPayVal = Double.parseDouble((singlePayTypeEle.getString("amount")));
						payType = cmdReceipt.PaymentType.cash;
						saleItem.saleTotal(payType, Double.toString(dPayVal));
					}else if(singlePayTypeEle.getString("type").equals("2")){
						dPayVal = Double.parseDouble((singlePayTypeEle.getString("amount")));
						payType = cmdReceipt.PaymentType.credit_card;
						saleItem.saleTotal(payType, Double.toString(dPayVal));
					}else{
						dPayVal = Double.parseDouble((singlePayTypeEle.getString("amount")));
						payType = cmdReceipt.PaymentType.other_pay3;
						saleItem.saleTotal(payType, Double.toString(dPayVal));
					}
				}						
				if(headerObj.has("freetext")){
					JSONArray jsonSingleFreeText = headerObj.getJSONArray("freetext");
					for (int i = 0; i < jsonSingleFreeText.length(); i++) {
						JSONObject singleFreeText = (JSONObject) jsonSingleFreeText.get(i);
						String freetextdata = singleFreeText.getString("Desc")+" "+singleFreeText.getString("Price")+" "+singleFreeText.getString("Quant");
						saleItem.printFreeText(freetextdata, false, false, false, false, cmdReceipt.AlignmentType.alignmentCenter);
						if(!singleFreeText.getString("ExtDesc").isEmpty()){
							saleItem.printFreeText(singleFreeText.getString("ExtDesc"), false, false, false, false, cmdReceipt.AlignmentType.alignmentCenter);
						}							
					}
				}					
				// Skipped with isFDCash, matching the skipped validation, since clientInfo was not
				// rebuilt for this sale.
				if(!isFDCash)
					clientInfo.saveClientInfo();
				fiscalReceipt.closeFiscalReceipt();
				receiptNumberObj.put("connected",printerIsConnected.toString());
				receiptNumberObj.put("message","Done.Invoice printed");
				receiptNumberObj.put("SOSIGNB",sUSN);												
				receiptNumberObj.put("SOSIGNE",String.format("%s,%s", sSerialNumber, receiptNumber));
				receiptNumberObj.put("serialNo",info.GetDeviceSerialNumber());
				receiptNumberObj.put("fmNumber",sSerialNumber);
				receiptNumberObj.put("lastFincode",lastFincode);
				receiptNumberObj.put("receiptNo",receiptNumber);
				receiptNumberObj.put("fiscalDeviceInfo",fiscalDeviceInfo.toString());
				receiptNumberObj.put("fiscalDeviceDate",d.getDateTime());
				receiptNumberObj.put("findocData",findocData.toString());
				receiptNumberObj.put("currentFincode",sCurrentFincode);	
				callbackContext.success(receiptNumberObj.toString());
			}else{//print Error.Invoice is open.Invoice not printed
				fiscalReceipt.cancel();
				receiptNumberObj.put("connected",printerIsConnected.toString());
				receiptNumberObj.put("message","Error.Invoice is open.Invoice not printed");
				receiptNumberObj.put("SOSIGNB","");
				receiptNumberObj.put("SOSIGNE",sSerialNumber);
				receiptNumberObj.put("lastFincode",lastFincode);
				receiptNumberObj.put("fiscalDeviceInfo","[]");
				receiptNumberObj.put("currentFincode","");
				callbackContext.error(receiptNumberObj.toString());
			}		
		}catch(Exception e){
			e.printStackTrace();
			// Failures cancel an open receipt. The error JSON carries the exception message and
			// the FM number read before the try.
			if(fiscalReceipt.isOpen()){
				fiscalReceipt.cancel();
			}
			receiptNumberObj = new JSONObject();
			receiptNumberObj.put("connected",printerIsConnected.toString());
			receiptNumberObj.put("message","Error.Invoice not printed."+e.getMessage());
			receiptNumberObj.put("SOSIGNB","");
			receiptNumberObj.put("SOSIGNE",sSerialNumber);
			receiptNumberObj.put("lastFincode",lastFincode);
			callbackContext.error(receiptNumberObj.toString());			
		}
	}
	
	/**
	 * Prints a fixed receipt: operator "1" with password "0000", till "1", and one line of the
	 * fixed text in department 2 at 0.01, paid with 0.01 cash. The USN uses "0001" in place of the
	 * user, e.g. "S-0001-0000042".
	 */
	private void printFiscalReceipt(String S1USER, JSONObject headerObj, CallbackContext callbackContext) throws Exception {
		String sLLim  =String.format("%04d", Integer.parseInt("1"));
		String sOperatorCode = "1";			
		String sOperatorPass		= "0000";
		String sTill = "1";
		String sUSN =new cmdInfo().GetDeviceSerialNumber()+"-"+sLLim+"-"+String.format("%07d", Integer.parseInt(fiscalReceipt.getAllreceipt())+1);		
		try{	
			if(!fiscalReceipt.isOpen()) {
				fiscalReceipt.openFiscalReceipt(sOperatorCode ,sOperatorPass ,sUSN,sTill,false);								
				String Desc = "\u0411\u043e\u043d\u0431\u043e\u043d";
				String DepId = "2";
				String Price = "0.01";
				String PayTotal = "0.01";	
				new cmdReceipt.FiscalSale(Desc, DepId, Price).add().saleTotal(cmdReceipt.PaymentType.cash, PayTotal);
				fiscalReceipt.closeFiscalReceipt();
				callbackContext.success("Done.Invoice just printed");
			}else{
				// An already open receipt is cancelled and nothing is printed.
				fiscalReceipt.cancel();
				callbackContext.error("Error.Invoice is open.Invoice not printed");
			}
			
		}catch (Exception e) {
			e.printStackTrace();
			// Every failure reports the same generic text.
			callbackContext.error("Expected one non-empty string argument.");
		}
	}
	private void getNextReceiptNumber(CallbackContext callbackContext) {
		try{
			// getAllreceipt plus one, e.g. "41" gives "42"; a non-numeric value ends in "-9999".
			callbackContext.success(String.valueOf(Integer.parseInt(fiscalReceipt.getAllreceipt())+1));
		}catch (Exception e) {
			e.printStackTrace();
			callbackContext.error("-9999");
		}
	}
	
	private void getFDRegistrationNumber(CallbackContext callbackContext) {
		try{
			// Returns the FM number, or "-9999" on any failure.
			callbackContext.success(new cmdInfo().GetDeviceFMnumber());
		}catch (Exception e) {
			e.printStackTrace();
			callbackContext.error("-9999");
		}
	}	
	private void setStartInvoiceNumber(String begInvNum, CallbackContext callbackContext) {
		cmdConfig cmdC = new cmdConfig();
		try{
			// Keeps the current end at index 1 and replaces only the start. The response lists the
			// interval as it was read before the change.
			ArrayList<String> Interval =cmdC.GetInvoiceInterval();
			cmdC.SetInvoiceInterval(begInvNum, Interval.get(1));
			JSONArray responseMsg = new JSONArray();		
			for (int i = 0; i < Interval.size(); i++) {
				responseMsg.put(Interval.get(i));
			}	
			JSONObject obj= new JSONObject().put("data",responseMsg.toString());
			callbackContext.success(obj);
		}catch (Exception e) {
				e.printStackTrace();
				callbackContext.error("Expected one non-empty string argument.");
			}
		}	
	private void setEndInvoiceNumber(String endInvNum, CallbackContext callbackContext) {
		cmdConfig cmdC = new cmdConfig();
		try{
			// Keeps the current start at index 0 and replaces only the end. The response shows the
			// values read before the update.
			ArrayList<String> Interval =cmdC.GetInvoiceInterval();
			cmdC.SetInvoiceInterval(Interval.get(0),endInvNum);
			JSONArray responseMsg = new JSONArray();		
			for (int i = 0; i < Interval.size(); i++) {
				responseMsg.put(Interval.get(i));
			}			
			JSONObject obj= new JSONObject().put("data",responseMsg.toString());
			callbackContext.success(obj);
		}catch (Exception e) {
				e.printStackTrace();
				callbackContext.error("Expected one non-empty string argument.");
			}
	}		
	private void setInvoiceRange(String begInvNum, String endInvNum, CallbackContext callbackContext) {
		cmdConfig cmdC = new cmdConfig();
		try{
			ArrayList<String> Interval =cmdC.GetInvoiceInterval();
			// Index 1 is the end and index 2 the current number. If the current number has passed
			// the end (end 100, current 101), both bounds are set. Otherwise (current 50), only
			// the end is changed through SetExInvoiceInterval and begInvNum is not used.
			// Non-numeric entries make Integer.valueOf throw, which ends in the generic error.
			int iLastreceiptNumber = Integer.valueOf(Interval.get(1));
			int iCurrentreceiptNumber = Integer.valueOf(Interval.get(2));
			if(iLastreceiptNumber < iCurrentreceiptNumber){
				cmdC.SetInvoiceInterval(begInvNum,endInvNum);
			}else{
				cmdC.SetExInvoiceInterval(endInvNum);
			}
			JSONArray responseMsg = new JSONArray();		
			for (int i = 0; i < Interval.size(); i++) {
				responseMsg.put(Interval.get(i));
			}			
			// Here the array is nested as JSON rather than as text, and the whole object is sent
			// as a string.
			JSONObject obj= new JSONObject().put("data",responseMsg);
			callbackContext.success(obj.toString());
		}catch (Exception e) {
				e.printStackTrace();
				callbackContext.error("Expected one non-empty string argument.");
			}
	}
	
	private void disconnect(CallbackContext callbackContext) {
		this._callbackContext = callbackContext;			
		try {
			// Closes and drops the connector. The answer is success if a connection had been made
			// and error otherwise, with the same connected false body in both cases.
			if (mBluetoothSppConnector != null) {
				mBluetoothSppConnector.close();
				mBluetoothSppConnector = null;
			}
			if(printerIsConnected){
				callbackContext.success("{\"connected\":\"false\"}");
			}else{
				callbackContext.error("{\"connected\":\"false\"}");
			}
			printerIsConnected = false;
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	private  void printZReport(CallbackContext callbackContext) {
		// A dialog still showing from an earlier report is dismissed before the shared field is
		// replaced.
		if (progress != null) {
			if (progress.isShowing()) {
				progress.dismiss();
				progress = null;
			}
		}
		progress = new ProgressDialog(cordova.getActivity(),
				AlertDialog.THEME_TRADITIONAL);
		progress.setCancelable(true);
		progress.setTitle("Z report is starting !!!");
		progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progress.show();
		// A single-element array, so the anonymous Runnable, which can capture only final locals,
		// can store the report number returned by the SDK.
		final int[] reportNumber = { 0 };
		final cmdReport.ReportSummary reportSummary = new cmdReport.ReportSummary();

		// The report runs on a new thread, so the blocking printer call does not hold up the
		// thread that called execute while the spinner shows.
		Thread newThread = new Thread(new Runnable() {
			public void run() {
				try {
					cmdReport cmdReport = new cmdReport();
					reportNumber[0] = cmdReport.PrintZreport(reportSummary);
				} catch (Exception e) {
					e.printStackTrace();
					callbackContext.error("{\"ZReport\":\"false\"}");
				} finally {
					progress.dismiss();
					callbackContext.success("{\"ZReport\":\"true\"}");
				}

				// The final dismissal and answer are posted to the main thread through
				// runOnUiThread.
				cordova.getActivity().runOnUiThread(new Runnable() {
					public void run() {
						progress.dismiss();
						callbackContext.success("{\"ZReportExec\":\"true\"}");
					}
				});
			}
		});
		newThread.start();
	}
	private void syncDeviceClock(CallbackContext callbackContext){
		// Phone date and time in the default time zone: day, month and two-digit year joined by
		// dashes, then a 24-hour time, so 2:05 pm becomes "14:05:00".
		String DDMMYYY= new SimpleDateFormat("dd-MM-yy").format(new Date());
		String TTTnow= new SimpleDateFormat("HH:mm:ss").format(new Date());
		

		cmdConfig.DateTime d = new cmdConfig.DateTime();
		try {
			d.setDateTime( DDMMYYY, TTTnow);
		} catch (IOException e) {			
			e.printStackTrace();
			callbackContext.error("Fiscal Device clock is not set"+e.getMessage());
		} catch (FiscalException e) {
			e.printStackTrace();
			callbackContext.error("Fiscal Device clock is not set"+e.getMessage());
		} catch (ParseException e) {
			e.printStackTrace();
			callbackContext.error("Fiscal Device clock is not set"+e.getMessage());
		}
		
		callbackContext.success("Fiscal Device clock synchronized");
	}
	private void printXReport(CallbackContext callbackContext) {
		if (progress != null) {
			if (progress.isShowing()) {
				progress.dismiss();
				progress = null;
			}
		}

		progress = new ProgressDialog(cordova.getActivity(),
				AlertDialog.THEME_TRADITIONAL);
		progress.setCancelable(true);
		progress.setTitle("X report is starting !!!");
		progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progress.show();
		// Same flow as printZReport but with PrintXreport; the array again lets the Runnable hand
		// back the report number.
		final int[] reportNumber = new int[1];
		final cmdReport.ReportSummary reportSummary = new cmdReport.ReportSummary();

		Thread newThread = new Thread(new Runnable() {
			public void run() {
				try {
					cmdReport cmdReport = new cmdReport();
					reportNumber[0] = cmdReport.PrintXreport(reportSummary);
				} catch (Exception e) {
					e.printStackTrace();
					callbackContext.error("{\"XReport\":\"false\"}");
				} finally {
					progress.dismiss();
					callbackContext.success("{\"XReport\":\"true\"}");
				}

				cordova.getActivity().runOnUiThread(new Runnable() {
					public void run() {
						progress.dismiss();
						callbackContext.success("{\"XReportExec\":\"true\"}");
					}
				});
			}
		});
		newThread.start();
	}
	
	// private methods
	private boolean checkForBGBULSTAT(String BGBULSTAT){
		// True only for text starting with "BG", so "" and "123" give false.
		Boolean isBGBULSTAT = false;

	    if(BGBULSTAT.startsWith("BG")){
	    	isBGBULSTAT = true;
	    }		
		return isBGBULSTAT;
	}

	// Enable Bluetooth
	private void enableBluetooth() {
		// Does nothing when the device has no adapter or it is already on. Otherwise the system
		// prompt opens, and its answer comes back to onActivityResult under REQUEST_ENABLE_BT.
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if(adapter!=null){
			if (!adapter.isEnabled()){
				Intent enableBtIntent	= new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				cordova.startActivityForResult(this,enableBtIntent, REQUEST_ENABLE_BT);
			}
		}
	}

	/**
	 * Type 0 builds the client from tax and VAT numbers only; any other type uses all seven fields
	 * in the order taxnum, vatnum, seller, receiver, buyer, address1, address2. The result is true
	 * only when every isValid flag is true, so an empty flag array gives true; any exception gives
	 * false. Once construction succeeds, clientInfo holds the new client even when the result is
	 * false.
	 */
	private Boolean validateClientInfo(Integer type, String[] clientData, cmdReceipt.FiscalReceipt.InvoiceClientInfo.TypeTAXN tax){
		Boolean v = false;
		try{
			if(type ==0){
				clientInfo =  new cmdReceipt.FiscalReceipt.InvoiceClientInfo(tax,clientData[0], clientData[1]);
			}else {
				clientInfo =  new cmdReceipt.FiscalReceipt.InvoiceClientInfo(tax,clientData[0],clientData[1], clientData[2], clientData[3], clientData[4], clientData[5], clientData[6]);
			}
			boolean[] resultch = clientInfo.isValid();
			v=true;
			for(boolean lv:resultch){
				v&=lv;
			}
			return v;
		}catch (Exception e) {
			e.printStackTrace();
			return v;
		}		
	}
	/**
	 * Checks the client last stored in clientInfo: true only if every isValid flag is true, and
	 * false when that call throws, for example while clientInfo is still null.
	 */
	private Boolean validateStoreNo(List<Boolean> lstValues ){
		Boolean bValidationStatus = false;
		boolean detailsAreValid=true;
		try{
			boolean[] resultch = clientInfo.isValid();
			bValidationStatus=true;
			for(boolean lv:resultch){
				detailsAreValid&=lv;
			}
			bValidationStatus = detailsAreValid;
		}catch (Exception e) {
			e.printStackTrace();
			return bValidationStatus;
		}
		return bValidationStatus;
	}

	/**
	 * Execute the supplied JavaScript out on the global context.
	 * 
	 * @param jsString
	 */
	public void executeGlobalJavascript(final String jsString) {
		// WebView calls belong on the main thread, so loading the javascript: URL is posted there;
		// the string runs in the page's global scope.
		cordova.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				MirivoFMP.this.webView.loadUrl("javascript:" + jsString);
			}
		});
	}

	/**
	 * Returns the one-based position of sPercent in the device's VAT rate list, or 0 when it is
	 * absent. With rates ["20.00","9.00"], "9.00" gives 2 and "5.00" gives 0. Matching is exact
	 * string equality, so "9" does not match "9.00". Each call rereads the rates into myVATS.
	 */
	private int getTaxCategoryByPercnt(String sPercent) throws IOException, FiscalException {
		// read list of VAT
		int iVAT_GroupID = -1;
		myVATS = new cmdService.VAT();
		int vatDecimals =Integer.valueOf(myVATS.getDecimals());
		// read strings
		List<String> sVatRates = myVATS.getVatRates();
		int index = sVatRates.indexOf(sPercent);
		if(index > -1) {
			System.out.println("Found the element");
			
			iVAT_GroupID = sVatRates.indexOf(sPercent);
		} else {
			System.out.println("There is no such element");
		}
		iVAT_GroupID++;
		return iVAT_GroupID;
	}
	/**
	 * Returns sTaxGroupID itself when the device's VAT rate list contains an equal string,
	 * otherwise an empty string; the list is reread into myVATS on every call.
	 */
	private String getItemTaxCategory(String sTaxGroupID) throws IOException, FiscalException {
		// read list of VAT
		Integer localVatDecimals=0;
		String sTaxCategory2 = "";
		List<String> sTaxCategory = new ArrayList<String>(8);
		myVATS = new cmdService.VAT();
		localVatDecimals =Integer.valueOf(myVATS.getDecimals());
		// read strings
		List<String> sVatRates = myVATS.getVatRates();
		int index = sVatRates.indexOf(sTaxGroupID);
		if(index > -1) {
			System.out.println("Found the element");
			
			sTaxCategory2 = sVatRates.get(sVatRates.indexOf(sTaxGroupID));
		} else {
			System.out.println("There is no such element");
		}

		return sTaxCategory2;

	}

	/**
	 * Connects if still unconnected, then builds the connect response. With no receipt open it
	 * adds deviceSN, a USN ending in 0000001, the interval as startInvoice, endInvoice and
	 * currentInvoice, the first paired device name and FMNumber. With a receipt open only
	 * connected is returned.
	 */
	private String getConnectionData(String s1User) throws Exception {
		String connectionResp = new JSONObject().put("connected",printerIsConnected.toString()).toString();
		if (mBluetoothSppConnector != null) {
			if (printerIsConnected.equals(false)) {
				printerIsConnected = initConnectionToFiscalDevice();
			}
			connectionResp = new JSONObject().put("connected",printerIsConnected.toString()).toString();
			cmdConfig cmdC = new cmdConfig();
			ArrayList<String> Interval = cmdC.GetInvoiceInterval();

			cmdInfo cmdInfo = new cmdInfo();
			String sDeviceName;
			String sUSN = "";
			if (!fiscalReceipt.isOpen()) {// no opened fiscal receipt
				sDeviceName = cmdInfo.GetDeviceSerialNumber();
				sUSN = sDeviceName + "-" + s1User + "-0000001";
				String sLLim = Interval.get(0);
				String sLNum = Interval.get(1);
				String sNSale = Interval.get(2);
				String sFDNum = cmdInfo.GetDeviceFMnumber();
				// mpairedDeviceList is not empty here, because init adds a device to the list
				// before creating a connector for it.
				connectionResp = new JSONObject().put("connected",printerIsConnected.toString())
						.put("deviceSN",sDeviceName)
						.put("USN",sUSN).put("startInvoice",sLLim)
						.put("endInvoice",sLNum).put("currentInvoice",sNSale)
						.put("fiscalDeviceName", mpairedDeviceList.get(0))
						.put("FMNumber",sFDNum).toString();
			}
		}return  connectionResp;
	}
	/**
	 * Rebuilds the device choice from scratch. With Bluetooth off or missing it only asks to
	 * enable it; otherwise it clears the list, shows the hint dialog when nothing is bonded and
	 * scans the bonded devices. It never connects.
	 */
	private void init() {
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if(mBluetoothAdapter==null || mBluetoothAdapter.isEnabled() == false){
			enableBluetooth();
		}else{
			mBluetoothAdapter.getName();
			pairedDevices 	= mBluetoothAdapter.getBondedDevices();
			
			// Empties the list. All entries are rebuilt from the bonded devices
			// below.
			while (mpairedDeviceList.size() > 0) {				
				mpairedDeviceList.remove(0);
			}
			if(pairedDevices.size() == 0){
				dialog.create().show();
			}
			// Every name#address containing "FMP" is listed; on API 18 and later, LE devices stay
			// listed but get no connector. Each classic match moves to the front and replaces the
			// connector, so the last one wins and sits at index 0. Classic A, LE B and classic C
			// give [C, A, B] with C's connector.
			for (BluetoothDevice device : pairedDevices) {
				String dvc = device.getName()+"#"+device.getAddress();
				if(dvc.indexOf("FMP")>-1){
					mpairedDeviceList.add(dvc);
					// open connection to device, skipping Bluetooth LE devices
					if(Build.VERSION.SDK_INT >= 18) {
						if (device.getType() == BluetoothDevice.DEVICE_TYPE_LE) {
							continue;								
						}else{
							mpairedDeviceList.remove(dvc);
							mpairedDeviceList.add(0, dvc);
							mBluetoothSppConnector = new BluetoothSppConnector(cordova.getActivity().getApplicationContext(), mBluetoothAdapter, device);
								
						}
					}else{
						mpairedDeviceList.remove(dvc);
						mpairedDeviceList.add(0, dvc);
						mBluetoothSppConnector = new BluetoothSppConnector(cordova.getActivity().getApplicationContext(), mBluetoothAdapter, device);	
					}					
				}
				
			}
			
		}

	}

	/**
	 * Used by onActivityResult to raise garlelia.plugins.MirivoFMP._onBluetoothStateChange in the
	 * page.
	 */
	public void executePluginJavascript(final String jsString) {
		executeGlobalJavascript(jsString);
	}

	private void postToast(final String msg) {
		// Toasts are created on the main thread; callers include dialog click handlers and catch
		// blocks running elsewhere.
		cordova.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(cordova.getActivity(), msg, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Closes whatever receipt is open. An open non-fiscal receipt is closed and nothing else
	 * happens. For a fiscal one: nothing paid means cancel; part paid with a sum still owed opens
	 * a dialog offering a cash total of "0.0" followed by close; nothing owed means close.
	 */
	private void resetSale() {
		try {
			// Close active receipt
			if(noFiscalReceipt.isOpen()) {
				noFiscalReceipt.closeNonFiscalReceipt();
				return;
			}
			
			// Close active receipt
			if(fiscalReceipt.isOpen()) {
				cmdReceipt.FiscalTransaction t = new cmdReceipt.FiscalTransaction();
				Double notPaidSum = t.getNotPaid();
				Double paidSum = new cmdReceipt.FiscalTransaction().getPaid();
				if (paidSum == 0) {
					fiscalReceipt.cancel();
				}
				else {
					if (notPaidSum > 0) {
						AlertDialog.Builder builder = new AlertDialog.Builder(cordova.getActivity());
						builder.setTitle("Cancel opened receipt.");
						builder.setMessage(String.format("Cannot cancel receipt, payment has already started.\n\rDo you want to pay the owed sum: %2.2f -and close it?", notPaidSum));
						builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								try {
									cmdReceipt.FiscalSale saleSum = new cmdReceipt.FiscalSale();
									String nlCash = "0.0";
									saleSum.saleTotal(cmdReceipt.PaymentType.cash,nlCash);
									fiscalReceipt.closeFiscalReceipt();
								} catch (Exception e) {
									postToast(e.getMessage());
									e.printStackTrace();
								}
							}
						});
						builder.setNegativeButton("No", null);
						builder.show();
					}
					else {
						fiscalReceipt.closeFiscalReceipt();
						
					}
				}
			}
		} catch (Exception e) {
			postToast(e.getMessage());
			e.printStackTrace();
		}
	}
	/**
	 * Same decision as resetSale for the shared fiscal receipt, but each outcome answers the
	 * callback. Paid 0 cancels; paid 5.00 with 2.50 owed opens a Yes/No dialog showing "2.50";
	 * nothing owed closes. With no open receipt it reports success at once.
	 */
	private void cancelSale(CallbackContext callbackContext) {
		try {
			// Close active receipt
			if(fiscalReceipt.isOpen()) {
				cmdReceipt.FiscalTransaction t = new cmdReceipt.FiscalTransaction();
				Double notPaidSum = t.getNotPaid();
				Double paidSum = new cmdReceipt.FiscalTransaction().getPaid();
				if (paidSum == 0) {
					fiscalReceipt.cancel();
					callbackContext.success("Success cancel sale");
				}
				else {
					if (notPaidSum > 0) {
						AlertDialog.Builder builder = new AlertDialog.Builder(cordova.getContext());
						builder.setTitle("Cancel opened receipt.");
						builder.setMessage(String.format("Cannot cancel receipt, payment has already started.\n\rDo you want to pay the owed sum: %2.2f -and close it?", notPaidSum));
						// Answered from the Yes handler on the main thread, after execute has
						// already returned.
						builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								try {
									cmdReceipt.FiscalSale saleSum = new cmdReceipt.FiscalSale();
									String nlCash = "0.0";
									saleSum.saleTotal(cmdReceipt.PaymentType.cash,nlCash);
									fiscalReceipt.closeFiscalReceipt();
									callbackContext.success("Success cancel sale");
								} catch (Exception e) {
									postToast(e.getMessage());
									callbackContext.error("Error cancel sale:"+e.getMessage());
									e.printStackTrace();
								}
							}
						});
						builder.setNegativeButton("\u039d\u03bf", null);
						builder.show();
					}
					else {
						fiscalReceipt.closeFiscalReceipt();
						callbackContext.success("Success cancel sale");
					}
				}
			} else {
				callbackContext.success("Success cancel sale");
			}
		} catch (Exception e) {
			postToast(e.getMessage());
			callbackContext.error("Error cancel sale:"+e.getMessage());
			e.printStackTrace();
		}
	}	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removing the receiver stops state broadcasts from calling init once the plugin is gone.
		cordova.getActivity().getApplicationContext().unregisterReceiver(mBluetoothReceiver);
		closeConnector();
	}

	/**
	 * A failed close is only logged; the connector reference and the connected flag are cleared
	 * either way.
	 */
	private void closeConnector() {
		if (mBluetoothSppConnector != null) {
			try {
				mBluetoothSppConnector.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			mBluetoothSppConnector = null;
		}
		printerIsConnected = false;
	}

	// Bluetooth intents receiver/listener
	private class BluetoothReceiver extends BroadcastReceiver {
		private CallbackContext callbackContext;

		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();

			if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
				
				// Integer.MIN_VALUE is the default when the extra is absent, and it matches no
				// case.
				final int iBlueToothState	= intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);
				switch (iBlueToothState) {
				// Both states run init again. When off, init asks the user to enable Bluetooth;
				// when on, it rescans the bonded devices and may create a new connector without
				// connecting it.
				case BluetoothAdapter.STATE_OFF:
				case BluetoothAdapter.STATE_ON: {
					MirivoFMP.this.init();
				}
				break;
			}

			
		} else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
				// Discovery, device found and ACL link events are only logged.
				System.out.println("Bluetooth discovery is started");
			} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
				System.out.println("Bluetooth discovery is finished");
		}else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
			BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			System.out.println("Bluetooth device is found");
		}else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
			BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);			
			System.out.println("Bluetooth FMP device is connected---->" + device.getName());
		} else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
			BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);			
			System.out.println("Bluetooth FMP device is now discconnected" + device.getName());
		}

	}
}	
	
	/**
	 * Requires the connector set by init. Opens the SPP link and passes the connector to
	 * PrinterManager, the only place the SDK receives it, then reports whether a device is
	 * available. Failures of connect or init propagate as IOException or FiscalException.
	 */
	private Boolean initConnectionToFiscalDevice() throws IOException, FiscalException {
		mBluetoothSppConnector.connect();
		PrinterManager.instance.init(mBluetoothSppConnector);
		
		
		return connectToFiscalDevice();
	}
	/**
	 * True only when PrinterManager returns a device. Also stores that device in myFiscalDevice
	 * and the vendor:connector label in sTitle; any exception yields false.
	 */
	private  Boolean connectToFiscalDevice() {
		Boolean isConnected			= false;
		try {
			myFiscalDevice = PrinterManager.getFiscalDevice();
			sTitle =PrinterManager.instance.getModelVendorName()+":"+PrinterManager.getsConnectorType();
			
			if(myFiscalDevice != null){
				System.out.println("Bluetooth FMP device is now discconnected"+sTitle);
				isConnected = true;
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return isConnected;
	}
	/**
	 * Copies the invoice fields, the VAT sums for groups A to H and errorCode from the response
	 * into one object, wrapped in a one-element array. JSONObject.put removes a key whose value is
	 * null, so any field for which get returns null is left out.
	 */
	private JSONArray getTaxValuesFromFD(FiscalResponse fiscalDeviceInfo) throws JSONException {
		JSONArray isfiscalDeviceInfo = new JSONArray();		
		JSONObject fD = new JSONObject();
		fD.put( "inv", fiscalDeviceInfo.get("inv"));
		fD.put( "invNmb", fiscalDeviceInfo.get("invNmb"));
		fD.put( "sumVATA", fiscalDeviceInfo.get("sumVATA"));
		fD.put( "sumVATB", fiscalDeviceInfo.get("sumVATB"));
		fD.put( "sumVATC", fiscalDeviceInfo.get("sumVATC"));
		fD.put( "sumVATD", fiscalDeviceInfo.get("sumVATD"));
		fD.put( "sumVATE", fiscalDeviceInfo.get("sumVATE"));
		fD.put( "sumVATF", fiscalDeviceInfo.get("sumVATF"));
		fD.put( "sumVATG", fiscalDeviceInfo.get("sumVATG"));
		fD.put( "sumVATH", fiscalDeviceInfo.get("sumVATH"));
		fD.put( "errorCode", fiscalDeviceInfo.get("errorCode"));		
		isfiscalDeviceInfo.put(fD);										
		return isfiscalDeviceInfo;
	}
	private String getStoreNoDate(){
		SimpleDateFormat df = new SimpleDateFormat("DD-MM-YY", Locale.forLanguageTag("BG"));
		SimpleDateFormat dateTimeFormat= new SimpleDateFormat("hh:mm:ss");		
		
		String isSDate = df.format(new Date());
		isSDate += " "+dateTimeFormat.format(new Date());						
	
		return  isSDate;
		
		
	}

	@Override
	public void onActivityResult(int  requestCode,int  resultCode,  Intent  data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only REQUEST_ENABLE_BT is handled; this connected false text is the fallback answer.
		String connectionResp="{\"connected\":\""+printerIsConnected.toString()+"\"}";    		
		switch (requestCode) {
		
		case REQUEST_ENABLE_BT:
    		// When the request to enable Bluetooth returns
    		//  recheck everything  				
    		if (resultCode == Activity.RESULT_OK) {
    			// Bluetooth was switched on: init rescans and any connector found is connected at
    			// once. The outcome, full connection data when connected and the connected false
    			// text otherwise, goes to the page through _onBluetoothStateChange, because
    			// connect left its callback unanswered in this case. JSONObject.quote turns the
    			// JSON into a JavaScript string literal.
    			try {
					MirivoFMP.this.init();
					
					printerIsConnected = mBluetoothSppConnector != null && initConnectionToFiscalDevice();
					if(printerIsConnected){
						connectionResp="{\"connected\":\""+printerIsConnected.toString()+"\"}";
						try {
							connectionResp = getConnectionData(_s1User);
						} catch (Exception e) {
							e.printStackTrace();
						}
						executePluginJavascript("garlelia.plugins.MirivoFMP._onBluetoothStateChange("+JSONObject.quote(connectionResp)+");");
					}else{
						executePluginJavascript("garlelia.plugins.MirivoFMP._onBluetoothStateChange("+JSONObject.quote(connectionResp)+");");
						}
					
				} catch (IOException e) {
					// Connection errors go to the callback stored by the last connect or
					// disconnect call.
					e.printStackTrace();
					printerIsConnected = false;
					_callbackContext.error(connectionResp);
				} catch (FiscalException e) {
					e.printStackTrace();
					printerIsConnected = false;
					_callbackContext.error(connectionResp);
				}
    		} else {
    			// Refused or cancelled: any existing connector is closed and dropped.
    			if(mBluetoothSppConnector!=null){
    				try {	
    					mBluetoothSppConnector.close();
    					mBluetoothSppConnector = null;
    				} catch (IOException e) {
    					e.printStackTrace();
    				}
        			mBluetoothSppConnector = null;
    			}
    			
    		}
    		break;
	}		
	}	

}

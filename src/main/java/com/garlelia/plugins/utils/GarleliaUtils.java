/*
 * Cordova plugin that dispatches named JavaScript actions to Android handlers and answers each one
 * through its callback. Most actions are get/set pairs over one private SharedPreferences file.
 * Setters read required keys from the first argument object, write them in a single synchronous
 * commit and reply. Getters read the same keys back with fixed defaults, so a first run still gets
 * values. Other actions report the app version, a device name, bonded Bluetooth devices, or items
 * held by a static helper in another package, and the Intent read on every call lets a launch URI
 * replace the echo action's message.
 */
package com.garlelia.plugins.utils;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import gr.garlelia.MyPortal.PocketBiz;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GarleliaUtils extends CordovaPlugin {

    /**
     * Name of the one preference file that every getter and setter opens. A value written by a
     * setter is seen by its getter only because both use this name and the same keys.
     */
    public static final String PREFS_USERS = "UsersFile";

    private AlertDialog.Builder dialog = null;
    private static Context _context;
    private static String _data = "";
	/**
	 * Log tag used only by getDeviceName, to record which source produced the name.
	 */
	private static final String TAG = "DeviceName";

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {

        // The activity's current Intent is read for every action, but only coolMethod uses its
        // data URI; action1 is only logged.
        Intent intent = cordova.getActivity().getIntent();
        String action1 = intent.getAction();
        Uri data = intent.getData();
        if (action.equals("coolMethod")) {
            String message = args.getString(0);
            // When the activity was opened with a data URI, that URI's string replaces the first
            // argument, so coolMethod echoes the URI instead of what JavaScript passed.
            // args.getString(0) still runs first and throws if that argument is missing.
            if (data != null) {
                message = data.toString();
                Log.v("garlelia-log2", action1);

            }
            this.coolMethod(message, callbackContext);
            return true;
        }else if (action.equals("getPdfItems")) {
            // Order matters: items are fetched and sent before the helper's saved items are
            // cleared, so a later call returns only what was saved after this one. Clearing still
            // runs when the fetch fails, because getPdfItems catches the JSONException itself.
            this.getPdfItems(callbackContext);
            PocketBiz.clearSavedItems();
        }else if (action.equals("getAppVersion")) {
        	this.getAppVersion(callbackContext);
        }else if (action.equals("getLoginUserInfo")) {
        	// Handlers that take input expect a JSON object in args[0]; a missing or non-object
        	// argument makes getJSONObject throw JSONException out of execute.
        	this.getLoginUserInfo(args.getJSONObject(0), callbackContext);
        }else if (action.equals("setLoginUserInfo")) {
        	this.setLoginUserInfo(args.getJSONObject(0), callbackContext);
        }else if (action.equals("getPrinterInfo")) {
        	this.getPrinterInfo(callbackContext);
        }else if (action.equals("setPrinterInfo")) {
        	this.setPrinterInfo(args.getJSONObject(0), callbackContext);
        }else if (action.equals("getSettingsUserInfo")) {
        	this.getSettingsUserInfo(args.getJSONObject(0), callbackContext);
        }else if (action.equals("setSettingsUserInfo")) {
        	this.setSettingsUserInfo(args.getJSONObject(0), callbackContext);
        }else if (action.equals("getDeviceName")) {
        	  this.getDeviceName(callbackContext);
        }else if (action.equals("getAutoLoginUserInfo")) {
        	this.getAutoLoginUserInfo(args.getJSONObject(0), callbackContext);
        }else if (action.equals("setAutoLoginUserInfo")) {
        	this.setAutoLoginUserInfo(args.getJSONObject(0), callbackContext);
        }else if (action.equals("getBluetoothPairedDevices")) {
        	this.getBluetoothPairedDevices(callbackContext);
        }
        	/**
        	 * one drive
        	 */
        else if (action.equals("getOneDriveSettings")) {
          	this.getOneDriveSettings(callbackContext);
          }else if (action.equals("setOneDriveSettings")) {
          	this.setOneDriveSettings(args.getJSONObject(0), callbackContext);
          }
        else if (action.equals("getWMSSettings")) {
          	this.getWMSSettings(callbackContext);
          }else if (action.equals("setWMSSettings")) {
          	this.setWMSSettings(args.getJSONObject(0), callbackContext);
          }

        // Only the coolMethod branch returns true. Every other matched action has already sent its
        // callback result before it reaches this return. An action that matches no branch sends no
        // callback and also ends here.
        return false;
    }
	private void getPdfItems( CallbackContext callbackContext) {
		try {
            Context  context = cordova.getActivity();
			// The helper's static context is set to the current activity before getSavedItems
			// runs.
			PocketBiz.context=context;
			callbackContext.success(PocketBiz.getSavedItems());
		} catch (JSONException e) {
				callbackContext.error("Could not load saved Items");
		}
	}
    private void coolMethod(String message, CallbackContext callbackContext) {
    	
        // Null and empty strings are rejected; any other string is echoed back unchanged as the
        // success value.
        if (message != null && message.length() > 0) {

            dialog = new AlertDialog.Builder(cordova.getContext());
            callbackContext.success(message);
    
        } else {
            callbackContext.error("Expected one non-empty string argument.");
        }
        
    }  
    private void getAppVersion( CallbackContext callbackContext) {
        try {
    	Context context = cordova.getContext();
    	// Reads versionName from the app's own package, with flags 0 requesting no extra package
    	// details; NameNotFoundException is the only failure handled.
    	String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0 ).versionName;
		callbackContext.success(version);
        } catch (PackageManager.NameNotFoundException e) {
          e.printStackTrace();
          callbackContext.error("Error retrieving s360 version number. Please check the version number from Device -> Settings");
        }
    }
    
    private void getDeviceName( CallbackContext callbackContext) {
        // deviceName stays null if no source yields a name, and success is then sent with null.
        String deviceName = null;
		// Selection by API level: 24 and up tries Settings.Global.DEVICE_NAME first. On 19 to 23,
		// or when that lookup returns null, the secure bluetooth_name setting is read. For
		// example, on API 21 the Global lookup is skipped and only bluetooth_name is used.
		if (Build.VERSION.SDK_INT >= 19){
			if (Build.VERSION.SDK_INT >= 24) {
				deviceName = Settings.Global.getString(cordova.getActivity().getContentResolver(), Settings.Global.DEVICE_NAME);
				Log.d(TAG, "device_name " +deviceName);
			}
			 if (deviceName == null) {
				deviceName = Settings.Secure.getString(cordova.getActivity().getContentResolver(), "bluetooth_name");
				 Log.d(TAG, "bluetooth_name " +deviceName);
			}
	}else {
			// Below API 19 the name comes from the default Bluetooth adapter, which is null on a
			// device without Bluetooth.
			BluetoothAdapter myDevice = BluetoothAdapter.getDefaultAdapter();
			if (myDevice != null){
				deviceName = myDevice.getName();
				Log.d(TAG, "bluetooth adapter " +deviceName);
			}

		}

		callbackContext.success(deviceName);
    }
    
    private void getSettingsUserInfo(JSONObject userInfo,  CallbackContext callbackContext) throws JSONException {
    String  properties ="";
		properties = userInfo.getString("properties");		
		SharedPreferences usersData =cordova.getActivity().getSharedPreferences(PREFS_USERS, Context.MODE_PRIVATE);
				
		JSONObject resp = new JSONObject();
		// The caller's own properties value is the default, so before anything is saved the
		// request's properties come straight back. Once a value is stored, the stored string is
		// returned instead.
		resp.put("properties", usersData.getString("properties", properties));
				
    	if(resp.length()!=0){			
    			callbackContext.success(resp);	
    	}
    	else{
    		callbackContext.error("Unable to retrieve user settings information.");			
    	}	
    }
    
    private void setSettingsUserInfo(JSONObject userInfo,  CallbackContext callbackContext) throws JSONException {
        String  properties ="";	
        SharedPreferences usersData;
		properties = userInfo.getString("properties");		
       		usersData = cordova.getActivity().getSharedPreferences(PREFS_USERS, Context.MODE_PRIVATE);
	        SharedPreferences.Editor editor = usersData.edit();
		editor.putString("properties", properties);
		// commit writes synchronously, so the value is persisted before success is reported; the
		// reply echoes the caller's object, not a re-read of storage.
		editor.commit();
			
    	if(properties!=null ){			
    			callbackContext.success(userInfo);	
    	}
    	else{
    		callbackContext.error("Unable to save user settings information.");			
    	}	
    }
    
    private void getAutoLoginUserInfo(JSONObject userInfo,  CallbackContext callbackContext) throws JSONException {
    	JSONObject resp = new JSONObject();
    	SharedPreferences usersData =cordova.getActivity().getSharedPreferences(PREFS_USERS, Context.MODE_PRIVATE);
    	// Values come back as stored strings, not parsed JSON. With nothing saved, three keys
    	// return an empty-object string, offlineStoreData returns an array string holding one
    	// empty object, and the offline flag is false, so a first run still gets parseable text.
    	resp.put("userStoreData", usersData.getString("userStoreData", "{}"));
    	resp.put("serverStoreData", usersData.getString("serverStoreData", "{}"));
    	resp.put("offlineStoreData", usersData.getString("offlineStoreData", "[{}]"));
    	resp.put("systemParamsStoreData", usersData.getString("systemParamsStoreData", "{}"));
    	resp.put("isLoggedOfflineLastTime", usersData.getBoolean("isLoggedOfflineLastTime",false));
    	       
    	if(resp.length()!=0){			
			callbackContext.success(resp);	
		}
		else{
			callbackContext.error("Unable to retrieve auto login user information.");			
		}
    }
    private void setAutoLoginUserInfo(JSONObject userInfo,  CallbackContext callbackContext) throws JSONException {
        
        // All five keys are required: getString and getBoolean throw JSONException on a missing
        // key before the editor is opened, so an incomplete object leaves the stored values
        // unchanged.
        String  userStoreData = userInfo.getString("userStoreData");		
        String  serverStoreData = userInfo.getString("serverStoreData");		
        String  offlineStoreData = userInfo.getString("offlineStoreData");		
        String  systemParamsStoreData = userInfo.getString("systemParamsStoreData");		
        Boolean  isLoggedOfflineLastTime = userInfo.getBoolean("isLoggedOfflineLastTime");	

       		SharedPreferences usersData = cordova.getActivity().getSharedPreferences(PREFS_USERS, Context.MODE_PRIVATE);
		 SharedPreferences.Editor editor = usersData.edit();
		// All five values go through one editor and one commit, so they are written together.
		editor.putString("userStoreData", userStoreData);
		editor.putString("serverStoreData", serverStoreData);
		editor.putString("offlineStoreData", offlineStoreData);
		editor.putString("systemParamsStoreData", systemParamsStoreData);
		editor.putBoolean("isLoggedOfflineLastTime", isLoggedOfflineLastTime);
		editor.commit();
			
    	if( userStoreData!=null && serverStoreData!=null ){			
    			callbackContext.success(userInfo);	
    	}
    	else{
    		callbackContext.error("Unable to save auto login user information.");			
    	}	
    }

    private void getLoginUserInfo(JSONObject userInfo,  CallbackContext callbackContext) throws JSONException {
    	SharedPreferences usersData;
    	JSONObject resp = new JSONObject();
    	
    	usersData = cordova.getActivity().getSharedPreferences(PREFS_USERS, Context.MODE_PRIVATE);
    	// Each key has its own placeholder default, returned until setLoginUserInfo has stored a
    	// value for it.
    	resp.put("username", usersData.getString("username", "demo"));
    	resp.put("password", usersData.getString("password", "demo"));
    	resp.put("serverName", usersData.getString("serverName", "demo.server.example"));

		if(resp.length()!=0){
			callbackContext.success(resp);	
		}
		else{
			callbackContext.error("Unable to retrieve login user information.");			
		}
    }
    
    private void setLoginUserInfo(JSONObject userInfo,  CallbackContext callbackContext) throws JSONException {
    	
    	// A missing key throws before the editor opens, so nothing is written for an incomplete
    	// object.
    	String  username = userInfo.getString("username");
    	String  password = userInfo.getString("password");	
    	String  serverName = userInfo.getString("serverName");
    	SharedPreferences usersData;
    	
       	   usersData = cordova.getActivity().getSharedPreferences(PREFS_USERS, Context.MODE_PRIVATE);
	       SharedPreferences.Editor editor = usersData.edit();
		editor.putString("password", password);
		editor.putString("username", username);
		editor.putString("serverName", serverName);
		editor.commit();
			
    	if(username!=null && password!=null ){			
    			callbackContext.success(userInfo);	
    	}
    	else{
    		callbackContext.error("Unable to save login user information.");			
    	}	
    }
    
    private void getPrinterInfo( CallbackContext callbackContext) throws JSONException {
    	SharedPreferences usersData;
    	JSONObject resp = new JSONObject();
    	usersData =cordova.getActivity().getSharedPreferences(PREFS_USERS, Context.MODE_PRIVATE);
    	
    	// Both fields read unknown until setPrinterInfo has stored them.
    	resp.put("printerProvider", usersData.getString("printerProvider", "unknown"));
    	resp.put("printerModel", usersData.getString("printerModel", "unknown"));
    	        	
    	if(resp.length()!=0){			
			callbackContext.success(resp);	
		}
		else{
			callbackContext.error("Unable to retrieve user printer information.");			
		}
    }
    
    private void setPrinterInfo(JSONObject userInfo,  CallbackContext callbackContext) throws JSONException {
        // Both keys are required; a missing one throws before any write.
        String printerProvider = userInfo.getString("printerProvider");		
        String printerModel = userInfo.getString("printerModel");	
    	SharedPreferences usersData = cordova.getActivity().getSharedPreferences(PREFS_USERS, Context.MODE_PRIVATE);
	       SharedPreferences.Editor editor = usersData.edit();
		editor.putString("printerProvider", printerProvider);
		editor.putString("printerModel", printerModel);
		editor.commit();
			
    	if(printerProvider!=null && printerModel!=null ){			
    			callbackContext.success(userInfo);	
    	}
    	else{
    		callbackContext.error("Unable to save user printer information.");			
    	}	
    }
    
    private void getBluetoothPairedDevices( CallbackContext callbackContext) throws JSONException {
    	ArrayList<JSONObject> btDevicesArray = new ArrayList<JSONObject>();
        JSONArray btDevices = new JSONArray();
         // A device without Bluetooth has no default adapter, and so no paired devices.
         BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
         Set<BluetoothDevice> devices = adapter != null ? adapter.getBondedDevices() : Collections.<BluetoothDevice>emptySet();
         // Each bonded device becomes one object with its name and hardware address, added in the
         // set's iteration order.
         for (BluetoothDevice device  : devices) {
        	JSONObject btDevice = new JSONObject();
        	btDevice.put("name", device.getName()); 
        	btDevice.put("macaddress", device.getAddress()); 
        	btDevicesArray.add(btDevice);
        	btDevices.put(btDevice);
        	
   		}
    	// Zero bonded devices, including the case with no adapter, goes to the error callback
    	// rather than a success with an empty array.
    	if(btDevices.length() != 0 ){			
    			callbackContext.success(btDevices);	
    	}
    	else{
    		callbackContext.error("Unable to save user printer information.");			
    	}	
    	
    }
    
    private void getOneDriveSettings( CallbackContext callbackContext) throws JSONException {
    	SharedPreferences usersData;
    	JSONObject resp = new JSONObject();
    	
    	usersData =cordova.getActivity().getSharedPreferences(PREFS_USERS, Context.MODE_PRIVATE);
    	// Defaults to an empty string, so an unsaved value and a saved empty string look the same
    	// to the caller.
    	resp.put("oneDriveData", usersData.getString("oneDriveData", ""));
    		
    	if(resp.length()!=0){			
			callbackContext.success(resp);	
		}
		else{
			callbackContext.error("Unable to retrieve user oneDrive information.");			
		}
    }
    
    private void setOneDriveSettings(JSONObject oneDriveUser,  CallbackContext callbackContext) throws JSONException {
    	String  oneDriveData = oneDriveUser.getString("oneDriveData");		
    	SharedPreferences usersData = cordova.getActivity().getSharedPreferences(PREFS_USERS, Context.MODE_PRIVATE);
	       SharedPreferences.Editor editor = usersData.edit();
		editor.putString("oneDriveData", oneDriveData);
		editor.commit();
			
    	// Reports a fixed message instead of echoing the input object, unlike the login, printer
    	// and settings setters.
    	callbackContext.success("User one drive settings saved successfully");			
    }

	private void getWMSSettings( CallbackContext callbackContext) throws JSONException {
		JSONObject resp = new JSONObject();

		// Opens the same preference file inline; WMSData defaults to an empty string, like
		// oneDriveData.
		resp.put("WMSData",cordova.getActivity().getSharedPreferences(PREFS_USERS, Context.MODE_PRIVATE).getString("WMSData", ""));

		if(resp.length()!=0){
			callbackContext.success(resp);
		}
		else{
			callbackContext.error("Unable to retrieve user wms information.");
		}
	}

	private void setWMSSettings(JSONObject WMSSettingsObject,  CallbackContext callbackContext) throws JSONException {
		// A missing WMSData key throws before the write; on success the reply is a fixed message,
		// as in setOneDriveSettings.
		String  WMSData = WMSSettingsObject.getString("WMSData");
		SharedPreferences usersData = cordova.getActivity().getSharedPreferences(PREFS_USERS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = usersData.edit();
		editor.putString("WMSData", WMSData);
		editor.commit();

		callbackContext.success("User wms settings saved successfully");
	}
}

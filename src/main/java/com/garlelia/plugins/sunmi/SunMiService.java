/*
 * Cordova plugin that lets JavaScript use a Sunmi device's built-in printer and barcode scanner.
 * Scan results arrive as system broadcasts and are pushed to a callback that initScanner keeps
 * open. Print actions run on Cordova's thread pool and report either success or the exception
 * message. The broadcast receiver is registered on initialize and on resume, and unregistered on
 * pause. Every other action re-initializes the printer service and replaces the shared
 * callbackContext, so the async print methods capture it locally first.
 */
package com.garlelia.plugins.sunmi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garlelia.plugins.sunmi.utils.SunmiPrinter;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SunMiService extends CordovaPlugin {

    /**
     * Belongs to the most recent non-scanner action and is overwritten on every such execute call.
     */
    private CallbackContext callbackContext;
    /**
     * Stays open across many scan results, so each result must be sent with keepCallback set.
     */
    private CallbackContext scannerCallback;

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        // Registered on the application context rather than the activity, matching the register
        // and unregister calls in onResume and onPause.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only this scanner action is handled. Any other intent is ignored.
                if (ACTION_DATA_CODE_RECEIVED.equals(intent.getAction())) {
                    String result = intent.getStringExtra(DATA);
                    setScannedData(result);
                }
            }
        };
        cordova.getActivity().getApplicationContext().registerReceiver(receiver, new IntentFilter(ACTION_DATA_CODE_RECEIVED));
    }

    public static final String ACTION_DATA_CODE_RECEIVED = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";
    private static final String DATA = "data";

    public BroadcastReceiver receiver;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        if (action.equals("initScanner")) {
            // Sending NO_RESULT with keepCallback tells Cordova to keep this callback alive, so
            // later scan results still reach JavaScript. Calling initScanner again replaces the
            // earlier callback.
            this.scannerCallback = callbackContext;
            PluginResult pluginResult = new PluginResult(PluginResult.Status.NO_RESULT);
            pluginResult.setKeepCallback(true);
            scannerCallback.sendPluginResult(pluginResult);
            return true;
        }

        this.callbackContext = callbackContext;
        // Runs before dispatch, even for unknown actions that end up returning false.
        SunmiPrinter.getInstance().initSunmiPrinterService(cordova.getContext());
        if (action.equals("isSunMiDevice")) {
            this.isSunMiDevice();
            return true;
        }
        if (action.equals("printNormal")) {
            this.printNormal(args.getString(0));
            return true;
        }
        if (action.equals("printBarcode")) {
            // The arguments are read in order: text, then image, then QR. A missing or non-object
            // argument throws JSONException out of execute.
            this.printBarcode(args.getJSONObject(0),args.getJSONObject(1),args.getJSONObject(2));
            return true;
        }
        // Returning false tells Cordova the action is unknown.
        return false;
    }


    private void printBarcode(JSONObject normalTextData ,JSONObject imageData, JSONObject qrCodeData) {
        // Captured locally, so a later execute call that overwrites the field cannot redirect this
        // job's result.
        CallbackContext callbackContext = this.callbackContext;
        cordova.getThreadPool().execute(() -> {
            try {
                // The print order is: image if its "access" flag is true, then text always, then
                // QR if its flag is true. A missing "access" key throws and is reported as an
                // error.
                if (imageData.getBoolean("access")) {
                    this.printImage(imageData);
                }
                this.printText(normalTextData);
                if (qrCodeData.getBoolean("access")) {
                    this.printQRCode(qrCodeData);
                }
                callbackContext.success("success");
            } catch (JSONException e) {
                e.printStackTrace();
                callbackContext.error(e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                callbackContext.error(e.getMessage());
            }
        });
    }

    private void printText(JSONObject textData) throws JSONException {
        String data = textData.getString("data");
        boolean bold = textData.getBoolean("bold");
        SunmiPrinter.getInstance().setAlign(0);
        // Prints at size 24 with bold taken from the request, then feeds the paper.
        SunmiPrinter.getInstance().printText(data, 24, bold, false, null);
        SunmiPrinter.getInstance().feedPaper();
    }

    /**
     * Has no try/catch, so success is reported once the print calls return, and an exception would
     * never reach the callback.
     */
    private void printNormal(String test) {
        CallbackContext callbackContext = this.callbackContext;
        cordova.getThreadPool().execute(() -> {
                SunmiPrinter.getInstance().printText(test, 24, false, false, null);
                SunmiPrinter.getInstance().print3Line();
                callbackContext.success("success");

        });
    }

    private void isSunMiDevice() {
        String model = SunmiPrinter.getInstance().getDeviceModel();
        // Matches "POS-" anywhere in the model string, for example "XPOS-1" gives 1. Any model
        // without it gives 0.
        if (model.indexOf("POS-") > -1) {
            callbackContext.success(1);
        } else {
            callbackContext.success(0);
        }
    }

    @Override
    public void onResume(boolean multitasking) {
        super.onResume(multitasking);
        // Paired with onPause so the receiver is registered only while the app is in the
        // foreground.
        cordova.getActivity().getApplicationContext().registerReceiver(receiver, new IntentFilter(ACTION_DATA_CODE_RECEIVED));
    }

    @Override
    public void onPause(boolean multitasking) {
        super.onPause(multitasking);
        cordova.getActivity().getApplicationContext().unregisterReceiver(receiver);
    }

    private void setScannedData(String result) {
        // Scans are dropped when initScanner was never called. The raw result string is sent, with
        // keepCallback so the callback stays open for the next scan.
        if (this.scannerCallback != null) {
            try {
                JSONObject json = new JSONObject();
                json.put(DATA, result);
                PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, result);
                pluginResult.setKeepCallback(true);
                this.scannerCallback.sendPluginResult(pluginResult);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void printQRCode(JSONObject qrCodeData) throws JSONException {
        String data = qrCodeData.getString("data");
        SunmiPrinter.getInstance().setAlign(1);
        SunmiPrinter.getInstance().printQr(data, 5, 3);
        // Two feed calls push the QR code past the tear-off point.
        SunmiPrinter.getInstance().print3Line();
        SunmiPrinter.getInstance().print3Line();
    }

    private void printImage(JSONObject imageData) throws JSONException {
        // The "filename" value is used directly as a local file path for decoding.
        String photoUrl = imageData.getString("filename");
        SunmiPrinter.getInstance().setAlign(0);
        Bitmap bitmap = BitmapFactory.decodeFile(photoUrl);
        // Scaled to exactly 400x125 without keeping the aspect ratio. For example, an 800x500
        // image halves in width and shrinks to a quarter of its height.
        Bitmap resized = Bitmap.createScaledBitmap(bitmap, 400, 125, true);
        SunmiPrinter.getInstance().printBitmap(resized, 0);
    }
}

/*
 * Robolectric tests call each GarleliaUtils plugin action through AppHarness and check the message
 * it returns. Most actions answer with a JSON object, which the object helper parses. The tests
 * check the defaults returned before anything is stored, and the values returned after a matching
 * set call. Device facts come from values the tests put into Settings or register with the
 * Bluetooth shadow. The deep-link test drives the PocketBiz activity and its quantity dialog, then
 * reads what the plugin collected.
 */
package com.garlelia.plugins.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.EditText;

import gr.garlelia.MyPortal.AppHarness;
import gr.garlelia.MyPortal.AppHarness.Calls;
import gr.garlelia.MyPortal.PocketBiz;
import gr.garlelia.MyPortal.R;


import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GarleliaUtilsTest {
    /**
     * A new harness per test, so stored login, printer and settings values start empty in each
     * test.
     */
    private AppHarness app;

    @Before
    public void start() throws Exception {
        app = new AppHarness();
    }

    /**
     * Every action in this class goes to the plugin registered as "GarleliaUtils".
     */
    private Calls exec(String action, String args) throws Exception {
        return app.exec("GarleliaUtils", action, args);
    }

    /**
     * Parses the success message as a JSON object. A non-JSON message throws here, not in the
     * assertion.
     */
    private JSONObject object(String action, String args) throws Exception {
        return new JSONObject(exec(action, args).message());
    }

    @Test
    public void cordovaCreatesThePluginFromConfigXml() {
        // The harness creates plugins as Cordova would from the config, so the registered name
        // must map to this class.
        assertTrue(app.plugin("GarleliaUtils") instanceof GarleliaUtils);
    }

    @Test
    public void coolMethodEchoesAndRefusesEmpty() throws Exception {
        Calls echo = exec("coolMethod", "[\"hello\"]");
        assertTrue(echo.ok());
        assertEquals("hello", echo.message());
        // An empty string is refused with an error result rather than echoed back.
        assertFalse(exec("coolMethod", "[\"\"]").ok());
    }

    @Test
    public void getPdfItemsReturnsTheDeepLinkItemsAndClearsThem() throws Exception {
        // Launching with a view intent for a barcode link opens a dialog that asks for the
        // quantity.
        Robolectric.buildActivity(PocketBiz.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/barcode/5201234/"))).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.quantity)).setText("2");
        // Confirming the dialog records the barcode with the typed quantity. The looper is idled
        // so that work completes before the plugin is queried.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // The first read returns the recorded item. The second returns an empty array, so reading
        // clears the list.
        assertEquals("[{\"barcode\":\"5201234\",\"quantity\":2}]", exec("getPdfItems", "[]").message());
        assertEquals("[]", exec("getPdfItems", "[]").message());
    }

    @Test
    public void getAppVersion() throws Exception {
        assertEquals("5.1.10", exec("getAppVersion", "[]").message());
    }

    @Test
    public void loginUserInfoHasDefaultsThenKeepsWhatWasSet() throws Exception {
        // With nothing stored, the empty argument object yields the built-in demo credentials and
        // server name.
        JSONObject login = object("getLoginUserInfo", "[{}]");
        assertEquals("demo", login.getString("username"));
        assertEquals("demo", login.getString("password"));
        assertEquals("demo.server.example", login.getString("serverName"));

        // The set call's result is not checked; the following get proves that all three fields
        // were kept.
        exec("setLoginUserInfo", "[{\"username\":\"anna\",\"password\":\"pw\",\"serverName\":\"srv.example\"}]");
        login = object("getLoginUserInfo", "[{}]");
        assertEquals("anna", login.getString("username"));
        assertEquals("pw", login.getString("password"));
        assertEquals("srv.example", login.getString("serverName"));
    }

    @Test
    public void printerInfo() throws Exception {
        // With nothing stored, the model reads as "unknown".
        assertEquals("unknown", object("getPrinterInfo", "[]").getString("printerModel"));
        exec("setPrinterInfo", "[{\"printerProvider\":\"Star\",\"printerModel\":\"SM-S210I\"}]");
        JSONObject printer = object("getPrinterInfo", "[]");
        assertEquals("Star", printer.getString("printerProvider"));
        assertEquals("SM-S210I", printer.getString("printerModel"));
    }

    @Test
    public void settingsInfoFallsBackToTheGivenProperties() throws Exception {
        // The given "properties" string is returned as the fallback when nothing is stored.
        assertEquals("{}", object("getSettingsUserInfo", "[{\"properties\":\"{}\"}]").getString("properties"));
        // The properties value is itself JSON held in a JSON string, which is why its quotes are
        // escaped twice in the Java literal.
        exec("setSettingsUserInfo", "[{\"properties\":\"{\\\"lang\\\":\\\"el\\\"}\"}]");
        // Once saved, the stored string wins over the "{}" passed as fallback.
        assertEquals("{\"lang\":\"el\"}", object("getSettingsUserInfo", "[{\"properties\":\"{}\"}]").getString("properties"));
    }

    @Test
    public void autoLoginInfo() throws Exception {
        // The default offline data is the string "[{}]", not an empty array.
        assertEquals("[{}]", object("getAutoLoginUserInfo", "[{}]").getString("offlineStoreData"));
        exec("setAutoLoginUserInfo", "[{\"userStoreData\":\"u\",\"serverStoreData\":\"s\",\"offlineStoreData\":\"o\","
                + "\"systemParamsStoreData\":\"p\",\"isLoggedOfflineLastTime\":true}]");
        JSONObject auto = object("getAutoLoginUserInfo", "[{}]");
        assertEquals("u", auto.getString("userStoreData"));
        assertEquals("s", auto.getString("serverStoreData"));
        assertEquals("o", auto.getString("offlineStoreData"));
        assertEquals("p", auto.getString("systemParamsStoreData"));
        // The boolean round-trips as a JSON boolean, not as a string.
        assertTrue(auto.getBoolean("isLoggedOfflineLastTime"));
    }

    @Test
    public void oneDriveSettings() throws Exception {
        assertEquals("User one drive settings saved successfully",
                exec("setOneDriveSettings", "[{\"oneDriveData\":\"token\"}]").message());
        assertEquals("token", object("getOneDriveSettings", "[]").getString("oneDriveData"));
    }

    @Test
    public void wmsSettings() throws Exception {
        // The WMS value defaults to an empty string instead of being left out.
        assertEquals("", object("getWMSSettings", "[]").getString("WMSData"));
        assertEquals("User wms settings saved successfully", exec("setWMSSettings", "[{\"WMSData\":\"wh1\"}]").message());
        assertEquals("wh1", object("getWMSSettings", "[]").getString("WMSData"));
    }

    @Test
    public void deviceNameFromSettingsElseBluetoothName() throws Exception {
        // The global device name is the first source consulted.
        Settings.Global.putString(app.activity.getContentResolver(), Settings.Global.DEVICE_NAME, "Till 1");
        assertEquals("Till 1", exec("getDeviceName", "[]").message());
        // Clearing the global name forces the fallback to the secure "bluetooth_name" setting.
        Settings.Global.putString(app.activity.getContentResolver(), Settings.Global.DEVICE_NAME, null);
        Settings.Secure.putString(app.activity.getContentResolver(), "bluetooth_name", "BT till");
        assertEquals("BT till", exec("getDeviceName", "[]").message());
    }

    @Test
    public void bluetoothPairedDevicesOrAnErrorWhenNone() throws Exception {
        // With no bonded devices the call fails instead of returning an empty array.
        assertFalse(exec("getBluetoothPairedDevices", "[]").ok());

        AppHarness.bondedDevice("00:11:22:33:44:55", "FMP-350X 0001", true);
        // Each bonded device is reported with its name and its MAC address under "macaddress".
        assertEquals("[{\"name\":\"FMP-350X 0001\",\"macaddress\":\"00:11:22:33:44:55\"}]",
                exec("getBluetoothPairedDevices", "[]").message());

        // Once Bluetooth is marked unsupported, the call fails again.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        assertFalse(exec("getBluetoothPairedDevices", "[]").ok());
    }
}

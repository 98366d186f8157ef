package gr.garlelia.MyPortal;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Starts the app as Android does (the launcher activity, Cordova loading config.xml) and calls the
 * plugins that Cordova created as cordova.exec does, recording what comes back.
 */
public final class AppHarness {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final CordovaWebView webView;

    public AppHarness() throws Exception {
        this(Robolectric.buildActivity(MainActivity.class).setup());
    }

    AppHarness(MainActivity activity) throws Exception {
        this(null, activity);
    }

    private AppHarness(ActivityController<MainActivity> controller) throws Exception {
        this(controller, controller.get());
    }

    private AppHarness(ActivityController<MainActivity> controller, MainActivity activity) throws Exception {
        this.controller = controller;
        this.activity = activity;
        Field appView = CordovaActivity.class.getDeclaredField("appView");
        appView.setAccessible(true);
        webView = (CordovaWebView) appView.get(activity);
    }

    @SuppressWarnings("unchecked")
    public <T extends CordovaPlugin> T plugin(String service) {
        return (T) webView.getPluginManager().getPlugin(service);
    }

    /**
     * Turns Robolectric's Bluetooth adapter on or off, with one bonded device of the given name, and returns
     * the RFCOMM socket the app will open to it: a device stand-in sits on the socket's two far ends.
     */
    public static BluetoothSocket bondedDevice(String address, String name, boolean bluetoothOn) throws IOException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(bluetoothOn);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        return device.createRfcommSocketToServiceRecord(UUID.randomUUID());
    }

    /** Calls the action on the plugin instance that Cordova created, with the given JSON arguments. */
    public Calls exec(String service, String action, String jsonArgs) throws Exception {
        Calls calls = new Calls(webView);
        plugin(service).execute(action, new JSONArray(jsonArgs), calls);
        ShadowLooper.idleMainLooper();
        return calls;
    }

    /** A CallbackContext that keeps every result the plugin sends, as Cordova would deliver them. */
    public static class Calls extends CallbackContext {
        public final List<PluginResult> results = new ArrayList<>();

        Calls(CordovaWebView webView) {
            super("harness", webView);
        }

        @Override
        public void sendPluginResult(PluginResult result) {
            synchronized (results) {
                if (!isFinished()) {
                    results.add(result);
                    results.notifyAll();
                }
            }
            super.sendPluginResult(result);
        }

        /** Waits up to ten seconds (running the main looper) for the n-th result and returns it. */
        public PluginResult await(int n) throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                synchronized (results) {
                    if (results.size() >= n) return results.get(n - 1);
                    results.wait(20);
                }
            }
            throw new AssertionError("no result " + n + " within ten seconds; got " + results.size());
        }

        public PluginResult last() throws InterruptedException {
            return await(Math.max(1, results.size()));
        }

        public boolean ok() throws InterruptedException {
            return last().getStatus() == PluginResult.Status.OK.ordinal();
        }

        /** The last result's message: the string itself, or the JSON text of an object or array. */
        public String message() throws InterruptedException {
            PluginResult r = last();
            return r.getMessageType() == PluginResult.MESSAGE_TYPE_STRING ? r.getStrMessage() : r.getMessage();
        }
    }
}

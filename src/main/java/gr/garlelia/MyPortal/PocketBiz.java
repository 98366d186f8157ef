/*
 * Activity that opens the quantity dialog and keeps the scanned items as a JSON array string in a
 * private preferences file. Static helpers read, append to and clear that array through a shared
 * static context, editor and preferences, so context must be set before any of them run. onCreate
 * points context at the activity, and onDestroy swaps it for the application context.
 */
package gr.garlelia.MyPortal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PocketBiz extends FragmentActivity {

    private static String TAG = "PocketBiz";
    private static SharedPreferences sharedPref;
    private static SharedPreferences.Editor editor;
    public static Context context;

    /**
     * Reads the whole array, appends a barcode and quantity object, and writes it all back as one
     * string; scanning the same barcode twice adds two separate entries.
     */
    public static void saveToSharedPreferences(String barcode, double quantity) {

        sharedPref = context.getSharedPreferences("deepLinkItems",Context.MODE_PRIVATE);
        editor = sharedPref.edit();
        try {
            JSONArray previousDeepLinkItems = getSavedItems();
            JSONObject newDeepLinkItem = new JSONObject();
            newDeepLinkItem.put("barcode", barcode);
            newDeepLinkItem.put("quantity", quantity);
            previousDeepLinkItems.put(newDeepLinkItem);

            editor.putString("deeplinkItems",previousDeepLinkItems.toString());
            editor.commit();
            Toast.makeText(context.getApplicationContext(),"Προστέθηκε το είδος "+barcode,Toast.LENGTH_SHORT).show();
            Log.d(TAG,"[PocketBiz] Wrote " + barcode + " with quantity " + quantity + " to SharedPreferences");

        } catch (Exception e) {
            Log.e(TAG,"[PocketBiz] Could not write " + barcode + " to SharedPreferences", e);
        }


    }
    public static JSONArray getSavedItems() throws JSONException {
        sharedPref = context.getSharedPreferences("deepLinkItems",Context.MODE_PRIVATE);
        editor = sharedPref.edit();
        String result = sharedPref.getString("deeplinkItems","");
        // A missing key gives the empty default, so a fresh install returns an empty array instead
        // of failing to parse.
        if (!result.isEmpty()) {
            return new JSONArray(result);
        } else {
            return new JSONArray();
        }
    }
    public static void clearSavedItems() {
        // Uses the editor left by the last save or read, so one of those must run first or this
        // throws on null; clear removes every key in that preferences file.
        editor.clear();
        editor.commit();
        Log.d(TAG,"[PocketBiz] Cleared DeepLinkItems from SharedPreferences");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        // Skipped on recreation, since the fragment manager restores the dialog that is already
        // showing.
        if (savedInstanceState == null) {
            QuantityDialog quantityDialog = new QuantityDialog();
            quantityDialog.show(getSupportFragmentManager(),"quantity_dialog");
        }


    }

    @Override
    protected void onDestroy() {
        // Resets only if no newer instance has replaced the context, which keeps a destroyed
        // activity out of the static field.
        if (context == this) {
            context = getApplicationContext();
        }
        super.onDestroy();
    }
}

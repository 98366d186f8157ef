/*
 * Resolves an intent within the app's own package and sets up the activity it maps to, then prints
 * what that activity made. For MainActivity it prints the Cordova launch URL and, for each plugin
 * entry in config.xml, the class of the instance the web view's plugin manager returns. For any
 * other activity it prints the message of the last alert dialog shown.
 */
package gr.garlelia.MyPortal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.PluginEntry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric as Android would: `mvn -q test -Dtest=Launch` opens the manifest's
 * launcher activity and prints the plugins Cordova created from config.xml; with -Dlink=URL the link
 * goes to the activity that the manifest gives it, and the dialog's message is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        // An absent or empty link property means a plain launcher start.
        String link = System.getProperty("link", "");
        // Resolution matches only filters that list every category the intent carries, so
        // BROWSABLE limits a link to activities that accept links from a browser.
        Intent intent = link.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Restricting the package keeps resolution to this app's activities.
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // With no match the test only prints and returns, so an unknown link does not fail the
        // run.
        if (target == null) {
            System.out.println("No activity of the app takes " + intent);
            return;
        }
        // asSubclass throws ClassCastException if the manifest's class is not an Activity.
        Class<? extends Activity> cls = Class.forName(target.activityInfo.name).asSubclass(Activity.class);
        // setup() runs create, start and resume, so Cordova's loading or the activity's dialog has
        // already happened when the results are read.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        System.out.println("Application: " + activity.getApplication().getClass().getName());
        System.out.println("Activity: " + cls.getName());
        if (activity instanceof MainActivity) {
            // This wraps the already running activity, so the harness's controller is null here.
            AppHarness app = new AppHarness((MainActivity) activity);
            ConfigXmlParser config = new ConfigXmlParser();
            // A second parse of config.xml from the activity's resources gives the service names
            // to look up.
            config.parse(activity);
            System.out.println("Launch URL: " + config.getLaunchUrl());
            for (PluginEntry entry : config.getPluginEntries()) {
                // The printed class is that of the object the plugin manager returns for the
                // service name, the same lookup AppHarness.exec uses.
                System.out.println("Plugin " + entry.service + ": " + app.plugin(entry.service).getClass().getName());
            }
        } else {
            // ShadowAlertDialog keeps the latest dialog shown; it is null if the activity showed
            // none.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            System.out.println(dialog == null ? "No dialog" : "Dialog: " + shadowOf(dialog).getMessage());
        }
    }
}

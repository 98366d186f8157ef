/*
 * Drives the PocketBiz deep-link activity under Robolectric. Each test opens it with a VIEW intent
 * and answers or cancels its quantity dialog. It then checks the toast, the JSON list saved in the
 * "deepLinkItems" preferences under the key "deeplinkItems", and that the activity is finishing.
 * Items saved in one test build up across the links that test opens. Robolectric gives each test a
 * fresh application, so every test starts from an empty saved list.
 */
package gr.garlelia.MyPortal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PocketBizTest {

    /**
     * The intent names PocketBiz by class, so no manifest resolution takes part here.
     */
    private PocketBiz open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        return Robolectric.buildActivity(PocketBiz.class, intent).setup().get();
    }

    /**
     * Acts on the latest dialog, so it must follow the open() that showed it.
     */
    private void answer(String quantity) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.quantity)).setText(quantity);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted, such as saving and the toast,
        // before the assertions.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns "" while nothing was saved, which is what the tests without a save compare against.
     */
    private String saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("deepLinkItems", Context.MODE_PRIVATE)
                .getString("deeplinkItems", "");
    }

    @Test
    public void deepLinkAsksQuantityAndSavesTheItem() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/barcode/5201234/"));
        // Checks separately that the manifest routes such a link to PocketBiz, since open()
        // bypasses that routing.
        assertEquals(PocketBiz.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);

        PocketBiz activity = open("https://portal.example/barcode/5201234/");
        // The prompt ends with the code taken from the path segment after /barcode/.
        assertEquals("Επιλέξτε Ποσότητα για το Είδος: 5201234",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answer("3");
        // The quantity "3" is stored as the JSON number 3, not 3.0.
        assertEquals("[{\"barcode\":\"5201234\",\"quantity\":3}]", saved());
        assertEquals("Προστέθηκε το είδος 5201234", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // A /pbsales/ link yields its code the same way.
        open("https://portal.example/pbsales/778899/");
        answer("1.5");
        // The new item is appended after the first, in order, and keeps its fraction.
        assertEquals("[{\"barcode\":\"5201234\",\"quantity\":3},{\"barcode\":\"778899\",\"quantity\":1.5}]", saved());
    }

    @Test
    public void wrongQuantitySavesNothing() {
        PocketBiz activity = open("https://portal.example/barcode/5201234/");
        // A quantity that is not a number gives an error toast and saves nothing, but the activity
        // still finishes.
        answer("abc");
        assertEquals("Λανθασμένη Ποσότητα", ShadowToast.getTextOfLatestToast());
        assertEquals("", saved());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownLinkIsRefused() {
        // An unrecognised link is refused with a toast that quotes the whole link.
        PocketBiz activity = open("https://other.example/x/1");
        assertEquals("Αδυναμία αναγνώρισης του barcode από τον σύνδεσμο: https://other.example/x/1",
                ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // Known paths with no code after them, either no segment at all or an empty one after the
        // slash, are refused the same way.
        for (String noCode : new String[]{"https://portal.example/barcode", "https://portal.example/pbsales/"}) {
            assertTrue(open(noCode).isFinishing());
            assertEquals("Αδυναμία αναγνώρισης του barcode από τον σύνδεσμο: " + noCode, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void cancelFinishesWithoutSaving() {
        PocketBiz activity = open("https://portal.example/barcode/5201234/");
        // Cancelling uses the dialog's negative button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", saved());
        assertTrue(activity.isFinishing());
    }
}

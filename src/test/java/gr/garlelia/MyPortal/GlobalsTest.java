/*
 * Checks the Globals application object under Robolectric. It verifies that the tracker Globals
 * hands out is non-null and is the same instance on every call. It verifies that encodeStream
 * writes an AES copy of a file, which a Cipher built the same way with the same key turns back
 * into the input. It also checks that encodeStream throws FileNotFoundException once the input
 * file is gone.
 */
package gr.garlelia.MyPortal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlobalsTest {

    @Test
    public void globalsIsTheApplicationWithOneTracker() {
        // Robolectric builds the application class the manifest names, so this cast holds only
        // while that class is Globals.
        Globals globals = (Globals) RuntimeEnvironment.getApplication();
        assertNotNull(globals.getDefaultTracker());
        // assertSame shows that repeated calls return one tracker rather than a new one each time.
        assertSame(globals.getDefaultTracker(), globals.getDefaultTracker());
    }

    @Test
    public void encodeStreamWritesAnAesCopy() throws Exception {
        Globals globals = (Globals) RuntimeEnvironment.getApplication();
        File dir = globals.getExternalFilesDir(null);
        File in = new File(dir, "SN1234");
        // The output goes to the internal files dir, so SN1234 is the only file this test adds to
        // the external dir that the empty-serial key reads.
        File out = new File(globals.getFilesDir(), "SN1234.enc");
        byte[] plain = "receipt data of some length".getBytes("UTF-8");
        Files.write(in.toPath(), plain);

        // An empty serial takes the first file name in the external files dir: the same key as "SN1234".
        SecretKeySpec key = globals.generateKey("");
        assertArrayEquals(globals.generateKey("SN1234").getEncoded(), key.getEncoded());
        globals.encodeStream(key, in.getPath(), out.getPath());

        byte[] coded = Files.readAllBytes(out.toPath());
        assertFalse(Arrays.equals(plain, coded));
        // "AES" with no mode or padding takes the provider's default, so the plain bytes come back
        // only if encodeStream used that same default.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, key);
        assertArrayEquals(plain, cipher.doFinal(coded));

        in.delete();
        // Once the input is deleted, the missing file surfaces as FileNotFoundException instead of
        // an empty output.
        assertThrows(FileNotFoundException.class, () -> globals.encodeStream(key, in.getPath(), out.getPath()));
    }
}

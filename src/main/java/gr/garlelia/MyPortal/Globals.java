/*
 * Application class that holds a serial number string, derives an AES key from it, encrypts one
 * file into another through a cipher stream, and creates a shared analytics tracker. generateKey
 * hashes the serial number, or the first entry of the external files directory when it is empty,
 * into a 16-byte key that encodeStream can then use. The analytics instance is only set in
 * onCreate, so getDefaultTracker relies on the application having been created first; the tracker
 * is built once and then reused.
 */
package gr.garlelia.MyPortal;

import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

public class Globals extends MultiDexApplication {

    static final String TAG = "SymmetricAlgorithmAES";
    /**
     * Starts empty, so generateKey falls back to the directory listing unless setData has been
     * given a non-empty value.
     */
    private String serialNumber = "";
    public String getData() {
        return serialNumber;
    }
    public void setData(String serialNumber) {
        this.serialNumber= serialNumber;
    }

    public SecretKeySpec generateKey (String serialNumber) throws Exception {
        SecretKeySpec key = null;
        String local_serialNumber = serialNumber;

        // Without a serial number, the first file name in the external files directory is used
        if (local_serialNumber.isEmpty()) {
            File externalFilesDir = getExternalFilesDir(null);
            String [] files = externalFilesDir.list();
            // A null directory or an empty listing throws here instead of yielding a name, and
            // list order is not specified, so the chosen name depends on the filesystem.
            local_serialNumber = files[0];
        }

        byte[] keyCode;
        try {
            keyCode = local_serialNumber.getBytes("UTF-8");
            System.out.println(keyCode.length);
            MessageDigest sha = null;
            sha = MessageDigest.getInstance("SHA-1");
            // SHA-1 always yields 20 bytes, whatever the length of the input.
            keyCode = sha.digest(keyCode);
            // Keeping the first 16 of the 20 digest bytes gives a 128-bit AES key.
            keyCode = Arrays.copyOf(keyCode, 16);
            System.out.println(keyCode.length);
            key = new SecretKeySpec(keyCode, "AES");
        } catch(NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch(UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Stays null only if SHA-1 or UTF-8 is unavailable, because those two exceptions are
        // printed and swallowed.
        return key;
    }

    public void decodeStream (SecretKeySpec key, String file) throws Exception{
            Cipher cipher = null;
            try {
                cipher = Cipher.getInstance("AES");
                cipher.init(Cipher.DECRYPT_MODE, key);

            } catch (Exception ex) {
                Log.e(TAG, "AES decryption error");

            }
    }


    public String decodeFile(SecretKeySpec key, String encodedFile)
            throws Exception{
        return encodedFile;
    }


    public void encodeStream (SecretKeySpec key, String inputfile, String outputfile) throws Exception{
        Cipher cipher;
        try {
            // Naming only "AES" leaves the mode and padding to the provider's default.
            cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, key);

            FileInputStream fis = new FileInputStream(inputfile);
            try {
                FileOutputStream fos = new FileOutputStream(outputfile);
                CipherOutputStream cos = new CipherOutputStream(fos, cipher);
                try {
                    int b;
                    // Eight-byte buffer; each write passes only the b bytes actually read, so a
                    // short final chunk carries no stale bytes.
                    byte[] d = new byte[8];
                    while((b = fis.read(d)) != -1) {
                        cos.write(d, 0, b);
                    }
                } finally {
                    // Closing the cipher stream runs the final cipher step, writes the padded last
                    // block, and closes the file output stream too.
                    cos.close();
                }
            } finally {
                fis.close();
            }


        } catch (Exception ex) {
            Log.e(TAG, "AES encryption error");
            // Logs and then rethrows, so callers still receive the original exception.
            throw ex;
        }
    }

    public String encodeFile(SecretKeySpec key, String originalFile)
            throws Exception{
        return originalFile;
    }


    private static GoogleAnalytics sAnalytics;
    private static Tracker sTracker;

    public Globals() {
        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sAnalytics = GoogleAnalytics.getInstance(this);

    }

    public synchronized Tracker getDefaultTracker() {
        if (sTracker == null) {
            // Synchronized so that concurrent first calls create one tracker; sAnalytics is null
            // until onCreate has run.
            sTracker =  sAnalytics.newTracker(R.xml.global_tracker);
        }
        return sTracker;
    }
}

package app.util;

import com.obvivio.waterflower.WApplication;

import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's small helpers for assets, screen units and analytics tags.
 */
public class AssetDecoder {

    /** dp to whole pixels of this screen, rounded. */
    public static int dpToPx(float dp) {
        return (int) (dpToPxFloat(dp) + 0.5f);
    }

    public static float dpToPxFloat(float dp) {
        return dp * WApplication.instance.getResources().getDisplayMetrics().density;
    }

    /** Reads the stream to its end and closes it. */
    public static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /** Hides prefs, level data and pictures; this build stores them plain and hands the bytes back unchanged. */
    public static byte[] crypt(byte[] data, byte[] key) {
        return data;
    }

    public static byte[] getKey() {
        return new byte[0];
    }

    /** The device tag that ends analytics event names, in letters, digits and '_'. */
    public static String describe() {
        return Build.MODEL.replaceAll("[^A-Za-z0-9_]", "_");
    }

    /** The local date and time, the text analytics events carry. */
    public static String dateText() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}

package ads.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import ads.common.CommonUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.util.UUID;

public final class AdsUtil
{
    static {
        "0123456789abcdef".toCharArray();
    }
    
    public static boolean isNullOrEmpty(final String s) {
        return s == null || s.isEmpty();
    }
    
    public static String stackTraceToString(final Throwable t) {
        final StringWriter out = new StringWriter();
        final PrintWriter s = new PrintWriter(out);
        StackTracePrinter.INSTANCE.print(t, s);
        return out.toString();
    }
    
    /**
     * The result is rounded to the nearest whole number. For example, 300 px at density 2.0 gives
     * 150, and 301 px gives 150.5, which rounds to 151. A zero density gives Infinity or NaN
     * before rounding, so check hasDensity first.
     */
    public static long pxToDp(final double n, final DisplayMetrics displayMetrics) {
        return Math.round(n / displayMetrics.density);
    }
    
    // Converts a UUID string into the hex form of its 16 bytes; any other string is returned unchanged.
    public static String uuidToHex(final String s) {
        // Both letter cases are accepted. A null input is returned as null.
        if (s != null && s.matches("^[a-fA-F0-9]{8}-([a-fA-F0-9]{4}-){3}[a-fA-F0-9]{12}$")) {
            final UUID fromString = UUID.fromString(s);
            final byte[] a = new byte[16];
            final ByteBuffer wrap = ByteBuffer.wrap(a);
            // ByteBuffer writes big-endian by default, so the most significant bits become the
            // first eight bytes.
            wrap.putLong(fromString.getMostSignificantBits());
            wrap.putLong(fromString.getLeastSignificantBits());
            return CommonUtils.bytesToHex(a, true);
        }
        return s;
    }
    
    /**
     * Starts from the root view's context and unwraps at most 10 ContextWrapper layers. Returns
     * null when no Activity is found within that depth.
     */
    public static Activity findActivity(final View view) {
        final View rootView = view.getRootView();
        final Context context = ((rootView != null) ? rootView : view).getContext();
        int n = 0;
        for (Context context2 = context; context2 instanceof ContextWrapper && n < 10; context2 = ((ContextWrapper)context2).getBaseContext(), ++n) {
            if (context2 instanceof Activity) {
                return (Activity)context2;
            }
        }
        return null;
    }
    
    /**
     * A thread without a Looper gets null here and is reported as not main.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
    
    public static boolean hasDensity(final DisplayMetrics displayMetrics) {
        return displayMetrics != null && displayMetrics.density != 0.0f;
    }
}

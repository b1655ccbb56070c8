/*
 * Typed settings are kept in a private SharedPreferences file named after the package, and level
 * records come from a local SQLite file; encrypted image bytes can also be decoded into a scaled
 * bitmap. Each put method turns the key and the value's text form into bytes, runs them through
 * AssetDecoder.crypt with AssetDecoder.getKey, and stores Base64 strings. Each get method repeats
 * that key transformation to find the entry, so crypt must give the same output for the same key
 * every time. Getters fall back to the default when nothing is stored, and return 0, false or null
 * when any step throws. The static levelDatabase handle is shared by every queryLevel call.
 */
package app.game;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import app.util.AssetDecoder;
import com.obvivio.waterflower.WApplication;

import java.util.HashMap;
import java.util.Map;

// Keys and values are stored encrypted and Base64-encoded.
public class AppPrefs {
   /**
    * Opened by queryLevel on its first call; it is never closed in this class.
    */
   public static SQLiteDatabase levelDatabase;

   /**
    * The bytes are decrypted first, then decoded twice. The bounds-only pass reads outWidth
    * without allocating pixels, and the second pass subsamples by outWidth / targetWidth,
    * truncated. For example, an image 1080 px wide with targetWidth 300 gives inSampleSize 3. A
    * target wider than the image gives 0, which the decoder treats like 1. Returns null when the
    * real decode runs out of memory, so callers must check for null.
    */
   public static Bitmap decodeScaledBitmap(byte[] data, float targetWidth) {
      data = AssetDecoder.crypt(data, AssetDecoder.getKey());
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeByteArray(data, 0, data.length, options);
      options.inSampleSize = (int)((float)options.outWidth / targetWidth);
      options.inJustDecodeBounds = false;
      // A mutable result can be changed afterwards, for instance drawn into through a Canvas.
      options.inMutable = true;

      try {
         return BitmapFactory.decodeByteArray(data, 0, data.length, options);
      } catch (OutOfMemoryError e) {
         return null;
      }
   }

   public static void putIntPref(String key, int value) {
      try {
         // Flag 2 is Base64.NO_WRAP, so the text has no line breaks. Every getter encodes the key
         // with the same flag, so the key string must match byte for byte for a lookup to hit this
         // entry.
         String encodedKey = Base64.encodeToString(AssetDecoder.crypt(key.getBytes(), AssetDecoder.getKey()), 2);
         // The value is stored as its decimal text, so 42 becomes "42" before it is encrypted.
         String encodedValue = Base64.encodeToString(AssetDecoder.crypt(("" + value).getBytes(), AssetDecoder.getKey()), 2);
         // Mode 0 is MODE_PRIVATE. WApplication.instance must already be set; otherwise the
         // NullPointerException is caught below and nothing is written.
         SharedPreferences preferences = WApplication.instance.getSharedPreferences(WApplication.instance.getPackageName(), 0);
         SharedPreferences.Editor editor = preferences.edit();
         editor.putString(encodedKey, encodedValue);
         // commit writes synchronously, and its success result is not checked.
         editor.commit();
      } catch (Exception e) {
         // Any exception is swallowed, so an earlier stored value for the key stays as it was.
         ;
      }
   }

   /**
    * Same encoding path as putIntPref; the stored text is "true" or "false", which getBoolPref
    * parses back.
    */
   public static void putBoolPref(String key, boolean value) {
      try {
         String encodedKey = Base64.encodeToString(AssetDecoder.crypt(key.getBytes(), AssetDecoder.getKey()), 2);
         String encodedValue = Base64.encodeToString(AssetDecoder.crypt(("" + value).getBytes(), AssetDecoder.getKey()), 2);
         SharedPreferences preferences = WApplication.instance.getSharedPreferences(WApplication.instance.getPackageName(), 0);
         SharedPreferences.Editor editor = preferences.edit();
         editor.putString(encodedKey, encodedValue);
         editor.commit();
      } catch (Exception e) {
         ;
      }
   }

   /**
    * The stored text is decoded only when it differs from the default, ignoring case; otherwise
    * the default is returned unchanged. If the default is null and no entry exists, the comparison
    * throws, so the result is null, as it is for any other failure.
    */
   public static String getStringPref(String key, String defaultValue) {
      try {
         String encodedKey = Base64.encodeToString(AssetDecoder.crypt(key.getBytes(), AssetDecoder.getKey()), 2);
         SharedPreferences preferences = WApplication.instance.getSharedPreferences(WApplication.instance.getPackageName(), 0);
         String decodedValue = preferences.getString(encodedKey, defaultValue);
         if(!decodedValue.equalsIgnoreCase("" + defaultValue)) {
            defaultValue = new String(AssetDecoder.crypt(Base64.decode(decodedValue, 2), AssetDecoder.getKey()));
         }
      } catch (Exception e) {
         return null;
      }

      return defaultValue;
   }

   /**
    * Same path as putIntPref using the long's decimal text, which getLongPref reads back.
    */
   public static void putLongPref(String key, long value) {
      try {
         String encodedKey = Base64.encodeToString(AssetDecoder.crypt(key.getBytes(), AssetDecoder.getKey()), 2);
         String encodedValue = Base64.encodeToString(AssetDecoder.crypt(("" + value).getBytes(), AssetDecoder.getKey()), 2);
         SharedPreferences preferences = WApplication.instance.getSharedPreferences(WApplication.instance.getPackageName(), 0);
         SharedPreferences.Editor editor = preferences.edit();
         editor.putString(encodedKey, encodedValue);
         editor.commit();
      } catch (Exception e) {
         ;
      }
   }

   /**
    * Collects the decrypted values from rows of table at whose ai column equals level: al goes
    * under key "l" and an under "n". No matching row gives an empty map. With several matching
    * rows each one overwrites the last, so the last row read wins.
    */
   public static Map<String, String> queryLevel(int level) {
      HashMap<String, String> map = new HashMap<>();
      // The file is ad under getFilesDir(). openOrCreateDatabase creates an empty file when none
      // exists, and the query below then throws because table at is missing.
      if(levelDatabase == null) {
         levelDatabase = SQLiteDatabase.openOrCreateDatabase(WApplication.instance.getFilesDir().getAbsolutePath() + "/ad", null);
      }

      // level is an int, so concatenating it produces only digits, as in ai=7.
      Cursor cursor = levelDatabase.query("at", new String[]{"ai", "al", "an"}, "ai=" + level, null, null, null, null);

      while(cursor.moveToNext()) {
         byte[] layoutBytes = cursor.getBlob(cursor.getColumnIndex("al"));
         byte[] sizeBytes = cursor.getBlob(cursor.getColumnIndex("an"));
         // new String decodes the decrypted bytes with the platform default charset.
         String layout = new String(AssetDecoder.crypt(layoutBytes, AssetDecoder.getKey()));
         String size = new String(AssetDecoder.crypt(sizeBytes, AssetDecoder.getKey()));
         map.put("l", layout);
         map.put("n", size);
      }

      // The cursor is closed before returning, while the database itself stays open for the next
      // call.
      cursor.close();
      return map;
   }

   /**
    * A float is stored in Java's text form, so 0.5F becomes "0.5", which getFloatPref parses with
    * Float.valueOf.
    */
   public static void putFloatPref(String key, float value) {
      try {
         String encodedKey = Base64.encodeToString(AssetDecoder.crypt(key.getBytes(), AssetDecoder.getKey()), 2);
         String encodedValue = Base64.encodeToString(AssetDecoder.crypt(("" + value).getBytes(), AssetDecoder.getKey()), 2);
         SharedPreferences preferences = WApplication.instance.getSharedPreferences(WApplication.instance.getPackageName(), 0);
         SharedPreferences.Editor editor = preferences.edit();
         editor.putString(encodedKey, encodedValue);
         editor.commit();
      } catch (Exception e) {
         ;
      }
   }

   /**
    * The default's decimal text is passed as the fallback, so a missing key yields text equal to
    * it, and defaultValue is returned without decoding. For example, with no entry and default 5
    * the fallback "5" matches and 5 comes back. A stored entry is Base64-decoded, decrypted and
    * parsed with Integer.valueOf. Any failure, such as text that does not parse, returns 0 rather
    * than the default.
    */
   public static int getIntPref(String key, int defaultValue) {
      try {
         String encodedKey = Base64.encodeToString(AssetDecoder.crypt(key.getBytes(), AssetDecoder.getKey()), 2);
         SharedPreferences preferences = WApplication.instance.getSharedPreferences(WApplication.instance.getPackageName(), 0);
         String decodedValue = preferences.getString(encodedKey, "" + defaultValue);
         if(!decodedValue.equalsIgnoreCase("" + defaultValue)) {
            defaultValue = Integer.valueOf(new String(AssetDecoder.crypt(Base64.decode(decodedValue, 2), AssetDecoder.getKey()))).intValue();
         }
      } catch (Exception e) {
         return 0;
      }

      return defaultValue;
   }

   /**
    * Same flow as getIntPref written as one expression; a failure returns false, whatever the
    * default.
    */
   public static boolean getBoolPref(String key, boolean defaultValue) {
      try {
         String encodedKey = Base64.encodeToString(AssetDecoder.crypt(key.getBytes(), AssetDecoder.getKey()), 2);
         SharedPreferences preferences = WApplication.instance.getSharedPreferences(WApplication.instance.getPackageName(), 0);
         String decodedValue = preferences.getString(encodedKey, "" + defaultValue);
         // Boolean.valueOf is true only for "true" ignoring case, so any other decrypted text
         // reads as false.
         return !decodedValue.equalsIgnoreCase("" + defaultValue)?Boolean.valueOf(new String(AssetDecoder.crypt(Base64.decode(decodedValue, 2), AssetDecoder.getKey()))).booleanValue():defaultValue;
      } catch (Exception e) {
         return false;
      }
   }

   /**
    * Same flow as getIntPref with Long.valueOf; a failure returns 0L rather than the default.
    */
   public static long getLongPref(String key, long defaultValue) {
      try {
         String encodedKey = Base64.encodeToString(AssetDecoder.crypt(key.getBytes(), AssetDecoder.getKey()), 2);
         SharedPreferences preferences = WApplication.instance.getSharedPreferences(WApplication.instance.getPackageName(), 0);
         String decodedValue = preferences.getString(encodedKey, "" + defaultValue);
         if(!decodedValue.equalsIgnoreCase("" + defaultValue)) {
            defaultValue = Long.valueOf(new String(AssetDecoder.crypt(Base64.decode(decodedValue, 2), AssetDecoder.getKey()))).longValue();
         }
      } catch (Exception e) {
         return 0L;
      }

      return defaultValue;
   }

   /**
    * Same flow as getIntPref with Float.valueOf; the fallback text is Float's string form, so 1.0F
    * is compared as "1.0". A failure returns 0.0F.
    */
   public static float getFloatPref(String key, float defaultValue) {
      try {
         String encodedKey = Base64.encodeToString(AssetDecoder.crypt(key.getBytes(), AssetDecoder.getKey()), 2);
         SharedPreferences preferences = WApplication.instance.getSharedPreferences(WApplication.instance.getPackageName(), 0);
         String decodedValue = preferences.getString(encodedKey, "" + defaultValue);
         if(!decodedValue.equalsIgnoreCase("" + defaultValue)) {
            defaultValue = Float.valueOf(new String(AssetDecoder.crypt(Base64.decode(decodedValue, 2), AssetDecoder.getKey()))).floatValue();
         }
      } catch (Exception e) {
         return 0.0F;
      }

      return defaultValue;
   }
}

package com.home.base.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Static helpers shared by the launcher: unit conversion, text normalising, small file jobs and
 * intents to other apps.
 */
public class BaseUtils {

    private static final Pattern DIACRITICS = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

    /**
     * dp to pixels, truncated. With density 2, genpx(context, 8) gives 16.
     */
    public static int genpx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * dp to pixels, kept as a float. With density 3, genpx(context, 16f) gives 48.
     */
    public static float genpx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Pixels to dp, the inverse of genpx. With density 2, 300 px gives 150.
     */
    public static float convertPixelsToDp(float px, Context context) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Formats a time in milliseconds with a SimpleDateFormat pattern in the default locale and
     * time zone, for example "kk" gives the hour 1-24 and "yyyy-MM-dd" the date.
     */
    public static String getTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * Strips accents: "Hà Nội" becomes "Ha Noi" (đ and Đ become d and D). With toLowerCase the
     * result is also lower-cased. With onlyLetterOrDigit everything that is not a letter or digit
     * (spaces, '*', '#', punctuation) is dropped, so "Hà Nội!" becomes "hanoi"; a text of only
     * such characters then gives "". null gives "".
     */
    public static String removeAccent(String text, boolean toLowerCase, boolean onlyLetterOrDigit) {
        if (text == null) {
            return "";
        }
        String result = Normalizer.normalize(text, Normalizer.Form.NFD);
        result = DIACRITICS.matcher(result).replaceAll("");
        result = result.replace('đ', 'd').replace('Đ', 'D');
        if (toLowerCase) {
            result = result.toLowerCase(Locale.ROOT);
        }
        if (onlyLetterOrDigit) {
            StringBuilder builder = new StringBuilder(result.length());
            for (int i = 0; i < result.length(); i++) {
                char c = result.charAt(i);
                if (Character.isLetterOrDigit(c)) {
                    builder.append(c);
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Whole file as UTF-8 text. A missing or unreadable file gives "".
     */
    public static String readTxtFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[(int) file.length()];
            int read = 0;
            while (read < buffer.length) {
                int n = in.read(buffer, read, buffer.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(buffer, 0, read, StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.v("readTxtFile " + file + " " + e.getMessage());
            return "";
        }
    }

    /**
     * Replaces the file with the text as UTF-8. The folder must exist; failures are only logged.
     */
    public static void writeTxtFile(File file, String data) {
        try (OutputStream out = new FileOutputStream(file, false)) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.e("writeTxtFile " + file + " " + e.getMessage());
        }
    }

    /**
     * Copies src over dst, creating dst's folder when needed.
     */
    public static void copy(File src, File dst) throws IOException {
        File parent = dst.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            File[] children = fileOrDirectory.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursive(child);
                }
            }
        }
        fileOrDirectory.delete();
    }

    /**
     * Byte count in 1024 steps with one decimal at most: 532 gives "532 B", 1536 gives "1.5 KB"
     * and 2621440 gives "2.5 MB". Zero or less gives "0 B".
     */
    public static String convertSize(long size) {
        if (size <= 0) return "0 B";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        digitGroups = Math.min(digitGroups, units.length - 1);
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the package's page in the Play Store app, or in the browser when there is no store.
     */
    public static void gotoStore(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            gotoUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    /**
     * Opens the url in a browser. Failures are only logged.
     */
    public static void gotoUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("gotoUrl " + url + " " + e.getMessage());
        }
    }

    /**
     * Plain-text share sheet with the given chooser title. An empty subject is left out.
     */
    public static void shareText(Context context, String text, String subject, String chooserTitle) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            if (subject != null && !subject.isEmpty()) {
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            }
            intent.putExtra(Intent.EXTRA_TEXT, text);
            Intent chooser = Intent.createChooser(intent, chooserTitle);
            if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        } catch (Exception e) {
            Log.e("shareText " + e.getMessage());
        }
    }

    /**
     * Whether the mobile data switch is on (the global "mobile_data" setting). It says nothing
     * about whether a cellular network is connected.
     */
    public static boolean mobileDataEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), "mobile_data", 0) == 1;
    }
}

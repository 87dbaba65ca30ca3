package com.normevo.miromarlbc.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers shared by screens and data classes.
 */
public class Utilities {

    private static final String TAG = Utilities.class.getSimpleName();

    /**
     * Returns a mutable copy of the drawable, so recolouring it does not change other views that
     * use the same resource.
     */
    public static Drawable getDrawableForViews(Context context, int resourceId) {
        Drawable drawable = ContextCompat.getDrawable(context, resourceId);
        return drawable != null ? drawable.mutate() : null;
    }

    /**
     * Loads the image at url into the view. A null or empty url leaves the view as it is.
     */
    public static void displayImage(Context context, String url, ImageView imageView) {
        if (url == null || url.trim().isEmpty()) {
            return;
        }
        Picasso.with(context).load(url).into(imageView);
    }

    /**
     * Hides the soft keyboard from the focused view, or from the window when nothing has focus.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * True when the device has a connected network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * True for an http or https URL with a host, such as "http://127.0.0.1:8080/app"; a club ID
     * such as "1234" is not one.
     */
    public static boolean isURL(String text) {
        if (text == null) {
            return false;
        }
        try {
            URL url = new URL(text.trim());
            String protocol = url.getProtocol();
            return ("http".equalsIgnoreCase(protocol) || "https".equalsIgnoreCase(protocol))
                    && url.getHost() != null && !url.getHost().isEmpty();
        } catch (MalformedURLException e) {
            return false;
        }
    }

    /**
     * Decodes the Base64 content and writes it to fileName in the cache directory, replacing any
     * earlier file. Returns null when there is no content or it cannot be written.
     */
    public static File createFileInCacheMemory(Context context, String fileName, String encodedFile) {
        if (fileName == null || fileName.isEmpty() || encodedFile == null || encodedFile.isEmpty()) {
            return null;
        }
        File file = new File(context.getCacheDir(), fileName);
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            outputStream.write(Base64.decode(encodedFile, Base64.DEFAULT));
            return file;
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "Could not write " + fileName, e);
            return null;
        }
    }

    /**
     * Reads a font file into a Typeface. Returns null when the file is not a font.
     */
    public static Typeface createFontFromFile(Context context, File file) {
        try {
            return Typeface.createFromFile(file);
        } catch (RuntimeException e) {
            Log.e(TAG, "Could not load font " + file, e);
            return null;
        }
    }

    /**
     * Rewrites a date from one pattern to another; a date that doesn't fit the first pattern comes
     * back as it was.
     */
    public static String getFormattedDate(String date, String fromFormat, String toFormat) {
        try {
            return new SimpleDateFormat(toFormat, Locale.US).format(new SimpleDateFormat(fromFormat, Locale.US).parse(date));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /**
     * A date in the given pattern, e.g. "MMM dd, yyyy".
     */
    public static String getFormattedDate(Date date, String toFormat) {
        return new SimpleDateFormat(toFormat, Locale.US).format(date);
    }

    /**
     * An amount in dollars with cents: 1234.5 gives "$1,234.50", -20 gives "-$20.00".
     */
    public static String getCurrencyWithAmount(double amount) {
        if (amount < 0) {
            return String.format(Locale.US, "-$%,.2f", -amount);
        }
        return String.format(Locale.US, "$%,.2f", amount);
    }

    /**
     * As getCurrencyWithAmount(double) for an amount written as text; text that is not a number
     * comes back as it was.
     */
    public static String getCurrencyWithAmount(String amount) {
        try {
            return getCurrencyWithAmount(Double.parseDouble(amount));
        } catch (NumberFormatException | NullPointerException e) {
            return amount;
        }
    }

    /**
     * Reads a date in one pattern as a Date of the other (its fields beyond the second pattern
     * dropped); null when it doesn't fit.
     */
    public static Date getFormattedDateInDate(String date, String fromFormat, String toFormat) {
        try {
            return new SimpleDateFormat(toFormat, Locale.US).parse(getFormattedDate(date, fromFormat, toFormat));
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Positive when the second date is after the first, zero when they are equal.
     */
    public static int compareDates(Date first, Date second) {
        return second.compareTo(first);
    }

    /**
     * Opens the system's location settings, where GPS is switched on or off.
     */
    public static void showGpsSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * Opens this app's page in the system settings (notifications, permissions).
     */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * The app's Picasso, which loads images from URLs and files into views.
     */
    public static Picasso picasso(Context context) {
        return Picasso.with(context);
    }

    /**
     * Writes the text as UTF-8 to fileName + extension in the cache directory, replacing any
     * earlier file. Returns null when it cannot be written.
     */
    public static File createTempFile(Context context, String fileName, String content, String extension) {
        File file = new File(context.getCacheDir(), fileName + extension);
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            outputStream.write(content.getBytes("UTF-8"));
            return file;
        } catch (IOException e) {
            Log.e(TAG, "Could not write " + file.getName(), e);
            return null;
        }
    }

    /**
     * The text underlined, as a link-like label; null gives an empty text.
     */
    public static SpannableString getSpannableString(String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Whether the text has the form of an email address.
     */
    public static boolean isValidEmaill(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Lets a text too long for its one line scroll sideways, endlessly.
     */
    public static void applyMarquee(TextView textView) {
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setMarqueeRepeatLimit(-1);
        textView.setSelected(true);
    }

    /**
     * Removes an event the app put in the device calendar, by its calendar id.
     */
    public static void deleteEventFromCalendar(android.content.ContentResolver contentResolver, long eventId) {
        contentResolver.delete(android.content.ContentUris.withAppendedId(android.provider.CalendarContract.Events.CONTENT_URI, eventId), null, null);
    }

    /**
     * Today's date (and time) in the given pattern, e.g. "MMM" gives "Mar".
     */
    public static String getCurrentDateInfRequireFormat(String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date());
    }

    /**
     * The date cut to the given pattern, e.g. "MM/dd/yyyy" drops the time of day.
     */
    public static Date getDateFromCustomFormat(Date date, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        try {
            return simpleDateFormat.parse(simpleDateFormat.format(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * The text read as a date in the given pattern, e.g. "07/01/2024 07:30 AM" with
     * "MM/dd/yyyy hh:mm a"; null when it does not parse.
     */
    public static Date getDateFromCustomFormat(String date, String format) {
        try {
            return new SimpleDateFormat(format, Locale.US).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Sets the compound drawables of a text view (left, top, right, bottom); null clears one.
     */
    public static void setViewDrawablesLTRB(Context context, TextView view, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (view != null) {
            view.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        }
    }

    /**
     * Gives the view an equal share (1/count) of the screen width.
     */
    public static void convertTOWidth(Context context, int count, View view) {
        if (view != null && count > 0) {
            int width = context.getResources().getDisplayMetrics().widthPixels / count;
            android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                params.width = width;
                view.setLayoutParams(params);
            }
        }
    }

    /**
     * Whether a time ("hh:mm a") on a date ("MM/dd/yyyy") is already past.
     */
    public static boolean isDateTimePassed(String time, String date) {
        Date dateTime = getFormattedDateInDate(date + " " + time, "MM/dd/yyyy hh:mm a", "MM/dd/yyyy hh:mm a");
        return dateTime != null && dateTime.before(new Date());
    }

    /**
     * An amount in dollars, without cents when it is whole: 45 gives "$45", 12.5 gives "$12.50".
     */
    public static String getCurrencyWithAmountInt(double amount) {
        if (amount == Math.rint(amount)) {
            return String.format(Locale.US, "$%,d", (long) amount);
        }
        return String.format(Locale.US, "$%,.2f", amount);
    }

    /**
     * Shows HTML text (links, bold, paragraphs) in a text view.
     */
    public static void showHtmlFormattedString(TextView textView, String html) {
        textView.setText(android.text.Html.fromHtml(html == null ? "" : html));
    }

    /**
     * Density-independent pixels in the screen's pixels.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The text drawn as a barcode or QR code (zxing) of the given size, black on white.
     */
    public static android.graphics.Bitmap encodeAsBitmap(String contents, com.google.zxing.BarcodeFormat format,
                                                         int width, int height) throws com.google.zxing.WriterException {
        if (contents == null) {
            return null;
        }
        com.google.zxing.common.BitMatrix matrix;
        try {
            matrix = new com.google.zxing.MultiFormatWriter().encode(contents, format, width, height);
        } catch (IllegalArgumentException e) {
            // The format cannot hold these characters.
            return null;
        }
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, matrix.getWidth(), 0, 0, matrix.getWidth(), matrix.getHeight());
        return bitmap;
    }
}

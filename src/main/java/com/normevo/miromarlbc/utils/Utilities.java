package com.normevo.miromarlbc.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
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

import com.normevo.miromarlbc.callbacks.OnReceivedCallBack;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.coredata.MemberDetails;
import com.normevo.miromarlbc.dao.lookup.Country;
import com.normevo.miromarlbc.model.TTime;
import com.normevo.miromarlbc.model.chat.Constants;
import com.normevo.miromarlbc.model.chat.SocketResponse;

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
     * Loads the picked image (a content or file uri) into the view. A null uri leaves the view as
     * it is.
     */
    public static void displayImage(Context context, android.net.Uri uri, ImageView imageView) {
        if (uri == null) {
            return;
        }
        Picasso.with(context).load(uri).into(imageView);
    }

    /**
     * Posts the front desk check-in prompt of the beacon service. Tapping it opens the app at its
     * launcher; the pending check-in flag is kept in the preferences by the caller.
     */
    public static void postCheckInNotification(Context context, String message, String title, String data) {
        String channelId = "channel-check-in";
        android.app.NotificationManager notificationManager =
                (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new android.app.NotificationChannel(channelId, "Check-in",
                    android.app.NotificationManager.IMPORTANCE_HIGH));
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent();
        }
        intent.putExtra("KEY_FROM_BEACON", true);
        intent.putExtra("BUNDLE_NOTIFICATION_DATA", data);
        android.app.PendingIntent pendingIntent = android.app.PendingIntent.getActivity(context, 0, intent,
                android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_IMMUTABLE);
        android.app.Notification notification = new androidx.core.app.NotificationCompat.Builder(context, channelId)
                .setSmallIcon(com.normevo.miromarlbc.R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build();
        notificationManager.notify(CHECK_IN_NOTIFICATION_ID, notification);
    }

    /**
     * The id the check-in prompt is posted under, so a newer prompt replaces the older one.
     */
    public static final int CHECK_IN_NOTIFICATION_ID = 7001;

    /**
     * Loads the image at url into the view, showing the placeholder while it loads or when there
     * is no url.
     */
    public static void displayImage(Context context, String url, ImageView imageView, int placeHolder) {
        if (url == null || url.trim().isEmpty()) {
            imageView.setImageResource(placeHolder);
            return;
        }
        Picasso.with(context).load(url).placeholder(placeHolder).error(placeHolder).into(imageView);
    }

    /**
     * The activity behind a context, unwrapping context wrappers; null when there is none.
     */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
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
     * A date string ("MM/dd/yyyy" etc.) as a Calendar; a null or empty date gives today, an
     * unreadable one null.
     */
    public static java.util.Calendar getCurrentDateInCalendar(String date, String format) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        if (date == null || date.isEmpty()) {
            return calendar;
        }
        try {
            calendar.setTime(new SimpleDateFormat(format, Locale.US).parse(date));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * A copy of the date moved on by the given number of days.
     */
    public static java.util.Calendar getCurrentDateWithAdvanceDays(java.util.Calendar date, int days) {
        if (date == null) {
            return null;
        }
        java.util.Calendar calendar = (java.util.Calendar) date.clone();
        calendar.add(java.util.Calendar.DAY_OF_MONTH, days);
        return calendar;
    }

    public static int getCurrentYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message == null ? "null" : message);
    }

    /** Logs a caught exception with its stack trace. */
    public static void log(Exception e) {
        Log.e("Utilities", String.valueOf(e), e);
    }

    /**
     * Whether a slot start ("hh:mm a") on the selected date ("MM/dd/yyyy") is past, measured
     * against the server's today date (the device date when the server sends none).
     */
    public static boolean isTimePassedByServerTime(String startTime, String selectedDate, String serverDate) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            Date today = serverDate == null || serverDate.isEmpty() ? dateFormat.parse(dateFormat.format(new Date())) : dateFormat.parse(serverDate);
            Date selected = dateFormat.parse(selectedDate);
            if (selected.before(today)) {
                return true;
            }
            if (selected.after(today)) {
                return false;
            }
            return isDateTimePassed(startTime, dateFormat.format(new Date()));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A time ("hh:mm a") moved on by the given minutes, in the same format.
     */
    public static String addMinutesInCurrentTime(String time, String minutes) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.US);
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTime(format.parse(time));
            calendar.add(java.util.Calendar.MINUTE, Integer.parseInt(minutes.trim()));
            return format.format(calendar.getTime());
        } catch (Exception e) {
            return time;
        }
    }

    /**
     * Minutes from the second time to the first ("hh:mm a").
     */
    public static int getTimeDifference(String endTime, String startTime) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.US);
            return (int) ((format.parse(endTime).getTime() - format.parse(startTime).getTime()) / 60000);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Hours, minutes and seconds from now until a date and time ("MM/dd/yyyy hh:mm a", or
     * "hh:mm a" for today); null when it is past or unreadable.
     */
    public static TTime getDifferenceInTime(String dateTime) {
        try {
            Date target;
            if (dateTime.trim().length() <= 8) {
                target = new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US).parse(new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date()) + " " + dateTime.trim());
            } else {
                target = new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US).parse(dateTime.trim());
            }
            long seconds = (target.getTime() - System.currentTimeMillis()) / 1000;
            if (seconds <= 0) {
                return null;
            }
            return new TTime((int) (seconds / 3600), (int) (seconds % 3600 / 60), (int) (seconds % 60));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The times of one day ("hh:mm a") every given number of minutes, from 12:00 AM.
     */
    public static String[] getTimeLapses(int minutes) {
        if (minutes <= 0) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.US);
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar.set(java.util.Calendar.MINUTE, 0);
        String[] times = new String[24 * 60 / minutes];
        for (int i = 0; i < times.length; i++) {
            times[i] = format.format(calendar.getTime());
            calendar.add(java.util.Calendar.MINUTE, minutes);
        }
        return times;
    }

    /**
     * A number padded with zeros to the given digits: (2, 5) gives "05".
     */
    public static String getFormmatedDecimals(int digits, int value) {
        return String.format(Locale.US, "%0" + digits + "d", value);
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

    /**
     * A MemberDetails with the same fields as the given member (copied through JSON); null for null.
     */
    public static MemberDetails converMemberToMemberDetails(Member member) {
        if (member == null) {
            return null;
        }
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return gson.fromJson(gson.toJson(member), MemberDetails.class);
    }

    /**
     * Reads a chat socket message as a SocketResponse; null when the text is not one.
     */
    public static SocketResponse getParsedSocketResponse(com.google.gson.Gson gson, String message) {
        try {
            return gson.fromJson(message, SocketResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A US postal code must be five digits, optionally followed by a dash and four more; other
     * countries' codes, and an empty code, are accepted as they are.
     */
    public static boolean isValidZipCode(String zipCode, Country country) {
        if (zipCode == null || zipCode.trim().isEmpty() || country == null || country.getCountryName() == null) {
            return true;
        }
        String name = country.getCountryName().trim().toLowerCase(Locale.US);
        if (name.equals("united states") || name.equals("usa") || name.equals("us") || name.equals("united states of america")) {
            return zipCode.trim().matches("\\d{5}(-\\d{4})?");
        }
        return true;
    }

    /**
     * The device copy of a chat file stored under the given S3 key (a CHAT_FILE_ROOT_* path).
     */
    public static File getChatFile(String key) {
        return new File(com.normevo.miromarlbc.BaseApplication.getAppContext().getFilesDir(), key);
    }

    /**
     * Copies a picked file into the chat folder under a new unique name (id, time, extension), the
     * name it is uploaded with; null when it cannot be copied.
     */
    public static File getFile(String filePath, String extension, int id) {
        try {
            File source = new File(filePath);
            String ext = extension == null ? "" : (extension.startsWith(".") ? extension : "." + extension);
            File target = getChatFile(Constants.CHAT_FILE_ROOT_DATA + id + "_" + System.currentTimeMillis() + ext);
            target.getParentFile().mkdirs();
            java.nio.file.Files.copy(source.toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            return target;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The device copy of a group picture, or null when it has not been downloaded.
     */
    public static File getGroupFile(String groupPicture) {
        File file = getChatFile(Constants.CHAT_FILE_ROOT_GROUP + groupPicture);
        return file.exists() ? file : null;
    }

    /**
     * Downloads a chat file (by S3 key) to its device copy unless it is there already; the callback
     * gets the file and the position once it is on the device.
     */
    public static void downloadChatFile(Context context, String key, com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility transferUtility,
                                        final OnReceivedCallBack callBack, final int position, String bucketName) {
        final File file = getChatFile(key);
        if (file.exists() || transferUtility == null || key == null) {
            return;
        }
        file.getParentFile().mkdirs();
        transferUtility.download(bucketName, key, file).setTransferListener(new com.amazonaws.mobileconnectors.s3.transferutility.TransferListener() {
            @Override
            public void onStateChanged(int id, com.amazonaws.mobileconnectors.s3.transferutility.TransferState state) {
                if (state == com.amazonaws.mobileconnectors.s3.transferutility.TransferState.COMPLETED && callBack != null) {
                    callBack.onReceived(file, position);
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            }

            @Override
            public void onError(int id, Exception ex) {
                ex.printStackTrace();
                file.delete();
            }
        });
    }

    /**
     * Shows a group picture from its device copy, downloading it first when needed; the
     * placeholder shows meanwhile.
     */
    public static void displayImageChatGroup(Context context, String key, ImageView imageView,
                                             com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility transferUtility,
                                             OnReceivedCallBack callBack, int position, int placeHolder,
                                             com.squareup.picasso.Transformation transformation, String bucketName) {
        if (key == null) { // a group without a picture
            imageView.setImageResource(placeHolder);
            return;
        }
        File file = getChatFile(key);
        if (file.exists()) {
            picasso(context).load(file).placeholder(placeHolder).transform(transformation).into(imageView);
        } else {
            imageView.setImageResource(placeHolder);
            downloadChatFile(context, key, transferUtility, callBack, position, bucketName);
        }
    }

    /**
     * Shows a photo sent in a chat (by file name), downloading it first when needed.
     */
    public static void displayImageChat(Context context, String fileName, ImageView imageView,
                                        com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility transferUtility,
                                        OnReceivedCallBack callBack, int position, int placeHolder,
                                        android.widget.ProgressBar progressBar, String bucketName) {
        String key = Constants.CHAT_FILE_ROOT_DATA + fileName;
        File file = getChatFile(key);
        if (file.exists()) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            picasso(context).load(file).placeholder(placeHolder).into(imageView);
        } else {
            imageView.setImageResource(placeHolder);
            downloadChatFile(context, key, transferUtility, callBack, position, bucketName);
        }
    }

    /**
     * Shows a video sent in a chat by its placeholder, downloading the video when needed.
     */
    public static void displayFromVideo(Context context, String fileName, ImageView imageView,
                                        com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility transferUtility,
                                        OnReceivedCallBack callBack, int position, int placeHolder,
                                        android.widget.ProgressBar progressBar, String bucketName) {
        String key = Constants.CHAT_FILE_ROOT_DATA + fileName;
        imageView.setImageResource(placeHolder);
        if (getChatFile(key).exists()) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        } else {
            downloadChatFile(context, key, transferUtility, callBack, position, bucketName);
        }
    }

    /**
     * Downloads a document sent in a chat (by file name) when it is not on the device yet.
     */
    public static void downloadFile(Context context, String fileName,
                                    com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility transferUtility,
                                    OnReceivedCallBack callBack, int position, String bucketName) {
        downloadChatFile(context, Constants.CHAT_FILE_ROOT_DATA + fileName, transferUtility, callBack, position, bucketName);
    }

    /**
     * Whole days from the first date to the second (negative when the second is earlier).
     */
    public static int computeDaysBetweenDates(Date first, Date second) {
        return (int) java.util.concurrent.TimeUnit.MILLISECONDS.toDays(second.getTime() - first.getTime());
    }

    /**
     * Hides the soft keyboard shown for the given field.
     */
    public static void hideKeyboardEditText(Context context, View editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Puts the text on the clipboard; false when it could not.
     */
    public static boolean setClipboard(Context context, String text) {
        try {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText("text", text));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Plays a ringtone once (the chat tone preview).
     */
    public static void playTone(Context context, Uri uri) {
        try {
            android.media.Ringtone ringtone = android.media.RingtoneManager.getRingtone(context, uri);
            if (ringtone != null) {
                ringtone.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows an image from a URL with a placeholder and a transformation (e.g. a circle crop).
     */
    public static void displayImage(Context context, String url, ImageView imageView, int placeHolder,
                                    com.squareup.picasso.Transformation transformation) {
        if (url == null || url.isEmpty()) {
            imageView.setImageResource(placeHolder);
            return;
        }
        picasso(context).load(url).placeholder(placeHolder).transform(transformation).into(imageView);
    }

    /**
     * Shows an image file from the device.
     */
    public static void displayImage(Context context, File file, ImageView imageView) {
        picasso(context).load(file).into(imageView);
    }
}

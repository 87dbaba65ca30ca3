/*
 * Inflates a themed top bar layout into this LinearLayout and offers methods that show, hide and
 * fill its three areas: a left back icon and text, a centre title, subtitle or club image, and a
 * right slot holding an icon button, a text button, a notification counter or a stopwatch. Every
 * constructor stores the context, inflates, binds the child views, then applies colours and text
 * styles from BaseApplication.theme through BaseApplication.themeManager, in that order. The
 * right-slot setters hide the stopwatch when they show a button, and the timer methods hide the
 * icon button, so the last call decides what the slot shows.
 */
package com.normevo.miromarlbc.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.utils.Utilities;

public class CustomTopBar extends LinearLayout {

    ImageView iconLeft, iconNotification, iconRightButton;
    ImageView imgClub;
    TextView txtTitle, iconRightButtonText;
    TextView txtSubTitle;
    RelativeLayout relHomeNotification;
    LinearLayout linBackButton;
    private Context appContext;

    LinearLayout linRootTopBar;
    TextView txtNotification, txtBack;
    private TextView txtStopWatch;
    LinearLayout linRight;

    /**
     * Returns the stopwatch text view so callers can update its text directly; showCountDownTimer
     * is what makes it visible.
     */
    public TextView getCountDownTimer() {
        return txtStopWatch;
    }

    /**
     * The context is stored before initTopBar because applyTheme loads the stopwatch drawable
     * through getAppContext.
     */
    public CustomTopBar(Context context) {
        super(context);
        setAppContext(context);
        initTopBar(context);
    }

    public CustomTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAppContext(context);
        initTopBar(context);
        if (attrs != null) {
            initAttrs(context, attrs);
        }

    }

    public CustomTopBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setAppContext(context);
        initTopBar(context);
        if (attrs != null) {
            initAttrs(context, attrs);
        }
    }

    private void initAttrs(Context context, AttributeSet attr) {

    }

    private void initTopBar(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view adds the layout's children here, which bindViews needs before
        // findViewById can find them.
        layoutInflater.inflate(R.layout.view_custom_top_bar, this, true);
        bindViews();
        initViews();
    }


    /**
     * Runs after bindViews, so these colour filters are applied again over those from applyTheme.
     * Any exception, such as a null theme or an unparsable colour code, is printed and skips the
     * rest of the block, leaving the layout's own colours.
     */
    private void initViews() {
        try
        {
            // The bar background takes the palette primary colour, while the icons take the
            // typography primary font colour.
            int fontColor = Color.parseColor(BaseApplication.theme.getPalette().getPrimaryColor().getColorCode());
            linRootTopBar.setBackgroundColor(fontColor);
            BaseApplication.themeManager.applyIconsColorFilter(iconLeft,BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
            BaseApplication.themeManager.applyIconsColorFilter(iconNotification,BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
            BaseApplication.themeManager.applyH2TextStyle(txtBack);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }

    private void bindViews() {
        linRootTopBar = (LinearLayout) findViewById(R.id.linRootTopBar);
        iconLeft = (ImageView) findViewById(R.id.iconLeft);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        iconRightButton = (ImageView) findViewById(R.id.iconRightButton);
        iconRightButtonText = (TextView) findViewById(R.id.iconRightButtonText);
        imgClub = (ImageView) findViewById(R.id.imgClub);
        txtBack = (TextView) findViewById(R.id.txtBack);
        linBackButton = (LinearLayout) findViewById(R.id.linBackButton);
        relHomeNotification = (RelativeLayout) findViewById(R.id.relHomeNotification);
        iconNotification = (ImageView) findViewById(R.id.iconNotification);
        txtNotification = (TextView) findViewById(R.id.txtNotification);
        txtStopWatch = (TextView) findViewById(R.id.txtStopWatch);
        linRight = (LinearLayout) findViewById(R.id.linRight);
        txtSubTitle = (TextView) findViewById(R.id.txtSubTitle);
        // Keeps the subtitle's current typeface and adds italic to it.
        txtSubTitle.setTypeface(txtSubTitle.getTypeface(), Typeface.ITALIC);
        applyTheme();

    }

    /**
     * One try covers every step, so the first failing call stops the rest; views styled before the
     * failure keep that styling.
     */
    private void applyTheme() {
        try {
            BaseApplication.themeManager.applyTopBarStyle(txtTitle);
            BaseApplication.themeManager.applyTopBarStyle(txtBack);
            BaseApplication.themeManager.applyTopBarStyle(txtNotification);
            // The stopwatch icon is drawn at the left of its text, tinted with the primary font
            // colour; the other three drawable positions are cleared.
            txtStopWatch.setCompoundDrawablesWithIntrinsicBounds(BaseApplication.themeManager.getColoredDrawable(Utilities.getDrawableForViews(getAppContext(), R.drawable.ic_stopwatch), BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()), null, null, null);
            BaseApplication.themeManager.applyPrimaryFontColor(txtTitle);
            BaseApplication.themeManager.applyPrimaryFontColor(txtSubTitle);
            BaseApplication.themeManager.applyPrimaryFontColor(txtBack);
            BaseApplication.themeManager.applyPrimaryFontColor(txtStopWatch);
            BaseApplication.themeManager.applyIconsColorFilter(iconNotification, BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
            BaseApplication.themeManager.applyIconsColorFilter(iconLeft, BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
            BaseApplication.themeManager.applyPrimaryFontColor(txtNotification);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public Context getAppContext() {
        return appContext;
    }

    /**
     * Replacing the context changes where later setRightMenuClickListener calls load their
     * drawables from.
     */
    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    public void hideTopBar() {
        // Only the inflated root goes GONE; this LinearLayout itself keeps its own visibility.
        linRootTopBar.setVisibility(View.GONE);
    }

    public void showTopBar() {
        linRootTopBar.setVisibility(View.VISIBLE);
    }

    /**
     * The same listener handles taps on both the icon and the back button container.
     */
    public void leftMenuClickListner(OnClickListener clickListener) {
        iconLeft.setOnClickListener(clickListener);
        linBackButton.setOnClickListener(clickListener);
    }

    /**
     * Disabled views ignore taps but keep their listeners, so enableLeftNavigation restores the
     * same behaviour.
     */
    public void disableLeftNavigation() {
        iconLeft.setEnabled(false);
        linBackButton.setEnabled(false);
    }

    public void hideLeftNavigation() {
        // INVISIBLE keeps the back button's space in the layout.
        linBackButton.setVisibility(INVISIBLE);
    }

    public void showLeftNavigation() {
        linBackButton.setVisibility(View.VISIBLE);
    }

    public void enableLeftNavigation() {
        iconLeft.setEnabled(true);
        linBackButton.setEnabled(true);
    }

    /**
     * Unlike the one-argument overload, only the icon gets the listener; the back button container
     * keeps whatever listener it had.
     */
    public void leftMenuClickListner(int id, OnClickListener clickListener) {
        iconLeft.setImageResource(id);
        iconLeft.setOnClickListener(clickListener);
    }

    /**
     * Shows the back text only when showText is true; the icon's own visibility is left unchanged.
     */
    public void setLeftMenuIcon(int id, boolean showText) {
        if (showText)
            txtBack.setVisibility(VISIBLE);
        else
            txtBack.setVisibility(GONE);
        iconLeft.setImageResource(id);
    }

    /**
     * Shows the icon button but leaves the stopwatch visibility as it is, unlike
     * setRightMenuClickListener.
     */
    public void rightMenuClickListner(OnClickListener clickListener) {
        iconRightButton.setVisibility(View.VISIBLE);
        iconRightButton.setOnClickListener(clickListener);
    }


    public void setRightMenuClickListener(int resourceId, OnClickListener listener) {
        try {
            // The drawable is tinted with the primary font colour; a failure while loading or
            // tinting is printed and leaves the button unchanged.
            Drawable drawable = Utilities.getDrawableForViews(appContext,resourceId);
            drawable = BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getFontPrimaryColor());
            iconRightButton.setVisibility(View.VISIBLE);
            iconRightButton.setImageDrawable(drawable);
            iconRightButton.setOnClickListener(listener);
            txtStopWatch.setVisibility(View.GONE);
            // A fully transparent background, so only the tinted icon shows.
            iconRightButton.setBackgroundColor(Color.parseColor("#00000000"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setRightMenuClickListener(OnClickListener listener) {
        iconRightButton.setVisibility(View.VISIBLE);
        iconRightButton.setOnClickListener(listener);
        txtStopWatch.setVisibility(View.GONE);
    }

    /**
     * Showing a title hides the club image and the subtitle, so setSubTitle must come after
     * setTitle. Null becomes empty text.
     */
    public void setTitle(String title) {
        txtSubTitle.setVisibility(GONE);
        txtTitle.setVisibility(VISIBLE);
        imgClub.setVisibility(GONE);
        txtTitle.setText(getProperText(title));
    }

    public void setSubTitle(String subTitle) {
        try {
            // Text is set only while the subtitle is hidden; a second call without hideSubtitle or
            // setTitle in between keeps the first text.
            if (txtSubTitle.getVisibility() == GONE) {
                txtSubTitle.setVisibility(VISIBLE);
                txtSubTitle.setText(getProperText(subTitle));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void hideSubtitle() {
        try {
            if (txtSubTitle.getVisibility() == VISIBLE) {
                txtSubTitle.setVisibility(GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public TextView getSubTitleView() {
        try {
            return txtSubTitle;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Puts a themed text button in the right slot and hides both the icon button and the
     * stopwatch; the listener goes on the text view.
     */
    public void setRightMenuTextViewClickListener(String text, OnClickListener listener) {
        try {
            iconRightButtonText.setVisibility(View.VISIBLE);
            BaseApplication.themeManager.applyPrimaryFontColor(iconRightButtonText);
            iconRightButtonText.setText(text);

            iconRightButtonText.setOnClickListener(listener);
            txtStopWatch.setVisibility(View.GONE);
            iconRightButton.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The icon button and notification area become INVISIBLE and keep their space, while the text
     * button and stopwatch become GONE; compare hideRightIcons.
     */
    public void hideRightIcon() {
        iconRightButton.setVisibility(INVISIBLE);
        iconRightButtonText.setVisibility(View.GONE);
        relHomeNotification.setVisibility(View.INVISIBLE);
        txtStopWatch.setVisibility(View.GONE);
    }

    /**
     * Replaces the image without changing the button's visibility or listener.
     */
    public void setRightIconImage(Drawable drawable) {
        iconRightButton.setImageDrawable(drawable);
    }


    /**
     * Everything here becomes GONE and frees its space, but the text button from
     * setRightMenuTextViewClickListener keeps its visibility.
     */
    public void hideRightIcons() {
        iconRightButton.setVisibility(View.GONE);
        relHomeNotification.setVisibility(View.GONE);
        txtStopWatch.setVisibility(View.GONE);
    }

    public void showRightButton() {
        iconRightButton.setVisibility(View.VISIBLE);
        txtStopWatch.setVisibility(View.GONE);
    }

    public void hideTitle() {
        // INVISIBLE keeps the title's space; setTitle or showTitle brings it back.
        txtTitle.setVisibility(INVISIBLE);
    }

    public void showTitle() {
        txtTitle.setVisibility(VISIBLE);
    }

    /**
     * Null becomes an empty string and surrounding whitespace is trimmed, so "  Club " shows as
     * "Club".
     */
    private String getProperText(String title) {
        String text = title;
        if (text == null) {
            text = "";
        }
        return text.trim();
    }

    /**
     * Also shows the linRight container, which the icon setters never touch, and sets the
     * stopwatch text.
     */
    public void showCountDownTimer(String text) {
        linRight.setVisibility(VISIBLE);
        txtStopWatch.setVisibility(VISIBLE);
        iconRightButton.setVisibility(GONE);
        txtStopWatch.setText(text);
    }

    /**
     * Same as the other overload but keeps the stopwatch's current text.
     */
    public void showCountDownTimer() {
        linRight.setVisibility(VISIBLE);
        iconRightButton.setVisibility(GONE);
        txtStopWatch.setVisibility(VISIBLE);
    }

    /**
     * Calling this switches the centre area to the image, hiding title and subtitle; setTitle
     * switches it back.
     */
    public ImageView getClubImage() {
        txtSubTitle.setVisibility(GONE);
        txtTitle.setVisibility(GONE);
        imgClub.setVisibility(VISIBLE);
        return imgClub;
    }

    public void showNotificationIcon() {
        // Clearing the right slot first leaves the notification area as its only visible item.
        hideRightIcon();
        relHomeNotification.setVisibility(VISIBLE);
    }

    /**
     * The text button and stopwatch are left as they are.
     */
    public void hideNotificationIcon() {
        relHomeNotification.setVisibility(View.INVISIBLE);
        iconRightButton.setVisibility(INVISIBLE);
    }

    /**
     * Shows the notification area and writes the count in decimal, so 7 becomes "7"; the listener
     * is attached to the counter text, not to iconNotification.
     */
    public void setNotificationsCounter(int counter, OnClickListener listener) {
        showNotificationIcon();
        txtNotification.setText(Integer.toString(counter));
        txtNotification.setOnClickListener(listener);
    }

    public TextView getTitleText() {
        return this.txtTitle;
    }

    public void hideLeftIcon() {

        iconLeft.setVisibility(View.GONE);
    }

    public void hideLeftText() {
        txtBack.setVisibility(GONE);
    }

    /**
     * Hides the icon as GONE and the back text; the back container, its listener and enabled state
     * are untouched.
     */
    public void hideLeftMenu() {
        hideLeftIcon();
        hideLeftText();
    }

    public void applyCustomToolBarColor(String colorCode)
    {
    }

    public ImageView getRightIcon() {
        return iconRightButton;
    }
}

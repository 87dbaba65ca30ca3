package com.normevo.miromarlbc.fragments.abstracts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.google.gson.Gson;
import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.DockActivity;
import com.normevo.miromarlbc.activities.MainActivity;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.theme.Theme;
import com.normevo.miromarlbc.theme.ThemeManager;
import com.normevo.miromarlbc.utils.BasePreferenceHelper;
import com.normevo.miromarlbc.utils.Utilities;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Base of the app's fragments. It hands them the theme, preferences, the signed-in member, the
 * main screen's top bar and bottom menu, and the small view helpers they share. Subclasses theme
 * their views in applyFragmentTheme and attach listeners in setEventListeners; both run once the
 * view is created.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Clicks closer together than this (in ms) count as a double click and are dropped.
     */
    private static final long CLICK_INTERVAL = 1000;

    protected View view;
    protected ThemeManager themeManager;
    protected Theme theme;
    protected Gson gson = new Gson();
    protected BasePreferenceHelper prefHelper;
    protected Picasso picasso;
    protected long mLastClickTime = 0;
    protected Typeface helveticaneue;
    /**
     * The S3 transfer utility the chat screens share for uploads and downloads; the chat area sets
     * it up (its AWSUtil), and it is null until then.
     */
    protected TransferUtility transferUtility;
    private CustomTopBar customTopBar;
    private HashMap<String, Object> runTimeParameters;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        prefHelper = new BasePreferenceHelper(context);
        themeManager = BaseApplication.themeManager;
        theme = BaseApplication.theme;
        picasso = Picasso.with(context);
        helveticaneue = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeue.ttf");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A theme that is not loaded leaves the views with their layout defaults.
        try {
            applyFragmentTheme();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        setEventListeners();
    }

    /**
     * Each time a screen of the main content frame, or a tab of one, comes to the front it sets up
     * the top bar for itself (a tab resumes after its host, so its icons win). The side menu and
     * deeper children leave the bar to their host.
     */
    @Override
    public void onResume() {
        super.onResume();
        Fragment screen = getParentFragment() == null ? this : getParentFragment();
        if (getMainActivity() != null && screen.getParentFragment() == null
                && screen.getId() == getMainActivity().getContentFrameId()) {
            setCustomTopBar(getMainActivity().getCustomTopBar());
        }
    }

    protected void applyFragmentTheme() {
    }

    protected void setEventListeners() {
    }

    /**
     * Reads the fragment's arguments into its fields; subclasses that take arguments override it.
     */
    public void getArgumentsData() {
    }

    /**
     * Keeps the bar and puts it back to its plain state (shown, with the back navigation); the
     * subclass then sets its own title and icons.
     */
    public void setCustomTopBar(CustomTopBar customTopBar) {
        this.customTopBar = customTopBar;
        if (customTopBar != null) {
            customTopBar.setVisibility(View.VISIBLE);
            customTopBar.showTopBar();
            customTopBar.setLeftMenuIcon(R.drawable.ic_top_bar_back, true);
            ((TextView) customTopBar.findViewById(R.id.txtBack)).setText(R.string.top_bar_back);
            customTopBar.showLeftNavigation();
            customTopBar.enableLeftNavigation();
            customTopBar.leftMenuClickListner(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleLeftNevigation();
                }
            });
        }
    }

    public CustomTopBar getCustomTopBar() {
        return customTopBar;
    }

    public MainActivity getMainActivity() {
        return getActivity() instanceof MainActivity ? (MainActivity) getActivity() : null;
    }

    public DockActivity getDockActivity() {
        return getActivity() instanceof DockActivity ? (DockActivity) getActivity() : null;
    }

    /**
     * Highlights this screen's tab in the main screen's bottom menu.
     */
    public void handleBottomMenu(String fragmentName) {
        if (getMainActivity() != null) {
            getMainActivity().handleBottomMenu(fragmentName);
        }
    }

    public void showLoader() {
        if (getDockActivity() != null) {
            getDockActivity().showLoader();
        }
    }

    public void hideLoader() {
        if (getDockActivity() != null) {
            getDockActivity().hideLoader();
        }
    }

    public void showInfoDialog(String message) {
        showInfoDialog(message, new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object object) {
            }
        });
    }

    /**
     * An alert with an Ok button; the callback hears of it when it is closed.
     */
    public void showInfoDialog(String message, OnItemClickCallback callback) {
        if (getDockActivity() != null && isAdded()) {
            getDockActivity().showDialog(message, callback);
        }
    }

    /**
     * A dialog with two buttons, left and right, each telling its callback (which may be null).
     */
    public void showInfoDialog(String title, String message, String leftButton, String rightButton,
                               OnItemClickCallback leftCallback, OnItemClickCallback rightCallback) {
        showInfoDialog(title, message, leftButton, rightButton, leftCallback, rightCallback, null);
    }

    /**
     * As above; the third callback hears of the dialog being closed with its cross.
     */
    public void showInfoDialog(String title, String message, String leftButton, String rightButton,
                               OnItemClickCallback leftCallback, OnItemClickCallback rightCallback,
                               OnItemClickCallback crossCallback) {
        if (getMainActivity() != null && isAdded()) {
            getMainActivity().showDialog(title, message, leftButton, rightButton, leftCallback, rightCallback, crossCallback);
        }
    }

    /**
     * Shows the fragment in the main screen's content frame, on the back stack, tagged with its
     * class name.
     */
    public void replaceFragment(Fragment fragment) {
        if (getMainActivity() != null) {
            getMainActivity().replaceDockableFragment(fragment, fragment.getClass().getSimpleName());
        }
    }

    /**
     * Shows a child screen in a frame of this fragment's own layout (tabs inside a screen),
     * optionally on the child back stack.
     */
    public void replaceFragment(Fragment fragment, int containerId, boolean addToBackStack) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Leaves every screen on the back stack, back to the one the main screen started with.
     */
    public void clearStack() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * The view's text, trimmed; "" when empty.
     */
    public String getText(TextView field) {
        return field.getText() == null ? "" : field.getText().toString().trim();
    }

    /**
     * Goes back one screen, as the device's back key does; a screen already on its way out (as
     * when it asks for this as it pauses while being popped) goes no further back.
     */
    public void onBackPressed() {
        if (getActivity() != null && !isRemoving()) {
            getActivity().onBackPressed();
        }
    }

    /**
     * The top bar's left navigation: closes the keyboard and goes back one screen.
     */
    public void handleLeftNevigation() {
        hideKeyboard();
        onBackPressed();
    }

    public void showSideMenu() {
        if (getMainActivity() != null) {
            getMainActivity().openSideMenu();
        }
    }

    public Member getMember() {
        return Configuration.getInstance().getMember();
    }

    /**
     * The signed-in member's id, or 0 when no one is signed in.
     */
    public int getMemberId() {
        Member member = getMember();
        return member != null && member.getMemberId() != null ? member.getMemberId() : 0;
    }

    public int getClientId() {
        return Configuration.getInstance().getClient() != null ? Configuration.getInstance().getClient().getClientId() : 0;
    }

    public BasePreferenceHelper getPrefHelper() {
        return prefHelper;
    }

    /**
     * Values the opener of this screen handed it at run time, or null.
     */
    public HashMap<String, Object> getRunTimeParameters() {
        return runTimeParameters;
    }

    public void setRunTimeParameters(HashMap<String, Object> runTimeParameters) {
        this.runTimeParameters = runTimeParameters;
    }

    /**
     * True while the fragment with this tag is added to the activity and not being removed.
     */
    public boolean isFragmentAlive(String tag) {
        if (getActivity() == null) {
            return false;
        }
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isAdded() && !fragment.isRemoving();
    }

    /**
     * True with a network connection; without one the member is told so.
     */
    public boolean checkInternet() {
        if (Utilities.isNetworkAvailable(getActivity())) {
            return true;
        }
        showInfoDialog("No internet connection. Please check your connection and try again.");
        return false;
    }

    /**
     * A mutable copy of the drawable, so recolouring it leaves other users of the resource alone.
     */
    public Drawable getDrawable(int resourceId) {
        Drawable drawable = ContextCompat.getDrawable(getActivity(), resourceId);
        return drawable != null ? drawable.mutate() : null;
    }

    public void setViewDrawablesLTRB(TextView view, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (view != null) {
            view.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        }
    }

    /**
     * Puts an up arrow (picker open) at the right of the field, in the theme's font colour.
     */
    protected void showUpArrow(TextView textView) {
        setViewDrawablesLTRB(textView, null, null, getArrow(R.drawable.ic_up_arrow_white), null);
    }

    /**
     * Puts a down arrow (picker closed) at the right of the field, in the theme's font colour.
     */
    protected void showDownArrow(TextView textView) {
        setViewDrawablesLTRB(textView, null, null, getArrow(R.drawable.ic_down_arrow_white), null);
    }

    private Drawable getArrow(int resourceId) {
        Drawable drawable = getDrawable(resourceId);
        if (themeManager != null && theme != null) {
            themeManager.getColoredDrawable(drawable, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        }
        return drawable;
    }

    /**
     * The short month names of the device's language, e.g. "Jan" to "Dec".
     */
    public String[] getMonthsAsArray() {
        String[] months = new String[12];
        System.arraycopy(new DateFormatSymbols().getShortMonths(), 0, months, 0, 12);
        return months;
    }

    /**
     * The days of a month as two digits, "01" to "31".
     */
    public String[] getMonthsDaysAsArray() {
        String[] days = new String[31];
        for (int i = 0; i < days.length; i++) {
            days[i] = String.format("%02d", i + 1);
        }
        return days;
    }

    /**
     * This year and the nine after it.
     */
    public String[] getYearsAsArray() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        String[] years = new String[10];
        for (int i = 0; i < years.length; i++) {
            years[i] = Integer.toString(year + i);
        }
        return years;
    }

    /**
     * Sets the shape as the view's background with its border in the given colour.
     */
    public void setBackgroundDrawable(View view, Drawable drawable, String borderColor) {
        view.setBackground(drawable);
        if (themeManager != null) {
            themeManager.setShapeBackgroundColorEditTextSmallStroke(drawable, borderColor);
        }
    }

    /**
     * Sets a copy of the shape as the background of one half of a two-part toggle: the left half
     * gets its left corners rounded, the right half its right corners.
     */
    public void setBackgroundDrawable(View view, Drawable drawable, boolean leftHalf) {
        Drawable copy = drawable.getConstantState() != null ? drawable.getConstantState().newDrawable().mutate() : drawable;
        if (copy instanceof GradientDrawable) {
            float r = 8 * getResources().getDisplayMetrics().density;
            ((GradientDrawable) copy).setCornerRadii(leftHalf
                    ? new float[]{r, r, 0, 0, 0, 0, r, r}
                    : new float[]{0, 0, r, r, r, r, 0, 0});
        }
        view.setBackground(copy);
    }

    public void hideKeyboard() {
        if (getActivity() != null) {
            Utilities.hideKeyboard(getActivity());
        }
    }

    public void openEmailApp(String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (email == null ? "" : email.trim())));
        startActivity(Intent.createChooser(intent, "Send email"));
    }

    public void dialPhone(String phone) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone.trim()))));
    }

    /**
     * Double-click guard: true when this click follows the last accepted one too closely.
     */
    public boolean clickedAgain() {
        return getSystemClockTime() - mLastClickTime < CLICK_INTERVAL;
    }

    public void setmLastClickTime(long mLastClickTime) {
        this.mLastClickTime = mLastClickTime;
    }

    public long getSystemClockTime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Shows the view by growing it from nothing to its full height.
     */
    public void expand(final View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                v.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(300);
        v.startAnimation(animation);
    }

    /**
     * Hides the view by shrinking it to nothing; it ends GONE.
     */
    public void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                    v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                }
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(300);
        v.startAnimation(animation);
    }

    /**
     * Shows a bottom picker panel with the given (slide-in) animation.
     */
    public void showPicker(View picker, Animation animation) {
        hideKeyboard();
        picker.setVisibility(View.VISIBLE);
        if (animation != null) {
            picker.startAnimation(animation);
        }
    }

    /**
     * Hides a bottom picker panel with the given (slide-out) animation.
     */
    public void hidePicker(View picker, Animation animation) {
        if (picker.getVisibility() != View.VISIBLE) {
            return;
        }
        if (animation != null) {
            picker.startAnimation(animation);
        }
        picker.setVisibility(View.GONE);
    }

    /**
     * NumberPicker has no setter for its divider, so its private mSelectionDivider is replaced.
     */
    public void setNumberPickerDividerColor(NumberPicker picker, int colorResId) {
        try {
            Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
            field.setAccessible(true);
            field.set(picker, new ColorDrawable(ContextCompat.getColor(getActivity(), colorResId)));
            picker.invalidate();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The callback runs when the keyboard's Done (or Enter) is pressed in the field.
     */
    public void setEditDoneListener(EditText editText, final OnItemClickCallback itemClickCallback) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    itemClickCallback.onItemClicked(v.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    public void showToast(String message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Subscribes this fragment's @Subscribe methods to the app's event bus.
     */
    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unRegisterBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Shows a drawable of the app in the image view.
     */
    public void setImageResource(android.widget.ImageView imageView, int drawableId) {
        imageView.setImageResource(drawableId);
    }
}

/*
 * Backs an activity reservation details screen. When its view is created it parses the selected
 * activity and its properties from JSON arguments, then builds a presenter that reports back
 * through the view-operation methods (waivers, resource labels, loaders, messages). It also runs a
 * hold-time countdown in the top bar. The countdown fields (time, seconds, timeOut, viewTime,
 * onStop) are shared by the timer runnable, the lifecycle callbacks and the extension dialog. When
 * time runs out it stops the handler, closes pickers, dialogs and the keyboard, and navigates
 * away. If the fragment is stopped at that moment, the navigation waits until onResume.
 */
package com.normevo.miromarlbc.fragments.activities.activitiesdecoupled;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnClickListener;
import com.normevo.miromarlbc.callbacks.OnFragmentOverlaped;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomNumberPicker;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.SwitchPlus;
import com.normevo.miromarlbc.customviews.nextgenpicker.NextGenPicker;
import com.normevo.miromarlbc.dao.activities.ActivitiesManager;
import com.normevo.miromarlbc.dao.activities.Activity;
import com.normevo.miromarlbc.dao.activities.ActivityArea;
import com.normevo.miromarlbc.dao.activities.ActivityProperties;
import com.normevo.miromarlbc.dao.activities.ActivityReservation;
import com.normevo.miromarlbc.dao.activities.ActivityResourceType;
import com.normevo.miromarlbc.dao.activities.PlayerActivity;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.dao.sports.SportsManager;
import com.normevo.miromarlbc.dialogs.GenericConfirmationDialog;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.activities.ActivityMemberSearchFragment;
import com.normevo.miromarlbc.fragments.events.EventWaiverFragment;
import com.normevo.miromarlbc.model.event.Waiver;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;

/**
 * Receives touches on the scroll container through OnTouchListener. The View.OnClickListener
 * switch has no cases, so clicks routed here do nothing.
 */
public class BaseActivitiesDetailsFragment extends BaseFragment implements BaseActivitiesViewOperations, View.OnClickListener, View.OnTouchListener {

    protected static final int INFORMATION = 4;
    protected static final int WARNING = 1;

    @BindView(R.id.lblDuration)
    AnyTextView lblDuration;

    Activity selectedActivity;
    protected boolean fragmentWaiverLoaded;
    @BindView(R.id.lblType)
    AnyTextView lblType;
    @BindView(R.id.txtTypeValue)
    AnyTextView txtTypeValue;
    @BindView(R.id.txtDurationValue)
    AnyTextView txtDurationValue;
    @BindView(R.id.lblTrainerDuration)
    AnyTextView lblTrainerDuration;
    @BindView(R.id.txtTrainerDurationValue)
    AnyTextView txtTrainerDurationValue;
    @BindView(R.id.btnConfirm)
    AnyButtonView btnConfirm;
    @BindView(R.id.lblDate)
    AnyTextView lblDate;
    @BindView(R.id.txtDateValue)
    AnyTextView txtDateValue;
    @BindView(R.id.linReservationType)
    LinearLayout linReservationType;
    @BindView(R.id.linContent)
    LinearLayout linContent;
    @BindView(R.id.scrollParent)
    ScrollView scrollParent;
    @BindView(R.id.linOne1Content)
    LinearLayout linOne1Content;
    @BindView(R.id.lblStartTime)
    AnyTextView lblStartTime;
    @BindView(R.id.txtStartTimeValue)
    AnyTextView txtStartTimeValue;
    @BindView(R.id.linOneH1)
    LinearLayout linOneH1;
    @BindView(R.id.linTwoH1)
    LinearLayout linTwoH1;
    @BindView(R.id.linThreeH1)
    LinearLayout linThreeH1;
    @BindView(R.id.txtWaiverContent)
    AnyTextView txtWaiverContent;
    @BindView(R.id.checkBoxAgree)
    CheckBox checkBoxAgree;
    @BindView(R.id.txtReservationDetails)
    AnyTextView txtReservationDetails;
    @BindView(R.id.lblTrainerFrom)
    AnyTextView lblTrainerFrom;
    @BindView(R.id.txtTrainerFromValue)
    AnyTextView txtTrainerFromValue;
    public Drawable drawableTrainer;
    @BindView(R.id.linGuestFields)
    LinearLayout linGuestFields;
    @BindView(R.id.edtComments)
    AnyEditTextView edtComments;
    @BindView(R.id.imgBtnAddGuests)
    ImageView imgBtnAddGuests;
    @BindView(R.id.lblTrainerName)
    AnyTextView lblTrainerName;
    @BindView(R.id.txtTrainerNameValue)
    AnyTextView txtTrainerNameValue;
    @BindView(R.id.lblLocation)
    AnyTextView lblLocation;
    @BindView(R.id.linContent3)
    LinearLayout linContent3;
    @BindView(R.id.linOne1H1)
    LinearLayout linOne1H1;
    @BindView(R.id.lblAddGuestDetails)
    AnyTextView lblAddGuestDetails;
    @BindView(R.id.lblTrainers)
    AnyTextView lblTrainers;
    @BindView(R.id.lblComments)
    AnyTextView lblComments;
    @BindView(R.id.linResourcePicker)
    LinearLayout linResourcePicker;
    @BindView(R.id.linLookingForPartner)
    LinearLayout linLookingForPartner;
    @BindView(R.id.lblLookingForPartner)
    AnyTextView lblLookingForPartner;
    @BindView(R.id.switchLookingForPartner)
    SwitchPlus switchLookingForPartner;
    @BindView(R.id.pickerGeneral)
    LinearLayout pickerRoot;
    @BindView(R.id.genericSinglePicker)
    LinearLayout genericSinglePicker;
    @BindView(R.id.picker_generic)
    CustomNumberPicker pickerGeneric;
    @BindView(R.id.txtAreaValue)
    AnyTextView txtArea;
    /**
     * Drawables kept for subclasses to decorate labels. Nothing in this class assigns them.
     */
    protected Drawable drawable, drawableDuration, drawableTypes;
    /**
     * Set to true by showWaivers when the server returns no waivers, so the agree checkbox can be
     * skipped.
     */
    protected boolean waiverNotRequired;
    /**
     * Default guest limit of 4, which callers can override through setMaxGuests.
     */
    public int maxGuests = 4;
    /**
     * Hold time in minutes used when startTimer is called with 0. startTimer then counts down from
     * 14:59.
     */
    protected int DEFAULT_TIME = 15;
    /**
     * Whole minutes left in the countdown; seconds holds the part of the current minute. Together
     * they are shown as "mm:ss".
     */
    int time = 1;
    int seconds = 59;
    private OnItemClickCallback callBackCounter;
    protected ActivityReservation reservation;
    public Animation animSlideInBottom;
    public Animation animSlideOutBottom;
    protected Animation blinkAnimation;
    private boolean onStop;
    private boolean lookingForPartner = false;
    /**
     * The top-bar timer blinks only in the final minute, once seconds drops below this value,
     * which gives 14 blinking ticks.
     */
    private int MAX_DELAY_TO_SHOW_BLINKS = 15;
    /**
     * In the final minute the extension dialog is offered once seconds is at or below this value.
     */
    private int MAX_DELAY_TO_SHOW_DIALOG = 10;
    /**
     * False when the countdown runs hidden (startTimer(0)). This also chooses the navigation path
     * in handleTimeOut and the cleanup in onPause.
     */
    private boolean viewTime = true;
    /**
     * Created on the thread that constructs the fragment and used to post the one-second ticks. It
     * is cleared in cleanDetails and onDestroyView.
     */
    private Handler handlerCountDown = new Handler();

    ActivityProperties activityProperties;
    ArrayList<ActivityResourceType> activityResourceType;
    View view;
    BaseActivitiesPresenterOperationsImp basePresenter;
    SportsManager sportsManager;
    ActivitiesManager activitiesManager;
    MemberManager memberManager;
    NextGenPicker nextGenPicker;
    private OnFragmentOverlaped onFragmentOverlapped;
    private GenericConfirmationDialog warningDialog;
    private boolean showingDialog = false;
    /**
     * Set when the user declines the extension dialog. After that, showExtensionTimeDialog returns
     * at once for the rest of this fragment's life unless it is reset through the setter.
     */
    private boolean dontShowAgain;
    private Runnable runnable;
    private boolean editReservation;

    /**
     * Becomes true once the countdown passes 00:00. It stops further ticks from being posted and
     * lets onResume finish a timeout that happened while stopped.
     */
    protected boolean timeOut;
    private boolean editForSecondaryMember;
    private ActivityArea activityArea;
    /**
     * Checked by isFragmentAlive before the extension dialog is shown; empty unless a caller sets
     * it.
     */
    private String fragmentTag = "";
    /**
     * Resource labels supplied by a subclass or caller. Each tag is expected to be a
     * PlayerActivity, because loadActivityResourceType casts it directly.
     */
    private ArrayList<TextView> textViewsResources = new ArrayList<>();
    /**
     * Returns a fragment with no arguments. A caller must set a Bundle before the view is created,
     * because getArgumentsData reads getArguments() without a null check.
     */
    public static BaseFragment newInstance() {
        BaseFragment fragment = new BaseActivitiesDetailsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The target fragment is cast to OnFragmentOverlaped and told it is being covered. This
        // throws ClassCastException if a target of another type was set; with no target, nothing
        // is notified.
        onFragmentOverlapped= (OnFragmentOverlaped) getTargetFragment();
        if (onFragmentOverlapped!=null){
            onFragmentOverlapped.onFragmentOverLapped();
        }
        // Animations and managers are created here rather than in onCreateView, so they already
        // exist when onViewCreated builds the presenter from activitiesManager and sportsManager.
        animSlideInBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_bottom);
        animSlideOutBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
        blinkAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.blink_animation);
        sportsManager = new SportsManager(getMainActivity());
        activitiesManager = new ActivitiesManager(getMainActivity());
        memberManager = new MemberManager(getMainActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_activities_info_details, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: arguments must be parsed before the presenter exists and before
        // applyActivityProperties reads the parsed properties.
        getArgumentsData();
        initPresenters();
        applyActivityProperties();
    }

    private void applyActivityProperties() {
        // Only hides the looking-for-partner row. If properties are null or allow the row, it
        // keeps its layout visibility.
        if (getActivityProperties()!=null && !getActivityProperties().isShowLookingForPartner()){
            linLookingForPartner.setVisibility(View.GONE);
        }
    }

    @Override
    protected void applyFragmentTheme() {

    }

    @Override
    protected void setEventListeners() {
        scrollParent.setOnTouchListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Removes every pending countdown tick so the runnable cannot touch the top bar after the
        // view is gone. Any exception here, such as a missing top bar, is caught and printed.
        super.onDestroyView();
        try {
            if (handlerCountDown != null)
                handlerCountDown.removeCallbacksAndMessages(null);
            getCustomTopBar().getCountDownTimer().clearAnimation();
            Log.e(BaseActivitiesDetailsFragment.class.getSimpleName(), "ON Pause");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // The details screen shows no right-side actions in the top bar.
        customTopBar.hideRightIcons();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    @Override
    public void getArgumentsData() {
        // Both values arrive as JSON strings. Gson's fromJson returns null for a null string, so a
        // missing key leaves the field null rather than failing.
        String stringField = getArguments().getString("key_activity");
        setSelectedActivity(gson.fromJson(stringField, Activity.class));
        stringField = getArguments().getString("key_activity_propertie");
        setActivityProperties(gson.fromJson(stringField, ActivityProperties.class));
    }


    @Override
    public void initPresenters() {
        // The presenter holds this fragment as its view and calls back into the
        // BaseActivitiesViewOperations methods below.
        basePresenter = new BaseActivitiesPresenterOperationsImp(this, activitiesManager, sportsManager);
    }


    @Override
    public void showLoaders() {
        showLoader();
    }

    @Override
    public void hideLoaders() {
        hideLoader();
    }

    @Override
    public void showMessage(String message) {
        showInfoDialog(message);
    }

    @Override
    public void showWaivers(final ArrayList<Waiver> waivers) {
        try {
            // A null list is treated the same as an empty one: the waiver link and checkbox are
            // hidden and the waiver is marked not required.
            if (waivers != null && !waivers.isEmpty()) {
                SpannableString content = new SpannableString("I agree with this waiver content");
                content.setSpan(new UnderlineSpan(), 18, 32, 0);
                txtWaiverContent.setVisibility(View.VISIBLE);
                checkBoxAgree.setVisibility(View.VISIBLE);
                txtWaiverContent.setText(content);
                txtWaiverContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This flag is recorded so that onPause can find the waiver fragment by
                        // tag and close it. onResume clears it again.
                        fragmentWaiverLoaded = true;
                        Bundle bundle = new Bundle();
                        // The waivers are handed to the waiver screen serialized as JSON under
                        // "event_waivers".
                        bundle.putString("event_waivers", gson.toJson(waivers));
                        EventWaiverFragment eventWaiverFragment = new EventWaiverFragment();
                        eventWaiverFragment.setArguments(bundle);
                        replaceFragment(eventWaiverFragment);
                    }
                });
            } else {
                txtWaiverContent.setVisibility(View.GONE);
                checkBoxAgree.setVisibility(View.GONE);
                waiverNotRequired = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void loadActivityResourceType(final ArrayList<ActivityResourceType> activityResourceType) {
        // The list is stored even when it is empty or null, so getActivityResourceType always
        // returns the latest value.
        this.activityResourceType = activityResourceType;
        if (activityResourceType != null && activityResourceType.size() > 0 && textViewsResources!= null) {
            // When properties are null or hide resources, a non-empty list leaves the labels
            // untouched.
            if (getActivityProperties()!=null && getActivityProperties().isShowResources()) {
                for (TextView textView : textViewsResources) {
                    if (textView!=null){
                        // A label whose tag is null is still made visible but keeps its current
                        // text.
                        PlayerActivity playerActivity = (PlayerActivity) textView.getTag();
                        if (playerActivity != null) {
                            if (playerActivity.getResource() != null) {
                                textView.setText(playerActivity.getResource().getResourceName());
                            } else {
                                textView.setText("Select Equipment");
                            }
                        }
                        textView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }else{
            // A null or empty list (or a null label list) takes this branch. It clears any
            // resource chosen on each tagged PlayerActivity and hides its label, so no stale
            // equipment stays selected.
            if (textViewsResources != null && !textViewsResources.isEmpty()){
                for (TextView textView : textViewsResources) {
                    if (textView!=null){
                        PlayerActivity playerActivity = (PlayerActivity) textView.getTag();
                        if (playerActivity != null) {
                           playerActivity.setResource(null);
                        }
                       textView.setVisibility(View.GONE);
                    }
                }
            }

        }
    }

    /**
     * The counter is in minutes; 0 means "use DEFAULT_TIME and keep the display hidden". One
     * minute is subtracted because seconds supplies the fractional part: counter 5 with seconds at
     * 59 starts at 04:59. seconds is not reset here and keeps its current value, which is 59 from
     * the field initializer.
     */
    public void startTimer(int counter) {
        try {
            if (counter == 0) {
                viewTime = false;
                this.time = DEFAULT_TIME;
            } else {
                time = counter;
            }
            time--;
            runnable = new Runnable() {
                @Override
                public void run() {

                    // This fires only in the final minute once fewer than 15 seconds remain. Each
                    // tick also pushes the remaining seconds to callBackCounter, which is the open
                    // extension dialog after it is shown.
                    if (time == 0 && seconds < MAX_DELAY_TO_SHOW_BLINKS) {
                        if (callBackCounter != null) {
                            callBackCounter.onItemClicked("Reservation hold time is ending in " + seconds + " seconds Do you want to extend it");
                        }
                        if (viewTime) {
                            // The blink is started only if no animation is running, so repeated
                            // ticks do not restart it.
                            if (getCustomTopBar().getCountDownTimer().getAnimation() == null)
                                getCustomTopBar().getCountDownTimer().startAnimation(blinkAnimation);
                            getCustomTopBar().showCountDownTimer(String.format("%02d", time) + ":" + String.format("%02d", seconds));
                        }
                        // This is checked on every tick from 10 seconds down.
                        // showExtensionTimeDialog's own guards keep it to one open dialog at a
                        // time.
                        if (getActivityProperties() != null && getActivityProperties().getExtendTime() > 0 && seconds <= MAX_DELAY_TO_SHOW_DIALOG) {
                            showExtensionTimeDialog();
                        }
                    } else {
                        if (viewTime)
                            getCustomTopBar().showCountDownTimer(String.format("%02d", time) + ":" + String.format("%02d", seconds));
                    }

                    // When a minute ends, time drops by one. At 00:00 the next step takes time to
                    // -1, which is the timeout. Otherwise seconds is set to 60 so that the
                    // decrement below shows 59. For example, 01:00 leads to 00:59.
                    if (seconds == 0) {
                        time--;
                        if (time == -1) {
                            timeOut = true;
                            System.out.println("Time up");
                            seconds = 0;
                            // While stopped, the navigation is skipped here and onResume runs it
                            // later, because timeOut stays true.
                            if (!isOnStop()) {
                                handleTimeOut();
                            }
                            cleanDetails();
                        } else {
                            seconds = 60;
                        }
                    }
                    if (seconds > 0) {
                        seconds--;
                    } else {
                        seconds = 0;
                    }
                    // After a timeout no new tick is posted, which ends the loop. Every other tick
                    // posts itself one second later.
                    if (!timeOut) {
                        handlerCountDown.postDelayed(runnable, 1000);
                    }
                }

            };
            // The first display appears one second after this call, not immediately.
            handlerCountDown.postDelayed(runnable, 1000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void showUpArrow(TextView txtValues) {
        Drawable drawable = getDrawable(R.drawable.ic_up_arrow_white);
        // The arrow is tinted with the theme's font background colour before it is placed at the
        // right of the label.
        themeManager.getColoredDrawable(drawable, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        setViewDrawablesLTRB(txtValues, null, null, drawable, null);
    }

    @Override
    protected void showDownArrow(TextView txtValues) {
        Drawable drawable = getDrawable(R.drawable.ic_down_arrow_white);
        themeManager.getColoredDrawable(drawable, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        setViewDrawablesLTRB(txtValues, null, null, drawable, null);
    }

    private void cleanDetails() {
        // All pending ticks are removed before the views are torn down, so no later tick can
        // reopen the dialog.
        handlerCountDown.removeCallbacksAndMessages(null);
        removeViews();
    }

    private void removeViews() {
        // The picker is hidden with the slide-out animation, and only when it is visible.
        if (linResourcePicker != null && linResourcePicker.getVisibility() == View.VISIBLE)
            hidePicker(linResourcePicker, animSlideOutBottom);

        if (nextGenPicker != null && nextGenPicker.getVisibility() == View.VISIBLE)
            nextGenPicker.hidePicker();
        getMainActivity().hideInfoDialog();
        // The warning dialog is dismissed only while it is flagged as showing. A dialog that was
        // already answered is left alone.
        if (showingDialog && warningDialog != null) {
            warningDialog.dismiss();
        }
        Utilities.hideKeyboard(getActivity());
    }

    private void handleTimeOut() {
        // The left-navigation handler is used when the timer was visible or there is no hold time.
        // For a hidden countdown with a hold time, the code steps back twice instead.
        if (isViewTime() || (getActivityProperties() != null && getActivityProperties().getHoldTime() == 0)) {
            handleLeftNevigation();
        } else {
            onBackPressed();
            onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This runs for a hidden countdown with a hold time, or when properties are null. The
        // member search screen is closed unless its contactPick flag shows that it opened a
        // contact picker.
        if (!isViewTime() && (activityProperties == null || activityProperties.getHoldTime() != 0)) {
            ActivityMemberSearchFragment activityMemberSearchFragment  = (ActivityMemberSearchFragment) getMainActivity().getFragmentByTag(ActivityMemberSearchFragment.class.getSimpleName());
            if (activityMemberSearchFragment!=null && !activityMemberSearchFragment.contactPick){
                activityMemberSearchFragment.goBack();
            }
        }
        // Closes the waiver screen opened from showWaivers, if it is still found by its class-name
        // tag.
        if (fragmentWaiverLoaded) {
            EventWaiverFragment eventWaiverFragment = (EventWaiverFragment) getMainActivity().getFragmentByTag(EventWaiverFragment.class.getSimpleName());
            if (eventWaiverFragment != null) {
                eventWaiverFragment.goBack();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Resetting this means a later onPause will not close a waiver screen unless the link
            // is tapped again.
            fragmentWaiverLoaded = false;
            ActivityMemberSearchFragment activityMemberSearchFragment = (ActivityMemberSearchFragment) getMainActivity().getFragmentByTag(ActivityMemberSearchFragment.class.getSimpleName());
            // With no timeout and no member search screen on top, the visible timer is restored
            // and the stopped flag is cleared. With a timeout, the cleanup and navigation that the
            // runnable skipped while stopped are done here.
            if (!isTimeOut() && activityMemberSearchFragment == null) {
                setViewTime(true);
                onStop = false;
            } else {
                if (isTimeOut() && isOnStop()) {
                    cleanDetails();
                    handleTimeOut();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showExtensionTimeDialog() {
        // This is called on every tick in the last 10 seconds. These guards stop the dialog from
        // stacking, reappearing after a refusal, or opening while the fragment is stopped.
        if (showingDialog || dontShowAgain || isOnStop())
            return;
        showingDialog = true;
        warningDialog = new GenericConfirmationDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", "Confirmation");
        bundle.putString("info", "Reservation hold time is ending in 10 seconds Do you want to extend it");
        bundle.putString("cancel_info", "No");
        bundle.putString("okay_info", "Yes ");
        warningDialog.setArguments(bundle);
        warningDialog.setCallBack(new OnClickListener() {
            @Override
            public void onOkayPressed() {
                // Yes adds one minute to the countdown and uses up one of the allowed extensions.
                // For example, 00:08 with extendTime 2 becomes 01:07 on the next tick, with
                // extendTime 1. Once extendTime reaches 0, no more dialogs are offered.
                time++;
                // getActivityProperties() cannot be null here, because the dialog is only opened
                // after the tick has checked that properties exist.
                getActivityProperties().setExtendTime(getActivityProperties().getExtendTime() - 1);
                getMainActivity().hideInfoDialog();
                showingDialog = false;
                getCustomTopBar().getCountDownTimer().clearAnimation();
            }

            @Override
            public void onCancelledPressed() {
                showingDialog = false;
                // No and the close button both mean the user declined, so later ticks will not
                // offer the extension again.
                setDontShowAgain(true);
            }

            @Override
            public void onCrossClicked() {
                showingDialog = false;
                setDontShowAgain(true);
            }
        });
        // The dialog is shown only while the fragment is alive. Only then does it become
        // callBackCounter, so later ticks update its countdown text.
        if (isFragmentAlive(fragmentTag)) {
            warningDialog.show(getActivity().getSupportFragmentManager(), warningDialog.getClass().getSimpleName());
            callBackCounter = warningDialog;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Any touch that starts on the scroll area closes open pickers, dialogs and the keyboard.
        // Returning false lets the ScrollView still handle the gesture and scroll.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            removeViews();
        return false;
    }

    public boolean isFragmentWaiverLoaded() {
        return fragmentWaiverLoaded;
    }

    public void setFragmentWaiverLoaded(boolean fragmentWaiverLoaded) {
        this.fragmentWaiverLoaded = fragmentWaiverLoaded;
    }

    public Activity getSelectedActivity() {
        return selectedActivity;
    }

    public void setSelectedActivity(Activity selectedActivity) {
        this.selectedActivity = selectedActivity;
    }

    public ActivityProperties getActivityProperties() {
        return activityProperties;
    }

    public void setActivityProperties(ActivityProperties activityProperties) {
        this.activityProperties = activityProperties;
    }

    public int getMaxGuests() {
        return maxGuests;
    }

    public void setMaxGuests(int maxGuests) {
        this.maxGuests = maxGuests;
    }

    public ArrayList<ActivityResourceType> getActivityResourceType() {
        return activityResourceType;
    }

    public void setActivityResourceType(ArrayList<ActivityResourceType> activityResourceType) {
        this.activityResourceType = activityResourceType;
    }

    public boolean isLookingForPartner() {
        return lookingForPartner;
    }

    public void setLookingForPartner(boolean lookingForPartner) {
        this.lookingForPartner = lookingForPartner;
    }

    public boolean isViewTime() {
        return viewTime;
    }

    public void setViewTime(boolean viewTime) {
        this.viewTime = viewTime;
    }

    public Handler getHandlerCountDown() {
        return handlerCountDown;
    }

    /**
     * Replacing the handler after the timer has started leaves earlier ticks on the old handler,
     * which cleanDetails and onDestroyView then no longer clear.
     */
    public void setHandlerCountDown(Handler handlerCountDown) {
        this.handlerCountDown = handlerCountDown;
    }

    public ActivityReservation getReservation() {
        return reservation;
    }

    public void setReservation(ActivityReservation reservation) {
        this.reservation = reservation;
    }

    public boolean isTimeOut() {
        return timeOut;
    }

    public void setTimeOut(boolean timeOut) {
        this.timeOut = timeOut;
    }

    public boolean isOnStop() {
        return onStop;
    }

    /**
     * Nothing in this class sets this to true. Callers mark the fragment as stopped so that
     * timeouts and the extension dialog are deferred.
     */
    public void setOnStop(boolean onStop) {
        this.onStop = onStop;
    }

    public void setCallBackCounter(OnItemClickCallback callBackCounter) {
        this.callBackCounter = callBackCounter;
    }

    public boolean isShowingDialog() {
        return showingDialog;
    }

    public void setShowingDialog(boolean showingDialog) {
        this.showingDialog = showingDialog;
    }

    public boolean isDontShowAgain() {
        return dontShowAgain;
    }

    public void setDontShowAgain(boolean dontShowAgain) {
        this.dontShowAgain = dontShowAgain;
    }

    public boolean isEditReservation() {
        return editReservation;
    }

    public void setEditReservation(boolean editReservation) {
        this.editReservation = editReservation;
    }

    public boolean isEditForSecondaryMember() {
        return editForSecondaryMember;
    }

    public void setEditForSecondaryMember(boolean editForSecondaryMember) {
        this.editForSecondaryMember = editForSecondaryMember;
    }

    public ActivityArea getActivityArea() {
        return activityArea;
    }

    public void setActivityArea(ActivityArea activityArea) {
        this.activityArea = activityArea;
    }

    public String getFragmentTag() {
        return fragmentTag;
    }

    public void setFragmentTag(String fragmentTag) {
        this.fragmentTag = fragmentTag;
    }

    public ArrayList<TextView> getTextViewsResources() {
        return textViewsResources;
    }

    /**
     * The new list replaces the one loadActivityResourceType iterates. Its labels need
     * PlayerActivity tags for the casts there.
     */
    public void setTextViewsResources(ArrayList<TextView> textViewsResources) {
        this.textViewsResources = textViewsResources;
    }
}

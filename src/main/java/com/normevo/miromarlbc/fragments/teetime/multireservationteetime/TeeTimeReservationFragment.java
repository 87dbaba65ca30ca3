/*
 * Drives a tee-time booking screen: a list of reservation rows plus shared controls for hole
 * count, number of golfers, comments, a lottery time window, group linking and cancellation. Taps,
 * checkbox changes and picker picks are forwarded to a TeeTimePOpsImpl presenter, which answers
 * through the TeeTimeVOps callbacks implemented here to change views, refresh the adapter or open
 * other screens. The row list is one instance shared with the adapter and the presenter, and the
 * booking data lives in the main activity's bookTeeTimeDataHolder. Setup runs in a fixed order:
 * arguments are read, then views and the adapter are built, then the presenter is created and told
 * whether this is a new booking or an edit. Before the player search or lottery timing screen
 * opens, the target row index and the global flag are saved, so the results that return through
 * onReceived or onLotteryTimingsReceived reach the right row.
 */
package com.normevo.miromarlbc.fragments.teetime.multireservationteetime;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.Explode;
import android.transition.TransitionInflater;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.TeeTimeAdapter;
import com.normevo.miromarlbc.callbacks.CallBackLotteryTimings;
import com.normevo.miromarlbc.callbacks.OnClickListener;
import com.normevo.miromarlbc.callbacks.OnClickListenerWithData;
import com.normevo.miromarlbc.callbacks.OnClickListenerWithDataExtended;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.callbacks.OnReceivedCallBack;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.coredata.MemberBuddy;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomNumberPicker;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.nextgenpicker.CallbackNextGenPicker;
import com.normevo.miromarlbc.customviews.nextgenpicker.NextGenPicker;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.concierge.ConciergeManager;
import com.normevo.miromarlbc.dao.teetime.LotteryTime;
import com.normevo.miromarlbc.dao.teetime.MultiReservationViewable;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTimeExtended;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTimeMemberSearchMultiReservation;
import com.normevo.miromarlbc.dao.teetime.SheetRequestHeader;
import com.normevo.miromarlbc.dao.teetime.TeeSheetReservationResponse;
import com.normevo.miromarlbc.dao.teetime.TeeSlot;
import com.normevo.miromarlbc.dao.teetime.TeeTimeProperties;
import com.normevo.miromarlbc.dao.teetime.TimeSlotTeeTime;
import com.normevo.miromarlbc.dialogs.GenericConfirmationDialog;
import com.normevo.miromarlbc.dialogs.GenericConfirmationDialogWithText;
import com.normevo.miromarlbc.dialogs.TeeTimeLastReservationsDialog;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.buddy.share.ChatShareFragment;
import com.normevo.miromarlbc.fragments.search.GeneralBuddiesSearchFragmentMulti;
import com.normevo.miromarlbc.fragments.teetime.lotterymvp.LotteryTimeFragment;
import com.normevo.miromarlbc.fragments.teetime.lotterymvp.LotteryTimeModel;
import com.normevo.miromarlbc.model.concierge.ConciergeReservation;
import com.normevo.miromarlbc.model.event.EventChat;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * One instance serves as the click, check, text, picker, touch and result listener for its own
 * views and for the rows the adapter binds. Clicks are told apart by view ID, and each row view
 * carries its MultiReservationViewable as its tag, so onClick can tell the presenter which row was
 * touched.
 */
@Deprecated
public class TeeTimeReservationFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, TeeTimeVOps, TextWatcher, CallbackNextGenPicker, OnReceivedCallBack, CallBackLotteryTimings, View.OnTouchListener {

    /**
     * Passed to handleLastReservations by the top-level last-play button in place of a row's
     * reservation index. The per-row button passes that row's own index.
     */
    private static final int LAST_PLAY_ALL = -1;
    /**
     * Picker modes for the single shared nextGenPicker. The mode is set with setType before the
     * picker is shown and comes back with every pick, so onValueReceived can route the value to
     * the resources list or to one of the lottery time fields.
     */
    private static final int PICKER_RESOURCES = 1;
    private static final int PICKER_EARLIEST = 2;
    private static final int PICKER_LATEST = 3;
    private static final int PICKER_NONE = 0;

    /**
     * Shared drawables for the selected (filled) and unselected (unfilled) state of golfer and
     * hole buttons. Because they are static, every instance sees whatever was loaded or recolored
     * last. onCreate loads them and applyFragmentTheme replaces them with recolored versions.
     */
    public static Drawable shapeWhiteUnFilled;
    public static Drawable shapeWhiteFilled;
    /**
     * Shows one item per MultiReservationViewable in reservationViewables. The adapter binds the
     * row views with this fragment as their listener.
     */
    @BindView(R.id.recyclerPlayerTeeTimes)
    RecyclerView recyclerPlayerTeeTimes;

    @BindView(R.id.btnTbd)
    AnyButtonView btnTbd;

    @BindView(R.id.checkLinkGroups)
    CheckBox checkLinkGroups;

    @BindView(R.id.checkBreakLinkAllow)
    CheckBox checkBreakLinkAllow;

    @BindView(R.id.linH2SelectHoles)
    LinearLayout linH2SelectHoles;

    @BindView(R.id.linH2Members)
    LinearLayout linH2Members;

    @BindView(R.id.txtHole1)
    AnyTextView txtHole1;

    @BindView(R.id.txtLableSelectGolfers)
    AnyTextView txtLableSelectGolfers;

    @BindView(R.id.txtHole2)
    AnyTextView txtHole2;

    @BindView(R.id.txtAddMembers)
    AnyTextView txtAddMembers;

    @BindView(R.id.txtSelectPlayers)
    AnyTextView txtSelectPlayers;

    @BindView(R.id.txtBookNow)
    AnyButtonView txtBookNow;

    @BindView(R.id.txtComments)
    AnyEditTextView txtComments;

    @BindView(R.id.txtHole9)
    AnyTextView txtHole9;

    @BindView(R.id.txtHole18)
    AnyTextView txtHole18;

    @BindView(R.id.imgAddGuests)
    ImageView imgAddGuests;

    @BindView(R.id.linBtnLastPlay)
    LinearLayout linBtnLastPlay;

    @BindView(R.id.txtLblHoles1To9)
    AnyTextView txtLblHoles1To9;

    @BindView(R.id.txtLblHoles1To18)
    AnyTextView txtLblHoles1To18;

    @BindView(R.id.txtHoles1To9)
    AnyTextView txtHoles1To9;

    @BindView(R.id.txtHoles1To18)
    AnyTextView txtHoles1To18;

    @BindView(R.id.linCrossOver)
    LinearLayout linCrossOver;

    @BindView(R.id.txtCrossOverDetails)
    AnyTextView txtCrossOverDetails;

    @BindView(R.id.txtCourseTimingInfo)
    AnyTextView txtCourseTimingInfo;

    @BindView(R.id.txtLblComments)
    AnyTextView txtLblComments;

    @BindView(R.id.txtLbGolfCourse)
    AnyTextView txtLbGolfCourse;

    @BindView(R.id.linLinkBreak)
    LinearLayout linLinkBreak;

    @BindView(R.id.btnCancel)
    AnyButtonView btnCancel;

    @BindView(R.id.txtPlayer1)
    AnyTextView txtPlayer1;

    @BindView(R.id.txtPlayer2)
    AnyTextView txtPlayer2;

    @BindView(R.id.txtPlayer3)
    AnyTextView txtPlayer3;

    @BindView(R.id.txtPlayer4)
    AnyTextView txtPlayer4;

    @BindView(R.id.txtPlayer5)
    AnyTextView txtPlayer5;

    @BindView(R.id.txtPlayer6)
    AnyTextView txtPlayer6;

    @BindView(R.id.txtPlayer7)
    AnyTextView txtPlayer7;

    @BindView(R.id.txtPlayer8)
    AnyTextView txtPlayer8;


    @BindView(R.id.linAllGolfers)
    LinearLayout linAllGolfers;

    @BindView(R.id.linGolfers)
    LinearLayout linGolfers;

    @BindView(R.id.linInviteBuddies)
    LinearLayout linInviteBuddies;

    @BindView(R.id.btnInviteBuddies)
    AnyButtonView btnInviteBuddies;

    @BindView(R.id.linH2Golfers)
    LinearLayout linH2Golfers;

    @BindView(R.id.linH2SelectLastPlay)
    LinearLayout linH2SelectLastPlay;

    /**
     * The field name and the layout ID differ. This view opens the dialog of past reservations for
     * every row at once.
     */
    @BindView(R.id.txtSelectPlayerPop)
    AnyButtonView btnLastReservations;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.linAddMembersName)
    LinearLayout linAddMembersName;

    @BindView(R.id.linComments)
    LinearLayout linComments;

    @BindView(R.id.txtLableSelectHoles)
    AnyTextView txtLableSelectHoles;

    @BindView(R.id.relRoot)
    RelativeLayout relRoot;

    @BindView(R.id.linLottery)
    LinearLayout linLottery;

    @BindView(R.id.txtLottery)
    AnyTextView txtLottery;

    @BindView(R.id.genericSinglePicker)
    LinearLayout genericSinglePicker;

    @BindView(R.id.picker_generic)
    CustomNumberPicker pickerGeneric;


    @BindView(R.id.pickerGeneral)
    LinearLayout pickerGeneral;


    /**
     * The inflated root, kept so the lottery popup has a view to anchor showAtLocation on.
     */
    View view;
    /**
     * Index 0 to 7 of the last golfer-count button tapped. onClick sets it just before forwarding
     * to the presenter.
     */
    int playerNo;
    /**
     * The one picker shared by resource selection and the earliest and latest lottery times. Its
     * current type decides whether tapping a time field again hides it, and which target a picked
     * value goes to.
     */
    private NextGenPicker nextGenPicker;
    /**
     * Not null only while the earliest/latest popup exists. showEarliestAndLatestDialog builds a
     * popup only when this is null, and dismissPopUpEarliestAndLatest sets it back to null so the
     * next request builds a fresh one.
     */
    private PopupWindow popUpEarliestAndLatest;
    /**
     * Both text views are reassigned to views inside the current popup each time it is built.
     * onValueReceived writes picked times into them, so they must be set before an earliest or
     * latest pick arrives.
     */
    private TextView txtEarliestTime;
    private TextView txtLatestTime;
    private LotteryTime lotteryTime;
    /**
     * Last index picked in the resources picker, used to preselect that entry the next time. 0
     * means the list opens at its start.
     */
    private int resourcesIndex;
    private TeeTimePOpsImpl presenter;
    private ConciergeReservation conciergeReservation;
    private ConciergeManager conciergeManager;
    /**
     * Hole count last passed to mark9Holes or mark18Holes.
     */
    private int selectedHoles;
    /**
     * While false, countdown updates are not shown in the top bar. It is cleared whenever this
     * screen opens another one on top of itself.
     */
    private boolean showingTime;
    private boolean showTimer;
    /**
     * Saved before the player search or lottery timing screen opens, so the result is applied to
     * every row (true) or only to the row in reservationIndex.
     */
    private boolean globalAdd;
    private int reservationIndex;

    private TeeTimeAdapter teeTimeReservationAdapter;
    /**
     * The same list object is handed to the adapter in initViews and to the presenter in
     * showMultiReservations. The code empties and refills it rather than swapping in a new list.
     */
    private ArrayList<MultiReservationViewable> reservationViewables = new ArrayList<>();
    /**
     * Ids returned by the player search through onReceived. They are passed to the presenter and
     * sent back to the next search as invitation_ids.
     */
    private ArrayList<Integer> invitations;
    /**
     * Starts at 2. A KEY_FROM argument of 1 turns on edit mode, and clearClientId treats 1
     * differently from every other value.
     */
    private int navigationFrom;
    private boolean editReservation;
    /**
     * onCreate sets this to false, so the first onStart only re-arms it. Every later onStart while
     * this instance lives sends the user back.
     */
    private boolean enableGoBack;
    /**
     * Set by the presenter through loadSheetRequestHeader. Its client id is released in onPause.
     */
    private SheetRequestHeader sheetRequestHeader;
    /**
     * Defaults that apply before any arguments are read. onCreate sets enableGoBack to false
     * again, so the true here holds only until creation.
     */
    public TeeTimeReservationFragment() {
        showTimer = true;
        resourcesIndex = 0;
        showingTime = true;
        navigationFrom = 2;
        enableGoBack = true;
    }

    /**
     * Keys 0 to 7 map to the eight global golfer-count buttons. The map is filled in initViews,
     * and a lookup outside that range returns null.
     */
    HashMap<Integer, TextView> players = new HashMap<>();
    /**
     * Hole counts passed to the presenter by the global 9 and 18 buttons and by the row hole
     * buttons in onClick.
     */
    private final int HOLES_9 = 9;
    private final int HOLES_18 = 18;
    private boolean restrictedTBD; // If all members restricted for tbd
    private boolean tdbReservation;
    /**
     * Read from the transition_name argument and given to relRoot, so the shared-element move
     * transition can find its target.
     */
    private String transitionName;


    /**
     * The drawables are loaded here, before any view code uses them. The enter transition is
     * postponed until initViews has built the list and calls startPostponedEnterTransition. The
     * move shared-element transition is set only on Lollipop and later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableGoBack = false;
        shapeWhiteUnFilled = getDrawable(R.drawable.ic_number_border);
        shapeWhiteFilled = getDrawable(R.drawable.ic_number_white_bg);
        postponeEnterTransition();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setSharedElementEnterTransition(TransitionInflater.from(getContext()).inflateTransition(android.R.transition.move));
        }
    }

    /**
     * Inflates and binds the layout. On API 21 and up the screen also enters with a bouncing
     * Explode transition.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_tee_time_reservation_new, container, false);
        ButterKnife.bind(this, view);
        if (Build.VERSION.SDK_INT >= 21) { setEnterTransition(makeExplodeTransition()); }
        return view;
    }

    /**
     * The order matters. The arguments give transitionName and editReservation. initViews must
     * create the adapter and the players map before the presenter is built, because the
     * presenter's first calls land on those views. expand comes from the base fragment.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArgumentsData();
        initViews();
        expand(scrollView);
        initPresenters();
    }

    /**
     * Builds a vertical list with dividers. The adapter receives this fragment as several of its
     * listeners, the member id, the tee-time properties from the shared data holder and the two
     * state drawables. It renders from reservationViewables.
     */
    private void initViews() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            relRoot.setTransitionName(transitionName);
        }
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerPlayerTeeTimes.setLayoutManager(layoutManager);
        recyclerPlayerTeeTimes.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        teeTimeReservationAdapter = new TeeTimeAdapter(getActivity(), reservationViewables, this, themeManager, this, this,
                                                        getMemberId(), getMainActivity().bookTeeTimeDataHolder.getTeeTimeProperties(),
                                                        shapeWhiteUnFilled, shapeWhiteFilled,null,null);

        recyclerPlayerTeeTimes.setAdapter(teeTimeReservationAdapter);

        // The keys match the playerNo values assigned in onClick and the Integer tags set in
        // showDefaultNoOfGolfer.
        players.put(0, txtPlayer1);
        players.put(1, txtPlayer2);
        players.put(2, txtPlayer3);
        players.put(3, txtPlayer4);
        players.put(4, txtPlayer5);
        players.put(5, txtPlayer6);
        players.put(6, txtPlayer7);
        players.put(7, txtPlayer8);

        // The picker is created once and added to pickerGeneral. It is reused for every picker
        // type.
        nextGenPicker = new NextGenPicker(getActivity(), this, pickerGeneral);
        pickerGeneral.addView(nextGenPicker);
        // A touch on the scroll area hides the keyboard and the picker. See onTouch.
        scrollView.setOnTouchListener(this);
        // Releases the transition postponed in onCreate, now that the views are ready.
        startPostponedEnterTransition();
    }

    /**
     * Wires the global controls to the presenter. The 9 and 18 hole buttons get a listener only if
     * they are visible when this runs, so a button made visible later through show9Holes or
     * show18Holes gets no listener from here.
     */
    @Override
    protected void setEventListeners() {

        try {
            if (txtHole9.getVisibility() == View.VISIBLE) {
                txtHole9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.handleHoles(HOLES_9);
                    }
                });
            }
            if (txtHole18.getVisibility() == View.VISIBLE) {
                txtHole18.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.handleHoles(HOLES_18);
                    }
                });
            }
            // Booking reads the first tee of the selected time slot. A lottery slot goes to
            // lottery validation and any other slot is reserved directly. If the tee list is
            // empty, get(0) throws and the exception is only printed.
            txtBookNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Tee slot type 7 is a lottery slot
                        if (((TeeSlot) getMainActivity().bookTeeTimeDataHolder.getTimeSlotTeeTime().getTees().get(0)).getTeeSlotType() == 7) {
                            presenter.validateLotteryReservation();
                        } else {
                            presenter.reserve();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            // The add icon in the global section asks for a global add with index 0. The row
            // version of the same ID in onClick passes its parent row's index.
            imgAddGuests.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.manageAddPlayers(true, 0);
                }
            });
            // Opens past reservations for all rows. The per-row button in onClick passes its own
            // reservation index instead.
            btnLastReservations.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        presenter.handleLastReservations(LAST_PLAY_ALL);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            });
            // After every edit the whole comment text is pushed to the presenter as the
            // reservation notes, so the presenter always holds the current text.
            txtComments.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        presenter.setReservationNotes(s.toString());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            });
            // The global lottery label opens global lottery handling. The row lottery area is
            // handled in onClick through manageLotteryIndividual.
            txtLottery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.manageLotteryGlobal();
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Recolors the shared state drawables and styles headings, labels, golfer buttons and the
     * picker from the current theme. Only the two static shapes keep the drawable that
     * getColoredDrawable returns.
     */
    @Override
    protected void applyFragmentTheme() {

        // Both shapes are tinted with the primary font color, and the results replace the static
        // drawables that are later passed to setBackgroundDrawable.
        shapeWhiteUnFilled = themeManager.getColoredDrawable(shapeWhiteUnFilled, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
        Drawable drawable_cross = getDrawable(R.drawable.ic_number_birder_cross);
        themeManager.getColoredDrawable(drawable_cross, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
        shapeWhiteFilled = themeManager.getColoredDrawable(shapeWhiteFilled, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());


        Drawable underLine = getDrawable(R.drawable.ic_under_line_field);
        themeManager.getColoredDrawable(underLine, theme.getPalette().getDividerColor().getColorCode());


        //Course Name>>H2 font type.
        themeManager.createBorderShape(txtLbGolfCourse);
        themeManager.applyH2TextStyle(txtLbGolfCourse);
        themeManager.applyBoldStyle(txtCourseTimingInfo);
        themeManager.applyBackgroundFontColor(txtLbGolfCourse);

        themeManager.applyPrimaryColor(txtCourseTimingInfo);
        themeManager.applyPrimaryFontColor(txtLableSelectGolfers);
        themeManager.applyPrimaryFontColor(txtLableSelectHoles);
        themeManager.applyPrimaryFontColor(txtSelectPlayers);
        themeManager.applyPrimaryFontColor(txtCrossOverDetails);
        themeManager.applyPrimaryFontColor(txtLblHoles1To9);
        themeManager.applyPrimaryFontColor(txtLblHoles1To18);
        themeManager.applyPrimaryFontColor(txtHoles1To9);
        themeManager.applyPrimaryFontColor(txtHoles1To18);
        themeManager.applyPrimaryFontColor(txtCourseTimingInfo);
        themeManager.applyPrimaryFontColor(txtAddMembers);


        themeManager.applyPrimaryColor(linH2Members);
        themeManager.applyPrimaryColor(linH2Golfers);
        themeManager.applyPrimaryColor(linH2SelectHoles);
        themeManager.applyPrimaryColor(linH2SelectLastPlay);
        themeManager.applyPrimaryColor(linCrossOver);
        themeManager.applyPrimaryFontColor(txtPlayer1);
        themeManager.applyPrimaryFontColor(txtPlayer2);
        themeManager.applyPrimaryFontColor(txtPlayer3);
        themeManager.applyPrimaryFontColor(txtPlayer4);
        themeManager.applyPrimaryFontColor(txtPlayer5);
        themeManager.applyPrimaryFontColor(txtPlayer6);
        themeManager.applyPrimaryFontColor(txtPlayer7);
        themeManager.applyPrimaryFontColor(txtPlayer8);

        themeManager.applyPrimaryFontColor(txtHole9);
        themeManager.applyPrimaryFontColor(txtHole18);
        themeManager.applyPrimaryFontColor(txtLottery);

        // The comments box background takes the font background color, and the add-guests icon
        // takes the primary font color filter.
        themeManager.setShapeBackgroundColorEditText(txtComments.getBackground(),theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        themeManager.applyIconsColorFilter(imgAddGuests,theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
        themeManager.getColoredDrawable(shapeWhiteFilled, theme.getPalette().getAccentColor().getColorCode());

        themeManager.applyNumberPickerBackground(genericSinglePicker);
        Drawable drawable_down = getDrawable(R.drawable.ic_chevron_right_white_24dp);
        themeManager.getColoredDrawable(drawable_down,theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bottom menu is chosen by this class's simple name.
        handleBottomMenu(TeeTimeReservationFragment.class.getSimpleName());
    }

    /**
     * Creates the fragment with no arguments. getArgumentsData then reads nothing, and the
     * defaults from the constructor stay in place.
     */
    public static BaseFragment newInstance() {
        return new TeeTimeReservationFragment();
    }

    /**
     * Lets the presenter release its state when the view goes away. presenter is created in
     * onViewCreated, so this relies on that step having run.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.cleanDetails();

    }

    /**
     * Hides the right-side icons and sets a fixed title. The presenter can replace the title later
     * through showTitleText.
     */
    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcons();
        customTopBar.setTitle("Book TeeTime");
    }

    /**
     * Shared handler for row views bound by the adapter and for the eight global golfer buttons.
     * Row views carry their MultiReservationViewable as the tag. Each case catches and prints its
     * own exception, so a bad tag never leaves this method.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgDeletePlayer:
                try {
                    presenter.deletePlayerTeeTime(reservationViewables, (MultiReservationViewable) v.getTag());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.txtHole18Individual:
                try {
                    presenter.manageIndividualHoles((MultiReservationViewable) v.getTag(), false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.btnTbd:
                try {
                    presenter.handleTbd((MultiReservationViewable) v.getTag());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            // This case handles views with the hole IDs that carry a row tag. A view with no tag
            // is skipped, because the presenter needs a row to apply the hole count to.
            case R.id.txtHole18:
                try {
                    MultiReservationViewable reservationViewable = (MultiReservationViewable) v.getTag();
                    if (reservationViewable != null) {
                        presenter.handleHolesIndividual(HOLES_18, reservationViewable);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;
            // The row's 9 and 18 toggles call the same presenter method. true means 9 holes and
            // false means 18, which matches how onCheckedChanged passes isChecked.
            case R.id.txtHole9Individual:
                try {
                    presenter.manageIndividualHoles((MultiReservationViewable) v.getTag(), true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;
            case R.id.txtHole9:
                try {
                    MultiReservationViewable reservationViewable = (MultiReservationViewable) v.getTag();
                    if (reservationViewable != null) {
                        presenter.handleHolesIndividual(HOLES_9, reservationViewable);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            // Opens the resources picker for this row. The presenter answers through
            // showResourcesPicker.
            case R.id.txtLblAddResources:
                try {
                    presenter.handleResourcesPicker((MultiReservationViewable) v.getTag());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.btnIndividualLastPlay:
                try {
                    presenter.handleLastReservations(((MultiReservationViewable) v.getTag()).getReservationIndex());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.imgCross:
                try {
                    MultiReservationViewable reservationViewable = (MultiReservationViewable) v.getTag();
                    if (reservationViewable != null) {
                        presenter.deleteReservation(reservationViewable);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;
            // For these row views the tag is a player entry. Its parentIndex is looked up in
            // reservationViewables to find the owning reservation, whose index is passed on. For
            // example, parentIndex 2 forwards reservationViewables.get(2).getReservationIndex().
            case R.id.imgAddGuests:
            case R.id.txtSelectPlayers:
                try {
                    MultiReservationViewable reservationViewable = (MultiReservationViewable) v.getTag();
                    MultiReservationViewable parentReservationViewable = reservationViewables.get(reservationViewable.getParentIndex());
                    if (reservationViewable != null) {
                        presenter.manageAddPlayers(false, parentReservationViewable.getReservationIndex());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.linLottery:
                try {
                    MultiReservationViewable reservationViewable = (MultiReservationViewable) v.getTag();
                    if (reservationViewable != null) {
                        presenter.manageLotteryIndividual(reservationViewable);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;
            // The eight golfer-count buttons are first mapped to indexes 0 to 7. For example,
            // txtPlayer3 gives playerNo 2.
            case R.id.txtPlayer1:
            case R.id.txtPlayer2:
            case R.id.txtPlayer3:
            case R.id.txtPlayer4:
            case R.id.txtPlayer5:
            case R.id.txtPlayer6:
            case R.id.txtPlayer7:
            case R.id.txtPlayer8:
                try {


                    switch (v.getId()) {
                        case R.id.txtPlayer1:
                            playerNo = 0;
                            break;
                        case R.id.txtPlayer2:
                            playerNo = 1;
                            break;
                        case R.id.txtPlayer3:
                            playerNo = 2;
                            break;
                        case R.id.txtPlayer4:
                            playerNo = 3;
                            break;
                        case R.id.txtPlayer5:
                            playerNo = 4;
                            break;
                        case R.id.txtPlayer6:
                            playerNo = 5;
                            break;
                        case R.id.txtPlayer7:
                            playerNo = 6;
                            break;
                        case R.id.txtPlayer8:
                            playerNo = 7;
                            break;
                    }
                    /***If tag is object it means it is the individual . if it is int means global one**/
                    if (v.getTag() instanceof MultiReservationViewable) {
                        presenter.onSelectGolfer((MultiReservationViewable) v.getTag(), playerNo);
                    } else {
                        // The global buttons carry an Integer tag set in showDefaultNoOfGolfer, so
                        // the cast reads back the button's own index.
                        presenter.onGlobalGolfer((int) v.getTag(), playerNo);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;
        }
    }

    /**
     * Reads the optional concierge reservation (JSON parsed with Gson), the navigation source and
     * the transition name. A KEY_FROM value of 1 switches on edit mode before initPresenters runs.
     * Without an arguments bundle the call throws inside the try, and all fields keep their
     * defaults.
     */
    @Override
    public void getArgumentsData() {
        try {
            if (getArguments().containsKey("key_concierge_reservation")) {
                String json = getArguments().getString("key_concierge_reservation");
                setConciergeReservation(gson.fromJson(json, ConciergeReservation.class));
            }
            if (getArguments().containsKey("KEY_FROM")) {
                setNavigationFrom(getArguments().getInt("KEY_FROM"));
                if(getNavigationFrom()==1){
                    editReservation =true;
                }
            }
            transitionName = getArguments().getString("transition_name");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The presenter needs the main activity's shared booking data holder, the member and the edit
     * flag. It is then started through exactly one of the two entry points, which in turn fill in
     * the views through the callbacks below.
     */
    @Override
    public void initPresenters() {
        presenter = new TeeTimePOpsImpl(getMainActivity(), getMainActivity().bookTeeTimeDataHolder, getMemberId(), this, getMember(),editReservation);
        if (editReservation) {
            presenter.manageEditReservation(getMainActivity().bookTeeTimeDataHolder);
        } else {
            presenter.manageNewReservation(getMainActivity().bookTeeTimeDataHolder);
        }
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

    public ConciergeReservation getConciergeReservation() {
        return conciergeReservation;
    }

    public void setConciergeReservation(ConciergeReservation conciergeReservation) {
        this.conciergeReservation = conciergeReservation;
    }

    public int getNavigationFrom() {
        return navigationFrom;
    }

    public void setNavigationFrom(int navigationFrom) {
        this.navigationFrom = navigationFrom;
    }

    /**
     * Two-button dialog with an empty title and Cancel/Ok labels. The single callback goes to the
     * base fragment's showInfoDialog.
     */
    @Override
    public void showInformationDialog(String message, OnItemClickCallback onItemClickCallback) {
        try {
            showInfoDialog("", message, "Cancel", "Ok", null, onItemClickCallback);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * One-button variant. cancelReservation uses it to go back after the user acknowledges the
     * message.
     */
    @Override
    public void showInformationDialogWithSingleButton(String message, OnItemClickCallback onItemClickCallback) {
        try {
            showInfoDialog(message, onItemClickCallback);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Enable and disable calls from the presenter. Each is wrapped so a call that arrives before
     * the views are bound only prints a stack trace.
     */
    @Override
    public void enableCommentsBox() {
        try {
            txtComments.setEnabled(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void disableCommentBox() {
        try {
            txtComments.setEnabled(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void enableReserveButton() {
        try {
            txtBookNow.setEnabled(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void disableReserveButton() {
        try {
            txtBookNow.setEnabled(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Empties the shared list in place and copies the new rows into it, then gives the same list
     * to the presenter and redraws everything. The argument must be a different list object: if it
     * were this same list, clear would run first and the screen would end up empty.
     */
    @Override
    public void showMultiReservations(ArrayList<MultiReservationViewable> reservationViewables) {
        try {
            if (getReservationViewables() != null)
                getReservationViewables().clear();
            getReservationViewables().addAll(reservationViewables);
            presenter.setReservationViewables(getReservationViewables());
            teeTimeReservationAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Full refresh, used when many rows change at once.
     */
    @Override
    public void refreshGolfers() {
        try {
            teeTimeReservationAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rebinds one item by its position in reservationViewables.
     */
    @Override
    public void refreshGolfersAt(int indexToRefresh) {
        try {
            teeTimeReservationAdapter.notifyItemChanged(indexToRefresh);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * type is passed as the payload of notifyItemChanged, so the adapter can rebind only part of
     * the item at that position.
     */
    @Override
    public void refreshGolfersRange(int indexToRefresh, int type) {
        try {
            teeTimeReservationAdapter.notifyItemChanged(indexToRefresh, type);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showCommentsLabel(String message) {
        try {
            txtLblComments.setText(message);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showCourseName(String courseName) {
        try {
            txtLbGolfCourse.setText(courseName);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showCourseTimingInfo(String info) {
        try {
            txtCourseTimingInfo.setText(info);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the first no golfer buttons, hides the rest up to 8, fills the selected one and tags
     * each visible button with its index for onClick. For example, no=4 and selected=1 shows
     * buttons 0 to 3, fills button 1 and hides 4 to 7. With no above 8, the lookup of key 8 is
     * null and the exception stops the loop after eight buttons.
     */
    @Override
    public void showDefaultNoOfGolfer(int no, int selected) {
        try {
            for (int x = no; x < 8; x++) {
                players.get(x).setVisibility(View.GONE);
            }
            for (int x = 0; x < no; x++) {
                TextView textView = players.get(x);
                textView.setVisibility(View.VISIBLE);
                if (x == selected) {
                    themeManager.setBackgroundDrawable(players.get(x), shapeWhiteFilled);
                } else {
                    themeManager.setBackgroundDrawable(players.get(x), shapeWhiteUnFilled);
                }
                textView.setTag(x);
                textView.setOnClickListener(this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only moves the filled highlight among the first golferNo buttons. It does not change
     * visibility. A failure on one button prints and stops the loop, leaving the remaining buttons
     * as they were.
     */
    @Override
    public void showOnGlobalGolferSelected(int golferNo, int selected) {
        for (int x = 0; x < golferNo; x++) {
            try {

                if (x == selected) {
                    themeManager.setBackgroundDrawable(players.get(x), shapeWhiteFilled);
                } else {
                    themeManager.setBackgroundDrawable(players.get(x), shapeWhiteUnFilled);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                break;
            }

        }
    }

    /**
     * Shows the crossover block and labels the two halves with the given names plus " Course". For
     * example, "North" becomes "North Course".
     */
    @Override
    public void showCrossOver(String firstCourse, String secondCourse) {
        try {
            linCrossOver.setVisibility(View.VISIBLE);
            txtHoles1To9.setText(firstCourse + " Course");
            txtHoles1To18.setText(secondCourse + " Course");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void hideCrossOver() {
        try {
            linCrossOver.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void show18Holes() {
        try {
            txtHole18.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void show9Holes() {
        txtHole9.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide18Holes() {
        try {
            txtHole18.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void hide9Holes() {
        try {
            txtHole9.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stores the hole selection and marks 9 as selected by giving it the filled shape and giving
     * 18 the unfilled one. mark18Holes does the reverse.
     */
    @Override
    public void mark9Holes(int selected) {
        try {
            selectedHoles = selected;
            setBackgroundDrawable(txtHole9, shapeWhiteFilled, true);
            setBackgroundDrawable(txtHole18, shapeWhiteUnFilled, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void mark18Holes(int selected) {
        try {
            selectedHoles = selected;
            setBackgroundDrawable(txtHole18, shapeWhiteFilled, false);
            setBackgroundDrawable(txtHole9, shapeWhiteUnFilled, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The countdown only reaches the top bar while showingTime is true. Screens opened from here
     * clear it first, so the timer text does not show over them.
     */
    @Override
    public void showCountDownTimer(String countDownTimer) {
        try {
            if (isShowingTime()) {
                getCustomTopBar().showCountDownTimer(countDownTimer);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void navigateBack() {
        try {
            onBackPressed();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the resources picker and preselects the last picked index when it still fits the new
     * list. For example, resourcesIndex 3 with 5 entries preselects entry 3, while the same index
     * with 2 entries opens at the start. A null or empty array opens nothing.
     */
    @Override
    public void showResourcesPicker(String[] resources) {
        try {
            if (resources != null && resources.length > 0) {
                nextGenPicker.setType(PICKER_RESOURCES);
                if (resourcesIndex == 0) {
                    nextGenPicker.setValues(resources);
                } else if (resourcesIndex < resources.length) {
                    nextGenPicker.setValuesWithIndex(resources, resourcesIndex);
                } else {
                    nextGenPicker.setValues(resources);
                }

                nextGenPicker.showPicker();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same as the other overload, but the caller chooses the preselected index. An index past the
     * end opens the list at its start.
     */
    @Override
    public void showResourcesPicker(String[] resources, int index) {
        try {
            if (resources != null && resources.length > 0) {
                nextGenPicker.setType(PICKER_RESOURCES);
                if (index < resources.length) {
                    nextGenPicker.setValuesWithIndex(resources, index);
                } else {
                    nextGenPicker.setValues(resources);
                }
                nextGenPicker.showPicker();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Both dialog calls go straight to the main activity. The three callbacks are passed through
     * unchanged.
     */
    @Override
    public void showInfoDialogWithCallBack(String title, String message, String leftButton, String rightButton, OnItemClickCallback onItemClickCallback1, OnItemClickCallback onItemClickCallback2, OnItemClickCallback onItemClickCallback3) {
        getMainActivity().showDialog(title, message, leftButton, rightButton, onItemClickCallback1, onItemClickCallback2, onItemClickCallback3);
    }

    @Override
    public void showDialogWithSingleCallBack(String title, String message, String okButton, OnItemClickCallback onItemClickCallback) {
        getMainActivity().showDialog(title, message, okButton, onItemClickCallback);
    }

    /**
     * Closes this screen, stops the countdown and opens the chat share screen for the reservation
     * id. onBackPressed runs before the new screen replaces the current one.
     */
    @Override
    public void share(ConciergeReservation conciergeReservation) {
        try {
            onBackPressed();
            setShowingTime(false);
            replaceFragment(ChatShareFragment.newInstance(new EventChat(0, conciergeReservation.getReservationId()), 21));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Prepares and opens the multi-reservation player search. The row index and the global flag
     * are saved first, because onReceived needs them when the chosen players come back. Members, a
     * lottery-adjusted copy of the properties and the current invitations are passed as JSON
     * arguments.
     */
    @Override
    public void addTeeTimePlayers(int noOfMembers, ArrayList<Member> teeTimeMembers, int reservationIndex, TeeTimeProperties properties, ReservationTeeTimeExtended reservationTeeTime, boolean fromGlobal) {
        try {
            this.reservationIndex = reservationIndex;
            this.globalAdd = fromGlobal;
            Bundle bundle = new Bundle();
            bundle.putInt("no_of_members", noOfMembers);
            try {
                // By Java precedence the test reads as (list not empty and reservations without an
                // owner not allowed) or (user is not the reservation owner). The first member then
                // cannot be removed in the search screen. In the second case an empty list makes
                // get(0) throw, and the inner catch keeps the method going.
                if (teeTimeMembers.size() > 0 && !properties.isAllowReservationWithoutOwner() || !reservationTeeTime.isReservationOwner()) {
                    teeTimeMembers.get(0).setDeleteAble(false);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Any display name that contains TBD is shortened to exactly "TBD". For example, "TBD
            // 2" becomes "TBD".
            for (Member teetime1 : teeTimeMembers) {
                if (teetime1.getDisplayName() != null && teetime1.getDisplayName().contains("TBD")) {
                    teetime1.setDisplayName("TBD");
                }

            }
            bundle.putString("KEY_MEMBER", gson.toJson(teeTimeMembers));
            // Copy so the lottery overrides do not touch the passed properties
            TeeTimeProperties propertiesCopy = gson.fromJson(gson.toJson(properties), TeeTimeProperties.class);
            // Only while the lottery row is visible, the copy takes its mandatory-member rule from
            // the lottery setting and its empty-row mode from the lottery empty-row setting. That
            // setting's value 2 is mapped to 3 and any other value is copied as is, so 1 stays 1.
            if (linLottery != null) {
                if (linLottery.getVisibility() == View.VISIBLE) {
                    propertiesCopy.setMemberOrGuestMandatoryForReservation(propertiesCopy.isMemberOrGuestMandatoryForLotteryRequest());
                    if (propertiesCopy.getMakeEmptyRowsAdditionalGuestOrRemoveRows() == 2) {
                        propertiesCopy.setMakeEmptyRowsTBDorAdditionalGuestOnline(3);
                    } else {
                        propertiesCopy.setMakeEmptyRowsTBDorAdditionalGuestOnline(propertiesCopy.getMakeEmptyRowsAdditionalGuestOrRemoveRows());
                    }

                }
            }

            bundle.putString("key_tee_time_properties", gson.toJson(propertiesCopy));
            bundle.putSerializable("teetime_reservation", new ReservationTeeTimeMemberSearchMultiReservation(reservationTeeTime, "", 20, 0));
            if (tdbReservation) {
                bundle.putBoolean("KEY_FROM", true);
            } else {
                bundle.putBoolean("KEY_FROM", false);
            }
            // The TBD restriction is worked out from the original properties, not the
            // lottery-adjusted copy. The tee date is parsed as MM/dd/yyyy from the course view in
            // the data holder and checked by the presenter. Any other mode always sends false.
            if (properties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == 2) {
                Date teeTimeDate = Utilities.getDateFromCustomFormat(getMainActivity().bookTeeTimeDataHolder.getCourseViewTeeTime().getDate(), "MM/dd/yyyy");
                if (presenter.tbdRestricted(properties, teeTimeDate)) {
                    restrictedTBD = true;
                } else {
                    restrictedTBD = false;
                }
            } else {
                restrictedTBD = false;
            }
            /*******************************Pass data for multi reservations*********/
            GeneralBuddiesSearchFragmentMulti generalBuddiesSearchFragmentMulti = new GeneralBuddiesSearchFragmentMulti();
            generalBuddiesSearchFragmentMulti.setTargetFragment(this, 3);

            bundle.putString("invitation_ids", gson.toJson(invitations));
            bundle.putBoolean("restricted_tbd", restrictedTBD);
            generalBuddiesSearchFragmentMulti.setArguments(bundle);
            replaceFragment(generalBuddiesSearchFragmentMulti);
            // Hides the top bar's right icon and stops the countdown, because the search screen
            // now covers this one.
            getCustomTopBar().hideRightIcon();
            setShowingTime(false);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*******************************Clear players*****************/
    @Override
    public void clearPlayers() {
        try {
            getReservationViewables().clear();
            teeTimeReservationAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public ArrayList<MultiReservationViewable> getReservationViewables() {
        return reservationViewables;
    }

    public void setReservationViewables(ArrayList<MultiReservationViewable> reservationViewables) {
        this.reservationViewables = reservationViewables;
    }

    /**
     * The caddy switch in a row goes to manageCaddyRequired. Any other checkable row view is taken
     * as a hole toggle, where checked means 9 holes, the same as the txtHole9Individual click.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            if (buttonView.getId() == R.id.switchGeneralSettings) {
                presenter.manageCaddyRequired((MultiReservationViewable) buttonView.getTag(), isChecked);
            } else {
                presenter.manageIndividualHoles((MultiReservationViewable) buttonView.getTag(), isChecked);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public int getSelectedHoles() {
        return selectedHoles;
    }

    public void setSelectedHoles(int selectedHoles) {
        this.selectedHoles = selectedHoles;
    }

    /**
     * Scrolling the picker and tapping a value both go through onValueReceived, so either one
     * applies the selection at once.
     */
    @Override
    public void onValueChangedListener(int index, String value, int type) {
        onValueReceived(index, value, type);
    }

    @Override
    public void onClickListener(int index, String value, int type) {
        onValueReceived(index, value, type);
    }

    /**
     * Null values are ignored. A resource pick is remembered as resourcesIndex and passed to the
     * presenter. Earliest and latest picks are only written into the popup's text fields, and the
     * presenter sees them when Done is pressed.
     */
    private void onValueReceived(int index, String value, int type) {
        switch (type) {
            case PICKER_RESOURCES:
                if (value != null) {
                    resourcesIndex = index;
                    presenter.manageResourcePicker(index, value);
                }
                break;
            case PICKER_EARLIEST:
                if (value != null) {
                    txtEarliestTime.setText(value);
                }

                break;
            case PICKER_LATEST:
                if (value != null) {
                    txtLatestTime.setText(value);
                }
                break;
        }
    }

    public boolean isShowingTime() {
        return showingTime;
    }

    public void setShowingTime(boolean showingTime) {
        this.showingTime = showingTime;
    }

    /**
     * Type 3 carries the players chosen in the search screen and is applied with the saved
     * reservationIndex and globalAdd. Any other type is taken to be the list of invitation ids.
     */
    @Override
    public void onReceived(Object objectReceived, int type) {
        try {
            if (type == 3) {
                presenter.onPlayersReceived((ArrayList) objectReceived, reservationIndex, globalAdd);
            } else {
                invitations = (ArrayList<Integer>) objectReceived;
                presenter.setInvitationIds(invitations);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*******************Show last members in dialog*********/
    @Override
    public void showTeeTimeLastReservationsDialog(ArrayList<ReservationTeeTimeExtended> reservationTeeTimeExtendeds, OnReceivedCallBack onReceivedCallBack) {
        if (reservationTeeTimeExtendeds != null) {
            try {
                TeeTimeLastReservationsDialog playerSelectDialog = new TeeTimeLastReservationsDialog();
                Bundle bundle = new Bundle();
                bundle.putString("key_players_list", gson.toJson(reservationTeeTimeExtendeds));
                playerSelectDialog.setArguments(bundle);
                playerSelectDialog.setCallback(new OnItemClickCallback() {
                    @Override
                    public void onItemClicked(Object object) {
                        ReservationTeeTimeExtended response = (ReservationTeeTimeExtended) object;
                        if (onReceivedCallBack != null) {
                            response.getPlayers().size();
                            onReceivedCallBack.onReceived(response, 0);
                        }
                    }
                });
                playerSelectDialog.show(getActivity().getSupportFragmentManager(), playerSelectDialog.getClass().getSimpleName());

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    @Override
    public void hideLottery() {
        try {
            linLottery.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void hideLastPlayButton() {
        try {
            linH2SelectLastPlay.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setReserveNowText(String txt) {
        try {
            txtBookNow.setText(txt);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showReservationNote(String note) {
        try {
            txtComments.setText(note);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showTitleText(String title) {
        try {
            getCustomTopBar().setTitle(title);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reveals the lottery row using the base fragment's expand. That row's visibility later
     * decides whether addTeeTimePlayers applies the lottery overrides.
     */
    @Override
    public void showLotteryView() {
        try {
            expand(linLottery);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void showLotteryTimings(String lotteryText) {
        try {
            txtLottery.setText(lotteryText);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Opens the popup for choosing the lottery window. The popup is built only when none exists,
     * so a second call while one is open only replaces the stored LotteryTime. Booking stays
     * disabled while the popup is open and is enabled again by the dismiss listener.
     */
    @Override
    public void showEarliestAndLatestDialog(LotteryTime lotteryTime, int holes, boolean isGlobal, String earliestSelection, String latestSelection) {
        try {
            setLotteryTime(lotteryTime);
            if (popUpEarliestAndLatest == null) {
                txtBookNow.setEnabled(false);
                LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View customView = layoutInflater.inflate(R.layout.pop_up_earliest_and_latest, null);
                // The popup is as wide as the lottery label and as tall as its content.
                popUpEarliestAndLatest = new PopupWindow(customView, txtLottery.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

                Button btnDone = (Button) customView.findViewById(R.id.btnDone);
                // This local variable shadows the field of the same name and points to the popup's
                // heading view. The earliest time field is reached through this.txtEarliestTime.
                TextView txtEarliestTime = (TextView) customView.findViewById(R.id.txtBookTeeTimeLable);
                TextView txtLblEarliestTime = (TextView) customView.findViewById(R.id.txtLblEarliestTime);
                this.txtEarliestTime = customView.findViewById(R.id.txtEarliestTime);
                TextView txtLblLatestTime = (TextView) customView.findViewById(R.id.txtLblLatestTime);
                this.txtLatestTime = customView.findViewById(R.id.txtLatestTime);
                LinearLayout linTopPopUpH1 = customView.findViewById(R.id.linTopPopUpH1);
                Drawable arrow_down = Utilities.getDrawableForViews(getActivity(), R.drawable.ic_down_arrow);
                themeManager.getColoredDrawable(arrow_down, BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                ImageView imgDismiss = customView.findViewById(R.id.imgDismiss);
                imgDismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissPopUpEarliestAndLatest();
                    }
                });
                // The fields start from the current selections, but only for lists the LotteryTime
                // actually has.
                if (getLotteryTime() != null) {
                    if (getLotteryTime().getEarliestTimings() != null) {
                        this.txtEarliestTime.setText(earliestSelection);
                    }
                    if (getLotteryTime().getLatestTimings() != null) {
                        this.txtLatestTime.setText(latestSelection);
                    }
                }
                //Step : txtEarliestTime on click listener
                this.txtEarliestTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the field again while the picker is in earliest mode closes it.
                        // Otherwise the earliest times are copied into an array and the picker
                        // opens on earliestSelection, which is the value passed when the popup was
                        // built. For example, timings [a, b, c] with selection b open at index 1.
                        if (nextGenPicker.getType() == PICKER_EARLIEST) {
                            nextGenPicker.hidePicker();
                        } else {
                            if (getLotteryTime() != null && getLotteryTime().getEarliestTimings() != null && !getLotteryTime().getEarliestTimings().isEmpty()) {
                                nextGenPicker.setType(PICKER_EARLIEST);
                                String[] earliestResources = new String[getLotteryTime().getEarliestTimings().size()];
                                for (int index = 0; index < getLotteryTime().getEarliestTimings().size(); index++) {
                                    earliestResources[index] = getLotteryTime().getEarliestTimings().get(index);
                                }
                                nextGenPicker.setValuesWithIndex(earliestResources, getLotteryTime().getEarliestTimings().indexOf(earliestSelection));
                                nextGenPicker.showPicker();
                            }
                        }
                    }
                });
                //Step : txtLatestTime on click listener
                this.txtLatestTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Works like the earliest field, but uses the latest times and
                        // latestSelection, and tapping again while the picker is in latest mode
                        // closes it.
                        if (nextGenPicker.getType() == PICKER_LATEST) {
                            nextGenPicker.hidePicker();
                        } else {
                            if (getLotteryTime() != null && getLotteryTime().getLatestTimings() != null && !getLotteryTime().getLatestTimings().isEmpty()) {
                                nextGenPicker.setType(PICKER_LATEST);
                                String[] latestResources = new String[getLotteryTime().getLatestTimings().size()];
                                for (int index = 0; index < getLotteryTime().getLatestTimings().size(); index++) {
                                    latestResources[index] = getLotteryTime().getLatestTimings().get(index);
                                }
                                nextGenPicker.setValuesWithIndex(latestResources, getLotteryTime().getLatestTimings().indexOf(latestSelection));
                                nextGenPicker.showPicker();
                            }
                        }

                    }
                });
                //Step : Done clicked
                btnDone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both times must be filled in, and an empty field shows its own message.
                        // Only then is the popup dismissed and the two texts sent to the presenter
                        // with the global flag captured when the popup was built.
                        if (getText(TeeTimeReservationFragment.this.txtEarliestTime).equalsIgnoreCase("")) {
                            showInfoDialog(getString(R.string.str_select_earliest_time));
                        } else if (getText(TeeTimeReservationFragment.this.txtLatestTime).equalsIgnoreCase("")) {
                            showInfoDialog(getString(R.string.str_select_latest_time));
                        } else {
                            popUpEarliestAndLatest.dismiss();
                            presenter.handleEarliestAndLatestTimings(getText(TeeTimeReservationFragment.this.txtEarliestTime), getText(TeeTimeReservationFragment.this.txtLatestTime), isGlobal);
                        }
                    }
                });
                //Apply Theme
                themeManager.setShapeBackgroundColor(linTopPopUpH1.getBackground(), theme.getPalette().getPrimaryColor().getColorCode());
                themeManager.setShapeBackgroundColorEditText(linTopPopUpH1.getBackground(), theme.getPalette().getAccentColor().getColorCode());
                themeManager.applyIconsColorFilter(imgDismiss, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                themeManager.applyH2TextStyle(txtLblEarliestTime);
                themeManager.applyH2TextStyle(txtLblLatestTime);
                themeManager.applySecondaryColor(txtLblEarliestTime);
                themeManager.applySecondaryColor(txtLblLatestTime);
                themeManager.applyPrimaryFontColor(this.txtEarliestTime);
                themeManager.applyPrimaryFontColor(this.txtLatestTime);
                // This call styles the local heading view, not the earliest time field styled just
                // above it.
                themeManager.applyPrimaryFontColor(txtEarliestTime);
                // The background is transparent, and the popup is neither focusable nor
                // outside-touchable, so it stays open until Done or the dismiss icon closes it.
                popUpEarliestAndLatest.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popUpEarliestAndLatest.setOutsideTouchable(false);
                popUpEarliestAndLatest.setFocusable(false);
                popUpEarliestAndLatest.update();
                popUpEarliestAndLatest.showAtLocation(view, Gravity.CENTER, 0, 0);
                // Every way of closing the popup runs this listener. It enables booking again and
                // clears popUpEarliestAndLatest, so the next call builds a new popup.
                popUpEarliestAndLatest.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        txtBookNow.setEnabled(true);
                        dismissPopUpEarliestAndLatest();
                    }
                });
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the lottery timing screen with the lottery time, the time slot and any alternative
     * timings as JSON arguments. The global flag is saved first, because onLotteryTimingsReceived
     * uses it when the choice comes back. The countdown is hidden while that screen is open.
     */
    @Override
    public void navigateToAlternateTimings(ArrayList<LotteryTimeModel> alternateAvailableTimings, LotteryTime lotteryTime, TimeSlotTeeTime timeSlotTeeTime, boolean isGlobal) {
        try {
            globalAdd = isGlobal;
            Bundle bundle = new Bundle();
            bundle.putString("key_lottery_time", gson.toJson(lotteryTime));
            bundle.putString("key_time_slot_tee_time", gson.toJson(timeSlotTeeTime));
            if (alternateAvailableTimings != null) {
                bundle.putString("key_lottery_timings", gson.toJson(alternateAvailableTimings));
            }
            LotteryTimeFragment lotteryTimeFragment = new LotteryTimeFragment();
            lotteryTimeFragment.setTargetFragment(this, 0);
            lotteryTimeFragment.setArguments(bundle);
            replaceFragment(lotteryTimeFragment);
            setShowingTime(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showNoOfGolfers() {
        try {
            linH2Golfers.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showLinkGroupView() {
        try {
            expand(linLinkBreak);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The box is checked before its listener is attached, so the first call does not send a change
     * to the presenter. Only later user toggles reach handleLinkGroup.
     */
    @Override
    public void showLinkGroup() {
        try {
            expand(checkLinkGroups);
            checkLinkGroups.setChecked(true);
            checkLinkGroups.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    presenter.handleLinkGroup(isChecked);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Collapses the break-link box and unchecks it. If a listener is already attached from
     * showBreakLink, unchecking a checked box also calls handleBreakLink(false).
     */
    @Override
    public void hideBreakLink() {
        try {
            collapse(checkBreakLinkAllow);
            checkBreakLinkAllow.setChecked(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Expands the box unchecked, then attaches the listener, so only user toggles reach
     * handleBreakLink.
     */
    @Override
    public void showBreakLink() {
        try {
            expand(checkBreakLinkAllow);
            checkBreakLinkAllow.setChecked(false);
            checkBreakLinkAllow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    presenter.handleBreakLink(isChecked);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * An index outside 0 to 7 gives null from the map and is skipped. A valid button is disabled
     * and drawn in the theme's disabled color.
     */
    @Override
    public void disablePlayer(int indexOfAvailablePlayer) {
        try {
            if (players.get(indexOfAvailablePlayer) != null) {
                players.get(indexOfAvailablePlayer).setEnabled(false);
                applyDisabledPlayersTheme(players.get(indexOfAvailablePlayer));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hides the first minimumNumberWithCurrent - 1 golfer buttons. For example, 3 hides buttons 0
     * and 1, and 1 or any value up to 0 hides nothing.
     */
    @Override
    public void showMemberMinimumRule(int minimumNumberWithCurrent) {
        try {
            if (minimumNumberWithCurrent > 0) {
                for (int x = 0; x < minimumNumberWithCurrent - 1; x++) {
                    players.get(x).setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Creates the ConciergeManager that cancelReservation relies on, so cancelling works only
     * after this has run with a reservation. On tap, two flags pick the dialog. With partial
     * cancel allowed, the remove-myself dialog opens, and the reason-popup flag decides whether it
     * shows a reason field. Otherwise the reason-popup flag picks the reason dialog or the plain
     * confirmation.
     */
    @Override
    public void showCancelReservationButton(ConciergeReservation conciergeReservation) {
        if (conciergeReservation != null) {
            try {
                conciergeManager= new ConciergeManager(getActivity());
                btnCancel.setVisibility(View.VISIBLE);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(conciergeReservation.isShowCancelReasonPopup()){
                            if(conciergeReservation.isAllowPartialCancelReservation()){
                                showWarningWithEditTextForMe(conciergeReservation,true);
                            }else{
                                showWarningWithEditText(conciergeReservation);
                            }
                        }else{
                            if(conciergeReservation.isAllowPartialCancelReservation()){
                                showWarningWithEditTextForMe(conciergeReservation,false);
                            }else{
                                showDialog(conciergeReservation);

                            }
                        }

                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


    }

    /**
     * Makes the screen read-only. Hole, last-play, add and comment controls are disabled, both
     * action buttons become invisible, and all eight golfer buttons are disabled.
     */
    @Override
    public void showDisabledView() {
        try {
            txtHole9.setEnabled(false);
            txtHole18.setEnabled(false);
            btnLastReservations.setEnabled(false);
            imgAddGuests.setEnabled(false);
            txtComments.setEnabled(false);
            txtBookNow.setVisibility(View.INVISIBLE);
            btnCancel.setVisibility(View.INVISIBLE);
            for (int x = 0; x < players.size(); x++) {
                players.get(x).setEnabled(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hides the global golfer section and the hole-selection label for screens that set these per
     * row.
     */
    @Override
    public void hideGlobalGolfers() {
        try {
            linAllGolfers.setVisibility(View.GONE);
            txtLableSelectHoles.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showReservationButton() {
        try {
            txtBookNow.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void hideReserveButton() {
        try {
            txtBookNow.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showCancellationButton() {
        try {
            btnCancel.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Keeps the header so clearClientId can release its client id in onPause.
     */
    @Override
    public void loadSheetRequestHeader(SheetRequestHeader sheetRequestHeader) {
        try {
              setSheetRequestHeader(sheetRequestHeader);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void editExternalMember(MemberBuddy memberBuddy) {
        new RuntimeException("Jim I am dead");
    }

    @Override
    public void loadGroupInformations(ArrayList<ArrayList<Integer>> arrayLists, boolean isReservationOwner) {
        new RuntimeException("Jim I am dead, Sorry");
    }

    @Override
    public void loadGuestSearched(ArrayList<MemberBuddy> memberBuddies) {
        new RuntimeException("Jim I am dead, Sorry");
    }

    @Override
    public void hideMemberSearch() {
    }

    @Override
    public void loadReservations(ArrayList<ReservationTeeTimeExtended> myReservations) {
    }

    @Override
    public void showMemberSearch() {
    }

    @Override
    public void setMembersLoaded(boolean isLoaded) {
        new RuntimeException("Jim I am dead, Sorry");
    }

    /**
     * Calls downloadFile with the member and site ids only when calendar sync is on in the saved
     * preferences.
     */
    @Override
    public void syncToCalendar() {
        if (getMainActivity().getPrefHelper().getSyncCalendarStatus()) {
            getMainActivity().downloadFile(getMemberId(), Configuration.getInstance().getClient().getSiteId(), true);
        }
    }

    @Override
    public void showDate(String date) {

    }

    @Override
    public void showWholeView() {



    }

    @Override
    public void hideHoleView() {



    }
    /**
     * Confirmation dialog with a reason field. The hint gets a trailing "*" when a reason is
     * mandatory, and the same flag is passed to the dialog. Only a String result cancels, after
     * storing that string as the cancel text.
     */
    private void showWarningWithEditText(ConciergeReservation conciergeReservation) {
        GenericConfirmationDialogWithText genericConfirmationDialog = new GenericConfirmationDialogWithText();
        Bundle bundle = new Bundle();
        bundle.putString("title", "Confirmation");
        bundle.putString("info", "Are you sure, You want to cancel " + conciergeReservation.getDisplayMessage());
        bundle.putString("cancel_info", "No");
        bundle.putString("okay_info", "Yes");
        bundle.putBoolean("reason_mendatory", conciergeReservation.isCancelReasonMandatory());
        StringBuilder stringBuilder = new StringBuilder("Reason for cancellation");
        if(conciergeReservation.isCancelReasonMandatory()){
            stringBuilder.append("*");
        }
        bundle.putString("hint", stringBuilder.toString());
        genericConfirmationDialog.setArguments(bundle);
        genericConfirmationDialog.setCallBack(new OnClickListenerWithData() {
            @Override
            public void onOkayPressed(Object object) {
                if(object!=null&&object instanceof String){
                    conciergeReservation.setCancelReservationText((String)object);
                    cancelReservation(conciergeReservation);
                }
            }

            @Override
            public void onCancelledPressed() {

            }

            @Override
            public void onCrossClicked() {

            }
        });

        genericConfirmationDialog.show(getActivity().getSupportFragmentManager(), genericConfirmationDialog.getClass().getSimpleName());

    }


    /**
     * Plain yes/no confirmation. Yes cancels with whatever cancel text the reservation already
     * holds.
     */
    public void showDialog(ConciergeReservation conciergeReservation) {
        GenericConfirmationDialog genericConfirmationDialog = new GenericConfirmationDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", "Confirmation");
        bundle.putString("info", "Are you sure, You want to cancel " + conciergeReservation.getDisplayMessage());
        bundle.putString("cancel_info", "No");
        bundle.putString("okay_info", "Yes");
        genericConfirmationDialog.setArguments(bundle);
        genericConfirmationDialog.setCallBack(new OnClickListener() {
            @Override
            public void onOkayPressed() {
                cancelReservation(conciergeReservation);
            }

            @Override
            public void onCancelledPressed() {

            }

            @Override
            public void onCrossClicked() {

            }
        });

        genericConfirmationDialog.show(getActivity().getSupportFragmentManager(), genericConfirmationDialog.getClass().getSimpleName());

    }

    /**
     * Partial-cancel dialog. showCancelReasonPicker controls the reason field, and the
     * delete-for-everyone option follows the reservation's own flag. onOkayPressed cancels with
     * the given text. onOkay1Pressed also sets delete-for-me before cancelling. Both need a String
     * result.
     */
    private void showWarningWithEditTextForMe(ConciergeReservation conciergeReservation,boolean showCancelReasonPicker) {
        GenericConfirmationDialogWithText genericConfirmationDialog = new GenericConfirmationDialogWithText();
        Bundle bundle = new Bundle();
        bundle.putString("title", "Confirmation");
        bundle.putString("info", "Are you sure, You want to cancel " + conciergeReservation.getDisplayMessage());
        bundle.putString("cancel_info", "Remove Myself");
        bundle.putString("okay_info", "Cancel Whole Reservation");
        bundle.putBoolean("reason_mendatory", conciergeReservation.isCancelReasonMandatory());
        bundle.putBoolean("delete_for_me_enabled", true);
        bundle.putBoolean("show_field", showCancelReasonPicker);
        bundle.putBoolean("show_field_delete_for_every_one", conciergeReservation.isDeleteForEveryOneEnabled());
        StringBuilder stringBuilder = new StringBuilder("Reason for cancellation");
        if(conciergeReservation.isCancelReasonMandatory()){
            stringBuilder.append("*");
        }
        bundle.putString("hint", stringBuilder.toString());
        genericConfirmationDialog.setArguments(bundle);
        genericConfirmationDialog.setCallBackExtended(new OnClickListenerWithDataExtended() {
            @Override
            public void onOkayPressed(Object object) {
                if(object!=null&&object instanceof String){
                    conciergeReservation.setCancelReservationText((String)object);

                    cancelReservation(conciergeReservation);
                }
            }

            @Override
            public void onOkay1Pressed(Object object) {
                if(object!=null&&object instanceof String){
                    conciergeReservation.setCancelReservationText((String)object);
                    conciergeReservation.setDeleteForMeEnabled(true);
                    cancelReservation(conciergeReservation);
                }
            }

            @Override
            public void onCancelledPressed() {

            }

            @Override
            public void onCrossClicked() {

            }
        });

        genericConfirmationDialog.show(getActivity().getSupportFragmentManager(), genericConfirmationDialog.getClass().getSimpleName());

    }

    /**
     * Sends the cancellation through conciergeManager and shows a loader until the reply arrives.
     * Message type 1 is a warning: if the user agrees, the same reservation is sent again with
     * ignoreWarning set, so this method calls itself once per accepted warning. A reply without a
     * reservation response, or one of any type other than 1 or 2, goes back after the message is
     * acknowledged. An invalid reply only shows its message.
     */
    private void cancelReservation(ConciergeReservation conciergeReservation) {
        if (conciergeReservation != null) {
            try {
                showLoader();
                conciergeManager.cancelReservation(conciergeReservation, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        hideLoader();
                        try {
                            if (response.isValid()) {
                                TeeSheetReservationResponse teeSheetReservationResponse = (TeeSheetReservationResponse) response.getResponse();
                                if (teeSheetReservationResponse != null) {
                                    if (teeSheetReservationResponse.getMessageType() == 1) {
                                        String message = response.getResponseMessage();
                                        // When the response lists messages, they replace the
                                        // top-level message, each one followed by a newline. For
                                        // example, [A, B] becomes "A\nB\n".
                                        if (teeSheetReservationResponse.getMessages() != null && !teeSheetReservationResponse.getMessages().isEmpty()) {
                                            StringBuilder stringBuilder = new StringBuilder();
                                            for (String mmessage : teeSheetReservationResponse.getMessages()) {
                                                stringBuilder.append(mmessage);
                                                stringBuilder.append("\n");
                                            }
                                            message = stringBuilder.toString();
                                        }
                                        showInfoDialogWithCallBack("", message, "Yes", "No", new OnItemClickCallback() {
                                            @Override
                                            public void onItemClicked(Object object) {
                                                conciergeReservation.setIgnoreWarning(true);
                                                cancelReservation(conciergeReservation);
                                            }
                                        }, new OnItemClickCallback() {
                                            @Override
                                            public void onItemClicked(Object object) {

                                            }
                                        }, null);
                                    }
                                    // Type 2 only shows the messages and stays on this screen. Any
                                    // other type except 1 shows the single message and goes back
                                    // when it is acknowledged.
                                    if(teeSheetReservationResponse.getMessageType() == 2){
                                        String message = response.getResponseMessage();
                                        if (teeSheetReservationResponse.getMessages() != null && !teeSheetReservationResponse.getMessages().isEmpty()) {
                                            StringBuilder stringBuilder = new StringBuilder();
                                            for (String mmessage : teeSheetReservationResponse.getMessages()) {
                                                stringBuilder.append(mmessage);
                                                stringBuilder.append("\n");
                                            }
                                            message = stringBuilder.toString();
                                        }
                                        showInfoDialog(message);
                                    }else if (teeSheetReservationResponse.getMessageType() != 1) {
                                        showInformationDialogWithSingleButton(teeSheetReservationResponse.getMessage(), new OnItemClickCallback() {
                                            @Override
                                            public void onItemClicked(Object object) {
                                                navigateBack();
                                            }
                                        });
                                    }


                                } else {
                                    showInformationDialogWithSingleButton(response.getResponseMessage(), new OnItemClickCallback() {
                                        @Override
                                        public void onItemClicked(Object object) {
                                            navigateBack();
                                        }
                                    });
                                }
                            } else {
                                showInfoDialog(response.getResponseMessage());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void hideKeyBoard() {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onShowPicker(int type) {

    }

    @Override
    public void onHidePicker(int type) {

    }

    /**
     * The button background is filled and stroked with the theme's disabled font color, so
     * disabled buttons look different from selected and unselected ones.
     */
    private void applyDisabledPlayersTheme(TextView imageView) {
        try {
            themeManager.setShapeBackgroundColor(imageView.getBackground(), BaseApplication.theme.getTypography().getFontColor().getFontDisableColor().getColorCode());
            themeManager.setShapeBackgroundColorEditTextSmallStroke(imageView.getBackground(), BaseApplication.theme.getTypography().getFontColor().getFontDisableColor().getColorCode());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Can be called more than once. It dismisses the popup only if it is showing, always clears
     * the field so the next request builds a new popup, and closes the picker that the popup may
     * have opened.
     */
    private void dismissPopUpEarliestAndLatest() {
        try {
            if (popUpEarliestAndLatest != null) {
                if (popUpEarliestAndLatest.isShowing()) {
                    popUpEarliestAndLatest.dismiss();
                }
                popUpEarliestAndLatest = null;
            }
            if (nextGenPicker != null) {
                nextGenPicker.hidePicker();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public boolean isEditReservation() {
        return editReservation;
    }

    public void setEditReservation(boolean editReservation) {
        this.editReservation = editReservation;
    }

    public LotteryTime getLotteryTime() {
        return lotteryTime;
    }

    public void setLotteryTime(LotteryTime lotteryTime) {
        this.lotteryTime = lotteryTime;
    }

    /**
     * Null results are ignored. Others go to the presenter with the global flag saved in
     * navigateToAlternateTimings.
     */
    @Override
    public void onLotteryTimingsReceived(Object object) {
        if (object != null) {
            try {
                presenter.onLotteryTimingsReceived(object, globalAdd);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }


    /**
     * The first start after onCreate only re-arms enableGoBack. Any later start of the same
     * instance calls sendBackAfterHole, so coming back to this fragment from another screen closes
     * it shortly afterwards.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!enableGoBack) {
            enableGoBack = true;
        } else {
            sendBackAfterHole();
        }
    }

    /**
     * Posts onBackPressed 200 ms later on the looper of the calling thread, the main thread when
     * called from onStart, instead of going back while onStart is still running.
     */
    private void sendBackAfterHole() {

        try {
            Handler handlerRestart = new Handler();

            handlerRestart.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            }, 200);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * The client id is released on every pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        clearClientId();
    }

    /**
     * In edit mode the client id is always released, and a missing header throws and is only
     * printed. In other modes it is released only when a header exists and its id is above zero.
     */
    private void clearClientId() {
        try {
            if (getNavigationFrom() == 1) {
                getMainActivity().removeClient(getSheetRequestHeader().getClientId(), 21);
            } else if (getSheetRequestHeader() != null) {
                if (getSheetRequestHeader().getClientId() > 0) {
                    getMainActivity().removeClient(getSheetRequestHeader().getClientId(), 21);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public boolean isEnableGoBack() {
        return enableGoBack;
    }

    public void setEnableGoBack(boolean enableGoBack) {
        this.enableGoBack = enableGoBack;
    }

    public SheetRequestHeader getSheetRequestHeader() {
        return sheetRequestHeader;
    }

    public void setSheetRequestHeader(SheetRequestHeader sheetRequestHeader) {
        this.sheetRequestHeader = sheetRequestHeader;
    }

    /**
     * On the first touch of a gesture the keyboard and the picker are hidden. Returning false lets
     * the scroll view still handle the touch and scroll.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Utilities.hideKeyboard(getActivity());
            if (nextGenPicker != null) {
                nextGenPicker.hidePicker();
            }
        }
        return false;
    }
    /**
     * Enter transition that bounces views into place when this screen opens on API 21 and up.
     */
    private Explode makeExplodeTransition() {
        Explode transition = new Explode();
        transition.setInterpolator(new BounceInterpolator());
        return transition;
    }
    /**
     * Slides the view by its own height. To show it, the view is made visible and moves from
     * -height to 0. To hide it, it moves from 0 to -height and is set to GONE only when the
     * animation ends. For example, a 120 px view slides over 120 px in 2000 ms. A view not yet
     * laid out has height 0 and does not move.
     */
    public void expandOrCollapse(final View v, boolean appear) {
        TranslateAnimation anim;
        if (appear) {
            anim = new TranslateAnimation(0.0f, 0.0f, -v.getHeight(), 0.0f);
            v.setVisibility(View.VISIBLE);
        } else {
            anim = new TranslateAnimation(0.0f, 0.0f, 0.0f, -v.getHeight());
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    v.setVisibility(View.GONE);
                }
            });
        }
        anim.setDuration(2000);
        anim.setInterpolator(new AccelerateInterpolator(0.5f));
        v.startAnimation(anim);
    }
}

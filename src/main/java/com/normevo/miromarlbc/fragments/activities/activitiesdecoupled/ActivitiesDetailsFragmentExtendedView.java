/*
 * Books a slot from an activity or trainer sheet, or shows an existing booking so it can be
 * cancelled. getArgumentsData decodes the slot, the area or trainer view, the durations and the
 * reservation from JSON arguments. initPresenters then picks the trainer or the activity
 * presenter. onViewCreated sends the screen down one of two paths. The read-only path is
 * viewReservation. The booking path is loadNewActivityReservation, which holds the slot, starts
 * the hold timer and loads players, type, durations and waivers. One NumberPicker serves four
 * picker kinds: pickerType and the picker's tag record which kind is open and its labels. The
 * presenter reports back through the view-operation methods, and onDestroy releases the
 * activity-sheet hold.
 */
package com.normevo.miromarlbc.fragments.activities.activitiesdecoupled;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.abstracts.ArrayListAdapter;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.dao.Constants;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.activities.ActivitiesReservationRequest;
import com.normevo.miromarlbc.dao.activities.ActivitiesResourcesWrapper;
import com.normevo.miromarlbc.dao.activities.ActivityArea;
import com.normevo.miromarlbc.dao.activities.ActivityAreaView;
import com.normevo.miromarlbc.dao.activities.ActivityReservation;
import com.normevo.miromarlbc.dao.activities.ActivityReservationMemberSearch;
import com.normevo.miromarlbc.dao.activities.ActivityReservationType;
import com.normevo.miromarlbc.dao.activities.ActivityResourceType;
import com.normevo.miromarlbc.dao.activities.ActivitySlot;
import com.normevo.miromarlbc.dao.activities.ActivityTrainerView;
import com.normevo.miromarlbc.dao.activities.PlayerActivity;
import com.normevo.miromarlbc.dao.activities.Trainer;
import com.normevo.miromarlbc.dao.activities.extend.ActivityReservationViewSearchCriteria;
import com.normevo.miromarlbc.dao.activities.extend.AvailableTime;
import com.normevo.miromarlbc.dao.teetime.SheetRequestHeader;
import com.normevo.miromarlbc.dialogs.ActivitiesDependantsDialog;
import com.normevo.miromarlbc.fragments.activities.ActivityMemberSearchFragment;
import com.normevo.miromarlbc.viewbinders.ActivitiesResourceBinder;

import java.util.ArrayList;

/**
 * The activity (or trainer) reservation screen opened from a slot of the activity sheet: the slot
 * is held for the member, who picks a duration, type, trainer, players, guests, dependants and
 * equipment, agrees to the waivers and books. A slot that already holds the member's reservation
 * opens for viewing and cancelling.
 */
public class ActivitiesDetailsFragmentExtendedView extends BaseActivitiesDetailsFragment implements ActivityViewOperationsExtended, TrainerViewOperations {

    /**
     * Matched against the "key_sheet_type" argument; either this match or the boolean
     * trainer-sheet flag makes the screen a trainer reservation.
     */
    private static final String SHEET_TRAINER = "trainerSheet";
    /**
     * Picker types, passed to showPickerInfo.
     */
    private static final int PICKER_DURATION = 1;
    /**
     * The values only need to differ: openPicker stores one in pickerType and showPickerInfo
     * switches on it to decide what a picked index means.
     */
    private static final int PICKER_TYPE = 2;
    private static final int PICKER_TRAINER = 3;
    private static final int PICKER_AREA = 4;

    /**
     * Typed as the activity presenter but holds a TrainerPresenterOperationsImpl on trainer
     * sheets; the trainer-only calls below cast it, so those casts hold only while trainerSheet is
     * true.
     */
    private ActivityPresenterOperationsImpl presenter;
    private ActivitySlot activitySlot;
    private ActivityAreaView activityAreaView;
    private ActivityTrainerView activityTrainerView;
    /**
     * Chooses the presenter, the title, how a duration becomes an end time and whether the slot is
     * held and released.
     */
    private boolean trainerSheet;
    /**
     * When true the screen is read-only: onClick ignores everything but the confirm button, which
     * then cancels.
     */
    private boolean existingReservation;
    /**
     * Fallback date shown when the reservation carries none, and copied into it by
     * getArgumentsData.
     */
    private String reservationDate;
    /**
     * Durations in minutes; a duration picker position is read as an index into this list, so
     * labels must keep its order. It starts empty, so the isEmpty checks work before any durations
     * arrive.
     */
    private ArrayList<Integer> slotDurations = new ArrayList<>();
    /**
     * Index i here matches picker position i + 1, because showTrainers puts "None" at position 0.
     */
    private ArrayList<Trainer> trainers;
    /**
     * Null until the presenter loads areas; onClick uses null to choose between fetching areas and
     * showing the stored names.
     */
    private ArrayList<ActivityArea> trainerAreas;
    private ArrayList<Integer> trainerAreaDurations;
    /**
     * The picker kind currently on screen, needed because the one value listener serves every
     * kind.
     */
    private int pickerType;
    private ListView listResources;
    /**
     * The player's equipment text last tapped; resource list taps are counted against it.
     */
    private TextView resourceTarget;
    /**
     * Survives view recreation, so onViewCreated can replay the member search result onto the new
     * rows.
     */
    private ArrayList<Member> pickedMembers;
    /** Set once the club has been asked to hold the slot; the view made again on return does not ask again. */
    private boolean slotHeld;

    /**
     * Callers must set the arguments, since getArgumentsData reads them without a null check.
     */
    public static ActivitiesDetailsFragmentExtendedView newInstance() {
        return new ActivitiesDetailsFragmentExtendedView();
    }

    @Override
    public void getArgumentsData() {
        super.getArgumentsData();
        Bundle args = getArguments();
        // Either marker makes it a trainer sheet; a missing string or flag counts as an activity
        // sheet.
        trainerSheet = SHEET_TRAINER.equals(args.getString("key_sheet_type")) || args.getBoolean("key_activity_is_trainer_sheet");
        // KEY_FROM equal to 1 opens an existing reservation; when it is absent the default 0
        // starts a new one.
        existingReservation = args.getInt("KEY_FROM", 0) == 1;
        reservationDate = args.getString("key_activity_date");
        // Gson returns null for a null JSON string, so any missing argument leaves its field null
        // rather than failing.
        activitySlot = gson.fromJson(args.getString("key_activity_slot"), ActivitySlot.class);
        activityAreaView = gson.fromJson(args.getString("key_activity_area_view"), ActivityAreaView.class);
        activityTrainerView = gson.fromJson(args.getString("key_activity_trainer_view"), ActivityTrainerView.class);
        setActivityArea(gson.fromJson(args.getString("key_activity_selected_area"), ActivityArea.class));
        String durations = args.getString("key_activity_slot_durations");
        if (durations != null) {
            // Read as doubles and truncated by intValue, so 30.0 becomes 30 and 45.9 becomes 45
            // minutes.
            ArrayList<Double> values = gson.fromJson(durations, new TypeToken<ArrayList<Double>>() {
            }.getType());
            for (Double value : values) {
                slotDurations.add(value.intValue());
            }
        }
        // The slot's reservation is the one either viewed or prefilled for booking; without a slot
        // it stays unset and loadNewActivityReservation returns early.
        if (activitySlot != null) {
            setReservation(activitySlot.getReservationActivities());
        }
        // Backfills the sheet date so both the header and the reserve or cancel request carry one.
        if (getReservation() != null && getReservation().getReservationDate() == null) {
            getReservation().setReservationDate(reservationDate);
        }
    }

    @Override
    public void initPresenters() {
        super.initPresenters();
        // The trainer presenter is built without the activity context; both share the managers set
        // up by the base presenters.
        if (trainerSheet) {
            presenter = new TrainerPresenterOperationsImpl(this, activitiesManager, sportsManager, memberManager);
        } else {
            presenter = new ActivityPresenterOperationsImpl(getActivity(), this, activitiesManager, sportsManager, memberManager);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setFragmentTag(ActivitiesDetailsFragmentExtendedView.class.getSimpleName());
        // The resource list is built in code inside the resource picker container; showResources
        // gives it an adapter later.
        listResources = new ListView(getActivity());
        linResourcePicker.addView(listResources);
        showReservationInfo();
        // Read-only view of a booking versus a fresh booking with a slot hold.
        if (existingReservation) {
            viewReservation(getReservation());
        } else {
            loadNewActivityReservation(getReservation());
        }
        // The member search replaces this view, so its result is applied again here once the view
        // has been rebuilt.
        if (pickedMembers != null) {
            onMembersPicked(pickedMembers);
        }
    }

    @Override
    protected void setEventListeners() {
        super.setEventListeners();
        txtDurationValue.setOnClickListener(this);
        txtTypeValue.setOnClickListener(this);
        txtTrainerNameValue.setOnClickListener(this);
        txtArea.setOnClickListener(this);
        imgBtnAddGuests.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        lblAddGuestDetails.setOnClickListener(this);
        // Only stored here; reserve reads it into the request.
        switchLookingForPartner.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setLookingForPartner(isChecked);
            }
        });
        // A scroll applies each value at once; there is no separate confirm step for the picker.
        pickerGeneric.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                onPicked(newVal);
            }
        });
    }

    @Override
    public void setCustomTopBar(com.normevo.miromarlbc.customviews.CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.setTitle(trainerSheet ? "Trainer Reservation" : "Activity Reservation");
    }

    /**
     * Fills the header rows from the reservation, falling back to the date argument when the
     * reservation has no date.
     */
    private void showReservationInfo() {
        ActivityReservation info = getReservation();
        txtReservationDetails.setText(getSelectedActivity() != null ? getSelectedActivity().getActivityName() : "");
        txtDateValue.setText(info != null && info.getReservationDate() != null ? info.getReservationDate() : reservationDate);
        txtStartTimeValue.setText(info != null ? info.getReservationStartTime() : "");
        if (getActivityArea() != null) {
            txtArea.setText(getActivityArea().getAreaName());
        }
        // A reservation that already has a trainer forces the trainer row visible. If the club
        // shows no trainers or has no properties the row is hidden. Otherwise it is left for
        // loadTrainers to show.
        if (info != null && info.getTrainer() != null) {
            txtTrainerNameValue.setText(info.getTrainer().getTrainerName());
            txtTrainerFromValue.setText(info.getTrainer().getStartTime());
            linContent3.setVisibility(View.VISIBLE);
        } else if (getActivityProperties() == null || !getActivityProperties().isShowTrainers()) {
            linContent3.setVisibility(View.GONE);
        }
        // Reservation types appear only when the properties exist and enable them.
        if (getActivityProperties() == null || !getActivityProperties().isShowReservationTypes()) {
            linReservationType.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // On an existing reservation the picker rows, guests and equipment are inert; only the
        // cancel button acts.
        if (existingReservation && v.getId() != R.id.btnConfirm) {
            return;
        }
        switch (v.getId()) {
            case R.id.txtDurationValue:
                // Trainer sheets ask the presenter for interval counts from the area and trainer
                // view; activity sheets turn the durations already held into labels.
                if (trainerSheet) {
                    presenter.getNoOfIntervals(getReservation(), getActivityArea(), activityTrainerView);
                } else {
                    presenter.getSlotDurationsArray(slotDurations);
                }
                break;
            case R.id.txtTypeValue:
                presenter.getActivityTypes(getSelectedActivity());
                break;
            case R.id.txtTrainerNameValue:
                presenter.getTrainerNames(trainers);
                break;
            case R.id.txtAreaValue:
                // Area picking applies only to trainer sheets: the first tap loads the trainer's
                // areas, later taps reuse the loaded list.
                if (trainerSheet) {
                    if (trainerAreas == null) {
                        ((TrainerPresenterOperationsImpl) presenter).getActivityAreasForTrainers(getReservation(), activityTrainerView);
                    } else {
                        ((TrainerPresenterOperationsImpl) presenter).getAreaNames(trainerAreas);
                    }
                }
                break;
            case R.id.imgBtnAddGuests:
                presenter.getSearchingCriteria(getMemberId(), getReservation(), getActivityArea());
                break;
            case R.id.lblAddGuestDetails:
                loadDependants();
                break;
            case R.id.btnConfirm:
                if (existingReservation) {
                    cancelReservation();
                } else {
                    reserve();
                }
                break;
            default:
                // Each player row tags both its delete image and its equipment text with the
                // PlayerActivity. The view's class tells them apart: the image removes the player,
                // the text opens that player's equipment list and becomes resourceTarget.
                if (v.getTag() instanceof PlayerActivity && v instanceof ImageView) {
                    presenter.deletePlayer((PlayerActivity) v.getTag());
                } else if (v.getTag() instanceof PlayerActivity && v instanceof TextView) {
                    resourceTarget = (TextView) v;
                    presenter.getResources((TextView) v, getActivityResourceType());
                }
                break;
        }
    }

    /**
     * Opens the single picker with the given labels; the pick comes back through onPicked.
     */
    private void openPicker(int type, String[] labels, int selected) {
        pickerType = type;
        // Displayed values are cleared before the range changes, because NumberPicker rejects a
        // displayed array shorter than the range; a shorter list left from the last picker could
        // otherwise throw.
        pickerGeneric.setDisplayedValues(null);
        pickerGeneric.setMinValue(0);
        pickerGeneric.setMaxValue(labels.length - 1);
        pickerGeneric.setDisplayedValues(labels);
        // Clamps the start position into range: 5 with three labels becomes 2, and -1 becomes 0.
        pickerGeneric.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
        // The labels travel in the tag so onPicked can map a position back to its text.
        pickerGeneric.setTag(labels);
        showPicker(genericSinglePicker, animSlideInBottom);
        // The value listener fires only on change, so the entry shown at opening is applied here.
        // Opening the trainer picker therefore applies "None" and clears any trainer until the
        // user scrolls.
        onPicked(pickerGeneric.getValue());
    }

    private void onPicked(int index) {
        String[] labels = (String[]) pickerGeneric.getTag();
        // No tag means no picker has opened yet; an index past the labels is ignored.
        if (labels == null || index >= labels.length) {
            return;
        }
        showPickerInfo(index, labels[index], pickerType);
    }

    @Override
    public void showPickerInfo(int position, String pickerInfoLbl, int pickerType) {
        switch (pickerType) {
            // Trainer sheets compute the end time locally as start plus the minutes. Activity
            // sheets ask the presenter to check the held slot for that length. Both then reload
            // equipment for the new duration.
            case PICKER_DURATION:
                txtDurationValue.setText(pickerInfoLbl);
                if (position < slotDurations.size()) {
                    String minutes = Integer.toString(slotDurations.get(position));
                    if (trainerSheet) {
                        getReservation().setReservationEndTime(com.normevo.miromarlbc.utils.Utilities.addMinutesInCurrentTime(getReservation().getReservationStartTime(), minutes));
                    } else {
                        presenter.checkAvailabilityReservationLock(getReservation(), minutes, activityAreaView);
                    }
                    basePresenter.getActivityResources(0, getReservation(), minutes);
                }
                break;
            case PICKER_TYPE:
                txtTypeValue.setText(pickerInfoLbl);
                // The position selects the selected activity's type directly, so type labels must
                // follow the order of getTypes.
                if (getSelectedActivity().getTypes() != null && position < getSelectedActivity().getTypes().size()) {
                    getReservation().setReservationType(getSelectedActivity().getTypes().get(position));
                }
                break;
            case PICKER_TRAINER:
                // Position 0 is "None". A position p from 1 to the trainer count validates
                // trainers.get(p - 1), so p = 2 checks the second trainer, and the result comes
                // back through onValidateTrainer. Any other position clears the trainer.
                if (trainers != null && position > 0 && position <= trainers.size()) {
                    presenter.validateTrainer(trainers.get(position - 1), 0, position);
                } else {
                    txtTrainerNameValue.setText(pickerInfoLbl);
                    getReservation().setTrainer(null);
                }
                break;
            case PICKER_AREA:
                txtArea.setText(pickerInfoLbl);
                if (trainerAreas != null && position < trainerAreas.size()) {
                    ActivityArea area = trainerAreas.get(position);
                    // Non-positive area ids are stored as 0, so an area id of -1 reaches the
                    // reservation as 0.
                    getReservation().setAreaId(area.getAreaId() > 0 ? area.getAreaId() : 0);
                }
                break;
        }
    }

    // ---- new reservation ----

    @Override
    public void loadNewActivityReservation(ActivityReservation info) {
        // Without a reservation nothing is held and no timer starts.
        if (info == null) {
            return;
        }
        btnConfirm.setText("Reserve");
        // The countdown uses the club's hold time, or 0 when the properties or hold time are
        // missing.
        startTimer(getActivityProperties() != null && getActivityProperties().getHoldTime() != null ? getActivityProperties().getHoldTime() : 0);
        // Only activity sheets hold the slot. The area view gets a member header if it lacks one
        // and the current area, both before the lock request that uses them.
        if (!trainerSheet && activityAreaView != null) {
            if (activityAreaView.getSheetRequestHeader() == null) {
                activityAreaView.setSheetRequestHeader(new SheetRequestHeader(getMemberId()));
            }
            activityAreaView.setActivityArea(getActivityArea());
            // slotHeld keeps a rebuilt view or a later handleReservation from requesting a second
            // hold.
            if (!slotHeld) {
                presenter.lockAvailabilityCheck(getMemberId(), info, activityAreaView);
            }
            slotHeld = true;
        }
        // Trainer sheets only get a request header; no hold is taken for them.
        if (trainerSheet && activityTrainerView != null && activityTrainerView.getSheetRequestHeader() == null) {
            activityTrainerView.setSheetRequestHeader(new SheetRequestHeader(getMemberId()));
        }
        // The signed-in member is passed as the first player of a new booking.
        ArrayList<Member> me = new ArrayList<>();
        me.add(getMember());
        presenter.getPlayersForNewReservation(getMemberId(), me);
        int typePosition = presenter.getDefaultActivityType(getSelectedActivity());
        if (getSelectedActivity() != null && getSelectedActivity().getTypes() != null && !getSelectedActivity().getTypes().isEmpty()) {
            // A negative default index is clamped, so -1 selects the first type.
            ActivityReservationType type = getSelectedActivity().getTypes().get(Math.max(typePosition, 0));
            info.setReservationType(type);
            txtTypeValue.setText(type.getReservationTypeName());
        }
        // With known durations the first is preselected and equipment loads for it. Without them
        // the presenter works out intervals from the trainer or area view.
        if (!slotDurations.isEmpty()) {
            txtDurationValue.setText(slotDurations.get(0) + " Mins");
            basePresenter.getActivityResources(0, info, Integer.toString(slotDurations.get(0)));
        } else {
            presenter.getNoOfIntervals(info, getActivityArea(), trainerSheet ? activityTrainerView : activityAreaView);
        }
        basePresenter.getActivityWaivers(getSelectedActivity());
    }

    /**
     * Sends the reservation with its players, type, trainer and comments. The waiver must be
     * agreed to first when the activity has one.
     */
    private void reserve() {
        // An expired hold stops the booking before any request is built.
        if (isTimeOut()) {
            showInfoDialog("Reservation hold time is over");
            return;
        }
        // waiverNotRequired lifts the agreement check; viewReservation sets it.
        if (!waiverNotRequired && !checkBoxAgree.isChecked()) {
            showInfoDialog("Please agree with the waiver content");
            return;
        }
        ActivityReservation info = getReservation();
        // Players come from the presenter's list that the guest, search and dependant steps
        // maintain, not from the rows on screen.
        info.setPlayers(presenter.activityPlayers);
        info.setLookingForPartner(isLookingForPartner());
        info.setMemberId(getMemberId());
        ActivitiesReservationRequest request = new ActivitiesReservationRequest();
        request.setReservationActivities(info);
        request.setSheetRequestHeader(new SheetRequestHeader(getMemberId()));
        showLoader();
        activitiesManager.reserve(request, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    // Stopping the countdown handler keeps the hold timeout from firing after
                    // success; the dialog then navigates back.
                    getHandlerCountDown().removeCallbacksAndMessages(null);
                    showMessageDialogWithNavigation(response.getResponseMessage() != null ? response.getResponseMessage() : "Reservation confirmed");
                } else {
                    // A failed booking leaves the screen, its players and the timer as they are,
                    // so the member can retry while time remains.
                    showInfoDialog(response.getResponseMessage());
                }
            }
        });
    }

    // ---- existing reservation ----

    @Override
    public void viewReservation(ActivityReservation reservation) {
        if (reservation == null) {
            return;
        }
        // Turns the screen read-only: the waiver gate is lifted, adding guests is hidden and
        // comments are locked.
        waiverNotRequired = true;
        txtWaiverContent.setVisibility(View.GONE);
        checkBoxAgree.setVisibility(View.GONE);
        imgBtnAddGuests.setVisibility(View.GONE);
        edtComments.setEnabled(false);
        if (reservation.getReservationType() != null) {
            txtTypeValue.setText(reservation.getReservationType().getReservationTypeName());
        }
        if (reservation.getReservationStartTime() != null && reservation.getReservationEndTime() != null) {
            // The duration is derived from the stored end and start times, passed end first.
            txtDurationValue.setText(com.normevo.miromarlbc.utils.Utilities.getTimeDifference(reservation.getReservationEndTime(), reservation.getReservationStartTime()) + " Mins");
        }
        presenter.getPlayersForViewReservation(reservation.getPlayers());
        // The cancel button shows only for the booking owner or a member listed among its players;
        // anyone else sees no action.
        boolean mine = reservation.getMemberId() == getMemberId() || presenter.isMeExist(reservation, getMemberId());
        if (mine) {
            btnConfirm.setText("Cancel Reservation");
            btnConfirm.setVisibility(View.VISIBLE);
        } else {
            btnConfirm.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the club's cancellation rule first; only when it allows it is the reservation
     * cancelled.
     */
    private void cancelReservation() {
        // Cancelling is a chain of three steps: the club's cancellation rule, then a confirmation
        // dialog, then the cancel request sent from the dialog callback. A refusal at the first
        // step shows its message and stops.
        final ActivityReservation info = getReservation();
        showLoader();
        activitiesManager.checkCancellationRule(info.getReservationId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (!response.isValid()) {
                    showInfoDialog(response.getResponseMessage());
                    return;
                }
                showInfoDialog("Confirmation", "Do you want to cancel this reservation?", "No", "Yes", null, new OnItemClickCallback() {
                    @Override
                    public void onItemClicked(Object object) {
                        ActivitiesReservationRequest request = new ActivitiesReservationRequest();
                        info.setMemberId(getMemberId());
                        request.setReservationActivities(info);
                        request.setSheetRequestHeader(new SheetRequestHeader(getMemberId()));
                        showLoader();
                        activitiesManager.cancelReservation(request, new OnFetchData() {
                            @Override
                            public void receivedData(Response cancelled) {
                                hideLoader();
                                if (cancelled.isValid()) {
                                    showMessageDialogWithNavigation(cancelled.getResponseMessage() != null ? cancelled.getResponseMessage() : "Reservation cancelled");
                                } else {
                                    showInfoDialog(cancelled.getResponseMessage());
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    // ---- view operations ----

    @Override
    public void showError(String message, boolean goBack) {
        // Leaving the screen also stops the countdown, so a timeout message cannot appear after
        // navigation.
        if (goBack) {
            getHandlerCountDown().removeCallbacksAndMessages(null);
            showMessageDialogWithNavigation(message);
        } else {
            showInfoDialog(message);
        }
    }

    @Override
    public void showMessageDialogWithNavigation(String message) {
        // Any message shown through this closes the screen once the dialog is acknowledged.
        showInfoDialog(message, new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object object) {
                onBackPressed();
            }
        });
    }

    @Override
    public void showMessageDialogWithNavigation(String fragment_name, String message) {
        // The fragment name is ignored; every caller just goes back.
        showMessageDialogWithNavigation(message);
    }

    @Override
    public void showSlotDurations(String[] strings) {
        // Null or empty labels open nothing, so the duration row stays as it was.
        if (strings != null && strings.length > 0) {
            openPicker(PICKER_DURATION, strings, 0);
        }
    }

    @Override
    public void loadSlotDurations(ArrayList<Integer> durations) {
        // Replaces the durations, turning null into an empty list so later index checks stay
        // valid, then asks the presenter for their labels.
        slotDurations = durations != null ? durations : new ArrayList<Integer>();
        presenter.getSlotDurationsArray(slotDurations);
    }

    @Override
    public void resetSlotDurations() {
        // Only the shown text is cleared; any end time already set on the reservation is kept.
        txtDurationValue.setText("");
        showInfoDialog("The selected duration is not available");
    }

    @Override
    public void setReservationDefaultDuration(Integer durations, Integer durationIncrements) {
        // Only the label changes; slotDurations and the reservation are not touched.
        if (durations != null) {
            txtDurationValue.setText(durations + " Mins");
        }
    }

    @Override
    public void showResources(TextView view, ArrayList<ActivitiesResourcesWrapper> resources) {
        // Header rows (isParent) are ignored on tap; child rows update the equipment count on the
        // player text last tapped.
        final ArrayListAdapter<ActivitiesResourcesWrapper> adapter = new ArrayListAdapter<>(getActivity(), resources,
                new ActivitiesResourceBinder(getActivity(), null, getActivityProperties()));
        listResources.setAdapter(adapter);
        listResources.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View row, int position, long id) {
                ActivitiesResourcesWrapper item = adapter.getItem(position);
                if (!item.isParent() && resourceTarget != null) {
                    presenter.manageResourcesCount(resourceTarget, item.getResource(), getActivityResourceType());
                }
            }
        });
        showPicker(linResourcePicker, animSlideInBottom);
    }

    @Override
    public void hideResourcesPicker(TextView view) {
        hidePicker(linResourcePicker, animSlideOutBottom);
    }

    @Override
    public void showResourcesText(TextView view, String strResourcesSelected) {
        view.setText(strResourcesSelected);
    }

    @Override
    public void loadActivityResourceType(ArrayList<ActivityResourceType> resources) {
        super.loadActivityResourceType(resources);
    }

    @Override
    public void showTrainers(String[] strings) {
        // Prepends "None", so ["A", "B"] opens as ["None", "A", "B"] and position 1 means
        // trainers.get(0).
        String[] labels = new String[strings.length + 1];
        labels[0] = "None";
        System.arraycopy(strings, 0, labels, 1, strings.length);
        openPicker(PICKER_TRAINER, labels, 0);
    }

    @Override
    public void loadTrainers(ArrayList<Trainer> trainers) {
        // Stored for the picker; the row is shown only when the club enables trainers and the list
        // has entries, and is never hidden here.
        this.trainers = trainers;
        if (getActivityProperties() != null && getActivityProperties().isShowTrainers() && trainers != null && !trainers.isEmpty()) {
            linContent3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void resetTrainers() {
        txtTrainerNameValue.setText("");
        getReservation().setTrainer(null);
    }

    @Override
    public void onValidateTrainer(Trainer trainer, int pos) {
        txtTrainerNameValue.setText(trainer.getTrainerName());
        // Called after presenter validation; the reservation keeps this trainer until another pick
        // or a reset.
        getReservation().setTrainer(trainer);
    }

    @Override
    public void loadTrainerFrom(ArrayList<String> from) {
        if (from != null && !from.isEmpty()) {
            // Only the first start time is shown; no picker is offered.
            txtTrainerFromValue.setText(from.get(0));
        }
    }

    @Override
    public void showTrainersDurations(String[] strings) {
        if (strings != null && strings.length > 0) {
            // Only the first label is shown; trainer durations get no picker here.
            txtTrainerDurationValue.setText(strings[0]);
        }
    }

    @Override
    public void loadTrainerDurations(ArrayList<String> durations) {
        presenter.getTrainerDurations(durations);
    }

    @Override
    public void resetTrainerDurations() {
        txtTrainerDurationValue.setText("");
    }

    @Override
    public void showTrainersAvailableTimes(String[] strings) {
        if (strings != null && strings.length > 0) {
            txtTrainerFromValue.setText(strings[0]);
        }
    }

    @Override
    public void resetTrainersAvailableTimes() {
        txtTrainerFromValue.setText("");
    }

    @Override
    public void showActivityTypes(String[] strings, int activitySelectedPosition) {
        if (strings != null && strings.length > 0) {
            openPicker(PICKER_TYPE, strings, activitySelectedPosition);
        }
    }

    /**
     * Adds a player row: the name, the equipment picker (when the club shows resources) and a
     * remove button for players that may be removed.
     */
    @Override
    public void showGuest(PlayerActivity playerActivityObj) {
        // Inflated against the guest container for layout but attached only at the end, after its
        // views are set.
        View row = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_activity_player, linGuestFields, false);
        TextView txtName = row.findViewById(R.id.txtPlayerName);
        TextView txtResource = row.findViewById(R.id.txtPlayerResource);
        ImageView imgDelete = row.findViewById(R.id.imgDeletePlayer);
        txtName.setText(playerActivityObj.getDisplayName());
        txtResource.setTag(playerActivityObj);
        imgDelete.setTag(playerActivityObj);
        if (playerActivityObj.getResource() != null) {
            txtResource.setText(playerActivityObj.getResource().getResourceName());
        } else {
            txtResource.setText("Select Equipment");
        }
        // Equipment shows when the club enables resources and resource types exist, or the player
        // already has equipment to display.
        boolean showResources = getActivityProperties() != null && getActivityProperties().isShowResources()
                && ((getActivityResourceType() != null && !getActivityResourceType().isEmpty()) || playerActivityObj.getResource() != null);
        txtResource.setVisibility(showResources ? View.VISIBLE : View.GONE);
        // Removal and listeners are offered only on new bookings, so viewed reservations cannot be
        // edited from the rows.
        imgDelete.setVisibility(playerActivityObj.isDeletable() && !existingReservation ? View.VISIBLE : View.GONE);
        if (!existingReservation) {
            txtResource.setOnClickListener(this);
            imgDelete.setOnClickListener(this);
        }
        // Kept in the resource view list so removeGuest and clearAllMembers can drop it with its
        // row.
        getTextViewsResources().add(txtResource);
        linGuestFields.addView(row);
        // The count includes the member's own row; with a maximum of 4 the add button hides when
        // the fourth row lands.
        if (linGuestFields.getChildCount() >= getMaxGuests()) {
            disableAddGuests();
        }
    }

    @Override
    public void removeGuest(int childCount) {
        // An index outside the rows removes nothing, but the add button is still shown again.
        if (childCount < linGuestFields.getChildCount()) {
            View row = linGuestFields.getChildAt(childCount);
            getTextViewsResources().remove(row.findViewById(R.id.txtPlayerResource));
            linGuestFields.removeViewAt(childCount);
        }
        imgBtnAddGuests.setVisibility(View.VISIBLE);
    }

    @Override
    public void disableAddGuests() {
        imgBtnAddGuests.setVisibility(View.GONE);
    }

    @Override
    public void loadEditActivityReservation(ActivityReservation info) {
        viewReservation(info);
    }

    @Override
    public void loadEditReservationBySecondaryMember(ActivityReservation info) {
        viewReservation(info);
    }

    @Override
    public void loadEditReservationDeleteOnly(ActivityReservation reservation) {
        viewReservation(reservation);
    }

    /**
     * Opens the member search with the players picked so far; the picked members come back
     * through onMembersPicked.
     */
    @Override
    public void loadSearchedMembers(int position, ArrayList<Member> searchedMembers, ActivityReservationMemberSearch items) {
        // Passes the players picked so far and the search criteria as JSON. The target fragment
        // lets the search screen reach this one with the result.
        Bundle bundle = new Bundle();
        bundle.putString(ActivityMemberSearchFragment.KEY_SELECTED_MEMBERS, gson.toJson(searchedMembers));
        bundle.putString(ActivityMemberSearchFragment.KEY_SEARCH_CRITERIA, gson.toJson(items));
        ActivityMemberSearchFragment searchFragment = new ActivityMemberSearchFragment();
        searchFragment.setArguments(bundle);
        searchFragment.setTargetFragment(this, 0);
        setViewTime(false);
        replaceFragment(searchFragment);
    }

    /**
     * The members picked in the member search, the signed-in member included. They are kept, as
     * this screen's view is made again (from its arguments) when the search closes.
     */
    public void onMembersPicked(ArrayList<Member> members) {
        // Rows are cleared before the presenter rebuilds players from the full list, so repeated
        // picks do not duplicate rows.
        pickedMembers = members;
        clearAllMembers();
        presenter.getMemberSearched(getMemberId(), members);
    }

    @Override
    public void handleReservation(ActivitySlot slot) {
        // Restarts the new-booking flow for the slot; slotHeld stops a second hold request.
        loadNewActivityReservation(slot.getReservationActivities());
    }

    // ---- extended operations ----

    @Override
    public void showDependantsDialog(PlayerActivity activity, ArrayList<Member> itemList) {
        ActivitiesDependantsDialog dialog = new ActivitiesDependantsDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ActivitiesDependantsDialog.KEY_DEPENDANTS_LIST, gson.toJson(itemList));
        dialog.setArguments(bundle);
        // A single dependant pick is wrapped in a list and merged with the current players.
        dialog.setCallback(new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object object) {
                ArrayList<Member> picked = new ArrayList<>();
                picked.add((Member) object);
                persistDependants(picked);
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), ActivitiesDependantsDialog.class.getSimpleName());
    }

    @Override
    public void persistDependants(ArrayList<Member> itemList) {
        if (itemList == null) {
            return;
        }
        ArrayList<Member> members = new ArrayList<>();
        // Each current player's member gets its reference id as member id, changing those Member
        // objects, so the duplicate check compares like ids.
        for (PlayerActivity player : presenter.activityPlayers) {
            Member member = player.getMember();
            member.setMemberId(player.getReferenceId());
            members.add(member);
        }
        // A dependant whose non-null id matches a current player is skipped; only new dependants
        // are appended.
        for (Member dependant : itemList) {
            boolean present = false;
            for (Member member : members) {
                if (member.getMemberId() != null && member.getMemberId().equals(dependant.getMemberId())) {
                    present = true;
                }
            }
            if (!present) {
                members.add(dependant);
            }
        }
        // The merged list goes through the same path as a member search result, so rows and
        // players are rebuilt from it.
        onMembersPicked(members);
    }

    @Override
    public void clearAllMembers() {
        // Clears only the screen rows and resource views; the presenter's players stay until
        // clearPlayersArray.
        linGuestFields.removeAllViews();
        getTextViewsResources().clear();
        imgBtnAddGuests.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearPlayersArray() {
        presenter.activityPlayers.clear();
    }

    @Override
    public void loadDependants() {
        showLoader();
        memberManager.loadDependents(getMemberId(), Constants.MEMBER_DEFAULT, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    ArrayList<Member> dependants = (ArrayList<Member>) response.getResponse();
                    // A valid response with no dependants gives a message rather than an empty
                    // dialog.
                    if (dependants != null && !dependants.isEmpty()) {
                        showDependantsDialog(null, dependants);
                    } else {
                        showInfoDialog("No dependants found");
                    }
                } else {
                    showInfoDialog(response.getResponseMessage());
                }
            }
        });
    }

    @Override
    public void resetActivityAreas() {
        txtArea.setText("");
    }

    @Override
    public void resetAreaDurationList() {
        resetAreaDurations();
    }

    @Override
    public void loadAreas(ArrayList<ActivityArea> itemList) {
        loadTrainerAreas(itemList);
    }

    @Override
    public void loadAreaDurationList(ArrayList<Integer> areaDurations) {
        loadAreaDurations(areaDurations);
    }

    @Override
    public void showAreasPicker(String[] arrayList) {
        showTrainerAreas(arrayList);
    }

    @Override
    public void resetAreaAvailableTimes() {
        // Restores the reservation's own start time rather than leaving the row blank.
        txtStartTimeValue.setText(getReservation() != null ? getReservation().getReservationStartTime() : "");
    }

    @Override
    public void loadAreaAvailableTimes(ArrayList<AvailableTime> availableTimes) {
        presenter.getAreasAvailableTimes(availableTimes);
    }

    @Override
    public void showAreaAvailableTimesPicker(String[] availableTimeList) {
        if (availableTimeList != null && availableTimeList.length > 0) {
            // Shows only the first available time; no picker is offered.
            txtStartTimeValue.setText(availableTimeList[0]);
        }
    }

    @Override
    public void setPreviousTime(String time) {
        // The given time becomes the reservation's end time; a null time or a missing reservation
        // is ignored.
        if (time != null && getReservation() != null) {
            getReservation().setReservationEndTime(time);
        }
    }

    @Override
    public void showGuestUpdate(PlayerActivity activity, View itemList) {
        presenter.updatePlayer(activity);
    }

    @Override
    public void loadOldReservation(ActivityReservationViewSearchCriteria activityReservation) {
        presenter.getActivityView(activityReservation, getMemberId());
    }

    @Override
    public void loadTrainersDurations(ArrayList<Integer> itemList) {
        // Trainer durations reuse the slot-duration path, so the duration picker indexes them the
        // same way.
        loadSlotDurations(itemList);
    }

    @Override
    public void loadTrainerAvailableTimes(ArrayList<AvailableTime> itemList) {
        presenter.getTrainersAvailableTimes(itemList);
    }

    @Override
    public void resetActivityScreen() {
        clearAllMembers();
        clearPlayersArray();
    }

    @Override
    public void createActivityReservationViewCriteria(ActivityReservation reservation) {
        viewReservation(reservation);
    }

    // ---- trainer operations ----

    @Override
    public void loadTrainerAreas(ArrayList<ActivityArea> areaNamesList) {
        // Stored first so the area picker can map positions back to areas; the cast holds only on
        // trainer sheets, which loadAreas relies on too.
        trainerAreas = areaNamesList;
        ((TrainerPresenterOperationsImpl) presenter).getAreaNames(areaNamesList);
    }

    @Override
    public void showTrainerAreas(String[] array) {
        if (array != null && array.length > 0) {
            openPicker(PICKER_AREA, array, 0);
        }
    }

    @Override
    public void resetAreas() {
        txtArea.setText("");
    }

    @Override
    public void loadAreaDurations(ArrayList<Integer> items) {
        // Stored, then sent to the trainer presenter for labels; the same trainer-sheet rule
        // applies to the cast.
        trainerAreaDurations = items;
        ((TrainerPresenterOperationsImpl) presenter).getAreaDurationsArray(items);
    }

    @Override
    public void showAreaDurations(String[] array) {
        if (array != null && array.length > 0) {
            txtDurationValue.setText(array[0]);
        }
    }

    @Override
    public void resetAreaDurations() {
        trainerAreaDurations = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The hold is released only for new activity-sheet bookings that have a reservation and an
        // area view, and only while the hold time has not run out.
        if (!existingReservation && !trainerSheet && getReservation() != null && activityAreaView != null && !isTimeOut()) {
            presenter.unblockActivityReservation(getReservation(), activityAreaView.getSheetRequestHeader());
        }
    }
}

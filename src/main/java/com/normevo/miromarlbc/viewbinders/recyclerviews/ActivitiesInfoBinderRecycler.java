/*
 * Fills a RecyclerView list of activity time slots and decides, slot by slot, what text,
 * visibility, colors and tap handling each row gets. onBindViewHolder writes the times, stores the
 * slot as the row's tag, attaches the shared click listener, and then hands off to
 * handleActivitiesList. That method styles the row by slot type and checks whether the start time
 * has passed against the static serverDate. It then applies availability and the area's booking
 * rules, and these later steps can override what the type branch set. Three flag fields are shared
 * between binds, along with the last bound slot, so each bind must run start to finish on the UI
 * thread before the next.
 */
package com.normevo.miromarlbc.viewbinders.recyclerviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.activities.ActivityAreaView;
import com.normevo.miromarlbc.dao.activities.ActivityProperties;
import com.normevo.miromarlbc.dao.activities.ActivityReservation;
import com.normevo.miromarlbc.dao.activities.ActivitySlot;
import com.normevo.miromarlbc.dao.activities.PlayerActivity;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;

public class ActivitiesInfoBinderRecycler extends RecyclerView.Adapter<ActivitiesInfoBinderRecycler.ActivitiesViewHolder> {
    private final String TIME_PASSED = "Time Passed";
    private final String MSG_CAN_NOT_BE_RESERVED = "Slot not Available";
    /**
     * Shown for type 6 and for types 5 and 3 without a reservation. Type 7 slots get it when they
     * have no positive event id.
     */
    private final String TAG_CAN_NOT_BE_RESERVED = "(cannot be reserved)";
    private final String TAG_EVENT_RESERVATION = "(Tap to Reserve Event)";

    /**
     * Static, so every instance shares one value. Each constructor call overwrites it, and each
     * bind reads it in the time-passed check. Until the first construction it is empty.
     */
    public static String serverDate = "";
    /**
     * One listener serves the row, the reserve button and the disable overlay. The row and the
     * button carry the slot as their tag, so the listener can tell which slot was tapped.
     */
    private final View.OnClickListener onClickListener;
    Context context;
    private boolean canMoveToReservation;
    private boolean displayLookingForPartner;
    /**
     * Player count at which a reservation is treated as full by checkMaxPlayers.
     */
    private final int noOfPlayers;
    private boolean displayName;
    /**
     * Compared with the reservation's member id to decide whether a non-editable reservation shows
     * a player name or just "Reserved".
     */
    private final int memberId;
    private ArrayList<ActivitySlot> activitySlots;
    /**
     * Holds the most recently bound slot. It is overwritten on every onBindViewHolder.
     */
    private ActivitySlot activitySlot;
    private final ActivityProperties activityProperties;
    private final String selectedDate;
    private final ActivityAreaView areaView;
    /**
     * Only stored and returned through its getter and setter. The binding code does not read it.
     */
    private boolean memberRuleEnabled;

    /**
     * The slot list reference is kept as is, so clearList and any caller changes act on the same
     * list object.
     */
    public ActivitiesInfoBinderRecycler(Context context, ArrayList<ActivitySlot> activitySlots, ActivityProperties activityProperties, View.OnClickListener onClickListener,
                                        String selectedDate, int noOfPlayers, ActivityAreaView areaView, int memberId, String serverDate) {
        this.activitySlots = activitySlots;
        this.onClickListener = onClickListener;
        this.context = context;
        this.activityProperties = activityProperties;
        this.selectedDate = selectedDate;
        this.noOfPlayers = noOfPlayers;
        this.areaView = areaView;
        this.memberId = memberId;
        // Writes the shared static field, which changes the time-passed result for every live
        // instance.
        ActivitiesInfoBinderRecycler.serverDate = serverDate;
    }

    /**
     * Does nothing when the list is null. Otherwise it empties the caller's list and redraws,
     * after which getItemCount returns 0.
     */
    public void clearList() {
        if (activitySlots != null) {
            activitySlots.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ActivitiesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_activity_slot, parent, false);
        return new ActivitiesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ActivitiesViewHolder holder, final int position) {
        activitySlot = activitySlots.get(position);
        // Records the adapter position on the slot, so a click handler reading the tag knows which
        // row was tapped.
        activitySlot.setPosition(position);
        holder.txtTimeFrom.setText(activitySlot.getStartTime());
        holder.txtTimeTo.setText(activitySlot.getEndTime());
        // The tag and row listener are set before handleActivitiesList, which may remove the
        // listener again for slots that cannot be tapped.
        holder.linParentSingleTeeTime.setTag(activitySlot);
        holder.linParentSingleTeeTime.setOnClickListener(onClickListener);

        handleActivitiesList(activitySlot, holder, position);
    }

    /**
     * Each branch resets most of the row views it uses, because onViewRecycled does not reset
     * anything. Slot types other than 7, 6, 5, 3 and 1 skip the switch and keep whatever text and
     * colors a recycled row last showed.
     */
    private void handleActivitiesList(ActivitySlot slot, ActivitiesViewHolder holder, int position) {
        try {
            switch (slot.getSlotType()) {
                case 7: {
                    // Labelled the same way whether or not it has a reservation, so a recycled
                    // row keeps nothing of its previous slot. The row listener is never cleared
                    // here, so type 7 rows stay tappable.
                    holder.btnReserveNow.setVisibility(View.GONE);
                    holder.linNeedsPartner.setVisibility(View.GONE);
                    holder.txtDescription.setVisibility(View.VISIBLE);
                    holder.txtTitle.setText(slot.getSlotTypeText());
                    // A positive event id marks an event the user can tap to reserve. Zero or a
                    // negative id shows the cannot-be-reserved tag instead.
                    if (slot.getEventId() > 0) {
                        holder.txtDescription.setText(TAG_EVENT_RESERVATION);
                    } else {
                        holder.txtDescription.setText(TAG_CAN_NOT_BE_RESERVED);
                    }
                    //Event Slot
                    BaseApplication.themeManager.applyBackgroundCustomColor(holder.linGreenPart, BaseApplication.theme.getActivitiesSheetTheme().getEventSlotColorForeground().getColorCode());
                    BaseApplication.themeManager.applyBackgroundCustomColor(holder.linParentSingleTeeTime, BaseApplication.theme.getActivitiesSheetTheme().getEventSlotColorBackground().getColorCode());
                    //time From Text
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeFrom, BaseApplication.theme.getActivitiesSheetTheme().getEventSlotColorBackground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeTo, BaseApplication.theme.getActivitiesSheetTheme().getEventSlotColorBackground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeUnit, BaseApplication.theme.getActivitiesSheetTheme().getEventSlotColorBackground().getColorCode());
                    //Text
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtResources, BaseApplication.theme.getActivitiesSheetTheme().getEventSlotColorForeground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTitle, BaseApplication.theme.getActivitiesSheetTheme().getEventSlotColorForeground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtDescription, BaseApplication.theme.getActivitiesSheetTheme().getEventSlotColorForeground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtPlayerInfo, BaseApplication.theme.getActivitiesSheetTheme().getEventSlotColorForeground().getColorCode());
                    break;
                }
                case 6: {
                    holder.btnReserveNow.setVisibility(View.GONE);
                    holder.linNeedsPartner.setVisibility(View.GONE);
                    holder.txtDescription.setVisibility(View.VISIBLE);
                    holder.txtTitle.setText(slot.getSlotTypeText());
                    holder.txtDescription.setText(TAG_CAN_NOT_BE_RESERVED);
                    // Blocked slots lose the row listener, so tapping them does nothing.
                    holder.linParentSingleTeeTime.setOnClickListener(null);
                    BaseApplication.themeManager.applyBackgroundCustomColor(holder.linGreenPart, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorForeground().getColorCode());
                    BaseApplication.themeManager.applyBackgroundCustomColor(holder.linParentSingleTeeTime, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorBackground().getColorCode());
                    //time From Text
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeFrom, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorBackground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeTo, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorBackground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeUnit, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorBackground().getColorCode());
                    //Text
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtResources, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorForeground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTitle, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorForeground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtDescription, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorForeground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtPlayerInfo, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorForeground().getColorCode());
                    break;
                }
                case 5: {
                    // With a reservation, types 5 and 3 change only colors. Title, description,
                    // button and listener stay as onBindViewHolder or the previous use of the row
                    // left them.
                    if (slot.getReservationActivities() == null) {
                        holder.btnReserveNow.setVisibility(View.GONE);
                        holder.linNeedsPartner.setVisibility(View.GONE);
                        holder.txtDescription.setVisibility(View.VISIBLE);
                        holder.txtTitle.setText(slot.getSlotTypeText());
                        holder.txtDescription.setText(TAG_CAN_NOT_BE_RESERVED);
                        holder.linParentSingleTeeTime.setOnClickListener(null);
                    }
                    // These backgrounds use the block colors swapped. The case 3 code below then
                    // paints both backgrounds again with the normal order, so a type 5 row ends up
                    // colored the same as type 3.
                    BaseApplication.themeManager.applyBackgroundCustomColor(holder.linGreenPart, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorBackground().getColorCode());
                    BaseApplication.themeManager.applyBackgroundCustomColor(holder.linParentSingleTeeTime, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorForeground().getColorCode());
                    // falls through to the block slot styling
                }
                case 3: {
                    if (slot.getReservationActivities() == null) {
                        holder.btnReserveNow.setVisibility(View.GONE);
                        holder.linNeedsPartner.setVisibility(View.GONE);
                        holder.txtDescription.setVisibility(View.VISIBLE);
                        holder.txtTitle.setText(slot.getSlotTypeText());
                        holder.txtDescription.setText(TAG_CAN_NOT_BE_RESERVED);
                        holder.linParentSingleTeeTime.setOnClickListener(null);
                    }
                    BaseApplication.themeManager.applyBackgroundCustomColor(holder.linGreenPart, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorForeground().getColorCode());
                    BaseApplication.themeManager.applyBackgroundCustomColor(holder.linParentSingleTeeTime, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorBackground().getColorCode());
                    //time From Text
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeFrom, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorBackground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeTo, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorBackground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeUnit, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorBackground().getColorCode());
                    //Text
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtResources, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorForeground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTitle, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorForeground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtDescription, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorForeground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtPlayerInfo, BaseApplication.theme.getActivitiesSheetTheme().getBlockSlotColorForeground().getColorCode());
                    break;
                }
                case 1: {
                    if (slot.getReservationActivities() == null) {
                        holder.btnReserveNow.setVisibility(View.GONE);
                        holder.linNeedsPartner.setVisibility(View.GONE);
                        holder.txtDescription.setVisibility(View.VISIBLE);
                        // The row listener from onBindViewHolder is kept here, so tapping a free
                        // slot reaches the listener with the slot as tag.
                        holder.txtTitle.setText("Available Slot");
                        holder.txtDescription.setText("(Tap to Reserve now)");
                    } else {
                        // An editable reservation shows its name and stays tappable. The partner
                        // button appears only if the reservation is looking for a partner and is
                        // not full. For example, with noOfPlayers 4, three players show the button
                        // and four do not.
                        if (slot.getReservationActivities().isEditable()) {
                            displayName = true;
                            canMoveToReservation = true;


                            if (slot.getReservationActivities().isLookingForPartner()) {
                                if (checkMaxPlayers(slot.getReservationActivities())) {
                                    displayLookingForPartner = true;
                                } else {
                                    displayLookingForPartner = false;
                                }
                            } else {
                                displayLookingForPartner = false;
                            }

                        } else {
                            displayName = false;
                            displayLookingForPartner = false;
                            canMoveToReservation = false;
                        }

                        // Shows the first player's name. A null or empty player list shows
                        // "Reserved" instead.
                        if (displayName) {
                            holder.txtTitle.setText(firstPlayerName(slot.getReservationActivities()));
                        } else {
                            // For a non-editable reservation, the first player's name is shown if
                            // the properties allow showing other members, or if the reservation's
                            // member id equals memberId. Otherwise the title reads "Reserved".
                            if (activityProperties.isShowOtherMembersOnReservation()) {
                                holder.txtTitle.setText(firstPlayerName(slot.getReservationActivities()));
                            } else {
                                if (slot.getReservationActivities().getMemberId() != memberId) {
                                    holder.txtTitle.setText("Reserved");
                                } else {
                                    holder.txtTitle.setText(firstPlayerName(slot.getReservationActivities()));
                                }
                            }
                        }

                        // This hides linNeedsPartner, but the next block shows it again, since
                        // canMoveToReservation is always true when displayLookingForPartner is.
                        if (displayLookingForPartner) {
                            holder.btnReserveNow.setVisibility(View.VISIBLE);
                            holder.linNeedsPartner.setVisibility(View.GONE);
                            holder.btnReserveNow.setOnClickListener(onClickListener);
                            holder.btnReserveNow.setTag(slot);
                        } else {
                            holder.btnReserveNow.setVisibility(View.GONE);
                        }

                        // A non-editable reservation loses the row listener, so only the owner's
                        // editable rows open on tap.
                        if (canMoveToReservation) {
                            holder.linNeedsPartner.setVisibility(View.VISIBLE);
                            holder.btnReserveNow.setTag(slot);
                            holder.linParentSingleTeeTime.setOnClickListener(onClickListener);
                        } else {
                            holder.linNeedsPartner.setVisibility(View.GONE);
                            holder.linParentSingleTeeTime.setOnClickListener(null);
                        }


                        // Shows the player count as text, for example "3" for three players, and
                        // makes linNeedsPartner visible even for non-editable reservations.
                        if (slot.getReservationActivities().getPlayers() != null && !slot.getReservationActivities().getPlayers().isEmpty()) {
                            holder.linNeedsPartner.setVisibility(View.VISIBLE);
                            holder.txtPlayerInfo.setVisibility(View.VISIBLE);
                            holder.txtPlayerInfo.setText(Integer.toString(slot.getReservationActivities().getPlayers().size()));
                            Drawable drawable = Utilities.getDrawableForViews(context, R.drawable.ic_avatar);
                            BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getActivitiesSheetTheme().getDefaultSlotColorForeground().getColorCode());
                            BaseApplication.themeManager.applyBoldStyle(holder.txtPlayerInfo);
                            BaseApplication.themeManager.applyH1TextStyle(holder.txtPlayerInfo);
                        } else {
                            holder.txtPlayerInfo.setVisibility(View.GONE);
                        }

                        // txtResources becomes visible if at least one player has a resource.
                        // Otherwise it is INVISIBLE, so its space is kept. When the player list is
                        // null, its visibility is left unchanged.
                        if (slot.getReservationActivities().getPlayers() != null) {
                            boolean flagResourceSet = false;
                            for (PlayerActivity playerActivity : slot.getReservationActivities().getPlayers()) {
                                if (playerActivity.getResource() != null) {
                                    holder.txtResources.setVisibility(View.VISIBLE);
                                    BaseApplication.themeManager.applyBoldStyle(holder.txtResources);
                                    BaseApplication.themeManager.applyH1TextStyle(holder.txtResources);
                                    flagResourceSet = true;
                                }
                            }
                            if (!flagResourceSet) {
                                holder.txtResources.setVisibility(View.INVISIBLE);
                            }
                        }

                        Log.e(ActivitiesInfoBinderRecycler.class.getSimpleName(), "" + activityProperties.isShowLookingForPartner());

                        // Reserved type 1 rows never show the description line.
                        holder.txtDescription.setVisibility(View.GONE);
                    }


                    //Default Slot
                    BaseApplication.themeManager.applyBackgroundCustomColor(holder.linGreenPart, BaseApplication.theme.getActivitiesSheetTheme().getDefaultSlotColorForeground().getColorCode());
                    BaseApplication.themeManager.applyBackgroundCustomColor(holder.linParentSingleTeeTime, BaseApplication.theme.getActivitiesSheetTheme().getDefaultSlotColorBackground().getColorCode());
                    //time From Text
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeFrom, BaseApplication.theme.getActivitiesSheetTheme().getDefaultSlotColorBackground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeTo, BaseApplication.theme.getActivitiesSheetTheme().getDefaultSlotColorBackground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTimeUnit, BaseApplication.theme.getActivitiesSheetTheme().getDefaultSlotColorBackground().getColorCode());
                    //Text
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtResources, BaseApplication.theme.getActivitiesSheetTheme().getDefaultSlotColorForeground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtTitle, BaseApplication.theme.getActivitiesSheetTheme().getDefaultSlotColorForeground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtDescription, BaseApplication.theme.getActivitiesSheetTheme().getDefaultSlotColorForeground().getColorCode());
                    BaseApplication.themeManager.applyCustomFontColor(holder.txtPlayerInfo, BaseApplication.theme.getActivitiesSheetTheme().getDefaultSlotColorForeground().getColorCode());
                    break;
                }
            }

            //Time Pass check
            if (Utilities.isTimePassedByServerTime(slot.getStartTime(), selectedDate, serverDate)) {
                holder.txtTitle.setText(TIME_PASSED);
                holder.txtDescription.setText(MSG_CAN_NOT_BE_RESERVED);
                holder.viewDisable.setVisibility(View.VISIBLE);
            } else {
                holder.viewDisable.setVisibility(View.GONE);
            }


            // This decides the overlay's final visibility. It is shown for "block" availability,
            // compared without case, or for a passed start time. "dirty", any other value and null
            // hide it. When shown, the overlay gets the shared listener, so a tap on a disabled
            // row still reaches it.
            if ("block".equalsIgnoreCase(slot.getAvailability()) || Utilities.isTimePassedByServerTime(slot.getStartTime(), selectedDate, serverDate)) {
                holder.viewDisable.setVisibility(View.VISIBLE);
                holder.viewDisable.setOnClickListener(onClickListener);
            } else if ("dirty".equalsIgnoreCase(slot.getAvailability())) {
                holder.viewDisable.setVisibility(View.GONE);
            } else {
                holder.viewDisable.setVisibility(View.GONE);
            }


            // When the area's advance booking rule applies, the reserve button and row tap are
            // removed for every slot. A free slot also has its title and description blanked,
            // which clears a "Time Passed" label set above. A reserved slot only hides its
            // description.
            if (areaView.isAdvanceBookingRuleApplicable()) {
                holder.btnReserveNow.setVisibility(View.GONE);

                if (slot != null && slot.getReservationActivities() != null) {
                    holder.txtDescription.setVisibility(View.GONE);
                } else {
                    holder.txtTitle.setText("");
                    holder.txtDescription.setText("");
                }

                holder.linParentSingleTeeTime.setOnClickListener(null);

            }

            // Checked on its own after the advance booking rule. If both rules apply, the outcome
            // is the same as either one alone.
            if (areaView.isRestrictBookingTimeApplicable()) {
                holder.btnReserveNow.setVisibility(View.GONE);

                if (slot != null && slot.getReservationActivities() != null) {
                    holder.txtDescription.setVisibility(View.GONE);
                } else {
                    holder.txtTitle.setText("");
                    holder.txtDescription.setText("");
                }
                holder.linParentSingleTeeTime.setOnClickListener(null);
            }

        } catch (Exception ex) {
            // Exceptions from any step are printed only. The row is not reset.
            ex.printStackTrace();
        }
    }

    /**
     * Callers pass only non-null reservations. A null or empty player list gives "Reserved", and
     * otherwise the first player's display name is returned.
     */
    private String firstPlayerName(ActivityReservation reservation) {
        if (reservation.getPlayers() == null || reservation.getPlayers().isEmpty()) {
            return "Reserved";
        }
        return reservation.getPlayers().get(0).getDisplayName();
    }

    /**
     * Returns false only when the player count equals noOfPlayers exactly. A null or empty list,
     * or a count above or below that number, returns true. For example, with noOfPlayers 2, a list
     * of 3 players still returns true.
     */
    private boolean checkMaxPlayers(ActivityReservation activityReservation) {
        if (activityReservation.getPlayers() != null && activityReservation.getPlayers().size() > 0) {
            if (activityReservation.getPlayers().size() == noOfPlayers) {
                return false;
            } else {
                return true;
            }
        }
        return true;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        if (activitySlots != null && !activitySlots.isEmpty()) {
            return activitySlots.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onViewRecycled(ActivitiesViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public boolean isMeExist(ActivityReservation reservation, int id) {
        // Checks whether any player of the reservation has the given reference id
        if (reservation != null && reservation.getPlayers() != null && !reservation.getPlayers().isEmpty()) {
            for (PlayerActivity playerActivity : reservation.getPlayers()) {
                if (playerActivity.getReferenceId() == id) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isMemberRuleEnabled() {
        return memberRuleEnabled;
    }

    /**
     * Stored only. Changing it does not redraw the list.
     */
    public void setMemberRuleEnabled(boolean memberRuleEnabled) {
        this.memberRuleEnabled = memberRuleEnabled;
    }

    public static class ActivitiesViewHolder extends RecyclerView.ViewHolder {
        View view;
        @BindView(R.id.linGreenPart)
        LinearLayout linGreenPart;
        @BindView(R.id.relParent)
        RelativeLayout relParent;
        @BindView(R.id.linParentSingleTeeTime)
        LinearLayout linParentSingleTeeTime;
        @BindView(R.id.linTextPart)
        LinearLayout linTextPart;
        @BindView(R.id.txtTimeFrom)
        TextView txtTimeFrom;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtDescription)
        TextView txtDescription;
        @BindView(R.id.txtReserveNow)
        Button btnReserveNow;
        @BindView(R.id.txtTimeUnit)
        TextView txtTimeUnit;
        @BindView(R.id.txtTimeTo)
        TextView txtTimeTo;
        @BindView(R.id.viewDisable)
        View viewDisable;
        @BindView(R.id.viewGeneric)
        LinearLayout layoutReservationStatus;
        @BindView(R.id.linNeedsPartner)
        LinearLayout linNeedsPartner;
        @BindView(R.id.linResourceInfo)
        LinearLayout linResourceInfo;
        TextView txtResources;
        TextView txtPlayerInfo;

        /**
         * Runs once per inflated row from onCreateViewHolder. The views found here are reused for
         * every slot this holder is later bound to.
         */
        public ActivitiesViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            linGreenPart = view.findViewById(R.id.linGreenPart);
            relParent = view.findViewById(R.id.relParent);
            linParentSingleTeeTime = view.findViewById(R.id.linParentSingleTeeTime);
            linTextPart = view.findViewById(R.id.linTextPart);
            txtTimeFrom = view.findViewById(R.id.txtTimeFrom);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtDescription = view.findViewById(R.id.txtDescription);
            btnReserveNow = view.findViewById(R.id.txtReserveNow);
            txtTimeUnit = view.findViewById(R.id.txtTimeUnit);
            txtTimeTo = view.findViewById(R.id.txtTimeTo);
            viewDisable = view.findViewById(R.id.viewDisable);
            linNeedsPartner = view.findViewById(R.id.linNeedsPartner);
            linResourceInfo = view.findViewById(R.id.linResourceInfo);
            txtResources = view.findViewById(R.id.txtResources);
            txtPlayerInfo = view.findViewById(R.id.txtPlayerInfo);
        }
    }
}

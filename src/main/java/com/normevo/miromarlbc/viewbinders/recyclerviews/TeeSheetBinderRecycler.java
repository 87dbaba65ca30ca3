/*
 * Renders a day's tee sheet in a RecyclerView. Each list item is one time slot, and binding fills
 * the item's container with one inflated sub-row per tee in that slot. onBindViewHolder hands the
 * slot to setTeeSheetValues, which copies the slot once per tee, puts that tee at index 0 of the
 * copy, picks a cell type from how many player slots are taken, and passes the copy to
 * addShotGunReservationCells. That dispatcher picks one renderer: a four-, six- or eight-player
 * grid, or a lottery, group, blocked, crossover, event or plain reservable row. Every renderer
 * appends a layout, reads its parts back by child index and overwrites the adapter's working view
 * fields, which mean something only during that call. onViewRecycled empties the container so the
 * next bind starts again at child 0, and clicks reach the one listener set through
 * setRecyclerItemClickListener, with a slot copy or a status holder in each view's tag.
 */
package com.normevo.miromarlbc.viewbinders.recyclerviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.RecyclerItemClickListener;
import com.normevo.miromarlbc.dao.teetime.CourseViewTeeTime;
import com.normevo.miromarlbc.dao.teetime.PlayerSlot;
import com.normevo.miromarlbc.dao.teetime.PlayerTeeTime;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTime;
import com.normevo.miromarlbc.dao.teetime.TeeSheetStatusHolder;
import com.normevo.miromarlbc.dao.teetime.TeeSlot;
import com.normevo.miromarlbc.dao.teetime.TeeTimeProperties;
import com.normevo.miromarlbc.dao.teetime.TimeSlotTeeTime;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;
import java.util.Date;

import static android.view.View.GONE;
import static com.normevo.miromarlbc.BaseApplication.theme;
import static com.normevo.miromarlbc.BaseApplication.themeManager;
import static com.normevo.miromarlbc.fragments.teetime.TeeSheetInfoFragment.TeeSheetCellType.CELL4MEMBER;
import static com.normevo.miromarlbc.fragments.teetime.TeeSheetInfoFragment.TeeSheetCellType.CELL6MEMBER;
import static com.normevo.miromarlbc.fragments.teetime.TeeSheetInfoFragment.TeeSheetCellType.CELL8MEMBER;
import static com.normevo.miromarlbc.fragments.teetime.TeeSheetInfoFragment.TeeSheetCellType.CELLTEENORMAL;

/**
 * Adapter whose item view types are the tee-off type codes of the slots. All four supported codes
 * share one item layout and differ only in colours, in the title written to txtTeeType and in how
 * the tee sub-rows are drawn.
 */
public class TeeSheetBinderRecycler extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Scratch references to parts of the sub-row being built. Each renderer reassigns them from
     * the layout it has just inflated before reading them, so they carry nothing from one call to
     * the next and should not be read outside a render call.
     */
    LinearLayout linearLayoutParent, linearLayoutChild;
    ImageView textViewButton, imgView;
    /**
     * Click listener shared by every tappable cell, row and button, set through
     * setRecyclerItemClickListener. Until that call it is null, and the renderers then pass null
     * to setOnClickListener, so cells rendered before it get no click handling.
     */
    View.OnClickListener listener;
    /**
     * Overlay view of the sub-row being built, looked up in the newly inflated layout. It is shown
     * for tees that are blocked, past or long-tap slots, depending on the renderer.
     */
    View viewBlock;
    RelativeLayout relativeLayout;
    TextView textView;
    /**
     * Optional long-press handler. Most renderers attach it only when it is non-null and more than
     * one slot may be selected; addFriendsBlock attaches it without either check.
     */
    private final View.OnLongClickListener longClickListener;
    private final String TIME_PASSED = "";
    private final String MSG_CAN_NOT_BE_RESERVED = "";
    private static final String BLOCK = "block";
    private static final String UN_BLOCK = "unblock";
    /**
     * Tee-off type codes, compared against getTeeOffType() and returned by getItemViewType(). They
     * are final fields with constant initialisers, which Java treats as constant variables, so
     * they can be used as case labels; giving any of them a non-constant value would stop every
     * switch that uses them from compiling.
     */
    public final int SINGLE_TEE = 1;
    /**
     * Value 9 marks a double-tee slot; its colours come from the double-tee entries of the theme
     * wherever a renderer switches on the tee-off type.
     */
    public final int DOUBLE_TEE = 9;
    /**
     * Value 8 marks a shotgun slot; setTeeSheetValues titles such items Shotgun and the renderers
     * use the shotgun theme colours for them.
     */
    public final int SHOT_GUN = 8;
    /**
     * Value 10 is also the tee slot type of an event, which addShotGunReservationCells passes into
     * addEventSlot as its teeType, so the TEE_TYPE_EVENT case there matches event tees.
     */
    public final int TEE_TYPE_EVENT = 10;
    /**
     * Backing list, held by reference as passed in; each element is one time slot row.
     * getItemCount reads its size directly, so the list must not be null once the adapter is
     * attached.
     */
    private ArrayList<TimeSlotTeeTime> listTimeSlotTeeTimes;
    private int itemLayout;
    /**
     * Day being shown, expected in MM/dd/yyyy form because isDateTimePassed joins it with each
     * slot time and parses the result with that pattern.
     */
    private String selectedDate;
    /**
     * Course settings. Every use goes through getCourseViewTeeTime with a null check. Its advance
     * booking message and online booking start time can take the click away from empty cells or
     * clear and disable whole rows.
     */
    private final CourseViewTeeTime courseViewTeeTime;
    private RecyclerItemClickListener recyclerItemClickListener;
    /**
     * Booking rules such as other-member visibility, selectable slot count and consecutive-slot
     * options. The grid renderers null-check it, but the block, crossover, lottery and single-row
     * renderers call it directly, where a null value ends that renderer through its catch.
     */
    private final TeeTimeProperties teeTimeProperties;
    /**
     * Id of the viewing member. It is compared with reservation owners and player reference ids to
     * decide whether a grid cell is tagged with a status holder or with a slot copy.
     */
    private final int memberId;

    /**
     * Stores the collaborators as given; nothing is inflated or bound here, and the click listener
     * is only set later through setRecyclerItemClickListener.
     */
    public TeeSheetBinderRecycler(Context context, ArrayList<TimeSlotTeeTime> listTimeSlotTeeTimes, int itemLayout, String selectedDate, CourseViewTeeTime courseViewTeeTime, TeeTimeProperties teeTimeProperties, int memberId, View.OnLongClickListener longClickListener) {
        this.listTimeSlotTeeTimes = listTimeSlotTeeTimes;
        this.itemLayout = itemLayout;
        this.context = context;
        this.selectedDate = selectedDate;
        this.courseViewTeeTime = courseViewTeeTime;
        this.teeTimeProperties = teeTimeProperties;
        this.memberId = memberId;
        this.longClickListener = longClickListener;
    }

    /**
     * Sets the item click callback and the view listener that every renderer attaches to its
     * cells. Call it before the first bind: cells rendered earlier keep the listener, or null,
     * that was present when they were built.
     */
    public void setRecyclerItemClickListener(RecyclerItemClickListener recyclerItemClickListener, View.OnClickListener listener) {
        this.recyclerItemClickListener = recyclerItemClickListener;
        this.listener = listener;
    }

    /**
     * All four tee-off codes inflate the same item layout with attachToRoot false, so the parent
     * only supplies layout params and RecyclerView adds the view itself. No other view type gets a
     * holder from this method.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView;
        switch (viewType) {
            case SINGLE_TEE:
            case SHOT_GUN:
            case DOUBLE_TEE:
            case TEE_TYPE_EVENT:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tee_time_shot_gun, parent, false);
                return new ViewHolder(itemView);
            default:
                return null;
        }
    }

    /**
     * Binds by tee-off type. The cast to ViewHolder is valid because onCreateViewHolder builds a
     * ViewHolder for exactly these four codes; an item with any other code is left as it was.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimeSlotTeeTime timeSlotTeeTime = listTimeSlotTeeTimes.get(position);
        // Records the current adapter position on the model item itself. The item is changed on
        // every bind, so the stored value follows the latest position at which it was shown.
        timeSlotTeeTime.setPosition(position);
        switch (timeSlotTeeTime.getTeeOffType()) {
            case SINGLE_TEE:
            case SHOT_GUN:
            case DOUBLE_TEE:
            case TEE_TYPE_EVENT:
                setTeeSheetValues((ViewHolder) holder, timeSlotTeeTime);
                break;
        }
    }

    /**
     * Returns the list size without the null guard used by getItemViewType.
     */
    @Override
    public int getItemCount() {
        return listTimeSlotTeeTimes.size();
    }

    /**
     * The view type is the slot's tee-off type code. A null or empty list falls back to SINGLE_TEE
     * so the method still returns a code the adapter knows.
     */
    @Override
    public int getItemViewType(int position) {
        if (listTimeSlotTeeTimes != null && listTimeSlotTeeTimes.size() > 0) {
            return listTimeSlotTeeTimes.get(position).getTeeOffType();
        }
        return SINGLE_TEE;
    }

    /**
     * Joins the day and the time with a space and parses them as MM/dd/yyyy hh:mm a; returns true
     * once the current clock is at or past that instant. For example, a day in MM/dd/yyyy form
     * plus 07:30 AM counts as passed from 07:30 that morning on. Null or empty input, and any
     * exception from parsing or comparing, give false, so a slot whose time cannot be read is
     * treated as still ahead.
     */
    private boolean isDateTimePassed(String timeSlot, String selectedDate) {
        Date currentDate;
        try {
            if (timeSlot != null && !timeSlot.isEmpty() && selectedDate != null && !selectedDate.isEmpty()) {
                // The hh and a pattern letters make this a twelve-hour clock with an AM/PM marker,
                // so a time such as 19:30 without a marker does not fit the pattern.
                Date targetDate = Utilities.getDateFromCustomFormat(selectedDate + " " + timeSlot, "MM/dd/yyyy hh:mm a");
                currentDate = new Date();
                // compareTo >= 0 counts the exact start minute as passed, so a slot is treated as
                // past from its own start time on.
                if (currentDate.compareTo(targetDate) >= 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Errors are only printed; the method then returns false.
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Renders a tee with up to four player slots as a two-by-two grid of name cells. It appends
     * the four-member layout and reads it back as the container child at position. That lookup
     * finds it only when the container held exactly position children beforehand, which holds
     * because setTeeSheetValues adds one sub-row per tee in order and onViewRecycled empties the
     * container. Any exception ends the method in the catch, and the remaining parts of the
     * sub-row keep their layout defaults.
     */
    private void add4CellMemberDS(ViewGroup parent, TimeSlotTeeTime timeSlotTeeTime, int teeType, int position, ViewHolder viewHolder) {
        try {
            Log.e("4 Cell Rendering: ", "Index: " + position);
            String time = timeSlotTeeTime.getTime();
            String[] timeInfo = time.split(" ");
            // The inflater comes from the adapter's context rather than from the parent, and the
            // layout is inflated with no parent, so its root layout params are not resolved
            // against the container.
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView = layoutInflater.inflate(R.layout.list_item_tee_time_cell_four_member, null);
            // addView appends at the end, so the new layout sits at position only when the earlier
            // tees of the slot were appended first.
            parent.addView(addView);
            viewBlock = addView.findViewById(R.id.viewBlock);
            // If the container holds fewer children than expected, the null check ends the method
            // here, after only the overlay has been looked up.
            relativeLayout = (RelativeLayout) parent.getChildAt(position);
            if (relativeLayout == null)
                return;
            // First overlay decision: a tee whose availability is Block, in any letter case, or
            // whose slot time has passed, gets the overlay with the shared listener. The last step
            // of the method sets the overlay again from slot type 3 alone, and that later step
            // decides the final state.
            if (timeSlotTeeTime.getTees().get(0).getAvailability().equalsIgnoreCase("Block") || isDateTimePassed(timeSlotTeeTime.getTime(), selectedDate)) {
                viewBlock.setVisibility(View.VISIBLE);
                viewBlock.setOnClickListener(listener);
            } else {
                viewBlock.setVisibility(GONE);
            }
            // Child 0 of the row is the left time area. It is themed here, and its first two
            // children become the tee-off label and unit views.
            linearLayoutParent = (LinearLayout) relativeLayout.getChildAt(0);
            View view1 = relativeLayout.findViewById(R.id.view1);
            View view2 = relativeLayout.findViewById(R.id.view2);
            View view3 = relativeLayout.findViewById(R.id.view3);
            View view4 = relativeLayout.findViewById(R.id.view4);
            View view5 = relativeLayout.findViewById(R.id.view5);
            View view6 = relativeLayout.findViewById(R.id.view6);
            View viewBottomDivider = relativeLayout.findViewById(R.id.viewBottomDivider);
            View viewLeftDivider = relativeLayout.findViewById(R.id.viewLeftDivider);
            View viewRightDivider = relativeLayout.findViewById(R.id.viewRightDivider);
            // Grid lines and dividers take the default tee-sheet colour before any slot-specific
            // colouring is applied below.
            themeManager.applyDefaultTeeSheetColor(view1);
            themeManager.applyDefaultTeeSheetColor(view2);
            themeManager.applyDefaultTeeSheetColor(view3);
            themeManager.applyDefaultTeeSheetColor(view4);
            themeManager.applyDefaultTeeSheetColor(view5);
            themeManager.applyDefaultTeeSheetColor(view6);
            themeManager.applyDefaultTeeSheetColor(viewBottomDivider);
            themeManager.applyDefaultTeeSheetColor(viewLeftDivider);
            themeManager.applyDefaultTeeSheetColor(viewRightDivider);
            // Fetches the small member icon and tints it with the reserved foreground colour; for
            // slot type 3 it is tinted again with the block time colour.
            Drawable drawable = Utilities.getDrawableForViews(context, R.drawable.ic_small_member);
            themeManager.getColoredDrawable(drawable, theme.getTeeSheetTheme().getReservedForeground().getColorCode());
            TextView textViewTeeOff, textViewTeeOffUnit;
            // Slot type 3 is drawn with block colours and every other type with reserved colours.
            // The same test chooses the text colour of each cell in the loop below.
            if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 3) {
                themeManager.applyTeeTimeLeftTimeTheme(linearLayoutParent, theme.getTeeSheetTheme().getBlockTime().getColorCode());
                themeManager.applyBackgroundCustomColor(relativeLayout, theme.getTeeSheetTheme().getBlockBackground().getColorCode());
                textViewTeeOff = (TextView) linearLayoutParent.getChildAt(0);
                textViewTeeOffUnit = (TextView) linearLayoutParent.getChildAt(1);
                themeManager.getColoredDrawable(drawable, theme.getTeeSheetTheme().getBlockTime().getColorCode());
                textViewTeeOff.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getBlockBackground().getColorCode()));
                textViewTeeOffUnit.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getBlockBackground().getColorCode()));

            } else {
                themeManager.applyTeeTimeLeftTimeTheme(linearLayoutParent, "#ffffff");
                // The row and its left time area both take the reserved background, so the time
                // area blends with the rest of the row.
                themeManager.applyBackgroundCustomColor(relativeLayout, theme.getTeeSheetTheme().getReservedBackground().getColorCode());
                themeManager.applyBackgroundCustomColor(linearLayoutParent, theme.getTeeSheetTheme().getReservedBackground().getColorCode());
                textViewTeeOff = (TextView) linearLayoutParent.getChildAt(0);
                textViewTeeOffUnit = (TextView) linearLayoutParent.getChildAt(1);
                textViewTeeOff.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getReservedForeground().getColorCode()));
                textViewTeeOffUnit.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getReservedForeground().getColorCode()));
            }
            // Player slots of the tee at index 0 of the copy, which is the tee setTeeSheetValues
            // inserted there for this call.
            ArrayList<PlayerSlot> objTeeSlot = timeSlotTeeTime.getTees().get(0).getPlayerSlots();
            // Child 2 of the row holds the grid; its first child is the container whose
            // even-indexed children are the rows the loop writes to.
            linearLayoutParent = (LinearLayout) relativeLayout.getChildAt(2);
            linearLayoutParent = (LinearLayout) linearLayoutParent.getChildAt(0);
            // Cells are laid out two per row: row advances by 2, column toggles between 0 and 2
            int row = 0;
            int idx = 0;
            // Counts the slots that hold a player. Empty slots take the current count as their
            // player position without raising it. With slots [player, empty, player] the tags
            // carry positions 0, 1 and 1, and the count ends at 2.
            int listPosition = 0;
            for (final PlayerSlot playerSlot : objTeeSlot) {
                // A null slot is skipped before the grid indices move, so the next slot fills the
                // cell this one would have used, and listPosition does not change.
                if (playerSlot == null)
                    continue;
                // The slot list must fit the grid. CELL4MEMBER is only chosen for four or fewer
                // slots, so row never goes past 2 here; a larger list would reach a row child that
                // does not exist and end the method in the catch.
                LinearLayout layoutTemp = (LinearLayout) linearLayoutParent.getChildAt(row);
                // Unlike the six- and eight-cell grids, the cell is made visible before the
                // branches run; empty slots may hide it again below.
                textView = (TextView) layoutTemp.getChildAt(idx);
                textView.setVisibility(View.VISIBLE);
                // Every cell gets the shared listener first; some empty cells lose it again
                // further down.
                textView.setOnClickListener(listener);
                // A to-be-decided player. Its reservation is read without a null check below, so
                // such a slot is expected to carry one.
                if (playerSlot.getPlayer() != null && playerSlot.getPlayer().isToBeDecided()) {

                    // The viewer either owns the reservation or is an invited buddy. Any other
                    // viewer sees the player's display name and gets a status holder tag.
                    if (playerSlot.getReservationTeeTime().isViewerIsInvitedBuddy() || playerSlot.getReservationTeeTime().getMemberId() == memberId) {
                        if (playerSlot.getReservationTeeTime().getMemberId() == memberId) {
                            // TeeSheetStatusHolder wraps row child 3, the slot copy and the player
                            // position. The owner and any viewer listed among the reservation's
                            // players get it; other invited buddies get a slot copy carrying the
                            // player position.
                            textView.setTag(new TeeSheetStatusHolder((LinearLayout) relativeLayout.getChildAt(3), timeSlotTeeTime, listPosition));
                        } else if (alreadyInReservation(playerSlot.getReservationTeeTime(), memberId)) {
                            textView.setTag(new TeeSheetStatusHolder((LinearLayout) relativeLayout.getChildAt(3), timeSlotTeeTime, listPosition));
                        } else {
                            TimeSlotTeeTime cloned = new TimeSlotTeeTime(timeSlotTeeTime);
                            cloned.setPlayerPosition(listPosition);
                            textView.setTag(cloned);
                        }
                        // Setting the tag again replaces the choice made above, so a slot copy
                        // wins whenever the viewer's reservation flag is set, other members are
                        // visible, or the reservation's player at this position is also to be
                        // decided. The size check runs before get, so a player list shorter than
                        // listPosition does not throw.
                        if ((playerSlot.getReservationTeeTime() != null && playerSlot.getReservationTeeTime().isViewerReservation()) || (teeTimeProperties != null && teeTimeProperties.isOtherMembersVisible()) || (playerSlot.getReservationTeeTime().getPlayers().size() > listPosition && playerSlot.getReservationTeeTime().getPlayers().get(listPosition).isToBeDecided())) {
                            TimeSlotTeeTime cloned = new TimeSlotTeeTime(timeSlotTeeTime);
                            cloned.setPlayerPosition(listPosition);
                            textView.setTag(cloned);
                        }
                        // The cell shows TBD whichever tag was kept.
                        textView.setText("TBD");
                    } else {
                        textView.setText(playerSlot.getPlayer().getDisplayName());
                        textView.setTag(new TeeSheetStatusHolder((LinearLayout) relativeLayout.getChildAt(3), timeSlotTeeTime, listPosition));
                    }
                    // Text colour follows the block test again; the member icon is drawn on the
                    // left in both branches.
                    if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 3) {
                        textView.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getBlockTime().getColorCode()));
                        Utilities.setViewDrawablesLTRB(context, textView, Utilities.getDrawableForViews(context, R.drawable.ic_small_member), null, null, null);
                    } else {
                        textView.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getReservedForeground().getColorCode()));
                        Utilities.setViewDrawablesLTRB(context, textView, Utilities.getDrawableForViews(context, R.drawable.ic_small_member), null, null, null);
                    }
                    // Every TBD player counts toward the player positions, so the next cell's tag
                    // points one place further.
                    listPosition += 1;
                    textView.setVisibility(View.VISIBLE);
                } else if (playerSlot.getPlayer() != null) {
                    // A positive player id marks a known player: status holder tag and name,
                    // replaced by a slot copy under the same three conditions as for TBD players.
                    // Here the last condition also checks that the reservation is not null.
                    if (playerSlot.getPlayer().getPlayerId() != null && playerSlot.getPlayer().getPlayerId() > 0) {
                        textView.setTag(new TeeSheetStatusHolder((LinearLayout) relativeLayout.getChildAt(3), timeSlotTeeTime, listPosition));
                        textView.setText(playerSlot.getPlayer().getDisplayName());
                        if ((playerSlot.getReservationTeeTime() != null && playerSlot.getReservationTeeTime().isViewerReservation()) || (teeTimeProperties != null && teeTimeProperties.isOtherMembersVisible()) || (playerSlot.getReservationTeeTime() != null && playerSlot.getReservationTeeTime().getPlayers().size() > listPosition && playerSlot.getReservationTeeTime().getPlayers().get(listPosition).isToBeDecided())) {
                            TimeSlotTeeTime cloned = new TimeSlotTeeTime(timeSlotTeeTime);
                            cloned.setPlayerPosition(listPosition);
                            textView.setTag(cloned);
                        }
                        if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 3) {
                            textView.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getBlockTime().getColorCode()));
                        } else {
                            textView.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getReservedForeground().getColorCode()));
                        }
                    } else if (playerSlot.getReservationTeeTime() != null && playerSlot.getReservationTeeTime().getReservationId() > 0) {
                        TimeSlotTeeTime cloned = new TimeSlotTeeTime(timeSlotTeeTime);
                        cloned.setPlayerPosition(listPosition);
                        textView.setTag(cloned);
                        textView.setText(playerSlot.getPlayer().getDisplayName());
                        Utilities.setViewDrawablesLTRB(context, textView, null, null, null, null);
                        if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 3) {
                            textView.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getBlockTime().getColorCode()));
                        } else {
                            textView.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getReserveNowForeground().getColorCode()));
                        }
                    } else if (playerSlot.getPlayer().getDisplayName() != null) {
                        textView.setText(playerSlot.getPlayer().getDisplayName());
                        if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 3) {
                            textView.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getBlockTime().getColorCode()));
                        } else {
                            textView.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getReservedForeground().getColorCode()));
                        }
                    }
                    // Every non-null player counts toward listPosition, whichever branch above it
                    // took.
                    listPosition += 1;
                    textView.setVisibility(View.VISIBLE);
                } else {
                    TimeSlotTeeTime cloned = new TimeSlotTeeTime(timeSlotTeeTime);
                    cloned.setPlayerPosition(listPosition);
                    textView.setTag(cloned);
                    textView.setTextColor(Color.parseColor("#237F40"));
                    textView.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getReserveNowForeground().getColorCode()));
                    // Removes any compound drawables so an empty cell shows no member icon.
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    // A past slot hides the cell with INVISIBLE, which keeps its space in the grid
                    // so the remaining cells stay in place.
                    if (isDateTimePassed(timeSlotTeeTime.getTime(), selectedDate)) {
                        textView.setVisibility(View.INVISIBLE);
                    } else {
                        // Slot type 3 also hides the cell. On a bookable slot, the click is taken
                        // away when the course has an advance booking message, or when the online
                        // booking start time on the selected day has not been reached and
                        // validTime accepts it.
                        if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 3) {
                            textView.setVisibility(View.INVISIBLE);
                        } else if (getCourseViewTeeTime() != null && getCourseViewTeeTime().getAdvanceBookingMessage() != null) {
                            // The cell stays visible but no longer responds to taps.
                            textView.setOnClickListener(null);
                        } else if (getCourseViewTeeTime() != null && getCourseViewTeeTime().getOnlineBookingStartTime() != null && !isDateTimePassed(getCourseViewTeeTime().getOnlineBookingStartTime(), selectedDate) && validTime(getCourseViewTeeTime().getOnlineBookingStartTime())) {
                            textView.setOnClickListener(null);
                        }
                    }
                }
                // Cells are visited in the order (row 0, idx 0), (0, 2), (2, 0), (2, 2). After idx
                // 0 the continue moves to the next slot on the same row; after idx 2 the row moves
                // down two children.
                if (idx == 0) {
                    idx = 2;
                    continue;
                } else if (idx == 2) {
                    row += 2;
                    idx = 0;
                }
            }

            // Tee-off type colours for the time label and the whole item. TEE_TYPE_EVENT has no
            // case here, so event items keep the colours they already had.
            switch (teeType) {
                case DOUBLE_TEE:
                    themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getDoubleTeeBackground().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    break;
                case SHOT_GUN:
                    themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getShotgunBackground().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    break;
                case SINGLE_TEE:
                    themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getDefaultColor().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getDefaultReserveSlot().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getDefaultReserveSlot().getColorCode());
                    break;
            }
            // Runs after the tee-off colouring, so a crossover slot, a group block whose viewer
            // status is 1, or a type 3 slot overrides it, checked in that order.
            if (timeSlotTeeTime.getTees().get(0).getCrossOverTimeSlot() != null) {
                themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getCrossOverBackground().getColorCode());
                themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getCrossOverTime().getColorCode());
                //Background
                themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getCrossOverTime().getColorCode());
            } else if (timeSlotTeeTime.getTees().get(0).getGroupBlock() != null && timeSlotTeeTime.getTees().get(0).getGroupBlock().getViewerMemberGroupStatus() == 1) {
                themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getGroupBlockBackground().getColorCode());
                themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
                themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
            } else if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 3) {
                themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getBlockBackground().getColorCode());
                themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getBlockTime().getColorCode());
                themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getBlockTime().getColorCode());
            }

            // The tee-off label is blanked when the slot hides tees, and the unit view is always
            // hidden.
            if (!timeSlotTeeTime.isHideTees())
                textViewTeeOff.setText(timeSlotTeeTime.getTees().get(0).getTeeOffLabel());
            else
                textViewTeeOff.setText("");
            textViewTeeOffUnit.setVisibility(View.GONE);

            // The final overlay state comes from slot type 3 alone and replaces the decision made
            // right after inflation, so a past or Block-available tee of any other type ends with
            // no overlay.
            if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 3) {
                viewBlock.setVisibility(View.VISIBLE);
                viewBlock.setOnClickListener(listener);
            } else {
                viewBlock.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Failures, including an unparsable theme colour in Color.parseColor, are only
            // printed. The sub-row stays partly styled, and setTeeSheetValues goes on with the
            // next tee.
            e.printStackTrace();
        }

    }

    /**
     * Returns true when any player of the reservation has a reference id equal to the member id. A
     * null player list gives false, and so does any exception, for example one from a null
     * reservation passed in.
     */
    private boolean alreadyInReservation(ReservationTeeTime playerSlot, int memberId) {
        try {
            if (playerSlot.getPlayers() != null) {
                for (PlayerTeeTime playerTeeTime : playerSlot.getPlayers()) {
                    // The first match returns immediately, so duplicate entries for the same
                    // member make no difference.
                    if (playerTeeTime.getReferenceId() == memberId) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Parses each entry as an int and returns true at the first match. The loop stops at the first
     * entry that is not a number: {"12", "x", "7"} with 7 returns false, because parsing "x"
     * throws before 7 is reached. A null array also gives false.
     */
    private boolean containsMember(String[] memberIDs, int selectedMemberId) {
        try {
            for (int idx = 0; idx < memberIDs.length; idx++) {
                int mId = Integer.parseInt(memberIDs[idx]);
                if (mId == selectedMemberId) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Renders a tee with five or six player slots in the six-member layout: rows 0, 2 and 4 with
     * two cells each. It follows the steps of add4CellMemberDS, with three differences: it sets
     * the tee-off label before filling the cells, it writes RESERVE NOW into empty cells, and it
     * stops at the seventh non-null slot.
     */
    private void add6CellMember(ViewGroup parent, TimeSlotTeeTime timeSlotTeeTime, int teeType, int position, ViewHolder viewHolder) {
        try {
            String time = timeSlotTeeTime.getTime();
            String[] timeInfo = time.split(" ");
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView = layoutInflater.inflate(R.layout.list_item_tee_time_cell_six_member, null);
            parent.addView(addView);
            // The overlay is taken from the newly inflated view, while relativeLayout below is
            // read back from the container. The two are the same layout only when position matches
            // the number of children added before it.
            viewBlock = addView.findViewById(R.id.viewBlock);
            relativeLayout = (RelativeLayout) parent.getChildAt(position);
            if (relativeLayout == null)
                return;
            // Overlay check as in the four-cell grid: Block availability in any letter case, or a
            // past slot time. The last step of the method sets the overlay again from slot type 3.
            if (timeSlotTeeTime.getTees().get(0).getAvailability().equalsIgnoreCase("Block") || isDateTimePassed(timeSlotTeeTime.getTime(), selectedDate)) {
                viewBlock.setOnClickListener(listener);
                viewBlock.setVisibility(View.VISIBLE);
            } else {
                viewBlock.setVisibility(GONE);
            }
            linearLayoutParent = (LinearLayout) relativeLayout.getChildAt(0);
            View view1 = relativeLayout.findViewById(R.id.view1);
            View view2 = relativeLayout.findViewById(R.id.view2);
            View view3 = relativeLayout.findViewById(R.id.view3);
            View view4 = relativeLayout.findViewById(R.id.view4);
            View view5 = relativeLayout.findViewById(R.id.view5);
            View view6 = relativeLayout.findViewById(R.id.view6);
            View view7 = relativeLayout.findViewById(R.id.view7);
            View view8 = relativeLayout.findViewById(R.id.view8);
            View viewBottomDivider = relativeLayout.findViewById(R.id.viewBottomDivider);
            View viewLeftDivider = relativeLayout.findViewById(R.id.viewLeftDivider);
            View viewRightDivider = relativeLayout.findViewById(R.id.viewRightDivider);

            themeManager.applyDefaultTeeSheetColor(view1);
            themeManager.applyDefaultTeeSheetColor(view2);
            themeManager.applyDefaultTeeSheetColor(view3);
            themeManager.applyDefaultTeeSheetColor(view4);
            themeManager.applyDefaultTeeSheetColor(view5);
            themeManager.applyDefaultTeeSheetColor(view6);
            themeManager.applyDefaultTeeSheetColor(view7);
            themeManager.applyDefaultTeeSheetColor(view8);
            themeManager.applyDefaultTeeSheetColor(viewBottomDivider);
            themeManager.applyDefaultTeeSheetColor(viewLeftDivider);
            themeManager.applyDefaultTeeSheetColor(viewRightDivider);
            Drawable drawable = Utilities.getDrawableForViews(context, R.drawable.ic_small_member);
            themeManager.getColoredDrawable(drawable, theme.getTeeSheetTheme().getReservedForeground().getColorCode());
            TextView textViewTeeOff, textViewTeeOffUnit;
            if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 3) {
                themeManager.applyTeeTimeLeftTimeTheme(linearLayoutParent, theme.getTeeSheetTheme().getBlockTime().getColorCode());
                themeManager.applyBackgroundCustomColor(relativeLayout, theme.getTeeSheetTheme().getBlockBackground().getColorCode());
                textViewTeeOff = (TextView) linearLayoutParent.getChildAt(0);
                textViewTeeOffUnit = (TextView) linearLayoutParent.getChildAt(1);
                themeManager.getColoredDrawable(drawable, theme.getTeeSheetTheme().getBlockTime().getColorCode());
                textViewTeeOff.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getBlockBackground().getColorCode()));
                textViewTeeOffUnit.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getBlockBackground().getColorCode()));

            } else {
                themeManager.applyTeeTimeLeftTimeTheme(linearLayoutParent, "#00000000");
                themeManager.applyBackgroundCustomColor(relativeLayout, theme.getTeeSheetTheme().getReservedBackground().getColorCode());
                // linTextPart is found by id, so it does not depend on child order; it receives
                // the reserved background like the row.
                LinearLayout linTextPart = relativeLayout.findViewById(R.id.linTextPart);
                themeManager.applyBackgroundCustomColor(linTextPart, theme.getTeeSheetTheme().getReservedBackground().getColorCode());
                textViewTeeOff = (TextView) linearLayoutParent.getChildAt(0);
                textViewTeeOffUnit = (TextView) linearLayoutParent.getChildAt(1);
                textViewTeeOff.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getReservedForeground().getColorCode()));
                textViewTeeOffUnit.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getReservedForeground().getColorCode()));
            }
            // Player slots of the tee setTeeSheetValues placed at index 0 of this copy.
            ArrayList<PlayerSlot> objTeeSlot = timeSlotTeeTime.getTees().get(0).getPlayerSlots();
            linearLayoutParent = (LinearLayout) relativeLayout.getChildAt(2);
            linearLayoutParent = (LinearLayout) linearLayoutParent.getChildAt(0);

            // The label is set before the loop because the loop can return early, which would skip
            // any step placed after it.
            if (!timeSlotTeeTime.isHideTees())
                textViewTeeOff.setText(timeSlotTeeTime.getTees().get(0).getTeeOffLabel());
            else
                textViewTeeOff.setText("");

            textViewTeeOffUnit.setVisibility(View.GONE);
            // Cells are laid out two per row: row advances by 2, column toggles between 0 and 2
            int row = 0;
            int idx = 0;
            // Same counting as in the four-cell grid: only slots holding a player raise it, and
            // empty slots are tagged with the current value.
            int listPosition = 0;
            for (final PlayerSlot playerSlot : objTeeSlot) {
                if (playerSlot == null)
                    continue;
                // Six cells fill rows 0, 2 and 4. A seventh non-null slot would need row 6, so the
                // method returns there and skips the colouring and overlay steps after the loop.
                // CELL6MEMBER is only chosen for five or six slots, so this normally does not
                // happen.
                if (row > 4)
                    return;
                LinearLayout layoutTemp = (LinearLayout) linearLayoutParent.getChildAt(row);
                textView = (TextView) layoutTemp.getChildAt(idx);
                // Unlike the four-cell grid, the cell is not made visible up front; each branch
                // sets visibility itself.
                textView.setOnClickListener(listener);
                if (playerSlot.getPlayer() != null && playerSlot.getPlayer().isToBeDecided()) {
                    if (playerSlot.getReservationTeeTime().isViewerIsInvitedBuddy() || playerSlot.getReservationTeeTime().getMemberId() == memberId) {
                        if (playerSlot.getReservationTeeTime().getMemberId() == memberId) {
                            textView.setTag(new TeeSheetStatusHolder((LinearLayout) relativeLayout.getChildAt(3), timeSlotTeeTime, listPosition));
                        } else if (alreadyInReservation(playerSlot.getReservationTeeTime(), memberId)) {
                            textView.setTag(new TeeSheetStatusHolder((LinearLayout) relativeLayout.getChildAt(3), timeSlotTeeTime, listPosition));
                        } else {
                            TimeSlotTeeTime cloned = new TimeSlotTeeTime(timeSlotTeeTime);
                            cloned.setPlayerPosition(listPosition);
                            textView.setTag(cloned);
                        }
                        // Evaluated after the owner check, so its slot copy overrides a status
                        // holder chosen just above. The TBD test indexes the reservation's players
                        // by listPosition, the number of players placed so far.
                        if ((playerSlot.getReservationTeeTime() != null && playerSlot.getReservationTeeTime().isViewerReservation()) || (teeTimeProperties != null && teeTimeProperties.isOtherMembersVisible()) || (playerSlot.getReservationTeeTime().getPlayers().size() > listPosition && playerSlot.getReservationTeeTime().getPlayers().get(listPosition).isToBeDecided())) {
                            TimeSlotTeeTime cloned = new TimeSlotTeeTime(timeSlotTeeTime);
                            cloned.setPlayerPosition(listPosition);
                            textView.setTag(cloned);
                        }
                        textView.setText("TBD");
                    } else {
                        // A TBD player on a reservation the viewer is not connected to shows the
                        // player's display name instead of TBD.
                        textView.setText(playerSlot.getPlayer().getDisplayName());
                        textView.setTag(new TeeSheetStatusHolder((LinearLayout) relativeLayout.getChildAt(3), timeSlotTeeTime, listPosition));
                    }
                    if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 3) {
                        textView.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getBlockTime().getColorCode()));
                        Utilities.setViewDrawablesLTRB(context, textView, Utilities.getDrawableForViews(context, R.drawable.ic_small_member), null, null, null);
                    } else {
                        textView.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getReservedForeground().getColorCode()));
                        Utilities.setViewDrawablesLTRB(context, textView, Utilities.getDrawableForViews(context, R.drawable.ic_small_member), null, null, null);
                    }
                    listPosition += 1;
                    textView.setVisibility(View.VISIBLE);
                } else if (playerSlot.getPlayer() != null) {
                    // Known player: in this grid the member icon is also drawn. The tag may then
                    // change to a slot copy when the viewer's reservation flag, member visibility
                    // or a TBD entry at this position applies.
                    if (playerSlot.getPlayer().getPlayerId() != null && playerSlot.getPlayer().getPlayerId() > 0) {
                        textView.setTag(new TeeSheetStatusHolder((LinearLayout) relativeLayout.getChildAt(3), timeSlotTeeTime, listPosition));
                        textView.setText(playerSlot.getPlayer().getDisplayName());
                        Utilities.setViewDrawablesLTRB(context, textView, Utilities.getDrawableForViews(context, R.drawable.ic_small_member), null, null, null);
                        if ((playerSlot.getReservationTeeTime() != null && playerSlot.getReservationTeeTime().isViewerReservation()) || (teeTimeProperties != null && teeTimeProperties.isOtherMembersVisible()) || (playerSlot.getReservationTeeTime() != null && playerSlot.getReservationTeeTime().getPlayers().size() > listPosition && playerSlot.getReservationTeeTime().getPlayers().get(listPosition).isToBeDecided())) {
                            TimeSlotTeeTime cloned = new TimeSlotTeeTime(timeSlotTeeTime);
                            cloned.setPlayerPosition(listPosition);
                            textView.setTag(cloned);
                        }
                        if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 3) {
                            textView.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getBlockTime().getColorCode()));
                        } else {
                            textView.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getReservedForeground().getColorCode()));
                        }
                    } else if (playerSlot.getReservationTeeTime() != null && playerSlot.getReservationTeeTime().getReservationId() > 0) {
                        TimeSlotTeeTime cloned = new TimeSlotTeeTime(timeSlotTeeTime);
                        cloned.setPlayerPosition(listPosition);
                        textView.setTag(cloned);
                        textView.setText(playerSlot.getPlayer().getDisplayName());
                        Utilities.setViewDrawablesLTRB(context, textView, null, null, null, null);
                        if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 3) {
                            textView.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getBlockTime().getColorCode()));
                        } else {
                            textView.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getReserveNowForeground().getColorCode()));
                        }
                    } else if (playerSlot.getPlayer().getDisplayName() != null) {
                        textView.setText(playerSlot.getPlayer().getDisplayName());
                        if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 3) {
                            textView.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getBlockTime().getColorCode()));
                        } else {
                            textView.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getReservedForeground().getColorCode()));
                        }
                    }
                    listPosition += 1;
                    textView.setVisibility(View.VISIBLE);
                } else {
                    TimeSlotTeeTime cloned = new TimeSlotTeeTime(timeSlotTeeTime);
                    cloned.setPlayerPosition(listPosition);
                    textView.setTag(cloned);
                    textView.setText("RESERVE NOW");
                    textView.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getReserveNowForeground().getColorCode()));
                    Utilities.setViewDrawablesLTRB(context, textView, Utilities.getDrawableForViews(context, R.drawable.ic_small_member), null, null, null);
                    // INVISIBLE rather than GONE keeps the cell's space, so the other cell in the
                    // row does not shift.
                    if (isDateTimePassed(timeSlotTeeTime.getTime(), selectedDate)) {
                        textView.setVisibility(View.INVISIBLE);
                    } else {
                        if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 3) {
                            textView.setVisibility(View.INVISIBLE);
                        } else if (getCourseViewTeeTime() != null && getCourseViewTeeTime().getAdvanceBookingMessage() != null) {
                            // An advance booking message leaves the cell readable but not
                            // tappable.
                            textView.setOnClickListener(null);
                        } else if (getCourseViewTeeTime() != null && getCourseViewTeeTime().getOnlineBookingStartTime() != null && !isDateTimePassed(getCourseViewTeeTime().getOnlineBookingStartTime(), selectedDate) && validTime(getCourseViewTeeTime().getOnlineBookingStartTime())) {
                            textView.setOnClickListener(null);
                        }
                    }
                }

                // The toggle is written the other way round from the four-cell grid but gives the
                // same order. Six slots visit (0,0), (0,2), (2,0), (2,2), (4,0), (4,2).
                if (idx == 2) {
                    idx = 0;
                    row += 2;
                    continue;
                } else if (idx == 0) {
                    idx = 2;
                }
            }

            // Reached only when the loop finishes without the row guard returning, so with at most
            // six non-null slots.
            switch (teeType) {
                case DOUBLE_TEE:
                    themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getDoubleTeeBackground().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    break;
                case SHOT_GUN:
                    themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getShotgunBackground().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    break;
                case SINGLE_TEE:
                    themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getDefaultColor().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getDefaultReserveSlot().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getDefaultReserveSlot().getColorCode());
                    break;
            }
            // Overrides the tee-off colours for a crossover, a group block with viewer status 1,
            // or type 3, checked in that order.
            if (timeSlotTeeTime.getTees().get(0).getCrossOverTimeSlot() != null) {
                themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getCrossOverBackground().getColorCode());
                themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getCrossOverTime().getColorCode());
                //Background
                themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getCrossOverTime().getColorCode());
            } else if (timeSlotTeeTime.getTees().get(0).getGroupBlock() != null && timeSlotTeeTime.getTees().get(0).getGroupBlock().getViewerMemberGroupStatus() == 1) {
                themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getGroupBlockBackground().getColorCode());
                themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
                themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
            } else if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 3) {
                themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getBlockBackground().getColorCode());
                themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getBlockTime().getColorCode());
                themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getBlockTime().getColorCode());
            }

            // The final overlay visibility depends only on slot type 3.
            if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 3) {
                viewBlock.setVisibility(View.VISIBLE);
                viewBlock.setOnClickListener(listener);
            } else {
                viewBlock.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Renders a tee with more than six player slots in the eight-member layout: rows 0, 2, 4 and 6
     * with two cells each, following the same cell rules as add6CellMember. setTeeSheetValues
     * sends every tee with over six slots here, so a ninth non-null slot makes the method return
     * at the row guard, before the colouring and final overlay steps.
     */
    private void add8CellMember(ViewGroup parent, TimeSlotTeeTime timeSlotTeeTime, int teeType, int position, ViewHolder viewHolder) {
        try {
            String time = timeSlotTeeTime.getTime();
            String[] timeInfo = time.split(" ");
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView = layoutInflater.inflate(R.layout.list_item_tee_time_cell_eight_member, null);
            parent.addView(addView);
            viewBlock = addView.findViewById(R.id.viewBlock);
            relativeLayout = (RelativeLayout) parent.getChildAt(position);
            if (relativeLayout == null)
                return;
            // Initial overlay: Block availability in any letter case, or a past slot time; the
            // final step replaces it.
            if (timeSlotTeeTime.getTees().get(0).getAvailability().equalsIgnoreCase("Block") || isDateTimePassed(timeSlotTeeTime.getTime(), selectedDate)) {
                viewBlock.setOnClickListener(listener);
                viewBlock.setVisibility(View.VISIBLE);
            } else {
                viewBlock.setVisibility(GONE);
            }
            linearLayoutParent = (LinearLayout) relativeLayout.getChildAt(0);
            View view1 = relativeLayout.findViewById(R.id.view1);
            View view2 = relativeLayout.findViewById(R.id.view2);
            View view3 = relativeLayout.findViewById(R.id.view3);
            View view4 = relativeLayout.findViewById(R.id.view4);
            View view5 = relativeLayout.findViewById(R.id.view5);
            View view6 = relativeLayout.findViewById(R.id.view6);
            View view7 = relativeLayout.findViewById(R.id.view7);
            View view8 = relativeLayout.findViewById(R.id.view8);
            View view9 = relativeLayout.findViewById(R.id.view9);
            View view10 = relativeLayout.findViewById(R.id.view10);
            View viewBottomDivider = relativeLayout.findViewById(R.id.viewBottomDivider);
            View viewLeftDivider = relativeLayout.findViewById(R.id.viewLeftDivider);
            View viewRightDivider = relativeLayout.findViewById(R.id.viewRightDivider);

            themeManager.applyDefaultTeeSheetColor(view1);
            themeManager.applyDefaultTeeSheetColor(view2);
            themeManager.applyDefaultTeeSheetColor(view3);
            themeManager.applyDefaultTeeSheetColor(view4);
            themeManager.applyDefaultTeeSheetColor(view5);
            themeManager.applyDefaultTeeSheetColor(view6);
            themeManager.applyDefaultTeeSheetColor(view7);
            themeManager.applyDefaultTeeSheetColor(view8);
            themeManager.applyDefaultTeeSheetColor(view9);
            themeManager.applyDefaultTeeSheetColor(view10);
            themeManager.applyDefaultTeeSheetColor(viewBottomDivider);
            themeManager.applyDefaultTeeSheetColor(viewLeftDivider);
            themeManager.applyDefaultTeeSheetColor(viewRightDivider);
            Drawable drawable = Utilities.getDrawableForViews(context, R.drawable.ic_small_member);
            themeManager.getColoredDrawable(drawable, theme.getTeeSheetTheme().getReservedForeground().getColorCode());
            TextView textViewTeeOff, textViewTeeOffUnit;
            if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 3) {
                themeManager.applyTeeTimeLeftTimeTheme(linearLayoutParent, theme.getTeeSheetTheme().getBlockTime().getColorCode());
                themeManager.applyBackgroundCustomColor(relativeLayout, theme.getTeeSheetTheme().getBlockBackground().getColorCode());
                textViewTeeOff = (TextView) linearLayoutParent.getChildAt(0);
                textViewTeeOffUnit = (TextView) linearLayoutParent.getChildAt(1);
                themeManager.getColoredDrawable(drawable, theme.getTeeSheetTheme().getBlockTime().getColorCode());
                textViewTeeOff.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getBlockBackground().getColorCode()));
                textViewTeeOffUnit.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getBlockBackground().getColorCode()));

            } else {
                themeManager.applyTeeTimeLeftTimeTheme(linearLayoutParent, "#00000000");
                themeManager.applyBackgroundCustomColor(relativeLayout, theme.getTeeSheetTheme().getReservedBackground().getColorCode());
                LinearLayout linTextPart = relativeLayout.findViewById(R.id.linTextPart);
                themeManager.applyBackgroundCustomColor(linTextPart, theme.getTeeSheetTheme().getReservedBackground().getColorCode());
                textViewTeeOff = (TextView) linearLayoutParent.getChildAt(0);
                textViewTeeOffUnit = (TextView) linearLayoutParent.getChildAt(1);
                textViewTeeOff.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getReservedForeground().getColorCode()));
                textViewTeeOffUnit.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getReservedForeground().getColorCode()));
            }

            // Player slots of the tee at index 0 of this copy.
            ArrayList<PlayerSlot> objTeeSlot = timeSlotTeeTime.getTees().get(0).getPlayerSlots();
            linearLayoutParent = (LinearLayout) relativeLayout.getChildAt(2);
            linearLayoutParent = (LinearLayout) linearLayoutParent.getChildAt(0);
            // The label is set before the loop because the row guard can end the method early.
            if (!timeSlotTeeTime.isHideTees())
                textViewTeeOff.setText(timeSlotTeeTime.getTees().get(0).getTeeOffLabel());
            else
                textViewTeeOff.setText("");
            textViewTeeOffUnit.setVisibility(View.GONE);
            // Cells are laid out two per row: row advances by 2, column toggles between 0 and 2
            int row = 0;
            int idx = 0;
            // Counts placed players; empty cells are tagged with the current count and do not
            // raise it.
            int listPosition = 0;
            for (final PlayerSlot playerSlot : objTeeSlot) {
                if (playerSlot == null)
                    continue;
                // Eight cells take rows 0 to 6. The ninth non-null slot would reach row 8, so the
                // method returns there.
                if (row > 6)
                    return;
                // Even-indexed children of the grid container are the cell rows; the row index
                // grows by two per filled row.
                LinearLayout layoutTemp = (LinearLayout) linearLayoutParent.getChildAt(row);
                textView = (TextView) layoutTemp.getChildAt(idx);
                textView.setOnClickListener(listener);
                // TBD players: a reservation the viewer owns or is listed on keeps a status holder
                // unless one of the three override conditions swaps in a slot copy. Viewers
                // connected to the reservation see TBD in either case; other viewers see the
                // display name.
                if (playerSlot.getPlayer() != null && playerSlot.getPlayer().isToBeDecided()) {
                    if (playerSlot.getReservationTeeTime().isViewerIsInvitedBuddy() || playerSlot.getReservationTeeTime().getMemberId() == memberId) {
                        if (playerSlot.getReservationTeeTime().getMemberId() == memberId) {
                            textView.setTag(new TeeSheetStatusHolder((LinearLayout) relativeLayout.getChildAt(3), timeSlotTeeTime, listPosition));
                        } else if (alreadyInReservation(playerSlot.getReservationTeeTime(), memberId)) {
                            textView.setTag(new TeeSheetStatusHolder((LinearLayout) relativeLayout.getChildAt(3), timeSlotTeeTime, listPosition));
                        } else {
                            TimeSlotTeeTime cloned = new TimeSlotTeeTime(timeSlotTeeTime);
                            cloned.setPlayerPosition(listPosition);
                            textView.setTag(cloned);
                        }
                        if ((playerSlot.getReservationTeeTime() != null && playerSlot.getReservationTeeTime().isViewerReservation()) || (teeTimeProperties != null && teeTimeProperties.isOtherMembersVisible()) || (playerSlot.getReservationTeeTime().getPlayers().size() > listPosition && playerSlot.getReservationTeeTime().getPlayers().get(listPosition).isToBeDecided())) {
                            TimeSlotTeeTime cloned = new TimeSlotTeeTime(timeSlotTeeTime);
                            cloned.setPlayerPosition(listPosition);
                            textView.setTag(cloned);
                        }
                        textView.setText("TBD");
                    } else {
                        textView.setText(playerSlot.getPlayer().getDisplayName());
                        textView.setTag(new TeeSheetStatusHolder((LinearLayout) relativeLayout.getChildAt(3), timeSlotTeeTime, listPosition));
                    }
                    if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 3) {
                        textView.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getBlockTime().getColorCode()));
                        Utilities.setViewDrawablesLTRB(context, textView, Utilities.getDrawableForViews(context, R.drawable.ic_small_member), null, null, null);
                    } else {
                        textView.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getReservedForeground().getColorCode()));
                        Utilities.setViewDrawablesLTRB(context, textView, Utilities.getDrawableForViews(context, R.drawable.ic_small_member), null, null, null);
                    }
                    listPosition += 1;
                    textView.setVisibility(View.VISIBLE);
                } else if (playerSlot.getPlayer() != null) {
                    if (playerSlot.getPlayer().getPlayerId() != null && playerSlot.getPlayer().getPlayerId() > 0) {
                        textView.setTag(new TeeSheetStatusHolder((LinearLayout) relativeLayout.getChildAt(3), timeSlotTeeTime, listPosition));
                        // The name is written only when it is non-null, and no member icon is
                        // drawn for a known player in this grid.
                        if (playerSlot.getPlayer().getDisplayName() != null) {
                            textView.setText(playerSlot.getPlayer().getDisplayName());
                        }
                        if ((playerSlot.getReservationTeeTime() != null && playerSlot.getReservationTeeTime().isViewerReservation()) || (teeTimeProperties != null && teeTimeProperties.isOtherMembersVisible()) || (playerSlot.getReservationTeeTime() != null && playerSlot.getReservationTeeTime().getPlayers().size() > listPosition && playerSlot.getReservationTeeTime().getPlayers().get(listPosition).isToBeDecided())) {
                            TimeSlotTeeTime cloned = new TimeSlotTeeTime(timeSlotTeeTime);
                            cloned.setPlayerPosition(listPosition);
                            textView.setTag(cloned);
                        }
                        if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 3) {
                            textView.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getBlockTime().getColorCode()));
                        } else {
                            textView.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getReservedForeground().getColorCode()));
                        }
                    } else if (playerSlot.getReservationTeeTime() != null && playerSlot.getReservationTeeTime().getReservationId() > 0) {
                        TimeSlotTeeTime cloned = new TimeSlotTeeTime(timeSlotTeeTime);
                        cloned.setPlayerPosition(listPosition);
                        textView.setTag(cloned);
                        textView.setText(playerSlot.getPlayer().getDisplayName());
                        Utilities.setViewDrawablesLTRB(context, textView, null, null, null, null);
                        if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 3) {
                            textView.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getBlockTime().getColorCode()));
                        } else {
                            textView.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getReserveNowForeground().getColorCode()));
                        }
                    } else if (playerSlot.getPlayer().getDisplayName() != null) {
                        textView.setText(playerSlot.getPlayer().getDisplayName());
                        if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 3) {
                            textView.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getBlockTime().getColorCode()));
                        } else {
                            textView.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getReservedForeground().getColorCode()));
                        }
                    }
                    // Every non-null player, whichever branch it took, raises the player count
                    // used by the following tags.
                    listPosition += 1;
                    textView.setVisibility(View.VISIBLE);
                } else {
                    TimeSlotTeeTime cloned = new TimeSlotTeeTime(timeSlotTeeTime);
                    cloned.setPlayerPosition(listPosition);
                    textView.setTag(cloned);
                    textView.setText("RESERVE NOW");
                    textView.setTextColor(Color.parseColor(theme.getTeeSheetTheme().getReserveNowForeground().getColorCode()));
                    Utilities.setViewDrawablesLTRB(context, textView, Utilities.getDrawableForViews(context, R.drawable.ic_small_member), null, null, null);
                    if (isDateTimePassed(timeSlotTeeTime.getTime(), selectedDate)) {
                        textView.setVisibility(View.INVISIBLE);
                    } else {
                        if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 3) {
                            textView.setVisibility(View.INVISIBLE);
                        } else if (getCourseViewTeeTime() != null && getCourseViewTeeTime().getAdvanceBookingMessage() != null) {
                            textView.setOnClickListener(null);
                        } else if (getCourseViewTeeTime() != null && getCourseViewTeeTime().getOnlineBookingStartTime() != null && !isDateTimePassed(getCourseViewTeeTime().getOnlineBookingStartTime(), selectedDate) && validTime(getCourseViewTeeTime().getOnlineBookingStartTime())) {
                            textView.setOnClickListener(null);
                        }
                    }
                }

                // Eight slots visit (0,0), (0,2), (2,0), (2,2), (4,0), (4,2), (6,0), (6,2); the
                // next step sets row 8, which the guard above stops.
                if (idx == 2) {
                    idx = 0;
                    row += 2;
                    continue;
                } else if (idx == 0) {
                    idx = 2;
                }
            }

            // Tee-off colouring, skipped entirely when the row guard returned.
            switch (teeType) {
                case DOUBLE_TEE:
                    themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getDoubleTeeBackground().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    break;
                case SHOT_GUN:
                    themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getShotgunBackground().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    break;
                case SINGLE_TEE:
                    themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getDefaultColor().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getDefaultReserveSlot().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getDefaultReserveSlot().getColorCode());
                    break;
            }
            // Slot-specific colours are applied last so they win over the tee-off colours.
            if (timeSlotTeeTime.getTees().get(0).getCrossOverTimeSlot() != null) {
                themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getCrossOverBackground().getColorCode());
                themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getCrossOverTime().getColorCode());
                //Background
                themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getCrossOverTime().getColorCode());
            } else if (timeSlotTeeTime.getTees().get(0).getGroupBlock() != null && timeSlotTeeTime.getTees().get(0).getGroupBlock().getViewerMemberGroupStatus() == 1) {
                themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getGroupBlockBackground().getColorCode());
                themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
                themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
            } else if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 3) {
                themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getBlockBackground().getColorCode());
                themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getBlockTime().getColorCode());
                themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getBlockTime().getColorCode());
            }

            // Final overlay from slot type 3 alone.
            if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 3) {
                viewBlock.setVisibility(View.VISIBLE);
                viewBlock.setOnClickListener(listener);
            } else {
                viewBlock.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders a tee that cannot be booked, in the blocked layout, titled from the slot's heading,
     * type text or group name. The dispatcher sends slot types 2, 3, 5 and 6 here, and type 4 when
     * the viewer's group status is not 1. No click listener is attached. The layout parts are
     * reached by child index, so a change in the blocked layout's child order would break the
     * casts, and the catch would end the method.
     */
    private void addTeeTimeBlock(ViewGroup parent, TimeSlotTeeTime timeSlotTeeTime, int timeSlotType, int teeType, int position, boolean isTimePassed, ViewHolder viewHolder) {
        try {
            String time = timeSlotTeeTime.getTime();
            String[] timeInfo = time.split(" ");
            TextView textViewInternalBlock, textViewInternalBlockTitle, textViewInternalBlockDescription;
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.list_item_tee_time_blocked, null);
            viewBlock = view.findViewById(R.id.viewBlock);
            parent.addView(view);
            // Read back by position, which depends on the earlier tees having been appended first.
            // There is no null check here; a missing child ends the method in the catch.
            relativeLayout = (RelativeLayout) parent.getChildAt(position);
            linearLayoutParent = (LinearLayout) relativeLayout.getChildAt(0);
            linearLayoutChild = (LinearLayout) linearLayoutParent.getChildAt(0);
            textViewInternalBlock = (TextView) linearLayoutChild.getChildAt(0);
            textViewInternalBlockTitle = (TextView) linearLayoutChild.getChildAt(1);
            // The group icon, title and description are found by id rather than by index.
            imgView = linearLayoutParent.findViewById(R.id.imgGroupBlock);
            textView = linearLayoutParent.findViewById(R.id.txtTitleBlocked);
            textViewInternalBlockDescription = linearLayoutParent.findViewById(R.id.txtDescription);
            // The title style is applied before the colour calls below, which then set its colour.
            themeManager.applyH2TextStyle(textView);

            // Types 2 to 6 take block colours; any other type falls to default and takes
            // group-block colours. The default label comes first in the source, but Java still
            // matches the listed cases before falling back to it.
            switch (timeSlotType) {
                default:
                    themeManager.applyTeeTimeLeftTimeTheme(linearLayoutChild, theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
                    themeManager.setBackgroundColor(linearLayoutParent, theme.getTeeSheetTheme().getGroupBlockBackground().getColorCode());
                    themeManager.applyCustomFontColor(textViewInternalBlock, theme.getTeeSheetTheme().getGroupBlockBackground().getColorCode());
                    themeManager.applyCustomFontColor(textViewInternalBlockTitle, theme.getTeeSheetTheme().getGroupBlockBackground().getColorCode());
                    themeManager.applyIconsColorFilter(imgView, theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
                    themeManager.applyCustomFontColor(textViewInternalBlockDescription, theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
                    themeManager.applyCustomFontColor(textView, theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
                    themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getGroupBlockBackground().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
                    break;
                case 2:
                case 3:
                case 4: //Friends Block
                case 5:
                case 6:
                    themeManager.applyTeeTimeLeftTimeTheme(linearLayoutChild, theme.getTeeSheetTheme().getBlockTime().getColorCode());
                    themeManager.setBackgroundColor(linearLayoutParent, theme.getTeeSheetTheme().getBlockBackground().getColorCode());
                    // Type 3 shows the heading when it is non-empty, otherwise the type text,
                    // together with the can-not-be-reserved note.
                    if (timeSlotType == 3) {

                        if (timeSlotTeeTime.getTees().get(0).getHeading() != null && !timeSlotTeeTime.getTees().get(0).getHeading().isEmpty()) {
                            textView.setText(timeSlotTeeTime.getTees().get(0).getHeading());
                        } else {
                            textView.setText(timeSlotTeeTime.getTees().get(0).getTeeSlotTypeText());
                        }
                        textViewInternalBlockDescription.setText("(Can not be reserved)");
                    } else if (timeSlotType == 2 || timeSlotType == 5 || timeSlotType == 6) {
                        // Type 6 shows the heading only when other members are visible and the
                        // heading is non-empty; types 2 and 5 always show the type text.
                        // teeTimeProperties is read here without a null check.
                        if (timeSlotType == 6) {
                            if (teeTimeProperties.isOtherMembersVisible() && timeSlotTeeTime.getTees().get(0).getHeading() != null && !timeSlotTeeTime.getTees().get(0).getHeading().isEmpty()) {
                                textView.setText(timeSlotTeeTime.getTees().get(0).getHeading());
                            } else {
                                textView.setText(timeSlotTeeTime.getTees().get(0).getTeeSlotTypeText());
                            }
                        } else {
                            textView.setText(timeSlotTeeTime.getTees().get(0).getTeeSlotTypeText());
                        }
                        textViewInternalBlockDescription.setText("(Can not be reserved)");
                    } else {
                        // Type 4 arrives here with the blocked-by-other-group note; its title is
                        // set from the group name after the switch.
                        textViewInternalBlockDescription.setText("(Blocked by other group)");
                    }
                    themeManager.applyCustomFontColor(textViewInternalBlock, theme.getTeeSheetTheme().getBlockBackground().getColorCode());
                    themeManager.applyCustomFontColor(textViewInternalBlockTitle, theme.getTeeSheetTheme().getBlockBackground().getColorCode());
                    themeManager.applyIconsColorFilter(imgView, theme.getTeeSheetTheme().getBlockTime().getColorCode());
                    themeManager.applyCustomFontColor(textViewInternalBlockDescription, theme.getTeeSheetTheme().getBlockTime().getColorCode());
                    themeManager.applyCustomFontColor(textView, theme.getTeeSheetTheme().getBlockTime().getColorCode());
                    themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getBlockBackground().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getBlockTime().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getBlockTime().getColorCode());
                    break;
            }
            // The dispatcher has already read this group block's viewer status before choosing
            // this renderer, so it is present for type 4.
            if (timeSlotType == 4) {
                textView.setText(timeSlotTeeTime.getTees().get(0).getGroupBlock().getGroupName());
            }

            // The group icon is visible only for type 4.
            switch (timeSlotType) {
                case 2:
                case 5:

                    imgView.setVisibility(View.GONE);
                    break;
                case 6:
                case 3:
                    imgView.setVisibility(View.GONE);
                    break;
                case 4: //Friends Block
                    imgView.setVisibility(View.VISIBLE);
                    break;
            }
            // For double tee and shotgun only the time label changes; the item background keeps
            // the block colours set above.
            switch (teeType) {
                case DOUBLE_TEE:
                    themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getDoubleTeeBackground().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    break;
                case SHOT_GUN:
                    themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getShotgunBackground().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    break;
            }

            // The tee-off label is blanked when the slot hides tees.
            if (!timeSlotTeeTime.isHideTees())
                textViewInternalBlock.setText(timeSlotTeeTime.getTees().get(0).getTeeOffLabel());
            else
                textViewInternalBlock.setText("");
            textViewInternalBlockTitle.setVisibility(View.GONE); //Front part visibility
            // Overlay for Block availability or a past slot time; in this renderer the overlay
            // gets no listener.
            if (timeSlotTeeTime.getTees().get(0).getAvailability().equalsIgnoreCase("Block") || isDateTimePassed(timeSlotTeeTime.getTime(), selectedDate)) {
                viewBlock.setVisibility(View.VISIBLE);
            } else
                viewBlock.setVisibility(GONE);

            // For types 2 and 5, and any type outside 2 to 6, a past slot also loses its texts and
            // shows the item's time overlay. Types 3, 4 and 6 keep their titles.
            if (timeSlotType !=3 && timeSlotType != 6 && timeSlotType != 4) {
                if (isDateTimePassed(timeSlotTeeTime.getTime(), selectedDate)) {
                    textView.setText("");
                    textViewInternalBlockDescription.setText("");
                    viewHolder.viewBlockTime.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.viewBlockTime.setVisibility(GONE);
                }
            }
            if(getCourseViewTeeTime()!= null && getCourseViewTeeTime().getOnlineBookingStartTime()!= null){
                // Compares the booking start time with today's date rather than the selected day.
                // While today's start time is still ahead and validTime accepts it, the title and
                // description are cleared.
                if(!isDateTimePassed(getCourseViewTeeTime().getOnlineBookingStartTime(), Utilities.getCurrentDateInfRequireFormat("MM/dd/yyyy")) && validTime(getCourseViewTeeTime().getOnlineBookingStartTime())){
                    textView.setText("");
                    textViewInternalBlockDescription.setText("");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders a reservable crossover tee, with the crossover type as the title. The row and its
     * action image are both tagged with the slot copy and wired to the shared listener. It then
     * chooses between bookable, pending and blocked states from the slot time, the course's
     * booking start time, availability and the long-tap flag, and finally may replace the title
     * with the slot type text.
     */
    private void addCrossOverSlot(ViewGroup parent, TimeSlotTeeTime timeSlotTeeTime, int timeSlotType, int teeType, int position, boolean isTimePassed, ViewHolder viewHolder) {
        try {
            String time = timeSlotTeeTime.getTime();
            String[] timeInfo = time.split(" ");
            TextView textViewInternalBlock, textViewInternalBlockTitle, textViewInternalBlockDescription;
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.list_item_tee_sheet_cross_over, null);
            viewBlock = view.findViewById(R.id.viewBlock);
            parent.addView(view);
            relativeLayout = (RelativeLayout) parent.getChildAt(position);
            linearLayoutParent = (LinearLayout) relativeLayout.getChildAt(0);
            // linGreenPart, found by id, takes the crossover time colour.
            LinearLayout linGreenPart = linearLayoutParent.findViewById(R.id.linGreenPart);
            themeManager.applyBackgroundCustomColor(linGreenPart, theme.getTeeSheetTheme().getCrossOverTime().getColorCode());
            linearLayoutChild = (LinearLayout) linearLayoutParent.getChildAt(0);
            textViewInternalBlock = (TextView) linearLayoutChild.getChildAt(0);
            textViewInternalBlockTitle = (TextView) linearLayoutChild.getChildAt(1);
            // The same field now points at child 1, the text column; the label views of child 0
            // were captured just before.
            linearLayoutChild = (LinearLayout) linearLayoutParent.getChildAt(1);

            themeManager.applyBackgroundCustomColor(linearLayoutParent, theme.getTeeSheetTheme().getCrossOverTime().getColorCode());
            textView = (TextView) linearLayoutChild.getChildAt(0);
            // The crossover time slot is read without a null check, which the dispatcher
            // guarantees by sending only tees that have one.
            textView.setText(timeSlotTeeTime.getTees().get(0).getCrossOverTimeSlot().getTypeOfTimeSlot());
            themeManager.applyH2TextStyle(textView);
            themeManager.applyCustomFontColor(textView, theme.getTeeSheetTheme().getCrossOverTime().getColorCode());
            // Applied after the call with the crossover time colour, so the crossover background
            // is the colour the row ends with.
            themeManager.applyBackgroundCustomColor(linearLayoutParent, theme.getTeeSheetTheme().getCrossOverBackground().getColorCode());
            textViewInternalBlockDescription = (TextView) linearLayoutChild.getChildAt(1);
            themeManager.applyCustomFontColor(textViewInternalBlockDescription, theme.getTeeSheetTheme().getCrossOverTime().getColorCode());

            // Child 2 of the row is the action image. It shares the slot copy tag with the row, so
            // the listener receives the same slot from either view.
            textViewButton = (ImageView) linearLayoutParent.getChildAt(2);
            themeManager.applyCustomFontColor(textViewInternalBlock, theme.getTeeSheetTheme().getCrossOverTime().getColorCode());
            textViewButton.setTag(timeSlotTeeTime);
            textViewButton.setOnClickListener(listener);
            linearLayoutParent.setTag(timeSlotTeeTime);
            linearLayoutParent.setOnClickListener(listener);
            // Long press is enabled only when a handler exists and more than one slot may be
            // selected.
            if (longClickListener != null && teeTimeProperties.getNoOfSelectableSlots() > 1) {
                linearLayoutParent.setOnLongClickListener(longClickListener);
            }


            // The item's time overlay starts visible and is hidden only when the slot is neither
            // past nor waiting for online booking to open.
            viewHolder.viewBlockTime.setVisibility(View.VISIBLE);
            if (isDateTimePassed(timeSlotTeeTime.getTime(), selectedDate)) {
                textView.setText("");
                textViewInternalBlockDescription.setText("");
                viewHolder.viewBlockTime.setVisibility(View.VISIBLE);
            } else if(getCourseViewTeeTime()!= null && getCourseViewTeeTime().getOnlineBookingStartTime()!= null){
                if(!isDateTimePassed(getCourseViewTeeTime().getOnlineBookingStartTime(), Utilities.getCurrentDateInfRequireFormat("MM/dd/yyyy")) && validTime(getCourseViewTeeTime().getOnlineBookingStartTime())){
                    textView.setText("");
                    textViewInternalBlockDescription.setText("");
                    textViewButton.setVisibility(View.GONE);
                    if(linearLayoutParent!=null){
                        linearLayoutParent.setEnabled(false);
                    }
                } else
                    viewHolder.viewBlockTime.setVisibility(View.GONE);
            } else
                viewHolder.viewBlockTime.setVisibility(View.GONE);
            themeManager.applyIconsColorFilter(textViewButton, theme.getTeeSheetTheme().getCrossOverTime().getColorCode());

            // Single tee takes crossover colours for the whole item, while double tee and shotgun
            // keep their own tee-off colours.
            switch (teeType) {
                case DOUBLE_TEE:
                    themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getDoubleTeeBackground().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    break;
                case SHOT_GUN:
                    themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getShotgunBackground().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    break;
                case SINGLE_TEE:
                    themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getCrossOverBackground().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getCrossOverTime().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getCrossOverTime().getColorCode());
                    break;
            }
            if (!timeSlotTeeTime.isHideTees())
                textViewInternalBlock.setText(timeSlotTeeTime.getTees().get(0).getTeeOffLabel());
            else
                textViewInternalBlock.setText("");
            textViewInternalBlockTitle.setVisibility(View.GONE); //Front part visibility
            themeManager.applyCustomFontColor(textViewInternalBlock, theme.getTeeSheetTheme().getCrossOverBackground());
            themeManager.applyCustomFontColor(textViewInternalBlockTitle, theme.getTeeSheetTheme().getCrossOverBackground());

            // Blocked or past: no button, overlay shown, row disabled. A long-tap slot also shows
            // the overlay and disables the row, but leaves the button as it was.
            if (timeSlotTeeTime.getTees().get(0).getAvailability().equalsIgnoreCase("Block") || isDateTimePassed(timeSlotTeeTime.getTime(), selectedDate)) {
                textViewButton.setVisibility(View.GONE);
                viewBlock.setVisibility(View.VISIBLE);
                if(linearLayoutParent!=null){
                    linearLayoutParent.setEnabled(false);
                }
            } else if (timeSlotTeeTime.isLongTapEnabled()) {
                viewBlock.setVisibility(View.VISIBLE);
                if(linearLayoutParent!=null){
                    linearLayoutParent.setEnabled(false);
                }
            } else {
                viewBlock.setVisibility(GONE);
                textViewButton.setVisibility(View.VISIBLE);
                // The down-arrow icon and listener are set only when consecutive slot selection is
                // shown, multi reservation is enabled with value 1, and more than one consecutive
                // slot is allowed.
                if (teeTimeProperties.isShowConsecutiveSlotsSelectionOption() && teeTimeProperties.getEnableMultiReservation() == 1 && teeTimeProperties.getMaximumNumberOfConsecutiveSlotsAllowed() > 1) {
                    textViewButton.setImageResource(R.drawable.ic_down_arrow_white);
                    textViewButton.setOnClickListener(listener);
                }
            }

            // Runs after all the clearing above, so a non-empty type text other than Empty, in any
            // letter case, becomes the title even for a past or pending slot.
            if (textView != null && timeSlotTeeTime.getTees().get(0).getTeeSlotTypeText() != null && !timeSlotTeeTime.getTees().get(0).getTeeSlotTypeText().isEmpty() && !timeSlotTeeTime.getTees().get(0).getTeeSlotTypeText().equalsIgnoreCase("Empty")) {
                textView.setText(timeSlotTeeTime.getTees().get(0).getTeeSlotTypeText());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders a lottery tee (slot type 7), showing the slot type text and the lottery status in
     * brackets, so a status value S appears as (S). The row and its action image carry the slot
     * copy; the row takes clicks unless the tee is Block, and the image becomes a down-arrow
     * action when consecutive reservations are offered.
     */
    private void addTeeTimeLottery(ViewGroup parent, TimeSlotTeeTime timeSlotTeeTime, int timeSlotType, int teeType, int position, boolean isTimePassed, ViewHolder viewHolder) {
        try {
            String time = timeSlotTeeTime.getTime();
            String[] timeInfo = time.split(" ");
            TextView textViewInternalBlock, textViewInternalBlockTitle, textViewInternalBlockDescription;
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Log.e("Lottery: ", time);
            View view = layoutInflater.inflate(R.layout.list_item_tee_time_lottery, null);

            viewBlock = view.findViewById(R.id.viewBlock);
            parent.addView(view);

            // Read back by position, with no null check.
            relativeLayout = (RelativeLayout) parent.getChildAt(position);
            linearLayoutParent = (LinearLayout) relativeLayout.getChildAt(0);
            linearLayoutChild = (LinearLayout) linearLayoutParent.getChildAt(0);
            textViewInternalBlock = (TextView) linearLayoutChild.getChildAt(0);
            textViewInternalBlockTitle = (TextView) linearLayoutChild.getChildAt(1);

            // The left part is themed while the field still points at child 0; the next line moves
            // it to child 1.
            themeManager.applyTeeTimeLeftTimeTheme(linearLayoutChild, theme.getTeeSheetTheme().getLotteryTime().getColorCode());
            linearLayoutChild = (LinearLayout) linearLayoutParent.getChildAt(1);
            themeManager.setBackgroundColor(linearLayoutParent, theme.getTeeSheetTheme().getLotteryBackground().getColorCode());

            textView = (TextView) linearLayoutChild.getChildAt(0);
            textView.setText(timeSlotTeeTime.getTees().get(0).getTeeSlotTypeText());
            themeManager.applyH2TextStyle(textView);
            themeManager.applyCustomFontColor(textView, theme.getTeeSheetTheme().getLotteryTime().getColorCode());

            textViewInternalBlockDescription = (TextView) linearLayoutChild.getChildAt(1);

            // getLottery() is read without a null check, so a type 7 tee is expected to carry
            // lottery data.
            textViewInternalBlockDescription.setText("(" + timeSlotTeeTime.getTees().get(0).getLottery().getStatus() + ")");

            // Child 3 of the row container is the action image.
            imgView = (ImageView) linearLayoutParent.getChildAt(3);
            // A past slot clears both texts, shows the item's time overlay and hides the image
            // while keeping its space.
            if (isDateTimePassed(timeSlotTeeTime.getTime(), selectedDate)) {
                textView.setText("");
                textViewInternalBlockDescription.setText("");
                viewHolder.viewBlockTime.setVisibility(View.VISIBLE);
                imgView.setVisibility(View.INVISIBLE);
            } else {
                imgView.setVisibility(View.VISIBLE);
                viewHolder.viewBlockTime.setVisibility(View.GONE);
            }
            themeManager.applyCustomFontColor(textViewInternalBlockDescription, theme.getTeeSheetTheme().getLotteryTime().getColorCode());
            themeManager.applyIconsColorFilter(imgView, theme.getTeeSheetTheme().getLotteryTime().getColorCode());

            // The dispatcher passes false, so on that path the row's child 1 keeps the visibility
            // the layout gives it.
            if (isTimePassed)
                relativeLayout.getChildAt(1).setVisibility(View.VISIBLE);
            relativeLayout.setTag(timeSlotTeeTime);
            imgView.setTag(timeSlotTeeTime);
            // Only a tee whose availability is not Block, in any letter case, gets the row click
            // and, under the usual condition, the long press; a Block tee hides the image instead.
            if (!timeSlotTeeTime.getTees().get(0).getAvailability().equalsIgnoreCase("Block")) {
                relativeLayout.setOnClickListener(listener);
                if (longClickListener != null && teeTimeProperties.getNoOfSelectableSlots() > 1) {
                    relativeLayout.setOnLongClickListener(longClickListener);
                }
            } else {
                imgView.setVisibility(View.INVISIBLE);
            }

            // Types 3 and 4 force the image visibility; other types keep what was set above.
            switch (timeSlotType) {

                case 3:
                    imgView.setVisibility(View.GONE);
                    break;
                case 4: //Friends Block
                    imgView.setVisibility(View.VISIBLE);
                    break;
            }
            switch (teeType) {
                case DOUBLE_TEE:
                    themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getDoubleTeeBackground().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    break;
                case SHOT_GUN:
                    themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getShotgunBackground().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    break;
                case SINGLE_TEE:
                    themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getLotteryBackground().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getLotteryTime().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getLotteryTime().getColorCode());
                    break;
            }
            if (!timeSlotTeeTime.isHideTees())
                textViewInternalBlock.setText(timeSlotTeeTime.getTees().get(0).getTeeOffLabel());
            else
                textViewInternalBlock.setText("");
            textViewInternalBlockTitle.setVisibility(View.GONE); //Front part visibility
            themeManager.applyCustomFontColor(textViewInternalBlock, theme.getTeeSheetTheme().getLotteryBackground().getColorCode());
            themeManager.applyCustomFontColor(textViewInternalBlockTitle, theme.getTeeSheetTheme().getLotteryBackground().getColorCode());
            themeManager.applyCustomFontColor(textView, theme.getTeeSheetTheme().getLotteryTime().getColorCode());

            // Blocked or past removes the row click set above and shows the overlay; long-tap
            // slots show the overlay but stay clickable.
            if (timeSlotTeeTime.getTees().get(0).getAvailability().equalsIgnoreCase("Block") || isDateTimePassed(timeSlotTeeTime.getTime(), selectedDate)) {
                relativeLayout.setOnClickListener(null);
                viewBlock.setVisibility(View.VISIBLE);
            } else if (timeSlotTeeTime.isLongTapEnabled()) {
                viewBlock.setVisibility(View.VISIBLE);
            } else {
                viewBlock.setVisibility(GONE);
            }

            // While today's booking start time is still ahead and validTime accepts it, the texts
            // are cleared and the row is disabled.
            if(getCourseViewTeeTime()!= null && getCourseViewTeeTime().getOnlineBookingStartTime()!= null){
                if(!isDateTimePassed(getCourseViewTeeTime().getOnlineBookingStartTime(), Utilities.getCurrentDateInfRequireFormat("MM/dd/yyyy")) && validTime(getCourseViewTeeTime().getOnlineBookingStartTime())){
                    textView.setText("");
                    textViewInternalBlockDescription.setText("");
                    if(relativeLayout!=null){
                        relativeLayout.setEnabled(false);
                    }
                }
            }

            // When consecutive multi-slot booking is offered, the image becomes a down arrow wired
            // to the shared listener. This check runs after the availability test, so it also
            // applies to a Block tee whose image was hidden.
            if (teeTimeProperties.isShowConsecutiveSlotsSelectionOption() && teeTimeProperties.getEnableMultiReservation() == 1 && teeTimeProperties.getMaximumNumberOfConsecutiveSlotsAllowed() > 1) {
                imgView.setImageResource(R.drawable.ic_down_arrow_white);
                imgView.setOnClickListener(listener);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders a group-block tee (slot type 4) for a viewer whose group status is 1, as a tappable
     * row titled with the group name when there is one, otherwise the slot type text, with a
     * tap-to-reserve note. Unlike addTeeTimeBlock, this row is wired to the listener unless the
     * tee is Block.
     */
    private void addFriendsBlock(ViewGroup parent, TimeSlotTeeTime timeSlotTeeTime, int timeSlotType, int teeType, int position, boolean isTimePassed, ViewHolder viewHolder) {
        try {
            String time = timeSlotTeeTime.getTime();
            String[] timeInfo = time.split(" ");
            TextView textViewInternalBlock, textViewInternalBlockTitle, textViewInternalBlockDescription;
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.list_item_tee_time_friends_block, null);
            viewBlock = view.findViewById(R.id.viewBlock);
            parent.addView(view);

            relativeLayout = (RelativeLayout) parent.getChildAt(position);
            linearLayoutParent = (LinearLayout) relativeLayout.getChildAt(0);
            // The row takes the group-block background and its left part the group-block time
            // colour.
            themeManager.setBackgroundColor(linearLayoutParent, theme.getTeeSheetTheme().getGroupBlockBackground().getColorCode());
            linearLayoutChild = (LinearLayout) linearLayoutParent.getChildAt(0);
            themeManager.setBackgroundColor(linearLayoutChild, theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
            textViewInternalBlock = (TextView) linearLayoutChild.getChildAt(0);
            textViewInternalBlockTitle = (TextView) linearLayoutChild.getChildAt(1);
            linearLayoutChild = (LinearLayout) linearLayoutParent.getChildAt(1);
            textView = (TextView) linearLayoutChild.getChildAt(0);
            textView.setText(timeSlotTeeTime.getTees().get(0).getTeeSlotTypeText());
            // The group name replaces the type text only when both the group block and its name
            // are present.
            if (timeSlotTeeTime.getTees().get(0).getGroupBlock() != null && timeSlotTeeTime.getTees().get(0).getGroupBlock().getGroupName() != null) {
                textView.setText(timeSlotTeeTime.getTees().get(0).getGroupBlock().getGroupName());
            }
            themeManager.applyH2TextStyle(textView);
            themeManager.applyCustomFontColor(textView, theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());

            textViewInternalBlockDescription = (TextView) linearLayoutChild.getChildAt(1);
            textViewInternalBlockDescription.setText("(Tap to Reserve now)");

            // Past slot: title and note are cleared and the item's time overlay is shown;
            // otherwise that overlay is hidden.
            if (isDateTimePassed(timeSlotTeeTime.getTime(), selectedDate)) {
                textView.setText("");
                textViewInternalBlockDescription.setText("");
                viewHolder.viewBlockTime.setVisibility(View.VISIBLE);
            }
            else
                viewHolder.viewBlockTime.setVisibility(View.GONE);


            themeManager.applyCustomFontColor(textViewInternalBlockDescription, theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());

            // The reserve button is found by id inside the row container.
            textViewButton = (ImageView) linearLayoutParent.findViewById(R.id.txtReserveNow);
            if (isTimePassed)
                relativeLayout.getChildAt(1).setVisibility(View.VISIBLE);
            relativeLayout.setTag(timeSlotTeeTime);
            textView.setTag(timeSlotTeeTime);

            // Tags for the row and button, and the click and long-press handlers, are set only
            // when availability is not Block; the root and the title always carry the slot copy.
            if (!timeSlotTeeTime.getTees().get(0).getAvailability().equalsIgnoreCase("Block")) {
                linearLayoutParent.setTag(timeSlotTeeTime);
                textViewButton.setTag(timeSlotTeeTime);
                linearLayoutParent.setOnClickListener(listener);
                // The long-press handler is attached without the null or selectable-slot checks
                // used elsewhere.
                linearLayoutParent.setOnLongClickListener(longClickListener);
            }

            themeManager.applyIconsColorFilter(textViewButton, theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
            switch (teeType) {
                case DOUBLE_TEE:
                    themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getDoubleTeeBackground().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    break;
                case SHOT_GUN:
                    themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getShotgunBackground().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    break;
                case SINGLE_TEE:
                    themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getGroupBlockBackground().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getGroupBlockTime().getColorCode());
                    break;
            }
            if (!timeSlotTeeTime.isHideTees())
                textViewInternalBlock.setText(timeSlotTeeTime.getTees().get(0).getTeeOffLabel());
            else
                textViewInternalBlock.setText("");
            textViewInternalBlockTitle.setVisibility(View.GONE); //Front part visibility
            themeManager.applyCustomFontColor(textViewInternalBlock, theme.getTeeSheetTheme().getGroupBlockBackground().getColorCode());
            themeManager.applyCustomFontColor(textViewInternalBlockTitle, theme.getTeeSheetTheme().getGroupBlockBackground().getColorCode());

            // Blocked or past hides the button and shows the overlay; a long-tap slot shows the
            // overlay; otherwise the button is shown.
            if (timeSlotTeeTime.getTees().get(0).getAvailability().equalsIgnoreCase("Block") || isDateTimePassed(timeSlotTeeTime.getTime(), selectedDate)) {
                textViewButton.setVisibility(View.GONE);
                viewBlock.setVisibility(View.VISIBLE);
            } else if (timeSlotTeeTime.isLongTapEnabled()) {
                viewBlock.setVisibility(View.VISIBLE);
            } else {
                viewBlock.setVisibility(GONE);
                textViewButton.setVisibility(View.VISIBLE);
            }

            // Online booking still pending today: texts cleared, button hidden and row disabled.
            if(getCourseViewTeeTime()!= null && getCourseViewTeeTime().getOnlineBookingStartTime()!= null){
                if(!isDateTimePassed(getCourseViewTeeTime().getOnlineBookingStartTime(), Utilities.getCurrentDateInfRequireFormat("MM/dd/yyyy")) && validTime(getCourseViewTeeTime().getOnlineBookingStartTime())){
                    textView.setText("");
                    textViewInternalBlockDescription.setText("");
                    textViewButton.setVisibility(View.GONE);
                    if(linearLayoutParent!=null){
                        linearLayoutParent.setEnabled(false);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills one item: the time label, the tee-off type title and one sub-row per tee. For each tee
     * it copies the slot, copies the tee's long-tap flag onto the copy, picks a cell type and
     * inserts the tee at index 0 of the copy's tee list, so every renderer's getTees().get(0)
     * refers to that tee. The loop index is the child position each renderer reads back after
     * appending. This method has no catch, so an exception here reaches onBindViewHolder.
     */
    private void setTeeSheetValues(ViewHolder viewHolder, TimeSlotTeeTime teeSheetTimeTable) {

        // Tints the tee sheet header shape with the palette background colour.
        themeManager.setShapeBackgroundColor(Utilities.getDrawableForViews(context, R.drawable.shape_tee_sheet_header), theme.getPalette().getBackgroundColor().getColorCode());
        String time = teeSheetTimeTable.getTime();
        String[] timeInfo = time.split(" ");
        // The label keeps the first two space-separated parts of the time, so 07:30 AM stays 07:30
        // AM. A time with fewer than two parts throws an index exception here.
        viewHolder.txtTimeSlotTeeTime.setText(timeInfo[0] + " " + timeInfo[1]);
        // The time area is clickable and tagged with the container view, which is itself tagged
        // with the whole slot, so the slot can be reached from the clicked view through two tag
        // lookups.
        viewHolder.linParentSingleTeeTime.setOnClickListener(listener);
        viewHolder.linParentSingleTeeTime.setTag(viewHolder.linParentShotGun);
        viewHolder.linParentShotGun.setTag(teeSheetTimeTable);
        int index = 0;
        for (TeeSlot temp : teeSheetTimeTable.getTees()) {
            // A fresh copy per tee keeps per-tee settings, such as the long-tap flag and cell
            // type, apart from the other tees of the slot.
            TimeSlotTeeTime cloneTimeSlot = new TimeSlotTeeTime(teeSheetTimeTable);
            cloneTimeSlot.setLongTapEnabled(temp.isLongTapEnabled());
            // A tee whose player slots are all free is a plain reservable row (CELLTEENORMAL).
            // Otherwise the slot count picks the grid: 7 or more gives CELL8MEMBER, 5 or 6 gives
            // CELL6MEMBER, and 4 or fewer gives CELL4MEMBER. Example: 6 slots with 2 free gives
            // CELL6MEMBER; 4 slots with 4 free gives CELLTEENORMAL.
            if (temp.getPlayerSlots().size() != temp.getNoOfFreePlayerSlots()) {
                if (temp.getPlayerSlots().size() > 6) {
                    cloneTimeSlot.setCellType(temp.getPlayerSlots().size() > 6 ? CELL8MEMBER : CELL6MEMBER);
                } else {
                    cloneTimeSlot.setCellType(temp.getPlayerSlots().size() > 4 ? CELL6MEMBER : CELL4MEMBER);
                }
            } else {
                cloneTimeSlot.setCellType(CELLTEENORMAL);
            }
            // Inserting at index 0 puts this tee ahead of any tees already in the copy's list, so
            // get(0) in the renderers returns it.
            cloneTimeSlot.getTees().add(0, temp);
            // index counts every tee, so the nth tee is appended as child n of the container.
            addShotGunReservationCells(viewHolder.linParentShotGun, cloneTimeSlot, index, viewHolder);
            index += 1;
        }

        themeManager.applyH2TextStyle(viewHolder.txtTeeType);

        // Only single tee, shotgun and double tee set this title and its colour; single tee clears
        // the text.
        switch (teeSheetTimeTable.getTeeOffType()) {

            case SINGLE_TEE:
                viewHolder.txtTeeType.setText("");
                themeManager.applyCustomFontColor(viewHolder.txtTeeType, theme.getTeeSheetTheme().getCrossOverTime().getColorCode());
                break;

            case SHOT_GUN:
                viewHolder.txtTeeType.setText("Shotgun");
                themeManager.applyCustomFontColor(viewHolder.txtTeeType, theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                break;
            case DOUBLE_TEE:
                viewHolder.txtTeeType.setText("Double Tee");
                themeManager.applyCustomFontColor(viewHolder.txtTeeType, theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                break;
        }
    }


    /**
     * Renders an open tee with no player slots taken as a single reservable row. The slot type
     * text becomes the title when it is meaningful, and the reserve button and the row are wired
     * to the listener unless the tee is Block. Colours follow the tee-off type, and a final chain
     * of checks disables the row for past slots or pending online booking, or shows the overlay
     * for long-tap slots.
     */
    private void addDynamicViewSingleSlot(ViewGroup parent, TimeSlotTeeTime timeSlotTeeTime, int position, int teeType, ViewHolder viewHolder) {
        try {
            String time = timeSlotTeeTime.getTime();
            String[] timeInfo = time.split(" ");
            TextView textViewInternalBlock, textViewInternalBlockTitle;
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.list_item_single_row_reservation, null);
            parent.addView(view);
            // This renderer finds its row by id in the inflated view instead of reading the
            // container child at position, so it does not depend on how many children the
            // container already has.
            relativeLayout = (RelativeLayout) view.findViewById(R.id.relParent);
            if (relativeLayout == null)
                return;
            // The divider is coloured with the tees separator colour only for tee-off types other
            // than single tee.
            if (teeType != SINGLE_TEE) {
                Log.e("Child position --->", position + "");
                View viewDivider = relativeLayout.findViewById(R.id.viewDivider);
                if (viewDivider != null) {
                    themeManager.applyBackgroundCustomColor(viewDivider, theme.getTeeSheetTheme().getTeesSeparator().getColorCode());
                }
            }

            viewBlock = relativeLayout.findViewById(R.id.viewBlock);
            // Child 0 holds the tee-off label and title; child 1, assigned to the same field a few
            // lines below, holds the title, description and reserve button.
            linearLayoutParent = (LinearLayout) relativeLayout.getChildAt(0);
            textViewInternalBlock = (TextView) linearLayoutParent.getChildAt(0);
            textViewInternalBlockTitle = (TextView) linearLayoutParent.getChildAt(1);
            themeManager.applyTeeTimeLeftTimeTheme(linearLayoutParent, theme.getTeeSheetTheme().getDefaultReserveSlot().getColorCode());
            linearLayoutParent = (LinearLayout) relativeLayout.getChildAt(1);
            themeManager.applyTeeTimeLeftTimeTheme(linearLayoutParent, theme.getTeeSheetTheme().getDefaultColor().getColorCode());
            TextView textViewTitle = linearLayoutParent.findViewById(R.id.txtTitle);
            TextView textViewDescription = linearLayoutParent.findViewById(R.id.txtDescription);

            themeManager.applyH2TextStyle(textViewTitle);

            themeManager.applyCustomFontColor(textViewTitle, theme.getTeeSheetTheme().getDefaultReserveSlot().getColorCode());
            themeManager.applyCustomFontColor(textViewDescription, theme.getTeeSheetTheme().getDefaultReserveSlot().getColorCode());
            textViewButton = (ImageView) linearLayoutParent.findViewById(R.id.txtReserveNow);
            // The button always carries the slot copy, even when the Block test below leaves it
            // without a listener.
            textViewButton.setTag(timeSlotTeeTime);
            if (!timeSlotTeeTime.getTees().get(0).getAvailability().equalsIgnoreCase("Block")) {
                textViewButton.setOnClickListener(listener);
                linearLayoutParent.setTag(timeSlotTeeTime);
                linearLayoutParent.setOnClickListener(listener);
                // Long press is attached only when a handler exists and more than one slot may be
                // selected.
                if (longClickListener != null && teeTimeProperties.getNoOfSelectableSlots() > 1) {
                    linearLayoutParent.setOnLongClickListener(longClickListener);
                }
            }

            // The type text replaces the layout's title unless it is null, empty or Empty in any
            // letter case.
            if (textViewTitle != null && timeSlotTeeTime.getTees().get(0).getTeeSlotTypeText() != null && !timeSlotTeeTime.getTees().get(0).getTeeSlotTypeText().isEmpty() && !timeSlotTeeTime.getTees().get(0).getTeeSlotTypeText().equalsIgnoreCase("Empty")) {
                textViewTitle.setText(timeSlotTeeTime.getTees().get(0).getTeeSlotTypeText());
            }

            themeManager.applyCustomFontColor(textViewInternalBlock, theme.getTeeSheetTheme().getDefaultColor().getColorCode());
            themeManager.applyCustomFontColor(textViewInternalBlockTitle, theme.getTeeSheetTheme().getDefaultColor().getColorCode());

            // Shotgun, and double tee or event tee-off types, recolour both halves of the row and
            // the item; single tee recolours only the item and the button.
            switch (teeType) {
                case SHOT_GUN:
                    themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getShotgunBackground().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    themeManager.applyCustomFontColor(textViewInternalBlock, theme.getTeeSheetTheme().getShotgunBackground().getColorCode());
                    themeManager.applyCustomFontColor(textViewInternalBlockTitle, theme.getTeeSheetTheme().getShotgunBackground().getColorCode());
                    LinearLayout linGreenPart = relativeLayout.findViewById(R.id.linGreenPart);
                    themeManager.applyTeeTimeLeftTimeTheme(linGreenPart, theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    themeManager.applyTeeTimeLeftTimeTheme(linearLayoutParent, theme.getTeeSheetTheme().getShotgunBackground().getColorCode());
                    themeManager.applyCustomFontColor(textViewTitle, theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    themeManager.applyCustomFontColor(textViewDescription, theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    themeManager.applyIconsColorFilter(textViewButton, theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    break;
                case DOUBLE_TEE:
                case TEE_TYPE_EVENT:
                    themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getDoubleTeeBackground().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    themeManager.applyCustomFontColor(textViewInternalBlock, theme.getTeeSheetTheme().getDoubleTeeBackground().getColorCode());
                    themeManager.applyCustomFontColor(textViewInternalBlockTitle, theme.getTeeSheetTheme().getDoubleTeeBackground().getColorCode());
                    linGreenPart = relativeLayout.findViewById(R.id.linGreenPart);
                    themeManager.applyTeeTimeLeftTimeTheme(linGreenPart, theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    themeManager.applyTeeTimeLeftTimeTheme(linearLayoutParent, theme.getTeeSheetTheme().getDoubleTeeBackground().getColorCode());
                    themeManager.applyCustomFontColor(textViewTitle, theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    themeManager.applyCustomFontColor(textViewDescription, theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    themeManager.applyIconsColorFilter(textViewButton, theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    break;
                case SINGLE_TEE:
                    themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getDefaultColor().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getDefaultReserveSlot().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getDefaultReserveSlot().getColorCode());
                    themeManager.applyIconsColorFilter(textViewButton, theme.getTeeSheetTheme().getDefaultReserveSlot().getColorCode());
                    break;
            }

            if (!timeSlotTeeTime.isHideTees())
                textViewInternalBlock.setText(timeSlotTeeTime.getTees().get(0).getTeeOffLabel());
            else
                textViewInternalBlock.setText("");
            textViewInternalBlockTitle.setVisibility(View.GONE); //Front part visibility
            // First pass: Block or past hides the button and shows the overlay, otherwise the
            // button is shown. The chain below may change these states again.
            if (timeSlotTeeTime.getTees().get(0).getAvailability().equalsIgnoreCase("Block") || isDateTimePassed(timeSlotTeeTime.getTime(), selectedDate)) {
                textViewButton.setVisibility(View.GONE);
                viewBlock.setVisibility(View.VISIBLE);
            } else {
                viewBlock.setVisibility(View.GONE);
                textViewButton.setVisibility(View.VISIBLE);
            }

            // Chain in order: a past slot is cleared and disabled; otherwise an online booking
            // start time still ahead today clears the texts, hides the button and disables the
            // row; otherwise a long-tap slot gets the overlay; otherwise the row is re-enabled and
            // the time overlay hidden.
            if (isDateTimePassed(timeSlotTeeTime.getTime(), selectedDate)) {
                textViewTitle.setText("");
                textViewDescription.setText("");
                viewHolder.viewBlockTime.setVisibility(View.VISIBLE);
                if(linearLayoutParent!=null){
                    linearLayoutParent.setEnabled(false);
                }
            } else if (getCourseViewTeeTime() != null && getCourseViewTeeTime().getOnlineBookingStartTime() != null
                    && !isDateTimePassed(getCourseViewTeeTime().getOnlineBookingStartTime(), Utilities.getCurrentDateInfRequireFormat("MM/dd/yyyy"))
                    && validTime(getCourseViewTeeTime().getOnlineBookingStartTime())) {
                textViewTitle.setText("");
                textViewDescription.setText("");
                textViewButton.setVisibility(View.GONE);
                if(linearLayoutParent!=null){
                    linearLayoutParent.setEnabled(false);
                }
            } else if (timeSlotTeeTime.isLongTapEnabled()) {
                viewBlock.setVisibility(View.VISIBLE);
            } else {
                viewHolder.viewBlockTime.setVisibility(View.GONE);
                if (linearLayoutParent != null) {
                    linearLayoutParent.setEnabled(true);
                }
            }

            // The down-arrow action replaces the button image when consecutive multi-slot booking
            // is offered. It is checked after availability, so it also applies to a Block tee.
            if (teeTimeProperties.isShowConsecutiveSlotsSelectionOption() && teeTimeProperties.getEnableMultiReservation() == 1 && teeTimeProperties.getMaximumNumberOfConsecutiveSlotsAllowed() > 1) {
                textViewButton.setImageResource(R.drawable.ic_down_arrow_white);
                textViewButton.setOnClickListener(listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders an event tee (slot type 10) in the single-row layout with event colours. The
     * dispatcher passes the slot type as teeType, so the switch below takes the TEE_TYPE_EVENT
     * case and the divider check sees a value other than SINGLE_TEE. A bookable event shows its
     * heading with a tap-to-reserve note.
     */
    private void addEventSlot(ViewGroup parent, TimeSlotTeeTime timeSlotTeeTime, int position, int teeType, ViewHolder viewHolder) {
        try {
            String time = timeSlotTeeTime.getTime();
            String[] timeInfo = time.split(" ");
            TextView textViewInternalBlock, textViewInternalBlockTitle;
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.list_item_single_row_reservation, null);
            parent.addView(view);
            relativeLayout = (RelativeLayout) view.findViewById(R.id.relParent);
            if (relativeLayout == null)
                return;
            if (teeType != SINGLE_TEE) {
                Log.e("Child position --->", position + "");
                View viewDivider = relativeLayout.findViewById(R.id.viewDivider);
                if (viewDivider != null) {
                    themeManager.applyBackgroundCustomColor(viewDivider, theme.getTeeSheetTheme().getTeesSeparator().getColorCode());
                }
            }

            viewBlock = relativeLayout.findViewById(R.id.viewBlock);
            linearLayoutParent = (LinearLayout) relativeLayout.getChildAt(0);
            textViewInternalBlock = (TextView) linearLayoutParent.getChildAt(0);
            textViewInternalBlockTitle = (TextView) linearLayoutParent.getChildAt(1);
            // The left part takes the event foreground colour and the right part the event
            // background colour.
            themeManager.applyTeeTimeLeftTimeTheme(linearLayoutParent, theme.getTeeSheetTheme().getEventFg().getColorCode());
            linearLayoutParent = (LinearLayout) relativeLayout.getChildAt(1);
            themeManager.applyTeeTimeLeftTimeTheme(linearLayoutParent, theme.getTeeSheetTheme().getEventBg().getColorCode());
            TextView textViewTitle = linearLayoutParent.findViewById(R.id.txtTitle);
            TextView textViewDescription = linearLayoutParent.findViewById(R.id.txtDescription);

            themeManager.applyH2TextStyle(textViewTitle);

            themeManager.applyCustomFontColor(textViewTitle, theme.getTeeSheetTheme().getEventFg().getColorCode());
            themeManager.applyCustomFontColor(textViewDescription, theme.getTeeSheetTheme().getEventFg().getColorCode());
            // Here the button is child 1 of the right part rather than looked up by id.
            textViewButton = (ImageView) linearLayoutParent.getChildAt(1);
            textViewButton.setTag(timeSlotTeeTime);
            // Clicks on the button and the row are attached only when availability is not Block;
            // no long press is offered for events.
            if (!timeSlotTeeTime.getTees().get(0).getAvailability().equalsIgnoreCase("Block")) {
                textViewButton.setOnClickListener(listener);
                linearLayoutParent.setTag(timeSlotTeeTime);
                linearLayoutParent.setOnClickListener(listener);
            }

            themeManager.applyCustomFontColor(textViewInternalBlock, theme.getTeeSheetTheme().getEventBg().getColorCode());
            themeManager.applyCustomFontColor(textViewInternalBlockTitle, theme.getTeeSheetTheme().getEventBg().getColorCode());

            switch (teeType) {
                case SHOT_GUN:
                    themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getShotgunBackground().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    themeManager.applyCustomFontColor(textViewInternalBlock, theme.getTeeSheetTheme().getShotgunBackground().getColorCode());
                    themeManager.applyCustomFontColor(textViewInternalBlockTitle, theme.getTeeSheetTheme().getShotgunBackground().getColorCode());
                    LinearLayout linGreenPart = relativeLayout.findViewById(R.id.linGreenPart);
                    themeManager.applyTeeTimeLeftTimeTheme(linGreenPart, theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    themeManager.applyTeeTimeLeftTimeTheme(linearLayoutParent, theme.getTeeSheetTheme().getShotgunBackground().getColorCode());
                    themeManager.applyCustomFontColor(textViewTitle, theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    themeManager.applyCustomFontColor(textViewDescription, theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    themeManager.applyIconsColorFilter(textViewButton, theme.getTeeSheetTheme().getShotgunTime().getColorCode());
                    break;


                case DOUBLE_TEE:
                    themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getDoubleTeeBackground().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    themeManager.applyCustomFontColor(textViewInternalBlock, theme.getTeeSheetTheme().getDoubleTeeBackground().getColorCode());
                    themeManager.applyCustomFontColor(textViewInternalBlockTitle, theme.getTeeSheetTheme().getDoubleTeeBackground().getColorCode());
                    linGreenPart = relativeLayout.findViewById(R.id.linGreenPart);
                    themeManager.applyTeeTimeLeftTimeTheme(linGreenPart, theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    themeManager.applyTeeTimeLeftTimeTheme(linearLayoutParent, theme.getTeeSheetTheme().getDoubleTeeBackground().getColorCode());
                    themeManager.applyCustomFontColor(textViewTitle, theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    themeManager.applyCustomFontColor(textViewDescription, theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    themeManager.applyIconsColorFilter(textViewButton, theme.getTeeSheetTheme().getDoubleTeeTime().getColorCode());
                    break;
                case TEE_TYPE_EVENT:
                    themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getEventBg().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getEventFg().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getEventFg().getColorCode());
                    themeManager.applyIconsColorFilter(textViewButton, theme.getTeeSheetTheme().getEventFg().getColorCode());
                    break;
                case SINGLE_TEE:
                    themeManager.applyCustomFontColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getDefaultColor().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.txtTimeSlotTeeTime, theme.getTeeSheetTheme().getDefaultReserveSlot().getColorCode());
                    themeManager.setBackgroundColor(viewHolder.relAllViews, theme.getTeeSheetTheme().getDefaultReserveSlot().getColorCode());
                    themeManager.applyIconsColorFilter(textViewButton, theme.getTeeSheetTheme().getDefaultReserveSlot().getColorCode());
                    break;
            }

            if (!timeSlotTeeTime.isHideTees())
                textViewInternalBlock.setText(timeSlotTeeTime.getTees().get(0).getTeeOffLabel());
            else
                textViewInternalBlock.setText("");
            textViewInternalBlockTitle.setVisibility(View.GONE); //Front part visibility
            // First pass on the button and the overlay, from availability and slot time.
            if (timeSlotTeeTime.getTees().get(0).getAvailability().equalsIgnoreCase("Block") || isDateTimePassed(timeSlotTeeTime.getTime(), selectedDate)) {
                textViewButton.setVisibility(View.GONE);
                viewBlock.setVisibility(View.VISIBLE);
            } else {
                viewBlock.setVisibility(View.GONE);
                textViewButton.setVisibility(View.VISIBLE);
            }

            // A past slot is cleared and disabled; pending online booking today clears the texts,
            // hides the button and disables the row; otherwise the heading and note are shown when
            // heading and type text are both present; else the row is enabled and the time overlay
            // hidden.
            if (isDateTimePassed(timeSlotTeeTime.getTime(), selectedDate)) {
                textViewTitle.setText("");
                textViewDescription.setText("");
                viewHolder.viewBlockTime.setVisibility(View.VISIBLE);
                if(linearLayoutParent!=null){
                    linearLayoutParent.setEnabled(false);
                }
            } else if (getCourseViewTeeTime() != null && getCourseViewTeeTime().getOnlineBookingStartTime() != null
                    && !isDateTimePassed(getCourseViewTeeTime().getOnlineBookingStartTime(), Utilities.getCurrentDateInfRequireFormat("MM/dd/yyyy"))
                    && validTime(getCourseViewTeeTime().getOnlineBookingStartTime())) {
                textViewTitle.setText("");
                textViewDescription.setText("");
                textViewButton.setVisibility(View.GONE);
                if(linearLayoutParent!=null){
                    linearLayoutParent.setEnabled(false);
                }
            } else if (timeSlotTeeTime.getTees().get(0).getHeading() != null && timeSlotTeeTime.getTees().get(0).getTeeSlotTypeText() != null) {
                textViewTitle.setText(timeSlotTeeTime.getTees().get(0).getHeading());
                String description = "(Tap to reserve event)";
                textViewDescription.setText(description);
            } else {
                viewHolder.viewBlockTime.setVisibility(View.GONE);
                if (linearLayoutParent != null) {
                    linearLayoutParent.setEnabled(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses one renderer per tee by testing, in order: grid cell types, slot type 7 (lottery),
     * type 4 (group block, tappable only for viewer group status 1), types 2, 3, 5 and 6
     * (blocked), a crossover on an otherwise open tee, type 10 (event), and finally any remaining
     * open tee. The order matters: a tee with taken slots always gets a grid, even when its slot
     * type is block or lottery. Every tee arriving here has one of the four cell types, so one
     * branch always runs.
     */
    private void addShotGunReservationCells(ViewGroup linParentShotGun, TimeSlotTeeTime timeSlotTeeTime, int index, ViewHolder holder) {
        try {
            if (timeSlotTeeTime.getCellType() == CELL4MEMBER) {
                add4CellMemberDS(linParentShotGun, timeSlotTeeTime, timeSlotTeeTime.getTeeOffType(), index, holder);
            } else if (timeSlotTeeTime.getCellType() == CELL6MEMBER) {
                add6CellMember(linParentShotGun, timeSlotTeeTime, timeSlotTeeTime.getTeeOffType(), index, holder);
            } else if (timeSlotTeeTime.getCellType() == CELL8MEMBER) {
                add8CellMember(linParentShotGun, timeSlotTeeTime, timeSlotTeeTime.getTeeOffType(), index, holder);
            } else if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 7) {
                addTeeTimeLottery(linParentShotGun, timeSlotTeeTime, timeSlotTeeTime.getTees().get(0).getTeeSlotType(), timeSlotTeeTime.getTeeOffType(), index, false, holder);
            } else if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 4) {
                // Viewer group status 1 gets the tappable group row; any other status renders the
                // tee as a block. A type 4 tee without a group block throws here and adds no
                // child.
                if (timeSlotTeeTime.getTees().get(0).getGroupBlock().getViewerMemberGroupStatus() == 1) {
                    addFriendsBlock(linParentShotGun, timeSlotTeeTime, timeSlotTeeTime.getTees().get(0).getTeeSlotType(), timeSlotTeeTime.getTeeOffType(), index, false, holder);
                }
                else{
                    addTeeTimeBlock(linParentShotGun, timeSlotTeeTime, timeSlotTeeTime.getTees().get(0).getTeeSlotType(), timeSlotTeeTime.getTeeOffType(), index, false, holder);
                }
            } else if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 3
                    || timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 4
                    || timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 2
                    || timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 6
                    || timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 5) {
                // Types 2, 3, 5 and 6 render as blocked rows.
                addTeeTimeBlock(linParentShotGun, timeSlotTeeTime, timeSlotTeeTime.getTees().get(0).getTeeSlotType(), timeSlotTeeTime.getTeeOffType(), index, false, holder);

            } else if (timeSlotTeeTime.getTees().get(0).getCrossOverTimeSlot() != null && timeSlotTeeTime.getCellType() == CELLTEENORMAL) {
                // A crossover replaces the plain row only for a tee whose player slots are all
                // free.
                addCrossOverSlot(linParentShotGun, timeSlotTeeTime, timeSlotTeeTime.getTees().get(index).getTeeSlotType(), timeSlotTeeTime.getTeeOffType(), index, false, holder);
            } else if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 10) {
                // The slot type, 10 for events, is passed as the tee-off argument.
                addEventSlot(linParentShotGun, timeSlotTeeTime, index, timeSlotTeeTime.getTees().get(0).getTeeSlotType(), holder);
            } else if (timeSlotTeeTime.getCellType() == CELLTEENORMAL) {
                // Fallback for open tees of any other slot type.
                addDynamicViewSingleSlot(linParentShotGun, timeSlotTeeTime, index, timeSlotTeeTime.getTeeOffType(), holder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the sub-rows added during binding, so the next bind appends from child index 0 as
     * the renderers' getChildAt(position) lookups need, and hides the item's overlay.
     * onCreateViewHolder creates only ViewHolder, so the last branch is the one that runs for this
     * adapter's holders.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clear the dynamically added views
        if (holder instanceof SingleTeeHolder) {
            SingleTeeHolder singleTeeHolder = (SingleTeeHolder) holder;
            singleTeeHolder.linParentBlocked.removeAllViews();
            singleTeeHolder.viewBlock.setVisibility(View.GONE);
        } else if (holder instanceof DoubleTeeSheetHolder) {
            DoubleTeeSheetHolder doubleTeeSheetHolder = (DoubleTeeSheetHolder) holder;
            doubleTeeSheetHolder.linParentDouble.removeAllViews();
            doubleTeeSheetHolder.viewBlock.setVisibility(View.GONE);
        } else if (holder instanceof ViewHolder) {
            ViewHolder shotGunHolder = (ViewHolder) holder;
            shotGunHolder.linParentShotGun.removeAllViews();
            shotGunHolder.viewBlock.setVisibility(View.GONE);
        }
    }
    /**
     * Course settings, or null; callers check before use.
     */
    public CourseViewTeeTime getCourseViewTeeTime() {
        return courseViewTeeTime;
    }
    /**
     * Returns true when any colon-separated part parses to a positive number: 07:00 returns true
     * at its first part, while 00:00 returns false. Parsing stops at the first part that is not a
     * plain number, so 06:30 AM returns true on 06 before reaching 30 AM, but 00:30 AM fails on 30
     * AM and returns false. Null input also returns false.
     */
    private boolean validTime(String onlineReservationStartTime) {

        try{
            String[] arr = onlineReservationStartTime.split(":");
            for (int i=0; i<arr.length;i++){
                if(Integer.parseInt(arr[i])>0)
                    return true;
            }
        }
        catch (Exception e){e.printStackTrace();}
        return false;
    }

    /**
     * Holder for the item layout. ButterKnife binds every annotated field from the item view, so
     * each id must exist in the inflated layout, or the bind call fails for that required view.
     * linParentShotGun is the container the renderers append tee sub-rows to.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linParentShotGun)
        LinearLayout linParentShotGun;
        @BindView(R.id.txtTimeSlotTeeTime)
        TextView txtTimeSlotTeeTime;
        @BindView(R.id.linParentSingleTeeTime)
        LinearLayout linParentSingleTeeTime;
        @BindView(R.id.relAllViews)
        RelativeLayout relAllViews;
        @BindView(R.id.linParentBlocked)
        LinearLayout linParentBlocked;
        @BindView(R.id.txtTeeType)
        TextView txtTeeType;
        @BindView(R.id.viewBlock)
        View viewBlock;
        @BindView(R.id.viewBlockTime)
        View viewBlockTime;
        @BindView(R.id.txtTimeUnit)
        TextView txtTimeUnit;
        @BindView(R.id.txtTime)
        TextView txtTime;

        View view;


        public ViewHolder(View v) {
            super(v);
            view = v;
            // Fields are null until this call, and the constructor is the only place they are
            // bound.
            ButterKnife.bind(this, v);
        }

    }

    /**
     * Holder with its own container for tee rows; when such a holder is recycled, onViewRecycled
     * clears its container and hides its overlay.
     */
    public static class DoubleTeeSheetHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linParentDouble)
        LinearLayout linParentDouble;
        @BindView(R.id.txtTimeUnit)
        TextView txtTimeUnit;
        @BindView(R.id.txtTime)
        TextView txtTime;
        @BindView(R.id.linParentSingleTeeTime)
        LinearLayout linParentSingleTeeTime;
        @BindView(R.id.linParentBlocked)
        LinearLayout linParentBlocked;
        @BindView(R.id.viewBlock)
        View viewBlock;

        View view;


        public DoubleTeeSheetHolder(View v) {
            super(v);
            view = v;
            ButterKnife.bind(this, v);
        }

    }

    /**
     * Holder whose linParentBlocked container and overlay are reset by onViewRecycled.
     */
    public static class SingleTeeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linParentBlocked)
        LinearLayout linParentBlocked;
        @BindView(R.id.viewGeneric)
        LinearLayout layoutReservationStatus;
        @BindView(R.id.linGreenPart)
        LinearLayout linGreenPart;
        @BindView(R.id.viewBlock)
        View viewBlock;
        @BindView(R.id.relAllViews)
        RelativeLayout relAllViews;
        @BindView(R.id.txtTimeUnit)
        TextView txtTimeUnit;
        @BindView(R.id.txtTime)
        TextView txtTime;

        View view;

        public SingleTeeHolder(View v) {
            super(v);
            view = v;
            ButterKnife.bind(this, v);
        }

    }
}

/*
 * Drives a RecyclerView showing a day's tee sheet: one card per time slot, holding one appended
 * child view per tee. onBindViewHolder hands each row to HeaderHolder.bind, which splits it into
 * one-tee copies, picks a cell type from the player slots and passes each copy to manageTeeSlot.
 * That method builds a 4-, 6- or 8-cell player grid, or a plain slot via addSingleSlot that an
 * overlay method (block, group block, lottery, event, crossover) then restyles by taking the
 * container's last child. Taps reach one shared listener through view tags holding slot copies,
 * frames, TeeSlots or status holders. Inline reservation views are cached per TeeSlot and released
 * by releaseLastSlot or releasePreviousSlot.
 */
package com.normevo.miromarlbc.adapters.newteesheet;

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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;
import com.normevo.miromarlbc.callbacks.OnReceivedCallBack;
import com.normevo.miromarlbc.callbacks.RecyclerItemClickListener;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.dao.teetime.CourseViewTeeTime;
import com.normevo.miromarlbc.dao.teetime.PlayerSlot;
import com.normevo.miromarlbc.dao.teetime.PlayerTeeTime;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTime;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTimeExtended;
import com.normevo.miromarlbc.dao.teetime.TeeSheetStatusHolder;
import com.normevo.miromarlbc.dao.teetime.TeeSlot;
import com.normevo.miromarlbc.dao.teetime.TeeTimeProperties;
import com.normevo.miromarlbc.dao.teetime.TimeSlotTeeTime;
import com.normevo.miromarlbc.fragments.teetime.TeeSheetInfoFragment;
import com.normevo.miromarlbc.fragments.teetime.multireservationteetime.RTeeTimeFragmentView;
import com.normevo.miromarlbc.model.chat.MessageResponse;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;
import com.normevo.websockets.utils.Constants;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TeeSheetListView extends RecyclerView.Adapter implements OnReceivedCallBack, TeeSheetVOps {
    private static final String TAG=TeeSheetListView.class.getSimpleName();
    /**
     * Availability value, compared ignoring case, that marks a tee as blocked; blocked tees get
     * the cell overlay and no row click handler.
     */
    private static final  String BLOCK="block";
    LinearLayout linearLayoutChild;
    /**
     * Shared click handler for every tappable cell, arrow, overlay and lottery eye; it is null
     * until setRecyclerItemClickListener runs, so rows bound earlier get no click handler.
     */
    View.OnClickListener listener;
    ImageView imgView;

    private final String TIME_PASSED="";
    private final String MSG_CAN_NOT_BE_RESERVED="";
    /**
     * Bottom text addTeeTimeBlock shows for slot type 4.
     */
    private final String MSG_CAN_BLOCKED_BY_OTHER_GROUP="(Blocked by other group)";

    /**
     * When true, free grid cells show no "AVAILABLE" text and addSingleSlot renders every plain
     * slot as if its time had passed: texts hidden, card time overlay shown, content disabled.
     */
    private boolean sheetFreeze;

    private static final  String UN_BLOCK="unblock";

    /**
     * Bottom text of an event slot with no member reservations; addEventTheme shows "(Reserved)"
     * instead once the event's member count is above zero.
     */
    private static final  String EVENT_TEXT_TEE_SHEET="(Tap to reserve event)";
    /**
     * Bottom text addFriendBlock sets and then hides; it is replaced by "Available: Reserve Now"
     * when the group name is known and the interval is visible.
     */
    private static final String GROUP_TEXT_TEE_SHEET="(Tap to Reserve now)";
    private static final int VIEW_TYPE_MESSAGE_SENT = 1;
    private static final int VIEW_TYPE_MESSAGE_RECEIVED = 2;
    private static final int VIEW_TYPE_HEADER = 3;
    /**
     * Scratch reference reassigned to the cell each grid loop is filling; it is only meaningful
     * during that loop.
     */
    TextView textView;
    LinearLayout linRoot;
    /**
     * Attached by addSingleSlot only to non-blocked plain slots, and only when teeTimeProperties
     * allows at least one selectable slot.
     */
    View.OnLongClickListener longClickListener;
    public boolean isSheetFreeze() {
        return sheetFreeze;
    }

    /**
     * Rebinds every row so each visible cell re-reads the flag; a failure is printed, not thrown.
     */
    public void setSheetFreeze(boolean sheetFreeze) {
        try {
            this.sheetFreeze = sheetFreeze;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String nsKey="";

    Gson gson = new Gson();
    /**
     * Values of getTeeOffType(), used directly as view types; SINGLE_TEE, SHOT_GUN and DOUBLE_TEE
     * choose header colours in the builders, while onCreateViewHolder accepts exactly 1, 8, 9 and
     * 10.
     */
    public final int SINGLE_TEE=1;
    public final int DOUBLE_TEE=9;
    public final int SHOT_GUN=8;
    public final int TEE_TYPE_EVENT=10;
    ImageView textViewButton;
    private Context mContext;
    /**
     * Used for inflating and, in getView, cast to MainActivity; with any other context that cast
     * fails, the exception is caught and no inline reservation view is added.
     */
    Context context;
    /**
     * Overlay of the grid layout most recently inflated; the grid loops read its visibility to
     * choose between a name, "AVAILABLE", blank text and "Slot Occupied".
     */
    View viewBlock;
    /**
     * Row child at the tee's index inside the card's container, expected to be the grid view just
     * appended.
     */
    LinearLayout relativeLayout;
    /**
     * Reassigned within each grid build: first the header strip holding the tee label, then the
     * container of the player rows.
     */
    private LinearLayout linearLayoutParent;
    /**
     * Inline reservation views, one per TeeSlot, created lazily by getView; insertion order
     * decides which entry releaseLastSlot tears down first.
     */
    private LinkedHashMap<TeeSlot,RTeeTimeFragmentView> hashMapViews=new LinkedHashMap<>();
    private List<MessageResponse> mMessageList;
    private final Member member;
    private final CardView cardViewMemberSearch;
    /**
     * Viewer's member id, compared with player reference ids and reservation member ids to decide
     * which cells open the viewer's own reservation.
     */
    private final int memberId;
    /**
     * Supplies the long-click rule, the multi-reservation arrow choice and whether type 6 block
     * headings may be shown.
     */
    private final TeeTimeProperties teeTimeProperties;
    /**
     * Colour strings for each slot kind, passed to Color.parseColor or the theme manager; a value
     * parseColor cannot read throws inside a builder, where the catch block stops the rest of that
     * child's styling.
     */
    private final TeeSheetNewTheme teeSheetNewTheme;
    /**
     * Rows of the sheet, one per time slot; getItemCount reads it without a null check.
     */
    private ArrayList<TimeSlotTeeTime> listTimeSlotTeeTimes;
    private int itemLayout;
    private RecyclerItemClickListener recyclerItemClickListener;
    /**
     * Sheet date string, paired with each slot time and serverDate in
     * Utilities.isTimePassedByServerTime.
     */
    private String selectedDate;
    /**
     * Course booking rules: an advance booking message strips clicks from free grid cells, and an
     * online booking start time that has not passed does so for grid cells and disables plain
     * slots.
     */
    private CourseViewTeeTime courseViewTeeTime;
    /**
     * Shown on a reserved grid cell whose overlay is visible and on any blocked, dirty or passed
     * plain slot; addCrossOverSlot also reads it so that label is kept.
     */
    private final String LABEL_OCCUPIED = "Slot Occupied";
    private static final String BLOCK_TEXT_TEE_SHEET="(Can not be reserved)";
    /**
     * Reference time for every "has this slot passed" check, handed unchanged to
     * Utilities.isTimePassedByServerTime.
     */
    private String serverDate="";

    /**
     * Only stores references; nothing is inflated here, and the click listener arrives later
     * through setRecyclerItemClickListener.
     */
    public TeeSheetListView(Context context,
                            ArrayList<TimeSlotTeeTime> listTimeSlotTeeTime,
                            int itemLayout,
                            String date,
                            CourseViewTeeTime courseViewTeeTime,
                            TeeTimeProperties teeTimeProperties,
                            int memberId, View.OnLongClickListener longClickListener,
                            Member member, CardView cardViewMemberSearch,
                            TeeSheetNewTheme teeSheetNewTheme,String serverDate) {

        this.listTimeSlotTeeTimes = listTimeSlotTeeTime;
        this.itemLayout = itemLayout;
        this.context = context;
        this.selectedDate = date;
        this.courseViewTeeTime = courseViewTeeTime;
        this.teeTimeProperties = teeTimeProperties;
        this.memberId = memberId;
        this.longClickListener = longClickListener;
        this.member = member;
        this.cardViewMemberSearch = cardViewMemberSearch;
        this.teeSheetNewTheme = teeSheetNewTheme;
        this.serverDate=serverDate;
    }

    /**
     * One card per time slot, however many tees it holds.
     */
    @Override
    public int getItemCount() {
        return listTimeSlotTeeTimes.size();
    }

    /**
     * The row's tee-off type becomes its view type unchanged, so only rows whose type is 1, 8, 9
     * or 10 get a holder from onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        // The fallback only matters for an empty list, where no positions are asked for.
        if(listTimeSlotTeeTimes != null && listTimeSlotTeeTimes.size() > 0) {
            return listTimeSlotTeeTimes.get(position).getTeeOffType();
        } else {
            return SINGLE_TEE;
        }
    }

    /**
     * All accepted types share one layout; differences between tee-off types are applied later as
     * colours during binding.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder=null;
        switch (viewType) {
            case SINGLE_TEE:
            // The bare labels 8, 9 and 10 are the values of SHOT_GUN, DOUBLE_TEE and
            // TEE_TYPE_EVENT.
            case 8:
            case 9:
            case 10:
                // attachToRoot is false because the RecyclerView attaches the item view itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tee_sheet_parent, (ViewGroup) parent, false);
                viewHolder = new HeaderHolder(view);
                break;
            default:
                break;
        }
        // Any other view type leaves the holder null.
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimeSlotTeeTime message = (TimeSlotTeeTime) listTimeSlotTeeTimes.get(position);
        // Records the adapter position on the row model before its views are built.
        message.setPosition(position);
        // Switches on the holder's view type, fixed when the holder was created, rather than
        // rereading the row.
        int pos=holder.getItemViewType();
        switch (pos) {
            case SINGLE_TEE:
            case 8:
            case 9:
            case 10:
                HeaderHolder headerHolder=(HeaderHolder)holder;
                headerHolder.bind(message,position,headerHolder);
                break;
            default:
                break;
        }
    }

    public CourseViewTeeTime getCourseViewTeeTime() {
        return courseViewTeeTime;
    }

    /**
     * Does not notify; the new course rules apply only as rows are rebound.
     */
    public void setCourseViewTeeTime(CourseViewTeeTime courseViewTeeTime) {
        this.courseViewTeeTime = courseViewTeeTime;
    }

    /**
     * Refreshes only the row at position; the received object is ignored, and position must be an
     * adapter position.
     */
    @Override
    public void onReceived(Object object, int position) {
        try {
            notifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setHeaderColor(TextView txtTimeSlotTeeTime, String headerForeground) {

    }

    /**
     * A null label leaves the interval as the layout had it; otherwise it is styled as an H2
     * heading in black before the text is set.
     */
    @Override
    public void showInterval(TextView txtInterval, String label) {
        if(label!=null) {
            try {
                BaseApplication.themeManager.applyH2TextStyle(txtInterval);
                BaseApplication.themeManager.applyCustomFontColor(txtInterval, "#000000");
                txtInterval.setText(label);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * GONE, so the interval takes no space; addTeeTimeBlock and addFriendBlock read this
     * visibility and then keep their bottom text hidden.
     */
    @Override
    public void hideInterval(TextView txtInterval) {
        try {
            txtInterval.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showHeader(TextView txtTimeSlotTeeTime, String textValue) {
        try {
            txtTimeSlotTeeTime.setText(textValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null-checked up front, while the other show and hide helpers rely on their catch block
     * alone.
     */
    @Override
    public void hideHeader(LinearLayout linHeader) {
        if(linHeader!=null) {
            try {
                linHeader.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null text keeps whatever an earlier step wrote, so a later overlay replaces the top text
     * only when it has a value.
     */
    @Override
    public void showSlotTopText(TextView txtTopText, String text) {
        if(text!=null && txtTopText!=null) {
            try {
                txtTopText.setText(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same null rule as showSlotTopText, for the bottom line.
     */
    @Override
    public void showSlotBottomText(TextView txtThirdText, String text) {
        if(text!=null && txtThirdText!=null) {
            try {
                txtThirdText.setText(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The arrow is tagged with the slot's frame, whose own tag is the slot copy, so the listener
     * reaches the slot from either the arrow or the row content.
     */
    @Override
    public void showArrowForMultiReservation(ImageView imgArrowRight, LinearLayout frame, TimeSlotTeeTime item) {
        try {
            imgArrowRight.setTag(frame);
            imgArrowRight.setOnClickListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * INVISIBLE keeps the arrow's space, so the row layout does not shift.
     */
    @Override
    public void hideArrow(ImageView imgArrowRight) {
        try {
            imgArrowRight.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used both for the card-level overlays held by HeaderHolder and for the per-slot overlay.
     */
    @Override
    public void showBlock(View viewBlockSlot) {
        try {
            viewBlockSlot.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets GONE rather than INVISIBLE, so the hidden overlay takes no space.
     */
    @Override
    public void hideblock(View viewBlock) {
        try {
            viewBlock.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Branch order decides the rendering: any grid cell type wins over slot type; then a crossover
     * on a plain cell; then slot types 7, 4, the 2/3/5/6 group and 10, each drawn as a plain slot
     * plus an overlay; then a plain slot alone. The tee is always element 0 because bind passes a
     * one-tee copy. For example, a plain cell with no crossover and slot type 7 gets addSingleSlot
     * followed by addTeeTimeLottery.
     */
    private void manageTeeSlot(ViewGroup linContent,TimeSlotTeeTime timeSlotTeeTime,int index,HeaderHolder headerHolder,int pos) {
        try {
            if(timeSlotTeeTime.getCellType()== TeeSheetInfoFragment.TeeSheetCellType.CELL4MEMBER) {
                add4CellMemberDS(linContent, timeSlotTeeTime, timeSlotTeeTime.getTeeOffType(), index, headerHolder, pos);
            }
            else if(timeSlotTeeTime.getCellType()==TeeSheetInfoFragment.TeeSheetCellType.CELL6MEMBER) {
                add6CellMember(linContent, timeSlotTeeTime, timeSlotTeeTime.getTeeOffType(), index, headerHolder, pos);
            }
            else if(timeSlotTeeTime.getCellType()==TeeSheetInfoFragment.TeeSheetCellType.CELL8MEMBER) {
                add8CellMember(linContent, timeSlotTeeTime, timeSlotTeeTime.getTeeOffType(), index, headerHolder, pos);
            }
            else if(timeSlotTeeTime.getTees().get(0).getCrossOverTimeSlot()!=null && timeSlotTeeTime.getCellType()==TeeSheetInfoFragment.TeeSheetCellType.CELLTEENORMAL) {
                addSingleSlot(linContent, timeSlotTeeTime, index, timeSlotTeeTime.getTeeOffType(), headerHolder, pos);
                addCrossOverSlot(linContent, timeSlotTeeTime, index, timeSlotTeeTime.getTeeOffType(), headerHolder, pos);
            }
            else if(timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 7) {
                addSingleSlot(linContent, timeSlotTeeTime, index, timeSlotTeeTime.getTeeOffType(), headerHolder, pos);
                addTeeTimeLottery(linContent,timeSlotTeeTime, timeSlotTeeTime.getTees().get(0).getTeeSlotType(),
                        timeSlotTeeTime.getTeeOffType(), index, false, headerHolder, pos);
            } else if(timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 4){
                // Type 4 splits on the viewer's group status: status 1 gets the group-block look,
                // anything else the plain block look.
                if (timeSlotTeeTime.getTees().get(0).getGroupBlock() != null && timeSlotTeeTime.getTees().get(0).getGroupBlock().getViewerMemberGroupStatus() == 1){
                    addSingleSlot(linContent, timeSlotTeeTime, index, timeSlotTeeTime.getTeeOffType(), headerHolder, pos);
                    addFriendBlock(linContent, timeSlotTeeTime, index, timeSlotTeeTime.getTeeOffType(), headerHolder);
                }else{
                    addSingleSlot(linContent, timeSlotTeeTime, index, timeSlotTeeTime.getTeeOffType(), headerHolder, pos);
                    addTeeTimeBlock(linContent, timeSlotTeeTime, index, timeSlotTeeTime.getTeeOffType(), headerHolder);
                }
            } else if(timeSlotTeeTime.getTees().get(0).getTeeSlotType()==3
                    || timeSlotTeeTime.getTees().get(0).getTeeSlotType()==4
                    || timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 2
                    || timeSlotTeeTime.getTees().get(0).getTeeSlotType()==6
                    || timeSlotTeeTime.getTees().get(0).getTeeSlotType()==5){
                // Type 4 never reaches this branch because the branch above catches it, so this
                // one serves types 2, 3, 5 and 6.
                addSingleSlot(linContent, timeSlotTeeTime, index, timeSlotTeeTime.getTeeOffType(), headerHolder, pos);
                addTeeTimeBlock(linContent, timeSlotTeeTime, index, timeSlotTeeTime.getTeeOffType(), headerHolder);
            }

            else if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 10)
            {
                addSingleSlot(linContent, timeSlotTeeTime, index, timeSlotTeeTime.getTeeOffType(), headerHolder, pos);
                addEventTheme(linContent, timeSlotTeeTime, index, timeSlotTeeTime.getTeeOffType(), headerHolder);

            } else if (timeSlotTeeTime.getCellType()==TeeSheetInfoFragment.TeeSheetCellType.CELLTEENORMAL) {
                // Reached only by plain-cell tees with no crossover and none of the slot types
                // above.
                addSingleSlot(linContent, timeSlotTeeTime, index, timeSlotTeeTime.getTeeOffType(), headerHolder, pos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restyles the plain slot addSingleSlot just appended, found as the container's last child,
     * and applies the same type overlay manageTeeSlot would, so it must run right after
     * addSingleSlot.
     */
    private void addCrossOverSlot(ViewGroup linContent, TimeSlotTeeTime timeSlotTeeTime, int index, int teeType, HeaderHolder headerHolder, int pos) {
        try {
            LinearLayout relAllViews = (LinearLayout) linContent.getChildAt(linContent.getChildCount() - 1);
            View viewUpperDivider = relAllViews.findViewById(R.id.viewUpperDivider);
            LinearLayout linContent1 = (LinearLayout) relAllViews.findViewById(R.id.linContent);
            TextView txtSlotInterval = (TextView) relAllViews.findViewById(R.id.txtSlotInterval);
            TextView txtTop = (TextView) relAllViews.findViewById(R.id.txtTop);
            TextView txtBottom = (TextView) relAllViews.findViewById(R.id.txtBottom);
            ImageView imgArrowRight = (ImageView) relAllViews.findViewById(R.id.imgArrowRight);
            // The top text prefers the tee's own type text unless it is null, empty or "Empty";
            // otherwise it takes the crossover's type text, except when addSingleSlot already
            // wrote "Slot Occupied", which is kept.
            if (timeSlotTeeTime.getTees().get(0).getTeeSlotTypeText() != null && !timeSlotTeeTime.getTees().get(0).getTeeSlotTypeText().isEmpty()
                    && !timeSlotTeeTime.getTees().get(0).getTeeSlotTypeText().equalsIgnoreCase("Empty")) {
                showSlotTopText(txtTop, timeSlotTeeTime.getTees().get(0).getTeeSlotTypeText());
            } else {
                if (!txtTop.getText().toString().equalsIgnoreCase(LABEL_OCCUPIED)) {
                    showSlotTopText(txtTop, timeSlotTeeTime.getTees().get(0).getCrossOverTimeSlot().getTypeOfTimeSlot());
                }
            }
            // Forces the interval visible even when addSingleSlot hid it; addTeeTimeBlock and
            // addFriendBlock read this visibility, so their bottom text stays shown on crossover
            // rows.
            txtSlotInterval.setVisibility(View.VISIBLE);
            // The overlays receive linContent and again pick its last child, the same view styled
            // here.
            if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 7) {
                addTeeTimeLottery(linContent, timeSlotTeeTime, timeSlotTeeTime.getTees().get(0).getTeeSlotType(),
                        timeSlotTeeTime.getTeeOffType(), index, false, headerHolder, pos);
            } else if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 4){
                if (timeSlotTeeTime.getTees().get(0).getGroupBlock() != null && timeSlotTeeTime.getTees().get(0).getGroupBlock().getViewerMemberGroupStatus() == 1){
                    addFriendBlock(linContent, timeSlotTeeTime, index, timeSlotTeeTime.getTeeOffType(), headerHolder);
                }else{
                    addTeeTimeBlock(linContent, timeSlotTeeTime, index, timeSlotTeeTime.getTeeOffType(), headerHolder);
                }
            } else if(timeSlotTeeTime.getTees().get(0).getTeeSlotType()==3
                    || timeSlotTeeTime.getTees().get(0).getTeeSlotType()==4
                    || timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 2
                    || timeSlotTeeTime.getTees().get(0).getTeeSlotType()==6
                    || timeSlotTeeTime.getTees().get(0).getTeeSlotType()==5) {
                addTeeTimeBlock(linContent,timeSlotTeeTime,index,timeSlotTeeTime.getTeeOffType(),headerHolder);
            }
            else if (timeSlotTeeTime.getTees().get(0).getTeeSlotType() == 10) {
                addEventTheme(linContent,timeSlotTeeTime,index,timeSlotTeeTime.getTeeOffType(),headerHolder);
            }
            // Crossover colours are applied after the overlay, so they replace any header colour
            // the overlay set.
            headerHolder.relAllViews.setBackgroundColor(Color.parseColor(teeSheetNewTheme.getCrossOverBackground()));
            BaseApplication.themeManager.applyCustomFontColor(headerHolder.txtTimeSlotTeeTime, teeSheetNewTheme.getCrossOverForGround());
            BaseApplication.themeManager.applyDividerColor(viewUpperDivider);
            BaseApplication.themeManager.applyCustomFontColor(txtBottom, "#000000");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the eight-cell player grid for a tee with seven or more player slots: appends the
     * layout, sets block and loader state, moves any inline reservation view into its frame, then
     * fills the cells in pairs and tags each with what the listener needs.
     */
    private void add8CellMember(ViewGroup linContent, TimeSlotTeeTime timeSlotTeeTime, int teeType, int index, HeaderHolder headerHolder, int pos) {
        try {
            String[] arrTime = timeSlotTeeTime.getTime().split(" ");
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = vi.inflate(R.layout.list_item_tee_time_cell_eight_member, null);
            linContent.addView(v);
            viewBlock = v.findViewById(R.id.viewBlock);
            // The child at index is expected to be the layout appended just above, which holds
            // when each earlier tee of the card appended exactly one child; onViewRecycled clears
            // linRoot for this. With no child there, the method returns before any cell is filled.
            relativeLayout = (LinearLayout) linContent.getChildAt(index);
            if (relativeLayout == null) {
                return;
            }
            // White is the default card colour; the tee-type and group-block colours below may
            // replace it.
            int backGround=Color.parseColor("#ffffff");
            headerHolder.cardViewParent.setCardBackgroundColor(backGround);
            // A blocked or already-passed tee gets a clickable cell overlay and the card's time
            // overlay; the player loop reads the overlay's visibility again.
            if (timeSlotTeeTime.getTees().get(0).getAvailability().equalsIgnoreCase(BLOCK)
                    || Utilities.isTimePassedByServerTime(timeSlotTeeTime.getTime(), selectedDate,serverDate)==true) {
                viewBlock.setOnClickListener(listener);
                viewBlock.setVisibility(View.VISIBLE);
                headerHolder.viewBlockTime.setVisibility(View.VISIBLE);
            } else {
                viewBlock.setVisibility(View.GONE);
                headerHolder.viewBlockTime.setVisibility(View.GONE);
            }
            LinearLayout frame = (LinearLayout) v.findViewById(R.id.frame_child_content);
            // The frame's id becomes the adapter position; addTeeTimeLottery finds its frame by
            // that same id.
            frame.setId(pos);
            // The cached inline view may still sit in a frame from an earlier bind, so it is
            // detached from the frame's parent and from its own parent before being added, since a
            // view can have only one parent.
            if (timeSlotTeeTime.getTees().get(0).isAddSingleReservation() == true) {
                View view = getView(timeSlotTeeTime.getTees().get(0), pos);
                if (view != null) {
                    ViewGroup vg = (ViewGroup) frame.getParent();
                    vg.removeView(view);
                    ViewGroup vgTemp = (ViewGroup) view.getParent();
                    if (vgTemp != null)
                        vgTemp.removeView(view);
                    frame.addView(view);
                }
            }
            // The frame is shown only while the tee's showFragment flag is set; releaseLastSlot
            // and releasePreviousSlot clear that flag.
            if (timeSlotTeeTime.getTees().get(0).isShowFragment() == true) {
                frame.setVisibility(View.VISIBLE);
            } else {
                frame.setVisibility(View.GONE);
            }
            // Relies on the layout's structure: the row's first child is a RelativeLayout whose
            // first child holds the two header TextViews.
            RelativeLayout relLoaderBlock=(RelativeLayout) relativeLayout.getChildAt(0);
            linearLayoutParent = (LinearLayout) relLoaderBlock.getChildAt(0);
            LinearLayout linLoaderBlock=  (LinearLayout)relLoaderBlock.findViewById(R.id.linLoaderBlock);
            TextView txtHeaderView1 = (TextView) linearLayoutParent.getChildAt(0);
            TextView txtHeaderView2 = (TextView) linearLayoutParent.getChildAt(1);
            ArrayList<PlayerSlot> listPlayerSlots = timeSlotTeeTime.getTees().get(0).getPlayerSlots();
            // The loader overlay follows the tee's loading flag, which the release methods reset
            // to false.
            if (timeSlotTeeTime.getTees().get(0).isLoading()==true) {
                linLoaderBlock.setVisibility(View.VISIBLE);
            }else {
                linLoaderBlock.setVisibility(View.GONE);
            }
            // linearLayoutParent now moves to the container of player rows inside
            // linParentSingleTeeTime.
            linearLayoutParent = (LinearLayout) relativeLayout.findViewById(R.id.linParentSingleTeeTime);
            linearLayoutParent = (LinearLayout) linearLayoutParent.getChildAt(0);
            if (timeSlotTeeTime.isHideTees() != true) {
                txtHeaderView1.setText(timeSlotTeeTime.getTees().get(0).getTeeOffLabel());
            } else {
                txtHeaderView1.setText("");
            }
            txtHeaderView2.setVisibility(View.GONE);
            // Cells sit at columns 0 and 2 of rows 0, 2, 4 and 6: the walk fills column 0, then
            // column 2, then moves two rows down, so eight players land at (0,0), (0,2), (2,0),
            // (2,2), (4,0), (4,2), (6,0), (6,2).
            int viewRow = 0;
            int viewCol = 0;
            // Counts only slots holding a player; empty cells take the count so far without
            // raising it, so after two players every empty cell carries position 2.
            int playerPosition = 0;
            for (PlayerSlot player : listPlayerSlots) {
                // A null slot is skipped without using a cell, so later players move up.
                if (player != null) {
                    // After eight filled cells, the next non-null slot ends the method and also
                    // skips the header colouring at the end.
                    if (viewRow > 6) {
                        return;
                    }
                    LinearLayout linearRow = (LinearLayout) linearLayoutParent.getChildAt(viewRow);
                    textView = (TextView) linearRow.getChildAt(viewCol);
                    // Every cell starts with the shared listener; the empty-slot branch may remove
                    // it again.
                    textView.setOnClickListener(listener);
                    // A to-be-decided player is shown by name with a status-holder tag when the
                    // viewer is not an invited buddy, not the reservation's member and not that
                    // player; otherwise the cell reads "TBD" and opens the reservation.
                    if (player.getPlayer() != null && player.getPlayer().isToBeDecided()) {

                        if (player.getReservationTeeTime().isViewerIsInvitedBuddy() != true
                                && player.getReservationTeeTime().getMemberId() != memberId
                                && player.getPlayer().getReferenceId() != memberId) {
                            textView.setText(player.getPlayer().getDisplayName());
                            // Child 3 of the row is handed to the status holder together with the
                            // slot and the player position.
                            LinearLayout linearParent = (LinearLayout) relativeLayout.getChildAt(3);
                            TeeSheetStatusHolder teeSheetStatusHolder = new TeeSheetStatusHolder(linearParent, timeSlotTeeTime, playerPosition);
                            textView.setTag(teeSheetStatusHolder);
                        } else {
                            // Tagging the cell with the frame, and the frame with a slot copy,
                            // lets the listener open the inline form for the viewer's own or
                            // joined reservation; other viewers' TBD cells carry the copy
                            // directly.
                            if (player.getReservationTeeTime().getMemberId() == memberId) {
                                TimeSlotTeeTime temp = new TimeSlotTeeTime(timeSlotTeeTime);
                                temp.setPlayerPosition(playerPosition);
                                frame.setTag(temp);
                                textView.setTag(frame);
                            } else if (alreadyInReservation(player.getReservationTeeTime(), memberId)) {
                                TimeSlotTeeTime temp = new TimeSlotTeeTime(timeSlotTeeTime);
                                temp.setPlayerPosition(playerPosition);
                                frame.setTag(temp);
                                textView.setTag(frame);

                            } else {
                                TimeSlotTeeTime temp = new TimeSlotTeeTime(timeSlotTeeTime);
                                temp.setPlayerPosition(playerPosition);
                                textView.setTag(temp);
                            }
                            textView.setText("TBD");
                        }
                        playerPosition++;
                        textView.setVisibility(View.VISIBLE);
                    } else if (player.getPlayer() != null) {
                        // A player with a positive id opens the reservation only for that player
                        // or the reservation owner; for anyone else the freshly inflated cell has
                        // no tag.
                        if (player.getPlayer().getPlayerId() != null && player.getPlayer().getPlayerId() > 0) {
                            if (player.getPlayer().getReferenceId() == memberId
                                    || (player.getReservationTeeTime() != null
                                    && player.getReservationTeeTime().isReservationOwner() == true)) {
                                TimeSlotTeeTime temp = new TimeSlotTeeTime(timeSlotTeeTime);
                                temp.setPlayerPosition(playerPosition);
                                frame.setTag(temp);
                                textView.setTag(frame);
                            }
                            if (player.getPlayer().getDisplayName() != null) {
                                textView.setText(player.getPlayer().getDisplayName());
                            }
                        } else if (player.getReservationTeeTime() != null && player.getReservationTeeTime().getReservationId() > 0) {
                            // A player without a positive id but on a reservation is tagged with
                            // the slot copy directly, and shows the name while the cell overlay is
                            // hidden or "Slot Occupied" while it is shown.
                            TimeSlotTeeTime temp = new TimeSlotTeeTime(timeSlotTeeTime);
                            temp.setPlayerPosition(playerPosition);
                            textView.setTag(temp);
                            if (viewBlock.getVisibility() == View.GONE) {
                                textView.setText(player.getPlayer().getDisplayName());
                            } else {
                                textView.setText(LABEL_OCCUPIED);
                            }
                        } else if (player.getPlayer().getDisplayName() != null) {
                            textView.setText(player.getPlayer().getDisplayName());
                        }
                        playerPosition++;
                        textView.setVisibility(View.VISIBLE);
                    } else {
                        // Free slot: the cell is tagged for booking at the current player count
                        // and reads "AVAILABLE" only when the tee is neither blocked nor passed
                        // and the sheet is not frozen.
                        TimeSlotTeeTime temp = new TimeSlotTeeTime(timeSlotTeeTime);
                        temp.setPlayerPosition(playerPosition);
                        frame.setTag(temp);
                        textView.setTag(frame);
                        if(viewBlock.getVisibility()==View.GONE  && sheetFreeze==false){
                            textView.setText("AVAILABLE");

                        }else{
                            textView.setText("");
                        }

                        // A passed slot hides the cell but keeps its space. Otherwise the click is
                        // removed when the course has an advance booking message, or when its
                        // online booking start time has not yet passed for the sheet date and
                        // validTime accepts it.
                        if (Utilities.isTimePassedByServerTime(timeSlotTeeTime.getTime(), selectedDate,serverDate)) {
                            textView.setVisibility(View.INVISIBLE);
                        } else {
                            if (getCourseViewTeeTime() != null && getCourseViewTeeTime().getAdvanceBookingMessage() != null){
                                textView.setOnClickListener(null);
                            }else if (getCourseViewTeeTime() != null && getCourseViewTeeTime().getOnlineBookingStartTime() != null &&
                                    Utilities.isTimePassedByServerTime(getCourseViewTeeTime().getOnlineBookingStartTime(), selectedDate,serverDate)!=true) {
                                if (Utilities.isTimePassedByServerTime( getCourseViewTeeTime().getOnlineBookingStartTime(),selectedDate,serverDate)!=true && validTime(getCourseViewTeeTime().getOnlineBookingStartTime()) )
                                    textView.setOnClickListener(null);
                            }
                        }
                    }
                    // Column 2 finishes a pair and moves down two rows; column 0 moves on to
                    // column 2.
                    if (viewCol == 2) {
                        viewRow = viewRow + 2;
                        viewCol = 0;
                    } else if (viewCol == 0) {
                        viewCol = 2;

                    }
                }
            }
            // Header colours follow the tee-off type; other types keep the white set above.
            if (teeType == SINGLE_TEE) {
                BaseApplication.themeManager.setBackgroundColor(headerHolder.relAllViews, "#ffffff");
            } else if (teeType == SHOT_GUN) {
                BaseApplication.themeManager.setBackgroundColor(headerHolder.relAllViews, teeSheetNewTheme.getShotGunHeaderColor());
                BaseApplication.themeManager.applyCustomFontColor(headerHolder.txtTimeSlotTeeTime,teeSheetNewTheme.getShotGunHeaderFontColor());
            } else if(teeType==DOUBLE_TEE){
                BaseApplication.themeManager.applyCustomFontColor(headerHolder.txtTimeSlotTeeTime,teeSheetNewTheme.getDoubleTeeFontColor());
                BaseApplication.themeManager.setBackgroundColor(headerHolder.relAllViews,teeSheetNewTheme.getDoubleTeeBackgroundColor());
            }
            // Group status 1 replaces the card and header colours with the group block colour from
            // teeSheetNewTheme.
            if(timeSlotTeeTime.getTees().get(0).getGroupBlock() != null && timeSlotTeeTime.getTees().get(0).getGroupBlock().getViewerMemberGroupStatus() == 1){
                headerHolder.cardViewParent.setCardBackgroundColor(Color.parseColor(teeSheetNewTheme.getGroupBlockColor()));
                headerHolder.relAllViews.setBackgroundColor(Color.parseColor(teeSheetNewTheme.getGroupBlockColor()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same steps as add8CellMember for tees with up to four player slots, with these differences:
     * no row limit in the loop, every TBD case tags the frame, a reserved cell also shows "Slot
     * Occupied" on a frozen sheet, the header label is set after the loop, and group colours come
     * from BaseApplication.theme.
     */
    private void add4CellMemberDS(ViewGroup linContent, TimeSlotTeeTime timeSlotTeeTime, int teeType, int index, HeaderHolder headerHolder, int pos) {
        try {
            Log.e("4 Cell Rendering: ", "Index: " + index);
            headerHolder.cardViewParent.setCardBackgroundColor(Color.parseColor("#ffffff"));
            String[] arrTime = timeSlotTeeTime.getTime().split(" ");
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = vi.inflate(R.layout.list_item_tee_time_cell_four_member, null);
            linContent.addView(v);
            viewBlock = v.findViewById(R.id.viewBlock);
            // As in the eight-cell builder, the child at index is expected to be the layout just
            // appended; a missing child returns before any cell is filled.
            relativeLayout = (LinearLayout) linContent.getChildAt(index);
            if (relativeLayout == null) {
                return;
            }
            if (timeSlotTeeTime.getTees().get(0).getAvailability().equalsIgnoreCase(BLOCK)
                    || Utilities.isTimePassedByServerTime(timeSlotTeeTime.getTime(), selectedDate,serverDate)) {
                viewBlock.setVisibility(View.VISIBLE);
                viewBlock.setOnClickListener(listener);
                headerHolder.viewBlockTime.setVisibility(View.VISIBLE);
            } else {
                viewBlock.setVisibility(View.GONE);
                headerHolder.viewBlockTime.setVisibility(View.GONE);
            }

            // The frame takes the adapter position as its id and receives the cached inline view
            // when the tee requests it.
            LinearLayout frame = (LinearLayout) v.findViewById(R.id.frame_child_content);
            frame.setId(pos);
            if (timeSlotTeeTime.getTees().get(0).isAddSingleReservation() == true) {
                View view = getView(timeSlotTeeTime.getTees().get(0), pos);
                if (view != null) {
                    ViewGroup vg = (ViewGroup) frame.getParent();
                    vg.removeView(view);
                    ViewGroup vgTemp = (ViewGroup) view.getParent();
                    if (vgTemp != null)
                        vgTemp.removeView(view);
                    frame.addView(view);
                }
            }
            if (timeSlotTeeTime.getTees().get(0).isShowFragment() == true) {
                frame.setVisibility(View.VISIBLE);
            } else {
                frame.setVisibility(View.GONE);
            }
            RelativeLayout relLoaderBlock=(RelativeLayout) relativeLayout.getChildAt(0);
            linearLayoutParent = (LinearLayout) relLoaderBlock.getChildAt(0);
            TextView txtHeaderView1 = (TextView) linearLayoutParent.getChildAt(0);
            TextView txtHeaderView2 = (TextView) linearLayoutParent.getChildAt(1);
            LinearLayout linLoaderBlock=  (LinearLayout)relLoaderBlock.findViewById(R.id.linLoaderBlock);
            ArrayList<PlayerSlot> listPlayerSlots = timeSlotTeeTime.getTees().get(0).getPlayerSlots();
            if (timeSlotTeeTime.getTees().get(0).isLoading()==true) {
                linLoaderBlock.setVisibility(View.VISIBLE);
            }else {
                linLoaderBlock.setVisibility(View.GONE);
            }
            linearLayoutParent = (LinearLayout) relativeLayout.findViewById(R.id.linParentSingleTeeTime);
            linearLayoutParent = (LinearLayout) linearLayoutParent.getChildAt(0);
            Drawable smallMember = Utilities.getDrawableForViews(context, R.drawable.ic_small_member);
            BaseApplication.themeManager.getColoredDrawable(smallMember, BaseApplication.theme.getTeeSheetTheme().getReservedForeground().getColorCode());

            int viewRow = 0;
            int viewCol = 0;
            int playerPosition = 0;
            // With no row cap, the loop relies on bind choosing this layout only for four or fewer
            // player slots; four players fill (0,0), (0,2), (2,0), (2,2).
            for (PlayerSlot player : listPlayerSlots) {
                if (player != null) {
                    LinearLayout linearRow = (LinearLayout) linearLayoutParent.getChildAt(viewRow);
                    textView = (TextView) linearRow.getChildAt(viewCol);
                    textView.setVisibility(View.VISIBLE);
                    // The listener is attached before branching, so the empty-slot branch can take
                    // it off again.
                    textView.setOnClickListener(listener);
                    // Unlike the eight- and six-cell builders, all three viewer-involved TBD cases
                    // here tag the frame, so each opens the inline form.
                    if (player.getPlayer() != null && player.getPlayer().isToBeDecided()) {
                        if (player.getReservationTeeTime().isViewerIsInvitedBuddy() != true
                                && player.getReservationTeeTime().getMemberId() != memberId
                                && player.getPlayer().getReferenceId() != memberId) {
                            textView.setText(player.getPlayer().getDisplayName());
                            LinearLayout linearParent = (LinearLayout) relativeLayout.getChildAt(3);
                            TeeSheetStatusHolder teeSheetStatusHolder = new TeeSheetStatusHolder(linearParent, timeSlotTeeTime, playerPosition);
                            textView.setTag(teeSheetStatusHolder);
                        } else {
                            if (player.getReservationTeeTime().getMemberId() == memberId) {
                                TimeSlotTeeTime temp = new TimeSlotTeeTime(timeSlotTeeTime);
                                temp.setPlayerPosition(playerPosition);
                                frame.setTag(temp);
                                textView.setTag(frame);
                            } else if (alreadyInReservation(player.getReservationTeeTime(), memberId)) {
                                TimeSlotTeeTime temp = new TimeSlotTeeTime(timeSlotTeeTime);
                                temp.setPlayerPosition(playerPosition);
                                frame.setTag(temp);

                                textView.setTag(frame);

                            } else {
                                TimeSlotTeeTime temp = new TimeSlotTeeTime(timeSlotTeeTime);
                                temp.setPlayerPosition(playerPosition);
                                frame.setTag(temp);

                                textView.setTag(frame);

                            }
                            textView.setText("TBD");
                        }
                        playerPosition++;
                        textView.setVisibility(View.VISIBLE);

                    } else if (player.getPlayer() != null) {
                        // A player with a positive id always shows the name; only the player or
                        // the reservation owner gets the frame tag.
                        if (player.getPlayer().getPlayerId() != null && player.getPlayer().getPlayerId() > 0) {
                            if (player.getPlayer().getReferenceId() == memberId
                                    || (player.getReservationTeeTime() != null && player.getReservationTeeTime().isReservationOwner() == true)) {
                                TimeSlotTeeTime temp = new TimeSlotTeeTime(timeSlotTeeTime);
                                temp.setPlayerPosition(playerPosition);
                                frame.setTag(temp);
                                textView.setTag(frame);
                            }
                            textView.setText(player.getPlayer().getDisplayName());
                        } else if (player.getReservationTeeTime() != null && player.getReservationTeeTime().getReservationId() > 0) {
                            TimeSlotTeeTime temp = new TimeSlotTeeTime(timeSlotTeeTime);
                            temp.setPlayerPosition(playerPosition);
                            frame.setTag(temp);
                            textView.setTag(frame);
                            // Here a frozen sheet also turns the name into "Slot Occupied".
                            if (viewBlock.getVisibility() == View.GONE && sheetFreeze==false) {
                                textView.setText(player.getPlayer().getDisplayName());
                                textView.setVisibility(View.VISIBLE);
                            } else {
                                textView.setText(LABEL_OCCUPIED);
                                textView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Any other player shows a name when one is present, and the cell
                            // stays visible.
                            if (player.getPlayer().getDisplayName() != null) {
                                textView.setText(player.getPlayer().getDisplayName());
                            }
                            textView.setVisibility(View.VISIBLE);
                        }
                        playerPosition++;

                    } else if (player.getPlayer() == null) {
                        // Empty slot: the same availability and booking-window rules as the other
                        // grids, except that the listener is attached again when the slot shows
                        // "AVAILABLE".
                        TimeSlotTeeTime temp = new TimeSlotTeeTime(timeSlotTeeTime);
                        temp.setPlayerPosition(playerPosition);
                        frame.setTag(temp);
                        textView.setTag(frame);
                        if (viewBlock.getVisibility() == View.GONE && sheetFreeze==false) {
                            textView.setText("AVAILABLE");
                            textView.setVisibility(View.VISIBLE);
                            textView.setOnClickListener(listener);
                        } else {
                            textView.setText("");
                            textView.setVisibility(View.VISIBLE);
                        }
                        // A passed slot hides the cell; otherwise an advance booking message or an
                        // unopened online booking start clears the listener attached above.
                        if (Utilities.isTimePassedByServerTime(timeSlotTeeTime.getTime(), selectedDate,serverDate)) {
                            textView.setVisibility(View.INVISIBLE);
                        } else {

                            if (getCourseViewTeeTime() != null && getCourseViewTeeTime().getAdvanceBookingMessage() != null){
                                textView.setOnClickListener(null);
                            }else if (getCourseViewTeeTime() != null && getCourseViewTeeTime().getOnlineBookingStartTime() != null &&
                                    Utilities.isTimePassedByServerTime(getCourseViewTeeTime().getOnlineBookingStartTime(),selectedDate,serverDate)!=true) {
                                if (Utilities.isTimePassedByServerTime( getCourseViewTeeTime().getOnlineBookingStartTime(),selectedDate,serverDate)!=true && validTime(getCourseViewTeeTime().getOnlineBookingStartTime()) )
                                    textView.setOnClickListener(null);
                            }
                        }
                    }
                    if (viewCol == 0) {
                        viewCol = 2;

                    } else if (viewCol == 2) {
                        viewRow = viewRow + 2;
                        viewCol = 0;
                    }
                }
            }
            if (teeType == SINGLE_TEE) {
                BaseApplication.themeManager.setBackgroundColor(headerHolder.relAllViews, "#ffffff");
            } else if (teeType == SHOT_GUN) {
                BaseApplication.themeManager.setBackgroundColor(headerHolder.relAllViews, teeSheetNewTheme.getShotGunHeaderColor());
                BaseApplication.themeManager.applyCustomFontColor(headerHolder.txtTimeSlotTeeTime,teeSheetNewTheme.getShotGunHeaderFontColor());
            } else if(teeType==DOUBLE_TEE){
                BaseApplication.themeManager.applyCustomFontColor(headerHolder.txtTimeSlotTeeTime,teeSheetNewTheme.getDoubleTeeFontColor());
                BaseApplication.themeManager.setBackgroundColor(headerHolder.relAllViews,teeSheetNewTheme.getDoubleTeeBackgroundColor());
            }
            // The tee label is written after colouring here; with hidden tees it is blanked.
            if (timeSlotTeeTime.isHideTees() != true) {
                txtHeaderView1.setText(timeSlotTeeTime.getTees().get(0).getTeeOffLabel());
            } else {
                txtHeaderView1.setText("");
            }
            txtHeaderView2.setVisibility(View.GONE);
            // The group colour comes from the global theme's group-block-time entry rather than
            // teeSheetNewTheme.
            if(timeSlotTeeTime.getTees().get(0).getGroupBlock() != null && timeSlotTeeTime.getTees().get(0).getGroupBlock().getViewerMemberGroupStatus() == 1){
                headerHolder.cardViewParent.setCardBackgroundColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getGroupBlockTime().getColorCode()));
                headerHolder.relAllViews.setBackgroundColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getGroupBlockTime().getColorCode()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Same steps as add8CellMember for tees with five or six player slots, with the loop capped at
     * three rows of two cells and group colours taken from BaseApplication.theme.
     */
    private void add6CellMember(ViewGroup linContent, TimeSlotTeeTime timeSlotTeeTime, int teeType, int index, HeaderHolder headerHolder, int pos) {
        try {
            String[] arrTime = timeSlotTeeTime.getTime().split(" ");
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = vi.inflate(R.layout.list_item_tee_time_cell_six_member, null);
            headerHolder.cardViewParent.setCardBackgroundColor(Color.parseColor("#ffffff"));
            linContent.addView(v);
            viewBlock = v.findViewById(R.id.viewBlock);
            // The child at index is expected to be the layout appended just above; a missing child
            // returns before any cell is filled.
            relativeLayout = (LinearLayout) linContent.getChildAt(index);
            if (relativeLayout == null) {
                return;
            }
            if (timeSlotTeeTime.getTees().get(0).getAvailability().equalsIgnoreCase(BLOCK)
                    || Utilities.isTimePassedByServerTime(timeSlotTeeTime.getTime(), selectedDate,serverDate)) {
                viewBlock.setVisibility(View.VISIBLE);
                viewBlock.setOnClickListener(listener);
                headerHolder.viewBlockTime.setVisibility(View.VISIBLE);
            } else {
                viewBlock.setVisibility(View.GONE);
                headerHolder.viewBlockTime.setVisibility(View.GONE);
            }
            // The frame takes the adapter position as its id, the id the lottery overlay searches
            // for.
            LinearLayout frame = (LinearLayout) v.findViewById(R.id.frame_child_content);
            frame.setId(pos);
            if (timeSlotTeeTime.getTees().get(0).isAddSingleReservation() == true) {
                View view = getView(timeSlotTeeTime.getTees().get(0), pos);
                if (view != null) {
                    ViewGroup vg = (ViewGroup) frame.getParent();
                    vg.removeView(view);
                    ViewGroup vgTemp = (ViewGroup) view.getParent();
                    if (vgTemp != null)
                        vgTemp.removeView(view);

                    frame.addView(view);
                }
            }
            if (timeSlotTeeTime.getTees().get(0).isShowFragment() == true) {
                frame.setVisibility(View.VISIBLE);
            } else {
                frame.setVisibility(View.GONE);
            }
            RelativeLayout relLoaderBlock=(RelativeLayout) relativeLayout.getChildAt(0);
            linearLayoutParent = (LinearLayout) relLoaderBlock.getChildAt(0);
            LinearLayout linLoaderBlock=  (LinearLayout)relLoaderBlock.findViewById(R.id.linLoaderBlock);
            TextView txtHeaderView1 = (TextView) linearLayoutParent.getChildAt(0);
            TextView txtHeaderView2 = (TextView) linearLayoutParent.getChildAt(1);
            ArrayList<PlayerSlot> listPlayerSlots = timeSlotTeeTime.getTees().get(0).getPlayerSlots();
            if (timeSlotTeeTime.getTees().get(0).isLoading()==true) {
                linLoaderBlock.setVisibility(View.VISIBLE);
            }else {
                linLoaderBlock.setVisibility(View.GONE);
            }
            linearLayoutParent = (LinearLayout) relativeLayout.findViewById(R.id.linParentSingleTeeTime);
            linearLayoutParent = (LinearLayout) linearLayoutParent.getChildAt(0);
            Drawable smallMember = Utilities.getDrawableForViews(context,R.drawable.ic_small_member);
            BaseApplication.themeManager.getColoredDrawable(smallMember, BaseApplication.theme.getTeeSheetTheme().getReservedForeground().getColorCode());
            if (timeSlotTeeTime.isHideTees() != true) {
                txtHeaderView1.setText(timeSlotTeeTime.getTees().get(0).getTeeOffLabel());
            } else {
                txtHeaderView1.setText("");
            }
            txtHeaderView2.setVisibility(View.GONE);

            int viewRow = 0;
            int viewCol = 0;
            int playerPosition = 0;

            for (PlayerSlot player : listPlayerSlots) {
                if (player != null) {
                    // Rows 0, 2 and 4 hold six cells; the seventh non-null slot ends the method
                    // before the header colouring.
                    if (viewRow > 4) {
                        return;
                    }
                    LinearLayout linearRow = (LinearLayout) linearLayoutParent.getChildAt(viewRow);
                    textView = (TextView) linearRow.getChildAt(viewCol);

                    textView.setOnClickListener(listener);
                    // Same TBD rules as the eight-cell grid: a status-holder tag for an uninvolved
                    // viewer, "TBD" with a frame or slot-copy tag otherwise.
                    if (player.getPlayer() != null && player.getPlayer().isToBeDecided()) {
                        if (player.getReservationTeeTime().isViewerIsInvitedBuddy() != true
                                && player.getReservationTeeTime().getMemberId() != memberId
                                && player.getPlayer().getReferenceId() != memberId) {
                            textView.setText(player.getPlayer().getDisplayName());
                            LinearLayout linearParent = (LinearLayout) relativeLayout.getChildAt(3);
                            TeeSheetStatusHolder teeSheetStatusHolder = new TeeSheetStatusHolder(linearParent, timeSlotTeeTime, playerPosition);
                            textView.setTag(teeSheetStatusHolder);
                        } else {
                            if (player.getReservationTeeTime().getMemberId() == memberId) {
                                TimeSlotTeeTime temp = new TimeSlotTeeTime(timeSlotTeeTime);
                                temp.setPlayerPosition(playerPosition);

                                frame.setTag(temp);
                                textView.setTag(frame);
                            } else if (alreadyInReservation(player.getReservationTeeTime(), memberId)) {
                                TimeSlotTeeTime temp = new TimeSlotTeeTime(timeSlotTeeTime);
                                temp.setPlayerPosition(playerPosition);

                                frame.setTag(temp);
                                textView.setTag(frame);
                            } else {
                                // Viewers who are neither the reservation member nor already on it
                                // get the slot copy directly, not the frame.
                                TimeSlotTeeTime temp = new TimeSlotTeeTime(timeSlotTeeTime);
                                temp.setPlayerPosition(playerPosition);

                                textView.setTag(temp);
                            }
                            textView.setText("TBD");
                        }
                        playerPosition++;
                        textView.setVisibility(View.VISIBLE);
                    } else if (player.getPlayer() != null) {
                        // A player with a positive id always shows the name; only the player or
                        // the reservation owner gets the frame tag.
                        if (player.getPlayer().getPlayerId() != null && player.getPlayer().getPlayerId() > 0) {
                            if (player.getPlayer().getReferenceId() == memberId
                                    || (player.getReservationTeeTime() != null &&
                                    player.getReservationTeeTime().isReservationOwner() == true)) {
                                TimeSlotTeeTime temp = new TimeSlotTeeTime(timeSlotTeeTime);
                                temp.setPlayerPosition(playerPosition);

                                frame.setTag(temp);
                                textView.setTag(frame);

                            }
                            textView.setText(player.getPlayer().getDisplayName());
                        } else if (player.getReservationTeeTime() != null && player.getReservationTeeTime().getReservationId() > 0) {
                            TimeSlotTeeTime temp = new TimeSlotTeeTime(timeSlotTeeTime);
                            temp.setPlayerPosition(playerPosition);

                            frame.setTag(temp);
                            textView.setTag(frame);
                            // Unlike the four-cell builder, a frozen sheet alone does not hide the
                            // name here; only the cell overlay does.
                            if (viewBlock.getVisibility() == View.GONE) {
                                textView.setText(player.getPlayer().getDisplayName());
                                textView.setVisibility(View.VISIBLE);
                            } else {
                                textView.setText(LABEL_OCCUPIED);
                                textView.setVisibility(View.VISIBLE);
                            }

                        } else {
                            if (player.getPlayer().getDisplayName() != null) {
                                textView.setText(player.getPlayer().getDisplayName());
                            }
                        }
                        playerPosition++;
                        textView.setVisibility(View.VISIBLE);

                    } else if (player.getPlayer() == null) {
                        // Empty slot, tagged with the frame at the current player count;
                        // "AVAILABLE" needs a hidden overlay and an unfrozen sheet.
                        TimeSlotTeeTime temp = new TimeSlotTeeTime(timeSlotTeeTime);
                        temp.setPlayerPosition(playerPosition);

                        frame.setTag(temp);
                        textView.setTag(frame);

                        if (viewBlock.getVisibility() == View.GONE && sheetFreeze==false) {
                            textView.setText("AVAILABLE");
                        } else {
                            textView.setText("");
                        }
                        if (Utilities.isTimePassedByServerTime(timeSlotTeeTime.getTime(), selectedDate,serverDate)) {
                            textView.setVisibility(View.INVISIBLE);
                        } else {
                            if (getCourseViewTeeTime() != null && getCourseViewTeeTime().getAdvanceBookingMessage() != null){
                                textView.setOnClickListener(null);
                            }else if (getCourseViewTeeTime() != null && getCourseViewTeeTime().getOnlineBookingStartTime() != null &&
                                    Utilities.isTimePassedByServerTime(getCourseViewTeeTime().getOnlineBookingStartTime(), selectedDate,serverDate)!=true) {
                                if (Utilities.isTimePassedByServerTime( getCourseViewTeeTime().getOnlineBookingStartTime(),selectedDate,serverDate)!=true && validTime(getCourseViewTeeTime().getOnlineBookingStartTime()) )
                                    textView.setOnClickListener(null);
                            }
                        }

                    }
                    // Same pairwise walk as the eight-cell grid: column 0, column 2, then two rows
                    // down.
                    if (viewCol == 2) {
                        viewRow = viewRow + 2;
                        viewCol = 0;
                    } else if (viewCol == 0) {
                        viewCol = 2;
                    }
                }
            }
            // Header colours follow the tee-off type, then group status 1 overrides them.
            if (teeType == SINGLE_TEE) {
                BaseApplication.themeManager.setBackgroundColor(headerHolder.relAllViews, "#ffffff");
            } else if (teeType == SHOT_GUN) {
                BaseApplication.themeManager.setBackgroundColor(headerHolder.relAllViews, teeSheetNewTheme.getShotGunHeaderColor());
                BaseApplication.themeManager.applyCustomFontColor(headerHolder.txtTimeSlotTeeTime,teeSheetNewTheme.getShotGunHeaderFontColor());
            } else if(teeType==DOUBLE_TEE){
                BaseApplication.themeManager.applyCustomFontColor(headerHolder.txtTimeSlotTeeTime,teeSheetNewTheme.getDoubleTeeFontColor());
                BaseApplication.themeManager.setBackgroundColor(headerHolder.relAllViews,teeSheetNewTheme.getDoubleTeeBackgroundColor());
            }
            if(timeSlotTeeTime.getTees().get(0).getGroupBlock() != null && timeSlotTeeTime.getTees().get(0).getGroupBlock().getViewerMemberGroupStatus() == 1){
                headerHolder.cardViewParent.setCardBackgroundColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getGroupBlockTime().getColorCode()));
                headerHolder.relAllViews.setBackgroundColor(Color.parseColor(BaseApplication.theme.getTeeSheetTheme().getGroupBlockTime().getColorCode()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Turns the plain slot just appended into a blocked slot for slot types 2 to 6; any other type
     * leaves it untouched. The click handler moves from the row content to the slot overlay, so
     * taps reach the listener through the overlay rather than the content.
     */
    private void addTeeTimeBlock(ViewGroup linContent, TimeSlotTeeTime timeSlotTeeTime, int index, int teeType, HeaderHolder headerHolder) {
        try {
            LinearLayout relAllViews = (LinearLayout) linContent.getChildAt(linContent.getChildCount() - 1);
            View viewUpperDivider = relAllViews.findViewById(R.id.viewUpperDivider);
            LinearLayout linContent1 = (LinearLayout) relAllViews.findViewById(R.id.linContent);
            TextView txtSlotInterval = (TextView) relAllViews.findViewById(R.id.txtSlotInterval);
            TextView txtTop = (TextView) relAllViews.findViewById(R.id.txtTop);
            TextView txtBottom = (TextView) relAllViews.findViewById(R.id.txtBottom);
            ImageView imgArrowRight = (ImageView) relAllViews.findViewById(R.id.imgArrowRight);
            View viewBlockSingleSlot = relAllViews.findViewById(R.id.viewBlockSingleSlot);
            BaseApplication.themeManager.applyDividerColor(viewUpperDivider);
            BaseApplication.themeManager.applyCustomFontColor(txtBottom, teeSheetNewTheme.getBlockFontColor());
            int teeSlotType = timeSlotTeeTime.getTees().get(0).getTeeSlotType();
            if (teeSlotType == 2 || teeSlotType == 3 || teeSlotType == 4 || teeSlotType == 5 || teeSlotType == 6) {
                headerHolder.cardViewParent.setCardBackgroundColor(Color.parseColor(teeSheetNewTheme.getBlockColor()));
                headerHolder.viewBlockSlot.setVisibility(View.VISIBLE);
                viewBlockSingleSlot.setVisibility(View.VISIBLE);
                headerHolder.viewBlockTime.setVisibility(View.VISIBLE);
                viewBlockSingleSlot.setOnClickListener(listener);
                linContent1.setOnClickListener(null);
            // Type 3: the top text is the heading, or the type text when the heading is null or
            // empty; the bottom says the slot cannot be reserved.
            if(teeSlotType == 3){
                if(timeSlotTeeTime.getTees().get(0).getHeading() != null && !timeSlotTeeTime.getTees().get(0).getHeading().isEmpty()){
                    showSlotTopText(txtTop, timeSlotTeeTime.getTees().get(0).getHeading());
                }else{
                    if(timeSlotTeeTime.getTees().get(0).getTeeSlotTypeText()!=null) {
                        showSlotTopText(txtTop, timeSlotTeeTime.getTees().get(0).getTeeSlotTypeText());
                    }
                }
                showSlotBottomText(txtBottom, BLOCK_TEXT_TEE_SHEET);
            }
            else if(teeSlotType != 2 && teeSlotType != 5 && teeSlotType != 6){
                // Only type 4 reaches here: the bottom says blocked by another group, and the top
                // shows group name, heading or type text in that order, each only when a group
                // block exists; with no group block the top is hidden.
                showSlotBottomText(txtBottom, MSG_CAN_BLOCKED_BY_OTHER_GROUP);
                if (timeSlotTeeTime.getTees().get(0).getGroupBlock() != null && timeSlotTeeTime.getTees().get(0).getGroupBlock().getGroupName() != null) {
                    showSlotTopText(txtTop, timeSlotTeeTime.getTees().get(0).getGroupBlock().getGroupName());
                } else if (timeSlotTeeTime.getTees().get(0).getGroupBlock() != null && timeSlotTeeTime.getTees().get(0).getHeading() != null) {
                    showSlotTopText(txtTop, timeSlotTeeTime.getTees().get(0).getHeading());
                } else if (timeSlotTeeTime.getTees().get(0).getGroupBlock() != null && timeSlotTeeTime.getTees().get(0).getTeeSlotTypeText() != null) {
                    showSlotTopText(txtTop, timeSlotTeeTime.getTees().get(0).getTeeSlotTypeText());
                } else {
                    txtTop.setVisibility(View.GONE);
                }
            }
            else {
                    // Types 2, 5 and 6: type text on top and an empty bottom; type 6 shows its
                    // heading instead when other members are visible and the heading is non-empty.
                    if (teeSlotType == 6) {
                        if (teeTimeProperties.isOtherMembersVisible() && timeSlotTeeTime.getTees().get(0).getHeading() != null && !timeSlotTeeTime.getTees().get(0).getHeading().isEmpty()) {
                            showSlotTopText(txtTop, timeSlotTeeTime.getTees().get(0).getHeading());
                        }else {
                            showSlotTopText(txtTop, timeSlotTeeTime.getTees().get(0).getTeeSlotTypeText());
                        }
                    } else {
                        showSlotTopText(txtTop, timeSlotTeeTime.getTees().get(0).getTeeSlotTypeText());
                    }
                    showSlotBottomText(txtBottom, "");
             }

                // Bottom text follows the interval's visibility, which addSingleSlot hides for
                // passed, frozen, not-yet-open or hidden-tee slots and addCrossOverSlot forces on.
                if (txtSlotInterval.getVisibility() == View.VISIBLE) {
                    txtBottom.setVisibility(View.VISIBLE);
                }else{
                    txtBottom.setVisibility(View.GONE);
                }

                // Type 3 removes the arrow from layout; the other block types keep its space.
                switch (teeSlotType) {
                    case 2:
                        imgArrowRight.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        imgArrowRight.setVisibility(View.GONE);
                        break;
                    case 4:
                        if (timeSlotTeeTime.getTees().get(0).getGroupBlock() != null && timeSlotTeeTime.getTees().get(0).getGroupBlock().getViewerMemberGroupStatus() == 1)
                            imgArrowRight.setVisibility(View.VISIBLE);
                        else imgArrowRight.setVisibility(View.INVISIBLE);
                        break;
                    case 5:
                        imgArrowRight.setVisibility(View.INVISIBLE);
                        break;
                    case 6:
                        imgArrowRight.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Restyles the plain slot just appended as a lottery slot and, when the tee has lottery
     * reservations, shows their count on an eye toggle and, if expanded, one row per reservation
     * inside the slot's frame. The frame is found by the adapter position, the id addSingleSlot
     * gave it.
     */
    private void addTeeTimeLottery(ViewGroup linContent,TimeSlotTeeTime timeSlotTeeTime,int slotType,
                                   int teeType,int index,boolean isUpcomingExpanded,HeaderHolder headerHolder,
                                   int position){
        try {
            TeeSlot teeSlot = timeSlotTeeTime.getTees().get(0);
            LinearLayout relAllViews = (LinearLayout) linContent.getChildAt(linContent.getChildCount() - 1);
            View viewUpperDivider = relAllViews.findViewById(R.id.viewUpperDivider);
            TextView txtSlotInterval = (TextView) relAllViews.findViewById(R.id.txtSlotInterval);
            TextView txtTop = (TextView) relAllViews.findViewById(R.id.txtTop);
            TextView txtBottom = (TextView) relAllViews.findViewById(R.id.txtBottom);
            TextView txtLotteryEye = (TextView) relAllViews.findViewById(R.id.txtLotteryEye);
            LinearLayout frame = (LinearLayout) relAllViews.findViewById(position);
            LinearLayout linContent1 = (LinearLayout) relAllViews.findViewById(R.id.relAllViews);
            View viewBlockSingleSlot = relAllViews.findViewById(R.id.viewBlockSingleSlot);
            BaseApplication.themeManager.applyDividerColor(viewUpperDivider);

            showSlotTopText(txtTop, timeSlotTeeTime.getTees().get(0).getTeeSlotTypeText());
            // The bottom text wraps the lottery status in parentheses; a frozen sheet keeps it
            // hidden as addSingleSlot left it.
            showSlotBottomText(txtBottom, "(" +timeSlotTeeTime.getTees().get(0).getLottery().getStatus()+ ")");
            if(!isSheetFreeze()) {
                txtBottom.setVisibility(View.VISIBLE);
            }
            // Flags the one-tee copy, the same object addSingleSlot tagged onto the frame when the
            // tee is not blocked.
            timeSlotTeeTime.setNewLotteryReservation(true);
            headerHolder.relAllViews.setBackgroundColor(Color.parseColor(teeSheetNewTheme.getLotteryHeaderColor()));
            BaseApplication.themeManager.applyCustomFontColor(headerHolder.txtTimeSlotTeeTime,teeSheetNewTheme.getLotteryHeaderFontColor());
            if (teeSlot != null && teeSlot.getLotteryReservations() != null && !teeSlot.getLotteryReservations().isEmpty()) {
                txtLotteryEye.setVisibility(View.VISIBLE);
                // The TeeSlot itself, stamped with the row position, is the eye's tag, so the
                // listener receives the slot and its row.
                teeSlot.setPosition(position);
                txtLotteryEye.setTag(teeSlot);
                // The eye shows how many lottery reservations the tee holds.
                txtLotteryEye.setText(Integer.toString(teeSlot.getLotteryReservations().size()));
                txtLotteryEye.setOnClickListener(listener);
                // Expanded: filled eye icon, frame shown and one row added per reservation that
                // has players.
                if (teeSlot.isShowReservations() == true) {
                    Drawable drawableLeft = Utilities.getDrawableForViews(context, R.drawable.ic_eye_filled);
                    Utilities.setViewDrawablesLTRB(context, txtLotteryEye, drawableLeft, null, null,null);
                    frame.setVisibility(View.VISIBLE);
                    // cout counts only reservations with players, so it is each row's rank among
                    // those; with reservations A (3 players), B (none) and C (2), A gets 0 and C
                    // gets 1.
                    int cout = 0;
                    for (ReservationTeeTimeExtended reservationTeeTime : teeSlot.getLotteryReservations()) {
                        if (reservationTeeTime != null && reservationTeeTime.getPlayers() != null && !reservationTeeTime.getPlayers().isEmpty()) {
                            addLotteryReservations(frame, teeSlot, timeSlotTeeTime, reservationTeeTime, position, cout);
                            cout++;
                        }
                    }
                } else {
                    Drawable drawableLeft = Utilities.getDrawableForViews(context, R.drawable.ic_eye_show);
                    Utilities.setViewDrawablesLTRB(context, txtLotteryEye, drawableLeft, null, null,null);
                    // Collapsed: the frame is emptied and hidden unless an inline form is open or
                    // requested for this tee.
                    if (teeSlot != null && !teeSlot.isShowFragment() && !teeSlot.isAddSingleReservation()) {
                        frame.removeAllViews();
                        frame.setVisibility(View.GONE);
                    }
                }
            }
            // Shotgun and double-tee rows override the lottery header colour and give the card the
            // lottery colour; other types get a white card.
            switch (teeType){
                case SHOT_GUN:
                    BaseApplication.themeManager.setBackgroundColor(headerHolder.relAllViews, teeSheetNewTheme.getShotGunHeaderColor());
                    BaseApplication.themeManager.applyCustomFontColor(headerHolder.txtTimeSlotTeeTime,teeSheetNewTheme.getShotGunHeaderFontColor());
                    headerHolder.cardViewParent.setCardBackgroundColor(Color.parseColor(teeSheetNewTheme.getLotteryHeaderColor()));
                    break;
                case DOUBLE_TEE:
                    BaseApplication.themeManager.applyCustomFontColor(headerHolder.txtTimeSlotTeeTime,teeSheetNewTheme.getDoubleTeeFontColor());
                    BaseApplication.themeManager.setBackgroundColor(headerHolder.relAllViews,teeSheetNewTheme.getDoubleTeeBackgroundColor());
                    headerHolder.cardViewParent.setCardBackgroundColor(Color.parseColor(teeSheetNewTheme.getLotteryHeaderColor()));
                    break;
                default:
                    headerHolder.cardViewParent.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Styles the plain slot just appended for a type 4 tee whose viewer group status is 1: group
     * block colours, heading or group name on top, and a reserve prompt at the bottom when the
     * interval is visible. The row keeps whatever click handler addSingleSlot attached.
     */
    private void addFriendBlock(ViewGroup linContent, TimeSlotTeeTime timeSlotTeeTime, int index, int teeType, HeaderHolder headerHolder) {
        try {
            LinearLayout relAllViews = (LinearLayout) linContent.getChildAt(linContent.getChildCount() - 1);
            View viewUpperDivider = relAllViews.findViewById(R.id.viewUpperDivider);
            TextView txtSlotInterval = (TextView) relAllViews.findViewById(R.id.txtSlotInterval);
            TextView txtTop = (TextView) relAllViews.findViewById(R.id.txtTop);
            TextView txtBottom = (TextView) relAllViews.findViewById(R.id.txtBottom);
            ImageView imgArrowRight = (ImageView) relAllViews.findViewById(R.id.imgArrowRight);
            BaseApplication.themeManager.applyDividerColor(viewUpperDivider);
            BaseApplication.themeManager.applyCustomFontColor(txtBottom, teeSheetNewTheme.getGroupBlockFontColor());

            headerHolder.cardViewParent.setCardBackgroundColor(Color.parseColor(teeSheetNewTheme.getGroupBlockColor()));
            headerHolder.relAllViews.setBackgroundColor(Color.parseColor(teeSheetNewTheme.getGroupBlockColor()));

            // The heading is used only when the type text also exists; the bottom text is set but
            // kept hidden.
            if (timeSlotTeeTime.getTees().get(0).getHeading() != null && timeSlotTeeTime.getTees().get(0).getTeeSlotTypeText() != null){
                showSlotTopText(txtTop, timeSlotTeeTime.getTees().get(0).getHeading());
                showSlotBottomText(txtBottom, GROUP_TEXT_TEE_SHEET);
                txtBottom.setVisibility(View.GONE);
            }

            // A group name replaces the heading; the bottom then shows the reserve prompt only
            // when the interval is visible.
            if (timeSlotTeeTime.getTees().get(0).getGroupBlock() != null && timeSlotTeeTime.getTees().get(0).getGroupBlock().getGroupName() != null){
                txtTop.setText(timeSlotTeeTime.getTees().get(0).getGroupBlock().getGroupName());
                if (txtSlotInterval.getVisibility() == View.VISIBLE) {
                    txtBottom.setVisibility(View.VISIBLE);
                    txtBottom.setText("Available: Reserve Now");
                }
            }

            imgArrowRight.setVisibility(View.INVISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Styles the plain slot just appended for slot type 10: interval hidden, event colours on the
     * header, heading on top and a reserved or tap-to-reserve line at the bottom.
     */
    private void addEventTheme(ViewGroup linContent, TimeSlotTeeTime timeSlotTeeTime, int index, int teeType, HeaderHolder headerHolder) {

        try {
            LinearLayout relAllViews = (LinearLayout) linContent.getChildAt(linContent.getChildCount() - 1);
            View viewUpperDivider = relAllViews.findViewById(R.id.viewUpperDivider);
            TextView txtSlotInterval = (TextView) relAllViews.findViewById(R.id.txtSlotInterval);
            TextView txtTop = (TextView) relAllViews.findViewById(R.id.txtTop);
            TextView txtBottom = (TextView) relAllViews.findViewById(R.id.txtBottom);

            BaseApplication.themeManager.applyDividerColor(viewUpperDivider);
            // The interval is hidden first, so the bottom text below is made visible explicitly
            // rather than following it.
            txtSlotInterval.setVisibility(View.GONE);
            headerHolder.relAllViews.setBackgroundColor(Color.parseColor(teeSheetNewTheme.getEventBackgroundColor()));

            BaseApplication.themeManager.applyCustomFontColor(headerHolder.txtTimeSlotTeeTime,teeSheetNewTheme.getEventForeGroundColor());

            // Texts change only when both heading and type text are set; a member reservation
            // count above zero switches the bottom to "(Reserved)".
            if (timeSlotTeeTime.getTees().get(0).getHeading() != null && timeSlotTeeTime.getTees().get(0).getTeeSlotTypeText() != null) {
                if (timeSlotTeeTime.getTees().get(0).getEvent() != null && timeSlotTeeTime.getTees().get(0).getEvent().getMemberResCount() > 0)
                    showSlotBottomText(txtBottom,"(Reserved)");
                else
                    showSlotBottomText(txtBottom, EVENT_TEXT_TEE_SHEET);
                showSlotTopText(txtTop, timeSlotTeeTime.getTees().get(0).getHeading());
                txtBottom.setVisibility(View.VISIBLE);
            }

            ImageView imgArrowRight = (ImageView) relAllViews.findViewById(R.id.imgArrowRight);
            // The arrow keeps its space but is hidden; taps still come through the content handler
            // addSingleSlot attached to non-blocked tees.
            imgArrowRight.setVisibility(View.INVISIBLE);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Appends the base view for one plain tee and sets its texts, click handling, overlays and
     * header colours; every overlay method and addCrossOverSlot read this view back as the
     * container's last child, so it must be appended first.
     */
    private void addSingleSlot(ViewGroup linContent, TimeSlotTeeTime timeSlotTeeTime, int index, int teeType,
                               HeaderHolder headerHolder, int pos) {
        try {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = vi.inflate(R.layout.list_item_single_tee_new, null);
            linContent.addView(v);
            View viewUpperDivider = v.findViewById(R.id.viewUpperDivider);
            LinearLayout linContent1 = (LinearLayout) v.findViewById(R.id.linContent);
            TextView txtSlotInterval = (TextView) v.findViewById(R.id.txtSlotInterval);
            TextView txtTop = (TextView) v.findViewById(R.id.txtTop);
            TextView txtBottom = (TextView) v.findViewById(R.id.txtBottom);
            ImageView imgArrowRight = v.findViewById(R.id.imgArrowRight);
            LinearLayout frame = (LinearLayout) v.findViewById(R.id.frame_child_content);
            TextView txtLotteryEye = (TextView) v.findViewById(R.id.txtLotteryEye);
            View viewBlockSingleSlot = v.findViewById(R.id.viewBlockSingleSlot);
            LinearLayout linLoaderBlock = v.findViewById(R.id.linLoaderBlock);
            // The eye stays hidden unless addTeeTimeLottery shows it.
            txtLotteryEye.setVisibility(View.GONE);

            if (timeSlotTeeTime.getTees().get(0).isLoading() == true) {
                linLoaderBlock.setVisibility(View.VISIBLE);
            } else {
                linLoaderBlock.setVisibility(View.GONE);
            }

            // Same inline-form handling as the grid builders; this frame id is also what
            // addTeeTimeLottery searches for.
            frame.setId(pos);
            if (timeSlotTeeTime.getTees().get(0).isAddSingleReservation() == true) {
                View view = getView(timeSlotTeeTime.getTees().get(0), pos);
                if (view != null) {
                    ViewGroup vg = (ViewGroup) frame.getParent();
                    vg.removeView(view);
                    ViewGroup vgTemp = (ViewGroup) view.getParent();
                    if (vgTemp != null)
                        vgTemp.removeView(view);
                    frame.addView(view);
                }
            }
            if (timeSlotTeeTime.getTees().get(0).isShowFragment() == true) {
                frame.setVisibility(View.VISIBLE);
            } else {
                frame.setVisibility(View.GONE);
            }

            BaseApplication.themeManager.applyDividerColor(viewUpperDivider);
            BaseApplication.themeManager.applyCustomFontColor(txtBottom, "#000000");
            // Only non-blocked tees become tappable: the frame carries the slot copy and the
            // content carries the frame.
            if (!timeSlotTeeTime.getTees().get(0).getAvailability().equalsIgnoreCase(BLOCK)) {
                frame.setTag(timeSlotTeeTime);
                linContent1.setTag(frame);
                linContent1.setOnClickListener(listener);
                // A long press needs both a listener and at least one selectable slot.
                if (longClickListener != null && teeTimeProperties.getNoOfSelectableSlots() > 0)
                    linContent1.setOnLongClickListener(longClickListener);
            }

            headerHolder.cardViewParent.setCardBackgroundColor(Color.parseColor("#ffffff"));

            txtBottom.setVisibility(View.GONE);
            // Both branches attach the listener to the arrow; only the icon differs, a down arrow
            // when consecutive selection is shown and multi-reservation is 1.
            if (teeTimeProperties.isShowConsecutiveSlotsSelectionOption() && teeTimeProperties.getEnableMultiReservation() == 1) {
                imgArrowRight.setImageResource(R.drawable.ic_down_arrow_white);
                showArrowForMultiReservation(imgArrowRight,frame,timeSlotTeeTime);
            } else {
                imgArrowRight.setImageResource(R.drawable.ic_right_arrow);
                showArrowForMultiReservation(imgArrowRight,frame,timeSlotTeeTime);
            }

            // Type text "Empty", compared ignoring case, is not shown.
            if (timeSlotTeeTime.getTees().get(0).getTeeSlotTypeText() != null && !timeSlotTeeTime.getTees().get(0).getTeeSlotTypeText().isEmpty() && !timeSlotTeeTime.getTees().get(0).getTeeSlotTypeText().equalsIgnoreCase("Empty")) {
                showSlotTopText(txtTop, timeSlotTeeTime.getTees().get(0).getTeeSlotTypeText());
            }

            if (timeSlotTeeTime.isHideTees() != true) {
                showInterval(txtSlotInterval, timeSlotTeeTime.getTees().get(0).getTeeOffLabel());
            } else {
                hideInterval(txtSlotInterval);
            }

            // A passed or frozen slot hides its texts, shows the card's time overlay, disables the
            // content so taps on it do nothing, and hides interval and arrow.
            if(Utilities.isTimePassedByServerTime(timeSlotTeeTime.getTime(), selectedDate,serverDate)==true || sheetFreeze!=false) {
                showSlotTopText(txtTop, TIME_PASSED);
                showSlotBottomText(txtBottom, MSG_CAN_NOT_BE_RESERVED);
                txtTop.setVisibility(View.INVISIBLE);
                txtBottom.setVisibility(View.INVISIBLE);
                showBlock(headerHolder.viewBlockTime);
                if(linContent1!=null){
                    linContent1.setEnabled(false);
                }

                hideInterval(txtSlotInterval);
                hideArrow(imgArrowRight);
            } else {
                // Unlike the other checks, the booking start time is compared against today's
                // device date in MM/dd/yyyy, not the sheet date; validTime rejects an all-zero
                // start time.
                if (getCourseViewTeeTime() != null && getCourseViewTeeTime().getOnlineBookingStartTime() !=null &&
                        Utilities.isTimePassedByServerTime(getCourseViewTeeTime().getOnlineBookingStartTime(), Utilities.getCurrentDateInfRequireFormat("MM/dd/yyyy"),serverDate)!=true
                        && validTime(getCourseViewTeeTime().getOnlineBookingStartTime())){
                    // booking for this course has not opened yet
                    showSlotTopText(txtTop, "");
                    showSlotBottomText(txtBottom, "");
                    txtTop.setVisibility(View.INVISIBLE);
                    if(linContent1!=null){
                        linContent1.setEnabled(false);
                    }
                    hideInterval(txtSlotInterval);
                    hideArrow(imgArrowRight);
                }
                else if (timeSlotTeeTime.isLongTapEnabled()){
                    // A long-tap-enabled tee shows the card's slot overlay; the slot's own overlay
                    // set here is hidden again by the final availability check unless the tee is
                    // blocked, dirty or passed.
                    txtTop.setVisibility(View.VISIBLE);
                    showBlock(viewBlockSingleSlot);
                    showBlock(headerHolder.viewBlockSlot);
                } else {
                    // Ordinary open slot: all overlays cleared and the content enabled again.
                    txtTop.setVisibility(View.VISIBLE);
                    hideblock(viewBlockSingleSlot);
                    hideblock(headerHolder.viewBlockTime);
                    hideblock(headerHolder.viewBlockSlot);
                    if(linContent1!=null){
                        linContent1.setEnabled(true);
                    }
                }
            }

            // Shotgun and double-tee colours set here may later be replaced by the lottery, event
            // or crossover styling.
            switch (teeType){
                case SINGLE_TEE:
                    BaseApplication.themeManager.setBackgroundColor(headerHolder.relAllViews, "#ffffff");
                    BaseApplication.themeManager.applyCustomFontColor(headerHolder.txtTimeSlotTeeTime,teeSheetNewTheme.getTeeSheetTopBarColor());
                    break;
                case SHOT_GUN:
                    BaseApplication.themeManager.setBackgroundColor(headerHolder.relAllViews, teeSheetNewTheme.getShotGunHeaderColor());
                    BaseApplication.themeManager.applyCustomFontColor(headerHolder.txtTimeSlotTeeTime,teeSheetNewTheme.getShotGunHeaderFontColor());
                    break;
                case DOUBLE_TEE:
                    BaseApplication.themeManager.applyCustomFontColor(headerHolder.txtTimeSlotTeeTime,teeSheetNewTheme.getDoubleTeeFontColor());
                    BaseApplication.themeManager.setBackgroundColor(headerHolder.relAllViews,teeSheetNewTheme.getDoubleTeeBackgroundColor());
                    break;
                default:
                    break;
            }
            // Runs last, so a blocked, dirty or passed tee always ends with "Slot Occupied" on top
            // and the overlay shown; for a passed tee the top stays invisible, yet
            // addCrossOverSlot still reads the label.
            if (!timeSlotTeeTime.getTees().get(0).getAvailability().equalsIgnoreCase(BLOCK)
                    && !timeSlotTeeTime.getTees().get(0).getAvailability().equalsIgnoreCase("dirty")
                    && Utilities.isTimePassedByServerTime(timeSlotTeeTime.getTime(), selectedDate,serverDate) == false) {
                hideblock(viewBlockSingleSlot);
            }else{
                showSlotTopText(txtTop, LABEL_OCCUPIED);
                hideArrow(imgArrowRight);
                showBlock(viewBlockSingleSlot);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the cached inline view for the tee, or creates one at this position; returns null
     * when creation fails.
     */
    private View getView(TeeSlot teeSlot, int position) {
        try {
            if (hashMapViews.containsKey(teeSlot)) {
                return hashMapViews.get(teeSlot);
            } else {
                // The member-search card is shared by all inline views, so it is emptied before a
                // new one is built.
                cardViewMemberSearch.removeAllViews();
                hashMapViews.put(teeSlot, new RTeeTimeFragmentView(context,(MainActivity) context, memberId, member, cardViewMemberSearch,position));
                return hashMapViews.get(teeSlot);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Must run before rows are bound, since the builders read listener at bind time.
     */
    public void setRecyclerItemClickListener(RecyclerItemClickListener recyclerItemClickListener, View.OnClickListener listener) {
        this.recyclerItemClickListener=recyclerItemClickListener;
        this.listener=listener;
    }
    /**
     * Tears down the earliest cached inline view in insertion order: pauses and destroys it,
     * clears its flags so the next bind will not reattach it, refreshes its row and drops it from
     * the cache. The loop breaks right after the removal, so at most one entry goes per call.
     */
    public void releaseLastSlot() {
        try {
            for (Map.Entry<TeeSlot, RTeeTimeFragmentView> entry : hashMapViews.entrySet()) {
                System.out.println(entry.getKey() + " = " + entry.getValue());
                RTeeTimeFragmentView newReservationFragment = hashMapViews.get(entry.getKey());
                if (newReservationFragment != null) {
                    // The position is the one the view was created with in getView.
                    int position = newReservationFragment.getPosition();
                    newReservationFragment.onPause();
                    newReservationFragment.onDestroyView();
                    newReservationFragment.removeAllViews();
                    // Resetting these flags stops the next bind from moving the view back into a
                    // frame or showing the loader.
                    entry.getKey().setShowFragment(false);
                    entry.getKey().setAddSingleReservation(false);
                    entry.getKey().setLoading(false);
                    notifyItemChanged(position);
                    hashMapViews.remove(entry.getKey());
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Tears down every cached inline view, refreshing each row and, when refreshServer is true,
     * posting a REFRESH_INDEX event with that position on the default EventBus; the cache is
     * emptied only after the loop.
     */
    public void releasePreviousSlot(boolean refreshServer) {
        try {
            for (Map.Entry<TeeSlot, RTeeTimeFragmentView> entry : hashMapViews.entrySet()) {
                System.out.println(entry.getKey() + " = " + entry.getValue());
                RTeeTimeFragmentView newReservationFragment=hashMapViews.get(entry.getKey());
                if(newReservationFragment!=null) {
                    int position = newReservationFragment.getPosition();
                    // notifyItemChanged only schedules a rebind, so the flags reset below are
                    // already in place when the row redraws.
                    notifyItemChanged(position);
                    newReservationFragment.onPause();
                    newReservationFragment.onDestroyView();
                    newReservationFragment.removeAllViews();
                    entry.getKey().setShowFragment(false);
                    entry.getKey().setAddSingleReservation(false);
                    entry.getKey().setLoading(false);
                    if(refreshServer==true) {
                        EventBus.getDefault().post(new WebSocketEvent(Constants.MESSAGE_TYPES.REFRESH_INDEX,
                                Integer.toString(position)));
                    }
                }
            }
            hashMapViews.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Holder for one time-slot card; ButterKnife binds its views from list_item_tee_sheet_parent,
     * and linRoot receives one appended child per tee on each bind.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linRoot)
        LinearLayout linRoot;
        @BindView(R.id.relAllViews)
        RelativeLayout relAllViews;
        @BindView(R.id.relRoot)
        RelativeLayout relRoot;
        @BindView(R.id.cardViewParent)
        CardView cardViewParent;
        @BindView(R.id.txtTimeSlotTeeTime)
        TextView txtTimeSlotTeeTime;
        @BindView(R.id.viewBlockSlot)
        View viewBlockSlot;
        @BindView(R.id.viewBlockTime)
        View viewBlockTime;
        @BindView(R.id.linHeader)
        LinearLayout linHeader;
        View view;

        HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Writes the time header, then draws each tee as its own one-tee copy of the row so the
         * builders can always read tee 0; index tracks the tee's place, which the grid builders
         * use to find their child in linRoot.
         */
        void bind(TimeSlotTeeTime timeSlotTeeTime, int position, HeaderHolder headerHolder) {
            try {
                showHeader(txtTimeSlotTeeTime, timeSlotTeeTime.getTime());
                // The card's root carries the whole row, while each tee's views carry their own
                // copies.
                linRoot.setTag(timeSlotTeeTime);
                int index=0;
                for (TeeSlot tee : timeSlotTeeTime.getTees()) {
                    TimeSlotTeeTime timeSlotTeeTime1 = new TimeSlotTeeTime(timeSlotTeeTime);
                    timeSlotTeeTime1.setLongTapEnabled(tee.isLongTapEnabled());
                    // A tee with no occupied slots is a plain slot; otherwise the slot count picks
                    // the grid: 7 or more gives eight cells, 5 or 6 gives six, up to 4 gives four.
                    // For example, 4 slots with 2 free give CELL4MEMBER, and 4 slots with 4 free
                    // give CELLTEENORMAL.
                    if (tee.getPlayerSlots().size() != tee.getNoOfFreePlayerSlots()) {
                        if (tee.getPlayerSlots().size() > 6) {
                            timeSlotTeeTime1.setCellType((tee.getPlayerSlots().size() > 6)? TeeSheetInfoFragment.TeeSheetCellType.CELL8MEMBER:TeeSheetInfoFragment.TeeSheetCellType.CELL6MEMBER);
                        } else {
                            timeSlotTeeTime1.setCellType((tee.getPlayerSlots().size() > 4)? TeeSheetInfoFragment.TeeSheetCellType.CELL6MEMBER:TeeSheetInfoFragment.TeeSheetCellType.CELL4MEMBER);
                        }
                    }else{
                        timeSlotTeeTime1.setCellType(TeeSheetInfoFragment.TeeSheetCellType.CELLTEENORMAL);
                    }
                    // The copy's tee list is replaced by this tee alone.
                    timeSlotTeeTime1.getTees().clear();
                    timeSlotTeeTime1.getTees().add(0,tee);
                    manageTeeSlot(linRoot, timeSlotTeeTime1,index,headerHolder,position);
                    index++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Empties linRoot because bind only appends; without this a reused holder would keep earlier
     * tees, and the grid builders' index lookup would find old children.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        try {
            // Also hides the card's slot overlay, which addSingleSlot and addTeeTimeBlock can
            // leave visible.
            if(holder instanceof HeaderHolder) {
                ((HeaderHolder) holder).linRoot.removeAllViews();
                ((HeaderHolder) holder).viewBlockSlot.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }
    private boolean isDateTimePassed(String time,String selectedDate){
        try {
            if (time != null && !time.isEmpty() && selectedDate != null && !selectedDate.isEmpty() && !time.equalsIgnoreCase("00:00:00")) {
                Date selectedDateTime = Utilities.getDateFromCustomFormat(selectedDate + " " + time, "MM/dd/yyyy hh:mm a");
                Date currentDate = new Date();
                if (currentDate.compareTo(selectedDateTime) >= 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * True when any colon-separated field is a positive integer: "08:00:00" and "00:30" pass,
     * "00:00:00" fails, and a null time or a non-numeric field reached before a positive one
     * returns false.
     */
    private boolean validTime(String time) {
        try {
            String arr[]=time.split(":");
            for(int c=0;c<arr.length;c++){
                if(Integer.parseInt(arr[c])>0){
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }
    /**
     * True when any player on the reservation has the member's reference id; a null reservation or
     * a null players list returns false.
     */
    private boolean alreadyInReservation(ReservationTeeTime reservationTeeTime, int memberId) {
        try {
            if (reservationTeeTime.getPlayers() != null) {
                for (PlayerTeeTime playerTeeTime : reservationTeeTime.getPlayers()) {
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
     * Logs and keeps RecyclerView's default decision.
     */
    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        Log.e(TeeSheetListView.class.getCanonicalName(),"Failed to load");
        return super.onFailedToRecycleView(holder);
    }

    /**
     * Appends one reservation row inside the slot's expanded frame and fills up to eight player
     * cells; cells the viewer may open are tagged with a slot copy carrying the player index and
     * the reservation's rank.
     */
    private void addLotteryReservations(ViewGroup flForm1, TeeSlot slot, TimeSlotTeeTime timeSlotTeeTime,
                                        ReservationTeeTimeExtended reservationTeeTime, int position, int count) {
        try {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = vi.inflate(R.layout.list_item_tee_time_cell_eight_member_reservations, null);
            flForm1.addView(v);

            ArrayList<PlayerTeeTime> listPlayerSlots = new ArrayList<>();
            listPlayerSlots.addAll(reservationTeeTime.getPlayers());
            int cout = listPlayerSlots.size();
            LinearLayout frame = (LinearLayout) v.findViewById(R.id.frame_child_content);
            frame.setId(position);
            // Each reservation row repeats the inline-form move; since a view has one parent, the
            // form ends up in the last row processed.
            if (timeSlotTeeTime.getTees().get(0).isAddSingleReservation() == true) {
                View view = getView(timeSlotTeeTime.getTees().get(0), position);
                if (view != null) {
                    ViewGroup vg = (ViewGroup) frame.getParent();
                    vg.removeView(view);
                    ViewGroup vgTemp = (ViewGroup) view.getParent();
                    if (vgTemp != null)
                        vgTemp.removeView(view);
                    frame.addView(view);
                }
            }
            if (timeSlotTeeTime.getTees().get(0).isShowFragment() == true) {
                frame.setVisibility(View.VISIBLE);
            } else {
                frame.setVisibility(View.GONE);
            }
            TextView textViewParent;
            // Maps cell index to the eight fixed player TextViews; players beyond the eighth are
            // not shown.
            HashMap<Integer, Integer> ids = new HashMap<>();
            ids.put(0, R.id.txtPlayer1);
            ids.put(1, R.id.txtPlayer2);
            ids.put(2, R.id.txtPlayer3);
            ids.put(3, R.id.txtPlayer4);
            ids.put(4, R.id.txtPlayer5);
            ids.put(5, R.id.txtPlayer6);
            ids.put(6, R.id.txtPlayer7);
            ids.put(7, R.id.txtPlayer8);
            for (int keys = 0; keys < 8; keys++) {
                textViewParent = (TextView) v.findViewById(ids.get(keys));
                // Unused cells are hidden, and for even indexes their parent is hidden too; with 3
                // players, index 3 hides only itself while 4 and 6 also hide their parents.
                if (keys >= cout) {
                    textViewParent.setVisibility(View.GONE);
                    if (textViewParent.getParent() != null) {
                        if (keys % 2 != 1) {
                            ((ViewGroup) textViewParent.getParent()).setVisibility(View.GONE);
                        }
                    }
                } else {
                    textViewParent.setVisibility(View.VISIBLE);
                    textViewParent.setText(listPlayerSlots.get(keys) != null ? listPlayerSlots.get(keys).getDisplayName() : "");
                    // Only the reservation owner, or a cell holding the viewer, becomes clickable;
                    // the copy is marked as not a new lottery reservation, with playerPosition set
                    // to the cell index and position to the reservation's rank.
                    if (reservationTeeTime.isReservationOwner() || (listPlayerSlots.get(keys) != null && listPlayerSlots.get(keys).getReferenceId() == memberId)) {
                        TimeSlotTeeTime temp = new TimeSlotTeeTime(timeSlotTeeTime);
                        temp.setNewLotteryReservation(false);
                        temp.setPlayerPosition(keys);
                        temp.setPosition(count);
                        frame.setTag(temp);
                        textViewParent.setTag(frame);
                        textViewParent.setOnClickListener(listener);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Binds a flat list of MultiReservationViewable rows, each either a reservation header or a player
 * beneath one, into a single layout whose two sections are shown or hidden by the row's type. A
 * header shows the start time with a player count, fills the 9- or 18-hole chip from its first
 * player's holes, and shows the remove cross only when more than one reservation is listed. Every
 * actionable view gets the row as its tag and the shared click listener, so the screen works out
 * the action from the view and the tag. The hole shapes are copied for each view, so chips never
 * share drawable state.
 */
package com.normevo.miromarlbc.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.teetime.MultiReservationViewable;
import com.normevo.miromarlbc.dao.teetime.PlayerTeeTime;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTimeExtended;
import com.normevo.miromarlbc.dao.teetime.TeeTimeProperties;
import com.normevo.miromarlbc.theme.ThemeManager;

import java.util.ArrayList;

/**
 * The rows of the tee-time booking screen: for each reserved slot its own row (time, 9 or 18
 * holes, TBD where the club's rules allow it, add players, remove the slot), then one row per player (name, holes, remove). Every
 * tappable view carries its MultiReservationViewable as its tag and reports to the screen's
 * listener.
 */
public class TeeTimeAdapter extends RecyclerView.Adapter<TeeTimeAdapter.TeeTimeHolder> {

    private final Context context;
    /**
     * The list the screen edits; the count, the view type and countReservations all read it at
     * call time, so adding or removing rows needs a notify afterwards.
     */
    private final ArrayList<MultiReservationViewable> rows;
    private final View.OnClickListener onClickListener;
    private final ThemeManager themeManager;
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    private final TextWatcher textWatcher;
    private final int memberId;
    private final TeeTimeProperties teeTimeProperties;
    /**
     * Backgrounds for the selected and unselected hole chips; a null one leaves that chip's
     * background unchanged.
     */
    private final Drawable shapeUnFilled;
    private final Drawable shapeFilled;

    public TeeTimeAdapter(Context context, ArrayList<MultiReservationViewable> rows, View.OnClickListener onClickListener,
                          ThemeManager themeManager, CompoundButton.OnCheckedChangeListener onCheckedChangeListener,
                          TextWatcher textWatcher, int memberId, TeeTimeProperties teeTimeProperties,
                          Drawable shapeUnFilled, Drawable shapeFilled, Drawable shapeDisabled, Drawable underLine) {
        this.context = context;
        this.rows = rows;
        this.onClickListener = onClickListener;
        this.themeManager = themeManager;
        this.onCheckedChangeListener = onCheckedChangeListener;
        this.textWatcher = textWatcher;
        this.memberId = memberId;
        this.teeTimeProperties = teeTimeProperties;
        this.shapeUnFilled = shapeUnFilled;
        this.shapeFilled = shapeFilled;
    }

    @Override
    public TeeTimeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_tee_time_reservation_row, parent, false);
        return new TeeTimeHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // The row's own type serves as the view type, so header and player holders go to separate
        // recycle pools, while onCreateViewHolder inflates the same layout for both.
        return rows.get(position).getType();
    }

    @Override
    public void onBindViewHolder(TeeTimeHolder holder, int position) {
        MultiReservationViewable row = rows.get(position);
        ReservationTeeTimeExtended reservation = row.getReservation();
        // Any type other than TYPE_RESERVATION is bound as a player row.
        if (row.getType() == MultiReservationViewable.TYPE_RESERVATION) {
            holder.linReservationHeader.setVisibility(View.VISIBLE);
            holder.linPlayerRow.setVisibility(View.GONE);
            // With three players the text reads "<start time> - 3 players"; exactly one gives "1
            // player", and zero players or no list gives "0 players".
            int players = reservation == null || reservation.getPlayers() == null ? 0 : reservation.getPlayers().size();
            holder.txtReservationTime.setText((reservation == null ? "" : reservation.getReservationStartTime())
                    + " - " + players + (players == 1 ? " player" : " players"));
            // The chip defaults to 18. Only a first player with exactly 9 holes switches it, so a
            // value of 0 or an empty player list still shows 18. Later players' holes are not
            // checked.
            int holes = 18;
            if (reservation != null && reservation.getPlayers() != null && !reservation.getPlayers().isEmpty()
                    && reservation.getPlayers().get(0).getHoles() == 9) {
                holes = 9;
            }
            // Both chips are set on every bind, so a recycled header never keeps the filled shape
            // from another reservation.
            setBackground(holder.txtHole9, holes == 9 ? shapeFilled : shapeUnFilled);
            setBackground(holder.txtHole18, holes == 18 ? shapeFilled : shapeUnFilled);
            // With only one reservation the cross is hidden, so the last reservation cannot be
            // removed from this screen. The count covers all rows and is taken anew on each header
            // bind.
            holder.imgCross.setVisibility(countReservations() > 1 ? View.VISIBLE : View.GONE);
            tag(holder.txtHole9, row);
            tag(holder.txtHole18, row);
            tag(holder.imgAddGuests, row);
            tag(holder.imgCross, row);
            // Follows the row's isTbd flag, and the button is tagged even while hidden.
            holder.btnTbd.setVisibility(row.isTbd() ? View.VISIBLE : View.GONE);
            tag(holder.btnTbd, row);
        } else {
            holder.linReservationHeader.setVisibility(View.GONE);
            holder.linPlayerRow.setVisibility(View.VISIBLE);
            PlayerTeeTime player = row.getPlayer();
            holder.txtPlayerName.setText(player == null || player.getDisplayName() == null ? "" : player.getDisplayName());
            // Eighteen holes with status "Paid" gives "18 holes Paid"; zero holes with status
            // "Waiting" gives " Waiting", with a leading space; a null player gives an empty line.
            holder.txtPlayerInfo.setText(player == null ? "" : (player.getHoles() > 0 ? player.getHoles() + " holes" : "")
                    + (player.getStatusText() != null && !player.getStatusText().isEmpty() ? " " + player.getStatusText() : ""));
            boolean deletable = player != null && player.isDeletable();
            // INVISIBLE rather than GONE keeps the icon's space, so the names line up whether or
            // not a player can be removed.
            holder.imgDeletePlayer.setVisibility(deletable ? View.VISIBLE : View.INVISIBLE);
            tag(holder.imgDeletePlayer, row);
        }
        // Both text views get the primary font colour, whichever section is visible; any exception
        // from the theme is printed, and the bind still completes.
        if (themeManager != null) {
            try {
                themeManager.applyPrimaryFontColor(holder.txtReservationTime);
                themeManager.applyPrimaryFontColor(holder.txtPlayerName);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * A linear scan over every row, run once for each header bind.
     */
    private int countReservations() {
        int count = 0;
        for (MultiReservationViewable row : rows) {
            if (row.getType() == MultiReservationViewable.TYPE_RESERVATION) {
                count++;
            }
        }
        return count;
    }

    /**
     * Sets the tag and the listener in one place, so no tappable view ends up with one but not the
     * other.
     */
    private void tag(View view, MultiReservationViewable row) {
        view.setTag(row);
        view.setOnClickListener(onClickListener);
    }

    private void setBackground(TextView view, Drawable drawable) {
        if (drawable != null) {
            // Each chip gets its own mutated copy from the drawable's constant state, so a change
            // to one chip's drawable does not show on the others. A drawable without a constant
            // state is used as it is, and shared.
            view.setBackground(drawable.getConstantState() == null ? drawable : drawable.getConstantState().newDrawable().mutate());
        }
    }

    /**
     * Returns the row at an adapter position, with no bounds check beyond the list's own.
     */
    public MultiReservationViewable getItem(int position) {
        return rows.get(position);
    }

    @Override
    public int getItemCount() {
        return rows == null ? 0 : rows.size();
    }

    public class TeeTimeHolder extends RecyclerView.ViewHolder {
        LinearLayout linReservationHeader;
        TextView txtReservationTime;
        TextView txtHole9;
        TextView txtHole18;
        TextView btnTbd;
        ImageView imgAddGuests;
        ImageView imgCross;
        LinearLayout linPlayerRow;
        TextView txtPlayerName;
        TextView txtPlayerInfo;
        ImageView imgDeletePlayer;

        public TeeTimeHolder(View view) {
            super(view);
            linReservationHeader = view.findViewById(R.id.linReservationHeader);
            txtReservationTime = view.findViewById(R.id.txtReservationTime);
            txtHole9 = view.findViewById(R.id.txtHole9);
            txtHole18 = view.findViewById(R.id.txtHole18);
            btnTbd = view.findViewById(R.id.btnTbd);
            imgAddGuests = view.findViewById(R.id.imgAddGuests);
            imgCross = view.findViewById(R.id.imgCross);
            linPlayerRow = view.findViewById(R.id.linPlayerRow);
            txtPlayerName = view.findViewById(R.id.txtPlayerName);
            txtPlayerInfo = view.findViewById(R.id.txtPlayerInfo);
            imgDeletePlayer = view.findViewById(R.id.imgDeletePlayer);
        }
    }
}

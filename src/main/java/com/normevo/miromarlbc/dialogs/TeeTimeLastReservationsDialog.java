/*
 * Lists extended reservations passed in as JSON and lets the user pick one; the dialog then closes
 * and reports the picked item. onCreate parses the KEY_PLAYERS_LIST argument with Gson into
 * listReservationTeeTime, and onViewCreated builds an ArrayListAdapter over that list with an
 * AddLastPlayersBinderExtended, sets the row click listener and colors the list dividers. A row
 * click marks only that item selected, stores its position, dismisses, then passes the item to the
 * optional OnItemClickCallback. TeeTimeLastReservationsDialog_ViewBinding fills the annotated view
 * fields when ButterKnife.bind runs in onCreateView.
 */
package com.normevo.miromarlbc.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.abstracts.ArrayListAdapter;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTimeExtended;
import com.normevo.miromarlbc.dialogs.abstracts.BaseDialog;
import com.normevo.miromarlbc.viewbinders.AddLastPlayersBinderExtended;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TeeTimeLastReservationsDialog extends BaseDialog implements View.OnClickListener {
    public static final String KEY_PLAYERS_LIST = "key_players_list";
    @BindView(R.id.listPlayers)
    ScrollListenerListView listPlayers;
    @BindView(R.id.linH2Bg)
    LinearLayout linH2Bg;
    /**
     * Bound as a plain TextView, and the theme does not style it in applyTheme.
     */
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    View view;
    /**
     * The adapter shows this list and handleList changes selection flags on its objects, so both
     * work on the same data.
     */
    private ArrayList<ReservationTeeTimeExtended> listReservationTeeTime;
    private OnItemClickCallback callback;
    private ArrayListAdapter<ReservationTeeTimeExtended> adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(true);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Uses the same layout as TeeTimeDialog.
        view = inflater.inflate(R.layout.dialog_tee_time_last_player, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A JSON array of extended reservations; a missing key gives a null string, and Gson
        // returns null for null input.
        String json = getArguments().getString(KEY_PLAYERS_LIST);

        Gson gson = new Gson();
        // The TypeToken keeps the element type, so Gson builds ReservationTeeTimeExtended objects
        // rather than generic maps.
        Type listType = new TypeToken<ArrayList<ReservationTeeTimeExtended>>() {
        }.getType();
        setListReservationTeeTime(gson.fromJson(json, listType));
    }

    private void initViews() {
        adapter = new ArrayListAdapter<>(getActivity(), getListReservationTeeTime(),
                new AddLastPlayersBinderExtended(getActivity(), this));
        listPlayers.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built before the listener is set, because the click handler reads items
        // through it.
        initViews();
        setEventListeners();
        applyTheme();
    }

    private void setEventListeners() {

        listPlayers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the row position; tapping the first row gives i = 0, which is saved on the
                // item for the callback.
                ReservationTeeTimeExtended reservationTeeTime = (ReservationTeeTimeExtended) adapter.getItem(i);
                reservationTeeTime.setSelectedIndex(i);
                // Selection changes before dismiss, so the callback receives the item with its
                // selected flag already set.
                handleList(reservationTeeTime);
                dismiss();
                if (getCallback() != null) {
                    getCallback().onItemClicked(reservationTeeTime);
                }
            }
        });
    }

    private void handleList(ReservationTeeTimeExtended reservationTeeTime) {
        // Every item is cleared first, so only the clicked item stays selected after the list
        // refreshes.
        for (ReservationTeeTimeExtended temp : listReservationTeeTime) {
            temp.setSelected(false);
        }
        reservationTeeTime.setSelected(true);
        adapter.notifyDataSetChanged();
    }


    private void applyTheme() {
        // Only the list dividers are themed here; the title and linH2Bg keep their layout styling.
        BaseApplication.themeManager.applyListDividerColor(listPlayers);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public ArrayList<ReservationTeeTimeExtended> getListReservationTeeTime() {
        return listReservationTeeTime;
    }

    public void setListReservationTeeTime(ArrayList<ReservationTeeTimeExtended> listReservationTeeTime) {
        this.listReservationTeeTime = listReservationTeeTime;
    }

    public OnItemClickCallback getCallback() {
        return callback;
    }

    /**
     * Optional; without it a click still selects the item and dismisses the dialog, but nothing is
     * reported.
     */
    public void setCallback(OnItemClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {

    }
}

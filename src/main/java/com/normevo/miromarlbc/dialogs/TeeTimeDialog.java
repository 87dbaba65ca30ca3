/*
 * Lists reservations passed in as JSON and lets the user pick one; the dialog then closes and
 * reports the picked item. onCreate parses the KEY_PLAYERS_LIST argument with Gson into
 * listReservationTeeTime, and onViewCreated builds an ArrayListAdapter over that list with an
 * AddLastPlayersBinder, sets the row click listener and applies theme styling. A row click marks
 * only that item selected, records its position, dismisses, then passes the item to the optional
 * OnItemClickCallback. TeeTimeDialog_ViewBinding fills the annotated view fields when
 * ButterKnife.bind runs in onCreateView.
 */
package com.normevo.miromarlbc.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.abstracts.ArrayListAdapter;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTime;
import com.normevo.miromarlbc.dialogs.abstracts.BaseDialog;
import com.normevo.miromarlbc.viewbinders.AddLastPlayersBinder;

import java.lang.reflect.Type;
import java.util.ArrayList;

@Deprecated
public class TeeTimeDialog extends BaseDialog implements View.OnClickListener {
    public static final String KEY_PLAYERS_LIST = "key_players_list";
    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null when the binding is unbound.
     */
    @BindView(R.id.listPlayers)
    ScrollListenerListView listPlayers;
    @BindView(R.id.linH2Bg)
    LinearLayout linH2Bg;
    @BindView(R.id.txtTitle)
    AnyTextView txtTitle;
    View view;
    /**
     * The adapter shows this list and handleList changes selection flags on its objects, so both
     * work on the same data.
     */
    private ArrayList<ReservationTeeTime> listReservationTeeTime;
    private OnItemClickCallback callback;
    private ArrayListAdapter<ReservationTeeTime> adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(true);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Uses the same layout as TeeTimeLastReservationsDialog.
        view = inflater.inflate(R.layout.dialog_tee_time_last_player, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A JSON array of reservations; if the key is absent the string is null, and Gson returns
        // null for null input.
        String json = getArguments().getString(KEY_PLAYERS_LIST);

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ReservationTeeTime objects rather than generic maps.
        Type listType = new TypeToken<ArrayList<ReservationTeeTime>>() {
        }.getType();
        setListReservationTeeTime(gson.fromJson(json, listType));
    }

    private void initViews() {
        adapter = new ArrayListAdapter<>(getActivity(), getListReservationTeeTime(),
                new AddLastPlayersBinder(getActivity(), this));
        listPlayers.setAdapter(adapter);
        BaseApplication.themeManager.applyBackgroundColor(linH2Bg);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the click listener runs, because the handler reads items
        // through it.
        initViews();
        setEventListeners();
        applyTheme();
    }

    private void setEventListeners() {

        listPlayers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the row position, so tapping the third row gives i = 2, which is stored on
                // the item before it is passed on.
                ReservationTeeTime reservationTeeTime = (ReservationTeeTime) adapter.getItem(i);
                reservationTeeTime.setSelectedIndex(i);
                // Selection is updated before dismiss, so the callback receives the item with its
                // selected flag already set.
                handleList(reservationTeeTime);
                dismiss();
                if (getCallback() != null) {
                    getCallback().onItemClicked(reservationTeeTime);
                }
            }
        });
    }

    private void handleList(ReservationTeeTime reservationTeeTime) {
        // Every item is cleared first, so only the clicked item ends up selected.
        for (ReservationTeeTime temp : listReservationTeeTime) {
            temp.setSelected(false);
        }
        reservationTeeTime.setSelected(true);
        adapter.notifyDataSetChanged();
    }


    private void applyTheme() {
        // The title gets the H2 text style and the primary color, and the list dividers get the
        // theme's divider color.
        BaseApplication.themeManager.applyH2TextStyle(txtTitle);
        BaseApplication.themeManager.applyPrimaryColor(txtTitle);
        BaseApplication.themeManager.applyListDividerColor(listPlayers);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public ArrayList<ReservationTeeTime> getListReservationTeeTime() {
        return listReservationTeeTime;
    }

    public void setListReservationTeeTime(ArrayList<ReservationTeeTime> listReservationTeeTime) {
        this.listReservationTeeTime = listReservationTeeTime;
    }

    public OnItemClickCallback getCallback() {
        return callback;
    }

    /**
     * Optional; without it a row click still selects the item and dismisses the dialog, but
     * nothing is reported.
     */
    public void setCallback(OnItemClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {

    }
}

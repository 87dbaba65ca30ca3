/*
 * Shows a list of integers, passed as JSON under KEY_PLAYERS_LIST, under a fixed title asking for
 * the number of tee times. The tapped number goes to an OnItemClickCallback. onCreate parses the
 * list; onViewCreated builds the adapter and title and then installs the click listener. The list
 * is used as given, with no added entries or selection state.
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
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.abstracts.ArrayListAdapter;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;
import com.normevo.miromarlbc.dialogs.abstracts.BaseDialog;
import com.normevo.miromarlbc.viewbinders.ConsectiveSlotsBinder;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ConsectiveSlotsDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.listPlayers)
    ScrollListenerListView listPlayers;
    @BindView(R.id.linH2Bg)
    LinearLayout linH2Bg;
    @BindView(R.id.txtTitle)
    TextView txtTitle;

    View view;

    /**
     * Null when the argument holds no JSON. It is passed to the adapter unchanged.
     */
    private ArrayList<Integer> listinteger;
    private ArrayListAdapter<Integer> adapter;
    private OnItemClickCallback callback;

    public static final String KEY_PLAYERS_LIST = "key_players_list";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(true);
        // Must run before the dialog gets its content.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);


        view = inflater.inflate(R.layout.dialog_tee_time_last_player, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required here; a missing bundle throws before parsing.
        String playerString = getArguments().getString(KEY_PLAYERS_LIST);
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        ArrayList<Integer> selectedSlotTimes = gson.fromJson(playerString, type);
        setListinteger(selectedSlotTimes);
    }

    @Override
    public void onClick(View v) {

    }

    private void applyTheme() {

    }


    private void initViews() {
        // The adapter shares this list object rather than a copy.
        adapter = new ArrayListAdapter<Integer>(getActivity(), this.listinteger, new ConsectiveSlotsBinder(getActivity(), this));
        listPlayers.setAdapter(adapter);

        txtTitle.setText("Please Select the number of Tee Times");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setEventListeners();
        applyTheme();
    }

    private void setEventListeners() {
        listPlayers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Integer item = (Integer) adapter.getItem(i);
                // The dialog is dismissed before the callback runs, so it closes even when no
                // callback is set.
                dismiss();
                if (getCallback() != null) {
                    getCallback().onItemClicked(item);
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public ArrayList<Integer> getListinteger() {
        return listinteger;
    }

    public void setListinteger(ArrayList<Integer> listinteger) {
        this.listinteger = listinteger;
    }

    public OnItemClickCallback getCallback() {
        return callback;
    }

    public void setCallback(OnItemClickCallback callback) {
        this.callback = callback;
    }
}

/*
 * Shows a list of message strings handed in through fragment arguments. newInstance turns the list
 * into a JSON string stored under "KEY_MESSAGES". onCreateView inflates the layout and binds the
 * list view. onViewCreated then builds an empty adapter, parses the JSON back into a list and adds
 * its rows. The top bar title is fixed to "Messages", and a click on the view with id
 * txtShowSideMenu opens a ConfirmationDialog.
 */
package com.normevo.miromarlbc.fragments.statements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.abstracts.ArrayListAdapter;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;
import com.normevo.miromarlbc.dialogs.ConfirmationDialog;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.viewbinders.MessagesBinder;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MessagesDetailsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set by ButterKnife.bind in onCreateView; initViews and applyFragmentTheme both need it set
     * before they run.
     */
    @BindView(R.id.listAllMessages)  ScrollListenerListView listAllMessages;

    private ArrayListAdapter<String> adapter;
    ArrayList<String> listMessages;
    View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_message_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void initViews() {
        // The adapter starts with an empty list and gets its rows later from loadMessages; the
        // fragment itself is passed to MessagesBinder.
        adapter = new ArrayListAdapter<String>(getActivity(),new ArrayList<String>(), new MessagesBinder(getActivity(),this));
        listAllMessages.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the fragment was built with newInstance, since that is what puts this key into
        // the arguments.
        String JSonArray=getArguments().getString("KEY_MESSAGES");
        // The anonymous TypeToken subclass keeps the generic type ArrayList<String>, which
        // ArrayList.class would lose to erasure, so Gson can rebuild a list of strings.
        Type type = new TypeToken<ArrayList<String>>() {}.getType();
        // Must come before loadMessages, because the adapter it fills is created here.
        initViews();
        // For example, "[\"a\",\"b\"]" becomes a two-element list; a null list passed to
        // newInstance is stored as "null" and parses back to null.
        listMessages=gson.fromJson(JSonArray,type);
        loadMessages(listMessages);
    }

    private void loadMessages(ArrayList<String> listAllTickets) {
       // A null or empty list adds nothing, so the adapter stays empty.
       if(listAllTickets!=null && listAllTickets.size()>0){
           adapter.addAll(listAllTickets);
       }
    }


    @Override
    protected void applyFragmentTheme() {
        // Needs listAllMessages already bound, because the divider colour is applied to that view.
        themeManager.applyListDividerColor(listAllMessages);
    }

    @Override
    protected void setEventListeners() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passes the simple class name "MessagesDetailsFragment" to the base class's bottom-menu
        // handling.
        handleBottomMenu(MessagesDetailsFragment.class.getSimpleName());
    }

    public static BaseFragment newInstance(ArrayList<String> list) {
        MessagesDetailsFragment fragment = new MessagesDetailsFragment();
        Bundle args = new Bundle();
        // Keeping the list as JSON in the arguments Bundle lets it be read again when the fragment
        // is recreated.
        args.putString("KEY_MESSAGES", new Gson().toJson(list));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.setTitle("Messages");

    }

    @Override
    public void onClick(View v) {
        // Only the txtShowSideMenu id has a case; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.txtShowSideMenu:
                showDialog();
                break;
        }

    }

    public void showDialog() {
        ConfirmationDialog edit = new ConfirmationDialog();
        // Each call shows a new dialog, tagged with its class's simple name in the activity's
        // support fragment manager.
        edit.show(getActivity().getSupportFragmentManager(), edit.getClass().getSimpleName());

    }




}

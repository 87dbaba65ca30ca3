/*
 * Shows the user's buddies and groups in a selectable list so that one event reservation can be
 * sent to the chosen ones. The fragment is the view half of a presenter pair. It creates
 * SharePOpsImpl, which fetches buddies and groups and calls back showGroupsList with the merged
 * list. Each row tap goes to the presenter, which toggles that item's selection and calls back
 * update to redraw the row. The share button in the top bar asks the presenter to send the
 * reservation, with the message type from the arguments, to every selected id.
 */
package com.normevo.miromarlbc.fragments.buddy.share;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.ShareChatAdapter;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.model.chat.BuddyResponse;
import com.normevo.miromarlbc.model.chat.GroupResponse;
import com.normevo.miromarlbc.model.chat.SocketResponseObj;
import com.normevo.miromarlbc.model.event.EventChat;
import com.normevo.miromarlbc.utils.VerticalSpaceItemDecoration;

import java.util.ArrayList;

public class ChatShareFragment extends BaseFragment implements View.OnClickListener, ShareVOps {

    @BindView(R.id.linContainerSection)
    LinearLayout linContainerSection;
    @BindView(R.id.listRecyclerSettings)
    RecyclerView listRecyclerSettings;
    @BindView(R.id.imgEmpty)
    ImageView imgEmpty;
    @BindView(R.id.linRoot)
    LinearLayout linRoot;
    /**
     * Root view kept from onCreateView and cleared in onDestroyView.
     */
    View view;
    /**
     * Created in initPresenters, after the views are set up, so it exists before any row can be
     * tapped.
     */
    SharePOpsImpl rPresenter;
    /**
     * Set by ButterKnife.bind and set to null after unbinding, so each view's bindings are
     * released at most once.
     */
    private Unbinder unbinder;

    /**
     * Rows shown by the adapter; showGroupsList refills this same list object in place and update
     * searches it.
     */
    private ArrayList<SocketResponseObj> friendsGroupsList = new ArrayList<>();
    private ShareChatAdapter adapterMembers;
    /**
     * Rebuilt from the KEY_RESERVATION JSON argument and sent as the message body when sharing.
     */
    private EventChat reservation;
    /**
     * Read from KEY_TYPE and passed unchanged to the presenter's share call.
     */
    private int messageType;

    public ChatShareFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_chat_settings, container, false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the arguments are read first so reservation and type are set. The adapter
        // is then built over friendsGroupsList before the presenter starts the requests whose
        // replies notify that adapter.
        getArgumentsData();
        initViews();
        initPresenters();
    }

    private void initViews() {
        // The section container is hidden; only the list is used on this screen.
        linContainerSection.setVisibility(View.GONE);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity());
        horizontalLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listRecyclerSettings.setLayoutManager(horizontalLayoutManager);
        listRecyclerSettings.addItemDecoration(new VerticalSpaceItemDecoration(1));
        // The fragment is passed as the click listener, so row taps arrive at onClick.
        adapterMembers = new ShareChatAdapter(getActivity(), friendsGroupsList, this, getMainActivity().getChatConfigurations(),transferUtility);
        listRecyclerSettings.setAdapter(adapterMembers);
    }

    @Override
    protected void applyFragmentTheme() {
        // Fixed background colour, whatever the theme.
        linRoot.setBackgroundColor(Color.parseColor("#ffffff"));

        // The checked and unchecked tick drawables are handed to themeManager with the theme's
        // accent colour and disabled font colour respectively.
        Drawable radio_checked = getDrawable(R.drawable.ic_tick_checked);
        themeManager.getColoredDrawable(radio_checked, theme.getAccentColor());

        Drawable radio_unchecked = getDrawable(R.drawable.ic_tick_un_checked);
        themeManager.getColoredDrawable(radio_unchecked, theme.getFontDisabledColor());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    /**
     * Packs the reservation as Gson JSON under KEY_RESERVATION and the type under KEY_TYPE.
     * getArgumentsData reads the same keys back, so both places must change together.
     */
    public static BaseFragment newInstance(EventChat reservation, int messageType) {
        ChatShareFragment chatShareFragment = new ChatShareFragment();
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        bundle.putString("KEY_RESERVATION", gson.toJson(reservation));
        bundle.putInt("KEY_TYPE", messageType);
        chatShareFragment.setArguments(bundle);
        return chatShareFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check stops unbind from running a second time, which the binding rejects with
        // an IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        view = null;

    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // The right icon is hidden, then the right menu is given the share icon. Its tap sends the
        // reservation with this fragment's message type to whatever ids the presenter has
        // selected.
        customTopBar.hideRightIcon();
        customTopBar.setRightMenuClickListener(R.drawable.ic_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    rPresenter.share(reservation,getMessageType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        customTopBar.setTitle("Buddies/Groups");
    }

    @Override
    protected void setEventListeners() {

    }

    @Override
    public void onClick(View view) {
        // Both ids lead here, and the clicked view's tag must hold the row's SocketResponseObj. A
        // tag of another type only prints a stack trace. A null tag reaches update as null and
        // changes nothing.
        switch (view.getId()) {
            case R.id.imgArrowRight:
            case R.id.linRoot:
                try {
                    SocketResponseObj item = (SocketResponseObj) view.getTag();
                    rPresenter.manageItem(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void getArgumentsData() {
        try {
            // Any failure here, such as missing arguments, is only printed and leaves reservation
            // null and messageType at 0.
            String reservationString = getArguments().getString("KEY_RESERVATION");
            reservation = gson.fromJson(reservationString, EventChat.class);
            setMessageType(getArguments().getInt("KEY_TYPE"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initPresenters() {
        try {
            // getGroupsFriends only sends the requests; the lists arrive later through
            // showGroupsList.
            rPresenter = new SharePOpsImpl(getMainActivity(), this);
            rPresenter.getGroupsFriends();
            // The top bar is set up only after the presenter exists, so the share button always
            // has a presenter to call.
            setCustomTopBar(getCustomTopBar());
        } catch (Exception e) {
            e.printStackTrace();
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
    public void showMessage(String msg) {
        // When the dialog's callback fires, the fragment goes back, so after a share the user
        // leaves this screen.
        showInfoDialog(msg, new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object object) {
                ChatShareFragment.this.onBackPressed();
            }
        });
    }


    @Override
    public void showGroupsList(ArrayList<SocketResponseObj> list) {
        try {
            // The presenter sends the whole list each time, so it replaces what is shown.
            friendsGroupsList.clear();
            friendsGroupsList.addAll(list);
            adapterMembers.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void update(SocketResponseObj socketResponseObj) {
        if (socketResponseObj != null) {
            try {
                // The top bar is set up again on every selection toggle.
                setCustomTopBar(getCustomTopBar());
                // Matching checks the item type first and then the group id or member id, because
                // a buddy and a group can have the same number. Only the first match is redrawn.
                // Example: toggling group 7 in [buddy 7, group 7] skips buddy 7 and notifies
                // position 1.
                int currentPosition = -1;
                boolean isGroup = false;
                GroupResponse gres = null;
                BuddyResponse bres = null;
                if (socketResponseObj instanceof GroupResponse) {
                    gres = (GroupResponse) socketResponseObj;
                    isGroup = true;
                } else {
                    bres = (BuddyResponse) socketResponseObj;
                }

                for (int i = 0; i < friendsGroupsList.size(); i++) {
                    if (isGroup) {
                        if (friendsGroupsList.get(i) instanceof GroupResponse) {
                            GroupResponse groupResponse = (GroupResponse) friendsGroupsList.get(i);
                            if (groupResponse.getGroupId() == gres.getGroupId()) {
                                currentPosition = i;
                                adapterMembers.notifyItemChanged(currentPosition);
                                break;
                            }
                        }
                    } else {
                        if (friendsGroupsList.get(i) instanceof BuddyResponse) {
                            BuddyResponse buddyResponse = (BuddyResponse) friendsGroupsList.get(i);
                            if (buddyResponse.getMemberId() == bres.getMemberId()) {
                                currentPosition = i;
                                adapterMembers.notifyItemChanged(currentPosition);
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}

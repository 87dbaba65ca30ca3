/*
 * Lets the user pick up to noOfMembers players and keeps them in the selected list. That list
 * starts with the players passed in the arguments and is shown as a counter line above the search
 * results. A search sends the typed text to the member or the buddy endpoint, depending on the
 * tab, and fills the found list. Tapping a result adds or removes that player. A guest is first
 * saved through TeeTimeManager and only then added. Done passes a copy of selected to the target
 * fragment and goes back.
 */
package com.normevo.miromarlbc.fragments.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.callbacks.OnReceivedCallBack;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.coredata.MemberBuddy;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTimeMemberSearch;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTimeMemberSearchMultiReservation;
import com.normevo.miromarlbc.dao.teetime.TeeTimeManager;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.teetime.multireservationteetime.TeeTimeReservationFragment;

import java.util.ArrayList;

/**
 * Chooses the players of a tee time: the club's members, the member's buddies, or an external
 * guest (first and last name, email). Opened by the tee-time booking screen with its arguments
 * ("no_of_members" places, "KEY_MEMBER" the players already chosen, "teetime_reservation" the
 * reservation searched for); Done hands the chosen players back to the target fragment's
 * onReceived with the request code it was opened with, and goes back.
 */
public class GeneralBuddiesSearchFragmentMulti extends BaseFragment implements View.OnClickListener {

    private TextView txtSelectedPlayers;
    private View btnTabMembers;
    private View btnTabBuddies;
    private View btnTabGuest;
    private View linSearch;
    private View linGuest;
    private EditText edtSearch;
    private ListView listMembers;
    private EditText edtGuestFirstName;
    private EditText edtGuestLastName;
    private EditText edtGuestEmail;
    private View btnAddGuest;
    private View btnDone;

    /**
     * Players chosen so far, in the order they were added. The list is seeded from the KEY_MEMBER
     * argument, capped at noOfMembers when adding, and handed on as a copy by done().
     */
    private final ArrayList<Member> selected = new ArrayList<>();
    /**
     * Result of the last search. The adapter rows are built from it in the same order, so a list
     * position indexes straight into this list.
     */
    private final ArrayList<Member> found = new ArrayList<>();
    /**
     * Holds one display string per found member, with a check mark appended when that member is
     * selected.
     */
    private ArrayAdapter<String> adapter;
    /**
     * Number of places. It stays 4 when there are no arguments or the argument is missing.
     */
    private int noOfMembers = 4;
    /**
     * True while the buddies tab is active. loadMembers uses it to choose the buddy endpoint
     * instead of the member search.
     */
    private boolean buddies;
    /**
     * Member-search request from the arguments. It is reused for every member search with only its
     * query overwritten; it is null when the argument is absent or of another type.
     */
    private ReservationTeeTimeMemberSearchMultiReservation search;
    private MemberManager memberManager;
    private TeeTimeManager teeTimeManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_general_buddies_search_multi, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        txtSelectedPlayers = view.findViewById(R.id.txtSelectedPlayers);
        btnTabMembers = view.findViewById(R.id.btnTabMembers);
        btnTabBuddies = view.findViewById(R.id.btnTabBuddies);
        btnTabGuest = view.findViewById(R.id.btnTabGuest);
        linSearch = view.findViewById(R.id.linSearch);
        linGuest = view.findViewById(R.id.linGuest);
        edtSearch = view.findViewById(R.id.edtSearch);
        listMembers = view.findViewById(R.id.listMembers);
        edtGuestFirstName = view.findViewById(R.id.edtGuestFirstName);
        edtGuestLastName = view.findViewById(R.id.edtGuestLastName);
        edtGuestEmail = view.findViewById(R.id.edtGuestEmail);
        btnAddGuest = view.findViewById(R.id.btnAddGuest);
        btnDone = view.findViewById(R.id.btnDone);
        memberManager = new MemberManager(getActivity());
        teeTimeManager = new TeeTimeManager(getActivity());
        // Must run before showSelected so the counter already includes the players passed in.
        readArguments();
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listMembers.setAdapter(adapter);
        super.onViewCreated(view, savedInstanceState);
        showSelected();
        // The first search runs on the members tab, because buddies starts false.
        loadMembers();
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        noOfMembers = arguments.getInt("no_of_members", 4);
        String members = arguments.getString("KEY_MEMBER");
        if (members != null) {
            // The anonymous TypeToken subclass keeps the element type, so gson builds Member
            // objects rather than maps. A JSON null yields null, which is skipped below.
            ArrayList<Member> chosen = gson.fromJson(members, new TypeToken<ArrayList<Member>>() {
            }.getType());
            if (chosen != null) {
                selected.addAll(chosen);
            }
        }
        // The instanceof check also rejects a missing value, leaving search null so loadMembers
        // builds its own request.
        if (arguments.getSerializable("teetime_reservation") instanceof ReservationTeeTimeMemberSearchMultiReservation) {
            search = (ReservationTeeTimeMemberSearchMultiReservation) arguments.getSerializable("teetime_reservation");
        }
    }

    @Override
    protected void setEventListeners() {
        btnTabMembers.setOnClickListener(this);
        btnTabBuddies.setOnClickListener(this);
        btnTabGuest.setOnClickListener(this);
        btnAddGuest.setOnClickListener(this);
        btnDone.setOnClickListener(this);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the search key and the done key run the search. Returning true consumes the
                // action; other actions fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    loadMembers();
                    return true;
                }
                return false;
            }
        });
        listMembers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Safe to index found by position because refresh and the search reply rebuild the
                // adapter from found in the same order.
                toggle(found.get(position));
            }
        });
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        customTopBar.setTitle("Add Players");
    }

    @Override
    public void onClick(View v) {
        if (v == btnTabMembers || v == btnTabBuddies) {
            // Both search tabs share one branch; the tapped view decides which endpoint the next
            // search uses.
            buddies = v == btnTabBuddies;
            linSearch.setVisibility(View.VISIBLE);
            linGuest.setVisibility(View.GONE);
            loadMembers();
        } else if (v == btnTabGuest) {
            linSearch.setVisibility(View.GONE);
            linGuest.setVisibility(View.VISIBLE);
        } else if (v == btnAddGuest) {
            addGuest();
        } else if (v == btnDone) {
            done();
        }
    }

    /**
     * The members (or buddies) whose name holds the search text.
     */
    @SuppressWarnings("unchecked")
    public void loadMembers() {
        // The text is trimmed, so blank input goes out as an empty query.
        String query = edtSearch.getText().toString().trim();
        OnFetchData reply = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The reply can arrive after the fragment is detached. It then returns before
                // touching any view, which also means the loader is not hidden here.
                if (!isAdded()) {
                    return;
                }
                hideLoader();
                // found is cleared before either outcome, so a failed search empties the list. A
                // valid response that is not an ArrayList also leaves it empty, without a dialog.
                found.clear();
                if (response.isValid() && response.getResponse() instanceof ArrayList) {
                    found.addAll((ArrayList<Member>) response.getResponse());
                } else if (!response.isValid()) {
                    showInfoDialog(response.getResponseMessage());
                }
                adapter.clear();
                for (Member member : found) {
                    // For example, a selected member shown as "Ann Lee" gets the row "Ann Lee  ✓".
                    adapter.add(nameOf(member) + (isSelected(member) ? "  \u2713" : ""));
                }
                adapter.notifyDataSetChanged();
            }
        };
        showLoader();
        if (buddies) {
            ReservationTeeTimeMemberSearch buddySearch = new ReservationTeeTimeMemberSearch();
            buddySearch.setMemberId(getMemberId());
            buddySearch.setQuery(query);
            memberManager.loadMembersForTeeTimeReservationBuddy(buddySearch, reply);
        } else {
            // When no reservation search was passed in, a fresh request is built with these fixed
            // arguments for this one call.
            ReservationTeeTimeMemberSearchMultiReservation memberSearch = search != null ? search
                    : new ReservationTeeTimeMemberSearchMultiReservation(null, "", 20, 0);
            memberSearch.setQuery(query);
            memberManager.loadMembersForTeeTimeReservation(memberSearch, reply);
        }
    }

    private void toggle(Member member) {
        // Matching is by memberId; entries with a null id are skipped, so they never match a
        // search result.
        for (int i = 0; i < selected.size(); i++) {
            Member each = selected.get(i);
            if (each.getMemberId() != null && each.getMemberId().equals(member.getMemberId())) {
                // A matching player is removed when marked deletable or when the != comparison
                // with getMemberId() finds them different; otherwise it stays. The rows are
                // redrawn either way.
                if (each.isDeleteAble() || each.getMemberId() != getMemberId()) {
                    selected.remove(i);
                }
                refresh();
                return;
            }
        }
        // The limit is checked only when adding. For example, with noOfMembers 1 and one player
        // chosen, the dialog reads "This tee time has room for 1 player".
        if (selected.size() >= noOfMembers) {
            showInfoDialog("This tee time has room for " + noOfMembers + (noOfMembers == 1 ? " player" : " players"));
            return;
        }
        // Marking a newly picked player deletable lets a second tap remove it again.
        member.setDeleteAble(true);
        selected.add(member);
        refresh();
    }

    /**
     * An external guest is saved with the club first, then joins the chosen players.
     */
    private void addGuest() {
        final String first = edtGuestFirstName.getText().toString().trim();
        final String last = edtGuestLastName.getText().toString().trim();
        // The email is optional; only the two names are required.
        if (first.isEmpty() || last.isEmpty()) {
            showInfoDialog("Please enter the guest's first and last name");
            return;
        }
        // Capacity is checked before the request, so no guest is saved with the club when the tee
        // time is already full.
        if (selected.size() >= noOfMembers) {
            showInfoDialog("This tee time has room for " + noOfMembers + (noOfMembers == 1 ? " player" : " players"));
            return;
        }
        MemberBuddy guest = new MemberBuddy();
        guest.setFirstName(first);
        guest.setLastName(last);
        guest.setDisplayName(first + " " + last);
        guest.setEmail(edtGuestEmail.getText().toString().trim());
        guest.setExternalGuest(true);
        guest.setIsGuest(1);
        guest.setHostId(getMemberId());
        showLoader();
        // The guest joins selected only after a valid reply, so a failed save leaves the chosen
        // players unchanged.
        teeTimeManager.updateExternalGuest(guest, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (!isAdded()) {
                    return;
                }
                hideLoader();
                if (response.isValid()) {
                    // A separate Member is built with the names and guest flags but no memberId.
                    // isSelected and toggle therefore never match it, and the email stays with the
                    // saved guest only.
                    Member member = new Member();
                    member.setFirstName(first);
                    member.setLastName(last);
                    member.setDisplayName(first + " " + last);
                    member.setFullName(first + " " + last);
                    member.setExternalGuest(true);
                    member.setIsGuest(1);
                    member.setDeleteAble(true);
                    selected.add(member);
                    // The inputs are cleared only on success, so after an error the user can retry
                    // without retyping.
                    edtGuestFirstName.setText("");
                    edtGuestLastName.setText("");
                    edtGuestEmail.setText("");
                    refresh();
                } else {
                    showInfoDialog(response.getResponseMessage());
                }
            }
        });
    }

    /**
     * Rebuilds the rows from the current found list without a new request, so the check marks
     * follow changes to selected.
     */
    private void refresh() {
        showSelected();
        adapter.clear();
        for (Member member : found) {
            adapter.add(nameOf(member) + (isSelected(member) ? "  \u2713" : ""));
        }
        adapter.notifyDataSetChanged();
    }

    private boolean isSelected(Member member) {
        for (Member each : selected) {
            if (each.getMemberId() != null && each.getMemberId().equals(member.getMemberId())) {
                return true;
            }
        }
        return false;
    }

    private void showSelected() {
        // For example, two players out of four gives "Players (2/4): Ann Lee, Bob Ray".
        StringBuilder names = new StringBuilder("Players (" + selected.size() + "/" + noOfMembers + "): ");
        for (int i = 0; i < selected.size(); i++) {
            names.append(i == 0 ? "" : ", ").append(nameOf(selected.get(i)));
        }
        txtSelectedPlayers.setText(names.toString());
    }

    /**
     * Hands the chosen players to the booking screen (it stays as it is when shown again) and
     * goes back to it.
     */
    private void done() {
        // Called before onReceived, so the booking screen already has the flag set when it handles
        // the players.
        if (getTargetFragment() instanceof TeeTimeReservationFragment) {
            ((TeeTimeReservationFragment) getTargetFragment()).setEnableGoBack(false);
        }
        if (getTargetFragment() instanceof OnReceivedCallBack) {
            ((OnReceivedCallBack) getTargetFragment()).onReceived(new ArrayList<>(selected), getTargetRequestCode());
        }
        // Leaves only after the players are handed over.
        onBackPressed();
    }

    /**
     * Falls back from display name to full name to first and last name joined. For example, first
     * null and last "Lee" gives " Lee", trimmed to "Lee"; with no names at all it returns "".
     */
    private static String nameOf(Member member) {
        if (member.getDisplayName() != null && !member.getDisplayName().isEmpty()) {
            return member.getDisplayName();
        }
        if (member.getFullName() != null && !member.getFullName().isEmpty()) {
            return member.getFullName();
        }
        return ((member.getFirstName() == null ? "" : member.getFirstName()) + " " + (member.getLastName() == null ? "" : member.getLastName())).trim();
    }
}

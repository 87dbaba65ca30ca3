/*
 * Runs a member picker. Typing, tapping the search icon and scrolling the result list to its end
 * each reset or advance pageNumber and then call onRequestSearchQuery, which does nothing here and
 * is left to subclasses. Tapping a result row toggles that member in recyclerAdapter1, which holds
 * the picks, and a typed external guest can be added there too. Picks are matched by sameMember.
 * Both binders get this fragment as their MemberSearchListener, and its onMemberAdded and
 * onMemberRemoved rewrite the count label and redraw the results. The members field and
 * recyclerAdapter2 hold the results and are emptied together when the search text is cleared.
 */
package com.normevo.miromarlbc.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.SwitchPlus;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.viewbinders.MemberSearchBinder;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Base screen for searching club members to add to a reservation. The top list (recyclerView1)
 * holds the members picked so far, the main list (recyclerView2) the search results. Subclasses
 * say which kind of reservation the search is for and send the query in onRequestSearchQuery.
 */
public class MemberSearchFragment extends BaseFragment implements MemberSearchBinder.MemberSearchListener {

    /**
     * The reservation area a search belongs to.
     */
    public enum SearchType {
        TEETIME,
        DINNING
    }

    /**
     * The two lists are set up in onViewCreated: recyclerView1 scrolls horizontally with the picks
     * and recyclerView2 scrolls vertically with the results.
     */
    protected RecyclerView recyclerView1;
    protected RecyclerView recyclerView2;
    protected LinearLayout linNoOfMembers;
    protected AnyEditTextView edtTxtMemberSearch;
    protected ImageView imgSearch;
    protected TextView txtNoOfMembers;
    protected RelativeLayout relAddExtGuest;
    protected ImageView imgContacts;
    protected CheckBox checkBoxAdult;
    protected CheckBox checkBoxChild;
    protected Button btnAddGuest;
    protected AnyEditTextView edtTextGuestName;
    protected AnyEditTextView edtTextGuestEmail;
    protected LinearLayout linAdultChild;
    protected View linSearch;
    protected AnyTextView txtViewAddExtGuest;
    protected LinearLayout linAdditionalGuests;
    protected LinearLayout linRootElement;
    protected AnyTextView txtMembersTab;
    protected View viewMembersTab;
    protected RelativeLayout relMembers;
    protected View dividerCenter;
    protected AnyTextView txtBuddies;
    protected View viewBuddies;
    protected RelativeLayout relBuddies;
    protected LinearLayout linSegments;
    protected AnyTextView txtGuests;
    protected View viewGuests;
    protected RelativeLayout relGuests;
    protected View dividerCenterSecond;
    protected LinearLayout linGuests;
    protected AnyEditTextView edtPhoneNo;
    protected AnyButtonView btnAddGuestNew;
    protected AnyButtonView btnAddBuddy;
    protected CheckBox checkBoxSelectAll;
    protected AnyTextView txtLabel;
    protected RelativeLayout relAddBuddy;
    protected RelativeLayout relSearch;
    protected AnyTextView txtMemberType;
    protected AnyTextView txtImage;
    protected SwitchPlus imgSaveForFuture;
    protected LinearLayout pickerGeneral;
    protected LinearLayout linForFutureUsage;

    /**
     * Not assigned in this class; getSearchType returns it as it is, so it is null until it is
     * set.
     */
    protected SearchType searchType;
    /**
     * Created in onCreate from the host activity, for subclasses to run their searches with.
     */
    protected MemberManager memberManager;
    /**
     * The search results shown in the main list.
     */
    protected ArrayList<Member> members = new ArrayList<>();
    /**
     * Picked members (top list).
     */
    protected MemberSearchBinder recyclerAdapter1;
    /**
     * Search results (main list).
     */
    protected MemberSearchBinder recyclerAdapter2;

    /**
     * Pages start at 1; an empty query asks for the next page when the list is scrolled to its end.
     */
    private int pageNumber = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        memberManager = new MemberManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_search, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The top adapter gets only this fragment as its listener; the main adapter also gets the
        // click handler below, which toggles picks.
        recyclerAdapter1 = new MemberSearchBinder(getActivity(), MemberSearchBinder.ListType.TOP, this);
        recyclerAdapter2 = new MemberSearchBinder(getActivity(), MemberSearchBinder.ListType.MAIN, this, null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's Member comes from the clicked view's tag; a view without one
                        // is ignored.
                        Member member = (Member) v.getTag();
                        if (member == null) {
                            return;
                        }
                        // Tapping a picked member unpicks it and tapping any other member picks
                        // it; for example, two taps on the same row leave the picks as they were.
                        if (containsMember(member)) {
                            removeSelectedMember(member);
                        } else {
                            addSelectedMember(member);
                        }
                        // Redraws every result row so the tapped one shows its new state.
                        recyclerAdapter2.notifyDataSetChanged();
                    }
                });
        recyclerView1.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recyclerView1.setAdapter(recyclerAdapter1);
        recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView2.setAdapter(recyclerAdapter2);
        super.onViewCreated(view, savedInstanceState);
        // The adapters exist by now, so the count label is written; with no picks it is blank.
        updateTotalMembers();
        // The first search goes out at once with page 1.
        onRequestSearchQuery();
    }

    @Override
    protected void setEventListeners() {
        super.setEventListeners();
        // Every edit, even of one character, resets the page and sends a new search.
        edtTxtMemberSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A new query starts again from the first page.
                pageNumber = 1;
                // A cleared box drops the old results at once, from both the field and the
                // adapter, before the next search is sent; getSearchText trims, so a box holding
                // only spaces counts as cleared.
                if (getSearchText().isEmpty()) {
                    members.clear();
                    recyclerAdapter2.clearList();
                }
                onRequestSearchQuery();
            }
        });
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the icon repeats the current search from page 1.
                pageNumber = 1;
                onRequestSearchQuery();
            }
        });
        recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only an empty query is paged: the next page is asked for at the end of the list.
                if (dy > 0 && getSearchText().isEmpty() && !recyclerView.canScrollVertically(1)) {
                    // dy > 0 limits this to downward scrolls, and canScrollVertically(1) being
                    // false means the bottom is reached; each such event advances one page, for
                    // example from page 1 to 2.
                    pageNumber++;
                    onRequestSearchQuery();
                }
            }
        });
        // This only shows the guest form; addGuest reads its fields when the add button is tapped.
        relAddExtGuest.setOnClickListener(v -> linGuests.setVisibility(View.VISIBLE));
        btnAddGuest.setOnClickListener(v -> addGuest());
    }

    /**
     * The external guest typed in joins the picked members as a guest (a new guest has no club id
     * yet, so 0); a guest needs a name.
     */
    protected void addGuest() {
        // The name is trimmed, so a name of only spaces is refused with the dialog below.
        String name = edtTextGuestName.getText().toString().trim();
        if (name.isEmpty()) {
            showInfoDialog("Please enter the guest's name");
            return;
        }
        Member guest = new Member();
        guest.setMemberId(0);
        guest.setDisplayName(name);
        guest.setEmail(edtTextGuestEmail.getText().toString().trim());
        guest.setPhone(edtPhoneNo.getText().toString().trim());
        // The guest is marked both as a guest and as external; email and phone are stored trimmed
        // and may be empty.
        guest.setIsGuest(1);
        guest.setExternalGuest(true);
        // addSelectedMember skips duplicates, but a new guest with id 0 matches only itself, so
        // two guests with the same name are both added.
        addSelectedMember(guest);
        // Only the name field is cleared afterwards; email and phone keep their text.
        edtTextGuestName.setText("");
    }

    /**
     * Sends the search for the current text and page; each subclass calls its own service.
     */
    protected void onRequestSearchQuery() {
    }

    public String getSearchText() {
        // Returns "" when the box or its text is absent and trims the rest, so callers can test
        // isEmpty without null checks.
        return edtTxtMemberSearch == null || edtTxtMemberSearch.getText() == null ? "" : edtTxtMemberSearch.getText().toString().trim();
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public SearchType getSearchType() {
        return searchType;
    }

    /**
     * The members picked so far (the top list).
     */
    public ArrayList<Member> getSelectedMembers() {
        // Before onViewCreated there is no adapter, so a new empty list is returned instead of
        // null.
        return recyclerAdapter1 == null ? new ArrayList<Member>() : recyclerAdapter1.getMembers();
    }

    /**
     * Adds the member to the picked ones unless already there; picked members can be removed again.
     */
    public void addSelectedMember(Member member) {
        // A null member, or one already picked by sameMember's rule, changes nothing.
        if (member == null || containsMember(member)) {
            return;
        }
        member.setDeleteAble(true);
        recyclerAdapter1.addMember(member);
    }

    public void removeSelectedMember(Member member) {
        // Loops over a copy, so removing from the adapter's list cannot disturb the iteration;
        // every match is removed, not just the first.
        for (Member selected : new ArrayList<>(recyclerAdapter1.getMembers())) {
            if (sameMember(selected, member)) {
                recyclerAdapter1.removeMember(selected);
            }
        }
    }

    /**
     * Takes the signed-in member out of a result list (a member does not add themselves).
     */
    public void removeSelf(ArrayList<Member> list) {
        if (list == null) {
            return;
        }
        // An explicit iterator lets entries be removed while the list is walked; members without
        // an id are kept.
        Iterator<Member> iterator = list.iterator();
        while (iterator.hasNext()) {
            Member member = iterator.next();
            if (member.getMemberId() != null && member.getMemberId() == getMemberId()) {
                iterator.remove();
            }
        }
    }

    /** Members are the same by club id; new guests (id 0) only as the same pick. */
    private boolean sameMember(Member first, Member second) {
        // Example: two distinct objects with id 42 match, two distinct guests with id 0 do not,
        // and a member whose id is null matches only the very same object.
        return first == second || (first.getMemberId() != null && first.getMemberId() != 0 && first.getMemberId().equals(second.getMemberId()));
    }

    private void updateTotalMembers() {
        // Either may still be null before the view and adapters are set up, and then the label is
        // left alone.
        if (txtNoOfMembers != null && recyclerAdapter1 != null) {
            int count = recyclerAdapter1.getItemCount();
            // Example: 0 gives an empty label, 1 gives "1 member selected" and 3 gives "3 members
            // selected".
            txtNoOfMembers.setText(count == 0 ? "" : count + (count == 1 ? " member selected" : " members selected"));
        }
    }

    /**
     * Runs when a member is added to the picks; the label is recounted and the results are redrawn
     * so their rows show the new pick.
     */
    @Override
    public void onMemberAdded() {
        updateTotalMembers();
        if (recyclerAdapter2 != null) {
            recyclerAdapter2.notifyDataSetChanged();
        }
    }

    @Override
    public boolean containsMember(Member member) {
        // Returns false before the top adapter exists, or for a null member.
        if (recyclerAdapter1 == null || member == null) {
            return false;
        }
        // A linear scan with sameMember, so the cost grows with the number of picks.
        for (Member selected : recyclerAdapter1.getMembers()) {
            if (sameMember(selected, member)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does the same refresh as onMemberAdded when a pick is removed; the member and position
     * passed in are not needed for it.
     */
    @Override
    public void onMemberRemoved(Member memberShowRemoveAble, int position) {
        updateTotalMembers();
        if (recyclerAdapter2 != null) {
            recyclerAdapter2.notifyDataSetChanged();
        }
    }
}

/*
 * Shows one member's profile, family members and club-activity reservations. onCreate builds the
 * two data managers and decodes a MemberLocation from the "member_location" argument as JSON.
 * onCreateView inflates and binds the views, and onViewCreated then starts the reservation and
 * dependant requests and fills the text fields from the same memberLocation. Results come back
 * through OnFetchData callbacks: reservations become a list adapter, and dependants become
 * inflated rows appended to linParent. Every step after onCreate dereferences memberLocation and
 * its member, so the argument must be present and decode to a location with a member.
 */
package com.normevo.miromarlbc.fragments.clubactivity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.abstracts.ArrayListAdapter;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;
import com.normevo.miromarlbc.dao.Constants;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.concierge.ConciergeManager;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.dao.member.model.MemberLocation;
import com.normevo.miromarlbc.dialogs.ConfirmationDialog;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.model.concierge.ConciergeReservation;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.ClubActivityDetailBinder;

import java.util.ArrayList;

public class ClubActivityDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Null until loadReservations receives at least one reservation; it is created only in that
     * case.
     */
    private ArrayListAdapter<ConciergeReservation> adapterConciergeReservations;
    @BindView(R.id.txtUserName)
    TextView txtUserName;
    @BindView(R.id.txtMemberType)
    TextView txtMemberType;
    @BindView(R.id.txtPhone)
    TextView txtPhone;
    @BindView(R.id.txtEmail)
    TextView txtEmail;
    @BindView(R.id.linParent)
    LinearLayout linParent;
    @BindView(R.id.lblFamilyMembers)
    AnyTextView lblFamilyMembers;
    @BindView(R.id.listReservations)
    ScrollListenerListView listReservations;
    @BindView(R.id.profilePicture)
    RoundedImageView profilePicture;
    /**
     * Root of the layout inflated in onCreateView.
     */
    View view;

    private MemberManager memberManager;
    private ConciergeManager conciergeManager;
    private MemberLocation memberLocation;

    /**
     * The public no-argument constructor lets the framework recreate the fragment. State comes
     * from the arguments bundle, not from constructor parameters.
     */
    public ClubActivityDetailFragment() {

    }

    /**
     * Sets no arguments. The caller must attach a bundle with "member_location" before the
     * fragment is created, or onCreate fails on getArguments.
     */
    public static BaseFragment newInstance() {

        BaseFragment fragment = new ClubActivityDetailFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        memberManager = new MemberManager(getActivity());
        conciergeManager = new ConciergeManager(getActivity());
        // gson comes from the base class, and the string is expected to be JSON for a
        // MemberLocation.
        String json = getArguments().getString("member_location");
        setMemberLocation(gson.fromJson(json, MemberLocation.class));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_club_activity_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both requests start before the text fields are filled. Their results are applied later
        // from callbacks, once the bound views exist.
        loadReservations();
        getDependants();
        txtUserName.setText(memberLocation.getMember().getFullName());
        // String concatenation prints "null" for a missing value rather than throwing.
        txtMemberType.setText("Member Type: " + memberLocation.getMember().getMemberTypeName());
        txtPhone.setText("Phone: " + memberLocation.getMember().getPhone());
        txtEmail.setText("Email: " + memberLocation.getMember().getEmail());
        Utilities.applyMarquee(txtEmail);
        // Without a picture, an empty source is passed with the same fallback drawable, so the
        // view gets a displayImage call in both cases.
        if (memberLocation.getMember().getPictureImage() != null)
            Utilities.displayImage(getActivity(), memberLocation.getMember().getPictureImage().getImageInfo(), profilePicture, R.drawable.ic_menu_profile);
        else
            Utilities.displayImage(getActivity(), "", profilePicture, R.drawable.ic_menu_profile);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    protected void setEventListeners() {


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }




    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        customTopBar.setTitle("Member Activity");
    }

    @Override
    public void onClick(View view) {

        // Only the txtShowSideMenu id is handled; clicks from any other view do nothing.
        switch (view.getId()) {
            case R.id.txtShowSideMenu:
                showDialog();
                break;


        }
    }


    /**
     * Display the confirmation dialog
     */
    public void showDialog() {
        ConfirmationDialog dialog = new ConfirmationDialog();
        // The dialog is tagged with its simple class name in the activity's fragment manager.
        dialog.show(getActivity().getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    public MemberLocation getMemberLocation() {
        return memberLocation;
    }

    public void setMemberLocation(MemberLocation memberLocation) {
        this.memberLocation = memberLocation;
    }

    /**
     * Get the dependants associated with the displayed member
     */
    private void getDependants() {
        // The loader shown here is hidden by the callback only when the fragment is still attached
        // to an activity.
        showLoader();
        memberManager.loadDependents(memberLocation.getMember().getMemberId(), Constants.MEMBER_DEFAULT, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // While attached, the loader is hidden on every response, valid or not, so a
                // failed request does not leave it on screen.
                if (getActivity() == null) {
                    return;
                }
                hideLoader();
                if (response.isValid()) {
                    // The response is cast unchecked, so a valid response must carry an ArrayList
                    // of Member.
                    ArrayList<Member> arrMemberFamily = (ArrayList<Member>) response.getResponse();
                    loadDependants(arrMemberFamily);
                }
            }
        });
    }

    /**
     * Add the loaded dependants of the parent member, if there are any
     */
    private void loadDependants(ArrayList<Member> response) {
        // A null or empty list adds nothing, leaving linParent as inflated.
        if (response != null && response.size() > 0) {
            addFamilyMembers(response);
        }
    }

    /**
     * Add the dependants to the linearlayout
     */
    private void addFamilyMembers(ArrayList<Member> arrMembers) {
        // getActivity is used without its own null check. The method is reached only from the
        // callback after that callback's attachment check.
        LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (Member arrMember : arrMembers) {
            // Each row is inflated with no parent, so it takes no layout params from its XML root,
            // and addView gives it linParent's defaults.
            View layout = mInflater.inflate(R.layout.list_item_family_picker, null);
            ImageView profilePicture = (ImageView) layout.findViewById(R.id.iconBottomMenu);
            if (arrMember.getPictureImage() != null) {
                if (arrMember.getPictureImage() != null)
                    Utilities.displayImage(getActivity(), arrMember.getPictureImage().getImageInfo(), profilePicture, R.drawable.ic_menu_profile);
            }
            // The Member is stored as the image's tag, so the row view carries the member it
            // shows.
            profilePicture.setTag(arrMember);
            linParent.addView(layout);
        }
    }

    private void loadReservations() {
        // Runs without the loader. An invalid, null or empty result leaves listReservations
        // without an adapter.
        conciergeManager.getClubActivityReservations(memberLocation.getMember().getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid()) {
                    ArrayList<ConciergeReservation> reservations = (ArrayList<ConciergeReservation>) response.getResponse();
                    if (reservations != null && !reservations.isEmpty()) {
                        adapterConciergeReservations = new ArrayListAdapter<ConciergeReservation>(getActivity(), reservations,
                                new ClubActivityDetailBinder(getActivity(), ClubActivityDetailFragment.this));
                        listReservations.setAdapter(adapterConciergeReservations);
                    }
                }
            }
        });

    }


    @Override
    protected void applyFragmentTheme() {
        // txtUserName gets both the H2 text style and the background font color, applied in this
        // order.
        themeManager.applyH2TextStyle(txtUserName);
        themeManager.applyListDividerColor(listReservations);
        themeManager.applyPrimaryFontColor(lblFamilyMembers);
        themeManager.applyBackgroundFontColor(txtUserName);
    }
}

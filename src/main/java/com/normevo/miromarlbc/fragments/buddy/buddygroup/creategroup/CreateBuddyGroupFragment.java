/*
 * Runs a screen that builds a new buddy chat group or adds participants to an existing one passed
 * in as JSON arguments. onCreate decodes the optional group, onViewCreated binds the member list
 * to its adapter and creates the presenter, and the presenter then calls back through the
 * view-operation methods to fill the list, add or remove member chips and show or hide the
 * selection strip. Search typing is debounced through a main-thread Handler before it reaches the
 * presenter, and reaching the list bottom asks the presenter for more roster members. Choosing a
 * picture runs the image picker, then ImageHelper, then an S3 upload, and stores the uploaded file
 * name that the top-bar tick later sends with the new group's name.
 */
package com.normevo.miromarlbc.fragments.buddy.buddygroup.creategroup;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.kbeanie.imagechooser.api.ImageChooserManager;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.AddGroupsAdapter;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.callbacks.OnPermissionsCallBack;
import com.normevo.miromarlbc.callbacks.OnReceivedCallBack;
import com.normevo.miromarlbc.coredata.MemberBuddy;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.buddy.Buddy;
import com.normevo.miromarlbc.dao.buddy.BuddyGroup;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.model.MemberProfileProperties;
import com.normevo.miromarlbc.model.chat.Constants;
import com.normevo.miromarlbc.model.chat.GroupHolder;
import com.normevo.miromarlbc.model.chat.GroupSearching;
import com.normevo.miromarlbc.utils.FileUploadAwsS3;
import com.normevo.miromarlbc.utils.ImageHelper;
import com.normevo.miromarlbc.utils.Utilities;

import gun0912.tedimagepicker.builder.TedImagePicker;
import gun0912.tedimagepicker.builder.type.MediaType;

import java.io.File;
import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.CropSquareTransformation;

import org.apache.commons.io.FilenameUtils;

/**
 * Serves as the view side of the presenter contract, as the click listener for member rows, chips
 * and the group picture, and as the receiver of permission results that can reopen the picker.
 */
public class CreateBuddyGroupFragment extends BaseFragment implements CreateBuddyGroupVOperations, View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, OnPermissionsCallBack {
    View view;

    @BindView(R.id.linHorizontal)
    LinearLayout linHorizontal;

    @BindView(R.id.edtSearch)
    AnyEditTextView edtSearch;

    /**
     * Strip of selected-member chips; its child count drives the participant label, and chips are
     * removed from it by index.
     */
    @BindView(R.id.linMembers)
    LinearLayout linMembers;

    /**
     * Its visibility doubles as the flag that at least one participant is selected, checked by the
     * top-bar tick before a group is created.
     */
    @BindView(R.id.scrollHorizontal)
    HorizontalScrollView scrollHorizontal;

    @BindView(R.id.btnCreateGroup)
    AnyButtonView btnCreateGroup;

    @BindView(R.id.recyclerMembers)
    RecyclerView recyclerMembers;

    private AddGroupsAdapter addGroupsAdapter;

    /**
     * List passed to AddGroupsAdapter in initViews; setGroupSearchings only replaces this field
     * and does not hand the new list to the adapter.
     */
    private ArrayList<GroupSearching> groupSearchings = new ArrayList<>();

    /**
     * Set to true only by allowOnlyNotSelected and read through isAllowNotSelectedOnly.
     */
    private boolean allowNotSelectedOnly;
    /**
     * Starts empty and is sent with every roster request: the first load, propertiesLoaded and
     * bottom-of-list scrolling. Typing in edtSearch does not change it.
     */
    private String searchString = "";
    private String mediaPath;
    private String thumbPath;
    private String thumbPathSmall;
    private String finalPath;
    private int chooserType;
    private ImageChooserManager imageChooserManager;

    @BindView(R.id.linGroupName)
    LinearLayout linGroupName;

    @BindView(R.id.linGroupName1)
    LinearLayout linGroupName1;

    @BindView(R.id.imgGroup)
    ImageView imgGroup;

    @BindView(R.id.edtGroupName)
    AnyEditTextView edtGroupName;

    @BindView(R.id.txtDescription)
    AnyTextView txtDescription;

    @BindView(R.id.linSecondHeader)
    LinearLayout linSecondHeader;

    @BindView(R.id.rootView)
    LinearLayout rootView;

    /**
     * Created in initPresenters after the views are bound; callers use it without a null check and
     * rely on their catch blocks.
     */
    CreateBuddyPOperationsImpl presenter;

    /**
     * Name of the uploaded picture file, or null until an upload finishes; createBuddyGroup
     * receives it as is.
     */
    private String groupPicture;
    private boolean dialogAlreadyShowing = false;
    /**
     * Decoded from the KEY_GROUP argument; a non-null value puts the screen in edit mode for both
     * the title and the tick action.
     */
    private GroupHolder buddyGroup;
    private MemberProfileProperties memberProfileProperties;


    @BindView(R.id.linBackground)
    LinearLayout linBackground;
    private Runnable runnable;
    /**
     * Debounce delay in milliseconds for search typing.
     */
    private static final long WAIT_TIME_MEMBER_RULE = 500;
    /**
     * Created in onCreate, so its runnables run on the main thread; onDestroyView clears it.
     */
    private Handler handlerCountDown;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handlerCountDown = new Handler();
        // Runs in onCreate so buddyGroup is set before setCustomTopBar and initPresenters read it.
        getArgumentsData();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.create_buddy_group_fragment, container, false);
        // Must run before anything touches the @BindView fields; initViews, called later from
        // onViewCreated, depends on it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Builds the adapter before the presenter exists, so the presenter's results always find
        // an adapter in showMemberBuddies.
        initViews();
        initPresenters();
    }

    private void initViews() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerMembers.setLayoutManager(layoutManager);
        recyclerMembers.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The adapter shows getGroupSearchings() and receives this fragment as its third argument.
        addGroupsAdapter = new AddGroupsAdapter(getActivity(), getGroupSearchings(), this);
        recyclerMembers.setAdapter(addGroupsAdapter);

    }

    @Override
    protected void setEventListeners() {
        imgGroup.setOnClickListener(this);
        recyclerMembers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // canScrollVertically(1) is false once the list cannot move further down. The
                // check runs on every scroll-state change, so one fling that ends at the bottom
                // can send more than one request.
                if (!recyclerView.canScrollVertically(1)) {
                    Log.e(CreateBuddyGroupFragment.class.getSimpleName(), "bottom reached");
                    // Passes the stored searchString, not the text currently in edtSearch.
                    presenter.getRoasterMembers(searchString);
                }
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Every edit restarts the 500 ms timer, so only the last text of a typing
                    // burst is searched.
                    startWaitTime(s.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        edtSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the soft keyboard's Done action, which arrives with a null event, or a
                // hardware Enter key-down. The matching key-up is ignored, so one Enter press
                // searches once.
                if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN) && ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE))) {
                    try {
                        // Searches at once; a debounced search still pending from typing is not
                        // cancelled here.
                        presenter.searchWithText(edtSearch.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Returning false leaves the event unconsumed, so the system's own handling of
                // Done, such as closing the keyboard, still happens.
                return false;
            }
        });
    }

    @Override
    protected void applyFragmentTheme() {
        // Tints the group picture icon with the theme's font background color.
        themeManager.applyIconsColorFilterCustomColor(imgGroup, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        Drawable drawableChecked = getDrawable(R.drawable.ic_tick_checked);
        themeManager.getColoredDrawable(drawableChecked, theme.getAccentColor());
        Drawable drawableUnChecked = getDrawable(R.drawable.ic_tick_un_checked);
        themeManager.getColoredDrawable(drawableUnChecked, theme.getFontDisabledColor());
        drawableUnChecked = getDrawable(R.drawable.ic_tick_un_checked);
        themeManager.getColoredDrawable(drawableUnChecked, theme.getFontDisabledColor());

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Serializes a non-null group to JSON under KEY_GROUP. With a null group the bundle stays
     * empty, which gives create mode. A bundle is always attached, so getArguments() is non-null
     * for fragments built here.
     */
    public static BaseFragment newInstance(GroupHolder group) {
        CreateBuddyGroupFragment createBuddyGroupFragment = new CreateBuddyGroupFragment();
        Bundle bundle = new Bundle();

        if (group != null) {
            Gson gson = new Gson();
            bundle.putString("KEY_GROUP", GsonInstrumentation.toJson(gson, group));
        }

        createBuddyGroupFragment.setArguments(bundle);
        return createBuddyGroupFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending debounced searches and unregisters the presenter from its bus once the
        // views are gone.
        clearHandler();
    }


    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcons();

        if (getBuddyGroup() != null) {
            customTopBar.setTitle("Edit Group");
        } else {
            customTopBar.setTitle("New Group");
        }

        customTopBar.setRightMenuClickListener(R.drawable.ic_white_tick, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getBuddyGroup() != null) {

                    // In edit mode the tick only adds the selected participants to the existing
                    // group, whatever the name field holds.
                    presenter.addParticipants(getBuddyGroup().getGroupResponse());
                } else if (scrollHorizontal != null && scrollHorizontal.getVisibility() == View.VISIBLE) {
                    // Needs a name that is not the empty string and chat configurations that have
                    // loaded; otherwise an error is shown on the name field.
                    if (!getText(edtGroupName).equalsIgnoreCase("") && getMainActivity().getChatConfigurations() != null) {
                        presenter.createBuddyGroup(getText(edtGroupName), getGroupPicture());
                        // Hides the tick so the create request cannot be sent twice; showMessage
                        // shows it again.
                        customTopBar.hideRightIcons();
                    } else {
                        edtGroupName.setError("Please enter valid name");
                    }
                } else {
                    showInfoDialog("Please add participants");
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // imgDelete and linContent fall through to imgCheckBox, so a chip's delete icon, a row and
        // a checkbox all toggle the member stored in the view's tag.
        switch (v.getId()) {

            case R.id.imgDelete:
            case R.id.linContent:

            case R.id.imgCheckBox:
                try {
                    // The strip is updated before the presenter's member list. A missing or
                    // non-MemberBuddy tag throws, and the catch leaves both unchanged.
                    presenter.handleSelectedMembers((MemberBuddy) v.getTag(), linMembers);
                    presenter.manageMember((MemberBuddy) v.getTag());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.imgGroup:
                showCameraDialog();
                break;
        }
    }

    @Override
    public void showSuccessMessage(String message) {
        // Dismissing the dialog leaves the screen.
        showInfoDialog(message, new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object data) {
                onBackPressed();
            }
        });
    }

    @Override
    public void addGroupMember(MemberBuddy member) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent the row's root layout parameters are not resolved, so linMembers
            // applies its own default parameters when the row is added.
            View rowView = inflater.inflate(R.layout.list_item_chat_members_with_delete, null);

            ImageView imgUser = (ImageView) rowView.findViewById(R.id.imgMember);
            ImageView imgRemove = (ImageView) rowView.findViewById(R.id.imgDelete);
            AnyTextView anyTextView = (AnyTextView) rowView.findViewById(R.id.txtName);
            themeManager.applyIconsColorFilter(imgRemove, theme.getAccentColor());

            if (member.getPicture() != null && member.getPicture().getImageInfo() != null) {
                Utilities.displayImage(getActivity(), member.getPicture().getImageInfo(), imgUser, R.drawable.ic_chat_place_holder);
            } else {
                Utilities.picasso(getMainActivity()).load(R.drawable.ic_chat_place_holder).placeholder(R.drawable.ic_chat_place_holder).into(imgUser);
            }

            String name = member.getName();
            // A member without a name returns before the chip is added, so it is not shown and the
            // count stays the same.
            if (name == null) {
                return;
            }

            // The comma check comes first. "Smith, Anna" becomes "Smith", "Anna Lee, Jr" becomes
            // "Anna Lee", and "Anna Lee" becomes "Anna".
            if (name.contains(",")) {
                String[] namesArray = name.split(",");
                if (namesArray != null) {
                    name = namesArray[0];
                }
            } else if (name.contains(" ")) {
                String[] namesArray = name.split(" ");
                if (namesArray != null) {
                    name = namesArray[0];
                }
            }
            anyTextView.setText(name);

            // The member is tagged on the picture, the delete icon and the row, so a click on any
            // of them resolves to the same member.
            imgUser.setTag(member);
            imgRemove.setTag(member);
            rowView.setTag(member);
            linMembers.addView(rowView);
            // The delete icon reaches onClick's imgDelete case, which toggles the member off
            // through the presenter.
            imgRemove.setOnClickListener(this);
            showParticipants(linMembers.getChildCount());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For example, 1 gives "1 Participant", 3 gives "3 Participants", and 0 or less hides the
     * label.
     */
    private void showParticipants(int childCount) {
        try {
            if (childCount > 0) {
                txtDescription.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder();
                builder.append(childCount);
                builder.append(" ");
                if (1 < childCount) {
                    builder.append("Participants");
                } else {
                    builder.append("Participant");
                }
                txtDescription.setText(builder.toString());
            } else {
                txtDescription.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMemberBuddies(ArrayList<GroupSearching> buddies) {
        try {
            // A non-empty result is appended with addAll; a null or empty one clears every row
            // already shown.
            if (buddies != null && !buddies.isEmpty()) {
                addGroupsAdapter.addAll(buddies);
            } else {
                addGroupsAdapter.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void propertiesLoaded(MemberProfileProperties properties) {
        // A null result is ignored. Otherwise the properties are kept and the roster is requested
        // again with the stored searchString.
        if (properties != null) {
            try {
                this.memberProfileProperties = properties;
                presenter.getRoasterMembers(searchString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void refreshUi() {
        try {
            if (addGroupsAdapter != null) {
                addGroupsAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showSelectedPanel() {
        try {
            // Only switches a hidden strip to visible, so repeated calls do nothing.
            if (scrollHorizontal != null && scrollHorizontal.getVisibility() == View.GONE) {
                scrollHorizontal.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideSelectedPanel() {
        try {
            if (scrollHorizontal != null && scrollHorizontal.getVisibility() == View.VISIBLE) {
                scrollHorizontal.setVisibility(View.GONE);
                // The participant label is hidden together with the strip.
                txtDescription.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showMemberSelected(Buddy buddyTag) {
    }

    @Override
    public void showGroup(BuddyGroup buddyGroup) {

    }

    @Override
    public void showGroupPicture(String groupPicuture) {
        try {
            // Loads the picture through the S3 transfer utility and the bucket from the chat
            // configurations. If those configurations are null, the exception is caught and the
            // icon keeps its current image.
            Utilities.displayImageChatGroup(getMainActivity(), groupPicuture, imgGroup, transferUtility, new OnReceivedCallBack() {
                @Override
                public void onReceived(Object object, int reqCode) {
                }
            }, 0, R.drawable.ic_group, new CropSquareTransformation(), getMainActivity().getChatConfigurations().getBucketName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeMemberFromPanel(int childCount) {
        try {
            if (linMembers != null && linMembers.getChildCount() > childCount) {
                linMembers.removeViewAt(childCount);
                linMembers.invalidate();
                showParticipants(linMembers.getChildCount());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void disableGroupClick() {
        try {
            // Removing the listener stops taps on the group picture from opening the picker.
            imgGroup.setOnClickListener(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void disableEditGroupName() {
        try {
            edtGroupName.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void allowOnlyNotSelected() {
        try {
            setAllowNotSelectedOnly(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showGroupName(String groupName) {
        try {
            edtGroupName.setText(groupName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideKeyBoard() {
        try {
            hideKeyboard();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getArgumentsData() {
        try {
            if (getArguments().containsKey("KEY_GROUP")) {
                String groupHolder = getArguments().getString("KEY_GROUP");
                Gson gson = this.gson;
                // this.gson comes from the base class; the instanceof branch decodes through the
                // instrumentation wrapper whenever that field is non-null.
                setBuddyGroup(gson instanceof Gson
                        ? GsonInstrumentation.fromJson(gson, groupHolder, GroupHolder.class)
                        : gson.fromJson(groupHolder, GroupHolder.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initPresenters() {
        try {
            // In edit mode the presenter receives the existing group before any buddies or roster
            // members load, then both loads start with the current searchString.
            presenter = new CreateBuddyPOperationsImpl(getActivity(), this);
            if (getBuddyGroup() != null) {
                presenter.handleEditGroup(getBuddyGroup());
            }
            presenter.getBuddies();
            presenter.getRoasterMembers(searchString);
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
    public void showLoader() {
        super.showLoader();
    }

    @Override
    public void hideLoader() {
        super.hideLoader();
    }

    @Override
    public void showMessage(String message) {
        // Dismissing the dialog leaves the screen, and the tick hidden when a group is created is
        // shown again.
        showInfoDialog(message, new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object data) {
                onBackPressed();
            }
        });

        try {
            getCustomTopBar().showRightButton();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPermissionsGranted(boolean allGranted, String permission) {
        // Only a full grant of the camera permission reopens the picker; other permissions or
        // partial grants are ignored.
        if (allGranted) {
            switch (permission) {
                case Manifest.permission.CAMERA:
                    showCameraDialog();
                    break;
            }
        }
    }

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    public ArrayList<GroupSearching> getGroupSearchings() {
        return groupSearchings;
    }

    public void setGroupSearchings(ArrayList<GroupSearching> groupSearchings) {
        this.groupSearchings = groupSearchings;
    }


    private void showCameraDialog() {
        // Flow: the picker returns an image uri, ImageHelper turns it into a file,
        // Utilities.getFile builds the upload copy, and FileUploadAwsS3 uploads it. On completion
        // the callback records the file name and shows the cached copy.
        TedImagePicker.with(getMainActivity()).mediaType(MediaType.IMAGE).start(uri -> {
            ImageHelper imageHelper = new ImageHelper(getMainActivity(), uri, ImageHelper.MODE_FILE, (bitmap, path, file, mode) -> {
                String extension = FilenameUtils.getExtension(file.getName());
                // The local file is built from the chosen file's path and extension plus the
                // member id. A null result skips the upload.
                File uploaded = Utilities.getFile(file.getAbsolutePath(), extension, getMemberId());
                if (uploaded != null) {
                    FileUploadAwsS3 fileUploadAwsS3 = null;
                    try {
                        // The remote key is the group file root followed by the upload file's
                        // name, and that same name is later stored as groupPicture.
                        fileUploadAwsS3 = new FileUploadAwsS3(Constants.CHAT_FILE_ROOT_GROUP + uploaded.getName(), transferUtility, uploaded, 0, getMainActivity(), new OnReceivedCallBack() {
                            @Override
                            public void onReceived(Object object, int reqCode) {
                                // The stored name is what createBuddyGroup sends as the group
                                // picture.
                                hideLoader();
                                setGroupPicture(uploaded.getName());
                                if (uploaded.getAbsoluteFile() != null) {
                                    // Show the uploaded picture from its cached copy
                                    File photoFile = new File(getMainActivity().getCacheDir().getAbsolutePath() + "/" + Constants.CHAT_FILE_ROOT_PATH + Constants.CHAT_FILE_ROOT_GROUP + uploaded.getName());
                                    Utilities.displayImage(getActivity(), photoFile, imgGroup);
                                } else {
                                    Utilities.picasso(getMainActivity()).load(R.drawable.ic_group).into(imgGroup);
                                }
                            }
                        }, getMainActivity().getChatConfigurations().getBucketName());
                        // Starts the upload task through the instrumentation helper with no
                        // parameters.
                        AsyncTaskInstrumentation.execute((AsyncTask) fileUploadAwsS3, new Object[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Runs the image conversion as an AsyncTask; its callback starts the upload.
            AsyncTaskInstrumentation.execute((AsyncTask) imageHelper, new Void[0]);
        });
    }

    @Override
    public void showCameraForImage() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the top bar so it matches the current mode and state each time the screen
        // resumes.
        setCustomTopBar(getCustomTopBar());
    }

    public String getGroupPicture() {
        return groupPicture;
    }

    public void setGroupPicture(String groupPicture) {
        this.groupPicture = groupPicture;
    }

    @Override
    public void showCameraForGallery() {

    }

    public boolean isAllowNotSelectedOnly() {
        return allowNotSelectedOnly;
    }

    public void setAllowNotSelectedOnly(boolean allowNotSelectedOnly) {
        this.allowNotSelectedOnly = allowNotSelectedOnly;
    }

    public GroupHolder getBuddyGroup() {
        return buddyGroup;
    }

    public void setBuddyGroup(GroupHolder buddyGroup) {
        this.buddyGroup = buddyGroup;
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending runnable on the handler. An exception
     * thrown before or during unRegisterBus is caught.
     */
    private void clearHandler() {
        try {
            if (handlerCountDown != null) {
                handlerCountDown.removeCallbacksAndMessages(null);
            }
            presenter.unRegisterBus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any pending search with one for the given text, run 500 ms later. Typing "a", "an"
     * and "ann" with under 500 ms between keys searches only "ann", 500 ms after the last key.
     */
    public void startWaitTime(final String text) {
        try {
            runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        presenter.searchWithText(text);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // Cancelling first keeps at most one search pending at a time.
            handlerCountDown.removeCallbacksAndMessages(null);
            handlerCountDown.postDelayed(runnable, WAIT_TIME_MEMBER_RULE);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    public boolean isDialogAlreadyShowing() {
        return dialogAlreadyShowing;
    }

    public void setDialogAlreadyShowing(boolean dialogAlreadyShowing) {
        this.dialogAlreadyShowing = dialogAlreadyShowing;
    }
}

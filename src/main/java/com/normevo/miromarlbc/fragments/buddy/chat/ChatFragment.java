/*
 * Runs one chat conversation screen, either with a single buddy or with a group, as the view half
 * of a view/presenter pair: ChatPOpsImpl is handed this fragment and drives the screen through the
 * ChatVOperations callbacks implemented here. The partner arrives as JSON in the arguments, and
 * onViewCreated decodes it, builds views and the adapter, wires listeners and only then creates
 * the presenter, which immediately requests the first page. Every row lives in the shared chats
 * list rendered by BuddyChatAdapter, and positions passed around are indices into that list.
 * Attachments go from a picker to a caption dialog to onReceived, which builds the message, starts
 * an S3 upload and sends the message when the upload reports back.
 */
package com.normevo.miromarlbc.fragments.buddy.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.google.gson.Gson;
import com.kbeanie.imagechooser.api.ChosenFile;
import com.kbeanie.imagechooser.api.ChosenImage;
import com.kbeanie.imagechooser.api.ChosenImages;
import com.kbeanie.imagechooser.api.ChosenVideos;
import com.kbeanie.imagechooser.api.FileChooserListener;
import com.kbeanie.imagechooser.api.FileChooserManager;
import com.kbeanie.imagechooser.api.ImageChooserListener;
import com.kbeanie.imagechooser.api.ImageChooserManager;
import com.kbeanie.imagechooser.api.VideoChooserListener;
import com.kbeanie.imagechooser.api.VideoChooserManager;
import com.kbeanie.multipicker.api.CameraVideoPicker;
import com.kbeanie.multipicker.api.VideoPicker;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.BuddyChatAdapter;
import com.normevo.miromarlbc.callbacks.OnReceivedCallBack;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.ChatConstants;
import com.normevo.miromarlbc.dialogs.ChatFileDialog;
import com.normevo.miromarlbc.fragments.PdfPageFragment;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.buddy.preview.VideoViewFragment;
import com.normevo.miromarlbc.fragments.buddy.profile.ChatProfileFragment;
import com.normevo.miromarlbc.model.ImageInfo;
import com.normevo.miromarlbc.model.chat.BuddyResponse;
import com.normevo.miromarlbc.model.chat.GroupResponse;
import com.normevo.miromarlbc.model.chat.ImageResponse;
import com.normevo.miromarlbc.model.chat.MessageResponse;
import com.normevo.miromarlbc.model.concierge.ConciergeReservation;
import com.normevo.miromarlbc.model.member.SettingsConfiguration;
import com.normevo.miromarlbc.utils.AWSUtil;
import com.normevo.miromarlbc.utils.EncryptionDecription;
import com.normevo.miromarlbc.utils.FileUploadAwsS3;
import com.normevo.miromarlbc.utils.ImageHelper;
import com.normevo.miromarlbc.utils.Mapper;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;
import com.normevo.websockets.utils.Constants;

import gun0912.tedimagepicker.builder.TedImagePicker;
import gun0912.tedimagepicker.builder.type.MediaType;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

/**
 * Listens to clicks and long clicks on message rows, to several picker libraries and to
 * OnReceivedCallBack actions; of the older imagechooser callbacks only onFileChosen does any work.
 */
public class ChatFragment extends BaseFragment implements OnClickListener, ChatVOperations, OnLongClickListener, ImageChooserListener, VideoChooserListener, FileChooserListener, OnReceivedCallBack,VideoPickerCallback {

    View view;
    ImageView btnSendChat;
    AnyEditTextView edtChatBox;
    /**
     * Backing list for the adapter, which is built from getChats() in initViews; older pages are
     * inserted at the front by showChat and live messages appended by showSingleMessage, so index
     * 0 is the oldest row loaded.
     */
    private ArrayList<MessageResponse> chats = new ArrayList<>();
    RecyclerView recyclerMessages;
    private BuddyChatAdapter buddyChatAdapter;
    private ChatPOpsImpl presenter;
    ImageView picImage;
    LinearLayout linContainerDeleteChat, linContainerSection, linSecondRoot, viewGeneric;
    LinearLayout linRecordVideo, linImportVideo, linPhotoGallery, linCamera, linDocument, layoutChatbox, linRoot, linInner;
    AnyTextView txtCamera, txtPhotoGallery, txtRecordVideo, txtImportVideo, txtDocument, txtCancel, txtSectionHeading;
    AnyTextView txtTyping, txtNothingToType, txtDeleteChat;
    RelativeLayout relBackground;

    private BuddyResponse buddyResponse;
    private GroupResponse groupResponse;
    /**
     * Set from the arguments and used to pick the class the partner JSON is decoded into; most
     * later code instead tests getBuddyResponse() == null to tell a group chat from a buddy chat.
     */
    private boolean isGroup;


    /**
     * Scroll state seen on the previous callback, so the top-of-list load fires only on the change
     * into idle and not on every idle report.
     */
    private int previousState;
    private PopupWindow popUpMessageOptions;
    /**
     * Index of the message whose option popup was opened last; the popup's dismiss listener uses
     * it to clear that row's selection.
     */
    private int positionSelected;
    View divider1, divider2, divider3, divider4, divider5, divider6, divider7;
    private HashMap<Integer, Integer> listOfUpdates = new HashMap<>();
    private LinearLayoutManager verticalHorizontalManager;
    private int firstVisibleItem;
    /**
     * Path handed to CameraVideoPicker in onActivityResult; it is written to the saved state under
     * "picker_path" and read back in onActivityCreated so it survives the fragment being recreated
     * while the camera is open.
     */
    private String pickerPath;

    private CameraVideoPicker cameraPicker;
    private VideoPicker videoPicker;




    private AWSUtil util;
    private TransferUtility transferUtility;

    private ChatFileDialog fileDialog;

    private ImageChooserManager imageChooserManager;
    private VideoChooserManager videoChooserManager;

    private FileChooserManager fileChooserManager;
    private int chooserType;
    private String mediaPath;

    private String finalPath;


    private String thumbPath,thumbPathSmall;

    /**
     * Most recent file passed to showCaptionDialog; the UPLOAD_IMAGE, UPLOAD_VIDEO, UPLOAD_FILE,
     * PLAY_VIDEO and SHOW_DOCUMENT actions in onReceived all act on this field, so a new pick
     * before the dialog answers replaces the file those actions use.
     */
    private File file;

    //Chat File Uploads
    private String caption;
    /**
     * Settings read once in onCreate; its nskey is the key passed to EncryptionDecription._encrypt
     * for outgoing text and captions.
     */
    private SettingsConfiguration configuration;
    /**
     * Copy of the configuration's nskey taken in onCreate; it is passed to the presenter and used
     * to decrypt copied text, while the send paths reread getConfiguration().getNskey().
     */
    private String nskey;

    /**
     * Overlay bound by ButterKnife in onCreateView; it is made visible when sending is disabled
     * and hidden again in enableSendMessageButton, with a null check in both.
     */
    @BindView(R.id.disabledView)View disabledView;


    /**
     * Runs before the view exists, so the settings, the key and the TransferUtility are ready when
     * initViews builds the adapter; getSettingsConfiguration must return a non-null value because
     * getNskey is called on it directly.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configuration = prefHelper.getSettingsConfiguration();
        nskey = configuration.getNskey();

        if (Build.VERSION.SDK_INT>=24){
            try{
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());



        // The TransferUtility created here is shared by the adapter, the group avatar loader in
        // setCustomTopBar and every FileUploadAwsS3 started in onReceived.
        util = new AWSUtil();
        transferUtility = util.getTransferUtility(getMainActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_chat, container, false);
        // Binding only fills the @BindView field disabledView; every other view is looked up by
        // hand in initViews.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only pickerPath is saved; other picker state such as mediaPath or the chooser managers
        // is rebuilt lazily in onActivityResult.
        outState.putString("picker_path", pickerPath);
        super.onSaveInstanceState(outState);

    }


    /**
     * The order of the four calls matters: the partner must be set before initViews and the
     * listeners use it, and the presenter is created last because its first getMessages call can
     * reach showChat, which touches the adapter and the recycler.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        getArgumentsData();
        initViews();
        setEventListeners();
        initPresenters();
        // In a one-to-one chat, blocking in either direction disables the input row; group chats
        // skip this check here.
        if (!isGroup && getBuddyResponse()!=null && (getBuddyResponse().isYouBlockedBuddy()||getBuddyResponse().isBuddyBlockedYou())){
            disableSendMessage();
        }
    }

    /**
     * Finds every view of the layout by id and builds the list and adapter; the attachment sheet
     * reuses ids named for other menus, so the camera option is txtContactInfo, gallery txtMute,
     * record video txtUnfriend, import video txtBlock and document txtDeleteGroup.
     */
    private void initViews() {

        recyclerMessages = (RecyclerView) view.findViewById(R.id.recyclerMessages);
        btnSendChat = (ImageView) view.findViewById(R.id.btnSendChat);
        edtChatBox = (AnyEditTextView) view.findViewById(R.id.edtChatBox);
        picImage = (ImageView) view.findViewById(R.id.picImage);
        viewGeneric = (LinearLayout) view.findViewById(R.id.viewGeneric);
        txtCamera = (AnyTextView) view.findViewById(R.id.txtContactInfo);
        txtPhotoGallery = (AnyTextView) view.findViewById(R.id.txtMute);
        txtRecordVideo = (AnyTextView) view.findViewById(R.id.txtUnfriend);
        txtImportVideo = (AnyTextView) view.findViewById(R.id.txtBlock);
        txtDocument = (AnyTextView) view.findViewById(R.id.txtDeleteGroup);
        linSecondRoot = view.findViewById(R.id.linSecondRoot);
        txtCancel = (AnyTextView) view.findViewById(R.id.txtCancel);
        txtNothingToType = (AnyTextView) view.findViewById(R.id.txtNothingToType);
        txtTyping = (AnyTextView) view.findViewById(R.id.txtTyping);
        linRecordVideo = (LinearLayout) view.findViewById(R.id.linContainerUnFriend);
        linImportVideo = (LinearLayout) view.findViewById(R.id.linContainerBlock);
        linPhotoGallery = (LinearLayout) view.findViewById(R.id.linContainerMute);
        linCamera = (LinearLayout) view.findViewById(R.id.linContainerContactInfo);
        linDocument = (LinearLayout) view.findViewById(R.id.linContainerDeleteGroup);
        layoutChatbox = (LinearLayout) view.findViewById(R.id.layout_chatbox);
        linContainerSection = (LinearLayout) view.findViewById(R.id.linContainerSection);
        txtSectionHeading = (AnyTextView) view.findViewById(R.id.txtSectionHeading);
        relBackground = view.findViewById(R.id.relBackground);
        linInner = view.findViewById(R.id.linInner);
        linRoot = view.findViewById(R.id.linRoot);

        linContainerDeleteChat = view.findViewById(R.id.linContainerDeleteChat);

        //Dividers

        divider1 = view.findViewById(R.id.divider1);
        divider2 = view.findViewById(R.id.divider2);
        divider3 = view.findViewById(R.id.divider3);
        divider4 = view.findViewById(R.id.divider4);
        divider5 = view.findViewById(R.id.divider5);
        divider6 = view.findViewById(R.id.divider6);
        divider7 = view.findViewById(R.id.divider7);

        // The delete-chat row of the shared sheet layout is hidden, leaving the five attachment
        // options plus Cancel.
        linContainerDeleteChat.setVisibility(View.GONE);

        txtSectionHeading.setText(getString(R.string.chat_options_header));
        txtCamera.setText(getString(R.string.txt_camera));
        txtPhotoGallery.setText(getString(R.string.txt_photo_gallery));
        txtRecordVideo.setText(getString(R.string.txt_record_video));
        txtImportVideo.setText(getString(R.string.txt_import_video));
        txtDocument.setText(getString(R.string.txt_Document));

        // A maximum message length is applied only when chat configurations exist; without them
        // the box accepts text of any length.
        if (getMainActivity().getChatConfigurations()!=null){
            edtChatBox.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getMainActivity().getChatConfigurations().getMessageLength())});
        }


        // Vertical and not reversed, so position 0 is drawn at the top; this is what lets the
        // scroll listener treat the first completely visible position 0 as reaching the oldest
        // loaded message.
        verticalHorizontalManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        recyclerMessages.setLayoutManager(verticalHorizontalManager);


        // The adapter receives this fragment as its click listener, long-click listener and
        // OnReceivedCallBack, plus the transfer utility, chat configurations and nskey; the row
        // callbacks therefore land in onClick, onLongClick and onReceived below.
        buddyChatAdapter = new BuddyChatAdapter(getActivity(), getChats(), getMemberId(), this,
                this, transferUtility, getMainActivity().getChatConfigurations(),getConfiguration().getNskey(),this);
        recyclerMessages.setAdapter(buddyChatAdapter);





    }

    /**
     * Wires paging on scroll, sending, typing notifications and the attachment sheet; every
     * handler reaches the presenter, so it must run after initPresenters has set it or the calls
     * fail and are caught.
     */
    @Override
    protected void setEventListeners() {
        recyclerMessages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


                // Any scroll activity first closes an open message popup, since the popup is
                // anchored to the window top and would no longer sit over the row it belongs to.
                int firstVisibleItemCompletel = verticalHorizontalManager.findFirstCompletelyVisibleItemPosition();
                try {
                    dismissPopUp();
                    // Example: a drag that ends with row 0 fully shown goes DRAGGING, SETTLING,
                    // then IDLE; the IDLE callback sees previousState SETTLING and requests one
                    // older page, while a later IDLE report with previousState already IDLE
                    // requests nothing.
                    if (firstVisibleItemCompletel == 0 && newState == RecyclerView.SCROLL_STATE_IDLE && previousState != RecyclerView.SCROLL_STATE_IDLE) {
                        // Reached the top: load older messages
                        Log.e(ChatFragment.class.getSimpleName(), "Item no Called");
                        // Passes the buddy when there is one and the group otherwise, the same
                        // choice initPresenters makes for the first page.
                        presenter.getMessages(getBuddyResponse()==null?getGroupResponse():getBuddyResponse());
                    }

                    previousState = newState;
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });


        btnSendChat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box sends nothing; the text is read through getText on every click and
                // is not trimmed here.
                if (!getText(edtChatBox).equalsIgnoreCase("")) {
                    // The constructor flag is true when there is no buddy, so group messages and
                    // buddy messages are built differently; the recipient is the group id or the
                    // buddy's member id to match.
                    MessageResponse messageResponse = new MessageResponse(getBuddyResponse() == null);
                    messageResponse.setRecipientId(getBuddyResponse() == null ? getGroupResponse().getGroupId() : getBuddyResponse().getMemberId());



                    // The text is sent only in encrypted form: with no configuration or no nskey
                    // the click does nothing, and an encryption failure drops the message after
                    // printing the stack trace; clearing the box is left to the presenter through
                    // clearChatBox.
                    if (getConfiguration()!=null && getConfiguration().getNskey()!=null) {
                        try {
                            messageResponse.setMessage(EncryptionDecription._encrypt(getText(edtChatBox), getConfiguration().getNskey()));
                            presenter.sendMessage(messageResponse);
                        } catch (Exception ex) {
                            ex.printStackTrace();

                        }
                    }
                }
            }
        });

        edtChatBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                try {
                    // beforeTextChanged runs for every edit, so enableTyping is called per
                    // keystroke with the group id or buddy id; afterTextChanged then calls
                    // holdForTyping with false, leaving the timing of the typing indicator to the
                    // presenter.
                    presenter.enableTyping(getBuddyResponse() == null ? getGroupResponse().getGroupId() : getBuddyResponse().getMemberId(), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    presenter.holdForTyping(getBuddyResponse() == null ? getGroupResponse().getGroupId() : getBuddyResponse().getMemberId(), false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The attach icon and the Cancel row both go through managePicker, so whether the sheet
        // opens or closes is decided in the presenter, which shows it with showPicker and hides it
        // with hidePicker.
        picImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.managePicker();
            }
        });


        // Each sheet option only forwards to the presenter; the pickers themselves are launched
        // from showCameraDialog, showGallery, showVideoFromCamera, showVideoGallery and
        // showDocumentPicker.
        txtCamera.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.pickImageFromCamera();
            }
        });
        txtPhotoGallery.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.pickImageFromGallery();
            }
        });
        txtRecordVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.pickVideoFromCamera();
            }
        });

        txtImportVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.pickVideoFromGallery();
            }
        });
        txtDocument.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.pickFromDocument();
            }
        });
        txtCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.managePicker();
            }
        });
    }

    /**
     * Applies fixed colours rather than theme colours to the input text (black, with a
     * half-transparent black hint), the sheet background and the option labels, and the theme's
     * primary colour to the sheet header and the chat box; any failure is printed and the
     * remaining steps are skipped.
     */
    @Override
    protected void applyFragmentTheme() {
        try {

            Drawable keyboardArrowRight = getDrawable(R.drawable.ic_keyboard_arrow_right_white_24dp);
            Drawable addDrawable = getDrawable(R.drawable.ic_add_white);
            keyboardArrowRight = themeManager.getColoredDrawable(addDrawable, theme.getFontPrimaryColor());
            themeManager.applyPrimaryColor(linContainerSection);




            edtChatBox.setTextColor(Color.parseColor("#000000"));



            edtChatBox.setHintTextColor(Color.parseColor("#80000000"));
            themeManager.applyBackgroundCustomColor(linSecondRoot,"#EDF0F1");
            themeManager.applyCustomFontColor(txtCamera,"#000000");
            themeManager.applyCustomFontColor(txtTyping,"#ffffff");
            themeManager.applyCustomFontColor(txtPhotoGallery,"#000000");
            themeManager.applyCustomFontColor(txtImportVideo,"#000000");
            themeManager.applyCustomFontColor(txtRecordVideo,"#000000");
            themeManager.applyCustomFontColor(txtDocument,"#000000");
            themeManager.applyCustomFontColor(txtCancel,"#000000");
            themeManager.applyCustomFontColor(txtNothingToType,"#000000");
            themeManager.applyPrimaryFontColor(txtSectionHeading);

            // The tinted delete and copy drawables are built here but not attached to any view in
            // this method.
            Drawable deleteChatDraw = Utilities.getDrawableForViews(getMainActivity(), R.drawable.ic_delete_white_24dp);
            deleteChatDraw = BaseApplication.themeManager.getColoredDrawable(deleteChatDraw, BaseApplication.theme.getFontPrimaryColor());
            deleteChatDraw.invalidateSelf();

            Drawable copyDrawable = Utilities.getDrawableForViews(getMainActivity(), R.drawable.ic_copy);
            copyDrawable = BaseApplication.themeManager.getColoredDrawable(copyDrawable, BaseApplication.theme.getFontPrimaryColor());
            themeManager.applyPrimaryColor(layoutChatbox);


        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the camera path saved in onSaveInstanceState, so a CameraVideoPicker created
        // later in onActivityResult points at the file the camera wrote.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("picker_path")) {
                pickerPath = savedInstanceState.getString("picker_path");
            }
        }

    }

    /**
     * Serialises the partner with Gson under "key_buddy"; getArgumentsData uses the flag alone to
     * choose GroupResponse or BuddyResponse when decoding, so the flag must match the object's
     * real type.
     */
    public static BaseFragment newInstance(Object buddyObject, boolean isGroup){
        ChatFragment chatFrag = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_buddy", new Gson().toJson(buddyObject));
        bundle.putBoolean("key_is_group", isGroup);
        chatFrag.setArguments(bundle);
        return chatFrag;
    }

    /**
     * Undoes what the screen set up: stops the typing notice for the current partner, unregisters
     * the presenter from its bus, marks the chat inactive, clears the main activity's active chat
     * and posts a REFRESH_SCREEN event; an exception in an earlier step skips the later ones.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            presenter.disableTyping(getBuddyResponse() != null ? getBuddyResponse().getMemberId() : getGroupResponse().getGroupId(), false);
            presenter.unRegisterBus();
            markChatStatus(false);
            getMainActivity().setActiveChat(null);
            try{
                // Posting on the default EventBus lets any subscriber to REFRESH_SCREEN redraw
                // after the chat closes; a failure here is caught separately so it is printed on
                // its own.
                EventBus.getDefault().post(new WebSocketEvent(Constants.MESSAGE_TYPES.REFRESH_SCREEN, ""));
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Called from onResume, so title, avatar and status are refreshed every time the screen
     * returns; it also asks the presenter to refresh the buddy's status, which ends in showOnline
     * or showOffline.
     */
    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);

        try {
            customTopBar.hideRightIcons();
            presenter.manageBuddyStatus();
            if (getBuddyResponse() != null) {
                customTopBar.setTitle(getBuddyResponse().getName());
                // A buddy without a picture passes a null ImageInfo, and the placeholder drawable
                // is shown, cropped to a circle like a real photo.
                Utilities.displayImage(getMainActivity(), getBuddyResponse().getPicture() == null ? null : getBuddyResponse().getPicture().getImageInfo(), customTopBar.getRightIcon(), R.drawable.ic_chat_place_holder, new CropCircleTransformation());
                customTopBar.setRightMenuClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        replaceFragment(ChatProfileFragment.newInstance(getBuddyResponse(), false));
                    }
                });
            } else {
                // For groups the title, avatar and profile link are set only when recipientStatus
                // is 1; with any other value the bar keeps its right icons hidden and no click
                // listener is set.
                if (getGroupResponse().getRecipientStatus() == 1) {
                    customTopBar.setTitle(getGroupResponse().getGroupName());

                    // Group pictures are fetched from the chat bucket under CHAT_FILE_ROOT_GROUP
                    // plus the stored picture name, with the group avatar drawable as placeholder;
                    // the result callback passed here does nothing.
                    Utilities.displayImageChatGroup(getMainActivity(), com.normevo.miromarlbc.model.chat.Constants.CHAT_FILE_ROOT_GROUP+getGroupResponse().getGroupPicture(), customTopBar.getRightIcon(), transferUtility, new OnReceivedCallBack() {
                        @Override
                        public void onReceived(Object object, int pos) {

                        }
                    },0, R.drawable.ic_group_avatar, new CropCircleTransformation(),getMainActivity().getChatConfigurations().getBucketName());


                    customTopBar.setRightMenuClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Re-read at click time because onGroupResponseReceived can replace
                            // the stored group after this listener was attached.
                            if (getGroupResponse().getRecipientStatus() == 1 || getGroupResponse().getStatus()!=2) {
                                ChatProfileFragment chatProfileFragment = (ChatProfileFragment) ChatProfileFragment.newInstance(getGroupResponse(), true);
                                // Only the group profile gets this fragment as its target
                                // fragment; the buddy profile is opened without one.
                                chatProfileFragment.setTargetFragment(ChatFragment.this, 0);
                                replaceFragment(chatProfileFragment);
                            }
                        }
                    });
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * A tap on a row background only clears any selection; a tap on text or an image clears the
     * selection and opens a preview of the message.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relLeftRoot:
            case R.id.relRightRoot:
                presenter.clearSelection(chats);
                break;

            case R.id.txtRightText:
            case R.id.txtLeftText:
            case R.id.imageLeftImage:
            case R.id.imageRight:
                try {
                    presenter.clearSelection(chats);
                    // Image views carry the MessageResponse itself as their tag, text views carry
                    // the row index; both paths skip the preview for status 7 or higher, the value
                    // deleteMessage and the delete popup assign.
                    if (v.getTag() instanceof MessageResponse) {
                        if (((MessageResponse) v.getTag()).getStatus()<7) {
                            presenter.handlePreview(((MessageResponse) v.getTag()));


                        }
                    } else {
                        try {

                            MessageResponse m  = chats.get((int) v.getTag());
                            if(m.getStatus()<7){
                                presenter.handlePreview(chats.get((int) v.getTag()));



                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Decodes the partner from the arguments and also registers it as the main activity's active
     * chat, which onDestroyView clears; if the arguments are missing the exception is printed and
     * neither partner is set.
     */
    @Override
    public void getArgumentsData() {

        try {
            String buddyObject = getArguments().getString("key_buddy");
            isGroup = getArguments().getBoolean("key_is_group");
            if (buddyObject != null) {
                if (isGroup) {
                    setGroupResponse(gson.fromJson(buddyObject, GroupResponse.class));
                    getMainActivity().setActiveChat(getGroupResponse());
                } else {
                    setBuddyResponse(gson.fromJson(buddyObject, BuddyResponse.class));
                    getMainActivity().setActiveChat(getBuddyResponse());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            // Marking the chat active on each resume pairs with markChatStatus(false) in
            // onDestroyView.
            markChatStatus(true);
            setCustomTopBar(getCustomTopBar());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The presenter gets its own copy of nskey and the chat configurations; it fetches deleted
     * messages before asking for the first page of the buddy or group conversation.
     */
    @Override
    public void initPresenters() {
        try {

            presenter = new ChatPOpsImpl(getMainActivity(), this, getMemberId(), getClientId(), nskey,getMainActivity().getChatConfigurations());
            presenter.getDeletedMessages();
            presenter.getMessages(getBuddyResponse() == null ? getGroupResponse() : getBuddyResponse());
        }catch (Exception e){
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
    public void showMessage(String message) {
        showInfoDialog(message);
    }

    /**
     * Each page is prepended in its own order, so older messages end up above the ones already
     * shown. For example, chats [m5, m6] and page [m3, m4] become [m3, m4, m5, m6]. Each insert is
     * announced one row at a time. A null or empty page calls showEmptyChat only when no messages
     * are listed yet.
     */
    @Override
    public void showChat(ArrayList<MessageResponse> c) {
        try {
            if (c != null && !c.isEmpty() && chats != null) {
                // hideEmptyChat also calls presenter.configureChat, so this runs once for every
                // non-empty page that arrives.
                hideEmptyChat();
                for (int i = 0; i < c.size(); i++) {
                    this.chats.add(i, c.get(i));
                    buddyChatAdapter.notifyItemInserted(i);
                }
            } else if (chats == null || chats.isEmpty()) {
                showEmptyChat();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows Single Message
     *
     * @param message Message
     */
    @Override
    public void showSingleMessage(MessageResponse message) {
        // Appends at the end without notifying the adapter; the new row appears once a later
        // notify call such as notifyAtLast refreshes it, and a null message is ignored.
        if (message!=null){
            try {
                hideEmptyChat();
                chats.add(message);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Disables the whole input row and shows the overlay above it; enableSendMessageButton
     * reverses every one of these steps, whereas disableSendMessageButton only disables the send
     * button.
     */
    @Override
    public void disableSendMessage() {



        try {
            if (disabledView!=null){
                disabledView.setVisibility(View.VISIBLE);
            }



            btnSendChat.setEnabled(false);
            picImage.setEnabled(false);
            edtChatBox.setEnabled(false);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Notify Chat Position
     *
     * @param position
     */
    @Override
    public void notifyChatUpdate(int position) {
        try {
            buddyChatAdapter.notifyItemChanged(position);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Refreshes and scrolls to the newest row; with five messages both calls use index 4.
     */
    @Override
    public void notifyAtLast() {
        try {
            buddyChatAdapter.notifyItemChanged(chats.size() - 1);
            scrollTo(chats.size() - 1);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Positions at or past the end are ignored, so with five messages scrollTo(5) does nothing and
     * scrollTo(4) moves to the last row.
     */
    @Override
    public void scrollTo(int position) {
        try {
            if (chats != null && chats.size() > position) {
                recyclerMessages.scrollToPosition(position);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void disableSendMessageButton() {
        try {
            btnSendChat.setEnabled(false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void enableSendMessageButton() {
        try {
            if (disabledView!=null){
                disabledView.setVisibility(View.GONE);
            }
            btnSendChat.setEnabled(true);
            picImage.setEnabled(true);
            edtChatBox.setEnabled(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void clearChatBox() {
        try {
            edtChatBox.setText("");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The typing text is shown as the top bar's subtitle and revealed with the expand animation;
     * hideTyping collapses it only while the top bar is visible.
     */
    @Override
    public void showTyping(String s) {
        try {
            getCustomTopBar().setSubTitle(s);
            expand(getCustomTopBar().getSubTitleView());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void hideTyping() {
        try {
            if (getCustomTopBar() != null && getCustomTopBar().getVisibility() == View.VISIBLE) {
                collapse(getCustomTopBar().getSubTitleView());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Marks a message with status 2 only when it was sent by the current member and its id
     * matches; the search stops at the first match and only that row is redrawn.
     */
    @Override
    public void updateStatus(MessageResponse message) {
        try {
            if (message != null && chats != null && !chats.isEmpty()) {
                for (MessageResponse m : chats) {
                    if (message.getMessageId() == m.getMessageId() && message.getSenderId() == getMemberId()) {
                        m.setStatus(2);
                        buddyChatAdapter.notifyItemChanged(chats.indexOf(m));
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks a matching message with status 7 only when someone else sent it, so the current
     * member's own messages are left to the delete popup; pos counts alongside the loop so it
     * equals the row index of the match.
     */
    @Override
    public void deleteMessage(MessageResponse message) {
        try {
            if (message != null && chats != null && !chats.isEmpty()) {
                int pos = 0;
                for (MessageResponse m : chats) {
                    if (message.getMessageId() == m.getMessageId() && message.getSenderId() != getMemberId()) {
                        m.setStatus(7);
                        buddyChatAdapter.notifyItemChanged(pos);
                        break;
                    }
                    pos++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Removes in place every message of type 444 from the given list; the iterator's remove avoids
     * the ConcurrentModificationException a list.remove inside the for-each would throw.
     */
    @Override
    public void clearHeaders(ArrayList<MessageResponse> messages) {
        try {
            if (messages != null && !messages.isEmpty()) {
                Iterator<MessageResponse> iterator = messages.iterator();
                while (iterator.hasNext()) {
                    MessageResponse message = iterator.next();
                    if (message.getMessageType() == 444) {
                        iterator.remove();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notifyAdapter(boolean shouldNotify) {
        // A full refresh runs only when the caller asks for it; false does nothing.
        if (shouldNotify) {
            try {
                buddyChatAdapter.notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void markChatStatus(boolean isActive) {
        try {
            // The main activity keeps the flag; onResume sets it to true and onDestroyView to
            // false.
            getMainActivity().setChatActive(isActive);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Show Camera
     */
    @Override
    public void showCameraDialog() {


        // Opens the TedImagePicker image picker, the same flow showGallery uses; ImageHelper in
        // MODE_FILE turns the picked URI into a file and the caption dialog opens with type 2, the
        // message type UPLOAD_IMAGE later assigns.
        TedImagePicker.with(getMainActivity()).mediaType(MediaType.IMAGE).start(uri -> {

            ImageHelper helper = new ImageHelper(getMainActivity(), uri, ImageHelper.MODE_FILE, (bitmap, path, chosenFile, mode) -> {
                if (chosenFile!=null){
                    showCaptionDialog(chosenFile,2,chosenFile.getAbsolutePath());
                }
            });
            helper.execute();

        });




    }

    /**
     * Launch Image Picker
     */
    @Override
    public void showGallery() {

        try {
            // Same flow as showCameraDialog; if the helper produces no file the dialog is not
            // opened and nothing is sent.
            TedImagePicker.with(getMainActivity()).mediaType(MediaType.IMAGE).start(uri -> {

                ImageHelper helper = new ImageHelper(getMainActivity(), uri, ImageHelper.MODE_FILE, (bitmap, path, chosenFile, mode) -> {
                    if (chosenFile != null) {
                        showCaptionDialog(chosenFile, 2,chosenFile.getAbsolutePath());
                    }
                });
                helper.execute();

            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Launch Video Picker
     */
    @Override
    public void showVideoGallery() {

        try {
            // Picked videos are handed to the presenter's getVideoPath instead of going straight
            // to the caption dialog; the dialog for videos is opened from onVideoCompressed with
            // type 3.
            TedImagePicker.with(getMainActivity()).mediaType(MediaType.VIDEO).title("Select Video").start(uri -> {

                ImageHelper helper = new ImageHelper(getMainActivity(), uri, ImageHelper.MODE_FILE, (bitmap, path, chosenFile, mode) -> {
                    if (chosenFile != null) {
                        presenter.getVideoPath(chosenFile);
                    }
                });
                helper.execute();

            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Launch Video From Camera
     */
    @Override
    public void showVideoFromCamera() {

        try {
            // Uses the same TedImagePicker video selection as showVideoGallery, so both video
            // options end in getVideoPath.
            TedImagePicker.with(getMainActivity()).mediaType(MediaType.VIDEO).title("Select Video").start(uri -> {

                ImageHelper helper = new ImageHelper(getMainActivity(), uri, ImageHelper.MODE_FILE, (bitmap, path, chosenFile, mode) -> {
                    if (chosenFile != null) {
                        presenter.getVideoPath(chosenFile);
                    }
                });
                helper.execute();

            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Dialog Of Chat Files
     *
     * @param chosenFile File Chosen For Uploading
     */
    @Override
    public void showCaptionDialog(File chosenFile, int type, String path) {
        // Remembers the file for the later onReceived action and opens ChatFileDialog as a full
        // fragment with this fragment as its target; the type is 2 for images, 3 for videos and 4
        // for documents, matching the message types onReceived assigns, and the receiver name is
        // the buddy's name or the group name.
        try {
            this.file = chosenFile;
            fileDialog = new ChatFileDialog();
            Bundle bundle = new Bundle();
            bundle.putString("receiver_file_path", path);
            bundle.putString("receiver_name", getBuddyResponse() != null ? getBuddyResponse().getName() : getGroupResponse().getGroupName());
            bundle.putInt("key_video", type);
            bundle.putString("receiver_file_video", chosenFile.getAbsolutePath());
            fileDialog.setArguments(bundle);
            fileDialog.setTargetFragment(this, 0);
            replaceFragment(fileDialog);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Play Video With URL
     *
     * @param filePath Local URL
     */
    @Override
    public void playVideo(String filePath) {
        // The path is a local file path, used as passed to the video screen.
        replaceFragment(VideoViewFragment.newInstance(filePath));
    }

    /**
     * Show Picture On The Screen
     *
     * @param filePath File URL
     */
    @Override
    public void showPicture(ImageInfo filePath) {
        getMainActivity().showImageViewVideo(filePath);
    }

    /**
     * Show Picker Dialog
     */
    @Override
    public void showPicker() {
        // The keyboard is hidden first so the sheet does not open beneath it; the slide-in runs
        // only when the sheet is GONE, so repeated calls do not replay the animation.
        try {
            Utilities.hideKeyboardEditText(getMainActivity(), edtChatBox);
            if (viewGeneric.getVisibility() == View.GONE) {
                showPicker(viewGeneric, getMainActivity().animSlideInBottom);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Hide Picker Dialog
     */
    @Override
    public void hidePicker() {
        try {
            // Mirrors showPicker: the slide-out runs only when the sheet is visible, and the
            // keyboard is hidden in both cases.
            if (viewGeneric.getVisibility() == View.VISIBLE) {
                hidePicker(viewGeneric, getMainActivity().animSlideOutBottom);
            }
            Utilities.hideKeyboardEditText(getMainActivity(), edtChatBox);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void notifyAdapterChange(MessageResponse messageResponse, int positionSelected) {
        try {
            // Clears the selection flag and redraws that row; the popup's dismiss listener calls
            // this for positionSelected.
            messageResponse.setSelected(false);
            buddyChatAdapter.notifyItemChanged(positionSelected);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Show DocumentPicker
     */
    @Override
    public void showDocumentPicker() {
        // A new manager replaces the field on each call, and onActivityResult forwards request
        // code 500 to it, which in turn reaches onFileChosen.
        fileChooserManager = new FileChooserManager(this);
        fileChooserManager.setFileChooserListener(ChatFragment.this);
        try {
            fileChooserManager.choose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show Document
     *
     * @param path
     */
    @Override
    public void showDocument(String path) {
        try {
            // The document opens in PdfPageFragment with the file path and the KEY_IS_DOCUMENT
            // flag set.
            Bundle arg = new Bundle();
            arg.putString("receiver_file_path", path);
            arg.putBoolean(com.normevo.miromarlbc.dao.Constants.KEY_IS_DOCUMENT, true);

            PdfPageFragment pdfPageF = new PdfPageFragment();
            pdfPageF.setArguments(arg);
            replaceFragment(pdfPageF);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Show Date Header
     *
     * @param date
     */
    @Override
    public void showDate(String date) {

    }

    /**
     * Show Date Header
     *
     * @param message
     */
    @Override
    public void showHeader(MessageResponse message) {
        try {
            if (message != null) {
                txtTyping.setText(message.getMessage());
                txtTyping.setVisibility(View.VISIBLE);
                txtTyping.setVisibility(View.GONE);
            } else {
                collapse(txtTyping);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Hides Date
     */
    @Override
    public void hideDate() {

    }

    /**
     * Show PopUp Options For Message
     *
     * @param popUpParentView View To Inflate on
     */
    @Override
    public void showMessagePopUp(View popUpParentView, int position) {
        // Builds the option popup for one row: copy appears only for type 1, reply only closes the
        // popup, and delete picks between deleting for everyone and for me by sender;
        // positionSelected records the row so the dismiss listener can clear its selection.
        if (chats != null) {
            positionSelected = position;
            MessageResponse messageItem = chats.get(position);
            if (messageItem != null) {
                final LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View customView = layoutInflater.inflate(R.layout.pop_up_chat_messages, null);

                RelativeLayout linTopPopUp = customView.findViewById(R.id.linTopPopUpH1);
                themeManager.applyPrimaryColor(linTopPopUp);

                ImageView imgDel = customView.findViewById(R.id.btnDelete);
                ImageView imgCopy = customView.findViewById(R.id.btnCopy);
                ImageView imgReply = customView.findViewById(R.id.btnCancel);

                // All three icons are tinted with the theme's primary font colour so they match
                // the header tinted just above.
                BaseApplication.themeManager.applyIconsColorFilter(imgReply, BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                BaseApplication.themeManager.applyIconsColorFilter(imgCopy, BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                BaseApplication.themeManager.applyIconsColorFilter(imgDel, BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());

                if (messageItem.getMessageType() != 1) {
                    // Only text messages can be copied
                    imgCopy.setVisibility(View.INVISIBLE);
                }

                imgReply.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popUpMessageOptions != null) {
                            if (popUpMessageOptions.isShowing()) {
                                popUpMessageOptions.dismiss();
                            }
                        }
                    }
                });

                imgCopy.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popUpMessageOptions != null) {
                            if (popUpMessageOptions.isShowing()) {
                                popUpMessageOptions.dismiss();
                                // Messages are stored encrypted, so copying decrypts with the
                                // nskey copy before putting the text on the clipboard; the toast
                                // appears only when setClipboard reports success.
                                boolean isCopied = Utilities.setClipboard(getMainActivity(),EncryptionDecription._decrypt(chats.get(position).getMessage(),getNskey()));
                                if (isCopied) {
                                    showToast(getString(R.string.txt_copy_to_clip_board));
                                }
                            }
                        }
                    }
                });

                imgDel.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (popUpMessageOptions != null) {
                                if (popUpMessageOptions.isShowing()) {
                                    popUpMessageOptions.dismiss();
                                    ArrayList<MessageResponse> messages = new ArrayList<>();
                                    messages.add(chats.get(position));

                                    // The current member's own messages are deleted for everyone
                                    // with status 7, other senders' messages for this member only
                                    // with status 3; the local status is set right after the
                                    // presenter call and the row redrawn, without waiting for a
                                    // reply.
                                    if (messageItem.getSenderId() == getMemberId()) {
                                        presenter.deleteMessagesForEveryOne(messages, 7);
                                        chats.get(position).setStatus(7);
                                    } else {
                                        presenter.deleteForMe(messages, 3);
                                        chats.get(position).setStatus(3);
                                    }


                                    buddyChatAdapter.notifyItemChanged(position);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


                // Full width and wrapped height with a transparent background; it neither takes
                // focus nor closes on outside touches, so it is closed by its own buttons, by
                // dismissPopUp on scroll or by opening another popup.
                popUpMessageOptions = new PopupWindow(
                        customView,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                popUpMessageOptions.setBackgroundDrawable(new ColorDrawable(0x00000000));
                popUpMessageOptions.setOutsideTouchable(false);
                popUpMessageOptions.setFocusable(false);
                popUpMessageOptions.update();


                // TOP|LEFT with zero offsets places the popup at the top edge of the window,
                // whichever row was long-pressed; the parent view only supplies the window.
                popUpMessageOptions.showAtLocation(popUpParentView, Gravity.TOP | Gravity.LEFT, 0, 0);

                popUpMessageOptions.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        try {
                            // The bounds check guards against the list having shrunk while the
                            // popup was open.
                            if (chats != null && !chats.isEmpty() && chats.size() > positionSelected) {
                                notifyAdapterChange(chats.get(positionSelected), positionSelected);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        }
    }

    /**
     * Dismiss Chat Popup
     */
    @Override
    public void dismissPopUp() {
        // Called from the scroll listener, so any scroll closes the popup and its dismiss listener
        // clears the row selection.
        try {
            if (popUpMessageOptions != null) {
                if (popUpMessageOptions.isShowing()) {
                    popUpMessageOptions.dismiss();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The four navigate methods hand a reservation from a chat message to the main activity, each
     * to its own handler for events, dining, activities and tee times.
     */
    @Override
    public void navigateToEventDetails(ConciergeReservation event) {
        try {
            getMainActivity().handleEventNavigation(event);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToDiningDetails(ConciergeReservation venue) {
        try {
            getMainActivity().handleDiningNavigation(venue);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToActivitiesDetails(ConciergeReservation reservation) {

        try {
            getMainActivity().handleActivitiesNavigationExtended(reservation);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToTeeTimeDetails(ConciergeReservation reservation) {
        try {
            getMainActivity().handleTeeTimeNavigation(reservation,false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Swaps the message list for the empty-state text and hides the typing label; the variant
     * below does the same and first sets the text to the given error message.
     */
    @Override
    public void showEmptyChat() {
        try {

            recyclerMessages.setVisibility(View.GONE);
            txtNothingToType.setVisibility(View.VISIBLE);
            txtTyping.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();

        }
    }

    @Override
    public void showEmptyChat(String errorMessage) {
        try {
            txtNothingToType.setText(errorMessage);
            recyclerMessages.setVisibility(View.GONE);
            txtNothingToType.setVisibility(View.VISIBLE);
            txtTyping.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The list is made visible only if it was hidden, but presenter.configureChat runs on every
     * call, including each page from showChat and each message from showSingleMessage.
     */
    @Override
    public void hideEmptyChat() {
        try {

            if (recyclerMessages.getVisibility() == View.GONE) {
                recyclerMessages.setVisibility(View.VISIBLE);
                txtNothingToType.setVisibility(View.GONE);
            }

            presenter.configureChat();
        }catch (Exception e){
            e.printStackTrace();

        }
    }

    /**
     * These legacy imagechooser callbacks do nothing; attachments from that library reach the
     * screen only through onFileChosen.
     */
    @Override
    public void onVideosChosen(ChosenVideos videos) {

    }

    @Override
    public void onError(String reason) {

    }

    @Override
    public void onImageChosen(ChosenImage image) {

    }

    @Override
    public void onImagesChosen(ChosenImages images) {

    }

    @Override
    @Deprecated
    public void onVideoChosen(com.kbeanie.imagechooser.api.ChosenVideo video) {

    }

    /**
     * The chooser result is moved onto the UI thread before touching views; the presenter turns
     * the ChosenFile into a File and the caption dialog opens with type 4, the document message
     * type.
     */
    @Override
    public void onFileChosen(ChosenFile file) {
        try {
            getActivity().runOnUiThread(new Runnable() {


                @Override
                public void run() {
                    if (file != null) {
                        File file1 = presenter.getFile(file);
                        showCaptionDialog(file1, 4,file1.getAbsolutePath());
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.d(getClass().getName(),requestCode+"");
        super.onActivityResult(requestCode, resultCode, data);

            // Cancelled or failed results are ignored; otherwise the request code picks which
            // picker gets the data.
            if (resultCode == Activity.RESULT_OK) {
                // Code 5333 goes to the multipicker VideoPicker and 6444 to CameraVideoPicker,
                // built with the restored pickerPath; both are created lazily because the fields
                // are empty after the fragment is recreated, and both report back through
                // onVideosChosen.
                if (requestCode == 5333) {
                    if (videoPicker == null) {
                        videoPicker = new VideoPicker(this);
                        videoPicker.setVideoPickerCallback(this);

                    }
                    videoPicker.submit(data);
                }else if (requestCode == 6444){
                    if (cameraPicker == null) {
                        cameraPicker = new CameraVideoPicker(this, pickerPath);
                        cameraPicker.setVideoPickerCallback(this);
                    }
                    cameraPicker.submit(data);
                } else if (requestCode == 294 || requestCode == 291) {
                    if (imageChooserManager == null) {
                        imageChooserManager = new ImageChooserManager(this, requestCode, true);
                        imageChooserManager.setImageChooserListener(this);
                        imageChooserManager.reinitialize(mediaPath);
                    }
                    imageChooserManager.submit(requestCode, data);
                } else if ((requestCode == 294 || requestCode == 291) && imageChooserManager == null) {
                    imageChooserManager = new ImageChooserManager(this, requestCode, true);
                    imageChooserManager.setImageChooserListener(this);
                    imageChooserManager.reinitialize(mediaPath);
                } else if (requestCode == 500) {
                    // Code 500 relies on fileChooserManager having been set by showDocumentPicker.
                    fileChooserManager.submit(requestCode, data);
                }
            }



    }

    /**
     * Return Of Data After Activity Return
     *
     * @param object Object Can Have Any Type
     * @param action Action On Which Performed
     */
    @Override
    public void onReceived(final Object object, int action) {
        // Handles actions reported through OnReceivedCallBack: the three upload actions carry the
        // caption as a String and act on the file field, PLAY_VIDEO and SHOW_DOCUMENT open that
        // same local file, and SHOW_DATE carries a date string or null.
        switch (action) {
            case ChatConstants.UPLOAD_IMAGE:
                try {
                    caption = (String) object;
                    if (file != null) {
                        // Builds an outgoing image message of type 2 with status 1, the current
                        // time and this member as sender, addressed to the group id or the buddy's
                        // member id.
                        MessageResponse messageResponse = new MessageResponse(getBuddyResponse() == null);
                        messageResponse.setRecipientId(getBuddyResponse() == null ? getGroupResponse().getGroupId() : getBuddyResponse().getMemberId());
                        messageResponse.setMessageType(2);
                        messageResponse.setSentDate(new Date());
                        messageResponse.setSenderId(getMemberId());
                        messageResponse.setStatus(1);



                        // The placeholder message is inserted at chats.size(), the end of the
                        // list, only when a caption and a key exist; the upload below starts
                        // either way.
                        if (caption!=null && getConfiguration()!=null && getConfiguration().getNskey()!=null){
                            try{
                                caption = EncryptionDecription._encrypt(caption,getConfiguration().getNskey());

                                // The message body is the JSON of an ImageResponse holding the
                                // file name and the caption, which getCaption now returns in
                                // encrypted form because the field was overwritten on the line
                                // above.
                                messageResponse.setMessage(gson.toJson(new ImageResponse(file.getName(), getCaption())));
                                presenter.sendTempMessage(chats.size(), messageResponse);
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }



                        // The file is uploaded to the chat bucket under CHAT_FILE_ROOT_DATA plus
                        // its name, with the current list size as its position; when the upload
                        // reports back that row is redrawn and the message is sent through the
                        // presenter.
                        FileUploadAwsS3 fileUploadAwsS3 = new FileUploadAwsS3(com.normevo.miromarlbc.model.chat.Constants.CHAT_FILE_ROOT_DATA + file.getName(), transferUtility, file,chats.size(), getMainActivity(), new OnReceivedCallBack() {
                            @Override
                            public void onReceived(Object object, int pos) {
                                try {
                                    buddyChatAdapter.notifyItemChanged(pos);
                                    presenter.sendMessage(messageResponse);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        },getMainActivity().getChatConfigurations().getBucketName());
                        fileUploadAwsS3.execute();


                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case ChatConstants.PLAY_VIDEO:
                try {

                    // Plays the locally picked file, not a downloaded copy.
                    replaceFragment(VideoViewFragment.newInstance(file.getAbsolutePath()));

                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case ChatConstants.UPLOAD_VIDEO:

                try {
                    caption = (String) object;
                    if (file != null) {
                        // Same steps as UPLOAD_IMAGE with message type 3; this upload is built
                        // without the activity argument.
                        MessageResponse messageResponse = new MessageResponse(getBuddyResponse() == null);
                        messageResponse.setRecipientId(getBuddyResponse() == null ? getGroupResponse().getGroupId() : getBuddyResponse().getMemberId());
                        messageResponse.setMessageType(3);
                        messageResponse.setSentDate(new Date());
                        messageResponse.setSenderId(getMemberId());
                        messageResponse.setStatus(1);

                        if (caption!=null && getConfiguration()!=null && getConfiguration().getNskey()!=null){
                            try{
                                caption = EncryptionDecription._encrypt(caption,getConfiguration().getNskey());
                                messageResponse.setMessage(gson.toJson(new ImageResponse(file.getName(), getCaption())));

                                presenter.sendTempMessage(chats.size(), messageResponse);
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }



                        FileUploadAwsS3 fileUploadAwsS3 = new FileUploadAwsS3(com.normevo.miromarlbc.model.chat.Constants.CHAT_FILE_ROOT_DATA + file.getName(), transferUtility, file,chats.size(), new OnReceivedCallBack() {
                            @Override
                            public void onReceived(Object object, int pos) {

                                buddyChatAdapter.notifyItemChanged(pos);
                                presenter.sendMessage(messageResponse);

                            }
                        }, getMainActivity().getChatConfigurations().getBucketName());
                        fileUploadAwsS3.execute();


                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
            case ChatConstants.UPLOAD_FILE:
                try {
                    caption = (String) object;
                    if (file != null) {
                        // Same steps as UPLOAD_IMAGE with message type 4 for documents.
                        MessageResponse messageResponse = new MessageResponse(getBuddyResponse() == null);
                        messageResponse.setRecipientId(getBuddyResponse() == null ? getGroupResponse().getGroupId() : getBuddyResponse().getMemberId());
                        messageResponse.setMessageType(4);
                        messageResponse.setSentDate(new Date());
                        messageResponse.setSenderId(getMemberId());
                        messageResponse.setStatus(1);


                        if (caption!=null && getConfiguration()!=null && getConfiguration().getNskey()!=null){
                            try{
                                caption = EncryptionDecription._encrypt(caption,getConfiguration().getNskey());

                                messageResponse.setMessage(gson.toJson(new ImageResponse(file.getName(), getCaption())));
                                presenter.sendTempMessage(chats.size(), messageResponse);
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }


                        FileUploadAwsS3 fileUploadAwsS3 = new FileUploadAwsS3(com.normevo.miromarlbc.model.chat.Constants.CHAT_FILE_ROOT_DATA + file.getName(), transferUtility, file,chats.size(), new OnReceivedCallBack() {
                            @Override
                            public void onReceived(Object object, int pos) {
                                buddyChatAdapter.notifyItemChanged(pos);
                                presenter.sendMessage(messageResponse);

                            }
                        },getMainActivity().getChatConfigurations().getBucketName());
                        fileUploadAwsS3.execute();


                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
            case ChatConstants.SHOW_DOCUMENT:
                try {
                    // Opens the locally picked document in the PDF screen.
                    showDocument(file.getAbsolutePath());
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case ChatConstants.SHOW_DATE:
                try {
                    // A null date means hide and a string means show; both showDate and hideDate
                    // have empty bodies.
                    String date = (String) object;
                    if (date != null) {
                        showDate(date);
                    } else {
                        hideDate();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
        }
    }


    /**
     * Selects the pressed message, redraws it and opens its option popup, after clearing any
     * previous selection; it returns false, so the long press is not reported as consumed.
     */
    @Override
    public boolean onLongClick(View v) {


        switch (v.getId()) {
            case R.id.txtLeftText:
            case R.id.txtRightText:
                try {
                    // Text and row-background views carry the row index as their tag, so the index
                    // is used directly for lookup, redraw and popup.
                    MessageResponse messageResponse = chats.get((int) v.getTag());
                    if (messageResponse != null) {
                        presenter.clearSelection(chats);
                        chats.get((int) v.getTag()).setSelected(true);
                        buddyChatAdapter.notifyItemChanged((int) v.getTag());
                        showMessagePopUp(v, (int) v.getTag());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.relLeftRoot:
            case R.id.relRightRoot:

                try {
                    MessageResponse messageResponse = chats.get((int) v.getTag());
                    if (messageResponse != null) {
                        presenter.clearSelection(chats);
                        chats.get((int) v.getTag()).setSelected(true);
                        buddyChatAdapter.notifyItemChanged((int) v.getTag());
                        showMessagePopUp(v, (int) v.getTag());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.imageLeftImage:
            case R.id.imageRight:
                try {

                    // Image views carry the MessageResponse instead, so its row is found by
                    // comparing message ids; if no id matches, pos stays 0 and the first row is
                    // redrawn and used for the popup.
                    MessageResponse messageResponse = (MessageResponse) v.getTag();
                    presenter.clearSelection(chats);
                    int pos = 0;
                    for (int i = 0; i < chats.size(); i++) {
                        if (chats.get(i).getMessageId() == messageResponse.getMessageId()) {
                            pos = i;
                            break;
                        }
                    }
                    messageResponse.setSelected(true);
                    buddyChatAdapter.notifyItemChanged(pos);
                    showMessagePopUp(v, pos);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }

    public ArrayList<MessageResponse> getChats() {
        return chats;
    }

    public void setChats(ArrayList<MessageResponse> chats) {
        this.chats = chats;
    }

    public ChatPOpsImpl getPresenter() {
        return presenter;
    }

    public void setPresenter(ChatPOpsImpl presenter) {
        this.presenter = presenter;
    }

    public BuddyResponse getBuddyResponse() {
        return buddyResponse;
    }

    public void setBuddyResponse(BuddyResponse buddyResponse) {
        this.buddyResponse = buddyResponse;
    }

    public GroupResponse getGroupResponse() {
        return groupResponse;
    }

    public void setGroupResponse(GroupResponse groupResponse) {
        this.groupResponse = groupResponse;
    }


    /**
     * Accepts only a GroupResponse: it replaces the stored group, which the top-bar listener
     * rereads on click, and lets the presenter apply the change; null or any other type is
     * ignored.
     */
    public void onGroupResponseReceived(Object object) {
        if (object != null && object instanceof GroupResponse) {
            setGroupResponse((GroupResponse) object);
            presenter.handleGroupUpdate((GroupResponse) object);
        }
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public SettingsConfiguration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(SettingsConfiguration configuration) {
        this.configuration = configuration;
    }

    public String getNskey() {
        return nskey;
    }

    public void setNskey(String nskey) {
        this.nskey = nskey;
    }

    /**
     * Only the first chosen video is used; the work is posted to the UI thread before the
     * presenter gets the video.
     */
    @Override
    public void onVideosChosen(final List<ChosenVideo> chosenVideos) {
        try {
            if (chosenVideos!=null && !chosenVideos.isEmpty()){
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (chosenVideos.get(0)!=null){
                            presenter.getVideoPath(chosenVideos.get(0));
                        }
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Show Video From Camera
     *
     * @param videoFile Compressed Video File
     * @param video Chosen Video
     */
    @Override
    public void onVideoCompressed(File videoFile, ChosenVideo video) {
        // Opens the caption dialog for a video with type 3, using the video's preview image as the
        // path the dialog receives; the overload below passes a null path instead.
        try {
            showCaptionDialog(videoFile, 3,video.getPreviewImage());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoCompressed(File videoFile) {
        try {
            showCaptionDialog(videoFile, 3,null);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void showOnline() {
        try {
            // Online and offline are shown as a green or grey circle set as the background of the
            // top bar's right icon behind the avatar.
            getCustomTopBar().getRightIcon().setBackground(Utilities.getDrawableForViews(getMainActivity(),R.drawable.shape_circle_green));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showOffline() {
        try {
            getCustomTopBar().getRightIcon().setBackground(Utilities.getDrawableForViews(getMainActivity(),R.drawable.shape_circle_grey));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Copies the server's version of a message into the placeholder at pos; the adapter is not
     * notified here, and an out-of-range pos throws and is caught.
     */
    @Override
    public void updateTempMessage(int pos, MessageResponse messageResponse) {
        try {
            if (messageResponse!=null && chats!=null && !chats.isEmpty()){
                Mapper.copyMessage(chats.get(pos),messageResponse);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

/*
 * Builds the screen where a member composes a concierge request. The member picks a required type
 * and an optional area from two number-picker drawers, enters a comment, optionally attaches one
 * photo, and submits. onViewCreated starts both server fetches, and each successful callback
 * replaces its list and rebuilds its picker. Tapping the capture icon either opens the image
 * picker or first asks the main activity for the camera permission; a picked image is encoded to
 * base64 in the background before it counts as attached. Confirm builds a ConciergeRequest from
 * the chosen indices and the base64 list, and a valid reply shows the server's message and then
 * navigates back.
 */
package com.normevo.miromarlbc.fragments.myrequests;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.callbacks.OnPermissionsCallBack;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomNumberPicker;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.conciergerequests.CapturedImageInfo;
import com.normevo.miromarlbc.dao.conciergerequests.ConciergeRequest;
import com.normevo.miromarlbc.dao.conciergerequests.ConciergeRequestManager;
import com.normevo.miromarlbc.dao.conciergerequests.Image;
import com.normevo.miromarlbc.dao.conciergerequests.RequestArea;
import com.normevo.miromarlbc.dao.conciergerequests.RequestType;
import com.normevo.miromarlbc.dao.conciergerequests.RequestTypeCriteria;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.utils.ImageHelper;
import com.normevo.miromarlbc.utils.PermissionUtil;
import com.normevo.miromarlbc.utils.Utilities;

import gun0912.tedimagepicker.builder.TedImagePicker;
import gun0912.tedimagepicker.builder.type.MediaType;

import java.util.ArrayList;

/**
 * Acts as its own click listener for the drawer headers, the confirm button and the capture and
 * delete icons. It is also the permission callback, so a granted camera permission can resume the
 * photo pick.
 */
public class CreateNewRequestFragment extends BaseFragment implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback,
        OnPermissionsCallBack {
    @BindView(R.id.txtComments)
    AnyEditTextView txtComments;
    @BindView(R.id.txtLblComments)
    AnyTextView txtLblComments;
    @BindView(R.id.linComments)
    LinearLayout linComments;
    @BindView(R.id.btnConfirm)
    AnyButtonView btnConfirm;
    @BindView(R.id.imgCaptureImage)
    ImageView imgCaptureImage;
    @BindView(R.id.linImages)
    LinearLayout linImages;
    @BindView(R.id.viewCameraDivider)
    View viewCameraDivider;
    @BindView(R.id.scrollHorizontal)
    HorizontalScrollView scrollHorizontal;
    View view;
    @BindView(R.id.imgCaptured)
    ImageView imgCaptured;
    @BindView(R.id.imgDelete)
    ImageView imgDelete;
    private Drawable drawableUpArrow;
    private Drawable drawableDownArrow;
    @BindView(R.id.picker_request_type_picker)
    CustomNumberPicker pickerRequestTypePicker;
    @BindView(R.id.linRequestTypePicker)
    LinearLayout linRequestTypePicker;
    @BindView(R.id.linRequestType)
    LinearLayout linRequestType;
    @BindView(R.id.linRequestArea)
    LinearLayout linRequestArea;
    @BindView(R.id.linRequestAreaPicker)
    LinearLayout linRequestAreaPicker;
    @BindView(R.id.picker_request_area)
    CustomNumberPicker pickerRequestArea;
    @BindView(R.id.txtRequestTypeName)
    AnyTextView txtRequestTypeName;
    @BindView(R.id.txtRequestAreaName)
    AnyTextView txtRequestAreaName;
    /**
     * Index into requestTypes of the chosen type, or -1 until the wheel is scrolled or tapped. The
     * picker listeners set it together with requestTypeSelected, and createNewRequest reads it
     * once that name is non-null.
     */
    private int selectedRequestTypeIndex = -1;
    /**
     * Index into requestAreas of the chosen area. At -1, createNewRequest sends no area.
     */
    private int selectedRequestAreaIndex = -1;

    /**
     * Display name of the chosen type. createNewRequest treats null as "no type chosen" and
     * refuses to submit.
     */
    private String requestTypeSelected;
    private String requestAreaSelected;
    @BindView(R.id.viewDivider)
    View viewDivider;

    /**
     * Handed to the main activity's permission request when the camera permission is missing.
     */
    private static String[] PERMISSIONS_CAMERA = {
            Manifest.permission.CAMERA
    };

    private Drawable imgCaptureDrawable;
    private Drawable imgCaptureDrawableCopy;

    /**
     * Base64 encodings of the attached images, in order; getImages numbers them by position. The
     * capture click starts a new pick only while this list is empty.
     */
    private ArrayList<String> base64Images;
    /**
     * True from the moment a picked image starts encoding until its base64 string arrives. While
     * it is set, a second capture tap is ignored, so two picks cannot both land before the first
     * string is added.
     */
    private boolean imageConverting;

    ArrayList<RequestType> requestTypes;
    ArrayList<RequestArea> requestAreas;
    ConciergeRequestManager conciergeRequestManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These are created once per fragment instance rather than in onCreateView. The lists
        // start empty so that showPicker and the pickers see an empty list, not null, before the
        // fetches return.
        conciergeRequestManager = new ConciergeRequestManager(getActivity());
        requestTypes = new ArrayList<RequestType>();
        requestAreas = new ArrayList<RequestArea>();
        base64Images = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_new_request, container, false);
        // Binding must follow inflation, because every @BindView field is looked up inside this
        // inflated view.
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The two fetches run independently, and each callback fills only its own list and picker.
        getRequestTypes();
        getRequestAreas();
    }
    private void getRequestAreas() {
        conciergeRequestManager.getRequestAreas(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // An invalid response leaves the area list empty, so showPicker will not open the
                // area drawer.
                if (response.isValid()) {
                    requestAreas = (ArrayList<RequestArea>) response.getResponse();
                    populateAreaPicker();
                }
            }
        });
    }

    private void getRequestTypes() {
        final RequestTypeCriteria requestTypeCriteria = new RequestTypeCriteria(getMemberId(), 122);
        conciergeRequestManager.getRequestTypes(requestTypeCriteria, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid()) {
                    // Replaces the list with the fetched one, and the picker is rebuilt from it. A
                    // failed fetch leaves the type drawer unable to open, and confirm then stops
                    // at the missing-type check.
                    requestTypes = (ArrayList<RequestType>) response.getResponse();
                    populateTypesPicker();
                }
            }
        });
    }

    @Override
    protected void setEventListeners() {


        linRequestArea.setOnClickListener(this);
        linRequestType.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        imgCaptureImage.setOnClickListener(this);
        imgDelete.setOnClickListener(this);
    }
    @Override
    protected void applyFragmentTheme() {

        // Both arrows are tinted with the typography background colour. showPicker and hidePicker
        // swap these two drawables on the drawer headers to show which drawer is open.
        drawableUpArrow=themeManager.getColoredDrawable(getDrawable(R.drawable.ic_up_arrow),theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        drawableDownArrow=themeManager.getColoredDrawable(getDrawable(R.drawable.ic_down_arrow),theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        imgCaptureDrawable =themeManager.getColoredDrawable(getDrawable(R.drawable.ic_add_a_photo_white_24dp),theme.getPalette().getAccentColor().getColorCode());

        themeManager.applyDividerColor(viewDivider);
        themeManager.applyDividerColor(viewCameraDivider);
        // The delete icon takes the accent colour so it matches the other themed controls.
        themeManager.applyIconsColorFilter(imgDelete,theme.getPalette().getAccentColor().getColorCode());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public static BaseFragment newInstance() {
        return new CreateNewRequestFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        customTopBar.setTitle("New Request");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnConfirm:
                Utilities.hideKeyboard(getActivity());
                createNewRequest();
                break;
            case R.id.imgCaptureImage:
                // only one image can be attached to a request
                if(base64Images.size()<1 && !imageConverting){
                // Without the permission, the request goes to the main activity with this fragment
                // as the callback, and onPermissionsGranted then calls pickImage.
                if (PermissionUtil.hasPermission(getActivity(), Manifest.permission.CAMERA)) {
                    pickImage();
                } else {
                    getMainActivity().requestPermission(27, PERMISSIONS_CAMERA, this);
                }}
                break;
            case R.id.imgDelete:
                handleDelete();
                break;
            case R.id.linRequestArea:
                handleAreaPicker();
                break;
            case R.id.linRequestType:
                handleAreaTypePicker();
                break;
            default:
                break;

        }
    }

    private void handleDelete() {
        showInfoDialog("Warning", "Do you want to delete this image?", "Okay", "Cancel", new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object data) {
                // Index 0 is the single image allowed through the capture path. After removal,
                // confirm sends an empty image list.
                base64Images.remove(0);
                imgDelete.setVisibility(View.GONE);
                imgCaptured.setVisibility(View.GONE);
            }
        }, new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object data) {

            }
        });
    }

    private void createNewRequest() {
        // Only the type is required. Its name becomes non-null through the picker's change or tap
        // listener, which also sets selectedRequestTypeIndex.
        if(requestTypeSelected==null){
            showInfoDialog("Please add request type");
            return;
        }
        ConciergeRequest conciergeRequest= new ConciergeRequest();
        conciergeRequest.setMemberId(getMemberId());
        conciergeRequest.setRequestedText(getText(txtComments));
        conciergeRequest.setImages(getImages());
        // The full RequestType at the chosen index is sent, not the display name shown on screen.
        conciergeRequest.setRequestType(requestTypes.get(selectedRequestTypeIndex));
        // The area is optional; the index stays -1 until one is chosen.
        if (selectedRequestAreaIndex >= 0) {
            conciergeRequest.setRequestArea(requestAreas.get(selectedRequestAreaIndex));
        }
        // The loader is hidden before the validity check, so a failed reply still clears it. Only
        // a valid reply shows the server's message and then goes back once the dialog is
        // acknowledged.
        showLoader();
        conciergeRequestManager.createServiceRequest(conciergeRequest, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if(response.isValid() ) {
                    // The response payload is used directly as the message text.
                    showInfoDialog((String) response.getResponse(), new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object data) {
                          onBackPressed();
                        }
                    });
                }
            }
        });
    }

    /**
     * Wraps each base64 string with its position as its id. One attached image gives [Image(0,
     * data)], and an empty base64Images gives an empty list rather than null.
     */
    private ArrayList<Image> getImages() {
        ArrayList<Image> images= new ArrayList<Image>();
        for (int i=0; i<base64Images.size();i++){
            Image image= new Image(i,base64Images.get(i));
            images.add(image);
        }
        return images;
    }

    private void handleAreaPicker() {
        // Toggles the area drawer based on its current visibility. An INVISIBLE drawer falls to
        // the default branch and nothing happens.
        switch (linRequestAreaPicker.getVisibility()){

            case View.GONE:
                showPicker(linRequestAreaPicker);
                break;
            case View.VISIBLE:
                hidePicker(linRequestAreaPicker);
                break;
            default:
                break;
        }
    }
    private void handleAreaTypePicker() {
        // Same toggle for the type drawer.
        switch (linRequestTypePicker.getVisibility()){

            case View.GONE:
                showPicker(linRequestTypePicker);
                break;
            case View.VISIBLE:
                hidePicker(linRequestTypePicker);
                break;
            default:
                break;
        }
    }

    /**
     * Keeps at most one drawer open by closing the other one. Both arrows are flipped before the
     * empty-list check, so they change even when the chosen drawer stays shut.
     */
    private void showPicker(LinearLayout picker) {
        if(picker==linRequestAreaPicker) {

            setViewDrawablesLTRB(txtRequestAreaName, null,null,drawableUpArrow,null);
            setViewDrawablesLTRB(txtRequestTypeName, null,null,drawableDownArrow,null);
            linRequestTypePicker.setVisibility(View.GONE);


            if(requestAreas.isEmpty()) return;

        }else {
            setViewDrawablesLTRB(txtRequestTypeName, null,null,drawableUpArrow,null);
            setViewDrawablesLTRB(txtRequestAreaName, null,null,drawableDownArrow,null);
            linRequestAreaPicker.setVisibility(View.GONE);
            if(requestTypes.isEmpty()) return;
        }
        // Reached only when the chosen list has entries.
        picker.setVisibility(View.VISIBLE);



    }
    /**
     * Hiding affects only this drawer and its own header arrow.
     */
    private void hidePicker(LinearLayout picker) {
        picker.setVisibility(View.GONE);
        if(picker==linRequestAreaPicker) {
            setViewDrawablesLTRB(txtRequestAreaName, null, null, drawableDownArrow, null);
        }else{
            setViewDrawablesLTRB(txtRequestTypeName, null, null, drawableDownArrow, null);
        }

    }

    /**
     * Rebuilds the type wheel from requestTypes on each successful fetch. When there are no names,
     * the drawer is hidden instead.
     */
    private void populateTypesPicker() {
        final String[] displayedValues = getTypesInArray();
        if(displayedValues == null || displayedValues.length <= 0){
            linRequestTypePicker.setVisibility(View.GONE);
            return;
        }
        setNumberPickerDividerColor(pickerRequestTypePicker, R.color.colorBlack);
        // Clearing the old names first lets the range change without clashing with a previously
        // set array. The new names are set only after min and max match their length.
        pickerRequestTypePicker.setDisplayedValues(null);
        pickerRequestTypePicker.setMinValue(0);
        pickerRequestTypePicker.setSaveFromParentEnabled(false);
        pickerRequestTypePicker.setSaveEnabled(true);
        // With three names the range becomes 0..2, one value per name.
        pickerRequestTypePicker.setMaxValue(displayedValues.length - 1);
        pickerRequestTypePicker.setDisplayedValues(displayedValues);
        // Blocking descendant focus stops the wheel's inner text field from taking focus and
        // opening the keyboard.
        pickerRequestTypePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerRequestTypePicker.setWrapSelectorWheel(false);
        pickerRequestTypePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                // newVal indexes both displayedValues and requestTypes, because the names were
                // built in list order.
                selectedRequestTypeIndex = newVal;
                requestTypeSelected = displayedValues[newVal];
                txtRequestTypeName.setText(requestTypeSelected);
            }
        });

        pickerRequestTypePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap without scrolling never fires onValueChange. In that case the first entry,
                // which the wheel shows at rest, is taken as the choice before the drawer closes.
                if (requestTypeSelected == null && displayedValues.length > 0) {
                   requestTypeSelected= displayedValues[0];
                    selectedRequestTypeIndex = 0;
                }

                txtRequestTypeName.setText(requestTypeSelected);
                hidePicker(linRequestTypePicker);

            }
        });
        pickerRequestTypePicker.setSelected(true);
    }
    private void populateAreaPicker() {
        // Mirrors populateTypesPicker, but for requestAreas and the area wheel.
        final String[] displayedValues = getAreasInArray();
        if(displayedValues == null || displayedValues.length <= 0){
            linRequestAreaPicker.setVisibility(View.GONE);
            return;
        }

        setNumberPickerDividerColor(pickerRequestArea, R.color.colorBlack);
        pickerRequestArea.setDisplayedValues(null);
        pickerRequestArea.setMinValue(0);
        pickerRequestArea.setSaveFromParentEnabled(false);
        pickerRequestArea.setSaveEnabled(true);
        pickerRequestArea.setMaxValue(displayedValues.length - 1);
        pickerRequestArea.setDisplayedValues(displayedValues);
        pickerRequestArea.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerRequestArea.setWrapSelectorWheel(false);
        pickerRequestArea.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                // Updates the area index and name together, so createNewRequest's index check
                // matches what the header shows.
                selectedRequestAreaIndex = newVal;
                requestAreaSelected = displayedValues[newVal];
                txtRequestAreaName.setText(requestAreaSelected);
            }
        });

        pickerRequestArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the type wheel, a plain tap selects the resting first entry.
                if (requestAreaSelected == null && displayedValues != null && displayedValues.length > 0) {
                    requestAreaSelected= displayedValues[0];
                    selectedRequestAreaIndex = 0;
                }

                txtRequestAreaName.setText(requestAreaSelected);
                hidePicker(linRequestAreaPicker);

            }
        });
        pickerRequestArea.setSelected(true);
    }

    private String[] getAreasInArray() {
        // Returns null for a missing or empty list, which populateAreaPicker handles the same way
        // as a failed fetch.
        if (requestAreas == null || requestAreas.isEmpty()) return null;
        String[] areaDesc = new String[requestAreas.size()];
        int i = 0;
        for (RequestArea area : requestAreas) {
            // Names keep list order, so array position i maps back to requestAreas.get(i).
            areaDesc[i] = area.getAreaName();
            i++;
        }

        return areaDesc;
    }

    private String[] getTypesInArray() {
        // Same contract as getAreasInArray, for the type names.
        if (requestTypes == null || requestTypes.isEmpty()) return null;
        String[] typeDesc = new String[requestTypes.size()];
        int i = 0;
        for (RequestType type : requestTypes) {
            typeDesc[i] = type.getName();
            i++;
        }

        return typeDesc;
    }
    @Override
    public void onPause() {
        super.onPause();
        // Dismisses any open keyboard, for example one left by the comment field, when the screen
        // is paused.
        Utilities.hideKeyboard(getActivity());
    }

    public String getRequestTypeSelected() {
        return requestTypeSelected;
    }

    public void setRequestTypeSelected(String requestTypeSelected) {
        this.requestTypeSelected = requestTypeSelected;
    }

    public String getRequestAreaSelected() {
        return requestAreaSelected;
    }

    public void setRequestAreaSelected(String requestAreaSelected) {
        this.requestAreaSelected = requestAreaSelected;
    }

    private void takePicture() {
    }

    /**
     * The picked image is displayed at once and then encoded to base64 by an ImageHelper task.
     * imageConverting stays true until the encoding callback adds the string and reveals the
     * delete icon, so the image can be deleted only once it is in base64Images.
     */
    private void pickImage() {
        TedImagePicker.with(getMainActivity())
                    .mediaType(MediaType.IMAGE).
                    start(uri -> {
                        imageConverting = true;
                        Utilities.displayImage(getActivity(),uri,imgCaptured);
                        imgCaptured.setVisibility(View.VISIBLE);
                        (new ImageHelper(getMainActivity(), uri, ImageHelper.MODE_BASE64, (bitmap, base64Image, file, mode) -> {
                            // From here on, base64Images is no longer empty, so further capture
                            // taps are ignored until the image is deleted.
                            base64Images.add(base64Image);
                            imageConverting = false;
                            imgDelete.setVisibility(View.VISIBLE);
                        })).execute();
                    });
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPermissionsGranted(boolean allPermissionsGranted, String permissionname) {
        // Only a granted camera permission resumes the pick. A denial, or any other permission
        // name, does nothing.
        if (allPermissionsGranted) {
            switch (permissionname) {
                case Manifest.permission.CAMERA:
                    pickImage();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Adds a thumbnail row to linImages and stores its child index in a CapturedImageInfo tag
     * shared with the row's delete icon. Deleting the row removes both the view and the base64
     * entry at that stored index.
     */
    private void addViews(String imagePath, String base64Image) {

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.list_item_concierge_request, null);
        final ImageView iconImage = (ImageView) v.findViewById(R.id.iconImage);
        // This local imgDelete shadows the field, so the listener below belongs to the row's own
        // icon, not the single-image delete icon.
        final ImageView imgDelete = (ImageView) v.findViewById(R.id.imgDelete);
        linImages.addView(v);


        themeManager.applyIconsColorFilter(imgDelete,theme.getPalette().getAccentColor().getColorCode());

        // The index is the new child's position. With two rows already present, the new row gets
        // index 2.
        CapturedImageInfo capturedImageInfo = new CapturedImageInfo(linImages.getChildCount() - 1, imagePath, base64Image);
        linImages.setTag(capturedImageInfo);
        imgDelete.setTag(capturedImageInfo);
        base64Images.add(base64Image);
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoDialog("Warning", "Do you want to delete this image?", "Okay", "Cancel", new OnItemClickCallback() {
                    @Override
                    public void onItemClicked(Object data) {
                        // The view and the base64 string are both removed at the stored index.
                        linImages.removeViewAt(((CapturedImageInfo) imgDelete.getTag()).getIndex());
                        base64Images.remove((((CapturedImageInfo) imgDelete.getTag()).getIndex()));
                        // When the last row is removed, the capture icon becomes visible again.
                        if(linImages.getChildCount()==0){
                            imgCaptureImage.setVisibility(View.VISIBLE);
                        }
                    }
                }, new OnItemClickCallback() {
                    @Override
                    public void onItemClicked(Object data) {

                    }
                });

            }
        });

        // Scrolls the strip toward the newly added row.
        scrollHorizontal.smoothScrollTo(0, v.getBottom());

        v.invalidate();
        // While any row exists, the capture icon is made INVISIBLE, so it keeps its space in the
        // layout.
        if(linImages.getChildCount()>0){
            imgCaptureImage.setVisibility(View.INVISIBLE);
        }
    }
}

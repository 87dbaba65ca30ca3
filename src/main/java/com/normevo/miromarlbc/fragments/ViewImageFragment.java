/*
 * Shows one image full screen with gesture zoom, together with its description and a title in the
 * top bar. onCreate decodes the image details with gson from a JSON string in the arguments.
 * onViewCreated then passes that object to loadViews, which loads the picture with Picasso from a
 * local file or from a URL, depending on the incomingFile flag. The loader shown before loading is
 * hidden by the Picasso callback on both success and error. The reset button returns the gesture
 * view to its starting state when clicked.
 */
package com.normevo.miromarlbc.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alexvasilkov.gestures.Settings;
import com.alexvasilkov.gestures.commons.circle.CircleGestureImageView;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.Constants;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.model.ImageInfo;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;

import java.io.File;

public class ViewImageFragment extends BaseFragment implements View.OnClickListener
{

    @BindView(R.id.imageFull)
    CircleGestureImageView   imageFull;
    @BindView(R.id.txtImageDescription)
    AnyTextView              txtImageDescription;
    @BindView(R.id.linViewImageRoot)
    RelativeLayout           linViewImageRoot;
    @BindView(R.id.btnReset)
    AnyButtonView            btnReset;
    View view;
    /**
     * Decoded in onCreate and read by loadViews and setCustomTopBar. It is null if the arguments
     * held no JSON under KEY_IMAGE_INFO, since gson returns null for null input.
     */
    ImageInfo imageInfo;
    /**
     * False unless the arguments contain the "receiver_file_path" key; that key's value is read as
     * a boolean, not as a path.
     */
    private boolean incomingFile;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        String jsonString = getArguments().getString(Constants.KEY_IMAGE_INFO);
        if(getArguments().containsKey("receiver_file_path"))
        {
            setIncomingFile(getArguments().getBoolean("receiver_file_path"));
        }
        // Decoded into a local variable that shadows the field, then stored through the setter.
        ImageInfo imageInfo = gson.fromJson(jsonString,ImageInfo.class);
        this.setImageInfo(imageInfo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.fragment_view_image, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        loadViews(getImageInfo());
    }

    private void loadViews(ImageInfo imageInfo)
    {
      // Without a Picasso instance nothing is loaded and no loader is shown, but the description,
      // the fit settings and the hidden reset button below still apply.
      if(picasso!=null)
      {
          showLoader();
          // When true, getImageUrl is treated as a file system path and wrapped in a File, with a
          // different placeholder drawable; otherwise the string goes to Picasso as a URL.
          if(isIncomingFile())
          {
              // NO_CACHE makes Picasso skip its memory cache lookup, so the image is decoded again
              // each time this screen opens.
              picasso.load(new File(imageInfo.getImageUrl()))
                      .memoryPolicy(MemoryPolicy.NO_CACHE)
                      .placeholder(R.drawable.ic_image_place_holder)
                      .into(imageFull, new Callback()
                      {
                          @Override
                          public void onSuccess() {
                              hideLoader();
                          }

                          @Override
                          public void onError() {
                              hideLoader();
                          }
                      });
          }
          else
          {
              picasso.load(imageInfo.getImageUrl())
                      .memoryPolicy(MemoryPolicy.NO_CACHE)
                      .placeholder(R.drawable.image_placeholder)
                      .into(imageFull, new Callback()
                      {
                          @Override
                          public void onSuccess() {
                              hideLoader();
                          }

                          @Override
                          public void onError() {
                              hideLoader();
                          }
                      });
          }
        }
        txtImageDescription.setText(imageInfo.getImageDescription());
        applyImageSettings();
        // The reset button is hidden every time the views load, regardless of which loading branch
        // ran.
        btnReset.setVisibility(View.GONE);
    }


    private void applyImageSettings()
    {

        // Fit.INSIDE scales the image so the whole picture lies within the view bounds at the
        // starting zoom.
        imageFull.getController().getSettings().setFitMethod(Settings.Fit.INSIDE);
    }

    @Override
    protected void setEventListeners()
    {
        btnReset.setOnClickListener(this);
    }

    @Override
    protected void applyFragmentTheme() {
        themeManager.applyH2TextStyle(txtImageDescription);
        themeManager.applyCustomFontColor(txtImageDescription, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(ViewImageFragment.class.getSimpleName());
    }

    public static BaseFragment newInstance()
    {
        BaseFragment fragment = new ViewImageFragment();
        return fragment;
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // With no top bar or no image info the title is left as the base class set it; only the
        // right icon is hidden otherwise.
        if (customTopBar != null && getImageInfo() != null) {
            customTopBar.hideRightIcon();
            customTopBar.setTitle(getImageInfo().getTitle());
        }
    }

    public void onClick(View v)
    {
      if(v.getId()==R.id.btnReset)
      {
            resetImage();
      }
    }

    private void resetImage()
    {
        // Returns zoom and pan to the starting state that the fit settings produce.
        imageFull.getController().resetState();
    }


    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    public boolean isIncomingFile() {
        return incomingFile;
    }

    public void setIncomingFile(boolean incomingFile) {
        this.incomingFile = incomingFile;
    }
}

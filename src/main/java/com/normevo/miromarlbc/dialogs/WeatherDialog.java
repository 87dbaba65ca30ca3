/*
 * Shows a cancelable popup with a course's temperature range and weather text. onCreate parses the
 * JSON string stored under KEY_COURSE_VIEW into a CourseViewTeeTime. onViewCreated then fills the
 * text views from it and wires the close button. The views were bound by ButterKnife in
 * onCreateView. Closing reports to the OnItemClickCallback set with setCallback.
 */
package com.normevo.miromarlbc.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.dao.teetime.CourseViewTeeTime;
import com.normevo.miromarlbc.dialogs.abstracts.BaseDialog;

public class WeatherDialog extends BaseDialog implements View.OnClickListener {
    public static final String KEY_COURSE_VIEW = "key_course_view";

    View view;
    /**
     * Null when the argument is missing; initViews then fails on its first access, and its catch
     * leaves both text views as the layout defines them.
     */
    CourseViewTeeTime courseViewTeeTime;

    @BindView(R.id.linH2Bg)
    LinearLayout linH2Bg;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtDegrees)
    TextView txtDegrees;
    @BindView(R.id.txtComments)
    TextView txtComments;
    @BindView(R.id.txtClose)
    TextView txtClose;
    @BindView(R.id.imgWeather)
    ImageView imgWeather;


    private OnItemClickCallback callback;


    /**
     * One-character string holding the degree sign, U+00B0, placed after each temperature.
     */
    String degrees = (char) 0x00B0 + "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(true);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        view = inflater.inflate(R.layout.dialog_course_weather, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // There is no try block here, so a missing arguments Bundle throws a NullPointerException
        // out of onCreate.
        String courseStatus = getArguments().getString(KEY_COURSE_VIEW);
        Gson gson = new Gson();

        if (courseStatus != null) {

            courseViewTeeTime = !(gson instanceof Gson) ? gson.fromJson(courseStatus, CourseViewTeeTime.class) : GsonInstrumentation.fromJson(gson,courseStatus,CourseViewTeeTime.class);
        }


    }

    private void initViews() {
        try {
            // Both bounds are needed: with min 60 and max 75 the text reads "60°F - 75°F", and if
            // either is null the line is hidden.
            if (courseViewTeeTime.getMinTemperature() != null && courseViewTeeTime.getMaxTemperature() != null) {
                txtDegrees.setText(courseViewTeeTime.getMinTemperature() + degrees + "F" + " - " + courseViewTeeTime.getMaxTemperature() + degrees + "F");
            } else {
                txtDegrees.setVisibility(View.GONE);
            }
            // An empty weather string is treated like null and hides the comments view.
            if (courseViewTeeTime.getWeather() != null && !courseViewTeeTime.getWeather().isEmpty()) {
                txtComments.setText(courseViewTeeTime.getWeather());
            } else {
                txtComments.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // By this point onCreate has parsed courseViewTeeTime and the views are bound, which
        // initViews needs.
        initViews();
        setEventListeners();
        applyTheme();

    }


    private void setEventListeners() {
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback the close tap neither dismisses nor reports. The dialog can
                // still close by back press or an outside tap, since it is cancelable.
                if (getCallback() != null) {
                    dismiss();
                    // The callback receives null as its result.
                    getCallback().onItemClicked(null);
                }

            }
        });


    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }


    public OnItemClickCallback getCallback() {
        return callback;
    }

    public void setCallback(OnItemClickCallback callback) {
        this.callback = callback;
    }

    private void applyTheme() {
    }
}

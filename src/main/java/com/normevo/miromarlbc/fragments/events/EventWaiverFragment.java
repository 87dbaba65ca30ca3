/*
 * Pages through a list of event waivers one at a time, showing each waiver's HTML note in a web
 * view and its name as the top bar title. onCreate parses the waivers from the JSON arguments and
 * starts at index 0. The first page is drawn when the top bar is attached, and the next and
 * previous buttons move the index within bounds and redraw. Each redraw refreshes the page label
 * and hides whichever button would step past either end. A separate flag set by goBack makes the
 * fragment leave itself at its next pause.
 */
package com.normevo.miromarlbc.fragments.events;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dialogs.ConfirmationDialog;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.model.event.Waiver;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EventWaiverFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.btnNext)
    AnyTextView btnNext;

    @BindView(R.id.btnPrevious)
    AnyTextView btnPrevious;
    /**
     * Zero-based index into waiverList, kept between 0 and waiverCount - 1 by onNext and
     * onPrevious.
     */
    private int currentWaiverIndex;
    /**
     * Set by goBack and read in onPause to decide whether to leave this screen.
     */
    private boolean goBack;

    @BindView(R.id.linBackground)
    LinearLayout linBackground;

    @BindView(R.id.txtHtmlContent)
    WebView txtHtmlContent;

    @BindView(R.id.txtPageNumber)
    AnyTextView txtPageNumber;
    View view;

    @BindView(R.id.viewDivider)
    View viewDivider;
    /**
     * Size of waiverList, taken once in onCreate. Later calls to setWaiverList do not update it.
     */
    private int waiverCount;

    @Override // com.normevo.miromarlbc.fragments.abstracts.BaseFragment, androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Type type = new TypeToken<ArrayList<Waiver>>() { // from class: com.normevo.miromarlbc.fragments.events.EventWaiverFragment.1
        }.getType();
        // The waivers arrive as JSON under event_waivers, so the arguments must be set before
        // creation.
        String strWaiverList = getArguments().getString("event_waivers");
        Gson gson = this.gson;
        ArrayList<Waiver> arrayList = (ArrayList) (!(gson instanceof Gson) ? gson.fromJson(strWaiverList, type) : GsonInstrumentation.fromJson(gson, strWaiverList, type));
        setWaiverList(arrayList);
        this.waiverCount = this.waiverList.size();
        this.currentWaiverIndex = 0;
    }

    /**
     * Redraws everything for currentWaiverIndex. With an empty list no waiver is shown, the page
     * label is blank and both buttons are hidden. Any exception is printed and swallowed, which
     * leaves whatever was already updated in place.
     */
    private void inflateUI() {
        try {
            if (this.waiverList == null || this.waiverList.size() <= 0) {
                this.currentWaiver = null;
            } else {
                this.currentWaiver = this.waiverList.get(this.currentWaiverIndex);
            }
            if (this.currentWaiver != null) {
                if (getCustomTopBar() != null) {
                    getCustomTopBar().setTitle(this.currentWaiver.getWaiverName());
                }
                // The note is loaded as HTML with no base URL, so relative links and images in it
                // have no origin to resolve against.
                this.txtHtmlContent.loadDataWithBaseURL(null, this.currentWaiver.getNote(), "text/html", "utf-8", null);
            }
            updatePageNumberLabel();
            // Button visibility is recomputed after every move, using the same bounds that onNext
            // and onPrevious check.
            displayNext();
            displayPrevious();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onNext() {
        // At the last waiver the index stays put, but the page is still redrawn; onPrevious
        // behaves the same way at index 0.
        if (this.currentWaiverIndex < this.waiverCount - 1) {
            this.currentWaiverIndex++;
        }
        inflateUI();
    }

    public void displayNext() {
        // The hidden button keeps its space, so the row does not shift.
        boolean displayNext = this.currentWaiverIndex < this.waiverCount - 1;
        if (displayNext) {
            this.btnNext.setVisibility(View.VISIBLE);
        } else {
            this.btnNext.setVisibility(View.INVISIBLE);
        }
    }

    public void onPrevious() {
        if (this.currentWaiverIndex > 0) {
            this.currentWaiverIndex--;
        }
        inflateUI();
    }

    public void displayPrevious() {
        boolean displayPrevious = this.currentWaiverIndex > 0;
        if (displayPrevious) {
            this.btnPrevious.setVisibility(View.VISIBLE);
        } else {
            this.btnPrevious.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Example: index 1 with 3 waivers gives "2 of 3". With no waivers the label is cleared to an
     * empty string.
     */
    private void updatePageNumberLabel() {
        String strPage = "";
        if (this.waiverCount > 0) {
            strPage = (this.currentWaiverIndex + 1) + " of " + this.waiverCount;
        }
        this.txtPageNumber.setText(strPage);
    }

    @Override // com.normevo.miromarlbc.fragments.abstracts.BaseFragment, com.normevo.miromarlbc.fragments.abstracts.ABFragment, androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_event_waiver, container, false);
        ButterKnife.bind(this, this.view);
        return this.view;
    }

    @Override // com.normevo.miromarlbc.fragments.abstracts.BaseFragment, com.normevo.miromarlbc.fragments.abstracts.ABFragment, androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fully transparent background lets the themed container behind the web view show
        // through.
        this.txtHtmlContent.setBackgroundColor(Color.parseColor("#00000000"));
    }

    @Override // com.normevo.miromarlbc.fragments.abstracts.ABFragment
    protected void setEventListeners() {
        this.btnPrevious.setOnClickListener(this);
        this.btnNext.setOnClickListener(this);
    }

    @Override // com.normevo.miromarlbc.fragments.abstracts.ABFragment
    protected void applyFragmentTheme() {
        this.themeManager.applyDividerColor(this.viewDivider);
        this.themeManager.applyB1TextStyle(this.txtPageNumber);
        this.themeManager.applyB1TextStyle(this.btnPrevious);
        this.themeManager.applyB1TextStyle(this.btnNext);
        this.themeManager.applyH2ViewStyle(this.linBackground);
    }

    @Override // com.normevo.miromarlbc.fragments.abstracts.BaseFragment, androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public static BaseFragment newInstance() {
        return new EventWaiverFragment();
    }

    @Override // com.normevo.miromarlbc.fragments.abstracts.ABFragment, androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The first page is drawn here, once the top bar exists to take the waiver name as its title.
     * Any failure is printed and ignored.
     */
    @Override // com.normevo.miromarlbc.fragments.abstracts.ABFragment
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        try {
            customTopBar.showRightButton();
            customTopBar.hideRightIcon();
            inflateUI();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                onNext();
                return;
            case R.id.btnPrevious:
                onPrevious();
                return;
            default:
                return;
        }
    }

    public List<Waiver> getWaiverList() {
        return this.waiverList;
    }

    public void setWaiverList(List<Waiver> waiverList) {
        this.waiverList = waiverList;
    }

    /**
     * Both default to null. currentWaiver is recomputed from waiverList on every redraw.
     */
    private List<Waiver> waiverList = null;
    private Waiver currentWaiver = null;

    /**
     * Shows a confirmation dialog through the activity's support fragment manager, tagged with the
     * dialog class's simple name.
     */
    public void showDialog() {
        ConfirmationDialog dialogConfirmation = new ConfirmationDialog();
        dialogConfirmation.show(getActivity().getSupportFragmentManager(), dialogConfirmation.getClass().getSimpleName());
    }

    /**
     * Does not navigate at once; it only sets the flag, and the screen is left on the next
     * onPause.
     */
    public void goBack() {
        setGoBack(true);
    }

    @Override // com.normevo.miromarlbc.fragments.abstracts.BaseFragment, androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        // Checked after the base pause work, so the screen is left only when goBack has set the
        // flag.
        if (isGoBack()) {
            onBackPressed();
        }
    }

    public boolean isGoBack() {
        return this.goBack;
    }

    public void setGoBack(boolean goBack) {
        this.goBack = goBack;
    }
}

/*
 * Collects a subject and a description for a problem report, checks that both are filled, and
 * sends them with account details through BugReportManager. The submit button is bound through
 * ButterKnife in onCreateView and calls onClick(), which runs validateFields and then
 * fileABugReport. fileABugReport builds a BugReport, shows the loader and waits for the manager's
 * callback, which hides it again. The manager is created in onCreate, so it exists before any view
 * is bound, and the unbinder saved in onCreateView is released in onDestroyView.
 */
package com.normevo.miromarlbc.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.bugreport.BugReport;
import com.normevo.miromarlbc.dao.bugreport.BugReportManager;
import com.normevo.miromarlbc.dialogs.ConfirmationDialog;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.utils.Utilities;

public class ReportBugFragment extends BaseFragment implements View.OnClickListener
{
    /**
     * ButterKnife sets these three views when onCreateView calls bind; they are null before that
     * and again after onDestroyView unbinds.
     */
    @BindView(R.id.edtBugSubject)                AnyEditTextView edtBugSubject;
    @BindView(R.id.edtBugDescription)            AnyEditTextView edtBugDescription;
    @BindView(R.id.btnSubmit)                    AnyButtonView   btnSubmit;
    /**
     * Created once per fragment in onCreate with the hosting activity, and reused for every
     * submission.
     */
    BugReportManager bugReportManager;
    View             view;
    /**
     * Kept so onDestroyView can clear the bound views. It is set to null there so a second unbind
     * is never attempted, since unbind throws once the bindings are cleared.
     */
    Unbinder         unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        bugReportManager = new BugReportManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.fragment_report_bug, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void setEventListeners()
    {

    }

    @Override
    protected void applyFragmentTheme()
    {
        // Tints the description field's background drawable with the theme's secondary font
        // colour, so edtBugDescription must already be bound when this runs.
        themeManager.setShapeBackgroundColorEditText(edtBugDescription.getBackground(), theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    public static BaseFragment newInstance()
    {
        BaseFragment fragment = new ReportBugFragment();
        return fragment;
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Hides the soft keyboard, which may still be open from typing in either field when the
        // view goes away.
        Utilities.hideKeyboard(getActivity());
        if (unbinder != null)
        {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar)
    {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        customTopBar.hideNotificationIcon();
        customTopBar.setTitle("Report a Problem");
    }

    /**
     * Compares the clicked view's id with txtShowSideMenu and opens a ConfirmationDialog on a
     * match; clicks from other views are ignored.
     */
    public void onClick(View v)
    {
        if (v.getId() == R.id.txtShowSideMenu)
        {
            showDialog();
        }
    }

    public void showDialog()
    {
        ConfirmationDialog dialog = new ConfirmationDialog();
        dialog.show(getActivity().getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    /**
     * Runs from the submit button's listener. Nothing is sent unless both fields pass validation.
     */
    @OnClick (R.id.btnSubmit)
    public void onClick()
    {
        if (validateFields())
        {
            fileABugReport();
        }
    }

    /**
     * Checks the subject first, then the description. The first empty field takes focus and the
     * method returns false, so when both are empty only the subject gets focus.
     */
    private boolean validateFields()
    {
        if (getText(edtBugSubject).isEmpty())
        {
            edtBugSubject.requestFocus();
            return false;
        }
        else if (getText(edtBugDescription).isEmpty())
        {
            edtBugDescription.requestFocus();
            return false;
        }
        return true;
    }

    /*
     * File A Bug Report
     * */
    public void fileABugReport()
    {
        BugReport bugReport = new BugReport();
        bugReport.setSubject(getText(edtBugSubject));
        bugReport.setDescription(getText(edtBugDescription));
        // The contact address is the client admin email from the shared Configuration, not
        // anything the user typed.
        bugReport.setEmail(Configuration.getInstance().getClient().getClientAdminEmail());
        // Attaches club, member and build details so each report carries the sender's identity
        // along with the typed text.
        bugReport.setTrace(getTrace());

        // The loader stays up until receivedData runs; the callback hides it before branching, so
        // it clears on both the success and the failure path.
        showLoader();
        bugReportManager.fileBugReport(bugReport, new OnFetchData()
        {
            @Override
            public void receivedData(Response response)
            {
                hideLoader();
                // A refused or failed report shows why and keeps the form. Otherwise tapping the
                // dialog empties the back stack and opens the home screen, so back does not return
                // to this form.
                if (!response.isValid())
                {
                    showInfoDialog(response.getResponseMessage());
                    return;
                }
                showInfoDialog("Your request has been submitted.", new OnItemClickCallback()
                {
                    @Override
                    public void onItemClicked(Object object)
                    {
                        clearStack();
                        replaceFragment(HomeFragment.newInstance());
                    }
                });
            }
        });
    }

    private String getTrace()
    {
        // Builds a single string of label and value pairs, each starting with a "<br/>" break tag.
        // Client and member values are read from Configuration, while the version and build lines
        // are fixed text in this method rather than values read at run time.
        String trace = "";
        trace += "<br/> Club Id : " + Configuration.getInstance().getClient().getClientId();
        trace += "<br/> Club Name : " + Configuration.getInstance().getClient().getClientName();
        trace += "<br/> Member Id : " + Configuration.getInstance().getMember().getMemberId();
        trace += "<br/> Member Number : " + Configuration.getInstance().getMember().getMemberNumber();
        trace += "<br/> Version Number : 1.0.30";
        trace += "<br/> Build Number : 31";
        return trace;
    }

}

/*
 * Shows a surcharge breakdown screen by appending inflated rows to one vertical container.
 * newInstance stores a payment group, a surcharges wrapper and a payment instrument as JSON
 * strings in the arguments. onViewCreated decodes them and, only when all three come back
 * non-null, builds a SurchargePImpl and hands it the group and wrapper. Each show method inflates
 * one row layout, fills its text from a SurchargeHolder, styles it through themeManager and
 * appends it to the end of the container, so rows appear in the order the methods are called. The
 * Approve button disables itself and asks the presenter to process the payment group, and
 * enablePaymentButton turns it back on.
 */
package com.normevo.miromarlbc.fragments.statements;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.statement.SurchargeHolder;
import com.normevo.miromarlbc.dao.statement.SurchargesWrapper;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.statements.surcharge.SurchargePImpl;
import com.normevo.miromarlbc.fragments.statements.surcharge.SurchargeVOperations;
import com.normevo.miromarlbc.model.payment.PaymentGroup;
import com.normevo.miromarlbc.model.payment.PaymentInstrument;
import com.normevo.miromarlbc.utils.Utilities;

public class SurchargeDetailsFragment extends BaseFragment implements View.OnClickListener, SurchargeVOperations {
    /**
     * Used only as both the log tag and the message when showSummary fails.
     */
    private final String TAG = SurchargeDetailsFragment.class.getCanonicalName();
    @BindView(R.id.linTransactionDetailsRoot)
    LinearLayout linTransactionDetailsRoot;
    /**
     * Root view returned by onCreateView; enablePaymentButton searches it for the Approve button.
     */
    View view;
    @BindView(R.id.scrollRoot)
    ScrollView scrollRoot;
    /**
     * Shared decoder for the JSON argument strings read in getArgumentsData.
     */
    Gson gson = new Gson();
    /**
     * This field and the two instance fields below are filled by getArgumentsData and stay null if
     * decoding fails.
     */
    private PaymentGroup paymentGroup;
    private SurchargesWrapper surchargesWrapper;
    /**
     * Created in initPresenters; the Approve click handler reads this field at click time.
     */
    private SurchargePImpl presenter;
    private PaymentInstrument paymentInstrument;

    public SurchargeDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_transaction_details, container, false);
        // Fills linTransactionDetailsRoot and scrollRoot from the inflated view; every show method
        // depends on this having run first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initPresenters, which reads the three decoded fields.
        getArgumentsData();
        // If any of the three is missing, no presenter is created and handleSurcharge is never
        // called.
        if (getPaymentGroup() != null && getSurchargesWrapper() != null && getPaymentInstrument() != null)
            initPresenters();
    }

    @Override
    protected void setEventListeners() {
    }

    @Override
    protected void applyFragmentTheme() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * Gson turns each object into a string so it fits in the Bundle. A null argument is stored as
     * the JSON text null, which decodes back to null, so onViewCreated then skips initPresenters.
     * The decoded objects are new instances, so changes the fragment makes to them do not reach
     * the caller's objects.
     */
    public static BaseFragment newInstance(PaymentGroup paymentGroup, SurchargesWrapper surchargesWrapper, PaymentInstrument paymentInstrument) {
        SurchargeDetailsFragment fragment = new SurchargeDetailsFragment();
        Gson gson = new Gson();
        Bundle bundle = new Bundle();
        // These keys must match the ones read in getArgumentsData.
        bundle.putString("KEY_PAYMENT_GROUP", gson.toJson(paymentGroup));
        bundle.putString("KEY_PAYMENT_SURCHARGES", gson.toJson(surchargesWrapper));
        bundle.putString("KEY_PAYMENT_INSTRUMENT", gson.toJson(paymentInstrument));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void setCustomTopBar(CustomTopBar mCustomTopBar) {
        super.setCustomTopBar(mCustomTopBar);
        // A null top bar throws here, and the exception is caught and printed.
        try {
            mCustomTopBar.hideRightIcons();
            mCustomTopBar.setTitle("Surcharge Breakdown");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void getArgumentsData() {
        try {
            // getArguments() is null when the fragment is built with the public constructor
            // instead of newInstance; the resulting exception is caught and all three fields stay
            // null.
            final String json_paymentGroup = getArguments().getString("KEY_PAYMENT_GROUP");
            final String json_surchargesWrapper = getArguments().getString("KEY_PAYMENT_SURCHARGES");
            final String json_paymentInstrument = getArguments().getString("KEY_PAYMENT_INSTRUMENT");
            // Gson returns null for a null string, so a missing key leaves its field null.
            setPaymentGroup(gson.fromJson(json_paymentGroup, PaymentGroup.class));
            setSurchargesWrapper(gson.fromJson(json_surchargesWrapper, SurchargesWrapper.class));
            setPaymentInstrument(gson.fromJson(json_paymentInstrument, PaymentInstrument.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initPresenters() {
        try {
            // Gives the presenter the activity, this fragment as its view callbacks, prefHelper
            // from the base class and the decoded instrument.
            presenter = new SurchargePImpl(getActivity(), this, prefHelper, getPaymentInstrument());
            presenter.handleSurcharge(getPaymentGroup(), getSurchargesWrapper());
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
    public void showMessage(String message) {
        showInfoDialog(message);
    }

    @Override
    public void showSummary(SurchargeHolder surchargeHolder) {
        try {
            // Both text parts must be present; otherwise no row is added.
            if (surchargeHolder != null &&
                    surchargeHolder.getContentOne() != null &&
                    surchargeHolder.getContentTwo() != null) {
                LayoutInflater layoutInflater
                        = (LayoutInflater) getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflating with a null parent does not apply the layout's root layout parameters;
                // addView then gives the row the container's default parameters.
                View addView = layoutInflater.inflate(R.layout.layout_section_summary, null);
                linTransactionDetailsRoot.addView(addView);
                // The last child is the row just added. Its root must be a LinearLayout whose
                // first two children are TextViews. If a cast fails, the exception is caught and
                // the row stays in the container with no text set.
                LinearLayout btnContainer = (LinearLayout) linTransactionDetailsRoot.getChildAt(linTransactionDetailsRoot.getChildCount() - 1);
                TextView txtItemName = (TextView) btnContainer.getChildAt(0);
                TextView txtItemValue = (TextView) btnContainer.getChildAt(1);
                txtItemName.setText(surchargeHolder.getContentOne());
                txtItemValue.setText(surchargeHolder.getContentTwo());
                themeManager.applyH2TextStyle(txtItemName);
                themeManager.applyH2TextStyle(txtItemValue);
                themeManager.applySecondaryFontColor(txtItemValue);
                themeManager.applySecondaryFontColor(txtItemName);
                themeManager.applySecondaryColor(btnContainer);
                // Only the value text gets the marquee treatment, not the name.
                Utilities.applyMarquee(txtItemValue);
            }
        } catch (Exception e) {
            Log.e(TAG, TAG);
            e.printStackTrace();
        }
    }


    @Override
    public void showHeadingContent(SurchargeHolder section) {
    }

    @Override
    public void showHeading(SurchargeHolder section) {
        try {
            LayoutInflater layoutInflater
                    = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflation happens before the null check, so a null section inflates a view and then
            // discards it.
            View addView = layoutInflater.inflate(R.layout.layout_section, null);
            if (section != null) {
                linTransactionDetailsRoot.addView(addView);
                // Unlike the other rows, the text view is reached through the linRoot id inside
                // the added view, and its first child must be a TextView.
                LinearLayout linRoot = (LinearLayout) addView.findViewById(R.id.linRoot);
                TextView textView = (TextView) linRoot.getChildAt(0);
                textView.setText(section.getContentOne());
                themeManager.applyH2ViewStyle(linRoot);
                themeManager.applyH2TextStyle(textView);
                Utilities.applyMarquee(textView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTwoHeadingsContent(SurchargeHolder section) {

    }

    @Override
    public void showTwoHeadings(SurchargeHolder section) {
        try {
            if (section != null) {
                LayoutInflater layoutInflater
                        = (LayoutInflater) getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View addView = layoutInflater.inflate(R.layout.layout_section_two_columns, null);
                linTransactionDetailsRoot.addView(addView);
                // The two-column layout nests an outer LinearLayout, an inner LinearLayout and two
                // TextViews. The outer one gets the heading view style.
                LinearLayout linRoot = (LinearLayout) linTransactionDetailsRoot.getChildAt(linTransactionDetailsRoot.getChildCount() - 1);
                LinearLayout linRootChild = (LinearLayout) linRoot.getChildAt(0);
                TextView txtLeft = (TextView) linRootChild.getChildAt(0);
                TextView txtRight = (TextView) linRootChild.getChildAt(1);
                txtLeft.setText(section.getContentOne());
                txtRight.setText(section.getContentTwo());

                themeManager.applyH2TextStyle(txtLeft);
                themeManager.applyH2TextStyle(txtRight);
                themeManager.applyH2ViewStyle(linRoot);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showThreeHeadings(SurchargeHolder surchargeHolder) {
        try {
            if (surchargeHolder != null) {
                LayoutInflater layoutInflater
                        = (LayoutInflater) getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View addView = layoutInflater.inflate(R.layout.layout_section_cell_type_three, null);
                if (addView != null) {
                    linTransactionDetailsRoot.addView(addView);
                    LinearLayout linRoot = (LinearLayout) linTransactionDetailsRoot.getChildAt(linTransactionDetailsRoot.getChildCount() - 1);
                    // Looked up by id, so these views may sit at any depth inside the row.
                    TextView txtSubTitle = (TextView) linRoot.findViewById(R.id.txtSubTitle);
                    TextView txtDescription = (TextView) linRoot.findViewById(R.id.txtDescription);
                    TextView txtWelcomeNote = (TextView) linRoot.findViewById(R.id.txtWelcomeNote);
                    View viewDivider = (View) linRoot.findViewById(R.id.viewDivider);
                    txtSubTitle.setText(surchargeHolder.getContentOne());
                    txtDescription.setText(surchargeHolder.getContentTwo());
                    txtWelcomeNote.setText(surchargeHolder.getContentThree());
                    // Uses the same layout as showThreeHeadingsContent but with heading styling:
                    // H2 text, the H2 style on the row itself, and the divider colour on the
                    // divider.
                    themeManager.applyH2TextStyle(txtSubTitle);
                    themeManager.applyH2TextStyle(txtDescription);
                    themeManager.applyH2TextStyle(txtWelcomeNote);
                    themeManager.applyH2ViewStyle(linRoot);
                    themeManager.applyDividerColor(viewDivider);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showThreeHeadingsContent(SurchargeHolder surchargeHolder) {
        try {
            if (surchargeHolder != null) {
                LayoutInflater layoutInflater
                        = (LayoutInflater) getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View addView = layoutInflater.inflate(R.layout.layout_section_cell_type_three, null);
                if (addView != null) {
                    linTransactionDetailsRoot.addView(addView);
                    LinearLayout linRoot = (LinearLayout) linTransactionDetailsRoot.getChildAt(linTransactionDetailsRoot.getChildCount() - 1);
                    TextView txtSubTitle = (TextView) linRoot.findViewById(R.id.txtSubTitle);
                    TextView txtDescription = (TextView) linRoot.findViewById(R.id.txtDescription);
                    TextView txtWelcomeNote = (TextView) linRoot.findViewById(R.id.txtWelcomeNote);
                    View viewDivider = (View) linRoot.findViewById(R.id.viewDivider);
                    txtSubTitle.setText(surchargeHolder.getContentOne());
                    txtDescription.setText(surchargeHolder.getContentTwo());
                    txtWelcomeNote.setText(surchargeHolder.getContentThree());
                    // Body styling: B1 text, the background colour on the divider, and no style on
                    // the row itself.
                    themeManager.applyB1TextStyle(txtSubTitle);
                    themeManager.applyB1TextStyle(txtDescription);
                    themeManager.applyB1TextStyle(txtWelcomeNote);
                    themeManager.applyBackgroundColor(viewDivider);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showPaymentButton() {
        try {
            LayoutInflater layoutInflater
                    = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView = layoutInflater.inflate(R.layout.button, null);
            linTransactionDetailsRoot.addView(addView);
            final Button btn = (Button) addView.findViewById(R.id.btnRoot);
            // The label is hard-coded rather than read from resources.
            btn.setText("Approve");
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A disabled view does not deliver clicks, so repeated taps cannot call
                    // processPayments again until enablePaymentButton runs.
                    disablePaymentButton(btn);
                    // Passes the same decoded group that initPresenters gave to handleSurcharge.
                    presenter.processPayments(paymentGroup);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void goBack() {
        try {
            onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void disablePaymentButton(View view) {
        try {
            // Accepts any view, so the click handler passes the button it is attached to.
            view.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void enablePaymentButton() {
        try {
            // findViewById returns the first btnRoot in the tree, so if showPaymentButton ran more
            // than once only the first button is re-enabled. If no button exists, the null result
            // throws and the exception is caught.
            Button btn = (Button) view.findViewById(R.id.btnRoot);
            btn.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public PaymentGroup getPaymentGroup() {
        return paymentGroup;
    }

    public void setPaymentGroup(PaymentGroup paymentGroup) {
        this.paymentGroup = paymentGroup;
    }

    public SurchargesWrapper getSurchargesWrapper() {
        return surchargesWrapper;
    }

    public void setSurchargesWrapper(SurchargesWrapper surchargesWrapper) {
        this.surchargesWrapper = surchargesWrapper;
    }

    public SurchargePImpl getPresenter() {
        return presenter;
    }

    /**
     * Replacing the presenter also changes which one the Approve button calls, because the handler
     * reads the field at click time.
     */
    public void setPresenter(SurchargePImpl presenter) {
        this.presenter = presenter;
    }

    public PaymentInstrument getPaymentInstrument() {
        return paymentInstrument;
    }

    public void setPaymentInstrument(PaymentInstrument paymentInstrument) {
        this.paymentInstrument = paymentInstrument;
    }
}

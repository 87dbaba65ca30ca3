/*
 * Declares the calls a surcharge screen must answer: a summary, heading and content rows in one-,
 * two- and three-column forms, showing, enabling and disabling the payment button, and going back.
 * disablePaymentButton receives a view, while enablePaymentButton takes none.
 */
package com.normevo.miromarlbc.fragments.statements.surcharge;

import android.view.View;

import com.normevo.miromarlbc.dao.statement.SurchargeHolder;
import com.normevo.miromarlbc.fragments.abstracts.BaseViewOperations;

/**
 * What the surcharge presenter asks of its screen: each show* call adds one row.
 */
public interface SurchargeVOperations extends BaseViewOperations {

    void showSummary(SurchargeHolder surchargeHolder);

    void showHeading(SurchargeHolder section);

    void showHeadingContent(SurchargeHolder section);

    void showTwoHeadings(SurchargeHolder section);

    void showTwoHeadingsContent(SurchargeHolder section);

    void showThreeHeadings(SurchargeHolder surchargeHolder);

    void showThreeHeadingsContent(SurchargeHolder surchargeHolder);

    void showPaymentButton();

    void goBack();

    void disablePaymentButton(View view);

    void enablePaymentButton();
}

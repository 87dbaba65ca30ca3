/*
 * Builds a payment summary for a group of charges and submits the payment. handleSurcharge pushes
 * rows to the view in a fixed order: payee, source instrument, payment date and due date, then a
 * heading, three column labels and their amounts for each account, and last the grand total and
 * the payment button. processPayments sends the PaymentGroup through a PaymentManager and, on a
 * valid response, notifies local listeners with a broadcast and leaves the screen. The surcharge
 * column label and paymentDate are instance state that persists across calls.
 */
package com.normevo.miromarlbc.fragments.statements.surcharge

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.normevo.miromarlbc.callbacks.OnFetchData
import com.normevo.miromarlbc.dao.Response
import com.normevo.miromarlbc.dao.payment.PaymentManager
import com.normevo.miromarlbc.dao.statement.SurchargeHolder
import com.normevo.miromarlbc.dao.statement.SurchargesWrapper
import com.normevo.miromarlbc.model.member.SettingsConfiguration
import com.normevo.miromarlbc.model.payment.PaymentGroup
import com.normevo.miromarlbc.model.payment.PaymentInstrument
import com.normevo.miromarlbc.utils.BasePreferenceHelper
import com.normevo.miromarlbc.utils.Utilities

class SurchargePImpl(
    private val context: Context,
    private var viewOps: SurchargeVOperations,
    preferenceHelper: BasePreferenceHelper,
    private val paymentInstrument: PaymentInstrument
) : SurchargePOperations {

    private var TAG:String="SurchargePImpl"
    /**
     * Key looked up in the settings' customLabel map to replace the middle column heading.
     */
    private var SURCHARGE_LABEL = "SURCHARGE_LABEL"
    private var HeadingOneLabel = "PYMT Amount"
    /**
     * A configured custom label replaces this value, and the replacement stays for later calls on
     * the same instance.
     */
    private var HeadingTwoLabel = "Surcharge"
    private var HeadingThreeLabel = "Total"
    /**
     * Set by handleSurcharge and kept afterwards; empty until the first call.
     */
    var paymentDate = ""
    private var prefHelper=preferenceHelper

    override fun handleSurcharge(
        paymentGroup: PaymentGroup,
        surchargeWrapper: SurchargesWrapper

    ) {
        // Any exception, such as an empty payments or recentCharges list, stops the rendering:
        // rows already shown remain and the payment button is not shown.
        try {
            if (surchargeWrapper.payTo != null) {
                viewOps.showSummary(
                    SurchargeHolder(
                        "Pay To : ",
                        surchargeWrapper.payTo
                    )
                )
            }
            viewOps.showSummary(SurchargeHolder("Pay From : ", paymentInstrument.instrumentName))
            // Instrument type 2 uses the date of the first payment instead of today
            if (paymentInstrument.typeId == 2) {
                paymentDate = Utilities.getFormattedDate(
                    paymentGroup.payments[0].paymentDate, "MM/dd/yyyy",
                    "MMM dd yyyy"
                )
            } else {
                paymentDate =
                    Utilities.getCurrentDateInfRequireFormat("MMM dd yyyy")
            }
            viewOps.showSummary(SurchargeHolder("Payment Date : ", paymentDate))
            // Only the first charge's due date is shown, and only when it is set.
            if (surchargeWrapper.recentCharges[0].amountDueDate != null) {
                viewOps.showSummary(
                    SurchargeHolder(
                        "Due Date : ", Utilities.getFormattedDate(
                            surchargeWrapper.recentCharges[0].amountDueDate,
                            "MM/dd/yyyy", "MMM dd yyyy"
                        )
                    )
                )
            }
            // paymentAmount adds up every account for the grand total, while totalPayment holds
            // only the current account. For example, accounts of 100 + 3 and 50 + 1.5 give rows of
            // 103 and 51.5 and a total of 154.5.
            var paymentAmount = 0.0
            var totalPayment = 0.0
            for (accountItem in surchargeWrapper.recentCharges) {
                viewOps.showHeading(SurchargeHolder(accountItem.arAccountTypeName))
                paymentAmount += accountItem.inputPaymentAmount + accountItem.paymentAddOnTotal
                totalPayment = accountItem.inputPaymentAmount + accountItem.paymentAddOnTotal
                val settingsConfiguration: SettingsConfiguration? =
                    prefHelper.settingsConfiguration
                if (settingsConfiguration != null && settingsConfiguration.customLabel != null) {

                    val surchargeLabel =
                        settingsConfiguration.customLabel[SURCHARGE_LABEL]

                    if (surchargeLabel != null) {
                        // The map value is cast to String, so a value of another type throws and
                        // lands in the catch below.
                        HeadingTwoLabel =  surchargeLabel as String
                    }
                }
                viewOps.showThreeHeadings(
                    SurchargeHolder(
                        HeadingOneLabel, HeadingTwoLabel,
                        HeadingThreeLabel
                    )
                )
                viewOps.showThreeHeadingsContent(
                    SurchargeHolder(
                        Utilities.getCurrencyWithAmount(accountItem.inputPaymentAmount),
                        Utilities.getCurrencyWithAmount(accountItem.paymentAddOnTotal),
                        Utilities.getCurrencyWithAmount(totalPayment)
                    )
                )
            }
            viewOps.showTwoHeadings(
                SurchargeHolder(
                    "Total Payment",
                    Utilities.getCurrencyWithAmount(paymentAmount)
                )
            )
            viewOps.showPaymentButton()
        } catch (ex: Exception) {
            Log.e(TAG, TAG)
            ex.printStackTrace()
        }
    }

    override fun processPayments(paymentGroup: PaymentGroup) {
        try{
            viewOps.showLoaders()
            val paymentManager= PaymentManager(context)
            // The callback hides the loaders first. On success it re-enables the button, sends the
            // refresh broadcast, shows the message and navigates back, while a failure only shows
            // the message.
            paymentManager.makePayment(paymentGroup, object : OnFetchData {
                override fun receivedData(response: Response) {
                    viewOps.hideLoaders()
                    if(response.isValid){
                        viewOps.enablePaymentButton()
                        sendRefreshBroadCast()
                        viewOps.showMessage(response.responseMessage)
                        viewOps.goBack()
                    }else{
                        viewOps.showMessage(response.responseMessage)
                    }
                }

            })
        }catch (ex:Exception){
            // Reached only by exceptions thrown while creating the manager or starting the call,
            // so the loaders shown above are hidden again.
            viewOps.hideLoaders()
            ex.printStackTrace()
        }

    }

    fun sendRefreshBroadCast() {
        try {
            // Sent through LocalBroadcastManager, so only receivers registered in this process for
            // this action get it.
            val intent = Intent("com.miromarlbc.refresh")
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}

/*
 * Extends BaseViewOperations with what the registration screen must do: show or hide each form
 * field, fill pickers for countries, states, genders, member types and address types, validate the
 * form and report errors. Most fields come as hide/show pairs, and the show variant takes an
 * AddressItem that may be null.
 */
package com.normevo.miromarlbc.activities.registration

import android.view.View
import android.widget.TextView
import com.normevo.miromarlbc.dao.lookup.Country
import com.normevo.miromarlbc.dao.lookup.State
import com.normevo.miromarlbc.fragments.abstracts.BaseViewOperations
import com.normevo.miromarlbc.model.MemberPart
import com.normevo.miromarlbc.model.member.AddressType
import com.normevo.miromarlbc.model.registration.AddressItem
import com.normevo.miromarlbc.model.registration.MemberType
import com.normevo.miromarlbc.model.registration.RegistrationProperties
import java.util.ArrayList

interface RegistrationVOperations : BaseViewOperations{

    fun hideMemberType()
    fun showRootLayout()
    fun hideFirstName()
    fun showFirstName(item: AddressItem?)

    fun hideCountry()
    fun showCountry(countries: ArrayList<Country>?)
    fun showState(states: ArrayList<State>?)

    fun hideLastName()
    fun showLastName(item: AddressItem?)

    fun hideGender()
    fun showGender(memberId:Int,genderList:ArrayList<MemberPart>?)

    fun hidePhone()
    fun showPhone(item: AddressItem?)

    fun hideEmail()
    fun showEmail(item: AddressItem?)

    fun hideAddressFields()
    fun hidePassword()
    fun showAddressFields()

    fun showPassword(item: AddressItem?)

    fun loadGenders(memberParts:ArrayList<MemberPart>?)
    fun showMemberType(item: ArrayList<MemberType>?)
    fun hideAddressTypes()

    fun showAddressTypes(item: ArrayList<AddressType>?)
    fun loadRegistrationProperties(properties: RegistrationProperties?)

    /**
     * Returns whether the fields described by the given properties are valid, and must cope with a
     * null argument.
     */
    fun validateFields(item: RegistrationProperties?):Boolean

    fun showError(editText: TextView?)

    fun showDatePicker(dateType:Int)
    fun hideDatePicker()
    fun shakeViews(editText: View?)
    /**
     * showError is overloaded: the other form flags a TextView alone, while this one also carries
     * a message text.
     */
    fun showError(textView: TextView?, message: String?)
    fun showErrorMessage(message: String?)

}

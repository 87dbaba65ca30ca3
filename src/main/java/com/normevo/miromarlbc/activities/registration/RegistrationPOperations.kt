/*
 * Declares the requests a registration screen makes of its BasePresenterOperations side: loading
 * lookup data such as address types, genders and states, checking single fields, and submitting a
 * user or a member registration. Most parameters are nullable, so implementations must accept
 * null.
 */
package com.normevo.miromarlbc.activities.registration

import android.widget.TextView
import com.normevo.miromarlbc.dao.lookup.Country
import com.normevo.miromarlbc.fragments.abstracts.BasePresenterOperations
import com.normevo.miromarlbc.model.member.AddressType
import com.normevo.miromarlbc.model.registration.GuestRegistration
import com.normevo.miromarlbc.model.registration.RegistrationProperties
import java.util.ArrayList

interface RegistrationPOperations:BasePresenterOperations {
    fun getAddressTypes(item: ArrayList<AddressType>?)
    fun getAddressProperties()
    fun getGenders(gender:Int)
    fun getStates()
    fun getStates(country:Country?)
    fun registerUser(type: Int, `object`: Any?)
    fun manageProperties(registrationProperties:RegistrationProperties?)
    fun validateField(textView: TextView?, value:String?)
    fun registerMember(guestRegistration: GuestRegistration?)
}

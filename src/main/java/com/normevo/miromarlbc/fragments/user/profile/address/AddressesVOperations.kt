/*
 * Declares the address view calls: list and header loading, lookup lists for types, countries and
 * states, selection of one entry by index, and toggles for the edit and add controls.
 */
package com.normevo.miromarlbc.fragments.user.profile.address

import com.normevo.miromarlbc.adapters.AddressHolder
import com.normevo.miromarlbc.dao.lookup.Country
import com.normevo.miromarlbc.dao.lookup.State
import com.normevo.miromarlbc.fragments.abstracts.BaseViewOperations
import com.normevo.miromarlbc.model.member.Address
import com.normevo.miromarlbc.model.member.AddressDetailProperties
import com.normevo.miromarlbc.model.member.AddressType

interface AddressesVOperations : BaseViewOperations {
    fun loadAddresses(addresses: ArrayList<Address>)
    /**
     * Header entries arrive as adapter holders, not as raw addresses.
     */
    fun showHeaderAddresses(headerAddresses: ArrayList<AddressHolder>)
    fun loadAddressTypes(memberTypes: ArrayList<AddressType>)
    /**
     * Both the chosen object and its position in the loaded list are passed, so the view can set
     * the selection without searching again.
     */
    fun loadSelectedAddressType(addressType: AddressType, selectedIndex: Int)
    fun loadMemberAddressProperties(addressProperties: AddressDetailProperties)
    fun loadCountries(country: ArrayList<Country>)
    fun loadSelectedState(state: State, selectedIndex: Int)
    fun loadSelectedCountry(country: Country, selectedIndex: Int)
    fun hideAddress()
    fun showAddress()
    /**
     * States have both show and hide calls, while countries and address types have only hide
     * calls.
     */
    fun showStates()
    fun hideCountries()
    fun hideStates()
    fun showButtonEdit()
    fun hideButtonEdit()
    fun showEditAddress(address: Address)
    /**
     * Same name as the presenter's addNewAddress, but this version takes only the address and no
     * country.
     */
    fun addNewAddress(selectedAddress: Address)
    fun hideAddressTypes()
    fun hideBtnAddAddress()
    fun showBtnAddAddress()
}

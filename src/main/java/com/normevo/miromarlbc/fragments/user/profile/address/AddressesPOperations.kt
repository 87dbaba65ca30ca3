/*
 * Declares the address presenter calls, covering list, lookup, add, edit and delete; unlike the
 * other presenter contracts here it extends no base interface.
 */
package com.normevo.miromarlbc.fragments.user.profile.address

import com.normevo.miromarlbc.dao.lookup.Country
import com.normevo.miromarlbc.model.member.Address

interface AddressesPOperations {
    fun deleteAddress(address: Address, memberId: Int)
    fun getMemberAddresses(memberId: Int, isCurrentMember: Boolean)
    fun getSelectedAddressType(addressTypeId: Int)
    fun getSelectedCountry(countryId: Int)
    fun getAddressDetailProperties(memberId: Int, isCurrentMember: Boolean)
    /**
     * The state is looked up within a country object that is passed in, not by a country id.
     */
    fun getSelectedState(selectedCountry: Country, stateId: Int)
    fun getHeaderAddresses(addresses: ArrayList<Address>)
    fun handleNewAddress(address: Address)
    fun handleEditAddress(address: Address)
    /**
     * The address is nullable, so the same call can serve both adding a new address and editing an
     * existing one.
     */
    fun getAddressTypes(addAddress: Int, address: Address?)
    fun getCountries(stateId: Int, address: Address?)
    /**
     * The country may be null, so an address can be submitted without a country selected.
     */
    fun addNewAddress(selectedAddress: Address,selectedCountry:Country?)
}

package com.normevo.miromarlbc.customviews.teetimemembersearch.externalguestview;

import com.normevo.miromarlbc.dao.teetime.TeeTimeProperties;
import com.normevo.miromarlbc.fragments.abstracts.BaseViewOperations;

/**
 * View side of the external guest form of the tee-time player search.
 */
public interface GuestVOperations extends BaseViewOperations {

    void applyProperties(TeeTimeProperties teeTimeProperties);

    void applyProperties();

    void showMemberTypes(String[] memberTypes);

    void showAddressView();

    void hideAddressView();

    void showCountryNames(String[] countryNames);

    void showStatesNames(String[] stateNames);
}

package com.normevo.miromarlbc.fragments.spa;

/**
 * The older spa search screen (its binding names 24 of the search screen's views, without the
 * label rows). It is the same screen as SpaSlotSearchFragmentOld, whose binding is identical, and
 * works as SpaSlotSearchFragment does; no screen opens it.
 */
public class SpaProviderTypeFragment extends SpaSlotSearchFragment {

    public static SpaProviderTypeFragment newInstance() {
        return new SpaProviderTypeFragment();
    }
}

/*
 * Supplies the buddy picker view with a list of buddies, wrapping the work in the view's loader
 * show and hide calls.
 */
package com.normevo.miromarlbc.customviews.nsbuddypicker

import android.content.Context
import com.normevo.miromarlbc.dao.buddy.Buddy
import com.normevo.miromarlbc.model.image.ImageInfoNS
import java.util.ArrayList

class BuddyPickerPImpl (private val context:Context,private val viewOperations:BuddyPickerVOperations):
    BuddyPickerPOperations {

    override fun getBuddies(memberId:Int) {
        viewOperations.showLoaders()
        val list = arrayListOf<Buddy>()
        // Builds 21 entries, ids 0 through 20 inclusive, each unselected with an empty
        // ImageInfoNS; the work is synchronous, so the loaders are hidden before the list is
        // shown.
        for (t in 0..20){
            list.add(Buddy(t, "Buddy Name :" + t, ImageInfoNS(), false))
        }
        viewOperations.hideLoaders()
        viewOperations.showBuddies(list)

    }

    override fun manageBuddySelected(`object`: Any) {

    }

    override fun manageBuddyUnSelected(`object`: Any) {

    }

}

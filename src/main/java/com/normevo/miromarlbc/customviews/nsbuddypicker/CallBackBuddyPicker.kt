/*
 * Callbacks for buddy selection changes and loader visibility, with untyped nullable payloads.
 */
package com.normevo.miromarlbc.customviews.nsbuddypicker

interface CallBackBuddyPicker{
     fun onBuddySelected(`object`: Any?)
     fun onBuddyUnselected(`object`: Any?)
     fun showLoader()
     fun hideLoader()
}

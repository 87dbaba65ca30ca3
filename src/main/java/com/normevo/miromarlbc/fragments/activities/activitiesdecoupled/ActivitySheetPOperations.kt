/*
 * One request: check the member rule for an activity area that may be null.
 */
package com.normevo.miromarlbc.fragments.activities.activitiesdecoupled

import com.normevo.miromarlbc.dao.activities.ActivityAreaView

interface ActivitySheetPOperations {
    fun checkActivityMemberRule(activityAreaView: ActivityAreaView?)
}

/*
 * View calls that toggle the message section and show, hide or reset member rule details,
 * including a rule time and message.
 */
package com.normevo.miromarlbc.fragments.activities.activitiesdecoupled

import com.normevo.miromarlbc.model.TTime

interface ActivitySheetVOperations {
    fun showMessageSection()
    fun hideMessageSection()
    fun hideMemberRule()
    fun showActivitiesMemberRule()
    fun showMemberRuleTime(startTime: TTime?, startStr:Boolean)
    fun showMemberRuleMessage(itemList: String?)
    fun resetMemberRule()
}

/*
 * Declares the calls a presenter makes on the member-interests screen: hand over a whole list of
 * interests, clear them, or show one interest. Most single-interest calls also take the attribute
 * that picks the input (text, picker, date or radio button), and one also takes an int date-format
 * value.
 */
package com.normevo.miromarlbc.fragments.user.memberinterestsmvp;

import com.normevo.miromarlbc.fragments.abstracts.BaseViewOperations;
import com.normevo.miromarlbc.model.member.memberinterests.Interest;
import com.normevo.miromarlbc.model.member.memberinterests.InterestAttribute;

import java.util.ArrayList;

public interface MemberInterestsViewOperations extends BaseViewOperations{


    void showSingleText(Interest interest, InterestAttribute item,int finalDateFormat);
    void showTextTypeInterest(Interest interest);
    void showMemberInterest(Interest interest);
    void showInterestName(Interest interest);
    void showPickerInterest(Interest interest, InterestAttribute item);
    void showDateInterest(Interest interest, InterestAttribute interestAtt);
   void loadInterests(ArrayList<Interest> interestsList);
    void resetInterests();
    void showRadioButtonInterest(Interest interest, InterestAttribute interestAtt);
}

/*
 * Holds club-wide settings of the mobile app as a flat bean of independent fields with getters and
 * setters and no logic. Unset fields stay at Java defaults: false for flags, 0 for the int
 * settings, and null for strings, images, lists and the label map, so readers must handle null.
 * The five flags club, location, notification, general and campaignCategories say which settings
 * screens exist. loginLogo and loginBg are ImageInfoNS values whose imageInfo holds the URL to
 * load.
 */
package com.normevo.miromarlbc.model.member;

import com.normevo.miromarlbc.model.image.ImageInfoNS;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Club-wide settings of the mobile app: sign-in options, labels, e-mail addresses for reports,
 * date formats, which settings screens exist, and the chat key.
 */
public class SettingsConfiguration {
    /**
     * An int code whose values are not defined in this class.
     */
    private int loginVia;
    private boolean mobileSignUp;
    private boolean phoneRequiredForSignUp;
    /**
     * Its getter is named getHideForgotPassword, unlike the isX getters of the other flags.
     */
    private boolean hideForgotPassword;
    /**
     * Set independently of hideForgotPassword; nothing here ties the two together.
     */
    private String forgotPasswordUrl;
    private ImageInfoNS loginLogo;
    private ImageInfoNS loginBg;
    /**
     * A format pattern kept as text; nothing in this class applies it to the date fields below.
     */
    private String backOfficeDateFormat;
    private String backOfficeTrimmedDate;
    /**
     * todayDate and currentDateTime are strings as set, and nothing here parses or refreshes them.
     * They keep the values they were given rather than following the clock.
     */
    private String todayDate;
    private String currentDateTime;
    /**
     * Recipient and copy lists for report mails; both are null until set and are stored by
     * reference.
     */
    private ArrayList<String> emailTOList;
    private ArrayList<String> emailCCList;
    private String emailSubject;
    private String zipCodeLabel;
    private String cellPhoneLabel;
    /**
     * Values are typed only as Object, so a reader must check or cast each one; the keys are
     * whatever the map was filled with.
     */
    private HashMap<String,Object> customLabel;
    /**
     * areaNamesViewType and eventDetailsType are int codes whose meanings are not defined in this
     * class; both read 0 when unset.
     */
    private int areaNamesViewType;
    private int eventDetailsType;
    /**
     * Defaults to false when not set.
     */
    private boolean showAvailableCount;
    private boolean showBuddyList;
    /**
     * First of the five screen flags; each defaults to false, so a screen whose flag was never set
     * counts as absent.
     */
    private boolean club;
    private boolean location;
    private boolean notification;
    private boolean general;
    private boolean campaignCategories;
    /**
     * Stored as given with a plain getter and setter; this class does not check or transform it.
     */
    private String nskey;

    public int getLoginVia() {
        return loginVia;
    }

    public void setLoginVia(int loginVia) {
        this.loginVia = loginVia;
    }

    public boolean isMobileSignUp() {
        return mobileSignUp;
    }

    public void setMobileSignUp(boolean mobileSignUp) {
        this.mobileSignUp = mobileSignUp;
    }

    public boolean isPhoneRequiredForSignUp() {
        return phoneRequiredForSignUp;
    }

    public void setPhoneRequiredForSignUp(boolean phoneRequiredForSignUp) {
        this.phoneRequiredForSignUp = phoneRequiredForSignUp;
    }

    public boolean getHideForgotPassword() {
        return hideForgotPassword;
    }

    public void setHideForgotPassword(boolean hideForgotPassword) {
        this.hideForgotPassword = hideForgotPassword;
    }

    public String getForgotPasswordUrl() {
        return forgotPasswordUrl;
    }

    public void setForgotPasswordUrl(String forgotPasswordUrl) {
        this.forgotPasswordUrl = forgotPasswordUrl;
    }

    public ImageInfoNS getLoginLogo() {
        return loginLogo;
    }

    public void setLoginLogo(ImageInfoNS loginLogo) {
        this.loginLogo = loginLogo;
    }

    public ImageInfoNS getLoginBg() {
        return loginBg;
    }

    public void setLoginBg(ImageInfoNS loginBg) {
        this.loginBg = loginBg;
    }

    public String getBackOfficeDateFormat() {
        return backOfficeDateFormat;
    }

    public void setBackOfficeDateFormat(String backOfficeDateFormat) {
        this.backOfficeDateFormat = backOfficeDateFormat;
    }

    public String getBackOfficeTrimmedDate() {
        return backOfficeTrimmedDate;
    }

    public void setBackOfficeTrimmedDate(String backOfficeTrimmedDate) {
        this.backOfficeTrimmedDate = backOfficeTrimmedDate;
    }

    public String getTodayDate() {
        return todayDate;
    }

    public void setTodayDate(String todayDate) {
        this.todayDate = todayDate;
    }

    public String getCurrentDateTime() {
        return currentDateTime;
    }

    public void setCurrentDateTime(String currentDateTime) {
        this.currentDateTime = currentDateTime;
    }

    public ArrayList<String> getEmailTOList() {
        return emailTOList;
    }

    public void setEmailTOList(ArrayList<String> emailTOList) {
        this.emailTOList = emailTOList;
    }

    public ArrayList<String> getEmailCCList() {
        return emailCCList;
    }

    public void setEmailCCList(ArrayList<String> emailCCList) {
        this.emailCCList = emailCCList;
    }

    public String getEmailSubject() {
        return emailSubject;
    }

    public void setEmailSubject(String emailSubject) {
        this.emailSubject = emailSubject;
    }

    public String getZipCodeLabel() {
        return zipCodeLabel;
    }

    public void setZipCodeLabel(String zipCodeLabel) {
        this.zipCodeLabel = zipCodeLabel;
    }

    public String getCellPhoneLabel() {
        return cellPhoneLabel;
    }

    public void setCellPhoneLabel(String cellPhoneLabel) {
        this.cellPhoneLabel = cellPhoneLabel;
    }

    public HashMap<String,Object> getCustomLabel() {
        return customLabel;
    }

    public void setCustomLabel(HashMap<String,Object> customLabel) {
        this.customLabel = customLabel;
    }

    public int getAreaNamesViewType() {
        return areaNamesViewType;
    }

    public void setAreaNamesViewType(int areaNamesViewType) {
        this.areaNamesViewType = areaNamesViewType;
    }

    public int getEventDetailsType() {
        return eventDetailsType;
    }

    public void setEventDetailsType(int eventDetailsType) {
        this.eventDetailsType = eventDetailsType;
    }

    public boolean isShowAvailableCount() {
        return showAvailableCount;
    }

    public void setShowAvailableCount(boolean showAvailableCount) {
        this.showAvailableCount = showAvailableCount;
    }

    public boolean isShowBuddyList() {
        return showBuddyList;
    }

    public void setShowBuddyList(boolean showBuddyList) {
        this.showBuddyList = showBuddyList;
    }

    public boolean isClub() {
        return club;
    }

    public void setClub(boolean club) {
        this.club = club;
    }

    public boolean isLocation() {
        return location;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }

    public boolean isNotification() {
        return notification;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }

    public boolean isGeneral() {
        return general;
    }

    public void setGeneral(boolean general) {
        this.general = general;
    }

    public boolean isCampaignCategories() {
        return campaignCategories;
    }

    public void setCampaignCategories(boolean campaignCategories) {
        this.campaignCategories = campaignCategories;
    }

    public String getNskey() {
        return nskey;
    }

    public void setNskey(String nskey) {
        this.nskey = nskey;
    }
}

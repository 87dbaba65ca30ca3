/*
 * Holds the data for one menu entry. It is either built through its constructors and setters or
 * parsed from JSON by the operations class, which passes SideMenuItem.class to the Gson-based
 * parser. The two four-argument constructors differ only in where the icon comes from: an int
 * image resource or an image URL string. The optional web page, parameter map, extra detail and
 * sequence numbers stay null until something sets them, so readers must check for null.
 */
package com.normevo.miromarlbc.dao.sidemenuitem;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Beans of side menu items.
 */
public class SideMenuItem {


    /**
     * Zero when the item is built by the no-argument constructor and no id is set later.
     */
    private int appMenuItemId;
    /**
     * Starts as an empty string rather than null, so an item made by the no-argument or id-only
     * constructor still returns a usable name.
     */
    private String appMenuItemName = "";
    private boolean status = false;
    private String imgName;
    private String segue;

    /**
     * Defaults to true, so an item counts as enabled unless this is explicitly turned off.
     */
    private boolean itemPrivilelegeEnabled = true;

    /**
     * Maps the JSON key "imageURL" onto this field; without the annotation Gson would look for the
     * key "imageUrl" instead.
     */
    @SerializedName("imageURL")
    private String imageUrl = "";
    /**
     * Stays 0 unless the int-resource constructor or the setter supplies a value.
     */
    private int imageResource=0;

    private boolean selected = false;
    private WebPage webPage = null;

    /**
     * Boxed Integer, so a missing sequence number stays null instead of reading as 0.
     */
    private Integer tileSequenceNumber;
    private Integer sequenceNumber;
    private  Integer appMenuItemType;

    /**
     * Null until set; the getter returns this same map, so changes made through it affect the
     * item.
     */
    private Map<String, String> parameters;

    public Map<String, String> getParameters() {
        return parameters;
    }

    public void setParameters(Map<String, String> parameters) {
        this.parameters = parameters;
    }



    public SideMenuItem() {

    }

    public SideMenuItem(int appMenuItemId) {
        this.appMenuItemId = appMenuItemId;
    }

    /**
     * Sets the icon from an int resource and leaves imageUrl as the empty string.
     */
    public SideMenuItem(int appMenuItemId, String appMenuItemName, boolean status, int imageResource) {
        this.appMenuItemId = appMenuItemId;
        this.appMenuItemName = appMenuItemName;
        this.status = status;
        this.imageResource = imageResource;
    }

    /**
     * Sets the icon from a URL string and leaves imageResource at 0.
     */
    public SideMenuItem(int appMenuItemId, String appMenuItemName, boolean status, String imageUrl) {
        this.appMenuItemId = appMenuItemId;
        this.appMenuItemName = appMenuItemName;
        this.status = status;
        this.imageUrl = imageUrl;
    }


    public int getAppMenuItemId() {
        return appMenuItemId;
    }

    public void setAppMenuItemId(int appMenuItemId) {
        this.appMenuItemId = appMenuItemId;
    }

    /**
     * To fetch the name of the side menu item, like home, logout ........
     *
     * @return Item name.
     */
    public String getAppMenuItemName() {
        return appMenuItemName;
    }

    /**
     * To set the name of the side menu item.
     *
     * @param appMenuItemName Name of side menu item.
     */
    public void setAppMenuItemName(String appMenuItemName) {
        this.appMenuItemName = appMenuItemName;
    }

    /**
     * To fetch the status of side menu item.
     *
     * @return Side menu status.
     */
    public boolean isStatus() {
        return status;
    }

    /**
     * To set status of a side menu item.
     *
     * @param status Status of a side menu.
     */
    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getSegue() {
        return segue;
    }

    public void setSegue(String segue) {
        this.segue = segue;
    }

    public boolean isItemPrivilelegeEnabled() {
        return itemPrivilelegeEnabled;
    }

    public void setItemPrivilelegeEnabled(boolean itemPrivilelegeEnabled) {
        this.itemPrivilelegeEnabled = itemPrivilelegeEnabled;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public WebPage getWebPage() {
        return webPage;
    }

    public void setWebPage(WebPage webPage) {
        this.webPage = webPage;
    }

    public Integer getTileSequenceNumber() {
        return tileSequenceNumber;
    }

    public void setTileSequenceNumber(Integer tileSequenceNumber) {
        this.tileSequenceNumber = tileSequenceNumber;
    }

    public Integer getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(Integer sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public Integer getAppMenuItemType() {
        return appMenuItemType;
    }

    public void setAppMenuItemType(Integer appMenuItemType) {
        this.appMenuItemType = appMenuItemType;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }
    /**
     * Null until the setter is called.
     */
    private String additionalDetail;

    public String getAdditionalDetail() {
        return additionalDetail;
    }

    public void setAdditionalDetail(String additionalDetail) {
        this.additionalDetail = additionalDetail;
    }

}

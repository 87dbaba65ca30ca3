/*
 * Describes a web page attached to a menu item: its id, name, URL, method type, icon and lists of
 * header and parameter key-value pairs, plus flags for opening links in a new window and for
 * caching. Both lists start as empty ArrayLists, so their getters return non-null values unless a
 * setter has replaced a list with null. The getters hand back the stored lists themselves, so a
 * caller that adds to them changes this page.
 */
package com.normevo.miromarlbc.dao.sidemenuitem;

import com.normevo.miromarlbc.model.image.ImageInfoNS;

import java.util.ArrayList;

public class WebPage {




    private int webPageId;
    private String name;
    private String url;
    /**
     * Boxed, so it stays null until set instead of defaulting to 0.
     */
    private Integer methodType;
    /**
     * Initialised empty, so a page whose parameters are never set still iterates safely.
     */
    private ArrayList<PageParameterKeyValue> pageParameterKeyValue = new ArrayList<>();

    private String imageURL;
    private ImageInfoNS imageIcon;

    private ArrayList<PageHeaderKeyValue> pageHeaderKeyValue = new ArrayList<>();

    /**
     * Both flags default to false until set.
     */
    private boolean openLinksInNewWindow;
    private boolean enableCaching;


    public int getWebPageId()
    {
        return webPageId;
    }

    public void setWebPageId(int webPageId)
    {
        this.webPageId = webPageId;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public ArrayList<PageParameterKeyValue> getPageParameterKeyValue()
    {
        return pageParameterKeyValue;
    }

    public void setPageParameterKeyValue(ArrayList<PageParameterKeyValue> pageParameterKeyValue)
    {
        this.pageParameterKeyValue = pageParameterKeyValue;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public ArrayList<PageHeaderKeyValue> getPageHeaderKeyValue() {
        return pageHeaderKeyValue;
    }

    public void setPageHeaderKeyValue(ArrayList<PageHeaderKeyValue> pageHeaderKeyValue) {
        this.pageHeaderKeyValue = pageHeaderKeyValue;
    }

    public boolean isOpenLinksInNewWindow() {
        return openLinksInNewWindow;
    }

    public void setOpenLinksInNewWindow(boolean openLinksInNewWindow) {
        this.openLinksInNewWindow = openLinksInNewWindow;
    }

    public ImageInfoNS getImageIcon() {
        return imageIcon;
    }

    public void setImageIcon(ImageInfoNS imageIcon) {
        this.imageIcon = imageIcon;
    }

    public boolean isEnableCaching() {
        return enableCaching;
    }

    public void setEnableCaching(boolean enableCaching) {
        this.enableCaching = enableCaching;
    }

    public Integer getMethodType() {
        return methodType;
    }

    public void setMethodType(Integer methodType) {
        this.methodType = methodType;
    }
}

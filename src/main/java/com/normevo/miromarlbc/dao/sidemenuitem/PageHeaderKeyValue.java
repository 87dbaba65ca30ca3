package com.normevo.miromarlbc.dao.sidemenuitem;

/**
 * A header a web page is requested with.
 */
public class PageHeaderKeyValue {
}

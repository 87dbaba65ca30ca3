/*
 * One row of up to three texts for the surcharge screen, fixed at construction because there are
 * no setters.
 */
package com.normevo.miromarlbc.dao.statement;

/**
 * Up to three texts of one row of the surcharge screen.
 */
public class SurchargeHolder {
    private String contentOne;
    private String contentTwo;
    private String contentThree;

    /**
     * Texts the chosen constructor does not take stay null, so a one-text row returns null from
     * getContentTwo and getContentThree.
     */
    public SurchargeHolder(String contentOne) {
        this.contentOne = contentOne;
    }

    public SurchargeHolder(String contentOne, String contentTwo) {
        this.contentOne = contentOne;
        this.contentTwo = contentTwo;
    }

    public SurchargeHolder(String contentOne, String contentTwo, String contentThree) {
        this.contentOne = contentOne;
        this.contentTwo = contentTwo;
        this.contentThree = contentThree;
    }

    public String getContentOne() {
        return contentOne;
    }

    public String getContentTwo() {
        return contentTwo;
    }

    public String getContentThree() {
        return contentThree;
    }
}

/*
 * Steps that every fragment view contract supplies: reading arguments, creating presenters,
 * showing messages and toggling loaders.
 */
package com.normevo.miromarlbc.fragments.abstracts;

public interface BaseViewOperations {
    void getArgumentsData();
    void initPresenters();
    void showMessage(String message);
    void showLoaders();
    void hideLoaders();
}

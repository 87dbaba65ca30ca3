/*
 * DockActivity subclass with no screen logic: frame id 0 and an empty back-stack handler.
 */
package com.normevo.miromarlbc.activities;

public class ForgotPasswordActivity extends DockActivity {

    @Override
    public int getContentFrameId() {
        return 0;
    }

    @Override
    public void onBackStackChanged() {

    }
}

package com.normevo.miromarlbc.activities;

/**
 * The sign-up screen opened from the login screen. Its form (RegistrationActivity_ViewBinding) comes
 * with the registration work; until then it is an empty DockActivity.
 */
public class RegistrationActivity extends DockActivity {

    @Override
    public int getContentFrameId() {
        return 0;
    }

    @Override
    public void onBackStackChanged() {
    }
}

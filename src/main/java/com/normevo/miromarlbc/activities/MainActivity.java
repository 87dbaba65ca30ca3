package com.normevo.miromarlbc.activities;

import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;

/**
 * The signed-in member's main screen. Its fragments are shown in relativeMain.
 */
public class MainActivity extends DockActivity {
    @BindView(R.id.relativeMain)
    RelativeLayout relativeMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        BaseApplication.mainActivity = this;
        BaseApplication.dockActivity = this;
    }

    @Override
    public int getContentFrameId() {
        return R.id.relativeMain;
    }

    @Override
    public void onBackStackChanged() {
    }
}

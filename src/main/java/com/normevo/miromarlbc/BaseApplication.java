/*
 * Application subclass whose onCreate stores the application context in a static field, builds the
 * side-menu, indent and badge-counter observables and a default CustomTheme, and starts
 * ButterKnife debug logging and the Estimote SDK. Static fields hold the current DockActivity,
 * MainActivity, theme and ThemeManager, so other classes can reach them without a reference to
 * this object. The observables are instance fields reached through getters on the Application.
 * MultiDex is installed in attachBaseContext, which runs before onCreate.
 */
package com.normevo.miromarlbc;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import butterknife.ButterKnife;

import com.estimote.sdk.EstimoteSDK;
import com.normevo.miromarlbc.activities.DockActivity;
import com.normevo.miromarlbc.activities.MainActivity;
import com.normevo.miromarlbc.observables.BadgeCounterObservable;
import com.normevo.miromarlbc.observables.IndentObservable;
import com.normevo.miromarlbc.observables.SideMenuObservable;
import com.normevo.miromarlbc.theme.CustomTheme;
import com.normevo.miromarlbc.theme.Theme;
import com.normevo.miromarlbc.theme.ThemeManager;

public class BaseApplication extends Application {

    public static DockActivity dockActivity;
    public static MainActivity mainActivity;
    public static boolean isActivityLive;
    public static Theme theme;
    public static ThemeManager themeManager;
    public static CustomTheme customTheme;
    /**
     * Assigned in onCreate, so getAppContext returns null if it is called before the Application
     * is created.
     */
    static Context context;
    SideMenuObservable sideMenuObservable;
    IndentObservable indentObservable;
    BadgeCounterObservable badgeCounterObservable;

    @Override
    public void onCreate() {
        super.onCreate();
        BaseApplication.context = getApplicationContext();
        // Each observable is created once per process here, so every caller of the getters shares
        // the same instance.
        sideMenuObservable=new SideMenuObservable();
        indentObservable=new IndentObservable();
        badgeCounterObservable=new BadgeCounterObservable();
        ButterKnife.setDebug(true);
        customTheme=new CustomTheme();

        EstimoteSDK.initialize(this, "YOUR APP ID", "YOUR APP TOKEN");
        EstimoteSDK.enableDebugLogging(true);
    }



    public static Context getAppContext() {
        return BaseApplication.context;
    }


    public SideMenuObservable getSideMenuObserver(){
        return sideMenuObservable;
    }

    public IndentObservable getIndentObservable() {
        return indentObservable;
    }

    public boolean isActivityLive() {
        return isActivityLive;
    }

    /**
     * Instance setter writing a static field, so the value is shared across the whole process
     * rather than held per object.
     */
    public void setIsActivityLive(boolean isActivityLive) {
        BaseApplication.isActivityLive = isActivityLive;

    }


    @Override
    protected void attachBaseContext(final Context newBase) {
        super.attachBaseContext(newBase);

        // MultiDex must be installed here, once the base context is attached, so that classes in
        // secondary dex files can load before onCreate runs.
        MultiDex.install(this);
    }

    public static CustomTheme getCustomTheme() {
        return customTheme;
    }

    /**
     * Like setIsActivityLive, this replaces the static theme that getCustomTheme returns to every
     * caller.
     */
    public void setCustomTheme(CustomTheme customTheme) {
        BaseApplication.customTheme = customTheme;
    }

    public BadgeCounterObservable getBadgeCounterObservable() {
        return badgeCounterObservable;
    }

    public void setBadgeCounterObservable(BadgeCounterObservable badgeCounterObservable) {
        this.badgeCounterObservable = badgeCounterObservable;
    }
}

// Stand-in for Firebase Crash Reporting's FirebaseCrash, which no registry serves any more: a
// reported non-fatal throwable is written to the error log instead of being uploaded.
package com.google.firebase.crash;

import android.util.Log;

public final class FirebaseCrash {

    private static final String TAG = "FirebaseCrash";

    private FirebaseCrash() {
    }

    public static void report(Throwable throwable) {
        Log.e(TAG, "Non-fatal error reported", throwable);
    }
}

/*
 * Intent service that accepts intents but ignores them, and is marked deprecated.
 */
package com.normevo.miromarlbc.utils;

import android.app.IntentService;
import android.content.Intent;

@Deprecated
public class GcmIntentService extends IntentService {

    public GcmIntentService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}

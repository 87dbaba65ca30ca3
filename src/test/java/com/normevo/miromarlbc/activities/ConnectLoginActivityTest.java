package com.normevo.miromarlbc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.normevo.miromarlbc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectLoginActivityTest {

    @Test
    public void startsOnConnectScreenAndRefusesEmptyClubId() {
        SplashActivityCC activity = Robolectric.buildActivity(SplashActivityCC.class).setup().get();
        EditText clubId = activity.findViewById(R.id.edtClubId);
        assertTrue(clubId.isShown());

        ((Button) activity.findViewById(R.id.btnConnect)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Please enter " + clubId.getHint(), String.valueOf(clubId.getError()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}

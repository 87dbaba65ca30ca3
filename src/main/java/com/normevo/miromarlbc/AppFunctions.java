/*
 * Declares callbacks an implementer provides: set a flag, derive a SportsReservation from an
 * ActivityReservation, and show an image.
 */
package com.normevo.miromarlbc;

import com.normevo.miromarlbc.dao.activities.ActivityReservation;
import com.normevo.miromarlbc.dao.activities.SportsReservation;
import com.normevo.miromarlbc.model.ImageInfo;

public interface AppFunctions {
    void setFlagFromEvent(boolean isFlagFromEvent);

    SportsReservation getSportsReservation(ActivityReservation reservation);

    void showImageView(ImageInfo ImageInfo);
}

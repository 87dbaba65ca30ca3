/*
 * Implements the shared activity presenter calls. It builds requests for ActivitiesManager and
 * hands valid results to a BaseActivitiesViewOperations view. Both methods return at once, and
 * results arrive later in OnFetchData callbacks. In both methods an invalid response is dropped
 * without the view being told, apart from hiding loaders for the waiver request.
 */
package com.normevo.miromarlbc.fragments.activities.activitiesdecoupled;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.activities.ActivitiesManager;
import com.normevo.miromarlbc.dao.activities.Activity;
import com.normevo.miromarlbc.dao.activities.ActivityReservation;
import com.normevo.miromarlbc.dao.activities.ActivityResourceSearchCriteria;
import com.normevo.miromarlbc.dao.activities.ActivityResourceType;
import com.normevo.miromarlbc.dao.sports.SportsManager;
import com.normevo.miromarlbc.model.event.Waiver;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;

public class BaseActivitiesPresenterOperationsImp implements BaseActivitiesPresenterOperations {

    private final BaseActivitiesViewOperations viewOperations;
    private final ActivitiesManager activitiesManager;
    private final SportsManager sportsManager;

    public BaseActivitiesPresenterOperationsImp(BaseActivitiesViewOperations activitiesFragment, ActivitiesManager activitiesManager, SportsManager sportsManager) {
        this.viewOperations = activitiesFragment;
        this.activitiesManager = activitiesManager;
        this.sportsManager = sportsManager;
    }

    @Override
    public void getActivityResources(int resourceType, ActivityReservation activityObj, String resourceEndTime) {

        // The end time is worked out from the start time and resourceEndTime through
        // Utilities.addMinutesInCurrentTime. It is set on the caller's reservation object itself,
        // before the search criteria are copied from that object.
        activityObj.setReservationEndTime(Utilities.addMinutesInCurrentTime(activityObj.getReservationStartTime(), resourceEndTime));

        ActivityResourceSearchCriteria activityResourceSearchCriteria = new ActivityResourceSearchCriteria();
        activityResourceSearchCriteria.copyFromReservation(activityObj,resourceType);

        // Unlike the waiver request, this one shows no loader. An invalid response leaves the view
        // unchanged.
        activitiesManager.getAreaResource(activityResourceSearchCriteria, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid()) {
                    // The payload is cast without a check, so for this request the response must
                    // hold an ArrayList of ActivityResourceType.
                    viewOperations.loadActivityResourceType((ArrayList<ActivityResourceType>) response.getResponse());
                }
            }
        });
    }

    @Override
    public void getActivityWaivers(Activity activityObj) {
        // A null activity is ignored: no loader appears and no request is sent.
        if (activityObj != null) {
            viewOperations.showLoaders();
            activitiesManager.getActivityWaivers(activityObj.getActivityId(), new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    // Loaders are hidden before the validity check, so they go away on failure as
                    // well as on success.
                    viewOperations.hideLoaders();
                    if (response.isValid()) {
                        ArrayList<Waiver> waivers = (ArrayList<Waiver>) response.getResponse();
                        viewOperations.showWaivers(waivers);
                    }
                }
            });
        }

    }

}

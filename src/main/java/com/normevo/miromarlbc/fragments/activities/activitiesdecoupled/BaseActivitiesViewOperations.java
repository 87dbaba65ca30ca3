/*
 * View callbacks for the shared activity presenter. It calls them only when the server response
 * was valid, passing resource types or waivers.
 */
package com.normevo.miromarlbc.fragments.activities.activitiesdecoupled;

import com.normevo.miromarlbc.dao.activities.ActivityResourceType;
import com.normevo.miromarlbc.fragments.abstracts.BaseViewOperations;
import com.normevo.miromarlbc.model.event.Waiver;

import java.util.ArrayList;

public interface BaseActivitiesViewOperations extends BaseViewOperations {
    void loadActivityResourceType(ArrayList<ActivityResourceType> resources);
    void showWaivers(ArrayList<Waiver> waivers);
}

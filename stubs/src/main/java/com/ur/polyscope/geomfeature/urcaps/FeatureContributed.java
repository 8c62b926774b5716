// Stands in for the host's API (the host program is not in this repository).
package com.ur.polyscope.geomfeature.urcaps;

import com.ur.urcap.api.domain.feature.Feature;
import com.ur.urcap.api.domain.value.Pose;

public interface FeatureContributed {

	Feature addPointFeature(String idKey, String suggestedName, Pose pose, Class contributor);

	Feature getFeature(String idKey, Class contributor);

	void updateFeature(String idKey, Pose newPose, Class contributor);

	void removeFeature(String idKey, Class contributor);
}

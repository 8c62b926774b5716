// Stands in for the host's API (the host program is not in this repository).
package com.ur.urcap.api.domain.feature;

import com.ur.urcap.api.domain.value.Pose;

public interface FeatureContributionModel {

	Feature addFeature(String idKey, String suggestedName, Pose pose);

	Feature getFeature(String idKey);

	void updateFeature(String idKey, Pose newPose);

	void removeFeature(String idKey);
}

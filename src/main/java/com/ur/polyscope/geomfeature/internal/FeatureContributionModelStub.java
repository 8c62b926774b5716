/*
 * Placeholder FeatureContributionModel: addFeature and getFeature return null, and updateFeature
 * and removeFeature do nothing.
 */
package com.ur.polyscope.geomfeature.internal;

import com.ur.urcap.api.domain.feature.Feature;
import com.ur.urcap.api.domain.feature.FeatureContributionModel;
import com.ur.urcap.api.domain.value.Pose;

public class FeatureContributionModelStub implements FeatureContributionModel {

	@Override
	public Feature addFeature(String idKey, String suggestedName, Pose pose) {
		// Nothing is stored, so a later getFeature with the same idKey still returns null.
		return null;
	}

	@Override
	public Feature getFeature(String idKey) {
		return null;
	}

	@Override
	public void updateFeature(String idKey, Pose newPose) {

	}

	@Override
	public void removeFeature(String idKey) {

	}

}

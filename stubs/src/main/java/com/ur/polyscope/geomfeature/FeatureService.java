// Stands in for the host's API (the host program is not in this repository).
package com.ur.polyscope.geomfeature;

import com.ur.polyscope.installation.urcap.contributor.ContributorInfo;
import com.ur.polyscope.valueobjects.value.ToolPosition;

import java.util.Collection;

public interface FeatureService {

	SpatialFeatureReference<? extends SpatialFeature> getFeatureByContributionInfo(ContributorInfo info);

	SpatialFeature getDelayedFeatureByContributionInfo(ContributorInfo info);

	boolean isFeatureRemoveAndUpdateAllowed();

	void deregisterFeature(SpatialFeature feature);

	void removeDelayedFeature(SpatialFeature feature);

	SpatialFeature createFeature(String name, ToolPosition pose, ContributorInfo info);

	SpatialFeatureReference<? extends SpatialFeature> getFeatureReference(SpatialFeature feature);

	Collection<SpatialFeature> getAllSpatialFeatures();

	SpatialFeature getBaseSpatialFeature();

	SpatialFeature getToolSpatialFeature();

	SpatialFeatureReference<? extends SpatialFeature> getFeatureByName(String name);
}

// Stands in for the host's API (the host program is not in this repository).
package com.ur.polyscope.geomfeature.urcaps;

import com.ur.polyscope.geomfeature.SpatialFeature;
import com.ur.polyscope.geomfeature.SpatialFeatureReference;
import com.ur.urcap.api.domain.feature.Feature;

public interface FeatureWrapService {

	Feature wrapFeature(SpatialFeatureReference featureReference);

	SpatialFeature unwrapFeature(Feature feature);

	Feature wrapFeature(SpatialFeature feature);
}

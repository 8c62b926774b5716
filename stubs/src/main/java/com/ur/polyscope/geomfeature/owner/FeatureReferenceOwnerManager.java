// Stands in for the host's API (the host program is not in this repository).
package com.ur.polyscope.geomfeature.owner;

import com.ur.polyscope.geomfeature.FeatureInternal;
import com.ur.polyscope.geomfeature.SpatialFeature;
import com.ur.polyscope.geomfeature.SpatialFeatureReference;

public interface FeatureReferenceOwnerManager {

	<T extends SpatialFeature> void registerReferenceOwner(FeatureInternal<T> referring,
			SpatialFeatureReference<T> featureReference);
}

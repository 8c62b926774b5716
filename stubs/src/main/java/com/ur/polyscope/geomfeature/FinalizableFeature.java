// Stands in for the host's API (the host program is not in this repository).
package com.ur.polyscope.geomfeature;

public interface FinalizableFeature extends SpatialFeature {

	FeatureCallback getFinalizeCallback();

	void setFinalizeCallback(FeatureCallback callback);
}

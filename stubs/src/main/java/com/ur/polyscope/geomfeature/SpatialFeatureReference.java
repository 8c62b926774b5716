// Stands in for the host's API (the host program is not in this repository).
package com.ur.polyscope.geomfeature;

public interface SpatialFeatureReference<T extends SpatialFeature> {

	String getKey();

	T dereferenceInUnderwayInstallation();
}

/*
 * No-op FeatureReferenceOwnerManager. registerReferenceOwner drops the referring feature and
 * reference it is given, so no ownership is recorded.
 */
package com.ur.polyscope.geomfeature.internal;

import com.ur.polyscope.geomfeature.FeatureInternal;
import com.ur.polyscope.geomfeature.SpatialFeature;
import com.ur.polyscope.geomfeature.SpatialFeatureReference;
import com.ur.polyscope.geomfeature.owner.FeatureReferenceOwnerManager;

/**
 * Stub that ignores all registrations.
 */
public class FeatureReferenceOwnerManagerStub implements FeatureReferenceOwnerManager {

	/**
	 * Neither argument is checked, so nulls are accepted without error.
	 */
	@Override
	public <T extends SpatialFeature> void registerReferenceOwner(FeatureInternal<T> referring, SpatialFeatureReference<T> featureReference) {
	}

}

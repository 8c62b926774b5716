/*
 * Placeholder FeatureWrapService. Both wrapFeature overloads and unwrapFeature return null, so no
 * conversion takes place between SpatialFeature values and the URCap Feature type.
 */
package com.ur.polyscope.geomfeature.internal;

import com.ur.polyscope.geomfeature.SpatialFeature;
import com.ur.polyscope.geomfeature.SpatialFeatureReference;
import com.ur.polyscope.geomfeature.urcaps.FeatureWrapService;
import com.ur.urcap.api.domain.feature.Feature;

public class FeatureWrapServiceStub implements FeatureWrapService {

	@Override
	public Feature wrapFeature(SpatialFeatureReference ref) {
		return null;
	}

	@Override
	public SpatialFeature unwrapFeature(Feature PLFeature) {
		return null;
	}

	@Override
	public Feature wrapFeature(SpatialFeature feature) {
		return null;
	}

}

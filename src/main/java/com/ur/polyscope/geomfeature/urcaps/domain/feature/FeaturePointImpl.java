/*
 * Wraps a pose spatial feature as a FeaturePoint and adds no behaviour of its own: both
 * constructors pass either a resolved feature or a reference straight to FeatureImpl, together
 * with the pose factory.
 */
package com.ur.polyscope.geomfeature.urcaps.domain.feature;

import com.ur.polyscope.geomfeature.PoseSpatialFeature;
import com.ur.polyscope.geomfeature.SpatialFeatureReference;
import com.ur.urcap.api.domain.feature.FeaturePoint;
import com.ur.urcap.api.domain.value.PoseFactory;

public class FeaturePointImpl extends FeatureImpl<PoseSpatialFeature> implements FeaturePoint {
	
	public FeaturePointImpl(PoseSpatialFeature poseSpatialFeature, PoseFactory poseFactory) {
		super(poseSpatialFeature, poseFactory);
	}

	public FeaturePointImpl(SpatialFeatureReference<PoseSpatialFeature> featureReference, PoseFactory poseFactory) {
		super(featureReference, poseFactory);
	}

}

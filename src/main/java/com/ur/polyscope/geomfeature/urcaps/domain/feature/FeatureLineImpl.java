/*
 * Exposes a line spatial feature through the FeatureLine interface, built either from the feature
 * itself or from a reference to it, and hands out its two end points as point features that use
 * the same pose factory.
 */
package com.ur.polyscope.geomfeature.urcaps.domain.feature;

import com.ur.polyscope.geomfeature.LineSpatialFeature;
import com.ur.polyscope.geomfeature.SpatialFeatureReference;
import com.ur.urcap.api.domain.feature.FeatureLine;
import com.ur.urcap.api.domain.feature.FeaturePoint;
import com.ur.urcap.api.domain.value.PoseFactory;

public class FeatureLineImpl extends FeatureImpl<LineSpatialFeature> implements FeatureLine {

    public FeatureLineImpl(LineSpatialFeature spatialFeature, PoseFactory poseFactory) {
        super(spatialFeature, poseFactory);
    }

    public FeatureLineImpl(SpatialFeatureReference<LineSpatialFeature> spatialFeatureReference, PoseFactory poseFactory) {
        super(spatialFeatureReference, poseFactory);
    }

    @Override
    public FeaturePoint getPoint1() {
        // Each call builds a new point wrapper around the feature's first point, so callers never
        // share one instance between calls.
        return new FeaturePointImpl(getFeature().getPointOne(), poseFactory);
    }

    @Override
    public FeaturePoint getPoint2() {
        return new FeaturePointImpl(getFeature().getPointTwo(), poseFactory);
    }

}

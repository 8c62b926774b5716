/*
 * Converts between internal spatial features and URCap Feature wrappers. Both wrapFeature
 * overloads pick the wrapper class with the same ordered instanceof chain. One wraps a resolved
 * feature. The other resolves a reference in the underway installation to choose the class, wraps
 * the reference itself, and registers the wrapper as an owner of that reference. unwrapFeature
 * goes the other way through FeatureImpl.getFeature.
 */
package com.ur.polyscope.geomfeature.urcaps.domain.feature;

import com.ur.polyscope.geomfeature.BaseSpatialFeature;
import com.ur.polyscope.geomfeature.FeatureInternal;
import com.ur.polyscope.geomfeature.LineSpatialFeature;
import com.ur.polyscope.geomfeature.PlaneSpatialFeature;
import com.ur.polyscope.geomfeature.PoseSpatialFeature;
import com.ur.polyscope.geomfeature.SpatialFeature;
import com.ur.polyscope.geomfeature.SpatialFeatureReference;
import com.ur.polyscope.geomfeature.ToolSpatialFeature;
import com.ur.polyscope.geomfeature.owner.FeatureReferenceOwnerManager;
import com.ur.polyscope.geomfeature.urcaps.FeatureWrapService;
import com.ur.urcap.api.domain.feature.Feature;
import com.ur.urcap.api.domain.value.PoseFactory;

import javax.inject.Inject;

public class FeatureWrapServiceImpl implements FeatureWrapService {

	private final PoseFactory poseFactory;
	private final FeatureReferenceOwnerManager featureReferenceOwnerManager;

	@Inject
	public FeatureWrapServiceImpl(PoseFactory poseFactory, FeatureReferenceOwnerManager featureReferenceOwnerManager) {
		this.poseFactory = poseFactory;
		this.featureReferenceOwnerManager = featureReferenceOwnerManager;
	}

	public SpatialFeature unwrapFeature(Feature feature) {
		// Only FeatureImpl instances can be unwrapped, and any other Feature fails the cast; a
		// tool wrapper returns its stored tool view.
		return ((FeatureImpl<?>) feature).getFeature();
	}

	public Feature wrapFeature(SpatialFeature spatialFeature) {
		Feature implementation = null;
		// A null feature yields null, not an exception.
		if (spatialFeature != null) {
			// The first matching check wins, so a feature that is both a pose and a plane, for
			// example, becomes a FeaturePointImpl.
			if (spatialFeature instanceof PoseSpatialFeature) {
				implementation = new FeaturePointImpl((PoseSpatialFeature) spatialFeature, poseFactory);
			} else if (spatialFeature instanceof LineSpatialFeature) {
				implementation = new FeatureLineImpl((LineSpatialFeature) spatialFeature, poseFactory);
			} else if (spatialFeature instanceof PlaneSpatialFeature) {
				implementation = new FeaturePlaneImpl((PlaneSpatialFeature) spatialFeature, poseFactory);
			} else if (spatialFeature instanceof BaseSpatialFeature) {
				implementation = new BaseFeatureImpl(spatialFeature, poseFactory);
			} else if (spatialFeature instanceof ToolSpatialFeature) {
				implementation = new ToolFeatureImpl(spatialFeature, poseFactory);
			} else {
				throw new IllegalArgumentException("Unsupported Feature implementation:" + spatialFeature);
			}
		}
		return implementation;
	}

	public Feature wrapFeature(SpatialFeatureReference featureReference) {
		Feature implementation = null;
		// The reference is resolved only to choose the wrapper class; the wrapper itself is built
		// around the reference.
		SpatialFeature spatialFeature = featureReference.dereferenceInUnderwayInstallation();
		if (spatialFeature != null) {
			if (spatialFeature instanceof PoseSpatialFeature) {
				implementation = new FeaturePointImpl(featureReference, poseFactory);
			} else if (spatialFeature instanceof LineSpatialFeature) {
				implementation = new FeatureLineImpl(featureReference, poseFactory);
			} else if (spatialFeature instanceof PlaneSpatialFeature) {
				implementation = new FeaturePlaneImpl(featureReference, poseFactory);
			} else if (spatialFeature instanceof BaseSpatialFeature) {
				implementation = new BaseFeatureImpl(featureReference, poseFactory);
			} else if (spatialFeature instanceof ToolSpatialFeature) {
				implementation = new ToolFeatureImpl(featureReference, poseFactory);
			} else {
				throw new IllegalArgumentException("Unsupported Feature implementation:" + spatialFeature);
			}
			// Registration happens only after a wrapper has been built; a reference that resolves
			// to null returns null and registers nothing.
			if (implementation instanceof FeatureInternal) {
				featureReferenceOwnerManager.registerReferenceOwner((FeatureInternal) implementation, featureReference);
			}
		}
		return implementation;
	}
}

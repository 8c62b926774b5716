/*
 * Builds the feature views handed out through FeatureModel from the spatial features held by the
 * feature service. The unfiltered getGeomFeatures lists every defined feature, wraps each pose,
 * line or plane feature around its reference, and registers the wrapper as an owner of that
 * reference with the owner manager. The class and filter overloads both call it and narrow its
 * result, so each call rebuilds and re-registers the wrappers. Base and tool features are wrapped
 * straight from their spatial features, without a reference or owner registration.
 */
package com.ur.polyscope.geomfeature.urcaps.domain.feature;

import com.ur.polyscope.geomfeature.FeatureService;
import com.ur.polyscope.geomfeature.LineSpatialFeature;
import com.ur.polyscope.geomfeature.PlaneSpatialFeature;
import com.ur.polyscope.geomfeature.PoseSpatialFeature;
import com.ur.polyscope.geomfeature.SpatialFeature;
import com.ur.polyscope.geomfeature.SpatialFeatureReference;
import com.ur.polyscope.geomfeature.owner.FeatureReferenceOwnerManager;
import com.ur.urcap.api.domain.feature.BaseFeature;
import com.ur.urcap.api.domain.feature.Feature;
import com.ur.urcap.api.domain.feature.FeatureModel;
import com.ur.urcap.api.domain.feature.ToolFeature;
import com.ur.urcap.api.domain.util.Filter;
import com.ur.urcap.api.domain.value.PoseFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class FeatureModelImpl implements FeatureModel {

    private final FeatureService featureService;
    private final PoseFactory poseFactory;
    private final FeatureReferenceOwnerManager featureReferenceOwnerManager;

    @Inject
    public FeatureModelImpl(FeatureService featureService, PoseFactory poseFactory, FeatureReferenceOwnerManager featureReferenceOwnerManager) {
        this.featureService = featureService;
        this.poseFactory = poseFactory;
        this.featureReferenceOwnerManager = featureReferenceOwnerManager;
    }

    @Override
    public List<Feature> getGeomFeatures() {
        List<Feature> result = new ArrayList<Feature>();

        for (SpatialFeature spatialFeature : featureService.getAllSpatialFeatures()) {

            // Undefined features are left out entirely, so the result may be shorter than the
            // service's feature list, and is empty when nothing is defined.
            if (!spatialFeature.isDefined()) {
                continue;
            }

            SpatialFeatureReference spatialFeatureReference = featureService.getFeatureReference(spatialFeature);

            // Only these three kinds are wrapped; a defined feature of any other type still has
            // its reference fetched but is not added to the result.
            if (spatialFeature instanceof PoseSpatialFeature) {
                FeaturePointImpl feature = new FeaturePointImpl(spatialFeatureReference, poseFactory);
                // Registering ties the reference to this particular wrapper, and it happens before
                // the wrapper leaves this method.
                featureReferenceOwnerManager.registerReferenceOwner(feature, spatialFeatureReference);
                result.add(feature);
            } else if (spatialFeature instanceof LineSpatialFeature) {
                FeatureLineImpl feature = new FeatureLineImpl(spatialFeatureReference, poseFactory);
                featureReferenceOwnerManager.registerReferenceOwner(feature,spatialFeatureReference);
                result.add(feature);
            } else if (spatialFeature instanceof PlaneSpatialFeature) {
                FeaturePlaneImpl feature = new FeaturePlaneImpl(spatialFeatureReference, poseFactory);
                featureReferenceOwnerManager.registerReferenceOwner(feature,spatialFeatureReference);
                result.add(feature);
            }
        }
        return result;
    }

    @Override
    public <T extends Feature> Collection<T> getGeomFeatures(Class<T> clazz) {
        ArrayList<T> result = new ArrayList<T>();
        for (Feature feature : getGeomFeatures()) {
            if (clazz.isInstance(feature)) {
                // The unchecked cast holds because isInstance has just confirmed the type; passing
                // Feature.class returns every feature.
                result.add((T) feature);
            }
        }
        return result;
    }

    @Override
    public Collection<Feature> getGeomFeatures(Filter<Feature> filter) {
        Collection<Feature> result = new ArrayList<Feature>();
        for (Feature feature : getGeomFeatures()) {
            if (filter.accept(feature)) {
                result.add(feature);
            }
        }
        return result;
    }

    @Override
    public BaseFeature getBaseFeature() {
        return new BaseFeatureImpl(featureService.getBaseSpatialFeature(), poseFactory);
    }

    @Override
    public ToolFeature getToolFeature() {
        return new ToolFeatureImpl(featureService.getToolSpatialFeature(), poseFactory);
    }
}

/*
 * Reads a persisted Feature value. canRead selects the element, readKey returns its key attribute,
 * and readValue looks the feature up by its stored name and wraps it for the URCap API.
 */
package com.ur.polyscope.geomfeature.urcaps.domain.feature;

import com.ur.polyscope.geomfeature.FeatureService;
import com.ur.polyscope.geomfeature.SpatialFeature;
import com.ur.polyscope.geomfeature.SpatialFeatureReference;
import com.ur.polyscope.geomfeature.urcaps.FeatureWrapService;
import com.ur.polyscope.persistence.PersistReader;
import com.ur.polyscope.urcaps.domain.ValueParser;
import com.ur.urcap.api.domain.feature.Feature;

import javax.inject.Inject;

public class FeatureValueParser implements ValueParser<Feature> {

	static final String XML_ELEMENT_NAME = "Feature";
	static final String FEATURE_KEY = "key";
	static final String FEATURE_NAME = "name";

	private final FeatureWrapService featureWrapService;
    private FeatureService featureService;

    @Inject
    public FeatureValueParser(FeatureService featureService, FeatureWrapService featureWrapService) {
        this.featureService = featureService;
        this.featureWrapService = featureWrapService;
    }
    
    @Override
    public boolean canRead(String nodeName) {
        // Calling equals on the constant means a null node name returns false instead of throwing.
        return XML_ELEMENT_NAME.equals(nodeName);
    }

    @Override
    public String readKey(PersistReader reader) {
        return reader.getStringAttribute(FEATURE_KEY);
    }

    @Override
    public Feature readValue(PersistReader reader) {
        String featureName = reader.getStringAttribute(FEATURE_NAME);
        SpatialFeatureReference<? extends SpatialFeature> feature = featureService.getFeatureByName(featureName);
        // A name with no matching feature yields null rather than an exception; otherwise the
        // reference is wrapped, so the result follows the wrap service's type rules.
        return feature != null ? featureWrapService.wrapFeature(feature) : null;
    }

}

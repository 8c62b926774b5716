/*
 * Placeholder FeatureModel in which each query, meaning the three getGeomFeatures overloads and
 * the base and tool feature getters, returns null instead of an empty collection or a feature
 * object.
 */
package com.ur.polyscope.geomfeature.internal;

import com.ur.urcap.api.domain.feature.BaseFeature;
import com.ur.urcap.api.domain.feature.Feature;
import com.ur.urcap.api.domain.feature.FeatureModel;
import com.ur.urcap.api.domain.feature.ToolFeature;
import com.ur.urcap.api.domain.util.Filter;

import java.util.Collection;

public class FeatureModelStub implements FeatureModel {

	@Override
	public Collection<Feature> getGeomFeatures() {
		// Null, not an empty collection: a caller that loops over the result directly gets a
		// NullPointerException.
		return null;
	}

	@Override
	public <T extends Feature> Collection<T> getGeomFeatures(Class<T> featureClass) {
		return null;
	}

	@Override
	public Collection<Feature> getGeomFeatures(Filter<Feature> filter) {
		return null;
	}

	@Override
	public BaseFeature getBaseFeature() {
		return null;
	}

	@Override
	public ToolFeature getToolFeature() {
		return null;
	}

}

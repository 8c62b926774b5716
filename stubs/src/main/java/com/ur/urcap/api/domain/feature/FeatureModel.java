// Stands in for the host's API (the host program is not in this repository).
package com.ur.urcap.api.domain.feature;

import com.ur.urcap.api.domain.util.Filter;

import java.util.Collection;

public interface FeatureModel {

	Collection<Feature> getGeomFeatures();

	<T extends Feature> Collection<T> getGeomFeatures(Class<T> featureClass);

	Collection<Feature> getGeomFeatures(Filter<Feature> filter);

	BaseFeature getBaseFeature();

	ToolFeature getToolFeature();
}

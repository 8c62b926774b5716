// Stands in for the host's API (the host program is not in this repository).
package com.ur.urcap.api.domain.feature;

public interface FeatureLine extends Feature {

	FeaturePoint getPoint1();

	FeaturePoint getPoint2();
}

// Stands in for the host's API (the host program is not in this repository).
package com.ur.urcap.api.domain.feature;

public class FeatureAlreadyAddedException extends RuntimeException {

	public FeatureAlreadyAddedException(String message) {
		super(message);
	}
}

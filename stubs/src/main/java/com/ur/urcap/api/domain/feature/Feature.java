// Stands in for the host's API (the host program is not in this repository).
package com.ur.urcap.api.domain.feature;

import com.ur.urcap.api.domain.value.Pose;

public interface Feature {

	String getName();

	Pose getPose();

	boolean isDefined();

	boolean isVariable();

	boolean isJoggable();
}

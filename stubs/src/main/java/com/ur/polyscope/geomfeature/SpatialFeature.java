// Stands in for the host's API (the host program is not in this repository).
package com.ur.polyscope.geomfeature;

import com.ur.polyscope.valueobjects.value.ToolPosition;

public interface SpatialFeature {

	String getName();

	boolean isVariable();

	boolean isJoggableEnabled();

	boolean isDefined();

	ToolPosition getSpatialPose();
}

// Stands in for the host's API (the host program is not in this repository).
package com.ur.polyscope.geomfeature;

import com.ur.polyscope.valueobjects.value.ToolPosition;

public interface PoseSpatialFeature extends SpatialFeature {

	void setSpatialPose(ToolPosition pose);
}

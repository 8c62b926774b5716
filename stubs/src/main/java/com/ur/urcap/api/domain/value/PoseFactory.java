// Stands in for the host's API (the host program is not in this repository).
package com.ur.urcap.api.domain.value;

import com.ur.urcap.api.domain.value.simple.Angle;
import com.ur.urcap.api.domain.value.simple.Length;

public interface PoseFactory {

	Pose createPose(double x, double y, double z, double rx, double ry, double rz, Length.Unit lengthUnit,
			Angle.Unit angleUnit);
}

// Stands in for the host's API (the host program is not in this repository).
package com.ur.urcap.api.domain.value;

public interface Pose {

	double[] toArray();
}

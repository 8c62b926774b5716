// Stands in for the host's API (the host program is not in this repository).
package com.ur.polyscope.geomfeature.urcaps;

import com.ur.polyscope.geomfeature.FeatureCallback;
import com.ur.polyscope.geomfeature.FeatureInternal;

/**
 * A finalize callback that knows the wrapper it must update.
 */
public abstract class AbstractFeatureCallback implements FeatureCallback {

	protected FeatureInternal wrapper;

	public void setWrapper(FeatureInternal wrapper) {
		this.wrapper = wrapper;
	}
}

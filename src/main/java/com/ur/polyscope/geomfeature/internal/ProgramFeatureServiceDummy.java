package com.ur.polyscope.geomfeature.internal;

import com.ur.polyscope.geomfeature.ProgramFeature;
import com.ur.polyscope.geomfeature.ProgramFeatureService;

import java.util.ArrayList;
import java.util.List;

/**
 * An empty service, bound when no other implementation is present.
 */
public class ProgramFeatureServiceDummy implements ProgramFeatureService {

	/**
	 * A fallback that keeps nothing, so features added here are lost.
	 */
	@Override
	public void addProgramFeature(ProgramFeature programFeature) {
		// Empty implementation of this service
	}

	@Override
	public void removeProgramFeature(ProgramFeature programFeature) {
		// Empty implementation of this service
	}

	@Override
	public List<ProgramFeature> getProgramFeatures() {
		// Always a new empty list, so callers may modify it.
		return new ArrayList<ProgramFeature>();
	}

	@Override
	public void clearProgramFeatures() {
		// Empty implementation of this service
	}

}

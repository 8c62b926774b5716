/*
 * Keeps an in-memory, insertion-ordered list of ProgramFeature objects behind a service annotated
 * @Singleton. Add, remove and clear change that one list, while getProgramFeatures hands out a
 * copy.
 */
package com.ur.polyscope.geomfeature.impl;

import com.ur.polyscope.geomfeature.ProgramFeature;
import com.ur.polyscope.geomfeature.ProgramFeatureService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProgramFeatureServiceImpl implements ProgramFeatureService {

	private final List<ProgramFeature> programFeatures = new ArrayList<>();

	@Inject
	public ProgramFeatureServiceImpl() {

	}

	@Override
	public void addProgramFeature(ProgramFeature programFeature) {
		programFeatures.add(programFeature);
	}

	@Override
	public void removeProgramFeature(ProgramFeature programFeature) {
		// List.remove drops only the first equal entry, so a feature added twice stays once after
		// one removal, and removing an absent feature does nothing.
		programFeatures.remove(programFeature);
	}

	@Override
	public List<ProgramFeature> getProgramFeatures() {
		return new ArrayList<>(programFeatures);
	}

	@Override
	public void clearProgramFeatures() {
		programFeatures.clear();
	}

}

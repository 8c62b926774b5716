// Stands in for the host's API (the host program is not in this repository).
package com.ur.polyscope.geomfeature;

import java.util.List;

public interface ProgramFeatureService {

	void addProgramFeature(ProgramFeature programFeature);

	void removeProgramFeature(ProgramFeature programFeature);

	List<ProgramFeature> getProgramFeatures();

	void clearProgramFeatures();
}

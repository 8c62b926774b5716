// Stands in for the host's API (the host program is not in this repository).
package com.ur.polyscope.geomfeature.urcaps;

import com.ur.polyscope.installation.urcap.contributor.ContributorInfo;
import com.ur.polyscope.persistence.PersistReader;
import com.ur.polyscope.persistence.PersistWriter;

public interface FeatureContributorInfoPersister {

	void write(PersistWriter writer, ContributorInfo value);

	ContributorInfo read(PersistReader reader);
}

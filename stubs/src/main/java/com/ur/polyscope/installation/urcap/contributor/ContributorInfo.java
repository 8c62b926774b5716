// Stands in for the host's API (the host program is not in this repository).
package com.ur.polyscope.installation.urcap.contributor;

public interface ContributorInfo {

	String getOwnerId();

	String getId();

	String getOwnerDisplayName();
}

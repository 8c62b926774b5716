// Stands in for the host's API (the host program is not in this repository).
package com.ur.polyscope.persistence;

public interface PersistReader {

	String getStringAttribute(String name);
}

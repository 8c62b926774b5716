// Stands in for the host's API (the host program is not in this repository).
package com.ur.polyscope.persistence;

public interface PersistWriter {

	void startNode(String name);

	void addAttribute(String name, String value);

	void endNode();
}

// Stands in for the host's API (the host program is not in this repository).
package com.ur.polyscope.urcaps;

public interface ClassManager {

	Class getCallingClass(Class calledClass);
}

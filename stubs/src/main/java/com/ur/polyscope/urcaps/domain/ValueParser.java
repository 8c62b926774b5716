// Stands in for the host's API (the host program is not in this repository).
package com.ur.polyscope.urcaps.domain;

import com.ur.polyscope.persistence.PersistReader;

public interface ValueParser<T> {

	boolean canRead(String nodeName);

	String readKey(PersistReader reader);

	T readValue(PersistReader reader);
}

// Stands in for the host's API (the host program is not in this repository).
package com.ur.urcap.api.domain.value.simple;

public interface Length {

	/**
	 * This stub has only M, while the URCap API's Length.Unit also has smaller units such as MM.
	 */
	enum Unit {
		M
	}
}

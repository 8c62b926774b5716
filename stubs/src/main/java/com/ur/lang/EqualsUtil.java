// Stands in for the host's API (the host program is not in this repository).
package com.ur.lang;

import java.util.Objects;

public final class EqualsUtil {

	private EqualsUtil() {
	}

	public static boolean equals(Object first, Object second) {
		return Objects.equals(first, second);
	}
}

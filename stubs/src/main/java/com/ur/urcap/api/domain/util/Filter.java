// Stands in for the host's API (the host program is not in this repository).
package com.ur.urcap.api.domain.util;

public interface Filter<T> {

	boolean accept(T element);
}

// Stands in for the host's API (the host program is not in this repository).
package com.ur.injection;

public interface Binder {

	<T> void bindClass(Class<T> type, Class<? extends T> implementation);

	<T> void bindClassIfAbsent(Class<T> type, Class<? extends T> implementation);

	<T> void bindToExtensionPoint(Class<T> type, Class<? extends T> implementation);
}

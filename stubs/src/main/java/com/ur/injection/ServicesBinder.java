// Stands in for the host's API (the host program is not in this repository).
package com.ur.injection;

public interface ServicesBinder {

	void bind(Binder binder);

	void load(Builder builder);
}

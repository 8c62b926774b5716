// Stands in for the host's API (the host program is not in this repository).
package com.ur.lang.resources;

import java.util.Locale;

public interface LocaleProvider {

	Locale getLocale();
}

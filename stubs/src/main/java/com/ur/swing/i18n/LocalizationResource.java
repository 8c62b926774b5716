// Stands in for the host's API (the host program is not in this repository).
package com.ur.swing.i18n;

public interface LocalizationResource {
}

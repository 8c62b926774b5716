// Stands in for the host's API (the host program is not in this repository).
package com.ur.swing.renderers;

import javax.swing.JLabel;
import javax.swing.JList;

public interface ElementCellRenderer<T> {

	boolean supportsType(Object element);

	void renderElement(JLabel label, JList list, T element);

	boolean hasError(T element);
}

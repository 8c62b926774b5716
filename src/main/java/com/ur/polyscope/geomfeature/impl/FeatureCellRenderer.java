/*
 * Renders FeatureImpl list elements by showing their name as the label text, and marks an element
 * as having an error unless it is both defined and resolvable.
 */
package com.ur.polyscope.geomfeature.impl;

import com.ur.polyscope.geomfeature.urcaps.domain.feature.FeatureImpl;
import com.ur.swing.renderers.ElementCellRenderer;

import javax.swing.JLabel;
import javax.swing.JList;

public class FeatureCellRenderer implements ElementCellRenderer<FeatureImpl> {

	@Override
	public boolean supportsType(Object element) {
		// instanceof is false for null, so a null element is declined too.
		return element instanceof FeatureImpl;
	}

	@Override
	public void renderElement(JLabel label, JList list, FeatureImpl element) {
		label.setText(element.getName());
	}

	@Override
	public boolean hasError(FeatureImpl element) {
		// Returns true if we are not defined or if we cannot be resolved
		return !(element.isDefined() && element.isResolvable());
	}

}

// Stands in for the host's API (the host program is not in this repository).
package com.ur.polyscope.valueobjects.value;

/**
 * Position in metres and rotation in radians: {x, y, z, rx, ry, rz}.
 */
public class ToolPosition {

	private final double[] values;

	public ToolPosition(double[] values) {
		this.values = values.clone();
	}

	public double getPositionX() {
		return values[0];
	}

	public double getPositionY() {
		return values[1];
	}

	public double getPositionZ() {
		return values[2];
	}

	public double getRotationX() {
		return values[3];
	}

	public double getRotationY() {
		return values[4];
	}

	public double getRotationZ() {
		return values[5];
	}
}

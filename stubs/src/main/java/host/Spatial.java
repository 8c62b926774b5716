// Stands in for the host: the installation's spatial features (point, its delayed form, line,
// plane, base and tool).
package host;

import com.ur.polyscope.geomfeature.BaseSpatialFeature;
import com.ur.polyscope.geomfeature.FeatureCallback;
import com.ur.polyscope.geomfeature.FinalizableFeature;
import com.ur.polyscope.geomfeature.LineSpatialFeature;
import com.ur.polyscope.geomfeature.PlaneSpatialFeature;
import com.ur.polyscope.geomfeature.PoseSpatialFeature;
import com.ur.polyscope.geomfeature.SpatialFeature;
import com.ur.polyscope.geomfeature.ToolSpatialFeature;
import com.ur.polyscope.valueobjects.value.ToolPosition;

import java.util.stream.Stream;

/**
 * A feature is defined once it has a pose; lines and planes once each of their points has one,
 * and their pose is their first point's.
 */
public abstract class Spatial implements SpatialFeature {

	private final String name;
	protected ToolPosition pose;
	private boolean variable;
	private boolean joggable = true;

	Spatial(String name, ToolPosition pose) {
		this.name = name;
		this.pose = pose;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean isVariable() {
		return variable;
	}

	public void setVariable(boolean variable) {
		this.variable = variable;
	}

	@Override
	public boolean isJoggableEnabled() {
		return joggable;
	}

	public void setJoggable(boolean joggable) {
		this.joggable = joggable;
	}

	@Override
	public boolean isDefined() {
		return getSpatialPose() != null;
	}

	@Override
	public ToolPosition getSpatialPose() {
		return pose;
	}

	@Override
	public String toString() {
		return name;
	}

	public static class Point extends Spatial implements PoseSpatialFeature {

		public Point(String name, ToolPosition pose) {
			super(name, pose);
		}

		@Override
		public void setSpatialPose(ToolPosition pose) {
			this.pose = pose;
		}
	}

	/**
	 * A point made while the installation loads; the installation calls its finalize callback when
	 * it takes the point in.
	 */
	public static class DelayedPoint extends Point implements FinalizableFeature {

		private FeatureCallback finalizeCallback;

		public DelayedPoint(String name, ToolPosition pose) {
			super(name, pose);
		}

		@Override
		public FeatureCallback getFinalizeCallback() {
			return finalizeCallback;
		}

		@Override
		public void setFinalizeCallback(FeatureCallback callback) {
			this.finalizeCallback = callback;
		}
	}

	/**
	 * A feature made of points: defined once each point is, with its first point's pose.
	 */
	abstract static class Composite extends Spatial {

		protected final Point[] points;

		Composite(String name, Point... points) {
			super(name, null);
			this.points = points;
		}

		public Point getPointOne() {
			return points[0];
		}

		public Point getPointTwo() {
			return points[1];
		}

		@Override
		public boolean isDefined() {
			return Stream.of(points).allMatch(Point::isDefined);
		}

		@Override
		public ToolPosition getSpatialPose() {
			return points[0].getSpatialPose();
		}
	}

	public static class Line extends Composite implements LineSpatialFeature {

		public Line(String name, Point one, Point two) {
			super(name, one, two);
		}
	}

	public static class Plane extends Composite implements PlaneSpatialFeature {

		public Plane(String name, Point one, Point two, Point three) {
			super(name, one, two, three);
		}

		@Override
		public Point getPointThree() {
			return points[2];
		}
	}

	public static class Base extends Spatial implements BaseSpatialFeature {

		public Base(String name, ToolPosition pose) {
			super(name, pose);
		}
	}

	public static class Tool extends Spatial implements ToolSpatialFeature {

		public Tool(String name, ToolPosition pose) {
			super(name, pose);
		}
	}
}

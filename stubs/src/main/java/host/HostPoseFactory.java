// Stands in for the host: its pose factory, which keeps the six values as given (metres, radians).
package host;

import com.ur.urcap.api.domain.value.Pose;
import com.ur.urcap.api.domain.value.PoseFactory;
import com.ur.urcap.api.domain.value.simple.Angle;
import com.ur.urcap.api.domain.value.simple.Length;

public class HostPoseFactory implements PoseFactory {

	@Override
	public Pose createPose(double x, double y, double z, double rx, double ry, double rz, Length.Unit lengthUnit,
			Angle.Unit angleUnit) {
		double[] values = { x, y, z, rx, ry, rz };
		return () -> values.clone();
	}
}

// Stands in for the host: the installation (FeatureService), held in memory.
package host;

import com.ur.polyscope.geomfeature.FeatureCallback;
import com.ur.polyscope.geomfeature.FeatureService;
import com.ur.polyscope.geomfeature.SpatialFeature;
import com.ur.polyscope.geomfeature.SpatialFeatureReference;
import com.ur.polyscope.installation.urcap.contributor.ContributorInfo;
import com.ur.polyscope.valueobjects.value.ToolPosition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the installation's features by name, in the order they came. While the installation
 * loads, contributed points are kept apart as delayed points until endLoading takes them in.
 * Contributed features are found by their contributor's owner id and id.
 */
public class Installation implements FeatureService {

	private static final ToolPosition ORIGIN = new ToolPosition(new double[6]);

	private final Map<String, SpatialFeature> features = new LinkedHashMap<>();
	private final Map<List<String>, SpatialFeature> contributed = new HashMap<>();
	private final Map<List<String>, Spatial.DelayedPoint> delayed = new LinkedHashMap<>();
	private final SpatialFeature base = new Spatial.Base("Base", ORIGIN);
	private final SpatialFeature tool = new Spatial.Tool("Tool", ORIGIN);
	private boolean loading = true;
	private boolean removeAndUpdateAllowed = true;

	public void addFeature(SpatialFeature feature) {
		features.put(feature.getName(), feature);
	}

	/**
	 * Ends the loading: each delayed point joins the installation and its finalize callback runs.
	 */
	public void endLoading() {
		loading = false;
		for (Map.Entry<List<String>, Spatial.DelayedPoint> entry : new ArrayList<>(delayed.entrySet())) {
			delayed.remove(entry.getKey());
			register(entry.getKey(), entry.getValue());
			FeatureCallback callback = entry.getValue().getFinalizeCallback();
			if (callback != null) {
				callback.onFinalize(entry.getValue());
			}
		}
	}

	public void setRemoveAndUpdateAllowed(boolean allowed) {
		this.removeAndUpdateAllowed = allowed;
	}

	private static List<String> key(ContributorInfo info) {
		return Arrays.asList(info.getOwnerId(), info.getId());
	}

	private void register(List<String> key, SpatialFeature feature) {
		contributed.put(key, feature);
		addFeature(feature);
	}

	@Override
	public SpatialFeatureReference<SpatialFeature> getFeatureByContributionInfo(ContributorInfo info) {
		SpatialFeature feature = contributed.get(key(info));
		return feature == null ? null : getFeatureReference(feature);
	}

	@Override
	public SpatialFeature getDelayedFeatureByContributionInfo(ContributorInfo info) {
		return delayed.get(key(info));
	}

	@Override
	public boolean isFeatureRemoveAndUpdateAllowed() {
		return removeAndUpdateAllowed;
	}

	@Override
	public void deregisterFeature(SpatialFeature feature) {
		features.remove(feature.getName(), feature);
		contributed.values().remove(feature);
	}

	@Override
	public void removeDelayedFeature(SpatialFeature feature) {
		delayed.values().remove(feature);
	}

	@Override
	public SpatialFeature createFeature(String name, ToolPosition pose, ContributorInfo info) {
		if (loading) {
			Spatial.DelayedPoint point = new Spatial.DelayedPoint(name, pose);
			delayed.put(key(info), point);
			return point;
		}
		Spatial.Point point = new Spatial.Point(name, pose);
		register(key(info), point);
		return point;
	}

	@Override
	public SpatialFeatureReference<SpatialFeature> getFeatureReference(SpatialFeature feature) {
		return new Reference(this, feature.getName());
	}

	@Override
	public Collection<SpatialFeature> getAllSpatialFeatures() {
		return new ArrayList<>(features.values());
	}

	@Override
	public SpatialFeature getBaseSpatialFeature() {
		return base;
	}

	@Override
	public SpatialFeature getToolSpatialFeature() {
		return tool;
	}

	@Override
	public SpatialFeatureReference<SpatialFeature> getFeatureByName(String name) {
		return features.containsKey(name) ? new Reference(this, name) : null;
	}

	/**
	 * Keyed by name: dereferences to what the installation holds under that name now.
	 */
	private record Reference(Installation installation, String key) implements SpatialFeatureReference<SpatialFeature> {

		@Override
		public String getKey() {
			return key;
		}

		@Override
		public SpatialFeature dereferenceInUnderwayInstallation() {
			return installation.features.get(key);
		}
	}
}

/*
 * Checks the read side of the feature API over an installation that is filled before each test
 * with a variable, non-joggable point pt, a point without a pose, a line and a plane. The tests
 * list features through FeatureModel and read each wrapper's name, pose, flags and defining
 * points. They map between host features and API features through FeatureWrapService, and render
 * features with the ElementCellRenderer extension. They also show that a wrapper keeps its name
 * but loses its pose and flags once its host feature is deregistered.
 */
package com.ur.polyscope.geomfeature;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ur.polyscope.geomfeature.urcaps.FeatureWrapService;
import com.ur.polyscope.geomfeature.urcaps.domain.feature.FeatureImpl;
import com.ur.polyscope.valueobjects.value.ToolPosition;
import com.ur.swing.renderers.ElementCellRenderer;
import com.ur.urcap.api.domain.feature.Feature;
import com.ur.urcap.api.domain.feature.FeatureLine;
import com.ur.urcap.api.domain.feature.FeatureModel;
import com.ur.urcap.api.domain.feature.FeaturePlane;
import com.ur.urcap.api.domain.feature.FeaturePoint;

import host.Installation;
import host.Spatial;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JList;

import org.junit.Before;
import org.junit.Test;

public class FeatureModelTest extends HostTestBase {

	/**
	 * Each coordinate has a different value, so a wrong order in the returned pose array fails the
	 * comparison.
	 */
	private static final double[] POSE = { 0.1, 0.2, 0.3, 1.0, 2.0, 3.0 };

	private Spatial.Point point;
	private Spatial.Line line;
	private Spatial.Plane plane;

	/**
	 * Builds a defining point whose only non-zero pose value is x, so the asserts can tell each
	 * point of the line and plane apart by x.
	 */
	private static Spatial.Point point(String name, double x) {
		return new Spatial.Point(name, new ToolPosition(new double[] { x, 0, 0, 0, 0, 0 }));
	}

	@Before
	public void fillInstallation() {
		Installation installation = host.installation();
		point = new Spatial.Point("pt", new ToolPosition(POSE));
		point.setVariable(true);
		point.setJoggable(false);
		line = new Spatial.Line("ln", point("a", 1), point("b", 2));
		plane = new Spatial.Plane("pl", point("c", 3), point("d", 4), point("e", 5));
		installation.addFeature(point);
		// This point has a null pose, and the listing test expects it to be left out of
		// getGeomFeatures.
		installation.addFeature(new Spatial.Point("undefined", null));
		installation.addFeature(line);
		installation.addFeature(plane);
	}

	@Test
	public void listsDefinedFeaturesByTypeAndFilter() {
		FeatureModel model = host.get(FeatureModel.class);
		List<Feature> features = new ArrayList<>(model.getGeomFeatures());
		// Features come back in the order they were added, and each wrapper's toString gives its
		// name.
		assertEquals("[pt, ln, pl]", features.toString());
		assertTrue(features.get(0) instanceof FeaturePoint);
		assertTrue(features.get(1) instanceof FeatureLine);
		assertTrue(features.get(2) instanceof FeaturePlane);
		// Filtering by class keeps only the line; the predicate form is applied to each wrapped
		// feature.
		assertEquals("[ln]", model.getGeomFeatures(FeatureLine.class).toString());
		assertEquals("[pl]", model.getGeomFeatures(feature -> feature.getName().startsWith("p") && !(feature instanceof FeaturePoint)).toString());
		// Base and tool come from their own getters, not from the listing, and the tool pose is
		// expected to be all zeros.
		assertEquals("Base", model.getBaseFeature().getName());
		assertEquals("Tool", model.getToolFeature().getName());
		assertArrayEquals(new double[6], model.getToolFeature().getPose().toArray(), 0);
	}

	@Test
	public void readsNamePoseFlagsAndPoints() {
		List<Feature> features = new ArrayList<>(host.get(FeatureModel.class).getGeomFeatures());
		// pt is first in the list, following the insertion order checked above.
		FeatureImpl<?> pt = (FeatureImpl<?>) features.get(0);
		assertEquals("pt", pt.getName());
		assertArrayEquals(POSE, pt.getPose().toArray(), 0);
		assertTrue(pt.isDefined() && pt.isVariable() && pt.isResolvable());
		assertFalse(pt.isJoggable());
		FeatureLine ln = (FeatureLine) features.get(1);
		assertEquals("b", ln.getPoint2().getName());
		// The line's pose is expected to match its point a, whose x is 1.
		assertEquals(1, ln.getPose().toArray()[0], 0);
		FeaturePlane pl = (FeaturePlane) features.get(2);
		assertEquals("[c, d, e]", List.of(pl.getPoint1(), pl.getPoint2(), pl.getPoint3()).toString());
		assertEquals(5, pl.getPoint3().getPose().toArray()[0], 0);

		// Deregistering the host point leaves the existing wrapper in use: its name stays, its
		// pose becomes null and every flag reads false.
		host.installation().deregisterFeature(point);
		assertEquals("pt", pt.getName());
		assertNull(pt.getPose());
		assertFalse(pt.isDefined() || pt.isVariable() || pt.isJoggable() || pt.isResolvable());
	}

	@Test
	public void wrapsAndUnwrapsByType() {
		FeatureWrapService wrap = host.get(FeatureWrapService.class);
		// Wrapping the host plane directly and wrapping its reference looked up by name give equal
		// features, as the one-element set shows, and unwrapping returns the very same host
		// object.
		Feature direct = wrap.wrapFeature(plane);
		assertTrue(direct instanceof FeaturePlane);
		assertSame(plane, wrap.unwrapFeature(direct));
		assertEquals(Set.of(direct), new HashSet<>(List.of(direct, wrap.wrapFeature(host.installation().getFeatureByName("pl")))));
		// getFeatureByName returns a reference; wrapping it still gives the matching FeatureLine
		// type.
		Feature referenced = wrap.wrapFeature(host.installation().getFeatureByName("ln"));
		assertTrue(referenced instanceof FeatureLine);
		assertSame(line, wrap.unwrapFeature(referenced));
		// Tool and base host features map to the API types ToolFeature and BaseFeature.
		assertTrue(wrap.wrapFeature(host.installation().getToolSpatialFeature()) instanceof com.ur.urcap.api.domain.feature.ToolFeature);
		assertTrue(wrap.wrapFeature(host.installation().getBaseSpatialFeature()) instanceof com.ur.urcap.api.domain.feature.BaseFeature);

		// Null wraps to null. A SpatialFeature of no known subtype, here a proxy that answers
		// every call with the string unknown, is refused with IllegalArgumentException.
		assertNull(wrap.wrapFeature((SpatialFeature) null));
		SpatialFeature unknown = (SpatialFeature) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { SpatialFeature.class }, (proxy, method, args) -> "unknown");
		assertThrows(IllegalArgumentException.class, () -> wrap.wrapFeature(unknown));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void rendersNamesAndFlagsErrors() {
		// Takes the first registered renderer; supportsType accepts a feature wrapper and rejects
		// a plain string.
		ElementCellRenderer<FeatureImpl<?>> renderer = host.extensions(ElementCellRenderer.class).iterator().next();
		FeatureImpl<?> pt = (FeatureImpl<?>) host.get(FeatureModel.class).getGeomFeatures().iterator().next();
		assertTrue(renderer.supportsType(pt));
		assertFalse(renderer.supportsType("pt"));
		JLabel label = new JLabel();
		renderer.renderElement(label, new JList<>(), pt);
		assertEquals("pt", label.getText());
		assertFalse(renderer.hasError(pt));

		// A wrapper made by wrapFeature directly from the host point is flagged as an error, while
		// pt from the model listing is not.
		assertTrue(renderer.hasError((FeatureImpl<?>) host.get(FeatureWrapService.class).wrapFeature(point)));
		// Clearing the host point's pose makes the listed wrapper pt count as an error too.
		point.setSpatialPose(null);
		assertTrue(renderer.hasError(pt));
	}
}

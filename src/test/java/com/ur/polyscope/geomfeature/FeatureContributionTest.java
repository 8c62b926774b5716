/*
 * Checks the URCap feature contribution model against the Host installation. A feature added while
 * the installation is still loading cannot be resolved until endLoading is called; a feature added
 * after that resolves at once. Each test takes the model and the installation, then drives
 * addFeature, updateFeature, removeFeature and getFeature, and reads the results back through the
 * model or the installation. The tests also cover the FeatureContributed calls that take a
 * contributor class, the order of the name and duplicate checks, the exception messages, and the
 * installation's remove-and-update switch.
 */
package com.ur.polyscope.geomfeature;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ur.polyscope.geomfeature.urcaps.FeatureContributed;
import com.ur.polyscope.geomfeature.urcaps.domain.feature.FeatureImpl;
import com.ur.urcap.api.domain.feature.Feature;
import com.ur.urcap.api.domain.feature.FeatureAlreadyAddedException;
import com.ur.urcap.api.domain.feature.FeatureContributionModel;
import com.ur.urcap.api.domain.feature.FeatureNotFoundException;
import com.ur.urcap.api.domain.feature.IllegalFeatureNameException;
import com.ur.urcap.api.domain.value.Pose;
import com.ur.urcap.api.domain.value.PoseFactory;
import com.ur.urcap.api.domain.value.simple.Angle;
import com.ur.urcap.api.domain.value.simple.Length;

import host.Installation;

import org.junit.Before;
import org.junit.Test;

public class FeatureContributionTest extends HostTestBase {

	private FeatureContributionModel model;
	private Installation installation;

	/**
	 * Builds a pose whose only non-zero coordinate is x, in metres and radians, so tests can tell
	 * poses apart by x alone; pose(2) gives (2, 0, 0, 0, 0, 0).
	 */
	private Pose pose(double x) {
		return host.get(PoseFactory.class).createPose(x, 0, 0, 0, 0, 0, Length.Unit.M, Angle.Unit.RAD);
	}

	/**
	 * Reads the first element of the pose array, which is where pose puts its x value.
	 */
	private double x(Feature feature) {
		return feature.getPose().toArray()[0];
	}

	@Before
	public void getModel() {
		model = host.get(FeatureContributionModel.class);
		installation = host.installation();
	}

	@Test
	public void contributesFeaturesBeforeAndAfterLoading() {
		// A feature added before endLoading exists but is not yet resolvable.
		FeatureImpl<?> early = (FeatureImpl<?>) model.addFeature("early", "pt_early", pose(1));
		assertFalse(early.isResolvable());
		// An update made during loading is already visible through getFeature.
		model.updateFeature("early", pose(2));
		assertEquals(2, x(model.getFeature("early")), 0);
		// Ending the load makes the early wrapper resolvable and puts an installation feature with
		// the suggested name pt_early in place.
		installation.endLoading();
		assertTrue(early.isResolvable());
		assertEquals("pt_early", installation.getAllSpatialFeatures().iterator().next().getName());

		// After loading, a new feature is resolvable at once, and removing it clears both the
		// model entry and the installation feature pt_late.
		Feature late = model.addFeature("late", "pt_late", pose(3));
		assertTrue(((FeatureImpl<?>) late).isResolvable());
		model.updateFeature("late", pose(4));
		assertEquals(4, x(model.getFeature("late")), 0);
		model.removeFeature("late");
		assertNull(model.getFeature("late"));
		assertNull(installation.getFeatureByName("pt_late"));

		// The overloads that take a contributor class keep features apart per contributor, so a
		// feature added for Installation.class is not found through the plain getFeature.
		FeatureContributed contributed = (FeatureContributed) model;
		contributed.addPointFeature("other", "pt_other", pose(5), Installation.class);
		assertNull(model.getFeature("other"));
		contributed.updateFeature("other", pose(6), Installation.class);
		assertEquals(6, x(contributed.getFeature("other", Installation.class)), 0);
		contributed.removeFeature("other", Installation.class);
		// A second remove of the same key throws, and the message names the key.
		FeatureNotFoundException notFound = assertThrows(FeatureNotFoundException.class,
				() -> contributed.removeFeature("other", Installation.class));
		assertEquals("No feature with the key other was found.", notFound.getMessage());
		// Updating a key that was never added also throws FeatureNotFoundException.
		assertThrows(FeatureNotFoundException.class, () -> model.updateFeature("none", pose(0)));
	}

	@Test
	public void namesAreCheckedAfterDuplicates() {
		installation.endLoading();
		// Null, a leading digit and a 16-character name are each refused, while the 15-character
		// name added below is accepted. String concatenation puts the word null into the message
		// for the null case.
		for (String illegal : new String[] { null, "1pt", "p234567890123456" }) {
			IllegalFeatureNameException e = assertThrows(IllegalFeatureNameException.class,
					() -> model.addFeature("key", illegal, pose(0)));
			assertEquals("The name " + illegal + " is not a legal feature name.", e.getMessage());
		}
		model.addFeature("key", "p23456789012345", pose(0));
		// With key already taken, the illegal name 1pt gives FeatureAlreadyAddedException, not
		// IllegalFeatureNameException, so the duplicate check runs before the name check.
		FeatureAlreadyAddedException e = assertThrows(FeatureAlreadyAddedException.class,
				() -> model.addFeature("key", "1pt", pose(0)));
		assertEquals("A feature with the key key has already been added.", e.getMessage());
	}

	@Test
	public void delayedDuplicateIsRefused() {
		// Without endLoading the first feature stays delayed, yet a second add with the same key
		// is still refused.
		model.addFeature("key", "pt", pose(0));
		assertThrows(FeatureAlreadyAddedException.class, () -> model.addFeature("key", "pt2", pose(0)));
	}

	@Test
	public void updateAndRemoveAreIgnoredWhenNotAllowedButReachDelayedFeatures() {
		model.addFeature("delayed", "pt_delayed", pose(1));
		// With remove and update switched off, calls on a feature added during loading still take
		// effect, as the asserts below show.
		installation.setRemoveAndUpdateAllowed(false);
		model.updateFeature("delayed", pose(2));
		assertEquals(2, x(model.getFeature("delayed")), 0);
		model.removeFeature("delayed");
		assertNull(model.getFeature("delayed"));

		// After loading, with the switch still off, update and remove are ignored without an
		// exception: the feature keeps x = 1 and can still be found.
		installation.endLoading();
		model.addFeature("kept", "pt_kept", pose(1));
		model.updateFeature("kept", pose(2));
		model.removeFeature("kept");
		assertEquals(1, x(model.getFeature("kept")), 0);
	}

	@Test
	public void getFeatureDuringLoadingKeepsTheEarlierCallback() {
		FeatureImpl<?> added = (FeatureImpl<?>) model.addFeature("key", "pt", pose(1));
		// A lookup made during loading returns a wrapper that becomes resolvable at endLoading
		// together with the one from addFeature and equals it.
		FeatureImpl<?> got = (FeatureImpl<?>) model.getFeature("key");
		assertFalse(got.isResolvable());
		installation.endLoading();
		assertTrue(added.isResolvable());
		assertTrue(got.isResolvable());
		assertEquals(added, got);
	}
}

/*
 * Checks the bundle's text and image resources. TextResource is expected to put each argument into
 * its message and to mark unknown keys with exclamation marks. It should hold exactly four keys,
 * and its texts should match those of the default locale. ImageResource is expected to load an
 * icon once and return the cached instance after that, and to cache a missing image as well.
 */
package com.ur.polyscope.geomfeature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ur.polyscope.geomfeature.internal.ImageResource;
import com.ur.polyscope.geomfeature.internal.TextResource;
import com.ur.polyscope.geomfeature.internal.impl.TextResourceImpl;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import javax.swing.Icon;

import org.junit.Test;

public class ResourceTest extends HostTestBase {

	@Test
	public void messagesCarryTheirArgument() {
		TextResource text = host.get(TextResource.class);
		// The argument pt$1 appears unchanged in the message.
		assertEquals("A feature with the key pt$1 has already been added.", text.featureAlreadyAdded("pt$1"));
		assertEquals("The name 1pt is not a legal feature name.", text.featureNameIllegal("1pt"));
		assertEquals("The pose cannot be reached.", text.poseUnreachable());
		// A null argument is printed as the word null.
		assertEquals("No feature with the key null was found.", text.featureNotFound(null));
		// An unknown key is not an error: get returns the key wrapped in exclamation marks, while
		// contains reports it as absent.
		assertEquals("!no_such_key!", text.get("no_such_key"));
		assertTrue(text.contains("pose_unreachable"));
		assertFalse(text.contains("no_such_key"));
		Set<String> keys = new HashSet<>();
		text.getKeys().forEach(keys::add);
		assertEquals(Set.of("feature_already_added", "feature_name_illegal", "pose_unreachable", "feature_not_found"), keys);
		// The texts from getDefaultLocale are expected to match those of the current resource in
		// this setup.
		assertEquals(text.poseUnreachable(), ((TextResourceImpl) text).getDefaultLocale().poseUnreachable());
	}

	@Test
	public void dummyIconIsLoadedOnceFromTheBundle() {
		Icon icon = ImageResource.dummy();
		// A second call returns the very same Icon, and the icon is 16 pixels wide.
		assertSame(icon, ImageResource.dummy());
		assertEquals(16, icon.getIconWidth());
		assertTrue(ImageResource.asResource(icon).toString().endsWith("/images/icons/dummy.png"));
	}

	@Test
	public void missingIconIsCachedWithoutImage() throws Exception {
		// tryGetImage is private, so reflection opens it; the null target in invoke works because
		// the method is static.
		Method tryGetImage = ImageResource.class.getDeclaredMethod("tryGetImage", String.class);
		tryGetImage.setAccessible(true);
		Icon icon = (Icon) tryGetImage.invoke(null, "missing.png");
		// A missing file still yields an Icon, whose width is -1, and a second lookup returns the
		// same cached object.
		assertEquals(-1, icon.getIconWidth());
		assertSame(icon, tryGetImage.invoke(null, "missing.png"));
	}
}

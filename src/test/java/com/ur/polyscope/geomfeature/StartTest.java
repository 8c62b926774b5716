/*
 * Checks how the two bundle activators register services with the Host. Each activator publishes
 * its own ServicesBinder and withdraws it on stop. With both activators running, the real
 * implementations are bound whatever the start order; the internal activator alone binds the
 * fallback classes. The last test checks that ProgramFeatureService is one shared instance that
 * hands out copies of its list.
 */
package com.ur.polyscope.geomfeature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ur.injection.ServicesBinder;
import com.ur.polyscope.geomfeature.impl.FeatureCellRenderer;
import com.ur.polyscope.geomfeature.impl.ProgramFeatureServiceImpl;
import com.ur.polyscope.geomfeature.internal.FeatureContributionModelStub;
import com.ur.polyscope.geomfeature.internal.FeatureModelStub;
import com.ur.polyscope.geomfeature.internal.FeatureReferenceOwnerManagerStub;
import com.ur.polyscope.geomfeature.internal.FeatureWrapServiceStub;
import com.ur.polyscope.geomfeature.internal.ProgramFeatureServiceDummy;
import com.ur.polyscope.geomfeature.internal.TextResource;
import com.ur.polyscope.geomfeature.internal.impl.TextResourceImpl;
import com.ur.polyscope.geomfeature.owner.FeatureReferenceOwnerManager;
import com.ur.polyscope.geomfeature.urcaps.FeatureContributorInfoPersister;
import com.ur.polyscope.geomfeature.urcaps.FeatureWrapService;
import com.ur.polyscope.geomfeature.urcaps.domain.feature.FeatureContributionModelImpl;
import com.ur.polyscope.geomfeature.urcaps.domain.feature.FeatureModelImpl;
import com.ur.polyscope.geomfeature.urcaps.domain.feature.FeaturePersister;
import com.ur.polyscope.geomfeature.urcaps.domain.feature.FeatureValueParser;
import com.ur.polyscope.geomfeature.urcaps.domain.feature.FeatureWrapServiceImpl;
import com.ur.polyscope.urcaps.domain.ValueParser;
import com.ur.swing.renderers.ElementCellRenderer;
import com.ur.urcap.api.domain.feature.FeatureContributionModel;
import com.ur.urcap.api.domain.feature.FeatureModel;

import host.Host;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.ServiceReference;

public class StartTest extends HostTestBase {

	@Test
	public void eachActivatorRegistersItsBinderUntilStopped() throws Exception {
		// A null filter returns every ServicesBinder reference, and one from each activator is
		// expected.
		List<ServiceReference<ServicesBinder>> binders = new ArrayList<>(
				host.context().getServiceReferences(ServicesBinder.class, null));
		assertEquals(2, binders.size());

		host.stop();

		for (ServiceReference<ServicesBinder> binder : binders) {
			// Under OSGi, the reference of an unregistered service has no bundle, so null shows
			// that stop withdrew each binder.
			assertNull(binder.getBundle());
		}
	}

	@Test
	public void realClassesWinOverFallbacksWhateverTheOrder() throws Exception {
		// Both start orders are tried, so the bound classes must not depend on which activator
		// starts first.
		BundleActivator[][] orders = {
				{ new com.ur.polyscope.geomfeature.impl.Activator(), new com.ur.polyscope.geomfeature.internal.Activator() },
				{ new com.ur.polyscope.geomfeature.internal.Activator(), new com.ur.polyscope.geomfeature.impl.Activator() } };
		for (BundleActivator[] order : orders) {
			Host both = new Host(order);
			assertSame(FeatureModelImpl.class, both.get(FeatureModel.class).getClass());
			assertSame(FeatureContributionModelImpl.class, both.get(FeatureContributionModel.class).getClass());
			assertSame(FeatureWrapServiceImpl.class, both.get(FeatureWrapService.class).getClass());
			assertSame(ProgramFeatureServiceImpl.class, both.get(ProgramFeatureService.class).getClass());
			assertSame(TextResourceImpl.class, both.get(TextResource.class).getClass());
			assertSame(FeaturePersister.class, both.get(FeatureContributorInfoPersister.class).getClass());
			// Unlike the other services, the owner manager is expected to be the internal stub
			// class even with both activators running.
			assertSame(FeatureReferenceOwnerManagerStub.class, both.get(FeatureReferenceOwnerManager.class).getClass());
			// Only the first extension of each kind is checked.
			assertTrue(both.extensions(ElementCellRenderer.class).iterator().next() instanceof FeatureCellRenderer);
			assertTrue(both.extensions(ValueParser.class).iterator().next() instanceof FeatureValueParser);
			// Each extra Host is stopped here, because the @After method only stops the inherited
			// host field.
			both.stop();
		}
	}

	@Test
	public void internalActivatorAloneBindsTheFallbacks() throws Exception {
		// With the internal activator alone, the Host gets the stub and dummy classes for all four
		// services checked.
		Host internal = new Host(new com.ur.polyscope.geomfeature.internal.Activator());
		assertSame(FeatureModelStub.class, internal.get(FeatureModel.class).getClass());
		assertSame(FeatureContributionModelStub.class, internal.get(FeatureContributionModel.class).getClass());
		assertSame(FeatureWrapServiceStub.class, internal.get(FeatureWrapService.class).getClass());
		assertSame(ProgramFeatureServiceDummy.class, internal.get(ProgramFeatureService.class).getClass());
		internal.stop();
	}

	@Test
	public void programFeaturesAreKeptInOneSharedInstance() {
		ProgramFeatureService service = host.get(ProgramFeatureService.class);
		// Two lookups give the same object, so entries added through one reference are seen by
		// every later caller.
		assertSame(service, host.get(ProgramFeatureService.class));
		// Empty anonymous classes give two distinct ProgramFeature objects that are equal only to
		// themselves.
		ProgramFeature first = new ProgramFeature() {
		};
		ProgramFeature second = new ProgramFeature() {
		};
		service.addProgramFeature(first);
		service.addProgramFeature(second);

		List<ProgramFeature> listed = service.getProgramFeatures();
		assertEquals(List.of(first, second), listed);
		// Clearing the returned list leaves the service's contents intact, so getProgramFeatures
		// hands out a separate list on each call.
		listed.clear();
		assertNotSame(listed, service.getProgramFeatures());
		assertEquals(2, service.getProgramFeatures().size());

		// Removal takes out only the given entry, and clearProgramFeatures then empties the
		// service.
		service.removeProgramFeature(first);
		assertEquals(List.of(second), service.getProgramFeatures());
		service.clearProgramFeatures();
		assertTrue(service.getProgramFeatures().isEmpty());
	}
}

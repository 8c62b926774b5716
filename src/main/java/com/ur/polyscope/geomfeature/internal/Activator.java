/*
 * Registers this package's fallback ServicesBinder with the OSGi framework on start, using the
 * Class form of registerService, and unregisters it on stop with the handle kept from start.
 */
package com.ur.polyscope.geomfeature.internal;

import com.ur.injection.ServicesBinder;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class Activator implements BundleActivator {

	private ServiceRegistration registration;

	@Override
	public void start(BundleContext context) {
		registration = context.registerService(ServicesBinder.class, new ServiceBinderImpl(), null);
	}

	@Override
	public void stop(BundleContext context) {
		registration.unregister();
	}

}

/*
 * Registers this bundle's ServicesBinder with the OSGi framework when the bundle starts and
 * withdraws it on stop. The registration field carries the handle from start to stop, so stop
 * needs start to have run.
 */
package com.ur.polyscope.geomfeature.impl;

import com.ur.injection.ServicesBinder;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class Activator implements BundleActivator {

	private ServiceRegistration registration;

	@Override
	public void start(BundleContext context) throws Exception {
		registration = context.registerService(ServicesBinder.class.getName(), new ServiceBinderImpl(), null);
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		registration.unregister();
	}

}

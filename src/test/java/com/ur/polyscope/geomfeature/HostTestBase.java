package com.ur.polyscope.geomfeature;

import host.Host;

import org.junit.After;
import org.junit.Before;

/**
 * Starts the host stand-in with both of the bundle's activators around each test.
 */
public abstract class HostTestBase {

	protected Host host;

	@Before
	public void startBundle() throws Exception {
		// Each test gets a new host, and both activators are needed so the real classes replace
		// the fallbacks.
		host = new Host(new com.ur.polyscope.geomfeature.impl.Activator(),
				new com.ur.polyscope.geomfeature.internal.Activator());
	}

	@After
	public void stopBundle() throws Exception {
		host.stop();
	}
}

// Stands in for the host program: starts bundle activators in an embedded OSGi framework and
// builds the injector from the ServicesBinder services they register.
package host;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.util.Types;
import com.ur.injection.ServicesBinder;
import com.ur.lang.resources.LocaleProvider;
import com.ur.polyscope.geomfeature.FeatureService;
import com.ur.polyscope.urcaps.ClassManager;
import com.ur.urcap.api.domain.value.PoseFactory;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.felix.framework.Felix;
import org.apache.felix.framework.util.FelixConstants;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.launch.Framework;

public class Host {

	private static final String[] ACTIVATORS = { "com.ur.polyscope.geomfeature.impl.Activator",
			"com.ur.polyscope.geomfeature.internal.Activator" };

	private final Framework framework;
	private final HostBinder binder = new HostBinder();
	private final Installation installation = new Installation();
	private final Injector injector;

	/**
	 * Starts the framework, whose system bundle runs the given activators, then binds every
	 * registered ServicesBinder together with the host's own services.
	 */
	public Host(BundleActivator... activators) throws Exception {
		Map<String, Object> config = new HashMap<>();
		config.put(Constants.FRAMEWORK_STORAGE, new File(System.getProperty("java.io.tmpdir"), "host-framework").getPath());
		config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		config.put(FelixConstants.SYSTEMBUNDLE_ACTIVATORS_PROP, List.of(activators));
		framework = new Felix(config);
		framework.start();
		BundleContext context = framework.getBundleContext();
		for (ServiceReference<ServicesBinder> reference : context.getServiceReferences(ServicesBinder.class, null)) {
			context.getService(reference).bind(binder);
		}
		injector = Guice.createInjector(binder, new AbstractModule() {
			@Override
			protected void configure() {
				bind(FeatureService.class).toInstance(installation);
				bind(PoseFactory.class).to(HostPoseFactory.class);
				bind(ClassManager.class).to(HostClassManager.class);
				bind(LocaleProvider.class).toInstance(Locale::getDefault);
			}
		});
	}

	public BundleContext context() {
		return framework.getBundleContext();
	}

	public Installation installation() {
		return installation;
	}

	public <T> T get(Class<T> type) {
		return injector.getInstance(type);
	}

	@SuppressWarnings("unchecked")
	public <T> Set<T> extensions(Class<T> type) {
		return (Set<T>) injector.getInstance(Key.get(Types.setOf(type)));
	}

	/**
	 * Stops the framework; the system bundle runs each activator's stop.
	 */
	public void stop() throws Exception {
		framework.stop();
		framework.waitForStop(0);
	}

	public static void main(String[] args) throws Exception {
		BundleActivator[] activators = new BundleActivator[ACTIVATORS.length];
		for (int i = 0; i < ACTIVATORS.length; i++) {
			activators[i] = (BundleActivator) Class.forName(ACTIVATORS[i]).getDeclaredConstructor().newInstance();
		}
		Host host = new Host(activators);
		try {
			for (Class<?> type : host.binder.boundTypes()) {
				System.out.println(type.getName() + " -> " + host.get(type).getClass().getName());
			}
			for (Class<?> type : host.binder.extensionPoints()) {
				for (Object member : host.extensions(type)) {
					System.out.println(type.getName() + " += " + member.getClass().getName());
				}
			}
		} finally {
			host.stop();
		}
	}
}

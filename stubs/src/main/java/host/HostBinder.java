// Stands in for the host: its injection framework, which collects the bundles' bindings for Guice.
package host;

import com.google.inject.AbstractModule;
import com.google.inject.multibindings.Multibinder;
import com.ur.injection.Binder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A bindClass binding wins over a bindClassIfAbsent one for the same type, whatever order the
 * binders ran in; extension points collect every class bound to them in a set.
 */
class HostBinder extends AbstractModule implements Binder {

	private final Map<Class<?>, Class<?>> classes = new LinkedHashMap<>();
	private final Map<Class<?>, Class<?>> defaults = new LinkedHashMap<>();
	private final Map<Class<?>, List<Class<?>>> extensions = new LinkedHashMap<>();

	@Override
	public <T> void bindClass(Class<T> type, Class<? extends T> implementation) {
		classes.put(type, implementation);
	}

	@Override
	public <T> void bindClassIfAbsent(Class<T> type, Class<? extends T> implementation) {
		defaults.putIfAbsent(type, implementation);
	}

	@Override
	public <T> void bindToExtensionPoint(Class<T> type, Class<? extends T> implementation) {
		extensions.computeIfAbsent(type, key -> new ArrayList<>()).add(implementation);
	}

	Set<Class<?>> boundTypes() {
		Set<Class<?>> types = new LinkedHashSet<>(classes.keySet());
		types.addAll(defaults.keySet());
		return types;
	}

	Set<Class<?>> extensionPoints() {
		return extensions.keySet();
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void configure() {
		for (Class type : boundTypes()) {
			bind(type).to(classes.getOrDefault(type, defaults.get(type)));
		}
		extensions.forEach((type, implementations) -> {
			Multibinder set = Multibinder.newSetBinder(binder(), (Class) type);
			implementations.forEach(implementation -> set.addBinding().to((Class) implementation));
		});
	}
}

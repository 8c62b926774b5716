// Stands in for the host: its class manager, which tells which class called into a service.
package host;

import com.ur.polyscope.urcaps.ClassManager;

public class HostClassManager implements ClassManager {

	private static final StackWalker WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

	/**
	 * The class of the first stack frame after those of the called class.
	 */
	@Override
	public Class getCallingClass(Class calledClass) {
		return WALKER.walk(frames -> frames.<Class<?>>map(StackWalker.StackFrame::getDeclaringClass)
				.dropWhile(type -> type != calledClass).dropWhile(type -> type == calledClass).findFirst()
				.orElse(null));
	}
}

// Stands in for the host's API (the host program is not in this repository).
package com.ur.polyscope.valueobjects.aspects;

import com.ur.util.logging.Log;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Around advice that runs a method body and logs whatever the body throws before throwing it on.
 */
public class UncaughtExceptionAspect {

	private static final UncaughtExceptionAspect INSTANCE = new UncaughtExceptionAspect();

	public static UncaughtExceptionAspect aspectOf() {
		return INSTANCE;
	}

	public Object aroundMethod(ProceedingJoinPoint joinPoint) {
		try {
			return joinPoint.proceed();
		} catch (RuntimeException | Error e) {
			Log.warning("Uncaught exception in " + joinPoint.getSignature(), e);
			throw e;
		} catch (Throwable t) {
			Log.warning("Uncaught exception in " + joinPoint.getSignature(), t);
			throw new RuntimeException(t);
		}
	}
}

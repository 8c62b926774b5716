/*
 * Around-advice closure for FeatureImpl.isResolvable; run calls isResolvableImpl with the stored
 * instance and join point and boxes the boolean, since run returns an Object.
 */
package com.ur.polyscope.geomfeature.urcaps.domain.feature;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

class FeatureImplIsResolvableClosure extends AroundClosure {

	public FeatureImplIsResolvableClosure(Object[] state) {
		super(state);
	}

	public Object run(Object[] args) {
		return Conversions.booleanObject(FeatureImpl.isResolvableImpl(
				(FeatureImpl) this.state[0], (JoinPoint) this.state[1]));
	}
}

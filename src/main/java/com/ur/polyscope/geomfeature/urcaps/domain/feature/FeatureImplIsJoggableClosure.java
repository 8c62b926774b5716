/*
 * Around-advice closure for FeatureImpl.isJoggable; run calls isJoggableImpl with the stored
 * instance and join point and boxes the boolean for its Object return.
 */
package com.ur.polyscope.geomfeature.urcaps.domain.feature;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

class FeatureImplIsJoggableClosure extends AroundClosure {

	public FeatureImplIsJoggableClosure(Object[] state) {
		super(state);
	}

	public Object run(Object[] args) {
		return Conversions.booleanObject(FeatureImpl.isJoggableImpl((FeatureImpl) this.state[0],
				(JoinPoint) this.state[1]));
	}
}

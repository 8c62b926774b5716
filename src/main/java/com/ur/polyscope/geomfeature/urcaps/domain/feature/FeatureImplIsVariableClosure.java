/*
 * Around-advice closure for FeatureImpl.isVariable; run calls isVariableImpl with the stored
 * instance and join point and boxes the boolean for its Object return.
 */
package com.ur.polyscope.geomfeature.urcaps.domain.feature;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

class FeatureImplIsVariableClosure extends AroundClosure {

	public FeatureImplIsVariableClosure(Object[] state) {
		super(state);
	}

	public Object run(Object[] args) {
		return Conversions.booleanObject(FeatureImpl.isVariableImpl((FeatureImpl) this.state[0],
				(JoinPoint) this.state[1]));
	}
}

/*
 * Around-advice closure for FeatureImpl.getPose; run forwards the stored instance and join point
 * to getPoseImpl, whose result may be null.
 */
package com.ur.polyscope.geomfeature.urcaps.domain.feature;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

class FeatureImplGetPoseClosure extends AroundClosure {

	public FeatureImplGetPoseClosure(Object[] state) {
		super(state);
	}

	public Object run(Object[] args) {
		return FeatureImpl.getPoseImpl((FeatureImpl) this.state[0], (JoinPoint) this.state[1]);
	}
}

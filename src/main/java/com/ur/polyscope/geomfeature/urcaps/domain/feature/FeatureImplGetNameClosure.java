/*
 * Around-advice closure for FeatureImpl.getName; run casts the stored instance and join point and
 * returns getNameImpl's result.
 */
package com.ur.polyscope.geomfeature.urcaps.domain.feature;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

class FeatureImplGetNameClosure extends AroundClosure {

	public FeatureImplGetNameClosure(Object[] state) {
		super(state);
	}

	public Object run(Object[] args) {
		return FeatureImpl.getNameImpl((FeatureImpl) this.state[0], (JoinPoint) this.state[1]);
	}
}

/*
 * Around-advice closure for BaseFeatureImpl.getName: state holds the instance and its join point,
 * and run forwards both to getNameImpl.
 */
package com.ur.polyscope.geomfeature.urcaps.domain.feature;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

class BaseFeatureImplGetNameClosure extends AroundClosure {

	public BaseFeatureImplGetNameClosure(Object[] state) {
		super(state);
	}

	public Object run(Object[] args) {
		return BaseFeatureImpl.getNameImpl((BaseFeatureImpl) this.state[0],
				(JoinPoint) this.state[1]);
	}
}

/*
 * Around-advice closure for BaseFeatureImpl.isResolvable. run passes the stored instance and join
 * point to isResolvableImpl and boxes the boolean, since run must return an Object.
 */
package com.ur.polyscope.geomfeature.urcaps.domain.feature;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

class BaseFeatureImplIsResolvableClosure extends AroundClosure {

	public BaseFeatureImplIsResolvableClosure(Object[] state) {
		super(state);
	}

	public Object run(Object[] args) {
		return Conversions.booleanObject(BaseFeatureImpl.isResolvableImpl(
				(BaseFeatureImpl) this.state[0], (JoinPoint) this.state[1]));
	}
}

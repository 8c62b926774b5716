/*
 * Closure that lets UncaughtExceptionAspect run isResolvableBody.
 */
package com.ur.polyscope.geomfeature.urcaps.domain.feature;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ToolFeatureImplIsResolvableClosure extends AroundClosure {
    public ToolFeatureImplIsResolvableClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Boxes the primitive result because run must return an Object;
        // ToolFeatureImpl.isResolvable unboxes it again.
        return Conversions.booleanObject(ToolFeatureImpl.isResolvableBody((ToolFeatureImpl) this.state[0],
                (JoinPoint) this.state[1]));
    }
}
